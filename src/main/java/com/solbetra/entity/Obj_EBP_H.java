/*
 * Reads BP_H rows, each a BPH_ID with BP_REQUEST and PRINCIPAL_CODE texts, through
 * Obj_EPARAM.runSQLtoCursor. getData fills the instance it is called on and returns it, while
 * getDataList returns new instances. BPH_ID is also the column Obj_EBP_DPROD.getDataList filters
 * on.
 */
package com.solbetra.entity;

import android.database.Cursor;

import java.util.ArrayList;

public class Obj_EBP_H extends EntityBase {
    private long BPH_ID = 0;
    private String BP_REQUEST = "";
    private String PRINCIPAL_CODE = "";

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

    public String getPRINCIPAL_CODE() {
        return PRINCIPAL_CODE;
    }

    public void setPRINCIPAL_CODE(String PRINCIPAL_CODE) {
        this.PRINCIPAL_CODE = PRINCIPAL_CODE;
    }
    /**
     * Requires both PRINCIPAL_CODE and BPH_ID to match. When a row is found, this object's fields
     * are overwritten and the object is returned. When none is found, the fields keep their
     * previous values, so a new object still holds 0 and empty strings.
     */
    public Obj_EBP_H getData(long BPH_ID, String PRINCIPAL_CODE) {
        Cursor c = new Obj_EPARAM().runSQLtoCursor("Select * from BP_H " +
                " WHERE PRINCIPAL_CODE = ?" +
                " AND BPH_ID = ?", new String[]{
                String.valueOf(PRINCIPAL_CODE),
                String.valueOf(BPH_ID)});
        if (c.getCount() > 0) {
            // Only the first row is read; moveToFirst is needed because a new cursor sits before
            // its first row.
            c.moveToFirst();

            this.BPH_ID                 = c.getLong     (c.getColumnIndex("BPH_ID"));
            this.BP_REQUEST             = c.getString   (c.getColumnIndex("BP_REQUEST"));
            this.PRINCIPAL_CODE         = c.getString   (c.getColumnIndex("PRINCIPAL_CODE"));
        }
        c.close();
        return this;
    }
    /**
     * Selects every BP_H row whose PRINCIPAL_CODE equals the given one, each in a new Obj_EBP_H,
     * and returns an empty list when none match.
     */
    public ArrayList<Obj_EBP_H> getDataList(String ondate, String orgCode, String PRINCIPAL_CODE) {
        ArrayList<Obj_EBP_H> data = new ArrayList<>();
        Cursor c = new Obj_EPARAM().runSQLtoCursor("Select * from BP_H " +
                " WHERE PRINCIPAL_CODE = ?", new String[]{String.valueOf(PRINCIPAL_CODE)});
        if (c.getCount() > 0) {
            while (c.moveToNext()) {
                Obj_EBP_H item = new Obj_EBP_H();

                item.BPH_ID                 = c.getLong     (c.getColumnIndex("BPH_ID"));
                item.BP_REQUEST             = c.getString   (c.getColumnIndex("BP_REQUEST"));
                item.PRINCIPAL_CODE         = c.getString   (c.getColumnIndex("PRINCIPAL_CODE"));
                data.add(item);
            }
        }
        // The cursor is closed before returning, after all matching rows are copied.
        c.close();
        return data;
    }
}
