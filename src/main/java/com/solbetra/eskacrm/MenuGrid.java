/*
 * Shows eight fixed labels in a grid, each with the same picture drawn above its text. The
 * activity registers itself as the grid's click listener.
 */
package com.solbetra.eskacrm;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.TextView;

public class MenuGrid extends Activity implements AdapterView.OnItemClickListener{
	/**
	 * menu_text and menu_icon are read at the same position in getView, so both need eight entries
	 * in the same order.
	 */
	private String[] menu_text = {"Setting","Master Data","Information","Start Visit","Achievment","Daily Saleman","Inbox","Note"};
	private Integer[] menu_icon = {R.drawable.picture1,R.drawable.picture1,R.drawable.picture1,R.drawable.picture1,
			R.drawable.picture1,R.drawable.picture1,R.drawable.picture1,R.drawable.picture1};
	GridView menu;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	    setContentView(R.layout.menugrid);
	 
	    menu = (GridView) findViewById(R.id.Menu);
	    menu.setOnItemClickListener(this);
	    // The item layout passed to the adapter is the same one getView inflates for each cell.
	    menu.setAdapter(new MenuItem(this, R.layout.menugrid_item, menu_text));
	}

	public class MenuItem extends ArrayAdapter {
		
		public MenuItem(Context context, int textViewResourceId, String[] objects){
			super(context, textViewResourceId, objects);
		}
	 
		@Override
		public View getView(int position, View convertView, ViewGroup parent){
	 
			LayoutInflater inflater = getLayoutInflater();
			View row = inflater.inflate(R.layout.menugrid_item, parent, false);
			TextView text = (TextView) row.findViewById(R.id.text);
	        text.setText(menu_text[position]);
	        // Arguments are left, top, right, bottom, so the icon sits above the label.
	        text.setCompoundDrawablesWithIntrinsicBounds(0, menu_icon[position], 0, 0);
	 
	        return row;
		}
	 
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		
	}
	
}
