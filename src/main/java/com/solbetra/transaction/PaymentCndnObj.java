/*
 * Holds one row for the selection list: its number, invoice and due dates, the invoice amount, the
 * amount chosen to pay and a selected flag. It is Serializable, so it can be stored or passed as a
 * whole.
 */
package com.solbetra.transaction;

import java.io.Serializable;

public class PaymentCndnObj implements Serializable {

	private String strInv;
	private String strInvDate, strDueDate;
	private double amtInv;
	/**
	 * Kept as a whole number while amtInv is a double; PaymentCndnAdapterView fills it by
	 * truncating amtInv.
	 */
	private long amtToPay;
	private boolean cbSelected;
	
	/**
	 * Leaves the three strings null, so they must be set before the number or dates are read.
	 */
	public PaymentCndnObj(){
		amtInv = 0.0;
		amtToPay = 0;
		cbSelected =false;
	}
	
	public PaymentCndnObj(String strInv, String strInvDate,
			String strDueDate, double amtInv, long amtToPay, boolean cbIsSelected) {
		super();
		this.strInv = strInv;
		this.strInvDate = strInvDate;
		this.strDueDate = strDueDate;
		this.amtInv = amtInv;
		this.amtToPay = amtToPay;
		this.cbSelected = cbIsSelected;
	}

	public String getInvNo() {
		return strInv;
	}

	public void setInvNo(String strInv) {
		this.strInv = strInv;
	}

	public String getInvDate() {
		return strInvDate;
	}

	public void setInvDate(String strInvDate) {
		this.strInvDate = strInvDate;
	}

	public String getDueDate() {
		return strDueDate;
	}

	public void setDueDate(String strDueDate) {
		this.strDueDate = strDueDate;
	}

	public double getAmtInv() {
		return amtInv;
	}

	public void setAmtInv(double amtInv) {
		this.amtInv = amtInv;
	}

	public long getAmtToPay() {
		return amtToPay;
	}

	public void setAmtToPay(long amtDiscount) {
		this.amtToPay = amtDiscount;
	}

	public boolean cbIsSelected() {
		return cbSelected;
	}

	public void setCbIsSelected(boolean cbIsSelected) {
		this.cbSelected = cbIsSelected;
	}

	
}
