/*
 * Backs a list of ProductOrder rows. Each getView call builds a new CostAdapterView for the row
 * and hands it the single selection list created here, which getSelectedProd returns to the
 * caller.
 */
package com.solbetra.transaction;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

public class CostAdapter extends BaseAdapter {
    private Context context;
    private List<ProductOrder> lstProduct;
    private List<ProductOrder> lstSelectedProd;

    public CostAdapter(Context context, List<ProductOrder> lstProduct) {
        this.context = context;
        this.lstProduct = lstProduct;
        this.lstSelectedProd=new ArrayList<ProductOrder>();
    }

    public List<ProductOrder> getSelectedProd(){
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

        ProductOrder pList = lstProduct.get(position);


        // convertView is never reused, so each call builds a fresh row from the order's current
        // state, and selection survives scrolling only through the shared list.
        return new CostAdapterView(context, pList,lstSelectedProd);
    }

}
