/*
 * Reads FGROUPSALES as KODE and KET pairs in three shapes: one row copied into this instance, a
 * list of new instances, or a list of maps keyed "Code" and "Desc". Every read closes its cursor
 * before returning.
 */
package com.solbetra.entity;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.HashMap;

public class Obj_EGROUPSALES extends EntityBase
{
	private String KODE, KET;
	
	public Obj_EGROUPSALES()
	{
		this.KODE = "";
		this.KET = "";
	}

	public String getKODE()
	{
		return KODE;
	}

	public void setKODE(String kODE)
	{
		KODE = kODE;
	}

	public String getKET()
	{
		return KET;
	}

	public void setKET(String kET)
	{
		KET = kET;
	}
	
	/**
	 * The query has no WHERE or ORDER BY, so this copies whichever row SQLite returns first; an
	 * empty table leaves the fields unchanged.
	 */
	public Obj_EGROUPSALES getData()
	{
		Obj_EPARAM oParam = new Obj_EPARAM();
		String SQL = "SELECT * FROM FGROUPSALES";
		Cursor cursor = oParam.runSQLtoCursor(SQL, null);
		
		if (cursor.getCount() > 0)
		{
			cursor.moveToFirst();
			this.KODE = cursor.getString(cursor.getColumnIndex("KODE"));
			this.KET = cursor.getString(cursor.getColumnIndex("KET"));
		}
		
		cursor.close();
		
		return this;
	}
	
	/**
	 * Copies the row whose KODE matches; with no match the earlier values stay.
	 */
	public Obj_EGROUPSALES getData(String kode)
	{
		Obj_EPARAM oParam = new Obj_EPARAM();
		String SQL = "SELECT * FROM FGROUPSALES WHERE KODE = '"+sqlText(kode)+"'";
		Cursor cursor = oParam.runSQLtoCursor(SQL, null);
		
		if (cursor.getCount() > 0)
		{
			cursor.moveToFirst();
			this.KODE = cursor.getString(cursor.getColumnIndex("KODE"));
			this.KET = cursor.getString(cursor.getColumnIndex("KET"));
		}
		
		cursor.close();
		
		return this;
	}
	
	public ArrayList<Obj_EGROUPSALES> getDataList()
	{	
		ArrayList<Obj_EGROUPSALES> list = new ArrayList<Obj_EGROUPSALES>();
		
		Obj_EPARAM oParam = new Obj_EPARAM();
		String SQL = "SELECT * FROM FGROUPSALES";
		Cursor cursor = oParam.runSQLtoCursor(SQL, null);
		Obj_EGROUPSALES oItem;
		
		if (cursor.getCount() > 0)
		{
			while(cursor.moveToNext())
			{
				oItem = new Obj_EGROUPSALES();
				oItem.KODE = cursor.getString(cursor.getColumnIndex("KODE"));
				oItem.KET = cursor.getString(cursor.getColumnIndex("KET"));
				
				list.add(oItem);
			}
		}
		
		cursor.close();
		
		return list;
	}
	
	/**
	 * KODE goes to the key "Code" and KET to "Desc". The do-while reads a row before it advances,
	 * so it needs the moveToFirst before it, and the count check keeps it off an empty cursor. Any
	 * exception is dropped and the rows collected so far are returned.
	 */
	public ArrayList<HashMap<String, String>> getDataList1()
	{	
		ArrayList<HashMap<String, String>> list = new ArrayList<HashMap<String, String>>();
		
		try
		{
			Obj_EPARAM oParam = new Obj_EPARAM();
			String SQL = "select * from FGROUPSALES";
			Cursor cursor = oParam.runSQLtoCursor(SQL, null);
			
			if (cursor.getCount() > 0)
			{
				cursor.moveToFirst();
				do 
				{
					HashMap<String, String> mapItem = new HashMap<String, String>();
					mapItem.put("Code", cursor.getString(cursor.getColumnIndex("KODE")));
					mapItem.put("Desc", cursor.getString(cursor.getColumnIndex("KET")));
					list.add(mapItem);
				} 
				while (cursor.moveToNext());
			}
			
			cursor.close();
		}
		catch(Exception e)
		{
			
		}
		
		return list;
	}

	/**
	 * Doubles single quotes for the quoted KODE literal; a null input passes through as null.
	 */
	private static String sqlText(String value)
	{
		return value == null ? null : value.replace("'", "''");
	}
}
