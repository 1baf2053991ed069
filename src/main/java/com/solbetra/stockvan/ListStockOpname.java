/*
 * Lists stock opname headers with a status icon and lets the user start a new opname, open an
 * existing one or delete one. FillGrid loads the headers through ObjOpnameH and builds the rows in
 * the same order as lstStock, so a clicked position indexes lstStock directly. Selection details
 * reach the next screen through static GblVariabel fields, so those fields must be set before
 * startActivity. The list is rebuilt in onCreate, on every onResume and after a delete.
 */
package com.solbetra.stockvan;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.solbetra.entity.Obj_ECUSTCARD;
import com.solbetra.entity.Obj_EOPNAME_H;
import com.solbetra.entity.Obj_EPARAM;
import com.solbetra.eskacrm.R;
import com.solbetra.module.GblFunction;
import com.solbetra.module.GblVariabel;

import java.util.ArrayList;
import java.util.HashMap;

public class ListStockOpname  extends Activity {
    HashMap<String, Object> mapGrid;
	ListView lstView1;
	TextView	txtLabel;
	Button		btnAdd;
	ArrayList<HashMap<String, Object>> lstGridOrder;
	SimpleAdapter adpGridView;
	
	/**
	 * Holds the headers behind the visible rows, in row order, and is replaced on each FillGrid.
	 */
	ArrayList<Obj_EOPNAME_H> lstStock;
	Obj_EOPNAME_H ObjOpnameH;
	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.stockvan_listopname);
        InitControl();
        // ObjOpnameH must exist before FillGrid, which reads the list through it; because onResume
        // also calls FillGrid, the list is built twice on first launch.
        ObjOpnameH = new Obj_EOPNAME_H();
        FillGrid();
    }

    private void InitControl() {
    	
    	lstView1 		= (ListView) findViewById(R.id.listView1);
    	
    	 
    }

    public void BtnExit(View v) {
    	finish();
    }
    
    /**
     * Clears the shared document number before AddStockOpname requests a new one.
     */
    public void BtnAdd(View v) {
    	GblVariabel.strDocNo = "";
    	AddStockOpname();
    	
    }
    
    public void AddStockOpname() {
    	
		    // An empty document number from CreateDocNo stops the flow: no header is saved and no
		    // screen opens.
		    GblVariabel.strDocNo = new Obj_EPARAM().CreateDocNo("R");
			if(!GblVariabel.strDocNo.equals("")) {
				// A new header gets the current date-time and status "B", which FillGrid shows
				// with the pause icon; the same date and status are copied into globals for the
				// add screen.
				this.ObjOpnameH.setTglOpname(GblFunction.getDateTime());
				this.ObjOpnameH.setDocNo(GblVariabel.strDocNo);
				this.ObjOpnameH.setStatus("B");
				this.ObjOpnameH.CreateStockVan();
				GblVariabel.strTglStockVan = GblFunction.getDateTime();
				GblVariabel.strStsKirimStockVan = "B";
				Intent i = new Intent();
				i.setClass(getBaseContext(), AddStockOpname.class);
				startActivity(i);	
			}
    	
	    
    	
    }
    
    
    public void FillGrid() {
    	
    	lstStock = new ArrayList<Obj_EOPNAME_H>();
    	
    	boolean stsOpname = GblVariabel.gStsOpname;
    	
    	lstStock = this.ObjOpnameH.getDataList();
    	
    	this.lstGridOrder = new ArrayList<HashMap<String, Object>>();
    	
    	for(int i=0; i<lstStock.size(); i++) {
    		
    		this.mapGrid = new HashMap<String, Object>();
    		Obj_EOPNAME_H obj = lstStock.get(i);
    		
        	mapGrid.put("Tgl", obj.getTglOpname());
        	mapGrid.put("Docno", obj.getDocNo());
        	
        	// Null, "B" and "" all show the pause icon; any other status, for example "S", shows
        	// finish32.
        	if(obj.getStatus()==null) {
        		mapGrid.put("Status", R.drawable.pause);
        	}else {
        		if(!obj.getStatus().equals("B") && !obj.getStatus().equals("") ) {
        			mapGrid.put("Status", R.drawable.finish32);
        		}else {
        			mapGrid.put("Status", R.drawable.pause);
        		}
        		
        	}
        	
            
        	
        	lstGridOrder.add(mapGrid);
    	}
    	
        // Keys map in order to the views of row_stockvan: Status to the icon, Tgl to textView1 and
        // Docno to textView2.
        this.adpGridView = new SimpleAdapter(this,
        		lstGridOrder, 
        		R.layout.row_stockvan,
                new String[] {"Status","Tgl","Docno"}, 
                new int[] {androidx.work.R.id.icon,R.id.textView1,R.id.textView2 }
                );
        this.lstView1.setAdapter(adpGridView);
        this.lstView1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view,
										final int iIndex, long id) {
					confirmDialog(iIndex);
					
				}
		});    	
    }
    public void confirmDialog(final int iIndex) {
    	  AlertDialog.Builder builder = new AlertDialog.Builder(this);
    	  Obj_ECUSTCARD  	ObjCust = new  Obj_ECUSTCARD();
    	  builder.setIcon(R.drawable.delivery);
    	  builder.setTitle("Konfirmasi");
    	  
    	  GblVariabel.strStsKirimStockVan = "";  
    	  // Copies the selected header's doc number, date and status into the globals that the
    	  // opened screen reads; strStsKirim is then filled from the customer card loaded for the
    	  // same doc number.
    	  GblVariabel.strDocNo 			= this.lstStock.get(iIndex).getDocNo();
    	  GblVariabel.strTglStockVan 	= this.lstStock.get(iIndex).getTglOpname();
    	  GblVariabel.strStsKirimStockVan	= this.lstStock.get(iIndex).getStatus();
    	  
    	  ObjCust.getDataByDocno(GblVariabel.strDocNo);
    	  builder.setMessage("Daftar Opname: "+ GblVariabel.strDocNo + " ?");
    	  builder.setPositiveButton("Lihat", new DialogInterface.OnClickListener() {
              public void onClick(DialogInterface dialog, int which) {
            	  		Intent i = new Intent();
            	  		// gStsOpname is read when the button is pressed: false opens
            	  		// UnloadingKoreksi, true reopens AddStockOpname.
            	  		if(!GblVariabel.gStsOpname){
            	  			i.setClass(getBaseContext(), UnloadingKoreksi.class);
            	  		}else {
            	  			i.setClass(getBaseContext(), AddStockOpname.class);
            	  		}
            	  		
            	  		startActivity(i);
                 }
           });
    	  
    	  GblVariabel.strStsKirim = ObjCust.getKirim().toString().trim();
    	  // Delete is offered unless the status is "K"; calling equals on the literal keeps a null
    	  // status from throwing.
    	  if(!"K".equals(GblVariabel.strStsKirimStockVan)) {
    		  builder.setNegativeButton("Hapus", new DialogInterface.OnClickListener() {
                  public void onClick(DialogInterface dialog, int which) {
                	  // Deletion uses a fresh header that carries only the row's date and doc
                	  // number, and FillGrid then reloads the list through this new object.
                	  ObjOpnameH = new Obj_EOPNAME_H();
                	  ObjOpnameH.setTglOpname(lstStock.get(iIndex).getTglOpname());
                	  ObjOpnameH.setDocNo(lstStock.get(iIndex).getDocNo());
                	  ObjOpnameH.DeleteStockVan();
                	  FillGrid();
                  }
              });
    	  }
    	  builder.show();
    }
    
    @Override
    protected void onResume() {
    	super.onResume();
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
