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

/**
 * Shows the next scheduled service for one truck, identified by GblVariabel.strCustNo,
 * strMaterialSN and strTypeTruck, and lists that service's parts. onCreate finds the views,
 * creates ObjService, and fills the header from getDataSchedule through FillForm. It then loads
 * the part list with getDataListS and fills the grid with a product name looked up for each part
 * code. onResume repeats the form and list load when GblVariabel.strservice is true.
 */
public class SchedulePartActivity extends Activity {
	SimpleAdapter adpGridView;
	private TextView txtOrderNo, txtSubtotal, txtDisc, txtTotalOrder, txtTgl,	txtPmT, txtType, txtTerdekat;
	private ListView lv;
	private OBJ_ESERVICE_TRX ObjService;
	ArrayList<HashMap<String, String>> lstGridOrder;
	ListView lstView;
	private ArrayList<Obj_EORDER_D1> lstProdOrder1;
	private Obj_EORDER_D1 ObjOrderD1;
	Obj_EMASTER ObjMaster;
	private ArrayList<HashMap<String, Object>> lstGridProdService;
	private ArrayList<OBJ_ESERVICE_TRX> lstProdService;
	private ArrayList<Obj_ESHIPPTO> lstShippTo;
	ArrayList<View> lstObj;
	ArrayList<Obj_EORDER_H> lstOrder;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_schedule);
		// Views must be found before FillForm writes into them, and ObjService must exist before
		// FillForm calls it. The call order here keeps both.
		InitControl();
		ObjService = new OBJ_ESERVICE_TRX();
		FillForm();
		lstProdService = new ArrayList<OBJ_ESERVICE_TRX>();
		lstProdService = ObjService.getDataListS(GblVariabel.strCustNo,GblVariabel.strMaterialSN,GblVariabel.strTypeTruck);
		FillGrid();
	}

	private void InitControl() {
		txtOrderNo = (TextView) findViewById(R.id.txtOrderNo);
		txtSubtotal = (TextView) findViewById(R.id.TextView04);
		txtDisc = (TextView) findViewById(R.id.TextView05);
		txtTotalOrder = (TextView) findViewById(R.id.TextView06);
		txtPmT = (TextView) findViewById(R.id.textView4);
		txtTgl = (TextView) findViewById(R.id.txtDate);
		lv = (ListView) findViewById(R.id.listView1);
		txtType = (TextView) findViewById(R.id.textView1);
		txtTerdekat = (TextView) findViewById(R.id.textView2);
	}

	private void FillForm() {
		// After loading, a KM value of "0" selects the PM labels and the PM fields (PMSC, PMRSC);
		// any other value selects the KM labels and KMSC, KMRSC. Both branches fill the date,
		// subtotal, hours and price the same way.
		ObjService.getDataSchedule(GblVariabel.strCustNo,GblVariabel.strMaterialSN, GblVariabel.strTypeTruck);
		if(ObjService.getKM().equals("0")){
			txtType.setText("Schedule PM Type :");
			txtTerdekat.setText("Schedule PM Terdekat :");
			txtOrderNo.setText(ObjService.getPMSC());
			txtTgl.setText(ObjService.getTGLSERVICE());
			txtPmT.setText(ObjService.getPMRSC());
			// The subtotal comes from GblFunction.getTotAmountSchedule, which takes customer,
			// truck type and serial number in that order. getDataSchedule takes the serial number
			// before the type.
			txtSubtotal.setText(" $ "+ GblFunction.toCurrency1(GblFunction.getTotAmountSchedule(GblVariabel.strCustNo,GblVariabel.strTypeTruck,GblVariabel.strMaterialSN)));
			// Despite its name, txtDisc shows the hours value from getHOURSSC.
			txtDisc.setText(ObjService.getHOURSSC());
			txtTotalOrder.setText(" $ " + GblFunction.toCurrency1(ObjService.getPRICESC()));
		}else{
			txtType.setText("Schedule KM Type :");
			txtTerdekat.setText("Schedule KM Terdekat :");
			txtOrderNo.setText(ObjService.getKMSC());
			txtTgl.setText(ObjService.getTGLSERVICE());
			txtPmT.setText(ObjService.getKMRSC());
			txtSubtotal.setText(" $ "+ GblFunction.toCurrency1(GblFunction.getTotAmountSchedule(GblVariabel.strCustNo,GblVariabel.strTypeTruck,GblVariabel.strMaterialSN)));
			txtDisc.setText(ObjService.getHOURSSC());
			txtTotalOrder.setText(" $ " + GblFunction.toCurrency1(ObjService.getPRICESC()));
		}
		
	}

	public void FillGrid() {
		lstGridProdService = new ArrayList<HashMap<String, Object>>();
		Obj_EMASTER objProdMaster = new Obj_EMASTER();
		for (int i = 0; i < lstProdService.size(); i++) {
			HashMap<String, Object> mapData = new HashMap<String, Object>();
			OBJ_ESERVICE_TRX currService = lstProdService.get(i);
			// One Obj_EMASTER instance serves every lookup. The product name comes from the object
			// that getData returns for the part code.
			Obj_EMASTER mItm = objProdMaster.getData(currService.getPCODE());
			mapData.put("PCode", currService.getPCODE());
			mapData.put("Product Name", mItm.getPCodeName());
			mapData.put("Qty", currService.getQTY());
			// The Price column shows the part's AMOUNT, formatted by toCurrency1. Qty is put in
			// unformatted.
			mapData.put("Price", GblFunction.toCurrency1(currService.getAMOUNT()));
			lstGridProdService.add(mapData);
		}
		// Keys and view ids pair by position: PCode to textView1, Product Name to textView2, Qty
		// to textView3 and Price to textView4.
		SimpleAdapter adpdtl = new SimpleAdapter(SchedulePartActivity.this,
				lstGridProdService, R.layout.row_realorder, new String[] { "PCode","Product Name", "Qty", "Price" },new int[] { R.id.textView1, R.id.textView2, R.id.textView3,R.id.textView4 });
		lv.setAdapter(adpdtl);
		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> a, View v, int i, long id) {
			}
		});
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Android calls onResume right after onCreate, so when strservice is already true the form
		// and part list are loaded twice on first display. Without the flag, a return to this
		// screen keeps the earlier data.
		if (GblVariabel.strservice) {
			FillForm();
			lstProdService = ObjService.getDataListS(GblVariabel.strCustNo,GblVariabel.strMaterialSN,GblVariabel.strTypeTruck);
			FillGrid();
		}
	}
}
