/*
 * Shows one product, taken from GblVariabel.fmaster, as an order line for document
 * GblVariabel.strDocNo. The screen has five unit labels with quantity fields, a suggested
 * quantity, the remaining stock per unit and, when a photo file name is set, a button to open the
 * photo. onCreate binds the views, and fillForm loads any stored line for the same document and
 * product into the fields. Saving first checks that a price can be found and that stock covers the
 * quantity. aSyncAdd then builds the line through setOrderDetail, writes it and adjusts product
 * stock. The fields objJualD1, strQty and bFlagPrice carry state from save or the price dialog
 * into that background task.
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
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.solbetra.entity.Obj_ECUSTMST;
import com.solbetra.entity.Obj_EDELIVER_D;
import com.solbetra.entity.Obj_EJUAL_D1;
import com.solbetra.entity.Obj_EKPL;
import com.solbetra.entity.Obj_EMASTER;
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

public class BrowseProductCanvas_Detail extends Activity{
	private EditText edPCode;
	private EditText edQty1, edQty2,  edQty3, edQty4, edQty5, edSaran;			
	private TextView txtUOM1, txtUOM2, txtUOM3, txtUOM4, txtUOM5;
	private TextView txtStock1, txtStock2, txtStock3, txtStock4, txtStock5;	
	private Obj_ESTOKOUT objStock;
	private Obj_EKPL objKpl;
	/**
	 * Order line being edited; replaced by the stored row in fillForm and again in save, and
	 * filled in by checkPrice and setOrderDetail before aSyncAdd writes it.
	 */
	private Obj_EJUAL_D1 objJualD1;
	private Obj_EPRICE_OLD ObjPriceOld;
	private ImageView imgBtnPhoto;
	/**
	 * Normalized quantity text built in save and read by aSyncAdd; it stays empty until a save
	 * passes validation.
	 */
	private String strQty = "";
	/**
	 * When true, setOrderDetail tries the old price table before the general price list; save
	 * clears it and the price dialog sets it.
	 */
	private boolean bFlagPrice = false;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.detail_order);				
		
		// initControl must run first, since fillForm writes into the views it binds.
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
		imgBtnPhoto = (ImageView)findViewById(R.id.imageButton1);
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
		
		// The photo button stays visible only when the product has a non-empty photo file name,
		// which btnPhoto uses to build the image path.
		if (GblVariabel.fmaster.getPHOTO() == null || GblVariabel.fmaster.getPHOTO().contentEquals("")){
    		imgBtnPhoto.setVisibility(ImageView.GONE);
    	}
	}
	
	private void fillForm(){
		edPCode.setText(GblVariabel.fmaster.getPCode() + " - " + GblVariabel.fmaster.getPCodeName());			
		txtUOM1.setText(GblVariabel.fmaster.getUnit1());
		txtUOM2.setText(GblVariabel.fmaster.getUnit2());
		txtUOM3.setText(GblVariabel.fmaster.getUnit3());
		txtUOM4.setText(GblVariabel.fmaster.getUnit4());
		txtUOM5.setText(GblVariabel.fmaster.getUnit5());
		// Default suggestion; it stays 0 when a stock record exists but no purchase record is
		// found for this customer and product.
		edSaran.setText("0");
		
			// Quantity fields whose unit has no name are disabled, so quantities can only be
			// entered for units the product defines.
			if (GblVariabel.fmaster.getUnit1() == null || GblVariabel.fmaster.getUnit1().contentEquals("")){
				edQty1.setEnabled(false);
			}			
			if (GblVariabel.fmaster.getUnit2() == null || GblVariabel.fmaster.getUnit2().contentEquals("")){
				edQty2.setEnabled(false);
			}			
			if (GblVariabel.fmaster.getUnit3() == null || GblVariabel.fmaster.getUnit3().contentEquals("")){
				edQty3.setEnabled(false);
			}			
			if (GblVariabel.fmaster.getUnit4() == null || GblVariabel.fmaster.getUnit4().contentEquals("")){
				edQty4.setEnabled(false);
			}			
			if (GblVariabel.fmaster.getUnit5() == null || GblVariabel.fmaster.getUnit5().contentEquals("")){
				edQty5.setEnabled(false);
			}			
		
// get stock product from e_stokout
		objStock = new Obj_ESTOKOUT();
		objKpl = new Obj_EKPL();
		objStock = objStock.getData(GblVariabel.strCustNo, GblVariabel.fmaster.getPCode());
		objKpl = objKpl.getData(GblVariabel.strCustNo, GblVariabel.fmaster.getPCode());
		// The suggestion is purchase quantity plus a growth percentage of it, minus the quantity
		// already counted for this customer and product, each part cut to a whole number; e.g.
		// BELI 100 and growth 10 give 100 + 10 = 110, and with 30 counted the suggestion is 80.
		if (objStock.getXQty() != null){
			if (objKpl.getPCode() != null && !objKpl.getPCode().contentEquals("")){
				double lGrowth = objKpl.getBELI() * GblVariabel.paramDat.getGrowth() / 100;
				long lQtySaran = ((long)objKpl.getBELI() + (long)lGrowth) - 
				  objStock.TotalQtyPCode(GblVariabel.strCustNo, GblVariabel.fmaster.getPCode());
				// A negative result, e.g. 110 minus 120 counted, is shown as 0 instead.
				if (lQtySaran < 0){
					lQtySaran = 0;
				}
				edSaran.setText(Long.toString(lQtySaran));					
			}
		} else {
			edSaran.setText("0");
		}
		
// get order detail from existing as edit
		objJualD1 = new Obj_EJUAL_D1();
		objJualD1 = objJualD1.getData(GblVariabel.strDocNo, GblVariabel.fmaster.getPCode());
		// No stored order number means a new line, so the fields start blank and save later treats
		// blanks as 0.
		if (objJualD1.getOrderNo() == null || objJualD1.getOrderNo().contentEquals("")){
			edQty1.setText("");
			edQty2.setText("");
			edQty3.setText("");
			edQty4.setText("");
			edQty5.setText("");
		} else {
			// The stored quantity is slash-separated text with one part per unit; each part is
			// parsed and printed again so leading zeros drop, and the text must hold five numeric
			// parts or parsing throws.
			String[] strQ = objJualD1.getXQty().split("\\/");
			edQty1.setText(Integer.toString(Integer.parseInt(strQ[0])));
			edQty2.setText(Integer.toString(Integer.parseInt(strQ[1])));
			edQty3.setText(Integer.toString(Integer.parseInt(strQ[2])));
			edQty4.setText(Integer.toString(Integer.parseInt(strQ[3])));
			edQty5.setText(Integer.toString(Integer.parseInt(strQ[4])));
		}
		
// convert qty to unit
		Obj_EDELIVER_D rDlvrD = new Obj_EDELIVER_D();
		// Remaining stock is master stock minus the quantity already in delivery rows for this
		// product, converted to slash-separated text with five parts, one per unit label.
		String[] strConvUnit = GblFunction.convertQty5ToString(GblVariabel.fmaster, 
				GblVariabel.fmaster.getStock() - rDlvrD.getQtyByPcode(GblVariabel.fmaster.getPCode())).split("/");
		txtStock1.setText(strConvUnit[0]);
		txtStock2.setText(strConvUnit[1]);
		txtStock3.setText(strConvUnit[2]);
		txtStock4.setText(strConvUnit[3]);
		txtStock5.setText(strConvUnit[4]);
	}
	
    /**
     * Click handler for the save button; hides the soft keyboard for the tapped view's window,
     * then save does the validation and starts the write.
     */
    public void btnSave(View view){    
    	// menyembunyikan keyboard
        InputMethodManager imm = (InputMethodManager)getSystemService(
            Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    	save(view);
    }
    
    public void btnExit(View view){
    	finish();
    }
    
    /**
     * ShowImage gets the path only through GblVariabel.pathPhoto, since the Intent carries no
     * extras, so the path is set before the activity starts.
     */
    public void btnPhoto(View view){
    	GblVariabel.pathPhoto = GblVariabel.getStorageCard + "/EskaMobile/additional/" + 
    	  GblVariabel.fmaster.getPHOTO();
    	startActivity(new Intent(BrowseProductCanvas_Detail.this, ShowImage.class));
    }
    
	/**
	 * Validation order: product text, then price through checkPrice, then blanks become 0, then at
	 * least one non-zero field, then stock; each failure shows a message and returns before
	 * anything is written.
	 */
	private void save(View view){
		if (edPCode.getText().toString().contentEquals("")){
			Toast.makeText(getBaseContext(), "Produk belum dipilih", Toast.LENGTH_SHORT).show();
			return;
		} else if (!checkPrice()){
			Toast.makeText(getBaseContext(), "Produk dengan harga 0 tidak bisa diorder", Toast.LENGTH_SHORT).show();
			return;
		} else {
			// Blank fields are written back as 0 so the zero test works on text and the
			// slash-joined quantity always has five parts.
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
			
			// The test compares text, so any field whose text is not exactly 0 counts as an order
			// quantity.
			if (!edQty1.getText().toString().contentEquals("0") ||
				!edQty2.getText().toString().contentEquals("0") ||
				!edQty3.getText().toString().contentEquals("0") ||
				!edQty4.getText().toString().contentEquals("0") ||
				!edQty5.getText().toString().contentEquals("0")){
				
				ObjPriceOld = new Obj_EPRICE_OLD();
				ObjPriceOld.getData(GblVariabel.gTypeOut, GblVariabel.gGHarga, GblVariabel.fmaster.getPCode());
				// The five field texts are joined with slashes and split again into a five-element
				// array for conversion; the result is kept in strQty for aSyncAdd.
				strQty = GblFunction.convertQty5ToString((edQty1.getText().toString().trim() + "/" +
						edQty2.getText().toString().trim() + "/" +
						edQty3.getText().toString().trim() + "/" +
						edQty4.getText().toString().trim() + "/" +
						edQty5.getText().toString().trim()).split("\\/"));
				
				// cek ketersediaan stok
				Obj_EMASTER objMaster = new Obj_EMASTER().getData(GblVariabel.fmaster.getPCode());
				// Converts the quantity text into one integer using the unit conversion factors,
				// passed from unit 5 down to unit 2, so it can be compared with stock.
				int iQty = GblFunction.convertStringToQty5(strQty, (int)GblVariabel.fmaster.getCONVUNIT5(), 
						(int)GblVariabel.fmaster.getCONVUNIT4(), 
						(int)GblVariabel.fmaster.getConvUnit3(), 
						(int)GblVariabel.fmaster.getConvUnit2());
				Obj_EDELIVER_D rDlvrD = new Obj_EDELIVER_D();
				// Reloads the stored line so its quantity reflects what is already saved;
				// checkPrice runs again because its fallback prices were set on the object just
				// replaced.
				objJualD1 = objJualD1.getData(GblVariabel.strDocNo, GblVariabel.fmaster.getPCode());
				checkPrice();
				// Available stock is master stock minus delivered quantity plus this line's stored
				// quantity, since an edited line already holds its own amount; e.g. stock 50,
				// delivered 10 and stored 5 allow up to 45. The message shows stock without the
				// stored quantity added back.
				if (objMaster.getStock() - rDlvrD.getQtyByPcode(GblVariabel.fmaster.getPCode()) + objJualD1.getQty() < iQty){
					GblFunction.showDialog(view, "Exclamation",
							"Stock not available \nResidual stock : " + 
							(objMaster.getStock() - rDlvrD.getQtyByPcode(GblVariabel.fmaster.getPCode())), R.drawable.alert);
					return;
				}
				
				// A direct save uses current prices; only the price dialog sets the flag to true.
				bFlagPrice = false;
				new aSyncAdd().execute();
			} else{				
				GblFunction.showDialog(view, "Warning",
		    			"Qty can't be zero.", R.drawable.alert);
		    	return;
			}
		}
	}

	/**
	 * Fills objJualD1 from the product and globals; document and product come from GblVariabel,
	 * and only the quantity and the two discount values are taken from the parameters.
	 */
	private void setOrderDetail(String strDocNo, String strPCode, String strQty,
			double dDisc1, double dDisc2){		
		this.objJualD1.setOrderNo(GblVariabel.strDocNo);
		this.objJualD1.setPCode(GblVariabel.fmaster.getPCode());
		this.objJualD1.setSlsNo(GblVariabel.strSlsNo);
		this.objJualD1.setSPPN(GblVariabel.fmaster.getPPN());
		this.objJualD1.setSPPNDP(GblVariabel.fmaster.getPPNDP());
		
		// The quantity is turned into one integer and back into slash text, so XQty and Qty hold
		// the same amount in normalized form.
		int lQty = GblFunction.convertStringToQty5(strQty, (int)GblVariabel.fmaster.getCONVUNIT5(), 
				(int)GblVariabel.fmaster.getCONVUNIT4(), 
				(int)GblVariabel.fmaster.getConvUnit3(), 
				(int)GblVariabel.fmaster.getConvUnit2());
		this.objJualD1.setXQty(GblFunction.convertQty5ToString(GblVariabel.fmaster, (long)lQty));
		this.objJualD1.setQty((long)lQty);
		// Master prices are copied only when sell price 1 or 3 is positive; otherwise the prices
		// checkPrice set remain, unless a price record below replaces them.
		if (GblVariabel.fmaster.getSellPrice3() > 0 || GblVariabel.fmaster.getSellPrice1() > 0){
			this.objJualD1.setSellPrice1(GblVariabel.fmaster.getSellPrice1());
			this.objJualD1.setSellPrice2(GblVariabel.fmaster.getSellPrice2());
			this.objJualD1.setSellPrice3(GblVariabel.fmaster.getSellPrice3());
		}
		this.objJualD1.setRemark("");
		
		// Defaults before any price table is read: flag N, group STD and the transaction date; a
		// matching price record overrides the group and the date.
		this.objJualD1.setFLAG_HARGA("N"); //set default flag harga
		this.objJualD1.setGHARGA("STD");
		this.objJualD1.setPRICEDATE(GblVariabel.strTgltrans);
		
		// With the flag set, an old price record wins and marks the line Y; without one, or
		// without the flag, a general price record for gGHarga is used. Prices taken from records
		// are rounded to whole numbers.
		if (bFlagPrice){
			ObjPriceOld = new Obj_EPRICE_OLD();
			ObjPriceOld.getData(GblVariabel.gTypeOut, GblVariabel.gGHarga, GblVariabel.fmaster.getPCode());
			if (ObjPriceOld.getPCode() != null && !ObjPriceOld.getPCode().equals("")){
				this.objJualD1.setFLAG_HARGA("Y");
				this.objJualD1.setSellPrice1(Math.round(ObjPriceOld.getSellPrice1()));
				this.objJualD1.setSellPrice2(Math.round(ObjPriceOld.getSellPrice2()));
				this.objJualD1.setSellPrice3(Math.round(ObjPriceOld.getSellPrice3()));
				this.objJualD1.setSELLPRICE4(Math.round(ObjPriceOld.getSELPRICE4()));
				this.objJualD1.setSELLPRICE5(Math.round(ObjPriceOld.getSELPRICE5()));
				this.objJualD1.setGHARGA(GblVariabel.gGHarga);
				this.objJualD1.setPRICEDATE(ObjPriceOld.getPRICEDATE());
			} else {
				Obj_EPRICE objPrice = new Obj_EPRICE();
				objPrice.getData(GblVariabel.gGHarga, GblVariabel.fmaster.getPCode());
				if (objPrice.getPCode() != null && !objPrice.getPCode().equals("")){
					this.objJualD1.setSellPrice1(Math.round(objPrice.getSellPrice1()));
					this.objJualD1.setSellPrice2(Math.round(objPrice.getSellPrice2()));
					this.objJualD1.setSellPrice3(Math.round(objPrice.getSellPrice3()));
					this.objJualD1.setSELLPRICE4(Math.round(objPrice.getSELPRICE4()));
					this.objJualD1.setSELLPRICE5(Math.round(objPrice.getSELPRICE5()));
					this.objJualD1.setGHARGA(GblVariabel.gGHarga);
					this.objJualD1.setPRICEDATE(objPrice.getPRICEDATE());
				}
			}
		} else {
			Obj_EPRICE objPrice = new Obj_EPRICE();
			objPrice.getData(GblVariabel.gGHarga, GblVariabel.fmaster.getPCode());
			if (objPrice.getPCode() != null && !objPrice.getPCode().equals("")){
				this.objJualD1.setSellPrice1(Math.round(objPrice.getSellPrice1()));
				this.objJualD1.setSellPrice2(Math.round(objPrice.getSellPrice2()));
				this.objJualD1.setSellPrice3(Math.round(objPrice.getSellPrice3()));
				this.objJualD1.setSELLPRICE4(Math.round(objPrice.getSELPRICE4()));
				this.objJualD1.setSELLPRICE5(Math.round(objPrice.getSELPRICE5()));
				this.objJualD1.setGHARGA(GblVariabel.gGHarga);
				this.objJualD1.setPRICEDATE(objPrice.getPRICEDATE());
			}
		}
		
		// Gross amount comes from the normalized quantity text and the five prices; with every
		// discount set to zero below, the net amount equals it.
		this.objJualD1.setBrutAmount(GblFunction.countPrice5(this.objJualD1.getXQty(),
				this.objJualD1.getSellPrice1(), 
				this.objJualD1.getSellPrice2(), 
				this.objJualD1.getSellPrice3(), 
				this.objJualD1.getSELLPRICE4(), 
				this.objJualD1.getSELLPRICE5()));			
		this.objJualD1.setAmount(this.objJualD1.getBrutAmount());
		
		this.objJualD1.setProDiscPc(0.0);
		this.objJualD1.setRpDiscPc(0.0);
		
		this.objJualD1.setProDiscPcKK(0.0);
		this.objJualD1.setRpDiscPcKK(0.0);
		this.objJualD1.setSDisc(dDisc1);
		this.objJualD1.setPcp(dDisc2);
		this.objJualD1.setTransType(GblVariabel.gTransType);
		this.objJualD1.setProDisc1(Math.round(0.0));
		// The rate here is 0, so this discount amount is always 0.
		this.objJualD1.setRpDisc1(Math.round(objJualD1.getBrutAmount() * 0.0 / 100.0));
		// The suggested quantity is stored with the line; a blank field counts as 0, while other
		// non-numeric text would make parseLong throw.
		String strQtyS = edSaran.getText().toString().trim();
		if (strQtyS.equals(""))
			strQtyS = "0";
		this.objJualD1.setQtyS(Long.parseLong(strQtyS));
	}
	
	/**
	 * Returns whether the product has a usable price, trying in order: master prices, customer
	 * price, customer group and district price, industry code and district price, then the general
	 * price list for gGHarga. The first record with a product code has its three prices copied
	 * into objJualD1, so the call also changes the line.
	 */
	private boolean checkPrice(){
		if (GblVariabel.fmaster.getSellPrice3() > 0 || GblVariabel.fmaster.getSellPrice1() > 0){
			return true;			
		} else {
			Obj_EPRICE_CUST objPriceCust = new Obj_EPRICE_CUST();
			objPriceCust = objPriceCust.getData(GblVariabel.strCustNo, GblVariabel.fmaster.getPCode());
			if (objPriceCust.getPCode() != null && !objPriceCust.getPCode().equals("")){
				this.objJualD1.setSellPrice1(objPriceCust.getSellPrice1());
				this.objJualD1.setSellPrice2(objPriceCust.getSellPrice2());
				this.objJualD1.setSellPrice3(objPriceCust.getSellPrice3());			
				return true;
			} else {
				Obj_EPRICE_GROUPCUST ojbPriceGrupCust = new Obj_EPRICE_GROUPCUST();
				ojbPriceGrupCust = ojbPriceGrupCust.getData(GblVariabel.gGrupOut, GblVariabel.gDistrik, 
						GblVariabel.fmaster.getPCode());
				if (ojbPriceGrupCust.getPCode() != null && !ojbPriceGrupCust.getPCode().equals("")){
					this.objJualD1.setSellPrice1(ojbPriceGrupCust.getSellPrice1());
					this.objJualD1.setSellPrice2(ojbPriceGrupCust.getSellPrice2());
					this.objJualD1.setSellPrice3(ojbPriceGrupCust.getSellPrice3());			
					return true;
				} else {
					Obj_EPRICE_DISTCHANNEL objPriceDistChannel = new Obj_EPRICE_DISTCHANNEL();
					objPriceDistChannel = objPriceDistChannel.getData(GblVariabel.gKodeIndustri, GblVariabel.gDistrik, 
							GblVariabel.fmaster.getPCode());
					if (objPriceDistChannel.getPCode() != null && !objPriceDistChannel.getPCode().equals("")){
						this.objJualD1.setSellPrice1(objPriceDistChannel.getSellPrice1());
						this.objJualD1.setSellPrice2(objPriceDistChannel.getSellPrice2());
						this.objJualD1.setSellPrice3(objPriceDistChannel.getSellPrice3());			
						return true;
					} else {
						Obj_EPRICE objPrice = new Obj_EPRICE();
						objPrice.getData(GblVariabel.gGHarga, GblVariabel.fmaster.getPCode());
						if (objPrice.getPCode() != null && !objPrice.getPCode().equals("")){
							this.objJualD1.setSellPrice1(objPrice.getSellPrice1());
							this.objJualD1.setSellPrice2(objPrice.getSellPrice2());
							this.objJualD1.setSellPrice3(objPrice.getSellPrice3());			
							return true;
						} else {
							return false;
						}
					}
				}
			}
		}		
	}
	
	/**
	 * Asks whether to use old prices; either answer sets bFlagPrice to match, stores the choice on
	 * the customer through updatePriceOld and starts the save task.
	 */
	private void confirmDialogPriceOld(){
    	AlertDialog.Builder builder = new AlertDialog.Builder(BrowseProductCanvas_Detail.this); 
    	
        builder.setIcon(R.drawable.invoice);
        builder.setTitle("Konfirmasi");            
	    builder.setMessage("Pakai harga lama ?");
	    	       
	    builder.setPositiveButton(Translate.translateObject.getYes(), new DialogInterface.OnClickListener() {		
			@Override
			public void onClick(DialogInterface dialog, int which) {
				bFlagPrice = true;		
				new Obj_ECUSTMST().updatePriceOld(GblVariabel.strCustNo, bFlagPrice);
				new aSyncAdd().execute();

			}
		});
	    builder.setNegativeButton(Translate.translateObject.getNo(), new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				bFlagPrice = false;
				new Obj_ECUSTMST().updatePriceOld(GblVariabel.strCustNo, bFlagPrice);
				new aSyncAdd().execute();
			}
		});    	
        builder.show();     
    }
	
	/**
	 * Writes the prepared line in the background while a non-cancelable progress dialog blocks the
	 * screen; it relies on strQty and objJualD1 set by save.
	 */
	private class aSyncAdd extends AsyncTask<String, Void, String>{
		private ProgressDialog PD;
		@Override
		protected void onPreExecute(){
			PD = new ProgressDialog(BrowseProductCanvas_Detail.this);
			PD.setTitle("Tunggu..");
	        PD.setMessage("Sedang menyimpan...");
	        PD.setCancelable(false);
	        PD.show();
			
		}		
		@Override
		protected String doInBackground(String... params) {
			Obj_EMASTER objMaster = new Obj_EMASTER();
			int iQty, iOldQty;	
			iQty = GblFunction.convertStringToQty5(strQty, (int)GblVariabel.fmaster.getCONVUNIT5(), 
					(int)GblVariabel.fmaster.getCONVUNIT4(), 
					(int)GblVariabel.fmaster.getConvUnit3(), (int)GblVariabel.fmaster.getConvUnit2());
			// The stored quantity must be read before setOrderDetail overwrites Qty, because the
			// stock update needs both the old and the new amount.
			iOldQty = (int)objJualD1.getQty(); // qty dari objek jual D
			
			setOrderDetail(GblVariabel.strDocNo, GblVariabel.fmaster.getPCode(), strQty, 0.0, 0.0);	
			// cek apakah orderno + pcode sudah ada di database
			if (objJualD1.isExist(GblVariabel.strDocNo, GblVariabel.fmaster.getPCode())){
				objMaster.updateQty(GblVariabel.fmaster.getPCode(), "C", 2, iQty, iOldQty);
				objJualD1.updateData(objJualD1);
			} else {
				objMaster.updateQty(GblVariabel.fmaster.getPCode(), "C", 1, iQty, 0);
				objJualD1.createData(objJualD1);			
			}
			return null;
		}
		
		@Override
		protected void onPostExecute(String result){
			super.onPostExecute(result);
			// Runs on the UI thread after the write, so closing the dialog here ends the blocking
			// state.
			PD.dismiss();
			Toast.makeText(getBaseContext(), "Data has been saved", Toast.LENGTH_SHORT).show();
		}		
	}
}
