package com.solbetra.calendar;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import com.solbetra.eskacrm.R;

import java.util.Calendar;

/**
 * Month grid on CalendarAdapter with previous/next month buttons. Tapping a day returns it as the
 * "date" extra, formatted yyyy-MM-dd, with RESULT_OK. It opens on the current month: the "date"
 * extra Informasi passes is today's date from the deprecated Date getters, so it is not parsed.
 */
public class CalendarView extends Activity {
	public Calendar month;
	public CalendarAdapter adapter;
	TextView title;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.calendar_view);

		month = Calendar.getInstance();
		adapter = new CalendarAdapter(this, month);

		GridView gridview = (GridView) findViewById(R.id.gridview);
		gridview.setAdapter(adapter);

		title = (TextView) findViewById(R.id.title);
		title.setText(android.text.format.DateFormat.format("MMMM yyyy", month));

		gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
				String day = adapter.days[position];
				// Leading blank cells carry no day.
				if (day.equals("")) return;
				if (day.length() == 1) day = "0" + day;

				Intent intent = new Intent();
				intent.putExtra("date", android.text.format.DateFormat.format("yyyy-MM", month) + "-" + day);
				setResult(RESULT_OK, intent);
				finish();
			}
		});
	}

	public void BtnPrevious_Click(View v) {
		month.add(Calendar.MONTH, -1);
		refreshCalendar();
	}

	public void BtnNext_Click(View v) {
		month.add(Calendar.MONTH, 1);
		refreshCalendar();
	}

	private void refreshCalendar() {
		adapter.refreshDays();
		adapter.notifyDataSetChanged();
		title.setText(android.text.format.DateFormat.format("MMMM yyyy", month));
	}
}
