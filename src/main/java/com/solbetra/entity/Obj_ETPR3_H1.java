/*
 * Holds one row of FTPR3_H1, a PCODE key with four amounts, and reads or writes it through
 * Obj_EPARAM using SQL text built here. getData fills the calling instance, getDataList returns a
 * new instance per row, and isExist reports whether a PCODE is present. createData and updateData
 * send only PCODE and PROAMOUNT1. The key is quote-doubled in every statement, while the amount is
 * appended unquoted.
 */
package com.solbetra.entity;

import android.database.Cursor;

import java.util.ArrayList;

public class Obj_ETPR3_H1 extends EntityBase {
	
    private String PCODE;
    private double PROAMOUNT1;
    private double PROAMOUNT2;
    private double PROAMOUNT3;
    private double PROAMOUNT4;
    
	// Default Constructor
	public Obj_ETPR3_H1(){
	    PCODE="";
	    PROAMOUNT1=0;
	    PROAMOUNT2=0;
	    PROAMOUNT3=0;
	    PROAMOUNT4=0;
	}
	
	public Obj_ETPR3_H1( String PCODE,double PROAMOUNT1,double PROAMOUNT2,
	double PROAMOUNT3,double PROAMOUNT4 ){
	    this.PCODE=PCODE;
	    this.PROAMOUNT1=PROAMOUNT1;
	    this.PROAMOUNT2=PROAMOUNT2;
	    this.PROAMOUNT3=PROAMOUNT3;
	    this.PROAMOUNT4=PROAMOUNT4;
	}
	
	// getters and setters
    public String getPCode(){ return this.PCODE; }
    public void setPCode (String PCODE) { this.PCODE = PCODE;    }

	public double getProAmount1(){ return this.PROAMOUNT1; }
	public void setProAmount1(double PROAMOUNT1){ this.PROAMOUNT1 = PROAMOUNT1;    }
	
	public double getProAmount2(){ return this.PROAMOUNT2; }
	public void setProAmount2(double PROAMOUNT2){ this.PROAMOUNT2 = PROAMOUNT2;    }
	
	public double getProAmount3(){ return this.PROAMOUNT3; }
	public void setProAmount3(double PROAMOUNT3){ this.PROAMOUNT3 = PROAMOUNT3;    }
	
	public double getProAmount4(){ return this.PROAMOUNT4; }
	public void setProAmount4(double PROAMOUNT4){ this.PROAMOUNT4 = PROAMOUNT4;    }
	
	/**
	 * Fills and returns this instance from the first matching row; with no match the fields keep
	 * their previous values, and a null PCODE is searched as the text null.
	 */
	public Obj_ETPR3_H1 getData(String PCODE){
	    // quotes in the key are doubled so they stay inside the SQL literal
	    String sql = "SELECT * FROM FTPR3_H1 WHERE PCODE  = '" + (PCODE == null ? null : PCODE.replace("'", "''")) +"'";
	    Obj_EPARAM objed = new Obj_EPARAM();
	    Cursor cursor = objed.runSQLtoCursor(sql, null);     
	    if(cursor.getCount() > 0){
	        cursor.moveToFirst();              
	        this.PCODE=cursor.getString(cursor.getColumnIndex("PCODE"));
	        this.PROAMOUNT1=cursor.getDouble(cursor.getColumnIndex("PROAMOUNT1"));
	        this.PROAMOUNT2=cursor.getDouble(cursor.getColumnIndex("PROAMOUNT2"));
            this.PROAMOUNT3=cursor.getDouble(cursor.getColumnIndex("PROAMOUNT3"));
            this.PROAMOUNT4=cursor.getDouble(cursor.getColumnIndex("PROAMOUNT4"));
	    }
        cursor.close();
        return this;
    }
	
	public ArrayList<Obj_ETPR3_H1> getDataList(){	   
        ArrayList<Obj_ETPR3_H1> lsdata = new ArrayList<Obj_ETPR3_H1>();
	    String sql = "Select * from FTPR3_H1";
	    Obj_EPARAM objed = new Obj_EPARAM();
	    Cursor cursor = objed.runSQLtoCursor(sql , null);     
	    if(cursor.getCount() > 0){
	        // Each row becomes a new object, so list entries are independent; an empty table
	        // yields an empty list.
	        while (cursor.moveToNext()){
	            Obj_ETPR3_H1 rs = new Obj_ETPR3_H1();   
	            rs.PCODE=cursor.getString(cursor.getColumnIndex("PCODE"));
	            rs.PROAMOUNT1=cursor.getDouble(cursor.getColumnIndex("PROAMOUNT1"));
	            rs.PROAMOUNT2=cursor.getDouble(cursor.getColumnIndex("PROAMOUNT2"));
	            rs.PROAMOUNT3=cursor.getDouble(cursor.getColumnIndex("PROAMOUNT3"));
	            rs.PROAMOUNT4=cursor.getDouble(cursor.getColumnIndex("PROAMOUNT4"));
	            lsdata.add(rs);
	        }        
	    }
	    cursor.close();
	    return lsdata;
	}
 
    /**
     * Only PCODE and PROAMOUNT1 appear in the statement, so PROAMOUNT2 to PROAMOUNT4 of inObj are
     * not written.
     */
    public void createData(Obj_ETPR3_H1 inObj){
        String sql="";
        sql="Insert Into FTPR3_H1 (PCODE,PROAMOUNT1";
        sql+=") VALUES (";
	    sql+="'" + (inObj.PCODE == null ? null : inObj.PCODE.replace("'", "''")) + "'," ;
	    // The double is appended by Java string conversion without quotes, for example 2500
	    // becomes 2500.0, which closes the VALUES list.
	    sql+= inObj.PROAMOUNT1 + ")" ;
	    // Any exception is dropped without logging, so a failed insert leaves the caller with no
	    // sign of it.
	    try{
	         Obj_EPARAM objed = new Obj_EPARAM();
	         objed.runSQL(sql);
	    }catch(Exception ex){	         
	    }	    
    }
    
    /**
     * Sets PROAMOUNT1 on every row whose PCODE matches, and only that column; when no row matches
     * the statement changes nothing and raises nothing, and exceptions are dropped as in
     * createData.
     */
    public void updateData(Obj_ETPR3_H1 inObj){
        String sql="";
        sql="UPDATE FTPR3_H1 SET ";
	    sql+=" PROAMOUNT1 = " + inObj.PROAMOUNT1 ;
	    sql+=" Where PCODE = '" + (inObj.PCODE == null ? null : inObj.PCODE.replace("'", "''")) + "'";
	    try{
	         Obj_EPARAM objed = new Obj_EPARAM();
	         objed.runSQL(sql);
	    }catch(Exception ex){          
	    }    	    
    }
   
    /**
     * Answers true when at least one row has this PCODE, using the same quote doubling as the
     * other lookups.
     */
    public boolean isExist(String APCODE){
        String sql="";
        boolean resp=false;
        sql="SELECT * FROM FTPR3_H1 WHERE PCODE = '" + (APCODE == null ? null : APCODE.replace("'", "''")) + "'";
        try{
            Obj_EPARAM objed = new Obj_EPARAM();
	        Cursor cursor = objed.runSQLtoCursor(sql, null);
            // moveToFirst returns false on an empty result, so resp is true only for a match; if
            // the query throws, resp stays false.
            resp=cursor.moveToFirst();
            cursor.close();
        }catch(Exception ex){
        }
        return resp;
    }
}
