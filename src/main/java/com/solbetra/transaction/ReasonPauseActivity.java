/*
 * Lets the user postpone the current customer's visit with a reason taken from `Obj_ENOTEC` rows
 * of type `P`. `btnSave` loads the customer's route row and allows the pause only while the visit
 * count has not exceeded `GblVariabel.iMaxVisit` and the visit status is not `S`. When allowed, it
 * updates the route's visit count and status, stores an `Obj_ECUSTTV` row with the reason code,
 * sets `GblVariabel.reasonPause`, flags the customer card as paused, and closes the screen.
 */
package com.solbetra.transaction;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import com.solbetra.entity.Obj_ECUSTTV;
import com.solbetra.entity.Obj_ENOTEC;
import com.solbetra.entity.Obj_EPARAM;
import com.solbetra.entity.Obj_ERUTE;
import com.solbetra.eskacrm.R;
import com.solbetra.helper.Translate;
import com.solbetra.module.GblFunction;
import com.solbetra.module.GblVariabel;

import java.util.ArrayList;

public class ReasonPauseActivity extends Activity {

    private Spinner spnReason;
    private TextView textView1;
    private TextView textView2;

    private Obj_ENOTEC reasonPauseEC;
    private ArrayList<Obj_ENOTEC> reasonPauseList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.transaction_reason_pause);

        initControl();
        fillSpinner();
        fillGrid();
    }

    private void initControl(){
        spnReason=(Spinner)findViewById(R.id.spinner1);

        textView1=(TextView)findViewById(R.id.textView1);
        textView1.setText(Translate.translateObject.getReason_pause());

        textView2=(TextView)findViewById(R.id.textView2);
        textView2.setText(Translate.translateObject.getReason());
    }

    private void fillSpinner(){
        reasonPauseList = new ArrayList<Obj_ENOTEC>();
        reasonPauseEC = new Obj_ENOTEC();
        // Only notes of type `P` are loaded, and they replace the empty list made just above.
        reasonPauseList = reasonPauseEC.getDataList("P");

        String[] itemReason = new String[reasonPauseList.size()];
        int i = 0;
        for(Obj_ENOTEC o:reasonPauseList){
            // Entries read `code - description`; `btnSave` splits on ` - ` to get the code back.
            itemReason[i] = o.getKode() + " - " + o.getKet();
            i++;
        }
        ArrayAdapter<String>adapter = new ArrayAdapter<String>(this,android.R.layout.simple_spinner_item,itemReason);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spnReason.setAdapter(adapter);
    }

    public void btnSave(View o){
        Obj_ERUTE rute=new Obj_ERUTE();
        Obj_EPARAM par=new Obj_EPARAM();

        // Fills `rute` itself from storage; the return value is not used.
        rute.getData(GblVariabel.strCustNo);

        // With `iMaxVisit` 3, a visit count of 2 or 3 passes and 4 is refused. Status `S` always
        // refuses, whatever the count.
        if(GblVariabel.iMaxVisit>=rute.getJmlVisit() && !rute.getST_VISIT().equals("S")){
            rute.updateRuteJlhVisit(GblVariabel.strCustNo);
            rute.updateRuteStsVisit(GblVariabel.strCustNo, "T");
            par.setUpdateActCust("");

            // `P01 - Rain` splits into `P01` and `Rain`, and index 0 becomes the reason code.
            String[] _ItemSelected = spnReason.getSelectedItem().toString().split(" - ");
            Obj_ECUSTTV tv=new Obj_ECUSTTV();

            // Both the document number and the customer number are set to the customer code.
            tv.setDocno(GblVariabel.strCustNo);
            tv.setCustno(GblVariabel.strCustNo);
            tv.setTimeIn(GblFunction.getCurrentTime());
            // Only the start time is recorded; the end time stays empty.
            tv.setTimeOut("");
            tv.setKODEREASON(_ItemSelected[0]);
            tv.createData(tv);

            //mark the visit as paused
            GblVariabel.reasonPause=true;

            //open flag pause
            String _queryPause="UPDATE FCUSTCARD1 SET FLAG_PAUSE = 'Y' WHERE CUSTNO = '"+String.valueOf(GblVariabel.strCustNo).replace("'", "''")+"'";
            // The customer number is embedded with each single quote doubled, so `O'K` becomes
            // `O''K` inside the SQL literal.
            Obj_EPARAM param=new Obj_EPARAM();
            param.updateParam(_queryPause);

            // The screen closes only on this path; a refused pause leaves it open behind the
            // dialog.
            finish();
        }else{
            GblFunction.showDialog(o, "Visit", "Tidak bisa tunda lagi", R.drawable.alert);
        }
    }

    private void fillGrid(){

    }
}
