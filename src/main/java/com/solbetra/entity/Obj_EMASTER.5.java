package com.solbetra.entity;

import android.database.Cursor;
import com.solbetra.module.GblVariabel;

import java.util.ArrayList;

/**
 * One FMASTER product row. The list methods ignore this instance's own fields and return new
 * objects built from the query.
 */
public class Obj_EMASTER extends EntityBase{
    private String PCODE;
    private String PCODENAME;
    private double SELLPRICE1;
    private double SELLPRICE2;
    private double SELLPRICE3;
    private double SELLPRICE4;
    private double SELLPRICE5;
    private long STOCK;
    private String FLAGFOCUS;
    private long QTYJUAL;
    private String MG1;
    private String MG2;
    private String MG3;
    private String MG4;
    private String MG5;

    /**
     * Returns the products listed in FKPL for one customer whose product line or code contains
     * pkey, one entry per product code. The result is in no fixed order.
     */
    public ArrayList<Obj_EMASTER> getDataListPrLineFromFKPLHisttory(String CustNo, String pkey) {
        ArrayList<Obj_EMASTER> dataList = new ArrayList<>();

        // escape single quotes so the values cannot break out of the SQL literals
        CustNo = CustNo == null ? null : CustNo.replace("'", "''");
        pkey = pkey == null ? null : pkey.replace("'", "''");

        // The join with FKPL limits results to products listed for this customer. The left join
        // keeps products that have no FSTOKOUT row for the customer. Several FSTOKOUT rows for one
        // product give several join rows, and GROUP BY M.PCODE folds them into one. The fields
        // read below come only from FKPL and FMASTER, so they are equal in every folded row. Lines
        // flagged KOMPFLAG '*' are dropped, and pkey may match either the line or the product
        // code.
        String sql = " SELECT M.* FROM FPRLIN p INNER JOIN ( Select S.DOCNO, s.CUSTNO, S.QTY, S.XQTY, S.TGL_EXP, M1.* from ( Select M.PCODENAME, K.PCODE, M.PRLIN, M.QTYJUAL, M.STOCK, M.SELLPRICE1, M.SELLPRICE2, M.SELLPRICE3, M.SELLPRICE4, M.SELLPRICE5, M.FLAGFOCUS, M.MG1, M.MG2, M.MG3, M.MG4, M.MG5 From FKPL AS K INNER JOIN FMASTER M ON K.PCODE = M.PCODE AND K.CUSTNO = '"+CustNo+"') M1 left Join (Select * From FSTOKOUT WHERE CUSTNO = '"+CustNo+"') S On S.PCode = M1.PCode) M on P.PRLIN = M.PRLIN AND P.KOMPFLAG <> '*' WHERE M.PRLIN LIKE '%"+pkey+"%' OR M.PCODE LIKE '%"+pkey+"%' GROUP BY M.PCODE";

        Cursor dbCursor = new Obj_EPARAM().runSQLtoCursor(sql,null);

        // An empty result gives an empty list, never null.
        if (dbCursor.getCount() > 0) {
            while (dbCursor.moveToNext()) {
                Obj_EMASTER newData = new Obj_EMASTER();
                // Every name looked up here must appear in the query's result columns, or
                // getColumnIndex returns -1 and the read fails.
                newData.PCODE = dbCursor.getString(dbCursor.getColumnIndex("PCODE"));
                newData.PCODENAME = dbCursor.getString(dbCursor.getColumnIndex("PCODENAME"));
                newData.SELLPRICE1 = dbCursor.getDouble(dbCursor.getColumnIndex("SELLPRICE1"));
                newData.SELLPRICE2 = dbCursor.getDouble(dbCursor.getColumnIndex("SELLPRICE2"));
                newData.SELLPRICE3 = dbCursor.getDouble(dbCursor.getColumnIndex("SELLPRICE3"));
                newData.SELLPRICE4 = dbCursor.getDouble(dbCursor.getColumnIndex("SELLPRICE4"));
                newData.SELLPRICE5 = dbCursor.getDouble(dbCursor.getColumnIndex("SELLPRICE5"));
                newData.STOCK = dbCursor.getLong(dbCursor.getColumnIndex("STOCK"));
                newData.QTYJUAL = dbCursor.getLong(dbCursor.getColumnIndex("QTYJUAL"));
                newData.FLAGFOCUS = dbCursor.getString(dbCursor.getColumnIndex("FLAGFOCUS"));
                newData.MG1 = dbCursor.getString(dbCursor.getColumnIndex("MG1"));
                newData.MG2 = dbCursor.getString(dbCursor.getColumnIndex("MG2"));
                newData.MG3 = dbCursor.getString(dbCursor.getColumnIndex("MG3"));
                newData.MG4 = dbCursor.getString(dbCursor.getColumnIndex("MG4"));
                newData.MG5 = dbCursor.getString(dbCursor.getColumnIndex("MG5"));
                dataList.add(newData);
            }
        }
        // The cursor is closed only after all rows have been copied into plain objects, so the
        // returned list does not depend on it.
        dbCursor.close();

        return dataList;
    }

    /**
     * Returns products whose code contains pkey, optionally restricted to one product line. Lines
     * flagged KOMPFLAG '*' are always left out.
     */
    public ArrayList<Obj_EMASTER> getDataListByPCodenPrLineID(String pkey, String PrLineID) {
        ArrayList<Obj_EMASTER> dataList = new ArrayList<>();

        // escape single quotes so the values cannot break out of the SQL literals
        pkey = pkey == null ? null : pkey.replace("'", "''");
        // PrLineID has no null guard, unlike pkey. Callers must pass a string and use "" to mean
        // every product line.
        PrLineID = PrLineID.replace("'", "''");

        String sql="";
        // A blank or whitespace-only line id drops the PRLIN condition. A non-blank id is compared
        // exactly as given, surrounding spaces included.
        if(!PrLineID.trim().equals(""))
        {
            // Products with the higher FLAGFOCUS come first, then codes in descending order. Here
            // pkey is matched against the code only.
            sql = "\tSELECT PCODE, PCODENAME, QTYJUAL, STOCK," +
                    "SELLPRICE1,SELLPRICE2,SELLPRICE3,SELLPRICE4,SELLPRICE5,MG1,MG2,MG3,MG4,MG5, FLAGFOCUS" +
                    " FROM FMASTER INNER JOIN FPRLIN ON FMASTER.PRLIN  = FPRLIN.PRLIN " +
                    "WHERE (FMASTER.PCODE LIKE '%"+pkey+"%')" +
                    " AND FMASTER.PRLIN = '" + PrLineID + "' AND FPRLIN.KOMPFLAG <> '*' ORDER BY FMASTER.FLAGFOCUS desc, PCODE DESC";
        }
        else{
            sql = "\tSELECT PCODE, PCODENAME, QTYJUAL, STOCK," +
                    "SELLPRICE1,SELLPRICE2,SELLPRICE3,SELLPRICE4,SELLPRICE5,MG1,MG2,MG3,MG4,MG5, FLAGFOCUS" +
                    " FROM FMASTER INNER JOIN FPRLIN ON FMASTER.PRLIN  = FPRLIN.PRLIN " +
                    "WHERE (FMASTER.PCODE LIKE '%"+pkey+"%') AND FPRLIN.KOMPFLAG <> '*' ORDER BY FMASTER.FLAGFOCUS desc, PCODE DESC";
        }

        Cursor dbCursor = new Obj_EPARAM().runSQLtoCursor(sql,null);

        if (dbCursor.getCount() > 0) {
            while (dbCursor.moveToNext()) {
                Obj_EMASTER newData = new Obj_EMASTER();
                newData.PCODE = dbCursor.getString(dbCursor.getColumnIndex("PCODE"));
                newData.PCODENAME = dbCursor.getString(dbCursor.getColumnIndex("PCODENAME"));
                newData.SELLPRICE1 = dbCursor.getDouble(dbCursor.getColumnIndex("SELLPRICE1"));
                newData.SELLPRICE2 = dbCursor.getDouble(dbCursor.getColumnIndex("SELLPRICE2"));
                newData.SELLPRICE3 = dbCursor.getDouble(dbCursor.getColumnIndex("SELLPRICE3"));
                newData.SELLPRICE4 = dbCursor.getDouble(dbCursor.getColumnIndex("SELLPRICE4"));
                newData.SELLPRICE5 = dbCursor.getDouble(dbCursor.getColumnIndex("SELLPRICE5"));
                newData.STOCK = dbCursor.getLong(dbCursor.getColumnIndex("STOCK"));
                newData.QTYJUAL = dbCursor.getLong(dbCursor.getColumnIndex("QTYJUAL"));
                newData.FLAGFOCUS = dbCursor.getString(dbCursor.getColumnIndex("FLAGFOCUS"));
                newData.MG1 = dbCursor.getString(dbCursor.getColumnIndex("MG1"));
                newData.MG2 = dbCursor.getString(dbCursor.getColumnIndex("MG2"));
                newData.MG3 = dbCursor.getString(dbCursor.getColumnIndex("MG3"));
                newData.MG4 = dbCursor.getString(dbCursor.getColumnIndex("MG4"));
                newData.MG5 = dbCursor.getString(dbCursor.getColumnIndex("MG5"));
                dataList.add(newData);
            }
        }
        dbCursor.close();

        return dataList;
    }

    /**
     * Same as getDataListByPCodenPrLineID, except that pkey also matches the product name.
     */
    public ArrayList<Obj_EMASTER> getDataListByPCodenPrLine1(String pkey, String PrLineID) {
        ArrayList<Obj_EMASTER> dataList = new ArrayList<>();

        // escape single quotes so the values cannot break out of the SQL literals
        pkey = pkey == null ? null : pkey.replace("'", "''");
        PrLineID = PrLineID.replace("'", "''");

        String sql="";
        if(!PrLineID.trim().equals(""))
        {
            // For example, pkey "ab" matches code "XAB1" under SQLite's case-insensitive LIKE for
            // ASCII, or any name containing "ab".
            sql = "\tSELECT PCODE, PCODENAME, QTYJUAL, STOCK," +
                    "SELLPRICE1,SELLPRICE2,SELLPRICE3,SELLPRICE4,SELLPRICE5,MG1,MG2,MG3,MG4,MG5, FLAGFOCUS" +
                    " FROM FMASTER INNER JOIN FPRLIN ON FMASTER.PRLIN  = FPRLIN.PRLIN " +
                    "WHERE (FMASTER.PCODE LIKE '%"+pkey+"%' OR FMASTER.PCODENAME LIKE '%"+pkey+"%')" +
                    " AND FMASTER.PRLIN = '" + PrLineID + "' AND FPRLIN.KOMPFLAG <> '*' ORDER BY FMASTER.FLAGFOCUS desc, PCODE DESC";
        }
        else{
            sql = "\tSELECT PCODE, PCODENAME, QTYJUAL, STOCK," +
                    "SELLPRICE1,SELLPRICE2,SELLPRICE3,SELLPRICE4,SELLPRICE5,MG1,MG2,MG3,MG4,MG5, FLAGFOCUS" +
                    " FROM FMASTER INNER JOIN FPRLIN ON FMASTER.PRLIN  = FPRLIN.PRLIN " +
                    "WHERE (FMASTER.PCODE LIKE '%"+pkey+"%' OR FMASTER.PCODENAME LIKE '%"+pkey+"%') AND FPRLIN.KOMPFLAG <> '*' ORDER BY FMASTER.FLAGFOCUS desc, PCODE DESC";
        }

        Cursor dbCursor = new Obj_EPARAM().runSQLtoCursor(sql,null);

        if (dbCursor.getCount() > 0) {
            while (dbCursor.moveToNext()) {
                Obj_EMASTER newData = new Obj_EMASTER();
                newData.PCODE = dbCursor.getString(dbCursor.getColumnIndex("PCODE"));
                newData.PCODENAME = dbCursor.getString(dbCursor.getColumnIndex("PCODENAME"));
                newData.SELLPRICE1 = dbCursor.getDouble(dbCursor.getColumnIndex("SELLPRICE1"));
                newData.SELLPRICE2 = dbCursor.getDouble(dbCursor.getColumnIndex("SELLPRICE2"));
                newData.SELLPRICE3 = dbCursor.getDouble(dbCursor.getColumnIndex("SELLPRICE3"));
                newData.SELLPRICE4 = dbCursor.getDouble(dbCursor.getColumnIndex("SELLPRICE4"));
                newData.SELLPRICE5 = dbCursor.getDouble(dbCursor.getColumnIndex("SELLPRICE5"));
                newData.STOCK = dbCursor.getLong(dbCursor.getColumnIndex("STOCK"));
                newData.QTYJUAL = dbCursor.getLong(dbCursor.getColumnIndex("QTYJUAL"));
                newData.FLAGFOCUS = dbCursor.getString(dbCursor.getColumnIndex("FLAGFOCUS"));
                newData.MG1 = dbCursor.getString(dbCursor.getColumnIndex("MG1"));
                newData.MG2 = dbCursor.getString(dbCursor.getColumnIndex("MG2"));
                newData.MG3 = dbCursor.getString(dbCursor.getColumnIndex("MG3"));
                newData.MG4 = dbCursor.getString(dbCursor.getColumnIndex("MG4"));
                newData.MG5 = dbCursor.getString(dbCursor.getColumnIndex("MG5"));
                dataList.add(newData);
            }
        }
        dbCursor.close();
        return dataList;
    }

    /**
     * Same search as getDataListByPCodenPrLine1, but only products with a positive numeric STOCK.
     * Ordering is by code alone, with no focus-first step.
     */
    public ArrayList<Obj_EMASTER> getDataListByPCodenPrLineStock(String pkey, String PrLineID) {
        ArrayList<Obj_EMASTER> dataList = new ArrayList<>();

        // escape single quotes so the values cannot break out of the SQL literals
        pkey = pkey == null ? null : pkey.replace("'", "''");
        PrLineID = PrLineID.replace("'", "''");

        String sql="";
        if(!PrLineID.trim().equals(""))
        {
            // STOCK <> '' is needed next to STOCK > 0 because SQLite ranks any text value above
            // any number, so an empty-string STOCK would pass the > 0 test alone.
            sql = "\tSELECT PCODE, PCODENAME, QTYJUAL, STOCK," +
                    "SELLPRICE1,SELLPRICE2,SELLPRICE3,SELLPRICE4,SELLPRICE5,MG1,MG2,MG3,MG4,MG5, FLAGFOCUS" +
                    " FROM FMASTER INNER JOIN FPRLIN ON FMASTER.PRLIN  = FPRLIN.PRLIN " +
                    "WHERE (FMASTER.PCODE LIKE '%"+pkey+"%' OR FMASTER.PCODENAME LIKE '%"+pkey+"%')" +
                    " AND FMASTER.PRLIN = '" + PrLineID + "' AND FPRLIN.KOMPFLAG <> '*' AND FMASTER.STOCK > 0 AND FMASTER.STOCK <> '' ORDER BY PCODE DESC";
        }
        else{
            sql = "\tSELECT PCODE, PCODENAME, QTYJUAL, STOCK," +
                    "SELLPRICE1,SELLPRICE2,SELLPRICE3,SELLPRICE4,SELLPRICE5,MG1,MG2,MG3,MG4,MG5, FLAGFOCUS" +
                    " FROM FMASTER INNER JOIN FPRLIN ON FMASTER.PRLIN  = FPRLIN.PRLIN " +
                    "WHERE (FMASTER.PCODE LIKE '%"+pkey+"%' OR FMASTER.PCODENAME LIKE '%"+pkey+"%') AND FPRLIN.KOMPFLAG <> '*' AND FMASTER.STOCK > 0 AND FMASTER.STOCK <> '' ORDER BY PCODE DESC";
        }

        Cursor dbCursor = new Obj_EPARAM().runSQLtoCursor(sql,null);

        if (dbCursor.getCount() > 0) {
            while (dbCursor.moveToNext()) {
                Obj_EMASTER newData = new Obj_EMASTER();
                newData.PCODE = dbCursor.getString(dbCursor.getColumnIndex("PCODE"));
                newData.PCODENAME = dbCursor.getString(dbCursor.getColumnIndex("PCODENAME"));
                newData.SELLPRICE1 = dbCursor.getDouble(dbCursor.getColumnIndex("SELLPRICE1"));
                newData.SELLPRICE2 = dbCursor.getDouble(dbCursor.getColumnIndex("SELLPRICE2"));
                newData.SELLPRICE3 = dbCursor.getDouble(dbCursor.getColumnIndex("SELLPRICE3"));
                newData.SELLPRICE4 = dbCursor.getDouble(dbCursor.getColumnIndex("SELLPRICE4"));
                newData.SELLPRICE5 = dbCursor.getDouble(dbCursor.getColumnIndex("SELLPRICE5"));
                newData.STOCK = dbCursor.getLong(dbCursor.getColumnIndex("STOCK"));
                newData.QTYJUAL = dbCursor.getLong(dbCursor.getColumnIndex("QTYJUAL"));
                newData.FLAGFOCUS = dbCursor.getString(dbCursor.getColumnIndex("FLAGFOCUS"));
                newData.MG1 = dbCursor.getString(dbCursor.getColumnIndex("MG1"));
                newData.MG2 = dbCursor.getString(dbCursor.getColumnIndex("MG2"));
                newData.MG3 = dbCursor.getString(dbCursor.getColumnIndex("MG3"));
                newData.MG4 = dbCursor.getString(dbCursor.getColumnIndex("MG4"));
                newData.MG5 = dbCursor.getString(dbCursor.getColumnIndex("MG5"));
                dataList.add(newData);
            }
        }
        dbCursor.close();

        return dataList;
    }

    /**
     * Same as getDataListByPCodenPrLineStock, but the stock test uses STOCK_WH.
     */
    public ArrayList<Obj_EMASTER> getDataListByPCodenPrLineStockWH(String pkey, String PrLineID) {
        ArrayList<Obj_EMASTER> dataList = new ArrayList<>();

        // escape single quotes so the values cannot break out of the SQL literals
        pkey = pkey == null ? null : pkey.replace("'", "''");
        PrLineID = PrLineID.replace("'", "''");

        String sql="";
        if(!PrLineID.trim().equals(""))
        {
            // This filters on STOCK_WH, using the same <> '' guard, but the selected and returned
            // STOCK is still FMASTER.STOCK. A returned row can carry STOCK 0 or less while its
            // STOCK_WH is positive.
            sql = "\tSELECT PCODE, PCODENAME, QTYJUAL, STOCK," +
                    "SELLPRICE1,SELLPRICE2,SELLPRICE3,SELLPRICE4,SELLPRICE5,MG1,MG2,MG3,MG4,MG5, FLAGFOCUS" +
                    " FROM FMASTER INNER JOIN FPRLIN ON FMASTER.PRLIN  = FPRLIN.PRLIN " +
                    "WHERE (FMASTER.PCODE LIKE '%"+pkey+"%' OR FMASTER.PCODENAME LIKE '%"+pkey+"%')" +
                    " AND FMASTER.PRLIN = '" + PrLineID + "' AND FPRLIN.KOMPFLAG <> '*' AND FMASTER.STOCK_WH > 0 AND FMASTER.STOCK_WH <> '' ORDER BY PCODE DESC";
        }
        else{
            sql = "\tSELECT PCODE, PCODENAME, QTYJUAL, STOCK," +
                    "SELLPRICE1,SELLPRICE2,SELLPRICE3,SELLPRICE4,SELLPRICE5,MG1,MG2,MG3,MG4,MG5, FLAGFOCUS" +
                    " FROM FMASTER INNER JOIN FPRLIN ON FMASTER.PRLIN  = FPRLIN.PRLIN " +
                    "WHERE (FMASTER.PCODE LIKE '%"+pkey+"%' OR FMASTER.PCODENAME LIKE '%"+pkey+"%') AND FPRLIN.KOMPFLAG <> '*' AND FMASTER.STOCK_WH > 0 AND FMASTER.STOCK_WH <> '' ORDER BY PCODE DESC";
        }

        Cursor dbCursor = new Obj_EPARAM().runSQLtoCursor(sql,null);

        if (dbCursor.getCount() > 0) {
            while (dbCursor.moveToNext()) {
                Obj_EMASTER newData = new Obj_EMASTER();
                newData.PCODE = dbCursor.getString(dbCursor.getColumnIndex("PCODE"));
                newData.PCODENAME = dbCursor.getString(dbCursor.getColumnIndex("PCODENAME"));
                newData.SELLPRICE1 = dbCursor.getDouble(dbCursor.getColumnIndex("SELLPRICE1"));
                newData.SELLPRICE2 = dbCursor.getDouble(dbCursor.getColumnIndex("SELLPRICE2"));
                newData.SELLPRICE3 = dbCursor.getDouble(dbCursor.getColumnIndex("SELLPRICE3"));
                newData.SELLPRICE4 = dbCursor.getDouble(dbCursor.getColumnIndex("SELLPRICE4"));
                newData.SELLPRICE5 = dbCursor.getDouble(dbCursor.getColumnIndex("SELLPRICE5"));
                newData.STOCK = dbCursor.getLong(dbCursor.getColumnIndex("STOCK"));
                newData.QTYJUAL = dbCursor.getLong(dbCursor.getColumnIndex("QTYJUAL"));
                newData.FLAGFOCUS = dbCursor.getString(dbCursor.getColumnIndex("FLAGFOCUS"));
                newData.MG1 = dbCursor.getString(dbCursor.getColumnIndex("MG1"));
                newData.MG2 = dbCursor.getString(dbCursor.getColumnIndex("MG2"));
                newData.MG3 = dbCursor.getString(dbCursor.getColumnIndex("MG3"));
                newData.MG4 = dbCursor.getString(dbCursor.getColumnIndex("MG4"));
                newData.MG5 = dbCursor.getString(dbCursor.getColumnIndex("MG5"));
                dataList.add(newData);
            }
        }
        dbCursor.close();

        return dataList;
    }

    /**
     * Same search as getDataListByPCodenPrLine1, restricted to products that have a price row for
     * the current price group. Ordering is by code alone.
     */
    public ArrayList<Obj_EMASTER> getDataListByPCodenPrLineNotPrice0(String pkey, String PrLineID) {
        ArrayList<Obj_EMASTER> dataList = new ArrayList<>();

        // escape single quotes so the values cannot break out of the SQL literals
        pkey = pkey == null ? null : pkey.replace("'", "''");
        PrLineID = PrLineID.replace("'", "''");

        String sql="";
        if(!PrLineID.trim().equals(""))
        {
            // FMASTER.PCODE is qualified because FPRICE also has a PCODE column, and a bare name
            // would be ambiguous. The inner join keeps only products that have an FPRICE row for
            // the current GblVariabel.gGHarga. A product with several such rows appears once per
            // row, since nothing groups them.
            sql = "\tSELECT FMASTER.PCODE, PCODENAME, QTYJUAL, STOCK,SELLPRICE1,SELLPRICE2,SELLPRICE3,SELLPRICE4,SELLPRICE5,MG1,MG2,MG3,MG4,MG5, FLAGFOCUS " +
                    "FROM FMASTER INNER JOIN FPRLIN ON FMASTER.PRLIN  = FPRLIN.PRLIN " +
                    "INNER JOIN FPRICE ON FMASTER.PCODE  = FPRICE.PCODE AND FPRICE.GHARGA = '"+ GblVariabel.gGHarga +"' " +
                    "WHERE (FMASTER.PCODE LIKE '%"+pkey+"%' OR FMASTER.PCODENAME LIKE '%"+pkey+"%')" +
                    " AND FMASTER.PRLIN = '" + PrLineID + "' AND FPRLIN.KOMPFLAG <> '*' ORDER BY  FMASTER.PCODE DESC";
        }
        else{
            sql = "\tSELECT FMASTER.PCODE, PCODENAME, QTYJUAL, STOCK,SELLPRICE1,SELLPRICE2,SELLPRICE3,SELLPRICE4,SELLPRICE5,MG1,MG2,MG3,MG4,MG5, FLAGFOCUS " +
                    "FROM FMASTER INNER JOIN FPRLIN ON FMASTER.PRLIN  = FPRLIN.PRLIN " +
                    "INNER JOIN FPRICE ON FMASTER.PCODE  = FPRICE.PCODE AND FPRICE.GHARGA = '"+ GblVariabel.gGHarga +"' " +
                    "WHERE (FMASTER.PCODE LIKE '%"+pkey+"%' OR FMASTER.PCODENAME LIKE '%"+pkey+"%') AND FPRLIN.KOMPFLAG <> '*' ORDER BY FMASTER.PCODE DESC";
        }

        Cursor dbCursor = new Obj_EPARAM().runSQLtoCursor(sql,null);

        if (dbCursor.getCount() > 0) {
            while (dbCursor.moveToNext()) {
                Obj_EMASTER newData = new Obj_EMASTER();
                newData.PCODE = dbCursor.getString(dbCursor.getColumnIndex("PCODE"));
                newData.PCODENAME = dbCursor.getString(dbCursor.getColumnIndex("PCODENAME"));
                newData.SELLPRICE1 = dbCursor.getDouble(dbCursor.getColumnIndex("SELLPRICE1"));
                newData.SELLPRICE2 = dbCursor.getDouble(dbCursor.getColumnIndex("SELLPRICE2"));
                newData.SELLPRICE3 = dbCursor.getDouble(dbCursor.getColumnIndex("SELLPRICE3"));
                newData.SELLPRICE4 = dbCursor.getDouble(dbCursor.getColumnIndex("SELLPRICE4"));
                newData.SELLPRICE5 = dbCursor.getDouble(dbCursor.getColumnIndex("SELLPRICE5"));
                newData.STOCK = dbCursor.getLong(dbCursor.getColumnIndex("STOCK"));
                newData.QTYJUAL = dbCursor.getLong(dbCursor.getColumnIndex("QTYJUAL"));
                newData.FLAGFOCUS = dbCursor.getString(dbCursor.getColumnIndex("FLAGFOCUS"));
                newData.MG1 = dbCursor.getString(dbCursor.getColumnIndex("MG1"));
                newData.MG2 = dbCursor.getString(dbCursor.getColumnIndex("MG2"));
                newData.MG3 = dbCursor.getString(dbCursor.getColumnIndex("MG3"));
                newData.MG4 = dbCursor.getString(dbCursor.getColumnIndex("MG4"));
                newData.MG5 = dbCursor.getString(dbCursor.getColumnIndex("MG5"));
                dataList.add(newData);
            }
        }
        dbCursor.close();

        return dataList;
    }

}
