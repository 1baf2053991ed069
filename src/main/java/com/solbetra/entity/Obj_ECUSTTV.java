/*
 * Reads and writes the FCUSTTV table, whose rows pair a document number with a customer number, a
 * time in, a time out and a reason code. Lookups by DOCNO or CUSTNO either fill the receiving
 * object from the first match or build a list of new objects. The two update methods change only
 * rows whose TIMEOUT is still the empty string, so a row inserted with an empty TIMEOUT is later
 * closed by setting it. Every statement is escaped by quote and run through a fresh Obj_EPARAM.
 */
package com.solbetra.entity;

import android.database.Cursor;
import android.database.DatabaseUtils;
import android.util.Log;

import java.util.ArrayList;

public class Obj_ECUSTTV extends EntityBase {

    private  String DOCNO="";
    private  String CUSTNO="";
    private  String TIMEIN="";
    private  String TIMEOUT="" ;
    private  String KODEREASON="";

    /**
     * Neither constructor touches KODEREASON, so it keeps the empty string from its initializer.
     */
    public Obj_ECUSTTV(){
        this.DOCNO="";
        this.CUSTNO="";
        this.TIMEIN="";
        this.TIMEOUT="";
    }

    public Obj_ECUSTTV(String DOCNO, String CUSTNO, String TIMEIN, String TIMEOUT) {
        this.DOCNO = DOCNO;
        this.CUSTNO = CUSTNO;
        this.TIMEIN = TIMEIN;
        this.TIMEOUT = TIMEOUT;
    }

    public String getDocno()
    {
        return this.DOCNO;
    }
    public void setDocno(String value)
    {
        this.DOCNO=value;
    }
    public String getCustno()
    {
        return this.CUSTNO;
    }
    public void setCustno(String value)
    {
        this.CUSTNO=value;
    }
    public String getTimeIn()
    {
        return this.TIMEIN;
    }
    public void setTimeIn(String value)
    {
        this.TIMEIN=value;
    }
    public String getTimeOut()
    {
        return this.TIMEOUT;
    }
    public void setTimeOut(String value)
    {
        this.TIMEOUT=value;
    }
    public String getKODEREASON()
    {
        return this.KODEREASON;
    }
    public void setKODEREASON(String value)
    {
        this.KODEREASON=value;
    }

    /**
     * Wraps a value in single quotes and doubles any quote inside it, so 12'A becomes '12''A'. A
     * null reference becomes the literal text 'null' via String.valueOf.
     */
    private static String quote(String value)
    {
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }




    /**
     * Loads the first row with the given DOCNO into this object and returns this. With no match,
     * the previous field values remain.
     */
    public Obj_ECUSTTV getData(String docNo){

        Cursor cur =new Obj_EPARAM().runSQLtoCursor("SELECT * FROM FCUSTTV WHERE DOCNO = "+quote(docNo),null);
        if(cur.getCount()>0){
            cur.moveToFirst();
            this.DOCNO =(cur.getString(cur.getColumnIndex("DOCNO")));
            this.CUSTNO =(cur.getString(cur.getColumnIndex("CUSTNO")));
            this.TIMEIN =(cur.getString(cur.getColumnIndex("TIMEIN")));
            this.TIMEOUT =(cur.getString(cur.getColumnIndex("TIMEOUT"))) ;
            this.KODEREASON=(cur.getString(cur.getColumnIndex("KODEREASON")));
        }
        cur.close();

        return this;
    }

    /**
     * Same as getData but matches the argument against CUSTNO. If a customer has several rows,
     * only the first one the cursor yields is loaded.
     */
    public Obj_ECUSTTV getData1(String docNo){

        Cursor cur =new Obj_EPARAM().runSQLtoCursor("SELECT * FROM FCUSTTV WHERE CUSTNO = "+quote(docNo),null);
        if(cur.getCount()>0){
            cur.moveToFirst();
            this.DOCNO =(cur.getString(cur.getColumnIndex("DOCNO")));
            this.CUSTNO =(cur.getString(cur.getColumnIndex("CUSTNO")));
            this.TIMEIN =(cur.getString(cur.getColumnIndex("TIMEIN")));
            this.TIMEOUT =(cur.getString(cur.getColumnIndex("TIMEOUT"))) ;
            this.KODEREASON=(cur.getString(cur.getColumnIndex("KODEREASON")));
        }
        cur.close();

        return this;
    }

    public ArrayList<Obj_ECUSTTV> getDataList(){
        ArrayList<Obj_ECUSTTV> al = new ArrayList<>();
        Cursor cur =new Obj_EPARAM().runSQLtoCursor("Select * from FCUSTTV",null);
        if(cur.getCount()>0){
            while (cur.moveToNext()){
                Obj_ECUSTTV obj=new Obj_ECUSTTV();
                obj.DOCNO =(cur.getString(cur.getColumnIndex("DOCNO")));
                obj.CUSTNO =(cur.getString(cur.getColumnIndex("CUSTNO")));
                obj.TIMEIN =(cur.getString(cur.getColumnIndex("TIMEIN")));
                obj.TIMEOUT =(cur.getString(cur.getColumnIndex("TIMEOUT"))) ;
                obj.KODEREASON  =(cur.getString(cur.getColumnIndex("KODEREASON")));

                al.add(obj);
            }
        }
        cur.close();

        return al;
    }

    public ArrayList<Obj_ECUSTTV> getDataList(String cust_no){
        ArrayList<Obj_ECUSTTV> al = new ArrayList<>();

        Cursor cur =new Obj_EPARAM().runSQLtoCursor("SELECT * FROM FCUSTTV WHERE CUSTNO = "+quote(cust_no),null);
        if(cur.getCount()>0){
            while (cur.moveToNext()){
                Obj_ECUSTTV obj=new Obj_ECUSTTV();
               obj.DOCNO =(cur.getString(cur.getColumnIndex("DOCNO")));
            obj.CUSTNO =(cur.getString(cur.getColumnIndex("CUSTNO")));
            obj.TIMEIN =(cur.getString(cur.getColumnIndex("TIMEIN")));
            obj.TIMEOUT =(cur.getString(cur.getColumnIndex("TIMEOUT"))) ;
            obj.KODEREASON  =(cur.getString(cur.getColumnIndex("KODEREASON")));
                al.add(obj);
            }
        }
        cur.close();

        return al;
    }

    /**
     * Inserts all five fields of o, not of this object. Any exception from runSQL is caught and
     * only its message is logged, so the caller cannot tell whether the row was written.
     */
    public void createData (Obj_ECUSTTV o){
        String str = "INSERT INTO FCUSTTV ( DOCNO, CUSTNO, TIMEIN,";
        str +=" TIMEOUT,";
        str +=" KODEREASON";
        str +=" ) VALUES (";
        str += quote(o.DOCNO)+",";
        str += quote(o.CUSTNO)+",";
        str += quote(o.TIMEIN)+",";
        str += quote(o.TIMEOUT)+",";
        str += quote(o.KODEREASON)+")";

        try{
            new Obj_EPARAM().runSQL(str);
        }catch (Exception e){
            Log.i("ClsCustTV-createData",e.getMessage());
        }
    }

    /**
     * Sets TIMEOUT on rows with o's DOCNO whose TIMEOUT is still empty. Once a row has a time out,
     * a second call matches nothing and leaves it unchanged. Failures are logged, not rethrown.
     */
    public void updateData (Obj_ECUSTTV o){
        String str = "Update FCUSTTV";
        str +=" SET TIMEOUT = "+quote(o.TIMEOUT);
        str +=" where DOCNO="+quote(o.DOCNO)+" AND TIMEOUT = ''";

        try{
            new Obj_EPARAM().runSQL(str);
        }catch (Exception e){
            Log.i("ClsCustTV-updateData",e.getMessage());
        }

    }
    /**
     * Writes o's KODEREASON under the same DOCNO-and-empty-TIMEOUT condition, so a reason can be
     * set only while the row has no time out yet.
     */
    public void updateData1 (Obj_ECUSTTV o){

        String str = "Update FCUSTTV";
        str +=" SET KODEREASON = "+quote(o.KODEREASON);
        str +=" where DOCNO="+quote(o.DOCNO)+" AND TIMEOUT = ''";

        try{
            new Obj_EPARAM().runSQL(str);
        }catch (Exception e){
            Log.i("ClsCustTV-updateData",e.getMessage());
        }

    }

    /**
     * cno is compared with DOCNO and time with CUSTNO. Returns true when the cursor has at least
     * one row; any exception from the query yields false.
     */
    public boolean isExist (String cno, String time){


        boolean ada=false;
        String sql="Select * From FCUSTTV  WHERE DOCNO = "+quote(cno)+" AND CUSTNO = "+quote(time);
        try{
            Cursor cur=new Obj_EPARAM().runSQLtoCursor(sql,null);
            ada = cur.moveToFirst();
            cur.close();
        }catch(Exception Ex){}
        return ada;
    }
}
