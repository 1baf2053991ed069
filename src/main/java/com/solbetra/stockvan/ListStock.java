/*
 * Shows the van's stock for unloading, recalculates each product's stock into the master table,
 * builds printable stock slips, and manages a receipt printer reached over Bluetooth or an
 * incoming network socket. Each time the screen resumes, vCalculateStock rewrites the STOCK and
 * PBMJUAL columns before FillGrid reads them into a sectioned list of stock, return, exchange,
 * fill-up and pick-up rows. FillGrid also collects the products with positive stock into lstalmag,
 * which printText later sends to the printer with an optional signature image. Printer work runs
 * through doJob on a background thread, while toast and error post their messages back through
 * mHandler. The mRestart flag lets the first failed connection or print reopen the device picker,
 * and later failures only show a message.
 */
package com.solbetra.stockvan;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.Toast;

import com.datecs.api.printer.Printer;
import com.datecs.api.printer.PrinterInformation;
import com.datecs.api.printer.ProtocolAdapter;
import com.solbetra.entity.Obj_EFILLUP_D;
import com.solbetra.entity.Obj_EMASTER;
import com.solbetra.entity.Obj_EOPNAME_D;
import com.solbetra.entity.Obj_EOPNAME_H;
import com.solbetra.entity.Obj_EPARAM;
import com.solbetra.entity.Obj_ERETUR_D;
import com.solbetra.entity.Obj_ESTOCKVAN_D;
import com.solbetra.entity.Obj_ETUKAR_PRODUK;
import com.solbetra.entity.Obj_EVISIT;
import com.solbetra.eskacrm.FrmSecuritySetUpTransfer;
import com.solbetra.eskacrm.R;
import com.solbetra.helper.Translate;
import com.solbetra.module.GblFunction;
import com.solbetra.module.GblVariabel;
import com.solbetra.mprinter.DeviceListActivity;
import com.solbetra.mprinter.PatchedInputStream;
import com.solbetra.mprinter.PrinterServer;
import com.solbetra.mprinter.PrinterServerListener;
import com.solbetra.print.datamax.ListPrinterDatamax;
import com.solbetra.transaction.ListCustCards;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.UUID;

/**
 * Its fields hold the list widgets, the grid rows, the decoded signature pixels and the printer
 * connection state that the connect, close and print methods share.
 */
public class ListStock extends Activity {
	ListView lstView1;
	
	 ImageButton BtnPrint, BtnProses;
	 Obj_EOPNAME_H ObjOpnameH;
	 Obj_EOPNAME_D ObjOpnameD;
	 String strAction = "";
	 Obj_EMASTER  ObjMaster;
	 /**
	  * Current card being filled by FillGrid; lstalmag below collects one card per product with
	  * positive stock, holding the name and the quantity text that printText prints line by line.
	  */
	 ListCustCards r = new ListCustCards();  
	 ArrayList<ListCustCards> lstalmag = new ArrayList<ListCustCards>();
	 
	 SimpleAdapter adpGridView;
	 ArrayList<Obj_EMASTER>lstMaster;
	 /**
	  * One map per visible list row, keyed PCode, PCodeName, Qty and Qty1, which FillGrid binds to
	  * the four text views of each row.
	  */
	 ArrayList<HashMap<String, Object>> lstGridOrder; 
	 /**
	  * The row map currently being filled; FillGrid replaces it with a new map for each row it
	  * adds.
	  */
	 HashMap<String, Object> mapGrid;
	 
	 /**
	  * Signature pixels and their size, filled in printText after decoding the signature file and
	  * read back when the image is printed.
	  */
	 int[] argb;
	 int width;
	 int height;
	
	 private static final boolean DEBUG = true;
	 private static final String LOG_TAG = "PrinterSample";

	 /**
	  * The same request code opens the device list, lets finishActivity close it when a network
	  * printer connects first, and selects the branch in onActivityResult.
	  */
	 private static final int REQUEST_GET_DEVICE = 0;
	 
	 /**
	  * The network server and its accepted socket belong to the network path, the Bluetooth socket
	  * to the Bluetooth path; the close methods null each one before closing it.
	  */
	 private PrinterServer mPrinterServer;
	 private Socket mPrinterSocket;
	 private BluetoothSocket mBluetoothSocket;
	 
	 /**
	  * Set only by initPrinter; printText uses it and assumes a connection has already been made.
	  */
	 private Printer mPrinter;
	 private PrinterInformation mPrinterInfo;
	 
	 /**
	  * Created while the activity is constructed on the main thread, so every Runnable posted to
	  * it runs on the UI thread, even when posted from worker threads.
	  */
	 private final Handler mHandler = new Handler();
	 
	 /**
	  * Passed to error() as its restart flag; onCreate sets it, and the finally blocks of each
	  * connect, poll and print attempt clear it, so only the first failure reopens the device
	  * picker.
	  */
	 private boolean mRestart;
	 
	 /**
	  * Posts the toast so that printer event callbacks and worker threads can call it safely off
	  * the UI thread.
	  */
	 private void toast(final String text) {
			mHandler.post(new Runnable() {
				@Override
				public void run() {
					Toast.makeText(getApplicationContext(), text, 
							Toast.LENGTH_SHORT).show();
				}
			});
		}
		
		/**
		 * The message always goes to the UI thread, but a restart calls waitForConnection directly
		 * on the calling thread; that closes every connection and reopens the device list.
		 */
		private void error(final String text, final boolean restart) {
			mHandler.post(new Runnable() {
				@Override
				public void run() {
					Toast.makeText(getApplicationContext(), text, 
							Toast.LENGTH_SHORT).show();
				}
			});
			
			if (restart){
				waitForConnection();
			}
		}
		
		/**
		 * The progress dialog must be created on the UI thread, so the whole step is posted; the
		 * job then runs on a new thread, and the finally block dismisses the dialog even when the
		 * job throws.
		 */
		private void doJob(final Runnable job, final int resId) {
			mHandler.post(new Runnable() {
				@Override
				public void run() {
					final String title = getString(R.string.title_please_wait);
					final String message = getString(resId);
					final ProgressDialog progress = 
							ProgressDialog.show(ListStock.this, title, message);
				
					new Thread(new Runnable() {
						@Override
						public void run() {
							try {
								job.run();
							} finally {
								progress.dismiss();
							}
						}
					}).start();
				}
			});
		}
		
		
		/**
		 * Wraps the input in PatchedInputStream and asks the protocol adapter whether the printer
		 * speaks its framed protocol. If it does, printing goes through channel 1 and a polling
		 * thread delivers status events to mChannelListener. Otherwise the printer talks over the
		 * raw streams. An IOException from getInformation propagates to the caller, which reports
		 * it as an initialisation failure.
		 */
		protected void initPrinter(final InputStream in, final OutputStream out)
				throws IOException {

			PatchedInputStream patchedIn = new PatchedInputStream(in);
			ProtocolAdapter protocolAdapter = new ProtocolAdapter(patchedIn, out);
			if (protocolAdapter.isProtocolEnabled()) {
				final ProtocolAdapter.Channel channel = protocolAdapter.getChannel(1);
				channel.setListener(mChannelListener);
				
				new Thread(new Runnable() {
					@Override
					public void run() {
						// The poll runs every 50 ms and stops only when pullEvent throws, which
						// usually means the connection was lost; that error is reported once and
						// the thread ends.
						while (true) {
							try {
								Thread.sleep(50);
							} catch (InterruptedException e) {
								e.printStackTrace();
							}
						
							try {
								channel.pullEvent();
							} catch (IOException e) {
								error(e.getMessage(), mRestart);
							
								return;
							} finally{
								// Runs after every poll, so mRestart is already false after the
								// first successful event pull, and later stream errors no longer
								// trigger a reconnect.
								mRestart = false;
							}
						}
					}
				}).start();
				
				mPrinter = new Printer(
						channel.getInputStream(), 
						channel.getOutputStream());
				
			} else {
				mPrinter = new Printer(patchedIn, out);
			}
			
			mPrinterInfo = mPrinter.getInformation();
			mHandler.post(new Runnable() {
				@Override
				public void run() {
				}
			});
		}
		
		
		/**
		 * Closes every existing connection and offers two ways to connect at once: the device list
		 * for Bluetooth, whose result reaches onActivityResult, and a PrinterServer that accepts a
		 * network printer. The method is synchronized with the close methods so connection fields
		 * aren't swapped while they are being closed. A failure to create the server is only
		 * logged, and the Bluetooth path stays available.
		 */
		public synchronized void waitForConnection() {
			close();
			
			Intent serverIntent = new Intent(this, DeviceListActivity.class);
			startActivityForResult(serverIntent, REQUEST_GET_DEVICE);
		
			try {
				mPrinterServer = new PrinterServer(new PrinterServerListener() {
					@Override
					public void onConnect(Socket socket) {
						Log.d(LOG_TAG, "Accept connection from " + 
								socket.getRemoteSocketAddress().toString());

						// The network printer connected first, so the pending device picker is
						// closed and no Bluetooth connection follows.
						finishActivity(REQUEST_GET_DEVICE);
						mPrinterSocket = socket;
						try {
							InputStream in = socket.getInputStream();
							OutputStream out = socket.getOutputStream();
							
							initPrinter(in, out);
						} catch (IOException e) {
							error(getString(R.string.msg_failed_to_init) 
									+ ". " + e.getMessage(), mRestart);
						} finally{
							// Whether initialisation worked or failed, later errors no longer
							// restart the connection.
							mRestart = false;
						}
					}
				});
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		
		/**
		 * Drops any network connection first, then connects on a worker thread behind a progress
		 * dialog, because connect() blocks. The Bluetooth socket itself isn't closed here, since
		 * waitForConnection already closed it before the picker opened.
		 */
		private void connectBluetooth(final String address) {
			closeNetwork();
			doJob(new Runnable() {
				@Override
				public void run() {
					final BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
					final BluetoothDevice device = adapter.getRemoteDevice(address);
					// Fixed service UUID used to open the RFCOMM socket to the selected device.
					final UUID uuid = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB"); 
					InputStream in =  null;
					OutputStream out = null;
					
					// Android recommends cancelling discovery before connecting, because an
					// ongoing scan slows down or disrupts the RFCOMM connection.
					adapter.cancelDiscovery();
					
					try {
						Log.d(LOG_TAG, "Connect to " + device.getName());
						mBluetoothSocket = device.createRfcommSocketToServiceRecord(uuid);
						mBluetoothSocket.connect();
						in =  mBluetoothSocket.getInputStream();
						out = mBluetoothSocket.getOutputStream();
					} catch (IOException e) {
						// On a failed connect the method returns before initPrinter, so mPrinter
						// keeps whatever value it had before.
						error(getString(R.string.msg_failed_to_connect) + ". "
								+ e.getMessage(), mRestart);
						return;
					}
					
					try {
						initPrinter(in, out);
					} catch (IOException e) {
						error(getString(R.string.msg_failed_to_init) + ". "
								+ e.getMessage(), mRestart);
						return;
					}
				}
			}, R.string.msg_connecting);
		}
		
		/**
		 * Receives status events from the polling thread in initPrinter; card and barcode reads
		 * are ignored, and the other events become short toasts, which toast() posts to the UI
		 * thread.
		 */
		private final ProtocolAdapter.ChannelListener mChannelListener = new ProtocolAdapter.ChannelListener() {
			public void onReadCard() {
				// Ignored.
			}

			public void onReadBarcode() {
				// Ignored.
			}

			public void onReadEncryptedCard() {
				toast(getString(R.string.msg_read_encrypted_card));
			}
			
			public void onPaperReady(boolean ready) {
				if (ready) {
					toast(getString(R.string.msg_paper_ready));
				} else {
					toast(getString(R.string.msg_no_paper));
				}
			}
			
			public void onOverHeated(boolean overHeated) {
				if (overHeated) {
					toast(getString(R.string.msg_overheated));
				}
			}
			
			public void onLowBattery(boolean lowBattery) {
				if (lowBattery) {
					toast(getString(R.string.msg_low_battery));
				}
			}
		};
		
		/**
		 * Copies the field and nulls it first, so concurrent readers see no socket while it
		 * closes; close errors are only logged.
		 */
		private synchronized void closeBlutooth(){
			final BluetoothSocket bluetoothSocket = mBluetoothSocket;
			mBluetoothSocket = null;
			if (bluetoothSocket != null) {
				Log.d(LOG_TAG, "Close Blutooth socket");
				try {
					bluetoothSocket.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			} 
		}
		
		/**
		 * Shuts down both directions of the accepted socket before closing it, then closes the
		 * listening server, so no new network printer can connect afterwards.
		 */
		private synchronized void closeNetwork(){
			final Socket printerSocket = mPrinterSocket;
			mPrinterSocket = null;
			if (printerSocket != null) {
				Log.d(LOG_TAG, "Close Network socket");
				try {
					printerSocket.shutdownInput();
					printerSocket.shutdownOutput();
					printerSocket.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			} 
			
			final PrinterServer printerServer = mPrinterServer;
			mPrinterServer = null;
			if (printerServer != null) {
				Log.d(LOG_TAG, "Close Network server");
				try {
					printerServer.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			} 
		}
		
		/**
		 * Closes both transports; waitForConnection calls it before it reconnects, and the exit
		 * button calls it before the activity finishes.
		 */
		private synchronized void close() {
			closeBlutooth();
			closeNetwork();
		}
		
		
		/**
		 * OK carries the chosen Bluetooth address and starts the connection; cancel leaves the
		 * screen without a printer; any other result code finishes the activity.
		 */
		@Override
		protected void onActivityResult(int requestCode, int resultCode, Intent data) {
			switch (requestCode) {
				case REQUEST_GET_DEVICE:
					if (resultCode == Activity.RESULT_OK) {						
						String address = 
							data.getStringExtra(DeviceListActivity.EXTRA_DEVICE_ADDRESS);

						connectBluetooth(address);
					} else if (resultCode == Activity.RESULT_CANCELED){
						
					} else {
						finish();
					}
					break;
				default:
					break;
				}
		}
	
	/**
	 * Builds the screen and its first grid; onResume runs right afterwards, recalculates stock and
	 * rebuilds the grid again.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.stockvan_liststock_fisik);
		InitControl();
		ObjMaster =new Obj_EMASTER();
		
		// The launching intent must carry an sAction string extra; without extras or without that
		// key, the equals check below fails.
		strAction = this.getIntent().getExtras().getString("sAction");
		
		// The value "true" opens the screen for viewing only, with the print and unloading buttons
		// hidden.
		if(strAction.equals("true")){
			BtnPrint.setVisibility(View.GONE);

			BtnProses.setVisibility(View.GONE);
		}

		// Arms the one-time reconnect on the first connection or print failure.
		mRestart = true;
		FillGrid();	
	}
	
	private void InitControl() 
	{			
		lstView1 = (ListView) findViewById(R.id.listView1);
		BtnPrint = (ImageButton) findViewById(R.id.ImageButton01);
		BtnProses = (ImageButton) findViewById(R.id.ImageButton02);
	}
	
	/**
	 * Layout click handler that releases the printer sockets and the server before it leaves,
	 * because the back key is swallowed in onKeyDown.
	 */
	public void BtnExit(View v) 
	{   
		close();
		finish();
	}
	
	/**
	 * Layout click handler for printing. An unloading record must exist: an empty or null PCode
	 * from getDataUnloading refuses the print with a dialog. Otherwise it starts a fresh global
	 * line list, fills it through printTextBSU and opens ListPrinterDatamax. The lines reach that
	 * screen only through GblVariabel.LstPrintDatamax.
	 */
	public void BtnPrint(View v) 
	{   
		ObjMaster =new Obj_EMASTER();
		ObjMaster.getDataUnloading();
	
		if (ObjMaster.getPCode() == null  || ObjMaster.getPCode().equals(""))
		{
			GblFunction.showDialog(v, "Exclamation", "Can't print, before unloading process", R.drawable.alert);
		}
		else
		{
			// printTextBSU only appends, so the list must be replaced first or lines from an
			// earlier print would be printed again.
			GblVariabel.LstPrintDatamax = new ArrayList<String>();
			GblVariabel.printBSU = true;
			printTextBSU();
			Intent i = new Intent();
			i.setClass(getBaseContext(), ListPrinterDatamax.class);
			startActivity(i);
		}
		
	}
	
	/**
	 * Layout click handler for unloading. It refuses when the visit has no start time, and when
	 * GblVariabel.iTimeVisit is 1. Otherwise it opens FrmSecuritySetUpTransfer; when
	 * GblVariabel.gStsSecurity is set on return, onResume asks for the unloading confirmation.
	 */
	public void BtnProses(View v) 
	{   
	
		Obj_EVISIT ObjVisit = new Obj_EVISIT();
        ObjVisit.getData();
        
        if (ObjVisit.getTmGo() == null || ObjVisit.getTmGo().contentEquals(""))
        {
	    	GblFunction.showDialog(v, Translate.translateObject.getWarning(), "Tidak bisa proses unloading sebelum jam mulai", R.drawable.alert);
	    	return;
        }

        if (GblVariabel.iTimeVisit == 1)
        {
	    	GblFunction.showDialog(v, Translate.translateObject.getWarning(), "Tidak bisa proses unloading sebelum jam kembali/selesai", R.drawable.alert);
	    	return;
        }
        else
        {
			Intent i = new Intent();
			i.setClass(getBaseContext(), FrmSecuritySetUpTransfer.class);
			startActivity(i);
        }
		
	}
	
	/**
	 * Carries out the confirmed unloading by setting FLAG_AKTIF to 'N' on every master row with
	 * one update, then rebuilds the grid and hides the process button so it can't run twice.
	 */
	private void sProses()
	{
		Obj_EPARAM prm = new Obj_EPARAM();
		prm.updateParam("UPDATE FMASTER SET FLAG_AKTIF ='N'");
		
		FillGrid();	
		BtnProses.setVisibility(View.GONE);
	}
	
	/**
	 * Yes runs sProses; No closes the dialog and changes nothing.
	 */
	public void confirmDialog(){

		AlertDialog.Builder builder=new AlertDialog.Builder(this);
		builder.setIcon(R.drawable.info);
		builder.setTitle(Translate.translateObject.getConfirmation());
		builder.setMessage("Proses Unloading ?");
		builder.setPositiveButton(Translate.translateObject.getYes(), new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				sProses();

			}
		}); 

	    
		builder.setNegativeButton(Translate.translateObject.getNo(), new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
					
				}
			});
		builder.show();
    } 

	/**
	 * Rebuilds the whole list from the database. First come all stock products, then four sections
	 * in fixed order: returns, exchanges, fill-up and pick-up. Each section starts with an empty
	 * separator row, and a header row appears only when the section has at least one entry. Stock
	 * quantities go in the Qty column, and section quantities go in the Qty1 column. lstalmag is
	 * rebuilt at the same time for printText.
	 */
	private void FillGrid()
	{
		Obj_EMASTER emaster;
		ArrayList<Obj_ERETUR_D> listReturD;
		ArrayList<Obj_ETUKAR_PRODUK> listRusak1;
		ArrayList<Obj_EFILLUP_D> listFill;
		ArrayList<Obj_EFILLUP_D> listPick;
		
		lstMaster = new ArrayList<Obj_EMASTER>();	
		ObjMaster =new Obj_EMASTER();
		
		// This query supplies only the product codes; getData re-reads each product so its name,
		// units, conversions and stock are complete.
		lstMaster = ObjMaster.getDataListStockWithStockVanD();
		
		lstGridOrder = new ArrayList<HashMap<String,Object>>();
		
		lstalmag = new ArrayList<ListCustCards>();
		
		for(int i=0;i<lstMaster.size();i++){
			mapGrid =  new HashMap<String, Object>();
			emaster = new Obj_EMASTER();
			emaster.getData(lstMaster.get(i).getPCode());
			
			mapGrid.put("PCode", emaster.getPCode());
			mapGrid.put("PCodeName", emaster.getPCodeName());
			// Placeholder for products whose stock isn't positive; it keeps the five-slot shape of
			// the converted quantity text.
			mapGrid.put("Qty", "-/-/-/-/-");
			mapGrid.put("Qty1", "");
			
			// Only products with stock above zero reach the unloading slip and get their quantity
			// converted; the others keep the placeholder.
			if (emaster.getStock() > 0)
			{
				
				r = new ListCustCards();
				r.setNama(emaster.getPCodeName());		
				r.setAlamat(Long.toString(emaster.getStock()));
				lstalmag.add(r);
				
				
				String PUnit1 = "-"; String PUnit2 = "-"; String PUnit3 ="-";
	        	if (emaster.getUnit1() != null)
	        	{	
	        		if (!emaster.getUnit1().equals("")) PUnit1 = "1";	
	        		
	        	}
	        	
	        	if (emaster.getUnit2() != null)
	        	{
	        		if (!emaster.getUnit2().equals("")) PUnit2 = "1";
	        	}         		
        	
	        	if (emaster.getUnit3() != null)
	        	{
	        		if (!emaster.getUnit3().equals("")) PUnit3 = "1";
	        	}
	    		
	    		// The card keeps the converted five-slot text as it is, while the grid shows the
	    		// form returned by convertQty5StringToMinus, so screen and slip can differ in
	    		// formatting.
	    		String TotalQtyStok= GblFunction.convertQty5ToString(emaster, emaster.getStock());
	    		r.setAlamat(TotalQtyStok);
	        	mapGrid.put("Qty", GblFunction.convertQty5StringToMinus(TotalQtyStok));

		}
					
			lstGridOrder.add(mapGrid);
			
		}
	
		//---------------------------Retur---------------------------
		mapGrid =  new HashMap<String, Object>();
		// An empty row separates the stock block from the returns section; it is added even when
		// no returns follow.
		mapGrid.put("PCode", "");
		mapGrid.put("PCodeName", "");
		mapGrid.put("Qty", "");
		mapGrid.put("Qty1", "");
		lstGridOrder.add(mapGrid);
		listReturD = new ArrayList<Obj_ERETUR_D>();
		Obj_ERETUR_D ReturD = new Obj_ERETUR_D();
		// Return detail lines; each supplies a product code in _PCODE and a quantity in _QTY.
		listReturD = ReturD.getCounDataProdukRusak();
		
		int iCek = 0;
		for (Obj_ERETUR_D t : listReturD)
		{
			// iCek stays 0 until the first entry, so the RETUR header is added exactly once, and
			// not at all for an empty list; the later sections use the same pattern with their own
			// flags.
			if (iCek == 0)
			{
				mapGrid =  new HashMap<String, Object>();
				mapGrid.put("PCode", "RETUR");
				mapGrid.put("PCodeName", "");
				mapGrid.put("Qty", "");
				mapGrid.put("Qty1", "");
				lstGridOrder.add(mapGrid);
			}
			
			mapGrid =  new HashMap<String, Object>();
			emaster = new Obj_EMASTER();
			emaster.getData(t._PCODE);
			
        	// A unit flag becomes "1" only when the master defines a non-empty name for that unit;
        	// the flags tell convertQtyToString which units exist.
        	String PUnit1 = "-"; String PUnit2 = "-"; String PUnit3 ="-";
        	if (emaster.getUnit1() != null)
        		if (!emaster.getUnit1().equals("")) PUnit1 = "1";
        	if (emaster.getUnit2() != null)
        		if (!emaster.getUnit2().equals("")) PUnit2 = "1";         		
        	if (emaster.getUnit3() != null)
        		if (!emaster.getUnit3().equals("")) PUnit3 = "1";
		
        	// The unit 3 and unit 2 conversion factors are cast to int, so any fraction is dropped
        	// before the quantity is split into units.
        	String sQty = GblFunction.convertQtyToString( (int) emaster.getConvUnit3(), (int) emaster.getConvUnit2(),
    				 t._QTY, PUnit1.equals("1"), PUnit2.equals("1"), PUnit3.equals("1"));
    		
    		mapGrid.put("PCode", emaster.getPCode());
    		mapGrid.put("PCodeName", emaster.getPCodeName());
        	mapGrid.put("Qty", "");
        	// Section quantities use the fourth column and leave Qty empty, so they aren't read as
        	// stock on hand.
        	mapGrid.put("Qty1", GblFunction.convertQtyStringToMinus(sQty));
			
			lstGridOrder.add(mapGrid);
			iCek = 1;
		}
		
		//---------------------------TUKAR BARANG / DATA RUSAK---------------------------
		mapGrid =  new HashMap<String, Object>();
		// Separator before the exchange section.
		mapGrid.put("PCode", "");
		mapGrid.put("PCodeName", "");
		mapGrid.put("Qty", "");
		mapGrid.put("Qty1", "");
		lstGridOrder.add(mapGrid);
		
		listRusak1 = new ArrayList<Obj_ETUKAR_PRODUK>();
		Obj_ETUKAR_PRODUK Rusak1 = new Obj_ETUKAR_PRODUK();
		// Exchange lines are looked up and sized by their B side, getPCodeB and getQty_B.
		listRusak1 = Rusak1.getDataListRusak();
		
		int iRusak = 0;
		for (Obj_ETUKAR_PRODUK t : listRusak1)
		{
			if (iRusak == 0)
			{
				mapGrid =  new HashMap<String, Object>();
				mapGrid.put("PCode", "TUKAR BARANG");
				mapGrid.put("PCodeName", "");
				mapGrid.put("Qty", "");
				mapGrid.put("Qty1", "");
				lstGridOrder.add(mapGrid);
			}
			
			mapGrid =  new HashMap<String, Object>();
			emaster = new Obj_EMASTER();
			emaster.getData(t.getPCodeB());
			
        	String PUnit1 = "-"; String PUnit2 = "-"; String PUnit3 ="-";
        	if (emaster.getUnit1() != null)
        		if (!emaster.getUnit1().equals("")) PUnit1 = "1";
        	if (emaster.getUnit2() != null)
        		if (!emaster.getUnit2().equals("")) PUnit2 = "1";         		
        	if (emaster.getUnit3() != null)
        		if (!emaster.getUnit3().equals("")) PUnit3 = "1";
		
        	String sQty = GblFunction.convertQtyToString( (int) emaster.getConvUnit3(), (int) emaster.getConvUnit2(),
    				 t.getQty_B(), PUnit1.equals("1"), PUnit2.equals("1"), PUnit3.equals("1"));
    		
    		mapGrid.put("PCode", emaster.getPCode());
    		mapGrid.put("PCodeName", emaster.getPCodeName());
        	mapGrid.put("Qty", "");
        	mapGrid.put("Qty1", GblFunction.convertQtyStringToMinus(sQty));
			
			lstGridOrder.add(mapGrid);
			iRusak = 1;
		}
		//-------------------------------Fill up------------------------------
		mapGrid =  new HashMap<String, Object>();
		// Separator before the fill-up section.
		mapGrid.put("PCode", "");
		mapGrid.put("PCodeName", "");
		mapGrid.put("Qty", "");
		mapGrid.put("Qty1", "");
		lstGridOrder.add(mapGrid);
		
		listFill = new ArrayList<Obj_EFILLUP_D>();
		
		Obj_EFILLUP_D Fill = new Obj_EFILLUP_D();
		// Fill-up lines use getPCODE and getQTY.
		listFill = Fill.getDataListFrommDevice1();
		
		int iFill = 0;
		for (Obj_EFILLUP_D f : listFill)
		{
			if (iFill == 0)
			{
				mapGrid =  new HashMap<String, Object>();
				mapGrid.put("PCode", "FILL UP");
				mapGrid.put("PCodeName", "");
				mapGrid.put("Qty", "");
				mapGrid.put("Qty1", "");
				lstGridOrder.add(mapGrid);
			}
			
			mapGrid =  new HashMap<String, Object>();
			emaster = new Obj_EMASTER();
			emaster.getData(f.getPCODE());
			
        	String PUnit1 = "-"; String PUnit2 = "-"; String PUnit3 ="-";
        	if (emaster.getUnit1() != null)
        		if (!emaster.getUnit1().equals("")) PUnit1 = "1";
        	if (emaster.getUnit2() != null)
        		if (!emaster.getUnit2().equals("")) PUnit2 = "1";         		
        	if (emaster.getUnit3() != null)
        		if (!emaster.getUnit3().equals("")) PUnit3 = "1";
		
        	String sQty = GblFunction.convertQtyToString( (int) emaster.getConvUnit3(), (int) emaster.getConvUnit2(),
    				 f.getQTY(), PUnit1.equals("1"), PUnit2.equals("1"), PUnit3.equals("1"));
    		
    		mapGrid.put("PCode", emaster.getPCode());
    		mapGrid.put("PCodeName", emaster.getPCodeName());
        	mapGrid.put("Qty", "");
        	mapGrid.put("Qty1", GblFunction.convertQtyStringToMinus(sQty));
			
			lstGridOrder.add(mapGrid);
			iFill = 1;
		}
		
		//-------------------------------Pick up------------------------------
		mapGrid =  new HashMap<String, Object>();
		// Separator before the pick-up section.
		mapGrid.put("PCode", "");
		mapGrid.put("PCodeName", "");
		mapGrid.put("Qty", "");
		mapGrid.put("Qty1", "");
		lstGridOrder.add(mapGrid);
		
		listPick = new ArrayList<Obj_EFILLUP_D>();
		
		Obj_EFILLUP_D Pick = new Obj_EFILLUP_D();
		// Pick-up lines come from the same entity type as fill-up, but their quantity is read from
		// getQTY_A.
		listPick = Pick.getDataListPickUp();
		
		int iPick = 0;
		for (Obj_EFILLUP_D f : listPick)
		{
			if (iPick == 0)
			{
				mapGrid =  new HashMap<String, Object>();
				mapGrid.put("PCode", "PICK UP");
				mapGrid.put("PCodeName", "");
				mapGrid.put("Qty", "");
				mapGrid.put("Qty1", "");
				lstGridOrder.add(mapGrid);
			}
			
			mapGrid =  new HashMap<String, Object>();
			emaster = new Obj_EMASTER();
			emaster.getData(f.getPCODE());
			
        	String PUnit1 = "-"; String PUnit2 = "-"; String PUnit3 ="-";
        	if (emaster.getUnit1() != null)
        		if (!emaster.getUnit1().equals("")) PUnit1 = "1";
        	if (emaster.getUnit2() != null)
        		if (!emaster.getUnit2().equals("")) PUnit2 = "1";         		
        	if (emaster.getUnit3() != null)
        		if (!emaster.getUnit3().equals("")) PUnit3 = "1";
		
        	String sQty = GblFunction.convertQtyToString( (int) emaster.getConvUnit3(), (int) emaster.getConvUnit2(),
    				 f.getQTY_A(), PUnit1.equals("1"), PUnit2.equals("1"), PUnit3.equals("1"));
    		
    		mapGrid.put("PCode", emaster.getPCode());
    		mapGrid.put("PCodeName", emaster.getPCodeName());
        	mapGrid.put("Qty", "");
        	mapGrid.put("Qty1", GblFunction.convertQtyStringToMinus(sQty));
			
			lstGridOrder.add(mapGrid);
			iPick = 1;
		}
		
		// The adapter pairs keys and view ids by position: PCode, PCodeName, Qty and Qty1 fill
		// textView1 to textView4 of row_realorder.
		adpGridView = new SimpleAdapter(this, lstGridOrder, R.layout.row_realorder,
				new String[] { "PCode","PCodeName","Qty","Qty1"}, new int[] { R.id.textView1,R.id.textView2,R.id.textView3,R.id.textView4});
		lstView1.setAdapter(adpGridView);
		
	}
	/**
	 * Appends a stock slip to the global print list: a header, each stock product with its
	 * quantity, the return and exchange lines, signature captions and the print time. It only
	 * appends, so the caller must create GblVariabel.LstPrintDatamax first.
	 */
	private void printTextNew()
	{
		GblVariabel.LstPrintDatamax.add("                                                **ASLI**");
		GblVariabel.LstPrintDatamax.add(GblVariabel.strDistName);		
		GblVariabel.LstPrintDatamax.add(GblVariabel.strDistAddress);		
		GblVariabel.LstPrintDatamax.add(GblVariabel.strDistTelp);
		GblVariabel.LstPrintDatamax.add("");
		GblVariabel.LstPrintDatamax.add("                     STOCK PRODUCT                       ");
		GblVariabel.LstPrintDatamax.add("=========================================================");
		GblVariabel.LstPrintDatamax.add("SlsNo      : " + GblVariabel.strSlsNo);
		GblVariabel.LstPrintDatamax.add("           : " + GblVariabel.strSlsName);
		GblVariabel.LstPrintDatamax.add("---------------------------------------------------------");
		GblVariabel.LstPrintDatamax.add("BRAND                                         BAL/SLF/PAK");
		GblVariabel.LstPrintDatamax.add("---------------------------------------------------------");
		
		Obj_EMASTER emaster;
		emaster = new Obj_EMASTER();
		
		ArrayList<Obj_EMASTER> ListStock = new ArrayList<Obj_EMASTER>();
		ListStock = emaster.getDataListStock();
		
		for (Obj_EMASTER e : ListStock)
		{
			mapGrid.put("PCode", e.getPCode());		
			mapGrid.put("PCodeName", e.getPCodeName());
			
			 String PUnit1 = "-"; String PUnit2 = "-"; String PUnit3 ="-";
	        	if (e.getUnit1() != null)
	        	{
	        		if (!e.getUnit1().equals("")) PUnit1 = "1";
	        	}
	        	
	        	if (e.getUnit2() != null)
	        	{
	        		if (!e.getUnit2().equals("")) PUnit2 = "1";
	        	}         		
	        	
	        	if (e.getUnit3() != null)
	        	{
	        		if (!e.getUnit3().equals("")) PUnit3 = "1";
	        	}
			
	    		// Quantities are converted, passed through convertQtyStringToMinus and then spaced
	    		// for print, so a text such as 1/2/3 prints as 1 / 2 / 3.
	    		String TotalQtyStok= GblFunction.convertQtyStringToMinus(GblFunction.convertQtyToString( (int) e.getConvUnit3(), (int) e.getConvUnit2(),
	    				 e.getStock(), PUnit1.equals("1"), PUnit2.equals("1"), PUnit3.equals("1"))).replace("/", " / ");
			
			GblVariabel.LstPrintDatamax.add(e.getPCode() + " - " + e.getPCodeName());
			GblVariabel.LstPrintDatamax.add("                                        " + TotalQtyStok);
		}
		
		GblVariabel.LstPrintDatamax.add("");
		GblVariabel.LstPrintDatamax.add("RETUR");
		Obj_ERETUR_D objRetur;
		ArrayList<Obj_ERETUR_D> listRusak;
		listRusak = new ArrayList<Obj_ERETUR_D>();
		objRetur = new Obj_ERETUR_D();
		
		listRusak = objRetur.getCounDataProdukRusak();
		
		for (Obj_ERETUR_D t : listRusak)
		{
			emaster = new Obj_EMASTER();
			
			emaster.getData(t._PCODE);
			
        	String PUnit1 = "-"; String PUnit2 = "-"; String PUnit3 ="-";
        	if (emaster.getUnit1() != null)
        		if (!emaster.getUnit1().equals("")) PUnit1 = "1";
        	if (emaster.getUnit2() != null)
        		if (!emaster.getUnit2().equals("")) PUnit2 = "1";         		
        	if (emaster.getUnit3() != null)
        		if (!emaster.getUnit3().equals("")) PUnit3 = "1";
		
		// Return quantities are printed without the convertQtyStringToMinus step used for stock
		// lines.
		String sQty = GblFunction.convertQtyToString( (int) emaster.getConvUnit3(), (int) emaster.getConvUnit2(),
				 t._QTY, PUnit1.equals("1"), PUnit2.equals("1"), PUnit3.equals("1")).replace("/", " / ");
			
			GblVariabel.LstPrintDatamax.add(emaster.getPCode() + " - " + emaster.getPCodeName());
			GblVariabel.LstPrintDatamax.add("                                        " + sQty);
		}
		
		Obj_ETUKAR_PRODUK objRusak;
		ArrayList<Obj_ETUKAR_PRODUK> listRusak1;
		listRusak1 = new ArrayList<Obj_ETUKAR_PRODUK>();
		objRusak = new Obj_ETUKAR_PRODUK();
		
		listRusak1 = objRusak.getDataListRusak();
		
		GblVariabel.LstPrintDatamax.add("");
		GblVariabel.LstPrintDatamax.add("TUKAR BARANG");
		for (Obj_ETUKAR_PRODUK t1 : listRusak1)
		{
			emaster = new Obj_EMASTER();
			
			emaster.getData(t1.getPCodeB());
			
			String PUnit1 = "-"; String PUnit2 = "-"; String PUnit3 ="-";
	        	if (emaster.getUnit1() != null)
	        		if (!emaster.getUnit1().equals("")) PUnit1 = "1";
	        	if (emaster.getUnit2() != null)
	        		if (!emaster.getUnit2().equals("")) PUnit2 = "1";         		
	        	if (emaster.getUnit3() != null)
	        		if (!emaster.getUnit3().equals("")) PUnit3 = "1";
			
			// Exchange lines print the B side product and its Qty_B quantity.
			String sQty = GblFunction.convertQtyToString( (int) emaster.getConvUnit3(), (int) emaster.getConvUnit2(),
					 t1.getQty_B(), PUnit1.equals("1"), PUnit2.equals("1"), PUnit3.equals("1")).replace("/", " / ");
				
				GblVariabel.LstPrintDatamax.add(emaster.getPCode() + " - " + emaster.getPCodeName());
				GblVariabel.LstPrintDatamax.add("                                        " + sQty);
		}
		
		GblVariabel.LstPrintDatamax.add("---------------------------------------------------------");
		GblVariabel.LstPrintDatamax.add("");
		GblVariabel.LstPrintDatamax.add("");
		GblVariabel.LstPrintDatamax.add(" Salesman,                              Kepala Cabang");
		GblVariabel.LstPrintDatamax.add("");
		GblVariabel.LstPrintDatamax.add("");
		GblVariabel.LstPrintDatamax.add("");
		GblVariabel.LstPrintDatamax.add("(\t     )                         (\t     )");
		GblVariabel.LstPrintDatamax.add("");
		GblVariabel.LstPrintDatamax.add("");
		GblVariabel.LstPrintDatamax.add("");
		GblVariabel.LstPrintDatamax.add("PrintDate : " + GblFunction.getDateTime1());
		GblVariabel.LstPrintDatamax.add("");
		
		GblVariabel.LstPrintDatamax.add("\r\n");
		GblVariabel.LstPrintDatamax.add("\r\n");
		GblVariabel.LstPrintDatamax.add("\r\n");
	}
	 
	/**
	 * Appends the remaining-stock proof slip to the global print list. It writes an original or
	 * copy marker, the distributor and salesman lines and the transaction date. Then, for each
	 * product with any movement, it writes a 14-column block of opening load, sale, return,
	 * exchange in and out, sample, fill-up and pick-up totals with the computed remainder, and
	 * ends with signature captions and the print time.
	 */
	private void printTextBSU()
	{
		// A print counter of 0 marks the slip as the original; any other value is printed as the
		// copy number, so 2 gives **Copy 2**.
		if (GblVariabel.paramDat.getFLAG_CETAK_BSB() == 0)
			GblVariabel.LstPrintDatamax.add("                                        **ASLI**");
		else
			GblVariabel.LstPrintDatamax.add("                                        **Copy " + GblVariabel.paramDat.getFLAG_CETAK_BSB() + "**");
		GblVariabel.LstPrintDatamax.add("PT. GAWIH JAYA");
		GblVariabel.LstPrintDatamax.add(GblVariabel.strDistName);		
		GblVariabel.LstPrintDatamax.add(GblVariabel.strDistAddress);		
		GblVariabel.LstPrintDatamax.add(GblVariabel.strDistTelp);
		GblVariabel.LstPrintDatamax.add("");
		GblVariabel.LstPrintDatamax.add("                BUKTI SISA STOCK                ");
		GblVariabel.LstPrintDatamax.add("================================================");
		GblVariabel.LstPrintDatamax.add("SlsNo      : " + GblVariabel.strSlsNo);
		GblVariabel.LstPrintDatamax.add("           : " + GblVariabel.strSlsName);
		String s = GblVariabel.strTgltrans;
		// The transaction date must have at least three hyphen-separated parts; YYYY-MM-DD is
		// printed as DD/MM/YYYY.
		String[] arrTglTrans = s.split("-");
		String sTglTrans = arrTglTrans[2] + "/" + arrTglTrans[1] +"/" +arrTglTrans[0];
		GblVariabel.LstPrintDatamax.add("Date       : " + sTglTrans);
		GblVariabel.LstPrintDatamax.add("------------------------------------------------");
		GblVariabel.LstPrintDatamax.add("BRAND                                BAL/SLF/PAK");
		GblVariabel.LstPrintDatamax.add("------------------------------------------------");
		
		Obj_EMASTER emaster;
		emaster = new Obj_EMASTER();
		
		ArrayList<Obj_EMASTER> ListStock = new ArrayList<Obj_EMASTER>();
		ListStock = emaster.getDataList();
		
		for (Obj_EMASTER e : ListStock)
		{
			mapGrid.put("PCode", e.getPCode());		
			mapGrid.put("PCodeName", e.getPCodeName());
			
			 String PUnit1 = "-"; String PUnit2 = "-"; String PUnit3 ="-";
	        	if (e.getUnit1() != null)
	        	{
	        		if (!e.getUnit1().equals("")) PUnit1 = "1";
	        	}
	        	
	        	if (e.getUnit2() != null)
	        	{
	        		if (!e.getUnit2().equals("")) PUnit2 = "1";
	        	}         		
	        	
	        	if (e.getUnit3() != null)
	        	{
	        		if (!e.getUnit3().equals("")) PUnit3 = "1";
	        	}
	    		
	    		String TotalQtyStok= GblFunction.convertQtyToString( (int) e.getConvUnit3(), (int) e.getConvUnit2(),e.getStock(), PUnit1.equals("1"), PUnit2.equals("1"), PUnit3.equals("1"));
	    		
	    		long totFQty1;
	    		
	    		// When GblVariabel.gFlag_InOut is "O", the opening load total for the product is
	    		// used without a date; otherwise the overload taking the transaction date is used.
	    		if (GblVariabel.gFlag_InOut.contentEquals("O"))
	    			totFQty1	= (long)GblFunction.getTotBPPB(e.getPCode()); 
	    		else
	    			totFQty1	= (long)GblFunction.getTotBPPB(e.getPCode(),GblVariabel.strTgltrans);
	    		
	    		long totFQtyJual = (long)GblFunction.getTotJual(e.getPCode());
	    		long totFQtyRetur = (long)GblFunction.getTotRetur(e.getPCode());
	    		long totFQtyTGK = (long)GblFunction.getTotTGK(e.getPCode());
	    		long totFQtyTGM = (long)GblFunction.getTotTGM(e.getPCode());
	    		long totFQtySample = (long)GblFunction.getTotSample(e.getPCode());
	    		long totFQtyFill = (long)GblFunction.getTotFill1(e.getPCode());
	    		long totFQtyPick = (long)GblFunction.getTotPick(e.getPCode());
	    		
	    		// Remainder equals inflows (opening load, returns, TGM, pick-up) minus outflows
	    		// (sales, TGK, samples, fill-up). For example, 100+5+0+10 minus 60+5+2+8 gives 40.
	    		// Unlike vCalculateStock, the result isn't clamped at zero, and it uses
	    		// getTotRetur rather than getTotRetur_Stock.
	    		long sumSisa = (totFQty1 + totFQtyRetur+ totFQtyTGM + totFQtyPick) - (totFQtyJual + totFQtyTGK + totFQtySample + totFQtyFill);
	    		
	    		String sSISA = GblFunction.convertQty5ToString(e,sumSisa); 
	    		String sQty1 = GblFunction.convertQty5ToString(e,totFQty1); 
	    		String sQtyJual  = GblFunction.convertQty5ToString(e,totFQtyJual); 
	    		String sQtyRetur  = GblFunction.convertQty5ToString(e,totFQtyRetur); 
	    		String sQtyTGK  = GblFunction.convertQty5ToString(e,totFQtyTGK);
	    		String sQtyTGM  =  GblFunction.convertQty5ToString(e,totFQtyTGM);
	    		String sSample  = GblFunction.convertQty5ToString(e,totFQtySample); 
	    		String sFill  = GblFunction.convertQty5ToString(e,totFQtyFill);
	    		String sPick  = GblFunction.convertQty5ToString(e,totFQtyPick);
	    		
	    		sSISA = GblFunction.convertQty5StringToMinus(sSISA);
	    		sQty1 = GblFunction.convertQty5StringToMinus(sQty1);
	    		sQtyJual = GblFunction.convertQty5StringToMinus(sQtyJual);
	    		sQtyRetur = GblFunction.convertQty5StringToMinus(sQtyRetur);
	    		sQtyTGK = GblFunction.convertQty5StringToMinus(sQtyTGK);
	    		sQtyTGM = GblFunction.convertQty5StringToMinus(sQtyTGM);
	    		sSample = GblFunction.convertQty5StringToMinus(sSample);
	    		sFill = GblFunction.convertQty5StringToMinus(sFill);
	    		sPick = GblFunction.convertQty5StringToMinus(sPick);
	    		
	    		// A product is left off the slip only when its stored stock and all eight totals
	    		// are zero.
	    		if (e.getStock() == 0 && totFQty1 == 0 && totFQtyJual == 0 && totFQtyRetur == 0 && totFQtySample == 0 && totFQtyTGK == 0 && totFQtyTGM == 0 && totFQtyFill == 0 && totFQtyPick == 0)
	    		{
	    			
	    		}
	    		else
	    		{
	    			GblVariabel.LstPrintDatamax.add(e.getPCode() + " - " + e.getPCodeName());
	    			String sLine = "BPPB          JUAL          RET           TGM";
	    			GblVariabel.LstPrintDatamax.add(sLine);
	    			// Each value is followed by whiteSpacePrint with its own length and a width of
	    			// 14, matching the 14-character labels of the header line above, so the next
	    			// value starts under the next label.
	    			String sIsi = sQty1 + GblFunction.whiteSpacePrint(sQty1.length(), 14) + sQtyJual + GblFunction.whiteSpacePrint(sQtyJual.length(), 14) + sQtyRetur + GblFunction.whiteSpacePrint(sQtyRetur.length(), 14) + sQtyTGM ;
	    			GblVariabel.LstPrintDatamax.add(sIsi);
	    			
	    			sLine = "TGK           INTR          SAMP          FILL";
	    			GblVariabel.LstPrintDatamax.add(sLine);
	    			
	    			// The INTR column always prints the fixed text -/-/-, and its length of 5 is
	    			// passed for the padding.
	    			sIsi = sQtyTGK + GblFunction.whiteSpacePrint(sQtyTGK.length(), 14) + "-/-/-" + GblFunction.whiteSpacePrint(5, 14) + sSample + GblFunction.whiteSpacePrint(sSample.length(), 14) + sFill ;
	    			GblVariabel.LstPrintDatamax.add(sIsi);
	    			sLine = "PICK          SISA                          ";
	    			GblVariabel.LstPrintDatamax.add(sLine);
	    			sIsi = sPick + GblFunction.whiteSpacePrint(sPick.length(), 14) + sSISA;
	    			GblVariabel.LstPrintDatamax.add(sIsi);
	    		}
		}
		
		GblVariabel.LstPrintDatamax.add("------------------------------------------------");
		GblVariabel.LstPrintDatamax.add("");
		GblVariabel.LstPrintDatamax.add("");
		GblVariabel.LstPrintDatamax.add(" Salesman,                              AWH     ");
		GblVariabel.LstPrintDatamax.add("");
		GblVariabel.LstPrintDatamax.add("");
		GblVariabel.LstPrintDatamax.add("");
		GblVariabel.LstPrintDatamax.add("(          )                        (          )");
		GblVariabel.LstPrintDatamax.add("");
		GblVariabel.LstPrintDatamax.add("");
		GblVariabel.LstPrintDatamax.add("");
		
		// getDateTime1 must return a date and a time separated by a space, with a hyphenated date;
		// it is printed as day/month/year followed by the time.
		String sDate =  GblFunction.getDateTime1();
		String[] arrDate = sDate.split(" ");
		
		String srddate = arrDate[0];
		String[] arrddate = srddate.split("-");
		String srtddate = arrddate[2] + "/" +arrddate[1] +"/" +arrddate[0]; 
		
		sDate = srtddate + " " + arrDate[1];
		
		GblVariabel.LstPrintDatamax.add("PrintDate : " + sDate);
		GblVariabel.LstPrintDatamax.add("");
		
		GblVariabel.LstPrintDatamax.add("\r\n");
		GblVariabel.LstPrintDatamax.add("\r\n");
		GblVariabel.LstPrintDatamax.add("\r\n");
	}
	
	/**
	 * Runs on a worker thread through doJob and needs mPrinter from an earlier connection. It
	 * builds tagged text that the printer library interprets ({reset}, {center}, {w}, {right},
	 * {br}), listing the document, the salesman and every lstalmag card. It then adds the
	 * customer's signature image when one can be decoded, and feeds paper. A print failure goes to
	 * error() with the current restart flag.
	 */
	private void printText() 
	{
		doJob(new Runnable() {
			@Override
			public void run() {
				Bitmap bitmap = null;
				StringBuffer buffer = new StringBuffer();
				
				buffer.append("{reset}{center}{w}UNLOADING{br}{br}");
				buffer.append("{reset}U.No       : " + GblVariabel.strDocNo + "{br}");
				buffer.append("{reset}" + GblVariabel.strTgltrans + "   " + GblFunction.getCurrentTime() +  "{br}");
				buffer.append("{br}");
				buffer.append("{reset}" + GblVariabel.strSlsName + "{br}");
				buffer.append("{reset}[" + GblVariabel.strSlsNo + "]{br}");
				buffer.append("{br}{reset}Jenis Barang                            Jumlah{br}{reset}{center}----------------------------------------------{br}");
				
				for (int i=0; i<lstalmag.size(); i++ )
				{
					ListCustCards cards = lstalmag.get(i);
					buffer.append("{reset}" + cards.getNama());
					buffer.append("{br}");
					buffer.append("{reset}{right}" + cards.getAlamat());
					buffer.append("{br}");
				}
				
				buffer.append("{reset}{center}----------------------------------------------{br}{br}{reset}        Ttd Salesman                        Ttd Gudang{br}{br}{br}");
				
				// Signature files are looked up by distributor and customer under the EskaMobile
				// folder of the storage root.
				String sSignature = GblVariabel.getStorageCard +"/EskaMobile/sig_";
			    String sFileName	= sSignature +  GblVariabel.strDistID + "_" + GblVariabel.strCustNo + ".png"; 
			    
			    int iPrint = 0;
			    
			    File file = new File(sFileName);
	 			boolean exists = file.exists(); 
	 			
	 			if (exists)
	 			{
		 			try
		 			{
		 				FileInputStream fis = new FileInputStream(sFileName);
		 				
		 				BufferedInputStream bis	= new BufferedInputStream(fis);
		 				BitmapFactory.Options options = new BitmapFactory.Options();
		 				options.inScaled = false;
						bitmap = BitmapFactory.decodeStream(bis);
						
						fis.close();
						bis.close();
						
						width  = bitmap.getWidth();
				 		height = bitmap.getHeight();
				 		
				 		// One int per pixel, so a 200 by 100 signature needs 20000 entries.
				 		argb = new int[width * height]; 
				 		bitmap.getPixels(argb, 0, width, 0, 0, width, height);
				 		// The pixels are already copied into argb, so the bitmap is recycled at
				 		// once to free its memory before printing.
				 		bitmap.recycle();
				 		bitmap = null;
				 		// Set only after decoding and copying succeed; any exception, including a
				 		// file that doesn't decode, leaves it at 0, and the slip prints without a
				 		// signature.
				 		iPrint = 1;
		 			}
		 			catch(Exception e){
		 				
		 			}
	 			}
	 			
	 			try {
					Log.d(LOG_TAG, "Print Text");
					// Reset clears printer state left over from an earlier job before the tagged
					// text is sent.
					mPrinter.reset();
					mPrinter.printTaggedText(buffer.toString());
					
					if (iPrint == 1)
					{
						mPrinter.printImage(argb, width, height, 0, true);
					}
					mPrinter.feedPaper(110);
				} catch (IOException e) {
					error(getString(R.string.msg_failed_to_print_text) + ". "
							+ e.getMessage(), mRestart);
				}finally{
					// After the first print attempt, later print failures only show a message and
					// no longer reconnect.
					mRestart = false;
				}
				
				
			}
		}, R.string.msg_printing_deliver);
	}
	
	/**
	 * The order matters. Stock is recalculated before the grid reads it. The unloading
	 * confirmation is offered when GblVariabel.gStsSecurity is set. Then the grid is rebuilt, and
	 * the process button is hidden once an unloading record exists, so unloading can't start
	 * twice.
	 */
	@Override
    protected void onResume() {
		
    	super.onResume();
    	
    	vCalculateStock();
    	
    	if (GblVariabel.gStsSecurity)
    	{
    		confirmDialog();
    	}
    	
    	
    	FillGrid();	
    	ObjMaster =new Obj_EMASTER();
    	if(ObjMaster.isExistUnloading())
    	{
    		BtnProses.setVisibility(View.GONE);
    	}
    }
	
	/**
	 * Zeroes STOCK and PBMJUAL on every master row first, so products missing from getDataList end
	 * up at zero. Then, for each listed product, it recomputes both values from the movement
	 * totals and writes them back with one update per product code.
	 */
	void vCalculateStock()
	{
		Obj_EPARAM prm = new Obj_EPARAM();
		prm.updateParam("UPDATE FMASTER SET STOCK = 0, PBMJUAL = 0");
		
		ArrayList<Obj_ESTOCKVAN_D> LstStockVanManual;
		Obj_ESTOCKVAN_D ObjStockVanD = new Obj_ESTOCKVAN_D();
		
		LstStockVanManual = new ArrayList<Obj_ESTOCKVAN_D>();
		LstStockVanManual = ObjStockVanD.getDataListCalculateStock();
		
		Obj_EMASTER emaster;
		ArrayList<Obj_EMASTER> LstMaster;
		emaster = new Obj_EMASTER();
		LstMaster = new ArrayList<Obj_EMASTER>();
		LstMaster = emaster.getDataList();
		
		long totFQty1 = 0;
		long totFQtyJual = 0;
		long totFQtyRetur = 0;
		long totFQtyTGK = 0;
		long totFQtyTGM = 0;
		long totFQtySample = 0;
		long totFQtyFill = 0;
		long totFQtyPick = 0;
		
		for (Obj_EMASTER e : LstMaster)
		{
			totFQty1	= (long)GblFunction.getTotBPPB(e.getPCode()); 
			totFQtyJual = (long)GblFunction.getTotJual(e.getPCode());
			totFQtyRetur = (long)GblFunction.getTotRetur_Stock(e.getPCode());
			long totFQtyReturFisik = (long)GblFunction.getTotRetur(e.getPCode());
			totFQtyTGK = (long)GblFunction.getTotTGK(e.getPCode());
			totFQtyTGM = (long)GblFunction.getTotTGM(e.getPCode());
			totFQtyFill = (long)GblFunction.getTotFill1(e.getPCode());
			totFQtyPick = (long)GblFunction.getTotPick(e.getPCode());
			totFQtySample = (long)GblFunction.getTotSample(e.getPCode());
			
			// Stock counts returns through getTotRetur_Stock, while PBMJUAL below counts them
			// through getTotRetur; the other seven totals are the same in both.
			long sumSisa = (totFQtyRetur + totFQty1 + totFQtyTGM + totFQtyPick) - (totFQtyJual + totFQtyTGK + totFQtySample + totFQtyFill);
			
			long sSISA = sumSisa;
    		
    		// Negative results are stored as zero; inflows of 50 against outflows of 70 give -20,
    		// which is stored as 0.
    		if (sSISA < 0)
    			sSISA = 0;
    		
    		long sPBMJual = totFQty1 + totFQtyReturFisik + totFQtyTGM + totFQtyPick - (totFQtyJual + totFQtyTGK + totFQtySample + totFQtyFill);
    		
    		if (sPBMJual < 0)
    			sPBMJual = 0;
    		
    		prm = new Obj_EPARAM();
    		prm.updateParam("UPDATE FMASTER SET STOCK = " + sSISA  + ", PBMJUAL = " + sPBMJual + " WHERE PCODE = '" + e.getPCode() + "'");
		}
	}
	    /**
	     * Camera, call, back and home keys are consumed, so the screen can be left only through
	     * the exit button, which also closes the printer connections. Other keys return false
	     * without calling the superclass.
	     */
	    @Override
	    public boolean onKeyDown(int keyCode, KeyEvent event) {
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
