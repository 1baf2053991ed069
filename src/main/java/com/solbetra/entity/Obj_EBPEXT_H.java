/*
 * Represents a BPEXT_H row that pairs a BPH_ID with a BP_ID. getData fills the current object for
 * one BPH_ID, and getDataList reads every row of the table into new objects.
 */
package com.solbetra.entity;

import android.database.Cursor;

import java.util.ArrayList;

public class Obj_EBPEXT_H extends EntityBase {
    private long BPH_ID = 0;
    private long BP_ID = 0;

    public long getBPH_ID() {
        return this.BPH_ID;
    }

    public void setBPH_ID(long BPH_ID) {
        this.BPH_ID = BPH_ID;
    }

    public long getBP_ID() {
        return this.BP_ID;
    }

    public void setBP_ID(long BP_ID) {
        this.BP_ID = BP_ID;
    }

    /**
     * BPHID is written into the SQL text inside quotes, for example 42 as "WHERE BPH_ID = '42'",
     * and no arguments are bound. Only the first matching row is copied into this object. With no
     * match, both fields keep their earlier values, and the method returns this either way.
     */
    public Obj_EBPEXT_H getData(long BPHID) {
        Obj_EPARAM _Param = new Obj_EPARAM();
        String sql = "Select * from BPEXT_H  WHERE BPH_ID = '" + BPHID + "'";
        Cursor _cursor = _Param.runSQLtoCursor(sql, null);

        if (_cursor.getCount() > 0) {
            _cursor.moveToFirst();
            BPH_ID = _cursor.getLong(_cursor.getColumnIndex("BPH_ID"));
            BP_ID = _cursor.getLong(_cursor.getColumnIndex("BP_ID"));
        }
        _cursor.close();
        return this;
    }

    public ArrayList<Obj_EBPEXT_H> getDataList(String custCode, String custGroup, String type) {
        ArrayList<Obj_EBPEXT_H> ls = new ArrayList<Obj_EBPEXT_H>();
        Obj_EPARAM _Param = new Obj_EPARAM();
        String sql = "Select * from BPEXT_H";

        Cursor _cursor = _Param.runSQLtoCursor(sql, null);

        if (_cursor.getCount() > 0) {
            while (_cursor.moveToNext()) {
                Obj_EBPEXT_H obj = new Obj_EBPEXT_H();
                obj.BPH_ID = _cursor.getLong(_cursor.getColumnIndex("BPH_ID"));
                obj.BP_ID = _cursor.getLong(_cursor.getColumnIndex("BP_ID"));
                ls.add(obj);
            }
        }
        _cursor.close();
        return ls;
    }
}
