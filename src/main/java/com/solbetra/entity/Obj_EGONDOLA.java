/*
 * Loads FGONDOLA rows, either one row by GON_ID into the calling instance or every row into new
 * instances, each holding only GON_ID and GON_NAME.
 */
package com.solbetra.entity;

import android.database.Cursor;

import java.util.ArrayList;

public class Obj_EGONDOLA extends EntityBase
{
	private String GON_ID, GON_NAME;
	
	public Obj_EGONDOLA()
	{
		this.GON_ID = "";
		this.GON_NAME = "";
	}

	public String getGonId()
	{
		return GON_ID;
	}

	public void setGondId(String gonId)
	{
		this.GON_ID = gonId;
	}

	public String getGonName()
	{
		return GON_NAME;
	}

	public void setGondName(String gonName)
	{
		this.GON_NAME = gonName;
	}
	
	/**
	 * With no match the instance keeps its earlier values, so a new instance returns empty
	 * strings; if several rows share the GON_ID, only the first is copied.
	 */
	public Obj_EGONDOLA getData(String gonId)
	{
		Obj_EPARAM oParam = new Obj_EPARAM();
		String SQL = "SELECT * FROM FGONDOLA WHERE GON_ID = '"+sqlText(gonId)+"'";
		Cursor cursor = oParam.runSQLtoCursor(SQL, null);
		
		if (cursor.getCount() > 0)
		{
			cursor.moveToFirst();
			this.GON_ID = cursor.getString(cursor.getColumnIndex("GON_ID"));
			this.GON_NAME = cursor.getString(cursor.getColumnIndex("GON_NAME"));
		}
		
		cursor.close();
		
		return this;
	}
	
	/**
	 * There is no filter, so the list holds the whole table; an empty table gives an empty list.
	 */
	public ArrayList<Obj_EGONDOLA> getDataList()
	{
		ArrayList<Obj_EGONDOLA> list = new ArrayList<Obj_EGONDOLA>();
		
		Obj_EPARAM oParam = new Obj_EPARAM();
		String SQL = "Select * from FGONDOLA ";
		Cursor cursor = oParam.runSQLtoCursor(SQL, null);
		Obj_EGONDOLA oItem;
		
		if (cursor.getCount() > 0)
		{
			while(cursor.moveToNext())
			{
				oItem = new Obj_EGONDOLA();
				oItem.GON_ID = cursor.getString(cursor.getColumnIndex("GON_ID"));
				oItem.GON_NAME = cursor.getString(cursor.getColumnIndex("GON_NAME"));
				
				list.add(oItem);
			}
		}
		
		cursor.close();
		
		return list;
	}

	private static String sqlText(String value)
	{
		return value == null ? null : value.replace("'", "''");
	}
	
}
