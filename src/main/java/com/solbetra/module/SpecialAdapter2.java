package com.solbetra.module;

import android.content.Context;

import java.util.HashMap;
import java.util.List;

/**
 * Same row styling as SpecialAdapter: "type" "normal" rows are section headers showing both
 * texts, other ("special") rows show textView1 only in alternating colours.
 */
public class SpecialAdapter2 extends SpecialAdapter {

	public SpecialAdapter2(Context context,
			List<HashMap<String, Object>> data, int resource, String[] from,
			int[] to) {
		super(context, data, resource, from, to);
	}

}
