/*
 * Shows a list menu of salesman features and sends each tap to another screen, blocking some
 * targets on visit state, network connection or location services. Two parallel arrays give the
 * labels and icons to the adapter. The click handler picks a target by comparing the tapped
 * label's text with translated strings. For the deposit slip it fills the shared print-line list
 * in GblVariabel from GblFunction totals and a per-invoice collection sum, then opens the Datamax
 * printer list screen. Back, call, camera and home key presses are consumed, so back does not
 * close this screen.
 */
package com.solbetra.eskacrm;

import android.app.AlertDialog;
import android.app.ListActivity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.solbetra.entity.Obj_EAR;
import com.solbetra.entity.Obj_EARCHEQ;
import com.solbetra.entity.Obj_EARGIRO;
import com.solbetra.entity.Obj_EARTRANS;
import com.solbetra.entity.Obj_ECUSTMST;
import com.solbetra.entity.Obj_EPARAM;
import com.solbetra.entity.Obj_EPIUTANG;
import com.solbetra.helper.Translate;
import com.solbetra.module.GblFunction;
import com.solbetra.module.GblVariabel;
import com.solbetra.print.datamax.ListPrinterDatamax;
import com.solbetra.transaction.CostSalesman;
import com.solbetra.transaction.DailySalesman;
import com.solbetra.transaction.GetDirection;
import com.solbetra.transaction.List_CostRequest;
import com.solbetra.transaction.cash_bank;

import java.util.ArrayList;
import java.util.List;

public class Transaksi extends ListActivity {

	/**
	 * Menu labels in display order. The adapter and the click handler both index this array by row
	 * position, so its order and length must match iconItems.
	 */
	String[] menuItems = { Translate.translateObject.getDaily_pc(),
			Translate.translateObject.getCoverage(),
			Translate.translateObject.getDestination(),
			Translate.translateObject.getDirection(),
			};

	/**
	 * Icons matched to menuItems by index. getView reads iconItems[position] for every label, so a
	 * label added without an icon throws ArrayIndexOutOfBoundsException when its row is drawn.
	 */
	int[] iconItems = { R.drawable.salesman, R.drawable.maps,
			R.drawable.truck,  R.drawable.direction };

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setListAdapter(new MenuAdapter());
	}

	@Override
	public void onListItemClick(ListView l, View v, int position, long id) {
		// One Intent is shared by every branch, and each branch sets its own target class before
		// starting it.
		Intent i = new Intent();
		// Routing depends on the label text, not the position, so the translated strings decide
		// the target. If two labels had equal text, both would go to the first matching branch.
		String selection = menuItems[position];

		if (selection.equals(Translate.translateObject.getDaily_pc())) {
			i.setClass(getApplicationContext(), DailySalesman.class);
			startActivity(i);
		} else if (selection
				.equals(Translate.translateObject.getCost_salesman())) {
			// Visit states 0 and 3 both show the same start-time-not-activated alert. Any other
			// value of iTimeVisit opens CostSalesman.
			if (GblVariabel.iTimeVisit == 0) {
				GblFunction.showDialog(
						l,
						Translate.translateObject.getDaily_pc(),
						Translate.translateObject
								.getStarttime_yetactivated(),
						R.drawable.alert);
			} else if (GblVariabel.iTimeVisit == 3) {
				GblFunction.showDialog(
						l,
						Translate.translateObject.getDaily_pc(),
						Translate.translateObject
								.getStarttime_yetactivated(),
						R.drawable.alert);
			} else {
				i.setClass(getApplicationContext(), CostSalesman.class);
				startActivity(i);
			}
		} else if (selection.equals("Request BS")) {
			i.setClass(getApplicationContext(), List_CostRequest.class);
			startActivity(i);
		} else if (selection.equals("Setoran ke Bank")) {
			i.setClass(getApplicationContext(), cash_bank.class);
			startActivity(i);
		} else if (selection.equals("Bukti Setor Uang")) {
			// A new list is created so lines from an earlier slip are not sent again. The "BSU"
			// source tag is set before the printer screen is started, so both are in place when it
			// opens.
			GblVariabel.LstPrintDatamax = new ArrayList<String>();
			GblVariabel.gStatusPrintFrom = "BSU";

			Obj_EPARAM param = new Obj_EPARAM();
			param.getData();
			int FlagPrint = 0;
			// A null or empty flag leaves FlagPrint at 0, which selects the salesman slip. Text
			// that is not a number makes parseInt throw NumberFormatException. A negative odd
			// value gives a remainder of -1, so it takes the copy branch.
			if (param.getFLAG_CETAK() != null
					&& !param.getFLAG_CETAK().equals(""))
				FlagPrint = Integer.parseInt(param.getFLAG_CETAK());

			// even print flag prints the salesman slip, odd prints the AFA copy
			if (FlagPrint % 2 == 0) {
				printText();
			} else {
				printTextCopy();
			}

			// The printer screen is started only after printText or printTextCopy has filled the
			// list.
			i.setClass(getBaseContext(), ListPrinterDatamax.class);
			startActivity(i);

		} else if (selection
				.equals(Translate.translateObject.getCoverage())) {
			// Coverage checks the connection first and location second. Whichever check fails
			// first shows its message, and the maps screen does not open.
			if (!GblFunction.checkConn(Transaksi.this)) {
				Toast.makeText(Transaksi.this,
						Translate.translateObject.getTidak_ada_koneksi(),
						Toast.LENGTH_SHORT).show();
			} else {
				if (!GblFunction.isLocationEnabled(getBaseContext())) {
					showDialog();
				} else {
					i.setClass(getApplicationContext(), OverviewMaps.class);
					startActivity(i);
				}
			}
		} else if (selection.equals(Translate.translateObject
				.getDestination())) {
			Obj_ECUSTMST obj = new Obj_ECUSTMST();
			List<Obj_ECUSTMST> lstData = new ArrayList<Obj_ECUSTMST>();
			// This result replaces the empty list created above. Calling size() on it means the
			// call must return a non-null list.
			lstData = obj.getDataListCordinateRuteDestination();
			if (lstData.size() > 0) {

				if (!GblFunction.checkConn(Transaksi.this)) {
					Toast.makeText(
							Transaksi.this,
							Translate.translateObject
									.getTidak_ada_koneksi(),
							Toast.LENGTH_SHORT).show();
				} else {

					if (!GblFunction.isLocationEnabled(getBaseContext())) {
						showDialog();
					} else {
						i.setClass(getApplicationContext(),
								ListDestination.class);
						startActivity(i);
					}
				}
			} else {
				// With no customers that have route coordinates, only the not-found toast appears,
				// and the connection and location checks are never reached.
				Toast.makeText(
						this,
						Translate.translateObject
								.getData_tidak_ditemukan(), Toast.LENGTH_SHORT)
						.show();
			}
		} 
		else if (selection
				.equals(Translate.translateObject.getDirection())) {
			// Direction checks only the connection, not location services, before opening
			// GetDirection.
			if (!GblFunction.checkConn(Transaksi.this)) {
				Toast.makeText(Transaksi.this,
						Translate.translateObject.getTidak_ada_koneksi(),
						Toast.LENGTH_SHORT).show();
			} 
			else {

				i.setClass(getApplicationContext(), GetDirection.class);
				startActivity(i);
			}
		} 
	}

	/**
	 * The dialog only informs the user. The OK listener is empty, so tapping it closes the dialog,
	 * and the user has to turn location on and tap the menu item again.
	 */
	private void showDialog() {
		AlertDialog.Builder ab = new AlertDialog.Builder(Transaksi.this);
		ab.setIcon(R.drawable.info);
		ab.setTitle(Translate.translateObject.getConfirmation());
		ab.setMessage(Translate.translateObject.getGps_tidak_aktif());
		ab.setPositiveButton(Translate.translateObject.getOk(),
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
					}
				});
		ab.show();
	}

	public class MenuAdapter extends ArrayAdapter {
		public MenuAdapter() {
			// Passing menuItems makes the row count equal its length, so getView is only asked for
			// positions 0 to 3.
			super(Transaksi.this, R.layout.itemmenu, menuItems);
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			LayoutInflater inflater = getLayoutInflater();
			// A new row is inflated on every call and convertView is never reused. Each row gets
			// its text and icon from the same position index.
			View view = inflater.inflate(R.layout.itemmenu, parent, false);
			TextView labelView = (TextView) view.findViewById(R.id.TextView01);
			labelView.setText(menuItems[position]);

			ImageView imageView = (ImageView) view
					.findViewById(R.id.ImageView01);
			imageView.setImageResource(iconItems[position]);
			return view;
		}
	}

	/**
	 * Builds the salesman deposit slip line by line into GblVariabel.LstPrintDatamax. It first
	 * gathers sales, collections, transfers, cheques, giro and cash returns, and the slip's three
	 * totals are all derived from these seven values.
	 */
	private void printText() {
		double TotalTAmt = GblFunction.getTotAmountTagihPenjualan();
		double TotalHTAmt = pdTotalTagih();
		double TotalTmAmt = GblFunction.getTotAmountTransfer();
		double TotalTrfSalAmt = GblFunction.getTotAmountTransferSalesman();
		double TotalCheqAmt = GblFunction.getTotAmountCheq();
		double TotalGiroAmt = GblFunction.getTotAmountGiro();
		double TotalReturAmt = GblFunction.getTotAmountReturTunai();
		String TanggalPrintGabung = "";
		String TanggalPrint = "";
		String JamPrint = "";

		GblVariabel.LstPrintDatamax.add("                                    **SALESMAN**");
		GblVariabel.LstPrintDatamax.add("PT. CONTOH SENTOSA");
		GblVariabel.LstPrintDatamax.add(GblVariabel.strDistName);
		GblVariabel.LstPrintDatamax.add(GblVariabel.strDistAddress);
		GblVariabel.LstPrintDatamax.add(GblVariabel.strDistTelp);
		GblVariabel.LstPrintDatamax.add("");
		GblVariabel.LstPrintDatamax.add(GblVariabel.strSlsName);
		GblVariabel.LstPrintDatamax.add("");
		GblVariabel.LstPrintDatamax.add("           BUKTI SETORAN UANG / GIRO            ");
		GblVariabel.LstPrintDatamax.add("================================================");
		GblVariabel.LstPrintDatamax.add("Penjualan Tunai & Giro\t: " + GblFunction.toCurrencyRp(TotalTAmt));
		GblVariabel.LstPrintDatamax.add("Hasil Tagih           \t: " + GblFunction.toCurrencyRp(TotalHTAmt));
		GblVariabel.LstPrintDatamax.add("                      \t: ---------------------");
		// Example: sales 1,000,000 plus collections 500,000 gives 1,500,000 owed by the salesman.
		GblVariabel.LstPrintDatamax.add("TOTAL                 \t: " + GblFunction.toCurrencyRp(TotalTAmt + TotalHTAmt));
		GblVariabel.LstPrintDatamax.add("");
		GblVariabel.LstPrintDatamax.add("Setoran\t\t\t");
		GblVariabel.LstPrintDatamax.add("Transfer Salesman     \t: " + GblFunction.toCurrencyRp(TotalTrfSalAmt));
		GblVariabel.LstPrintDatamax.add("Transfer Outlet       \t: " + GblFunction.toCurrencyRp(TotalTmAmt));
		GblVariabel.LstPrintDatamax.add("Cheq                  \t: " + GblFunction.toCurrencyRp(TotalCheqAmt));
		GblVariabel.LstPrintDatamax.add("Giro                  \t: " + GblFunction.toCurrencyRp(TotalGiroAmt));
		GblVariabel.LstPrintDatamax.add("Retur Tunai           \t: " + GblFunction.toCurrencyRp(TotalReturAmt));
		GblVariabel.LstPrintDatamax.add("");
		// Example: salesman transfer 0, outlet transfer 300,000, cheque 200,000, giro 0 and cash
		// return 50,000 give 550,000 deposited by other means.
		GblVariabel.LstPrintDatamax.add("TOTAL                 \t: " + GblFunction.toCurrencyRp(TotalCheqAmt + TotalGiroAmt + TotalReturAmt + TotalTmAmt + TotalTrfSalAmt));
		GblVariabel.LstPrintDatamax.add("");
		// Cash to hand in is the amount owed minus the non-cash deposits. Continuing the example,
		// 1,500,000 minus 550,000 gives 950,000. If non-cash deposits are larger than the amount
		// owed, the result is negative.
		GblVariabel.LstPrintDatamax.add("Setoran Uang Tunai       : " + GblFunction.toCurrencyRp((TotalTAmt + TotalHTAmt) - (TotalCheqAmt + TotalGiroAmt + TotalReturAmt + TotalTmAmt + TotalTrfSalAmt)));
		GblVariabel.LstPrintDatamax.add("------------------------------------------------");
		GblVariabel.LstPrintDatamax.add("");
		GblVariabel.LstPrintDatamax.add("");
		GblVariabel.LstPrintDatamax.add("  Salesman,                            AFA      ");
		GblVariabel.LstPrintDatamax.add("");
		GblVariabel.LstPrintDatamax.add("");
		GblVariabel.LstPrintDatamax.add("");
		GblVariabel.LstPrintDatamax.add("(            )                    (            )");
		GblVariabel.LstPrintDatamax.add("");
		GblVariabel.LstPrintDatamax.add("");
		GblVariabel.LstPrintDatamax.add("");

		// The timestamp must contain a space between the date and the time. Without it, arr[1]
		// throws ArrayIndexOutOfBoundsException.
		String Printdate = GblFunction.getDateTime1();
		String[] arr = Printdate.split(" ");

		String tempdate = arr[0];
		String tempTime = arr[1];

		// reorder yyyy-MM-dd into dd/MM/yyyy
		String[] arrHari = tempdate.split("-");
		TanggalPrint = arrHari[2] + "/" + arrHari[1] + "/" + arrHari[0];
		JamPrint = tempTime;
		TanggalPrintGabung = TanggalPrint + " " + JamPrint;

		GblVariabel.LstPrintDatamax.add("PrintDate : " + TanggalPrintGabung);
		GblVariabel.LstPrintDatamax.add("");
		GblVariabel.LstPrintDatamax.add("\r\n");
		GblVariabel.LstPrintDatamax.add("\r\n");
		GblVariabel.LstPrintDatamax.add("\r\n");
	}

	/**
	 * Sums the amounts collected against every receivable record. For each invoice it adds the
	 * cheque, giro and transfer amounts used for that customer and invoice, plus the cash amount
	 * on the invoice's record. An empty receivable list returns 0.
	 */
	private double pdTotalTagih() {
		Obj_EPIUTANG obj = new Obj_EPIUTANG();
		List<Obj_EPIUTANG> lst = new ArrayList<Obj_EPIUTANG>();
		double TotalHTAmt = 0;
		lst = obj.getDataListPure();
		for (Obj_EPIUTANG objpi : lst) {
			double TotalCheqInvAmt = 0;
			double TotalGiroInvAmt = 0;
			double TotalTrfInvAmt = 0;
			double TotalCashInvAmt = 0;
			Obj_EAR objHT = new Obj_EAR();
			Obj_EARCHEQ objHTCheq = new Obj_EARCHEQ();
			Obj_EARGIRO objHTGiro = new Obj_EARGIRO();
			Obj_EARTRANS objHTTrf = new Obj_EARTRANS();
			// The cheque, giro and transfer totals are looked up by both customer number and
			// invoice number.
			TotalCheqInvAmt = objHTCheq.getDataListTotUseAmountByInv(
					objpi.getCustNo(), objpi.getInvNo());
			TotalGiroInvAmt = objHTGiro.getDataListTotUseAmountByInv(
					objpi.getCustNo(), objpi.getInvNo());
			TotalTrfInvAmt = objHTTrf.getDataListTotUseAmountByInv(
					objpi.getCustNo(), objpi.getInvNo());
			// getData loads the record into objHT using the invoice number alone, so getCastAmount
			// must be read after this call.
			objHT.getData(objpi.getInvNo());
			TotalCashInvAmt = objHT.getCastAmount();
			// Example: an invoice with cheque 100, giro 0, transfer 50 and cash 25 adds 175 to the
			// running total.
			TotalHTAmt = TotalHTAmt + (TotalCheqInvAmt + TotalGiroInvAmt
					+ TotalTrfInvAmt + TotalCashInvAmt);
		}
		return TotalHTAmt;
	}

	/**
	 * Builds the same slip as printText, with the same figures and layout, but with the **AFA**
	 * header. Chosen when the print flag is odd.
	 */
	private void printTextCopy() {
		double TotalTAmt = GblFunction.getTotAmountTagihPenjualan();
		double TotalHTAmt = pdTotalTagih();
		double TotalTmAmt = GblFunction.getTotAmountTransfer();
		double TotalTrfSalAmt = GblFunction.getTotAmountTransferSalesman();
		double TotalCheqAmt = GblFunction.getTotAmountCheq();
		double TotalGiroAmt = GblFunction.getTotAmountGiro();
		double TotalReturAmt = GblFunction.getTotAmountReturTunai();
		String TanggalPrintGabung = "";
		String TanggalPrint = "";
		String JamPrint = "";
		Obj_EPARAM obj = new Obj_EPARAM();
		obj.getData();
		if (obj.getFLAG_CETAK() != null) {
			obj.getFLAG_CETAK().trim();
		}

		// Only this header differs from the salesman slip. Any change to the slip body must be
		// made in both methods to keep the two copies the same.
		GblVariabel.LstPrintDatamax.add("                                         **AFA**");
		GblVariabel.LstPrintDatamax.add("PT. CONTOH SENTOSA");
		GblVariabel.LstPrintDatamax.add(GblVariabel.strDistName);
		GblVariabel.LstPrintDatamax.add(GblVariabel.strDistAddress);
		GblVariabel.LstPrintDatamax.add(GblVariabel.strDistTelp);
		GblVariabel.LstPrintDatamax.add("");
		GblVariabel.LstPrintDatamax.add(GblVariabel.strSlsName);
		GblVariabel.LstPrintDatamax.add("");
		GblVariabel.LstPrintDatamax.add("           BUKTI SETORAN UANG / GIRO            ");
		GblVariabel.LstPrintDatamax.add("================================================");
		GblVariabel.LstPrintDatamax.add("Penjualan Tunai & Giro\t: "
				+ GblFunction.toCurrencyRp(TotalTAmt));
		GblVariabel.LstPrintDatamax.add("Hasil Tagih           \t: "
				+ GblFunction.toCurrencyRp(TotalHTAmt));
		GblVariabel.LstPrintDatamax.add("                      \t: ---------------------");
		GblVariabel.LstPrintDatamax.add("TOTAL                 \t: "
				+ GblFunction.toCurrencyRp(TotalTAmt + TotalHTAmt));
		GblVariabel.LstPrintDatamax.add("");
		GblVariabel.LstPrintDatamax.add("Setoran\t\t\t");
		GblVariabel.LstPrintDatamax.add("Transfer Salesman     \t: "
				+ GblFunction.toCurrencyRp(TotalTrfSalAmt));
		GblVariabel.LstPrintDatamax.add("Transfer Outlet       \t: "
				+ GblFunction.toCurrencyRp(TotalTmAmt));
		GblVariabel.LstPrintDatamax.add("Cheq                  \t: "
				+ GblFunction.toCurrencyRp(TotalCheqAmt));
		GblVariabel.LstPrintDatamax.add("Giro                  \t: "
				+ GblFunction.toCurrencyRp(TotalGiroAmt));
		GblVariabel.LstPrintDatamax.add("Retur Tunai           \t: "
				+ GblFunction.toCurrencyRp(TotalReturAmt));
		GblVariabel.LstPrintDatamax.add("");
		GblVariabel.LstPrintDatamax.add("TOTAL                 \t: "
				+ GblFunction.toCurrencyRp(TotalCheqAmt + TotalGiroAmt
						+ TotalReturAmt + TotalTmAmt + TotalTrfSalAmt));
		GblVariabel.LstPrintDatamax.add("");
		GblVariabel.LstPrintDatamax.add("Setoran Uang Tunai       : "
				+ GblFunction.toCurrencyRp((TotalTAmt + TotalHTAmt)
						- (TotalCheqAmt + TotalGiroAmt + TotalReturAmt
						+ TotalTmAmt + TotalTrfSalAmt)));
		GblVariabel.LstPrintDatamax.add("------------------------------------------------");
		GblVariabel.LstPrintDatamax.add("");
		GblVariabel.LstPrintDatamax.add("");
		GblVariabel.LstPrintDatamax.add("  Salesman,                            AFA      ");
		GblVariabel.LstPrintDatamax.add("");
		GblVariabel.LstPrintDatamax.add("");
		GblVariabel.LstPrintDatamax.add("");
		GblVariabel.LstPrintDatamax.add("(            )                    (            )");

		GblVariabel.LstPrintDatamax.add("");
		GblVariabel.LstPrintDatamax.add("");
		GblVariabel.LstPrintDatamax.add("");

		// Same date handling as printText: the time part is used as returned, and the date parts
		// are reversed.
		String Printdate = GblFunction.getDateTime1();
		String[] arr = Printdate.split(" ");

		String tempdate = arr[0];
		String tempTime = arr[1];

		// reorder yyyy-MM-dd into dd/MM/yyyy
		String[] arrHari = tempdate.split("-");
		TanggalPrint = arrHari[2] + "/" + arrHari[1] + "/" + arrHari[0];
		JamPrint = tempTime;
		TanggalPrintGabung = TanggalPrint + " " + JamPrint;

		GblVariabel.LstPrintDatamax.add("PrintDate : " + TanggalPrintGabung);
		GblVariabel.LstPrintDatamax.add("");
		GblVariabel.LstPrintDatamax.add("\r\n");
		GblVariabel.LstPrintDatamax.add("\r\n");
		GblVariabel.LstPrintDatamax.add("\r\n");
	}

	@Override
	protected void onResume() {
		// Only delegates to the superclass. The menu is not rebuilt on resume, so labels fetched
		// when the activity was created stay until it is recreated.
		super.onResume();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Returning true consumes the camera, call, back and home keys, so the default handling
		// for them, such as finishing the activity on back, does not run.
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
		// Every other key returns false without calling super.onKeyDown, so the Activity's default
		// key handling does not run for them here.
		return false;
	}

}
