/*
 * Shows the last step of a real order and saves, prints or queues it for upload. The screen holds
 * header fields, spinners for term, ship-to, bill-to and salesman, a PO number and a delivery
 * date. onCreate loads the header and lines for GblVariabel.strDocNo, fills the spinners and runs
 * countPPN1, which recomputes each line's tax and writes it back. BtnSave checks the delivery date
 * and PO number, then sSave updates the visit and customer-card records. When the card's Kirim
 * value is not "K", setOrderH copies the spinner and field choices onto the header and showDialog1
 * asks for confirmation. Most state goes through GblVariabel statics, such as the document,
 * customer, BP discount values around GblFunction.BPDiscPCode, and the LstPrintDatamax lines that
 * ListPrinterDatamax receives.
 */
package com.solbetra.transaction;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.solbetra.entity.Obj_EBILLTO;
import com.solbetra.entity.Obj_ECUSTCARD;
import com.solbetra.entity.Obj_ECUSTMST;
import com.solbetra.entity.Obj_ECUSTOMER_DIVISION;
import com.solbetra.entity.Obj_ECUSTTV;
import com.solbetra.entity.Obj_EFLAG_INPUT;
import com.solbetra.entity.Obj_EMASTER;
import com.solbetra.entity.Obj_EORDER_D1;
import com.solbetra.entity.Obj_EORDER_D2;
import com.solbetra.entity.Obj_EORDER_D3;
import com.solbetra.entity.Obj_EORDER_H;
import com.solbetra.entity.Obj_EPARAM;
import com.solbetra.entity.Obj_ESALESMAN;
import com.solbetra.entity.Obj_ESHIPPTO;
import com.solbetra.entity.Obj_ETOP;
import com.solbetra.entity.Obj_ETRANSTMP;
import com.solbetra.eskacrm.R;
import com.solbetra.helper.EditTextHelper;
import com.solbetra.helper.Translate;
import com.solbetra.module.GblFunction;
import com.solbetra.module.GblVariabel;
import com.solbetra.print.datamax.ListPrinterDatamax;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import net.londatiga.android.bluebamboo.pockdata.PocketPos;
import net.londatiga.android.bluebamboo.util.DateUtil;
import net.londatiga.android.bluebamboo.util.Printer;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;

/**
 * Activity for the order summary screen; onCreate reads nothing from the saved-instance bundle, so
 * every value is reloaded from the database and GblVariabel each time the screen is created.
 */
public class RealOrder_Detail2 extends Activity {
	SimpleAdapter adpGridView;
	EditText TxtCustNo;
	private Spinner spnPayType;
	private Spinner spnSalesman;
	private Spinner spnBillTo;
	private Spinner spnShippTo;
	private Spinner spnTOP;
	private Obj_ECUSTCARD ObjCustCard;
	private TextView txtOrderNo;
	private TextView txtTgl;
	private Spinner spnDivision;
	private Obj_EMASTER ObjMaster;
	private Obj_EORDER_D1 ObjOrderD1;
	private Obj_EORDER_D2 ObjOrderD2;
	private Obj_EORDER_D3 ObjOrderD3;
	private Obj_EORDER_H ObjOrderH;
	private ArrayList<Obj_EORDER_D1> lstProdOrder;
	private ArrayList<Obj_EORDER_D1> lstProdOrder1;
	private ArrayList<Obj_EORDER_D2> lstProdOrder2;
	private ArrayList<Obj_EORDER_D3> lstProdOrder3;
	private ArrayList<HashMap<String, String>> lstGridProdOrder;
	private ArrayList<HashMap<String, Object>> lstGridRealOrder;
	private ArrayList<HashMap<String, Object>> lstGridPromo;
	String[] lstKeys = { "Tunai", "Kredit" };
	String[] lstTOP;
	String[] lstShipp;
	String[] lstBill;
	String[] lstSalesman;
	Intent mIntent;
	HashMap<String, Object> mapGrid;
	HashMap<String, Object> mapGridPromo;
	private ArrayList<Obj_ESHIPPTO> lstShippTo;
	private ArrayList<Obj_EBILLTO> lstBillTo;
	ArrayList<String> proLineList1;
	ArrayList<String> proLineListShippTo;
	ArrayList<String> proLineListBillTo;
	ArrayList<HashMap<String, String>> lstGridOrder;
	private ArrayList<Obj_ETOP> lstAryTOP;
	private Obj_ESHIPPTO ObjShippTo;
	private Obj_EBILLTO ObjBillTo;
	ArrayList<View> lstObj;
	Obj_ECUSTOMER_DIVISION ObjCustDiv;
	ArrayList<Obj_ECUSTOMER_DIVISION> lstDivision;
	ArrayList<Obj_EORDER_H> lstOrder;
	String[] lstDiv;
	ListView lstView;
	/**
	 * Running sums for FillForm and the print methods: sTDisc and sTPcp start at zero and FillForm
	 * only ever adds to them, while sTotInv, sTotalPPN and sTotOrder are overwritten each time a
	 * summary or printout is built.
	 */
	double sTotOrder, sTotInv, sTDisc = 0, sTPcp = 0, sTDiscA = 0, sTPcpA = 0,
			sTotalPPN = 0;
	/**
	 * Totals built by countPPN1. dSubTotalR feeds the header subtotal in setOrderH; dTotDiscPC,
	 * dTotDisc1, dTotDisc2, dTotDiscRegular and dTotBPDisc are not zeroed at the start of
	 * countPPN1, so they only grow across calls.
	 */
	private double dPPN = 0, dTotDiscPC = 0, dTotDisc1 = 0, dTotDisc2 = 0,
			dCashDisc = 0, dTotPromo = 0, dSubTotalR = 0, dTotAmount = 0,
			dTotAmountInv = 0, dTotDiscRegular = 0, dTotBPDisc = 0;
	/**
	 * Serializable map passed in the Intent extras under "data". FillForm and the print methods
	 * parse its string values as doubles, so a missing key fails with NullPointerException and a
	 * non-numeric value with NumberFormatException.
	 */
	private HashMap<String, String> data;
	private WifiManager wifiManager;
	EditText txtPono, txtDeliveryDate;
	Obj_ETOP ObjTOP;
	/**
	 * r is reused as the row being built in FillForm, and lstalmag collects the summary rows, with
	 * the label in Nama and the formatted amount in Alamat.
	 */
	ListCustCards r = new ListCustCards();
	ArrayList<ListCustCards> lstalmag = new ArrayList<ListCustCards>();
	ArrayList<Obj_ESALESMAN> ListSalesman;
	Obj_ESALESMAN ObjSalesman;

	@Override
	public void onCreate(Bundle sSavedInstance) {
		super.onCreate(sSavedInstance);
		setContentView(R.layout.transaction_realorder_detail2);
		setTitle("Real Order");
		ObjSalesman = new Obj_ESALESMAN();
		ObjMaster = new Obj_EMASTER();
		ObjOrderD1 = new Obj_EORDER_D1();
		ObjOrderD2 = new Obj_EORDER_D2();
		ObjOrderD3 = new Obj_EORDER_D3();
		ObjOrderH = new Obj_EORDER_H();
		lstProdOrder = new ArrayList<Obj_EORDER_D1>();
		lstProdOrder2 = new ArrayList<Obj_EORDER_D2>();
		lstProdOrder3 = new ArrayList<Obj_EORDER_D3>();
		// The order's detail lines are loaded once here; countPPN1 and each print method fetch
		// their own fresh list.
		lstProdOrder = ObjOrderD1.getDataList(GblVariabel.strDocNo);

		// When the transfer flag is "G", the Wi-Fi radio is switched off on entry; showDialog sets
		// that flag just before it starts UploadFile.
		wifiManager = (WifiManager) getSystemService(Context.WIFI_SERVICE);
		if (GblVariabel.gFlagTransFile.equals("G")) {
			if (wifiManager.isWifiEnabled())
				wifiManager.setWifiEnabled(false);
		}
		// InitControl must run before any setText or spinner fill below, because it binds every
		// view field used there.
		InitControl();

		TxtCustNo.setText(GblVariabel.strCustNo + " - "
				+ GblVariabel.strCustName);
		// The header is read here for the order number and date, and read again after countPPN1
		// has written new tax values for this document's lines.
		ObjOrderH.getData(GblVariabel.strDocNo);
		txtDeliveryDate.setText("");
		txtOrderNo.setText(ObjOrderH.getOrderNo());
		txtTgl.setText(ObjOrderH.getOrderDate());

		// fill spinner shipto
		ObjShippTo = new Obj_ESHIPPTO();
		lstShippTo = new ArrayList<Obj_ESHIPPTO>();
		lstShippTo = ObjShippTo.getDataList(GblVariabel.strCustNo);

		// fill spinner bill to
		ObjBillTo = new Obj_EBILLTO();
		lstBillTo = new ArrayList<Obj_EBILLTO>();
		lstBillTo = ObjBillTo.getDataList(GblVariabel.strCustNo);
		proLineList1 = new ArrayList<String>();
		proLineListShippTo = new ArrayList<String>();
		proLineListBillTo = new ArrayList<String>();
		proLineList1.clear();
		// A null or empty customer term becomes "0", which getDataList1 and FillSpinner then use
		// as the term key; setOrderH treats term code "0" as a cash payment.
		if (GblVariabel.gTermCust == null || GblVariabel.gTermCust.equals("")) {
			GblVariabel.gTermCust = "0";
		}
		ObjTOP = new Obj_ETOP();
	
		lstAryTOP = new ArrayList<Obj_ETOP>();
		// Each term becomes a "TOP1 - Ket" label, and FillSpinner matches the customer's own term
		// against this exact format.
		lstAryTOP = ObjTOP.getDataList1(GblVariabel.gTermCust);
		for (Obj_ETOP itm : lstAryTOP) {
			proLineList1.add(itm.getTOP1().toString() + " - "
					+ itm.getKet().toString());
		}

		// fill spinner salesman
		ObjSalesman = new Obj_ESALESMAN();
		ListSalesman = new ArrayList<Obj_ESALESMAN>();
		ListSalesman = ObjSalesman.getDataList();

		// The ship-to, bill-to and salesman fills put a single fallback entry in place when their
		// list is empty, so setOrderH always gets a selected item from them. The term spinner has
		// no such fallback.
		FillSpinnerShippTo();
		FillSpinnerBillTo();
		FillSpinner();
		FillSpinnerSalesman();
		// The salesman can be changed only when gFlagSpv is "Y"; otherwise the first entry stays
		// selected, and setOrderH stores that salesman.
		spnSalesman.setEnabled(false);
		if (GblVariabel.gFlagSpv.equals("Y")) {
			spnSalesman.setEnabled(true);
		}

		// gTBPAmount is zeroed so that a value left by another screen does not enter countPPN1;
		// countPPN1 also resets it before each line.
		GblVariabel.gTBPAmount = 0.00;
		countPPN1(GblVariabel.strDocNo);
		ObjOrderH.getData(GblVariabel.strDocNo);
		// The delivery date defaults to the transaction date and is replaced by the stored
		// TGL_KIRIM only when that is non-empty. The PO field likewise keeps its current content
		// unless the header holds a PO number.
		txtDeliveryDate.setText(GblVariabel.paramDat.getTransDate());
		if (ObjOrderH.getTGL_KIRIM()!=null){
			if (!ObjOrderH.getTGL_KIRIM().contentEquals("")) {
				txtDeliveryDate.setText(ObjOrderH.getTGL_KIRIM());
			}
		}
		if (ObjOrderH.getPoNo()!=null){
			if (!ObjOrderH.getPoNo().contentEquals("")) {
				txtPono.setText(ObjOrderH.getPoNo());
			}
		}
		

	}

	private void FillSpinnerSalesman() {
		// Labels are "SLSNO - SLSNAME", and setOrderH keeps the text before the first hyphen as
		// the salesman number. With no salesmen, the logged-in salesman from GblVariabel is the
		// only entry.
		if (ListSalesman.size() > 0) {
			lstSalesman = new String[ListSalesman.size()];
			for (int i = 0; i < ListSalesman.size(); i++) {
				lstSalesman[i] = ListSalesman.get(i).getSLSNO() + " - "
						+ ListSalesman.get(i).getSLSNAME();
			}
			ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
					android.R.layout.simple_spinner_item, lstSalesman);
			spnSalesman.setAdapter(adapter);
		} else {
			String[] ownSalesman = { GblVariabel.strSlsNo.toString() + " - "
					+ GblVariabel.strSlsName.toString() };
			ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
					android.R.layout.simple_spinner_item, ownSalesman);
			spnSalesman.setAdapter(adapter);
		}

	}

	private void FillSpinnerShippTo() {
		// Each label is "CustNoTo - CustNameTo". With an empty list, the current customer is the
		// only entry, so setOrderH stores that customer's number as CustNoTo.
		if (lstShippTo.size() > 0) {
			lstShipp = new String[lstShippTo.size()];
			for (int i = 0; i < lstShippTo.size(); i++) {
				lstShipp[i] = lstShippTo.get(i).getCustNoTo().toString()
						+ " - "
						+ lstShippTo.get(i).getCustNameTo().toString();
			}
			ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
					android.R.layout.simple_spinner_item, lstShipp);
			adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			spnShippTo.setAdapter(adapter);
		} else {
			String[] ownCust = { GblVariabel.strCustNo.toString() + " - "
					+ GblVariabel.strCustName.toString() };
			ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
					android.R.layout.simple_spinner_item, ownCust);
			adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			spnShippTo.setAdapter(adapter);
		}
	}

	private void FillSpinnerBillTo() {
		// Works like FillSpinnerShippTo, using CUSTNOBILL and CUSTNAMEBILL. With no bill-to rows,
		// the current customer number becomes CustNoBill in setOrderH.
		if (lstBillTo.size() > 0) {
			lstBill = new String[lstBillTo.size()];
			for (int i = 0; i < lstBillTo.size(); i++) {
				lstBill[i] = lstBillTo.get(i).getCUSTNOBILL().toString()
						+ " - "
						+ lstBillTo.get(i).getCUSTNAMEBILL().toString();
			}
			ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
					android.R.layout.simple_spinner_item, lstBill);
			adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			spnBillTo.setAdapter(adapter);
		} else {
			String[] ownCust = { GblVariabel.strCustNo.toString() + " - "
					+ GblVariabel.strCustName.toString() };
			ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
					android.R.layout.simple_spinner_item, ownCust);
			adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			spnBillTo.setAdapter(adapter);
		}
	}

	private void InitControl() {
		// The spinner and edit-text ids are generic, so this mapping gives their roles: Spinner02
		// is the salesman, Spinner01 the term, spinner2 ship-to, spinner1 bill-to, editText1 the
		// PO number and EditText01 the delivery date.
		TxtCustNo = (EditText) this.findViewById(R.id.TxtCustNo);
		spnSalesman = (Spinner) this.findViewById(R.id.Spinner02);
		spnTOP = (Spinner) this.findViewById(R.id.Spinner01);
		spnShippTo = (Spinner) this.findViewById(R.id.spinner2);
		spnBillTo = (Spinner) this.findViewById(R.id.spinner1);
		txtOrderNo = (TextView) this.findViewById(R.id.txtOrderNo);
		txtTgl = (TextView) this.findViewById(R.id.txtDate);
		txtPono=(EditText) this.findViewById(R.id.editText1);
		txtDeliveryDate=(EditText) this.findViewById(R.id.EditText01);
	}

	private void FillSpinner() {
		// Copies proLineList1, filled in onCreate, into the array behind the term spinner. An
		// empty list leaves the spinner with no items, and getSelectedItem then returns null.
		lstTOP = new String[proLineList1.size()];
		for (int i = 0; i < proLineList1.size(); i++) {
			lstTOP[i] = proLineList1.get(i).toString();
		}
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, lstTOP);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spnTOP.setAdapter(adapter);
		// Preselects the customer's term by rebuilding its "TOP1 - Ket" label. getPosition returns
		// -1 when no label matches, and any exception in this block is swallowed.
		Obj_ETOP custTOP = new Obj_ETOP().getData(GblVariabel.gTermCust);
		try {
			if (custTOP.getTOP1() != null && !custTOP.getTOP1().contentEquals("")) {
				int pos = adapter.getPosition(custTOP.getTOP1() + " - "
						+ custTOP.getKet());
				spnTOP.setSelection(pos);
			} 
		} catch (Exception e) {
		}
		if (GblVariabel.gTermCust == null || GblVariabel.gTermCust.equals("")) {
			GblVariabel.gTermCust = "0";
		}
		// Reloads the header into the ObjOrderH field, replacing the instance onCreate created,
		// before the rest of onCreate reads it again.
		ObjOrderH = new Obj_EORDER_H();
		ObjOrderH.getData(GblVariabel.strDocNo);
		if ((ObjOrderH.getCTerm() == null || ObjOrderH.getCTerm().equals(""))) {
			String termCust = GblVariabel.gTermCust;
		}else {
			ObjOrderH.getCTerm();
		}
	}

	private void FillForm() {
		// Builds the summary rows in lstalmag from the intent's "data" map plus the discounts
		// recomputed per line below.
		TxtCustNo.setText(GblVariabel.strCustNo + " - "
				+ GblVariabel.strCustName);

		GblVariabel.gTBPAmount = 0.00;
		double CTBPAmount=0;
		// For each line the BP globals are zeroed and BPDiscPCode is called with the product, its
		// master grouping, the quantity, the brut amount, and botAmount (brut less RpDisc1).
		// gTBPAmount read after the call is added to CTBPAmount.
		for (int i = 0; i < lstProdOrder.size(); i++) {
			Obj_EORDER_D1 x = lstProdOrder.get(i);
			 sTPcpA = x.getPcp();

			ObjMaster = new Obj_EMASTER();
			ObjMaster.getData(x.getPCode());
			GblVariabel.gTBPDisc = 0;
			GblVariabel.gTBPDiscD1 = 0;
			GblVariabel.gTBPDiscD2 = 0;
			GblVariabel.gTBPDiscD3 = 0;
			GblVariabel.gTBPDiscD4 = 0;
			GblVariabel.gTBPDiscD5 = 0;
			GblVariabel.gTBPDiscP1 = 0;
			GblVariabel.gTBPDiscP2 = 0;
			GblVariabel.gTBPDiscP3 = 0;
			GblVariabel.gTBPDiscP4 = 0;
			GblVariabel.gTBPDiscP5 = 0;
			GblVariabel.gTBPAmountD = 0;
			GblVariabel.gTBPAmountP = 0;
			GblVariabel.gTBPAmount = 0;
			GblVariabel.gTBPDiscFix = 0;
			
			double botAmount = (x.getBrutAmount() - x.getRpDisc1());
			GblFunction.BPDiscPCode(GblVariabel.strDocNo,
					GblVariabel.strCustNo, GblVariabel.gGrupOut, x.getPCode(),
					ObjMaster.getPrLin(), ObjMaster.getBrand(),
					ObjMaster.getMG3(), x.getXQty(), x.getBrutAmount(),
					GblVariabel.gTypeOut, GblVariabel.gGradeID,botAmount);

			CTBPAmount=CTBPAmount+GblVariabel.gTBPAmount;
			// The additional discount is SDisc percent of the brut amount less gTBPDiscFix and
			// RpDisc1. For example, SDisc 2, brut 100000, RpDisc1 5000 and fix 0 give 2 × 95000 /
			// 100 = 1900.
			sTDiscA = x.getSDisc()* (x.getBrutAmount() - (GblVariabel.gTBPDiscFix+ x.getRpDisc1())) / 100;
			sTDisc = sTDisc + sTDiscA;
			sTPcp = sTPcp + sTPcpA;
		}
		
		// The per-line reset leaves gTBPAmount holding only the last line's value, so the sum is
		// written back before the rows below use it.
		GblVariabel.gTBPAmount=CTBPAmount;
		this.data = new HashMap<String, String>();
		this.data = (HashMap<String, String>) getIntent().getExtras()
				.getSerializable("data");
		// The map values are strings. Reg and BD come from dTotDiscRegular and dTotBPDisc and are
		// shown as their own rows.
		double Reg = Double.parseDouble(this.data.get("dTotDiscRegular"));
		double BD = Double.parseDouble(this.data.get("dTotBPDisc"));
		r = new ListCustCards();
		r.setNama("Sub Total");
		r.setAlamat(GblFunction.toCurrency((Math.round(( Double.parseDouble(this.data.get("dTotAmountInv"))+GblVariabel.gTBPAmount)))));
		lstalmag.add(r);
		r = new ListCustCards();
		r.setNama("Reg Disc");
		r.setAlamat(GblFunction.toCurrency(Math.round((Reg))));
		lstalmag.add(r);
		r = new ListCustCards();
		r.setNama("Bp Disc");
		r.setAlamat(GblFunction.toCurrency((Math
				.round(( BD)))));
		lstalmag.add(r);
		r = new ListCustCards();
		r.setNama("Add Disc");
		r.setAlamat(GblFunction.toCurrency((Math.round((sTDisc + sTPcp)))));
		lstalmag.add(r);
		sTotInv = 0;
		sTotInv = Double.parseDouble(this.data.get("dTotAmountInv"))+ GblVariabel.gTBPAmount;

		double Disc2 = Double.parseDouble(this.data.get("TotDisc2"));
		double PcDisc = Double.parseDouble(this.data
				.get("TotPcDisc"));
		// Every discount shown or passed in is subtracted from sTotInv. For example, sTotInv
		// 100000 with discounts totalling 10000 gives a DPP of 90000, and a PPN of 9000 then makes
		// the Total Order 99000.
		double TotDisc = Disc2 + PcDisc + sTDisc + sTPcp+Reg+BD;
		
		r = new ListCustCards();
		r.setNama("DPP");
		r.setAlamat(GblFunction.toCurrency((Math.round((sTotInv - TotDisc)))));
		lstalmag.add(r);

		r = new ListCustCards();
		r.setNama("PPN");
		// The PPN row adds the map's PPN to whatever sTotalPPN held before this call. sTotalPPN is
		// set to the map value only afterwards, and that value is used in the total.
		r.setAlamat(GblFunction
				.toCurrency((Math.round((Double.parseDouble(this.data.get("PPN")) + sTotalPPN)))));
		lstalmag.add(r);
		sTotalPPN = Double.parseDouble(this.data.get("PPN"));
		sTotOrder = sTotInv - TotDisc + sTotalPPN;

		r = new ListCustCards();
		r.setNama("Total Order");
		r.setAlamat(GblFunction.toCurrency((Math.round((sTotOrder)))));
		lstalmag.add(r);

	}

	private void showDialog() {
		AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
		alertDialog.setIcon(R.drawable.invoice);
		alertDialog.setTitle("Konfirmasi");
		alertDialog.setMessage("Kirim OrderNo: " + GblVariabel.strDocNo + " ?");
		// OnClickListener
		alertDialog.setPositiveButton(
				Translate.translateObject.getYes(),
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						try {
							// SettingIP.txt is read from app-private storage. The same setup
							// prompt is shown, and the send stops, in any of these cases: the read
							// returns null, fields 0, 2 and 3 of the first '#'-separated line are
							// all empty, or an exception occurs (for example a missing file or
							// fewer than four fields).
							String[] cont;
							cont = GblFunction
									.readFromFile(openFileInput("SettingIP.txt"));
							if (cont == null) {
								showDialog("Pengaturan IP terlebih dahulu");
								return;
							} else {
								cont = cont[0].split("#");
							}
							if (cont[0].equals("") && cont[2].equals("")
									&& cont[3].equals("")) {
								showDialog("Pengaturan IP terlebih dahulu");
								return;
							}
							// The transfer file is written before gFlagTransFile is set to "G", so
							// its name carries the flag value that was in effect before this
							// click.
							CreateFileTransfer();
							Intent intent = new Intent();
							intent.setClass(getBaseContext(),
									UploadFile.class);
							GblVariabel.gFlagTransFile = "G";
							// finish only schedules the activity's end, so startActivity below
							// still runs and opens UploadFile with the order number.
							finish();
							intent.putExtra("strOrderNo",
									GblVariabel.strDocNo);
							startActivity(intent);
						} catch (Exception e) {
							showDialog("Pengaturan IP terlebih dahulu");
							return;
						}
					}
				});
		// On negative button click
		alertDialog.setNegativeButton(
				Translate.translateObject.getNo(),
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						// Declining closes the screen without writing a transfer file.
						finish();
					}
				});
		// Showing Alert Message
		alertDialog.show();
	}

	private void showDialog1() {
		AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
		alertDialog.setIcon(R.drawable.invoice);
		alertDialog.setTitle("Konfirmasi");
		alertDialog.setMessage("Kirim OrderNo: " + GblVariabel.strDocNo + " ?");
		// OnClickListener
		alertDialog.setPositiveButton(
				Translate.translateObject.getYes(),
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						try {
							// Yes updates the customer card's send status for this document in the
							// background and ignores any exception; both buttons close the screen.
							ObjCustCard = new Obj_ECUSTCARD();
							ObjCustCard.updateCustCardStsKirimBackGround(GblVariabel.strDocNo);
						} catch (Exception e) {
						}
						finish();
					}
				});
		// On negative button click
		alertDialog.setNegativeButton(
				Translate.translateObject.getNo(),
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						finish();
					}
				});
		// Showing Alert Message
		alertDialog.show();
	}

	private void showDialog(String Message) {
		// Single-button alert used for setup messages; OK only dismisses it.
		AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
		alertDialog.setIcon(R.drawable.alert);
		alertDialog.setTitle("Real Order");
		alertDialog.setMessage(Message);
		alertDialog.setPositiveButton("OK",
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
					}
				});
		alertDialog.show();
	}

	private void CreateFileTransfer() {
		// Clears the temporary transfer table and records this document with status "B". It then
		// starts a fresh gPostJson array holding strTgltrans, strDistID, strSlsNo and strCustNo.
		Obj_ETRANSTMP ObjTransTMP = new Obj_ETRANSTMP();
		ObjOrderH.getData(GblVariabel.strDocNo);
		ObjTransTMP.deleteData();
		ObjTransTMP.setDocno(GblVariabel.strDocNo);
		ObjTransTMP.setCustno(GblVariabel.strCustNo);
		ObjTransTMP.setStatus("B");
		ObjTransTMP.createData(ObjTransTMP);

		GblVariabel.gPostJson = new JSONArray();
		GblFunction.AddJson("txtTg", GblVariabel.strTgltrans);
		GblFunction.AddJson("txtBr", GblVariabel.strDistID);
		GblFunction.AddJson("txtSr", GblVariabel.strSlsNo);
		GblFunction.AddJson("txtCs", GblVariabel.strCustNo);

		// The file name is strDistID, strSlsNo, the transaction date without dashes, the current
		// time and gFlagTransFile, joined by underscores and ending in .txt. It sits under
		// EskaMobile on the storage path, and both the full path and the bare name are kept in
		// GblVariabel.
		final String fileName = GblVariabel.strDistID
				+ "_"
				+ GblVariabel.strSlsNo
				+ "_"
				+ GblVariabel.strTgltrans.replace("-", "").trim()
				+

				"_" + GblFunction.getCurrentTime1() + "_"
				+ GblVariabel.gFlagTransFile + ".txt";

		GblVariabel.gTransFileNamePath = GblVariabel.getStorageCard
				+ "/EskaMobile/" + fileName;
		GblVariabel.gTransFileName = fileName;

		final File file = new File(GblVariabel.gTransFileNamePath);
		// The txt* globals that sCekvalid1 posts are cleared whenever a new transfer file is
		// built.
		GblVariabel.txtTg = "";
		GblVariabel.txtSr = "";
		GblVariabel.txtCs = "";
		GblVariabel.txtFvisit = "";
		GblVariabel.txtFcustcard = "";
		GblVariabel.txtFCustcard1 = "";
		GblVariabel.txtForder_h = "";
		GblVariabel.txtForder_d1 = "";
		FileOutputStream osWriter = null;
		try {
			// An existing file of the same name is replaced, not appended to.
			if (file.exists()) {
				file.delete();
			}
			file.createNewFile();
			osWriter = new FileOutputStream(file);

			// The file holds an IM line with the device IMEI and software version, ending in CRLF.
			// Next comes the order data written by Obj_EORDER_H.UpOrder, then CRLF and the //END
			// marker.
			osWriter.write(("IM|" + GblFunction.getIMEI(getBaseContext())
					+ "|" + "v." + GblFunction
						.getSoftwareVersion(getBaseContext()) + "|\r\n").getBytes());
			Obj_EORDER_H.UpOrder(osWriter);
			osWriter.write(("\r\n" + "//END").getBytes());
		} catch (FileNotFoundException e) {
			Log.e("CreateFile", e.getLocalizedMessage());
		} catch (IOException e) {
			Log.e("CreateFile", e.getLocalizedMessage());
		} finally {
			if (osWriter != null) {
				try {
					osWriter.flush();
					osWriter.close();
				} catch (IOException e) {
				}
			}
		}

	}

	private void sSave() {
		Obj_ECUSTCARD ObjCard = new Obj_ECUSTCARD();
		Obj_ECUSTTV ObjTV = new Obj_ECUSTTV();

		// cek NoCust Dan Status Visit
		ObjCard = ObjCard.getDataByDocno(GblVariabel.strDocNo);
		if ((ObjCard.getDocno() == null)
				|| (ObjCard.getDocno().equals(""))) {
			return;
		}
		ObjTV = ObjTV.getData(ObjCard.getDocno());
		// When iTimeVisit is 2, the visit time row gets zero in and out times. An existing row for
		// this docno and customer is updated; otherwise a new row is created.
		if (GblVariabel.iTimeVisit == 2) {
			ObjTV.setTimeIn("00:00:00");
			ObjTV.setTimeOut("00:00:00");
			if (ObjTV.isExist(ObjCard.getDocno(), GblVariabel.strCustNo)) {
				ObjTV.updateData(ObjTV);
			} else {
				ObjTV.setDocno(ObjCard.getDocno());
				ObjTV.setCustno(ObjCard.getCustno());
				ObjTV.createData(ObjTV);
			}
		}

		// TimeOut is stamped with the current time only once; a card that already has a TimeOut
		// keeps it.
		if ((ObjCard.getTimeOut() == null)
				|| (ObjCard.getTimeOut().equals(""))) {
			ObjCard.updateCustCard(GblFunction.getCurrentTime(),
					GblVariabel.strDocNo);
		}
		Obj_EPARAM ObjVisit = new Obj_EPARAM();
		ObjVisit.updateCalEC(GblVariabel.strSalesmanType);
		ObjCard.setNotEC("");
		ObjCard.updateCustCard();
		Obj_ECUSTMST objCust = new Obj_ECUSTMST();
		objCust = objCust.getData(GblVariabel.strCustNo);
		GblVariabel.strStsEdit = "";
		// The database backup runs after the card updates and before the credit-limit and order
		// header writes that follow.
		GblFunction.BackUpDB();
		// A null FlagCust is treated as "1" on this in-memory object only. Only FlagCust "3"
		// triggers updateCustLimit, which uses GblVariabel.dTotAmountInv rather than this class's
		// field of the same name.
		if(objCust.getFlagCust()==null){
			objCust.setFlagCust("1");
		}
		if(objCust.getFlagCust().equals("3")){
			objCust.updateCustLimit(GblVariabel.strDocNo,GblVariabel.dTotAmountInv);
		}
		// A Kirim value of "K" closes the screen directly. Any other value writes the header
		// through setOrderH, reloads it, and shows the showDialog1 confirmation.
		if (ObjCard.getKirim().equals("K")) {
			finish();
		} else {
			GblVariabel.gStsExitOrder = true;
			setOrderH();
			ObjOrderH = new Obj_EORDER_H();
			ObjOrderH.getData(GblVariabel.strDocNo);
			showDialog1();
		}

	}

	private void setOrderH() {

		// The term code is the label text before the first hyphen with all spaces removed, so "30
		// - Label" gives "30". A code that itself contains a hyphen would be cut at that hyphen.
		String strMopID = spnTOP.getSelectedItem().toString()
				.split("-")[0].trim();
		strMopID = strMopID.replace(" ", "");
		
		// SubTotalR is dSubTotalR from countPPN1 plus ten percent, rounded: 50000 becomes 55000.
		ObjOrderH.setSubTotalR(Math.round(dSubTotalR+(0.1*dSubTotalR)));
		// The same parsing is applied to "CustNoTo - CustNameTo" for ship-to and to the bill-to
		// entry for bill-to.
		String custNoTo = spnShippTo.getSelectedItem().toString().split("-")[0]
				.trim();
		custNoTo = custNoTo.replace(" ", "");
		String custNoBill = spnBillTo.getSelectedItem().toString().split("-")[0]
				.trim();
		custNoBill = custNoBill.replace(" ", "");
		// Unlike the other two codes, spaces inside the salesman number are kept; only its ends
		// are trimmed.
		String slsNo = spnSalesman.getSelectedItem().toString().split("-")[0]
				.trim();
		ObjOrderH.setCustNoBill(custNoBill);
		ObjOrderH.setCustNoTo(custNoTo);
		ObjOrderH.setSlsNoF(slsNo);
		
		EditTextHelper ETH=new EditTextHelper();
		// PoNo is first set to the document number and then replaced by the symbol-stripped PO
		// text further down, so the PO text is what gets stored.
		ObjOrderH.setPoNo(GblVariabel.strDocNo);
		ObjOrderH.setSDiv("");
		if (GblVariabel.strCustDiv != null) {
			ObjOrderH.setSDiv(GblVariabel.strCustDiv);
		}// Set Divisi
		// The pay type defaults to "K" and becomes "T" only for term code "0", the value onCreate
		// uses for an empty customer term.
		ObjOrderH.setPayType("K");
		if (strMopID.trim().equals("0")) {
			ObjOrderH.setPayType("T"); // set Tunai
		}
		ObjOrderH.setCTerm(strMopID);
		ObjOrderH.setOrderDate(GblFunction.getDateTime());
		// FlagCL first takes strInfo1 but is always overwritten below. It becomes "Y" only when
		// gFlagLimit is "Y" and glCLimit is less than the customer's invoice total from
		// getTotInvByCust; otherwise it is "N".
		ObjOrderH.setFlagCL(GblVariabel.strInfo1);
		ObjOrderH.setSlsDiv(GblVariabel.strCustDiv);
		ObjOrderH.setPoNo(ETH.removeSymbols(txtPono));
		if(GblVariabel.gFlagLimit==null){
			GblVariabel.gFlagLimit="";
        }
		if(GblVariabel.gFlagLimit.equals("Y")&&GblVariabel.glCLimit<ObjOrderH.getTotInvByCust(GblVariabel.strCustNo)){
			ObjOrderH.setFlagCL("Y");
		}else{
			ObjOrderH.setFlagCL("N");
		}
		// The field is trimmed here. A whitespace-only value passes BtnSave's empty check but
		// becomes empty after trimming, so it falls back to the transaction date.
		ObjOrderH.setTGL_KIRIM(GblVariabel.strTgltrans);
		if (!txtDeliveryDate.getText().toString().trim().equals("")) {
			ObjOrderH.setTGL_KIRIM(txtDeliveryDate.getText().toString().trim());
		}
		// The header values set above are saved by this updateData1 call.
		ObjOrderH.updateData1(ObjOrderH);
		Obj_EPARAM ObjSQL = new Obj_EPARAM();

		String strSQL = "";
		// quotes in the customer number are doubled for the SQL literal
		strSQL = "UPDATE FCUSTCARD1 SET FLAG_EC = 'Y', FLAG_VISIT = 'Y' WHERE CUSTNO = '"
				+ (GblVariabel.strCustNo == null ? null : GblVariabel.strCustNo.replace("'", "''")) + "'";
		// The update is keyed on CUSTNO only, so every FCUSTCARD1 row of this customer is flagged,
		// not just the row for this document.
		ObjSQL.updateParam(strSQL);

	}

	private void countPPN1(String strDocNo) {

		Obj_EORDER_D1 oDt = new Obj_EORDER_D1();

		// This local list hides the lstProdOrder field, so the field loaded in onCreate is left
		// unchanged.
		ArrayList<Obj_EORDER_D1> lstProdOrder = new ArrayList<Obj_EORDER_D1>();
		lstProdOrder = oDt.getDataList(strDocNo);

		// clear variabel
		dTotAmount = 0;
		dTotAmountInv = 0;
		dPPN = 0;
		dSubTotalR = 0;
		for (Obj_EORDER_D1 ds : lstProdOrder) {
			ObjMaster = new Obj_EMASTER();
			ObjMaster.getData(ds.getPCode());
			// All BP globals are zeroed before each line, so values from the previous line cannot
			// carry over into this one's BPDiscPCode pass.
			GblVariabel.gTBPDisc = 0;
			GblVariabel.gTBPDiscD1 = 0;
			GblVariabel.gTBPDiscD2 = 0;
			GblVariabel.gTBPDiscD3 = 0;
			GblVariabel.gTBPDiscD4 = 0;
			GblVariabel.gTBPDiscD5 = 0;

			GblVariabel.gTBPDiscP1 = 0;
			GblVariabel.gTBPDiscP2 = 0;
			GblVariabel.gTBPDiscP3 = 0;
			GblVariabel.gTBPDiscP4 = 0;
			GblVariabel.gTBPDiscP5 = 0;

			GblVariabel.gTBPAmountD = 0;
			GblVariabel.gTBPAmountP = 0;
			GblVariabel.gTBPAmount = 0;
			GblVariabel.gTBPDiscFix = 0;
			double botAmount = (ds.getBrutAmount() - ds.getRpDisc1());
			GblFunction.BPDiscPCode(GblVariabel.strDocNo,
					GblVariabel.strCustNo, GblVariabel.gGrupOut, ds.getPCode(),
					ObjMaster.getPrLin(), ObjMaster.getBrand(),
					ObjMaster.getMG3(), ds.getXQty(), ds.getBrutAmount(),
					GblVariabel.gTypeOut, GblVariabel.gGradeID,botAmount);

			double Pcp = ds.getPcp(); // PCP
			double Disc = ds.getSDisc()
					* (ds.getBrutAmount() - (GblVariabel.gTBPDiscFix+ ds
							.getRpDisc1())) / 100;
			// Tax is extracted from the net line value with the factor SPPN / (SPPN + 10000). The
			// net is Amount plus gTBPAmount, less Disc, Pcp, RpDisc1 and gTBPDisc. For example,
			// SPPN 1000 gives 1/11, so a net of 11000 yields 1000. vPPnDP applies the same formula
			// with SPPNDP.
			double vPPN = ds.getSPPN() / 100.0 / ((ds.getSPPN() + 10000.0) / 100.0)
					* (ds.getAmount() +GblVariabel.gTBPAmount -(Disc+ Pcp
							+ ds.getRpDisc1()+GblVariabel.gTBPDisc));
			double vPPnDP = ds.getSPPNDP() / 100.0
					/ ((ds.getSPPNDP() + 10000.0) / 100.0)
					* (ds.getAmount() + GblVariabel.gTBPAmount-(Disc+ Pcp
							+ ds.getRpDisc1()+GblVariabel.gTBPDisc));
			// The running subtotal uses BrutAmount, not Amount, as its base and adds back the tax
			// just computed.
			dSubTotalR = dSubTotalR
					+ (ds.getBrutAmount() + GblVariabel.gTBPAmount - (ds
							.getRpDisc1() + Pcp + Disc + GblVariabel.gTBPDisc)
					+ vPPN);

			// The rounded per-line tax values are written to the detail row, while dPPN keeps the
			// unrounded sum, so the two can differ by rounding.
			ds.updatePPN(Math.round(vPPN), Math.round(vPPnDP), strDocNo,
					ds.getPCode());
			dPPN += vPPN;

			dTotDiscPC = dTotDiscPC + ds.getRpDiscPc() + ds.getRpDiscPcKK();
			dTotDisc1 = dTotDisc1 + 0;
			dTotDisc2 = dTotDisc2 + 0;
			dTotDiscRegular=dTotDiscRegular + ds.getRpDisc1();
			dTotBPDisc=dTotBPDisc+GblVariabel.gTBPDisc;
			dTotAmount = dTotAmount + ds.getAmount();
			dTotAmountInv = dTotAmountInv + ds.getBrutAmount();
		}
	}

	public void BtnBack(View v) {
		finish();
		// Starts RealOrder afresh after closing this screen, instead of going back through the
		// activity stack.
		Intent mIntent3 = new Intent();
		mIntent3.setClass(getBaseContext(), RealOrder.class);
		startActivity(mIntent3);
	}

	public void BtnShip(View v) {
		Intent mIntent4 = new Intent();
		// BtnShip and BtnSug open the same Shipping activity with gStatusFrom "ORDER"; they differ
		// only in gStatusNote, which is "Shipping" or "Suggestion".
		GblVariabel.gStatusFrom = "ORDER";
		GblVariabel.gStatusNote = "Shipping";
		mIntent4.setClass(getBaseContext(), Shipping.class);
		startActivity(mIntent4);
	}

	public void BtnSug(View v) {
		Intent mIntent5 = new Intent();
		GblVariabel.gStatusFrom = "ORDER";
		GblVariabel.gStatusNote = "Suggestion";
		mIntent5.setClass(getBaseContext(), Shipping.class);
		startActivity(mIntent5);
	}

	public void BtnPrint(View v) {
		// already printed orders get the reprint layout
		ObjOrderH = new Obj_EORDER_H();
		// A null or empty FLAG_CETAK selects printText, and any other value selects
		// printTextReprint; both start from a fresh LstPrintDatamax.
		ObjOrderH.getData(GblVariabel.strDocNo);
		if(ObjOrderH.getFLAG_CETAK()==null||ObjOrderH.getFLAG_CETAK().equals("")){
			GblVariabel.LstPrintDatamax = new ArrayList<String>();
			GblVariabel.gStatusPrintFrom = "ORDER";
			printText();
		}else{
			GblVariabel.LstPrintDatamax = new ArrayList<String>();
			GblVariabel.gStatusPrintFrom = "ORDER";
			printTextReprint();
		}
		
		// The printer list opens even when printText stopped at its missing-delivery-date toast.
		// In that case LstPrintDatamax holds only the heading lines, with no items or total.
		Intent Datamax = new Intent();
		Datamax.setClass(getBaseContext(), ListPrinterDatamax.class);
		startActivity(Datamax);

	}

	public void BtnSave(View v) {
		Obj_EFLAG_INPUT ObjFlag = new Obj_EFLAG_INPUT();
		// The sales-order input flag is updated before the checks below, so it is set even when a
		// check stops the save.
		ObjFlag.UpdatedataSALES_ORDER(GblVariabel.strCustNo);

		if (txtDeliveryDate.getText().toString().contentEquals("")){
			GblFunction.showDialog(
					v,
					"Warning",
					"Delivery Date PO is Empty",
					R.drawable.alert);
			return;
		}
		
		EditTextHelper ETH= new EditTextHelper();
		// The PO number counts only after removeSymbols, so a value made only of symbols is
		// rejected like an empty one.
		if(ETH.removeSymbols(txtPono).length()==0){
			GblFunction.showDialog(
					v,
					"Warning",
					"PO NO can't be Empty or Using Symbols",
					R.drawable.alert);
			return;
		}
		
		sSave();
	}

	public void BtnClose(View v) {
		// sSave clears strStsEdit; while it is non-empty, closing is refused with a toast.
		if ((GblVariabel.strStsEdit != null) && (!GblVariabel.strStsEdit.equals(""))) {
			Toast.makeText(getBaseContext(), "Data belum disimpan",
					Toast.LENGTH_SHORT).show();
		} else {
			finish();
			GblVariabel.gStsExitOrder = true;
		}
	}

	private boolean PostJson() {
		// Appends gPostJson to JSON_strDistID_strSlsNo_date.txt under logGPS, one file per
		// salesman and transaction date. It writes only when gLat is set and not "0", and returns
		// true on every path, including write errors.
		final String fileName = "JSON_"
				+ GblVariabel.strDistID
				+ "_"
				+ GblVariabel.strSlsNo
				+ "_"
				+ GblVariabel.strTgltrans.replace("-", "").trim()
				+

				"" + ".txt";
		final String filePathName = GblVariabel.getStorageCard
				+ "/EskaMobile/logGPS/" + fileName;

		File file = new File(filePathName);

		try {
			if ((GblVariabel.gLat != null)
					&& (!GblVariabel.gLat.equals("0"))) {
				if (!file.exists()) {
					file.createNewFile();
				}

				FileWriter fWriter = new FileWriter(filePathName, true);
				BufferedWriter bfWriter = new BufferedWriter(fWriter);
				bfWriter.write(GblVariabel.gPostJson.toString());
				bfWriter.close();
			}
			return true;
		} catch (IOException e) {
			e.printStackTrace();
			return true;
		}

	}

	/**
	 * Request code for the date picker, which onCreateDialog builds.
	 */
	static final int DATE_DIALOG_ID = 0;

	public void BtnCalender(View v) {
		// showDialog(int) is Activity's managed-dialog API: onCreateDialog builds the dialog for
		// this id the first time, and the same instance is shown again later.
		showDialog(DATE_DIALOG_ID);
	}

	@SuppressWarnings("deprecation")
	@Override
	protected Dialog onCreateDialog(int id) {
		// The picker opens on today's date, not on the date currently in the delivery field.
		Calendar c = Calendar.getInstance();
		int year = c.get(Calendar.YEAR);
		int month = c.get(Calendar.MONTH);
		int day = c.get(Calendar.DAY_OF_MONTH);

		switch (id) {
		case DATE_DIALOG_ID:
			return new DatePickerDialog(this, mDateSetListener, year, month,
					day);
		}
		return null;
	}

	private DatePickerDialog.OnDateSetListener mDateSetListener = new DatePickerDialog.OnDateSetListener() {

		@Override
		public void onDateSet(DatePicker view, int year, int monthOfYear,
				int dayOfMonth) {
			String strDay = String.valueOf(dayOfMonth);
			if (strDay.length() < 2) {
				strDay = "0" + strDay;
			}
			String strMonth = String.valueOf(monthOfYear + 1);
			if (strMonth.length() < 2) {
				strMonth = "0" + strMonth;
			}
			// Both dates become yyyyMMdd digit strings, which compare in calendar order as longs;
			// this requires strTgltrans to be year-month-day with dashes. The padding above turns
			// dayOfMonth 7 and the zero-based monthOfYear 2 into "07" and "03".
			String sDate1 = GblVariabel.strTgltrans.replace("-", "");
			String sDate2 = (String.valueOf(year))
					+ (String.valueOf(strMonth) + (strDay));

			// a date before the transaction date falls back to the transaction date
			if (Long.parseLong(sDate1) > (Long.parseLong(sDate2))) {
				txtDeliveryDate
						.setText(GblVariabel.paramDat.getTransDate());
			} else {
				// An accepted date is written as year-month-day with dashes, the format setOrderH
				// stores as TGL_KIRIM and the print methods split on "-".
				txtDeliveryDate.setText(String.valueOf(year)
						+ "-" + String.valueOf(strMonth) + "-" + strDay);
			}
		}
	};

	private boolean sCekvalid1() {
		// Sends the date, strDistID, strSlsNo, the customer and the txt* file globals as a
		// URL-encoded form to sendO.php under gWebAdd, or to a built-in address when gWebAdd is
		// empty. The response body is shown as a toast, and true is returned on every path.
		HttpClient httpclient = (HttpClient) new DefaultHttpClient();

		// Prepare a request object
		HttpPost httppost;
		if ((GblVariabel.gWebAdd != null)
				&& (!GblVariabel.gWebAdd.equals(""))) {
			httppost = new HttpPost(GblVariabel.gWebAdd.toString()
					.trim() + "/sendO.php");

		} else {
			httppost = new HttpPost("http://sfa.example/sendO.php");
		}

		List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
		nameValuePairs.add(new BasicNameValuePair("txtTg",
				GblVariabel.strTgltrans));
		nameValuePairs.add(new BasicNameValuePair("txtBr",
				GblVariabel.strDistID));
		nameValuePairs.add(new BasicNameValuePair("txtSr",
				GblVariabel.strSlsNo));
		nameValuePairs.add(new BasicNameValuePair("txtCs",
				GblVariabel.strCustNo));

		nameValuePairs.add(new BasicNameValuePair("fvisit",
				GblVariabel.txtFvisit));
		nameValuePairs.add(new BasicNameValuePair("fcustcard",
				GblVariabel.txtFcustcard));
		nameValuePairs.add(new BasicNameValuePair("fcustcard1",
				GblVariabel.txtFCustcard1));
		nameValuePairs.add(new BasicNameValuePair("forder_h",
				GblVariabel.txtForder_h));
		nameValuePairs.add(new BasicNameValuePair("forder_d1",
				GblVariabel.txtForder_d1));

		BufferedReader in = null;
		try {
			httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
			HttpResponse response = httpclient.execute(httppost);
			in = new BufferedReader(new InputStreamReader(response.getEntity()
					.getContent()));
			StringBuffer sb = new StringBuffer("");
			String line = "";
			// Response lines are joined without newlines, so a multi-line reply appears as one
			// line in the toast.
			while ((line = in.readLine()) != null) {
				sb.append(line);
			}
			in.close();
			String data = sb.toString().trim();
			Toast.makeText(getBaseContext(), data, Toast.LENGTH_SHORT).show();
			return true;
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
			return true;
		} catch (ClientProtocolException e) {
			return true;
		} catch (IOException e) {
			e.printStackTrace();
			return true;
		} finally {
			if (in != null) {
				try {
					in.close();
					return true;
				} catch (IOException e) {
					e.printStackTrace();
					return true;
				}
			}
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	private void printText() {

		// Each string added is one printed line for ListPrinterDatamax; the separators and the
		// total line are laid out for 48 columns.
		GblVariabel.LstPrintDatamax.add("                                        **ASLI**");
		GblVariabel.LstPrintDatamax.add("PT. EXAMPLE NIAGA");
		GblVariabel.LstPrintDatamax.add(GblVariabel.strDistName);
		GblVariabel.LstPrintDatamax.add(GblVariabel.strDistAddress);
		GblVariabel.LstPrintDatamax.add(GblVariabel.strDistTelp);
		GblVariabel.LstPrintDatamax.add("");

		String top = spnTOP.getSelectedItem().toString().split("-")[0].trim();
		top = top.replace(" ", "");
		ObjTOP = new Obj_ETOP();
		ObjTOP.getData(top);
		// Only term code "Z001" prints the KREDIT heading. Every other code, including "0", prints
		// TUNAI, whatever PayType setOrderH stored.
		if (top.equals("Z001")) {
			GblVariabel.LstPrintDatamax.add("             NOTA TAKING ORDER           KREDIT");
		} else {
			GblVariabel.LstPrintDatamax.add("             NOTA TAKING ORDER            TUNAI");
		}

		GblVariabel.LstPrintDatamax.add("================================================");
		ObjOrderH = new Obj_EORDER_H();
		ObjOrderH.getData(GblVariabel.strDocNo);
		GblVariabel.LstPrintDatamax.add("Order No   : " + GblVariabel.strDocNo);

		// strTgltrans is split on "-" and its parts reversed into day/month/year; fewer than three
		// parts throws ArrayIndexOutOfBoundsException.
		String d[] = GblVariabel.strTgltrans.split("-");
		String date = d[2] + "/" + d[1] + "/" + d[0];
		GblVariabel.LstPrintDatamax.add("Date       : " + date);

		Obj_ECUSTMST objCust = new Obj_ECUSTMST();
		objCust.getData(GblVariabel.strCustNo);
		GblVariabel.LstPrintDatamax.add("Outlet     : "
				+ GblVariabel.strCustNo + "     / " + top);
		GblVariabel.LstPrintDatamax.add("           : "
				+ GblVariabel.strCustName);
		if ((objCust.getCustAdd1() != null)
				&& (!objCust.getCustAdd1().equals(""))) {
			GblVariabel.LstPrintDatamax.add("           : "
					+ objCust.getCustAdd1());
		}
		if ((objCust.getCustAdd2() != null)
				&& (!objCust.getCustAdd2().equals(""))) {
			GblVariabel.LstPrintDatamax.add("           : "
					+ objCust.getCustAdd2());
		}
		if ((objCust.getPhone() != null)
				&& (!objCust.getPhone().equals(""))) {
			GblVariabel.LstPrintDatamax.add("           : "
					+ objCust.getPhone());
		}
		GblVariabel.LstPrintDatamax.add("SlsNo      : " + GblVariabel.strSlsNo
				+ " / " + GblVariabel.strSlsName);
		// Without a delivery date, only the heading is queued and a toast is shown; the items,
		// total, note and signature block are skipped.
		if ((ObjOrderH.getTGL_KIRIM()!=null)&&(!ObjOrderH.getTGL_KIRIM().contentEquals(""))) {
			try {
				String delivDate[] = ObjOrderH.getTGL_KIRIM().split("-");
				// A delivery date with fewer than three parts leaves out the Delivery line and
				// keeps printing.
				date = delivDate[2] + "/" + delivDate[1] + "/" + delivDate[0];
				GblVariabel.LstPrintDatamax.add("Delivery   : " + date);
			} catch (Exception e) {
			}
			GblVariabel.LstPrintDatamax.add("------------------------------------------------");
			GblVariabel.LstPrintDatamax.add("BRAND                                           ");
			GblVariabel.LstPrintDatamax.add("    BAL/SLF/PAK                HS       SUBTOTAL");
			GblVariabel.LstPrintDatamax.add("------------------------------------------------");

			lstProdOrder = new ArrayList<Obj_EORDER_D1>();
			lstProdOrder.clear();
			ObjOrderD1 = new Obj_EORDER_D1();
			double Disc = 0;
			lstProdOrder = ObjOrderD1.getDataList(GblVariabel.strDocNo);
			for (int i = 0; i < lstProdOrder.size(); i++) {
				Disc = 0;
				Obj_EORDER_D1 x = lstProdOrder.get(i);
				// Per line, HJ is quantity times SellPrice1 less RpDiscPc and RpDiscPcKK; for
				// example, quantity 10 at 5000 with 2000 off prints 48000.
				Disc = Disc + x.getRpDiscPc() + x.getRpDiscPcKK();
				// ObjMaster is the field last filled by countPPN1 and is refilled here for each
				// product before its name is printed.
				ObjMaster.getData(x.getPCode().toString().trim());
				GblVariabel.LstPrintDatamax.add(x.getPCode() + " - " + ObjMaster.getPCodeName());
				double HJ = (x.getQty() * x.getSellPrice1()) - Disc;
				String qty = GblFunction
						.convertQty5StringToMinus(x
								.getXQty());
				// The row combines the quantity text, the rounded price and HJ; whiteSpacePrint is
				// given each text's length with column widths of 17, 6 and 11.
				GblVariabel.LstPrintDatamax.add("    "
						+ qty
						+ GblFunction.whiteSpacePrint(qty.length(), 17)
						+ "x       "
						+ GblFunction.toCurrency1(Math
								.round(x.getSellPrice1()))
								.trim()
						+ GblFunction.whiteSpacePrint(
								GblFunction.toCurrency1(
										Math.round(x.getSellPrice1()))
										.length(), 6)
						+ "  "
						+ GblFunction.whiteSpacePrint(GblFunction.toCurrency1(
								Math.round(HJ)).length(), 11)
						+ GblFunction.toCurrency1(Math.round(HJ)));
			}
			GblVariabel.LstPrintDatamax
					.add("------------------------------------------------");

			this.data = new HashMap<String, String>();
			this.data = (HashMap<String, String>) getIntent().getExtras()
					.getSerializable("data");
			sTotInv = 0;
			// The printed total is dTotAmount from the map plus gTBPAmount, minus TotDisc1, plus
			// PPN: for example 100000 + 0 − 5000 + 9500 = 104500. gTBPAmount here is whatever the
			// last BPDiscPCode pass left.
			sTotInv = Double.parseDouble(data.get("dTotAmount").toString())+GblVariabel.gTBPAmount;
			sTotalPPN = Double
					.parseDouble(data.get("PPN").toString());

			double Disc1 = Double.parseDouble(data.get("TotDisc1").toString());
			sTotOrder = sTotInv - Disc1 + sTotalPPN;

			String TotalFooter = "";
			String TotalF2 = "";

			TotalFooter = "TOTAL   : ";
			TotalF2 = GblFunction.toCurrencyRp(Math.round(sTotOrder));
			// whiteSpacePrint gets the amount's text length plus 10, the length of "TOTAL   : ",
			// together with the 48-column width.
			TotalFooter = GblFunction
					.whiteSpacePrint(GblFunction.toCurrencyRp(
							Math.round(sTotOrder)).length() + 10,
							48)
							+ TotalFooter + TotalF2;
			GblVariabel.LstPrintDatamax.add(TotalFooter);
			GblVariabel.LstPrintDatamax.add("");
			GblVariabel.LstPrintDatamax.add("Note :");
			String note = "";
			// The note is KS followed directly by CTO with no separator; a null part is skipped.
			if (ObjOrderH.getKS() != null) {
				note = ObjOrderH.getKS();
			}
			if (ObjOrderH.getCTO() != null) {
				note = note + ObjOrderH.getCTO();
			}
			GblVariabel.LstPrintDatamax.add(note);

			GblVariabel.LstPrintDatamax.add("");
			GblVariabel.LstPrintDatamax.add("   Outlet,                           Salesman   ");
			GblVariabel.LstPrintDatamax.add("");
			GblVariabel.LstPrintDatamax.add("");
			GblVariabel.LstPrintDatamax.add("");
			GblVariabel.LstPrintDatamax.add("(            )                    (            )");
			GblVariabel.LstPrintDatamax.add("");
			GblVariabel.LstPrintDatamax.add("");
			GblVariabel.LstPrintDatamax.add("");
			// getDateTime1 must return a date and a time separated by a space; the dash-separated
			// date is reordered to day/month/year.
			String strDate = GblFunction.getDateTime1();
			String[] split = strDate.split(" ");

			String tgl = split[0];
			String[] splitTgl = tgl.split("-");
			strDate = splitTgl[2] + "/" + splitTgl[1] + "/" + splitTgl[0];
			strDate = strDate + " " + split[1];
			GblVariabel.LstPrintDatamax.add("PrintDate : " + strDate);
			GblVariabel.LstPrintDatamax.add("");
			GblVariabel.LstPrintDatamax.add("\r\n");
			GblVariabel.LstPrintDatamax.add("\r\n");
			GblVariabel.LstPrintDatamax.add("\r\n");
		} else {
			Toast.makeText(getBaseContext(), "Tanggal Kirim belum diisi.",
					Toast.LENGTH_SHORT).show();
		}
	
	}
	private void printTextReprint() {

		// Uses the same layout as printText, with three differences: the delivery section is
		// printed without first checking TGL_KIRIM, the separator under the heading is longer, and
		// quantities go through convertQtyStringToMinus instead of convertQty5StringToMinus.
		GblVariabel.LstPrintDatamax.add("                                        **ASLI**");
		GblVariabel.LstPrintDatamax.add("PT. EXAMPLE NIAGA");
		GblVariabel.LstPrintDatamax.add(GblVariabel.strDistName);
		GblVariabel.LstPrintDatamax.add(GblVariabel.strDistAddress);
		GblVariabel.LstPrintDatamax.add(GblVariabel.strDistTelp);
		GblVariabel.LstPrintDatamax.add("");

		String top = spnTOP.getSelectedItem().toString().split("-")[0].trim();
		top = top.replace(" ", "");
		ObjTOP = new Obj_ETOP();
		ObjTOP.getData(top);
		if (top.equals("Z001")) {
			GblVariabel.LstPrintDatamax.add("             NOTA TAKING ORDER           KREDIT");
		} else {
			GblVariabel.LstPrintDatamax.add("             NOTA TAKING ORDER            TUNAI");
		}

		GblVariabel.LstPrintDatamax.add("===================================================");
		ObjOrderH = new Obj_EORDER_H();
		ObjOrderH.getData(GblVariabel.strDocNo);
		GblVariabel.LstPrintDatamax.add("Order No   : " + GblVariabel.strDocNo);

		String d[] = GblVariabel.strTgltrans.split("-");
		String date = d[2] + "/" + d[1] + "/" + d[0];
		GblVariabel.LstPrintDatamax.add("Date       : " + date);

		Obj_ECUSTMST objCust = new Obj_ECUSTMST();
		objCust.getData(GblVariabel.strCustNo);
		GblVariabel.LstPrintDatamax.add("Outlet     : "
				+ GblVariabel.strCustNo + "     / " + top);
		GblVariabel.LstPrintDatamax.add("           : "
				+ GblVariabel.strCustName);
		if ((objCust.getCustAdd1() != null)
				&& (!objCust.getCustAdd1().equals(""))) {
			GblVariabel.LstPrintDatamax.add("           : "
					+ objCust.getCustAdd1());
		}
		if ((objCust.getCustAdd2() != null)
				&& (!objCust.getCustAdd2().equals(""))) {
			GblVariabel.LstPrintDatamax.add("           : "
					+ objCust.getCustAdd2());
		}
		if ((objCust.getPhone() != null)
				&& (!objCust.getPhone().equals(""))) {
			GblVariabel.LstPrintDatamax.add("           : "
					+ objCust.getPhone());
		}
		GblVariabel.LstPrintDatamax.add("SlsNo      : " + GblVariabel.strSlsNo
				+ " / " + GblVariabel.strSlsName);
		

		// getTGL_KIRIM is split before the try block, so only a value with too few parts is
		// caught, and it prints as an empty date.
		String delivDate[] = ObjOrderH.getTGL_KIRIM().split("-");
		try {
			date = delivDate[2] + "/" + delivDate[1] + "/" + delivDate[0];
		} catch (Exception e) {
			date="";
		}

		GblVariabel.LstPrintDatamax.add("Delivery   : " + date);
		GblVariabel.LstPrintDatamax.add("------------------------------------------------");
		GblVariabel.LstPrintDatamax.add("BRAND                                           ");
		GblVariabel.LstPrintDatamax.add("    BAL/SLF/PAK                HS       SUBTOTAL");
		GblVariabel.LstPrintDatamax.add("------------------------------------------------");

		lstProdOrder = new ArrayList<Obj_EORDER_D1>();
		lstProdOrder.clear();
		ObjOrderD1 = new Obj_EORDER_D1();
		double Disc = 0;
		lstProdOrder = ObjOrderD1.getDataList(GblVariabel.strDocNo);
		for (int i = 0; i < lstProdOrder.size(); i++) {
			Disc = 0;
			Obj_EORDER_D1 x = lstProdOrder.get(i);
			Disc = Disc + x.getRpDiscPc() + x.getRpDiscPcKK();
			ObjMaster.getData(x.getPCode().toString().trim());
			GblVariabel.LstPrintDatamax.add(x.getPCode() + " - " + ObjMaster.getPCodeName());
			double HJ = (x.getQty() * x.getSellPrice1()) - Disc;
			String qty = GblFunction
					.convertQtyStringToMinus(x
							.getXQty());
			GblVariabel.LstPrintDatamax.add("    "
					+ qty
					+ GblFunction.whiteSpacePrint(qty.length(), 17)
					+ "x       "
					+ GblFunction.toCurrency1(Math
							.round(x.getSellPrice1()))
							.trim()
					+ GblFunction.whiteSpacePrint(
							GblFunction.toCurrency1(
									Math.round(x.getSellPrice1()))
									.length(), 6)
					+ "  "
					+ GblFunction.whiteSpacePrint(GblFunction.toCurrency1(
							Math.round(HJ)).length(), 11)
					+ GblFunction.toCurrency1(Math.round(HJ)));
		}
		GblVariabel.LstPrintDatamax
				.add("------------------------------------------------");

		this.data = new HashMap<String, String>();
		this.data = (HashMap<String, String>) getIntent().getExtras()
				.getSerializable("data");
		sTotInv = 0;
		// The total uses the same formula as printText: dTotAmount plus gTBPAmount, minus
		// TotDisc1, plus PPN.
		sTotInv = Double.parseDouble(data.get("dTotAmount").toString())+GblVariabel.gTBPAmount;
		sTotalPPN = Double
				.parseDouble(data.get("PPN").toString());

		double Disc1 = Double.parseDouble(data.get("TotDisc1").toString());
		sTotOrder = sTotInv - Disc1 + sTotalPPN;

		String TotalFooter = "";
		String TotalF2 = "";

		TotalFooter = "TOTAL   : ";
		TotalF2 = GblFunction.toCurrencyRp(Math.round(sTotOrder));
		TotalFooter = GblFunction
				.whiteSpacePrint(GblFunction.toCurrencyRp(
						Math.round(sTotOrder)).length() + 10,
						48)
						+ TotalFooter + TotalF2;
		GblVariabel.LstPrintDatamax.add(TotalFooter);
		GblVariabel.LstPrintDatamax.add("");
		GblVariabel.LstPrintDatamax.add("Note :");
		String note = "";
		if (ObjOrderH.getKS() != null) {
			note = ObjOrderH.getKS();
		}
		if (ObjOrderH.getCTO() != null) {
			note = note + ObjOrderH.getCTO();
		}
		GblVariabel.LstPrintDatamax.add(note);

		GblVariabel.LstPrintDatamax.add("");
		GblVariabel.LstPrintDatamax.add("   Outlet,                           Salesman   ");
		GblVariabel.LstPrintDatamax.add("");
		GblVariabel.LstPrintDatamax.add("");
		GblVariabel.LstPrintDatamax.add("");
		GblVariabel.LstPrintDatamax.add("(            )                    (            )");
		GblVariabel.LstPrintDatamax.add("");
		GblVariabel.LstPrintDatamax.add("");
		GblVariabel.LstPrintDatamax.add("");
		String strDate = GblFunction.getDateTime1();
		String[] split = strDate.split(" ");

		String tgl = split[0];
		String[] splitTgl = tgl.split("-");
		strDate = splitTgl[2] + "/" + splitTgl[1] + "/" + splitTgl[0];
		strDate = strDate + " " + split[1];
		GblVariabel.LstPrintDatamax.add("PrintDate : " + strDate);
		GblVariabel.LstPrintDatamax.add("");
		GblVariabel.LstPrintDatamax.add("\r\n");
		GblVariabel.LstPrintDatamax.add("\r\n");
		GblVariabel.LstPrintDatamax.add("\r\n");

	}

	private byte[] printStrukTest() {
		// Builds a receipt as bytes. Each block is rendered by Printer.printfont, the blocks are
		// joined in order into one array, and PocketPos.FramePack wraps the result.
		final String TITLE = "COPY  RECEIPT";
		final String strDate = DateUtil.timeMilisToString(System.currentTimeMillis(), "dd/MM/yyyy  HH:mm");
		final String strOrderNo= ""+GblVariabel.strDocNo;
		final String strCust = GblVariabel.strCustNo +" - " +GblVariabel.strCustName;
		final String strSales = "Sales Employee - "+GblVariabel.strSlsName;
		StringBuilder strProd = new StringBuilder("");
		strProd.append("--------------------------------\n");
		strProd.append("Printed at "+strDate+"\n");
		strProd.append("--------------------------------\n");
		double dTotal = 0;
		double dTotalPPN=0;
		lstProdOrder1 = new ArrayList<Obj_EORDER_D1>();
		ObjOrderD1 = new Obj_EORDER_D1();
		lstProdOrder1 = ObjOrderD1.getDataList(GblVariabel.strDocNo);
		for (Obj_EORDER_D1 ds : lstProdOrder1) {
			strProd.append(ds.getPCode()+"\n");
			
			ObjMaster = new Obj_EMASTER();
			ObjMaster.getData(ds.getPCode());
			
			strProd.append(ObjMaster.getPCodeName()+"\n\n");
			strProd.append( GblFunction.toCurrency1(ds.getSellPrice1())+" x "+ds.getQty() +"          "+
					GblFunction.toCurrency1(ds.getAmount())+"\n");
			dTotal = dTotal + ds.getAmount();
			// Tax is extracted from the tax-inclusive Amount with SPPN / (SPPN + 10000). With SPPN
			// 1000, an amount of 11000 adds 1000 of tax, and Sub-Total below prints 10000.
			dTotalPPN = dTotalPPN + (ds.getSPPN()/100.0/((ds.getSPPN()+10000.0)/100.0)*ds.getAmount());
			
		}
		
		strProd.append("--------------------------------\n");
		
		strProd.append("Sub-Total   : "+GblFunction.toCurrency1(Math.round(dTotal-dTotalPPN))+"\n");
		strProd.append("vAT         : "+GblFunction.toCurrency1(Math.round(dTotalPPN))+"\n");
		strProd.append("Grand Total : "+GblFunction.toCurrency1(Math.round(dTotal))+"\n");
		
		strProd.append("================================");
		
		byte[] head = Printer.printfont(TITLE, (byte) 1, (byte) 49, (byte) 26, (byte) 0);
		byte[] dateTrans = Printer.printfont(strDate, (byte) 1, (byte) 49, (byte) 26, (byte) 0);
		byte[] orderNo = Printer.printfont(strOrderNo, (byte) 1, (byte) 49, (byte) 26, (byte) 0);
		// The outlet and customer-type lines are fixed literals; the real customer number and name
		// go into the footer block.
		byte[] custName = Printer.printfont("OUTLET - SAMPLE 01", (byte) 1, (byte) 49, (byte) 26, (byte) 0);
		byte[] custCode = Printer.printfont("REGULAR CUSTOMER", (byte) 1, (byte) 49, (byte) 26, (byte) 0);
		byte[] footer = Printer.printfont(strCust, (byte) 1, (byte) 49, (byte) 26, (byte) 0);
		byte[] salesname = Printer.printfont(strSales, (byte) 1, (byte) 49, (byte) 26, (byte) 0);
		byte[] prodname = Printer.printfont(strProd.toString(), (byte) 1, (byte) 48, (byte) 26, (byte) 0);
		byte[] custSign = Printer.printfont("(CUSTOMER SIGN)\n\n\n\n--------------------------------", (byte) 1, (byte) 49,
				(byte) 26, (byte) 0);
		byte[] custCopy = Printer.printfont(strDate, (byte) 1, (byte) 48, (byte) 26, (byte) 0);
		byte[] custCopy2 = Printer.printfont("CUSTOMER COPY\n", (byte) 1, (byte) 49, (byte) 26, (byte) 0);
		
		
		// totalLength sums all eleven blocks, so the copies below fill the array exactly.
		// custCopy2 is placed before custCopy, though it comes after it in this sum.
		int totalLength = head.length + dateTrans.length + orderNo.length + 
				custName.length + custCode.length +footer.length + salesname.length + 
				prodname.length+custSign.length+custCopy.length + custCopy2.length;
		
		byte[] packdata = new byte[totalLength];
		
		System.arraycopy(head, 0, packdata, 0, head.length);
		// indexEnd tracks the next free offset; each block starts where the previous one ended.
		int indexEnd = head.length + 0;
		System.arraycopy(dateTrans, 0, packdata, indexEnd, dateTrans.length);
		indexEnd = indexEnd + dateTrans.length;
		
		System.arraycopy(orderNo, 0, packdata, indexEnd, orderNo.length);
		indexEnd = indexEnd + orderNo.length;
		
		System.arraycopy(custName, 0, packdata, indexEnd, custName.length);
		indexEnd = indexEnd + custName.length;
		
		System.arraycopy(custCode, 0, packdata, indexEnd, custCode.length);
		indexEnd = indexEnd + custCode.length;
		
		System.arraycopy(footer, 0, packdata, indexEnd, footer.length);
		indexEnd = indexEnd + footer.length;
		
		System.arraycopy(salesname, 0, packdata, indexEnd, salesname.length);
		indexEnd = indexEnd + salesname.length;
		
		System.arraycopy(prodname, 0, packdata, indexEnd, prodname.length);
		indexEnd = indexEnd + prodname.length;
		
		System.arraycopy(custSign, 0, packdata, indexEnd, custSign.length);
		indexEnd = indexEnd + custSign.length;
		
		System.arraycopy(custCopy2, 0, packdata, indexEnd, custCopy2.length);
		indexEnd = indexEnd + custCopy2.length;
		
		System.arraycopy(custCopy, 0, packdata, indexEnd, custCopy.length);
		
		return PocketPos.FramePack((byte) 68, packdata, 0, totalLength);

	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Camera, call, back and home presses are consumed here, so leaving the screen goes
		// through its buttons. Other keys return false without calling super.onKeyDown.
		if ((keyCode == KeyEvent.KEYCODE_CAMERA)) {
			return true;
		}

		if ((keyCode == KeyEvent.KEYCODE_CALL)) {
			return true;
		}

		if ((keyCode == KeyEvent.KEYCODE_BACK)) {
			return true;
		}

		if ((keyCode == KeyEvent.KEYCODE_HOME)) {
			return true;
		}
		return false;

	}

}
