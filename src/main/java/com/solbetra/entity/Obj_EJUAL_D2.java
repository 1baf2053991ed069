/*
 * Maps rows of the FJUAL_D2 table to objects and back. The getData overloads load the first
 * matching row into this instance. getDataList builds a fresh object for each row. createDetail2,
 * DeleteData, isExist and getTotAmount insert, remove, probe or sum rows keyed by ORDERNO and
 * optionally PCODE. Every statement runs through a new Obj_EPARAM, and string keys pass through
 * sqlText before they are spliced into the SQL text. createDetail2, both DeleteData overloads and
 * isExist catch their exceptions instead of passing them on, so a caller cannot tell a failed
 * statement from a successful one.
 */
package com.solbetra.entity;

import android.database.Cursor;
import android.database.DatabaseUtils;
import android.util.Log;

import java.util.ArrayList;

public class Obj_EJUAL_D2 extends EntityBase {

	/**
	 * Fields default to empty strings and zeros, so an object that never loaded a row reads as
	 * blank. Values copied from a cursor can be null where a text column holds SQL NULL.
	 */
	private String ORDERNO = "";
	private String SLSNO = "";
	private String TRANSTYPE = "";
	private String PCODE = "";
	private String XQTYPRO = "";
	private String UOM = "";
	private String PCODEREF = "";
	private long QTYPRO = 0;
	private double SELLPRICE1 = 0.0;
	private double SELLPRICE2 = 0.0;
	private double SELLPRICE3 = 0.0;
	private double AMOUNT = 0.0;
	private long NOBRS = 0;
	
	public Obj_EJUAL_D2() {
		
	}
	
	/**
	 * Sell1 to Sell3 and Amount fill SELLPRICE1 to SELLPRICE3 and AMOUNT. UOM and PCODEREF are not
	 * parameters and keep their empty defaults.
	 */
	public Obj_EJUAL_D2(String ORDERNO, String SLSNO, String TRANSTYPE, 
			String PCODE, String XQTYPRO, long QTYPRO, double Sell1, double Sell2,
			double Sell3, double Amount, long NOBRS) {
		this.ORDERNO = ORDERNO;
		this.SLSNO = SLSNO;
		this.TRANSTYPE=TRANSTYPE;
		this.PCODE = PCODE;
		this.SELLPRICE1 = Sell1;
		this.SELLPRICE2 = Sell2;
		this.SELLPRICE3 = Sell3;
		this.XQTYPRO = XQTYPRO;
		this.QTYPRO = QTYPRO;
		this.AMOUNT = Amount;
		this.NOBRS = NOBRS;
	}
	
	public String getPCODEREF() {
		return PCODEREF;
	}

	public void setPCODEREF(String pCODEREF) {
		PCODEREF = pCODEREF;
	}

	public String getUOM() {
		return UOM;
	}

	public void setUOM(String uOM) {
		UOM = uOM;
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
	
	public String getXQtyPro() {
		return XQTYPRO;
	}
	
	public void setXQtyPro(String XQTYPRO) {
		this.XQTYPRO = XQTYPRO;
	}
	
	public long getQtyPro() {
		return QTYPRO;
	}
	
	public void setQtyPro(long QTYPRO) {
		this.QTYPRO = QTYPRO;
	}
	
	public double getSellPrice1() {
		return SELLPRICE1;
	}
	
	public void setSellPrice1(double SELLPRICE1) {
		this.SELLPRICE1 = SELLPRICE1;
	}
	
	public double getSellPrice2() {
		return SELLPRICE2;
	}
	
	public void setSellPrice2(double SELLPRICE2) {
		this.SELLPRICE2 = SELLPRICE2;
	}
	
	public double getSellPrice3() {
		return SELLPRICE3;
	}
	
	public void setSellPrice3(double SELLPRICE3) {
		this.SELLPRICE3 = SELLPRICE3;
	}
	
	public double getAmount() {
		return AMOUNT;
	}
	
	public void setAmount(double AMOUNT) {
		this.AMOUNT = AMOUNT;
	}
	
	public long getNoBrs() {
		return NOBRS;
	}
	
	public void setNoBrs(long NOBRS) {
		this.NOBRS = NOBRS;
	}
	
	/**
	 * Overwrites this instance's fields from the first row whose ORDERNO matches and returns this.
	 * When no row matches, the fields keep their previous values. When several rows share the
	 * order number, only the first in cursor order is used.
	 */
	public Obj_EJUAL_D2 getData(String vORDERNO) {
		
		String selectQuery = "SELECT * FROM FJUAL_D2 WHERE ORDERNO = " + sqlText(vORDERNO);
		Cursor cursor = new Obj_EPARAM().runSQLtoCursor(selectQuery,null);
		if ( cursor.getCount() > 0) {
			cursor.moveToFirst();
			ORDERNO = cursor.getString(cursor.getColumnIndex("ORDERNO"));
			SLSNO = cursor.getString(cursor.getColumnIndex("SLSNO"));
			TRANSTYPE = cursor.getString(cursor.getColumnIndex("TRANSTYPE"));
			PCODE= cursor.getString(cursor.getColumnIndex("PCODE"));
			XQTYPRO = cursor.getString(cursor.getColumnIndex("XQTYPRO"));
			QTYPRO = cursor.getLong(cursor.getColumnIndex("QTYPRO"));
			SELLPRICE1 = cursor.getDouble(cursor.getColumnIndex("SELLPRICE1")); 
			SELLPRICE2 = cursor.getDouble(cursor.getColumnIndex("SELLPRICE2")); 
			SELLPRICE3 = cursor.getDouble(cursor.getColumnIndex("SELLPRICE3")); 
			AMOUNT = cursor.getDouble(cursor.getColumnIndex("AMOUNT"));
			NOBRS = cursor.getLong(cursor.getColumnIndex("NOBRS"));	
			PCODEREF = cursor.getString(cursor.getColumnIndex("PCODEREF"));
			UOM = cursor.getString(cursor.getColumnIndex("UOM"));
		}
		cursor.close();
		
		return this;
	}
/**
 * Works like the single-key getData but also narrows the match to one product code.
 */
public Obj_EJUAL_D2 getData(String vORDERNO,String vPCODE) {
		
		String selectQuery = "SELECT * FROM FJUAL_D2 WHERE ORDERNO = " + sqlText(vORDERNO) + "AND PCODE = " + sqlText(vPCODE);
		Cursor cursor = new Obj_EPARAM().runSQLtoCursor(selectQuery,null);
		if ( cursor.getCount() > 0) {
			cursor.moveToFirst();
			ORDERNO = cursor.getString(cursor.getColumnIndex("ORDERNO"));
			SLSNO = cursor.getString(cursor.getColumnIndex("SLSNO"));
			TRANSTYPE = cursor.getString(cursor.getColumnIndex("TRANSTYPE"));
			PCODE= cursor.getString(cursor.getColumnIndex("PCODE"));
			XQTYPRO = cursor.getString(cursor.getColumnIndex("XQTYPRO"));
			QTYPRO = cursor.getLong(cursor.getColumnIndex("QTYPRO"));
			SELLPRICE1 = cursor.getDouble(cursor.getColumnIndex("SELLPRICE1")); 
			SELLPRICE2 = cursor.getDouble(cursor.getColumnIndex("SELLPRICE2")); 
			SELLPRICE3 = cursor.getDouble(cursor.getColumnIndex("SELLPRICE3")); 
			AMOUNT = cursor.getDouble(cursor.getColumnIndex("AMOUNT"));
			NOBRS = cursor.getLong(cursor.getColumnIndex("NOBRS"));	
			PCODEREF = cursor.getString(cursor.getColumnIndex("PCODEREF"));
			UOM = cursor.getString(cursor.getColumnIndex("UOM"));
			
		}
		cursor.close();
		
		return this;
	}
	/**
	 * Returns a new list with one fresh object per row. The list is empty, not null, when nothing
	 * matches. An empty vORDERNO selects the whole table, and a null one throws because equals is
	 * called on it.
	 */
	public ArrayList<Obj_EJUAL_D2> getDataList(String vORDERNO) {
		ArrayList<Obj_EJUAL_D2> listEjual2 = new ArrayList<Obj_EJUAL_D2>();
		String selectQuery;
		Cursor cursor;
		
		if (vORDERNO.equals("")) {
			selectQuery = "SELECT * FROM FJUAL_D2";
			cursor = new Obj_EPARAM().runSQLtoCursor(selectQuery,null);
		} else {
			selectQuery = "SELECT * FROM FJUAL_D2 WHERE ORDERNO = " + sqlText(vORDERNO);
			cursor = new Obj_EPARAM().runSQLtoCursor(selectQuery,null);
		}
		if (cursor.getCount() > 0) {
			// The cursor starts before the first row, so moveToNext both advances and tests, and
			// row one is visited first.
			while (cursor.moveToNext()) {
				Obj_EJUAL_D2 eJual2 = new Obj_EJUAL_D2();
				eJual2.ORDERNO = cursor.getString(cursor.getColumnIndex("ORDERNO"));
				eJual2.SLSNO = cursor.getString(cursor.getColumnIndex("SLSNO"));
				eJual2.TRANSTYPE = cursor.getString(cursor.getColumnIndex("TRANSTYPE"));
				eJual2.PCODE = cursor.getString(cursor.getColumnIndex("PCODE"));
				eJual2.XQTYPRO = cursor.getString(cursor.getColumnIndex("XQTYPRO"));
				eJual2.QTYPRO = cursor.getLong(cursor.getColumnIndex("QTYPRO"));
				eJual2.SELLPRICE1 = cursor.getDouble(cursor.getColumnIndex("SELLPRICE1")); 
				eJual2.SELLPRICE2 = cursor.getDouble(cursor.getColumnIndex("SELLPRICE2")); 
				eJual2.SELLPRICE3 = cursor.getDouble(cursor.getColumnIndex("SELLPRICE3")); 
				eJual2.AMOUNT = cursor.getDouble(cursor.getColumnIndex("AMOUNT"));
				eJual2.NOBRS = cursor.getLong(cursor.getColumnIndex("NOBRS"));
				eJual2.PCODEREF = cursor.getString(cursor.getColumnIndex("PCODEREF"));
				eJual2.UOM = cursor.getString(cursor.getColumnIndex("UOM"));
				listEjual2.add(eJual2);
			}
		}
		cursor.close();

		return listEjual2;
	}
	
	/**
	 * Inserts eJual2's fields as a new row; the receiver's own fields are not used. TRANSTYPE is
	 * always written as 'F' whatever the object holds, and NOBRS is not in the column list.
	 */
	public void createDetail2(Obj_EJUAL_D2 eJual2) {
		try {
			String vSQL = "INSERT INTO FJUAL_D2 (ORDERNO,SLSNO,TRANSTYPE,";
			vSQL += "PCODE,";
			vSQL += "PCODEREF,";
			vSQL += "UOM,";
			vSQL += "XQTYPRO,";
			vSQL += "QTYPRO,";
			vSQL += "SELLPRICE1,";
			vSQL += "SELLPRICE2,";
			vSQL += "SELLPRICE3,";
			vSQL += "AMOUNT";
			vSQL += " ) VALUES (";
			
			vSQL+= sqlText(eJual2.ORDERNO) + ",";
			vSQL+= sqlText(eJual2.SLSNO) + ",";
			vSQL+="'F',";
		
			vSQL+= sqlText(eJual2.PCODE) + ",";
			vSQL+= sqlText(eJual2.PCODEREF) + ",";
			vSQL+= sqlText(eJual2.UOM) + ",";
			vSQL+= sqlText(eJual2.XQTYPRO) + ",";
			// QTYPRO is written as a quoted literal, so 5 becomes '5'. The three prices and AMOUNT
			// are appended unquoted through Java's double formatting, so 12.5 stays 12.5 and
			// values of 10^7 or more print in exponent form such as 1.0E7.
			vSQL+="'" + eJual2.QTYPRO + "',";
			vSQL+= eJual2.SELLPRICE1  + ",";
			vSQL+= eJual2.SELLPRICE2  + ",";
			vSQL+= eJual2.SELLPRICE3  + ",";
			vSQL+= eJual2.AMOUNT + ")";
			
			new Obj_EPARAM().runSQL(vSQL);
		}catch (Exception e) {
			// The failure is only logged at info level and not rethrown, so the caller gets no
			// signal that the insert failed.
			Log.i("ClsSales_D2-createDetail2", e.getMessage());
		}

	}
	/**
	 * Removes every row of the order, whatever its product code. Failures are only logged.
	 */
	public void DeleteData(String vORDERNO) {
		try {
			String vSQL = "DELETE FROM FJUAL_D2 ";
			vSQL += " WHERE ORDERNO = " + sqlText(vORDERNO) ;
			
			new Obj_EPARAM().runSQL(vSQL);
		}catch (Exception e) {
			Log.i("ClsSales_D3-createDetail3", e.getMessage());
		}
	}
	/**
	 * Removes only the rows that match both the order number and the product code.
	 */
	public void DeleteData(String vORDERNO,String vPCODE) {
		try {
			String vSQL = "DELETE FROM FJUAL_D2 ";
			vSQL += " WHERE ORDERNO = " + sqlText(vORDERNO) ;
			vSQL += " AND PCODE = " + sqlText(vPCODE) ;
			new Obj_EPARAM().runSQL(vSQL);
		}catch (Exception e) {
			Log.i("ClsSales_D3-createDetail3", e.getMessage());
		}
	}
	/**
	 * moveToFirst is true exactly when the query returned at least one row. Any exception is
	 * swallowed and reported as false, so a query error reads as not found.
	 */
	public boolean isExist(String vORDERNO,String vPCODE) {
		String vSQL = "Select * FROM FJUAL_D2 WHERE ORDERNO = " + sqlText(vORDERNO) + " AND PCODE = " + sqlText(vPCODE);
		Cursor cursor;
		boolean isExist = false;
		try {
			cursor = new Obj_EPARAM().runSQLtoCursor(vSQL,null);
			isExist = cursor.moveToFirst();
			cursor.close();
		}catch (Exception e) {}
		return isExist;
	}
	/**
	 * Wraps the value in single quotes and doubles any embedded quote, so a'b becomes 'a''b' and
	 * can be spliced into SQL as a literal. String.valueOf turns null into the text null, so a
	 * null key matches that text rather than SQL NULL.
	 */
	private static String sqlText(String value) {
		return DatabaseUtils.sqlEscapeString(String.valueOf(value));
	}
	/**
	 * Sums AMOUNT over every line of the order in SQL. If the query throws, the exception is
	 * swallowed and 0.0 is returned, the same value as a zero total.
	 */
	public double getTotAmount(String vORDERNO) {
		String vSQL = "Select sum(AMOUNT) as TotAmount FROM FJUAL_D2 WHERE ORDERNO = " + sqlText(vORDERNO);
		Cursor cursor;
		double vTotAmount = 0.0;
		try {
			cursor = new Obj_EPARAM().runSQLtoCursor(vSQL,null);
			if (cursor.moveToFirst()) {
				vTotAmount = cursor.getDouble(cursor.getColumnIndex("TotAmount"));
			}
			cursor.close();
		} catch (Exception e) {
			
		}
		return vTotAmount;
	}
}
