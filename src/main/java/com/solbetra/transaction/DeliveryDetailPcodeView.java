/*
 * Shows the delivery lines of one customer document and records a delivered quantity and reason
 * for one product code. onCreate loads the customer, the document and the reason list into the
 * form, then FillGrid reloads the detail rows and gives the default reason "00" to any row that
 * has none. BtnSave1_Click checks the typed quantity against GblVariabel.qtyDelivery, writes the
 * line, the delivery card and the invoice record, and then refreshes the grid. BtnSave_Click
 * finishes the screen only once a photo file exists at _path; otherwise it asks for a photo, and
 * onActivityResult saves it and records its name on the delivery row. All keys come from shared
 * GblVariabel fields, which callers must set before this screen starts.
 */
package com.solbetra.transaction;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.database.DatabaseUtils;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.solbetra.entity.Obj_ECUSTMST;
import com.solbetra.entity.Obj_EDELIVERCARD;
import com.solbetra.entity.Obj_EDELIVER_D;
import com.solbetra.entity.Obj_EDELIVER_D2;
import com.solbetra.entity.Obj_EMASTER;
import com.solbetra.entity.Obj_EPARAM;
import com.solbetra.entity.Obj_EREASON_D1;
import com.solbetra.eskacrm.R;
import com.solbetra.module.GblFunction;
import com.solbetra.module.GblVariabel;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;

public class DeliveryDetailPcodeView extends Activity {
    String[] lstSpnReason;
    TextView txtDocNo;
    EditText txtCustNo, txtqty;
    SimpleAdapter adpGridView;
    ListView lstView;

    /**
     * Holds the photo file this screen checks for. onCreate builds it from the document, the
     * transaction date and the current time, and onActivityResult replaces it with the name of the
     * file it actually wrote.
     */
    String _path;
    String sFotoName;
    /**
     * Set to true only by the photo dialog's OK button, so onActivityResult can tell a photo
     * result from a scan result.
     */
    boolean sCekCamera = false;

    Spinner spnReason;

    ArrayList<Obj_EDELIVER_D> lstDeli_D;
    ArrayList<Obj_EREASON_D1> lstReason;
    ArrayList<HashMap<String, Object>> lstGrid;
    HashMap<String, Object> mapGrid;

    Obj_EDELIVERCARD objCustCard;
    Obj_EDELIVER_D objDeli_D;
    Obj_EREASON_D1 ObjReason;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.transaction_delivery_dtpcode2);

        // The views must be bound before FillForm and FillGrid write into them.
        initControl();
        ObjReason = new Obj_EREASON_D1();
        objDeli_D = new Obj_EDELIVER_D();
        // FillGrid clears this list and replaces it, so it must not be null when FillGrid runs.
        lstDeli_D = objDeli_D.getDataList3(GblVariabel.strCustNo, GblVariabel.strDocNo, GblVariabel.strPCode);

        sFotoName = GblVariabel.strDocNo + "_" + GblVariabel.strTgltrans.replace("-", "") + "_" + GblFunction.getCurrentTime1() + ".jpg";
        _path = Environment.getExternalStorageDirectory() + "/EskaMobile/FotoSurvey/" + sFotoName;
        FillForm();
        FillGrid();
    }

    public void initControl() {
        txtDocNo = (TextView)findViewById(R.id.txtDoc);
        txtCustNo = (EditText)findViewById(R.id.editText1);
        txtqty = (EditText)findViewById(R.id.txt_qty);
        lstView = (ListView)findViewById(R.id.listView1);
        spnReason = (Spinner)findViewById(R.id.spinner1);
    }

    public void FillForm() {
        Obj_ECUSTMST ObjCust = new Obj_ECUSTMST();
        ObjCust.getData(GblVariabel.strCustNo);
        txtCustNo.setText(GblVariabel.strCustNo + " - " + ObjCust.getCustName());
        txtDocNo.setText(GblVariabel.strDocNo);

        objDeli_D.getData(GblVariabel.strCustNo, GblVariabel.strDocNo);
        FillSpinner();
    }

    public void FillGrid(){
        lstDeli_D.clear();
        // Calls the query through whichever objDeli_D object the previous FillGrid loop left in
        // the field, since the loop below replaces that field.
        lstDeli_D = objDeli_D.getDataListDetail1(GblVariabel.strCustNo, GblVariabel.strDocNo, GblVariabel.strInvNo);
        lstGrid = new ArrayList<>();
        lstGrid.clear();
        for(Obj_EDELIVER_D objDlvrd2 : lstDeli_D){
            mapGrid = new HashMap<>();
            Obj_EMASTER ObjMaster = new Obj_EMASTER();
            ObjMaster = ObjMaster.getData(objDlvrd2.getPcode());

            mapGrid.put("Pcode", objDlvrd2.getPcode());
            mapGrid.put("Pcodename", objDlvrd2.getPcodename());
            // Converts each quantity using the master record of its own product code.
            mapGrid.put("QtyA", GblFunction.convertQty5ToString(ObjMaster, (long)objDlvrd2.getQtyA()));

            // A row counts as unset when its reason is null or empty. Such a row is written back
            // with its current QtyB and reason "00", so the stored data changes each time the grid
            // is filled.
            if(objDlvrd2.getReason() == null || objDlvrd2.getReason().equals("")){
                mapGrid.put("QtyB", GblFunction.convertQty5ToString(ObjMaster, (long)objDlvrd2.getQtyB()));
                // rows without a reason get the default reason "00"
                objDeli_D = new Obj_EDELIVER_D();
                objDeli_D.setCustno(GblVariabel.strCustNo);
                objDeli_D.setDocno(GblVariabel.strDocNo);
                objDeli_D.setPcode(objDlvrd2.getPcode());
                objDeli_D.setQtyB(objDlvrd2.getQtyB());
                objDeli_D.setReason("00");
                objDeli_D.updateDeliveryPerPcode(objDeli_D);
            }else{
                mapGrid.put("QtyB", GblFunction.convertQty5ToString(ObjMaster, (long)objDlvrd2.getQtyB()));
            }

            lstGrid.add(mapGrid);
        }

        adpGridView = new SimpleAdapter(DeliveryDetailPcodeView.this, lstGrid, R.layout.row_record_trx_dtpcode2,
                new String[]{"Pcode", "Pcodename", "QtyA","QtyB"}, new int[]{R.id.tv_pcode, R.id.tv_pcodename, R.id.tv_qtyA, R.id.tv_qtyB});
        lstView.setAdapter(adpGridView);
    }

    private void FillSpinner(){
        lstReason = new ArrayList<>();
        lstReason.clear();
        // Reads only the reasons stored under group "2". Each spinner entry has the form "kode -
        // ket", and BtnSave1_Click splits on that same " - " to get the code back.
        lstReason = ObjReason.getDataList("2");
        lstSpnReason = new String[lstReason.size()];
        for(int i = 0; i < lstReason.size(); i++) {
            lstSpnReason[i] = lstReason.get(i).getKode() + " - " + lstReason.get(i).getKet();
        }
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, lstSpnReason);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spnReason.setAdapter(dataAdapter);
    }

    public void BtnSave_Click(View v){
        File isFile = new File(_path);
        // A save with no photo only opens the dialog. The screen stays open until a later save
        // finds the file at _path.
        if(!isFile.exists()){
            confirmDialogCamera();
        }else{
            finish();
        }
    }

    public void BtnExit_Click(View v){
        finish();
    }

    public void confirmDialogCamera(){
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        alertDialog.setIcon(R.drawable.penjualan);
        alertDialog.setTitle("Konfirmasi");
        alertDialog.setMessage("Take Foto");
        alertDialog.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
               sCekCamera = true;
                Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // Request code 0 is the code onActivityResult tests.
                startActivityForResult(cameraIntent, 0);
            }
        });
        alertDialog.show();
    }

    public void BtnSave1_Click(View v){
        // The quantity to check against comes from a shared field, not from the selected grid row.
        float qty1 = GblVariabel.qtyDelivery;
        float qtyB = 0;
        String sListRsn = "";
        // Starts as two null slots. If reading the spinner throws, for example when nothing is
        // selected, sRsn1[0] stays null and the finally block takes the empty-reason path.
        String[] sRsn1 = new String[2];

        String strQty = txtqty.getText().toString();
        if(!strQty.equals(""))
        {
            qtyB = Float.parseFloat(strQty);

            // Equal to "qtyB <= qty1". For example, with qty1 = 10, typing "10" is accepted and
            // typing "12" goes to the "not available" branch.
            if(qtyB < qty1 || qtyB == qty1){
                try {
                    sListRsn = spnReason.getSelectedItem().toString().trim();
                    sRsn1 = sListRsn.split(" - ");
                }catch (Exception e) {

                }finally{
                    // The two branches differ only in the reason they store: empty here, the
                    // parsed code below. For example, the entry "05 - X" stores reason "05".
                    if(sRsn1[0] == null || sRsn1[0].equals("")){
                        objDeli_D = new Obj_EDELIVER_D();
                        objDeli_D.setCustno(GblVariabel.strCustNo);
                        objDeli_D.setDocno(GblVariabel.strDocNo);
                        objDeli_D.setPcode(GblVariabel.strPCode);
                        objDeli_D.setQtyB(qtyB);
                        objDeli_D.setReason("");
                        objDeli_D.updateDeliveryPerPcode(objDeli_D);
                        updateDeliverCard();

                        Obj_EDELIVER_D2 objDeliv_D2 = new Obj_EDELIVER_D2();
                        objDeliv_D2.setCustno(GblVariabel.strCustNo);
                        objDeliv_D2.setDocno1(GblVariabel.strDocNo);
                        objDeliv_D2.setNoSeq(GblVariabel.sNoSeqDelivery);
                        objDeliv_D2.setSoNo(GblVariabel.sSoNoDelivery);
                        objDeliv_D2.setINVNO(GblVariabel.strInvNo);
                        objDeliv_D2.setReason("2");
                        // Looks up the invoice record by invoice number only. It is updated when
                        // it exists and inserted otherwise, so repeated saves keep one record per
                        // invoice.
                        if(objDeliv_D2.invIsExist(GblVariabel.strInvNo)){
                            objDeliv_D2.updateData(objDeliv_D2);
                        }else{
                            objDeliv_D2.InsertData(objDeliv_D2);
                        }
                    }else{
                        objDeli_D = new Obj_EDELIVER_D();
                        objDeli_D.setCustno(GblVariabel.strCustNo);
                        objDeli_D.setDocno(GblVariabel.strDocNo);
                        objDeli_D.setPcode(GblVariabel.strPCode);
                        objDeli_D.setQtyB(qtyB);
                        objDeli_D.setReason(sRsn1[0].trim());
                        objDeli_D.updateDeliveryPerPcode(objDeli_D);
                        updateDeliverCard();

                        Obj_EDELIVER_D2 objDeliv_D2 = new Obj_EDELIVER_D2();
                        objDeliv_D2.setCustno(GblVariabel.strCustNo);
                        objDeliv_D2.setDocno1(GblVariabel.strDocNo);
                        objDeliv_D2.setNoSeq(GblVariabel.sNoSeqDelivery);
                        objDeliv_D2.setSoNo(GblVariabel.sSoNoDelivery);
                        objDeliv_D2.setINVNO(GblVariabel.strInvNo);
                        objDeliv_D2.setReason("2");
                        if(objDeliv_D2.invIsExist(GblVariabel.strInvNo)){
                            objDeliv_D2.updateData(objDeliv_D2);
                        }else{
                            objDeliv_D2.InsertData(objDeliv_D2);
                        }
                    }
                }
            }else if(qtyB > qty1){
                Toast.makeText(this, "Qty is not available", Toast.LENGTH_SHORT).show();
            }else{
                objDeli_D = new Obj_EDELIVER_D();
                objDeli_D.setCustno(GblVariabel.strCustNo);
                objDeli_D.setDocno(GblVariabel.strDocNo);
                objDeli_D.setPcode(GblVariabel.strPCode);
                objDeli_D.setQtyB(qtyB);
                objDeli_D.setReason("");
                objDeli_D.updateDeliveryPerPcode(objDeli_D);
                updateDeliverCard();

                Toast.makeText(this, "Data saved", Toast.LENGTH_SHORT).show();
            }
        }else{
            Toast.makeText(this, "Qty is empty", Toast.LENGTH_SHORT).show();
        }

        // Runs after every outcome, including an empty or rejected quantity. qtyDelivery becomes 0
        // and strPCode becomes empty, so a second save without choosing a new product compares
        // against 0 and rejects any positive quantity.
        FillGrid();
        GblVariabel.qtyDelivery  = 0;
        txtqty.setText("0");
        GblVariabel.strPCode  = "";

    }

    /**
     * Looks up the card by customer and document. An existing card only gets its time refreshed; a
     * new card gets the transaction date and the current time as its time-in.
     */
    public void updateDeliverCard(){
        objCustCard = new Obj_EDELIVERCARD();
        if(objCustCard.isExist2(GblVariabel.strCustNo, GblVariabel.strDocNo)){
            objCustCard.updateData1(GblFunction.getDateTime1(), GblVariabel.strCustNo, GblVariabel.strDocNo);
        }else{
            objCustCard.setCustno(GblVariabel.strCustNo);
            objCustCard.setDocno(GblVariabel.strDocNo);
            objCustCard.setCDate(GblVariabel.strTgltrans);
            objCustCard.setTimeIn(GblFunction.getDateTime1());
            objCustCard.createData(objCustCard);
        }
    }

    protected void onResume() {
        super.onResume();
    }

    public void onActivityResult(int intReqCode, int intResCode, Intent mIntent) {
        Log.w("Take photo", "Onresult");

        if (intReqCode == 0) {
            // sCekCamera separates a photo result from a scan result that shares request code 0.
            if (intReqCode == 0 && intResCode == RESULT_OK && sCekCamera ) {


                // With ACTION_IMAGE_CAPTURE and no output URI, the "data" extra holds only a small
                // preview bitmap, so that is what gets saved.
                Bitmap thumbnail = (Bitmap) mIntent.getExtras().get("data");


                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.Media.TITLE, "title");
                values.put(MediaStore.Images.Media.BUCKET_ID, "test");
                values.put(MediaStore.Images.Media.DESCRIPTION, "test Image taken");
                values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
                String strTglTrans = GblVariabel.strTgltrans.replace("-","");

                String Filefoto = (GblVariabel.strDocNo + "-" + strTglTrans + "-" + GblFunction.getCurrentTime1() + ".jpg");
                String sigFile = "sig_" +GblVariabel.strDistID + "_" +GblVariabel.strSlsNo  +"-" + GblVariabel.strCustNo + "_" + GblVariabel.strDocNo + "_" + GblVariabel.sNoSeqDelivery + "_" + GblVariabel.strInvNo + ".png";


                // Removes slashes so a document number that contains "/" cannot create subfolders
                // in the file path.
                Filefoto = Filefoto.replace("/", "");
                sigFile = sigFile.replace("/", "");

                _path = Environment.getExternalStorageDirectory() + "/EskaMobile/FotoSurvey/" + Filefoto;

                Log.w("Take photo", _path);
                Uri output = Uri.fromFile(new File(_path));


                try {
                    OutputStream outStream = getContentResolver().openOutputStream(output);
                    // Writes PNG data into a file named ".jpg". For PNG, Android ignores the
                    // quality value 99.
                    thumbnail.compress(Bitmap.CompressFormat.PNG, 99, outStream);

                    outStream.close();
                    thumbnail.recycle();
                    Obj_EPARAM objEpm = new Obj_EPARAM();

                    // Marks only the delivery row that matches all four keys: customer, document,
                    // sequence and invoice. The stored name has no folder, only the file name.
                    String SqlQuery = "UPDATE FDELIVER SET FOTO = " + sqlLiteral(Filefoto) + " WHERE CUSTNO = "
                            + sqlLiteral(GblVariabel.strCustNo) + "  AND DOCNO = " + sqlLiteral(GblVariabel.strDocNo)
                            + "  AND NOSEQ = " + sqlLiteral(GblVariabel.sNoSeqDelivery) + "  AND INVNO = "
                            + sqlLiteral(GblVariabel.strInvNo);
                    objEpm.updateParam(SqlQuery);

                    SqlQuery = "UPDATE FDELIVER SET FLAG_ASLI = " + sqlLiteral(GblVariabel.fakturAsli) + " WHERE CUSTNO = "
                            + sqlLiteral(GblVariabel.strCustNo) + "  AND DOCNO = " + sqlLiteral(GblVariabel.strDocNo)
                            + "  AND NOSEQ = " + sqlLiteral(GblVariabel.sNoSeqDelivery) + "  AND INVNO = "
                            + sqlLiteral(GblVariabel.strInvNo);
                    objEpm.updateParam(SqlQuery);

                    // Clears the photo name on every FCUSTCARD1 row of the customer, not just the
                    // row for this document.
                    objEpm.updateParam("UPDATE FCUSTCARD1 SET FOTO = '' "
                             + " WHERE CUSTNO = " + sqlLiteral(GblVariabel.strCustNo) + " ");

                    updateDeliverCard();

                    Log.w("Take photo", SqlQuery);
                } catch (IOException e) {
                    Log.e("Take photo", "Photo not saved", e);
                    Toast.makeText(this, "Photo could not be saved", Toast.LENGTH_LONG).show();
                }

            } else if (intResCode == RESULT_CANCELED && !sCekCamera) {
                Toast toast = Toast.makeText(this, "Scan was Cancelled!", Toast.LENGTH_LONG);
                toast.show();
            } else if (intReqCode == 0 && intResCode == RESULT_OK && !sCekCamera) {
                String upcValue = mIntent.getStringExtra("SCAN_RESULT");
                String upcFormat = mIntent.getStringExtra("SCAN_RESULT_FORMAT");
            }
        }
    }

    /**
     * Quotes a value and doubles any single quote in it, so "A'1" becomes 'A''1'. A null value
     * becomes the text 'null', not SQL NULL.
     */
    private static String sqlLiteral(Object value) {
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }

    /**
     * Returning true consumes the key. As a result, Back cannot leave this screen, and the only
     * ways out are finish through the save or exit buttons.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_CAMERA) {
            return (true);
        }else if (keyCode == KeyEvent.KEYCODE_CALL) {
            return (true);
        }else if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }else if (keyCode == KeyEvent.KEYCODE_HOME) {
            return true;
        }
        return false;
    }

}
