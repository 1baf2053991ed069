/*
 * Shows the "VIS" reason codes for the current customer as a list and records a per-code RS flag,
 * photo and barcode in Obj_EVISIBILITY_POP records keyed by code, customer and type. onResume
 * loads the reasons for GblVariabel.gTypeOut and FillGrid rebuilds the rows, merging in each
 * stored record's RS and CAP. onActivityResult stores a camera photo or a scanner result against
 * the code held in GblVariabel.gProjectPathFoto, first marking that code's RS as "Y" through
 * sSave. BtnSubmit writes the RS of the selected rows, and the screen closes only if CekValid then
 * passes. The shared flag GblVariabel.gStsEditVisPop is cleared after a photo or a failed check,
 * and while it is false BtnExit refuses to close.
 */
package com.solbetra.picos;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.Toast;

import com.solbetra.entity.Obj_EFLAG_INPUT;
import com.solbetra.entity.Obj_EREASON_VISPOP;
import com.solbetra.entity.Obj_EVISIBILITY_POP;
import com.solbetra.eskacrm.R;
import com.solbetra.helper.Translate;
import com.solbetra.module.GblFunction;
import com.solbetra.module.GblVariabel;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class Visibility extends Activity {

    private ArrayList<ProductPicos> lstProdOrder;
    Obj_EREASON_VISPOP ObjReasonPop;
    ArrayList<Obj_EREASON_VISPOP> lstReasonPop;
    private ProductAdapterPicos prodAdapter;
    List<ProductPicos> lstSelectProdOrder;
    Obj_EVISIBILITY_POP objVisPop;
    ArrayList<Obj_EVISIBILITY_POP> lstVisPop;

    ListView lstView;

    /**
     * Full path of the latest photo file, rebuilt on every result with request code 0.
     */
    protected String _path;
    String sFotoName;

    ArrayList<HashMap<String, Object>> lstGrid;
    SimpleAdapter adpGridView;
    HashMap<String, Object> mapGrid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.picos_visibility);

        GblVariabel.gMenuVis = true;
        // Starts true so BtnExit can close the screen until a photo or a failed CekValid clears
        // it.
        GblVariabel.gStsEditVisPop = true;

        lstView = (ListView) findViewById(R.id.ListView01);

        GblVariabel.gStatusInputVisPop = true;
    }

    //Fill data listview
    private void FillGrid(ArrayList<Obj_EREASON_VISPOP> lObjReasonVisPop) {
        // The rows are rebuilt from scratch on every call, so values saved since the last visit
        // show up and the previous adapter is replaced.
        lstProdOrder = new ArrayList<>();
        for (Obj_EREASON_VISPOP reason : lObjReasonVisPop) {
            ProductPicos product = new ProductPicos();

            product.setStrProdId(reason.getKODE());
            product.setStrProdName(reason.getKET());

            Obj_EVISIBILITY_POP ovisPop = new Obj_EVISIBILITY_POP();
            ovisPop.getData(reason.getKODE(),GblVariabel.strCustNo, "VIS");

            // When no record is stored for the code, meaning CUSTNO is null or empty, the row
            // shows RS "N". When a record exists but its RS is null, the row keeps whatever RS the
            // new ProductPicos starts with.
            if (ovisPop.getCUSTNO() == null || ovisPop.getCUSTNO().equals("")) {
                product.setStrRS("N");
            } else {
                if (ovisPop.getRS() != null) {
                    product.setStrRS(ovisPop.getRS());
                }
            }

            // CAP is copied whether or not a record was found.
            product.setIsiCAP(ovisPop.getCAP());

            // The reason's BAR, SIG, CAP and CAP_ADDITIONAL values travel on the row as flags for
            // the adapter.
            product.setFlag_Bar(reason.getBAR());
            product.setFlag_Sig(reason.getSIG());
            product.setFlag_Cap(reason.getCAP());
            product.setFlag_CapAdditinal(reason.getCAP_ADDITIONAL());

            lstProdOrder.add(product);
        }
        ProductAdapterPicos productAdapter = new ProductAdapterPicos(this, lstProdOrder);
        // The adapter is kept in a field so BtnSubmit can read the current selection from it.
        prodAdapter = productAdapter;
        lstView.setAdapter(productAdapter);
    }

    /**
     * Writes the RS value of each selected row to its record, then closes only if the whole stored
     * set passes CekValid.
     */
    public void BtnSubmit(View v) {
        List<ProductPicos> arisilist = prodAdapter.getSelectedProd();

        // An empty selection only warns and leaves the screen open.
        if (arisilist.size() == 0) {
            GblFunction.showDialog(v, Translate.translateObject.getWarning(), "Detail belum ada yang dipilih", R.drawable.alert);
        } else {
            lstSelectProdOrder = arisilist;
            for (ProductPicos ord : lstSelectProdOrder) {
                objVisPop = new Obj_EVISIBILITY_POP();
                objVisPop.getData(ord.getStrProdId(),
                                  GblVariabel.strCustNo, "VIS");
                // A non-empty KODE after getData means a record already exists, so it is updated.
                // Otherwise a new record is created with the same four fields.
                if(objVisPop.getKODE() != null && !objVisPop.getKODE().equals("")) {
                    objVisPop.setKODE(ord.getStrProdId());
                    objVisPop.setCUSTNO(GblVariabel.strCustNo);
                    objVisPop.setTYPE("VIS");
                    objVisPop.setRS(ord.getStrRS());
                    objVisPop.UpdateData();
                } else {
                    objVisPop.setKODE(ord.getStrProdId());
                    objVisPop.setCUSTNO(GblVariabel.strCustNo);
                    objVisPop.setTYPE("VIS");
                    objVisPop.setRS(ord.getStrRS());
                    objVisPop.CreateData();
                }
            }
        }

        // The size check short-circuits, so an empty selection never reaches CekValid and only one
        // dialog appears. CekValid covers every stored VIS record of the customer, not only the
        // rows selected now.
        if(arisilist.size() != 0 && CekValid()){
            new Obj_EFLAG_INPUT().UpdatedataPRESENTATION_NEW(GblVariabel.strCustNo);
            this.finish();
        }
    }

    // Creates or updates the record for the given code with RS set to "Y"
    private void sSave(String kode_){
        // Runs before a photo or barcode is stored, so that a record for the code, customer and
        // VIS exists with RS "Y" when those update calls run.
        objVisPop = new Obj_EVISIBILITY_POP();
        objVisPop.getData(kode_,GblVariabel.strCustNo, "VIS");
        if(objVisPop.getKODE() != null && !objVisPop.getKODE().equals("")) {
            objVisPop.setKODE(kode_);
            objVisPop.setCUSTNO(GblVariabel.strCustNo);
            objVisPop.setTYPE("VIS");
            objVisPop.setRS("Y");
            objVisPop.UpdateData();
        } else {
            objVisPop.setKODE(kode_);
            objVisPop.setCUSTNO(GblVariabel.strCustNo);
            objVisPop.setTYPE("VIS");
            objVisPop.setRS("Y");
            objVisPop.CreateData();
        }
    }

    /**
     * Fails on the first stored record marked present (RS "Y") whose photo (MCAP "Y", CAP empty)
     * or barcode (MBAR "Y", BAR empty) is still missing. For example, MCAP "Y", CAP "" and RS "N"
     * passes because the code is not marked present. A failure shows a dialog naming the code,
     * clears gStsEditVisPop and returns false.
     */
    boolean CekValid() {
        objVisPop = new Obj_EVISIBILITY_POP();
        lstVisPop = new ArrayList<>();
        lstVisPop = objVisPop.getDataListWithReason(GblVariabel.strCustNo,"VIS");
        for (Obj_EVISIBILITY_POP list : lstVisPop) {
            if (list.getMCAP() != null && list.getMCAP().equals("Y")) {
                if (list.getCAP() == null || list.getCAP().equals("")) {
                    if (list.getRS() != null && list.getRS().equals("Y")) {
                        GblFunction
                          .showDialog1(Visibility.this, Translate.translateObject.getWarning(), "Foto belum di ambil untuk kode : " + list.getKODE()
                            , R.drawable.alert);
                        GblVariabel.gStsEditVisPop = false;
                        return false;
                    }
                }
            }
            if (list.getMBAR() != null && list.getMBAR().equals("Y")) {
                if (list.getBAR() == null || list.getBAR().equals("")) {
                    if (list.getRS() != null && list.getRS().equals("Y")) {
                        GblFunction
                          .showDialog1(Visibility.this, Translate.translateObject.getWarning(), "Barcode belum di ambil untuk kode : " + list.getKODE()
                            , R.drawable.alert);
                        GblVariabel.gStsEditVisPop = false;
                        return false;
                    }
                }
            }
        }
        // Every record passed, so the flag is set again and BtnExit may close the screen.
        GblVariabel.gStsEditVisPop = true;
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Request code 0 serves both the camera and the scanner. GblVariabel.gProjectCekCamera
        // decides which branch handles the result.
        if (requestCode == 0) {
            // When gCapOrAdditional is true the file ends in "_R" and goes into the CAP column.
            // When it is false the file ends in "_A" and goes into CAP_ADDITIONAL. Example:
            // VIS_<dist>_<sales>_<cust>_<code>_<datetime>_R.jpg.
            if (GblVariabel.gCapOrAdditional) {
                sFotoName = "VIS_" + GblVariabel.strDistID + "_" + GblVariabel.strSlsNo + "_" + GblVariabel.strCustNo + "_" +
                  GblVariabel.gProjectPathFoto + "_" + GblFunction.getDateTimeYYYYMMDDnow() + "_R" + ".jpg";
            } else {
                sFotoName = "VIS_" + GblVariabel.strDistID + "_" + GblVariabel.strSlsNo + "_" + GblVariabel.strCustNo + "_" +
                  GblVariabel.gProjectPathFoto + "_" + GblFunction.getDateTimeYYYYMMDDnow() + "_A" + ".jpg";
            }

            // The name and path are built even for cancelled or scanner results, where they are
            // not written.
            _path = Environment.getExternalStorageDirectory() + "/EskaMobile/FotoSurvey/" + sFotoName;

            //CAMERA
            if (requestCode == 0 && resultCode == RESULT_OK && GblVariabel.gProjectCekCamera) {
                // The photo is read as a Bitmap from the result's "data" extra.
                Bitmap bitmap = (Bitmap) intent.getExtras().get("data");
                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.Media.TITLE, "title");
                values.put(MediaStore.Images.Media.BUCKET_ID, "test");
                values.put(MediaStore.Images.Media.DESCRIPTION, "Survey");
                values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");

                // The file URI is opened through the content resolver, which writes straight to
                // the path on external storage.
                Uri uri = Uri.fromFile(new File(_path));

                OutputStream outputFileStream;
                try {
                    outputFileStream = getContentResolver().openOutputStream(uri);
                    // Written as JPEG at quality 50. The bitmap is recycled only after the stream
                    // is closed, because nothing reads it afterwards.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 50, outputFileStream);
                    outputFileStream.close();
                    bitmap.recycle();

                    // ------ Flag Terisi -------
                    sSave(GblVariabel.gProjectPathFoto);

                    // A fresh object carries only the photo column, code, customer and type for
                    // the photo-specific update.
                    objVisPop = new Obj_EVISIBILITY_POP();
                    if (GblVariabel.gCapOrAdditional) {
                        objVisPop.setCAP(sFotoName);
                        objVisPop.setKODE(GblVariabel.gProjectPathFoto);
                        objVisPop.setCUSTNO(GblVariabel.strCustNo);
                        objVisPop.setTYPE("VIS");
                        objVisPop.UpdateDataFoto();
                    } else {
                        objVisPop.setCAP_ADDITIONAL(sFotoName);
                        objVisPop.setKODE(GblVariabel.gProjectPathFoto);
                        objVisPop.setCUSTNO(GblVariabel.strCustNo);
                        objVisPop.setTYPE("VIS");
                        objVisPop.UpdateDataFotoAdditional();
                    }
                    // A new photo counts as unsaved, so BtnExit warns until a submit passes
                    // CekValid.
                    GblVariabel.gStsEditVisPop = false;
                } catch (IOException e) {
                    // When the write fails, neither RS nor the photo name is saved and
                    // gStsEditVisPop is left as it was.
                    Toast.makeText(this, "Foto gagal disimpan: " + e.getMessage(), Toast.LENGTH_LONG).show();
                }

            } else if(resultCode == RESULT_CANCELED) {
                // A cancel from either the camera or the scanner shows the same toast.
                Toast toast = Toast.makeText(this, "Scan was Cancelled!", Toast.LENGTH_LONG);
                toast.setGravity(Gravity.TOP, 25, 400);
                toast.show();
            } else if(requestCode == 0 && resultCode == RESULT_OK && !GblVariabel.gProjectCekCamera){

                // The scanner result arrives in the SCAN_RESULT and SCAN_RESULT_FORMAT extras.
                String contents = intent.getStringExtra("SCAN_RESULT");
                String format = intent.getStringExtra("SCAN_RESULT_FORMAT");

                //------- Flag Terisi -------
                sSave(GblVariabel.gProjectPathFoto);

                objVisPop = new Obj_EVISIBILITY_POP();
                // Only the barcode column is set besides the key fields, and UpdateDataBarcode
                // writes it for the code marked by sSave above.
                objVisPop.setBAR(contents);
                objVisPop.setKODE(GblVariabel.gProjectPathFoto);
                objVisPop.setCUSTNO(GblVariabel.strCustNo);
                objVisPop.setTYPE("VIS");

                objVisPop.UpdateDataBarcode();


                Toast toast = Toast.makeText(this, "Content:" + contents + " Format:" + format, Toast.LENGTH_LONG);
                toast.setGravity(Gravity.TOP, 25, 400);
                toast.show();
            }
        }
    }

    public void BtnExit(View v) {
        // Leaves only while gStsEditVisPop is true, which is after onCreate or a passing CekValid.
        if (!GblVariabel.gStsEditVisPop) {
            GblFunction.showDialog(v, Translate.translateObject.getWarning(), "Data belum disimpan", R.drawable.alert);
        } else {
            this.finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every return to the screen, including after the camera or scanner, so the
        // rows reflect values saved in onActivityResult.
        ObjReasonPop = new Obj_EREASON_VISPOP();
        lstReasonPop = new ArrayList<>();
        lstReasonPop = ObjReasonPop.getDataList(GblVariabel.gTypeOut,"VIS");

        FillGrid(lstReasonPop);
    }

    @Override
    public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        // Call, camera, back and home are consumed, so back cannot leave the screen. It must be
        // closed through BtnExit or a successful submit. Other keys return false without passing
        // to the default handler.
        if (keyCode == KeyEvent.KEYCODE_CALL) {
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_CAMERA)
        {
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_BACK)
        {
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_HOME)
        {
            return true;
        }

        return false;
    }
}
