/*
 * Holds one TranslateObject, created empty and replaceable through setLang.
 */
package com.solbetra.helper;

public class LangObject {
	private TranslateObject Lang = new TranslateObject();
	
	public TranslateObject getLang() {
		return Lang;
	}

	public void setLang(TranslateObject lang) {
		Lang = lang;
	}
}
