/*
 * Lists the product lines for the customer stored in GblVariabel, showing order lines first and
 * then sales lines, with totals for quantity, amount and tax. PerformanceDetail sets the customer
 * globals before it starts this screen, and onCreate reads them once. FillGrid sums quantities and
 * adds 10% to each line amount, then derives the tax from that gross total.
 */
package com.solbetra.info;

import android.app.Activity;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.solbetra.entity.Obj_EJUAL_D1;
import com.solbetra.entity.Obj_EORDER_D1;
import com.solbetra.eskacrm.R;
import com.solbetra.module.GblFunction;
import com.solbetra.module.GblVariabel;

import java.util.ArrayList;
import java.util.HashMap;

public class PerformanceDetail2 extends Activity{

	EditText txtName;
	TextView txtQty;
	TextView txtAmount;
	TextView txtTax;
	ListView lstView;
	SimpleAdapter adpGridView;
	ArrayList<HashMap<String, Object>> lstGrid;
	HashMap<String, Object> mapGrid;

    
	Obj_EORDER_D1 ObjOrder;
	Obj_EJUAL_D1 ObjJualD1;
	ArrayList<Obj_EORDER_D1> lstOrder;
	ArrayList<Obj_EJUAL_D1> lstJual;
	long dQty=0;
	double dAmount=0;
	
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.info_performance_detail2);
       setTitle("Product List");
        InitControl();
        // Shows the customer that PerformanceDetail stored just before starting this screen.
        txtName.setText(GblVariabel.strCustNo + " : " + GblVariabel.strCustName);
        ObjOrder = new Obj_EORDER_D1();
        ObjJualD1 = new Obj_EJUAL_D1();
        FillGrid();
	}
	
	private void InitControl()
	{

		lstView = (ListView) findViewById(R.id.listView1);
		txtName = (EditText) findViewById(R.id.editText1);
		// Quantity, amount and tax go into the views with ids txtRute, txtVisit and TextView02.
		txtQty = (TextView) findViewById(R.id.txtRute);
		txtAmount = (TextView) findViewById(R.id.txtVisit);
		txtTax = (TextView) findViewById(R.id.TextView02);

		
	}

	private void FillGrid()
	{
		lstOrder = new ArrayList<Obj_EORDER_D1>();
		lstOrder = ObjOrder.getDataListPerformance(GblVariabel.strCustNo);
		
		lstGrid= new ArrayList<HashMap<String, Object>>();
		dQty=0;
		dAmount=0;
		
		
		for(Obj_EORDER_D1 obj1  : lstOrder)
		{
			mapGrid = new HashMap<String, Object>();
			mapGrid.put("OrderNo", obj1.getOrderNo());
			mapGrid.put("PCode", obj1.getPCode() );
			mapGrid.put("PCodeName", obj1.getPCodeName());
			// The raw value is stored; SimpleAdapter shows it through its string form.
			mapGrid.put("Qty", obj1.getQty());
			mapGrid.put("Amount", GblFunction.toCurrency1(obj1.getAmount()));
			dQty = dQty + obj1.getQty() ;
			// Each line adds its amount plus 10%, e.g. 1000 becomes 1100, while the row itself
			// shows the amount without it.
			dAmount = dAmount + obj1.getAmount() + obj1.getAmount() * 0.1;
			lstGrid.add(mapGrid);
		}

		lstJual = new ArrayList<Obj_EJUAL_D1>();
		// Sales lines are appended after the order lines, with the same totals and the same 10%
		// rule.
		lstJual = ObjJualD1.getDataListPerformance(GblVariabel.strCustNo);
		for(Obj_EJUAL_D1 obj1  : lstJual)
		{
			mapGrid = new HashMap<String, Object>();
			mapGrid.put("OrderNo", obj1.getOrderNo());
			mapGrid.put("PCode", obj1.getPCode() );
			mapGrid.put("PCodeName", obj1.getPCodeName());
			mapGrid.put("Qty", obj1.getQty());
			mapGrid.put("Amount", GblFunction.toCurrency1(obj1.getAmount()));
			dQty = dQty + obj1.getQty() ;
			dAmount = dAmount + obj1.getAmount() + obj1.getAmount() * 0.1;
			lstGrid.add(mapGrid);
		}

		
		// Keys map in order onto textView2, textView4, textView6, textView3 and textView5.
		adpGridView = new SimpleAdapter(this, lstGrid, R.layout.row_performance_detail2, new String[] {"OrderNo", "PCode", "PCodeName", "Qty", "Amount"}, new int[] { R.id.textView2, R.id.textView4, R.id.textView6, R.id.textView3, R.id.textView5 });
		lstView.setAdapter(adpGridView);
		
		txtQty.setText(Long.toString(dQty)) ;
		txtAmount.setText(GblFunction.toCurrency(dAmount));
		
		// Tax is the gross total less the total divided by 1.1, e.g. 1100 - 1000 = 100.
		txtTax.setText(GblFunction.toCurrency(dAmount - (dAmount/1.1)  ));
		
	}
	
	
	/**
	 * Shows sales lines only, sums their amounts without the 10% and leaves the tax field
	 * unchanged.
	 */
	private void FillGridCanvas()
	{
		
		lstJual= new ArrayList<Obj_EJUAL_D1>();
		lstJual = ObjJualD1.getDataListPerformance(GblVariabel.strCustNo);
		
		lstGrid= new ArrayList<HashMap<String, Object>>();
		dQty=0;
		dAmount=0;
		for(Obj_EJUAL_D1 obj1  : lstJual)
		{
			mapGrid = new HashMap<String, Object>();
			mapGrid.put("OrderNo", obj1.getOrderNo());
			mapGrid.put("PCode", obj1.getPCode() );
			mapGrid.put("PCodeName", obj1.getPCodeName());
			mapGrid.put("Qty", obj1.getQty());
			mapGrid.put("Amount", GblFunction.toCurrency1(obj1.getAmount()));
			dQty = dQty + obj1.getQty() ;
			dAmount = dAmount + obj1.getAmount();
			lstGrid.add(mapGrid);
		}
		adpGridView = new SimpleAdapter(this, lstGrid, R.layout.row_performance_detail2, new String[] {"OrderNo", "PCode", "PCodeName", "Qty", "Amount"}, new int[] { R.id.textView2, R.id.textView4, R.id.textView6, R.id.textView3, R.id.textView5 });
		lstView.setAdapter(adpGridView);
		
		txtQty.setText(Long.toString(dQty)) ;
		txtAmount.setText(GblFunction.toCurrency(dAmount));

	}


}
