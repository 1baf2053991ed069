/*
 * Shows a read-only list of master products with their formatted stock, built once when the screen
 * is created. A product is listed only when its master stock plus the quantity Obj_EDELIVER_D
 * returns for its code is above zero.
 */
package com.solbetra.stockvan;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.solbetra.entity.Obj_EDELIVER_D;
import com.solbetra.entity.Obj_EMASTER;
import com.solbetra.eskacrm.R;
import com.solbetra.module.GblFunction;

import java.util.ArrayList;
import java.util.HashMap;

public class ListStockSalesman extends Activity {

    private ListView lstView;
    private ArrayList<HashMap<String, Object>> lstGrid;
    private Obj_EMASTER master;
    private ArrayList<Obj_EMASTER> masterList;

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_liststocksalesman);

            initControl();
            fillForm();
    }

    private void initControl() {
            lstView = (ListView) findViewById(R.id.listView1);
    }

    @SuppressWarnings("unchecked")
    private void fillForm() {
        lstGrid = new ArrayList<HashMap<String, Object>>();
        masterList = new ArrayList<Obj_EMASTER>();

        master = new Obj_EMASTER();
        masterList = master.getDataList();

        Obj_EDELIVER_D delivery = new Obj_EDELIVER_D();

        for (Obj_EMASTER data : masterList) {

            HashMap map = new HashMap<String, Object>();
            map.put("product", data.getPCode() + " - " + data.getPCodeName());
            // The displayed quantity comes from master stock alone, while the filter below also
            // adds the delivered quantity: stock 0 with delivered 5 gives stok 5, so the row is
            // listed and shows the quantity formatted from 0.
            map.put("qty", GblFunction.convertQty5ToStringAdvance(data, data.getStock()));

            // only list products whose stock plus delivered quantity is positive
            long qtytotal = data.getStock();
            long qty = delivery.getQtyByPcode(data.getPCode());
            long stok = qtytotal + qty;

            // A zero or negative total drops the row; for example, stock 3 with delivered -3
            // totals 0 and is skipped.
            if (stok > 0) {
                lstGrid.add(map);
            }
        }

        // "product" fills textView1 and "qty" fills textView2 in each row_liststocksalesman row.
        SimpleAdapter adapter = new SimpleAdapter(this, lstGrid, R.layout.row_liststocksalesman,
                new String[] {"product", "qty"}, new int[] {R.id.textView1,R.id.textView2});

        lstView.setAdapter(adapter);
    }

    public void btnExit(View v) {
            finish();
    }

}
