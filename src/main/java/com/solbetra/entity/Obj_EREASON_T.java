/*
 * Reads FREASON_T rows with a code, a description and a flag. getData fills and returns the
 * calling instance for one code, and getDataList returns all rows as new instances. Both run the
 * SQL through a new Obj_EPARAM and close the cursor afterwards.
 */
package com.solbetra.entity;

import android.database.Cursor;

import java.util.ArrayList;

public class Obj_EREASON_T extends EntityBase {

	private String KODE = "";

	public String getKode() {
		return this.KODE;
	}

	public void setKode(String value) {
		this.KODE = value;
	}

	private String KET = "";

	public String getKet() {
		return this.KET;
	}

	public void setKet(String value) {
		this.KET = value;
	}
	private String FLAG = "";

	public String getFLAG() {
		return this.FLAG;
	}

	public void setFLAG(String value) {
		this.FLAG = value;
	}

	/**
	 * Copies the first row matching the code into this instance and returns it. When nothing
	 * matches, the fields keep their earlier values, which are "" on a new instance.
	 */
	public Obj_EREASON_T getData(String kode)
	 {

	    Obj_EPARAM instParam = new Obj_EPARAM();
		String sql = "SELECT * FROM FREASON_T WHERE KODE = ?";

		Cursor crs = instParam.runSQLtoCursor(sql, new String[] { kode });

		if (crs.getCount() > 0) {
			crs.moveToFirst();
			this.KODE = crs.getString(crs.getColumnIndex("KODE"));
			this.KET = crs.getString(crs.getColumnIndex("KET"));
			this.FLAG = crs.getString(crs.getColumnIndex("FLAG"));
		}
		crs.close();
		
		return this;
	 }
	
	public ArrayList<Obj_EREASON_T> getDataList() {
		ArrayList<Obj_EREASON_T> list = new ArrayList<Obj_EREASON_T>();

	Obj_EPARAM instParam = new Obj_EPARAM();
		String sql = "";
		sql = "Select * from FREASON_T";

		Cursor crs = instParam.runSQLtoCursor(sql,null);

		// Reads every row without a filter. Unlike Obj_EREASON_PAUSE, FLAG is copied here but not
		// used to select rows.
		if (crs.getCount() > 0) {
			while (crs.moveToNext()) {
				Obj_EREASON_T invc = new Obj_EREASON_T();
				invc.KODE = crs.getString(crs.getColumnIndex("KODE"));
				invc.KET = crs.getString(crs.getColumnIndex("KET"));
				invc.FLAG = crs.getString(crs.getColumnIndex("FLAG"));
				list.add(invc);

			}
		}
		crs.close();
		
		return list;
	
	}

}
