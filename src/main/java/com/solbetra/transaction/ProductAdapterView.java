/*
 * Builds one product row: a check box, the product name and three quantity fields, one per unit.
 * The row starts checked when the product is already in the shared selection list or has any
 * quantity other than "0", and in that case it joins the list. A unit missing from the product's
 * Obj_EMASTER record disables its field and forces it to "0". Typing into any quantity field
 * clears the check. Checking the box copies the three quantities into the ProductOrder, validates
 * them and adds the product to the shared list; unchecking removes it.
 */
package com.solbetra.transaction;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.solbetra.entity.Obj_EKPL1;
import com.solbetra.entity.Obj_EMASTER;
import com.solbetra.eskacrm.R;
import com.solbetra.module.GblFunction;
import com.solbetra.module.GblVariabel;

import java.util.List;

/**
 * Purpose : Product adapter view
 */
public class ProductAdapterView extends LinearLayout {
	/**
	 * Kept as members so the watchers and the check listener read the fields' current text.
	 */
	EditText txtProdQty,txtProdQty2, txtProdQty3;
	public ProductAdapterView(Context ctx, ProductOrder prodOrder, final List<ProductOrder> lstSelectedProduct ) {
		 super(ctx);
		this.setOrientation(VERTICAL);
		View vwRow = inflate(ctx, R.layout.row_product, null);
		final CheckBox chkBox = (CheckBox) vwRow.findViewById(R.id.CheckBox01);
		TextView txtProdName = (TextView) vwRow.findViewById(R.id.TextView02);
		txtProdQty = (EditText) vwRow.findViewById(R.id.txtQty);
		txtProdQty2 = (EditText) vwRow.findViewById(R.id.txtQty2);
		txtProdQty3 = (EditText) vwRow.findViewById(R.id.EditText01);
		
		// The conditions reduce to: already selected, or any of the three quantities differs from
		// "0". A product with all three quantities at "0" starts unchecked, and its fields are not
		// filled here.
		if(lstSelectedProduct.contains(prodOrder) 
				|| (prodOrder.getiQty().equals("0") && !prodOrder.getiQty2().equals("0")) 
				|| (!prodOrder.getiQty().equals("0") && !prodOrder.getiQty2().equals("0")) 
				|| !prodOrder.getiQty().equals("0") || !prodOrder.getiQty2().equals("0") || !prodOrder.getiQty3().equals("0")
				) {
			chkBox.setChecked(true);
			txtProdQty.setText(String.valueOf(prodOrder.getiQty()));
			txtProdQty2.setText(String.valueOf(prodOrder.getiQty2()));
			txtProdQty3.setText(String.valueOf(prodOrder.getiQty3()));
			
			// List.add does not check for duplicates, so the product is added only when it is
			// not already in the list.
			if (!lstSelectedProduct.contains(prodOrder))
				lstSelectedProduct.add(prodOrder);
		}

		Obj_EMASTER emaster = new Obj_EMASTER();
		emaster.getData(prodOrder.getStrProdId());
		// This runs after the quantities were copied in, so a missing unit replaces a stored
		// quantity with "0" on screen. The ProductOrder keeps its old value until the box is next
		// toggled and the text is read back.
		if(emaster.getUnit1() == null || emaster.getUnit1().equals("NULL") || emaster.getUnit1().equals("null") || emaster.getUnit1().equals("") ){
			txtProdQty.setEnabled(false);
			txtProdQty.setClickable(false);
			txtProdQty.setText("0");
		}else{
			txtProdQty.setEnabled(true);
			txtProdQty.setClickable(true);
		}
		if(emaster.getUnit2() == null || emaster.getUnit2().equals("NULL") || emaster.getUnit2().equals("null") || emaster.getUnit2().equals("") ){
			txtProdQty2.setEnabled(false);
			txtProdQty2.setClickable(false);
			txtProdQty2.setText("0");
		}else{
			txtProdQty2.setEnabled(true);
			txtProdQty2.setClickable(true);
		}
		if(emaster.getUnit3() == null || emaster.getUnit3().equals("NULL") || emaster.getUnit3().equals("null") || emaster.getUnit3().equals("") ){
			txtProdQty3.setEnabled(false);
			txtProdQty3.setClickable(false);
			txtProdQty3.setText("0");
		}else{
			txtProdQty3.setEnabled(true);
			txtProdQty3.setClickable(true);
		}

		// The check listener reads the product back from this tag rather than from the constructor
		// argument.
		chkBox.setTag(prodOrder);
		
		
		txtProdName.setText(prodOrder.getStrProdName());
		txtProdQty.addTextChangedListener(new TextWatcher() {			
			@Override
			public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {				
			}
			
			@Override
			public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
			}
			
			@Override
			public void afterTextChanged(Editable arg0) {
				// A non-empty edit unchecks the box. If the box was checked, the check listener
				// then runs with isChecked false and removes the product, so the user must check
				// it again to revalidate and re-add it.
				if(!txtProdQty.getText().toString().trim().equals(""))
					chkBox.setChecked(false);
			}
		});
		
		txtProdQty2.addTextChangedListener(new TextWatcher() {			
			@Override
			public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {				
			}
			
			@Override
			public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
			}
			
			@Override
			public void afterTextChanged(Editable arg0) {
				if(!txtProdQty2.getText().toString().trim().equals(""))
					chkBox.setChecked(false);
			}
		});

		txtProdQty3.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
			}

			@Override
			public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
			}

			@Override
			public void afterTextChanged(Editable arg0) {
				if(!txtProdQty3.getText().toString().trim().equals(""))
					chkBox.setChecked(false);
			}
		});
		
		// On each toggle the three fields are read and saved into the tagged ProductOrder; each
		// value is validated while checked, and the product is dropped from the shared list while
		// unchecked.
		chkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView,boolean isChecked) {				
				ProductOrder prodOrder = (ProductOrder)buttonView.getTag();

				String sQty = txtProdQty.getText().toString();
				String sQty2 = txtProdQty2.getText().toString();
				String sQty3 = txtProdQty3.getText().toString();

				Obj_EMASTER emaster = new Obj_EMASTER();
				emaster.getData(prodOrder.getStrProdId());

				if (GblVariabel.gPilihProduct != null && !GblVariabel.gPilihProduct.equals("")) {
					if (GblVariabel.gPilihProduct == "AMS3") {
						Obj_EKPL1 eKpl1 = new Obj_EKPL1();
						eKpl1.getData(GblVariabel.strSlsNo,GblVariabel.strCustNo,prodOrder.getStrProdId());
					}
				}

				// Blank fields count as "0", so both the stored quantities and the all-zero test
				// at the end see a number.
				if(sQty.equals("")){
					sQty ="0";
				}
				if(sQty2.equals("")){
					sQty2 = "0";
				}
				if(sQty3.equals("")){
					sQty3 = "0";
				}

				if(!sQty.equals("")) {
					prodOrder.setiQty(sQty);
					// Each of the three quantity blocks adds the product when it validates and the
					// box is still checked, unless it is already in the list. Unchecking removes it.
					if (isChecked) {
						if (!prodOrder.getiQty().equals("0")) {
							sQty = prodOrder.getiQty().toString().replace(".", "");
							// Dots are stripped before isNumeric, so a value such as 1.000 is
							// tested as 1000, while the stored quantity keeps its dots. A failure
							// unchecks the box, which runs this listener again with isChecked
							// false and removes the product.
							if (!GblFunction.isNumeric(sQty)) {
								Toast.makeText(buttonView.getContext(), "Quantity harus angka", Toast.LENGTH_SHORT).show();

								buttonView.setChecked(false);
							} else {
									if (buttonView.isChecked() && !lstSelectedProduct.contains(prodOrder)) lstSelectedProduct.add(prodOrder);
							}
						} else {
							// A "0" quantity goes through the same check, so a checked product
							// with this field at zero is still added when the value is numeric.
							prodOrder.setiQty("0");
							sQty = prodOrder.getiQty().toString().replace(".", "");
							if (!GblFunction.isNumeric(sQty)) {
								Toast.makeText(buttonView.getContext(), "Quantity harus angka", Toast.LENGTH_SHORT).show();

								buttonView.setChecked(false);
							} else {
								if (buttonView.isChecked() && !lstSelectedProduct.contains(prodOrder)) lstSelectedProduct.add(prodOrder);
							}
						}
					} else {
						// ProductOrder does not override equals, so remove and contains match the
						// exact instance from the adapter's list.
						lstSelectedProduct.remove(prodOrder);
					}
					}

					if (!sQty2.equals("")){
				// Second unit: the same store, validate, add or remove steps as the first.
				prodOrder.setiQty2(sQty2);
				if (isChecked) {
					if (!prodOrder.getiQty2().equals("0")) {
					sQty2 = prodOrder.getiQty2().toString().replace(".", "");
					if (!GblFunction.isNumeric(sQty2)) {
						Toast.makeText(buttonView.getContext(), "Quantity harus angka", Toast.LENGTH_SHORT).show();
						buttonView.setChecked(false);
					} else {
						if (buttonView.isChecked() && !lstSelectedProduct.contains(prodOrder)) lstSelectedProduct.add(prodOrder);
					}
				} else {
					sQty2 = prodOrder.getiQty2().toString().replace(".", "");
					if (!GblFunction.isNumeric(sQty2)) {
						Toast.makeText(buttonView.getContext(), "Quantity harus angka", Toast.LENGTH_SHORT).show();
						buttonView.setChecked(false);
					} else {
						if (buttonView.isChecked() && !lstSelectedProduct.contains(prodOrder)) lstSelectedProduct.add(prodOrder);
					}
					prodOrder.setiQty2(sQty2);
				}
			}else{
				lstSelectedProduct.remove(prodOrder);
			}
			}

					if (!sQty3.equals("")) {
						// Third unit: the same steps again, on the third field.
						prodOrder.setiQty3(sQty3);
						if (isChecked) {
							if (!prodOrder.getiQty3().equals("0")) {
								sQty3 = prodOrder.getiQty3().toString().replace(".", "");
								if (!GblFunction.isNumeric(sQty3)) {
									Toast.makeText(buttonView.getContext(), "Quantity harus angka", Toast.LENGTH_SHORT).show();
									buttonView.setChecked(false);
								} else {
									if (buttonView.isChecked() && !lstSelectedProduct.contains(prodOrder)) lstSelectedProduct.add(prodOrder);
								}
							} else {
								sQty3 = prodOrder.getiQty3().toString().replace(".", "");
								if (!GblFunction.isNumeric(sQty3)) {
									Toast.makeText(buttonView.getContext(), "Quantity harus angka", Toast.LENGTH_SHORT).show();
									buttonView.setChecked(false);
								} else {
									if (buttonView.isChecked() && !lstSelectedProduct.contains(prodOrder)) lstSelectedProduct.add(prodOrder);
								}
								prodOrder.setiQty3(sQty3);
							}
						} else {
							lstSelectedProduct.remove(prodOrder);
						}
					}

			// This test runs after all three blocks. When every quantity is "0" the box is
			// cleared, and the re-entered listener removes the product. It also runs when
			// unchecking, so the toast appears then too.
			if(sQty.equals("0") && sQty2.equals("0") && sQty3.equals("0")){
				Toast.makeText(buttonView.getContext(), "Set Qty", Toast.LENGTH_SHORT).show();
				buttonView.setChecked(false);
			}
			}
		});
		
		this.addView(vwRow);
	}
}
