/*
 * Reads and writes rows of the FSTOKOUT table as objects of this class. Every query and write runs
 * through a new Obj_EPARAM. Each query builds its SQL by joining strings, passing every text value
 * through sqlText. It then reads the cursor by column name, either into new instances (the list
 * methods) or into this instance (getData), and closes the cursor. Most list methods start from a
 * product table (FMASTER, FKPL or FKPL1) and left join the customer's FSTOKOUT rows, so products
 * with no stock row still appear, with null stock columns. The join with FPRLIN keeps only
 * products whose line code is listed there. The write methods (createStock, updateDisc,
 * deleteStock) find rows by CUSTNO and PCODE, and they log exceptions instead of throwing them.
 */
package com.solbetra.entity;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.solbetra.module.GblVariabel;

import java.util.ArrayList;

/**
 * Each instance holds one stock row for a customer and product. The query methods are instance
 * methods that ignore the instance's own fields, except getData, which fills them. So any
 * instance, even one from the no-argument constructor, can run a query, and list results are
 * always freshly built instances.
 */
public class Obj_ESTOKOUT extends EntityBase {

    /**
     * Document number. It is filled from the DOCNO column, except in the two order-table queries,
     * which fill it from ORDERNO.
     */
    private String 	DOCNO;
    /**
     * Customer number. Together with PCODE it is the key that updateDisc, deleteStock,
     * isExist(CustNo, PCode) and getData(CustNo, PCode) match on.
     */
    private String 	CUSTNO;
    private String 	PCODE;
    /**
     * Product name. Only the list queries fill it, from FMASTER or FKPL1. createStock does not
     * write it and getData does not read it, so after getData it keeps whatever value it had
     * before.
     */
    private String 	PCODENAME;
    /**
     * Whole-number quantity, read with getLong. With an Android SQLite cursor, a NULL here, as
     * from a left join that found no stock row, reads as 0 rather than null.
     */
    private long 	QTY;
    /**
     * Text-valued quantity column. It is written between quotes and read with getString, so a
     * missing stock row leaves it null in list results.
     */
    private String  XQTY;
    /**
     * Stored and read as plain text, with no date parsing in this class. The order-table queries
     * never read it, so there it keeps the constructor's empty string.
     */
    private String  TGL_EXP;
    /**
     * Only getData and the unfiltered getDataList read this column. createStock writes it, but
     * updateDisc leaves the stored value as it is.
     */
    private String  SLSDIV;


    /**
     * Sets every text field to the empty string and QTY to 0. An object therefore starts with no
     * null fields; only a cursor read of a NULL column can put null into one.
     */
    public Obj_ESTOKOUT() {

        DOCNO 			= "";
        CUSTNO 			= "";
        PCODE 			= "";
        PCODENAME  		= "";
        QTY         	= 0;
        XQTY      		= "";
        TGL_EXP         = "";
        SLSDIV          = "";
    }

    private SQLiteDatabase db;

    /**
     * Same defaults as the no-argument constructor, and it also keeps the given database handle.
     */
    public Obj_ESTOKOUT(SQLiteDatabase db) {

        DOCNO 			= "";
        CUSTNO 			= "";
        PCODE 			= "";
        PCODENAME  		= "";
        QTY         	= 0;
        XQTY      		= "";
        TGL_EXP         = "";
        SLSDIV          = "";

        this.db         = db;
    }

    /**
     * Builds a row ready for createStock from its key and quantity values. PCODENAME, TGL_EXP and
     * SLSDIV start empty; TGL_EXP and SLSDIV must be set before createStock to store anything
     * other than empty strings in those columns.
     */
    public Obj_ESTOKOUT(String DocNo, String CusNo, String PCODE, long QTY, String XQTY) {

        this.PCODENAME  = "";
        this.TGL_EXP    = "";
        this.SLSDIV     = "";
        this.DOCNO      = DocNo;
        this.CUSTNO     = CusNo;
        this.PCODE      = PCODE;
        this.QTY        = QTY;
        this.XQTY       = XQTY;
    }



    public String getSlsDiv() {
        return SLSDIV;
    }
    public void setSlsDiv(String slsDiv) {
        SLSDIV = slsDiv;
    }

    public String getTGL_EXP() {
        return TGL_EXP;
    }
    public void setTGL_EXP(String TGL_EXP) {
        this.TGL_EXP = TGL_EXP;
    }


    public String getDocNo() {
        return DOCNO;
    }
    public void setDocNo(String documentNumber) {
        DOCNO = documentNumber;
    }

    public String getCustNo() {
        return  CUSTNO;
    }
    public void setCustNo(String CustNo) {
        CUSTNO = CustNo;
    }

    public String getPCode() {
        return PCODE;
    }
    public void setPCode(String Code) {
        PCODE = Code;
    }


    public String getPCodeName() {
        return PCODENAME;
    }
    public void setPCodeName(String CodeName) {
        PCODENAME = CodeName;
    }

    public long getQty() {
        return QTY;
    }
    public void setQty(long qty) {
        QTY = qty;
    }

    public String getXQty() {
        return XQTY;
    }
    /**
     * Sets the text XQTY value, not the numeric QTY.
     */
    public void setXQty(String disc) {
        XQTY = disc;
    }

    /**
     * Prepares a value to sit between single quotes in SQL by doubling each quote, so the quote
     * cannot end the literal: A'B becomes A''B. String.valueOf turns a null argument into the
     * four-letter text null. So a null key matches, or stores, that text, not SQL NULL.
     */
    private static String sqlText(String value) {
        return String.valueOf(value).replace("'", "''");
    }

    /**
     * Loads the first FSTOKOUT row with the given DOCNO into this object and returns this same
     * object. When no row matches, every field keeps its previous value, so the result looks the
     * same as before the call.
     */
    public Obj_ESTOKOUT getData(String DocNo) {

        String sql = "SELECT * FROM FSTOKOUT WHERE DOCNO = '"+sqlText(DocNo)+"'";
        // The values are already inlined into the SQL text, so no selection-argument array is
        // passed.
        Cursor cur = new Obj_EPARAM().runSQLtoCursor(sql, null);

        if (cur.getCount() > 0) {

            // A new cursor sits before its first row, so it must be moved before any column read.
            // With several matching rows, only the first one is used.
            cur.moveToFirst();

            // Columns are looked up by name, so the column order from SELECT * does not matter.
            DOCNO 			= cur.getString(cur.getColumnIndex("DOCNO"));
            CUSTNO 			= cur.getString(cur.getColumnIndex("CUSTNO"));
            SLSDIV 		    = cur.getString(cur.getColumnIndex("SLSDIV"));
            PCODE 			= cur.getString(cur.getColumnIndex("PCODE"));
            QTY 			= cur.getLong(cur.getColumnIndex("QTY"));
            XQTY 			= cur.getString(cur.getColumnIndex("XQTY"));
            TGL_EXP 		= cur.getString(cur.getColumnIndex("TGL_EXP"));
        }
        cur.close();

        return this;
    }

    /**
     * Same load-into-this as getData(DocNo), but keyed by the customer and product pair that the
     * write methods use. If several rows share the pair, only the first returned is read, and on a
     * miss the fields are left unchanged.
     */
    public Obj_ESTOKOUT getData(String CustNo, String PCode) {

        String sql = "SELECT * FROM FSTOKOUT WHERE CUSTNO = '"+sqlText(CustNo)+"' AND PCODE = '"+sqlText(PCode)+"'";
        Cursor cur = new Obj_EPARAM().runSQLtoCursor(sql, null);

        if (cur.getCount() > 0) {

            cur.moveToFirst();

            DOCNO 			= cur.getString(cur.getColumnIndex("DOCNO"));
            CUSTNO 			= cur.getString(cur.getColumnIndex("CUSTNO"));
            SLSDIV 		    = cur.getString(cur.getColumnIndex("SLSDIV"));
            PCODE 			= cur.getString(cur.getColumnIndex("PCODE"));
            QTY 			= cur.getLong(cur.getColumnIndex("QTY"));
            XQTY 			= cur.getString(cur.getColumnIndex("XQTY"));
            TGL_EXP 		= cur.getString(cur.getColumnIndex("TGL_EXP"));
        }
        cur.close();

        return this;
    }

    /**
     * Sums QTY over this customer's stock rows whose product is in FMASTER group MG3, found
     * through the join with FMASTER. An aggregate with no GROUP BY always returns exactly one row,
     * so the count check passes even when nothing matches. SUM then gives NULL, which getLong
     * reads as 0. For example, matching rows of 5 and 7 give 12. Any exception is logged, and 0 is
     * returned.
     */
    public long TotalTargetQty(String CustNo, String MG3){
        long tcn = 0;

        String sql = " SELECT SUM(S.QTY) TQTY FROM FSTOKOUT S INNER JOIN FMASTER M ON  S.PCODE = M.PCODE WHERE M.MG3 = '" + sqlText(MG3) + "' AND S.CUSTNO = '"+sqlText(CustNo)+"'";

        try {
            Cursor cursor = new Obj_EPARAM().runSQLtoCursor(sql, null);
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                tcn =  cursor.getLong(cursor.getColumnIndex("TQTY"));
            }
            cursor.close();
        } catch (Exception e) {
            Log.w("Total QTY", e.getMessage());
        }

        return tcn;
    }

    /**
     * Works like TotalTargetQty but filters on one product code. Because of the inner join with
     * FMASTER, a product whose PCODE is not in FMASTER contributes nothing, so the result is 0
     * even if stock rows exist.
     */
    public long TotalQtyPCode(String CustNo, String PCode){
        long tcn = 0;

        String sql = " SELECT SUM(S.QTY) TQTY FROM FSTOKOUT S INNER JOIN FMASTER M ON  S.PCODE = M.PCODE WHERE S.PCODE = '" + sqlText(PCode) + "' AND S.CUSTNO = '"+sqlText(CustNo)+"'";

        try {
            Cursor cursor = new Obj_EPARAM().runSQLtoCursor(sql, null);
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                tcn =  cursor.getLong(cursor.getColumnIndex("TQTY"));
            }
            cursor.close();
        } catch (Exception e) {
            Log.w("Total QTY", e.getMessage());
        }

        return tcn;
    }



    /**
     * Returns the stock rows of all customers, each as a new object with PCODENAME taken from
     * FMASTER. The inner join drops stock rows whose PCODE has no FMASTER entry. An empty result
     * gives an empty list, never null.
     */
    public ArrayList<Obj_ESTOKOUT> getDataList() {

        ArrayList<Obj_ESTOKOUT> datalist = new ArrayList<Obj_ESTOKOUT>();

        Obj_ESTOKOUT order = null;


        String sql = "Select S.*, M.PCODENAME " +
                            " From FSTOKOUT AS S "+
                            " Inner Join FMASTER AS M " +
                            " On S.PCode = M.PCode";

        Cursor cur = (new Obj_EPARAM()).runSQLtoCursor(sql, null);
        if (cur.getCount() > 0) {
            // Starting from before the first row, moveToNext visits each row in turn, beginning
            // with the first.
            while (cur.moveToNext()) {

                // A fresh object per row is needed; reusing one object would make every list entry
                // the same object, holding the last row's values.
                order = new Obj_ESTOKOUT();
                order.DOCNO 			= cur.getString(cur.getColumnIndex("DOCNO"));
                order.CUSTNO 			= cur.getString(cur.getColumnIndex("CUSTNO"));
                order.SLSDIV 		    = cur.getString(cur.getColumnIndex("SLSDIV"));
                order.PCODE 			= cur.getString(cur.getColumnIndex("PCODE"));
                order.PCODENAME 		= cur.getString(cur.getColumnIndex("PCODENAME"));
                order.QTY 			    = cur.getLong(cur.getColumnIndex("QTY"));
                order.XQTY 				= cur.getString(cur.getColumnIndex("XQTY"));
                order.TGL_EXP 		    = cur.getString(cur.getColumnIndex("TGL_EXP"));
                datalist.add(order);
            }
        }
        cur.close();

        return datalist;
    }

    /**
     * Same join as getDataList(), restricted to one customer. SLSDIV is not read here, so each
     * entry keeps the empty string from the constructor.
     */
    public ArrayList<Obj_ESTOKOUT> getDataList(String CustNo) {

        ArrayList<Obj_ESTOKOUT> datalist = new ArrayList<Obj_ESTOKOUT>();

        Obj_ESTOKOUT order = null;


        String sql = "Select S.*, M.PCODENAME " +
                " From FSTOKOUT AS S "+
                " Inner Join FMASTER AS M " +
                " On S.PCode = M.PCode" +
                " Where S.CUSTNO = '"+sqlText(CustNo)+"'";

        Cursor cur = (new Obj_EPARAM()).runSQLtoCursor(sql, null);
        if (cur.getCount() > 0) {
            while (cur.moveToNext()) {

                order = new Obj_ESTOKOUT();
                order.DOCNO 			= cur.getString(cur.getColumnIndex("DOCNO"));
                order.CUSTNO 			= cur.getString(cur.getColumnIndex("CUSTNO"));
                order.PCODE 			= cur.getString(cur.getColumnIndex("PCODE"));
                order.PCODENAME 		= cur.getString(cur.getColumnIndex("PCODENAME"));
                order.QTY 			    = cur.getLong(cur.getColumnIndex("QTY"));
                order.XQTY 				= cur.getString(cur.getColumnIndex("XQTY"));
                order.TGL_EXP 		    = cur.getString(cur.getColumnIndex("TGL_EXP"));
                datalist.add(order);
            }
        }
        cur.close();

        return datalist;
    }
    /**
     * Lists every FMASTER product, not only stocked ones, whose PRLIN matches an FPRLIN line with
     * KOMPFLAG not equal to '*', sorted by product name. Where this customer has a stock row, its
     * values are attached; otherwise DOCNO, CUSTNO, XQTY and TGL_EXP are null and QTY reads as 0.
     * A NULL KOMPFLAG makes the comparison unknown, so such lines are excluded as well. A product
     * with two stock rows for the customer appears twice.
     */
    public ArrayList<Obj_ESTOKOUT> getDataListPrLine(String CustNo) {

        ArrayList<Obj_ESTOKOUT> datalist = new ArrayList<Obj_ESTOKOUT>();

        Obj_ESTOKOUT order = null;

        // The customer filter sits inside the subquery, before the left join. Moving it to an
        // outer WHERE would throw away every product that has no stock row, because their CUSTNO
        // would be NULL.
        String sql = " SELECT M.* " +
                        " FROM FPRLIN p " +
                        " INNER JOIN ( " +
                                        " Select S.DOCNO, s.CUSTNO, S.QTY, S.XQTY, S.TGL_EXP, M.PCODENAME, M.PCODE, M.PRLIN " +
                                        " From FMASTER AS M " +
                                        " left Join (Select * From FSTOKOUT WHERE CUSTNO = '"+sqlText(CustNo)+"') S " +
                                        " On S.PCode = M.PCode) M " +
                    " on P.PRLIN = M.PRLIN " +
                    " AND P.KOMPFLAG <> '*' ORDER BY M.PCODENAME";

        Cursor cur = (new Obj_EPARAM()).runSQLtoCursor(sql, null);

        if (cur.getCount() > 0) {
            while (cur.moveToNext()) {

                order = new Obj_ESTOKOUT();
                order.DOCNO 			= cur.getString(cur.getColumnIndex("DOCNO"));
                order.CUSTNO 			= cur.getString(cur.getColumnIndex("CUSTNO"));
                order.PCODE 			= cur.getString(cur.getColumnIndex("PCODE"));
                order.PCODENAME 		= cur.getString(cur.getColumnIndex("PCODENAME"));
                order.QTY 			    = cur.getLong(cur.getColumnIndex("QTY"));
                order.XQTY 				= cur.getString(cur.getColumnIndex("XQTY"));
                order.TGL_EXP 		    = cur.getString(cur.getColumnIndex("TGL_EXP"));
                datalist.add(order);
            }
        }
        cur.close();

        return datalist;
    }

    /**
     * Same product-with-optional-stock rows as getDataListPrLine(CustNo), limited to the line code
     * in PrLine. This version has no KOMPFLAG test and no ORDER BY, so rows come back in whatever
     * order SQLite produces.
     */
    public ArrayList<Obj_ESTOKOUT> getDataListPrLine(String CustNo, String PrLine) {

        ArrayList<Obj_ESTOKOUT> datalist = new ArrayList<Obj_ESTOKOUT>();

        Obj_ESTOKOUT order = null;

        String sql = " SELECT M.* " +
                " FROM FPRLIN p " +
                " INNER JOIN ( " +
                " Select S.DOCNO, s.CUSTNO, S.QTY, S.XQTY, S.TGL_EXP, M.PCODENAME, M.PCODE, M.PRLIN " +
                " From FMASTER AS M " +
                " left Join (Select * From FSTOKOUT WHERE CUSTNO = '"+sqlText(CustNo)+"') S " +
                " On S.PCode = M.PCode) M " +
                " on P.PRLIN = M.PRLIN " +
                " WHERE P.PRLIN = '"+sqlText(PrLine)+"'";

        Cursor cur = (new Obj_EPARAM()).runSQLtoCursor(sql, null);

        if (cur.getCount() > 0) {
            while (cur.moveToNext()) {

                order = new Obj_ESTOKOUT();
                order.DOCNO 			= cur.getString(cur.getColumnIndex("DOCNO"));
                order.CUSTNO 			= cur.getString(cur.getColumnIndex("CUSTNO"));
                order.PCODE 			= cur.getString(cur.getColumnIndex("PCODE"));
                order.PCODENAME 		= cur.getString(cur.getColumnIndex("PCODENAME"));
                order.QTY 			    = cur.getLong(cur.getColumnIndex("QTY"));
                order.XQTY 				= cur.getString(cur.getColumnIndex("XQTY"));
                order.TGL_EXP 		    = cur.getString(cur.getColumnIndex("TGL_EXP"));
                datalist.add(order);
            }
        }
        cur.close();

        return datalist;
    }

    /**
     * First narrows the products to the customer's own FKPL entries, joined to FMASTER for name
     * and line, then attaches that customer's stock rows. GROUP BY PCODE keeps each product code
     * once. If a product has several stock rows, SQLite takes the other columns from one of them.
     * No KOMPFLAG test applies here.
     */
    public ArrayList<Obj_ESTOKOUT> getDataListPrLineAMS(String CustNo) {

        ArrayList<Obj_ESTOKOUT> datalist = new ArrayList<Obj_ESTOKOUT>();

        Obj_ESTOKOUT order = null;

        String sql = " SELECT M.* " +
                        " FROM FPRLIN p " +
                        " INNER JOIN (" +
                                        " Select S.DOCNO, s.CUSTNO, S.QTY, S.XQTY, S.TGL_EXP, M.PCODENAME, M.PCODE, M.PRLIN " +
                                        " From " +
                                        " (SELECT FKPL.PCODE, PCODENAME, PRLIN " +
                                            " FROM FMASTER " +
                                            " INNER JOIN FKPL ON FMASTER.PCODE = FKPL.PCODE " +
                                            " WHERE FKPL.CUSTNO = '"+sqlText(CustNo)+"') AS M " +
                                        " left Join (Select * From FSTOKOUT WHERE CUSTNO = '"+sqlText(CustNo)+"') S " +
                                        " On S.PCode = M.PCode) M " +
                        " on P.PRLIN = M.PRLIN " +
                        " GROUP BY M.PCODE";

        Cursor cur = (new Obj_EPARAM()).runSQLtoCursor(sql, null);

        if (cur.getCount() > 0) {
            while (cur.moveToNext()) {

                order = new Obj_ESTOKOUT();
                order.DOCNO 			= cur.getString(cur.getColumnIndex("DOCNO"));
                order.CUSTNO 			= cur.getString(cur.getColumnIndex("CUSTNO"));
                order.PCODE 			= cur.getString(cur.getColumnIndex("PCODE"));
                order.PCODENAME 		= cur.getString(cur.getColumnIndex("PCODENAME"));
                order.QTY 			    = cur.getLong(cur.getColumnIndex("QTY"));
                order.XQTY 				= cur.getString(cur.getColumnIndex("XQTY"));
                order.TGL_EXP 		    = cur.getString(cur.getColumnIndex("TGL_EXP"));
                datalist.add(order);
            }
        }
        cur.close();

        return datalist;
    }

    /**
     * Searches all FMASTER products whose code or name contains keySearch, using LIKE with % on
     * both sides. SQLite's LIKE ignores case for ASCII letters. For example, keySearch 12 matches
     * code A123 and also name Box 12. Only lines with KOMPFLAG not '*' count, and GROUP BY PCODE
     * gives one row per product.
     */
    public ArrayList<Obj_ESTOKOUT> getDataListPrLinePCode(String CustNo,String keySearch, String prLine) {

        ArrayList<Obj_ESTOKOUT> datalist = new ArrayList<Obj_ESTOKOUT>();

        Obj_ESTOKOUT order = null;

        String sql = " SELECT M.* " +
                " FROM FPRLIN p " +
                " INNER JOIN ( " +
                " Select S.DOCNO, s.CUSTNO, S.QTY, S.XQTY,S.TGL_EXP, M.PCODENAME, M.PCODE, M.PRLIN " +
                " From FMASTER AS M " +
                " left Join (Select * From FSTOKOUT WHERE CUSTNO = '"+sqlText(CustNo)+"') S " +
                " On S.PCode = M.PCode) M " +
                " on P.PRLIN = M.PRLIN "  +
                " AND P.KOMPFLAG <> '*'"+
                " WHERE (M.PCODE LIKE '%"+sqlText(keySearch)+"%' OR M.PCODENAME LIKE '%"+sqlText(keySearch)+"%')" +
                " GROUP BY M.PCODE";



        Cursor cur = (new Obj_EPARAM()).runSQLtoCursor(sql, null);

        if (cur.getCount() > 0) {
            while (cur.moveToNext()) {

                order = new Obj_ESTOKOUT();
                order.DOCNO 			= cur.getString(cur.getColumnIndex("DOCNO"));
                order.CUSTNO 			= cur.getString(cur.getColumnIndex("CUSTNO"));
                order.PCODE 			= cur.getString(cur.getColumnIndex("PCODE"));
                order.PCODENAME 		= cur.getString(cur.getColumnIndex("PCODENAME"));
                order.QTY 			    = cur.getLong(cur.getColumnIndex("QTY"));
                order.XQTY 				= cur.getString(cur.getColumnIndex("XQTY"));
                order.TGL_EXP 		    = cur.getString(cur.getColumnIndex("TGL_EXP"));
                datalist.add(order);
            }
        }
        cur.close();

        return datalist;
    }

    /**
     * Among the customer's FKPL products, keeps those whose code contains PCode and whose line
     * equals prLine. Names are not searched. With no GROUP BY, a product with several stock rows
     * for the customer appears once per row.
     */
    public ArrayList<Obj_ESTOKOUT> getDataListPrLinePCodeAMS(String CustNo, String PCode, String prLine) {

        ArrayList<Obj_ESTOKOUT> datalist = new ArrayList<Obj_ESTOKOUT>();

        Obj_ESTOKOUT order = null;

        String sql = " SELECT M.* " +
                " FROM FPRLIN p " +
                " INNER JOIN ( " +
                " Select S.DOCNO, s.CUSTNO, S.QTY, S.XQTY,S.TGL_EXP, M.PCODENAME, M.PCODE, M.PRLIN " +
                " From " +
                " (SELECT FKPL.PCODE, PCODENAME, PRLIN " +
                " FROM FMASTER " +
                "   INNER JOIN FKPL ON FMASTER.PCODE = FKPL.PCODE " +
                " WHERE FKPL.CUSTNO = '"+sqlText(CustNo)+"' ) AS M " +
                " left Join (Select * From FSTOKOUT WHERE CUSTNO = '"+sqlText(CustNo)+"') S " +
                " On S.PCode = M.PCode) M " +
                " on P.PRLIN = M.PRLIN " +
                " WHERE M.PCODE LIKE '%"+sqlText(PCode)+"%' AND P.PRLIN = '"+sqlText(prLine)+"'";

        Cursor cur = (new Obj_EPARAM()).runSQLtoCursor(sql, null);

        if (cur.getCount() > 0) {
            while (cur.moveToNext()) {

                order = new Obj_ESTOKOUT();
                order.DOCNO 			= cur.getString(cur.getColumnIndex("DOCNO"));
                order.CUSTNO 			= cur.getString(cur.getColumnIndex("CUSTNO"));
                order.PCODE 			= cur.getString(cur.getColumnIndex("PCODE"));
                order.PCODENAME 		= cur.getString(cur.getColumnIndex("PCODENAME"));
                order.QTY 			    = cur.getLong(cur.getColumnIndex("QTY"));
                order.XQTY 				= cur.getString(cur.getColumnIndex("XQTY"));
                order.TGL_EXP 		    = cur.getString(cur.getColumnIndex("TGL_EXP"));
                datalist.add(order);
            }
        }
        cur.close();

        return datalist;
    }

    /**
     * Same as getDataListPrLinePCodeAMS, but the substring is matched against PCODENAME instead of
     * PCODE.
     */
    public ArrayList<Obj_ESTOKOUT> getDataListPrLinePCodeNameAMS(String CustNo, String PCodeName, String prLine) {

        ArrayList<Obj_ESTOKOUT> datalist = new ArrayList<Obj_ESTOKOUT>();

        Obj_ESTOKOUT order = null;

        String sql = " SELECT M.* " +
                " FROM FPRLIN p " +
                " INNER JOIN ( " +
                " Select S.DOCNO, s.CUSTNO, S.QTY, S.XQTY, S.TGL_EXP,M.PCODENAME, M.PCODE, M.PRLIN " +
                " From " +
                " (SELECT FKPL.PCODE, PCODENAME, PRLIN " +
                " FROM FMASTER " +
                "   INNER JOIN FKPL ON FMASTER.PCODE = FKPL.PCODE " +
                " WHERE FKPL.CUSTNO = '"+sqlText(CustNo)+"' ) AS M " +
                " left Join (Select * From FSTOKOUT WHERE CUSTNO = '"+sqlText(CustNo)+"') S " +
                " On S.PCode = M.PCode) M " +
                " on P.PRLIN = M.PRLIN " +
                " WHERE M.PCODENAME LIKE '%"+sqlText(PCodeName)+"%' AND P.PRLIN = '"+sqlText(prLine)+"'";

        Cursor cur = (new Obj_EPARAM()).runSQLtoCursor(sql, null);

        if (cur.getCount() > 0) {
            while (cur.moveToNext()) {

                order = new Obj_ESTOKOUT();
                order.DOCNO 			= cur.getString(cur.getColumnIndex("DOCNO"));
                order.CUSTNO 			= cur.getString(cur.getColumnIndex("CUSTNO"));
                order.PCODE 			= cur.getString(cur.getColumnIndex("PCODE"));
                order.PCODENAME 		= cur.getString(cur.getColumnIndex("PCODENAME"));
                order.QTY 			    = cur.getLong(cur.getColumnIndex("QTY"));
                order.XQTY 				= cur.getString(cur.getColumnIndex("XQTY"));
                order.TGL_EXP 		    = cur.getString(cur.getColumnIndex("TGL_EXP"));
                datalist.add(order);
            }
        }
        cur.close();

        return datalist;
    }

    /**
     * Searches all FMASTER products by code or name within one line. The parentheses around the OR
     * matter: without them, the AND with the line test would bind only to the PCODE match, and a
     * name match from any line would get through.
     */
    public ArrayList<Obj_ESTOKOUT> getDataListPrLinePCodeName(String CustNo,String keySearch, String prLine) {

        ArrayList<Obj_ESTOKOUT> datalist = new ArrayList<Obj_ESTOKOUT>();

        Obj_ESTOKOUT order = null;


        String sql = " SELECT M.* " +
                " FROM FPRLIN p " +
                " INNER JOIN ( " +
                " Select S.DOCNO, s.CUSTNO, S.QTY, S.XQTY, S.TGL_EXP,M.PCODENAME, M.PCODE, M.PRLIN " +
                " From FMASTER AS M " +
                " left Join (Select * From FSTOKOUT WHERE CUSTNO = '"+sqlText(CustNo)+"') S " +
                " On S.PCode = M.PCode) M " +
                " on P.PRLIN = M.PRLIN " +
                " WHERE (PCODENAME LIKE '%"+sqlText(keySearch)+"%' OR PCODE LIKE '%"+sqlText(keySearch)+"%') AND  P.PRLIN = '"+sqlText(prLine)+"'";


        Cursor cur = (new Obj_EPARAM()).runSQLtoCursor(sql, null);

        if (cur.getCount() > 0) {
            while (cur.moveToNext()) {

                order = new Obj_ESTOKOUT();
                order.DOCNO 			= cur.getString(cur.getColumnIndex("DOCNO"));
                order.CUSTNO 			= cur.getString(cur.getColumnIndex("CUSTNO"));
                order.PCODE 			= cur.getString(cur.getColumnIndex("PCODE"));
                order.PCODENAME 		= cur.getString(cur.getColumnIndex("PCODENAME"));
                order.QTY 			    = cur.getLong(cur.getColumnIndex("QTY"));
                order.XQTY 				= cur.getString(cur.getColumnIndex("XQTY"));
                order.TGL_EXP 		    = cur.getString(cur.getColumnIndex("TGL_EXP"));
                datalist.add(order);
            }
        }
        cur.close();

        return datalist;
    }
    /**
     * Uses FKPL1 as the product list. Its SLSNO column is renamed PRLIN, so that value is what
     * joins to the FPRLIN lines. keySearch is matched against the code only, and the line must
     * equal prLine.
     */
    public ArrayList<Obj_ESTOKOUT> getDataListPrLinePCodeFromKPL(String CustNo,String keySearch, String prLine) {

        ArrayList<Obj_ESTOKOUT> datalist = new ArrayList<Obj_ESTOKOUT>();

        Obj_ESTOKOUT order = null;

        String sql = " SELECT M.* " +
                " FROM FPRLIN p " +
                " INNER JOIN ( " +
                " Select S.DOCNO, s.CUSTNO, S.QTY, S.XQTY, S.TGL_EXP,M.PCODENAME, M.PCODE, M.SLSNO AS PRLIN " +
                " From FKPL1 AS M " +
                " left Join (Select * From FSTOKOUT WHERE CUSTNO = '"+sqlText(CustNo)+"') S " +
                " On S.PCode = M.PCode) M " +
                " on P.PRLIN = M.PRLIN " +
                " WHERE M.PCODE LIKE '%"+sqlText(keySearch)+"%' AND  P.PRLIN = '"+sqlText(prLine)+"'";

        Cursor cur = (new Obj_EPARAM()).runSQLtoCursor(sql, null);

        if (cur.getCount() > 0) {
            while (cur.moveToNext()) {

                order = new Obj_ESTOKOUT();
                order.DOCNO 			= cur.getString(cur.getColumnIndex("DOCNO"));
                order.CUSTNO 			= cur.getString(cur.getColumnIndex("CUSTNO"));
                order.PCODE 			= cur.getString(cur.getColumnIndex("PCODE"));
                order.PCODENAME 		= cur.getString(cur.getColumnIndex("PCODENAME"));
                order.QTY 			    = cur.getLong(cur.getColumnIndex("QTY"));
                order.XQTY 				= cur.getString(cur.getColumnIndex("XQTY"));
                order.TGL_EXP 		    = cur.getString(cur.getColumnIndex("TGL_EXP"));
                datalist.add(order);
            }
        }
        cur.close();

        return datalist;
    }


    /**
     * The product set M1 is this customer's FKPL entries joined to FMASTER, so names and line
     * codes come from FMASTER. Stock rows are then attached, and lines flagged '*' are left out.
     * keySearch is matched against code or name, and GROUP BY PCODE gives one row per product.
     */
    public ArrayList<Obj_ESTOKOUT> getDataListPrLineAllFromKPL(String CustNo,String keySearch, String prLine) {

        ArrayList<Obj_ESTOKOUT> datalist = new ArrayList<Obj_ESTOKOUT>();

        Obj_ESTOKOUT order = null;

        String sql = " SELECT M.* " +
                " FROM FPRLIN p " +
                " INNER JOIN ( " +
                " Select S.DOCNO, s.CUSTNO, S.QTY, S.XQTY, S.TGL_EXP, M1.* from " +
                " ( Select M.PCODENAME, K.PCODE, M.PRLIN From FKPL AS K INNER JOIN FMASTER M ON K.PCODE = M.PCODE AND K.CUSTNO = '"+sqlText(CustNo)+"') M1 " +
                " left Join (Select * From FSTOKOUT WHERE CUSTNO = '"+sqlText(CustNo)+"')  S " +
                " On S.PCode = M1.PCode) M " +
                " on P.PRLIN = M.PRLIN " +
                " AND P.KOMPFLAG <> '*'"  +
                " WHERE (M.PCODE LIKE '%"+sqlText(keySearch)+"%' OR M.PCODENAME LIKE '%"+sqlText(keySearch)+"%')" +
                " GROUP BY M.PCODE";


        Cursor cur = (new Obj_EPARAM()).runSQLtoCursor(sql, null);

        if (cur.getCount() > 0) {
            while (cur.moveToNext()) {

                order = new Obj_ESTOKOUT();
                order.DOCNO 			= cur.getString(cur.getColumnIndex("DOCNO"));
                order.CUSTNO 			= cur.getString(cur.getColumnIndex("CUSTNO"));
                order.PCODE 			= cur.getString(cur.getColumnIndex("PCODE"));
                order.PCODENAME 		= cur.getString(cur.getColumnIndex("PCODENAME"));
                order.QTY 			    = cur.getLong(cur.getColumnIndex("QTY"));
                order.XQTY 				= cur.getString(cur.getColumnIndex("XQTY"));
                order.TGL_EXP 		    = cur.getString(cur.getColumnIndex("TGL_EXP"));
                datalist.add(order);
            }
        }
        cur.close();

        return datalist;
    }


    /**
     * Same join as getDataListPrLineAllFromKPL with no search text. It lists all of the customer's
     * FKPL products on lines not flagged '*', once each.
     */
    public ArrayList<Obj_ESTOKOUT> getDataListPrLineFromFKPLHisttory(String CustNo) {

        ArrayList<Obj_ESTOKOUT> datalist = new ArrayList<Obj_ESTOKOUT>();

        Obj_ESTOKOUT order = null;


        String sql = " SELECT M.* " +
                " FROM FPRLIN p " +
                " INNER JOIN ( " +
                " Select S.DOCNO, s.CUSTNO, S.QTY, S.XQTY, S.TGL_EXP, M1.* from " +
                " ( Select M.PCODENAME, K.PCODE, M.PRLIN From FKPL AS K INNER JOIN FMASTER M ON K.PCODE = M.PCODE AND K.CUSTNO = '"+sqlText(CustNo)+"') M1 " +
                " left Join (Select * From FSTOKOUT WHERE CUSTNO = '"+sqlText(CustNo)+"')  S " +
                " On S.PCode = M1.PCode) M " +
                " on P.PRLIN = M.PRLIN " +
                " AND P.KOMPFLAG <> '*'"  +
                " GROUP BY M.PCODE";

        Cursor cur = (new Obj_EPARAM()).runSQLtoCursor(sql, null);

        if (cur.getCount() > 0) {
            while (cur.moveToNext()) {

                order = new Obj_ESTOKOUT();
                order.DOCNO 			= cur.getString(cur.getColumnIndex("DOCNO"));
                order.CUSTNO 			= cur.getString(cur.getColumnIndex("CUSTNO"));
                order.PCODE 			= cur.getString(cur.getColumnIndex("PCODE"));
                order.PCODENAME 		= cur.getString(cur.getColumnIndex("PCODENAME"));
                order.QTY 			    = cur.getLong(cur.getColumnIndex("QTY"));
                order.XQTY 				= cur.getString(cur.getColumnIndex("XQTY"));
                order.TGL_EXP 		    = cur.getString(cur.getColumnIndex("TGL_EXP"));
                datalist.add(order);
            }
        }
        cur.close();

        return datalist;
    }

    /**
     * Limits the result to one product line. The join already requires P.PRLIN = M.PRLIN, so
     * testing M.PRLIN here returns the same rows as testing P.PRLIN would.
     */
    public ArrayList<Obj_ESTOKOUT> getDataListPrLineFromFKPLHisttory1(String CustNo, String prLine) {

        ArrayList<Obj_ESTOKOUT> datalist = new ArrayList<Obj_ESTOKOUT>();

        Obj_ESTOKOUT order = null;


        String sql = " SELECT M.* " +
                " FROM FPRLIN p " +
                " INNER JOIN ( " +
                " Select S.DOCNO, s.CUSTNO, S.QTY, S.XQTY, S.TGL_EXP, M1.* from " +
                " ( Select M.PCODENAME, K.PCODE, M.PRLIN From FKPL AS K INNER JOIN FMASTER M ON K.PCODE = M.PCODE AND K.CUSTNO = '"+sqlText(CustNo)+"') M1 " +
                " left Join (Select * From FSTOKOUT WHERE CUSTNO = '"+sqlText(CustNo)+"')  S " +
                " On S.PCode = M1.PCode) M " +
                " on P.PRLIN = M.PRLIN " +
                " AND P.KOMPFLAG <> '*'"  +
                " WHERE M.PRLIN = '"+sqlText(prLine)+"'" +
                " GROUP BY M.PCODE";

        Cursor cur = (new Obj_EPARAM()).runSQLtoCursor(sql, null);

        if (cur.getCount() > 0) {
            while (cur.moveToNext()) {

                order = new Obj_ESTOKOUT();
                order.DOCNO 			= cur.getString(cur.getColumnIndex("DOCNO"));
                order.CUSTNO 			= cur.getString(cur.getColumnIndex("CUSTNO"));
                order.PCODE 			= cur.getString(cur.getColumnIndex("PCODE"));
                order.PCODENAME 		= cur.getString(cur.getColumnIndex("PCODENAME"));
                order.QTY 			    = cur.getLong(cur.getColumnIndex("QTY"));
                order.XQTY 				= cur.getString(cur.getColumnIndex("XQTY"));
                order.TGL_EXP 		    = cur.getString(cur.getColumnIndex("TGL_EXP"));
                datalist.add(order);
            }
        }
        cur.close();

        return datalist;
    }

    /**
     * Search version of the customer's FKPL product list: the code or name must contain keySearch.
     * The OR needs no parentheses only because it is the whole WHERE clause. Adding an AND
     * condition would require them.
     */
    public ArrayList<Obj_ESTOKOUT> getDataListPrLineFromFKPLHisttory2(String CustNo, String keySearch) {

        ArrayList<Obj_ESTOKOUT> datalist = new ArrayList<Obj_ESTOKOUT>();

        Obj_ESTOKOUT order = null;


        String sql = " SELECT M.* " +
                " FROM FPRLIN p " +
                " INNER JOIN ( " +
                " Select S.DOCNO, s.CUSTNO, S.QTY, S.XQTY, S.TGL_EXP, M1.* from " +
                " ( Select M.PCODENAME, K.PCODE, M.PRLIN From FKPL AS K INNER JOIN FMASTER M ON K.PCODE = M.PCODE AND K.CUSTNO = '"+sqlText(CustNo)+"') M1 " +
                " left Join (Select * From FSTOKOUT WHERE CUSTNO = '"+sqlText(CustNo)+"')  S " +
                " On S.PCode = M1.PCode) M " +
                " on P.PRLIN = M.PRLIN " +
                " AND P.KOMPFLAG <> '*'"  +
                " WHERE M.PCODE LIKE '%"+sqlText(keySearch)+"%' OR M.PCODENAME LIKE '%"+sqlText(keySearch)+"%'" +
                " GROUP BY M.PCODE";

        Cursor cur = (new Obj_EPARAM()).runSQLtoCursor(sql, null);

        if (cur.getCount() > 0) {
            while (cur.moveToNext()) {

                order = new Obj_ESTOKOUT();
                order.DOCNO 			= cur.getString(cur.getColumnIndex("DOCNO"));
                order.CUSTNO 			= cur.getString(cur.getColumnIndex("CUSTNO"));
                order.PCODE 			= cur.getString(cur.getColumnIndex("PCODE"));
                order.PCODENAME 		= cur.getString(cur.getColumnIndex("PCODENAME"));
                order.QTY 			    = cur.getLong(cur.getColumnIndex("QTY"));
                order.XQTY 				= cur.getString(cur.getColumnIndex("XQTY"));
                order.TGL_EXP 		    = cur.getString(cur.getColumnIndex("TGL_EXP"));
                datalist.add(order);
            }
        }
        cur.close();

        return datalist;
    }

    /**
     * FKPL1-based search on name or code within one line. GROUP BY PCODE shows each product once,
     * even when the customer has several stock rows for it.
     */
    public ArrayList<Obj_ESTOKOUT> getDataListPrLinePCodeNameFromKPL(String CustNo,String keySearch, String prLine) {

        ArrayList<Obj_ESTOKOUT> datalist = new ArrayList<Obj_ESTOKOUT>();

        Obj_ESTOKOUT order = null;

        String sql = " SELECT M.* " +
                " FROM FPRLIN p " +
                " INNER JOIN ( " +
                " Select S.DOCNO, s.CUSTNO, S.QTY, S.XQTY, S.TGL_EXP,M.PCODENAME, M.PCODE, M.SLSNO AS PRLIN " +
                " From FKPL1 AS M " +
                " left Join (Select * From FSTOKOUT WHERE CUSTNO = '"+sqlText(CustNo)+"') S " +
                " On S.PCode = M.PCode) M " +
                " on P.PRLIN = M.PRLIN " +
                " WHERE (PCODENAME LIKE '%"+sqlText(keySearch)+"%' OR PCODE LIKE '%"+sqlText(keySearch)+"%') AND  P.PRLIN = '"+sqlText(prLine)+"'" +
                " GROUP BY M.PCODE";


        Cursor cur = (new Obj_EPARAM()).runSQLtoCursor(sql, null);

        if (cur.getCount() > 0) {
            while (cur.moveToNext()) {

                order = new Obj_ESTOKOUT();
                order.DOCNO 			= cur.getString(cur.getColumnIndex("DOCNO"));
                order.CUSTNO 			= cur.getString(cur.getColumnIndex("CUSTNO"));
                order.PCODE 			= cur.getString(cur.getColumnIndex("PCODE"));
                order.PCODENAME 		= cur.getString(cur.getColumnIndex("PCODENAME"));
                order.QTY 			    = cur.getLong(cur.getColumnIndex("QTY"));
                order.XQTY 				= cur.getString(cur.getColumnIndex("XQTY"));
                order.TGL_EXP 		    = cur.getString(cur.getColumnIndex("TGL_EXP"));
                datalist.add(order);
            }
        }
        cur.close();

        return datalist;
    }

    /**
     * Lists FKPL1 products whose SLSNO matches an FPRLIN line, once per product, with the
     * customer's stock values attached where they exist. Only the FSTOKOUT side is filtered by
     * CustNo; no customer test is applied to FKPL1 in this query.
     */
    public ArrayList<Obj_ESTOKOUT> getDataListPrLineFromFKPL(String CustNo) {

        ArrayList<Obj_ESTOKOUT> datalist = new ArrayList<Obj_ESTOKOUT>();

        Obj_ESTOKOUT order = null;

        String sql = " SELECT M.* " +
                " FROM FPRLIN p " +
                " INNER JOIN ( " +
                " Select S.DOCNO, s.CUSTNO, S.QTY, S.XQTY, S.TGL_EXP, M.PCODENAME, M.PCODE, M.SLSNO AS PRLIN " +
                " From FKPL1 AS M " +
                " left Join (Select * From FSTOKOUT WHERE CUSTNO = '"+sqlText(CustNo)+"') S " +
                " On S.PCode = M.PCode) M " +
                " on P.PRLIN = M.PRLIN GROUP BY M.PCODE";

        Cursor cur = (new Obj_EPARAM()).runSQLtoCursor(sql, null);

        if (cur.getCount() > 0) {
            while (cur.moveToNext()) {

                order = new Obj_ESTOKOUT();
                order.DOCNO 			= cur.getString(cur.getColumnIndex("DOCNO"));
                order.CUSTNO 			= cur.getString(cur.getColumnIndex("CUSTNO"));
                order.PCODE 			= cur.getString(cur.getColumnIndex("PCODE"));
                order.PCODENAME 		= cur.getString(cur.getColumnIndex("PCODENAME"));
                order.QTY 			    = cur.getLong(cur.getColumnIndex("QTY"));
                order.XQTY 				= cur.getString(cur.getColumnIndex("XQTY"));
                order.TGL_EXP 		    = cur.getString(cur.getColumnIndex("TGL_EXP"));
                datalist.add(order);
            }
        }
        cur.close();

        return datalist;
    }


    /**
     * Unlike the other FKPL queries, M1 joins FKPL to FMASTER with no CUSTNO test. Products from
     * any customer's FKPL entries qualify, and GROUP BY collapses the repeats to one row per code.
     * Only the attached stock rows are limited to CustNo, and no KOMPFLAG test applies.
     */
    public ArrayList<Obj_ESTOKOUT> getDataListPrLineAllFromKPLHisttory(String CustNo,String keySearch, String prLine) {

        ArrayList<Obj_ESTOKOUT> datalist = new ArrayList<Obj_ESTOKOUT>();

        Obj_ESTOKOUT order = null;


        String sql = " SELECT M.* " +
                " FROM FPRLIN p " +
                " INNER JOIN ( " +
                " Select S.DOCNO, s.CUSTNO, S.QTY, S.XQTY, S.TGL_EXP, M1.* from " +
                " ( Select M.PCODENAME, K.PCODE, M.PRLIN From FKPL AS K INNER JOIN FMASTER M ON K.PCODE = M.PCODE) M1 " +
                " left Join (Select * From FSTOKOUT WHERE CUSTNO = '"+sqlText(CustNo)+"')  S " +
                " On S.PCode = M1.PCode) M " +
                " on P.PRLIN = M.PRLIN " +
                " WHERE (M.PCODE LIKE '%"+sqlText(keySearch)+"%' OR M.PCODENAME LIKE '%"+sqlText(keySearch)+"%')" +
                "AND P.PRLIN = '"+sqlText(prLine)+"'" +
                " GROUP BY M.PCODE";


        Cursor cur = (new Obj_EPARAM()).runSQLtoCursor(sql, null);

        if (cur.getCount() > 0) {
            while (cur.moveToNext()) {

                order = new Obj_ESTOKOUT();
                order.DOCNO 			= cur.getString(cur.getColumnIndex("DOCNO"));
                order.CUSTNO 			= cur.getString(cur.getColumnIndex("CUSTNO"));
                order.PCODE 			= cur.getString(cur.getColumnIndex("PCODE"));
                order.PCODENAME 		= cur.getString(cur.getColumnIndex("PCODENAME"));
                order.QTY 			    = cur.getLong(cur.getColumnIndex("QTY"));
                order.XQTY 				= cur.getString(cur.getColumnIndex("XQTY"));
                order.TGL_EXP 		    = cur.getString(cur.getColumnIndex("TGL_EXP"));
                datalist.add(order);
            }
        }
        cur.close();

        return datalist;
    }

    /**
     * Lists FKPL1 products on one line, with the customer's stock attached. There is no grouping,
     * so a product with several matching stock rows appears once per row.
     */
    public ArrayList<Obj_ESTOKOUT> getDataListPrLineFromKPL(String CustNo, String prLine) {

        ArrayList<Obj_ESTOKOUT> datalist = new ArrayList<Obj_ESTOKOUT>();

        Obj_ESTOKOUT order = null;

        String sql = " SELECT M.* " +
                   " FROM FPRLIN p " +
                      " INNER JOIN ( " +
                      " Select S.DOCNO, s.CUSTNO, S.QTY, S.XQTY, S.TGL_EXP, M.PCODENAME, M.PCODE, M.SLSNO AS PRLIN " +
                      " From FKPL1 AS M " +
                      " left Join (Select * From FSTOKOUT WHERE CUSTNO = '"+sqlText(CustNo)+"') S " +
                      " On S.PCode = M.PCode) M " +
               " on P.PRLIN = M.PRLIN WHERE P.PRLIN = '"+sqlText(prLine)+"'";

        Cursor cur = (new Obj_EPARAM()).runSQLtoCursor(sql, null);

        if (cur.getCount() > 0) {
            while (cur.moveToNext()) {

                order = new Obj_ESTOKOUT();
                order.DOCNO 			= cur.getString(cur.getColumnIndex("DOCNO"));
                order.CUSTNO 			= cur.getString(cur.getColumnIndex("CUSTNO"));
                order.PCODE 			= cur.getString(cur.getColumnIndex("PCODE"));
                order.PCODENAME 		= cur.getString(cur.getColumnIndex("PCODENAME"));
                order.QTY 			    = cur.getLong(cur.getColumnIndex("QTY"));
                order.XQTY 				= cur.getString(cur.getColumnIndex("XQTY"));
                order.TGL_EXP 		    = cur.getString(cur.getColumnIndex("TGL_EXP"));
                datalist.add(order);
            }
        }
        cur.close();

        return datalist;
    }


    /**
     * Deletes every FSTOKOUT row for the customer and product pair, whatever its DOCNO. A pair
     * with no rows deletes nothing and raises no error. Failures are logged under the tag shown
     * and not rethrown, so the caller gets no signal either way.
     */
    public void deleteStock(String CustNo, String PCode) {

        try
        {
            String sql = "Delete from FSTOKOUT where CUSTNO ='" + sqlText(CustNo) + "'"+
                                                    "AND PCODE = '"+sqlText(PCode)+"'";

            (new Obj_EPARAM()).runSQL(sql);
        }
        catch(Exception e)
        {
            Log.i("ClsOrder_D1-deleteOrderDetail",e.getMessage());
        }

    }

    /**
     * Returns true when the customer has at least one stock row, because moveToFirst returns false
     * on an empty cursor. A query failure is logged and returned as false, the same result as no
     * rows.
     */
    public boolean isExist(String CustNo) {

        boolean isExist 	= false;
        String sql 			= "Select * From FSTOKOUT Where CUSTNO = '"+sqlText(CustNo)+"'";
        try
        {
            Cursor cursor = ((new Obj_EPARAM()).runSQLtoCursor(sql, null));
            isExist 	= cursor.moveToFirst();
            cursor.close();
        }
        catch (Exception e)
        {
            Log.i("ClsOrder_D1-isExist",e.getMessage());
        }

        return isExist;
    }

    /**
     * Same check, narrowed to the customer and product pair that updateDisc and deleteStock also
     * match on.
     */
    public boolean isExist(String CustNo, String PCode) {

        boolean isExist 	= false;
        String sql 			= "Select * From FSTOKOUT Where CUSTNO = '"+sqlText(CustNo)+"' AND PCODE = '"+sqlText(PCode)+"'";

        try
        {
            Cursor cursor = ((new Obj_EPARAM()).runSQLtoCursor(sql, null));
            isExist 	= cursor.moveToFirst();
            cursor.close();
        }
        catch (Exception e)
        {
            Log.i("ClsOrder_D1-isExist",e.getMessage());
        }

        return isExist;
    }

    /**
     * Overwrites QTY, XQTY and TGL_EXP on every row matching the order's CUSTNO and PCODE; DOCNO
     * and SLSDIV keep their stored values. If no row matches, nothing changes and no row is
     * inserted, so a new pair needs createStock. For example, QTY 12, XQTY 3 and TGL_EXP X produce
     * SET QTY = 12,XQTY = '3',TGL_EXP = 'X'.
     */
    public void updateDisc(Obj_ESTOKOUT order) {

        try {
            // QTY is a long, so it is written unquoted as a number and needs no escaping. The text
            // columns below go through sqlText.
            String sql = "UPDATE FSTOKOUT SET QTY = " + order.QTY + ",";
            sql += "XQTY = '" + sqlText(order.XQTY) + "',";
            sql += "TGL_EXP = '" + sqlText(order.TGL_EXP) + "'";
            sql += " WHERE CUSTNO = '"+sqlText(order.CUSTNO)+"' AND PCODE = '"+sqlText(order.PCODE)+"'";
            (new Obj_EPARAM()).runSQL(sql);
        }
        catch (Exception e) {
            Log.i("ClsOrder_D1-updateDisc", e.getMessage());
        }
    }

    /**
     * Inserts one FSTOKOUT row from the object's DOCNO, CUSTNO, SLSDIV, PCODE, QTY, TGL_EXP and
     * XQTY; PCODENAME is not written. Nothing here checks whether the pair already exists, and
     * isExist(CustNo, PCode) answers that beforehand. Any error from the insert is only logged.
     */
    public void createStock(Obj_ESTOKOUT estokout) {

        try {
            String sql = "Insert Into FSTOKOUT ";
            sql += "(DOCNO,CUSTNO,SLSDIV,";
            sql += "PCODE,";
            sql += "QTY,";
            sql += "TGL_EXP,";
            sql += "XQTY";
            sql += ") VALUES (";
            sql += "'" + sqlText(estokout.DOCNO) + "',";
            sql += "'" + sqlText(estokout.CUSTNO) + "',";
            sql += "'" + sqlText(estokout.SLSDIV) + "',";
            sql += "'" + sqlText(estokout.PCODE) + "',";
            sql += estokout.QTY + ",";
            sql += "'" + sqlText(estokout.TGL_EXP) + "',";
            sql += "'"	+ sqlText(estokout.XQTY) + "'"+")";

            (new Obj_EPARAM()).runSQL(sql);
        }
        catch (Exception e)
        {
            Log.i("ClsOrder_D1-createOrderDetail", e.getMessage());
        }
    }

    /**
     * Builds the same product-list shape from orders instead of stock. The customer's FKPL
     * products are left joined to the customer's FORDER_H headers and their FORDER_D1 detail
     * lines, so QTY and XQTY come from order lines. Lines flagged '*' are excluded. After GROUP BY
     * PCODE, a product found on several orders gets its QTY and ORDERNO from one of those rows,
     * not a total.
     */
    public ArrayList<Obj_ESTOKOUT> getDataListPrLineFromFKPL_Order(String CustNo) {

        ArrayList<Obj_ESTOKOUT> datalist = new ArrayList<Obj_ESTOKOUT>();

        Obj_ESTOKOUT order = null;

        // A header with no detail lines yields a NULL PCODE in S, and NULL equals nothing, so such
        // headers attach to no product.
        String sql = " SELECT M.* " +
                " FROM FPRLIN p " +
                " INNER JOIN ( " +
                " Select S.ORDERNO, s.CUSTNO, S.QTY, S.XQTY, NULL AS TGL_EXP, M1.* from " +
                " ( Select M.PCODENAME, K.PCODE, M.PRLIN From FKPL AS K INNER JOIN FMASTER M ON K.PCODE = M.PCODE AND K.CUSTNO = '"+sqlText(CustNo)+"') M1 " +
                " left Join " +
                " (SELECT H.ORDERNO, H.CUSTNO, D.PCODE, D.QTY, D.XQTY " +
                " FROM FORDER_H H " +
                " LEFT JOIN FORDER_D1 D ON H.ORDERNO = D.ORDERNO " +
                " WHERE H.CUSTNO = '"+sqlText(CustNo)+"') S " +
                " On S.PCode = M1.PCode) M " +
                " on P.PRLIN = M.PRLIN " +
                " AND P.KOMPFLAG <> '*'" +
                " GROUP BY M.PCODE";


        Cursor cur = (new Obj_EPARAM()).runSQLtoCursor(sql, null);

        if (cur.getCount() > 0) {
            while (cur.moveToNext()) {

                order = new Obj_ESTOKOUT();
                // ORDERNO fills DOCNO, so getDocNo returns the order number for these rows.
                order.DOCNO 			= cur.getString(cur.getColumnIndex("ORDERNO"));
                order.CUSTNO 			= cur.getString(cur.getColumnIndex("CUSTNO"));
                order.PCODE 			= cur.getString(cur.getColumnIndex("PCODE"));
                order.PCODENAME 		= cur.getString(cur.getColumnIndex("PCODENAME"));
                order.QTY 			    = cur.getLong(cur.getColumnIndex("QTY"));
                // The NULL TGL_EXP column is not read, so TGL_EXP keeps the empty string set by
                // the constructor.
                order.XQTY 				= cur.getString(cur.getColumnIndex("XQTY"));
                datalist.add(order);
            }
        }
        cur.close();

        return datalist;
    }

    /**
     * Search version of getDataListPrLineFromFKPL_Order. The code or name must contain keySearch
     * and the line must equal prLine. There is still one row per product code, with order values
     * taken from one matching row.
     */
    public ArrayList<Obj_ESTOKOUT> getDataListPrLineAllFromKPL_Order(String CustNo,String keySearch, String prLine) {

        ArrayList<Obj_ESTOKOUT> datalist = new ArrayList<Obj_ESTOKOUT>();

        Obj_ESTOKOUT order = null;
        String strCustNo =  GblVariabel.strCustNo;

        String sql = " SELECT M.* " +
                " FROM FPRLIN p " +
                " INNER JOIN ( " +
                " Select S.ORDERNO, s.CUSTNO, S.QTY, S.XQTY, NULL AS TGL_EXP, M1.* from " +
                " ( Select M.PCODENAME, K.PCODE, M.PRLIN From FKPL AS K INNER JOIN FMASTER M ON K.PCODE = M.PCODE AND K.CUSTNO = '"+sqlText(CustNo)+"') M1 " +
                " left Join " +
                " (SELECT H.ORDERNO, H.CUSTNO, D.PCODE, D.QTY, D.XQTY " +
                " FROM FORDER_H H " +
                " LEFT JOIN FORDER_D1 D ON H.ORDERNO = D.ORDERNO " +
                " WHERE H.CUSTNO = '"+sqlText(CustNo)+"') S " +
                " On S.PCode = M1.PCode) M " +
                " on P.PRLIN = M.PRLIN " +
                " AND P.KOMPFLAG <> '*'" +
                " WHERE (M.PCODE LIKE '%"+sqlText(keySearch)+"%' OR M.PCODENAME LIKE '%"+sqlText(keySearch)+"%')" +
                " AND  P.PRLIN = '"+sqlText(prLine)+"'" +
                " GROUP BY M.PCODE";

        Cursor cur = (new Obj_EPARAM()).runSQLtoCursor(sql, null);

        if (cur.getCount() > 0) {
            while (cur.moveToNext()) {

                order = new Obj_ESTOKOUT();
                // As in the unfiltered order query, the order number is stored as DOCNO and
                // TGL_EXP is left at its empty default.
                order.DOCNO 			= cur.getString(cur.getColumnIndex("ORDERNO"));
                order.CUSTNO 			= cur.getString(cur.getColumnIndex("CUSTNO"));
                order.PCODE 			= cur.getString(cur.getColumnIndex("PCODE"));
                order.PCODENAME 		= cur.getString(cur.getColumnIndex("PCODENAME"));
                order.QTY 			    = cur.getLong(cur.getColumnIndex("QTY"));
                order.XQTY 				= cur.getString(cur.getColumnIndex("XQTY"));
                datalist.add(order);
            }
        }
        cur.close();

        return datalist;
    }


}
