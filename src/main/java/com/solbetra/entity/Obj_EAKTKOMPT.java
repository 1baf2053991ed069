/*
 * Holds rows of FAKTKOMPT, which tie a document number and customer to a component code, an
 * activity code, a remark, a price and a part code, and reads, inserts, updates and deletes them.
 * The list reads join FAKTIVITAS on AKTIVITAS = KODEA and KOMPCODE = KODE to fill AKTIVITASDESC
 * from KET. updateData and DeleteData identify rows by CUSNO, KOMPCODE, AKTIVITAS and PCODE, the
 * same four columns the four-argument isExist checks, and the write methods swallow every
 * exception. The customer value lives in the CUSTNO field but in the CUSNO column.
 */
package com.solbetra.entity;

import android.database.Cursor;
import android.util.Log;

import java.util.ArrayList;

public class Obj_EAKTKOMPT extends EntityBase{

	private String DOCNO = "";
	private String CUSTNO = "";
	private String KOMPCODE = "";
	private String AKTIVITAS = "";
	private String AKTIVITASDESC = "";
	private String REMARK = "";
	private String FLAG_VIS = "";
	private int PRICE = 0;
	private String PCODE = "";

	public Obj_EAKTKOMPT(){
		
	}
	/**
	 * Arguments in order DOCNO, CUSTNO, KOMPCODE, AKTIVITAS, REMARK; PRICE, PCODE, AKTIVITASDESC
	 * and FLAG_VIS keep their defaults.
	 */
	public Obj_EAKTKOMPT(String p1, String p2, String p3, String p4, String p5){
		DOCNO = p1;
		CUSTNO = p2;
		KOMPCODE = p3;
		AKTIVITAS = p4;
		REMARK = p5;
	}
	
	public String getDocNo() {
		return DOCNO;
	}
	
	public void setDocNo(String pDocNo) {
		DOCNO = pDocNo;
	}
	
	public String getCustNo() {
		return CUSTNO;
	}
	
	public void setCustNo(String pCustNo) {
		CUSTNO = pCustNo;
	}
	
	public String getKompcode() {
		return KOMPCODE;
	}
	
	public void setKompcode(String pKompcode) {
		KOMPCODE = pKompcode;
	}
	
	public String getAktivitas() {
		return AKTIVITAS;
	}
	
	public void setAktivitas(String pAktivitas) {
		AKTIVITAS = pAktivitas;
	}

	public String getAktivitasDesc() {
		return AKTIVITASDESC;
	}

	public void setAktivitasDesc(String pAktivitasDesc) {
		AKTIVITASDESC = pAktivitasDesc;
	}

	public String getRemark() {
		return REMARK;
	}
	
	public void setRemark(String pRemark) {
		REMARK = pRemark;
	}

	public String getFLAG_VIS() {
		return FLAG_VIS;
	}

	public void setFLAG_VIS(String pFLAG_VIS) {
		FLAG_VIS = pFLAG_VIS;
	}

	public int getPRICE() {
		return PRICE;
	}

	public void setPRICE(int pPRICE) {
		PRICE = pPRICE;
	}

	public String getPCODE() {
		return PCODE;
	}

	public void setPCODE(String pPCODE) {
		PCODE = pPCODE;
	}

	/**
	 * The argument is bound against DOCNO, whatever its name suggests. The first matching row is
	 * copied into this object, which is returned, and the fields stay unchanged if nothing
	 * matches. AKTIVITASDESC is not filled because this query makes no join.
	 */
	public Obj_EAKTKOMPT getData(String custno)
	{
		Cursor c = null;
		String sql = "SELECT * FROM FAKTKOMPT WHERE DOCNO ";
		sql = sql + " = ?";

		Obj_EPARAM eparam = new Obj_EPARAM();
		c =  eparam.runSQLtoCursor(sql, new String[]{custno});

		if (c.getCount() > 0) {
			c.moveToFirst();
			DOCNO = c.getString(c.getColumnIndex("DOCNO"));
			CUSTNO = c.getString(c.getColumnIndex("CUSNO"));
			KOMPCODE = c.getString(c.getColumnIndex("KOMPCODE"));
			AKTIVITAS = c.getString(c.getColumnIndex("AKTIVITAS"));
			REMARK = c.getString(c.getColumnIndex("REMARK"));
			PRICE = c.getInt(c.getColumnIndex("PRICE"));
			PCODE = c.getString(c.getColumnIndex("PCODE"));
		}

		c.close();
		return this;
	}

	public ArrayList<Obj_EAKTKOMPT> getDataList()
	{
		ArrayList<Obj_EAKTKOMPT> item = new ArrayList<Obj_EAKTKOMPT>();
		
		// Inner join: a FAKTKOMPT row whose AKTIVITAS and KOMPCODE pair has no FAKTIVITAS row with
		// that KODEA and KODE is left out of the result.
		String sql = "Select K.*, A.KET from FAKTKOMPT K INNER JOIN FAKTIVITAS A ON K.AKTIVITAS = A.KODEA AND K.KOMPCODE = A.KODE";

		Obj_EPARAM eparam = new Obj_EPARAM();
		Cursor cursor;
		cursor =  eparam.runSQLtoCursor(sql, null);
		if (cursor.getCount() > 0){
			while(cursor.moveToNext())
			{
				Obj_EAKTKOMPT data = new Obj_EAKTKOMPT();
				data.DOCNO = cursor.getString(cursor.getColumnIndex("DOCNO"));
				data.CUSTNO = cursor.getString(cursor.getColumnIndex("CUSNO"));
				data.KOMPCODE = cursor.getString(cursor.getColumnIndex("KOMPCODE"));
				data.AKTIVITAS = cursor.getString(cursor.getColumnIndex("AKTIVITAS"));
				data.AKTIVITASDESC = cursor.getString(cursor.getColumnIndex("KET"));
				data.REMARK = cursor.getString(cursor.getColumnIndex("REMARK"));
				data.PRICE = cursor.getInt(cursor.getColumnIndex("PRICE"));
				data.PCODE = cursor.getString(cursor.getColumnIndex("PCODE"));
				item.add(data);
			}
		}
		cursor.close();
		return item;
	}


	/**
	 * Same join as the no-argument overload, limited to one customer through CUSNO.
	 */
	public ArrayList<Obj_EAKTKOMPT> getDataList(String OutletId)
	{
		ArrayList<Obj_EAKTKOMPT> item = new ArrayList<Obj_EAKTKOMPT>();

		String sql = "Select K.*, A.KET from FAKTKOMPT K INNER JOIN FAKTIVITAS A ON K.AKTIVITAS = A.KODEA AND K.KOMPCODE = A.KODE WHERE K.CUSNO = ?";

		Obj_EPARAM eparam = new Obj_EPARAM();
		Cursor cursor;
		cursor =  eparam.runSQLtoCursor(sql, new String[]{OutletId});
		if (cursor.getCount() > 0){
			while(cursor.moveToNext())
			{
				Obj_EAKTKOMPT data = new Obj_EAKTKOMPT();
				data.DOCNO = cursor.getString(cursor.getColumnIndex("DOCNO"));
				data.CUSTNO = cursor.getString(cursor.getColumnIndex("CUSNO"));
				data.KOMPCODE = cursor.getString(cursor.getColumnIndex("KOMPCODE"));
				data.AKTIVITAS = cursor.getString(cursor.getColumnIndex("AKTIVITAS"));
				data.AKTIVITASDESC = cursor.getString(cursor.getColumnIndex("KET"));
				data.REMARK = cursor.getString(cursor.getColumnIndex("REMARK"));
				data.PRICE = cursor.getInt(cursor.getColumnIndex("PRICE"));
				data.PCODE = cursor.getString(cursor.getColumnIndex("PCODE"));
				item.add(data);
			}
		}
		cursor.close();
		return item;
	}
	
	/**
	 * Doubles single quotes, e.g. it's becomes it''s; a null value becomes the text null.
	 */
	private static String quoteText(String value) {
		return String.valueOf(value).replace("'", "''");
	}

	/**
	 * Only REMARK and PRICE change. Every row matching the customer, component, activity and part
	 * code is updated, and nothing happens if none matches. PRICE is an int and goes into the SQL
	 * unquoted, while text values pass through quoteText.
	 */
	public void updateData(Obj_EAKTKOMPT pProd) {
		
		String sql = "UPDATE FAKTKOMPT SET  ";
		sql = sql + " REMARK = '"+quoteText(pProd.REMARK)+"', ";
		sql = sql + " PRICE = "+ pProd.PRICE +" ";
		sql = sql + " WHERE CUSNO = '"+quoteText(pProd.CUSTNO)+"' AND KOMPCODE = '"+quoteText(pProd.KOMPCODE)+"' AND AKTIVITAS = '"+quoteText(pProd.AKTIVITAS)+"' AND PCODE = '"+quoteText(pProd.PCODE)+"'";
		try{
			Obj_EPARAM eparam = new Obj_EPARAM();
			eparam.runSQL(sql);
		}catch (Exception ex){
					
		}
	}
	
	/**
	 * The INSERT names no columns, so the values must follow the table's column order: DOCNO,
	 * CUSNO, KOMPCODE, AKTIVITAS, REMARK, PRICE, PCODE. PRICE is written as a quoted literal such
	 * as '1500'. Any error is caught and ignored.
	 */
	public void CreateData(Obj_EAKTKOMPT pProd) {
		
		String sql = "INSERT INTO FAKTKOMPT VALUES( '" +quoteText(pProd.DOCNO)+"','"+quoteText(pProd.CUSTNO)+"','"+quoteText(pProd.KOMPCODE)+"','"+quoteText(pProd.AKTIVITAS)+"','"+quoteText(pProd.REMARK)+"','"+pProd.PRICE+"','"+quoteText(pProd.PCODE)+"')";
		try{
			Obj_EPARAM eparam = new Obj_EPARAM();
			eparam.runSQL(sql);
		}catch (Exception ex){
					
		}
	}
	
	/**
	 * Deletes every row sharing the four key columns; DOCNO and REMARK play no part in the match.
	 */
	public void DeleteData(Obj_EAKTKOMPT pProd) {
		
		String sql = "DELETE FROM FAKTKOMPT WHERE CUSNO = '"+quoteText(pProd.CUSTNO)+"' AND KOMPCODE = '"+quoteText(pProd.KOMPCODE)+"' AND AKTIVITAS = '"+quoteText(pProd.AKTIVITAS)+"' AND PCODE = '"+quoteText(pProd.PCODE)+"'";
		try{
			Obj_EPARAM eparam = new Obj_EPARAM();
			eparam.runSQL(sql);
		}catch (Exception ex){
					
		}
	}
	
	/**
	 * moveToFirst returns false on an empty cursor, so this is true exactly when the customer has
	 * at least one row. On an exception it logs the message and returns false.
	 */
	public boolean isExist(String pCustNo) {
		
		boolean returnValue = false;
		String sql = "Select * From FAKTKOMPT WHERE CUSNO = ?";
 
		try {
			Obj_EPARAM eparam = new Obj_EPARAM();
			Cursor c =  eparam.runSQLtoCursor(sql, new String[]{pCustNo});
			
			returnValue = c.moveToFirst();
			c.close();
		} catch (Exception ex) {
			Log.i("ClsOrder_D1-isExist", ex.getMessage());
		}		
		return returnValue;
	}
	
	/**
	 * Uses the same four columns that updateData and DeleteData match on, so a true result means
	 * those calls will affect at least one row.
	 */
	public boolean isExist(String pCustNo, String pKompCode, String pAktivitas, String pPCODE) {
		
		boolean returnValue = false;
		String sql = "Select * From FAKTKOMPT WHERE CUSNO = ? AND KOMPCODE = ? AND AKTIVITAS = ? AND PCODE = ?";
 
		try {
			Obj_EPARAM eparam = new Obj_EPARAM();
			Cursor c =  eparam.runSQLtoCursor(sql, new String[]{pCustNo, pKompCode, pAktivitas, pPCODE});
			returnValue = c.moveToFirst();
			c.close();
		} catch (Exception ex) {
			Log.i("ClsOrder_D1-isExist", ex.getMessage());
		}		
		return returnValue;
	}	
}
