/*
 * Supplies one TransferFileAdapterView row per ProductOrder and shares a single selection list
 * with every row, so checkbox changes collect in lstSelectedProd.
 */
package com.solbetra.eskacrm;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.solbetra.transaction.ProductOrder;

import java.util.ArrayList;
import java.util.List;

public class TransferFileAdapter extends BaseAdapter {
	
	private List<ProductOrder> lstProduct;
	private Context context;
	private List<ProductOrder> lstSelectedProd;
	
	public TransferFileAdapter(Context context, List<ProductOrder> lstProduct) {
		this.context = context;
		this.lstProduct = lstProduct;
		lstSelectedProd = new ArrayList<ProductOrder>();
	}
	
	/**
	 * Returns the same list the rows edit, not a copy.
	 */
	public List<ProductOrder> getSelectedProd() {
		return lstSelectedProd;
	}
	
	@Override
	public int getCount() {
		return lstProduct.size();
	}
	
	@Override
	public Object getItem(int position) {
		return lstProduct.get(position);
	}
	
	@Override
	public long getItemId(int position) {
		return position;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A new row view is built on each call and convertView is ignored. The row reads the
		// shared selection to restore its checkbox.
		ProductOrder product = lstProduct.get(position);
		return new TransferFileAdapterView(context,product,lstSelectedProd);
	}

}
