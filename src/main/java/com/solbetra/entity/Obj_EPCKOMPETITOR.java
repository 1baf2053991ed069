/*
 * Maps rows of the FPCKOMPETITOR table to objects of this class and back. Each call builds its SQL
 * text by string concatenation and runs it through a new Obj_EPARAM. Read methods either fill the
 * current object (getData) or return new objects, one per cursor row; some of them join FMASTER or
 * FPRLIN to fill PCODENAME. Writes identify a row by the six columns CUSNO, PCODE, KOMPCODE,
 * KATEGORI, BRAND and FLAVOUR rather than by DOCNO, and the isExist overloads let a caller probe
 * those columns before writing. Every string parameter passes through escapeSql before it is
 * placed between quotes.
 */
package com.solbetra.entity;

import android.database.Cursor;
import android.util.Log;

import java.util.ArrayList;

public class Obj_EPCKOMPETITOR extends EntityBase {

    private String DOCNO;
    private String CUSNO;
    private String KOMPCODE;
    private String PCODE;
    /**
     * Only the joined queries fill this field; getData and getDataListAll never set it, and
     * CreateData does not store it.
     */
    private String PCODENAME;
    private String KATEGORI;
    /**
     * Both numeric columns are held as long, read with Cursor.getLong, and start at 0 from the
     * no-arg constructor.
     */
    private long RP;
    private long QTY;
    private String BRAND;
    private String FLAVOUR;

    /**
     * Starts every text field as an empty string, so getters return "" rather than null until a
     * setter or a query stores a null.
     */
    public Obj_EPCKOMPETITOR() {
        // initialize all fields
        DOCNO = "";
        CUSNO = "";
        KOMPCODE = "";
        PCODE = "";
        PCODENAME = "";
        KATEGORI = "";
        RP = 0;
        QTY = 0;
        BRAND = "";
        FLAVOUR = "";
    }

    /**
     * Leaves the name, category, brand and flavour empty, so CreateData on such an object inserts
     * empty strings for KATEGORI, BRAND and FLAVOUR.
     */
    public Obj_EPCKOMPETITOR(String DocNo, String CustNo, String KompCode, String PCode, long RP, long Qty) {
        PCODENAME = "";
        KATEGORI = "";
        BRAND = "";
        FLAVOUR = "";
        DOCNO = DocNo;
        CUSNO = CustNo;
        KOMPCODE = KompCode;
        this.PCODE = PCode;
        this.RP = RP;
        QTY = Qty;
    }

    // doubles single quotes so a value cannot end its SQL string literal
    private static String escapeSql(String value) {
        // A null stays null, and Java concatenation then writes the text null between the quotes,
        // e.g. WHERE CUSNO = 'null'; for the value Kid's the literal becomes 'Kid''s'.
        return value == null ? null : value.replace("'", "''");
    }

    public String getKATEGORI() {
        return KATEGORI;
    }

    public void setKATEGORI(String KATEGORI) {
        this.KATEGORI = KATEGORI;
    }

    public String getDocNo() {
        return DOCNO;
    }

    public void setDocNo(String docNo) {
        DOCNO = docNo;
    }

    public String getCustNo() {
        return CUSNO;
    }

    public void setCustNo(String custNo) {
        CUSNO = custNo;
    }

    public String getKomPCode() {
        return KOMPCODE;
    }

    public void setKomPCode(String kompCode) {
        KOMPCODE = kompCode;
    }

    public String getPCode() {
        return PCODE;
    }

    public void setPCode(String pCode) {
        this.PCODE = pCode;
    }

    public String getPCodeName() {
        return PCODENAME;
    }

    public void setPCodeName(String pCodeName) {
        PCODENAME = pCodeName;
    }

    public long getRP() {
        return RP;
    }

    public void setRP(long RP) {
        this.RP = RP;
    }

    public long getQty() {
        return QTY;
    }

    public void setQty(long qty) {
        QTY = qty;
    }

    public String getBRAND() {
        return BRAND;
    }

    public void setBRAND(String BRAND) {
        this.BRAND = BRAND;
    }

    public String getFLAVOUR() {
        return FLAVOUR;
    }

    public void setFLAVOUR(String FLAVOUR) {
        this.FLAVOUR = FLAVOUR;
    }


    /**
     * Overwrites this object's fields from the first matching row and returns this. If no row
     * matches, the fields keep whatever they held before, and PCODENAME is never touched here.
     */
    public Obj_EPCKOMPETITOR getData(String docNo) {
        String sqlStatement = "SELECT * FROM FPCKOMPETITOR WHERE DOCNO = '" + escapeSql(docNo) + "'";
        Obj_EPARAM objEparam = new Obj_EPARAM();
        Cursor crsTable = objEparam.runSQLtoCursor(sqlStatement, null);
        if (crsTable.getCount() > 0) {
            // A new cursor sits before the first row, so it must be moved before any getString
            // call.
            crsTable.moveToFirst();
            DOCNO = crsTable.getString(crsTable.getColumnIndex("DOCNO"));
            CUSNO = crsTable.getString(crsTable.getColumnIndex("CUSNO"));
            KOMPCODE = crsTable.getString(crsTable.getColumnIndex("KOMPCODE"));
            PCODE = crsTable.getString(crsTable.getColumnIndex("PCODE"));
            RP = crsTable.getLong(crsTable.getColumnIndex("RP"));
            QTY = crsTable.getLong(crsTable.getColumnIndex("QTY"));
            KATEGORI = crsTable.getString(crsTable.getColumnIndex("KATEGORI"));
            BRAND = crsTable.getString(crsTable.getColumnIndex("BRAND"));
            FLAVOUR = crsTable.getString(crsTable.getColumnIndex("FLAVOUR"));
        }
        crsTable.close();
        return this;
    }


    /**
     * The INNER JOIN keeps only rows whose PCODE exists in FMASTER, so a stored row with an
     * unknown PCODE is missing from this list but present in getDataListAll.
     */
    public ArrayList<Obj_EPCKOMPETITOR> getDataList() {
        ArrayList<Obj_EPCKOMPETITOR> items = new ArrayList<Obj_EPCKOMPETITOR>();
        String sqlStatement = "Select C.*,P.PCODENAME from FPCKOMPETITOR C INNER JOIN FMASTER P ON C.PCODE = P.PCODE";
        Obj_EPARAM objEparam = new Obj_EPARAM();
        Cursor crsTable = objEparam.runSQLtoCursor(sqlStatement, null);
        if (crsTable.getCount() > 0) {
            // On the first pass moveToNext goes from the before-first position to row 0, and it
            // returns false after the last row, which ends the loop.
            while (crsTable.moveToNext()) {
                Obj_EPCKOMPETITOR item = new Obj_EPCKOMPETITOR();
                item.DOCNO = crsTable.getString(crsTable.getColumnIndex("DOCNO"));
                item.CUSNO = crsTable.getString(crsTable.getColumnIndex("CUSNO"));
                item.KOMPCODE = crsTable.getString(crsTable.getColumnIndex("KOMPCODE"));
                item.PCODE = crsTable.getString(crsTable.getColumnIndex("PCODE"));
                item.PCODENAME = crsTable.getString(crsTable.getColumnIndex("PCODENAME"));
                item.RP = crsTable.getLong(crsTable.getColumnIndex("RP"));
                item.QTY = crsTable.getLong(crsTable.getColumnIndex("QTY"));
                item.KATEGORI = crsTable.getString(crsTable.getColumnIndex("KATEGORI"));
                item.BRAND = crsTable.getString(crsTable.getColumnIndex("BRAND"));
                item.FLAVOUR = crsTable.getString(crsTable.getColumnIndex("FLAVOUR"));
                items.add(item);
            }
        }
        crsTable.close();
        return items;
    }

    /**
     * Returns every table row without a join, so PCODENAME stays the empty string set by the
     * no-arg constructor.
     */
    public ArrayList<Obj_EPCKOMPETITOR> getDataListAll() {
        ArrayList<Obj_EPCKOMPETITOR> items = new ArrayList<Obj_EPCKOMPETITOR>();
        String sqlStatement = "Select * from FPCKOMPETITOR";
        Obj_EPARAM objEparam = new Obj_EPARAM();
        Cursor crsTable = objEparam.runSQLtoCursor(sqlStatement, null);
        if (crsTable.getCount() > 0) {
            while (crsTable.moveToNext()) {
                Obj_EPCKOMPETITOR item = new Obj_EPCKOMPETITOR();
                item.DOCNO = crsTable.getString(crsTable.getColumnIndex("DOCNO"));
                item.CUSNO = crsTable.getString(crsTable.getColumnIndex("CUSNO"));
                item.KOMPCODE = crsTable.getString(crsTable.getColumnIndex("KOMPCODE"));
                item.PCODE = crsTable.getString(crsTable.getColumnIndex("PCODE"));
                item.RP = crsTable.getLong(crsTable.getColumnIndex("RP"));
                item.QTY = crsTable.getLong(crsTable.getColumnIndex("QTY"));
                item.KATEGORI = crsTable.getString(crsTable.getColumnIndex("KATEGORI"));
                item.BRAND = crsTable.getString(crsTable.getColumnIndex("BRAND"));
                item.FLAVOUR = crsTable.getString(crsTable.getColumnIndex("FLAVOUR"));
                items.add(item);
            }
        }
        crsTable.close();
        return items;
    }


    /**
     * Same join and mapping as getDataList(), restricted to one customer number.
     */
    public ArrayList<Obj_EPCKOMPETITOR> getDataList1(String custNo) {
        ArrayList<Obj_EPCKOMPETITOR> items = new ArrayList<Obj_EPCKOMPETITOR>();
        String sqlStatement = "Select C.*,P.PCODENAME from FPCKOMPETITOR C INNER JOIN FMASTER P ON C.PCODE = P.PCODE WHERE C.CUSNO = '" + escapeSql(custNo) + "'";
        Obj_EPARAM objEparam = new Obj_EPARAM();
        Cursor crsTable = objEparam.runSQLtoCursor(sqlStatement, null);
        if (crsTable.getCount() > 0) {
            while (crsTable.moveToNext()) {
                Obj_EPCKOMPETITOR item = new Obj_EPCKOMPETITOR();
                item.DOCNO = crsTable.getString(crsTable.getColumnIndex("DOCNO"));
                item.CUSNO = crsTable.getString(crsTable.getColumnIndex("CUSNO"));
                item.KOMPCODE = crsTable.getString(crsTable.getColumnIndex("KOMPCODE"));
                item.PCODE = crsTable.getString(crsTable.getColumnIndex("PCODE"));
                item.PCODENAME = crsTable.getString(crsTable.getColumnIndex("PCODENAME"));
                item.RP = crsTable.getLong(crsTable.getColumnIndex("RP"));
                item.QTY = crsTable.getLong(crsTable.getColumnIndex("QTY"));
                item.KATEGORI = crsTable.getString(crsTable.getColumnIndex("KATEGORI"));
                item.BRAND = crsTable.getString(crsTable.getColumnIndex("BRAND"));
                item.FLAVOUR = crsTable.getString(crsTable.getColumnIndex("FLAVOUR"));
                items.add(item);
            }
        }
        crsTable.close();
        return items;
    }

    /**
     * Joins FPRLIN instead of FMASTER, matching PCODE against PRLIN and filling PCODENAME from
     * PRLINAME. Rows whose PCODE is not a PRLIN value are dropped.
     */
    public ArrayList<Obj_EPCKOMPETITOR> getDataList(String custNo) {
        ArrayList<Obj_EPCKOMPETITOR> items = new ArrayList<Obj_EPCKOMPETITOR>();
        String sqlStatement = "Select C.*,P.PRLINAME from FPCKOMPETITOR C INNER JOIN FPRLIN P ON C.PCODE = P.PRLIN WHERE C.CUSNO = '" + escapeSql(custNo) + "'";
        Obj_EPARAM objEparam = new Obj_EPARAM();
        Cursor crsTable = objEparam.runSQLtoCursor(sqlStatement, null);
        if (crsTable.getCount() > 0) {
            while (crsTable.moveToNext()) {
                Obj_EPCKOMPETITOR item = new Obj_EPCKOMPETITOR();
                item.DOCNO = crsTable.getString(crsTable.getColumnIndex("DOCNO"));
                item.CUSNO = crsTable.getString(crsTable.getColumnIndex("CUSNO"));
                item.KOMPCODE = crsTable.getString(crsTable.getColumnIndex("KOMPCODE"));
                item.PCODE = crsTable.getString(crsTable.getColumnIndex("PCODE"));
                item.PCODENAME = crsTable.getString(crsTable.getColumnIndex("PRLINAME"));
                item.RP = crsTable.getLong(crsTable.getColumnIndex("RP"));
                item.QTY = crsTable.getLong(crsTable.getColumnIndex("QTY"));
                item.KATEGORI = crsTable.getString(crsTable.getColumnIndex("KATEGORI"));
                item.BRAND = crsTable.getString(crsTable.getColumnIndex("BRAND"));
                item.FLAVOUR = crsTable.getString(crsTable.getColumnIndex("FLAVOUR"));
                items.add(item);
            }
        }
        crsTable.close();
        return items;
    }

    /**
     * Changes only RP and QTY, in every row whose six key columns all equal the item's values.
     * DOCNO is not part of the match, so rows from different documents with the same key are all
     * updated. The numbers are written inside quotes like the text values. An exception from
     * runSQL is caught and ignored, so the caller gets no signal when nothing runs.
     */
    public void updateData(Obj_EPCKOMPETITOR item) {
        String sqlStatement = "UPDATE FPCKOMPETITOR SET  RP = '" + item.RP + "', QTY = '" + item.QTY + "' " +
                "WHERE CUSNO = '" + escapeSql(item.CUSNO) + "' AND PCODE = '" + escapeSql(item.PCODE) + "' AND KOMPCODE = '" + escapeSql(item.KOMPCODE) + "' " +
                "AND KATEGORI = '" + escapeSql(item.KATEGORI) + "' AND BRAND = '" + escapeSql(item.BRAND) + "' AND FLAVOUR = '" + escapeSql(item.FLAVOUR) + "'";
        try {
            Obj_EPARAM objEparam = new Obj_EPARAM();
            objEparam.runSQL(sqlStatement);
        } catch (Exception e) {

        }
    }

    /**
     * The INSERT has no column list, so the nine values must follow the table's column order:
     * DOCNO, CUSNO, KOMPCODE, PCODE, RP, QTY, KATEGORI, BRAND, FLAVOUR. An exception is caught
     * without logging, and nothing here checks for an existing row with the same six key values.
     */
    public void CreateData(Obj_EPCKOMPETITOR item) {
        String sqlStatement = "INSERT INTO FPCKOMPETITOR VALUES(" +
                " '" + escapeSql(item.DOCNO) + "','" + escapeSql(item.CUSNO) + "','" + escapeSql(item.KOMPCODE) + "','" + escapeSql(item.PCODE) + "','" + item.RP + "','" + item.QTY + "','" + escapeSql(item.KATEGORI) + "','" + escapeSql(item.BRAND) + "','" + escapeSql(item.FLAVOUR) + "')";
        try {
            Obj_EPARAM objEparam = new Obj_EPARAM();
            objEparam.runSQL(sqlStatement);
        } catch (Exception e) {

        }
    }

    /**
     * Removes every row matching the same six columns that updateData uses. A failure is logged
     * under the tag FPCKOMPETITOR DeleteData and not rethrown.
     */
    public void DeleteData(Obj_EPCKOMPETITOR item) {
        String sqlStatement = "DELETE FROM FPCKOMPETITOR WHERE CUSNO = '" + escapeSql(item.CUSNO) + "' AND PCODE = '" + escapeSql(item.PCODE) + "' AND KOMPCODE = '" + escapeSql(item.KOMPCODE) + "' " +
                "AND KATEGORI = '" + escapeSql(item.KATEGORI) + "' AND BRAND = '" + escapeSql(item.BRAND) + "' AND FLAVOUR = '" + escapeSql(item.FLAVOUR) + "'";
        try {
            Obj_EPARAM objEparam = new Obj_EPARAM();
            objEparam.runSQL(sqlStatement);
        } catch (Exception e) {
            Log.e("FPCKOMPETITOR DeleteData",e.toString());
        }
    }

    /**
     * Returns true when the customer has at least one row, because moveToFirst returns false on an
     * empty cursor. Any exception is logged at info level and the result stays false.
     */
    public boolean isExist(String custNo) {
        boolean result = false;

        String sqlStatement = "Select * From FPCKOMPETITOR Where CUSNO = '" + escapeSql(custNo) + "'";
        try {
            Obj_EPARAM objEparam = new Obj_EPARAM();
            Cursor crsTable = objEparam.runSQLtoCursor(sqlStatement, null);
            result = crsTable.moveToFirst();

            crsTable.close();
        } catch (Exception e) {
            Log.i("ClsOrder_D1-isExist", e.getMessage());
        }
        return result;
    }
    /**
     * Checks only four of the key columns and ignores BRAND and FLAVOUR, so it can return true for
     * a combination that isExist2 reports as false.
     */
    public boolean isExist(String custNo,String kompcode,String pcode,String kategori) {
        boolean result = false;

        String sqlStatement = "Select * From FPCKOMPETITOR Where CUSNO = '" + escapeSql(custNo) + "'  AND KOMPCODE = '" + escapeSql(kompcode) + "' AND PCODE = '" + escapeSql(pcode) + "' AND KATEGORI = '" + escapeSql(kategori) + "'";
        try {
            Obj_EPARAM objEparam = new Obj_EPARAM();
            Cursor crsTable = objEparam.runSQLtoCursor(sqlStatement, null);
            result = crsTable.moveToFirst();

            crsTable.close();
        } catch (Exception e) {
            Log.i("ClsOrder_D1-isExist", e.getMessage());
        }
        return result;
    }

    /**
     * Matches on the same six columns that updateData and DeleteData use, so true means those
     * calls would find at least one row with these values.
     */
    public boolean isExist2(String custNo,String kompcode,String pcode,String kategori,String brand,String flavour) {
        boolean result = false;

        String sqlStatement = "Select * From FPCKOMPETITOR Where CUSNO = '" + escapeSql(custNo) + "'  AND KOMPCODE = '" + escapeSql(kompcode) + "' AND PCODE = '" + escapeSql(pcode) + "' AND KATEGORI = '" + escapeSql(kategori) + "' AND BRAND = '" + escapeSql(brand) + "' AND FlAVOUR = '" + escapeSql(flavour) + "'";
        try {
            Obj_EPARAM objEparam = new Obj_EPARAM();
            Cursor crsTable = objEparam.runSQLtoCursor(sqlStatement, null);
            result = crsTable.moveToFirst();

            crsTable.close();
        } catch (Exception e) {
            Log.i("ClsOrder_D1-isExist", e.getMessage());
        }
        return result;
    }


}
