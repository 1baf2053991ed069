/*
 * Builds one survey row for a single ProductSurvey: the product's number and name, then up to
 * thirty answer checkboxes, each paired with an icon that opens a popup offering signature,
 * QR-code scan and photo capture. The constructor stores the product as the tag of every checkbox,
 * so every handler reads and writes that one object. Toggling box k writes "Y" or "N" into the
 * product's k-th selection, moves the product to the end of the caller's shared list and, when
 * checking, may copy the k-th next-code into a global. Tapping an icon copies that option's three
 * permission values into the row's flags and its 1-based number into a global, then shows the
 * popup, whose handler launches only the actions whose flag is set.
 */
package com.solbetra.transaction;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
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
 * One instance is made per product, and each instance keeps its own popup and its own three
 * permission flags. The GblVariabel fields it writes are static and shared by every row at once,
 * so the row touched last decides their values.
 */
public class SurveyAdapterView extends LinearLayout {
	
	/**
	 * Preconditions: product must be non-null, and its option, selection and permission getters
	 * must return non-null, since each result is compared with equals and a null throws
	 * NullPointerException. lstSelectedProduct must support remove and add, and the checkbox
	 * handlers keep using it after the constructor returns, so their changes land in the caller's
	 * list. context must be an Activity for the scan and camera actions.
	 */
	public SurveyAdapterView(final Context context, ProductSurvey product, final List<ProductSurvey> lstSelectedProduct)
	{
		super(context);
		// The vertical orientation only governs this view's single child, the inflated row that is
		// added near the end of the constructor.
		this.setOrientation(VERTICAL);
		
		// The row is inflated without a parent, so layout_ attributes on the root element of
		// row_survey are not applied. It is attached with addView only after every widget is
		// filled and wired, and it then receives this LinearLayout's default layout parameters.
		View v = inflate(context, R.layout.row_survey, null);
		
		// Boxes 1 to 4 use the ids checkBox1 to checkBox4. Throughout the constructor, a box's
		// number is the number in the variable name, and it matches the product's option number
		// rather than the id.
		final CheckBox CheckBox1 = (CheckBox)v.findViewById(R.id.checkBox1);
		final CheckBox CheckBox2 = (CheckBox)v.findViewById(R.id.checkBox2);
		final CheckBox CheckBox3 = (CheckBox)v.findViewById(R.id.checkBox3);
		final CheckBox CheckBox4 = (CheckBox)v.findViewById(R.id.checkBox4);
		// From box 5 onward, the id number runs four behind the variable: CheckBox5 is
		// R.id.CheckBox01, CheckBox14 is CheckBox10, and CheckBox30 is CheckBox26. A layout change
		// must keep this offset, or an option's text and handler end up on a different widget.
		final CheckBox CheckBox5 = (CheckBox)v.findViewById(R.id.CheckBox01);
 		final CheckBox CheckBox6 = (CheckBox)v.findViewById(R.id.CheckBox02);
		final CheckBox CheckBox7 = (CheckBox)v.findViewById(R.id.CheckBox03);
		final CheckBox CheckBox8 = (CheckBox)v.findViewById(R.id.CheckBox04);
 		final CheckBox CheckBox9 = (CheckBox)v.findViewById(R.id.CheckBox05);
		final CheckBox CheckBox10 = (CheckBox)v.findViewById(R.id.CheckBox06);
 		final CheckBox CheckBox11 = (CheckBox)v.findViewById(R.id.CheckBox07);
		final CheckBox CheckBox12 = (CheckBox)v.findViewById(R.id.CheckBox08);
		final CheckBox CheckBox13 = (CheckBox)v.findViewById(R.id.CheckBox09);
		final CheckBox CheckBox14 = (CheckBox)v.findViewById(R.id.CheckBox10);
		
		// The same offset of four continues here, so CheckBox15 reads R.id.CheckBox11 and
		// CheckBox19 reads R.id.CheckBox15.
		final CheckBox CheckBox15 = (CheckBox)v.findViewById(R.id.CheckBox11);
		final CheckBox CheckBox16 = (CheckBox)v.findViewById(R.id.CheckBox12);
		final CheckBox CheckBox17 = (CheckBox)v.findViewById(R.id.CheckBox13);
		final CheckBox CheckBox18 = (CheckBox)v.findViewById(R.id.CheckBox14);
		final CheckBox CheckBox19 = (CheckBox)v.findViewById(R.id.CheckBox15);
		
		// The offset still holds for the last group: CheckBox20 reads R.id.CheckBox16 and
		// CheckBox30 reads R.id.CheckBox26.
		final CheckBox CheckBox20 = (CheckBox)v.findViewById(R.id.CheckBox16);
		final CheckBox CheckBox21 = (CheckBox)v.findViewById(R.id.CheckBox17);
		final CheckBox CheckBox22 = (CheckBox)v.findViewById(R.id.CheckBox18);
		final CheckBox CheckBox23 = (CheckBox)v.findViewById(R.id.CheckBox19);
		final CheckBox CheckBox24 = (CheckBox)v.findViewById(R.id.CheckBox20);
		final CheckBox CheckBox25 = (CheckBox)v.findViewById(R.id.CheckBox21);
		final CheckBox CheckBox26 = (CheckBox)v.findViewById(R.id.CheckBox22);
		final CheckBox CheckBox27 = (CheckBox)v.findViewById(R.id.CheckBox23);
		final CheckBox CheckBox28 = (CheckBox)v.findViewById(R.id.CheckBox24);
		final CheckBox CheckBox29 = (CheckBox)v.findViewById(R.id.CheckBox25);
		final CheckBox CheckBox30 = (CheckBox)v.findViewById(R.id.CheckBox26);
		
		// imgViewVerify is the icon for option 1. It is hidden or shown together with CheckBox1,
		// and its click handler reads CheckBox1's tag.
		final ImageView imgViewVerify = (ImageView)v.findViewById(R.id.imgViewVerify);
		// From here on, the icon number runs one behind the option: ImageView01 serves option 2
		// and CheckBox2, ImageView24 serves option 25, and ImageView29 serves option 30 and
		// CheckBox30.
		final ImageView ImageView01 = (ImageView)v.findViewById(R.id.ImageView01);
		final ImageView ImageView02 = (ImageView)v.findViewById(R.id.ImageView02);
		final ImageView ImageView03 = (ImageView)v.findViewById(R.id.ImageView03);
		final ImageView ImageView04 = (ImageView)v.findViewById(R.id.ImageView04);
		final ImageView ImageView05 = (ImageView)v.findViewById(R.id.ImageView05);
		final ImageView ImageView06 = (ImageView)v.findViewById(R.id.ImageView06);
		final ImageView ImageView07 = (ImageView)v.findViewById(R.id.ImageView07);
		final ImageView ImageView08 = (ImageView)v.findViewById(R.id.ImageView08);
		final ImageView ImageView09 = (ImageView)v.findViewById(R.id.ImageView09);
		
		final ImageView ImageView10 = (ImageView)v.findViewById(R.id.ImageView10);
		final ImageView ImageView11 = (ImageView)v.findViewById(R.id.ImageView11);
		final ImageView ImageView12 = (ImageView)v.findViewById(R.id.ImageView12);
		final ImageView ImageView13 = (ImageView)v.findViewById(R.id.ImageView13);
		final ImageView ImageView14 = (ImageView)v.findViewById(R.id.ImageView14);
		final ImageView ImageView15 = (ImageView)v.findViewById(R.id.ImageView15);
		final ImageView ImageView16 = (ImageView)v.findViewById(R.id.ImageView16);
		final ImageView ImageView17 = (ImageView)v.findViewById(R.id.ImageView17);
		final ImageView ImageView18 = (ImageView)v.findViewById(R.id.ImageView18);
		final ImageView ImageView19 = (ImageView)v.findViewById(R.id.ImageView19);
		
		final ImageView ImageView20 = (ImageView)v.findViewById(R.id.ImageView20);
		final ImageView ImageView21 = (ImageView)v.findViewById(R.id.ImageView21);
		final ImageView ImageView22 = (ImageView)v.findViewById(R.id.ImageView22);
		final ImageView ImageView23 = (ImageView)v.findViewById(R.id.ImageView23);
		final ImageView ImageView24 = (ImageView)v.findViewById(R.id.ImageView24);
		final ImageView ImageView25 = (ImageView)v.findViewById(R.id.ImageView25);
		final ImageView ImageView26 = (ImageView)v.findViewById(R.id.ImageView26);
		final ImageView ImageView27 = (ImageView)v.findViewById(R.id.ImageView27);
		final ImageView ImageView28 = (ImageView)v.findViewById(R.id.ImageView28);
		final ImageView ImageView29 = (ImageView)v.findViewById(R.id.ImageView29);
 
		// textView1 receives the product's number and textView2 its name. Both are filled once,
		// further down, and nothing later in the row updates them.
		final TextView textView1 = (TextView)v.findViewById(R.id.textView1);
		final TextView textView2 = (TextView)v.findViewById(R.id.textView2);
		  		
		// Each menu item carries one of the ID constants declared at the end of the class. The
		// click handler dispatches on these ids, so an item's label or icon can change without
		// touching the dispatch.
		final ActionItem actionResignature = new ActionItem(ID_SIGNATURE, "Signature", getResources().getDrawable(R.drawable.signature48));
		final ActionItem actionResQRCode = new ActionItem(ID_BARCODE, "QR Code", getResources().getDrawable(R.drawable.barcode48));
		final ActionItem actionResCamera = new ActionItem(ID_CAMERA, "Camera", getResources().getDrawable(R.drawable.camera48));

		// Only the camera item is marked sticky. The click handler below calls dismiss after every
		// selection regardless, this one included.
		actionResCamera.setSticky(true);
		
		// A single popup serves all thirty icons of this row. What it may launch depends on the
		// flags set by the icon tapped last, not on which view it is anchored to.
		final QuickAction quickAction = new QuickAction(context);
		
		// Items are added in the order signature, QR code, camera. The handler ignores pos and
		// compares actionId, so reordering these three calls changes only the menu's appearance.
		quickAction.addActionItem(actionResignature);
		quickAction.addActionItem(actionResQRCode);
		quickAction.addActionItem(actionResCamera);

		// Runs on a menu choice and reads the three instance flags written by the last icon tap. A
		// chosen item whose flag is false starts nothing and only reaches the dismiss call at the
		// end.
		quickAction.setOnActionItemClickListener(new QuickAction.OnActionItemClickListener() {
			@Override
			public void onItemClick(QuickAction source, int pos, int actionId) {

				// Signature capture uses plain startActivity, so this launch sends no result back
				// through onActivityResult. GblVariabel.gProjectCekCamera is left as it was.
				if(actionId == ID_SIGNATURE){
					if(sCekSig){
						Intent myIntent = new Intent();
			    		myIntent.setClass(context, CustSignature.class);
			    		context.startActivity(myIntent);
					}
				}
				else if(actionId == ID_BARCODE){
					// Scanning starts only when the last tapped option's barcode permission was
					// exactly "Y".
					if(sCekBar){
						// Scan and camera both use request code 0, so the code alone cannot tell
						// their results apart. This global is set to false here, and to true in
						// the camera branch, just before each launch, so it holds the kind of the
						// launch made most recently.
						GblVariabel.gProjectCekCamera=false;
						// This is an implicit scan action with a mode extra asking for QR codes
						// only. If no installed app handles the action, startActivityForResult
						// throws ActivityNotFoundException, caught here with a message.
						Intent intent = new Intent("com.google.zxing.client.android.SCAN");
						intent.putExtra("SCAN_MODE", "QR_CODE_MODE");
						// startActivityForResult is an Activity method, so context must be an
						// Activity at this point. The catch below covers only the case where no
						// installed app answers the scan action.
						try {
							((Activity) context).startActivityForResult(intent, 0);
						} catch (ActivityNotFoundException e) {
							Toast.makeText(context, "QR code scanner not found", Toast.LENGTH_SHORT).show();
						}
					}
				} 
				else if (actionId == ID_CAMERA)
				{
					// The camera branch is guarded by the capture permission alone; sCekBar and
					// sCekSig play no part in it.
					if (sCekCamera)
					{
						// Set before the launch so the global reads true while the capture is in
						// flight. It is the counterpart of the false written by the scan branch.
						GblVariabel.gProjectCekCamera=true;
						// No output Uri extra is put on this intent, so this code gives the camera
						// app no file location. The launch uses the same request code 0 as the
						// scan.
						Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
					    ((Activity) context).startActivityForResult(intent, 0);
					} 
				}

				// Reached for every choice, enabled or not. For example, if option 3 allows only
				// QR (BAR3 "Y", CAP3 "N", SIG3 "N"), picking Camera skips the guarded launch and
				// just closes the popup.
				quickAction.dismiss();
			}
		});
		
		quickAction.setOnDismissListener(new QuickAction.OnDismissListener() {			
			@Override
			public void onDismiss() {
				
			}
		});

		// Every checkbox is tagged with the same product. The change handlers get it back through
		// getTag, and the icon handlers reach it through their paired checkbox. Giving one box a
		// different tag would make that option's box and icon act on a different object.
		CheckBox1.setTag(product);
		CheckBox2.setTag(product);
		CheckBox3.setTag(product);
		CheckBox4.setTag(product);
		CheckBox5.setTag(product);
		CheckBox6.setTag(product);
		CheckBox7.setTag(product);
		CheckBox8.setTag(product);
		CheckBox9.setTag(product);
		CheckBox10.setTag(product);
		CheckBox11.setTag(product);
		CheckBox12.setTag(product);
		CheckBox13.setTag(product);
		CheckBox14.setTag(product);
		CheckBox15.setTag(product);
		CheckBox16.setTag(product);
		CheckBox17.setTag(product);
		CheckBox18.setTag(product);
		CheckBox19.setTag(product);
		CheckBox20.setTag(product);
		CheckBox21.setTag(product);
		CheckBox22.setTag(product);
		CheckBox23.setTag(product);
		CheckBox24.setTag(product);
		CheckBox25.setTag(product);
		CheckBox26.setTag(product);
		CheckBox27.setTag(product);
		CheckBox28.setTag(product);
		CheckBox29.setTag(product);
		CheckBox30.setTag(product);

		// The number and name are shown as returned by the product, with no formatting applied.
		textView1.setText(product.getStrNo());
		textView2.setText(product.getStrProdName());
		
		// For options 1 through 25, the icon is hidden when the barcode, capture and signature
		// fields are all exactly "N". Any other value, such as "Y" or a lower-case "n", keeps it
		// visible. Example: BAR1 "N", CAP1 "Y", SIG1 "N" leaves imgViewVerify shown.
		if (product.getBAR1().equals("N") && product.getCAP1().equals("N") && product.getSIG1().equals("N")) {
			imgViewVerify.setVisibility(View.GONE);
		}
		
		// Option 2 decides ImageView01, following the pairing in which an icon's number runs one
		// behind its option.
		if (product.getBAR2().equals("N") && product.getCAP2().equals("N") && product.getSIG2().equals("N")) {
			ImageView01.setVisibility(View.GONE);
		}
		
		if (product.getBAR3().equals("N") && product.getCAP3().equals("N") && product.getSIG3().equals("N")) {
			ImageView02.setVisibility(View.GONE);
		}
		
		if (product.getBAR4().equals("N") && product.getCAP4().equals("N") && product.getSIG4().equals("N")) {
			ImageView03.setVisibility(View.GONE);
		}
		
		if (product.getBAR5().equals("N") && product.getCAP5().equals("N") && product.getSIG5().equals("N")) {
			ImageView04.setVisibility(View.GONE);
		}
		
		if (product.getBAR6().equals("N") && product.getCAP6().equals("N") && product.getSIG6().equals("N")) {
			ImageView05.setVisibility(View.GONE);
		}
		
		if (product.getBAR7().equals("N") && product.getCAP7().equals("N") && product.getSIG7().equals("N")) {
			ImageView06.setVisibility(View.GONE);
		}
		
		if (product.getBAR8().equals("N") && product.getCAP8().equals("N") && product.getSIG8().equals("N")) {
			ImageView07.setVisibility(View.GONE);
		}
		
		if (product.getBAR9().equals("N") && product.getCAP9().equals("N") && product.getSIG9().equals("N")) {
			ImageView08.setVisibility(View.GONE);
		}
		
		// Option 10 decides ImageView09. For example, BAR10, CAP10 and SIG10 all "N" hide it,
		// while changing SIG10 to "Y" keeps it shown.
		if (product.getBAR10().equals("N") && product.getCAP10().equals("N") && product.getSIG10().equals("N")) {
			ImageView09.setVisibility(View.GONE);
		}
		
		if (product.getBAR11().equals("N") && product.getCAP11().equals("N") && product.getSIG11().equals("N")) {
			ImageView10.setVisibility(View.GONE);
		}
		
		if (product.getBAR12().equals("N") && product.getCAP12().equals("N") && product.getSIG12().equals("N")) {
			ImageView11.setVisibility(View.GONE);
		}
		
		if (product.getBAR13().equals("N") && product.getCAP13().equals("N") && product.getSIG13().equals("N")) {
			ImageView12.setVisibility(View.GONE);
		}
		
		if (product.getBAR14().equals("N") && product.getCAP14().equals("N") && product.getSIG14().equals("N")) {
			ImageView13.setVisibility(View.GONE);
		}
		
		if (product.getBAR15().equals("N") && product.getCAP15().equals("N") && product.getSIG15().equals("N")) {
			ImageView14.setVisibility(View.GONE);
		}
		
		if (product.getBAR16().equals("N") && product.getCAP16().equals("N") && product.getSIG16().equals("N")) {
			ImageView15.setVisibility(View.GONE);
		}
		
		if (product.getBAR17().equals("N") && product.getCAP17().equals("N") && product.getSIG17().equals("N")) {
			ImageView16.setVisibility(View.GONE);
		}
		
		if (product.getBAR18().equals("N") && product.getCAP18().equals("N") && product.getSIG18().equals("N")) {
			ImageView17.setVisibility(View.GONE);
		}
		
		if (product.getBAR19().equals("N") && product.getCAP19().equals("N") && product.getSIG19().equals("N")) {
			ImageView18.setVisibility(View.GONE);
		}
		
		if (product.getBAR20().equals("N") && product.getCAP20().equals("N") && product.getSIG20().equals("N")) {
			ImageView19.setVisibility(View.GONE);
		}
		
		if (product.getBAR21().equals("N") && product.getCAP21().equals("N") && product.getSIG21().equals("N")) {
			ImageView20.setVisibility(View.GONE);
		}
		
		if (product.getBAR22().equals("N") && product.getCAP22().equals("N") && product.getSIG22().equals("N")) {
			ImageView21.setVisibility(View.GONE);
		}
		
		if (product.getBAR23().equals("N") && product.getCAP23().equals("N") && product.getSIG23().equals("N")) {
			ImageView22.setVisibility(View.GONE);
		}
		
		if (product.getBAR24().equals("N") && product.getCAP24().equals("N") && product.getSIG24().equals("N")) {
			ImageView23.setVisibility(View.GONE);
		}
		
		// Option 25 is the last option tested here. Options 26 to 30 get no such test, so
		// ImageView25 to ImageView29 are hidden only by an empty option text below; otherwise they
		// stay as inflated.
		if (product.getBAR25().equals("N") && product.getCAP25().equals("N") && product.getSIG25().equals("N")) {
			ImageView24.setVisibility(View.GONE);
		}

		// An empty option text hides both the box and its icon; a non-empty text becomes the box's
		// label. These steps and the permission checks above only ever hide views, so their order
		// does not matter. An icon shows only when its text is non-empty and, for options 1 to 25,
		// not all three of its permissions are "N".
		if (!product.getStrPil1().equals(""))
		{
			CheckBox1.setText(product.getStrPil1());
		} else { CheckBox1.setVisibility(View.GONE); imgViewVerify.setVisibility(View.GONE); }
		
		// When option 2's text is empty, CheckBox2 and ImageView01 are set to GONE, so they take
		// no space in the row rather than leaving a blank gap.
		if (!product.getStrPil2().equals(""))
		{
			CheckBox2.setText(product.getStrPil2());
		} else { CheckBox2.setVisibility(View.GONE); ImageView01.setVisibility(View.GONE); }
		
		if (!product.getStrPil3().equals(""))
		{
			CheckBox3.setText(product.getStrPil3());
		} else { CheckBox3.setVisibility(View.GONE); ImageView02.setVisibility(View.GONE); }
		
		if (!product.getStrPil4().equals(""))
		{
			CheckBox4.setText(product.getStrPil4());
		} else { CheckBox4.setVisibility(View.GONE); ImageView03.setVisibility(View.GONE); }
		
		if (!product.getStrPil5().equals(""))
		{
			CheckBox5.setText(product.getStrPil5());
		} else { CheckBox5.setVisibility(View.GONE); ImageView04.setVisibility(View.GONE); }
		
		if (!product.getStrPil6().equals(""))
		{
			CheckBox6.setText(product.getStrPil6());
		} else { CheckBox6.setVisibility(View.GONE); ImageView05.setVisibility(View.GONE); }
		
		if (!product.getStrPil7().equals(""))
		{
			CheckBox7.setText(product.getStrPil7());
		} else { CheckBox7.setVisibility(View.GONE); ImageView06.setVisibility(View.GONE); }
		
		if (!product.getStrPil8().equals(""))
		{
			CheckBox8.setText(product.getStrPil8());
		} else { CheckBox8.setVisibility(View.GONE); ImageView07.setVisibility(View.GONE); }
		
		if (!product.getStrPil9().equals(""))
		{
			CheckBox9.setText(product.getStrPil9());
		} else { CheckBox9.setVisibility(View.GONE); ImageView08.setVisibility(View.GONE); }
		
		if (!product.getStrPil10().equals(""))
		{
			CheckBox10.setText(product.getStrPil10());
		} else { CheckBox10.setVisibility(View.GONE); ImageView09.setVisibility(View.GONE); }
		
		if (!product.getStrPil11().equals(""))
		{
			CheckBox11.setText(product.getStrPil11());
		} else { CheckBox11.setVisibility(View.GONE); ImageView10.setVisibility(View.GONE); }
		
		if (!product.getStrPil12().equals(""))
		{
			CheckBox12.setText(product.getStrPil12());
		} else { CheckBox12.setVisibility(View.GONE); ImageView11.setVisibility(View.GONE); }
		
		if (!product.getStrPil13().equals(""))
		{
			CheckBox13.setText(product.getStrPil13());
		} else { CheckBox13.setVisibility(View.GONE); ImageView12.setVisibility(View.GONE); }
		
		if (!product.getStrPil14().equals(""))
		{
			CheckBox14.setText(product.getStrPil14());
		} else { CheckBox14.setVisibility(View.GONE); ImageView13.setVisibility(View.GONE); }
		
		// Option 15's text labels CheckBox15, whose layout id is R.id.CheckBox11. An empty text
		// hides that box together with ImageView14.
		if (!product.getStrPil15().equals(""))
		{
			CheckBox15.setText(product.getStrPil15());
		} else { CheckBox15.setVisibility(View.GONE); ImageView14.setVisibility(View.GONE); }
		
		if (!product.getStrPil16().equals(""))
		{
			CheckBox16.setText(product.getStrPil16());
		} else { CheckBox16.setVisibility(View.GONE); ImageView15.setVisibility(View.GONE); }
		
		if (!product.getStrPil17().equals(""))
		{
			CheckBox17.setText(product.getStrPil17());
		} else { CheckBox17.setVisibility(View.GONE); ImageView16.setVisibility(View.GONE); }
		
		if (!product.getStrPil18().equals(""))
		{
			CheckBox18.setText(product.getStrPil18());
		} else { CheckBox18.setVisibility(View.GONE); ImageView17.setVisibility(View.GONE); }
		
		if (!product.getStrPil19().equals(""))
		{
			CheckBox19.setText(product.getStrPil19());
		} else { CheckBox19.setVisibility(View.GONE); ImageView18.setVisibility(View.GONE); }
		
		if (!product.getStrPil20().equals(""))
		{
			CheckBox20.setText(product.getStrPil20());
		} else { CheckBox20.setVisibility(View.GONE); ImageView19.setVisibility(View.GONE); }
		
		if (!product.getStrPil21().equals(""))
		{
			CheckBox21.setText(product.getStrPil21());
		} else { CheckBox21.setVisibility(View.GONE); ImageView20.setVisibility(View.GONE); }
		
		if (!product.getStrPil22().equals(""))
		{
			CheckBox22.setText(product.getStrPil22());
		} else { CheckBox22.setVisibility(View.GONE); ImageView21.setVisibility(View.GONE); }
		
		if (!product.getStrPil23().equals(""))
		{
			CheckBox23.setText(product.getStrPil23());
		} else { CheckBox23.setVisibility(View.GONE); ImageView22.setVisibility(View.GONE); }
		
		if (!product.getStrPil24().equals(""))
		{
			CheckBox24.setText(product.getStrPil24());
		} else { CheckBox24.setVisibility(View.GONE); ImageView23.setVisibility(View.GONE); }
		
		if (!product.getStrPil25().equals(""))
		{
			CheckBox25.setText(product.getStrPil25());
		} else { CheckBox25.setVisibility(View.GONE); ImageView24.setVisibility(View.GONE); }

		// For options 26 to 30, this is the only step that can hide the icon. With a non-empty
		// StrPil26, ImageView25 stays visible whatever BAR26, CAP26 and SIG26 hold, and tapping it
		// may open a popup in which no item launches anything.
		if (!product.getStrPil26().equals(""))
		{
			CheckBox26.setText(product.getStrPil26());
		} else { CheckBox26.setVisibility(View.GONE); ImageView25.setVisibility(View.GONE); }
		
		if (!product.getStrPil27().equals(""))
		{
			CheckBox27.setText(product.getStrPil27());
		} else { CheckBox27.setVisibility(View.GONE); ImageView26.setVisibility(View.GONE); }

		if (!product.getStrPil28().equals(""))
		{
			CheckBox28.setText(product.getStrPil28());
		} else { CheckBox28.setVisibility(View.GONE); ImageView27.setVisibility(View.GONE); }
		
		if (!product.getStrPil29().equals(""))
		{
			CheckBox29.setText(product.getStrPil29());
		} else { CheckBox29.setVisibility(View.GONE); ImageView28.setVisibility(View.GONE); }
		
		// Option 30 is the last. With an empty StrPil30, the visible list ends at box 29, although
		// CheckBox30 still carries the product tag and gets its handler below.
		if (!product.getStrPil30().equals(""))
		{
			CheckBox30.setText(product.getStrPil30());
		} else { CheckBox30.setVisibility(View.GONE); ImageView29.setVisibility(View.GONE); }
		
		// Saved selections are restored before any change listener is attached, so these
		// setChecked calls run no handler and touch neither lstSelectedProduct nor
		// GblVariabel.gProjectKodeNext. Only an exact "Y" checks a box; any other value leaves it
		// as inflated. A box hidden above for empty text is still checked if its saved value is
		// "Y".
		if (product.getStrSPil1().equals("Y")) 
		{ CheckBox1.setChecked(true); }
		if (product.getStrSPil2().equals("Y")) 
		{ CheckBox2.setChecked(true); }
		if (product.getStrSPil3().equals("Y")) 
		{ CheckBox3.setChecked(true); }
		if (product.getStrSPil4().equals("Y")) 
		{ CheckBox4.setChecked(true); }
		if (product.getStrSPil5().equals("Y")) 
		{ CheckBox5.setChecked(true); }
		if (product.getStrSPil6().equals("Y")) 
		{ CheckBox6.setChecked(true); }
		if (product.getStrSPil7().equals("Y")) 
		{ CheckBox7.setChecked(true); }
		if (product.getStrSPil8().equals("Y")) 
		{ CheckBox8.setChecked(true); }
		if (product.getStrSPil9().equals("Y")) 
		{ CheckBox9.setChecked(true); }
		if (product.getStrSPil10().equals("Y")) 
		{ CheckBox10.setChecked(true); }
		if (product.getStrSPil11().equals("Y")) 
		{ CheckBox11.setChecked(true); }
		if (product.getStrSPil12().equals("Y")) 
		{ CheckBox12.setChecked(true); }
		if (product.getStrSPil13().equals("Y")) 
		{ CheckBox13.setChecked(true); }
		if (product.getStrSPil14().equals("Y")) 
		{ CheckBox14.setChecked(true); }
		if (product.getStrSPil15().equals("Y")) 
		{ CheckBox15.setChecked(true); }
		if (product.getStrSPil16().equals("Y")) 
		{ CheckBox16.setChecked(true); }
		if (product.getStrSPil17().equals("Y")) 
		{ CheckBox17.setChecked(true); }
		if (product.getStrSPil18().equals("Y")) 
		{ CheckBox18.setChecked(true); }
		if (product.getStrSPil19().equals("Y")) 
		{ CheckBox19.setChecked(true); }
		if (product.getStrSPil20().equals("Y")) 
		{ CheckBox20.setChecked(true); }
		if (product.getStrSPil21().equals("Y")) 
		{ CheckBox21.setChecked(true); }
		if (product.getStrSPil22().equals("Y")) 
		{ CheckBox22.setChecked(true); }
		if (product.getStrSPil23().equals("Y")) 
		{ CheckBox23.setChecked(true); }
		if (product.getStrSPil24().equals("Y")) 
		{ CheckBox24.setChecked(true); }
		if (product.getStrSPil25().equals("Y")) 
		{ CheckBox25.setChecked(true); }
		if (product.getStrSPil26().equals("Y")) 
		{ CheckBox26.setChecked(true); }
		if (product.getStrSPil27().equals("Y")) 
		{ CheckBox27.setChecked(true); }
		if (product.getStrSPil28().equals("Y")) 
		{ CheckBox28.setChecked(true); }
		if (product.getStrSPil29().equals("Y")) 
		{ CheckBox29.setChecked(true); }
		// If the listener attachments below were moved above this block, restoring a saved "Y"
		// would run the handler during construction. That would re-append the product to the
		// caller's list and could overwrite the global next-code.
		if (product.getStrSPil30().equals("Y")) 
		{ CheckBox30.setChecked(true); }

		// Handler for option 1, the pattern every other box repeats with its own number. It writes
		// the selection back into the product and re-appends the product to the caller's list on
		// both check and uncheck. Only on check may it overwrite the global next-code.
		CheckBox1.setOnCheckedChangeListener(new OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
			
				// The product comes from the tag rather than the constructor parameter. Here both
				// are the same object, since every box was tagged with it.
				ProductSurvey getProduct = (ProductSurvey) compoundButton.getTag();
				if(isChecked){
					
					// The product is changed in place, so anything else holding it, including the
					// caller's list, sees the new "Y" at once.
					getProduct.setStrSPil1("Y");
					
					// Either branch leaves the product last in the list: remove drops the first
					// element equal to it, and add appends it. Example: [A, B, P] and [P, A, B]
					// both become [A, B, P], while a list without P grows by one. Equality here is
					// ProductSurvey's equals.
					if(lstSelectedProduct.contains(getProduct)){
						lstSelectedProduct.remove(getProduct);
						lstSelectedProduct.add(getProduct);
					}
					else{
						lstSelectedProduct.add(getProduct);
					}
					
					// A null NEXT1 leaves the global unchanged, so it keeps a code stored by an
					// earlier check in this row or another. A non-null NEXT1 overwrites whatever
					// was there.
					if(getProduct.getNEXT1() != null){
						GblVariabel.gProjectKodeNext = getProduct.getNEXT1();  
					}
					  
				}
				else{

					// Unchecking stores "N" but still moves the product to the end of the list, so
					// an unchecked product stays listed. The global next-code is not touched, so
					// it may still hold NEXT1 after box 1 is cleared.
					getProduct.setStrSPil1("N");
					
					if(lstSelectedProduct.contains(getProduct)){
						lstSelectedProduct.remove(getProduct);
						lstSelectedProduct.add(getProduct);
					}
					else{
						lstSelectedProduct.add(getProduct);
					}
				
				}
			}
		});
		
		// Option 2's handler follows the option 1 steps with SPil2 and NEXT2. It is kept in a
		// variable and attached after its definition.
		OnCheckedChangeListener CheckBox2Listener = new OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(CompoundButton compoundButton,boolean isChecked) {
			
				ProductSurvey getProduct = (ProductSurvey) compoundButton.getTag();
				if(isChecked){
					
					getProduct.setStrSPil2("Y");
					
					if(lstSelectedProduct.contains(getProduct)){
						lstSelectedProduct.remove(getProduct);
						lstSelectedProduct.add(getProduct);
					}
					else{
						lstSelectedProduct.add(getProduct);
					}
					
					// Example: checking box 2 in a row whose NEXT2 is non-null, then box 5 whose
					// NEXT5 is null, leaves the global holding NEXT2.
					if(getProduct.getNEXT2() != null){
						GblVariabel.gProjectKodeNext = getProduct.getNEXT2();  
					}
					  
				}
				else{
					// As with option 1, an unchecked box 2 stores "N" and the product is still
					// re-appended to the end of the list.
					getProduct.setStrSPil2("N");
					
					if(lstSelectedProduct.contains(getProduct)){
						lstSelectedProduct.remove(getProduct);
						lstSelectedProduct.add(getProduct);
					}
					else{
						lstSelectedProduct.add(getProduct);
					}
					
					if(	CheckBox1.isChecked() ||
						CheckBox2.isChecked() ||
						CheckBox3.isChecked() ||
						CheckBox4.isChecked() ||
						CheckBox5.isChecked() ||
						CheckBox6.isChecked() ||
						CheckBox7.isChecked() ||
						CheckBox8.isChecked() ||
						CheckBox9.isChecked() ||
						CheckBox10.isChecked() ||
						CheckBox11.isChecked() ||
						CheckBox12.isChecked() ||
						CheckBox13.isChecked() ||
						CheckBox14.isChecked() ||
						CheckBox15.isChecked())
					{
						if(!lstSelectedProduct.contains(getProduct)) lstSelectedProduct.add(getProduct);
					}
						
				}
				
			}
		};
		
		CheckBox2.setOnCheckedChangeListener(CheckBox2Listener);
 
		// Option 3 handler: on check it writes SPil3 "Y" and may take NEXT3; on uncheck it writes
		// "N".
		OnCheckedChangeListener CheckBox3Listener = new OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(CompoundButton compoundButton,boolean isChecked) {
			
				ProductSurvey getProduct = (ProductSurvey) compoundButton.getTag();
				if(isChecked){
					
					getProduct.setStrSPil3("Y");
					
					if(lstSelectedProduct.contains(getProduct)){
						lstSelectedProduct.remove(getProduct);
						lstSelectedProduct.add(getProduct);
					}
					else{
						lstSelectedProduct.add(getProduct);
					}
					
					// The global keeps only one code. Checking box 3 and then box 7, both with
					// non-null codes, leaves NEXT7 there, whichever row each box belongs to.
					if(getProduct.getNEXT3() != null){
						GblVariabel.gProjectKodeNext = getProduct.getNEXT3();  
					}
					  
				}
				else{
					getProduct.setStrSPil3("N");
					
					if(lstSelectedProduct.contains(getProduct)){
						lstSelectedProduct.remove(getProduct);
						lstSelectedProduct.add(getProduct);
					}
					else{
						lstSelectedProduct.add(getProduct);
					}
					
					if(	CheckBox1.isChecked() ||
							CheckBox2.isChecked() ||
							CheckBox3.isChecked() ||
							CheckBox4.isChecked() ||
							CheckBox5.isChecked() ||
							CheckBox6.isChecked() ||
							CheckBox7.isChecked() ||
							CheckBox8.isChecked() ||
							CheckBox9.isChecked() ||
							CheckBox10.isChecked() ||
							CheckBox11.isChecked() ||
							CheckBox12.isChecked() ||
							CheckBox13.isChecked() ||
							CheckBox14.isChecked() ||
							CheckBox15.isChecked())
					{
						if(!lstSelectedProduct.contains(getProduct)) lstSelectedProduct.add(getProduct);
					}
					
				}
				
			}
		};
		
		CheckBox3.setOnCheckedChangeListener(CheckBox3Listener);
		
		// Option 4 handler, writing SPil4 and possibly NEXT4 into the product held by CheckBox4's
		// tag.
		OnCheckedChangeListener CheckBox4Listener = new OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(CompoundButton compoundButton,boolean isChecked) {	
			
				ProductSurvey getProduct = (ProductSurvey) compoundButton.getTag();
				if(isChecked){
					
					getProduct.setStrSPil4("Y");
					
					if(lstSelectedProduct.contains(getProduct)){
						lstSelectedProduct.remove(getProduct);
						lstSelectedProduct.add(getProduct);
					}
					else{
						lstSelectedProduct.add(getProduct);
					}
					
					if(getProduct.getNEXT4() != null){
						GblVariabel.gProjectKodeNext = getProduct.getNEXT4();  
					}
					  
				}
				else{
					getProduct.setStrSPil4("N");
					
					if(lstSelectedProduct.contains(getProduct)){
						lstSelectedProduct.remove(getProduct);
						lstSelectedProduct.add(getProduct);
					}
					else{
						lstSelectedProduct.add(getProduct);
					}
					
					if(	CheckBox1.isChecked() ||
							CheckBox2.isChecked() ||
							CheckBox3.isChecked() ||
							CheckBox4.isChecked() ||
							CheckBox5.isChecked() ||
							CheckBox6.isChecked() ||
							CheckBox7.isChecked() ||
							CheckBox8.isChecked() ||
							CheckBox9.isChecked() ||
							CheckBox10.isChecked() ||
							CheckBox11.isChecked() ||
							CheckBox12.isChecked() ||
							CheckBox13.isChecked() ||
							CheckBox14.isChecked() ||
							CheckBox15.isChecked())
					{
						if(!lstSelectedProduct.contains(getProduct)) lstSelectedProduct.add(getProduct);
					}
					
				}
				
			}
		};
					
		CheckBox4.setOnCheckedChangeListener(CheckBox4Listener);
		
		// Option 5 is the first box whose layout id differs from its number (R.id.CheckBox01), but
		// its handler still writes SPil5 and reads NEXT5.
		OnCheckedChangeListener CheckBox5Listener = new OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(CompoundButton compoundButton,boolean isChecked) {	
			
				ProductSurvey getProduct = (ProductSurvey) compoundButton.getTag();
				if(isChecked){
					
					getProduct.setStrSPil5("Y");
					
					if(lstSelectedProduct.contains(getProduct)){
						lstSelectedProduct.remove(getProduct);
						lstSelectedProduct.add(getProduct);
					}
					else{
						lstSelectedProduct.add(getProduct);
					}
					
					// The order of checks, not the box number, decides the final global value.
					// With box 6 checked first and box 5 second, both with codes, NEXT5 is what
					// remains.
					if(getProduct.getNEXT5() != null){
						GblVariabel.gProjectKodeNext = getProduct.getNEXT5();  
					}
					  
				}
				else{
					getProduct.setStrSPil5("N");
					
					if(lstSelectedProduct.contains(getProduct)){
						lstSelectedProduct.remove(getProduct);
						lstSelectedProduct.add(getProduct);
					}
					else{
						lstSelectedProduct.add(getProduct);
					}
					
					if(	CheckBox1.isChecked() ||
							CheckBox2.isChecked() ||
							CheckBox3.isChecked() ||
							CheckBox4.isChecked() ||
							CheckBox5.isChecked() ||
							CheckBox6.isChecked() ||
							CheckBox7.isChecked() ||
							CheckBox8.isChecked() ||
							CheckBox9.isChecked() ||
							CheckBox10.isChecked() ||
							CheckBox11.isChecked() ||
							CheckBox12.isChecked() ||
							CheckBox13.isChecked() ||
							CheckBox14.isChecked() ||
							CheckBox15.isChecked())
					{
						if(!lstSelectedProduct.contains(getProduct)) lstSelectedProduct.add(getProduct);
					}
					
				}
				
			}
		};
		
		CheckBox5.setOnCheckedChangeListener(CheckBox5Listener);
		
		// Option 6 handler; like every box, it edits the product object in place, with no copy
		// made.
		OnCheckedChangeListener CheckBox6Listener = new OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(CompoundButton compoundButton,boolean isChecked) {	
			
				ProductSurvey getProduct = (ProductSurvey) compoundButton.getTag();
				if(isChecked){
					
					getProduct.setStrSPil6("Y");
					
					if(lstSelectedProduct.contains(getProduct)){
						lstSelectedProduct.remove(getProduct);
						lstSelectedProduct.add(getProduct);
					}
					else{
						lstSelectedProduct.add(getProduct);
					}
					
					if(getProduct.getNEXT6() != null){
						GblVariabel.gProjectKodeNext = getProduct.getNEXT6();  
					}
					  
				}
				else{
					getProduct.setStrSPil6("N");
					
					if(lstSelectedProduct.contains(getProduct)){
						lstSelectedProduct.remove(getProduct);
						lstSelectedProduct.add(getProduct);
					}
					else{
						lstSelectedProduct.add(getProduct);
					}
					
					if(	CheckBox1.isChecked() ||
							CheckBox2.isChecked() ||
							CheckBox3.isChecked() ||
							CheckBox4.isChecked() ||
							CheckBox5.isChecked() ||
							CheckBox6.isChecked() ||
							CheckBox7.isChecked() ||
							CheckBox8.isChecked() ||
							CheckBox9.isChecked() ||
							CheckBox10.isChecked() ||
							CheckBox11.isChecked() ||
							CheckBox12.isChecked() ||
							CheckBox13.isChecked() ||
							CheckBox14.isChecked() ||
							CheckBox15.isChecked())
					{
						if(!lstSelectedProduct.contains(getProduct)) lstSelectedProduct.add(getProduct);
					}
					
				}
				
			}
		};
		
		CheckBox6.setOnCheckedChangeListener(CheckBox6Listener);
		
		// Option 7 handler, using SPil7 and NEXT7.
		OnCheckedChangeListener CheckBox7Listener = new OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(CompoundButton compoundButton,boolean isChecked) {	
			
				ProductSurvey getProduct = (ProductSurvey) compoundButton.getTag();
				if(isChecked){
					
					getProduct.setStrSPil7("Y");
					
					if(lstSelectedProduct.contains(getProduct)){
						lstSelectedProduct.remove(getProduct);
						lstSelectedProduct.add(getProduct);
					}
					else{
						lstSelectedProduct.add(getProduct);
					}
					
					if(getProduct.getNEXT7() != null){
						GblVariabel.gProjectKodeNext = getProduct.getNEXT7();  
					}
					  
				}
				else{
					getProduct.setStrSPil7("N");
					
					if(lstSelectedProduct.contains(getProduct)){
						lstSelectedProduct.remove(getProduct);
						lstSelectedProduct.add(getProduct);
					}
					else{
						lstSelectedProduct.add(getProduct);
					}
					
					if(	CheckBox1.isChecked() ||
							CheckBox2.isChecked() ||
							CheckBox3.isChecked() ||
							CheckBox4.isChecked() ||
							CheckBox5.isChecked() ||
							CheckBox6.isChecked() ||
							CheckBox7.isChecked() ||
							CheckBox8.isChecked() ||
							CheckBox9.isChecked() ||
							CheckBox10.isChecked() ||
							CheckBox11.isChecked() ||
							CheckBox12.isChecked() ||
							CheckBox13.isChecked() ||
							CheckBox14.isChecked() ||
							CheckBox15.isChecked())
					{
						if(!lstSelectedProduct.contains(getProduct)) lstSelectedProduct.add(getProduct);
					}
					
				}
				
			}
		};
		
		CheckBox7.setOnCheckedChangeListener(CheckBox7Listener);
		
		// Option 8 handler. Re-checking a box already counted does not duplicate the product:
		// remove before add keeps one entry, as long as only one equal element was in the list.
		OnCheckedChangeListener CheckBox8Listener = new OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(CompoundButton compoundButton,boolean isChecked) {	
				
				ProductSurvey getProduct = (ProductSurvey) compoundButton.getTag();
				if(isChecked){
					
					getProduct.setStrSPil8("Y");
					
					if(lstSelectedProduct.contains(getProduct)){
						lstSelectedProduct.remove(getProduct);
						lstSelectedProduct.add(getProduct);
					}
					else{
						lstSelectedProduct.add(getProduct);
					}
					
					if(getProduct.getNEXT8() != null){
						GblVariabel.gProjectKodeNext = getProduct.getNEXT8();  
					}
					  
				}
				else{
					getProduct.setStrSPil8("N");
					
					if(lstSelectedProduct.contains(getProduct)){
						lstSelectedProduct.remove(getProduct);
						lstSelectedProduct.add(getProduct);
					}
					else{
						lstSelectedProduct.add(getProduct);
					}
					
					if(	CheckBox1.isChecked() ||
							CheckBox2.isChecked() ||
							CheckBox3.isChecked() ||
							CheckBox4.isChecked() ||
							CheckBox5.isChecked() ||
							CheckBox6.isChecked() ||
							CheckBox7.isChecked() ||
							CheckBox8.isChecked() ||
							CheckBox9.isChecked() ||
							CheckBox10.isChecked() ||
							CheckBox11.isChecked() ||
							CheckBox12.isChecked() ||
							CheckBox13.isChecked() ||
							CheckBox14.isChecked() ||
							CheckBox15.isChecked())
					{
						if(!lstSelectedProduct.contains(getProduct)) lstSelectedProduct.add(getProduct);
					}
					
				}
				
			}
		};
		
		CheckBox8.setOnCheckedChangeListener(CheckBox8Listener);
		
		// Option 9 handler, using SPil9 and NEXT9.
		OnCheckedChangeListener CheckBox9Listener = new OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(CompoundButton compoundButton,boolean isChecked) {
			
				ProductSurvey getProduct = (ProductSurvey) compoundButton.getTag();
				if(isChecked){
					
					getProduct.setStrSPil9("Y");
					
					if(lstSelectedProduct.contains(getProduct)){
						lstSelectedProduct.remove(getProduct);
						lstSelectedProduct.add(getProduct);
					}
					else{
						lstSelectedProduct.add(getProduct);
					}
					
					if(getProduct.getNEXT9() != null){
						GblVariabel.gProjectKodeNext = getProduct.getNEXT9();  
					}
					  
				}
				else{
					getProduct.setStrSPil9("N");
					
					if(lstSelectedProduct.contains(getProduct)){
						lstSelectedProduct.remove(getProduct);
						lstSelectedProduct.add(getProduct);
					}
					else{
						lstSelectedProduct.add(getProduct);
					}
					
					if(	CheckBox1.isChecked() ||
							CheckBox2.isChecked() ||
							CheckBox3.isChecked() ||
							CheckBox4.isChecked() ||
							CheckBox5.isChecked() ||
							CheckBox6.isChecked() ||
							CheckBox7.isChecked() ||
							CheckBox8.isChecked() ||
							CheckBox9.isChecked() ||
							CheckBox10.isChecked() ||
							CheckBox11.isChecked() ||
							CheckBox12.isChecked() ||
							CheckBox13.isChecked() ||
							CheckBox14.isChecked() ||
							CheckBox15.isChecked())
					{
						if(!lstSelectedProduct.contains(getProduct)) lstSelectedProduct.add(getProduct);
					}
					
				}
				
			}
		};
		
		CheckBox9.setOnCheckedChangeListener(CheckBox9Listener);
		
		// Option 10 handler. Checking then unchecking box 10 leaves SPil10 "N" and the product
		// last in the list, and leaves NEXT10 in the global if it was non-null.
		OnCheckedChangeListener CheckBox10Listener = new OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(CompoundButton compoundButton,boolean isChecked) {
				
				ProductSurvey getProduct = (ProductSurvey) compoundButton.getTag();
				if(isChecked){
					
					getProduct.setStrSPil10("Y");
					
					if(lstSelectedProduct.contains(getProduct)){
						lstSelectedProduct.remove(getProduct);
						lstSelectedProduct.add(getProduct);
					}
					else{
						lstSelectedProduct.add(getProduct);
					}
					
					if(getProduct.getNEXT10() != null){
						GblVariabel.gProjectKodeNext = getProduct.getNEXT10();  
					}
					  
				}
				else{
					getProduct.setStrSPil10("N");
					
					if(lstSelectedProduct.contains(getProduct)){
						lstSelectedProduct.remove(getProduct);
						lstSelectedProduct.add(getProduct);
					}
					else{
						lstSelectedProduct.add(getProduct);
					}
					
					if(	CheckBox1.isChecked() ||
							CheckBox2.isChecked() ||
							CheckBox3.isChecked() ||
							CheckBox4.isChecked() ||
							CheckBox5.isChecked() ||
							CheckBox6.isChecked() ||
							CheckBox7.isChecked() ||
							CheckBox8.isChecked() ||
							CheckBox9.isChecked() ||
							CheckBox10.isChecked() ||
							CheckBox11.isChecked() ||
							CheckBox12.isChecked() ||
							CheckBox13.isChecked() ||
							CheckBox14.isChecked() ||
							CheckBox15.isChecked())
					{
						if(!lstSelectedProduct.contains(getProduct)) lstSelectedProduct.add(getProduct);
					}
					
				}
				
			}
		};
		
		CheckBox10.setOnCheckedChangeListener(CheckBox10Listener);
		
		// Option 11 handler, writing SPil11 and possibly NEXT11.
		OnCheckedChangeListener CheckBox11Listener = new OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(CompoundButton compoundButton,boolean isChecked) {	
				
				ProductSurvey getProduct = (ProductSurvey) compoundButton.getTag();
				if(isChecked){
					
					getProduct.setStrSPil11("Y");
					
					if(lstSelectedProduct.contains(getProduct)){
						lstSelectedProduct.remove(getProduct);
						lstSelectedProduct.add(getProduct);
					}
					else{
						lstSelectedProduct.add(getProduct);
					}
					
					if(getProduct.getNEXT11() != null){
						GblVariabel.gProjectKodeNext = getProduct.getNEXT11();  
					}
					  
				}
				else{
					getProduct.setStrSPil11("N");
					
					if(lstSelectedProduct.contains(getProduct)){
						lstSelectedProduct.remove(getProduct);
						lstSelectedProduct.add(getProduct);
					}
					else{
						lstSelectedProduct.add(getProduct);
					}
					
					if(	CheckBox1.isChecked() ||
							CheckBox2.isChecked() ||
							CheckBox3.isChecked() ||
							CheckBox4.isChecked() ||
							CheckBox5.isChecked() ||
							CheckBox6.isChecked() ||
							CheckBox7.isChecked() ||
							CheckBox8.isChecked() ||
							CheckBox9.isChecked() ||
							CheckBox10.isChecked() ||
							CheckBox11.isChecked() ||
							CheckBox12.isChecked() ||
							CheckBox13.isChecked() ||
							CheckBox14.isChecked() ||
							CheckBox15.isChecked())
					{
						if(!lstSelectedProduct.contains(getProduct)) lstSelectedProduct.add(getProduct);
					}
					
				}
				
			}
		};
		
		CheckBox11.setOnCheckedChangeListener(CheckBox11Listener);
		
		// Option 12 handler, using SPil12 and NEXT12.
		OnCheckedChangeListener CheckBox12Listener = new OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(CompoundButton compoundButton,boolean isChecked) {	

				ProductSurvey getProduct = (ProductSurvey) compoundButton.getTag();
				if(isChecked){
					
					getProduct.setStrSPil12("Y");
					
					if(lstSelectedProduct.contains(getProduct)){
						lstSelectedProduct.remove(getProduct);
						lstSelectedProduct.add(getProduct);
					}
					else{
						lstSelectedProduct.add(getProduct);
					}
					
					if(getProduct.getNEXT12() != null){
						GblVariabel.gProjectKodeNext = getProduct.getNEXT12();  
					}
					  
				}
				else{
					getProduct.setStrSPil12("N");
					
					if(lstSelectedProduct.contains(getProduct)){
						lstSelectedProduct.remove(getProduct);
						lstSelectedProduct.add(getProduct);
					}
					else{
						lstSelectedProduct.add(getProduct);
					}
					
					if(	CheckBox1.isChecked() ||
							CheckBox2.isChecked() ||
							CheckBox3.isChecked() ||
							CheckBox4.isChecked() ||
							CheckBox5.isChecked() ||
							CheckBox6.isChecked() ||
							CheckBox7.isChecked() ||
							CheckBox8.isChecked() ||
							CheckBox9.isChecked() ||
							CheckBox10.isChecked() ||
							CheckBox11.isChecked() ||
							CheckBox12.isChecked() ||
							CheckBox13.isChecked() ||
							CheckBox14.isChecked() ||
							CheckBox15.isChecked())
					{
						if(!lstSelectedProduct.contains(getProduct)) lstSelectedProduct.add(getProduct);
					}
					
				}
				
			}
		};
		
		CheckBox12.setOnCheckedChangeListener(CheckBox12Listener);
		
		// Option 13 handler, using SPil13 and NEXT13.
		OnCheckedChangeListener CheckBox13Listener = new OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(CompoundButton compoundButton,boolean isChecked) {	
				
				ProductSurvey getProduct = (ProductSurvey) compoundButton.getTag();
				if(isChecked){
					
					getProduct.setStrSPil13("Y");
					
					if(lstSelectedProduct.contains(getProduct)){
						lstSelectedProduct.remove(getProduct);
						lstSelectedProduct.add(getProduct);
					}
					else{
						lstSelectedProduct.add(getProduct);
					}
					
					if(getProduct.getNEXT13() != null){
						GblVariabel.gProjectKodeNext = getProduct.getNEXT13();  
					}
					  
				}
				else{
					getProduct.setStrSPil13("N");
					
					if(lstSelectedProduct.contains(getProduct)){
						lstSelectedProduct.remove(getProduct);
						lstSelectedProduct.add(getProduct);
					}
					else{
						lstSelectedProduct.add(getProduct);
					}
					
					if(	CheckBox1.isChecked() ||
							CheckBox2.isChecked() ||
							CheckBox3.isChecked() ||
							CheckBox4.isChecked() ||
							CheckBox5.isChecked() ||
							CheckBox6.isChecked() ||
							CheckBox7.isChecked() ||
							CheckBox8.isChecked() ||
							CheckBox9.isChecked() ||
							CheckBox10.isChecked() ||
							CheckBox11.isChecked() ||
							CheckBox12.isChecked() ||
							CheckBox13.isChecked() ||
							CheckBox14.isChecked() ||
							CheckBox15.isChecked())
					{
						if(!lstSelectedProduct.contains(getProduct)) lstSelectedProduct.add(getProduct);
					}
					
				}
				
			}
		};
		
		CheckBox13.setOnCheckedChangeListener(CheckBox13Listener);
		
		// Option 14 handler, using SPil14 and NEXT14.
		OnCheckedChangeListener CheckBox14Listener = new OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(CompoundButton compoundButton,boolean isChecked) {	

				ProductSurvey getProduct = (ProductSurvey) compoundButton.getTag();
				if(isChecked){
					
					getProduct.setStrSPil14("Y");
					
					if(lstSelectedProduct.contains(getProduct)){
						lstSelectedProduct.remove(getProduct);
						lstSelectedProduct.add(getProduct);
					}
					else{
						lstSelectedProduct.add(getProduct);
					}
					
					if(getProduct.getNEXT14() != null){
						GblVariabel.gProjectKodeNext = getProduct.getNEXT14();  
					}
					  
				}
				else{
					getProduct.setStrSPil14("N");
					
					if(lstSelectedProduct.contains(getProduct)){
						lstSelectedProduct.remove(getProduct);
						lstSelectedProduct.add(getProduct);
					}
					else{
						lstSelectedProduct.add(getProduct);
					}
					
					if(	CheckBox1.isChecked() ||
							CheckBox2.isChecked() ||
							CheckBox3.isChecked() ||
							CheckBox4.isChecked() ||
							CheckBox5.isChecked() ||
							CheckBox6.isChecked() ||
							CheckBox7.isChecked() ||
							CheckBox8.isChecked() ||
							CheckBox9.isChecked() ||
							CheckBox10.isChecked() ||
							CheckBox11.isChecked() ||
							CheckBox12.isChecked() ||
							CheckBox13.isChecked() ||
							CheckBox14.isChecked() ||
							CheckBox15.isChecked())
					{
						if(!lstSelectedProduct.contains(getProduct)) lstSelectedProduct.add(getProduct);
					}
					
				}
				
			}
		};
		
		CheckBox14.setOnCheckedChangeListener(CheckBox14Listener);
		
		// Option 15 handler, the last one whose uncheck path goes on past the list move.
		OnCheckedChangeListener CheckBox15Listener = new OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(CompoundButton compoundButton,boolean isChecked) {	
				
				ProductSurvey getProduct = (ProductSurvey) compoundButton.getTag();
				if(isChecked){
					
					getProduct.setStrSPil15("Y");
					
					if(lstSelectedProduct.contains(getProduct)){
						lstSelectedProduct.remove(getProduct);
						lstSelectedProduct.add(getProduct);
					}
					else{
						lstSelectedProduct.add(getProduct);
					}
					
					if(getProduct.getNEXT15() != null){
						GblVariabel.gProjectKodeNext = getProduct.getNEXT15();  
					}
					  
				}
				else{
					getProduct.setStrSPil15("N");
					
					if(lstSelectedProduct.contains(getProduct)){
						lstSelectedProduct.remove(getProduct);
						lstSelectedProduct.add(getProduct);
					}
					else{
						lstSelectedProduct.add(getProduct);
					}
					
					if(	CheckBox1.isChecked() ||
							CheckBox2.isChecked() ||
							CheckBox3.isChecked() ||
							CheckBox4.isChecked() ||
							CheckBox5.isChecked() ||
							CheckBox6.isChecked() ||
							CheckBox7.isChecked() ||
							CheckBox8.isChecked() ||
							CheckBox9.isChecked() ||
							CheckBox10.isChecked() ||
							CheckBox11.isChecked() ||
							CheckBox12.isChecked() ||
							CheckBox13.isChecked() ||
							CheckBox14.isChecked() ||
							CheckBox15.isChecked())
					{
						if(!lstSelectedProduct.contains(getProduct)) lstSelectedProduct.add(getProduct);
					}
					
				}
				
			}
		};
		
		CheckBox15.setOnCheckedChangeListener(CheckBox15Listener);
		
		// From option 16 on, the uncheck path ends after re-appending the product: it writes
		// SPil16 "N" and leaves the global next-code as it is.
		OnCheckedChangeListener CheckBox16Listener = new OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(CompoundButton compoundButton,boolean isChecked) {	
				
				ProductSurvey getProduct = (ProductSurvey) compoundButton.getTag();
				if(isChecked){
					
					getProduct.setStrSPil16("Y");
					
					if(lstSelectedProduct.contains(getProduct)){
						lstSelectedProduct.remove(getProduct);
						lstSelectedProduct.add(getProduct);
					}
					else{
						lstSelectedProduct.add(getProduct);
					}
					
					if(getProduct.getNEXT16() != null){
						// A non-null NEXT16 replaces any code stored earlier, including one from a
						// box in another row.
						GblVariabel.gProjectKodeNext = getProduct.getNEXT16(); 
					}
					  
				}
				else{
					getProduct.setStrSPil16("N");
					
					if(lstSelectedProduct.contains(getProduct)){
						lstSelectedProduct.remove(getProduct);
						lstSelectedProduct.add(getProduct);
					}
					else{
						lstSelectedProduct.add(getProduct);
					}
					
				}
				
			}
		};
		
		CheckBox16.setOnCheckedChangeListener(CheckBox16Listener);
		
		// Option 17 handler, using SPil17 and NEXT17.
		OnCheckedChangeListener CheckBox17Listener = new OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(CompoundButton compoundButton,boolean isChecked) {	
				
				ProductSurvey getProduct = (ProductSurvey) compoundButton.getTag();
				if(isChecked){
					
					getProduct.setStrSPil17("Y");
					
					if(lstSelectedProduct.contains(getProduct)){
						lstSelectedProduct.remove(getProduct);
						lstSelectedProduct.add(getProduct);
					}
					else{
						lstSelectedProduct.add(getProduct);
					}
					
					if(getProduct.getNEXT17() != null){
						GblVariabel.gProjectKodeNext = getProduct.getNEXT17(); 
					}
					  
				}
				else{
					getProduct.setStrSPil17("N");
					
					if(lstSelectedProduct.contains(getProduct)){
						lstSelectedProduct.remove(getProduct);
						lstSelectedProduct.add(getProduct);
					}
					else{
						lstSelectedProduct.add(getProduct);
					}
					
				}
				
			}
		};
		
		CheckBox17.setOnCheckedChangeListener(CheckBox17Listener);
		
		// Option 18 handler, using SPil18 and NEXT18.
		OnCheckedChangeListener CheckBox18Listener = new OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(CompoundButton compoundButton,boolean isChecked) {	
				
				ProductSurvey getProduct = (ProductSurvey) compoundButton.getTag();
				if(isChecked){
					
					getProduct.setStrSPil18("Y");
					
					if(lstSelectedProduct.contains(getProduct)){
						lstSelectedProduct.remove(getProduct);
						lstSelectedProduct.add(getProduct);
					}
					else{
						lstSelectedProduct.add(getProduct);
					}
					
					if(getProduct.getNEXT18() != null){
						GblVariabel.gProjectKodeNext = getProduct.getNEXT18(); 
					}
					  
				}
				else{
					getProduct.setStrSPil18("N");
					
					if(lstSelectedProduct.contains(getProduct)){
						lstSelectedProduct.remove(getProduct);
						lstSelectedProduct.add(getProduct);
					}
					else{
						lstSelectedProduct.add(getProduct);
					}
					
				}
				
			}
		};
		
		CheckBox18.setOnCheckedChangeListener(CheckBox18Listener);
		
		// Option 19 handler, using SPil19 and NEXT19.
		OnCheckedChangeListener CheckBox19Listener = new OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(CompoundButton compoundButton,boolean isChecked) {	
				
				ProductSurvey getProduct = (ProductSurvey) compoundButton.getTag();
				if(isChecked){
					
					getProduct.setStrSPil19("Y");
					
					if(lstSelectedProduct.contains(getProduct)){
						lstSelectedProduct.remove(getProduct);
						lstSelectedProduct.add(getProduct);
					}
					else{
						lstSelectedProduct.add(getProduct);
					}
					
					if(getProduct.getNEXT19() != null){
						GblVariabel.gProjectKodeNext = getProduct.getNEXT19(); 
					}
					  
				}
				else{
					getProduct.setStrSPil19("N");
					
					if(lstSelectedProduct.contains(getProduct)){
						lstSelectedProduct.remove(getProduct);
						lstSelectedProduct.add(getProduct);
					}
					else{
						lstSelectedProduct.add(getProduct);
					}
					
				}
				
			}
		};
		
		CheckBox19.setOnCheckedChangeListener(CheckBox19Listener);
		
		// Option 20 handler; it writes into the product that its tag holds, so every row's boxes
		// act only on that row's product.
		OnCheckedChangeListener CheckBox20Listener = new OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(CompoundButton compoundButton,boolean isChecked) {	
				
				ProductSurvey getProduct = (ProductSurvey) compoundButton.getTag();
				if(isChecked){
					
					getProduct.setStrSPil20("Y");
					
					if(lstSelectedProduct.contains(getProduct)){
						lstSelectedProduct.remove(getProduct);
						lstSelectedProduct.add(getProduct);
					}
					else{
						lstSelectedProduct.add(getProduct);
					}
					
					if(getProduct.getNEXT20() != null){
						GblVariabel.gProjectKodeNext = getProduct.getNEXT20(); 
					}
					  
				}
				else{
					getProduct.setStrSPil20("N");
					
					if(lstSelectedProduct.contains(getProduct)){
						lstSelectedProduct.remove(getProduct);
						lstSelectedProduct.add(getProduct);
					}
					else{
						lstSelectedProduct.add(getProduct);
					}
					
				}
				
			}
		};
		
		CheckBox20.setOnCheckedChangeListener(CheckBox20Listener);
		
		// Option 21 handler, using SPil21 and NEXT21.
		OnCheckedChangeListener CheckBox21Listener = new OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(CompoundButton compoundButton,boolean isChecked) {	
				
				ProductSurvey getProduct = (ProductSurvey) compoundButton.getTag();
				if(isChecked){
					
					getProduct.setStrSPil21("Y");
					
					if(lstSelectedProduct.contains(getProduct)){
						lstSelectedProduct.remove(getProduct);
						lstSelectedProduct.add(getProduct);
					}
					else{
						lstSelectedProduct.add(getProduct);
					}
					
					if(getProduct.getNEXT21() != null){
						GblVariabel.gProjectKodeNext = getProduct.getNEXT21(); 
					}
					  
				}
				else{
					getProduct.setStrSPil21("N");
					
					if(lstSelectedProduct.contains(getProduct)){
						lstSelectedProduct.remove(getProduct);
						lstSelectedProduct.add(getProduct);
					}
					else{
						lstSelectedProduct.add(getProduct);
					}
					
				}
				
			}
		};
		
		CheckBox21.setOnCheckedChangeListener(CheckBox21Listener);
		
		// Option 22 handler, using SPil22 and NEXT22.
		OnCheckedChangeListener CheckBox22Listener = new OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(CompoundButton compoundButton,boolean isChecked) {	
				
				ProductSurvey getProduct = (ProductSurvey) compoundButton.getTag();
				if(isChecked){
					
					getProduct.setStrSPil22("Y");
					
					if(lstSelectedProduct.contains(getProduct)){
						lstSelectedProduct.remove(getProduct);
						lstSelectedProduct.add(getProduct);
					}
					else{
						lstSelectedProduct.add(getProduct);
					}
					
					if(getProduct.getNEXT22() != null){
						GblVariabel.gProjectKodeNext = getProduct.getNEXT22(); 
					}
					  
				}
				else{
					getProduct.setStrSPil22("N");
					
					if(lstSelectedProduct.contains(getProduct)){
						lstSelectedProduct.remove(getProduct);
						lstSelectedProduct.add(getProduct);
					}
					else{
						lstSelectedProduct.add(getProduct);
					}
					
				}
				
			}
		};
		
		CheckBox22.setOnCheckedChangeListener(CheckBox22Listener);
		
		// Option 23 handler, using SPil23 and NEXT23.
		OnCheckedChangeListener CheckBox23Listener = new OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(CompoundButton compoundButton,boolean isChecked) {	
				
				ProductSurvey getProduct = (ProductSurvey) compoundButton.getTag();
				if(isChecked){
					
					getProduct.setStrSPil23("Y");
					
					if(lstSelectedProduct.contains(getProduct)){
						lstSelectedProduct.remove(getProduct);
						lstSelectedProduct.add(getProduct);
					}
					else{
						lstSelectedProduct.add(getProduct);
					}
					
					if(getProduct.getNEXT23() != null){
						GblVariabel.gProjectKodeNext = getProduct.getNEXT23(); 
					}
					  
				}
				else{
					getProduct.setStrSPil23("N");
					
					if(lstSelectedProduct.contains(getProduct)){
						lstSelectedProduct.remove(getProduct);
						lstSelectedProduct.add(getProduct);
					}
					else{
						lstSelectedProduct.add(getProduct);
					}
					
				}
				
			}
		};
		
		CheckBox23.setOnCheckedChangeListener(CheckBox23Listener);
		
		// Option 24 handler, using SPil24 and NEXT24.
		OnCheckedChangeListener CheckBox24Listener = new OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(CompoundButton compoundButton,boolean isChecked) {	
				
				ProductSurvey getProduct = (ProductSurvey) compoundButton.getTag();
				if(isChecked){
					
					getProduct.setStrSPil24("Y");
					
					if(lstSelectedProduct.contains(getProduct)){
						lstSelectedProduct.remove(getProduct);
						lstSelectedProduct.add(getProduct);
					}
					else{
						lstSelectedProduct.add(getProduct);
					}
					
					if(getProduct.getNEXT24() != null){
						GblVariabel.gProjectKodeNext = getProduct.getNEXT24();
					}
					  
				}
				else{
					getProduct.setStrSPil24("N");
					
					if(lstSelectedProduct.contains(getProduct)){
						lstSelectedProduct.remove(getProduct);
						lstSelectedProduct.add(getProduct);
					}
					else{
						lstSelectedProduct.add(getProduct);
					}
					
				}
				
			}
		};
		
		CheckBox24.setOnCheckedChangeListener(CheckBox24Listener);
		
		// Option 25 handler. Visibility does not affect listeners, so a box hidden for empty text
		// keeps this handler even though the user cannot reach it.
		OnCheckedChangeListener CheckBox25Listener = new OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(CompoundButton compoundButton,boolean isChecked) {	
				
				ProductSurvey getProduct = (ProductSurvey) compoundButton.getTag();
				if(isChecked){
					
					getProduct.setStrSPil25("Y");
					
					if(lstSelectedProduct.contains(getProduct)){
						lstSelectedProduct.remove(getProduct);
						lstSelectedProduct.add(getProduct);
					}
					else{
						lstSelectedProduct.add(getProduct);
					}
					
					if(getProduct.getNEXT25() != null){
						GblVariabel.gProjectKodeNext = getProduct.getNEXT25(); 
					}
					  
				}
				else{
					getProduct.setStrSPil25("N");
					
					if(lstSelectedProduct.contains(getProduct)){
						lstSelectedProduct.remove(getProduct);
						lstSelectedProduct.add(getProduct);
					}
					else{
						lstSelectedProduct.add(getProduct);
					}
					
				}
				
			}
		};
		
		CheckBox25.setOnCheckedChangeListener(CheckBox25Listener);
		
		// Option 26 handler, using SPil26 and NEXT26; this box's icon has no permission-based
		// hiding.
		OnCheckedChangeListener CheckBox26Listener = new OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(CompoundButton compoundButton,boolean isChecked) {	
				
				ProductSurvey getProduct = (ProductSurvey) compoundButton.getTag();
				if(isChecked){
					
					getProduct.setStrSPil26("Y");
					
					if(lstSelectedProduct.contains(getProduct)){
						lstSelectedProduct.remove(getProduct);
						lstSelectedProduct.add(getProduct);
					}
					else{
						lstSelectedProduct.add(getProduct);
					}
					
					if(getProduct.getNEXT26() != null){
						GblVariabel.gProjectKodeNext = getProduct.getNEXT26(); 
					}
					  
				}
				else{
					getProduct.setStrSPil26("N");
					
					if(lstSelectedProduct.contains(getProduct)){
						lstSelectedProduct.remove(getProduct);
						lstSelectedProduct.add(getProduct);
					}
					else{
						lstSelectedProduct.add(getProduct);
					}
					
				}
				
			}
		};
		
		CheckBox26.setOnCheckedChangeListener(CheckBox26Listener);
		
		OnCheckedChangeListener CheckBox27Listener = new OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(CompoundButton compoundButton,boolean isChecked) {	
				
				ProductSurvey getProduct = (ProductSurvey) compoundButton.getTag();
				if(isChecked){
					
					getProduct.setStrSPil27("Y");
					
					if(lstSelectedProduct.contains(getProduct)){
						lstSelectedProduct.remove(getProduct);
						lstSelectedProduct.add(getProduct);
					}
					else{
						lstSelectedProduct.add(getProduct);
					}
					
					if(getProduct.getNEXT27() != null){
						GblVariabel.gProjectKodeNext = getProduct.getNEXT27(); 
					}
					  
				}
				else{
					getProduct.setStrSPil27("N");
					
					if(lstSelectedProduct.contains(getProduct)){
						lstSelectedProduct.remove(getProduct);
						lstSelectedProduct.add(getProduct);
					}
					else{
						lstSelectedProduct.add(getProduct);
					}
					
				}
				
			}
		};
		
		CheckBox27.setOnCheckedChangeListener(CheckBox27Listener);
		
		OnCheckedChangeListener CheckBox28Listener = new OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(CompoundButton compoundButton,boolean isChecked) {	
				
				ProductSurvey getProduct = (ProductSurvey) compoundButton.getTag();
				if(isChecked){
					
					getProduct.setStrSPil28("Y");
					
					if(lstSelectedProduct.contains(getProduct)){
						lstSelectedProduct.remove(getProduct);
						lstSelectedProduct.add(getProduct);
					}
					else{
						lstSelectedProduct.add(getProduct);
					}
					
					if(getProduct.getNEXT28() != null){
						GblVariabel.gProjectKodeNext = getProduct.getNEXT28(); 
					}
					  
				}
				else{
					getProduct.setStrSPil28("N");
					
					if(lstSelectedProduct.contains(getProduct)){
						lstSelectedProduct.remove(getProduct);
						lstSelectedProduct.add(getProduct);
					}
					else{
						lstSelectedProduct.add(getProduct);
					}
					
				}
				
			}
		};
		
		CheckBox28.setOnCheckedChangeListener(CheckBox28Listener);
		
		OnCheckedChangeListener CheckBox29Listener = new OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(CompoundButton compoundButton,boolean isChecked) {	
				
				ProductSurvey getProduct = (ProductSurvey) compoundButton.getTag();
				if(isChecked){
					
					getProduct.setStrSPil29("Y");
					
					if(lstSelectedProduct.contains(getProduct)){
						lstSelectedProduct.remove(getProduct);
						lstSelectedProduct.add(getProduct);
					}
					else{
						lstSelectedProduct.add(getProduct);
					}
					
					if(getProduct.getNEXT29() != null){
						GblVariabel.gProjectKodeNext = getProduct.getNEXT29(); 
					}
					  
				}
				else{
					getProduct.setStrSPil29("N");
					
					if(lstSelectedProduct.contains(getProduct)){
						lstSelectedProduct.remove(getProduct);
						lstSelectedProduct.add(getProduct);
					}
					else{
						lstSelectedProduct.add(getProduct);
					}
					
				}
				
			}
		};
		
		CheckBox29.setOnCheckedChangeListener(CheckBox29Listener);
		
		// Last change handler, for SPil30 and NEXT30. Once it is attached, the row is added to
		// this layout.
		OnCheckedChangeListener CheckBox30Listener = new OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(CompoundButton compoundButton,boolean isChecked) {	
				
				ProductSurvey getProduct = (ProductSurvey) compoundButton.getTag();
				if(isChecked){
					
					getProduct.setStrSPil30("Y");
					
					if(lstSelectedProduct.contains(getProduct)){
						lstSelectedProduct.remove(getProduct);
						lstSelectedProduct.add(getProduct);
					}
					else{
						lstSelectedProduct.add(getProduct);
					}
					
					// Example: if box 30 is the last box checked in any row and NEXT30 is
					// non-null, the global holds NEXT30 until another check with a non-null code
					// replaces it.
					if(getProduct.getNEXT30() != null){
						GblVariabel.gProjectKodeNext = getProduct.getNEXT30(); 
					}
					  
				}
				else{
					getProduct.setStrSPil30("N");
					
					if(lstSelectedProduct.contains(getProduct)){
						lstSelectedProduct.remove(getProduct);
						lstSelectedProduct.add(getProduct);
					}
					else{
						lstSelectedProduct.add(getProduct);
					}
					
				}
				
			}
		};
		
		CheckBox30.setOnCheckedChangeListener(CheckBox30Listener);

		// The inflated row becomes this view's only child. The icon listeners attached after this
		// do not depend on the row being attached.
		this.addView(v);

		// Icon for option 1. It copies BAR1, CAP1 and SIG1 into the row's flags, with only an
		// exact "Y" turning a flag on. It then stores "1" in the global option number and shows
		// the popup at the tapped icon.
		imgViewVerify.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				// The product is reached through CheckBox1's tag, which the inner class can use
				// because CheckBox1 is declared final.
				ProductSurvey getProduct = (ProductSurvey)CheckBox1.getTag();
				
				// Example: BAR1 "Y", CAP1 "N", SIG1 "N" gives sCekBar true and the other two flags
				// false, so in the popup only QR Code launches anything.
				if(getProduct.getBAR1().equals("Y")){
					sCekBar = true;
				} 
				else { sCekBar = false; }

				if(getProduct.getCAP1().equals("Y")){
					sCekCamera = true;
				} 
				else { sCekCamera = false; }
				
				if(getProduct.getSIG1().equals("Y")){
					sCekSig = true;
				} else {
					sCekSig = false;
				}

				// Unlike the other icons, option 1 writes its number after the flags. Both writes
				// happen before show, so the popup handler sees everything set. The value is the
				// 1-based option number as a string.
				GblVariabel.gProjectPathFoto = "1";
				// Here v is the clicked icon, the parameter that shadows the outer row view, so
				// the popup is anchored at the icon.
				quickAction.show(v);

			}
		});

		// Icon for option 2, reached through CheckBox2's tag. It writes "2" first, then the three
		// flags from BAR2, CAP2 and SIG2.
		ImageView01.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				ProductSurvey getProduct = (ProductSurvey)CheckBox2.getTag();

				// The global option number outlives the popup: if the user closes it without
				// choosing, it still holds "2" until another icon is tapped in any row.
				GblVariabel.gProjectPathFoto = "2";
				if(getProduct.getBAR2().equals("Y")){
					sCekBar = true;
				} else {
					sCekBar = false;
				}
				
				if(getProduct.getCAP2().equals("Y")){
					sCekCamera = true;
				} else {
					sCekCamera = false;
				}
				
				if(getProduct.getSIG2().equals("Y")){
					sCekSig = true;
				} else {
					sCekSig = false;
				}

				quickAction.show(v);
			}
		});

		// Icon for option 3. With BAR3 "N", CAP3 "Y", SIG3 "Y", only the camera and signature
		// items will launch.
		ImageView02.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				ProductSurvey getProduct = (ProductSurvey)CheckBox3.getTag();
		
				GblVariabel.gProjectPathFoto = "3";
				if(getProduct.getBAR3().equals("Y")){
					sCekBar = true;
				} else {
					sCekBar = false;
				}
				
				if(getProduct.getCAP3().equals("Y")){
					sCekCamera = true;
				} else {
					sCekCamera = false;
				}
				
				if(getProduct.getSIG3().equals("Y")){
					sCekSig = true;
				} else {
					sCekSig = false;
				}
				
				quickAction.show(v);
			}
		});
		
		// Icon for option 4, reading CheckBox4's tag and storing "4".
		ImageView03.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				ProductSurvey getProduct = (ProductSurvey)CheckBox4.getTag();

				GblVariabel.gProjectPathFoto = "4";
				if(getProduct.getBAR4().equals("Y")){
					sCekBar = true;
				} else {
					sCekBar = false;
				}
				
				if(getProduct.getCAP4().equals("Y")){
					sCekCamera = true;
				} else {
					sCekCamera = false;
				}
				
				if(getProduct.getSIG4().equals("Y")){
					sCekSig = true;
				} else {
					sCekSig = false;
				}
				
				quickAction.show(v);
			}
		});
		
		// Icon for option 5, reading CheckBox5's tag (layout id R.id.CheckBox01) and storing "5".
		ImageView04.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				ProductSurvey getProduct = (ProductSurvey)CheckBox5.getTag();

				GblVariabel.gProjectPathFoto = "5";
				if(getProduct.getBAR5().equals("Y")){
					sCekBar = true;
				} else {
					sCekBar = false;
				}
				
				if(getProduct.getCAP5().equals("Y")){
					sCekCamera = true;
				} else {
					sCekCamera = false;
				}
				
				if(getProduct.getSIG5().equals("Y")){
					sCekSig = true;
				} else {
					sCekSig = false;
				}
				quickAction.show(v);
			}
		});
		
		// Icon for option 6, which sets the flags from BAR6, CAP6 and SIG6 and stores "6".
		ImageView05.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				ProductSurvey getProduct = (ProductSurvey)CheckBox6.getTag();
	
				GblVariabel.gProjectPathFoto = "6";
				if(getProduct.getBAR6().equals("Y")){
					sCekBar = true;
				} else {
					sCekBar = false;
				}
				
				if(getProduct.getCAP6().equals("Y")){
					sCekCamera = true;
				} else {
					sCekCamera = false;
				}
				
				if(getProduct.getSIG6().equals("Y")){
					sCekSig = true;
				} else {
					sCekSig = false;
				}
				quickAction.show(v);
			}
		});
		
		// Icon for option 7; each tap resets all three flags, so nothing carries over from the
		// option tapped before.
		ImageView06.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				ProductSurvey getProduct = (ProductSurvey)CheckBox7.getTag();

				GblVariabel.gProjectPathFoto = "7";
				if(getProduct.getBAR7().equals("Y")){
					sCekBar = true;
				} else {
					sCekBar = false;
				}
				
				if(getProduct.getCAP7().equals("Y")){
					sCekCamera = true;
				} else {
					sCekCamera = false;
				}
				
				if(getProduct.getSIG7().equals("Y")){
					sCekSig = true;
				} else {
					sCekSig = false;
				}
				quickAction.show(v);
			}
		});
		
		// Icon for option 8, storing "8".
		ImageView07.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				ProductSurvey getProduct = (ProductSurvey)CheckBox8.getTag();

				GblVariabel.gProjectPathFoto = "8";
				if(getProduct.getBAR8().equals("Y")){
					sCekBar = true;
				} else {
					sCekBar = false;
				}
				
				if(getProduct.getCAP8().equals("Y")){
					sCekCamera = true;
				} else {
					sCekCamera = false;
				}
				
				if(getProduct.getSIG8().equals("Y")){
					sCekSig = true;
				} else {
					sCekSig = false;
				}
				quickAction.show(v);
			}
		});
		
		ImageView08.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				ProductSurvey getProduct = (ProductSurvey)CheckBox9.getTag();

				GblVariabel.gProjectPathFoto = "9";
				if(getProduct.getBAR9().equals("Y")){
					sCekBar = true;
				} else {
					sCekBar = false;
				}
				
				if(getProduct.getCAP9().equals("Y")){
					sCekCamera = true;
				} else {
					sCekCamera = false;
				}
				
				if(getProduct.getSIG9().equals("Y")){
					sCekSig = true;
				} else {
					sCekSig = false;
				}
				quickAction.show(v);
			}
		});
		
		// Icon for option 10, whose view is ImageView09. The number written is "10", the option
		// number, not the view number.
		ImageView09.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				ProductSurvey getProduct = (ProductSurvey)CheckBox10.getTag();

				GblVariabel.gProjectPathFoto = "10";
				if(getProduct.getBAR10().equals("Y")){
					sCekBar = true;
				} else {
					sCekBar = false;
				}
				
				if(getProduct.getCAP10().equals("Y")){
					sCekCamera = true;
				} else {
					sCekCamera = false;
				}
				
				if(getProduct.getSIG10().equals("Y")){
					sCekSig = true;
				} else {
					sCekSig = false;
				}
				quickAction.show(v);
			}
		});
		
		// Icon for option 11, storing "11".
		ImageView10.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				ProductSurvey getProduct = (ProductSurvey)CheckBox11.getTag();

				GblVariabel.gProjectPathFoto = "11";
				if(getProduct.getBAR11().equals("Y")){
					sCekBar = true;
				} else {
					sCekBar = false;
				}
				
				if(getProduct.getCAP11().equals("Y")){
					sCekCamera = true;
				} else {
					sCekCamera = false;
				}
				
				if(getProduct.getSIG11().equals("Y")){
					sCekSig = true;
				} else {
					sCekSig = false;
				}
				quickAction.show(v);
			}
		});
		
		ImageView11.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				ProductSurvey getProduct = (ProductSurvey)CheckBox12.getTag();

				GblVariabel.gProjectPathFoto = "12";
				if(getProduct.getBAR12().equals("Y")){
					sCekBar = true;
				} else {
					sCekBar = false;
				}
				
				if(getProduct.getCAP12().equals("Y")){
					sCekCamera = true;
				} else {
					sCekCamera = false;
				}
				
				if(getProduct.getSIG12().equals("Y")){
					sCekSig = true;
				} else {
					sCekSig = false;
				}
				quickAction.show(v);
			}
		});
		
		ImageView12.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				ProductSurvey getProduct = (ProductSurvey)CheckBox13.getTag();

				GblVariabel.gProjectPathFoto = "13";
				if(getProduct.getBAR13().equals("Y")){
					sCekBar = true;
				} else {
					sCekBar = false;
				}
				
				if(getProduct.getCAP13().equals("Y")){
					sCekCamera = true;
				} else {
					sCekCamera = false;
				}
				
				if(getProduct.getSIG13().equals("Y")){
					sCekSig = true;
				} else {
					sCekSig = false;
				}
				quickAction.show(v);
			}
		});
		
		ImageView13.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				ProductSurvey getProduct = (ProductSurvey)CheckBox14.getTag();

				GblVariabel.gProjectPathFoto = "14";
				if(getProduct.getBAR14().equals("Y")){
					sCekBar = true;
				} else {
					sCekBar = false;
				}
				
				if(getProduct.getCAP14().equals("Y")){
					sCekCamera = true;
				} else {
					sCekCamera = false;
				}
				
				if(getProduct.getSIG14().equals("Y")){
					sCekSig = true;
				} else {
					sCekSig = false;
				}
				quickAction.show(v);
			}
		});
		
		// Icon for option 15, reading CheckBox15's tag and storing "15".
		ImageView14.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				ProductSurvey getProduct = (ProductSurvey)CheckBox15.getTag();

				GblVariabel.gProjectPathFoto = "15";
				if(getProduct.getBAR15().equals("Y")){
					sCekBar = true;
				} else {
					sCekBar = false;
				}
				
				if(getProduct.getCAP15().equals("Y")){
					sCekCamera = true;
				} else {
					sCekCamera = false;
				}
				
				if(getProduct.getSIG15().equals("Y")){
					sCekSig = true;
				} else {
					sCekSig = false;
				}
				quickAction.show(v);
			}
		});
		
		// Icon for option 16, the first whose box has a shorter uncheck path; the icon logic is
		// the same as for every other option.
		ImageView15.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				ProductSurvey getProduct = (ProductSurvey)CheckBox16.getTag();

				GblVariabel.gProjectPathFoto = "16";
				if(getProduct.getBAR16().equals("Y")){
					sCekBar = true;
				} else {
					sCekBar = false;
				}
				
				if(getProduct.getCAP16().equals("Y")){
					sCekCamera = true;
				} else {
					sCekCamera = false;
				}
				
				if(getProduct.getSIG16().equals("Y")){
					sCekSig = true;
				} else {
					sCekSig = false;
				}
				quickAction.show(v);
			}
		});
		
		ImageView16.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				ProductSurvey getProduct = (ProductSurvey)CheckBox17.getTag();

				GblVariabel.gProjectPathFoto = "17";
				if(getProduct.getBAR17().equals("Y")){
					sCekBar = true;
				} else {
					sCekBar = false;
				}
				
				if(getProduct.getCAP17().equals("Y")){
					sCekCamera = true;
				} else {
					sCekCamera = false;
				}
				
				if(getProduct.getSIG17().equals("Y")){
					sCekSig = true;
				} else {
					sCekSig = false;
				}
				quickAction.show(v);
			}
		});
		
		ImageView17.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				ProductSurvey getProduct = (ProductSurvey)CheckBox18.getTag();

				GblVariabel.gProjectPathFoto = "18";
				if(getProduct.getBAR18().equals("Y")){
					sCekBar = true;
				} else {
					sCekBar = false;
				}
				
				if(getProduct.getCAP18().equals("Y")){
					sCekCamera = true;
				} else {
					sCekCamera = false;
				}
				
				if(getProduct.getSIG18().equals("Y")){
					sCekSig = true;
				} else {
					sCekSig = false;
				}
				quickAction.show(v);
			}
		});
		
		ImageView18.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				ProductSurvey getProduct = (ProductSurvey)CheckBox19.getTag();

				GblVariabel.gProjectPathFoto = "19";
				if(getProduct.getBAR19().equals("Y")){
					sCekBar = true;
				} else {
					sCekBar = false;
				}
				
				if(getProduct.getCAP19().equals("Y")){
					sCekCamera = true;
				} else {
					sCekCamera = false;
				}
				
				if(getProduct.getSIG19().equals("Y")){
					sCekSig = true;
				} else {
					sCekSig = false;
				}
				quickAction.show(v);
			}
		});
		
		ImageView19.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				ProductSurvey getProduct = (ProductSurvey)CheckBox20.getTag();

				GblVariabel.gProjectPathFoto = "20";
				if(getProduct.getBAR20().equals("Y")){
					sCekBar = true;
				} else {
					sCekBar = false;
				}
				
				if(getProduct.getCAP20().equals("Y")){
					sCekCamera = true;
				} else {
					sCekCamera = false;
				}
				
				if(getProduct.getSIG20().equals("Y")){
					sCekSig = true;
				} else {
					sCekSig = false;
				}
				quickAction.show(v);
			}
		});
		
		// Icon for option 21, storing "21".
		ImageView20.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				ProductSurvey getProduct = (ProductSurvey)CheckBox21.getTag();

				GblVariabel.gProjectPathFoto = "21";
				if(getProduct.getBAR21().equals("Y")){
					sCekBar = true;
				} else {
					sCekBar = false;
				}
				
				if(getProduct.getCAP21().equals("Y")){
					sCekCamera = true;
				} else {
					sCekCamera = false;
				}
				
				if(getProduct.getSIG21().equals("Y")){
					sCekSig = true;
				} else {
					sCekSig = false;
				}
				quickAction.show(v);
			}
		});
		
		ImageView21.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				ProductSurvey getProduct = (ProductSurvey)CheckBox22.getTag();

				GblVariabel.gProjectPathFoto = "22";
				if(getProduct.getBAR22().equals("Y")){
					sCekBar = true;
				} else {
					sCekBar = false;
				}
				
				if(getProduct.getCAP22().equals("Y")){
					sCekCamera = true;
				} else {
					sCekCamera = false;
				}
				
				if(getProduct.getSIG22().equals("Y")){
					sCekSig = true;
				} else {
					sCekSig = false;
				}
				quickAction.show(v);
			}
		});
		
		ImageView22.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				ProductSurvey getProduct = (ProductSurvey)CheckBox23.getTag();

				GblVariabel.gProjectPathFoto = "23";
				if(getProduct.getBAR23().equals("Y")){
					sCekBar = true;
				} else {
					sCekBar = false;
				}
				
				if(getProduct.getCAP23().equals("Y")){
					sCekCamera = true;
				} else {
					sCekCamera = false;
				}
				
				if(getProduct.getSIG23().equals("Y")){
					sCekSig = true;
				} else {
					sCekSig = false;
				}
				quickAction.show(v);
			}
		});
		
		ImageView23.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				ProductSurvey getProduct = (ProductSurvey)CheckBox24.getTag();

				GblVariabel.gProjectPathFoto = "24";
				if(getProduct.getBAR24().equals("Y")){
					sCekBar = true;
				} else {
					sCekBar = false;
				}
				
				if(getProduct.getCAP24().equals("Y")){
					sCekCamera = true;
				} else {
					sCekCamera = false;
				}
				
				if(getProduct.getSIG24().equals("Y")){
					sCekSig = true;
				} else {
					sCekSig = false;
				}
				quickAction.show(v);
			}
		});
		
		// Icon for option 25, the last one whose visibility also depends on its permission values.
		ImageView24.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				ProductSurvey getProduct = (ProductSurvey)CheckBox25.getTag();

				GblVariabel.gProjectPathFoto = "25";
				if(getProduct.getBAR25().equals("Y")){
					sCekBar = true;
				} else {
					sCekBar = false;
				}
				
				if(getProduct.getCAP25().equals("Y")){
					sCekCamera = true;
				} else {
					sCekCamera = false;
				}
				
				if(getProduct.getSIG25().equals("Y")){
					sCekSig = true;
				} else {
					sCekSig = false;
				}
				quickAction.show(v);
			}
		});
		
		// Icon for option 26. It can be visible with all three permissions "N"; a tap then clears
		// every flag, so no popup item launches anything.
		ImageView25.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				ProductSurvey getProduct = (ProductSurvey)CheckBox26.getTag();

				GblVariabel.gProjectPathFoto = "26";
				if(getProduct.getBAR26().equals("Y")){
					sCekBar = true;
				} else {
					sCekBar = false;
				}
				
				if(getProduct.getCAP26().equals("Y")){
					sCekCamera = true;
				} else {
					sCekCamera = false;
				}
				
				if(getProduct.getSIG26().equals("Y")){
					sCekSig = true;
				} else {
					sCekSig = false;
				}
				quickAction.show(v);
			}
		});
		
		ImageView26.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				ProductSurvey getProduct = (ProductSurvey)CheckBox27.getTag();

				GblVariabel.gProjectPathFoto = "27";
				if(getProduct.getBAR27().equals("Y")){
					sCekBar = true;
				} else {
					sCekBar = false;
				}
				
				if(getProduct.getCAP27().equals("Y")){
					sCekCamera = true;
				} else {
					sCekCamera = false;
				}
				
				if(getProduct.getSIG27().equals("Y")){
					sCekSig = true;
				} else {
					sCekSig = false;
				}
				quickAction.show(v);
			}
		});
		
		ImageView27.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				ProductSurvey getProduct = (ProductSurvey)CheckBox28.getTag();

				GblVariabel.gProjectPathFoto = "28";
				if(getProduct.getBAR28().equals("Y")){
					sCekBar = true;
				} else {
					sCekBar = false;
				}
				
				if(getProduct.getCAP28().equals("Y")){
					sCekCamera = true;
				} else {
					sCekCamera = false;
				}
				
				if(getProduct.getSIG28().equals("Y")){
					sCekSig = true;
				} else {
					sCekSig = false;
				}
				quickAction.show(v);
			}
		});
		
		ImageView28.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				ProductSurvey getProduct = (ProductSurvey)CheckBox29.getTag();

				GblVariabel.gProjectPathFoto = "29";
				if(getProduct.getBAR29().equals("Y")){
					sCekBar = true;
				} else {
					sCekBar = false;
				}
				
				if(getProduct.getCAP29().equals("Y")){
					sCekCamera = true;
				} else {
					sCekCamera = false;
				}
				
				if(getProduct.getSIG29().equals("Y")){
					sCekSig = true;
				} else {
					sCekSig = false;
				}
				quickAction.show(v);
			}
		});
		
		// Icon for option 30, the last, reading CheckBox30's tag and storing "30".
		ImageView29.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				ProductSurvey getProduct = (ProductSurvey)CheckBox30.getTag();

				GblVariabel.gProjectPathFoto = "30";
				if(getProduct.getBAR30().equals("Y")){
					sCekBar = true;
				} else {
					sCekBar = false;
				}
				
				if(getProduct.getCAP30().equals("Y")){
					sCekCamera = true;
				} else {
					sCekCamera = false;
				}
				
				if(getProduct.getSIG30().equals("Y")){
					sCekSig = true;
				} else {
					sCekSig = false;
				}
				quickAction.show(v);
			}
		});
		
	}

	/**
	 * Action ids for the three popup items, matched against actionId in the click handler. They
	 * must stay distinct, or one branch would shadow another in the if-else chain.
	 */
	private static final int ID_SIGNATURE = 1;
	private static final int ID_BARCODE = 2;
	private static final int ID_CAMERA = 3;
	/**
	 * Permission flags for the last icon tapped in this row. They start false and are fully
	 * rewritten on each icon tap. The popup handler reads them, so the most recent tap decides
	 * which items act.
	 */
	boolean sCekBar, sCekCamera, sCekSig;
	protected String _path;
	String  sFotoName;
	EditText txtNominal;

}
