package com.solbetra.transaction;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.solbetra.eskacrm.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Asset checklist adapter: one checkbox row per asset with its code and name. Assets whose
 * strDisc (FASSET_TRX.FLAG) is "Y" start selected; callers read the checked ones through
 * getSelectedProd.
 */
public class AssetAdapter extends BaseAdapter {
    private Context context;
    private List<ProductOrder> lstProduct;
    private List<ProductOrder> lstSelectedProd;

    public AssetAdapter(Context context, List<ProductOrder> lstProduct) {
        this.context = context;
        this.lstProduct = lstProduct;
        this.lstSelectedProd = new ArrayList<ProductOrder>();
        // Preselected here rather than in getView, so rows never scrolled into view stay selected.
        for (ProductOrder prod : lstProduct) {
            if ("Y".equals(prod.getStrDisc())) {
                lstSelectedProd.add(prod);
            }
        }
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

        // row_biaya without its amount field
        View v = View.inflate(context, R.layout.row_biaya, null);
        CheckBox chkBox = (CheckBox) v.findViewById(R.id.CheckBox01);
        TextView txtProdId = (TextView) v.findViewById(R.id.TextView01);
        TextView txtProdName = (TextView) v.findViewById(R.id.TextView02);
        v.findViewById(R.id.txtNominal).setVisibility(View.GONE);

        txtProdId.setText(pList.getStrProdId());
        txtProdName.setText(pList.getStrProdName());
        chkBox.setChecked(lstSelectedProd.contains(pList));
        chkBox.setTag(pList); // the check listener reads the asset back from the tag
        chkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                ProductOrder prod = (ProductOrder) buttonView.getTag();
                if (isChecked) {
                    if (!lstSelectedProd.contains(prod)) {
                        lstSelectedProd.add(prod);
                    }
                } else {
                    lstSelectedProd.remove(prod);
                }
            }
        });
        return v;
    }

}
