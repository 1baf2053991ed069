/*
 * Loads the BPEX_DPROD_FIX rows for one BPP_ID into new Obj_EBPEX_DPROD_FIX objects. Each object
 * holds five numbered levels, DISC1 through DISC5, with a _P and a _D member per level. The class
 * is a plain holder plus one query method: getDataList builds the SQL, lets a fresh Obj_EPARAM run
 * it, copies every column of each row into a new object and closes the cursor. Accessors exist for
 * all twelve discount and id fields.
 */
package com.solbetra.entity;

import android.database.Cursor;

import java.util.ArrayList;

public class Obj_EBPEX_DPROD_FIX extends EntityBase {
    /**
     * BPF_ID identifies the row itself, and BPP_ID links it to the BPEX_DPROD row whose BPP_ID was
     * passed to getDataList.
     */
    private long BPF_ID = 0;
    private long BPP_ID = 0;
    /**
     * The levels are separate fields rather than an array, so adding a sixth level needs a field,
     * its accessors and a line in getDataList.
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
     * Returns a fresh list and never touches the receiver's fields. An empty list means no
     * BPEX_DPROD_FIX row carries this BPP_ID. If several rows match, each becomes its own object
     * in cursor order, since nothing here merges them or picks one.
     */
    public ArrayList<Obj_EBPEX_DPROD_FIX> getDataList(long bppId) {
        ArrayList<Obj_EBPEX_DPROD_FIX> list = new ArrayList<>();
        Obj_EPARAM oParam = new Obj_EPARAM();

        Cursor cFrs = oParam.runSQLtoCursor("Select * from BPEX_DPROD_FIX "
                + " WHERE BPP_ID = '" + bppId + "'",null);
        if (cFrs.getCount() > 0) {

            // Because the loop starts before the first row, the first moveToNext lands on row one.
            // The getCount check only skips the loop when the result is empty.
            while (cFrs.moveToNext()) {
                Obj_EBPEX_DPROD_FIX result = new Obj_EBPEX_DPROD_FIX();
                result.BPF_ID = cFrs.getLong(cFrs.getColumnIndex("BPF_ID"));
                result.BPP_ID = cFrs.getLong(cFrs.getColumnIndex("BPP_ID"));
                // Each level's _P and _D values are read from columns of the same name, so
                // renaming a column means changing the string here as well. getColumnIndex gives
                // -1 for a name the query does not return.
                result.DISC1_P = cFrs.getDouble(cFrs.getColumnIndex("DISC1_P"));
                result.DISC1_D = cFrs.getDouble(cFrs.getColumnIndex("DISC1_D"));
                result.DISC2_P = cFrs.getDouble(cFrs.getColumnIndex("DISC2_P"));
                result.DISC2_D = cFrs.getDouble(cFrs.getColumnIndex("DISC2_D"));
                result.DISC3_P = cFrs.getDouble(cFrs.getColumnIndex("DISC3_P"));
                result.DISC3_D = cFrs.getDouble(cFrs.getColumnIndex("DISC3_D"));
                result.DISC4_P = cFrs.getDouble(cFrs.getColumnIndex("DISC4_P"));
                result.DISC4_D = cFrs.getDouble(cFrs.getColumnIndex("DISC4_D"));
                result.DISC5_P = cFrs.getDouble(cFrs.getColumnIndex("DISC5_P"));
                result.DISC5_D = cFrs.getDouble(cFrs.getColumnIndex("DISC5_D"));

                list.add(result);
            }
        }
        // Closing here releases the cursor, and since the objects hold copies of the values, the
        // list stays valid.
        cFrs.close();
        return list;
    }
}
