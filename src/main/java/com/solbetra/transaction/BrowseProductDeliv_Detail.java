/*
 * Edits the delivered quantity of one product on a delivery document, split across up to five
 * units of measure. onCreate binds the views, fills the reason spinner and pre-fills the form from
 * shared GblVariabel state: fmaster supplies product code, name, unit labels and conversion
 * factors, while fDeliverD supplies quantities QtyA and QtyB. On save the five unit fields are
 * combined into one total and checked against QtyA; if it is not larger, the detail line, the
 * delivery card and an invoice-level record are written, then a short task shows a confirmation.
 * All document keys are read from GblVariabel, so they must be set before this activity starts.
 */
package com.solbetra.transaction;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.solbetra.entity.Obj_EDELIVERCARD;
import com.solbetra.entity.Obj_EDELIVER_D;
import com.solbetra.entity.Obj_EDELIVER_D2;
import com.solbetra.entity.Obj_EREASON_D1;
import com.solbetra.entity.Obj_ESTOKOUT;
import com.solbetra.eskacrm.R;
import com.solbetra.module.GblFunction;
import com.solbetra.module.GblVariabel;

import java.util.ArrayList;

public class BrowseProductDeliv_Detail extends Activity{
    private EditText edPCode, edQty1, edQty2, edQty3, edQty4, edQty5;
    private TextView txtUOM1, txtUOM2, txtUOM3, txtUOM4, txtUOM5;
    private Spinner spnReason;
    /**
     * Reason records and spinner labels are parallel: lstSpnReason[i] is built from
     * lstReason.get(i), so a spinner position maps back to the same index.
     */
    private ArrayList<Obj_EREASON_D1> lstReason;
    private String[] lstSpnReason;

    /**
     * Last slash-joined quantity string built by save(), in the order
     * unit1/unit2/unit3/unit4/unit5.
     */
    private String strQty="";
    private Obj_ESTOKOUT objStock;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.detail_deliv);
        // Order matters: the views must be bound before fillSpinner sets the adapter and fillForm
        // writes text into them, otherwise those calls would hit null fields.
        initControl();
        fillSpinner();
        fillForm();
    }

    private void initControl(){
        edPCode  = (EditText)findViewById(R.id.editText1);
        edQty1   = (EditText)findViewById(R.id.editText2);
        edQty2   = (EditText)findViewById(R.id.editText3);
        edQty3   = (EditText)findViewById(R.id.editText4);
        edQty4   = (EditText)findViewById(R.id.editText5);
        edQty5   = (EditText)findViewById(R.id.editText6);
        spnReason= (Spinner)findViewById(R.id.spinner1);
        txtUOM1 = (TextView)findViewById(R.id.textView1);
        txtUOM2 = (TextView)findViewById(R.id.textView2);
        txtUOM3 = (TextView)findViewById(R.id.textView3);
        txtUOM4 = (TextView)findViewById(R.id.textView4);
        txtUOM5 = (TextView)findViewById(R.id.textView5);
    }

    private void fillSpinner(){
        lstReason = new ArrayList<Obj_EREASON_D1>();
        Obj_EREASON_D1 objReason = new Obj_EREASON_D1();
        lstReason.clear();
        // Replaces the empty list just created with the records loaded for argument "2"; an empty
        // result gives an empty spinner, which save() then treats as no reason selected.
        lstReason = objReason.getDataList("2");

        lstSpnReason = new String[lstReason.size()];
        for(int i=0; i<lstReason.size(); i++){
            // Each label has the form code - description; save() splits on " - " and keeps the
            // first part as the reason code, e.g. "R1 - text" yields "R1".
            lstSpnReason[i] = lstReason.get(i).getKode()+" - "+lstReason.get(i).getKet();
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, lstSpnReason);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spnReason.setAdapter(adapter);
    }

    private void fillForm(){
        // The product field always receives at least " - " here, so the empty check in save()
        // fails only if the user clears the field.
        edPCode.setText(GblVariabel.fmaster.getPCode()+" - "+GblVariabel.fmaster.getPCodeName());
        txtUOM1.setText(GblVariabel.fmaster.getUnit1());
        txtUOM2.setText(GblVariabel.fmaster.getUnit2());
        txtUOM3.setText(GblVariabel.fmaster.getUnit3());
        txtUOM4.setText(GblVariabel.fmaster.getUnit4());
        txtUOM5.setText(GblVariabel.fmaster.getUnit5());
        // A quantity field is disabled when its unit label is null or empty, so only units defined
        // for this product can be edited; the disabled field still gets a value below and is still
        // read by save().
        if(GblVariabel.fmaster.getUnit1() == null || GblVariabel.fmaster.getUnit1().contentEquals("")){
            edQty1.setEnabled(false);
        }
        if(GblVariabel.fmaster.getUnit2() == null || GblVariabel.fmaster.getUnit2().contentEquals("")){
            edQty2.setEnabled(false);
        }
        if(GblVariabel.fmaster.getUnit3() == null || GblVariabel.fmaster.getUnit3().contentEquals("")){
            edQty3.setEnabled(false);
        }
        if(GblVariabel.fmaster.getUnit4() == null || GblVariabel.fmaster.getUnit4().contentEquals("")){
            edQty4.setEnabled(false);
        }
        if(GblVariabel.fmaster.getUnit5() == null || GblVariabel.fmaster.getUnit5().contentEquals("")){
            edQty5.setEnabled(false);
        }

        // QtyB is truncated to a whole number and converted into a slash-separated per-unit
        // breakdown, one part per field in unit order.
        double dQTY = GblVariabel.fDeliverD.getQtyB();
        String str = GblFunction.convertQty5ToString(GblVariabel.fmaster, (long)dQTY);
        String[] strSplit = str.split("/");

        // Each part is parsed and re-printed so the field holds a plain integer; a missing or
        // non-numeric part falls back to 0, e.g. a result "2/0/5" leaves edQty4 and edQty5 at 0
        // because strSplit[3] and strSplit[4] throw.
        try{
            edQty1.setText(Integer.toString(Integer.parseInt(strSplit[0])));
        }catch(Exception e){
            edQty1.setText("0");
        }
        try{
            edQty2.setText(Integer.toString(Integer.parseInt(strSplit[1])));
        }catch(Exception e){
            edQty2.setText("0");
        }
        try{
            edQty3.setText(Integer.toString(Integer.parseInt(strSplit[2])));
        }catch(Exception e){
            edQty3.setText("0");
        }

        try{
            edQty4.setText(Integer.toString(Integer.parseInt(strSplit[3])));
        }catch(Exception e){
            edQty4.setText("0");
        }

        try{
            edQty5.setText(Integer.toString(Integer.parseInt(strSplit[4])));
        }catch(Exception e){
            edQty5.setText("0");
        }

    }

    /**
     * Hides the soft keyboard, passing a null token when no view holds focus, then runs save().
     */
    public void btnSave(View v){
        // hide keyboard
        InputMethodManager inputManager = (InputMethodManager)
                getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.hideSoftInputFromWindow((null == getCurrentFocus()) ? null :
                getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

        save();
    }

    /**
     * Closes the screen without writing anything.
     */
    public void btnExit(View v){
        finish();
    }

    private void save(){
        if(edPCode.getText().toString().contentEquals("")){
            Toast.makeText(getBaseContext(), "Produk belum dipilih", Toast.LENGTH_SHORT).show();
            return;
        }
        // Blank quantity fields are set to 0 so the joined string always has five parts and the
        // later Integer.parseInt calls do not fail on empty text.
        if(edQty1.getText().toString().trim().equals("")){
            edQty1.setText("0");
        }
        if(edQty2.getText().toString().trim().equals("")){
            edQty2.setText("0");
        }
        if(edQty3.getText().toString().trim().equals("")){
            edQty3.setText("0");
        }
        if(edQty4.getText().toString().trim().equals("")){
            edQty4.setText("0");
        }
        if(edQty5.getText().toString().trim().equals("")){
            edQty5.setText("0");
        }

        // e.g. fields 1, 2, 0, 0, 0 give "1/2/0/0/0"; convertStringToQty5 turns this into one
        // total using the conversion factors passed in descending order, unit 5 down to unit 2.
        strQty = edQty1.getText().toString() + "/" + edQty2.getText().toString()
                     + "/" + edQty3.getText().toString() + "/" + edQty4.getText().toString()
                     + "/" + edQty5.getText().toString();

        int iQTYB = GblFunction.convertStringToQty5(strQty, (int)GblVariabel.fmaster.getCONVUNIT5(),
                                                            (int)GblVariabel.fmaster.getCONVUNIT4(),
                                                            (int)GblVariabel.fmaster.getConvUnit3(),
                                                            (int)GblVariabel.fmaster.getConvUnit2());

        // QtyA is converted to its per-unit breakdown; the parsing below expects at least four
        // slash-separated integer parts and stores only the first four, with QTY_A5 fixed at 0.
        String strQTY_A = GblFunction.convertQty5ToStringAdvance(GblVariabel.fmaster, (long)GblVariabel.fDeliverD.getQtyA());

        // A total equal to or below QtyA is saved; a larger total is rejected with a toast and
        // nothing is written.
        if(iQTYB < GblVariabel.fDeliverD.getQtyA() || iQTYB==GblVariabel.fDeliverD.getQtyA()){
            // strSplit starts as two nulls; if the spinner has no selected item the call throws,
            // the exception is ignored and strSplit[0] stays null, which selects the no-reason
            // path.
            String[] strSplit = new String[2];
            try{
                strSplit = spnReason.getSelectedItem().toString().trim().
                        split(" - ");
            }catch(Exception e){
            }
            // With no reason code the detail line is stored with an empty reason; otherwise the
            // chosen code is stored. Apart from that the two paths write the same records in the
            // same order.
            if(strSplit[0]==null || strSplit[0].equals("")){
                Obj_EDELIVER_D objD = new Obj_EDELIVER_D();
                objD.setCustno(GblVariabel.strCustNo);
                objD.setDocno(GblVariabel.strDocNo);
                objD.setPcode(GblVariabel.fDeliverD.getPcode());
                objD.setQtyB(iQTYB);
                objD.setQTY_B1(Integer.parseInt(edQty1.getText().toString()));
                objD.setQTY_B2(Integer.parseInt(edQty2.getText().toString()));
                objD.setQTY_B3(Integer.parseInt(edQty3.getText().toString()));
                objD.setQTY_B4(Integer.parseInt(edQty4.getText().toString()));
                objD.setQTY_B5(Integer.parseInt(edQty5.getText().toString()));

                String[] strA = strQTY_A.split("\\/");
                int QtyA1, QtyA2, QtyA3, QtyA4;
                QtyA1 = Integer.parseInt(strA[0].trim());
                QtyA2 = Integer.parseInt(strA[1].trim());
                QtyA3 = Integer.parseInt(strA[2].trim());
                QtyA4 = Integer.parseInt(strA[3].trim());
                objD.setQTY_A1(QtyA1);
                objD.setQTY_A2(QtyA2);
                objD.setQTY_A3(QtyA3);
                objD.setQTY_A4(QtyA4);
                objD.setQTY_A5(0);
                objD.setReason("");

                // Writes the detail line for this product first, then records the visit on the
                // delivery card.
                objD.updateDeliveryPerPcode(objD);
                updateDeliverCard();

                Obj_EDELIVER_D2 objD2 = new Obj_EDELIVER_D2();
                objD2.setCustno(GblVariabel.strCustNo);
                objD2.setDocno1(GblVariabel.strDocNo);
                objD2.setNoSeq(GblVariabel.sNoSeqDelivery);
                objD2.setSoNo(GblVariabel.sSoNoDelivery);
                objD2.setINVNO(GblVariabel.strInvNo);
                objD2.setReason("2");

                // Upsert of the invoice-level record keyed by strInvNo: updated when a row for the
                // invoice exists, inserted otherwise, in both cases with reason "2".
                if(objD2.invIsExist(GblVariabel.strInvNo)){
                    objD2.updateData(objD2);
                }
                else{
                    objD2.InsertData(objD2);
                }

                (new aSyncAdd()).execute();
            }
            else{
                Obj_EDELIVER_D objD = new Obj_EDELIVER_D();
                objD.setCustno(GblVariabel.strCustNo);
                objD.setDocno(GblVariabel.strDocNo);
                objD.setPcode(GblVariabel.fDeliverD.getPcode());
                objD.setQtyB(iQTYB);
                objD.setQTY_B1(Integer.parseInt(edQty1.getText().toString()));
                objD.setQTY_B2(Integer.parseInt(edQty2.getText().toString()));
                objD.setQTY_B3(Integer.parseInt(edQty3.getText().toString()));
                objD.setQTY_B4(Integer.parseInt(edQty4.getText().toString()));
                objD.setQTY_B5(Integer.parseInt(edQty5.getText().toString()));

                String[] strA = strQTY_A.split("\\/");
                int QtyA1, QtyA2, QtyA3, QtyA4;
                QtyA1 = Integer.parseInt(strA[0].trim());
                QtyA2 = Integer.parseInt(strA[1].trim());
                QtyA3 = Integer.parseInt(strA[2].trim());
                QtyA4 = Integer.parseInt(strA[3].trim());
                objD.setQTY_A1(QtyA1);
                objD.setQTY_A2(QtyA2);
                objD.setQTY_A3(QtyA3);
                objD.setQTY_A4(QtyA4);
                objD.setQTY_A5(0);
                objD.setReason(strSplit[0].trim());
                objD.updateDeliveryPerPcode(objD);
                updateDeliverCard();

                Obj_EDELIVER_D2 objD2 = new Obj_EDELIVER_D2();
                objD2.setCustno(GblVariabel.strCustNo);
                objD2.setDocno1(GblVariabel.strDocNo);
                objD2.setNoSeq(GblVariabel.sNoSeqDelivery);
                objD2.setSoNo(GblVariabel.sSoNoDelivery);
                objD2.setINVNO(GblVariabel.strInvNo);
                objD2.setReason("2");

                if(objD2.invIsExist(GblVariabel.strInvNo)){
                    objD2.updateData(objD2);
                }
                else{
                    objD2.InsertData(objD2);
                }
                (new aSyncAdd()).execute();
            }
        }
        else if(iQTYB > GblVariabel.fDeliverD.getQtyA()){
            Toast.makeText(this, "Qty is not available", Toast.LENGTH_SHORT).show();
        }
        else{
            Obj_EDELIVER_D objD = new Obj_EDELIVER_D();
            objD.setCustno(GblVariabel.strCustNo);
            objD.setDocno(GblVariabel.strDocNo);
            objD.setPcode(GblVariabel.strPCode);
            objD.setQtyB(iQTYB);
            objD.setQTY_B1(Integer.parseInt(edQty1.getText().toString()));
            objD.setQTY_B2(Integer.parseInt(edQty2.getText().toString()));
            objD.setQTY_B3(Integer.parseInt(edQty3.getText().toString()));
            objD.setQTY_B4(Integer.parseInt(edQty4.getText().toString()));
            objD.setQTY_B5(Integer.parseInt(edQty5.getText().toString()));

            String[] strA = strQTY_A.split("\\/");
            int QtyA1, QtyA2, QtyA3, QtyA4;
            QtyA1 = Integer.parseInt(strA[0].trim());
            QtyA2 = Integer.parseInt(strA[1].trim());
            QtyA3 = Integer.parseInt(strA[2].trim());
            QtyA4 = Integer.parseInt(strA[3].trim());
            objD.setQTY_A1(QtyA1);
            objD.setQTY_A2(QtyA2);
            objD.setQTY_A3(QtyA3);
            objD.setQTY_A4(QtyA4);
            objD.setQTY_A5(0);
            objD.setReason("");
            objD.updateDeliveryPerPcode(objD);
            updateDeliverCard();

            (new aSyncAdd()).execute();
        }
    }

    /**
     * Looks up the delivery card for the current customer and document: when one exists,
     * updateData1 is called with the current date-time; otherwise a new card is created with the
     * transaction date from strTgltrans and the current date-time as TimeIn.
     */
    public void updateDeliverCard(){
        Obj_EDELIVERCARD objCard = new Obj_EDELIVERCARD();
        if(objCard.isExist2(GblVariabel.strCustNo, GblVariabel.strDocNo)){
            objCard.updateData1(GblFunction.getDateTime1(), GblVariabel.strCustNo,
                    GblVariabel.strDocNo);
        }
        else{
            objCard.setCustno(GblVariabel.strCustNo);
            objCard.setDocno(GblVariabel.strDocNo);
            objCard.setCDate(GblVariabel.strTgltrans);
            objCard.setTimeIn(GblFunction.getDateTime1());
            objCard.createData(objCard);
        }
    }

    /* background process */
    private class aSyncAdd extends AsyncTask<String, Void, String> {
        /**
         * Created in onPreExecute and dismissed in onPostExecute; AsyncTask runs both on the UI
         * thread in that order.
         */
        private ProgressDialog PD;

        @Override
        protected void onPreExecute() {
            PD = new ProgressDialog(BrowseProductDeliv_Detail.this);
            PD.setTitle("Tunggu..");
            PD.setMessage("Sedang menyimpan...");
            // Not cancelable, so the dialog stays up until onPostExecute dismisses it.
            PD.setCancelable(false);
            PD.show();
        }

        @Override
        protected void onPostExecute(String param) {
            super.onPostExecute(param);
            PD.dismiss();
            (Toast.makeText(getBaseContext(), "Data has been saved", Toast.LENGTH_SHORT)).show();

        }

        @Override
        protected String doInBackground(String... params) {
            // All records are written synchronously in save() before this task starts; this step
            // returns at once, so the task only shows the dialog and then the confirmation toast.
            return null;
        }
    }
}
