/*
 * Supplies the cells of a month grid to an AdapterView. The constructor keeps a copy of the given
 * date as the selected day, moves the month to its first day and calls refreshDays. refreshDays
 * fills days with blank strings for the weekdays before the 1st, then with the day numbers.
 * getView then fills a cell for each entry, highlights the selected day, and sets a second label
 * to a year-month-day key unless the padded day appears in items.
 */
package com.solbetra.calendar;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solbetra.eskacrm.R;

import java.util.ArrayList;
import java.util.Calendar;

public class CalendarAdapter extends BaseAdapter {
	/**
	 * With this value at 0, the grid starts on Sunday. The sizing and blank-filling arithmetic in
	 * refreshDays is written around this value.
	 */
	static final int FIRST_DAY_OF_WEEK = 0;
	private Context mContext;
	private Calendar month;
	public String[] days;
	private Calendar selectedDate;

	public CalendarAdapter(Context c, Calendar monthCalendar) {

		month = monthCalendar;
		// The clone is taken before the day is reset to 1, so selectedDate keeps the caller's
		// original day. month is the caller's own Calendar object, so that caller sees the reset
		// too.
		selectedDate = (Calendar) monthCalendar.clone();
		mContext = c;
		month.set(Calendar.DAY_OF_MONTH, 1);
		// items must exist before refreshDays runs, because refreshDays calls items.clear() first.
		this.items = new ArrayList<String>();
		refreshDays();
	}
	 private ArrayList<String> items;
	     /**
	      * The list is stored as given. A later refreshDays clears this same list object.
	      */
	     public void setItems(ArrayList<String> items) {
	         this.items = items;     
	     }

	/**
	 * The count covers the leading blank cells plus one cell per day of the month.
	 */
	public int getCount() {
		return days.length;
	}

	public Object getItem(int position) {
		return null;
	}

	public long getItemId(int position) {
		return 0;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		View v = convertView;

		if (v == null) {

			LayoutInflater vi = (LayoutInflater) mContext
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			// Inflation happens only when there is no recycled view. Otherwise the convertView is
			// reused, so every branch below must reset the background.
			v = vi.inflate(R.layout.calendar_item, null);

		}

		TextView dayView = (TextView) v.findViewById(R.id.date);

		// Blank leading cells are made non-clickable and get the plain background.
		if (days[position].equals("")) {
			dayView.setClickable(false);
			dayView.setFocusable(false);
			v.setBackgroundResource(R.drawable.list_item_background);
		} else {
			// Highlighting needs year, month and day text to all match selectedDate. Navigating
			// the grid to another month therefore shows no highlighted cell.
			if (month.get(Calendar.YEAR) == selectedDate.get(Calendar.YEAR)
					&& month.get(Calendar.MONTH) == selectedDate
							.get(Calendar.MONTH)
					&& days[position].equals("" + selectedDate
							.get(Calendar.DAY_OF_MONTH))) { 
						
                v.setBackgroundResource(R.drawable.item_background_focused);  
				
			} else {
             
             v.setBackgroundResource(R.drawable.list_item_background);  
			}
		}
		dayView.setText(days[position]);

		String date = days[position]; 
		// create date string for comparison 
		if (date.length()==1) { 
		    date = "0"+date; 
		} 
		// MONTH is zero-based, hence the +1. For example, index 2 becomes "03", so day "5" yields
		// a label of the year followed by "0305".
		String monthStr = ""+(month.get(Calendar.MONTH)+1); 
		if (monthStr.length()==1) { 
		    monthStr = "0"+monthStr; 
		} 
     String YearStr = ""+(month.get(Calendar.YEAR)); 
		        if (YearStr.length()==1) { 
		    YearStr = "0"+YearStr; 
		} 

		// clear the label if date is not empty and it exists in the items array 
		TextView txt = (TextView) v.findViewById(R.id.textView1);
		// items is checked against the two-digit day alone, such as "05", not against the full
		// year-month-day string.
		if (date.length()>0 && items!=null && items.contains(date)) {
			txt.setText(""); 
			
		} else { 
			txt.setText(YearStr+monthStr+date);
		}
		return v;
	}

	public void refreshDays() {
		// clear items 
		items.clear(); 
		
		// Example: a 31-day month whose 1st falls on a Wednesday (DAY_OF_WEEK 4) gets an array of
		// 31 + 4 - 1 = 34 cells.
		int lastDay = month.getActualMaximum(Calendar.DAY_OF_MONTH);
		int firstDay = month.get(Calendar.DAY_OF_WEEK);

		// figure size of the array
		if (firstDay == 1) {
			// sunday
			days = new String[lastDay + (FIRST_DAY_OF_WEEK * 6)];
		} else {
			days = new String[lastDay + firstDay - ((FIRST_DAY_OF_WEEK + 1))];
		}

		int j = FIRST_DAY_OF_WEEK;

		// populate empty days before first real day
		if (firstDay > 1) {
			// This loop blanks indices 0 to firstDay-1, one index more than needed. The fill loop
			// below overwrites that last index with day 1.
			for (j = 0; j < firstDay - FIRST_DAY_OF_WEEK; j++) {
				days[j] = "";
			}
		} else {
			for (j = 0; j < FIRST_DAY_OF_WEEK * 6; j++) {
				days[j] = "";
			}
			j = FIRST_DAY_OF_WEEK * 6 + 1; // sunday => 1, monday => 7
		}

		// populate days
		int dayNumber = 1;
		// Starts at j-1. In the Wednesday example, j ends at 4, so day 1 lands at index 3 after
		// three blank cells, and day 31 lands at index 33. In the Sunday case, j is 1 and day 1
		// lands at index 0.
		for (int i = j - 1; i < days.length; i++) {
			days[i] = "" + dayNumber;
			dayNumber++;
		}
	}

}
