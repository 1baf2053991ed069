/*
 * Builds one survey row that shows a product's number and name and up to five labelled date
 * answers, each filled through a date picker and written back into the shared ProductSurvey. A
 * date button stores its slot index in sStsDate and opens the dialog from onCreateDialog. When a
 * date is chosen, mDateSetListener writes the formatted date into txtDates at that index, and the
 * slot's TextWatcher copies it into the matching SPil field and moves the object to the end of
 * lstSelectedProduct. Each slot's verify icon loads that slot's BAR, CAP and SIG flags into the
 * shared sCek fields before showing a quick-action menu. The menu starts signature, QR scan or
 * camera only when the matching flag is set, and records the slot and mode through GblVariabel.
 */
package com.solbetra.transaction;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.solbetra.eskacrm.R;
import com.solbetra.module.ActionItem;
import com.solbetra.module.GblFunction;
import com.solbetra.module.GblVariabel;
import com.solbetra.quickaction.QuickAction;

import java.util.Calendar;
import java.util.List;

/**
 * One survey row for a ProductSurvey with up to five date answers. A slot is shown only when its
 * label (getStrPil1..5) is not blank. The context must be an Activity, because the date dialog
 * needs its window and result intents are launched through a cast to Activity.
 */
public class SurveyAdapterView_Date extends LinearLayout{

	/**
	 * Kept so onCreateDialog can build the DatePickerDialog after the constructor has returned.
	 */
	private Context ctx;
	static final int DATE_DIALOG_ID = 0;
	/**
	 * Zero-based index of the slot whose date button was pressed last, 0 to 4. It is set before
	 * each dialog opens and read by mDateSetListener when a date is chosen, so a second button
	 * press before the first date is set redirects that result to the newer slot.
	 */
	byte sStsDate = 0;
	/**
	 * Holds the last date produced by mDateSetListener, in year-MM-dd form.
	 */
	String strDate = "";
	EditText txtNominal;
	/**
	 * The five slot fields, indexed like sStsDate.
	 */
	EditText[] txtDates;
	/**
	 * Gate the quick-action items and are shared by all five slots; each verify-icon click
	 * overwrites them with that slot's flags.
	 */
	boolean sCekCamera, sCekSig, sCekBar;
	String sFotoName;
	protected String _path;

	@SuppressWarnings({ "deprecation" })
	public SurveyAdapterView_Date(Context context, final ProductSurvey pos, final List<ProductSurvey> lstSelectedProduct) {
	    super(context);
	    ctx = context;
	    this.setOrientation(VERTICAL);

        // Inflated without a parent and attached with addView further down, once the fields are
        // filled.
        View row = inflate(context, R.layout.row_survey_date, null);
        final EditText Edtxt1 = (EditText) row.findViewById(R.id.editText1);
        final EditText Edtxt2 = (EditText) row.findViewById(R.id.editText2);
        final EditText Edtxt3 = (EditText) row.findViewById(R.id.editText3);
        final EditText Edtxt4 = (EditText) row.findViewById(R.id.editText4);
        final EditText Edtxt5 = (EditText) row.findViewById(R.id.editText5);
        txtDates = new EditText[]{Edtxt1, Edtxt2, Edtxt3, Edtxt4, Edtxt5};
        TextView tv3 = (TextView) row.findViewById(R.id.textView3);
        TextView tv4 = (TextView) row.findViewById(R.id.textView4);
        TextView tv5 = (TextView) row.findViewById(R.id.textView5);
        TextView tv6 = (TextView) row.findViewById(R.id.textView6);
        TextView tv7 = (TextView) row.findViewById(R.id.textView7);
        ImageView imgViewVerify = (ImageView)  row.findViewById(R.id.imgViewVerify);
        ImageView imgViewVerify01 = (ImageView)  row.findViewById(R.id.ImageView01);
        ImageView imgViewVerify02 = (ImageView)  row.findViewById(R.id.ImageView02);
        ImageView imgViewVerify03 = (ImageView)  row.findViewById(R.id.ImageView03);
        ImageView imgViewVerify04 = (ImageView)  row.findViewById(R.id.ImageView04);
        Button btnDate1 = (Button)  row.findViewById(R.id.button1);
        Button btnDate2 = (Button)  row.findViewById(R.id.Button01);
        Button btnDate3 = (Button)  row.findViewById(R.id.Button02);
        Button btnDate4 = (Button)  row.findViewById(R.id.Button03);
        Button btnDate5 = (Button)  row.findViewById(R.id.Button04);
        // Slot 1 sets its index and opens the picker inline instead of going through
        // BtnDate1_Click.
        btnDate1.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				sStsDate = 0;
				onCreateDialog(DATE_DIALOG_ID).show();
			}
		});
        btnDate2.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				BtnDate2_Click(v);
			}
		});
        btnDate3.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				BtnDate3_Click(v);
			}
		});
        btnDate4.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				BtnDate4_Click(v);
			}
		});
        btnDate5.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				BtnDate5_Click(v);
			}
		});
        final TextView tv1 = (TextView) row.findViewById(R.id.textView1);
        final TextView tv2 = (TextView) row.findViewById(R.id.textView2);
        // All three items belong to one QuickAction, and their ids are matched in onItemClick
        // below.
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
				// Each action runs only if the flag loaded by the last verify-icon click allows
				// it; otherwise the tap just closes the menu.
				if (actionId == ID_SIGNATURE) {					
					if(sCekSig){
						Intent myIntent = new Intent();
						myIntent.setClass(context, CustSignature.class);
						context.startActivity(myIntent); 
					}
				} 
				else if (actionId == ID_BARCODE) {
					if (sCekBar) {
						// The scanner and the camera are both started with request code 0, so
						// gProjectCekCamera is the only value set here that tells their results
						// apart.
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
		// Every field carries the same ProductSurvey, which the watchers and icon listeners read
		// back through getTag.
		Edtxt1.setTag(pos);
		Edtxt2.setTag(pos);
		Edtxt3.setTag(pos);
		Edtxt4.setTag(pos);
		Edtxt5.setTag(pos);
		tv3.setTag(pos);
		tv4.setTag(pos);
		tv5.setTag(pos);
		tv6.setTag(pos);
		tv7.setTag(pos);
		String strProdNo = pos.getStrNo();
		tv1.setText(strProdNo);
        String strProdName = pos.getStrProdName();
        tv2.setText(strProdName);
        // Hides a soft keyboard that was only shown implicitly, using the activity window's token;
        // the cast fails if the context is not an Activity.
        InputMethodManager imm = (InputMethodManager)context.getSystemService(
        	      Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(((Activity) context).getWindow().getDecorView().getWindowToken(),
                    InputMethodManager.HIDE_IMPLICIT_ONLY);
        }
			     		 		
		// A slot's verify icon is hidden when its barcode, capture and signature flags are all
		// "N". None of these getters may return null, or equals throws here.
		String sStrCekBar1 = pos.getBAR1();
		String sStrCekCam1 = pos.getCAP1();
		String sStrCekSig1 = pos.getSIG1();
		if(sStrCekBar1.equals("N") && sStrCekCam1.equals("N") && sStrCekSig1.equals("N") ){
			imgViewVerify.setVisibility(View.GONE);
		}
		String sStrCekBar2 = pos.getBAR2();
		String sStrCekCam2 = pos.getCAP2();
		String sStrCekSig2 = pos.getSIG2();
		if(sStrCekBar2.equals("N") && sStrCekCam2.equals("N") && sStrCekSig2.equals("N") ){
			imgViewVerify01.setVisibility(View.GONE);
		}
		String sStrCekBar3 = pos.getBAR3();
		String sStrCekCam3 = pos.getCAP3();
		String sStrCekSig3 = pos.getSIG3();
		if(sStrCekBar3.equals("N") && sStrCekCam3.equals("N") && sStrCekSig3.equals("N") ){
			imgViewVerify02.setVisibility(View.GONE);
		}
		
		String sStrCekBar4 = pos.getBAR4();
		String sStrCekCam4 = pos.getCAP4();
		String sStrCekSig4 = pos.getSIG4();
		if(sStrCekBar4.equals("N") && sStrCekCam4.equals("N") && sStrCekSig4.equals("N") ){
			imgViewVerify03.setVisibility(View.GONE);
		}
		
		String sStrCekBar5 = pos.getBAR5();
		String sStrCekCam5 = pos.getCAP5();
		String sStrCekSig5 = pos.getSIG5();
		if(sStrCekBar5.equals("N") && sStrCekCam5.equals("N") && sStrCekSig5.equals("N") ){
			imgViewVerify04.setVisibility(View.GONE);
		}       
        // A slot with a blank label hides its label, field, icon and button. Saved answers are
        // filled in here, before the watchers are attached, so loading them does not fire
        // afterTextChanged and re-save them.
        if(!pos.getStrPil1().trim().equals("")){
        	Edtxt1.setText(pos.getStrSPil1());
			tv3.setText(pos.getStrPil1());			     			     
        }else{
        	tv3.setVisibility(View.GONE);
        	Edtxt1.setVisibility(View.GONE);        	
        	imgViewVerify.setVisibility(View.GONE);
        	btnDate1.setVisibility(View.GONE);
        }
        if(!pos.getStrPil2().trim().equals("")){
        	Edtxt2.setText(pos.getStrSPil2());
			tv4.setText(pos.getStrPil2());  
        }else{
        	tv4.setVisibility(View.GONE);
        	Edtxt2.setVisibility(View.GONE);
        	imgViewVerify01.setVisibility(View.GONE);
        	btnDate2.setVisibility(View.GONE);
        }
        if(!pos.getStrPil3().trim().equals("")){
        	Edtxt3.setText(pos.getStrSPil3());
			tv5.setText(pos.getStrPil3());
        }else{
        	tv5.setVisibility(View.GONE);
        	Edtxt3.setVisibility(View.GONE);
        	imgViewVerify02.setVisibility(View.GONE);
        	btnDate3.setVisibility(View.GONE);
        }
        if(!pos.getStrPil4().trim().equals("")){
        	Edtxt4.setText(pos.getStrSPil4());
        	tv6.setText(pos.getStrPil4());
        }else{
        	tv6.setVisibility(View.GONE);
        	Edtxt4.setVisibility(View.GONE);
        	imgViewVerify03.setVisibility(View.GONE);
        	btnDate4.setVisibility(View.GONE);
        }
        if(!pos.getStrPil5().trim().equals("")){
        	Edtxt5.setText(pos.getStrSPil5());
        	tv7.setText(pos.getStrPil5());
        }else{
        	tv7.setVisibility(View.GONE);
        	Edtxt5.setVisibility(View.GONE);
        	imgViewVerify04.setVisibility(View.GONE);
        	btnDate5.setVisibility(View.GONE);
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
				// Stores the trimmed text in SPil1 even when it is empty. Removing and re-adding
				// moves the object to the end of lstSelectedProduct, or appends it if it was
				// absent. Only a non-empty answer updates gProjectKodeNext.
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
        Edtxt2.addTextChangedListener(new TextWatcher() {			
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
			}			
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}			
			@SuppressWarnings("rawtypes")
			public void afterTextChanged(Editable s) {
				// Works like slot 1 but writes SPil2; like every slot here it reads getNEXT1 for
				// the next code.
				ProductSurvey objSurvey = (ProductSurvey)Edtxt2.getTag();
				String strVal = Edtxt2.getText().toString().trim();
				if(!strVal.equals("")){
					objSurvey.setStrSPil2(strVal);					
					lstSelectedProduct.remove(objSurvey);
					lstSelectedProduct.add(objSurvey);
					if(objSurvey.getNEXT1()!=null){
						GblVariabel.gProjectKodeNext = objSurvey.getNEXT1();
					}			
				}else{
					objSurvey.setStrSPil2(strVal);
					lstSelectedProduct.remove(objSurvey);
					lstSelectedProduct.add(objSurvey);
				}
			}
		});
        Edtxt3.addTextChangedListener(new TextWatcher() {			
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
			}			
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}			
			@SuppressWarnings("rawtypes")
			public void afterTextChanged(Editable s) {
				ProductSurvey objSurvey = (ProductSurvey)Edtxt3.getTag();
				String strVal = Edtxt3.getText().toString().trim();
				if(!strVal.equals("")){
					objSurvey.setStrSPil3(strVal);					
					lstSelectedProduct.remove(objSurvey);
					lstSelectedProduct.add(objSurvey);
					if(objSurvey.getNEXT1()!=null){
						GblVariabel.gProjectKodeNext = objSurvey.getNEXT1();
					}			
				}else{
					objSurvey.setStrSPil3(strVal);
					lstSelectedProduct.remove(objSurvey);
					lstSelectedProduct.add(objSurvey);
				}
			}
		});
        Edtxt4.addTextChangedListener(new TextWatcher() {			
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
			}			
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}			
			@SuppressWarnings("rawtypes")
			public void afterTextChanged(Editable s) {
				ProductSurvey objSurvey = (ProductSurvey)Edtxt4.getTag();
				String strVal = Edtxt4.getText().toString().trim();
				if(!strVal.equals("")){
					objSurvey.setStrSPil4(strVal);					
					lstSelectedProduct.remove(objSurvey);
					lstSelectedProduct.add(objSurvey);
					if(objSurvey.getNEXT1()!=null){
						GblVariabel.gProjectKodeNext = objSurvey.getNEXT1();
					}			
				}else{
					objSurvey.setStrSPil4(strVal);
					lstSelectedProduct.remove(objSurvey);
					lstSelectedProduct.add(objSurvey);
				}
			}
		});
        Edtxt5.addTextChangedListener(new TextWatcher() {			
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
			}			
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}			
			@SuppressWarnings("rawtypes")
			public void afterTextChanged(Editable s) {
				ProductSurvey objSurvey = (ProductSurvey)Edtxt5.getTag();
				String strVal = Edtxt5.getText().toString().trim();
				if(!strVal.equals("")){
					objSurvey.setStrSPil5(strVal);					
					lstSelectedProduct.remove(objSurvey);
					lstSelectedProduct.add(objSurvey);
					if(objSurvey.getNEXT1()!=null){
						GblVariabel.gProjectKodeNext = objSurvey.getNEXT1();
					}			
				}else{
					objSurvey.setStrSPil5(strVal);
					lstSelectedProduct.remove(objSurvey);
					lstSelectedProduct.add(objSurvey);
				}
			}
		});
        
        addView(row);        		
		// Loads slot 1's flags into the shared sCek fields and marks slot "1" in gProjectPathFoto
		// before opening the menu anchored at the icon.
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
				GblVariabel.gProjectPathFoto = "1";
				mQuickAction.show(v);
			}
		});
		// Slots 2 to 5 repeat slot 1's icon logic with their own flag getters and the path markers
		// "2" to "5".
		imgViewVerify01.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				ProductSurvey sStrCek = (ProductSurvey)Edtxt2.getTag();
				GblVariabel.gProjectPathFoto = "2";
				if(sStrCek.getBAR2().equals("Y")){
					sCekBar = true;
				}else{
					sCekBar = false;
				}
				if(sStrCek.getCAP2().equals("Y")){
					sCekCamera = true;
				}else{
					sCekCamera = false;
				}
				if(sStrCek.getSIG2().equals("Y")){
					sCekSig = true;
				}else{
					sCekSig = false;
				}
				mQuickAction.show(v);
			}
		});
		imgViewVerify02.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				ProductSurvey sStrCek = (ProductSurvey)Edtxt3.getTag();
				GblVariabel.gProjectPathFoto = "3";
				if(sStrCek.getBAR3().equals("Y")){
					sCekBar = true;
				}else{
					sCekBar = false;
				}
				if(sStrCek.getCAP3().equals("Y")){
					sCekCamera = true;
				}else{
					sCekCamera = false;
				}
				if(sStrCek.getSIG3().equals("Y")){
					sCekSig = true;
				}else{
					sCekSig = false;
				}
				mQuickAction.show(v);
			}
		});
		imgViewVerify03.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				ProductSurvey sStrCek = (ProductSurvey)Edtxt4.getTag();
				GblVariabel.gProjectPathFoto = "4";
				if(sStrCek.getBAR4().equals("Y")){
					sCekBar = true;
				}else{
					sCekBar = false;
				}
				if(sStrCek.getCAP4().equals("Y")){
					sCekCamera = true;
				}else{
					sCekCamera = false;
				}
				if(sStrCek.getSIG4().equals("Y")){
					sCekSig = true;
				}else{
					sCekSig = false;
				}
				mQuickAction.show(v);
			}
		});
		imgViewVerify04.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				ProductSurvey sStrCek = (ProductSurvey)Edtxt5.getTag();
				GblVariabel.gProjectPathFoto = "5";
				if(sStrCek.getBAR5().equals("Y")){
					sCekBar = true;
				}else{
					sCekBar = false;
				}
				if(sStrCek.getCAP5().equals("Y")){
					sCekCamera = true;
				}else{
					sCekCamera = false;
				}
				if(sStrCek.getSIG5().equals("Y")){
					sCekSig = true;
				}else{
					sCekSig = false;
				}
				mQuickAction.show(v);
			}
		});
	}
	/**
	 * No button in this class calls this, because slot 1's button opens the picker directly. It
	 * sets slot 0 and shows a GblFunction alert rather than a date dialog.
	 */
	public void BtnDate1_Click(View v){
		sStsDate = 0;		
		GblFunction.showDialog(v, "Test", "test", R.drawable.alert);		
	}
	/**
	 * Slots 2 to 5 each set their zero-based index before opening the picker, so the listener
	 * writes to the right field.
	 */
	public void BtnDate2_Click(View v){
		sStsDate = 1;
		onCreateDialog(DATE_DIALOG_ID).show();
	}	
	public void BtnDate3_Click(View v){
		sStsDate = 2;
		onCreateDialog(DATE_DIALOG_ID).show();
	}
	public void BtnDate4_Click(View v){
		sStsDate = 3;
		onCreateDialog(DATE_DIALOG_ID).show();
	}
	public void BtnDate5_Click(View v){
		sStsDate = 4;
		onCreateDialog(DATE_DIALOG_ID).show(); 
	}
	/**
	 * Action ids that onItemClick compares against to pick the signature, scan or camera branch.
	 */
	private static final int ID_SIGNATURE 	= 1;
	private static final int ID_BARCODE 	= 2;
	private static final int ID_CAMERA 	= 3;
	private DatePickerDialog.OnDateSetListener mDateSetListener =
	        new DatePickerDialog.OnDateSetListener() {

	            public void onDateSet(DatePicker view, int year, 
	                                  int monthOfYear, int dayOfMonth) {	            	            	
	            	// DatePicker months are zero-based. For example, monthOfYear 2 and dayOfMonth
	            	// 7 become "03" and "07", giving year-03-07. Setting the text fires that
	            	// slot's TextWatcher, which saves the date into the ProductSurvey.
	            	String strDay = String.valueOf(dayOfMonth);
	            	if(strDay.length() < (2)){
	            		strDay = "0" + strDay;	            		
	            	}
	            	String strMonth = String.valueOf(monthOfYear+1);
	            	if(strMonth.length() < (2)){
	            		strMonth = "0" + strMonth;
	            	}
	            	strDate = String.valueOf(year) + "-" + strMonth + "-" + strDay;	            	
	            	txtDates[sStsDate].setText(strDate);
	            }
	        };
	@SuppressWarnings("deprecation")
	protected Dialog onCreateDialog(int id) {
	    // The picker opens on today's date. Any id other than DATE_DIALOG_ID returns null, and
	    // calling show() on that would throw, so every caller here passes DATE_DIALOG_ID.
	    final Calendar c = Calendar.getInstance();
	    int mYear = c.get(Calendar.YEAR);
	    int mMonth = c.get(Calendar.MONTH);
	    int mDay = c.get(Calendar.DAY_OF_MONTH);
	    switch (id) {
	    case DATE_DIALOG_ID:
	        return new DatePickerDialog(ctx, mDateSetListener, mYear, mMonth, mDay);
	    }
	    return null;
	}
}
