/*
 * Reads the WEBADD column of the ECONFIG table in GblVariabel.databaseConfig into a new model.
 * Both query methods leave the instance they are called on untouched and return a fresh object.
 */
package com.solbetra.model;

import android.database.Cursor;

import com.solbetra.module.GblVariabel;

public class EConfigModel 
{
	private String webadd = "";

	public String getWebadd() 
	{
		return webadd;
	}

	public void setWebadd(String webadd) 
	{
		this.webadd = webadd;
	}
	
	public EConfigModel getTable()
	{	
		EConfigModel myModel = new EConfigModel();
		
		Cursor cur = null;
		cur = GblVariabel.databaseConfig.rawQuery("select DISTINCT WEBADD from ECONFIG",null);
		
		// Only the first row is read. With no rows, webadd stays an empty string.
		if(cur.getCount() > 0)
		{
			cur.moveToFirst();
		
			myModel.setWebadd(cur.getString(cur.getColumnIndex("WEBADD")));
		}
		cur.close();
		
		return myModel;
	}
	
	public EConfigModel getData()
	{
		EConfigModel myModel = new EConfigModel();
				
		Cursor cur = null;
		cur = GblVariabel.databaseConfig.rawQuery("SELECT * FROM ECONFIG",null);
		
		if(cur.getCount() > 0)
		{
			cur.moveToFirst();
			
			myModel.setWebadd(cur.getString(cur.getColumnIndex("WEBADD")));
		}
		
		cur.close();
		
		return myModel;
	}
}
