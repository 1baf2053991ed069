/*
 * Recolors each list row after SimpleAdapter's normal binding, choosing colors by the "type" value
 * in a second row list that is supplied through setList.
 */
package com.solbetra.module;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.solbetra.eskacrm.R;

import java.util.HashMap;
import java.util.List;

public class SpecialAdapter extends SimpleAdapter {

	
	public void setList(List<HashMap<String, Object>> list)
	{
		
		// Must be called before rows are drawn, with rows in the same order as the constructor's
		// data, because getView indexes both lists by the same position.
		items = list;
	}

	public SpecialAdapter(Context context,
			List<HashMap<String, Object>> data, int resource, String[] from,
			int[] to) {
		super(context, data, resource, from, to);
		
	}
	

	private List<HashMap<String, Object>> items;


	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view=super.getView(position, convertView, parent);

		TextView textView1=(TextView) view.findViewById(R.id.textView1);
		TextView textView2=(TextView) view.findViewById(R.id.textView2);
		// Each row map needs a non-null "type" entry, since toString is called on it.
		if(items.get(position).get("type").toString().contentEquals("normal"))
		{
			textView1.setTextColor(Color.WHITE);
			textView2.setTextColor(Color.rgb(0, 204, 255));
			textView2.setVisibility(View.VISIBLE);
		}
		else{
			// Other rows alternate colors: even positions cyan, odd orange, so position 3 gets
			// orange. Both branches set color and visibility because a recycled view keeps
			// whatever the previous row set.
			if(position%2==0){
				textView1.setTextColor(Color.CYAN);
			}else{
				textView1.setTextColor(Color.rgb(255, 120, 0));
			}
			textView2.setVisibility(View.GONE);
		}

		return view;
	}

}
