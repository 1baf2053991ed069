/*
 * Loads FREASON_PAUSE rows into new Obj_EREASON_PAUSE instances holding a code, a description and
 * a flag. It uses a new Obj_EPARAM to run the SQL and closes the cursor after reading.
 */
package com.solbetra.entity;

import android.database.Cursor;

import java.util.ArrayList;

public class Obj_EREASON_PAUSE extends EntityBase {

	private String KODE = "";

	public String getKODE() {
		return this.KODE;
	}

	public void setKODE(String value) {
		this.KODE = value;
	}

	private String KET = "";

	public String getKET() {
		return this.KET;
	}

	public void setKET(String value) {
		this.KET = value;
	}

	private String FLAG = "";

	public String getFLAG() {
		return this.FLAG;
	}

	public void setFLAG(String value) {
		this.FLAG = value;
	}

	public ArrayList<Obj_EREASON_PAUSE> getDataList()
	{
	    ArrayList<Obj_EREASON_PAUSE> list = new ArrayList<Obj_EREASON_PAUSE>();


		Obj_EPARAM instParam = new Obj_EPARAM();
		String sql = "";
		// Only rows whose FLAG equals the literal 'Y' are returned. No match gives an empty list.
		sql = "Select * from FREASON_PAUSE WHERE FLAG = 'Y'";

		Cursor crs = instParam.runSQLtoCursor(sql,null);

		if (crs.getCount() > 0) {
			// Each row fills a new instance, so the fields of the calling instance stay untouched.
			while (crs.moveToNext()) {
				Obj_EREASON_PAUSE inst = new Obj_EREASON_PAUSE();
				inst.KODE = crs.getString(crs.getColumnIndex("KODE"));
				inst.KET = crs.getString(crs.getColumnIndex("KET"));
				inst.FLAG= crs.getString(crs.getColumnIndex("FLAG"));
				list.add(inst);
			}
		}
		crs.close();
		return list;
	}

}
