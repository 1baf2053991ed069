/*
 * Edits one product line of a return document: the product and the document number come from
 * shared globals in GblVariabel, and the screen shows up to five unit quantity boxes with a price
 * box for each unit. onCreate binds the views, fills the reason and status spinners, then fillForm
 * loads default prices and any line already saved for this document and product. btnSave checks
 * that a reason is chosen, and save() builds the Obj_ERETUR_D record from the form. The aSyncAdd
 * task then writes that record in the background, creating or updating the line, and adjusts stock
 * when the reason's flag is "Y".
 */
package com.solbetra.transaction;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.solbetra.entity.Obj_EMASTER;
import com.solbetra.entity.Obj_EPRICE;
import com.solbetra.entity.Obj_ERETUR_D;
import com.solbetra.entity.Obj_ETRETUR;
import com.solbetra.eskacrm.R;
import com.solbetra.helper.Translate;
import com.solbetra.module.GblFunction;
import com.solbetra.module.GblVariabel;

import java.util.ArrayList;

public class BrowseProductReturn_Detail extends Activity {

    /**
     * Record built by save() and read by aSyncAdd.doInBackground, so save() must fill it before
     * the task runs.
     */
    Obj_ERETUR_D ObjReturD;

    private EditText edPCode, edQty1, edQty2, edQty3, edQty4, edQty5;
    private EditText edPrice1, edPrice2, edPrice3, edPrice4, edPrice5;
    private Spinner spnReason, spnStatus;
    private TextView txtUOM1, txtUOM2, txtUOM3, txtUOM4, txtUOM5;
    private TextView txtPrice1, txtPrice2, txtPrice3, txtPrice4, txtPrice5;
    /**
     * Quantity of the already stored line, captured in save() before _QTY is overwritten, and
     * passed to the stock update when an existing line is changed.
     */
    private long lQtyPrev = 0;
    /**
     * Set in save() from the chosen reason's FLAG; when true, the background save also adjusts the
     * product's stock quantity.
     */
    private boolean bFlagStock = false;
    /**
     * False until the reason spinner is first touched; it decides whether fillSpinner shows a
     * blank first entry or the full reason list.
     */
    private boolean touchSpnSOF = false;
    private String strQty = "";

    /**
     * Status choices; save() stores the selected position plus one, so Baik is 1, BS is 2 and
     * Expired is 3.
     */
    String lstStatus[] = {"Baik", "BS", "Expired"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.return_detail);

        initControl();
        fillSpinner();
        fillSpinnerStatus();
        fillForm();
    }

    /**
     * The quantity and price boxes are paired by number, and box 1 belongs to unit 5 while box 5
     * belongs to unit 1, as fillForm's labels show.
     */
    private void initControl() {
        edPCode = (EditText) findViewById(R.id.editText1);
        edQty1 = (EditText) findViewById(R.id.editText2);
        edQty2 = (EditText) findViewById(R.id.editText3);
        edQty3 = (EditText) findViewById(R.id.editText4);
        edQty4 = (EditText) findViewById(R.id.editText5);
        edQty5 = (EditText) findViewById(R.id.editText6);
        edPrice1 = (EditText) findViewById(R.id.editText8);
        edPrice2 = (EditText) findViewById(R.id.editText9);
        edPrice3 = (EditText) findViewById(R.id.editText10);
        edPrice4 = (EditText) findViewById(R.id.editText11);
        edPrice5 = (EditText) findViewById(R.id.editText12);

        spnReason = (Spinner) findViewById(R.id.spinner1);
        spnStatus = (Spinner) findViewById(R.id.spinner2);

        txtUOM1 = (TextView) findViewById(R.id.textView1);
        txtUOM2 = (TextView) findViewById(R.id.textView2);
        txtUOM3 = (TextView) findViewById(R.id.textView3);
        txtUOM4 = (TextView) findViewById(R.id.textView4);
        txtUOM5 = (TextView) findViewById(R.id.textView5);

        txtPrice1 = (TextView) findViewById(R.id.textView8);
        txtPrice2 = (TextView) findViewById(R.id.textView9);
        txtPrice3 = (TextView) findViewById(R.id.textView10);
        txtPrice4 = (TextView) findViewById(R.id.textView11);
        txtPrice5 = (TextView) findViewById(R.id.textView12);

        //event TextChange untuk fungsi currency
        edPrice1.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable arg0) {
                // The watcher removes itself before calling setText, because setText would fire
                // afterTextChanged again and loop; it adds itself back at the end.
                edPrice1.removeTextChangedListener(this);

                String value = edPrice1.getText().toString();
                // Commas and periods are both stripped before parsing, so a period is treated as a
                // separator rather than a decimal point: typing 12.5 leaves 125.
                value = value.trim().replace(",", "").replace(".", "");

                if (!value.equals("")) {
                    try {
                        int cp = edPrice1.getText().length();
                        int sp = edPrice1.getSelectionStart();

                        // If parsing fails, the NumberFormatException is swallowed and the text
                        // stays as typed. An empty field is left untouched.
                        edPrice1.setText(GblFunction.toCurrency1(Double.parseDouble(value)));
                        try {
                            // The caret is moved to the end because the reformatted text can
                            // differ in length from what was typed.
                            edPrice1.setSelection(edPrice1.getText().length());
                        } catch (Exception e) {
                        }
                    } catch (NumberFormatException nfe) {

                    }
                }
                edPrice1.addTextChangedListener(this);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });

        // Same currency formatting as the first price box, applied to price box 2.
        edPrice2.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable arg0) {
                edPrice2.removeTextChangedListener(this);

                String value = edPrice2.getText().toString();
                value = value.trim().replace(",", "").replace(".", "");

                if (!value.equals("")) {
                    try {
                        int cp = edPrice2.getText().length();
                        int sp = edPrice2.getSelectionStart();

                        edPrice2.setText(GblFunction.toCurrency1(Double.parseDouble(value)));
                        try {
                            edPrice2.setSelection(edPrice2.getText().length());
                        } catch (Exception e) {
                        }
                    } catch (NumberFormatException nfe) {

                    }
                }
                edPrice2.addTextChangedListener(this);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });

        // Same currency formatting as the first price box, applied to price box 3.
        edPrice3.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable arg0) {
                edPrice3.removeTextChangedListener(this);

                String value = edPrice3.getText().toString();
                value = value.trim().replace(",", "").replace(".", "");

                if (!value.equals("")) {
                    try {
                        int cp = edPrice3.getText().length();
                        int sp = edPrice3.getSelectionStart();

                        edPrice3.setText(GblFunction.toCurrency1(Double.parseDouble(value)));
                        try {
                            edPrice3.setSelection(edPrice3.getText().length());
                        } catch (Exception e) {
                        }
                    } catch (NumberFormatException nfe) {

                    }
                }
                edPrice3.addTextChangedListener(this);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });

        // Same currency formatting as the first price box, applied to price box 4.
        edPrice4.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable arg0) {
                edPrice4.removeTextChangedListener(this);

                String value = edPrice4.getText().toString();
                value = value.trim().replace(",", "").replace(".", "");

                if (!value.equals("")) {
                    try {
                        int cp = edPrice4.getText().length();
                        int sp = edPrice4.getSelectionStart();

                        edPrice4.setText(GblFunction.toCurrency1(Double.parseDouble(value)));
                        try {
                            edPrice4.setSelection(edPrice4.getText().length());
                        } catch (Exception e) {
                        }
                    } catch (NumberFormatException nfe) {

                    }
                }
                edPrice4.addTextChangedListener(this);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });

        // Same currency formatting as the first price box, applied to price box 5.
        edPrice5.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable arg0) {
                edPrice5.removeTextChangedListener(this);

                String value = edPrice5.getText().toString();
                value = value.trim().replace(",", "").replace(".", "");

                if (!value.equals("")) {
                    try {
                        int cp = edPrice5.getText().length();
                        int sp = edPrice5.getSelectionStart();

                        edPrice5.setText(GblFunction.toCurrency1(Double.parseDouble(value)));
                        try {
                            edPrice5.setSelection(edPrice5.getText().length());
                        } catch (Exception e) {
                        }
                    } catch (NumberFormatException nfe) {

                    }
                }
                edPrice5.addTextChangedListener(this);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });
    }

    /**
     * Builds the reason spinner from Obj_ETRETUR rows, each shown as code, then " - ", then
     * description.
     */
    private void fillSpinner() {
        Obj_ETRETUR rtr = new Obj_ETRETUR();
        ArrayList<?> rsReason = rtr.getDataList();
        String sof[] = new String[rsReason.size()];

        // Before the first touch, slot 0 is set to an empty string instead of the first reason.
        // The spinner therefore opens blank and btnSave rejects the save until a reason is picked.
        if (!this.touchSpnSOF) {
            sof[0] = "";
            for (int i = 1; i < rsReason.size(); i++) {
                sof[i] = ((Obj_ETRETUR) rsReason.get(i)).getKode() + " - " + ((Obj_ETRETUR) rsReason.get(i)).getKet();
            }
        } else {
            // After the first touch, every row is listed, including row 0, and the blank entry is
            // gone.
            for (int i = 0; i < rsReason.size(); i++) {
                sof[i] = ((Obj_ETRETUR) rsReason.get(i)).getKode() + " - " + ((Obj_ETRETUR) rsReason.get(i)).getKet();
            }
        }

        ArrayAdapter<String> adapSPnSOF = new ArrayAdapter<String>(BrowseProductReturn_Detail.this,
                android.R.layout.simple_spinner_item, sof);
        adapSPnSOF
                .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spnReason.setAdapter(adapSPnSOF);

        // On the first touch, the flag is set and the spinner is rebuilt with the full list.
        // Returning false lets the spinner still handle the touch and open its dropdown.
        spnReason.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {

                if (!touchSpnSOF) {
                    touchSpnSOF = true;
                    fillSpinner();
                }
                return false;
            }
        });

    }

    /**
     * Fixed status list from lstStatus; no database lookup is involved.
     */
    private void fillSpinnerStatus() {
        ArrayAdapter<String> adapSpnStatus = new ArrayAdapter<String>(BrowseProductReturn_Detail.this,
                android.R.layout.simple_spinner_item, lstStatus);
        adapSpnStatus
                .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spnStatus.setAdapter(adapSpnStatus);
    }

    private void fillForm() {
        // edPCode holds this combined text; save() only checks that it is not empty.
        edPCode.setText(GblVariabel.fmaster.getPCode() + " - " + GblVariabel.fmaster.getPCodeName());

        // Unit labels run in reverse, so the first row shows unit 5 and the last row shows unit 1.
        txtUOM1.setText(GblVariabel.fmaster.getUnit5());
        txtUOM2.setText(GblVariabel.fmaster.getUnit4());
        txtUOM3.setText(GblVariabel.fmaster.getUnit3());
        txtUOM4.setText(GblVariabel.fmaster.getUnit2());
        txtUOM5.setText(GblVariabel.fmaster.getUnit1());

        txtPrice1.setText("Price in " + GblVariabel.fmaster.getUnit5());
        txtPrice2.setText("Price in " + GblVariabel.fmaster.getUnit4());
        txtPrice3.setText("Price in " + GblVariabel.fmaster.getUnit3());
        txtPrice4.setText("Price in " + GblVariabel.fmaster.getUnit2());
        txtPrice5.setText("Price in " + GblVariabel.fmaster.getUnit1());

        // A unit that is null or blank disables its quantity and price boxes and clears its price
        // label. save() still stores their default text or the 0 it fills in.
        if (GblVariabel.fmaster.getUnit5() == null || GblVariabel.fmaster.getUnit5().contentEquals("")) {
            edQty1.setEnabled(false);
            edPrice1.setEnabled(false);
            txtPrice1.setText("");
        }

        if (GblVariabel.fmaster.getUnit4() == null || GblVariabel.fmaster.getUnit4().contentEquals("")) {
            edQty2.setEnabled(false);
            edPrice2.setEnabled(false);
            txtPrice2.setText("");
        }

        if (GblVariabel.fmaster.getUnit3() == null || GblVariabel.fmaster.getUnit3().contentEquals("")) {
            edQty3.setEnabled(false);
            edPrice3.setEnabled(false);
            txtPrice3.setText("");
        }

        if (GblVariabel.fmaster.getUnit2() == null || GblVariabel.fmaster.getUnit2().contentEquals("")) {
            edQty4.setEnabled(false);
            edPrice4.setEnabled(false);
            txtPrice4.setText("");
        }

        if (GblVariabel.fmaster.getUnit1() == null || GblVariabel.fmaster.getUnit1().contentEquals("")) {
            edQty5.setEnabled(false);
            edPrice5.setEnabled(false);
            txtPrice5.setText("");
        }


        //harga jual default diambil dari tabel master product
        Obj_EPRICE oPrice = new Obj_EPRICE();
        oPrice.getData(GblVariabel.gGHarga, GblVariabel.fmaster.getPCode());

        // Master sell prices are cast to int, so any fractional part is dropped.
        int iPriceOutlet1 = (int) GblVariabel.fmaster.getSellPrice1();
        int iPriceOutlet2 = (int) GblVariabel.fmaster.getSellPrice2();
        int iPriceOutlet3 = (int) GblVariabel.fmaster.getSellPrice3();
        int iPriceOutlet4 = (int) GblVariabel.fmaster.getSELLPRICE4();
        int iPriceOutlet5 = (int) GblVariabel.fmaster.getSELLPRICE5();

        //Jika harga telah di set di tabel harga, maka ambil dari tabel harga
        if (oPrice.getPCode() != null && !oPrice.getPCode().equals("")) {
            iPriceOutlet1 = (int) oPrice.getSellPrice1();
            iPriceOutlet2 = (int) oPrice.getSellPrice2();
            iPriceOutlet3 = (int) oPrice.getSellPrice3();
            iPriceOutlet4 = (int) oPrice.getSELPRICE4();
            iPriceOutlet5 = (int) oPrice.getSELPRICE5();
        }

        // Each setText fires that box's price watcher, which reformats the plain integer as
        // currency.
        edPrice1.setText(Integer.toString(iPriceOutlet1));
        edPrice2.setText(Integer.toString(iPriceOutlet2));
        edPrice3.setText(Integer.toString(iPriceOutlet3));
        edPrice4.setText(Integer.toString(iPriceOutlet4));
        edPrice5.setText(Integer.toString(iPriceOutlet5));

        Obj_ERETUR_D rd = new Obj_ERETUR_D();
        // Loads the line already saved for this document and product, if there is one; an empty
        // PCode means there is none.
        rd = rd.getData(GblVariabel.strDocNo, GblVariabel.fmaster.getPCode());

        if (rd.getPCode() == null || rd.getPCode().contentEquals("")) {
            edQty1.setText("");
            edQty2.setText("");
            edQty3.setText("");
            edQty4.setText("");
            edQty5.setText("");
        } else {
            // XQty is slash-separated from unit 1 to unit 5, so it is read back in reverse. For
            // example, "2/0/0/0/3" puts 3 in box 1 (unit 5) and 2 in box 5 (unit 1).
            String[] lQty = rd.getXQty().split("\\/");

            try {
                // Parsing through Integer drops leading zeros. A short or non-numeric XQty throws,
                // which blanks all quantities and keeps the default prices.
                edQty1.setText(Integer.toString(Integer.parseInt(lQty[4])));
                edQty2.setText(Integer.toString(Integer.parseInt(lQty[3])));
                edQty3.setText(Integer.toString(Integer.parseInt(lQty[2])));
                edQty4.setText(Integer.toString(Integer.parseInt(lQty[1])));
                edQty5.setText(Integer.toString(Integer.parseInt(lQty[0])));

                //tampilkan harga dari retur tersebut
                edPrice1.setText(GblFunction.toCurrency1(rd._SELLPRICE1));
                // The saved line's prices replace the defaults set above, but only when all five
                // quantities parsed.
                edPrice2.setText(GblFunction.toCurrency1(rd._SELLPRICE2));
                edPrice3.setText(GblFunction.toCurrency1(rd._SELLPRICE3));
                edPrice4.setText(GblFunction.toCurrency1(rd._SELLPRICE4));
                edPrice5.setText(GblFunction.toCurrency1(rd._SELLPRICE5));

            } catch (Exception ex) {
                edQty1.setText("");
                edQty2.setText("");
                edQty3.setText("");
                edQty4.setText("");
                edQty5.setText("");
            }
        }
    }

    /**
     * Hides the keyboard first, then blocks saving while the reason spinner still shows its blank
     * first entry.
     */
    public void btnSave(View v) {
        ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE))
                .hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

        if (spnReason.getSelectedItem().toString().contentEquals("")) {
            GblFunction.showDialog1(BrowseProductReturn_Detail.this, Translate.translateObject.getWarning(),
                    "Reason harus diisi", R.drawable.alert);
            return;
        }

        save();
    }

    public void btnExit(View v) {
        finish();
    }

    /**
     * Validates the form, builds ObjReturD, and starts the background write; the activity stays
     * open afterwards.
     */
    private void save() {
        if (edPCode.getText().toString().contentEquals("")) {
            Toast.makeText(getBaseContext(), "Produk belum dipilih", Toast.LENGTH_SHORT)
                    .show();

            return;
        }

        // Blank quantity boxes, including disabled ones, are written as "0" so the checks and the
        // quantity string below always get five parts.
        if (edQty1.getText().toString().trim().equals(""))
            edQty1.setText("0");

        if (edQty2.getText().toString().trim().equals(""))
            edQty2.setText("0");

        if (edQty3.getText().toString().trim().equals(""))
            edQty3.setText("0");

        if (edQty4.getText().toString().trim().equals(""))
            edQty4.setText("0");

        if (edQty5.getText().toString().trim().equals(""))
            edQty5.setText("0");

        //qty tidak boleh 0
        if (edQty1.getText().toString().contentEquals("0")
                && edQty2.getText().toString().contentEquals("0")
                && edQty3.getText().toString().contentEquals("0")
                && edQty4.getText().toString().contentEquals("0")
                && edQty5.getText().toString().contentEquals("0")) {
            Toast.makeText(BrowseProductReturn_Detail.this, "Qty tidak boleh 0",
                    Toast.LENGTH_SHORT).show();
            return;
        }

        ObjReturD = new Obj_ERETUR_D();
        // Re-reading the stored line keeps its values in ObjReturD; the fields set below overwrite
        // it before the write.
        ObjReturD = ObjReturD.getData(GblVariabel.strDocNo, GblVariabel.fmaster.getPCode());
        // Takes the code before " - " from the spinner text; for "R01 - Rusak" it gives "R01".
        String ReasonID = spnReason.getSelectedItem().toString().split(" - ")[0].trim();

        // lQtyPrev takes the quantity of an existing line for this document and product, or 0
        // when there is none. bFlagStock follows the selected reason.
        bFlagStock = false;
        lQtyPrev = 0;
        if (ObjReturD.getPCode() != null && !ObjReturD.getPCode().equals("")) {
            lQtyPrev = ObjReturD._QTY;
        }

        Obj_ETRETUR rsn = new Obj_ETRETUR();
        // Looks up the chosen reason so its FLAG can decide whether stock is touched.
        rsn.getData(ReasonID);

        if (rsn.getFLAG() != null && rsn.getFLAG().equals("Y"))
            bFlagStock = true;

        ObjReturD._RETURNO = GblVariabel.strDocNo;
        ObjReturD._PCODE = GblVariabel.fmaster.getPCode().trim();
        // Position index starts at 0, so adding 1 turns Expired at index 2 into status "3".
        ObjReturD._STATUS = String.valueOf(spnStatus.getSelectedItemPosition() + 1);//baik = 1, bs = 2, expired = 3 (posisi index diawali 0)
        ObjReturD._KDRTR = String.valueOf(ReasonID);
        // Built in the same unit 1 to unit 5 order that fillForm reads back: box 5 first, box 1
        // last.
        strQty = edQty5.getText().toString()
                + "/" + edQty4.getText().toString()
                + "/" + edQty3.getText().toString()
                + "/" + edQty2.getText().toString()
                + "/" + edQty1.getText().toString();
        ObjReturD._XQTY = strQty;
        // The total quantity comes from the five-part string and the unit conversion factors for
        // units 5, 4, 3 and 2; unit 1 needs no factor.
        ObjReturD._QTY = GblFunction.convertStringToQty5(strQty, (int) GblVariabel.fmaster.getCONVUNIT5(), (int) GblVariabel.fmaster.getCONVUNIT4(),
                (int) GblVariabel.fmaster.getConvUnit3(), (int) GblVariabel.fmaster.getConvUnit2());

        String sPrice1 = edPrice1.getText().toString().trim();
        String sPrice2 = edPrice2.getText().toString().trim();
        String sPrice3 = edPrice3.getText().toString().trim();
        String sPrice4 = edPrice4.getText().toString().trim();
        String sPrice5 = edPrice5.getText().toString().trim();

        // Prices are parsed back from their currency text and truncated to int.
        ObjReturD._SELLPRICE1 = (int) GblFunction.currencyToDouble(sPrice1);
        ObjReturD._SELLPRICE2 = (int) GblFunction.currencyToDouble(sPrice2);
        ObjReturD._SELLPRICE3 = (int) GblFunction.currencyToDouble(sPrice3);
        ObjReturD._SELLPRICE4 = (int) GblFunction.currencyToDouble(sPrice4);
        ObjReturD._SELLPRICE5 = (int) GblFunction.currencyToDouble(sPrice5);

        Obj_EPRICE oPrice = new Obj_EPRICE();

        oPrice.getData(GblVariabel.gGHarga, GblVariabel.fmaster.getPCode());
        // The amount is computed from the quantity string and the five unit prices.
        ObjReturD._AMOUNT = (long) GblFunction.countPrice5(ObjReturD._XQTY,
                ObjReturD._SELLPRICE1, ObjReturD._SELLPRICE2,
                ObjReturD._SELLPRICE3, ObjReturD._SELLPRICE4,
                ObjReturD._SELLPRICE5);

        // The write runs off the UI thread; the task reads ObjReturD, bFlagStock and lQtyPrev as
        // save() left them.
        new aSyncAdd().execute();

    }

    /**
     * Shows a modal progress dialog, performs the database write in the background, then reports
     * completion.
     */
    private class aSyncAdd extends AsyncTask<String, Void, String> {

        private ProgressDialog PD;

        @Override
        protected void onPreExecute() {
            PD = new ProgressDialog(BrowseProductReturn_Detail.this);
            PD.setTitle("Tunggu..");
            PD.setMessage("Sedang menyimpan...");
            // Not cancelable, so the user cannot leave the dialog while the write is running.
            PD.setCancelable(false);
            PD.show();
        }

        @Override
        protected String doInBackground(String... params) {

            Obj_EMASTER emaster = new Obj_EMASTER();
            Obj_ERETUR_D rd = new Obj_ERETUR_D();

            // Existence is checked again here, at write time, to choose between update and create.
            if (rd.isExist(ObjReturD._RETURNO, ObjReturD._PCODE)) {
                if (bFlagStock) {
                    // For an existing line, both the new total and the previous total lQtyPrev are
                    // passed to the stock update, with mode 4.
                    emaster.updateQty(GblVariabel.fmaster.getPCode(),
                        "C", 4, ObjReturD._QTY, (int) lQtyPrev);
                }

                // Updates the stored line with the values built in save().
                ObjReturD.updateData(ObjReturD);
            } else {
                if (bFlagStock) {
                    // For a new line, the stock update uses mode 3 and a previous quantity of 0.
                    emaster.updateQty(GblVariabel.fmaster.getPCode(),
                            "C", 3, ObjReturD._QTY, 0);
                }

                // Inserts a new line for this document and product.
                ObjReturD.createData(ObjReturD);
            }

            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            PD.dismiss();

            Toast.makeText(getBaseContext(), "Data has been saved",
                    Toast.LENGTH_SHORT).show();
        }
    }
}
