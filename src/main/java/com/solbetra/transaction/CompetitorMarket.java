/*
 * Records competitor products for the customer in GblVariabel.strCustNo: a chosen product code
 * with a category, brand, flavour, amount and quantity, plus a list of rows already saved.
 * onCreate binds the views, fills the category and flavour spinners, then calls FillForm, which
 * reads the shared GblVariabel competitor fields, reloads the brand list for that code, resets
 * amount and quantity and rebuilds the saved list. onResume calls FillForm again, so values placed
 * in those shared fields while another screen was open, such as the one BtnAdd starts, reach the
 * form. Tapping a saved row copies part of it back and offers deletion. Saving updates or creates
 * a row, clears the shared fields and refreshes.
 */
package com.solbetra.transaction;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.Spinner;
import android.widget.Toast;

import com.solbetra.entity.Obj_EBRAND;
import com.solbetra.entity.Obj_ECUSTCARD;
import com.solbetra.entity.Obj_EFLAG_INPUT;
import com.solbetra.entity.Obj_EFLAVOUR;
import com.solbetra.entity.Obj_EKATEGORI;
import com.solbetra.entity.Obj_EPCKOMPETITOR;
import com.solbetra.entity.Obj_EPRLIN;
import com.solbetra.eskacrm.R;
import com.solbetra.helper.Translate;
import com.solbetra.module.GblFunction;
import com.solbetra.module.GblVariabel;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;

public class CompetitorMarket extends Activity {
    EditText TxtCompID, TxtQty, TxtRp;
    ListView lstView;
    SimpleAdapter adpGridView;
    HashMap<String, Object> mapGrid;
    ArrayList<HashMap<String, Object>> lstGrid;
    Spinner spnKategori, spnBrand,spnVarian;
    /**
     * sPcode is copied from GblVariabel.strCompetitorPCode in FillForm and again in sSave, and is
     * stored as both the product code and the competitor product code.
     */
    String sPcode, sKategori;
    /**
     * Reused as a scratch lookup object by FillSpinner, each FillGrid row and sSave, so its
     * contents depend on which of these ran last.
     */
    Obj_EKATEGORI ObjKategori;
    Obj_EBRAND ObjBrand;
    Obj_EFLAVOUR ObjFlavour,flavour;
    Obj_EPCKOMPETITOR ObjPcKomp;
    /**
     * Kept in the same order as the category spinner entries, which lets the row click handler
     * turn a category code into a spinner position.
     */
    ArrayList<Obj_EKATEGORI> ListKategori;
    ArrayList<Obj_EBRAND> AlisDataBrand;
    /**
     * Filled in the same order as lstGrid, so a list position indexes both the shown row and its
     * saved object.
     */
    ArrayList<Obj_EPCKOMPETITOR> lstPcKomp;
    private ArrayList<Obj_EFLAVOUR> flavourList;
    String[] lstKategori, lstBrand;
    private boolean hasFractionalPart;
    private DecimalFormat df;
    private DecimalFormat dfnd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.transaction_competitor_market2);
        flavourList = new ArrayList<>();
        flavour = new Obj_EFLAVOUR();
        // The flavour list must be loaded before fillSpinnerVarian, which builds its entries from
        // it.
        flavourList = flavour.getDataAll();
        // InitControl must run first because the fill methods write into the spinner and text
        // fields it looks up.
        InitControl();
        FillSpinner();
        fillSpinnerVarian();
        FillForm();
    }

    private void InitControl() {
        TxtCompID = (EditText) findViewById(R.id.editText2);
        TxtQty = (EditText) findViewById(R.id.EditText01);
        TxtRp = (EditText) findViewById(R.id.editText4);
        lstView = (ListView) findViewById(R.id.listView1);
        spnKategori = (Spinner) findViewById(R.id.spinner1);
        spnBrand = (Spinner) findViewById(R.id.Spinner01);
        spnVarian = (Spinner) findViewById(R.id.spinner2);
        // Clearing the shared selection means a newly opened screen starts with no competitor
        // product, so FillForm shows an empty name and loads brands for an empty code.
        GblVariabel.strCompetitorPCode = "";
        GblVariabel.strCompetitorPCodeName = "";
        GblVariabel.strCompetitorID = "";

        // Regroups the amount as the user types, keeping the cursor in the same place relative to
        // the end of the text.
        TxtRp.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The watcher is detached while it rewrites the text, because the setText below
                // would otherwise call afterTextChanged again and recurse.
                TxtRp.removeTextChangedListener(this);

                String originalString = TxtRp.getText().toString().trim();

                // Both separators are stripped so the grouped text parses as a plain whole number,
                // for example "1,250" becomes "1250" before it is regrouped.
                originalString = originalString.replace(",", "");
                originalString = originalString.replace(".", "");

                // Empty text is left as it is rather than being turned into a formatted zero.
                if (originalString.equals("")) {
                } else {

                    try {

                        // The length before regrouping is kept so the cursor can be shifted by
                        // exactly the number of characters the regrouping adds or removes.
                        Integer cursorPos = TxtRp.getText().length();
                        Integer selStart = TxtRp.getSelectionStart();


                        double num = Double.parseDouble(originalString);

                        TxtRp.setText(GblFunction.toCurrency1(num));

                        // For example, if the text is 5 characters long with the cursor at 5 and
                        // regrouping adds one separator, the length becomes 6 and the cursor moves
                        // to 6.
                        Integer realPos = selStart + (TxtRp.getText().length() - cursorPos);

                        if (realPos > 0 && realPos <= TxtRp.getText().length()) {

                            TxtRp.setSelection(realPos);
                        } else {

                            // When the shifted position falls outside the text, the cursor is put
                            // just before the last character.
                            TxtRp.setSelection(TxtRp.getText().length() - 1);
                        }

                    } catch (NumberFormatException nfe) {
                    }
                }

                // The watcher is attached again on every path, including empty and unparsable
                // text, so later edits are still regrouped.
                TxtRp.addTextChangedListener(this);
            }
        });
    }
    /**
     * Each entry has the form "code - name". sSave splits on " - " to recover the brand code, so
     * this format must stay in step with it.
     */
    private void FillSpinnerBrand(String pcode){
        Obj_EBRAND ObjBrand = new Obj_EBRAND();
        AlisDataBrand = new ArrayList<Obj_EBRAND>();

        AlisDataBrand = ObjBrand.getDataList(pcode);
        lstBrand = new String[AlisDataBrand.size()];
        int i = 0;
        for (Obj_EBRAND objData : AlisDataBrand) {
            lstBrand[i] = objData.getBrand() + " - " + objData.getBrandName();
            i++;
        }
        ArrayAdapter spnBrandValue = new ArrayAdapter(this, android.R.layout.simple_spinner_item, lstBrand);
        spnBrandValue
                .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spnBrand.setAdapter(spnBrandValue);
    }
    /**
     * Entries have the form "KODE - KETERANGAN". sSave recovers the flavour code from the text
     * before " - ".
     */
    private void fillSpinnerVarian(){
        String[] strVarian = new String[flavourList.size()];
        int i = 0;
        for (Object objData : flavourList) {

            strVarian[i] = ((Obj_EFLAVOUR) objData).getKODE() +" - "+ ((Obj_EFLAVOUR) objData).getKETERANGAN() ;
            i = i + 1;
        }



        ArrayAdapter spnVarianValue = new ArrayAdapter(this, android.R.layout.simple_spinner_item, strVarian);
        spnVarianValue
                .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spnVarian.setAdapter(spnVarianValue);

    }
    /**
     * Only the description is shown. sSave finds the category again by this description through
     * getData1, and the row click matches by position in ListKategori.
     */
    private void FillSpinner() {
        ObjKategori = new Obj_EKATEGORI();
        ListKategori = new ArrayList<Obj_EKATEGORI>();
        ListKategori = ObjKategori.getDataList();
        lstKategori = new String[ListKategori.size()];
        int i = 0;
        for (Obj_EKATEGORI objData : ListKategori) {
            lstKategori[i] = objData.getKet();
            i++;
        }
        ArrayAdapter spnCategoryValue = new ArrayAdapter(this, android.R.layout.simple_spinner_item, lstKategori);
        spnCategoryValue
                .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spnKategori.setAdapter(spnCategoryValue);
    }

    private void FillForm() {
        this.sPcode = GblVariabel.strCompetitorPCode;
        this.TxtCompID.setText(GblVariabel.strCompetitorPCodeName);
        FillSpinnerBrand(sPcode);
        // Setting "0" runs the amount watcher, which parses it and writes back the toCurrency1
        // form of zero.
        this.TxtRp.setText("0");
        this.TxtQty.setText("0");
        FillGrid();
    }

    /**
     * Builds one map per saved row for the current customer. The first column shows the product
     * line name looked up by the row's competitor product code.
     */
    private void FillGrid() {
        ObjPcKomp = new Obj_EPCKOMPETITOR();
        lstPcKomp = new ArrayList<Obj_EPCKOMPETITOR>();
        lstPcKomp = ObjPcKomp.getDataList(GblVariabel.strCustNo);

        lstGrid = new ArrayList<HashMap<String, Object>>();

        for (Obj_EPCKOMPETITOR objData : lstPcKomp) {
            mapGrid = new HashMap<String, Object>();
            Obj_EPRLIN ObjProdLine = new Obj_EPRLIN();
            ObjProdLine.getData(objData.getKomPCode());
            mapGrid.put("CompId", ObjProdLine.getPrLinName());
            mapGrid.put("PCode", objData.getPCode());
            mapGrid.put("PCodeName", objData.getPCodeName());
            mapGrid.put("Brand", objData.getBRAND());
            mapGrid.put("Flavour", objData.getFLAVOUR());
            mapGrid.put("Rp", GblFunction.toCurrency1(objData.getRP()));
            mapGrid.put("Qty", GblFunction.toCurrency1(objData.getQty()));

            // A fresh lookup object is used for each row, so a failed lookup cannot reuse the
            // previous row's description.
            ObjKategori = new Obj_EKATEGORI();
            ObjKategori.getData(objData.getKATEGORI());
            // The raw category code is stored first and replaced only when the lookup returns a
            // description, so an unknown code is shown as it is.
            mapGrid.put("Kategori", objData.getKATEGORI());
            if (ObjKategori.getKet() != null) {
                mapGrid.put("Kategori", ObjKategori.getKet());
            }
            lstGrid.add(mapGrid);
        }

        // Only these six keys are bound to views. PCode and PCodeName are held in the map but are
        // not shown.
        adpGridView = new SimpleAdapter(this, lstGrid, R.layout.row_competitor_market2, new String[]{
                "CompId", "Rp", "Qty", "Kategori", "Brand", "Flavour"}, new int[]{
                R.id.textView1, R.id.textView5, R.id.textView4, R.id.TextView01,
                R.id.textView2, R.id.textView3});

        lstView.setAdapter(adpGridView);
        lstView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only the product code, name and quantity are copied back, and the brand list is
                // reloaded for that product. The amount and flavour fields keep their current values.
                GblVariabel.strCompetitorPCode = lstPcKomp.get(position).getPCode();
                // The brand list is rebuilt for the tapped row's product code. The brand spinner
                // gets a new adapter and is not moved to the row's brand.
                FillSpinnerBrand(GblVariabel.strCompetitorPCode);
                TxtCompID.setText(lstPcKomp.get(position).getPCodeName());
                TxtQty.setText(Long.toString(lstPcKomp.get(position).getQty()));

                // Scans every category for the row's code and keeps the last match. If no code
                // matches, the category spinner keeps its current selection.
                int i=0;
                int iPos=0;
                boolean Cek= false;
                for(Obj_EKATEGORI ObjKategori :ListKategori){
                    String Kode=ObjKategori.getKode();
                    if(lstPcKomp.get(position).getKATEGORI().equals(Kode)){
                          iPos=i;
                          Cek=true;
                    }
                    i++;
                }
                if(Cek==true){
                    spnKategori.setSelection(iPos);
                }
                // The dialog opens after the form has been filled from the row, so it appears over
                // the copied values.
                confirmDialog(position);

            }
        });
    }

    /**
     * Only a Delete button is set, so dismissing the dialog leaves the row and the copied form
     * values in place.
     */
    public void confirmDialog(final int iIndex) {

        AlertDialog.Builder dialog = new AlertDialog.Builder(
                CompetitorMarket.this);
        dialog.setIcon(R.drawable.product);
        dialog.setTitle(Translate.translateObject.getConfirmation());
        dialog.setMessage("Market Share : "
                + lstPcKomp.get(iIndex).getPCodeName() + " ?");
        dialog.setNegativeButton("Delete",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog,
                                        int which) {
                        // The key fields of the chosen row are copied into the ObjPcKomp instance
                        // made by the last FillGrid, which then deletes the matching record.
                        ObjPcKomp.setPCode(lstPcKomp.get(iIndex).getPCode());
                        ObjPcKomp.setKomPCode(lstPcKomp.get(iIndex).getKomPCode());
                        ObjPcKomp.setCustNo(lstPcKomp.get(iIndex).getCustNo());
                        ObjPcKomp.setKATEGORI(lstPcKomp.get(iIndex).getKATEGORI());
                        ObjPcKomp.setBRAND(lstPcKomp.get(iIndex).getBRAND());
                        ObjPcKomp.setFLAVOUR(lstPcKomp.get(iIndex).getFLAVOUR());
                        ObjPcKomp.DeleteData(ObjPcKomp);
                        // After the shared selection is cleared, FillForm reloads the list without
                        // the deleted row and empties the form.
                        GblVariabel.strCompetitorPCode = "";
                        GblVariabel.strCompetitorPCodeName = "";
                        GblVariabel.strCompetitorID = "";
                        FillForm();
                    }
                });
        dialog.show();
    }

    /**
     * The opened screen is not given any extras. When this screen resumes, FillForm reads whatever
     * the shared GblVariabel fields then hold.
     */
    public void BtnAdd(View v) {
        Intent intent = new Intent();
        intent.setClass(getBaseContext(), BrowsePCKompt.class);
        startActivity(intent);
    }

    public void BtnSave(View v) {
        sSave();
    }

    private void sSave() {

        // A save without a competitor product name is refused before any field is read or changed.
        if (TxtCompID.getText().toString().equals("")) {
            Toast.makeText(getBaseContext(), "Competitor belum dipilih",
                    Toast.LENGTH_SHORT).show();
            return;
        }

        // Empty amount and quantity fields are filled with "0" on screen, so they pass the numeric
        // checks below. An empty quantity is then refused by the zero check.
        if (this.TxtRp.getText().toString().equals("")) {
            this.TxtRp.setText("0");
        }

        if (this.TxtQty.getText().toString().equals("")) {
            this.TxtQty.setText("0");
        }
        // Separators are stripped so grouped text can be checked and parsed, for example "1,500"
        // becomes "1500".
        String strRp=this.TxtRp.getText().toString().replace(",", "");
        strRp=strRp.replace(".","");
        String strQty=this.TxtQty.getText().toString().replace(",", "");
        strQty=strQty.replace(".","");
        if (!GblFunction.isNumeric(strRp)) {
            Toast.makeText(getBaseContext(), "Rp must be a number",
                    Toast.LENGTH_SHORT).show();
            return;
        }
        if (!GblFunction.isNumeric(strQty)) {
            Toast.makeText(getBaseContext(), "Qty must be a number",
                    Toast.LENGTH_SHORT).show();
            return;
        }
        // Any quantity made only of zeros, after separators are stripped, is refused here.
        if (strQty.matches("0+")) {
            Toast.makeText(getBaseContext(), "Omzet Pack harus diisi",
                    Toast.LENGTH_SHORT).show();
            return;
        }
        // The category is found by the description shown in the spinner, not by its position.
        String namakateg=spnKategori.getSelectedItem().toString().trim();
        ObjKategori = new Obj_EKATEGORI();
        ObjKategori.getData1(namakateg);
        String BrandName=spnBrand.getSelectedItem().toString();
        // The brand code is the text before " - " with every space removed, for example "B 01 -
        // Name" gives "B01". Only this looked-up brand is used in the existence check.
        String[] kodeBrand = BrandName.split(" - ");
        BrandName = kodeBrand[0].replace(" ", "");
        ObjBrand = new Obj_EBRAND();
        ObjBrand.getData(BrandName);
        String Flavourname=spnVarian.getSelectedItem().toString();
        String[] kodeFlav = Flavourname.split(" - ");
        Flavourname = kodeFlav[0].replace(" ", "");
        ObjFlavour = new Obj_EFLAVOUR();
        ObjFlavour.getData(Flavourname);

        ObjPcKomp = new Obj_EPCKOMPETITOR();
        this.sPcode = GblVariabel.strCompetitorPCode;
        GblVariabel.strCompetitorID = TxtCompID.getText().toString().trim();

        // The document number is taken from the customer's card record for the current customer.
        Obj_ECUSTCARD objCust = new Obj_ECUSTCARD();
        objCust.getDataByCustNo(GblVariabel.strCustNo);
        this.ObjPcKomp.setDocNo(objCust.getDocno().toString());
        ObjPcKomp.setCustNo(GblVariabel.strCustNo);
        ObjPcKomp.setKomPCode(sPcode);
        ObjPcKomp.setPCode(sPcode);


        // Unlike the lookup code above, the stored brand keeps any spaces before " - ".
        String strBrand=spnBrand.getSelectedItem().toString();
        String[] daftarBrand = strBrand.split(" - ");
        ObjPcKomp.setBRAND(daftarBrand[0]);

        String strvarian=spnVarian.getSelectedItem().toString();
        String[] daftarFlav = strvarian.split(" - ");
        ObjPcKomp.setFLAVOUR(daftarFlav[0]);


        // strRp is already free of separators at this point, and the value is stored as a whole
        // number.
        ObjPcKomp.setRP((long) GblFunction.currencyToDouble(strRp));
        ObjPcKomp.setQty(Long.parseLong(strQty));
        // The category code is set only when the description lookup found a category. Otherwise
        // the new object keeps whatever category value it starts with.
        if (this.ObjKategori.getKet() != null) {
            ObjPcKomp.setKATEGORI(ObjKategori.getKode());
        }
        // The code is passed twice, as product and competitor product, alongside the category,
        // brand and flavour codes. An existing match is updated and anything else creates a new
        // row.
        if (ObjPcKomp.isExist2(GblVariabel.strCustNo, this.sPcode
                ,this.sPcode, ObjKategori.getKode(),ObjBrand.getBrand(),ObjFlavour.getKODE())) {

            ObjPcKomp.updateData(ObjPcKomp);
        } else {
            ObjPcKomp.CreateData(ObjPcKomp);
        }
        // Clearing the shared selection before FillForm leaves an empty form and a refreshed list
        // that includes the saved row.
        GblVariabel.strCompetitorPCode = "";
        GblVariabel.strCompetitorPCodeName = "";
        GblVariabel.strCompetitorID = "";
        FillForm();
        // update flag input

        Obj_EFLAG_INPUT objFlagInput = new Obj_EFLAG_INPUT();
        // Marks market share as entered for this customer, after the row has been written.
        objFlagInput.UpdatedataMarket_Share(GblVariabel.strCustNo);
        // close keyboard
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(TxtCompID.getWindowToken(), 0);
        GblFunction.showDialog1(CompetitorMarket.this, "Informasi", "Data telah disimpan", R.drawable.info);
    }

    public void BtnExit(View v) {
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        FillForm();
    }

    /**
     * Home, Call, Back and Camera are consumed, so Back never closes this screen and BtnExit is
     * the only way out shown here. Other keys return false without calling the superclass.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_HOME) {
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_CALL) {
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_CAMERA) {
            return true;
        }
        return false;
    }

}
