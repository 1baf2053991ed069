/*
 * Reads and writes FKPL4 rows keyed by customer number and product code, one row per object.
 * getData loads a single row into the instance it is called on, while getDataList builds a fresh
 * object for each row. createData and UpdateData write from a passed item rather than from this
 * object. Each statement runs through a new Obj_EPARAM, and text values pass through sqlText
 * before being joined into the SQL.
 */
package com.solbetra.entity;

import android.database.Cursor;
import android.database.DatabaseUtils;
import android.util.Log;

import java.util.ArrayList;

public class Obj_EKPL4 extends EntityBase {
	private String SLSNO = "";
	private String CUSTNO = "";
	private String PCODE = "";
	private long LASTSLS1 = 0;
	private int BELI = 0;

	public String getSlsNo() {
		return this.SLSNO;
	}

	public void setSlsNo(String value) {
		this.SLSNO = value;
	}

	public String getCustNo() {
		return this.CUSTNO;
	}

	public void setCustNo(String value) {
		this.CUSTNO = value;
	}

	public String getPCode() {
		return this.PCODE;
	}

	public void setPCode(String value) {
		this.PCODE = value;
	}

	public long getLASTSLS1() {
		return this.LASTSLS1;
	}

	public void setLASTSLS1(long value) {
		this.LASTSLS1 = value;
	}

	public int getBELI() {
		return this.BELI;
	}

	public void setBELI(int value) {
		this.BELI = value;
	}

	/**
	 * Quotes and escapes a value as a SQL string literal, so O'Hara becomes 'O''Hara';
	 * String.valueOf turns null into the text "null", giving 'null' rather than SQL NULL.
	 */
	private static String sqlText(String value) {
		return DatabaseUtils.sqlEscapeString(String.valueOf(value));
	}

	/**
	 * When nothing matches, the fields keep their previous values and this is still returned, so a
	 * miss looks like a hit to the caller; with several matches only the first row is read.
	 */
	public Obj_EKPL4 getData(String p_custno, String p_pcode){
		Obj_EPARAM objParam =  new Obj_EPARAM();
		Cursor csr = objParam.runSQLtoCursor("SELECT * FROM FKPL4  WHERE  CUSTNO = " + sqlText(p_custno) + " AND PCODE = " + sqlText(p_pcode), null);
		int count = csr.getCount();
		if (count > 0){
			csr.moveToFirst();
			CUSTNO = csr.getString(csr.getColumnIndex("CUSTNO"));
			PCODE = csr.getString(csr.getColumnIndex("PCODE"));
			LASTSLS1 = csr.getLong(csr.getColumnIndex("LASTSLS1"));
			BELI = csr.getInt(csr.getColumnIndex("BELI"));

		}
		csr.close();

		return this;
	}

	public ArrayList<Obj_EKPL4> getDataList(String p_custno){
		ArrayList<Obj_EKPL4> Records = new ArrayList<Obj_EKPL4>();

		Obj_EPARAM objParam =  new Obj_EPARAM();
		Cursor csr = objParam.runSQLtoCursor("SELECT * FROM FKPL4  WHERE CUSTNO  = " + sqlText(p_custno), null);
		int count = csr.getCount();
		if (count > 0){
			// The cursor starts before the first row, so moveToNext visits every row; no rows
			// gives an empty list.
			while(csr.moveToNext()){
				Obj_EKPL4 rec = new Obj_EKPL4();
				rec.CUSTNO = csr.getString(csr.getColumnIndex("CUSTNO"));
				rec.PCODE = csr.getString(csr.getColumnIndex("PCODE"));
				rec.LASTSLS1 = csr.getLong(csr.getColumnIndex("LASTSLS1"));
				rec.BELI = csr.getInt(csr.getColumnIndex("BELI"));

				Records.add(rec);
			}

		}
		csr.close();

		return Records;
	}

	public void createData(Obj_EKPL4 item){


		try
		{
			String sqlString = "Insert Into FKPL4 (CUSTNO,PCODE,LASTSLS1," + "BELI" + ") VALUES (";
			sqlString += sqlText(item.CUSTNO) + "," ;
			sqlString += sqlText(item.PCODE) + "," ;
			// Numbers are appended unquoted, so LASTSLS1 12 and BELI 3 end the statement with
			// 12,3).
			sqlString += item.LASTSLS1 + "," ;
			sqlString += item.BELI  + ")" ;


			Obj_EPARAM objParam =  new Obj_EPARAM();
			objParam.runSQL(sqlString);

		}
		catch(Exception e)
		{
			Log.i("Cls Obj_EKPL", e.getMessage());
		}

	}

	/**
	 * Only LASTSLS1 and BELI change; the row is found by CUSTNO and PCODE, and if none matches
	 * nothing is changed.
	 */
	public void UpdateData(Obj_EKPL4 item){


		try
		{
			String sqlString = "UPDATE FKPL4 SET ";
			sqlString += "LASTSLS1 = " + item.LASTSLS1 + "," ;
			sqlString += " BELI = " + item.BELI;
			sqlString += " WHERE" ;
			sqlString += " CUSTNO = " + sqlText(item.CUSTNO) ;
			sqlString += " AND PCODE = " + sqlText(item.PCODE) ;

			Obj_EPARAM objParam =  new Obj_EPARAM();
			objParam.runSQL(sqlString);

		}
		catch(Exception e)
		{
			Log.i("Cls Obj_EKPL", e.getMessage());
		}

	}

}
