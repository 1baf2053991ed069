/*
 * Backs a list of ProductOrder rows and gives every row view the same selection list, which the
 * rows fill and empty as their check boxes change. Callers read that list through getSelectedProd,
 * which returns the live list itself, not a copy.
 */
package com.solbetra.transaction;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

public class ProductAdapter extends BaseAdapter {
	private List<ProductOrder> lstProduct;
	private List <ProductOrder> lstSelectedProd;
	private Context context;
	
	public ProductAdapter(Context ctx, List<ProductOrder> lstProducts) {
		this.context = ctx;
		this.lstProduct = lstProducts;		
		this.lstSelectedProd = new ArrayList<>();
	}


	public List<ProductOrder> getSelectedProd() {
		return this.lstSelectedProd;
	}

	public int getCount() {
		return lstProduct.size();
	}

	public Object getItem(int arg0) {
		return lstProduct.get(arg0);
	}

	public long getItemId(int arg0) {
		return arg0;
	}

	/**
	 * cnView is not reused: each call builds a new ProductAdapterView, which reloads Obj_EMASTER
	 * and adds the product to the shared list only if it is not already there.
	 */
	public View getView(final int position, View cnView, ViewGroup parent) {
		ProductOrder prodOrder = lstProduct.get(position);
		
		return new ProductAdapterView(context, prodOrder, lstSelectedProd);
	}
}
