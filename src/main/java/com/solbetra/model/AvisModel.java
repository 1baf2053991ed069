/*
 * Plain holder for four string fields, PCODE, PCODENAME, SELECTED and EXPDATE, each starting as an
 * empty string and read or written only through its getter and setter.
 */
package com.solbetra.model;

public class AvisModel 
{
	private String PCODE = "";
	private String PCODENAME = "";
	private String SELECTED = "";
	private String EXPDATE = "";
	
	public String getPCODE() {
		return PCODE;
	}
	public void setPCODE(String pCODE) {
		PCODE = pCODE;
	}
	public String getPCODENAME() {
		return PCODENAME;
	}
	public void setPCODENAME(String pCODENAME) {
		PCODENAME = pCODENAME;
	}
	public String getSELECTED() {
		return SELECTED;
	}
	public void setSELECTED(String sELECTED) {
		SELECTED = sELECTED;
	}
	public String getEXPDATE() {
		return EXPDATE;
	}
	public void setEXPDATE(String eXPDATE) {
		EXPDATE = eXPDATE;
	}
}
