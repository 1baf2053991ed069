/*
 * Loads one FCHANNEL row, chosen by KODE, into a two-field object via Obj_EPARAM.runSQLtoCursor,
 * escaping the code before quoting it into the SQL.
 */
package com.solbetra.entity;

import android.database.Cursor;

public class Obj_ECHANNEL extends EntityBase {
	private String KODE;
	private String NAME;

	public Obj_ECHANNEL() {
		KODE = "";
		NAME = "";
	}

	// Doubles single quotes so a value can sit inside a SQL string literal
	private static String escape(String value) {
		return value == null ? null : value.replace("'", "''");
	}

	public String getKODE() {
		return KODE;
	}

	public void setKODE(String sKODE) {
		KODE = sKODE;
	}

	public String getNAME() {
		return NAME;
	}

	public void setNAME(String sNAME) {
		NAME = sNAME;
	}
	
	/**
	 * Fills this instance from the first matching row and returns it; when no row matches, the
	 * fields keep their earlier values, which are empty on a fresh object.
	 */
	public Obj_ECHANNEL getData(String code) {
		Obj_EPARAM PARAM = new Obj_EPARAM();
		Cursor cur = PARAM.runSQLtoCursor(
				"SELECT * FROM FCHANNEL WHERE KODE = '" + escape(code) + "'", null);
		if (cur.getCount() > 0) {
			cur.moveToFirst();
			this.KODE = cur.getString(cur.getColumnIndex("KODE"));
			this.NAME = cur.getString(cur.getColumnIndex("NAME"));
		}
		cur.close();
		return this;
	}
}
