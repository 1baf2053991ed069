/*
 * Shows one canvas sales order (the document number held in GblVariabel.strDocNo) as a list of
 * product lines, lets the user add, edit or delete lines, and recalculates the order's money
 * figures. onCreate loads the customer card and sale header to decide whether the order is locked
 * ("K" in GblVariabel.strStsKirim). onResume reloads the lines from the database, rebuilds the
 * list and calls countDisc1 each time the screen comes back. countDisc and countDisc1 both call
 * countPPN first, because it zeroes and refills the running totals they then copy into the header,
 * the receivable and the route amount. Deleting or cancelling an order returns each line's
 * quantity to stock through updateQty before the detail rows are removed.
 */
package com.solbetra.transaction;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.solbetra.entity.Obj_ECUSTCARD;
import com.solbetra.entity.Obj_ECUSTOMER_DIVISION;
import com.solbetra.entity.Obj_EDISCTMP;
import com.solbetra.entity.Obj_EDISCTMPTK;
import com.solbetra.entity.Obj_EDISC_D5;
import com.solbetra.entity.Obj_EDISC_D6;
import com.solbetra.entity.Obj_EDISC_H;
import com.solbetra.entity.Obj_EJUAL_D1;
import com.solbetra.entity.Obj_EJUAL_D2;
import com.solbetra.entity.Obj_EJUAL_D3;
import com.solbetra.entity.Obj_EJUAL_H;
import com.solbetra.entity.Obj_EMASTER;
import com.solbetra.entity.Obj_EORDER_D1;
import com.solbetra.entity.Obj_EPARAM;
import com.solbetra.entity.Obj_EPIUTANG;
import com.solbetra.entity.Obj_EPRICE;
import com.solbetra.entity.Obj_ERUTE;
import com.solbetra.entity.Obj_ESALESMAN_DIV;
import com.solbetra.entity.Obj_ETOP;
import com.solbetra.entity.Obj_ETPR3_D1;
import com.solbetra.entity.Obj_ETPR3_D2;
import com.solbetra.entity.Obj_ETPR3_D3;
import com.solbetra.entity.Obj_ETPR3_D5;
import com.solbetra.entity.Obj_ETPR3_D6;
import com.solbetra.entity.Obj_ETPR3_H;
import com.solbetra.entity.Obj_ETPR3_H1;
import com.solbetra.entity.Obj_EVDISINV_D;
import com.solbetra.eskacrm.R;
import com.solbetra.helper.Translate;
import com.solbetra.module.GblFunction;
import com.solbetra.module.GblVariabel;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Most state is shared with other screens through GblVariabel statics, so the document and
 * customer this screen works on are whatever those globals hold when it starts or resumes.
 */
public class Canvas extends Activity {
	Obj_ECUSTOMER_DIVISION ObjCustDiv;
	Obj_EMASTER ObjMaster;ArrayList<Obj_ECUSTOMER_DIVISION> lstDivision;
	
	ArrayList<View> lstObj;
	
	private EditText txtCustNo;
	String[] lstDiv;
	private TextView txtOrderNo,txtPoNo,txtTgl,txtSubtotal,txtCashDisc,txtTotalOrder,txtTax,txtDisc;
	ArrayList<Obj_EJUAL_H> lstOrder;
	private Obj_EJUAL_H ObjJualH;
	private Obj_EJUAL_D1 ObjJualD1;
	ArrayList<HashMap<String, String>> lstGridOrder;
	private Obj_EDISCTMP objDiscTemp;
	private Obj_EDISCTMPTK objDiscTempTK;
	private ImageButton add,ams,next;
	private ArrayList<Obj_EJUAL_D1> lstProdOrder,lstProdOrder1;
	private ArrayList<HashMap<String, String>> lstGridProdOrder;
	ListView lstView;
	private ListView lv;
	private Spinner spnTOP;private Spinner spnDivision;private Spinner spnPayType;
	Intent mIntent;
	SimpleAdapter adpGridView;
	Obj_ETOP ObjTOP;
   ArrayList<String> proLineList1;
	String[] lstTOP;
	String[] lstKeys;
	
	private Obj_EDISC_H objDiscH;
	
	/**
	 * Running totals for the order: countPPN zeroes and refills them from the stored lines,
	 * countDisc and countDisc1 copy them into the header, and BtnProses passes them to the next
	 * screen as strings.
	 */
	private double dPPN = 0;
	private double dTotDiscPC = 0;
	private double dTotDisc1 = 0;
	private double dTotDisc2 = 0;
	private double dCashDisc = 0;
	private double dTotPromo = 0;
	private double dSubTotalR = 0;//DPP
	private double dTotAmount = 0;
	private double dTotAmountInv = 0;
	private double dTotDisc = 0;
	private double dTotDiscRegular = 0; 
	private double dTotBPDisc = 0;
	
	/**
	 * FillSpinnerDivision sets this to 1 when at least one customer division was found.
	 */
	int sStat=0;
	/**
	 * Credit term text from the sale header, kept as an empty string when the header has none.
	 */
	String sCTERM = "";
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.transaction_canvas);
		setTitle("Canvas");
		
		// Clears the global exit flag each time this screen is created.
		GblVariabel.gStsExitOrder = false;
		
		ObjJualH = new Obj_EJUAL_H();
		ObjJualD1 = new Obj_EJUAL_D1();
		ObjMaster = new Obj_EMASTER();
		
		ObjTOP = new Obj_ETOP();
		lstProdOrder = new ArrayList<Obj_EJUAL_D1>();
		lstProdOrder1= new ArrayList<Obj_EJUAL_D1>();
		
		ObjCustDiv=new Obj_ECUSTOMER_DIVISION();
		lstDivision=new ArrayList<Obj_ECUSTOMER_DIVISION>();
		// Divisions are looked up by the bill-to customer, not by the customer number shown on the
		// form.
		ObjCustDiv.getData(GblVariabel.strBillTo);
		lstDivision=ObjCustDiv.getDataList(GblVariabel.strBillTo);
		
		// Must run before FillForm, which writes into the text views bound here.
		InitControl();
		
		
		proLineList1 = new ArrayList<String>();
		proLineList1.clear();
		// The term list holds a single "X - X" entry built from the customer term twice;
		// FillSpinner and FillForm read this list, so it must be filled before they run.
		proLineList1.add(GblVariabel.gTermCust+" - "+GblVariabel.gTermCust);
		
		Obj_ECUSTCARD ObjCard = new Obj_ECUSTCARD();
		// The customer card for this document decides the first lock status: its trimmed Kirim
		// value, or an empty string when there is none.
		ObjCard.getDataByDocno(GblVariabel.strDocNo);
			
		if(ObjCard.getKirim()!=null){
			GblVariabel.strStsKirim =  ObjCard.getKirim().toString().trim();
		}else{GblVariabel.strStsKirim="";}
		
		ObjJualH = new Obj_EJUAL_H();
		
		ObjJualH.getData(GblVariabel.strDocNo);
		// A header that has a print flag or an invoice number locks the order as "K" whatever the
		// card says; "K" blocks adding, editing, deleting and header rewrites elsewhere in this
		// class.
		if(ObjJualH.getFLAG_CETAK()!= null && !ObjJualH.getFLAG_CETAK().equals(""))	{GblVariabel.strStsKirim ="K";}
		if(ObjJualH.getInvNo()!=null&&!ObjJualH.getInvNo().equals("")){GblVariabel.strStsKirim="K";}
		
		FillSpinner();
		FillForm();
		FillSpinnerDivision();
	
		// Loaded again in onResume, which runs right after onCreate, so this list is rebuilt
		// before the user can act on it.
		lstProdOrder=ObjJualD1.getDataList(GblVariabel.strDocNo);
		// The history button stays visible only when the parameter flag is exactly "Y".
		if(!GblVariabel.paramDat.getFLAG_SHOW_HIST().contentEquals("Y")){
			ams.setVisibility(View.GONE);
		}
	}
	
	/**
	 * Binds the form views by resource id and applies the route's visit status to the buttons.
	 */
	private void InitControl() {
		txtOrderNo = (TextView) findViewById(R.id.txtOrderNo);
		txtTgl = (TextView)findViewById(R.id.txtDate);
		txtCustNo = (EditText)findViewById(R.id.TxtCustNo);
		txtSubtotal = (TextView)findViewById(R.id.TextView04);
		txtTotalOrder = (TextView)findViewById(R.id.TextView06);
		lv = (ListView)findViewById(R.id.listView1);
		ams = (ImageButton)findViewById(R.id.imageButton3);
		add = (ImageButton)findViewById(R.id.imageButton1);
		next = (ImageButton)findViewById(R.id.imageButton2);
		txtTax = (TextView)findViewById(R.id.TextView08);
	
		Obj_ERUTE rute = new Obj_ERUTE();
		rute= rute.getData(GblVariabel.strCustNo);
		// A route visit status of "S" hides the history, add and next buttons, so no lines can be
		// added and the order cannot be processed from this screen.
		if(rute.getST_VISIT()!=null)
			if(rute.getST_VISIT().contentEquals("S")){
				ams.setVisibility(View.GONE);
				add.setVisibility(View.GONE);
				next.setVisibility(View.GONE);
			}
	}

	/**
	 * Builds one "code - name" label per customer division into lstDiv; with no divisions lstDiv
	 * and sStat keep their previous values.
	 */
	private void FillSpinnerDivision(){	
		if (lstDivision.size() > 0) 
			{lstDiv = new String[lstDivision.size()];
		  
				for (int i = 0; i < lstDivision.size(); i++) {lstDiv[i] = lstDivision.get(i).getDivCode().toString()+ " - " + lstDivision.get(i).getDivName().toString();}
				
				ArrayAdapter<String> adp = new ArrayAdapter<String>(this,	android.R.layout.simple_spinner_item, lstDiv);
		  				adp.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		  				sStat=1;
				}	
	}
	
	
	/**
	 * Asks whether the division was changed; Yes wipes the whole order (header, lines, promotion
	 * rows, receivable) and returns every line's quantity to stock, leaving an empty grid and zero
	 * totals.
	 */
	private void showConfirmDialogChangeDiv() {
		AlertDialog.Builder alert = new AlertDialog.Builder(this);
		alert.setIcon(R.drawable.user_info);
		alert.setTitle(Translate.translateObject.getConfirmation());
		alert.setMessage("Division has ben change ?");
		alert.setPositiveButton(Translate.translateObject.getYes(),
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface arg0, int arg1) {
						
						Obj_EPARAM ObjParam = new Obj_EPARAM();
						Obj_EJUAL_D1 ObjOrderD = new Obj_EJUAL_D1();
						// Lines are read before any delete runs, so each quantity is still known
						// when stock is returned below.
						ArrayList<Obj_EJUAL_D1> listOrder = ObjOrderD.getDataList(GblVariabel.strDocNo);
						
						Obj_EMASTER ObjM = new Obj_EMASTER();
						ObjParam.updateParam("Delete From FJUAL_H Where OrderNo = '"+GblVariabel.strDocNo+"'");
						for(Obj_EJUAL_D1 itemOrder: listOrder){
							// Quantity is cut to int before it is returned to stock, so a
							// fractional quantity loses its fraction.
							ObjM.updateQty(itemOrder.getPCode(),GblVariabel.strSalesmanType,3,(int)itemOrder.getQty(),0);
						}
						ObjParam.updateParam("DELETE FROM FJUAL_D1 WHERE ORDERNO = '"+GblVariabel.strDocNo+"'");
						ObjParam.updateParam("DELETE FROM FJUAL_D2 WHERE ORDERNO  = '"+GblVariabel.strDocNo+"'");
						ObjParam.updateParam("DELETE FROM FJUAL_D3 WHERE ORDERNO = '"+GblVariabel.strDocNo+"'");
						ObjParam.updateParam("DELETE FROM FPIUTANG WHERE INVNO = '"+GblVariabel.strDocNo+"'");
						
						// Reload after the deletes gives an empty list, so FillGrid shows no rows
						// and countDisc1 recomputes the totals as zero.
						lstProdOrder = new ArrayList<Obj_EJUAL_D1>();
						lstProdOrder = ObjJualD1.getDataList(GblVariabel.strDocNo);
						FillGrid();
						countDisc1();
					}

				});

		alert.setNegativeButton(Translate.translateObject.getNo(), new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface arg0, int arg1) {
		}});alert.show();}
	
	/**
	 * Reloads the header into the form and zeroes the running totals before any recalculation.
	 */
	private void FillForm() {
		ObjJualH.getData(GblVariabel.strDocNo);
		
		sCTERM = "";
		// A null term becomes an empty string so later string use does not fail.
		if(ObjJualH.getCTerm()!=null){sCTERM = ObjJualH.getCTerm();}
		
		txtCustNo.setText(GblVariabel.strCustNo + " - " + GblVariabel.strCustName);
		txtOrderNo.setText(ObjJualH.getOrderNo());
		txtTgl.setText(ObjJualH.getOrderDate());
		String sPoNo="";
		if(ObjJualH.getPoNo()!=null){if(!ObjJualH.getPoNo().equals("")){sPoNo=ObjJualH.getPoNo();}}
		
		for(int i =0;i<proLineList1.size();i++){
			String[] stok=proLineList1.get(i).toString().split("-");
			String Kode=stok[0].trim().replace(" ", "");
			sCTERM.equals(Kode);
		}
		
		// dTotBPDisc is not zeroed here; countPPN zeroes it together with most of the others
		// before summing.
		dPPN = 0;
		dTotDiscPC = 0;
		dTotDisc1 = 0;
		dTotDisc2 = 0;
		dCashDisc = 0;
		dTotPromo = 0;
		dSubTotalR = 0;//DPP
		dTotAmount = 0;
		dTotAmountInv = 0;
		dTotDisc = 0;
		dTotDiscRegular = 0; 
	}

	/**
	 * Copies each term entry from proLineList1 into lstTOP in the same order.
	 */
	private void FillSpinner() {	
		  lstTOP = new String[proLineList1.size()];
		  
		    for (int i = 0; i < proLineList1.size(); i++) {
		    	lstTOP[i] = proLineList1.get(i).toString();
		    }
		    ArrayAdapter<String> adp = new ArrayAdapter<String>(this,
		    		android.R.layout.simple_spinner_item, lstTOP);
		    adp.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
	}
	
	/**
	 * Collects salesman numbers for the selected division into lstKeys.
	 */
	private void FillSpinnerSalesDiv(String DivCode){
		Obj_ESALESMAN_DIV lsObj = new Obj_ESALESMAN_DIV();
		ArrayList<Obj_ESALESMAN_DIV> lsObj2=new ArrayList<Obj_ESALESMAN_DIV>();
		// The division code is the text before the first '-' of the selected label, trimmed, so a
		// label "D01 - Food" gives "D01".
		String[] div_code=spnDivision.getSelectedItem().toString().split("-");
		lsObj2 = lsObj.getDataList(div_code[0].trim());
		// With no salesman rows for the division, the list falls back to the one current salesman
		// number.
		if (lsObj2.size() > 0) {
			lstKeys = new String[lsObj2.size()];
			for(int i = 0;i<lsObj2.size();i++){lstKeys[i] = lsObj2.get(i).getSlsNo();}
		}else{lstKeys = new String[1];lstKeys[0] = GblVariabel.strSlsNo;}
		
		ArrayAdapter<String> adp = new ArrayAdapter<String>(this,android.R.layout.simple_spinner_item, lstKeys);
			adp.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
	}
	
	/**
	 * Opens the product browser in "AMS3" mode with edit status "2"; onResume recalculates the
	 * order when the browser returns.
	 */
	public void BtnAms3(View v) {
		
		String custdiv=GblVariabel.strCustDiv;
		if(custdiv!=null){
			if(custdiv.equals("")){
				
			}
		}
		
		// A locked order ("K") only shows a message and opens nothing.
		if(!GblVariabel.strStsKirim.equals("K")){
			Intent a = new Intent();
			GblVariabel.gPilihProduct = "AMS3";
			GblVariabel.strStsEdit = "2";
			a.setClass(getBaseContext(),
					BrowseProductCanvasDK.class);
			startActivity(a);
		}else{
			Toast.makeText(getBaseContext(),"Data can not be changed", Toast.LENGTH_SHORT).show();
		}
	}
	
	/**
	 * Opens the product browser in "RO" mode with edit status "2" to add lines; the add button is
	 * disabled first and re-enabled in onResume.
	 */
	public void BtnAdd(View v) {
		
		add.setClickable(false);//menghindari double click.
		add.setEnabled(false);
		
		String custdiv=GblVariabel.strCustDiv;
		if(custdiv!=null){
			if(custdiv.equals("")){
				
			}
		}
		
		if(!GblVariabel.strStsKirim.equals("K")){
			Intent a = new Intent();
			GblVariabel.gPilihProduct = "RO";
			GblVariabel.strStsEdit = "2";
			
			a.setClass(getBaseContext(),
				BrowseProductCanvasDK.class);
			startActivity(a);
		}else{
			Toast.makeText(getBaseContext(),"Data can not be changed", Toast.LENGTH_SHORT).show();
		}
	}
	
	/**
	 * Final step of this screen: recalculates and writes the order, then hands its totals to
	 * CanvasDetail2 and closes this screen.
	 */
	public void BtnProses(View v) {
		next.setClickable(false);//menghindari double click.
		next.setEnabled(false);
		// An order with no lines is not processed; the next button stays disabled until onResume
		// runs again.
		if(lstProdOrder.size() ==0){
			Toast.makeText(getBaseContext(),"Details must be filled",Toast.LENGTH_SHORT).show();
		}
		else{
			// countDisc writes rounded header amounts and the receivable, unlike countDisc1 which
			// keeps unrounded amounts for display.
			countDisc();
			
			HashMap<String, String> data = new HashMap<String, String>();
			
			Intent itemdetail = new Intent();
		    data.put("strOrderNo", GblVariabel.strDocNo);
		    
		    // The next screen can also read the invoice total from this global.
		    GblVariabel.dTotAmountInv = 0;
		    GblVariabel.dTotAmountInv = dTotAmountInv;
		  	
		  	data.put("PPN", Double.toString(dPPN));
		  	data.put("dTotAmountInv", Double.toString(dTotAmountInv));
		  	data.put("dTotAmount", Double.toString(dTotAmount));
		  	data.put("TotPcDisc", Double.toString(dTotDiscPC));
		  	data.put("TotDisc1", Double.toString(dTotDisc1));
		  	data.put("TotDisc2", Double.toString(dTotDisc2));
		  	data.put("TotPromo", Double.toString(dTotPromo));
		  	data.put("CashDisc", Double.toString(dCashDisc));
		  	data.put("dTotDiscRegular", Double.toString(dTotDiscRegular));
		  	data.put("dTotBPDisc", Double.toString(dTotBPDisc));
		  	data.put("strCustNo", GblVariabel.strCustNo);
	        
			// All figures travel as strings in one HashMap extra under "data", plus the order
			// number as a separate extra.
			itemdetail.putExtra("data", data);
			itemdetail.putExtra("strOrderNo", GblVariabel.strDocNo);
	        
	        // The screen is finished before the next one starts, so back navigation does not
	        // return here.
	        finish();
	        itemdetail.setClass(getBaseContext(), CanvasDetail2.class);
	        startActivity(itemdetail);
		}
	}
	
	/**
	 * Leaves the screen, first asking to cancel the order when the order is not locked and not
	 * opened only for viewing.
	 */
	public void BtnExit(View v) {
		
		Obj_ERUTE rute = new Obj_ERUTE();
		rute= rute.getData(GblVariabel.strCustNo);
		// Visit status "S" closes the screen directly; any other or missing status runs the same
		// card check.
		if(rute.getST_VISIT()!=null){
			if(rute.getST_VISIT().contentEquals("S")){
				finish();
			}else{
				Obj_ECUSTCARD cust = new Obj_ECUSTCARD();
				boolean valid=true;
			
				cust=cust.getDataByDocno(GblVariabel.strDocNo);
				// The card counts as valid (sent) when its Kirim value is null or "K"; for example
				// an empty Kirim makes it not valid.
				if(cust.getKirim() == null || cust.getKirim().equals("K"))
					valid =true;
				else
					valid = false;
				
				// Only an unsent order that is not opened for viewing (lihat) gets the cancel
				// prompt; every other case just closes.
				if (!valid && GblVariabel.lihat != true)
					showConfirmDialog();
				else
					finish();
			}
		}else{
			Obj_ECUSTCARD cust = new Obj_ECUSTCARD();
			boolean valid=true;
		
			cust=cust.getDataByDocno(GblVariabel.strDocNo);
			if(cust.getKirim() == null || cust.getKirim().equals("K"))
				valid =true;
			else
				valid = false;
			
			if (!valid && GblVariabel.lihat != true)
				showConfirmDialog();
			else
				finish();
		}
	}
	
	/**
	 * Confirms cancelling the order; Yes deletes all of its data and closes the screen, No leaves
	 * it open unchanged.
	 */
	private void showConfirmDialog() {
		  AlertDialog.Builder alert = new AlertDialog.Builder(this);
		  alert.setIcon(R.drawable.user_info);
		  alert.setTitle("Konfirmasi");
		  alert.setMessage("Transaksi dibatalkan?");
		  alert.setPositiveButton(Translate.translateObject.getYes(),
		    new DialogInterface.OnClickListener() {
		    public void onClick(DialogInterface arg0, int arg1) {
		     Obj_ECUSTCARD cust = new Obj_ECUSTCARD();
		     boolean valid=true;
		     
		     // The card is read again when Yes is pressed, so the check uses its current value.
		     cust=cust.getDataByDocno(GblVariabel.strDocNo);
				if(cust.getKirim() == null || cust.getKirim().equals("K"))
					valid =true;
				else
					valid = false;
			
				// An unsent order is removed: sales data, card row and header first, then stock is
				// returned per line, then the detail and receivable rows.
				if (!valid) {
					Obj_EPARAM ObjParam = new Obj_EPARAM();
					ObjJualH.deleteSalesDat(GblVariabel.strDocNo);
					ObjParam.updateParam("DELETE From FCUSTCARD Where DOCNO = '" + GblVariabel.strDocNo + "'");
				
					Obj_EJUAL_D1 ObjOrderD = new Obj_EJUAL_D1();
					ArrayList<Obj_EJUAL_D1> listOrder = ObjOrderD.getDataList(GblVariabel.strDocNo);
					
					Obj_EMASTER ObjM = new Obj_EMASTER();
					ObjParam.updateParam("Delete From FJUAL_H Where OrderNo = '"+GblVariabel.strDocNo+"'");
					// Same stock return as the division change: quantity cut to int, mode 3, read
					// from lines loaded before their delete.
					for(Obj_EJUAL_D1 itemOrder: listOrder){
						ObjM.updateQty(itemOrder.getPCode(),GblVariabel.strSalesmanType,3,(int)itemOrder.getQty(),0);
					}
					ObjParam.updateParam("DELETE FROM FJUAL_D1 WHERE ORDERNO = '"+GblVariabel.strDocNo+"'");
					ObjParam.updateParam("DELETE FROM FJUAL_D2 WHERE ORDERNO  = '"+GblVariabel.strDocNo+"'");
					ObjParam.updateParam("DELETE FROM FJUAL_D3 WHERE ORDERNO = '"+GblVariabel.strDocNo+"'");
					ObjParam.updateParam("DELETE FROM FPIUTANG WHERE INVNO = '"+GblVariabel.strDocNo+"'");
					
					finish();
				} else {
					finish();
				}
		    }});
		  alert.setNegativeButton(Translate.translateObject.getNo(),
		    new DialogInterface.OnClickListener() {
		    public void onClick(DialogInterface arg0, int arg1) {}});
		  alert.show();
	}
	
	
	
	/**
	 * Rebuilds the list from lstProdOrder, one row per line in the same order, so a clicked
	 * position is also the index into lstProdOrder.
	 */
	public void FillGrid(){
    	lstGridProdOrder = new ArrayList<HashMap<String,String>>();  
    	Obj_EMASTER lsObj = new Obj_EMASTER();
    	Obj_EJUAL_D1 jualD1;
    	for(int i = 0;i<lstProdOrder.size();i++){
    		HashMap<String, String> item = new HashMap<String, String>();
    		jualD1 = lstProdOrder.get(i);
    		Obj_EMASTER master = lsObj.getData(jualD1.getPCode());
    		item.put("PCode",jualD1.getPCode());
    		item.put("Product Name",master.getPCodeName());
    		// XQty must have at least three '/'-separated integer parts such as "1/2/3"; otherwise
    		// parsing throws and the grid is not built.
    		String[] xQty=jualD1.getXQty().split("\\/");
          	
             int ikotak=Integer.parseInt(xQty[0].trim());
          	int ilusin=Integer.parseInt(xQty[1].trim());
          	int ibox=Integer.parseInt(xQty[2].trim());
                			
    		// The shown quantity comes from the XQty string through convertQty5StringToMinus, not
    		// from the numeric quantity.
    		item.put("Qty", GblFunction.convertQty5StringToMinus(jualD1.getXQty()));
    		item.put("Price",GblFunction.toCurrency1(jualD1.getAmount()));
    		lstGridProdOrder.add(item);
    		}
    	
    	SimpleAdapter adapter = new SimpleAdapter(this, lstGridProdOrder,R.layout.row_realorder, 
    			new String[] { "PCode", "Product Name","Qty","Price" }, 
    			new int[] { R.id.textView1,R.id.textView2,R.id.textView3,R.id.textView4 });
    		lv.setAdapter(adapter);
    		// The listener is set again on every rebuild; a tap opens the delete/edit dialog for
    		// that line unless the order is locked.
    		lv.setOnItemClickListener(new ListView.OnItemClickListener() {
    			@Override
    			public void onItemClick(AdapterView<?> parent, View view,int position, long id) {
    				if(GblVariabel.strStsKirim.equals("K")){
    					
    				}else{
    					showConfirmDialog(position);
    				}
    			}
    		});
		
    	}
	
	/**
	 * Offers to delete or edit the line at iIndex; the index must still match lstProdOrder, which
	 * FillGrid keeps in step.
	 */
	private void showConfirmDialog(final int iIndex) {
		  AlertDialog.Builder alert = new AlertDialog.Builder(this);
		  alert.setIcon(R.drawable.invoice);
		  // The chosen product code is also published globally for other screens.
		  GblVariabel.strPCode=lstProdOrder.get(iIndex).getPCode();
		  alert.setTitle(Translate.translateObject.getConfirmation());
		  alert.setMessage("Product "+GblVariabel.strPCode+" ?");
		  alert.setPositiveButton("Hapus",
		    new DialogInterface.OnClickListener() {
		    public void onClick(DialogInterface arg0, int arg1) {
		    	// Stock is returned before the rows are deleted, while the line's quantity is
		    	// still available.
		    	ObjMaster.updateQty(lstProdOrder.get(iIndex).getPCode(),GblVariabel.strSalesmanType,3,lstProdOrder.get(iIndex).getQty(),0);
		    		ObjMaster.deleteOrderDetail(lstProdOrder.get(iIndex).getOrderNo(),lstProdOrder.get(iIndex).getPCode());
			    	Obj_EPARAM ObjParam = new Obj_EPARAM();
			    	ObjParam.updateParam("DELETE FROM FJUAL_D1 WHERE ORDERNO = '"+lstProdOrder.get(iIndex).getOrderNo()+"' AND PCODE = '"+ lstProdOrder.get(iIndex).getPCode()+"'");
			    	ObjParam.updateParam("DELETE FROM FJUAL_D2 WHERE ORDERNO = '"+lstProdOrder.get(iIndex).getOrderNo()+"' AND PCODE = '"+lstProdOrder.get(iIndex).getPCode()+"'");
			    	ObjParam.updateParam("DELETE FROM FJUAL_D3 WHERE ORDERNO = '"+lstProdOrder.get(iIndex).getOrderNo()+"' AND PCODE = '"+lstProdOrder.get(iIndex).getPCode()+"'");
		    
			    	// The in-memory remove is followed by a full reload, so the list always
			    	// matches the database after the deletes.
			    	lstProdOrder.remove(iIndex);
			    	
		    		lstProdOrder = new ArrayList<Obj_EJUAL_D1>();
			    	lstProdOrder=ObjJualD1.getDataList(GblVariabel.strDocNo);
			    	
			    	  // Edit status "2" is set before the grid and totals are rebuilt from the
			    	  // reloaded lines.
			    	  GblVariabel.strStsEdit ="2"; 
					
			    	FillGrid();
			    	countDisc1();
		    			
		    }});
		  // Edit loads the master product and order detail into globals and opens the detail
		  // screen; onResume then refreshes this screen.
		  alert.setNegativeButton("Edit",
		    new DialogInterface.OnClickListener() {
		    public void onClick(DialogInterface arg0, int arg1) {
		    	
		    	Obj_EMASTER ObjMaster = new Obj_EMASTER();
		    	Obj_EORDER_D1 ObjOrderD1 = new Obj_EORDER_D1();
		    	
		    	GblVariabel.fmaster = ObjMaster.getData(lstProdOrder.get(iIndex).getPCode().trim());
		    	GblVariabel.forder_d1 = ObjOrderD1.getData(GblVariabel.strDocNo, lstProdOrder.get(iIndex).getPCode().trim());
		    	
		    	Intent a = new Intent(getBaseContext(),  BrowseProductCanvas_Detail.class);
				startActivity(a);
		    }});
		  alert.show();
	}
	
	/**
	 * Recalculation used when the order is processed: clears the temp discount table, removes
	 * promotion rows, recomputes totals with countPPN, then writes the header, receivable and
	 * route amount.
	 */
	private void countDisc(){
		objDiscTempTK = new Obj_EDISCTMPTK();
		objDiscTemp = new Obj_EDISCTMP();
		objDiscTempTK.deleteAllData();
		
		Obj_EPARAM ObjParam = new Obj_EPARAM();
		// Promotion detail rows are deleted for every order here, locked or not, unlike
		// countDisc1.
		ObjParam.updateParam("DELETE FROM FJUAL_D2 WHERE ORDERNO = '"+ GblVariabel.strDocNo+"'");
		ObjParam.updateParam("DELETE FROM FJUAL_D3 WHERE ORDERNO = '"+GblVariabel.strDocNo+"'");
		
		// Must run before the header setters below, since it zeroes and refills dSubTotalR, dPPN,
		// dTotPromo and the discount totals.
		countPPN(GblVariabel.strDocNo);
		
		Obj_EJUAL_D2 ObjOrderD2 = new Obj_EJUAL_D2();
		
		dTotAmount = dSubTotalR;
		// Header subtotal and invoice amount are the subtotal plus 10%, rounded: 150000 gives
		// 165000.
		ObjJualH.setSubTotalR(Math.round(dTotAmount+ (dTotAmount * 0.1)));
		// The other subtotal is the rounded sum of the order's promotion rows as returned by
		// getTotAmount.
		ObjJualH.setSubTotalB(Math.round(ObjOrderD2.getTotAmount(GblVariabel.strDocNo)));
		ObjJualH.setSubTotalU(dTotPromo);
		// The cash discount amount copies the header's cash discount value as it stands.
		ObjJualH.setCastDiscRp(ObjJualH.getCastDisc());
		ObjJualH.setPPN(dPPN);
		ObjJualH.setInvAmount(Math.round(dTotAmount+(dTotAmount*0.1)));
		ObjJualH.setTotDisc1(dTotDisc1);
		ObjJualH.setTotDisc2(dTotDisc2);
		ObjJualH.setTotDiscPc(dTotDiscPC);
		ObjJualH.setOrderDate(GblFunction.getDateTime());
		
		Obj_ECUSTOMER_DIVISION ObjCustDiv = new Obj_ECUSTOMER_DIVISION();
		// The sales division comes from the customer's division record, while countDisc1 uses the
		// global customer division.
		ObjCustDiv.getData(GblVariabel.strCustNo);
		
		ObjJualH.setSlsDiv(ObjCustDiv.getDivCode());
		
		// Due date is the transaction date plus zero days, the term is "0" and the pay type "T",
		// so every order written here is treated as due immediately.
		ObjJualH.setDueDate(GblFunction.addDate(GblVariabel.strTgltrans, 0));
		ObjJualH.setCTerm("0");
		
		if(ObjJualH.getKS() == null) ObjJualH.setKS("");
			
		ObjJualH.setPayType("T");
		ObjJualH.updateData(ObjJualH);
		
		// The receivable is written only for an unlocked order whose route has a visit status
		// other than "S"; a null status skips it too.
		if(!GblVariabel.strStsKirim.equals("K")){
			Obj_ERUTE rute = new Obj_ERUTE();
			 rute= rute.getData(GblVariabel.strCustNo);
			if(rute.getST_VISIT()!=null)
				if(!rute.getST_VISIT().contentEquals("S")){
					updatePiutang();
				}
		}	
		
		Obj_ERUTE obj = new Obj_ERUTE();
		// The route amount is updated with the subtotal before tax, whatever the lock status.
		obj.updateRuteAmount(dSubTotalR,GblVariabel.strCustNo);
		
	}
	
	/**
	 * Same steps as countDisc, but stores unrounded amounts and refreshes the on-screen figures.
	 * With a subtotal of 150000 the tax shows 15000 and the total 165000. A sent or printed order
	 * ("K") keeps its promotion rows and its stored header.
	 */
	private void countDisc1(){
		objDiscTempTK = new Obj_EDISCTMPTK();
		objDiscTemp = new Obj_EDISCTMP();
		objDiscTempTK.deleteAllData();
		
		Obj_EPARAM ObjParam = new Obj_EPARAM();
		// A locked order keeps its promotion rows; otherwise they are removed before countPPN
		// reads the promotion total.
		if(!GblVariabel.strStsKirim.equals("K")){
			ObjParam.updateParam("DELETE FROM FJUAL_D2 WHERE ORDERNO = '"+ GblVariabel.strDocNo+"'");
			ObjParam.updateParam("DELETE FROM FJUAL_D3 WHERE ORDERNO = '"+GblVariabel.strDocNo+"'");
		}
		
		countPPN(GblVariabel.strDocNo);
		
		dTotAmount=0;
		Obj_EJUAL_D2 ObjOrderD2 = new Obj_EJUAL_D2();
		dTotAmount = dSubTotalR;
		
		ObjJualH.setSubTotalR(dTotAmount + (dTotAmount * 0.1));
		ObjJualH.setSubTotalB(ObjOrderD2.getTotAmount(GblVariabel.strDocNo));
		ObjJualH.setSubTotalU(dTotPromo);
		// Here the cash discount is rounded, while the subtotal and invoice amount are left
		// unrounded, the reverse of countDisc.
		ObjJualH.setCastDiscRp(Math.round(ObjJualH.getCastDisc()));
		ObjJualH.setPPN(dPPN);
		ObjJualH.setInvAmount(dTotAmount+(dTotAmount*0.1));
		ObjJualH.setTotDisc1(dTotDisc1);
		ObjJualH.setTotDisc2(dTotDisc2);
		ObjJualH.setTotDiscPc(dTotDiscPC);
		ObjJualH.setOrderDate(GblFunction.getDateTime());
		
		// The division comes from the global customer division.
		ObjJualH.setSlsDiv(GblVariabel.strCustDiv);
		
		ObjJualH.setDueDate(GblFunction.addDate(GblVariabel.strTgltrans, 0));
		ObjJualH.setCTerm("0");
		
		if(ObjJualH.getKS() == null) ObjJualH.setKS("");
			
		ObjJualH.setPayType("T");
		// The header is written only for an unlocked order, though its fields are still set in
		// memory.
		if(!GblVariabel.strStsKirim.equals("K")) ObjJualH.updateData(ObjJualH);
		
		if(!GblVariabel.strStsKirim.equals("K")){
			Obj_ERUTE rute = new Obj_ERUTE();
			 rute= rute.getData(GblVariabel.strCustNo);
			if(rute.getST_VISIT()!=null)
				if(!rute.getST_VISIT().contentEquals("S")){
					updatePiutang();
				}
		}	
		
		Obj_ERUTE obj = new Obj_ERUTE();
		obj.updateRuteAmount(dSubTotalR,GblVariabel.strCustNo);
		
		Intent itemdetail = new Intent();
		HashMap<String, String> data = new HashMap<String, String>();
	    data.put("strOrderNo", GblVariabel.strDocNo);
	    
	    GblVariabel.dTotAmountInv = 0;
	    // The global invoice total is refreshed on every resume, not only when processing.
	    GblVariabel.dTotAmountInv = dTotAmountInv;
	  	
	  	// Tax and total on screen are rounded, but the subtotal is shown as computed.
	  	txtSubtotal.setText(GblFunction.toCurrency1(dTotAmount));
		txtTax.setText(GblFunction.toCurrency1(Math.round(dTotAmount*0.1)));
		txtTotalOrder.setText(GblFunction.toCurrency1(Math.round(dTotAmount+(dTotAmount*0.1))));
	}
	
	/**
	 * Applies promotion headers to the order, writing free-goods rows and promotion amount rows;
	 * returns false and stops at the first free-goods quantity larger than stock, keeping rows
	 * already written.
	 */
	private boolean countPromotion() {
		Obj_ETPR3_H ObjPro = new Obj_ETPR3_H();
		ArrayList<Obj_ETPR3_H> listPro = ObjPro.getDataList();
		
		ArrayList<String> lstPCode = new ArrayList<String>();
		
		Obj_ETPR3_D1 opd1 = new Obj_ETPR3_D1();
		Obj_ETPR3_D2 opd2 = new Obj_ETPR3_D2();
		Obj_ETPR3_D3 opd3 = new Obj_ETPR3_D3();
		Obj_ETPR3_D6 opd6 = new Obj_ETPR3_D6();
		Obj_ETPR3_D5 opd5 = new Obj_ETPR3_D5();
		
		String sProduct = "";
		boolean bError = true;
		int iCountValid = 0;
		double dValueOrder = 0, dQtyOrder = 0, dQtyOfCondition = 0;
		
		// For each promotion, up to ten product codes are gathered into lstPCode, and j ends as
		// the index of the last one, or -1 when none was set.
		for(Obj_ETPR3_H itemPro: listPro){
			lstPCode.clear();
			int j = -1;
			if(!itemPro.getPCTpr().equals("")&& itemPro.getPCTpr()!=null){
				j = j +1;
				lstPCode.add(j,itemPro.getPCTpr());
			}
			if(!itemPro.getPCTpr1().equals("") && itemPro.getPCTpr1()!=null){
				j = j +1;
				lstPCode.add(j,itemPro.getPCTpr1());
			}
			if(!itemPro.getPCTpr2().equals("") && itemPro.getPCTpr2()!=null){
				j = j +1;
				lstPCode.add(j,itemPro.getPCTpr2());
			}
			if(!itemPro.getPCTpr3().equals("") && itemPro.getPCTpr3()!=null){
				j = j +1;
				lstPCode.add(j,itemPro.getPCTpr3());
			}
			if(!itemPro.getPCTpr4().equals("") && itemPro.getPCTpr4()!=null){
				j = j +1;
				lstPCode.add(j,itemPro.getPCTpr4());
			}
			if(!itemPro.getPCTpr5().equals("") && itemPro.getPCTpr5()!=null){
				j = j +1;
				lstPCode.add(j,itemPro.getPCTpr5());
			}
			if(!itemPro.getPCTpr6().equals("") && itemPro.getPCTpr6()!=null){
				j = j +1;
				lstPCode.add(j,itemPro.getPCTpr6());
			}
			if(!itemPro.getPCTpr7().equals("") && itemPro.getPCTpr7()!=null){
				j = j +1;
				lstPCode.add(j,itemPro.getPCTpr7());
			}
			if(!itemPro.getPCTpr8().equals("") && itemPro.getPCTpr8()!=null){
				j = j +1;
				lstPCode.add(j,itemPro.getPCTpr8());
			}
			if(!itemPro.getPCTpr9().equals("") && itemPro.getPCTpr9()!=null){
				j = j +1;
				lstPCode.add(j,itemPro.getPCTpr9());
			}
			
			if(itemPro.getFlagType().equals("Y")){
				opd1 = opd1.getData(itemPro.getKode(),GblVariabel.gTypeOut);
				if(opd1.getKode().equals("") && opd1.getKode()==null){
					bError = true;
				}else{
					bError = false;
				}
			}
			if(itemPro.getFlagGrup().equals("Y")){
				opd2 = opd2.getData(itemPro.getKode(),GblVariabel.gGrupOut);
				if(opd2.getKode().equals("") && opd2.getKode()==null){
					bError = true;
				}else{
					bError = false;
				}
			}
			if(itemPro.getFlgOut().equals("Y")){
				opd3 = opd3.getData(itemPro.getKode(),GblVariabel.gFlagCust);
				if(opd3.getKode().equals("") && opd3.getKode()==null){
					bError = true;
				}else{
					bError = false;
				}
			}
			
			if(!bError){
				
				// When FlagSyPC is "Y", the promotion needs at least FlagJmlPC qualifying
				// products; otherwise zero is enough.
				int iCodeFreeCount;
				if(itemPro.getFlagSyPC().equals("Y")){
					iCodeFreeCount = (int)itemPro.getFlagJmlPC();
				}
				else{
					iCodeFreeCount = 0;
				}
				
				boolean bValid = true;
				
				// Walks the promotion's product list; each code is looked up in the temp discount
				// table filled from the order lines.
				for(Obj_ETPR3_D6 it: opd6.getDataList(itemPro.getKode().trim())){
					if(!it.getPCode().equals("")){
						// once a product is missing, further lookups use an empty code
						String sLookup = "";
						if(bValid){
							sLookup = it.getPCode();
							sProduct = sLookup;
						}
						 
						objDiscTemp = objDiscTemp.getData(sLookup);
					
						if(!objDiscTemp.getPCode().equals("")){
							// A product adds its value and quantity only when both reach the row's
							// minimum amount and minimum quantity, but it counts toward
							// iCountValid whenever it is found.
							double dValuePro = it.getMinRP();
							long lQtyPro = it.getMinQty();
							
							if(objDiscTemp.getSubTotal() >= dValuePro)
								if(objDiscTemp.getQty() >= lQtyPro){
									dValueOrder = dValueOrder + objDiscTemp.getSubTotal();
									dQtyOrder = dQtyOrder + objDiscTemp.getQty();
								}
							iCountValid = iCountValid + 1;
						}
						else{
							// A product missing from the order blocks this promotion through
							// bValid.
							bValid = false;
						}
					}
				}
				
				
				// Eligible only when enough products were found and none was missing.
				if(iCountValid >= iCodeFreeCount && bValid){
					
					if(!itemPro.getFlagMult().equals("Y")){
						opd5 = opd5.getData(itemPro.getKode());
						if(!opd5.getKode().equals("") || opd5.getKode()!=null){
							// FlagRange picks the basis: "1" order value, "2" base quantity, "3"
							// quantity over ConvUnit2 and "4" over ConvUnit3; for example 48 units
							// with ConvUnit2 12 give 4 under "3".
							if(itemPro.getFlagRange().equals("1")){
								dQtyOfCondition = dValueOrder;
							}
							else{
								// Conversion factors come from the last product read in the loop
								// above.
								ObjMaster = ObjMaster.getData(sProduct);
								if(itemPro.getFlagRange().equals("2")){
									dQtyOfCondition = dQtyOrder;
								}
								
								if(itemPro.getFlagRange().equals("3")){
									dQtyOfCondition = dQtyOrder / ObjMaster.getConvUnit2();
								}
								
								if(itemPro.getFlagRange().equals("4")){
									dQtyOfCondition = dQtyOrder / ObjMaster.getConvUnit3();
								}
							}
							
							// Both range bounds are inclusive.
							if (opd5.getMinRange() <= dQtyOfCondition && opd5.getMaxRange() >= dQtyOfCondition ) {
								
								double dTProAmount = 0, dTProAmount1 = 0;double dTQty = 0;
								
								if (opd5.getTPercent() > 0) {
									// Percent amount is TPercent times the order value over 1000;
									// for example TPercent 25 on 200000 gives 5000.
									dTProAmount = (opd5.getTPercent() * dValueOrder) / 1000;
								}
								
								// A fixed value is added on top of any percent amount.
								if (opd5.getTValue() > 0) {
									dTProAmount1 = opd5.getTValue();
									dTProAmount = dTProAmount + dTProAmount1;
								}
								
								if (opd5.getTQty() > 0) {
									dTQty = opd5.getTQty();
								}
								
								String strQtyPromo = "";

								ObjMaster = ObjMaster.getData(itemPro.getPCTpr());
								
								// Free quantity in base units is turned into a unit string using
								// the conversion factors of the promotion's first product code.
								if (dTQty > 0) {
									strQtyPromo = GblFunction.convertQtyToString(
											(int) ObjMaster.getConvUnit3(),
											(int) ObjMaster.getConvUnit2(),
											(long) dTQty);
									
									// Any free quantity above stock ends the whole calculation
									// with false and a message.
									if (dTQty > ObjMaster.getStock() || dTQty<= 0) {
										
										Toast.makeText(getBaseContext(),"Stock " + ObjMaster.getPCodeName()+" not available", Toast.LENGTH_SHORT).show();
										return false;
									}
								}
								
								// Each eligible product gets one free-goods row and one
								// promotion-amount row, unless a row for that order and code
								// already exists.
								if (j > -1) {
									for (int iCount = 0; iCount <= j; iCount++) {
										String strEligible = lstPCode.get(iCount);
										
										ObjMaster = ObjMaster.getData(strEligible);
										if (!ObjMaster.getPCodeName().equals("")&& ObjMaster.getPCodeName() != null) {
											if (dTQty > 0) {
												Obj_EJUAL_D2 detail = new Obj_EJUAL_D2();
												
												detail.setOrderNo(GblVariabel.strDocNo);
												detail.setPCode(ObjMaster.getPCode());
												detail.setSellPrice1(ObjMaster.getSellPrice1());
												detail.setSellPrice2(ObjMaster.getSellPrice2());
												detail.setSellPrice3(ObjMaster.getSellPrice3());
												detail.setXQtyPro(strQtyPromo);
												detail.setQtyPro((long) dTQty);
												detail.setSlsNo(GblVariabel.strSlsNo);
												
												
												// Prices are taken from the customer's price group
												// for the product, and the row amount is computed
												// from the quantity string and those three prices.
												Obj_EPRICE oPrice = new Obj_EPRICE().getData(GblVariabel.gGHarga,ObjMaster.getPCode());
												if(!oPrice.getPCode().equals("") || oPrice.getPCode()!= null){
													detail.setSellPrice1(oPrice.getSellPrice1());
													detail.setSellPrice2(oPrice.getSellPrice2());
													detail.setSellPrice3(oPrice.getSellPrice3());
												}
												
												detail.setAmount(GblFunction.countPrice(strQtyPromo,detail.getSellPrice1(),detail.getSellPrice2(),detail.getSellPrice3()));
												
												if (!detail.isExist(
														GblVariabel.strDocNo,
														strEligible)) {
													detail.createDetail2(detail);
												}

											}
											
											if (dTProAmount > 0) {
												Obj_EJUAL_D3 detail = new Obj_EJUAL_D3();
												detail.setOrderNo(GblVariabel.strDocNo);
												detail.setPCode(ObjMaster.getPCode());
												detail.setSlsNo(GblVariabel.strSlsNo);
												detail.setProAmount(dTProAmount);
												
												if (!detail.isExist(
														GblVariabel.strDocNo,strEligible)) 
														{detail.createDetail3(detail);}

											}
										}

									}

								}
							}
							
						}
					}

					else {
						
						// Multiple promotions: the reward scales with how many times the sell
						// limit fits into the order.
						ObjMaster = ObjMaster.getData(sProduct);

						double dTProAmount = 0, dTProAmount1 = 0;double dTQty = 0;int iFreeConvQty = 0;
						double dMultipleProduct;
						
						// FlagRange must be numeric here or parsing throws; values outside 1-4
						// give a multiple of 0 and no reward.
						switch (Integer.parseInt(itemPro.getFlagRange())) {
						case 1:
							// Value basis: 350000 with sell limit 100000 gives floor(3.5) = 3.
							dMultipleProduct = Math.floor(dValueOrder / itemPro.getSellLimit());	
							if((itemPro.getSellLimit() * dMultipleProduct)> dValueOrder)								
								dMultipleProduct = dMultipleProduct - 1;
							
							break;
						case 2:
						case 3:
						case 4:
							// Every quantity basis divides by ConvUnit3 first: 240 units with
							// ConvUnit3 24 and limit 5 give 10 / 5 = 2.
							dMultipleProduct = Math.floor(dQtyOrder / ObjMaster.getConvUnit3() / itemPro.getSellLimit());
							if((itemPro.getSellLimit() * dMultipleProduct)> dQtyOrder / ObjMaster.getConvUnit3())								
								dMultipleProduct = dMultipleProduct - 1;
							break;
						default:
							dMultipleProduct = 0;
						}
						
						
						
						if (itemPro.getMultPercen() > 0) {
							// Percent reward is value times multiple times MultPercen over 10000:
							// 300000 x 2 x 250 / 10000 = 15000.
							dTProAmount = (dValueOrder * dMultipleProduct* itemPro.getMultPercen()) / 10000;
						}
						
						
						if (itemPro.getMultValue() > 0) {
							dTProAmount1 = itemPro.getMultValue();
							// A fixed value is added once per multiple.
							dTProAmount = dTProAmount + (dTProAmount1* dMultipleProduct);
						}
						
						
						if (itemPro.getMultQty() > 0) {
							// Free quantity from MultQty also scales with the multiple.
							dTQty = dTQty	+ (itemPro.getMultQty() * dMultipleProduct);
						}
						
						
						String strQtyPromo = "";
						
						// The amount row is written once, for the last product read, and skipped
						// when one already exists.
						if (dTProAmount > 0) {

							Obj_EJUAL_D3 detail = new Obj_EJUAL_D3();

							detail.setOrderNo(GblVariabel.strDocNo);
							detail.setPCode(ObjMaster.getPCode());
							detail.setSlsNo(GblVariabel.strSlsNo);
							detail.setProAmount(dTProAmount);

							if (!detail.isExist(GblVariabel.strDocNo,
									sProduct)) {
								detail.createDetail3(detail);
							}

						}
						
						
						// Each listed free code converts XMultQty into base units with its own
						// conversion factors, and that times the multiple is added to dTQty.
						if (j > -1) {
							for (int iCount = 0; iCount <= j; iCount++) {
							

								String strFree = lstPCode.get(iCount);

								
								ObjMaster = ObjMaster.getData(strFree);
								if (!ObjMaster.getPCodeName().equals(
										"")
										&& ObjMaster.getPCodeName() != null) {

									iFreeConvQty = GblFunction
											.convertStringToQty(
													itemPro.getXMultQty(),
													(int) ObjMaster
															.getConvUnit3(),
													(int) ObjMaster
															.getConvUnit2());
									if (iFreeConvQty > 0) {
										dTQty = dTQty	+ (iFreeConvQty * dMultipleProduct);
									}

									if (dTQty > 0) {

										strQtyPromo = GblFunction.convertQtyToString(
														(int) ObjMaster.getConvUnit3(),
														(int) ObjMaster.getConvUnit2(),
														(long) dTQty);
										
										// Free quantity above stock stops the calculation with
										// false before this row is written.
										if (dTQty > ObjMaster.getStock() || dTQty<= 0) {
											Toast.makeText(
													getBaseContext(),
													"Stock "
															+ ObjMaster.getPCodeName()
															+ " not available",
													Toast.LENGTH_SHORT).show();

											return false;
										}

										Obj_EJUAL_D2 detail = new Obj_EJUAL_D2();
										detail.setOrderNo(GblVariabel.strDocNo);
										detail.setPCode(ObjMaster.getPCode());
										detail.setSellPrice1(ObjMaster.getSellPrice1());
										detail.setSellPrice2(ObjMaster.getSellPrice2());
										detail.setSellPrice3(ObjMaster.getSellPrice3());
										detail.setXQtyPro(strQtyPromo);
										detail.setQtyPro((long) dTQty);
										detail.setSlsNo(GblVariabel.strSlsNo);
										
										Obj_EPRICE oPrice = new Obj_EPRICE().getData(GblVariabel.gGHarga,ObjMaster.getPCode());
										if(!oPrice.getPCode().equals("") || oPrice.getPCode()!= null){
											detail.setSellPrice1(oPrice.getSellPrice1());
											detail.setSellPrice2(oPrice.getSellPrice2());
											detail.setSellPrice3(oPrice.getSellPrice3());
										}
										
										detail.setAmount(GblFunction.countPrice(strQtyPromo,detail.getSellPrice1(),detail.getSellPrice2(),detail.getSellPrice3()));
										
										if (!detail.isExist(
												GblVariabel.strDocNo,
												strFree)) {
											detail.createDetail2(detail);
										}

									}

								}

							}

						}
					}
				}

			}
		}
		
		// Reached only when no free quantity exceeded stock.
		return true;
		
	}
	
	/**
	 * Writes the receivable for this order from the header's dates and the current subtotal, so
	 * countPPN and the header setters must run first.
	 */
	private void updatePiutang() {
		
		Obj_EPIUTANG ObjPiutang = new Obj_EPIUTANG();
		ObjPiutang.setInvNo(GblVariabel.strDocNo);
		ObjPiutang.setCustNo(GblVariabel.strCustNo);
		ObjPiutang.setDueDate(ObjJualH.getDueDate());
		ObjPiutang.setSlsNo(GblVariabel.strSlsNo);
		ObjPiutang.setInvDate(ObjJualH.getOrderDate());
		// Invoice and real amounts are both the subtotal plus 10%, rounded: 150000 gives 165000.
		ObjPiutang.setInvAmount(Math.round(dSubTotalR+ (dSubTotalR * 0.1)));
		ObjPiutang.setRealInv(Math.round(dSubTotalR+ (dSubTotalR * 0.1)));
		
		// Updates the receivable when one exists for the order number, otherwise creates it, so
		// repeated calls keep a single row.
		if (ObjPiutang.isExist(ObjJualH.getOrderNo())) {
			ObjPiutang.updatePiutang(ObjPiutang);
		} else {
			ObjPiutang.createData(ObjPiutang);
		}
				
		}
	
	/**
	 * Rebuilds the temp discount table with one row per order line: amount, quantity, discount
	 * codes and the product's two conversion factors.
	 */
	private void countDiscTemp() {
		objDiscTemp.deleteAllData();
		for (int i = 0; i < lstProdOrder.size(); i++) {
			Obj_EJUAL_D1 detail1 = lstProdOrder.get(i);
			Obj_EDISCTMP detailNew = new Obj_EDISCTMP();
			Obj_EMASTER ObjStock = new Obj_EMASTER();

			detailNew.setSubTotal(detail1.getAmount());
			detailNew.setQty(detail1.getQty());
			detailNew.setDisc1(detail1.getLeve1());
			detailNew.setDisc2(detail1.getLeve2());
			detailNew.setDisPc(detail1.getProCode1());
			detailNew.setPCode(detail1.getPCode());
			
			
			ObjStock = ObjStock.getData(detail1.getPCode());
			// Conversion factors are cut to int when stored.
			detailNew.setK21((int) ObjStock.getConvUnit2());
			detailNew.setK31((int) ObjStock.getConvUnit3());
			
			objDiscTemp.createData(detailNew);

		}
	}

	/**
	 * Computes one discount level for every line: iJenis 0 works on the first-level discount code,
	 * any other value on the second; the results are saved on each line.
	 */
	private void countDiscTempTK(int iJenis) {
		objDiscTempTK.deleteAllData();

		Obj_EDISC_D6 detail = new Obj_EDISC_D6();
		double dAmountBefore = 0;
		for (int i = 0; i < lstProdOrder.size(); i++) {
			Obj_EDISCTMPTK detailNew = new Obj_EDISCTMPTK();
			Obj_EJUAL_D1 detail1 = lstProdOrder.get(i);
			Obj_EMASTER ObjStock = new Obj_EMASTER();

			detailNew.setAmount(detail1.getAmount());
			detailNew.setKode(detail1.getPCode());
			// The product code set just above is replaced by the line's level code, so lines
			// sharing a code update one temp row instead of creating another.
			dAmountBefore = detail1.getAmount();
			
			if (iJenis == 0) {
				detailNew.setKode(detail1.getLeve1());

			} else {
				detailNew.setKode(detail1.getLeve2());
			}
			
			
			ObjStock = ObjStock.getData(detail1.getPCode());
			detailNew.setQtyK(detail1.getQty());
			// Quantity is also expressed in the second and third units, for example 48 units with
			// ConvUnit2 12 give 4.
			detailNew.setQtyT(detail1.getQty() / ObjStock.getConvUnit2());
			detailNew.setQtyB(detail1.getQty() / ObjStock.getConvUnit3());
			
			if (objDiscTempTK.isExist(detailNew.getKode())) {
				objDiscTempTK.updateData(detailNew);
			} else {
				objDiscTempTK.createData(detailNew);
			}

			// Fills the discount type, percent or value for this row from the discount header and
			// its ranges.
			setPercentDiscTempTK(detailNew);

			objDiscTempTK.setPercent(detailNew);

			double dAmount = detailNew.getAmount();
			double dPercen_Disc = 0;
			double dRp_Disc = 0;

			double dPercen_DiscKK = 0;
			double dRp_DiscKK = 0;

			double dCashAfterCreditNote = 0;

			// No discount type means no discount rule applied, and both discounts for this level
			// are set to zero.
			if (detailNew.getTKode() != null) {
				if (GblVariabel.gFlagLevDisc.equals("2")) {
					if (iJenis == 0) { // disc1
						dCashAfterCreditNote = detailNew.getAmount();

						// TPercent is divided by 100 twice: 250 gives 2.5, and 2.5 x 100000 / 100
						// = 2500.
						if (detailNew.getTKode().equals("1")) {// percentage
							dPercen_Disc = detailNew.getTPercent() / 100;
							dRp_Disc = (dPercen_Disc * dCashAfterCreditNote) / 100;
						} else {// value
							if (detailNew.getAmount() != 0) {
								// With a nonzero amount this reduces to the fixed TValue.
								dRp_Disc = (detailNew.getAmount()/ detailNew.getAmount()) * detailNew.getTValue();
							} else {
								dPercen_Disc = 0;
							}
						}
					}
					else {// disc2
						// The second level works on what remains after the first-level discounts:
						// 100000 minus 2500 and 500 leaves 97000.
						dCashAfterCreditNote = detailNew.getAmount()- (detail1.getRpDisc1()+ detail1.getRpDisc1KK());

						if (detailNew.getTKode().equals("1")) {// percentage
							dPercen_Disc = detailNew.getTPercent() / 100;
							dRp_Disc = (dPercen_Disc * dCashAfterCreditNote) / 100;
						} else {// value
							if (detailNew.getAmount() != 0) {
								dRp_Disc = (dCashAfterCreditNote / detailNew.getAmount()) * detailNew.getTValue();
							} else {
								dPercen_Disc = 0;
							}
						}
					}
					
					
					// The extra percent comes from the discount detail row for this code and
					// product, also scaled by two divisions of 100.
					detail = detail.getData(detailNew.getKode(),detail1.getPCode());
					dPercen_DiscKK = detail.getKPercent();
					dPercen_DiscKK = dPercen_DiscKK/ 100;
					if (iJenis == 0) {
						dRp_DiscKK = ((dCashAfterCreditNote - dRp_Disc)* dPercen_DiscKK) / 100;
					}
					else {
						dRp_DiscKK = (dCashAfterCreditNote- (detail1.getRpDisc1()+ detail1.getRpDisc1KK() + dRp_Disc)/ 100)* dPercen_DiscKK;
					}
					
				} else {
					
					// Without level mode "2", both levels use the full line amount as their basis.
					if (detailNew.getTKode().equals("1")) {// percentage
						dPercen_Disc = detailNew.getTPercent() / 100;

						dRp_Disc = (dPercen_Disc * dAmount) / 100;

					} else {// value
						
						if (detailNew.getAmount() == 0) {
							dPercen_Disc = 0;
						} else {
							dRp_Disc = (dAmount / detailNew.getAmount()) * detailNew.getTValue();
						}
					}
					
				
					detail = detail.getData(detailNew.getKode(),detail1.getPCode());
					dPercen_DiscKK = detail.getKPercent();
					dPercen_DiscKK = dPercen_DiscKK / 100;

					if (iJenis == 0) {
						
						dRp_DiscKK = ((dAmount - dRp_Disc) * dPercen_DiscKK) / 100;
					} else {
						
						dRp_DiscKK = (dAmount- (detail1.getRpDisc1()+ detail1.getRpDisc1KK() + dRp_Disc)/ 100)* dPercen_DiscKK;
					}
					
				}

				// Percent is multiplied back by 100 before storing, so 2.5 is saved as 250.
				if (iJenis == 0) {
					detail1.setProDisc1(dPercen_Disc * 100) ;
					detail1.setRpDisc1(dRp_Disc);
					
					detail1.setProDisc1KK(dPercen_DiscKK * 100);
					detail1.setRpDisc1KK(dRp_DiscKK);
				} else {
					detail1.setProDisc2(dPercen_Disc * 100) ;
					detail1.setRpDisc2(dRp_Disc);
					
					detail1.setProDisc2KK(dPercen_DiscKK * 100);
					detail1.setRpDisc2KK(dRp_DiscKK);
				}
				
			} else {
				if (iJenis == 0) {
					detail1.setProDisc1(0);
					detail1.setRpDisc1(0);
					
					detail1.setProDisc1KK(0);
					detail1.setRpDisc1KK(0);
				} else {
					detail1.setProDisc2(0);
					detail1.setRpDisc2(0);
					
					detail1.setProDisc2KK(0);
					detail1.setRpDisc2KK(0);
				}
			}
			// Each line's discounts are written as soon as they are computed.
			detail1.updateDisc(detail1);
		}

	}

	/**
	 * Sets the discount type and percent or value on a temp row from the discount header valid on
	 * the transaction date.
	 */
	private void setPercentDiscTempTK(Obj_EDISCTMPTK detailNew) {

		objDiscH = new Obj_EDISC_H();
		objDiscH = objDiscH.getData(detailNew.getKode(),GblVariabel.strTgltrans);
		
		Obj_EDISC_D5 d5 = new Obj_EDISC_D5();
		double dMultiple = 0;

		// No header for the code and date leaves the row unchanged, and countDiscTempTK then gives
		// it no discount.
		if (objDiscH.getKode() == null || objDiscH.getKode().equals(""))
			return;

		// Each range row is visited; a later matching row overwrites what an earlier one set.
		for (Obj_EDISC_D5 itemD : d5.getDataList(objDiscH.getKode())) {
			// FlagRange must be numeric or parsing throws; 1 uses amount, 2 QtyK, 3 QtyT and 4
			// QtyB, and other values change nothing.
			switch (Integer.parseInt(objDiscH.getFlagRange())) {
			case 1:// amount
				if (objDiscH.getFlagMult().equals("Y")) {
					// Multiple mode: 175000 with sell limit 50000 gives a multiple of 3, so
					// MultPercent 100 becomes TPercent 300.
					dMultiple = Math.floor(detailNew.getAmount()/ objDiscH.getSellLimit());
					if ((objDiscH.getSellLimit() * dMultiple) > detailNew.getAmount())
						dMultiple = dMultiple - 1;
					detailNew.setTKode(objDiscH.getMultKode());
					if (detailNew.getTKode().equals("1")) {
						detailNew.setTPercent((long) (objDiscH.getMultPercent() * dMultiple));
					} else {
						detailNew.setTPercent((long) (objDiscH.getMulValue() * dMultiple));
					}
				} else {
					// Without multiples, a row whose inclusive bounds hold the amount sets the
					// percent or the value.
					if (itemD.getKode().equals(detailNew.getKode())) {
						if (itemD.getMinRange() <= detailNew.getAmount()&& itemD.getMaxRange() >= detailNew.getAmount()) {
							if (itemD.getKode().equals("1")) {
								detailNew.setTPercent((long) itemD.getTPercent());
							} else {
								detailNew.setTValue(itemD.getTValue());
							}

						}
					}
				}
				break;
			case 2:

				if (objDiscH.getFlagMult().equals("Y")) {
					dMultiple = Math.floor(detailNew.getQtyK()/ objDiscH.getSellLimit());
					if ((objDiscH.getSellLimit() * dMultiple) > detailNew.getQtyK())
						dMultiple = dMultiple - 1;
					detailNew.setTKode(objDiscH.getMultKode());
					if (detailNew.getTKode().equals("1")) {
						detailNew.setTPercent((long) (objDiscH.getMultPercent() * dMultiple));
					}

					else {
						detailNew.setTPercent((long) (objDiscH.getMulValue() * dMultiple));
					}
				} else {

					if (itemD.getTKode().equals(detailNew.getKode())) {
						if (itemD.getMinRange() <= detailNew.getQtyK()&& itemD.getMaxRange() >= detailNew.getQtyK()) {
							if (itemD.getKode().equals("1")) {
								detailNew.setTPercent((long) itemD.getTPercent());
							}

							else {
								detailNew.setTValue(itemD.getTValue());
							}

						}
					}
				}
				break;

			case 3:

				if (objDiscH.getFlagMult().equals("Y")) {
					dMultiple = Math.floor(detailNew.getQtyT()/ objDiscH.getSellLimit());
					if ((objDiscH.getSellLimit() * dMultiple) > detailNew.getQtyT())
						dMultiple = dMultiple - 1;
					detailNew.setTKode(objDiscH.getMultKode());
					if (detailNew.getTKode().equals("1")) {
						detailNew.setTPercent((long) (objDiscH.getMultPercent() * dMultiple));
					}

					else {
						detailNew.setTPercent((long) (objDiscH.getMulValue() * dMultiple));
					}
				} else {
					if (itemD.getTKode().equals(detailNew.getKode())) {
						if (itemD.getMinRange() <= detailNew.getQtyT()&& itemD.getMaxRange() >= detailNew.getQtyT()) {
							if (itemD.getKode().equals("1")) {
								detailNew.setTPercent((long) itemD.getTPercent());
							}

							else {
								detailNew.setTValue(itemD.getTValue());
							}
						}
					}
				}
				break;
			case 4:

				if (objDiscH.getFlagMult().equals("Y")) {
					dMultiple = Math.floor(detailNew.getQtyB()/ objDiscH.getSellLimit());
					if ((objDiscH.getSellLimit() * dMultiple) > detailNew.getQtyB())
						dMultiple = dMultiple - 1;
					detailNew.setTKode(objDiscH.getMultKode());
					if (detailNew.getTKode().equals("1")) {
						detailNew.setTPercent((long) (objDiscH.getMultPercent() * dMultiple));
					}

					else {
						detailNew.setTPercent((long) (objDiscH.getMulValue() * dMultiple));
					}
				} else {
					if (itemD.getTKode()
							.equals(detailNew.getKode())) {
						if (itemD.getMinRange() <= detailNew.getQtyB()&& itemD.getMaxRange() >= detailNew.getQtyB()) {
							if (itemD.getKode().equals("1")) {
								detailNew.setTPercent((long) itemD.getTPercent());
							}

							else {
								detailNew.setTValue(itemD.getTValue());
							}
						}
					}
				}
				break;
			}
		}
	}
	
	/**
	 * Recomputes the order's tax and discount totals from its stored lines and writes the per-line
	 * tax, discount levels and the header's cash discount.
	 */
	private void countPPN(String Docno) {
		ArrayList<Obj_EJUAL_D1> listProd = new ArrayList<Obj_EJUAL_D1>();
		Obj_EJUAL_D1 lst = new Obj_EJUAL_D1();
		Obj_EJUAL_D3 det3 = new Obj_EJUAL_D3();
		listProd = lst.getDataList(Docno);
		Obj_EVDISINV_D Vdisc = new Obj_EVDISINV_D();

		dTotPromo = 0;
		dCashDisc = 0;
		// The promotion total is read from the promotion amount rows, so any rows removed just
		// before no longer count.
		dTotPromo = det3.getTotProAmount(GblVariabel.strDocNo);

		dTotAmountInv = 0;
		dTotBPDisc = 0;
		dSubTotalR = 0;
		dTotDiscRegular = 0;
		dPPN = 0;
		dTotDiscPC = 0;
		dTotDisc1 = 0;
		dTotDisc2 = 0;
		
		for (Obj_EJUAL_D1 itemOrder : listProd) {
			// Subtotal is the sum of line amounts less both levels and their extra discounts.
			dSubTotalR = dSubTotalR + itemOrder.getAmount()- (itemOrder.getRpDisc1() + itemOrder.getRpDisc1KK()+ itemOrder.getRpDisc2() + itemOrder.getRpDisc2KK());
		}
		
		// This local total, the subtotal less promotions, is the basis for the invoice discount
		// and each line's share of it.
		double dTotAmount = dSubTotalR - dTotPromo;
		
		// The invoice discount row depends on the total and the customer's discount group.
		Vdisc = Vdisc.getData(dTotAmount, GblVariabel.gVDiscCust);
		// Invoice discount is total over 10000 times the percent: 1000000 with 150 gives 15000.
		double dvDisc = (dTotAmount / 10000) * Vdisc.getPercen();
		double dRuleOff = 0;
		
		for (Obj_EJUAL_D1 itemPx : listProd) {
			dRuleOff = 0;
			double dRp = itemPx.getRpDisc1() + itemPx.getRpDisc1KK();
			double dRp1 = itemPx.getRpDisc2() + itemPx.getRpDisc2KK();
			
			Obj_ETPR3_H1 dRuleAmount = new Obj_ETPR3_H1()
					.getData(itemPx.getPCode());
			// A product rule row, when found, adds its two promotion amounts to the line's
			// deductions.
			if (dRuleAmount.getPCode() != null)
				if (!dRuleAmount.getPCode().equals("")) {
					dRuleOff = dRuleAmount.getProAmount1()
							+ dRuleAmount.getProAmount2();
				}

			double dValue = dRp + dRp1;
			double dValue2 = itemPx.getAmount() - (dValue + dRuleOff);

			double dCashOff = 0;
			// Cash discount is shared only when the flag is "O" or "0", in proportion to the
			// line's net: 400000 of 1000000 with 15000 gives 6000.
			if (GblVariabel.gFlagCashDisc.equals("O")
					|| GblVariabel.gFlagCashDisc.equals("0")) {
				if (dTotAmount != 0) {
					dCashOff = (dValue2 / dTotAmount) * dvDisc;
				}
			}
			
			ObjMaster = new Obj_EMASTER();
			ObjMaster.getData(itemPx.getPCode());
			
			// These globals are zeroed before each line's BPDiscPCode call and read right after
			// it, so each line's figures start from zero.
			GblVariabel.gTBPDisc		= 0;
			GblVariabel.gTBPDiscD1		= 0;
			GblVariabel.gTBPDiscD2		= 0;
			GblVariabel.gTBPDiscD3		= 0;
			GblVariabel.gTBPDiscD4		= 0;
			GblVariabel.gTBPDiscD5		= 0;
			GblVariabel.gTBPDiscP1		= 0;
			GblVariabel.gTBPDiscP2		= 0;
			GblVariabel.gTBPDiscP3		= 0;
			GblVariabel.gTBPDiscP4		= 0;
			GblVariabel.gTBPDiscP5		= 0;
			GblVariabel.gTBPAmountD		= 0;
			GblVariabel.gTBPAmountP		= 0;
			GblVariabel.gTBPAmount		= 0;
			
			GblVariabel.gTBPDiscFix		= 0;
			
			// Basis for the call below: gross amount less the third discount.
			double dTotRegDisc = itemPx.getBrutAmount() - itemPx.getRpDisc3();
			 
				GblFunction.BPDiscPCode(
						GblVariabel.strDocNo,
						GblVariabel.strCustNo, 
						GblVariabel.gGrupOut,
						itemPx.getPCode(),
						ObjMaster.getPrLin(),
						ObjMaster.getBrand(),
						ObjMaster.getMG3(),
						itemPx.getXQty(),
						itemPx.getBrutAmount(),
						GblVariabel.gTypeOut,
						GblVariabel.gGradeID,
						dTotRegDisc);
				
			
			// Every line's share adds to the cash discount total written to the header at the end.
			dCashDisc = dCashDisc + dCashOff;
			
			double dDiscFP = itemPx.getPcp();
			// Line discount is SDisc percent of the gross less the fixed discount and third
			// discount.
			double dDisc6 = (itemPx.getSDisc() * (itemPx.getBrutAmount() - (GblVariabel.gTBPDiscFix + itemPx.getRpDisc3()))) / 100;
			
			// dTotDisc is not zeroed in this method, only in FillForm.
			dTotDisc =   dTotDisc + dDisc6 + dDiscFP + itemPx.getRpDisc3() + GblVariabel.gTBPDisc;
			dTotDiscRegular = dTotDiscRegular + itemPx.getRpDisc3();
			
			dTotBPDisc = dTotBPDisc + GblVariabel.gTBPDisc;
			
			
			double dBPAmount = itemPx.getAmount() + GblVariabel.gTBPAmount;
			// The rate simplifies to s / (s + 10000): s = 1000 gives 1/11, so a net of 110000
			// yields 10000.
			double dSPPN = ((itemPx.getSPPN() / 100.0) / ((itemPx.getSPPN() + 10000.0) / 100.0));
			
			double dSPPN1 = ((itemPx.getSPPNDP() / 100.0) / ((itemPx.getSPPNDP() + 10000.0) / 100.0));
			
			double dValue1 =  dRp + dRp1;
			double dDisc61 = (itemPx.getSDisc() * (itemPx.getBrutAmount() - (GblVariabel.gTBPDiscFix + itemPx.getRpDisc3()))) / 100;
			double dTotDiscItem =   dValue1 + dDisc61 + dDiscFP;
			
			// Both prices share one net; only the rate applied below differs.
			double dPrice = dBPAmount - (dTotDiscItem + itemPx.getRpDisc3() + GblVariabel.gTBPDisc) - dRuleOff - dCashOff;
			double dPrice1 =  dBPAmount - (dTotDiscItem + itemPx.getRpDisc3() + GblVariabel.gTBPDisc) - dRuleOff - dCashOff;
			
			dPrice1 = dPrice1 * dSPPN1;
			dPrice = dPrice * dSPPN;
			
			// Both tax amounts are rounded when stored on the line.
			itemPx.updatePPN(Math.round(dPrice), Math.round(dPrice1),Docno, itemPx.getPCode());
			
			// Subtotal grows by each line's extra amount from BPDiscPCode.
			dSubTotalR = dSubTotalR + GblVariabel.gTBPAmount;
			// Invoice total adds gross plus extra amount, less the discounts, plus this line's
			// tax.
			dTotAmountInv = dTotAmountInv + itemPx.getBrutAmount() + GblVariabel.gTBPAmount - (itemPx.getRpDisc3() + dDiscFP + dDisc6 + GblVariabel.gTBPDisc) + dPrice;
			
			Obj_EJUAL_D1 detail = new Obj_EJUAL_D1();
			
			// Levels are stored as text of rounded numbers, so 12.4 is saved as "12.0".
			detail.setLevel1(Double.toString(Math.round(GblVariabel.gTBPDiscP1)));
			detail.setLevel2(Double.toString(Math.round(GblVariabel.gTBPDiscD1)));
			detail.setLevel3(Double.toString(Math.round(GblVariabel.gTBPDiscP2)));
			detail.setLevel4(Double.toString(Math.round(GblVariabel.gTBPDiscD2)));
			detail.setLevel5(Double.toString(Math.round(GblVariabel.gTBPDiscP3)));
			detail.setLevel6(Double.toString(Math.round(GblVariabel.gTBPDiscD3)));
			detail.setLevel7(Double.toString(Math.round(GblVariabel.gTBPDiscP4)));
			detail.setLevel8(Double.toString(Math.round(GblVariabel.gTBPDiscD4)));
			detail.setLevel9(Double.toString(Math.round(GblVariabel.gTBPDiscP5)));
			detail.setLevel10(Double.toString(Math.round(GblVariabel.gTBPDiscD5)));

			// The extra amounts go into the extra discount fields of this line's detail.
			detail.setRpDisc1KK(Math.round(GblVariabel.gTBPAmountP));
			detail.setRpDisc2KK(Math.round(GblVariabel.gTBPAmountD));
			detail.setOrderNo(GblVariabel.strDocNo);
			detail.setRpDisc4(Math.round(dDisc6));
			detail.setPCode(itemPx.getPCode());
			detail.updateDiscBP(detail);
			
			// Tax total is the sum of each line's unrounded tax.
			dPPN = dPPN + dPrice;
			dTotDiscPC = dTotDiscPC + itemPx.getRpDiscPc() + itemPx.getRpDiscPcKK();
			dTotDisc1 = dTotDisc1 + dRp;
			dTotDisc2 = dTotDisc2 + dRp1;
		}
		// Writes the invoice discount percent and the summed cash discount to the header.
		ObjJualH.updateCashDisc(GblVariabel.strDocNo, Vdisc.getPercen(), dCashDisc);
	}

	/**
	 * Runs on first show and on every return from the product screens. Each time, the grid and
	 * totals are rebuilt from the database and, unless the order is sent or printed, the header is
	 * rewritten.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		
		add.setClickable(true);//menghindari erro tidak bisa click.
		add.setEnabled(true);
		next.setClickable(true);
		next.setEnabled(true);

		// Lines are reloaded because the product screens change them in the database directly.
		lstProdOrder = new ArrayList<Obj_EJUAL_D1>();
    	lstProdOrder=ObjJualD1.getDataList(GblVariabel.strDocNo);
    	FillGrid();
    	countDisc1();
	}
	
	/**
	 * Sums all six discount amounts of every stored line and shows the rounded total.
	 */
	private void showDiscount() {
		Obj_EJUAL_D1 ObjD = new Obj_EJUAL_D1();
		ArrayList<Obj_EJUAL_D1> listOrderD= new ArrayList<Obj_EJUAL_D1>();
		listOrderD= ObjD.getDataList(GblVariabel.strDocNo);
		double totDisc = 0;
		
		for(Obj_EJUAL_D1 item : listOrderD){
			totDisc = totDisc + item.getRpDiscPc() + item.getRpDiscPcKK() + 
			item.getRpDisc1() + item.getRpDisc1KK() + item.getRpDisc2() + item.getRpDisc2KK();
		}
		txtDisc.setText(GblFunction.toCurrency1(Math.round(totDisc)));
	}

	

	
	/**
	 * Back, home, call and camera keys are consumed and do nothing, so the screen is left through
	 * its own buttons; other keys return false.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			return true;

		case KeyEvent.KEYCODE_HOME:
			return true;

		case KeyEvent.KEYCODE_CALL:
			return true;

		case KeyEvent.KEYCODE_CAMERA:
			return true;

		}

		return false;
	}
	
	
}
