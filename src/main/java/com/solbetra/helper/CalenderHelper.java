package com.solbetra.helper;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

public class CalenderHelper {

	/**
	 * Days from dueDate to transDate, both yyyy-MM-dd: positive when transDate is after dueDate
	 * (overdue). Returns 0 when either date can't be parsed.
	 */
	public static long getDifferentDate(String dueDate, String transDate){
		try {
			SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
			format.setLenient(false);
			format.setTimeZone(TimeZone.getTimeZone("UTC"));
			Date due = format.parse(dueDate.trim());
			Date trans = format.parse(transDate.trim());
			return TimeUnit.MILLISECONDS.toDays(trans.getTime() - due.getTime());
		} catch (Exception e) {
			return 0;
		}
	}
}
