/*
 * Builds one survey question row: a number, a product text and up to 30 radio options whose
 * labels, saved selection and follow-up codes come from a ProductSurvey. Picking an option writes
 * "Y" to its flag, moves the product to the end of the caller's selection list and unchecks the
 * other buttons, whose own handlers then write "N" to their flags. The option's NEXT code and
 * index go to static GblVariabel fields, and its BAR, CAP and SIG values gate the popup's
 * signature, QR and camera actions. The saved selection is restored before any listener is
 * attached, so restoring runs no handler.
 */
package com.solbetra.transaction;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import com.solbetra.eskacrm.R;
import com.solbetra.module.ActionItem;
import com.solbetra.module.GblVariabel;
import com.solbetra.quickaction.QuickAction;

import java.util.List;

/**
 * Every widget and listener is created in the constructor; after that, the only instance state in
 * use is the three gating flags, written by the option handlers and read by the popup's click
 * handler. The handlers also change the ProductSurvey, the caller's list and static GblVariabel
 * fields, so when several rows exist, whichever row ran a handler last decides the GblVariabel
 * values.
 */
public class SurveyAdapterView_Multiple_Choice extends LinearLayout {
	EditText txtNominal;

	ImageView imgVerify;
	protected String _path;
	
	/**
	 * Ids for the three popup items; onItemClick compares actionId against them in an if/else-if
	 * chain, so they only need to differ from each other.
	 */
	private static final int ID_SIGNATURE = 1;
	private static final int ID_BARCODE = 2;
	private static final int ID_CAMERA = 3;

	/**
	 * Per-row gates for the popup items, recomputed each time an option is checked from that
	 * option's BAR, CAP and SIG values, where only the exact string "Y" gives true. They start
	 * false and the constructor's restore pass leaves them so; the popup is only shown by an
	 * option handler that has just set them.
	 */
	boolean sCekBar, sCekCamera, sCekSig;
	String sFotoName;

	/**
	 * currProduct supplies every label, flag and code and is the object the handlers change;
	 * lstSelectedProduct is the caller's list, reordered by every handler call. The context must
	 * be an Activity once the QR or camera item is used, because those paths cast it in order to
	 * start an activity for a result.
	 */
	public SurveyAdapterView_Multiple_Choice(final Context context,
			final ProductSurvey currProduct,
			final List<ProductSurvey> lstSelectedProduct) {

		super(context);
		this.setOrientation(VERTICAL);

		// Inflated with a null root and added as this layout's only child at the end of the
		// constructor, so the XML root's own layout_ attributes are not applied and the child gets
		// this LinearLayout's default params instead.
		View view = inflate(context, R.layout.row_survey_multiple_choice, null);

		// The first five options come from ids radioButton1 to radioButton5; from Rdo6 on, the ids
		// are RadioButton01 to RadioButton25, five below the Rdo number. Throughout the class the
		// Rdo number, not the id suffix, matches the ProductSurvey index, e.g. Rdo6 pairs with
		// getStrPil6, getNEXT6 and getBAR6.
		final RadioButton Rdo1 = (RadioButton) view
				.findViewById(R.id.radioButton1);
		final RadioButton Rdo2 = (RadioButton) view
				.findViewById(R.id.radioButton2);
		final RadioButton Rdo3 = (RadioButton) view
				.findViewById(R.id.radioButton3);
		final RadioButton Rdo4 = (RadioButton) view
				.findViewById(R.id.radioButton4);
		final RadioButton Rdo5 = (RadioButton) view
				.findViewById(R.id.radioButton5);

		// Rdo6 to Rdo10 map to RadioButton01 to RadioButton05; RadioButton03, for instance, is
		// option 8 and is labelled from getStrPil8.
		final RadioButton Rdo6 = (RadioButton) view
				.findViewById(R.id.RadioButton01);
		final RadioButton Rdo7 = (RadioButton) view
				.findViewById(R.id.RadioButton02);
		final RadioButton Rdo8 = (RadioButton) view
				.findViewById(R.id.RadioButton03);
		final RadioButton Rdo9 = (RadioButton) view
				.findViewById(R.id.RadioButton04);
		final RadioButton Rdo10 = (RadioButton) view
				.findViewById(R.id.RadioButton05);

		// Rdo11 to Rdo15 map to RadioButton06 to RadioButton10; RadioButton10 is option 15.
		final RadioButton Rdo11 = (RadioButton) view
				.findViewById(R.id.RadioButton06);
		final RadioButton Rdo12 = (RadioButton) view
				.findViewById(R.id.RadioButton07);
		final RadioButton Rdo13 = (RadioButton) view
				.findViewById(R.id.RadioButton08);
		final RadioButton Rdo14 = (RadioButton) view
				.findViewById(R.id.RadioButton09);
		final RadioButton Rdo15 = (RadioButton) view
				.findViewById(R.id.RadioButton10);

		// Rdo16 to Rdo20 map to RadioButton11 to RadioButton15; from option 16 on, the checked
		// handlers write N to every other flag from 1 to 30.
		final RadioButton Rdo16 = (RadioButton) view
				.findViewById(R.id.RadioButton11);
		final RadioButton Rdo17 = (RadioButton) view
				.findViewById(R.id.RadioButton12);
		final RadioButton Rdo18 = (RadioButton) view
				.findViewById(R.id.RadioButton13);
		final RadioButton Rdo19 = (RadioButton) view
				.findViewById(R.id.RadioButton14);
		final RadioButton Rdo20 = (RadioButton) view
				.findViewById(R.id.RadioButton15);

		// Rdo21 to Rdo25 map to RadioButton16 to RadioButton20.
		final RadioButton Rdo21 = (RadioButton) view
				.findViewById(R.id.RadioButton16);
		final RadioButton Rdo22 = (RadioButton) view
				.findViewById(R.id.RadioButton17);
		final RadioButton Rdo23 = (RadioButton) view
				.findViewById(R.id.RadioButton18);
		final RadioButton Rdo24 = (RadioButton) view
				.findViewById(R.id.RadioButton19);
		final RadioButton Rdo25 = (RadioButton) view
				.findViewById(R.id.RadioButton20);

		// Rdo26 to Rdo30 map to RadioButton21 to RadioButton25, the last slot; a ProductSurvey
		// with fewer answers hides the unused slots below.
		final RadioButton Rdo26 = (RadioButton) view
				.findViewById(R.id.RadioButton21);
		final RadioButton Rdo27 = (RadioButton) view
				.findViewById(R.id.RadioButton22);
		final RadioButton Rdo28 = (RadioButton) view
				.findViewById(R.id.RadioButton23);
		final RadioButton Rdo29 = (RadioButton) view
				.findViewById(R.id.RadioButton24);
		final RadioButton Rdo30 = (RadioButton) view
				.findViewById(R.id.RadioButton25);

		// textView1 shows getStrNo and textView2 shows getStrProdName; neither changes after
		// construction.
		TextView textNo = (TextView) view.findViewById(R.id.textView1);
		TextView textProdName = (TextView) view.findViewById(R.id.textView2);

		// Each item pairs an action id with a label and a drawable from resources; the id is what
		// onItemClick later receives as actionId, so the items are told apart by id, not by pos.
		final ActionItem itmSignature = new ActionItem(ID_SIGNATURE,
				"Signature", getResources().getDrawable(R.drawable.signature48));
		final ActionItem itmBarcode = new ActionItem(ID_BARCODE, "QR Code",
				getResources().getDrawable(R.drawable.barcode48));
		final ActionItem itmCamera = new ActionItem(ID_CAMERA, "Camera",
				getResources().getDrawable(R.drawable.camera48));
		itmCamera.setSticky(true);

		// One popup per row, built once and reused: each option handler that finds at least one
		// enabled action shows it again, anchored to the button just checked.
		final QuickAction mQuickAction = new QuickAction(context);
		mQuickAction.addActionItem(itmSignature);
		mQuickAction.addActionItem(itmBarcode);
		mQuickAction.addActionItem(itmCamera);
		// Runs the tapped item only if the gate copied from the last checked option allows it,
		// then dismisses the popup in every case, including when the gate was false and nothing
		// was launched.
		mQuickAction
				.setOnActionItemClickListener(new QuickAction.OnActionItemClickListener() {
					@Override
					public void onItemClick(QuickAction source, int pos,
							int actionId) {
						// each action only runs when the selected option allows it
						if (actionId == ID_SIGNATURE) {
							if (sCekSig) {
								// Opens the signature screen with plain startActivity, so nothing
								// returns to the host Activity's onActivityResult from this path
								// and context need not be an Activity here.
								Intent intent = new Intent();

								intent.setClass(context, CustSignature.class);

								context.startActivity(intent);
							}
						} else if (actionId == ID_BARCODE) {
							if (sCekBar) {
								// The QR and camera paths both launch with request code 0, so the
								// value of gProjectCekCamera written just before each launch,
								// false here and true for the camera, is the only difference the
								// receiver of the result can see between them.
								GblVariabel.gProjectCekCamera = false;
								// The ZXing scanner's SCAN action, limited by the SCAN_MODE extra
								// to QR codes; the scan comes back in the result Intent delivered
								// to the host Activity.
								Intent intent = new Intent(
										"com.google.zxing.client.android.SCAN");
								intent.putExtra("SCAN_MODE", "QR_CODE_MODE");
								try {
									((Activity) context).startActivityForResult(intent, 0);
								} catch (ActivityNotFoundException e) {
									// With no app registered for the SCAN action,
									// startActivityForResult throws ActivityNotFoundException; the
									// catch turns that into a short toast, and gProjectCekCamera
									// stays false as set above.
									Toast.makeText(context, "QR code scanner not found", Toast.LENGTH_SHORT).show();
								}
							}
						} else if (actionId == ID_CAMERA) {
							if (sCekCamera) {
								// Written before the launch so the request-code-0 result can be
								// told apart from a scan.
								GblVariabel.gProjectCekCamera = true;
								// The standard image capture action with no extras, started for a
								// result through the same Activity cast as the QR path.
								Intent intent = new Intent(
										"android.media.action.IMAGE_CAPTURE");

								((Activity) context).startActivityForResult(intent, 0);
							}
						}
						// Dismisses after every item, so running a second action needs the popup
						// shown again, which only happens when a different option becomes checked,
						// since tapping the checked one fires nothing.
						mQuickAction.dismiss();

					}
				});
		// Nothing happens on dismissal; the gate flags keep the values from the last checked
		// option.
		mQuickAction
				.setOnDismissListener(new QuickAction.OnDismissListener() {
					@Override
					public void onDismiss() {

					}
				});

		// Each button carries the product as its tag and every handler reads it back with getTag,
		// so the tag and the constructor argument are the same object; a button without this tag
		// would give its handler null and fail at the first setter call.
		Rdo1.setTag(currProduct);
		Rdo2.setTag(currProduct);
		Rdo3.setTag(currProduct);
		Rdo4.setTag(currProduct);
		Rdo5.setTag(currProduct);

		Rdo6.setTag(currProduct);
		Rdo7.setTag(currProduct);
		Rdo8.setTag(currProduct);
		Rdo9.setTag(currProduct);
		Rdo10.setTag(currProduct);

		Rdo11.setTag(currProduct);
		Rdo12.setTag(currProduct);
		Rdo13.setTag(currProduct);
		Rdo14.setTag(currProduct);
		Rdo15.setTag(currProduct);

		Rdo16.setTag(currProduct);
		Rdo17.setTag(currProduct);
		Rdo18.setTag(currProduct);
		Rdo19.setTag(currProduct);
		Rdo20.setTag(currProduct);

		Rdo21.setTag(currProduct);
		Rdo22.setTag(currProduct);
		Rdo23.setTag(currProduct);
		Rdo24.setTag(currProduct);
		Rdo25.setTag(currProduct);

		Rdo26.setTag(currProduct);
		Rdo27.setTag(currProduct);
		Rdo28.setTag(currProduct);
		Rdo29.setTag(currProduct);
		Rdo30.setTag(currProduct);

		textNo.setText(currProduct.getStrNo());
		textProdName.setText(currProduct.getStrProdName());

		// An empty label hides the slot with GONE so it takes no space; the Pil getters must
		// return non-null because equals is called on them. Hiding does not detach the button: if
		// getStrPil4() is "", Rdo4 still exists, can still be restored as checked and is still
		// unchecked by other handlers.
		if (!currProduct.getStrPil1().equals(""))
			Rdo1.setText(currProduct.getStrPil1());
		else
			Rdo1.setVisibility(View.GONE);

		if (!currProduct.getStrPil2().equals(""))
			Rdo2.setText(currProduct.getStrPil2());
		else
			Rdo2.setVisibility(View.GONE);

		if (!currProduct.getStrPil3().equals(""))
			Rdo3.setText(currProduct.getStrPil3());
		else
			Rdo3.setVisibility(View.GONE);

		if (!currProduct.getStrPil4().equals(""))
			Rdo4.setText(currProduct.getStrPil4());
		else
			Rdo4.setVisibility(View.GONE);

		if (!currProduct.getStrPil5().equals(""))
			Rdo5.setText(currProduct.getStrPil5());
		else
			Rdo5.setVisibility(View.GONE);

		if (!currProduct.getStrPil6().equals(""))
			Rdo6.setText(currProduct.getStrPil6());
		else
			Rdo6.setVisibility(View.GONE);

		if (!currProduct.getStrPil7().equals(""))
			Rdo7.setText(currProduct.getStrPil7());
		else
			Rdo7.setVisibility(View.GONE);

		if (!currProduct.getStrPil8().equals(""))
			Rdo8.setText(currProduct.getStrPil8());
		else
			Rdo8.setVisibility(View.GONE);

		if (!currProduct.getStrPil9().equals(""))
			Rdo9.setText(currProduct.getStrPil9());
		else
			Rdo9.setVisibility(View.GONE);

		if (!currProduct.getStrPil10().equals(""))
			Rdo10.setText(currProduct.getStrPil10());
		else
			Rdo10.setVisibility(View.GONE);

		// Options 11 to 15 follow the same show-or-hide rule; each check is independent, so labels
		// for 11 and 13 with 12 empty show two buttons and leave Rdo12 hidden between them.
		if (!currProduct.getStrPil11().equals(""))
			Rdo11.setText(currProduct.getStrPil11());
		else
			Rdo11.setVisibility(View.GONE);

		if (!currProduct.getStrPil12().equals(""))
			Rdo12.setText(currProduct.getStrPil12());
		else
			Rdo12.setVisibility(View.GONE);

		if (!currProduct.getStrPil13().equals(""))
			Rdo13.setText(currProduct.getStrPil13());
		else
			Rdo13.setVisibility(View.GONE);

		if (!currProduct.getStrPil14().equals(""))
			Rdo14.setText(currProduct.getStrPil14());
		else
			Rdo14.setVisibility(View.GONE);

		if (!currProduct.getStrPil15().equals(""))
			Rdo15.setText(currProduct.getStrPil15());
		else
			Rdo15.setVisibility(View.GONE);

		// Option 16 onward uses the same rule; a survey with ten answers fills Pil1 to Pil10 and
		// leaves slots 11 to 30 hidden.
		if (!currProduct.getStrPil16().equals(""))
			Rdo16.setText(currProduct.getStrPil16());
		else
			Rdo16.setVisibility(View.GONE);

		if (!currProduct.getStrPil17().equals(""))
			Rdo17.setText(currProduct.getStrPil17());
		else
			Rdo17.setVisibility(View.GONE);

		if (!currProduct.getStrPil18().equals(""))
			Rdo18.setText(currProduct.getStrPil18());
		else
			Rdo18.setVisibility(View.GONE);

		if (!currProduct.getStrPil19().equals(""))
			Rdo19.setText(currProduct.getStrPil19());
		else
			Rdo19.setVisibility(View.GONE);

		if (!currProduct.getStrPil20().equals(""))
			Rdo20.setText(currProduct.getStrPil20());
		else
			Rdo20.setVisibility(View.GONE);

		if (!currProduct.getStrPil21().equals(""))
			Rdo21.setText(currProduct.getStrPil21());
		else
			Rdo21.setVisibility(View.GONE);

		if (!currProduct.getStrPil22().equals(""))
			Rdo22.setText(currProduct.getStrPil22());
		else
			Rdo22.setVisibility(View.GONE);

		if (!currProduct.getStrPil23().equals(""))
			Rdo23.setText(currProduct.getStrPil23());
		else
			Rdo23.setVisibility(View.GONE);

		if (!currProduct.getStrPil24().equals(""))
			Rdo24.setText(currProduct.getStrPil24());
		else
			Rdo24.setVisibility(View.GONE);

		if (!currProduct.getStrPil25().equals(""))
			Rdo25.setText(currProduct.getStrPil25());
		else
			Rdo25.setVisibility(View.GONE);

		if (!currProduct.getStrPil26().equals(""))
			Rdo26.setText(currProduct.getStrPil26());
		else
			Rdo26.setVisibility(View.GONE);

		if (!currProduct.getStrPil27().equals(""))
			Rdo27.setText(currProduct.getStrPil27());
		else
			Rdo27.setVisibility(View.GONE);

		if (!currProduct.getStrPil28().equals(""))
			Rdo28.setText(currProduct.getStrPil28());
		else
			Rdo28.setVisibility(View.GONE);

		if (!currProduct.getStrPil29().equals(""))
			Rdo29.setText(currProduct.getStrPil29());
		else
			Rdo29.setVisibility(View.GONE);

		// After this, visibility stays as set for the life of the row; no handler shows or hides a
		// button.
		if (!currProduct.getStrPil30().equals(""))
			Rdo30.setText(currProduct.getStrPil30());
		else
			Rdo30.setVisibility(View.GONE);

		// Restores the saved answer: each flag equal to "Y" checks its button and publishes its
		// NEXT code. Listeners are attached only further down, so these setChecked calls run no
		// handler, leave lstSelectedProduct untouched, show no popup and set neither
		// gProjectPathFoto nor the gating flags. The SPil getters must return non-null.
		if (currProduct.getStrSPil1().equals("Y")) {
			Rdo1.setChecked(true);
			GblVariabel.gProjectKodeNext = currProduct.getNEXT1();
		}

		// The checks run in index order and do not uncheck one another, so if flags 2 and 5 are
		// both "Y", Rdo2 and Rdo5 both appear checked and gProjectKodeNext ends as getNEXT5().
		if (currProduct.getStrSPil2().equals("Y")) {
			Rdo2.setChecked(true);
			GblVariabel.gProjectKodeNext = currProduct.getNEXT2();
		}

		// Unlike the handlers, this pass copies the NEXT value without a null check, so a "Y" flag
		// with a null NEXT3 replaces whatever an earlier index in this pass wrote.
		if (currProduct.getStrSPil3().equals("Y")) {
			Rdo3.setChecked(true);
			GblVariabel.gProjectKodeNext = currProduct.getNEXT3();
		}

		if (currProduct.getStrSPil4().equals("Y")) {
			Rdo4.setChecked(true);
			GblVariabel.gProjectKodeNext = currProduct.getNEXT4();
		}

		if (currProduct.getStrSPil5().equals("Y")) {
			Rdo5.setChecked(true);
			GblVariabel.gProjectKodeNext = currProduct.getNEXT5();
		}

		// A hidden slot can still be checked here: if Pil6 is empty but flag 6 is "Y", Rdo6 is
		// checked while GONE and NEXT6 is still published.
		if (currProduct.getStrSPil6().equals("Y")) {
			Rdo6.setChecked(true);
			GblVariabel.gProjectKodeNext = currProduct.getNEXT6();
		}

		if (currProduct.getStrSPil7().equals("Y")) {
			Rdo7.setChecked(true);
			GblVariabel.gProjectKodeNext = currProduct.getNEXT7();
		}

		if (currProduct.getStrSPil8().equals("Y")) {
			Rdo8.setChecked(true);
			GblVariabel.gProjectKodeNext = currProduct.getNEXT8();
		}

		if (currProduct.getStrSPil9().equals("Y")) {
			Rdo9.setChecked(true);
			GblVariabel.gProjectKodeNext = currProduct.getNEXT9();
		}

		if (currProduct.getStrSPil10().equals("Y")) {
			Rdo10.setChecked(true);
			GblVariabel.gProjectKodeNext = currProduct.getNEXT10();
		}

		// Since gProjectKodeNext is a static field, building another row with a "Y" flag
		// overwrites the value written here; the last row built or changed wins.
		if (currProduct.getStrSPil11().equals("Y")) {
			Rdo11.setChecked(true);
			GblVariabel.gProjectKodeNext = currProduct.getNEXT11();
		}

		if (currProduct.getStrSPil12().equals("Y")) {
			Rdo12.setChecked(true);
			GblVariabel.gProjectKodeNext = currProduct.getNEXT12();
		}

		if (currProduct.getStrSPil13().equals("Y")) {
			Rdo13.setChecked(true);
			GblVariabel.gProjectKodeNext = currProduct.getNEXT13();
		}

		if (currProduct.getStrSPil14().equals("Y")) {
			Rdo14.setChecked(true);
			GblVariabel.gProjectKodeNext = currProduct.getNEXT14();
		}

		if (currProduct.getStrSPil15().equals("Y")) {
			Rdo15.setChecked(true);
			GblVariabel.gProjectKodeNext = currProduct.getNEXT15();
		}

		// From index 16 on the same rule applies; the restore pass treats all 30 indices alike.
		if (currProduct.getStrSPil16().equals("Y")) {
			Rdo16.setChecked(true);
			GblVariabel.gProjectKodeNext = currProduct.getNEXT16();
		}

		if (currProduct.getStrSPil17().equals("Y")) {
			Rdo17.setChecked(true);
			GblVariabel.gProjectKodeNext = currProduct.getNEXT17();
		}

		if (currProduct.getStrSPil18().equals("Y")) {
			Rdo18.setChecked(true);
			GblVariabel.gProjectKodeNext = currProduct.getNEXT18();
		}

		if (currProduct.getStrSPil19().equals("Y")) {
			Rdo19.setChecked(true);
			GblVariabel.gProjectKodeNext = currProduct.getNEXT19();
		}

		if (currProduct.getStrSPil20().equals("Y")) {
			Rdo20.setChecked(true);
			GblVariabel.gProjectKodeNext = currProduct.getNEXT20();
		}

		if (currProduct.getStrSPil21().equals("Y")) {
			Rdo21.setChecked(true);
			GblVariabel.gProjectKodeNext = currProduct.getNEXT21();
		}

		if (currProduct.getStrSPil22().equals("Y")) {
			Rdo22.setChecked(true);
			GblVariabel.gProjectKodeNext = currProduct.getNEXT22();
		}

		if (currProduct.getStrSPil23().equals("Y")) {
			Rdo23.setChecked(true);
			GblVariabel.gProjectKodeNext = currProduct.getNEXT23();
		}

		if (currProduct.getStrSPil24().equals("Y")) {
			Rdo24.setChecked(true);
			GblVariabel.gProjectKodeNext = currProduct.getNEXT24();
		}

		if (currProduct.getStrSPil25().equals("Y")) {
			Rdo25.setChecked(true);
			GblVariabel.gProjectKodeNext = currProduct.getNEXT25();
		}

		if (currProduct.getStrSPil26().equals("Y")) {
			Rdo26.setChecked(true);
			GblVariabel.gProjectKodeNext = currProduct.getNEXT26();
		}

		if (currProduct.getStrSPil27().equals("Y")) {
			Rdo27.setChecked(true);
			GblVariabel.gProjectKodeNext = currProduct.getNEXT27();
		}

		if (currProduct.getStrSPil28().equals("Y")) {
			Rdo28.setChecked(true);
			GblVariabel.gProjectKodeNext = currProduct.getNEXT28();
		}

		if (currProduct.getStrSPil29().equals("Y")) {
			Rdo29.setChecked(true);
			GblVariabel.gProjectKodeNext = currProduct.getNEXT29();
		}

		// If no flag is "Y", nothing is checked and gProjectKodeNext keeps whatever value it had
		// before this row was built.
		if (currProduct.getStrSPil30().equals("Y")) {
			Rdo30.setChecked(true);
			GblVariabel.gProjectKodeNext = currProduct.getNEXT30();
		}

		// Handler for option 1. RadioButton ignores a tap on an already-checked button, so user
		// taps only arrive here with isChecked true; the false branch runs when another handler
		// calls Rdo1.setChecked(false) while Rdo1 is checked, because setChecked only notifies
		// listeners when the state actually changes.
		CompoundButton.OnCheckedChangeListener checkedChange = new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {

				// This local shadows the constructor parameter of the same name; both refer to the
				// same object, read back here from the tag.
				ProductSurvey currProduct = ((ProductSurvey) buttonView
						.getTag());

				if (isChecked) {
					// Flag 1 is written before the other flags are cleared and the other buttons
					// unchecked; the cascade below only writes other indices, so it cannot undo
					// this Y.
					currProduct.setStrSPil1("Y");
					// List.remove(Object) drops the first equal element and add appends, so the
					// product moves to the end if it was present or is appended once if not; the
					// number of copies never drops, so from the first handler call on the product
					// stays in the list.
					lstSelectedProduct.remove(currProduct);
					lstSelectedProduct.add(currProduct);

					// Option 1's handler writes N to every other flag, 2 through 30, so right
					// after this only flag 1 is Y.
					currProduct.setStrSPil2("N");
					currProduct.setStrSPil3("N");
					currProduct.setStrSPil4("N");
					currProduct.setStrSPil5("N");
					currProduct.setStrSPil6("N");
					currProduct.setStrSPil7("N");
					currProduct.setStrSPil8("N");
					currProduct.setStrSPil9("N");

					currProduct.setStrSPil10("N");
					currProduct.setStrSPil11("N");
					currProduct.setStrSPil12("N");
					currProduct.setStrSPil13("N");
					currProduct.setStrSPil14("N");
					currProduct.setStrSPil15("N");
					currProduct.setStrSPil16("N");

					currProduct.setStrSPil17("N");
					currProduct.setStrSPil18("N");
					currProduct.setStrSPil19("N");
					currProduct.setStrSPil20("N");
					currProduct.setStrSPil21("N");
					currProduct.setStrSPil22("N");
					currProduct.setStrSPil23("N");

					currProduct.setStrSPil24("N");
					currProduct.setStrSPil25("N");
					currProduct.setStrSPil26("N");
					currProduct.setStrSPil27("N");
					currProduct.setStrSPil28("N");
					currProduct.setStrSPil29("N");
					currProduct.setStrSPil30("N");

					// A null NEXT1 leaves the previously published code in place: checking option
					// 3 with NEXT3 set and then option 1 with NEXT1 null leaves option 3's code in
					// gProjectKodeNext.
					if (currProduct.getNEXT1() != null) {
						GblVariabel.gProjectKodeNext = currProduct.getNEXT1();
					}

					// Unchecks the other 29 buttons. On an unchecked button setChecked(false) does
					// nothing; on a previously checked one it synchronously runs that button's
					// false branch, which writes N to its own flag and moves the product to the
					// end again, all before the next line here runs.
					Rdo2.setChecked(false);
					Rdo3.setChecked(false);
					Rdo4.setChecked(false);
					Rdo5.setChecked(false);
					Rdo6.setChecked(false);
					Rdo7.setChecked(false);
					Rdo8.setChecked(false);
					Rdo9.setChecked(false);
					Rdo10.setChecked(false);
					Rdo11.setChecked(false);
					Rdo12.setChecked(false);
					Rdo13.setChecked(false);
					Rdo14.setChecked(false);
					Rdo15.setChecked(false);
					Rdo16.setChecked(false);
					Rdo17.setChecked(false);
					Rdo18.setChecked(false);
					Rdo19.setChecked(false);
					Rdo20.setChecked(false);
					Rdo21.setChecked(false);
					Rdo22.setChecked(false);
					Rdo23.setChecked(false);
					Rdo24.setChecked(false);
					Rdo25.setChecked(false);
					Rdo26.setChecked(false);
					Rdo27.setChecked(false);
					Rdo28.setChecked(false);
					Rdo29.setChecked(false);
					Rdo30.setChecked(false);

					// Publishes the chosen index as a string, "1" here and "30" for the last
					// option; it is written after the unchecks, which never touch it, and is
					// shared with every other row through the static field.
					GblVariabel.gProjectPathFoto = "1";

					// Only the exact string "Y" enables scanning; "N", "y" or "" disable it, and
					// getBAR1 must not return null.
					if (currProduct.getBAR1().equals("Y"))
						sCekBar = true;
					else
						sCekBar = false;

					// Same rule for the camera gate: CAP1 "Y" lets the Camera item launch the
					// capture intent on its next click.
					if (currProduct.getCAP1().equals("Y"))
						sCekCamera = true;
					else
						sCekCamera = false;

					// Signature gate from SIG1; when false, tapping Signature only dismisses the
					// popup.
					if (currProduct.getSIG1().equals("Y"))
						sCekSig = true;
					else
						sCekSig = false;

					// The popup appears only when at least one action is enabled and is anchored
					// to the button just checked; e.g. BAR1 "N", CAP1 "Y", SIG1 "N" shows all
					// three items but only Camera launches anything. With none of the three equal
					// to "Y", no popup is shown and all gates are false.
					if (currProduct.getBAR1().equals("Y")
							|| currProduct.getCAP1().equals("Y")
							|| currProduct.getSIG1().equals("Y"))
						mQuickAction.show(buttonView);
				} else {
					// Reached only through another handler's cascade; Rdo1 is already false, so
					// this setChecked(false) changes nothing and fires nothing.
					Rdo1.setChecked(false);
					// Flag 1 becomes N and the product is re-appended rather than removed, so a
					// deselected product stays in lstSelectedProduct; its answer is carried by the
					// flags, not by membership.
					currProduct.setStrSPil1("N");
					lstSelectedProduct.remove(currProduct);
					lstSelectedProduct.add(currProduct);

					if (!lstSelectedProduct.contains(currProduct)
							&& (Rdo1.isChecked() || Rdo2.isChecked()
							|| Rdo3.isChecked() || Rdo4.isChecked()
							|| Rdo5.isChecked() || Rdo6.isChecked()
							|| Rdo7.isChecked() || Rdo8.isChecked()
							|| Rdo9.isChecked() || Rdo10.isChecked()
							|| Rdo11.isChecked() || Rdo12.isChecked()
							|| Rdo13.isChecked() || Rdo14.isChecked()
							|| Rdo15.isChecked()))
						lstSelectedProduct.add(currProduct);
				}
			}
		};
		// Attached only after the restore pass, which is what keeps restoring the saved selection
		// from firing this handler.
		Rdo1.setOnCheckedChangeListener(checkedChange);

		// Handler for option 2, the same flow as option 1 with index 2: flag 2 set, product moved
		// to the end, NEXT2 published if non-null, other buttons unchecked, "2" published as the
		// path, gates copied from BAR2, CAP2 and SIG2.
		CompoundButton.OnCheckedChangeListener checkedChange2 = new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {

				ProductSurvey currProduct = ((ProductSurvey) buttonView
						.getTag());

				if (isChecked) {
					currProduct.setStrSPil2("Y");
					lstSelectedProduct.remove(currProduct);
					lstSelectedProduct.add(currProduct);
					// This branch writes N to flags 1 and 3 to 15; if one of options 16 to 30 was
					// checked, its own false branch writes N to its flag when it is unchecked
					// below.
					currProduct.setStrSPil1("N");
					currProduct.setStrSPil3("N");
					currProduct.setStrSPil4("N");
					currProduct.setStrSPil5("N");
					currProduct.setStrSPil6("N");
					currProduct.setStrSPil7("N");
					currProduct.setStrSPil8("N");
					currProduct.setStrSPil9("N");

					currProduct.setStrSPil10("N");
					currProduct.setStrSPil11("N");
					currProduct.setStrSPil12("N");
					currProduct.setStrSPil13("N");
					currProduct.setStrSPil14("N");
					currProduct.setStrSPil15("N");

					// Guarded as for option 1: a null NEXT2 keeps the earlier code.
					if (currProduct.getNEXT2() != null) {
						GblVariabel.gProjectKodeNext = currProduct.getNEXT2();
					}

					// Unchecks all 29 others, 16 to 30 included; with Rdo20 checked,
					// Rdo20.setChecked(false) runs option 20's false branch, which sets flag 20 to
					// N and re-appends the product.
					Rdo1.setChecked(false);
					Rdo3.setChecked(false);
					Rdo4.setChecked(false);
					Rdo5.setChecked(false);
					Rdo6.setChecked(false);
					Rdo7.setChecked(false);
					Rdo8.setChecked(false);
					Rdo9.setChecked(false);
					Rdo10.setChecked(false);
					Rdo11.setChecked(false);
					Rdo12.setChecked(false);
					Rdo13.setChecked(false);
					Rdo14.setChecked(false);
					Rdo15.setChecked(false);
					Rdo16.setChecked(false);
					Rdo17.setChecked(false);
					Rdo18.setChecked(false);
					Rdo19.setChecked(false);
					Rdo20.setChecked(false);
					Rdo21.setChecked(false);
					Rdo22.setChecked(false);
					Rdo23.setChecked(false);
					Rdo24.setChecked(false);
					Rdo25.setChecked(false);
					Rdo26.setChecked(false);
					Rdo27.setChecked(false);
					Rdo28.setChecked(false);
					Rdo29.setChecked(false);
					Rdo30.setChecked(false);

					// Path "2" is written after the cascade, so the published value is this
					// handler's index; the sibling false branches never write it.
					GblVariabel.gProjectPathFoto = "2";

					if (currProduct.getBAR2().equals("Y"))
						sCekBar = true;
					else
						sCekBar = false;

					if (currProduct.getCAP2().equals("Y"))
						sCekCamera = true;
					else
						sCekCamera = false;

					if (currProduct.getSIG2().equals("Y"))
						sCekSig = true;
					else
						sCekSig = false;

					// Anchored to Rdo2; the popup instance is shared by all 30 buttons, so it
					// appears beside whichever option was checked last.
					if (currProduct.getBAR2().equals("Y")
							|| currProduct.getCAP2().equals("Y")
							|| currProduct.getSIG2().equals("Y"))
						mQuickAction.show(buttonView);

				} else {
					// False branch for option 2, reached when another option is checked while Rdo2
					// is on; it only clears flag 2 and re-appends the product, leaving
					// gProjectKodeNext, the path and the gates to the handler that triggered it.
					Rdo2.setChecked(false);
					currProduct.setStrSPil2("N");
					lstSelectedProduct.remove(currProduct);
					lstSelectedProduct.add(currProduct);

					if (!lstSelectedProduct.contains(currProduct)
							&& (Rdo1.isChecked() || Rdo2.isChecked()
							|| Rdo3.isChecked() || Rdo4.isChecked()
							|| Rdo5.isChecked() || Rdo6.isChecked()
							|| Rdo7.isChecked() || Rdo8.isChecked()
							|| Rdo9.isChecked() || Rdo10.isChecked()
							|| Rdo11.isChecked() || Rdo12.isChecked()
							|| Rdo13.isChecked() || Rdo14.isChecked()
							|| Rdo15.isChecked()))
						lstSelectedProduct.add(currProduct);
				}
			}
		};
		Rdo2.setOnCheckedChangeListener(checkedChange2);

		// Handler for option 3. With Rdo1 checked, tapping Rdo3 sets flag 3 to Y, moves the
		// product to the end, clears flags 1, 2 and 4 to 15, then Rdo1.setChecked(false) runs
		// option 1's false branch, which re-appends the product, so it still ends last.
		CompoundButton.OnCheckedChangeListener checkedChange3 = new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {

				ProductSurvey currProduct = ((ProductSurvey) buttonView
						.getTag());

				if (isChecked) {
					// Flags 1 and 2 are written N before flag 3 becomes Y; flag 3 is not written
					// again in this branch or by any sibling's false branch, so it stays Y.
					currProduct.setStrSPil1("N");
					currProduct.setStrSPil2("N");
					currProduct.setStrSPil3("Y");
					lstSelectedProduct.remove(currProduct);
					lstSelectedProduct.add(currProduct);
					currProduct.setStrSPil4("N");
					currProduct.setStrSPil5("N");
					currProduct.setStrSPil6("N");
					currProduct.setStrSPil7("N");
					currProduct.setStrSPil8("N");
					currProduct.setStrSPil9("N");

					currProduct.setStrSPil10("N");
					currProduct.setStrSPil11("N");
					currProduct.setStrSPil12("N");
					currProduct.setStrSPil13("N");
					currProduct.setStrSPil14("N");
					currProduct.setStrSPil15("N");

					// NEXT3 is published, when non-null, before the unchecks, which leave
					// gProjectKodeNext alone, so the code left published is option 3's.
					if (currProduct.getNEXT3() != null) {
						GblVariabel.gProjectKodeNext = currProduct.getNEXT3();
					}

					// Rdo3 itself is skipped; unchecking it here would change its state and
					// re-enter this handler with isChecked false.
					Rdo1.setChecked(false);
					Rdo2.setChecked(false);
					Rdo4.setChecked(false);
					Rdo5.setChecked(false);
					Rdo6.setChecked(false);
					Rdo7.setChecked(false);
					Rdo8.setChecked(false);
					Rdo9.setChecked(false);
					Rdo10.setChecked(false);
					Rdo11.setChecked(false);
					Rdo12.setChecked(false);
					Rdo13.setChecked(false);
					Rdo14.setChecked(false);
					Rdo15.setChecked(false);
					Rdo16.setChecked(false);
					Rdo17.setChecked(false);
					Rdo18.setChecked(false);
					Rdo19.setChecked(false);
					Rdo20.setChecked(false);
					Rdo21.setChecked(false);
					Rdo22.setChecked(false);
					Rdo23.setChecked(false);
					Rdo24.setChecked(false);
					Rdo25.setChecked(false);
					Rdo26.setChecked(false);
					Rdo27.setChecked(false);
					Rdo28.setChecked(false);
					Rdo29.setChecked(false);
					Rdo30.setChecked(false);

					// Path "3", kept until the next option is checked in any row.
					GblVariabel.gProjectPathFoto = "3";

					if (currProduct.getBAR3().equals("Y"))
						sCekBar = true;
					else
						sCekBar = false;

					if (currProduct.getCAP3().equals("Y"))
						sCekCamera = true;
					else
						sCekCamera = false;

					if (currProduct.getSIG3().equals("Y"))
						sCekSig = true;
					else
						sCekSig = false;

					// With only BAR3 equal to "Y", the popup shows and only the QR item passes its
					// gate.
					if (currProduct.getBAR3().equals("Y")
							|| currProduct.getCAP3().equals("Y")
							|| currProduct.getSIG3().equals("Y"))
						mQuickAction.show(buttonView);

				} else {
					// False branch for option 3; Rdo3 is already off, so this setChecked(false)
					// fires nothing and the cascade stops here.
					Rdo3.setChecked(false);
					currProduct.setStrSPil3("N");
					lstSelectedProduct.remove(currProduct);
					lstSelectedProduct.add(currProduct);

					if (!lstSelectedProduct.contains(currProduct)
							&& (Rdo1.isChecked() || Rdo2.isChecked()
							|| Rdo3.isChecked() || Rdo4.isChecked()
							|| Rdo5.isChecked() || Rdo6.isChecked()
							|| Rdo7.isChecked() || Rdo8.isChecked()
							|| Rdo9.isChecked() || Rdo10.isChecked()
							|| Rdo11.isChecked() || Rdo12.isChecked()
							|| Rdo13.isChecked() || Rdo14.isChecked()
							|| Rdo15.isChecked()))
						lstSelectedProduct.add(currProduct);
				}
			}
		};
		Rdo3.setOnCheckedChangeListener(checkedChange3);

		// Handler for option 4; same flow with index 4, its checked branch writing N to flags 1 to
		// 3 and 5 to 15.
		CompoundButton.OnCheckedChangeListener checkedChange4 = new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {

				ProductSurvey currProduct = ((ProductSurvey) buttonView
						.getTag());

				if (isChecked) {
					currProduct.setStrSPil1("N");
					currProduct.setStrSPil2("N");
					currProduct.setStrSPil3("N");
					// Flag 4 is the only Y written in this branch; the list is reordered right
					// after it.
					currProduct.setStrSPil4("Y");
					lstSelectedProduct.remove(currProduct);
					lstSelectedProduct.add(currProduct);
					currProduct.setStrSPil5("N");
					currProduct.setStrSPil6("N");
					currProduct.setStrSPil7("N");
					currProduct.setStrSPil8("N");
					currProduct.setStrSPil9("N");

					currProduct.setStrSPil10("N");
					currProduct.setStrSPil11("N");
					currProduct.setStrSPil12("N");
					currProduct.setStrSPil13("N");
					currProduct.setStrSPil14("N");
					currProduct.setStrSPil15("N");

					// A non-null NEXT4 replaces any code from an earlier pick or from the restore
					// pass; null keeps it.
					if (currProduct.getNEXT4() != null) {
						GblVariabel.gProjectKodeNext = currProduct.getNEXT4();
					}

					// These calls cost nothing for buttons already off; only previously checked
					// ones run their false branch, and after the restore pass there may be
					// several.
					Rdo1.setChecked(false);
					Rdo2.setChecked(false);
					Rdo3.setChecked(false);
					Rdo5.setChecked(false);
					Rdo6.setChecked(false);
					Rdo7.setChecked(false);
					Rdo8.setChecked(false);
					Rdo9.setChecked(false);
					Rdo10.setChecked(false);
					Rdo11.setChecked(false);
					Rdo12.setChecked(false);
					Rdo13.setChecked(false);
					Rdo14.setChecked(false);
					Rdo15.setChecked(false);
					Rdo16.setChecked(false);
					Rdo17.setChecked(false);
					Rdo18.setChecked(false);
					Rdo19.setChecked(false);
					Rdo20.setChecked(false);
					Rdo21.setChecked(false);
					Rdo22.setChecked(false);
					Rdo23.setChecked(false);
					Rdo24.setChecked(false);
					Rdo25.setChecked(false);
					Rdo26.setChecked(false);
					Rdo27.setChecked(false);
					Rdo28.setChecked(false);
					Rdo29.setChecked(false);
					Rdo30.setChecked(false);

					// Path "4", then gates from BAR4, CAP4 and SIG4, each true only for the exact
					// string "Y".
					GblVariabel.gProjectPathFoto = "4";

					if (currProduct.getBAR4().equals("Y"))
						sCekBar = true;
					else
						sCekBar = false;

					if (currProduct.getCAP4().equals("Y"))
						sCekCamera = true;
					else
						sCekCamera = false;

					if (currProduct.getSIG4().equals("Y"))
						sCekSig = true;
					else
						sCekSig = false;

					if (currProduct.getBAR4().equals("Y")
							|| currProduct.getCAP4().equals("Y")
							|| currProduct.getSIG4().equals("Y"))
						mQuickAction.show(buttonView);

				} else {
					// False branch for option 4: flag 4 becomes N and the product is re-appended,
					// so it sits at the end of the list again.
					Rdo4.setChecked(false);
					currProduct.setStrSPil4("N");
					lstSelectedProduct.remove(currProduct);
					lstSelectedProduct.add(currProduct);

					if (!lstSelectedProduct.contains(currProduct)
							&& (Rdo1.isChecked() || Rdo2.isChecked()
							|| Rdo3.isChecked() || Rdo4.isChecked()
							|| Rdo5.isChecked() || Rdo6.isChecked()
							|| Rdo7.isChecked() || Rdo8.isChecked()
							|| Rdo9.isChecked() || Rdo10.isChecked()
							|| Rdo11.isChecked() || Rdo12.isChecked()
							|| Rdo13.isChecked() || Rdo14.isChecked()
							|| Rdo15.isChecked()))
						lstSelectedProduct.add(currProduct);
				}
			}
		};
		Rdo4.setOnCheckedChangeListener(checkedChange4);

		// Handler for option 5, the last of the ids radioButton1 to radioButton5; same flow with
		// index 5.
		CompoundButton.OnCheckedChangeListener checkedChange5 = new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {

				ProductSurvey currProduct = ((ProductSurvey) buttonView
						.getTag());

				if (isChecked) {
					currProduct.setStrSPil1("N");
					currProduct.setStrSPil2("N");
					currProduct.setStrSPil3("N");
					currProduct.setStrSPil4("N");
					// Flags 1 to 4 have just been written N, flag 5 becomes Y and only then is the
					// product moved, before flags 6 to 15 are cleared.
					currProduct.setStrSPil5("Y");
					lstSelectedProduct.remove(currProduct);
					lstSelectedProduct.add(currProduct);
					currProduct.setStrSPil6("N");
					currProduct.setStrSPil7("N");
					currProduct.setStrSPil8("N");
					currProduct.setStrSPil9("N");

					currProduct.setStrSPil10("N");
					currProduct.setStrSPil11("N");
					currProduct.setStrSPil12("N");
					currProduct.setStrSPil13("N");
					currProduct.setStrSPil14("N");
					currProduct.setStrSPil15("N");

					if (currProduct.getNEXT5() != null) {
						GblVariabel.gProjectKodeNext = currProduct.getNEXT5();
					}
					
					// If the restore pass left Rdo2 and Rdo5 both checked, tapping Rdo5 does
					// nothing because it is already checked; tapping another option unchecks both,
					// and each runs its own false branch.
					Rdo1.setChecked(false);
					Rdo2.setChecked(false);
					Rdo3.setChecked(false);
					Rdo4.setChecked(false);
					Rdo6.setChecked(false);
					Rdo7.setChecked(false);
					Rdo8.setChecked(false);
					Rdo9.setChecked(false);
					Rdo10.setChecked(false);
					Rdo11.setChecked(false);
					Rdo12.setChecked(false);
					Rdo13.setChecked(false);
					Rdo14.setChecked(false);
					Rdo15.setChecked(false);
					Rdo16.setChecked(false);
					Rdo17.setChecked(false);
					Rdo18.setChecked(false);
					Rdo19.setChecked(false);
					Rdo20.setChecked(false);
					Rdo21.setChecked(false);
					Rdo22.setChecked(false);
					Rdo23.setChecked(false);
					Rdo24.setChecked(false);
					Rdo25.setChecked(false);
					Rdo26.setChecked(false);
					Rdo27.setChecked(false);
					Rdo28.setChecked(false);
					Rdo29.setChecked(false);
					Rdo30.setChecked(false);

					// Path "5", a one-character string as for options 1 to 9; from option 10 on it
					// has two characters.
					GblVariabel.gProjectPathFoto = "5";

					if (currProduct.getBAR5().equals("Y"))
						sCekBar = true;
					else
						sCekBar = false;

					if (currProduct.getCAP5().equals("Y"))
						sCekCamera = true;
					else
						sCekCamera = false;

					if (currProduct.getSIG5().equals("Y"))
						sCekSig = true;
					else
						sCekSig = false;

					// Shown only if BAR5, CAP5 or SIG5 is "Y"; the gates set just above stay in
					// force until another option is checked in this row.
					if (currProduct.getBAR5().equals("Y")
							|| currProduct.getCAP5().equals("Y")
							|| currProduct.getSIG5().equals("Y"))
						mQuickAction.show(buttonView);

				} else {
					// Reached from a sibling's cascade; sets flag 5 to N and re-appends the
					// product.
					Rdo5.setChecked(false);
					currProduct.setStrSPil5("N");
					lstSelectedProduct.remove(currProduct);
					lstSelectedProduct.add(currProduct);

					if (!lstSelectedProduct.contains(currProduct)
							&& (Rdo1.isChecked() || Rdo2.isChecked()
							|| Rdo3.isChecked() || Rdo4.isChecked()
							|| Rdo5.isChecked() || Rdo6.isChecked()
							|| Rdo7.isChecked() || Rdo8.isChecked()
							|| Rdo9.isChecked() || Rdo10.isChecked()
							|| Rdo11.isChecked() || Rdo12.isChecked()
							|| Rdo13.isChecked() || Rdo14.isChecked()
							|| Rdo15.isChecked()))
						lstSelectedProduct.add(currProduct);
				}
			}
		};
		Rdo5.setOnCheckedChangeListener(checkedChange5);

		// Handler for option 6, bound to RadioButton01; same flow with index 6.
		CompoundButton.OnCheckedChangeListener checkedChange6 = new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {

				ProductSurvey currProduct = ((ProductSurvey) buttonView
						.getTag());

				if (isChecked) {
					currProduct.setStrSPil1("N");
					currProduct.setStrSPil2("N");
					currProduct.setStrSPil3("N");
					currProduct.setStrSPil4("N");
					currProduct.setStrSPil5("N");
					// Flag 6 becomes Y after flags 1 to 5 are written N, and flags 7 to 15 follow
					// after the list is reordered.
					currProduct.setStrSPil6("Y");
					lstSelectedProduct.remove(currProduct);
					lstSelectedProduct.add(currProduct);
					currProduct.setStrSPil7("N");
					currProduct.setStrSPil8("N");
					currProduct.setStrSPil9("N");

					currProduct.setStrSPil10("N");
					currProduct.setStrSPil11("N");
					currProduct.setStrSPil12("N");
					currProduct.setStrSPil13("N");
					currProduct.setStrSPil14("N");
					currProduct.setStrSPil15("N");

					if (currProduct.getNEXT6() != null) {
						GblVariabel.gProjectKodeNext = currProduct.getNEXT6();
					}

					// Unchecks Rdo1 to Rdo5 and Rdo7 to Rdo30; a restored Rdo6 alone checked means
					// this list fires no false branch at all, since none of these buttons changes.
					Rdo1.setChecked(false);
					Rdo2.setChecked(false);
					Rdo3.setChecked(false);
					Rdo4.setChecked(false);
					Rdo5.setChecked(false);
					Rdo7.setChecked(false);
					Rdo8.setChecked(false);
					Rdo9.setChecked(false);
					Rdo10.setChecked(false);
					Rdo11.setChecked(false);
					Rdo12.setChecked(false);
					Rdo13.setChecked(false);
					Rdo14.setChecked(false);
					Rdo15.setChecked(false);
					Rdo16.setChecked(false);
					Rdo17.setChecked(false);
					Rdo18.setChecked(false);
					Rdo19.setChecked(false);
					Rdo20.setChecked(false);
					Rdo21.setChecked(false);
					Rdo22.setChecked(false);
					Rdo23.setChecked(false);
					Rdo24.setChecked(false);
					Rdo25.setChecked(false);
					Rdo26.setChecked(false);
					Rdo27.setChecked(false);
					Rdo28.setChecked(false);
					Rdo29.setChecked(false);
					Rdo30.setChecked(false);

					// Path "6"; gates from BAR6, CAP6 and SIG6 follow.
					GblVariabel.gProjectPathFoto = "6";

					if (currProduct.getBAR6().equals("Y"))
						sCekBar = true;
					else
						sCekBar = false;

					if (currProduct.getCAP6().equals("Y"))
						sCekCamera = true;
					else
						sCekCamera = false;

					if (currProduct.getSIG6().equals("Y"))
						sCekSig = true;
					else
						sCekSig = false;

					if (currProduct.getBAR6().equals("Y")
							|| currProduct.getCAP6().equals("Y")
							|| currProduct.getSIG6().equals("Y"))
						mQuickAction.show(buttonView);

				} else {
					// False branch for option 6; flag 6 goes to N and the product keeps its place
					// at the end of the list.
					Rdo6.setChecked(false);
					currProduct.setStrSPil6("N");
					lstSelectedProduct.remove(currProduct);
					lstSelectedProduct.add(currProduct);

					if (!lstSelectedProduct.contains(currProduct)
							&& (Rdo1.isChecked() || Rdo2.isChecked()
							|| Rdo3.isChecked() || Rdo4.isChecked()
							|| Rdo5.isChecked() || Rdo6.isChecked()
							|| Rdo7.isChecked() || Rdo8.isChecked()
							|| Rdo9.isChecked() || Rdo10.isChecked()
							|| Rdo11.isChecked() || Rdo12.isChecked()
							|| Rdo13.isChecked() || Rdo14.isChecked()
							|| Rdo15.isChecked()))
						lstSelectedProduct.add(currProduct);
				}
			}
		};
		Rdo6.setOnCheckedChangeListener(checkedChange6);

		// Handler for option 7, bound to RadioButton02; same flow with index 7.
		CompoundButton.OnCheckedChangeListener checkedChange7 = new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {

				ProductSurvey currProduct = ((ProductSurvey) buttonView
						.getTag());

				if (isChecked) {
					currProduct.setStrSPil1("N");
					currProduct.setStrSPil2("N");
					currProduct.setStrSPil3("N");
					currProduct.setStrSPil4("N");
					currProduct.setStrSPil5("N");
					currProduct.setStrSPil6("N");
					currProduct.setStrSPil7("Y");
					lstSelectedProduct.remove(currProduct);
					lstSelectedProduct.add(currProduct);
					currProduct.setStrSPil8("N");
					currProduct.setStrSPil9("N");

					currProduct.setStrSPil10("N");
					currProduct.setStrSPil11("N");
					currProduct.setStrSPil12("N");
					currProduct.setStrSPil13("N");
					currProduct.setStrSPil14("N");
					currProduct.setStrSPil15("N");

					// NEXT7 is published only when non-null; the null case keeps whichever code
					// was published last.
					if (currProduct.getNEXT7() != null) {
						GblVariabel.gProjectKodeNext = currProduct.getNEXT7();
					}
					
					// Every other button is unchecked; each one that was on runs its own false
					// branch before this handler continues.
					Rdo1.setChecked(false);
					Rdo2.setChecked(false);
					Rdo3.setChecked(false);
					Rdo4.setChecked(false);
					Rdo5.setChecked(false);
					Rdo6.setChecked(false);
					Rdo8.setChecked(false);
					Rdo9.setChecked(false);
					Rdo10.setChecked(false);
					Rdo11.setChecked(false);
					Rdo12.setChecked(false);
					Rdo13.setChecked(false);
					Rdo14.setChecked(false);
					Rdo15.setChecked(false);
					Rdo16.setChecked(false);
					Rdo17.setChecked(false);
					Rdo18.setChecked(false);
					Rdo19.setChecked(false);
					Rdo20.setChecked(false);
					Rdo21.setChecked(false);
					Rdo22.setChecked(false);
					Rdo23.setChecked(false);
					Rdo24.setChecked(false);
					Rdo25.setChecked(false);
					Rdo26.setChecked(false);
					Rdo27.setChecked(false);
					Rdo28.setChecked(false);
					Rdo29.setChecked(false);
					Rdo30.setChecked(false);

					// Path "7"; e.g. picking option 7 then option 12 leaves "12" published.
					GblVariabel.gProjectPathFoto = "7";

					if (currProduct.getBAR7().equals("Y"))
						sCekBar = true;
					else
						sCekBar = false;

					if (currProduct.getCAP7().equals("Y"))
						sCekCamera = true;
					else
						sCekCamera = false;

					if (currProduct.getSIG7().equals("Y"))
						sCekSig = true;
					else
						sCekSig = false;

					if (currProduct.getBAR7().equals("Y")
							|| currProduct.getCAP7().equals("Y")
							|| currProduct.getSIG7().equals("Y"))
						mQuickAction.show(buttonView);

				} else {
					// False branch for option 7, reached when another option is checked while Rdo7
					// is on.
					Rdo7.setChecked(false);
					currProduct.setStrSPil7("N");
					lstSelectedProduct.remove(currProduct);
					lstSelectedProduct.add(currProduct);

					if (!lstSelectedProduct.contains(currProduct)
							&& (Rdo1.isChecked() || Rdo2.isChecked()
							|| Rdo3.isChecked() || Rdo4.isChecked()
							|| Rdo5.isChecked() || Rdo6.isChecked()
							|| Rdo7.isChecked() || Rdo8.isChecked()
							|| Rdo9.isChecked() || Rdo10.isChecked()
							|| Rdo11.isChecked() || Rdo12.isChecked()
							|| Rdo13.isChecked() || Rdo14.isChecked()
							|| Rdo15.isChecked()))
						lstSelectedProduct.add(currProduct);
				}
			}
		};
		Rdo7.setOnCheckedChangeListener(checkedChange7);

		// Handler for option 8, bound to RadioButton03; same flow with index 8.
		CompoundButton.OnCheckedChangeListener checkedChange8 = new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {

				ProductSurvey currProduct = ((ProductSurvey) buttonView
						.getTag());

				if (isChecked) {
					currProduct.setStrSPil1("N");
					currProduct.setStrSPil2("N");
					currProduct.setStrSPil3("N");
					currProduct.setStrSPil4("N");
					currProduct.setStrSPil5("N");
					currProduct.setStrSPil6("N");
					currProduct.setStrSPil7("N");
					// Flags 1 to 7 have been written N; flag 8 becomes Y, then the list is
					// reordered and flag 9 onward to 15 is cleared.
					currProduct.setStrSPil8("Y");
					lstSelectedProduct.remove(currProduct);
					lstSelectedProduct.add(currProduct);
					currProduct.setStrSPil9("N");

					currProduct.setStrSPil10("N");
					currProduct.setStrSPil11("N");
					currProduct.setStrSPil12("N");
					currProduct.setStrSPil13("N");
					currProduct.setStrSPil14("N");
					currProduct.setStrSPil15("N");

					if (currProduct.getNEXT8() != null) {
						GblVariabel.gProjectKodeNext = currProduct.getNEXT8();
					}
					
					// Unchecks Rdo1 to Rdo7 and Rdo9 to Rdo30, skipping Rdo8 so this handler is
					// not re-entered.
					Rdo1.setChecked(false);
					Rdo2.setChecked(false);
					Rdo3.setChecked(false);
					Rdo4.setChecked(false);
					Rdo5.setChecked(false);
					Rdo6.setChecked(false);
					Rdo7.setChecked(false);

					Rdo9.setChecked(false);
					Rdo10.setChecked(false);
					Rdo11.setChecked(false);
					Rdo12.setChecked(false);
					Rdo13.setChecked(false);
					Rdo14.setChecked(false);
					Rdo15.setChecked(false);
					Rdo16.setChecked(false);
					Rdo17.setChecked(false);
					Rdo18.setChecked(false);
					Rdo19.setChecked(false);
					Rdo20.setChecked(false);
					Rdo21.setChecked(false);
					Rdo22.setChecked(false);
					Rdo23.setChecked(false);
					Rdo24.setChecked(false);
					Rdo25.setChecked(false);
					Rdo26.setChecked(false);
					Rdo27.setChecked(false);
					Rdo28.setChecked(false);
					Rdo29.setChecked(false);
					Rdo30.setChecked(false);

					// Path "8"; the gates are computed from BAR8, CAP8 and SIG8 after it.
					GblVariabel.gProjectPathFoto = "8";

					if (currProduct.getBAR8().equals("Y"))
						sCekBar = true;
					else
						sCekBar = false;

					if (currProduct.getCAP8().equals("Y"))
						sCekCamera = true;
					else
						sCekCamera = false;

					if (currProduct.getSIG8().equals("Y"))
						sCekSig = true;
					else
						sCekSig = false;

					if (currProduct.getBAR8().equals("Y")
							|| currProduct.getCAP8().equals("Y")
							|| currProduct.getSIG8().equals("Y"))
						mQuickAction.show(buttonView);

				} else {
					// False branch for option 8: only flag 8 and the list order change.
					Rdo8.setChecked(false);
					currProduct.setStrSPil8("N");
					lstSelectedProduct.remove(currProduct);
					lstSelectedProduct.add(currProduct);

					if (!lstSelectedProduct.contains(currProduct)
							&& (Rdo1.isChecked() || Rdo2.isChecked()
							|| Rdo3.isChecked() || Rdo4.isChecked()
							|| Rdo5.isChecked() || Rdo6.isChecked()
							|| Rdo7.isChecked() || Rdo8.isChecked()
							|| Rdo9.isChecked() || Rdo10.isChecked()
							|| Rdo11.isChecked() || Rdo12.isChecked()
							|| Rdo13.isChecked() || Rdo14.isChecked()
							|| Rdo15.isChecked()))
						lstSelectedProduct.add(currProduct);
				}
			}
		};
		Rdo8.setOnCheckedChangeListener(checkedChange8);

		// Handler for option 9, bound to RadioButton04; same flow with index 9.
		CompoundButton.OnCheckedChangeListener checkedChange9 = new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {

				ProductSurvey currProduct = ((ProductSurvey) buttonView
						.getTag());

				if (isChecked) {
					currProduct.setStrSPil1("N");
					currProduct.setStrSPil2("N");
					currProduct.setStrSPil3("N");
					currProduct.setStrSPil4("N");
					currProduct.setStrSPil5("N");
					currProduct.setStrSPil6("N");
					currProduct.setStrSPil7("N");
					currProduct.setStrSPil8("N");
					// Flags 1 to 8 are already N; flag 9 becomes Y, then the list is reordered
					// before flags 10 to 15 are cleared.
					currProduct.setStrSPil9("Y");
					lstSelectedProduct.remove(currProduct);
					lstSelectedProduct.add(currProduct);

					currProduct.setStrSPil10("N");
					currProduct.setStrSPil11("N");
					currProduct.setStrSPil12("N");
					currProduct.setStrSPil13("N");
					currProduct.setStrSPil14("N");
					currProduct.setStrSPil15("N");

					if (currProduct.getNEXT9() != null) {
						GblVariabel.gProjectKodeNext = currProduct.getNEXT9();
					}
					
					// Unchecks all 29 others; e.g. with Rdo14 on, option 14's false branch runs
					// here and writes N to flag 14.
					Rdo1.setChecked(false);
					Rdo2.setChecked(false);
					Rdo3.setChecked(false);
					Rdo4.setChecked(false);
					Rdo5.setChecked(false);
					Rdo6.setChecked(false);
					Rdo7.setChecked(false);
					Rdo8.setChecked(false);

					Rdo10.setChecked(false);
					Rdo11.setChecked(false);
					Rdo12.setChecked(false);
					Rdo13.setChecked(false);
					Rdo14.setChecked(false);
					Rdo15.setChecked(false);
					Rdo16.setChecked(false);
					Rdo17.setChecked(false);
					Rdo18.setChecked(false);
					Rdo19.setChecked(false);
					Rdo20.setChecked(false);
					Rdo21.setChecked(false);
					Rdo22.setChecked(false);
					Rdo23.setChecked(false);
					Rdo24.setChecked(false);
					Rdo25.setChecked(false);
					Rdo26.setChecked(false);
					Rdo27.setChecked(false);
					Rdo28.setChecked(false);
					Rdo29.setChecked(false);
					Rdo30.setChecked(false);

					// Path "9", the last one-character value.
					GblVariabel.gProjectPathFoto = "9";

					if (currProduct.getBAR9().equals("Y"))
						sCekBar = true;
					else
						sCekBar = false;

					if (currProduct.getCAP9().equals("Y"))
						sCekCamera = true;
					else
						sCekCamera = false;

					if (currProduct.getSIG9().equals("Y"))
						sCekSig = true;
					else
						sCekSig = false;

					if (currProduct.getBAR9().equals("Y")
							|| currProduct.getCAP9().equals("Y")
							|| currProduct.getSIG9().equals("Y"))
						mQuickAction.show(buttonView);

				} else {
					// False branch for option 9; Rdo9 is already off, so nothing re-enters.
					Rdo9.setChecked(false);
					currProduct.setStrSPil9("N");
					lstSelectedProduct.remove(currProduct);
					lstSelectedProduct.add(currProduct);

					if (!lstSelectedProduct.contains(currProduct)
							&& (Rdo1.isChecked() || Rdo2.isChecked()
							|| Rdo3.isChecked() || Rdo4.isChecked()
							|| Rdo5.isChecked() || Rdo6.isChecked()
							|| Rdo7.isChecked() || Rdo8.isChecked()
							|| Rdo9.isChecked() || Rdo10.isChecked()
							|| Rdo11.isChecked() || Rdo12.isChecked()
							|| Rdo13.isChecked() || Rdo14.isChecked()
							|| Rdo15.isChecked()))
						lstSelectedProduct.add(currProduct);
				}
			}
		};
		Rdo9.setOnCheckedChangeListener(checkedChange9);

		// Handler for option 10, bound to RadioButton05; same flow with index 10.
		CompoundButton.OnCheckedChangeListener checkedChange10 = new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {

				ProductSurvey currProduct = ((ProductSurvey) buttonView
						.getTag());

				if (isChecked) {
					currProduct.setStrSPil1("N");
					currProduct.setStrSPil2("N");
					currProduct.setStrSPil3("N");
					currProduct.setStrSPil4("N");
					currProduct.setStrSPil5("N");
					currProduct.setStrSPil6("N");
					currProduct.setStrSPil7("N");
					currProduct.setStrSPil8("N");
					currProduct.setStrSPil9("N");

					// Flags 1 to 9 are written N first; flag 10 becomes Y and the product moves to
					// the end before flags 11 to 15 are cleared.
					currProduct.setStrSPil10("Y");
					lstSelectedProduct.remove(currProduct);
					lstSelectedProduct.add(currProduct);
					currProduct.setStrSPil11("N");
					currProduct.setStrSPil12("N");
					currProduct.setStrSPil13("N");
					currProduct.setStrSPil14("N");
					currProduct.setStrSPil15("N");

					// NEXT10 replaces the published code only when non-null.
					if (currProduct.getNEXT10() != null) {
						GblVariabel.gProjectKodeNext = currProduct.getNEXT10();
					}
					
					Rdo1.setChecked(false);
					Rdo2.setChecked(false);
					Rdo3.setChecked(false);
					Rdo4.setChecked(false);
					Rdo5.setChecked(false);
					Rdo6.setChecked(false);
					Rdo7.setChecked(false);
					Rdo8.setChecked(false);
					Rdo9.setChecked(false);

					Rdo11.setChecked(false);
					Rdo12.setChecked(false);
					Rdo13.setChecked(false);
					Rdo14.setChecked(false);
					Rdo15.setChecked(false);
					Rdo16.setChecked(false);
					Rdo17.setChecked(false);
					Rdo18.setChecked(false);
					Rdo19.setChecked(false);
					Rdo20.setChecked(false);
					Rdo21.setChecked(false);
					Rdo22.setChecked(false);
					Rdo23.setChecked(false);
					Rdo24.setChecked(false);
					Rdo25.setChecked(false);
					Rdo26.setChecked(false);
					Rdo27.setChecked(false);
					Rdo28.setChecked(false);
					Rdo29.setChecked(false);
					Rdo30.setChecked(false);

					// Path "10", the first two-character value published.
					GblVariabel.gProjectPathFoto = "10";

					if (currProduct.getBAR10().equals("Y"))
						sCekBar = true;
					else
						sCekBar = false;

					if (currProduct.getCAP10().equals("Y"))
						sCekCamera = true;
					else
						sCekCamera = false;

					if (currProduct.getSIG10().equals("Y"))
						sCekSig = true;
					else
						sCekSig = false;

					if (currProduct.getBAR10().equals("Y")
							|| currProduct.getCAP10().equals("Y")
							|| currProduct.getSIG10().equals("Y"))
						mQuickAction.show(buttonView);

				} else {
					// False branch for option 10: flag 10 to N, product re-appended.
					Rdo10.setChecked(false);
					currProduct.setStrSPil10("N");
					lstSelectedProduct.remove(currProduct);
					lstSelectedProduct.add(currProduct);

					if (!lstSelectedProduct.contains(currProduct)
							&& (Rdo1.isChecked() || Rdo2.isChecked()
							|| Rdo3.isChecked() || Rdo4.isChecked()
							|| Rdo5.isChecked() || Rdo6.isChecked()
							|| Rdo7.isChecked() || Rdo8.isChecked()
							|| Rdo9.isChecked() || Rdo10.isChecked()
							|| Rdo11.isChecked() || Rdo12.isChecked()
							|| Rdo13.isChecked() || Rdo14.isChecked()
							|| Rdo15.isChecked()))
						lstSelectedProduct.add(currProduct);
				}
			}
		};
		Rdo10.setOnCheckedChangeListener(checkedChange10);

		// Handler for option 11, bound to RadioButton06; same flow with index 11.
		CompoundButton.OnCheckedChangeListener checkedChange11 = new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {

				ProductSurvey currProduct = ((ProductSurvey) buttonView
						.getTag());

				if (isChecked) {
					currProduct.setStrSPil1("N");
					currProduct.setStrSPil2("N");
					currProduct.setStrSPil3("N");
					currProduct.setStrSPil4("N");
					currProduct.setStrSPil5("N");
					currProduct.setStrSPil6("N");
					currProduct.setStrSPil7("N");
					currProduct.setStrSPil8("N");
					currProduct.setStrSPil9("N");

					currProduct.setStrSPil10("N");
					currProduct.setStrSPil11("Y");
					lstSelectedProduct.remove(currProduct);
					lstSelectedProduct.add(currProduct);
					currProduct.setStrSPil12("N");
					currProduct.setStrSPil13("N");
					currProduct.setStrSPil14("N");
					currProduct.setStrSPil15("N");

					// The published code after this call is NEXT11 when non-null, else the code
					// left by an earlier pick or restore.
					if (currProduct.getNEXT11() != null) {
						GblVariabel.gProjectKodeNext = currProduct.getNEXT11();
					}
					
					// Unchecks Rdo1 to Rdo10 and Rdo12 to Rdo30; sibling false branches run
					// synchronously for any that were on.
					Rdo1.setChecked(false);
					Rdo2.setChecked(false);
					Rdo3.setChecked(false);
					Rdo4.setChecked(false);
					Rdo5.setChecked(false);
					Rdo6.setChecked(false);
					Rdo7.setChecked(false);
					Rdo8.setChecked(false);
					Rdo9.setChecked(false);
					Rdo10.setChecked(false);

					Rdo12.setChecked(false);
					Rdo13.setChecked(false);
					Rdo14.setChecked(false);
					Rdo15.setChecked(false);
					Rdo16.setChecked(false);
					Rdo17.setChecked(false);
					Rdo18.setChecked(false);
					Rdo19.setChecked(false);
					Rdo20.setChecked(false);
					Rdo21.setChecked(false);
					Rdo22.setChecked(false);
					Rdo23.setChecked(false);
					Rdo24.setChecked(false);
					Rdo25.setChecked(false);
					Rdo26.setChecked(false);
					Rdo27.setChecked(false);
					Rdo28.setChecked(false);
					Rdo29.setChecked(false);
					Rdo30.setChecked(false);

					// Path "11"; gates from BAR11, CAP11 and SIG11 follow.
					GblVariabel.gProjectPathFoto = "11";

					if (currProduct.getBAR11().equals("Y"))
						sCekBar = true;
					else
						sCekBar = false;

					if (currProduct.getCAP11().equals("Y"))
						sCekCamera = true;
					else
						sCekCamera = false;

					if (currProduct.getSIG11().equals("Y"))
						sCekSig = true;
					else
						sCekSig = false;

					if (currProduct.getBAR11().equals("Y")
							|| currProduct.getCAP11().equals("Y")
							|| currProduct.getSIG11().equals("Y"))
						mQuickAction.show(buttonView);

				} else {
					// False branch for option 11, reached only via another handler's cascade.
					Rdo11.setChecked(false);
					currProduct.setStrSPil11("N");
					lstSelectedProduct.remove(currProduct);
					lstSelectedProduct.add(currProduct);

					if (!lstSelectedProduct.contains(currProduct)
							&& (Rdo1.isChecked() || Rdo2.isChecked()
							|| Rdo3.isChecked() || Rdo4.isChecked()
							|| Rdo5.isChecked() || Rdo6.isChecked()
							|| Rdo7.isChecked() || Rdo8.isChecked()
							|| Rdo9.isChecked() || Rdo10.isChecked()
							|| Rdo11.isChecked() || Rdo12.isChecked()
							|| Rdo13.isChecked() || Rdo14.isChecked()
							|| Rdo15.isChecked()))
						lstSelectedProduct.add(currProduct);
				}
			}
		};
		Rdo11.setOnCheckedChangeListener(checkedChange11);

		// Handler for option 12, bound to RadioButton07; same flow with index 12.
		CompoundButton.OnCheckedChangeListener checkedChange12 = new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {

				ProductSurvey currProduct = ((ProductSurvey) buttonView
						.getTag());

				if (isChecked) {
					currProduct.setStrSPil1("N");
					currProduct.setStrSPil2("N");
					currProduct.setStrSPil3("N");
					currProduct.setStrSPil4("N");
					currProduct.setStrSPil5("N");
					currProduct.setStrSPil6("N");
					currProduct.setStrSPil7("N");
					currProduct.setStrSPil8("N");
					currProduct.setStrSPil9("N");

					currProduct.setStrSPil10("N");
					currProduct.setStrSPil11("N");
					currProduct.setStrSPil12("Y");
					lstSelectedProduct.remove(currProduct);
					lstSelectedProduct.add(currProduct);
					currProduct.setStrSPil13("N");
					currProduct.setStrSPil14("N");
					currProduct.setStrSPil15("N");

					// NEXT12 is copied only when non-null.
					if (currProduct.getNEXT12() != null) {
						GblVariabel.gProjectKodeNext = currProduct.getNEXT12();
					}
					
					Rdo1.setChecked(false);
					Rdo2.setChecked(false);
					Rdo3.setChecked(false);
					Rdo4.setChecked(false);
					Rdo5.setChecked(false);
					Rdo6.setChecked(false);
					Rdo7.setChecked(false);
					Rdo8.setChecked(false);
					Rdo9.setChecked(false);
					Rdo10.setChecked(false);
					Rdo11.setChecked(false);

					Rdo13.setChecked(false);
					Rdo14.setChecked(false);
					Rdo15.setChecked(false);
					Rdo16.setChecked(false);
					Rdo17.setChecked(false);
					Rdo18.setChecked(false);
					Rdo19.setChecked(false);
					Rdo20.setChecked(false);
					Rdo21.setChecked(false);
					Rdo22.setChecked(false);
					Rdo23.setChecked(false);
					Rdo24.setChecked(false);
					Rdo25.setChecked(false);
					Rdo26.setChecked(false);
					Rdo27.setChecked(false);
					Rdo28.setChecked(false);
					Rdo29.setChecked(false);
					Rdo30.setChecked(false);

					// Path "12"; e.g. if CAP12 is "Y" the Camera item then sets gProjectCekCamera
					// to true before launching.
					GblVariabel.gProjectPathFoto = "12";

					if (currProduct.getBAR12().equals("Y"))
						sCekBar = true;
					else
						sCekBar = false;

					if (currProduct.getCAP12().equals("Y"))
						sCekCamera = true;
					else
						sCekCamera = false;

					if (currProduct.getSIG12().equals("Y"))
						sCekSig = true;
					else
						sCekSig = false;

					if (currProduct.getBAR12().equals("Y")
							|| currProduct.getCAP12().equals("Y")
							|| currProduct.getSIG12().equals("Y"))
						mQuickAction.show(buttonView);

				} else {
					// False branch for option 12; writes N to flag 12 and re-appends the product.
					Rdo12.setChecked(false);
					currProduct.setStrSPil12("N");
					lstSelectedProduct.remove(currProduct);
					lstSelectedProduct.add(currProduct);

					if (!lstSelectedProduct.contains(currProduct)
							&& (Rdo1.isChecked() || Rdo2.isChecked()
							|| Rdo3.isChecked() || Rdo4.isChecked()
							|| Rdo5.isChecked() || Rdo6.isChecked()
							|| Rdo7.isChecked() || Rdo8.isChecked()
							|| Rdo9.isChecked() || Rdo10.isChecked()
							|| Rdo11.isChecked() || Rdo12.isChecked()
							|| Rdo13.isChecked() || Rdo14.isChecked()
							|| Rdo15.isChecked()))
						lstSelectedProduct.add(currProduct);
				}
			}
		};
		Rdo12.setOnCheckedChangeListener(checkedChange12);

		// Handler for option 13, bound to RadioButton08; same flow with index 13.
		CompoundButton.OnCheckedChangeListener checkedChange13 = new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {

				ProductSurvey currProduct = ((ProductSurvey) buttonView
						.getTag());

				if (isChecked) {
					currProduct.setStrSPil1("N");
					currProduct.setStrSPil2("N");
					currProduct.setStrSPil3("N");
					currProduct.setStrSPil4("N");
					currProduct.setStrSPil5("N");
					currProduct.setStrSPil6("N");
					currProduct.setStrSPil7("N");
					currProduct.setStrSPil8("N");
					currProduct.setStrSPil9("N");

					currProduct.setStrSPil10("N");
					currProduct.setStrSPil11("N");
					currProduct.setStrSPil12("N");
					currProduct.setStrSPil13("Y");
					lstSelectedProduct.remove(currProduct);
					lstSelectedProduct.add(currProduct);
					currProduct.setStrSPil14("N");
					currProduct.setStrSPil15("N");

					// NEXT13 is copied only when non-null.
					if (currProduct.getNEXT13() != null) {
						GblVariabel.gProjectKodeNext = currProduct.getNEXT13();
					}
					
					Rdo1.setChecked(false);
					Rdo2.setChecked(false);
					Rdo3.setChecked(false);
					Rdo4.setChecked(false);
					Rdo5.setChecked(false);
					Rdo6.setChecked(false);
					Rdo7.setChecked(false);
					Rdo8.setChecked(false);
					Rdo9.setChecked(false);
					Rdo10.setChecked(false);
					Rdo11.setChecked(false);
					Rdo12.setChecked(false);

					Rdo14.setChecked(false);
					Rdo15.setChecked(false);
					Rdo16.setChecked(false);
					Rdo17.setChecked(false);
					Rdo18.setChecked(false);
					Rdo19.setChecked(false);
					Rdo20.setChecked(false);
					Rdo21.setChecked(false);
					Rdo22.setChecked(false);
					Rdo23.setChecked(false);
					Rdo24.setChecked(false);
					Rdo25.setChecked(false);
					Rdo26.setChecked(false);
					Rdo27.setChecked(false);
					Rdo28.setChecked(false);
					Rdo29.setChecked(false);
					Rdo30.setChecked(false);

					// Path "13"; the gates follow from BAR13, CAP13 and SIG13.
					GblVariabel.gProjectPathFoto = "13";

					if (currProduct.getBAR13().equals("Y"))
						sCekBar = true;
					else
						sCekBar = false;

					if (currProduct.getCAP13().equals("Y"))
						sCekCamera = true;
					else
						sCekCamera = false;

					if (currProduct.getSIG13().equals("Y"))
						sCekSig = true;
					else
						sCekSig = false;

					if (currProduct.getBAR13().equals("Y")
							|| currProduct.getCAP13().equals("Y")
							|| currProduct.getSIG13().equals("Y"))
						mQuickAction.show(buttonView);

				} else {
					// False branch for option 13: flag 13 to N, product re-appended.
					Rdo13.setChecked(false);
					currProduct.setStrSPil13("N");
					lstSelectedProduct.remove(currProduct);
					lstSelectedProduct.add(currProduct);

					if (!lstSelectedProduct.contains(currProduct)
							&& (Rdo1.isChecked() || Rdo2.isChecked()
							|| Rdo3.isChecked() || Rdo4.isChecked()
							|| Rdo5.isChecked() || Rdo6.isChecked()
							|| Rdo7.isChecked() || Rdo8.isChecked()
							|| Rdo9.isChecked() || Rdo10.isChecked()
							|| Rdo11.isChecked() || Rdo12.isChecked()
							|| Rdo13.isChecked() || Rdo14.isChecked()
							|| Rdo15.isChecked()))
						lstSelectedProduct.add(currProduct);
				}
			}
		};
		Rdo13.setOnCheckedChangeListener(checkedChange13);

		// Handler for option 14, bound to RadioButton09; same flow with index 14.
		CompoundButton.OnCheckedChangeListener checkedChange14 = new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {

				ProductSurvey currProduct = ((ProductSurvey) buttonView
						.getTag());

				if (isChecked) {
					currProduct.setStrSPil1("N");
					currProduct.setStrSPil2("N");
					currProduct.setStrSPil3("N");
					currProduct.setStrSPil4("N");
					currProduct.setStrSPil5("N");
					currProduct.setStrSPil6("N");
					currProduct.setStrSPil7("N");
					currProduct.setStrSPil8("N");
					currProduct.setStrSPil9("N");

					currProduct.setStrSPil10("N");
					currProduct.setStrSPil11("N");
					currProduct.setStrSPil12("N");
					currProduct.setStrSPil13("N");
					currProduct.setStrSPil14("Y");
					lstSelectedProduct.remove(currProduct);
					lstSelectedProduct.add(currProduct);
					currProduct.setStrSPil15("N");

					// NEXT14 is copied only when non-null.
					if (currProduct.getNEXT14() != null) {
						GblVariabel.gProjectKodeNext = currProduct.getNEXT14();
					}
					
					Rdo1.setChecked(false);
					Rdo2.setChecked(false);
					Rdo3.setChecked(false);
					Rdo4.setChecked(false);
					Rdo5.setChecked(false);
					Rdo6.setChecked(false);
					Rdo7.setChecked(false);
					Rdo8.setChecked(false);
					Rdo9.setChecked(false);
					Rdo10.setChecked(false);
					Rdo11.setChecked(false);
					Rdo12.setChecked(false);
					Rdo13.setChecked(false);

					Rdo15.setChecked(false);
					Rdo16.setChecked(false);
					Rdo17.setChecked(false);
					Rdo18.setChecked(false);
					Rdo19.setChecked(false);
					Rdo20.setChecked(false);
					Rdo21.setChecked(false);
					Rdo22.setChecked(false);
					Rdo23.setChecked(false);
					Rdo24.setChecked(false);
					Rdo25.setChecked(false);
					Rdo26.setChecked(false);
					Rdo27.setChecked(false);
					Rdo28.setChecked(false);
					Rdo29.setChecked(false);
					Rdo30.setChecked(false);

					// Path "14"; gates from BAR14, CAP14 and SIG14 follow.
					GblVariabel.gProjectPathFoto = "14";

					if (currProduct.getBAR14().equals("Y"))
						sCekBar = true;
					else
						sCekBar = false;

					if (currProduct.getCAP14().equals("Y"))
						sCekCamera = true;
					else
						sCekCamera = false;

					if (currProduct.getSIG14().equals("Y"))
						sCekSig = true;
					else
						sCekSig = false;

					if (currProduct.getBAR14().equals("Y")
							|| currProduct.getCAP14().equals("Y")
							|| currProduct.getSIG14().equals("Y"))
						mQuickAction.show(buttonView);

				} else {
					// False branch for option 14, reached when another option is checked while
					// Rdo14 is on.
					Rdo14.setChecked(false);
					currProduct.setStrSPil14("N");
					lstSelectedProduct.remove(currProduct);
					lstSelectedProduct.add(currProduct);

					if (!lstSelectedProduct.contains(currProduct)
							&& (Rdo1.isChecked() || Rdo2.isChecked()
							|| Rdo3.isChecked() || Rdo4.isChecked()
							|| Rdo5.isChecked() || Rdo6.isChecked()
							|| Rdo7.isChecked() || Rdo8.isChecked()
							|| Rdo9.isChecked() || Rdo10.isChecked()
							|| Rdo11.isChecked() || Rdo12.isChecked()
							|| Rdo13.isChecked() || Rdo14.isChecked()
							|| Rdo15.isChecked()))
						lstSelectedProduct.add(currProduct);
				}
			}
		};
		Rdo14.setOnCheckedChangeListener(checkedChange14);

		// Handler for option 15, bound to RadioButton10 and passed inline rather than through a
		// named variable; same flow with index 15.
		Rdo15.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				ProductSurvey currProduct = ((ProductSurvey) buttonView
						.getTag());

				if (isChecked) {
					currProduct.setStrSPil1("N");
					currProduct.setStrSPil2("N");
					currProduct.setStrSPil3("N");
					currProduct.setStrSPil4("N");
					currProduct.setStrSPil5("N");
					currProduct.setStrSPil6("N");
					currProduct.setStrSPil7("N");
					currProduct.setStrSPil8("N");
					currProduct.setStrSPil9("N");

					currProduct.setStrSPil10("N");
					currProduct.setStrSPil11("N");
					currProduct.setStrSPil12("N");
					currProduct.setStrSPil13("N");
					currProduct.setStrSPil14("N");
					// Flags 1 to 14 are written N first; flag 15 becomes Y and the list is
					// reordered as the last step of the flag writes.
					currProduct.setStrSPil15("Y");
					lstSelectedProduct.remove(currProduct);
					lstSelectedProduct.add(currProduct);

					if (currProduct.getNEXT15() != null) {
						GblVariabel.gProjectKodeNext = currProduct.getNEXT15();
					}
					
					// Unchecks Rdo1 to Rdo14 and Rdo16 to Rdo30.
					Rdo1.setChecked(false);
					Rdo2.setChecked(false);
					Rdo3.setChecked(false);
					Rdo4.setChecked(false);
					Rdo5.setChecked(false);
					Rdo6.setChecked(false);
					Rdo7.setChecked(false);
					Rdo8.setChecked(false);
					Rdo9.setChecked(false);
					Rdo10.setChecked(false);
					Rdo11.setChecked(false);
					Rdo12.setChecked(false);
					Rdo13.setChecked(false);
					Rdo14.setChecked(false);
					Rdo16.setChecked(false);
					Rdo17.setChecked(false);
					Rdo18.setChecked(false);
					Rdo19.setChecked(false);
					Rdo20.setChecked(false);
					Rdo21.setChecked(false);
					Rdo22.setChecked(false);
					Rdo23.setChecked(false);
					Rdo24.setChecked(false);
					Rdo25.setChecked(false);
					Rdo26.setChecked(false);
					Rdo27.setChecked(false);
					Rdo28.setChecked(false);
					Rdo29.setChecked(false);
					Rdo30.setChecked(false);

					// Path "15"; the gates follow from BAR15, CAP15 and SIG15.
					GblVariabel.gProjectPathFoto = "15";

					if (currProduct.getBAR15().equals("Y"))
						sCekBar = true;
					else
						sCekBar = false;

					if (currProduct.getCAP15().equals("Y"))
						sCekCamera = true;
					else
						sCekCamera = false;

					if (currProduct.getSIG15().equals("Y"))
						sCekSig = true;
					else
						sCekSig = false;

					if (currProduct.getBAR15().equals("Y")
							|| currProduct.getCAP15().equals("Y")
							|| currProduct.getSIG15().equals("Y"))
						mQuickAction.show(buttonView);

				} else {
					// False branch for option 15: flag 15 to N, product re-appended.
					Rdo15.setChecked(false);
					currProduct.setStrSPil15("N");
					lstSelectedProduct.remove(currProduct);
					lstSelectedProduct.add(currProduct);

					if (!lstSelectedProduct.contains(currProduct)
							&& (Rdo1.isChecked() || Rdo2.isChecked()
							|| Rdo3.isChecked() || Rdo4.isChecked()
							|| Rdo5.isChecked() || Rdo6.isChecked()
							|| Rdo7.isChecked() || Rdo8.isChecked()
							|| Rdo9.isChecked() || Rdo10.isChecked()
							|| Rdo11.isChecked() || Rdo12.isChecked()
							|| Rdo13.isChecked() || Rdo14.isChecked()
							|| Rdo15.isChecked()))
						lstSelectedProduct.add(currProduct);
				}
			}
		});

		// Handler for option 16, bound to RadioButton11; same flow with index 16, but the checked
		// branch writes N to every other flag from 1 to 30 and the false branch only clears flag
		// 16 and reorders the list.
		Rdo16.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				ProductSurvey currProduct = ((ProductSurvey) buttonView
						.getTag());

				if (isChecked) {
					// Flag 16 is set and the product moved before any other flag is touched.
					currProduct.setStrSPil16("Y");
					lstSelectedProduct.remove(currProduct);
					lstSelectedProduct.add(currProduct);

					// Flags 2 to 15, then 1, then 17 to 30 are written N, i.e. every index but 16;
					// the order does not matter since none of them is 16.
					currProduct.setStrSPil2("N");
					currProduct.setStrSPil3("N");
					currProduct.setStrSPil4("N");
					currProduct.setStrSPil5("N");
					currProduct.setStrSPil6("N");
					currProduct.setStrSPil7("N");
					currProduct.setStrSPil8("N");
					currProduct.setStrSPil9("N");

					currProduct.setStrSPil10("N");
					currProduct.setStrSPil11("N");
					currProduct.setStrSPil12("N");
					currProduct.setStrSPil13("N");
					currProduct.setStrSPil14("N");
					currProduct.setStrSPil15("N");
					currProduct.setStrSPil1("N");

					currProduct.setStrSPil17("N");
					currProduct.setStrSPil18("N");
					currProduct.setStrSPil19("N");
					currProduct.setStrSPil20("N");
					currProduct.setStrSPil21("N");
					currProduct.setStrSPil22("N");
					currProduct.setStrSPil23("N");

					currProduct.setStrSPil24("N");
					currProduct.setStrSPil25("N");
					currProduct.setStrSPil26("N");
					currProduct.setStrSPil27("N");
					currProduct.setStrSPil28("N");
					currProduct.setStrSPil29("N");
					currProduct.setStrSPil30("N");

					// NEXT16 is copied only when non-null.
					if (currProduct.getNEXT16() != null) {
						GblVariabel.gProjectKodeNext = currProduct.getNEXT16();
					}
					// Unchecks 2 to 15 first, then 1 and 17 to 30 below; all 29 others are
					// covered, and any that was on runs its own false branch in between.
					Rdo2.setChecked(false);
					Rdo3.setChecked(false);
					Rdo4.setChecked(false);
					Rdo5.setChecked(false);
					Rdo6.setChecked(false);
					Rdo7.setChecked(false);
					Rdo8.setChecked(false);
					Rdo9.setChecked(false);
					Rdo10.setChecked(false);
					Rdo11.setChecked(false);
					Rdo12.setChecked(false);
					Rdo13.setChecked(false);
					Rdo14.setChecked(false);
					Rdo15.setChecked(false);

					Rdo1.setChecked(false);
					Rdo17.setChecked(false);
					Rdo18.setChecked(false);
					Rdo19.setChecked(false);
					Rdo20.setChecked(false);
					Rdo21.setChecked(false);
					Rdo22.setChecked(false);
					Rdo23.setChecked(false);

					Rdo24.setChecked(false);
					Rdo25.setChecked(false);
					Rdo26.setChecked(false);
					Rdo27.setChecked(false);
					Rdo28.setChecked(false);
					Rdo29.setChecked(false);
					Rdo30.setChecked(false);

					// Path "16"; gates from BAR16, CAP16 and SIG16 follow.
					GblVariabel.gProjectPathFoto = "16";

					if (currProduct.getBAR16().equals("Y"))
						sCekBar = true;
					else
						sCekBar = false;

					if (currProduct.getCAP16().equals("Y"))
						sCekCamera = true;
					else
						sCekCamera = false;

					if (currProduct.getSIG16().equals("Y"))
						sCekSig = true;
					else
						sCekSig = false;

					// Popup anchored to Rdo16 when any of the three values is "Y".
					if (currProduct.getBAR16().equals("Y")
							|| currProduct.getCAP16().equals("Y")
							|| currProduct.getSIG16().equals("Y"))
						mQuickAction.show(buttonView);

				} else {
					// False branch for option 16: only flag 16 and the list order change.
					Rdo16.setChecked(false);
					currProduct.setStrSPil16("N");
					lstSelectedProduct.remove(currProduct);
					lstSelectedProduct.add(currProduct);
				}
			}
		});

		// Handler for option 17, bound to RadioButton12; same flow as option 16 with index 17.
		Rdo17.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				ProductSurvey currProduct = ((ProductSurvey) buttonView
						.getTag());

				if (isChecked) {
					currProduct.setStrSPil17("Y");
					lstSelectedProduct.remove(currProduct);
					lstSelectedProduct.add(currProduct);

					currProduct.setStrSPil2("N");
					currProduct.setStrSPil3("N");
					currProduct.setStrSPil4("N");
					currProduct.setStrSPil5("N");
					currProduct.setStrSPil6("N");
					currProduct.setStrSPil7("N");
					currProduct.setStrSPil8("N");
					currProduct.setStrSPil9("N");

					currProduct.setStrSPil10("N");
					currProduct.setStrSPil11("N");
					currProduct.setStrSPil12("N");
					currProduct.setStrSPil13("N");
					currProduct.setStrSPil14("N");
					currProduct.setStrSPil15("N");
					currProduct.setStrSPil1("N");

					// With flags 2 to 15 and 1 already N, flags 16 and 18 to 30 are written N
					// here, so only flag 17 remains Y.
					currProduct.setStrSPil16("N");
					currProduct.setStrSPil18("N");
					currProduct.setStrSPil19("N");
					currProduct.setStrSPil20("N");
					currProduct.setStrSPil21("N");
					currProduct.setStrSPil22("N");
					currProduct.setStrSPil23("N");

					currProduct.setStrSPil24("N");
					currProduct.setStrSPil25("N");
					currProduct.setStrSPil26("N");
					currProduct.setStrSPil27("N");
					currProduct.setStrSPil28("N");
					currProduct.setStrSPil29("N");
					currProduct.setStrSPil30("N");

					// NEXT17 is copied only when non-null.
					if (currProduct.getNEXT17() != null) {
						GblVariabel.gProjectKodeNext = currProduct.getNEXT17();
					}
					Rdo2.setChecked(false);
					Rdo3.setChecked(false);
					Rdo4.setChecked(false);
					Rdo5.setChecked(false);
					Rdo6.setChecked(false);
					Rdo7.setChecked(false);
					Rdo8.setChecked(false);
					Rdo9.setChecked(false);
					Rdo10.setChecked(false);
					Rdo11.setChecked(false);
					Rdo12.setChecked(false);
					Rdo13.setChecked(false);
					Rdo14.setChecked(false);
					Rdo15.setChecked(false);

					// Unchecks Rdo1, Rdo16 and Rdo18 to Rdo30, completing the 29 others.
					Rdo1.setChecked(false);
					Rdo16.setChecked(false);
					Rdo18.setChecked(false);
					Rdo19.setChecked(false);
					Rdo20.setChecked(false);
					Rdo21.setChecked(false);
					Rdo22.setChecked(false);
					Rdo23.setChecked(false);

					Rdo24.setChecked(false);
					Rdo25.setChecked(false);
					Rdo26.setChecked(false);
					Rdo27.setChecked(false);
					Rdo28.setChecked(false);
					Rdo29.setChecked(false);
					Rdo30.setChecked(false);

					// Path "17"; gates from BAR17, CAP17 and SIG17 follow.
					GblVariabel.gProjectPathFoto = "17";

					if (currProduct.getBAR17().equals("Y"))
						sCekBar = true;
					else
						sCekBar = false;

					if (currProduct.getCAP17().equals("Y"))
						sCekCamera = true;
					else
						sCekCamera = false;

					if (currProduct.getSIG17().equals("Y"))
						sCekSig = true;
					else
						sCekSig = false;

					if (currProduct.getBAR17().equals("Y")
							|| currProduct.getCAP17().equals("Y")
							|| currProduct.getSIG17().equals("Y"))
						mQuickAction.show(buttonView);

				} else {
					// False branch for option 17: flag 17 to N, product re-appended.
					Rdo17.setChecked(false);
					currProduct.setStrSPil17("N");
					lstSelectedProduct.remove(currProduct);
					lstSelectedProduct.add(currProduct);
				}
			}
		});

		// Handler for option 18, bound to RadioButton13; same flow with index 18.
		Rdo18.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				ProductSurvey currProduct = ((ProductSurvey) buttonView
						.getTag());

				if (isChecked) {
					// Flag 18 is written Y first; the clears below skip index 18.
					currProduct.setStrSPil18("Y");
					lstSelectedProduct.remove(currProduct);
					lstSelectedProduct.add(currProduct);

					currProduct.setStrSPil2("N");
					currProduct.setStrSPil3("N");
					currProduct.setStrSPil4("N");
					currProduct.setStrSPil5("N");
					currProduct.setStrSPil6("N");
					currProduct.setStrSPil7("N");
					currProduct.setStrSPil8("N");
					currProduct.setStrSPil9("N");

					currProduct.setStrSPil10("N");
					currProduct.setStrSPil11("N");
					currProduct.setStrSPil12("N");
					currProduct.setStrSPil13("N");
					currProduct.setStrSPil14("N");
					currProduct.setStrSPil15("N");
					currProduct.setStrSPil1("N");

					currProduct.setStrSPil16("N");
					currProduct.setStrSPil17("N");
					currProduct.setStrSPil19("N");
					currProduct.setStrSPil20("N");
					currProduct.setStrSPil21("N");
					currProduct.setStrSPil22("N");
					currProduct.setStrSPil23("N");

					currProduct.setStrSPil24("N");
					currProduct.setStrSPil25("N");
					currProduct.setStrSPil26("N");
					currProduct.setStrSPil27("N");
					currProduct.setStrSPil28("N");
					currProduct.setStrSPil29("N");
					currProduct.setStrSPil30("N");

					// NEXT18 is copied only when non-null.
					if (currProduct.getNEXT18() != null) {
						GblVariabel.gProjectKodeNext = currProduct.getNEXT18();
					}
					Rdo2.setChecked(false);
					Rdo3.setChecked(false);
					Rdo4.setChecked(false);
					Rdo5.setChecked(false);
					Rdo6.setChecked(false);
					Rdo7.setChecked(false);
					Rdo8.setChecked(false);
					Rdo9.setChecked(false);
					Rdo10.setChecked(false);
					Rdo11.setChecked(false);
					Rdo12.setChecked(false);
					Rdo13.setChecked(false);
					Rdo14.setChecked(false);
					Rdo15.setChecked(false);

					// Unchecks Rdo1, Rdo16, Rdo17 and Rdo19 to Rdo30.
					Rdo1.setChecked(false);
					Rdo16.setChecked(false);
					Rdo17.setChecked(false);
					Rdo19.setChecked(false);
					Rdo20.setChecked(false);
					Rdo21.setChecked(false);
					Rdo22.setChecked(false);
					Rdo23.setChecked(false);

					Rdo24.setChecked(false);
					Rdo25.setChecked(false);
					Rdo26.setChecked(false);
					Rdo27.setChecked(false);
					Rdo28.setChecked(false);
					Rdo29.setChecked(false);
					Rdo30.setChecked(false);

					// Path "18"; gates from BAR18, CAP18 and SIG18 follow.
					GblVariabel.gProjectPathFoto = "18";

					if (currProduct.getBAR18().equals("Y"))
						sCekBar = true;
					else
						sCekBar = false;

					if (currProduct.getCAP18().equals("Y"))
						sCekCamera = true;
					else
						sCekCamera = false;

					if (currProduct.getSIG18().equals("Y"))
						sCekSig = true;
					else
						sCekSig = false;

					if (currProduct.getBAR18().equals("Y")
							|| currProduct.getCAP18().equals("Y")
							|| currProduct.getSIG18().equals("Y"))
						mQuickAction.show(buttonView);

				} else {
					// False branch for option 18: flag 18 to N, product re-appended.
					Rdo18.setChecked(false);
					currProduct.setStrSPil18("N");
					lstSelectedProduct.remove(currProduct);
					lstSelectedProduct.add(currProduct);
				}
			}
		});

		// Handler for option 19, bound to RadioButton14; same flow with index 19.
		Rdo19.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				ProductSurvey currProduct = ((ProductSurvey) buttonView
						.getTag());

				if (isChecked) {
					currProduct.setStrSPil19("Y");
					lstSelectedProduct.remove(currProduct);
					lstSelectedProduct.add(currProduct);

					currProduct.setStrSPil2("N");
					currProduct.setStrSPil3("N");
					currProduct.setStrSPil4("N");
					currProduct.setStrSPil5("N");
					currProduct.setStrSPil6("N");
					currProduct.setStrSPil7("N");
					currProduct.setStrSPil8("N");
					currProduct.setStrSPil9("N");

					currProduct.setStrSPil10("N");
					currProduct.setStrSPil11("N");
					currProduct.setStrSPil12("N");
					currProduct.setStrSPil13("N");
					currProduct.setStrSPil14("N");
					currProduct.setStrSPil15("N");
					currProduct.setStrSPil1("N");

					// Flags 16 to 18 and 20 to 30 are written N here, skipping 19.
					currProduct.setStrSPil16("N");
					currProduct.setStrSPil17("N");
					currProduct.setStrSPil18("N");
					currProduct.setStrSPil20("N");
					currProduct.setStrSPil21("N");
					currProduct.setStrSPil22("N");
					currProduct.setStrSPil23("N");

					currProduct.setStrSPil24("N");
					currProduct.setStrSPil25("N");
					currProduct.setStrSPil26("N");
					currProduct.setStrSPil27("N");
					currProduct.setStrSPil28("N");
					currProduct.setStrSPil29("N");
					currProduct.setStrSPil30("N");

					if (currProduct.getNEXT19() != null) {
						GblVariabel.gProjectKodeNext = currProduct.getNEXT19();
					}
					// Unchecks Rdo2 to Rdo15 here, then Rdo1, Rdo16 to Rdo18 and Rdo20 to Rdo30
					// below.
					Rdo2.setChecked(false);
					Rdo3.setChecked(false);
					Rdo4.setChecked(false);
					Rdo5.setChecked(false);
					Rdo6.setChecked(false);
					Rdo7.setChecked(false);
					Rdo8.setChecked(false);
					Rdo9.setChecked(false);
					Rdo10.setChecked(false);
					Rdo11.setChecked(false);
					Rdo12.setChecked(false);
					Rdo13.setChecked(false);
					Rdo14.setChecked(false);
					Rdo15.setChecked(false);

					Rdo1.setChecked(false);
					Rdo16.setChecked(false);
					Rdo17.setChecked(false);
					Rdo18.setChecked(false);
					Rdo20.setChecked(false);
					Rdo21.setChecked(false);
					Rdo22.setChecked(false);
					Rdo23.setChecked(false);

					Rdo24.setChecked(false);
					Rdo25.setChecked(false);
					Rdo26.setChecked(false);
					Rdo27.setChecked(false);
					Rdo28.setChecked(false);
					Rdo29.setChecked(false);
					Rdo30.setChecked(false);

					// Path "19"; gates from BAR19, CAP19 and SIG19 follow.
					GblVariabel.gProjectPathFoto = "19";

					if (currProduct.getBAR19().equals("Y"))
						sCekBar = true;
					else
						sCekBar = false;

					if (currProduct.getCAP19().equals("Y"))
						sCekCamera = true;
					else
						sCekCamera = false;

					if (currProduct.getSIG19().equals("Y"))
						sCekSig = true;
					else
						sCekSig = false;

					if (currProduct.getBAR19().equals("Y")
							|| currProduct.getCAP19().equals("Y")
							|| currProduct.getSIG19().equals("Y"))
						mQuickAction.show(buttonView);

				} else {
					// False branch for option 19, reached when another option is checked while
					// Rdo19 is on.
					Rdo19.setChecked(false);
					currProduct.setStrSPil19("N");
					lstSelectedProduct.remove(currProduct);
					lstSelectedProduct.add(currProduct);
				}
			}
		});

		// Handler for option 20, bound to RadioButton15; same flow with index 20.
		Rdo20.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				ProductSurvey currProduct = ((ProductSurvey) buttonView
						.getTag());

				if (isChecked) {
					currProduct.setStrSPil20("Y");
					lstSelectedProduct.remove(currProduct);
					lstSelectedProduct.add(currProduct);

					currProduct.setStrSPil2("N");
					currProduct.setStrSPil3("N");
					currProduct.setStrSPil4("N");
					currProduct.setStrSPil5("N");
					currProduct.setStrSPil6("N");
					currProduct.setStrSPil7("N");
					currProduct.setStrSPil8("N");
					currProduct.setStrSPil9("N");

					currProduct.setStrSPil10("N");
					currProduct.setStrSPil11("N");
					currProduct.setStrSPil12("N");
					currProduct.setStrSPil13("N");
					currProduct.setStrSPil14("N");
					currProduct.setStrSPil15("N");
					currProduct.setStrSPil1("N");

					currProduct.setStrSPil16("N");
					currProduct.setStrSPil17("N");
					currProduct.setStrSPil18("N");
					currProduct.setStrSPil19("N");
					currProduct.setStrSPil21("N");
					currProduct.setStrSPil22("N");
					currProduct.setStrSPil23("N");

					currProduct.setStrSPil24("N");
					currProduct.setStrSPil25("N");
					currProduct.setStrSPil26("N");
					currProduct.setStrSPil27("N");
					currProduct.setStrSPil28("N");
					currProduct.setStrSPil29("N");
					currProduct.setStrSPil30("N");

					// NEXT20 is copied only when non-null.
					if (currProduct.getNEXT20() != null) {
						GblVariabel.gProjectKodeNext = currProduct.getNEXT20();
					}
					Rdo2.setChecked(false);
					Rdo3.setChecked(false);
					Rdo4.setChecked(false);
					Rdo5.setChecked(false);
					Rdo6.setChecked(false);
					Rdo7.setChecked(false);
					Rdo8.setChecked(false);
					Rdo9.setChecked(false);
					Rdo10.setChecked(false);
					Rdo11.setChecked(false);
					Rdo12.setChecked(false);
					Rdo13.setChecked(false);
					Rdo14.setChecked(false);
					Rdo15.setChecked(false);

					// Unchecks Rdo1, Rdo16 to Rdo19 and Rdo21 to Rdo30.
					Rdo1.setChecked(false);
					Rdo16.setChecked(false);
					Rdo17.setChecked(false);
					Rdo18.setChecked(false);
					Rdo19.setChecked(false);
					Rdo21.setChecked(false);
					Rdo22.setChecked(false);
					Rdo23.setChecked(false);

					Rdo24.setChecked(false);
					Rdo25.setChecked(false);
					Rdo26.setChecked(false);
					Rdo27.setChecked(false);
					Rdo28.setChecked(false);
					Rdo29.setChecked(false);
					Rdo30.setChecked(false);

					// Path "20"; gates from BAR20, CAP20 and SIG20 follow.
					GblVariabel.gProjectPathFoto = "20";

					if (currProduct.getBAR20().equals("Y"))
						sCekBar = true;
					else
						sCekBar = false;

					if (currProduct.getCAP20().equals("Y"))
						sCekCamera = true;
					else
						sCekCamera = false;

					if (currProduct.getSIG20().equals("Y"))
						sCekSig = true;
					else
						sCekSig = false;

					if (currProduct.getBAR20().equals("Y")
							|| currProduct.getCAP20().equals("Y")
							|| currProduct.getSIG20().equals("Y"))
						mQuickAction.show(buttonView);

				} else {
					// False branch for option 20: flag 20 to N, product re-appended.
					Rdo20.setChecked(false);
					currProduct.setStrSPil20("N");
					lstSelectedProduct.remove(currProduct);
					lstSelectedProduct.add(currProduct);
				}
			}
		});

		// Handler for option 21, bound to RadioButton16; same flow with index 21.
		Rdo21.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				ProductSurvey currProduct = ((ProductSurvey) buttonView
						.getTag());

				if (isChecked) {
					// Flag 21 is written Y before the other 29 flags are cleared.
					currProduct.setStrSPil21("Y");
					lstSelectedProduct.remove(currProduct);
					lstSelectedProduct.add(currProduct);

					currProduct.setStrSPil2("N");
					currProduct.setStrSPil3("N");
					currProduct.setStrSPil4("N");
					currProduct.setStrSPil5("N");
					currProduct.setStrSPil6("N");
					currProduct.setStrSPil7("N");
					currProduct.setStrSPil8("N");
					currProduct.setStrSPil9("N");

					currProduct.setStrSPil10("N");
					currProduct.setStrSPil11("N");
					currProduct.setStrSPil12("N");
					currProduct.setStrSPil13("N");
					currProduct.setStrSPil14("N");
					currProduct.setStrSPil15("N");
					currProduct.setStrSPil1("N");

					currProduct.setStrSPil16("N");
					currProduct.setStrSPil17("N");
					currProduct.setStrSPil18("N");
					currProduct.setStrSPil19("N");
					currProduct.setStrSPil20("N");
					currProduct.setStrSPil22("N");
					currProduct.setStrSPil23("N");

					currProduct.setStrSPil24("N");
					currProduct.setStrSPil25("N");
					currProduct.setStrSPil26("N");
					currProduct.setStrSPil27("N");
					currProduct.setStrSPil28("N");
					currProduct.setStrSPil29("N");
					currProduct.setStrSPil30("N");

					// NEXT21 is copied only when non-null.
					if (currProduct.getNEXT21() != null) {
						GblVariabel.gProjectKodeNext = currProduct.getNEXT21();
					}
					Rdo2.setChecked(false);
					Rdo3.setChecked(false);
					Rdo4.setChecked(false);
					Rdo5.setChecked(false);
					Rdo6.setChecked(false);
					Rdo7.setChecked(false);
					Rdo8.setChecked(false);
					Rdo9.setChecked(false);
					Rdo10.setChecked(false);
					Rdo11.setChecked(false);
					Rdo12.setChecked(false);
					Rdo13.setChecked(false);
					Rdo14.setChecked(false);
					Rdo15.setChecked(false);

					Rdo1.setChecked(false);
					Rdo16.setChecked(false);
					Rdo17.setChecked(false);
					Rdo18.setChecked(false);
					Rdo19.setChecked(false);
					Rdo20.setChecked(false);
					Rdo22.setChecked(false);
					Rdo23.setChecked(false);

					Rdo24.setChecked(false);
					Rdo25.setChecked(false);
					Rdo26.setChecked(false);
					Rdo27.setChecked(false);
					Rdo28.setChecked(false);
					Rdo29.setChecked(false);
					Rdo30.setChecked(false);

					// Path "21"; gates from BAR21, CAP21 and SIG21 follow.
					GblVariabel.gProjectPathFoto = "21";

					if (currProduct.getBAR21().equals("Y"))
						sCekBar = true;
					else
						sCekBar = false;

					if (currProduct.getCAP21().equals("Y"))
						sCekCamera = true;
					else
						sCekCamera = false;

					if (currProduct.getSIG21().equals("Y"))
						sCekSig = true;
					else
						sCekSig = false;

					if (currProduct.getBAR21().equals("Y")
							|| currProduct.getCAP21().equals("Y")
							|| currProduct.getSIG21().equals("Y"))
						mQuickAction.show(buttonView);

				} else {
					// False branch for option 21: flag 21 to N, product re-appended.
					Rdo21.setChecked(false);
					currProduct.setStrSPil21("N");
					lstSelectedProduct.remove(currProduct);
					lstSelectedProduct.add(currProduct);
				}
			}
		});

		// Handler for option 22, bound to RadioButton17; same flow with index 22.
		Rdo22.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				ProductSurvey currProduct = ((ProductSurvey) buttonView
						.getTag());

				if (isChecked) {
					currProduct.setStrSPil22("Y");
					lstSelectedProduct.remove(currProduct);
					lstSelectedProduct.add(currProduct);

					currProduct.setStrSPil2("N");
					currProduct.setStrSPil3("N");
					currProduct.setStrSPil4("N");
					currProduct.setStrSPil5("N");
					currProduct.setStrSPil6("N");
					currProduct.setStrSPil7("N");
					currProduct.setStrSPil8("N");
					currProduct.setStrSPil9("N");

					currProduct.setStrSPil10("N");
					currProduct.setStrSPil11("N");
					currProduct.setStrSPil12("N");
					currProduct.setStrSPil13("N");
					currProduct.setStrSPil14("N");
					currProduct.setStrSPil15("N");
					currProduct.setStrSPil1("N");

					currProduct.setStrSPil16("N");
					currProduct.setStrSPil17("N");
					currProduct.setStrSPil18("N");
					currProduct.setStrSPil19("N");
					currProduct.setStrSPil20("N");
					currProduct.setStrSPil21("N");
					currProduct.setStrSPil23("N");

					currProduct.setStrSPil24("N");
					currProduct.setStrSPil25("N");
					currProduct.setStrSPil26("N");
					currProduct.setStrSPil27("N");
					currProduct.setStrSPil28("N");
					currProduct.setStrSPil29("N");
					currProduct.setStrSPil30("N");

					// NEXT22 is copied only when non-null.
					if (currProduct.getNEXT22() != null) {
						GblVariabel.gProjectKodeNext = currProduct.getNEXT22();
					}
					Rdo2.setChecked(false);
					Rdo3.setChecked(false);
					Rdo4.setChecked(false);
					Rdo5.setChecked(false);
					Rdo6.setChecked(false);
					Rdo7.setChecked(false);
					Rdo8.setChecked(false);
					Rdo9.setChecked(false);
					Rdo10.setChecked(false);
					Rdo11.setChecked(false);
					Rdo12.setChecked(false);
					Rdo13.setChecked(false);
					Rdo14.setChecked(false);
					Rdo15.setChecked(false);

					// Unchecks Rdo1, Rdo16 to Rdo21 and Rdo23 to Rdo30.
					Rdo1.setChecked(false);
					Rdo16.setChecked(false);
					Rdo17.setChecked(false);
					Rdo18.setChecked(false);
					Rdo19.setChecked(false);
					Rdo20.setChecked(false);
					Rdo21.setChecked(false);
					Rdo23.setChecked(false);

					Rdo24.setChecked(false);
					Rdo25.setChecked(false);
					Rdo26.setChecked(false);
					Rdo27.setChecked(false);
					Rdo28.setChecked(false);
					Rdo29.setChecked(false);
					Rdo30.setChecked(false);

					// Path "22"; gates from BAR22, CAP22 and SIG22 follow.
					GblVariabel.gProjectPathFoto = "22";

					if (currProduct.getBAR22().equals("Y"))
						sCekBar = true;
					else
						sCekBar = false;

					if (currProduct.getCAP22().equals("Y"))
						sCekCamera = true;
					else
						sCekCamera = false;

					if (currProduct.getSIG22().equals("Y"))
						sCekSig = true;
					else
						sCekSig = false;

					if (currProduct.getBAR22().equals("Y")
							|| currProduct.getCAP22().equals("Y")
							|| currProduct.getSIG22().equals("Y"))
						mQuickAction.show(buttonView);

				} else {
					// False branch for option 22, reached only via another handler's cascade.
					Rdo22.setChecked(false);
					currProduct.setStrSPil22("N");
					lstSelectedProduct.remove(currProduct);
					lstSelectedProduct.add(currProduct);
				}
			}
		});

		// Handler for option 23, bound to RadioButton18; same flow with index 23.
		Rdo23.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				ProductSurvey currProduct = ((ProductSurvey) buttonView
						.getTag());

				if (isChecked) {
					currProduct.setStrSPil23("Y");
					lstSelectedProduct.remove(currProduct);
					lstSelectedProduct.add(currProduct);

					currProduct.setStrSPil2("N");
					currProduct.setStrSPil3("N");
					currProduct.setStrSPil4("N");
					currProduct.setStrSPil5("N");
					currProduct.setStrSPil6("N");
					currProduct.setStrSPil7("N");
					currProduct.setStrSPil8("N");
					currProduct.setStrSPil9("N");

					currProduct.setStrSPil10("N");
					currProduct.setStrSPil11("N");
					currProduct.setStrSPil12("N");
					currProduct.setStrSPil13("N");
					currProduct.setStrSPil14("N");
					currProduct.setStrSPil15("N");
					currProduct.setStrSPil1("N");

					currProduct.setStrSPil16("N");
					currProduct.setStrSPil17("N");
					currProduct.setStrSPil18("N");
					currProduct.setStrSPil19("N");
					currProduct.setStrSPil20("N");
					currProduct.setStrSPil21("N");
					currProduct.setStrSPil22("N");

					// Flags 24 to 30 are written N here; together with the writes above, every
					// flag but 23 is N.
					currProduct.setStrSPil24("N");
					currProduct.setStrSPil25("N");
					currProduct.setStrSPil26("N");
					currProduct.setStrSPil27("N");
					currProduct.setStrSPil28("N");
					currProduct.setStrSPil29("N");
					currProduct.setStrSPil30("N");

					if (currProduct.getNEXT23() != null) {
						GblVariabel.gProjectKodeNext = currProduct.getNEXT23();
					}
					Rdo2.setChecked(false);
					Rdo3.setChecked(false);
					Rdo4.setChecked(false);
					Rdo5.setChecked(false);
					Rdo6.setChecked(false);
					Rdo7.setChecked(false);
					Rdo8.setChecked(false);
					Rdo9.setChecked(false);
					Rdo10.setChecked(false);
					Rdo11.setChecked(false);
					Rdo12.setChecked(false);
					Rdo13.setChecked(false);
					Rdo14.setChecked(false);
					Rdo15.setChecked(false);

					// Unchecks Rdo1 and Rdo16 to Rdo22, then Rdo24 to Rdo30.
					Rdo1.setChecked(false);
					Rdo16.setChecked(false);
					Rdo17.setChecked(false);
					Rdo18.setChecked(false);
					Rdo19.setChecked(false);
					Rdo20.setChecked(false);
					Rdo21.setChecked(false);
					Rdo22.setChecked(false);

					Rdo24.setChecked(false);
					Rdo25.setChecked(false);
					Rdo26.setChecked(false);
					Rdo27.setChecked(false);
					Rdo28.setChecked(false);
					Rdo29.setChecked(false);
					Rdo30.setChecked(false);

					// Path "23"; gates from BAR23, CAP23 and SIG23 follow.
					GblVariabel.gProjectPathFoto = "23";

					if (currProduct.getBAR23().equals("Y"))
						sCekBar = true;
					else
						sCekBar = false;

					if (currProduct.getCAP23().equals("Y"))
						sCekCamera = true;
					else
						sCekCamera = false;

					if (currProduct.getSIG23().equals("Y"))
						sCekSig = true;
					else
						sCekSig = false;

					if (currProduct.getBAR23().equals("Y")
							|| currProduct.getCAP23().equals("Y")
							|| currProduct.getSIG23().equals("Y"))
						mQuickAction.show(buttonView);

				} else {
					// False branch for option 23: flag 23 to N, product re-appended.
					Rdo23.setChecked(false);
					currProduct.setStrSPil23("N");
					lstSelectedProduct.remove(currProduct);
					lstSelectedProduct.add(currProduct);
				}
			}
		});

		// Handler for option 24, bound to RadioButton19; same flow with index 24.
		Rdo24.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				ProductSurvey currProduct = ((ProductSurvey) buttonView
						.getTag());

				if (isChecked) {
					currProduct.setStrSPil24("Y");
					lstSelectedProduct.remove(currProduct);
					lstSelectedProduct.add(currProduct);

					currProduct.setStrSPil2("N");
					currProduct.setStrSPil3("N");
					currProduct.setStrSPil4("N");
					currProduct.setStrSPil5("N");
					currProduct.setStrSPil6("N");
					currProduct.setStrSPil7("N");
					currProduct.setStrSPil8("N");
					currProduct.setStrSPil9("N");

					currProduct.setStrSPil10("N");
					currProduct.setStrSPil11("N");
					currProduct.setStrSPil12("N");
					currProduct.setStrSPil13("N");
					currProduct.setStrSPil14("N");
					currProduct.setStrSPil15("N");
					currProduct.setStrSPil1("N");

					currProduct.setStrSPil16("N");
					currProduct.setStrSPil17("N");
					currProduct.setStrSPil18("N");
					currProduct.setStrSPil19("N");
					currProduct.setStrSPil20("N");
					currProduct.setStrSPil21("N");
					currProduct.setStrSPil22("N");
					currProduct.setStrSPil23("N");

					// Flags 25 to 30 are written N; flag 24 was set Y at the top of the branch.
					currProduct.setStrSPil25("N");
					currProduct.setStrSPil26("N");
					currProduct.setStrSPil27("N");
					currProduct.setStrSPil28("N");
					currProduct.setStrSPil29("N");
					currProduct.setStrSPil30("N");

					if (currProduct.getNEXT24() != null) {
						GblVariabel.gProjectKodeNext = currProduct.getNEXT24();
					}
					Rdo2.setChecked(false);
					Rdo3.setChecked(false);
					Rdo4.setChecked(false);
					Rdo5.setChecked(false);
					Rdo6.setChecked(false);
					Rdo7.setChecked(false);
					Rdo8.setChecked(false);
					Rdo9.setChecked(false);
					Rdo10.setChecked(false);
					Rdo11.setChecked(false);
					Rdo12.setChecked(false);
					Rdo13.setChecked(false);
					Rdo14.setChecked(false);
					Rdo15.setChecked(false);

					Rdo1.setChecked(false);
					Rdo16.setChecked(false);
					Rdo17.setChecked(false);
					Rdo18.setChecked(false);
					Rdo19.setChecked(false);
					Rdo20.setChecked(false);
					Rdo21.setChecked(false);
					Rdo22.setChecked(false);

					// Unchecks Rdo23 and Rdo25 to Rdo30, finishing the 29 others.
					Rdo23.setChecked(false);
					Rdo25.setChecked(false);
					Rdo26.setChecked(false);
					Rdo27.setChecked(false);
					Rdo28.setChecked(false);
					Rdo29.setChecked(false);
					Rdo30.setChecked(false);

					// Path "24"; gates from BAR24, CAP24 and SIG24 follow.
					GblVariabel.gProjectPathFoto = "24";

					if (currProduct.getBAR24().equals("Y"))
						sCekBar = true;
					else
						sCekBar = false;

					if (currProduct.getCAP24().equals("Y"))
						sCekCamera = true;
					else
						sCekCamera = false;

					if (currProduct.getSIG24().equals("Y"))
						sCekSig = true;
					else
						sCekSig = false;

					if (currProduct.getBAR24().equals("Y")
							|| currProduct.getCAP24().equals("Y")
							|| currProduct.getSIG24().equals("Y"))
						mQuickAction.show(buttonView);

				} else {
					// False branch for option 24: flag 24 to N, product re-appended.
					Rdo24.setChecked(false);
					currProduct.setStrSPil24("N");
					lstSelectedProduct.remove(currProduct);
					lstSelectedProduct.add(currProduct);
				}
			}
		});

		// Handler for option 25, bound to RadioButton20; same flow with index 25.
		Rdo25.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				ProductSurvey currProduct = ((ProductSurvey) buttonView
						.getTag());

				if (isChecked) {
					currProduct.setStrSPil25("Y");
					lstSelectedProduct.remove(currProduct);
					lstSelectedProduct.add(currProduct);

					currProduct.setStrSPil2("N");
					currProduct.setStrSPil3("N");
					currProduct.setStrSPil4("N");
					currProduct.setStrSPil5("N");
					currProduct.setStrSPil6("N");
					currProduct.setStrSPil7("N");
					currProduct.setStrSPil8("N");
					currProduct.setStrSPil9("N");

					currProduct.setStrSPil10("N");
					currProduct.setStrSPil11("N");
					currProduct.setStrSPil12("N");
					currProduct.setStrSPil13("N");
					currProduct.setStrSPil14("N");
					currProduct.setStrSPil15("N");
					currProduct.setStrSPil1("N");

					currProduct.setStrSPil16("N");
					currProduct.setStrSPil17("N");
					currProduct.setStrSPil18("N");
					currProduct.setStrSPil19("N");
					currProduct.setStrSPil20("N");
					currProduct.setStrSPil21("N");
					currProduct.setStrSPil22("N");
					currProduct.setStrSPil23("N");

					// Flags 24 and 26 to 30 are written N, skipping 25.
					currProduct.setStrSPil24("N");
					currProduct.setStrSPil26("N");
					currProduct.setStrSPil27("N");
					currProduct.setStrSPil28("N");
					currProduct.setStrSPil29("N");
					currProduct.setStrSPil30("N");

					if (currProduct.getNEXT25() != null) {
						GblVariabel.gProjectKodeNext = currProduct.getNEXT25();
					}
					Rdo2.setChecked(false);
					Rdo3.setChecked(false);
					Rdo4.setChecked(false);
					Rdo5.setChecked(false);
					Rdo6.setChecked(false);
					Rdo7.setChecked(false);
					Rdo8.setChecked(false);
					Rdo9.setChecked(false);
					Rdo10.setChecked(false);
					Rdo11.setChecked(false);
					Rdo12.setChecked(false);
					Rdo13.setChecked(false);
					Rdo14.setChecked(false);
					Rdo15.setChecked(false);

					Rdo1.setChecked(false);
					Rdo16.setChecked(false);
					Rdo17.setChecked(false);
					Rdo18.setChecked(false);
					Rdo19.setChecked(false);
					Rdo20.setChecked(false);
					Rdo21.setChecked(false);
					Rdo22.setChecked(false);

					// Unchecks Rdo23, Rdo24 and Rdo26 to Rdo30.
					Rdo23.setChecked(false);
					Rdo24.setChecked(false);
					Rdo26.setChecked(false);
					Rdo27.setChecked(false);
					Rdo28.setChecked(false);
					Rdo29.setChecked(false);
					Rdo30.setChecked(false);

					// Path "25"; gates from BAR25, CAP25 and SIG25 follow.
					GblVariabel.gProjectPathFoto = "25";

					if (currProduct.getBAR25().equals("Y"))
						sCekBar = true;
					else
						sCekBar = false;

					if (currProduct.getCAP25().equals("Y"))
						sCekCamera = true;
					else
						sCekCamera = false;

					if (currProduct.getSIG25().equals("Y"))
						sCekSig = true;
					else
						sCekSig = false;

					if (currProduct.getBAR25().equals("Y")
							|| currProduct.getCAP25().equals("Y")
							|| currProduct.getSIG25().equals("Y"))
						mQuickAction.show(buttonView);

				} else {
					// False branch for option 25: flag 25 to N, product re-appended.
					Rdo25.setChecked(false);
					currProduct.setStrSPil25("N");
					lstSelectedProduct.remove(currProduct);
					lstSelectedProduct.add(currProduct);
				}
			}
		});

		// Handler for option 26, bound to RadioButton21; same flow with index 26.
		Rdo26.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				ProductSurvey currProduct = ((ProductSurvey) buttonView
						.getTag());

				if (isChecked) {
					currProduct.setStrSPil26("Y");
					lstSelectedProduct.remove(currProduct);
					lstSelectedProduct.add(currProduct);

					currProduct.setStrSPil2("N");
					currProduct.setStrSPil3("N");
					currProduct.setStrSPil4("N");
					currProduct.setStrSPil5("N");
					currProduct.setStrSPil6("N");
					currProduct.setStrSPil7("N");
					currProduct.setStrSPil8("N");
					currProduct.setStrSPil9("N");

					currProduct.setStrSPil10("N");
					currProduct.setStrSPil11("N");
					currProduct.setStrSPil12("N");
					currProduct.setStrSPil13("N");
					currProduct.setStrSPil14("N");
					currProduct.setStrSPil15("N");
					currProduct.setStrSPil1("N");

					currProduct.setStrSPil16("N");
					currProduct.setStrSPil17("N");
					currProduct.setStrSPil18("N");
					currProduct.setStrSPil19("N");
					currProduct.setStrSPil20("N");
					currProduct.setStrSPil21("N");
					currProduct.setStrSPil22("N");
					currProduct.setStrSPil23("N");

					// Flags 24, 25 and 27 to 30 are written N, skipping 26.
					currProduct.setStrSPil24("N");
					currProduct.setStrSPil25("N");
					currProduct.setStrSPil27("N");
					currProduct.setStrSPil28("N");
					currProduct.setStrSPil29("N");
					currProduct.setStrSPil30("N");

					if (currProduct.getNEXT26() != null) {
						GblVariabel.gProjectKodeNext = currProduct.getNEXT26();
					}
					Rdo2.setChecked(false);
					Rdo3.setChecked(false);
					Rdo4.setChecked(false);
					Rdo5.setChecked(false);
					Rdo6.setChecked(false);
					Rdo7.setChecked(false);
					Rdo8.setChecked(false);
					Rdo9.setChecked(false);
					Rdo10.setChecked(false);
					Rdo11.setChecked(false);
					Rdo12.setChecked(false);
					Rdo13.setChecked(false);
					Rdo14.setChecked(false);
					Rdo15.setChecked(false);

					// Unchecks Rdo1 and Rdo16 to Rdo22 here, then Rdo23 to Rdo25 and Rdo27 to
					// Rdo30.
					Rdo1.setChecked(false);
					Rdo16.setChecked(false);
					Rdo17.setChecked(false);
					Rdo18.setChecked(false);
					Rdo19.setChecked(false);
					Rdo20.setChecked(false);
					Rdo21.setChecked(false);
					Rdo22.setChecked(false);

					Rdo23.setChecked(false);
					Rdo24.setChecked(false);
					Rdo25.setChecked(false);
					Rdo27.setChecked(false);
					Rdo28.setChecked(false);
					Rdo29.setChecked(false);
					Rdo30.setChecked(false);

					// Path "26"; gates from BAR26, CAP26 and SIG26 follow.
					GblVariabel.gProjectPathFoto = "26";

					if (currProduct.getBAR26().equals("Y"))
						sCekBar = true;
					else
						sCekBar = false;

					if (currProduct.getCAP26().equals("Y"))
						sCekCamera = true;
					else
						sCekCamera = false;

					if (currProduct.getSIG26().equals("Y"))
						sCekSig = true;
					else
						sCekSig = false;

					if (currProduct.getBAR26().equals("Y")
							|| currProduct.getCAP26().equals("Y")
							|| currProduct.getSIG26().equals("Y"))
						mQuickAction.show(buttonView);

				} else {
					// False branch for option 26: flag 26 to N, product re-appended.
					Rdo26.setChecked(false);
					currProduct.setStrSPil26("N");
					lstSelectedProduct.remove(currProduct);
					lstSelectedProduct.add(currProduct);
				}
			}
		});

		// Handler for option 27, bound to RadioButton22; same flow with index 27.
		Rdo27.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				ProductSurvey currProduct = ((ProductSurvey) buttonView
						.getTag());

				if (isChecked) {
					currProduct.setStrSPil27("Y");
					lstSelectedProduct.remove(currProduct);
					lstSelectedProduct.add(currProduct);

					currProduct.setStrSPil2("N");
					currProduct.setStrSPil3("N");
					currProduct.setStrSPil4("N");
					currProduct.setStrSPil5("N");
					currProduct.setStrSPil6("N");
					currProduct.setStrSPil7("N");
					currProduct.setStrSPil8("N");
					currProduct.setStrSPil9("N");

					currProduct.setStrSPil10("N");
					currProduct.setStrSPil11("N");
					currProduct.setStrSPil12("N");
					currProduct.setStrSPil13("N");
					currProduct.setStrSPil14("N");
					currProduct.setStrSPil15("N");
					currProduct.setStrSPil1("N");

					currProduct.setStrSPil16("N");
					currProduct.setStrSPil17("N");
					currProduct.setStrSPil18("N");
					currProduct.setStrSPil19("N");
					currProduct.setStrSPil20("N");
					currProduct.setStrSPil21("N");
					currProduct.setStrSPil22("N");
					currProduct.setStrSPil23("N");

					currProduct.setStrSPil24("N");
					currProduct.setStrSPil25("N");
					currProduct.setStrSPil26("N");
					currProduct.setStrSPil28("N");
					currProduct.setStrSPil29("N");
					currProduct.setStrSPil30("N");

					// NEXT27 is copied only when non-null.
					if (currProduct.getNEXT27() != null) {
						GblVariabel.gProjectKodeNext = currProduct.getNEXT27();
					}
					Rdo2.setChecked(false);
					Rdo3.setChecked(false);
					Rdo4.setChecked(false);
					Rdo5.setChecked(false);
					Rdo6.setChecked(false);
					Rdo7.setChecked(false);
					Rdo8.setChecked(false);
					Rdo9.setChecked(false);
					Rdo10.setChecked(false);
					Rdo11.setChecked(false);
					Rdo12.setChecked(false);
					Rdo13.setChecked(false);
					Rdo14.setChecked(false);
					Rdo15.setChecked(false);

					// Unchecks Rdo1 and Rdo16 to Rdo22, then Rdo23 to Rdo26 and Rdo28 to Rdo30
					// below.
					Rdo1.setChecked(false);
					Rdo16.setChecked(false);
					Rdo17.setChecked(false);
					Rdo18.setChecked(false);
					Rdo19.setChecked(false);
					Rdo20.setChecked(false);
					Rdo21.setChecked(false);
					Rdo22.setChecked(false);

					Rdo23.setChecked(false);
					Rdo24.setChecked(false);
					Rdo25.setChecked(false);
					Rdo26.setChecked(false);
					Rdo28.setChecked(false);
					Rdo29.setChecked(false);
					Rdo30.setChecked(false);

					// Path "27"; gates from BAR27, CAP27 and SIG27 follow.
					GblVariabel.gProjectPathFoto = "27";

					if (currProduct.getBAR27().equals("Y"))
						sCekBar = true;
					else
						sCekBar = false;

					if (currProduct.getCAP27().equals("Y"))
						sCekCamera = true;
					else
						sCekCamera = false;

					if (currProduct.getSIG27().equals("Y"))
						sCekSig = true;
					else
						sCekSig = false;

					if (currProduct.getBAR27().equals("Y")
							|| currProduct.getCAP27().equals("Y")
							|| currProduct.getSIG27().equals("Y"))
						mQuickAction.show(buttonView);

				} else {
					// False branch for option 27: flag 27 to N, product re-appended.
					Rdo27.setChecked(false);
					currProduct.setStrSPil27("N");
					lstSelectedProduct.remove(currProduct);
					lstSelectedProduct.add(currProduct);
				}
			}
		});

		// Handler for option 28, bound to RadioButton23; same flow with index 28.
		Rdo28.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				ProductSurvey currProduct = ((ProductSurvey) buttonView
						.getTag());

				if (isChecked) {
					currProduct.setStrSPil28("Y");
					lstSelectedProduct.remove(currProduct);
					lstSelectedProduct.add(currProduct);

					currProduct.setStrSPil2("N");
					currProduct.setStrSPil3("N");
					currProduct.setStrSPil4("N");
					currProduct.setStrSPil5("N");
					currProduct.setStrSPil6("N");
					currProduct.setStrSPil7("N");
					currProduct.setStrSPil8("N");
					currProduct.setStrSPil9("N");

					currProduct.setStrSPil10("N");
					currProduct.setStrSPil11("N");
					currProduct.setStrSPil12("N");
					currProduct.setStrSPil13("N");
					currProduct.setStrSPil14("N");
					currProduct.setStrSPil15("N");
					currProduct.setStrSPil1("N");

					currProduct.setStrSPil16("N");
					currProduct.setStrSPil17("N");
					currProduct.setStrSPil18("N");
					currProduct.setStrSPil19("N");
					currProduct.setStrSPil20("N");
					currProduct.setStrSPil21("N");
					currProduct.setStrSPil22("N");
					currProduct.setStrSPil23("N");

					// Flags 24 to 27, 29 and 30 are written N, skipping 28.
					currProduct.setStrSPil24("N");
					currProduct.setStrSPil25("N");
					currProduct.setStrSPil26("N");
					currProduct.setStrSPil27("N");
					currProduct.setStrSPil29("N");
					currProduct.setStrSPil30("N");

					if (currProduct.getNEXT28() != null) {
						GblVariabel.gProjectKodeNext = currProduct.getNEXT28();
					}
					Rdo2.setChecked(false);
					Rdo3.setChecked(false);
					Rdo4.setChecked(false);
					Rdo5.setChecked(false);
					Rdo6.setChecked(false);
					Rdo7.setChecked(false);
					Rdo8.setChecked(false);
					Rdo9.setChecked(false);
					Rdo10.setChecked(false);
					Rdo11.setChecked(false);
					Rdo12.setChecked(false);
					Rdo13.setChecked(false);
					Rdo14.setChecked(false);
					Rdo15.setChecked(false);

					// Unchecks Rdo1 and Rdo16 to Rdo22, then Rdo23 to Rdo27, Rdo29 and Rdo30.
					Rdo1.setChecked(false);
					Rdo16.setChecked(false);
					Rdo17.setChecked(false);
					Rdo18.setChecked(false);
					Rdo19.setChecked(false);
					Rdo20.setChecked(false);
					Rdo21.setChecked(false);
					Rdo22.setChecked(false);

					Rdo23.setChecked(false);
					Rdo24.setChecked(false);
					Rdo25.setChecked(false);
					Rdo26.setChecked(false);
					Rdo27.setChecked(false);
					Rdo29.setChecked(false);
					Rdo30.setChecked(false);

					// Path "28"; gates from BAR28, CAP28 and SIG28 follow.
					GblVariabel.gProjectPathFoto = "28";

					if (currProduct.getBAR28().equals("Y"))
						sCekBar = true;
					else
						sCekBar = false;

					if (currProduct.getCAP28().equals("Y"))
						sCekCamera = true;
					else
						sCekCamera = false;

					if (currProduct.getSIG28().equals("Y"))
						sCekSig = true;
					else
						sCekSig = false;

					if (currProduct.getBAR28().equals("Y")
							|| currProduct.getCAP28().equals("Y")
							|| currProduct.getSIG28().equals("Y"))
						mQuickAction.show(buttonView);

				} else {
					// False branch for option 28: flag 28 to N, product re-appended.
					Rdo28.setChecked(false);
					currProduct.setStrSPil28("N");
					lstSelectedProduct.remove(currProduct);
					lstSelectedProduct.add(currProduct);
				}
			}
		});

		// Handler for option 29, bound to RadioButton24; same flow with index 29.
		Rdo29.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				ProductSurvey currProduct = ((ProductSurvey) buttonView
						.getTag());

				if (isChecked) {
					currProduct.setStrSPil29("Y");
					lstSelectedProduct.remove(currProduct);
					lstSelectedProduct.add(currProduct);

					currProduct.setStrSPil2("N");
					currProduct.setStrSPil3("N");
					currProduct.setStrSPil4("N");
					currProduct.setStrSPil5("N");
					currProduct.setStrSPil6("N");
					currProduct.setStrSPil7("N");
					currProduct.setStrSPil8("N");
					currProduct.setStrSPil9("N");

					currProduct.setStrSPil10("N");
					currProduct.setStrSPil11("N");
					currProduct.setStrSPil12("N");
					currProduct.setStrSPil13("N");
					currProduct.setStrSPil14("N");
					currProduct.setStrSPil15("N");
					currProduct.setStrSPil1("N");

					currProduct.setStrSPil16("N");
					currProduct.setStrSPil17("N");
					currProduct.setStrSPil18("N");
					currProduct.setStrSPil19("N");
					currProduct.setStrSPil20("N");
					currProduct.setStrSPil21("N");
					currProduct.setStrSPil22("N");
					currProduct.setStrSPil23("N");

					// Flags 24 to 28 and 30 are written N, skipping 29.
					currProduct.setStrSPil24("N");
					currProduct.setStrSPil25("N");
					currProduct.setStrSPil26("N");
					currProduct.setStrSPil27("N");
					currProduct.setStrSPil28("N");
					currProduct.setStrSPil30("N");

					if (currProduct.getNEXT29() != null) {
						GblVariabel.gProjectKodeNext = currProduct.getNEXT29();
					}
					Rdo2.setChecked(false);
					Rdo3.setChecked(false);
					Rdo4.setChecked(false);
					Rdo5.setChecked(false);
					Rdo6.setChecked(false);
					Rdo7.setChecked(false);
					Rdo8.setChecked(false);
					Rdo9.setChecked(false);
					Rdo10.setChecked(false);
					Rdo11.setChecked(false);
					Rdo12.setChecked(false);
					Rdo13.setChecked(false);
					Rdo14.setChecked(false);
					Rdo15.setChecked(false);

					Rdo1.setChecked(false);
					Rdo16.setChecked(false);
					Rdo17.setChecked(false);
					Rdo18.setChecked(false);
					Rdo19.setChecked(false);
					Rdo20.setChecked(false);
					Rdo21.setChecked(false);
					Rdo22.setChecked(false);

					// Unchecks Rdo23 to Rdo28 and Rdo30, finishing the 29 others.
					Rdo23.setChecked(false);
					Rdo24.setChecked(false);
					Rdo25.setChecked(false);
					Rdo26.setChecked(false);
					Rdo27.setChecked(false);
					Rdo28.setChecked(false);
					Rdo30.setChecked(false);

					// Path "29"; gates from BAR29, CAP29 and SIG29 follow.
					GblVariabel.gProjectPathFoto = "29";

					if (currProduct.getBAR29().equals("Y"))
						sCekBar = true;
					else
						sCekBar = false;

					if (currProduct.getCAP29().equals("Y"))
						sCekCamera = true;
					else
						sCekCamera = false;

					if (currProduct.getSIG29().equals("Y"))
						sCekSig = true;
					else
						sCekSig = false;

					if (currProduct.getBAR29().equals("Y")
							|| currProduct.getCAP29().equals("Y")
							|| currProduct.getSIG29().equals("Y"))
						mQuickAction.show(buttonView);

				} else {
					// False branch for option 29: flag 29 to N, product re-appended.
					Rdo29.setChecked(false);
					currProduct.setStrSPil29("N");
					lstSelectedProduct.remove(currProduct);
					lstSelectedProduct.add(currProduct);
				}
			}
		});

		// Handler for the last option, 30, bound to RadioButton25; same flow with index 30.
		Rdo30.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				ProductSurvey currProduct = ((ProductSurvey) buttonView
						.getTag());

				if (isChecked) {
					// Flag 30 is written Y first; every other flag, 1 to 29, is written N below.
					currProduct.setStrSPil30("Y");
					lstSelectedProduct.remove(currProduct);
					lstSelectedProduct.add(currProduct);

					currProduct.setStrSPil2("N");
					currProduct.setStrSPil3("N");
					currProduct.setStrSPil4("N");
					currProduct.setStrSPil5("N");
					currProduct.setStrSPil6("N");
					currProduct.setStrSPil7("N");
					currProduct.setStrSPil8("N");
					currProduct.setStrSPil9("N");

					currProduct.setStrSPil10("N");
					currProduct.setStrSPil11("N");
					currProduct.setStrSPil12("N");
					currProduct.setStrSPil13("N");
					currProduct.setStrSPil14("N");
					currProduct.setStrSPil15("N");
					currProduct.setStrSPil1("N");

					currProduct.setStrSPil16("N");
					currProduct.setStrSPil17("N");
					currProduct.setStrSPil18("N");
					currProduct.setStrSPil19("N");
					currProduct.setStrSPil20("N");
					currProduct.setStrSPil21("N");
					currProduct.setStrSPil22("N");
					currProduct.setStrSPil23("N");

					currProduct.setStrSPil24("N");
					currProduct.setStrSPil25("N");
					currProduct.setStrSPil26("N");
					currProduct.setStrSPil27("N");
					currProduct.setStrSPil28("N");
					currProduct.setStrSPil29("N");

					// NEXT30 is copied only when non-null.
					if (currProduct.getNEXT30() != null) {
						GblVariabel.gProjectKodeNext = currProduct.getNEXT30();
					}
					// Unchecks Rdo2 to Rdo15 here, then Rdo1 and Rdo16 to Rdo29 below.
					Rdo2.setChecked(false);
					Rdo3.setChecked(false);
					Rdo4.setChecked(false);
					Rdo5.setChecked(false);
					Rdo6.setChecked(false);
					Rdo7.setChecked(false);
					Rdo8.setChecked(false);
					Rdo9.setChecked(false);
					Rdo10.setChecked(false);
					Rdo11.setChecked(false);
					Rdo12.setChecked(false);
					Rdo13.setChecked(false);
					Rdo14.setChecked(false);
					Rdo15.setChecked(false);

					Rdo1.setChecked(false);
					Rdo16.setChecked(false);
					Rdo17.setChecked(false);
					Rdo18.setChecked(false);
					Rdo19.setChecked(false);
					Rdo20.setChecked(false);
					Rdo21.setChecked(false);
					Rdo22.setChecked(false);

					Rdo23.setChecked(false);
					Rdo24.setChecked(false);
					Rdo25.setChecked(false);
					Rdo26.setChecked(false);
					Rdo27.setChecked(false);
					Rdo28.setChecked(false);
					Rdo29.setChecked(false);

					// Path "30", the largest value this row can publish.
					GblVariabel.gProjectPathFoto = "30";

					if (currProduct.getBAR30().equals("Y"))
						sCekBar = true;
					else
						sCekBar = false;

					if (currProduct.getCAP30().equals("Y"))
						sCekCamera = true;
					else
						sCekCamera = false;

					if (currProduct.getSIG30().equals("Y"))
						sCekSig = true;
					else
						sCekSig = false;

					// Popup anchored to Rdo30 when BAR30, CAP30 or SIG30 is "Y".
					if (currProduct.getBAR30().equals("Y")
							|| currProduct.getCAP30().equals("Y")
							|| currProduct.getSIG30().equals("Y"))
						mQuickAction.show(buttonView);

				} else {
					// False branch for option 30: flag 30 to N, product re-appended.
					Rdo30.setChecked(false);
					currProduct.setStrSPil30("N");
					lstSelectedProduct.remove(currProduct);
					lstSelectedProduct.add(currProduct);

				}
			}
		});

		// The inflated row becomes this layout's single child; every reference the listeners need
		// was captured above, so nothing else is kept on the instance.
		addView(view);

	}
}
