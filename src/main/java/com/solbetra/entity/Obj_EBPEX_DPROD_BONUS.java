/*
 * Fetches the BPEX_DPROD_BONUS rows linked to one BPP_ID and maps each row to a new
 * Obj_EBPEX_DPROD_BONUS. Each object holds the ordered and bonus quantities, their units and unit
 * types, PRODUCT_B and FLG_PRINCIPAL. It follows the same pattern as the other BPEX_DPROD detail
 * classes: a fresh Obj_EPARAM runs the SQL, a cursor loop copies columns into new objects, and the
 * cursor is closed before the list is returned.
 */
package com.solbetra.entity;

import android.database.Cursor;

import java.util.ArrayList;

public class Obj_EBPEX_DPROD_BONUS extends EntityBase {
    private long BPB_ID = 0;
    private long BPP_ID = 0;
    /**
     * QTY_ORD and QTY_BONUS are doubles, so fractional quantities read from the table are kept
     * rather than truncated.
     */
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
     * Returns a new list of every matching row, empty when none match, and neither reads nor
     * changes the receiver's fields. bppId is embedded as a quoted literal such as BPP_ID = '12'.
     * Every row with that BPP_ID comes back, and with no ORDER BY their order is not fixed.
     */
    public ArrayList<Obj_EBPEX_DPROD_BONUS> getDataList(long bppId) {
        ArrayList<Obj_EBPEX_DPROD_BONUS> list = new ArrayList<>();
        Obj_EPARAM oParam = new Obj_EPARAM();

        Cursor cFrs = oParam.runSQLtoCursor("Select * from BPEX_DPROD_BONUS "
                        + " WHERE BPP_ID = '" + bppId + "'",null);
        if (cFrs.getCount() > 0) {

            // moveToNext advances from the position before the first row, so the loop runs once
            // per row and stops when it returns false. With a zero count, the if skips the loop
            // entirely.
            while (cFrs.moveToNext()) {
                Obj_EBPEX_DPROD_BONUS result = new Obj_EBPEX_DPROD_BONUS();
                // Columns are looked up by name, so the table must keep these column names;
                // getColumnIndex returns -1 for a name the query does not return.
                result.BPB_ID = cFrs.getLong(cFrs.getColumnIndex("BPB_ID"));
                result.BPP_ID = cFrs.getLong(cFrs.getColumnIndex("BPP_ID"));
                result.QTY_ORD = cFrs.getDouble(cFrs.getColumnIndex("QTY_ORD"));
                result.QTY_BONUS = cFrs.getDouble(cFrs.getColumnIndex("QTY_BONUS"));
                result.UOM = cFrs.getString(cFrs.getColumnIndex("UOM"));
                result.PRODUCT_B = cFrs.getString(cFrs.getColumnIndex("PRODUCT_B"));
                result.UOM_B = cFrs.getString(cFrs.getColumnIndex("UOM_B"));
                result.UOM_TYPE = cFrs.getString(cFrs.getColumnIndex("UOM_TYPE"));
                result.UOM_TYPE_B = cFrs.getString(cFrs.getColumnIndex("UOM_TYPE_B"));
                result.FLG_PRINCIPAL = cFrs.getString(cFrs.getColumnIndex("FLG_PRINCIPAL"));
                list.add(result);
            }
        }
        cFrs.close();
        return list;
    }
}
