/*
 * Cost-request entry screen. It holds an amount field that re-formats itself as currency while the
 * user types, a date chosen from a picker, and a remark, above a list of stored requests. onCreate
 * and onResume both call FillForm, which shows the sales name and rebuilds the list from
 * Obj_EBIAYA_REQ.getDataList(). BtnSave checks the fields, takes a document number and refuses a
 * date that already has a request, then confirmDialogSave stores the record and refreshes the
 * list. The fields sKM, sRP and sDate pass the values from BtnSave to the confirm handler, so a
 * save must start at BtnSave.
 */
package com.solbetra.transaction;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.solbetra.entity.Obj_EBIAYA_REQ;
import com.solbetra.entity.Obj_EPARAM;
import com.solbetra.eskacrm.R;
import com.solbetra.helper.Translate;
import com.solbetra.module.GblFunction;
import com.solbetra.module.GblVariabel;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

public class List_CostRequest extends Activity{

	SimpleAdapter adpGridView;
	HashMap<String, Object> mapGrid;
	ArrayList<HashMap<String, Object>> lstGrid;
	String sFotoName="";
	String _path = "";
	String sDocNo = "";
	
	/**
	 * Replaced on every refresh and save; confirmDialog deletes through whichever instance and
	 * list FillGrid last loaded, and its row index must match LstBiaya2's order.
	 */
	Obj_EBIAYA_REQ ObjBiaya2;
	ArrayList<Obj_EBIAYA_REQ> LstBiaya2;

	private final Handler mHandler = new Handler();
	/**
	 * onDateSet writes to txtDate only while this is 0; BtnDate resets it to 0 before opening the
	 * picker.
	 */
	byte sStsDate = 0;
	EditText txtSlsNo,txtRemark,txtDate;
	EditText txtRp;
		
	TextView txtTotal;
		ListView lstView ;
		static final int DATE_DIALOG_ID = 0;
		String sIMEI,sInfo1;
		String sPesan;
		/**
		 * strDate holds the last picked date as year-month-day with zero-padded month and day;
		 * sKM, sRP and sDate are filled by BtnSave and read later by the confirm dialog.
		 */
		String strDate = "";
		String sKM = "";
		String sRP = "";
		String sDate = "";
		  

		  @Override
		  protected void onCreate(Bundle savedInstanceState) {
		    super.onCreate(savedInstanceState);
		    setContentView(R.layout.list_cost_req);
		    
		    InitControl();			
	       	FillForm();
		    	
		    
		  }//akhironcreate
		  
		
		private void InitControl(){
			txtRemark=(EditText) findViewById(R.id.EditText03);
			txtSlsNo = (EditText)findViewById(R.id.editText1);	
			txtRp = (EditText)findViewById(R.id.EditText01);	
			lstView=(ListView)findViewById(R.id.listView1);			
			txtDate = (EditText)findViewById(R.id.EditText02);
		
	

	txtRp.addTextChangedListener(new TextWatcher() {

	    public void onTextChanged(CharSequence s, int start, int before, int count) {}
	    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

	    @Override
	    public void afterTextChanged(Editable s) {
	       
	        // Detached so the setText below does not fire afterTextChanged again and recurse; it
	        // is re-attached at the end on every path.
	        txtRp.removeTextChangedListener(this);
	 
	        // Both comma and dot are stripped so only digits reach the parser, e.g. "12,500"
	        // becomes "12500"; a typed decimal point is therefore lost too.
	        String value = txtRp.getText().toString().trim()
	         .replace(",", "").replace(".", "");
	 
	        if (!value.equals("")) {
	     
	            // Text that still fails to parse is left exactly as typed.
	            try {
	         
	                int inilen, endlen;
	                inilen = txtRp.getText().length();
	                // The cursor position is saved so it can be moved by however many separator
	                // characters the formatting adds or removes.
	                int selStart = txtRp.getSelectionStart();
	     
	                String str = GblFunction.toCurrency1(Double.parseDouble(value));
	                txtRp.setText(str);
	                endlen = txtRp.getText().length();
	                // Shifts the cursor by the change in length: text growing from 5 to 6
	                // characters with the cursor at 5 puts it at 6, still after the same digit.
	                int sel = selStart + (endlen - inilen);

	                // A position outside the text falls back to just before the last character.
	                if ((sel <= 0) || (sel > txtRp.getText().length())) {
	                    txtRp.setSelection(txtRp.getText().length() - 1);
	                } else {
	                	
	                    txtRp.setSelection(sel);
	                }
	            
	            } catch (NumberFormatException nfe) {
	                // do nothing
	            }
	 
	        }
	 
	        txtRp.addTextChangedListener(this);
	    }
	});
		
		}//akhirinitcontrol

		private void FillForm(){
			// FillForm is the refresh entry point used at start, on resume and after a delete.
			txtSlsNo.setText(GblVariabel.strSlsName);			
					
			FillGrid();		


		}
		
		private void FillGrid() {
			ObjBiaya2 = new Obj_EBIAYA_REQ();
			LstBiaya2 = new ArrayList<Obj_EBIAYA_REQ>();
			// The empty list made above is discarded; the list shown is whatever getDataList
			// returns.
			LstBiaya2 = ObjBiaya2.getDataList();
			

			lstGrid = new ArrayList<HashMap<String, Object>>();
			for (Obj_EBIAYA_REQ Biaya : LstBiaya2) {
				// Ket holds the requested amount as text, possibly with separators from the amount
				// field, so commas are removed before parsing; a parse failure shows "0".
				String strKet=Biaya.getKet().replace(",", "");
				String strAmt=Double.toString(Biaya.getAMOUNT_APPROVAL()).replace(",", "");
			
			    double d = 0;
			    String hasil = "0";
        	    try {
	        	      d = Double.parseDouble(strKet);
	        	      hasil = GblFunction.toCurrency(d);
        	    } catch(Exception e) {
	        	      // default
        	    }
			    
			    // The approval amount is handled the same way; the row shows both joined, e.g. Ket
			    // "150,000" and approval 100000.0 give the two formatted values separated by " /
			    // ".
			    double a = 0;
			    String hasil1 = "0";
        	    try {
	        	      a = Double.parseDouble(strAmt);
	        	      hasil1 = GblFunction.toCurrency(a);
        	    } catch(Exception e) {
	        	      // default
        	    }
        	   
			    
				
				// The map keys must match the from-array given to the adapter below, or the column
				// stays blank.
				mapGrid=new HashMap<String, Object>();
					mapGrid.put("Kode",Biaya.getKode());
		
					mapGrid.put("Ket",hasil+" / "+hasil1);	
					mapGrid.put("Date",Biaya.getTGL());
					mapGrid.put("Remark",Biaya.getREMARK());
					
				lstGrid.add(mapGrid);
			}

			adpGridView = new SimpleAdapter(this, lstGrid,
					R.layout.row_record_cost_req, new String[] {"Kode",
							"Ket","Date","Remark"}, new int[] {
							R.id.textView1, R.id.textView2,R.id.TextView01,R.id.TextView02});
			lstView.setAdapter(adpGridView);
			lstView.setOnItemClickListener(new AdapterView.OnItemClickListener() 
			{
			 @SuppressWarnings("unchecked")
			 public void onItemClick(AdapterView<?> arg0, View arg1,final int iIndex, long arg3) 
			  {
						
			  }
			  });
		
		}
		
		
		/**
		 * Asks before deleting the request at iIndex; on Yes it deletes by the trimmed Kode and
		 * calls FillForm, which rebuilds both LstBiaya2 and the list.
		 */
		public void confirmDialog(final int iIndex){
			  AlertDialog.Builder builder = new AlertDialog.Builder(this);
			    builder.setIcon(R.drawable.cost);
			    builder.setTitle("Konfirmasi");
			    builder.setMessage("Hapus biaya : " +LstBiaya2.get(iIndex).getKode()+" - "+ LstBiaya2.get(iIndex).getKet() +" ?");
			    builder.setPositiveButton(Translate.translateObject.getYes(), new DialogInterface.OnClickListener() {
					
					@Override
					public void onClick(DialogInterface dialog, int which) {				
					
					
						ObjBiaya2.DeleteBiaya(LstBiaya2.get(iIndex).getKode().toString().trim());	
						FillForm();
					
						}
				});
			    builder.setNegativeButton(Translate.translateObject.getNo(), new DialogInterface.OnClickListener() {
					
					@Override
					public void onClick(DialogInterface dialog, int which) {
						
					}
				});
			    
			    builder.show();
		}
		
		/**
		 * Checks run in order: amount, then date, then whether any request already exists for that
		 * date; only when all pass does the confirm dialog appear.
		 */
		public void BtnSave(View view){
             
			// The document number is requested on every press, before any of the checks.
			sKM =	new Obj_EPARAM().CreateDocNo("N");
			sRP=	txtRp.getText().toString().trim();
			sDate = txtDate.getText().toString().trim();
			sRP=	txtRp.getText().toString().trim();
		    if(sRP.equals("")){
		        	
		        	GblFunction.showDialog(view, Translate.translateObject.getWarning(), "Nominal belum diisi", R.drawable.alert);
	    			  		
	    	}else if(sDate.equals("")){
	    
	    		GblFunction.showDialog(view, Translate.translateObject.getWarning(), "Tanggal belum dipilih", R.drawable.alert);
	    			  		
	    	}else{
	    		ObjBiaya2 = new Obj_EBIAYA_REQ();
	    		
	    		// Any record returned for the chosen date blocks a second request for that day.
	    		if(ObjBiaya2.getDataList(sDate).size() > 0){
	    			GblFunction.showDialog(view, Translate.translateObject.getWarning(), "Input BS hanya bisa sekali", R.drawable.alert);
	    		}else{
	    			confirmDialogSave();
	    		}
	    	}
		 
		
		 
		}
		
		public void BtnExit(View view){
			finish();
		}
		
		/**
		 * Serves the showDialog call in BtnDate; the picker opens on today's date and any other id
		 * yields no dialog.
		 */
		@Override
	    protected Dialog onCreateDialog(int id) {
	        final Calendar c = Calendar.getInstance();
	        int year  = c.get(Calendar.YEAR);
	        int month = c.get(Calendar.MONTH);
	        int day   = c.get(Calendar.DAY_OF_MONTH);
	                
	        switch (id) {
	        case DATE_DIALOG_ID:
	            return new DatePickerDialog(this,mDateSetListener,year, month,day );
	        } 
	        return null;
	    }
		
		  // the callback received when the user "sets" the date in the dialog
		private DatePickerDialog.OnDateSetListener mDateSetListener =
		            new DatePickerDialog.OnDateSetListener() {
		                public void onDateSet(DatePicker view, int year, int monthOfYear,
		                        int dayOfMonth) {
		                	 String strDay = "";
		                	 String strMonth = "";
		                	
		                	 strDay = String.valueOf(dayOfMonth);
		                	 
		                	 // Day and month are zero-padded to two digits, and the month is
		                	 // shifted by one because the picker counts months from 0, so month
		                	 // index 2 and day 5 become "03" and "05".
		                	 if (strDay.length() < 2) {
		                		 strDay = "0" + strDay;
		                	 }
		                	 
		                	 strMonth = String.valueOf(monthOfYear + 1);
		                	 
		                	 if (strMonth.length() < 2) {
		                		 strMonth = "0" + strMonth;
		                	 }
		                   strDate=String.valueOf(year) + "-" + strMonth + "-"  + strDay ;
		                   
		                   
		                   // With the dashes removed, the zero-padded year-month-day digits
		                   // compare as numbers in calendar order; a picked date earlier than the
		                   // transaction date is refused with a warning, and an equal or later one
		                   // is accepted.
		                   if (Long.parseLong(GblVariabel.strTgltrans.replace("-", "").trim()) > Long.parseLong(strDate.replace("-", "").trim())) {
		                	   GblFunction.showDialog1(List_CostRequest.this, Translate.translateObject.getWarning(), "Tanggal tidak boleh besar dari tanggal transaksi", R.drawable.alert);
		                   }else{
		                	   if (sStsDate == 0)
		                       {	                    	 
		                		txtDate.setText(strDate);
		                       }
		                   }
		                   
		                }
		            };

			
		/**
		 * On Yes, builds a new request from the values BtnSave captured, with flag "B" and the
		 * remark read now, and stores it. It then clears amount and remark but keeps the date, and
		 * reloads the list through FillGrid.
		 */
		public void confirmDialogSave(){
			  AlertDialog.Builder builder = new AlertDialog.Builder(this);
			    builder.setIcon(R.drawable.invoice);
			    builder.setTitle("Konfirmasi");
			    builder.setMessage("Apakah anda yakin ?");
			    builder.setPositiveButton(Translate.translateObject.getYes(), new DialogInterface.OnClickListener() {
					
					@Override
					public void onClick(DialogInterface dialog, int which) {				
						
						ObjBiaya2 = new Obj_EBIAYA_REQ();
						ObjBiaya2.setKode(sKM);
						// The amount is stored as the formatted text from the field, separators
						// included; FillGrid removes commas again when displaying it.
						ObjBiaya2.setKet(sRP);
						ObjBiaya2.setFLAG_KIRIM("B");	
						ObjBiaya2.setTGL(sDate);
						ObjBiaya2.setREMARK(txtRemark.getText().toString().trim());
					
						ObjBiaya2.createBiaya(ObjBiaya2);
								
						txtRp.setText("");
						txtRemark.setText("");
						FillGrid();
					
					}
				});
			    builder.setNegativeButton(Translate.translateObject.getNo(), new DialogInterface.OnClickListener() {
					
					@Override
					public void onClick(DialogInterface dialog, int which) {
						
						
					}
				});
			    
			    builder.show();
		}
		
		public void BtnDate(View view){
			sStsDate = 0;
			showDialog(DATE_DIALOG_ID);
		}
		
		/**
		 * Because onResume follows onCreate, FillForm runs twice when the screen first opens.
		 */
		@Override
		protected void onResume() { 
		    super.onResume();
		    	    	 
			FillForm();
			
			
			
		}
		
		/**
		 * Returning true consumes Home, Call, Back and Camera, so Back does not close the screen
		 * and BtnExit is the way out; other keys get no further handling here.
		 */
		@Override
	    public boolean onKeyDown(int keyCode, KeyEvent event) {
	        if ((keyCode == KeyEvent.KEYCODE_HOME)) {
	            return true;
	        }else if ((keyCode == KeyEvent.KEYCODE_CALL)) {
	            return true;
	        }else if ((keyCode == KeyEvent.KEYCODE_BACK)) {
	            return true;
	        }else if ((keyCode == KeyEvent.KEYCODE_CAMERA)) {
	            return true;
	        	       	
	        }else {
	            return false;
	        }
	    }
		

}
