/*
 * Lists the rows of FLOCSLS as coordinate pairs, querying through the runSQLtoCursor this object
 * inherits rather than through an Obj_EPARAM.
 */
package com.solbetra.entity;

import android.database.Cursor;

import java.util.ArrayList;

public class Obj_ELOCSLS extends EntityBase {

	private double LA = 0;
	public double getLA(){  return this.LA;}
	public void setLA(double value){this.LA = value;}

	private double LG = 0;
	public double getLG(){  return this.LG;}
	public void setLG(double value){this.LG = value;}

	private String KODELOCATION = "";
	public String getKODELOCATION() {return this.KODELOCATION;}
	public void setKODELOCATION(String value) {
		this.KODELOCATION = value;
	}

	private String FLAG = "";
	public String getFLAG() {return this.FLAG;}
	public void setFLAG(String value) {this.FLAG = value;}

	private String LOCATIONNAME = "";

	public String getLOCATIONNAME() {return this.LOCATIONNAME;}
	public void setLOCATIONNAME(String value) {this.LOCATIONNAME = value;	}

	public ArrayList<Obj_ELOCSLS> getdatalist() {

		ArrayList<Obj_ELOCSLS>  Records = new ArrayList<Obj_ELOCSLS>();

		Cursor csr = runSQLtoCursor("Select * from FLOCSLS",null);
		int count = csr.getCount();
		if (count > 0){
			// Each row becomes a new object with only LA and LG taken from it, so KODELOCATION,
			// FLAG and LOCATIONNAME stay empty strings; an empty table gives an empty list.
			while (csr.moveToNext()){
				Obj_ELOCSLS r = new Obj_ELOCSLS();
				r.LA = csr.getDouble(csr.getColumnIndex("LA"));
				r.LG = csr.getDouble(csr.getColumnIndex("LG"));
 
				Records.add(r);

			}
		}
		csr.close();

		return Records;

	}

}
