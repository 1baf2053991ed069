/*
 * Loads rows of the FCUSTOMER_DIVISION table into Obj_ECUSTOMER_DIVISION instances, each holding
 * one row's customer, location and division codes, division name, two integer columns and a credit
 * limit. Every query is built as a SQL string with values escaped by quote and run through a fresh
 * Obj_EPARAM's runSQLtoCursor, and each method closes its cursor before returning. getData fills
 * the receiving object from the first matching row. The getDataList overloads return new objects,
 * one per row, filtered by customer alone or by customer and division.
 */
package com.solbetra.entity;

import android.database.Cursor;
import android.database.DatabaseUtils;

import java.util.ArrayList;

public class Obj_ECUSTOMER_DIVISION extends EntityBase {
    private String CUSTNO="" ;
    private String LOC_CODE="" ;
    private String DIV_CODE="" ;
    private String DIV_NAME="" ;
    private int TOP1=0 ;
    private int TOP_ADD=0 ;
    private double CREDIT_LIMIT=0 ;

    public String getCustNo()
    {
        return this.CUSTNO;
    }
    public void setCustNo(String value)
    {
        this.CUSTNO=value;
    }
    public String getLocCode()
    {
        return this.LOC_CODE;
    }
    public void setLocCode(String value)
    {
        this.LOC_CODE=value;
    }
    public String getDivCode()
    {
        return this.DIV_CODE;
    }
    public void setDivCode(String value)
    {
        this.DIV_CODE=value;
    }
    public String getDivName()
    {
        return this.DIV_NAME;
    }
    public void setDivName(String value)
    {
        this.DIV_NAME=value;
    }
    public int getTop1()
    {
        return this.TOP1;
    }
    public void setTop1(int value)
    {
        this.TOP1=value;
    }
    public int getTopAdd()
    {
        return this.TOP_ADD;
    }
    public void setTopAdd(int value)
    {
        this.TOP_ADD=value;
    }
    public double getCreditLimit()
    {
        return this.CREDIT_LIMIT;
    }
    public void setCreditLimit(double value)
    {
        this.CREDIT_LIMIT=value;
    }

    /**
     * Turns a value into a single-quoted SQL literal with embedded quotes doubled, so O'Neil
     * becomes 'O''Neil'. A null reference passes through String.valueOf first and becomes the text
     * 'null'.
     */
    private static String quote(String value)
    {
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }





    /**
     * Fills this object's fields from the first row whose CUSTNO equals docNo and returns this.
     * When nothing matches, the fields keep whatever they held before, so a fresh instance comes
     * back with its empty defaults.
     */
    public Obj_ECUSTOMER_DIVISION getData(String docNo){

        Cursor cur =new Obj_EPARAM().runSQLtoCursor("SELECT * FROM FCUSTOMER_DIVISION WHERE CUSTNO = "+quote(docNo),null);
        if(cur.getCount()>0){
            cur.moveToFirst();
            this.CUSTNO =(cur.getString(cur.getColumnIndex("CUSTNO")));
            this.LOC_CODE =(cur.getString(cur.getColumnIndex("LOC_CODE")));
            this.DIV_CODE =(cur.getString(cur.getColumnIndex("DIV_CODE")));
            this.DIV_NAME =(cur.getString(cur.getColumnIndex("DIV_NAME")));
            this.TOP1 =cur.getInt(cur.getColumnIndex("TOP1"));
            this.TOP_ADD  =cur.getInt(cur.getColumnIndex("TOP_ADD"));
            this.CREDIT_LIMIT  =cur.getDouble(cur.getColumnIndex("CREDIT_LIMIT"));

        }
        cur.close();

        return this;
    }

    /**
     * Returns a new list with one freshly built object per FCUSTOMER_DIVISION row for that
     * customer, or an empty list when none match; this object itself is left untouched.
     */
    public ArrayList<Obj_ECUSTOMER_DIVISION> getDataList(String docNo){
        ArrayList<Obj_ECUSTOMER_DIVISION> al = new ArrayList<>();

        Cursor cur =new Obj_EPARAM().runSQLtoCursor("SELECT * FROM FCUSTOMER_DIVISION WHERE CUSTNO = "+quote(docNo),null);
        if(cur.getCount()>0){
            // The cursor starts before the first row, so moveToNext visits each row exactly once,
            // beginning with the first.
            while (cur.moveToNext()){
                Obj_ECUSTOMER_DIVISION obj=new Obj_ECUSTOMER_DIVISION();
                obj.CUSTNO =(cur.getString(cur.getColumnIndex("CUSTNO")));
                obj.LOC_CODE =(cur.getString(cur.getColumnIndex("LOC_CODE")));
                obj.DIV_CODE =(cur.getString(cur.getColumnIndex("DIV_CODE")));
                obj.DIV_NAME =(cur.getString(cur.getColumnIndex("DIV_NAME")));
                obj.TOP1 =cur.getInt(cur.getColumnIndex("TOP1"));
                obj.TOP_ADD =cur.getInt(cur.getColumnIndex("TOP_ADD"));
                obj.CREDIT_LIMIT =cur.getDouble(cur.getColumnIndex("CREDIT_LIMIT"));

                al.add(obj);
            }
        }
        cur.close();

        return al;
    }

    /**
     * doc_no is matched against CUSTNO and docno against DIV_CODE. Both are escaped before being
     * spliced into the query, and an empty list comes back when no row has that pair.
     */
    public ArrayList<Obj_ECUSTOMER_DIVISION> getDataList (String doc_no, String docno){

        ArrayList<Obj_ECUSTOMER_DIVISION> destinationList = new ArrayList<Obj_ECUSTOMER_DIVISION>();
        Cursor cursor = new Obj_EPARAM().runSQLtoCursor("SELECT * FROM FCUSTOMER_DIVISION " +
                "  WHERE CUSTNO = "+quote(doc_no)+" " +
                "AND DIV_CODE = "+quote(docno),null) ;
        if (cursor.getCount() > 0) {
            while (cursor.moveToNext()) {


                Obj_ECUSTOMER_DIVISION custObj = new Obj_ECUSTOMER_DIVISION() ;
                custObj.CUSTNO =(cursor.getString(cursor.getColumnIndex("CUSTNO")));
                custObj.LOC_CODE =(cursor.getString(cursor.getColumnIndex("LOC_CODE")));
                custObj.DIV_CODE =(cursor.getString(cursor.getColumnIndex("DIV_CODE")));
                custObj.DIV_NAME =(cursor.getString(cursor.getColumnIndex("DIV_NAME")));
                custObj.TOP1 =cursor.getInt(cursor.getColumnIndex("TOP1"));
                custObj.TOP_ADD =cursor.getInt(cursor.getColumnIndex("TOP_ADD"));
                custObj.CREDIT_LIMIT =cursor.getDouble(cursor.getColumnIndex("CREDIT_LIMIT"));

                destinationList.add(custObj);
            }
        }
        cursor.close();


        return destinationList;
    }

}
