/*
 * Reads every FGS_DEPT row into a list of ID_DEPT and DESC_DEPT pairs. ID_DEPT is the same column
 * name that Obj_EGS_CLASS and Obj_EGS_SUBJECT filter on.
 */
package com.solbetra.entity;

import android.database.Cursor;

import java.util.ArrayList;

public class Obj_EGS_DEPT extends EntityBase {

    private String ID_DEPT, DESC_DEPT;

    public Obj_EGS_DEPT() {
        ID_DEPT = "";
        DESC_DEPT = "";
    }

    public String getId_Dept() {
        return ID_DEPT;
    }

    public void setId_Dept(String ID_DEPT) {
        this.ID_DEPT = ID_DEPT;
    }

    public String getDesc_Dept() {
        return DESC_DEPT;
    }

    public void setDesc_Dept(String DESC_DEPT) {
        this.DESC_DEPT = DESC_DEPT;
    }

    /**
     * Returns a list even when the table has no rows, and the cursor is closed before the list is
     * returned.
     */
    public ArrayList<Obj_EGS_DEPT> getDataList() {
        ArrayList<Obj_EGS_DEPT> List = new ArrayList<Obj_EGS_DEPT>();
        Obj_EGS_DEPT obj = null;
        Cursor crsr = null;

        crsr = new Obj_EPARAM().runSQLtoCursor("Select * from FGS_DEPT", null);

        if (crsr.getCount() > 0) {
            while (crsr.moveToNext()) {
                obj = new Obj_EGS_DEPT();
                obj.ID_DEPT = crsr.getString(crsr.getColumnIndex("ID_DEPT"));
                obj.DESC_DEPT = crsr.getString(crsr.getColumnIndex("DESC_DEPT"));
                List.add(obj);
            }
        }
        crsr.close();
        return List;
    }
}
