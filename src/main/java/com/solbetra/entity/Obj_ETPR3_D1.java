/*
 * Holds KODE and TYPEOUT pairs of the FTPR3_D1 table and reads, clears and inserts them through
 * Obj_EPARAM. getData copies a matching row into the object it is called on. DeleteData empties
 * the table, and createData inserts the values of the object passed in, not those of the receiver.
 */
package com.solbetra.entity;

import android.database.Cursor;
import android.database.DatabaseUtils;
import android.util.Log;

public class Obj_ETPR3_D1 extends EntityBase {
    private String KODE = "";
    private String TYPEOUT = "";

    public Obj_ETPR3_D1() {
    }

    public Obj_ETPR3_D1(String sKODE, String sTYPEOUT) {
        this.KODE = sKODE;
        this.TYPEOUT = sTYPEOUT;
    }

    public String getKode(){
        return KODE;
    }
    public void setKode(String sKODE){
        this.KODE = sKODE;
    }
    public String getTypeOut(){
        return TYPEOUT;
    }
    public void setTypeOut(String sTYPEOUT){
        this.TYPEOUT = sTYPEOUT;
    }


    /**
     * Both keys must match. On a miss the fields keep whatever they held before, so a new object
     * stays empty.
     */
    public Obj_ETPR3_D1 getData(String sKODE,String cTYPEOUT){
        String sSQL = "SELECT * FROM FTPR3_D1";
        sSQL += " WHERE  KODE = "+DatabaseUtils.sqlEscapeString(sKODE) + " AND TYPEOUT = "+DatabaseUtils.sqlEscapeString(cTYPEOUT);
        Cursor  cur = new Obj_EPARAM().runSQLtoCursor(sSQL,null);
        if (cur.getCount() > 0){
            cur.moveToFirst();
            this.KODE = cur.getString(cur.getColumnIndex("KODE"));
            this.TYPEOUT = cur.getString(cur.getColumnIndex("TYPEOUT"));
        }
        cur.close();
        return this;
    }

    /**
     * The DELETE has no WHERE and removes every row; failures are discarded without logging.
     */
    public void DeleteData() {
        try
        {
            String sSQL="DELETE FROM FTPR3_D1";
            new Obj_EPARAM().runSQL(sSQL);
        }
        catch(Exception ec)
        {
        }
    }

    public void createData(Obj_ETPR3_D1 ObjCode) {
        try
        {

            String sSQL = "Insert Into FTPR3_D1 (KODE,TYPEOUT) VALUES (";
            // Both values pass through sqlEscapeString, so each is written as a quoted SQL string
            // literal.
            sSQL += DatabaseUtils.sqlEscapeString(ObjCode.KODE)+",";sSQL += DatabaseUtils.sqlEscapeString(ObjCode.TYPEOUT)+")";

            new Obj_EPARAM().runSQL(sSQL);
        }
        catch (Exception ex)
        {
            Log.i("Cls Obj_ETPR3_H",ex.getMessage());
        }
    }

}
