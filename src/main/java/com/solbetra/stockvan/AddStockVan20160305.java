/*
 * Android screen that lists the stock-van detail lines of the document named by
 * GblVariabel.strDocNo and GblVariabel.strTglStockVan, and lets the user add or delete lines and
 * send the document to a server. onCreate reads the header status and sets which buttons work, and
 * FillGrid loads the rows into the list. Submit and verify each run an HTTP POST on a worker
 * thread, then show the reply in a dialog whose OK button updates the local records. The offline
 * path launches a security screen and finishes in onResume once GblVariabel.gStsSecurity is true
 * and sFrom says which flow started it. The GblVariabel statics and the sInfo1 reply field are
 * shared by the UI thread and the worker threads.
 */
package com.solbetra.stockvan;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.solbetra.entity.Obj_ECUSTCARD;
import com.solbetra.entity.Obj_EMASTER;
import com.solbetra.entity.Obj_ESTOCKVAN_D;
import com.solbetra.entity.Obj_ESTOCKVAN_H;
import com.solbetra.eskacrm.FrmSecuritySetUpTransfer;
import com.solbetra.eskacrm.R;
import com.solbetra.helper.Translate;
import com.solbetra.module.GblFunction;
import com.solbetra.module.GblVariabel;
import com.solbetra.module.UploadDB;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;

public class AddStockVan20160305 extends Activity {
	/**
	 * Last detail list loaded for the current document; it is reloaded before each use, and
	 * confirmDialog and the offline branch of onResume index into it by position.
	 */
	ArrayList<Obj_ESTOCKVAN_D> lstStock;
	ListView lstView1;

	ArrayList<HashMap<String, Object>> lstGridOrder;
	HashMap<String, Object> mapGrid;
	SimpleAdapter adpGridView;
	/**
	 * Used to query and delete detail rows; FillGrid loads through it, so it must exist before
	 * FillGrid runs.
	 */
	Obj_ESTOCKVAN_D ObjStockVanD;

	Button BtnTambah, BtnSubmit, BtnOffline, BtnVeri;
	/**
	 * sInfo1 holds the server reply with "|" turned into "#"; sFrom records which flow sent the
	 * user to the security screen, and onResume reads it.
	 */
	String sIMEI, sInfo1 = "", sFrom = "";
	/**
	 * True when at least one loaded row has QTY_A above zero; onResume enables verify only then.
	 */
	boolean bStockVanD = false;
	
	/**
	 * Created with the activity on the UI thread, so the runnables posted to it run on the UI
	 * thread.
	 */
	private final Handler mHandler = new Handler();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.stockvan_addstock);
		// Controls are looked up first because FillGrid sets the adapter on lstView1 and the
		// status check below enables or disables the buttons.
		InitControl();
		ObjStockVanD = new Obj_ESTOCKVAN_D();
		FillGrid();
		sIMEI = GblFunction.getIMEI(getBaseContext());

		// Header status decides the button state: null, empty or "B" means the document can still
		// be edited (add and submit on, verify off). Any other status locks add, submit and
		// offline, and verify stays on unless the status is "V"; for example "S" after a submit
		// leaves only verify usable.
		Obj_ESTOCKVAN_H ec = new Obj_ESTOCKVAN_H();
		ec.getData(GblVariabel.strTglStockVan, GblVariabel.strDocNo);
		GblVariabel.strStsKirimStockVan = ec.getStatus().trim();
		if (GblVariabel.strStsKirimStockVan == null
				|| GblVariabel.strStsKirimStockVan.equals("B")
				|| GblVariabel.strStsKirimStockVan.equals("")) {
			BtnTambah.setEnabled(true);
			BtnSubmit.setEnabled(true);
			BtnVeri.setEnabled(false);
		} else {
			BtnTambah.setEnabled(false);
			BtnSubmit.setEnabled(false);
			BtnOffline.setEnabled(false);
			if (GblVariabel.strStsKirimStockVan.equals("V")) {
				BtnVeri.setEnabled(false);
			} else {
				BtnVeri.setEnabled(true);
			}
		}

		// Clears any earlier security pass so that the onResume that follows onCreate does not
		// start a verify or offline run by itself.
		GblVariabel.gStsSecurity = false;
	}

	private void InitControl() {
		BtnTambah = (Button) findViewById(R.id.Button02);
		BtnSubmit = (Button) findViewById(R.id.Button03);
		BtnOffline = (Button) findViewById(R.id.Button04);
		lstView1 = (ListView) findViewById(R.id.listView1);
		BtnVeri = (Button) findViewById(R.id.button1);
	}

	public void BtnExit(View view) {
		finish();
	}

	/**
	 * New rows picked in the product browser appear on return because onResume reloads the grid.
	 */
	public void BtnAdd(View view) {
		Intent inte = new Intent();
		inte.setClass(getBaseContext(), BrowseProductStockVan.class);
		startActivity(inte);
	}

	/**
	 * Does nothing when no server address is set; otherwise it checks the connection first and
	 * warns if there is none.
	 */
	public void BtnVerify(View view) {
		if (!GblVariabel.gWebAdd.equals("")) {
			if (!GblFunction.checkConn(this)) {
				GblFunction.showDialog(
						view,
						Translate.translateObject.getWarning(),
						Translate.translateObject.getTidak_ada_koneksi(),
						R.drawable.alert);
			} else {
				// The flag is cleared before the sync so that a later onResume does not start the
				// verify run a second time.
				GblVariabel.gStsSecurity = false;
				SyncStockVanVerify();
				sFrom = "";
			}
		}
	}

	public void BtnSubmit(View view) {
		// Reloads the rows so an empty document gets the "no data" warning instead of a request;
		// with rows present but no server address set, nothing happens.
		lstStock = new ArrayList<Obj_ESTOCKVAN_D>();
		lstStock = ObjStockVanD.getDataList(GblVariabel.strDocNo,
				GblVariabel.strTglStockVan);

		if (lstStock.size() > 0) {
			if (!GblVariabel.gWebAdd.equals("")) {
				if (!GblFunction.checkConn(this)) {
					GblFunction.showDialog(
							view,
							Translate.translateObject.getWarning(),
							Translate.translateObject.getTidak_ada_koneksi(),
							R.drawable.alert);
				} else {
					SyncStockVan();
				}
			}
		} else {
			GblFunction.showDialog(view,
					Translate.translateObject.getWarning(),
					"Tidak ada data yang di proses", R.drawable.alert);
		}
	}

	public void BtnOffline(View view) {
		lstStock = new ArrayList<Obj_ESTOCKVAN_D>();
		lstStock = ObjStockVanD.getDataList(GblVariabel.strDocNo,
				GblVariabel.strTglStockVan);

		// Only marks the flow and opens the security screen; the stock and header updates happen
		// in onResume after a security pass.
		if (lstStock.size() > 0) {
			sFrom = "OFFLINE";
			Intent iSec = new Intent();
			iSec.setClass(getBaseContext(), FrmSecuritySetUpTransfer.class);
			startActivity(iSec);
		} else {
			GblFunction.showDialog(view,
					Translate.translateObject.getWarning(),
					"Tidak ada data yang di proses", R.drawable.alert);
		}
	}

	/**
	 * Builds one map per detail row with the keys PCode, PCodeName, Qty and Qty1, which the
	 * adapter binds to the four text views of row_realorder. bStockVanD is reset first and set
	 * again while scanning, so it always matches the rows just loaded.
	 */
	public void FillGrid() {
		bStockVanD = false;
		lstStock = new ArrayList<Obj_ESTOCKVAN_D>();
		lstStock = ObjStockVanD.getDataList(GblVariabel.strDocNo,
				GblVariabel.strTglStockVan);
		lstGridOrder = new ArrayList<HashMap<String, Object>>();
		for (int i = 0; i < lstStock.size(); i++) {
			mapGrid = new HashMap<String, Object>();
			Obj_ESTOCKVAN_D ec = lstStock.get(i);

			// Product master record for this line; its unit names tell which of the three units
			// exist.
			Obj_EMASTER em = new Obj_EMASTER();
			em.getData(ec.getPCode());

			mapGrid.put("PCode", ec.getPCode());
			mapGrid.put("PCodeName", ec.getPCodeName());

			boolean b1 = false;
			boolean b2 = false;
			boolean b3 = false;
			if (!(em.getUnit1() == null || em.getUnit1().equals((""))))
				b1 = true;
			if (!(em.getUnit2() == null || em.getUnit2().equals((""))))
				b2 = true;
			if (!(em.getUnit3() == null || em.getUnit3().equals((""))))
				b3 = true;

			GblFunction.convertQtyToString((int) em.getConvUnit3(),
					(int) em.getConvUnit2(), ec.getQTY(), b1, b2, b3);

			// Shown quantities come from the row's XQTY and XQTY_A text fields, passed through
			// convertQtyStringToMinus.
			mapGrid.put("Qty", GblFunction.convertQtyStringToMinus(ec.getXQTY()));
			mapGrid.put("Qty1", GblFunction.convertQtyStringToMinus(ec.getXQTY_A()));

			if (ec.getQTY_A() > 0) {
				bStockVanD = true;
			}
			lstGridOrder.add(mapGrid);
		}
		adpGridView = new SimpleAdapter(
				this,
				lstGridOrder,
				R.layout.row_realorder,
				new String[] { "PCode", "PCodeName", "Qty", "Qty1" },
				new int[] { R.id.textView1, R.id.textView2, R.id.textView3,
						R.id.textView4 });
		lstView1.setAdapter(adpGridView);

		// A tap opens the delete confirmation only under the same editable-status test that
		// onCreate uses, so locked documents ignore taps.
		lstView1.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> paramAdapterView,
					View paramView, int position, long paramLong) {
				if (GblVariabel.strStsKirimStockVan == null
						|| GblVariabel.strStsKirimStockVan.equals("B")
						|| GblVariabel.strStsKirimStockVan.equals("")) {
					confirmDialog(position);
				}

			}
		});
	}

	public void confirmDialog(final int position) {
		AlertDialog.Builder a_builder = new AlertDialog.Builder(this);
		Obj_ECUSTCARD bc = new Obj_ECUSTCARD();

		a_builder.setIcon(R.drawable.delivery);
		a_builder.setTitle("Konfirmasi");
		// get Product Code
		final String sPCode = lstStock.get(position).getPCode();
		// Copies the row's document number and date into the globals, so the delete below and
		// every later load use this row's keys.
		GblVariabel.strDocNo = lstStock.get(position).getDocNo(); //KODE STOCKVAN
		GblVariabel.strTglStockVan = lstStock.get(position).getTglStock(); //TGL STOCKVAN
		bc.getDataByDocno(GblVariabel.strDocNo);
		a_builder.setMessage("Hapus produk: " + sPCode + " ?");
		a_builder.setPositiveButton(Translate.translateObject.getYes(),
				new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface arg0, int arg1) {
						// A new detail object keyed by date, document and product code does the
						// delete, and FillGrid then redraws the list from the database.
						ObjStockVanD = new Obj_ESTOCKVAN_D();
						ObjStockVanD.setTglStock(GblVariabel.strTglStockVan);
						ObjStockVanD.setDocNo(GblVariabel.strDocNo);
						ObjStockVanD.setPCode(sPCode);
						ObjStockVanD.DeleteStockVan();
						FillGrid();
					}
				});

		a_builder.setNegativeButton(Translate.translateObject.getNo(),
				new DialogInterface.OnClickListener() {
					// Pressing no only closes the dialog.
					public void onClick(DialogInterface dialog, int which) {

					}
				});

		a_builder.show();
	}
	
	/**
	 * Sends the document for submit: posts to gWebAdd plus "/sfaStockVan.php", or to the fixed
	 * default host when gWebAdd is null or empty. The reply is read into sInfo1 for
	 * doJobStockVanSubmit to show, and the method returns true on every path.
	 */
	private boolean sCekvalid1() {
		HttpClient httpClient = new DefaultHttpClient();
		HttpPost httpPost = null;
		if (!(GblVariabel.gWebAdd == null || GblVariabel.gWebAdd
				.equals(""))) {
			httpPost = new HttpPost(GblVariabel.gWebAdd.toString().trim()
					+ "/sfaStockVan.php");
		} else {
			httpPost = new HttpPost("http://sfa.example/"
					+ "sfaStockVan.php");
		}

		// The two text globals are emptied before UploadDB.SyncStockVan runs, and whatever they
		// hold after that call is sent as the txtStockVanH and txtStockVanD fields.
		GblVariabel.txtStockVanD = "";
		GblVariabel.txtStockVanH = "";
		UploadDB.SyncStockVan(GblVariabel.strTglStockVan,
				GblVariabel.strDocNo);
		List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
		nameValuePairs.add(new BasicNameValuePair("CID", "YOUR_CID"));
		nameValuePairs.add(new BasicNameValuePair("IMEI", sIMEI));
		nameValuePairs.add(new BasicNameValuePair("txtTgl",
				GblVariabel.strTglStockVan));
		nameValuePairs.add(new BasicNameValuePair("txtBr",
				GblVariabel.strDistID));
		nameValuePairs.add(new BasicNameValuePair("txtSr",
				GblVariabel.strSlsNo));
		nameValuePairs.add(new BasicNameValuePair("txtStockVanH",
				GblVariabel.txtStockVanH));
		nameValuePairs.add(new BasicNameValuePair("txtStockVanD",
				GblVariabel.txtStockVanD));

		// Reset before the request, so if the request fails sInfo1 stays empty and the result
		// dialog is skipped.
		sInfo1 = "";
		BufferedReader reader = null;
		try {
			httpPost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
			HttpResponse responses = httpClient.execute(httpPost);
			reader = new BufferedReader(new InputStreamReader(responses
					.getEntity().getContent()));
			StringBuffer stringBuffer = new StringBuffer("");
			String line = "";
			// Lines are joined with no separator, so a reply of several lines becomes one string
			// before it is trimmed.
			while ((line = reader.readLine()) != null) {
				stringBuffer.append(line);
			}
			reader.close();

			sInfo1 = stringBuffer.toString().trim();
			if (sInfo1 == null) {
				sInfo1 = "failed|";
			}
			// Turns "|" into "#" for the split in the result dialog; for example "failed|stock
			// closed" becomes "failed#stock closed".
			sInfo1 = sInfo1.replace("|", "#");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		} catch (ClientProtocolException e) {
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			try {
				if (reader != null) {
					reader.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return true;	
	}
	
	/**
	 * Same request and reply handling as sCekvalid1, but posted to "/sfaStockApprove.php"; its
	 * reply is shown by showDialogRegistrasi.
	 */
	private boolean sCekvalidVerify() {
		HttpClient httpClient = new DefaultHttpClient();
		HttpPost httpPost = null;
		if (!(GblVariabel.gWebAdd == null || GblVariabel.gWebAdd
				.equals(""))) {
			httpPost = new HttpPost(GblVariabel.gWebAdd.toString().trim()
					+ "/sfaStockApprove.php");
		} else {
			httpPost = new HttpPost("http://sfa.example/"
					+ "sfaStockApprove.php");
		}

		GblVariabel.txtStockVanD = "";
		GblVariabel.txtStockVanH = "";
		UploadDB.SyncStockVan(GblVariabel.strTglStockVan,
				GblVariabel.strDocNo);
		List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
		nameValuePairs.add(new BasicNameValuePair("CID", "YOUR_CID"));
		nameValuePairs.add(new BasicNameValuePair("IMEI", sIMEI));
		nameValuePairs.add(new BasicNameValuePair("txtTgl",
				GblVariabel.strTglStockVan));
		nameValuePairs.add(new BasicNameValuePair("txtBr",
				GblVariabel.strDistID));
		nameValuePairs.add(new BasicNameValuePair("txtSr",
				GblVariabel.strSlsNo));
		nameValuePairs.add(new BasicNameValuePair("txtStockVanH",
				GblVariabel.txtStockVanH));
		nameValuePairs.add(new BasicNameValuePair("txtStockVanD",
				GblVariabel.txtStockVanD));

		sInfo1 = "";
		BufferedReader reader = null;
		try {
			httpPost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
			HttpResponse responses = httpClient.execute(httpPost);
			reader = new BufferedReader(new InputStreamReader(responses
					.getEntity().getContent()));
			StringBuffer stringBuffer = new StringBuffer("");
			String line = "";
			while ((line = reader.readLine()) != null) {
				stringBuffer.append(line);
			}
			reader.close();

			sInfo1 = stringBuffer.toString().trim();
			if (sInfo1 == null) {
				sInfo1 = "failed|";
			}
			sInfo1 = sInfo1.replace("|", "#");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		} catch (ClientProtocolException e) {
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			try {
				if (reader != null) {
					reader.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return true;
	}
	
	/**
	 * The progress dialog is created inside a post to mHandler so it is built on the UI thread.
	 * The request runs on a new thread, and the finally block closes the dialog and posts the
	 * reply handling back to the UI thread even when the runnable throws.
	 */
	private void doJobStockVan(final Runnable runnable, int msgID) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
            	final ProgressDialog progressDialog = ProgressDialog.show(AddStockVan20160305.this, "Mohon tunggu", "Kirim data...");
                Thread thread = new Thread(new Runnable() {
                    @Override
                    public void run() {
                    	try {
                            runnable.run();
                        } finally {
                            progressDialog.dismiss();
                            mHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    if (sInfo1 == null) {
                                        sInfo1 = "Connection#";
                                    }
                            		// Every "<" is removed from the reply before it is shown; an
                            		// empty reply shows no dialog at all.
                            		sInfo1 = sInfo1.replace("<", "");
                                    if (!(sInfo1 == null || sInfo1.equals(""))) {
                                        showDialogRegistrasi(sInfo1);
                                    }
                                }
                            });
                        }
                    }
                });
                thread.start();
            }
        });
    }
	
	/**
	 * Same threading as doJobStockVan, but the reply goes to showDialogSubmit.
	 */
	private void doJobStockVanSubmit(final Runnable runnable, int msgID) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
            	final ProgressDialog progressDialog = ProgressDialog.show(AddStockVan20160305.this, "Mohon tunggu", "Kirim data...");
                Thread thread = new Thread(new Runnable() {
                    @Override
                    public void run() {
                    	try {
                            runnable.run();
                        } finally {
                            progressDialog.dismiss();
                            mHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    if (sInfo1 == null) {
                                        sInfo1 = "Connection#";
                                    }
                            		sInfo1 = sInfo1.replace("<", "");
                                    if (!(sInfo1 == null || sInfo1.equals(""))) {
                                        showDialogSubmit(sInfo1);
                                    }
                                }
                            });
                        }
                    }
                });
                thread.start();
            }
        });
    }
	
	/**
	 * The catch keeps an unexpected exception inside the runnable, so the progress dialog is still
	 * closed by the caller's finally block.
	 */
	private void SyncStockVan() {
        doJobStockVanSubmit(new Runnable() {
            @Override
            public void run() {
                try {
                	sCekvalid1();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, R.string.msg_connecting);
    }
		 
	private void SyncStockVanVerify() {
        doJobStockVan(new Runnable() {
            @Override
            public void run() {
                try {
                	sCekvalidVerify();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, R.string.msg_connecting);
    }

	/**
	 * Splits the reply on "#". When the first part is "failed", up to three parts are joined with
	 * ", ": for example "failed#doc exists#retry" shows "failed, doc exists, retry". Any other
	 * reply shows only the first part.
	 */
	private void showDialogRegistrasi(final String sInfo1) {
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        dialog.setIcon(R.drawable.info);
        dialog.setTitle("Informasi");
        final String[] sResult = sInfo1.split("#");
        if (sResult[0].trim().equals("failed")) {
            // pesan error dari internet
        	if (sResult.length > 2) {
            	dialog.setMessage(sResult[0].toString() + ", " + sResult[1].toString()
        		 + ", " + sResult[2].toString());
            } else if (sResult.length > 1) {
            	dialog.setMessage(sResult[0].toString() + ", " + sResult[1].toString());
            } else {
            	dialog.setMessage(sResult[0].toString());
            }
        } else if (sResult[0].trim().equals("success")) {
        	dialog.setMessage(sResult[0].toString());
        } else {
        	dialog.setMessage(sResult[0].trim());
        }
        
        if (sInfo1.trim().equals("")) {
        	dialog.setMessage(sResult[0].trim());
		}
        
        dialog.setPositiveButton("Ok",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog,
                            int which) {

                    	// A verify counts as successful only when the first reply part is exactly
                    	// "success" after trimming; any other reply leaves the local data
                    	// unchanged.
                    	if (sResult[0].trim().equals("success")) {
                    		new Obj_EMASTER();
                    		lstStock = new ArrayList<Obj_ESTOCKVAN_D>();
                    		lstStock = ObjStockVanD.getDataList(GblVariabel.strDocNo,
                    				GblVariabel.strTglStockVan);
                    		
                    		// Each product's stock is updated with mode "C", using QTY_A when the
                    		// XQTY_A text is non-empty and QTY otherwise; a failure on one row is
                    		// swallowed so the other rows still update.
                    		for (int i = 0; i < lstStock.size(); i++) {
                    			try {
                    				Obj_ESTOCKVAN_D ec = lstStock.get(i);
                    				Obj_EMASTER em = new Obj_EMASTER();
                    				
                    				if (ec.getXQTY_A()==null || ec.getXQTY_A().equals("")) {
                    					em.updateStock(ec.getPCode(), "C", ec.getQTY());
									} else {
										em.updateStock(ec.getPCode(), "C", ec.getQTY_A());
									}                    				                   				
								} catch (Exception e) {
								}
							}
                    		
                    		// Two header updates follow: one stores the send date, and one stores
                    		// status "V" with GINO set to the document number.
                    		Obj_ESTOCKVAN_H bc2 = new Obj_ESTOCKVAN_H();
                    		bc2.setDocNo(GblVariabel.strDocNo);
                    		bc2.setTglStock(GblVariabel.strTglStockVan);
                    		bc2.setTGL_KIRIM(GblVariabel.strTglKirimStockVan);
        					bc2.UpdateStockVan();
        					
        					Obj_ESTOCKVAN_H bc3 = new Obj_ESTOCKVAN_H();
                    		bc3.setDocNo(GblVariabel.strDocNo);
                    		bc3.setGINO(GblVariabel.strDocNo);
                    		bc3.setStatus("V");
                    		bc3.setTglStock(GblVariabel.strTglStockVan);
                    		bc3.setTGL_KIRIM(GblVariabel.strTglKirimStockVan);
                    		bc3.UpdateVerifikasi(GblVariabel.strDocNo);
        					
                    		// The global status is set as well so that onResume and the row-click
                    		// test see the verified state without reading the database again.
                    		GblVariabel.strStsKirimStockVan = "V";
        					BtnTambah.setEnabled(false);
        					BtnVeri.setEnabled(false);
                    	}                    	                  
                    }
                });

        dialog.show();
    }
	
	/**
	 * Reply parsing works as in showDialogRegistrasi, except that success is the token
	 * "success_stock".
	 */
	private void showDialogSubmit(final String sInfo1) {
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        dialog.setIcon(R.drawable.info);
        dialog.setTitle("Informasi");
        final String[] sResult = sInfo1.split("#");
        if (sResult[0].trim().equals("failed")) {
            // pesan error dari internet
        	if (sResult.length > 2) {
            	dialog.setMessage(sResult[0].toString() + ", " + sResult[1].toString()
        		 + ", " + sResult[2].toString());
            } else if (sResult.length > 1) {
            	dialog.setMessage(sResult[0].toString() + ", " + sResult[1].toString());
            } else {
            	dialog.setMessage(sResult[0].toString());
            }
        } else if (sResult[0].trim().equals("success_stock")) {
        	dialog.setMessage(sResult[0].toString());
        } else {
        	dialog.setMessage(sResult[0].trim());
        }
        
        if (sInfo1.trim().equals("")) {
        	dialog.setMessage(sResult[0].trim());
		}
        
        dialog.setPositiveButton("Ok",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog,
                            int which) {

                    	// On a successful submit only the header send date is stored and the
                    	// status becomes "S"; stock quantities are not touched here. All four
                    	// action buttons are disabled.
                    	if (sResult[0].trim().equals("success_stock")) {
                    		new Obj_EMASTER();
                    		lstStock = new ArrayList<Obj_ESTOCKVAN_D>();
                    		lstStock = ObjStockVanD.getDataList(GblVariabel.strDocNo,
                    				GblVariabel.strTglStockVan);
                    		
                    		Obj_ESTOCKVAN_H bc2 = new Obj_ESTOCKVAN_H();
                    		bc2.setDocNo(GblVariabel.strDocNo);
                    		bc2.setTglStock(GblVariabel.strTglStockVan);
                    		bc2.setTGL_KIRIM(GblVariabel.strTglKirimStockVan);
        					bc2.UpdateStockVan();
        					GblVariabel.strStsKirimStockVan = "S";
        					BtnOffline.setEnabled(false); // Kondisi sdh sync
        					BtnTambah.setEnabled(false);
        					BtnVeri.setEnabled(false);
        					BtnSubmit.setEnabled(false);
                    	}                    	                  
                    }
                });

        dialog.show();
    }
	
	/**
	 * Runs after onCreate and after every return from another screen, so the grid and bStockVanD
	 * always reflect the database.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		FillGrid();
		
		try {
			// If strStsKirimStockVan is null, equals throws and the catch leaves verify disabled.
			BtnVeri.setEnabled(false);
			if (!GblVariabel.strStsKirimStockVan.equals("V") && bStockVanD) {
				BtnVeri.setEnabled(true);
			}
		} catch (Exception e) {
		}
		
		// The verify and offline steps run only when GblVariabel.gStsSecurity is true, and sFrom
		// selects which one.
		if (GblVariabel.gStsSecurity) {
			if (sFrom.equals("VERIFY")) {
				if (!GblVariabel.gWebAdd.equals("")) {
					if (!GblFunction.checkConn(this)) {
						GblFunction.showDialog1(
								this,
								Translate.translateObject.getWarning(),
								Translate.translateObject.getTidak_ada_koneksi(),
								R.drawable.alert);
					} else {
						GblVariabel.gStsSecurity = false;
						SyncStockVanVerify();
						sFrom = "";
					}
				}
			} else if (sFrom.equals("OFFLINE")) {
				// Offline completion uses the lstStock that FillGrid reloaded at the top of
				// onResume and applies each row's QTY with mode "C", skipping rows that fail.
				new Obj_EMASTER();
				for (int i = 0; i < lstStock.size(); i++) {
					try {
						Obj_ESTOCKVAN_D ec = lstStock.get(i);
						Obj_EMASTER em = new Obj_EMASTER();
						em.updateStock(ec.getPCode(), "C", ec.getQTY());
					} catch (Exception ex) {
					}
				}
				
				Obj_ESTOCKVAN_H bc2 = new Obj_ESTOCKVAN_H();
        		bc2.setDocNo(GblVariabel.strDocNo);
        		bc2.setTglStock(GblVariabel.strTglStockVan);
        		bc2.setTGL_KIRIM(GblVariabel.strTglKirimStockVan);
				bc2.UpdateStockVan();
				
				// The offline path sets the status straight to "V" and locks every button.
				// Clearing sFrom stops this branch from running again on the next resume.
				GblVariabel.strStsKirimStockVan = "V";
				GblFunction.showDialog1(this, "Information",
						"Success Stock", R.drawable.alert);
				BtnOffline.setEnabled(false);
				BtnSubmit.setEnabled(false);
				BtnVeri.setEnabled(false);
				BtnTambah.setEnabled(false);
				sFrom = "";
			}
		}
	}
	
	/**
	 * Returning true consumes the camera, call, back and home keys; because back is consumed, the
	 * screen is left through BtnExit. Every other key returns false, marking it as not handled.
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
