/*
 * Maps rows of the BP_DPROD table onto Obj_EBP_DPROD objects, one per row, through getDataList.
 * Rows are limited to one BPH_ID and matched on product group, subgroup or product code. Each
 * returned item carries its BPP_ID, the column that the BP_DPROD_AMOUNT, BP_DPROD_BONUS,
 * BP_DPROD_FIX and BP_DPROD_QTY loaders filter on.
 */
package com.solbetra.entity;

import android.database.Cursor;

import java.util.ArrayList;

public class Obj_EBP_DPROD extends EntityBase {
    private long BPH_ID = 0;
    private long BPP_ID = 0;
    private String PRDGROUP_CODE = "";
    private String PRDSUBGRP_CODE = "";
    private String PRODUCT = "";
    private String DISC_TYPE = "";
    private String BP_PRODTYPE = "";

    public String getPRODUCT() {
        return PRODUCT;
    }

    public void setPRODUCT(String PRODUCT) {
        this.PRODUCT = PRODUCT;
    }

    public String getBP_PRODTYPE() {
        return BP_PRODTYPE;
    }

    public void setBP_PRODTYPE(String BP_PRODTYPE) {
        this.BP_PRODTYPE = BP_PRODTYPE;
    }

    public String getDISC_TYPE() {
        return DISC_TYPE;
    }

    public void setDISC_TYPE(String DISC_TYPE) {
        this.DISC_TYPE = DISC_TYPE;
    }

    public long getBPH_ID() {
        return BPH_ID;
    }

    public void setBPH_ID(long BPH_ID) {
        this.BPH_ID = BPH_ID;
    }

    public long getBPP_ID() {
        return BPP_ID;
    }

    public void setBPP_ID(long BPP_ID) {
        this.BPP_ID = BPP_ID;
    }

    public String getPRDSUBGRP_CODE() {
        return PRDSUBGRP_CODE;
    }

    public void setPRDSUBGRP_CODE(String PRDSUBGRP_CODE) {
        this.PRDSUBGRP_CODE = PRDSUBGRP_CODE;
    }

    public String getPRDGROUP_CODE() {
        return PRDGROUP_CODE;
    }

    public void setPRDGROUP_CODE(String PRDGROUP_CODE) {
        this.PRDGROUP_CODE = PRDGROUP_CODE;
    }

    /**
     * Returns the rows of the given BPH_ID that match any of the three product codes. For example,
     * BPH_ID 7 with PRDGROUP_CODE "A" and PRODUCT "P9" yields the rows of header 7 in group A plus
     * the rows of header 7 for product P9, and nothing from other BPH_IDs.
     */
    public ArrayList<Obj_EBP_DPROD> getDataList(long BPH_ID, String PRDGROUP_CODE, String PRDSUBGRP_CODE, String PRODUCT) {
        ArrayList<Obj_EBP_DPROD> data = new ArrayList<>();
        // The parentheses keep the OR group together. Without them AND would bind only to PRODUCT
        // = ?, and rows of other BPH_IDs that match the group or subgroup would be returned.
        String query = "Select * from BP_DPROD  WHERE (PRDGROUP_CODE = ? " +
                "OR PRDSUBGRP_CODE = ? " +
                "OR PRODUCT = ?) " +
                " AND BPH_ID = ?";
        // Arguments are bound in placeholder order, so BPH_ID goes last even though it is the
        // method's first parameter.
        Cursor c = new Obj_EPARAM().runSQLtoCursor(query, new String[]{
                String.valueOf(PRDGROUP_CODE),
                String.valueOf(PRDSUBGRP_CODE),
                String.valueOf(PRODUCT),
                String.valueOf(BPH_ID)});
        // With no matching rows the loop is skipped and an empty list is returned.
        if (c.getCount() > 0) {
            while (c.moveToNext()) {
                Obj_EBP_DPROD item = new Obj_EBP_DPROD();

                // Every column is copied into a new item from the current row; the values passed
                // in are not used to fill it.
                item.BPH_ID = c.getLong(c.getColumnIndex("BPH_ID"));
                item.BPP_ID = c.getLong(c.getColumnIndex("BPP_ID"));
                item.PRDGROUP_CODE = c.getString(c.getColumnIndex("PRDGROUP_CODE"));
                item.PRDSUBGRP_CODE = c.getString(c.getColumnIndex("PRDSUBGRP_CODE"));
                item.PRODUCT = c.getString(c.getColumnIndex("PRODUCT"));
                item.DISC_TYPE = c.getString(c.getColumnIndex("DISC_TYPE"));
                item.BP_PRODTYPE = c.getString(c.getColumnIndex("BP_PRODTYPE"));
                data.add(item);
            }
        }
        c.close();
        return data;
    }
}
