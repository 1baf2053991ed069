/*
 * Holds four package-visible string fields, TXT, GPS, ZIP and EDB, each starting empty, with a
 * getter and setter that store values unchanged.
 */
package com.solbetra.model;

public class DataModel 
{
	String TXT = "";
	String GPS = "";
	String ZIP = "";
	String EDB = "";
	
	public String getTXT() {
		return TXT;
	}
	public void setTXT(String tXT) {
		TXT = tXT;
	}
	public String getGPS() {
		return GPS;
	}
	public void setGPS(String gPS) {
		GPS = gPS;
	}
	public String getZIP() {
		return ZIP;
	}
	public void setZIP(String zIP) {
		ZIP = zIP;
	}
	public String getEDB() {
		return EDB;
	}
	public void setEDB(String eDB) {
		EDB = eDB;
	}
}
