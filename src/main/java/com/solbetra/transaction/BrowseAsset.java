/*
 * Lets the user mark which assets belong to the customer held in GblVariabel. FillGrid1 turns each
 * Obj_EASSET into a ProductOrder, stores the FLAG of the matching FASSET_TRX row in its disc
 * field, and shows the list through AssetAdapter. Both buttons save the checked rows in two steps:
 * FLAG is first set to 'N' on all of the customer's rows, then to 'Y' on each checked one. Search
 * then reloads the list filtered by keyword, while submit confirms the save and closes the screen.
 */
package com.solbetra.transaction;

import android.app.Activity;
import android.app.ProgressDialog;
import android.database.DatabaseUtils;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.Toast;

import com.solbetra.entity.Obj_EASSET;
import com.solbetra.entity.Obj_EASSET_TRX;
import com.solbetra.entity.Obj_EMASTER;
import com.solbetra.entity.Obj_EPARAM;
import com.solbetra.entity.Obj_EPRLIN;
import com.solbetra.eskacrm.R;
import com.solbetra.module.GblFunction;
import com.solbetra.module.GblVariabel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BrowseAsset extends Activity{
	ArrayList<HashMap<String, Object>> lstGrid;
	HashMap<String, Object> mapGrid;
	SimpleAdapter adpGridView;
	private AssetAdapter  prodAdapter;
	ListView lstView;
	List<ProductOrder> lstSelectProdOrder;
	Obj_EASSET ObjAsset;
	private ArrayList<Obj_EASSET> lstAsset;
	Obj_EMASTER ObjMaster;
	Obj_EPRLIN ObjPrLine;
	ProgressDialog PD;
	Button BtnSearch;
	EditText TxtKeyWord;
	private ArrayList<ProductOrder> lstProdOrder;
	ArrayList<Obj_EPRLIN> proPrLineList;
	
	String psXQty,psGDisc;
	String sPrLine,sPrLineName;
	long plPrc1,plPrc2,plPrc3;
	long plStock;
	int pAscii,piK21,piK31;
	String plXStock;
	String psDisc1,psDisc2,psDiscPC;
	String pText;
	ProductOrder prodOrder;

	String strGDisc,strGHarga;
	
	/**
	 * FillGrid1 sets both flags to 1, and iStatFill gates the refill in onResume.
	 */
	int iStat;
	private final Handler mHandler = new Handler();
	int iStatFill =0;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.browse_asset);
		setTitle("List Asset");
					
		InitControl();
		ObjMaster = new Obj_EMASTER(); 
		ObjPrLine = new Obj_EPRLIN();
		ObjAsset = new Obj_EASSET();
		lstAsset = new ArrayList<Obj_EASSET>();
		
		lstAsset = ObjAsset.getDataList(GblVariabel.strCustNo);
		FillGrid1(lstAsset);
		
		
	}

	//-------FILL GRID ---------------------

		private void FillGrid1(ArrayList<Obj_EASSET> assetList){
			// Each call builds a new list and adapter from FASSET_TRX, so the screen shows the
			// flags as stored. The disc field stays "" when an asset has no FLAG.
			lstProdOrder = new ArrayList<ProductOrder>();
			Obj_EASSET_TRX oAT = new Obj_EASSET_TRX();
			
			for (Obj_EASSET pro : assetList) {
				oAT = new Obj_EASSET_TRX();
				ProductOrder fillAsset = new ProductOrder();
				fillAsset.setStrProdId(pro.getKode());
				fillAsset.setStrProdName(pro.getKET());
				fillAsset.setStrDisc("");
				oAT = new Obj_EASSET_TRX();
				// One lookup per asset, keyed by the customer number and the asset code.
				oAT.getData(GblVariabel.strCustNo, pro.getKode());
				if ( oAT.getFLAG() !=null){
					fillAsset.setStrDisc(oAT.getFLAG());
				}
				// add the filled asset object in list
				lstProdOrder.add(fillAsset);
			}
			// create AssetAdapter from the asset list
			prodAdapter = new AssetAdapter(this, lstProdOrder);
			lstView.setAdapter(prodAdapter);
			iStat =1;
			iStatFill =1;
			
		}

		private void InitControl(){
			lstView = (ListView)findViewById(R.id.listView1);
			BtnSearch = (Button)findViewById(R.id.Button01);
			TxtKeyWord = (EditText)findViewById(R.id.txtQty3);
		}
		
		public void BtnSearch_Click(View v)
		{
			// With nothing checked, the toast shows and no FLAG changes, but the search below
			// still runs.
			if (prodAdapter.getSelectedProd().size() == 0)
			{
				Toast.makeText(this, "Pilih Product", Toast.LENGTH_SHORT).show();
			}
			else
			{
				lstSelectProdOrder = prodAdapter.getSelectedProd();
				if ( lstSelectProdOrder.size() > 0){
					// save trx
					Obj_EPARAM ObjParam = new Obj_EPARAM();
					// Sets FLAG to 'N' on this customer's FASSET_TRX rows before the checked
					// ones get 'Y'.
					ObjParam.updateParam("UPDATE FASSET_TRX SET FLAG = 'N' WHERE CUSTNO = "+DatabaseUtils.sqlEscapeString(GblVariabel.strCustNo));
					
					for (ProductOrder oItem : lstSelectProdOrder) {
						// sqlEscapeString wraps each value in single quotes and doubles any quotes
						// inside, so each value stays within its SQL literal.
						ObjParam.updateParam("UPDATE FASSET_TRX SET FLAG = 'Y' WHERE KODE = "+DatabaseUtils.sqlEscapeString(oItem.getStrProdId())+" AND CUSTNO = "+DatabaseUtils.sqlEscapeString(GblVariabel.strCustNo));
					}
				}
			}
			
			// Saving before the reload lets the refreshed rows read back the flags just written.
			String sKey = TxtKeyWord.getText().toString().trim();

			lstAsset = ObjAsset.getDataList(GblVariabel.strCustNo,sKey);
			FillGrid1(lstAsset);
			
		} 
		
		public void BtnSubmit_Click(View v)
		{
			// Filter Product ID yang ceklist
			if (prodAdapter.getSelectedProd().size() == 0)
			{
				Toast.makeText(this, "Pilih Product", Toast.LENGTH_SHORT).show();
			}
			else
			{
				lstSelectProdOrder = prodAdapter.getSelectedProd();
				if ( lstSelectProdOrder.size() > 0){
					// save trx
					Obj_EPARAM ObjParam = new Obj_EPARAM();
					// This is the same reset-then-set as in the search handler, so only the rows
					// checked now end up with 'Y'.
					ObjParam.updateParam("UPDATE FASSET_TRX SET FLAG = 'N' WHERE CUSTNO = "+DatabaseUtils.sqlEscapeString(GblVariabel.strCustNo));
					
					for (ProductOrder oItem : lstSelectProdOrder) {
						ObjParam.updateParam("UPDATE FASSET_TRX SET FLAG = 'Y' WHERE KODE = "+DatabaseUtils.sqlEscapeString(oItem.getStrProdId())+" AND CUSTNO = "+DatabaseUtils.sqlEscapeString(GblVariabel.strCustNo));
					}
					
					// display msgbox
					GblFunction.showDialog(v, "Stock Outlet", "Data has been saved", R.drawable.check);
					// The global flag is raised only when something was saved.
					GblVariabel.gBtnAdd = true;

				}
				// The screen closes whenever at least one row is checked; with none checked it
				// stays open after the toast.
				finish();
			}
		}
		@Override
		protected void onResume() {
			super.onResume();
			// This runs only while iStatFill is still 0, that is, before FillGrid1 has finished
			// once, and it waits one second on the calling thread before filling.
			if (iStatFill==0){
				try {
					Thread.sleep(1000);
					FillGrid1(lstAsset);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
		}
}
