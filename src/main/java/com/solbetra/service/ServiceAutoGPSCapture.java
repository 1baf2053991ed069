/*
 * Logs the phone's position to a daily text file each time the broadcast arrives. Transaction
 * date, salesman and branch extras overwrite the shared globals only when present. The last known
 * fix of the best enabled fine-accuracy provider is then copied into GblVariabel.gLat and gLng,
 * and a listener is registered to keep refreshing them. One line with time, coordinates and
 * battery level is then appended to a file named from those globals, but only while the latitude
 * is neither null nor "0.0".
 */
package com.solbetra.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.BatteryManager;
import android.os.Bundle;

import com.solbetra.module.GblFunction;
import com.solbetra.module.GblVariabel;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.DecimalFormat;

public class ServiceAutoGPSCapture extends BroadcastReceiver {
    static LocationManager locationManager;
    static String provider;
    static Location location;
    static String strLat, strLong, strLatAwal, strLongAwal, strLat1, strLong1;
    static String uTglTrs, uSlsNo, uKdCabang;

    @Override
    public void onReceive(Context context, Intent intent) {
        uTglTrs =  intent.getStringExtra("TGLTRS");
        uSlsNo = intent.getStringExtra("SLSNO");
        uKdCabang = intent.getStringExtra("DISTID");
        // A missing extra leaves the value from an earlier broadcast in place, so the file name
        // can still be built.
        if(uTglTrs != null) GblVariabel.strTgltrans = uTglTrs;
        if(uSlsNo != null) GblVariabel.strSlsNo =uSlsNo ;
        if(uKdCabang != null) GblVariabel.strDistID =uKdCabang;
        GetCoordinate(context);

    }
    private static final LocationListener locationListener = new LocationListener() {
        public void onLocationChanged(Location location) {
            updateWithNewLocation(location);

        }

        // Zeroing the globals here makes the next capture skip writing.
        public void onProviderDisabled(String provider) {
            strLat    = "0.0";
            strLong   = "0.0";
            GblVariabel.gLat = strLat;
            GblVariabel.gLng = strLong;
        }

        public void onProviderEnabled(String provider) {

        }

        public void onStatusChanged(String provider, int status,
                                    Bundle extras) {
        }
    };
    private static void GetCoordinate(Context context)
    {
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);

        Criteria criteria = GblFunction.createFineCriteria();

        provider = locationManager.getBestProvider(criteria, true);

        location = new Location(provider);
        location = locationManager.getLastKnownLocation(provider);
        updateWithNewLocation(location);

        // Updates arrive at most every 2000 ms and only after 10 m of movement. The listener keeps
        // writing the globals after onReceive returns.
        locationManager.requestLocationUpdates(provider, 2000, 10, locationListener);
        if (location != null && GblVariabel.gLat != null  && !GblVariabel.gLat.equals("0.0")) {
            location.getSpeed();
            new DecimalFormat("#0.00");
        }
        // A null receiver just returns the sticky battery broadcast. The level is the raw extra,
        // not scaled to a percentage, and is -1 when absent.
        Intent intent = context.getApplicationContext().registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);

        String myFilename = "";
        String s_dir = "";

        // Dashes are stripped from the date, so branch B1, salesman S7 and date "x-y" give
        // GPS_B1_S7_xy.txt.
        myFilename = "GPS_" + GblVariabel.strDistID + "_" + GblVariabel.strSlsNo + "_" + GblVariabel.strTgltrans.replace("-","").trim() + ".txt";
        String logDir = GblVariabel.getStorageCard + "/" + "EskaMobile/logGPS/";
        s_dir = logDir + myFilename;

        File f = new File(s_dir);
        try {

            if (GblVariabel.gLat == null || GblVariabel.gLat.equals("0.0")) {
            }
            else {
                // The name is built from intent values, so its canonical path must fall inside
                // logDir before anything is created.
                if (!isInsideFolder(new File(logDir), f)) {
                    throw new IOException("Invalid log file name: " + myFilename);
                }
                // buat file-nya saja, seperti bikin file aja
                if (f.exists() == false) {
                    // createNewFile makes no missing folders. Without logGPS it throws, and the
                    // catch drops this sample.
                    f.createNewFile();
                }
                // Opened in append mode; each capture adds "time|lat|lng||level", with an empty
                // field before the battery level.
                FileWriter fileWriter = new FileWriter(
                        s_dir, true); // di sini diisi jugaya true nya biar continue begitu
                // proses buat bikin write yang diset
                BufferedWriter out = new BufferedWriter(fileWriter);
                // write the result in the buffer
                out.write(GblFunction.getCurrentTime() + "|"+GblVariabel.gLat+"|"+GblVariabel.gLng+"||" + level +"\n");
                out.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    /**
     * Canonical paths resolve ".." and symbolic links first. The added separator stops a sibling
     * matching: "/x/logGPS/" is not a prefix of "/x/logGPS2/a.txt".
     */
    private static boolean isInsideFolder(File base, File file) throws IOException {
        String basePath = base.getCanonicalPath();
        if (!basePath.endsWith(File.separator)) {
            basePath = basePath + File.separator;
        }
        return file.getCanonicalPath().startsWith(basePath);
    }

    /**
     * A null fix resets only the local strings. The globals keep their previous value, so a log
     * line can repeat an older position.
     */
    private static void updateWithNewLocation(Location location) {

        if (location != null) {
            strLat = String.valueOf(location.getLatitude());
            strLong = String.valueOf(location.getLongitude());

            GblVariabel.gLat = strLat;
            GblVariabel.gLng = strLong;
        } else {
            strLat    = "0.0";
            strLong   = "0.0";
        }

    }

}
