/*
 * Lets the user enter quantities for returned products on the current return document
 * (GblVariabel.strDocNo). onCreate fills a product list and a reason spinner. Tapping a product
 * stores its code in sPCode, loads any saved return line, enables one quantity field per defined
 * unit and fills in a price. BtnSubmit_Click needs that selection first. It builds a
 * slash-separated quantity string, reads the reason's flag, and computes the total quantity and
 * amount. It then updates or creates the return line, adjusts stock through updateQty when the
 * flag is "Y", and clears the selection.
 */
package com.solbetra.transaction;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.solbetra.entity.Obj_EMASTER;
import com.solbetra.entity.Obj_EPRICE;
import com.solbetra.entity.Obj_EPRLIN;
import com.solbetra.entity.Obj_ERETUR_D;
import com.solbetra.entity.Obj_ETRETUR;
import com.solbetra.eskacrm.R;
import com.solbetra.module.GblFunction;
import com.solbetra.module.GblVariabel;

import java.util.ArrayList;
import java.util.HashMap;

public class ReturnDetail extends Activity{
	
	private Obj_EMASTER objProduct; 
	private ArrayList<Obj_EMASTER> lstProduct;
	ArrayList<Obj_EPRLIN> proPrLineList;
	Obj_EPRLIN ObjPrLine;
	Obj_ETRETUR ObjRetur;
	Obj_ERETUR_D ObjReturD;
	/**
	 * Selected product code; an empty string means no product is chosen. The list tap sets it, and
	 * the submit handler checks it and then resets it.
	 */
	String sPCode;
	SimpleAdapter adpGridView;
	ArrayList<HashMap<String, String>> lstGrid;
	HashMap<String, String> mapGrid;
	EditText txtKeyWord;
	EditText TxtQty;
	EditText TxtQtyB;
	EditText TxtQtyC;
	EditText TxtHarga;
	ListView lstView;
	TextView TxtPCode;
	Spinner SpnReason;
	/**
	 * Spinner entries shaped "code - description"; submit takes the part before the first "-" as
	 * the reason code.
	 */
	String[] lstReason;
	
	TextView lblUOM1;
	TextView lblUOM2;
	TextView lblUOM3;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.transaction_return_detail); 
		setTitle("Input Return Product");
		// Views must be bound before FillSpinner and FillGrid, which write into them.
		InitControl();
		ObjPrLine = new Obj_EPRLIN();
		objProduct = new Obj_EMASTER();
		lstProduct = new ArrayList<Obj_EMASTER>();
		// Replaces the empty list created just above with the initial product list.
		lstProduct = objProduct.getDataListnPrLin();
		ObjRetur = new Obj_ETRETUR();
		ObjReturD = new Obj_ERETUR_D();
		sPCode="";
		FillSpinner();
		FillGrid();
		
	}
	
	private void InitControl() {
		txtKeyWord = (EditText) findViewById(R.id.editText1);
		TxtQty = (EditText) findViewById(R.id.editText2);
		TxtQtyB= (EditText) findViewById(R.id.txtQty3);
		TxtQtyC= (EditText) findViewById(R.id.EditText02);
		TxtHarga= (EditText) findViewById(R.id.editText3);
		lstView = (ListView) findViewById(R.id.listView1);
		TxtPCode= (TextView) findViewById(R.id.txtPCode);
		
		SpnReason = (Spinner) findViewById(R.id.spinner3);
		
		lblUOM1 = (TextView) findViewById(R.id.textView4);
		lblUOM2 = (TextView) findViewById(R.id.TextView01);
		lblUOM3 = (TextView) findViewById(R.id.TextView02);
	}
	
	private void FillSpinner(){
		ObjPrLine.getDataList(); 
		ArrayList<Obj_ETRETUR> lstAlasan = ObjRetur.getDataList();
		lstReason = new String[lstAlasan.size()];
		for(int i=0; i < lstAlasan.size(); i++){
			// For example, code "A1" and description "Damaged" give the entry "A1 - Damaged".
			lstReason[i] = lstAlasan.get(i).getKode()+" - "+lstAlasan.get(i).getKet();
		}
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, lstReason);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		SpnReason.setAdapter(adapter);
	}
	
    public void BtnSearch_Click(View v){
    	lstProduct.clear();
    	// The search result replaces the list, so the grid must be rebuilt from it right after.
    	lstProduct = objProduct.getDataListByPCodenPrLine(txtKeyWord.getText().toString(), "");
    	FillGrid();
	}
    
	public void FillGrid(){
		// Each row map carries PCode and PCodeName, but only PCodeName is bound to the row view.
		// The click handler indexes lstProduct by position, so the grid must always be built from
		// the current lstProduct in the same order.
		lstGrid = new ArrayList<HashMap<String, String>>();
	    for (int i = 0; i < lstProduct.size(); i++) {
	      mapGrid = new HashMap<String, String>();
	      Obj_EMASTER data = lstProduct.get(i);
	      mapGrid.put("PCode", data.getPCode());
	      mapGrid.put("PCodeName", data.getPCodeName());
	      lstGrid.add(mapGrid);
	    }
	    adpGridView = new SimpleAdapter(this,lstGrid,R.layout.row_record_old,
				                        new String[] {"PCodeName"}, 
				                        new int[] {R.id.textView1});
		lstView.setAdapter(adpGridView);
		    
		lstView.setOnItemClickListener(new AdapterView.OnItemClickListener(){
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1,
						                            int position, long arg3) {
			   sPCode = lstProduct.get(position).getPCode().trim();
			   TxtPCode.setText(sPCode+" - "+lstProduct.get(position).getPCodeName().trim());
			   // Loads the saved line for this document and product, so earlier entries reappear
			   // when a product is tapped again.
			   ObjReturD = ObjReturD.getData(GblVariabel.strDocNo, sPCode);
			   
			   TxtQty.setText("");
			   TxtQtyB.setText("");
			   TxtQtyC.setText("");
			   String zQty="";
			   // An empty stored quantity falls back to "0/0", which fills the first two fields
			   // with 0.
			   if (!ObjReturD._XQTY.toString().equals("") && !ObjReturD._XQTY.toString().equals(null)) {
				   zQty = ObjReturD._XQTY.toString();
			   }else {
				   zQty = "0/0";
			   }
			   if(!zQty.equals("")){
					// For example, "2/5/1" puts 2, 5 and 1 into the three fields. "0/0" has no
					// third part, so parsing stemp[2] throws, the exception is swallowed, and
					// TxtQtyC stays empty.
					String[] stemp = zQty.split("\\/");
					int qty0=Integer.parseInt(stemp[0]);
					int qty1=Integer.parseInt(stemp[1]);
					try {
						int qty2=Integer.parseInt(stemp[2]);
						TxtQtyC.setText(String.valueOf(qty2));
					} catch (Exception e) {
					}
					String sqty1 = String.valueOf(qty0);
					String sqty2 = String.valueOf(qty1);
					TxtQty.setText(sqty1);
					TxtQtyB.setText(sqty2);
			   }
			   // Local product object that shadows the field; it supplies the unit names and the
			   // fallback price for the tapped item.
			   Obj_EMASTER objProduct = new Obj_EMASTER();
			   objProduct.getData(sPCode);
			   
			   lblUOM1.setText(objProduct.getUnit1());
			   lblUOM2.setText(objProduct.getUnit2());
			   lblUOM3.setText(objProduct.getUnit3());
			   // a quantity field is only editable when its unit is defined
				if(objProduct.getUnit1() != null && !objProduct.getUnit1().equals("NULL") && !objProduct.getUnit1().equals("null") && !objProduct.getUnit1().equals("")){
					TxtQty.setEnabled(true);
					TxtQty.setClickable(true);
				}else{
					TxtQty.setEnabled(false);
					TxtQty.setClickable(false);
					// A disabled field is set to "0" so it counts as zero in the submit check.
					TxtQty.setText("0");
				}
				
				if(objProduct.getUnit2() != null && !objProduct.getUnit2().equals("NULL") && !objProduct.getUnit2().equals("null") && !objProduct.getUnit2().equals("")){
					TxtQtyB.setEnabled(true);
					TxtQtyB.setClickable(true);
				}else{
					TxtQtyB.setEnabled(false);
					TxtQtyB.setClickable(false);
					TxtQtyB.setText("0");
				}
				
				if(objProduct.getUnit3() != null && !objProduct.getUnit3().equals("NULL") && !objProduct.getUnit3().equals("null") && !objProduct.getUnit3().equals("")){
					TxtQtyC.setEnabled(true);
					TxtQtyC.setClickable(true);
				}else{
					TxtQtyC.setEnabled(false);
					TxtQtyC.setClickable(false);
					TxtQtyC.setText("0");
				}
			   Obj_EPRICE ObjPrice= new Obj_EPRICE();
			   ObjPrice.getData(GblVariabel.gGHarga, sPCode);
			   // Starts with the product's first sell price and replaces it with the price-group
			   // entry when gGHarga has one for this product.
			   TxtHarga.setText(Double.toString(objProduct.getSellPrice1()));
				if (!(ObjPrice.getPCode()== null || ObjPrice.getPCode().equals(""))){
				   TxtHarga.setText(Double.toString(ObjPrice.getSellPrice1()));
				}
			}
        });
 	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
	 if(keyCode == KeyEvent.KEYCODE_CAMERA) {
		return true;
	 }
	 if(keyCode == KeyEvent.KEYCODE_CALL) {
		return true;
	 } 
	 if(keyCode == KeyEvent.KEYCODE_BACK) {
		finish();
		return true;
	 } 
	 if(keyCode == KeyEvent.KEYCODE_HOME) {
		return true;
	 } 
	 return false;
	}
	
	public void BtnExit(View v){
		finish();
	}
	
	public void BtnSubmit_Click(View v){
		// Requires a product chosen from the list.
		String zQty = TxtQty.getText().toString();
		zQty.replace(".", "");
		if (sPCode.equals("")){
			Toast.makeText(getBaseContext(),"Produk belum dipilih", Toast.LENGTH_SHORT).show();
		}else {
			// Blank fields become "0" so the all-zero check and later parsing see digits.
			if (TxtQty.getText().toString().trim().equals("")){ TxtQty.setText("0");}
			if (TxtQtyB.getText().toString().trim().equals("")){ TxtQtyB.setText("0");}
			if (TxtQtyC.getText().toString().trim().equals("")){ TxtQtyC.setText("0");}
			if (TxtHarga.getText().toString().trim().equals("")){ TxtHarga.setText("0");}
			// Only the exact text "0" counts as zero here, so a quantity like "00" passes this
			// check.
			if (TxtQty.getText().toString().equals("0") &&
				TxtQtyB.getText().toString().equals("0") &&
				TxtQtyC.getText().toString().equals("0") ) {
				Toast.makeText(getBaseContext(),"Qty tidak boleh 0", Toast.LENGTH_SHORT).show();
			}else {
				zQty.toString().replace(".", "");
				String zSTATUS="";
				// For example, the fields 2, 5 and 0 give "2/5/0" before
				// GblFunction.convertQtyToString reshapes it.
				String zxQty = TxtQty.getText().toString().trim()+"/"+TxtQtyB.getText().toString().trim()+"/"+TxtQtyC.getText().toString().trim();
				zxQty = GblFunction.convertQtyToString(zxQty.split("\\/"));
				// From "A1 - Damaged" this yields "A1".
				zSTATUS = SpnReason.getSelectedItem().toString().split("-")[0].trim();
				zSTATUS=zSTATUS.replace(" ", "");
				// stock is only adjusted for return reasons flagged "Y"
				ObjRetur = new Obj_ETRETUR();
				ObjRetur.getData(zSTATUS);
				boolean b1 = false;
				// b1 marks whether this save should adjust stock; it is true only when the
				// reason's flag is exactly "Y".
				if (!(ObjRetur.getFLAG()== null || ObjRetur.getFLAG().equals(""))){
					if (ObjRetur.getFLAG().equals("Y")){
						b1 = true;
					}
				}
				objProduct.getData(sPCode);
				ObjReturD = new Obj_ERETUR_D();
				ObjReturD = ObjReturD.getData(GblVariabel.strDocNo, sPCode);
				long lQty=0;
				// When a line already exists, lQty keeps its old total, and b1 is recomputed from
				// the stored line's reason rather than the newly chosen one.
				if (!(ObjReturD.getPCode()== null || ObjReturD.getPCode().equals(""))){
					lQty = ObjReturD._QTY;
					ObjRetur = new Obj_ETRETUR();
					ObjRetur.getData(ObjReturD._STATUS);
					b1 = false;
					if (!(ObjRetur.getFLAG()== null || ObjRetur.getFLAG().equals(""))){
						if (ObjRetur.getFLAG().equals("Y")){
							b1 = true;
						}
					}
				}
				ObjReturD._RETURNO = GblVariabel.strDocNo;
				ObjReturD._PCODE   = sPCode.trim();
				ObjReturD._STATUS  = String.valueOf(zSTATUS);
				ObjReturD._XQTY = zxQty;
				// Total quantity from the slash string, using the unit-3 and unit-2 conversion
				// factors of the product loaded just above.
				ObjReturD._QTY  = GblFunction.convertStringToQty(zxQty, (int)objProduct.getConvUnit3(),(int)objProduct.getConvUnit2()); 
				ObjReturD._KDRTR  = zSTATUS;
				// Double.parseDouble throws NumberFormatException if the price field holds
				// non-numeric text.
				ObjReturD._SELLPRICE1 = Double.parseDouble (TxtHarga.getText().toString().trim());
				Obj_EPRICE ObjPrice = new Obj_EPRICE();
				ObjPrice.getData(GblVariabel.gGHarga, sPCode);
				// The amount uses the product's three sell prices unless the price group has its
				// own entry for this product.
				if (ObjPrice.getPCode()== null || ObjPrice.getPCode().equals("")){
					ObjReturD._AMOUNT = (long)GblFunction.countPrice(ObjReturD._XQTY, 
											        							objProduct.getSellPrice1(), 
											        							objProduct.getSellPrice2(), 
											        							objProduct.getSellPrice3());
				}else {
					ObjReturD._AMOUNT = (long)GblFunction.countPrice(ObjReturD._XQTY, 
											        							ObjPrice.getSellPrice1(), 
											        							ObjPrice.getSellPrice2(), 
											        							ObjPrice.getSellPrice3());
				}
				Obj_EMASTER ObjMaster = new Obj_EMASTER();
				// An existing line calls updateQty with mode 4 and passes both the new and old
				// totals. A new line uses mode 3 with an old total of 0.
				if (ObjReturD.isExist(ObjReturD._RETURNO, ObjReturD._PCODE)){
					if (b1==true){
						ObjMaster.updateQty(sPCode, "C",4, ObjReturD._QTY, (int)lQty);
					}
					ObjReturD.updateData(ObjReturD);
				} else {
					if (b1==true){
						ObjMaster.updateQty(sPCode, "C",3, ObjReturD._QTY, 0);
					}
					ObjReturD.createData(ObjReturD);
				}

				Toast.makeText(getBaseContext(),"Retur berhasil disimpan", Toast.LENGTH_SHORT).show();
				// Clears the selection so the next submit requires a fresh tap; the product list
				// is kept.
				sPCode="";
				TxtPCode.setText("");
				TxtQty.setText("");
				TxtQtyB.setText("");
				TxtQtyC.setText("");
				TxtHarga.setText("");
			}
		}
	}
	
	@Override
	protected void onResume() {
		super.onResume();
	}
}
