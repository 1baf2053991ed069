package com.solbetra.model;

/**
 * Reply of the end-of-day upload, e.g.
 * {"status":"SUCCESS","data":{"TXT":"SUCCESS","EDB":"SUCCESS","ZIP":"SUCCESS","GPS":"SUCCESS"}}.
 * Fields default to "" and an empty DataModel, so an unset value reads as empty, not null.
 */
public class UploadModel 
{
	String status = "";
	DataModel data = new DataModel();
	
	public String getStatus() {
		return status;
	}
	public DataModel getData() {
		return data;
	}
}
