/*
 * Reads FREASON_VISPOP rows, each found by KODE together with TYPEOUT and TYPE, and carrying KET
 * plus the CAP, CAP_ADDITIONAL, BAR and SIG columns. getData looks up one row by all three keys
 * and writes it into the calling instance. getDataList returns every row for one TYPEOUT and TYPE
 * pair as new instances sorted by KET. Both run their SQL through a new Obj_EPARAM and close the
 * returned cursor.
 */
package com.solbetra.entity;

import android.database.Cursor;

import java.util.ArrayList;

public class Obj_EREASON_VISPOP extends EntityBase {

	/**
	 * All eight fields start as empty strings. getData overwrites them on the calling instance,
	 * and getDataList sets them only on the new instances it creates.
	 */
	private String KODE = "";

	public String getKODE() {
		return this.KODE;
	}

	public void setKODE(String value) {
		this.KODE = value;
	}

	private String TYPEOUT = "";

	public String getTYPEOUT() {
		return this.TYPEOUT;
	}

	public void setTYPEOUT(String value) {
		this.TYPEOUT = value;
	}

	private String KET = "";

	public String getKET() {
		return this.KET;
	}

	public void setKET(String value) {
		this.KET = value;
	}

	private String TYPE = "";

	public String getTYPE() {
		return this.TYPE;
	}

	public void setTYPE(String value) {
		this.TYPE = value;
	}

	private String CAP = "";

	public String getCAP() {
		return this.CAP;
	}

	public void setCAP(String value) {
		this.CAP = value;
	}

	private String BAR = "";

	public String getBAR() {
		return this.BAR;
	}

	public void setBAR(String value) {
		this.BAR = value;
	}

	private String SIG = "";

	public String getSIG() {
		return this.SIG;
	}

	public void setSIG(String value) {
		this.SIG = value;
	}

	private String CAP_ADDITIONAL = "";

	public String getCAP_ADDITIONAL() {
		return this.CAP_ADDITIONAL;
	}

	public void setCAP_ADDITIONAL(String value) {
		this.CAP_ADDITIONAL = value;
	}

	/**
	 * The three arguments bind to the placeholders in the order KODE, TYPEOUT, TYPE. The first
	 * matching row is copied, and with no match the instance keeps its earlier values.
	 */
	public Obj_EREASON_VISPOP getData(String kode, String typeOut, String type) {
		Obj_EPARAM instParam = new Obj_EPARAM();
		String sql = "SELECT * FROM FREASON_VISPOP  WHERE KODE = ?"
				+ " AND TYPEOUT = ? AND TYPE = ?";

		Cursor crs = instParam.runSQLtoCursor(sql,new String[] { kode, typeOut, type });

		if (crs.getCount() > 0) {

			crs.moveToFirst();

			this.KODE = crs.getString(crs.getColumnIndex("KODE"));
			this.TYPEOUT = crs.getString(crs.getColumnIndex("TYPEOUT"));
			this.KET = crs.getString(crs.getColumnIndex("KET"));
			this.TYPE = crs.getString(crs.getColumnIndex("TYPE"));
			this.CAP = crs.getString(crs.getColumnIndex("CAP"));
            this.CAP_ADDITIONAL = crs.getString(crs.getColumnIndex("CAP_ADDITIONAL"));

            this.BAR = crs.getString(crs.getColumnIndex("BAR"));
			this.SIG = crs.getString(crs.getColumnIndex("SIG"));
		}
		crs.close();
		return this;
	}

	public ArrayList<Obj_EREASON_VISPOP> getDataList(String lTypeOut, String ltype) {
		ArrayList<Obj_EREASON_VISPOP> list = new ArrayList<Obj_EREASON_VISPOP>();

		// Any exception thrown while querying or reading is swallowed, so the caller gets the rows
		// collected up to that point, or an empty list.
		try {

			Obj_EPARAM instParam = new Obj_EPARAM();
			String sql = "Select * from FREASON_VISPOP  WHERE TYPEOUT = ?"
					+ " AND TYPE = ? ORDER BY KET";

			// Arguments bind as TYPEOUT then TYPE, and ORDER BY KET sorts the result by
			// description text.
			Cursor crs = instParam.runSQLtoCursor(sql,new String[] { lTypeOut, ltype });

			if (crs.getCount() > 0) {
				while (crs.moveToNext()) {
					Obj_EREASON_VISPOP invc = new Obj_EREASON_VISPOP();

					invc.KODE = crs.getString(crs.getColumnIndex("KODE"));
				 	invc.TYPEOUT = crs.getString(crs.getColumnIndex("TYPEOUT"));
					invc.KET = crs.getString(crs.getColumnIndex("KET"));
					invc.TYPE = crs.getString(crs.getColumnIndex("TYPE"));
					invc.CAP = crs.getString(crs.getColumnIndex("CAP"));
					invc.CAP_ADDITIONAL = crs.getString(crs.getColumnIndex("CAP_ADDITIONAL"));
					invc.BAR = crs.getString(crs.getColumnIndex("BAR"));
					invc.SIG = crs.getString(crs.getColumnIndex("SIG"));

					list.add(invc);

				}
			}
			crs.close();
		} catch (Exception ex) {

		}

		return list;
	}
}
