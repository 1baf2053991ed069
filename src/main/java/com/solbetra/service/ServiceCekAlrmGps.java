/*
 * Warns the user when location services are off by posting a notification whose sound is a file on
 * the storage card and vibrating for three seconds. While location is enabled nothing happens.
 */
package com.solbetra.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Vibrator;

import com.solbetra.module.GblFunction;
import com.solbetra.module.GblVariabel;

public class ServiceCekAlrmGps extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification n = new Notification();
        if (GblFunction.isLocationEnabled(context) == false) {
            n.sound = Uri.parse(GblVariabel.getStorageCard + "/Sounds/Voice 001.3ga");
            // The fixed id 0 makes each alarm replace the previous notification rather than add
            // another.
            nm.notify(0, n);
            Vibrator v = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
            // Vibrate for 3 seconds
            v.vibrate(3000);
        }
    }
}
