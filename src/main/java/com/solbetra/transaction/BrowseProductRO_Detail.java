/*
 * An Android screen where a user enters order quantities for the product in GblVariabel.fmaster,
 * on the current document and customer, and saves one order detail row. onCreate binds the views
 * and fills the form from fmaster, from the stock-out and KPL rows (which give the suggested
 * quantity) and from any detail row already stored for the document. save validates the input and
 * builds a slash-joined five-unit quantity. It may ask a confirmation question, then runs
 * aSyncAdd, which prices the row in setOrderDetail and checkPrice and updates or inserts it. save,
 * the dialog and the background task share bFlagPrice, strQty and objOrderD1.
 */
package com.solbetra.transaction;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.solbetra.entity.Obj_ECUSTMST;
import com.solbetra.entity.Obj_EDISC_D6;
import com.solbetra.entity.Obj_EKPL;
import com.solbetra.entity.Obj_EORDER_D1;
import com.solbetra.entity.Obj_EPCKDISC;
import com.solbetra.entity.Obj_EPRICE;
import com.solbetra.entity.Obj_EPRICE_CUST;
import com.solbetra.entity.Obj_EPRICE_DISTCHANNEL;
import com.solbetra.entity.Obj_EPRICE_GROUPCUST;
import com.solbetra.entity.Obj_EPRICE_OLD;
import com.solbetra.entity.Obj_ESTOKOUT;
import com.solbetra.eskacrm.R;
import com.solbetra.eskacrm.ShowImage;
import com.solbetra.helper.Translate;
import com.solbetra.module.GblFunction;
import com.solbetra.module.GblVariabel;

public class BrowseProductRO_Detail extends Activity{
	
	private EditText edPCode, edQty1, edQty2, edQty3, edQty4, edQty5, edSaran;
	private TextView txtUOM1, txtUOM2, txtUOM3, txtUOM4, txtUOM5;
	private TextView txtStock1, txtStock2, txtStock3, txtStock4, txtStock5;
	private ImageButton imgBtnPhoto;
	private Obj_ESTOKOUT objStock; 
	/**
	 * Loaded in fillForm, replaced in doInBackground, then filled in by setOrderDetail and
	 * checkPrice before it is written.
	 */
	private Obj_EORDER_D1 objOrderD1;
	private Obj_EKPL objKpl;
	private Obj_EPRICE_OLD ObjPriceOld;
	/**
	 * Set by save or by a dialog button before every aSyncAdd run; setOrderDetail reads it to
	 * choose the Obj_EPRICE_OLD row over the Obj_EPRICE row.
	 */
	private boolean bFlagPrice = false;
	/**
	 * Built on the UI thread in save and read on the background thread by doInBackground, so it
	 * must be set before aSyncAdd is executed.
	 */
	private String strQty = "";
	
	@Override
	protected void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		setContentView(R.layout.detail_order);
		
		initControl();
		fillForm();
	}
	
	private void initControl(){
		edPCode = (EditText)findViewById(R.id.editText1);
		edQty1 = (EditText)findViewById(R.id.editText2);
		edQty2 = (EditText)findViewById(R.id.editText3);
		edQty3 = (EditText)findViewById(R.id.editText4);
		edQty4 = (EditText)findViewById(R.id.editText5);
		edQty5 = (EditText)findViewById(R.id.editText6);
		edSaran = (EditText)findViewById(R.id.editText7);
		imgBtnPhoto = (ImageButton)findViewById(R.id.imageButton3);
		
		txtUOM1 = (TextView)findViewById(R.id.textView1);
		txtUOM2 = (TextView)findViewById(R.id.textView2);
		txtUOM3 = (TextView)findViewById(R.id.textView3);
		txtUOM4 = (TextView)findViewById(R.id.textView4);
		txtUOM5 = (TextView)findViewById(R.id.textView5);
		
		txtStock1 = (TextView)findViewById(R.id.textView7);
		txtStock2 = (TextView)findViewById(R.id.textView8);
		txtStock3 = (TextView)findViewById(R.id.textView9);
		txtStock4 = (TextView)findViewById(R.id.textView10);
		txtStock5 = (TextView)findViewById(R.id.textView11);
		
		// btnPhoto builds the image path from this photo name, so the button is only shown when
		// the name is non-empty.
		if(GblVariabel.fmaster.getPHOTO() == null || GblVariabel.fmaster.getPHOTO().contentEquals("")){
			imgBtnPhoto.setVisibility(View.GONE);
		}		
	}
	
	private void fillForm(){
		edPCode.setText(GblVariabel.fmaster.getPCode() + " - " + GblVariabel.fmaster.getPCodeName());
		txtUOM1.setText(GblVariabel.fmaster.getUnit1());
		txtUOM2.setText(GblVariabel.fmaster.getUnit2());
		txtUOM3.setText(GblVariabel.fmaster.getUnit3());
		txtUOM4.setText(GblVariabel.fmaster.getUnit4());
		txtUOM5.setText(GblVariabel.fmaster.getUnit5());
		edSaran.setText("0");
		
		// A quantity field stays enabled only when fmaster names that unit; a disabled field left
		// blank still becomes "0" in save.
		if(GblVariabel.fmaster.getUnit1() == null || GblVariabel.fmaster.getUnit1().contentEquals(""))
			edQty1.setEnabled(false);
		
		if(GblVariabel.fmaster.getUnit2() == null || GblVariabel.fmaster.getUnit2().contentEquals(""))
			edQty2.setEnabled(false);
		
		if(GblVariabel.fmaster.getUnit3() == null || GblVariabel.fmaster.getUnit3().contentEquals(""))
			edQty3.setEnabled(false);
		
		if(GblVariabel.fmaster.getUnit4() == null || GblVariabel.fmaster.getUnit4().contentEquals(""))
			edQty4.setEnabled(false);
		
		if(GblVariabel.fmaster.getUnit5() == null || GblVariabel.fmaster.getUnit5().contentEquals(""))
			edQty5.setEnabled(false);
		
		objStock = new Obj_ESTOKOUT();
		objKpl = new Obj_EKPL();
		// getData returns the object used from here on, so its result replaces the fresh instance.
		objStock = objStock.getData(GblVariabel.strCustNo, GblVariabel.fmaster.getPCode());
		objKpl = objKpl.getData(GblVariabel.strCustNo, GblVariabel.fmaster.getPCode());
		
		// The suggestion is computed only when a stock-out row has XQty and a KPL row exists for
		// this customer and product; otherwise the "0" set above stays.
		if(objStock.getXQty() != null){
			if(!(objKpl.getPCode() == null || objKpl.getPCode().contentEquals(""))){
				// suggested order: purchases plus growth, minus quantity already taken out
				double percent = objKpl.getBELI() * GblVariabel.paramDat.getGrowth() / 100;
				// Example: BELI 100 with growth 10 gives 10 extra, and a stock-out total of 30
				// leaves 80. A total of 150 gives -40, which is clamped to 0.
				long saranOrder = objKpl.getBELI() + (long)percent - objStock.TotalQtyPCode(GblVariabel.strCustNo, GblVariabel.fmaster.getPCode());
				if(saranOrder < 0)
					saranOrder = 0;
				edSaran.setText(Long.toString(saranOrder));
			}
		} else {
			edSaran.setText("0");
		} 
		
		objOrderD1 = new Obj_EORDER_D1();
		objOrderD1 = objOrderD1.getData(GblVariabel.strDocNo, GblVariabel.fmaster.getPCode());
		// An existing row's XQty must hold at least five slash-separated integers, such as
		// "1/0/2/0/0". parseInt followed by toString writes "01" back as "1", and fewer than five
		// parts would throw.
		if(objOrderD1.getOrderNo() != null && !objOrderD1.getOrderNo().contentEquals("")){
			String[] strArray = objOrderD1.getXQty().split("\\/");
			edQty1.setText(Integer.toString(Integer.parseInt(strArray[0])));
			edQty2.setText(Integer.toString(Integer.parseInt(strArray[1])));
			edQty3.setText(Integer.toString(Integer.parseInt(strArray[2])));
			edQty4.setText(Integer.toString(Integer.parseInt(strArray[3])));
			edQty5.setText(Integer.toString(Integer.parseInt(strArray[4])));
		} else {
			edQty1.setText("");
			edQty2.setText("");
			edQty3.setText("");
			edQty4.setText("");
			edQty5.setText("");
		}

		// The stock labels are hidden in every case; only the unit names and quantities are shown.
		txtStock1.setVisibility(View.GONE);
		txtStock2.setVisibility(View.GONE);
		txtStock3.setVisibility(View.GONE);
		txtStock4.setVisibility(View.GONE);
		txtStock5.setVisibility(View.GONE);
	}
	
	/**
	 * Hides the soft keyboard for the clicked view's window, then runs the whole save path.
	 */
	public void btnSave(View view){
		InputMethodManager inputManager = (InputMethodManager) 
                getSystemService(Context.INPUT_METHOD_SERVICE); 
		inputManager.hideSoftInputFromWindow(view.getWindowToken(), 
                InputMethodManager.HIDE_NOT_ALWAYS);
		
		save();
	}
	
	public void btnExit(View view){
		finish();
	}
	
	public void btnPhoto(View view){
		// The path is left in GblVariabel.pathPhoto before ShowImage is started.
		GblVariabel.pathPhoto = GblVariabel.getStorageCard + "/EskaMobile/additional/" 
				+ GblVariabel.fmaster.getPHOTO();
		startActivity(new Intent(BrowseProductRO_Detail.this, ShowImage.class));
	}
	
	
	private void save(){
		if (edPCode.getText().toString().contentEquals("")){
			Toast.makeText(getBaseContext(), "Produk belum dipilih", Toast.LENGTH_SHORT).show();
			return;
		}
		
		// Save stops when fmaster has neither price 1 nor price 3 above zero and no customer,
		// group, channel or price-group row exists. checkPrice may already write fallback prices
		// into objOrderD1 here.
		if(!checkPrice()){
			Toast.makeText(getBaseContext(), "Produk dengan harga 0 tidak bisa diorder", Toast.LENGTH_SHORT).show();
			return;
		}
		
		// Blank fields become "0" so that the all-zero check and the slash join below each see
		// five numbers.
		if(edQty1.getText().toString().trim().equals("")) edQty1.setText("0");
		if(edQty2.getText().toString().trim().equals("")) edQty2.setText("0");
		if(edQty3.getText().toString().trim().equals("")) edQty3.setText("0");
		if(edQty4.getText().toString().trim().equals("")) edQty4.setText("0");
		if(edQty5.getText().toString().trim().equals("")) edQty5.setText("0");
		if(edQty1.getText().toString().contentEquals("0") && edQty2.getText().toString().contentEquals("0") && edQty3.getText().toString().contentEquals("0")
			&& edQty4.getText().toString().contentEquals("0") && edQty5.getText().toString().contentEquals("0")){
			GblFunction.showDialog1(BrowseProductRO_Detail.this, "Warning", "Qty can't be zero.", R.drawable.alert);
			return;
		}
		
		ObjPriceOld = new Obj_EPRICE_OLD();
		ObjPriceOld.getData(GblVariabel.gTypeOut, GblVariabel.gGHarga, GblVariabel.fmaster.getPCode());
		strQty = "";
		// For example "2/0/1/0/0" is built here, passed through GblFunction.convertQty5ToString
		// and kept in strQty for the background task.
		strQty = edQty1.getText().toString().trim() + "/" + edQty2.getText().toString().trim() + "/" + edQty3.getText().toString().trim()
				  + "/" + edQty4.getText().toString().trim() + "/" + edQty5.getText().toString().trim();
		strQty = GblFunction.convertQty5ToString(strQty.split("\\/"));
		
		Obj_ECUSTMST objCust = new Obj_ECUSTMST();
		objCust.getData(GblVariabel.strCustNo);
		
		// The confirmation dialog can only appear when the customer's FLAG_GET_PRICE_OLD is "N"
		// and FLAG_BEWEEKLY is "Y". Every other branch saves with bFlagPrice false.
		if((objCust.getFLAG_GET_PRICE_OLD() != null && objCust.getFLAG_GET_PRICE_OLD().equals("N"))){
			if(objCust.getFLAG_BEWEEKLY() != null && objCust.getFLAG_BEWEEKLY().equals("Y")){
				int avgOrder = 0;
				double QtyOrder = 0;
				Obj_EKPL objK1 = new Obj_EKPL();
				objK1.getData(GblVariabel.strCustNo, GblVariabel.fmaster.getPCode());
				if(objK1.getPCode() != null && !objK1.getPCode().equals("")){
					avgOrder = objK1.getBELI();
				}
				
				double saranOrder = 0;
				boolean bExistOrderOld = false;
				ObjPriceOld = new Obj_EPRICE_OLD();
				ObjPriceOld.getData(GblVariabel.gTypeOut, GblVariabel.gGHarga, GblVariabel.fmaster.getPCode());
				if(ObjPriceOld.getPCode() != null && !ObjPriceOld.getPCode().equals("")){
					// Dividing by 100.0 keeps the fraction. Example: avgOrder 50 and SYARAT 20
					// give 10.0, so QtyOrder is 60.0. An input total of 60 or less with an
					// EPRICE_OLD row opens the dialog, while 61 saves straight away at the normal
					// price.
					saranOrder = avgOrder * (ObjPriceOld.getSYARAT() / 100.0);
					bExistOrderOld = true;
				}else{
					bExistOrderOld = false;
				}
				QtyOrder = avgOrder + saranOrder;
				long qtyInput = GblFunction.convertStringToQty5(strQty, (int)GblVariabel.fmaster.getCONVUNIT5(), (int)GblVariabel.fmaster.getCONVUNIT4(), 
														   (int)GblVariabel.fmaster.getConvUnit3(), (int)GblVariabel.fmaster.getConvUnit2()); 
				if(QtyOrder >= qtyInput){					
					if(bExistOrderOld){
						confirmDialogPriceOld();
					}else {
						bFlagPrice = false;
						new aSyncAdd().execute();
					}
				} else{
					bFlagPrice = false;
					new aSyncAdd().execute();
				}
			} else {
				bFlagPrice = false;
				new aSyncAdd().execute();
			}
		} else {
			bFlagPrice = false;
			new aSyncAdd().execute();
		}		
	}
	
	/**
	 * Runs on the background thread and fills objOrderD1 in stages: quantity, default prices, the
	 * price lookup chosen by bFlagPrice, totals, discount fields, suggested quantity, and finally
	 * any package discount. Later stages overwrite earlier ones.
	 */
	private void setOrderDetail(String docNo, String pCode, String strQty, double dblPC, double dblPP){
		objOrderD1.setOrderNo(GblVariabel.strDocNo);
		objOrderD1.setPCode(GblVariabel.fmaster.getPCode());
		objOrderD1.setSlsNo(GblVariabel.strSlsNo);
		objOrderD1.setSPPN(GblVariabel.fmaster.getPPN());
		objOrderD1.setSPPNDP(GblVariabel.fmaster.getPPNDP());
		
		// The stored XQty is rebuilt from this single total with fmaster's unit conversions, not
		// copied from the typed text.
		int intQty = GblFunction.convertStringToQty5(strQty, (int)GblVariabel.fmaster.getCONVUNIT5(), 
				  (int)GblVariabel.fmaster.getCONVUNIT4(), (int)GblVariabel.fmaster.getConvUnit3(),
				  (int)GblVariabel.fmaster.getConvUnit2());
		
		objOrderD1.setQty(intQty);
		objOrderD1.setXQty(GblFunction.convertQty5ToString(GblVariabel.fmaster, (long)intQty));
		objOrderD1.setSellPrice1(Math.round(GblVariabel.fmaster.getSellPrice1()));
		objOrderD1.setSellPrice2(Math.round(GblVariabel.fmaster.getSellPrice2()));
		objOrderD1.setSellPrice3(Math.round(GblVariabel.fmaster.getSellPrice3()));
		objOrderD1.setSELLPRICE4(Math.round(GblVariabel.fmaster.getSELLPRICE4()));
		objOrderD1.setSELLPRICE5(Math.round(GblVariabel.fmaster.getSELLPRICE5()));
		// When fmaster has no price, checkPrice puts the first customer, group, channel or price
		// group row found on objOrderD1.
		checkPrice();
		objOrderD1.setRemark("");
		// These defaults hold the fmaster prices, or those set by checkPrice, under "STD" and stay
		// in place when no price row below is found.
		objOrderD1.setFLAG_HARGA("N");
		objOrderD1.setGHARGA("STD");
		objOrderD1.setPRICEDATE(GblVariabel.strTgltrans);
		
		// With bFlagPrice true, an EPRICE_OLD row for gTypeOut, gGHarga and the product sets all
		// five prices, FLAG_HARGA "Y" and its own price date. Without such a row it falls back to
		// the same EPRICE lookup as the false branch.
		if(bFlagPrice){
			ObjPriceOld = new Obj_EPRICE_OLD();
			ObjPriceOld.getData(GblVariabel.gTypeOut, GblVariabel.gGHarga, GblVariabel.fmaster.getPCode());
			if(ObjPriceOld.getPCode() != null && !ObjPriceOld.getPCode().equals("")){
				objOrderD1.setFLAG_HARGA("Y");
				objOrderD1.setSellPrice1(Math.round(ObjPriceOld.getSellPrice1()));
				objOrderD1.setSellPrice2(Math.round(ObjPriceOld.getSellPrice2()));
				objOrderD1.setSellPrice3(Math.round(ObjPriceOld.getSellPrice3()));
				objOrderD1.setSELLPRICE4(Math.round(ObjPriceOld.getSELPRICE4()));
				objOrderD1.setSELLPRICE5(Math.round(ObjPriceOld.getSELPRICE5()));
				objOrderD1.setGHARGA(GblVariabel.gGHarga);
				objOrderD1.setPRICEDATE(ObjPriceOld.getPRICEDATE());
			}else{
				Obj_EPRICE objPrice = new Obj_EPRICE();
				objPrice.getData(GblVariabel.gGHarga, GblVariabel.fmaster.getPCode());
				if(objPrice.getPCode() != null && !objPrice.getPCode().equals("")){
					objOrderD1.setSellPrice1(Math.round(objPrice.getSellPrice1()));
					objOrderD1.setSellPrice2(Math.round(objPrice.getSellPrice2()));
					objOrderD1.setSellPrice3(Math.round(objPrice.getSellPrice3()));
					objOrderD1.setSELLPRICE4(Math.round(objPrice.getSELPRICE4()));
					objOrderD1.setSELLPRICE5(Math.round(objPrice.getSELPRICE5()));
					objOrderD1.setGHARGA(GblVariabel.gGHarga);
					objOrderD1.setPRICEDATE(objPrice.getPRICEDATE());
				}
			}
		}else{
			Obj_EPRICE objPrice = new Obj_EPRICE();
			objPrice.getData(GblVariabel.gGHarga, GblVariabel.fmaster.getPCode());
			if(objPrice.getPCode() != null && !objPrice.getPCode().equals("")){
				objOrderD1.setSellPrice1(Math.round(objPrice.getSellPrice1()));
				objOrderD1.setSellPrice2(Math.round(objPrice.getSellPrice2()));
				objOrderD1.setSellPrice3(Math.round(objPrice.getSellPrice3()));
				objOrderD1.setSELLPRICE4(Math.round(objPrice.getSELPRICE4()));
				objOrderD1.setSELLPRICE5(Math.round(objPrice.getSELPRICE5()));
				objOrderD1.setGHARGA(GblVariabel.gGHarga);
				objOrderD1.setPRICEDATE(objPrice.getPRICEDATE());
			}
		}
		
		// The gross amount comes from XQty and all five unit prices. Amount starts equal to it and
		// is reduced only by the package discount below.
		objOrderD1.setBrutAmount(GblFunction.countPrice5(objOrderD1.getXQty(), objOrderD1.getSellPrice1(), objOrderD1.getSellPrice2(), objOrderD1.getSellPrice3(), 
				                                          objOrderD1.getSELLPRICE4(), objOrderD1.getSELLPRICE5()));
		objOrderD1.setAmount(objOrderD1.getBrutAmount());
		
		objOrderD1.setProDiscPc(0);
		objOrderD1.setRpDiscPc(0);		
		objOrderD1.setProDiscPcKK(0);
		objOrderD1.setRpDiscPcKK(0);		
		// SDisc and Pcp come from the arguments, which aSyncAdd passes as 0 and 0.
		objOrderD1.setSDisc(dblPC); 
		objOrderD1.setPcp(dblPP);
		objOrderD1.setTransType(GblVariabel.gTransType);
		objOrderD1.setProDisc1(0);
		objOrderD1.setRpDisc1(objOrderD1.getBrutAmount() * 0.0 / 100.0);
		
		// A blank suggestion is stored as 0, while non-numeric text would make parseLong throw.
		String strQtyS = edSaran.getText().toString().trim();
		if(strQtyS.equals("")) strQtyS = "0";
		objOrderD1.setQtyS(Long.parseLong(strQtyS));
		
		Obj_EPCKDISC objPc = new Obj_EPCKDISC();
		Obj_ECUSTMST objCust = new Obj_ECUSTMST();
		objCust = objCust.getData(GblVariabel.strCustNo);
		// Package discount applies only when the customer's GDisc group has an EPCKDISC row for
		// this product. Its ten levels and DISCPC are copied, and the EDISC_D6 row for the group,
		// product and quantity gives KPercent.
		if(objPc.isExist(objCust.getGDisc(), objOrderD1.getPCode())){
			objPc = new Obj_EPCKDISC();
			objPc.getData(objCust.getGDisc(), objOrderD1.getPCode());
			objOrderD1.setProCode1(objPc._DISCPC);
			objOrderD1.setLevel1(objPc._DISC1);
			objOrderD1.setLevel2(objPc._DISC2);
			objOrderD1.setLevel3(objPc._DISC3);
			objOrderD1.setLevel4(objPc._DISC4);
			objOrderD1.setLevel5(objPc._DISC5);
			objOrderD1.setLevel6(objPc._DISC6);
			objOrderD1.setLevel7(objPc._DISC7);
			objOrderD1.setLevel8(objPc._DISC8);
			objOrderD1.setLevel9(objPc._DISC9);
			objOrderD1.setLevel10(objPc._DISC10);
			
			Obj_EDISC_D6 disc6 = new Obj_EDISC_D6();
			disc6 = disc6.getData(objPc._GDISC, objOrderD1.getPCode(), Long.valueOf(objOrderD1.getQty()));
			// KPercent is divided by 100 twice. Example: KPercent 500 becomes ProDiscPcKK 5.0, and
			// on an amount of 200000 that is a deduction of 10000, leaving 190000.
			objOrderD1.setProDiscPcKK(disc6.getKPercent() / 100.0);
			objOrderD1.setRpDiscPcKK(objOrderD1.getAmount() * objOrderD1.getProDiscPcKK() / 100.0);
			objOrderD1.setAmount(objOrderD1.getAmount() - objOrderD1.getRpDiscPcKK());
		}
	}	
	
	/**
	 * Shows a non-cancelable progress dialog while the row is built and written off the UI thread,
	 * then dismisses it and shows a toast. The screen stays open, so saving again updates the same
	 * row.
	 */
	private class aSyncAdd extends AsyncTask<String, Void, String>{
		private ProgressDialog PD;
		
		@Override
		protected void onPreExecute(){
			PD = new ProgressDialog(BrowseProductRO_Detail.this);
			PD.setTitle("Tunggu..");
			PD.setMessage("Sedang menyimpan...");
			PD.setCancelable(false);
			PD.show();
		}
		
		@Override
		protected String doInBackground(String... params) {
			// Replaces objOrderD1 with what getData returns for this document and product, so
			// setOrderDetail starts from the stored row.
			objOrderD1 = objOrderD1.getData(GblVariabel.strDocNo, GblVariabel.fmaster.getPCode());
			setOrderDetail(GblVariabel.strDocNo, GblVariabel.fmaster.getPCode(), strQty, 0, 0);
			// Whether the row exists decides between an update and an insert, so repeated saves
			// keep one row per document and product.
			if(objOrderD1.isExist(GblVariabel.strDocNo, GblVariabel.fmaster.getPCode())){
				objOrderD1.updateData(objOrderD1);
			} else {
				objOrderD1.createOrderDetail(objOrderD1);
			}
			
			return null;
		}
		
		@Override
		protected void onPostExecute(String result){
			super.onPostExecute(result);
			PD.dismiss();
			Toast.makeText(getBaseContext(), "Data has been saved", Toast.LENGTH_SHORT).show();
		}
	}
	
	/**
	 * Returns true at once, without touching objOrderD1, when fmaster's price 1 or price 3 is
	 * above zero. Otherwise it tries, in order, the customer price, the group price (gGrupOut,
	 * gDistrik), the channel price (gKodeIndustri, gDistrik) and the price group gGHarga. The
	 * first source with a non-empty PCode writes prices 1 to 3 and yields true; if none has one,
	 * it returns false.
	 */
	private boolean checkPrice(){
		boolean b = false;
		
		if(GblVariabel.fmaster.getSellPrice3()>0 || GblVariabel.fmaster.getSellPrice1()>0){
			
			return true;
		}else{
			// Price Cust
			Obj_EPRICE_CUST objPriceCust = new Obj_EPRICE_CUST();
			objPriceCust = objPriceCust.getData(GblVariabel.strCustNo, GblVariabel.fmaster.getPCode());
			if(objPriceCust.getPCode() != null && !objPriceCust.getPCode().equals("")){
				objOrderD1.setSellPrice1(objPriceCust.getSellPrice1());
				objOrderD1.setSellPrice2(objPriceCust.getSellPrice2());
				objOrderD1.setSellPrice3(objPriceCust.getSellPrice3());
				b = true;
			}else{
				// Price Group Cust
				Obj_EPRICE_GROUPCUST objPriceGCust = new Obj_EPRICE_GROUPCUST();
				objPriceGCust = objPriceGCust.getData(GblVariabel.gGrupOut, GblVariabel.gDistrik, GblVariabel.fmaster.getPCode());
				if(objPriceGCust.getPCode() != null && !objPriceGCust.getPCode().equals("")){
					objOrderD1.setSellPrice1(objPriceGCust.getSellPrice1());
					objOrderD1.setSellPrice2(objPriceGCust.getSellPrice2());
					objOrderD1.setSellPrice3(objPriceGCust.getSellPrice3());
					b = true;
				}else{
					// Price Distribution Channel
					Obj_EPRICE_DISTCHANNEL objPriceDChannel = new Obj_EPRICE_DISTCHANNEL();
					objPriceDChannel = objPriceDChannel.getData(GblVariabel.gKodeIndustri, GblVariabel.gDistrik, GblVariabel.fmaster.getPCode());
					if(objPriceDChannel.getPCode() != null && !objPriceDChannel.getPCode().equals("")){
						objOrderD1.setSellPrice1(objPriceDChannel.getSellPrice1());
						objOrderD1.setSellPrice2(objPriceDChannel.getSellPrice2());
						objOrderD1.setSellPrice3(objPriceDChannel.getSellPrice3());
						b = true;
					}else{
						// Price Gharga
						Obj_EPRICE objPrice = new Obj_EPRICE();
						objPrice.getData(GblVariabel.gGHarga, GblVariabel.fmaster.getPCode());
						if(objPrice.getPCode() != null && !objPrice.getPCode().equals("")){
							objOrderD1.setSellPrice1(objPrice.getSellPrice1());
							objOrderD1.setSellPrice2(objPrice.getSellPrice2());
							objOrderD1.setSellPrice3(objPrice.getSellPrice3());
							b = true;
						}
					}
				}
			}
		}				
		
		return b;
	}	
	
	/**
	 * Both buttons store the answer for the customer through updatePriceOld and then start
	 * aSyncAdd. bFlagPrice is set first so that the background task sees the choice.
	 */
	private void confirmDialogPriceOld(){
        AlertDialog.Builder ad = new AlertDialog.Builder(BrowseProductRO_Detail.this);
        ad.setIcon(R.drawable.invoice);
        ad.setTitle("Konfirmasi");
        ad.setMessage("Pakai harga lama ?");
        
        ad.setPositiveButton(Translate.translateObject.getYes(), new DialogInterface.OnClickListener(){
			@Override
			public void onClick(DialogInterface dialog, int which) {
				bFlagPrice = true;
				Obj_ECUSTMST custObj = new Obj_ECUSTMST();
				custObj.updatePriceOld(GblVariabel.strCustNo, bFlagPrice);
				
				new aSyncAdd().execute();
			}
        });
        
        ad.setNegativeButton(Translate.translateObject.getNo(), new DialogInterface.OnClickListener(){
			@Override
			public void onClick(DialogInterface dialog, int which) {
				bFlagPrice = false;
				Obj_ECUSTMST custObj = new Obj_ECUSTMST();
				custObj.updatePriceOld(GblVariabel.strCustNo, bFlagPrice);
				
				new aSyncAdd().execute();
			}
        });
        
        ad.show();
    }
}
