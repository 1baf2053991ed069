/*
 * Screen that records the dealer, competitor brand, model and deal terms a customer was lost to,
 * and saves them as one reason record keyed by the customer number held in GblVariabel. onCreate
 * binds the views and fills each spinner from its reference table. Every list except the model
 * list starts with a "-" placeholder; the model list is rebuilt from whichever competitor is
 * selected. When GblVariabel.strEditLost is "Edit", each fill method loads the stored record for
 * the customer and GblVariabel.strUpProjectId and preselects its code. BtnAdd reads the code
 * before " - " from each spinner, validates it, creates or updates the record, then replaces this
 * screen with LostDealerActivity2.
 */
package com.solbetra.cakrajawara.lost;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.solbetra.entity.Obj_EATTACHMENT;
import com.solbetra.entity.Obj_EBRAND;
import com.solbetra.entity.Obj_EDEALER;
import com.solbetra.entity.Obj_EFINANCE;
import com.solbetra.entity.Obj_EMASTER;
import com.solbetra.entity.Obj_EPRD_SRC;
import com.solbetra.entity.Obj_EPRLIN;
import com.solbetra.entity.Obj_EREASON_LOST_TRX;
import com.solbetra.entity.Obj_ETOD;
import com.solbetra.entity.Obj_ETOP;
import com.solbetra.entity.Obj_EULTIMATE_DEST;
import com.solbetra.eskacrm.R;
import com.solbetra.helper.Translate;
import com.solbetra.module.GblFunction;
import com.solbetra.module.GblVariabel;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Also serves as the item-selection listener for the competitor spinner, so that changing the
 * brand rebuilds the model list.
 */
public class LostDealerActivity extends Activity implements
		AdapterView.OnItemSelectedListener {
	Spinner spnCompetitor, spnDealer, spnTop, spnModel, spnSource, spnAttach,
			spnTod, spnUltimate, spnFinance;

	EditText EdtAward, EdtQty, EdtPrice, EdtTransDate, EdtTrans, EdtDelDate,
			EdtReason;
	LinearLayout L1, L2, L3, L4, L5, L6, L7, L8, L9, L10;
	ListView lstView;
	ArrayList<HashMap<String, Object>> lstGrid;
	HashMap<String, Object> mapGrid;
	SimpleAdapter adpGridView;
	/**
	 * Spinners show entries as "code - description", and " - " is the separator that BtnAdd and
	 * FillSpinnerModel split on to recover the code.
	 */
	String[] lstPopulasiCountry = { " - " };
	String[] lstSpnComp, lstSpnFin;
	String[] lstSpnMaster, lstSpnPrd, lstSpnDealer, lstSpnAttach, lstSpnTop,
			lstSpnTod, lstSpnulti;
	protected String _path;
	boolean sCekCamera, Dealer1, Dealer2, Dealer3, Dealer4;
	String sFotoName;

	ArrayList<Obj_EPRLIN> lstPrlin;
	ArrayList<Obj_EMASTER> lstmaster;
	ArrayList<Obj_EDEALER> lstDealer;
	/**
	 * Filled by no code shown here.
	 */
	private ArrayList<Obj_EREASON_LOST_TRX> lstDealerTrx;

	private Obj_EPRLIN prlin;
	private Obj_EMASTER master;
	private Obj_EDEALER dealer;
	private Obj_EPRD_SRC prdsrc;
	private Obj_ETOP top;
	private Obj_ETOD Objtod;
	private Obj_EULTIMATE_DEST Objulti1;
	private Obj_EBRAND brand;
	/**
	 * Rebuilt on each BtnAdd and used only to check whether a record already exists for the
	 * customer and dealer. The record that is actually saved is a separate local object.
	 */
	private Obj_EREASON_LOST_TRX DealerTrx;
	private Obj_EFINANCE finance;
	private Obj_EATTACHMENT attach;

	/**
	 * Views must be bound before any fill method runs, because each one sets an adapter on a
	 * spinner field. The entity instances are created next because the fill methods query their
	 * lists through them.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_lost2);

		IntiControl();
		dealer = new Obj_EDEALER();
		prlin = new Obj_EPRLIN();
		master = new Obj_EMASTER();
		prdsrc = new Obj_EPRD_SRC();
		top = new Obj_ETOP();
		Objtod = new Obj_ETOD();
		brand = new Obj_EBRAND();
		Objulti1 = new Obj_EULTIMATE_DEST();
		finance = new Obj_EFINANCE();
		attach = new Obj_EATTACHMENT();

		sCekCamera = true;
		// In edit mode each call below also restores the stored selection for its spinner. The
		// model spinner is not filled here; it is filled from the competitor listener and from
		// onResume.
		FillSpinnerDealer();
		FillSpinnerComp();
		FillSpinnerAttach();
		FillSpinnerSource();
		FillSpinnerTOD();
		FillSpinnerUltimate();
		FillSpinnerTOP();
		FillSpinnerFinance();
	}

	/**
	 * Save handler for the add button. It returns early, without saving or leaving the screen, on
	 * the first field that fails validation. Any exception thrown while reading spinners or saving
	 * is caught and reported as "Save failed." and the screen stays open.
	 */
	public void BtnAdd(View v) {
		try {
			DealerTrx = new Obj_EREASON_LOST_TRX();

			// Taking element 0 of the split yields the code: "D01 - North Branch" gives "D01". The
			// "-" placeholder has no " - " inside it, so it splits to "-" itself, which the checks
			// below reject.
			String VarDealer = spnDealer.getSelectedItem().toString()
					.split(" - ")[0];
			// Published to the shared GblVariabel state before any validation, so it holds the
			// chosen dealer code even when the save is later rejected.
			GblVariabel.strdealer = VarDealer;
			String VarBrand = spnCompetitor.getSelectedItem().toString()
					.split(" - ")[0];
			// The model list has no placeholder. If it is empty, getSelectedItem returns null and
			// the toString call throws, which lands in the catch below.
			String VarModel = spnModel.getSelectedItem().toString()
					.split(" - ")[0];
			String VarAttach = spnAttach.getSelectedItem().toString()
					.split(" - ")[0];
			String VarSource = spnSource.getSelectedItem().toString()
					.split(" - ")[0];
			String VarTop = spnTop.getSelectedItem().toString().split(" - ")[0];
			String VarUltimate = spnUltimate.getSelectedItem().toString()
					.split(" - ")[0];
			String VarTod = spnTod.getSelectedItem().toString().split(" - ")[0];
			String VarFinance = spnFinance.getSelectedItem().toString()
					.split(" - ")[0];
			// The checks run in this order and only the first failing field is reported. Each
			// check returns before anything is written.
			if (VarDealer.equals("") || VarDealer.equals("-")) {
				GblFunction
						.showDialog1(LostDealerActivity.this,
								Translate.translateObject.getConfirmation(),
								"Dealer is not empty", R.drawable.alert);
				return;
			}
			if (VarBrand.equals("") || VarBrand.equals("-")) {
				GblFunction.showDialog1(LostDealerActivity.this,
						Translate.translateObject.getConfirmation(),
						"Brand is not empty", R.drawable.alert);
				return;
			}
			// Only the empty case is checked here, because the model spinner never contains the
			// "-" placeholder.
			if (VarModel.equals("")) {
				GblFunction.showDialog1(LostDealerActivity.this,
						Translate.translateObject.getConfirmation(),
						"Model is not empty", R.drawable.alert);
				return;
			}
			if (VarAttach.equals("") || VarAttach.equals("-")) {
				GblFunction.showDialog1(LostDealerActivity.this,
						Translate.translateObject.getConfirmation(),
						"Attachment is not empty", R.drawable.alert);
				return;
			}
			if (VarSource.equals("") || VarSource.equals("-")) {
				GblFunction.showDialog1(LostDealerActivity.this,
						Translate.translateObject.getConfirmation(),
						"Origin is not empty", R.drawable.alert);
				return;
			}
			if (VarTop.equals("") || VarTop.equals("-")) {
				GblFunction.showDialog1(LostDealerActivity.this,
						Translate.translateObject.getConfirmation(),
						"Term Of Payment is not empty", R.drawable.alert);
				return;
			}
			if (VarTod.equals("") || VarTod.equals("-")) {
				GblFunction.showDialog1(LostDealerActivity.this,
						Translate.translateObject.getConfirmation(),
						"Term Of Delivery is not empty", R.drawable.alert);
				return;
			}
			if (VarFinance.equals("") || VarFinance.equals("-")) {
				GblFunction.showDialog1(LostDealerActivity.this,
						Translate.translateObject.getConfirmation(),
						"Finance is not empty", R.drawable.alert);
				return;
			}
			if (VarUltimate.equals("") || VarUltimate.equals("-")) {
				GblFunction
						.showDialog1(LostDealerActivity.this,
								Translate.translateObject.getConfirmation(),
								"Ultimate Destinatio is not empty", R.drawable.alert);
				return;
			}

			// The dealer master row decides whether a free-text reason is required. Its FLAG_FT
			// value "Y" is the same flag the dealer spinner listener uses to show the reason
			// field.
			dealer = new Obj_EDEALER();
			dealer = dealer.getData(VarDealer);
			// A null flag counts as not required.
			if (dealer.getFLAG_FT() != null
					&& dealer.getFLAG_FT().contentEquals("Y")) {

				String strReason = EdtReason.getText().toString();
				if (strReason.contentEquals("")) {
					Toast.makeText(LostDealerActivity.this,
							"Reason belum diisi.", Toast.LENGTH_SHORT).show();
					return;
				}
			}

			// Loads into the field object any existing record for this customer and dealer. An
			// empty or null CUSTNO afterwards means nothing was found.
			DealerTrx.getData(GblVariabel.strCustNo, VarDealer);
			if (DealerTrx.getCUSTNO() == null
					|| DealerTrx.getCUSTNO().equals("")) {

				// Both branches fill an identical fresh object from the spinner codes, the shared
				// customer and project ids, the shared transaction date and the reason text. They
				// differ only in whether the record is created or updated.
				Obj_EREASON_LOST_TRX DealerTrx = new Obj_EREASON_LOST_TRX();
				DealerTrx.setCUSTNO(GblVariabel.strCustNo);
				DealerTrx.setPROJECT_ID(GblVariabel.strProjectId);
				DealerTrx.setDealer(VarDealer);
				DealerTrx.setBrand(VarBrand);
				DealerTrx.setModel(VarModel);
				DealerTrx.setAttachment(VarAttach);
				DealerTrx.setProduct_source(VarSource);
				DealerTrx.setTerm_of_payment(VarTop);
				DealerTrx.setUltimate_destination(VarUltimate);
				DealerTrx.setTerm_of_delivery(VarTod);
				DealerTrx.setFinanced_by(VarFinance);
				DealerTrx.setTGL(GblVariabel.strTgltrans);
				DealerTrx.setFREETEKS(EdtReason.getText().toString());
				// Taken when no record exists yet for this customer and dealer.
				DealerTrx.createSegment();
			} else {

				Obj_EREASON_LOST_TRX DealerTrx = new Obj_EREASON_LOST_TRX();
				DealerTrx.setCUSTNO(GblVariabel.strCustNo);
				DealerTrx.setPROJECT_ID(GblVariabel.strProjectId);
				DealerTrx.setDealer(VarDealer);
				DealerTrx.setBrand(VarBrand);
				DealerTrx.setModel(VarModel);
				DealerTrx.setAttachment(VarAttach);
				DealerTrx.setProduct_source(VarSource);
				DealerTrx.setTerm_of_payment(VarTop);
				DealerTrx.setUltimate_destination(VarUltimate);
				DealerTrx.setTerm_of_delivery(VarTod);
				DealerTrx.setFinanced_by(VarFinance);
				DealerTrx.setTGL(GblVariabel.strTgltrans);
				DealerTrx.setFREETEKS(EdtReason.getText().toString());
				// Taken when a record for this customer and dealer was found; the fresh object is
				// passed in as the new values.
				DealerTrx.UpdateData(DealerTrx);
			}

		} catch (Exception e) {
			// Returning here skips the navigation below, so the user can correct the input and
			// retry.
			Toast.makeText(LostDealerActivity.this, "Save failed.",
					Toast.LENGTH_SHORT).show();
			return;
		}

		// Reached only after a save attempt that completed without an exception.
		finish();
		// This screen is finished before the next one is started, so it is not left on the back
		// stack behind LostDealerActivity2.
		Intent myIntent = new Intent();
		myIntent.setClass(getBaseContext(), LostDealerActivity2.class);
		startActivity(myIntent);
	}

	/**
	 * Leaves without saving. It finishes this screen and starts LostActivity; the hardware back
	 * key is consumed by onKeyDown and does not reach the default handling.
	 */
	public void BtnBack(View v) {
		finish();
		Intent myIntent = new Intent();
		myIntent.setClass(getBaseContext(), LostActivity.class);
		startActivity(myIntent);
	}

	/**
	 * Binds the spinners to their layout ids, sets every label from the Translate object, and
	 * shows the customer read-only. Only the competitor spinner gets the activity as its listener
	 * here; the dealer spinner's listener is attached in FillSpinnerDealer.
	 */
	private void IntiControl() {

		// Its visibility is driven by the dealer spinner's listener, according to the selected
		// dealer's FLAG_FT.
		EdtReason = (EditText) findViewById(R.id.editText1);

		Button button1 = (Button) findViewById(R.id.button1);
		spnDealer = (Spinner) findViewById(R.id.spinner1);
		spnCompetitor = (Spinner) findViewById(R.id.spinner2);
		spnModel = (Spinner) findViewById(R.id.spinner3);
		spnAttach = (Spinner) findViewById(R.id.spinner4);
		spnSource = (Spinner) findViewById(R.id.spinner5);
		spnTod = (Spinner) findViewById(R.id.spinner6);
		spnUltimate = (Spinner) findViewById(R.id.spinner7);
		spnTop = (Spinner) findViewById(R.id.spinner8);
		spnFinance = (Spinner) findViewById(R.id.spinner9);
		// Routes competitor changes to onItemSelected below, which rebuilds the model list.
		spnCompetitor.setOnItemSelectedListener(this);

		EditText edtCustomer = (EditText) findViewById(R.id.editText2);

		TextView TxtView1 = (TextView) findViewById(R.id.textView1);
		TxtView1.setText(Translate.translateObject.getReason_lost_to());

		TextView TxtView2 = (TextView) findViewById(R.id.textView2);
		TxtView2.setText(Translate.translateObject.getDealer());
		
		TextView TxtView3 = (TextView) findViewById(R.id.textView3);
		TxtView3.setText(Translate.translateObject.getBrand());
		
		TextView TxtView4 = (TextView) findViewById(R.id.textView4);
		TxtView4.setText(Translate.translateObject.getModel());

		TextView TxtView6 = (TextView) findViewById(R.id.textView6);
		TxtView6.setText(Translate.translateObject.getAttachment());
		
		TextView TxtView7 = (TextView) findViewById(R.id.textView7);
		TxtView7.setText(Translate.translateObject.getOrigin());
		
		TextView TxtView9 = (TextView) findViewById(R.id.textView9);
		TxtView9.setText(Translate.translateObject.getTerm_of_delivery());
		
		TextView TxtView10 = (TextView) findViewById(R.id.textView10);
		TxtView10.setText(Translate.translateObject.getDestination());
		
		TextView TxtView14 = (TextView) findViewById(R.id.textView14);
		TxtView14.setText(Translate.translateObject.getTerm_of_payment());
		
		TextView TxtView15 = (TextView) findViewById(R.id.textView15);
		TxtView15.setText(Translate.translateObject.getFinanced());
		
		// Displayed in the same "code - name" form the spinners use, and disabled so it cannot be
		// edited.
		edtCustomer.setText(GblVariabel.strCustNo + " - "
				+ GblVariabel.strCustName);
		edtCustomer.clearFocus();
		edtCustomer.setEnabled(false);
		edtCustomer.setClickable(false);
	}

	/**
	 * Called only for the competitor spinner. The dealer spinner has its own anonymous listener,
	 * so it does not reach this method.
	 */
	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position,
			long id) {
		// The model list depends on the selected competitor, so any earlier model choice is
		// replaced by the new list.
		FillSpinnerModel();

	}

	@Override
	public void onNothingSelected(AdapterView<?> arg0) {

	}

	/**
	 * Builds the dealer list, attaches the listener that toggles the reason field, and in edit
	 * mode restores the stored dealer and reason text. It runs from both onCreate and onResume, so
	 * each call rebuilds the adapter and re-attaches the listener.
	 */
	private void FillSpinnerDealer() {
		ArrayList<Obj_EDEALER> mDealer = new ArrayList<Obj_EDEALER>();
		mDealer = dealer.getDataList();

		ArrayList<String> listSpnDealer = new ArrayList<String>();
		// The placeholder at position 0 lets the form start with no dealer chosen; BtnAdd rejects
		// it on save.
		listSpnDealer.add("-");
		for (int i = 0; i < mDealer.size(); i++) {
			listSpnDealer.add(mDealer.get(i).getKODE() + " - "
					+ mDealer.get(i).getKET());
		}

		ArrayAdapter<String> adapDealer = new ArrayAdapter<String>(
				getBaseContext(), android.R.layout.simple_spinner_item,
				listSpnDealer);
		adapDealer
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

		spnDealer.setAdapter(adapDealer);
		// Each dealer change looks up that dealer's master row and shows the reason field only
		// when FLAG_FT is "Y". It mirrors the check BtnAdd makes before saving.
		spnDealer.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> arg0, View view, int i,
					long l) {
				
				Obj_EDEALER dealer = new Obj_EDEALER();
				try {
					String VarDealer = spnDealer.getSelectedItem().toString()
							.split(" - ")[0];
					
					dealer = dealer.getData(VarDealer);
					if (dealer.getFLAG_FT() != null
							&& dealer.getFLAG_FT().contentEquals("Y")) {
						
						EdtReason.setVisibility(View.VISIBLE);
					} else {
						EdtReason.setVisibility(View.GONE);
					}
				} catch (Exception e) {
					// Any failure during the lookup hides the reason field rather than leaving it
					// in its previous state.
					EdtReason.setVisibility(View.GONE);
				}
				
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {
				
			}
		});
		// Runs its own getDataProject query for the stored record, like each of the other fill
		// methods does in edit mode.
		if (GblVariabel.strEditLost.equals("Edit")) {
			Obj_EREASON_LOST_TRX DealerTrx = new Obj_EREASON_LOST_TRX();

			DealerTrx.getDataProject(GblVariabel.strCustNo,
					GblVariabel.strUpProjectId);

			String fids = "";

			if (DealerTrx.getDealer() != null && !DealerTrx.getDealer().equals("")) {
				fids = DealerTrx.getDealer().trim();
			} else {
				fids = "";
			}
			
			// The stored reason is restored only when it is non-empty, so an empty stored value
			// leaves whatever text the field already holds.
			if (DealerTrx.getFREETEKS() != null && !DealerTrx.getFREETEKS().equals("")) {
				EdtReason.setText(DealerTrx.getFREETEKS().toString());
			}

			if (!fids.equals("")) {

				boolean isFound = false;
				int n = 0;
				// The loop has no break, so with duplicate codes the last match wins. Example:
				// codes ["A1","B2"] and stored "B2" give n = 1, and the selection becomes position
				// 2.
				for (int i = 0; i < mDealer.size(); i++) {
					if (fids.equals(mDealer.get(i).getKODE().trim())) {
						n = i;
						isFound = true;
					}
				}

				// the spinner starts with a "-" entry, so items are shifted by one
				if (isFound == true) {
					spnDealer.setSelection(n + 1);
				}
			}
		}
	}

	/**
	 * Same pattern as the dealer list, keyed on getPrLin, but with no listener of its own. The
	 * listener set in IntiControl reacts to selection changes and rebuilds the model list.
	 */
	private void FillSpinnerComp() {
		ArrayList<Obj_EPRLIN> mPrlin = new ArrayList<Obj_EPRLIN>();
		mPrlin = prlin.getDataListKompetitor();

		ArrayList<String> listSpinCom = new ArrayList<String>();
		listSpinCom.add("-");
		for (int i = 0; i < mPrlin.size(); i++) {
			listSpinCom.add(mPrlin.get(i).getPrLin() + " - "
					+ mPrlin.get(i).getPrLinName());
		}

		ArrayAdapter<String> adapSpinCom = new ArrayAdapter<String>(
				getBaseContext(), android.R.layout.simple_spinner_item,
				listSpinCom);
		adapSpinCom
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

		spnCompetitor.setAdapter(adapSpinCom);

		// Restoring the stored brand changes the competitor selection, which in turn rebuilds the
		// model list for that brand through onItemSelected.
		if (GblVariabel.strEditLost.equals("Edit")) {
			Obj_EREASON_LOST_TRX DealerTrx = new Obj_EREASON_LOST_TRX();

			DealerTrx.getDataProject(GblVariabel.strCustNo,
					GblVariabel.strUpProjectId);

			String fids = "";

			if (DealerTrx.getBrand() != null && !DealerTrx.getBrand().equals("")) {
				fids = DealerTrx.getBrand().trim();
			} else {
				fids = "";
			}

			if (!fids.equals("")) {

				boolean isFound = false;
				int n = 0;
				for (int i = 0; i < mPrlin.size(); i++) {
					if (fids.equals(mPrlin.get(i).getPrLin().trim())) {
						n = i;
						isFound = true;
					}
				}

				if (isFound == true) {
					spnCompetitor.setSelection(n + 1);
				}
			}
		}
	}

	/**
	 * Builds the model list for whichever brand the competitor spinner currently shows. It must
	 * run after that spinner has an adapter, or getSelectedItem returns null.
	 */
	private void FillSpinnerModel() {
		// With the placeholder selected, the brand code passed on is "-".
		String[] str = spnCompetitor.getSelectedItem().toString().split(" - ");
		String brand = str[0];
		ArrayList<Obj_EBRAND> mMaster = new ArrayList<Obj_EBRAND>();
		mMaster = this.brand.getDataList(brand);

		// Sized exactly to the query result, with no placeholder entry, so spinner positions equal
		// list indexes.
		lstSpnMaster = new String[mMaster.size()];
		for (int i = 0; i < mMaster.size(); i++) {
			lstSpnMaster[i] = mMaster.get(i).getBrand() + " - "
					+ mMaster.get(i).getBrandName();
		}
		ArrayAdapter<String> adapSpinPrd = new ArrayAdapter<String>(
				getBaseContext(), android.R.layout.simple_spinner_item,
				lstSpnMaster);
		adapSpinPrd
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

		spnModel.setAdapter(adapSpinPrd);

		if (GblVariabel.strEditLost.equals("Edit")) {
			Obj_EREASON_LOST_TRX DealerTrx = new Obj_EREASON_LOST_TRX();

			DealerTrx.getDataProject(GblVariabel.strCustNo,
					GblVariabel.strUpProjectId);

			String fids = "";

			if (DealerTrx.getModel() != null && !DealerTrx.getModel().equals("")) {
				fids = DealerTrx.getModel().trim();
			} else {
				fids = "";
			}

			if (!fids.equals("")) {

				boolean isFound = false;
				int n = 0;
				for (int i = 0; i < mMaster.size(); i++) {
					// Models are matched on getBrand, the same value shown before " - " and saved
					// as the model code.
					if (fids.equals(mMaster.get(i).getBrand().trim())) {
						n = i;
						isFound = true;
					}
				}

				if (isFound == true) {
					// No +1 offset here, unlike the other spinners, because this list has no
					// leading "-" entry. Example: a match at index 2 selects position 2.
					spnModel.setSelection(n);
				}
			}
		}
	}

	/**
	 * Fills the attachment list with a "-" placeholder, keyed on getKODE. In edit mode it restores
	 * the stored attachment code at index + 1.
	 */
	private void FillSpinnerAttach() {
		ArrayList<Obj_EATTACHMENT> mAttach = new ArrayList<Obj_EATTACHMENT>();
		mAttach = attach.getDataList();

		ArrayList<String> listSpnAtc = new ArrayList<String>();
		listSpnAtc.add("-");
		for (int i = 0; i < mAttach.size(); i++) {
			listSpnAtc.add(mAttach.get(i).getKODE() + " - "
					+ mAttach.get(i).getKET());
		}

		ArrayAdapter<String> adapSpinAtch = new ArrayAdapter<String>(
				getBaseContext(), android.R.layout.simple_spinner_item,
				listSpnAtc);
		adapSpinAtch
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

		spnAttach.setAdapter(adapSpinAtch);
		if (GblVariabel.strEditLost.equals("Edit")) {
			Obj_EREASON_LOST_TRX DealerTrx = new Obj_EREASON_LOST_TRX();

			DealerTrx.getDataProject(GblVariabel.strCustNo,
					GblVariabel.strUpProjectId);

			String fids = "";

			if (DealerTrx.getAttachment() != null && !DealerTrx.getAttachment().equals("")) {
				fids = DealerTrx.getAttachment().trim();
			} else {
				fids = "";
			}

			if (!fids.equals("")) {

				boolean isFound = false;
				int n = 0;
				for (int i = 0; i < mAttach.size(); i++) {
					if (fids.equals(mAttach.get(i).getKODE().trim())) {
						n = i;
						isFound = true;
					}
				}

				if (isFound == true) {
					spnAttach.setSelection(n + 1);
				}
			}
		}
	}

	/**
	 * Fills the origin list from the product-source table, keyed on getKODE. In edit mode it
	 * restores the stored code at index + 1 to skip the placeholder.
	 */
	private void FillSpinnerSource() {
		ArrayList<Obj_EPRD_SRC> msource = new ArrayList<Obj_EPRD_SRC>();
		msource = prdsrc.getDataList();

		ArrayList<String> listSpnSrc = new ArrayList<String>();
		listSpnSrc.add("-");
		for (int i = 0; i < msource.size(); i++) {
			listSpnSrc.add(msource.get(i).getKODE() + " - "
					+ msource.get(i).getKET());
		}

		ArrayAdapter<String> adapSource = new ArrayAdapter<String>(
				getBaseContext(), android.R.layout.simple_spinner_item,
				listSpnSrc);
		adapSource
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

		spnSource.setAdapter(adapSource);
		if (GblVariabel.strEditLost.equals("Edit")) {
			Obj_EREASON_LOST_TRX DealerTrx = new Obj_EREASON_LOST_TRX();

			DealerTrx.getDataProject(GblVariabel.strCustNo,
					GblVariabel.strUpProjectId);

			String fids = "";

			if (DealerTrx.getProduct_source() != null
					&& !DealerTrx.getProduct_source().equals("")) {
				fids = DealerTrx.getProduct_source().trim();
			} else {
				fids = "";
			}

			if (!fids.equals("")) {

				boolean isFound = false;
				int n = 0;
				for (int i = 0; i < msource.size(); i++) {
					if (fids.equals(msource.get(i).getKODE().trim())) {
						n = i;
						isFound = true;
					}
				}

				if (isFound == true) {
					spnSource.setSelection(n + 1);
				}
			}
		}
	}

	/**
	 * Fills the delivery-term list keyed on getTOD and described by getTOD_DESC. It uses the same
	 * placeholder and edit-mode restore with the +1 offset.
	 */
	private void FillSpinnerTOD() {
		ArrayList<Obj_ETOD> mTod = new ArrayList<Obj_ETOD>();
		mTod = Objtod.getDataList();

		ArrayList<String> listSpnTod = new ArrayList<String>();
		listSpnTod.add("-");
		for (int i = 0; i < mTod.size(); i++) {
			listSpnTod.add(mTod.get(i).getTOD() + " - "
					+ mTod.get(i).getTOD_DESC());
		}

		ArrayAdapter<String> adapTod = new ArrayAdapter<String>(
				getBaseContext(), android.R.layout.simple_spinner_item,
				listSpnTod);
		adapTod.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

		spnTod.setAdapter(adapTod);
		if (GblVariabel.strEditLost.equals("Edit")) {
			Obj_EREASON_LOST_TRX DealerTrx = new Obj_EREASON_LOST_TRX();

			DealerTrx.getDataProject(GblVariabel.strCustNo,
					GblVariabel.strUpProjectId);

			String fids = "";

			if (DealerTrx.getTerm_of_delivery() != null
					&& !DealerTrx.getTerm_of_delivery().equals("")) {
				fids = DealerTrx.getTerm_of_delivery().trim();
			} else {
				fids = "";
			}

			if (!fids.equals("")) {

				boolean isFound = false;
				int n = 0;
				for (int i = 0; i < mTod.size(); i++) {
					if (fids.equals(mTod.get(i).getTOD().trim())) {
						n = i;
						isFound = true;
					}
				}

				if (isFound == true) {
					spnTod.setSelection(n + 1);
				}
			}
		}
	}

	/**
	 * Fills the destination list keyed on getKODE. It uses the same placeholder and edit-mode
	 * restore with the +1 offset.
	 */
	private void FillSpinnerUltimate() {
		ArrayList<Obj_EULTIMATE_DEST> muti = new ArrayList<Obj_EULTIMATE_DEST>();
		muti = Objulti1.getDataList();

		ArrayList<String> listSpnul = new ArrayList<String>();
		listSpnul.add("-");
		for (int i = 0; i < muti.size(); i++) {
			listSpnul.add(muti.get(i).getKODE() + " - "
					+ muti.get(i).getKET());
		}

		ArrayAdapter<String> adapulti = new ArrayAdapter<String>(
				getBaseContext(), android.R.layout.simple_spinner_item,
				listSpnul);
		adapulti.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

		spnUltimate.setAdapter(adapulti);
		if (GblVariabel.strEditLost.equals("Edit")) {
			Obj_EREASON_LOST_TRX DealerTrx = new Obj_EREASON_LOST_TRX();

			DealerTrx.getDataProject(GblVariabel.strCustNo,
					GblVariabel.strUpProjectId);

			String fids = "";

			if (DealerTrx.getUltimate_destination() != null
					&& !DealerTrx.getUltimate_destination().equals("")) {
				fids = DealerTrx.getUltimate_destination().trim();
			} else {
				fids = "";
			}

			if (!fids.equals("")) {

				boolean isFound = false;
				int n = 0;
				for (int i = 0; i < muti.size(); i++) {
					if (fids.equals(muti.get(i).getKODE().trim())) {
						n = i;
						isFound = true;
					}
				}

				if (isFound == true) {
					spnUltimate.setSelection(n + 1);
				}
			}
		}
	}

	/**
	 * Fills the payment-term list keyed on getTOP1 and described by getKet. It uses the same
	 * placeholder and edit-mode restore with the +1 offset.
	 */
	private void FillSpinnerTOP() {
		ArrayList<Obj_ETOP> mTop = new ArrayList<Obj_ETOP>();
		mTop = top.getDataList();

		ArrayList<String> listSpnTop = new ArrayList<String>();
		listSpnTop.add("-");
		for (int i = 0; i < mTop.size(); i++) {
			listSpnTop.add(mTop.get(i).getTOP1() + " - "
					+ mTop.get(i).getKet());
		}

		ArrayAdapter<String> adapTop = new ArrayAdapter<String>(
				getBaseContext(), android.R.layout.simple_spinner_item,
				listSpnTop);
		adapTop.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

		spnTop.setAdapter(adapTop);
		if (GblVariabel.strEditLost.equals("Edit")) {
			Obj_EREASON_LOST_TRX DealerTrx = new Obj_EREASON_LOST_TRX();

			DealerTrx.getDataProject(GblVariabel.strCustNo,
					GblVariabel.strUpProjectId);

			String fids = "";

			if (DealerTrx.getTerm_of_payment() != null
					&& !DealerTrx.getTerm_of_payment().equals("")) {
				fids = DealerTrx.getTerm_of_payment().trim();
			} else {
				fids = "";
			}

			if (!fids.equals("")) {

				boolean isFound = false;
				int n = 0;
				for (int i = 0; i < mTop.size(); i++) {
					if (fids.equals(mTop.get(i).getTOP1().trim())) {
						n = i;
						isFound = true;
					}
				}

				if (isFound == true) {
					spnTop.setSelection(n + 1);
				}
			}
		}
	}

	/**
	 * Fills the finance list keyed on getKODE. It uses the same placeholder and edit-mode restore
	 * with the +1 offset.
	 */
	private void FillSpinnerFinance() {
		ArrayList<Obj_EFINANCE> mFinance = new ArrayList<Obj_EFINANCE>();
		mFinance = finance.getDataList();

		ArrayList<String> listSpnFinance = new ArrayList<String>();
		listSpnFinance.add("-");
		for (int i = 0; i < mFinance.size(); i++) {
			listSpnFinance.add(mFinance.get(i).getKODE() + " - "
					+ mFinance.get(i).getKET());
		}

		ArrayAdapter<String> adapFinance = new ArrayAdapter<String>(
				getBaseContext(), android.R.layout.simple_spinner_item,
				listSpnFinance);
		adapFinance
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

		spnFinance.setAdapter(adapFinance);
		if (GblVariabel.strEditLost.equals("Edit")) {
			Obj_EREASON_LOST_TRX DealerTrx = new Obj_EREASON_LOST_TRX();

			DealerTrx.getDataProject(GblVariabel.strCustNo,
					GblVariabel.strUpProjectId);

			String fids = "";

			if (DealerTrx.getFinanced_by() != null
					&& !DealerTrx.getFinanced_by().equals("")) {
				fids = DealerTrx.getFinanced_by().trim();
			} else {
				fids = "";
			}

			if (!fids.equals("")) {

				boolean isFound = false;
				int n = 0;
				for (int i = 0; i < mFinance.size(); i++) {
					if (fids.equals(mFinance.get(i).getKODE().trim())) {
						n = i;
						isFound = true;
					}
				}

				if (isFound == true) {
					spnFinance.setSelection(n + 1);
				}
			}
		}
	}

	/**
	 * Rebuilds every spinner each time the screen returns to the foreground, which follows
	 * onCreate as well. Any selection the user changed, but that was not stored, is replaced by
	 * the default or by the stored edit-mode value.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		FillSpinnerDealer();
		FillSpinnerComp();
		// Called after FillSpinnerComp so that the model list is built from the freshly set
		// competitor selection.
		FillSpinnerModel();
		FillSpinnerAttach();
		FillSpinnerSource();
		FillSpinnerTOD();
		FillSpinnerUltimate();
		FillSpinnerTOP();
		FillSpinnerFinance();
	}

	/**
	 * Returns true for the camera, call, back and home keys so they are reported as handled here
	 * and not passed on to default processing. Returns false for all other keys.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_CAMERA) {
			return true; // pretend we've processed it
		} else if (keyCode == KeyEvent.KEYCODE_CALL) {
			return true;
		} else if (keyCode == KeyEvent.KEYCODE_BACK) {
			return true;
		} else if (keyCode == KeyEvent.KEYCODE_HOME) {
			return true;
		} else {
			return false; // pass on to be processed as normal
		}
	}

}
