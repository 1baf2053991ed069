/*
 * Runs a survey screen where a salesperson marks which products and competitor products are
 * present at the current customer (GblVariabel.strCustNo), then saves the marks with up to three
 * photos. On create, the customer's saved rows are loaded into avisModelList as selected. Choosing
 * a flavour in the first spinner loads its brands into the second spinner. Choosing a brand loads
 * the product list and the competitor list, and fillForm redraws the grid. Tapping a row toggles
 * its "Y"/"N" mark in avisModelList. Saving opens a camera-prompt loop, and the marks are written
 * to Obj_EKOMP_AV only after at least one photo or once the third photo is taken.
 */
package com.solbetra.transaction;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.Toast;

import com.solbetra.entity.Obj_EBRAND;
import com.solbetra.entity.Obj_EFLAVOUR;
import com.solbetra.entity.Obj_EKOMP_AV;
import com.solbetra.entity.Obj_EMASTER;
import com.solbetra.entity.Obj_EPCKOMPT;
import com.solbetra.eskacrm.R;
import com.solbetra.helper.AvisHelper;
import com.solbetra.helper.Translate;
import com.solbetra.model.AvisModel;
import com.solbetra.module.GblVariabel;
import com.solbetra.module.SpecialAdapter;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

public class Avis_Survey extends Activity {

	/**
	 * Flavour spinner; its items have the form "code - description", and the code before " - "
	 * drives the brand lookup.
	 */
	private Spinner spnVarian;
	private Spinner spnBrand;
	private ListView lstView;
	private Obj_EMASTER master;
	/**
	 * Own products for the selected flavour and brand; checkOutProd also reads this list to hide
	 * competitor rows.
	 */
	private ArrayList<Obj_EMASTER> prodList;
	/**
	 * Competitor products from master.getDataListKomp(), reloaded on each brand selection.
	 */
	private ArrayList<Obj_EMASTER> kompList;
	private Obj_EBRAND brand;
	private ArrayList<Obj_EBRAND> brandList;
	/**
	 * Working selection state for this customer, one entry per product code touched, each marked
	 * "Y" or "N"; it outlives spinner changes, so marks survive switching brand or flavour.
	 */
	private ArrayList<AvisModel> avisModelList;
	private AvisModel avisModel;
	private Obj_EFLAVOUR flavour;
	private ArrayList<Obj_EFLAVOUR> flavourList;
	/**
	 * Rows currently shown in lstView; a click reads the tapped row's "prod" text by position, so
	 * this list must stay in the same order as the adapter.
	 */
	private ArrayList<HashMap<String, Object>> lstGrid;
	private HashMap<String, Object> mapGrid;
	private static final int DATE_DIALOG_ID = 0;
	/**
	 * Becomes true only after a photo is saved; while false, btnSave starts the camera prompts
	 * instead of writing data.
	 */
	private boolean takePhoto;
	/**
	 * Number of the next photo to take; it is reset to 1 by btnSave and goes up to 3, after which
	 * cameraDialogLast is shown.
	 */
	private int cameraCount = 1;
	private int index = 0;
	private static AvisModel avModel;
	private String date;

	/**
	 * Set before the camera intent is started, so onActivityResult treats the result as a photo
	 * rather than a scan.
	 */
	private boolean sCekCamera;
	private String sFotoName;
	/**
	 * Full target path of the JPEG for the photo being taken; it is set in cameraDialog and read
	 * in onActivityResult.
	 */
	private String _path;
	 
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_avis);
		avisModelList = new ArrayList<AvisModel>();
		kompList = new ArrayList<Obj_EMASTER>();
		flavourList = new ArrayList<Obj_EFLAVOUR>();
		brandList = new ArrayList<Obj_EBRAND>();
		flavour = new Obj_EFLAVOUR();
		brand = new Obj_EBRAND();
		master = new Obj_EMASTER();
		// initial() must run after avisModelList is created, because it adds the stored rows to
		// that list.
		initial();
		sCekCamera = false;
		takePhoto = false;
		flavourList = flavour.getDataList();
		initControl();
		// Filling the flavour spinner starts the chain: its selection callback fills the brand
		// spinner, and that callback fills the grid.
		fillSpinnerVarian();
	}

	private void initControl() {
		spnVarian = (Spinner) findViewById(R.id.spinner1);
		spnBrand = (Spinner) findViewById(R.id.spinner2);
		lstView = (ListView) findViewById(R.id.listView1);
	}

	/**
	 * Rebuilds the brand spinner from brandList using "brand - name" labels and wires brand
	 * selection to reload the products and the grid.
	 */
	private void fillSpinner() {
		int a = 0;
		String varian[] = new String[brandList.size()];
		for (Obj_EBRAND data : brandList) {
			varian[a] = data.getBrand() + " - " + data.getBrandName();
			a++;
		}
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, varian);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spnBrand.setAdapter(adapter);
		// With no brands there is no selection callback, so the grid is cleared here by showing an
		// empty product list; kompList keeps its previous content.
		if (varian.length == 0) {
			prodList = new ArrayList<Obj_EMASTER>();
			fillForm();
		}

		spnBrand.setOnItemSelectedListener(new OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> arg0, View arg1,int arg2, long arg3) {
				// Only the codes before " - " are used, for example "B01 - Name" gives "B01", to
				// query products for the flavour and brand pair.
				String brand[] = spnBrand.getSelectedItem().toString().split(" - ");
				String flavour[] = spnVarian.getSelectedItem().toString().split(" - ");
				prodList = master.getDataListProd(flavour[0], brand[0]);
				kompList = master.getDataListKomp();
				fillForm();
			}
			@Override
			public void onNothingSelected(AdapterView<?> arg0) {
				
			}
		});
	}

	/**
	 * Fills the flavour spinner from flavourList with "KODE - KETERANGAN" labels; a selection
	 * reloads brandList for that code and rebuilds the brand spinner.
	 */
	private void fillSpinnerVarian() {
		int a = 0;
		String varian[] = new String[flavourList.size()];
		for (Obj_EFLAVOUR data : flavourList) {
			varian[a] = data.getKODE() + " - " + data.getKETERANGAN();
			a++;
		}
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, varian);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spnVarian.setAdapter(adapter);

		spnVarian.setOnItemSelectedListener(new OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> arg0, View arg1,int arg2, long arg3) {
				String var[] = spnVarian.getSelectedItem().toString().split(" - ");
				brandList = brand.getDataListByFlavour(var[0]);
				fillSpinner();
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {
				
			}
		});

	}

	
	/**
	 * Builds one grid row per own product, then one per competitor product not hidden by
	 * checkOutProd, each showing an OK icon only when avisModelList marks it "Y". A product code
	 * with no entry gets the cancel icon, the same as "N".
	 */
	private void fillForm() {
		AvisHelper helper = new AvisHelper();
		lstGrid = new ArrayList<HashMap<String, Object>>();
		for (Obj_EMASTER data : prodList) {
			mapGrid = new HashMap<String, Object>();

			mapGrid.put("prod", data.getPCode() + " - " + data.getPCodeName());
			if (helper.getProductAvisStatus(avisModelList, data.getPCode())
					.contentEquals("Y")) {
				
				mapGrid.put("selected", R.drawable.icon_ok);
			}
			else if (helper.getProductAvisStatus(avisModelList, data.getPCode())
					.contentEquals("N")) {
				
				mapGrid.put("selected", R.drawable.icon_cancel);
			}
			else {
				mapGrid.put("selected", R.drawable.icon_cancel);
			}
			lstGrid.add(mapGrid);
		}
		
		
		for (Obj_EMASTER data : kompList) {
			Obj_EPCKOMPT epckompt = new Obj_EPCKOMPT();
			epckompt.getDataByPcode(data.getPCode());
			
			// The competitor row is shown only when its Obj_EPCKOMPT kode does not match a code in
			// prodList.
			if (!checkOutProd(epckompt.getKode())) {
				mapGrid = new HashMap<String, Object>();
				mapGrid.put("prod", data.getPCode() + " - " + data.getPCodeName());
				if (helper.getProductAvisStatus(avisModelList, data.getPCode())
						.contentEquals("Y")) {
					
					mapGrid.put("selected", R.drawable.icon_ok);
				}
				else if (helper.getProductAvisStatus(avisModelList, data.getPCode())
						.contentEquals("N")) {
					
					mapGrid.put("selected", R.drawable.icon_cancel);
				}
				else {
					mapGrid.put("selected", R.drawable.icon_cancel);
				}
				lstGrid.add(mapGrid);
			}
		}

		SpecialAdapter adapter = new SpecialAdapter(this, lstGrid,
				R.layout.row_avis, new String[] { "prod", "selected" }, new int[] {
						R.id.textView1, R.id.imageView1 });
		adapter.setList(lstGrid);
		lstView.setAdapter(adapter);
		// A click toggles the tapped product: an existing entry flips between "Y" and "N", and a
		// code with no entry is added as "Y"; then the grid is rebuilt to refresh the icons.
		lstView.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> a, View view, int position,
					long id) {
				takePhoto = false;
				avisModel = new AvisModel();
				// The label is split on " - ", so selected[0] is the code and selected[1] is the
				// name text up to any further " - ".
				String selected[] = lstGrid.get(position).get("prod").toString()
						.split(" - ");
				avisModel.setPCODE(selected[0]);
				avisModel.setPCODENAME(selected[1]);
				boolean found = false;
				for (int i = 0; i < avisModelList.size(); i++) {
					if (avisModelList.get(i).getPCODE()
							.contentEquals(avisModel.getPCODE())) {
						if (avisModelList.get(i).getSELECTED().contentEquals("Y")) {
							avisModelList.get(i).setSELECTED("N");
						}
						else {
							avisModelList.get(i).setSELECTED("Y");
						}
						found = true;
					}
				}
				if (!found) {
					avisModel.setSELECTED("Y");
					avisModelList.add(avisModel);
				}
				// fillForm replaces lstGrid with a new list anyway, so clearing it first only
				// empties the list the old adapter was built on.
				lstGrid.clear();
				fillForm();
			}
		});
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		Calendar cal = Calendar.getInstance();
		int cYear = cal.get(Calendar.YEAR);
		int cMonth = cal.get(Calendar.MONTH);
		int cDay = cal.get(Calendar.DAY_OF_MONTH);

		switch (id) {
		case DATE_DIALOG_ID:
			return new DatePickerDialog(this,
					mDateSetListener, cYear, cMonth, cDay);
		}
		return null;
	}

	private DatePickerDialog.OnDateSetListener mDateSetListener = new DatePickerDialog.OnDateSetListener() {
		@Override
		public void onDateSet(DatePicker view, int year, int monthOfYear,
				int dayOfMonth) {
			// Zero-pads the day and the one-based month, so month index 0 and day 5 become
			// "-01-05" in the "year-MM-dd" string.
			String sDay = String.valueOf(dayOfMonth);
			if (sDay.length() < 2) {
				sDay = "0" + sDay;
			}
			String sMonth = String.valueOf((monthOfYear + 1));
			if (sMonth.length() < 2) {
				sMonth = "0" + sMonth;
			}
			String expDate = String.valueOf(year) + "-" + sMonth + "-" + sDay;
			avModel.setEXPDATE(expDate);
			for (int i = 0; i < avisModelList.size(); i++) {
				if (avisModelList.get(i).getPCODE().contentEquals(avisModel.getPCODE())) {
					if (avisModelList.get(i).getSELECTED().contentEquals("Y")) {
						avisModelList.get(i).setSELECTED("N");
						avModel.setSELECTED("N");
					}
					else {
						avisModelList.get(i).setSELECTED("Y");
						avModel.setSELECTED("Y");
					}
				}
			}
			avisModelList.add(avModel);
			lstGrid.clear();
			fillForm();
		}
	};

	/**
	 * Returns true when code k equals the code of any product in prodList; it returns false for an
	 * empty prodList.
	 */
	private boolean checkOutProd(String k) {
		boolean infresh = false;
		for (Obj_EMASTER data : prodList) {
			if (data.getPCode().contentEquals(k)) {
				infresh = true;
				break;
			}
		}
		return infresh;
	}
	
	/**
	 * Save button handler with two phases. Before any photo, it starts the camera prompts when
	 * something is marked "Y"; otherwise it deletes all of this customer's rows and reports
	 * success. After a photo, it applies the marks row by row.
	 */
	public void btnSave(View v) {
		boolean savedata = false;
		if (!takePhoto) {
			if (checkData()) {
				cameraCount = 1;
				cameraDialog();
			}
			else {
				Obj_EKOMP_AV av = new Obj_EKOMP_AV();
				av.deleteData(GblVariabel.strCustNo);
				confirmDialogSave();
			}
		}
		else {
			Obj_EKOMP_AV av = new Obj_EKOMP_AV();
			if (avisModelList != null) {
				if (avisModelList.size() > 0) {
					for (AvisModel data:avisModelList) {
						// Stored codes marked "N" are deleted, and new codes marked "Y" are
						// inserted with the transaction date, salesman number and EXPDATE; stored
						// "Y" and new "N" entries need no write.
						if (av.isExist(GblVariabel.strCustNo, data.getPCODE())) {
							if (data.getSELECTED().contentEquals("N")) {
								av.deleteData(GblVariabel.strCustNo, data.getPCODE());
							}
							savedata = true;
						}
						else {
							if (data.getSELECTED().contentEquals("Y")) {
								av.insertData(GblVariabel.paramDat.getTransDate(), GblVariabel.strCustNo, GblVariabel.paramDat.getSlsNo(), data.getPCODE(), data.getEXPDATE());
							}
						}
					}
					// savedata is set only when some stored code is met, but one of the two
					// branches always shows the save confirmation, so exactly one confirmation
					// appears when the list is non-empty.
					if (!savedata) {
						confirmDialogSave();
					}
				}
				else {
					confirmDialogUnSave();
				}
			}
			else {
				confirmDialogUnSave();
			}
			if (savedata) {
				confirmDialogSave();
			}
		}
	}

	public void btnExit(View v) {
		confirmDialogExit();
	}
	
	/**
	 * Success dialog whose OK closes the activity.
	 */
	public void confirmDialogSave() {
		AlertDialog.Builder alert = new AlertDialog.Builder(this);
		OnClickListener dialogClickListener;
		alert.setIcon(R.drawable.product);
		alert.setTitle(Translate.translateObject.getConfirmation());
		alert.setMessage("Data has been Saved");

		dialogClickListener = new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				switch (which) {
				case DialogInterface.BUTTON_POSITIVE:
					finish();
					break;
				}
			}
		};

		alert.setPositiveButton("Ok", dialogClickListener);
		alert.show();
	}
	
	/**
	 * Warning shown when there are no selections to write; OK only dismisses it.
	 */
	public void confirmDialogUnSave() {
		AlertDialog.Builder alert = new AlertDialog.Builder(this);
		OnClickListener dialogClickListener;
		alert.setIcon(R.drawable.product);
		alert.setTitle("Warning");
		alert.setMessage("No Data Selected");

		dialogClickListener = new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				switch (which) {
				case DialogInterface.BUTTON_POSITIVE:
					break;
				}
			}
		};

		alert.setPositiveButton("Ok", dialogClickListener);
		alert.show();
	}
	
	public void confirmDialogExit() {
		AlertDialog.Builder alert = new AlertDialog.Builder(this);
		OnClickListener dialogClickListener;
		alert.setIcon(R.drawable.product);
		alert.setTitle(Translate.translateObject.getConfirmation());
		alert.setMessage("Do you to Exit?");

		dialogClickListener = new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				switch (which) {
				case DialogInterface.BUTTON_POSITIVE:
					finish();
					break;
				case DialogInterface.BUTTON_NEGATIVE:
					break;
				}
			}
		};

		alert.setPositiveButton(Translate.translateObject.getYes(), dialogClickListener);
		alert.setNegativeButton(Translate.translateObject.getNo(), dialogClickListener);
		alert.show();
	}
	
	/**
	 * Asks whether to take photo number cameraCount. Yes opens the camera. No writes the marks,
	 * but only after at least one photo (cameraCount above 1); otherwise a toast insists on a
	 * photo.
	 */
	public void cameraDialog(){
		AlertDialog.Builder alert = new AlertDialog.Builder(this);
		OnClickListener dialogClickListener;
		alert.setIcon(R.drawable.customers);
		alert.setTitle(Translate.translateObject.getConfirmation());
		alert.setMessage("Take picture " + cameraCount + "?");

		dialogClickListener = new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				switch (which) {
				case DialogInterface.BUTTON_POSITIVE:
					if (cameraCount <= 3) {
						sCekCamera = true;
						// The file name joins the distributor, salesman and customer ids with the
						// photo number, for example "...-AVIS2.jpg" for the second photo, so each
						// photo of a customer gets its own file.
						sFotoName = GblVariabel.strDistID+"-"+GblVariabel.strSlsNo+"-"
								+GblVariabel.strCustNo+"-"+"AVIS" +cameraCount+ ".jpg";
						_path = Environment.getExternalStorageDirectory()+"/EskaMobile/FotoSurvey/" + sFotoName;
						Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
						startActivityForResult(cameraIntent, 0);
					}
					else {
						Toast.makeText(getBaseContext(), "You can't take photo",Toast.LENGTH_SHORT).show();
					}
					break;
				case DialogInterface.BUTTON_NEGATIVE:
					if (cameraCount > 1) {
						Obj_EKOMP_AV av = new Obj_EKOMP_AV();
						boolean savedata = false;
						if (avisModelList != null) {
							if (avisModelList.size() > 0) {
								// Same write rule as btnSave; here savedata becomes true for every
								// entry, so any non-empty list leads to the save confirmation.
								for (AvisModel data:avisModelList) {
									if (av.isExist(GblVariabel.strCustNo, data.getPCODE())) {
										if (data.getSELECTED().contentEquals("N")) {
											av.deleteData(GblVariabel.strCustNo, data.getPCODE());
										}
									}
									else {
										if (data.getSELECTED().contentEquals("Y")) {
											av.insertData(GblVariabel.paramDat.getTransDate(), GblVariabel.strCustNo, GblVariabel.paramDat.getSlsNo(), data.getPCODE(), data.getEXPDATE());
										}
									}
									savedata = true;
								}
							}
							else {
								confirmDialogUnSave();
							}
						}
						else {
							confirmDialogUnSave();
						}
						if (savedata) {
							confirmDialogSave();
						}
					}
					else {
						Toast.makeText(getBaseContext(), "You must take photo",Toast.LENGTH_SHORT).show();
					}
					break;
				}
			}
		};

		alert.setPositiveButton(Translate.translateObject.getYes(), dialogClickListener);
		alert.setNegativeButton(Translate.translateObject.getNo(), dialogClickListener);
		alert.show();
	}
	
	/**
	 * Shown after the third photo; its OK applies the same writes as the camera prompt's No button
	 * and then confirms, which closes the activity.
	 */
	public void cameraDialogLast(){
		AlertDialog.Builder alert = new AlertDialog.Builder(this);
		OnClickListener dialogClickListener;
		alert.setIcon(R.drawable.customers);
		alert.setTitle(Translate.translateObject.getConfirmation());
		alert.setMessage("You have max photo for this competitor.");

		dialogClickListener = new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				switch (which) {
				case DialogInterface.BUTTON_POSITIVE:
					Obj_EKOMP_AV av = new Obj_EKOMP_AV();
					boolean savedata = false;
					if (avisModelList != null) {
						if (avisModelList.size() > 0) {
							for (AvisModel data:avisModelList) {
								if (av.isExist(GblVariabel.strCustNo, data.getPCODE())) {
									if (data.getSELECTED().contentEquals("N")) {
										av.deleteData(GblVariabel.strCustNo, data.getPCODE());
									}
								}
								else {
									if (data.getSELECTED().contentEquals("Y")) {
										av.insertData(GblVariabel.paramDat.getTransDate(), GblVariabel.strCustNo, GblVariabel.paramDat.getSlsNo(), data.getPCODE(), data.getEXPDATE());
									}
								}
								savedata = true;
							}
						}
						else {
							confirmDialogUnSave();
						}
					}
					else {
						confirmDialogUnSave();
					}
					if (savedata) {
						confirmDialogSave();
					}
					break;
				}
			}
		};

		alert.setPositiveButton("Ok", dialogClickListener);
		alert.show();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent intent) {
		if (requestCode == 0) {
			if (requestCode == 0 && resultCode == RESULT_OK && sCekCamera) {
				// The image comes from the intent's "data" extra, is compressed to JPEG at quality
				// 60 and is written to _path through the content resolver.
				Bitmap bitmap = (Bitmap) intent.getExtras().get("data");

				ContentValues value = new ContentValues();
				value.put(MediaStore.Images.Media.TITLE, "title");
				value.put(MediaStore.Images.Media.BUCKET_ID, "test");
				value.put(MediaStore.Images.Media.DESCRIPTION, "test Image taken");
				value.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");

				Uri fileuri = Uri.fromFile(new File(_path));

				try {
					OutputStream outps = this.getContentResolver().openOutputStream(fileuri);
					bitmap.compress(Bitmap.CompressFormat.JPEG, 60, outps);
					outps.close();
					bitmap.recycle();
				} catch (IOException ioe) {
					// On a write failure cameraCount is not advanced, so the prompt asks for the
					// same photo number again.
					Toast.makeText(getBaseContext(), "Photo could not be saved", Toast.LENGTH_SHORT).show();
					cameraDialog();
					return;
				}
				
				// Photos 1 and 2 advance the counter and prompt for the next one; saving photo 3
				// ends the loop through cameraDialogLast.
				if (cameraCount < 3) {
					cameraCount += 1;
					takePhoto = true;
					cameraDialog();
				}
				else {
					cameraDialogLast();
				}
			} 
			else if (resultCode == RESULT_CANCELED) {
				Toast toast = Toast.makeText(this, "Scan was Cancelled!",Toast.LENGTH_LONG);
				toast.setGravity(Gravity.TOP, 25, 400);
				toast.show();
			} 
			else if (requestCode == 0 && resultCode == RESULT_OK && !sCekCamera) {
				// Handle successful scan
				String contents = intent.getStringExtra("SCAN_RESULT");
				String format = intent.getStringExtra("SCAN_RESULT_FORMAT");

				Toast toast = Toast.makeText(this, "Content:" + contents +" Format:" + format, Toast.LENGTH_LONG);
				toast.setGravity(Gravity.TOP, 25, 400);
				toast.show();
			}
		}
	}
	
	/**
	 * Seeds avisModelList with every row stored for the current customer, marked "Y", with the
	 * name looked up through Obj_EMASTER. EXPDATE stays unset for these entries.
	 */
	private void initial(){
		Obj_EKOMP_AV av = new Obj_EKOMP_AV();
		ArrayList<Obj_EKOMP_AV> avList = new ArrayList<Obj_EKOMP_AV>();
		avList = av.getDataList(GblVariabel.strCustNo);
		for (Obj_EKOMP_AV data:avList) {
			AvisModel model = new AvisModel();
			Obj_EMASTER mst = new Obj_EMASTER();
			mst.getData(data.getPCODE());
			model.setPCODE(data.getPCODE());
			model.setPCODENAME(mst.getPCodeName());
			model.setSELECTED("Y");
			avisModelList.add(model);
		}
	}
	
	/**
	 * Returns true when at least one entry is marked "Y"; an empty list returns false, so btnSave
	 * takes the delete-all path.
	 */
	private boolean checkData() {
		boolean data = false;
		for (AvisModel dt:avisModelList) {
			if (dt.getSELECTED().contentEquals("Y")) {
				data = true;
				break;
			}
		}
		return data;
	}
}
