/*
 * Looks up a product code in a list of AvisModel entries and reports that entry's SELECTED flag.
 */
package com.solbetra.helper;

import com.solbetra.model.AvisModel;

import java.util.ArrayList;

public class AvisHelper {
	public AvisHelper() {
		
	}
	
	public boolean getProductAvis(ArrayList<AvisModel> list, String pCode){
		if(list != null){
			for (AvisModel m : list){
				if (m.getPCODE().contentEquals(pCode) && m.getSELECTED().contentEquals("Y")){
					return true;
				}
			}
		}
		
		return false;
	}

	/**
	 * Only the first entry with the code counts: it gives "Y" when SELECTED is "Y" and "N" for any
	 * other value, and "X" when nothing matches or the list is null. For example, entries (P1, N)
	 * then (P1, Y) give "N" here but true from getProductAvis.
	 */
	public String getProductAvisStatus(ArrayList<AvisModel> list, String pCode){
		if(list != null){
			for (AvisModel m : list){
				if (m.getPCODE().contentEquals(pCode)){
					if (m.getSELECTED().contentEquals("Y"))
						return "Y";
					else
						return "N";
				}
			}
		}
		
		return "X";
	}
	
}
