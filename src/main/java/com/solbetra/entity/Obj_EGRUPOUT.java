/*
 * Maps FGRUPOUT rows to GROUPOUT and GROUPNAME pairs. getData fills the called object from one
 * keyed row, and getDataList returns a new object for every row; each call opens and closes its
 * own Cursor.
 */
package com.solbetra.entity;

import android.database.Cursor;

import java.util.ArrayList;

public class Obj_EGRUPOUT extends EntityBase {

	private String GROUPOUT, GROUPNAME;

	public Obj_EGRUPOUT() {
		GROUPOUT = "";
		GROUPNAME = "";
	}

	public Obj_EGRUPOUT(String GroupOut, String GroupName) {
		GROUPOUT = GroupOut;
		GROUPNAME = GroupName;
	}
	public String getGroupOut() {
		return GROUPOUT;
	}

	public void setGroupOut(String GroupOut) {
		GROUPOUT = GroupOut;
	}

	public String getGroupName() {
		return GROUPNAME;
	}

	public void setGroupName(String GroupName) {
		GROUPNAME = GroupName;
	}

	/**
	 * Only the first matching row is read. With no match the object is returned unchanged, which
	 * for a default-built one means two empty strings.
	 */
	public Obj_EGRUPOUT getData(String GroupOUT) {
		Cursor crsr = null;
		crsr = new Obj_EPARAM().runSQLtoCursor("SELECT * FROM FGRUPOUT WHERE GROUPOUT = '"+ String.valueOf(GroupOUT).replace("'", "''")+"'", null);
		if (crsr.getCount() > 0) {
			crsr.moveToFirst();
			GROUPOUT = crsr.getString(crsr.getColumnIndex("GROUPOUT"));
			GROUPNAME = crsr.getString(crsr.getColumnIndex("GROUPNAME"));
		}
		crsr.close();
		return this;
	}

	public ArrayList<Obj_EGRUPOUT> getDataList() {
		ArrayList<Obj_EGRUPOUT> List = new ArrayList<Obj_EGRUPOUT>();
		Obj_EGRUPOUT obj = null;
		Cursor crsr = null;
		crsr = new Obj_EPARAM().runSQLtoCursor("Select * from FGRUPOUT", null);
		// The cursor starts before the first row, so moveToNext visits every row; the count check
		// only skips the loop when the table is empty.
		if (crsr.getCount() > 0) {
			while (crsr.moveToNext()) {
				obj = new Obj_EGRUPOUT();
				obj.GROUPOUT = crsr.getString(crsr.getColumnIndex("GROUPOUT"));
				obj.GROUPNAME = crsr.getString(crsr.getColumnIndex("GROUPNAME"));
				List.add(obj);
			}
		}
		crsr.close();
		return List;
	}

}
