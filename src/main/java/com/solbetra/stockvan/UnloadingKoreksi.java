/*
 * Shows the stock-van correction grid for the current document and uploads the stock opname to the
 * web server. onResume rebuilds the grid each time the screen comes to the foreground. When the
 * global gStsSecurity flag is true, onResume clears it and starts the upload; the verify button
 * only opens FrmSecuritySetUpTransfer while that flag is false. The upload runs sCekvalid1 on a
 * worker thread behind a progress dialog and leaves the server reply in the shared field sInfo1,
 * which is then shown on the UI thread by showDialogRegistrasi. A reply starting with
 * success_opname, once confirmed with Ok, marks the header as sent and disables the verify button.
 */
package com.solbetra.stockvan;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.solbetra.entity.Obj_EOPNAME_D;
import com.solbetra.entity.Obj_EOPNAME_H;
import com.solbetra.eskacrm.FrmSecuritySetUpTransfer;
import com.solbetra.eskacrm.R;
import com.solbetra.helper.Translate;
import com.solbetra.module.GblFunction;
import com.solbetra.module.GblVariabel;
import com.solbetra.module.UploadDB;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;

public class UnloadingKoreksi extends Activity {
    Button BtnTambah;
    Button BtnVeri;
    
    Obj_EOPNAME_D ObjStockOpname;
    ArrayList<Obj_EOPNAME_D> lstStock;
    
    ListView lstView1;
    ArrayList<HashMap<String, Object>> lstGridOrder;
    HashMap<String, Object> mapGrid;
    SimpleAdapter adpGridView;
    
    /**
     * Server reply shared between the worker thread that writes it in sCekvalid1 and the UI-thread
     * callback that reads it; pipes are turned into '#' before it is parsed.
     */
    String sInfo1 = "";
    /**
     * Created as a field initializer, so it is bound to the thread that builds the activity and
     * its posted runnables run there; doJobStockVan relies on this to touch dialogs and views.
     */
    private final Handler mHandler = new Handler();
    String sIMEI;
	
    @Override
    protected void onCreate(Bundle savedInstanceState) 
	{
        super.onCreate(savedInstanceState);
        setContentView(R.layout.stockvan_koreksi);
        InitControl();
	    ObjStockOpname = new Obj_EOPNAME_D();
	    sIMEI = GblFunction.getIMEI(this.getBaseContext());
	    
	    // The verify button stays enabled only when the send status is null, empty or "B"; any
	    // other value disables it.
	    if(GblVariabel.strStsKirimStockVan!=null && !GblVariabel.strStsKirimStockVan.equals("B") && !GblVariabel.strStsKirimStockVan.equals("")){
	        BtnVeri.setEnabled(false);
	    }else{
	        BtnVeri.setEnabled(true);
	    }
	    // Clearing the flag here means opening the screen never starts an upload by itself;
	    // onResume uploads only after the flag becomes true again.
	    GblVariabel.gStsSecurity = false;
	}
	private void InitControl() 
	{
	    BtnVeri = findViewById(R.id.button1);
	    lstView1 = findViewById(R.id.listView1);
	}
    public void BtnExit(View v)
    {
        finish();
    }
    public void BtnVerifikasi(View v)
    {
        // Does nothing when no web address is configured. With a connection and the flag still
        // false it opens the security screen; when control returns, onResume checks the flag to
        // decide whether to upload.
        if (!GblVariabel.gWebAdd.equals("")){         
            if (!GblFunction.checkConn(UnloadingKoreksi.this)) {
                GblFunction.showDialog(v, Translate.translateObject.getWarning(),
                       Translate.translateObject.getTidak_ada_koneksi(), R.drawable.alert);
            }else if(!GblVariabel.gStsSecurity){
                Intent intent = new Intent();
                intent.setClass(this.getBaseContext(), FrmSecuritySetUpTransfer.class);
                this.startActivity(intent);
            }
        }
    }
	public void FillGrid()
	{
	    lstStock = new ArrayList<Obj_EOPNAME_D>();
        // Rows are loaded for the current document number and stock-van date.
        lstStock = ObjStockOpname.getDataList(GblVariabel.strDocNo,GblVariabel.strTglStockVan);
                
        lstGridOrder = new ArrayList<HashMap<String, Object>>();        
        // This separate instance only serves the per-product stock-in and stock-out lookups.
        Obj_EOPNAME_D objLokal = new Obj_EOPNAME_D();
        for(int i=0;i<lstStock.size();i++){
            mapGrid = new HashMap<String, Object>();
            Obj_EOPNAME_D obj = lstStock.get(i);
            mapGrid.put("PCode", obj.getPCode());
            mapGrid.put("PCodeName", obj.getPCodeName());

            long lngMsngM=objLokal.getStockIn(obj.getPCode());
            long lngMsngK=objLokal.getStockOut(obj.getPCode());
            mapGrid.put("QtyM", lngMsngM);            
            mapGrid.put("QtyK", lngMsngK);
            // QtyA is the balance of in minus out, e.g. 10 in and 4 out gives 6, shown beside the
            // document's own QTY in QtyF.
            mapGrid.put("QtyA", lngMsngM-lngMsngK);
            mapGrid.put("QtyF", obj.getQTY());
            lstGridOrder.add(mapGrid);
        }           
        // The six keys map in order onto textView1 through textView6 of each row.
        adpGridView = new SimpleAdapter(this, lstGridOrder,
                R.layout.row_stockvan_koreksi, new String[] { "PCode", "PCodeName", "QtyM","QtyK","QtyA","QtyF"},
                new int[] { R.id.textView1, R.id.textView2, R.id.textView3, R.id.textView4, R.id.textView5, R.id.textView6 });
        lstView1.setAdapter(adpGridView);
	}
	private boolean sCekvalid1()
    {
        HttpClient client = new DefaultHttpClient();
        HttpPost post;
        // Without a configured web address the request goes to the fixed fallback URL.
        if(GblVariabel.gWebAdd!=null && !GblVariabel.gWebAdd.equals("")){
            post = new HttpPost(GblVariabel.gWebAdd.toString().trim() + "/sfaStockVan.php");
        }else{
            post = new HttpPost("http://server.example/sfaStockVan.php");
        }                
        // Both payload globals are emptied before SyncOpname runs with the date and document
        // number, so the request carries only what they hold afterwards as txtOpnameH and
        // txtOpnameD.
        GblVariabel.txtStockVanD = "";
        GblVariabel.txtStockVanH = "";
        UploadDB.SyncOpname(GblVariabel.strTglStockVan, GblVariabel.strDocNo);
        
        List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();        
        nameValuePairs.add(new BasicNameValuePair("CID", "YOUR_CLIENT_ID"));
        nameValuePairs.add(new BasicNameValuePair("IMEI", sIMEI));        
        nameValuePairs.add(new BasicNameValuePair("txtTgl", GblVariabel.strTglStockVan));        
        nameValuePairs.add(new BasicNameValuePair("txtSr", GblVariabel.strSlsNo));
        nameValuePairs.add(new BasicNameValuePair("txtBr", GblVariabel.strDistID));        
        nameValuePairs.add(new BasicNameValuePair("txtOpnameH", GblVariabel.txtStockVanH));
        nameValuePairs.add(new BasicNameValuePair("txtOpnameD", GblVariabel.txtStockVanD));        
        // On any exception sInfo1 stays empty, so the result callback shows a connection failure
        // dialog.
        sInfo1 = "";
        
        BufferedReader in = null;
        try {
            post.setEntity(new UrlEncodedFormEntity(nameValuePairs));
            HttpResponse response = client.execute(post);
            in = new BufferedReader(new InputStreamReader(response.getEntity().getContent()));
            StringBuffer sb = new StringBuffer("");
            String line = "";
            // Lines are joined with no separator, so a multi-line reply becomes one string before
            // trimming.
            while ((line = in.readLine()) != null) {
                sb.append(line);
            }
            in.close(); 
            sInfo1 = sb.toString().trim();
            if(sInfo1==null){
                sInfo1="failed|";
            }
            // Pipes become '#', the separator showDialogRegistrasi splits on; e.g. failed|X|Y
            // becomes failed#X#Y.
            sInfo1=sInfo1.replace("|", "#");
        } catch (UnsupportedEncodingException e) {        
            e.printStackTrace();
        } catch (ClientProtocolException e) {            
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (in != null) {
                try {
                    in.close();                  
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // Shutting down the connection manager releases the client's connections whether or
            // not the request succeeded.
            client.getConnectionManager().shutdown();
        }
        // The result is always true; callers learn the outcome only through sInfo1.
        return true;
    }
    /**
     * The outer post puts the progress dialog on the UI thread, while the job itself runs on a new
     * thread so the network call stays off it.
     */
    private void doJobStockVan(final Runnable runnable, int msg) 
    {
        mHandler.post(new Runnable() {
            public void run() {
                final ProgressDialog pd = ProgressDialog
                        .show(UnloadingKoreksi.this, "Mohon tunggu", "Kirim data...");
                Thread thread = new Thread(new Runnable() {
                    public void run() {
                        try {
                            runnable.run();
                        } finally {
                            pd.dismiss();
                            // notify
                            mHandler.post(new Runnable() {
                            public void run() {
                                if(sInfo1==null){
                                    sInfo1="Connection#";
                                }
                                // Any '<' characters are stripped from the reply before it is
                                // parsed.
                                sInfo1=sInfo1.replace("<","");
                                if(sInfo1!=null){
                                    showDialogRegistrasi(sInfo1);
                                }                                                
                            }
                            });
                        }
                    }
                });
                thread.start();
            }
        });
    }
    private void SyncStockVan()
    {
        doJobStockVan(new Runnable() {
            @Override
            public void run() {
                try {                    
                    // Exceptions are only printed, so the result dialog still appears afterwards
                    // through the finally block in doJobStockVan.
                    sCekvalid1();   
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, R.string.msg_connecting);
    }
    private void showDialogRegistrasi(String sInfo1)
    {
        AlertDialog.Builder dialog = new AlertDialog.Builder(UnloadingKoreksi.this);
        dialog.setIcon(R.drawable.info);
        dialog.setTitle("Information");
        // Splits the reply into a status and detail fields. "failed" shows up to the first three
        // fields joined with ", ", e.g. failed#A#B#C gives "failed, A, B". "success_opname" is
        // shown as is, and anything else, including an empty reply, becomes Connection failed.
        final String[] arrSync=sInfo1.split("#"); 
        if(arrSync[0].trim().equals("failed")){            
            if(arrSync.length>2){
                dialog.setMessage(arrSync[0].toString() + ", " + arrSync[1].toString()+ ", " + arrSync[2].toString());
            }else if(arrSync.length>1){
                dialog.setMessage(arrSync[0].toString() + ", " + arrSync[1].toString());
            }else{
                dialog.setMessage(arrSync[0].toString());
            }
        }else if(arrSync[0].trim().equals("success_opname")){
            dialog.setMessage(arrSync[0].toString());
        }else{
            dialog.setMessage("Connection failed");
            arrSync[0]="Connection failed";
        } 
        if(sInfo1.trim().equals("")){
            arrSync[0]="Connection failed";
            dialog.setMessage("Connection failed");
        }
        dialog.setPositiveButton("Ok",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialogInterface, int i) {                        
                        // Only a confirmed success marks the header for this document and date
                        // through UpdateStockVan and disables the button, so no further send can
                        // be started while this screen stays open.
                        if(arrSync[0].trim().equals("success_opname")){
                            Obj_EOPNAME_H objOpname = new Obj_EOPNAME_H();
                            objOpname.setDocNo(GblVariabel.strDocNo);
                            objOpname.setTglOpname(GblVariabel.strTglStockVan);
                            objOpname.UpdateStockVan();
                            BtnVeri.setEnabled(false);
                        }                        
                    }
                });
        dialog.show();
    }
    @Override
    protected void onResume() {
        super.onResume();                
        // The grid is rebuilt on every resume, so returning from the security screen shows current
        // quantities.
        FillGrid();
        if(GblVariabel.gStsSecurity && !GblVariabel.gWebAdd.equals("")){         
            if (!GblFunction.checkConn(UnloadingKoreksi.this)) {
                GblFunction.showDialog1(UnloadingKoreksi.this, Translate.translateObject.getWarning(),
                       Translate.translateObject.getTidak_ada_koneksi(), R.drawable.alert);
            }else{            
                // The flag is cleared before syncing so a later resume does not upload again;
                // without a connection it stays set and the next resume retries.
                GblVariabel.gStsSecurity = false;
                SyncStockVan();
            }
        }
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    { 
        // Home, call, back and camera keys are consumed and ignored, so the screen is left through
        // BtnExit; other keys return false without calling the superclass.
        switch(keyCode)
         { 
         case (KeyEvent.KEYCODE_HOME):
             return true;      
         case (KeyEvent.KEYCODE_CALL):
            return true;        
         case (KeyEvent.KEYCODE_BACK):
            return true;
         case (KeyEvent.KEYCODE_CAMERA):
           return true;
         default:   
             return false; 
         } 
    }

}
