/*
 * Runs the closing screen of a canvas sale for the order in GblVariabel.strDocNo. onCreate loads
 * the sale header, fills the term and salesman spinners, and calls countPPN once; countPPN writes
 * per-line tax and discount figures and accumulates the totals in this activity's fields. BtnSave
 * goes through sSave and setJualH to update the header and receivable. BtnPrint checks the credit
 * limit, saves the header and fills GblVariabel.LstPrintDatamax for the printer screen. showDialog
 * writes a transfer file before opening UploadFile. A customer term of Z001 sends save, print and
 * payment down the cash path (pay type 0) instead of the credit path (pay type 1).
 */
package com.solbetra.transaction;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.solbetra.entity.Obj_EAR;
import com.solbetra.entity.Obj_ECUSTCARD;
import com.solbetra.entity.Obj_ECUSTMST;
import com.solbetra.entity.Obj_ECUSTOMER_DIVISION;
import com.solbetra.entity.Obj_ECUSTTV;
import com.solbetra.entity.Obj_EDISCTMP;
import com.solbetra.entity.Obj_EDISCTMPTK;
import com.solbetra.entity.Obj_EDISC_H;
import com.solbetra.entity.Obj_EJUAL_D1;
import com.solbetra.entity.Obj_EJUAL_D2;
import com.solbetra.entity.Obj_EJUAL_D3;
import com.solbetra.entity.Obj_EJUAL_H;
import com.solbetra.entity.Obj_EMASTER;
import com.solbetra.entity.Obj_EORDER_H;
import com.solbetra.entity.Obj_EPARAM;
import com.solbetra.entity.Obj_EPIUTANG;
import com.solbetra.entity.Obj_ESALESMAN;
import com.solbetra.entity.Obj_ESHIPPTO;
import com.solbetra.entity.Obj_ETOP;
import com.solbetra.entity.Obj_ETPR3_H1;
import com.solbetra.entity.Obj_ETRANSTMP;
import com.solbetra.entity.Obj_EVDISINV_D;
import com.solbetra.eskacrm.R;
import com.solbetra.helper.Translate;
import com.solbetra.module.GblFunction;
import com.solbetra.module.GblVariabel;
import com.solbetra.print.datamax.ListPrinterDatamax;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.londatiga.android.bluebamboo.pockdata.PocketPos;
import net.londatiga.android.bluebamboo.util.DateUtil;
import net.londatiga.android.bluebamboo.util.Printer;

import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;

/**
 * Fields are filled in onCreate from the database and GblVariabel. The totals below are computed
 * there once by countPPN and then read by the save, print and receivable steps.
 */
public class CanvasDetail2 extends Activity{

	/**
	 * Sets up the screen for GblVariabel.strDocNo. Every later action assumes countPPN has already
	 * run here exactly once.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		// The layout must be set before InitControl, because findViewById only finds views in the
		// inflated content.
		setContentView(R.layout.transaction_canvas_detail2);
		setTitle("Canvas");
		
		ObjMaster = new Obj_EMASTER();
		ObjJualH = new Obj_EJUAL_H();
		ObjJualD1 = new Obj_EJUAL_D1(); 
        ObjMaster = new Obj_EMASTER();
        ObjTOP = new Obj_ETOP();
        lstProdOrder = new ArrayList<Obj_EJUAL_D1>();
        lstProdOrder1 = new ArrayList<Obj_EJUAL_D1>();
        ObjCustDiv = new Obj_ECUSTOMER_DIVISION();
        lstDivision = new ArrayList<Obj_ECUSTOMER_DIVISION>();
        // showDialog sets gFlagTransFile to G just before it starts UploadFile. When this screen
        // opens with that flag, Wi-Fi is switched off if it is on.
        wifiManager = (WifiManager) this.getSystemService(WIFI_SERVICE);
        if (GblVariabel.gFlagTransFile.equals("G")){
			if (wifiManager.isWifiEnabled())
			{
				wifiManager.setWifiEnabled(false);
			}
		}
        
        //----- Fill Control
        InitControl();
        
        // TxtCustNo and the other views exist only after InitControl above, so these setText calls
        // must come after it.
        TxtCustNo.setText(GblVariabel.strCustNo + " - " + GblVariabel.strCustName);
        
        // getData fills this header object in place for the current document, and the order number
        // and date shown come from it.
        ObjJualH.getData(GblVariabel.strDocNo);
        txtOrderNo.setText(ObjJualH.getOrderNo());
        txtTgl.setText(ObjJualH.getOrderDate());
        
        ObjShippTo = new Obj_ESHIPPTO();
        lstShippTo = new ArrayList<Obj_ESHIPPTO>();
        // The empty list allocated just above is replaced by the query result, which is the source
        // for FillSpinnerShippTo.
        lstShippTo = ObjShippTo.getDataList(GblVariabel.strCustNo);
        proLineList1 = new ArrayList<String>();
        proLineListShippTo = new ArrayList<String>();
        
        proLineList1.clear();
        // A missing customer term is written back into GblVariabel as the string 0. setJualH and
        // the print routines read gTermCust again, so they see that same value.
        if (GblVariabel.gTermCust == null || GblVariabel.gTermCust.equals("")){GblVariabel.gTermCust = "0" ;};
        Obj_ETOP oTOP1 = new Obj_ETOP();
		oTOP1.getData(GblVariabel.gTermCust);
		// The term spinner gets a single entry, code then description. With no description in the
		// term table the code is repeated, e.g. term 30 gives "30 - 30". The print routines later
		// split the selection on the dash and use the left part.
		if (oTOP1.getKet() == null || oTOP1.getKet().equals(""))
		{
			proLineList1.add(GblVariabel.gTermCust + " - " + GblVariabel.gTermCust);
		}
		else
		{
			proLineList1.add(GblVariabel.gTermCust + " - " + oTOP1.getKet());
		}
		
		ObjSalesman = new Obj_ESALESMAN();
		ListSalesman = new ArrayList<Obj_ESALESMAN>();
		// The salesman list feeds the supervisor spinner. When it is empty, FillSpinnerSalesman
		// shows only the logged-in salesman.
		ListSalesman = ObjSalesman.getDataList();
        
        FillSpinner();
        FillSpinnerSalesman();
        // gTBPAmount is cleared before countPPN, whose loop zeroes it again for each line. After
        // countPPN it holds the value left by the last order line, and the print routines add that
        // to the printed total.
        GblVariabel.gTBPAmount = 0;

		// countPPN must run before the header is reloaded. It writes per-line tax through
		// updatePPN and the cash discount through ObjJualH.updateCashDisc. It also accumulates
		// dSubTotalR, dPPN and the other totals that setJualH, CreateDataAR and BtnPrint use
		// later.
		countPPN(GblVariabel.strDocNo);
		// A fresh header object is loaded so its values include what countPPN just wrote.
		ObjJualH = new Obj_EJUAL_H();
		ObjJualH.getData(GblVariabel.strDocNo);
		
		// The term spinner is enabled for every term except Z001, which the code treats as pay
		// type 0.
		if (!GblVariabel.gTermCust.equals("Z001"))
		{
			spnTOP.setEnabled(true);
		}
		
		if (GblVariabel.strStsKirim.equals("K")){} else{}
		
		// Only a supervisor (gFlagSpv of Y) may change the salesman; for everyone else the spinner
		// stays locked.
		spnSalesman.setEnabled(false);
		if (GblVariabel.gFlagSpv.equals("Y"))
		{
			spnSalesman.setEnabled(true);
		}
		
		try
		{
			  int dPayType = Integer.parseInt(ObjJualH.getPayType());
			  switch (dPayType) {
				case 0:
				case 1:
				case 2:
				case 3:
					break;

				default:
					break;
			  }
			  
		}
		catch (Exception ex)
		{
			
		}
	}
	
	private TextView txtOrderNo;
	private TextView txtTgl;
	/**
	 * sTotInv, sTotalPPN and sTotOrder are recomputed from the starting intent's data map each
	 * time a print routine runs.
	 */
	double sTotInv = 0;
	double sTotalPPN;
	double sTotOrder;
	double sTDisc = 0;
	double sTPcp  = 0;
	double sTDiscA = 0;
	double sTPcpA = 0;
	
	SimpleAdapter adpGridView;
	ListView lstView;
	HashMap<String, Object> mapGrid;
	HashMap<String, Object> mapGridPromo;

	ListCustCards custCards = new ListCustCards();
	ArrayList<ListCustCards> lstalmag = new ArrayList<ListCustCards>();
	ArrayList<HashMap<String, String>> lstGridOrder;
	private Spinner spnTOP;
	private Spinner spnSalesman;
	String[] lstTOP;
	String[] lstShipp;
	String[] lstSalesman;
	EditText TxtCustNo;
	ArrayList<Obj_EORDER_H> lstOrder;
	
	private Obj_EMASTER ObjMaster;
	private Obj_EJUAL_D1 ObjJualD1;
	private Obj_EJUAL_H ObjJualH;
	private Obj_ESHIPPTO ObjShippTo;
	private HashMap<String, String> data;
	Obj_ETOP ObjTOP;
	Obj_ESALESMAN ObjSalesman;
	ArrayList<Obj_ESALESMAN> ListSalesman;
	private Obj_ECUSTCARD ObjCustCard;
	private ArrayList<HashMap<String, String>> lstGridProdOrder;
	private ArrayList<HashMap<String, Object>> lstGridRealOrder;
	private ArrayList<HashMap<String, Object>> lstGridPromo;
	Intent mIntent;
	/**
	 * countPPN fills these totals in onCreate. dPPN sums per-line tax, dCashDisc the spread cash
	 * discount, and dTotDisc1 and dTotDisc2 the two line discounts. dTotDiscPC holds the PC
	 * discounts, and dTotAmountInv the invoice total that BtnPrint checks against the credit
	 * limit.
	 */
	private double dPPN = 0;
	private double dTotDiscPC = 0;
	private double dTotDisc1 = 0;
	private double dTotDisc2 = 0;
	private double dCashDisc = 0;
	private double dTotPromo = 0;
	/**
	 * dSubTotalR starts at 0. After countPPN it holds the net of line amounts minus discounts 1
	 * and 2, plus every BP amount. setJualH, updatePiutang and CreateDataAR derive their amounts
	 * from it, adding 10% for the invoice figures.
	 */
	private double dSubTotalR = 0;
	/**
	 * setJualH copies dSubTotalR into dTotAmount, and updatePiutang grosses up this copy.
	 */
	private double dTotAmount = 0;
	private double dTotAmountInv = 0;
	private double dTotDiscRegular = 0;
	private double dTotBPDisc = 0;
	private double dTotDisc = 0;
	// ---------
	private ArrayList<Obj_ESHIPPTO> lstShippTo;
	private ArrayList<Obj_EJUAL_D1> lstProdOrder;
	private ArrayList<Obj_EJUAL_D1> lstProdOrder1;
	
	ArrayList<String> proLineList1;
	ArrayList<String> proLineListShippTo;
	ArrayList<View> lstObj;
	private Spinner spnDivision;
	private Obj_EDISC_H objDiscH;
	private Obj_EDISCTMP objDiscTemp;
	private Obj_EDISCTMPTK objDiscTempTK;
	Obj_ECUSTOMER_DIVISION ObjCustDiv;
	ArrayList<Obj_ECUSTOMER_DIVISION> lstDivision;
	String[] lstDiv;
	/**
	 * Set to 0 for term Z001 and 1 otherwise by BtnPrint, BtnSave and setJualH. After a save or
	 * send, the Payment screen opens only when the value is neither 0 nor 2.
	 */
	int iPayType;
	/**
	 * Payment-type labels in pay-type order 0 to 3. This matches printText, which labels 0 and 2
	 * as TUNAI and 1 and 3 as KREDIT. A Z001 customer is offered only lstKeysTunai.
	 */
	String[] lstKeys = new String[] {"Tunai", "Kredit", 
								     "Tunai", "Kredit Giro" };
	
	String[] lstKeysTunai = new String[] {"Tunai"};
	private WifiManager wifiManager;
	/**
	 * Set by CreateFileTransfer and read by the send dialog. It is true only after the end marker
	 * was written and the stream closed without an IOException.
	 */
	private boolean bTransFileOk;

	/**
	 * Lists salesmen as SLSNO - SLSNAME in query order. With an empty list the spinner shows one
	 * entry, the logged-in salesman from GblVariabel.
	 */
	private void FillSpinnerSalesman()
	{
		if (ListSalesman.size() > 0)
		{
			lstSalesman = new String[ListSalesman.size()];
			for (int i=0; i < ListSalesman.size();i++)
			{
				lstSalesman[i] = ListSalesman.get(i).getSLSNO() + " - " +  ListSalesman.get(i).getSLSNAME(); 
			 }
			  ArrayAdapter<String> adapter = new ArrayAdapter<String>( this, android.R.layout.simple_spinner_item, lstSalesman);
			  spnSalesman.setAdapter(adapter);
        }
	  	  else
		{
			String[] salesman= new String[1];
			salesman[0] = GblVariabel.strSlsNo.toString() + " - " + GblVariabel.strSlsName.toString();
			ArrayAdapter<String> adapter = new ArrayAdapter<String>( this, android.R.layout.simple_spinner_item, salesman);
			  spnSalesman.setAdapter(adapter);
		}
		
		ArrayAdapter<String> dataAdapter;
	 	// The payment-type adapter offers only Tunai for a Z001 term and all four labels
	 	// otherwise. The null check sends a missing term to the full list.
	 	dataAdapter = (GblVariabel.gTermCust != null && GblVariabel.gTermCust.equals("Z001")) 
		 				? new ArrayAdapter<String>(this,
						  android.R.layout.simple_spinner_item, lstKeysTunai)
						  : new ArrayAdapter<String>(this, 
						  android.R.layout.simple_spinner_item, lstKeys); 
		
		dataAdapter
			.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
	}
	
	/**
	 * Formats ship-to entries as code - name from lstShippTo. With no ship-to rows, the customer
	 * itself from strCustNo and strCustName is the only entry.
	 */
	private void FillSpinnerShippTo() {
		if (lstShippTo.size() > 0) {
			lstShipp = new String[lstShippTo.size()];
			for (int i = 0; i < lstShippTo.size(); i++) 
			{
				lstShipp[i] = lstShippTo.get(i).getCustNoTo().toString() + " - " + lstShippTo.get(i).getCustNameTo().toString();
			}

			ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, lstShipp);
			adapter
					.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		} else {
			String[] shipp = new String[1];
			shipp[0] = GblVariabel.strCustNo.toString() + " - " + GblVariabel.strCustName.toString();
			ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
					android.R.layout.simple_spinner_item, shipp);
			adapter
					.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		}
	}
	
	/**
	 * Binds the view fields. It must run after setContentView and before anything touches
	 * TxtCustNo, the spinners or the order labels. Spinner01 is the salesman spinner and spinner1
	 * the term spinner.
	 */
	private void InitControl()
	{
		TxtCustNo = (EditText) findViewById(R.id.TxtCustNo);
		spnSalesman = (Spinner) findViewById(R.id.Spinner01);
		spnTOP = (Spinner) findViewById(R.id.spinner1);
		txtOrderNo = (TextView) findViewById(R.id.txtOrderNo);
		txtTgl = (TextView) findViewById(R.id.txtDate);
	}
	
	/**
	 * Copies proLineList1 into lstTOP and attaches it to the term spinner. onCreate clears that
	 * list and adds exactly one entry, so the spinner offers one choice.
	 */
	private void FillSpinner()
	{
			lstTOP = new String[proLineList1.size()];
			for (int i=0; i < proLineList1.size();i++)
			{
				lstTOP[i] = proLineList1.get(i).toString(); 
			 }
			  ArrayAdapter<String> adapter = new ArrayAdapter<String>( this, android.R.layout.simple_spinner_item, lstTOP);
			  spnTOP.setAdapter(adapter);
	} 
	
	/**
	 * Asks whether to send the order. Yes reads the IP settings, builds the transfer file and
	 * hands over to UploadFile; No just closes this screen.
	 */
	private void showDialog() 
    {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
    	builder.setIcon(R.drawable.invoice);
        builder.setTitle(Translate.translateObject.getConfirmation());
        builder.setMessage("Send OrderNo: " + GblVariabel.strDocNo + " ?");
        builder.setPositiveButton(Translate.translateObject.getYes(), new DialogInterface.OnClickListener() {
        	public void onClick(DialogInterface dialog, int which)
          {	
        		try
        		{
					// SettingIP.txt holds #-separated fields, and the check reads indexes 0, 2 and
					// 3. A first line with fewer than four fields throws and lands in the catch,
					// which shows the same IP prompt as an empty setting.
					String[] oStr = GblFunction.readFromFile(openFileInput("SettingIP.txt"));
					if (oStr != null)		
					{
						String[] oArr = oStr[0].split("#");
						// The upload is refused only when fields 0, 2 and 3 are all empty; any one
						// of them set is enough to go on.
						if ((oArr[0].equals("") && oArr[2].equals("")) && (oArr[3].equals("")))
						{
							showDialog("Please setting your IP");
							return;
						}
						else
						{
							// The file name built inside CreateFileTransfer uses gFlagTransFile as
							// it is now; the flag is set to G only after the file exists.
							CreateFileTransfer();
							if (!bTransFileOk)
							{
								showDialog("Failed to create transfer file");
								return;
							}
							Intent oUpl = new Intent();
	        				oUpl.setClass(getBaseContext(), UploadFile.class);
	        				// Setting G here makes a later onCreate of this screen switch Wi-Fi
	        				// off, and puts G into the next transfer file name.
	        				GblVariabel.gFlagTransFile = "G";
	        				// finish only schedules the close, so the extra and startActivity
	        				// below still run from this activity.
	        				finish();
	        				oUpl.putExtra("strOrderNo", GblVariabel.strDocNo);
	        				startActivity(oUpl);
						}
					}
					else
					{
						showDialog("Please setting your IP");
						return;
					}
        		}
        		catch (Exception ex)
        		{
        			// Any exception while reading or splitting the settings, such as a missing
        			// file, also ends in the IP prompt.
        			showDialog("Please setting your IP");
					return;
        		}
            }
          });
        
        builder.setNegativeButton(Translate.translateObject.getNo(), new DialogInterface.OnClickListener() {
        	public void onClick(DialogInterface dialog, int which)
          {
        		// No closes the screen without building or sending anything.
        		finish();
            }
          });
        
        builder.show();
    }
	
	/**
	 * Shows a plain alert titled Real Order whose OK button only dismisses it. The send dialog
	 * uses it for its error messages.
	 */
	private void showDialog(String pMessage) 
	   {
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setIcon(R.drawable.alert);
			builder.setTitle("Real Order");
			builder.setMessage(pMessage);
			builder.setPositiveButton("OK",new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which)
		      {
		    	}
		      });
		    builder.show();
	   }
	
	/**
	 * Builds the upload file for the current order. It resets the temp transfer table to one row
	 * with status "B", starts a fresh gPostJson, and writes a header line, the order data and an
	 * end marker. IO errors are logged and leave bTransFileOk false, so the caller stops there.
	 */
	private void CreateFileTransfer()
	{
		Obj_ETRANSTMP oTran = new Obj_ETRANSTMP();
		bTransFileOk = false;
		ObjJualH.getData(GblVariabel.strDocNo);
			
			oTran.deleteData();
			
				oTran.setDocno(GblVariabel.strDocNo);
				oTran.setCustno(GblVariabel.strCustNo);
				oTran.setStatus("B");
				oTran.createData(oTran);
			
				// gPostJson is replaced before the four keys are added, so keys from an earlier
				// order never mix in. PostJson writes this array when it is called.
				GblVariabel.gPostJson = new JSONArray();
		    	 
		    	GblFunction.AddJson("txtTg", GblVariabel.strTgltrans);
		    	 //------------- brCode ---------//
		    	GblFunction.AddJson("txtBr", GblVariabel.strDistID);
		    	/// -------------- slsno --------//
		    	GblFunction.AddJson("txtSr", GblVariabel.strSlsNo);
		    	 //-------------- custno --------//
		    	GblFunction.AddJson("txtCs", GblVariabel.strCustNo);
		    	 
		         
		       // The name joins distributor, salesman, the transaction date without dashes, the
		       // current time and the transfer flag with underscores, so a flag of G gives a name
		       // ending in _G.txt. Both the full path and the bare name are kept in GblVariabel.
		       String oFileName = GblVariabel.strDistID + "_" + GblVariabel.strSlsNo + "_" + GblVariabel.strTgltrans.replace("-", "").trim().toString() + "_" + 
										   GblFunction.getCurrentTime1() + "_" + GblVariabel.gFlagTransFile + ".txt";
		         GblVariabel.gTransFileNamePath = GblVariabel.getStorageCard + "/EskaMobile/" + oFileName ;
		         GblVariabel.gTransFileName = oFileName;
				File oFile = new File(GblVariabel.gTransFileNamePath);
				 
				 //---------- blank variabel-----/
				 GblVariabel.txtTg = "";
				 // These GblVariabel form fields, cleared together with txtTg just above, are the
				 // values sCekvalid1 posts. Clearing them keeps an earlier order's values from
				 // being posted again.
				 GblVariabel.txtSr = "";
				 GblVariabel.txtCs = "";
				 GblVariabel.txtFvisit = "";
				 GblVariabel.txtFcustcard = "";
				 GblVariabel.txtFCustcard1 = "";
				 GblVariabel.txtForder_h = "";
				 GblVariabel.txtForder_d1 = "";
				 
				FileOutputStream  oFOut = null;
				try 
				{
					// Deleting an existing file with the same name means the write starts from an
					// empty file instead of adding to an old one.
					if (oFile.exists()) {
						oFile.delete();
					} 
					oFile.createNewFile();
					oFOut = new FileOutputStream(oFile);
				    // The header line is IM, the device id and the app version, separated by pipes
				    // and ending in CRLF. UpOrder then writes the order data to the same stream.
				    String oValueHeader = "IM" + "|" + GblFunction.getIMEI(getBaseContext()) + "|"+"v." + 
				    GblFunction.getSoftwareVersion(getBaseContext()) +"|"+"\r\n";
					oFOut.write(oValueHeader.getBytes());
					Obj_EORDER_H.UpOrder(oFOut);
					
					// The end marker goes last, and the flag turns true only after it is written.
					// An IOException thrown inside UpOrder therefore leaves the flag false.
					oFOut.write("\r\n//END".getBytes());
					bTransFileOk = true;
				} 
				catch (FileNotFoundException e) 
				{
					// Returning here leaves bTransFileOk false, and the finally block still runs
					// to close the stream.
					Log.e("CreateFile", e.getLocalizedMessage());
					return;
				}
				catch (IOException e) 
				{
					Log.e("CreateFile", e.getLocalizedMessage());
					return;
				}
				finally {
					// The stream is closed after success too. If flush or close fails, the flag is
					// cleared, since the file may be incomplete.
					if (oFOut != null) {
						try {
							oFOut.flush();
							oFOut.close();
						} catch (IOException e) {
							bTransFileOk = false;
						}
					}
				}
	}
	
	/**
	 * Closes the visit for this document and saves the sale. It stamps visit times on the customer
	 * card, marks the call effective, backs up the database and updates the limit for flag-3
	 * customers. For a card not marked K it writes the header through setJualH and opens Payment
	 * when the pay type calls for it.
	 */
	private void sSave()
	{
		Obj_ECUSTCARD itemCust = new Obj_ECUSTCARD();
		Obj_ECUSTTV ObjvtcList = new Obj_ECUSTTV();
		itemCust = itemCust.getDataByDocno(GblVariabel.strDocNo);
		// Without a customer card for this document nothing is saved at all, not even the header.
		if (itemCust.getDocno() == null || itemCust.getDocno().equals(""))
		{
			return;
		}
		
		ObjvtcList = ObjvtcList.getData(itemCust.getDocno());
		// With iTimeVisit 2 the visit times are stored as 00:00:00. The existing row for document
		// and customer is updated, or a new one is created.
		if (GblVariabel.iTimeVisit == 2) { ObjvtcList.setTimeIn("00:00:00"); ObjvtcList.setTimeOut("00:00:00");
			if (ObjvtcList.isExist(itemCust.getDocno(), GblVariabel.strCustNo)) { ObjvtcList.updateData(ObjvtcList); }
			else { ObjvtcList.setDocno(itemCust.getDocno()); ObjvtcList.setCustno(itemCust.getCustno()); ObjvtcList.createData(ObjvtcList); }
		}
		
		// The time-out is stamped only once; a card that already has one keeps it.
		if (itemCust.getTimeOut() == null || itemCust.getTimeOut().equals("")) 
		{ 
			itemCust.updateCustCard(GblFunction.getCurrentTime(), GblVariabel.strDocNo);
		}
		
		// hitung outlet efektif call dan non effective call
		Obj_EPARAM oParam = new Obj_EPARAM();
		// The effective-call count is recalculated first, then the card is marked effective by
		// clearing NotEC and saving.
		oParam.updateCalEC(GblVariabel.strSalesmanType);
		// is effective call
		itemCust.setNotEC("");
		itemCust.updateCustCard();
		
		Obj_ECUSTMST objCust = new Obj_ECUSTMST();
		objCust = objCust.getData(GblVariabel.strCustNo);
		GblVariabel.strStsEdit = "";
		
		// The backup runs after the card updates and before setJualH below writes the sale header.
		GblFunction.BackUpDB();
		
		// update limit kredit
		if (objCust.getFlagCust() == null){objCust.setFlagCust("1");};
		if (objCust.getFlagCust().equals("3"))
		{
			objCust.updateCustLimit(GblVariabel.strDocNo, GblVariabel.dTotAmountInv);
		}
		
		// For a card whose Kirim is K the header is not rewritten, and the screen just closes.
		if (!itemCust.getKirim().equals("K")){
			setJualH();
			ObjCustCard = new Obj_ECUSTCARD();
			ObjCustCard.updateCustCardStsKirimBackGround(GblVariabel.strDocNo);
			
	        	 // For term Z001 the Payment screen is started and CreateDataAR then runs in the
	        	 // same call, because startActivity returns at once. Other terms open Payment when
	        	 // iPayType is not 0 or 2. setJualH has just set iPayType to 1 for them, so that
	        	 // test always passes.
	        	 if (GblVariabel.gTermCust != null && GblVariabel.gTermCust.equals("Z001"))
	    		{
	    			GblVariabel.gStatusBacaAR = "Pay";
	    			GblVariabel.strInvNo = GblVariabel.strDocNo;
	        		mIntent = new Intent();
	    			mIntent.setClass(getBaseContext(), Payment.class);
	    			startActivity(mIntent);
	    			
	    			CreateDataAR();
	    		}
	        	 else
	        	 {
	        		 if ((iPayType != 0 && iPayType != 2)){
				        		 GblVariabel.gStatusBacaAR = "Pay";
				        		 GblVariabel.strInvNo = GblVariabel.strDocNo;
				            	 mIntent = new Intent();                      
				        		 mIntent.setClass(getBaseContext(), Payment.class);
						         startActivity(mIntent); 
			        	 }
	        	 }
	         }
	         else
	         {
	        	 finish();
	         }
	}
	
	/**
	 * Writes the receivable row for this document. A new row gets an empty flag and an existing
	 * one flag 1; either way every cheque, payment, return, discount and stamp field is zeroed or
	 * blank. The cash amount is dSubTotalR cut to a whole number, e.g. 999.95 becomes 999, while
	 * AMOUNTPAID below uses the rounded 10% gross-up.
	 */
	private void CreateDataAR()
	{
		Obj_EAR oAR = new Obj_EAR();
		if (!oAR.isExist(GblVariabel.strDocNo))
		{
			oAR.setInvNo(GblVariabel.strDocNo);
			oAR.setCustno(GblVariabel.strCustNo);
			oAR.setCastAmount((long) dSubTotalR);
			oAR.setCek1No("");
			oAR.setPay1Amount(0);
			oAR.setCek2No("");
			oAR.setPay2Amount(0);
			oAR.setFlag("");
			oAR.setRemark("");
			oAR.setSlsno(GblVariabel.strSlsNo);
			oAR.setCashDisc(0);
			oAR.setTrsNo("");
			oAR.setTrsAmt(0);
			oAR.setRtnNo("");
			oAR.setTrnAmt(0);
			oAR.setRtnSlsNo("");
			oAR.setNcdNo("");
			oAR.setNcdAmt(0);
			oAR.setMaterai(0);
			oAR.setAR_OUT(0);
			oAR.createDataNew(oAR);
		} else
		{
			oAR.setInvNo(GblVariabel.strDocNo);
			oAR.setCustno(GblVariabel.strCustNo);
			oAR.setCastAmount((long) dSubTotalR);
			oAR.setCek1No("");
			oAR.setPay1Amount(0);
			oAR.setCek2No("");
			oAR.setPay2Amount(0);
			oAR.setFlag("1");
			oAR.setRemark("");
			oAR.setSlsno(GblVariabel.strSlsNo);
			oAR.setCashDisc(0);
			oAR.setTrsNo("");
			oAR.setTrsAmt(0);
			oAR.setRtnNo("");
			oAR.setTrnAmt(0);
			oAR.setRtnSlsNo("");
			oAR.setNcdNo("");
			oAR.setNcdAmt(0);
			oAR.setMaterai(0);
			oAR.updateData(oAR);
		}
		
		Obj_EPARAM oParam = new Obj_EPARAM();
		// The paid amount is the subtotal plus 10%, rounded as in setJualH.
		// Example: 999.95 gives 1,100 here and in setJualH.
		long dAmt = Math.round(dSubTotalR + (0.1 * dSubTotalR));
		oParam.updateParam("UPDATE FPIUTANG SET AMOUNTPAID = " + dAmt + " WHERE INVNO = '" + GblVariabel.strDocNo + "'");
	}
	
	/**
	 * Asks whether to send the order. Yes marks the card as sent and No does not, but both refuse
	 * to leave until the invoice has a print flag. Both then finish, set gStsExitOrder and open
	 * Payment under the same rule as sSave.
	 */
	private void showDialog1() 
    {
    	AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setIcon(R.drawable.invoice);
        builder.setTitle(Translate.translateObject.getConfirmation());
        builder.setMessage("Send OrderNo: " + GblVariabel.strDocNo + " ?");
        builder.setPositiveButton(Translate.translateObject.getYes(), new DialogInterface.OnClickListener() {
        	public void onClick(DialogInterface dialog, int which)
          {
        		try
        		{
            		ObjCustCard = new Obj_ECUSTCARD();
            		// The card is marked as sent before the print-flag check, so it stays marked
            		// even when the dialog then refuses to exit.
            		ObjCustCard.updateCustCardStsKirimBackGround(GblVariabel.strDocNo);
            		
            		ObjJualH = new Obj_EJUAL_H();
            		ObjJualH.getData(GblVariabel.strDocNo);
            		// An empty FLAG_CETAK is the state BtnPrint treats as never printed, so
            		// leaving is blocked until the invoice is printed.
            		if (ObjJualH.getFLAG_CETAK() == null || ObjJualH.getFLAG_CETAK().equals(""))
            		{
            			GblFunction.showDialog1(CanvasDetail2.this, "Exclamation", "Print Invoice, before exit", R.drawable.alert);
            			return;
            		}
            		 
            		finish();
            		// gStsExitOrder makes this screen's onResume finish it if it comes to the
            		// front again.
            		GblVariabel.gStsExitOrder = true;
            		
            		if (GblVariabel.gTermCust != null && GblVariabel.gTermCust.equals("Z001"))
            		{
            			GblVariabel.gStatusBacaAR = "Pay";
            			GblVariabel.strInvNo = GblVariabel.strDocNo;
                		mIntent = new Intent();
            			mIntent.setClass(getBaseContext(), Payment.class);
                    	startActivity(mIntent);
            		}
            		else
            		{
            			if ((iPayType != 0 && iPayType != 2)){
    			            GblVariabel.gStatusBacaAR = "Pay";
    			            GblVariabel.strInvNo = GblVariabel.strDocNo;
    						mIntent = new Intent();
    			            mIntent.setClass(getBaseContext(), Payment.class);
    			        	startActivity(mIntent); 
                		}
            		}
        		}
        		catch (Exception ex)
        		{
        			
        		}
            }
          });
        
        builder.setNegativeButton(Translate.translateObject.getNo(), new DialogInterface.OnClickListener() {
        	public void onClick(DialogInterface dialog, int which)
          {
        		// The No branch repeats the Yes steps but does not mark the card as sent.
        		ObjJualH = new Obj_EJUAL_H();
        		ObjJualH.getData(GblVariabel.strDocNo);
        		if (ObjJualH.getFLAG_CETAK() == null || ObjJualH.getFLAG_CETAK().equals(""))
        		{
        			GblFunction.showDialog1(CanvasDetail2.this, "Exclamation", "Print Invoice, before exit", R.drawable.alert);
        			return;
        		}
        		
        		finish();
        		GblVariabel.gStsExitOrder = true;
        		
        		if (GblVariabel.gTermCust != null && GblVariabel.gTermCust.equals("Z001"))
        		{
        			GblVariabel.gStatusBacaAR = "Pay";
        			GblVariabel.strInvNo = GblVariabel.strDocNo;
            		mIntent = new Intent();
        			mIntent.setClass(getBaseContext(), Payment.class);
                	startActivity(mIntent);
        		}
        		else
        		{
        			if ((iPayType != 0 && iPayType != 2)){
			        		 GblVariabel.gStatusBacaAR = "Pay";
			        		 GblVariabel.strInvNo = GblVariabel.strDocNo;
			            	 mIntent = new Intent();
			        		 mIntent.setClass(getBaseContext(), Payment.class);
			    			 startActivity(mIntent);
        			}
        		}
        	}
          });
        
        builder.show();
       
    }
	
	/**
	 * Writes the final header for the sale from the totals countPPN left. Invoice amount and
	 * SubTotalR are dSubTotalR plus 10%, rounded, and SubTotalB comes from the D2 total. Promo,
	 * PPN and discount totals are copied from the fields. It then stores the pay type and term,
	 * reloads the header and updates the receivable unless the order counts as sent.
	 */
	private void setJualH()
	{	
		 
		 String oTOP = spnTOP.getSelectedItem().toString();
		 String[] oTop1 = oTOP.split("-");
		 oTop1[0].trim().replace(" ", "");
		
		// A null term becomes an empty string here, so the trim and equals checks below never see
		// null.
		if (GblVariabel.gTermCust == null){GblVariabel.gTermCust = "";}
		String strCTerm = GblVariabel.gTermCust;
		
		// dTotAmount takes the same base as the header amounts, so updatePiutang computes the same
		// 10% figure.
		dTotAmount = dSubTotalR;
		
		Obj_EJUAL_D2 oD2 = new Obj_EJUAL_D2();
		// Example: dSubTotalR 200,000 gives 220,000 for both SubTotalR and InvAmount. A base of
		// 1,234.5 gives 1,357.95, which Math.round makes 1,358.
		ObjJualH.setSubTotalR(Math.round(dSubTotalR + (dSubTotalR * 0.1)));
		ObjJualH.setSubTotalB(Math.round(oD2.getTotAmount(GblVariabel.strDocNo)));
		ObjJualH.setSubTotalU(dTotPromo);
		// The cash discount held by this header object, loaded after countPPN ran, is copied into
		// the Rp field.
		ObjJualH.setCastDiscRp(ObjJualH.getCastDisc());
		ObjJualH.setPPN(dPPN);
		ObjJualH.setInvAmount(Math.round(dSubTotalR + (0.1 * dSubTotalR)));
	    ObjJualH.setTotDisc1(dTotDisc1);
		ObjJualH.setTotDisc2(dTotDisc2);
		ObjJualH.setTotDiscPc(dTotDiscPC);
		ObjJualH.setOrderDate(GblFunction.getDateTime());
		ObjJualH.setPoNo(GblVariabel.strDocNo);
		
		// A Z001 sale gets a due date of the transaction date plus 0 days. The credit branch keeps
		// whatever due date was loaded.
		if (GblVariabel.gTermCust != null && GblVariabel.gTermCust.equals("Z001"))
		{
			 iPayType = 0;
		}
		else
		{
			iPayType = 1;  
		}
		
		switch (iPayType) {
		case 0:
		case 2:
			ObjJualH.setDueDate(GblFunction.addDate(GblVariabel.strTgltrans, 0));
			ObjJualH.setCTerm(strCTerm);
			break;
		case 1:
		case 3:
		default:
			ObjJualH.setCTerm(strCTerm);
			if (GblVariabel.gFlagLimit == null){GblVariabel.gFlagLimit = "";}
			break;
		}
		
		if (ObjJualH.getKS() == null){ObjJualH.setKS("");}
		
		// The T/K pay type set here is replaced just below by 0 or 1 from the term, so updateData
		// stores 0 for Z001 and 1 otherwise.
		if (strCTerm.trim().equals("0")){ObjJualH.setPayType("T");} else {ObjJualH.setPayType("K");}
		ObjJualH.setSlsDiv(GblVariabel.strCustDiv);
		
		
		if (GblVariabel.gTermCust != null && GblVariabel.gTermCust.equals("Z001"))
		{
			ObjJualH.setPayType("0");
		}
		else
		{
			ObjJualH.setPayType("1");
		}
		
		// Both update calls run, and the header is then reloaded so FLAG_CETAK reflects the
		// database.
		ObjJualH.updateData(ObjJualH);
		ObjJualH.updateDataPayType(ObjJualH);
		ObjJualH = new Obj_EJUAL_H();
		ObjJualH.getData(GblVariabel.strDocNo);
		// Once the header has a print flag, the global strStsKirim becomes K and updatePiutang is
		// skipped. This class never sets it back to another value.
		if (ObjJualH.getFLAG_CETAK() != null && !ObjJualH.getFLAG_CETAK().equals(""))
		{
			 GblVariabel.strStsKirim = "K";
		}
		if (!GblVariabel.strStsKirim.equals("K"))
		{
			updatePiutang();	
		}
	
	}
	
	/**
	 * Creates or updates the receivable for this document. Due date and invoice date come from the
	 * header that setJualH just reloaded. Both amounts are dTotAmount plus 10%, rounded, e.g.
	 * 50,000 gives 55,000.
	 */
	private void updatePiutang()
	{
		Obj_EPIUTANG obj = new Obj_EPIUTANG();
		obj.setInvNo(GblVariabel.strDocNo);
		obj.setCustNo(GblVariabel.strCustNo);
		obj.setDueDate(ObjJualH.getDueDate());
		obj.setSlsNo(GblVariabel.strSlsNo);
		obj.setInvDate(ObjJualH.getOrderDate());
		obj.setInvAmount(Math.round(dTotAmount + (dTotAmount * 0.1)));
		obj.setRealInv(Math.round(dTotAmount + (0.1 * dTotAmount)));
		
		// Existence is checked with the header's order number, while the row carries strDocNo. The
		// two must match for the row to be updated rather than created a second time.
		if (obj.isExist(ObjJualH.getOrderNo()))
		{
			obj.updatePiutang(obj);
		}
		else
		{
			obj.createData(obj);
		}
	}
	
	// for update PPN realization
	private void countPPN(String pONo)
	{
		// Makes two passes over the order lines. The first sums net line amounts into dSubTotalR.
		// The second works out each line's cash discount share, BP discount, regular discount and
		// tax, writes them back per line and adds to the activity's totals; the header's cash
		// discount is written at the end. The totals are added to, not reset, so a second call
		// would add every line again.
		ArrayList<Obj_EJUAL_D1> lstData = new ArrayList<Obj_EJUAL_D1>(); 
		Obj_EJUAL_D1 oD1 = new Obj_EJUAL_D1();
		Obj_EJUAL_D3 oD3 = new Obj_EJUAL_D3();
		// Lines are read for pONo, while the promo total and all writes use GblVariabel.strDocNo;
		// onCreate passes that same document.
		lstData = oD1.getDataList(pONo);
		Obj_EVDISINV_D oDisc = new Obj_EVDISINV_D();
		
		// get total promo
		dTotPromo = oD3.getTotProAmount(GblVariabel.strDocNo);
		dTotAmountInv = 0;
		for (Obj_EJUAL_D1 obj:lstData)
		{
			// A line's net is its amount minus discounts 1 and 2 and their KK parts, e.g. 100,000
			// with 5,000 and 2,000 off gives 93,000.
			dSubTotalR = dSubTotalR + obj.getAmount() - (obj.getRpDisc1() + obj.getRpDisc1KK() + obj.getRpDisc2() + obj.getRpDisc2KK());
		}
		
		// invoice total used for the cash discount bracket
		double dSubTotalInv = dSubTotalR + (0.1 * dSubTotalR) - dTotPromo;
		// Example: dSubTotalR 93,000 with no promo gives an invoice total of 102,300. That total
		// and the customer's gVDiscCust select the discount row.
		oDisc = oDisc.getData(dSubTotalInv, GblVariabel.gVDiscCust);
		
		// getPercen is applied per 10,000 of the invoice total, e.g. 102,300 with a percen of 200
		// gives 2,046.
		double dCashDisc1 = (dSubTotalInv / 10000) * oDisc.getPercen();
		
		double dTotalAmount = 0;
		
		for (Obj_EJUAL_D1 obj:lstData)
		{
			double dDisc1 = obj.getRpDisc1() + obj.getRpDisc1KK();
			double dDisc2 = obj.getRpDisc2() + obj.getRpDisc2KK();
			double dCasDisc = 0;
			double dAmtProm = 0;
			Obj_ETPR3_H1 oTPRH1 = new Obj_ETPR3_H1();
			
			// get promo amount
			oTPRH1 = oTPRH1.getData(obj.getPCode());
			// Lines whose product has a TPR3 promo header subtract both promo amounts; for other
			// lines dAmtProm stays 0.
			if (oTPRH1.getPCode() != null && !oTPRH1.getPCode().equals(""))
			{
				dAmtProm = oTPRH1.getProAmount1() + oTPRH1.getProAmount2();
			}
			
			double dDiscTotal = dDisc1 + dDisc2;
			dTotalAmount = obj.getAmount() - (dDiscTotal + dAmtProm);
			
			// The cash discount is spread in proportion to each line's net, e.g. a line net of
			// 51,150 out of 102,300 takes half of 2,046, i.e. 1,023. A flag other than O or 0, or
			// a zero invoice total, gives no cash discount, and the zero check keeps the division
			// from running on 0.
			if ((GblVariabel.gFlagCashDisc.equals("O") || GblVariabel.gFlagCashDisc.equals("0")) && dSubTotalInv != 0)
			{
				dCasDisc = dTotalAmount / dSubTotalInv * dCashDisc1;
			}
			else
			{
				dCasDisc = 0;
			}
            
			(ObjMaster = new Obj_EMASTER()).getData(obj.getPCode());
			
			// These globals are zeroed before each BPDiscPCode call and read after it. If the call
			// leaves them untouched, a line uses 0 rather than the previous line's BP values.
			GblVariabel.gTBPDisc = 0;
			GblVariabel.gTBPDiscD1 = 0;
		    GblVariabel.gTBPDiscD2 = 0;
			GblVariabel.gTBPDiscD3 = 0;
			GblVariabel.gTBPDiscD4 = 0;
			GblVariabel.gTBPDiscD5 = 0;
			GblVariabel.gTBPDiscP1 = 0;
			GblVariabel.gTBPDiscP2 = 0;
			GblVariabel.gTBPDiscP3 = 0;
			GblVariabel.gTBPDiscP4 = 0;
			GblVariabel.gTBPDiscP5 = 0;
			GblVariabel.gTBPAmountD = 0;
			GblVariabel.gTBPAmountP = 0;
			GblVariabel.gTBPAmount = 0;
			GblVariabel.gTBPDiscFix = 0;
			
			
			double dDisc3 = obj.getRpDisc3();
			//-----------------cek BP disc ---------------------------//
			double dTotAmount1 = obj.getBrutAmount() - dDisc3;
			// The BP lookup gets the line's product line, brand and MG3 from the master just
			// loaded. Its base is gross minus discount 3, e.g. 120,000 gross with 10,000 discount
			// 3 gives 110,000.
			GblFunction.BPDiscPCode(GblVariabel.strDocNo, GblVariabel.strCustNo, 
					GblVariabel.gGrupOut, 
					obj.getPCode(), 
					(ObjMaster.getPrLin()), 
					(ObjMaster.getBrand()),
					(ObjMaster.getMG3()),
				    obj.getXQty(),
				    obj.getBrutAmount(),
				    GblVariabel.gTypeOut,
				    GblVariabel.gGradeID,
				    dTotAmount1
				    );
			
			//-------------end ----------------------------------//
			
			dCashDisc += dCasDisc;	
			
			double dPcp = obj.getPcp();
			// The regular discount is sDisc percent of gross after the fixed BP discount and
			// discount 3, e.g. sDisc 5 on 120,000 with 0 and 10,000 off gives 5,500.
			double dTotdiscReg = obj.getSDisc() * (obj.getBrutAmount() - (GblVariabel.gTBPDiscFix + obj.getRpDisc3())) / 100;
			
			// dTotDisc collects regular discount, PCP, discount 3 and BP discount per line, while
			// dTotDiscRegular collects discount 3 alone.
			dTotDisc += dTotdiscReg + dPcp + obj.getRpDisc3() + GblVariabel.gTBPDisc;
			dTotDiscRegular += obj.getRpDisc3();
			
			dTotBPDisc += GblVariabel.gTBPDisc;
			
			// update ppn
			double dPPNRate = obj.getSPPN() / 100.0 / ((obj.getSPPN() + 10000.0) / 100.0);
			// Tax is taken out of a tax-inclusive base at the rate sPPN/(sPPN+10000). An sPPN of
			// 1000 gives 1/11, so a base of 110,000 yields 10,000 of tax.
			double dAmountPPN = obj.getAmount() + GblVariabel.gTBPAmount;
			double dDiscPPN = dDiscTotal + dTotdiscReg + dPcp;
			// The taxable base is amount plus BP amount, minus discounts 1 and 2, regular
			// discount, PCP, discount 3, BP discount, promo and this line's cash discount share.
			double dErrPPN = dPPNRate * (dAmountPPN - (dDiscPPN + obj.getRpDisc3() + GblVariabel.gTBPDisc) - dAmtProm - dCasDisc);
			
			// A second tax figure uses the same base at the line's sPPNDP rate, and updatePPN
			// stores both per product.
			double dPPN10 = obj.getSPPNDP() / 100.0 / ((obj.getSPPNDP() + 10000.0) / 100.0) * (obj.getAmount()
					+ GblVariabel.gTBPAmount - (dDiscPPN + obj.getRpDisc3() + GblVariabel.gTBPDisc) - dAmtProm - dCasDisc);
			
			obj.updatePPN(dErrPPN, dPPN10, pONo, obj.getPCode());
			
			// BP amounts are added to dSubTotalR only after the first pass and the invoice total
			// were computed. They therefore do not change the cash discount bracket, but they do
			// reach setJualH and the receivable.
			dSubTotalR += GblVariabel.gTBPAmount;
			
			// dTotAmountInv adds, per line, gross plus BP amount, less discount 3, PCP, regular
			// and BP discount, plus this line's tax. BtnPrint compares it with the credit limit.
			dTotAmountInv += obj.getBrutAmount() + GblVariabel.gTBPAmount - (obj.getRpDisc3() + dPcp 
								+ dTotdiscReg + GblVariabel.gTBPDisc) + dErrPPN;
			
			// BP results go back onto the line. Levels 1 to 10 alternate the gTBPDiscP and
			// gTBPDiscD values for tiers 1 to 5, the P and D amounts go into the KK discount
			// fields, and the regular discount goes into RpDisc4.
			Obj_EJUAL_D1 oD1PD = new Obj_EJUAL_D1();
			oD1PD.setLevel1(Double.toString(GblVariabel.gTBPDiscP1));
			oD1PD.setLevel2(Double.toString(GblVariabel.gTBPDiscD1));
			oD1PD.setLevel3(Double.toString(GblVariabel.gTBPDiscP2));
			oD1PD.setLevel4(Double.toString(GblVariabel.gTBPDiscD2));
			oD1PD.setLevel5(Double.toString(GblVariabel.gTBPDiscP3));
			oD1PD.setLevel6(Double.toString(GblVariabel.gTBPDiscD3));
			oD1PD.setLevel7(Double.toString(GblVariabel.gTBPDiscP4));
			oD1PD.setLevel8(Double.toString(GblVariabel.gTBPDiscD4));
			oD1PD.setLevel9(Double.toString(GblVariabel.gTBPDiscP5));
			oD1PD.setLevel10(Double.toString(GblVariabel.gTBPDiscD5));
			oD1PD.setRpDisc1KK(GblVariabel.gTBPAmountP);
			oD1PD.setRpDisc2KK(GblVariabel.gTBPAmountD);
			oD1PD.setOrderNo(GblVariabel.strDocNo);
			oD1PD.setRpDisc4(dTotdiscReg);
			oD1PD.setPCode(obj.getPCode());
			oD1PD.updateDiscBP(oD1PD);
			
			
			dPPN += dErrPPN;
			dTotDiscPC = dTotDiscPC + obj.getRpDiscPc() + obj.getRpDiscPcKK();
			dTotDisc1 += dDisc1;
			dTotDisc2 += dDisc2;
		}
		
		// The header gets the bracket percent and the summed cash discount only after every line
		// is done.
		ObjJualH.updateCashDisc(GblVariabel.strDocNo, oDisc.getPercen(), dCashDisc); 
	}
	
	/**
	 * Marks the order as being edited: strStsEdit 2 makes BtnClose report unsaved data. It clears
	 * gStsExitOrder so this screen's onResume check does not fire, then reopens the Canvas screen.
	 */
	public void BtnBack(View v) {
			GblVariabel.strStsEdit = "2";
			GblVariabel.gStsExitOrder = false;
			finish();
			Intent oC = new Intent();
			oC.setClass(getBaseContext(), Canvas.class);
			startActivity(oC);
	}
	
	/**
	 * BtnShip and BtnSug both open Shipping with gStatusFrom CANVAS; only gStatusNote differs,
	 * Shipping here and Suggestion in BtnSug.
	 */
	public void BtnShip(View v) {
			Intent oC = new Intent();
			GblVariabel.gStatusFrom = "CANVAS";
			GblVariabel.gStatusNote = "Shipping";
			oC.setClass(getBaseContext(), Shipping.class);
			startActivity(oC);
	}
	
	public void BtnSug(View v) {
				Intent oC = new Intent();
				GblVariabel.gStatusFrom = "CANVAS";
				GblVariabel.gStatusNote = "Suggestion";
				oC.setClass(getBaseContext(), Shipping.class);
				startActivity(oC);				
		}
	
	/**
	 * Prints a test copy. A new line list is filled by printTextTest and the Datamax printer list
	 * screen is opened, with gStatusPrintFrom left empty rather than CANVAS.
	 */
	public void BtnPrintTest(View v)
	{	
		 GblVariabel.LstPrintDatamax = new ArrayList<String>();
		 GblVariabel.gStatusPrintFrom = "";
		 printTextTest();
		 Intent oListPrint = new Intent();
         oListPrint.setClass(getBaseContext(), ListPrinterDatamax.class);
         startActivity(oListPrint);
	}
	
	/**
	 * Prints the invoice. The pay type comes from the term, setJualH saves the header, and either
	 * the original or a numbered copy is built depending on FLAG_CETAK.
	 */
	public void BtnPrint(View v) {
		// Order tunai
		if (GblVariabel.gTermCust != null && GblVariabel.gTermCust.equals("Z001"))
		{
			iPayType = 0;
		}
		else
		{
			iPayType = 1;  
		}
		
		switch (iPayType) {
		case 0:
		case 2:
		{
			setJualH();
			
			ObjJualH = new Obj_EJUAL_H();
			ObjJualH.getData(GblVariabel.strDocNo);
			   // setJualH has just written the header, so FLAG_CETAK is read fresh. A set flag
			   // builds a Copy n reprint, an empty one the original.
			   if (ObjJualH.getFLAG_CETAK() != null && !ObjJualH.getFLAG_CETAK().equals(""))
			   {
				   GblVariabel.gStatusPrintFrom = "CANVAS";
	        	   GblVariabel.LstPrintDatamax = new ArrayList<String>();
	        	   printTextReprint();
			   }
			   else
			   {
	        	   GblVariabel.LstPrintDatamax = new ArrayList<String>();
	        	   printText();
	        	   GblVariabel.gStatusPrintFrom = "CANVAS";
			   }
        	
        	  Intent oListPrint = new Intent();
              oListPrint.setClass(getBaseContext(), ListPrinterDatamax.class);
              startActivity(oListPrint);
			break;
		}
			
		// The credit path differs from the cash path only by the credit-limit check before
		// setJualH.
		case 1:
		case 3:
		default:
		{
			 // A credit sale stops before anything is saved when the limit is below the customer's
			 // other invoices plus dTotAmountInv. Example: limit 5,000,000, other invoices
			 // 4,200,000 and this order 900,000 give 5,100,000, so printing is refused.
			 if(GblVariabel.glCLimit < (ObjJualH.getTotInvByCust(GblVariabel.strCustNo, GblVariabel.strDocNo) + dTotAmountInv))
			 {
				 Toast.makeText(getBaseContext(), "Sales exceeded the credit limit", Toast.LENGTH_SHORT).show();
				 return;
			 }
			 
			 setJualH();
				
			ObjJualH = new Obj_EJUAL_H();
			ObjJualH.getData(GblVariabel.strDocNo);
			
			   if (ObjJualH.getFLAG_CETAK() != null && !ObjJualH.getFLAG_CETAK().equals(""))
			   {
				   GblVariabel.gStatusPrintFrom = "CANVAS";
	        	   GblVariabel.LstPrintDatamax = new ArrayList<String>();
	        	   printTextReprint();
			   }
			   else
			   {
	        	   GblVariabel.LstPrintDatamax = new ArrayList<String>();
	        	   printText();
	        	   GblVariabel.gStatusPrintFrom = "CANVAS";
			   }
	        	
	        	  Intent oListPrint = new Intent();
	              oListPrint.setClass(getBaseContext(), ListPrinterDatamax.class);
	              startActivity(oListPrint);
			break;
		}
		}
	}
	
	/**
	 * Both branches call sSave; the credit branch first replaces a null gFlagLimit with an empty
	 * string.
	 */
	public void BtnSave(View v) {
		// Order tunai
		if (GblVariabel.gTermCust != null && GblVariabel.gTermCust.equals("Z001"))
		{
			iPayType = 0;
		}
		else
		{
			iPayType = 1;  
		}
		
		switch (iPayType) {
		case 0:
		case 2:
			sSave();
			break;
			
		case 1:
		case 3:
		default:
			if (GblVariabel.gFlagLimit == null){GblVariabel.gFlagLimit = "";}
			sSave();
			break;
		}
	}
	
	/**
	 * sSave clears strStsEdit and BtnBack sets it to 2. Any non-empty value blocks closing with a
	 * toast.
	 */
	public void BtnClose(View v) {
		  if (GblVariabel.strStsEdit != null && !GblVariabel.strStsEdit.equals(""))
	      {
		  	Toast.makeText(getBaseContext(), "Unsaved data", Toast.LENGTH_SHORT).show();
		 }
		  else
		  {
			  finish();
			  GblVariabel.gStsExitOrder = true;
		  }
	}
	
    
	/**
	 * Appends gPostJson to a per-day log under EskaMobile/logGPS, named from distributor, salesman
	 * and date, so every call on the same day adds to one file. Nothing is written while gLat is
	 * null or 0. The method returns true whether or not the write worked.
	 */
	private boolean PostJson() {
    	
		String oFileName = "JSON" + "_" + GblVariabel.strDistID + "_" + GblVariabel.strSlsNo + "_" + GblVariabel.strTgltrans.replace("-", "").trim().toString()
		   	         		   + ".txt";
       String oFileNamePath = GblVariabel.getStorageCard + "/EskaMobile/logGPS/" + oFileName ;
	
       File oFile = new File(oFileNamePath);
       try {
           if (GblVariabel.gLat != null && !GblVariabel.gLat.equals("0"))
           {
               if (!oFile.exists()) oFile.createNewFile();
               
               // The writer opens in append mode; closing the BufferedWriter also closes the
               // FileWriter under it.
               FileWriter oFW = new FileWriter(oFileNamePath, true);
               BufferedWriter oBW = new BufferedWriter(oFW);
               oBW.write(GblVariabel.gPostJson.toString());
               oBW.close();
           }
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		return true;
	}
	
	/**
	 * Posts the order form fields held in GblVariabel to sendO.php under gWebAdd, or under a fixed
	 * address when gWebAdd is empty. It reads the whole reply and shows it in a toast, and it
	 * returns true in every case. IO and encoding errors are only printed, and protocol errors are
	 * dropped.
	 */
	private boolean sCekvalid1()
	  {
    	BufferedReader rd = null;
	    String result = "";
	      try { 
		      HttpClient httpClient = new DefaultHttpClient();
		      HttpPost httpPost;
		      
		      if (GblVariabel.gWebAdd != null && !GblVariabel.gWebAdd.equals(""))
						{
							 httpPost = new HttpPost(GblVariabel.gWebAdd.toString().trim() + "/sendO.php");
					 }
					 else
					 {
						 httpPost = new HttpPost("http://sfa.distributor.example/sendO.php");
					 }
		      
		      List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
		      params.add(new BasicNameValuePair("txtTg", GblVariabel.strTgltrans));
	   		  params.add(new BasicNameValuePair("txtBr", GblVariabel.strDistID));
	   		  params.add(new BasicNameValuePair("txtSr", GblVariabel.strSlsNo));
	   		  params.add(new BasicNameValuePair("txtCs", GblVariabel.strCustNo));
	   		  params.add(new BasicNameValuePair("fvisit", GblVariabel.txtFvisit));
	   		  params.add(new BasicNameValuePair("fcustcard", GblVariabel.txtFcustcard));
	   		  params.add(new BasicNameValuePair("fcustcard1", GblVariabel.txtFCustcard1));
	   		  params.add(new BasicNameValuePair("forder_h", GblVariabel.txtForder_h));
	   		  params.add(new BasicNameValuePair("forder_d1", GblVariabel.txtForder_d1));
	   		
	   		  httpPost.setEntity(new UrlEncodedFormEntity(params));
	   		  HttpResponse httpResponse = httpClient.execute(httpPost);
	   		  // Reply lines are joined without separators, and the result is trimmed before it is
	   		  // shown.
	   		  rd = new BufferedReader(new InputStreamReader(httpResponse.getEntity().getContent()));
	   		  StringBuffer result1 = new StringBuffer(""); 
	   		  String line = ""; 
	   		while ((line = rd.readLine()) != null) 
	   		{ 
	   			result1.append(line); 
	   		} 
	   		rd.close();
	   		result = result1.toString().trim(); 
	   		  Toast.makeText(getBaseContext(), result, Toast.LENGTH_SHORT).show();
	    } 
	    catch(UnsupportedEncodingException e) {
	    	e.printStackTrace();
	    } 
	    catch(ClientProtocolException e){
	    }
	    catch(IOException e){
	    	e.printStackTrace();
	    }
	      finally
	      {
	    	  // The finally close covers the error paths where the read loop never reached
	    	  // rd.close.
	    	  if(rd != null)
	    	  try {
	    		  rd.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
	      }
	      
		return true;  
	  }
	/**
	 * Builds a receipt byte frame for the Printer and PocketPos printer. The text body has one
	 * block per order line followed by tax totals; it and the fixed labels are each rendered by
	 * Printer.printfont, copied end to end into one array and wrapped by FramePack.
	 */
	private byte[] printStrukTest() {
		String oTime = DateUtil.timeMilisToString(System.currentTimeMillis(),
				"dd/MM/yyyy  HH:mm");
		String oOrderNo = "" + GblVariabel.strDocNo;
		String oCustNo = GblVariabel.strCustNo + " - "
				+ GblVariabel.strCustName;
		String oSales = "Sales Employee - " + GblVariabel.strSlsName;

		StringBuilder oSbR1 = new StringBuilder();
		oSbR1.append("--------------------------------\n");
		oSbR1.append("Printed at " + oTime + "\n");
		oSbR1.append("--------------------------------\n");
		// Product Print
		lstProdOrder1 = new ArrayList<Obj_EJUAL_D1>();
		ObjJualD1 = new Obj_EJUAL_D1();
		lstProdOrder1 = ObjJualD1.getDataList(GblVariabel.strDocNo); 

		double dSubTotal = 0;
		double dTotPpn   = 0;
		for (Obj_EJUAL_D1 obj : lstProdOrder1) {
			
			oSbR1.append(obj.getPCode() + "\n");
			ObjMaster = new Obj_EMASTER();
			ObjMaster.getData(obj.getPCode());
			oSbR1.append(ObjMaster.getPCodeName() + "\n\n");
			oSbR1.append(GblFunction.toCurrency1(obj.getSellPrice1()) + " x "
					+ obj.getQty() + "          "
					+ GblFunction.toCurrency1(obj.getAmount()) + "\n");
			dSubTotal += obj.getAmount();
			// Tax per line is taken out of the amount with sPPN/(sPPN+10000), e.g. 11,000 at sPPN
			// 1000 gives 1,000, so Sub-Total shows 10,000 and Grand Total 11,000.
			dTotPpn = dTotPpn + (obj.getSPPN() / 100.0 / ((obj.getSPPN() + 10000.0) / 100.0) * obj.getAmount());
		}
		
		oSbR1.append("--------------------------------\n");
		oSbR1.append("Sub-Total   : "
				+ GblFunction.toCurrency1(dSubTotal-dTotPpn) + "\n");
		oSbR1.append("vAT         : "
				+ GblFunction.toCurrency1(dTotPpn) + "\n");
		oSbR1.append("Grand Total : "
				+ GblFunction.toCurrency1(dSubTotal) + "\n");
		oSbR1.append("================================");

		String oLabCopy = "COPY  RECEIPT";

		byte[] byteLabCopy = Printer.printfont(oLabCopy, (byte) 0x01,
				(byte) 0x31, (byte) 0x1a, (byte) 0x0);
		byte[] byteDtime = Printer.printfont(oTime, (byte) 0x01, (byte) 0x31,
				(byte) 0x1a, (byte) 0x0);
		byte[] byteOrder = Printer.printfont(oOrderNo, (byte) 0x01,
				(byte) 0x31, (byte) 0x1a, (byte) 0x0);
		byte[] byteBrand = Printer.printfont("OUTLET - XYZ 01", (byte) 0x01,
				(byte) 0x31, (byte) 0x1a, (byte) 0x0);
		byte[] byteCustomer = Printer
				.printfont("REGULAR CUSTOMER", (byte) 0x01,
						(byte) 0x31, (byte) 0x1a, (byte) 0x0);
		byte[] byteCUST = Printer.printfont(oCustNo, (byte) 0x01,
				(byte) 0x31, (byte) 0x1a, (byte) 0x0);
		byte[] byteSales = Printer.printfont(oSales, (byte) 0x01,
				(byte) 0x31, (byte) 0x1a, (byte) 0x0);
		byte[] byteBody = Printer.printfont(oSbR1.toString(), (byte) 0x01,
				(byte) 0x30, (byte) 0x1a, (byte) 0x0);
		byte[] byteParaf = Printer.printfont(
				"(CUSTOMER SIGN)\n\n\n\n--------------------------------",
				(byte) 0x01, (byte) 0x31, (byte) 0x1a, (byte) 0x0);
		byte[] byteBalance = Printer.printfont(oTime, (byte) 0x01,
				(byte) 0x30, (byte) 0x1a, (byte) 0x0);

		byte[] byteContent = Printer.printfont("CUSTOMER COPY\n",
				(byte) 0x01, (byte) 0x31, (byte) 0x1a, (byte) 0x0);

		// The buffer is the sum of all eleven parts. The copies below fill it in a different
		// order, with content before balance, but the total length matches, so the array is filled
		// exactly.
		int len = byteLabCopy.length + byteDtime.length + byteOrder.length
				+ byteBrand.length + byteCustomer.length
				+ byteCUST.length + byteSales.length
				+ byteBody.length + byteParaf.length
				+ byteBalance.length + byteContent.length;

		byte[] pByte = new byte[len];

		System.arraycopy(byteLabCopy, 0, pByte, 0, byteLabCopy.length);

		// i tracks the next free offset, and each copy moves it on by the part just written.
		int i = 0 + byteLabCopy.length;
		System.arraycopy(byteDtime, 0, pByte, i, byteDtime.length);

		i += byteDtime.length;
		System.arraycopy(byteOrder, 0, pByte, i, byteOrder.length);
		i += byteOrder.length;
		System.arraycopy(byteBrand, 0, pByte, i, byteBrand.length);
		i += byteBrand.length;
		System.arraycopy(byteCustomer, 0, pByte, i, byteCustomer.length);
		i += byteCustomer.length;
		System.arraycopy(byteCUST, 0, pByte, i, byteCUST.length);
		i += byteCUST.length;
		System.arraycopy(byteSales, 0, pByte, i, byteSales.length);
		i += byteSales.length;
		System.arraycopy(byteBody, 0, pByte, i, byteBody.length);
		i += byteBody.length;
		System.arraycopy(byteParaf, 0, pByte, i, byteParaf.length);
		i += byteParaf.length;
		System.arraycopy(byteContent, 0, pByte, i, byteContent.length);
		i += byteContent.length;
		System.arraycopy(byteBalance, 0, pByte, i, byteBalance.length);

		return PocketPos.FramePack((byte) 0x44, pByte, 0, pByte.length);

	}
	
	/**
	 * Fills GblVariabel.LstPrintDatamax with the original invoice. The lines run from heading,
	 * distributor lines, sale type and customer block to a name line and an amount line per
	 * product. Total, note, a payment block for Z001, signature area and print time follow.
	 * printTextReprint and printTextTest build the same layout under a different heading mark.
	 */
	private void printText()
	{
		GblVariabel.LstPrintDatamax.add("                                                 **ASLI**");
		GblVariabel.LstPrintDatamax.add("PT. CONTOH NIAGA");
		GblVariabel.LstPrintDatamax.add(GblVariabel.strDistName);
		GblVariabel.LstPrintDatamax.add(GblVariabel.strDistAddress);
		GblVariabel.LstPrintDatamax.add(GblVariabel.strDistTelp);
		GblVariabel.LstPrintDatamax.add("");
		 
		 // The term spinner selection is split on the dash to look up the term, but the term
		 // printed beside the outlet comes from gTermCust.
		 String oTOP = spnTOP.getSelectedItem().toString();
		 String[] oTop1 = oTOP.split("-");
		 String p = oTop1[0].trim().replace(" ", "");
		 ObjTOP = new Obj_ETOP();
		 ObjTOP.getData(p);
		 
		 ObjJualH = new Obj_EJUAL_H();
		 ObjJualH.getData(GblVariabel.strDocNo);
		 
		 if (GblVariabel.gTermCust == null){GblVariabel.gTermCust = "";}
		 String vCTerm = GblVariabel.gTermCust;
		 
		 // Pay type is forced to 0 or 1 from the term just before the branch, so only the TUNAI
		 // and KREDIT lines for 0 and 1 are reached here.
		 if (GblVariabel.gTermCust != null && GblVariabel.gTermCust.equals("Z001"))
		 {
			 ObjJualH.setPayType("0");
		 }
		 else
		 {
			 ObjJualH.setPayType("1");
		 }
		 
		 if ((ObjJualH.getPayType() != null) && ObjJualH.getPayType().equals("0"))
		 {
			 GblVariabel.LstPrintDatamax.add("                    NOTA PENJUALAN               TUNAI");
		 }
		 else if ((ObjJualH.getPayType() != null) && ObjJualH.getPayType().equals("1"))
		 {
			 GblVariabel.LstPrintDatamax.add("                    NOTA PENJUALAN              KREDIT");
		 }
		 else if ((ObjJualH.getPayType() != null) && ObjJualH.getPayType().equals("2"))
		 {
			 GblVariabel.LstPrintDatamax.add("                    NOTA PENJUALAN               TUNAI");
		 }
		 else if ((ObjJualH.getPayType() != null) && ObjJualH.getPayType().equals("3"))
		 {
			 GblVariabel.LstPrintDatamax.add("                    NOTA PENJUALAN              KREDIT");
		 }
		 else{
			 GblVariabel.LstPrintDatamax.add("                    NOTA PENJUALAN               TUNAI");
		 }
		GblVariabel.LstPrintDatamax.add("=========================================================");
		GblVariabel.LstPrintDatamax.add("Order No   : " + GblVariabel.strDocNo);
		Obj_ECUSTMST oCust = new Obj_ECUSTMST();
		oCust.getData(GblVariabel.strCustNo);
		GblVariabel.LstPrintDatamax.add("Outlet     : " + GblVariabel.strCustNo + "     / " + vCTerm);
		GblVariabel.LstPrintDatamax.add("           : " + GblVariabel.strCustName);
		if (oCust.getCustAdd1() != null && !oCust.getCustAdd1().equals(""))
		{
			GblVariabel.LstPrintDatamax.add("           : " + oCust.getCustAdd1());
		}
		if (oCust.getCustAdd2() != null && !oCust.getCustAdd2().equals(""))
		{
			GblVariabel.LstPrintDatamax.add("           : " + oCust.getCustAdd2());
		}
		if (oCust.getPhone() != null && !oCust.getPhone().equals(""))
		{
			GblVariabel.LstPrintDatamax.add("           : " + oCust.getPhone());
		}
		GblVariabel.LstPrintDatamax.add("SlsNo      : " + GblVariabel.strSlsNo + " / " + GblVariabel.strSlsName);
		GblVariabel.LstPrintDatamax.add("---------------------------------------------------------");
		GblVariabel.LstPrintDatamax.add("BRAND             QTY                HS          SUBTOTAL");
		GblVariabel.LstPrintDatamax.add("---------------------------------------------------------");
		
		
		 // product
		 lstProdOrder = new ArrayList<Obj_EJUAL_D1>();
		 lstProdOrder.clear();
		 ObjJualD1 = new Obj_EJUAL_D1();
		 lstProdOrder = ObjJualD1.getDataList(GblVariabel.strDocNo);
		 for (int i=0; i < lstProdOrder.size();i++)
		 {

			 Obj_EJUAL_D1 oObj = lstProdOrder.get(i);
			 double dDisc = 0;
			 dDisc += oObj.getRpDiscPc() + oObj.getRpDiscPcKK();
			
			 // ObjMaster is reused as a holder for each product's name and must not be null;
			 // onCreate and countPPN both assign it before any print.
			 ObjMaster.getData(oObj.getPCode().toString().trim());
			 GblVariabel.LstPrintDatamax.add(ObjMaster.getPCodeName());
			 // The printed line total is quantity times price less the PC discounts, e.g. 3 x
			 // 10,000 with 1,500 off prints 28,500. Discounts 1 to 3 and tax are not taken off
			 // here.
			 double dTotAmount = (oObj.getQty() * oObj.getSellPrice1()) - dDisc ;
			 String xQty = (oObj.getXQty());
			 GblVariabel.LstPrintDatamax.add(xQty + "   x   " + GblFunction.toCurrency1(oObj.getSellPrice1()) + "\t" + GblFunction.toCurrency1(dDisc) + 
					 "\t" + GblFunction.toCurrency1(dTotAmount));
				
		 }
		GblVariabel.LstPrintDatamax.add("---------------------------------------------------------");
		this.data = new HashMap<String, String>();
		// The starting intent must carry a serializable HashMap under data, with dTotAmount, PPN
		// and TotDisc1 as number strings. A missing key makes parseDouble throw.
		data = (HashMap<String, String>) getIntent().getExtras().getSerializable("data");
		
		sTotInv = 0;
		sTotInv = Double.parseDouble(data.get("dTotAmount")) + GblVariabel.gTBPAmount;				
		sTotalPPN = Double.parseDouble(data.get("PPN"));
		double sTDiscB = Double.parseDouble(data.get("TotDisc1"));
		// Total is dTotAmount plus gTBPAmount, less TotDisc1, plus PPN, e.g. 100,000 + 0 - 5,000 +
		// 9,500 prints 104,500. gTBPAmount is the value left by the last line of countPPN's loop,
		// not a sum over lines.
		sTotOrder = (sTotInv - sTDiscB) + sTotalPPN;
		
		GblVariabel.LstPrintDatamax.add("\t\t\t   Total   : " + GblFunction.toCurrencyRp(sTotOrder));
		
		// lampiran
		GblVariabel.LstPrintDatamax.add("");
		GblVariabel.LstPrintDatamax.add("Note :");
		if (ObjJualH.getKS() != null)
		{
			GblVariabel.LstPrintDatamax.add(ObjJualH.getKS());
		}
		else
		{
			GblVariabel.LstPrintDatamax.add("");
		}
		
		
		// Z001 invoices get a payment block with the whole total already filled in on the Tunai
		// line.
		if (GblVariabel.gTermCust != null && GblVariabel.gTermCust.equals("Z001"))
		{
			GblVariabel.LstPrintDatamax.add("");
			GblVariabel.LstPrintDatamax.add("PEMBAYARAN\t: ");
			GblVariabel.LstPrintDatamax.add("Cek/BG\t\t: ");
			GblVariabel.LstPrintDatamax.add("Bank\t\t: ");
			GblVariabel.LstPrintDatamax.add("Tunai\t\t: " + GblFunction.toCurrencyRp(sTotOrder));
		}
		
		GblVariabel.LstPrintDatamax.add("");
		GblVariabel.LstPrintDatamax.add(" Outlet,                                  Salesman");
		GblVariabel.LstPrintDatamax.add("");
		GblVariabel.LstPrintDatamax.add("");
		GblVariabel.LstPrintDatamax.add("");
		GblVariabel.LstPrintDatamax.add("(\t     )                         (\t     )");
		GblVariabel.LstPrintDatamax.add("");
		GblVariabel.LstPrintDatamax.add("");
		GblVariabel.LstPrintDatamax.add("");
		GblVariabel.LstPrintDatamax.add("PrintDate : " + GblFunction.getDateTime1());
		GblVariabel.LstPrintDatamax.add("");
		// akhir dari lampiran
		GblVariabel.LstPrintDatamax.add("\r\n");
		GblVariabel.LstPrintDatamax.add("\r\n");
		GblVariabel.LstPrintDatamax.add("\r\n");
	}
	
	/**
	 * Prints the same invoice as printText, headed Copy n, where n is the trimmed FLAG_CETAK
	 * value, or 1 when the flag is null.
	 */
	private void printTextReprint()
	{
		ObjJualH = new Obj_EJUAL_H();
		ObjJualH.getData(GblVariabel.strDocNo);
        // BtnPrint calls this only when FLAG_CETAK is non-empty, so the null fallback to 1 does
        // not arise on that path.
        String vCountCetak = ObjJualH.getFLAG_CETAK() != null ? ObjJualH.getFLAG_CETAK().trim(): "1";
		
		String vKet = "Copy " + vCountCetak;
		GblVariabel.LstPrintDatamax.add("                                              **"+ vKet +"**");
		GblVariabel.LstPrintDatamax.add("PT. CONTOH NIAGA");
		GblVariabel.LstPrintDatamax.add(GblVariabel.strDistName);
		GblVariabel.LstPrintDatamax.add(GblVariabel.strDistAddress);
		GblVariabel.LstPrintDatamax.add(GblVariabel.strDistTelp);
		GblVariabel.LstPrintDatamax.add("");
		 
		 String oTOP = spnTOP.getSelectedItem().toString();
		 String[] oTop1 = oTOP.split("-");
		 String p = oTop1[0].trim().replace(" ", "");
		 ObjTOP = new Obj_ETOP();
		 ObjTOP.getData(p);
		 
		 ObjJualH = new Obj_EJUAL_H();
		 ObjJualH.getData(GblVariabel.strDocNo);
		 
		 if (GblVariabel.gTermCust == null){GblVariabel.gTermCust = "";}
		 String vCTerm = GblVariabel.gTermCust;
		 
		 if (GblVariabel.gTermCust != null && GblVariabel.gTermCust.equals("Z001"))
		 {
			 ObjJualH.setPayType("0");
		 }
		 else
		 {
			 ObjJualH.setPayType("1");
		 }
		 
		 if ((ObjJualH.getPayType() != null) && ObjJualH.getPayType().equals("0"))
		 {
			 GblVariabel.LstPrintDatamax.add("                    NOTA PENJUALAN               TUNAI");
		 }
		 else if ((ObjJualH.getPayType() != null) && ObjJualH.getPayType().equals("1"))
		 {
			 GblVariabel.LstPrintDatamax.add("                    NOTA PENJUALAN              KREDIT");
		 }
		 else if ((ObjJualH.getPayType() != null) && ObjJualH.getPayType().equals("2"))
		 {
			 GblVariabel.LstPrintDatamax.add("                    NOTA PENJUALAN               TUNAI");
		 }
		 else if ((ObjJualH.getPayType() != null) && ObjJualH.getPayType().equals("3"))
		 {
			 GblVariabel.LstPrintDatamax.add("                    NOTA PENJUALAN              KREDIT");
		 }
		 else{
			 GblVariabel.LstPrintDatamax.add("                    NOTA PENJUALAN               TUNAI");
		 }
		GblVariabel.LstPrintDatamax.add("=========================================================");
		
		// The header is loaded once more here, and the note printed below comes from this last
		// load.
		ObjJualH = new Obj_EJUAL_H();
		 ObjJualH.getData(GblVariabel.strDocNo);
		GblVariabel.LstPrintDatamax.add("Order No   : " + GblVariabel.strDocNo);
		Obj_ECUSTMST oCust = new Obj_ECUSTMST();
		oCust.getData(GblVariabel.strCustNo);
		GblVariabel.LstPrintDatamax.add("Outlet     : " + GblVariabel.strCustNo + "     / " + vCTerm);
		GblVariabel.LstPrintDatamax.add("           : " + GblVariabel.strCustName);
		if (oCust.getCustAdd1() != null && !oCust.getCustAdd1().equals(""))
		{
			GblVariabel.LstPrintDatamax.add("           : " + oCust.getCustAdd1());
		}
		if (oCust.getCustAdd2() != null && !oCust.getCustAdd2().equals(""))
		{
			GblVariabel.LstPrintDatamax.add("           : " + oCust.getCustAdd2());
		}
		if (oCust.getPhone() != null && !oCust.getPhone().equals(""))
		{
			GblVariabel.LstPrintDatamax.add("           : " + oCust.getPhone());
		}
		GblVariabel.LstPrintDatamax.add("SlsNo      : " + GblVariabel.strSlsNo + " / " + GblVariabel.strSlsName);
		GblVariabel.LstPrintDatamax.add("---------------------------------------------------------");
		GblVariabel.LstPrintDatamax.add("BRAND             QTY                HS          SUBTOTAL");
		GblVariabel.LstPrintDatamax.add("---------------------------------------------------------");
		
		
		 // product
		 lstProdOrder = new ArrayList<Obj_EJUAL_D1>();
		 lstProdOrder.clear();
		 ObjJualD1 = new Obj_EJUAL_D1();
		 lstProdOrder = ObjJualD1.getDataList(GblVariabel.strDocNo);
		 for (int i=0; i < lstProdOrder.size();i++)
		 {

			 Obj_EJUAL_D1 oObj = lstProdOrder.get(i);
			 double dDisc = 0;
			 dDisc += oObj.getRpDiscPc() + oObj.getRpDiscPcKK();
			
			 ObjMaster.getData(oObj.getPCode().toString().trim());
			 GblVariabel.LstPrintDatamax.add(ObjMaster.getPCodeName());
			 double dTotAmount = (oObj.getQty() * oObj.getSellPrice1()) - dDisc ;
			 String xQty = (oObj.getXQty());
			 GblVariabel.LstPrintDatamax.add(xQty + "   x   " + GblFunction.toCurrency1(oObj.getSellPrice1()) + "\t" + GblFunction.toCurrency1(dDisc) + 
					 "\t" + GblFunction.toCurrency1(dTotAmount));
				
		 }
		GblVariabel.LstPrintDatamax.add("---------------------------------------------------------");
		this.data = new HashMap<String, String>();
		data = (HashMap<String, String>) getIntent().getExtras().getSerializable("data");
		
		sTotInv = 0;
		// Totals use the intent's data map as in printText, so a reprint shows the total passed in
		// when this screen opened, not one recomputed from the saved header.
		sTotInv = Double.parseDouble(data.get("dTotAmount")) + GblVariabel.gTBPAmount;				
		sTotalPPN = Double.parseDouble(data.get("PPN"));
		double sTDiscB = Double.parseDouble(data.get("TotDisc1"));
		sTotOrder = (sTotInv - sTDiscB) + sTotalPPN;
		
		GblVariabel.LstPrintDatamax.add("\t\t\t   Total   : " + GblFunction.toCurrencyRp(sTotOrder));
		
		// lampiran
		GblVariabel.LstPrintDatamax.add("");
		GblVariabel.LstPrintDatamax.add("Note :");
		if (ObjJualH.getKS() != null)
		{
			GblVariabel.LstPrintDatamax.add(ObjJualH.getKS());
		}
		else
		{
			GblVariabel.LstPrintDatamax.add("");
		}
		
		
		if (GblVariabel.gTermCust != null && GblVariabel.gTermCust.equals("Z001"))
		{
			GblVariabel.LstPrintDatamax.add("");
			GblVariabel.LstPrintDatamax.add("PEMBAYARAN\t: ");
			GblVariabel.LstPrintDatamax.add("Cek/BG\t\t: ");
			GblVariabel.LstPrintDatamax.add("Bank\t\t: ");
			GblVariabel.LstPrintDatamax.add("Tunai\t\t: " + GblFunction.toCurrencyRp(sTotOrder));
		}
		
		GblVariabel.LstPrintDatamax.add("");
		GblVariabel.LstPrintDatamax.add(" Outlet,                                  Salesman");
		GblVariabel.LstPrintDatamax.add("");
		GblVariabel.LstPrintDatamax.add("");
		GblVariabel.LstPrintDatamax.add("");
		GblVariabel.LstPrintDatamax.add("(\t     )                         (\t     )");
		GblVariabel.LstPrintDatamax.add("");
		GblVariabel.LstPrintDatamax.add("");
		GblVariabel.LstPrintDatamax.add("");
		GblVariabel.LstPrintDatamax.add("PrintDate : " + GblFunction.getDateTime1());
		GblVariabel.LstPrintDatamax.add("");
		// akhir dari lampiran
		GblVariabel.LstPrintDatamax.add("\r\n");
		GblVariabel.LstPrintDatamax.add("\r\n");
		GblVariabel.LstPrintDatamax.add("\r\n");
	}
	/**
	 * Prints the same layout marked TEST. Its Z001 payment block has no leading blank line and
	 * writes Pembayaran in mixed case; otherwise it matches printText.
	 */
	private void printTextTest()
	{
		GblVariabel.LstPrintDatamax.add("                                                **TEST**");
		GblVariabel.LstPrintDatamax.add("PT. CONTOH NIAGA");
		GblVariabel.LstPrintDatamax.add(GblVariabel.strDistName);
		GblVariabel.LstPrintDatamax.add(GblVariabel.strDistAddress);
		GblVariabel.LstPrintDatamax.add(GblVariabel.strDistTelp);
		GblVariabel.LstPrintDatamax.add("");
		 
		 String oTOP = spnTOP.getSelectedItem().toString();
		 String[] oTop1 = oTOP.split("-");
		 String p = oTop1[0].trim().replace(" ", "");
		 ObjTOP = new Obj_ETOP();
		 ObjTOP.getData(p);
		 
		 ObjJualH = new Obj_EJUAL_H();
		 ObjJualH.getData(GblVariabel.strDocNo);
		 
		 if (GblVariabel.gTermCust == null){GblVariabel.gTermCust = "";}
		 String vCTerm = GblVariabel.gTermCust;
		 
		 if (GblVariabel.gTermCust != null && GblVariabel.gTermCust.equals("Z001"))
		 {
			 ObjJualH.setPayType("0");
		 }
		 else
		 {
			 ObjJualH.setPayType("1");
		 }
		 
		 if ((ObjJualH.getPayType() != null) && ObjJualH.getPayType().equals("0"))
		 {
			 GblVariabel.LstPrintDatamax.add("                    NOTA PENJUALAN               TUNAI");
		 }
		 else if ((ObjJualH.getPayType() != null) && ObjJualH.getPayType().equals("1"))
		 {
			 GblVariabel.LstPrintDatamax.add("                    NOTA PENJUALAN              KREDIT");
		 }
		 else if ((ObjJualH.getPayType() != null) && ObjJualH.getPayType().equals("2"))
		 {
			 GblVariabel.LstPrintDatamax.add("                    NOTA PENJUALAN               TUNAI");
		 }
		 else if ((ObjJualH.getPayType() != null) && ObjJualH.getPayType().equals("3"))
		 {
			 GblVariabel.LstPrintDatamax.add("                    NOTA PENJUALAN              KREDIT");
		 }
		 else{
			 GblVariabel.LstPrintDatamax.add("                    NOTA PENJUALAN               TUNAI");
		 }
		GblVariabel.LstPrintDatamax.add("=========================================================");
		GblVariabel.LstPrintDatamax.add("Order No   : " + GblVariabel.strDocNo);
		Obj_ECUSTMST oCust = new Obj_ECUSTMST();
		oCust.getData(GblVariabel.strCustNo);
		GblVariabel.LstPrintDatamax.add("Outlet     : " + GblVariabel.strCustNo + "     / " + vCTerm);
		GblVariabel.LstPrintDatamax.add("           : " + GblVariabel.strCustName);
		if (oCust.getCustAdd1() != null && !oCust.getCustAdd1().equals(""))
		{
			GblVariabel.LstPrintDatamax.add("           : " + oCust.getCustAdd1());
		}
		if (oCust.getCustAdd2() != null && !oCust.getCustAdd2().equals(""))
		{
			GblVariabel.LstPrintDatamax.add("           : " + oCust.getCustAdd2());
		}
		if (oCust.getPhone() != null && !oCust.getPhone().equals(""))
		{
			GblVariabel.LstPrintDatamax.add("           : " + oCust.getPhone());
		}
		GblVariabel.LstPrintDatamax.add("SlsNo      : " + GblVariabel.strSlsNo + " / " + GblVariabel.strSlsName);
		GblVariabel.LstPrintDatamax.add("---------------------------------------------------------");
		GblVariabel.LstPrintDatamax.add("BRAND             QTY                HS          SUBTOTAL");
		GblVariabel.LstPrintDatamax.add("---------------------------------------------------------");
		
		
		 // product
		 lstProdOrder = new ArrayList<Obj_EJUAL_D1>();
		 lstProdOrder.clear();
		 ObjJualD1 = new Obj_EJUAL_D1();
		 lstProdOrder = ObjJualD1.getDataList(GblVariabel.strDocNo);
		 for (int i=0; i < lstProdOrder.size();i++)
		 {

			 Obj_EJUAL_D1 oObj = lstProdOrder.get(i);
			 double dDisc = 0;
			 dDisc += oObj.getRpDiscPc() + oObj.getRpDiscPcKK();
			
			 ObjMaster.getData(oObj.getPCode().toString().trim());
			 GblVariabel.LstPrintDatamax.add(ObjMaster.getPCodeName());
			 double dTotAmount = (oObj.getQty() * oObj.getSellPrice1()) - dDisc ;
			 String xQty = (oObj.getXQty());
			 GblVariabel.LstPrintDatamax.add(xQty + "   x   " + GblFunction.toCurrency1(oObj.getSellPrice1()) + "\t" + GblFunction.toCurrency1(dDisc) + 
					 "\t" + GblFunction.toCurrency1(dTotAmount));
				
		 }
		GblVariabel.LstPrintDatamax.add("---------------------------------------------------------");
		this.data = new HashMap<String, String>();
		data = (HashMap<String, String>) getIntent().getExtras().getSerializable("data");
		
		sTotInv = 0;
		sTotInv = Double.parseDouble(data.get("dTotAmount")) + GblVariabel.gTBPAmount;				
		sTotalPPN = Double.parseDouble(data.get("PPN"));
		double sTDiscB = Double.parseDouble(data.get("TotDisc1"));
		sTotOrder = (sTotInv - sTDiscB) + sTotalPPN;
		
		GblVariabel.LstPrintDatamax.add("\t\t\t   Total   : " + GblFunction.toCurrencyRp(sTotOrder));
		
		// lampiran
		GblVariabel.LstPrintDatamax.add("");
		GblVariabel.LstPrintDatamax.add("Note :");
		if (ObjJualH.getKS() != null)
		{
			GblVariabel.LstPrintDatamax.add(ObjJualH.getKS());
		}
		else
		{
			GblVariabel.LstPrintDatamax.add("");
		}
		
		if (GblVariabel.gTermCust != null && GblVariabel.gTermCust.equals("Z001"))
		{
			GblVariabel.LstPrintDatamax.add("Pembayaran\t: ");
			GblVariabel.LstPrintDatamax.add("Cek/BG\t\t: ");
			GblVariabel.LstPrintDatamax.add("Bank\t\t: ");
			GblVariabel.LstPrintDatamax.add("Tunai\t\t: " + GblFunction.toCurrencyRp(sTotOrder));
		}
		GblVariabel.LstPrintDatamax.add("");
		GblVariabel.LstPrintDatamax.add(" Outlet,                                  Salesman");
		GblVariabel.LstPrintDatamax.add("");
		GblVariabel.LstPrintDatamax.add("");
		GblVariabel.LstPrintDatamax.add("");
		GblVariabel.LstPrintDatamax.add("(\t     )                         (\t     )");
		GblVariabel.LstPrintDatamax.add("");
		GblVariabel.LstPrintDatamax.add("");
		GblVariabel.LstPrintDatamax.add("");
		GblVariabel.LstPrintDatamax.add("PrintDate : " + GblFunction.getDateTime1());
		GblVariabel.LstPrintDatamax.add("");
		// akhir dari lampiran
		GblVariabel.LstPrintDatamax.add("\r\n");
		GblVariabel.LstPrintDatamax.add("\r\n");
		GblVariabel.LstPrintDatamax.add("\r\n");
	}
	@Override
    protected void onDestroy() 
    {
       super.onDestroy();
       
    }

	 /**
	  * When gStsExitOrder is set, coming back to this screen closes it. showDialog1 and BtnClose
	  * set the flag, and BtnBack clears it.
	  */
	 @Override
	 protected void onResume() 
	 {
        super.onResume();
        
        if (GblVariabel.gStsExitOrder)
        {
        	GblVariabel.gStsExitOrder = true;
        	finish();
        }
	}
	
	/**
	 * Camera, call, back and home keys are consumed, so Back does nothing and leaving goes through
	 * the on-screen buttons. Every other key returns false without reaching the superclass.
	 */
	@Override
	public boolean onKeyDown(int iKeyCode, KeyEvent event)
	{
	    switch (iKeyCode)
	    {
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
