package com.solbetra.module;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.util.Log;
import com.solbetra.entity.Obj_EVISIT;
import com.solbetra.eskacrm.GetCoordinateFromReceiver;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.text.DecimalFormat;
import java.text.Format;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * Static helpers shared by the whole app. The location fields are static, so every caller shares
 * the last provider, location and listener registration.
 */
public final class GblFunction {
    static Location location;
    static LocationManager locationManager;
    static String provider;
    static String strLat;
    static String strLong;

    /**
     * Mengganti setiap qty bernilai 0 dengan tanda -
     * 5 QTY dipisahkan dengan tanda /
     */
    public static String convertQty5StringToMinus(String qty) {
        // Returned unchanged when the input is null, has fewer than five parts or holds a
        // non-integer part. For example, "0/3/0/12/0" becomes "-/3/-/12/-" and "007/0/0/0/1"
        // becomes "7/-/-/-/1". Leading zeros are dropped, and parts after the fifth are ignored.
        String str = "-/-/-/-/-";
        try {
            String temp[] = qty.split("\\/");
            int tmp1[] = new int[]{0, 0, 0, 0, 0};

            tmp1[0] = Integer.parseInt(temp[0]);
            tmp1[1] = Integer.parseInt(temp[1]);
            tmp1[2] = Integer.parseInt(temp[2]);
            tmp1[3] = Integer.parseInt(temp[3]);
            tmp1[4] = Integer.parseInt(temp[4]);

            if (tmp1[0] == 0) {
                temp[0] = "-";
            } else {
                temp[0] = Integer.toString(tmp1[0]);
            }

            if (tmp1[1] == 0) {
                temp[1] = "-";
            } else {
                temp[1] = Integer.toString(tmp1[1]);
            }

            if (tmp1[2] == 0) {
                temp[2] = "-";
            } else {
                temp[2] = Integer.toString(tmp1[2]);
            }

            if (tmp1[3] == 0) {
                temp[3] = "-";
            } else {
                temp[3] = Integer.toString(tmp1[3]);
            }

            if (tmp1[4] == 0) {
                temp[4] = "-";
            } else {
                temp[4] = Integer.toString(tmp1[4]);
            }

            str = temp[0] + "/" + temp[1] + "/" + temp[2] + "/" + temp[3] + "/" + temp[4];
        } catch (Exception e) {

        }
        return str;
    }

    /**
     * Untuk mengubah setiap Qty menjadi tipe String
     */
    public static String convertQtyToString(String qty[]) {
        try {
            Format formatter = new DecimalFormat("0000");
            Format formatter1 = new DecimalFormat("000");
            Format formatter2 = new DecimalFormat("000");
            String str;
            int tmp1[] = new int[]{0, 0, 0};

            if (qty.length == 1) {
                if (!qty[0].equals("")) {
                    if (qty[0] != null)
                        tmp1[0] = Integer.parseInt(qty[0]);
                    else
                        tmp1[0] = 0;
                } else tmp1[0] = 0;
            } else if (qty.length == 2) {
                if (!qty[0].equals("") && qty[0] != null) {
                    tmp1[0] = Integer.parseInt(qty[0]);
                } else tmp1[0] = 0;
                if (!qty[1].equals("")) {
                    if (qty[1] != null)
                        tmp1[1] = Integer.parseInt(qty[1]);
                    else
                        tmp1[1] = 0;
                } else tmp1[1] = 0;
            } else {
                if (!qty[0].equals("") && qty[0] != null) {
                    tmp1[0] = Integer.parseInt(qty[0]);
                } else tmp1[0] = 0;
                if (!qty[1].equals("") && qty[1] != null) {
                    tmp1[1] = Integer.parseInt(qty[1]);
                } else tmp1[1] = 0;
                if (!qty[2].equals("")) {
                    if (qty[2] != null)
                        tmp1[2] = Integer.parseInt(qty[2]);
                    else
                        tmp1[2] = 0;
                } else tmp1[2] = 0;
            }
            // The first field is padded to four digits and the rest to three, so {"12","3"} gives
            // "0012/003/000". Padding is a minimum width only, so 12345 prints as "12345" and -5
            // as "-005". An empty array or a non-numeric element throws and ends in the fallback
            // below.
            str = formatter.format(tmp1[0])
                    + "/"
                    + formatter1.format(tmp1[1])
                    + "/"
                    + formatter2.format(tmp1[2]);
            return str;
        } catch (Exception e) {
            return "0000/000/000";
        }
    }

    /**
     * untuk mengubah setiap qty menjadi tipe String
     * lima tipe qty
     */
    public static String convertQty5ToString(String qty[]) {
        try {
            Format formatter = new DecimalFormat("0000");
            Format formatter1 = new DecimalFormat("000");
            Format formatter2 = new DecimalFormat("000");
            Format formatter3 = new DecimalFormat("000");
            Format formatter4 = new DecimalFormat("000");

            String str;
            int tmp1[] = new int[]{0, 0, 0, 0, 0};
            if (qty.length == 1) {
                if (!qty[0].equals("")) {
                    if (qty[0] != null)
                        tmp1[0] = Integer.parseInt(qty[0]);
                    else
                        tmp1[0] = 0;
                } else tmp1[0] = 0;
            } else if (qty.length == 2) {
                if (!qty[0].equals("") && qty[0] != null) {
                    tmp1[0] = Integer.parseInt(qty[0]);
                } else tmp1[0] = 0;
                if (!qty[1].equals("")) {
                    if (qty[1] != null)
                        tmp1[1] = Integer.parseInt(qty[1]);
                    else
                        tmp1[1] = 0;
                } else tmp1[1] = 0;
            } else if (qty.length == 3) {
                if (!qty[0].equals("") && qty[0] != null) {
                    tmp1[0] = Integer.parseInt(qty[0]);
                } else tmp1[0] = 0;
                if (!qty[1].equals("") && qty[1] != null) {
                    tmp1[1] = Integer.parseInt(qty[1]);
                } else tmp1[1] = 0;
                if (!qty[2].equals("")) {
                    if (qty[2] != null)
                        tmp1[2] = Integer.parseInt(qty[2]);
                    else
                        tmp1[2] = 0;
                } else tmp1[2] = 0;
            } else {
                if (!qty[0].equals("") && qty[0] != null) {
                    tmp1[0] = Integer.parseInt(qty[0]);
                } else tmp1[0] = 0;
                if (!qty[1].equals("") && qty[1] != null) {
                    tmp1[1] = Integer.parseInt(qty[1]);
                } else tmp1[1] = 0;
                if (!qty[2].equals("") && qty[2] != null) {
                    tmp1[2] = Integer.parseInt(qty[2]);
                } else tmp1[2] = 0;
                if (!qty[3].equals("") && qty[3] != null) {
                    tmp1[3] = Integer.parseInt(qty[3]);
                } else tmp1[3] = 0;
                if (!qty[4].equals("")) {
                    if (qty[4] != null)
                        tmp1[4] = Integer.parseInt(qty[4]);
                    else
                        tmp1[4] = 0;
                } else tmp1[4] = 0;
            }
            // Arrays of one to three elements fill only the leading fields, and the rest stay
            // zero. For example, {"5","0","7"} gives "0005/000/007/000/000".
            str = formatter.format(tmp1[0])
                    + "/"
                    + formatter1.format(tmp1[1])
                    + "/"
                    + formatter2.format(tmp1[2])
                    + "/"
                    + formatter3.format(tmp1[3])
                    + "/"
                    + formatter4.format(tmp1[4]);
            return str;
        } catch (Exception e) {
            return "0000/000/000";
        }
    }

    public static String convertQtyToStringOld(String qty[]) {
        try {
            Format formatter = new DecimalFormat("0000");
            Format formatter1 = new DecimalFormat("000");
            String str;
            int tmp1[] = new int[]{0, 0, 0};
            if (qty.length == 1) {
                if (!qty[0].equals("")) {
                    if (qty[0] != null)
                        tmp1[0] = Integer.parseInt(qty[0]);
                    else
                        tmp1[0] = 0;
                } else tmp1[0] = 0;
            } else if (qty.length == 2) {
                if (!qty[0].equals("") && qty[0] != null) {
                    tmp1[0] = Integer.parseInt(qty[0]);
                } else tmp1[0] = 0;
                if (!qty[1].equals("")) {
                    if (qty[1] != null)
                        tmp1[1] = Integer.parseInt(qty[1]);
                    else
                        tmp1[1] = 0;
                } else tmp1[1] = 0;
            } else {
                if (!qty[0].equals("") && qty[0] != null) {
                    tmp1[0] = Integer.parseInt(qty[0]);
                } else tmp1[0] = 0;
                if (!qty[1].equals("") && qty[1] != null) {
                    tmp1[1] = Integer.parseInt(qty[1]);
                } else tmp1[1] = 0;
                if (!qty[2].equals("")) {
                    if (qty[2] != null)
                        tmp1[2] = Integer.parseInt(qty[2]);
                    else
                        tmp1[2] = 0;
                } else tmp1[2] = 0;
            }
            // This uses the same padding as convertQtyToString but with "." as separator, so
            // {"12","3","4"} gives "0012.003.004".
            str = formatter.format(tmp1[0])
                    + "."
                    + formatter1.format(tmp1[1])
                    + "."
                    + formatter1.format(tmp1[2]);
            return str;
        } catch (Exception e) {
            return "0000.000.000";
        }
    }

    /**
     * for checking only
     */
    public static boolean isNumeric(String myString) {
        boolean myBoolean = false;
        try {
            // Only values in int range count, so "12.5" and "9999999999" give false.
            Integer.parseInt(myString);
            myBoolean = true;
        } catch (Exception excep) {
            Log.i("", excep.getMessage());
        }
        return myBoolean;
    }

    /**
     * For adding date, parameter is string date
     */
    public static String addDate(String strDate, int add) {
        String strNewDate = "";
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Calendar c = Calendar.getInstance();
        try {
            c.setTime(sdf.parse(strDate));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // If parsing failed, the calendar still holds the current time, so the result is today
        // shifted by add. A negative add moves backwards, and month and year boundaries roll over.
        c.add(Calendar.DATE, add);
        sdf = new SimpleDateFormat("yyyy-MM-dd");
        strNewDate = sdf.format(c.getTime());
        return strNewDate;
    }

    /**
     * Untuk mendapatkan direktori external
     */
    public static String getExternalStorageDirectory(Context context) {
        int targetSdkVersion = 0;
        try {
            final PackageInfo info = context
                    .getPackageManager()
                    .getPackageInfo(
                            context.getPackageName(),
                            0
                    );
            targetSdkVersion = info.applicationInfo.targetSdkVersion;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Targets at Q or above get the app-specific external directory. If the package lookup
        // fails, targetSdkVersion stays 0 and the legacy shared root is used.
        if (targetSdkVersion >= Build.VERSION_CODES.Q) {
            File filesDir = context.getExternalFilesDir(null);
            return filesDir.getAbsolutePath();
        } else {
            return Environment.getExternalStorageDirectory().toString();
        }
    }

    /**
     * To write data to file
     */
    public static boolean writeToFile(String data, String strPath) {
        FileOutputStream fOut = null;
        boolean is;
        File fNew = new File(strPath);
        try {
            /**
             * Kalau ditemukan file yang sama, maka file akan dihapus
             */
            if (fNew.exists()) {
                // Deleting and recreating the file means old content is never kept or appended to.
                fNew.delete();
            }
            fNew.createNewFile();
            fOut = new FileOutputStream(fNew);
            // getBytes uses the platform default charset.
            fOut.write(data.getBytes());
            is = true;
        } catch (FileNotFoundException e) {
            is = false;
            Log.e("CreateFile", e.getLocalizedMessage());
        } catch (IOException e) {
            Log.e("CreateFile", e.getLocalizedMessage());
            is = false;
        } finally {
            if (fOut != null) {
                try {
                    fOut.flush();
                    fOut.close();
                } catch (IOException e) {

                }
            }
        }
        // True only if create, open and write all succeeded. A failure in flush or close after
        // that does not change the result.
        return is;
    }

    /**
     * Untuk menulis file flag sync bila TmGo pada visit masih kosong
     */
    public static void cekFlagSync(String data, String strPath) {
        FileOutputStream fOut = null;
        Obj_EVISIT oe = new Obj_EVISIT();
        oe.getData();
        // The flag file is written only while the visit's TmGo is empty; otherwise nothing
        // happens. Failures are only logged, because there is no return value.
        if (oe.getTmGo().equals("")) {
            File fNew = new File(strPath);
            try {
                /**
                 * Kalau ditemukan file yang sama, maka file akan dihapus
                 */
                if (fNew.exists()) {
                    fNew.delete();
                }
                fNew.createNewFile();
                fOut = new FileOutputStream(fNew);
                fOut.write(data.getBytes());
            } catch (FileNotFoundException e) {
                Log.e("CreateFile", e.getLocalizedMessage());
            } catch (IOException e) {
                Log.e("CreateFile", e.getLocalizedMessage());
            } finally {
                if (fOut != null) {
                    try {
                        fOut.flush();
                        fOut.close();
                    } catch (IOException e) {

                    }
                }
            }
        }
    }

    /**
     * To read from file, records are separated by "#\n"
     */
    public static String[] readFromFile(InputStream fileIn) {
        String ret = "";
        String[] strReturn = null;
        try {
            InputStreamReader inputStreamReader = new InputStreamReader(
                    fileIn
            );
            BufferedReader bufferedReader = new BufferedReader(
                    inputStreamReader
            );
            String receiveString;
            // readLine drops the line terminator, including "\r\n". Every line is then rejoined
            // with "\n", so a record ends wherever a line ends in "#". For example, "a\nb#\nc#\n"
            // splits into ["a\nb", "c"], and the trailing empty piece is discarded by split.
            while ((receiveString = bufferedReader.readLine()) != null) {
                ret = ret + receiveString + "\n";
            }
        } catch (FileNotFoundException e) {

        } catch (IOException e) {
            e.printStackTrace();
        }
        // Empty input returns null, not an empty array, so callers must check for null. The stream
        // is not closed here; the caller keeps ownership of fileIn.
        if (!ret.equals("")) strReturn = ret.split("#\n");
        return strReturn;
    }

    /**
     * To delete file
     */
    public static boolean FileDelete(String fileName) {
        File fCek = new File(fileName);
        // Always returns true, whether or not the file existed or was deleted.
        if (fCek.exists()) fCek.delete();
        return true;
    }

    /**
     * To create directory
     */
    public static boolean CreateDirectory(String fileName) {
        File direct = new File(fileName);
        // mkdir creates only the last path segment, so the parent must already exist. True is
        // returned regardless of the outcome.
        direct.mkdir();
        return true;
    }

    /**
     * To copy the file
     */
    public static boolean copyFile(File src, File dst) throws IOException {
        InputStream in = new FileInputStream(src);
        // An existing dst is truncated and overwritten.
        OutputStream out = new FileOutputStream(dst);
        // Transfer bytes from in to out
        byte[] buf = new byte[1024];
        int len;
        while ((len = in.read(buf)) > 0) {
            out.write(buf, 0, len);
        }
        in.close();
        out.close();
        return true;
    }

    /**
     * Untuk mendapatkan latitude dan longitude
     * akan dipanggil class GetCoordinateFromReceiver untuk mendapatkan koordinate
     */
    public static void GetCoordinate(Context mContext) {
        AlarmManager scheduler;
        scheduler = (AlarmManager) mContext.getSystemService(Context.ALARM_SERVICE);
        Intent intentgetcoordinate = new Intent(mContext, GetCoordinateFromReceiver.class);
        PendingIntent scheduledIntentGetCoordinate =
                PendingIntent.getBroadcast(
                        mContext,
                        43321,
                        intentgetcoordinate,
                        PendingIntent.FLAG_UPDATE_CURRENT
                );
        // A trigger time of 0 is already in the past, so the alarm fires at once. The fixed
        // request code with FLAG_UPDATE_CURRENT means repeated calls replace one pending broadcast
        // instead of adding more. Changing the code would create a separate pending broadcast.
        scheduler.set(AlarmManager.RTC_WAKEUP, 0, scheduledIntentGetCoordinate);
    }

    /**
     * Untuk mendapatkan location
     */
    public static void GetCoordinate1(Context context) {
        try {
            final boolean gcEnabled = isLocationEnabled(context);
            // With location turned off, the globals are set to "0.0" instead of keeping an older
            // fix.
            if (!gcEnabled) {
                GblVariabel.gLat = "0.0";
                GblVariabel.gLng = "0.0";
            } else {
                // Get the location manager
                locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
                // Define the criteria how to select the location provider
                provider = locationManager.getBestProvider(createFineCriteria(), true);
                // Get the location from the given provider

                location = new Location(provider);
                // The last known fix is published right away, and later fixes arrive through
                // locationListener at most every 2000 ms or after 10 m of movement.
                location = locationManager.getLastKnownLocation(provider);
                updateWithNewLocation(location);
                locationManager.requestLocationUpdates(provider, 2000, 10, locationListener);
            }
        } catch (Exception e) {
            String gccriteria = Settings.Secure.getString(
                    context.getContentResolver(),
                    Settings.Secure.LOCATION_MODE
            );
            if (gccriteria.contains("gps")) {
                // Get the location manager
                locationManager = (LocationManager) context.getSystemService(
                        Context.LOCATION_SERVICE
                );
                // Define the criteria how to select the location provider
                provider = locationManager.getBestProvider(createFineCriteria(), true);
                // Get the location from the given provider

                location = new Location(provider);
                location = locationManager.getLastKnownLocation(provider);
                updateWithNewLocation(location);
                locationManager.requestLocationUpdates(provider, 2000, 10, locationListener);
            } else {
                GblVariabel.gLat = "0.0";
                GblVariabel.gLng = "0.0";
            }
        }
    }

    /**
     * Untuk mengecek apakah Location nya Enabled
     */
    public static Boolean isLocationEnabled(Context context) {
        // API 28 added LocationManager.isLocationEnabled. Older versions read LOCATION_MODE, where
        // 0 means off.
        if (Build.VERSION.SDK_INT >= 28)
            return ((LocationManager) context.getSystemService(Context.LOCATION_SERVICE)).isLocationEnabled();
        else
            return android.provider.Settings.Secure.getInt(context.getContentResolver(),
                    android.provider.Settings.Secure.LOCATION_MODE, 0) != 0;
    }

    public static void GetCoordinateNetwork(Context context) {
        locationManager = (LocationManager) context.getSystemService(
                Context.LOCATION_SERVICE
        );
        // Updates are requested before the last known fix is read, so the listener keeps running
        // after this call returns. The globals change only when a network fix exists.
        locationManager.requestLocationUpdates(
                LocationManager.NETWORK_PROVIDER,
                2000,
                1,
                locationListener
        );
        location = locationManager
                .getLastKnownLocation(
                        LocationManager.NETWORK_PROVIDER
                );
        if (locationManager != null) {
            location = locationManager
                    .getLastKnownLocation(
                            LocationManager.NETWORK_PROVIDER
                    );
            if (location != null) {
                GblVariabel.gLatLocation = location.getLatitude();
                GblVariabel.gLngLoaction = location.getLongitude();
                GblVariabel.gLat = String.valueOf(location
                        .getLatitude());
                GblVariabel.gLng = String.valueOf(location
                        .getLongitude());
            }
        }
    }

    private static void updateWithNewLocation(Location location) {
        // A null location leaves the previously published GblVariabel coordinates untouched; only
        // strLat and strLong are reset.
        if (location != null) {
            strLat = String.valueOf((location.getLatitude()));
            strLong = String.valueOf(location.getLongitude());
            GblVariabel.gLat = strLat;
            GblVariabel.gLng = strLong;
            GblVariabel.gLatLocation = location.getLatitude();
            GblVariabel.gLngLoaction = location.getLongitude();
        } else {
            strLat = "0.0";
            strLong = "0.0";
        }
    }

    /**
     * To check connection whether it is available
     */
    public static boolean checkConn(Context context) {
        boolean resultBool = false;
        final ConnectivityManager conMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (conMgr != null) {
            NetworkInfo activeNetwork = conMgr.getActiveNetworkInfo();
            if (activeNetwork != null) {
                resultBool = activeNetwork.isConnected();
                if (!activeNetwork.isAvailable()) {
                    resultBool = false;
                }
            } else {
                resultBool = true;
            }
            // This overrides the branch above, so the net result is true only when an active
            // network exists that is both connected and available.
            if (activeNetwork == null) {
                resultBool = false;
            }
        }
        return resultBool;
    }

    /**
     * Untuk membuat file flag transfer
     */
    public static boolean CreateFlageFileTransfer(String fNameTrans) {
        boolean ret = true;
        FileOutputStream fOut = null;
        // Both globals are set before writing, so they hold the new name even when the file cannot
        // be created. For example, "T01" gives getStorageCard + "/EskaMobile/T01.esk".
        GblVariabel.gTransFileNamePathFlag =
                GblVariabel.getStorageCard
                        + "/EskaMobile/"
                        + fNameTrans
                        + ".esk";
        GblVariabel.gTransFileNameFlag = fNameTrans + ".esk";
        File fNew = new File(GblVariabel.gTransFileNamePathFlag);
        try {
            /**
             * Kalau ditemukan file yang sama, maka file akan dihapus
             */
            if (fNew.exists()) {
                fNew.delete();
            }
            fNew.createNewFile();
            fOut = new FileOutputStream(fNew);
            String datatowrite = "ok";
            fOut.write(datatowrite.getBytes());
        } catch (FileNotFoundException e) {
            Log.e("CreateFile", e.getLocalizedMessage());
        } catch (IOException e) {
            Log.e("CreateFile", e.getLocalizedMessage());
        } finally {
            // the result depends only on whether the stream was opened and closed
            if (fOut != null) {
                try {
                    fOut.flush();
                    fOut.close();
                } catch (IOException e) {
                    ret = false;
                }
            } else {
                ret = false;
            }
        }
        return ret;
    }

}
