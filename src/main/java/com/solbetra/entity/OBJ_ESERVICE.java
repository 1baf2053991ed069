/*
 * Holds one row of the FSERVICE table (component status, truck type, part code and integer columns
 * PM1 to PM7, EP1 and LH2000 to LH24000) and loads lists of such rows. getDatalist builds a query
 * for one truck type, appends a caller-supplied SQL tail, and runs it through a fresh Obj_EPARAM
 * helper. It then copies each cursor row into a new OBJ_ESERVICE, so the instance it is called on
 * only launches the query and its own fields are not changed. Fields start as empty strings or
 * zero until a setter or getDatalist fills them.
 */
package com.solbetra.entity;

import android.database.Cursor;

import java.util.ArrayList;

public class OBJ_ESERVICE extends EntityBase {
    private String COMPONEN_STS = "";
    private String TRUCK_TYPE = "";
    private String PIC = "";
    private String PCODE = "";

    /**
     * getDatalist fills PM1 to PM4, EP1 and the LH fields from the cursor; the remaining int
     * fields keep their 0 default unless a setter is called.
     */
    private int PM1 = 0;
    private int PM2 = 0;
    private int PM3 = 0;
    private int PM4 = 0;
    private int PM5 = 0;
    private int PM6 = 0;
    private int PM7 = 0;
    private int EP1 = 0;
    private int LH2000 = 0;
    private int LH4000 = 0;
    private int LH6000 = 0;
    private int LH8000 = 0;
    private int LH12000 = 0;
    private int LH16000 = 0;
    private int LH24000 = 0;

    public String getCOMPONEN_STS() {
        return COMPONEN_STS;
    }

    public void setCOMPONEN_STS(String pValue) {
        this.COMPONEN_STS = pValue;
    }

    public String getTRUCK_TYPE() {
        return TRUCK_TYPE;
    }

    public void setTRUCK_TYPE(String pValue) {
        this.TRUCK_TYPE = pValue;
    }

    public String getPIC() {
        return PIC;
    }

    public void setPIC(String pValue) {
        this.PIC = pValue;
    }

    public String getPCODE() {
        return PCODE;
    }

    public void setPCODE(String pValue) {
        this.PCODE = pValue;
    }

    public int getPM1() { return PM1; }

    public void setPM1(int pValue) { this.PM1 = pValue; }

    public int getPM2() {
        return PM2;
    }

    public void setPM2(int pValue) {
        this.PM2 = pValue;
    }

    public int getPM3() {
        return PM3;
    }

    public void setPM3(int pValue) {
        this.PM3 = pValue;
    }

    public int getPM4() {
        return PM4;
    }

    public void setPM4(int pValue) {
        this.PM4 = pValue;
    }

    public int getPM5() {
        return PM5;
    }

    public void setPM5(int pValue) {
        this.PM5 = pValue;
    }

    public int getPM6() { return PM6; }

    public void setPM6(int pValue) { this.PM6 = pValue; }

    public int getPM7() {
        return PM7;
    }

    public void setPM7(int pValue) {
        this.PM7 = pValue;
    }

    public int getEP1() {
        return EP1;
    }

    public void setEP1(int pValue) {
        this.EP1 = pValue;
    }

    public int getLH2000() {
        return LH2000;
    }

    public void setLH2000(int pValue) {
        this.LH2000 = pValue;
    }

    public int getLH4000() {
        return LH4000;
    }

    public void setLH4000(int pValue) {
        this.LH4000 = pValue;
    }

    public int getLH6000() {
        return LH6000;
    }

    public void setLH6000(int pValue) {
        this.LH6000 = pValue;
    }

    public int getLH8000() {
        return LH8000;
    }

    public void setLH8000(int pValue) {
        this.LH8000 = pValue;
    }

    public int getLH12000() {
        return LH12000;
    }

    public void setLH12000(int pValue) {
        this.LH12000 = pValue;
    }

    public int getLH16000() {
        return LH16000;
    }

    public void setLH16000(int pValue) {
        this.LH16000 = pValue;
    }

    public int getLH24000() {
        return LH24000;
    }

    public void setLH24000(int pValue) {
        this.LH24000 = pValue;
    }

    /**
     * filterHM is concatenated right after the TRUCK_TYPE condition, so it must begin with a space
     * and form valid SQL continuing the WHERE clause, for example " AND PM1 = 1" or " ORDER BY
     * PCODE"; pass an empty string for no extra clause. alltrucktype is the only value bound as a
     * parameter.
     */
    public ArrayList<OBJ_ESERVICE> getDatalist(String alltrucktype, String filterHM) {
        ArrayList<OBJ_ESERVICE> daftar = new ArrayList<OBJ_ESERVICE>();

        String sql = "SELECT * FROM FSERVICE as s ";
        sql = sql + "WHERE s.TRUCK_TYPE = ?";
        sql = sql + filterHM;

        Obj_EPARAM eparam = new Obj_EPARAM();

        // The cursor is closed below whether or not rows matched, so the returned objects hold
        // copied values rather than cursor-backed data.
        Cursor c =  eparam.runSQLtoCursor(sql, new String[]{alltrucktype});
        // With no matching rows the loop is skipped and an empty list, never null, is returned.
        if (c.getCount() > 0) {

            while (c.moveToNext()) {
                OBJ_ESERVICE item = new OBJ_ESERVICE();

                // Columns are found by name, so their physical order in FSERVICE does not matter,
                // but each name read here must exist in the result set.
                item.COMPONEN_STS = c.getString(c.getColumnIndex("COMPONEN_STS"));
                item.TRUCK_TYPE = c.getString(c.getColumnIndex("TRUCK_TYPE"));
                item.PCODE = c.getString(c.getColumnIndex("PCODE"));
                item.PM1 = c.getInt(c.getColumnIndex("PM1"));
                item.PM2 = c.getInt(c.getColumnIndex("PM2"));
                item.PM3 = c.getInt(c.getColumnIndex("PM3"));
                item.PM4 = c.getInt(c.getColumnIndex("PM4"));
                item.EP1 = c.getInt(c.getColumnIndex("EP1"));
                item.LH2000 = c.getInt(c.getColumnIndex("LH2000"));
                item.LH4000 = c.getInt(c.getColumnIndex("LH4000"));
                item.LH8000 = c.getInt(c.getColumnIndex("LH8000"));
                item.LH6000 = c.getInt(c.getColumnIndex("LH6000"));
                item.LH12000 = c.getInt(c.getColumnIndex("LH12000"));
                item.LH16000 = c.getInt(c.getColumnIndex("LH16000"));
                item.LH24000 = c.getInt(c.getColumnIndex("LH24000"));
                daftar.add(item);
            }
        }
        c.close();

        return daftar;

    }

}
