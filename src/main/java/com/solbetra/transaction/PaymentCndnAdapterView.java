/*
 * Builds one selectable row showing a PaymentCndnObj's number and date, with a checkbox that adds
 * the object to, or removes it from, the selection list shared by the adapter. Any change of the
 * checkbox also resets the amount to pay to the invoice amount and clears GblVariabel.gBCal.
 */
package com.solbetra.transaction;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solbetra.entity.Obj_EARCHEQ;
import com.solbetra.entity.Obj_EARCNDN;
import com.solbetra.entity.Obj_EARGIRO;
import com.solbetra.entity.Obj_EARTRANS;
import com.solbetra.eskacrm.R;
import com.solbetra.module.GblVariabel;

import java.util.List;

public class PaymentCndnAdapterView extends LinearLayout {
	Obj_EARCHEQ objCheq;
	Obj_EARGIRO objGiro;
	Obj_EARTRANS objTrans;
	Obj_EARCNDN objCNDN;
	
	public PaymentCndnAdapterView(final Context context,
			final PaymentCndnObj piu,
			final List<PaymentCndnObj> lstSelectedPiu) {
		super(context);
		
		this.setOrientation(LinearLayout.VERTICAL);

		View view = inflate(context, R.layout.row_piu_cndn, null);

		final CheckBox cbSelected = (CheckBox) view
				.findViewById(R.id.CheckBox01);
		TextView tvInvNo = (TextView) view.findViewById(R.id.TextView01);
		TextView tvBalance = (TextView) view.findViewById(R.id.TextView02);

		// The record is stored on the checkbox tag so the listener can recover it from the button
		// it receives.
		cbSelected.setTag(piu);
		
		tvInvNo.setText(piu.getInvNo());
		tvBalance.setText(piu.getInvDate());
		tvBalance.setEnabled(false);
		
		// contains uses equals, which PaymentCndnObj does not override, so only the same object
		// instance matches. The check is restored before the listener is attached, so restoring it
		// does not add the object a second time.
		if (lstSelectedPiu.contains(piu)) {
			cbSelected.setChecked(true);
		}

		cbSelected
				.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

					@Override
					public void onCheckedChanged(CompoundButton buttonView,
							boolean isChecked) {
						PaymentCndnObj tempPiu = (PaymentCndnObj) buttonView
								.getTag();
						GblVariabel.gBCal = false;
						// amtInv is cast to long, which drops any fraction (1250.75 becomes 1250).
						// This runs on both check and uncheck.
						tempPiu.setAmtToPay((long)tempPiu.getAmtInv());
						if (isChecked) {
							
							lstSelectedPiu.add(tempPiu);
						} else {
							lstSelectedPiu.remove(tempPiu);
						}
					}
				});

		this.addView(view);
	}
	
}
