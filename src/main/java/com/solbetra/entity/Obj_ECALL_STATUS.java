/*
 * Reads the FCALL_STATUS table through Obj_EPARAM.runSQLtoCursor into objects holding a code, a
 * description and six string flags. Single-row readers overwrite the fields of the instance they
 * are called on and return it. List readers create one object per row and copy all eight columns
 * by name. The no-argument getDataList1 is the exception: it emits maps with Code and Desc keys.
 * Text arguments pass through escape before being quoted into the SQL, and each reader closes its
 * cursor before returning.
 */
package com.solbetra.entity;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.HashMap;

public class Obj_ECALL_STATUS extends EntityBase {
	private String KODE;
	private String KET;
	private String FLAG_CAP;
	private String FLAG_DATE;
	private String FLAG_SIG;
	private String FLAG_FT;
	private String FLAG_VID;
	private String FLAG_AUD;

	/**
	 * Starting every field at empty means getters return a string, not null, until a reader fills
	 * the object.
	 */
	public Obj_ECALL_STATUS() {
		KODE = "";
		KET = "";
		FLAG_CAP = "";
		FLAG_DATE = "";
		FLAG_SIG = "";
		FLAG_FT = "";
		FLAG_VID = "";
		FLAG_AUD = "";
	}

	// Doubles single quotes so a value can sit inside a SQL string literal
	private static String escape(String value) {
		return value == null ? null : value.replace("'", "''");
	}

	public String getKODE() {
		return KODE;
	}

	public void setKODE(String kODE) {
		KODE = kODE;
	}

	public String getKET() {
		return KET;
	}

	public void setKET(String kET) {
		KET = kET;
	}

	public String getFLAG_CAP() {
		return FLAG_CAP;
	}

	public void setFLAG_CAP(String fLAG_CAP) {
		FLAG_CAP = fLAG_CAP;
	}

	public String getFLAG_DATE() {
		return FLAG_DATE;
	}

	public void setFLAG_DATE(String fLAG_DATE) {
		FLAG_DATE = fLAG_DATE;
	}

	public String getFLAG_SIG() {
		return FLAG_SIG;
	}

	public void setFLAG_SIG(String fLAG_SIG) {
		FLAG_SIG = fLAG_SIG;
	}

	public String getFLAG_FT() {
		return FLAG_FT;
	}

	public void setFLAG_FT(String fLAG_FT) {
		FLAG_FT = fLAG_FT;
	}

	public String getFLAG_VID() {
		return FLAG_VID;
	}

	public void setFLAG_VID(String fLAG_VID) {
		FLAG_VID = fLAG_VID;
	}

	public String getFLAG_AUD() {
		return FLAG_AUD;
	}

	public void setFLAG_AUD(String fLAG_AUD) {
		FLAG_AUD = fLAG_AUD;
	}

	/**
	 * Returns all FCALL_STATUS rows in the order the cursor yields them; an empty table gives an
	 * empty list.
	 */
	public ArrayList<Obj_ECALL_STATUS> getDataList() {
		ArrayList<Obj_ECALL_STATUS> rt = new ArrayList<Obj_ECALL_STATUS>();
		Obj_EPARAM PARAM = new Obj_EPARAM();
		Cursor cur = PARAM.runSQLtoCursor("Select * from FCALL_STATUS", null);
		if (cur.getCount() > 0) {
			while (cur.moveToNext()) {
				Obj_ECALL_STATUS val = new Obj_ECALL_STATUS();
				val.KODE = cur.getString(cur.getColumnIndex("KODE"));
				val.KET = cur.getString(cur.getColumnIndex("KET"));
				val.FLAG_CAP = cur.getString(cur.getColumnIndex("FLAG_CAP"));
				val.FLAG_SIG = cur.getString(cur.getColumnIndex("FLAG_SIG"));
				val.FLAG_DATE = cur.getString(cur.getColumnIndex("FLAG_DATE"));
				val.FLAG_FT = cur.getString(cur.getColumnIndex("FLAG_FT"));
				val.FLAG_AUD = cur.getString(cur.getColumnIndex("FLAG_AUD"));
				val.FLAG_VID = cur.getString(cur.getColumnIndex("FLAG_VID"));
				rt.add(val);
			}
		}
		cur.close();
		return rt;
	}

	/**
	 * Same mapping as getDataList() but limited to rows whose KODE equals the argument; repeated
	 * rows for one code each produce their own entry.
	 */
	public ArrayList<Obj_ECALL_STATUS> getDataList(String KODE) {
		ArrayList<Obj_ECALL_STATUS> rt = new ArrayList<Obj_ECALL_STATUS>();
		Obj_EPARAM PARAM = new Obj_EPARAM();
		Cursor cur = PARAM.runSQLtoCursor("Select * from FCALL_STATUS WHERE KODE = '"
						+ escape(KODE) + "'", null);
		if (cur.getCount() > 0) {
			while (cur.moveToNext()) {
				Obj_ECALL_STATUS val = new Obj_ECALL_STATUS();
				val.KODE = cur.getString(cur.getColumnIndex("KODE"));
				val.KET = cur.getString(cur.getColumnIndex("KET"));
				val.FLAG_CAP = cur.getString(cur.getColumnIndex("FLAG_CAP"));
				val.FLAG_SIG = cur.getString(cur.getColumnIndex("FLAG_SIG"));
				val.FLAG_DATE = cur.getString(cur.getColumnIndex("FLAG_DATE"));
				val.FLAG_FT = cur.getString(cur.getColumnIndex("FLAG_FT"));
				val.FLAG_AUD = cur.getString(cur.getColumnIndex("FLAG_AUD"));
				val.FLAG_VID = cur.getString(cur.getColumnIndex("FLAG_VID"));
				rt.add(val);
			}
		}
		cur.close();
		return rt;
	}

	/**
	 * Copies the first row the unordered query returns into this instance; with no rows the fields
	 * are left as they were.
	 */
	public Obj_ECALL_STATUS getDataTop() {
		Obj_EPARAM PARAM = new Obj_EPARAM();
		Cursor cur = PARAM.runSQLtoCursor("Select * from FCALL_STATUS", null);
		if (cur.getCount() > 0) {
			cur.moveToFirst();
			this.KODE = cur.getString(cur.getColumnIndex("KODE"));
			this.KET = cur.getString(cur.getColumnIndex("KET"));
			this.FLAG_CAP = cur.getString(cur.getColumnIndex("FLAG_CAP"));
			this.FLAG_SIG = cur.getString(cur.getColumnIndex("FLAG_SIG"));
			this.FLAG_DATE = cur.getString(cur.getColumnIndex("FLAG_DATE"));
			this.FLAG_FT = cur.getString(cur.getColumnIndex("FLAG_FT"));
			this.FLAG_AUD = cur.getString(cur.getColumnIndex("FLAG_AUD"));
			this.FLAG_VID = cur.getString(cur.getColumnIndex("FLAG_VID"));
		}
		cur.close();
		return this;
	}

	/**
	 * The subquery fetches SDAY for the given code, the outer query keeps rows with sday at or
	 * below it, and GROUP BY SDAY leaves one row per day value. For SDAY values 1, 2 and 3 and a
	 * code whose SDAY is 2, two objects come back, for days 1 and 2. An unknown code makes the
	 * subquery NULL, and the comparison then matches nothing.
	 */
	public ArrayList<Obj_ECALL_STATUS> getDataList1(String KODE) {
		ArrayList<Obj_ECALL_STATUS> rt = new ArrayList<Obj_ECALL_STATUS>();
		Obj_EPARAM PARAM = new Obj_EPARAM();
		String query = "Select * from FCALL_STATUS "
				+ " where sday <= (SELECT SDAY FROM FCALL_STATUS WHERE KODE = '"
				+ escape(KODE) + "') GROUP BY SDAY";
		Cursor cur = PARAM.runSQLtoCursor(query, null);
		if (cur.getCount() > 0) {
			while (cur.moveToNext()) {
				Obj_ECALL_STATUS val = new Obj_ECALL_STATUS();
				val.KODE = cur.getString(cur.getColumnIndex("KODE"));
				val.KET = cur.getString(cur.getColumnIndex("KET"));
				val.FLAG_CAP = cur.getString(cur.getColumnIndex("FLAG_CAP"));
				val.FLAG_SIG = cur.getString(cur.getColumnIndex("FLAG_SIG"));
				val.FLAG_DATE = cur.getString(cur.getColumnIndex("FLAG_DATE"));
				val.FLAG_FT = cur.getString(cur.getColumnIndex("FLAG_FT"));
				val.FLAG_AUD = cur.getString(cur.getColumnIndex("FLAG_AUD"));
				val.FLAG_VID = cur.getString(cur.getColumnIndex("FLAG_VID"));
				rt.add(val);
			}
		}
		cur.close();
		return rt;
	}

	/**
	 * Like getDataTop but filtered by KODE; the first matching row wins and a miss leaves the
	 * fields unchanged.
	 */
	public Obj_ECALL_STATUS getData(String KODE) {
		Obj_EPARAM PARAM = new Obj_EPARAM();
		Cursor cur = PARAM.runSQLtoCursor("Select * from FCALL_STATUS WHERE KODE = '"
						+ escape(KODE) + "'", null);
		if (cur.getCount() > 0) {
			cur.moveToFirst();
			this.KODE = cur.getString(cur.getColumnIndex("KODE"));
			this.KET = cur.getString(cur.getColumnIndex("KET"));
			this.FLAG_CAP = cur.getString(cur.getColumnIndex("FLAG_CAP"));
			this.FLAG_SIG = cur.getString(cur.getColumnIndex("FLAG_SIG"));
			this.FLAG_DATE = cur.getString(cur.getColumnIndex("FLAG_DATE"));
			this.FLAG_FT = cur.getString(cur.getColumnIndex("FLAG_FT"));
			this.FLAG_AUD = cur.getString(cur.getColumnIndex("FLAG_AUD"));
			this.FLAG_VID = cur.getString(cur.getColumnIndex("FLAG_VID"));
		}
		cur.close();
		return this;
	}

	/**
	 * Shares its name with getDataList1(String) but returns one map per row, with keys Code and
	 * Desc taken from KODE and KET.
	 */
	public ArrayList<HashMap<String, String>> getDataList1() {
		ArrayList<HashMap<String, String>> rt = new ArrayList<HashMap<String, String>>();

		// Any exception during the query or reading is caught, and the list collected up to that
		// point is returned.
		try {
			Obj_EPARAM PARAM = new Obj_EPARAM();
			Cursor cur = PARAM.runSQLtoCursor("SELECT * from FCALL_STATUS",
					null);
			if (cur.getCount() > 0) {
				// moveToFirst is needed before the do-while because the body reads the current row
				// before the first moveToNext; the count check keeps this off an empty cursor.
				cur.moveToFirst();
				do {
					HashMap<String, String> val = new HashMap<String, String>();
					val.put("Code", cur.getString(cur.getColumnIndex("KODE")));
					val.put("Desc", cur.getString(cur.getColumnIndex("KET")));
					rt.add(val);
				} while (cur.moveToNext());
			}
			cur.close();
		} catch (Exception ex) {

		}
		return rt;
	}

}
