/*
 * Plain data holder for one customer entry: number, name, address, phone and a double Jarak, with
 * a getter and setter for each.
 */
package com.solbetra.transaction;

public class ListLocation {
	
	private String CUSTNO;
	private String CUSTNAME;
	private String ALAMAT;
	private String PHONENO;
	private double Jarak;
	
	public ListLocation() { }
	
	/**
	 * Sets only Jarak and the customer number; name, address and phone stay null until their
	 * setters are called.
	 */
	public ListLocation(double Jarak, String CUSTNO) {
		this.Jarak = Jarak;
		this.CUSTNO = CUSTNO; 
	}
	
	public double getJarak(){ 
		return Jarak; 
	}
		
	public void setJarak(double Jarak){ 
		this.Jarak = Jarak; 
	}
	
	public String getCustNo(){ 
		return CUSTNO; 
	}
		
	public void setCustNo(String CUSTNO){ 
		this.CUSTNO = CUSTNO; 
	}
	
	public String getCustName(){ 
		return CUSTNAME; 
	}
		
	public void setCustName(String CUSTNAME){ 
		this.CUSTNAME = CUSTNAME; 
	}
	
	public String getAlamat(){ 
		return ALAMAT; 
	}
		
	public void setAlamat(String ALAMAT){ 
		this.ALAMAT = ALAMAT; 
	}
	
	public String getPhoneNo(){ 
		return PHONENO; 
	}
		
	public void setPhoneNo(String PHONENO){ 
		this.PHONENO = PHONENO; 
	}

}
