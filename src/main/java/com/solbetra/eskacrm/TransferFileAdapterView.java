/*
 * Builds one list row for a product. It inflates the row layout, fills in the product id, name and
 * discount, and ties the checkbox to the caller's selection list: checking adds the product and
 * unchecking removes it.
 */
package com.solbetra.eskacrm;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solbetra.transaction.ProductOrder;

import java.util.List;

public class TransferFileAdapterView extends LinearLayout {
	
	EditText txtNominal;
	
	public TransferFileAdapterView(Context context, ProductOrder product, final List<ProductOrder> lstSelectedProduct) {
		super(context);
		this.setOrientation(LinearLayout.VERTICAL);
		
		View v = inflate(context, R.layout.row_data_transferfile, null);
		CheckBox chkProd = (CheckBox)v.findViewById(R.id.CheckBox01);
		TextView lblProdId = (TextView)v.findViewById(R.id.TextView01);
		TextView lblProdName = (TextView)v.findViewById(R.id.TextView02);
		TextView lblDisc = (TextView)v.findViewById(R.id.textView1);
		
		// The box is checked before the listener is attached, so restoring a selected row does not
		// add the product to the list a second time. contains and remove rely on ProductOrder's
		// equals.
		if (lstSelectedProduct.contains(product)) {
			chkProd.setChecked(true);
		}
		
		// The tag carries the product into the listener.
		chkProd.setTag(product);
		lblProdId.setText(product.getStrProdId());
		lblProdName.setText(product.getStrProdName());
		lblDisc.setText(product.getStrDisc());
		
		chkProd.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				ProductOrder product = (ProductOrder) buttonView.getTag();
				
				if (isChecked) {
					lstSelectedProduct.add(product);
				}
				else
				{
					lstSelectedProduct.remove(product);
				}
			}
   		});
		

       this.addView(v);

	}
	

}
