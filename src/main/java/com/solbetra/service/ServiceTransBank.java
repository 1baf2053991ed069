/*
 * Reacts to a broadcast by opening the database into the shared GblVariabel.myDb and loading the
 * parameter record. When its in/out flag is "O" and STATUS_SB is "N", it starts the Dialog
 * activity if cash on hand less bank transfers exceeds the parameter's cash-on-hand limit.
 */
package com.solbetra.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.solbetra.entity.DBHelper;
import com.solbetra.entity.Obj_EAR;
import com.solbetra.entity.Obj_EPARAM;
import com.solbetra.entity.Obj_ETRANS_BANK;
import com.solbetra.module.Dialog;
import com.solbetra.module.GblVariabel;

public class ServiceTransBank extends BroadcastReceiver {
    public ServiceTransBank() {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        DBHelper dbhelper = new DBHelper(context);
        GblVariabel.myDb = dbhelper.openDataBase();

        Obj_EPARAM ObjParam=new Obj_EPARAM();
        ObjParam=ObjParam.getData();

        if (ObjParam.getFLAG_INOUT().contentEquals("O")){

            Obj_EAR objEAR=new Obj_EAR();
            Obj_ETRANS_BANK objBank=new Obj_ETRANS_BANK();

            if (objEAR.getCashOnHand()-objBank.getTransfer()>ObjParam.getCASH_ONHAND()){

                if (ObjParam.getSTATUS_SB().contentEquals("N")) {
                    Intent i = new Intent(context, Dialog.class);
                    // A receiver's context is not an activity, so startActivity needs the new-task
                    // flag.
                    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(i);
                }

            }
        }
    }
}
