package com.solbetra.model;

import android.database.Cursor;

import com.solbetra.module.GblVariabel;

/**
 * INDICATOR of the config database. A row is written once the indicator has been sent
 * (ServiceAutoSend) and the table is emptied on every visit start (TimeVisit).
 */
public class IndicatorModel 
{
	/**
	 * True when INDICATOR holds a row, that is when the indicator was already sent.
	 */
	public boolean getStatus()
	{
		boolean status = false;
		
		Cursor cur = null;
		cur = GblVariabel.myDbConfig.rawQuery("SELECT * FROM INDICATOR",null);
		
		if(cur.getCount() > 0)
		{
			status = true;
		}
		cur.close();
		
		return status;
	}
}
