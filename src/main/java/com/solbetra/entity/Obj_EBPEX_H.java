/*
 * Reads BPEX_H header rows selected by customer or customer group together with a principal code,
 * and exposes them as Obj_EBPEX_H objects. getData fills the instance it is called on from a
 * single header, while getDataList returns new objects for every matching header. The BPH_ID these
 * objects carry is what Obj_EBPEX_DPROD.getDataList filters on. Text arguments go through sqlText,
 * and each query runs through a fresh Obj_EPARAM.
 */
package com.solbetra.entity;

import android.database.Cursor;
import android.database.DatabaseUtils;

import java.util.ArrayList;

public class Obj_EBPEX_H extends EntityBase {
    private long BPH_ID = 0;
    private String BP_REQUEST = "";
    private String CUST_TYPE = "";
    private String CUST_CODE = "";
    private String CUSTGROUP_CODE = "";
    private String PRINCIPAL_CODE = "";

    public String getPRINCIPAL_CODE() {
        return PRINCIPAL_CODE;
    }

    public void setPRINCIPAL_CODE(String PRINCIPAL_CODE) {
        this.PRINCIPAL_CODE = PRINCIPAL_CODE;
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

    public long getBPH_ID() {
        return BPH_ID;
    }

    public void setBPH_ID(long BPH_ID) {
        this.BPH_ID = BPH_ID;
    }

    public String getBP_REQUEST() {
        return BP_REQUEST;
    }

    public void setBP_REQUEST(String BP_REQUEST) {
        this.BP_REQUEST = BP_REQUEST;
    }


    public String getCUST_TYPE() {
        return CUST_TYPE;
    }

    public void setCUST_TYPE(String CUST_TYPE) {
        this.CUST_TYPE = CUST_TYPE;
    }

    /**
     * Changes and returns this rather than building a new object. Only the first row is read, and
     * with no ORDER BY, which row comes first is not fixed here. When nothing matches, the fields
     * keep whatever they held before, so the return value alone does not show whether a row was
     * found.
     */
    public Obj_EBPEX_H getData(long bphId, String custCode,String custGroupCode,String principalCode) {
        Obj_EPARAM oParam = new Obj_EPARAM();

        // A header matches if either the customer code or the group code matches, and the
        // principal code must also match. For example, custCode C1, group G2 and principal P3
        // accept a row with CUST_CODE C9, CUSTGROUP_CODE G2 and PRINCIPAL_CODE P3.
        Cursor cFrs = oParam.runSQLtoCursor("Select * from BPEX_H "
                + " WHERE (CUST_CODE = " + sqlText(custCode) + " OR CUSTGROUP_CODE = " + sqlText(custGroupCode) + ")"
                + " AND  (PRINCIPAL_CODE = " + sqlText(principalCode) + ")"
                + " AND BPH_ID = '" + bphId + "'",null);
        if (cFrs.getCount() > 0) {
            // moveToFirst is needed because a fresh cursor sits before the first row.
            cFrs.moveToFirst();
            this.BPH_ID = cFrs.getLong(cFrs.getColumnIndex("BPH_ID"));
            this.BP_REQUEST = cFrs.getString(cFrs.getColumnIndex("BP_REQUEST"));
            this.CUST_TYPE = cFrs.getString(cFrs.getColumnIndex("CUST_TYPE"));
            this.CUST_CODE = cFrs.getString(cFrs.getColumnIndex("CUST_CODE"));
            this.CUSTGROUP_CODE = cFrs.getString(cFrs.getColumnIndex("CUSTGROUP_CODE"));
            this.PRINCIPAL_CODE = cFrs.getString(cFrs.getColumnIndex("PRINCIPAL_CODE"));
        }
        cFrs.close();
        return this;
    }

    /**
     * Uses the same customer, group and principal filter as getData but has no BPH_ID condition.
     * It returns every matching header as a new object, or an empty list when none match, and
     * leaves the receiver unchanged.
     */
    public ArrayList<Obj_EBPEX_H> getDataList(String custCode,String custGroupCode,String principalCode) {
        ArrayList<Obj_EBPEX_H> list = new ArrayList<>();
        Obj_EPARAM oParam = new Obj_EPARAM();

        Cursor cFrs = oParam.runSQLtoCursor("Select * from BPEX_H "
                + " WHERE (CUST_CODE = " + sqlText(custCode) + " OR CUSTGROUP_CODE = " + sqlText(custGroupCode) + ")"
                + " AND  (PRINCIPAL_CODE = " + sqlText(principalCode) + ")",null);
        if (cFrs.getCount() > 0) {

            // The loop begins before the first row, so each header is copied exactly once. The
            // getCount guard only skips the loop when the result is empty.
            while (cFrs.moveToNext()) {
                Obj_EBPEX_H result = new Obj_EBPEX_H();
                result.BPH_ID = cFrs.getLong(cFrs.getColumnIndex("BPH_ID"));
                result.BP_REQUEST = cFrs.getString(cFrs.getColumnIndex("BP_REQUEST"));
                result.CUST_TYPE = cFrs.getString(cFrs.getColumnIndex("CUST_TYPE"));
                result.CUST_CODE = cFrs.getString(cFrs.getColumnIndex("CUST_CODE"));
                result.CUSTGROUP_CODE = cFrs.getString(cFrs.getColumnIndex("CUSTGROUP_CODE"));
                result.PRINCIPAL_CODE = cFrs.getString(cFrs.getColumnIndex("PRINCIPAL_CODE"));
                list.add(result);
            }
        }
        cFrs.close();
        return list;
    }

    /**
     * String.valueOf turns null into the text null, so a null argument matches only that stored
     * text. The value comes back in single quotes with any inner single quotes doubled, the same
     * as in the DPROD class.
     */
    private static String sqlText(String value) {
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }
}
