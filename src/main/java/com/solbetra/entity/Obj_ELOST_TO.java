/*
 * Reads FLOST_TO, a table of KODE codes with KET descriptions, in several shapes: lists of
 * objects, a single row loaded into this object, and a list of maps. Every read opens a cursor
 * through a new Obj_EPARAM and closes it before returning. Nothing here writes to the table.
 */
package com.solbetra.entity;

import android.database.Cursor;
import android.database.DatabaseUtils;

import java.util.ArrayList;
import java.util.HashMap;

public class Obj_ELOST_TO extends EntityBase {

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

	public ArrayList<Obj_ELOST_TO> getDataList() {

		ArrayList<Obj_ELOST_TO> Records = new ArrayList<Obj_ELOST_TO>();

		Obj_EPARAM EPARAM = new Obj_EPARAM();
		Cursor csr = EPARAM.runSQLtoCursor("Select * from FLOST_TO", null);
		int count = csr.getCount();
		if (count > 0) {
			while (csr.moveToNext()) {
				Obj_ELOST_TO r = new Obj_ELOST_TO();
				r.KODE = csr.getString(csr.getColumnIndex("KODE"));
				r.KET = csr.getString(csr.getColumnIndex("KET"));

				Records.add(r);
			}
		}
		csr.close();

		return Records;
	}

	private static String sqlText(String value) {
		return DatabaseUtils.sqlEscapeString(String.valueOf(value));
	}

	public ArrayList<Obj_ELOST_TO> getDataList(String kode) {

		ArrayList<Obj_ELOST_TO> Records = new ArrayList<Obj_ELOST_TO>();

		Obj_EPARAM EPARAM = new Obj_EPARAM();
		Cursor csr = EPARAM.runSQLtoCursor("Select * from FLOST_TO WHERE KODE = " + sqlText(kode), null);
		int count = csr.getCount();
		if (count > 0) {
			while (csr.moveToNext()) {
				Obj_ELOST_TO r = new Obj_ELOST_TO();
				r.KODE = csr.getString(csr.getColumnIndex("KODE"));
				r.KET = csr.getString(csr.getColumnIndex("KET"));

				Records.add(r);
			}
		}
		csr.close();

		return Records;
	}

	/**
	 * Takes whichever row the cursor yields first, since the query has no ORDER BY; an empty table
	 * leaves the fields unchanged.
	 */
	public Obj_ELOST_TO getDataTop() {
		Obj_EPARAM EPARAM = new Obj_EPARAM();
		Cursor csr = EPARAM.runSQLtoCursor("Select * from FLOST_TO", null);
		int count = csr.getCount();
		if (count > 0) {
			csr.moveToFirst();
			KODE = csr.getString(csr.getColumnIndex("KODE"));
			KET = csr.getString(csr.getColumnIndex("KET"));
		}
		csr.close();

		return this;
	}

	public ArrayList<Obj_ELOST_TO> getDataList1(String kode) {

		ArrayList<Obj_ELOST_TO> Records = new ArrayList<Obj_ELOST_TO>();
		Obj_EPARAM EPARAM = new Obj_EPARAM();
		// The subquery finds the SDAY of the given code, and the outer query keeps rows whose SDAY
		// is not greater, one row per SDAY value. For SDAY values 1, 3 and 7 with the code on 3,
		// rows for 1 and 3 come back. SQLite decides which KODE and KET stand for a group that has
		// several rows. An unknown code makes the subquery null, so no rows match.
		String query = "Select * from FLOST_TO  where sday <= (SELECT SDAY FROM FLOST_TO WHERE KODE = " + sqlText(kode) + ") GROUP BY SDAY";
		Cursor csr = EPARAM.runSQLtoCursor(query, null);
		int count = csr.getCount();
		if (count > 0) {
			while (csr.moveToNext()) {
				Obj_ELOST_TO r = new Obj_ELOST_TO();
				r.KODE = csr.getString(csr.getColumnIndex("KODE"));
				r.KET = csr.getString(csr.getColumnIndex("KET"));

				Records.add(r);
			}
		}
		csr.close();

		return Records;
	}



	/**
	 * A miss leaves KODE and KET unchanged and still returns this.
	 */
	public Obj_ELOST_TO getData(String kode) {
		Obj_EPARAM EPARAM = new Obj_EPARAM();
		Cursor csr = EPARAM.runSQLtoCursor("Select * from FLOST_TO WHERE KODE = " + sqlText(kode), null);
		int count = csr.getCount();
		if (count > 0) {
			csr.moveToFirst();
			KODE = csr.getString(csr.getColumnIndex("KODE"));
			KET = csr.getString(csr.getColumnIndex("KET"));
		}
		csr.close();

		return this;
	}
	/**
	 * Map keys are "Code" and "Desc". The count check is needed because the do-while body reads a
	 * row before moveToNext is tested. Any exception is swallowed, and the rows collected so far
	 * are returned.
	 */
	public ArrayList<HashMap<String, String>> getDataList1() {
		ArrayList<HashMap<String, String>> Data = new ArrayList<HashMap<String, String>>();
		try{
		Obj_EPARAM EPARAM = new Obj_EPARAM();
		Cursor csr = EPARAM.runSQLtoCursor("SELECT * from FLOST_TO", null);
		int count = csr.getCount();
		if (count > 0) {
			csr.moveToFirst();
			do {
				HashMap<String, String> Datanya = new HashMap<String, String>();
				Datanya.put("Code", csr.getString(csr.getColumnIndex("KODE")));
				Datanya.put("Desc", csr.getString(csr.getColumnIndex("KET")));

				Data.add(Datanya);
			} while (csr.moveToNext());
		}
		csr.close();

		}catch(Exception ex){
		}

		return Data;
	}
}
