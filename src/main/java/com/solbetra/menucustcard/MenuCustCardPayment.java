/*
 * Shows a list of payment methods. On a tap it records the chosen method in
 * GblVariabel.strPayment, opens the matching entry screen and closes itself. The rows depend on
 * GblVariabel.gPayType: "0" offers only Transfer, and any other value offers Cheq, Giro, Transfer
 * and Alokasi Retur.
 */
package com.solbetra.menucustcard;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.solbetra.eskacrm.R;
import com.solbetra.module.GblVariabel;
import com.solbetra.transaction.ListCheq;
import com.solbetra.transaction.PaymentCndn;

import java.util.ArrayList;
import java.util.HashMap;

public class MenuCustCardPayment extends Activity{
    ListView lstView;
    ArrayList<HashMap<String, Object>> lstGrid ;
    HashMap<String, Object> mapGrid;
    SimpleAdapter adpGridView;
    
    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	setContentView(R.layout.menucust_activity);
	
	FillGrid();
    }
    
    private void FillGrid() {
	lstView = (ListView) findViewById(R.id.listView1);
	// The list is reused and cleared, so calling FillGrid again rebuilds the rows rather than
	// appending to them.
	if (this.lstGrid == null)
	    this.lstGrid = new ArrayList<>();
	
	this.lstGrid.clear();
	
        // All rows share this same icon.
        int icNews = R.drawable.check1;

        // gPayType must be non-null here, or equals throws.
        if (GblVariabel.gPayType.equals("0")) {
            mapGrid = new HashMap<String, Object>();
            mapGrid.put("sIcon", icNews);
            mapGrid.put("Ket", "Transfer");
            lstGrid.add(mapGrid);
        }else {
            mapGrid = new HashMap<>();
            mapGrid.put("sIcon", icNews);
            mapGrid.put("Ket", "Cheq");
            lstGrid.add(mapGrid);

            mapGrid = new HashMap<>();
            mapGrid.put("sIcon", icNews);
            mapGrid.put("Ket", "Giro");
            lstGrid.add(mapGrid);

            mapGrid = new HashMap<>();
            mapGrid.put("sIcon", icNews);
            mapGrid.put("Ket", "Transfer");
            lstGrid.add(mapGrid);

            mapGrid = new HashMap<>();
            mapGrid.put("sIcon", icNews);
            mapGrid.put("Ket", "Alokasi Retur");
            lstGrid.add(mapGrid);
        }

        // Each row's "sIcon" value fills imageView1 and its "Ket" label fills textView1 in
        // menucust_row.
        SimpleAdapter simpleAdap = new SimpleAdapter(this, lstGrid, R.layout.menucust_row, new String[] {
                "sIcon", "Ket" },
                new int[] { R.id.imageView1, R.id.textView1 });
        adpGridView = simpleAdap;
        lstView.setAdapter(adpGridView);
        
        
        lstView.setOnItemClickListener(new OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                Intent intent = new Intent();
                // The row's label decides the payment code: Cheq gives "Cheq", Giro gives "Giro",
                // Transfer gives "Trans" and Alokasi Retur gives "CNDN". The first three open
                // ListCheq, so strPayment is the only value that differs between them; the last
                // opens PaymentCndn.
                if(lstGrid.get(position).get("Ket").equals("Cheq"))
                {
                    GblVariabel.strPayment = "Cheq";
                    intent.setClass(getBaseContext(), ListCheq.class);
                    startActivity(intent);
                }else if(lstGrid.get(position).get("Ket").equals("Giro"))
                {
                    GblVariabel.strPayment = "Giro";
                    intent.setClass(getBaseContext(), ListCheq.class);
                    startActivity(intent);
                }else if(lstGrid.get(position).get("Ket").equals("Transfer"))
                {
                    GblVariabel.strPayment = "Trans";
                    intent.setClass(getBaseContext(), ListCheq.class);
                    startActivity(intent);
                }else if(lstGrid.get(position).get("Ket").equals("Alokasi Retur"))
                {
                    GblVariabel.strPayment = "CNDN";
                    intent.setClass(getBaseContext(), PaymentCndn.class);
                    startActivity(intent);
                }
                // finish runs after every tap, so this menu is not left on the back stack behind
                // the chosen screen.
                finish();
            }
        });
    }
    
}
