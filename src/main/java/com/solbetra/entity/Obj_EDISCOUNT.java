/*
 * Reads discount rules from the DISCOUNT table, one instance per matching row. Each instance holds
 * the rule's identifying and scope strings plus one percentage, DISC_PCN.
 */
package com.solbetra.entity;

import android.database.Cursor;
import android.database.DatabaseUtils;

import java.util.ArrayList;

public class Obj_EDISCOUNT extends EntityBase {
    private String DISCH_ID = "", PRD_FROM = "", DISC_TYPE = "", CUST_GROUP = "",
            CUSTOMER = "", LOC_CODE = "", PRINCIPAL = "", PRDGROUP = "",
    DTL_TYPE = "", PRDSUBGRP_CODE = "";

    /**
     * Read with getDouble rather than getString, so it stays numeric. It is 0 until a row is
     * loaded.
     */
    private double DISC_PCN = 0;

    public String getDISCH_ID() {
        return DISCH_ID;
    }

    public void setDISCH_ID(String DISCH_ID) {
        this.DISCH_ID = DISCH_ID;
    }

    public String getPRD_FROM() {
        return PRD_FROM;
    }

    public void setPRD_FROM(String PRD_FROM) {
        this.PRD_FROM = PRD_FROM;
    }

    public String getDISC_TYPE() {
        return DISC_TYPE;
    }

    public void setDISC_TYPE(String DISC_TYPE) {
        this.DISC_TYPE = DISC_TYPE;
    }

    public String getCUST_GROUP() {
        return CUST_GROUP;
    }

    public void setCUST_GROUP(String CUST_GROUP) {
        this.CUST_GROUP = CUST_GROUP;
    }

    public String getCUSTOMER() {
        return CUSTOMER;
    }

    public void setCUSTOMER(String CUSTOMER) {
        this.CUSTOMER = CUSTOMER;
    }

    public String getLOC_CODE() {
        return LOC_CODE;
    }

    public void setLOC_CODE(String LOC_CODE) {
        this.LOC_CODE = LOC_CODE;
    }

    public String getPRINCIPAL() {
        return PRINCIPAL;
    }

    public void setPRINCIPAL(String PRINCIPAL) {
        this.PRINCIPAL = PRINCIPAL;
    }

    public String getDTL_TYPE() {
        return DTL_TYPE;
    }

    public void setDTL_TYPE(String DTL_TYPE) {
        this.DTL_TYPE = DTL_TYPE;
    }

    public String getPRDGROUP() {
        return PRDGROUP;
    }

    public void setPRDGROUP(String PRDGROUP) {
        this.PRDGROUP = PRDGROUP;
    }

    public String getPRDSUBGRP_CODE() {
        return PRDSUBGRP_CODE;
    }

    public void setPRDSUBGRP_CODE(String PRDSUBGRP_CODE) {
        this.PRDSUBGRP_CODE = PRDSUBGRP_CODE;
    }

    public double getDISC_PCN() {
        return DISC_PCN;
    }

    public void setDISC_PCN(double DISC_PCN) {
        this.DISC_PCN = DISC_PCN;
    }

    /**
     * null becomes the text "null" before escaping. The result comes back wrapped in single quotes
     * with inner quotes doubled, ready to place in the query.
     */
    private static String quote(String value) {
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }

    /**
     * A rule matches when it names the customer or the group, and also names the principal, the
     * product group or the subgroup. For customer C1 in group G1 with principal P1, a row with
     * CUSTOMER C2, CUST_GROUP G1 and PRINCIPAL P1 is returned through the group. A row with
     * CUSTOMER C1 but no product match is not. Several rules can match, and none gives an empty
     * list.
     */
    public ArrayList<Obj_EDISCOUNT> getDataList(String CUST, String GRP, String PRINCIPAL, String PRDGROUP, String PRDSUBGRP_CODE) {
        ArrayList<Obj_EDISCOUNT> result = new ArrayList<Obj_EDISCOUNT>();
        Cursor cursor = new Obj_EPARAM().runSQLtoCursor("Select * from DISCOUNT " +
                " WHERE (CUSTOMER = " + quote(CUST) + " OR CUST_GROUP = " + quote(GRP) + ")" +
                " AND  (PRINCIPAL = " + quote(PRINCIPAL) + " OR  PRDGROUP = " + quote(PRDGROUP) + " OR PRDSUBGRP_CODE = " + quote(PRDSUBGRP_CODE) + ")", null);
        if (cursor.getCount() > 0) {

            // moveToNext from the starting position visits each matching row once, and each row
            // gets its own new instance.
            while (cursor.moveToNext()) {
                Obj_EDISCOUNT EDISCOUNT = new Obj_EDISCOUNT();
                EDISCOUNT.DISCH_ID = cursor.getString(cursor.getColumnIndex("DISCH_ID"));
                EDISCOUNT.PRD_FROM = cursor.getString(cursor.getColumnIndex("PRD_FROM"));
                EDISCOUNT.DISC_TYPE = cursor.getString(cursor.getColumnIndex("DISC_TYPE"));
                EDISCOUNT.CUST_GROUP = cursor.getString(cursor.getColumnIndex("CUST_GROUP"));
                EDISCOUNT.CUSTOMER = cursor.getString(cursor.getColumnIndex("CUSTOMER"));
                EDISCOUNT.LOC_CODE = cursor.getString(cursor.getColumnIndex("LOC_CODE"));
                EDISCOUNT.PRINCIPAL = cursor.getString(cursor.getColumnIndex("PRINCIPAL"));
                EDISCOUNT.CUST_GROUP = cursor.getString(cursor.getColumnIndex("CUST_GROUP"));
                EDISCOUNT.PRDGROUP = cursor.getString(cursor.getColumnIndex("PRDGROUP"));
                EDISCOUNT.DTL_TYPE = cursor.getString(cursor.getColumnIndex("DTL_TYPE"));
                EDISCOUNT.PRDSUBGRP_CODE = cursor.getString(cursor.getColumnIndex("PRDSUBGRP_CODE"));
                EDISCOUNT.DISC_PCN = cursor.getDouble(cursor.getColumnIndex("DISC_PCN"));
                result.add(EDISCOUNT);
            }
        }
        cursor.close();
        return result;
    }

}
