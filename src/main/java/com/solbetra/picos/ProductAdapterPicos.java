/*
 * List adapter over ProductPicos rows that builds a new row view on every getView call and picks
 * the row class by GblVariabel.gMenuVis. All rows share one selection list, which the row views
 * fill and Pop reads through getSelectedProd.
 */
package com.solbetra.picos;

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

	/**
	 * Kept by the adapter rather than the views, so entries survive rows being rebuilt.
	 * getSelectedProd returns this same list, so callers see row changes live.
	 */
	private List<ProductPicos> lstSelectedProd;

	public ProductAdapterPicos(Context context, List<ProductPicos> lstProductPicos) {
		this.context = context;
		this.lstProduct = lstProductPicos;

		/*
		 * Use separate list to handle selected - Holds check box selection for
		 * ever
		 */
		this.lstSelectedProd = new ArrayList<ProductPicos>();
	}

	public List<ProductPicos> getSelectedProd() {
		return lstSelectedProd;
	}

	@Override
	public int getCount() {
		return lstProduct.size();
	}

	@Override
	public Object getItem(int pos) {
		return lstProduct.get(pos);
	}

	@Override
	public long getItemId(int pos) {
		return pos;
	}

	@Override
	public View getView(int pos, View convertView, ViewGroup parent) {

		// convertView is ignored, so each call reruns a row constructor, which re-syncs the row's
		// checkbox and selection entry.
		ProductPicos CurrentProduct = lstProduct.get(pos);

		if (GblVariabel.gMenuVis) {
			return new ProductAdapterViewPicos_multiplechoise(context, 
					CurrentProduct, lstSelectedProd);
		} else {
			return new ProductAdapterViewPicos(context, CurrentProduct,
					lstSelectedProd);
		}
		
	}

}
