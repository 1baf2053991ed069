/*
 * Shows the totals of one order, whose document number and customer come from GblVariabel, and can
 * print it as a receipt, save visit data or write a transfer file before an upload screen opens.
 * onCreate loads the order lines and computes per-line discounts through GblFunction.BPDiscPCode,
 * which hands results back in GblVariabel fields. It then builds label/value summary rows that
 * FillGrid shows. For printing, waitForConnection opens a device picker and a PrinterServer
 * together; a picked Bluetooth address or an incoming socket both reach initPrinter, which creates
 * mPrinter. The mRestart flag decides whether BtnPrint connects or prints, and whether a
 * connection error reopens the picker.
 */
package com.solbetra.transaction;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.Toast;

import com.datecs.api.printer.Printer;
import com.datecs.api.printer.PrinterInformation;
import com.datecs.api.printer.ProtocolAdapter;
import com.solbetra.entity.Obj_ECUSTCARD;
import com.solbetra.entity.Obj_ECUSTMST;
import com.solbetra.entity.Obj_ECUSTTV;
import com.solbetra.entity.Obj_EMASTER;
import com.solbetra.entity.Obj_EORDER_D1;
import com.solbetra.entity.Obj_EORDER_D2;
import com.solbetra.entity.Obj_EORDER_D3;
import com.solbetra.entity.Obj_EORDER_H;
import com.solbetra.entity.Obj_EPARAM;
import com.solbetra.entity.Obj_ETRANSTMP;
import com.solbetra.eskacrm.R;
import com.solbetra.helper.Translate;
import com.solbetra.module.GblFunction;
import com.solbetra.module.GblVariabel;
import com.solbetra.mprinter.DeviceListActivity;
import com.solbetra.mprinter.PatchedInputStream;
import com.solbetra.mprinter.PrinterServer;
import com.solbetra.mprinter.PrinterServerListener;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.Socket;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;

public class RealOrder_Detail extends Activity {
	EditText TxtCustNo;
	 
    /**
     * Rows for the upper list, rebuilt from scratch on each BtnProd_Click or BtnUang_Click.
     */
    private ArrayList<HashMap<String, Object>> lstGridPromo;
    /**
     * Rows for the summary list, built by FillGrid from lstalmag.
     */
    private ArrayList<HashMap<String, Object>> lstGridRealOrder;   
    
    HashMap<String, Object> mapGrid; 
    HashMap<String, Object> mapGridPromo;
    /**
     * Map taken from the "data" intent extra. Its totals are strings read with Double.parseDouble,
     * so a missing key throws NullPointerException and a non-numeric value throws
     * NumberFormatException.
     */
    private HashMap<String, String> data; 
    	
    private Obj_EMASTER ObjMaster;

    private Obj_EORDER_D1 ObjOrderD1;
    private Obj_EORDER_D2 ObjOrderD2;
    private Obj_EORDER_D3 ObjOrderD3;
    private Obj_EORDER_H ObjOrderH;
    
    /**
     * Order lines for the current document, loaded in onCreate and loaded again on each print.
     */
    private ArrayList<Obj_EORDER_D1> lstProdOrder; 
    private ArrayList<Obj_EORDER_D2> lstProdOrder2; 
    private ArrayList<Obj_EORDER_D3> lstProdOrder3; 
    
    SimpleAdapter adpGridView;
    
    ListView lstPromo;
    ListView lstOrder;
	
    private WifiManager wifiManager;
        
    /**
     * sTDisc and sTPcp are running totals summed over every line in FillForm, while sTDiscA and
     * sTPcpA hold the current line's share. sTotInv is the subtotal that printText prints.
     */
    double sTDisc = 0, sTPcp = 0, sTDiscA = 0, sTPcpA = 0, sTotInv;
    /**
     * sTotOrder is set once in FillForm and printed as TOTAL by printText.
     */
    double sTotalPPN=0.0,sTotOrder;
    private Printer mPrinter;
    private PrinterServer mPrinterServer;
    private Socket mPrinterSocket;
    private BluetoothSocket mBluetoothSocket;
    private PrinterInformation mPrinterInfo;
    /**
     * Set true at the end of onCreate and cleared after a successful printer init, after each poll
     * iteration and after each print attempt. BtnPrint and the error path both read it.
     */
    private boolean mRestart;
    private static final String LOG_TAG = "PrinterSample";
    /**
     * Gates every Log.d call in this class.
     */
    private static final boolean DEBUG = true; 
    /**
     * Request code used both to start the device picker and to close it with finishActivity once a
     * network client connects.
     */
    private static final int REQUEST_GET_DEVICE = 0; 
    
    /**
     * Signature pixels, one ARGB int per pixel in rows of width ints, filled in printText and
     * passed to printImage.
     */
    int[] argb;
	int width, height;
	
	/**
	 * r is a scratch holder reused for each summary row. lstalmag keeps the rows in the order
	 * FillForm appends them: Sub Total, Reg Disc, Bp Disc, Add Disc, DPP, PPN, Total Order.
	 */
	ListCustCards r;
	ArrayList<ListCustCards> lstalmag = new ArrayList<ListCustCards>();
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		r = new ListCustCards();
		setContentView(R.layout.transaction_canvas_detail);
		setTitle("Real Order");
		ObjMaster = new Obj_EMASTER();
        ObjOrderD1 = new Obj_EORDER_D1();
        ObjOrderD2 = new Obj_EORDER_D2();
        ObjOrderD3 = new Obj_EORDER_D3();
        ObjOrderH = new Obj_EORDER_H();
        
        lstProdOrder = new ArrayList<Obj_EORDER_D1>();
        lstProdOrder2 = new ArrayList<Obj_EORDER_D2>();
        lstProdOrder3 = new ArrayList<Obj_EORDER_D3>();
        // Replaces the empty list with the stored lines of the current document.
        lstProdOrder = ObjOrderD1.getDataList(GblVariabel.strDocNo);
        
        wifiManager = (WifiManager) getSystemService(Context.WIFI_SERVICE); 
        
        // When the transfer flag is "G", Wi-Fi is switched off if it is on. Otherwise Wi-Fi is
        // left as it is.
        if (GblVariabel.gFlagTransFile.equals("G")){
        	if (wifiManager.isWifiEnabled()) {
				wifiManager.setWifiEnabled(false);
			}
        }
        
		InitControl();
		FillForm(); 
		FillGrid();
		// Until a printer is connected, the first press of Print opens the picker instead of
		// printing.
		mRestart = true;
	}
	
	/**
	 * Created on the thread that builds the activity, which is the main thread, so work posted
	 * here runs on the UI thread.
	 */
	private final Handler mHandler = new Handler();
	
    /**
     * Receives printer events from the polling thread started in initPrinter. Because that is not
     * the UI thread, each message goes through toast().
     */
    private final ProtocolAdapter.ChannelListener mChannelListener = new ProtocolAdapter.ChannelListener() {

        @Override
        public void onReadEncryptedCard() {
            // Call back call if event received from printer when reading
            // encrypted card
            toast(getString(R.string.msg_read_encrypted_card));
        }

        @Override
        public void onReadCard() {
            // Call back call if event received from printer when reading plain
            // card
        }

        @Override
        public void onReadBarcode() {
            // Call back call if event received from printer when reading
            // barcode
        }

        @Override
        public void onPaperReady(boolean state) {
            // Call back call if event received from printer when paper state
            // changed
            if (state) {
                toast(getString(R.string.msg_paper_ready));
            } else {
                toast(getString(R.string.msg_no_paper));
            }
        }

        @Override
        public void onOverHeated(boolean state) {
            // Call back call if event received from printer when printer
            // temperature is high
            if (state) {
                toast(getString(R.string.msg_overheated));
            }
        }

        @Override
        public void onLowBattery(boolean state) {
            // Call back call if event received from printer when battery is low
            if (state) {
                toast(getString(R.string.msg_low_battery));
            }
        }
    };
  
    /**
     * Posts the toast to mHandler, so worker threads such as the poll thread and doJob jobs can
     * call it.
     */
    private void toast(final String text) {
        mHandler.post(new Runnable() {
            public void run() {
                Toast.makeText(getApplicationContext(), text, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * The toast is posted to the UI thread, but waitForConnection is called straight from the
     * calling thread when restartConnection is true.
     */
    private void error(final String msg, final boolean restartConnection) {
        mHandler.post(new Runnable() {
            public void run() {
                Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
            }
        });

        if (restartConnection) {
            waitForConnection();
        }
    }

    /**
     * Shows a progress dialog on the UI thread and runs job on a new thread. The dialog is
     * dismissed in finally, so it closes even when job throws; the exception then ends only that
     * worker thread.
     */
    private void doJob(final Runnable job, final int msgId) {
        mHandler.post(new Runnable() {
            public void run() {
                final String title = getString(R.string.title_please_wait);
                final String msg = getString(msgId);
                final ProgressDialog dialog = ProgressDialog.show(RealOrder_Detail.this, title, msg);

                Thread t = new Thread(new Runnable() {
                    public void run() {
                        try {
                            job.run();
                        } finally {
                            dialog.dismiss();
                        }
                    }
                });

                t.start();
            }
        });

    }

    /**
     * Wraps the input in PatchedInputStream before handing it to ProtocolAdapter. In protocol mode
     * the Printer talks over channel 1 and a poll thread delivers events; otherwise it uses the
     * raw streams and no events arrive. Any IOException is passed to the caller, which reports it.
     */
    protected void initPrinter(InputStream inputStream, OutputStream outputStream) throws IOException {
        PatchedInputStream pis = new PatchedInputStream(inputStream);

        ProtocolAdapter protocolAdapter = new ProtocolAdapter(pis, outputStream);
        if (protocolAdapter.isProtocolEnabled()) {
            final ProtocolAdapter.Channel channel = protocolAdapter.getChannel(1);
            channel.setListener(mChannelListener);

            // Poll printer events until the channel fails
            new Thread(new Runnable() {
                public void run() {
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
                            break;
                        } finally {
                            mRestart = false;
                        }
                    }
                }
            }).start();

            mPrinter = new Printer(channel.getInputStream(), channel.getOutputStream());
        } else {
        	mPrinter = new Printer(pis, outputStream);
        }

        // Queries the printer over the new stream; an IOException here also reaches the caller as
        // an init failure.
        mPrinterInfo = mPrinter.getInformation();

        mHandler.post(new Runnable() {
            public void run() {
            	
            }
        });
    }

    /**
     * Closes any existing socket and server first, then opens the picker and a PrinterServer at
     * the same time. A picked device continues in onActivityResult; a network client continues in
     * onConnect. If the server cannot be created, the error is only printed and the picker stays
     * open.
     */
    public synchronized void waitForConnection() {
        close();
        Intent discoveryIntent = new Intent(this, DeviceListActivity.class);
        startActivityForResult(discoveryIntent, REQUEST_GET_DEVICE);

        try {
            mPrinterServer = new PrinterServer(new PrinterServerListener() {
                @Override
                public void onConnect(Socket socket) {
                	if (DEBUG) Log.d(LOG_TAG, "Accept connection from " + socket.getRemoteSocketAddress().toString());

                    // Closes the picker because the network connection already succeeded.
                    finishActivity(REQUEST_GET_DEVICE);
                    mPrinterSocket = socket;

                    try {
                        InputStream inputStream = socket.getInputStream();
                        OutputStream outputStream = socket.getOutputStream();

                        initPrinter(inputStream, outputStream);
                        // Cleared only after initPrinter returns without throwing; on failure,
                        // error() may reopen the picker.
                        mRestart = false;
                    } catch (IOException e) {
                        error(getString(R.string.msg_failed_to_init) + ". " + e.getMessage(), mRestart);
                    }
                }
            });
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Closes only the network side first, so the server stops accepting while the Bluetooth link
     * is tried. The blocking connect runs inside doJob, off the UI thread, with the connecting
     * message shown.
     */
    private void connectBluetooth(final String address) {
        closeNetwork();

        doJob(new Runnable() {
            public void run() {
                
                BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
                BluetoothDevice bluetoothDevice = bluetoothAdapter.getRemoteDevice(address);
                UUID uuid = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");

                // Discovery is stopped before connect, as an active scan slows down an RFCOMM
                // connection.
                bluetoothAdapter.cancelDiscovery();

                InputStream inputStream;
                OutputStream outputStream;
                
                try {
                	 if (DEBUG) Log.d(LOG_TAG, "Connect to " + bluetoothDevice.getName());
                	
                    mBluetoothSocket = bluetoothDevice.createRfcommSocketToServiceRecord(uuid);
                    mBluetoothSocket.connect();

                    inputStream = mBluetoothSocket.getInputStream();
                    outputStream = mBluetoothSocket.getOutputStream();
                } catch (IOException e) {
                    // Returns without calling initPrinter, so mRestart keeps its value and a later
                    // Print press behaves as before.
                    error(getString(R.string.msg_failed_to_connect) + ". " + e.getMessage(), mRestart);
                    return;
                }

                try { 
                    initPrinter(inputStream, outputStream);
                    mRestart = false;
                } catch (IOException e) {
                    error(getString(R.string.msg_failed_to_init) + ". " + e.getMessage(), mRestart);
                    return;
                }
            }
        }, R.string.msg_connecting);
    }

    /**
     * Takes the field and sets it to null before closing the local copy, so a second caller finds
     * null and does not close the same socket twice.
     */
    private synchronized void closeBlutooth() {
        BluetoothSocket bluetoothSocket = mBluetoothSocket;
        mBluetoothSocket = null;

        if (bluetoothSocket != null) {
        	if (DEBUG) Log.d(LOG_TAG, "Close Blutooth socket");

            try {
                bluetoothSocket.close();
            } catch (IOException e){
                e.printStackTrace();
            }
        }
    }

    /**
     * Uses the same take-and-null step as closeBlutooth, first for the client socket and then for
     * the server. Input and output are shut down before the socket is closed.
     */
    private synchronized void closeNetwork() {
        Socket clientSocket = mPrinterSocket;
        mPrinterSocket = null;

        if (clientSocket != null) {
        	if (DEBUG) Log.d(LOG_TAG, "Close Network socket");

            try {
                clientSocket.shutdownInput();
                clientSocket.shutdownOutput();
                clientSocket.close();
            } catch (IOException e){
                e.printStackTrace();
            }
        }

        PrinterServer printerServer = mPrinterServer;
        mPrinterServer = null;

        if (printerServer != null) {
        	if (DEBUG) Log.d(LOG_TAG, "Close Network server");

            try {
            	printerServer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    private synchronized void close() {
        closeBlutooth();
        closeNetwork();
    }
   
    /**
     * A picked address starts a Bluetooth connection, and a cancel leaves the screen as it is. Any
     * other result code finishes this activity. Other request codes are ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case REQUEST_GET_DEVICE:
            	
                if (resultCode == Activity.RESULT_OK) {
                    String address = data.getStringExtra(DeviceListActivity.EXTRA_DEVICE_ADDRESS);
                    connectBluetooth(address);
                } else if (resultCode != Activity.RESULT_CANCELED) {
                	 finish();
                }
         
                break;
        }
    }

    /**
     * Builds one tagged string, in which the brace tags are formatting markers for
     * printTaggedText. Lines are read again from storage, but the totals come from the fields
     * FillForm computed. The signature image is printed after the text only if its file decodes.
     * Everything runs inside doJob on a worker thread.
     */
    private void printText() {
        doJob(new Runnable() {
            public void run() {
                StringBuffer sb = new StringBuffer();
                sb.append("{reset}{center}{w}{h}REAL ORDER{br}{reset}{center}==============================================");
            	sb.append("{br}");
            	
            	sb.append("{reset}{b}Order No   : " + GblVariabel.strDocNo+"");
            	sb.append("{br}");
            	sb.append("{reset}{b}Date       : " + GblVariabel.strTgltrans+"");
            	sb.append("{br}");
            	sb.append("{reset}{b}Sales Name : " + GblVariabel.strSlsName+"");
            	sb.append("{br}");
            	sb.append("{reset}{b}Outlet     : " + GblVariabel.strCustNo+"");
            	sb.append("{br}");
            	sb.append("{reset}{b}           : " + GblVariabel.strCustName+"");
            	sb.append("{br}");           	
            	sb.append("{reset}{center}==============================================");
            	sb.append("{br}");
            
            	lstProdOrder = new ArrayList<Obj_EORDER_D1>();
            	// The second assignment discards the list made on the line above.
            	lstProdOrder = ObjOrderD1.getDataList(GblVariabel.strDocNo);
            	for (int i = 0; i < lstProdOrder.size(); i++) {
           			Obj_EORDER_D1 temp = lstProdOrder.get(i);
           			ObjMaster.getData(temp.getPCode().toString().trim());
           			
           			sb.append("{reset}"+temp.getPCode()+" - " + ObjMaster.getPCodeName() + "");
            	   	sb.append("{br}");            	
            	   	// The right-hand figure is the stored line amount, not qty times the master
            	   	// sell price. For example, qty 3 at price 10,000 prints whatever getAmount
            	   	// holds.
            	   	sb.append("{reset}{right}"+temp.getQty()+" x "+GblFunction.toCurrency1(ObjMaster.getSellPrice2())+"    "+GblFunction.toCurrency1(temp.getAmount())+"");
            	   	sb.append("{br}");            	
           	   	}
           		sb.append("{reset}{center}----------------------------------------------");
           		sb.append("{br}");
           		sb.append("{reset}{right}Subtotal   : " + GblFunction.toCurrency1(sTotInv)+"");
           		sb.append("{br}");
           		sb.append("{reset}{right}Basic Disc : " + GblFunction.toCurrency1(sTDisc)+"");
           		sb.append("{br}");
           		sb.append("{reset}{right}Regular Disc   : " + GblFunction.toCurrency1(sTPcp)+"");
           		sb.append("{br}");
           		sb.append("{reset}{right}{w}{h}TOTAL: {/w}" + GblFunction.toCurrency1(sTotOrder)+"");
           		sb.append("{br}");
           		sb.append("{br}");
            	sb.append("{reset}{center}{s}Thank You!{br}{reset}{s}Signature :");
            	sb.append("{br}");

            	// The signature file is chosen per distributor and customer, not per order
            	// document.
            	String path = GblVariabel.getStorageCard+"/EskaMobile/sig_"+GblVariabel.strDistID+"_"+GblVariabel.strCustNo+".png";

            	File imgFile = new  File(path);      
            	boolean found = false;
            	
            	if(imgFile.exists()){
            		found = true;
            		try {	            			
    	            	File f = new File(path);
    	    	       
    	    	    	FileInputStream fis = new FileInputStream(f);
    	    	    	BufferedInputStream bs = new BufferedInputStream(fis);

    	    	    	BitmapFactory.Options decodeOption = new BitmapFactory.Options();
    	    	    	decodeOption.inScaled = false;

    	    			// If the file cannot be decoded, decodeStream returns null. getWidth then
    	    			// throws, the catch sets found to false, and the receipt prints without an
    	    			// image.
    	    			Bitmap imgBitmap = BitmapFactory.decodeStream(bs);

    	    	    	fis.close();
    	    	    	bs.close();
    	    
    	    			width = imgBitmap.getWidth();
    	    	    	height = imgBitmap.getHeight();
    	    	
    	    			// One int per pixel, so a 200 by 80 signature needs 16,000 entries.
    	    			argb = new int[width * height];
    	    
    	    			imgBitmap.getPixels(argb, 0, width, 0, 0, width, height);
    	    			// Safe to recycle here because the pixels were already copied into argb.
    	    			imgBitmap.recycle();	                	
    				} catch (Exception e) {	                	
    					found = false;
    				}
            	}  
            				
            	 try {
                     if (DEBUG) Log.d(LOG_TAG, "Print Text");
                     
                     mPrinter.reset();
                     
                     mPrinter.printTaggedText( sb.toString());
                     if (found==true){
                    	 mPrinter.printImage(argb, width, height, 0, true);
                     }
                     mPrinter.feedPaper(110);
                 } catch (IOException e) {
                     error(getString(R.string.msg_failed_to_print_text) + ". " + e.getMessage(), mRestart);
                 } finally {
                     // Cleared after any attempt, successful or not, so from now on BtnPrint calls
                     // printText directly.
                     mRestart = false;
                 }
             }
         }, R.string.msg_printing_deliver);
    }
    
	
	/**
	 * Must run before FillForm, which writes into TxtCustNo.
	 */
	private void InitControl(){
        TxtCustNo = (EditText) findViewById(R.id.TxtCustNo);
        lstPromo = (ListView) findViewById(R.id.listView1);
        lstOrder = (ListView) findViewById(R.id.listView2);
    }	
	
	/**
	 * Fills the upper list with the D2 rows of the current document: product code, master name and
	 * XQtyPro. The old list object is cleared, then replaced by the one getDataList returns.
	 */
	public void BtnProd_Click(View v)
	{
		lstGridPromo = new ArrayList<HashMap<String, Object>>();
		lstProdOrder2.clear();
		lstProdOrder2 = ObjOrderD2.getDataList(GblVariabel.strDocNo);
		
		for (Obj_EORDER_D2 obj : lstProdOrder2){
			mapGridPromo = new HashMap<String, Object>();
			mapGridPromo.put("ProdId", obj.getPCode());
			
			ObjMaster = ObjMaster.getData(obj.getPCode());
			mapGridPromo.put("ProdName", ObjMaster.getPCodeName());
			mapGridPromo.put("Qty", obj.getXQtyPro());
			
			lstGridPromo.add(mapGridPromo);
   	    }
	
        adpGridView= new SimpleAdapter(this, lstGridPromo, R.layout.row_record_piutang,                
	    		new String[]{"ProdId","ProdName", "Qty"}, 
	    		new int[]{R.id.textView1, R.id.textView2, R.id.textView3});
		
        lstPromo.setAdapter(adpGridView);      
	}
    
    /**
     * Uses the same list view and row layout as BtnProd_Click but reads D3 rows, and its third
     * column shows the formatted promo amount. It keeps the key "Qty" so the same row layout still
     * applies.
     */
    public void BtnUang_Click(View v)
	{
		lstGridPromo = new ArrayList<HashMap<String, Object>>();
		lstProdOrder3.clear();
		lstProdOrder3 = ObjOrderD3.getDataList(GblVariabel.strDocNo);
		
		for (Obj_EORDER_D3 obj : lstProdOrder3){
			mapGridPromo = new HashMap<String, Object>();
			mapGridPromo.put("ProdId", obj.getPCode());
			
			ObjMaster = ObjMaster.getData(obj.getPCode());
			mapGridPromo.put("ProdName", ObjMaster.getPCodeName());
			mapGridPromo.put("Qty", GblFunction.toCurrency1(obj.getProAmount()));
			
			lstGridPromo.add(mapGridPromo);
   	    }
	
        adpGridView= new SimpleAdapter(this, lstGridPromo, R.layout.row_record_piutang,                
	    		new String[]{"ProdId","ProdName", "Qty"}, 
	    		new int[]{R.id.textView1, R.id.textView2, R.id.textView3});
		
        lstPromo.setAdapter(adpGridView);
	}
    
	/**
	 * Sums per-line discounts, then reads the caller's totals from the "data" extra and appends
	 * seven rows to lstalmag. Because it only appends, a second call would duplicate the rows. It
	 * also sets sTotInv and sTotOrder for printText.
	 */
	private void FillForm(){
		   TxtCustNo.setText(GblVariabel.strCustNo+" - "+GblVariabel.strCustName);
		    	    	   
		   double sTotBPAmount=0.0;		
		   GblVariabel.gTBPAmount = 0;
	       
	       for (int i = 0; i < lstProdOrder.size(); i++) {
	    	    Obj_EORDER_D1 temp = lstProdOrder.get(i);	    	    	
		  			
		  			sTPcpA = temp.getPcp(); 	    	
	    	    	  	    	
	    	    	ObjMaster = new Obj_EMASTER();
	    	    	ObjMaster.getData(temp.getPCode());	    	    	
	    	    	
	    	    	// Every GblVariabel output of BPDiscPCode is zeroed before each call, so
	    	    	// values from the previous line cannot carry into this line's gTBPAmount or
	    	    	// gTBPDiscFix.
	    	    	GblVariabel.gTBPDisc = 0;
	    	    	GblVariabel.gTBPDiscD1 = 0.0;
	    	    	GblVariabel.gTBPDiscD2 = 0.0;
	    	    	GblVariabel.gTBPDiscD3 = 0.0;
	    	    	GblVariabel.gTBPDiscD4 = 0.0;
	    	    	GblVariabel.gTBPDiscD5 = 0.0;
	    	    	GblVariabel.gTBPDiscP1 = 0.0;
	    	    	GblVariabel.gTBPDiscP2 = 0.0;
	    	    	GblVariabel.gTBPDiscP3 = 0.0;
	    	    	GblVariabel.gTBPDiscP4 = 0.0;
	    	    	GblVariabel.gTBPDiscP5 = 0.0;
	    	    	GblVariabel.gTBPAmountD = 0.0;
	    	    	GblVariabel.gTBPAmountP = 0.0;
	    	    	GblVariabel.gTBPAmount = 0.0;
	    	    	GblVariabel.gTBPDiscFix=0.0;
	    	    	
	    	    	// Gross less the first money discount; for example, 100,000 gross minus
	    	    	// RpDisc1 5,000 gives 95,000.
	    	    	double TotBrutAmount = temp.getBrutAmount() - temp.getRpDisc1();
	    	    	GblFunction.BPDiscPCode(GblVariabel.strDocNo,GblVariabel.strCustNo, GblVariabel.gGrupOut, temp.getPCode(), ObjMaster.getPrLin(), 
	    	    	ObjMaster.getBrand(),ObjMaster.getMG3(), temp.getXQty(), temp.getBrutAmount(), GblVariabel.gTypeOut, 
	    	    	GblVariabel.gGradeID, TotBrutAmount); 
	    	    	
	    	    	// gTBPAmount is overwritten on each pass, so it is collected here and written
	    	    	// back as the total after the loop.
	    	    	sTotBPAmount += GblVariabel.gTBPAmount;
	    	    	
	    	    	// SDisc is taken as a percent of gross less the BP fixed discount and RpDisc1.
	    	    	// For example, SDisc 2, gross 100,000, gTBPDiscFix 3,000 and RpDisc1 5,000
	    	    	// give 2 × 92,000 / 100 = 1,840.
	    	    	sTDiscA = temp.getSDisc() * (temp.getBrutAmount() - (GblVariabel.gTBPDiscFix + temp.getRpDisc1())) /100;
	                sTDisc += sTDiscA; 
	   	    		// Pcp is added as an amount, not a percent.
	   	    		sTPcp += sTPcpA;
	       }
	       
		   GblVariabel.gTBPAmount = sTotBPAmount;
		   
		   data = new HashMap<String, String>();
			// Throws NullPointerException if the intent has no extras. The keys read below are
			// dTotDiscRegular, dTotBPDisc, dTotAmountInv, TotDisc2, TotPcDisc and PPN.
			data = (HashMap<String, String>)getIntent().getExtras().getSerializable("data");
	   		double dTotDiscRegular = Double.parseDouble(data.get("dTotDiscRegular"));
	   		double dTotDiscBP = Double.parseDouble(data.get("dTotBPDisc"));
	   		
	   		r = new ListCustCards();
		  	r.setNama("Sub Total");
			// The displayed subtotal is the invoice amount plus the summed BP amount, rounded with
			// Math.round.
			r.setAlamat(GblFunction.toCurrency(Math.round(Double.parseDouble(data.get("dTotAmountInv"))+GblVariabel.gTBPAmount)));
			lstalmag.add(r);	
			
			r = new ListCustCards();
		  	r.setNama("Reg Disc");
			r.setAlamat(GblFunction.toCurrency(Math.round(dTotDiscRegular)));
			lstalmag.add(r);
			
			r = new ListCustCards();
		  	r.setNama("Bp Disc");
			r.setAlamat(GblFunction.toCurrency(Math.round(dTotDiscBP)));
			lstalmag.add(r);
			
			r = new ListCustCards();
		  	r.setNama("Add Disc");
			// Shows the two totals summed in the loop above.
			r.setAlamat(GblFunction.toCurrency(Math.round(sTDisc+sTPcp)));
			lstalmag.add(r);
				
			sTotInv= 0;
			sTotInv = Double.parseDouble(data.get("dTotAmountInv")) + GblVariabel.gTBPAmount;
			
			// Six discounts are summed. For example, 2,000 + 1,000 + 1,840 + 500 + 4,000 + 2,660 =
			// 12,000.
			double dTotDisc = Double.parseDouble(data.get("TotDisc2")) + Double.parseDouble(data.get("TotPcDisc")) + sTDisc + sTPcp + dTotDiscRegular + dTotDiscBP;
			
			r = new ListCustCards();
		  	r.setNama("DPP");
			// With sTotInv 110,000 and dTotDisc 12,000, DPP is 98,000.
			r.setAlamat(GblFunction.toCurrency(Math.round(sTotInv - dTotDisc)));
			lstalmag.add(r);	
			
			r = new ListCustCards();
		  	r.setNama("PPN");
			// sTotalPPN still holds its initial 0.0 on the call from onCreate, so this row shows
			// the PPN from the extras.
			r.setAlamat(GblFunction.toCurrency(Math.round(Double.parseDouble(data.get("PPN"))+sTotalPPN)));
			lstalmag.add(r);
			
			sTotalPPN = Double.parseDouble(data.get("PPN"));
			
			// For example, 98,000 DPP plus 9,800 PPN gives 107,800, which is what printText prints
			// as TOTAL.
			sTotOrder = sTotInv - dTotDisc + sTotalPPN;	
			
			r = new ListCustCards();
		  	r.setNama("Total Order");
			r.setAlamat(GblFunction.toCurrency(Math.round(sTotOrder)));
			lstalmag.add(r);
	}
	
	
	/**
	 * Copies every label/value pair in lstalmag into a new adapter, replacing the summary list's
	 * previous adapter.
	 */
	public void FillGrid(){
		lstGridRealOrder = new ArrayList<HashMap<String, Object>>();      
	    for(int i=0;i<lstalmag.size();i++){
		   	 
	    	mapGrid = new HashMap<String, Object>();
   	   		ListCustCards cust = lstalmag.get(i); 
   	   		mapGrid.put("Ket", cust.getNama());
   	   		mapGrid.put("Info", cust.getAlamat()); 

   	   		lstGridRealOrder.add(mapGrid);
	    }
	    
	    adpGridView= new SimpleAdapter(this, lstGridRealOrder, R.layout.row_transaction_custcard,
	    		new String[]{"Ket", "Info"}, 
	    		new int[]{ R.id.textView1, R.id.textView2});
		lstOrder.setAdapter(adpGridView);		
	}
	
   	/**
   	 * On Yes, the first line of SettingIP.txt is split on '#'. If fields 0, 2 and 3 are all empty,
   	 * the user is asked to set an IP; otherwise the transfer file is written and UploadFile opens
   	 * with the order number. A missing file, fewer than four fields, or any failure in
   	 * CreateFileTransfer all lead to the same IP message. No finishes the screen.
   	 */
   	private void showDialog() {
		AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);

		alertDialog.setIcon(R.drawable.invoice);
		alertDialog.setTitle(Translate.translateObject.getConfirmation());
		alertDialog.setMessage("Send OrderNo: "+GblVariabel.strDocNo+" ?");
		alertDialog.setPositiveButton(Translate.translateObject.getYes(), new DialogInterface.OnClickListener() {
		public void onClick(DialogInterface dialog, int which) {
			try {
				String[] strConfig = GblFunction.readFromFile(openFileInput("SettingIP.txt"));						
	 			
	 			if (strConfig != null) { 
	 			
	 				String[] config = strConfig[0].split("#");
			 		
			 		if (config[0].equals("") && config[2].equals("") && config[3].equals("")) {
			 			showDialog("Please setting your IP");
			 			return;
			 		}
			 		
			 		// Runs before gFlagTransFile is set to "G", so the file name built inside uses
			 		// the flag's earlier value.
			 		CreateFileTransfer();
		        	Intent intent = new Intent();
		        	intent.setClass(getBaseContext(), UploadFile.class);
		        	GblVariabel.gFlagTransFile = "G";
		        	
		        	finish();
			        intent.putExtra("strOrderNo", GblVariabel.strDocNo);
		        	
		        	startActivity(intent);
	 			}
	 			else {
	 				showDialog("Please setting your IP");
	 				return;
	 			}
			} catch (Exception e) {
				showDialog("Please setting your IP");
				return;
			}
		}
		});

		alertDialog.setNegativeButton(Translate.translateObject.getNo(), new DialogInterface.OnClickListener() {
		public void onClick(DialogInterface dialog, int which) {							
				finish();
		}
		});

		alertDialog.show();
	}
    
    /**
     * Plain notice dialog whose OK button only closes it.
     */
    private void showDialog(String msg) {
		AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);

		alertDialog.setIcon(R.drawable.alert);
		alertDialog.setTitle("Real Order");
		alertDialog.setMessage(msg);
		alertDialog.setPositiveButton("OK", new DialogInterface.OnClickListener() {
		public void onClick(DialogInterface dialog, int which) {
				
		}
		});
		alertDialog.show();
	}
	
    /**
     * Replaces the temporary transfer record with this document at status "B" and starts a new
     * gPostJson with four fields. It then writes a text file named from the distributor, salesman,
     * transaction date without dashes, current time and flag. The file holds a header line, the
     * order data written by Obj_EORDER_H.UpOrder, then a closing //END line. Any Throwable leaves
     * unchecked through rethrow.
     */
    private void CreateFileTransfer()
	{
		try {
			
			Obj_ETRANSTMP objTransTmp = new Obj_ETRANSTMP();
			ObjOrderH.getData(GblVariabel.strDocNo);
			
			objTransTmp.deleteData();
			objTransTmp.setDocno(GblVariabel.strDocNo);
			objTransTmp.setCustno(GblVariabel.strCustNo);
			objTransTmp.setStatus("B");
			objTransTmp.createData(objTransTmp);
			
			GblVariabel.gPostJson = new JSONArray();
			GblFunction.AddJson("txtTg", GblVariabel.strTgltrans);
	   		GblFunction.AddJson("txtBr", GblVariabel.strDistID);
	   		GblFunction.AddJson("txtSr", GblVariabel.strSlsNo);
	   		GblFunction.AddJson("txtCs", GblVariabel.strCustNo);
			
			String msg = GblVariabel.strDistID + "_"+GblVariabel.strSlsNo + "_"+GblVariabel.strTgltrans.replace("-", "").trim()+ "_"+GblFunction.getCurrentTime1() +"_"+GblVariabel.gFlagTransFile+".txt"; 
			
			GblVariabel.gTransFileNamePath = GblVariabel.getStorageCard + "/EskaMobile/" +msg;
			GblVariabel.gTransFileName	   = msg;

			File file = new File(GblVariabel.gTransFileNamePath);
			
			// These GblVariabel fields are the ones sCekvalid1 posts, so they are blanked before
			// each new file.
			GblVariabel.txtTg="";
       		GblVariabel.txtSr="";
       		GblVariabel.txtCs="";
       		GblVariabel.txtFvisit="";
       		GblVariabel.txtFcustcard="";
       		GblVariabel.txtFCustcard1="";
       		GblVariabel.txtForder_h="";
       		GblVariabel.txtForder_d1="";		
			
			 FileOutputStream fos = null;
		        try {
		           // Any file with the same name is removed, so the file always starts empty.
		           if (file.exists()) {
		                file.delete();
		           }
		           
		           file.createNewFile();
		           fos = new FileOutputStream(file);
			           
			       String txt = "";       
			       // Header line: "IM", device IMEI and software version, separated by '|' and
			       // ended by CRLF.
			       txt = "IM|"+GblFunction.getIMEI(getBaseContext())+"|v."+GblFunction.getSoftwareVersion(getBaseContext())+"|"+"\r\n";

			       fos.write(txt.getBytes());
			       
			       Obj_EORDER_H.UpOrder(fos);			      
		           
			       fos.write(("\r\n"+"//END").getBytes());        
		           
		        }catch (FileNotFoundException e) {
		            Log.e("CreateFile", e.getLocalizedMessage());
		            throw e;
		        } catch (IOException e){
		            Log.e("CreateFile", e.getLocalizedMessage());
		            throw e;
		        } finally{
		            // Flushes and closes on every path; a failure while closing is ignored, so it
		            // cannot hide an exception already being thrown.
		            if (fos != null)
		                try {
		                    fos.flush();
		                    fos.close();
		                } catch (IOException e) {
		                    // ditelan
		                }
		        }  
		        
	    }catch(Throwable t){
		    // T is fixed to RuntimeException so the compiler accepts the throw without declaring
		    // checked exceptions; the original Throwable still reaches the caller.
		    throw RealOrder_Detail.<RuntimeException>rethrow(t);
	    }
	}
    
    // Rethrows any throwable unchanged, checked ones included
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Generic casts are erased, so this cast is never checked at run time and checked
        // exceptions pass through as they are.
        throw (T) thrown;
    }
    
    /**
     * Acts only when a customer card with a non-empty document number exists for this order. When
     * iTimeVisit is 2, the visit record's times are zeroed and it is then updated or created. It
     * fills in a missing time-out, clears NotEC, clears strStsEdit so BtnClose will allow closing,
     * backs up the database and may update the customer limit. It reads the data map that FillForm
     * loaded.
     */
    private void sSave()
	{
		final Obj_ECUSTCARD ObjCustCard = new Obj_ECUSTCARD();
		final Obj_ECUSTTV ObjCustTV = new Obj_ECUSTTV();
	
		Obj_ECUSTCARD objcc = ObjCustCard.getDataByDocno(GblVariabel.strDocNo);
		if (objcc.getDocno() != null && !objcc.getDocno().equals("")){ 
			Obj_ECUSTTV objTV =  ObjCustTV.getData(objcc.getDocno());
			if (GblVariabel.iTimeVisit==2) {
				objTV.setTimeIn("00:00:00");
				objTV.setTimeOut("00:00:00");
				if (objTV.isExist(objcc.getDocno(), GblVariabel.strCustNo)) {
					objTV.updateData(objTV);
				} else {
					objTV.setDocno(objcc.getDocno());
					objTV.setCustno(objcc.getCustno());
					objTV.createData(objTV);
				}
			}
			if(objcc.getTimeOut()==null || objcc.getTimeOut().equals("")){
				objcc.updateCustCard(GblFunction.getCurrentTime(),GblVariabel.strDocNo);	
			}	
			
			new Obj_EPARAM().updateCalEC(GblVariabel.strSalesmanType);
			objcc.setNotEC("");
			objcc.updateCustCard();
			
			Obj_ECUSTMST custMst = new Obj_ECUSTMST();
			custMst = custMst.getData(GblVariabel.strCustNo);
			
			GblVariabel.strStsEdit ="";
			GblFunction.BackUpDB();
			
			//KE LIMIT CUST
			if (custMst.getFlagOut() == null) {
				custMst.setFlagOut("1");
			}
			
			if (custMst.getFlagOut().equals("1")){
				// The customer limit is updated with the order number and invoice total from the
				// intent extras.
				custMst.updateCustLimit(data.get("strOrderNo"), Double.parseDouble(data.get("dTotAmountInv")));
			}
			
			objcc.getKirim().equals("K");
		}
	}
    
	/**
	 * Finishes this screen and opens RealOrder again.
	 */
	public void BtnBack(View view){
		 Intent intent = new Intent();
         finish();
         intent.setClass(getBaseContext(), RealOrder.class);
         startActivity(intent);
	}
    
	/**
	 * BtnShip and BtnSug open the same Shipping screen and differ only in the gStatusNote they set
	 * first.
	 */
	public void BtnShip(View view){
		 Intent intent = new Intent();
		 GblVariabel.gStatusNote = "Shipping";
         intent.setClass(getBaseContext(), Shipping.class);
         startActivity(intent);
	}
	
	public void BtnSug(View view){
		 Intent intent = new Intent();
		 GblVariabel.gStatusNote = "Suggestion";
         intent.setClass(getBaseContext(), Shipping.class);
         startActivity(intent);
	}
	
	public void BtnPrint(View view){
		// mRestart is true from onCreate until a printer is connected or the first print attempt.
		// Before that, Print opens the device picker instead of printing.
		if (mRestart) {
            waitForConnection();
        } else {
        	printText();
        }
	}
	
	public void BtnSave(View v){
		sSave();
	}
	
	/**
	 * Closes printer connections and finishes only when strStsEdit is null or empty, which sSave
	 * ensures; otherwise it shows a short toast and stays.
	 */
	public void BtnClose(View view){
		String msg = "Unsaved data";
		if (GblVariabel.strStsEdit == null || GblVariabel.strStsEdit.equals("")){
			close();
			finish();
        } else {
        	Toast.makeText(getBaseContext(),msg, Toast.LENGTH_SHORT).show();
    		return;
        }
	}
	
	/**
	 * Saves first, then opens RealOrder_Detail2 on top without finishing this screen.
	 */
	public void BtnNext(View view){
		sSave();
		Intent intent = new Intent();
        intent.setClass(getBaseContext(), RealOrder_Detail2.class);
        startActivity(intent);
	}
	
	/**
	 * Appends the current gPostJson text to a per-salesman, per-day file under logGPS. When gLat
	 * is null or "0" nothing is written. It returns true on every path, and an IOException is only
	 * printed.
	 */
	private boolean PostJson(){
		
		String msg = "JSON_" + GblVariabel.strDistID + "_" + GblVariabel.strSlsNo + "_" + GblVariabel.strTgltrans.replace("-", "").trim()+ ".txt";
  		String fileName = GblVariabel.getStorageCard + "/EskaMobile/logGPS/"+msg;
  	
  		File file = new File(fileName);
		try {
			if (GblVariabel.gLat == null || GblVariabel.gLat.equals("0")){	
				return true;
			}
			
			if (!file.exists()) {
			   	file.createNewFile();
			}
			
			// Append mode adds each call's JSON after the previous one with no separator in
			// between.
			FileWriter fw = new FileWriter(fileName,true); //the true will append the new data
		    BufferedWriter bw = new BufferedWriter(fw);
		    bw.write(GblVariabel.gPostJson.toString());
		    bw.close();   			
			
		} catch (IOException e) {
			e.printStackTrace();								
		}
		
		return true;
	}
	
	/**
	 * Posts the date, distributor, salesman, customer and the five file-content fields as a
	 * URL-encoded form, then shows the server's reply in a toast. Errors are only printed or
	 * ignored, and the result is always true.
	 */
	private boolean sCekvalid1()
     {  
		   BufferedReader br = null; 
	       try
	       {  			    	      
		       HttpClient httpClient = new DefaultHttpClient();  
		       HttpPost postMethod;
		      
		       // A null or empty gWebAdd uses the built-in address; otherwise "/sendO.php" is
		       // added to the trimmed gWebAdd.
		       if (GblVariabel.gWebAdd !=null){
		    	   if (GblVariabel.gWebAdd.equals("")) { 	    		   
		    		   postMethod = new HttpPost("http://sfa.example/sendO.php");
		    	   }else{		    		   
		    		   postMethod = new HttpPost(GblVariabel.gWebAdd.toString().trim() + "/sendO.php"); 
		    	   }
		    	}else{
		    		postMethod = new HttpPost("http://sfa.example/sendO.php");
		    	}
		       
		       List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
		       nameValuePairs.add(new BasicNameValuePair("txtTg", GblVariabel.strTgltrans));
		       nameValuePairs.add(new BasicNameValuePair("txtBr", GblVariabel.strDistID));
		       nameValuePairs.add(new BasicNameValuePair("txtSr", GblVariabel.strSlsNo));
		       nameValuePairs.add(new BasicNameValuePair("txtCs", GblVariabel.strCustNo));
		       nameValuePairs.add(new BasicNameValuePair("fvisit",GblVariabel.txtFvisit));
		       nameValuePairs.add(new BasicNameValuePair("fcustcard", GblVariabel.txtFcustcard));
		       nameValuePairs.add(new BasicNameValuePair("fcustcard1", GblVariabel.txtFCustcard1));
		       nameValuePairs.add(new BasicNameValuePair("forder_h",GblVariabel.txtForder_h));
		       nameValuePairs.add(new BasicNameValuePair("forder_d1",GblVariabel.txtForder_d1));
		       
		       try {
		    	                 
		    	   postMethod.setEntity(new UrlEncodedFormEntity(nameValuePairs));		                
		           HttpResponse response = httpClient.execute(postMethod);
		                
		           
		           br = new BufferedReader(new InputStreamReader(response.getEntity().getContent()));
		       	  
		           StringBuffer sb = new StringBuffer("");
			       String line = "";
			       
			       // readLine drops line breaks, so a multi-line reply is shown joined into one
			       // string.
			       while ((line = br.readLine()) != null) {
			              sb.append(line);
			       }
				         
				    br.close();		   	 
				    String s = sb.toString().trim();
				    Toast.makeText(getBaseContext(),s, Toast.LENGTH_SHORT).show();				  				      
		        } catch (UnsupportedEncodingException e) {
		        	e.printStackTrace();
		        } catch (ClientProtocolException e) {
		        	
		        } catch (IOException e) {
		        	e.printStackTrace();
		        }
		    } 
			finally{
				if (br != null) {
					try {
						br.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}    	
	      return true;
     }
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Cleared first so a poll thread that fails while the sockets close does not reopen the
		// picker for a finished activity.
		mRestart= false;
		close();
	}
	
	@Override
	protected void onResume() {
		super.onResume();

		// Any screen that sets gStsExitOrder makes this one finish as soon as it comes back to the
		// front.
		if (GblVariabel.gStsExitOrder){
			finish();	
		}		
	}
	
	@Override
    public boolean onKeyDown(int keyCode, KeyEvent event) { 
           if(keyCode == KeyEvent.KEYCODE_CAMERA){
        	   return true;
           }else if(keyCode == KeyEvent.KEYCODE_CALL){
        	   return true;
           }else if(keyCode == KeyEvent.KEYCODE_BACK){
        	   return true;
           }else if(keyCode == KeyEvent.KEYCODE_HOME){
        	   return true;
           }
           return false; 
    }

}
