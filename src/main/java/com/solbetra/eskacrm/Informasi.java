/*
 * Shows a menu of information screens with an icon per entry and opens the matching activity when
 * an entry is tapped. Labels come from Translate.translateObject when the instance is created, so
 * that object must be ready before this activity starts. The two arrays are matched by index, both
 * in the adapter and in the click handler.
 */
package com.solbetra.eskacrm;

import android.app.ListActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.solbetra.calendar.CalendarView;
import com.solbetra.chat.Message_Chat;
import com.solbetra.helper.Translate;
import com.solbetra.info.InfoInsentifSalesman;
import com.solbetra.info.InfoPiutang;
import com.solbetra.info.InfoPromosi;
import com.solbetra.info.Performance;
import com.solbetra.transaction.ListBackOrder;

import java.util.Date;

public class Informasi extends ListActivity
{
	static final int PICK_DATE_REQUEST=1; // request code
	
	static final int DATE_DIALOG_ID = 0;
	
	
	/**
	 * menuItem and iconItem must have the same length and order, because getView indexes both with
	 * the same position.
	 */
	String[] menuItem = {
			Translate.translateObject.getInbox(),Translate.translateObject.getPerformance(),
		};

	int[] iconItem = {
			R.drawable.sms,R.drawable.piechart,
		};
		
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		
		setListAdapter(new MenuAdapter());
	}
	
	/**
	 * The tapped label is compared with translated labels and fixed strings; a label that matches
	 * none of them opens nothing.
	 */
	public void onListItemClick(ListView lv,View v,int position,long id)
	{
		Intent i=new Intent();
		String selection=menuItem[position];
		if(selection.equals(Translate.translateObject.getInbox())){
			i.setClass(getApplicationContext(), InboxActivity.class);
	    	startActivity(i);
		}else if(selection.equals("Task")){
			Intent startCalendar = new Intent(v.getContext(),CalendarView.class);
	        // input parameter
	        Date date = new Date();
	        // Builds the "date" extra from Date's year, month and day fields joined with '-'.
	        startCalendar.putExtra("date", date.getYear()+"-"+date.getMonth()+"-"+date.getDay());
	        startActivity(startCalendar);
			
		}else if(selection.equals("Promotion")){
			i.setClass(getApplicationContext(), InfoPromosi.class);
			startActivity(i);
		}else if(selection.equals("Product Focus")){
			i.setClass(getApplicationContext(), ProductFocus.class);
			startActivity(i);
		}else if(selection.equals(Translate.translateObject.getPerformance())){
			i.setClass(getApplicationContext(), Performance.class);
			startActivity(i);
		}else if(selection.equals("AR")){
			i.setClass(getApplicationContext(), InfoPiutang.class);
			startActivity(i);
		}else if(selection.equals("Chatting")){
			i.setClass(getApplicationContext(), Message_Chat.class);
			startActivity(i);
		}else if(selection.equals("Back Order")){
			i.setClass(getApplicationContext(), ListBackOrder.class);
			startActivity(i);
		}else if(selection.equals("Insentif")){
			i.setClass(getApplicationContext(), InfoInsentifSalesman.class);
			startActivity(i);
		}
    }
	
	public class MenuAdapter extends ArrayAdapter
	{
		public MenuAdapter(){
			super(Informasi.this,R.layout.itemmenu,menuItem);
		}
		
		/**
		 * A new row is inflated on every call, and convertview is not reused.
		 */
		public View getView(int position,View convertview,ViewGroup parent){
			LayoutInflater inflater=getLayoutInflater();
			View row=inflater.inflate(R.layout.itemmenu,parent,false);
			
			TextView label;
			label=(TextView)row.findViewById(R.id.TextView01);
			label.setText(menuItem[position]);
			ImageView icon;
			icon=(ImageView)row.findViewById(R.id.ImageView01);
			icon.setImageResource(iconItem[position]);
			return row;
		}
	}
	
	@Override
	protected void onResume() 
    {
		super.onResume();
    }
	/**
	 * Camera, call, back and home are consumed, so this menu cannot be left with the back key;
	 * other keys return false as unhandled.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event)
    {
    	if (keyCode == KeyEvent.KEYCODE_CAMERA)
        {
    		return true;
        }
    	if (keyCode == KeyEvent.KEYCODE_CALL) 
    	{
    		return true;
    	}
        if (keyCode == KeyEvent.KEYCODE_BACK)
        {
        	return true;
        }
        if (keyCode == KeyEvent.KEYCODE_HOME)
        {
        	return true;
        }
        return false;
    }
}
