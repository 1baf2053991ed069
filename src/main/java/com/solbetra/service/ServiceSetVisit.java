/*
 * Reports the current visit time to the server until the server confirms it. Each broadcast loads
 * transaction date, salesman, branch and web address from the database, when the file exists and
 * this instance has none cached. A post is sent only if a web address is known, FLAG_SETVISIT is
 * "N" and the visit has a departure time. A background task then posts branch, date, salesman and
 * the latest visit time to setVisit.php under that address. A response line of exactly "Success"
 * sets the flag to 'Y', so later broadcasts stop sending.
 */
package com.solbetra.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.util.Log;

import com.solbetra.entity.DBHelper;
import com.solbetra.entity.Obj_EPARAM;
import com.solbetra.entity.Obj_EVISIT;
import com.solbetra.module.GblVariabel;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;

public class ServiceSetVisit extends BroadcastReceiver {
    String sSlsNo , sBr, sTglTrx, sFilePath, sFile;
    boolean bDone;

    @Override
    public void onReceive(Context context, Intent intent) {
        try{
            String myPath = GblVariabel.getStorageCard +"/EskaMobile/db/ESKA.db";


            // This is cleared on every broadcast and refilled only in the loading branch below, so
            // a pass that finds the fields already cached sends nothing.
            GblVariabel.gWebAdd = "";
            File file = new File(myPath);
            if(file.exists()){
                if(sSlsNo == null || sSlsNo.equals("") || sBr == null || sBr.equals("")){
                    GblVariabel.myDb = new DBHelper(context)
                            .openDataBase();

                    Obj_EPARAM Entity = new Obj_EPARAM();
                    Entity.getData();
                    sTglTrx = Entity.getTransDate();
                    sSlsNo = Entity.getSlsNo();
                    sBr = Entity.getDiscID();
                    GblVariabel.gWebAdd = "";
                    if(Entity.getWebAdd()!=null){
                        GblVariabel.gWebAdd = Entity.getWebAdd().toString().trim();
                    }
                }
            }

            if (!GblVariabel.gWebAdd.trim().equals("")) {
                Obj_EPARAM Entity = new Obj_EPARAM();

                final String sFlag = Entity.getData().getFLAG_SETVISIT();
                // Only "N" sends. Once the server has confirmed, the flag is 'Y' and this block is
                // skipped.
                if (sFlag.equals("N")) {
                    Obj_EVISIT Entity2 = new Obj_EVISIT();
                    Entity2.getData();
                    // An empty departure time means no visit has started, so there is nothing to
                    // report.
                    if(Entity2.getTmGo().equals("")){}
                    else{
                        aSetVisit download = new aSetVisit();
                        // The post runs off the main thread, and onReceive returns before it
                        // completes.
                        download.execute(new String[] {GblVariabel.gWebAdd + "/setVisit.php" });
                    }
                }
            }
        }
        catch (Exception e) {
            Log.w("ServiceSetVisit", "SetVisit skipped", e);
        }
    }

    /**
     * This inner class reads sBr, sTglTrx and sSlsNo from the receiver instance that started it.
     */
    private class aSetVisit extends AsyncTask<String, Void, String> {
        @Override
        protected String doInBackground(String... myLink) {
            Obj_EVISIT Entity = new Obj_EVISIT();
            Entity.getData();
            String sTime="";
            // Picks the latest recorded stage: back time first, then distribution time, then
            // departure time. With back time "" and distribution time "10:15" it sends "10:15".
            if(!Entity.getTmBck().equals("")){
                sTime = Entity.getTmBck();
            }else if(!Entity.getTmDistri().equals("")){
                sTime = Entity.getTmDistri();
            }else{
                sTime = Entity.getTmGo();
            }

            for (String sLink : myLink){
                // Each link gets a new client, and the finally block shuts its connections down
                // whatever the outcome.
                HttpClient loClient = new DefaultHttpClient();
                HttpPost loPost = new HttpPost(sLink);
                List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
                nameValuePairs.add(new BasicNameValuePair("txtBr", sBr));
                nameValuePairs.add(new BasicNameValuePair("txtTgl", sTglTrx));
                nameValuePairs.add(new BasicNameValuePair("txtSr", sSlsNo));
                nameValuePairs.add(new BasicNameValuePair("txtTime", sTime));

                try {
                    loPost.setEntity(new UrlEncodedFormEntity(nameValuePairs));

                    HttpResponse loResponse = loClient.execute(loPost);
                    BufferedReader lobReader = new BufferedReader(
                            new InputStreamReader(loResponse.getEntity().getContent(), "UTF-8"));
                    String lsLine = "";
                    while ((lsLine = lobReader.readLine()) != null) {
                        // contentEquals needs the whole line to equal "Success". "Success " with a
                        // trailing space does not count.
                        if (lsLine.contentEquals("Success")) {
                            // With no WHERE clause, every FPARAM row gets the flag.
                            String sSql = "UPDATE FPARAM SET "
                                    + " FLAG_SETVISIT = 'Y'" ;

                            try {
                                new Obj_EPARAM().runSQL(sSql);
                            } catch (Exception sqle) {
                                // A failed update is only logged. The flag stays "N", so the next
                                // broadcast posts again.
                                Log.w("Status Fparam SetVisit",sqle.getMessage().toString());
                            }
                        }
                    }
                    // This is logged after the response is read, whether or not "Success" was
                    // seen.
                    Log.w("Data SetVisit","Success terkirim");
                } catch (UnsupportedEncodingException loException) {
                    loClient.getConnectionManager().shutdown();
                    loException.printStackTrace();
                } catch (ClientProtocolException loException) {
                    loClient.getConnectionManager().shutdown();
                    loException.printStackTrace();
                } catch (IOException loException) {
                    loClient.getConnectionManager().shutdown();
                    loException.printStackTrace();
                } finally {
                    loClient.getConnectionManager().shutdown();
                }
            }
            // The result is empty, and onPostExecute does nothing with it.
            return "";
        }

        @Override
        protected void onPostExecute(String result) {
        }
    }

}
