/*
 * Stores text entries in the FLOG table and reads them back in ID order. createLog writes BLOK and
 * ISI with FLAG fixed to 'B'. getDataLogB and isExist look only at rows flagged 'B', while
 * getDataLogBSync returns every row whatever its flag. No method here changes FLAG after the
 * insert.
 */
package com.solbetra.entity;

import android.database.Cursor;
import android.database.DatabaseUtils;
import android.util.Log;

import java.util.ArrayList;

public class Obj_EFLOG extends EntityBase{
	private int ID = 0;
	private String BLOK = "";
	private String ISI = "";
	private String FLAG = "";
	
	public Obj_EFLOG(){
		
	}
	
	public Obj_EFLOG(int id, String blok, String isi, String flag){
		ID = id;
		BLOK = blok;
		ISI = isi;
		FLAG = flag;
	}
	public int getID(){
		return ID;
	}
	public void setID(int iD){
		this.ID = iD;
	}
	
	public String getBLOK(){
		return BLOK;
	}
	public void setBLOK(String bLOK){
		BLOK = bLOK;
	}
	
	public String getISI(){
		return ISI;
	}
	public void setISI(String iSI){
		ISI = iSI;
	}
	
	public String getFLAG(){
		return FLAG;
	}
	public void setFLAG(String fLAG){
		this.FLAG = fLAG;
	}
	
	
	
	/**
	 * Writes the argument's BLOK and ISI, not this object's. log.FLAG and log.ID are ignored, and
	 * the ID column is left to the table definition.
	 */
	public void createLog(Obj_EFLOG log){
		try{
			String sText = "Insert into FLOG(BLOK,ISI,FLAG)" + "Values("
					+ DatabaseUtils.sqlEscapeString(log.BLOK) + "," + DatabaseUtils.sqlEscapeString(log.ISI) + ",'B')";
			Obj_EPARAM param = new Obj_EPARAM();
			param.runSQL(sText);
		} catch (Exception e) {
			// An exception is only logged, so a failed insert is not reported to the caller.
			Log.i("TblCustCard1-isExist", e.getMessage());
		}
	}
	
	/**
	 * Returns the 'B' rows, lowest ID first.
	 */
	public ArrayList<Obj_EFLOG> getDataLogB(){
		
		ArrayList<Obj_EFLOG> out = new ArrayList<Obj_EFLOG>();
		
		String sText = "Select * from FLOG WHERE FLAG = 'B' ORDER BY ID ASC";
		
		Obj_EPARAM param = new Obj_EPARAM();
		Cursor rs = param.runSQLtoCursor(sText,null);
		if (rs.getCount() > 0 ){
			
			while (rs.moveToNext()){
				Obj_EFLOG row = new Obj_EFLOG();
				row.ID = rs.getInt(rs.getColumnIndex("ID"));
				row.BLOK = rs.getString(rs.getColumnIndex("BLOK"));
				row.ISI = rs.getString(rs.getColumnIndex("ISI"));
				row.FLAG = rs.getString(rs.getColumnIndex("FLAG"));
				out.add(row);
			}
		}
		rs.close();
		return out;
	}
	
	/**
	 * Same mapping as getDataLogB, but without the FLAG filter.
	 */
	public ArrayList<Obj_EFLOG> getDataLogBSync(){
		
		ArrayList<Obj_EFLOG> out = new ArrayList<Obj_EFLOG>();
		
		String sText = "Select * from FLOG ORDER BY ID ASC";
		
		Obj_EPARAM param = new Obj_EPARAM();
		Cursor rs = param.runSQLtoCursor(sText,null);
		if (rs.getCount() > 0 ){
			
			while (rs.moveToNext()){
				Obj_EFLOG row = new Obj_EFLOG();
				row.ID = rs.getInt(rs.getColumnIndex("ID"));
				row.BLOK = rs.getString(rs.getColumnIndex("BLOK"));
				row.ISI = rs.getString(rs.getColumnIndex("ISI"));
				row.FLAG = rs.getString(rs.getColumnIndex("FLAG"));
				out.add(row);
			}
		}
		rs.close();
		return out;
	}

	
	/**
	 * True when at least one 'B' row exists, because moveToFirst returns false on an empty cursor.
	 * Any exception leaves the result false.
	 */
	public boolean isExist(){
		boolean isExist = false;
		try{
			String sText = "Select * from FLOG WHERE FLAG = 'B'";
			Obj_EPARAM param = new Obj_EPARAM();
			Cursor rs = param.runSQLtoCursor(sText,null);
			isExist = rs.moveToFirst();
			rs.close();
		} catch (Exception e) {
			Log.i("ClsCustCardDL-isExist", e.getMessage());
		}
		return isExist;
	}
}
