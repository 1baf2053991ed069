/*
 * Runs the return-document screen for the customer held in GblVariabel.strCustNo. A header and its
 * detail rows are loaded through the entity classes, and the rows are shown in a list with a
 * payment-type spinner. Deleting a row can also change master stock, and every change re-saves the
 * header subtotal from the grid total. For printing, a 48-column slip is built into
 * GblVariabel.LstPrintDatamax and ListPrinterDatamax is opened. The fields ObjReturH, ObjReturD,
 * lstReturD and dAmount are shared by all methods, so FillGrid must run before sSave1 whenever the
 * header subtotal is stored.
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
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.solbetra.entity.Obj_ECUSTMST;
import com.solbetra.entity.Obj_EMASTER;
import com.solbetra.entity.Obj_EPARAM;
import com.solbetra.entity.Obj_EPIUTANG;
import com.solbetra.entity.Obj_ERETUR_D;
import com.solbetra.entity.Obj_ERETUR_H;
import com.solbetra.entity.Obj_ERUTE;
import com.solbetra.entity.Obj_ETRETUR;
import com.solbetra.eskacrm.R;
import com.solbetra.helper.Translate;
import com.solbetra.module.GblFunction;
import com.solbetra.module.GblVariabel;
import com.solbetra.print.datamax.ListPrinterDatamax;

import java.util.ArrayList;
import java.util.HashMap;

public class Return extends Activity {
	TextView TxtDate, TxtReturNo,TxtTotal;
	EditText TxtCustNo;
	Spinner spnBayar;
	ListView lstView;
	/**
	 * Replaced by a fresh getData result in most handlers, so it always holds whichever header was
	 * loaded last.
	 */
	Obj_ERETUR_H ObjReturH;
	Obj_ERETUR_D ObjReturD;
	/**
	 * Backs the grid in the same order as lstGrid, so a list click index can be used directly as
	 * an index into this list.
	 */
	ArrayList<Obj_ERETUR_D> lstReturD;
	Obj_ERUTE ObjRute;
	ArrayList<HashMap<String, Object>> lstGrid;
	HashMap<String, Object> mapGrid;
	SimpleAdapter adpGridView;
	/**
	 * Sum of detail _AMOUNT values, set only by FillGrid and stored as the header subtotal by
	 * sSave and sSave1.
	 */
	private double dAmount ;
	/**
	 * Order matters: FillForm maps _PAYTYPE to a spinner position by index here, and printText
	 * treats position 0 as the cash heading.
	 */
	String[] lstKeys = {"Tunai","Kredit"};
	String[] lstKeysTunai = {"Tunai"};  
	/**
	 * Set when the delete dialog is built and read later by its Yes handler.
	 */
	boolean bFlagStock = false;
	@Override	
    public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.transaction_return);
		InitControl();
		FillSpinner();
		ObjRute = new Obj_ERUTE();
		ObjReturH = new Obj_ERETUR_H();
		ObjReturD = new Obj_ERETUR_D();
		lstReturD = new ArrayList<Obj_ERETUR_D>();
		lstReturD =ObjReturD.getListData(ObjReturH._RETURNO);
		ObjRute.getData(GblVariabel.strCustNo);
		FillForm();
		FillGrid();
    }
	
	/**
	 * Binds every widget field; any method touching a view needs this to have run first.
	 */
	private void InitControl(){
		TxtCustNo = (EditText)findViewById(R.id.editText1);
		TxtReturNo =(TextView)findViewById(R.id.textView3);
		TxtDate= (TextView)findViewById(R.id.textView5);
		TxtTotal =(TextView)findViewById(R.id.txtTotal);		
		spnBayar = (Spinner)findViewById(R.id.spinner1);
		lstView = (ListView)findViewById(R.id.listView1);
	}
	
	/**
	 * Loads the header for the current customer and publishes its RETURNO to GblVariabel.strDocNo,
	 * which confirmDialog and both print methods read.
	 */
	private void FillForm() {
		ObjReturH = ObjReturH.getData(GblVariabel.strCustNo); 
		GblVariabel.strDocNo = ObjReturH._RETURNO;
		TxtCustNo.setText(GblVariabel.strCustNo +" - "+ GblVariabel.strCustName);
		TxtReturNo.setText(ObjReturH._RETURNO);
		TxtDate.setText(ObjReturH._RETURDATE); 
		TxtTotal.setText(GblFunction.toCurrency(ObjReturH._SUBTOTALR));
		
		// Finds where the stored pay type sits in lstKeys, e.g. _PAYTYPE "Kredit" gives iPosition
		// 1. A null or empty pay type leaves the spinner unchanged.
		boolean  bFlagSpinner = false;
		int iCount = 0, iPosition = 0;
		for (String keys : lstKeys) {
			if (ObjReturH._PAYTYPE != null) {
				if (!ObjReturH._PAYTYPE.equals("")) {
					if (keys.equals(ObjReturH._PAYTYPE)) {
						iPosition = iCount;
						bFlagSpinner = true;
					}
				}
			}
			iCount++;
		}
		if (bFlagSpinner) {
			spnBayar.setSelection(iPosition);
		}
		// Reloads the header and locks the spinner only when detail rows exist and FLAG_CETAK is
		// non-empty, the same condition under which BtnPrint produces a reprint.
		ObjReturH = new Obj_ERETUR_H();
		ObjReturH = ObjReturH.getData(GblVariabel.strCustNo);
		ObjReturD = new Obj_ERETUR_D();
		if (ObjReturD.getListData(ObjReturH._RETURNO).size() > 0) {
			if (ObjReturH.FLAG_CETAK != null && !ObjReturH.FLAG_CETAK.equals("")){
				spnBayar.setEnabled(false);
			}
		}
	}
	
	/**
	 * A null gTermCust or any of the three listed codes offers only the "Tunai" choice; every
	 * other term offers both entries of lstKeys.
	 */
	private void FillSpinner(){
		ArrayAdapter<String> adapter;
		if((GblVariabel.gTermCust == null) || (GblVariabel.gTermCust.equals("Z001") || 
				GblVariabel.gTermCust.equals("Z111") ||
				GblVariabel.gTermCust.equals("Z112"))){
			  adapter = new ArrayAdapter<String>(this,android.R.layout.simple_spinner_item, lstKeysTunai); 
		}else{
			 adapter = new ArrayAdapter<String>(this,android.R.layout.simple_spinner_item, lstKeys); 	
		}
		   adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		   spnBayar.setAdapter(adapter);
	}
	
	/**
	 * Rebuilds the list adapter from lstReturD and recomputes dAmount from zero, so callers must
	 * refresh lstReturD first.
	 */
	private void FillGrid() {
		dAmount = 0;
		lstGrid = new ArrayList<HashMap<String, Object>>();
		for (int i = 0; i < lstReturD.size(); i++) {
			mapGrid = new HashMap<String, Object>();
			ObjReturD = lstReturD.get(i);
			mapGrid.put("PCODE", ObjReturD._PCODE);
			mapGrid.put("PcodeName", ObjReturD.strPcodeName);
			// A quantity with fewer than five slash-separated parts makes the indexing below
			// throw, which aborts the whole grid build; "1/0/2/0/0" passes.
			String XQtyArr[] = ObjReturD._XQTY.split("\\/");
			// every part of the quantity must be numeric
			Integer.parseInt(XQtyArr[0].trim());
			Integer.parseInt(XQtyArr[1].trim());
			Integer.parseInt(XQtyArr[2].trim());
			Integer.parseInt(XQtyArr[3].trim());
			Integer.parseInt(XQtyArr[4].trim());
			mapGrid.put("Qty", GblFunction.convertQty5StringToMinus(ObjReturD._XQTY));
			mapGrid.put("Status", ObjReturD.strKet);
			dAmount += ObjReturD._AMOUNT;
			lstGrid.add(mapGrid);
		}
		// The key array and view-id array pair up by position, so PCODE goes to textView1 through
		// Status to textView4.
		adpGridView = new SimpleAdapter(this, lstGrid, R.layout.row_return, 	
				new String[]{"PCODE","PcodeName","Qty","Status"},
				new int[]{R.id.textView1,R.id.textView2,R.id.textView3,R.id.textView4});
		lstView.setAdapter(adpGridView);
		
		// The header is re-read at click time, so deletion is offered only while its KIRIM value
		// is not "K".
		lstView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int iIndex,
					long arg3) {
				Obj_ERETUR_H Obj = new Obj_ERETUR_H();
				Obj = Obj.getData(GblVariabel.strCustNo);
				if(Obj.getKIRIM() == null || !Obj.getKIRIM().contentEquals("K")){
					showConfirmDialog(iIndex);	
				}
			}
		});
	}
	
	/**
	 * Builds the delete prompt for one row. bFlagStock is decided here from the row's return-type
	 * record having FLAG "Y", before the user answers.
	 */
	private void showConfirmDialog(final int iIndex) {
		AlertDialog.Builder confirmDialog = new AlertDialog.Builder(Return.this);
        confirmDialog.setIcon(R.drawable.retur);
        confirmDialog.setTitle("Konfirmasi");
        confirmDialog.setMessage("Hapus Produk : "+ lstReturD.get(iIndex)._PCODE + " ?");
        Obj_ETRETUR objetr = new  Obj_ETRETUR();
        bFlagStock = false;
        objetr.getData(lstReturD.get(iIndex)._KDRTR);
        if(objetr.getFLAG() != null && objetr.getFLAG().equals("Y")){
            bFlagStock = true;
          }
       confirmDialog.setPositiveButton(Translate.translateObject.getYes(), new DialogInterface.OnClickListener() {
    	   public void onClick(DialogInterface confirmDialog, int which) {
    		   Obj_EMASTER Objemaster = new Obj_EMASTER();
         	   Objemaster = Objemaster.getData(lstReturD.get(iIndex)._PCODE);
    		   // tambah ke stock
    		   if(bFlagStock && (Objemaster.getStock() - lstReturD.get(iIndex)._QTY >= 0)){
    		  	   Obj_EMASTER obj = new Obj_EMASTER();
				   obj.updateQty(lstReturD.get(iIndex)._PCODE,
				   GblVariabel.strSalesmanType, 5,(int) lstReturD.get(iIndex)._QTY,0);
    		   }else if(bFlagStock && (Objemaster.getStock() - lstReturD.get(iIndex)._QTY < 0)){
    			   Toast.makeText(getBaseContext(), "Qty tidak cukup.", Toast.LENGTH_SHORT).show();
    			   return;
    	    	 }
			   // hapus per record
				ObjReturD.deleteData(lstReturD.get(iIndex)._RETURNO, 
						lstReturD.get(iIndex)._PCODE);
				lstReturD.remove(iIndex);
				new Obj_ERETUR_H().updateRemoveFlagCetak(GblVariabel.strCustNo);
				FillGrid();
				sSave1();
				FillForm();
    	   }
       });

       confirmDialog.setNegativeButton(Translate.translateObject.getNo(), new DialogInterface.OnClickListener() {
    	   public void onClick(DialogInterface confirmDialog, int which) {
       		return;
    	   }
       });
       confirmDialog.show();
	}
	
	/**
	 * Asks whether to cancel the whole document in strDocNo. Yes deletes the header by document
	 * and customer and closes the screen.
	 */
	public void confirmDialog(int iIndex) {
        AlertDialog.Builder confirmDialog = new AlertDialog.Builder(Return.this);
        confirmDialog.setIcon(R.drawable.retur);
        confirmDialog.setTitle("Konfirmasi");
        confirmDialog.setMessage("Batalkan Retur : "+ GblVariabel.strDocNo + " ?");

       confirmDialog.setPositiveButton(Translate.translateObject.getYes(), new DialogInterface.OnClickListener() {
    	   public void onClick(DialogInterface confirmDialog, int which) {
		   ObjReturH.DeleteData(GblVariabel.strDocNo, GblVariabel.strCustNo);
		   Return.this.finish();
    	   }
       });

       confirmDialog.setNegativeButton(Translate.translateObject.getNo(), new DialogInterface.OnClickListener() {
    	   public void onClick(DialogInterface confirmDialog, int which) {
       		return;
    	   }
       });
       confirmDialog.show();
    }
	
	/**
	 * Blocks adding once KIRIM is "K". It opens the detail-entry screen only while FLAG_CETAK is
	 * empty and otherwise does nothing; onResume reloads the grid on return.
	 */
	public void BtnAdd(View view) {
		ObjReturH = new Obj_ERETUR_H();
		ObjReturH = ObjReturH.getData(GblVariabel.strCustNo);
		if(ObjReturH.getKIRIM() != null && ObjReturH.getKIRIM().contentEquals("K")){
			Toast.makeText(getBaseContext(), "Sudah tidak dapat menambah retur karena data sudah diproses", Toast.LENGTH_SHORT).show();
			return;
		}
		if(ObjReturH.FLAG_CETAK == null || ObjReturH.FLAG_CETAK.equals("")){
		  Intent intent = new Intent();
		  intent.setClass(getBaseContext(),ReturnDetailDK.class);
		  startActivity(intent);
		}
	}
	
	/**
	 * Sets gStatusNote to "Remark" before starting Shipping, and only while FLAG_CETAK is empty.
	 */
	public void BtnRemark(View view) {
		ObjReturH = new Obj_ERETUR_H();
		ObjReturH = ObjReturH.getData(GblVariabel.strCustNo);
		if(ObjReturH.FLAG_CETAK == null || ObjReturH.FLAG_CETAK.equals("")){
			Intent intent = new Intent();
			GblVariabel.gStatusNote ="Remark";
			intent.setClass(getBaseContext(), Shipping.class);			
			startActivity(intent);
		}
	}
	
	public void BtnCancel(View view) {
		finish();
	}
	
	/**
	 * Printing needs at least one detail row. A non-empty FLAG_CETAK picks the copy layout and an
	 * empty one the original; both fill LstPrintDatamax before the printer list screen starts.
	 */
	public void BtnPrint(View view) {
		boolean bStatusData = false;	
		ObjReturH = new Obj_ERETUR_H();
		ObjReturH = ObjReturH.getData(GblVariabel.strCustNo);
		ObjReturD = new Obj_ERETUR_D();
		if (ObjReturD.getListData(ObjReturH._RETURNO).size() > 0) {
			bStatusData = true;
		}
		if (bStatusData == true) {
			GblVariabel.LstPrintDatamax = new ArrayList<String>();
			ObjReturH = new Obj_ERETUR_H();
			ObjReturH = ObjReturH.getData(GblVariabel.strCustNo);
			if (ObjReturH.FLAG_CETAK != null && !ObjReturH.FLAG_CETAK.equals("")) {
				GblVariabel.gStatusPrintFrom = "RETUR";
				printTextReprint();
			} else {
				printText();
				GblVariabel.gStatusPrintFrom = "RETUR";
			}
			
			Intent intentPrinterDot = new Intent();
			intentPrinterDot.setClass(getBaseContext(),ListPrinterDatamax.class);
			startActivity(intentPrinterDot);
		} else {
			GblFunction.showDialog(view, Translate.translateObject.getWarning(), "Tidak ada data yang di cetak", R.drawable.alert);
		}
	}
	
	/**
	 * Re-reads the header to check KIRIM before saving; "K" stops the save with a toast.
	 */
	public void BtnSave(View view) {
		Obj_ERETUR_H Obj = new Obj_ERETUR_H();
		Obj.getData(GblVariabel.strCustNo);
		if(Obj.getKIRIM().contentEquals("K")){
			Toast.makeText(getBaseContext(), "Sudah tidak dapat menyimpan retur karena data sudah diproses", Toast.LENGTH_SHORT).show();
			return;
		}
		sSave();
	}
	
	/**
	 * With detail rows, the screen just closes. With none, the header, detail and FPIUTANG rows
	 * keyed by this RETURNO are deleted first, so an empty return is not kept.
	 */
	public void BtnClose(View view) {
		ObjReturH = new Obj_ERETUR_H();
		ObjReturH = ObjReturH.getData(GblVariabel.strCustNo);
		ObjReturD = new Obj_ERETUR_D();
		if (ObjReturD.getListData(ObjReturH._RETURNO).size() > 0) {
				spnBayar.setEnabled(false);
				finish();
		}else {
			Obj_EPARAM oParam = new Obj_EPARAM();
			oParam.updateParam("DELETE FROM FRETUR_H WHERE RETURNO = '"+ ObjReturH._RETURNO+"'");
			oParam.updateParam("DELETE FROM FRETUR_D WHERE RETURNO = '"+ ObjReturH._RETURNO+"'");
			oParam.updateParam("DELETE FROM FPIUTANG WHERE  INVNO = '"+ ObjReturH._RETURNO +"'");
			finish();
		}
	}
	
	/**
	 * Writes a receivable record for strDocNo with the amount negated, e.g. 25000 becomes -25000.
	 * Due date and invoice date both take strTgltrans, and isExist decides between update and
	 * create.
	 */
	private void updatePiutang(double dAmount) {
		Obj_EPIUTANG ObjPiutang = new Obj_EPIUTANG();
		ObjPiutang.setInvNo(GblVariabel.strDocNo);
		ObjPiutang.setCustNo(GblVariabel.strCustNo);
		ObjPiutang.setDueDate(GblVariabel.strTgltrans); 
		ObjPiutang.setSlsNo(GblVariabel.strSlsNo);
		ObjPiutang.setInvDate(GblVariabel.strTgltrans);
		ObjPiutang.setInvAmount(dAmount*-1);		
		if(ObjPiutang.isExist(GblVariabel.strDocNo)){
			ObjPiutang.updatePiutang(ObjPiutang);
		}else{
			ObjPiutang.createData(ObjPiutang);
		}
             	
	}
	
	
	/**
	 * Reloads the header and, if rows exist, stores cash discount 0, the spinner's pay type and
	 * dAmount truncated to long (1500.75 becomes 1500), then finishes. Without rows it runs the
	 * same cleanup as BtnClose.
	 */
	private void sSave(){
		ObjReturH = new Obj_ERETUR_H();
		ObjReturH = ObjReturH.getData(GblVariabel.strCustNo);
		ObjReturD = new Obj_ERETUR_D();
		if (ObjReturD.getListData(ObjReturH._RETURNO).size() > 0) {
			ObjReturH._CASTDISC = 0;
			ObjReturH._PAYTYPE = spnBayar.getSelectedItem().toString();
			ObjReturH._SUBTOTALR = (long)dAmount;
			ObjReturH.updateData(ObjReturH);
			Toast.makeText(getBaseContext(), "Retur berhasil disimpan", Toast.LENGTH_SHORT).show();
			finish();
		}else {
			Obj_EPARAM oParam = new Obj_EPARAM();
			oParam.updateParam("DELETE FROM FRETUR_H WHERE RETURNO = '"+ ObjReturH._RETURNO+"'");
			oParam.updateParam("DELETE FROM FRETUR_D WHERE RETURNO = '"+ ObjReturH._RETURNO+"'");
			oParam.updateParam("DELETE FROM FPIUTANG WHERE  INVNO = '"+ ObjReturH._RETURNO +"'");
			finish();
		}
	}
	
	/**
	 * Same header update as sSave, but without reloading or closing. It writes to whatever
	 * ObjReturH holds and uses dAmount from the latest FillGrid.
	 */
	private void sSave1(){
		ObjReturH._CASTDISC = 0;
		ObjReturH._PAYTYPE =spnBayar.getSelectedItem().toString(); 
		ObjReturH._SUBTOTALR = (long)dAmount;
		ObjReturH.updateData(ObjReturH); 
	}
	
	/**
	 * Builds the original slip line by line; each rule line is 48 characters, which sets the width
	 * for all padding below.
	 */
	private void printText(){
		GblVariabel.LstPrintDatamax = new ArrayList<String>();            			    
	    GblVariabel.LstPrintDatamax.add("                                       **ASLI**");
	    GblVariabel.LstPrintDatamax.add("PT. CONTOH USAHA");
	    GblVariabel.LstPrintDatamax.add(GblVariabel.strDistName);
	    GblVariabel.LstPrintDatamax.add(GblVariabel.strDistAddress);
	    GblVariabel.LstPrintDatamax.add(GblVariabel.strDistTelp);
	    
	    // strTgltrans must split on "-" into at least three parts or the indexing throws.
	    String[] strTanggal = GblVariabel.strTgltrans.split("[-]");
	    String strTgl = strTanggal[2];
	    String strBln = strTanggal[1];
	    String strThn = strTanggal[0];
	    
	    GblVariabel.LstPrintDatamax.add("");
	    // Only spinner position 0 prints the cash heading; any other position prints the credit
	    // heading.
	    if(spnBayar.getSelectedItemPosition() == 0)
        	GblVariabel.LstPrintDatamax.add("                  NOTA RETUR              TUNAI");
        else
        	GblVariabel.LstPrintDatamax.add("                  NOTA RETUR             KREDIT");
	    GblVariabel.LstPrintDatamax.add("================================================");
	    // Replaces the grid's list with rows freshly read for strDocNo, so the slip reflects the
	    // database, not the on-screen list.
	    lstReturD.clear();
		lstReturD =ObjReturD.getListData(GblVariabel.strDocNo);
		GblVariabel.LstPrintDatamax.add("Doc No     : " + GblVariabel.strDocNo);
		String[] arrTglDb = GblVariabel.strTgltrans.split("-");
		// Reorders the three date parts as part2/part1/part0 joined by slashes.
		String strDateArrDb = arrTglDb[2] + "/" + arrTglDb[1] + "/" + arrTglDb[0];
		GblVariabel.LstPrintDatamax.add("Date       : " + strDateArrDb);
		Obj_ECUSTMST ObjData = new Obj_ECUSTMST();
		ObjData.getData(GblVariabel.strCustNo);
		GblVariabel.LstPrintDatamax.add("Outlet     : " + GblVariabel.strCustNo);
		GblVariabel.LstPrintDatamax.add("           : " + GblVariabel.strCustName);
		if(ObjData.getCustAdd1() != null && !ObjData.getCustAdd1().equals("")){
			GblVariabel.LstPrintDatamax.add("           : " + ObjData.getCustAdd1());
		}
		if(ObjData.getCustAdd2() != null && !ObjData.getCustAdd2().equals("")){
			GblVariabel.LstPrintDatamax.add("           : " + ObjData.getCustAdd2());
		}
		if(ObjData.getPhone() != null && !ObjData.getPhone().equals("")){
			GblVariabel.LstPrintDatamax.add("           : " + ObjData.getPhone());
		}
		    
		GblVariabel.LstPrintDatamax.add("SlsNo      : " + GblVariabel.strSlsNo + " / " + GblVariabel.strSlsName);
		GblVariabel.LstPrintDatamax.add("------------------------------------------------");
		GblVariabel.LstPrintDatamax.add("BRAND                                           ");
		GblVariabel.LstPrintDatamax.add("    BAL/SLF/PAK                HS       SUBTOTAL");
		GblVariabel.LstPrintDatamax.add("------------------------------------------------");
	    // A local total that shadows the field, so printing never changes the subtotal that sSave
	    // stores.
	    double dAmount = 0;
		for (int i = 0; i < lstReturD.size(); i++) {
			Obj_ETRETUR objretur = new Obj_ETRETUR();
			ObjReturD = lstReturD.get(i);
			Obj_EMASTER ObjMaster = new Obj_EMASTER();
			ObjMaster.getData(ObjReturD.getPCode());
			objretur.getData(ObjReturD.getKDRetur());
			GblVariabel.LstPrintDatamax.add(ObjReturD.getPCode() + " - " + ObjReturD.strPcodeName);
			boolean bFlagUnit1, bFlagUnit2, bFlagUnit3;
			bFlagUnit1 = (ObjMaster.getUnit1() != null && !ObjMaster.getUnit1().equals("")) ? true : false;
			bFlagUnit2 = (ObjMaster.getUnit2() != null && !ObjMaster.getUnit2().equals("")) ? true : false;
			bFlagUnit3 = (ObjMaster.getUnit3() != null && !ObjMaster.getUnit3().equals("")) ? true : false;
			// Quantity text comes from the master's unit conversions and which of its three unit
			// names are non-empty.
			String strQty = GblFunction.convertQtyToString((int)ObjMaster.getConvUnit3(), (int)ObjMaster.getConvUnit2(), 
					ObjReturD._QTY, bFlagUnit1, bFlagUnit2, bFlagUnit3);
			strQty = GblFunction.convertQtyStringToMinus(strQty);
			// Unit price is the rounded amount divided by quantity, e.g. 30000 over 3 gives 10000.
			// Quantity, unit price and subtotal are padded by whiteSpacePrint with widths 17, 6
			// and 11.
			GblVariabel.LstPrintDatamax.add("    " + strQty + 
						GblFunction.whiteSpacePrint(strQty.length(), 17) + "x       " + 
						GblFunction.toCurrency1(Math.round(ObjReturD._AMOUNT / ObjReturD._QTY)) +
						GblFunction.whiteSpacePrint(GblFunction.toCurrency1(Math.round(ObjReturD._AMOUNT / ObjReturD._QTY)).length(), 6) +
						"  " + GblFunction.whiteSpacePrint(GblFunction.toCurrency1(Math.round(ObjReturD._AMOUNT)).length(), 11) +
						GblFunction.toCurrency1(Math.round(ObjReturD._AMOUNT)));
			// Each product line is followed by the text of its return-type record.
			GblVariabel.LstPrintDatamax.add(objretur.getKet());
			dAmount += ObjReturD._AMOUNT;
		}
	    	GblVariabel.LstPrintDatamax.add("------------------------------------------------");
	    	// Right-aligns the total: the label "TOTAL   : " is 10 characters, so its length plus
	    	// the amount text is padded to 48.
	    	GblVariabel.LstPrintDatamax.add(GblFunction.whiteSpacePrint(GblFunction.toCurrencyRp(Math.round(dAmount)).length() + 10, 48) +
	    			"TOTAL   : " + GblFunction.toCurrencyRp(Math.round(dAmount)));
	    GblVariabel.LstPrintDatamax.add("");
        GblVariabel.LstPrintDatamax.add("");
	    GblVariabel.LstPrintDatamax.add("ALASAN RETUR\t:");

		// Numbers the reasons from 1 in row order, using each row's strKet.
		int iNo = 0;
	    for (int i = 0; i < lstReturD.size(); i++) {
			iNo = iNo + 1;
			Obj_ETRETUR objretur = new Obj_ETRETUR();
			objretur.getData(ObjReturD.getKDRetur());
			ObjReturD = lstReturD.get(i);
		    GblVariabel.LstPrintDatamax.add(Integer.toString(iNo) + ". "
			    + ObjReturD.strKet);
		}

        GblVariabel.LstPrintDatamax.add("");
        GblVariabel.LstPrintDatamax.add("");
        GblVariabel.LstPrintDatamax.add("   Outlet,                           Salesman   ");
        GblVariabel.LstPrintDatamax.add("");
        GblVariabel.LstPrintDatamax.add("");
        GblVariabel.LstPrintDatamax.add("");
        GblVariabel.LstPrintDatamax.add("(            )                    (            )");
        
        GblVariabel.LstPrintDatamax.add("");
        GblVariabel.LstPrintDatamax.add("");
        GblVariabel.LstPrintDatamax.add("");
        
        // getDateTime1 is split on a space into date and time, and the date is reordered like the
        // document date above.
        String[] arrPrintDate = GblFunction.getDateTime1().split(" ");
        String[] arrPrintDate1 = arrPrintDate[0].split("-");
        String strPrintDateArr = arrPrintDate1[2] + "/" + arrPrintDate1[1] + "/" + arrPrintDate1[0];
        String strPrintDate = strPrintDateArr + " " + arrPrintDate[1];
        
        GblVariabel.LstPrintDatamax.add("PrintDate : " + strPrintDate);
    	GblVariabel.LstPrintDatamax.add("");
        GblVariabel.LstPrintDatamax.add("\r\n");
        GblVariabel.LstPrintDatamax.add("\r\n");
        GblVariabel.LstPrintDatamax.add("\r\n");
	}
	
	/**
	 * Same slip as printText, except the top line shows "Copy " with the trimmed FLAG_CETAK, or
	 * "1" when it is null, and the heading omits the payment type.
	 */
	private void printTextReprint(){
		ObjReturH = new Obj_ERETUR_H();
		ObjReturH = ObjReturH.getData(GblVariabel.strCustNo);
		// FLAG_CETAK is checked only for null here, so an empty value prints "Copy " with nothing
		// after it.
		String strCopy = "";
		if (ObjReturH.FLAG_CETAK != null) {
			strCopy = ObjReturH.FLAG_CETAK.trim();
		} else {
			strCopy = "1";
		}
		GblVariabel.LstPrintDatamax = new ArrayList<String>();            			    
	    GblVariabel.LstPrintDatamax.add("                                     **"+ "Copy " + strCopy  +"**");
	    GblVariabel.LstPrintDatamax.add("PT. CONTOH USAHA");
	    GblVariabel.LstPrintDatamax.add(GblVariabel.strDistName);
	    GblVariabel.LstPrintDatamax.add(GblVariabel.strDistAddress);
	    GblVariabel.LstPrintDatamax.add(GblVariabel.strDistTelp);
	    
	    String[] strTanggal = GblVariabel.strTgltrans.split("[-]");
	    String strTgl = strTanggal[2];
	    String strBln = strTanggal[1];
	    String strThn = strTanggal[0];
	    
	    GblVariabel.LstPrintDatamax.add("");
	    GblVariabel.LstPrintDatamax.add("                  NOTA RETUR                    ");
	    GblVariabel.LstPrintDatamax.add("================================================");
	    lstReturD.clear();
	    lstReturD =ObjReturD.getListData(GblVariabel.strDocNo);
	    GblVariabel.LstPrintDatamax.add("Doc No     : " + GblVariabel.strDocNo);
		String[] arrTglDb = GblVariabel.strTgltrans.split("-");
		String strDateArrDb = arrTglDb[2] + "/" + arrTglDb[1] + "/" + arrTglDb[0];
		GblVariabel.LstPrintDatamax.add("Date       : " + strDateArrDb);
		Obj_ECUSTMST ObjData = new Obj_ECUSTMST();
		ObjData.getData(GblVariabel.strCustNo);
		GblVariabel.LstPrintDatamax.add("Outlet     : " + GblVariabel.strCustNo);
		GblVariabel.LstPrintDatamax.add("           : " + GblVariabel.strCustName);
		if(ObjData.getCustAdd1() != null && !ObjData.getCustAdd1().equals("")){
			GblVariabel.LstPrintDatamax.add("           : " + ObjData.getCustAdd1());
		}
		if(ObjData.getCustAdd2() != null && !ObjData.getCustAdd2().equals("")){
			GblVariabel.LstPrintDatamax.add("           : " + ObjData.getCustAdd2());
		}
		if(ObjData.getPhone() != null && !ObjData.getPhone().equals("")){
			GblVariabel.LstPrintDatamax.add("           : " + ObjData.getPhone());
		}
		    
		GblVariabel.LstPrintDatamax.add("SlsNo      : " + GblVariabel.strSlsNo + " / " + GblVariabel.strSlsName);
		GblVariabel.LstPrintDatamax.add("------------------------------------------------");
		GblVariabel.LstPrintDatamax.add("BRAND                                           ");
		GblVariabel.LstPrintDatamax.add("    BAL/SLF/PAK                HS       SUBTOTAL");
		GblVariabel.LstPrintDatamax.add("------------------------------------------------");
	    double dAmount = 0;
		for (int i = 0; i < lstReturD.size(); i++) {
			Obj_ETRETUR objretur = new Obj_ETRETUR();
			Obj_EMASTER ObjMaster = new Obj_EMASTER();
			ObjReturD = lstReturD.get(i);
			ObjMaster.getData(ObjReturD.getPCode());
			objretur.getData(ObjReturD.getKDRetur());
			GblVariabel.LstPrintDatamax.add(ObjReturD.getPCode() + " - " + ObjReturD.strPcodeName);
			boolean bFlagUnit1, bFlagUnit2, bFlagUnit3;
			bFlagUnit1 = (ObjMaster.getUnit1() != null && !ObjMaster.getUnit1().equals("")) ? true : false;
			bFlagUnit2 = (ObjMaster.getUnit2() != null && !ObjMaster.getUnit2().equals("")) ? true : false;
			bFlagUnit3 = (ObjMaster.getUnit3() != null && !ObjMaster.getUnit3().equals("")) ? true : false;
			String strQty = GblFunction.convertQtyToString((int)ObjMaster.getConvUnit3(), (int)ObjMaster.getConvUnit2(), 
					ObjReturD._QTY, bFlagUnit1, bFlagUnit2, bFlagUnit3);
			strQty = GblFunction.convertQtyStringToMinus(strQty);
			GblVariabel.LstPrintDatamax.add("    " + strQty + 
						GblFunction.whiteSpacePrint(strQty.length(), 17) + "x       " + 
						GblFunction.toCurrency1(Math.round(ObjReturD._AMOUNT / ObjReturD._QTY)) +
						GblFunction.whiteSpacePrint(GblFunction.toCurrency1(Math.round(ObjReturD._AMOUNT / ObjReturD._QTY)).length(), 6) +
						"  " + GblFunction.whiteSpacePrint(GblFunction.toCurrency1(Math.round(ObjReturD._AMOUNT)).length(), 11) +
						GblFunction.toCurrency1(Math.round(ObjReturD._AMOUNT)));
			GblVariabel.LstPrintDatamax.add(objretur.getKet());
			dAmount += ObjReturD._AMOUNT;
		}
	    	GblVariabel.LstPrintDatamax.add("------------------------------------------------");
	    	GblVariabel.LstPrintDatamax.add(GblFunction.whiteSpacePrint(GblFunction.toCurrencyRp(Math.round(dAmount)).length() + 10, 48) +
	    			"TOTAL   : " + GblFunction.toCurrencyRp(Math.round(dAmount)));
	    GblVariabel.LstPrintDatamax.add("");
        GblVariabel.LstPrintDatamax.add("");
	    GblVariabel.LstPrintDatamax.add("ALASAN RETUR\t:");

		int iNo = 0;
	    for (int i = 0; i < lstReturD.size(); i++) {
			iNo = iNo + 1;
			Obj_ETRETUR objretur = new Obj_ETRETUR();
			objretur.getData(ObjReturD.getKDRetur());
			ObjReturD = lstReturD.get(i);
		    GblVariabel.LstPrintDatamax.add(Integer.toString(iNo) + ". "
			    + ObjReturD.strKet);
		}

        GblVariabel.LstPrintDatamax.add("");
        GblVariabel.LstPrintDatamax.add("");
        GblVariabel.LstPrintDatamax.add("   Outlet,                           Salesman   ");
        GblVariabel.LstPrintDatamax.add("");
        GblVariabel.LstPrintDatamax.add("");
        GblVariabel.LstPrintDatamax.add("");
        GblVariabel.LstPrintDatamax.add("(            )                    (            )");
        
        GblVariabel.LstPrintDatamax.add("");
        GblVariabel.LstPrintDatamax.add("");
        GblVariabel.LstPrintDatamax.add("");
        
        String[] arrPrintDate = GblFunction.getDateTime1().split(" ");
        String[] arrPrintDate1 = arrPrintDate[0].split("-");
        String strPrintDateArr = arrPrintDate1[2] + "/" + arrPrintDate1[1] + "/" + arrPrintDate1[0];
        String strPrintDate = strPrintDateArr + " " + arrPrintDate[1];
        
        GblVariabel.LstPrintDatamax.add("PrintDate : " + strPrintDate);
    	GblVariabel.LstPrintDatamax.add("");
        GblVariabel.LstPrintDatamax.add("\r\n");
        GblVariabel.LstPrintDatamax.add("\r\n");
        GblVariabel.LstPrintDatamax.add("\r\n");
	}
	/**
	 * Runs after onCreate and whenever a child screen returns. It reloads rows for the loaded
	 * header, then uses the same grid, save and form order as a row delete, so added rows update
	 * the stored subtotal.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		lstReturD =ObjReturD.getListData(ObjReturH._RETURNO); 
		FillGrid();
		sSave1();
		FillForm();
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_CAMERA) {
            return true;
        }
		if (keyCode == KeyEvent.KEYCODE_CALL) {
			return true; //override hardkey "CALL" 
		}
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			return true; //override hardkey "BACK" 
		}
		if (keyCode == KeyEvent.KEYCODE_HOME) {
            return true;
        }
		return false;
	}
}
