/*
 * Builds a yes/no row for a ProductPicos. Two radio buttons store "Y" or "N" in the product's
 * strRS, and a quick-action menu offers QR scan, regular photo, additional photo and signature
 * according to the product's flags. The constructor fills the menu and sets the starting radio
 * state before any listener is attached, so setup fires no callbacks. Choosing Yes on a product
 * whose Flag_Cap is "Y" pops the menu. Its items set GblVariabel fields and start the scanner, the
 * camera or the signature screen from the hosting Activity. Each answer change moves the product
 * to the end of the shared selection list.
 */
package com.solbetra.picos;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.solbetra.eskacrm.R;
import com.solbetra.module.ActionItem;
import com.solbetra.module.GblVariabel;
import com.solbetra.quickaction.QuickAction;
import com.solbetra.transaction.CustSignature;

import java.util.List;

public class ProductAdapterViewPicos_multiplechoise extends LinearLayout {
	protected String _path;
	String sFotoName;
	EditText txtProdQty;
	boolean sCekSig, sCekBar, sCekCamera;

	private static final int ID_SIGNATURE = 1;
	private static final int ID_BARCODE = 2;
	private static final int ID_CAMERA = 3;
	private static final int ID_CAMERA_ADDITIONAL = 4;


	public ProductAdapterViewPicos_multiplechoise(final Context context, final ProductPicos prodOrder, final List<ProductPicos> lstSelectedProduct) {
		super(context);
		setOrientation(VERTICAL);

		View view = inflate(context, R.layout.row_picos_pop, null);

		TextView txtProdId = (TextView) view.findViewById(R.id.TextView01);
		TextView txtProdName = (TextView) view.findViewById(R.id.TextView02);
		RadioButton RdoYes = (RadioButton) view.findViewById(R.id.radioButton1);
		RadioButton RdoNo = (RadioButton) view.findViewById(R.id.radioButton2);
		ImageView imgCapture = (ImageView) view.findViewById(R.id.imageView1);


		ActionItem actionSignature = new ActionItem(ID_SIGNATURE, "Signature", getResources().getDrawable(R.drawable.signature48));
		ActionItem actionBarcode = new ActionItem(ID_BARCODE, "QR Code", getResources().getDrawable(R.drawable.barcode));
		ActionItem actionPhoto = new ActionItem(ID_CAMERA, "Regular", getResources().getDrawable(R.drawable.camera48));
		ActionItem actionPhotoAdditional = new ActionItem(ID_CAMERA_ADDITIONAL, "Additional", getResources().getDrawable(R.drawable.camera48));

		actionPhoto.setSticky(true);


		//Create Quick Action
		final QuickAction mQuickAction = new QuickAction(context);

		// Items are added in the order barcode, regular photo, additional photo, signature, each
		// only when its flag is exactly "Y". The flags must be non-null because equals is called
		// on them. sCekBar and sCekSig are set together with their items and gate the handlers
		// below.
		if (prodOrder.getFlag_Bar().equals("Y")) {
			mQuickAction.addActionItem(actionBarcode);
			sCekBar = true;
		}
		if (prodOrder.getFlag_Cap().equals("Y")) {
			mQuickAction.addActionItem(actionPhoto);
		}

		if (prodOrder.getFlag_CapAdditional().equals("Y")) {
			mQuickAction.addActionItem(actionPhotoAdditional);
		}
		if (prodOrder.getFlag_Sig().equals("Y")) {
			mQuickAction.addActionItem(actionSignature);
			sCekSig = true;
		}

		// The capture icon is hidden unless IsiCAP holds non-empty content.
		if(prodOrder.getIsiCAP()==null || prodOrder.getIsiCAP().equals("")){
			imgCapture.setVisibility(GONE);
		}


		RdoYes.setTag(prodOrder);
		RdoNo.setTag(prodOrder);

		// Only a strRS of exactly "Y" starts on Yes; null, empty or any other value starts on No
		// and is rewritten to "N".
		if(prodOrder.getStrRS()!= null && prodOrder.getStrRS().equals("Y")){
			RdoYes.setChecked(true);
			RdoNo.setChecked(false);

			prodOrder.setStrRS("Y");
			lstSelectedProduct.remove(prodOrder);
			lstSelectedProduct.add(prodOrder);
		}else{
			RdoNo.setChecked(true);
			RdoYes.setChecked(false);
			prodOrder.setStrRS("N");
			lstSelectedProduct.remove(prodOrder);
			lstSelectedProduct.add(prodOrder);
		}


		//Set listener for action item clicked
		mQuickAction.setOnActionItemClickListener(new QuickAction.OnActionItemClickListener() {

			@Override
			public void onItemClick(QuickAction source, int pos,
									int actionId) {

				// The signature screen is started without expecting a result. The scanner and
				// camera both use request code 0, so gProjectCekCamera tells the result handler
				// which one ran: false for a scan, true for a photo.
				if (actionId == ID_SIGNATURE) {
					if (sCekSig == true) {

						Intent intent = new Intent();
						intent.setClass(context, CustSignature.class);
						context.startActivity(intent);

					}

				} else if (actionId == ID_BARCODE) {
					if (sCekBar == true) {

						GblVariabel.gProjectCekCamera = false;
						Intent intent = new Intent("com.google.zxing.client.android.SCAN");
						intent.putExtra("SCAN_MODE", "QR_CODE_MODE");

						((Activity) context).startActivityForResult(intent, 0);
					}

				} else if (actionId == ID_CAMERA) {

					// Both camera items launch without a gate. gCapOrAdditional is true here and
					// false in the additional branch below, which is how the result is filed as
					// regular or additional.
					sCekCamera = true;
					GblVariabel.gCapOrAdditional = true;
					GblVariabel.gProjectCekCamera = true;

					Intent imageCaptureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
					((Activity) context).startActivityForResult(imageCaptureIntent, 0);
				} else if (actionId == ID_CAMERA_ADDITIONAL) {

					sCekCamera = true;
					GblVariabel.gCapOrAdditional = false;
					GblVariabel.gProjectCekCamera = true;

					Intent imageCaptureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
					((Activity) context).startActivityForResult(imageCaptureIntent, 0);
				}
				mQuickAction.dismiss();
			}
		});

		mQuickAction.setOnDismissListener(new QuickAction.OnDismissListener() {
			public void onDismiss() {

			}
		});


		if (prodOrder.getFlag_Bar().equals("N") && prodOrder.getFlag_Sig().equals("N")
				&& prodOrder.getFlag_Cap().equals("N") ) {

		}
		txtProdId.setText(prodOrder.getStrProdId());
		txtProdName.setText(prodOrder.getStrProdName());


		RdoYes.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView,
										 boolean isChecked) {

				// The product comes from the button's tag, set during setup to this same
				// prodOrder.
				ProductPicos prod = (ProductPicos) buttonView.getTag();

				if (isChecked) {

					prod.setStrRS("Y");
					lstSelectedProduct.remove(prod);
					lstSelectedProduct.add(prod);
					GblVariabel.gProjectPathFoto = prod.getStrProdId();

					// CompoundButton.setChecked notifies listeners only when the state really
					// changes, so these mirror calls re-enter the other button's listener only
					// when it flips.
					RdoNo.setChecked(false);
					RdoYes.setChecked(true);

					// The menu opens only for products with photo capture enabled; a null Flag_Cap
					// is tolerated here, unlike in the setup above.
					if (prod.getFlag_Cap() != null && prod.getFlag_Cap().equals("Y")) {

						GblVariabel.gProjectCekCamera = true;
						mQuickAction.show(buttonView);

					}

				} else {
					RdoNo.setChecked(true);
					RdoYes.setChecked(false);
					prod.setStrRS("N");
					lstSelectedProduct.remove(prod);
					lstSelectedProduct.add(prod);

				}
			}
		});

		RdoNo.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView,
										 boolean isChecked) {
				ProductPicos prod = (ProductPicos) buttonView.getTag();

				if (isChecked) {
					prod.setStrRS("N");
					lstSelectedProduct.remove(prod);
					lstSelectedProduct.add(prod);
					GblVariabel.gProjectPathFoto = prod.getStrProdId();
					RdoNo.setChecked(true);
					RdoYes.setChecked(false);

				} else {
					// When No is unchecked, it is handled as choosing Yes, including the menu pop
					// for photo products.
					RdoNo.setChecked(false);
					RdoYes.setChecked(true);
					prod.setStrRS("Y");
					lstSelectedProduct.remove(prod);
					lstSelectedProduct.add(prod);
					if (prod.getFlag_Cap() != null && prod.getFlag_Cap().equals("Y")) {

						GblVariabel.gProjectCekCamera = true;
						mQuickAction.show(buttonView);

					}

				}
			}
		});

		addView(view);

	}


}
