/*
 * Builds a checkable product row like ProductAdapterViewPicos, but with a QuickAction that holds a
 * single "Photo Before" camera item. sCekCamera is set true, so picking that item always requests
 * an image capture with gCapOrAdditional and gProjectCekCamera both true. When the row is built,
 * the product goes once into the shared selection list with RS "Y" or "N". After that, checkbox
 * changes update RS, and unchecking also moves the product to the end of the list.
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

import java.util.List;

public class ProductAdapterViewPicos2 extends LinearLayout {

	protected String _path;
	ImageView  imgVerify;

	boolean sCekBar, sCekSig, sCekCamera;
	// PICOS
	private static final int ID_SIGNATURE = 1;
	private static final int ID_BARCODE = 2;
	private static final int ID_CAMERA = 3;
	private static final int ID_CAMERA_ADDITIONAL = 4;
	String sFotoName;

	EditText txtProdQty,txtProdQty2;

	public ProductAdapterViewPicos2(Context context,
			final ProductPicos prodOrder, final List<ProductPicos> lstSelectedProduct) {
		super(context);

		this.setOrientation(VERTICAL);

		View view = inflate(context, R.layout.row_activity_lost, null);
		CheckBox ck = (CheckBox) view.findViewById(R.id.CheckBox01);
		TextView txtidx = (TextView) view.findViewById(R.id.TextView01);
		TextView txtProdName = (TextView) view.findViewById(R.id.TextView02);
		
		// **** Quick Action Picos
		QuickAction mQuickAction;
		ActionItem nextcamera2 = new ActionItem(ID_CAMERA, "Photo Before",
				getResources().getDrawable(R.drawable.camera48));
		
		view.clearFocus();	

		nextcamera2.setSticky(true);

		/**
		 * Cek Setting KONFIGURASI
		 */
		mQuickAction = new QuickAction(context);

		mQuickAction.addActionItem(nextcamera2);
		// Set right after adding the item, so the listener below runs the capture on every tap;
		// sCekBar and sCekSig are not read in this class.
		sCekCamera = true;

		// setup the action item click listener
		mQuickAction.setOnActionItemClickListener(new QuickAction.OnActionItemClickListener() {
			@Override
			public void onItemClick(QuickAction source, int pos, int actionId) {
				// actionId is not checked because this menu holds only one item.
				if (sCekCamera) {
					GblVariabel.gCapOrAdditional = true;
					GblVariabel.gProjectCekCamera = true;
					// Uses request code 0, the same code ProductAdapterViewPicos uses for its
					// camera and scan launches.
					Intent intent = new Intent(
						MediaStore.ACTION_IMAGE_CAPTURE);
					((Activity) context).startActivityForResult(intent, 0);
				}
				mQuickAction.dismiss();
			}
		});

		mQuickAction.setOnDismissListener(new QuickAction.OnDismissListener() {
			@Override
			public void onDismiss() {
			}
		});

		// Same normalisation as ProductAdapterViewPicos: RS becomes "Y" or "N", and the product
		// sits once in the selection list.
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
			
		} 
		ck.setTag(prodOrder);
		txtProdName.setText(prodOrder.getStrProdName());

		ck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				// Checking sets RS to "Y" and leaves the list untouched, since the constructor
				// already added the product. Unchecking sets "N" and moves the product to the end.
				// Both paths use the constructor's prodOrder, not the checkbox tag.
				if (isChecked) {
					prodOrder.setStrRS("Y");
				} else {
					prodOrder.setStrRS("N");
					lstSelectedProduct.remove(prodOrder);
					lstSelectedProduct.add(prodOrder);
				}
			}
		});

		view.clearFocus();	
		view.clearFocus();	
		// Attaches the inflated row, which was created with a null root, as this layout's child.
		addView(view);
	}

}
