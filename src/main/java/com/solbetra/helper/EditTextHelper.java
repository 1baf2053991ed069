package com.solbetra.helper;

import android.widget.EditText;

public class EditTextHelper {
	public EditTextHelper() {
		
	}
	
	/**
	 * Returns the text with symbols dropped: letters, digits, spaces and . , @ / are kept, every
	 * other character (' " # | ; - and the like) is removed. Text with no letter or digit left
	 * becomes "". Never null.
	 */
	public String removeSymbols(EditText editText){
		String text = editText.getText().toString();
		StringBuilder result = new StringBuilder();
		boolean hasLetterOrDigit = false;
		
		for (int i = 0; i < text.length(); i++){
			char c = text.charAt(i);
			if (Character.isLetterOrDigit(c)){
				hasLetterOrDigit = true;
				result.append(c);
			} else if (c == ' ' || c == '.' || c == ',' || c == '@' || c == '/'){
				result.append(c);
			}
		}
		
		if (!hasLetterOrDigit){
			return "";
		}
		return result.toString();
	}
}
