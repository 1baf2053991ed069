/*
 * Holds KODE and CUSTNO pairs of the FTPR3_D3 table and reads, clears and inserts them through
 * Obj_EPARAM. getData copies the first row matching both keys into the object it is called on.
 * DeleteData clears the table, and createData inserts the values of the object given as its
 * argument.
 */
package com.solbetra.entity;

import android.database.Cursor;
import android.database.DatabaseUtils;
import android.util.Log;

public class Obj_ETPR3_D3 extends EntityBase {
    private String KODE = "";
    private String CUSTNO = "";

    public Obj_ETPR3_D3() {
    }

    public Obj_ETPR3_D3(String sKODE, String sCUSTNO) {
        this.KODE = sKODE;
        this.CUSTNO = sCUSTNO;
    }

    public String getKode(){
        return KODE;
    }
    public void setKode(String sKODE){
        this.KODE = sKODE;
    }
    public String getCustNo(){
        return CUSTNO;
    }
    public void setCustNo(String sCUSTNO){
        this.CUSTNO = sCUSTNO;
    }


    /**
     * Requires a match on both KODE and CUSTNO; with no match the fields stay unchanged and the
     * same object is returned.
     */
    public Obj_ETPR3_D3 getData(String sKODE, String cCUSTNO){
        String sSQL = "SELECT * FROM FTPR3_D3";
        sSQL += " WHERE  KODE = "+DatabaseUtils.sqlEscapeString(sKODE) + " AND CUSTNO = "+DatabaseUtils.sqlEscapeString(cCUSTNO);
        Cursor cur = new Obj_EPARAM().runSQLtoCursor(sSQL,null);
        if (cur.getCount() > 0){
            cur.moveToFirst();
            this.KODE = cur.getString(cur.getColumnIndex("KODE"));
            this.CUSTNO = cur.getString(cur.getColumnIndex("CUSTNO"));
        }
        cur.close();
        return this;
    }

    /**
     * Without a WHERE clause this empties the table for every KODE; errors are silently ignored.
     */
    public void DeleteData() {
        try
        {
            String sSQL="DELETE FROM FTPR3_D3";
            new Obj_EPARAM().runSQL(sSQL);
        }
        catch(Exception ec)
        {
        }
    }

    public void createData(Obj_ETPR3_D3 ObjCode) {
        try
        {

            String sSQL = "Insert Into FTPR3_D3 (KODE,CUSTNO) VALUES (";
            // Each text value is escaped and quoted, so a CUSTNO such as A'1 is stored as 'A''1'.
            sSQL += DatabaseUtils.sqlEscapeString(ObjCode.KODE)+",";sSQL += DatabaseUtils.sqlEscapeString(ObjCode.CUSTNO)+")";

            new Obj_EPARAM().runSQL(sSQL);
        }
        catch (Exception ex)
        {
            Log.i("Cls Obj_ETPR3_H",ex.getMessage());
        }
    }

}
