/*
 * Serializable data holder for one product in the checklist rows. It carries the product's id and
 * name, text fields the rows use for answers (strRS, Merk, strCountry), and "Y"/"N" flags that
 * decide which capture actions are offered. Both constructors set every field they don't take as a
 * parameter to a non-null default, so the getters return non-null until a setter is passed null.
 */
package com.solbetra.picos;

import java.io.Serializable;

/**
 * No equals or hashCode is declared, so List.contains and remove in the row views match by object
 * identity, not by product id.
 */
public class ProductPicos implements Serializable {

	private String strProdId;
	private String iQty;
	private String strProdName;
	private String strDisc;
	private String strPcp;
	private String strRS;
	private String strIsiCAP;
	private String Merk;
	private String strCountry;
	private String NameCountry;

	/**
	 * The rows compare these flags with equals("Y") or equals("N"), so a flag counts only when it
	 * is exactly that letter, and most of those calls fail on null.
	 */
	private String FLAG_BAR;
	private String FLAG_CAP;
	private String FLAG_SIG;
	private String FLAG_CAP_ADDITIONAL;

	public ProductPicos() {
		this.strProdId = "";
		// The no-argument constructor starts iQty at "0", while the three-argument one takes it
		// from the caller; the quantity is kept as text.
		this.iQty = "0";
		this.strProdName = "";
		this.strDisc = "";
		this.strPcp = "";
		this.strRS = "";
		this.FLAG_BAR = "";
		this.FLAG_CAP = "";
		this.FLAG_SIG = "";
		this.FLAG_CAP_ADDITIONAL = "";
		this.strIsiCAP = "";
		this.Merk = "";
		this.strCountry = "";
		this.NameCountry = "";
	}

	public ProductPicos(String strProdId, String strProdName, String iQty) {
		this.strProdId = strProdId;
		this.strProdName = strProdName;
		this.iQty = iQty;
		this.strDisc = "";
		this.strPcp = "";
		this.strRS = "";
		this.FLAG_BAR = "";
		this.FLAG_CAP = "";
		this.FLAG_SIG = "";
		this.FLAG_CAP_ADDITIONAL = "";
		this.strIsiCAP = "";
		this.Merk = "";
		this.strCountry = "";
		this.NameCountry = "";
	}


	public String getStrRS() {
		return strRS;
	}


	public void setStrRS(String strRS) {
		this.strRS = strRS;
	}

	public String getIsiCAP() {
		return strIsiCAP;
	}

	public void setIsiCAP(String strIsiCAP) {
		this.strIsiCAP = strIsiCAP;
	}

	public String getStrProdId() {
		return strProdId;
	}

	public void setStrProdId(String strProdId) {
		this.strProdId = strProdId;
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

	public void setFlag_Bar(String flag_bar) {
		this.FLAG_BAR = flag_bar;
	}

	public String getFlag_Sig() {
		return FLAG_SIG;
	}

	public void setFlag_Sig(String flag_sig) {
		this.FLAG_SIG = flag_sig;
	}

	public String getFlag_Cap() {
		return FLAG_CAP;
	}

	public void setFlag_Cap(String flag_cap) {
		this.FLAG_CAP = flag_cap;
	}

	public String getFlag_CapAdditional() {
		return FLAG_CAP_ADDITIONAL;
	}

	/**
	 * Stores the value returned by getFlag_CapAdditional, which the row views test for "Y" to
	 * offer the additional photo.
	 */
	public void setFlag_CapAdditinal(String flag_capadditional) {
		this.FLAG_CAP_ADDITIONAL = flag_capadditional;
	}

	public String getMerk() {
		return Merk;
	}

	public void setMerk(String Merk) {
		this.Merk = Merk;
	}

	public String getStrCountry() {
		return strCountry;
	}

	public void setStrCountry(String Country) {this.strCountry = Country;}

	public String getNameCountry() {
		return NameCountry;
	}

	public void setNameCountry(String Country) {this.NameCountry = Country;}

}
