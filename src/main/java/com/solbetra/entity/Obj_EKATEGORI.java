/*
 * Looks up rows of the FKATEGORI table, which pairs a KODE with a KET text. getData and getData1
 * load the first row matching by KODE or by KET into this instance and return it. getDataList
 * returns every row as new objects. All three run their query through a new Obj_EPARAM and close
 * the cursor before returning.
 */
package com.solbetra.entity;

import android.database.Cursor;
import android.database.DatabaseUtils;

import java.util.ArrayList;

public class Obj_EKATEGORI extends EntityBase{
	private String KODE="";
	private String KET="";
	
	public Obj_EKATEGORI(){
		
	}
	
	public Obj_EKATEGORI(String vKODE,String vKET){
		this.KODE=vKODE;
		this.KET=vKET;
	}
	
	public String getKode() {
		return KODE;
	}
	public void setKode(String KODE) {
		this.KODE = KODE;
	}
	public String getKet() {
		return KET;
	}
	public void setKet(String KET) {
		this.KET = KET;
	}
	/**
	 * When no row has the code, the fields keep their previous values, so the return value alone
	 * does not show whether the lookup hit.
	 */
	public Obj_EKATEGORI getData(String vKODE) {
		String SelectQuery = "SELECT * FROM FKATEGORI WHERE KODE = " + sqlText(vKODE);
		Cursor cursor;
		cursor = new Obj_EPARAM().runSQLtoCursor(SelectQuery,null);
		if (cursor.getCount() > 0) {
			cursor.moveToFirst();
			KODE = cursor.getString(cursor.getColumnIndex("KODE"));
			KET = cursor.getString(cursor.getColumnIndex("KET"));
		}
		cursor.close();
		return this;
	}
	/**
	 * Reverse lookup by KET. If several rows share the same text, only the first in cursor order
	 * is loaded.
	 */
	public Obj_EKATEGORI getData1(String vKET) {
		String SelectQuery = "SELECT * FROM FKATEGORI WHERE KET = " + sqlText(vKET);
		Cursor cursor;
		cursor = new Obj_EPARAM().runSQLtoCursor(SelectQuery,null);
		if (cursor.getCount() > 0) {
			cursor.moveToFirst();
			KODE = cursor.getString(cursor.getColumnIndex("KODE"));
			KET = cursor.getString(cursor.getColumnIndex("KET"));
		}
		cursor.close();
		return this;
	}
	/**
	 * Quotes the value as an SQL string literal; null becomes the text null.
	 */
	private static String sqlText(String value) {
		return DatabaseUtils.sqlEscapeString(String.valueOf(value));
	}
	/**
	 * Returns every row as a new object, or an empty list rather than null when the table is
	 * empty.
	 */
	public ArrayList<Obj_EKATEGORI> getDataList() {
		ArrayList<Obj_EKATEGORI> EkategoriList = new ArrayList<Obj_EKATEGORI>();
		String selectQuery;
		Cursor cursor;
		selectQuery = "Select * from FKATEGORI";
		cursor = new Obj_EPARAM().runSQLtoCursor(selectQuery,null);
		if (cursor.getCount() > 0) {
			while (cursor.moveToNext()) {
				Obj_EKATEGORI temp = new Obj_EKATEGORI();
				temp.KODE = cursor.getString(cursor.getColumnIndex("KODE"));
				temp.KET = cursor.getString(cursor.getColumnIndex("KET"));
				EkategoriList.add(temp);
			}
		}
		cursor.close();
		return EkategoriList;
	}
}
