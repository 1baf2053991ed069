/*
 * Lists one customer's payment documents of a single kind (cheques, giros or transfers), picked by
 * the shared GblVariabel.strPayment and loaded for GblVariabel.strCustNo through the matching
 * entity's getDataList. Each kind is mapped into the same six keys and the same row layout.
 * Tapping a row opens a dialog whose buttons write the document number into GblVariabel.strDocPay
 * and then start PaymentWith or InputCheq; the intents carry no extras, so the choice is passed
 * only through that field. Giro rows can also be deleted, which reloads the giro list. onResume
 * reloads whichever list is active, so the grid shows changes made on the screens it opens.
 */
package com.solbetra.transaction;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import com.solbetra.entity.Obj_EARGIRO;
import com.solbetra.entity.Obj_ECHEQ;
import com.solbetra.entity.Obj_EGIRO;
import com.solbetra.entity.Obj_EPARAM;
import com.solbetra.entity.Obj_ETRANS;
import com.solbetra.eskacrm.R;
import com.solbetra.helper.Translate;
import com.solbetra.module.GblFunction;
import com.solbetra.module.GblVariabel;

import java.util.ArrayList;
import java.util.HashMap;

public class ListCheqCurrent extends Activity {
    EditText txtKeyWord;
    Spinner spnSearchBy;
    /**
     * Search choices for BtnSearch_Click, which compares the selected text with the literal "Doc
     * No", so renaming that entry changes which query runs.
     */
    String[] lstKeys = { "Doc No", "Bank Name" };
    Obj_ETRANS ObjTrans;
    Obj_ECHEQ ObjCheq;
    Obj_EGIRO ObjGiro;
    /**
     * Rebuilt from scratch by each FillGrid method; every map holds the six keys cheqno, bank,
     * date1, date2, amount and used, which the SimpleAdapter binds to the six row TextViews.
     */
    ArrayList<HashMap<String, Object>> lstGrid;
    SimpleAdapter adpGridView;
    HashMap<String, Object> mapGrid;
    ListView lstView;
    TextView txtCheq;
    TextView TxtCheqDate;
    /**
     * Only the list for the current payment mode is filled. Click handlers index these lists by
     * row position, which holds because each grid is built in list order.
     */
    private ArrayList<Obj_ECHEQ> lstCheq;
    private ArrayList<Obj_ETRANS> lstTrans;
    private ArrayList<Obj_EGIRO> lstGiro;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.transaction_list_cheq);

        ObjTrans = new Obj_ETRANS();
        ObjCheq = new Obj_ECHEQ();
        ObjGiro = new Obj_EGIRO();
        lstCheq = new ArrayList<Obj_ECHEQ>();
        lstTrans = new ArrayList<Obj_ETRANS>();
        lstGiro = new ArrayList<Obj_EGIRO>();

        // Must run before the mode switch below, because the switch writes into the header
        // TextViews that InitControl looks up.
        InitControl();
        FillSpinner();

        // Any value other than "Cheq" or "Giro" falls through to the transfer branch.
        if (GblVariabel.strPayment.equals("Cheq")) {
            setTitle("Cheq List");
            txtCheq.setText("Cheq No");
            TxtCheqDate.setText("Cheq Date");
            lstCheq = ObjCheq.getDataList(GblVariabel.strCustNo);
            FillGrid();
        } else if (GblVariabel.strPayment.equals("Giro")) {
            setTitle("Giro List");
            txtCheq.setText("Giro No");
            TxtCheqDate.setText("Giro Date");
            lstGiro = ObjGiro.getDataList(GblVariabel.strCustNo);
            FillGridGiro();
        } else {
            setTitle("Transfer List");
            txtCheq.setText("Trans No");
            TxtCheqDate.setText("Trans Date");
            lstTrans = ObjTrans.getDataList(GblVariabel.strCustNo);
            FillGridTrans();
        }

    }

    private void InitControl() {
        txtCheq = (TextView) findViewById(R.id.textView3);
        TxtCheqDate = (TextView) findViewById(R.id.textView5);
        spnSearchBy = (Spinner) findViewById(R.id.spinner1);
        txtKeyWord = (EditText) findViewById(R.id.editText1);
        lstView = (ListView) findViewById(R.id.listView1);

        txtKeyWord.setText("");
    }

    private void FillSpinner() {
        ArrayAdapter adapter = new ArrayAdapter(this,
                android.R.layout.simple_spinner_item, lstKeys);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spnSearchBy.setAdapter(adapter);
    }

    /**
     * Replaces lstCheq with the cheque query chosen by the spinner, by number when "Doc No" is
     * selected and by bank name otherwise, using the typed keyword, then redraws with FillGrid.
     */
    public void BtnSearch_Click(View v){
        lstCheq.clear();
        if (spnSearchBy.getSelectedItem().toString().equals("Doc No")) {
            lstCheq = ObjCheq.getDataListByCheqNo(GblVariabel.strCustNo, txtKeyWord.getText().toString());
        } else {
            lstCheq = ObjCheq.getDataListByBankName(GblVariabel.strCustNo, txtKeyWord.getText().toString());
        }

        FillGrid();
    }

    /**
     * A transfer has only one date, so date1 and date2 both show the transaction date; amounts go
     * through GblFunction.toCurrency for display.
     */
    public void FillGridTrans() {
        lstGrid = new ArrayList<HashMap<String, Object>>();

        for (Obj_ETRANS Entity : lstTrans) {
            mapGrid = new HashMap<String, Object>();

            mapGrid.put("cheqno", Entity.getTransNo());
            mapGrid.put("bank", Entity.getBankNM());
            mapGrid.put("date1", Entity.getTransDate());
            mapGrid.put("date2", Entity.getTransDate());
            mapGrid.put("amount", GblFunction.toCurrency(Entity.getNominal()));
            mapGrid.put("used", GblFunction.toCurrency(Entity.getUsedAmount()));

            lstGrid.add(mapGrid);
        }

        adpGridView = new SimpleAdapter
                (
                        this,
                        lstGrid,
                        R.layout.row_list_cheq,
                        new String[] { "cheqno", "bank", "date1", "date2", "amount", "used" },
                        new int[] { R.id.textView1, R.id.textView2, R.id.textView3, R.id.textView4, R.id.textView5, R.id.textView6 }
                );

        lstView.setAdapter(adpGridView);
        // The click position equals the index in lstTrans, which confirmDialogTrans relies on.
        lstView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                confirmDialogTrans(position);
            }
        });
    }

    /**
     * strDocPay is set as soon as the dialog is built, so it already holds this transfer's number
     * even if the user then cancels.
     */
    public void confirmDialogTrans(final int iIndex) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        alertDialog.setIcon(R.drawable.invoice);
        alertDialog.setTitle("Konfirmasi");

        GblVariabel.strDocPay = lstTrans.get(iIndex).getTransNo();
        alertDialog.setMessage("Bayar dengan  : " + GblVariabel.strDocPay + " ?");
        alertDialog.setPositiveButton("Bayar",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        Intent i = new Intent();

                        // Set again when the button is pressed, so it holds this row's number at
                        // the moment PaymentWith starts.
                        GblVariabel.strDocPay = lstTrans.get(iIndex).getTransNo();

                        i.setClass(getBaseContext(), PaymentWith.class);
                        startActivity(i);
                    }
                });

        // Edit is offered only while nothing has been used: a used amount of 0 shows Edit, while
        // 1500 hides it and leaves just Bayar and the negative button.
        if (lstTrans.get(iIndex).getUsedAmount() < 1) {
            alertDialog.setNeutralButton("Edit",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, final int selected) {
                            Intent i = new Intent();

                            GblVariabel.strDocPay = lstTrans.get(iIndex).getTransNo();

                            i.setClass(getBaseContext(), InputCheq.class);
                            startActivity(i);
                        }
                    });
        }

        // The negative button has an empty handler; pressing it only dismisses the dialog.
        alertDialog.setNegativeButton(Translate.translateObject.getNo(),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });

        alertDialog.show();
    }

    /**
     * For cheques, date1 is the cheque date and date2 the due date; the click handler passes the
     * row position to confirmDialog(int), which indexes lstCheq.
     */
    public void FillGrid() {
        lstGrid = new ArrayList<HashMap<String, Object>>();

        for (Obj_ECHEQ Entity : lstCheq) {
            mapGrid = new HashMap<String, Object>();

            mapGrid.put("cheqno", Entity.getCekNo());
            mapGrid.put("bank", Entity.getBankName());
            mapGrid.put("date1", Entity.getCekDate());
            mapGrid.put("date2", Entity.getCekDueDate());
            mapGrid.put("amount", GblFunction.toCurrency(Entity.getNominal()));
            mapGrid.put("used", GblFunction.toCurrency(Entity.getUsedAmount()));

            lstGrid.add(mapGrid);
        }

        adpGridView = new SimpleAdapter
                (
                        this,
                        lstGrid,
                        R.layout.row_list_cheq,
                        new String[] { "cheqno", "bank", "date1", "date2", "amount", "used" },
                        new int[] { R.id.textView1, R.id.textView2, R.id.textView3, R.id.textView4, R.id.textView5, R.id.textView6 }
                );

        lstView.setAdapter(adpGridView);
        lstView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                confirmDialog(position);
            }
        });
    }

    /**
     * Giro rows use the same keys and layout as cheque rows. Unlike the other grids, a click first
     * checks whether the giro is already used before choosing which dialog to open.
     */
    public void FillGridGiro() {
        lstGrid = new ArrayList<HashMap<String, Object>>();

        for (Obj_EGIRO Entity : lstGiro) {
            mapGrid = new HashMap<String, Object>();

            mapGrid.put("cheqno", Entity.getCekNo());
            mapGrid.put("bank", Entity.getBankName());
            mapGrid.put("date1", Entity.getCekDate());
            mapGrid.put("date2", Entity.getCekDueDate());
            mapGrid.put("amount", GblFunction.toCurrency(Entity.getNominal()));
            mapGrid.put("used", GblFunction.toCurrency(Entity.getUsedAmount()));

            lstGrid.add(mapGrid);
        }

        adpGridView = new SimpleAdapter
                (
                        this,
                        lstGrid,
                        R.layout.row_list_cheq,
                        new String[] { "cheqno", "bank", "date1", "date2", "amount", "used" },
                        new int[] { R.id.textView1, R.id.textView2, R.id.textView3, R.id.textView4, R.id.textView5, R.id.textView6 }
                );


        lstView.setAdapter(adpGridView);
        lstView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The document number is stored before the check, so it changes even when only the
                // warning is shown.
                double dPay = lstGiro.get(position).getUsedAmount();
                GblVariabel.strDocPay = lstGiro.get(position).getCekNo();

                // A giro that is already in use may only pay the invoice it is linked to
                if (dPay > 0) {
                    Obj_EARGIRO EntityAR = new Obj_EARGIRO();
                    // Looks up the link for this giro, the current customer and
                    // GblVariabel.strInvNo. A non-empty number from the lookup opens the normal
                    // giro dialog; an empty or null one shows the warning instead.
                    EntityAR.getData(GblVariabel.strDocPay, GblVariabel.strCustNo, GblVariabel.strInvNo);

                    if (EntityAR.getCekNo() != null && !EntityAR.getCekNo().equals("")) {
                        confirmDialogGiro(position);
                    } else {
                        confirmDialog();
                    }
                } else {
                    confirmDialogGiro(position);
                }
            }
        });
    }

    /**
     * Warning only: its single button does nothing, and no data is changed.
     */
    public void confirmDialog() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        alertDialog.setIcon(R.drawable.invoice);
        alertDialog.setTitle(Translate.translateObject.getWarning());
        alertDialog.setMessage("1 Dokumen giro, hanya untuk 1 nota");

        alertDialog.setPositiveButton("OK",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });

        alertDialog.show();
    }

    /**
     * Same flow as confirmDialogTrans but on lstCheq, with the Edit button limited to cheques
     * whose used amount is below 1.
     */
    public void confirmDialog(final int iIndex) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        alertDialog.setIcon(R.drawable.invoice);
        alertDialog.setTitle("Konfirmasi");

        GblVariabel.strDocPay = lstCheq.get(iIndex).getCekNo();
        alertDialog.setMessage("Bayar dengan  : " + GblVariabel.strDocPay + " ?");

        alertDialog.setPositiveButton("Bayar",
            new DialogInterface.OnClickListener()
            {
                public void onClick(DialogInterface dialog, int which)
                {
                    Intent i = new Intent();

                    GblVariabel.strDocPay = lstCheq.get(iIndex).getCekNo();

                    i.setClass(getBaseContext(), PaymentWith.class);
                    startActivity(i);
                }
        });

        if (lstCheq.get(iIndex).getUsedAmount() < 1) {
            alertDialog.setNeutralButton("Edit",
                    new DialogInterface.OnClickListener()
                    {
                        public void onClick(DialogInterface dialog,final int selected)
                        {
                            Intent i = new Intent();

                            GblVariabel.strDocPay = lstCheq.get(iIndex).getCekNo();

                            i.setClass(getBaseContext(), InputCheq.class);
                            startActivity(i);
                        }
            });
        }

        alertDialog.setNegativeButton(Translate.translateObject.getNo(),
                new DialogInterface.OnClickListener()
                {
                    public void onClick(DialogInterface dialog, int which)
                    {
                    }
        });

        alertDialog.show();
    }

    // Doubles single quotes so the value can be placed inside a quoted SQL literal
    private static String escapeSql(String strValue) {
        // For example AB'12 becomes AB''12; a null value is returned as null.
        return strValue == null ? null : strValue.replace("'", "''");
    }

    /**
     * AlertDialog has only three button slots. An unused giro (used amount below 1) gets Bayar,
     * Edit and Hapus. A used giro gets Bayar, Hapus in the neutral slot and the negative button,
     * so it can be deleted but not edited.
     */
    public void confirmDialogGiro(final int iIndex) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        alertDialog.setIcon(R.drawable.invoice);
        alertDialog.setTitle("Konfirmasi");

        GblVariabel.strDocPay = lstGiro.get(iIndex).getCekNo();
        alertDialog.setMessage("Bayar dengan  : " + GblVariabel.strDocPay + " ?");

        alertDialog.setPositiveButton("Bayar",
            new DialogInterface.OnClickListener()
            {
                public void onClick(DialogInterface dialog, int which)
                {
                    Intent i = new Intent();

                    GblVariabel.strDocPay = lstGiro.get(iIndex).getCekNo();

                    i.setClass(getBaseContext(), PaymentWith.class);
                    startActivity(i);
                }
        });

        if (lstGiro.get(iIndex).getUsedAmount() < 1) {
            alertDialog.setNeutralButton("Edit",
                new DialogInterface.OnClickListener()
                {
                    public void onClick(DialogInterface dialog,final int selected)
                    {
                        Intent i = new Intent();

                        GblVariabel.strDocPay = lstGiro.get(iIndex).getCekNo();

                        i.setClass(getBaseContext(), InputCheq.class);
                        startActivity(i);
                    }
            });

            alertDialog.setNegativeButton("Hapus", new DialogInterface.OnClickListener()
            {
                public void onClick(DialogInterface dialog, final int selected)
                {
                    Obj_EPARAM Entity = new Obj_EPARAM();
                    // The number is escaped once and reused for both statements, so both deletes
                    // match the same giro.
                    String strCekNo = escapeSql(lstGiro.get(iIndex).getCekNo());

                    // Removes the giro row and then every FARGIRO link row with the same number,
                    // so no link is left pointing to a deleted giro.
                    Entity.updateParam("DELETE FROM FGIRO WHERE CEKNO = '" + strCekNo + "'");
                    Entity.updateParam("DELETE FROM FARGIRO WHERE CEKNO = '" + strCekNo + "'");

                    // The list is reloaded and the grid rebuilt, because the deleted row shifts
                    // the positions that later clicks use as indexes.
                    lstGiro.clear();
                    lstGiro = ObjGiro.getDataList(GblVariabel.strCustNo);

                    FillGridGiro();
                }
            });
        } else {
            alertDialog.setNeutralButton("Hapus", new DialogInterface.OnClickListener()
            {
                public void onClick(DialogInterface dialog, final int selected)
                {
                    Obj_EPARAM Entity = new Obj_EPARAM();
                    String strCekNo = escapeSql(lstGiro.get(iIndex).getCekNo());

                    Entity.updateParam("DELETE FROM FGIRO WHERE CEKNO = '" + strCekNo + "'");
                    Entity.updateParam("DELETE FROM FARGIRO WHERE CEKNO = '" + strCekNo + "'");

                    lstGiro.clear();
                    lstGiro = ObjGiro.getDataList(GblVariabel.strCustNo);

                    FillGridGiro();
                }
            });

            alertDialog.setNegativeButton(Translate.translateObject.getNo(),
                    new DialogInterface.OnClickListener()
                    {
                        public void onClick(DialogInterface dialog, int which)
                        {
                        }
                    });
        }

        alertDialog.show();
    }

    /**
     * Reloads and redraws the active list before opening InputCheq with strDocPay left as it is;
     * onResume reloads again when the user returns.
     */
    public void BtnAdd_Click(View v) {

        if (GblVariabel.strPayment.equals("Cheq")) {
            lstCheq.clear();
            lstCheq = ObjCheq.getDataList(GblVariabel.strCustNo);

            int iSize = lstCheq.size();
            FillGrid();
        } else if (GblVariabel.strPayment.equals("Giro")) {
            lstGiro.clear();
            lstGiro = ObjGiro.getDataList(GblVariabel.strCustNo);

            int iSize = lstGiro.size();
            FillGridGiro();
        } else {
            lstTrans.clear();
            lstTrans = ObjTrans.getDataList(GblVariabel.strCustNo);

            int iSize = lstTrans.size();
            FillGridTrans();
        }

        Intent i = new Intent();
        i.setClass(getBaseContext(), InputCheq.class);
        startActivity(i);
    }

    public void BtnExit(View v) {
        finish();
    }

    /**
     * Also runs right after onCreate, so the first load happens twice, and again on return from
     * PaymentWith or InputCheq, so edits, payments and additions show up.
     */
    @Override
    protected void onResume() {
        super.onResume();

        if (GblVariabel.strPayment.equals("Cheq")) {
            lstCheq.clear();
            lstCheq = ObjCheq.getDataList(GblVariabel.strCustNo);
            FillGrid();
        } else if (GblVariabel.strPayment.equals("Giro")) {
            lstGiro.clear();
            lstGiro = ObjGiro.getDataList(GblVariabel.strCustNo);
            FillGridGiro();
        }else {
            lstTrans.clear();
            lstTrans = ObjTrans.getDataList(GblVariabel.strCustNo);
            FillGridTrans();
        }
    }

    /**
     * Returning true consumes camera, call, back and home presses, so back does not close this
     * screen and BtnExit is the way out. All other keys return false without calling the
     * superclass.
     */
    @Override
    public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_CAMERA) {
            return (true);
        } else if (keyCode == KeyEvent.KEYCODE_CALL) {
            return (true);
        } else if (keyCode == KeyEvent.KEYCODE_BACK) {
            return (true);
        } else if (keyCode == KeyEvent.KEYCODE_HOME) {
            return (true);
        }

        return (false);
    }
}
