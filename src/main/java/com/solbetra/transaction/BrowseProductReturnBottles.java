/*
 * Lets the user pick a product and store a quantity for it in an Obj_EKRAT_BOTOL record keyed by
 * the current customer and product code. At start two spinners are filled, one with product lines
 * and one with the search mode; choosing a line or pressing search refills lstProduct, and
 * FillGrid draws it and binds row taps. A tap records the chosen code in sPCode and shows any
 * stored quantity. BtnSave_Click validates the quantity, converts it with the product's conversion
 * units, updates or creates the record, then clears the inputs and reloads the list for the
 * selected line.
 */
package com.solbetra.transaction;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.Spinner;
import android.widget.Toast;

import com.solbetra.entity.Obj_EKRAT_BOTOL;
import com.solbetra.entity.Obj_EMASTER;
import com.solbetra.entity.Obj_EORDER_D1;
import com.solbetra.entity.Obj_EPRICE;
import com.solbetra.entity.Obj_EPRLIN;
import com.solbetra.eskacrm.R;
import com.solbetra.module.GblFunction;
import com.solbetra.module.GblVariabel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BrowseProductReturnBottles extends Activity implements AdapterView.OnItemSelectedListener {
    SimpleAdapter adpGridView;
    /**
     * Stays 0 until FillGrid first runs; onItemSelected ignores selections until then.
     */
    int iStat;
    /**
     * sPCode holds the product code chosen by the last row tap and is cleared after each save or
     * when no product is chosen.
     */
    String sPrLine, sPrLineName, sPCode;
    ArrayList<Obj_EPRLIN> proPrLineList;
    List<ProductOrder> lstSelectProdOrder;
    ListView lstView;
    String[] lstPrLine;
    Spinner spnSearch, spnProductLine;
    Button BtnSearch;
    EditText TxtKeyWord;
    ArrayList<HashMap<String, Object>> lstGrid;
    private ArrayList<Obj_EMASTER> lstProduct;
    HashMap<String, Object> mapGrid;
    Obj_EPRLIN ObjPrLine;
    Obj_EMASTER ObjMaster;
    Obj_EPRICE ObjPrice;
    Obj_EKRAT_BOTOL ObjKrat;
    Obj_EORDER_D1 ObjOrderD1;
    String strGHarga, strGDisc, psDiscPC, psDisc1, psDisc2;
    double plStock, plPrc1, plPrc2, plPrc3;
    String pText;
    int pAscii, piK31, piK21;
    String plXStock;
    EditText TxtPCode;
    EditText TxtQty;

    ProductOrder prodOrder;
    String psGDisc;
    String psXQty;
    /**
     * Labels for spnSearch; sBtnSearch compares the selected text with "Product Id", so the two
     * must match.
     */
    String[] lstSearch = new String[]{"Product Id", "Product Name"};

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.browse_return_bottles);

        // InitControl must run first because FillSpinner and FillGrid use the views it finds.
        InitControl();

        ObjKrat = new Obj_EKRAT_BOTOL();
        ObjPrLine = new Obj_EPRLIN();
        ObjMaster = new Obj_EMASTER();
        ObjPrice = new Obj_EPRICE();
        ObjOrderD1 = new Obj_EORDER_D1();

        // Starts empty, so the first FillGrid shows no rows but still sets iStat.
        lstProduct = new ArrayList<Obj_EMASTER>();
        FillSpinner();
        FillGrid();

    }

    private void InitControl()
    {
        spnSearch		= (Spinner)	findViewById(R.id.Spinner01);
        spnProductLine	= (Spinner)	findViewById(R.id.Spinner02);
        spnProductLine.setOnItemSelectedListener(this);
        lstView			= (ListView)		findViewById(R.id.listView1);
        BtnSearch		= (Button)			findViewById(R.id.Button01);
        TxtKeyWord		= (EditText)		findViewById(R.id.txtQty3);
        TxtQty			= (EditText)		findViewById(R.id.editText5);
        TxtPCode 		= (EditText)		findViewById(R.id.editText2);

    }

    private void FillSpinner()
    {
        ArrayList<Obj_EPRLIN> pProductLineList = ObjPrLine.getDataListReturnBottles();

        lstPrLine = new String[pProductLineList.size()];
        for (int i = 0; i < pProductLineList.size(); i++) {
            sPrLine = pProductLineList.get(i).getPrLin();
            sPrLineName = pProductLineList.get(i).getPrLinName();
            lstPrLine[i] = sPrLine + " - " + sPrLineName;
        }

        ArrayAdapter<String> adapterProductLine = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, lstPrLine);
        adapterProductLine.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spnProductLine.setAdapter(adapterProductLine);

        ArrayAdapter<String> adapterSearch = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, lstSearch);
        adapterSearch.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spnSearch.setAdapter(adapterSearch);
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {
        if (iStat != 0) {
            lstProduct.clear();

            String prCode;
            // Keeps the text before the " - " separator with all spaces removed, e.g. "X1 - Name"
            // gives "X1".
            prCode = lstPrLine[position].split(" - ")[0].trim().replace(" ", "");

            // Loads the master products of the chosen line; the first filter is passed empty.
            lstProduct = ObjMaster.getDataListByPCodenPrLine("",prCode);

            FillGrid();
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> arg0) {}

    public void FillGrid()
    {
        lstGrid = new ArrayList<HashMap<String,Object>>();
        for(int i=0;i < lstProduct.size(); i++)
        {
            mapGrid = new HashMap<String, Object>();

            Obj_EMASTER objEmaster = lstProduct.get(i);

            mapGrid.put("PCode", objEmaster.getPCode() );
            mapGrid.put("PCodeName", objEmaster.getPCodeName());
            // The "Stock" column shows the first sell price formatted by toCurrency1, not a stock
            // count.
            mapGrid.put("Stock", GblFunction.toCurrency1(objEmaster.getSellPrice1()));

            //Set QTY
            mapGrid.put("Qty", "");

            lstGrid.add(mapGrid);
        }

        String[] from 	= new String[] {"PCode", "PCodeName", "Stock","Qty"};
        // Keys and view ids pair by position: PCode to textView2, PCodeName to textView4, Stock to
        // textView3, Qty to textView5.
        int[] to 		= new int[] { R.id.textView2, R.id.textView4, R.id.textView3, R.id.textView5 };

        adpGridView= new SimpleAdapter(this, lstGrid, R.layout.row_ro, from, to);
        lstView.setAdapter(adpGridView);
        // The listener indexes lstProduct by position, so lstProduct must be the list just drawn;
        // each time it is reassigned in this class, FillGrid follows.
        lstView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id)
            {
                Obj_EMASTER objMaster = new Obj_EMASTER();
                // The product field shows code and name joined by a hyphen; BtnSave_Click only
                // checks that it is non-empty and takes the code from sPCode.
                TxtPCode.setText(lstProduct.get(position).getPCode() + "-" +lstProduct.get(position).getPCodeName());
                sPCode = lstProduct.get(position).getPCode().trim();
                objMaster.getData(sPCode);

                // show the quantity already stored for this customer and product
                Obj_EKRAT_BOTOL objKrat = new Obj_EKRAT_BOTOL();
                objKrat.getData(GblVariabel.strCustNo,sPCode);

                // Shows the stored quantity only when a record with a non-empty PCode exists;
                // otherwise TxtQty keeps whatever it held.
                if (!(objKrat.getPCode() == null) && !(objKrat.getPCode().equals("")))
                {
                    TxtQty.setText(Integer.toString(objKrat.getQty()));
                }

            }
        });

        iStat = 1;
    }

    public void BtnSearch_Click(View v)
    {
        sBtnSearch();
    }

    private void sBtnSearch()
    {
        lstProduct.clear();
        String prCode;
        prCode = spnProductLine.getSelectedItem().toString().split("-")[0].trim().replace(" ", "");

        // The search-mode spinner chooses between a search by code and a search by name.
        if (spnSearch.getSelectedItem().toString().equals("Product Id"))
        {
            // The branch depends on GblVariabel.gPilihProduct; the AMS3 variants also receive the
            // salesman and customer numbers.
            if (GblVariabel.gPilihProduct == "AMS3")
            {
                lstProduct = ObjMaster.getDataListByPCodenPrLineAMS3(GblVariabel.strDocNo,GblVariabel.strSlsNo,GblVariabel.strCustNo,TxtKeyWord.getText().toString(),"");
            }
            else
            {
                lstProduct = ObjMaster.getDataListByPCodenPrLineReturnBottles(GblVariabel.strDocNo,TxtKeyWord.getText().toString(),"");
            }
        }
        else
        {
            if (GblVariabel.gPilihProduct == "AMS3")
            {
                lstProduct = ObjMaster.getDataListByPCodeNamenPrlinAMS3(GblVariabel.strDocNo,GblVariabel.strSlsNo,GblVariabel.strCustNo,TxtKeyWord.getText().toString(),"");
            }
            else
            {
                lstProduct = ObjMaster.getDataListByPCodeNamenPrlinReturnBottles(GblVariabel.strDocNo,TxtKeyWord.getText().toString(),"");
            }
        }

        FillGrid();
    }

    public void BtnSave_Click(View v)
    {
        // Checks run in order: product chosen, quantity not empty, numeric once dots are removed,
        // and not exactly "0"; e.g. "1.000" is checked as "1000", while "00" passes the zero
        // check.
        if (TxtPCode.getText().toString().equals(""))
        {
            Toast.makeText(getBaseContext(), "Product not selected", Toast.LENGTH_SHORT).show();
            sPCode = "";
            return;
        }

        if (TxtQty.getText().toString().equals(""))
        {
            Toast.makeText(getBaseContext(), "Quantity can't be empty", Toast.LENGTH_SHORT).show();
            return;
        }

        if (!GblFunction.isNumeric(TxtQty.getText().toString().replace(".", "")))
        {
            Toast.makeText(getBaseContext(), "Quantity must be a number", Toast.LENGTH_SHORT).show();
            return;
        }

        if (TxtQty.getText().toString().equals("0"))
        {
            Toast.makeText(getBaseContext(), "Quantity can't be zero", Toast.LENGTH_SHORT).show();
            return;
        }

        String strQty = TxtQty.getText().toString().replace(".", "");

        String sQty = TxtQty.getText().toString();
        // Splits the text on dots, so "1.5" gives parts "1" and "5", and text without a dot gives
        // one part.
        sQty = GblFunction.convertQtyToString(sQty.split("\\."));

        // Reloads the master for sPCode so the conversion factors below belong to the chosen
        // product.
        ObjMaster.getData(sPCode);

        int pQtyEncVC2 = GblFunction.convertStringToQty(sQty, (int) ObjMaster.getConvUnit3(), (int) ObjMaster.getConvUnit2());

        ObjKrat = new Obj_EKRAT_BOTOL();
        // An existing record with a non-empty PCode is updated; otherwise a new one is created
        // with the same three fields.
        ObjKrat.getData(GblVariabel.strCustNo,sPCode);

        if (!(ObjKrat.getPCode() == null) && !(ObjKrat.getPCode().equals("")))
        {
            ObjKrat.setCustNo(GblVariabel.strCustNo);
            ObjKrat.setPCode(sPCode);
            ObjKrat.setQty(pQtyEncVC2);
            ObjKrat.updateData(ObjKrat);
        }
        else
        {
            ObjKrat.setCustNo(GblVariabel.strCustNo);
            ObjKrat.setPCode(sPCode);
            ObjKrat.setQty(pQtyEncVC2);

            ObjKrat.CreateData(ObjKrat);
        }

        //set empty
        TxtPCode.setText("");
        TxtQty.setText("");

        lstProduct.clear();
        String prCode;
        // Reloads the list for the selected line with the same " - " split as onItemSelected, so
        // any search results are replaced.
        prCode = spnProductLine.getSelectedItem().toString().split(" - ")[0].trim().replace(" ", "");

        lstProduct = ObjMaster.getDataListByPCodenPrLine("",prCode);

        FillGrid();

        sPCode = "";
    }

    public void BtnBack(View v)
    {
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // Camera, call, back and home return true, consuming them, so the back key does not close
        // the activity and BtnBack is the way out; other keys return false.
        if ((keyCode == KeyEvent.KEYCODE_CAMERA))
        {
            return true;
        }
        else if ((keyCode == KeyEvent.KEYCODE_CALL))
        {
            return true;
        }
        else if ((keyCode == KeyEvent.KEYCODE_BACK))
        {
            return true;
        }
        else if ((keyCode == KeyEvent.KEYCODE_HOME))
        {
            return true;
        }
        return false;
    }

}
