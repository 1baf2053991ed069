/*
 * Shows the order-tracking lines of one document for the current customer as a list, with each
 * product able to spread over several rows. onCreate loads the records from Obj_EORDER_T using the
 * customer and document numbers held in GblVariabel. InitControl binds the views and shows the
 * document number. FillGrid then turns each record into rows of product code, name, quantity and a
 * status label and binds them through a SimpleAdapter. The records must be loaded before FillGrid
 * runs, because FillGrid reads lstOrderTracking directly.
 */
package com.solbetra.transaction;

import android.app.Activity;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.solbetra.entity.Obj_EORDER_T;
import com.solbetra.entity.Obj_EREASON_T;
import com.solbetra.eskacrm.R;
import com.solbetra.module.GblVariabel;

import java.util.ArrayList;
import java.util.HashMap;

public class OrderTrackingDetail extends Activity{
	
	Obj_EORDER_T ObjOrdT;
	Obj_EREASON_T ObjReasonT;
	EditText txtCustNo;
	private ArrayList<Obj_EORDER_T> lstOrderTracking;
	ListView lstView;
	SimpleAdapter adpGridView;
    ArrayList<HashMap<String, Object>> lstGrid;
    HashMap<String, Object> mapGrid;

	@Override
	public void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
    	setContentView(R.layout.transaction_custcard_order_tracking_detail);
    	
    	ObjOrdT = new Obj_EORDER_T();
    	ObjReasonT = new Obj_EREASON_T();
    	
    	lstOrderTracking = new ArrayList<Obj_EORDER_T>();
    	// The query result replaces the list created just above, and FillGrid iterates whatever
    	// comes back here; an empty result gives a list view with no rows.
    	lstOrderTracking = ObjOrdT.getDataList(GblVariabel.strCustNo, GblVariabel.strDocNo);
    	
    	InitControl();
    	FillGrid();
	}
	
	private void InitControl(){
		txtCustNo = (EditText) findViewById(R.id.editText1);
		lstView = (ListView) findViewById(R.id.listView1);
		
		txtCustNo.setText("SFA No : "+GblVariabel.strDocNo);
	}
	
	public void FillGrid(){
		lstGrid = new ArrayList<HashMap<String, Object>>();
		// Each record adds one to three rows. Example with D_Qty 5, B_Qty 8, I_Qty 10 and no
		// reason: Invoice 5, then On Picking 3 (8 minus 5), then Penjualan (Rp) 2 (10 minus 8).
		for (int i = 0; i < lstOrderTracking.size(); i++) {
			mapGrid = new HashMap<String, Object>();
			// bOk marks records with a positive D_Qty and a B_Qty of zero or more. Those records
			// take the invoice path; all others fall to the S_Qty path further down.
			boolean bOk = false;
			
			Obj_EORDER_T objOT = lstOrderTracking.get(i);
			
			mapGrid.put("PCode", objOT.getPCode());
			mapGrid.put("PCodeName", objOT.getPCodeName());
			
			if(objOT.getD_Qty()>0 && objOT.getB_Qty()>0){
				mapGrid.put("Stock", "Invoice");
				mapGrid.put("Qty", Integer.toString(objOT.getD_Qty()));
				bOk = true;
			}
			else if(objOT.getD_Qty()>0 && objOT.getB_Qty()==0) {
				mapGrid.put("Stock", "Invoice");
				mapGrid.put("Qty", Integer.toString(objOT.getD_Qty()));
				bOk = true;
			}
			
			if(bOk){
				// The Invoice row is added before any follow-up rows, so those rows appear under
				// it in the list.
				lstGrid.add(mapGrid);
				if(objOT.getB_Qty()-objOT.getD_Qty()>0){
					mapGrid = new HashMap<String, Object>();
					mapGrid.put("PCode", objOT.getPCode());
					mapGrid.put("PCodeName", objOT.getPCodeName());
					if(objOT.getD_Qty()>0){
						mapGrid.put("Stock", "On Picking");
						mapGrid.put("Qty", Integer.toString(objOT.getB_Qty()-objOT.getD_Qty()));
						lstGrid.add(mapGrid);
					}
				}
				
				// The shortfall is measured from B_Qty when it is positive, otherwise from D_Qty.
				// With D_Qty 5 and B_Qty 0, an I_Qty of 7 leaves a row of 2.
				int iPickQty = objOT.getB_Qty()>0 ? objOT.getB_Qty() : objOT.getD_Qty();
				// A non-empty reason becomes the label for the I_Qty shortfall beyond B_Qty (or
				// D_Qty when B_Qty is zero). A zero or negative difference adds no row.
				if(objOT.getReason()!=null && !objOT.getReason().equals("")){
					if(objOT.getI_Qty()-iPickQty>0){
						mapGrid = new HashMap<String, Object>();
						mapGrid.put("PCode", objOT.getPCode());
						mapGrid.put("PCodeName", objOT.getPCodeName());
						mapGrid.put("Stock", objOT.getReason()!=null?objOT.getReason():"");
						mapGrid.put("Qty", Integer.toString(objOT.getI_Qty()-iPickQty));
						lstGrid.add(mapGrid);
					}
				}
				else{
					if(objOT.getI_Qty()-iPickQty>0){
						mapGrid = new HashMap<String, Object>();
						mapGrid.put("PCode", objOT.getPCode());
						mapGrid.put("PCodeName", objOT.getPCodeName());
						mapGrid.put("Stock", "Penjualan (Rp)");
						mapGrid.put("Qty", Integer.toString(objOT.getI_Qty()-iPickQty));
						lstGrid.add(mapGrid);
					}
				}
			}
			else{
				// Records without an invoiced quantity show the ordered S_Qty as an Order row,
				// followed by any I_Qty excess over it, labelled with the reason when one is
				// present. Example: S_Qty 4 and I_Qty 6 give Order 4 and a second row of 2.
				if(objOT.getS_Qty()>0){
					mapGrid = new HashMap<String, Object>();
					mapGrid.put("PCode", objOT.getPCode());
					mapGrid.put("PCodeName", objOT.getPCodeName());
					mapGrid.put("Stock", "Order");
					mapGrid.put("Qty", Integer.toString(objOT.getS_Qty()));
					lstGrid.add(mapGrid);
					
					if(objOT.getI_Qty()-objOT.getS_Qty()>0){
						mapGrid = new HashMap<String, Object>();
						mapGrid.put("PCode", objOT.getPCode());
						mapGrid.put("PCodeName", objOT.getPCodeName());
						if(objOT.getReason()!=null && !objOT.getReason().equals("")){
							mapGrid.put("Stock", objOT.getReason()!=null?objOT.getReason():"");
							mapGrid.put("Qty", Integer.toString(objOT.getI_Qty()-objOT.getS_Qty()));
							lstGrid.add(mapGrid);
						}
						else {
							mapGrid.put("Stock", "Penjualan (Rp)");
							mapGrid.put("Qty", Integer.toString(objOT.getI_Qty()-objOT.getS_Qty()));
							lstGrid.add(mapGrid);
						}
					}
				}
				else {
					// When S_Qty is not positive, the whole I_Qty is shown under Penjualan (Rp),
					// and this row is added even when that quantity is zero.
					mapGrid.put("Stock", "Penjualan (Rp)");
					mapGrid.put("Qty", Integer.toString(objOT.getI_Qty()));
					lstGrid.add(mapGrid);
				}
			}
		}
        // The key array and the view-id array pair up by position, so Qty lands in textView3 and
        // Stock in textView5; changing either array alone misplaces the columns.
        adpGridView = new SimpleAdapter(OrderTrackingDetail.this, lstGrid, R.layout.row_order_tracking_detail,
        							new String[] { "PCode","PCodeName", "Qty", "Stock" },
        							new int[] { R.id.textView2,R.id.textView4,R.id.textView3, R.id.textView5 });
        // updating listview
        lstView.setAdapter(adpGridView);
	}
	
	@Override
	protected void onResume(){
		super.onResume();
	}

}
