/*
 * Maps rows of the FTPR4_QTY table onto objects, reading each query through a Cursor returned by
 * Obj_EPARAM.runSQLtoCursor. getData and getData1 copy the first matching row into the current
 * instance and return it. The getDataList variants and getDataListMG build a new instance for
 * every row. PCODENAME is filled only by the two methods that join FMASTER, and every method
 * closes its cursor before returning.
 */
package com.solbetra.entity;

import android.database.Cursor;

import java.util.ArrayList;

public class Obj_ETPR4_QTY extends EntityBase {
    /**
     * String fields start as empty strings, so getters return "" until a lookup assigns them;
     * after a lookup they hold whatever Cursor.getString returned.
     */
    private String KODE = "";
    private int XNO;
    private int CONDITION;
    private String MG1 = "";
    private String MG2 = "";
    private String MG3 = "";
    private String MG4 = "";
    private String MG5 = "";
    private String PCODE = "";
    /**
     * Not read from FTPR4_QTY itself; only getDataList(String) and getDataListMG set it from the
     * FMASTER join, so it stays "" on objects built by the other methods.
     */
    private String PCODENAME = "";

    public String getKode() {
        return KODE;
    }

    public void setKode(String KODE) {
        this.KODE = KODE;
    }

    public int getXNo() {
        return XNO;
    }

    public void setXNo(int XNO) {
        this.XNO = XNO;
    }

    public int getCondition() {
        return CONDITION;
    }

    public void setCondition(int CONDITION) {
        this.CONDITION = CONDITION;
    }

    public String getMG1() {
        return MG1;
    }

    public void setMG1(String MG1) {
        this.MG1 = MG1;
    }

    public String getMG2() {
        return MG2;
    }

    public void setMG2(String MG2) {
        this.MG2 = MG2;
    }

    public String getMG3() {
        return MG3;
    }

    public void setMG3(String MG3) {
        this.MG3 = MG3;
    }

    public String getMG4() {
        return MG4;
    }

    public void setMG4(String MG4) {
        this.MG4 = MG4;
    }

    public String getMG5() {
        return MG5;
    }

    public void setMG5(String MG5) {
        this.MG5 = MG5;
    }

    public String getPCode() {
        return PCODE;
    }

    public void setPCode(String PCODE) {
        this.PCODE = PCODE;
    }

    public String getPCodeName() {
        return PCODENAME;
    }

    public void setPCodeName(String PCODENAME) {
        this.PCODENAME = PCODENAME;
    }

    // Escapes single quotes so the value can be placed inside a quoted SQL literal
    private static String escapeSql(String value) {
        // String.valueOf turns a null argument into the text "null" instead of throwing, and each
        // quote is doubled, so O'Neil becomes O''Neil and stays inside the literal.
        return String.valueOf(value).replace("'", "''");
    }

    /**
     * Fills this instance rather than a new one, so callers get the same object back. When no row
     * matches, the fields keep their earlier values, so an instance reused after a miss still
     * carries stale data. PCODENAME is never touched here.
     */
    public Obj_ETPR4_QTY getData(String KODE) {
        Obj_EPARAM oParam = new Obj_EPARAM();
        String query = "SELECT * FROM FTPR4_QTY WHERE KODE = '" + escapeSql(KODE) + "'";
        Cursor oRsR4 = oParam.runSQLtoCursor(query, null);
        // Only the first row is read even if several rows share the same KODE. moveToFirst is
        // required because a fresh cursor sits before the first row.
        if(oRsR4.getCount() > 0) {
            oRsR4.moveToFirst();
            this.KODE = oRsR4.getString(oRsR4.getColumnIndex("KODE"));
            this.XNO = oRsR4.getInt(oRsR4.getColumnIndex("XNO"));
            this.CONDITION = oRsR4.getInt(oRsR4.getColumnIndex("CONDITION"));
            this.MG1 = oRsR4.getString(oRsR4.getColumnIndex("MG1"));
            this.MG2 = oRsR4.getString(oRsR4.getColumnIndex("MG2"));
            this.MG3 = oRsR4.getString(oRsR4.getColumnIndex("MG3"));
            this.MG4 = oRsR4.getString(oRsR4.getColumnIndex("MG4"));
            this.MG5 = oRsR4.getString(oRsR4.getColumnIndex("MG5"));
            this.PCODE = oRsR4.getString(oRsR4.getColumnIndex("PCODE"));

        }

        oRsR4.close();
        return this;
    }

    /**
     * Same row mapping as getData, but matched on PCODE; with duplicate PCODE values the first row
     * the query returns wins, and a miss leaves the fields unchanged.
     */
    public Obj_ETPR4_QTY getData1(String PCODE) {
        Obj_EPARAM oParam = new Obj_EPARAM();
        String query = "SELECT * FROM FTPR4_QTY WHERE PCODE = '" + escapeSql(PCODE) + "'";
        Cursor oRsR4 = oParam.runSQLtoCursor(query, null);
        if(oRsR4.getCount() > 0) {
            oRsR4.moveToFirst();
            this.KODE = oRsR4.getString(oRsR4.getColumnIndex("KODE"));
            this.XNO = oRsR4.getInt(oRsR4.getColumnIndex("XNO"));
            this.CONDITION = oRsR4.getInt(oRsR4.getColumnIndex("CONDITION"));
            this.MG1 = oRsR4.getString(oRsR4.getColumnIndex("MG1"));
            this.MG2 = oRsR4.getString(oRsR4.getColumnIndex("MG2"));
            this.MG3 = oRsR4.getString(oRsR4.getColumnIndex("MG3"));
            this.MG4 = oRsR4.getString(oRsR4.getColumnIndex("MG4"));
            this.MG5 = oRsR4.getString(oRsR4.getColumnIndex("MG5"));
            this.PCODE = oRsR4.getString(oRsR4.getColumnIndex("PCODE"));

        }

        oRsR4.close();
        return this;
    }

    /**
     * Returns every table row as a separate new object, leaving PCODENAME at "". An empty table
     * yields an empty list, never null.
     */
    public ArrayList<Obj_ETPR4_QTY> getDataList() {
        Obj_EPARAM oParam = new Obj_EPARAM();
        String query = "Select * from FTPR4_QTY";
        Cursor oRsR4 = oParam.runSQLtoCursor(query, null);
        ArrayList<Obj_ETPR4_QTY> oListR4 = new ArrayList<>();
        if(oRsR4.getCount() > 0) {
            // The cursor starts at position -1, so the first moveToNext lands on row 0 and the
            // loop stops after the last row.
            while (oRsR4.moveToNext()) {
                Obj_ETPR4_QTY oOBj = new Obj_ETPR4_QTY();
                oOBj.KODE = oRsR4.getString(oRsR4.getColumnIndex("KODE"));
                oOBj.XNO = oRsR4.getInt(oRsR4.getColumnIndex("XNO"));
                oOBj.CONDITION = oRsR4.getInt(oRsR4.getColumnIndex("CONDITION"));
                oOBj.MG1 = oRsR4.getString(oRsR4.getColumnIndex("MG1"));
                oOBj.MG2 = oRsR4.getString(oRsR4.getColumnIndex("MG2"));
                oOBj.MG3 = oRsR4.getString(oRsR4.getColumnIndex("MG3"));
                oOBj.MG4 = oRsR4.getString(oRsR4.getColumnIndex("MG4"));
                oOBj.MG5 = oRsR4.getString(oRsR4.getColumnIndex("MG5"));
                oOBj.PCODE = oRsR4.getString(oRsR4.getColumnIndex("PCODE"));

                oListR4.add(oOBj);
            }
        }

        oRsR4.close();
        return oListR4;
    }

    /**
     * The LEFT JOIN keeps rows with no FMASTER match, whose PCODENAME comes back as SQL NULL. If
     * FMASTER holds several rows with the same PCODE, the matching FTPR4_QTY row appears once per
     * master row.
     */
    public ArrayList<Obj_ETPR4_QTY> getDataList(String strKode) {
        Obj_EPARAM oParam = new Obj_EPARAM();
        String query = "SELECT T.*, M.PCODENAME FROM FTPR4_QTY T " +
                "LEFT JOIN FMASTER M ON T.PCODE = M.PCODE " +
                "WHERE T.KODE = '" + escapeSql(strKode) + "'";
        Cursor oRsR4 = oParam.runSQLtoCursor(query, null);
        ArrayList<Obj_ETPR4_QTY> oListR4 = new ArrayList<>();
        if(oRsR4.getCount() > 0) {
            while (oRsR4.moveToNext()) {
                Obj_ETPR4_QTY oOBj = new Obj_ETPR4_QTY();
                oOBj.KODE = oRsR4.getString(oRsR4.getColumnIndex("KODE"));
                oOBj.XNO = oRsR4.getInt(oRsR4.getColumnIndex("XNO"));
                oOBj.CONDITION = oRsR4.getInt(oRsR4.getColumnIndex("CONDITION"));
                oOBj.MG1 = oRsR4.getString(oRsR4.getColumnIndex("MG1"));
                oOBj.MG2 = oRsR4.getString(oRsR4.getColumnIndex("MG2"));
                oOBj.MG3 = oRsR4.getString(oRsR4.getColumnIndex("MG3"));
                oOBj.MG4 = oRsR4.getString(oRsR4.getColumnIndex("MG4"));
                oOBj.MG5 = oRsR4.getString(oRsR4.getColumnIndex("MG5"));
                oOBj.PCODE = oRsR4.getString(oRsR4.getColumnIndex("PCODE"));
                oOBj.PCODENAME = oRsR4.getString(oRsR4.getColumnIndex("PCODENAME"));

                oListR4.add(oOBj);
            }
        }

        oRsR4.close();
        return oListR4;
    }

    /**
     * Collapses rows that share CONDITION, all five MG values and PCODENAME into one entry. For
     * example, two rows that differ only in XNO and PCODE but whose products carry the same name
     * give a single object. KODE, XNO and PCODE are not selected, so they keep their defaults of
     * "" and 0.
     */
    public ArrayList<Obj_ETPR4_QTY> getDataListMG(String strKode) {
        Obj_EPARAM oParam = new Obj_EPARAM();
        String query = "SELECT CONDITION,T.MG1,T.MG2,T.MG3,T.MG4,T.MG5,PCODENAME FROM FTPR4_QTY T " +
                "LEFT JOIN FMASTER M ON T.PCODE = M.PCODE " +
                "WHERE T.KODE = '" + escapeSql(strKode) + "' " +
                "GROUP BY CONDITION,T.MG1,T.MG2,T.MG3,T.MG4,T.MG5,PCODENAME";
        Cursor oRsR4 = oParam.runSQLtoCursor(query, null);
        ArrayList<Obj_ETPR4_QTY> oListR4 = new ArrayList<>();
        if(oRsR4.getCount() > 0) {
            while (oRsR4.moveToNext()) {
                Obj_ETPR4_QTY oOBj = new Obj_ETPR4_QTY();
                oOBj.CONDITION = oRsR4.getInt(oRsR4.getColumnIndex("CONDITION"));
                oOBj.MG1 = oRsR4.getString(oRsR4.getColumnIndex("MG1"));
                oOBj.MG2 = oRsR4.getString(oRsR4.getColumnIndex("MG2"));
                oOBj.MG3 = oRsR4.getString(oRsR4.getColumnIndex("MG3"));
                oOBj.MG4 = oRsR4.getString(oRsR4.getColumnIndex("MG4"));
                oOBj.MG5 = oRsR4.getString(oRsR4.getColumnIndex("MG5"));
                oOBj.PCODENAME = oRsR4.getString(oRsR4.getColumnIndex("PCODENAME"));

                oListR4.add(oOBj);
            }
        }

        // The cursor is closed only after the loop has copied every value, because the strings are
        // read from it row by row.
        oRsR4.close();
        return oListR4;
    }
}
