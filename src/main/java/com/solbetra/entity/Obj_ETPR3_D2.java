/*
 * Holds KODE and GRUPOUT pairs of the FTPR3_D2 table and reads, clears and inserts them through
 * Obj_EPARAM. getData fills the receiving object from the row matching both keys. DeleteData wipes
 * the whole table, and createData writes the fields of its argument rather than of the receiver.
 */
package com.solbetra.entity;

import android.database.Cursor;
import android.database.DatabaseUtils;
import android.util.Log;

public class Obj_ETPR3_D2 extends EntityBase {
    private String KODE = "";
    private String GRUPOUT = "";

    public Obj_ETPR3_D2() {
    }

    public Obj_ETPR3_D2(String sKODE, String sGRUPOUT) {
        this.KODE = sKODE;
        this.GRUPOUT = sGRUPOUT;
    }

    public String getKode(){
        return KODE;
    }
    public void setKode(String sKODE){
        this.KODE = sKODE;
    }
    public String getGrupOut(){
        return GRUPOUT;
    }
    public void setGrupOut(String sGRUPOUT){
        this.GRUPOUT = sGRUPOUT;
    }


    /**
     * Returns this object; it is changed only when a row matches both KODE and GRUPOUT, and is
     * otherwise left as it was.
     */
    public Obj_ETPR3_D2 getData(String sKODE,String cGRUPOUT){
        String sSQL = "SELECT * FROM FTPR3_D2";
        sSQL += " WHERE  KODE = "+DatabaseUtils.sqlEscapeString(sKODE) + " AND GRUPOUT = "+DatabaseUtils.sqlEscapeString(cGRUPOUT);
        Cursor cur = new Obj_EPARAM().runSQLtoCursor(sSQL,null);
        if (cur.getCount() > 0){
            cur.moveToFirst();
            this.KODE = cur.getString(cur.getColumnIndex("KODE"));
            this.GRUPOUT = cur.getString(cur.getColumnIndex("GRUPOUT"));
        }
        cur.close();
        return this;
    }

    /**
     * Removes rows of every KODE at once; any exception is swallowed.
     */
    public void DeleteData() {
        try
        {
            String sSQL="DELETE FROM FTPR3_D2";
            new Obj_EPARAM().runSQL(sSQL);
        }
        catch(Exception ec)
        {
        }
    }

    public void createData(Obj_ETPR3_D2 ObjCode) {
        try
        {

            String sSQL = "Insert Into FTPR3_D2 (KODE,GRUPOUT) VALUES (";
            // Quoting by sqlEscapeString keeps a quote inside KODE or GRUPOUT from ending the
            // literal early.
            sSQL += DatabaseUtils.sqlEscapeString(ObjCode.KODE)+",";sSQL += DatabaseUtils.sqlEscapeString(ObjCode.GRUPOUT)+")";

            new Obj_EPARAM().runSQL(sSQL);
        }
        catch (Exception ex)
        {
            Log.i("Cls Obj_ETPR3_H",ex.getMessage());
        }
    }
}
