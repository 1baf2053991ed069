/*
 * Builds one list row for a ProductPicos: a checkbox tied to its RS flag, the name, and a verify
 * icon that opens a QuickAction menu. The menu's barcode, regular photo, additional photo and
 * signature items are added according to the product's "Y"/"N" flags. Clicking the icon stores the
 * product code in GblVariabel.gProjectPathFoto and sets the sCek flags that the menu actions test.
 * Camera and scan actions set GblVariabel flags and call startActivityForResult with code 0 on the
 * context, which must be an Activity, so the host's onActivityResult gets the result.
 */
package com.solbetra.picos;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.provider.MediaStore;
import android.view.LayoutInflater;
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

	/**
	 * Passed to each ActionItem and compared in onItemClick to pick the branch.
	 */
	private static final int ID_SIGNATURE = 1;
	private static final int ID_BARCODE = 2;
	private static final int ID_CAMERA = 3;
	private static final int ID_CAMERA_ADDITIONAL = 4;

	ImageView imgVerify; // view
	EditText txtProdQty; // view
	
	protected String _path;

	/**
	 * False until the verify icon is clicked, so menu actions are refused until the click handler
	 * has set them from the product flags.
	 */
	boolean sCekCamera,sCekSig,sCekBar;
	String sFotoName;
	
	
	public ProductAdapterViewPicos(Context context,
			final ProductPicos prodOrder,
			final List<ProductPicos> lstSelectedProduct) {
		super(context);

		this.setOrientation(LinearLayout.VERTICAL);

		LayoutInflater mInflater = (LayoutInflater) context
				.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
		final View row = mInflater.inflate(R.layout.row_picos_vispop, null);

		final CheckBox chkSelect = (CheckBox) row.findViewById(R.id.CheckBox01);
		TextView txtProdNo = (TextView) row.findViewById(R.id.TextView01);
		TextView txtProdName = (TextView) row.findViewById(R.id.TextView02);
		imgVerify = (ImageView) row.findViewById(R.id.imageView1);
		
		ImageView imgPhoto = (ImageView) row.findViewById(R.id.ImageView01);
		
		final ActionItem itemSignature = new ActionItem(ID_SIGNATURE, "Signature", getResources().getDrawable(R.drawable.signature48));
		final ActionItem itemBarcode = new ActionItem(ID_BARCODE, "QR Code", getResources().getDrawable(R.drawable.barcode));
		final ActionItem itemCamera = new ActionItem(ID_CAMERA, "Regular", getResources().getDrawable(R.drawable.camera48));
		final ActionItem itemCameraAdditional = new ActionItem(ID_CAMERA_ADDITIONAL, "Additional", getResources().getDrawable(R.drawable.camera48));
		

		itemCamera.setSticky(true);

		final QuickAction mQuickAction = new QuickAction(context);
		

		// The flag getters must not return null, since equals is called on each result.
		if (prodOrder.getFlag_Bar().equals("Y")) {
			mQuickAction.addActionItem(itemBarcode);
		}
		if (prodOrder.getFlag_Cap().equals("Y")) {
			mQuickAction.addActionItem(itemCamera);
		}
		if (prodOrder.getFlag_CapAdditional().equals("Y")) {
			mQuickAction.addActionItem(itemCameraAdditional);
		}
		if (prodOrder.getFlag_Sig().equals("Y")) {
			mQuickAction.addActionItem(itemSignature);
		}
		

		if (prodOrder.getIsiCAP()==null || prodOrder.getIsiCAP().equals("")) {
			imgPhoto.setVisibility(View.GONE);
		}
		
		//setup the action item click listener
		mQuickAction.setOnActionItemClickListener(new QuickAction.OnActionItemClickListener() {
			@Override
			public void onItemClick(QuickAction source, int pos, int actionId) {
				// Signature opens CustSignature without a result code, so nothing comes back to
				// the host activity.
				if (actionId == ID_SIGNATURE) {
					// Check Session		
					if (sCekSig) {
						Intent intent = new Intent();
						intent.setClass(context, CustSignature.class);
						context.startActivity(intent);						
					}

				} else if (actionId == ID_BARCODE) {
					if (sCekBar) {
						// False tells the host's onActivityResult to read SCAN_RESULT rather than
						// a Bitmap.
						GblVariabel.gProjectCekCamera = false;
						// start Zxing intent to scan a QR code
						Intent intent = new Intent("com.google.zxing.client.android.SCAN");
						intent.putExtra("SCAN_MODE", "QR_CODE_MODE");
						((Activity) context).startActivityForResult(intent, 0);	
					}

				} else if (actionId == ID_CAMERA) {
					if (sCekCamera) {
						// gCapOrAdditional true selects the CAP column and the _R file suffix in
						// the host.
						GblVariabel.gCapOrAdditional = true;
						GblVariabel.gProjectCekCamera = true;
						// start camera intent
						Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
						((Activity) context).startActivityForResult(intent, 0);
					}
				}else if (actionId == ID_CAMERA_ADDITIONAL) {
					// This branch checks the product flag itself rather than an sCek field.
					if (prodOrder.getFlag_CapAdditional().equals("Y")) {
						GblVariabel.gCapOrAdditional = false;
						GblVariabel.gProjectCekCamera = true;
						// start camera intent
						Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
						((Activity) context).startActivityForResult(intent, 0);
					}
				} 
				mQuickAction.dismiss();
			}
		});

		mQuickAction.setOnDismissListener(new QuickAction.OnDismissListener() {
			@Override
			public void onDismiss() {
			}
		});

		// A null RS is treated as "N". In every branch the product is removed and then appended,
		// so the list keeps it at most once (by ProductPicos.equals) and always includes it.
		// Readers must check RS, not membership, to tell whether it is selected.
		if (prodOrder.getStrRS() != null) {
			if (prodOrder.getStrRS().equals("Y")) {				
				// The change listener is attached further down, so this initial setChecked does
				// not trigger it.
				chkSelect.setChecked(true);
				prodOrder.setStrRS("Y");
				lstSelectedProduct.remove(prodOrder);
				lstSelectedProduct.add(prodOrder);
			}else{				
				chkSelect.setChecked(false);
				prodOrder.setStrRS("N");
				lstSelectedProduct.remove(prodOrder);
				lstSelectedProduct.add(prodOrder);
			}
		} else {			
			chkSelect.setChecked(false);
			prodOrder.setStrRS("N");
			lstSelectedProduct.remove(prodOrder);
			lstSelectedProduct.add(prodOrder);
		}
		
		
		// Hidden only when the barcode, signature and regular photo flags are all "N". The
		// additional photo flag is not tested here.
		if (prodOrder.getFlag_Bar().equals("N") && prodOrder.getFlag_Sig().equals("N") 
				&& prodOrder.getFlag_Cap().equals("N")) {
			imgVerify.setVisibility(View.GONE);
		}
		
		// The tag lets the change listener find this row's product from the button alone.
		chkSelect.setTag(prodOrder);

		txtProdName.setText(prodOrder.getStrProdName());

		/*
		 * Bind check box status change - Listener override the get view method
		 * action So initial call this one
		 */
		chkSelect.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				// Keeps RS in step with the box and re-appends the product, so the shared list
				// still holds it once whatever the state.
				ProductPicos curRow = (ProductPicos) buttonView.getTag();

				if (isChecked) {
					curRow.setStrRS("Y");
					lstSelectedProduct.remove(curRow);
					lstSelectedProduct.add(curRow);
				} else {
					curRow.setStrRS("N");
					lstSelectedProduct.remove(curRow);
					lstSelectedProduct.add(curRow);
				}
			}
		});
		
		
		
		addView(row);
		
		imgVerify.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The host saves the coming photo or barcode under this product code.
				GblVariabel.gProjectPathFoto = prodOrder.getStrProdId();
				
				if (prodOrder.getFlag_Bar().equals("Y")) {
					sCekBar=true;
				}else{
					sCekBar=false;
				}
				if (prodOrder.getFlag_Cap().equals("Y")) {
					sCekCamera=true;
				}else{
					sCekCamera=false;
				}
				if (prodOrder.getFlag_Sig().equals("Y")) {
					sCekSig=true;
				}else{
					sCekSig=false;
				}
				
				mQuickAction.show(v);				
			}
		});
		
		

	}

}
