/*
 * Reads the FGMASTER rows whose SLTP1 equals a given value into a list of SLTP1 and TIPEBARANG
 * pairs, quoting that value with a quote-doubling helper and closing the cursor before returning.
 */
package com.solbetra.entity;

import android.database.Cursor;

import java.util.ArrayList;

public class Obj_EGMASTER extends EntityBase
{
	private String SLTP1, TIPEBARANG;
	
	public Obj_EGMASTER()
	{
		this.SLTP1 = "";
		this.TIPEBARANG = "";
	}

	public String getSLTP1()
	{
		return SLTP1;
	}

	public void setSLTP1(String sLTP1)
	{
		this.SLTP1 = sLTP1;
	}

	public String getTIPEBARANG()
	{
		return TIPEBARANG;
	}

	public void setTIPEBARANG(String tIPEBARANG)
	{
		this.TIPEBARANG = tIPEBARANG;
	}
	
	/**
	 * Each row becomes a new instance, not this one; when no row matches, the list is empty.
	 */
	public ArrayList<Obj_EGMASTER> getDataList(String sltp)
	{
		ArrayList<Obj_EGMASTER> list = new ArrayList<Obj_EGMASTER>();
		
		Obj_EPARAM oParam = new Obj_EPARAM();
		String SQL = "Select * from FGMASTER WHERE SLTP1 = '"+sqlText(sltp)+"'";
		Cursor cursor = oParam.runSQLtoCursor(SQL, null);
		Obj_EGMASTER oItem;
		
		if (cursor.getCount() > 0)
		{
			while(cursor.moveToNext())
			{
				oItem = new Obj_EGMASTER();
				oItem.SLTP1 = cursor.getString(cursor.getColumnIndex("SLTP1"));
				oItem.TIPEBARANG = cursor.getString(cursor.getColumnIndex("TIPEBARANG"));
				
				list.add(oItem);
			}
		}
		
		cursor.close();
		
		return list;
	}

	/**
	 * A null input comes back as null, which the query then holds as the text 'null'.
	 */
	private static String sqlText(String value)
	{
		return value == null ? null : value.replace("'", "''");
	}
}
