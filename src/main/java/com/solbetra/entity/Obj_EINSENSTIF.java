/*
 * Loads the INSENTIF rows for one level, each as an object with NAMABOBOT, an integer BOBOT and
 * the doubles TARGET, REALISASI, PERSENTASI and POIN. Values are copied from the cursor as stored.
 * Nothing here computes PERSENTASI or POIN from the other columns.
 */
package com.solbetra.entity;

import android.database.Cursor;

import java.util.ArrayList;

public class Obj_EINSENSTIF extends EntityBase {

	private String NAMABOBOT;
	private double TARGET, REALISASI, PERSENTASI, POIN;
	private int BOBOT;

	public Obj_EINSENSTIF() {
		NAMABOBOT = "";
		TARGET = 0;
		REALISASI = 0;
		PERSENTASI = 0;
		BOBOT = 0;
		POIN = 0;
	}

	public String getNAMABOBOT() {
		return NAMABOBOT;
	}

	public void setNAMABOBOT(String NAMABOBOT) {
		this.NAMABOBOT = NAMABOBOT;
	}

	public int getBOBOT() {
		return BOBOT;
	}

	public void setBOBOT(int BOBOT) {
		this.BOBOT = BOBOT;
	}

	public double getTARGET() {
		return TARGET;
	}

	public void setTARGET(double TARGET) {
		this.TARGET = TARGET;
	}

	public double getREALISASI() {
		return REALISASI;
	}

	public void setREALISASI(double REALISASI) {
		this.REALISASI = REALISASI;
	}

	public double getPERSENTASI() {
		return PERSENTASI;
	}

	public void setPERSENTASI(double PERSENTASI) {
		this.PERSENTASI = PERSENTASI;
	}

	public double getPOIN() {
		return POIN;
	}

	public void setPOIN(double POIN) {
		this.POIN = POIN;
	}

	/**
	 * ORDER BY SEQ ASC returns the rows in ascending SEQ order, and the list keeps that order
	 * because rows are appended as they are read. LEVEL is compared as quoted text with single
	 * quotes doubled, and a null argument becomes "null".
	 */
	public ArrayList<Obj_EINSENSTIF> getDataList(String LEVELS) {
		ArrayList<Obj_EINSENSTIF> List = new ArrayList<Obj_EINSENSTIF>();
		Obj_EINSENSTIF obj = null;
		Cursor crsr = null;

		crsr = new Obj_EPARAM().runSQLtoCursor("Select * from INSENTIF WHERE LEVEL = '" + String.valueOf(LEVELS).replace("'", "''") + "' ORDER BY SEQ ASC",
				null);

		if (crsr.getCount() > 0) {
			while (crsr.moveToNext()) {
				obj = new Obj_EINSENSTIF();
				obj.NAMABOBOT = crsr.getString(crsr.getColumnIndex("NAMABOBOT"));
				// BOBOT is read with getInt while the four measures use getDouble, matching the
				// field types declared above.
				obj.BOBOT = crsr.getInt(crsr.getColumnIndex("BOBOT"));
				obj.TARGET = crsr.getDouble(crsr.getColumnIndex("TARGET"));
				obj.REALISASI = crsr.getDouble(crsr.getColumnIndex("REALISASI"));
				obj.PERSENTASI = crsr.getDouble(crsr.getColumnIndex("PERSENTASI"));
				obj.POIN = crsr.getDouble(crsr.getColumnIndex("POIN"));
				List.add(obj);
			}
		}

		crsr.close();
		return List;
	}

}
