/*
 * Reads the whole FGS_COMPLAIN table into a list of id and description pairs, one new object per
 * row, leaving the calling instance untouched.
 */
package com.solbetra.entity;

import android.database.Cursor;

import java.util.ArrayList;

public class Obj_EGS_COMPLAIN extends EntityBase {

    private String ID_COMP, DESC_COMP;

    public Obj_EGS_COMPLAIN() {
        ID_COMP = "";
        DESC_COMP = "";
    }

    public String getId_Comp() {
        return ID_COMP;
    }

    public void setId_Comp(String ID_COMP) {
        this.ID_COMP = ID_COMP;
    }

    public String getDesc_Comp() {
        return DESC_COMP;
    }

    public void setDesc_Comp(String DESC_COMP) {
        this.DESC_COMP = DESC_COMP;
    }

    /**
     * No filter is applied, so the list has as many entries as the table has rows, in the order
     * the cursor returns them. An empty table yields an empty list, not null.
     */
    public ArrayList<Obj_EGS_COMPLAIN> getDataList() {
        ArrayList<Obj_EGS_COMPLAIN> List = new ArrayList<Obj_EGS_COMPLAIN>();
        Obj_EGS_COMPLAIN obj = null;
        Cursor crsr = null;

        crsr = new Obj_EPARAM().runSQLtoCursor("Select * from FGS_COMPLAIN", null);

        if (crsr.getCount() > 0) {
            while (crsr.moveToNext()) {
                obj = new Obj_EGS_COMPLAIN();
                obj.ID_COMP = crsr.getString(crsr.getColumnIndex("ID_COMP"));
                obj.DESC_COMP = crsr.getString(crsr.getColumnIndex("DESC_COMP"));
                List.add(obj);
            }
        }

        crsr.close();
        return List;
    }
}
