/*
 * Holds one complaint record of nine string columns and loads such records from the local
 * database. getData refills the called object from FGS_FEEDBACK by document number. getDataList
 * reads FGS_CHM_ALL for one SLS_NO and CUST_NO pair, optionally narrowed by status, and returns
 * new objects in cursor order. A default-built object returns empty strings from every getter
 * until it is loaded or set.
 */
package com.solbetra.entity;

import android.database.Cursor;

import java.util.ArrayList;

public class Obj_EGS_CHM_ALL extends EntityBase {
	
	/**
	 * All nine values are kept as text, RECEIVE_DATE included, exactly as the cursor's getString
	 * returns them.
	 */
	private String NO_DOC, RECEIVE_DATE, CUST_NO, SLS_NO, COMP_SUB, COMPLAINT, ASS_DESC, FOLL_DESC, STATUS;
	
	public Obj_EGS_CHM_ALL() {
		NO_DOC = "";
		RECEIVE_DATE = "";
		CUST_NO = "";
		SLS_NO = "";
		COMP_SUB = "";
		COMPLAINT = "";
		ASS_DESC = "";
		FOLL_DESC = "";
		STATUS = "";
	}
	
	public String getNoDoc() {
		return NO_DOC;
	}
	
	public void setNoDoc(String NO_DOC) {
		this.NO_DOC = NO_DOC;
	}
	
	public String getReceiveDate() {
		return RECEIVE_DATE;
	}
	
	public void setReceiveDate(String RECEIVE_DATE) {
		this.RECEIVE_DATE = RECEIVE_DATE;
	}
	
	public String getCustNo() {
		return CUST_NO;
	}
	
	public void setCustNo(String CUST_NO) {
		this.CUST_NO = CUST_NO;
	}
	
	public String getSlsNo() {
		return SLS_NO;
	}
	
	public void setSlsNo(String SLS_NO) {
		this.SLS_NO = SLS_NO;
	}
	
	public String getCompSub() {
		return COMP_SUB;
	}
	
	public void setCompSub(String COMP_SUB) {
		this.COMP_SUB = COMP_SUB;
	}
	
	public String getComplaint() {
		return COMPLAINT;
	}
	
	public void setComplaint(String COMPLAINT) {
		this.COMPLAINT = COMPLAINT;
	}
	
	public String getAssDesc() {
		return ASS_DESC;
	}
	
	public void setAssDesc(String ASS_DESC) {
		this.ASS_DESC = ASS_DESC;
	}
	
	public String getFollDesc() {
		return FOLL_DESC;
	}
	
	public void setFollDesc(String FOLL_DESC) {
		this.FOLL_DESC = FOLL_DESC;
	}
	
	public String getStatus() {
		return STATUS;
	}
	
	public void setStatus(String STATUS) {
		this.STATUS = STATUS;
	}
	
	/**
	 * The parameter shadows the field, so the row values are written through this; without that
	 * prefix the assignments would only overwrite the local argument. When no row matches, the
	 * object comes back unchanged.
	 */
	public Obj_EGS_CHM_ALL getData(String NO_DOC) {
	    Cursor crsr = null;
	    crsr = new Obj_EPARAM().runSQLtoCursor("SELECT * FROM FGS_FEEDBACK WHERE NO_DOC = '"+ String.valueOf(NO_DOC).replace("'", "''")+"'", null);
	    if (crsr.getCount() > 0) {
	    	crsr.moveToFirst();
	    	this.NO_DOC = crsr.getString(crsr.getColumnIndex("NO_DOC"));
	    	this.RECEIVE_DATE = crsr.getString(crsr.getColumnIndex("RECEIVE_DATE"));
	    	this.CUST_NO = crsr.getString(crsr.getColumnIndex("CUST_NO"));
	    	this.SLS_NO = crsr.getString(crsr.getColumnIndex("SLS_NO"));
	    	this.COMP_SUB = crsr.getString(crsr.getColumnIndex("COMP_SUB"));
	    	this.COMPLAINT = crsr.getString(crsr.getColumnIndex("COMPLAINT"));
	    	this.ASS_DESC = crsr.getString(crsr.getColumnIndex("ASS_DESC"));
	    	this.FOLL_DESC = crsr.getString(crsr.getColumnIndex("FOLL_DESC"));
	    	this.STATUS = crsr.getString(crsr.getColumnIndex("STATUS"));
	    }
	    crsr.close();
	    return this;
	}
	
	/**
	 * SLS_NO and CUST_NO pass through String.valueOf, so a null becomes the text "null". STATUS is
	 * dereferenced directly and must not be null, or equals throws NullPointerException. For
	 * example, a STATUS of "2" appends AND STATUS = '2' to the pair filter.
	 */
	public ArrayList<Obj_EGS_CHM_ALL> getDataList(String SLS_NO, String CUST_NO, String STATUS) {
	    ArrayList<Obj_EGS_CHM_ALL> List = new ArrayList<Obj_EGS_CHM_ALL>();
	    Obj_EGS_CHM_ALL obj = null;
	    Cursor crsr = null;

	    // an empty or "0" status means no status filter
	    if (STATUS.equals("") || STATUS.equals("0"))
	    	crsr = new Obj_EPARAM().runSQLtoCursor("Select * from FGS_CHM_ALL  WHERE SLS_NO = '"+ String.valueOf(SLS_NO).replace("'", "''") +"' AND CUST_NO = '"+ String.valueOf(CUST_NO).replace("'", "''") +"'", null);
	    else
	    	crsr = new Obj_EPARAM().runSQLtoCursor("Select * from FGS_CHM_ALL  WHERE SLS_NO = '"+ String.valueOf(SLS_NO).replace("'", "''") +"' AND CUST_NO = '"+ String.valueOf(CUST_NO).replace("'", "''") +"' AND STATUS = '"+ STATUS.replace("'", "''") +"'", null);

	    if (crsr.getCount() > 0) {
	    	while (crsr.moveToNext()) {
	    		// Values go into a new local object rather than this, so obj.NO_DOC and the other
	    		// fields refer to that object and the shadowing parameters are left untouched.
	    		obj = new Obj_EGS_CHM_ALL();
	    		obj.NO_DOC = crsr.getString(crsr.getColumnIndex("NO_DOC"));
	    		obj.RECEIVE_DATE = crsr.getString(crsr.getColumnIndex("RECEIVE_DATE"));
	    		obj.CUST_NO = crsr.getString(crsr.getColumnIndex("CUST_NO"));
	    		obj.SLS_NO = crsr.getString(crsr.getColumnIndex("SLS_NO"));
	    		obj.COMP_SUB = crsr.getString(crsr.getColumnIndex("COMP_SUB"));
	    		obj.COMPLAINT = crsr.getString(crsr.getColumnIndex("COMPLAINT"));
	    		obj.ASS_DESC = crsr.getString(crsr.getColumnIndex("ASS_DESC"));
	    		obj.FOLL_DESC = crsr.getString(crsr.getColumnIndex("FOLL_DESC"));
	    		obj.STATUS = crsr.getString(crsr.getColumnIndex("STATUS"));
	    		List.add(obj);
	    	}
	    }
	    crsr.close();
	    return List;
	}
}
