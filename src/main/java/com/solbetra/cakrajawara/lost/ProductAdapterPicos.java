/*
 * Adapts a list of ProductPicos into rows and owns the selection list that every row it builds
 * shares. Each getView call constructs a ProductAdapterViewPicos for the product at that position,
 * and that view registers its product in the selection list. As a result, getSelectedProd returns
 * the drawn products with their RS flags, not only the checked ones.
 */
package com.solbetra.cakrajawara.lost;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.solbetra.module.GblVariabel;

import java.util.ArrayList;
import java.util.List;

public class ProductAdapterPicos extends BaseAdapter {

	private Context context;
	private List<ProductPicos> lstProduct;
	private List<ProductPicos> lstSelectedProd;

	/**
	 * Constructor untuk kelas ini.
	 * 
	 * @param pContext
	 * @param pProducts
	 */
	public ProductAdapterPicos(Context pContext, List<ProductPicos> pProducts) {
		this.context = pContext;
		this.lstProduct = pProducts;
		lstSelectedProd = new ArrayList<ProductPicos>();
	}

	/**
	 * Returns the live field rather than a copy, so callers see rows that are added later.
	 */
	public List<ProductPicos> getSelectedProd() {
		return lstSelectedProd;
	}

	public int getCount() {
		return lstProduct.size();
	}

	public Object getItem(int position) {
		return lstProduct.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	/**
	 * convertView is not reused: each call builds a fresh row, and that row re-registers its
	 * product in the shared selection list.
	 */
	public View getView(int position, View convertView, ViewGroup parent) {
		final ProductPicos prodOrder = lstProduct.get(position);
		if (GblVariabel.gMenuLost) {
			return new ProductAdapterViewPicos(context, prodOrder,
					lstSelectedProd);
		} else {
			return new ProductAdapterViewPicos(context, prodOrder,
					lstSelectedProd);
		}
	}
}
