/*
 * Lists the deliveries of the current customer, GblVariabel.strCustNo, each with a coloured status
 * ball, and opens DeliveryPopUpManual for the one tapped. onCreate loads the Obj_EDELIVER rows.
 * fillForm turns each row into a grid map and picks its ball from Obj_EDELIVER_D reasons. The
 * click handler copies the chosen delivery's document number, sequence, sales order and reason
 * into GblVariabel before starting the popup.
 */
package com.solbetra.transaction;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.solbetra.entity.Obj_EDELIVER;
import com.solbetra.entity.Obj_EDELIVER_D;
import com.solbetra.eskacrm.R;
import com.solbetra.module.GblVariabel;

import java.util.ArrayList;
import java.util.HashMap;

public class RealDelivery extends Activity {
	private ListView lstView;
	private ArrayList<HashMap<String, Object>> lstGrid;
	private HashMap<String, Object> mapGrid;
	private ArrayList<Obj_EDELIVER> lstDeliv;
	private Obj_EDELIVER deliver;
	private String sDocNoDN;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.transaction_kmdr_deliv);
		
		initControl();
		lstDeliv = new ArrayList<Obj_EDELIVER>();
		deliver = new Obj_EDELIVER();
		// The empty list is replaced by getDataList's result, and fillForm must run after this
		// assignment.
		lstDeliv = deliver.getDataList(GblVariabel.strCustNo);
		
		fillForm();
	}
	
	private void initControl() {
		lstView = findViewById(R.id.listView1);
	}

	private void fillForm() {
		lstGrid = new ArrayList<HashMap<String,Object>>();
		for(Obj_EDELIVER dlv:lstDeliv) {
			mapGrid = new HashMap<String, Object>();
			mapGrid.put("Docno", dlv.getDocno1());
			mapGrid.put("SoNo", dlv.getSoNo());
			// Ket joins the reason and the note with " - " when a reason exists.
			if(dlv.getReason()!=null)
				mapGrid.put("Ket", dlv.getReason()+" - "+dlv.getKet());
			else
				mapGrid.put("Ket", dlv.getKet());
			if(dlv.getDocno1()!=null)
				sDocNoDN = dlv.getDocno1().trim();
			
			// flags accumulate over all detail rows of the customer
			boolean bQty1 = false, bQty2 = false;
			Obj_EDELIVER_D dlvD = new Obj_EDELIVER_D();
			ArrayList<Obj_EDELIVER_D> lstDlvD = new ArrayList<Obj_EDELIVER_D>();
			lstDlvD = dlvD.getDataList(dlv.getCustno());
			// Reason null, "" or "0" sets bQty2; "1" sets bQty1; "2" sets both; any other value
			// sets neither.
			for(Obj_EDELIVER_D deD : lstDlvD) {
				if(deD.getReason() != null) {
					if(deD.getReason().equals("") || deD.getReason().equals("0")) {
						bQty2 = true;
					} else if(deD.getReason().equals("1")) {
						bQty1 = true;
					} else if(deD.getReason().equals("2")) {
						bQty1 = true;
						bQty2 = true;
					}
				} else {
					bQty2 = true;
				}
			}
			
			// White by default. Both flags give yellow, only bQty1 gives green, and only bQty2
			// gives red.
			mapGrid.put("img", R.drawable.whiteball);
			if(bQty1) 
				if(bQty2)
					mapGrid.put("img", R.drawable.yelball);
				else
					mapGrid.put("img", R.drawable.greenball);
			else
				if(bQty2)
					mapGrid.put("img", R.drawable.redball);
			
			lstGrid.add(mapGrid);
		}
		
		// Only the Docno and img keys are bound to the row layout's views.
		SimpleAdapter adapter = new SimpleAdapter(RealDelivery.this, lstGrid,
				R.layout.row_record_deli, new String[]{"Docno", 
				"img"}, 
				new int[]{R.id.txtJarak, R.id.imageView1});
		lstView.setAdapter(adapter);
		lstView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				Intent ii = new Intent();
				// The position indexes lstDeliv directly, because fillForm built exactly one grid
				// entry per delivery, in the same order.
				GblVariabel.strDocNo = lstDeliv.get(position).getDocno1();
				GblVariabel.sNoSeqDelivery = lstDeliv.get(position).getNoSeq();
				GblVariabel.sSoNoDelivery = lstDeliv.get(position).getSoNo();
				GblVariabel.sReasonDelivery = lstDeliv.get(position).getReason();
				
				Intent in = new Intent();
				in.setClass(getBaseContext(), DeliveryPopUpManual.class);
				startActivity(in);
			}
		});
	}
}
