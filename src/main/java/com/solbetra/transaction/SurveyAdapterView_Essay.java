/*
 * Builds one survey row for a free-text answer. It shows the product number and name and pre-fills
 * the saved answer, and a TextWatcher writes each edit into the ProductSurvey's SPil1 and moves it
 * to the end of lstSelectedProduct. The verify icon appears only when CAP1 is "Y". Clicking it
 * loads the BAR1, CAP1 and SIG1 flags into the shared sCek fields and opens a quick-action menu
 * that starts signature capture, a QR scan or the camera when the matching flag allows it. The
 * context must be an Activity, since keyboard hiding and result-returning launches cast it.
 */
package com.solbetra.transaction;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.solbetra.eskacrm.R;
import com.solbetra.module.ActionItem;
import com.solbetra.module.GblVariabel;
import com.solbetra.quickaction.QuickAction;

import java.util.List;

public class SurveyAdapterView_Essay extends LinearLayout {

	/**
	 * Read by the menu handler. They are set at construction from CAP1 and refreshed from all
	 * three flags on each icon click.
	 */
	boolean sCekCamera, sCekSig, sCekBar;
	String sFotoName;
	protected String _path;
	boolean iStatKey = false;  

	public SurveyAdapterView_Essay(Context context, final ProductSurvey pos, final List<ProductSurvey> lstSelectedProduct) {
	    super(context);
	    this.setOrientation(VERTICAL);

        View row = inflate(context, R.layout.row_survey_essay, null);
        final ActionItem signature = new ActionItem(ID_SIGNATURE, "Signature", getResources().getDrawable(R.drawable.signature48));
        final ActionItem barcode = new ActionItem(ID_BARCODE, "QR Code", getResources().getDrawable(R.drawable.barcode48));
        ActionItem camera = new ActionItem(ID_CAMERA, "Camera", getResources().getDrawable(R.drawable.camera48));
		camera.setSticky(true);
		final QuickAction mQuickAction 	= new QuickAction(context);
		mQuickAction.addActionItem(signature);
		mQuickAction.addActionItem(barcode);
		mQuickAction.addActionItem(camera);
		
		//setup the action item click listener
		mQuickAction.setOnActionItemClickListener(new QuickAction.OnActionItemClickListener() {
			@Override
			public void onItemClick(QuickAction source, int pos, int actionId) {
				if (actionId == ID_SIGNATURE) {
					if(sCekSig){
						Intent myIntent = new Intent();
						myIntent.setClass(context, CustSignature.class);
						context.startActivity(myIntent); 
					}
				} 
				else if (actionId == ID_BARCODE) {
					if (sCekBar) {
						// The scanner and the camera both use request code 0, so gProjectCekCamera
						// records which one was started.
						GblVariabel.gProjectCekCamera = false;
						Intent zxingIntent = new Intent( "com.google.zxing.client.android.SCAN" );
						zxingIntent.putExtra( "SCAN_MODE", "QR_CODE_MODE" );
						try {
							((Activity) context).startActivityForResult(zxingIntent, 0);
						} catch (ActivityNotFoundException e) {
							Toast.makeText(context, "QR code scanner not found", Toast.LENGTH_SHORT).show();
						}
					}
				} 
				else if (actionId == ID_CAMERA){
					if(sCekCamera){
						GblVariabel.gProjectCekCamera = true;
						Intent cameraIntent = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
 						((Activity) context).startActivityForResult(cameraIntent, 0);
					}
				}
				mQuickAction.dismiss();
			}
		});
		
		//setup on dismiss listener
		mQuickAction.setOnDismissListener(new QuickAction.OnDismissListener() {			
			@Override
			public void onDismiss() {
			}
		});      
		
        final EditText Edtxt1 = (EditText) row.findViewById(R.id.editText1);
        final TextView tv1 = (TextView) row.findViewById(R.id.textView1);
        final TextView tv2 = (TextView) row.findViewById(R.id.textView2);
        ImageView imgViewVerify = (ImageView)  row.findViewById(R.id.imgViewVerify);
        
        // The ProductSurvey stored here is read back by the watcher and by the icon listener.
        Edtxt1.setTag(pos);
       
		String strProdNo = pos.getStrNo();
		tv1.setText(strProdNo);
        String strProdName = pos.getStrProdName();
        tv2.setText(strProdName);
        InputMethodManager imm = (InputMethodManager)context.getSystemService(
        	      Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(((Activity) context).getWindow().getDecorView().getWindowToken(),
                    InputMethodManager.HIDE_IMPLICIT_ONLY);
        }
                
        // The saved answer is loaded before the watcher is attached, so loading it does not
        // re-save; a null SPil1 throws here.
        if(!pos.getStrSPil1().trim().equals(""))
        	Edtxt1.setText(pos.getStrSPil1());
        // When capture is off the icon is hidden and can't be clicked, so this row never offers
        // signature or scan even if those flags are "Y".
        if(pos.getCAP1().equals("Y")){
        	sCekCamera = true;
        }else{
        	imgViewVerify.setVisibility(View.GONE);
        	sCekCamera = false;
        }
        
        Edtxt1.addTextChangedListener(new TextWatcher() {			
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
			}			
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}			
			@SuppressWarnings("rawtypes")
			public void afterTextChanged(Editable s) {
				// An empty answer is still stored and requeued; only a non-empty one updates
				// gProjectKodeNext from NEXT1.
				ProductSurvey objSurvey = (ProductSurvey)Edtxt1.getTag();
				String strVal = Edtxt1.getText().toString().trim();
				if(!strVal.equals("")){
					objSurvey.setStrSPil1(strVal);					
					lstSelectedProduct.remove(objSurvey);
					lstSelectedProduct.add(objSurvey);	
					if(objSurvey.getNEXT1()!=null){
						GblVariabel.gProjectKodeNext = objSurvey.getNEXT1();
					}			
				}else{
					objSurvey.setStrSPil1(strVal);
					lstSelectedProduct.remove(objSurvey);
					lstSelectedProduct.add(objSurvey);
				}
			}
		});
        addView(row);        		
		imgViewVerify.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				ProductSurvey sStrCek = (ProductSurvey)Edtxt1.getTag();
				if(sStrCek.getBAR1().equals("Y")){
					sCekBar = true;
				}else{
					sCekBar = false;
				}
				if(sStrCek.getCAP1().equals("Y")){
					sCekCamera = true;
				}else{
					sCekCamera = false;
				}
				if(sStrCek.getSIG1().equals("Y")){
					sCekSig = true;
				}else{
					sCekSig = false;
				}
				// Marks answer slot "1" for the photo path before the menu opens.
				GblVariabel.gProjectPathFoto = "1";
				mQuickAction.show(v);
			}
		});
	}
	private static final int ID_SIGNATURE 	= 1;
	private static final int ID_BARCODE 	= 2;
	private static final int ID_CAMERA 		= 3;
}
