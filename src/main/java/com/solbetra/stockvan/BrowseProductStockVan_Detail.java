/*
 * Edits the quantities of one product in the current stock-van document. The product comes from
 * GblVariabel.fmaster, which BrowseProductStockVan sets before starting this screen. fillForm
 * shows the product's code, name and up to five unit names, and disables each quantity field whose
 * unit is null or empty. btnSave runs save, which fills blanks with 0, checks that every field is
 * an integer and joins them as q1/q2/q3/q4/q5. It then updates the detail row keyed by delivery
 * date, document number and code if one exists, or creates it otherwise. The screen closes only
 * once saved has been set.
 */
package com.solbetra.stockvan;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.solbetra.entity.Obj_ESTOCKVAN_D;
import com.solbetra.eskacrm.R;
import com.solbetra.module.GblFunction;
import com.solbetra.module.GblVariabel;

public class BrowseProductStockVan_Detail extends Activity{
	private EditText edPCode,edQty1,edQty2,edQty3,
							 edQty4,edQty5;
	private TextView txtUOM1,txtUOM2,txtUOM3,txtUOM4,txtUOM5;
	
	private Obj_ESTOCKVAN_D ObjStockVan;
	private String strQty;
	/**
	 * Set true only after UpdateStockVan or CreateStockVan is called; a failed numeric check
	 * returns early and leaves it false, so the form stays open.
	 */
	private boolean saved;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.browse_addstockvan_detail);
    saved=false;
    initControl();
    fillForm();
    }
    
    private void initControl(){
    edPCode=(EditText)findViewById(R.id.editText1);
    edQty1 =(EditText)findViewById(R.id.editText2);
    edQty2 =(EditText)findViewById(R.id.editText3);
    edQty3 =(EditText)findViewById(R.id.editText4);
    edQty4 =(EditText)findViewById(R.id.editText5);
    edQty5 =(EditText)findViewById(R.id.editText6);
 
    txtUOM1 = (TextView)findViewById(R.id.textView1);
    txtUOM2 = (TextView)findViewById(R.id.textView2);
    txtUOM3 = (TextView)findViewById(R.id.textView3);
    txtUOM4 = (TextView)findViewById(R.id.textView4);
    txtUOM5 = (TextView)findViewById(R.id.textView5);
}   
    
    private void fillForm(){
        edPCode.setText(GblVariabel.fmaster.getPCode() + " - " + GblVariabel.fmaster.getPCodeName());
        
        txtUOM1.setText(GblVariabel.fmaster.getUnit1());
        txtUOM2.setText(GblVariabel.fmaster.getUnit2());
        txtUOM3.setText(GblVariabel.fmaster.getUnit3());
        txtUOM4.setText(GblVariabel.fmaster.getUnit4());
        txtUOM5.setText(GblVariabel.fmaster.getUnit5());
        
        // A disabled field stays empty, so save later writes 0 into it.
        if(GblVariabel.fmaster.getUnit1() == null || GblVariabel.fmaster.getUnit1().contentEquals("")){
        	edQty1.setEnabled(false);
        }
        
        if(GblVariabel.fmaster.getUnit2() == null || GblVariabel.fmaster.getUnit2().contentEquals(""))
        	edQty2.setEnabled(false);
        if(GblVariabel.fmaster.getUnit3() == null || GblVariabel.fmaster.getUnit3().contentEquals(""))
        	edQty3.setEnabled(false);
        if(GblVariabel.fmaster.getUnit4() == null || GblVariabel.fmaster.getUnit4().contentEquals(""))
        	edQty4.setEnabled(false);
        if(GblVariabel.fmaster.getUnit5() == null || GblVariabel.fmaster.getUnit5().contentEquals(""))
        	edQty5.setEnabled(false);
        
        
    }
    
    public void btnSave(View v){
    	save();
    	
    	if (saved){ //kalau disimpan, exit to previous form
    		BrowseProductStockVan_Detail.this.finish();
    		GblFunction.showDialog1(this, "Stock Van", "Data berhasil disimpan", R.drawable.alert);
    	}
    }
    
    private void save(){
       	if (edPCode.getText().toString().contentEquals(""))
    		Toast.makeText(getBaseContext(), "Produk belum dipilih", Toast.LENGTH_SHORT).show();
    	else{
    		
    		// Blanks become 0 so the parse below succeeds and the joined string always has five
    		// parts: qty1 of 2 with the rest empty gives 2/0/0/0/0.
    		if (edQty1.getText().toString().trim().equals(""))
    			edQty1.setText("0");
    		
    		if (edQty2.getText().toString().trim().equals(""))
    			edQty2.setText("0");
    		
    		if (edQty3.getText().toString().trim().equals(""))
    			edQty3.setText("0");
    		
    		if (edQty4.getText().toString().trim().equals(""))
    			edQty4.setText("0");
    		
    		if (edQty5.getText().toString().trim().equals(""))
    			edQty5.setText("0");
           
           	// only validates that every quantity is numeric
           	try {
           		Integer.parseInt(edQty1.getText().toString());
        		Integer.parseInt(edQty2.getText().toString());
        		Integer.parseInt(edQty3.getText().toString());
        		Integer.parseInt(edQty4.getText().toString());
        		Integer.parseInt(edQty5.getText().toString());
    		}
    		catch (Exception e){
    			// The 0s already written into blank fields stay visible after this message.
    			GblFunction.showDialog1(this, "Stock Van", "Qty harus angka", R.drawable.alert);
    			return;
    		}
    		
    		strQty=edQty1.getText().toString().trim()+"/"
    		          +edQty2.getText().toString().trim()+"/"
    		          +edQty3.getText().toString().trim()+"/"
    		          +edQty4.getText().toString().trim()+"/"
    		          +edQty5.getText().toString().trim();
    		
    		// Every part passed parseInt untrimmed, so none is empty, and the split yields exactly
    		// five values for convertQty5ToString.
    		String[] arrVal = strQty.split("\\/");
    		strQty = GblFunction.convertQty5ToString(arrVal);
		        	ObjStockVan=new Obj_ESTOCKVAN_D();
		        	// A fresh object is loaded for the same date, document and code; its PCode
		        	// decides between update and create, and the same object is then filled and
		        	// written.
		        	ObjStockVan.getData(GblVariabel.strTglKirimStockVan,GblVariabel.strDocNo,GblVariabel.fmaster.getPCode());
		        	
		        	if (ObjStockVan.getPCode()!=null && !ObjStockVan.getPCode().equals("")){
		        		setStockVanDetail(GblVariabel.strTglKirimStockVan,GblVariabel.strDocNo,GblVariabel.fmaster.getPCode(),strQty);
		        		ObjStockVan.UpdateStockVan();
		        		saved = true;
		        	}
		        	else {
		        		setStockVanDetail(GblVariabel.strTglKirimStockVan,GblVariabel.strDocNo,GblVariabel.fmaster.getPCode(),strQty);
		        		ObjStockVan.CreateStockVan();
		        		saved = true;
		        	}	
	}
 }    
    
 
    /**
     * Copies the keys and the formatted quantity onto ObjStockVan, and sets Qty to a single total
     * computed with the product's unit conversion factors.
     */
    private void setStockVanDetail(String tglStock,String docNo,String pCode,String xqty){
    	int iTot=0;
    	
         	ObjStockVan.setTglStock(GblVariabel.strTglKirimStockVan);
    	    ObjStockVan.setDocNo(docNo);
    		ObjStockVan.setPCode(pCode);
    		ObjStockVan.setXQTY(xqty);
    		        		
            // The total is computed from the strQty field, not the xqty parameter; both callers
            // pass that same string. Conversion factors go in the order unit 5, 4, 3, 2, each cast
            // to int.
            iTot=GblFunction.convertStringToQty5(strQty, (int)GblVariabel.fmaster.getCONVUNIT5(),(int)GblVariabel.fmaster.getCONVUNIT4(),
    				   (int)GblVariabel.fmaster.getConvUnit3(),(int)GblVariabel.fmaster.getConvUnit2());
            
            ObjStockVan.setQty(iTot);
	}

    	
    
}
