/*
 * Shows a read-only customer card as a list of label and value rows for the customer whose number
 * is in GblVariabel.strCustNo. Each fill loads the customer master and related records, copies
 * customer settings into GblVariabel globals (with defaults for missing values), and rebuilds the
 * shared lstalmag row list. It then calls FillGrid, which turns each row into a map and binds it
 * to the ListView. onCreate and onResume both run the short FillFormCJ fill, while FillForm builds
 * a longer card with targets, credit, assets, orders and product reminders through the same row
 * list and FillGrid. getOmset separately totals a customer's invoices or orders depending on the
 * salesman type.
 */
package com.solbetra.transaction;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.solbetra.entity.Obj_EASSET;
import com.solbetra.entity.Obj_ECHANNEL;
import com.solbetra.entity.Obj_ECUSTCARD1;
import com.solbetra.entity.Obj_ECUSTMST;
import com.solbetra.entity.Obj_ECUSTOMER_DIVISION;
import com.solbetra.entity.Obj_EFOCUS;
import com.solbetra.entity.Obj_EJUAL_H;
import com.solbetra.entity.Obj_EKPL;
import com.solbetra.entity.Obj_EKPL1;
import com.solbetra.entity.Obj_EKPL_MTD;
import com.solbetra.entity.Obj_EMASTER;
import com.solbetra.entity.Obj_EORDER_H;
import com.solbetra.entity.Obj_EPARAM;
import com.solbetra.entity.Obj_EPIUTANG;
import com.solbetra.entity.Obj_EREASON_S;
import com.solbetra.entity.Obj_ERUTE;
import com.solbetra.entity.Obj_ESTOKOUT;
import com.solbetra.entity.Obj_ETARGET;
import com.solbetra.entity.Obj_ETOP;
import com.solbetra.entity.Obj_ETYPEOUT;
import com.solbetra.eskacrm.R;
import com.solbetra.helper.Translate;
import com.solbetra.module.GblFunction;
import com.solbetra.module.GblVariabel;
import com.solbetra.module.SpecialAdapter2;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Every fill writes into the same lstalmag and then rebuilds the adapter from it, so lstalmag
 * always holds exactly the rows currently on screen.
 */
public class HistoryCust1 extends Activity{
	
	HashMap<String, Object> mapGrid;
	SimpleAdapter adpGridView;
	ArrayList<HashMap<String, Object>> lstGrid;
	Obj_ECUSTCARD1 ObjCustCard1;
	Obj_ERUTE ObjRute = new Obj_ERUTE();
	Obj_ETARGET ObjTargetCust;
	Obj_ECUSTMST ObjCustMst ;
	Obj_EPARAM ObjParam = new Obj_EPARAM();
	Obj_EPIUTANG ObjPiutang;
	Obj_EKPL1 ObjAMS3;
	Obj_ESTOKOUT ObjStock;
	Obj_ETYPEOUT ObjTypeOut;
	Obj_EREASON_S ObjReason;
	EditText TxtCust;
	ListView listview;
	
	/**
	 * Scratch row that each block replaces with a new instance before filling it, so rows already
	 * added to lstalmag are never changed afterwards.
	 */
	ListCustCards r = new ListCustCards();
	/**
	 * Rows in display order; FillForm and FillFormCJ clear it first, so the second fill that
	 * onResume runs after onCreate replaces the rows instead of doubling them.
	 */
	ArrayList<ListCustCards> lstalmag = new ArrayList<ListCustCards>();
	@Override
    public void onCreate(Bundle savedInstanceState) {
           super.onCreate(savedInstanceState);
           setContentView(R.layout.historycust1);
          
           // The ListView must be looked up before FillFormCJ runs, because FillGrid sets its
           // adapter at the end of each fill.
           listview = (ListView)findViewById(R.id.listView1);
          
           
           ObjCustMst = new Obj_ECUSTMST();
           
           FillFormCJ();

         
    }
    
    /**
     * Builds the extended card: the same global setup as FillFormCJ, then rows for contact,
     * channel, type, terms, sales targets, credit, assets, bills, orders, last purchase figures
     * and product lists, in that order.
     */
    private void FillForm(){
    	ObjCustCard1 = new Obj_ECUSTCARD1();
        ObjTargetCust = new Obj_ETARGET();
        ObjCustMst = new Obj_ECUSTMST();
        ObjPiutang = new Obj_EPIUTANG();
        ObjAMS3 = new Obj_EKPL1();
        ObjTypeOut = new Obj_ETYPEOUT();
        
        
        
        // Loads the master record for the current customer; every global below and most rows read
        // from this object, so it must come first.
        ObjCustMst.getData(GblVariabel.strCustNo);
        GblVariabel.gGHarga = ObjCustMst.getGHarga();
        GblVariabel.gGDisc = ObjCustMst.getGDisc();
        GblVariabel.gGrupOut = ObjCustMst.getGrupOut();
        GblVariabel.glCLimit = ObjCustMst.getLimit();
        GblVariabel.strCustName = ObjCustMst.getCustName();
        GblVariabel.gTransType = ObjCustMst.getFlagPay();
        GblVariabel.gTermCust = ObjCustMst.getTerm();
        GblVariabel.gVDiscCust = ObjCustMst.getVDisc();
        GblVariabel.gFlagCust = ObjCustMst.getFlagCust();
        GblVariabel.gFlagLimit = ObjCustMst.getFlagLimit();
        GblVariabel.gTypeOut = ObjCustMst.getTypeOut();
        // Customers without a transaction flag get "N" rather than null.
        GblVariabel.gFlag_trx = "N";
        if (ObjCustMst.getFLAG_TRX() != null){
        	GblVariabel.gFlag_trx = ObjCustMst.getFLAG_TRX();
        }
        
        GblVariabel.strBillTo = "";
        if (ObjCustMst.getBILLTO() != null){
        	GblVariabel.strBillTo = ObjCustMst.getBILLTO();
        }
        
        // gTypeOut was already set from the master above; it is reset to "" and refilled only when
        // non-null, so the trim() before ObjTypeOut.getData always has a string.
        GblVariabel.gTypeOut = "";
        if (ObjCustMst.getTypeOut() != null){
        	GblVariabel.gTypeOut = ObjCustMst.getTypeOut();
        }
        
        GblVariabel.gKodeIndustri = "";
        if (ObjCustMst.getKodeIndustri() != null){
        	GblVariabel.gKodeIndustri = ObjCustMst.getKodeIndustri();
        }
        
        GblVariabel.gDistrik = "";
        if (ObjCustMst.getDistrik() != null){
        	GblVariabel.gDistrik = ObjCustMst.getDistrik();
        }
        
        // A null or empty day code falls back to "1".
        GblVariabel.gDayCode = "1";
        if (ObjCustMst.getDayCode() != null && !ObjCustMst.getDayCode().equals("")){
        	GblVariabel.gDayCode = ObjCustMst.getDayCode();
        }
        
        // IWS falls back to 1 unless the master holds a positive value, e.g. 0 or -2 both give 1.
        GblVariabel.gIWS = 1;
        if (ObjCustMst.getIWS() > 0){
        	GblVariabel.gIWS = ObjCustMst.getIWS();
        }
        
        Obj_ECUSTOMER_DIVISION customerDivision = new Obj_ECUSTOMER_DIVISION();
       
		
		ArrayList<Obj_ECUSTOMER_DIVISION> customerDivisions = new ArrayList<Obj_ECUSTOMER_DIVISION>();
		customerDivisions = customerDivision.getDataList(GblVariabel.strBillTo);
		
		
        ObjTargetCust.getData(GblVariabel.strCustNo);
        ObjCustCard1.getDataByCustno(GblVariabel.strCustNo);
        GblVariabel.strInfo1 = "";
        if (ObjCustMst.getInfo1() != null){
        	GblVariabel.strInfo1 = ObjCustMst.getInfo1().toString().trim();
        }
        ObjTypeOut.getData(GblVariabel.gTypeOut.trim());
         
        GblVariabel.gGradeID = ObjCustMst.getGrade_Id();

        // A negative limit is clamped to 0 before the Credit Limit and Sisa Credit Limit rows use
        // it.
        if (GblVariabel.glCLimit < 0){
        	GblVariabel.glCLimit = 0;
        }
      
        lstalmag.clear();
        // The array starts with two null slots; a non-empty value such as "2001-01-01 08:30:00"
        // splits into ["2001-01-01", "08:30:00"], and the row shows slot 1. A null or empty value
        // leaves the row null.
        String custTimeIn[] = new String[2];
        if(ObjCustCard1.getTimeIn()!= null){
        	if(!ObjCustCard1.getTimeIn().contentEquals("")){
        		custTimeIn = ObjCustCard1.getTimeIn().split(" ");
        	}
        }
 	   r = new ListCustCards();
 	   r.setNama(Translate.translateObject.getTime_in());
 	   r.setAlamat(custTimeIn[1]);
 	   r.setJekel("normal");
 	   lstalmag.add(r);
 	   
        // Same split for the time out, but the row shows slot 0, the first space-separated token,
        // e.g. "2001-01-01" from "2001-01-01 17:00:00".
        String custTimeOut[] = new String[2];
        if(ObjCustCard1.getTimeOut()!= null ){
        	if(!ObjCustCard1.getTimeOut().contentEquals("")) {
				custTimeOut = ObjCustCard1.getTimeOut().split(" ");
			}
        }
  	   r = new ListCustCards();
  	   r.setNama(Translate.translateObject.getTime_out());
  	   r.setAlamat(custTimeOut[0]);
  	   r.setJekel("normal");
  	   lstalmag.add(r);
    
  	   
  	r = new ListCustCards();
	   r.setNama(Translate.translateObject.getNomor_telpon());
	   if (ObjCustMst.getTELP1() != null){
	   r.setAlamat(ObjCustMst.getTELP1());
	   }else{
		   r.setAlamat("");
	   }
	   r.setJekel("normal");
	   lstalmag.add(r);
	   
	   r = new ListCustCards();
	   r.setNama("Contact");
	   if (ObjCustMst.getContact() != null){
	   r.setAlamat(ObjCustMst.getContact());
	   }else{
		   r.setAlamat("");
	   }
	   r.setJekel("normal");
	   lstalmag.add(r);
	
	   
	   r = new ListCustCards();
	   r.setNama("Trx. Date");
	   r.setAlamat(GblVariabel.strTgltrans);
	   r.setJekel("normal");
	   lstalmag.add(r);
	   
	   Obj_ECHANNEL objChannel = new Obj_ECHANNEL();
	   
	   // The row shows the NAME of the object getData returns for the master's channel code.
	   objChannel = objChannel.getData(ObjCustMst.getCHANNEL_CODE());
	   r = new ListCustCards();
	   r.setNama("Channel Customer");
	   r.setAlamat(objChannel.getNAME());
	   r.setJekel("normal");
	   lstalmag.add(r);
	   
	   r = new ListCustCards();
	   r.setNama("Cust. Type");
	   r.setAlamat(ObjTypeOut.getTypeName().toString());
	   r.setJekel("normal");
	   lstalmag.add(r);
	
	   // Value stays "" when the master has no term. Otherwise it starts as "term - term" and is
	   // replaced by "term - description" when the terms table has one, e.g. "30 - 30 Hari".
	   r = new ListCustCards();
	   r.setNama("TOP");
	   r.setAlamat("");
	   if (ObjCustMst.getTerm() != null){
		   r.setAlamat(ObjCustMst.getTerm() + " - " + ObjCustMst.getTerm());
		   
		   Obj_ETOP objTOP = new Obj_ETOP();
		   objTOP.getData(ObjCustMst.getTerm());
		   
		   if (objTOP.getKet() != null){
			   r.setAlamat(ObjCustMst.getTerm() + " - " + objTOP.getKet());
		   }
		   
	    }
	   r.setJekel("normal");
	   lstalmag.add(r);
	
	   r = new ListCustCards();
	   r.setNama("Target");
	   
	   // Formats with toCurrency1 only for a non-zero target; a zero target shows the literal "0".
	   if (ObjTargetCust.getTarget1(GblVariabel.strCustNo) != 0.0)
	     r.setAlamat(GblFunction.toCurrency1(ObjTargetCust.getTarget1(GblVariabel.strCustNo)));
	   else
	     r.setAlamat("0");
		
	   r.setJekel("normal");
	   lstalmag.add(r);
	   
	   Obj_ETARGET objTargetCustomer = new Obj_ETARGET();
	   
	   Obj_EKPL_MTD objSalesMtd = new Obj_EKPL_MTD();
	   
       r = new ListCustCards();
       r.setNama("Sales MTD");
       r.setAlamat(GblFunction.toCurrency(objSalesMtd.getAmountMTD(GblVariabel.strCustNo)));
       r.setJekel("normal");
       lstalmag.add(r);
       
       
       r = new ListCustCards();
       r.setNama("Target MTD");
       
       // Shows the remaining target, e.g. target 1,000,000 minus month-to-date sales 400,000 gives
       // 600,000. Once sales reach or pass the target, e.g. 1,200,000, it shows "0" instead of a
       // negative amount.
       if (ObjTargetCust.getTarget1(GblVariabel.strCustNo) - objSalesMtd.getAmountMTD(GblVariabel.strCustNo)  > 0 ){
    	   r.setAlamat(GblFunction.toCurrency(ObjTargetCust.getTarget1(GblVariabel.strCustNo) - objSalesMtd.getAmountMTD(GblVariabel.strCustNo)));
       }else{
    	   r.setAlamat("0");
       }
       r.setJekel("normal");
       lstalmag.add(r);
       
	   
       Obj_EKPL ObjAnggMon = new Obj_EKPL();
       
      
       
       r = new ListCustCards();
       r.setNama("AVG Penjualan");
       r.setAlamat(GblFunction.toCurrency(ObjAnggMon.getLastSlsByCustno(GblVariabel.strCustNo)));
       r.setJekel("normal");
       lstalmag.add(r);
       
       double mTotTrans;
       double mTotTRs;
       double mTotPiutang;
 
       // mTotTRs and mTotPiutang feed the remaining-credit row below.
       mTotTrans = GblFunction.getTotAmountSales(GblVariabel.strCustNo);
       mTotTRs = GblFunction.getTotAmountInv1(GblVariabel.strCustNo);
       mTotPiutang = GblFunction.getTotAmountInv2(GblVariabel.strCustNo);
       
       
       r = new ListCustCards();
       r.setNama("Credit Limit");
       r.setAlamat(GblFunction.toCurrency(GblVariabel.glCLimit));
       r.setJekel("normal");
       lstalmag.add(r);
       
       r = new ListCustCards();
       r.setNama("Sisa Credit Limit");
       // Remaining credit is limit minus mTotPiutang plus mTotTRs, e.g. 5,000,000 - 2,000,000 +
       // 500,000 = 3,500,000.
       r.setAlamat(GblFunction.toCurrency(GblVariabel.glCLimit  - mTotPiutang + mTotTRs));
       r.setJekel("normal");
       lstalmag.add(r);
       
       Obj_EASSET objAsset = new Obj_EASSET();
       ArrayList<Obj_EASSET> objassets = new ArrayList<Obj_EASSET>();
       objassets= objAsset.getDataList(GblVariabel.strCustNo);
       
       // The "ASSET :" header appears only when the customer has assets. It is followed by one row
       // per asset numbered from 1, with the asset's KET as the value.
       if (objassets.size() > 0){
    	   
    	   r = new ListCustCards();
           r.setNama("ASSET :");
           r.setAlamat("");
           r.setJekel("normal");
           lstalmag.add(r);
    	   
	    	   int i1 = 0;
	    	   for (Obj_EASSET objE : objassets) {
	    		   i1++;
	    		   r = new ListCustCards();
	    		   r.setNama(Integer.toString(i1));
	    		   r.setAlamat(objE.getKET());
	    		   
	    		   r.setJekel("normal");
	    		   lstalmag.add(r);
			   } 
       }
       r = new ListCustCards();
       r.setNama("Total Tagihan Customer");
       r.setAlamat(GblFunction.toCurrency(ObjPiutang.getTotBill(GblVariabel.strCustNo)));
       r.setJekel("normal");
       lstalmag.add(r);
       
       
       
       
       
       Obj_EORDER_H ordH = new Obj_EORDER_H();
       Obj_EJUAL_H objJulaH = new Obj_EJUAL_H();
       
       ArrayList<Obj_EORDER_H> lstobjOrdH = new ArrayList<Obj_EORDER_H>();
       ArrayList<Obj_EJUAL_H> lstobjJualH = new ArrayList<Obj_EJUAL_H>();
       
       lstobjOrdH=ordH.getDataList(GblVariabel.strCustNo);
       lstobjJualH=objJulaH.getDataList(GblVariabel.strCustNo);
       
       
       int iTotal;
       
       
    	   // Sums order subtotals and then sales subtotals. The cast to int runs on every
    	   // addition, so fractions drop at each step, e.g. 0 + 150.75 gives 150, then + 99.5
    	   // gives 249.
    	   iTotal = 0;
	    	 
    	   for (Obj_EORDER_H objO : lstobjOrdH) {
    		   iTotal = (int)(iTotal + objO.getSubTotalR());
			}
       
    	   for (Obj_EJUAL_H objO : lstobjJualH) {
    		   iTotal = (int)(iTotal + objO.getSubTotalR());
			}
    	  
       
       
       
       r = new ListCustCards();
       r.setNama("Total Order Customer");
       r.setAlamat(GblFunction.toCurrency(iTotal));
       r.setJekel("normal");
       lstalmag.add(r);
      
       r = new ListCustCards();
       r.setNama("Nilai (Rp) pembelian terakhir");
       r.setAlamat(GblFunction.toCurrency(ObjCustMst.getLSALES()));
       r.setJekel("normal");
       lstalmag.add(r);
       
       r = new ListCustCards();
       r.setNama("Nilai (Rp) Real Order terakhir");
       r.setAlamat(GblFunction.toCurrency(ObjCustMst.getLORDER()));
       r.setJekel("normal");
       lstalmag.add(r);
       
       r = new ListCustCards();
       r.setNama("Tanggal Transaksi Terakhir");
       r.setAlamat(ObjCustMst.getLastDateTrs());
       r.setJekel("normal");
       lstalmag.add(r);
       
       
       Obj_EFOCUS objFocus = new Obj_EFOCUS();
     
       Obj_EMASTER objProd = new Obj_EMASTER();
       ArrayList<Obj_EMASTER> lstobjProd = new ArrayList<Obj_EMASTER>();
       ArrayList<Obj_EFOCUS> lstobjFocus = new ArrayList<Obj_EFOCUS>();
       
       lstobjProd = objProd.getDataNewProduct();
       
       lstobjFocus = objFocus.getDataListRemider(GblVariabel.gTypeOut);
       
       // The "Produk Baru" header is added only when there are new products. Product rows are
       // tagged "special" while labels and headers are "normal".
       if(!lstobjProd.isEmpty()) {
    	   r = new ListCustCards();
           r.setNama("Produk Baru");
           r.setAlamat("");
           r.setJekel("normal");
           lstalmag.add(r);
       }
       
       for (Obj_EMASTER objProM : lstobjProd) {
    	   r = new ListCustCards();
    	   r.setNama(objProM.getPCode() + " - " + objProM.getPCodeName());
    	   r.setAlamat("");
    	   r.setJekel("special");
    	   lstalmag.add(r);
	   } 
       
       if(!lstobjFocus.isEmpty()) {
    	   r = new ListCustCards();
           r.setNama("Produk Focus");
           r.setAlamat("");
           r.setJekel("normal");
           lstalmag.add(r);
       }
       
       // Focus entries carry only a product code, so each one is looked up in the product master
       // to build "code - name".
       for (Obj_EFOCUS objFocM : lstobjFocus) {
    	   r = new ListCustCards();
    	   Obj_EMASTER objMaster = new Obj_EMASTER();
    	   objMaster = objMaster.getData(objFocM.getPCode());
    	   
    	   r.setNama(objFocM.getPCode() + " - " + objMaster.getPCodeName());
    	   r.setAlamat("");
    	   r.setJekel("special");
    	   lstalmag.add(r);

	   } 
       
       // Rows are complete at this point; FillGrid copies them into the list view.
       FillGrid();   
	  
    }
    
    
    
    /**
     * Converts each lstalmag row into a map with keys Ket (label), Info (value) and type (the
     * normal or special tag), keeping order. An empty lstalmag gives an empty list.
     */
    public void FillGrid(){
    	lstGrid = new ArrayList<HashMap<String, Object>>();
    	for (int i = 0;i< lstalmag.size();i++){
           
    	   	mapGrid = new HashMap<String, Object>(); 
    	   	ListCustCards ris = lstalmag.get(i);
            mapGrid.put("Ket", ris.getNama());
            mapGrid.put("Info", ris.getAlamat()); 
            mapGrid.put("type", ris.getJekel());
            lstGrid.add(mapGrid); 
            
        	 
        }
       
       // Only Ket and Info are mapped to the row layout's two text views. The type value stays in
       // each map, and the adapter receives the list both in its constructor and through setList.
       SpecialAdapter2 adpGridView1 = new SpecialAdapter2(
			 this,
			 lstGrid,
			 R.layout.row_transaction_custcard2,
       		 new String[] {"Ket", "Info" },
             new int[] {R.id.textView1, R.id.textView2  }
			);
		
		adpGridView1.setList(lstGrid);
	    
	    
	    // A new adapter is set on every call, so the view shows the latest fill rather than an
	    // updated old list.
	    listview.setAdapter(adpGridView1);
    }
    
    /**
     * Returns a customer's turnover. For salesman type C or A it sums invoice amounts of the sales
     * headers; for T, B or S it sums subtotals of the order headers. Any other type returns 0.
     */
    public double getOmset(String custno){
    	
    	
    	Obj_EJUAL_H ObjJualH = new Obj_EJUAL_H();
    	ArrayList<Obj_EJUAL_H> ObjLstJualH = new ArrayList<Obj_EJUAL_H>();
    	Obj_EORDER_H ObjOrdH = new Obj_EORDER_H();
    	ArrayList<Obj_EORDER_H> ObjLstOrdH = new ArrayList<Obj_EORDER_H>();
    	double omset;
    	omset = 0;
    	
	  	// For example, type C with invoices of 100 and 250 returns 350, and the order headers are
	  	// never read.
	  	if(GblVariabel.strSalesmanType.equals("C")||
	  			  GblVariabel.strSalesmanType.equals("A")){
	  		ObjLstJualH = ObjJualH.getDataList(custno);
	  		for (Obj_EJUAL_H objO : ObjLstJualH) {
	  			omset = omset + objO.getInvAmount();
			} 
	  	    	}
	  	    	else 
	  	if(GblVariabel.strSalesmanType.equals("T")||
	  			  GblVariabel.strSalesmanType.equals("B")||
	  			  GblVariabel.strSalesmanType.equals("S")){
	  		ObjLstOrdH = ObjOrdH.getDataList(custno);
	  		for (Obj_EORDER_H objO : ObjLstOrdH) {
	  			omset = omset + objO.getSubTotalR();
			}
	  	    	}
  	    	
  	    	
    	
    	return omset;
    }
    
    
    
    
    /**
     * Builds the short card used on screen: the same master load and global setup as FillForm,
     * then seven rows for time in, time out, phone, address, tax number, transaction date and last
     * transaction date.
     */
    private void FillFormCJ(){
    	ObjCustCard1 = new Obj_ECUSTCARD1();
        ObjTargetCust = new Obj_ETARGET();
        ObjCustMst = new Obj_ECUSTMST();
        ObjPiutang = new Obj_EPIUTANG();
        ObjAMS3 = new Obj_EKPL1();
        ObjTypeOut = new Obj_ETYPEOUT();
        
        
        
        // Every global and row below reads from this master record, so it must load first.
        ObjCustMst.getData(GblVariabel.strCustNo);
        GblVariabel.gGHarga = ObjCustMst.getGHarga();
        GblVariabel.gGDisc = ObjCustMst.getGDisc();
        GblVariabel.gGrupOut = ObjCustMst.getGrupOut();
        GblVariabel.glCLimit = ObjCustMst.getLimit();
        GblVariabel.strCustName = ObjCustMst.getCustName();
        GblVariabel.gTransType = ObjCustMst.getFlagPay();
        GblVariabel.gTermCust = ObjCustMst.getTerm();
        GblVariabel.gVDiscCust = ObjCustMst.getVDisc();
        GblVariabel.gFlagCust = ObjCustMst.getFlagCust();
        GblVariabel.gFlagLimit = ObjCustMst.getFlagLimit();
        GblVariabel.gTypeOut = ObjCustMst.getTypeOut();
        GblVariabel.gFlag_trx = "N";
        if (ObjCustMst.getFLAG_TRX() != null){
        	GblVariabel.gFlag_trx = ObjCustMst.getFLAG_TRX();
        }
        
        GblVariabel.strBillTo = "";
        if (ObjCustMst.getBILLTO() != null){
        	GblVariabel.strBillTo = ObjCustMst.getBILLTO();
        }
        
        // Guarantees a non-null gTypeOut for the trim() passed to ObjTypeOut.getData further down.
        GblVariabel.gTypeOut = "";
        if (ObjCustMst.getTypeOut() != null){
        	GblVariabel.gTypeOut = ObjCustMst.getTypeOut();
        }
        
        GblVariabel.gKodeIndustri = "";
        if (ObjCustMst.getKodeIndustri() != null){
        	GblVariabel.gKodeIndustri = ObjCustMst.getKodeIndustri();
        }
        
        GblVariabel.gDistrik = "";
        if (ObjCustMst.getDistrik() != null){
        	GblVariabel.gDistrik = ObjCustMst.getDistrik();
        }
        
        GblVariabel.gDayCode = "1";
        if (ObjCustMst.getDayCode() != null && !ObjCustMst.getDayCode().equals("")){
        	GblVariabel.gDayCode = ObjCustMst.getDayCode();
        }
        
        GblVariabel.gIWS = 1;
        if (ObjCustMst.getIWS() > 0){
        	GblVariabel.gIWS = ObjCustMst.getIWS();
        }
        
        Obj_ECUSTOMER_DIVISION customerDivision = new Obj_ECUSTOMER_DIVISION();
        
        
		ArrayList<Obj_ECUSTOMER_DIVISION> customerDivisions = new ArrayList<Obj_ECUSTOMER_DIVISION>();
		customerDivisions = customerDivision.getDataList(GblVariabel.strBillTo);
		
		
        ObjTargetCust.getData(GblVariabel.strCustNo);
        ObjCustCard1.getDataByCustno(GblVariabel.strCustNo);
        GblVariabel.strInfo1 = "";
        if (ObjCustMst.getInfo1() != null){
        	GblVariabel.strInfo1 = ObjCustMst.getInfo1().toString().trim();
        }
        ObjTypeOut.getData(GblVariabel.gTypeOut.trim());
         
        GblVariabel.gGradeID = ObjCustMst.getGrade_Id();
        
        // Clamps a negative limit to 0 so the global never carries a negative credit limit to
        // later screens.
        if (GblVariabel.glCLimit < 0){
        	GblVariabel.glCLimit = 0;
        }
      
        lstalmag.clear();
          
        /*
		  0001-01-01 00:00:00
		  2001-01-01 00:00:00
         */
		String custTimeIn[] = new String[2];
		// Splitting happens only for a non-empty time; otherwise both slots stay null and the row
		// value is null.
		if(ObjCustCard1.getTimeIn()!= null){
			if(!ObjCustCard1.getTimeIn().contentEquals("")){
				custTimeIn = ObjCustCard1.getTimeIn().split(" ");
			}
		}

		r = new ListCustCards();
		r.setNama(Translate.translateObject.getTime_in());
		// Slot 1 is the second space-separated token, e.g. "08:30:00" from "2001-01-01 08:30:00".
		r.setAlamat(custTimeIn[1]);
		r.setJekel("normal");
		lstalmag.add(r);

		String custTimeOut[] = new String[2];
		if(ObjCustCard1.getTimeOut()!= null ){
			if(!ObjCustCard1.getTimeOut().contentEquals("")) {
				custTimeOut = ObjCustCard1.getTimeOut().split(" ");
			}
		}
		r = new ListCustCards();
		r.setNama(Translate.translateObject.getTime_out());
		// Slot 0 is the first token, e.g. "2001-01-01" from "2001-01-01 17:00:00".
		r.setAlamat(custTimeOut[0]);
		r.setJekel("normal");
		lstalmag.add(r);
    
  	   
  	r = new ListCustCards();
	   // Labels come from Translate.translateObject, so these rows follow the active language,
	   // unlike the fixed English labels in FillForm.
	   r.setNama(Translate.translateObject.getNomor_telpon());
	   // A missing phone number shows as an empty value instead of null; the address and tax
	   // number rows below do the same.
	   if (ObjCustMst.getTELP1() != null){
	   r.setAlamat(ObjCustMst.getTELP1());
	   }else{
		   r.setAlamat("");
	   }
	   r.setJekel("normal");
	   lstalmag.add(r);
	   

	   r = new ListCustCards();
	   r.setNama(Translate.translateObject.getAddress());
	   if (ObjCustMst.getCustAdd1() != null){
	   r.setAlamat(ObjCustMst.getCustAdd1());
	   }else{
		   r.setAlamat("");
	   }
	   r.setJekel("normal");
	   lstalmag.add(r);

	   r = new ListCustCards();
	   r.setNama(Translate.translateObject.getNpwp());
	   if (ObjCustMst.getNPWP() != null){
		   r.setAlamat(ObjCustMst.getNPWP());
	   }else{
		   r.setAlamat("");
	   }
	   r.setJekel("normal");
	   lstalmag.add(r);
	   
	   r = new ListCustCards();
	   r.setNama(Translate.translateObject.getTransaction_date());
	   // Shows the app-wide transaction date from GblVariabel, not a value from this customer's
	   // records.
	   r.setAlamat(GblVariabel.strTgltrans);
	   r.setJekel("normal");
	   lstalmag.add(r);
	
	   
	   r = new ListCustCards();
	   r.setNama(Translate.translateObject.getLast_transaction_date());
	   // Passed through unchecked, so a null from the master gives a null value in the row.
	   r.setAlamat(ObjCustMst.getLastDateTrs());
	   r.setJekel("normal");
	   lstalmag.add(r);

       FillGrid();
	  
    }
    
    
    /**
     * Refills the card each time the activity returns to the foreground, so changes made elsewhere
     * to the current customer or globals show up. On first launch this runs right after onCreate's
     * fill, and lstalmag.clear keeps the rows from doubling.
     */
    @Override
    protected void onResume() {
     
       
        FillFormCJ();
        super.onResume();
    }
    

    

	     
	
	//HANDLE KEY KEYBOARD
	@Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
		 // Camera, call and back keys return true without calling the superclass, so they are
		 // consumed here and the default back handling in Activity.onKeyDown does not run.
		 if (keyCode == KeyEvent.KEYCODE_CAMERA) {
    		 return true;
    	 }
		 if (keyCode == KeyEvent.KEYCODE_CALL) {
   		 return true;
		 }
		 if (keyCode == KeyEvent.KEYCODE_BACK) {
  		 return true;
		 }
		 // Any other key returns true only for HOME and false otherwise, which reports the key as
		 // unhandled.
		 return keyCode == KeyEvent.KEYCODE_HOME;
    }
}
