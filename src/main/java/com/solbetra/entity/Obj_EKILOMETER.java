/*
 * Holds fifteen numeric values read from the FKILOMETER table: seven PM values, EP1 and seven LH
 * values. getData runs an unfiltered query through a new Obj_EPARAM, copies the first row's
 * columns into the fields by name, closes the cursor and returns this instance. The getters and
 * setters only expose the fields and touch no database.
 */
package com.solbetra.entity;

import android.database.Cursor;

public class Obj_EKILOMETER extends EntityBase {

	/**
	 * All fields start at 0 and stay at 0 when getData is never called or finds no row.
	 */
	private double PM1 = 0;
	private double PM2 = 0;
	private double PM3 = 0;
	private double PM4 = 0;
	private double PM5 = 0;
	private double PM6 = 0;
	private double PM7 = 0;
	private double EP1 = 0;
	private double LH2000 = 0;
	private double LH4000 = 0;
	private double LH6000 = 0;
	private double LH8000 = 0;
	private double LH12000 = 0;
	private double LH16000 = 0;
	private double LH24000 = 0;
	
	public double getPM1() {
		return PM1;
	}

	public void setPM1(double pM1) {
		PM1 = pM1;
	}

	public double getPM2() {
		return PM2;
	}

	public void setPM2(double pM2) {
		PM2 = pM2;
	}

	public double getPM3() {
		return PM3;
	}

	public void setPM3(double pM3) {
		PM3 = pM3;
	}

	public double getPM4() {
		return PM4;
	}

	public void setPM4(double pM4) {
		PM4 = pM4;
	}

	public double getPM5() {
		return PM5;
	}

	public void setPM5(double pM5) {
		PM5 = pM5;
	}

	public double getPM6() {
		return PM6;
	}

	public void setPM6(double pM6) {
		PM6 = pM6;
	}

	public double getPM7() {
		return PM7;
	}

	public void setPM7(double pM7) {
		PM7 = pM7;
	}

	public double getEP1() {
		return EP1;
	}

	public void setEP1(double eP1) {
		EP1 = eP1;
	}

	public double getLH2000() {
		return LH2000;
	}

	public void setLH2000(double lH2000) {
		LH2000 = lH2000;
	}

	public double getLH4000() {
		return LH4000;
	}

	public void setLH4000(double lH4000) {
		LH4000 = lH4000;
	}

	public double getLH6000() {
		return LH6000;
	}

	public void setLH6000(double lH6000) {
		LH6000 = lH6000;
	}

	public double getLH8000() {
		return LH8000;
	}

	public void setLH8000(double lH8000) {
		LH8000 = lH8000;
	}

	public double getLH12000() {
		return LH12000;
	}

	public void setLH12000(double lH12000) {
		LH12000 = lH12000;
	}

	public double getLH16000() {
		return LH16000;
	}

	public void setLH16000(double lH16000) {
		LH16000 = lH16000;
	}

	public double getLH24000() {
		return LH24000;
	}

	public void setLH24000(double lH24000) {
		LH24000 = lH24000;
	}

	public Obj_EKILOMETER() {
		
	}
	
	/**
	 * The query has no WHERE clause, so if the table holds several rows only the first returned is
	 * used. When the table is empty, the fields keep their previous values.
	 */
	public Obj_EKILOMETER getData() {
		
		
		String selectQuery = "SELECT * FROM FKILOMETER" ;
		Cursor cursor = new Obj_EPARAM().runSQLtoCursor(selectQuery,null);
		if (cursor.getCount() > 0) {
			cursor.moveToFirst();
			// Columns are looked up by name, so the order of these reads, such as LH6000 before
			// LH4000, does not affect which field gets which value.
			PM1 = cursor.getDouble(cursor.getColumnIndex("PM1"));
			PM2 = cursor.getDouble(cursor.getColumnIndex("PM2"));
			PM3 = cursor.getDouble(cursor.getColumnIndex("PM3"));
			PM4 = cursor.getDouble(cursor.getColumnIndex("PM4"));
			PM5 = cursor.getDouble(cursor.getColumnIndex("PM5"));
			PM6 = cursor.getDouble(cursor.getColumnIndex("PM6"));
			PM7 = cursor.getDouble(cursor.getColumnIndex("PM7"));
			EP1 = cursor.getDouble(cursor.getColumnIndex("EP1"));
			LH2000 = cursor.getDouble(cursor.getColumnIndex("LH2000"));
			LH6000 = cursor.getDouble(cursor.getColumnIndex("LH6000"));
			LH4000 = cursor.getDouble(cursor.getColumnIndex("LH4000"));
			LH8000 = cursor.getDouble(cursor.getColumnIndex("LH8000"));
			LH12000 = cursor.getDouble(cursor.getColumnIndex("LH12000"));
			LH16000 = cursor.getDouble(cursor.getColumnIndex("LH16000"));
			LH24000 = cursor.getDouble(cursor.getColumnIndex("LH24000"));
		}
		cursor.close();
		return this;
	}
}
