/*
 * Records product swaps for the current customer (GblVariabel.strCustNo): each row pairs product
 * A, given out, with product B, taken back, plus a quantity and a reason code. Rows are stored
 * through Obj_ETUKAR_PRODUK, and stock is moved through Obj_EMASTER.updateQty. BtnSearchA and
 * BtnSearchB set strOn and open BrowseTukarProduk; onActivityResult then writes
 * "code\ndescription" into the matching field. BtnSave validates, resolves a document number,
 * writes the row and calls FillGrid, and the list reloads the same way after a row-click delete.
 * BtnPrint fills GblVariabel.LstPrintDatamax and opens ListPrinterDatamax, while the Datecs
 * printer methods connect over Bluetooth or a listening PrinterServer.
 */
package com.solbetra.transaction;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.Spinner;
import android.widget.Toast;

import com.datecs.api.printer.Printer;
import com.datecs.api.printer.PrinterInformation;
import com.datecs.api.printer.ProtocolAdapter;
import com.solbetra.entity.Obj_ECUSTCARD;
import com.solbetra.entity.Obj_ECUSTMST;
import com.solbetra.entity.Obj_EMASTER;
import com.solbetra.entity.Obj_EPARAM;
import com.solbetra.entity.Obj_EPRICE;
import com.solbetra.entity.Obj_EREASON_T;
import com.solbetra.entity.Obj_ETUKAR_PRODUK;
import com.solbetra.eskacrm.R;
import com.solbetra.helper.Translate;
import com.solbetra.module.GblFunction;
import com.solbetra.module.GblVariabel;
import com.solbetra.mprinter.DeviceListActivity;
import com.solbetra.mprinter.PatchedInputStream;
import com.solbetra.mprinter.PrinterServer;
import com.solbetra.mprinter.PrinterServerListener;
import com.solbetra.print.datamax.ListPrinterDatamax;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.UUID;

public class Tukar_Produk extends Activity{
	/**
	 * Product fields hold two lines, the code and then the description, and every consumer splits
	 * on "\n". A single quantity field feeds both sides of a swap.
	 */
	EditText txtProdudctA,txtProdudctB,txtQtyA;
	Spinner spnReason;
	/**
	 * Replaced by sCekValid with the master record of product A; BtnSave reuses this instance for
	 * its updateQty calls, so sCekValid must run first.
	 */
	Obj_EMASTER ObjMaster;
	/**
	 * Reassigned by nearly every handler before use. Fresh instances are loaded per customer, or
	 * per customer and product pair, through getData.
	 */
	Obj_ETUKAR_PRODUK ObjTukar;
	ListView lstView;
	/**
	 * Swap rows of the current customer, reloaded by FillGrid and BtnExit. The list order matches
	 * lstGrid, so a list-view position indexes this list directly. The print builders also iterate
	 * it.
	 */
	ArrayList<Obj_ETUKAR_PRODUK> ListTukar;
	ArrayList<HashMap<String,Object>> lstGrid;
	HashMap<String,Object> mapGrid;
	SimpleAdapter adpGridView;
	Obj_EPRICE ObjPrice;
	/**
	 * Running unit prices, used only while printTextCopy builds its price columns; onCreate starts
	 * both at zero.
	 */
	double sPriceA,sPriceB;
	/**
	 * Selects the onActivityResult branch: false for a product-browser result, true after BtnPrint
	 * so a device-list result can reach connectBluetooth.
	 */
	boolean sStsPrint;
	/**
	 * Which product field the next browser result fills: "btnProdukA" or "btnProdukB". Any other
	 * value ignores the result.
	 */
	String strOn = "";
	/** Printer */
	private static final String LOG_TAG = "PrinterSample";
	/**
	 * Compile-time switch for the connection log lines in waitForConnection, connectBluetooth and
	 * the close methods.
	 */
	private static final boolean DEBUG = true;
	/**
	 * Same value as the request code the product browser is started with, so onActivityResult
	 * cannot tell them apart by code alone and relies on sStsPrint.
	 */
	private static final int REQUEST_GET_DEVICE = 0;
	
	/**
	 * Created with the activity, so runnables posted here run on that thread. This is how
	 * background printer threads reach dialogs and toasts.
	 */
	private final Handler mHandler = new Handler();
	/**
	 * Socket accepted by the PrinterServer; closeNetwork shuts it down and clears it.
	 */
	private Socket mPrinterSocket;
	private BluetoothSocket mBluetoothSocket;
	/**
	 * Built by initPrinter from either the protocol channel streams or the raw streams.
	 */
	private Printer mPrinter;
	
	private PrinterInformation mPrinterInfo;
	private PrinterServer mPrinterServer;
	/**
	 * Whether a failure may call waitForConnection again. onCreate sets it to true. It is reset to
	 * false after the first connect attempt through the server, and after each event poll, so only
	 * an early failure restarts.
	 */
	private boolean mRestart;
	
	/**
	 * Receives channel events once initPrinter has switched the printer into protocol mode.
	 * Callbacks come from the polling thread, so each one shows its message through toast. Card
	 * and barcode reads are ignored.
	 */
	private final ProtocolAdapter.ChannelListener mChannelListener = new ProtocolAdapter.ChannelListener() {
		@Override
		public void onReadEncryptedCard() {
			toast(getString(R.string.msg_read_encrypted_card));
		}
		
		@Override
		public void onReadCard() {
		}
		
		@Override
		public void onReadBarcode() {
		}
		
		@Override
		public void onPaperReady(boolean paperReady) {
			// The flag carries both states, so paper-out and paper-back each get their own
			// message.
			if (paperReady) {
				toast(getString(R.string.msg_paper_ready));
				
			} else {
				toast(getString(R.string.msg_no_paper));
			}
			
		}
		
		@Override
		public void onOverHeated(boolean overheated) {
			// Only the raised state is reported; clearing of overheat or low battery is silent.
			if (overheated) {
				toast(getString(R.string.msg_overheated));
			}
		}
		
		@Override
		public void onLowBattery(boolean lowBattery) {
			if (lowBattery) {
				toast(getString(R.string.msg_low_battery));
			}
		}
	};
	
	/**
	 * Posts the toast to mHandler instead of showing it directly, because callers include the
	 * event-polling and job threads, which cannot show UI.
	 */
	private void toast(final String text) {
		mHandler.post(new Runnable() {
			
			@Override
			public void run() {
				Toast toast = Toast.makeText(getApplicationContext(), text, Toast.LENGTH_SHORT);
				toast.show();
			}
		});
	}
	
	/**
	 * The message is posted to the UI thread, but waitForConnection runs on the caller's thread,
	 * often a worker, when restart is true.
	 */
	private void error(final String text, final boolean restart) {
		mHandler.post(new Runnable() {
			
			@Override
			public void run() {
				Toast toast = Toast.makeText(getApplicationContext(), text, Toast.LENGTH_SHORT);
				toast.show();
			}
		});
		
		if (restart) {
			waitForConnection();
		}
	}
	/**
	 * Shows a progress dialog on the UI thread, then runs job on a new thread. The finally block
	 * dismisses the dialog even if job throws, so the dialog cannot stay on screen after a failed
	 * connect.
	 */
	private void doJob(final Runnable job, final int msgResId) {
		mHandler.post(new Runnable() {
			@Override
			public void run() {
				String title = getString(R.string.title_please_wait);
				String message = getString(msgResId);
				final ProgressDialog dialog = ProgressDialog.show(Tukar_Produk.this, title, message);
				new Thread(new Runnable() {
					
					@Override
					public void run() {
						try {
							job.run();							
							
						} finally {
							dialog.dismiss();
						}
					}
				}).start();
			}
		});
	}
	
	/**
	 * Wraps the input in PatchedInputStream before creating the ProtocolAdapter. When the printer
	 * reports protocol mode, channel 1 carries print data and a background thread polls it for
	 * events. Otherwise the Printer talks to the raw streams. getInformation then queries the
	 * printer, so an IOException here reaches the caller's catch.
	 */
	protected void initPrinter(InputStream in, OutputStream out) throws IOException {
		final PatchedInputStream pin = new PatchedInputStream(in);
		final ProtocolAdapter protocolAdapter = new ProtocolAdapter(pin, out);
		
		if (protocolAdapter.isProtocolEnabled()) {
			// Printer supports protocol mode
			final ProtocolAdapter.Channel channel = protocolAdapter.getChannel(1);
			channel.setListener(mChannelListener);
			// Create new thread to listen to printer events
			new Thread(new Runnable() {
				@Override
				public void run() {
					// Polls every 50 ms until pullEvent throws. The IOException ends the loop and
					// goes to error, which may restart connection waiting while mRestart is still
					// true.
					while (true) {
						try {
							Thread.sleep(50);
							
						} catch (InterruptedException e) {
							e.printStackTrace();
						}
						
						try {
							channel.pullEvent();							
							
						} catch (final IOException e) {
							error(e.getMessage(), mRestart);
							break;
							
						} finally {
							mRestart = false;
						}
					}
				}
			}).start();
			
			// Print data must go through the channel streams once protocol mode is active, or it
			// would mix with the event traffic.
			mPrinter = new Printer(channel.getInputStream(), channel.getOutputStream());
			
		} else {
			// Protocol mode is disabled
			mPrinter = new Printer(pin, out);
		}
		
		mPrinterInfo = mPrinter.getInformation();
		
		mHandler.post(new Runnable() {
			@Override
			public void run() {
			}
		});
	}

	/**
	 * Synchronized with the close methods so that tearing down and creating the server cannot
	 * interleave. It closes any Bluetooth and network connections first, then opens the device
	 * list for a result. A PrinterServer is also created, so whichever comes first, a picked
	 * device or an incoming network connection, sets up the printer.
	 */
	public synchronized void waitForConnection() {
		close();
		startActivityForResult(new Intent(this, DeviceListActivity.class), REQUEST_GET_DEVICE);
		// Create new blocking print server
		try {
			mPrinterServer = new PrinterServer(new PrinterServerListener() {
				@Override
				public void onConnect(Socket socket) {
					if (DEBUG) {
						Log.d(LOG_TAG, "Accept connection from " + socket.getRemoteSocketAddress().toString());
					}
					
					// Close previous activity
					finishActivity(REQUEST_GET_DEVICE);
					// Store socket for further usage
					mPrinterSocket = socket;
					
					try {
						InputStream in = socket.getInputStream();
						OutputStream out = socket.getOutputStream();
						initPrinter(in, out);
						
					} catch (IOException e) {
						error(getString(R.string.msg_failed_to_init) + ". " + e.getMessage(), mRestart);
						
					} finally {
						mRestart = false;
					}
					
				}
			});
			
		} catch (IOException e) {
			// Server creation failure is only logged; mPrinterServer keeps whatever value close
			// left, which is null.
			e.printStackTrace();
		}
	}

	/**
	 * Drops any network printer first, then connects on a worker thread under a progress dialog,
	 * because connect blocks. Discovery is cancelled before connecting, as Android advises for
	 * RFCOMM connections. The socket is stored in mBluetoothSocket so closeBlutooth can end it
	 * later. Connect and init failures show separate messages.
	 */
	private void connectBluetooth(final String address) {
		closeNetwork();
		doJob(new Runnable() {
			
			@Override
			public void run() {
				BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
				BluetoothDevice device = adapter.getRemoteDevice(address);
				UUID uuid = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");
				
				adapter.cancelDiscovery();
				
				try {
					InputStream in = null;
					OutputStream out = null;
					
					if (DEBUG) {
						Log.d(LOG_TAG, "Connect to " + device.getName());
					}
					
					mBluetoothSocket = device.createRfcommSocketToServiceRecord(uuid);
					mBluetoothSocket.connect();
					
					in = mBluetoothSocket.getInputStream();
					out = mBluetoothSocket.getOutputStream();
					
					try {
						initPrinter(in, out);
						
					} catch (IOException e) {
						error(getString(R.string.msg_failed_to_init) + ". " + e.getMessage(), mRestart);
					}
					
				} catch (IOException e) {
					error(getString(R.string.msg_failed_to_connect) + ". " + e.getMessage(), mRestart);
				}
			}
		}, R.string.msg_connecting);
	}

	/**
	 * Takes the field and nulls it before closing, so a repeated or concurrent call finds null and
	 * the socket is closed only once. Close errors are only logged.
	 */
	private synchronized void closeBlutooth() {
		BluetoothSocket socket = mBluetoothSocket;
		mBluetoothSocket = null;
		if (socket != null) {
			if (DEBUG) {
				Log.d(LOG_TAG, "Close Blutooth socket");
			}
			
			try {
				socket.close();
				
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * Shuts both directions before closing the client socket, then closes the server so it stops
	 * accepting. Each field is cleared before its close, as in closeBlutooth.
	 */
	private synchronized void closeNetwork() {
		Socket socket = mPrinterSocket;
		mPrinterSocket = null;
		if (socket != null) {
			if (DEBUG) {
				Log.d(LOG_TAG, "Close Network socket");
			}
			
			try {
				socket.shutdownInput();
				socket.shutdownOutput();
				socket.close();
				
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		
		PrinterServer server = mPrinterServer;
		mPrinterServer = null;
		if (server != null) {
			if (DEBUG) {
				Log.d(LOG_TAG, "Close Network server");
			}
			
			try {
				server.close();
				
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * Closes Bluetooth before network; waitForConnection relies on this to start from no open
	 * connection.
	 */
	private synchronized void close() {
		closeBlutooth();
		closeNetwork();
	}
	
	/**
	 * InitControl must run before FillGrid and FillSpinner because both use the views it looks up.
	 * ObjTukar must exist before FillGrid, which loads through it. mRestart starts true so that
	 * the first printer failure can reopen connection waiting.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.transaction_tukar_product);
		InitControl();
		sPriceA = 0;
		sPriceB = 0; 
		sStsPrint = false;
		mRestart = true;
		ObjTukar = new Obj_ETUKAR_PRODUK();
		ListTukar = new ArrayList<Obj_ETUKAR_PRODUK>();
		FillGrid();
		FillSpinner();
	}
	/**
	 * Each spinner entry is built as "code - description". BtnSave recovers the reason code by
	 * splitting the selected text on "-" and keeping the first part. An empty reason list yields
	 * an empty spinner, and getSelectedItem then returns null.
	 */
	private void FillSpinner() {
		Obj_EREASON_T ObjReason = new Obj_EREASON_T();
		ArrayList<Obj_EREASON_T> reason = new ArrayList<Obj_EREASON_T>();
		reason = ObjReason.getDataList();
		String [] strReason = new String[reason.size()];
		
		int index = 0;
		for(Obj_EREASON_T oReason:reason)
		{
			strReason[index] = oReason.getKode() + " - " + oReason.getKet();
			index++;
		}
		
		ArrayAdapter<String> ReasonAdapter = new ArrayAdapter<String>(Tukar_Produk.this, android.R.layout.simple_spinner_item, strReason);
		ReasonAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		
		spnReason.setAdapter(ReasonAdapter);
    }
	
	/**
	 * The three fields are product A, product B and the shared quantity; ids come from the
	 * transaction_tukar_product layout.
	 */
	private void InitControl()
	{
		txtProdudctA = (EditText) findViewById(R.id.editText1);
		txtProdudctB = (EditText)findViewById(R.id.EditText01); 
		txtQtyA= (EditText) findViewById(R.id.editText2);
		lstView = (ListView) findViewById(R.id.listView1);
		spnReason = (Spinner) findViewById(R.id.spinner1);
	}
	
	/**
	 * Reloads the customer's rows and rebuilds the adapter from scratch, so it is the one refresh
	 * point after save and delete. Each row map uses keys matching the from-array below, binding
	 * A's code, name and quantity, then B's, then a red and a green icon. The click listener is
	 * reattached each time; it only hands the position to confirmDialog.
	 */
	private void FillGrid()
	{
		lstGrid = new ArrayList<HashMap<String, Object>>();
		ListTukar = new ArrayList<Obj_ETUKAR_PRODUK>();
		ListTukar = ObjTukar.getDataList(GblVariabel.strCustNo);
		for(Obj_ETUKAR_PRODUK oTukar:ListTukar)
		{
			mapGrid = new HashMap<String, Object>();
			mapGrid.put("PCodeA", oTukar.getPCodeA());
			mapGrid.put("PCodeB", oTukar.getPCodeB());
			mapGrid.put("PCodeNameA", oTukar.getPCodeNameA());
			mapGrid.put("PCodeNameB", oTukar.getPCodeNameB());
			mapGrid.put("QtyA", oTukar.getQty_A());
			mapGrid.put("QtyB", oTukar.getQty_B());
			mapGrid.put("IconA", R.drawable.redball);
			mapGrid.put("IconB", R.drawable.greenball);
			lstGrid.add(mapGrid);
		}
		
		adpGridView = new SimpleAdapter(this, lstGrid, R.layout.row_browse_tukarproduk, 
				new String[]{"PCodeA", "PCodeNameA", "QtyA","PCodeB", "PCodeNameB", "QtyB","IconA","IconB"}, 
				new int[]{R.id.textView1, R.id.textView2, R.id.textView3,R.id.textView4, R.id.textView5, R.id.textView6, R.id.imageView1, R.id.ImageView01});
		lstView.setAdapter(adpGridView);
		lstView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View v,
					int position, long id) {
				String sKodeB = ListTukar.get(position).getPCodeB();
				int QtyB = ListTukar.get(position).getQty_B();
				confirmDialog(position);
			}
		});
	}
	/**
	 * Row values are read from ListTukar at the clicked position before the dialog opens.
	 * ListTukar and lstGrid are filled in the same order by FillGrid, so the position points at
	 * the same row. The row is deleted by customer plus both product codes. Product A then gets
	 * updateQty with code 3, and product B gets code 1 only when the row's reason FLAG is "Y",
	 * the opposite of what BtnSave does on create.
	 */
	public void confirmDialog(final int poss) {
		AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
		alertDialog.setIcon(R.drawable.customers);
		alertDialog.setTitle(Translate.translateObject.getConfirmation());
		final String sKodeA = ListTukar.get(poss).getPCodeA();
		final String sKodeB = ListTukar.get(poss).getPCodeB();
		final int QtyA = ListTukar.get(poss).getQty_A();
		final int QtyB = ListTukar.get(poss).getQty_B();
		final String sReason = ListTukar.get(poss).getREASON();
		alertDialog.setMessage("Delete Data : " + sKodeA + " - " + sKodeB + " ?");
		alertDialog.setPositiveButton(Translate.translateObject.getYes(), new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				// Builds a fresh object with only the delete key set, so no other fields from
				// earlier handlers reach DeleteData.
				ObjTukar = new Obj_ETUKAR_PRODUK();
				ObjTukar.setCustNo(GblVariabel.strCustNo);
				ObjTukar.setPCodeA(sKodeA);
				ObjTukar.setPCodeB(sKodeB);
				ObjTukar.DeleteData();
				ObjMaster = new Obj_EMASTER();
				ObjMaster.updateQty(sKodeA, "C", 3, QtyA, 0);
				Obj_EREASON_T ObjReason = new Obj_EREASON_T();
				// The reason record is looked up by the code stored on the deleted row, not by the
				// current spinner value.
				ObjReason.getData(sReason);
				if(ObjReason.getFLAG() != null && ObjReason.getFLAG().equals("Y")){
					ObjMaster.updateQty(sKodeB, "C", 1, QtyB, 0);
				}
				// Reloads both lists so that later click positions match the rows left after the
				// delete.
				FillGrid();
			}
		});
		alertDialog.setNegativeButton(Translate.translateObject.getNo(), new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {}
		});
		alertDialog.show();
	}
	
	/**
	 * Warning dialog with a fixed message and a single OK button that only closes it.
	 */
	public void confirmDialog1() {
		AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
		alertDialog.setIcon(R.drawable.customers);
		alertDialog.setTitle(Translate.translateObject.getWarning());
		alertDialog.setMessage("Stock tidak tersedia");
		alertDialog.setPositiveButton("OK", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
			}
		});
		alertDialog.show();
	}
	/**
	 * The zero check compares the parsed quantity, so input such as "00" is rejected too. Stock is
	 * then compared with the parsed quantity. For example, stock 5 with quantity 6 is rejected, and
	 * quantity 5 is accepted.
	 */
	boolean sCekValid()
	{
		if(txtQtyA.getText().toString().equals("") || txtProdudctA.getText().toString().equals(""))
		{
			GblFunction.showDialog1(Tukar_Produk.this,Translate.translateObject.getWarning(),"Qty Tukar/Produk tukar belum diisi",R.drawable.alert);
			return false;
		}
		else 
		{
			if(Integer.parseInt(txtQtyA.getText().toString()) == 0)
			{
				GblFunction.showDialog1(Tukar_Produk.this,Translate.translateObject.getWarning(),"Qty Tukar/Produk tukar belum diisi",R.drawable.alert);
				return false;
			}
			else
			{
				// Only the code, the first line of the field, is used for the master lookup. A
				// field holding just a code works here, unlike in BtnSave.
				String[] strCode = txtProdudctA.getText().toString().split("\n");
				String strPCode = strCode[0].trim(); 
				ObjMaster = new Obj_EMASTER();
				// getData's return value replaces ObjMaster, and BtnSave later calls updateQty on
				// this instance.
				ObjMaster = ObjMaster.getData(strPCode);
				int qty = Integer.parseInt(txtQtyA.getText().toString());
				if(ObjMaster.getStock() < qty)
				{
					GblFunction.showDialog1(Tukar_Produk.this,"Exclamation","Stock not available \nResidual stock : " + ObjMaster.getStock(),R.drawable.alert);
					return false;
				}
				
			}
		}
		return true;
	}
	
	/**
	 * Same empty check as sCekValid and a check for the text "0", without any stock lookup.
	 */
	boolean sCekValid2()
	{

		if(txtQtyA.getText().toString().equals("") || txtProdudctA.getText().toString().equals(""))
		{
			GblFunction.showDialog1(Tukar_Produk.this,Translate.translateObject.getWarning(),"Qty Tukar/Produk tukar belum diisi",R.drawable.alert);
			return false;
		}
		else 
		{
			if(txtQtyA.getText().toString().equals("0"))
			{
				GblFunction.showDialog1(Tukar_Produk.this,Translate.translateObject.getWarning(),"Qty Tukar/Produk tukar belum diisi",R.drawable.alert);
				return false;
			}
			else
			{
				// Parsed but not used; a single-line field passes, because only index 0 is read.
				String[] strCode = txtProdudctA.getText().toString().split("\n");
				String strPCode = strCode[0].trim(); 
				
			}
		}
		return true;
	
	}
	/**
	 * Blocked once the customer's swap has a print flag, so nothing is added after printing. The
	 * global flag is set to true for product A and to false in BtnSearchB before the browser
	 * starts.
	 */
	public void BtnSearchA(View v)
	{
		sStsPrint = false;
		strOn = "btnProdukA";
		// cek udah print terjual ulang produk apa tidak
		// klo belum print bisa tambah data lagi
		ObjTukar = new Obj_ETUKAR_PRODUK();
		ObjTukar.getData(GblVariabel.strCustNo);
		if(ObjTukar.getFLAG_CETAK() == null || ObjTukar.getFLAG_CETAK().equals(""))
		{
			GblVariabel.gProdukDiTukar = true;
			Intent broItem = new Intent();
			broItem.setClass(getBaseContext(), BrowseTukarProduk.class);
			startActivityForResult(broItem, 0);
		}
	}
	
	/**
	 * Requires product A and a quantity first, through sCekValid2. A's code goes into
	 * GblVariabel.strPCode before BrowseTukarProduk opens, and it is cleared to "" first.
	 */
	public void BtnSearchB(View v)
	{
		// cek udah print terjual ulang produk apa tidak
		// klo belum print bisa tambah data lagi
		if(sCekValid2()){
			ObjTukar = new Obj_ETUKAR_PRODUK();
			ObjTukar.getData(GblVariabel.strCustNo);
			if(ObjTukar.getFLAG_CETAK() == null || ObjTukar.getFLAG_CETAK().equals(""))
			{
				GblVariabel.strPCode = "";
				String[] strCode = txtProdudctA.getText().toString().split("\n");
				GblVariabel.strPCode = strCode[0].trim(); 
				sStsPrint = false;
				strOn = "btnProdukB";
				
				Intent broItem = new Intent();
				GblVariabel.gProdukDiTukar = false;
				broItem.setClass(getBaseContext(), BrowseTukarProduk.class);
				startActivityForResult(broItem, 0);
			}
		}
	}
	
	/**
	 * Checks the quantity text and both product fields, then parses both fields. The duplicate
	 * check rejects a second row with the same customer, A and B. A document number is resolved
	 * before anything is written. sCekValid then checks A's stock, and the row is written with its
	 * stock moves before FillGrid refreshes. Inputs are cleared only after a successful save.
	 */
	public void BtnSave(View v)
	{
		if(!txtQtyA.getText().toString().equals("") && !txtQtyA.getText().toString().equals("0")){
			if(!txtProdudctA.getText().toString().equals("") && !txtProdudctB.getText().toString().equals("")){
				String strProdukA = "", strProdukAName = "",strProdukB="", strProdukBName = "";
				int intQtyA=0, intQtyB=0, intOldQtyA = 0,intOldQtyB=0;
				try{
					//Ambil data produk A
					String[] strCode = txtProdudctA.getText().toString().split("\n");
					strProdukA = strCode[0].trim(); 
					strProdukAName = strCode[1].trim();
					String[] strCodeB = txtProdudctB.getText().toString().split("\n");
					strProdukB  = strCodeB[0].trim(); 
					strProdukBName = strCodeB[1].trim();
					ObjTukar = new Obj_ETUKAR_PRODUK();
					
					ObjTukar.getData(GblVariabel.strCustNo, strProdukA, strProdukB);
					// An empty lookup result means the pair is new; otherwise the save stops here
					// with a warning.
					if(ObjTukar.getCustNo() == null || ObjTukar.getCustNo().equals("")){
					
					}else{
						GblFunction.showDialog(v,Translate.translateObject.getWarning(),"Produk sudah ada",R.drawable.alert);
						return;
					}
					intQtyA = Integer.parseInt(txtQtyA.getText().toString());
					// B's quantity is read from the same field as A's, so both sides of the swap
					// carry the typed quantity.
					intQtyB = Integer.parseInt(txtQtyA.getText().toString());
					Obj_ECUSTCARD ObjCust = new Obj_ECUSTCARD();
					ObjCust.getDataByCustNo(GblVariabel.strCustNo);
					
					ObjTukar = new Obj_ETUKAR_PRODUK();
					ObjTukar.getData(GblVariabel.strCustNo);
					// Document number order: reuse the number already on this customer's swap
					// rows, else the customer card's number, else sCreateCustCard creates one. In
					// each card branch the card is updated with the number and a time-out stamp.
					if(ObjTukar.getDocNo() != null && !ObjTukar.getDocNo().equals("")){
						GblVariabel.strDocNo = ObjTukar.getDocNo();
					}else{
						if(ObjCust.getCustno() == null || ObjCust.getCustno().equals("")){
							//Create DocNo Tukar Produk
							sCreateCustCard();
							ObjCust.setNotEC("");
							ObjCust.setDocno(GblVariabel.strDocNo);
							ObjCust.setCustno(GblVariabel.strCustNo);
							ObjCust.setTimeOut(GblFunction.getCurrentTime());
							ObjCust.updateCustCard();
						}else{
							GblVariabel.strDocNo = ObjCust.getDocno();
							ObjCust.setNotEC("");
							ObjCust.setDocno(GblVariabel.strDocNo);
							ObjCust.setCustno(GblVariabel.strCustNo);
							ObjCust.setTimeOut(GblFunction.getCurrentTime());
							ObjCust.updateCustCard();
						}
					}
					ObjTukar = new Obj_ETUKAR_PRODUK();
					// Old quantities are read from a freshly constructed object, so they are
					// whatever Obj_ETUKAR_PRODUK starts with.
					intOldQtyA = ObjTukar.getQty_A();
					intOldQtyB = ObjTukar.getQty_B();

				}catch(Exception c){
					GblFunction.showDialog(v,Translate.translateObject.getWarning(),"Data yang Anda masukan belum lengkap",R.drawable.alert);
					return;
				}
				if(sCekValid()){
					try{ 
						// For a selected entry "R01 - text", split on "-" gives "R01 " and trim
						// gives "R01". Only the part before the first hyphen is kept.
						String[] strReason = spnReason.getSelectedItem().toString().split("-");
						if(ObjTukar.getCustNo() != null && !ObjTukar.getCustNo().equals("")){
							ObjTukar.setTgl(GblVariabel.strTgltrans);
							ObjTukar.setDocNo(GblVariabel.strDocNo);
							ObjTukar.setCustNo(GblVariabel.strCustNo);
							ObjTukar.setSlsDiv(GblVariabel.strCustDiv);
							ObjTukar.setPCodeA(strProdukA);
							ObjTukar.setPCodeB(strProdukB);
							ObjTukar.setPCodeNameA(strProdukAName);
							ObjTukar.setPCodeNameB(strProdukBName);
							ObjTukar.setQty_A(intQtyA);
							ObjTukar.setQty_B(intQtyB);
							ObjTukar.UpdateData();
							//Update Qty A & B
							ObjMaster.updateQty(strProdukA, "C", 3, intOldQtyA, 0);
							ObjMaster.updateQty(strProdukA, "C", 1, intQtyA, 0);
							Obj_EREASON_T ObjReason = new Obj_EREASON_T();
							// Here the reason is looked up from the row's stored reason before it
							// is replaced with the spinner's code.
							ObjReason.getData(ObjTukar.getREASON());
							ObjTukar.setREASON(strReason[0].trim());	
							if(ObjReason.getFLAG() != null && ObjReason.getFLAG().equals("Y")){
								ObjMaster.updateQty(strProdukB, "C", 1, intOldQtyB, 0);
								ObjMaster.updateQty(strProdukB, "C", 3, intQtyB, 0);
							}
						}else{
							ObjTukar.setTgl(GblVariabel.strTgltrans);
							ObjTukar.setDocNo(GblVariabel.strDocNo);
							ObjTukar.setCustNo(GblVariabel.strCustNo);
							ObjTukar.setPCodeA(strProdukA);
							ObjTukar.setPCodeB(strProdukB);
							ObjTukar.setSlsDiv(GblVariabel.strCustDiv);
							ObjTukar.setPCodeNameA(strProdukAName);
							ObjTukar.setPCodeNameB(strProdukBName);
							ObjTukar.setQty_A(intQtyA);	
							ObjTukar.setQty_B(intQtyB);
							ObjTukar.setREASON(strReason[0].trim());	
							ObjTukar.CreateData();
							//Update Qty A
							ObjMaster.updateQty(strProdukA, "C", 1, intQtyA, 0);
							Obj_EREASON_T ObjReason = new Obj_EREASON_T();
							ObjReason.getData(strReason[0].trim());
							if(ObjReason.getFLAG() != null && ObjReason.getFLAG().equals("Y")){
								ObjMaster.updateQty(strProdukB, "C", 3, intQtyB, 0);
							}
						}
						FillGrid();
						
					}catch(Exception e){
						GblFunction.showDialog(v,Translate.translateObject.getWarning(),"Data gagal disimpan",R.drawable.alert);
						return;
					}
					txtProdudctA.setText("");
					txtProdudctB.setText("");
					txtQtyA.setText("");
				}
			}else{
	    		GblFunction.showDialog(v,Translate.translateObject.getWarning(),"Data yang Anda masukan belum lengkap",R.drawable.alert);
	    		return;
	    	}
		}else{
    		GblFunction.showDialog(v,Translate.translateObject.getWarning(),"Qty produk yang di keluarkan tidak boleh 0",R.drawable.alert);
    		return;
    	}
		
		
		
	}
	
	/**
	 * Builds a card for the current customer with the transaction date, a time-in stamp and fixed
	 * status fields. It then loads any stored card for that customer. A new document number is
	 * generated from GblVariabel.strRute and a card is created only when the loaded card has none;
	 * otherwise the stored number, trimmed, becomes GblVariabel.strDocNo.
	 */
	private void sCreateCustCard()
	{
		Obj_ECUSTCARD ObjCust = new Obj_ECUSTCARD();
		Obj_EPARAM ObjParam = new Obj_EPARAM();
		ObjCust.setCustno(GblVariabel.strCustNo);
		ObjCust.setCDate(GblVariabel.strTgltrans);
		ObjCust.setTimeIn(GblFunction.getCurrentTime());
		ObjCust.setStatus("M");
		ObjCust.setStatusSLSman("");
		ObjCust.setKirim("B");
		ObjCust.setFlag("1");
		
		ObjCust.getDataByCustNo(GblVariabel.strCustNo);
		if(ObjCust.getDocno() == null || ObjCust.getDocno().equals("")){
        	GblVariabel.strDocNo = ObjParam.CreateDocNo(GblVariabel.strRute);
        	ObjCust.setDocno(GblVariabel.strDocNo);
        	ObjCust.createCustCard();
		}else{
			GblVariabel.strDocNo = ObjCust.getDocno().trim();
		}
    }
	
	/**
	 * Reloads the rows; an empty list exits at once. With rows present, exit is allowed only when
	 * the swap carries a print flag; otherwise a dialog asks for printing first.
	 */
	public void BtnExit(View v)
	{
		ObjTukar = new Obj_ETUKAR_PRODUK();
		ListTukar = new ArrayList<Obj_ETUKAR_PRODUK>();
		ListTukar = ObjTukar.getDataList(GblVariabel.strCustNo);
		if(ListTukar.size() >0)
		{
			ObjTukar.getData(GblVariabel.strCustNo);
			if(ObjTukar.getFLAG_CETAK() == null || ObjTukar.getFLAG_CETAK().equals(""))
			{
				GblFunction.showDialog(v,"Exclamation","Print swap product, before exit",R.drawable.alert);
			}else{
				finish();
			}
		}else{
			finish();
		}
	}
	
	/**
	 * Does nothing when ListTukar is empty. The first print, with no flag, produces the original
	 * layout and sets gStatusPrintFrom to "TUKAR"; later prints produce the reprint layout with
	 * the status left empty. ListPrinterDatamax is started without a result, so sStsPrint only
	 * matters for a later device-list result.
	 */
	public void BtnPrint(View v)
	{
		if(ListTukar.size()>0)
		{
			sStsPrint = true;
			GblVariabel.LstPrintDatamax = new ArrayList<String>();
			ObjTukar = new Obj_ETUKAR_PRODUK();
			ObjTukar.getData(GblVariabel.strCustNo);
			GblVariabel.gStatusPrintFrom = "";
			if(ObjTukar.getFLAG_CETAK() == null || ObjTukar.getFLAG_CETAK().equals("")){					
				printText();
				GblVariabel.gStatusPrintFrom = "TUKAR";
			}
			else{
				printTextReprint();
			}
			Intent listprint = new Intent();
        	listprint.setClass(getBaseContext(), ListPrinterDatamax.class);
        	startActivity(listprint);
		}

	}
	 
	/**
	 * Appends the original receipt to GblVariabel.LstPrintDatamax: header, document number, date,
	 * outlet and salesman. The first section lists each row's product B, the second each row's
	 * product A, followed by the numbered reasons, signature lines and print time. It reads rows
	 * from ListTukar, so it must follow a FillGrid or BtnExit reload.
	 */
	private void printText()
	{
		GblVariabel.LstPrintDatamax.add("                                        **ASLI**");
		GblVariabel.LstPrintDatamax.add("EXAMPLE TRADING CO.");
		GblVariabel.LstPrintDatamax.add(GblVariabel.strDistName);
		GblVariabel.LstPrintDatamax.add(GblVariabel.strDistAddress);          
		GblVariabel.LstPrintDatamax.add(GblVariabel.strDistTelp);
		GblVariabel.LstPrintDatamax.add("");
		GblVariabel.LstPrintDatamax.add("             BUKTI PENUKARAN PRODUK             ");
		GblVariabel.LstPrintDatamax.add("================================================");
        
		ObjTukar = new Obj_ETUKAR_PRODUK();
		ObjTukar.getData(GblVariabel.strCustNo);
		GblVariabel.strDocNo = ObjTukar.getDocNo();
		GblVariabel.LstPrintDatamax.add("DocNo      : " + GblVariabel.strDocNo);
		
		// strTgltrans must have three hyphen-separated parts, reversed into slash form: parts
		// a-b-c print as c/b/a. Fewer parts throw ArrayIndexOutOfBoundsException.
		String Date[] = GblVariabel.strTgltrans.split("-");
		String DateNew = Date[2]+"/"+Date[1]+"/"+Date[0];
		GblVariabel.LstPrintDatamax.add("Date       : " + DateNew);

		Obj_ECUSTMST ObjCustMst = new Obj_ECUSTMST();		
		ObjCustMst.getData(GblVariabel.strCustNo);
		GblVariabel.LstPrintDatamax.add("Outlet     : " + GblVariabel.strCustNo);
		GblVariabel.LstPrintDatamax.add("           : " + GblVariabel.strCustName);
		if(ObjCustMst.getCustAdd1() != null && !ObjCustMst.getCustAdd1().equals(""))
			GblVariabel.LstPrintDatamax.add("           : " + ObjCustMst.getCustAdd1());
		if(ObjCustMst.getCustAdd2() != null && !ObjCustMst.getCustAdd2().equals(""))
			GblVariabel.LstPrintDatamax.add("           : " + ObjCustMst.getCustAdd2());
		if(ObjCustMst.getPhone() != null && !ObjCustMst.getPhone().equals(""))
			GblVariabel.LstPrintDatamax.add("           : " + ObjCustMst.getPhone());
		GblVariabel.LstPrintDatamax.add("SlsNo      : " + GblVariabel.strSlsNo + " / " + GblVariabel.strSlsName);
		GblVariabel.LstPrintDatamax.add("------------------------------------------------");
		GblVariabel.LstPrintDatamax.add("                BARANG DITERIMA                 ");
		GblVariabel.LstPrintDatamax.add("------------------------------------------------");
		GblVariabel.LstPrintDatamax.add("BRAND                                 KETERANGAN");
		GblVariabel.LstPrintDatamax.add("    BAL/SLF/PAK                                 ");
		GblVariabel.LstPrintDatamax.add("------------------------------------------------");
		for(int i=0; i<ListTukar.size(); i++)
		{
			Obj_ETUKAR_PRODUK ObjTukar = ListTukar.get(i);
			Obj_EMASTER ObjMaster = new Obj_EMASTER();
			boolean Unit1,Unit2,Unit3;
			String qtyProduk;
			ObjMaster.getData(ObjTukar.getPCodeB());
			// A unit counts only when its name is non-empty. The flags and the unit-3 and unit-2
			// conversion factors let convertQtyToString split the quantity into unit columns.
			Unit1 = ObjMaster.getUnit1() != null && !ObjMaster.getUnit1().equals("") ? true : false;
			Unit2 = ObjMaster.getUnit2() != null && !ObjMaster.getUnit2().equals("") ? true : false;
			Unit3 = ObjMaster.getUnit3() != null && !ObjMaster.getUnit3().equals("") ? true : false;								
			qtyProduk = GblFunction.convertQtyToString((int)ObjMaster.getConvUnit3(), (int)ObjMaster.getConvUnit2(), ObjTukar.getQty_B(), Unit1, Unit2, Unit3);
        	GblVariabel.LstPrintDatamax.add(ObjTukar.getPCodeNameB());
        	GblVariabel.LstPrintDatamax.add("    "+GblFunction.convertQtyStringToMinus(qtyProduk));
		}	
		GblVariabel.LstPrintDatamax.add("------------------------------------------------");
		GblVariabel.LstPrintDatamax.add("                 DITUKAR DENGAN                 ");
		GblVariabel.LstPrintDatamax.add("------------------------------------------------");
		GblVariabel.LstPrintDatamax.add("BRAND                                 KETERANGAN");
		GblVariabel.LstPrintDatamax.add("    BAL/SLF/PAK                                 ");
		GblVariabel.LstPrintDatamax.add("------------------------------------------------");
		for(int i=0; i<ListTukar.size(); i++)
		{
			Obj_ETUKAR_PRODUK ObjTukar = ListTukar.get(i);
			Obj_EMASTER ObjMaster = new Obj_EMASTER();
			boolean Unit1,Unit2,Unit3;
			String qtyProduk;
			ObjMaster.getData(ObjTukar.getPCodeA());
			Unit1 = ObjMaster.getUnit1() != null && !ObjMaster.getUnit1().equals("") ? true : false;
			Unit2 = ObjMaster.getUnit2() != null && !ObjMaster.getUnit2().equals("") ? true : false;
			Unit3 = ObjMaster.getUnit3() != null && !ObjMaster.getUnit3().equals("") ? true : false;			
			qtyProduk = GblFunction.convertQtyToString((int)ObjMaster.getConvUnit3(), (int)ObjMaster.getConvUnit2(), ObjTukar.getQty_A(), Unit1, Unit2, Unit3);
        	GblVariabel.LstPrintDatamax.add(ObjTukar.getPCodeNameA());
        	GblVariabel.LstPrintDatamax.add("    "+GblFunction.convertQtyStringToMinus(qtyProduk));
		}
		GblVariabel.LstPrintDatamax.add("------------------------------------------------");
		GblVariabel.LstPrintDatamax.add("");
		GblVariabel.LstPrintDatamax.add("Alasan\t:");
		for(int i=0; i<ListTukar.size(); i++)
		{
			Obj_ETUKAR_PRODUK ObjTukar = ListTukar.get(i);
			Obj_EREASON_T ObjReason = new Obj_EREASON_T();
    		ObjReason.getData(ObjTukar.getREASON());
    		// Reasons are numbered from 1 in ListTukar order, so reason n belongs to the n-th
    		// entry of each product section.
    		GblVariabel.LstPrintDatamax.add((i+1) + ". " + ObjReason.getKet());
		}
		
		GblVariabel.LstPrintDatamax.add("");
		GblVariabel.LstPrintDatamax.add("");
		GblVariabel.LstPrintDatamax.add("   Outlet,                           Salesman   ");
		GblVariabel.LstPrintDatamax.add("");
		GblVariabel.LstPrintDatamax.add("");
		GblVariabel.LstPrintDatamax.add("");
		GblVariabel.LstPrintDatamax.add("(            )                    (            )");
		GblVariabel.LstPrintDatamax.add("");
		GblVariabel.LstPrintDatamax.add("");
		GblVariabel.LstPrintDatamax.add("");
		// getDateTime1 must return "date time" with a hyphenated date. The date part is reversed
		// as above and the time is appended unchanged.
		String getPrinDate = GblFunction.getDateTime1();
		String printDate[] = getPrinDate.split(" ");
		String printDateNew[] = printDate[0].split("-");
		String setPrintDateNew = printDateNew[2]+"/"+printDateNew[1]+"/"+printDateNew[0]; 
		String setPrintDateTimeNew = setPrintDateNew +" "+ printDate[1];
		GblVariabel.LstPrintDatamax.add("PrintDate : " + setPrintDateTimeNew);
		GblVariabel.LstPrintDatamax.add("\r\n");
		GblVariabel.LstPrintDatamax.add("\r\n");
		GblVariabel.LstPrintDatamax.add("\r\n");
	}
	
	/**
	 * Price layout: each row prints A's quantity and total marked G and B's marked K. The
	 * difference line is the sum of B totals minus the sum of A totals, recomputed after each row,
	 * so the last value covers the whole list. For example, A totals 10000 and B totals 12000
	 * print 2000.
	 */
	private void printTextCopy()
	{
		GblVariabel.LstPrintDatamax.add("                                                     COPY");
		GblVariabel.LstPrintDatamax.add("EXAMPLE TRADING CO.");
		GblVariabel.LstPrintDatamax.add(GblVariabel.strDistName);
		GblVariabel.LstPrintDatamax.add(GblVariabel.strDistAddress);
		GblVariabel.LstPrintDatamax.add(GblVariabel.strDistTelp);
		GblVariabel.LstPrintDatamax.add("NPWP : " + GblVariabel.strDistNPWP);
		GblVariabel.LstPrintDatamax.add("");
		GblVariabel.LstPrintDatamax.add("                 BUKTI PENUKARAN PRODUK                  ");
		GblVariabel.LstPrintDatamax.add("=========================================================");
		
		ObjTukar = new Obj_ETUKAR_PRODUK();
		ObjTukar.getData(GblVariabel.strCustNo);
		GblVariabel.strDocNo = ObjTukar.getDocNo();
		GblVariabel.LstPrintDatamax.add("DocNo      : " + GblVariabel.strDocNo);
		GblVariabel.LstPrintDatamax.add("Date       : " + GblVariabel.strTgltrans);

		Obj_ECUSTMST ObjCustMst = new Obj_ECUSTMST();		
		ObjCustMst.getData(GblVariabel.strCustNo);
		GblVariabel.LstPrintDatamax.add("Outlet     : " + GblVariabel.strCustNo);
		GblVariabel.LstPrintDatamax.add("           : " + GblVariabel.strCustName);
		if(ObjCustMst.getCustAdd1() != null && !ObjCustMst.getCustAdd1().equals(""))
			GblVariabel.LstPrintDatamax.add("           : " + ObjCustMst.getCustAdd1());
		if(ObjCustMst.getCustAdd2() != null && !ObjCustMst.getCustAdd2().equals(""))
			GblVariabel.LstPrintDatamax.add("           : " + ObjCustMst.getCustAdd2());
		if(ObjCustMst.getPhone() != null && !ObjCustMst.getPhone().equals(""))
			GblVariabel.LstPrintDatamax.add("           : " + ObjCustMst.getPhone());
		GblVariabel.LstPrintDatamax.add("---------------------------------------------------------");
		GblVariabel.LstPrintDatamax.add("Nama Barang     QTY    Status                       Total");
		GblVariabel.LstPrintDatamax.add("---------------------------------------------------------");
		double ttla = 0, ttlb = 0, selisih = 0;
		for(int i=0; i<ListTukar.size(); i++)
		{
			Obj_ETUKAR_PRODUK ObjTukar = ListTukar.get(i);
			String strPCode = ObjTukar.getPCodeA();
			String strPCodeB =ObjTukar.getPCodeB();
			double totalA, totalB;

				ObjPrice = new Obj_EPRICE();
				// The price is looked up in the price group GblVariabel.gGHarga first; a found
				// record sets the unit price and the total is quantity times that price.
				ObjPrice.getData(GblVariabel.gGHarga, strPCode);	
				
				if(ObjPrice.getPCode() != null){
					sPriceA = ObjPrice.getSellPrice1();
					totalA = ObjTukar.getQty_A() * sPriceA;
				}
				else {
					//Ambil data master harga
					ObjMaster= new Obj_EMASTER();
					ObjMaster.getData(strPCode);
					if(ObjMaster.getPCode() != null){
						ObjMaster.getSellPrice1();
						totalA = sPriceA * ObjTukar.getQty_A();
						sPriceA = totalA;
					}
					else {
						totalA = 0;
					}
				}
				
				//total price Qty B
				ObjPrice = new Obj_EPRICE();
				ObjPrice.getData(GblVariabel.gGHarga, strPCodeB);	
				
				if(ObjPrice.getPCode() != null){
					sPriceB = ObjPrice.getSellPrice1();
					totalB = ObjTukar.getQty_B() * sPriceB;
				}
				else {
					//Ambil data master harga
					ObjMaster= new Obj_EMASTER();
					ObjMaster.getData(strPCodeB);
					if(ObjMaster.getPCode() != null){
						ObjMaster.getSellPrice1();
						totalB = sPriceB * ObjTukar.getQty_B();
						sPriceB = totalB;
					}
					else {
						totalB = 0;
					}
				}
        	ttla = ttla + (totalA);
        	ttlb = ttlb + (totalB);
        	
        	selisih = ttlb - ttla;
        	
        	if(strPCode == null)strPCode = "";
        	if(strPCodeB == null)strPCodeB = "";

        	boolean Unit1,Unit2,Unit3;
			String qtyProdukA,qtyProdukB;
			Obj_EMASTER ObjMasterA = new Obj_EMASTER();
			ObjMasterA.getData(strPCode);
			Unit1 = ObjMasterA.getUnit1() != null && !ObjMasterA.getUnit1().equals("") ? true : false;
			Unit2 = ObjMasterA.getUnit2() != null && !ObjMasterA.getUnit2().equals("") ? true : false;
			Unit3 = ObjMasterA.getUnit3() != null && !ObjMasterA.getUnit3().equals("") ? true : false;			
        	
        	qtyProdukA = GblFunction.convertQtyToString((int)ObjMasterA.getConvUnit3(), (int)ObjMasterA.getConvUnit2(), ObjTukar.getQty_A(), Unit1, Unit2, Unit3);
        	GblVariabel.LstPrintDatamax.add(strPCode + " - " + ObjTukar.getPCodeNameA());
        	GblVariabel.LstPrintDatamax.add("                 " + GblFunction.convertQtyStringToMinus(qtyProdukA) + "     G    \t\t\t"+GblFunction.toCurrency1(totalA));
        	
        	
        	Unit1 = ObjMasterA.getUnit1() != null && !ObjMasterA.getUnit1().equals("") ? true : false;
			Unit2 = ObjMasterA.getUnit2() != null && !ObjMasterA.getUnit2().equals("") ? true : false;
			Unit3 = ObjMasterA.getUnit3() != null && !ObjMasterA.getUnit3().equals("") ? true : false;
        	qtyProdukB = GblFunction.convertQtyToString((int)ObjMasterA.getConvUnit3(), (int)ObjMasterA.getConvUnit2(), ObjTukar.getQty_B(), Unit1, Unit2, Unit3);
        	GblVariabel.LstPrintDatamax.add(strPCodeB + " - "+ ObjTukar.getPCodeNameB());
        	GblVariabel.LstPrintDatamax.add("                 " + GblFunction.convertQtyStringToMinus(qtyProdukB) + "     K\t\t\t"+GblFunction.toCurrency1(totalB));
        	
		}	
		GblVariabel.LstPrintDatamax.add("---------------------------------------------------------");
			
			GblVariabel.LstPrintDatamax.add("Selisih");
			GblVariabel.LstPrintDatamax.add("         " + "\t                             "+GblFunction.toCurrency1(selisih));
			GblVariabel.LstPrintDatamax.add("Ket :");
			GblVariabel.LstPrintDatamax.add("G: Ganti(Produk baru yang diganti)");
			GblVariabel.LstPrintDatamax.add("K: Kembali(Produk yamg dikembalikan)");
			GblVariabel.LstPrintDatamax.add("");
			GblVariabel.LstPrintDatamax.add("");
			GblVariabel.LstPrintDatamax.add(" Outlet,                                  Salesman");
			GblVariabel.LstPrintDatamax.add("");
			GblVariabel.LstPrintDatamax.add("");
			GblVariabel.LstPrintDatamax.add("");  
			GblVariabel.LstPrintDatamax.add("(" + "\t" + "     " + ")" + "                         "+"("+"\t"+"     "+")");

	        
		GblVariabel.LstPrintDatamax.add("");
		GblVariabel.LstPrintDatamax.add("");
		GblVariabel.LstPrintDatamax.add("");
		String getPrinDate = GblFunction.getDateTime1();
        GblVariabel.LstPrintDatamax.add("PrintDate : " + getPrinDate);
		GblVariabel.LstPrintDatamax.add("");
	}
	
	/**
	 * Same body as printText with a different first line. The banner uses the stored print flag:
	 * FLAG_CETAK "2" gives "**Copy 2**", and a null flag gives "**Copy 1**".
	 */
	private void printTextReprint(){
		ObjTukar = new Obj_ETUKAR_PRODUK();
		ObjTukar.getData(GblVariabel.strCustNo);
		String strPrintCount = "Copy " + (ObjTukar.getFLAG_CETAK() != null ? ObjTukar.getFLAG_CETAK().trim() : "1");
		GblVariabel.LstPrintDatamax.add("                                     **"+strPrintCount+"**");
		GblVariabel.LstPrintDatamax.add("EXAMPLE TRADING CO.");
		GblVariabel.LstPrintDatamax.add(GblVariabel.strDistName);
		GblVariabel.LstPrintDatamax.add(GblVariabel.strDistAddress);          
		GblVariabel.LstPrintDatamax.add(GblVariabel.strDistTelp);
		GblVariabel.LstPrintDatamax.add("");
		GblVariabel.LstPrintDatamax.add("            BUKTI PENUKARAN PRODUK              ");
		GblVariabel.LstPrintDatamax.add("================================================");
        
		ObjTukar = new Obj_ETUKAR_PRODUK();
		ObjTukar.getData(GblVariabel.strCustNo);
		GblVariabel.strDocNo = ObjTukar.getDocNo();
		GblVariabel.LstPrintDatamax.add("DocNo      : " + GblVariabel.strDocNo);
		
		String Date[] = GblVariabel.strTgltrans.split("-");
		String DateNew = Date[2]+"/"+Date[1]+"/"+Date[0];
		GblVariabel.LstPrintDatamax.add("Date       : " + DateNew);

		Obj_ECUSTMST ObjCustMst = new Obj_ECUSTMST();		
		ObjCustMst.getData(GblVariabel.strCustNo);
		GblVariabel.LstPrintDatamax.add("Outlet     : " + GblVariabel.strCustNo);
		GblVariabel.LstPrintDatamax.add("           : " + GblVariabel.strCustName);
		if(ObjCustMst.getCustAdd1() != null && !ObjCustMst.getCustAdd1().equals(""))
			GblVariabel.LstPrintDatamax.add("           : " + ObjCustMst.getCustAdd1());
		if(ObjCustMst.getCustAdd2() != null && !ObjCustMst.getCustAdd2().equals(""))
			GblVariabel.LstPrintDatamax.add("           : " + ObjCustMst.getCustAdd2());
		if(ObjCustMst.getPhone() != null && !ObjCustMst.getPhone().equals(""))
			GblVariabel.LstPrintDatamax.add("           : " + ObjCustMst.getPhone());
		GblVariabel.LstPrintDatamax.add("SlsNo      : " + GblVariabel.strSlsNo + " / " + GblVariabel.strSlsName);
		GblVariabel.LstPrintDatamax.add("------------------------------------------------");
		GblVariabel.LstPrintDatamax.add("                BARANG DITERIMA                 ");
		GblVariabel.LstPrintDatamax.add("------------------------------------------------");
		GblVariabel.LstPrintDatamax.add("BRAND                                 KETERANGAN");
		GblVariabel.LstPrintDatamax.add("    BAL/SLF/PAK                                 ");
		GblVariabel.LstPrintDatamax.add("------------------------------------------------");
		for(int i=0; i<ListTukar.size(); i++)
		{
			Obj_ETUKAR_PRODUK ObjTukar = ListTukar.get(i);
			Obj_EMASTER ObjMaster = new Obj_EMASTER();
			boolean Unit1,Unit2,Unit3;
			String qtyProduk;
			ObjMaster.getData(ObjTukar.getPCodeB());
			Unit1 = ObjMaster.getUnit1() != null && !ObjMaster.getUnit1().equals("") ? true : false;
			Unit2 = ObjMaster.getUnit2() != null && !ObjMaster.getUnit2().equals("") ? true : false;
			Unit3 = ObjMaster.getUnit3() != null && !ObjMaster.getUnit3().equals("") ? true : false;								
			qtyProduk = GblFunction.convertQtyToString((int)ObjMaster.getConvUnit3(), (int)ObjMaster.getConvUnit2(), ObjTukar.getQty_B(), Unit1, Unit2, Unit3);
        	GblVariabel.LstPrintDatamax.add(ObjTukar.getPCodeNameB());
        	GblVariabel.LstPrintDatamax.add("    "+GblFunction.convertQtyStringToMinus(qtyProduk));
		}	
		GblVariabel.LstPrintDatamax.add("------------------------------------------------");
		GblVariabel.LstPrintDatamax.add("                DITUKAR DENGAN                  ");
		GblVariabel.LstPrintDatamax.add("------------------------------------------------");
		GblVariabel.LstPrintDatamax.add("BRAND                                 KETERANGAN");
		GblVariabel.LstPrintDatamax.add("    BAL/SLF/PAK                                 ");
		GblVariabel.LstPrintDatamax.add("------------------------------------------------");
		for(int i=0; i<ListTukar.size(); i++)
		{
			Obj_ETUKAR_PRODUK ObjTukar = ListTukar.get(i);
			Obj_EMASTER ObjMaster = new Obj_EMASTER();
			boolean Unit1,Unit2,Unit3;
			String qtyProduk;
			ObjMaster.getData(ObjTukar.getPCodeA());
			Unit1 = ObjMaster.getUnit1() != null && !ObjMaster.getUnit1().equals("") ? true : false;
			Unit2 = ObjMaster.getUnit2() != null && !ObjMaster.getUnit2().equals("") ? true : false;
			Unit3 = ObjMaster.getUnit3() != null && !ObjMaster.getUnit3().equals("") ? true : false;			
			qtyProduk = GblFunction.convertQtyToString((int)ObjMaster.getConvUnit3(), (int)ObjMaster.getConvUnit2(), ObjTukar.getQty_A(), Unit1, Unit2, Unit3);
        	GblVariabel.LstPrintDatamax.add(ObjTukar.getPCodeNameA());
        	GblVariabel.LstPrintDatamax.add("    "+GblFunction.convertQtyStringToMinus(qtyProduk));
		}
		GblVariabel.LstPrintDatamax.add("------------------------------------------------");
		GblVariabel.LstPrintDatamax.add("");
		GblVariabel.LstPrintDatamax.add("Alasan\t:");
		for(int i=0; i<ListTukar.size(); i++)
		{
			Obj_ETUKAR_PRODUK ObjTukar = ListTukar.get(i);
			Obj_EREASON_T ObjReason = new Obj_EREASON_T();
    		ObjReason.getData(ObjTukar.getREASON());
    		GblVariabel.LstPrintDatamax.add((i+1) + ". " + ObjReason.getKet());
		}
		
		GblVariabel.LstPrintDatamax.add("");
		GblVariabel.LstPrintDatamax.add("");
		GblVariabel.LstPrintDatamax.add("   Outlet,                           Salesman   ");
		GblVariabel.LstPrintDatamax.add("");
		GblVariabel.LstPrintDatamax.add("");
		GblVariabel.LstPrintDatamax.add("");
		GblVariabel.LstPrintDatamax.add("(            )                    (            )");
		GblVariabel.LstPrintDatamax.add("");
		GblVariabel.LstPrintDatamax.add("");
		GblVariabel.LstPrintDatamax.add("");
		String getPrinDate = GblFunction.getDateTime1();
		String printDate[] = getPrinDate.split(" ");
		String printDateNew[] = printDate[0].split("-");
		String setPrintDateNew = printDateNew[2]+"/"+printDateNew[1]+"/"+printDateNew[0]; 
		String setPrintDateTimeNew = setPrintDateNew +" "+ printDate[1];
		GblVariabel.LstPrintDatamax.add("PrintDate : " + setPrintDateTimeNew);
		GblVariabel.LstPrintDatamax.add("\r\n");
		GblVariabel.LstPrintDatamax.add("\r\n");
		GblVariabel.LstPrintDatamax.add("\r\n");
	}
	
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    	if(!sStsPrint){
    		if(strOn.equals("btnProdukA")){
	        	try{
	        		String strCode = data.getStringExtra("Code");
			    	String strDesc = data.getStringExtra("Desc");
			    	txtProdudctA.setText(strCode+"\n"+strDesc);
			    	txtProdudctB.setText("");
	        	}catch(Exception r){
	        		txtProdudctA.setText("");
	        	}
	        	
		    	txtQtyA.setText("0");
		    	
	    	}else if(strOn.equals("btnProdukB")){
	    		try{
	    		    String strCode = data.getStringExtra("Code");
	    	    	String strDesc = data.getStringExtra("Desc");
			    	txtProdudctB.setText(strCode+"\n"+strDesc);
	    		}catch(Exception r){
	    			txtProdudctB.setText("");
	    		}
	    	}
    	}
    	else {
	    	// A device address is used only when the device list finished with RESULT_OK; a cancel
	    	// leaves the printer unconnected.
	    	if (requestCode == REQUEST_GET_DEVICE && resultCode == Activity.RESULT_OK) {
	    		String address = data.getStringExtra(DeviceListActivity.EXTRA_DEVICE_ADDRESS);
				
				connectBluetooth(address);
	    	}
    	}
    }
    
    @Override
    protected void onResume() {
        super.onResume();
    }
}
