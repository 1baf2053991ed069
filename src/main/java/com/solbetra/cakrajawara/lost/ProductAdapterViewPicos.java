/*
 * Builds one checkable row for a ProductPicos and keeps the product's RS flag and the shared
 * selection list in step with the checkbox. The initial check state comes from RS, which is
 * normalised to "Y" or "N", and in either case the product is placed once in the selection list. A
 * QuickAction menu is assembled from the product's Flag_Bar, Flag_Cap, Flag_CapAdditional and
 * Flag_Sig values. Its items start the signature screen, a QR scan or the camera, each guarded by
 * a boolean field, and they record in GblVariabel which capture was requested.
 */
package com.solbetra.cakrajawara.lost;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solbetra.eskacrm.R;
import com.solbetra.module.ActionItem;
import com.solbetra.module.GblVariabel;
import com.solbetra.quickaction.QuickAction;
import com.solbetra.transaction.CustSignature;

import java.util.List;

public class ProductAdapterViewPicos extends LinearLayout {

	protected String _path;
	ImageView  imgVerify;

	/**
	 * These gate the signature, QR and camera actions. No code in this class assigns them, so here
	 * they keep Java's default of false.
	 */
	boolean sCekBar, sCekSig, sCekCamera;
	// PICOS
	private static final int ID_SIGNATURE = 1;
	/**
	 * Action ids passed to ActionItem and matched in the click listener; they only need to be
	 * distinct from each other.
	 */
	private static final int ID_BARCODE = 2;
	private static final int ID_CAMERA = 3;
	private static final int ID_CAMERA_ADDITIONAL = 4;
	String sFotoName;

	EditText txtProdQty;

	public ProductAdapterViewPicos(Context context,
			final ProductPicos prodOrder, final List<ProductPicos> lstSelectedProduct) {
		super(context);

		this.setOrientation(VERTICAL);

		View view = inflate(context, R.layout.row_activity_lost, null);
		CheckBox ck = (CheckBox) view.findViewById(R.id.CheckBox01);
		TextView txtidx = (TextView) view.findViewById(R.id.TextView01);
		TextView txtProdName = (TextView) view.findViewById(R.id.TextView02);

		// **** Quick Action Picos

		QuickAction mQuickAction;
		ActionItem nextItem = new ActionItem(ID_SIGNATURE, "Signature",
				getResources().getDrawable(R.drawable.signature48));
		ActionItem prevItem = new ActionItem(ID_BARCODE, "QR Code",
				getResources().getDrawable(R.drawable.barcode));
		ActionItem nextcamera = new ActionItem(ID_CAMERA, "Regular",
				getResources().getDrawable(R.drawable.camera48));
		ActionItem nextcameraAdd = new ActionItem(ID_CAMERA_ADDITIONAL,
				"Additional", getResources().getDrawable(R.drawable.camera48));

		// use setSticky(true) to disable QuickAction dialog being dismissed
		// after an item is clicked
		nextcamera.setSticky(true);

		/**
		 * Cek Setting KONFIGURASI
		 */
		mQuickAction = new QuickAction(context);
		// A menu item is added only when its flag equals "Y". The order is QR, regular camera,
		// additional camera, then signature.
		if (prodOrder.getFlag_Bar().equals("Y")) {
			mQuickAction.addActionItem(prevItem);
		}
		if (prodOrder.getFlag_Cap().equals("Y")) {
			mQuickAction.addActionItem(nextcamera);
		}
		if (prodOrder.getFlag_CapAdditional().equals("Y")) {
			mQuickAction.addActionItem(nextcameraAdd);
		}
		if (prodOrder.getFlag_Sig().equals("Y")) {
			mQuickAction.addActionItem(nextItem);
		}
		// setup the action item click listener
		mQuickAction
				.setOnActionItemClickListener(new QuickAction.OnActionItemClickListener() {
					@Override
					public void onItemClick(QuickAction source, int pos,
							int actionId) {

						if (actionId == ID_SIGNATURE) {
							if (sCekSig) {
								Intent intent = new Intent();
								intent.setClass(context, CustSignature.class);
								context.startActivity(intent);
							}
						} else if (actionId == ID_BARCODE) {
							if (sCekBar) {
								// QR scanning clears gProjectCekCamera and both camera actions set
								// it. Every launch uses request code 0, so these globals are the
								// only difference between the launches.
								GblVariabel.gProjectCekCamera = false;
								Intent int2 = new Intent(
										"com.google.zxing.client.android.SCAN");
								int2.putExtra("SCAN_MODE", "QR_CODE_MODE");
								((Activity) context).startActivityForResult(
										int2, 0);
							}
						} else if (actionId == ID_CAMERA) {
							if (sCekCamera) {

								// gCapOrAdditional is true for the regular capture and false for
								// the additional one.
								GblVariabel.gCapOrAdditional = true;
								GblVariabel.gProjectCekCamera = true;

								Intent intent = new Intent(
										MediaStore.ACTION_IMAGE_CAPTURE);
								((Activity) context).startActivityForResult(
										intent, 0);
							}
						} else if (actionId == ID_CAMERA_ADDITIONAL) {
							if (sCekCamera) {

								GblVariabel.gCapOrAdditional = false;
								GblVariabel.gProjectCekCamera = true;

								Intent intent = new Intent(
										MediaStore.ACTION_IMAGE_CAPTURE);
								((Activity) context).startActivityForResult(
										intent, 0);
							}
						}

						// The menu is dismissed after every tap, including on the sticky camera
						// item.
						mQuickAction.dismiss();
					}
				});

		mQuickAction
				.setOnDismissListener(new QuickAction.OnDismissListener() {
					@Override
					public void onDismiss() {
					}
				});

		// RS "Y" starts the box checked; any other value, including null, is rewritten to "N". In
		// both cases the product is removed and then re-added, so it appears once in the list and
		// moves to the end.
		if (prodOrder.getStrRS() != null && prodOrder.getStrRS().equals("Y") ) {
			ck.setChecked(true);
			prodOrder.setStrRS("Y");
			lstSelectedProduct.remove(prodOrder);
			lstSelectedProduct.add(prodOrder);
		} else {
			ck.setChecked(false);
			prodOrder.setStrRS("N");
			lstSelectedProduct.remove(prodOrder);
			lstSelectedProduct.add(prodOrder);
		}

		/**
		 * Cek Setting KONFIGURASI
		 */
		if (prodOrder.getFlag_Bar().equals("N")
				&& prodOrder.getFlag_Sig().equals("N")
				&& prodOrder.getFlag_Cap().equals("N")) {
			// imgVerify is never assigned in this class, and this guard keeps the call from
			// running on null.
			if (imgVerify != null) {
				imgVerify.setVisibility(View.GONE);
			}
		} 
		// The tag carries the product, so the listener reads it back from the button.
		ck.setTag(prodOrder);
		txtProdName.setText(prodOrder.getStrProdName());

		ck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				ProductPicos vg = (ProductPicos) buttonView.getTag();
				// Checking or unchecking only changes RS, and the product stays in the selection
				// list either way. LostSaleReasonActivity.BtnSubmit saves only products whose RS
				// is "Y".
				if (isChecked) {
					vg.setStrRS("Y");
					lstSelectedProduct.remove(vg);
					lstSelectedProduct.add(vg);
				} else {
					vg.setStrRS("N");
					lstSelectedProduct.remove(vg);
					lstSelectedProduct.add(vg);
				}
			}
		});

		// The row was inflated with a null root, so it is attached here as this layout's only
		// child.
		addView(view);
	}

}
