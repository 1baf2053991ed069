/*
 * Looks up a customer's row in FPOPULASI_UNIT and reports it on this instance. getData copies only
 * CUSTNO from the matching row, so COUNTRY, RS, FOTO_TYPE and TYPE keep whatever was last set.
 * When no row matches, CUSTNO keeps its old value too, so the caller cannot detect a miss from the
 * returned object.
 */
package com.solbetra.entity;

import android.database.Cursor;

public class Obj_EPOPULASI_UNIT extends EntityBase {

    private String CUSTNO, COUNTRY, RS, FOTO_TYPE, TYPE;

    public Obj_EPOPULASI_UNIT() {
        this.CUSTNO = "";
        this.COUNTRY = "";
        this.RS = "";
        this.FOTO_TYPE = "";
        this.TYPE = "";
    }

    public String getCustNo() {
        return CUSTNO;
    }

    public void setCustNo(String custNo) {
        CUSTNO = custNo;
    }

    public String getCOUNTRY() {
        return COUNTRY;
    }

    public void setCOUNTRY(String COUNTRY) {
        this.COUNTRY = COUNTRY;
    }

    public String getRS() {
        return RS;
    }

    public void setRS(String RS) {
        this.RS = RS;
    }

    public String getFOTO_TYPE() {
        return FOTO_TYPE;
    }

    public void setFOTO_TYPE(String FOTO_TYPE) {
        this.FOTO_TYPE = FOTO_TYPE;
    }

    public String getTYPE() {
        return TYPE;
    }

    public void setTYPE(String TYPE) {
        this.TYPE = TYPE;
    }

    /**
     * Doubles single quotes so the value stays inside its SQL literal, for example O'Brien becomes
     * O''Brien. String.valueOf turns null into the text "null" rather than failing.
     */
    private static String escapeSql(String value) {
        return String.valueOf(value).replace("'", "''");
    }

    public Obj_EPOPULASI_UNIT getData(String custno) {
        String SqlText = "SELECT * FROM FPOPULASI_UNIT WHERE CUSTNO = '" + escapeSql(custno) + "'";
        Obj_EPARAM param = new Obj_EPARAM();
        Cursor cur = param.runSQLtoCursor(SqlText, null);

        if (cur.getCount() > 0) {
            cur.moveToFirst();
            setCustNo(cur.getString(cur.getColumnIndex("CUSTNO")));
        }

        cur.close();

        return this;
    }

}
