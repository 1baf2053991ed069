/*
 * Loads the BPEX_DPROD rows that belong to one BPEX_H header, matched by BPH_ID, and that also
 * match a product group, subgroup or product code, turning each row into a new Obj_EBPEX_DPROD.
 * The BPP_ID carried by each result is the key that the AMOUNT, BONUS, FIX and QTY entity classes
 * use to query their own tables. A fresh Obj_EPARAM runs the query, and the text arguments pass
 * through sqlText before they are spliced into the SQL.
 */
package com.solbetra.entity;

import android.database.Cursor;
import android.database.DatabaseUtils;

import java.util.ArrayList;

public class Obj_EBPEX_DPROD extends EntityBase {
    /**
     * The 0 and "" defaults hold only for objects built with new and the setters, because
     * getDataList overwrites every field from the row.
     */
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
     * Returns a new list and neither reads nor changes the receiver's own fields, so any instance
     * can make the call. A row qualifies when any one of the three codes matches. For example,
     * arguments G1, S9 and P7 return a row with group G1 and product P2 under the same bphId. An
     * empty list means no row matched.
     */
    public ArrayList<Obj_EBPEX_DPROD> getDataList(long bphId,String PRODGROUP_CODE,String PRODSUBGRP_CODE,String PRODUCT) {
        ArrayList<Obj_EBPEX_DPROD> list = new ArrayList<>();
        Obj_EPARAM oParam = new Obj_EPARAM();

        // bphId is written as a quoted literal, for example BPH_ID = '42', while the text codes
        // are already quoted by sqlText.
        Cursor cFrs = oParam.runSQLtoCursor("Select * from BPEX_DPROD "
                + " WHERE (PRDGROUP_CODE = " + sqlText(PRODGROUP_CODE) + " OR PRDSUBGRP_CODE = " + sqlText(PRODSUBGRP_CODE) + " OR PRODUCT = " + sqlText(PRODUCT) + ") "
                + " AND BPH_ID = '" + bphId + "'",null);
        if (cFrs.getCount() > 0) {

            // The cursor starts before the first row, so moveToNext visits each row once. Values
            // are copied out, so the objects stay usable after the close below.
            while (cFrs.moveToNext()) {
                Obj_EBPEX_DPROD result = new Obj_EBPEX_DPROD();
                result.BPH_ID = cFrs.getLong(cFrs.getColumnIndex("BPH_ID"));
                result.BPP_ID = cFrs.getLong(cFrs.getColumnIndex("BPP_ID"));
                result.PRDGROUP_CODE = cFrs.getString(cFrs.getColumnIndex("PRDGROUP_CODE"));
                result.PRDSUBGRP_CODE = cFrs.getString(cFrs.getColumnIndex("PRDSUBGRP_CODE"));
                result.PRODUCT = cFrs.getString(cFrs.getColumnIndex("PRODUCT"));
                result.DISC_TYPE = cFrs.getString(cFrs.getColumnIndex("DISC_TYPE"));
                result.BP_PRODTYPE = cFrs.getString(cFrs.getColumnIndex("BP_PRODTYPE"));
                list.add(result);
            }
        }
        cFrs.close();
        return list;
    }

    /**
     * String.valueOf turns null into the text null, so a null code becomes the literal 'null' and
     * matches only that stored text. sqlEscapeString wraps the value in single quotes and doubles
     * any quote inside, so O'K becomes 'O''K'.
     */
    private static String sqlText(String value) {
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }
}
