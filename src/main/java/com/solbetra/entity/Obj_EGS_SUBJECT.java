/*
 * Lists the FGS_SUBJECT rows for one department and class pair. Each row becomes a new object that
 * carries both parent ids plus the subject id and description. This narrows one level further than
 * Obj_EGS_CLASS, which filters by department alone.
 */
package com.solbetra.entity;

import android.database.Cursor;

import java.util.ArrayList;

public class Obj_EGS_SUBJECT extends EntityBase {

    private String ID_DEPT, ID_CLASS, ID_SUB, DESC_SUB;

    public Obj_EGS_SUBJECT() {
        ID_DEPT = "";
        ID_CLASS = "";
        ID_SUB = "";
        DESC_SUB = "";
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

    public String getId_Sub() {
        return ID_SUB;
    }

    public void setId_Sub(String ID_SUB) {
        this.ID_SUB = ID_SUB;
    }

    public String getDesc_Sub() {
        return DESC_SUB;
    }

    public void setDesc_Sub(String DESC_SUB) {
        this.DESC_SUB = DESC_SUB;
    }

    /**
     * Both filters must match, so a subject is returned only when its ID_DEPT and ID_CLASS equal
     * the arguments. For example, ("D1","C2") produces WHERE ID_DEPT = 'D1' AND ID_CLASS = 'C2'.
     * Each argument has its single quotes doubled, and a null one becomes the text "null".
     */
    public ArrayList<Obj_EGS_SUBJECT> getDataList(String ID_DEPT, String ID_CLASS) {
        ArrayList<Obj_EGS_SUBJECT> List = new ArrayList<Obj_EGS_SUBJECT>();
        Obj_EGS_SUBJECT obj = null;
        Cursor crsr = null;

        crsr = new Obj_EPARAM().runSQLtoCursor("Select * from FGS_SUBJECT  WHERE ID_DEPT = '"+ String.valueOf(ID_DEPT).replace("'", "''") +"' AND ID_CLASS = '"+ String.valueOf(ID_CLASS).replace("'", "''") +"'", null);

        if (crsr.getCount() > 0) {
            while (crsr.moveToNext()) {
                obj = new Obj_EGS_SUBJECT();
                obj.ID_DEPT = crsr.getString(crsr.getColumnIndex("ID_DEPT"));
                obj.ID_CLASS = crsr.getString(crsr.getColumnIndex("ID_CLASS"));
                obj.ID_SUB = crsr.getString(crsr.getColumnIndex("ID_SUB"));
                obj.DESC_SUB = crsr.getString(crsr.getColumnIndex("DESC_SUB"));
                List.add(obj);
            }
        }
        crsr.close();
        return List;
    }
}
