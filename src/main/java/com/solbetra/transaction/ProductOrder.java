/*
 * Holds one product line for ordering: its id and name, three unit quantities stored as strings,
 * and the strDisc and strPcp strings. ProductAdapterView reads and writes the quantities as text
 * and compares them with "0".
 */
package com.solbetra.transaction;

import java.io.Serializable;

/**
 * Purpose : Product Order value object
 */
public class ProductOrder implements Serializable {
	private String strProdId;
	/**
	 * The quantities default to "0" because the row view calls equals("0") on them, and a null
	 * here would throw.
	 */
	private String iQty = "0";
	private String iQty2 = "0";
	private String iQty3 = "0";
	private String strProdName;
	private String strDisc, strPcp;

	public ProductOrder() {
		
	}
	
	/**
	 * Only the first quantity is set here; the other two stay at "0".
	 */
	public ProductOrder(String _strProdId, String _strProdName, String _iQty) {
		this.strProdId = _strProdId;
		this.strProdName = _strProdName;
		this.iQty = _iQty;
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

	public String getiQty2() {
		return iQty2;
	}

	public void setiQty2(String iQty2) {
		this.iQty2 = iQty2;
	}

	public String getiQty3() {
		return iQty3;
	}

	public void setiQty3(String iQty3) {
		this.iQty3 = iQty3;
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

}
