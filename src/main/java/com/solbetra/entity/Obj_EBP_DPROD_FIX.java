/*
 * Loads the BP_DPROD_FIX rows of one BPP_ID into Obj_EBP_DPROD_FIX objects. Each item carries five
 * numbered pairs, DISC1 to DISC5, each with a _P and a _D value, kept as doubles exactly as read.
 * How the pairs combine is left to callers. The BPP_ID to pass can come from an item returned by
 * Obj_EBP_DPROD.getDataList.
 */
package com.solbetra.entity;

import android.database.Cursor;

import java.util.ArrayList;

public class Obj_EBP_DPROD_FIX extends EntityBase {
    /**
     * BPF_ID is this table's own id column, while BPP_ID is the column getDataList filters on.
     */
    private long BPF_ID = 0;
    private long BPP_ID = 0;
    /**
     * All ten values start at 0, so an instance not filled from a cursor holds zeros for every
     * numbered pair.
     */
    private double DISC1_P = 0;
    private double DISC1_D = 0;
    private double DISC2_P = 0;
    private double DISC2_D = 0;
    private double DISC3_P = 0;
    private double DISC3_D = 0;
    private double DISC4_P = 0;
    private double DISC4_D = 0;
    private double DISC5_P = 0;
    private double DISC5_D = 0;

    public double getDISC1_P() {
        return DISC1_P;
    }

    public void setDISC1_P(double DISC1_P) {
        this.DISC1_P = DISC1_P;
    }

    public double getDISC1_D() {
        return DISC1_D;
    }

    public void setDISC1_D(double DISC1_D) {
        this.DISC1_D = DISC1_D;
    }

    public long getBPP_ID() {
        return BPP_ID;
    }

    public void setBPP_ID(long BPP_ID) {
        this.BPP_ID = BPP_ID;
    }

    public long getBPF_ID() {
        return BPF_ID;
    }

    public void setBPF_ID(long BPF_ID) {
        this.BPF_ID = BPF_ID;
    }

    public double getDISC2_P() {
        return DISC2_P;
    }

    public void setDISC2_P(double DISC2_P) {
        this.DISC2_P = DISC2_P;
    }

    public double getDISC2_D() {
        return DISC2_D;
    }

    public void setDISC2_D(double DISC2_D) {
        this.DISC2_D = DISC2_D;
    }

    public double getDISC3_P() {
        return DISC3_P;
    }

    public void setDISC3_P(double DISC3_P) {
        this.DISC3_P = DISC3_P;
    }

    public double getDISC3_D() {
        return DISC3_D;
    }

    public void setDISC3_D(double DISC3_D) {
        this.DISC3_D = DISC3_D;
    }

    public double getDISC4_P() {
        return DISC4_P;
    }

    public void setDISC4_P(double DISC4_P) {
        this.DISC4_P = DISC4_P;
    }

    public double getDISC4_D() {
        return DISC4_D;
    }

    public void setDISC4_D(double DISC4_D) {
        this.DISC4_D = DISC4_D;
    }

    public double getDISC5_P() {
        return DISC5_P;
    }

    public void setDISC5_P(double DISC5_P) {
        this.DISC5_P = DISC5_P;
    }

    public double getDISC5_D() {
        return DISC5_D;
    }

    public void setDISC5_D(double DISC5_D) {
        this.DISC5_D = DISC5_D;
    }
    /**
     * Nothing limits the result to one row, so a BPP_ID with two BP_DPROD_FIX rows yields a list
     * of two items, in cursor order.
     */
    public ArrayList<Obj_EBP_DPROD_FIX> getDataList(long BPP_ID) {
        ArrayList<Obj_EBP_DPROD_FIX> data = new ArrayList<>();
        // BPP_ID is written into the text as a quoted literal, for example '42', which is why the
        // argument array passed below is null.
        String query = "Select * from BP_DPROD_FIX  WHERE BPP_ID = '" + BPP_ID + "'";
        Cursor c = new Obj_EPARAM().runSQLtoCursor(query, null);
        if (c.getCount() > 0) {
            while (c.moveToNext()) {
                Obj_EBP_DPROD_FIX item = new Obj_EBP_DPROD_FIX();

                // Each DISCn_P and DISCn_D value is read from its own column by name. Adding a
                // sixth pair would need a field, accessors and a matching line here.
                item.BPF_ID                 = c.getLong     (c.getColumnIndex("BPF_ID"));
                item.BPP_ID                 = c.getLong     (c.getColumnIndex("BPP_ID"));
                item.DISC1_P                = c.getDouble   (c.getColumnIndex("DISC1_P"));
                item.DISC1_D                = c.getDouble   (c.getColumnIndex("DISC1_D"));
                item.DISC2_P                = c.getDouble   (c.getColumnIndex("DISC2_P"));
                item.DISC2_D                = c.getDouble   (c.getColumnIndex("DISC2_D"));
                item.DISC3_P                = c.getDouble   (c.getColumnIndex("DISC3_P"));
                item.DISC3_D                = c.getDouble   (c.getColumnIndex("DISC3_D"));
                item.DISC4_P                = c.getDouble   (c.getColumnIndex("DISC4_P"));
                item.DISC4_D                = c.getDouble   (c.getColumnIndex("DISC4_D"));
                item.DISC5_P                = c.getDouble   (c.getColumnIndex("DISC5_P"));
                item.DISC5_D                = c.getDouble   (c.getColumnIndex("DISC5_D"));
                data.add(item);
            }
        }
        // The cursor is released only after every row has been copied into the list.
        c.close();
        return data;
    }
}
