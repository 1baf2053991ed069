/*
 * Lets the user pick a product, by product line, keyword search or barcode scan, and record its
 * facing, total facing and pricing on a chosen gondola as an Obj_EPICOS_D row for the current
 * customer and document. onCreate wires the controls, fills both spinners and shows an initially
 * empty product grid. Each way of selecting reloads lstProduct and calls FillGrid, which rebuilds
 * the adapter and the row-click handler. A row click stores the product in sPCode and TxtPCode,
 * and BtnSave validates the form, writes the record and clears the form for the next entry.
 */
package com.solbetra.picos;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.Spinner;
import android.widget.Toast;

import com.solbetra.entity.Obj_EGONDOLA;
import com.solbetra.entity.Obj_EMASTER;
import com.solbetra.entity.Obj_EPICOS_D;
import com.solbetra.entity.Obj_EPRLIN;
import com.solbetra.eskacrm.R;
import com.solbetra.module.GblFunction;
import com.solbetra.module.GblVariabel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

	public class Browse_Product_ShareOfSelf extends Activity implements AdapterView.OnItemSelectedListener{

	ListView lstView;
	Spinner spnProductLine;
	Spinner spnGondola;
	
	EditText TxtKeyWord;
	EditText TxtTFacing, TxtPCode, TxtFacing, TxtPricing;
	
	/**
	 * Trimmed code of the selected product; cleared after a save or when no product is shown in
	 * TxtPCode.
	 */
	String sPCode;
	
	/**
	 * Display strings in "ID - Name" form, index-aligned with the spinner positions.
	 */
	String[] lstPrLine;
	String[] lstGondola;
	
	ArrayList<Obj_EPRLIN> proPrLineList;
	private ArrayList<Obj_EMASTER> lstProduct;
	ArrayList<HashMap<String, Object>> lstGrid;
	ArrayList<Obj_EGONDOLA> ListGondola;
	
	HashMap<String, Object> mapGrid;
	int iStat; 	// 0 until the grid is first filled; product line selections are ignored before that
	Obj_EPICOS_D ObjPicosD;
	Obj_EPRLIN ObjPrLine;
	Obj_EMASTER ObjMaster;
	Obj_EGONDOLA ObjGondola;
	
	SimpleAdapter adpGridView;
	boolean sCekCamera;
	
	/**
	 * Positions drawn highlighted; each row click clears it first, so it holds at most one entry.
	 */
	ArrayList<Integer> pos=new ArrayList<Integer>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.browse_picos_product_shareofself);
		
		InitControl();		
		iStat = 0;
		
		ObjPicosD = new Obj_EPICOS_D();
		ObjPrLine = new Obj_EPRLIN();
		ObjMaster = new Obj_EMASTER();
		ObjGondola = new Obj_EGONDOLA();
		lstProduct = new ArrayList<Obj_EMASTER>();
		ListGondola = new ArrayList<Obj_EGONDOLA>();
		// Gondolas are loaded once per activity; only the product list is reloaded later.
		ListGondola = ObjGondola.getDataList();
		FillSpinner();
		// lstProduct is still empty here, so the grid starts blank; this call also sets iStat to
		// 1.
		FillGrid();		
		FillSpinnerGondola();
	}
	
	private void InitControl(){
		spnGondola = (Spinner)this.findViewById(R.id.spinner1);
		spnProductLine = (Spinner)this.findViewById(R.id.Spinner02);
		spnProductLine.setOnItemSelectedListener(this);
		
		lstView = (ListView) findViewById(R.id.listView1);
		TxtKeyWord = (EditText)this.findViewById(R.id.txtQty3);
		
		TxtTFacing = (EditText)this.findViewById(R.id.editText5);
		TxtFacing = (EditText)this.findViewById(R.id.EditText02);
		TxtPricing = (EditText)this.findViewById(R.id.EditText03);
		TxtPCode = (EditText)this.findViewById(R.id.editText2);
	}
	
	private void FillSpinner(){
		ArrayList<Obj_EPRLIN> list = ObjPrLine.getDataList();
		lstPrLine  = new String[list.size()];
		for(int i=0; i< list.size(); i++){
			String m_ID = list.get(i).getPrLin();
			String m_Name = list.get(i).getPrLinName();
			// Entries use the format "ID - Name". The ID is recovered by splitting at the " - "
			// separator.
			lstPrLine[i] = m_ID + " - " + m_Name;
		}
		ArrayAdapter<String>  adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item,lstPrLine);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spnProductLine.setAdapter(adapter);
	}
	
	private void FillSpinnerGondola() {
		lstGondola  = new String[ListGondola.size()];
		for(int i=0; i< ListGondola.size(); i++){
			String m_ID = ListGondola.get(i).getGonId();
			String m_Name = ListGondola.get(i).getGonName();
			lstGondola[i] = m_ID + " - " + m_Name;
		}
		ArrayAdapter<String>  adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item,lstGondola);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spnGondola.setAdapter(adapter);
		
	}
	
	@Override
	public void onItemSelected(AdapterView<?> parent, View arg1, int position,long arg3) {
		if(iStat != 0){
			lstProduct.clear();
			// Extracts the line ID: "A 01 - Snacks" splits to "A 01 ", is trimmed and has its
			// spaces removed, giving "A01".
			String sPrLineID =  lstPrLine[position].toString().split(" - ")[0].trim().replace(" ", "");
			// An empty code argument with a line ID loads the products of that line.
			lstProduct = ObjMaster.getDataListByPCodenPrLine("",sPrLineID);
			FillGrid();
		}
	}

	@Override
	public void onNothingSelected(AdapterView<?> arg0) {
		
	}

	
	/**
	 * Rows are built in lstProduct order, so a clicked position indexes lstProduct directly; Qty
	 * and Stock always start blank.
	 */
	public void FillGrid(){
		lstGrid = new ArrayList<HashMap<String,Object>>();
		for(int i=0; i<lstProduct.size();i++){
			mapGrid = new HashMap<String, Object>();
			Obj_EMASTER obj = lstProduct.get(i);
			mapGrid.put("PCode", obj.getPCode());
			mapGrid.put("PCodeName", obj.getPCodeName());
			mapGrid.put("Qty", "");
			mapGrid.put("Stock", "");
			lstGrid.add(mapGrid);
		}
		// A new adapter is made on every refill, and the row-click listener is reattached to it.
		adpGridView = new MyAdapter(this, lstGrid, R.layout.row_browse_picos, new String[]{"PCode", "PCodeName", "Stock", "Qty"}, new int[]{R.id.textView2, R.id.textView4, R.id.textView3, R.id.textView5});
		iStat = 1;
		lstView.setAdapter(adpGridView);
		lstView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Clearing before adding makes selection single-row.
				pos.clear();
				if(!pos.contains(position))
				{
					pos.add(position);

				}adpGridView.notifyDataSetChanged();

				// TxtPCode shows "code-name" and acts only as the selection marker that BtnSave
				// checks; the saved code comes from sPCode.
				TxtPCode.setText(lstProduct.get(position).getPCode() + "-" + lstProduct.get(position).getPCodeName());				
				sPCode =  lstProduct.get(position).getPCode().trim();

			}
		});
	
	}
	private class MyAdapter extends SimpleAdapter
    {


        public MyAdapter(Context context, List<? extends Map<String, ?>> data,
                int resource, String[] from, int[] to) {
            super(context, data, resource, from, to);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent)
        {
            View view = super.getView(position, convertView, parent);

            // Resetting to black first matters because recycled row views may still carry the gray
            // highlight.
            view.setBackgroundColor(Color.BLACK);
            if (pos != null)
            {
                if (pos.contains(position))
                    view.setBackgroundColor(Color.LTGRAY);
            }
            else
                view.setBackgroundColor(Color.BLACK);

            return view;
        }

    };
	public void BtnSearch_Click(View v){

		sBtnSearch();
	}
	
	private void sBtnSearch(){

		lstProduct.clear();
		String sPrLineID =  spnProductLine.getSelectedItem().toString().split("-")[0].trim().replace(" ", "");
		
		// Searches by keyword alone across all product lines, passing an empty line ID.
		lstProduct = ObjMaster.getDataListByPCodenPrLine(TxtKeyWord.getText().toString(), "");
		
		FillGrid();
		((InputMethodManager) getSystemService(
		         INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(
				 TxtKeyWord.getWindowToken(),InputMethodManager.RESULT_UNCHANGED_SHOWN);
	}
	
	public void BtnBack(View v){
		finish();
	}
	
	public void BtnSave(View v){

		// Checks run in order and stop at the first empty field, showing one dialog each time.
		if(TxtPCode.getText().toString().equals("")){
			GblFunction.showDialog(v, "Exclamation", "Product not selected", R.drawable.alert);
			sPCode = "";
			return;
		} else if(TxtTFacing.getText().toString().equals("")){
			GblFunction.showDialog(v, "Exclamation", "Total Facing can't be empty", R.drawable.alert);
			return;
		} else if(TxtFacing.getText().toString().equals("")){
			GblFunction.showDialog(v, "Exclamation", "Facing can't be empty", R.drawable.alert);
			return;
		} else if(TxtPricing.getText().toString().equals("")){
			GblFunction.showDialog(v, "Exclamation", "Pricing can't be empty", R.drawable.alert);
			return;
		}
		
		// The gondola ID is the text before the first "-": "G1 - Front" gives "G1" after trim.
		String[] arSpnGond = spnGondola.getSelectedItem().toString().split("-");		
		
		ObjPicosD = new Obj_EPICOS_D();
		ObjPicosD.setCustNo(GblVariabel.strCustNo);
		ObjPicosD.setDocNo(GblVariabel.strDocNo);
		ObjPicosD.setGondId(arSpnGond[0].trim());
		ObjPicosD.setPCode(sPCode);
		ObjPicosD.setFacing(Integer.parseInt(TxtFacing.getText().toString().trim()));
		ObjPicosD.setTFacing(Integer.parseInt(TxtTFacing.getText().toString().trim()));
		ObjPicosD.setPricing(Double.parseDouble(TxtPricing.getText().toString().trim()));
		ObjPicosD.CreateData();
		
		// Resets the form so the next product starts from empty fields.
		sPCode = "";		
		TxtKeyWord.setText("");
		TxtTFacing.setText(""); 
		TxtFacing.setText("");
		TxtPricing.setText("");
		TxtPCode.setText("");
	}
	
	public void BtnBarcode(View v){
		sCekCamera = false;
    	// Starts an external scanner by intent action, in QR mode, with request code 0.
    	Intent cameraIntent = new Intent("com.google.zxing.client.android.SCAN");
        cameraIntent.putExtra("SCAN_MODE", "QR_CODE_MODE");
        startActivityForResult(cameraIntent, 0);
	}	
		@Override
	    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
			// A successful scan is handled only while sCekCamera is false, which BtnBarcode always
			// sets.
			if(requestCode == 0 && !(requestCode == 0 && resultCode == RESULT_OK && sCekCamera)){
				if (resultCode == RESULT_CANCELED) {
					Toast aToast = Toast.makeText(this, "Scan was Cancelled!", Toast.LENGTH_LONG);
					aToast.setGravity(Gravity.TOP, 25, 400);
					aToast.show();
				} else if (requestCode == 0 && resultCode == RESULT_OK && !sCekCamera) {
					String scanContent = intent.getStringExtra("SCAN_RESULT");
					String scanFormat = intent.getStringExtra("SCAN_RESULT_FORMAT");
					try {
						// The scanned text is used as the search keyword; lookup or grid errors
						// are ignored, and the toast still shows.
						lstProduct = ObjMaster.getDataListByPCodenPrLine(scanContent, "");
						FillGrid();
					} catch (Exception e) {
					}
					
					Toast aToast = Toast.makeText(this, "Content:" + scanContent + " Format:" + scanFormat, Toast.LENGTH_LONG);
					aToast.setGravity(Gravity.TOP, 25, 400);
					aToast.show();
				}
			}

	    }

	    @Override
	    public boolean onKeyDown(int keyCode, KeyEvent event) {
	        // Reports camera, call, back and home keys as handled and every other key as
	        // unhandled, without calling the superclass.
	        switch (keyCode) {
	        case KeyEvent.KEYCODE_CAMERA:
	        	return true;
	        case KeyEvent.KEYCODE_CALL:
	        	return true;
	        case KeyEvent.KEYCODE_BACK:
	        	return true;
	        case KeyEvent.KEYCODE_HOME:
	        	return true;
	        }

	        return false;
	    }

}
