/*
 * Lists stock van request headers with a status icon, transaction date, doc number and delivery
 * date. Adding starts with a date picker: a delivery date before the transaction date is rejected,
 * as is any date that already has a header; otherwise AddStockVan saves a new "B" header and opens
 * the entry screen. Tapping a row whose status is null, "B" or empty opens a dialog to view or
 * delete it, while any other status allows viewing only. Selection details reach the next screen
 * through static GblVariabel fields, and the grid reloads in onCreate, on onResume and after a
 * delete.
 */
package com.solbetra.stockvan;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.solbetra.entity.Obj_ECUSTCARD;
import com.solbetra.entity.Obj_EPARAM;
import com.solbetra.entity.Obj_ESTOCKVAN_H;
import com.solbetra.eskacrm.R;
import com.solbetra.helper.Translate;
import com.solbetra.module.GblFunction;
import com.solbetra.module.GblVariabel;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

public class ListStockVan  extends Activity {
    HashMap<String, Object> mapGrid;
	ListView lstView1;
	ArrayList<HashMap<String, Object>> lstGridOrder;
	SimpleAdapter adpGridView;
	
	ArrayList<Obj_ESTOCKVAN_H> lstStock;
	Obj_ESTOCKVAN_H ObjStockVanH;
	
	/**
	 * Id passed to showDialog and matched in onCreateDialog.
	 */
	static final int DATE_DIALOG_ID = 0;
	/**
	 * Holds the last picked delivery date as yyyy-MM-dd.
	 */
	String strDateKirim = "";
	   
    private DatePickerDialog.OnDateSetListener mDateSetListener =
        new DatePickerDialog.OnDateSetListener() {
			public void onDateSet(DatePicker view, int year, 
									int monthOfYear, int dayOfMonth) {
            
				String dd 	= String.valueOf(dayOfMonth);
				// monthOfYear is zero-based, so one is added; single digits are padded, so
				// monthOfYear 2 and dayOfMonth 5 become "03" and "05".
				String mm 	= String.valueOf((monthOfYear+1));
				String yyyy = String.valueOf(year);
				
				if(dd.length()<2) {
					dd = "0" + dd;		
				}
				if(mm.length()<2) {
					mm = "0" + mm;		
				}
				strDateKirim = yyyy + "-" + mm + "-" + dd;
				
				// Removing the dashes turns both yyyy-MM-dd dates into yyyyMMdd numbers whose
				// order matches calendar order. strTgltrans must have that form, or parseLong
				// throws NumberFormatException. A date equal to the transaction date passes.
				if(Long.parseLong(GblVariabel.strTgltrans.replace("-", "").trim()) > Long.parseLong(strDateKirim.replace("-","").trim())) {
					GblFunction.showDialog1(ListStockVan.this, Translate.translateObject.getWarning(), "Tanggal tidak boleh besar dari tanggal transaksi",R.drawable.alert);
				}else {
					GblVariabel.strTglKirimStockVan = strDateKirim;
					GblVariabel.strDocNo = "";
					// A fresh header object serves both the duplicate check and, through
					// AddStockVan, the new record, so no fields carry over from earlier rows.
					ObjStockVanH = new Obj_ESTOCKVAN_H();
					ArrayList<Obj_ESTOCKVAN_H> lstStockVan = new ArrayList<Obj_ESTOCKVAN_H>();
					lstStockVan = ObjStockVanH.getDataListTglKirim(strDateKirim);
					// Any existing header with this delivery date blocks a second request for that
					// date.
					if(lstStockVan.size() > 0) {
						GblFunction.showDialog1(ListStockVan.this, Translate.translateObject.getWarning(), "Permintaan barang hanya bisa sekali saja",R.drawable.alert);
					}else {
						AddStockVan();	
					}
				}
				
			}
    };
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.stockvan_liststock);
        InitControl();
        ObjStockVanH = new Obj_ESTOCKVAN_H();
        FillGrid();
    }
  
    private void InitControl() {
    	
    	lstView1 		= (ListView) findViewById(R.id.listView1);
    	
    	 
    }

    public void BtnExit(View v) {
    	finish();
    }
    
    public void BtnAdd(View v) {
    	GblVariabel.strDocNo = "";
    	showDialog(DATE_DIALOG_ID);
    }
    
    @Override
    protected Dialog onCreateDialog(int id) {
        // Use the current date as the default date in the picker
        final Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH);
        int day = c.get(Calendar.DAY_OF_MONTH);        
        // The Activity keeps a dialog made here and reuses it on later showDialog calls, so the
        // current date is the default only the first time; an unknown id returns null.
        switch (id) {
        case DATE_DIALOG_ID:
            return new DatePickerDialog(this, mDateSetListener, year, month, day);
        }
        return null;
    }
    
    public void AddStockVan() {
    	
		      
		    // An empty document number from CreateDocNo stops the flow: nothing is saved and no
		    // screen opens.
		    GblVariabel.strDocNo = new Obj_EPARAM().CreateDocNo("R");
			if(!GblVariabel.strDocNo.equals("")) {
				// The stock date is the transaction date from GblVariabel, the time is the current
				// time, and TGL_KIRIM is the date picked in mDateSetListener, which must have run
				// first.
				this.ObjStockVanH.setTglStock(GblVariabel.strTgltrans);
				this.ObjStockVanH.setDocNo(GblVariabel.strDocNo);
				this.ObjStockVanH.setStatus("B");
				this.ObjStockVanH.setJam(GblFunction.getCurrentTime());
				this.ObjStockVanH.setTGL_KIRIM(GblVariabel.strTglKirimStockVan);
				this.ObjStockVanH.CreateStockVan();
				// The globals for the entry screen are set to match the saved header: its doc
				// number, the transaction date and status "B".
				GblVariabel.strTglStockVan = GblVariabel.strTgltrans;
				GblVariabel.strStsKirimStockVan = "B";
				Intent i = new Intent();
				i.setClass(getBaseContext(), AddStockVan.class);
				startActivity(i);	
			}
    	
	    
    	
    }
    
    
    public void FillGrid() {
    	
    	lstStock = new ArrayList<Obj_ESTOCKVAN_H>();
    	// lstStock and lstGridOrder are built in the same order, so a clicked position indexes
    	// lstStock directly.
    	lstStock = this.ObjStockVanH.getDataList();
    	this.lstGridOrder = new ArrayList<HashMap<String, Object>>();
    	
    	for(int i=0; i<lstStock.size(); i++) {
    		
    		this.mapGrid = new HashMap<String, Object>();
    		Obj_ESTOCKVAN_H obj = lstStock.get(i);
    		
        	mapGrid.put("Tgl", obj.getTglStock());
        	mapGrid.put("Docno", obj.getDocNo());
        	mapGrid.put("Kirim", obj.getTGL_KIRIM());
        	
        	// Null, "B" and "" show the pause icon, "S" shows finish32 and "V" shows shield32.
        	if(obj.getStatus()==null) {
        		mapGrid.put("Status", R.drawable.pause);
        	}else {
        		if(!obj.getStatus().equals("B") && !obj.getStatus().equals("") ) {
        			if(obj.getStatus().equals("S")) {
            			mapGrid.put("Status", R.drawable.finish32);	
            		}else if (obj.getStatus().equals("V")) {
            			mapGrid.put("Status", R.drawable.shield32);	
            		}
        	  
        		}else {
        			mapGrid.put("Status", R.drawable.pause);
        		}
        		
        	}
        	
        	
            
        	
        	lstGridOrder.add(mapGrid);
    	}
    	
        // Keys map in order to the views of row_stockvan: Status to the icon, Tgl to textView1,
        // Docno to textView2 and Kirim to TextView01.
        this.adpGridView = new SimpleAdapter(this,
        		lstGridOrder, 
        		R.layout.row_stockvan,
                new String[] {"Status","Tgl","Docno","Kirim"}, 
                new int[] {androidx.work.R.id.icon,R.id.textView1,R.id.textView2,R.id.TextView01 }
                );
        this.lstView1.setAdapter(adpGridView);
        this.lstView1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view,
										final int iIndex, long id) {
					
					// The null check comes first, so equals is never called on a null status; a
					// non-empty status other than "B" goes to the view-only dialog.
					if(lstStock.get(iIndex).getStatus() != null && !lstStock.get(iIndex).getStatus().equals("B") && !lstStock.get(iIndex).getStatus().equals("")) {
						confirmDialog1(iIndex);
					}else {
				 		confirmDialog(iIndex);
					}
				}
		});    	
    }
    public void confirmDialog(final int iIndex) {
    	  AlertDialog.Builder builder = new AlertDialog.Builder(this);
    	  Obj_ECUSTCARD  	ObjCust = new  Obj_ECUSTCARD();
    	  builder.setIcon(R.drawable.delivery);
    	  builder.setTitle(Translate.translateObject.getConfirmation());
    	  
    	  GblVariabel.strStsKirimStockVan = "";  
    	  // The selected row's doc number, stock date, status and delivery date go into globals
    	  // for AddStockVan; strStsKirim is then set from the customer card loaded for the same
    	  // doc number.
    	  GblVariabel.strDocNo 			= this.lstStock.get(iIndex).getDocNo();
    	  GblVariabel.strTglStockVan 	= this.lstStock.get(iIndex).getTglStock();
    	  GblVariabel.strStsKirimStockVan	= this.lstStock.get(iIndex).getStatus();
    	  GblVariabel.strTglKirimStockVan	= this.lstStock.get(iIndex).getTGL_KIRIM();
    	  
    	  ObjCust.getDataByDocno(GblVariabel.strDocNo);
    	  builder.setMessage("List StockVan: "+ GblVariabel.strDocNo + " ?");
    	  builder.setPositiveButton("Lihat", new DialogInterface.OnClickListener() {
              public void onClick(DialogInterface dialog, int which) {
            	  		Intent i = new Intent();
            	  		i.setClass(getBaseContext(), AddStockVan.class);
            	  		startActivity(i);
                 }
           });
    	  
    	  GblVariabel.strStsKirim = ObjCust.getKirim().toString().trim();
    	  // Delete is offered unless the status is "K", and it opens confirmDialogDel as a second
    	  // confirmation rather than deleting here.
    	  if(!"K".equals(GblVariabel.strStsKirimStockVan)) {
    		  builder.setNegativeButton("Hapus", new DialogInterface.OnClickListener() {
                  public void onClick(DialogInterface dialog, int which) {
                	  confirmDialogDel(iIndex);
                  }
              });
    	  }
    	  builder.show();
    }
    
    public void confirmDialogDel(final int iIndex) {
   	  AlertDialog.Builder builder = new AlertDialog.Builder(this);
   	  Obj_ECUSTCARD  	ObjCust = new  Obj_ECUSTCARD();
   	  builder.setIcon(R.drawable.delivery);
   	  builder.setTitle(Translate.translateObject.getConfirmation());
   	  
   	  GblVariabel.strStsKirimStockVan = "";  
	  // Copies the row's doc number, stock date and status to globals; the delivery date global
	  // keeps its earlier value.
	  GblVariabel.strDocNo 			= this.lstStock.get(iIndex).getDocNo();
	  GblVariabel.strTglStockVan 	= this.lstStock.get(iIndex).getTglStock();
	  GblVariabel.strStsKirimStockVan	= this.lstStock.get(iIndex).getStatus();
   	  
   	  ObjCust.getDataByDocno(GblVariabel.strDocNo);
   	  builder.setMessage("Delete StockVan: "+ GblVariabel.strDocNo + " ?");
   	  builder.setPositiveButton(Translate.translateObject.getYes(), new DialogInterface.OnClickListener() {
             public void onClick(DialogInterface dialog, int which) {
	          	  // Deletion uses a fresh header that holds only the row's stock date and doc
	          	  // number; FillGrid then reloads through this new object, so positions match the
	          	  // refreshed rows.
	          	  ObjStockVanH = new Obj_ESTOCKVAN_H();
	        	  ObjStockVanH.setTglStock(lstStock.get(iIndex).getTglStock());
	        	  ObjStockVanH.setDocNo(lstStock.get(iIndex).getDocNo());
	        	  ObjStockVanH.DeleteStockVan();
	        	  FillGrid();
             }
       });
   	  
     
   	  // No does nothing beyond closing the dialog.
   	  builder.setNegativeButton(Translate.translateObject.getNo(), new DialogInterface.OnClickListener() {
             public void onClick(DialogInterface dialog, int which) {
           	  
             }
       });
   	  builder.show();
   }
    
    /**
     * Works like confirmDialog but offers only the view button; it is used for rows whose status
     * is set and is not "B".
     */
    public void confirmDialog1(final int iIndex) {
   	  AlertDialog.Builder builder = new AlertDialog.Builder(this);
   	  Obj_ECUSTCARD  	ObjCust = new  Obj_ECUSTCARD();
   	  builder.setIcon(R.drawable.delivery);
   	  builder.setTitle(Translate.translateObject.getConfirmation());
   	  
   	  GblVariabel.strStsKirimStockVan = "";  
   	  GblVariabel.strDocNo 			= this.lstStock.get(iIndex).getDocNo();
   	  GblVariabel.strTglStockVan 	= this.lstStock.get(iIndex).getTglStock();
   	  GblVariabel.strStsKirimStockVan	= this.lstStock.get(iIndex).getStatus();
   	  GblVariabel.strTglKirimStockVan	= this.lstStock.get(iIndex).getTGL_KIRIM();
   	  
   	  ObjCust.getDataByDocno(GblVariabel.strDocNo);
   	  builder.setMessage("List StockVan: "+ GblVariabel.strDocNo + " ?");
   	  builder.setPositiveButton("Lihat", new DialogInterface.OnClickListener() {
             public void onClick(DialogInterface dialog, int which) {
           	  		Intent i = new Intent();
           	  		i.setClass(getBaseContext(), AddStockVan.class);
           	  		startActivity(i);
                }
          });
   	  
   	  GblVariabel.strStsKirim = ObjCust.getKirim().toString().trim();
	  builder.show();
   }
    
    @Override
    protected void onResume() {
    	super.onResume();
    	// Reloads on each return, so records added or changed on AddStockVan appear.
    	FillGrid();
    	
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
      // These hardware keys are consumed and ignored on this screen
      switch (keyCode) {
      case KeyEvent.KEYCODE_CAMERA:
        return true;
      case KeyEvent.KEYCODE_CALL:
        return true;
      // With BACK consumed, BtnExit calling finish() is how this screen closes.
      case KeyEvent.KEYCODE_BACK:
        return true;
      case KeyEvent.KEYCODE_HOME:
          return true;   
         
        
      default:
          return false;
      }
    }

	    
}
