/*
 * Shows the service schedule and part lines for the unit identified by GblVariabel.strCustNo,
 * strMaterialSN and strTypeTruck. onCreate binds the views, FillForm loads the service header into
 * ObjService and the labels, and the part lines are read through the same ObjService and rendered
 * by FillGrid. ObjService must exist before either step runs. onResume repeats the reload while
 * GblVariabel.strservice is true.
 */
package com.solbetra.cakrajawara;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.solbetra.entity.OBJ_ESERVICE_TRX;
import com.solbetra.entity.Obj_EMASTER;
import com.solbetra.entity.Obj_EORDER_D1;
import com.solbetra.entity.Obj_EORDER_H;
import com.solbetra.entity.Obj_ESHIPPTO;
import com.solbetra.eskacrm.R;
import com.solbetra.module.GblFunction;
import com.solbetra.module.GblVariabel;

import java.util.ArrayList;
import java.util.HashMap;

public class ServicePartActivity extends Activity {

	private ListView lv;
	ListView lstView;
	SimpleAdapter  adpGridView;
	private TextView txtOrderNo;
	private TextView txtSubtotal;
	private TextView txtDisc;
	private TextView txtTotalOrder;
	private TextView txtPmT;
	private TextView txtType;
	private TextView txtTerdekat;
	private TextView txtTgl;
	ArrayList<Obj_EORDER_H> lstOrder;
	private ArrayList<HashMap<String, Object>> lstGridProdService;
	private ArrayList<Obj_EORDER_D1> lstProdOrder1;
	Obj_EMASTER ObjMaster;
	private Obj_EORDER_D1 ObjOrderD1;
	private ArrayList<Obj_ESHIPPTO> lstShippTo;
	private ArrayList<OBJ_ESERVICE_TRX> lstProdService;
	private OBJ_ESERVICE_TRX ObjService;
	ArrayList<HashMap<String, String>> lstGridOrder;
	ArrayList<View> lstObj;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_service);
		InitControl();
		// Must be created before FillForm, which fills this object in place with getDataService.
		ObjService = new OBJ_ESERVICE_TRX();
		FillForm();
		 
		lstProdService = new ArrayList<OBJ_ESERVICE_TRX>();
		// The returned list replaces the empty one created above.
		lstProdService = ObjService.getDataList(GblVariabel.strCustNo, GblVariabel.strMaterialSN, GblVariabel.strTypeTruck);
		FillGrid();
	}
	
	private void InitControl()
	{
		txtOrderNo = (TextView)findViewById(R.id.txtOrderNo);
		txtSubtotal = (TextView)findViewById(R.id.TextView04);
		txtDisc = (TextView)findViewById(R.id.TextView05);
		txtTotalOrder = (TextView)findViewById(R.id.TextView06);
		txtPmT = (TextView)findViewById(R.id.textView4);
		txtTgl = (TextView)findViewById(R.id.txtDate);
		lstView = (ListView)findViewById(R.id.listView1);
		txtType = (TextView)findViewById(R.id.textView1);
		txtTerdekat= (TextView)findViewById(R.id.textView2);
		
	}

	private void FillForm()
	{
		
		ObjService.getDataService(GblVariabel.strCustNo, GblVariabel.strMaterialSN, GblVariabel.strTypeTruck);
		// A KM of "0" means the service is scheduled by PM instead of KM
		if(ObjService.getKM().equals("0"))
		{
			// PM branch: the labels read "PM" and the PM service number and PMR value are shown.
			txtType.setText("PM Type :");
			txtTerdekat.setText("PM Terdekat :");
			txtOrderNo.setText(ObjService.getPMSERVICE());
			txtTgl.setText(ObjService.getTGLSERVICE());
			txtPmT.setText(ObjService.getPMRSERVICE());
			// The subtotal is the service total for this customer, truck type and serial,
			// formatted by toCurrency1 with a " $ " prefix.
			txtSubtotal.setText(" $ " + GblFunction.toCurrency1(GblFunction.getTotAmountService(GblVariabel.strCustNo,GblVariabel.strTypeTruck,GblVariabel.strMaterialSN)));
			txtDisc.setText(ObjService.getHOURSPM());
			txtTotalOrder.setText(" $ " + GblFunction.toCurrency1(ObjService.getPRICEPM()));
		}
		else
		{
			// KM branch: the labels switch to "KM" and the KM service number and KMR value are
			// shown, while the subtotal, hours and price are filled the same way as in the PM
			// branch.
			txtType.setText("KM Type :");
			txtTerdekat.setText("KM Terdekat :");
			txtOrderNo.setText(ObjService.getKMSERVICE());
			txtTgl.setText(ObjService.getTGLSERVICE());
			txtPmT.setText(ObjService.getKMRSERVICE());
			txtSubtotal.setText(" $ " + GblFunction.toCurrency1(GblFunction.getTotAmountService(GblVariabel.strCustNo,GblVariabel.strTypeTruck,GblVariabel.strMaterialSN)));
			txtDisc.setText(ObjService.getHOURSPM());
			txtTotalOrder.setText(" $ " + GblFunction.toCurrency1(ObjService.getPRICEPM()));
		}
		
	}
	
	public void FillGrid()
	{
		lstGridProdService = new ArrayList<HashMap<String, Object>>();	
		HashMap<String, Object> mapGrid;
	    // One master object is reused for every lookup; each getData call returns the record used
	    // for that row's product name.
	    Obj_EMASTER ObjMaster = new Obj_EMASTER();
		for (int i=0; i<lstProdService.size(); i++) {
			 mapGrid = new HashMap<String, Object>();
			 OBJ_ESERVICE_TRX ObjServ = lstProdService.get(i);
			 Obj_EMASTER ObjData = ObjMaster.getData(ObjServ.getPCODE());
			 mapGrid.put("PCode",ObjServ.getPCODE());
			 mapGrid.put("Product Name",ObjData.getPCodeName());
			 mapGrid.put("Qty",ObjServ.getQTY());
			 // Quantity is shown as stored, while the amount is formatted with toCurrency1.
			 mapGrid.put("Price", GblFunction.toCurrency1(ObjServ.getAMOUNT()));
			 lstGridProdService.add(mapGrid);
	    }	
		
		// Maps PCode, name, quantity and price to textView1 through textView4 of each row.
		SimpleAdapter adapter1 = new SimpleAdapter(ServicePartActivity.this, lstGridProdService, R.layout.row_realorder, new String[] {"PCode","Product Name","Qty","Price"}, new int[] {R.id.textView1,R.id.textView2,R.id.textView3,R.id.textView4}) ;
		lstView.setAdapter(adapter1);
	    // Tapping a part row does nothing.
	    lstView.setOnItemClickListener(new AdapterView.OnItemClickListener()
		{
 
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
					long arg3) {
				
			}
		}
		);
	}
	@Override
	  protected void onResume() {
	   super.onResume();
	   // onResume also follows onCreate on first launch, so while strservice is true the header
	   // and parts are read again at that point.
	   if(GblVariabel.strservice)
		{
		    FillForm();
			lstProdService = ObjService.getDataList(GblVariabel.strCustNo, GblVariabel.strMaterialSN, GblVariabel.strTypeTruck);
			FillGrid();
		}
	  }
}
