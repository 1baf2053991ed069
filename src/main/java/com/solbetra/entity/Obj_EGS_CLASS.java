/*
 * Lists the FGS_CLASS rows, each a department id, class id and description, that belong to one
 * department. getDataList returns new objects in cursor order and leaves the instance it is called
 * on unchanged. It returns an empty list when the department has no rows.
 */
package com.solbetra.entity;

import android.database.Cursor;

import java.util.ArrayList;

public class Obj_EGS_CLASS extends EntityBase {

    private String ID_DEPT, ID_CLASS, DESC_CLASS;

    public Obj_EGS_CLASS() {
        ID_DEPT = "";
        ID_CLASS = "";
        DESC_CLASS = "";
    }

    public String getId_Dept() {
        return ID_DEPT;
    }

    public void setId_Dept(String ID_DEPT) {
        this.ID_DEPT = ID_DEPT;
    }

    public String getId_Class() {
        return ID_CLASS;
    }

    public void setId_Class(String ID_CLASS) {
        this.ID_CLASS = ID_CLASS;
    }

    public String getDesc_Class() {
        return DESC_CLASS;
    }

    public void setDesc_Class(String DESC_CLASS) {
        this.DESC_CLASS = DESC_CLASS;
    }

    /**
     * The department id is quoted with single quotes doubled, so D'1 is sent as 'D''1'. A null
     * argument becomes the literal text "null" and only matches a row stored with that text.
     */
    public ArrayList<Obj_EGS_CLASS> getDataList(String ID_DEPT) {
        ArrayList<Obj_EGS_CLASS> List = new ArrayList<Obj_EGS_CLASS>();
        Obj_EGS_CLASS obj = null;
        Cursor crsr = null;

        crsr = new Obj_EPARAM().runSQLtoCursor("Select * from FGS_CLASS  WHERE ID_DEPT = '"+ String.valueOf(ID_DEPT).replace("'", "''") +"'", null);

        if (crsr.getCount() > 0) {
            while (crsr.moveToNext()) {
                obj = new Obj_EGS_CLASS();
                obj.ID_DEPT = crsr.getString(crsr.getColumnIndex("ID_DEPT"));
                obj.ID_CLASS = crsr.getString(crsr.getColumnIndex("ID_CLASS"));
                obj.DESC_CLASS = crsr.getString(crsr.getColumnIndex("DESC_CLASS"));
                List.add(obj);
            }
        }
        crsr.close();
        return List;
    }
}
