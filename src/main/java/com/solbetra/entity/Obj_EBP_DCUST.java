/*
 * Maps rows of the BP_DCUST table onto Obj_EBP_DCUST objects: each instance holds one row's
 * columns in private fields exposed through getters and setters, and getDataList builds a new
 * instance for each matching row. The query goes through Obj_EPARAM.runSQLtoCursor with bound
 * arguments, and the cursor is closed before the list is returned. The instance that runs the
 * query shares no state with the instances it returns.
 */
package com.solbetra.entity;

import android.database.Cursor;

import java.util.ArrayList;

public class Obj_EBP_DCUST extends EntityBase {
    /**
     * The defaults of 0 and empty strings stay only on instances built with the constructor and
     * never filled from a cursor, because getDataList overwrites every field of each item it
     * creates.
     */
    private long BPH_ID = 0;
    private long BPC_ID = 0;
    private long CATEGORY_ID = 0;
    private String TYPE_ID = "";
    private String CUSTGROUP_CODE = "";
    private String CUST_CODE = "";
    private double LIMIT_AMOUNT = 0;
    private String BP_CUSTTYPE = "";
    private String LOC_CODE = "";
    private long GRADE_ID = 0;
    private long BPEXTH_ID = 0;

    public double getLIMIT_AMOUNT() {
        return LIMIT_AMOUNT;
    }

    public void setLIMIT_AMOUNT(double LIMIT_AMOUNT) {
        this.LIMIT_AMOUNT = LIMIT_AMOUNT;
    }

    public String getTYPE_ID() {
        return TYPE_ID;
    }

    public void setTYPE_ID(String TYPE_ID) {
        this.TYPE_ID = TYPE_ID;
    }

    public String getCUSTGROUP_CODE() {
        return CUSTGROUP_CODE;
    }

    public void setCUSTGROUP_CODE(String CUSTGROUP_CODE) {
        this.CUSTGROUP_CODE = CUSTGROUP_CODE;
    }

    public String getCUST_CODE() {
        return CUST_CODE;
    }

    public void setCUST_CODE(String CUST_CODE) {
        this.CUST_CODE = CUST_CODE;
    }

    public String getBP_CUSTTYPE() {
        return BP_CUSTTYPE;
    }

    public void setBP_CUSTTYPE(String BP_CUSTTYPE) {
        this.BP_CUSTTYPE = BP_CUSTTYPE;
    }

    public String getLOC_CODE() {
        return LOC_CODE;
    }

    public void setLOC_CODE(String LOC_CODE) {
        this.LOC_CODE = LOC_CODE;
    }

    public long getBPEXTH_ID() {
        return BPEXTH_ID;
    }

    public void setBPEXTH_ID(long BPEXTH_ID) {
        this.BPEXTH_ID = BPEXTH_ID;
    }

    public long getGRADE_ID() {
        return GRADE_ID;
    }

    public void setGRADE_ID(long GRADE_ID) {
        this.GRADE_ID = GRADE_ID;
    }

    public long getBPH_ID() {
        return BPH_ID;
    }

    public void setBPH_ID(long BPH_ID) {
        this.BPH_ID = BPH_ID;
    }

    public long getBPC_ID() {
        return BPC_ID;
    }

    public void setBPC_ID(long BPC_ID) {
        this.BPC_ID = BPC_ID;
    }

    public long getCATEGORY_ID() {
        return CATEGORY_ID;
    }

    public void setCATEGORY_ID(long CATEGORY_ID) {
        this.CATEGORY_ID = CATEGORY_ID;
    }
    /**
     * Returns every BP_DCUST row that matches at least one of the four criteria, because the
     * conditions are joined by OR. For example, CUST_CODE "C1" with CUSTGROUP_CODE "G1" returns
     * the rows of customer C1 and also the rows of group G1. Each row appears once in the result.
     */
    public ArrayList<Obj_EBP_DCUST> getDataList(String CUST_CODE, String CUSTGROUP_CODE, String TYPE_ID, long GRADE_ID) {
        ArrayList<Obj_EBP_DCUST> data = new ArrayList<>();
        String query = "Select * from BP_DCUST  WHERE (CUST_CODE = ? " +
                "OR CUSTGROUP_CODE = ? " +
                "OR TYPE_ID = ? " +
                "OR GRADE_ID = ?)";
        // Arguments are bound in placeholder order, each through String.valueOf. GRADE_ID 5 is
        // bound as "5", and a null String is bound as the text "null", which matches only a column
        // holding that text.
        Cursor c = new Obj_EPARAM().runSQLtoCursor(query, new String[]{
                String.valueOf(CUST_CODE),
                String.valueOf(CUSTGROUP_CODE),
                String.valueOf(TYPE_ID),
                String.valueOf(GRADE_ID)});
        // With no rows the loop is skipped, and the method returns an empty list rather than null.
        if (c.getCount() > 0) {
            // moveToNext starts before the first row, so the first call lands on row one and the
            // loop stops after the last row.
            while (c.moveToNext()) {
                Obj_EBP_DCUST item = new Obj_EBP_DCUST();

                // Columns are looked up by name, so the column order of SELECT * does not matter.
                // Each value of the current row is copied into the new item.
                item.BPC_ID = c.getLong(c.getColumnIndex("BPC_ID"));
                item.BPH_ID = c.getLong(c.getColumnIndex("BPH_ID"));
                item.CATEGORY_ID = c.getLong(c.getColumnIndex("CATEGORY_ID"));
                item.TYPE_ID = c.getString(c.getColumnIndex("TYPE_ID"));
                item.BP_CUSTTYPE = c.getString(c.getColumnIndex("BP_CUSTTYPE"));
                item.CUST_CODE = c.getString(c.getColumnIndex("CUST_CODE"));
                item.CUSTGROUP_CODE = c.getString(c.getColumnIndex("CUSTGROUP_CODE"));
                item.LOC_CODE = c.getString(c.getColumnIndex("LOC_CODE"));
                item.LIMIT_AMOUNT = c.getDouble(c.getColumnIndex("LIMIT_AMOUNT"));
                item.GRADE_ID = c.getLong(c.getColumnIndex("GRADE_ID"));
                item.BPEXTH_ID = c.getLong(c.getColumnIndex("BPEXTH_ID"));
                data.add(item);
            }
        }
        // Closing here releases the cursor once all rows are copied; the returned items hold plain
        // values and do not depend on it.
        c.close();
        return data;
    }


}
