/*
 * Plain holder for one chat row: sender label, message text and time string, each defaulting to an
 * empty string.
 */
package com.solbetra.chat;

public class Obj_ListMessage {

	//LstMessage
	private String sMsg = "";
	private String sFrom = "";
	private String sDateTime = "";
	
	//LstMessage
	public String getMessage() {
		return sMsg;
	}

	public void setMessage(String sMsg) {
		this.sMsg = sMsg;
	}
	
	//getFrom
	public String getFrom() {
		return sFrom;
	}

	public void setFrom(String sFrom) {
		this.sFrom = sFrom;
	}
	
	//setDateTime
	public String getDateTime() {
		return sDateTime;
	}

	public void setDateTime(String sDateTime) {
		this.sDateTime = sDateTime;
	}
}
