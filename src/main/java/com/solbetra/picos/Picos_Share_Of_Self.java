/*
 * Shows and edits the product lines of the document whose number is in GblVariabel.strDocNo for
 * the current customer. onResume calls FillGrid, which reads the detail rows joined with their
 * gondola and looks up each product's name. Tapping a row asks for confirmation and then deletes
 * that product line, keyed by document, customer, product code and gondola. BtnAdd opens the
 * product browser, and because this screen reloads on every onResume, products added there appear
 * on return.
 */
package com.solbetra.picos;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.solbetra.entity.Obj_EMASTER;
import com.solbetra.entity.Obj_EPICOS_D;
import com.solbetra.eskacrm.R;
import com.solbetra.helper.Translate;
import com.solbetra.module.GblFunction;
import com.solbetra.module.GblVariabel;

import java.util.ArrayList;
import java.util.HashMap;

public class Picos_Share_Of_Self extends Activity {

    private EditText TxtCustNo;
    ListView lstView;
    ArrayList<Obj_EPICOS_D> LstPicosD;
    SimpleAdapter adpGridView;
    ArrayList<HashMap<String, Object>> lstGrid;
    HashMap<String, Object> mapGrid;
    Obj_EPICOS_D ObjPicosD;
    private TextView txtOrderNo;
    private TextView txtTgl;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.picos_share_of_self);
        setTitle("Share Of Self");

        this.InitControl();
    }

    /**
     * The header labels are read once from the globals here, so strDocNo and strTgltrans must be
     * set before this activity is started.
     */
    private void InitControl() {
        txtOrderNo = (TextView) findViewById(R.id.txtOrderNo);
        txtTgl = (TextView) findViewById(R.id.txtDate);
        TxtCustNo = (EditText) findViewById(R.id.TxtCustNo);
        lstView = (ListView) findViewById(R.id.listView1);

        TxtCustNo.setText(GblVariabel.strCustNo + " - "
                + GblVariabel.strCustName);
        txtOrderNo.setText(GblVariabel.strDocNo);
        txtTgl.setText(GblVariabel.strTgltrans);
    }

    /**
     * Each row shows the gondola as id and name, the product code and name, facings as TFacing /
     * Facing, and the formatted pricing.
     */
    private void FillGrid() {
        ObjPicosD = new Obj_EPICOS_D();
        LstPicosD = new ArrayList<Obj_EPICOS_D>();
        LstPicosD = ObjPicosD.getDataListJoinGondola(GblVariabel.strDocNo,GblVariabel.strCustNo);

        lstGrid = new ArrayList<HashMap<String, Object>>();

        Obj_EMASTER ObjMaster = null;
        // Mengisi Detail Product
        for (Obj_EPICOS_D row : LstPicosD) {
            mapGrid = new HashMap<String, Object>();
            mapGrid.put("GondID", row.getGonId() + " : " + row.getGonName());
            mapGrid.put("PCode", row.getPCode());
            // The product name is looked up once per row; a product with no master name shows a
            // blank name instead of null.
            ObjMaster = new Obj_EMASTER();
            ObjMaster.getData(row.getPCode());
            if (ObjMaster.getPCodeName() != null) {
                mapGrid.put("Product Name", ObjMaster.getPCodeName());
            } else {
                mapGrid.put("Product Name", "");
            }
            mapGrid.put("Qty", row.getTFacing() + " / " + row.getFacing());
            mapGrid.put("Price", GblFunction.toCurrency1(row.getPricing()));
            lstGrid.add(mapGrid);
        }
        adpGridView = new SimpleAdapter(this, lstGrid,
                R.layout.row_picos_shareofself, new String[] { "GondID", "PCode",
                "Product Name", "Qty", "Price" }, new int[] {
                R.id.TextView01, R.id.textView1, R.id.textView2,
                R.id.textView3, R.id.textView4 });

        // The click listener is set again on each refresh, replacing the previous one, and
        // positions match LstPicosD because both lists are built in one loop.
        lstView.setAdapter(adpGridView);
        lstView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                showConfirmDialog(position);
            }
        });
    }

    /**
     * Product code and gondola id are copied when the dialog opens, so a later FillGrid that
     * replaces LstPicosD does not change which line is deleted.
     */
    private void showConfirmDialog(final int index) {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setIcon(R.drawable.invoice);
        final String sPCode = LstPicosD.get(index).getPCode();
        final String sGonId = LstPicosD.get(index).getGonId();
        builder.setTitle(Translate.translateObject.getConfirmation());
        builder.setMessage("Delete Product " + sPCode + " ?");
        builder.setPositiveButton(Translate.translateObject.getYes(),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        ObjPicosD = new Obj_EPICOS_D();
                        ObjPicosD.setDocNo(GblVariabel.strDocNo);
                        ObjPicosD.setCustNo(GblVariabel.strCustNo);
                        ObjPicosD.setPCode(sPCode);
                        ObjPicosD.setGondId(sGonId);
                        ObjPicosD.DeleteData();
                        FillGrid();
                    }
                });
        // The No button has an empty handler; AlertDialog dismisses itself, so nothing is deleted.
        builder.setNegativeButton(Translate.translateObject.getNo(),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
        builder.show();

    }

    public void BtnAdd(View v) {
        Intent i = new Intent();
        i.setClass(getBaseContext(), Browse_Product_ShareOfSelf.class);
        startActivity(i);
    }

    /**
     * Finishing returns to the document list, whose onResume recomputes the facing totals with any
     * changes made here.
     */
    public void BtnExit(View v) {
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();

        FillGrid();
    }

    /**
     * The same four keys are consumed as on the list screen, so Exit is the way back.
     */
    @Override
    public boolean onKeyDown(int keycode, KeyEvent e) {
        switch (keycode) {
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
