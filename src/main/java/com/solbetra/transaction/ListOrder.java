/*
 * Shows one customer's orders in a list and lets the user view, delete or add orders. Customer,
 * document number and view-mode values are shared with other screens through static fields of
 * GblVariabel. onCreate cancels the auto-send alarm, loads the orders for GblVariabel.strCustNo,
 * fills the list and rewrites FLAGFOCUS for that customer's stock-out products, and onDestroy
 * schedules the alarm again. Tapping a row calls confirmDialog, which stores the order number in
 * GblVariabel.strDocNo before RealOrder is opened or the order is deleted. BtnAdd_Click runs
 * addOrder, which finds or creates a document number and header and then opens RealOrder; onResume
 * reloads the list when control returns.
 */
package com.solbetra.transaction;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.Toast;

import com.solbetra.entity.Obj_ECUSTCARD;
import com.solbetra.entity.Obj_EJUAL_H;
import com.solbetra.entity.Obj_EKPL;
import com.solbetra.entity.Obj_EKPL1;
import com.solbetra.entity.Obj_EORDER_D1;
import com.solbetra.entity.Obj_EORDER_H;
import com.solbetra.entity.Obj_EPARAM;
import com.solbetra.entity.Obj_ESTOKOUT;
import com.solbetra.entity.Obj_ETOP;
import com.solbetra.eskacrm.R;
import com.solbetra.module.GblFunction;
import com.solbetra.module.GblVariabel;
import com.solbetra.service.ServiceAutoSend;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

public class ListOrder extends Activity {

	private Intent mIntent;
	private EditText TxtCustNo;

	String DocNo = "";

	Obj_EORDER_H ObjOrderH;
	Obj_EJUAL_H ObjJualH;
	Obj_ETOP ObjTOP;

	/**
	 * Scratch map for the row being built; FillGrid and FillGridCanvas assign a new map per row,
	 * so each row added to lstGridOrder is a distinct object.
	 */
	HashMap<String, Object> mapGrid;
	ArrayList<HashMap<String, Object>> lstGridOrder;
	ArrayList<Obj_EORDER_H> lstOrder;
	ArrayList<Obj_EJUAL_H> lstJual;

	SimpleAdapter adpGridView;

	ListView lstView;
	long lolAmount = 0;

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.transaction_listorder);

		// Stop the auto-send alarm while this screen is open
		Intent intentService = new Intent(getBaseContext(),
				ServiceAutoSend.class);
		// Request code 200000 and flags 0 match the PendingIntent built in onDestroy, so cancel
		// finds and removes the same alarm that onDestroy schedules.
		PendingIntent pendingIntentService = PendingIntent.getBroadcast(
				getBaseContext(), 200000, intentService, 0);

		AlarmManager alarmManagerService = (AlarmManager) getBaseContext()
				.getSystemService(Context.ALARM_SERVICE);
		alarmManagerService.cancel(pendingIntentService);

		// lihat becomes true only when the user picks "Lihat" in confirmDialog; it is cleared here
		// and in onResume so the next screen starts outside view mode.
		GblVariabel.lihat = false;

		setTitle("List Order");

		InitControl();

		ObjOrderH = new Obj_EORDER_H();

		// lstOrder must be loaded before FillGrid, which iterates it, and confirmDialog later
		// indexes it by the tapped row position.
		lstOrder = ObjOrderH.getDataList(GblVariabel.strCustNo);

		FillGrid();

		Obj_EPARAM param = new Obj_EPARAM();
		Obj_ESTOKOUT stokout = new Obj_ESTOKOUT();

		ArrayList<Obj_ESTOKOUT> lstStok = new ArrayList<Obj_ESTOKOUT>();

		lstStok = stokout.getDataList(GblVariabel.strCustNo);

		// Set the focus flag of each stock-out product: H by default, M if in KPL, K if in KPL1
		for (Obj_ESTOKOUT dStok : lstStok) {
			// Later matches overwrite sSql, so the priority is K over M over H: a product found in
			// both KPL and KPL1 gets 'K', and one found in neither keeps 'H'.
			String sSql = "UPDATE FMASTER SET FLAGFOCUS = 'H' WHERE PCODE = '"
					+ dStok.getPCode() + "'";

			Obj_EKPL kpl = new Obj_EKPL();
			kpl.getData(GblVariabel.strCustNo, dStok.getPCode());

			// getData signals a match by filling PCode; a null or empty PCode means the product is
			// not in that table.
			if (kpl.getPCode() != null && !kpl.getPCode().equals("")) {
				sSql = "UPDATE FMASTER SET FLAGFOCUS = 'M' WHERE PCODE = '"
						+ dStok.getPCode() + "'";
			}

			Obj_EKPL1 kpl1 = new Obj_EKPL1();
			kpl1.getData(GblVariabel.strCustNo, dStok.getPCode());

			if (kpl1.getPCode() != null && !kpl1.getPCode().equals("")) {
				sSql = "UPDATE FMASTER SET FLAGFOCUS = 'K' WHERE PCODE = '"
						+ dStok.getPCode() + "'";
			}

			// Exactly one UPDATE runs per stock-out product, carrying whichever flag won above.
			param.updateParam(sSql);
		}

	}

	private void InitControl() {
		TxtCustNo = (EditText) findViewById(R.id.TxtCustNo);
		lstView = (ListView) findViewById(R.id.listView1);

		TxtCustNo
				.setText(GblVariabel.strCustNo + " - " + GblVariabel.strCustName);
	}

	/**
	 * Builds one row per entry of lstOrder, in list order, so a row index equals the lstOrder
	 * index that confirmDialog uses; the icon is a check only when the order's customer card has
	 * Kirim equal to "K", and a missing card or null Kirim gives the stop icon.
	 */
	public void FillGrid() {

		lstGridOrder = new ArrayList<HashMap<String, Object>>();

		Obj_ECUSTCARD cCard = new Obj_ECUSTCARD();

		for (int i = 0; i < lstOrder.size(); i++) {
			mapGrid = new HashMap<String, Object>();
			Obj_EORDER_H order = lstOrder.get(i);

			mapGrid.put("No Order", order.getOrderNo());
			mapGrid.put("Omset", GblFunction.toCurrency(order.getSubTotalR()));

			Obj_ECUSTCARD dec = new Obj_ECUSTCARD();
			dec.getDataByDocno(order.getOrderNo());

			if (dec.getKirim() != null && dec.getKirim().equals("K")) {
				mapGrid.put("oIcon", R.drawable.check);
			} else {
				mapGrid.put("oIcon", R.drawable.stop32);
			}
			lstGridOrder.add(mapGrid);
		}

		// The key array must name the same keys put into each map; each key is paired by position
		// with a view id, so "Omset" goes to textView2.
		adpGridView = new SimpleAdapter(this, lstGridOrder,
				R.layout.row_record_listorder, new String[] { "No Order",
						"Omset", "oIcon" }, new int[] { R.id.textView1,
						R.id.textView2, R.id.imageView1 });

		lstView.setAdapter(adpGridView);

		lstView.setOnItemClickListener(new OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int index,
					long id) {
				// Cleared before each dialog; confirmDialog does not read or set it.
				GblVariabel.strCustDiv = "";
				confirmDialog(index);
			}
		});

	}

	/**
	 * Same as FillGrid but over lstJual, showing the invoice amount; the cast to long drops any
	 * fraction, so 1500.75 is shown as 1500.
	 */
	public void FillGridCanvas() {

		lstGridOrder = new ArrayList<HashMap<String, Object>>();

		Obj_ECUSTCARD cCard = new Obj_ECUSTCARD();

		for (int i = 0; i < lstJual.size(); i++) {
			mapGrid = new HashMap<String, Object>();

			Obj_ECUSTCARD dec = new Obj_ECUSTCARD();
			Obj_EJUAL_H oJual = lstJual.get(i);

			dec.getDataByDocno(oJual.getOrderNo());

			mapGrid.put("No Order", oJual.getOrderNo());
			mapGrid.put("Omset",
					GblFunction.toCurrency((long) oJual.getInvAmount()));

			if (dec.getKirim() != null && dec.getKirim().equals("K")) {
				mapGrid.put("oIcon", R.drawable.check);
			} else {
				mapGrid.put("oIcon", R.drawable.stop32);
			}
			lstGridOrder.add(mapGrid);
		}

		adpGridView = new SimpleAdapter(this, lstGridOrder,
				R.layout.row_record_listorder, new String[] { "No Order",
						"Omset", "oIcon" }, new int[] { R.id.textView1,
						R.id.textView2, R.id.imageView1 });

		lstView.setAdapter(adpGridView);

		lstView.setOnItemClickListener(new OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int index,
					long id) {
				confirmDialog(index);
			}
		});

	}

	/**
	 * The dialog always offers "Lihat"; "Hapus" is added only when the order counts as unsent, as
	 * decided below.
	 */
	public void confirmDialog(final int iIndex) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		Obj_ECUSTCARD order = new Obj_ECUSTCARD();

		builder.setIcon(R.drawable.invoice);
		builder.setTitle("Konfirmasi");

		// Set before any button is built because both handlers read the order number back from
		// GblVariabel.strDocNo.
		GblVariabel.strDocNo = lstOrder.get(iIndex).getOrderNo();

		order.getDataByDocno(GblVariabel.strDocNo);

		builder.setMessage("List order : " + GblVariabel.strDocNo + " ?");

		builder.setPositiveButton("Lihat", new DialogInterface.OnClickListener() {

			public void onClick(DialogInterface dialog, int which) {
				GblVariabel.lihat = true;

				Obj_ECUSTCARD cCard = new Obj_ECUSTCARD();
				cCard.getDataByDocno(GblVariabel.strDocNo);

				Intent intent = new Intent();
				intent.setClass(getBaseContext(), RealOrder.class);

				startActivity(intent);
			}
		});

		// A null Kirim becomes "" so the equals check below is never made on null.
		GblVariabel.strStsKirim = order.getKirim() == null ? "" : order
				.getKirim().toString().trim();

		ObjOrderH = new Obj_EORDER_H();
		ObjOrderH.getData(GblVariabel.strDocNo);

		// A printed order counts as sent
		if (ObjOrderH.getFLAG_CETAK() != null
				&& !ObjOrderH.getFLAG_CETAK().equals("")) {
			GblVariabel.strStsKirim = "K";
		}

		// Sent or printed orders get no delete button, so only "Lihat" is offered for them.
		if (!GblVariabel.strStsKirim.equals("K")) {
			builder.setNegativeButton("Hapus",
					new DialogInterface.OnClickListener() {
						Obj_EPARAM objParam = new Obj_EPARAM();

						public void onClick(DialogInterface dialog, int which) {

							// The card is read again at click time, so a send that happened while
							// the dialog was open still blocks the delete.
							Obj_ECUSTCARD dec = new Obj_ECUSTCARD()
									.getDataByDocno(GblVariabel.strDocNo);

							if (!dec.getKirim().contentEquals("K")) {
								// Removes the header, the customer card, then detail tables D1, D2
								// and D3 for the same order number; the list entry is removed last
								// so the grid rebuilt below no longer shows it.
								ObjOrderH
										.deleteOrderHeader(lstOrder
												.get(iIndex).getOrderNo());

								objParam.updateParam("DELETE From FCUSTCARD Where DOCNO = '"
										+ lstOrder.get(iIndex).getOrderNo()
										+ "'");

								Obj_EORDER_D1 orderDetail1 = new Obj_EORDER_D1();

								orderDetail1.deleteOrderDetail(lstOrder.get(
										iIndex).getOrderNo());

								objParam.updateParam("DELETE FROM FORDER_D2 WHERE ORDERNO  = '"
										+ lstOrder.get(iIndex).getOrderNo()
										+ "'");

								objParam.updateParam("DELETE FROM FORDER_D3 WHERE ORDERNO = '"
										+ lstOrder.get(iIndex).getOrderNo()
										+ "'");

								lstOrder.remove(iIndex);
							} else {
								Toast.makeText(getBaseContext(),
										"Order telah dikirim.", Toast.LENGTH_SHORT)
										.show();
							}
							// Runs on both branches, so the list is redrawn even when the delete
							// was refused.
							FillGrid();
						}
					});
		}
		builder.show();
	}

	/**
	 * Loads the customer's card and fills it as a new unsent entry: Status "M", Kirim "B", Flag
	 * "1". Because Kirim is not "K", the new order shows the stop icon and can be deleted.
	 */
	public void addOrder() {
		Obj_EPARAM objParam = new Obj_EPARAM();

		Obj_ECUSTCARD cCard = new Obj_ECUSTCARD();

		cCard.getDataByNotEc(GblVariabel.strCustNo);
		cCard.setCustno(GblVariabel.strCustNo);
		cCard.setCDate(GblVariabel.strTgltrans);
		cCard.setTimeIn(GblFunction.getCurrentTime());

		String DtStatus = "M".toString().trim();
		cCard.setStatus(DtStatus);
		cCard.setStatusSLSman("");
		cCard.setKirim("B");

		cCard.setFlag("1");

		// When the card lookup returned a document number, a fresh one from CreateDocNo replaces
		// it, and the card is written only if that number is non-empty.
		if (cCard.getDocno() != null && !cCard.getDocno().equals("")) {

			GblVariabel.strDocNo = objParam.CreateDocNo(GblVariabel.strRute);

			if (!GblVariabel.strDocNo.equals("")) {
				cCard.setDocno(GblVariabel.strDocNo);
				cCard.createCustCard();
			}

		} else {

			// With no card number, the header lookup decides: a found header with an empty card
			// number gets a new number and card, a non-empty one is reused, and no header at all
			// always gets a new number and card.
			ObjOrderH = ObjOrderH.getData(cCard.getDocno());

			if (ObjOrderH.getOrderNo() != null
					&& !ObjOrderH.getOrderNo().equals("")) {

				if (cCard.getDocno().equals("")) {
					GblVariabel.strDocNo = objParam.CreateDocNo(GblVariabel.strRute);
					cCard.setDocno(GblVariabel.strDocNo);
					cCard.createCustCard();
				} else {
					GblVariabel.strDocNo = cCard.getDocno();
				}

			} else {
				GblVariabel.strDocNo = objParam.CreateDocNo(GblVariabel.strRute);
				cCard.setDocno(GblVariabel.strDocNo);
				cCard.createCustCard();
			}
		}

		// An empty number here means no usable number was obtained, so no header is written and no
		// screen opens.
		if (!GblVariabel.strDocNo.equals("")) {
			ObjOrderH = new Obj_EORDER_H();
			ObjOrderH.setOrderNo(GblVariabel.strDocNo);
			ObjOrderH.setSlsNo(GblVariabel.strSlsNo);
			ObjOrderH.setOrderDate(GblFunction.getDateTime());
			ObjOrderH.setCustNo(GblVariabel.strCustNo);
			ObjOrderH.setTransType(GblVariabel.strSalesmanType);
			ObjOrderH.setCTerm("");

			ObjOrderH.createOrderHeader(ObjOrderH);

			mIntent = new Intent();
			mIntent.setClass(getBaseContext(), RealOrder.class);
			// RealOrder reads the order to edit from GblVariabel.strDocNo, so it is set just
			// before startActivity.
			GblVariabel.strDocNo = ObjOrderH.getOrderNo();
			startActivity(mIntent);
		}
	}

	@SuppressWarnings("static-access")
	public void addOrderCanvas() {
		Obj_EPARAM objParam = new Obj_EPARAM();
		Obj_ECUSTCARD cCard = new Obj_ECUSTCARD();

		cCard.getDataByNotEc(GblVariabel.strCustNo);
		cCard.setCustno(GblVariabel.strCustNo);
		cCard.setCDate(GblVariabel.strTgltrans);
		cCard.setTimeIn(GblFunction.getCurrentTime());

		String DtStatus = "M".toString().trim();
		cCard.setStatus(DtStatus);
		cCard.setStatusSLSman("");
		cCard.setKirim("B");

		cCard.setFlag("1");

		if (cCard.getDocno() != null && !cCard.getDocno().equals("")) {

			GblVariabel.strDocNo = objParam.CreateDocNo(GblVariabel.strRute);

			if (!GblVariabel.strDocNo.equals("")) {
				cCard.setDocno(GblVariabel.strDocNo);
				cCard.createCustCard();
			}

		} else {

			ObjJualH = ObjJualH.getData(cCard.getDocno());

			if (ObjJualH.getOrderNo() != null
					&& !ObjJualH.getOrderNo().equals("")) {

				if (cCard.getDocno().equals("")) {
					GblVariabel.strDocNo = objParam
							.CreateDocNo(GblVariabel.strRute);
					cCard.setDocno(GblVariabel.strDocNo);
					cCard.createCustCard();
				} else {
					GblVariabel.strDocNo = cCard.getDocno();
				}
			} else {
				GblVariabel.strDocNo = objParam.CreateDocNo(GblVariabel.strRute);
				cCard.setDocno(GblVariabel.strDocNo);
				cCard.createCustCard();
			}
		}

		if (!GblVariabel.strDocNo.equals("")) {
			ObjJualH.setOrderNo(GblVariabel.strDocNo);
			ObjJualH.setSlsNo(GblVariabel.strSlsNo);
			ObjJualH.setOrderDate(GblFunction.getDateTime());
			ObjJualH.setCustNo(GblVariabel.strCustNo);

			ObjTOP.getData(GblVariabel.gTermCust);

			// With a term found (TOP1 non-null), the due date is strTgltrans plus SDay days;
			// otherwise it equals strTgltrans.
			if (ObjTOP.getTOP1() != null) {
				ObjJualH.setDueDate(GblFunction.addDate(
						GblVariabel.strTgltrans, ObjTOP.getSDay()));
			} else {
				ObjJualH.setDueDate(GblFunction.addDate(
						GblVariabel.strTgltrans, 0));
			}

			ObjJualH.createSalesH();

			mIntent = new Intent();
			mIntent.setClass(getBaseContext(), Canvas.class);

			GblVariabel.strDocNo = ObjJualH.getOrderNo();

			startActivity(mIntent);
		}
	}

	public void BtnAdd_Click(View v) {
		addOrder();
	}

	public void BtnExit(View v) {
		finish();
	}

	/**
	 * Reloads from storage so orders added or changed on RealOrder appear on return; relies on
	 * ObjOrderH having been set in onCreate.
	 */
	protected void onResume() {
		super.onResume();

		lstOrder = ObjOrderH.getDataList(GblVariabel.strCustNo);

		FillGrid();

		GblVariabel.lihat = false;

	}

	protected void onDestroy() {
		super.onDestroy();

		// Restart the auto-send alarm: first run in 3 seconds, then every minute
		Intent intentService = new Intent(getBaseContext(),
				ServiceAutoSend.class);
		PendingIntent pendingIntentService = PendingIntent.getBroadcast(
				getBaseContext(), 200000, intentService, 0);

		AlarmManager alarmManagerService = (AlarmManager) getSystemService(ALARM_SERVICE);
		Calendar calendar = Calendar.getInstance();
		calendar.setTimeInMillis(System.currentTimeMillis());
		calendar.add(Calendar.SECOND, 3);

		// RTC_WAKEUP lets the alarm fire while the device sleeps; reusing request code 200000 lets
		// the next onCreate cancel this same alarm.
		alarmManagerService.setRepeating(AlarmManager.RTC_WAKEUP,
				calendar.getTimeInMillis(), 60000, pendingIntentService);
	}

	// Swallow the camera, call, back and home keys
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Returning true consumes the key, so back does nothing here and BtnExit is the way off
		// this screen.
		if (keyCode == KeyEvent.KEYCODE_CAMERA) {
			return true;
		}

		if (keyCode == KeyEvent.KEYCODE_CALL) {
			return true;
		}

		if (keyCode == KeyEvent.KEYCODE_BACK) {
			return true;
		}

		if (keyCode == KeyEvent.KEYCODE_HOME) {
			return true;
		}

		return false;

	}
}
