package com.solbetra.transaction;

/**
 * One row of a two-column info list: a label (Nama) and its value (Alamat). Jekel and Jekel1 are
 * extras; screens use Jekel as a style tag such as "normal"/"special" or "BOLD". Every field
 * starts as "" so callers can use the getters without null checks.
 */
public class ListCustCards {
	
	private String NAMA = "";
	private String ALAMAT = "";
	private String JEKEL = "";
	private String JEKEL1 = "";
	
	public ListCustCards() { }
	
	public String getNama(){ 
		return NAMA; 
	}
		
	public void setNama(String NAMA){ 
		this.NAMA = NAMA; 
	}
	
	public String getAlamat(){ 
		return ALAMAT; 
	}
		
	public void setAlamat(String ALAMAT){ 
		this.ALAMAT = ALAMAT; 
	}
	
	public String getJekel(){ 
		return JEKEL; 
	}
		
	public void setJekel(String JEKEL){ 
		this.JEKEL = JEKEL; 
	}
	
	public String getJekel1(){ 
		return JEKEL1; 
	}
		
	public void setJekel1(String JEKEL1){ 
		this.JEKEL1 = JEKEL1; 
	}

}
