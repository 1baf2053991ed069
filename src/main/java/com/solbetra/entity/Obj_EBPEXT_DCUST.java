/*
 * Holds one BPEXT_DCUST row and loads the rows that apply to a customer. The row carries several
 * ids, a type, customer and group codes, a location, a grade and a limit amount. getDataList binds
 * its four arguments to an OR of four equality tests. A row is returned as soon as any one of
 * CUST_CODE, CUSTGROUP_CODE, GRADE_ID or TYPE_ID matches, not only when all of them do.
 */
package com.solbetra.entity;

import android.database.Cursor;

import java.util.ArrayList;

public class Obj_EBPEXT_DCUST extends EntityBase {
    private long BPH_ID = 0;
    private long BPC_ID = 0;
    private long CATEGORY_ID = 0;
    private String TYPE_ID = "";
    private String CUSTGROUP_CODE = "";
    private String CUST_CODE = "";
    /**
     * A floating-point amount, filled from the cursor with getDouble.
     */
    private double LIMIT_AMOUNT = 0;
    private String BP_CUSTTYPE = "";
    private String LOC_CODE = "";
    private long GRADE_ID = 0;

    public long getBPEXTH_ID() {
        return this.BPEXTH_ID;
    }

    public void setBPEXTH_ID(long BPEXTH_ID) {
        this.BPEXTH_ID = BPEXTH_ID;
    }

    /**
     * getDataList does not read this column, so objects it builds have 0 here unless a caller sets
     * it.
     */
    private long BPEXTH_ID = 0;

    public long getBPH_ID() {
        return this.BPH_ID;
    }

    public void setBPH_ID(long BPH_ID) {
        this.BPH_ID = BPH_ID;
    }

    public long getBPC_ID() {
        return this.BPC_ID;
    }

    public void setBPC_ID(long BPC_ID) {
        this.BPC_ID = BPC_ID;
    }

    public long getCATEGORY_ID() {
        return this.CATEGORY_ID;
    }

    public void setCATEGORY_ID(long CATEGORY_ID) {
        this.CATEGORY_ID = CATEGORY_ID;
    }

    public String getTYPE_ID() {
        return this.TYPE_ID;
    }

    public void setTYPE_ID(String TYPE_ID) {
        this.TYPE_ID = TYPE_ID;
    }

    public String getCUSTGROUP_CODE() {
        return this.CUSTGROUP_CODE;
    }

    public void setCUSTGROUP_CODE(String CUSTGROUP_CODE) {
        this.CUSTGROUP_CODE = CUSTGROUP_CODE;
    }

    public String getCUST_CODE() {
        return this.CUST_CODE;
    }

    public void setCUST_CODE(String CUST_CODE) {
        this.CUST_CODE = CUST_CODE;
    }

    public double getLIMIT_AMOUNT() {
        return this.LIMIT_AMOUNT;
    }

    public void setLIMIT_AMOUNT(double LIMIT_AMOUNT) {
        this.LIMIT_AMOUNT = LIMIT_AMOUNT;
    }

    public String getBP_CUSTTYPE() {
        return this.BP_CUSTTYPE;
    }

    public void setBP_CUSTTYPE(String BP_CUSTTYPE) {
        this.BP_CUSTTYPE = BP_CUSTTYPE;
    }

    public String getLOC_CODE() {
        return this.LOC_CODE;
    }

    public void setLOC_CODE(String LOC_CODE) {
        this.LOC_CODE = LOC_CODE;
    }

    public long getGRADE_ID() {
        return this.GRADE_ID;
    }

    public void setGRADE_ID(long GRADE_ID) {
        this.GRADE_ID = GRADE_ID;
    }


    /**
     * The argument array must follow the placeholder order CUST_CODE, CUSTGROUP_CODE, GRADE_ID,
     * TYPE_ID. For example, custCode "C01", custGroup "G1", type "T" and gradeId 3 bind as {"C01",
     * "G1", "3", "T"}. A row with CUST_CODE "C99" but GRADE_ID 3 is still returned because of the
     * OR. No match gives an empty list.
     */
    public ArrayList<Obj_EBPEXT_DCUST> getDataList(String custCode, String custGroup, String type, long gradeId) {
        ArrayList<Obj_EBPEXT_DCUST> ls = new ArrayList<Obj_EBPEXT_DCUST>();
        Obj_EPARAM _Param = new Obj_EPARAM();
        String sql = "Select * from BPEXT_DCUST  WHERE (CUST_CODE = ? OR CUSTGROUP_CODE = ? " +
                "OR GRADE_ID = ? " +
                "OR TYPE_ID = ?)";
        // Selection arguments are strings, so gradeId is passed through String.valueOf, for
        // example 3 as "3".
        Cursor _cursor = _Param.runSQLtoCursor(sql, new String[]{custCode, custGroup, String.valueOf(gradeId), type});

        if (_cursor.getCount() > 0) {
            while (_cursor.moveToNext()) {
                Obj_EBPEXT_DCUST obj = new Obj_EBPEXT_DCUST();
                // Every column the class keeps is copied except BPEXTH_ID. The ids are read as
                // long and the amount as double.
                obj.BPC_ID = _cursor.getLong(_cursor.getColumnIndex("BPC_ID"));
                obj.BPH_ID = _cursor.getLong(_cursor.getColumnIndex("BPH_ID"));
                obj.CATEGORY_ID = _cursor.getLong(_cursor.getColumnIndex("CATEGORY_ID"));
                obj.TYPE_ID = _cursor.getString(_cursor.getColumnIndex("TYPE_ID"));
                obj.BP_CUSTTYPE = _cursor.getString(_cursor.getColumnIndex("BP_CUSTTYPE"));
                obj.CUST_CODE = _cursor.getString(_cursor.getColumnIndex("CUST_CODE"));
                obj.CUSTGROUP_CODE = _cursor.getString(_cursor.getColumnIndex("CUSTGROUP_CODE"));
                obj.LOC_CODE = _cursor.getString(_cursor.getColumnIndex("LOC_CODE"));
                obj.LIMIT_AMOUNT = _cursor.getDouble(_cursor.getColumnIndex("LIMIT_AMOUNT"));
                obj.GRADE_ID = _cursor.getLong(_cursor.getColumnIndex("GRADE_ID"));
                ls.add(obj);
            }
        }
        _cursor.close();
        return ls;
    }
}
