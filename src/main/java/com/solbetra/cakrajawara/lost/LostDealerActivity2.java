/*
 * Edit form for the quantity, price, transaction note and two dates of a sale lost to the dealer
 * held in GblVariabel.strdealer. onCreate wires up the controls in IntiControl. When
 * GblVariabel.strEditLost is "Edit", it also prefills them in sFillForm from the stored
 * Obj_EREASON_LOST_TRX for the customer. The two date fields share one DatePickerDialog, with
 * strDate1 recording which field asked for it, and the price field reformats itself as currency
 * while the user types. BtnAdd saves the entries and moves on to LostSaleReasonActivity, BtnBack
 * returns to LostDealerActivity, and the hardware back key is swallowed.
 */
package com.solbetra.cakrajawara.lost;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.solbetra.entity.Obj_EDEALER;
import com.solbetra.entity.Obj_EFINANCE;
import com.solbetra.entity.Obj_EMASTER;
import com.solbetra.entity.Obj_EPRD_SRC;
import com.solbetra.entity.Obj_EPRLIN;
import com.solbetra.entity.Obj_EREASON_LOST_TRX;
import com.solbetra.entity.Obj_ETOD;
import com.solbetra.entity.Obj_ETOP;
import com.solbetra.entity.Obj_EULTIMATE_DEST;
import com.solbetra.eskacrm.R;
import com.solbetra.helper.EditTextHelper;
import com.solbetra.helper.Translate;
import com.solbetra.module.GblFunction;
import com.solbetra.module.GblVariabel;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

public class LostDealerActivity2 extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lost3);

        editTextHelper = new EditTextHelper();

        IntiControl();

        dealer = new Obj_EDEALER();
        prlin = new Obj_EPRLIN();
        master = new Obj_EMASTER();
        prdsrc = new Obj_EPRD_SRC();
        top = new Obj_ETOP();
        Objtod = new Obj_ETOD();
        Objulti1 = new Obj_EULTIMATE_DEST();
        finance = new Obj_EFINANCE();

        sCekCamera = true;

        // Any value other than "Edit" leaves the form empty for a fresh entry.
        if (GblVariabel.strEditLost.equals("Edit")) {
            sFillForm();
        }
    }

    // Method digunakan untuk mengisi kontrol
    private void sFillForm() {
        // Looks up the stored record by customer and GblVariabel.strUpProjectId; a record counts
        // as found only when its CUSTNO is non-empty. A zero quantity or price and null strings
        // leave their fields blank, so a stored 0 shows as an empty field.
        Obj_EREASON_LOST_TRX data1 = new Obj_EREASON_LOST_TRX();
        data1.getDataProject(GblVariabel.strCustNo,GblVariabel.strUpProjectId);
        if (data1.getCUSTNO() != null && !data1.getCUSTNO().equals("")){
           if (data1.getQty() !=0){
               EdtQty.setText(String.valueOf(data1.getQty()));
           }
           if (data1.getPrice() !=0){
               // Shown in the same toCurrency1 format that the price watcher produces.
               EdtPrice.setText(GblFunction.toCurrency1(data1.getPrice()));
           }
           if (data1.getTransaction() !=null){
               EdtTrans.setText(data1.getTransaction());
           }
           if (data1.getTransaction_date() !=null){
               EdtTransDate.setText(data1.getTransaction_date());
           }
           if (data1.getDelivery_date() !=null){
               EdtDelDate.setText(data1.getDelivery_date());
           }
        }


    }

    // Method digunakan untuk menyimpan data
    public void BtnAdd(View v) {
        // The saved record is keyed by customer, GblVariabel.strProjectId and the dealer in
        // GblVariabel.strdealer.
        try {

            DealerTrx = new Obj_EREASON_LOST_TRX();
            DealerTrx.getData1(GblVariabel.strCustNo, GblVariabel.strdealer);

            Obj_EREASON_LOST_TRX LostDealer = new Obj_EREASON_LOST_TRX();

            // Grouping commas are removed before parsing, so "1,500,000" becomes 1500000.
            String price = EdtPrice.getText().toString().replace(",", "");

            LostDealer.setCUSTNO(GblVariabel.strCustNo);
            LostDealer.setPROJECT_ID(GblVariabel.strProjectId);
            LostDealer.setDealer(GblVariabel.strdealer);
            // An empty or non-numeric quantity or price throws here. The catch below shows a
            // message and keeps the screen open, so nothing is saved.
            LostDealer.setQty(Integer.parseInt(EdtQty.getText().toString().trim()));
            LostDealer.setPrice(Long.parseLong(price));
            // Dates are saved as the text stands, which is yyyy-MM-dd when the date picker filled
            // it.
            LostDealer.setDelivery_date(EdtDelDate.getText().toString().trim());
            LostDealer.setTransaction(EdtTrans.getText().toString().trim());
            LostDealer.setTransaction_date(EdtTransDate.getText().toString().trim());
            LostDealer.setTGL(GblVariabel.strTgltrans);

            LostDealer.UpdateDataEdt(LostDealer);

        } catch (NumberFormatException e) {
            Toast.makeText(this, "Please enter a valid quantity and price", Toast.LENGTH_SHORT).show();
            return;
        } catch (Exception e) {
        }

        // Apart from an unreadable quantity or price, the screen moves on whether or not the
        // save succeeded.
        LostDealerActivity2.this.finish();
        Intent i = new Intent();

        i.setClass(getBaseContext(), LostSaleReasonActivity.class);
        startActivity(i);
    }
    /**
     * Holds the record that BtnAdd reads for the current customer and dealer.
     */
    private Obj_EREASON_LOST_TRX DealerTrx;
    /**
     * Returns to the dealer list, finishing this screen first so it is not left on the back stack.
     */
    public void BtnBack(View v) {
        LostDealerActivity2.this.finish();
        Intent i = new Intent();

        i.setClass(getBaseContext(), LostDealerActivity.class);
        startActivity(i);
    }
    // Method digunakan untuk inisialisasi kontrol dan set title
    EditText EdtTransDate;
    EditText EdtDelDate;
    EditText EdtQty;
    EditText EdtTrans;
    EditText EdtPrice;
    EditText EdtAward;
    ArrayList<Obj_EDEALER> lstDealer;
    ArrayList<Obj_EPRLIN> lstPrlin;
    ArrayList<Obj_EMASTER> lstmaster;
    LinearLayout L1;
    LinearLayout L2;
    LinearLayout L3;
    LinearLayout L4;
    LinearLayout L5;
    LinearLayout L6;
    LinearLayout L7;
    LinearLayout L8;
    LinearLayout L9;
    LinearLayout L10;
    boolean Dealer2;
    boolean Dealer1;
    boolean Dealer4;
    boolean Dealer3;

    /**
     * Binds the form fields, sets the translated labels, shows the customer as a read-only header
     * and attaches the date and price listeners.
     */
    private void IntiControl() {
        Button addBtn = (Button) findViewById(R.id.button1);
        EdtQty = (EditText) findViewById(R.id.editText1);

        EdtPrice = (EditText) findViewById(R.id.editText3);
        EdtTrans   = (EditText) findViewById(R.id.editText4);
        EdtTransDate = (EditText) findViewById(R.id.editText5);
        EdtDelDate = (EditText) findViewById(R.id.editText6);
        EditText EdtInfo = (EditText) findViewById(R.id.editText2);
        TextView txtReasonLost = (TextView) findViewById(R.id.textView1);
        txtReasonLost.setText(Translate.translateObject.getReason_lost_to());

        TextView txtQty = (TextView) findViewById(R.id.textView5);
        txtQty.setText(Translate.translateObject.getQty());

        TextView txtPrice = (TextView) findViewById(R.id.textView8);
        txtPrice.setText(Translate.translateObject.getPrice());

        TextView txtTransaction = (TextView) findViewById(R.id.textView11);
        txtTransaction.setText(Translate.translateObject.getTransaction());

        TextView txtTransactionDate = (TextView) findViewById(R.id.textView12);
        txtTransactionDate.setText(Translate.translateObject.getTransaction_date());

        TextView txtDeliveryDate= (TextView) findViewById(R.id.textView13);
        txtDeliveryDate.setText(Translate.translateObject.getDelivery_date());

        // The header shows the customer number and name, and it is disabled so it cannot be
        // edited.
        EdtInfo.setText(GblVariabel.strCustNo + " - " + GblVariabel.strCustName);
        EdtInfo.clearFocus();
        EdtInfo.setEnabled(false);
        EdtInfo.setClickable(false);

        // Each touch records which field asked and opens the shared date dialog; returning false
        // lets the EditText handle the touch as well.
        EdtTransDate.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                strDate1 = "transdate";
                showDialog(DATE_DIALOG_ID);
                return false;
            }
        });
        EdtDelDate.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                strDate1 = "deldate";
                showDialog(DATE_DIALOG_ID);
                return false;
            }
        });

        // Re-formats the price after every edit.
        EdtPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The watcher is detached while it rewrites the text, because setText would
                // otherwise call this watcher again and loop.
                EdtPrice.removeTextChangedListener(this);
                long originalString = 0;
                // Both ',' and '.' are removed, so any grouping or decimal mark is dropped before
                // the value is parsed again.
                String slanjutCurr = EdtPrice.getText().toString().trim();
                slanjutCurr = slanjutCurr.replace(",", "");
                slanjutCurr = slanjutCurr.replace(".", "");
                // An empty field is left as it is.
                if (!slanjutCurr.equals("")) {
                    try {
                        originalString = EdtPrice.getText().length();
                        int cursorPosition = EdtPrice.getSelectionStart();
                        // Parse the string
                        double s1 = Double.parseDouble(slanjutCurr);
                        // For example, typing a digit after "1,500" gives "15000" here, which
                        // toCurrency1 then formats again.
                        EdtPrice.setText(GblFunction.toCurrency1(s1));
                        try {
                            // The caret is moved to the end, because the rewritten text can be
                            // longer or shorter than what was typed.
                            EdtPrice.setSelection(EdtPrice.getText().length());
                        } catch (Exception e) {
                        }

                    } catch (NumberFormatException nfe) {
                    }
                }
                // Reattached so that the next edit is formatted too.
                EdtPrice.addTextChangedListener(this);
            }
        });
    }

    /**
     * Id passed to the legacy showDialog and onCreateDialog pair for the date picker.
     */
    private final int DATE_DIALOG_ID = 0;
    byte sStsDate = 0;
    String strDate = "";

    /**
     * The framework calls this on the first showDialog for an id, then keeps and reuses the
     * dialog, so its starting date is the day it was first created.
     */
    @Override
    protected Dialog onCreateDialog(int id) {
        final Calendar c = Calendar.getInstance();
        int mYear = c.get(Calendar.YEAR);
        int mMonth = c.get(Calendar.MONTH);
        int mDay = c.get(Calendar.DAY_OF_MONTH);
        switch (id) {
            case DATE_DIALOG_ID:
                return new DatePickerDialog(this
                        , onDateSetListener, mYear, mMonth, mDay);
        }
        // No other id has a dialog.
        return null;
    }

    /**
     * Set by the date fields' touch listeners to "transdate" or "deldate". onDateSet writes to the
     * transaction date only for "transdate", and to the delivery date for any other value.
     */
    String strDate1;
    private DatePickerDialog.OnDateSetListener onDateSetListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear,
                              int dayOfMonth) {
            // Builds yyyy-MM-dd with zero padding; monthOfYear starts at zero, so monthOfYear 0
            // with day 5 gives month "01" and day "05".
            String strDateDay = String.valueOf(dayOfMonth);
            if (strDateDay.length() < 2) {
                strDateDay = "0" + strDateDay;
            }
            String strDateMonth = String.valueOf(monthOfYear + 1);
            if (strDateMonth.length() < 2) {
                strDateMonth = "0" + strDateMonth;
            }
            // This local strDate hides the field of the same name, and the field is left
            // unchanged.
            String strDate = String.valueOf(year) + "-" + strDateMonth + "-"
                    + strDateDay;
            if (strDate1.equals("transdate")) {
                EdtTransDate.setText(strDate);
            } else {
                EdtDelDate.setText(strDate);
            }

        }
    };

    protected String _path;
    SimpleAdapter adpGridView;
    ArrayList<HashMap<String, Object>> lstGrid;
    HashMap<String, Object> mapGrid;
    ListView lstView;
    String[] lstPopulasiCountry =
            {
                    " - "
            };
    private Obj_EMASTER master;
    private Obj_EPRD_SRC prdsrc;
    private Obj_ETOP top;
    private Obj_ETOD Objtod;
    private Obj_EULTIMATE_DEST Objulti1;
    private Obj_EFINANCE finance;
    private Obj_EDEALER dealer;
    private Obj_EPRLIN prlin;
    Spinner spnModel;
    Spinner spnSource;
    Spinner spnDealer;
    Spinner spnCompetitor;
    Spinner spnTop;
    Spinner spnTod;
    Spinner spnUltimate;
    Spinner spnFinance;
    Spinner spnAttach;
    boolean sCekCamera;
    String[] lstSpnMaster;
    String[] lstSpnPrd;
    String[] lstSpnDealer;
    String[] lstSpnComp;
    String[] lstSpnTop;
    String[] lstSpnTod;
    String[] lstSpnulti;
    String[] lstSpnFin;
    EditTextHelper editTextHelper;

    /**
     * Returns true for camera, call, back and home keys so they are not passed on; BtnBack is the
     * way back to the dealer list.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_CAMERA)) {
            // Ignore camera button.
            return (true);
        } else if ((keyCode == KeyEvent.KEYCODE_CALL)) {
            // Ignore call button.
            return (true);
        } else if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            // Back button pressed.
            return (true);

        } else if ((keyCode == KeyEvent.KEYCODE_HOME)) {
            // Home button pressed.
            return (true);
        }
        return (false);
    }

}
