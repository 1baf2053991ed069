/*
 * Maps rows of the FGROWTH table to objects holding TYPEOUT, CLASS, PCODE and a long GROWTH.
 * getData fills the object it is called on from the first row that matches a TYPEOUT and returns
 * that same object. getDataList instead builds a fresh object for every row of the table. Each
 * method gets a Cursor from a new Obj_EPARAM and closes it before returning.
 */
package com.solbetra.entity;

import android.database.Cursor;

import java.util.ArrayList;

public class Obj_EGROWTH extends EntityBase {

	private String TYPEOUT, CLASS, PCODE;
	private long GROWTH;

	public Obj_EGROWTH() {
		TYPEOUT = "";
		CLASS = "";
		PCODE = "";
		GROWTH = 0;
	}

	public Obj_EGROWTH(String TypeOut, String Class, String PCode, long Growth) {
		TYPEOUT = TypeOut;
		CLASS = Class;
		PCODE = PCode;
		GROWTH = Growth;
	}
	public String getTypeOut() {
		return TYPEOUT;
	}

	public void setTypeOut(String TypeOut) {
		TYPEOUT = TypeOut;
	}

	/**
	 * Named getClass1 because Object.getClass() is final and cannot be redeclared as a getter for
	 * CLASS; the setter has no such clash and keeps the plain name.
	 */
	public String getClass1() {
		return CLASS;
	}

	public void setClass(String Class) {
		CLASS = Class;
	}

	public String getPCode() {
		return PCODE;
	}

	public void setPCode(String PCode) {
		PCODE = PCode;
	}

	public long getGrowth() {
		return GROWTH;
	}

	public void setGrowth(long Growth) {
		GROWTH = Growth;
	}

	/**
	 * Overwrites this object's fields in place. If no row matches, the fields keep whatever they
	 * held before, so a fresh instance comes back with empty strings and 0. Single quotes are
	 * doubled, so a key O'B is sent as 'O''B'. A null key becomes the text "null" through
	 * String.valueOf.
	 */
	public Obj_EGROWTH getData(String TypeOUT) {
		Cursor crsr = null;
		crsr = new Obj_EPARAM().runSQLtoCursor("SELECT * FROM FGROWTH WHERE TYPEOUT = '"+ String.valueOf(TypeOUT).replace("'", "''")+"'", null);
		if (crsr.getCount() > 0) {
			crsr.moveToFirst();
			TYPEOUT = crsr.getString(crsr.getColumnIndex("TYPEOUT"));
			CLASS = crsr.getString(crsr.getColumnIndex("CLASS"));
			PCODE = crsr.getString(crsr.getColumnIndex("PCODE"));
			GROWTH = crsr.getLong(crsr.getColumnIndex("GROWTH"));
		}
		crsr.close();
		return this;
	}
	public ArrayList<Obj_EGROWTH> getDataList() {
		ArrayList<Obj_EGROWTH> List = new ArrayList<Obj_EGROWTH>();
		Obj_EGROWTH obj = null;
		Cursor crsr = null;
		crsr = new Obj_EPARAM().runSQLtoCursor("Select * from FGROWTH", null);
		if (crsr.getCount() > 0) {
			while (crsr.moveToNext()) {
				obj = new Obj_EGROWTH();
				obj.TYPEOUT = crsr.getString(crsr.getColumnIndex("TYPEOUT"));
				obj.CLASS = crsr.getString(crsr.getColumnIndex("CLASS"));
				obj.PCODE = crsr.getString(crsr.getColumnIndex("PCODE"));
				obj.GROWTH = crsr.getLong(crsr.getColumnIndex("GROWTH"));
				List.add(obj);
			}
		}
		crsr.close();
		return List;
	}
}
