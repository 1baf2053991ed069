/*
 * Lets the user attach axle, product-type and attachment combinations to the current customer
 * project, save them, and list the saved combinations. onCreate fills three spinners from master
 * lists and then, like onResume, shows either the project's own records (FillGrid) or the
 * customer's history records (FillGridHis), depending on whether the project already has a record.
 * BtnAdd stores a new combination unless it already exists, then reloads the grid. Tapping a row
 * copies its values into static GblVariabel fields and opens a dialog. That dialog either starts a
 * delivery-plan screen, which reads those fields, or, for project rows only, deletes the row
 * together with its delivery plans.
 */
package com.solbetra.cakrajawara;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import com.solbetra.entity.Obj_EATTACHMENT;
import com.solbetra.entity.Obj_EAXLE;
import com.solbetra.entity.Obj_EAX_ATTACH;
import com.solbetra.entity.Obj_EAX_ATTACH_HIS;
import com.solbetra.entity.Obj_EDELIVERY_PLAN;
import com.solbetra.entity.Obj_EDELIVERY_PLAN_HIS;
import com.solbetra.entity.Obj_ETYPE_PRO;
import com.solbetra.eskacrm.R;
import com.solbetra.helper.Translate;
import com.solbetra.module.GblFunction;
import com.solbetra.module.GblVariabel;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Reads the current customer, project and transaction date from GblVariabel static fields. Row
 * position i in lstGrid always matches position i in lstAx or lstAxHis, because each grid adds
 * exactly one map per loaded record, in order.
 */
public class UpdateTypeProductActivity extends Activity {

	SimpleAdapter adpGridView;
	Spinner spnAxle, spnType, SpnAttach;
	ListView lstView;
	/**
	 * Backs the ListView. It is rebuilt from scratch by every FillGrid and FillGridHis call, and
	 * the click listeners index into it.
	 */
	ArrayList<HashMap<String, Object>> lstGrid;
	ArrayList<Obj_EAXLE> lstAxle;
	ArrayList<Obj_EAXLE> lstAttach;
	ArrayList<Obj_ETYPE_PRO> lstType;
	String[] lstSpnAxle;
	String[] lstSpnType;
	String[] lstSpnAttach;
	private TextView textView4;
	private TextView textView7;
	private TextView textView8;
	HashMap<String, Object> mapGrid;
	/**
	 * The project records shown by FillGrid. confirmDialog reads codes, date and keys from it by
	 * row index.
	 */
	private ArrayList<Obj_EAX_ATTACH> lstAx;
	/**
	 * The customer history records shown by FillGridHis, indexed the same way by its click
	 * listener.
	 */
	private ArrayList<Obj_EAX_ATTACH_HIS> lstAxHis;
	/**
	 * Replaced by BtnAdd and by FillGrid. confirmDialog's Delete overwrites its key fields with
	 * the chosen row before deleting.
	 */
	private Obj_EAX_ATTACH objAX;
	private Obj_EAX_ATTACH_HIS objAXHis;
	private TextView textView2;
	private TextView textView5;
	private TextView textView6;
	private Button button1;
	private Button Button01;
	protected String _path;
	/**
	 * Used only as entry points for getDataList when filling the spinners, so these three must
	 * exist before FillSpinnerAxle, FillSpinnerType and FillSpinnerAttach run.
	 */
	private Obj_EAXLE axle;
	private Obj_ETYPE_PRO type;
	private Obj_EATTACHMENT attach;

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_typeproduct);

		lstView = (ListView) findViewById(R.id.listView1);
		spnAxle = (Spinner) findViewById(R.id.spinner1);
		spnType = (Spinner) findViewById(R.id.spinner2);
		SpnAttach = (Spinner) findViewById(R.id.spinner3);

		// Displays project id and customer name, for example "P01 - Some Customer".
		final EditText FocusControl = (EditText) findViewById(R.id.editText2);
		FocusControl.setText(GblVariabel.strUpProjectId + " - "
				+ GblVariabel.strCustName);

		// Created here because the FillSpinner calls below depend on these instances.
		axle = new Obj_EAXLE();
		type = new Obj_ETYPE_PRO();
		attach = new Obj_EATTACHMENT();

		textView4 = (TextView) findViewById(R.id.textView4);
		textView7 = (TextView) findViewById(R.id.textView7);
		textView8 = (TextView) findViewById(R.id.textView8);
		textView4.setText(Translate.translateObject.getAxle());
		textView7.setText(Translate.translateObject.getProduct_master());
		textView8.setText(Translate.translateObject.getAttachment());

		textView2 = (TextView) findViewById(R.id.textView2);
		textView5 = (TextView) findViewById(R.id.textView5);
		textView6 = (TextView) findViewById(R.id.textView6);
		Button01 = (Button) findViewById(R.id.Button01);
		button1 = (Button) findViewById(R.id.button1);
		textView2.setText(Translate.translateObject.getAxle());
		textView5.setText(Translate.translateObject.getProduct_master());
		textView6.setText(Translate.translateObject.getAttachment());
		Button01.setText(Translate.translateObject.getSave());
		button1.setText(Translate.translateObject.getBack());

		FillSpinnerAxle();
		FillSpinnerType();
		FillSpinnerAttach();

		// getData looks up a record by customer and project. A non-empty PROJECT_ID means the
		// project already has combinations, so its own grid is shown. Otherwise the customer's
		// history is shown instead.
		Obj_EAX_ATTACH oea = new Obj_EAX_ATTACH();
		oea.getData(GblVariabel.strCustNo, GblVariabel.strUpProjectId);
		if (oea.getPROJECT_ID() != null && !oea.getPROJECT_ID().equals("")) {
			FillGrid();
		} else {
			FillGridHis();
		}
	}

	public void BtnAdd(View v) {
		try {
			objAX = new Obj_EAX_ATTACH();
			String Axle = "";
			String Type = "";
			String Attach = "";
			// Spinner items are built as KODE + " - " + KET, so taking the text before the first "
			// - " gives back the code: "A1 - Tandem" yields "A1". An empty spinner returns a null
			// selection, and the exception is reported by the catch below.
			Axle = spnAxle.getSelectedItem().toString().split(" - ")[0];
			Type = spnType.getSelectedItem().toString().split(" - ")[0];
			Attach = SpnAttach.getSelectedItem().toString().split(" - ")[0];

			// Looking up all five keys acts as a duplicate check: a non-empty CUSTNO means this
			// exact combination is already stored for the project.
			objAX.getData(GblVariabel.strCustNo, GblVariabel.strUpProjectId,
					Axle, Type, Attach);
			if (objAX.getCUSTNO() != null && !objAX.getCUSTNO().equals("")) {
				// show dialog
				GblFunction.showDialog1(this, "Infomasi", "Data sudah ada",
						R.drawable.alert);
			} else {
				Obj_EAX_ATTACH newAX = new Obj_EAX_ATTACH();
				newAX.setCUSTNO(GblVariabel.strCustNo);
				newAX.setPROJECT_ID(GblVariabel.strUpProjectId);
				newAX.setAXLE(Axle);
				newAX.setTYPE(Type);
				newAX.setATTACHMENT(Attach);
				// The stored date is the global transaction date, not the device clock.
				newAX.setTGL(GblVariabel.strTgltrans);
				newAX.createData();

				// Reloading from storage shows the new row. Once a project has a record, the next
				// reload also switches it from the history grid to the project grid.
				FillGrid();
			}

		} catch (Exception e) {
			// errors while reading the selection or saving are shown to the user
			GblFunction.showDialog1(this, "Infomasi", "Data gagal disimpan",
					R.drawable.alert);
		}

	}

	public void FillGrid() {
		objAX = new Obj_EAX_ATTACH();
		lstAx = new ArrayList<Obj_EAX_ATTACH>();
		// Loads every stored combination for the current customer and project. The list order
		// becomes the row order.
		lstAx = objAX.getDatalist(GblVariabel.strCustNo,
				GblVariabel.strUpProjectId);

		lstGrid = new ArrayList<HashMap<String, Object>>();

		// Row numbers start at 1 and are shown with a trailing dot: "1.", "2.", and so on.
		int vCount = 1;
		for (Obj_EAX_ATTACH HM : lstAx) {

			mapGrid = new HashMap<String, Object>();

			// Each stored code is resolved to its KET description for display. These locals shadow
			// the fields of the same names.
			Obj_EAXLE axle = new Obj_EAXLE();
			axle.getData(HM.getAXLE());

			Obj_ETYPE_PRO type = new Obj_ETYPE_PRO();
			type.getData(HM.getTYPE());

			Obj_EATTACHMENT attach = new Obj_EATTACHMENT();
			attach.getData(HM.getATTACHMENT());

			mapGrid.put("Id", vCount + ".");
			vCount = vCount + 1;
			mapGrid.put("Axle", axle.getKET());
			mapGrid.put("Type", type.getKET());
			mapGrid.put("Attach", attach.getKET());

			// A non-empty CUSTNO from the delivery-plan lookup means a plan exists for this
			// combination, so the row gets the delivery icon. Otherwise it gets the add icon.
			Obj_EDELIVERY_PLAN dp = new Obj_EDELIVERY_PLAN();
			dp.getDataTypeId(GblVariabel.strCustNo,
					GblVariabel.strUpProjectId, HM.getAXLE(), HM.getTYPE(),
					HM.getATTACHMENT());
			if (dp.getCUSTNO() != null && !dp.getCUSTNO().equals("")) {
				mapGrid.put("icon", R.drawable.delivery);
			} else {
				mapGrid.put("icon", R.drawable.ic_add);
			}

			lstGrid.add(mapGrid);
		}

		// The from-keys and to-view ids pair up by position: "Id" goes to textView3, "Axle" to
		// textView1, "Type" to textView2, "Attach" to textView4 and "icon" to imageView1.
		adpGridView = new SimpleAdapter(this, lstGrid,
				R.layout.row_record_typeproduct,
				new String[] { "Id", "Axle", "Type", "Attach", "icon" },
				new int[] { R.id.textView3, R.id.textView1, R.id.textView2,
						R.id.textView4, R.id.imageView1 });

		lstView.setAdapter(adpGridView);

		// Only descriptions are stored here, for the dialog text. The row's codes are copied to
		// GblVariabel only if "Delivery Plan" is chosen in confirmDialog.
		lstView.setOnItemClickListener( new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> a, View v, final int iIndex, long id) {
						GblVariabel.strAxle1 = lstGrid.get(iIndex).get("Axle").toString();
						GblVariabel.strType2 = lstGrid.get(iIndex).get("Type").toString();
						GblVariabel.strAttach3 = lstGrid.get(iIndex).get("Attach").toString();
						confirmDialog(iIndex);

					}
				});

	}

	// Grid Type Product History
	public void FillGridHis() {
		objAXHis = new Obj_EAX_ATTACH_HIS();
		lstAxHis = new ArrayList<Obj_EAX_ATTACH_HIS>();
		// History is looked up by customer alone, so it lists combinations the customer has used
		// without regard to project.
		lstAxHis = objAXHis.getDatalist(GblVariabel.strCustNo);

		lstGrid = new ArrayList<HashMap<String, Object>>();

		int vCount = 1;
		for (Obj_EAX_ATTACH_HIS HM : lstAxHis) {

			mapGrid = new HashMap<String, Object>();

			Obj_EAXLE axle = new Obj_EAXLE();
			axle.getData(HM.getAXLE());

			Obj_ETYPE_PRO type = new Obj_ETYPE_PRO();
			type.getData(HM.getTYPE());

			Obj_EATTACHMENT attach = new Obj_EATTACHMENT();
			attach.getData(HM.getATTACHMENT());

			mapGrid.put("Id", vCount + ".");
			vCount = vCount + 1;
			mapGrid.put("Axle", axle.getKET());
			mapGrid.put("Type", type.getKET());
			mapGrid.put("Attach", attach.getKET());

			// Same icon rule as FillGrid, except the delivery-plan history is looked up without a
			// project id.
			Obj_EDELIVERY_PLAN_HIS dph = new Obj_EDELIVERY_PLAN_HIS();
			dph.getDataType(GblVariabel.strCustNo, HM.getAXLE(), HM.getTYPE(),
					HM.getATTACHMENT());
			if (dph.getCUSTNO() != null && !dph.getCUSTNO().equals("")) {
				mapGrid.put("icon", R.drawable.delivery);
			} else {
				mapGrid.put("icon", R.drawable.ic_add);
			}

			lstGrid.add(mapGrid);
		}

		adpGridView = new SimpleAdapter(this, lstGrid,
				R.layout.row_record_typeproduct, new String[] { "Id", "Axle",
						"Type", "Attach", "icon" }, new int[] { R.id.textView3,
						R.id.textView1, R.id.textView2, R.id.textView4,
						R.id.imageView1 });

		lstView.setAdapter(adpGridView);

		lstView.setOnItemClickListener( new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> a, View v, final int iIndex, long id) {
				GblVariabel.strAxle1 = lstGrid.get(iIndex).get("Axle").toString();
				GblVariabel.strType2 = lstGrid.get(iIndex).get("Type").toString();
				GblVariabel.strAttach3 = lstGrid.get(iIndex).get("Attach").toString();
				// Codes are set here because confirmDialogHis offers only the delivery-plan action
				// and reads no row data itself.
				GblVariabel.strAxle = lstAxHis.get(iIndex).getAXLE();
				GblVariabel.strType = lstAxHis.get(iIndex).getTYPE();
				GblVariabel.strAttach = lstAxHis.get(iIndex).getATTACHMENT();
				confirmDialogHis(iIndex);

			}
		});

	}

	// fill spinner axletype
	private void FillSpinnerAxle() {

		lstAxle = new ArrayList<Obj_EAXLE>();
		lstAxle = axle.getDataList();

		// One entry per master record, in list order, so spinner position i corresponds to lstAxle
		// position i.
		lstSpnAxle = new String[lstAxle.size()];
		for (int i = 0; i < lstAxle.size(); i++) {
			// Uses the "KODE - KET" format that BtnAdd splits to recover the code.
			lstSpnAxle[i] = lstAxle.get(i).getKODE() + " - "
					+ lstAxle.get(i).getKET();
		}

		ArrayAdapter<String> adp = new ArrayAdapter<String>(getBaseContext(),
				android.R.layout.simple_spinner_item, lstSpnAxle);
		adp.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spnAxle.setAdapter(adp);
	}

	// fill spinner product type
	private void FillSpinnerType() {

		lstType = new ArrayList<Obj_ETYPE_PRO>();
		lstType = type.getDataList();

		// Built the same way as the axle entries.
		lstSpnType = new String[lstType.size()];
		for (int i = 0; i < lstType.size(); i++) {
			lstSpnType[i] = lstType.get(i).getKODE() + " - "
					+ lstType.get(i).getKET();
		}

		ArrayAdapter<String> adp = new ArrayAdapter<String>(getBaseContext(),
				android.R.layout.simple_spinner_item, lstSpnType);
		adp.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spnType.setAdapter(adp);
	}

	// fill spinner attach
	private void FillSpinnerAttach() {

		// A local list is used here, unlike the axle and type lists, which are kept in fields.
		ArrayList<Obj_EATTACHMENT> attachList = new ArrayList<Obj_EATTACHMENT>();
		attachList = attach.getDataList();

		lstSpnAttach = new String[attachList.size()];
		for (int i = 0; i < attachList.size(); i++) {
			lstSpnAttach[i] = attachList.get(i).getKODE() + " - "
					+ attachList.get(i).getKET();
		}

		ArrayAdapter<String> adp = new ArrayAdapter<String>(getBaseContext(),
				android.R.layout.simple_spinner_item, lstSpnAttach);
		adp.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		SpnAttach.setAdapter(adp);
	}

	public void confirmDialog(final int iIndex) {

		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setIcon(R.drawable.product);
		builder.setTitle("Konfirmasi");
		builder.setMessage("Type Product : " + GblVariabel.strAxle1 + " - "
				+ GblVariabel.strType2 + " ?");
		// Copies the row's codes to GblVariabel before starting DeliveryActivity, which works on
		// that combination.
		builder.setPositiveButton("Delivery Plan",
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						GblVariabel.strAxle = lstAx.get(iIndex).getAXLE();
						GblVariabel.strType = lstAx.get(iIndex).getTYPE();
						GblVariabel.strAttach = lstAx.get(iIndex).getATTACHMENT();
						Intent i = new Intent();
						i.setClass(getBaseContext(), DeliveryActivity.class);
						startActivity(i);
					}
				});
		// Deletes the delivery plans for the combination first, then the combination record
		// itself, and then reloads the grid.
		builder.setNegativeButton("Delete",
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						Obj_EDELIVERY_PLAN dp = new Obj_EDELIVERY_PLAN();

						// dp is given the row's customer, axle, type and attachment. Its key
						// fields are then set from the same row and passed to DeleteDataAxle.
						dp.getDatalist(
								lstAx.get(iIndex).getCUSTNO(),
								lstAx.get(iIndex).getAXLE(),
								lstAx.get(iIndex).getTYPE(),
								lstAx.get(iIndex).getATTACHMENT());
						dp.setCUSTNO(lstAx.get(iIndex).getCUSTNO());
						dp.setPROJECT_ID(lstAx.get(iIndex).getPROJECT_ID());
						dp.setAXLE(lstAx.get(iIndex).getAXLE());
						dp.setTYPE(lstAx.get(iIndex).getTYPE());
						dp.setATTACHMENT(lstAx.get(iIndex).getATTACHMENT());
						dp.setTGL(lstAx.get(iIndex).getTGL());
						dp.DeleteDataAxle(dp);
						objAX.setCUSTNO(lstAx.get(iIndex).getCUSTNO());
						objAX.setAXLE(lstAx.get(iIndex).getAXLE());
						objAX.setPROJECT_ID(lstAx.get(iIndex).getPROJECT_ID());
						objAX.setTYPE(lstAx.get(iIndex).getTYPE());
						objAX.setATTACHMENT(lstAx.get(iIndex).getATTACHMENT());
						// objAX still holds whatever instance FillGrid created last. Its key
						// fields were overwritten above, so the delete targets the chosen row.
						objAX.DeleteData(objAX);

						// If this removes the project's last record, the grid stays on the project
						// view, now empty, until onResume repeats the presence check.
						FillGrid();

					}
				});
		builder.show();
	}

	public void confirmDialogHis(final int iIndex) {

		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setIcon(R.drawable.product);
		builder.setTitle("Konfirmasi");
		builder.setMessage("Type Product : " + GblVariabel.strAxle1 + " - "
				+ GblVariabel.strType2 + " ?");
		builder.setPositiveButton("Delivery Plan",
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						Intent i = new Intent();
						// UpdateDeliveryActivity receives the history row's codes through the
						// GblVariabel fields set in FillGridHis's click listener.
						i.setClass(getBaseContext(),UpdateDeliveryActivity.class);
						startActivity(i);
					}
				});
		builder.show();
	}

	/**
	 * onKeyDown consumes the back key, so this button is how the user closes the screen.
	 */
	public void BtnExit(View v) {
		finish();
	}

	/**
	 * Android calls onResume after onCreate and on every return from the delivery screens.
	 * Repeating the presence check here refreshes the grid and its delivery icons after plans are
	 * added.
	 */
	@Override
	protected void onResume() {
		super.onResume();

		Obj_EAX_ATTACH oea = new Obj_EAX_ATTACH();
		oea.getData(GblVariabel.strCustNo, GblVariabel.strUpProjectId);
		if (oea.getPROJECT_ID() != null && !oea.getPROJECT_ID().equals("")) {
			FillGrid();
		} else {
			FillGridHis();
		}
	}

	/**
	 * Returning true consumes the camera, call, back and home keys, so the back key does not close
	 * the screen. Every other key returns false and is reported as unhandled.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_CAMERA) {
			return true;
		} else if (keyCode == KeyEvent.KEYCODE_CALL) {
			return true;
		} else if (keyCode == KeyEvent.KEYCODE_BACK) {
			return true;
		} else if (keyCode == KeyEvent.KEYCODE_HOME) {
			return true;
		}

		return false;
	}

}
