/*
 * Builds one row of a product survey form: a product number and name, then up to 30 question
 * slots, each made of a label, an answer field and an action icon, all filled from one
 * ProductSurvey. Slots with blank question text are hidden, and so are icons whose barcode, camera
 * and signature flags are all "N". Every edit to an answer field writes the trimmed text back into
 * the ProductSurvey and moves that object to the end of the shared selected-product list. Each
 * icon copies its slot's three "Y"/"N" flags into instance fields and then opens one shared popup,
 * whose items read those fields to decide whether to launch a signature screen, a QR scanner or
 * the camera.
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

/**
 * All wiring happens in the constructor. After it returns, the only state this view changes is the
 * three flag fields: the icon click handlers write them and the popup's item handler reads them.
 */
public class SurveyAdapterView_Isian extends LinearLayout {
	/**
	 * Action ids for the three popup entries. onItemClick compares the actionId it receives
	 * against these values, so each must differ from the other two, or one branch would shadow
	 * another.
	 */
	private static final int ID_SIGNATURE = 1;
	private static final int ID_BARCODE    = 2;
	private static final int ID_CAMERA = 3;

	/**
	 * Switches for the popup's signature, barcode and camera entries. Every icon click rewrites
	 * all three from the clicked slot's flags, so they always describe the slot whose icon was
	 * tapped last. They default to false.
	 */
	boolean sCekBar,sCekSig,sCekCamera;
	EditText txtNominal;
	String sFotoName;
	protected String _path;

	/**
	 * Preconditions: context must be an Activity, because it is cast to one for the window token
	 * and for startActivityForResult. lstSelectedProduct must be modifiable, because the watchers
	 * call remove and add on it. itemProdSurv and every question and flag getter it exposes must
	 * return non-null values, because they are dereferenced without checks.
	 */
	public SurveyAdapterView_Isian(final Context context,ProductSurvey itemProdSurv,
			final List<ProductSurvey> lstSelectedProduct){		
		super(context);
		setOrientation(VERTICAL);
		// Inflated without a parent, so the root's layout_ attributes are not applied. The tree
		// joins this LinearLayout only when addView runs at the end of the constructor.
		View v = inflate(context, R.layout.row_survey_isian, null);
		// Answer fields. Slots 1 to 5 use editText1 to editText5, slot 6 uses txtQty3, and slots 7
		// to 30 use editText02 to editText25. editText0k or editTextk therefore holds slot k+5;
		// for example, editText10 is slot 15.
		final EditText editText1 = (EditText) v.findViewById(R.id.editText1); 
		final EditText editText2 = (EditText) v.findViewById(R.id.editText2); 
		final EditText editText3 = (EditText) v.findViewById(R.id.editText3); 
		final EditText editText4 = (EditText) v.findViewById(R.id.editText4); 
		final EditText editText5 = (EditText) v.findViewById(R.id.editText5); 
		// Despite its name, txtQty3 is handled exactly like the other answer fields: it is slot 6,
		// writes to SPil6 and reads NEXT6.
		final EditText txtQty3   = (EditText) v.findViewById(R.id.txtQty3); 
		// editText02 starts the second naming run and holds slot 7. The run ends at editText25,
		// which holds slot 30.
		final EditText editText02 = (EditText) v.findViewById(R.id.EditText02); 
		final EditText editText03 = (EditText) v.findViewById(R.id.EditText03); 
		final EditText editText04 = (EditText) v.findViewById(R.id.EditText04); 
		final EditText editText05 = (EditText) v.findViewById(R.id.EditText05); 
		final EditText editText06 = (EditText) v.findViewById(R.id.EditText06); 
		final EditText editText07 = (EditText) v.findViewById(R.id.EditText07); 
		final EditText editText08 = (EditText) v.findViewById(R.id.EditText08); 
		final EditText editText09 = (EditText) v.findViewById(R.id.EditText09); 
		final EditText editText10 = (EditText) v.findViewById(R.id.EditText10); 
		final EditText editText11 = (EditText) v.findViewById(R.id.EditText11); 
		final EditText editText12 = (EditText) v.findViewById(R.id.EditText12); 
		final EditText editText13 = (EditText) v.findViewById(R.id.EditText13); 
		final EditText editText14 = (EditText) v.findViewById(R.id.EditText14); 
		final EditText editText15 = (EditText) v.findViewById(R.id.EditText15); 
		final EditText editText16 = (EditText) v.findViewById(R.id.EditText16); 
		final EditText editText17 = (EditText) v.findViewById(R.id.EditText17); 
		final EditText editText18 = (EditText) v.findViewById(R.id.EditText18); 
		final EditText editText19 = (EditText) v.findViewById(R.id.EditText19); 
		final EditText editText20 = (EditText) v.findViewById(R.id.EditText20); 
		final EditText editText21 = (EditText) v.findViewById(R.id.EditText21); 
		final EditText editText22 = (EditText) v.findViewById(R.id.EditText22); 
		final EditText editText23 = (EditText) v.findViewById(R.id.EditText23); 
		final EditText editText24 = (EditText) v.findViewById(R.id.EditText24); 
		final EditText editText25 = (EditText) v.findViewById(R.id.EditText25); 
		// Question labels. textView3 to textView7 carry slots 1 to 5, and TextViewk carries slot
		// k+5. So TextView01 is slot 6 and TextView25 is slot 30.
		final TextView textView3 = (TextView) v.findViewById(R.id.textView3); 
		final TextView textView4 = (TextView) v.findViewById(R.id.textView4); 
		final TextView textView5 = (TextView) v.findViewById(R.id.textView5); 
		final TextView textView6 = (TextView) v.findViewById(R.id.textView6); 
		final TextView textView7 = (TextView) v.findViewById(R.id.textView7); 
		final TextView TextView01 = (TextView) v.findViewById(R.id.TextView01); 
		final TextView TextView02 = (TextView) v.findViewById(R.id.TextView02); 
		final TextView TextView03 = (TextView) v.findViewById(R.id.TextView03); 
		final TextView TextView04 = (TextView) v.findViewById(R.id.TextView04); 
		final TextView TextView05 = (TextView) v.findViewById(R.id.TextView05); 
		final TextView TextView06 = (TextView) v.findViewById(R.id.TextView06); 
		final TextView TextView07 = (TextView) v.findViewById(R.id.TextView07); 
		final TextView TextView08 = (TextView) v.findViewById(R.id.TextView08); 
		final TextView TextView09 = (TextView) v.findViewById(R.id.TextView09); 
		final TextView TextView10 = (TextView) v.findViewById(R.id.TextView10); 
		final TextView TextView11 = (TextView) v.findViewById(R.id.TextView11); 
		final TextView TextView12 = (TextView) v.findViewById(R.id.TextView12); 
		final TextView TextView13 = (TextView) v.findViewById(R.id.TextView13); 
		final TextView TextView14 = (TextView) v.findViewById(R.id.TextView14); 
		final TextView TextView15 = (TextView) v.findViewById(R.id.TextView15); 
		final TextView TextView16 = (TextView) v.findViewById(R.id.TextView16); 
		final TextView TextView17 = (TextView) v.findViewById(R.id.TextView17); 
		final TextView TextView18 = (TextView) v.findViewById(R.id.TextView18); 
		final TextView TextView19 = (TextView) v.findViewById(R.id.TextView19); 
		final TextView TextView20 = (TextView) v.findViewById(R.id.TextView20); 
		final TextView TextView21 = (TextView) v.findViewById(R.id.TextView21); 
		final TextView TextView22 = (TextView) v.findViewById(R.id.TextView22); 
		final TextView TextView23 = (TextView) v.findViewById(R.id.TextView23); 
		final TextView TextView24 = (TextView) v.findViewById(R.id.TextView24); 
		final TextView TextView25 = (TextView) v.findViewById(R.id.TextView25); 		
		
		// Action icons. imgViewVerify is slot 1 and ImageViewk is slot k+1, so ImageView05 is slot
		// 6 (paired with txtQty3) and ImageView29 is slot 30. The icon offset is 1 while the label
		// offset is 5; keep the two apart when editing.
		final ImageView imgViewVerify = (ImageView) v.findViewById(R.id.imgViewVerify);
		final ImageView ImageView01 = (ImageView) v.findViewById(R.id.ImageView01);
		final ImageView ImageView02 = (ImageView) v.findViewById(R.id.ImageView02);
		final ImageView ImageView03 = (ImageView) v.findViewById(R.id.ImageView03);
		final ImageView ImageView04 = (ImageView) v.findViewById(R.id.ImageView04);
		final ImageView ImageView05 = (ImageView) v.findViewById(R.id.ImageView05);
		final ImageView ImageView06 = (ImageView) v.findViewById(R.id.ImageView06);
		final ImageView ImageView07 = (ImageView) v.findViewById(R.id.ImageView07);
		final ImageView ImageView08 = (ImageView) v.findViewById(R.id.ImageView08);
		final ImageView ImageView09 = (ImageView) v.findViewById(R.id.ImageView09);
		final ImageView ImageView10 = (ImageView) v.findViewById(R.id.ImageView10);
		final ImageView ImageView11 = (ImageView) v.findViewById(R.id.ImageView11);
		final ImageView ImageView12 = (ImageView) v.findViewById(R.id.ImageView12);
		final ImageView ImageView13 = (ImageView) v.findViewById(R.id.ImageView13);
		final ImageView ImageView14 = (ImageView) v.findViewById(R.id.ImageView14);
		final ImageView ImageView15 = (ImageView) v.findViewById(R.id.ImageView15);
		final ImageView ImageView16 = (ImageView) v.findViewById(R.id.ImageView16);
		final ImageView ImageView17 = (ImageView) v.findViewById(R.id.ImageView17);
		final ImageView ImageView18 = (ImageView) v.findViewById(R.id.ImageView18);
		final ImageView ImageView19 = (ImageView) v.findViewById(R.id.ImageView19);
		final ImageView ImageView20 = (ImageView) v.findViewById(R.id.ImageView20);
		final ImageView ImageView21 = (ImageView) v.findViewById(R.id.ImageView21);
		final ImageView ImageView22 = (ImageView) v.findViewById(R.id.ImageView22);
		final ImageView ImageView23 = (ImageView) v.findViewById(R.id.ImageView23);
		final ImageView ImageView24 = (ImageView) v.findViewById(R.id.ImageView24);
		final ImageView ImageView25 = (ImageView) v.findViewById(R.id.ImageView25);
		final ImageView ImageView26 = (ImageView) v.findViewById(R.id.ImageView26);
		final ImageView ImageView27 = (ImageView) v.findViewById(R.id.ImageView27);
		final ImageView ImageView28 = (ImageView) v.findViewById(R.id.ImageView28);
		final ImageView ImageView29 = (ImageView) v.findViewById(R.id.ImageView29);
		
		// Row header: textView1 gets the product number and textView2 the product name. Neither is
		// tagged or watched.
		final TextView textView1 = (TextView) v.findViewById(R.id.textView1); 
		final TextView textView2 = (TextView) v.findViewById(R.id.textView2); 

		// The three popup entries are built once per row and shared by all 30 icons of that row.
		// Each one's id is what onItemClick later receives as actionId.
		final ActionItem itemSignature = new ActionItem(ID_SIGNATURE, "Signature", getResources().getDrawable(R.drawable.signature48));
	    final ActionItem itemBarcode = new ActionItem(ID_BARCODE, "QR Code", getResources().getDrawable(R.drawable.barcode48));
	    final ActionItem itemCamera  = new ActionItem(ID_CAMERA , "Camera", getResources().getDrawable(R.drawable.camera48));
	    // Only the camera entry is marked sticky. onItemClick still calls dismiss after handling
	    // any entry, including this one.
	    itemCamera.setSticky(true);
	    
	    // One popup instance per row. Every icon shows this same instance anchored to itself, so
	    // what each entry does depends entirely on the flag fields written just before show.
	    final QuickAction mQuickAction 	= new QuickAction(context);
	    
	    mQuickAction.addActionItem(itemSignature);
	    mQuickAction.addActionItem(itemBarcode);
	    mQuickAction.addActionItem(itemCamera);
	    
	    // Called when the user picks a popup entry. Each branch acts only if its flag field is
	    // true; a disabled entry does nothing, but the popup is still dismissed at the end.
	    mQuickAction.setOnActionItemClickListener(new QuickAction.OnActionItemClickListener() {			
			@Override
			public void onItemClick(QuickAction source, int pos, int actionId) {				
				if (actionId == ID_SIGNATURE) {
					
					if (sCekSig) // Dicentang di Verify Buat Muncul Signature dan Bisa Catat Signature
					{									
						// The signature screen is started with plain startActivity, so unlike the
						// other two entries it delivers no result back to the hosting activity.
						Intent myIntent = new Intent();
						myIntent.setClass(context, CustSignature.class);	
						context.startActivity(myIntent);
					}
				}
				else if (actionId == ID_BARCODE) {
					
					if (sCekBar) // Dicentang di Verify Buat Muncul Barcode dan Bisa Scan Barcode
					{
						// The scanner and the camera both launch with request code 0, so the code
						// alone cannot tell their results apart. This global is set to false here
						// and to true in the camera branch, each time just before the launch.
						GblVariabel.gProjectCekCamera = false;
						// Implicit intent by action name. Any installed app that handles this
						// action receives the SCAN_MODE extra asking for QR code mode.
						Intent barCodeIntent = new Intent("com.google.zxing.client.android.SCAN");		    			
						barCodeIntent.putExtra("SCAN_MODE", "QR_CODE_MODE");		    		
						// If no app on the device handles the scan action, startActivityForResult
						// throws ActivityNotFoundException. The catch turns that into a short
						// toast and leaves the popup to be dismissed normally.
						try {
							((Activity) context).startActivityForResult(barCodeIntent, 0);
						} catch (ActivityNotFoundException e) {
							// The toast uses the row's context and has a fixed English text. After
							// it, control falls through to the dismiss call.
							Toast.makeText(context, "QR code scanner not found", Toast.LENGTH_SHORT).show();
						}
					}
				}
				else if(actionId == ID_CAMERA) {				
					if (sCekCamera) // Dicentang di Verify Buat Muncul Camera dan Bisa Kamera
					{
						// Marks the upcoming request-code-0 result as coming from the camera; see
						// the barcode branch for the other value.
						GblVariabel.gProjectCekCamera = true;
						// The capture intent carries no output extra and sits outside any try
						// block. If no camera app can handle it, the exception from
						// startActivityForResult leaves onItemClick before dismiss runs.
						Intent i = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
						
						((Activity) context).startActivityForResult(i, 0);  
					}					
				}
				// Runs after whichever branch matched, and also when the chosen entry was
				// disabled, so a tap on a disabled entry simply closes the popup.
				mQuickAction.dismiss();
			}
		});  
	    
	    // The dismiss listener is empty, so closing the popup resets nothing. The flag fields and
	    // gProjectPathFoto keep their values until the next icon click.
	    mQuickAction.setOnDismissListener(new QuickAction.OnDismissListener() {			
			@Override
			public void onDismiss() {
				
			}
		});
	    
		// Every answer field and label is tagged with the same ProductSurvey. The watchers and
		// click handlers read it back through getTag, so they all act on the itemProdSurv given to
		// this constructor; replacing one tag would redirect only that slot.
		editText1.setTag(itemProdSurv);
		editText2.setTag(itemProdSurv);
		editText3.setTag(itemProdSurv);
		editText4.setTag(itemProdSurv);
		editText5.setTag(itemProdSurv);
		txtQty3.setTag(itemProdSurv);
		editText02.setTag(itemProdSurv);
		editText03.setTag(itemProdSurv);
		editText04.setTag(itemProdSurv);
		editText05.setTag(itemProdSurv);
		editText06.setTag(itemProdSurv); 
		editText07.setTag(itemProdSurv); 
		editText08.setTag(itemProdSurv); 
		editText09.setTag(itemProdSurv); 
		editText10.setTag(itemProdSurv); 
		editText11.setTag(itemProdSurv); 
		editText12.setTag(itemProdSurv); 
		editText13.setTag(itemProdSurv); 
		editText14.setTag(itemProdSurv); 
		editText15.setTag(itemProdSurv); 
		editText16.setTag(itemProdSurv); 
		editText17.setTag(itemProdSurv); 
		editText18.setTag(itemProdSurv); 
		editText19.setTag(itemProdSurv); 
		editText20.setTag(itemProdSurv); 
		editText21.setTag(itemProdSurv); 
		editText22.setTag(itemProdSurv); 
		editText23.setTag(itemProdSurv); 
		editText24.setTag(itemProdSurv); 
		editText25.setTag(itemProdSurv); 
		// The labels receive the same tag. The handlers in this class read tags only from the
		// answer fields, never from these labels.
		textView3.setTag(itemProdSurv); 
		textView4.setTag(itemProdSurv); 
		textView5.setTag(itemProdSurv); 
		textView6.setTag(itemProdSurv); 
		textView7.setTag(itemProdSurv); 
		TextView01.setTag(itemProdSurv); 
		TextView02.setTag(itemProdSurv); 
		TextView03.setTag(itemProdSurv); 
		TextView04.setTag(itemProdSurv); 
		TextView05.setTag(itemProdSurv); 
		TextView06.setTag(itemProdSurv); 
		TextView07.setTag(itemProdSurv); 
		TextView08.setTag(itemProdSurv); 
		TextView09.setTag(itemProdSurv); 
		TextView10.setTag(itemProdSurv); 
		TextView11.setTag(itemProdSurv); 
		TextView12.setTag(itemProdSurv); 
		TextView13.setTag(itemProdSurv); 
		TextView14.setTag(itemProdSurv); 
		TextView15.setTag(itemProdSurv); 
		TextView16.setTag(itemProdSurv); 
		TextView17.setTag(itemProdSurv); 
		TextView18.setTag(itemProdSurv); 
		TextView19.setTag(itemProdSurv); 
		TextView20.setTag(itemProdSurv); 
		TextView21.setTag(itemProdSurv); 
		TextView22.setTag(itemProdSurv); 
		TextView23.setTag(itemProdSurv); 
		TextView24.setTag(itemProdSurv); 
		TextView25.setTag(itemProdSurv); 
		// Both header values go straight into setText without a blank check, so an empty number or
		// name leaves an empty header line rather than hiding it.
		textView1.setText(itemProdSurv.getStrNo());
		textView2.setText(itemProdSurv.getStrProdName());
		
		// The system service lookup can return null, hence the check.
		InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
		// HIDE_IMPLICIT_ONLY closes the keyboard only if it was shown implicitly; a keyboard the
		// user opened explicitly stays up. The token comes from the activity's decor view, so this
		// affects the whole window, not only this row.
		if (imm != null)
			imm.hideSoftInputFromWindow(((Activity) context).getWindow().getDecorView().getWindowToken(),
					InputMethodManager.HIDE_IMPLICIT_ONLY);

		// hide the verify icon when no barcode, camera or signature input is enabled
		if(itemProdSurv.getBAR1().equals("N") && itemProdSurv.getCAP1().equals("N") && itemProdSurv.getSIG1().equals("N"))
		{
			// The test matches "N" exactly. A flag of "" or "n" counts as enabled, so the icon
			// stays visible; yet the click handlers enable an entry only on "Y", so every popup
			// entry would then do nothing.
			imgViewVerify.setVisibility(View.GONE);
		}
		// Slot 2's flags govern ImageView01. From here on, slot n governs ImageView(n-1), ending
		// with slot 30 and ImageView29.
		if(itemProdSurv.getBAR2().equals("N") && itemProdSurv.getCAP2().equals("N") && itemProdSurv.getSIG2().equals("N"))
		{
			ImageView01.setVisibility(View.GONE);
		}
		// && short-circuits, so CAP3 is read only when BAR3 is "N", and SIG3 only when both are
		// "N". A null getter throws NullPointerException only if its call is actually reached.
		if(itemProdSurv.getBAR3().equals("N") && itemProdSurv.getCAP3().equals("N") && itemProdSurv.getSIG3().equals("N"))
		{
			ImageView02.setVisibility(View.GONE);
		}		
		// Slot 4 controls ImageView03. For example, BAR4 "N", CAP4 "Y", SIG4 "N" keeps the icon
		// visible, and clicking it enables only the camera entry.
		if(itemProdSurv.getBAR4().equals("N") && itemProdSurv.getCAP4().equals("N") && itemProdSurv.getSIG4().equals("N"))
		{
			ImageView03.setVisibility(View.GONE);
		}			
		// Slot 5 controls ImageView04, the last icon paired with an editTextN field from the first
		// naming run.
		if(itemProdSurv.getBAR5().equals("N") && itemProdSurv.getCAP5().equals("N") && itemProdSurv.getSIG5().equals("N"))
		{
			ImageView04.setVisibility(View.GONE);
		}		
		// Slot 6 controls ImageView05, the icon paired with txtQty3.
		if(itemProdSurv.getBAR6().equals("N") && itemProdSurv.getCAP6().equals("N") && itemProdSurv.getSIG6().equals("N"))
		{
			ImageView05.setVisibility(View.GONE);
		}		
		// Slot 7 controls ImageView06, whose answer field is editText02.
		if(itemProdSurv.getBAR7().equals("N") && itemProdSurv.getCAP7().equals("N") && itemProdSurv.getSIG7().equals("N"))
		{
			ImageView06.setVisibility(View.GONE);
		}		
		if(itemProdSurv.getBAR8().equals("N") && itemProdSurv.getCAP8().equals("N") && itemProdSurv.getSIG8().equals("N"))
		{
			ImageView07.setVisibility(View.GONE);
		}			
		if(itemProdSurv.getBAR9().equals("N") && itemProdSurv.getCAP9().equals("N") && itemProdSurv.getSIG9().equals("N"))
		{
			ImageView08.setVisibility(View.GONE);
		}		
		// Slot 10 controls ImageView09. The icon index stays one below the slot number throughout
		// this run.
		if(itemProdSurv.getBAR10().equals("N") && itemProdSurv.getCAP10().equals("N") && itemProdSurv.getSIG10().equals("N"))
		{
			ImageView09.setVisibility(View.GONE);
		}		
		if(itemProdSurv.getBAR11().equals("N") && itemProdSurv.getCAP11().equals("N") && itemProdSurv.getSIG11().equals("N"))
		{
			ImageView10.setVisibility(View.GONE);
		}		
		if(itemProdSurv.getBAR12().equals("N") && itemProdSurv.getCAP12().equals("N") && itemProdSurv.getSIG12().equals("N"))
		{
			ImageView11.setVisibility(View.GONE);
		}	
		if(itemProdSurv.getBAR13().equals("N") && itemProdSurv.getCAP13().equals("N") && itemProdSurv.getSIG13().equals("N"))
		{
			ImageView12.setVisibility(View.GONE);
		}		
		if(itemProdSurv.getBAR14().equals("N") && itemProdSurv.getCAP14().equals("N") && itemProdSurv.getSIG14().equals("N"))
		{
			ImageView13.setVisibility(View.GONE);
		}		
		// Slot 15 controls ImageView14. This is where the paired field is editText10, five below
		// the slot number.
		if(itemProdSurv.getBAR15().equals("N") && itemProdSurv.getCAP15().equals("N") && itemProdSurv.getSIG15().equals("N"))
		{
			ImageView14.setVisibility(View.GONE);
		}		
		if(itemProdSurv.getBAR16().equals("N") && itemProdSurv.getCAP16().equals("N") && itemProdSurv.getSIG16().equals("N"))
		{
			ImageView15.setVisibility(View.GONE);
		}		
		if(itemProdSurv.getBAR17().equals("N") && itemProdSurv.getCAP17().equals("N") && itemProdSurv.getSIG17().equals("N"))
		{
			ImageView16.setVisibility(View.GONE);
		}		
		if(itemProdSurv.getBAR18().equals("N") && itemProdSurv.getCAP18().equals("N") && itemProdSurv.getSIG18().equals("N"))
		{
			ImageView17.setVisibility(View.GONE);
		}			
		if(itemProdSurv.getBAR19().equals("N") && itemProdSurv.getCAP19().equals("N") && itemProdSurv.getSIG19().equals("N"))
		{
			ImageView18.setVisibility(View.GONE);
		}		
		// Slot 20 controls ImageView19.
		if(itemProdSurv.getBAR20().equals("N") && itemProdSurv.getCAP20().equals("N") && itemProdSurv.getSIG20().equals("N"))
		{
			ImageView19.setVisibility(View.GONE);
		}		
		if(itemProdSurv.getBAR21().equals("N") && itemProdSurv.getCAP21().equals("N") && itemProdSurv.getSIG21().equals("N"))
		{
			ImageView20.setVisibility(View.GONE);
		}		
		if(itemProdSurv.getBAR22().equals("N") && itemProdSurv.getCAP22().equals("N") && itemProdSurv.getSIG22().equals("N"))
		{
			ImageView21.setVisibility(View.GONE);
		}		
		if(itemProdSurv.getBAR23().equals("N") && itemProdSurv.getCAP23().equals("N") && itemProdSurv.getSIG23().equals("N"))
		{
			ImageView22.setVisibility(View.GONE);
		}	
		if(itemProdSurv.getBAR24().equals("N") && itemProdSurv.getCAP24().equals("N") && itemProdSurv.getSIG24().equals("N"))
		{
			ImageView23.setVisibility(View.GONE);
		}		
		// Slot 25 controls ImageView24, paired with editText20 and TextView20.
		if(itemProdSurv.getBAR25().equals("N") && itemProdSurv.getCAP25().equals("N") && itemProdSurv.getSIG25().equals("N"))
		{
			ImageView24.setVisibility(View.GONE);
		}		
		if(itemProdSurv.getBAR26().equals("N") && itemProdSurv.getCAP26().equals("N") && itemProdSurv.getSIG26().equals("N"))
		{
			ImageView25.setVisibility(View.GONE);
		}		
		if(itemProdSurv.getBAR27().equals("N") && itemProdSurv.getCAP27().equals("N") && itemProdSurv.getSIG27().equals("N"))
		{
			ImageView26.setVisibility(View.GONE);
		}		
		if(itemProdSurv.getBAR28().equals("N") && itemProdSurv.getCAP28().equals("N") && itemProdSurv.getSIG28().equals("N"))
		{
			ImageView27.setVisibility(View.GONE);
		}		
		if(itemProdSurv.getBAR29().equals("N") && itemProdSurv.getCAP29().equals("N") && itemProdSurv.getSIG29().equals("N"))
		{
			ImageView28.setVisibility(View.GONE);
		}		
		// Slot 30 controls ImageView29, the last icon. Anything already hidden here can still be
		// hidden again by the blank-question checks below, which run afterwards.
		if(itemProdSurv.getBAR30().equals("N") && itemProdSurv.getCAP30().equals("N") && itemProdSurv.getSIG30().equals("N"))
		{
			ImageView29.setVisibility(View.GONE);
		}			
		
		// Slot 1. A question that is blank after trimming hides its label, field and icon.
		// Otherwise the field is prefilled with the saved answer. These setText calls run before
		// any watcher is attached, so prefilling neither writes back to the ProductSurvey nor
		// reorders the shared list.
		if(!itemProdSurv.getStrPil1().trim().equals(""))
		{
			// getStrSPil1 is the stored answer and getStrPil1 the question text. The same pairing
			// holds for every slot number below.
			editText1.setText(itemProdSurv.getStrSPil1());
			textView3.setText(itemProdSurv.getStrPil1());	
		}
		else
		{
			// The icon is hidden here as well, so a slot without a question never shows its icon,
			// even when one of its flags is "Y".
			textView3.setVisibility(View.GONE);
			editText1.setVisibility(View.GONE);
			imgViewVerify.setVisibility(View.GONE);
		}
		
		// Slot 2: editText2, textView4 and ImageView01. For example, a question of "   " trims to
		// empty and hides all three.
		if(!itemProdSurv.getStrPil2().trim().equals(""))
		{
			editText2.setText(itemProdSurv.getStrSPil2());
			textView4.setText(itemProdSurv.getStrPil2());	
		}
		else
		{
			textView4.setVisibility(View.GONE);
			editText2.setVisibility(View.GONE);
			ImageView01.setVisibility(View.GONE);
		}		
		
		// Slot 3 uses editText3, textView5 and ImageView02, the same three widgets that the flag
		// check above may already have hidden.
		if(!itemProdSurv.getStrPil3().trim().equals(""))
		{
			editText3.setText(itemProdSurv.getStrSPil3());
			textView5.setText(itemProdSurv.getStrPil3());	
		}
		else
		{
			textView5.setVisibility(View.GONE);
			editText3.setVisibility(View.GONE);
			ImageView02.setVisibility(View.GONE);
		}		
		
		// Slot 4: editText4, textView6 and ImageView03.
		if(!itemProdSurv.getStrPil4().trim().equals(""))
		{
			editText4.setText(itemProdSurv.getStrSPil4());
			textView6.setText(itemProdSurv.getStrPil4());	
		}
		else
		{
			textView6.setVisibility(View.GONE);
			editText4.setVisibility(View.GONE);
			ImageView03.setVisibility(View.GONE);
		}		
		
		// Slot 5: editText5, textView7 and ImageView04, the last slot of the first naming run.
		if(!itemProdSurv.getStrPil5().trim().equals(""))
		{
			editText5.setText(itemProdSurv.getStrSPil5());
			textView7.setText(itemProdSurv.getStrPil5());	
		}
		else
		{
			textView7.setVisibility(View.GONE);
			editText5.setVisibility(View.GONE);
			ImageView04.setVisibility(View.GONE);
		}	
		
		// Slot 6 is the first to use TextView01, and its field is txtQty3. From here on the label
		// index trails the slot by 5 and the icon index by 1; for example, slot 6 uses TextView01
		// and ImageView05.
		if(!itemProdSurv.getStrPil6().trim().equals(""))
		{
			txtQty3.setText(itemProdSurv.getStrSPil6());
			TextView01.setText(itemProdSurv.getStrPil6());	
		}
		else
		{
			TextView01.setVisibility(View.GONE);
			txtQty3.setVisibility(View.GONE);
			ImageView05.setVisibility(View.GONE);
		}	
		
		// Slot 7: editText02, TextView02 and ImageView06.
		if(!itemProdSurv.getStrPil7().trim().equals(""))
		{
			editText02.setText(itemProdSurv.getStrSPil7());
			TextView02.setText(itemProdSurv.getStrPil7());	
		}
		else
		{
			TextView02.setVisibility(View.GONE);
			editText02.setVisibility(View.GONE);
			ImageView06.setVisibility(View.GONE);
		}	
		
		// Slot 8: editText03, TextView03 and ImageView07.
		if(!itemProdSurv.getStrPil8().trim().equals(""))
		{
			editText03.setText(itemProdSurv.getStrSPil8());
			TextView03.setText(itemProdSurv.getStrPil8());	
		}
		else
		{
			TextView03.setVisibility(View.GONE);
			editText03.setVisibility(View.GONE);
			ImageView07.setVisibility(View.GONE);
		}	

		// Slot 9: editText04, TextView04 and ImageView08.
		if(!itemProdSurv.getStrPil9().trim().equals(""))
		{
			editText04.setText(itemProdSurv.getStrSPil9());
			TextView04.setText(itemProdSurv.getStrPil9());	
		}
		else
		{
			TextView04.setVisibility(View.GONE);
			editText04.setVisibility(View.GONE);
			ImageView08.setVisibility(View.GONE);
		}	

		// Slot 10: editText05, TextView05 and ImageView09.
		if(!itemProdSurv.getStrPil10().trim().equals(""))
		{
			editText05.setText(itemProdSurv.getStrSPil10());
			TextView05.setText(itemProdSurv.getStrPil10());	
		}
		else
		{
			TextView05.setVisibility(View.GONE);
			editText05.setVisibility(View.GONE);
			ImageView09.setVisibility(View.GONE);
		}	

		// Slot 11: editText06, TextView06 and ImageView10. A null question text throws
		// NullPointerException at trim, which aborts the rest of the constructor, including
		// watcher setup and addView.
		if(!itemProdSurv.getStrPil11().trim().equals(""))
		{
			editText06.setText(itemProdSurv.getStrSPil11());
			TextView06.setText(itemProdSurv.getStrPil11());	
		}
		else
		{
			TextView06.setVisibility(View.GONE);
			editText06.setVisibility(View.GONE);
			ImageView10.setVisibility(View.GONE);
		}	

		if(!itemProdSurv.getStrPil12().trim().equals(""))
		{
			editText07.setText(itemProdSurv.getStrSPil12());
			TextView07.setText(itemProdSurv.getStrPil12());	
		}
		else
		{
			TextView07.setVisibility(View.GONE);
			editText07.setVisibility(View.GONE);
			ImageView11.setVisibility(View.GONE);
		}	

		// Slot 13: editText08, TextView08 and ImageView12.
		if(!itemProdSurv.getStrPil13().trim().equals(""))
		{
			editText08.setText(itemProdSurv.getStrSPil13());
			TextView08.setText(itemProdSurv.getStrPil13());	
		}
		else
		{
			TextView08.setVisibility(View.GONE);
			editText08.setVisibility(View.GONE);
			ImageView12.setVisibility(View.GONE);
		}	

		if(!itemProdSurv.getStrPil14().trim().equals(""))
		{
			editText09.setText(itemProdSurv.getStrSPil14());
			TextView09.setText(itemProdSurv.getStrPil14());	
		}
		else
		{
			TextView09.setVisibility(View.GONE);
			editText09.setVisibility(View.GONE);
			ImageView13.setVisibility(View.GONE);
		}	

		// Slot 15: editText10, TextView10 and ImageView14.
		if(!itemProdSurv.getStrPil15().trim().equals(""))
		{
			editText10.setText(itemProdSurv.getStrSPil15());
			TextView10.setText(itemProdSurv.getStrPil15());	
		}
		else
		{
			TextView10.setVisibility(View.GONE);
			editText10.setVisibility(View.GONE);
			ImageView14.setVisibility(View.GONE);
		}	

		if(!itemProdSurv.getStrPil16().trim().equals(""))
		{
			editText11.setText(itemProdSurv.getStrSPil16());
			TextView11.setText(itemProdSurv.getStrPil16());	
		}
		else
		{
			TextView11.setVisibility(View.GONE);
			editText11.setVisibility(View.GONE);
			ImageView15.setVisibility(View.GONE);
		}	

		// Slot 17: editText12, TextView12 and ImageView16.
		if(!itemProdSurv.getStrPil17().trim().equals(""))
		{
			editText12.setText(itemProdSurv.getStrSPil17());
			TextView12.setText(itemProdSurv.getStrPil17());	
		}
		else
		{
			TextView12.setVisibility(View.GONE);
			editText12.setVisibility(View.GONE);
			ImageView16.setVisibility(View.GONE);
		}	

		if(!itemProdSurv.getStrPil18().trim().equals(""))
		{
			editText13.setText(itemProdSurv.getStrSPil18());
			TextView13.setText(itemProdSurv.getStrPil18());	
		}
		else
		{
			TextView13.setVisibility(View.GONE);
			editText13.setVisibility(View.GONE);
			ImageView17.setVisibility(View.GONE);
		}	

		// Slot 19: editText14, TextView14 and ImageView18.
		if(!itemProdSurv.getStrPil19().trim().equals(""))
		{
			editText14.setText(itemProdSurv.getStrSPil19());
			TextView14.setText(itemProdSurv.getStrPil19());	
		}
		else
		{
			TextView14.setVisibility(View.GONE);
			editText14.setVisibility(View.GONE);
			ImageView18.setVisibility(View.GONE);
		}	

		if(!itemProdSurv.getStrPil20().trim().equals(""))
		{
			editText15.setText(itemProdSurv.getStrSPil20());
			TextView15.setText(itemProdSurv.getStrPil20());	
		}
		else
		{
			TextView15.setVisibility(View.GONE);
			editText15.setVisibility(View.GONE);
			ImageView19.setVisibility(View.GONE);
		}	

		// Slot 21: editText16, TextView16 and ImageView20.
		if(!itemProdSurv.getStrPil21().trim().equals(""))
		{
			editText16.setText(itemProdSurv.getStrSPil21());
			TextView16.setText(itemProdSurv.getStrPil21());	
		}
		else
		{
			TextView16.setVisibility(View.GONE);
			editText16.setVisibility(View.GONE);
			ImageView20.setVisibility(View.GONE);
		}	

		if(!itemProdSurv.getStrPil22().trim().equals(""))
		{
			editText17.setText(itemProdSurv.getStrSPil22());
			TextView17.setText(itemProdSurv.getStrPil22());	
		}
		else
		{
			TextView17.setVisibility(View.GONE);
			editText17.setVisibility(View.GONE);
			ImageView21.setVisibility(View.GONE);
		}	

		// Slot 23: editText18, TextView18 and ImageView22.
		if(!itemProdSurv.getStrPil23().trim().equals(""))
		{
			editText18.setText(itemProdSurv.getStrSPil23());
			TextView18.setText(itemProdSurv.getStrPil23());	
		}
		else
		{
			TextView18.setVisibility(View.GONE);
			editText18.setVisibility(View.GONE);
			ImageView22.setVisibility(View.GONE);
		}	

		if(!itemProdSurv.getStrPil24().trim().equals(""))
		{
			editText19.setText(itemProdSurv.getStrSPil24());
			TextView19.setText(itemProdSurv.getStrPil24());	
		}
		else
		{
			TextView19.setVisibility(View.GONE);
			editText19.setVisibility(View.GONE);
			ImageView23.setVisibility(View.GONE);
		}	

		// Slot 25: editText20, TextView20 and ImageView24.
		if(!itemProdSurv.getStrPil25().trim().equals(""))
		{
			editText20.setText(itemProdSurv.getStrSPil25());
			TextView20.setText(itemProdSurv.getStrPil25());	
		}
		else
		{
			TextView20.setVisibility(View.GONE);
			editText20.setVisibility(View.GONE);
			ImageView24.setVisibility(View.GONE);
		}	

		if(!itemProdSurv.getStrPil26().trim().equals(""))
		{
			editText21.setText(itemProdSurv.getStrSPil26());
			TextView21.setText(itemProdSurv.getStrPil26());	
		}
		else
		{
			TextView21.setVisibility(View.GONE);
			editText21.setVisibility(View.GONE);
			ImageView25.setVisibility(View.GONE);
		}	

		// Slot 27: editText22, TextView22 and ImageView26.
		if(!itemProdSurv.getStrPil27().trim().equals(""))
		{
			editText22.setText(itemProdSurv.getStrSPil27());
			TextView22.setText(itemProdSurv.getStrPil27());	
		}
		else
		{
			TextView22.setVisibility(View.GONE);
			editText22.setVisibility(View.GONE);
			ImageView26.setVisibility(View.GONE);
		}	

		if(!itemProdSurv.getStrPil28().trim().equals(""))
		{
			editText23.setText(itemProdSurv.getStrSPil28());
			TextView23.setText(itemProdSurv.getStrPil28());	
		}
		else
		{
			TextView23.setVisibility(View.GONE);
			editText23.setVisibility(View.GONE);
			ImageView27.setVisibility(View.GONE);
		}	

		// Slot 29: editText24, TextView24 and ImageView28.
		if(!itemProdSurv.getStrPil29().trim().equals(""))
		{
			editText24.setText(itemProdSurv.getStrSPil29());
			TextView24.setText(itemProdSurv.getStrPil29());	
		}
		else
		{
			TextView24.setVisibility(View.GONE);
			editText24.setVisibility(View.GONE);
			ImageView28.setVisibility(View.GONE);
		}	
		
		// Slot 30, the last: editText25, TextView25 and ImageView29. A hidden field still gets a
		// watcher below, but it cannot fire from user typing while it is gone.
		if(!itemProdSurv.getStrPil30().trim().equals(""))
		{
			editText25.setText(itemProdSurv.getStrSPil30());
			TextView25.setText(itemProdSurv.getStrPil30());	
		}
		else
		{
			TextView25.setVisibility(View.GONE);
			editText25.setVisibility(View.GONE);
			ImageView29.setVisibility(View.GONE);
		}		
				
		// Watchers are attached only after prefilling, so they react only to later edits.
		// afterTextChanged fires after every change, so typing "12" writes "1" and then "12", and
		// the model always mirrors the field's current trimmed text.
		editText1.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				
			}
			
			@Override
			public void afterTextChanged(Editable s) {
				// The tag is the itemProdSurv passed to the constructor, so this always updates
				// the row's own ProductSurvey.
				ProductSurvey prodSur = (ProductSurvey) editText1.getTag();
				// Because of the trim, whitespace-only input is stored as an empty string and
				// takes the else branch.
				String sTemp = editText1.getText().toString().trim();
				
				if(!sTemp.equals(""))
				{ 
					// The answer is written before the list is touched, so anything reading the
					// list afterwards sees the new text.
					prodSur.setStrSPil1(sTemp);
					// remove followed by add moves the object to the end of the list, or appends
					// it if it was absent. For example, [A, B, C] becomes [A, C, B] after an edit
					// in B's row. remove deletes only the first equal element, so an existing
					// duplicate would remain.
					lstSelectedProduct.remove(prodSur);
					lstSelectedProduct.add(prodSur);
					
					// gProjectKodeNext is a global. Any non-empty edit in any slot of any row
					// whose NEXTn is non-null overwrites it, so it ends up holding the value from
					// the most recent such edit; a null NEXT1 leaves the previous value in place.
					if(prodSur.getNEXT1() != null)
					{
						GblVariabel.gProjectKodeNext = prodSur.getNEXT1();
					}
				}
				else
				{
					// Clearing the field still stores the empty string and still moves the object
					// to the end of the list, but it never changes gProjectKodeNext.
					prodSur.setStrSPil1(sTemp);
					lstSelectedProduct.remove(prodSur);
					lstSelectedProduct.add(prodSur);
				}				
			}
		});
		
		// Slot 2's watcher follows the same steps as slot 1, writing SPil2 and reading NEXT2.
		editText2.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				
			}
			
			@Override
			public void afterTextChanged(Editable s) {
				// Reads the tag from editText2 itself, not from the Editable argument; both refer
				// to this field's contents.
				ProductSurvey prodSur = (ProductSurvey) editText2.getTag();
				String sTemp = editText2.getText().toString().trim();
				
				if(!sTemp.equals(""))
				{
					prodSur.setStrSPil2(sTemp);
					lstSelectedProduct.remove(prodSur);
					lstSelectedProduct.add(prodSur);
				
					if(prodSur.getNEXT2() != null)
					{
						GblVariabel.gProjectKodeNext = prodSur.getNEXT2();
					}
				}
				else
				{
					prodSur.setStrSPil2(sTemp);
					lstSelectedProduct.remove(prodSur);
					lstSelectedProduct.add(prodSur);
				}				
			}
		});
		
		// Slot 3's watcher writes SPil3. For example, typing " x " stores "x" and then, if NEXT3
		// is not null, copies NEXT3 into gProjectKodeNext.
		editText3.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				
			}
			
			@Override
			public void afterTextChanged(Editable s) {
				ProductSurvey prodSur = (ProductSurvey) editText3.getTag();
				String sTemp = editText3.getText().toString().trim();
				
				if(!sTemp.equals(""))
				{				
					prodSur.setStrSPil3(sTemp);
					lstSelectedProduct.remove(prodSur);
					lstSelectedProduct.add(prodSur);
				
					if(prodSur.getNEXT3() != null)
					{
						GblVariabel.gProjectKodeNext = prodSur.getNEXT3();
					}
				}
				else
				{
					prodSur.setStrSPil3(sTemp);
					lstSelectedProduct.remove(prodSur);
					lstSelectedProduct.add(prodSur);
				}				
			}
		});

		// Slot 4's watcher writes SPil4 and uses NEXT4.
		editText4.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				
			}
			
			@Override
			public void afterTextChanged(Editable s) {
				ProductSurvey prodSur = (ProductSurvey) editText4.getTag();
				String sTemp = editText4.getText().toString().trim();
				
				if(!sTemp.equals(""))
				{				
					prodSur.setStrSPil4(sTemp);
					lstSelectedProduct.remove(prodSur);
					lstSelectedProduct.add(prodSur);
					
					if(prodSur.getNEXT4() != null)
					{
						GblVariabel.gProjectKodeNext = prodSur.getNEXT4();
					}
				}
				else
				{
					prodSur.setStrSPil4(sTemp);
					lstSelectedProduct.remove(prodSur);
					lstSelectedProduct.add(prodSur);
				}				
			}
		});
		
		// Slot 5's watcher writes SPil5 and uses NEXT5.
		editText5.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				
			}
			
			@Override
			public void afterTextChanged(Editable s) {
				ProductSurvey prodSur = (ProductSurvey) editText5.getTag();
				String sTemp = editText5.getText().toString().trim();
				
				if(!sTemp.equals(""))
				{				
					prodSur.setStrSPil5(sTemp);
					lstSelectedProduct.remove(prodSur);
					lstSelectedProduct.add(prodSur);
					
					if(prodSur.getNEXT5() != null)
					{
						GblVariabel.gProjectKodeNext = prodSur.getNEXT5();
					}
				}
				else
				{
					prodSur.setStrSPil5(sTemp);
					lstSelectedProduct.remove(prodSur);
					lstSelectedProduct.add(prodSur);
				}				
			}
		});
		
		// Slot 6's watcher belongs to txtQty3. Its input is stored as text through setStrSPil6
		// without any numeric parsing here.
		txtQty3.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				
			}
			
			@Override
			public void afterTextChanged(Editable s) {
				ProductSurvey prodSur = (ProductSurvey) txtQty3.getTag();
				String sTemp = txtQty3.getText().toString().trim();
				
				if(!sTemp.equals(""))
				{				
					prodSur.setStrSPil6(sTemp);
					lstSelectedProduct.remove(prodSur);
					lstSelectedProduct.add(prodSur);
					
					if(prodSur.getNEXT6() != null)
					{
						GblVariabel.gProjectKodeNext = prodSur.getNEXT6();
					}
				}
				else
				{
					prodSur.setStrSPil6(sTemp);
					lstSelectedProduct.remove(prodSur);
					lstSelectedProduct.add(prodSur);
				}				
			}
		});
		
		// Slot 7's watcher belongs to editText02 and writes SPil7. Its number is five above the
		// field suffix.
		editText02.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				
			}
			
			@Override
			public void afterTextChanged(Editable s) {
				ProductSurvey prodSur = (ProductSurvey) editText02.getTag();
				String sTemp = editText02.getText().toString().trim();
				
				if(!sTemp.equals(""))
				{				
					prodSur.setStrSPil7(sTemp);
					lstSelectedProduct.remove(prodSur);
					lstSelectedProduct.add(prodSur);
					
					if(prodSur.getNEXT7() != null)
					{
						GblVariabel.gProjectKodeNext = prodSur.getNEXT7();
					}
				}
				else
				{
					prodSur.setStrSPil7(sTemp);
					lstSelectedProduct.remove(prodSur);
					lstSelectedProduct.add(prodSur);
				}				
			}
		});
		
		// Slot 8's watcher belongs to editText03 and writes SPil8, using NEXT8.
		editText03.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				
			}
			
			@Override
			public void afterTextChanged(Editable s) {
				ProductSurvey prodSur = (ProductSurvey) editText03.getTag();
				String sTemp = editText03.getText().toString().trim();
				
				if(!sTemp.equals(""))
				{				
					prodSur.setStrSPil8(sTemp);
					lstSelectedProduct.remove(prodSur);
					lstSelectedProduct.add(prodSur);
					
					if(prodSur.getNEXT8() != null)
					{
						GblVariabel.gProjectKodeNext = prodSur.getNEXT8();
					}
				}
				else
				{
					prodSur.setStrSPil8(sTemp);
					lstSelectedProduct.remove(prodSur);
					lstSelectedProduct.add(prodSur);
				}				
			}
		});
		
		// Slot 9's watcher belongs to editText04 and writes SPil9, using NEXT9.
		editText04.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				
			}
			
			@Override
			public void afterTextChanged(Editable s) {
				ProductSurvey prodSur = (ProductSurvey) editText04.getTag();
				String sTemp = editText04.getText().toString().trim();
				
				if(!sTemp.equals(""))
				{				
					prodSur.setStrSPil9(sTemp);
					lstSelectedProduct.remove(prodSur);
					lstSelectedProduct.add(prodSur);
					
					if(prodSur.getNEXT9() != null)
					{
						GblVariabel.gProjectKodeNext = prodSur.getNEXT9();
					}
				}
				else
				{
					prodSur.setStrSPil9(sTemp);
					lstSelectedProduct.remove(prodSur);
					lstSelectedProduct.add(prodSur);
				}				
			}
		});
		
		// Slot 10's watcher belongs to editText05 and writes SPil10, using NEXT10.
		editText05.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				
			}
			
			@Override
			public void afterTextChanged(Editable s) {
				ProductSurvey prodSur = (ProductSurvey) editText05.getTag();
				String sTemp = editText05.getText().toString().trim();
				
				if(!sTemp.equals(""))
				{				
					prodSur.setStrSPil10(sTemp);
					lstSelectedProduct.remove(prodSur);
					lstSelectedProduct.add(prodSur);
					
					if(prodSur.getNEXT10() != null)
					{
						GblVariabel.gProjectKodeNext = prodSur.getNEXT10();
					}
				}
				else
				{
					prodSur.setStrSPil10(sTemp);
					lstSelectedProduct.remove(prodSur);
					lstSelectedProduct.add(prodSur);
				}				
			}
		});
		
		// Slot 11's watcher belongs to editText06. Each keystroke here moves the ProductSurvey to
		// the end of the list again, so repeated edits keep it last.
		editText06.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				
			}
			
			@Override
			public void afterTextChanged(Editable s) {
				ProductSurvey prodSur = (ProductSurvey) editText06.getTag();
				String sTemp = editText06.getText().toString().trim();
				
				if(!sTemp.equals(""))
				{				
					prodSur.setStrSPil11(sTemp);
					lstSelectedProduct.remove(prodSur);
					lstSelectedProduct.add(prodSur);
					
					if(prodSur.getNEXT11() != null)
					{
						GblVariabel.gProjectKodeNext = prodSur.getNEXT11();
					}
				}
				else
				{
					prodSur.setStrSPil11(sTemp);
					lstSelectedProduct.remove(prodSur);
					lstSelectedProduct.add(prodSur);
				}				
			}
		});
		
		// Slot 12's watcher belongs to editText07 and writes SPil12, using NEXT12.
		editText07.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				
			}
			
			@Override
			public void afterTextChanged(Editable s) {
				ProductSurvey prodSur = (ProductSurvey) editText07.getTag();
				String sTemp = editText07.getText().toString().trim();
				
				if(!sTemp.equals(""))
				{				
					prodSur.setStrSPil12(sTemp);
					lstSelectedProduct.remove(prodSur);
					lstSelectedProduct.add(prodSur);
					
					if(prodSur.getNEXT12() != null)
					{
						GblVariabel.gProjectKodeNext = prodSur.getNEXT12();
					}
				}
				else
				{
					prodSur.setStrSPil12(sTemp);
					lstSelectedProduct.remove(prodSur);
					lstSelectedProduct.add(prodSur);
				}				
			}
		});
		
		// Slot 13's watcher belongs to editText08 and writes SPil13, using NEXT13.
		editText08.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				
			}
			
			@Override
			public void afterTextChanged(Editable s) {
				ProductSurvey prodSur = (ProductSurvey) editText08.getTag();
				String sTemp = editText08.getText().toString().trim();
				
				if(!sTemp.equals(""))
				{				
					prodSur.setStrSPil13(sTemp);
					lstSelectedProduct.remove(prodSur);
					lstSelectedProduct.add(prodSur);
					
					if(prodSur.getNEXT13() != null)
					{
						GblVariabel.gProjectKodeNext = prodSur.getNEXT13();
					}
				}
				else
				{
					prodSur.setStrSPil13(sTemp);
					lstSelectedProduct.remove(prodSur);
					lstSelectedProduct.add(prodSur);
				}				
			}
		});
		
		// Slot 14's watcher belongs to editText09 and writes SPil14, using NEXT14.
		editText09.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				
			}
			
			@Override
			public void afterTextChanged(Editable s) {
				ProductSurvey prodSur = (ProductSurvey) editText09.getTag();
				String sTemp = editText09.getText().toString().trim();
				
				if(!sTemp.equals(""))
				{				
					prodSur.setStrSPil14(sTemp);
					lstSelectedProduct.remove(prodSur);
					lstSelectedProduct.add(prodSur);
					
					if(prodSur.getNEXT14() != null)
					{
						GblVariabel.gProjectKodeNext = prodSur.getNEXT14();
					}
				}
				else
				{
					prodSur.setStrSPil14(sTemp);
					lstSelectedProduct.remove(prodSur);
					lstSelectedProduct.add(prodSur);
				}				
			}
		});
		
		// Slot 15's watcher belongs to editText10 and writes SPil15, using NEXT15.
		editText10.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				
			}
			
			@Override
			public void afterTextChanged(Editable s) {
				ProductSurvey prodSur = (ProductSurvey) editText10.getTag();
				String sTemp = editText10.getText().toString().trim();
				
				if(!sTemp.equals(""))
				{				
					prodSur.setStrSPil15(sTemp);
					lstSelectedProduct.remove(prodSur);
					lstSelectedProduct.add(prodSur);
					
					if(prodSur.getNEXT15() != null)
					{
						GblVariabel.gProjectKodeNext = prodSur.getNEXT15();
					}
				}
				else
				{
					prodSur.setStrSPil15(sTemp);
					lstSelectedProduct.remove(prodSur);
					lstSelectedProduct.add(prodSur);
				}				
			}
		});
		
		// Slot 16's watcher belongs to editText11 and writes SPil16, using NEXT16.
		editText11.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				
			}
			
			@Override
			public void afterTextChanged(Editable s) {
				ProductSurvey prodSur = (ProductSurvey) editText11.getTag();
				String sTemp = editText11.getText().toString().trim();
				
				if(!sTemp.equals(""))
				{				
					prodSur.setStrSPil16(sTemp);
					lstSelectedProduct.remove(prodSur);
					lstSelectedProduct.add(prodSur);
					
					if(prodSur.getNEXT16() != null)
					{
						GblVariabel.gProjectKodeNext = prodSur.getNEXT16();
					}
				}
				else
				{
					prodSur.setStrSPil16(sTemp);
					lstSelectedProduct.remove(prodSur);
					lstSelectedProduct.add(prodSur);
				}				
			}
		});
		
		// Slot 17's watcher belongs to editText12 and writes SPil17, using NEXT17.
		editText12.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				
			}
			
			@Override
			public void afterTextChanged(Editable s) {
				ProductSurvey prodSur = (ProductSurvey) editText12.getTag();
				String sTemp = editText12.getText().toString().trim();
				
				if(!sTemp.equals(""))
				{				
					prodSur.setStrSPil17(sTemp);
					lstSelectedProduct.remove(prodSur);
					lstSelectedProduct.add(prodSur);
					
					if(prodSur.getNEXT17() != null)
					{
						GblVariabel.gProjectKodeNext = prodSur.getNEXT17();
					}
				}
				else
				{
					prodSur.setStrSPil17(sTemp);
					lstSelectedProduct.remove(prodSur);
					lstSelectedProduct.add(prodSur);
				}				
			}
		});
		
		// Slot 18's watcher belongs to editText13 and writes SPil18, using NEXT18.
		editText13.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				
			}
			
			@Override
			public void afterTextChanged(Editable s) {
				ProductSurvey prodSur = (ProductSurvey) editText13.getTag();
				String sTemp = editText13.getText().toString().trim();
				
				if(!sTemp.equals(""))
				{				
					prodSur.setStrSPil18(sTemp);
					lstSelectedProduct.remove(prodSur);
					lstSelectedProduct.add(prodSur);
					
					if(prodSur.getNEXT18() != null)
					{
						GblVariabel.gProjectKodeNext = prodSur.getNEXT18();
					}
				}
				else
				{
					prodSur.setStrSPil18(sTemp);
					lstSelectedProduct.remove(prodSur);
					lstSelectedProduct.add(prodSur);
				}				
			}
		});
		
		// Slot 19's watcher belongs to editText14 and writes SPil19, using NEXT19.
		editText14.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				
			}
			
			@Override
			public void afterTextChanged(Editable s) {
				ProductSurvey prodSur = (ProductSurvey) editText14.getTag();
				String sTemp = editText14.getText().toString().trim();
				
				if(!sTemp.equals(""))
				{				
					prodSur.setStrSPil19(sTemp);
					lstSelectedProduct.remove(prodSur);
					lstSelectedProduct.add(prodSur);
					
					if(prodSur.getNEXT19() != null)
					{
						GblVariabel.gProjectKodeNext = prodSur.getNEXT19();
					}
				}
				else
				{
					prodSur.setStrSPil19(sTemp);
					lstSelectedProduct.remove(prodSur);
					lstSelectedProduct.add(prodSur);
				}				
			}
		});
		
		// Slot 20's watcher belongs to editText15 and writes SPil20, using NEXT20.
		editText15.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				
			}
			
			@Override
			public void afterTextChanged(Editable s) {
				ProductSurvey prodSur = (ProductSurvey) editText15.getTag();
				String sTemp = editText15.getText().toString().trim();
				
				if(!sTemp.equals(""))
				{				
					prodSur.setStrSPil20(sTemp);
					lstSelectedProduct.remove(prodSur);
					lstSelectedProduct.add(prodSur);
					
					if(prodSur.getNEXT20() != null)
					{
						GblVariabel.gProjectKodeNext = prodSur.getNEXT20();
					}
				}
				else
				{
					prodSur.setStrSPil20(sTemp);
					lstSelectedProduct.remove(prodSur);
					lstSelectedProduct.add(prodSur);
				}				
			}
		});
		
		// Slot 21's watcher belongs to editText16 and writes SPil21, using NEXT21.
		editText16.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				
			}
			
			@Override
			public void afterTextChanged(Editable s) {
				ProductSurvey prodSur = (ProductSurvey) editText16.getTag();
				String sTemp = editText16.getText().toString().trim();
				
				if(!sTemp.equals(""))
				{				
					prodSur.setStrSPil21(sTemp);
					lstSelectedProduct.remove(prodSur);
					lstSelectedProduct.add(prodSur);
					
					if(prodSur.getNEXT21() != null)
					{
						GblVariabel.gProjectKodeNext = prodSur.getNEXT21();
					}
				}
				else
				{
					prodSur.setStrSPil21(sTemp);
					lstSelectedProduct.remove(prodSur);
					lstSelectedProduct.add(prodSur);
				}				
			}
		});
		
		// Slot 22's watcher belongs to editText17 and writes SPil22, using NEXT22.
		editText17.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				
			}
			
			@Override
			public void afterTextChanged(Editable s) {
				ProductSurvey prodSur = (ProductSurvey) editText17.getTag();
				String sTemp = editText17.getText().toString().trim();
				
				if(!sTemp.equals(""))
				{				
					prodSur.setStrSPil22(sTemp);
					lstSelectedProduct.remove(prodSur);
					lstSelectedProduct.add(prodSur);
					
					if(prodSur.getNEXT22() != null)
					{
						GblVariabel.gProjectKodeNext = prodSur.getNEXT22();
					}
				}
				else
				{
					prodSur.setStrSPil22(sTemp);
					lstSelectedProduct.remove(prodSur);
					lstSelectedProduct.add(prodSur);
				}				
			}
		});
		
		// Slot 23's watcher belongs to editText18 and writes SPil23, using NEXT23.
		editText18.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				
			}
			
			@Override
			public void afterTextChanged(Editable s) {
				ProductSurvey prodSur = (ProductSurvey) editText18.getTag();
				String sTemp = editText18.getText().toString().trim();
				
				if(!sTemp.equals(""))
				{				
					prodSur.setStrSPil23(sTemp);
					lstSelectedProduct.remove(prodSur);
					lstSelectedProduct.add(prodSur);
					
					if(prodSur.getNEXT23() != null)
					{
						GblVariabel.gProjectKodeNext = prodSur.getNEXT23();
					}
				}
				else
				{
					prodSur.setStrSPil23(sTemp);
					lstSelectedProduct.remove(prodSur);
					lstSelectedProduct.add(prodSur);
				}				
			}
		});
		
		// Slot 24's watcher belongs to editText19 and writes SPil24, using NEXT24.
		editText19.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				
			}
			
			@Override
			public void afterTextChanged(Editable s) {
				ProductSurvey prodSur = (ProductSurvey) editText19.getTag();
				String sTemp = editText19.getText().toString().trim();
				
				if(!sTemp.equals(""))
				{				
					prodSur.setStrSPil24(sTemp);
					lstSelectedProduct.remove(prodSur);
					lstSelectedProduct.add(prodSur);
					
					if(prodSur.getNEXT24() != null)
					{
						GblVariabel.gProjectKodeNext = prodSur.getNEXT24();
					}
				}
				else
				{
					prodSur.setStrSPil24(sTemp);
					lstSelectedProduct.remove(prodSur);
					lstSelectedProduct.add(prodSur);
				}				
			}
		});
		
		// Slot 25's watcher belongs to editText20 and writes SPil25, using NEXT25.
		editText20.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				
			}
			
			@Override
			public void afterTextChanged(Editable s) {
				ProductSurvey prodSur = (ProductSurvey) editText20.getTag();
				String sTemp = editText20.getText().toString().trim();
				
				if(!sTemp.equals(""))
				{				
					prodSur.setStrSPil25(sTemp);
					lstSelectedProduct.remove(prodSur);
					lstSelectedProduct.add(prodSur);
					
					if(prodSur.getNEXT25() != null)
					{
						GblVariabel.gProjectKodeNext = prodSur.getNEXT25();
					}
				}
				else
				{
					prodSur.setStrSPil25(sTemp);
					lstSelectedProduct.remove(prodSur);
					lstSelectedProduct.add(prodSur);
				}				
			}
		});
		
		// Slot 26's watcher belongs to editText21 and writes SPil26, using NEXT26.
		editText21.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				
			}
			
			@Override
			public void afterTextChanged(Editable s) {
				ProductSurvey prodSur = (ProductSurvey) editText21.getTag();
				String sTemp = editText21.getText().toString().trim();
				
				if(!sTemp.equals(""))
				{				
					prodSur.setStrSPil26(sTemp);
					lstSelectedProduct.remove(prodSur);
					lstSelectedProduct.add(prodSur);
					
					if(prodSur.getNEXT26() != null)
					{
						GblVariabel.gProjectKodeNext = prodSur.getNEXT26();
					}
				}
				else
				{
					prodSur.setStrSPil26(sTemp);
					lstSelectedProduct.remove(prodSur);
					lstSelectedProduct.add(prodSur);
				}				
			}
		});
		
		// Slot 27's watcher belongs to editText22 and writes SPil27, using NEXT27.
		editText22.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				
			}
			
			@Override
			public void afterTextChanged(Editable s) {
				ProductSurvey prodSur = (ProductSurvey) editText22.getTag();
				String sTemp = editText22.getText().toString().trim();
				
				if(!sTemp.equals(""))
				{				
					prodSur.setStrSPil27(sTemp);
					lstSelectedProduct.remove(prodSur);
					lstSelectedProduct.add(prodSur);
					
					if(prodSur.getNEXT27() != null)
					{
						GblVariabel.gProjectKodeNext = prodSur.getNEXT27();
					}
				}
				else
				{
					prodSur.setStrSPil27(sTemp);
					lstSelectedProduct.remove(prodSur);
					lstSelectedProduct.add(prodSur);
				}				
			}
		});
		
		// Slot 28's watcher belongs to editText23 and writes SPil28, using NEXT28.
		editText23.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				
			}
			
			@Override
			public void afterTextChanged(Editable s) {
				ProductSurvey prodSur = (ProductSurvey) editText23.getTag();
				String sTemp = editText23.getText().toString().trim();
				
				if(!sTemp.equals(""))
				{				
					prodSur.setStrSPil28(sTemp);
					lstSelectedProduct.remove(prodSur);
					lstSelectedProduct.add(prodSur);
					
					if(prodSur.getNEXT28() != null)
					{
						GblVariabel.gProjectKodeNext = prodSur.getNEXT28();
					}
				}
				else
				{
					prodSur.setStrSPil28(sTemp);
					lstSelectedProduct.remove(prodSur);
					lstSelectedProduct.add(prodSur);
				}				
			}
		});
		
		// Slot 29's watcher belongs to editText24 and writes SPil29, using NEXT29.
		editText24.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				
			}
			
			@Override
			public void afterTextChanged(Editable s) {
				ProductSurvey prodSur = (ProductSurvey) editText24.getTag();
				String sTemp = editText24.getText().toString().trim();
				
				if(!sTemp.equals(""))
				{				
					prodSur.setStrSPil29(sTemp);
					lstSelectedProduct.remove(prodSur);
					lstSelectedProduct.add(prodSur);
					
					if(prodSur.getNEXT29() != null)
					{
						GblVariabel.gProjectKodeNext = prodSur.getNEXT29();
					}
				}
				else
				{
					prodSur.setStrSPil29(sTemp);
					lstSelectedProduct.remove(prodSur);
					lstSelectedProduct.add(prodSur);
				}				
			}
		});		
		
		// Slot 30's watcher belongs to editText25 and writes SPil30, using NEXT30. It is the last
		// watcher; no slot has more than one.
		editText25.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				
			}
			
			@Override
			public void afterTextChanged(Editable s) {
				ProductSurvey prodSur = (ProductSurvey) editText25.getTag();
				String sTemp = editText25.getText().toString().trim();
				
				if(!sTemp.equals(""))
				{				
					prodSur.setStrSPil30(sTemp);
					lstSelectedProduct.remove(prodSur);
					lstSelectedProduct.add(prodSur);
					
					if(prodSur.getNEXT30() != null)
					{
						GblVariabel.gProjectKodeNext = prodSur.getNEXT30();
					}
				}
				else
				{
					prodSur.setStrSPil30(sTemp);
					lstSelectedProduct.remove(prodSur);
					lstSelectedProduct.add(prodSur);
				}				
			}
		});
		
		// Attaches the inflated tree as this row's child; before this call the row has no visible
		// content.
		addView(v);
		
		// Icon for slot 1. Every icon handler sets all three flags, so an entry enabled by another
		// slot cannot carry over. Only an exact "Y" enables an entry; "N", "" or any other value
		// disables it.
		imgViewVerify.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(final View v) {
				//Check Ada Inputan
				ProductSurvey prodSur = (ProductSurvey) editText1.getTag();
				
				// The flags come from the ProductSurvey tagged on the paired answer field, which
				// is editText1 for slot 1.
				if(prodSur.getBAR1().equals("Y"))
				{
					sCekBar = true;
				}
				else
				{
					sCekBar = false;	
				}
				
				if(prodSur.getCAP1().equals("Y"))
				{
					sCekCamera = true;
				}
				else
				{
					sCekCamera = false;	
				}
								
				if(prodSur.getSIG1().equals("Y"))
				{
					sCekSig = true;
				}
				else
				{
					sCekSig = false;	
				}
				
				// gProjectPathFoto is set to the slot number as a string, here "1", and keeps that
				// value after the popup closes. Each icon handler writes its own number before
				// show, so the value always names the last icon tapped.
				GblVariabel.gProjectPathFoto = "1";
				// The popup is anchored to the tapped icon, so it opens next to the slot that set
				// the flags.
				mQuickAction.show(v);
			}		
		});
		
		// Slot 2's icon. Here gProjectPathFoto is written before the flags rather than after, but
		// both happen before show, so the order has no effect.
		ImageView01.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(final View v) {
				//Check Ada Inputan
				ProductSurvey prodSur = (ProductSurvey) editText2.getTag();
				GblVariabel.gProjectPathFoto = "2";
				
				// For example, BAR2 "Y", CAP2 "N", SIG2 "N" lets only the QR entry launch anything
				// for this slot.
				if(prodSur.getBAR2().equals("Y"))
				{
					sCekBar = true;
				}
				else
				{
					sCekBar = false;	
				}
				
				if(prodSur.getCAP2().equals("Y"))
				{
					sCekCamera = true;
				}
				else
				{
					sCekCamera = false;	
				}
								
				if(prodSur.getSIG2().equals("Y"))
				{
					sCekSig = true;
				}
				else
				{
					sCekSig = false;	
				}
				
				mQuickAction.show(v);
				
			}		
		});  	
		
		// Slot 3's icon reads editText3's tag and sets gProjectPathFoto to "3".
		ImageView02.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(final View v) {
				//Check Ada Inputan
				ProductSurvey prodSur = (ProductSurvey) editText3.getTag();
				GblVariabel.gProjectPathFoto = "3";
				if(prodSur.getBAR3().equals("Y"))
				{
					sCekBar = true;
				}
				else
				{
					sCekBar = false;	
				}
				
				if(prodSur.getCAP3().equals("Y"))
				{
					sCekCamera = true;
				}
				else
				{
					sCekCamera = false;	
				}
								
				if(prodSur.getSIG3().equals("Y"))
				{
					sCekSig = true;
				}
				else
				{
					sCekSig = false;	
				}
				
				mQuickAction.show(v);
				
			}		
		});  			
		
		// Slot 4's icon reads editText4's tag and sets gProjectPathFoto to "4".
		ImageView03.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(final View v) {
				//Check Ada Inputan
				ProductSurvey prodSur = (ProductSurvey) editText4.getTag();
				GblVariabel.gProjectPathFoto = "4";
				if(prodSur.getBAR4().equals("Y"))
				{
					sCekBar = true;
				}
				else
				{
					sCekBar = false;	
				}
				
				if(prodSur.getCAP4().equals("Y"))
				{
					sCekCamera = true;
				}
				else
				{
					sCekCamera = false;	
				}
								
				if(prodSur.getSIG4().equals("Y"))
				{
					sCekSig = true;
				}
				else
				{
					sCekSig = false;	
				}
				
				mQuickAction.show(v);
				
			}		
		});  		
		
		// Slot 5's icon reads editText5's tag and sets gProjectPathFoto to "5".
		ImageView04.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(final View v) {
				//Check Ada Inputan
				ProductSurvey prodSur = (ProductSurvey) editText5.getTag();
				GblVariabel.gProjectPathFoto = "5";
				if(prodSur.getBAR5().equals("Y"))
				{
					sCekBar = true;
				}
				else
				{
					sCekBar = false;	
				}
				
				if(prodSur.getCAP5().equals("Y"))
				{
					sCekCamera = true;
				}
				else
				{
					sCekCamera = false;	
				}
								
				if(prodSur.getSIG5().equals("Y"))
				{
					sCekSig = true;
				}
				else
				{
					sCekSig = false;	
				}
				
				mQuickAction.show(v);
				
			}		
		});  	
		
		// Slot 6's icon reads the tag from txtQty3 and uses the BAR6, CAP6 and SIG6 flags.
		ImageView05.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(final View v) {
				//Check Ada Inputan
				ProductSurvey prodSur = (ProductSurvey) txtQty3.getTag();
				
				if(prodSur.getBAR6().equals("Y"))
				{
					sCekBar = true;
				}
				else
				{
					sCekBar = false;	
				}
				
				if(prodSur.getCAP6().equals("Y"))
				{
					sCekCamera = true;
				}
				else
				{
					sCekCamera = false;	
				}
								
				if(prodSur.getSIG6().equals("Y"))
				{
					sCekSig = true;
				}
				else
				{
					sCekSig = false;	
				}
				// Set after the flags in this handler, but still before show; the result matches
				// the handlers that set it first.
				GblVariabel.gProjectPathFoto = "6";
				mQuickAction.show(v);
				
			}		
		});  	
		
		// Slot 7's icon (ImageView06) reads editText02's tag and sets gProjectPathFoto to "7", two
		// above its own suffix.
		ImageView06.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(final View v) {
				//Check Ada Inputan
				ProductSurvey prodSur = (ProductSurvey) editText02.getTag();
				
				if(prodSur.getBAR7().equals("Y"))
				{
					sCekBar = true;
				}
				else
				{
					sCekBar = false;	
				}
				
				if(prodSur.getCAP7().equals("Y"))
				{
					sCekCamera = true;
				}
				else
				{
					sCekCamera = false;	
				}
								
				if(prodSur.getSIG7().equals("Y"))
				{
					sCekSig = true;
				}
				else
				{
					sCekSig = false;	
				}
				GblVariabel.gProjectPathFoto = "7";
				mQuickAction.show(v);
				
			}		
		});  	
		
		// Slot 8's icon (ImageView07) reads editText03's tag and sets gProjectPathFoto to "8".
		ImageView07.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(final View v) {
				//Check Ada Inputan
				ProductSurvey prodSur = (ProductSurvey) editText03.getTag();
				
				if(prodSur.getBAR8().equals("Y"))
				{
					sCekBar = true;
				}
				else
				{
					sCekBar = false;	
				}
				
				if(prodSur.getCAP8().equals("Y"))
				{
					sCekCamera = true;
				}
				else
				{
					sCekCamera = false;	
				}
								
				if(prodSur.getSIG8().equals("Y"))
				{
					sCekSig = true;
				}
				else
				{
					sCekSig = false;	
				}
				GblVariabel.gProjectPathFoto = "8";
				mQuickAction.show(v);
				
			}		
		});  	
		
		// Slot 9's icon (ImageView08) reads editText04's tag and sets gProjectPathFoto to "9".
		ImageView08.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(final View v) {
				//Check Ada Inputan
				ProductSurvey prodSur = (ProductSurvey) editText04.getTag();
				
				if(prodSur.getBAR9().equals("Y"))
				{
					sCekBar = true;
				}
				else
				{
					sCekBar = false;	
				}
				
				if(prodSur.getCAP9().equals("Y"))
				{
					sCekCamera = true;
				}
				else
				{
					sCekCamera = false;	
				}
								
				if(prodSur.getSIG9().equals("Y"))
				{
					sCekSig = true;
				}
				else
				{
					sCekSig = false;	
				}
				GblVariabel.gProjectPathFoto = "9";
				mQuickAction.show(v);
				
			}		
		});  	
		
		// Slot 10's icon (ImageView09) reads editText05's tag and sets gProjectPathFoto to "10",
		// the first two-character value.
		ImageView09.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(final View v) {
				//Check Ada Inputan
				ProductSurvey prodSur = (ProductSurvey) editText05.getTag();
				
				if(prodSur.getBAR10().equals("Y"))
				{
					sCekBar = true;
				}
				else
				{
					sCekBar = false;	
				}
				
				if(prodSur.getCAP10().equals("Y"))
				{
					sCekCamera = true;
				}
				else
				{
					sCekCamera = false;	
				}
								
				if(prodSur.getSIG10().equals("Y"))
				{
					sCekSig = true;
				}
				else
				{
					sCekSig = false;	
				}
				GblVariabel.gProjectPathFoto = "10";
				mQuickAction.show(v);
				
			}		
		});  
		
		// Slot 11's icon (ImageView10) reads editText06's tag and sets gProjectPathFoto to "11".
		ImageView10.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(final View v) {
				//Check Ada Inputan
				ProductSurvey prodSur = (ProductSurvey) editText06.getTag();
				
				if(prodSur.getBAR11().equals("Y"))
				{
					sCekBar = true;
				}
				else
				{
					sCekBar = false;	
				}
				
				if(prodSur.getCAP11().equals("Y"))
				{
					sCekCamera = true;
				}
				else
				{
					sCekCamera = false;	
				}
								
				if(prodSur.getSIG11().equals("Y"))
				{
					sCekSig = true;
				}
				else
				{
					sCekSig = false;	
				}
				GblVariabel.gProjectPathFoto = "11";
				mQuickAction.show(v);
				
			}		
		});
		
		// Slot 12's icon (ImageView11) reads editText07's tag and sets gProjectPathFoto to "12".
		ImageView11.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(final View v) {
				//Check Ada Inputan
				ProductSurvey prodSur = (ProductSurvey) editText07.getTag();
				
				if(prodSur.getBAR12().equals("Y"))
				{
					sCekBar = true;
				}
				else
				{
					sCekBar = false;	
				}
				
				if(prodSur.getCAP12().equals("Y"))
				{
					sCekCamera = true;
				}
				else
				{
					sCekCamera = false;	
				}
								
				if(prodSur.getSIG12().equals("Y"))
				{
					sCekSig = true;
				}
				else
				{
					sCekSig = false;	
				}
				GblVariabel.gProjectPathFoto = "12";
				mQuickAction.show(v);
				
			}		
		});
		
		// Slot 13's icon (ImageView12) reads editText08's tag and sets gProjectPathFoto to "13".
		ImageView12.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(final View v) {
				//Check Ada Inputan
				ProductSurvey prodSur = (ProductSurvey) editText08.getTag();
				
				if(prodSur.getBAR13().equals("Y"))
				{
					sCekBar = true;
				}
				else
				{
					sCekBar = false;	
				}
				
				if(prodSur.getCAP13().equals("Y"))
				{
					sCekCamera = true;
				}
				else
				{
					sCekCamera = false;	
				}
								
				if(prodSur.getSIG13().equals("Y"))
				{
					sCekSig = true;
				}
				else
				{
					sCekSig = false;	
				}
				GblVariabel.gProjectPathFoto = "13";
				mQuickAction.show(v);
				
			}		
		});
		
		// Slot 14's icon (ImageView13) reads editText09's tag and sets gProjectPathFoto to "14".
		ImageView13.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(final View v) {
				//Check Ada Inputan
				ProductSurvey prodSur = (ProductSurvey) editText09.getTag();
				
				if(prodSur.getBAR14().equals("Y"))
				{
					sCekBar = true;
				}
				else
				{
					sCekBar = false;	
				}
				
				if(prodSur.getCAP14().equals("Y"))
				{
					sCekCamera = true;
				}
				else
				{
					sCekCamera = false;	
				}
								
				if(prodSur.getSIG14().equals("Y"))
				{
					sCekSig = true;
				}
				else
				{
					sCekSig = false;	
				}
				GblVariabel.gProjectPathFoto = "14";
				mQuickAction.show(v);
				
			}		
		});
		
		// Slot 15's icon (ImageView14) reads editText10's tag and sets gProjectPathFoto to "15".
		ImageView14.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(final View v) {
				//Check Ada Inputan
				ProductSurvey prodSur = (ProductSurvey) editText10.getTag();
				
				if(prodSur.getBAR15().equals("Y"))
				{
					sCekBar = true;
				}
				else
				{
					sCekBar = false;	
				}
				
				if(prodSur.getCAP15().equals("Y"))
				{
					sCekCamera = true;
				}
				else
				{
					sCekCamera = false;	
				}
								
				if(prodSur.getSIG15().equals("Y"))
				{
					sCekSig = true;
				}
				else
				{
					sCekSig = false;	
				}
				GblVariabel.gProjectPathFoto = "15";
				mQuickAction.show(v);
				
			}		
		});
		
		// Slot 16's icon (ImageView15) reads editText11's tag. From here to slot 30,
		// gProjectPathFoto is written before the flags.
		ImageView15.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(final View v) {
				//Check Ada Inputan
				ProductSurvey prodSur = (ProductSurvey) editText11.getTag();
				GblVariabel.gProjectPathFoto = "16";
				if(prodSur.getBAR16().equals("Y"))
				{
					sCekBar = true;
				}
				else
				{
					sCekBar = false;	
				}
				
				if(prodSur.getCAP16().equals("Y"))
				{
					sCekCamera = true;
				}
				else
				{
					sCekCamera = false;	
				}
								
				if(prodSur.getSIG16().equals("Y"))
				{
					sCekSig = true;
				}
				else
				{
					sCekSig = false;	
				}
				
				mQuickAction.show(v);
				
			}		
		}); 
		
		// Slot 17's icon (ImageView16) reads editText12's tag and sets gProjectPathFoto to "17".
		ImageView16.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(final View v) {
				//Check Ada Inputan
				ProductSurvey prodSur = (ProductSurvey) editText12.getTag();
				GblVariabel.gProjectPathFoto = "17";
				if(prodSur.getBAR17().equals("Y"))
				{
					sCekBar = true;
				}
				else
				{
					sCekBar = false;	
				}
				
				if(prodSur.getCAP17().equals("Y"))
				{
					sCekCamera = true;
				}
				else
				{
					sCekCamera = false;	
				}
								
				if(prodSur.getSIG17().equals("Y"))
				{
					sCekSig = true;
				}
				else
				{
					sCekSig = false;	
				}
				
				mQuickAction.show(v);
				
			}		
		});
		
		// Slot 18's icon (ImageView17) reads editText13's tag and sets gProjectPathFoto to "18".
		ImageView17.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(final View v) {
				//Check Ada Inputan
				ProductSurvey prodSur = (ProductSurvey) editText13.getTag();
				GblVariabel.gProjectPathFoto = "18";
				if(prodSur.getBAR18().equals("Y"))
				{
					sCekBar = true;
				}
				else
				{
					sCekBar = false;	
				}
				
				if(prodSur.getCAP18().equals("Y"))
				{
					sCekCamera = true;
				}
				else
				{
					sCekCamera = false;	
				}
								
				if(prodSur.getSIG18().equals("Y"))
				{
					sCekSig = true;
				}
				else
				{
					sCekSig = false;	
				}
				
				mQuickAction.show(v);
				
			}		
		});  
		
		// Slot 19's icon (ImageView18) reads editText14's tag and sets gProjectPathFoto to "19".
		ImageView18.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(final View v) {
				//Check Ada Inputan
				ProductSurvey prodSur = (ProductSurvey) editText14.getTag();
				GblVariabel.gProjectPathFoto = "19";
				if(prodSur.getBAR19().equals("Y"))
				{
					sCekBar = true;
				}
				else
				{
					sCekBar = false;	
				}
				
				if(prodSur.getCAP19().equals("Y"))
				{
					sCekCamera = true;
				}
				else
				{
					sCekCamera = false;	
				}
								
				if(prodSur.getSIG19().equals("Y"))
				{
					sCekSig = true;
				}
				else
				{
					sCekSig = false;	
				}
				
				mQuickAction.show(v);
				
			}		
		});  
		
		// Slot 20's icon (ImageView19) reads editText15's tag and sets gProjectPathFoto to "20".
		ImageView19.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(final View v) {
				//Check Ada Inputan
				ProductSurvey prodSur = (ProductSurvey) editText15.getTag();
				GblVariabel.gProjectPathFoto = "20";
				if(prodSur.getBAR20().equals("Y"))
				{
					sCekBar = true;
				}
				else
				{
					sCekBar = false;	
				}
				
				if(prodSur.getCAP20().equals("Y"))
				{
					sCekCamera = true;
				}
				else
				{
					sCekCamera = false;	
				}
								
				if(prodSur.getSIG20().equals("Y"))
				{
					sCekSig = true;
				}
				else
				{
					sCekSig = false;	
				}
				
				mQuickAction.show(v);
				
			}		
		});
		
		// Slot 21's icon (ImageView20) reads editText16's tag and sets gProjectPathFoto to "21".
		ImageView20.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(final View v) {
				//Check Ada Inputan
				ProductSurvey prodSur = (ProductSurvey) editText16.getTag();
				GblVariabel.gProjectPathFoto = "21";
				if(prodSur.getBAR21().equals("Y"))
				{
					sCekBar = true;
				}
				else
				{
					sCekBar = false;	
				}
				
				if(prodSur.getCAP21().equals("Y"))
				{
					sCekCamera = true;
				}
				else
				{
					sCekCamera = false;	
				}
								
				if(prodSur.getSIG21().equals("Y"))
				{
					sCekSig = true;
				}
				else
				{
					sCekSig = false;	
				}
				
				mQuickAction.show(v);
				
			}		
		});
		
		// Slot 22's icon (ImageView21) reads editText17's tag and sets gProjectPathFoto to "22".
		ImageView21.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(final View v) {
				//Check Ada Inputan
				ProductSurvey prodSur = (ProductSurvey) editText17.getTag();
				GblVariabel.gProjectPathFoto = "22";
				if(prodSur.getBAR22().equals("Y"))
				{
					sCekBar = true;
				}
				else
				{
					sCekBar = false;	
				}
				
				if(prodSur.getCAP22().equals("Y"))
				{
					sCekCamera = true;
				}
				else
				{
					sCekCamera = false;	
				}
								
				if(prodSur.getSIG22().equals("Y"))
				{
					sCekSig = true;
				}
				else
				{
					sCekSig = false;	
				}
				
				mQuickAction.show(v);
				
			}		
		});
		
		// Slot 23's icon (ImageView22) reads editText18's tag and sets gProjectPathFoto to "23".
		ImageView22.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(final View v) {
				//Check Ada Inputan
				ProductSurvey prodSur = (ProductSurvey) editText18.getTag();
				GblVariabel.gProjectPathFoto = "23";
				if(prodSur.getBAR23().equals("Y"))
				{
					sCekBar = true;
				}
				else
				{
					sCekBar = false;	
				}
				
				if(prodSur.getCAP23().equals("Y"))
				{
					sCekCamera = true;
				}
				else
				{
					sCekCamera = false;	
				}
								
				if(prodSur.getSIG23().equals("Y"))
				{
					sCekSig = true;
				}
				else
				{
					sCekSig = false;	
				}
				
				mQuickAction.show(v);
				
			}		
		});
		
		// Slot 24's icon (ImageView23) reads editText19's tag and sets gProjectPathFoto to "24".
		ImageView23.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(final View v) {
				//Check Ada Inputan
				ProductSurvey prodSur = (ProductSurvey) editText19.getTag();
				GblVariabel.gProjectPathFoto = "24";
				if(prodSur.getBAR24().equals("Y"))
				{
					sCekBar = true;
				}
				else
				{
					sCekBar = false;	
				}
				
				if(prodSur.getCAP24().equals("Y"))
				{
					sCekCamera = true;
				}
				else
				{
					sCekCamera = false;	
				}
								
				if(prodSur.getSIG24().equals("Y"))
				{
					sCekSig = true;
				}
				else
				{
					sCekSig = false;	
				}
				
				mQuickAction.show(v);
				
			}		
		});

		// Slot 25's icon (ImageView24) reads editText20's tag and sets gProjectPathFoto to "25".
		ImageView24.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(final View v) {
				//Check Ada Inputan
				ProductSurvey prodSur = (ProductSurvey) editText20.getTag();
				GblVariabel.gProjectPathFoto = "25";
				if(prodSur.getBAR25().equals("Y"))
				{
					sCekBar = true;
				}
				else
				{
					sCekBar = false;	
				}
				
				if(prodSur.getCAP25().equals("Y"))
				{
					sCekCamera = true;
				}
				else
				{
					sCekCamera = false;	
				}
								
				if(prodSur.getSIG25().equals("Y"))
				{
					sCekSig = true;
				}
				else
				{
					sCekSig = false;	
				}
				
				mQuickAction.show(v);
				
			}		
		});
		
		// Slot 26's icon (ImageView25) reads editText21's tag and sets gProjectPathFoto to "26".
		ImageView25.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(final View v) {
				//Check Ada Inputan
				ProductSurvey prodSur = (ProductSurvey) editText21.getTag();
				GblVariabel.gProjectPathFoto = "26";
				if(prodSur.getBAR26().equals("Y"))
				{
					sCekBar = true;
				}
				else
				{
					sCekBar = false;	
				}
				
				if(prodSur.getCAP26().equals("Y"))
				{
					sCekCamera = true;
				}
				else
				{
					sCekCamera = false;	
				}
								
				if(prodSur.getSIG26().equals("Y"))
				{
					sCekSig = true;
				}
				else
				{
					sCekSig = false;	
				}
				
				mQuickAction.show(v);
				
			}		
		});
		
		// Slot 27's icon (ImageView26) reads editText22's tag and sets gProjectPathFoto to "27".
		ImageView26.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(final View v) {
				//Check Ada Inputan
				ProductSurvey prodSur = (ProductSurvey) editText22.getTag();
				GblVariabel.gProjectPathFoto = "27";
				if(prodSur.getBAR27().equals("Y"))
				{
					sCekBar = true;
				}
				else
				{
					sCekBar = false;	
				}
				
				if(prodSur.getCAP27().equals("Y"))
				{
					sCekCamera = true;
				}
				else
				{
					sCekCamera = false;	
				}
								
				if(prodSur.getSIG27().equals("Y"))
				{
					sCekSig = true;
				}
				else
				{
					sCekSig = false;	
				}
				
				mQuickAction.show(v);
				
			}		
		});
		
		// Slot 28's icon (ImageView27) reads editText23's tag and sets gProjectPathFoto to "28".
		ImageView27.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(final View v) {
				//Check Ada Inputan
				ProductSurvey prodSur = (ProductSurvey) editText23.getTag();
				GblVariabel.gProjectPathFoto = "28";
				if(prodSur.getBAR28().equals("Y"))
				{
					sCekBar = true;
				}
				else
				{
					sCekBar = false;	
				}
				
				if(prodSur.getCAP28().equals("Y"))
				{
					sCekCamera = true;
				}
				else
				{
					sCekCamera = false;	
				}
								
				if(prodSur.getSIG28().equals("Y"))
				{
					sCekSig = true;
				}
				else
				{
					sCekSig = false;	
				}
				
				mQuickAction.show(v);
				
			}		
		});
		
		// Slot 29's icon (ImageView28) reads editText24's tag and sets gProjectPathFoto to "29".
		ImageView28.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(final View v) {
				//Check Ada Inputan
				ProductSurvey prodSur = (ProductSurvey) editText24.getTag();
				GblVariabel.gProjectPathFoto = "29";
				if(prodSur.getBAR29().equals("Y"))
				{
					sCekBar = true;
				}
				else
				{
					sCekBar = false;	
				}
				
				if(prodSur.getCAP29().equals("Y"))
				{
					sCekCamera = true;
				}
				else
				{
					sCekCamera = false;	
				}
								
				if(prodSur.getSIG29().equals("Y"))
				{
					sCekSig = true;
				}
				else
				{
					sCekSig = false;	
				}
				
				mQuickAction.show(v);
				
			}		
		});
		
		// Slot 30's icon (ImageView29) reads editText25's tag and sets gProjectPathFoto to "30".
		// With every flag at "N" this icon was hidden earlier and cannot be clicked.
		ImageView29.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(final View v) {
				//Check Ada Inputan
				ProductSurvey prodSur = (ProductSurvey) editText25.getTag();
				GblVariabel.gProjectPathFoto = "30";
				if(prodSur.getBAR30().equals("Y"))
				{
					sCekBar = true;
				}
				else
				{
					sCekBar = false;	
				}
				
				if(prodSur.getCAP30().equals("Y"))
				{
					sCekCamera = true;
				}
				else
				{
					sCekCamera = false;	
				}
								
				if(prodSur.getSIG30().equals("Y"))
				{
					sCekSig = true;
				}
				else
				{
					sCekSig = false;	
				}
				
				// Showing the popup is the last step in every icon handler, so the flags and
				// gProjectPathFoto are already set for the slot when the user picks an entry.
				mQuickAction.show(v);
				
			}		
		});
	}
}
