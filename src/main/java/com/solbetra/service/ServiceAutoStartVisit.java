/*
 * Measures, on each broadcast, how far the salesman is from the branch while a visit is under way.
 * Position globals are first set to "0.0". If the database file exists and this instance has no
 * cached parameters, it loads the transaction date, salesman, branch and web address. When the
 * visit record has a departure time and the branch coordinates are set, it takes a fix, first from
 * the best fine-accuracy provider and falling back to the network provider. It then stops updates
 * and passes both points to a haversine distance in kilometres. Location state sits in static
 * fields shared with the listener.
 */
package com.solbetra.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.util.Log;

import com.solbetra.entity.DBHelper;
import com.solbetra.entity.Obj_EPARAM;
import com.solbetra.entity.Obj_EVISIT;
import com.solbetra.module.GblFunction;
import com.solbetra.module.GblVariabel;
import com.google.android.maps.GeoPoint;

import java.io.File;

public class ServiceAutoStartVisit extends BroadcastReceiver {
    static LocationManager locationManager;
    static String provider;
    static Location location;
    static String strLat, strLong, strLatAwal, strLongAwal, strLat1, strLong1;
    String sSlsNo , sBr, sTglTrx, sFilePath, sFile;
    boolean bDone;


    @Override
    public void onReceive(Context context, Intent intent) {
        // Starting from "0.0" lets GetCoordinate tell that no GPS fix was found and switch to the
        // network provider.
        GblVariabel.gLat = "0.0";
        GblVariabel.gLng = "0.0";

        try{
            String myPath = GblVariabel.getStorageCard +"/EskaMobile/db/ESKA.db";

            GblVariabel.gWebAdd = "";
            File file = new File(myPath);
            if(file.exists()){
                // nothing to do when the parameters were already loaded
                if(sSlsNo != null && !sSlsNo.equals("") && sBr != null && !sBr.equals("")){
                    // With parameters already cached in this instance, the receiver stops here,
                    // before any location work.
                    return;
                }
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

                Obj_EVISIT Entity2 = new Obj_EVISIT();
                Entity2.getData();
                // A departure time and both branch coordinates are needed. Without them no
                // location is requested.
                if(Entity2.getTmGo() != null && !Entity2.getTmGo().equals("") && GblVariabel.gLatCabang != null && !GblVariabel.gLatCabang.equals("") &&
                        GblVariabel.gLngCabang != null && !GblVariabel.gLngCabang.equals(""))
                {
                    GetCoordinate(context);
                    // GetCoordinate and GetCoordinateNetwork both register this one listener, so
                    // this call stops every registration. Only the fix already copied into the
                    // globals is used.
                    locationManager.removeUpdates(locationListener);
                    if (GblVariabel.gLat != null && !GblVariabel.gLat.equals("")) {
                        int Latcabang_GeoPoint=0;
                        int LngCabang_GeoPoint=0;

                        // Degrees become integer microdegrees for GeoPoint, truncated toward zero:
                        // "1.5" gives 1500000, and digits past the sixth decimal are dropped.
                        Double dbLatDCabang = Double.parseDouble(GblVariabel.gLatCabang)  * 1E6;
                        Latcabang_GeoPoint = dbLatDCabang.intValue();
                        Double dbLngDCabang = Double.parseDouble(GblVariabel.gLngCabang) * 1E6;
                        LngCabang_GeoPoint =  dbLngDCabang.intValue();
                        GeoPoint locationCabang = new GeoPoint(Latcabang_GeoPoint, LngCabang_GeoPoint);

                        int LatSales_GeoPoint=0;
                        int LngSales_GeoPoint=0;
                        // The salesman point is built the same way from the fix just stored in the
                        // globals.
                        Double dbLatDSales = Double.parseDouble(GblVariabel.gLat.toString().trim()) * 1E6;
                        LatSales_GeoPoint = dbLatDSales.intValue();
                        Double dbLngDSales = Double.parseDouble(GblVariabel.gLng.toString().trim()) * 1E6;
                        LngSales_GeoPoint = dbLngDSales.intValue();
                        GeoPoint locationSales = new GeoPoint(LatSales_GeoPoint, LngSales_GeoPoint);

                        CalculationByDistance(locationSales,  locationCabang);
                    }
                }
            }
        }
        catch (Exception e) {
            Log.e("ServiceAutoStartVisit", "Visit check failed", e);
        }
    }

    /**
     * Haversine great-circle distance on a sphere of radius 6371 km, returned in kilometres.
     * Example: (0,0) to (0,1) gives dLon ≈ 0.017453 rad, a ≈ 7.615e-5, c ≈ 0.017453, result ≈
     * 111.19 km.
     */
    public double CalculationByDistance(GeoPoint StartP, GeoPoint EndP) {
        int Radius = 6371;// radius of earth in Km
        // GeoPoint stores microdegrees, so dividing by 1E6 restores degrees before the radian
        // conversion.
        double lat1 = StartP.getLatitudeE6()/1E6;
        double lat2 = EndP.getLatitudeE6()/1E6;
        double lon1 = StartP.getLongitudeE6()/1E6;
        double lon2 = EndP.getLongitudeE6()/1E6;
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1))
                * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2)
                * Math.sin(dLon / 2);
        // c is the central angle in radians, so multiplying by the radius gives the arc length.
        double c = 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
        return Radius * c;
    }


    private static final LocationListener locationListener = new LocationListener() {
        public void onLocationChanged(Location location) {
            updateWithNewLocation(location);

        }

        // Disabling the provider zeroes both globals.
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
    /**
     * Takes the last known fix of the best enabled provider and registers for updates every 2000
     * ms / 10 m. A null fix leaves the globals at the "0.0" set in onReceive, which triggers the
     * network fallback.
     */
    private static void GetCoordinate(Context context)
    {
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);

        Criteria criteria = GblFunction.createFineCriteria();

        provider = locationManager.getBestProvider(criteria, true);

        location = new Location(provider);
        location = locationManager.getLastKnownLocation(provider);
        updateWithNewLocation(location);

        locationManager.requestLocationUpdates(provider, 2000, 10, locationListener);

        if (GblVariabel.gLat == null  || GblVariabel.gLat.equals("0.0")) {
            GetCoordinateNetwork(context);


        }

    }
    /**
     * Registers the network provider for updates every 2000 ms after 1 m of movement. Its last
     * known fix is copied into the globals only when one exists; otherwise they stay unchanged.
     */
    public static void GetCoordinateNetwork(Context context)
    {
        // Acquire a reference to the system Location Manager
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 2000, 1, locationListener);

        location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);

        if (locationManager != null) {
                location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
                if (location != null) {
                    GblVariabel.gLat =String.valueOf( location.getLatitude());
                    GblVariabel.gLng = String.valueOf(location.getLongitude());
                }
        }

    }

    /**
     * A null fix resets only the local strings and leaves the globals as they were.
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
