package com.solbetra.module;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Fixed list of person and company titles for the outlet forms' "Title" picker
 * (CustomDialogNew, key "Code"). No table holds them.
 */
public class TitleBase implements Serializable {

	private static final long serialVersionUID = 1L;

	private static final String[] TITLES = { "Bapak", "Ibu", "Saudara", "Saudari", "PT", "CV", "UD", "Toko" };

	public ArrayList<HashMap<String, String>> getDataList() {
		ArrayList<HashMap<String, String>> result = new ArrayList<HashMap<String, String>>();
		for (String title : TITLES) {
			HashMap<String, String> resultMap = new HashMap<String, String>();
			resultMap.put("Code", title);
			result.add(resultMap);
		}
		return result;
	}
}
