/*
 * Builds one survey row as a vertical LinearLayout. It inflates a layout holding a number, a
 * product name and thirty rating slots, and binds them all to one ProductSurvey; each slot is a
 * label, a spinner of whole-number choices and an action icon. The constructor fills each spinner
 * from the item's start and end values, preselects the stored answer, and hides any slot whose
 * label is blank. Picking a value writes it into that same ProductSurvey, moves the object to the
 * end of the list passed in, and may set GblVariabel.gProjectKodeNext. Tapping an icon records the
 * slot in GblVariabel.gProjectPathFoto, sets three permission flags and opens a popup with
 * signature, QR and camera actions.
 */
package com.solbetra.transaction;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.solbetra.eskacrm.R;
import com.solbetra.module.ActionItem;
import com.solbetra.module.GblVariabel;
import com.solbetra.quickaction.QuickAction;

import java.util.ArrayList;
import java.util.List;

/**
 * Everything is set up in the constructor, the only member with code in this class, so all later
 * behaviour runs through the anonymous listeners it registers.
 */
public class SurveyAdapterView_Rating extends LinearLayout {
	
	/**
	 * Action ids given to the three ActionItem entries and tested in the popup's click handler;
	 * they must stay distinct so that each click selects exactly one branch.
	 */
	private static final int ID_SIGNATURE = 1;
	private static final int ID_BARCODE  = 2;
	private static final int ID_CAMERA  = 3;

	/**
	 * Permission flags for the popup, shared by all thirty slots of this row. Every icon tap
	 * rewrites them from that slot's BAR, CAP and SIG values, and only "Y" turns a flag on, so
	 * they always describe the most recently tapped icon.
	 */
	boolean sCekCamera;
	boolean sCekSig;
	boolean sCekBar;
	/**
	 * Position of the stored answer within the choice list. Every slot reuses it and it is never
	 * reset, so a slot only uses it when sBDone was set during that slot's own search.
	 */
	int iIndex = 0;
	
	protected String _path;
	EditText txtNominal;
	String sFotoName;
	/**
	 * Rating choices as strings, built once in the constructor and reused for all thirty spinners
	 * of the row.
	 */
	ArrayList<String> proLineList1;
	/**
	 * True when the stored answer was found in the choice list for the slot being built; it is
	 * cleared before each slot's search so a match from an earlier slot cannot carry over.
	 */
	boolean sBDone = false;
	/**
	 * Working array for the slot being built. A new array is created for each slot, so each
	 * ArrayAdapter keeps its own array even though this field is reassigned.
	 */
	String[] lstSpinner;
	

	/**
	 * itemtag supplies the labels, stored answers, range bounds and per-slot Y/N action flags, and
	 * its getters for these must not return null because equals and trim are called on them
	 * directly. lstSelectedProduct must support remove and add, since the spinner listeners change
	 * it. context must be an Activity for the QR and camera actions, which cast it to start
	 * activities for a result.
	 */
	public SurveyAdapterView_Rating(final Context context, ProductSurvey itemtag, final List<ProductSurvey> lstSelectedProduct){
		super(context);

		// Only one child is ever added, the inflated row, and it is attached at the end of the
		// constructor.
		this.setOrientation(VERTICAL);
		
		// Inflated with a null parent and attached later with addView, after every listener has
		// been wired.
		View view = inflate(context, R.layout.row_survey_rating,null);

		// From slot six on, spinner ids do not match the slot number. Spn1 to Spn5 use spinner1 to
		// spinner5, and slot n from six to thirty uses Spinner(n minus 5), so Spn14 is Spinner09.
		Spinner Spn1 = (Spinner) view.findViewById(R.id.spinner1);
		Spinner Spn2 = (Spinner) view.findViewById(R.id.spinner2);
		Spinner Spn3 = (Spinner) view.findViewById(R.id.spinner3);
		Spinner Spn4 = (Spinner) view.findViewById(R.id.spinner4);
		Spinner Spn5 = (Spinner) view.findViewById(R.id.spinner5);
		Spinner Spn6 = (Spinner) view.findViewById(R.id.Spinner01);
		Spinner Spn7 = (Spinner) view.findViewById(R.id.Spinner02);
		Spinner Spn8 = (Spinner) view.findViewById(R.id.Spinner03);
		Spinner Spn9 = (Spinner) view.findViewById(R.id.Spinner04);
		Spinner Spn10 = (Spinner) view.findViewById(R.id.Spinner05);
		Spinner Spn11 = (Spinner) view.findViewById(R.id.Spinner06);
		Spinner Spn12 = (Spinner) view.findViewById(R.id.Spinner07);
		Spinner Spn13 = (Spinner) view.findViewById(R.id.Spinner08);
		Spinner Spn14 = (Spinner) view.findViewById(R.id.Spinner09);
		Spinner Spn15 = (Spinner) view.findViewById(R.id.Spinner10);
		Spinner Spn16 = (Spinner) view.findViewById(R.id.Spinner11);
		Spinner Spn17 = (Spinner) view.findViewById(R.id.Spinner12);
		Spinner Spn18 = (Spinner) view.findViewById(R.id.Spinner13);
		Spinner Spn19 = (Spinner) view.findViewById(R.id.Spinner14);
		Spinner Spn20 = (Spinner) view.findViewById(R.id.Spinner15);
		Spinner Spn21 = (Spinner) view.findViewById(R.id.Spinner16);
		Spinner Spn22 = (Spinner) view.findViewById(R.id.Spinner17);
		Spinner Spn23 = (Spinner) view.findViewById(R.id.Spinner18);
		Spinner Spn24 = (Spinner) view.findViewById(R.id.Spinner19);
		Spinner Spn25 = (Spinner) view.findViewById(R.id.Spinner20);
		Spinner Spn26 = (Spinner) view.findViewById(R.id.Spinner21);
		Spinner Spn27 = (Spinner) view.findViewById(R.id.Spinner22);
		Spinner Spn28 = (Spinner) view.findViewById(R.id.Spinner23);
		Spinner Spn29 = (Spinner) view.findViewById(R.id.Spinner24);
		Spinner Spn30 = (Spinner) view.findViewById(R.id.Spinner25);

		// Labels use the same offset as the spinners. txtPil1 to txtPil5 are textView3 to
		// textView7, and slot n from six on is TextView(n minus 5), so txtPil20 is TextView15.
		TextView txtPil1 = (TextView) view.findViewById(R.id.textView3);
		TextView txtPil2 = (TextView) view.findViewById(R.id.textView4);
		TextView txtPil3 = (TextView) view.findViewById(R.id.textView5);
		TextView txtPil4 = (TextView) view.findViewById(R.id.textView6);
		TextView txtPil5 = (TextView) view.findViewById(R.id.textView7);
		TextView txtPil6 = (TextView) view.findViewById(R.id.TextView01);
		TextView txtPil7 = (TextView) view.findViewById(R.id.TextView02);
		TextView txtPil8 = (TextView) view.findViewById(R.id.TextView03);
		TextView txtPil9 = (TextView) view.findViewById(R.id.TextView04);
		TextView txtPil10 = (TextView) view.findViewById(R.id.TextView05);
		TextView txtPil11 = (TextView) view.findViewById(R.id.TextView06);
		TextView txtPil12 = (TextView) view.findViewById(R.id.TextView07);
		TextView txtPil13 = (TextView) view.findViewById(R.id.TextView08);
		TextView txtPil14 = (TextView) view.findViewById(R.id.TextView09);
		TextView txtPil15 = (TextView) view.findViewById(R.id.TextView10);
		TextView txtPil16 = (TextView) view.findViewById(R.id.TextView11);
		TextView txtPil17 = (TextView) view.findViewById(R.id.TextView12);
		TextView txtPil18 = (TextView) view.findViewById(R.id.TextView13);
		TextView txtPil19 = (TextView) view.findViewById(R.id.TextView14);
		TextView txtPil20 = (TextView) view.findViewById(R.id.TextView15);
		TextView txtPil21 = (TextView) view.findViewById(R.id.TextView16);
		TextView txtPil22 = (TextView) view.findViewById(R.id.TextView17);
		TextView txtPil23 = (TextView) view.findViewById(R.id.TextView18);
		TextView txtPil24 = (TextView) view.findViewById(R.id.TextView19);
		TextView txtPil25 = (TextView) view.findViewById(R.id.TextView20);
		TextView txtPil26 = (TextView) view.findViewById(R.id.TextView21);
		TextView txtPil27 = (TextView) view.findViewById(R.id.TextView22);
		TextView txtPil28 = (TextView) view.findViewById(R.id.TextView23);
		TextView txtPil29 = (TextView) view.findViewById(R.id.TextView24);
		TextView txtPil30 = (TextView) view.findViewById(R.id.TextView25);

		// Icons use a different offset: slot one is imgViewVerify and slot n from two on is
		// ImageView(n minus 1). So imgPil14 is ImageView13 while its spinner is Spinner09; check
		// both mappings before moving a slot in the layout.
		ImageView imgPil1 = (ImageView) view.findViewById(R.id.imgViewVerify);
		ImageView imgPil2 = (ImageView) view.findViewById(R.id.ImageView01);
		ImageView imgPil3 = (ImageView) view.findViewById(R.id.ImageView02);
		ImageView imgPil4 = (ImageView) view.findViewById(R.id.ImageView03);
		ImageView imgPil5 = (ImageView) view.findViewById(R.id.ImageView04);
		ImageView imgPil6 = (ImageView) view.findViewById(R.id.ImageView05);
		ImageView imgPil7 = (ImageView) view.findViewById(R.id.ImageView06);
		ImageView imgPil8 = (ImageView) view.findViewById(R.id.ImageView07);
		ImageView imgPil9 = (ImageView) view.findViewById(R.id.ImageView08);
		ImageView imgPil10 = (ImageView) view.findViewById(R.id.ImageView09);
		ImageView imgPil11 = (ImageView) view.findViewById(R.id.ImageView10);
		ImageView imgPil12 = (ImageView) view.findViewById(R.id.ImageView11);
		ImageView imgPil13 = (ImageView) view.findViewById(R.id.ImageView12);
		ImageView imgPil14 = (ImageView) view.findViewById(R.id.ImageView13);
		ImageView imgPil15 = (ImageView) view.findViewById(R.id.ImageView14);
		ImageView imgPil16 = (ImageView) view.findViewById(R.id.ImageView15);
		ImageView imgPil17 = (ImageView) view.findViewById(R.id.ImageView16);
		ImageView imgPil18 = (ImageView) view.findViewById(R.id.ImageView17);
		ImageView imgPil19 = (ImageView) view.findViewById(R.id.ImageView18);
		ImageView imgPil20 = (ImageView) view.findViewById(R.id.ImageView19);
		ImageView imgPil21 = (ImageView) view.findViewById(R.id.ImageView20);
		ImageView imgPil22 = (ImageView) view.findViewById(R.id.ImageView21);
		ImageView imgPil23 = (ImageView) view.findViewById(R.id.ImageView22);
		ImageView imgPil24 = (ImageView) view.findViewById(R.id.ImageView23);
		ImageView imgPil25 = (ImageView) view.findViewById(R.id.ImageView24);
		ImageView imgPil26 = (ImageView) view.findViewById(R.id.ImageView25);
		ImageView imgPil27 = (ImageView) view.findViewById(R.id.ImageView26);
		ImageView imgPil28 = (ImageView) view.findViewById(R.id.ImageView27);
		ImageView imgPil29 = (ImageView) view.findViewById(R.id.ImageView28);
		ImageView imgPil30 = (ImageView) view.findViewById(R.id.ImageView29);

		// Header fields of the row, filled further down from the item's number and product name.
		TextView txtNo = (TextView) view.findViewById(R.id.textView1);
		TextView txtProdName = (TextView) view.findViewById(R.id.textView2);

		// Each popup entry carries one of the ID constants, which the click handler compares, plus
		// a title and a drawable icon.
		ActionItem itemSignature = new ActionItem(ID_SIGNATURE, "Signature",
				getResources().getDrawable(R.drawable.signature48));
		ActionItem itemBarcode = new ActionItem(ID_BARCODE, "QR Code",
				getResources().getDrawable(R.drawable.barcode48));
		ActionItem itemCamera = new ActionItem(ID_CAMERA, "Camera",
				getResources().getDrawable(R.drawable.camera48));

		// Only the camera entry is marked sticky, but the click handler calls dismiss after every
		// entry, so the popup closes whichever entry is picked.
		itemCamera.setSticky(true);

		//create QuickAction
		final QuickAction mQuickAction     = new QuickAction(context);

		// The handler matches on actionId and ignores the position argument, so changing the order
		// of these calls does not change which action an entry runs.
		mQuickAction.addActionItem(itemSignature);		    
		mQuickAction.addActionItem(itemBarcode);
		mQuickAction.addActionItem(itemCamera);

		//setup the action item click listener
		mQuickAction.setOnActionItemClickListener(new QuickAction.OnActionItemClickListener() {
			@Override
			public void onItemClick(QuickAction quickAction, int pos, int actionId) {

				// Each branch acts only if the matching flag was set by the last icon tap. When
				// the flag is off, picking the entry does nothing except close the popup.
				if (actionId == ID_SIGNATURE) {
					if(sCekSig == true)
					{					    	
						// Opens CustSignature with a plain startActivity, so no result comes back
						// through this row.
						Intent signature = new Intent();
						signature.setClass(context, CustSignature.class);
						context.startActivity(signature);
					}
				}
				else if (actionId == ID_BARCODE) {
					if(sCekBar == true)
					{    	    					    	
						// Delegates to the helper below, which also handles a missing scanner app.
						QuickScanner();
					}
				}
				else if (actionId == ID_CAMERA) {
					if(sCekCamera == true)
					{					      	    	
						// Set to true just before the camera launch, while QuickScanner sets it to
						// false. Both launches use request code 0, so this global is the only
						// value set here that tells the two pending requests apart.
						GblVariabel.gProjectCekCamera = true;
						// No output location is attached to the capture intent, and the cast on
						// the next line requires the context to be an Activity so the result comes
						// back through startActivityForResult.
						Intent iCamera = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
						((Activity) context).startActivityForResult(iCamera,0);
					}					      					      
				}
				// Runs after every branch, including branches whose flag was off and so started
				// nothing.
				mQuickAction.dismiss();				
			}

			private void QuickScanner() {
				// Cleared here, the reverse of the camera branch, so the flag shows which of the
				// two request-code-0 launches was started last.
				GblVariabel.gProjectCekCamera = false;
				// This is an implicit intent for the ZXing barcode scanner app. Without an app
				// handling this action, startActivityForResult throws ActivityNotFoundException,
				// caught below with a message. SCAN_MODE "QR_CODE_MODE" limits decoding to QR codes.
				Intent intent = new Intent("com.google.zxing.client.android.SCAN");
				intent.putExtra("SCAN_MODE", "QR_CODE_MODE");                    
				try {
					((Activity) context).startActivityForResult(intent,0);
				} catch (ActivityNotFoundException e) {
					// The toast is the only handling for a missing scanner; the popup still closes
					// because dismiss runs after QuickScanner returns.
					Toast.makeText(context, "QR code scanner not found", Toast.LENGTH_SHORT).show();
				}
			}
		});

		//setup on dismiss listener
		mQuickAction.setOnDismissListener(new QuickAction.OnDismissListener() {			
			// Nothing happens on dismiss, so the permission flags keep the values from the last
			// icon tap until the next tap rewrites them.
			@Override
			public void onDismiss() {

			}
		});

		// build the rating choices from the start value up to the end value
		int iStart = 0;
		// Both bounds are inclusive: a start of "1" and an end of "5" give the five strings "1"
		// through "5", and a range of "-2" to "2" gives five entries starting at "-2".
		int iEnd = 0;
		proLineList1 = new ArrayList<String>();
		proLineList1.clear();
		// Any parse failure, such as a blank or non-numeric bound, goes to the catch, which leaves
		// the single choice "0" in the list.
		try{
			iStart = Integer.parseInt(itemtag.getStrAwal());
			iEnd = Integer.parseInt(itemtag.getStrAkhir());			
			// If the start is greater than the end, the loop never runs and nothing is thrown. The
			// list stays empty, and every spinner in the row gets an adapter with no entries.
			for(int i=iStart;i<=iEnd;i++)
			{				
				proLineList1.add(Integer.toString(i));				
			}					
		}
		catch (Exception e) {
			// Afterwards the list holds exactly one choice, "0". A stored answer of "0" is then
			// preselected, and any other stored answer leaves position 0 showing, which is also
			// "0".
			proLineList1.clear();
			proLineList1.add("0");
		}

		// Every spinner carries the same ProductSurvey, and each listener reads it back with
		// getTag. All thirty slots therefore write into one shared object, not per-slot copies.
		Spn1.setTag(itemtag);
		Spn2.setTag(itemtag);
		Spn3.setTag(itemtag);
		Spn4.setTag(itemtag);
		Spn5.setTag(itemtag);
		Spn6.setTag(itemtag);
		Spn7.setTag(itemtag);
		Spn8.setTag(itemtag);
		Spn9.setTag(itemtag);
		Spn10.setTag(itemtag);
		Spn11.setTag(itemtag);
		Spn12.setTag(itemtag);
		Spn13.setTag(itemtag);
		Spn14.setTag(itemtag);
		Spn15.setTag(itemtag);
		Spn16.setTag(itemtag);
		Spn17.setTag(itemtag);
		Spn18.setTag(itemtag);
		Spn19.setTag(itemtag);
		Spn20.setTag(itemtag);
		Spn21.setTag(itemtag);
		Spn22.setTag(itemtag);
		Spn23.setTag(itemtag);
		Spn24.setTag(itemtag);
		Spn25.setTag(itemtag);
		Spn26.setTag(itemtag);
		Spn27.setTag(itemtag);
		Spn28.setTag(itemtag);
		Spn29.setTag(itemtag);
		Spn30.setTag(itemtag);

		// The labels carry the same object, but the listeners and icon handlers in this class read
		// tags only from the spinners.
		txtPil1.setTag(itemtag);
		txtPil2.setTag(itemtag);
		txtPil3.setTag(itemtag);
		txtPil4.setTag(itemtag);
		txtPil5.setTag(itemtag);
		txtPil6.setTag(itemtag);
		txtPil7.setTag(itemtag);
		txtPil8.setTag(itemtag);
		txtPil9.setTag(itemtag);
		txtPil10.setTag(itemtag);
		txtPil11.setTag(itemtag);
		txtPil12.setTag(itemtag);
		txtPil13.setTag(itemtag);
		txtPil14.setTag(itemtag);
		txtPil15.setTag(itemtag);
		txtPil16.setTag(itemtag);
		txtPil17.setTag(itemtag);
		txtPil18.setTag(itemtag);
		txtPil19.setTag(itemtag);
		txtPil20.setTag(itemtag);
		txtPil21.setTag(itemtag);
		txtPil22.setTag(itemtag);
		txtPil23.setTag(itemtag);
		txtPil24.setTag(itemtag);
		txtPil25.setTag(itemtag);
		txtPil26.setTag(itemtag);
		txtPil27.setTag(itemtag);
		txtPil28.setTag(itemtag);
		txtPil29.setTag(itemtag);
		txtPil30.setTag(itemtag);

		// The item's number and name are shown exactly as returned; nothing here formats or trims
		// them.
		txtNo.setText(itemtag.getStrNo());
		txtProdName.setText(itemtag.getStrProdName());

		// Reset before the per-slot searches below, each of which also resets it before running.
		sBDone = false;
		
		// An icon is hidden when its slot allows none of QR, camera or signature. Only the exact
		// value "N" counts as off here, while the click handler turns an action on only for "Y".
		// So a flag value such as "" keeps the icon visible but enables nothing.
		if( (itemtag.getBAR1().equals("N")) && (itemtag.getCAP1().equals("N")) && (itemtag.getSIG1().equals("N")))
		{
			imgPil1.setVisibility(GONE);
		}

		// Each numbered check reads only its own slot's three flags, here BAR2, CAP2 and SIG2, and
		// hides only that slot's icon.
		if( (itemtag.getBAR2().equals("N")) && (itemtag.getCAP2().equals("N")) && (itemtag.getSIG2().equals("N")))
		{			
			imgPil2.setVisibility(GONE);
		}

		if( (itemtag.getBAR3().equals("N")) && (itemtag.getCAP3().equals("N")) && (itemtag.getSIG3().equals("N")))
		{			
			imgPil3.setVisibility(GONE);
		}

		if( (itemtag.getBAR4().equals("N")) && (itemtag.getCAP4().equals("N")) && (itemtag.getSIG4().equals("N")))
		{			
			imgPil4.setVisibility(GONE);
		}

		if( (itemtag.getBAR5().equals("N")) && (itemtag.getCAP5().equals("N")) && (itemtag.getSIG5().equals("N")))
		{			
			imgPil5.setVisibility(GONE);
		}

		if( (itemtag.getBAR6().equals("N")) && (itemtag.getCAP6().equals("N")) && (itemtag.getSIG6().equals("N")))
		{			
			imgPil6.setVisibility(GONE);
		}

		if( (itemtag.getBAR7().equals("N")) && (itemtag.getCAP7().equals("N")) && (itemtag.getSIG7().equals("N")))
		{			
			imgPil7.setVisibility(GONE);
		}

		if( (itemtag.getBAR8().equals("N")) && (itemtag.getCAP8().equals("N")) && (itemtag.getSIG8().equals("N")))
		{			
			imgPil8.setVisibility(GONE);
		}

		if( (itemtag.getBAR9().equals("N")) && (itemtag.getCAP9().equals("N")) && (itemtag.getSIG9().equals("N")))
		{			
			imgPil9.setVisibility(GONE);
		}

		if( (itemtag.getBAR10().equals("N")) && (itemtag.getCAP10().equals("N")) && (itemtag.getSIG10().equals("N")))
		{			
			imgPil10.setVisibility(GONE);
		}

		// These checks only ever hide icons. The blank-label branches further down can also hide
		// an icon that passed its check here.
		if( (itemtag.getBAR11().equals("N")) && (itemtag.getCAP11().equals("N")) && (itemtag.getSIG11().equals("N")))
		{			
			imgPil11.setVisibility(GONE);
		}

		if( (itemtag.getBAR12().equals("N")) && (itemtag.getCAP12().equals("N")) && (itemtag.getSIG12().equals("N")))
		{			
			imgPil12.setVisibility(GONE);
		}

		if( (itemtag.getBAR13().equals("N")) && (itemtag.getCAP13().equals("N")) && (itemtag.getSIG13().equals("N")))
		{			
			imgPil13.setVisibility(GONE);
		}

		if( (itemtag.getBAR14().equals("N")) && (itemtag.getCAP14().equals("N")) && (itemtag.getSIG14().equals("N")))
		{			
			imgPil14.setVisibility(GONE);
		}

		if( (itemtag.getBAR15().equals("N")) && (itemtag.getCAP15().equals("N")) && (itemtag.getSIG15().equals("N")))
		{			
			imgPil15.setVisibility(GONE);
		}

		if( (itemtag.getBAR16().equals("N")) && (itemtag.getCAP16().equals("N")) && (itemtag.getSIG16().equals("N")))
		{			
			imgPil16.setVisibility(GONE);
		}

		if( (itemtag.getBAR17().equals("N")) && (itemtag.getCAP17().equals("N")) && (itemtag.getSIG17().equals("N")))
		{			
			imgPil17.setVisibility(GONE);
		}

		if( (itemtag.getBAR18().equals("N")) && (itemtag.getCAP18().equals("N")) && (itemtag.getSIG18().equals("N")))
		{			
			imgPil18.setVisibility(GONE);
		}

		if( (itemtag.getBAR19().equals("N")) && (itemtag.getCAP19().equals("N")) && (itemtag.getSIG19().equals("N")))
		{			
			imgPil19.setVisibility(GONE);
		}

		if( (itemtag.getBAR20().equals("N")) && (itemtag.getCAP20().equals("N")) && (itemtag.getSIG20().equals("N")))
		{			
			imgPil20.setVisibility(GONE);
		}

		if( (itemtag.getBAR21().equals("N")) && (itemtag.getCAP21().equals("N")) && (itemtag.getSIG21().equals("N")))
		{			
			imgPil21.setVisibility(GONE);
		}

		if( (itemtag.getBAR22().equals("N")) && (itemtag.getCAP22().equals("N")) && (itemtag.getSIG22().equals("N")))
		{			
			imgPil22.setVisibility(GONE);
		}

		if( (itemtag.getBAR23().equals("N")) && (itemtag.getCAP23().equals("N")) && (itemtag.getSIG23().equals("N")))
		{			
			imgPil23.setVisibility(GONE);
		}

		if( (itemtag.getBAR24().equals("N")) && (itemtag.getCAP24().equals("N")) && (itemtag.getSIG24().equals("N")))
		{			
			imgPil24.setVisibility(GONE);
		}

		if( (itemtag.getBAR25().equals("N")) && (itemtag.getCAP25().equals("N")) && (itemtag.getSIG25().equals("N")))
		{			
			imgPil25.setVisibility(GONE);
		}

		if( (itemtag.getBAR26().equals("N")) && (itemtag.getCAP26().equals("N")) && (itemtag.getSIG26().equals("N")))
		{			
			imgPil26.setVisibility(GONE);
		}

		if( (itemtag.getBAR27().equals("N")) && (itemtag.getCAP27().equals("N")) && (itemtag.getSIG27().equals("N")))
		{			
			imgPil27.setVisibility(GONE);
		}

		if( (itemtag.getBAR28().equals("N")) && (itemtag.getCAP28().equals("N")) && (itemtag.getSIG28().equals("N")))
		{			
			imgPil28.setVisibility(GONE);
		}

		if( (itemtag.getBAR29().equals("N")) && (itemtag.getCAP29().equals("N")) && (itemtag.getSIG29().equals("N")))
		{			
			imgPil29.setVisibility(GONE);
		}

		// This is the last flag check; slot thirty's icon is ImageView29.
		if( (itemtag.getBAR30().equals("N")) && (itemtag.getCAP30().equals("N")) && (itemtag.getSIG30().equals("N")))
		{			
			imgPil30.setVisibility(GONE);
		}


		// A slot is shown only when its label still has text after trimming, so a label made only
		// of spaces hides the whole slot.
		if(!itemtag.getStrPil1().trim().equals(""))
		{
			sBDone = false;
			
			// Copies the choices into a new array and, in the same pass, looks for the stored
			// answer getStrSPil1. The choices are distinct numbers, so at most one index can
			// match.
			lstSpinner = new String[proLineList1.size()];
			for (int i=0; i<proLineList1.size(); i++) 
			{
				lstSpinner[i] = proLineList1.get(i).toString();
				// Matching is an exact string compare: with choices "1" to "5", a stored "3" gives
				// iIndex 2, but " 3" or "03" matches nothing.
				if (itemtag.getStrSPil1().equals(proLineList1.get(i).toString())) 
				{
					iIndex = i;
					sBDone = true;
				}
			}
			// simple_spinner_item draws the closed spinner and simple_spinner_dropdown_item draws
			// the open list; both are platform layouts.
			ArrayAdapter<String> adapter = new ArrayAdapter<String>(getContext(), 
					android.R.layout.simple_spinner_item, lstSpinner);
			adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			Spn1.setAdapter(adapter); 
			// With no match the spinner stays at its default position 0, the lowest choice, and
			// any iIndex left over from an earlier slot is ignored.
			if (sBDone) 
				Spn1.setSelection(iIndex);

			
			txtPil1.setText(itemtag.getStrPil1());
		}
		else
		{
			// A blank label hides the label, spinner and icon together, even when the icon passed
			// the flag check above. The spinner still receives a listener below but stays GONE.
			txtPil1.setVisibility(GONE); 
			Spn1.setVisibility(GONE);
			imgPil1.setVisibility(GONE);
		}

		// Slot two repeats slot one using getStrPil2 and getStrSPil2. With range 1 to 10 and a
		// stored "7", the search sets iIndex 6 and Spn2 opens on "7".
		if(!itemtag.getStrPil2().trim().equals("")){
			sBDone = false;
			
			lstSpinner = new String[proLineList1.size()];
			for (int i=0; i<proLineList1.size(); i++) 
			{
				lstSpinner[i] = proLineList1.get(i).toString();
				if (itemtag.getStrSPil2().equals(proLineList1.get(i).toString())) 
				{
					iIndex = i;
					sBDone = true;
				}
			}
			ArrayAdapter<String> adapter = new ArrayAdapter<String>(getContext(), 
					android.R.layout.simple_spinner_item, lstSpinner);
			adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			Spn2.setAdapter(adapter); 
			if (sBDone) 
				Spn2.setSelection(iIndex);

			
			txtPil2.setText(itemtag.getStrPil2());
		}
		else
		{			
			txtPil2.setVisibility(GONE);
			Spn2.setVisibility(GONE);
			imgPil2.setVisibility(GONE);
		}

		// Slot three: when getStrSPil3 is "" or any value outside the range, sBDone stays false
		// and Spn3 shows its first choice.
		if(!itemtag.getStrPil3().trim().equals("")){
			sBDone = false;
			
			lstSpinner = new String[proLineList1.size()];
			for (int i=0; i<proLineList1.size(); i++) 
			{
				lstSpinner[i] = proLineList1.get(i).toString();
				if (itemtag.getStrSPil3().equals(proLineList1.get(i).toString())) 
				{
					iIndex = i;
					sBDone = true;
				}
			}
			ArrayAdapter<String> adapter = new ArrayAdapter<String>(getContext(), 
					android.R.layout.simple_spinner_item, lstSpinner);
			adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			Spn3.setAdapter(adapter); 
			if (sBDone) 
				Spn3.setSelection(iIndex);

			
			txtPil3.setText(itemtag.getStrPil3());
		}
		else{
			txtPil3.setVisibility(GONE);
			Spn3.setVisibility(GONE);
			imgPil3.setVisibility(GONE);
		}

		// Slot four: with range 0 to 4 and a stored "0", iIndex becomes 0, and the explicit
		// setSelection(0) matches the default.
		if(!itemtag.getStrPil4().trim().equals(""))
		{
			sBDone = false;
			
			lstSpinner = new String[proLineList1.size()];
			for (int i=0; i<proLineList1.size(); i++) 
			{
				lstSpinner[i] = proLineList1.get(i).toString();
				if (itemtag.getStrSPil4().equals(proLineList1.get(i).toString())) 
				{
					iIndex = i;
					sBDone = true;
				}
			}
			ArrayAdapter<String> adapter = new ArrayAdapter<String>(getContext(), 
					android.R.layout.simple_spinner_item, lstSpinner);
			adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			Spn4.setAdapter(adapter); 
			if (sBDone) 
				Spn4.setSelection(iIndex);

			txtPil4.setText(itemtag.getStrPil4());
		}
		else{
			txtPil4.setVisibility(GONE); 
			Spn4.setVisibility(GONE);
			imgPil4.setVisibility(GONE);
		}

		// Slot five: a label of only spaces fails the trimmed check and takes the else branch,
		// hiding txtPil5, Spn5 and imgPil5.
		if(!itemtag.getStrPil5().trim().equals(""))
		{
			sBDone = false;
			
			lstSpinner = new String[proLineList1.size()];
			for (int i=0; i<proLineList1.size(); i++) 
			{
				lstSpinner[i] = proLineList1.get(i).toString();
				if (itemtag.getStrSPil5().equals(proLineList1.get(i).toString())) 
				{
					iIndex = i;
					sBDone = true;
				}
			}
			ArrayAdapter<String> adapter = new ArrayAdapter<String>(getContext(), 
					android.R.layout.simple_spinner_item, lstSpinner);
			adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			Spn5.setAdapter(adapter); 
			if (sBDone) 
				Spn5.setSelection(iIndex);

			
			txtPil5.setText(itemtag.getStrPil5());
		}
		else{
			txtPil5.setVisibility(GONE); 
			Spn5.setVisibility(GONE);
			imgPil5.setVisibility(GONE);
		}

		// Slot six is the first slot on the offset ids, Spinner01, TextView01 and ImageView05. It
		// gets its own new array and adapter.
		if(!itemtag.getStrPil6().trim().equals(""))
		{
			sBDone = false;
			
			lstSpinner = new String[proLineList1.size()];
			for (int i=0; i<proLineList1.size(); i++) 
			{
				lstSpinner[i] = proLineList1.get(i).toString();
				if (itemtag.getStrSPil6().equals(proLineList1.get(i).toString())) 
				{
					iIndex = i;
					sBDone = true;
				}
			}
			ArrayAdapter<String> adapter = new ArrayAdapter<String>(getContext(), 
					android.R.layout.simple_spinner_item, lstSpinner);
			adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			Spn6.setAdapter(adapter); 
			if (sBDone) 
				Spn6.setSelection(iIndex);

			txtPil6.setText(itemtag.getStrPil6());
		}
		else{
			txtPil6.setVisibility(GONE);
			Spn6.setVisibility(GONE);
			imgPil6.setVisibility(GONE);
		}

		// Slot seven: with range 3 to 7 and a stored "7", the match is the last entry, so iIndex
		// is 4.
		if(!itemtag.getStrPil7().trim().equals(""))
		{
			sBDone = false;
			
			lstSpinner = new String[proLineList1.size()];
			for (int i=0; i<proLineList1.size(); i++) 
			{
				lstSpinner[i] = proLineList1.get(i).toString();
				if (itemtag.getStrSPil7().equals(proLineList1.get(i).toString())) 
				{
					iIndex = i;
					sBDone = true;
				}
			}
			ArrayAdapter<String> adapter = new ArrayAdapter<String>(getContext(), 
					android.R.layout.simple_spinner_item, lstSpinner);
			adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			Spn7.setAdapter(adapter); 
			if (sBDone) 
				Spn7.setSelection(iIndex);

			txtPil7.setText(itemtag.getStrPil7());
		}
		else{
			txtPil7.setVisibility(GONE); 
			Spn7.setVisibility(GONE);
			imgPil7.setVisibility(GONE);
		}

		// Slot eight: a stored "8.0" never equals "8" as a string, so Spn8 falls back to position
		// 0.
		if(!itemtag.getStrPil8().trim().equals(""))
		{
			sBDone = false;
			
			lstSpinner = new String[proLineList1.size()];
			for (int i=0; i<proLineList1.size(); i++) 
			{
				lstSpinner[i] = proLineList1.get(i).toString();
				if (itemtag.getStrSPil8().equals(proLineList1.get(i).toString())) 
				{
					iIndex = i;
					sBDone = true;
				}
			}
			ArrayAdapter<String> adapter = new ArrayAdapter<String>(getContext(), 
					android.R.layout.simple_spinner_item, lstSpinner);
			adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			Spn8.setAdapter(adapter); 
			if (sBDone) 
				Spn8.setSelection(iIndex);

			
			txtPil8.setText(itemtag.getStrPil8());
		}
		else{
			txtPil8.setVisibility(GONE);
			Spn8.setVisibility(GONE);
			imgPil8.setVisibility(GONE);
		}

		// Slot nine shows why sBDone is reset. If slot eight matched at index 4 and slot nine
		// matches nothing, iIndex still holds 4, but setSelection is skipped.
		if(!itemtag.getStrPil9().trim().equals(""))
		{
			sBDone = false;
			
			lstSpinner = new String[proLineList1.size()];
			for (int i=0; i<proLineList1.size(); i++) 
			{
				lstSpinner[i] = proLineList1.get(i).toString();
				if (itemtag.getStrSPil9().equals(proLineList1.get(i).toString())) 
				{
					iIndex = i;
					sBDone = true;
				}
			}
			ArrayAdapter<String> adapter = new ArrayAdapter<String>(getContext(), 
					android.R.layout.simple_spinner_item, lstSpinner);
			adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			Spn9.setAdapter(adapter); 
			if (sBDone) 
				Spn9.setSelection(iIndex);

			txtPil9.setText(itemtag.getStrPil9());
		}
		else{
			txtPil9.setVisibility(GONE);
			Spn9.setVisibility(GONE);
			imgPil9.setVisibility(GONE);
		}

		// Slot ten: with range -2 to 2 the choices are "-2", "-1", "0", "1", "2", and a stored
		// "-1" selects index 1.
		if(!itemtag.getStrPil10().trim().equals(""))
		{
			sBDone = false;
			
			lstSpinner = new String[proLineList1.size()];
			for (int i=0; i<proLineList1.size(); i++) 
			{
				lstSpinner[i] = proLineList1.get(i).toString();
				if (itemtag.getStrSPil10().equals(proLineList1.get(i).toString())) 
				{
					iIndex = i;
					sBDone = true;
				}
			}
			ArrayAdapter<String> adapter = new ArrayAdapter<String>(getContext(), 
					android.R.layout.simple_spinner_item, lstSpinner);
			adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			Spn10.setAdapter(adapter); 
			if (sBDone) 
				Spn10.setSelection(iIndex);

			txtPil10.setText(itemtag.getStrPil10());
		}
		else{
			txtPil10.setVisibility(GONE);
			Spn10.setVisibility(GONE);
			imgPil10.setVisibility(GONE);
		}

		// Slot eleven: under the single-choice fallback, a stored "0" matches at index 0, and any
		// other value leaves the same "0" showing.
		if(!itemtag.getStrPil11().trim().equals(""))
		{
			sBDone = false;
			
			lstSpinner = new String[proLineList1.size()];
			for (int i=0; i<proLineList1.size(); i++) 
			{
				lstSpinner[i] = proLineList1.get(i).toString();
				if (itemtag.getStrSPil11().equals(proLineList1.get(i).toString())) 
				{
					iIndex = i;
					sBDone = true;
				}
			}
			ArrayAdapter<String> adapter = new ArrayAdapter<String>(getContext(), 
					android.R.layout.simple_spinner_item, lstSpinner);
			adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			Spn11.setAdapter(adapter); 
			if (sBDone) 
				Spn11.setSelection(iIndex);

			txtPil11.setText(itemtag.getStrPil11());
		}
		else{
			txtPil11.setVisibility(GONE);
			Spn11.setVisibility(GONE);
			imgPil11.setVisibility(GONE);
		}

		// Slot twelve: a blank getStrPil12 hides the icon even if BAR12, CAP12 or SIG12 is "Y".
		if(!itemtag.getStrPil12().trim().equals(""))
		{
			sBDone = false;
			
			lstSpinner = new String[proLineList1.size()];
			for (int i=0; i<proLineList1.size(); i++) 
			{
				lstSpinner[i] = proLineList1.get(i).toString();
				if (itemtag.getStrSPil12().equals(proLineList1.get(i).toString())) 
				{
					iIndex = i;
					sBDone = true;
				}
			}
			ArrayAdapter<String> adapter = new ArrayAdapter<String>(getContext(), 
					android.R.layout.simple_spinner_item, lstSpinner);
			adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			Spn12.setAdapter(adapter); 
			if (sBDone) 
				Spn12.setSelection(iIndex);

			txtPil12.setText(itemtag.getStrPil12());
		}
		else{
			txtPil12.setVisibility(GONE);
			Spn12.setVisibility(GONE);
			imgPil12.setVisibility(GONE);
		}

		// Slot thirteen: a range of 1 to 1 yields the single choice "1", which a stored "1"
		// selects at index 0.
		if(!itemtag.getStrPil13().trim().equals(""))
		{
			sBDone = false;
			
			lstSpinner = new String[proLineList1.size()];
			for (int i=0; i<proLineList1.size(); i++) 
			{
				lstSpinner[i] = proLineList1.get(i).toString();
				if (itemtag.getStrSPil13().equals(proLineList1.get(i).toString())) 
				{
					iIndex = i;
					sBDone = true;
				}
			}
			ArrayAdapter<String> adapter = new ArrayAdapter<String>(getContext(), 
					android.R.layout.simple_spinner_item, lstSpinner);
			adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			Spn13.setAdapter(adapter); 
			if (sBDone) 
				Spn13.setSelection(iIndex);

			txtPil13.setText(itemtag.getStrPil13());
		}
		else{
			txtPil13.setVisibility(GONE);
			Spn13.setVisibility(GONE);
			imgPil13.setVisibility(GONE);
		}

		// Slot fourteen uses views Spinner09, TextView09 and ImageView13, with offsets of five,
		// five and one.
		if(!itemtag.getStrPil14().trim().equals(""))
		{
			sBDone = false;
			
			lstSpinner = new String[proLineList1.size()];
			for (int i=0; i<proLineList1.size(); i++) 
			{
				lstSpinner[i] = proLineList1.get(i).toString();
				if (itemtag.getStrSPil14().equals(proLineList1.get(i).toString())) 
				{
					iIndex = i;
					sBDone = true;
				}
			}
			ArrayAdapter<String> adapter = new ArrayAdapter<String>(getContext(), 
					android.R.layout.simple_spinner_item, lstSpinner);
			adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			Spn14.setAdapter(adapter); 
			if (sBDone) 
				Spn14.setSelection(iIndex);

			txtPil14.setText(itemtag.getStrPil14());
		}
		else{
			txtPil14.setVisibility(GONE);
			Spn14.setVisibility(GONE);
			imgPil14.setVisibility(GONE);
		}

		// Slot fifteen: with range 5 to 1 the choice array is empty, the search loop never runs,
		// and Spn15 gets an empty adapter.
		if(!itemtag.getStrPil15().trim().equals(""))
		{
			sBDone = false;
			
			lstSpinner = new String[proLineList1.size()];
			for (int i=0; i<proLineList1.size(); i++) 
			{
				lstSpinner[i] = proLineList1.get(i).toString();
				if (itemtag.getStrSPil15().equals(proLineList1.get(i).toString())) 
				{
					iIndex = i;
					sBDone = true;
				}
			}
			ArrayAdapter<String> adapter = new ArrayAdapter<String>(getContext(), 
					android.R.layout.simple_spinner_item, lstSpinner);
			adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			Spn15.setAdapter(adapter); 
			if (sBDone) 
				Spn15.setSelection(iIndex);

			txtPil15.setText(itemtag.getStrPil15());
		}
		else{
			txtPil15.setVisibility(GONE);
			Spn15.setVisibility(GONE);
			imgPil15.setVisibility(GONE);
		}

		// Slot sixteen: trimming applies only to the blank test; the label text is set exactly as
		// getStrPil16 returns it, including any surrounding spaces.
		if(!itemtag.getStrPil16().trim().equals(""))
		{
			sBDone = false;
			
			lstSpinner = new String[proLineList1.size()];
			for (int i=0; i<proLineList1.size(); i++) 
			{
				lstSpinner[i] = proLineList1.get(i).toString();
				if (itemtag.getStrSPil16().equals(proLineList1.get(i).toString())) 
				{
					iIndex = i;
					sBDone = true;
				}
			}
			ArrayAdapter<String> adapter = new ArrayAdapter<String>(getContext(), 
					android.R.layout.simple_spinner_item, lstSpinner);
			adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			Spn16.setAdapter(adapter); 
			if (sBDone) 
				Spn16.setSelection(iIndex);

			txtPil16.setText(itemtag.getStrPil16());
		}
		else{
			txtPil16.setVisibility(GONE);
			Spn16.setVisibility(GONE);
			imgPil16.setVisibility(GONE);
		}

		// Slot seventeen: with range 1 to 5 and a stored "5", the search reaches the last index,
		// 4.
		if(!itemtag.getStrPil17().trim().equals(""))
		{
			sBDone = false;
			
			lstSpinner = new String[proLineList1.size()];
			for (int i=0; i<proLineList1.size(); i++) 
			{
				lstSpinner[i] = proLineList1.get(i).toString();
				if (itemtag.getStrSPil17().equals(proLineList1.get(i).toString())) 
				{
					iIndex = i;
					sBDone = true;
				}
			}
			ArrayAdapter<String> adapter = new ArrayAdapter<String>(getContext(), 
					android.R.layout.simple_spinner_item, lstSpinner);
			adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			Spn17.setAdapter(adapter); 
			if (sBDone) 
				Spn17.setSelection(iIndex);

			txtPil17.setText(itemtag.getStrPil17());
		}
		else{
			txtPil17.setVisibility(GONE);
			Spn17.setVisibility(GONE);
			imgPil17.setVisibility(GONE);
		}

		// Slot eighteen: every slot shares the same choices but gets its own adapter, so the
		// spinners do not share selection state.
		if(!itemtag.getStrPil18().trim().equals(""))
		{
			sBDone = false;
			
			lstSpinner = new String[proLineList1.size()];
			for (int i=0; i<proLineList1.size(); i++) 
			{
				lstSpinner[i] = proLineList1.get(i).toString();
				if (itemtag.getStrSPil18().equals(proLineList1.get(i).toString())) 
				{
					iIndex = i;
					sBDone = true;
				}
			}
			ArrayAdapter<String> adapter = new ArrayAdapter<String>(getContext(), 
					android.R.layout.simple_spinner_item, lstSpinner);
			adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			Spn18.setAdapter(adapter); 
			if (sBDone) 
				Spn18.setSelection(iIndex);

			txtPil18.setText(itemtag.getStrPil18());
		}
		else{
			txtPil18.setVisibility(GONE);
			Spn18.setVisibility(GONE);
			imgPil18.setVisibility(GONE);
		}

		// Slot nineteen: range 0 to 10 gives eleven entries, and a stored "10" selects index 10.
		if(!itemtag.getStrPil19().trim().equals(""))
		{
			sBDone = false;
			
			lstSpinner = new String[proLineList1.size()];
			for (int i=0; i<proLineList1.size(); i++) 
			{
				lstSpinner[i] = proLineList1.get(i).toString();
				if (itemtag.getStrSPil19().equals(proLineList1.get(i).toString())) 
				{
					iIndex = i;
					sBDone = true;
				}
			}
			ArrayAdapter<String> adapter = new ArrayAdapter<String>(getContext(), 
					android.R.layout.simple_spinner_item, lstSpinner);
			adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			Spn19.setAdapter(adapter); 
			if (sBDone) 
				Spn19.setSelection(iIndex);

			txtPil19.setText(itemtag.getStrPil19());
		}
		else{
			txtPil19.setVisibility(GONE);
			Spn19.setVisibility(GONE);
			imgPil19.setVisibility(GONE);
		}

		// Slot twenty: with range 1 to 3 and a stored "2", iIndex becomes 1 and Spn20 opens on
		// "2".
		if(!itemtag.getStrPil20().trim().equals(""))
		{
			sBDone = false;
			
			lstSpinner = new String[proLineList1.size()];
			for (int i=0; i<proLineList1.size(); i++) 
			{
				lstSpinner[i] = proLineList1.get(i).toString();
				if (itemtag.getStrSPil20().equals(proLineList1.get(i).toString())) 
				{
					iIndex = i;
					sBDone = true;
				}
			}
			ArrayAdapter<String> adapter = new ArrayAdapter<String>(getContext(), 
					android.R.layout.simple_spinner_item, lstSpinner);
			adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			Spn20.setAdapter(adapter); 
			if (sBDone) 
				Spn20.setSelection(iIndex);

			txtPil20.setText(itemtag.getStrPil20());
		}
		else{
			txtPil20.setVisibility(GONE);
			Spn20.setVisibility(GONE);
			imgPil20.setVisibility(GONE);
		}

		// Slot twenty-one uses Spinner16, TextView16 and ImageView20.
		if(!itemtag.getStrPil21().trim().equals(""))
		{
			sBDone = false;
			
			lstSpinner = new String[proLineList1.size()];
			for (int i=0; i<proLineList1.size(); i++) 
			{
				lstSpinner[i] = proLineList1.get(i).toString();
				if (itemtag.getStrSPil21().equals(proLineList1.get(i).toString())) 
				{
					iIndex = i;
					sBDone = true;
				}
			}
			ArrayAdapter<String> adapter = new ArrayAdapter<String>(getContext(), 
					android.R.layout.simple_spinner_item, lstSpinner);
			adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			Spn21.setAdapter(adapter); 
			if (sBDone) 
				Spn21.setSelection(iIndex);

			txtPil21.setText(itemtag.getStrPil21());
		}
		else{
			txtPil21.setVisibility(GONE);
			Spn21.setVisibility(GONE);
			imgPil21.setVisibility(GONE);
		}

		// Slot twenty-two: the else branch hides imgPil22 whatever the earlier flag check decided.
		if(!itemtag.getStrPil22().trim().equals(""))
		{
			sBDone = false;
			
			lstSpinner = new String[proLineList1.size()];
			for (int i=0; i<proLineList1.size(); i++) 
			{
				lstSpinner[i] = proLineList1.get(i).toString();
				if (itemtag.getStrSPil22().equals(proLineList1.get(i).toString())) 
				{
					iIndex = i;
					sBDone = true;
				}
			}
			ArrayAdapter<String> adapter = new ArrayAdapter<String>(getContext(), 
					android.R.layout.simple_spinner_item, lstSpinner);
			adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			Spn22.setAdapter(adapter); 
			if (sBDone) 
				Spn22.setSelection(iIndex);

			txtPil22.setText(itemtag.getStrPil22());
		}
		else{
			txtPil22.setVisibility(GONE);
			Spn22.setVisibility(GONE);
			imgPil22.setVisibility(GONE);

		}

		// Slot twenty-three: range 1 to 100 gives a hundred entries; a stored "100" selects index
		// 99 after scanning the whole list.
		if(!itemtag.getStrPil23().trim().equals(""))
		{
			sBDone = false;
			
			lstSpinner = new String[proLineList1.size()];
			for (int i=0; i<proLineList1.size(); i++) 
			{
				lstSpinner[i] = proLineList1.get(i).toString();
				if (itemtag.getStrSPil23().equals(proLineList1.get(i).toString())) 
				{
					iIndex = i;
					sBDone = true;
				}
			}
			ArrayAdapter<String> adapter = new ArrayAdapter<String>(getContext(), 
					android.R.layout.simple_spinner_item, lstSpinner);
			adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			Spn23.setAdapter(adapter); 
			if (sBDone) 
				Spn23.setSelection(iIndex);

			txtPil23.setText(itemtag.getStrPil23());
		}
		else{
			txtPil23.setVisibility(GONE);
			Spn23.setVisibility(GONE);
			imgPil23.setVisibility(GONE);
		}

		// Slot twenty-four: the stored value is not trimmed, so getStrSPil24 returning " 4" leaves
		// no match.
		if(!itemtag.getStrPil24().trim().equals(""))
		{
			sBDone = false;
			
			lstSpinner = new String[proLineList1.size()];
			for (int i=0; i<proLineList1.size(); i++) 
			{
				lstSpinner[i] = proLineList1.get(i).toString();
				if (itemtag.getStrSPil24().equals(proLineList1.get(i).toString())) 
				{
					iIndex = i;
					sBDone = true;
				}
			}
			ArrayAdapter<String> adapter = new ArrayAdapter<String>(getContext(), 
					android.R.layout.simple_spinner_item, lstSpinner);
			adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			Spn24.setAdapter(adapter); 
			if (sBDone) 
				Spn24.setSelection(iIndex);

			txtPil24.setText(itemtag.getStrPil24());
		}
		else{
			txtPil24.setVisibility(GONE); 
			Spn24.setVisibility(GONE);
			imgPil24.setVisibility(GONE);
		}

		// Slot twenty-five uses Spinner20, TextView20 and ImageView24.
		if(!itemtag.getStrPil25().trim().equals(""))
		{
			sBDone = false;
			
			lstSpinner = new String[proLineList1.size()];
			for (int i=0; i<proLineList1.size(); i++) 
			{
				lstSpinner[i] = proLineList1.get(i).toString();
				if (itemtag.getStrSPil25().equals(proLineList1.get(i).toString())) 
				{
					iIndex = i;
					sBDone = true;
				}
			}
			ArrayAdapter<String> adapter = new ArrayAdapter<String>(getContext(), 
					android.R.layout.simple_spinner_item, lstSpinner);
			adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			Spn25.setAdapter(adapter); 
			if (sBDone) 
				Spn25.setSelection(iIndex);

			txtPil25.setText(itemtag.getStrPil25());
		}
		else{
			txtPil25.setVisibility(GONE); 
			Spn25.setVisibility(GONE);
			imgPil25.setVisibility(GONE);
		}

		// Slot twenty-six: with range 2 to 6 and a stored "2", the first entry matches and iIndex
		// is 0.
		if(!itemtag.getStrPil26().trim().equals(""))
		{
			sBDone = false;
			
			lstSpinner = new String[proLineList1.size()];
			for (int i=0; i<proLineList1.size(); i++) 
			{
				lstSpinner[i] = proLineList1.get(i).toString();
				if (itemtag.getStrSPil26().equals(proLineList1.get(i).toString())) 
				{
					iIndex = i;
					sBDone = true;
				}
			}
			ArrayAdapter<String> adapter = new ArrayAdapter<String>(getContext(), 
					android.R.layout.simple_spinner_item, lstSpinner);
			adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			Spn26.setAdapter(adapter); 
			if (sBDone) 
				Spn26.setSelection(iIndex);

			txtPil26.setText(itemtag.getStrPil26());
		}
		else{
			txtPil26.setVisibility(GONE); 
			Spn26.setVisibility(GONE);
			imgPil26.setVisibility(GONE);
		}

		// Slot twenty-seven: getStrSPil27 is called only when the choice list has entries, and
		// then it must not be null.
		if(!itemtag.getStrPil27().trim().equals(""))
		{
			sBDone = false;
			
			lstSpinner = new String[proLineList1.size()];
			for (int i=0; i<proLineList1.size(); i++) 
			{
				lstSpinner[i] = proLineList1.get(i).toString();
				if (itemtag.getStrSPil27().equals(proLineList1.get(i).toString())) 
				{
					iIndex = i;
					sBDone = true;
				}
			}
			ArrayAdapter<String> adapter = new ArrayAdapter<String>(getContext(), 
					android.R.layout.simple_spinner_item, lstSpinner);
			adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			Spn27.setAdapter(adapter); 
			if (sBDone) 
				Spn27.setSelection(iIndex);

			txtPil27.setText(itemtag.getStrPil27());
		}
		else{
			txtPil27.setVisibility(GONE);
			Spn27.setVisibility(GONE);
			imgPil27.setVisibility(GONE);
		}

		// Slot twenty-eight: with range 1 to 4 and a stored "3", iIndex is 2.
		if(!itemtag.getStrPil28().trim().equals(""))
		{
			sBDone = false;
			
			lstSpinner = new String[proLineList1.size()];
			for (int i=0; i<proLineList1.size(); i++) 
			{
				lstSpinner[i] = proLineList1.get(i).toString();
				if (itemtag.getStrSPil28().equals(proLineList1.get(i).toString())) 
				{
					iIndex = i;
					sBDone = true;
				}
			}
			ArrayAdapter<String> adapter = new ArrayAdapter<String>(getContext(), 
					android.R.layout.simple_spinner_item, lstSpinner);
			adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			Spn28.setAdapter(adapter); 
			if (sBDone) 
				Spn28.setSelection(iIndex);

			txtPil28.setText(itemtag.getStrPil28());
		}
		else{
			txtPil28.setVisibility(GONE); 
			Spn28.setVisibility(GONE);
			imgPil28.setVisibility(GONE);
		}

		// Slot twenty-nine uses Spinner24, TextView24 and ImageView28.
		if(!itemtag.getStrPil29().trim().equals(""))
		{
			sBDone = false;
			
			lstSpinner = new String[proLineList1.size()];
			for (int i=0; i<proLineList1.size(); i++) 
			{
				lstSpinner[i] = proLineList1.get(i).toString();
				if (itemtag.getStrSPil29().equals(proLineList1.get(i).toString())) 
				{
					iIndex = i;
					sBDone = true;
				}
			}
			ArrayAdapter<String> adapter = new ArrayAdapter<String>(getContext(), 
					android.R.layout.simple_spinner_item, lstSpinner);
			adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			Spn29.setAdapter(adapter); 
			if (sBDone) 
				Spn29.setSelection(iIndex);

			txtPil29.setText(itemtag.getStrPil29());
		}
		else{
			txtPil29.setVisibility(GONE); 
			Spn29.setVisibility(GONE);
			imgPil29.setVisibility(GONE);
		}

		// Slot thirty is the last slot and uses Spinner25, TextView25 and ImageView29. The
		// selection listeners are attached after this block.
		if(!itemtag.getStrPil30().trim().equals(""))
		{
			sBDone = false;
			
			lstSpinner = new String[proLineList1.size()];
			for (int i=0; i<proLineList1.size(); i++) 
			{
				lstSpinner[i] = proLineList1.get(i).toString();
				if (itemtag.getStrSPil30().equals(proLineList1.get(i).toString())) 
				{
					iIndex = i;
					sBDone = true;
				}
			}
			ArrayAdapter<String> adapter = new ArrayAdapter<String>(getContext(), 
					android.R.layout.simple_spinner_item, lstSpinner);
			adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			Spn30.setAdapter(adapter); 
			if (sBDone) 
				Spn30.setSelection(iIndex);

			txtPil30.setText(itemtag.getStrPil30());
		}
		else{
			txtPil30.setVisibility(GONE); 
			Spn30.setVisibility(GONE);
			imgPil30.setVisibility(GONE);
		}

		//Start Action Listener Spinner
		Spn1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener () {
			// Android normally reports a spinner's initial selection once it is laid out, so this
			// can run without a touch. With range 1 to 5 and a stored "9", Spn1 shows "1", and
			// that report can store "1" as the answer.
			@Override
			public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2,
					long arg3) {

				// Reads the shared ProductSurvey back from the spinner's tag; it is the same
				// object as itemtag.
				ProductSurvey thisTag = (ProductSurvey)Spn1.getTag();

				String sVal = Spn1.getSelectedItem().toString().trim();

				// Both branches store the value and move the item; only a non-empty value can also
				// set the global next code.
				if(!sVal.equals(""))
				{
					thisTag.setStrSPil1(sVal);
					
					// remove drops the first entry equal to thisTag and add appends it. An item
					// present once stays present once and moves to the end; an item not yet
					// present is simply appended.
					lstSelectedProduct.remove(thisTag);
					lstSelectedProduct.add(thisTag);
					
					// A null NEXT1 leaves GblVariabel.gProjectKodeNext at whatever the most recent
					// earlier selection set, in this row or another.
					if(thisTag.getNEXT1()!=null){
						GblVariabel.gProjectKodeNext = thisTag.getNEXT1();
					}
					
				}
				else{
					thisTag.setStrSPil1(sVal);
					lstSelectedProduct.remove(thisTag);
					lstSelectedProduct.add(thisTag);						
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {
			}
		});

		// Slot two follows slot one's flow with setStrSPil2 and getNEXT2. The position and id
		// arguments are unused; the value comes from getSelectedItem.
		Spn2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener () {
			@Override
			public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2,
					long arg3) {
				ProductSurvey thisTag = (ProductSurvey)Spn2.getTag();

				String sVal = Spn2.getSelectedItem().toString().trim();

				if(!sVal.equals(""))
				{
					thisTag.setStrSPil2(sVal);
					lstSelectedProduct.remove(thisTag);
					lstSelectedProduct.add(thisTag);
					
					if(thisTag.getNEXT2()!=null){
						GblVariabel.gProjectKodeNext = thisTag.getNEXT2();
					}
				}
				else{
					thisTag.setStrSPil2(sVal);
					lstSelectedProduct.remove(thisTag);
					lstSelectedProduct.add(thisTag);						
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {
			}
		});

		// Slot three: because all slots share one tag, a pick here updates only the third answer
		// but still moves the whole item to the end of lstSelectedProduct.
		Spn3.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener () {
			@Override
			public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2,
					long arg3) {
				ProductSurvey thisTag = (ProductSurvey)Spn3.getTag();

				String sVal = Spn3.getSelectedItem().toString().trim();

				if(!sVal.equals(""))
				{
					thisTag.setStrSPil3(sVal);
					lstSelectedProduct.remove(thisTag);
					lstSelectedProduct.add(thisTag);
					
					if(thisTag.getNEXT3()!=null){
						GblVariabel.gProjectKodeNext = thisTag.getNEXT3();
					}
					
				}
				else{
					thisTag.setStrSPil3(sVal);
					lstSelectedProduct.remove(thisTag);
					lstSelectedProduct.add(thisTag);						
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {
			}
		});

		// Slot four: if NEXT3 is "A" and NEXT4 is "B", picking in slot three and then slot four
		// leaves the global next code at "B".
		Spn4.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener () {
			@Override
			public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2,
					long arg3) {
				ProductSurvey thisTag = (ProductSurvey)Spn4.getTag();

				String sVal = Spn4.getSelectedItem().toString().trim();

				if(!sVal.equals(""))
				{
					thisTag.setStrSPil4(sVal);
					lstSelectedProduct.remove(thisTag);
					lstSelectedProduct.add(thisTag);
					
					if(thisTag.getNEXT4()!=null){
						GblVariabel.gProjectKodeNext = thisTag.getNEXT4();
					}
					
				}
				else{
					thisTag.setStrSPil4(sVal);
					lstSelectedProduct.remove(thisTag);
					lstSelectedProduct.add(thisTag);						
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {
			}
		});

		// Slot five: a listener is attached even when the slot was hidden for a blank label; it
		// acts only if that hidden spinner reports a selection.
		Spn5.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener () {
			@Override
			public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2,
					long arg3) {
				ProductSurvey thisTag = (ProductSurvey)Spn5.getTag();

				String sVal = Spn5.getSelectedItem().toString().trim();

				if(!sVal.equals(""))
				{
					thisTag.setStrSPil5(sVal);
					lstSelectedProduct.remove(thisTag);
					lstSelectedProduct.add(thisTag);
					
					if(thisTag.getNEXT5()!=null){
						GblVariabel.gProjectKodeNext = thisTag.getNEXT5();
					}
					
				}
				else{
					thisTag.setStrSPil5(sVal);
					lstSelectedProduct.remove(thisTag);
					lstSelectedProduct.add(thisTag);						
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {
			}
		});

		// Slot six, view Spinner01: under the single-choice fallback, the only value it can store
		// is "0".
		Spn6.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener () {
			@Override
			public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2,
					long arg3) {
				ProductSurvey thisTag = (ProductSurvey)Spn6.getTag();

				String sVal = Spn6.getSelectedItem().toString().trim();

				if(!sVal.equals(""))
				{
					thisTag.setStrSPil6(sVal);
					lstSelectedProduct.remove(thisTag);
					lstSelectedProduct.add(thisTag);
					
					if(thisTag.getNEXT6()!=null){
						GblVariabel.gProjectKodeNext = thisTag.getNEXT6();
					}
					
				}
				else{
					thisTag.setStrSPil6(sVal);
					lstSelectedProduct.remove(thisTag);
					lstSelectedProduct.add(thisTag);						
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {
			}
		});

		// Slot seven: with lstSelectedProduct holding [X, this item, Y], a pick here leaves it as
		// [X, Y, this item].
		Spn7.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener () {
			@Override
			public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2,
					long arg3) {
				ProductSurvey thisTag = (ProductSurvey)Spn7.getTag();

				String sVal = Spn7.getSelectedItem().toString().trim();

				if(!sVal.equals(""))
				{
					thisTag.setStrSPil7(sVal);
					lstSelectedProduct.remove(thisTag);
					lstSelectedProduct.add(thisTag);
					
					if(thisTag.getNEXT7()!=null){
						GblVariabel.gProjectKodeNext = thisTag.getNEXT7();
					}
					
				}
				else{
					thisTag.setStrSPil7(sVal);
					lstSelectedProduct.remove(thisTag);
					lstSelectedProduct.add(thisTag);						
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {
			}
		});

		// Slot eight: getNEXT8 is checked only for null, so an empty string from it still replaces
		// the global next code.
		Spn8.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener () {
			@Override
			public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2,
					long arg3) {
				ProductSurvey thisTag = (ProductSurvey)Spn8.getTag();

				String sVal = Spn8.getSelectedItem().toString().trim();

				if(!sVal.equals(""))
				{
					thisTag.setStrSPil8(sVal);
					lstSelectedProduct.remove(thisTag);
					lstSelectedProduct.add(thisTag);
					
					if(thisTag.getNEXT8()!=null){
						GblVariabel.gProjectKodeNext = thisTag.getNEXT8();
					}
					
				}
				else{
					thisTag.setStrSPil8(sVal);
					lstSelectedProduct.remove(thisTag);
					lstSelectedProduct.add(thisTag);						
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {
			}
		});

		// Slot nine: the next code is a static field, so a value set here stays in place until
		// another selection anywhere replaces it.
		Spn9.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener () {
			@Override
			public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2,
					long arg3) {
				ProductSurvey thisTag = (ProductSurvey)Spn9.getTag();

				String sVal = Spn9.getSelectedItem().toString().trim();

				if(!sVal.equals(""))
				{
					thisTag.setStrSPil9(sVal);
					lstSelectedProduct.remove(thisTag);
					lstSelectedProduct.add(thisTag);
					
					if(thisTag.getNEXT9()!=null){
						GblVariabel.gProjectKodeNext = thisTag.getNEXT9();
					}
					
				}
				else{
					thisTag.setStrSPil9(sVal);
					lstSelectedProduct.remove(thisTag);
					lstSelectedProduct.add(thisTag);						
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {
			}
		});

		// Slot ten: the stored answer is the chosen entry's text, so picking "10" stores "10"
		// through setStrSPil10.
		Spn10.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener () {
			@Override
			public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2,
					long arg3) {
				ProductSurvey thisTag = (ProductSurvey)Spn10.getTag();

				String sVal = Spn10.getSelectedItem().toString().trim();

				if(!sVal.equals(""))
				{
					thisTag.setStrSPil10(sVal);
					lstSelectedProduct.remove(thisTag);
					lstSelectedProduct.add(thisTag);
					
					if(thisTag.getNEXT10()!=null){
						GblVariabel.gProjectKodeNext = thisTag.getNEXT10();
					}
					
				}
				else{
					thisTag.setStrSPil10(sVal);
					lstSelectedProduct.remove(thisTag);
					lstSelectedProduct.add(thisTag);						
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {
			}
		});

		// Slot eleven, view Spinner06: the value is not range-checked here because the spinner
		// offers only entries from the choice list.
		Spn11.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener () {
			@Override
			public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2,
					long arg3) {
				ProductSurvey thisTag = (ProductSurvey)Spn11.getTag();

				String sVal = Spn11.getSelectedItem().toString().trim();

				if(!sVal.equals(""))
				{
					thisTag.setStrSPil11(sVal);
					lstSelectedProduct.remove(thisTag);
					lstSelectedProduct.add(thisTag);
					
					if(thisTag.getNEXT11()!=null){
						GblVariabel.gProjectKodeNext = thisTag.getNEXT11();
					}
					
				}
				else{
					thisTag.setStrSPil11(sVal);
					lstSelectedProduct.remove(thisTag);
					lstSelectedProduct.add(thisTag);						
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {
			}
		});

		// Slot twelve: setStrSPil12 runs before the list is changed, so the object is appended
		// already holding the new answer.
		Spn12.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener () {
			@Override
			public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2,
					long arg3) {
				ProductSurvey thisTag = (ProductSurvey)Spn12.getTag();

				String sVal = Spn12.getSelectedItem().toString().trim();

				if(!sVal.equals(""))
				{
					thisTag.setStrSPil12(sVal);
					lstSelectedProduct.remove(thisTag);
					lstSelectedProduct.add(thisTag);				
					if(thisTag.getNEXT12()!=null){
						GblVariabel.gProjectKodeNext = thisTag.getNEXT12();
					}
					
				}
				else{
					thisTag.setStrSPil12(sVal);
					lstSelectedProduct.remove(thisTag);
					lstSelectedProduct.add(thisTag);						
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {
			}
		});

		// Slot thirteen: if the item is not yet in lstSelectedProduct, remove changes nothing and
		// add simply appends it.
		Spn13.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener () {
			@Override
			public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2,
					long arg3) {
				ProductSurvey thisTag = (ProductSurvey)Spn13.getTag();

				String sVal = Spn13.getSelectedItem().toString().trim();

				if(!sVal.equals(""))
				{
					thisTag.setStrSPil13(sVal);
					lstSelectedProduct.remove(thisTag);
					lstSelectedProduct.add(thisTag);
					
					if(thisTag.getNEXT13()!=null){
						GblVariabel.gProjectKodeNext = thisTag.getNEXT13();						
					}
					
				}
				else{
					thisTag.setStrSPil13(sVal);
					lstSelectedProduct.remove(thisTag);
					lstSelectedProduct.add(thisTag);						
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {
			}
		});

		// Slot fourteen: no copy of the ProductSurvey is made, so the new answer is visible
		// wherever that object is held, including the list.
		Spn14.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener () {
			@Override
			public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2,
					long arg3) {
				ProductSurvey thisTag = (ProductSurvey)Spn14.getTag();

				String sVal = Spn14.getSelectedItem().toString().trim();

				if(!sVal.equals(""))
				{
					thisTag.setStrSPil14(sVal);
					lstSelectedProduct.remove(thisTag);
					lstSelectedProduct.add(thisTag);						
					if(thisTag.getNEXT14()!=null){
						GblVariabel.gProjectKodeNext = thisTag.getNEXT14();
					}
					
				}
				else{
					thisTag.setStrSPil14(sVal);
					lstSelectedProduct.remove(thisTag);
					lstSelectedProduct.add(thisTag);						
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {
			}
		});

		// Slot fifteen: the listener captures Spn15 and lstSelectedProduct from the constructor
		// and keeps using that same list for the life of the row.
		Spn15.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener () {
			@Override
			public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2,
					long arg3) {
				ProductSurvey thisTag = (ProductSurvey)Spn15.getTag();

				String sVal = Spn15.getSelectedItem().toString().trim();

				if(!sVal.equals(""))
				{
					thisTag.setStrSPil15(sVal);
					lstSelectedProduct.remove(thisTag);
					lstSelectedProduct.add(thisTag);
					
					if(thisTag.getNEXT15()!=null){
						GblVariabel.gProjectKodeNext = thisTag.getNEXT15();
					}
					
				}
				else{
					thisTag.setStrSPil15(sVal);
					lstSelectedProduct.remove(thisTag);
					lstSelectedProduct.add(thisTag);						
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {
			}
		});

		// Slot sixteen: each slot uses its own NEXT getter, so the next code depends on which slot
		// changed, not on the value chosen.
		Spn16.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener () {
			@Override
			public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2,
					long arg3) {
				ProductSurvey thisTag = (ProductSurvey)Spn16.getTag();

				String sVal = Spn16.getSelectedItem().toString().trim();

				if(!sVal.equals(""))
				{
					thisTag.setStrSPil16(sVal);
					lstSelectedProduct.remove(thisTag);
					lstSelectedProduct.add(thisTag);
					
					if(thisTag.getNEXT16()!=null){
						GblVariabel.gProjectKodeNext = thisTag.getNEXT16();
					}
					
				}
				else{
					thisTag.setStrSPil16(sVal);
					lstSelectedProduct.remove(thisTag);
					lstSelectedProduct.add(thisTag);						
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {
			}
		});

		// Slot seventeen: picking "1" or "5" here sets the same NEXT17, as long as it is non-null.
		Spn17.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener () {
			@Override
			public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2,
					long arg3) {
				ProductSurvey thisTag = (ProductSurvey)Spn17.getTag();

				String sVal = Spn17.getSelectedItem().toString().trim();

				if(!sVal.equals(""))
				{
					thisTag.setStrSPil17(sVal);
					lstSelectedProduct.remove(thisTag);
					lstSelectedProduct.add(thisTag);
					
					if(thisTag.getNEXT17()!=null){
						GblVariabel.gProjectKodeNext = thisTag.getNEXT17();
					}
					
				}
				else{
					thisTag.setStrSPil17(sVal);
					lstSelectedProduct.remove(thisTag);
					lstSelectedProduct.add(thisTag);						
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {
			}
		});

		// Slot eighteen: the empty-value branch differs only in leaving the next code alone; its
		// store and move match the non-empty branch.
		Spn18.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener () {
			@Override
			public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2,
					long arg3) {
				ProductSurvey thisTag = (ProductSurvey)Spn18.getTag();

				String sVal = Spn18.getSelectedItem().toString().trim();

				if(!sVal.equals(""))
				{
					thisTag.setStrSPil18(sVal);
					lstSelectedProduct.remove(thisTag);
					lstSelectedProduct.add(thisTag);
					
					if(thisTag.getNEXT18()!=null){
						GblVariabel.gProjectKodeNext = thisTag.getNEXT18();
					}
					
				}
				else{
					thisTag.setStrSPil18(sVal);
					lstSelectedProduct.remove(thisTag);
					lstSelectedProduct.add(thisTag);						
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {
			}
		});

		// Slot nineteen, view Spinner14: with choices "0" to "3", picking the fourth entry stores
		// "3".
		Spn19.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener () {
			@Override
			public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2,
					long arg3) {
				ProductSurvey thisTag = (ProductSurvey)Spn19.getTag();

				String sVal = Spn19.getSelectedItem().toString().trim();

				if(!sVal.equals(""))
				{
					thisTag.setStrSPil19(sVal);
					lstSelectedProduct.remove(thisTag);
					lstSelectedProduct.add(thisTag);
					
					if(thisTag.getNEXT19()!=null){
						GblVariabel.gProjectKodeNext = thisTag.getNEXT19();
					}
					
				}
				else{
					thisTag.setStrSPil19(sVal);
					lstSelectedProduct.remove(thisTag);
					lstSelectedProduct.add(thisTag);						
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {
			}
		});

		// Slot twenty: onNothingSelected is empty in every slot, so losing a selection leaves the
		// stored answer as it was.
		Spn20.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener () {
			@Override
			public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2,
					long arg3) {

				ProductSurvey thisTag = (ProductSurvey)Spn20.getTag();

				String sVal = Spn20.getSelectedItem().toString().trim();

				if(!sVal.equals(""))
				{
					thisTag.setStrSPil20(sVal);
					lstSelectedProduct.remove(thisTag);
					lstSelectedProduct.add(thisTag);
					
					if(thisTag.getNEXT20()!=null){
						GblVariabel.gProjectKodeNext = thisTag.getNEXT20();
					}
					
				}
				else{
					thisTag.setStrSPil20(sVal);
					lstSelectedProduct.remove(thisTag);
					lstSelectedProduct.add(thisTag);						
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {
			}
		});

		// Slot twenty-one: when two rows share one list, each pick moves that row's item, so the
		// most recently changed row's item is last.
		Spn21.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener () {
			@Override
			public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2,
					long arg3) {
				ProductSurvey thisTag = (ProductSurvey)Spn21.getTag();

				String sVal = Spn21.getSelectedItem().toString().trim();

				if(!sVal.equals(""))
				{
					thisTag.setStrSPil21(sVal);
					lstSelectedProduct.remove(thisTag);
					lstSelectedProduct.add(thisTag);					
					if(thisTag.getNEXT21()!=null){
						GblVariabel.gProjectKodeNext = thisTag.getNEXT21();
					}
					
				}
				else{
					thisTag.setStrSPil21(sVal);
					lstSelectedProduct.remove(thisTag);
					lstSelectedProduct.add(thisTag);						
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {
			}
		});

		// Slot twenty-two: the list is updated before NEXT22 is checked, so it already reflects
		// this pick when the global changes.
		Spn22.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener () {
			@Override
			public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2,
					long arg3) {
				ProductSurvey thisTag = (ProductSurvey)Spn22.getTag();

				String sVal = Spn22.getSelectedItem().toString().trim();

				if(!sVal.equals(""))
				{
					thisTag.setStrSPil22(sVal);
					lstSelectedProduct.remove(thisTag);
					lstSelectedProduct.add(thisTag);
					
					if(thisTag.getNEXT22()!=null){
						GblVariabel.gProjectKodeNext = thisTag.getNEXT22();
					}
					
				}
				else{
					thisTag.setStrSPil22(sVal);
					lstSelectedProduct.remove(thisTag);
					lstSelectedProduct.add(thisTag);						
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {
			}
		});

		// Slot twenty-three, view Spinner18: a pick writes only the twenty-third answer; no other
		// slot's answer on the object changes.
		Spn23.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener () {
			@Override
			public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2,
					long arg3) {
				ProductSurvey thisTag = (ProductSurvey)Spn23.getTag();

				String sVal = Spn23.getSelectedItem().toString().trim();

				if(!sVal.equals(""))
				{
					thisTag.setStrSPil23(sVal);
					lstSelectedProduct.remove(thisTag);
					lstSelectedProduct.add(thisTag);
					
					if(thisTag.getNEXT23()!=null){
						GblVariabel.gProjectKodeNext = thisTag.getNEXT23();
					}
					
				}
				else{
					thisTag.setStrSPil23(sVal);
					lstSelectedProduct.remove(thisTag);
					lstSelectedProduct.add(thisTag);						
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {
			}
		});

		// Slot twenty-four: when the stored answer was preselected, the initial selection report
		// writes the same value back, leaving the answer unchanged.
		Spn24.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener () {
			@Override
			public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2,
					long arg3) {
				ProductSurvey thisTag = (ProductSurvey)Spn24.getTag();

				String sVal = Spn24.getSelectedItem().toString().trim();

				if(!sVal.equals(""))
				{
					thisTag.setStrSPil24(sVal);
					lstSelectedProduct.remove(thisTag);
					lstSelectedProduct.add(thisTag);
					
					if(thisTag.getNEXT24()!=null){
						GblVariabel.gProjectKodeNext = thisTag.getNEXT24();
					}
					
				}
				else{
					thisTag.setStrSPil24(sVal);
					lstSelectedProduct.remove(thisTag);
					lstSelectedProduct.add(thisTag);						
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {
			}
		});

		// Slot twenty-five: after a non-empty pick, the global is left untouched only when
		// getNEXT25 returns null.
		Spn25.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener () {
			@Override
			public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2,
					long arg3) {
				ProductSurvey thisTag = (ProductSurvey)Spn25.getTag();

				String sVal = Spn25.getSelectedItem().toString().trim();

				if(!sVal.equals(""))
				{
					thisTag.setStrSPil25(sVal);
					lstSelectedProduct.remove(thisTag);
					lstSelectedProduct.add(thisTag);	

					if(thisTag.getNEXT25()!=null){
						GblVariabel.gProjectKodeNext = thisTag.getNEXT25();
					}
					
				}
				else{
					thisTag.setStrSPil25(sVal);
					lstSelectedProduct.remove(thisTag);
					lstSelectedProduct.add(thisTag);						
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {
			}
		});

		// Slot twenty-six, view Spinner21: the cast assumes the spinner still carries the
		// ProductSurvey tag set in the constructor.
		Spn26.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener () {
			@Override
			public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2,
					long arg3) {
				ProductSurvey thisTag = (ProductSurvey)Spn26.getTag();

				String sVal = Spn26.getSelectedItem().toString().trim();

				if(!sVal.equals(""))
				{
					thisTag.setStrSPil26(sVal);
					lstSelectedProduct.remove(thisTag);
					lstSelectedProduct.add(thisTag);
					
					if(thisTag.getNEXT26()!=null){
						GblVariabel.gProjectKodeNext = thisTag.getNEXT26();
					}
					
				}
				else{
					thisTag.setStrSPil26(sVal);
					lstSelectedProduct.remove(thisTag);
					lstSelectedProduct.add(thisTag);						
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {
			}
		});

		// Slot twenty-seven: every pick moves its item, so the order of lstSelectedProduct follows
		// recent activity, not survey order.
		Spn27.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener () {
			@Override
			public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2,
					long arg3) {
				ProductSurvey thisTag = (ProductSurvey)Spn27.getTag();

				String sVal = Spn27.getSelectedItem().toString().trim();

				if(!sVal.equals(""))
				{
					thisTag.setStrSPil27(sVal);
					lstSelectedProduct.remove(thisTag);
					lstSelectedProduct.add(thisTag);
					
					if(thisTag.getNEXT27()!=null){
						GblVariabel.gProjectKodeNext = thisTag.getNEXT27();
					}
					
				}
				else{
					thisTag.setStrSPil27(sVal);
					lstSelectedProduct.remove(thisTag);
					lstSelectedProduct.add(thisTag);						
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {
			}
		});

		// Slot twenty-eight: the answers already stored for other slots travel with the object
		// when it is moved to the end.
		Spn28.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener () {
			@Override
			public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2,
					long arg3) {
				ProductSurvey thisTag = (ProductSurvey)Spn28.getTag();

				String sVal = Spn28.getSelectedItem().toString().trim();

				if(!sVal.equals(""))
				{
					thisTag.setStrSPil28(sVal);
					lstSelectedProduct.remove(thisTag);
					lstSelectedProduct.add(thisTag);

					if(thisTag.getNEXT28()!=null){
						GblVariabel.gProjectKodeNext = thisTag.getNEXT28();
					}
					
				}
				else{
					thisTag.setStrSPil28(sVal);
					lstSelectedProduct.remove(thisTag);
					lstSelectedProduct.add(thisTag);						
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {
			}
		});

		// Slot twenty-nine, view Spinner24: a change here does nothing beyond storing the answer,
		// moving the item and setting the next code.
		Spn29.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener () {
			@Override
			public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2,
					long arg3) {
				ProductSurvey thisTag = (ProductSurvey)Spn29.getTag();

				String sVal = Spn29.getSelectedItem().toString().trim();

				if(!sVal.equals(""))
				{
					thisTag.setStrSPil29(sVal);
					lstSelectedProduct.remove(thisTag);
					lstSelectedProduct.add(thisTag);
					
					if(thisTag.getNEXT29()!=null){
						GblVariabel.gProjectKodeNext = thisTag.getNEXT29();
					}
					
				}
				else{
					thisTag.setStrSPil29(sVal);
					lstSelectedProduct.remove(thisTag);
					lstSelectedProduct.add(thisTag);						
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {
			}
		});

		// Slot thirty, view Spinner25, has the last listener; the inflated view is then added to
		// this row and the icon handlers are wired.
		Spn30.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener () {
			@Override
			public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2,
					long arg3) {
				ProductSurvey thisTag = (ProductSurvey)Spn30.getTag();

				String sVal = Spn30.getSelectedItem().toString().trim();

				if(!sVal.equals(""))
				{
					thisTag.setStrSPil30(sVal);
					lstSelectedProduct.remove(thisTag);
					lstSelectedProduct.add(thisTag);
					
					if(thisTag.getNEXT30()!=null){
						GblVariabel.gProjectKodeNext = thisTag.getNEXT30();
					}
					
				}
				else{
					thisTag.setStrSPil30(sVal);
					lstSelectedProduct.remove(thisTag);
					lstSelectedProduct.add(thisTag);						
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {
			}
		});

		// Akhir Action Listener Spinner  		

		this.addView(view);

		//ON CLICK
		imgPil1.setOnClickListener(new View.OnClickListener() {
			// The flags are recomputed on every tap from this slot's values alone, so tapping slot
			// one after slot two fully replaces slot two's permissions.
			@Override
			public void onClick(View v) { 
				ProductSurvey thisTag = (ProductSurvey)Spn1.getTag();

				if (thisTag.getBAR1().equals("Y")){
					sCekBar = true;
				}
				else {
					sCekBar = false;
				}
				if (thisTag.getCAP1().equals("Y")){
					sCekCamera = true;
				}
				else {
					sCekCamera = false;
				}
				if (thisTag.getSIG1().equals("Y")){
					sCekSig = true;
				}
				else {
					sCekSig =false;
				}
				
				// Records the slot as the string "1" in a global before the popup opens; slots two
				// to thirty store "2" to "30".
				GblVariabel.gProjectPathFoto = "1";
				
				// The popup is anchored to the tapped icon and shown last, because the popup
				// handler reads the flags set above when an entry is picked.
				mQuickAction.show(v);               	      	                                                            	  
			}
		});

		// Slot two sets the path marker before the flags, unlike slot one; both finish before
		// show, so the order has no effect.
		imgPil2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) { 
				ProductSurvey thisTag = (ProductSurvey)Spn2.getTag();
				GblVariabel.gProjectPathFoto = "2";

				if (thisTag.getBAR2().equals("Y")){
					sCekBar = true;
				}
				else {
					sCekBar = false;
				}
				if (thisTag.getCAP2().equals("Y")){
					sCekCamera = true;
				}
				else {
					sCekCamera = false;
				}
				if (thisTag.getSIG2().equals("Y")){
					sCekSig = true;
				}
				else {
					sCekSig =false;
				}

				mQuickAction.show(v);               	      	                                                            	  
			}
		});

		// Slot three: with BAR3 "Y" and CAP3 and SIG3 "N", only the QR entry launches anything.
		imgPil3.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) { 
				ProductSurvey thisTag = (ProductSurvey)Spn3.getTag();
				GblVariabel.gProjectPathFoto = "3";

				if (thisTag.getBAR3().equals("Y")){
					sCekBar = true;
				}
				else {
					sCekBar = false;
				}
				if (thisTag.getCAP3().equals("Y")){
					sCekCamera = true;
				}
				else {
					sCekCamera = false;
				}
				if (thisTag.getSIG3().equals("Y")){
					sCekSig = true;
				}
				else {
					sCekSig =false;
				}

				mQuickAction.show(v);               	      	                                                            	  
			}
		});

		// Slot four: with only CAP4 "Y", only the camera entry launches, and it sets
		// gProjectCekCamera to true.
		imgPil4.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) { 
				ProductSurvey thisTag = (ProductSurvey)Spn4.getTag();
				GblVariabel.gProjectPathFoto = "4";

				if (thisTag.getBAR4().equals("Y")){
					sCekBar = true;
				}
				else {
					sCekBar = false;
				}
				if (thisTag.getCAP4().equals("Y")){
					sCekCamera = true;
				}
				else {
					sCekCamera = false;
				}
				if (thisTag.getSIG4().equals("Y")){
					sCekSig = true;
				}
				else {
					sCekSig =false;
				}

				mQuickAction.show(v);               	      	                                                            	  
			}
		});

		// Slot five: a lower-case "y" is not "Y", so it leaves that action off.
		imgPil5.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) { 
				ProductSurvey thisTag = (ProductSurvey)Spn5.getTag();
				GblVariabel.gProjectPathFoto = "5";

				if (thisTag.getBAR5().equals("Y")){
					sCekBar = true;
				}
				else {
					sCekBar = false;
				}
				if (thisTag.getCAP5().equals("Y")){
					sCekCamera = true;
				}
				else {
					sCekCamera = false;
				}
				if (thisTag.getSIG5().equals("Y")){
					sCekSig = true;
				}
				else {
					sCekSig =false;
				}

				mQuickAction.show(v);               	      	                                                            	  
			}
		});

		// Slot six, icon ImageView05: every slot opens the same popup object, so only the flags
		// and path marker set here differ.
		imgPil6.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) { 
				ProductSurvey thisTag = (ProductSurvey)Spn6.getTag();
				GblVariabel.gProjectPathFoto = "6";

				if (thisTag.getBAR6().equals("Y")){
					sCekBar = true;
				}
				else {
					sCekBar = false;
				}
				if (thisTag.getCAP6().equals("Y")){
					sCekCamera = true;
				}
				else {
					sCekCamera = false;
				}
				if (thisTag.getSIG6().equals("Y")){
					sCekSig = true;
				}
				else {
					sCekSig =false;
				}

				mQuickAction.show(v);               	      	                                                            	  
			}
		});

		// Slot seven, icon ImageView06: the marker is stored as the string "7", not the number 7.
		imgPil7.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) { 
				ProductSurvey thisTag = (ProductSurvey)Spn7.getTag();
				GblVariabel.gProjectPathFoto = "7";

				if (thisTag.getBAR7().equals("Y")){
					sCekBar = true;
				}
				else {
					sCekBar = false;
				}
				if (thisTag.getCAP7().equals("Y")){
					sCekCamera = true;
				}
				else {
					sCekCamera = false;
				}
				if (thisTag.getSIG7().equals("Y")){
					sCekSig = true;
				}
				else {
					sCekSig =false;
				}

				mQuickAction.show(v);               	      	                                                            	  
			}
		});

		// Slot eight: with all three of BAR8, CAP8 and SIG8 "Y", any of the three popup entries
		// runs.
		imgPil8.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) { 
				ProductSurvey thisTag = (ProductSurvey)Spn8.getTag();
				GblVariabel.gProjectPathFoto = "8";

				if (thisTag.getBAR8().equals("Y")){
					sCekBar = true;
				}
				else {
					sCekBar = false;
				}
				if (thisTag.getCAP8().equals("Y")){
					sCekCamera = true;
				}
				else {
					sCekCamera = false;
				}
				if (thisTag.getSIG8().equals("Y")){
					sCekSig = true;
				}
				else {
					sCekSig =false;
				}

				mQuickAction.show(v);               	      	                                                            	  
			}
		});

		// Slot nine: the flags are read from the tag at tap time, so changes to the object after
		// construction apply here even though icon visibility was fixed earlier.
		imgPil9.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) { 
				ProductSurvey thisTag = (ProductSurvey)Spn9.getTag();
				GblVariabel.gProjectPathFoto = "9";

				if (thisTag.getBAR9().equals("Y")){
					sCekBar = true;
				}
				else {
					sCekBar = false;
				}
				if (thisTag.getCAP9().equals("Y")){
					sCekCamera = true;
				}
				else {
					sCekCamera = false;
				}
				if (thisTag.getSIG9().equals("Y")){
					sCekSig = true;
				}
				else {
					sCekSig =false;
				}

				mQuickAction.show(v);               	      	                                                            	  
			}
		});

		// Slot ten: the marker is the slot number as text, here the two characters "10".
		imgPil10.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) { 
				ProductSurvey thisTag = (ProductSurvey)Spn10.getTag();
				GblVariabel.gProjectPathFoto = "10";

				if (thisTag.getBAR10().equals("Y")){
					sCekBar = true;
				}
				else {
					sCekBar = false;
				}
				if (thisTag.getCAP10().equals("Y")){
					sCekCamera = true;
				}
				else {
					sCekCamera = false;
				}
				if (thisTag.getSIG10().equals("Y")){
					sCekSig = true;
				}
				else {
					sCekSig =false;
				}

				mQuickAction.show(v);               	      	                                                            	  
			}
		});

		// Slot eleven, icon ImageView10: with SIG11 "Y" only, the signature entry opens
		// CustSignature and the other two entries only close the popup.
		imgPil11.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) { 
				ProductSurvey thisTag = (ProductSurvey)Spn11.getTag();
				GblVariabel.gProjectPathFoto = "11";

				if (thisTag.getBAR11().equals("Y")){
					sCekBar = true;
				}
				else {
					sCekBar = false;
				}
				if (thisTag.getCAP11().equals("Y")){
					sCekCamera = true;
				}
				else {
					sCekCamera = false;
				}
				if (thisTag.getSIG11().equals("Y")){
					sCekSig = true;
				}
				else {
					sCekSig =false;
				}

				mQuickAction.show(v);               	      	                                                            	  
			}
		});


		// Slot twelve: tapping this icon also overwrites any marker left by a tap in another row,
		// because gProjectPathFoto is a single global.
		imgPil12.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) { 
				ProductSurvey thisTag = (ProductSurvey)Spn12.getTag();
				GblVariabel.gProjectPathFoto = "12";

				if (thisTag.getBAR12().equals("Y")){
					sCekBar = true;
				}
				else {
					sCekBar = false;
				}
				if (thisTag.getCAP12().equals("Y")){
					sCekCamera = true;
				}
				else {
					sCekCamera = false;
				}
				if (thisTag.getSIG12().equals("Y")){
					sCekSig = true;
				}
				else {
					sCekSig =false;
				}

				mQuickAction.show(v);               	      	                                                            	  
			}
		});

		// Slot thirteen: if the icon survived the flag check only because a value was neither "N"
		// nor "Y", all three entries stay off here.
		imgPil13.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) { 
				ProductSurvey thisTag = (ProductSurvey)Spn13.getTag();
				GblVariabel.gProjectPathFoto = "13";

				if (thisTag.getBAR13().equals("Y")){
					sCekBar = true;
				}
				else {
					sCekBar = false;
				}
				if (thisTag.getCAP13().equals("Y")){
					sCekCamera = true;
				}
				else {
					sCekCamera = false;
				}
				if (thisTag.getSIG13().equals("Y")){
					sCekSig = true;
				}
				else {
					sCekSig =false;
				}

				mQuickAction.show(v);               	      	                                                            	  
			}
		});

		// Slot fourteen, icon ImageView13 beside spinner Spinner09: the marker "14" follows the
		// slot number, not either view id.
		imgPil14.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) { 
				ProductSurvey thisTag = (ProductSurvey)Spn14.getTag();
				GblVariabel.gProjectPathFoto = "14";

				if (thisTag.getBAR14().equals("Y")){
					sCekBar = true;
				}
				else {
					sCekBar = false;
				}
				if (thisTag.getCAP14().equals("Y")){
					sCekCamera = true;
				}
				else {
					sCekCamera = false;
				}
				if (thisTag.getSIG14().equals("Y")){
					sCekSig = true;
				}
				else {
					sCekSig =false;
				}

				mQuickAction.show(v);               	      	                                                            	  
			}
		});

		// Slot fifteen: BAR15 and CAP15 "Y" enable the QR and camera entries, both of which use
		// request code 0 on the Activity.
		imgPil15.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) { 
				ProductSurvey thisTag = (ProductSurvey)Spn15.getTag();
				GblVariabel.gProjectPathFoto = "15";

				if (thisTag.getBAR15().equals("Y")){
					sCekBar = true;
				}
				else {
					sCekBar = false;
				}
				if (thisTag.getCAP15().equals("Y")){
					sCekCamera = true;
				}
				else {
					sCekCamera = false;
				}
				if (thisTag.getSIG15().equals("Y")){
					sCekSig = true;
				}
				else {
					sCekSig =false;
				}

				mQuickAction.show(v);               	      	                                                            	  
			}
		});

		// Slot sixteen: the flags are set from the shared tag via Spn16, the same object the
		// spinner listeners update.
		imgPil16.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) { 
				ProductSurvey thisTag = (ProductSurvey)Spn16.getTag();
				GblVariabel.gProjectPathFoto = "16";

				if (thisTag.getBAR16().equals("Y")){
					sCekBar = true;
				}
				else {
					sCekBar = false;
				}
				if (thisTag.getCAP16().equals("Y")){
					sCekCamera = true;
				}
				else {
					sCekCamera = false;
				}
				if (thisTag.getSIG16().equals("Y")){
					sCekSig = true;
				}
				else {
					sCekSig =false;
				}

				mQuickAction.show(v);               	      	                                                            	  
			}
		});

		// Slot seventeen, icon ImageView16: marker "17"; the three flags are computed
		// independently, so each can be on or off regardless of the others.
		imgPil17.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) { 
				ProductSurvey thisTag = (ProductSurvey)Spn17.getTag();
				GblVariabel.gProjectPathFoto = "17";

				if (thisTag.getBAR17().equals("Y")){
					sCekBar = true;
				}
				else {
					sCekBar = false;
				}
				if (thisTag.getCAP17().equals("Y")){
					sCekCamera = true;
				}
				else {
					sCekCamera = false;
				}
				if (thisTag.getSIG17().equals("Y")){
					sCekSig = true;
				}
				else {
					sCekSig =false;
				}

				mQuickAction.show(v);               	      	                                                            	  
			}
		});

		// Slot eighteen: a camera launch from here leaves "18" in the path marker and true in
		// gProjectCekCamera.
		imgPil18.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) { 
				ProductSurvey thisTag = (ProductSurvey)Spn18.getTag();
				GblVariabel.gProjectPathFoto = "18";

				if (thisTag.getBAR18().equals("Y")){
					sCekBar = true;
				}
				else {
					sCekBar = false;
				}
				if (thisTag.getCAP18().equals("Y")){
					sCekCamera = true;
				}
				else {
					sCekCamera = false;
				}
				if (thisTag.getSIG18().equals("Y")){
					sCekSig = true;
				}
				else {
					sCekSig =false;
				}

				mQuickAction.show(v);               	      	                                                            	  
			}
		});

		// Slot nineteen: a QR launch from here leaves "19" in the path marker and false in
		// gProjectCekCamera.
		imgPil19.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) { 
				ProductSurvey thisTag = (ProductSurvey)Spn19.getTag();
				GblVariabel.gProjectPathFoto = "19";

				if (thisTag.getBAR19().equals("Y")){
					sCekBar = true;
				}
				else {
					sCekBar = false;
				}
				if (thisTag.getCAP19().equals("Y")){
					sCekCamera = true;
				}
				else {
					sCekCamera = false;
				}
				if (thisTag.getSIG19().equals("Y")){
					sCekSig = true;
				}
				else {
					sCekSig =false;
				}

				mQuickAction.show(v);               	      	                                                            	  
			}
		});

		// Slot twenty, icon ImageView19: reads BAR20, CAP20 and SIG20 and stores marker "20".
		imgPil20.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) { 
				ProductSurvey thisTag = (ProductSurvey)Spn20.getTag();
				GblVariabel.gProjectPathFoto = "20";

				if (thisTag.getBAR20().equals("Y")){
					sCekBar = true;
				}
				else {
					sCekBar = false;
				}
				if (thisTag.getCAP20().equals("Y")){
					sCekCamera = true;
				}
				else {
					sCekCamera = false;
				}
				if (thisTag.getSIG20().equals("Y")){
					sCekSig = true;
				}
				else {
					sCekSig =false;
				}

				mQuickAction.show(v);               	      	                                                            	  
			}
		});

		// Slot twenty-one: a second tap on the same icon recomputes the same flags and shows the
		// popup again.
		imgPil21.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) { 
				ProductSurvey thisTag = (ProductSurvey)Spn21.getTag();
				GblVariabel.gProjectPathFoto = "21";

				if (thisTag.getBAR21().equals("Y")){
					sCekBar = true;
				}
				else {
					sCekBar = false;
				}
				if (thisTag.getCAP21().equals("Y")){
					sCekCamera = true;
				}
				else {
					sCekCamera = false;
				}
				if (thisTag.getSIG21().equals("Y")){
					sCekSig = true;
				}
				else {
					sCekSig =false;
				}

				mQuickAction.show(v);               	      	                                                            	  
			}
		});

		// Slot twenty-two, icon ImageView21: SIG22 "Y" with the others "N" enables only the
		// signature entry.
		imgPil22.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) { 
				ProductSurvey thisTag = (ProductSurvey)Spn22.getTag();
				GblVariabel.gProjectPathFoto = "22";

				if (thisTag.getBAR22().equals("Y")){
					sCekBar = true;
				}
				else {
					sCekBar = false;
				}
				if (thisTag.getCAP22().equals("Y")){
					sCekCamera = true;
				}
				else {
					sCekCamera = false;
				}
				if (thisTag.getSIG22().equals("Y")){
					sCekSig = true;
				}
				else {
					sCekSig =false;
				}

				mQuickAction.show(v);               	      	                                                            	  
			}
		});

		// Slot twenty-three: tapping another slot's icon before picking an entry replaces both the
		// flags and the marker, so the later tap decides.
		imgPil23.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) { 
				ProductSurvey thisTag = (ProductSurvey)Spn23.getTag();
				GblVariabel.gProjectPathFoto = "23";

				if (thisTag.getBAR23().equals("Y")){
					sCekBar = true;
				}
				else {
					sCekBar = false;
				}
				if (thisTag.getCAP23().equals("Y")){
					sCekCamera = true;
				}
				else {
					sCekCamera = false;
				}
				if (thisTag.getSIG23().equals("Y")){
					sCekSig = true;
				}
				else {
					sCekSig =false;
				}

				mQuickAction.show(v);               	      	                                                            	  
			}
		});


		// Slot twenty-four, icon ImageView23: stores marker "24" and the three flags from BAR24,
		// CAP24 and SIG24.
		imgPil24.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) { 
				ProductSurvey thisTag = (ProductSurvey)Spn24.getTag();
				GblVariabel.gProjectPathFoto = "24";

				if (thisTag.getBAR24().equals("Y")){
					sCekBar = true;
				}
				else {
					sCekBar = false;
				}
				if (thisTag.getCAP24().equals("Y")){
					sCekCamera = true;
				}
				else {
					sCekCamera = false;
				}
				if (thisTag.getSIG24().equals("Y")){
					sCekSig = true;
				}
				else {
					sCekSig =false;
				}

				mQuickAction.show(v);               	      	                                                            	  
			}
		});

		// Slot twenty-five: with CAP25 "Y", the camera launch casts the context to Activity, so
		// this row must sit inside one.
		imgPil25.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) { 
				ProductSurvey thisTag = (ProductSurvey)Spn25.getTag();
				GblVariabel.gProjectPathFoto = "25";

				if (thisTag.getBAR25().equals("Y")){
					sCekBar = true;
				}
				else {
					sCekBar = false;
				}
				if (thisTag.getCAP25().equals("Y")){
					sCekCamera = true;
				}
				else {
					sCekCamera = false;
				}
				if (thisTag.getSIG25().equals("Y")){
					sCekSig = true;
				}
				else {
					sCekSig =false;
				}

				mQuickAction.show(v);               	      	                                                            	  
			}
		});

		// Slot twenty-six, icon ImageView25: stores marker "26" before the flags are evaluated.
		imgPil26.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) { 
				ProductSurvey thisTag = (ProductSurvey)Spn26.getTag();
				GblVariabel.gProjectPathFoto = "26";

				if (thisTag.getBAR26().equals("Y")){
					sCekBar = true;
				}
				else {
					sCekBar = false;
				}
				if (thisTag.getCAP26().equals("Y")){
					sCekCamera = true;
				}
				else {
					sCekCamera = false;
				}
				if (thisTag.getSIG26().equals("Y")){
					sCekSig = true;
				}
				else {
					sCekSig =false;
				}

				mQuickAction.show(v);               	      	                                                            	  
			}
		});

		// Slot twenty-seven: with no flag "Y", the popup still opens, but every entry only closes
		// it.
		imgPil27.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) { 
				ProductSurvey thisTag = (ProductSurvey)Spn27.getTag();
				GblVariabel.gProjectPathFoto = "27";

				if (thisTag.getBAR27().equals("Y")){
					sCekBar = true;
				}
				else {
					sCekBar = false;
				}
				if (thisTag.getCAP27().equals("Y")){
					sCekCamera = true;
				}
				else {
					sCekCamera = false;
				}
				if (thisTag.getSIG27().equals("Y")){
					sCekSig = true;
				}
				else {
					sCekSig =false;
				}

				mQuickAction.show(v);               	      	                                                            	  
			}
		});

		// Slot twenty-eight, icon ImageView27: stores marker "28" and shows the shared popup
		// anchored at this icon.
		imgPil28.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) { 
				ProductSurvey thisTag = (ProductSurvey)Spn28.getTag();
				GblVariabel.gProjectPathFoto = "28";

				if (thisTag.getBAR28().equals("Y")){
					sCekBar = true;
				}
				else {
					sCekBar = false;
				}
				if (thisTag.getCAP28().equals("Y")){
					sCekCamera = true;
				}
				else {
					sCekCamera = false;
				}
				if (thisTag.getSIG28().equals("Y")){
					sCekSig = true;
				}
				else {
					sCekSig =false;
				}

				mQuickAction.show(v);               	      	                                                            	  
			}
		});

		// Slot twenty-nine: BAR29 "Y" enables the QR entry, which shows a toast if no app handles
		// the scan intent.
		imgPil29.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) { 
				ProductSurvey thisTag = (ProductSurvey)Spn29.getTag();
				GblVariabel.gProjectPathFoto = "29";

				if (thisTag.getBAR29().equals("Y")){
					sCekBar = true;
				}
				else {
					sCekBar = false;
				}
				if (thisTag.getCAP29().equals("Y")){
					sCekCamera = true;
				}
				else {
					sCekCamera = false;
				}
				if (thisTag.getSIG29().equals("Y")){
					sCekSig = true;
				}
				else {
					sCekSig =false;
				}

				mQuickAction.show(v);               	      	                                                            	  
			}
		});


		// Slot thirty, icon ImageView29, is the last handler; it stores marker "30" and ends the
		// constructor's wiring.
		imgPil30.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) { 
				ProductSurvey thisTag = (ProductSurvey)Spn30.getTag();
				GblVariabel.gProjectPathFoto = "30";

				if (thisTag.getBAR30().equals("Y")){
					sCekBar = true;
				}
				else {
					sCekBar = false;
				}
				if (thisTag.getCAP30().equals("Y")){
					sCekCamera = true;
				}
				else {
					sCekCamera = false;
				}
				if (thisTag.getSIG30().equals("Y")){
					sCekSig = true;
				}
				else {
					sCekSig =false;
				}

				mQuickAction.show(v);	                                                            	  
			}
		});
		
	}
}
