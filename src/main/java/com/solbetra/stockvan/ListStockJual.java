/*
 * Shows the quantity sold per product code as a list, and lets the salesman run the unloading step
 * or print a product sale summary. FillGrid reads sold quantities from Obj_EJUAL_D1, looks up each
 * code in Obj_EMASTER for its name and units, and shows the converted quantity as negative.
 * BtnPrint fills the shared GblVariabel.LstPrintDatamax with report lines and opens
 * ListPrinterDatamax to print them. The rest drives a Datecs printer over a Bluetooth socket or an
 * incoming network socket. All toasts and dialogs go through mHandler, while connecting and
 * printing run on worker threads started by doJob.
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
import com.solbetra.entity.Obj_EJUAL_D1;
import com.solbetra.entity.Obj_EMASTER;
import com.solbetra.entity.Obj_EOPNAME_D;
import com.solbetra.entity.Obj_EOPNAME_H;
import com.solbetra.entity.Obj_EPARAM;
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

public class ListStockJual extends Activity{
	
	ListView 				lstView1;
	SimpleAdapter 			adpGridView;
	String 					strAction="";
	/**
	 * Reused as the current row while FillGrid builds lstGridOrder; each row maps the keys PCode,
	 * PCodeName, Qty and Qty1 to the four text views of row_realorder.
	 */
	HashMap<String, Object> mapGrid ;
	ArrayList<HashMap<String, Object>> lstGridOrder  ;
	Obj_EMASTER 			ObjMaster;
	Obj_EOPNAME_H			ObjOpnameH;
	Obj_EOPNAME_D			ObjOpnameD;
	/**
	 * Holds the formatted quantity between the convertQtyToString call and the display or print
	 * call that reads it back with getAlamat.
	 */
	ListCustCards r=new ListCustCards();
	ArrayList<ListCustCards> 	lstalmag = new ArrayList<ListCustCards>();
	ArrayList<Obj_EMASTER> 		lstMaster;
	ImageButton BtnProses, BtnPrint;
	
	// signature image
	int[] argb;
	int width;
	int height;
	
	  	//printer
	  	private static final boolean DEBUG = true;
	  	private static final String LOG_TAG = "PrinterSample";
	  			
	    private static final int REQUEST_GET_DEVICE = 0;
	    /**
	     * True until the first printer error or connection attempt finishes; only while it is true
	     * does an error reopen the device picker through waitForConnection, so later failures just
	     * show a toast.
	     */
	    private boolean mRestart;


	    /**
	     * At most one transport is open at a time: connectBluetooth closes the network side first,
	     * and waitForConnection closes both before listening again.
	     */
	    private BluetoothSocket mBluetoothSocket;
	    private Socket mPrinterSocket;
	    private PrinterServer mPrinterServer;
	    /**
	     * Built by initPrinter on either the protocol channel's streams or the raw streams;
	     * printText uses it without a null check, so a connection must have been made first.
	     */
	    private Printer mPrinter;
	    private PrinterInformation mPrinterInfo;
	    
	    @Override
	    protected void onCreate(Bundle savedInstanceState) {
	        super.onCreate(savedInstanceState);

	        setContentView(R.layout.stockvan_liststock_jual);
	        InitControl();
	        
	        ObjMaster=new Obj_EMASTER();
	        
	        // Arms the reconnect-on-first-error behaviour described at mRestart.
	        mRestart = true;
	        
	        // onResume calls FillGrid again right after this, so on first launch the list is built
	        // twice.
	        FillGrid();
	    }
	    
	    private void InitControl()
		{
	        lstView1 		= findViewById(R.id.listView1);
	        BtnPrint 	= findViewById(R.id.ImageButton01);
		}
	    
	    /**
	     * Closes any Bluetooth, client and server sockets before the activity ends, since
	     * onKeyDown swallows the back key and this button is the way out.
	     */
	    public void BtnExit(View view)
		{
			 close();
			 finish();
		}
	    
	    public void BtnPrint(View view){
	    			ObjMaster=new Obj_EMASTER();
	    			ObjMaster.getDataUnloading();
	    			// A PCode that is null or empty after getDataUnloading is taken as no
	    			// unloading done yet; a warning is shown and nothing is built or printed.
	    			if(ObjMaster.getPCode() ==null || ObjMaster.getPCode().equals("")){
	    				GblFunction.showDialog(view, 
		    					Translate.translateObject.getWarning(),
		    					"Tidak dapat print, sebelum melakukan proses unloading", R.drawable.alert);
	    				return;
	    			}
	    			
	    			// A fresh list is required because printTextNew only appends; without this,
	    			// lines from an earlier print would be printed again.
	    			GblVariabel.LstPrintDatamax = new ArrayList<String>();
										
								printTextNew();

							 	// The finished lines stay in the shared
							 	// GblVariabel.LstPrintDatamax for ListPrinterDatamax to use.
							 	Intent intent=new Intent();
								intent.setClass(getBaseContext(), ListPrinterDatamax.class);
								startActivity(intent);
	    }
	    
	    public void BtnProses(View view){
	    				confirmDialog();
	    }
	    
	    private void sProses(){
				
			    Obj_EPARAM parm = new Obj_EPARAM();
			    // The statement has no WHERE clause, so by SQL rules it sets FLAG_AKTIF to 'N' on
			    // every FMASTER row; FillGrid then reloads the list from the database.
			    parm.updateParam("UPDATE FMASTER SET FLAG_AKTIF ='N'");
			    
		        FillGrid();
	    }
	    
	    
	    
	    /**
	     * Only the Yes button runs sProses; No just closes the dialog without changes.
	     */
	    public  void confirmDialog(){	    	
        	AlertDialog.Builder myBuild = new AlertDialog.Builder(ListStockJual.this);
    		myBuild.setIcon(R.drawable.info);
    		myBuild.setTitle(Translate.translateObject.getConfirmation());
    		myBuild.setMessage("Proses Unloading ?");
    		myBuild.setPositiveButton(Translate.translateObject.getYes(),
    			    new DialogInterface.OnClickListener() {
    			        public void onClick(DialogInterface dialog, int whichButton) {
    			        				sProses();
    			        }	
    			    });
    		myBuild.setNegativeButton(Translate.translateObject.getNo(),
    			    new DialogInterface.OnClickListener() {
    			        public void onClick(DialogInterface dialog, int whichButton) {
    			        	return;
    			        }
    			    });
    		myBuild.show();
	    }
	    
	    
	    private void FillGrid()
		{
	    	 lstMaster 		= new ArrayList<Obj_EMASTER>();
	    	 ObjMaster		= new Obj_EMASTER();
	    	 lstMaster 		= ObjMaster.getDataListStock();
	    
			lstGridOrder 	= new ArrayList<HashMap<String, Object>>();
			lstalmag= new ArrayList<ListCustCards>();
			// Each sold line produces one row; the product name and units come from a separate
			// Obj_EMASTER lookup per PCode.
			Obj_EJUAL_D1 ojbQtyTerjual=new Obj_EJUAL_D1();
			ArrayList<Obj_EJUAL_D1>lst=new ArrayList<Obj_EJUAL_D1>();
			lst=ojbQtyTerjual.getDataListQtyTerjual();
			for(Obj_EJUAL_D1 items:lst){
				mapGrid = new HashMap<String, Object>();
				Obj_EMASTER objMst=new Obj_EMASTER();
				
				objMst.getData(items.getPCode());
				mapGrid.put("PCode", items.getPCode());
				mapGrid.put("PCodeName", objMst.getPCodeName());
				// Qty1 is left empty so the fourth column of each row shows nothing.
				mapGrid.put("Qty1", "");
				
				// A unit counts as present only when its name is neither null nor empty; these
				// three flags tell convertQtyToString which units it may use.
				boolean u1 = (objMst.getUnit1()!=null && !objMst.getUnit1().equals(""));
				boolean u2 = (objMst.getUnit2()!=null && !objMst.getUnit2().equals(""));
				boolean u3 = (objMst.getUnit3()!=null && !objMst.getUnit3().equals(""));
				// The conversion factors are cast to int, so any fractional part is dropped before
				// the quantity is split into units.
				r.setAlamat(GblFunction.convertQtyToString((int)objMst.getConvUnit3(), (int)objMst.getConvUnit2(), 
						            items.getQty(), u1, u2, u3));
				// The grid shows the converted string passed through convertQtyStringToMinus,
				// while printTextNew prints the same string without it.
				mapGrid.put("Qty", GblFunction.convertQtyStringToMinus(r.getAlamat()));
			
				lstGridOrder.add(mapGrid);	
			}	
			
			// The key array and view-id array are matched by position: PCode to textView1,
			// PCodeName to textView2, Qty to textView3, Qty1 to textView4.
			adpGridView 	= new SimpleAdapter(this, lstGridOrder, R.layout.row_realorder, 
						 		new String[] {"PCode","PCodeName","Qty","Qty1"}, 
						 		new int[] { R.id.textView1,R.id.textView2,R.id.textView3,R.id.textView4});
			lstView1.setAdapter(adpGridView);
		}
	    
	    
	    
	    
	    /**
	     * Appends the report in print order: header, salesman and date, one two-line block per
	     * sold product, signature boxes, then print time and trailing blank lines. It expects
	     * LstPrintDatamax to have been reset by the caller.
	     */
	    private void printTextNew() {
							 
				 				GblVariabel.LstPrintDatamax.add("                                        **ASLI**");
				 				GblVariabel.LstPrintDatamax.add("EXAMPLE TRADING CO.");
					   			GblVariabel.LstPrintDatamax.add(GblVariabel.strDistName);
								GblVariabel.LstPrintDatamax.add(GblVariabel.strDistAddress);
								GblVariabel.LstPrintDatamax.add(GblVariabel.strDistTelp);
								GblVariabel.LstPrintDatamax.add("");
								GblVariabel.LstPrintDatamax.add("                PRODUCT SALE                    ");
								GblVariabel.LstPrintDatamax.add("================================================");
								
								GblVariabel.LstPrintDatamax.add("SlsNo      : " + GblVariabel.strSlsNo);
								GblVariabel.LstPrintDatamax.add("           : " + GblVariabel.strSlsName);
								// strTgltrans must contain at least two dashes, or s[2] throws; a
								// value of the form A-B-C is printed as C/B/A.
								String s[]=GblVariabel.strTgltrans.split("-");
								String s1=s[2] + "/" + s[1] + "/" + s[0]; 
								GblVariabel.LstPrintDatamax.add("Date       : " + s1 );
								GblVariabel.LstPrintDatamax.add("------------------------------------------------");
								GblVariabel.LstPrintDatamax.add("BRAND                                BAL/SLF/PAK");
								GblVariabel.LstPrintDatamax.add("------------------------------------------------");
								
								Obj_EJUAL_D1 ojbQtyTerjual=new Obj_EJUAL_D1();
								ArrayList<Obj_EJUAL_D1>lst=new ArrayList<Obj_EJUAL_D1>();
								lst=ojbQtyTerjual.getDataListQtyTerjual();
								for(Obj_EJUAL_D1 items:lst){
									mapGrid = new HashMap<String, Object>();
									Obj_EMASTER objMst=new Obj_EMASTER();
									
									objMst.getData(items.getPCode());
									boolean u1 = (objMst.getUnit1()!=null && !objMst.getUnit1().equals(""));
									boolean u2 = (objMst.getUnit2()!=null && !objMst.getUnit2().equals(""));
									boolean u3 = (objMst.getUnit3()!=null && !objMst.getUnit3().equals(""));
									r.setAlamat(GblFunction.convertQtyToString((int)objMst.getConvUnit3(), (int)objMst.getConvUnit2(), 
											                      items.getQty(), u1, u2, u3));
									GblVariabel.LstPrintDatamax.add(items.getPCode() +" - "+ objMst.getPCodeName());
									// Each product takes two lines: code and name, then the
									// quantity string prefixed by whiteSpacePrint, given the
									// string length and the width 48.
									GblVariabel.LstPrintDatamax.add(GblFunction.whiteSpacePrint(r.getAlamat().length(), 48)+r.getAlamat());
								}								

								GblVariabel.LstPrintDatamax.add("------------------------------------------------");
								GblVariabel.LstPrintDatamax.add("");
								GblVariabel.LstPrintDatamax.add("");
								GblVariabel.LstPrintDatamax.add("  Salesman,                      Kepala Cabang  ");
								GblVariabel.LstPrintDatamax.add("");
								GblVariabel.LstPrintDatamax.add("");
								GblVariabel.LstPrintDatamax.add("");
								GblVariabel.LstPrintDatamax.add("(           )                   (              )");
								GblVariabel.LstPrintDatamax.add("");
								GblVariabel.LstPrintDatamax.add("");
								GblVariabel.LstPrintDatamax.add("");
								
								 // getDateTime1 must return a date and a time separated by a
								 // space, with the date dash-separated; X-Y-Z T is printed as
								 // Z/Y/X T.
								 String str[]=GblFunction.getDateTime1().split(" ");
								 String s2[]=str[0].split("-");
								 String s3=s2[2] + "/" + s2[1] + "/" + s2[0];
								 String s4=s3 + " " + str[1];
								 GblVariabel.LstPrintDatamax.add("PrintDate : " + s4);
								 GblVariabel.LstPrintDatamax.add("");
								 GblVariabel.LstPrintDatamax.add("\r\n");
								 GblVariabel.LstPrintDatamax.add("\r\n");
								 GblVariabel.LstPrintDatamax.add("\r\n");	
									
	}
	    
	    

	    /**
	     * Prints the unloading slip on the Datecs printer from a worker thread started by doJob,
	     * adding a signature image when one is stored for the current distributor and customer.
	     */
	    private void printText() {
	        doJob(new Runnable() {
	            @Override
	            public void run() {
	            	
	            	
	                // The text uses the printer's tagged format: {reset} clears styles, {center}
	                // and {right} align, {w} widens and {br} ends a line.
	                StringBuffer text = new StringBuffer("{reset}{center}{w}UNLOADING{br}{br}");
	                text.append("{reset}U.No       : " + GblVariabel.strDocNo + "{br}"); 
	                text.append("{reset}" + GblVariabel.strTgltrans + "   " + GblFunction.getCurrentTime()  + "{br}");
	                text.append("{br}");
	                text.append("{reset}" + GblVariabel.strSlsName + "{br}");
	                text.append("{reset}[" + GblVariabel.strSlsNo + "]{br}");
    			   
	                text.append("{br}{reset}Jenis Barang                            Jumlah{br}{reset}{center}----------------------------------------------{br}");
	                
	                // Each lstalmag entry prints its getNama text on one line and its getAlamat
	                // text right-aligned on the next.
	                for( int k=0; k< lstalmag.size(); k++){
	                	  ListCustCards card=lstalmag.get(k);
	                	  
	                	  text.append("{reset}" + card.getNama()  );
	                	  text.append("{br}");

	                	  text.append("{reset}{right}" + card.getAlamat() );
	                	  text.append("{br}");
	                }	
		
	                text.append("{reset}{center}----------------------------------------------{br}{br}{reset}        Ttd Salesman                        Ttd Gudang{br}{br}{br}");
	                
	                
	        	
	        		boolean isSign=false;
	        		
	        		// The signature file name combines strDistID and strCustNo, so each customer
	        		// of a distributor has its own image.
	        		File file = new File(GblVariabel.getStorageCard + "/EskaMobile/sig_" + GblVariabel.strDistID + "_" + GblVariabel.strCustNo + ".png");
	        		
		            if(file.exists())
		            {
		            	
		            	try{
	
		            		FileInputStream fis = new FileInputStream(GblVariabel.getStorageCard + "/EskaMobile/sig_" + GblVariabel.strDistID + "_" + GblVariabel.strCustNo + ".png");
		            		BufferedInputStream bis = new BufferedInputStream(fis); 
		            		
		            		BitmapFactory.Options options = new BitmapFactory.Options();
		            		options.inScaled = false;
		
			        		Bitmap mBitmap = BitmapFactory.decodeStream(bis);
			        		
			        		fis.close();
			        		bis.close();
			        		
			        		// The decoded bitmap is copied into argb row by row, with a stride
			        		// equal to width, so printImage can take the raw pixels after the
			        		// bitmap is recycled.
			        		width = mBitmap.getWidth();
			                height = mBitmap.getHeight();
			
			                argb = new int[width * height];
			                mBitmap.getPixels(argb, 0, width, 0, 0, width, height);
			                mBitmap.recycle();
		            	} catch(Exception ex){
		            		
		            	} finally{
		            		
		            	}
		            	
		            	// isSign is set whenever the file exists, even when the decode step above
		            	// threw.
		            	isSign=true;
		            }
		            
	               try {
	                    Log.d(LOG_TAG, "Print Text");
	                    // Resetting first clears styles left over from an earlier job before the
	                    // tagged text is sent.
	                    mPrinter.reset();

		                mPrinter.printTaggedText(text.toString());
		                
		                if(isSign)mPrinter.printImage(argb, width, height, 0, true);
		                
		                // Feeds blank paper after the text and signature so the printout can be
		                // torn off.
		                mPrinter.feedPaper(110);

	                } catch (IOException e) {
	                    // On the first failure since onCreate this also starts waitForConnection;
	                    // mRestart is cleared in finally either way.
	                    error(getString(R.string.msg_failed_to_print_text) + ". " + e.getMessage(), mRestart);
	                } finally {
	                    mRestart = false;
	                }
	            }
	        }, R.string.msg_printing_deliver);
	    }
	    

	    /**
	     * Receives status events from the printer channel that initPrinter registers, and turns
	     * paper, overheat, low battery and encrypted card events into toasts; card and barcode
	     * events are ignored.
	     */
	    private final ProtocolAdapter.ChannelListener mChannelListener = new ProtocolAdapter.ChannelListener() {

	        @Override
	        public void onReadEncryptedCard() {
	            toast(getString(R.string.msg_read_encrypted_card));
	        }
	        @Override
	        public void onPaperReady(boolean arg0) {
	            // arg0 tells whether paper is present, so both states get their own message.
	            if (arg0) {
	                toast(getString(R.string.msg_paper_ready));
	            } else {
	                toast(getString(R.string.msg_no_paper));
	            }
	        }
	        @Override
	        public void onReadCard() {
	        }
	        @Override
	        public void onReadBarcode() {
	        }
	        @Override
	        public void onOverHeated(boolean arg0) {
	            if (arg0) {
	                toast(getString(R.string.msg_overheated));
	            }
	        }
	        @Override
	        public void onLowBattery(boolean arg0) {
	            if (arg0) {
	                toast(getString(R.string.msg_low_battery));
	            }
	        }
	    };

	    @Override
	    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
	        // Handles the result of the device picker opened by waitForConnection.
	        switch (requestCode) {
	        case REQUEST_GET_DEVICE:
	            if (resultCode == Activity.RESULT_OK) {
	                // On RESULT_OK the picker returns a Bluetooth address under
	                // EXTRA_DEVICE_ADDRESS, which is used to connect.
	                connectBluetooth(data.getStringExtra(DeviceListActivity.EXTRA_DEVICE_ADDRESS));
	            } else if (resultCode != Activity.RESULT_CANCELED) {
	                finish();
	            }
	            break;
	        default:
	            break;
	        }
	    }

	    /**
	     * Wraps the given streams in a Printer, routed either through protocol channel 1 or
	     * straight over the raw streams, and reads the printer information. It throws IOException
	     * to its caller, which reports it through error.
	     */
	    protected void initPrinter(InputStream in, OutputStream out) throws IOException {

	        // All printer reads go through PatchedInputStream, whether or not the protocol is
	        // enabled.
	        final PatchedInputStream pin = new PatchedInputStream(in);
	        ProtocolAdapter protocolAdapter = new ProtocolAdapter(pin, out);

	        // When the printer runs the protocol, printing goes over channel 1 and a polling
	        // thread must pull events, or mChannelListener would receive none.
	        if (protocolAdapter.isProtocolEnabled()) {
	            // printer channel
	            final ProtocolAdapter.Channel channel = protocolAdapter.getChannel(1);
	            channel.setListener(mChannelListener);

	            // Create new event pulling thread
	            new Thread(new Runnable() {
	                @Override
	                public void run() {
	                    // Polls every 50 ms; the loop ends only when pullEvent throws IOException,
	                    // which is reported once through error.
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

	                };
	            }).start();

	            // With the protocol enabled the printer talks over the channel's own streams, not
	            // the socket streams.
	            mPrinter = new Printer(channel.getInputStream(), channel.getOutputStream());
	        } else {
	            mPrinter = new Printer(pin, out);
	        }

	        // Get printer information
	        mPrinterInfo = mPrinter.getInformation();

	        // The posted runnable is empty, so this only queues a no-op on the UI thread.
	        mHandler.post(new Runnable() {
	            @Override
	            public void run() {
	            }
	        });

	    }

	    /**
	     * Created while the activity is constructed on the main thread, so every post from worker
	     * threads runs on the UI thread.
	     */
	    private final Handler mHandler = new Handler();

	    /**
	     * Safe to call from any thread, since the toast is posted to the UI thread.
	     */
	    private void toast(final String text) {
	        mHandler.post(new Runnable() {
	            @Override
	            public void run() {
	                Toast.makeText(getApplicationContext(), text, Toast.LENGTH_SHORT).show();
	            }
	        });
	    }

	    /**
	     * Shows the message on the UI thread and, when reconnect is true, restarts the connection
	     * flow on the calling thread.
	     */
	    private void error(final String text, boolean reconnect) {
	        mHandler.post(new Runnable() {
	            @Override
	            public void run() {
	                Toast.makeText(getApplicationContext(), text, Toast.LENGTH_SHORT).show();
	            }
	        });

	        if (reconnect) {
	            waitForConnection();
	        }
	    }

	    /**
	     * Posts to the UI thread to show a progress dialog titled by titleId, then runs the job on
	     * a new thread so blocking socket work stays off the UI thread.
	     */
	    private void doJob(final Runnable runnable, final int titleId) {

	        mHandler.post(new Runnable() {
	            @Override
	            public void run() {

	                final String title = getString(R.string.title_please_wait);
	                final String text = getString(titleId);
	                final ProgressDialog dialog = ProgressDialog.show(ListStockJual.this, title, text);

	                new Thread(new Runnable() {
	                    @Override
	                    public void run() {
	                        try {
	                            // The dismiss in finally removes the dialog even if the job
	                            // throws.
	                            runnable.run();
	                        } finally {
	                            dialog.dismiss();
	                        }
	                    }
	                }).start();
	            }
	        });
	    }

	    /**
	     * Closes every open socket, then offers two ways to connect at once: the device picker for
	     * Bluetooth and a PrinterServer that waits for a printer to connect over the network.
	     */
	    public synchronized void waitForConnection() {
	        close();
	        // The picker's result comes back through onActivityResult under REQUEST_GET_DEVICE.
	        startActivityForResult(new Intent(this, DeviceListActivity.class), REQUEST_GET_DEVICE);

	        try {
	            // When a network client connects first, the picker is closed, the socket is kept
	            // in mPrinterSocket so closeNetwork can shut it, and the printer is set up on its
	            // streams.
	            mPrinterServer = new PrinterServer(new PrinterServerListener() {
	                @Override
	                public void onConnect(final Socket socket) {
	                    Log.d(LOG_TAG, "Accept connection from " + socket.getRemoteSocketAddress().toString());

	                    // Close device select activity
	                    finishActivity(REQUEST_GET_DEVICE);

	                    mPrinterSocket = socket;

	                    try {
	                        InputStream input = socket.getInputStream();
	                        OutputStream output = socket.getOutputStream();
	                        initPrinter(input, output);
	                    } catch (IOException e) {
	                        error(getString(R.string.msg_failed_to_init) + ". " + e.getMessage(), mRestart);
	                    } finally {
	                        mRestart = false;
	                    }
	                }
	            });
	        } catch (IOException e) {
	            e.printStackTrace();
	        }
	    }

	    /**
	     * Opens an RFCOMM socket to the device at the given address on a worker thread and sets up
	     * the printer on its streams; each failure is reported and ends the job.
	     */
	    private void connectBluetooth(final String address) {
	    	
	        // Stops the network listener and any client socket so only the Bluetooth transport
	        // stays open.
	        closeNetwork();

	        doJob(new Runnable() {
	            @Override
	            public void run() {
	                BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
	                BluetoothDevice device = adapter.getRemoteDevice(address);

	                // The fixed service UUID passed to createRfcommSocketToServiceRecord below.
	                final UUID SPP_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");
	                // Any device discovery still running is cancelled before the socket connects.
	                adapter.cancelDiscovery();
	                InputStream input;
	                OutputStream output;

	                try {
	                    Log.d(LOG_TAG, "Connect to " + device.getName());
	                    mBluetoothSocket = device.createRfcommSocketToServiceRecord(SPP_UUID);
	                    // connect blocks until the link is up or fails, which is why this runs
	                    // inside doJob.
	                    mBluetoothSocket.connect();
	                    input = mBluetoothSocket.getInputStream();
	                    output = mBluetoothSocket.getOutputStream();
	                } catch (IOException e) {
	                    error(getString(R.string.msg_failed_to_connect) + ". " + e.getMessage(), mRestart);
	                    return;
	                }

	                 // Stream setup and printer setup are reported with different messages so a
	                 // failed link can be told from a failed printer setup.
	                 try {
	                    initPrinter(input, output);
	                } catch (IOException e) {
	                    error(getString(R.string.msg_failed_to_init) + ". " + e.getMessage(), mRestart);
	                    return;
	                }
	            }
	        }, R.string.msg_connecting);
	    }

	    /**
	     * Takes the socket and clears the field before closing, so a second call finds null and
	     * does nothing; close errors are only printed.
	     */
	    private synchronized void closeBlutooth() {
	        BluetoothSocket socket = mBluetoothSocket;
	        mBluetoothSocket = null;

	        if (socket != null) {
	            Log.d(LOG_TAG, "Close Blutooth socket");
	            try {
	                socket.close();
	            } catch (IOException e) {
	                e.printStackTrace();
	            }
	        }
	    }

	    private synchronized void closeNetwork() {
	        Socket clientSocket = mPrinterSocket;
	        mPrinterSocket = null;

	        if (clientSocket != null) {
	            Log.d(LOG_TAG, "Close Network socket");
	            try {
	                // Both directions are shut down before close; the server is closed afterwards
	                // so no new client can connect.
	                clientSocket.shutdownInput();
	                clientSocket.shutdownOutput();
	                clientSocket.close();
	            } catch (IOException e) {
	                e.printStackTrace();
	            }
	        }

	        PrinterServer serverSocket = mPrinterServer;
	        mPrinterServer = null;

	        if (serverSocket != null) {
	            Log.d(LOG_TAG, "Close Network server");
	            try {
	                serverSocket.close();
	            } catch (IOException e) {
	                e.printStackTrace();
	            }
	        }
	    }

	    /**
	     * Closes Bluetooth first, then the network client and server; each step tolerates nothing
	     * being open.
	     */
	    private synchronized void close() {
	        closeBlutooth();
	        closeNetwork();
	    }
	    
	   
	    /**
	     * Reloads the list each time the activity returns to the front, so changes made elsewhere,
	     * such as by sProses, show up.
	     */
	    @Override
		protected void onResume() {
			super.onResume();
        				
			FillGrid();
		}
		
	    /**
	     * Returns true for the camera, call, back and home keys so they are consumed here; the
	     * activity is left through BtnExit.
	     */
	    @Override
		public boolean onKeyDown(int keyCode, KeyEvent event)
		{
			 if(keyCode == KeyEvent.KEYCODE_CAMERA)
			 {
				 return true;
			 }

			 if(keyCode == KeyEvent.KEYCODE_CALL)
			 {
				 return true;
			 }

			 if(keyCode == KeyEvent.KEYCODE_BACK)
			 {
				 return true;
			 }

			 if(keyCode == KeyEvent.KEYCODE_HOME)
			 {
				 return true;
			 }
			 // Any other key returns false without calling the superclass handler.
			 return false;
		 }
	    
}
