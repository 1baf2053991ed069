/*
 * Reads and writes rows of the FJUAL_D3 table, where each row holds a PROAMOUNT for one product
 * code under an order number. getData copies the first matching row into this instance, and
 * getDataList builds one object per row. createDetail3 and the DeleteData overloads change rows,
 * while isExist and getTotProAmount query by order and product code. Every statement goes through
 * a new Obj_EPARAM, with string keys quoted by sqlText. Inserts and deletes log and swallow
 * failures, isExist rethrows them unchecked, and getTotProAmount hides them behind a 0.0 result.
 */
package com.solbetra.entity;

import android.database.Cursor;
import android.database.DatabaseUtils;
import android.util.Log;

import java.util.ArrayList;

public class Obj_EJUAL_D3 extends EntityBase {

	private String ORDERNO = "";
	private String SLSNO = "";
	private String TRANSTYPE = "";
	private String PCODE = "";
	private double PROAMOUNT = 0.0;
	private long NOBRS = 0;
	
	public Obj_EJUAL_D3() {
		
	}
	
	public Obj_EJUAL_D3(String ORDERNO, String SLSNO, String TRANSTYPE, 
			String PCODE, double PROAMOUNT, long NOBRS) {
		this.ORDERNO = ORDERNO;
		this.SLSNO = SLSNO;
		this.TRANSTYPE=TRANSTYPE;
		this.PCODE = PCODE;
		this.PROAMOUNT = PROAMOUNT;
		this.NOBRS = NOBRS;
	}
	
	public String getOrderNo() {
		return ORDERNO;
	}
	
	public void setOrderNo(String ORDERNO) {
		this.ORDERNO = ORDERNO;
	}
	
	public String getSlsNo() {
		return SLSNO;
	}
	
	public void setSlsNo(String SLSNO) {
		this.SLSNO = SLSNO;
	}
	
	public String getTransType() {
		return TRANSTYPE;
	}
	
	public void setTransType(String TRANSTYPE) {
		this.TRANSTYPE = TRANSTYPE;
	}
	
	public String getPCode() {
		return PCODE;
	}
	
	public void setPCode(String PCODE) {
		this.PCODE = PCODE;
	}
	
	public double getProAmount() {
		return PROAMOUNT;
	}
	
	public void setProAmount(double PROAMOUNT) {
		this.PROAMOUNT = PROAMOUNT;
	}
	
	public long getNoBrs() {
		return NOBRS;
	}
	
	public void setNoBrs(long NOBRS) {
		this.NOBRS = NOBRS;
	}
	
	/**
	 * Fills this instance from the first row of the order and returns this. With no match, the
	 * fields keep their previous values.
	 */
	public Obj_EJUAL_D3 getData(String vORDERNO) {
		
		String selectQuery = "SELECT * FROM FJUAL_D3 WHERE ORDERNO = " + sqlText(vORDERNO);
		Cursor cursor = new Obj_EPARAM().runSQLtoCursor(selectQuery,null);
		if ( cursor.getCount() > 0) {
			cursor.moveToFirst();
			ORDERNO = cursor.getString(cursor.getColumnIndex("ORDERNO"));
			SLSNO = cursor.getString(cursor.getColumnIndex("SLSNO"));
			TRANSTYPE = cursor.getString(cursor.getColumnIndex("TRANSTYPE"));
			PCODE= cursor.getString(cursor.getColumnIndex("PCODE"));
			PROAMOUNT = cursor.getDouble(cursor.getColumnIndex("PROAMOUNT"));
			NOBRS = cursor.getLong(cursor.getColumnIndex("NOBRS"));	
		}
		cursor.close();
		
		return this;
	}
	
	/**
	 * An empty vORDERNO lists the whole table, and a null one throws on the equals call. Each row
	 * becomes a fresh object, added in cursor order.
	 */
	public ArrayList<Obj_EJUAL_D3> getDataList(String vORDERNO) {
		ArrayList<Obj_EJUAL_D3> listEjual3 = new ArrayList<Obj_EJUAL_D3>();
		String selectQuery;
		Cursor cursor;
		
		if (vORDERNO.equals("")) {
			selectQuery = "SELECT * FROM FJUAL_D3";
			cursor = new Obj_EPARAM().runSQLtoCursor(selectQuery,null);
		} else {
			selectQuery = "SELECT * FROM FJUAL_D3 WHERE ORDERNO = " + sqlText(vORDERNO);
			cursor = new Obj_EPARAM().runSQLtoCursor(selectQuery,null);
		}
		if (cursor.getCount() > 0) {
			while (cursor.moveToNext()) {
				Obj_EJUAL_D3 eJual3 = new Obj_EJUAL_D3();
				eJual3.ORDERNO = cursor.getString(cursor.getColumnIndex("ORDERNO"));
				eJual3.SLSNO = cursor.getString(cursor.getColumnIndex("SLSNO"));
				eJual3.TRANSTYPE = cursor.getString(cursor.getColumnIndex("TRANSTYPE"));
				eJual3.PCODE = cursor.getString(cursor.getColumnIndex("PCODE"));
				eJual3.PROAMOUNT = cursor.getDouble(cursor.getColumnIndex("PROAMOUNT"));
				eJual3.NOBRS = cursor.getLong(cursor.getColumnIndex("NOBRS"));	
				listEjual3.add(eJual3);
			}
		}
		cursor.close();

		return listEjual3;
	}
	/**
	 * Returns true when any row matches both keys. Query errors are thrown as RuntimeException.
	 */
	public boolean isExist(String vORDERNO,String vPCODE) {
		String vSQL = "Select * FROM FJUAL_D3 WHERE ORDERNO = " + sqlText(vORDERNO) + " AND PCODE = " + sqlText(vPCODE);
		Cursor cursor;
		boolean isExist = false;
		try {
			cursor = new Obj_EPARAM().runSQLtoCursor(vSQL,null);
			isExist = cursor.moveToFirst();
			cursor.close();
		}catch (Exception e) {
			throw new RuntimeException(e);
		}
		return isExist;
	}
	/**
	 * Inserts the given object's fields, not the receiver's. TRANSTYPE is fixed to 'F', and NOBRS
	 * is not written.
	 */
	public void createDetail3(Obj_EJUAL_D3 eJual3) {
		try {
			String vSQL = "INSERT INTO FJUAL_D3 (ORDERNO,SLSNO,TRANSTYPE,";
			vSQL += "PCODE,";
			vSQL += "PROAMOUNT";
			vSQL += " ) VALUES ( ";
			
			vSQL+= sqlText(eJual3.ORDERNO) + ",";
			vSQL+= sqlText(eJual3.SLSNO) + ",";
			vSQL+="'F',";
		
			vSQL+= sqlText(eJual3.PCODE) + ",";
			// PROAMOUNT is written as a quoted string, so 2.5 becomes '2.5'.
			vSQL+="'" + eJual3.PROAMOUNT + "')";
	
			new Obj_EPARAM().runSQL(vSQL);
		}catch (Exception e) {
			Log.i("ClsSales_D3-createDetail3", e.getMessage());
		}

	}
	/**
	 * Deletes all rows of the order. Failures are only logged, not rethrown.
	 */
	public void DeleteData(String vORDERNO) {
		try {
			String vSQL = "DELETE FROM FJUAL_D3 ";
			vSQL += " WHERE ORDERNO = " + sqlText(vORDERNO) ;
			
			new Obj_EPARAM().runSQL(vSQL);
		}catch (Exception e) {
			Log.i("ClsSales_D3-createDetail3", e.getMessage());
		}
	}
	/**
	 * Deletes only the rows that match both the order number and the product code.
	 */
	public void DeleteData(String vORDERNO,String vPCODE) {
		try {
			String vSQL = "DELETE FROM FJUAL_D3 ";
			vSQL += " WHERE ORDERNO = " + sqlText(vORDERNO) ;
			vSQL += " AND PCODE = " + sqlText(vPCODE) ;
			new Obj_EPARAM().runSQL(vSQL);
		}catch (Exception e) {
			Log.i("ClsSales_D3-createDetail3", e.getMessage());
		}
	}
	
	/**
	 * Quotes the value as an SQL string literal by doubling embedded quotes; null becomes the text
	 * null.
	 */
	private static String sqlText(String value) {
		return DatabaseUtils.sqlEscapeString(String.valueOf(value));
	}
	
	/**
	 * Sums PROAMOUNT over the order's rows. A failing query is swallowed and returns 0.0, which
	 * looks the same as a zero total.
	 */
	public double getTotProAmount( String vORDERNO) {
		String vSQL = "Select sum(PROAMOUNT) as TotProAmount FROM FJUAL_D3 WHERE ORDERNO = " + sqlText(vORDERNO);
		Cursor cursor;
		double vTotPAmount = 0.0;
		try {
			cursor = new Obj_EPARAM().runSQLtoCursor(vSQL,null);
			if (cursor.moveToFirst()) {
				vTotPAmount = cursor.getDouble(cursor.getColumnIndex("TotProAmount"));
			}
			cursor.close();
			
		}catch (Exception e) {}
		return vTotPAmount;
	}
	
}
