/*
 * Reads and writes rows of the FPICOS_H table, each holding DOCNO, CUSTNO, SLSNO and TGL, through
 * SQL strings run by a new Obj_EPARAM. Reads copy cursor columns into fields and close the cursor.
 * getData fills and returns the current instance, while the list methods create one object per
 * row. CreateData and DeleteData take every value from the current fields, so these must be set or
 * loaded first. All four values are strings and pass through esc before being quoted.
 */
package com.solbetra.entity;

import android.database.Cursor;
import android.util.Log;

import java.util.ArrayList;

public class Obj_EPICOS_H extends EntityBase {
    private  String 	DOCNO		= "";
    private  String 	CUSTNO		= "";
    private  String 	SLSNO		= "";
    private  String 	TGL			= "";

    // Doubles single quotes so a value can sit inside an SQL string literal
    private static String esc(String value) {
        return value == null ? null : value.replace("'", "''");
    }

	public String getDocNo() {
        return DOCNO;
    }

    public void setDocNo(String docNo) {
        DOCNO = docNo;
    }

    public String getCustNo() {
        return CUSTNO;
    }

    public void setCustNo(String custNo) {
        CUSTNO = custNo;
    }

    public String getSlsNo() {
        return SLSNO;
    }

    public void setSlsNo(String slsNo) {
        SLSNO = slsNo;
    }

    public String getTgl() {
        return TGL;
    }

    public void setTgl(String tgl) {
        TGL = tgl;
    }


    /**
     * Fills this instance from the first row with the given DOCNO and returns it. With no match
     * the previous values stay in place, which are empty strings on a new object.
     */
    public  Obj_EPICOS_H getData(String pDocNo) {
        String strSQL = "SELECT * FROM FPICOS_H  WHERE DOCNO = '" + esc(pDocNo) + "'";
        Cursor c = new Obj_EPARAM().runSQLtoCursor(strSQL,null);
        if(c.getCount() > 0) {
            c.moveToFirst();
            this.DOCNO = c.getString(c.getColumnIndex("DOCNO"));
            this.CUSTNO = c.getString(c.getColumnIndex("CUSTNO"));
            this.SLSNO = c.getString(c.getColumnIndex("SLSNO"));
            this.TGL = c.getString(c.getColumnIndex("TGL"));
        }
        c.close();
        return this;
    }

    /**
     * Returns all header rows as separate objects; an empty table yields an empty list, never
     * null.
     */
    public ArrayList<Obj_EPICOS_H> getDataList(){
        ArrayList<Obj_EPICOS_H> data = new ArrayList<>();
        String sql = "Select * from FPICOS_H ";
        Cursor c = new Obj_EPARAM().runSQLtoCursor(sql,null);
        if(c.getCount() > 0){
            while(c.moveToNext()) {
                Obj_EPICOS_H Obj = new Obj_EPICOS_H();
                Obj.DOCNO = c.getString(c.getColumnIndex("DOCNO"));
                Obj.CUSTNO = c.getString(c.getColumnIndex("CUSTNO"));
                Obj.SLSNO = c.getString(c.getColumnIndex("SLSNO"));
                Obj.TGL = c.getString(c.getColumnIndex("TGL"));
                data.add(Obj);
            }
        }
        c.close();
        return data;
    }

    /**
     * Lists the header rows for one CUSTNO, each as a new object, in the order the cursor yields
     * them.
     */
    public ArrayList<Obj_EPICOS_H> getDataList(String custNo){
        ArrayList<Obj_EPICOS_H> a_data = new ArrayList<>();
        String sql = "Select * from FPICOS_H  WHERE CUSTNO = '" + esc(custNo) + "'";
        Cursor c = new Obj_EPARAM().runSQLtoCursor(sql, null);
        if(c.getCount() > 0){
            while(c.moveToNext()) {
                Obj_EPICOS_H Obj = new Obj_EPICOS_H();
                Obj.DOCNO = c.getString(c.getColumnIndex("DOCNO"));
                Obj.CUSTNO = c.getString(c.getColumnIndex("CUSTNO"));
                Obj.SLSNO = c.getString(c.getColumnIndex("SLSNO"));
                Obj.TGL = c.getString(c.getColumnIndex("TGL"));
                a_data.add(Obj);
            }
        }
        c.close();
        return a_data;
    }

    /**
     * Inserts the four current fields as one row. A null field is stored as the text null in
     * quotes, and any exception is only logged, not passed to the caller.
     */
    public void CreateData(){
        try {
            String sql = "Insert Into FPICOS_H ( DOCNO, SLSNO, CUSTNO, TGL ) VALUES " +
                    "('"+esc(DOCNO)+"','"+esc(SLSNO)+"','"+esc(CUSTNO)+"','"+esc(TGL)+"')";
            new Obj_EPARAM().runSQL(sql);
        }catch(Exception e){
            Log.i("Obj_EPICOS CreateData",e.getMessage());
        }
    }

    /**
     * Deletes only rows where all four columns equal the current fields, so TGL must match the
     * stored text exactly. A row loaded with getData meets this, while one built by hand with TGL
     * in a different format deletes nothing.
     */
    public void DeleteData(){
        try {
            String sql = "DELETE FROM FPICOS_H  WHERE DOCNO = '" + esc(DOCNO) + "' AND SLSNO = '" + esc(SLSNO) + "' AND TGL = '" + esc(TGL) + "' AND CUSTNO = '" + esc(CUSTNO) + "'";
            new Obj_EPARAM().runSQL(sql);
        }catch(Exception e){
            Log.i("Obj_EPICOS UpdateData",e.getMessage());
        }
    }



}
