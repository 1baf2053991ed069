/*
 * Keeps a list of rows in the FMASTER_TEMP table. getDatalist reads every row into new
 * Obj_EMASTER_TEMP objects, insertData adds one row built from an object's fields, and deleteData
 * removes rows by PCODE. Writes are built as SQL text with escaped values and run through
 * Obj_EPARAM.runSQL; failures are logged and not rethrown.
 */
package com.solbetra.entity;

import android.database.Cursor;
import android.database.DatabaseUtils;
import android.util.Log;

import java.util.ArrayList;

public class Obj_EMASTER_TEMP extends EntityBase {

    private String PCODE;
    private String PRLIN;
    private String BRAND;
    private String MG2;
    private double WEIGHT;

    /**
     * Strings start as "" and WEIGHT as 0, so an object inserted without setters still gives
     * insertData a value for every column.
     */
    public Obj_EMASTER_TEMP() {

        PCODE = "";
        PRLIN = "";
        BRAND = "";
        MG2 = "";
        WEIGHT = 0;
    }

    public String getPCODE() {
        return PCODE;
    }

    public void setPCODE(String PCODE) {
        this.PCODE = PCODE;
    }

    public String getPRLIN() {
        return PRLIN;
    }

    public void setPRLIN(String PRLIN) {
        this.PRLIN = PRLIN;
    }

    public String getBRAND() {
        return BRAND;
    }

    public void setBRAND(String BRAND) {
        this.BRAND = BRAND;
    }

    public String getMG2() {
        return MG2;
    }

    public void setMG2(String MG2) {
        this.MG2 = MG2;
    }

    public double getWEIGHT() {
        return WEIGHT;
    }

    public void setWEIGHT(double WEIGHT) {
        this.WEIGHT = WEIGHT;
    }

    /**
     * Returns one object per row, or an empty list when the table is empty; WEIGHT is read with
     * getDouble while the other columns are read as strings.
     */
    public ArrayList<Obj_EMASTER_TEMP> getDatalist() {
        ArrayList<Obj_EMASTER_TEMP> returnList = new ArrayList<Obj_EMASTER_TEMP>();
        String strSQL = "SELECT * FROM FMASTER_TEMP";

        Obj_EMASTER_TEMP data;

        Obj_EPARAM objConn = new Obj_EPARAM();
        Cursor c = objConn.runSQLtoCursor(strSQL, null);

        if (c.getCount() > 0) {
            while (c.moveToNext()) {
                data = new Obj_EMASTER_TEMP();
                data.setPCODE(c.getString(c.getColumnIndex("PCODE")));
                data.setPRLIN(c.getString(c.getColumnIndex("PRLIN")));
                data.setBRAND(c.getString(c.getColumnIndex("BRAND")));
                data.setMG2(c.getString(c.getColumnIndex("MG2")));
                data.setWEIGHT(c.getDouble(c.getColumnIndex("WEIGHT")));
                returnList.add(data);
            }
        }
        c.close();
        return returnList;
    }

    /**
     * Adds one row; nothing here checks for an existing PCODE, so calling it twice with the same
     * object writes two rows unless the table itself rejects the second.
     */
    public void insertData(Obj_EMASTER_TEMP data) {
        // WEIGHT goes in as text: String.valueOf(2.5) gives "2.5", which sqlEscapeString turns
        // into the quoted literal '2.5'.
        String strSQL = "INSERT INTO FMASTER_TEMP (PCODE, PRLIN, BRAND, MG2, WEIGHT) VALUES " +
                "(" + DatabaseUtils.sqlEscapeString(data.getPCODE()) + "," + DatabaseUtils.sqlEscapeString(data.getPRLIN()) +
                "," + DatabaseUtils.sqlEscapeString(data.getBRAND()) + "," + DatabaseUtils.sqlEscapeString(data.getMG2()) +
                "," + DatabaseUtils.sqlEscapeString(String.valueOf(data.getWEIGHT())) + ");";
        try {
            Obj_EPARAM objConn = new Obj_EPARAM();
            objConn.runSQL(strSQL);
        } catch (Exception e) {
            Log.i("DELETE KOMP_AV", e.getMessage());
        }
    }

    /**
     * Only data's PCODE is used, so every row sharing that PCODE is deleted, not just one.
     */
    public void deleteData(Obj_EMASTER_TEMP data) {
        String strSQL = "DELETE FROM FMASTER_TEMP WHERE " +
                "PCODE = " + DatabaseUtils.sqlEscapeString(data.getPCODE());

        try {
            Obj_EPARAM objConn = new Obj_EPARAM();
            objConn.runSQL(strSQL);
        } catch (Exception e) {
            Log.i("DELETE KOMP_AV", e.getMessage());
        }
    }

}
