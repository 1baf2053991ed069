/*
 * Lists transfer documents from two Obj_ETRANSTMP queries, the second appended after the first,
 * and lets the user mark the selected ones with status "K". Each record is mapped into a
 * ProductOrder for TransferFileAdapter: prodId holds the docno, prodName the custno and disc the
 * customer name. On submit, a selected docno with no stored record is created, otherwise the
 * stored record is updated. Back, call, camera and home key presses are consumed, so the screen
 * closes only through its buttons.
 */
package com.solbetra.eskacrm;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.Toast;

import com.solbetra.entity.Obj_ETRANSTMP;
import com.solbetra.module.GblFunction;
import com.solbetra.transaction.ProductOrder;

import java.util.ArrayList;
import java.util.List;

public class BrowseTransferFile extends Activity {

	ListView lstView;
	ProductOrder CostOrder ;
	private TransferFileAdapter TransferAdapter;
	Obj_ETRANSTMP ObjTranstmp ;
	private ArrayList<Obj_ETRANSTMP> lstTranstmp;
	private ArrayList<Obj_ETRANSTMP> lstTranstmpJual;
	private ArrayList<ProductOrder> lstTransferOrder;
	List<ProductOrder> lstSelectTransferOrder;
	
	@Override
    protected void onCreate(Bundle savedInstanceState)
    {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.file_browse_transferfile);
		setTitle("File Transfer");
		lstView = (ListView)findViewById(R.id.listView1);
		ObjTranstmp = new Obj_ETRANSTMP();
		this.lstTranstmp = new ArrayList<Obj_ETRANSTMP>();
		this.lstTranstmp =  ObjTranstmp.getDataListFileTransfer();
		
		this.lstTranstmpJual =  ObjTranstmp.getDataListFileTransferJual();
		
		FillGrid1(); 
	}
	
	/**
	 * Rebuilds lstTransferOrder from both lists; positions in the adapter follow this order.
	 */
	private void FillGrid1(){
		this.lstTransferOrder  = new ArrayList<ProductOrder>();
		
		for (Obj_ETRANSTMP myItem : this.lstTranstmp) {
			ProductOrder Order = new ProductOrder();
			Order.setStrProdId(myItem.getDocno());
			Order.setStrProdName(myItem.getCustno());
			Order.setStrDisc(myItem.getCustName());
			this.lstTransferOrder.add(Order);
		}	
		
		for (Obj_ETRANSTMP myItemJual : this.lstTranstmpJual){
			ProductOrder Order = new ProductOrder();
			Order.setStrProdId(myItemJual.getDocno());
			Order.setStrProdName(myItemJual.getCustno());
			Order.setStrDisc(myItemJual.getCustName());
			this.lstTransferOrder.add(Order);
		}
		
		//Refresh
		this.TransferAdapter = new TransferFileAdapter(this, this.lstTransferOrder);
		lstView.setAdapter(this.TransferAdapter);
	}
	
	public void BtnSubmit_Click(View v){
		// An empty selection shows a toast and keeps the screen open.
		if(this.TransferAdapter.getSelectedProd().size()==0){
			Toast.makeText(BrowseTransferFile.this, "Select File Transfer", Toast.LENGTH_SHORT).show();
		} else {
				this.lstSelectTransferOrder = this.TransferAdapter.getSelectedProd();
				for (ProductOrder temp : this.lstSelectTransferOrder) {
					this.ObjTranstmp =  new Obj_ETRANSTMP();
					// Loads by docno; a null or empty docno afterwards means no stored record was
					// found.
					this.ObjTranstmp.getData(temp.getStrProdId());
					if(this.ObjTranstmp.getDocno()==null || this.ObjTranstmp.getDocno().equals("")){
						// A new record gets only the docno, custno and status from the selected
						// row.
						this.ObjTranstmp.setDocno(temp.getStrProdId());
						this.ObjTranstmp.setCustno(temp.getStrProdName());
						this.ObjTranstmp.setStatus("K");
						this.ObjTranstmp.createData(this.ObjTranstmp);
					}
					else{
						this.ObjTranstmp.setStatus("K");
						this.ObjTranstmp.updateData(this.ObjTranstmp);
					}
				}
				
				// The dialog is shown and the activity is finished right after.
				GblFunction.showDialog(v,"File Transfer","Data has been saved", R.drawable.check);
				finish();
		}
	}
	
	public void BtnExit(View v){
		finish();
	}
	
	@Override 
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Returning true consumes the key, so no default action runs for it.
		if(keyCode==KeyEvent.KEYCODE_BACK) {		
			return true;
		} if(keyCode==KeyEvent.KEYCODE_CALL){
			return true;
		} if(keyCode==KeyEvent.KEYCODE_CAMERA){
			return true;
		} if(keyCode==KeyEvent.KEYCODE_HOME){
			return true;
		}
		// Any other key is reported as not handled.
		return false;
	}

	@Override
	protected void onResume() {
		super.onResume();
	}
	
}
