/*
 * Adapts a list of PaymentCndnObj rows for a list view and keeps the ticked rows in
 * lstSelectedPiu. That list is shared with every row view the adapter creates, so ticks survive
 * scrolling.
 */
package com.solbetra.transaction;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

public class PaymentCndnAdapter extends BaseAdapter {
    private Context context;
    private List<PaymentCndnObj> lstPiu;
    private List<PaymentCndnObj> lstSelectedPiu;
    
	/**
	 * Returns the live selection list rather than a copy, so callers see later ticks and unticks.
	 */
	public List<PaymentCndnObj> getSelectedPiu() {
		return lstSelectedPiu;
	}
 
    public PaymentCndnAdapter(Context c, List<PaymentCndnObj> lstPiu) {
        context = c;
        this.lstPiu = lstPiu;
        lstSelectedPiu = new ArrayList<PaymentCndnObj>();
    }
 
    @Override
    public int getCount() {
        return lstPiu.size();
    }
 
    @Override
    public Object getItem(int index) {
        return lstPiu.get(index);
    }
 
    @Override
    public long getItemId(int position) {
        return position;
    }
 
    @Override
    public View getView(int index, View convertView, ViewGroup parent) {
    	// convertView is ignored and a new row is built on each call; the row's check state is
    	// rebuilt from the shared selection list.
    	PaymentCndnObj piu = lstPiu.get(index);
		return new PaymentCndnAdapterView(context, piu, lstSelectedPiu);
	}
}
