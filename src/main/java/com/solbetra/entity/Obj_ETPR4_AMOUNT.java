/*
 * Holds one row of the FTPR4_AMOUNT table and loads such rows by KODE. Each read method runs a
 * parameterised SELECT through a new Obj_EPARAM and copies the KODE, XNO, CONDITION, MG1 to MG5
 * and PCODE columns from the returned Cursor into fields. Each method closes the cursor before it
 * returns. getDataList builds a separate object for every row, while getData writes the first
 * matching row into the instance it is called on and returns that same instance.
 */
package com.solbetra.entity;

import android.database.Cursor;

import java.util.ArrayList;

public class Obj_ETPR4_AMOUNT extends EntityBase {
    private String KODE = "";
    private int XNO;
    private int CONDITION;
    /**
     * MG1 to MG5 start as empty strings, so an object that was never loaded returns "" from their
     * getters; after a load they hold the cursor's values for those columns.
     */
    private String MG1 = "", MG2 = "", MG3 = "", MG4 = "", MG5 = "";
    private String PCODE = "", PCODENAME = "";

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

    /**
     * Returns every FTPR4_AMOUNT row whose KODE equals the argument, one new object per row, in
     * cursor order. A KODE with no rows gives an empty list rather than null, and the receiver's
     * own fields are not changed.
     */
    public ArrayList<Obj_ETPR4_AMOUNT> getDataList(String Kode) {
        ArrayList<Obj_ETPR4_AMOUNT> dataList = new ArrayList<Obj_ETPR4_AMOUNT>();
        // The KODE is bound to the ? placeholder rather than joined into the SQL text, so quote
        // characters in it cannot alter the query.
        Cursor cursor = new Obj_EPARAM().runSQLtoCursor("Select * from FTPR4_AMOUNT WHERE KODE = ?", new String[]{Kode});
        if(cursor.getCount() > 0) {
            // A new cursor sits before its first row, so the first moveToNext lands on row 0 and
            // the loop stops after the last row.
            while(cursor.moveToNext()) {
                Obj_ETPR4_AMOUNT obj = new Obj_ETPR4_AMOUNT();
                obj.KODE = cursor.getString(cursor.getColumnIndex("KODE"));
                obj.XNO = cursor.getInt(cursor.getColumnIndex("XNO"));
                obj.CONDITION = cursor.getInt(cursor.getColumnIndex("CONDITION"));
                obj.MG1 = cursor.getString(cursor.getColumnIndex("MG1"));
                obj.MG2 = cursor.getString(cursor.getColumnIndex("MG2"));
                obj.MG3 = cursor.getString(cursor.getColumnIndex("MG3"));
                obj.MG4 = cursor.getString(cursor.getColumnIndex("MG4"));
                obj.MG5 = cursor.getString(cursor.getColumnIndex("MG5"));
                obj.PCODE = cursor.getString(cursor.getColumnIndex("PCODE"));

                dataList.add(obj);
            }
        }
        cursor.close();
        return dataList;
    }

    /**
     * Loads the first FTPR4_AMOUNT row with the given KODE into this object and returns this same
     * object. If no row matches, every field keeps its previous value, so the return value alone
     * does not show whether a row was found.
     */
    public Obj_ETPR4_AMOUNT getData(String Kode) {
        Obj_ETPR4_AMOUNT obj = this;
        Cursor cursor = new Obj_EPARAM().runSQLtoCursor("Select * from FTPR4_AMOUNT WHERE KODE = ?", new String[]{Kode});
        if(cursor.getCount() > 0) {
            // Only the first row is read here. Further rows with the same KODE are ignored and
            // need getDataList.
            cursor.moveToFirst();
            obj.KODE = cursor.getString(cursor.getColumnIndex("KODE"));
            obj.XNO = cursor.getInt(cursor.getColumnIndex("XNO"));
            obj.CONDITION = cursor.getInt(cursor.getColumnIndex("CONDITION"));
            obj.MG1 = cursor.getString(cursor.getColumnIndex("MG1"));
            obj.MG2 = cursor.getString(cursor.getColumnIndex("MG2"));
            obj.MG3 = cursor.getString(cursor.getColumnIndex("MG3"));
            obj.MG4 = cursor.getString(cursor.getColumnIndex("MG4"));
            obj.MG5 = cursor.getString(cursor.getColumnIndex("MG5"));
            obj.PCODE = cursor.getString(cursor.getColumnIndex("PCODE"));
        }
        // Closing after the if releases the cursor on both the found and the not-found paths.
        cursor.close();
        return obj;
    }
}
