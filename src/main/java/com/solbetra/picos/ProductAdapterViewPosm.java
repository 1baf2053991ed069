/*
 * Builds a POSM row showing a product's name and its strRS in a text field, plus a verify icon
 * that opens a quick-action menu of QR scan, regular photo, additional photo and signature items
 * chosen by the product's flags. Tapping the icon copies the flags into sCekBar, sCekCamera and
 * sCekSig and records the product id in GblVariabel. The menu handlers then check those fields
 * before launching the scanner, camera or signature screen on the hosting Activity. Construction
 * also moves the product to the end of the shared list.
 */
package com.solbetra.picos;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;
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

public class ProductAdapterViewPosm extends LinearLayout {
	protected String _path;
	String sFotoName;
	EditText txtProdQty;
	boolean sCekSig, sCekBar, sCekCamera;

	private static final int ID_SIGNATURE = 1;
	private static final int ID_BARCODE = 2;
	private static final int ID_CAMERA = 3;
	private static final int ID_CAMERA_ADDITIONAL = 4;

	ImageView imgVerify;


	public ProductAdapterViewPosm(final Context context, final ProductPicos prodOrder, final List<ProductPicos> lstSelectedProduct) {
		super(context);
		setOrientation(VERTICAL);

		View view = inflate(context, R.layout.row_picos_posm, null);

		EditText txtQty = (EditText) view.findViewById(R.id.editText1);

		TextView txtProdName = (TextView) view.findViewById(R.id.TextView02);
		imgVerify = (ImageView) view.findViewById(R.id.imageView1);
		ImageView imgCapture = (ImageView) view.findViewById(R.id.ImageView01);


		ActionItem actionSignature = new ActionItem(ID_SIGNATURE, "Signature", getResources().getDrawable(R.drawable.signature48));
		ActionItem actionBarcode = new ActionItem(ID_BARCODE, "QR Code", getResources().getDrawable(R.drawable.barcode));
		ActionItem actionPhoto = new ActionItem(ID_CAMERA, "Regular", getResources().getDrawable(R.drawable.camera48));
		ActionItem actionPhotoAdditional = new ActionItem(ID_CAMERA_ADDITIONAL, "Additional", getResources().getDrawable(R.drawable.camera48));

		actionPhoto.setSticky(true);


		//Create Quick Action
		final QuickAction mQuickAction = new QuickAction(context);

		// Each item is added only when its flag equals "Y"; flags must be non-null here.
		if (prodOrder.getFlag_Bar().equals("Y")) {
			mQuickAction.addActionItem(actionBarcode);
		}

		if (prodOrder.getFlag_Cap().equals("Y")) {
			mQuickAction.addActionItem(actionPhoto);
		}

		if (prodOrder.getFlag_CapAdditional().equals("Y")) {
			mQuickAction.addActionItem(actionPhotoAdditional);
		}

		if (prodOrder.getFlag_Sig().equals("Y")) {
			mQuickAction.addActionItem(actionSignature);
		}

		if(prodOrder.getIsiCAP()==null || prodOrder.getIsiCAP().equals("")){
			imgCapture.setVisibility(GONE);
		}



		//Set listener for action item clicked
		mQuickAction.setOnActionItemClickListener(new QuickAction.OnActionItemClickListener() {

			@Override
			public void onItemClick(QuickAction source, int pos,
									int actionId) {

				// The signature screen runs without a result. The scanner and camera share request
				// code 0, and gProjectCekCamera (false for a scan, true for a photo) lets the
				// result handler tell them apart.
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

					// Each launch needs its sCek value, which the imgVerify tap sets. The
					// Additional capture is gated by FLAG_CAP_ADDITIONAL instead.
					if (sCekCamera == true) {
						GblVariabel.gCapOrAdditional = true;
						GblVariabel.gProjectCekCamera = true;

						Intent imageCaptureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
						((Activity) context).startActivityForResult(imageCaptureIntent, 0);
					}

				} else if (actionId == ID_CAMERA_ADDITIONAL) {

					if (prodOrder.getFlag_CapAdditional().equals("Y")) {

						// gCapOrAdditional false marks the capture as the additional photo for the
						// result handler.
						GblVariabel.gCapOrAdditional = false;
						GblVariabel.gProjectCekCamera = true;

						Intent imageCaptureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
						((Activity) context).startActivityForResult(imageCaptureIntent, 0);
					}
				}
				mQuickAction.dismiss();
			}
		});


		mQuickAction.setOnDismissListener(new QuickAction.OnDismissListener() {
			public void onDismiss() {

			}
		});

		// Both branches remove and re-add the product, so it is present once, at the end, whatever
		// strRS holds.
		if(prodOrder.getStrRS()!= null ){
			lstSelectedProduct.remove(prodOrder);
			lstSelectedProduct.add(prodOrder);
		}else{
			lstSelectedProduct.remove(prodOrder);
			lstSelectedProduct.add(prodOrder);
		}


		// With no barcode, signature or photo flag set to "N" across the board, the icon is hidden
		// and the menu cannot open. The additional-photo flag alone does not keep the icon
		// visible.
		if (prodOrder.getFlag_Bar().equals("N") && prodOrder.getFlag_Sig().equals("N")
				&& prodOrder.getFlag_Cap().equals("N") ) {
			imgVerify.setVisibility(GONE);
		}

		// The field only shows strRS; nothing here writes edits back to the product.
		txtQty.setText(prodOrder.getStrRS());
		txtProdName.setText(prodOrder.getStrProdName());


		// The flags are read again on every tap. A flag changed after construction therefore
		// affects the handler gates, but not which menu items were added.
		imgVerify.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				GblVariabel.gProjectPathFoto = prodOrder.getStrProdId();
				if (prodOrder.getFlag_Bar().equals("Y")) {
					sCekBar = true;
				} else {
					sCekBar = false;

				}
				if (prodOrder.getFlag_Cap().equals("Y")) {

					sCekCamera = true;

				} else {
					sCekCamera = false;

				}
				if (prodOrder.getFlag_Sig().equals("Y")) {
					sCekSig = true;
				} else {
					sCekSig = false;

				}
				mQuickAction.show(v);
			}
		});

	}


}
