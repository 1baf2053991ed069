/*
 * Builds one checklist row for a ProductPicos. The row has a checkbox, the product name, a text
 * field whose text is copied into the product's Merk, and a verify icon that opens a one-item
 * quick-action menu for taking a photo. The constructor first sets the widgets from the product
 * and only then attaches listeners that keep strCountry ("Y"/"N") and Merk in step with the
 * checkbox and field. Every branch removes the product from the shared lstSelectedProduct and
 * re-adds it, so the product ends up once, at the end of the list. The context must be an
 * Activity, since the camera is started through it.
 */
package com.solbetra.picos;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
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
	String sFotoName;
	EditText txtProdQty, txtProdQty2;
	boolean sCekSig, sCekBar, sCekCamera;

	private static final int ID_SIGNATURE = 1;
	private static final int ID_BARCODE = 2;
	private static final int ID_CAMERA = 3;
	private static final int ID_CAMERA_ADDITIONAL = 4;

	ImageView imgVerify;


	public ProductAdapterViewPicos2(final Context context, final ProductPicos prodOrder, final List<ProductPicos> lstSelectedProduct) {
		super(context);
		setOrientation(VERTICAL);

		View view = inflate(context, R.layout.row_picos_vispop3, null);

		CheckBox chkSelect = (CheckBox) view.findViewById(R.id.CheckBox01);
		TextView txtProdId = (TextView) view.findViewById(R.id.TextView01);
		TextView txtProdName = (TextView) view.findViewById(R.id.TextView02);
		EditText txtProdQty = (EditText) view.findViewById(R.id.editText1);
		view.clearFocus();
		imgVerify = (ImageView) view.findViewById(R.id.imageView1);
		ImageView imgCapture = (ImageView) view.findViewById(R.id.ImageView01);
		ImageView imgCaptureAdditional = (ImageView) view.findViewById(R.id.imageView2);


		ActionItem actionPhoto = new ActionItem(ID_CAMERA, "Photo Before", getResources().getDrawable(R.drawable.camera48));

		actionPhoto.setSticky(true);

		//Create Quick Action

		final QuickAction mQuickAction = new QuickAction(context);

		// The capture preview icons show only when IsiCAP has content; the null test comes first
		// so equals is never called on null.
		if(prodOrder.getIsiCAP()==null || prodOrder.getIsiCAP().equals("")){
			imgCapture.setVisibility(GONE);
		}

		if(prodOrder.getIsiCAP()==null || prodOrder.getIsiCAP().equals("")){
			imgCaptureAdditional.setVisibility(GONE);
		}



		// A product already in the list, or one with a stored Merk, starts checked with Merk as
		// its field text; the contains guard keeps it from being added twice.
		if(lstSelectedProduct.contains(prodOrder) || !prodOrder.getMerk().equals("")){
			chkSelect.setChecked(true);
			txtProdQty.setText(String.valueOf(prodOrder.getMerk()));
			if (!lstSelectedProduct.contains(prodOrder)) {
				lstSelectedProduct.add(prodOrder);
			}
		}

		mQuickAction.addActionItem(actionPhoto);

		//Set listener for action item clicked
		mQuickAction.setOnActionItemClickListener(new QuickAction.OnActionItemClickListener() {
			public void onItemClick(QuickAction source, int pos,
									int actionId) {
				// The photo is launched only after a verify-icon tap has set sCekCamera.
				// gCapOrAdditional true marks it as a regular (not additional) capture for whoever
				// handles request code 0.
				if (sCekCamera == true) {
					GblVariabel.gCapOrAdditional = true;
					GblVariabel.gProjectCekCamera = true;

					Intent imageCaptureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
					((Activity) context).startActivityForResult(imageCaptureIntent,0);
				}
				mQuickAction.dismiss();
			}
		});

		mQuickAction.setOnDismissListener(new QuickAction.OnDismissListener() {
			public void onDismiss() {
			}
		});

		//Product
		if(prodOrder.getStrCountry()!= null && prodOrder.getStrCountry().equals("Y")){
			chkSelect.setChecked(true);
			txtProdQty.setEnabled(true);
			prodOrder.setStrCountry("Y");
			txtProdQty.clearFocus();
			lstSelectedProduct.remove(prodOrder);
			lstSelectedProduct.add(prodOrder);
		}else{
			chkSelect.setChecked(false);
			prodOrder.setStrCountry("N");
			txtProdQty.setEnabled(false);
			txtProdQty.setText("");
			txtProdQty.clearFocus();
			lstSelectedProduct.remove(prodOrder);
			lstSelectedProduct.add(prodOrder);
		}

		if (prodOrder.getFlag_Bar().equals("N") && prodOrder.getFlag_Sig().equals("N")
				&& prodOrder.getFlag_Cap().equals("N") ) {
		}
		chkSelect.setTag(prodOrder);
		txtProdName.setText(prodOrder.getStrProdName());
		chkSelect.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView,
										 boolean isChecked) {
				// Unchecking clears the field, and that fires the text watcher below, so Merk is
				// reset to "".
				if (isChecked) {
					prodOrder.setStrCountry("Y");
					txtProdQty.setEnabled(true);
					txtProdQty.clearFocus();
				} else {
					prodOrder.setStrCountry("N");
					txtProdQty.setEnabled(false);
					txtProdQty.setText("");
					txtProdQty.clearFocus();
				}
			}
		});


		view.clearFocus();
		// beforeTextChanged stores the text as it was before the edit and afterTextChanged stores
		// it after, so the later value wins. For example, typing "5" after "1" stores "1" and then
		// "15".
		txtProdQty.addTextChangedListener(new TextWatcher() {

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
										  int after) {
				try {
					prodOrder.setMerk(txtProdQty.getText().toString());
				} catch (Exception e) {
					prodOrder.setMerk("");
				}
				lstSelectedProduct.remove(prodOrder);
				lstSelectedProduct.add(prodOrder);


			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
									  int count) {


			}

			@Override
			public void afterTextChanged(Editable s) {
				try {
					prodOrder.setMerk(txtProdQty.getText().toString());
				} catch (Exception e) {
					prodOrder.setMerk("");
				}
				lstSelectedProduct.remove(prodOrder);
				lstSelectedProduct.add(prodOrder);


			}
		});


		view.clearFocus();

		addView(view);

		// The tap records the product id in gProjectPathFoto for the camera result and sets
		// sCekCamera, which the photo item above needs before it launches.
		imgVerify.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				GblVariabel.gProjectPathFoto = prodOrder.getStrProdId();
				sCekCamera = true;
				mQuickAction.show(v);
			}
		});


	}


}
