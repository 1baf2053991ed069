/*
 * Lists promotions and opens the file attached to a chosen one. onCreate loads headers through
 * Obj_ETPR3_H.getDataList, binds their dates and description with FillGrid, and sets sPath to the
 * pdf folder under GblVariabel.getStorageCard. Tapping a row whose non-empty FILE_PROMO exists
 * under sPath shows a confirm dialog. On Yes, names ending in ".pdf" or ".PDF" go to an external
 * PDF viewer, and all other names go to ViewFoto. BtnExit updates a presentation flag for
 * GblVariabel.strCustNo before finishing.
 */
package com.solbetra.info;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.Toast;

import com.solbetra.entity.Obj_EFLAG_INPUT;
import com.solbetra.entity.Obj_ETPR3_H;
import com.solbetra.eskacrm.R;
import com.solbetra.helper.Translate;
import com.solbetra.master.ViewFoto;
import com.solbetra.module.GblFunction;
import com.solbetra.module.GblVariabel;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

public class InfoPromosi extends Activity {	
	ArrayList<HashMap<String, Object>>	lstGrid;
	HashMap<String, Object>	mapGrid;
	SimpleAdapter adpGridView;	
	
	ListView 					lstView;
	
	ArrayList<Obj_ETPR3_H>		lstTprH;
	Obj_ETPR3_H					ObjTprH;
	
	File	fFile;
	/**
	 * Read only inside the row click listener, so it can be assigned after FillGrid registers that
	 * listener in onCreate.
	 */
	String  sPath = "";
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.info_promotion);
		
		lstView = (ListView)findViewById(R.id.listView1);	
		
		ObjTprH  = new Obj_ETPR3_H();
		lstTprH  = ObjTprH.getDataList();
		
		FillGrid();
		
		sPath =  GblVariabel.getStorageCard + "/EskaMobile/pdf/" ;
	}
	
	public void FillGrid(){
		lstGrid = new ArrayList<HashMap<String, Object>>();
		Obj_ETPR3_H	classH;
		for(int i = 0; i < lstTprH.size(); i++){
			mapGrid= new HashMap<String, Object>();
			classH = lstTprH.get(i);
			// Kode goes into each map, but only Date1, Date2 and Desc are bound to views;
			// confirmDialog reads the code from lstTprH instead.
			mapGrid.put("Kode",classH.getKode());
			mapGrid.put("Date1", classH.getBegDate());
			mapGrid.put("Date2", classH.getEndDate());
			mapGrid.put("Desc", classH.getKet());
			lstGrid.add(mapGrid);
		}
		
		adpGridView = new SimpleAdapter(this,
				lstGrid,
				R.layout.row_promotion,
                new String[] {"Date1", "Date2","Desc"},
                new int[] {R.id.textView2,R.id.textView3, R.id.textView4});
		
		lstView.setAdapter(adpGridView);
		
		lstView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1,
					int arg2, long arg3) {
				
				// Rows whose FILE_PROMO is null or empty ignore the tap. The name is trimmed
				// before being joined to sPath, so " a.pdf " resolves to sPath + "a.pdf".
				if ((lstTprH.get(arg2).getFILE_PROMO() != null) && (!lstTprH.get(arg2).getFILE_PROMO().equals(""))){
					fFile = new File(sPath + lstTprH.get(arg2).getFILE_PROMO().trim());
					if (fFile.exists()){
						/*******************************************************************/
						/* Confirm Dialog						                           */
						/*******************************************************************/
						confirmDialog(arg2);
					}
					else{
						String sMsg =  "File not found";
		            	Toast.makeText(getBaseContext(), sMsg, Toast.LENGTH_SHORT).show();
					}	
				}
			}
		});
	}
	
	public void confirmDialog(final int iIndex){
		AlertDialog.Builder confirmDialog = new AlertDialog.Builder(this);
		
		confirmDialog.setIcon(R.drawable.gift);
		confirmDialog.setTitle(Translate.translateObject.getConfirmation());
						
		confirmDialog.setMessage("View Promotion : " + lstTprH.get(iIndex).getKode() + " ?");
		
		confirmDialog.setPositiveButton(Translate.translateObject.getYes(),
				  new DialogInterface.OnClickListener() {
				      public void onClick(DialogInterface dialog, int arg1) {	
				    	  
				    			// The extension test is on the trimmed name and matches only
				    			// all-lower or all-upper case. "x.pdf" and "x.PDF" go to
				    			// ViewFilePDF, while "x.Pdf" or "x.jpg" go to ViewFoto with the
				    			// name in the strFoto extra.
				    			if (!(lstTprH.get(iIndex).getFILE_PROMO().trim().endsWith(".pdf") || lstTprH.get(iIndex).getFILE_PROMO().trim().endsWith(".PDF"))){
				    				Intent intent= new Intent();					
				    				intent.setClass(getBaseContext(), ViewFoto.class);
				    				intent.putExtra("strFoto", lstTprH.get(iIndex).getFILE_PROMO().trim());
				    				startActivity(intent);
				    			}
				    			else{
				    				ViewFilePDF(lstTprH.get(iIndex).getFILE_PROMO().trim());
				    			}	    		   			  
						        
				    	  
				      }
				  });
		
		confirmDialog.setNegativeButton(Translate.translateObject.getNo(),
				  new DialogInterface.OnClickListener() {
				      public void onClick(DialogInterface dialog, int arg1) {
				      }
				  });
		
		confirmDialog.show();
	}
	
	private void ViewFilePDF(String sFile){			
		// Rebuilds the same path as sPath and checks that the file exists again before launching a
		// viewer.
		File file = new File(GblVariabel.getStorageCard  + "/EskaMobile/pdf/"+sFile);
		 
		// Any existing .3gp file in the audio folder named after GblVariabel.strCustNo is removed
		// before the PDF is opened.
		if (new File(GblVariabel.getStorageCard  + "/EskaMobile/audio/"+GblVariabel.strCustNo+".3gp").exists()){
			GblFunction.FileDelete(GblVariabel.getStorageCard  + "/EskaMobile/audio/"+GblVariabel.strCustNo+".3gp" );
		}
		
		if (file.exists()){
		    Uri uri = Uri.fromFile(file);
		    // ACTION_VIEW with type application/pdf lets an installed app that handles PDFs open
		    // the file. If no app does, ActivityNotFoundException is caught and a toast is shown.
		    Intent intentUrl = new Intent(Intent.ACTION_VIEW);
		    intentUrl.setDataAndType(uri, "application/pdf");
		    intentUrl.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		    try {
		    	startActivity(intentUrl);
		    } catch (ActivityNotFoundException e) {
		        Toast.makeText(this, "No Application Available to View PDF", Toast.LENGTH_SHORT).show();
		    } catch (IllegalStateException e){
		    	
		    }
		}
		else{
			Toast.makeText(this, "File not found", Toast.LENGTH_SHORT).show();
		}
	}
	
	public void BtnExit(View view){
		 
		/*******************************************************************/
		/* Update Flag Pesentation													 */
		/*******************************************************************/
		Obj_EFLAG_INPUT	ObjFINPUT = new Obj_EFLAG_INPUT();
		// Runs on every BtnExit press, before finish, using whatever customer number is currently
		// in GblVariabel.strCustNo.
		ObjFINPUT.UpdatedataPRESENTATION_PROMO(GblVariabel.strCustNo);
		
		finish(); 
	 }
	
	@Override
	protected void onResume() {
		super.onResume();
	}
	

}
