/*
 * Builds one row of the cost list: a checkbox, product id and name, and an amount field. Typing in
 * the amount regroups it and unticks the box. Ticking checks the amount and adds the order to the
 * shared selected list, and unticking removes it. A row starts ticked when its order is already in
 * the list or its stored amount is not "0".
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

import com.solbetra.eskacrm.R;
import com.solbetra.module.GblFunction;

import java.util.List;

public class CostAdapterView extends LinearLayout {
    EditText txtNominal;
    public CostAdapterView(Context context, final ProductOrder prodList, final List<ProductOrder> lstSelectedProduct) {
        super(context);
        this.setOrientation(VERTICAL);
        View v = inflate(context, R.layout.row_biaya, null);

        final CheckBox chkBox = (CheckBox) v.findViewById(R.id.CheckBox01);
        TextView txtProdId = (TextView) v.findViewById(R.id.TextView01);
        TextView txtProdName = (TextView) v.findViewById(R.id.TextView02);

         txtNominal = (EditText) v.findViewById(R.id.txtNominal);
        txtNominal.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any edit unticks the box, which stores "0" on the order and drops it from the
                // selection once the check listener is attached, so a changed amount has to be
                // ticked again.
                chkBox.setChecked(false);
                // Detached during the rewrite so the setText below does not run this watcher
                // again.
                txtNominal.removeTextChangedListener(this);
                String originalString = txtNominal.getText().toString().trim();

                originalString = originalString.replace(",", "");
                originalString = originalString.replace(".", "");
                if (originalString.equals("")) {
                } else {
                    try {
                        // The cursor is shifted by the change in length. For example, a cursor at
                        // 4 in "1000" moves to 5 if regrouping adds one separator.
                        Integer cursorPos = txtNominal.getText().length();
                        Integer selStart = txtNominal.getSelectionStart();
                        double num = Double.parseDouble(originalString);
                        txtNominal.setText(GblFunction.toCurrency1(num));
                        Integer realPos = selStart + (txtNominal.getText().length() - cursorPos);
                        if (realPos > 0 && realPos <= txtNominal.getText().length()) {

                            txtNominal.setSelection(realPos);
                        } else {

                            txtNominal.setSelection(txtNominal.getText().length() - 1);
                        }

                    } catch (NumberFormatException nfe) {
                    }
                }

                txtNominal.addTextChangedListener(this);
            }
        });
        // The amount is compared as a string, so any stored value other than exactly "0", for
        // example "1500", marks the row as already chosen.
        if (lstSelectedProduct.contains(prodList) || !prodList.getiQty().equals("0")) {
            String strSelectedQty = String.valueOf(prodList.getiQty());
            // This setText runs the watcher, which unticks the box. The box is ticked only
            // afterwards, and the check listener is not attached yet, so no validation runs here.
            txtNominal.setText(strSelectedQty);
            chkBox.setChecked(true);
            // A row built for an order with a non-zero amount adds that order to the shared list
            // once. Later rebuilds find it there and do not add it again.
            if (!lstSelectedProduct.contains(prodList)) {
                lstSelectedProduct.add(prodList);
            }
        }
        chkBox.setTag(prodList); // the check listener reads the order back from the tag

        txtProdId.setText(prodList.getStrProdId());
        txtProdName.setText(prodList.getStrProdName());
        chkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The order is read back from the tag and not from the constructor argument.
                ProductOrder prod = (ProductOrder) buttonView.getTag();
                // Only commas are stripped before the amount is stored on the order. Dots are
                // removed just for the numeric check below. Unchecking, including a refused
                // check, resets the stored amount to "0".
                String strQtyInput = txtNominal.getText().toString().replaceAll(",", "");
                // An empty amount field refuses every change. The box is unticked and the order
                // keeps its stored amount.
                if (!strQtyInput.equals("")) {
                    prod.setiQty(isChecked ? strQtyInput : "0");
                    if (isChecked) {
                        // An amount of exactly "0" is refused. Unticking stores "0" and removes
                        // the order from the list.
                        if (!prod.getiQty().equals("0")) {
                            String originalString = prod.getiQty().toString();
                            originalString = originalString.replace(".", "");
                            if (!GblFunction.isNumeric(originalString)) {
                                Toast.makeText(buttonView.getContext(), "Nomimal harus angka", Toast.LENGTH_SHORT)
                                        .show();
                                // Unticking here runs this listener again with isChecked false,
                                // which stores "0" and removes the order.
                                buttonView.setChecked(false);
                            } else {
                                // Only an amount that is digits once dots are removed, for example
                                // "1,500" stored as "1500", adds the order to the shared list.
                                lstSelectedProduct.add(prod);
                            }

                        } else {
                            buttonView.setChecked(false);
                            Toast.makeText(buttonView.getContext(), "Set Nomimal", Toast.LENGTH_SHORT).show();
                        }

                    } else {
                        lstSelectedProduct.remove(prod);
                    }

                } else {
                    buttonView.setChecked(false);
                    Toast.makeText(buttonView.getContext(), "Set Nomimal", Toast.LENGTH_SHORT).show();
                }

            }
        });
        // The inflated layout is added as this row's only child.
        this.addView(v);
    }
}
