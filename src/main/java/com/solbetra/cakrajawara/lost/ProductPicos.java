/*
 * Serializable holder for one product record, with every attribute stored as a String: identity,
 * name, quantity, discount, brand, country and several flag values. Fields start as empty strings
 * except the quantity, which starts as "0", so a freshly built object never returns null from a
 * getter. Each accessor only reads or writes its field, with no parsing or validation.
 */
package com.solbetra.cakrajawara.lost;

import java.io.Serializable;

public class ProductPicos implements Serializable{
	private String strProdId = "";
	/**
	 * Quantity is kept as text, so any caller that needs arithmetic must parse it and handle
	 * values that are not numeric.
	 */
	private String iQty = "0";
	private String strProdName = "";
	private String strDisc = "";
	private String strPcp = "";
	private String strRS = "";
	/**
	 * The flag fields are plain strings, and nothing here limits which values they may hold.
	 */
	private String FLAG_BAR ="";
	private String FLAG_CAP = "";
	private String FLAG_SIG = "";
	private String FLAG_CAP_ADDITIONAL ="";
	private String strIsiCAP = "";
	private String Merk = "";
	private String strCountry = "";
	private String NameCountry = "";
	
	/**
	 * Leaves every field at its default: empty strings and a quantity of "0".
	 */
	public ProductPicos() {
		
	}
	/**
	 * The argument order is id, name, quantity. Every other field keeps its empty-string default.
	 */
	public ProductPicos(String strProdId, String strProdName, String iQty) {
		this.strProdId = strProdId;
		this.strProdName = strProdName;
		this.iQty = iQty;
	}
	
	public String getStrRS() {
		return strRS;
	}

	public void setStrRS(String strRS) {
		this.strRS = strRS;
	}

	/**
	 * This accessor pair reads and writes strIsiCAP.
	 */
	public String getIsiCAP() {
		return strIsiCAP;
	}

	public void setIsiCAP(String strIsiCAP) {
		this.strIsiCAP = strIsiCAP;
	}
	
	public String getStrProdId() {
		return strProdId;
	}

	public void setStrProdId(String StrProdId) {
		this.strProdId = StrProdId;
	}

	public String getiQty() {
		return iQty;
	}

	public void setiQty(String iQty) {
		this.iQty = iQty;
	}

	public String getStrProdName() {
		return strProdName;
	}

	public void setStrProdName(String strProdName) {
		this.strProdName = strProdName;
	}

	

	public String getStrDisc() {
		return strDisc;
	}
	public void setStrDisc(String strDisc) {
		this.strDisc = strDisc;
	}
	public String getStrPcp() {
		return strPcp;
	}
	public void setStrPcp(String strPcp) {
		this.strPcp = strPcp;
	}
	public String getFlag_Bar() {
		return FLAG_BAR;
	}
	
	public void setFlag_Bar(String sFLAG_BAR) {
		this.FLAG_BAR = sFLAG_BAR;
	}
	
	//FLAG SIG
	public String getFlag_Sig() {
		return FLAG_SIG;
	}
	
	public void setFlag_Sig(String sFLAG_SIG) {
		this.FLAG_SIG = sFLAG_SIG;
	}
	
	//FLAG CAP 
	public String getFlag_Cap() {
		return FLAG_CAP;
	}
	
	public void setFlag_Cap(String sFLAG_CAP) {
		this.FLAG_CAP = sFLAG_CAP;
	}
		
	//FLAG_CAP_ADDITIONAL
	
	public String getFlag_CapAdditional() {
		return FLAG_CAP_ADDITIONAL;
	}
	
	/**
	 * Writes FLAG_CAP_ADDITIONAL. Its matching reader is getFlag_CapAdditional.
	 */
	public void setFlag_CapAdditinal(String sCapAdditinal) {
		this.FLAG_CAP_ADDITIONAL = sCapAdditinal;
	}
	
	public String getMerk() {
		return Merk;
	}

	public void setMerk(String sMerk) {
		this.Merk = sMerk;
	}
	
	public String getStrCountry() {
		return strCountry;
	}

	public void setStrCountry(String StrCountry) {
		this.strCountry = StrCountry;
	}
	
	public String getNameCountry() {
		return NameCountry;
	}

	public void setNameCountry(String NameCountry) {
		this.NameCountry = NameCountry;
	}
	
}
