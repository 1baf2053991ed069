/*
 * Lets the user record product samples against the WBS rows of the reservation held in
 * GblVariabel.giReservasi. onCreate loads those rows, and FillGrid turns each one into a list row
 * showing the product, its remaining quantity in units, and any sample quantity already saved for
 * the transaction date. Tapping a row copies that row's product, remaining quantity and WBS number
 * into fields, and enables only the quantity boxes for units the product defines. BtnSave checks
 * the entered quantities against that remaining quantity and the product's stock, adjusts stock,
 * writes or updates the sample record and reloads the grid. BtnSearch_Click reloads the rows
 * filtered by a keyword.
 */
package com.solbetra.stockvan;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.solbetra.entity.Obj_EMASTER;
import com.solbetra.entity.Obj_EPRODUK_SAMPLE;
import com.solbetra.entity.Obj_EWBS;
import com.solbetra.eskacrm.R;
import com.solbetra.helper.Translate;
import com.solbetra.module.GblFunction;
import com.solbetra.module.GblVariabel;

import java.util.ArrayList;
import java.util.HashMap;

public class BrowseProdukSample extends Activity {
	ListView lstView;
	SimpleAdapter adpGridView;
	ArrayList<HashMap<String, Object>> lstGrid;
	HashMap<String, Object> mapGrid;
	
	EditText TxtPCode,TxtQty,TxtQty2,TxtQtyTengah,TxtDiscA,TxtDiscB,TxtKeyWord,TxtWBS;
	TextView lblUOM1,lblUOM2,lblUOM3;
	int iStat;
	
	/**
	 * FillGrid, the row click and BtnSave each replace ObjSample and ObjMaster, so neither keeps
	 * its value between those calls.
	 */
	Obj_EPRODUK_SAMPLE ObjSample;
	Obj_EMASTER ObjMaster;
	private ArrayList<Obj_EMASTER> lstProduct;
	Obj_EWBS ObjWB;
	ArrayList<Obj_EWBS> AlisDataWB;
	/**
	 * sPCode is set by a row click and replaced by BtnSave with the trimmed code read back from
	 * the product master.
	 */
	String sPCode,sPrLine,sPrLineName;
	/**
	 * lQtySisa is the selected row's SISA_BAGI and caps the quantity BtnSave accepts. FillGrid
	 * overwrites sWBS_NO for each row, and a click sets it to the picked row's WBS for save.
	 */
	long lQtySisa=0,sWBS_NO=0;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.stockvan_browse_sample);
		
		iStat=0;
		// Controls must be bound before FillGrid runs, because FillGrid writes TxtWBS and sets the
		// adapter on lstView.
		InitControl();
		ObjSample = new Obj_EPRODUK_SAMPLE();
		ObjMaster = new Obj_EMASTER();
		lstProduct = new ArrayList<Obj_EMASTER>();
		ObjWB = new Obj_EWBS();
		AlisDataWB = new ArrayList<Obj_EWBS>();
		
		// The rows belong to whatever reservation GblVariabel.giReservasi holds when the activity
		// starts. ListProdukSample sets it when a reservation is tapped.
		AlisDataWB = ObjWB.getDataListNew(GblVariabel.giReservasi);
		sWBS_NO=0;
		FillGrid();
	}
	private void InitControl(){
		lstView = (ListView) findViewById(R.id.listView1);
		TxtPCode = (EditText) findViewById(R.id.editText1);
		TxtQty = (EditText) findViewById(R.id.editText5);
		TxtQty2 = (EditText) findViewById(R.id.txtQty3);		
		TxtQtyTengah = (EditText) findViewById(R.id.EditText01);
		TxtKeyWord = (EditText)  findViewById(R.id.EditText02);
		TxtWBS  = (EditText)  findViewById(R.id.EditText04);
		
		lblUOM1 = (TextView) findViewById(R.id.textView1);			
		lblUOM2 = (TextView) findViewById(R.id.TextView04);
		lblUOM3 = (TextView) findViewById(R.id.TextView02);
	}
	
	/**
	 * Rebuilds lstGrid from AlisDataWB with exactly one map per WBS row, in order, so a list
	 * position is also an index into AlisDataWB.
	 */
	public void FillGrid(){
		lstGrid = new ArrayList<HashMap<String, Object>>();				
		for (Obj_EWBS rsl : AlisDataWB) {
			ObjSample = new Obj_EPRODUK_SAMPLE();
			ObjMaster = new Obj_EMASTER();
			ObjMaster.getData(rsl.getPCODE());
			sWBS_NO = rsl.getWBS_NO();
			// The sample lookup is keyed by product, transaction date, reservation and this row's
			// WBS number, so the same product can hold a separate sample under each WBS.
			ObjSample.getData(rsl.getPCODE(),GblVariabel.strTgltrans,GblVariabel.giReservasi,sWBS_NO);	
			mapGrid = new HashMap<String, Object>();
			// The check icon marks rows that already have a saved sample with a positive QTY.
			if(ObjSample.getPCODE()!=null&&!ObjSample.getPCODE().equals("")&&ObjSample.getQTY()>0){
				mapGrid.put("oIcon", R.drawable.check);
			}
				
			// Units with a null or empty name are flagged off so the stock string omits them. The
			// two conversion factors then turn SISA_BAGI into a per-unit quantity string.
			boolean bSatu = true,bDua = true,bTiga=true;
			if(ObjMaster.getUnit1()==null||ObjMaster.getUnit1().equals("")) bSatu = false;
			if(ObjMaster.getUnit2()==null||ObjMaster.getUnit2().equals("")) bDua = false;
			if(ObjMaster.getUnit3()==null||ObjMaster.getUnit3().equals("")) bTiga = false;
			String sStock =GblFunction.convertQtyToString((int)ObjMaster.getConvUnit3(),
					(int)ObjMaster.getConvUnit2(), 
					rsl.getSISA_BAGI(),bSatu,bDua,bTiga);
									
			mapGrid.put("PCode", rsl.getPCODE());
			mapGrid.put("PCodeName",ObjMaster.getPCodeName());
			mapGrid.put("Stock",GblFunction.convertQtyStringToMinus(sStock));	
			mapGrid.put("HisStock","");
			mapGrid.put("Qty","");
			mapGrid.put("StockOut", "");	
			mapGrid.put("Qty1",GblFunction.convertQtyStringToMinus(ObjSample.getXQTY()));
			// This runs for every row, so TxtWBS ends up showing the last row's description.
			TxtWBS.setText(rsl.getWBS_DESC());
			lstGrid.add(mapGrid);
		}
		adpGridView = new SimpleAdapter(this, lstGrid,
				R.layout.row_browse_sample,
				new String[] {"PCode","PCodeName","Stock","Qty1","oIcon"}, new int[] {
						R.id.textView2,R.id.textView4,R.id.TextView01,R.id.TextView03, R.id.imageView1});
			
		lstView.setAdapter(adpGridView);
		lstView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
					long arg3) {				
				// arg2 indexes AlisDataWB directly, which relies on FillGrid adding one grid row
				// per WBS row. The picked row's remaining quantity and WBS number are kept for
				// BtnSave.
				sPCode = AlisDataWB.get(arg2).getPCODE();				
				Obj_EMASTER ObjMaster = new Obj_EMASTER();
				ObjMaster.getData(sPCode);
				lQtySisa = AlisDataWB.get(arg2).getSISA_BAGI();
				sWBS_NO = AlisDataWB.get(arg2).getWBS_NO();
				TxtPCode.setText(ObjMaster.getPCode()+"-"+ ObjMaster.getPCodeName());
				
				lblUOM1.setText(ObjMaster.getUnit1());
	            lblUOM2.setText(ObjMaster.getUnit2());
	            lblUOM3.setText(ObjMaster.getUnit3());
	            
	            TxtQtyTengah.setEnabled(true);
	            TxtQtyTengah.setText("0");
	            // The unit2 check below runs later, so it decides TxtQtyTengah's final enabled
	            // state.
	            if(ObjMaster.getUnit3()==null||ObjMaster.getUnit3().equals("")){
	            	TxtQtyTengah.setEnabled(false);
	            	TxtQtyTengah.setText("");
	            }           
	            
	            // Besides null and empty, the literal strings "NULL" and "null" also count as a
	            // missing unit. The input for that unit is then disabled and cleared.
	            if(ObjMaster.getUnit1()==null||
	    				ObjMaster.getUnit1().equals("NULL")||
	    				ObjMaster.getUnit1().equals("null")||
	    				ObjMaster.getUnit1().equals("")){
	            	TxtQty.setEnabled(false);
	            	TxtQty.setClickable(false);
	            	TxtQty.setText("");
	            }else{
	            	TxtQty.setEnabled(true);
	            	TxtQty.setClickable(true);
	            }
	            
	            if(ObjMaster.getUnit2()==null||
	    				ObjMaster.getUnit2().equals("NULL")||
	    				ObjMaster.getUnit2().equals("null")||
	    				ObjMaster.getUnit2().equals("")){
	            	TxtQtyTengah.setEnabled(false);
	            	TxtQtyTengah.setClickable(false);
	            	TxtQtyTengah.setText("");
	            }else{
	            	TxtQtyTengah.setEnabled(true);
	            	TxtQtyTengah.setClickable(true);
	            }
	            
	            if(ObjMaster.getUnit3()==null||
	    				ObjMaster.getUnit3().equals("NULL")||
	    				ObjMaster.getUnit3().equals("null")||
	    				ObjMaster.getUnit3().equals("")){
	            	TxtQty2.setEnabled(false);
	            	TxtQty2.setClickable(false);
	            	TxtQty2.setText("");
	            }else{
	            	TxtQty2.setEnabled(true);
	            	TxtQty2.setClickable(true);
	            }
	            
	            // Looks up any sample already saved for this product and WBS. When none exists,
	            // all three quantity boxes are cleared. Otherwise only TxtQty is cleared.
	            ObjSample = new Obj_EPRODUK_SAMPLE();
	            ObjSample.getData(sPCode,GblVariabel.strTgltrans,GblVariabel.giReservasi,sWBS_NO);
				
				if(ObjSample.getPCODE()==null ||
						ObjSample.getPCODE().equals("")){
					TxtQty.setText("");
					TxtQty2.setText("");					
					TxtQtyTengah.setText("");			
				}
				else{
					TxtQty.setText("");
					
				}
			}        	
            
        });
	}
	
	public void BtnExit(View v) {
		finish();	
	}
	
	/**
	 * Replaces the row source with a keyword-filtered list for the same reservation. The next row
	 * click indexes into this filtered list.
	 */
	public void BtnSearch_Click(View v){
		ObjWB = new Obj_EWBS();
		AlisDataWB = new ArrayList<Obj_EWBS>();
		AlisDataWB = ObjWB.getDataListNew(GblVariabel.giReservasi,TxtKeyWord.getText().toString());
		FillGrid();
	}
	
	/**
	 * Preconditions: a row must have been clicked, which fills TxtPCode, sPCode and lQtySisa.
	 * sPCode must also still resolve to a product in the master.
	 */
	public void BtnSave(View v){
		if(TxtPCode.getText().toString().equals("")){
			GblFunction.showDialog(v,"Product Sample",
					"Produk belum dipilih",R.drawable.alert);
			sPCode = "";
			return;
		}else{
			ObjMaster = new Obj_EMASTER();
			ObjMaster.getData(sPCode);
			if(ObjMaster.getPCode()!=null&&!ObjMaster.getPCode().equals("")){
				
				sPCode = ObjMaster.getPCode().toString().trim();
			}else{
				GblFunction.showDialog(v,"Product Sample",
						"Produk belum dipilih",R.drawable.alert);
				sPCode="";
				return;
			}
		}	
		
		//Cek Qty
		if(TxtQty.getText().toString().trim().equals("")) TxtQty.setText("0");
		// Blank boxes become "0", so the composed quantity string always has three non-empty
		// parts.
		if(TxtQtyTengah.getText().toString().trim().equals("")) TxtQtyTengah.setText("0");
		if(TxtQty2.getText().toString().trim().equals("")) TxtQty2.setText("0");
		
		if(TxtQty.getText().toString().equals("")){
			GblFunction.showDialog(v,"Product Sample",
					"Qty belum diisi",R.drawable.alert);
			return;
		}else{
			// Dots are stripped before the numeric check, so an entry such as 1.000 passes.
			if(!GblFunction.isNumeric(TxtQty.getText().toString().replace(".", ""))){
				GblFunction.showDialog(v,"Product Sample",
						"Qty harus angka",R.drawable.alert);
				return;
			}
		}
		
		//Cek Qty2
		if(TxtQty2.getText().toString().equals("")){
			GblFunction.showDialog(v,"Product Sample",
					"Qty2 belum diisi",R.drawable.alert);
			return;
		}else{
			if(!GblFunction.isNumeric(TxtQty2.getText().toString().replace(".", ""))){
				GblFunction.showDialog(v,"Product Sample",
						"Qty2 harus angka",R.drawable.alert);
				return;
			}
		}
			
		//Check Qty		
		String sQty = TxtQty.getText().toString().trim();
		String sQty2 = TxtQty2.getText().toString().trim();
		String sQty3 = TxtQtyTengah.getText().toString().trim();
		// The parts are ordered TxtQty / TxtQtyTengah / TxtQty2. For example, 2, blank and 5 give
		// "2/0/5" before conversion to a single total.
		String sQty4 = sQty+"/"+sQty3+"/"+sQty2;
		
		//convert Qty ke string
		sQty4 = GblFunction.convertQtyToString(sQty4.toString().split("\\/"));	
		
		//convert qber ke int
		int iQtySum = GblFunction.convertStringToQty(sQty4, (int)ObjMaster.getConvUnit3(),(int)ObjMaster.getConvUnit2());
		
		//cek stock yg ada
		if(iQtySum>lQtySisa){
			// Rejects totals above the selected row's SISA_BAGI. A second check below compares the
			// total with the product's overall stock.
			GblFunction.showDialog(v,"Product Sample",
					"Stock tidak tersedia",R.drawable.alert);
			return;
		}  		
		
		//cek menurut stock product
		ObjMaster = new Obj_EMASTER();
		// The master is fetched again, and the returned object is used, so the stock comparison
		// reads the current stock value.
		ObjMaster=ObjMaster.getData(sPCode);
		if(ObjMaster.getStock()<iQtySum){
			GblFunction.showDialog(v, Translate.translateObject.getWarning(), 
             		"Stock tidak tersedia \nSisa stock : "+ObjMaster.getStock(),R.drawable.alert);
			return;
		}else{			
			ObjSample = new Obj_EPRODUK_SAMPLE();
			ObjSample.getData(sPCode,GblVariabel.strTgltrans,GblVariabel.giReservasi,sWBS_NO);
			// If a sample already exists for this product and WBS, the old QTY is passed to
			// updateQty together with the new total, and UpdateBiaya rewrites the record.
			if(ObjSample.getPCODE()!=null&&!ObjSample.getPCODE().equals("")){				
				//Update stock 
				ObjMaster.updateQty(sPCode, "C", 2, iQtySum, ObjSample.getQTY());
				
				ObjSample.setPCODE(sPCode);
				ObjSample.setQTY(iQtySum);
				ObjSample.setXQTY(sQty4);
				ObjSample.setTGL_TRX(GblVariabel.strTgltrans);
				ObjSample.setRESERVASI_NO(GblVariabel.giReservasi);
				ObjSample.setWBS_NO(sWBS_NO);
				ObjSample.UpdateBiaya(ObjSample);
			}else{				
				//Update stock
				ObjMaster.updateQty(sPCode, "C", 1, iQtySum, 0);
				
				// This is the first sample for this product and WBS, so the previous quantity is
				// passed as 0 and createBiaya inserts a new record.
				ObjSample.setPCODE(sPCode);
				ObjSample.setQTY(iQtySum);
				ObjSample.setXQTY(sQty4);
				ObjSample.setTGL_TRX(GblVariabel.strTgltrans);
				ObjSample.setRESERVASI_NO(GblVariabel.giReservasi);
				ObjSample.setWBS_NO(sWBS_NO);
				
				ObjSample.createBiaya(ObjSample);
			}			
		}
		
		//reset Grid
		TxtPCode.setText("");
		// Clearing TxtPCode means another save is rejected until a row is clicked again.
		TxtQty.setText("");
		TxtQty2.setText("");				
		TxtQtyTengah.setText("");
		// Reloads the unfiltered list for the reservation, which also discards any search keyword.
		AlisDataWB = ObjWB.getDataListNew(GblVariabel.giReservasi);
		FillGrid();
		// The cap is reset so a stale remaining quantity is not reused.
		lQtySisa =0;
	}
	
	/**
	 * Camera, call, back and home keys are consumed by returning true, so back does not close the
	 * screen; BtnExit does. All other keys return false.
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
