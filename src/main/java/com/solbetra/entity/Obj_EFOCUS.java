/*
 * Reads product entries from FFOCUS, keyed by PCODE and TYPEOUT, with an optional product name
 * taken from FMASTER. getData fills this object from one matching row, and getDataList copies the
 * whole table. getDataListRemider returns the rows for one TYPEOUT together with PCODENAME.
 */
package com.solbetra.entity;

import android.database.Cursor;
import android.database.DatabaseUtils;

import java.util.ArrayList;

public class Obj_EFOCUS extends EntityBase {

    private String PCODE = "";
    private String TYPEOUT = "";
    private String FILE_FOCUS = "";
    /**
     * Filled only by getDataListRemider; the other readers leave it as it was.
     */
    private String PCODENAME = "";

    public String getPCode() {
        return PCODE;
    }
    public void setPCode(String pCODE) {
        this.PCODE = pCODE;
    }

    public String getTypeOut() {
        return TYPEOUT;
    }
    public void setTypeOut(String tYPEOUT) {
        this.TYPEOUT = tYPEOUT;
    }
    public String getFILE_FOCUS() {
        return FILE_FOCUS;
    }
    public void setFILE_FOCUS(String fILE_FOCUS) {
        this.FILE_FOCUS = fILE_FOCUS;
    }

    public String getPCODENAME() {
        return PCODENAME;
    }
    public void setPCODENAME(String pCODENAME) {
        this.PCODENAME = pCODENAME;
    }


    /**
     * Fills PCODE, TYPEOUT and FILE_FOCUS from the first row matching both arguments and returns
     * this. PCODENAME is not read here.
     */
    public Obj_EFOCUS getData(String PCODE, String TYPEOUT){
        Obj_EPARAM param = new Obj_EPARAM();
        Cursor rs = param.runSQLtoCursor("SELECT * FROM FFOCUS WHERE PCODE = "+DatabaseUtils.sqlEscapeString(PCODE)+" AND TYPEOUT = "+DatabaseUtils.sqlEscapeString(TYPEOUT),null);
        if (rs.getCount() > 0)
        {

            rs.moveToFirst();
            this.PCODE = rs.getString(rs.getColumnIndex("PCODE"));
            this.TYPEOUT = rs.getString(rs.getColumnIndex("TYPEOUT"));
            this.FILE_FOCUS =  rs.getString(rs.getColumnIndex("FILE_FOCUS"));
        }

        rs.close();
        return this;
    }

    /**
     * Every FFOCUS row becomes a new object with PCODENAME left empty.
     */
    public ArrayList<Obj_EFOCUS> getDataList(){

        ArrayList<Obj_EFOCUS> out = new ArrayList<Obj_EFOCUS>();

        Obj_EPARAM param = new Obj_EPARAM();
        Cursor rs = param.runSQLtoCursor("Select * from FFOCUS",null);
        if (rs.getCount() > 0 ){

            while (rs.moveToNext()){
                Obj_EFOCUS row = new Obj_EFOCUS();
                row.PCODE = rs.getString(rs.getColumnIndex("PCODE"));
                row.TYPEOUT = rs.getString(rs.getColumnIndex("TYPEOUT"));
                row.FILE_FOCUS =  rs.getString(rs.getColumnIndex("FILE_FOCUS"));
                out.add(row);
            }
        }
        rs.close();
        return out;
    }

    public ArrayList<Obj_EFOCUS> getDataListRemider(String TYPEOUT){

        ArrayList<Obj_EFOCUS> out = new ArrayList<Obj_EFOCUS>();

        Obj_EPARAM param = new Obj_EPARAM();
        // The LEFT JOIN keeps FFOCUS rows that have no matching FMASTER product. Such rows still
        // appear, with PCODENAME taken from a NULL column.
        Cursor rs = param.runSQLtoCursor("Select FFOCUS.*, FMASTER.PCODENAME from FFOCUS LEFT JOIN FMASTER ON FFOCUS.PCODE = FMASTER.PCODE WHERE TYPEOUT = "+DatabaseUtils.sqlEscapeString(TYPEOUT) ,null);
        if (rs.getCount() > 0 ){

            while (rs.moveToNext()){
                // Only PCODE and PCODENAME are copied, so TYPEOUT and FILE_FOCUS stay empty in
                // these objects even though the query selects them.
                Obj_EFOCUS row = new Obj_EFOCUS();
                row.PCODE = rs.getString(rs.getColumnIndex("PCODE"));
                row.PCODENAME = rs.getString(rs.getColumnIndex("PCODENAME"));
                out.add(row);
            }
        }
        rs.close();
        return out;
    }
}
