/*
 * Loads the BP_DPROD_BONUS rows of one BPP_ID into Obj_EBP_DPROD_BONUS objects. Each item pairs an
 * ordered quantity and UOM with a PRODUCT_B, QTY_BONUS and UOM_B, plus the UOM_TYPE, UOM_TYPE_B
 * and FLG_PRINCIPAL texts, all exactly as stored. No quantity arithmetic is done here. A caller
 * needs a BPP_ID, such as one read by Obj_EBP_DPROD.getDataList, and gets one list per call.
 */
package com.solbetra.entity;

import android.database.Cursor;

import java.util.ArrayList;

public class Obj_EBP_DPROD_BONUS extends EntityBase {
    private long BPB_ID = 0;
    private long BPP_ID = 0;
    private double QTY_ORD = 0;
    private String UOM = "";
    private String PRODUCT_B = "";
    private double QTY_BONUS = 0;
    private String UOM_B = "";
    private String UOM_TYPE = "";
    private String UOM_TYPE_B = "";
    private String FLG_PRINCIPAL = "";

    public String getFLG_PRINCIPAL() {
        return FLG_PRINCIPAL;
    }

    public void setFLG_PRINCIPAL(String FLG_PRINCIPAL) {
        this.FLG_PRINCIPAL = FLG_PRINCIPAL;
    }

    public String getUOM_TYPE_B() {
        return UOM_TYPE_B;
    }

    public void setUOM_TYPE_B(String UOM_TYPE_B) {
        this.UOM_TYPE_B = UOM_TYPE_B;
    }

    public String getUOM_TYPE() {
        return UOM_TYPE;
    }

    public void setUOM_TYPE(String UOM_TYPE) {
        this.UOM_TYPE = UOM_TYPE;
    }

    public String getUOM_B() {
        return UOM_B;
    }

    public void setUOM_B(String UOM_B) {
        this.UOM_B = UOM_B;
    }

    public String getPRODUCT_B() {
        return PRODUCT_B;
    }

    public void setPRODUCT_B(String PRODUCT_B) {
        this.PRODUCT_B = PRODUCT_B;
    }

    public String getUOM() {
        return UOM;
    }

    public void setUOM(String UOM) {
        this.UOM = UOM;
    }

    public long getBPB_ID() {
        return BPB_ID;
    }

    public void setBPB_ID(long BPB_ID) {
        this.BPB_ID = BPB_ID;
    }

    public long getBPP_ID() {
        return BPP_ID;
    }

    public void setBPP_ID(long BPP_ID) {
        this.BPP_ID = BPP_ID;
    }

    public double getQTY_ORD() {
        return QTY_ORD;
    }

    public void setQTY_ORD(double QTY_ORD) {
        this.QTY_ORD = QTY_ORD;
    }

    public double getQTY_BONUS() {
        return QTY_BONUS;
    }

    public void setQTY_BONUS(double QTY_BONUS) {
        this.QTY_BONUS = QTY_BONUS;
    }
    /**
     * Returns every row whose BPP_ID matches, in cursor order; a BPP_ID with no rows gives an
     * empty list.
     */
    public ArrayList<Obj_EBP_DPROD_BONUS> getDataList(long BPP_ID) {
        ArrayList<Obj_EBP_DPROD_BONUS> data = new ArrayList<>();
        // The id is written into the text as a quoted literal, so BPP_ID 3 produces WHERE BPP_ID =
        // '3'. No arguments are bound, so null is passed.
        String query = "Select * from BP_DPROD_BONUS  WHERE BPP_ID = '" + BPP_ID + "'";
        Cursor c = new Obj_EPARAM().runSQLtoCursor(query, null);
        if (c.getCount() > 0) {
            while (c.moveToNext()) {
                Obj_EBP_DPROD_BONUS item = new Obj_EBP_DPROD_BONUS();

                // Both quantity columns are read with getDouble, so a stored 1.5 stays 1.5 instead
                // of being cut to 1. The UOM columns, PRODUCT_B and the flag are read as text.
                item.BPB_ID = c.getLong(c.getColumnIndex("BPB_ID"));
                item.BPP_ID = c.getLong(c.getColumnIndex("BPP_ID"));
                item.QTY_ORD = c.getDouble(c.getColumnIndex("QTY_ORD"));
                item.QTY_BONUS = c.getDouble(c.getColumnIndex("QTY_BONUS"));
                item.UOM = c.getString(c.getColumnIndex("UOM"));
                item.PRODUCT_B = c.getString(c.getColumnIndex("PRODUCT_B"));
                item.UOM_B = c.getString(c.getColumnIndex("UOM_B"));
                item.UOM_TYPE = c.getString(c.getColumnIndex("UOM_TYPE"));
                item.UOM_TYPE_B = c.getString(c.getColumnIndex("UOM_TYPE_B"));
                item.FLG_PRINCIPAL = c.getString(c.getColumnIndex("FLG_PRINCIPAL"));
                data.add(item);
            }
        }
        // The cursor is closed after the loop, whether or not any rows were read.
        c.close();
        return data;
    }
}
