/*
 * An Android screen lets the user pick a paired Bluetooth printer and print the text lines held in
 * GblVariabel.LstPrintDatamax. onCreate fills a spinner with "name # address" labels of the bonded
 * devices. BtnPrint calls vPrint, which styles each line into an ExPCL line-printer document (and
 * writes a plain copy to print.txt on external storage), then starts run() on a worker thread.
 * run() opens a Bluetooth client to the chosen address, increments a print counter in the database
 * for the source named by GblVariabel.gStatusPrintFrom, then sends the document bytes. The two
 * threads share printData, m_printerAddress, printerActive and valid; BtnPrint spins until valid
 * is set, then closes the screen or shows a "Printer Off" dialog.
 */
package com.solbetra.print.datamax;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.Spinner;
import android.widget.Toast;

import com.solbetra.entity.Obj_EMASTER;
import com.solbetra.entity.Obj_EPARAM;
import com.solbetra.eskacrm.R;
import com.solbetra.helper.Translate;
import com.solbetra.module.GblVariabel;

import datamaxoneil.connection.ConnectionBase;
import datamaxoneil.connection.Connection_Bluetooth;
import datamaxoneil.printer.DocumentExPCL_LP;
import datamaxoneil.printer.ParametersExPCL_LP;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Set;

public class ListPrinterDatamax extends Activity implements Runnable {
	/**
	 * Filled in onCreate from the same bonded set, in the same order as lstBluetot, so connect()
	 * can index it by spinner position; a discovery start replaces it with an empty list and found
	 * devices are appended.
	 */
	private ArrayList<BluetoothDevice> mDeviceList = new ArrayList<BluetoothDevice>();
	private ProgressDialog mProgressDlg;
	private ProgressDialog mConnectingDlg;
	private Spinner mDeviceSp;
	
	private String m_selectedPath;
	/**
	 * Bluetooth address that run() connects to; vPrint sets it from the selected spinner label,
	 * onActivityResult from the result extras.
	 */
	private String m_printerAddress = "Unknown";
	/**
	 * Only read in onActivityResult's TCP/IP branch and passed to g_appSettings; run() opens a
	 * Bluetooth connection only.
	 */
	private int m_printerPort = 515;
	String TCPIPConfigFilename  =   "tcpipconfig.dat";
	String ApplicationConfigFilename    =   "applicationconfig.dat";
	
	static final int CONFIG_CONNECTION_REQUEST = 0;  // request code for sub-activity
	private static final int REQUEST_PICK_FILE = 1;
	/**
	 * Keys into the result Bundle; onActivityResult reads only the Bluetooth address, IP address
	 * and TCP port keys.
	 */
	static final String FOLDER_PATH_KEY             = "com.datamaxoneil.doprint.Folder_Path_Key";
	static final String FOLDER_NAME_KEY             = "com.datamaxoneil.doprint.Folder_Name_Key";
	static final String CONNECTION_MODE_KEY         = "com.datamaxoneil.doprint.Connection_Mode_Key";
	static final String PRINTER_IPADDRESS_KEY       = "com.datamaxoneil.doprint.PRINTER_IPAddress_Key";
	static final String PRINTER_TCPIPPORT_KEY       = "com.datamaxoneil.doprint.PRINTER_TCPIPPort_Key";
	static final String BLUETOOTH_DEVICE_ADDR_KEY   = "com.datamaxoneil.doprint.PRINTER_Bluetooth_Device_Addr_Key";
	static final String BLUETOOTH_DEVICE_NAME_KEY   = "com.datamaxoneil.doprint.PRINTER_Bluetooth_Device_Name_Key";
	static final String PRINTERMODE                  = "com.datamaxoneil.PrinterMode_Key";
	
	/**
	 * Receives the printer address and port chosen in onActivityResult.
	 */
	DOPrintSettings g_appSettings = new DOPrintSettings("",0,"/","",0,0,0,0);
    byte[] fileData = { 0 };
    /**
     * Replaced in vPrint by DocExPCL.getDocumentData() before the printing thread starts; run()
     * sends exactly these bytes.
     */
    byte[] printData = { 0 };
    private String connectionType;
    ImageButton iBtnPrint;
    /**
     * Spinner labels "name # address"; vPrint recovers the address as the text after the first
     * '#', so the label format is relied on there.
     */
    String[] lstBluetot ;
    
    ConnectionBase conn = null;
    /**
     * Set true by run() only when the opened connection reports active; BtnPrint reads it after
     * valid to choose between finish() and the "Printer Off" dialog.
     */
    private volatile boolean printerActive = false;
    // Set by the printing thread once it is done, or by vPrint when it starts none; BtnPrint waits for it
    private volatile boolean valid = false;
    //Document and Parameters instances to create documents
    private DocumentExPCL_LP DocExPCL;
    private ParametersExPCL_LP ParamExPCL;
    
    /** Called when the activity is first created. */
   
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.list_printer_datamax);
		
		mDeviceSp = (Spinner) findViewById(R.id.sp_device);
		iBtnPrint = (ImageButton)findViewById(R.id.imageButton1);
		// A null adapter means the device has no Bluetooth; then neither progress dialog is
		// created.
		mBluetoothAdapter  = BluetoothAdapter.getDefaultAdapter();
		iBtnPrint.setEnabled(true);
		// With this value onActivityResult takes its Bluetooth branch.
		connectionType="Bluetooth";
		if (mBluetoothAdapter == null) {
			showUnsupported();
		} else {
			if (mBluetoothAdapter.isEnabled()) {
				showEnabled();
				Set<BluetoothDevice> pairedDevices = mBluetoothAdapter.getBondedDevices();
			
				int intBluet = 0;
				// One slot per bonded device, filled in set iteration order: two bonded printers
				// give labels at index 0 and 1, and mDeviceList gets the same two devices in the
				// same order.
				lstBluetot  = new String[pairedDevices.size()];
				if (pairedDevices != null) {
				
					for (BluetoothDevice device : pairedDevices) {
					
						lstBluetot[intBluet] = device.getName()+" # "+ device.getAddress();
						intBluet++;
					}
					
					mDeviceList.addAll(pairedDevices);
					// The spinner gets an adapter only here; with Bluetooth disabled it has none,
					// so vPrint's getSelectedItem() is null, the toString call throws, and
					// vPrint's catch shows the error dialog and sets valid.
					updateDeviceList();
				}
			} else {
				showDisabled();
			}
		
			// Shown and dismissed by mReceiver on the discovery started and finished broadcasts;
			// Cancel also stops discovery.
			mProgressDlg = new ProgressDialog(this);
			
			mProgressDlg.setMessage("Scanning...");
			mProgressDlg.setCancelable(false);
			mProgressDlg.setButton(ProgressDialog.BUTTON_NEGATIVE, "Cancel",
					new DialogInterface.OnClickListener() {
		
		        public void onClick(DialogInterface dialog, int which) {
		          dialog.dismiss();
		          
		          mBluetoothAdapter.cancelDiscovery();
		        }
		    });
			
			mConnectingDlg = new ProgressDialog(this);
			mConnectingDlg.setMessage("Connecting...");
			mConnectingDlg.setCancelable(false);
		}

		
	}

	private void showConnected() {
		showToast("Connected");
		iBtnPrint.setEnabled(true);
		
	}

	/**
	 * Returns only after valid is set: by run() on the printing thread, or by vPrint's catch when
	 * no printing thread starts. printerActive then decides between closing the screen and showing
	 * the "Printer Off" dialog.
	 */
	public void BtnPrint(View v) {
		vPrint(); 
		iBtnPrint.setEnabled(false);
		
		// Spins on the calling thread; valid is volatile, so the write from the printing thread or
		// from vPrint's catch becomes visible to this loop.
		while (valid != true) {
			Log.e("tesConnect","masuk");
		}
		Log.e("valid",Boolean.toString(valid));
		Log.e("printActive",Boolean.toString(printerActive));
		if(printerActive)
		{
		Toast.makeText(this, "Connected", Toast.LENGTH_SHORT).show();
		Log.e("status connection","connect");
		finish();
		}
		else
		{
			showDialog();
		}
	}

	
	public void showDialog()
	{
    		// Reached when no active connection was found; OK closes the activity.
    		AlertDialog.Builder alert = new AlertDialog.Builder(this);
        	alert.setIcon(R.drawable.alert);
        	alert.setTitle(Translate.translateObject.getWarning());
        	alert.setMessage("Printer Off");
        	alert.setPositiveButton("OK", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				finish();
			}
		});
        	alert.show();
	}
	
	private void vPrint () { 
		try
		{
			// Takes the trimmed text after the first '#': the label "Printer # X1" gives "X1".
			m_printerAddress = mDeviceSp.getSelectedItem().toString().split("#")[1].trim();	
		    	// The file is deleted and recreated, so it holds only this job's lines.
		    	String strFilePath = Environment.getExternalStorageDirectory().toString() + "/print.txt";
		        File f = new File(strFilePath);
	        
		        try
		        { // Catch errors in I/O if necessary.
		            if (f.exists()){
		                f.delete();
		            }
		            f.createNewFile();
		          
		            FileOutputStream fos = new FileOutputStream(f); 
		            
		            
		            // A new parameter object and document per call, so no text or style from an
		            // earlier job is carried over.
		            ParamExPCL = new ParametersExPCL_LP();
		            DocExPCL = new DocumentExPCL_LP(3);
		            ParamExPCL.setFontIndex(3);
		            ParamExPCL.setIsBold(false);
		            ParamExPCL.setLineSpacing((byte)30);
		            
		            Obj_EMASTER masterDat = new Obj_EMASTER();
		            ArrayList<Obj_EMASTER> listCBSU;
		            listCBSU = new ArrayList<Obj_EMASTER>();
		            int ii = 0;
		            // Each line's bold flag and font index are chosen by its content before it is
		            // written; the first matching test wins, so a line containing both "TOTAL   :
		            // " and "NOTA RETUR" takes the TOTAL branch.
		            for(String lstStr : GblVariabel.LstPrintDatamax)
		            {
		            	// Only an exact match of this header gets font index 10; the payment
		            	// heading likewise needs an exact match in one of the two casings.
		            	if(lstStr.equals("CV. CONTOH MAKMUR")){
			            	ParamExPCL.setIsBold(true);
			        		ParamExPCL.setFontIndex(10);
			            }
			            else if(lstStr.equals("Pembayaran") || lstStr.equals("PEMBAYARAN")){
			            	ParamExPCL.setIsBold(true);
			        		ParamExPCL.setFontIndex(2);
			            }
			            else if(lstStr.contains("TOTAL   : "))
			        	{
			        		ParamExPCL.setIsBold(true);
			        		ParamExPCL.setFontIndex(2);
			        	}
			            else if(lstStr.contains("NOTA PENJUALAN") || lstStr.contains("NOTA RETUR") || lstStr.contains("BUKTI PENUKARAN PRODUK") || lstStr.contains("NOTA FILL UP") || lstStr.contains("NOTA PICK UP") || lstStr.contains("NOTA TAKING ORDER") || lstStr.contains("HARGA JUAL PRODUK") || lstStr.contains("BUKTI SISA STOCK") || lstStr.contains("PRODUCT SALE") || lstStr.contains("**ASLI**") || lstStr.contains("**Copy"))
			        	{
			        		ParamExPCL.setIsBold(true);
			        		ParamExPCL.setFontIndex(2);
			        	}
			            else if(GblVariabel.printBSU && lstStr.contains(" - "))
		            	{
			            	ParamExPCL.setIsBold(false);
			            	ParamExPCL.setFontIndex(2);
			            	for(Obj_EMASTER lstBSU : masterDat.getDataList()){

			            		if(lstStr.contentEquals(lstBSU.getPCode() + " - " + lstBSU.getPCodeName()))
			            		{
			            			ParamExPCL.setIsBold(true);
					        		ParamExPCL.setFontIndex(2);
					        		break;
			            		}
			            	}
		            	}
			            else
			        	{
			        		ParamExPCL.setIsBold(false);
			        		ParamExPCL.setFontIndex(2);
			        	}
		                
		                // Each line goes to print.txt and to the document with the style just
		                // chosen; no separator is added to the file, so any line breaks must
		                // already be inside the strings.
		                if(ii>0)
		                {
		                	fos.write((lstStr).getBytes());
		                	DocExPCL.writeText(lstStr, ParamExPCL);
		                }
	                	else 
	                	{
	                		fos.write((lstStr).getBytes());
	                		DocExPCL.writeText(lstStr, ParamExPCL);
	                	}
		                
		                ii++;
		               
		            }
		            // Cleared after the loop, so the record-matching style applies to one job
		            // only.
		            GblVariabel.printBSU = false;
		            
		            fos.flush();
		            fos.close(); 
		            
		            // Read the written file back into a byte array
		            byte[] buffer = new byte[(int) f.length()];
		            InputStream ios = new BufferedInputStream(new FileInputStream(f));
		            ios.read(buffer);
		            ios.close();
		            
		            // The printer gets the styled document bytes, not the plain text written to
		            // the file.
		            printData = DocExPCL.getDocumentData();
		        }
		        catch (IOException e)
		        {
		            // Report error here
		            Log.e("CreateFile", e.getLocalizedMessage());
		            // Rethrown so the outer catch shows the error dialog and sets valid, and no
		            // printing thread starts.
		            throw e;
		        }
		        
		        // Started only after printData and m_printerAddress are set above, since run()
		        // reads both.
		        Thread t = new Thread(this, "PrintingTask");
		        t.start();
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
			valid = true; // no printing thread started (no printer chosen or print file failed): BtnPrint must not wait for it
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle("Application Error")
	           .setMessage(ex.getMessage())
	           .setCancelable(false)
	           .setNegativeButton("Close", new DialogInterface.OnClickListener() {
	               public void onClick(DialogInterface dialog, int id) {
	                    dialog.cancel();
	               }
	           });
	    	AlertDialog alert = builder.create();
	    	alert.show();
		}
	
	}
	
	public void BtnExit(View v) {
		// Discovery is stopped before the screen closes.
		if (mBluetoothAdapter != null) {
			if (mBluetoothAdapter.isDiscovering()) {
				mBluetoothAdapter.cancelDiscovery();
			}
			
		}
		try {
			// unregisterReceiver throws IllegalArgumentException for a receiver that is not
			// registered; that is caught and ignored so finish() still runs.
			unregisterReceiver(mReceiver);
		} catch (Exception e) {
			
		}
		
		finish();
	}
	
	private void showUnsupported() {
		showToast("Bluetooth is unsupported by this device");
	}
	
	private void showDisabled() {
		showToast("Bluetooth disabled");
	}
	
	private void showEnabled() {
		showToast("Bluetooth enabled");
		
	}
	
	private void updateDeviceList() {
		// Builds the spinner from lstBluetot, the labels made in onCreate; mDeviceList is not
		// consulted here.
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, lstBluetot);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		mDeviceSp.setAdapter(adapter);
	}
	
	/**
	 * Returns the device names in list order; a null list gives an empty array.
	 */
	private String[] getArray(ArrayList<BluetoothDevice> mDeviceList2) {
		

		String[] lstBluetot = new String[]{};
		int i = 0;
		 
	

		if (mDeviceList2 == null)
			return lstBluetot;
		
		int size = mDeviceList2.size();
		lstBluetot = new String[size];

		for(BluetoothDevice device : mDeviceList2) {
			lstBluetot[i++] = device.getName();
		}

		return lstBluetot;
	}
	
	private BluetoothAdapter mBluetoothAdapter;
	
	private void showToast(String message) {
		Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
	}
	
	/**
	 * ACTION_FOUND appends to the list that ACTION_DISCOVERY_STARTED reset, and a bond state
	 * change to BOND_BONDED calls connect().
	 */
	private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
		
	  @Override
	  public void onReceive(Context context, Intent intent) {
	    String action = intent.getAction();
	    
	    if (BluetoothAdapter.ACTION_STATE_CHANGED.equals(action)) {
	      // Defaults to ERROR, so an intent without the extra matches neither the on nor the off
	      // case.
	      int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR);
	      if (state == BluetoothAdapter.STATE_ON) {
	        showEnabled();
	      } else if (state == BluetoothAdapter.STATE_OFF) {
	        showDisabled();
	      }
	    } else if (BluetoothAdapter.ACTION_DISCOVERY_STARTED.equals(action)) {
	    	
	    	mDeviceList = new ArrayList<BluetoothDevice>();
	    	
	    	mProgressDlg.show();
	    } else if (BluetoothAdapter.ACTION_DISCOVERY_FINISHED.equals(action)) {
	    	mProgressDlg.dismiss();
	    	
	    	updateDeviceList();
	    } else if (BluetoothDevice.ACTION_FOUND.equals(action)) {
	    	BluetoothDevice device = (BluetoothDevice) intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
	    	mDeviceList.add(device);
	    	
	    	showToast("Found device " + device.getName());
	    } else if (BluetoothDevice.ACTION_BOND_STATE_CHANGED.equals(action)) {
	    	int bondState = intent.getIntExtra(BluetoothDevice.EXTRA_BOND_STATE, BluetoothDevice.ERROR);
	    	
	    	if (bondState == BluetoothDevice.BOND_BONDED) {
	    		
	    		showToast("Paired");
	    		
	    		connect();
	    	}
	    }
	  }
	};
	
	/**
	 * Returns on an empty list; otherwise the spinner position indexes mDeviceList, so both must
	 * keep the same order. Only an unbonded device starts bonding; a bonded one needs nothing
	 * here.
	 */
	private void connect() {
		if (mDeviceList == null || mDeviceList.size() == 0) {
			
			return;
		}
		
		BluetoothDevice device = mDeviceList.get(mDeviceSp.getSelectedItemPosition());
		
		if (device.getBondState() == BluetoothDevice.BOND_NONE) {
			try {
				createBond(device);
			} catch (Exception e) {
				showToast("Failed to pair device");
			}
		}
	}
	
	private void showDisonnected() {
		showToast("Disconnected");
	}
	
	// Quotes a value as an SQL string literal
	private static String sqlLiteral(Object value) {
		// Quotes and escapes via String.valueOf: the value AB'1 gives 'AB''1', and null gives
		// 'null'.
		return DatabaseUtils.sqlEscapeString(String.valueOf(value));
	}
	
	// Calls the hidden BluetoothDevice.createBond() through reflection
	private void createBond(BluetoothDevice device) throws Exception {
		try {
			// Invokes createBond by reflection; a failure is logged and rethrown so connect()
			// shows "Failed to pair device".
			Class.forName("android.bluetooth.BluetoothDevice").getMethod("createBond").invoke(device);
			return;
		} catch (Exception e) {
			e.printStackTrace();
			throw e;
		}
	}
	
	/**
	 * Convert the given address to the bluetooth form
	 * by inserting ':' separators every two characters
	 * @param address The address to convert
	 * @return string containing the given address with ':' separators inserted
	 */
	public String formatBluetoothAddress(String address) {
		StringBuilder sb = new StringBuilder(address);
		
		// A colon goes in every three positions once each insert has lengthened the text:
		// "AABBCCDDEEFF" (12 chars) gets colons at offsets 2, 5, 8, 11 and 14, giving
		// "AA:BB:CC:DD:EE:FF" (17 chars); the loop stops at offset 17, beyond length minus 2.
		for(int offset = 2; offset <= (sb.length() - 2); offset = offset + 3) {
			sb.insert(offset, ":");
		}
		
		return sb.toString();
	}

    public void run() { 
        try
        {
            //Connect to printer
            conn = null;
         
        	// Prepares a Looper so Android calls that need one can run on this worker thread.
        	Looper.prepare();
        	
            // Uses the address vPrint took from the spinner; open() is called only if the client
            // is not open already.
            conn = Connection_Bluetooth.createClient(m_printerAddress);      
            if (conn.getIsOpen() == false) conn.open();

                 // Only an active connection counts as the printer being on; otherwise the code
                 // goes straight to valid = true with printerActive false, and BtnPrint shows
                 // "Printer Off".
                 if (conn.getIsActive())
          
                {
                	 printerActive = true;
                	 // gStatusPrintFrom selects which table's print counter goes up: ORDER,
                	 // CANVAS, STOCKVAN, FILLUP and PICKUP by document number, RETUR and TUKAR by
                	 // customer number, PAYMENT in two tables by invoice number. ifnull makes the
                	 // first print count 1, and sqlLiteral escapes each value. The counter is
                	 // raised before any data is sent.
                	 if(GblVariabel.gStatusPrintFrom!=null && GblVariabel.gStatusPrintFrom.equals("ORDER")){
                		 Obj_EPARAM upParam = new Obj_EPARAM();
                		 upParam.updateParam("UPDATE FORDER_H SET FLAG_CETAK = ifnull(FLAG_CETAK,0) + 1 WHERE ORDERNO = "+sqlLiteral(GblVariabel.strDocNo));
                	 } else if(GblVariabel.gStatusPrintFrom!=null && GblVariabel.gStatusPrintFrom.equals("CANVAS")){
                		 Obj_EPARAM upParam = new Obj_EPARAM();
                		 upParam.updateParam("UPDATE FJUAL_H SET FLAG_CETAK = ifnull(FLAG_CETAK,0) + 1 WHERE ORDERNO = "+sqlLiteral(GblVariabel.strDocNo));
                	 } else if(GblVariabel.gStatusPrintFrom!=null && GblVariabel.gStatusPrintFrom.equals("RETUR")){
                		 Obj_EPARAM upParam = new Obj_EPARAM();
                		 upParam.updateParam("UPDATE FRETUR_H SET FLAG_CETAK = ifnull(FLAG_CETAK,0) + 1 WHERE CUSTNO = "+sqlLiteral(GblVariabel.strCustNo));
                	 } else if(GblVariabel.gStatusPrintFrom!=null && GblVariabel.gStatusPrintFrom.equals("TUKAR")){
                		 Obj_EPARAM upParam = new Obj_EPARAM();
                		 upParam.updateParam("UPDATE FTUKAR_PRODUK SET FLAG_CETAK = ifnull(FLAG_CETAK,0) + 1 WHERE CUSTNO = "+sqlLiteral(GblVariabel.strCustNo));
                	 } else if(GblVariabel.gStatusPrintFrom!=null && GblVariabel.gStatusPrintFrom.equals("STOCKVAN")){
                		 Obj_EPARAM upParam = new Obj_EPARAM();
                		 upParam.updateParam("UPDATE FSTOCKVAN_H SET FLAG_CETAK = ifnull(FLAG_CETAK,0) + 1 WHERE DOCNO = "+sqlLiteral(GblVariabel.strDocNo));
                	 } else if(GblVariabel.gStatusPrintFrom!=null && GblVariabel.gStatusPrintFrom.equals("PAYMENT")){
                		 Obj_EPARAM upParam = new Obj_EPARAM();
                		 upParam.updateParam("UPDATE FAR SET FLAG = ifnull(FLAG,0) + 1 WHERE INVNO = "+sqlLiteral(GblVariabel.strInvNo));
                		 upParam.updateParam("UPDATE FJUAL_H SET FLAG_CETAK = ifnull(FLAG_CETAK,0) + 1 WHERE ORDERNO = "+sqlLiteral(GblVariabel.strInvNo));
                	 } else if(GblVariabel.gStatusPrintFrom!=null && GblVariabel.gStatusPrintFrom.equals("FILLUP")){
                		 Obj_EPARAM upParam = new Obj_EPARAM();
                		 upParam.updateParam("UPDATE FFILLUP_H SET FLAG_CETAK_FILL = ifnull(FLAG_CETAK_FILL,0) + 1 WHERE ORDERNO = "+sqlLiteral(GblVariabel.strDocNo));
                	 } else if(GblVariabel.gStatusPrintFrom!=null && GblVariabel.gStatusPrintFrom.equals("PICKUP")){
                		 Obj_EPARAM upParam = new Obj_EPARAM();
                		 upParam.updateParam("UPDATE FFILLUP_H SET FLAG_CETAK_PICK = ifnull(FLAG_CETAK_PICK,0) + 1 WHERE ORDERNO = "+sqlLiteral(GblVariabel.strDocNo));
                	 } else if(GblVariabel.gStatusPrintFrom!=null && GblVariabel.gStatusPrintFrom.equals("BSU")){
                		 Obj_EPARAM upParam = new Obj_EPARAM();
                		 // No WHERE clause, so every row of FPARAM is incremented.
                		 upParam.updateParam("UPDATE FPARAM SET FLAG_CETAK = ifnull(FLAG_CETAK,0) + 1");
                	 } else if(GblVariabel.printBSU)
            		 {
            			//UPDATE CETAK BUKTI SISA BARANG
            			 int flagKirim = GblVariabel.paramDat.getFLAG_CETAK_BSB() + 1;
                		 // The new value is the BSB print flag from paramDat plus one.
                		 Obj_EPARAM upParam = new Obj_EPARAM();
                		 upParam.updateFlagCetakBSB(flagKirim);
            		 }
                	// Set before the write, so BtnPrint can carry on while the data is still being
                	// sent.
                	valid = true;
                	conn.write(printData); 
            		Thread.sleep(1500);
            		conn.close();
                }
           
                valid = true;
           
        }
        catch (Exception ex)
        {
        	  // Any failure, including in open(), closes a connection that was created and sets
        	  // valid so BtnPrint stops waiting; printerActive stays true only if the failure came
        	  // after it was set.
        	  if (conn != null)
                      {
        		 conn.close();
                        }
                      ex.printStackTrace();
                      valid = true;
        }
    }
	
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        
        switch (requestCode) {
            case CONFIG_CONNECTION_REQUEST:
                if (resultCode == RESULT_OK) {
                    // Load destination connection parameters from the result extras
                    Bundle b = data.getExtras();
                    
                    if (b != null) {
                        // This is the branch taken, given the value onCreate assigns to
                        // connectionType.
                        if (connectionType.equals("Bluetooth")) {
                                m_printerAddress = b.getString(BLUETOOTH_DEVICE_ADDR_KEY);
                                m_printerAddress = m_printerAddress.toUpperCase(Locale.US);
                                
                                // An address that fails the 17-character pattern is uppercased and
                                // colon-separated by formatBluetoothAddress; vPrint later takes
                                // m_printerAddress from the spinner again, so this value reaches
                                // run() only through a call order that skips vPrint.
                                if (m_printerAddress.matches("[0-9A-fa-f:]{17}") == false) {
                                        m_printerAddress = formatBluetoothAddress(m_printerAddress);
                                }
                        } else if (connectionType.equals("TCP/IP")) {
                                m_printerAddress = b.getString(PRINTER_IPADDRESS_KEY);
                                m_printerPort = b.getInt(PRINTER_TCPIPPORT_KEY);
                        }
                        
                        g_appSettings.setPrinterAddress(m_printerAddress);
                        g_appSettings.setPrinterPort(m_printerPort);
                        
                    }
                }
                
                break;
               
                
            default:
                break;
        }
    }
	
	// Swallows the back, home, call and camera keys
	public boolean onKeyDown(int key, KeyEvent event) 
	{
	    switch (key) {
	        case KeyEvent.KEYCODE_BACK:
	            return true;
	        case KeyEvent.KEYCODE_HOME:
	            return true;
	        case KeyEvent.KEYCODE_CALL:
	            return true;
	        case KeyEvent.KEYCODE_CAMERA:
	            return true;
	    }
	    // Other keys return false without calling super, so they are reported as unhandled.
	    return false;
	}
}
