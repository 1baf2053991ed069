package com.solbetra.module;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.View;
import com.solbetra.entity.Obj_EBPEXT_DCUST;
import com.solbetra.entity.Obj_EBPEXT_H;
import com.solbetra.entity.Obj_EBPEX_DPROD;
import com.solbetra.entity.Obj_EBPEX_DPROD_AMOUNT;
import com.solbetra.entity.Obj_EBPEX_DPROD_BONUS;
import com.solbetra.entity.Obj_EBPEX_DPROD_FIX;
import com.solbetra.entity.Obj_EBPEX_DPROD_QTY;
import com.solbetra.entity.Obj_EBPEX_H;
import com.solbetra.entity.Obj_EBP_DCUST;
import com.solbetra.entity.Obj_EBP_DPROD;
import com.solbetra.entity.Obj_EBP_DPROD_AMOUNT;
import com.solbetra.entity.Obj_EBP_DPROD_BONUS;
import com.solbetra.entity.Obj_EBP_DPROD_FIX;
import com.solbetra.entity.Obj_EBP_DPROD_QTY;
import com.solbetra.entity.Obj_EBP_H;
import com.solbetra.entity.Obj_EDISCOUNT;
import com.solbetra.entity.Obj_EJUAL_D2;
import com.solbetra.entity.Obj_EJUAL_D3;
import com.solbetra.entity.Obj_EMASTER;
import com.solbetra.entity.Obj_EORDER_D2;
import com.solbetra.entity.Obj_EORDER_D3;
import com.solbetra.entity.Obj_EPARAM;
import com.solbetra.entity.Obj_EPRICE;
import com.solbetra.entity.Obj_EVISIT;
import com.solbetra.eskacrm.GetCoordinateFromReceiver;
import com.solbetra.helper.Translate;
import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.Format;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import org.json.JSONException;
import org.json.JSONObject;

public final class GblFunction {

    /**
     * These fields are static, so one location state is shared by the whole process; the listener
     * below writes into them and into GblVariabel.
     */
    static LocationManager locationManager;
    static Location location;
    static String provider;
    static String strLat,strLong,strLat1,strLong1;
    static String strLatAwal,strLongAwal;

    /**
     * When a provider is turned off, both the string and the double copies of the position are
     * reset to zero. Readers then see 0.0 rather than the last fix.
     */
    final static private LocationListener locationListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            GblFunction.updateWithNewLocation(location);
        }

        @Override
        public void onProviderDisabled(String provider) {
            GblFunction.strLat = "0.0";
            GblFunction.strLong = "0.0";
            GblVariabel.gLat = GblFunction.strLat;
            GblVariabel.gLng = GblFunction.strLong;
            GblVariabel.gLatLocation = 0.0;
            GblVariabel.gLngLoaction = 0.0;
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }
    };


    /**
     * From Android 10 (Q) on, ANDROID_ID is returned instead of the telephony device id. Older
     * versions also fall back to ANDROID_ID when getDeviceId() gives null, so callers get values
     * in two formats.
     */
    public static String getIMEI(Context context) {
        String imei_code = "";

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q){
            imei_code = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        } else {
            // getDeviceId() on this path needs the READ_PHONE_STATE permission, or it throws
            // SecurityException.
            final TelephonyManager tm = (TelephonyManager) context.getSystemService(context.TELEPHONY_SERVICE);

            if (tm.getDeviceId() != null) {
                imei_code = tm.getDeviceId();
            } else {
                imei_code = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            }
        }

        return imei_code;
    }

    // only the first two conversion factors take part in the split
    public static String convertQtyToStringPcode(int prdcd_conv_unit_2, int prdcd_conv_unit_3, int prdcd_conv_unit_4, int prdcd_conv_unit_5, long rec_qty) {
        // The patterns pad to at least four or three digits but never cut longer numbers, so 12345
        // prints in full.
        DecimalFormat nf1 = new DecimalFormat("0000");
        DecimalFormat nf = new DecimalFormat("000");

        // Example: 24 and 6 with 100 give 4 of the first unit, 4 left, 0 of the second and 4
        // remaining, so "0004/000/004". A zero factor throws ArithmeticException.
        long div = prdcd_conv_unit_2;
        long qty1 = rec_qty / div;
        long mod = rec_qty % div;
        long qty2 = mod / prdcd_conv_unit_3;
        long recQty = rec_qty - qty1 * div - qty2 * prdcd_conv_unit_3;

        return nf1.format(qty1) + "/" + nf.format(qty2) + "/" + nf.format(recQty);
    }

    /**
     * COUNT returns exactly one row. Any query error is swallowed and 0.0 returned.
     */
    public static double getTotFlagBack() {
        double totFlagBack = 0.0;

        try {
            Cursor cursor = GblVariabel.myDb.rawQuery("SELECT COUNT(FLAG_BACK) AS TotAmount  FROM FABSENT WHERE FLAG_BACK = 'Y'", null);
            if (cursor.moveToFirst()) {
                totFlagBack = cursor.getDouble(cursor.getColumnIndex("TotAmount"));
            }
            cursor.close();
        } catch (Exception e) {
        }

        return totFlagBack;
    }

    /**
     * The neutral button only dismisses the dialog; its label comes from
     * Translate.translateObject.
     */
    public static void showDialog(View v, String title, String body, int icon) {
        //create your dialog, set title, body and other controls
        AlertDialog.Builder builder = new AlertDialog.Builder(v.getContext())
                .setIcon(icon).setTitle(title).setMessage(body)
                .setNeutralButton(Translate.translateObject.getOk(),
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,
                                                int whichButton) {
                                //OK button action
                            }
                        });

        builder.show();
    }


    public static void showDialog1(Context context, String title, String body, int icon) {
        //create your dialog, set title, body and other controls
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setIcon(icon).setTitle(title).setMessage(body)
                .setNeutralButton(Translate.translateObject.getOk(),
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,
                                                int whichButton) {
                                //OK button action
                            }
                        });

        builder.show();
    }

    /**
     * Fine and coarse criteria differ only in accuracy. Both require speed but not altitude or
     * bearing, and both allow cost.
     */
    public static Criteria createFineCriteria() {
        Criteria criteria = new Criteria();
        criteria.setAccuracy(Criteria.ACCURACY_FINE);
        criteria.setAltitudeRequired(false);
        criteria.setBearingRequired(false);
        criteria.setCostAllowed(true);
        criteria.setPowerRequirement(Criteria.POWER_MEDIUM);
        criteria.setSpeedRequired(true);

        return criteria;
    }

    public static Criteria createCoarseCriteria() {
        Criteria criteria = new Criteria();
        criteria.setAccuracy(Criteria.ACCURACY_COARSE);
        criteria.setAltitudeRequired(false);
        criteria.setBearingRequired(false);
        criteria.setCostAllowed(true);
        criteria.setPowerRequirement(Criteria.POWER_MEDIUM);
        criteria.setSpeedRequired(true);

        return criteria;
    }


    /**
     * Only focusability and clickability change; View.setEnabled is not called, so the views keep
     * their enabled look.
     */
    public static void setEnabled(ArrayList<View> views, boolean shouldEnable) {
        int i;
        View view;
        for (i = 0; i < views.size(); i++) {
            view = views.get(i);
            view.setFocusable(shouldEnable);
            view.setClickable(shouldEnable);
        }
    }

    /**
     * Uses local time in the default time zone, zero-padded: 9:05:07 gives "09:05:07". All fields
     * come from one Date, so they stay consistent.
     */
    public static String getCurrentTime() {
        Date date = new Date();
        String strHours = Integer.toString(date.getHours());
        String strMinutes = Integer.toString(date.getMinutes());
        String strSeconds = Integer.toString(date.getSeconds());
        if (strHours.length() < 2) {
            strHours = "0" + strHours;
        }
        if (strMinutes.length() < 2) {
            strMinutes = "0" + strMinutes;
        }
        if (strSeconds.length() < 2) {
            strSeconds = "0" + strSeconds;
        }
        return strHours + ":" + strMinutes + ":"
                + strSeconds;
    }

    /**
     * Same without separators: "090507".
     */
    public static String getCurrentTime1() {
        Date date = new Date();
        String strHours = Integer.toString(date.getHours());
        String strMinutes = Integer.toString(date.getMinutes());
        String strSeconds = Integer.toString(date.getSeconds());
        if (strHours.length() < 2) {
            strHours = "0" + strHours;
        }
        if (strMinutes.length() < 2) {
            strMinutes = "0" + strMinutes;
        }
        if (strSeconds.length() < 2) {
            strSeconds = "0" + strSeconds;
        }
        String sDate = strHours + strMinutes + strSeconds;
        return sDate;
    }

    // maps each character of the reversed input to a digit or an upper-case letter
    public static String GenerateCode(String order) {
        float code;
        String result = "";

        try {

            String reversStrOrder = new StringBuffer(order).reverse()
                    .toString();

            for (int i = 1; i <= reversStrOrder.length(); i++) {
                code = reversStrOrder.charAt(i) + 17 + i;
                do {
                    code = (int) Math.rint((code + 13.0F) * 17.0F / 21.0F - 10.0F);
                    if (code < 48.0F)
                        code = (int) Math.rint(code * 3.0F / 2.0F);
                    if (code > 90.0F)
                        code = (int) Math.rint(code * 2.0F / 3.0F);
                } while (!(((code >= 48.0F) && (code <= 57.0F)) || ((code >= 65.0F) && (code <= 90.0F))));

                result += String.valueOf((char) (int) code);
            }
        } catch (Exception e) {

        }
        return result;
    }

    /**
     * Hours and minutes only: "0905".
     */
    public static String getCurrentTimeHHMM() {
        Date date = new Date();
        String strHours = Integer.toString(date.getHours());
        String strMinutes = Integer.toString(date.getMinutes());
        if (strHours.length() < 2) {
            strHours = "0" + strHours;
        }
        if (strMinutes.length() < 2) {
            strMinutes = "0" + strMinutes;
        }
        String sDate = strHours + strMinutes;
        return sDate;
    }

    /**
     * Uses US format with "$" dropped and ".00" removed, so 1234 gives "1,234" while 1234.5 stays
     * "1,234.50". Grouping uses commas whatever the device locale.
     */
    public static String toCurrency(double val) {
        return NumberFormat.getCurrencyInstance(Locale.US).format(val).replace("$", "").replace(".00", "");
    }

    public static String toCurrency1(double val) {
        return NumberFormat.getCurrencyInstance(Locale.US).format(val).replace("$", "").replace(".00", "");
    }

    /**
     * Keeps the decimals: 1234 gives "1,234.00".
     */
    public static String toCurrency2(double val) {
        return NumberFormat.getCurrencyInstance(Locale.US).format(val).replace("$", "");
    }

    /**
     * 1500 gives "Rp 1,500", still with US separators.
     */
    public static String toCurrencyRp(double val) {
        return NumberFormat.getCurrencyInstance(Locale.US).format(val).replace("$", "Rp ").replace(".00", "");
    }

    /**
     * "N " is removed before the plain spaces; in the other order the "N" would stay and break the
     * parse. A string that is empty after stripping gives 0. Any other text, such as the "Rp"
     * prefix from toCurrencyRp, makes parseDouble throw NumberFormatException. Example: "1,234.50"
     * gives 1234.5.
     */
    public static double currencyToDouble(String val) {
        double converted;

        converted = Double.parseDouble((val.replace(",", "").replace("N ", "").replace(" ", "").toString().equals(""))?"0":val.replace(",", "").replace("N ", "").replace(" ", ""));

        return converted;
    }

    /**
     * A new SimpleDateFormat is made per call, so no instance is shared between threads.
     */
    public static String getDateTime() {
        String sCurrentDate;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date date = new Date();
        sCurrentDate = sdf.format(date);

        return sCurrentDate;
    }

    /**
     * Appends getCurrentTime(), giving "yyyy-MM-dd HH:mm:ss".
     */
    public static String getDateTime1() {
        String sCurrentDate;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date date = new Date();
        sCurrentDate = sdf.format(date);

        sCurrentDate += " " + getCurrentTime();

        return sCurrentDate;
    }

    public static String getDateTimeNow() {
        return new SimpleDateFormat("yyyy-MM-dd").format(Calendar.getInstance().getTime());
    }

    /**
     * Returns an eight-digit yyyyMMdd long, so numeric order follows calendar order.
     */
    public static long getDateTimeYYYYMMDD() {

        return Long.parseLong(new SimpleDateFormat("yyyyMMdd").format(new Date()));

    }

    public static String getDateTimeYYYYMMDDnow() {

        return new SimpleDateFormat("yyyyMMdd").format(Calendar.getInstance().getTime());

    }

    public static String getDateTimeDDMMYYYY() {

        return new SimpleDateFormat("ddMMyyyy").format(new Date());

    }

    /**
     * Expects "yyyy-MM-dd" at the start. Shorter input throws StringIndexOutOfBoundsException, and
     * anything after position 10 is ignored.
     */
    public static String getDateTimeDDMMYYYY(String date) {

        return date.substring(8, 10) + date.substring(5, 7) + date.substring(0, 4);

    }


    /**
     * Treats time as seconds: 125 gives "02 : 05 : 00 ", with a trailing space. The third field is
     * always 00, because secs × 3600 is a multiple of 3600. A null time throws
     * NullPointerException on unboxing.
     */
    public static String getTime(Integer time) {
        String strTime = "";
        int hours, secs, mins, s, ms;

        if (time >= 60) {
            mins = time / 60;
            s = mins * 60;
        } else {
            mins = time / 60;
            s = 0;
        }

        secs = time - s;
        ms = 3600;
        hours = secs * ms % ms;

        strTime = String.format("%02d : %02d : %02d ", mins, secs, hours);

        return strTime;
    }

    /**
     * Same slicing, joined as dd/MM/yyyy.
     */
    public static String getDateTimeDDMMYYYY1(String date) {

        return date.substring(8, 10) + "/" + date.substring(5, 7) + "/" + date.substring(0, 4);

    }

    /**
     * Removes every hyphen in the string, not just those in the date.
     */
    public static String ConvertToYYYYMMDD(String date) {
        String strResult = "";

        strResult = date.replace("-", "");

        return strResult;
    }

    /**
     * Same split as convertQtyToStringPcode but dot-separated; countPriceOld splits on "." to read
     * this form.
     */
    public static String convertQtyToStringOld(int prdcd_conv_unit_2, int prdcd_conv_unit_3, long rec_qty) {
        DecimalFormat nf1 = new DecimalFormat("0000");
        DecimalFormat nf = new DecimalFormat("000");

        long div = prdcd_conv_unit_2;
        long qty1 = rec_qty / div;
        long mod = rec_qty % div;
        long qty2 = mod / prdcd_conv_unit_3;
        long recQty = rec_qty - qty1 * div - qty2 * prdcd_conv_unit_3;

        return nf1.format(qty1) + "." + nf.format(qty2) + "." + nf.format(recQty);
    }

    /**
     * Here unit_3 is the larger divisor and unit_2 the middle one. Example: 6 and 24 with 65 give
     * 2, then 17 left, then 2, then 5, so "0002/002/005".
     */
    public static String convertQtyToString(int prdcd_conv_unit_2, int prdcd_conv_unit_3, long rec_qty) {
        DecimalFormat nf1 = new DecimalFormat("0000");
        DecimalFormat nf = new DecimalFormat("000");

        long div = prdcd_conv_unit_3;
        long qty1 = rec_qty / div;
        long mod = rec_qty % div;
        long qty2 = mod / prdcd_conv_unit_2;
        long recQty = rec_qty - qty1 * div - qty2 * prdcd_conv_unit_2;

        return nf1.format(qty1) + "/" + nf.format(qty2) + "/" + nf.format(recQty);
    }

    /**
     * The first part is rec_qty / (unit_2 * unit_3), the middle part counts unit_3-sized blocks of
     * what is left, and the remainder goes last. Example: unit_2 6 and unit_3 4 with 65 give 2, 4
     * and 1, so "0002/004/001". A zero factor throws ArithmeticException.
     */
    public static String convertQtyToString(int prdcd_conv_unit_2, int prdcd_conv_unit_3, long rec_qty, boolean unitlebih3, boolean takS, boolean takM) {
        DecimalFormat nf1 = new DecimalFormat("0000");
        DecimalFormat nf = new DecimalFormat("000");

        long div = prdcd_conv_unit_3;
        long qty1 = rec_qty / div;
        long mod = rec_qty % div;
        long qty2 = mod / prdcd_conv_unit_2;
        long qty3 = Math.round(rec_qty / (prdcd_conv_unit_2 * prdcd_conv_unit_3));
        long recQty1 = rec_qty - prdcd_conv_unit_2 * qty3 * div;
        long qty4 = Math.round(recQty1 / div);
        long recQty2 = recQty1 - qty4 * div;
        String Strqa = "";

        Strqa = nf1.format(qty3) + "/" + nf.format(qty4) + "/" + nf.format(recQty2);

        // When both factors are 1, the flags put the whole quantity into one slot. takM alone
        // selects the last slot, unitlebih3 with takS selects the middle, and unitlebih3 alone
        // selects the first. Any other combination keeps the computed split.
        if (prdcd_conv_unit_3 == 1 && prdcd_conv_unit_2 == 1) {
            if (unitlebih3 == false && takS == false && takM == true) {
                Strqa = "0000" + "/" + "000" +  "/" + nf.format(rec_qty);
            }else if (unitlebih3 == true && takS == true && takM == false) {
                Strqa = "0000" + "/" + nf.format(rec_qty)  + "/" + "000";
            }else if (unitlebih3 == true && takS == false && takM == false) {
                Strqa = nf1.format(rec_qty) + "/" + "000"  + "/" + "000";
            }
        }else {
            // With takS and takM set and unitlebih3 clear, the first slot is forced to "0000" and
            // the computed first part moves to the middle. If that gives all zeros, the last slot
            // shows qty4 instead.
            if (unitlebih3 == false && takS == true && takM == true) {
                Strqa = "0000" + "/" + nf.format(qty3) + "/" + nf.format(recQty2);

                if(Strqa.equals("0000/000/000")){
                    Strqa = "0000" + "/" + nf.format(qty3)  + "/" + nf.format(qty4);
                }
            }
        }

        return Strqa;
    }

    /**
     * Splits a base-unit quantity greedily into five levels, largest first. anarray[k] holds how
     * many base units one level-k unit contains, so level 1 is the base unit itself. Example:
     * ConvUnit2 12, ConvUnit3 2 and CONVUNIT4 0 give level 2 = 12 and level 3 = 24, with levels 4
     * and 5 at 0; 30 then yields "0000/000/001/000/006".
     */
    public static String convertQty5ToString(Obj_EMASTER emaster, long rec_qty) {
        DecimalFormat nf1 = new DecimalFormat("0000");
        DecimalFormat nf = new DecimalFormat("000");

        int Leftqty ;
        int anarray[] = new int[6];
        anarray[1] = 1;
        anarray[2] = (int) (emaster.getConvUnit2());
        anarray[3] = (int) (emaster.getConvUnit2() * emaster.getConvUnit3());
        anarray[4] = (int) (emaster.getConvUnit2() * emaster.getConvUnit3() * emaster.getCONVUNIT4());
        anarray[5] = (int) (emaster.getConvUnit2() * emaster.getConvUnit3() * emaster.getCONVUNIT4() * emaster.getCONVUNIT5());
        int anqty[] = new int[6];
        Leftqty = (int) (rec_qty);
        String unitName[] = new String[6];
        // Names run opposite to the levels: level 1 takes Unit5 and level 5 takes Unit1.
        unitName[1] = emaster.getUnit5();
        unitName[2] = emaster.getUnit4();
        unitName[3] = emaster.getUnit3();
        unitName[4] = emaster.getUnit2();
        unitName[5] = emaster.getUnit1();

        for (int cnt = 5; cnt >= 1; cnt--) {
            // A zero factor skips the level and leaves its share to the smaller levels.
            if (anarray[cnt] == 0) {
                anqty[cnt] = 0;
                continue;
            } else if (Leftqty == 0) {
                anqty[cnt] = 0;
            }

            // A level without a unit name gets 0 and passes its share down. When level 1 has no
            // name, whatever is left does not appear in the output at all.
            if (unitName[cnt] == null || unitName[cnt].contentEquals("")) {
                anqty[cnt] = 0;
            } else {
                if (Leftqty >= anarray[cnt]) {
                    anqty[cnt] = (Leftqty / anarray[cnt]);
                    Leftqty = (Leftqty % anarray[cnt]);
                } else {
                    anqty[cnt] = 0;
                }
            }
        }

        return nf1.format(anqty[5]) + "/" + nf.format(anqty[4]) + "/" + nf.format(anqty[3]) + "/" + nf.format(anqty[2]) + "/" + nf.format(anqty[1]);
    }

    /**
     * This is the same split as convertQty5ToString, so a change to the split there has to be
     * repeated here. Only the joining of the output differs.
     */
    public static String convertQty5ToStringAdvance(Obj_EMASTER emaster, long rec_qty) {
        DecimalFormat nf1 = new DecimalFormat("0000");
        DecimalFormat nf = new DecimalFormat("000");

        int Leftqty ;
        int anarray[] = new int[6];
        anarray[1] = 1;
        anarray[2] = (int) (emaster.getConvUnit2());
        anarray[3] = (int) (emaster.getConvUnit2() * emaster.getConvUnit3());
        anarray[4] = (int) (emaster.getConvUnit2() * emaster.getConvUnit3() * emaster.getCONVUNIT4());
        anarray[5] = (int) (emaster.getConvUnit2() * emaster.getConvUnit3() * emaster.getCONVUNIT4() * emaster.getCONVUNIT5());
        int anqty[] = new int[6];
        Leftqty = (int) (rec_qty);
        String unitName[] = new String[6];
        unitName[1] = emaster.getUnit5();
        unitName[2] = emaster.getUnit4();
        unitName[3] = emaster.getUnit3();
        unitName[4] = emaster.getUnit2();
        unitName[5] = emaster.getUnit1();

        for (int cnt = 5; cnt >= 1; cnt--) {
            if (anarray[cnt] == 0) {
                anqty[cnt] = 0;
                continue;
            } else if (Leftqty == 0) {
                anqty[cnt] = 0;
            }

            if (unitName[cnt] == null || unitName[cnt].contentEquals("")) {
                anqty[cnt] = 0;
            } else {
                if (Leftqty >= anarray[cnt]) {
                    anqty[cnt] = (Leftqty / anarray[cnt]);
                    Leftqty = (Leftqty % anarray[cnt]);
                } else {
                    anqty[cnt] = 0;
                }
            }
        }

        String Strqa = "";

        // join the quantities of the defined units only, stopping at the first missing one
        if (emaster.getUnit1() == null || emaster.getUnit1().contentEquals("")) {
            Strqa = "";
            return Strqa;
        }

        Strqa = nf1.format(anqty[5]);

        if (emaster.getUnit2() == null || emaster.getUnit2().contentEquals("")) {
            return Strqa;
        }
        Strqa = Strqa + "/" + nf.format(anqty[4]);

        if (emaster.getUnit3() == null || emaster.getUnit3().contentEquals("")) {
            return Strqa;
        }
        Strqa = Strqa + "/" + nf.format(anqty[3]);

        if (emaster.getUnit4() == null || emaster.getUnit4().contentEquals("")) {
            return Strqa;
        }
        Strqa = Strqa + "/" + nf.format(anqty[2]);

        if (emaster.getUnit5() == null || emaster.getUnit5().contentEquals("")) {
            return Strqa;
        }
        Strqa = Strqa + "/" + nf.format(anqty[1]);

        return Strqa;
    }

    /**
     * Three-level variant using only ConvUnit2, ConvUnit3 and the names Unit5, Unit4 and Unit3.
     * Example: factors 12 and 2 with 30 give "0001/000/006".
     */
    public static String convertQty3ToString(Obj_EMASTER emaster, long rec_qty) {
        DecimalFormat nf1 = new DecimalFormat("0000");
        DecimalFormat nf = new DecimalFormat("000");

        int Leftqty ;
        int anarray[] = new int[4];
        anarray[1] = 1;
        anarray[2] = (int) (emaster.getConvUnit2());
        anarray[3] = (int) (emaster.getConvUnit2() * emaster.getConvUnit3());
        int anqty[] = new int[6];
        Leftqty = (int) (rec_qty);
        String unitName[] = new String[4];
        unitName[1] = emaster.getUnit5();
        unitName[2] = emaster.getUnit4();
        unitName[3] = emaster.getUnit3();

        for (int cnt = 3; cnt >= 1; cnt--) {
            if (anarray[cnt] == 0) {
                anqty[cnt] = 0;
                continue;
            } else if (Leftqty == 0) {
                anqty[cnt] = 0;
            }

            if (unitName[cnt] == null || unitName[cnt].contentEquals("")) {
                anqty[cnt] = 0;
            } else {
                if (Leftqty >= anarray[cnt]) {
                    anqty[cnt] = (Leftqty / anarray[cnt]);
                    Leftqty = (Leftqty % anarray[cnt]);
                } else {
                    anqty[cnt] = 0;
                }
            }
        }

        return nf1.format(anqty[3]) + "/" + nf.format(anqty[2]) + "/" + nf.format(anqty[1]);
    }

    /**
     * Same arithmetic and flag rules as the six-argument convertQtyToString, but computed parts
     * are written without zero padding (65 with factors 6 and 4 gives "2/4/1"). The fixed zero
     * slots still read "0000" and "000".
     */
    public static String convertQtyToStringBSU(int prdcd_conv_unit_2, int prdcd_conv_unit_3, long rec_qty, boolean unitlebih3, boolean takS, boolean takM) {
        DecimalFormat nf1 = new DecimalFormat("0000");
        DecimalFormat nf = new DecimalFormat("000");

        long div = prdcd_conv_unit_3;
        long qty1 = rec_qty / div;
        long mod = rec_qty % div;
        long qty2 = mod / prdcd_conv_unit_2;
        long qty3 = Math.round(rec_qty / (prdcd_conv_unit_2 * prdcd_conv_unit_3));
        long recQty1 = rec_qty - prdcd_conv_unit_2 * qty3 * div;
        long qty4 = Math.round(recQty1 / div);
        long recQty2 = recQty1 - qty4 * div;
        String Strqa = "";

        Strqa = qty3 + "/" + qty4 + "/" + recQty2;

        if (prdcd_conv_unit_3 == 1 && prdcd_conv_unit_2 == 1) {
            if (unitlebih3 == false && takS == false && takM == true) {
                Strqa = "0000" + "/" + "000" +  "/" + rec_qty ;
            }else if (unitlebih3 == true && takS == true && takM == false) {
                Strqa = "000" + "/" + rec_qty  + "/" + "000";
            }else if (unitlebih3 == true && takS == false && takM == false) {
                Strqa = rec_qty + "/" + "000" + "/" + "000";
            }
        }else {
            if (unitlebih3 == false && takS == true && takM == true) {
                Strqa = "0000" + "/" + qty3 + "/" + recQty2;

                if(Strqa.equals("0000/0/0")){
                    Strqa = "0000" + "/" + qty3 + "/" + qty4;
                }
            }
        }

        return Strqa;
    }

    /**
     * Replaces zero parts with "-": "0002/000/005" gives "2/-/5". Fewer than three parts, null or
     * non-numeric input return "-/-/-".
     */
    public static String convertQtyStringToMinus(String qty_rec) {
        String strReturn = "-/-/-";

        try {
            String[] ArrQty = qty_rec.split("\\/");
            int zero_ab[] = new int[]{0, 0, 0};

            zero_ab[0] = Integer.parseInt(ArrQty[0]);
            zero_ab[1] = Integer.parseInt(ArrQty[1]);
            zero_ab[2] = Integer.parseInt(ArrQty[2]);

            if (zero_ab[0] == 0) {
                ArrQty[0] = "-";
            } else {
                ArrQty[0] = Integer.toString(zero_ab[0]);
            }

            if (zero_ab[1] == 0) {
                ArrQty[1] = "-";
            } else {
                ArrQty[1] = Integer.toString(zero_ab[1]);
            }

            if (zero_ab[2] == 0) {
                ArrQty[2] = "-";
            } else {
                ArrQty[2] = Integer.toString(zero_ab[2]);
            }

            strReturn = ArrQty[0] + "/" + ArrQty[1] + "/" + ArrQty[2];
        } catch (Exception e) {
        }

        return strReturn;

    }

    /**
     * Only the first two parts enter the total: "3/4" with pstr_qty 12 gives 40.
     */
    public static int convertStringToQtyOld(String pqty_rec, int pstr_case, int pstr_qty) {
        String[] prec_qty = pqty_rec.split("\\/");
        int receive[] = new int[]{0, 0, 0};
        if (prec_qty.length == 1) {
            receive[0] = Integer.parseInt(prec_qty[0]);
        } else if (prec_qty.length == 2) {
            receive[0] = Integer.parseInt(prec_qty[0]);
            receive[1] = Integer.parseInt(prec_qty[1]);
        } else {
            receive[0] = Integer.parseInt(prec_qty[0]);
            receive[1] = Integer.parseInt(prec_qty[1]);
            receive[2] = Integer.parseInt(prec_qty[2]);
        }

        return receive[0] * pstr_qty + receive[1];
    }

    /**
     * Rebuilds a base-unit count as first × pstr_case × pstr_qty + second × pstr_qty + third.
     * Example: "0002/003/005" with pstr_case 4 and pstr_qty 6 gives 48 + 18 + 5 = 71. Parts fill
     * from the left, so "2/3" means 2 of the first unit and 3 of the second. Missing parts count
     * as 0 and parts after the third are ignored. An empty or non-numeric part throws
     * NumberFormatException.
     */
    public static int convertStringToQty(String pqty_rec, int pstr_case, int pstr_qty) {
        String[] prec_qty = pqty_rec.split("\\/");
        int rec_qty[] = new int[]{0, 0, 0};
        if (prec_qty.length == 1) {
            rec_qty[0] = Integer.parseInt(prec_qty[0]);
        } else if (prec_qty.length == 2) {
            rec_qty[0] = Integer.parseInt(prec_qty[0]);
            rec_qty[1] = Integer.parseInt(prec_qty[1]);
        } else {
            rec_qty[0] = Integer.parseInt(prec_qty[0]);
            rec_qty[1] = Integer.parseInt(prec_qty[1]);
            rec_qty[2] = Integer.parseInt(prec_qty[2]);
        }

        return rec_qty[0] * pstr_case * pstr_qty + rec_qty[1] * pstr_qty + rec_qty[2];
    }

    /**
     * Parts are weighted from the left by pstr_case·pstr_qty·pUnit3CharQty·pUnit4CharQty, then
     * pstr_qty·pUnit3CharQty·pUnit4CharQty, then pUnit3CharQty·pUnit4CharQty, then pUnit4CharQty,
     * then 1. Example: "1/0/0/2/3" with 2, 3, 4 and 5 gives 120 + 10 + 3 = 133.
     */
    public static int convertStringToQty5(String pqty_rec, int pstr_case, int pstr_qty, int pUnit3CharQty, int pUnit4CharQty) {
        String[] prec_qty = pqty_rec.split("\\/");
        int rec_qty[] = new int[]{0, 0, 0, 0, 0};
        if (prec_qty.length == 1) {
            rec_qty[0] = Integer.parseInt(prec_qty[0]);
        } else if (prec_qty.length == 2) {
            rec_qty[0] = Integer.parseInt(prec_qty[0]);
            rec_qty[1] = Integer.parseInt(prec_qty[1]);
        } else if (prec_qty.length == 3) {
            rec_qty[0] = Integer.parseInt(prec_qty[0]);
            rec_qty[1] = Integer.parseInt(prec_qty[1]);
            rec_qty[2] = Integer.parseInt(prec_qty[2]);
        } else {
            rec_qty[0] = Integer.parseInt(prec_qty[0]);
            rec_qty[1] = Integer.parseInt(prec_qty[1]);
            rec_qty[2] = Integer.parseInt(prec_qty[2]);
            rec_qty[3] = Integer.parseInt(prec_qty[3]);
            if (prec_qty.length > 4) {
                rec_qty[4] = Integer.parseInt(prec_qty[4]);
            }
        }

        return rec_qty[0] * pstr_case * pstr_qty * pUnit3CharQty * pUnit4CharQty + rec_qty[1] * pstr_qty * pUnit3CharQty * pUnit4CharQty + rec_qty[2] * pUnit3CharQty * pUnit4CharQty + rec_qty[3] * pUnit4CharQty + rec_qty[4];
    }

    /**
     * Reads the dotted form as first × pPrdcdHpp + second × pPrdcdPok2 + third × pPrdcdPok1.
     * Example: "0001.002.003" with 100, 10 and 1 gives 123. Fewer than three parts throws
     * ArrayIndexOutOfBoundsException.
     */
    public static double countPriceOld(String pqty_rec, double pPrdcdPok1, double pPrdcdPok2, double pPrdcdHpp) {
        String[] prec_qty = pqty_rec.split("\\.");

        return Integer.parseInt(prec_qty[0]) * pPrdcdHpp + Integer.parseInt(prec_qty[1]) * pPrdcdPok2
                + Integer.parseInt(prec_qty[2]) * pPrdcdPok1;
    }

    /**
     * Same pricing over the "/" form.
     */
    public static double countPrice(String pqty_rec, double pPrdcdPok1, double pPrdcdPok2, double pPrdcdHpp) {
        String[] prec_qty = pqty_rec.split("\\/");

        return Integer.parseInt(prec_qty[0]) * pPrdcdHpp + Integer.parseInt(prec_qty[1]) * pPrdcdPok2
                + Integer.parseInt(prec_qty[2]) * pPrdcdPok1;
    }

    /**
     * Parts from left to right are priced by pPrdcdPok7, pPrdcdPok6, pPrdcdPok5, pPrdcdPok234 and
     * pPrdcdPok1; all five parts must be present.
     */
    public static double countPrice5(String pqty_rec, double pPrdcdPok1, double pPrdcdPok234, double pPrdcdPok5, double pPrdcdPok6, double pPrdcdPok7) {
        String[] prec_qty = pqty_rec.split("\\/");

        return Integer.parseInt(prec_qty[0]) * pPrdcdPok7 + Integer.parseInt(prec_qty[1]) * pPrdcdPok6
                + Integer.parseInt(prec_qty[2]) * pPrdcdPok5 + Integer.parseInt(prec_qty[3]) * pPrdcdPok234
                + Integer.parseInt(prec_qty[4]) * pPrdcdPok1;
    }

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


    /**
     * Each call appends one object with "header" and "isi" keys to the shared
     * GblVariabel.gPostJson array. If building the object fails, the error is only printed and
     * nothing is appended.
     */
    public static void AddJson(String strHeader, String strIsi)
    {
        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("header", strHeader);
            jsonObject.put("isi", strIsi);

            GblVariabel.gPostJson.put(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static boolean CreateFlageFileGps(String pFileName)
    {
        boolean xOK = true;
        FileOutputStream fOut = null;

        // Both global names are set before the file is touched, so they point at the flag file
        // even when creating it fails.
        GblVariabel.gTransFileNamePathFlagGps = GblVariabel.getStorageCard + "/EskaMobile/" + pFileName + ".esk";
        GblVariabel.gTransFileNameFlagGps = pFileName + ".esk";

        File fileCreate = new File(GblVariabel.gTransFileNamePathFlagGps);

        try
        {
            // An old flag is deleted first, so the file always ends up holding exactly "ok".
            if(fileCreate.exists())
            {
                fileCreate.delete();
            }

            fileCreate.createNewFile();
            fOut = new FileOutputStream(fileCreate);

            fOut.write("ok".getBytes());
        }
        catch (FileNotFoundException e)
        {
            Log.e("CreateFile", e.getLocalizedMessage());

            // only a failure before the stream was opened counts as failed
            if (fOut == null) {
                xOK = false;
            }
        }
        catch (IOException e)
        {
            Log.e("CreateFile", e.getLocalizedMessage());

            // only a failure before the stream was opened counts as failed
            if (fOut == null) {
                xOK = false;
            }
        }
        finally {
            if (fOut != null) {
                try {
                    fOut.flush();
                    fOut.close();
                } catch (IOException e) {
                    xOK = false;
                }
            }
        }

        return xOK;
    }

    /**
     * If the package cannot be found, this returns the fixed text below instead of null, so
     * callers that read the result as a version number must handle that text.
     */
    public static String getSoftwareVersion(Context context) {
        PackageInfo pInfo = null;
        try {
            pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return pInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
        }
        return"Package name not found";
    }

    /**
     * Returns Date.getDay(), where 0 is Sunday and 6 is Saturday. If the text cannot be parsed the
     * result is also 0, so a failed parse looks the same as Sunday.
     */
    public static int GetDayOnWeek(String strDate)
    {
        int xNumber = 0;

        Date xDate = null;

        // SimpleDateFormat is lenient by default, so out-of-range day or month values roll over
        // into the next month or year instead of failing to parse.
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd");

        try {
            xDate = df.parse(strDate);

            xNumber = xDate.getDay();
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return xNumber;
    }

    // degrees, minutes and seconds as rationals, e.g. "12/1,30/1,15000/1000"
    public static String dec2DMS(double coord) {
        // The sign is dropped, so the hemisphere has to be carried separately. Seconds keep three
        // decimals by scaling by 60000 over a denominator of 1000. For example, -7.25 gives
        // "7/1,15/1,0/1000".
        coord = coord > 0 ? coord : -coord;
        String sOut = Integer.toString((int) coord) + "/1,";
        coord = (coord % 1) * 60;
        sOut = sOut + Integer.toString((int) coord) + "/1,";
        coord = (coord % 1) * 60000;
        sOut = sOut + Integer.toString((int) coord) + "/1000";
        return sOut;
    }

    public static boolean BackUpDB()
    {
        boolean xOK = false;

        File currentDB = null;
        File backupDB = null;

        try
        {
            currentDB = new File(GblVariabel.getStorageCard + "/EskaMobile/db/ESKA.db");
            backupDB = new File(GblVariabel.getStorageCard + "/EskaMobile/backup/ESKA.db");

            // Only the main database file is copied, into the backup folder, and any earlier
            // backup at that path is the copy target.
            xOK = copyFile(currentDB, backupDB);
        }
        catch (Exception e)
        {
            xOK = false;
        }

        return xOK;
    }

    public static boolean RestoreDB()
    {
        boolean xOK = false;

        File backupDB = null;
        File currentDB = null;

        try
        {
            backupDB = new File(GblVariabel.getStorageCard + "/EskaMobile/backup/ESKA.db");
            currentDB = new File(GblVariabel.getStorageCard + "/EskaMobile/db/ESKA.db");

            // The -wal and -shm files are removed before the copy so SQLite does not combine an
            // old write-ahead log with the restored file. They are removed even if the copy that
            // follows fails.
            GblFunction.FileDelete(GblVariabel.getStorageCard + "/EskaMobile/ESKA.db");
            GblFunction.FileDelete(GblVariabel.getStorageCard + "/EskaMobile/db/ESKA.db-wal");
            GblFunction.FileDelete(GblVariabel.getStorageCard + "/EskaMobile/db/ESKA.db-shm");

            // Returns false on any exception; otherwise it returns whatever copyFile reports.
            xOK = copyFile(backupDB, currentDB);
        }
        catch (Exception e)
        {
            xOK = false;
        }

        return xOK;
    }

    /**
     * Adds the DISC_PCN of every matching discount row, so the percentages add up rather than
     * compound: rows of 5 and 10 give 15. If no row matches, the result is 0.
     */
    public static double RegularDiscPCode(String pBranch, String pCustomer, String pProductCode, String pSalesArea, String pOrderDate)
    {
        Obj_EDISCOUNT objDisc = new Obj_EDISCOUNT();
        ArrayList<Obj_EDISCOUNT> myArrList = new ArrayList<Obj_EDISCOUNT>();

        double hasil = 0;

        myArrList  = objDisc.getDataList(pBranch,pCustomer,pProductCode,pSalesArea,pOrderDate);

        for (Obj_EDISCOUNT cn: myArrList) {
            hasil = hasil + cn.getDISC_PCN();
        }

        return hasil;
    }

    /**
     * Only one family of tables is ever read for a call: if any EBPEX header matches the branch,
     * customer and sales area, the EBP tables are skipped entirely, even when the EBPEX details
     * give no discount. Every matching detail row adds to the same total, so rules from several
     * headers stack. Nothing is returned; the total is left in GblVariabel.gTBPDisc and written as
     * a detail-3 row, and both happen only when it is above zero.
     */
    public static void BPDiscPCodeOld(String pOrderNo, String pBranch, String pCustomer, String pProductCode,
                                      String pSalesArea, String pEffDate, String pExpDate, String pUOM, double pAmt, String pProdSet)
    {
        ArrayList<Obj_EBPEX_H> myArrListEBPexH = new ArrayList<Obj_EBPEX_H>();
        ArrayList<Obj_EBP_H> myArrListEBPH = new ArrayList<Obj_EBP_H>();

        double hasil = 0;

        Obj_EBPEX_H objEBPexH = new Obj_EBPEX_H();

        myArrListEBPexH  = objEBPexH.getDataList(pBranch,pCustomer,pSalesArea);
        if(myArrListEBPexH.size()>0) {

            for (Obj_EBPEX_H cn : myArrListEBPexH) {
                ArrayList<Obj_EBPEX_DPROD> myArrList = new ArrayList<Obj_EBPEX_DPROD>();

                Obj_EBPEX_DPROD objEBPexDProd = new Obj_EBPEX_DPROD();

                myArrList = objEBPexDProd.getDataList(cn.getBPH_ID(), pEffDate, pExpDate,pProductCode);

                for (Obj_EBPEX_DPROD cnDProd : myArrList) {
                    if (cnDProd.getDISC_TYPE()!=null) {
                        if (cnDProd.getDISC_TYPE().equals("F")) {
                            ArrayList<Obj_EBPEX_DPROD_FIX> myArrListEBPexDFix = new ArrayList<Obj_EBPEX_DPROD_FIX>();

                            Obj_EBPEX_DPROD_FIX objEBPexDProdFix = new Obj_EBPEX_DPROD_FIX();

                            myArrListEBPexDFix = objEBPexDProdFix.getDataList(cnDProd.getBPP_ID());

                            for (Obj_EBPEX_DPROD_FIX cnDfix : myArrListEBPexDFix) {
                                // The tiers cascade: each tier's P and D parts are added into one
                                // percentage and applied to what is left after the earlier tiers.
                                // With pAmt 1000, tier 1 at 10 gives 100, and tier 2 at 5 gives
                                // 100 + 900 * 5 / 100 = 145.
                                double DiscVal1 = pAmt * (cnDfix.getDISC1_P() + cnDfix.getDISC1_D()) / 100;

                                double DiscVal2 = DiscVal1 + ((pAmt - DiscVal1) * (cnDfix.getDISC2_P() + cnDfix.getDISC2_D()) / 100);

                                // Unlike DiscVal2, DiscVal3 holds only this tier's amount, not a
                                // running total. Continuing with tier 3 at 2 gives (1000 - 145) *
                                // 2 / 100 = 17.1, and DiscVal4A below is 162.1.
                                double DiscVal3 = (pAmt - DiscVal2) * (cnDfix.getDISC3_P() + cnDfix.getDISC3_D()) / 100;

                                double DiscVal4A = DiscVal2 + DiscVal3;
                                double DiscVal4 = DiscVal4A + ((pAmt - DiscVal4A) * (cnDfix.getDISC4_P() + cnDfix.getDISC4_D()) / 100);

                                double DiscVal5 = (pAmt - DiscVal4) * (cnDfix.getDISC5_P() + cnDfix.getDISC5_D()) / 100;

                                double DiscTotal = DiscVal4 + DiscVal5;

                                hasil = hasil + DiscTotal;
                            }
                        }

                        if (cnDProd.getDISC_TYPE().equals("B")) {
                            ArrayList<Obj_EBPEX_DPROD_BONUS> myArrListEBPexDBns = new ArrayList<Obj_EBPEX_DPROD_BONUS>();

                            Obj_EBPEX_DPROD_BONUS objEBPexDProdBns = new Obj_EBPEX_DPROD_BONUS();

                            myArrListEBPexDBns = objEBPexDProdBns.getDataList(cnDProd.getBPP_ID());

                            Obj_EMASTER objMaster = new Obj_EMASTER();
                            objMaster.getData(pProductCode);

                            // pUOM must look like "2/5": the part before the slash is compared
                            // against big-unit bonus rows and the part after against small-unit
                            // ones. A value without a slash or with a non-numeric part throws
                            // here, but only when a "B" detail row exists, because the other types
                            // never parse it.
                            String strUOM[] = pUOM.split("\\/");
                            long lUOM1 = Long.parseLong(strUOM[0].trim());
                            long lUOM2 = Long.parseLong(strUOM[1].trim());

                            String strUnit1 = "";
                            String strUnit2 = "";

                            if(objMaster.getUnit1()!=null)
                                strUnit1 = objMaster.getUnit1();

                            if(objMaster.getUnit3()!=null)
                                strUnit2 = objMaster.getUnit3();

                            long xConvUnit = objMaster.getConvUnit3();
                            // Bonus quantities in the big unit are converted with ConvUnit2, the
                            // value assigned on this line.
                            xConvUnit = objMaster.getConvUnit2();

                            for (Obj_EBPEX_DPROD_BONUS cnDBns : myArrListEBPexDBns) {
                                // A bonus row is used only if its UOM is "B" and the product
                                // master's Unit1 is also exactly "B". The big-unit count ordered
                                // must reach the row's QTY_ORD, so equal counts earn the bonus.
                                // Bonus rows create free-goods lines and never add to the
                                // discount total.
                                if (cnDBns.getUOM().equals("B")) {
                                    if (cnDBns.getUOM().equals(strUnit1)) {
                                        if (cnDBns.getQTY_ORD() <= lUOM1) {
                                            // Salesman type "C" writes to the EJUAL tables; any
                                            // other type writes to the EORDER tables. The same
                                            // split applies to the detail-3 total at the end.
                                            if (GblVariabel.strSalesmanType.equals("C")) {
                                                // The existing bonus line for this order and bonus
                                                // product is deleted before the insert, so running
                                                // the calculation again for the same order replaces
                                                // that line instead of adding another.
                                                Obj_EJUAL_D2 objJualD2Del = new Obj_EJUAL_D2();
                                                objJualD2Del.DeleteData(pOrderNo,cnDBns.getPRODUCT_B());

                                                Obj_EJUAL_D2 objJualD2 = new Obj_EJUAL_D2();

                                                objJualD2.setOrderNo(pOrderNo);
                                                objJualD2.setPCode(cnDBns.getPRODUCT_B());
                                                // A big-unit bonus is stored as "n/0" and converted
                                                // with ConvUnit2. A bonus of 3 with a conversion of
                                                // 12 gives "3/0" and QtyPro 36. The int and long
                                                // casts drop any fraction of QTY_BONUS.
                                                objJualD2.setXQtyPro((int)cnDBns.getQTY_BONUS() + "/" + 0);
                                                objJualD2.setQtyPro((long)cnDBns.getQTY_BONUS() * xConvUnit);
                                                objJualD2.setNoBrs(1);
                                                objJualD2.setSlsNo(GblVariabel.strSlsNo);

                                                objJualD2.createDetail2(objJualD2);
                                            } else {
                                                Obj_EORDER_D2 objOrdD2Del = new Obj_EORDER_D2();
                                                objOrdD2Del.DeleteData(pOrderNo,cnDBns.getPRODUCT_B());

                                                Obj_EORDER_D2 objOrdD2 = new Obj_EORDER_D2();
                                                objOrdD2.setOrderNo(pOrderNo);
                                                objOrdD2.setPCode(cnDBns.getPRODUCT_B());
                                                objOrdD2.setXQtyPro((int)cnDBns.getQTY_BONUS() + "/" + 0);
                                                objOrdD2.setQtyPro((long)cnDBns.getQTY_BONUS() * xConvUnit);
                                                objOrdD2.setNoBrs(1);
                                                objOrdD2.setSlsNo(GblVariabel.strSlsNo);

                                                objOrdD2.createDetail2(objOrdD2);
                                            }
                                        }

                                    }
                                }

                                if (cnDBns.getUOM().equals("K")) {
                                    if (cnDBns.getUOM().equals(strUnit2)) {
                                        if (cnDBns.getQTY_ORD() > lUOM2) {
                                            if (GblVariabel.strSalesmanType.equals("C")) {
                                                Obj_EJUAL_D2 objJualDel = new Obj_EJUAL_D2();
                                                objJualDel.DeleteData(pOrderNo,cnDBns.getPRODUCT_B());

                                                Obj_EJUAL_D2 objJualD2 = new Obj_EJUAL_D2();

                                                objJualD2.setOrderNo(pOrderNo);
                                                objJualD2.setPCode(cnDBns.getPRODUCT_B());
                                                // A small-unit bonus is stored as "0/n", and QtyPro
                                                // is the bonus count itself with no unit conversion.
                                                // A bonus of 3 gives "0/3" and QtyPro 3.
                                                objJualD2.setXQtyPro("0/" + (int) cnDBns.getQTY_BONUS());
                                                objJualD2.setQtyPro((long) cnDBns.getQTY_BONUS());
                                                objJualD2.setNoBrs(1);
                                                objJualD2.setSlsNo(GblVariabel.strSlsNo);

                                                objJualD2.createDetail2(objJualD2);
                                            } else {
                                                Obj_EORDER_D2 objOrdDel = new Obj_EORDER_D2();
                                                objOrdDel.DeleteData(pOrderNo,cnDBns.getPRODUCT_B());

                                                Obj_EORDER_D2 objOrdD2 = new Obj_EORDER_D2();
                                                objOrdD2.setOrderNo(pOrderNo);
                                                objOrdD2.setPCode(cnDBns.getPRODUCT_B());
                                                objOrdD2.setXQtyPro("0/" + (int) cnDBns.getQTY_BONUS());
                                                objOrdD2.setQtyPro((long) cnDBns.getQTY_BONUS());
                                                objOrdD2.setNoBrs(1);
                                                objOrdD2.setSlsNo(GblVariabel.strSlsNo);

                                                objOrdD2.createDetail2(objOrdD2);
                                            }
                                        }

                                    }
                                }
                            }
                        }

                        if (cnDProd.getDISC_TYPE().equals("Q")) {
                            ArrayList<Obj_EBPEX_DPROD_QTY> myArrListEBPexDQty = new ArrayList<Obj_EBPEX_DPROD_QTY>();

                            Obj_EBPEX_DPROD_QTY objEBPexDProdQty = new Obj_EBPEX_DPROD_QTY();

                            myArrListEBPexDQty = objEBPexDProdQty.getDataList(cnDProd.getBPP_ID());

                            for (Obj_EBPEX_DPROD_QTY cnDQty : myArrListEBPexDQty) {
                                // Quantity rules combine a percentage of pAmt with a flat amount.
                                // With pAmt 1000, 5 percent and a flat 20, the row adds 50 + 20 =
                                // 70.
                                double DiscVal1 = pAmt * (cnDQty.getDISC_P() + cnDQty.getDISC_D()) / 100;

                                double DiscVal2 = DiscVal1 + (cnDQty.getDISC_AMT_P() + cnDQty.getDISC_AMT_D());

                                hasil = hasil + DiscVal2;
                            }

                        }

                        // Any non-null type other than Q, B or F is read from the amount tables,
                        // so an empty or unknown code is treated as an amount rule. Rows with a
                        // null type are skipped completely.
                        if (!cnDProd.getDISC_TYPE().equals("Q") &&
                                !cnDProd.getDISC_TYPE().equals("B") && !cnDProd.getDISC_TYPE().equals("F")) {
                            ArrayList<Obj_EBPEX_DPROD_AMOUNT> myArrListEBPexDAmt = new ArrayList<Obj_EBPEX_DPROD_AMOUNT>();

                            Obj_EBPEX_DPROD_AMOUNT objEBPexDProdAmt = new Obj_EBPEX_DPROD_AMOUNT();

                            myArrListEBPexDAmt = objEBPexDProdAmt.getDataList(cnDProd.getBPP_ID());

                            for (Obj_EBPEX_DPROD_AMOUNT cnDAmt : myArrListEBPexDAmt) {
                                double DiscVal1 = (pAmt * (cnDAmt.getDISC_P() + cnDAmt.getDISC_D()) / 100) +
                                        (cnDAmt.getDISC_AMT_P() + cnDAmt.getDISC_AMT_D());

                                hasil = hasil + DiscVal1;
                            }

                        }

                    }
                }
            }
        }else{
            // This branch is reached only when no EBPEX header matched. It runs the same rules
            // against the EBP tables.
            Obj_EBP_H objEBPH = new Obj_EBP_H();

            myArrListEBPH  = objEBPH.getDataList(pBranch,pCustomer,pSalesArea);
            if(myArrListEBPH.size()>0) {
                for (Obj_EBP_H cn : myArrListEBPH) {

                    ArrayList<Obj_EBP_DPROD> myArrList = new ArrayList<Obj_EBP_DPROD>();

                    Obj_EBP_DPROD objEBPDProd = new Obj_EBP_DPROD();

                    myArrList = objEBPDProd.getDataList(cn.getBPH_ID(), pEffDate, pExpDate,pProductCode);

                    for (Obj_EBP_DPROD cnDProd : myArrList) {

                        if (cnDProd.getDISC_TYPE()!=null) {

                            if (cnDProd.getDISC_TYPE().equals("F")) {
                                ArrayList<Obj_EBP_DPROD_FIX> myArrListEBPDFix = new ArrayList<Obj_EBP_DPROD_FIX>();

                                Obj_EBP_DPROD_FIX objEBPDProdFix = new Obj_EBP_DPROD_FIX();

                                myArrListEBPDFix = objEBPDProdFix.getDataList(cnDProd.getBPP_ID());

                                for (Obj_EBP_DPROD_FIX cnDfix : myArrListEBPDFix) {
                                    double DiscVal1 = pAmt * (cnDfix.getDISC1_P() + cnDfix.getDISC1_D()) / 100;

                                    double DiscVal2 = DiscVal1 + ((pAmt - DiscVal1) * (cnDfix.getDISC2_P() + cnDfix.getDISC2_D()) / 100);

                                    double DiscVal3 = (pAmt - DiscVal2) * (cnDfix.getDISC3_P() + cnDfix.getDISC3_D()) / 100;

                                    double DiscVal4A = DiscVal2 + DiscVal3;
                                    double DiscVal4 = DiscVal4A + ((pAmt - DiscVal4A) * (cnDfix.getDISC4_P() + cnDfix.getDISC4_D()) / 100);

                                    double DiscVal5 = (pAmt - DiscVal4) * (cnDfix.getDISC5_P() + cnDfix.getDISC5_D()) / 100;

                                    double DiscTotal = DiscVal4 + DiscVal5;

                                    hasil = hasil + DiscTotal;
                                }
                            }

                            if (cnDProd.getDISC_TYPE().equals("B")) {
                                ArrayList<Obj_EBP_DPROD_BONUS> myArrListEBPDBns = new ArrayList<Obj_EBP_DPROD_BONUS>();

                                Obj_EBP_DPROD_BONUS objEBPDProdBns = new Obj_EBP_DPROD_BONUS();

                                myArrListEBPDBns = objEBPDProdBns.getDataList(cnDProd.getBPP_ID());

                                Obj_EMASTER objMaster = new Obj_EMASTER();
                                objMaster.getData(pProductCode);

                                String strUOM[] = pUOM.split("\\/");
                                long lUOM1 = Long.parseLong(strUOM[0].trim());
                                long lUOM2 = Long.parseLong(strUOM[1].trim());

                                String strUnit1 = "";
                                String strUnit2 = "";

                                if(objMaster.getUnit1()!=null)
                                    strUnit1 = objMaster.getUnit1();

                                if(objMaster.getUnit3()!=null)
                                    strUnit2 = objMaster.getUnit3();

                                long xConvUnit = objMaster.getConvUnit3();
                                xConvUnit = objMaster.getConvUnit2();

                                for (Obj_EBP_DPROD_BONUS cnDBns : myArrListEBPDBns) {
                                    if (cnDBns.getUOM().equals("B")) {
                                        if (cnDBns.getUOM().equals(strUnit1)) {
                                            if (cnDBns.getQTY_ORD() <= lUOM1) {
                                                if (GblVariabel.strSalesmanType.equals("C")) {
                                                    Obj_EJUAL_D2 objJualDel = new Obj_EJUAL_D2();
                                                    objJualDel.DeleteData(pOrderNo,cnDBns.getPRODUCT_B());

                                                    Obj_EJUAL_D2 objJualD2 = new Obj_EJUAL_D2();
                                                    objJualD2.setOrderNo(pOrderNo);
                                                    objJualD2.setPCode(cnDBns.getPRODUCT_B());
                                                    objJualD2.setXQtyPro((int)cnDBns.getQTY_BONUS() + "/" + 0);
                                                    objJualD2.setQtyPro((long)cnDBns.getQTY_BONUS() * xConvUnit);
                                                    objJualD2.setNoBrs(1);
                                                    objJualD2.setSlsNo(GblVariabel.strSlsNo);

                                                    objJualD2.createDetail2(objJualD2);
                                                } else {
                                                    Obj_EORDER_D2 objOrdDel = new Obj_EORDER_D2();
                                                    objOrdDel.DeleteData(pOrderNo,cnDBns.getPRODUCT_B());

                                                    Obj_EORDER_D2 objOrdD2 = new Obj_EORDER_D2();
                                                    objOrdD2.setOrderNo(pOrderNo);
                                                    objOrdD2.setPCode(cnDBns.getPRODUCT_B());
                                                    objOrdD2.setXQtyPro((int)cnDBns.getQTY_BONUS() + "/" + 0);
                                                    objOrdD2.setQtyPro((long)cnDBns.getQTY_BONUS() * xConvUnit);
                                                    objOrdD2.setNoBrs(1);
                                                    objOrdD2.setSlsNo(GblVariabel.strSlsNo);

                                                    objOrdD2.createDetail2(objOrdD2);
                                                }
                                            }

                                        }
                                    }

                                    if (cnDBns.getUOM().equals("K")) {
                                        if (cnDBns.getUOM().equals(strUnit2)) {
                                            if (cnDBns.getQTY_ORD() > lUOM2) {
                                                if (GblVariabel.strSalesmanType.equals("C")) {
                                                    Obj_EJUAL_D2 objJualDel = new Obj_EJUAL_D2();
                                                    objJualDel.DeleteData(pOrderNo,cnDBns.getPRODUCT_B());

                                                    Obj_EJUAL_D2 objJualD2 = new Obj_EJUAL_D2();
                                                    objJualD2.setOrderNo(pOrderNo);
                                                    objJualD2.setPCode(cnDBns.getPRODUCT_B());
                                                    objJualD2.setXQtyPro("0/" + (int) cnDBns.getQTY_BONUS());
                                                    objJualD2.setQtyPro((long) cnDBns.getQTY_BONUS());
                                                    objJualD2.setNoBrs(1);
                                                    objJualD2.setSlsNo(GblVariabel.strSlsNo);

                                                    objJualD2.createDetail2(objJualD2);
                                                } else {
                                                    Obj_EORDER_D2 objOrdDel = new Obj_EORDER_D2();
                                                    objOrdDel.DeleteData(pOrderNo,cnDBns.getPRODUCT_B());

                                                    Obj_EORDER_D2 objOrdD2 = new Obj_EORDER_D2();
                                                    objOrdD2.setOrderNo(pOrderNo);
                                                    objOrdD2.setPCode(cnDBns.getPRODUCT_B());
                                                    objOrdD2.setXQtyPro("0/" + (int) cnDBns.getQTY_BONUS());
                                                    objOrdD2.setQtyPro((long) cnDBns.getQTY_BONUS());
                                                    objOrdD2.setNoBrs(1);
                                                    objOrdD2.setSlsNo(GblVariabel.strSlsNo);

                                                    objOrdD2.createDetail2(objOrdD2);
                                                }
                                            }

                                        }
                                    }
                                }
                            }

                            if (cnDProd.getDISC_TYPE().equals("Q")) {
                                ArrayList<Obj_EBP_DPROD_QTY> myArrListEBPDQty = new ArrayList<Obj_EBP_DPROD_QTY>();

                                Obj_EBP_DPROD_QTY objEBPDProdQty = new Obj_EBP_DPROD_QTY();

                                myArrListEBPDQty = objEBPDProdQty.getDataList(cnDProd.getBPP_ID());

                                for (Obj_EBP_DPROD_QTY cnDQty : myArrListEBPDQty) {
                                    double DiscVal1 = pAmt * (cnDQty.getDISC_P() + cnDQty.getDISC_D()) / 100;

                                    double DiscVal2 = DiscVal1 + (cnDQty.getDISC_AMT_P() + cnDQty.getDISC_AMT_D());

                                    hasil = hasil + DiscVal2;
                                }

                            }

                            if (!cnDProd.getDISC_TYPE().equals("Q") &&
                                    !cnDProd.getDISC_TYPE().equals("B") && !cnDProd.getDISC_TYPE().equals("F")) {
                                ArrayList<Obj_EBP_DPROD_AMOUNT> myArrListEBPDAmt = new ArrayList<Obj_EBP_DPROD_AMOUNT>();

                                Obj_EBP_DPROD_AMOUNT objEBPDProdAmt = new Obj_EBP_DPROD_AMOUNT();

                                myArrListEBPDAmt = objEBPDProdAmt.getDataList(cnDProd.getBPP_ID());

                                for (Obj_EBP_DPROD_AMOUNT cnDAmt : myArrListEBPDAmt) {
                                    double DiscVal1 = (pAmt * (cnDAmt.getDISC_P() + cnDAmt.getDISC_D()) / 100) +
                                            (cnDAmt.getDISC_AMT_P() + cnDAmt.getDISC_AMT_D());

                                    hasil = hasil + DiscVal1;
                                }

                            }
                        }
                    }

                }
            }else{
                hasil = 0;
            }
        }

        // A zero or negative total leaves gTBPDisc at whatever value it already held and leaves
        // any earlier detail-3 row for this product in place.
        if(hasil>0){
            GblVariabel.gTBPDisc = hasil;

            if (GblVariabel.strSalesmanType.equals("C")) {
                Obj_EJUAL_D3 objJualD3Del = new Obj_EJUAL_D3();
                // Delete and insert use the same order and product keys, so each product keeps a
                // single detail-3 row holding the latest total.
                objJualD3Del.DeleteData(pOrderNo, pProductCode);

                Obj_EJUAL_D3 objJualD3 = new Obj_EJUAL_D3();

                objJualD3.setOrderNo(pOrderNo);
                objJualD3.setNoBrs(1);
                objJualD3.setPCode(pProductCode);
                objJualD3.setSlsNo(GblVariabel.strSlsNo);
                objJualD3.setProAmount(hasil);

                objJualD3.createDetail3(objJualD3);
            } else {
                Obj_EORDER_D3 objOrd3Del = new Obj_EORDER_D3();
                objOrd3Del.DeleteData(pOrderNo, pProductCode);

                Obj_EORDER_D3 objOrdD3 = new Obj_EORDER_D3();

                objOrdD3.setOrderNo(pOrderNo);
                objOrdD3.setNoBrs(1);
                objOrdD3.setPCode(pProductCode);
                objOrdD3.setSlsNo(GblVariabel.strSlsNo);
                objOrdD3.setProAmount(hasil);

                objOrdD3.createDetail3(objOrdD3);
            }
        }

    }

    
    /**
     * Applies the promotions that match one order line and records the result. ConvUnit2 must look
     * like "a/b" with two whole numbers. gAmount is the line amount that the percentage discounts
     * apply to. GblVariabel.strSalesmanType and GblVariabel.gGHarga must be non-null, because
     * equals and trim are called on them. The GblVariabel totals are only ever added to here, so
     * the caller must reset them before pricing a new line.
     */
    public static void BPDiscPCodeCurrent(String gOrderNo, String gCustCode, String gBrsCode, String gPCode, String CodePrinc, String gStartDate, String gEndDate, String ConvUnit2, double gAmount, String gByCust, long ExceptionDisc) {
        Obj_EBPEX_H oEBPH = new Obj_EBPEX_H();
        Obj_EBP_DCUST oEBPDCUST = new Obj_EBP_DCUST();
        Obj_EBPEX_H oEBPEX = new Obj_EBPEX_H();
        ArrayList<Obj_EBPEX_H> arraylistBTH = new ArrayList<>();
        // If any exception header exists for this customer, branch and principal, only the
        // exception rules are used. The regular per-customer rules in the else branch are then
        // skipped entirely, even when none of the exception rules match this product.
        arraylistBTH = oEBPEX.getDataList(gCustCode, gBrsCode, CodePrinc);
        double TotB = 0.0;
        if (arraylistBTH.size() > 0) {
            for (Obj_EBPEX_H items2 : arraylistBTH) {
                Obj_EBPEX_DPROD oEBPEXD = new Obj_EBPEX_DPROD();
                ArrayList<Obj_EBPEX_DPROD> arraylistBTD = new ArrayList<>();
                // Detail rules come from the header, the date range and the ordered product. Each
                // header can contribute several rules, and all matching rules add to TotB.
                arraylistBTD = oEBPEXD.getDataList(items2.getBPH_ID(), gStartDate, gEndDate, gPCode);
                for (Obj_EBPEX_DPROD items : arraylistBTD) {
                    // A detail row with no discount type is skipped completely.
                    if (items.getDISC_TYPE() != null) {
                        if (items.getDISC_TYPE().equals("F")) {
                            Obj_EBPEX_DPROD_FIX oBPFix = new Obj_EBPEX_DPROD_FIX();
                            ArrayList<Obj_EBPEX_DPROD_FIX> arraylistBTG = new ArrayList<>();
                            arraylistBTG = oBPFix.getDataList(items.getBPP_ID());
                            for (Obj_EBPEX_DPROD_FIX items3 : arraylistBTG) {
                                // The fix-type discounts cascade: each stage takes its percentage
                                // from what is left after the earlier stages. The _P and _D rates
                                // for a stage are added together. For example, with gAmount 1000,
                                // stage one at 10% gives 100. Stage two at 5% of the remaining 900
                                // gives 45, so TotalDisc2 is 145. Stage three at 2% of 855 gives
                                // 17.1.
                                double TotalDisc1 = ((items3.getDISC1_P() + items3.getDISC1_D()) * gAmount) / 100;
                                double total2 = gAmount - TotalDisc1;
                                double TotalDisc2 = TotalDisc1 + (total2 * (items3.getDISC2_P() + items3.getDISC2_D()) / 100);
                                double total3 = gAmount - TotalDisc2;
                                double TotalDisc3 = total3 * (items3.getDISC3_P() + items3.getDISC3_D()) / 100;
                                double total4 = gAmount - (TotalDisc2 + TotalDisc3);
                                double TotalDisc4 = total4 * (items3.getDISC4_P() + items3.getDISC4_D()) / 100;
                                double total5 = gAmount - (TotalDisc2 + TotalDisc3 + TotalDisc4);
                                double TotalDisc5 = total5 * (items3.getDISC5_P() + items3.getDISC5_D()) / 100;
                                // The globals sum the raw rates of every matching rule. They are
                                // not amounts, and they are not weighted by gAmount.
                                GblVariabel.gTBPDiscD1 += items3.getDISC1_D();
                                GblVariabel.gTBPDiscD2 += items3.getDISC2_D();
                                GblVariabel.gTBPDiscD3 += items3.getDISC3_D();
                                GblVariabel.gTBPDiscD4 += items3.getDISC4_D();
                                GblVariabel.gTBPDiscD5 += items3.getDISC5_D();
                                GblVariabel.gTBPDiscP1 += items3.getDISC1_P();
                                GblVariabel.gTBPDiscP2 += items3.getDISC2_P();
                                GblVariabel.gTBPDiscP3 += items3.getDISC3_P();
                                GblVariabel.gTBPDiscP4 += items3.getDISC4_P();
                                GblVariabel.gTBPDiscP5 += items3.getDISC5_P();
                                // TotalDisc2 already includes TotalDisc1, so TotalDisc1 is not
                                // added again. With the numbers above and stages four and five at
                                // zero, TotB grows by 162.1.
                                TotB += TotalDisc2 + TotalDisc3 + TotalDisc4 + TotalDisc5;
                            }
                        }
                        if (items.getDISC_TYPE().equals("B")) {
                            Obj_EBPEX_DPROD_BONUS oBPB = new Obj_EBPEX_DPROD_BONUS();
                            ArrayList<Obj_EBPEX_DPROD_BONUS> arraylistBFB = new ArrayList<>();
                            arraylistBFB = oBPB.getDataList(items.getBPP_ID());
                            String strQtyConv, UOM3;
                            long qtesen, qtybsr;
                            long conv;
                            Obj_EMASTER oMaster = new Obj_EMASTER();
                            oMaster.getData(gPCode);
                            // ConvUnit2 is parsed only once a bonus rule type is reached. A value
                            // without "/" throws ArrayIndexOutOfBoundsException, and a non-numeric
                            // part throws NumberFormatException. For example, "5/3" gives qtybsr 5
                            // and qtesen 3.
                            String[] strArray = ConvUnit2.split("\\/");
                            qtybsr = Long.parseLong(strArray[0].trim());
                            qtesen = Long.parseLong(strArray[1].trim());
                            // A missing unit becomes "", which never equals "B". A product without
                            // Unit1 therefore never earns a big-unit bonus, and the equals check
                            // cannot throw.
                            if (oMaster.getUnit1() != null)
                                strQtyConv = oMaster.getUnit1();
                            else
                                strQtyConv = "";
                            if (oMaster.getUnit3() != null)
                                UOM3 = oMaster.getUnit3();
                            else
                                UOM3 = "";
                            oMaster.getConvUnit3();
                            // conv is taken from the ordered product, not from the bonus product,
                            // and it converts bonus big units into the quantity stored in QtyPro.
                            conv = oMaster.getConvUnit2();
                            for (Obj_EBPEX_DPROD_BONUS items4 : arraylistBFB) {
                                // A big-unit bonus fires only when the rule's UOM is "B", the
                                // ordered product's Unit1 is also exactly "B", and the first part
                                // of ConvUnit2 reaches the rule's QTY_ORD. A rule with a null UOM
                                // throws here.
                                if (items4.getUOM().equals("B") && items4.getUOM().equals(strQtyConv) && items4.getQTY_ORD() <= qtybsr) {
                                    if (GblVariabel.strSalesmanType.equals("C")) {
                                        // Any bonus line already on this order for the bonus
                                        // product is removed first, so rerunning the calculation
                                        // replaces it. If two bonus rules name the same PRODUCT_B,
                                        // the later one replaces the earlier one's line.
                                        new Obj_EJUAL_D2().DeleteData(gOrderNo, items4.getPRODUCT_B());
                                        Obj_EJUAL_D2 l_o_DDetail = new Obj_EJUAL_D2();
                                        l_o_DDetail.setOrderNo(gOrderNo);
                                        l_o_DDetail.setPCode(items4.getPRODUCT_B());
                                        // XQtyPro holds the quantity as "big/small". A big-unit
                                        // bonus of 2 is written as "2/0".
                                        l_o_DDetail.setXQtyPro((int) items4.getQTY_BONUS() + "/" + 0);
                                        // The stored quantity is bonus units times conv. For
                                        // example, QTY_BONUS 2 with conv 12 stores 24. The
                                        // fraction of QTY_BONUS is dropped before multiplying.
                                        l_o_DDetail.setQtyPro((long) items4.getQTY_BONUS() * conv);
                                        l_o_DDetail.setNoBrs((long) 1);
                                        l_o_DDetail.setSlsNo(GblVariabel.strSlsNo);
                                        l_o_DDetail.setPCODEREF(gPCode);
                                        l_o_DDetail.setUOM(items4.getUOM_B());
                                        Obj_EMASTER oMaster2 = new Obj_EMASTER();
                                        oMaster2.getData(items4.getPRODUCT_B());
                                        l_o_DDetail.setSellPrice1(oMaster2.getSellPrice1());
                                        l_o_DDetail.setSellPrice2(oMaster2.getSellPrice2());
                                        l_o_DDetail.setSellPrice3(oMaster2.getSellPrice3());
                                        Obj_EPRICE oPrice = new Obj_EPRICE();
                                        // The price list is searched with the ordered product
                                        // gPCode, while the starting prices above come from the
                                        // bonus product's master record.
                                        oPrice.getData(GblVariabel.gGHarga, gPCode);
                                        if (GblVariabel.gGHarga.trim().equals("STD") == false) {
                                            // A price-list row counts only when it has a non-empty
                                            // product code and a non-zero SellPrice1. Otherwise
                                            // the fallback below is used.
                                            if (oPrice.getPCode() != null && !oPrice.getPCode().equals("") && oPrice.getSellPrice1() != 0.0) {
                                                l_o_DDetail.setSellPrice1(oPrice.getSellPrice1());
                                                l_o_DDetail.setSellPrice2(oPrice.getSellPrice2());
                                                l_o_DDetail.setSellPrice3(oPrice.getSellPrice3());
                                            }
                                            else {
                                                // For a non-STD price group with no usable row, the
                                                // STD list is used as it stands. There is no further
                                                // fallback to the master prices, so a missing STD
                                                // row sets whatever the empty lookup holds.
                                                oPrice = new Obj_EPRICE();
                                                oPrice.getData("STD", gPCode);
                                                l_o_DDetail.setSellPrice1(oPrice.getSellPrice1());
                                                l_o_DDetail.setSellPrice2(oPrice.getSellPrice2());
                                                l_o_DDetail.setSellPrice3(oPrice.getSellPrice3());
                                            }
                                        }
                                        else {
                                            /** check pcode dan harga di master */
                                            if (oPrice.getPCode() != null && !oPrice.getPCode().equals("") && oPrice.getSellPrice1() != 0.0) {
                                                l_o_DDetail.setSellPrice1(oPrice.getSellPrice1());
                                                l_o_DDetail.setSellPrice2(oPrice.getSellPrice2());
                                                l_o_DDetail.setSellPrice3(oPrice.getSellPrice3());
                                            }
                                            else {
                                                // For the STD group with no usable row, the bonus
                                                // product's master prices set above are kept.
                                                l_o_DDetail.setSellPrice1(oMaster2.getSellPrice1());
                                                l_o_DDetail.setSellPrice2(oMaster2.getSellPrice2());
                                                l_o_DDetail.setSellPrice3(oMaster2.getSellPrice3());
                                            }
                                        }
                                        // Big-unit bonus lines are valued at SellPrice3. Amount
                                        // rounds the full product, for example 2 × 1250.5 = 2501.
                                        l_o_DDetail.setAmount(Math.round(items4.getQTY_BONUS() * l_o_DDetail.getSellPrice3()));
                                        // The cast applies only to the bonus quantity, so a
                                        // fractional quantity is truncated here, while Amount
                                        // above uses the full value. This total is not rounded.
                                        GblVariabel.gTBPAmountP += (long) items4.getQTY_BONUS() * l_o_DDetail.getSellPrice3();
                                        TotB += (long) items4.getQTY_BONUS() * l_o_DDetail.getSellPrice3();
                                        l_o_DDetail.createDetail2(l_o_DDetail);
                                    }
                                    else {
                                        // Salesmen of any type other than "C" write to the order
                                        // tables instead of the sales tables. Apart from that, the
                                        // steps are the same.
                                        new Obj_EORDER_D2().DeleteData(gOrderNo, items4.getPRODUCT_B());
                                        Obj_EORDER_D2 DDetail = new Obj_EORDER_D2();
                                        DDetail.setOrderNo(gOrderNo);
                                        DDetail.setPCode(items4.getPRODUCT_B());
                                        DDetail.setXQtyPro((int) items4.getQTY_BONUS() + "/" + 0);
                                        DDetail.setQtyPro((long) items4.getQTY_BONUS() * conv);
                                        DDetail.setNoBrs((long) 1);
                                        DDetail.setSlsNo(GblVariabel.strSlsNo);
                                        DDetail.setPCODEREF(gPCode);
                                        DDetail.setUOM(items4.getUOM_B());
                                        Obj_EMASTER oMaster2 = new Obj_EMASTER();
                                        oMaster2.getData(items4.getPRODUCT_B());
                                        DDetail.setSellPrice1(oMaster2.getSellPrice1());
                                        DDetail.setSellPrice2(oMaster2.getSellPrice2());
                                        DDetail.setSellPrice3(oMaster2.getSellPrice3());
                                        Obj_EPRICE oPrice = new Obj_EPRICE();
                                        oPrice.getData(GblVariabel.gGHarga, gPCode);
                                        if (GblVariabel.gGHarga.trim().equals("STD") == false) {
                                            if (oPrice.getPCode() != null && !oPrice.getPCode().equals("") && oPrice.getSellPrice1() != 0.0) {
                                                DDetail.setSellPrice1(oPrice.getSellPrice1());
                                                DDetail.setSellPrice2(oPrice.getSellPrice2());
                                                DDetail.setSellPrice3(oPrice.getSellPrice3());
                                            }
                                            else {
                                                oPrice = new Obj_EPRICE();
                                                oPrice.getData("STD", gPCode);
                                                DDetail.setSellPrice1(oPrice.getSellPrice1());
                                                DDetail.setSellPrice2(oPrice.getSellPrice2());
                                                DDetail.setSellPrice3(oPrice.getSellPrice3());
                                            }
                                        }
                                        else {
                                            /** check pcode dan harga di master */
                                            if (oPrice.getPCode() != null && !oPrice.getPCode().equals("") && oPrice.getSellPrice1() != 0.0) {
                                                DDetail.setSellPrice1(oPrice.getSellPrice1());
                                                DDetail.setSellPrice2(oPrice.getSellPrice2());
                                                DDetail.setSellPrice3(oPrice.getSellPrice3());
                                            }
                                            else {
                                                DDetail.setSellPrice1(oMaster2.getSellPrice1());
                                                DDetail.setSellPrice2(oMaster2.getSellPrice2());
                                                DDetail.setSellPrice3(oMaster2.getSellPrice3());
                                            }
                                        }
                                        DDetail.setAmount(Math.round(items4.getQTY_BONUS() * DDetail.getSellPrice3()));
                                        GblVariabel.gTBPAmountP += (long) items4.getQTY_BONUS() * DDetail.getSellPrice3();
                                        TotB += (long) items4.getQTY_BONUS() * DDetail.getSellPrice3();
                                        DDetail.createDetail2(DDetail);
                                    }
                                }
                                // A small-unit bonus fires only when the rule's UOM is "K", the
                                // ordered product's Unit3 is also exactly "K", and the ordered
                                // quantity is strictly greater than the second part of ConvUnit2.
                                // Both this check and the big-unit check run, so one rule row
                                // could only match one of them.
                                if (items4.getUOM().equals("K") && items4.getUOM().equals(UOM3) && items4.getQTY_ORD() > qtesen) {
                                    if (GblVariabel.strSalesmanType.equals("C")) {
                                        new Obj_EJUAL_D2().DeleteData(gOrderNo, items4.getPRODUCT_B());
                                        Obj_EJUAL_D2 l_o_DDetail = new Obj_EJUAL_D2();
                                        l_o_DDetail.setOrderNo(gOrderNo);
                                        l_o_DDetail.setPCode(items4.getPRODUCT_B());
                                        // A small-unit bonus of 3 is written as "0/3".
                                        l_o_DDetail.setXQtyPro("0" + "/" + (int) items4.getQTY_BONUS());
                                        // Small units are stored without conversion.
                                        l_o_DDetail.setQtyPro((long) items4.getQTY_BONUS());
                                        l_o_DDetail.setNoBrs((long) 1);
                                        l_o_DDetail.setSlsNo(GblVariabel.strSlsNo);
                                        l_o_DDetail.setPCODEREF(gPCode);
                                        l_o_DDetail.setUOM(items4.getUOM_B());
                                        Obj_EMASTER oMaster2 = new Obj_EMASTER();
                                        oMaster2.getData(items4.getPRODUCT_B());
                                        l_o_DDetail.setSellPrice1(oMaster2.getSellPrice1());
                                        l_o_DDetail.setSellPrice2(oMaster2.getSellPrice2());
                                        l_o_DDetail.setSellPrice3(oMaster2.getSellPrice3());
                                        Obj_EPRICE oPrice = new Obj_EPRICE();
                                        oPrice.getData(GblVariabel.gGHarga, gPCode);
                                        if (GblVariabel.gGHarga.trim().equals("STD") == false) {
                                            if (oPrice.getPCode() != null && !oPrice.getPCode().equals("") && oPrice.getSellPrice1() != 0.0) {
                                                l_o_DDetail.setSellPrice1(oPrice.getSellPrice1());
                                                l_o_DDetail.setSellPrice2(oPrice.getSellPrice2());
                                                l_o_DDetail.setSellPrice3(oPrice.getSellPrice3());
                                            }
                                            else {
                                                oPrice = new Obj_EPRICE();
                                                oPrice.getData("STD", gPCode);
                                                l_o_DDetail.setSellPrice1(oPrice.getSellPrice1());
                                                l_o_DDetail.setSellPrice2(oPrice.getSellPrice2());
                                                l_o_DDetail.setSellPrice3(oPrice.getSellPrice3());
                                            }
                                        }
                                        else {
                                            /** check pcode dan harga di master */
                                            if (oPrice.getPCode() != null && !oPrice.getPCode().equals("") && oPrice.getSellPrice1() != 0.0) {
                                                l_o_DDetail.setSellPrice1(oPrice.getSellPrice1());
                                                l_o_DDetail.setSellPrice2(oPrice.getSellPrice2());
                                                l_o_DDetail.setSellPrice3(oPrice.getSellPrice3());
                                            }
                                            else {
                                                l_o_DDetail.setSellPrice1(oMaster2.getSellPrice1());
                                                l_o_DDetail.setSellPrice2(oMaster2.getSellPrice2());
                                                l_o_DDetail.setSellPrice3(oMaster2.getSellPrice3());
                                            }
                                        }
                                        // Small-unit bonus lines are valued at SellPrice1 rather
                                        // than SellPrice3.
                                        l_o_DDetail.setAmount(Math.round(items4.getQTY_BONUS() * l_o_DDetail.getSellPrice1()));
                                        GblVariabel.gTBPAmountP += (long) items4.getQTY_BONUS() * l_o_DDetail.getSellPrice1();
                                        TotB += (long) items4.getQTY_BONUS() * l_o_DDetail.getSellPrice1();
                                        l_o_DDetail.createDetail2(l_o_DDetail);
                                    }
                                    else {
                                        new Obj_EORDER_D2().DeleteData(gOrderNo, items4.getPRODUCT_B());
                                        Obj_EORDER_D2 DDetail = new Obj_EORDER_D2();
                                        DDetail.setOrderNo(gOrderNo);
                                        DDetail.setPCode(items4.getPRODUCT_B());
                                        DDetail.setXQtyPro("0" + "/" + (int) items4.getQTY_BONUS());
                                        DDetail.setQtyPro((long) items4.getQTY_BONUS());
                                        DDetail.setNoBrs((long) 1);
                                        DDetail.setSlsNo(GblVariabel.strSlsNo);
                                        DDetail.setPCODEREF(gPCode);
                                        DDetail.setUOM(items4.getUOM_B());
                                        Obj_EMASTER oMaster2 = new Obj_EMASTER();
                                        oMaster2.getData(items4.getPRODUCT_B());
                                        DDetail.setSellPrice1(oMaster2.getSellPrice1());
                                        DDetail.setSellPrice2(oMaster2.getSellPrice2());
                                        DDetail.setSellPrice3(oMaster2.getSellPrice3());
                                        Obj_EPRICE oPrice = new Obj_EPRICE();
                                        oPrice.getData(GblVariabel.gGHarga, gPCode);
                                        if (GblVariabel.gGHarga.trim().equals("STD") == false) {
                                            if (oPrice.getPCode() != null && !oPrice.getPCode().equals("") && oPrice.getSellPrice1() != 0.0) {
                                                DDetail.setSellPrice1(oPrice.getSellPrice1());
                                                DDetail.setSellPrice2(oPrice.getSellPrice2());
                                                DDetail.setSellPrice3(oPrice.getSellPrice3());
                                            }
                                            else {
                                                oPrice = new Obj_EPRICE();
                                                oPrice.getData("STD", gPCode);
                                                DDetail.setSellPrice1(oPrice.getSellPrice1());
                                                DDetail.setSellPrice2(oPrice.getSellPrice2());
                                                DDetail.setSellPrice3(oPrice.getSellPrice3());
                                            }
                                        }
                                        else {
                                            /** check pcode dan harga di master */
                                            if (oPrice.getPCode() != null && !oPrice.getPCode().equals("") && oPrice.getSellPrice1() != 0.0) {
                                                DDetail.setSellPrice1(oPrice.getSellPrice1());
                                                DDetail.setSellPrice2(oPrice.getSellPrice2());
                                                DDetail.setSellPrice3(oPrice.getSellPrice3());
                                            }
                                            else {
                                                DDetail.setSellPrice1(oMaster2.getSellPrice1());
                                                DDetail.setSellPrice2(oMaster2.getSellPrice2());
                                                DDetail.setSellPrice3(oMaster2.getSellPrice3());
                                            }
                                        }
                                        DDetail.setAmount(Math.round(items4.getQTY_BONUS() * DDetail.getSellPrice1()));
                                        GblVariabel.gTBPAmountP += (long) items4.getQTY_BONUS() * DDetail.getSellPrice1();
                                        TotB += (long) items4.getQTY_BONUS() * DDetail.getSellPrice1();
                                        DDetail.createDetail2(DDetail);
                                    }
                                }
                            }
                        }
                        // Quantity-type rules combine a percentage of gAmount with fixed amounts.
                        if (items.getDISC_TYPE().equals("Q")) {
                            Obj_EBPEX_DPROD_QTY oBPQty = new Obj_EBPEX_DPROD_QTY();
                            ArrayList<Obj_EBPEX_DPROD_QTY> arraylistBTQ = new ArrayList<>();
                            arraylistBTQ = oBPQty.getDataList(items.getBPP_ID());
                            for (Obj_EBPEX_DPROD_QTY items5 : arraylistBTQ) {
                                // For example, DISC_P 2 and DISC_D 1 on gAmount 1000 give 30.
                                // Adding DISC_AMT_P 500 gives 530 toward TotB.
                                double TotalDisc1 = ((items5.getDISC_P() + items5.getDISC_D()) * gAmount) / 100;
                                double TotalAmount = items5.getDISC_AMT_P() + items5.getDISC_AMT_D();
                                GblVariabel.gTBPDiscD1 += items5.getDISC_D();
                                GblVariabel.gTBPDiscP1 += items5.getDISC_P();
                                // Only the fixed amounts feed gTBPAmountD and gTBPAmountP. The
                                // percentage part goes only into the rate totals and TotB.
                                GblVariabel.gTBPAmountD += items5.getDISC_AMT_D();
                                GblVariabel.gTBPAmountP += items5.getDISC_AMT_P();
                                TotB += TotalDisc1 + TotalAmount;
                            }
                        }
                        // Any non-null type other than F, B or Q reads from the amount table.
                        // Because the types are exclusive, exactly one of the four blocks runs for
                        // each detail row.
                        if (items.getDISC_TYPE().equals("Q") == false && items.getDISC_TYPE().equals("B") == false && items.getDISC_TYPE().equals("F") == false) {
                            Obj_EBPEX_DPROD_AMOUNT oBPAm = new Obj_EBPEX_DPROD_AMOUNT();
                            ArrayList<Obj_EBPEX_DPROD_AMOUNT> arraylistBTP = new ArrayList<>();
                            arraylistBTP = oBPAm.getDataList(items.getBPP_ID());
                            for (Obj_EBPEX_DPROD_AMOUNT item : arraylistBTP) {
                                // This uses the same rule as the quantity type: (P + D) percent of
                                // gAmount, plus the two fixed amounts.
                                double TotalDisc1 = ((item.getDISC_P() + item.getDISC_D()) * gAmount) / 100;
                                double TotalAmount = item.getDISC_AMT_P() + item.getDISC_AMT_D();
                                GblVariabel.gTBPDiscD1 += item.getDISC_D();
                                GblVariabel.gTBPDiscP1 += item.getDISC_P();
                                GblVariabel.gTBPAmountD += item.getDISC_AMT_D();
                                GblVariabel.gTBPAmountP += item.getDISC_AMT_P();
                                TotB += TotalDisc1 + TotalAmount;
                            }
                        }
                    }
                }
            }
        }
        else {
            // Regular rules are looked up through the customer link table, filtered by gByCust and
            // ExceptionDisc.
            ArrayList<Obj_EBP_DCUST> arraylistBTC = new ArrayList<>();
            arraylistBTC = oEBPDCUST.getDataList(gCustCode, gBrsCode, gByCust, ExceptionDisc);
            for (Obj_EBP_DCUST items1 : arraylistBTC) {
                Obj_EBP_H oEBP = new Obj_EBP_H();
                oEBP.getData(items1.getBPH_ID(), CodePrinc);
                // A linked header is used only if it loads with a non-empty principal code, which
                // the lookup with CodePrinc is expected to supply. Otherwise its rules are
                // ignored.
                if (oEBP.getPRINCIPAL_CODE() != null && !oEBP.getPRINCIPAL_CODE().equals("")) {
                    Obj_EBP_DPROD oEBPD = new Obj_EBP_DPROD();
                    ArrayList<Obj_EBP_DPROD> arraylistBFD = new ArrayList<>();
                    // From here on, each rule type follows the same rules as the exception branch
                    // above.
                    arraylistBFD = oEBPD.getDataList(items1.getBPH_ID(), gStartDate, gEndDate, gPCode);
                    for (Obj_EBP_DPROD items : arraylistBFD) {
                        if (items.getDISC_TYPE() != null) {
                            if (items.getDISC_TYPE().equals("F")) {
                                Obj_EBP_DPROD_FIX oBPFix = new Obj_EBP_DPROD_FIX();
                                ArrayList<Obj_EBP_DPROD_FIX> arraylistBFG = new ArrayList<>();
                                arraylistBFG = oBPFix.getDataList(items.getBPP_ID());
                                for (Obj_EBP_DPROD_FIX items2 : arraylistBFG) {
                                    // This is the same five-stage cascade as the exception fix
                                    // rules, with the same example: 1000 at 10% then 5% gives
                                    // TotalDisc2 of 145.
                                    double TotalDisc1 = ((items2.getDISC1_P() + items2.getDISC1_D()) * gAmount) / 100;
                                    double total2 = gAmount - TotalDisc1;
                                    double TotalDisc2 = TotalDisc1 + (total2 * (items2.getDISC2_P() + items2.getDISC2_D()) / 100);
                                    double total3 = gAmount - TotalDisc2;
                                    double TotalDisc3 = total3 * (items2.getDISC3_P() + items2.getDISC3_D()) / 100;
                                    double total4 = gAmount - (TotalDisc2 + TotalDisc3);
                                    double TotalDisc4 = total4 * (items2.getDISC4_P() + items2.getDISC4_D()) / 100;
                                    double total5 = gAmount - (TotalDisc2 + TotalDisc3 + TotalDisc4);
                                    double TotalDisc5 = total5 * (items2.getDISC5_P() + items2.getDISC5_D()) / 100;
                                    GblVariabel.gTBPDiscD1 += items2.getDISC1_D();
                                    GblVariabel.gTBPDiscD2 += items2.getDISC2_D();
                                    GblVariabel.gTBPDiscD3 += items2.getDISC3_D();
                                    GblVariabel.gTBPDiscD4 += items2.getDISC4_D();
                                    GblVariabel.gTBPDiscD5 += items2.getDISC5_D();
                                    GblVariabel.gTBPDiscP1 += items2.getDISC1_P();
                                    GblVariabel.gTBPDiscP2 += items2.getDISC2_P();
                                    GblVariabel.gTBPDiscP3 += items2.getDISC3_P();
                                    GblVariabel.gTBPDiscP4 += items2.getDISC4_P();
                                    GblVariabel.gTBPDiscP5 += items2.getDISC5_P();
                                    TotB += TotalDisc2 + TotalDisc3 + TotalDisc4 + TotalDisc5;
                                }
                            }
                            if (items.getDISC_TYPE().equals("B")) {
                                Obj_EBP_DPROD_BONUS oBB = new Obj_EBP_DPROD_BONUS();
                                ArrayList<Obj_EBP_DPROD_BONUS> arraylistBFB = new ArrayList<>();
                                arraylistBFB = oBB.getDataList(items.getBPP_ID());
                                String strQtyConv, UOM3;
                                long qtesen, qtybsr;
                                long conv;
                                Obj_EMASTER oMaster = new Obj_EMASTER();
                                oMaster.getData(gPCode);
                                // This is the same "a/b" parse as above, and it fails the same way
                                // on a malformed ConvUnit2.
                                String[] strArray = ConvUnit2.split("\\/");
                                qtybsr = Long.parseLong(strArray[0].trim());
                                qtesen = Long.parseLong(strArray[1].trim());
                                if (oMaster.getUnit1() != null)
                                    strQtyConv = oMaster.getUnit1();
                                else
                                    strQtyConv = "";
                                if (oMaster.getUnit3() != null)
                                    UOM3 = oMaster.getUnit3();
                                else
                                    UOM3 = "";
                                oMaster.getConvUnit3();
                                conv = oMaster.getConvUnit2();
                                for (Obj_EBP_DPROD_BONUS items4 : arraylistBFB) {
                                    // The big-unit condition is the same as above: the rule UOM
                                    // and Unit1 must both be "B", and the first part must reach
                                    // the rule's QTY_ORD.
                                    if (items4.getUOM().equals("B") && items4.getUOM().equals(strQtyConv) && items4.getQTY_ORD() <= qtybsr) {
                                        if (GblVariabel.strSalesmanType.equals("C")) {
                                            // Replaces an existing bonus line for this product on
                                            // the order.
                                            new Obj_EJUAL_D2().DeleteData(gOrderNo, items4.getPRODUCT_B());
                                            Obj_EJUAL_D2 l_o_DDetail = new Obj_EJUAL_D2();
                                            l_o_DDetail.setOrderNo(gOrderNo);
                                            l_o_DDetail.setPCode(items4.getPRODUCT_B());
                                            l_o_DDetail.setXQtyPro((int) items4.getQTY_BONUS() + "/" + 0);
                                            l_o_DDetail.setQtyPro((long) items4.getQTY_BONUS() * conv);
                                            l_o_DDetail.setNoBrs((long) 1);
                                            l_o_DDetail.setSlsNo(GblVariabel.strSlsNo);
                                            l_o_DDetail.setPCODEREF(gPCode);
                                            l_o_DDetail.setUOM(items4.getUOM_B());
                                            Obj_EMASTER oMaster2 = new Obj_EMASTER();
                                            oMaster2.getData(items4.getPRODUCT_B());
                                            l_o_DDetail.setSellPrice1(oMaster2.getSellPrice1());
                                            l_o_DDetail.setSellPrice2(oMaster2.getSellPrice2());
                                            l_o_DDetail.setSellPrice3(oMaster2.getSellPrice3());
                                            Obj_EPRICE oPrice = new Obj_EPRICE();
                                            // The price is looked up by the ordered product.
                                            // Non-STD groups fall back to STD, and STD falls back
                                            // to the bonus product's master prices.
                                            oPrice.getData(GblVariabel.gGHarga, gPCode);
                                            if (GblVariabel.gGHarga.trim().equals("STD") == false) {
                                                if (oPrice.getPCode() != null && !oPrice.getPCode().equals("") && oPrice.getSellPrice1() != 0.0) {
                                                    l_o_DDetail.setSellPrice1(oPrice.getSellPrice1());
                                                    l_o_DDetail.setSellPrice2(oPrice.getSellPrice2());
                                                    l_o_DDetail.setSellPrice3(oPrice.getSellPrice3());
                                                }
                                                else {
                                                    oPrice = new Obj_EPRICE();
                                                    oPrice.getData("STD", gPCode);
                                                    l_o_DDetail.setSellPrice1(oPrice.getSellPrice1());
                                                    l_o_DDetail.setSellPrice2(oPrice.getSellPrice2());
                                                    l_o_DDetail.setSellPrice3(oPrice.getSellPrice3());
                                                }
                                            }
                                            else {
                                                /** check pcode dan harga di master */
                                                if (oPrice.getPCode() != null && !oPrice.getPCode().equals("") && oPrice.getSellPrice1() != 0.0) {
                                                    l_o_DDetail.setSellPrice1(oPrice.getSellPrice1());
                                                    l_o_DDetail.setSellPrice2(oPrice.getSellPrice2());
                                                    l_o_DDetail.setSellPrice3(oPrice.getSellPrice3());
                                                }
                                                else {
                                                    l_o_DDetail.setSellPrice1(oMaster2.getSellPrice1());
                                                    l_o_DDetail.setSellPrice2(oMaster2.getSellPrice2());
                                                    l_o_DDetail.setSellPrice3(oMaster2.getSellPrice3());
                                                }
                                            }
                                            // Big-unit bonus value at SellPrice3. As above, the
                                            // totals use the truncated quantity without rounding.
                                            l_o_DDetail.setAmount(Math.round(items4.getQTY_BONUS() * l_o_DDetail.getSellPrice3()));
                                            GblVariabel.gTBPAmountP += (long) items4.getQTY_BONUS() * l_o_DDetail.getSellPrice3();
                                            TotB += (long) items4.getQTY_BONUS() * l_o_DDetail.getSellPrice3();
                                            l_o_DDetail.createDetail2(l_o_DDetail);
                                        }
                                        else {
                                            new Obj_EORDER_D2().DeleteData(gOrderNo, items4.getPRODUCT_B());
                                            Obj_EORDER_D2 DDetail = new Obj_EORDER_D2();
                                            DDetail.setOrderNo(gOrderNo);
                                            DDetail.setPCode(items4.getPRODUCT_B());
                                            DDetail.setXQtyPro((int) items4.getQTY_BONUS() + "/" + 0);
                                            DDetail.setQtyPro((long) items4.getQTY_BONUS() * conv);
                                            DDetail.setNoBrs((long) 1);
                                            DDetail.setSlsNo(GblVariabel.strSlsNo);
                                            DDetail.setPCODEREF(gPCode);
                                            DDetail.setUOM(items4.getUOM_B());
                                            Obj_EMASTER oMaster2 = new Obj_EMASTER();
                                            oMaster2.getData(items4.getPRODUCT_B());
                                            DDetail.setSellPrice1(oMaster2.getSellPrice1());
                                            DDetail.setSellPrice2(oMaster2.getSellPrice2());
                                            DDetail.setSellPrice3(oMaster2.getSellPrice3());
                                            Obj_EPRICE oPrice = new Obj_EPRICE();
                                            oPrice.getData(GblVariabel.gGHarga, gPCode);
                                            if (GblVariabel.gGHarga.trim().equals("STD") == false) {
                                                if (oPrice.getPCode() != null && !oPrice.getPCode().equals("") && oPrice.getSellPrice1() != 0.0) {
                                                    DDetail.setSellPrice1(oPrice.getSellPrice1());
                                                    DDetail.setSellPrice2(oPrice.getSellPrice2());
                                                    DDetail.setSellPrice3(oPrice.getSellPrice3());
                                                }
                                                else {
                                                    oPrice = new Obj_EPRICE();
                                                    oPrice.getData("STD", gPCode);
                                                    DDetail.setSellPrice1(oPrice.getSellPrice1());
                                                    DDetail.setSellPrice2(oPrice.getSellPrice2());
                                                    DDetail.setSellPrice3(oPrice.getSellPrice3());
                                                }
                                            }
                                            else {
                                                /** check pcode dan harga di master */
                                                if (oPrice.getPCode() != null && !oPrice.getPCode().equals("") && oPrice.getSellPrice1() != 0.0) {
                                                    DDetail.setSellPrice1(oPrice.getSellPrice1());
                                                    DDetail.setSellPrice2(oPrice.getSellPrice2());
                                                    DDetail.setSellPrice3(oPrice.getSellPrice3());
                                                }
                                                else {
                                                    DDetail.setSellPrice1(oMaster2.getSellPrice1());
                                                    DDetail.setSellPrice2(oMaster2.getSellPrice2());
                                                    DDetail.setSellPrice3(oMaster2.getSellPrice3());
                                                }
                                            }
                                            DDetail.setAmount(Math.round(items4.getQTY_BONUS() * DDetail.getSellPrice3()));
                                            GblVariabel.gTBPAmountP += (long) items4.getQTY_BONUS() * DDetail.getSellPrice3();
                                            TotB += (long) items4.getQTY_BONUS() * DDetail.getSellPrice3();
                                            DDetail.createDetail2(DDetail);
                                        }
                                    }
                                    // The small-unit condition is the same as above: the rule UOM
                                    // and Unit3 must both be "K", and the ordered quantity must
                                    // exceed the second part.
                                    if (items4.getUOM().equals("K") && items4.getUOM().equals(UOM3) && items4.getQTY_ORD() > qtesen) {
                                        if (GblVariabel.strSalesmanType.equals("C")) {
                                            new Obj_EJUAL_D2().DeleteData(gOrderNo, items4.getPRODUCT_B());
                                            Obj_EJUAL_D2 l_o_DDetail = new Obj_EJUAL_D2();
                                            l_o_DDetail.setOrderNo(gOrderNo);
                                            l_o_DDetail.setPCode(items4.getPRODUCT_B());
                                            l_o_DDetail.setXQtyPro("0" + "/" + (int) items4.getQTY_BONUS());
                                            l_o_DDetail.setQtyPro((long) items4.getQTY_BONUS());
                                            l_o_DDetail.setNoBrs((long) 1);
                                            l_o_DDetail.setSlsNo(GblVariabel.strSlsNo);
                                            l_o_DDetail.setPCODEREF(gPCode);
                                            l_o_DDetail.setUOM(items4.getUOM_B());
                                            Obj_EMASTER oMaster2 = new Obj_EMASTER();
                                            oMaster2.getData(items4.getPRODUCT_B());
                                            l_o_DDetail.setSellPrice1(oMaster2.getSellPrice1());
                                            l_o_DDetail.setSellPrice2(oMaster2.getSellPrice2());
                                            l_o_DDetail.setSellPrice3(oMaster2.getSellPrice3());
                                            Obj_EPRICE oPrice = new Obj_EPRICE();
                                            oPrice.getData(GblVariabel.gGHarga, gPCode);
                                            if (GblVariabel.gGHarga.trim().equals("STD") == false) {
                                                if (oPrice.getPCode() != null && !oPrice.getPCode().equals("") && oPrice.getSellPrice1() != 0.0) {
                                                    l_o_DDetail.setSellPrice1(oPrice.getSellPrice1());
                                                    l_o_DDetail.setSellPrice2(oPrice.getSellPrice2());
                                                    l_o_DDetail.setSellPrice3(oPrice.getSellPrice3());
                                                }
                                                else {
                                                    oPrice = new Obj_EPRICE();
                                                    oPrice.getData("STD", gPCode);
                                                    l_o_DDetail.setSellPrice1(oPrice.getSellPrice1());
                                                    l_o_DDetail.setSellPrice2(oPrice.getSellPrice2());
                                                    l_o_DDetail.setSellPrice3(oPrice.getSellPrice3());
                                                }
                                            }
                                            else {
                                                /** check pcode dan harga di master */
                                                if (oPrice.getPCode() != null && !oPrice.getPCode().equals("") && oPrice.getSellPrice1() != 0.0) {
                                                    l_o_DDetail.setSellPrice1(oPrice.getSellPrice1());
                                                    l_o_DDetail.setSellPrice2(oPrice.getSellPrice2());
                                                    l_o_DDetail.setSellPrice3(oPrice.getSellPrice3());
                                                }
                                                else {
                                                    l_o_DDetail.setSellPrice1(oMaster2.getSellPrice1());
                                                    l_o_DDetail.setSellPrice2(oMaster2.getSellPrice2());
                                                    l_o_DDetail.setSellPrice3(oMaster2.getSellPrice3());
                                                }
                                            }
                                            // Small-unit bonus value at SellPrice1.
                                            l_o_DDetail.setAmount(Math.round(items4.getQTY_BONUS() * l_o_DDetail.getSellPrice1()));
                                            GblVariabel.gTBPAmountP += (long) items4.getQTY_BONUS() * l_o_DDetail.getSellPrice1();
                                            TotB += (long) items4.getQTY_BONUS() * l_o_DDetail.getSellPrice1();
                                            l_o_DDetail.createDetail2(l_o_DDetail);
                                        }
                                        else {
                                            new Obj_EORDER_D2().DeleteData(gOrderNo, items4.getPRODUCT_B());
                                            Obj_EORDER_D2 DDetail = new Obj_EORDER_D2();
                                            DDetail.setOrderNo(gOrderNo);
                                            DDetail.setPCode(items4.getPRODUCT_B());
                                            DDetail.setXQtyPro("0" + "/" + (int) items4.getQTY_BONUS());
                                            DDetail.setQtyPro((long) items4.getQTY_BONUS());
                                            DDetail.setNoBrs((long) 1);
                                            DDetail.setSlsNo(GblVariabel.strSlsNo);
                                            DDetail.setPCODEREF(gPCode);
                                            DDetail.setUOM(items4.getUOM_B());
                                            Obj_EMASTER oMaster2 = new Obj_EMASTER();
                                            oMaster2.getData(items4.getPRODUCT_B());
                                            DDetail.setSellPrice1(oMaster2.getSellPrice1());
                                            DDetail.setSellPrice2(oMaster2.getSellPrice2());
                                            DDetail.setSellPrice3(oMaster2.getSellPrice3());
                                            Obj_EPRICE oPrice = new Obj_EPRICE();
                                            oPrice.getData(GblVariabel.gGHarga, gPCode);
                                            if (GblVariabel.gGHarga.trim().equals("STD") == false) {
                                                if (oPrice.getPCode() != null && !oPrice.getPCode().equals("") && oPrice.getSellPrice1() != 0.0) {
                                                    DDetail.setSellPrice1(oPrice.getSellPrice1());
                                                    DDetail.setSellPrice2(oPrice.getSellPrice2());
                                                    DDetail.setSellPrice3(oPrice.getSellPrice3());
                                                }
                                                else {
                                                    oPrice = new Obj_EPRICE();
                                                    oPrice.getData("STD", gPCode);
                                                    DDetail.setSellPrice1(oPrice.getSellPrice1());
                                                    DDetail.setSellPrice2(oPrice.getSellPrice2());
                                                    DDetail.setSellPrice3(oPrice.getSellPrice3());
                                                }
                                            }
                                            else {
                                                /** check pcode dan harga di master */
                                                if (oPrice.getPCode() != null && !oPrice.getPCode().equals("") && oPrice.getSellPrice1() != 0.0) {
                                                    DDetail.setSellPrice1(oPrice.getSellPrice1());
                                                    DDetail.setSellPrice2(oPrice.getSellPrice2());
                                                    DDetail.setSellPrice3(oPrice.getSellPrice3());
                                                }
                                                else {
                                                    DDetail.setSellPrice1(oMaster2.getSellPrice1());
                                                    DDetail.setSellPrice2(oMaster2.getSellPrice2());
                                                    DDetail.setSellPrice3(oMaster2.getSellPrice3());
                                                }
                                            }
                                            DDetail.setAmount(Math.round(items4.getQTY_BONUS() * DDetail.getSellPrice1()));
                                            GblVariabel.gTBPAmountP += (long) items4.getQTY_BONUS() * DDetail.getSellPrice1();
                                            TotB += (long) items4.getQTY_BONUS() * DDetail.getSellPrice1();
                                            DDetail.createDetail2(DDetail);
                                        }
                                    }
                                }
                            }
                            // Quantity-type rules for the regular branch: a percentage of gAmount
                            // plus the fixed amounts.
                            if (items.getDISC_TYPE().equals("Q")) {
                                Obj_EBP_DPROD_QTY oBPQty = new Obj_EBP_DPROD_QTY();
                                ArrayList<Obj_EBP_DPROD_QTY> arraylistBFQ = new ArrayList<>();
                                arraylistBFQ = oBPQty.getDataList(items.getBPP_ID());
                                for (Obj_EBP_DPROD_QTY items5 : arraylistBFQ) {
                                    double TotalDisc1 = ((items5.getDISC_P() + items5.getDISC_D()) * gAmount) / 100;
                                    double TotalAmount = items5.getDISC_AMT_P() + items5.getDISC_AMT_D();
                                    GblVariabel.gTBPDiscD1 += items5.getDISC_D();
                                    GblVariabel.gTBPDiscP1 += items5.getDISC_P();
                                    GblVariabel.gTBPAmountD += items5.getDISC_AMT_D();
                                    GblVariabel.gTBPAmountP += items5.getDISC_AMT_P();
                                    TotB += TotalDisc1 + TotalAmount;
                                }
                            }
                            // Any other non-null type reads the amount table, the same as in the
                            // exception branch.
                            if (items.getDISC_TYPE().equals("Q") == false && items.getDISC_TYPE().equals("B") == false && items.getDISC_TYPE().equals("F") == false) {
                                Obj_EBP_DPROD_AMOUNT oBPAm = new Obj_EBP_DPROD_AMOUNT();
                                ArrayList<Obj_EBP_DPROD_AMOUNT> arraylistBFP = new ArrayList<>();
                                arraylistBFP = oBPAm.getDataList(items.getBPP_ID());
                                for (Obj_EBP_DPROD_AMOUNT item : arraylistBFP) {
                                    double TotalDisc1 = ((item.getDISC_P() + item.getDISC_D()) * gAmount) / 100;
                                    double TotalAmount = item.getDISC_AMT_P() + item.getDISC_AMT_D();
                                    GblVariabel.gTBPDiscD1 += item.getDISC_D();
                                    GblVariabel.gTBPDiscP1 += item.getDISC_P();
                                    GblVariabel.gTBPAmountD += item.getDISC_AMT_D();
                                    GblVariabel.gTBPAmountP += item.getDISC_AMT_P();
                                    TotB += TotalDisc1 + TotalAmount;
                                }
                            }
                        }
                    }
                }
            }
        }
        // The result is written only when something was earned. When TotB is zero, gTBPDisc keeps
        // its earlier value and any earlier promotion-amount row for this order and product is
        // left in place.
        if (TotB > 0) {
            // gTBPDisc is overwritten, not added to, so it holds only this line's total.
            GblVariabel.gTBPDisc = TotB;
            if (GblVariabel.strSalesmanType.equals("C")) {
                // Delete before create, so that recalculating the same order and product replaces
                // the row instead of duplicating it.
                new Obj_EJUAL_D3().DeleteData(gOrderNo, gPCode);
                Obj_EJUAL_D3 DUAL = new Obj_EJUAL_D3();
                DUAL.setOrderNo(gOrderNo);
                // The promotion row is always written with NoBrs 1.
                DUAL.setNoBrs((long) 1);
                DUAL.setPCode(gPCode);
                DUAL.setSlsNo(GblVariabel.strSlsNo);
                DUAL.setProAmount(TotB);
                DUAL.createDetail3(DUAL);
            }
            else {
                // For salesmen of any type other than "C", the promotion amount goes to the order
                // table. It is also deleted first so it is not duplicated.
                new Obj_EORDER_D3().DeleteData(gOrderNo, gPCode);
                Obj_EORDER_D3 DUA2 = new Obj_EORDER_D3();
                DUA2.setOrderNo(gOrderNo);
                DUA2.setNoBrs((long) 1);
                DUA2.setPCode(gPCode);
                DUA2.setSlsNo(GblVariabel.strSlsNo);
                DUA2.setProAmount(TotB);
                DUA2.createDetail3(DUA2);
            }
        }
    }


    // Works out the BP discounts for a product and writes the resulting bonus and discount
    // detail rows for an order.
    public static void BPDiscPCodeTanpaRound(String mORDER_NO, String mPRINCIPAL_CODE,
                                             String mCUST_CODE, String mPCODE,
                                             String mBRANCH_CODE,
                                             String mAGREE_DATE_SERVER,
                                             String mCLOSE_DATE_SERVER, String mQTY,
                                             double mAmountOrder, String mCUSTOMER_GROUP,
                                             long mCUSTOMER_ID) {
        // lDisc1..lDisc5 are reused as scratch values by every discount row below and are
        // overwritten on each pass. Only lTotDisc carries a value from one row to the next, and it
        // becomes the ProAmount written at the end.
        double lDisc1 = 0;
        double lDisc2 = 0;
        double lDisc3 = 0;
        double lDisc4 = 0;
        double lDisc5 = 0;
        double lTotDisc = 0;
        // Last bonus quantity formatted as "big/small". Each bonus row sets it just before writing
        // its detail, so nothing reads a value left from an earlier row.
        String lcXQty = "";

        Obj_EBPEX_H vEBP_H = new Obj_EBPEX_H();
        Obj_EBP_DCUST vEBP_DCUST = new Obj_EBP_DCUST();
        Obj_EBPEX_H vEBPEX_H = new Obj_EBPEX_H();
        List<Obj_EBPEX_H> lvEBPEX_H = new ArrayList<Obj_EBPEX_H>();
        // First tier: extension headers looked up by principal, customer and branch. The second
        // tier (extension customer list) and the third (plain BP customer list) are used only when
        // this list is empty. At most one tier contributes to an order line.
        lvEBPEX_H = vEBPEX_H.getDataList(mPRINCIPAL_CODE, mCUST_CODE, mBRANCH_CODE);
        if (lvEBPEX_H.size() > 0) {
            // lTotDisc is already 0 here. Resetting it at the head of each tier makes that tier's
            // total the only one written, whatever was summed before.
            lTotDisc = 0;
            for (Obj_EBPEX_H mEBPEX_H : lvEBPEX_H) {
                Obj_EBPEX_DPROD vEBPEX_DPROD = new Obj_EBPEX_DPROD();
                List<Obj_EBPEX_DPROD> lvEBPEX_DPROD = new ArrayList<Obj_EBPEX_DPROD>();
                // Product rows are filtered by header, agreement date, close date and product
                // code. Every row returned adds to the same lTotDisc and GblVariabel totals, so
                // two rows for the same product both count.
                lvEBPEX_DPROD = vEBPEX_DPROD.getDataList(mEBPEX_H.getBPH_ID(), mAGREE_DATE_SERVER, mCLOSE_DATE_SERVER, mPCODE);
                for (Obj_EBPEX_DPROD xEBPEX_DPROD : lvEBPEX_DPROD) {
                    // A row with a null DISC_TYPE is skipped entirely. The checks below compare
                    // exact, case-sensitive strings; anything other than "F", "B" or "Q" falls to
                    // the amount branch further down.
                    if (xEBPEX_DPROD.getDISC_TYPE() != null) {
                        if (xEBPEX_DPROD.getDISC_TYPE().equals("F")) {
                            Obj_EBPEX_DPROD_FIX vEBPEX_DPROD_FIX = new Obj_EBPEX_DPROD_FIX();
                            List<Obj_EBPEX_DPROD_FIX> lvEBPEX_DPROD_FIX = new ArrayList<Obj_EBPEX_DPROD_FIX>();
                            lvEBPEX_DPROD_FIX = vEBPEX_DPROD_FIX.getDataList(xEBPEX_DPROD.getBPP_ID());

                            for (Obj_EBPEX_DPROD_FIX xEBPEX_DPROD_FIX : lvEBPEX_DPROD_FIX) {
                                // Each level's percentage is the sum of its P and D parts. Level 1
                                // applies to the full order amount. Example: amount 1000 with
                                // DISC1_P 6 and DISC1_D 4 gives (6+4)*1000/100 = 100.
                                lDisc1 = ((xEBPEX_DPROD_FIX.getDISC1_P() + xEBPEX_DPROD_FIX.getDISC1_D()) * mAmountOrder) / 100;
                                // lDisc2 is cumulative: it already includes lDisc1 plus level 2
                                // taken on what is left. Example: 1000 with lDisc1 100 and level 2
                                // at 5% gives 100 + 900*5/100 = 145. This is why lDisc1 is not
                                // added to lTotDisc on its own.
                                lDisc2 = lDisc1 + ((((mAmountOrder - lDisc1) * (xEBPEX_DPROD_FIX.getDISC2_P() + xEBPEX_DPROD_FIX.getDISC2_D())) / 100));
                                // Level 3 is charged on the amount left after levels 1 and 2.
                                // Example: (1000 - 145) * 2 / 100 = 17.1.
                                lDisc3 = ((mAmountOrder - lDisc2) * (xEBPEX_DPROD_FIX.getDISC3_P() + xEBPEX_DPROD_FIX.getDISC3_D())) / 100;
                                // lDisc4 first holds the cumulative discount through level 3, so
                                // the next line can take level 4 on the remainder. Example: 145 +
                                // 17.1 = 162.1, then (1000 - 162.1) * pct4 / 100.
                                lDisc4 = lDisc2 + lDisc3;
                                lDisc4 = ((mAmountOrder - lDisc4) * (xEBPEX_DPROD_FIX.getDISC4_P() + xEBPEX_DPROD_FIX.getDISC4_D())) / 100;
                                lDisc5 = lDisc2 + lDisc3 + lDisc4;
                                lDisc5 = ((mAmountOrder - lDisc5) * (xEBPEX_DPROD_FIX.getDISC5_P() + xEBPEX_DPROD_FIX.getDISC5_D())) / 100;
                                // The GblVariabel percentage totals keep the D and P parts apart,
                                // one pair per level. This method only adds to them and never
                                // clears them, so the caller decides when a new order starts from
                                // zero.
                                GblVariabel.gTBPDiscD1 = GblVariabel.gTBPDiscD1 + xEBPEX_DPROD_FIX.getDISC1_D();
                                GblVariabel.gTBPDiscD2 = GblVariabel.gTBPDiscD2 + xEBPEX_DPROD_FIX.getDISC2_D();
                                GblVariabel.gTBPDiscD3 = GblVariabel.gTBPDiscD3 + xEBPEX_DPROD_FIX.getDISC3_D();
                                GblVariabel.gTBPDiscD4 = GblVariabel.gTBPDiscD4 + xEBPEX_DPROD_FIX.getDISC4_D();
                                GblVariabel.gTBPDiscD5 = GblVariabel.gTBPDiscD5 + xEBPEX_DPROD_FIX.getDISC5_D();
                                GblVariabel.gTBPDiscP1 = GblVariabel.gTBPDiscP1 + xEBPEX_DPROD_FIX.getDISC1_P();
                                GblVariabel.gTBPDiscP2 = GblVariabel.gTBPDiscP2 + xEBPEX_DPROD_FIX.getDISC2_P();
                                GblVariabel.gTBPDiscP3 = GblVariabel.gTBPDiscP3 + xEBPEX_DPROD_FIX.getDISC3_P();
                                GblVariabel.gTBPDiscP4 = GblVariabel.gTBPDiscP4 + xEBPEX_DPROD_FIX.getDISC4_P();
                                GblVariabel.gTBPDiscP5 = GblVariabel.gTBPDiscP5 + xEBPEX_DPROD_FIX.getDISC5_P();
                                // lDisc2 already holds level 1, so this adds every level's amount
                                // exactly once.
                                lTotDisc = lTotDisc + lDisc2 + lDisc3 + lDisc4 + lDisc5;
                            }

                        }

                        // Bonus ("B") rows give free goods instead of money off. Each qualifying
                        // bonus row writes a D2 detail row for the bonus product and adds that
                        // row's value to lTotDisc.
                        if (xEBPEX_DPROD.getDISC_TYPE().equals("B")) {
                            Obj_EBPEX_DPROD_BONUS xEBPEX_DPROD_BONUS = new Obj_EBPEX_DPROD_BONUS();
                            List<Obj_EBPEX_DPROD_BONUS> lxEBPEX_DPROD_BONUS = new ArrayList<Obj_EBPEX_DPROD_BONUS>();
                            lxEBPEX_DPROD_BONUS = xEBPEX_DPROD_BONUS.getDataList(xEBPEX_DPROD.getBPP_ID());

                            Obj_EMASTER mMaster = new Obj_EMASTER();
                            // The master record of the ordered product supplies the unit codes and
                            // the conversion factor that the bonus rows are matched and scaled
                            // against.
                            mMaster.getData(mPCODE);

                            // mQTY must be "big/small" with two whole numbers, for example "2/5".
                            // A string without a "/" throws ArrayIndexOutOfBoundsException, and a
                            // non-numeric part throws NumberFormatException. This parse runs only
                            // for "B" rows, so a malformed mQTY fails only when a bonus row
                            // exists.
                            String[] lcQty = mQTY.split("\\/");
                            long lQtyB = Long.parseLong(lcQty[0].trim());
                            long lQtyK = Long.parseLong(lcQty[1].trim());

                            String lcKDUnit1 = "";
                            String lcKDUnit3 = "";
                            long lnConv23 = 0;
                            long lnConv12 = 0;

                            // A null unit code from the master leaves the default in place, so the
                            // equals calls below never see null on this side.
                            if (mMaster.getUnit1() != null) {
                                lcKDUnit1 = mMaster.getUnit1();
                            }

                            if (mMaster.getUnit3() != null) {
                                lcKDUnit3 = mMaster.getUnit3();
                            }

                            lnConv23 = mMaster.getConvUnit3();
                            // lnConv12 is the number of small units per big unit. It scales
                            // big-unit bonuses into small units for QtyPro and turns the big part
                            // of the order into small units for "K" bonuses.
                            lnConv12 = mMaster.getConvUnit2();

                            for (Obj_EBPEX_DPROD_BONUS xxEBPEX_DPROD_BONUS : lxEBPEX_DPROD_BONUS) {
                                // A "B" bonus applies only when its UOM equals the ordered
                                // product's Unit1. getUOM_TYPE_B() and getUOM() are dereferenced
                                // without a null check, so a bonus row with either one null throws
                                // here.
                                if (xxEBPEX_DPROD_BONUS.getUOM_TYPE_B().equals("B") && xxEBPEX_DPROD_BONUS.getUOM().equals(lcKDUnit1)) {
                                    if (xxEBPEX_DPROD_BONUS.getQTY_ORD() <= lQtyB) {
                                        // Salesman type "C" writes to the EJUAL detail tables.
                                        // Every other type writes to EORDER. The two branches are
                                        // otherwise identical, so a change to one must be copied
                                        // to the other.
                                        if (GblVariabel.strSalesmanType.equals("C")) {
                                            Obj_EJUAL_D2 mDelete2 = new Obj_EJUAL_D2();
                                            // The delete is keyed on the same order number and
                                            // bonus product as the detail row created below, and
                                            // it runs first.
                                            mDelete2.DeleteData(mORDER_NO, xxEBPEX_DPROD_BONUS.getPRODUCT_B());
                                            // Integer division on long values: the order quantity
                                            // in big units divided by the bonus step, times the
                                            // bonus per step. The result replaces QTY_BONUS on the
                                            // bonus object, so every use after this line sees the
                                            // scaled quantity, not the configured one.
                                            xxEBPEX_DPROD_BONUS.setQTY_BONUS((lQtyB / (long) xxEBPEX_DPROD_BONUS.getQTY_ORD()) * (long) xxEBPEX_DPROD_BONUS.getQTY_BONUS());
                                            Obj_EJUAL_D2 mJUAL_D2 = new Obj_EJUAL_D2();
                                            mJUAL_D2.setOrderNo(mORDER_NO);
                                            mJUAL_D2.setPCode(xxEBPEX_DPROD_BONUS.getPRODUCT_B());
                                            // Big-unit bonus: the quantity goes in the big slot,
                                            // for example 3 gives "3/0". The (int) cast drops any
                                            // fraction and would wrap above Integer.MAX_VALUE.
                                            lcXQty = (int) xxEBPEX_DPROD_BONUS.getQTY_BONUS() + "/" + "0";
                                            mJUAL_D2.setXQtyPro(lcXQty);
                                            // QtyPro is stored in small units. Example: 3 big
                                            // units with lnConv12 = 24 gives 72.
                                            mJUAL_D2.setQtyPro((long) xxEBPEX_DPROD_BONUS.getQTY_BONUS() * lnConv12);
                                            mJUAL_D2.setNoBrs(1);
                                            mJUAL_D2.setSlsNo(GblVariabel.strSlsNo);
                                            // PCODEREF ties the bonus row back to the ordered
                                            // product that earned it.
                                            mJUAL_D2.setPCODEREF(mPCODE);

                                            Obj_EMASTER mx1 = new Obj_EMASTER();
                                            mx1.getData(xxEBPEX_DPROD_BONUS.getPRODUCT_B());

                                            // Master selling prices of the bonus product are the
                                            // default. The price-group lookup below may replace
                                            // all three together.
                                            mJUAL_D2.setSellPrice1(mx1.getSellPrice1());
                                            mJUAL_D2.setSellPrice2(mx1.getSellPrice2());
                                            mJUAL_D2.setSellPrice3(mx1.getSellPrice3());

                                            Obj_EPRICE mEPRICE = new Obj_EPRICE();
                                            // gGHarga names the price group. The price row
                                            // overrides the master prices only when it has a
                                            // non-empty PCode and a non-zero SellPrice1. In both
                                            // the STD and non-STD branches a missing or
                                            // zero-priced row leaves the master prices in place,
                                            // so the two branches give the same result.
                                            mEPRICE.getData(GblVariabel.gGHarga, xxEBPEX_DPROD_BONUS.getPRODUCT_B());
                                            if (GblVariabel.gGHarga.trim().equals("STD") == false) {
                                                if (mEPRICE.getPCode() != null && mEPRICE.getPCode().equals("") == false && mEPRICE.getSellPrice1() != 0) {
                                                    mJUAL_D2.setSellPrice1(mEPRICE.getSellPrice1());
                                                    mJUAL_D2.setSellPrice2(mEPRICE.getSellPrice2());
                                                    mJUAL_D2.setSellPrice3(mEPRICE.getSellPrice3());
                                                }
                                            } else {
                                                if (mEPRICE.getPCode() != null && mEPRICE.getPCode().equals("") == false && mEPRICE.getSellPrice1() != 0) {
                                                    mJUAL_D2.setSellPrice1(mEPRICE.getSellPrice1());
                                                    mJUAL_D2.setSellPrice2(mEPRICE.getSellPrice2());
                                                    mJUAL_D2.setSellPrice3(mEPRICE.getSellPrice3());
                                                } else {
                                                    mJUAL_D2.setSellPrice1(mx1.getSellPrice1());
                                                    mJUAL_D2.setSellPrice2(mx1.getSellPrice2());
                                                    mJUAL_D2.setSellPrice3(mx1.getSellPrice3());
                                                }
                                            }

                                            // A big-unit bonus is valued at SellPrice3. Math.round
                                            // turns the double product into the whole amount
                                            // stored on the row.
                                            mJUAL_D2.setAmount(Math.round(xxEBPEX_DPROD_BONUS.getQTY_BONUS() * mJUAL_D2.getSellPrice3()));

                                            // A bonus marked with FLG_PRINCIPAL "Y" is booked to
                                            // gTBPAmountP. Anything else, including null, goes to
                                            // gTBPAmountD. gTBPAmount below gets the value either
                                            // way, so it equals the two split totals added
                                            // together.
                                            if (xxEBPEX_DPROD_BONUS.getFLG_PRINCIPAL() != null && xxEBPEX_DPROD_BONUS.getFLG_PRINCIPAL().equals("Y")) {
                                                // QTY_BONUS was just set from a product of longs, so
                                                // the long cast drops nothing and this value matches
                                                // the amount rounded into the row.
                                                GblVariabel.gTBPAmountP = GblVariabel.gTBPAmountP + ((long) xxEBPEX_DPROD_BONUS.getQTY_BONUS() * mJUAL_D2.getSellPrice3());
                                            } else {
                                                GblVariabel.gTBPAmountD = GblVariabel.gTBPAmountD + ((long) xxEBPEX_DPROD_BONUS.getQTY_BONUS() * mJUAL_D2.getSellPrice3());
                                            }

                                            GblVariabel.gTBPAmount = GblVariabel.gTBPAmount + ((long) xxEBPEX_DPROD_BONUS.getQTY_BONUS() * mJUAL_D2.getSellPrice3());
                                            lTotDisc = lTotDisc + ((long) xxEBPEX_DPROD_BONUS.getQTY_BONUS() * mJUAL_D2.getSellPrice3());
                                            // The row is written only after its prices and amount
                                            // are final. Values set after this call would not be
                                            // stored.
                                            mJUAL_D2.createDetail2(mJUAL_D2);
                                        } else {
                                            // Same steps as the "C" branch above, written to the
                                            // EORDER tables instead of EJUAL.
                                            Obj_EORDER_D2 mDelete2 = new Obj_EORDER_D2();
                                            mDelete2.DeleteData(mORDER_NO, xxEBPEX_DPROD_BONUS.getPRODUCT_B());
                                            // Same scaling as the "C" branch: the big-unit order
                                            // quantity divided by the bonus step, times the bonus
                                            // per step, stored back on the bonus object.
                                            xxEBPEX_DPROD_BONUS.setQTY_BONUS((lQtyB / (long) xxEBPEX_DPROD_BONUS.getQTY_ORD()) * (long) xxEBPEX_DPROD_BONUS.getQTY_BONUS());
                                            Obj_EORDER_D2 mJUAL_D2 = new Obj_EORDER_D2();
                                            mJUAL_D2.setOrderNo(mORDER_NO);
                                            mJUAL_D2.setPCode(xxEBPEX_DPROD_BONUS.getPRODUCT_B());
                                            // Same "n/0" big-unit format as the "C" branch.
                                            lcXQty = (int) xxEBPEX_DPROD_BONUS.getQTY_BONUS() + "/" + "0";
                                            mJUAL_D2.setXQtyPro(lcXQty);
                                            // Converted to small units with lnConv12, as in the
                                            // "C" branch.
                                            mJUAL_D2.setQtyPro((long) xxEBPEX_DPROD_BONUS.getQTY_BONUS() * lnConv12);
                                            mJUAL_D2.setNoBrs(1);
                                            mJUAL_D2.setSlsNo(GblVariabel.strSlsNo);
                                            mJUAL_D2.setPCODEREF(mPCODE);

                                            Obj_EMASTER mx1 = new Obj_EMASTER();
                                            mx1.getData(xxEBPEX_DPROD_BONUS.getPRODUCT_B());

                                            mJUAL_D2.setSellPrice1(mx1.getSellPrice1());
                                            mJUAL_D2.setSellPrice2(mx1.getSellPrice2());
                                            mJUAL_D2.setSellPrice3(mx1.getSellPrice3());

                                            Obj_EPRICE mEPRICE = new Obj_EPRICE();
                                            // Same price-group override rule as the "C" branch: a
                                            // usable price row replaces all three master prices;
                                            // otherwise the master prices stay.
                                            mEPRICE.getData(GblVariabel.gGHarga, xxEBPEX_DPROD_BONUS.getPRODUCT_B());
                                            if (GblVariabel.gGHarga.trim().equals("STD") == false) {
                                                if (mEPRICE.getPCode() != null && mEPRICE.getPCode().equals("") == false && mEPRICE.getSellPrice1() != 0) {
                                                    mJUAL_D2.setSellPrice1(mEPRICE.getSellPrice1());
                                                    mJUAL_D2.setSellPrice2(mEPRICE.getSellPrice2());
                                                    mJUAL_D2.setSellPrice3(mEPRICE.getSellPrice3());
                                                }
                                            } else {
                                                if (mEPRICE.getPCode() != null && mEPRICE.getPCode().equals("") == false && mEPRICE.getSellPrice1() != 0) {
                                                    mJUAL_D2.setSellPrice1(mEPRICE.getSellPrice1());
                                                    mJUAL_D2.setSellPrice2(mEPRICE.getSellPrice2());
                                                    mJUAL_D2.setSellPrice3(mEPRICE.getSellPrice3());
                                                } else {
                                                    mJUAL_D2.setSellPrice1(mx1.getSellPrice1());
                                                    mJUAL_D2.setSellPrice2(mx1.getSellPrice2());
                                                    mJUAL_D2.setSellPrice3(mx1.getSellPrice3());
                                                }
                                            }

                                            // Valued at SellPrice3, as for big-unit bonuses in the
                                            // "C" branch.
                                            mJUAL_D2.setAmount(Math.round(xxEBPEX_DPROD_BONUS.getQTY_BONUS() * mJUAL_D2.getSellPrice3()));

                                            // Same split by FLG_PRINCIPAL, and the same addition
                                            // to gTBPAmount and lTotDisc.
                                            if (xxEBPEX_DPROD_BONUS.getFLG_PRINCIPAL() != null && xxEBPEX_DPROD_BONUS.getFLG_PRINCIPAL().equals("Y")) {
                                                GblVariabel.gTBPAmountP = GblVariabel.gTBPAmountP + ((long) xxEBPEX_DPROD_BONUS.getQTY_BONUS() * mJUAL_D2.getSellPrice3());
                                            } else {
                                                GblVariabel.gTBPAmountD = GblVariabel.gTBPAmountD + ((long) xxEBPEX_DPROD_BONUS.getQTY_BONUS() * mJUAL_D2.getSellPrice3());
                                            }

                                            GblVariabel.gTBPAmount = GblVariabel.gTBPAmount + ((long) xxEBPEX_DPROD_BONUS.getQTY_BONUS() * mJUAL_D2.getSellPrice3());
                                            lTotDisc = lTotDisc + ((long) xxEBPEX_DPROD_BONUS.getQTY_BONUS() * mJUAL_D2.getSellPrice3());
                                            mJUAL_D2.createDetail2(mJUAL_D2);
                                        }
                                    }
                                }

                                // A "K" bonus applies only when its UOM equals the ordered
                                // product's Unit3. The trigger compares QTY_ORD with the small
                                // part of mQTY alone.
                                if (xxEBPEX_DPROD_BONUS.getUOM_TYPE_B().equals("K") && xxEBPEX_DPROD_BONUS.getUOM().equals(lcKDUnit3)) {
                                    // If lQtyK is zero or more, passing this test means QTY_ORD is
                                    // at least 1, so the division below cannot divide by zero.
                                    if (xxEBPEX_DPROD_BONUS.getQTY_ORD() > lQtyK) {
                                        if (GblVariabel.strSalesmanType.equals("C")) {
                                            Obj_EJUAL_D2 mDelete2 = new Obj_EJUAL_D2();
                                            mDelete2.DeleteData(mORDER_NO, xxEBPEX_DPROD_BONUS.getPRODUCT_B());
                                            // The whole order is first converted to small units,
                                            // then divided into bonus steps. Example: mQTY "2/5"
                                            // with lnConv12 = 12 and QTY_ORD = 10 gives (24 + 5) /
                                            // 10 = 2 steps; with QTY_BONUS 1 that stores 2.
                                            xxEBPEX_DPROD_BONUS.setQTY_BONUS((((lQtyB * lnConv12) + lQtyK) / (long) xxEBPEX_DPROD_BONUS.getQTY_ORD()) * (long) xxEBPEX_DPROD_BONUS.getQTY_BONUS());
                                            Obj_EJUAL_D2 mJUAL_D2 = new Obj_EJUAL_D2();
                                            mJUAL_D2.setOrderNo(mORDER_NO);
                                            mJUAL_D2.setPCode(xxEBPEX_DPROD_BONUS.getPRODUCT_B());
                                            // Small-unit bonus: the quantity goes in the small
                                            // slot, for example 2 gives "0/2".
                                            lcXQty = "0" + "/" + (int) xxEBPEX_DPROD_BONUS.getQTY_BONUS();
                                            mJUAL_D2.setXQtyPro(lcXQty);
                                            // Already in small units, so no conversion factor is
                                            // applied, unlike the big-unit rows.
                                            mJUAL_D2.setQtyPro((long) xxEBPEX_DPROD_BONUS.getQTY_BONUS());
                                            mJUAL_D2.setNoBrs(1);
                                            mJUAL_D2.setSlsNo(GblVariabel.strSlsNo);
                                            mJUAL_D2.setPCODEREF(mPCODE);

                                            Obj_EMASTER mx1 = new Obj_EMASTER();
                                            mx1.getData(xxEBPEX_DPROD_BONUS.getPRODUCT_B());

                                            mJUAL_D2.setSellPrice1(mx1.getSellPrice1());
                                            mJUAL_D2.setSellPrice2(mx1.getSellPrice2());
                                            mJUAL_D2.setSellPrice3(mx1.getSellPrice3());

                                            Obj_EPRICE mEPRICE = new Obj_EPRICE();
                                            // Same price-group override rule as the big-unit
                                            // branch.
                                            mEPRICE.getData(GblVariabel.gGHarga, xxEBPEX_DPROD_BONUS.getPRODUCT_B());
                                            if (GblVariabel.gGHarga.trim().equals("STD") == false) {
                                                if (mEPRICE.getPCode() != null && mEPRICE.getPCode().equals("") == false && mEPRICE.getSellPrice1() != 0) {
                                                    mJUAL_D2.setSellPrice1(mEPRICE.getSellPrice1());
                                                    mJUAL_D2.setSellPrice2(mEPRICE.getSellPrice2());
                                                    mJUAL_D2.setSellPrice3(mEPRICE.getSellPrice3());
                                                }
                                            } else {
                                                if (mEPRICE.getPCode() != null && mEPRICE.getPCode().equals("") == false && mEPRICE.getSellPrice1() != 0) {
                                                    mJUAL_D2.setSellPrice1(mEPRICE.getSellPrice1());
                                                    mJUAL_D2.setSellPrice2(mEPRICE.getSellPrice2());
                                                    mJUAL_D2.setSellPrice3(mEPRICE.getSellPrice3());
                                                } else {
                                                    mJUAL_D2.setSellPrice1(mx1.getSellPrice1());
                                                    mJUAL_D2.setSellPrice2(mx1.getSellPrice2());
                                                    mJUAL_D2.setSellPrice3(mx1.getSellPrice3());
                                                }
                                            }

                                            // A small-unit bonus is valued at SellPrice1, not
                                            // SellPrice3. The P/D split, gTBPAmount and lTotDisc
                                            // below all use the same price, so they stay
                                            // consistent with this row's amount.
                                            mJUAL_D2.setAmount(Math.round(xxEBPEX_DPROD_BONUS.getQTY_BONUS() * mJUAL_D2.getSellPrice1()));

                                            if (xxEBPEX_DPROD_BONUS.getFLG_PRINCIPAL() != null && xxEBPEX_DPROD_BONUS.getFLG_PRINCIPAL().equals("Y")) {
                                                GblVariabel.gTBPAmountP = GblVariabel.gTBPAmountP + ((long) xxEBPEX_DPROD_BONUS.getQTY_BONUS() * mJUAL_D2.getSellPrice1());
                                            } else {
                                                GblVariabel.gTBPAmountD = GblVariabel.gTBPAmountD + ((long) xxEBPEX_DPROD_BONUS.getQTY_BONUS() * mJUAL_D2.getSellPrice1());
                                            }

                                            GblVariabel.gTBPAmount = GblVariabel.gTBPAmount + ((long) xxEBPEX_DPROD_BONUS.getQTY_BONUS() * mJUAL_D2.getSellPrice1());
                                            lTotDisc = lTotDisc + ((long) xxEBPEX_DPROD_BONUS.getQTY_BONUS() * mJUAL_D2.getSellPrice1());
                                            // As in the big-unit branch, the row is stored only
                                            // once its prices and amount are final.
                                            mJUAL_D2.createDetail2(mJUAL_D2);
                                        } else {
                                            Obj_EORDER_D2 mDelete2 = new Obj_EORDER_D2();
                                            mDelete2.DeleteData(mORDER_NO, xxEBPEX_DPROD_BONUS.getPRODUCT_B());
                                            // Same small-unit scaling as the "C" branch above,
                                            // written to the EORDER tables.
                                            xxEBPEX_DPROD_BONUS.setQTY_BONUS((((lQtyB * lnConv12) + lQtyK) / (long) xxEBPEX_DPROD_BONUS.getQTY_ORD()) * (long) xxEBPEX_DPROD_BONUS.getQTY_BONUS());
                                            Obj_EORDER_D2 mJUAL_D2 = new Obj_EORDER_D2();
                                            mJUAL_D2.setOrderNo(mORDER_NO);
                                            mJUAL_D2.setPCode(xxEBPEX_DPROD_BONUS.getPRODUCT_B());
                                            // Same "0/n" small-unit format.
                                            lcXQty = "0" + "/" + (int) xxEBPEX_DPROD_BONUS.getQTY_BONUS();
                                            mJUAL_D2.setXQtyPro(lcXQty);
                                            mJUAL_D2.setQtyPro((long) xxEBPEX_DPROD_BONUS.getQTY_BONUS());
                                            mJUAL_D2.setNoBrs(1);
                                            mJUAL_D2.setSlsNo(GblVariabel.strSlsNo);
                                            mJUAL_D2.setPCODEREF(mPCODE);

                                            Obj_EMASTER mx1 = new Obj_EMASTER();
                                            mx1.getData(xxEBPEX_DPROD_BONUS.getPRODUCT_B());

                                            mJUAL_D2.setSellPrice1(mx1.getSellPrice1());
                                            mJUAL_D2.setSellPrice2(mx1.getSellPrice2());
                                            mJUAL_D2.setSellPrice3(mx1.getSellPrice3());

                                            Obj_EPRICE mEPRICE = new Obj_EPRICE();
                                            // Same price-group override rule.
                                            mEPRICE.getData(GblVariabel.gGHarga, xxEBPEX_DPROD_BONUS.getPRODUCT_B());
                                            if (GblVariabel.gGHarga.trim().equals("STD") == false) {
                                                if (mEPRICE.getPCode() != null && mEPRICE.getPCode().equals("") == false && mEPRICE.getSellPrice1() != 0) {
                                                    mJUAL_D2.setSellPrice1(mEPRICE.getSellPrice1());
                                                    mJUAL_D2.setSellPrice2(mEPRICE.getSellPrice2());
                                                    mJUAL_D2.setSellPrice3(mEPRICE.getSellPrice3());
                                                }
                                            } else {
                                                if (mEPRICE.getPCode() != null && mEPRICE.getPCode().equals("") == false && mEPRICE.getSellPrice1() != 0) {
                                                    mJUAL_D2.setSellPrice1(mEPRICE.getSellPrice1());
                                                    mJUAL_D2.setSellPrice2(mEPRICE.getSellPrice2());
                                                    mJUAL_D2.setSellPrice3(mEPRICE.getSellPrice3());
                                                } else {
                                                    mJUAL_D2.setSellPrice1(mx1.getSellPrice1());
                                                    mJUAL_D2.setSellPrice2(mx1.getSellPrice2());
                                                    mJUAL_D2.setSellPrice3(mx1.getSellPrice3());
                                                }
                                            }

                                            // Valued at SellPrice1, matching the "C" branch for
                                            // small-unit bonuses.
                                            mJUAL_D2.setAmount(Math.round(xxEBPEX_DPROD_BONUS.getQTY_BONUS() * mJUAL_D2.getSellPrice1()));

                                            if (xxEBPEX_DPROD_BONUS.getFLG_PRINCIPAL() != null && xxEBPEX_DPROD_BONUS.getFLG_PRINCIPAL().equals("Y")) {
                                                GblVariabel.gTBPAmountP = GblVariabel.gTBPAmountP + ((long) xxEBPEX_DPROD_BONUS.getQTY_BONUS() * mJUAL_D2.getSellPrice1());
                                            } else {
                                                GblVariabel.gTBPAmountD = GblVariabel.gTBPAmountD + ((long) xxEBPEX_DPROD_BONUS.getQTY_BONUS() * mJUAL_D2.getSellPrice1());
                                            }

                                            GblVariabel.gTBPAmount = GblVariabel.gTBPAmount + ((long) xxEBPEX_DPROD_BONUS.getQTY_BONUS() * mJUAL_D2.getSellPrice1());
                                            lTotDisc = lTotDisc + ((long) xxEBPEX_DPROD_BONUS.getQTY_BONUS() * mJUAL_D2.getSellPrice1());
                                            mJUAL_D2.createDetail2(mJUAL_D2);
                                        }
                                    }
                                }
                            }
                        }

                        // A quantity-type ("Q") row adds a percentage of the whole order plus a
                        // flat amount. Example: order 500000 with DISC_P 2 and DISC_D 1 gives
                        // 15000; with DISC_AMT_P 2000 and DISC_AMT_D 3000 that adds 5000, so
                        // lTotDisc grows by 20000.
                        if (xEBPEX_DPROD.getDISC_TYPE().equals("Q")) {
                            Obj_EBPEX_DPROD_QTY xEBPEX_DPROD_QTY = new Obj_EBPEX_DPROD_QTY();
                            List<Obj_EBPEX_DPROD_QTY> lxEBPEX_DPROD_QTY = new ArrayList<Obj_EBPEX_DPROD_QTY>();
                            lxEBPEX_DPROD_QTY = xEBPEX_DPROD_QTY.getDataList(xEBPEX_DPROD.getBPP_ID());

                            for (Obj_EBPEX_DPROD_QTY xxEBPEX_DPROD_QTY : lxEBPEX_DPROD_QTY) {
                                // Percentages here apply to the full order amount. There is no
                                // cascade as in the "F" rows.
                                lDisc1 = ((xxEBPEX_DPROD_QTY.getDISC_P() + xxEBPEX_DPROD_QTY.getDISC_D()) * mAmountOrder) / 100;
                                lDisc2 = xxEBPEX_DPROD_QTY.getDISC_AMT_P() + xxEBPEX_DPROD_QTY.getDISC_AMT_D();
                                // Only the level-1 percentage totals are touched. The flat parts
                                // go to gTBPAmountD and gTBPAmountP but not to gTBPAmount, which
                                // in the shown code receives only bonus values.
                                GblVariabel.gTBPDiscD1 = GblVariabel.gTBPDiscD1 + xxEBPEX_DPROD_QTY.getDISC_D();
                                GblVariabel.gTBPDiscP1 = GblVariabel.gTBPDiscP1 + xxEBPEX_DPROD_QTY.getDISC_P();
                                GblVariabel.gTBPAmountD = GblVariabel.gTBPAmountD + xxEBPEX_DPROD_QTY.getDISC_AMT_D();
                                GblVariabel.gTBPAmountP = GblVariabel.gTBPAmountP + xxEBPEX_DPROD_QTY.getDISC_AMT_P();
                                lTotDisc = lTotDisc + lDisc1 + lDisc2;
                            }
                        }


                        // Catch-all branch: any non-null DISC_TYPE other than "Q", "B" or "F" is
                        // read as an amount-type row.
                        if (!xEBPEX_DPROD.getDISC_TYPE().equals("Q") && !xEBPEX_DPROD.getDISC_TYPE().equals("B") && !xEBPEX_DPROD.getDISC_TYPE().equals("F")) {
                            Obj_EBPEX_DPROD_AMOUNT xEBPEX_DPROD_AMOUNT = new Obj_EBPEX_DPROD_AMOUNT();
                            List<Obj_EBPEX_DPROD_AMOUNT> lxEBPEX_DPROD_AMOUNT = new ArrayList<Obj_EBPEX_DPROD_AMOUNT>();
                            lxEBPEX_DPROD_AMOUNT = xEBPEX_DPROD_AMOUNT.getDataList(xEBPEX_DPROD.getBPP_ID());

                            for (Obj_EBPEX_DPROD_AMOUNT xxEBPEX_DPROD_AMOUNT : lxEBPEX_DPROD_AMOUNT) {
                                // Same arithmetic and the same GblVariabel updates as the "Q"
                                // rows, read from the amount table.
                                lDisc1 = ((xxEBPEX_DPROD_AMOUNT.getDISC_P() + xxEBPEX_DPROD_AMOUNT.getDISC_D()) * mAmountOrder) / 100;
                                lDisc2 = xxEBPEX_DPROD_AMOUNT.getDISC_AMT_P() + xxEBPEX_DPROD_AMOUNT.getDISC_AMT_D();
                                GblVariabel.gTBPDiscD1 = GblVariabel.gTBPDiscD1 + xxEBPEX_DPROD_AMOUNT.getDISC_D();
                                GblVariabel.gTBPDiscP1 = GblVariabel.gTBPDiscP1 + xxEBPEX_DPROD_AMOUNT.getDISC_P();
                                GblVariabel.gTBPAmountD = GblVariabel.gTBPAmountD + xxEBPEX_DPROD_AMOUNT.getDISC_AMT_D();
                                GblVariabel.gTBPAmountP = GblVariabel.gTBPAmountP + xxEBPEX_DPROD_AMOUNT.getDISC_AMT_P();
                                lTotDisc = lTotDisc + lDisc1 + lDisc2;
                            }
                        }
                    }
                }
            }

        } else {
            Obj_EBPEXT_DCUST vEBPEXT_DCUST = new Obj_EBPEXT_DCUST();
            List<Obj_EBPEXT_DCUST> lvEBPEXT_DCUST = new ArrayList<Obj_EBPEXT_DCUST>();
            // The list was just created empty and is replaced on the next line, so this clear has
            // no effect on the result.
            lvEBPEXT_DCUST.clear();
            // Second tier: extension customer rows matched by principal, customer, customer group
            // and customer id. The plain BP customer list is tried only when this returns nothing.
            lvEBPEXT_DCUST = vEBPEXT_DCUST.getDataList(mPRINCIPAL_CODE, mCUST_CODE, mCUSTOMER_GROUP, mCUSTOMER_ID);
            if (lvEBPEXT_DCUST.size() > 0) {
                lTotDisc = 0;
                for (Obj_EBPEXT_DCUST lEBPEXT_DCUST : lvEBPEXT_DCUST) {
                    Obj_EBPEXT_H mEBPEXT_H = new Obj_EBPEXT_H();
                    // Each customer row points to an extension header. A BP_ID of zero or less is
                    // read as "no linked BP header" and the row is skipped.
                    mEBPEXT_H.getData(lEBPEXT_DCUST.getBPH_ID());
                    if (mEBPEXT_H.getBP_ID() > 0) {
                        Obj_EBP_H mEBP_H = new Obj_EBP_H();
                        // The BP header is loaded for this branch. An empty or null PRINCIPAL_CODE
                        // is read as "not found", and the row contributes nothing.
                        mEBP_H.getData(mEBPEXT_H.getBP_ID(), mBRANCH_CODE);
                        if (mEBP_H.getPRINCIPAL_CODE() != null && mEBP_H.getPRINCIPAL_CODE().equals("") == false) {
                            Obj_EBP_DPROD mEBP_DPROD = new Obj_EBP_DPROD();
                            List<Obj_EBP_DPROD> lvEBP_DPROD = new ArrayList<Obj_EBP_DPROD>();
                            // Product rows are looked up by the BP header's own BPH_ID, not the
                            // customer row's. The third tier below uses the customer row's BPH_ID
                            // directly.
                            lvEBP_DPROD = mEBP_DPROD.getDataList(mEBP_H.getBPH_ID(), mAGREE_DATE_SERVER, mCLOSE_DATE_SERVER, mPCODE);
                            for (Obj_EBP_DPROD xEBP_DPROD : lvEBP_DPROD) {
                                if (xEBP_DPROD.getDISC_TYPE() != null) {
                                    // Fixed cascade with the same rules as the extension "F"
                                    // block: each level's percentage is its P part plus its D
                                    // part, taken on what the earlier levels leave.
                                    if (xEBP_DPROD.getDISC_TYPE().equals("F")) {
                                        Obj_EBP_DPROD_FIX vEBP_DPROD_FIX = new Obj_EBP_DPROD_FIX();
                                        List<Obj_EBP_DPROD_FIX> lvEBP_DPROD_FIX = new ArrayList<Obj_EBP_DPROD_FIX>();
                                        lvEBP_DPROD_FIX = vEBP_DPROD_FIX.getDataList(xEBP_DPROD.getBPP_ID());

                                        for (Obj_EBP_DPROD_FIX xEBP_DPROD_FIX : lvEBP_DPROD_FIX) {
                                            // Level 1 on the full order amount. Example: 1000 at
                                            // 10% gives 100.
                                            lDisc1 = ((xEBP_DPROD_FIX.getDISC1_P() + xEBP_DPROD_FIX.getDISC1_D()) * mAmountOrder) / 100;
                                            // Cumulative through level 2, so lDisc1 is not added
                                            // to the total separately.
                                            lDisc2 = lDisc1 + ((((mAmountOrder - lDisc1) * (xEBP_DPROD_FIX.getDISC2_P() + xEBP_DPROD_FIX.getDISC2_D())) / 100));
                                            // Level 3 on the remainder after levels 1 and 2.
                                            lDisc3 = ((mAmountOrder - lDisc2) * (xEBP_DPROD_FIX.getDISC3_P() + xEBP_DPROD_FIX.getDISC3_D())) / 100;
                                            // Holds the cumulative amount through level 3 before
                                            // level 4 is taken on the rest.
                                            lDisc4 = lDisc2 + lDisc3;
                                            lDisc4 = ((mAmountOrder - lDisc4) * (xEBP_DPROD_FIX.getDISC4_P() + xEBP_DPROD_FIX.getDISC4_D())) / 100;
                                            lDisc5 = lDisc2 + lDisc3 + lDisc4;
                                            lDisc5 = ((mAmountOrder - lDisc5) * (xEBP_DPROD_FIX.getDISC5_P() + xEBP_DPROD_FIX.getDISC5_D())) / 100;
                                            // Adds to the same GblVariabel D and P totals as the
                                            // extension tier. They are never cleared here.
                                            GblVariabel.gTBPDiscD1 = GblVariabel.gTBPDiscD1 + xEBP_DPROD_FIX.getDISC1_D();
                                            GblVariabel.gTBPDiscD2 = GblVariabel.gTBPDiscD2 + xEBP_DPROD_FIX.getDISC2_D();
                                            GblVariabel.gTBPDiscD3 = GblVariabel.gTBPDiscD3 + xEBP_DPROD_FIX.getDISC3_D();
                                            GblVariabel.gTBPDiscD4 = GblVariabel.gTBPDiscD4 + xEBP_DPROD_FIX.getDISC4_D();
                                            GblVariabel.gTBPDiscD5 = GblVariabel.gTBPDiscD5 + xEBP_DPROD_FIX.getDISC5_D();
                                            GblVariabel.gTBPDiscP1 = GblVariabel.gTBPDiscP1 + xEBP_DPROD_FIX.getDISC1_P();
                                            GblVariabel.gTBPDiscP2 = GblVariabel.gTBPDiscP2 + xEBP_DPROD_FIX.getDISC2_P();
                                            GblVariabel.gTBPDiscP3 = GblVariabel.gTBPDiscP3 + xEBP_DPROD_FIX.getDISC3_P();
                                            GblVariabel.gTBPDiscP4 = GblVariabel.gTBPDiscP4 + xEBP_DPROD_FIX.getDISC4_P();
                                            GblVariabel.gTBPDiscP5 = GblVariabel.gTBPDiscP5 + xEBP_DPROD_FIX.getDISC5_P();
                                            lTotDisc = lTotDisc + lDisc2 + lDisc3 + lDisc4 + lDisc5;
                                        }

                                    }

                                    // Bonus handling matches the extension tier line for line.
                                    // Only the source tables (EBP instead of EBPEX) differ.
                                    if (xEBP_DPROD.getDISC_TYPE().equals("B")) {
                                        Obj_EBP_DPROD_BONUS xEBP_DPROD_BONUS = new Obj_EBP_DPROD_BONUS();
                                        List<Obj_EBP_DPROD_BONUS> lxEBP_DPROD_BONUS = new ArrayList<Obj_EBP_DPROD_BONUS>();
                                        lxEBP_DPROD_BONUS = xEBP_DPROD_BONUS.getDataList(xEBP_DPROD.getBPP_ID());

                                        Obj_EMASTER mMaster = new Obj_EMASTER();
                                        mMaster.getData(mPCODE);

                                        // Same "big/small" precondition on mQTY. Malformed input
                                        // throws here, and only when a "B" row is present.
                                        String[] lcQty = mQTY.split("\\/");
                                        long lQtyB = Long.parseLong(lcQty[0].trim());
                                        long lQtyK = Long.parseLong(lcQty[1].trim());

                                        String lcKDUnit1 = "";
                                        String lcKDUnit3 = "";
                                        long lnConv23 = 0;
                                        long lnConv12 = 0;

                                        if (mMaster.getUnit1() != null) {
                                            lcKDUnit1 = mMaster.getUnit1();
                                        }

                                        if (mMaster.getUnit3() != null) {
                                            lcKDUnit3 = mMaster.getUnit3();
                                        }

                                        lnConv23 = mMaster.getConvUnit3();
                                        // Conversion factor from small units per big unit, as in
                                        // the extension tier.
                                        lnConv12 = mMaster.getConvUnit2();

                                        for (Obj_EBP_DPROD_BONUS xxEBP_DPROD_BONUS : lxEBP_DPROD_BONUS) {
                                            // A big-unit bonus matches on Unit1. A null UOM_TYPE_B
                                            // or UOM throws.
                                            if (xxEBP_DPROD_BONUS.getUOM_TYPE_B().equals("B") && xxEBP_DPROD_BONUS.getUOM().equals(lcKDUnit1)) {
                                                if (xxEBP_DPROD_BONUS.getQTY_ORD() <= lQtyB) {
                                                    // "C" writes to EJUAL, everything else to EORDER.
                                                    // Keep the two branches in step.
                                                    if (GblVariabel.strSalesmanType.equals("C")) {
                                                        Obj_EJUAL_D2 mDelete2 = new Obj_EJUAL_D2();
                                                        // The delete is keyed on the same order and bonus
                                                        // product as the row written below, and it runs
                                                        // first.
                                                        mDelete2.DeleteData(mORDER_NO, xxEBP_DPROD_BONUS.getPRODUCT_B());
                                                        // Integer scaling of the big-unit order quantity.
                                                        // The result overwrites QTY_BONUS on the bonus
                                                        // object.
                                                        xxEBP_DPROD_BONUS.setQTY_BONUS((lQtyB / (long) xxEBP_DPROD_BONUS.getQTY_ORD()) * (long) xxEBP_DPROD_BONUS.getQTY_BONUS());
                                                        Obj_EJUAL_D2 mJUAL_D2 = new Obj_EJUAL_D2();
                                                        mJUAL_D2.setOrderNo(mORDER_NO);
                                                        mJUAL_D2.setPCode(xxEBP_DPROD_BONUS.getPRODUCT_B());
                                                        lcXQty = (int) xxEBP_DPROD_BONUS.getQTY_BONUS() + "/" + "0";
                                                        mJUAL_D2.setXQtyPro(lcXQty);
                                                        // Big-unit bonus converted to small units for
                                                        // QtyPro.
                                                        mJUAL_D2.setQtyPro((long) xxEBP_DPROD_BONUS.getQTY_BONUS() * lnConv12);
                                                        mJUAL_D2.setNoBrs(1);
                                                        mJUAL_D2.setSlsNo(GblVariabel.strSlsNo);
                                                        mJUAL_D2.setPCODEREF(mPCODE);

                                                        Obj_EMASTER mx1 = new Obj_EMASTER();
                                                        mx1.getData(xxEBP_DPROD_BONUS.getPRODUCT_B());

                                                        mJUAL_D2.setSellPrice1(mx1.getSellPrice1());
                                                        mJUAL_D2.setSellPrice2(mx1.getSellPrice2());
                                                        mJUAL_D2.setSellPrice3(mx1.getSellPrice3());

                                                        Obj_EPRICE mEPRICE = new Obj_EPRICE();
                                                        // Same price-group override rule: a usable price row
                                                        // replaces all three master prices; otherwise the
                                                        // master prices stay.
                                                        mEPRICE.getData(GblVariabel.gGHarga, xxEBP_DPROD_BONUS.getPRODUCT_B());
                                                        if (GblVariabel.gGHarga.trim().equals("STD") == false) {
                                                            if (mEPRICE.getPCode() != null && mEPRICE.getPCode().equals("") == false && mEPRICE.getSellPrice1() != 0) {
                                                                mJUAL_D2.setSellPrice1(mEPRICE.getSellPrice1());
                                                                mJUAL_D2.setSellPrice2(mEPRICE.getSellPrice2());
                                                                mJUAL_D2.setSellPrice3(mEPRICE.getSellPrice3());
                                                            }
                                                        } else {
                                                            if (mEPRICE.getPCode() != null && mEPRICE.getPCode().equals("") == false && mEPRICE.getSellPrice1() != 0) {
                                                                mJUAL_D2.setSellPrice1(mEPRICE.getSellPrice1());
                                                                mJUAL_D2.setSellPrice2(mEPRICE.getSellPrice2());
                                                                mJUAL_D2.setSellPrice3(mEPRICE.getSellPrice3());
                                                            } else {
                                                                mJUAL_D2.setSellPrice1(mx1.getSellPrice1());
                                                                mJUAL_D2.setSellPrice2(mx1.getSellPrice2());
                                                                mJUAL_D2.setSellPrice3(mx1.getSellPrice3());
                                                            }
                                                        }

                                                        // A big-unit bonus is valued at SellPrice3.
                                                        mJUAL_D2.setAmount(Math.round(xxEBP_DPROD_BONUS.getQTY_BONUS() * mJUAL_D2.getSellPrice3()));

                                                        // "Y" goes to the principal total; anything else,
                                                        // including null, goes to the D total. gTBPAmount
                                                        // receives both.
                                                        if (xxEBP_DPROD_BONUS.getFLG_PRINCIPAL() != null && xxEBP_DPROD_BONUS.getFLG_PRINCIPAL().equals("Y")) {
                                                            GblVariabel.gTBPAmountP = GblVariabel.gTBPAmountP + ((long) xxEBP_DPROD_BONUS.getQTY_BONUS() * mJUAL_D2.getSellPrice3());
                                                        } else {
                                                            GblVariabel.gTBPAmountD = GblVariabel.gTBPAmountD + ((long) xxEBP_DPROD_BONUS.getQTY_BONUS() * mJUAL_D2.getSellPrice3());
                                                        }

                                                        GblVariabel.gTBPAmount = GblVariabel.gTBPAmount + ((long) xxEBP_DPROD_BONUS.getQTY_BONUS() * mJUAL_D2.getSellPrice3());
                                                        lTotDisc = lTotDisc + ((long) xxEBP_DPROD_BONUS.getQTY_BONUS() * mJUAL_D2.getSellPrice3());
                                                        mJUAL_D2.createDetail2(mJUAL_D2);
                                                    } else {
                                                        // EORDER copy of the "C" branch above.
                                                        Obj_EORDER_D2 mDelete2 = new Obj_EORDER_D2();
                                                        mDelete2.DeleteData(mORDER_NO, xxEBP_DPROD_BONUS.getPRODUCT_B());
                                                        xxEBP_DPROD_BONUS.setQTY_BONUS((lQtyB / (long) xxEBP_DPROD_BONUS.getQTY_ORD()) * (long) xxEBP_DPROD_BONUS.getQTY_BONUS());
                                                        Obj_EORDER_D2 mJUAL_D2 = new Obj_EORDER_D2();
                                                        mJUAL_D2.setOrderNo(mORDER_NO);
                                                        mJUAL_D2.setPCode(xxEBP_DPROD_BONUS.getPRODUCT_B());
                                                        lcXQty = (int) xxEBP_DPROD_BONUS.getQTY_BONUS() + "/" + "0";
                                                        mJUAL_D2.setXQtyPro(lcXQty);
                                                        mJUAL_D2.setQtyPro((long) xxEBP_DPROD_BONUS.getQTY_BONUS() * lnConv12);
                                                        mJUAL_D2.setNoBrs(1);
                                                        mJUAL_D2.setSlsNo(GblVariabel.strSlsNo);
                                                        mJUAL_D2.setPCODEREF(mPCODE);

                                                        Obj_EMASTER mx1 = new Obj_EMASTER();
                                                        mx1.getData(xxEBP_DPROD_BONUS.getPRODUCT_B());

                                                        mJUAL_D2.setSellPrice1(mx1.getSellPrice1());
                                                        mJUAL_D2.setSellPrice2(mx1.getSellPrice2());
                                                        mJUAL_D2.setSellPrice3(mx1.getSellPrice3());

                                                        Obj_EPRICE mEPRICE = new Obj_EPRICE();
                                                        // Same price-group override rule.
                                                        mEPRICE.getData(GblVariabel.gGHarga, xxEBP_DPROD_BONUS.getPRODUCT_B());
                                                        if (GblVariabel.gGHarga.trim().equals("STD") == false) {
                                                            if (mEPRICE.getPCode() != null && mEPRICE.getPCode().equals("") == false && mEPRICE.getSellPrice1() != 0) {
                                                                mJUAL_D2.setSellPrice1(mEPRICE.getSellPrice1());
                                                                mJUAL_D2.setSellPrice2(mEPRICE.getSellPrice2());
                                                                mJUAL_D2.setSellPrice3(mEPRICE.getSellPrice3());
                                                            }
                                                        } else {
                                                            if (mEPRICE.getPCode() != null && mEPRICE.getPCode().equals("") == false && mEPRICE.getSellPrice1() != 0) {
                                                                mJUAL_D2.setSellPrice1(mEPRICE.getSellPrice1());
                                                                mJUAL_D2.setSellPrice2(mEPRICE.getSellPrice2());
                                                                mJUAL_D2.setSellPrice3(mEPRICE.getSellPrice3());
                                                            } else {
                                                                mJUAL_D2.setSellPrice1(mx1.getSellPrice1());
                                                                mJUAL_D2.setSellPrice2(mx1.getSellPrice2());
                                                                mJUAL_D2.setSellPrice3(mx1.getSellPrice3());
                                                            }
                                                        }

                                                        // Valued at SellPrice3, as in the "C" branch.
                                                        mJUAL_D2.setAmount(Math.round(xxEBP_DPROD_BONUS.getQTY_BONUS() * mJUAL_D2.getSellPrice3()));

                                                        if (xxEBP_DPROD_BONUS.getFLG_PRINCIPAL() != null && xxEBP_DPROD_BONUS.getFLG_PRINCIPAL().equals("Y")) {
                                                            GblVariabel.gTBPAmountP = GblVariabel.gTBPAmountP + ((long) xxEBP_DPROD_BONUS.getQTY_BONUS() * mJUAL_D2.getSellPrice3());
                                                        } else {
                                                            GblVariabel.gTBPAmountD = GblVariabel.gTBPAmountD + ((long) xxEBP_DPROD_BONUS.getQTY_BONUS() * mJUAL_D2.getSellPrice3());
                                                        }

                                                        GblVariabel.gTBPAmount = GblVariabel.gTBPAmount + ((long) xxEBP_DPROD_BONUS.getQTY_BONUS() * mJUAL_D2.getSellPrice3());
                                                        lTotDisc = lTotDisc + ((long) xxEBP_DPROD_BONUS.getQTY_BONUS() * mJUAL_D2.getSellPrice3());
                                                        mJUAL_D2.createDetail2(mJUAL_D2);
                                                    }
                                                }
                                            }

                                            // A small-unit bonus matches on Unit3. The trigger
                                            // compares QTY_ORD with the small part of mQTY only.
                                            if (xxEBP_DPROD_BONUS.getUOM_TYPE_B().equals("K") && xxEBP_DPROD_BONUS.getUOM().equals(lcKDUnit3)) {
                                                if (xxEBP_DPROD_BONUS.getQTY_ORD() > lQtyK) {
                                                    if (GblVariabel.strSalesmanType.equals("C")) {
                                                        Obj_EJUAL_D2 mDelete2 = new Obj_EJUAL_D2();
                                                        mDelete2.DeleteData(mORDER_NO, xxEBP_DPROD_BONUS.getPRODUCT_B());
                                                        // The whole order is converted to small units before
                                                        // division. Example: "1/4" with lnConv12 = 6 and
                                                        // QTY_ORD = 5 gives (6 + 4) / 5 = 2 steps.
                                                        xxEBP_DPROD_BONUS.setQTY_BONUS((((lQtyB * lnConv12) + lQtyK) / (long) xxEBP_DPROD_BONUS.getQTY_ORD()) * (long) xxEBP_DPROD_BONUS.getQTY_BONUS());
                                                        Obj_EJUAL_D2 mJUAL_D2 = new Obj_EJUAL_D2();
                                                        mJUAL_D2.setOrderNo(mORDER_NO);
                                                        mJUAL_D2.setPCode(xxEBP_DPROD_BONUS.getPRODUCT_B());
                                                        // "0/n" small-unit format with no conversion applied
                                                        // to QtyPro.
                                                        lcXQty = "0" + "/" + (int) xxEBP_DPROD_BONUS.getQTY_BONUS();
                                                        mJUAL_D2.setXQtyPro(lcXQty);
                                                        mJUAL_D2.setQtyPro((long) xxEBP_DPROD_BONUS.getQTY_BONUS());
                                                        mJUAL_D2.setNoBrs(1);
                                                        mJUAL_D2.setSlsNo(GblVariabel.strSlsNo);
                                                        mJUAL_D2.setPCODEREF(mPCODE);

                                                        Obj_EMASTER mx1 = new Obj_EMASTER();
                                                        mx1.getData(xxEBP_DPROD_BONUS.getPRODUCT_B());

                                                        mJUAL_D2.setSellPrice1(mx1.getSellPrice1());
                                                        mJUAL_D2.setSellPrice2(mx1.getSellPrice2());
                                                        mJUAL_D2.setSellPrice3(mx1.getSellPrice3());

                                                        Obj_EPRICE mEPRICE = new Obj_EPRICE();
                                                        // Same price-group override rule.
                                                        mEPRICE.getData(GblVariabel.gGHarga, xxEBP_DPROD_BONUS.getPRODUCT_B());
                                                        if (GblVariabel.gGHarga.trim().equals("STD") == false) {
                                                            if (mEPRICE.getPCode() != null && mEPRICE.getPCode().equals("") == false && mEPRICE.getSellPrice1() != 0) {
                                                                mJUAL_D2.setSellPrice1(mEPRICE.getSellPrice1());
                                                                mJUAL_D2.setSellPrice2(mEPRICE.getSellPrice2());
                                                                mJUAL_D2.setSellPrice3(mEPRICE.getSellPrice3());
                                                            }
                                                        } else {
                                                            if (mEPRICE.getPCode() != null && mEPRICE.getPCode().equals("") == false && mEPRICE.getSellPrice1() != 0) {
                                                                mJUAL_D2.setSellPrice1(mEPRICE.getSellPrice1());
                                                                mJUAL_D2.setSellPrice2(mEPRICE.getSellPrice2());
                                                                mJUAL_D2.setSellPrice3(mEPRICE.getSellPrice3());
                                                            } else {
                                                                mJUAL_D2.setSellPrice1(mx1.getSellPrice1());
                                                                mJUAL_D2.setSellPrice2(mx1.getSellPrice2());
                                                                mJUAL_D2.setSellPrice3(mx1.getSellPrice3());
                                                            }
                                                        }

                                                        // A small-unit bonus is valued at SellPrice1, and
                                                        // the totals below use the same price.
                                                        mJUAL_D2.setAmount(Math.round(xxEBP_DPROD_BONUS.getQTY_BONUS() * mJUAL_D2.getSellPrice1()));

                                                        if (xxEBP_DPROD_BONUS.getFLG_PRINCIPAL() != null && xxEBP_DPROD_BONUS.getFLG_PRINCIPAL().equals("Y")) {
                                                            GblVariabel.gTBPAmountP = GblVariabel.gTBPAmountP + ((long) xxEBP_DPROD_BONUS.getQTY_BONUS() * mJUAL_D2.getSellPrice1());
                                                        } else {
                                                            GblVariabel.gTBPAmountD = GblVariabel.gTBPAmountD + ((long) xxEBP_DPROD_BONUS.getQTY_BONUS() * mJUAL_D2.getSellPrice1());
                                                        }

                                                        GblVariabel.gTBPAmount = GblVariabel.gTBPAmount + ((long) xxEBP_DPROD_BONUS.getQTY_BONUS() * mJUAL_D2.getSellPrice1());
                                                        lTotDisc = lTotDisc + ((long) xxEBP_DPROD_BONUS.getQTY_BONUS() * mJUAL_D2.getSellPrice1());
                                                        mJUAL_D2.createDetail2(mJUAL_D2);
                                                    } else {
                                                        // EORDER copy of the "C" branch above.
                                                        Obj_EORDER_D2 mDelete2 = new Obj_EORDER_D2();
                                                        mDelete2.DeleteData(mORDER_NO, xxEBP_DPROD_BONUS.getPRODUCT_B());
                                                        // Same small-unit scaling as the "C" branch.
                                                        xxEBP_DPROD_BONUS.setQTY_BONUS((((lQtyB * lnConv12) + lQtyK) / (long) xxEBP_DPROD_BONUS.getQTY_ORD()) * (long) xxEBP_DPROD_BONUS.getQTY_BONUS());
                                                        Obj_EORDER_D2 mJUAL_D2 = new Obj_EORDER_D2();
                                                        mJUAL_D2.setOrderNo(mORDER_NO);
                                                        mJUAL_D2.setPCode(xxEBP_DPROD_BONUS.getPRODUCT_B());
                                                        lcXQty = "0" + "/" + (int) xxEBP_DPROD_BONUS.getQTY_BONUS();
                                                        mJUAL_D2.setXQtyPro(lcXQty);
                                                        mJUAL_D2.setQtyPro((long) xxEBP_DPROD_BONUS.getQTY_BONUS());
                                                        mJUAL_D2.setNoBrs(1);
                                                        mJUAL_D2.setSlsNo(GblVariabel.strSlsNo);
                                                        mJUAL_D2.setPCODEREF(mPCODE);

                                                        Obj_EMASTER mx1 = new Obj_EMASTER();
                                                        mx1.getData(xxEBP_DPROD_BONUS.getPRODUCT_B());

                                                        mJUAL_D2.setSellPrice1(mx1.getSellPrice1());
                                                        mJUAL_D2.setSellPrice2(mx1.getSellPrice2());
                                                        mJUAL_D2.setSellPrice3(mx1.getSellPrice3());

                                                        Obj_EPRICE mEPRICE = new Obj_EPRICE();
                                                        // Same price-group override rule.
                                                        mEPRICE.getData(GblVariabel.gGHarga, xxEBP_DPROD_BONUS.getPRODUCT_B());
                                                        if (GblVariabel.gGHarga.trim().equals("STD") == false) {
                                                            if (mEPRICE.getPCode() != null && mEPRICE.getPCode().equals("") == false && mEPRICE.getSellPrice1() != 0) {
                                                                mJUAL_D2.setSellPrice1(mEPRICE.getSellPrice1());
                                                                mJUAL_D2.setSellPrice2(mEPRICE.getSellPrice2());
                                                                mJUAL_D2.setSellPrice3(mEPRICE.getSellPrice3());
                                                            }
                                                        } else {
                                                            if (mEPRICE.getPCode() != null && mEPRICE.getPCode().equals("") == false && mEPRICE.getSellPrice1() != 0) {
                                                                mJUAL_D2.setSellPrice1(mEPRICE.getSellPrice1());
                                                                mJUAL_D2.setSellPrice2(mEPRICE.getSellPrice2());
                                                                mJUAL_D2.setSellPrice3(mEPRICE.getSellPrice3());
                                                            } else {
                                                                mJUAL_D2.setSellPrice1(mx1.getSellPrice1());
                                                                mJUAL_D2.setSellPrice2(mx1.getSellPrice2());
                                                                mJUAL_D2.setSellPrice3(mx1.getSellPrice3());
                                                            }
                                                        }

                                                        // Valued at SellPrice1, as in the "C" branch.
                                                        mJUAL_D2.setAmount(Math.round(xxEBP_DPROD_BONUS.getQTY_BONUS() * mJUAL_D2.getSellPrice1()));

                                                        if (xxEBP_DPROD_BONUS.getFLG_PRINCIPAL() != null && xxEBP_DPROD_BONUS.getFLG_PRINCIPAL().equals("Y")) {
                                                            GblVariabel.gTBPAmountP = GblVariabel.gTBPAmountP + ((long) xxEBP_DPROD_BONUS.getQTY_BONUS() * mJUAL_D2.getSellPrice1());
                                                        } else {
                                                            GblVariabel.gTBPAmountD = GblVariabel.gTBPAmountD + ((long) xxEBP_DPROD_BONUS.getQTY_BONUS() * mJUAL_D2.getSellPrice1());
                                                        }

                                                        GblVariabel.gTBPAmount = GblVariabel.gTBPAmount + ((long) xxEBP_DPROD_BONUS.getQTY_BONUS() * mJUAL_D2.getSellPrice1());
                                                        lTotDisc = lTotDisc + ((long) xxEBP_DPROD_BONUS.getQTY_BONUS() * mJUAL_D2.getSellPrice1());
                                                        mJUAL_D2.createDetail2(mJUAL_D2);
                                                    }
                                                }
                                            }
                                        }
                                    }

                                    // Same "Q" arithmetic as in the extension tier: a percentage
                                    // of the whole order plus the flat P and D amounts.
                                    if (xEBP_DPROD.getDISC_TYPE().equals("Q")) {
                                        Obj_EBP_DPROD_QTY xEBP_DPROD_QTY = new Obj_EBP_DPROD_QTY();
                                        List<Obj_EBP_DPROD_QTY> lxEBP_DPROD_QTY = new ArrayList<Obj_EBP_DPROD_QTY>();
                                        lxEBP_DPROD_QTY = xEBP_DPROD_QTY.getDataList(xEBP_DPROD.getBPP_ID());

                                        for (Obj_EBP_DPROD_QTY xxEBP_DPROD_QTY : lxEBP_DPROD_QTY) {
                                            // The percentage applies to the full order amount,
                                            // with no cascade.
                                            lDisc1 = ((xxEBP_DPROD_QTY.getDISC_P() + xxEBP_DPROD_QTY.getDISC_D()) * mAmountOrder) / 100;
                                            lDisc2 = xxEBP_DPROD_QTY.getDISC_AMT_P() + xxEBP_DPROD_QTY.getDISC_AMT_D();
                                            GblVariabel.gTBPDiscD1 = GblVariabel.gTBPDiscD1 + xxEBP_DPROD_QTY.getDISC_D();
                                            GblVariabel.gTBPDiscP1 = GblVariabel.gTBPDiscP1 + xxEBP_DPROD_QTY.getDISC_P();
                                            GblVariabel.gTBPAmountD = GblVariabel.gTBPAmountD + xxEBP_DPROD_QTY.getDISC_AMT_D();
                                            GblVariabel.gTBPAmountP = GblVariabel.gTBPAmountP + xxEBP_DPROD_QTY.getDISC_AMT_P();
                                            lTotDisc = lTotDisc + lDisc1 + lDisc2;
                                        }
                                    }


                                    // Catch-all amount branch for any other non-null DISC_TYPE.
                                    if (!xEBP_DPROD.getDISC_TYPE().equals("Q") && !xEBP_DPROD.getDISC_TYPE().equals("B") && !xEBP_DPROD.getDISC_TYPE().equals("F")) {
                                        Obj_EBP_DPROD_AMOUNT xEBP_DPROD_AMOUNT = new Obj_EBP_DPROD_AMOUNT();
                                        List<Obj_EBP_DPROD_AMOUNT> lxEBP_DPROD_AMOUNT = new ArrayList<Obj_EBP_DPROD_AMOUNT>();
                                        lxEBP_DPROD_AMOUNT = xEBP_DPROD_AMOUNT.getDataList(xEBP_DPROD.getBPP_ID());

                                        for (Obj_EBP_DPROD_AMOUNT xxEBP_DPROD_AMOUNT : lxEBP_DPROD_AMOUNT) {
                                            // Same percentage-plus-flat arithmetic as the "Q"
                                            // rows.
                                            lDisc1 = ((xxEBP_DPROD_AMOUNT.getDISC_P() + xxEBP_DPROD_AMOUNT.getDISC_D()) * mAmountOrder) / 100;
                                            lDisc2 = xxEBP_DPROD_AMOUNT.getDISC_AMT_P() + xxEBP_DPROD_AMOUNT.getDISC_AMT_D();
                                            GblVariabel.gTBPDiscD1 = GblVariabel.gTBPDiscD1 + xxEBP_DPROD_AMOUNT.getDISC_D();
                                            GblVariabel.gTBPDiscP1 = GblVariabel.gTBPDiscP1 + xxEBP_DPROD_AMOUNT.getDISC_P();
                                            GblVariabel.gTBPAmountD = GblVariabel.gTBPAmountD + xxEBP_DPROD_AMOUNT.getDISC_AMT_D();
                                            GblVariabel.gTBPAmountP = GblVariabel.gTBPAmountP + xxEBP_DPROD_AMOUNT.getDISC_AMT_P();
                                            lTotDisc = lTotDisc + lDisc1 + lDisc2;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            } else {
                // Third tier, reached only when neither extension list returned rows. It uses the
                // vEBP_DCUST instance created at the top of the method.
                List<Obj_EBP_DCUST> lvEBP_DCUST = new ArrayList<Obj_EBP_DCUST>();
                lTotDisc = 0;
                // Matched on the same principal, customer, group and id as the second tier, but
                // read from the plain BP customer list.
                lvEBP_DCUST = vEBP_DCUST.getDataList(mPRINCIPAL_CODE, mCUST_CODE, mCUSTOMER_GROUP, mCUSTOMER_ID);

                for (Obj_EBP_DCUST lEBP_DCUST : lvEBP_DCUST) {
                    Obj_EBP_H mEBP_H = new Obj_EBP_H();
                    // The customer row's BPH_ID is used directly as the BP header id for this
                    // branch. An empty PRINCIPAL_CODE is read as "not found".
                    mEBP_H.getData(lEBP_DCUST.getBPH_ID(), mBRANCH_CODE);
                    if (mEBP_H.getPRINCIPAL_CODE() != null && mEBP_H.getPRINCIPAL_CODE().equals("") == false) {
                        Obj_EBP_DPROD mEBP_DPROD = new Obj_EBP_DPROD();
                        List<Obj_EBP_DPROD> lvEBP_DPROD = new ArrayList<Obj_EBP_DPROD>();
                        // Product rows are looked up by the customer row's BPH_ID, unlike the
                        // second tier, which uses the loaded header's id.
                        lvEBP_DPROD = mEBP_DPROD.getDataList(lEBP_DCUST.getBPH_ID(), mAGREE_DATE_SERVER, mCLOSE_DATE_SERVER, mPCODE);
                        for (Obj_EBP_DPROD xEBP_DPROD : lvEBP_DPROD) {
                            if (xEBP_DPROD.getDISC_TYPE() != null) {
                                // Same cascade rules as the other "F" blocks: P plus D per level,
                                // each level taken on what the earlier ones leave.
                                if (xEBP_DPROD.getDISC_TYPE().equals("F")) {
                                    Obj_EBP_DPROD_FIX vEBP_DPROD_FIX = new Obj_EBP_DPROD_FIX();
                                    List<Obj_EBP_DPROD_FIX> lvEBP_DPROD_FIX = new ArrayList<Obj_EBP_DPROD_FIX>();
                                    lvEBP_DPROD_FIX = vEBP_DPROD_FIX.getDataList(xEBP_DPROD.getBPP_ID());

                                    for (Obj_EBP_DPROD_FIX xEBP_DPROD_FIX : lvEBP_DPROD_FIX) {
                                        // Level 1 on the full order amount.
                                        lDisc1 = ((xEBP_DPROD_FIX.getDISC1_P() + xEBP_DPROD_FIX.getDISC1_D()) * mAmountOrder) / 100;
                                        // Cumulative through level 2, so lDisc1 is not added
                                        // separately.
                                        lDisc2 = lDisc1 + ((((mAmountOrder - lDisc1) * (xEBP_DPROD_FIX.getDISC2_P() + xEBP_DPROD_FIX.getDISC2_D())) / 100));
                                        // Level 3 on the remainder after levels 1 and 2.
                                        lDisc3 = ((mAmountOrder - lDisc2) * (xEBP_DPROD_FIX.getDISC3_P() + xEBP_DPROD_FIX.getDISC3_D())) / 100;
                                        // Cumulative through level 3 before level 4 is taken on
                                        // the rest.
                                        lDisc4 = lDisc2 + lDisc3;
                                        lDisc4 = ((mAmountOrder - lDisc4) * (xEBP_DPROD_FIX.getDISC4_P() + xEBP_DPROD_FIX.getDISC4_D())) / 100;
                                        lDisc5 = lDisc2 + lDisc3 + lDisc4;
                                        lDisc5 = ((mAmountOrder - lDisc5) * (xEBP_DPROD_FIX.getDISC5_P() + xEBP_DPROD_FIX.getDISC5_D())) / 100;
                                        // Same GblVariabel D and P totals as the other tiers,
                                        // added to and never reset here.
                                        GblVariabel.gTBPDiscD1 = GblVariabel.gTBPDiscD1 + xEBP_DPROD_FIX.getDISC1_D();
                                        GblVariabel.gTBPDiscD2 = GblVariabel.gTBPDiscD2 + xEBP_DPROD_FIX.getDISC2_D();
                                        GblVariabel.gTBPDiscD3 = GblVariabel.gTBPDiscD3 + xEBP_DPROD_FIX.getDISC3_D();
                                        GblVariabel.gTBPDiscD4 = GblVariabel.gTBPDiscD4 + xEBP_DPROD_FIX.getDISC4_D();
                                        GblVariabel.gTBPDiscD5 = GblVariabel.gTBPDiscD5 + xEBP_DPROD_FIX.getDISC5_D();
                                        GblVariabel.gTBPDiscP1 = GblVariabel.gTBPDiscP1 + xEBP_DPROD_FIX.getDISC1_P();
                                        GblVariabel.gTBPDiscP2 = GblVariabel.gTBPDiscP2 + xEBP_DPROD_FIX.getDISC2_P();
                                        GblVariabel.gTBPDiscP3 = GblVariabel.gTBPDiscP3 + xEBP_DPROD_FIX.getDISC3_P();
                                        GblVariabel.gTBPDiscP4 = GblVariabel.gTBPDiscP4 + xEBP_DPROD_FIX.getDISC4_P();
                                        GblVariabel.gTBPDiscP5 = GblVariabel.gTBPDiscP5 + xEBP_DPROD_FIX.getDISC5_P();
                                        lTotDisc = lTotDisc + lDisc2 + lDisc3 + lDisc4 + lDisc5;
                                    }

                                }

                                // Same bonus rules as the other two tiers.
                                if (xEBP_DPROD.getDISC_TYPE().equals("B")) {
                                    Obj_EBP_DPROD_BONUS xEBP_DPROD_BONUS = new Obj_EBP_DPROD_BONUS();
                                    List<Obj_EBP_DPROD_BONUS> lxEBP_DPROD_BONUS = new ArrayList<Obj_EBP_DPROD_BONUS>();
                                    lxEBP_DPROD_BONUS = xEBP_DPROD_BONUS.getDataList(xEBP_DPROD.getBPP_ID());

                                    Obj_EMASTER mMaster = new Obj_EMASTER();
                                    mMaster.getData(mPCODE);

                                    // Same "big/small" precondition on mQTY.
                                    String[] lcQty = mQTY.split("\\/");
                                    long lQtyB = Long.parseLong(lcQty[0].trim());
                                    long lQtyK = Long.parseLong(lcQty[1].trim());

                                    String lcKDUnit1 = "";
                                    String lcKDUnit3 = "";
                                    long lnConv23 = 0;
                                    long lnConv12 = 0;

                                    if (mMaster.getUnit1() != null) {
                                        lcKDUnit1 = mMaster.getUnit1();
                                    }

                                    if (mMaster.getUnit3() != null) {
                                        lcKDUnit3 = mMaster.getUnit3();
                                    }

                                    lnConv23 = mMaster.getConvUnit3();
                                    // Small units per big unit, used both for QtyPro and for
                                    // converting the order for "K" bonuses.
                                    lnConv12 = mMaster.getConvUnit2();

                                    for (Obj_EBP_DPROD_BONUS xxEBP_DPROD_BONUS : lxEBP_DPROD_BONUS) {
                                        // A big-unit bonus matches on Unit1.
                                        if (xxEBP_DPROD_BONUS.getUOM_TYPE_B().equals("B") && xxEBP_DPROD_BONUS.getUOM().equals(lcKDUnit1)) {
                                            if (xxEBP_DPROD_BONUS.getQTY_ORD() <= lQtyB) {
                                                // "C" writes to EJUAL, everything else to EORDER.
                                                if (GblVariabel.strSalesmanType.equals("C")) {
                                                    Obj_EJUAL_D2 mDelete2 = new Obj_EJUAL_D2();
                                                    // The delete is keyed on the same order and bonus
                                                    // product as the row written below.
                                                    mDelete2.DeleteData(mORDER_NO, xxEBP_DPROD_BONUS.getPRODUCT_B());
                                                    // Integer scaling that overwrites QTY_BONUS on the
                                                    // bonus object.
                                                    xxEBP_DPROD_BONUS.setQTY_BONUS((lQtyB / (long) xxEBP_DPROD_BONUS.getQTY_ORD()) * (long) xxEBP_DPROD_BONUS.getQTY_BONUS());
                                                    Obj_EJUAL_D2 mJUAL_D2 = new Obj_EJUAL_D2();
                                                    mJUAL_D2.setOrderNo(mORDER_NO);
                                                    mJUAL_D2.setPCode(xxEBP_DPROD_BONUS.getPRODUCT_B());
                                                    lcXQty = (int) xxEBP_DPROD_BONUS.getQTY_BONUS() + "/" + "0";
                                                    mJUAL_D2.setXQtyPro(lcXQty);
                                                    // Converted to small units for QtyPro.
                                                    mJUAL_D2.setQtyPro((long) xxEBP_DPROD_BONUS.getQTY_BONUS() * lnConv12);
                                                    mJUAL_D2.setNoBrs(1);
                                                    mJUAL_D2.setSlsNo(GblVariabel.strSlsNo);
                                                    mJUAL_D2.setPCODEREF(mPCODE);

                                                    Obj_EMASTER mx1 = new Obj_EMASTER();
                                                    mx1.getData(xxEBP_DPROD_BONUS.getPRODUCT_B());

                                                    mJUAL_D2.setSellPrice1(mx1.getSellPrice1());
                                                    mJUAL_D2.setSellPrice2(mx1.getSellPrice2());
                                                    mJUAL_D2.setSellPrice3(mx1.getSellPrice3());

                                                    Obj_EPRICE mEPRICE = new Obj_EPRICE();
                                                    // Same price-group override rule.
                                                    mEPRICE.getData(GblVariabel.gGHarga, xxEBP_DPROD_BONUS.getPRODUCT_B());
                                                    if (GblVariabel.gGHarga.trim().equals("STD") == false) {
                                                        if (mEPRICE.getPCode() != null && mEPRICE.getPCode().equals("") == false && mEPRICE.getSellPrice1() != 0) {
                                                            mJUAL_D2.setSellPrice1(mEPRICE.getSellPrice1());
                                                            mJUAL_D2.setSellPrice2(mEPRICE.getSellPrice2());
                                                            mJUAL_D2.setSellPrice3(mEPRICE.getSellPrice3());
                                                        }
                                                    } else {
                                                        if (mEPRICE.getPCode() != null && mEPRICE.getPCode().equals("") == false && mEPRICE.getSellPrice1() != 0) {
                                                            mJUAL_D2.setSellPrice1(mEPRICE.getSellPrice1());
                                                            mJUAL_D2.setSellPrice2(mEPRICE.getSellPrice2());
                                                            mJUAL_D2.setSellPrice3(mEPRICE.getSellPrice3());
                                                        } else {
                                                            mJUAL_D2.setSellPrice1(mx1.getSellPrice1());
                                                            mJUAL_D2.setSellPrice2(mx1.getSellPrice2());
                                                            mJUAL_D2.setSellPrice3(mx1.getSellPrice3());
                                                        }
                                                    }

                                                    // A big-unit bonus is valued at SellPrice3.
                                                    mJUAL_D2.setAmount(Math.round(xxEBP_DPROD_BONUS.getQTY_BONUS() * mJUAL_D2.getSellPrice3()));

                                                    // Same FLG_PRINCIPAL split, and gTBPAmount receives
                                                    // both parts.
                                                    if (xxEBP_DPROD_BONUS.getFLG_PRINCIPAL() != null && xxEBP_DPROD_BONUS.getFLG_PRINCIPAL().equals("Y")) {
                                                        GblVariabel.gTBPAmountP = GblVariabel.gTBPAmountP + ((long) xxEBP_DPROD_BONUS.getQTY_BONUS() * mJUAL_D2.getSellPrice3());
                                                    } else {
                                                        GblVariabel.gTBPAmountD = GblVariabel.gTBPAmountD + ((long) xxEBP_DPROD_BONUS.getQTY_BONUS() * mJUAL_D2.getSellPrice3());
                                                    }

                                                    GblVariabel.gTBPAmount = GblVariabel.gTBPAmount + ((long) xxEBP_DPROD_BONUS.getQTY_BONUS() * mJUAL_D2.getSellPrice3());
                                                    lTotDisc = lTotDisc + ((long) xxEBP_DPROD_BONUS.getQTY_BONUS() * mJUAL_D2.getSellPrice3());
                                                    mJUAL_D2.createDetail2(mJUAL_D2);
                                                } else {
                                                    // EORDER copy of the "C" branch above.
                                                    Obj_EORDER_D2 mDelete2 = new Obj_EORDER_D2();
                                                    mDelete2.DeleteData(mORDER_NO, xxEBP_DPROD_BONUS.getPRODUCT_B());
                                                    xxEBP_DPROD_BONUS.setQTY_BONUS((lQtyB / (long) xxEBP_DPROD_BONUS.getQTY_ORD()) * (long) xxEBP_DPROD_BONUS.getQTY_BONUS());
                                                    Obj_EORDER_D2 mJUAL_D2 = new Obj_EORDER_D2();
                                                    mJUAL_D2.setOrderNo(mORDER_NO);
                                                    mJUAL_D2.setPCode(xxEBP_DPROD_BONUS.getPRODUCT_B());
                                                    lcXQty = (int) xxEBP_DPROD_BONUS.getQTY_BONUS() + "/" + "0";
                                                    mJUAL_D2.setXQtyPro(lcXQty);
                                                    mJUAL_D2.setQtyPro((long) xxEBP_DPROD_BONUS.getQTY_BONUS() * lnConv12);
                                                    mJUAL_D2.setNoBrs(1);
                                                    mJUAL_D2.setSlsNo(GblVariabel.strSlsNo);
                                                    mJUAL_D2.setPCODEREF(mPCODE);

                                                    Obj_EMASTER mx1 = new Obj_EMASTER();
                                                    mx1.getData(xxEBP_DPROD_BONUS.getPRODUCT_B());

                                                    mJUAL_D2.setSellPrice1(mx1.getSellPrice1());
                                                    mJUAL_D2.setSellPrice2(mx1.getSellPrice2());
                                                    mJUAL_D2.setSellPrice3(mx1.getSellPrice3());

                                                    Obj_EPRICE mEPRICE = new Obj_EPRICE();
                                                    // Same price-group override rule.
                                                    mEPRICE.getData(GblVariabel.gGHarga, xxEBP_DPROD_BONUS.getPRODUCT_B());
                                                    if (GblVariabel.gGHarga.trim().equals("STD") == false) {
                                                        if (mEPRICE.getPCode() != null && mEPRICE.getPCode().equals("") == false && mEPRICE.getSellPrice1() != 0) {
                                                            mJUAL_D2.setSellPrice1(mEPRICE.getSellPrice1());
                                                            mJUAL_D2.setSellPrice2(mEPRICE.getSellPrice2());
                                                            mJUAL_D2.setSellPrice3(mEPRICE.getSellPrice3());
                                                        }
                                                    } else {
                                                        if (mEPRICE.getPCode() != null && mEPRICE.getPCode().equals("") == false && mEPRICE.getSellPrice1() != 0) {
                                                            mJUAL_D2.setSellPrice1(mEPRICE.getSellPrice1());
                                                            mJUAL_D2.setSellPrice2(mEPRICE.getSellPrice2());
                                                            mJUAL_D2.setSellPrice3(mEPRICE.getSellPrice3());
                                                        } else {
                                                            mJUAL_D2.setSellPrice1(mx1.getSellPrice1());
                                                            mJUAL_D2.setSellPrice2(mx1.getSellPrice2());
                                                            mJUAL_D2.setSellPrice3(mx1.getSellPrice3());
                                                        }
                                                    }

                                                    // Valued at SellPrice3, as in the "C" branch.
                                                    mJUAL_D2.setAmount(Math.round(xxEBP_DPROD_BONUS.getQTY_BONUS() * mJUAL_D2.getSellPrice3()));

                                                    if (xxEBP_DPROD_BONUS.getFLG_PRINCIPAL() != null && xxEBP_DPROD_BONUS.getFLG_PRINCIPAL().equals("Y")) {
                                                        GblVariabel.gTBPAmountP = GblVariabel.gTBPAmountP + ((long) xxEBP_DPROD_BONUS.getQTY_BONUS() * mJUAL_D2.getSellPrice3());
                                                    } else {
                                                        GblVariabel.gTBPAmountD = GblVariabel.gTBPAmountD + ((long) xxEBP_DPROD_BONUS.getQTY_BONUS() * mJUAL_D2.getSellPrice3());
                                                    }

                                                    GblVariabel.gTBPAmount = GblVariabel.gTBPAmount + ((long) xxEBP_DPROD_BONUS.getQTY_BONUS() * mJUAL_D2.getSellPrice3());
                                                    lTotDisc = lTotDisc + ((long) xxEBP_DPROD_BONUS.getQTY_BONUS() * mJUAL_D2.getSellPrice3());
                                                    mJUAL_D2.createDetail2(mJUAL_D2);
                                                }
                                            }
                                        }

                                        // A small-unit bonus matches on Unit3.
                                        if (xxEBP_DPROD_BONUS.getUOM_TYPE_B().equals("K") && xxEBP_DPROD_BONUS.getUOM().equals(lcKDUnit3)) {
                                            if (xxEBP_DPROD_BONUS.getQTY_ORD() > lQtyK) {
                                                if (GblVariabel.strSalesmanType.equals("C")) {
                                                    Obj_EJUAL_D2 mDelete2 = new Obj_EJUAL_D2();
                                                    mDelete2.DeleteData(mORDER_NO, xxEBP_DPROD_BONUS.getPRODUCT_B());
                                                    // The whole order is converted to small units and
                                                    // then divided into bonus steps, as in the other
                                                    // tiers.
                                                    xxEBP_DPROD_BONUS.setQTY_BONUS((((lQtyB * lnConv12) + lQtyK) / (long) xxEBP_DPROD_BONUS.getQTY_ORD()) * (long) xxEBP_DPROD_BONUS.getQTY_BONUS());
                                                    Obj_EJUAL_D2 mJUAL_D2 = new Obj_EJUAL_D2();
                                                    mJUAL_D2.setOrderNo(mORDER_NO);
                                                    mJUAL_D2.setPCode(xxEBP_DPROD_BONUS.getPRODUCT_B());
                                                    // "0/n" format, and QtyPro is stored without
                                                    // conversion.
                                                    lcXQty = "0" + "/" + (int) xxEBP_DPROD_BONUS.getQTY_BONUS();
                                                    mJUAL_D2.setXQtyPro(lcXQty);
                                                    mJUAL_D2.setQtyPro((long) xxEBP_DPROD_BONUS.getQTY_BONUS());
                                                    mJUAL_D2.setNoBrs(1);
                                                    mJUAL_D2.setSlsNo(GblVariabel.strSlsNo);
                                                    mJUAL_D2.setPCODEREF(mPCODE);

                                                    Obj_EMASTER mx1 = new Obj_EMASTER();
                                                    mx1.getData(xxEBP_DPROD_BONUS.getPRODUCT_B());

                                                    mJUAL_D2.setSellPrice1(mx1.getSellPrice1());
                                                    mJUAL_D2.setSellPrice2(mx1.getSellPrice2());
                                                    mJUAL_D2.setSellPrice3(mx1.getSellPrice3());

                                                    Obj_EPRICE mEPRICE = new Obj_EPRICE();
                                                    // Same price-group override rule.
                                                    mEPRICE.getData(GblVariabel.gGHarga, xxEBP_DPROD_BONUS.getPRODUCT_B());
                                                    if (GblVariabel.gGHarga.trim().equals("STD") == false) {
                                                        if (mEPRICE.getPCode() != null && mEPRICE.getPCode().equals("") == false && mEPRICE.getSellPrice1() != 0) {
                                                            mJUAL_D2.setSellPrice1(mEPRICE.getSellPrice1());
                                                            mJUAL_D2.setSellPrice2(mEPRICE.getSellPrice2());
                                                            mJUAL_D2.setSellPrice3(mEPRICE.getSellPrice3());
                                                        }
                                                    } else {
                                                        if (mEPRICE.getPCode() != null && mEPRICE.getPCode().equals("") == false && mEPRICE.getSellPrice1() != 0) {
                                                            mJUAL_D2.setSellPrice1(mEPRICE.getSellPrice1());
                                                            mJUAL_D2.setSellPrice2(mEPRICE.getSellPrice2());
                                                            mJUAL_D2.setSellPrice3(mEPRICE.getSellPrice3());
                                                        } else {
                                                            mJUAL_D2.setSellPrice1(mx1.getSellPrice1());
                                                            mJUAL_D2.setSellPrice2(mx1.getSellPrice2());
                                                            mJUAL_D2.setSellPrice3(mx1.getSellPrice3());
                                                        }
                                                    }

                                                    // A small-unit bonus is valued at SellPrice1, and
                                                    // the totals below use the same price.
                                                    mJUAL_D2.setAmount(Math.round(xxEBP_DPROD_BONUS.getQTY_BONUS() * mJUAL_D2.getSellPrice1()));

                                                    if (xxEBP_DPROD_BONUS.getFLG_PRINCIPAL() != null && xxEBP_DPROD_BONUS.getFLG_PRINCIPAL().equals("Y")) {
                                                        GblVariabel.gTBPAmountP = GblVariabel.gTBPAmountP + ((long) xxEBP_DPROD_BONUS.getQTY_BONUS() * mJUAL_D2.getSellPrice1());
                                                    } else {
                                                        GblVariabel.gTBPAmountD = GblVariabel.gTBPAmountD + ((long) xxEBP_DPROD_BONUS.getQTY_BONUS() * mJUAL_D2.getSellPrice1());
                                                    }

                                                    GblVariabel.gTBPAmount = GblVariabel.gTBPAmount + ((long) xxEBP_DPROD_BONUS.getQTY_BONUS() * mJUAL_D2.getSellPrice1());
                                                    lTotDisc = lTotDisc + ((long) xxEBP_DPROD_BONUS.getQTY_BONUS() * mJUAL_D2.getSellPrice1());
                                                    mJUAL_D2.createDetail2(mJUAL_D2);
                                                } else {
                                                    // EORDER copy of the "C" branch above.
                                                    Obj_EORDER_D2 mDelete2 = new Obj_EORDER_D2();
                                                    mDelete2.DeleteData(mORDER_NO, xxEBP_DPROD_BONUS.getPRODUCT_B());
                                                    // Same small-unit scaling as the "C" branch.
                                                    xxEBP_DPROD_BONUS.setQTY_BONUS((((lQtyB * lnConv12) + lQtyK) / (long) xxEBP_DPROD_BONUS.getQTY_ORD()) * (long) xxEBP_DPROD_BONUS.getQTY_BONUS());
                                                    Obj_EORDER_D2 mJUAL_D2 = new Obj_EORDER_D2();
                                                    mJUAL_D2.setOrderNo(mORDER_NO);
                                                    mJUAL_D2.setPCode(xxEBP_DPROD_BONUS.getPRODUCT_B());
                                                    lcXQty = "0" + "/" + (int) xxEBP_DPROD_BONUS.getQTY_BONUS();
                                                    mJUAL_D2.setXQtyPro(lcXQty);
                                                    mJUAL_D2.setQtyPro((long) xxEBP_DPROD_BONUS.getQTY_BONUS());
                                                    mJUAL_D2.setNoBrs(1);
                                                    mJUAL_D2.setSlsNo(GblVariabel.strSlsNo);
                                                    mJUAL_D2.setPCODEREF(mPCODE);

                                                    Obj_EMASTER mx1 = new Obj_EMASTER();
                                                    mx1.getData(xxEBP_DPROD_BONUS.getPRODUCT_B());

                                                    mJUAL_D2.setSellPrice1(mx1.getSellPrice1());
                                                    mJUAL_D2.setSellPrice2(mx1.getSellPrice2());
                                                    mJUAL_D2.setSellPrice3(mx1.getSellPrice3());

                                                    Obj_EPRICE mEPRICE = new Obj_EPRICE();
                                                    // Same price-group override rule.
                                                    mEPRICE.getData(GblVariabel.gGHarga, xxEBP_DPROD_BONUS.getPRODUCT_B());
                                                    if (GblVariabel.gGHarga.trim().equals("STD") == false) {
                                                        if (mEPRICE.getPCode() != null && mEPRICE.getPCode().equals("") == false && mEPRICE.getSellPrice1() != 0) {
                                                            mJUAL_D2.setSellPrice1(mEPRICE.getSellPrice1());
                                                            mJUAL_D2.setSellPrice2(mEPRICE.getSellPrice2());
                                                            mJUAL_D2.setSellPrice3(mEPRICE.getSellPrice3());
                                                        }
                                                    } else {
                                                        if (mEPRICE.getPCode() != null && mEPRICE.getPCode().equals("") == false && mEPRICE.getSellPrice1() != 0) {
                                                            mJUAL_D2.setSellPrice1(mEPRICE.getSellPrice1());
                                                            mJUAL_D2.setSellPrice2(mEPRICE.getSellPrice2());
                                                            mJUAL_D2.setSellPrice3(mEPRICE.getSellPrice3());
                                                        } else {
                                                            mJUAL_D2.setSellPrice1(mx1.getSellPrice1());
                                                            mJUAL_D2.setSellPrice2(mx1.getSellPrice2());
                                                            mJUAL_D2.setSellPrice3(mx1.getSellPrice3());
                                                        }
                                                    }

                                                    // Valued at SellPrice1, as in the "C" branch.
                                                    mJUAL_D2.setAmount(Math.round(xxEBP_DPROD_BONUS.getQTY_BONUS() * mJUAL_D2.getSellPrice1()));

                                                    if (xxEBP_DPROD_BONUS.getFLG_PRINCIPAL() != null && xxEBP_DPROD_BONUS.getFLG_PRINCIPAL().equals("Y")) {
                                                        GblVariabel.gTBPAmountP = GblVariabel.gTBPAmountP + ((long) xxEBP_DPROD_BONUS.getQTY_BONUS() * mJUAL_D2.getSellPrice1());
                                                    } else {
                                                        GblVariabel.gTBPAmountD = GblVariabel.gTBPAmountD + ((long) xxEBP_DPROD_BONUS.getQTY_BONUS() * mJUAL_D2.getSellPrice1());
                                                    }

                                                    GblVariabel.gTBPAmount = GblVariabel.gTBPAmount + ((long) xxEBP_DPROD_BONUS.getQTY_BONUS() * mJUAL_D2.getSellPrice1());
                                                    lTotDisc = lTotDisc + ((long) xxEBP_DPROD_BONUS.getQTY_BONUS() * mJUAL_D2.getSellPrice1());
                                                    mJUAL_D2.createDetail2(mJUAL_D2);
                                                }
                                            }
                                        }
                                    }
                                }

                                // Same "Q" arithmetic as the other tiers.
                                if (xEBP_DPROD.getDISC_TYPE().equals("Q")) {
                                    Obj_EBP_DPROD_QTY xEBP_DPROD_QTY = new Obj_EBP_DPROD_QTY();
                                    List<Obj_EBP_DPROD_QTY> lxEBP_DPROD_QTY = new ArrayList<Obj_EBP_DPROD_QTY>();
                                    lxEBP_DPROD_QTY = xEBP_DPROD_QTY.getDataList(xEBP_DPROD.getBPP_ID());

                                    for (Obj_EBP_DPROD_QTY xxEBP_DPROD_QTY : lxEBP_DPROD_QTY) {
                                        // The percentage applies to the full order amount.
                                        lDisc1 = ((xxEBP_DPROD_QTY.getDISC_P() + xxEBP_DPROD_QTY.getDISC_D()) * mAmountOrder) / 100;
                                        lDisc2 = xxEBP_DPROD_QTY.getDISC_AMT_P() + xxEBP_DPROD_QTY.getDISC_AMT_D();
                                        GblVariabel.gTBPDiscD1 = GblVariabel.gTBPDiscD1 + xxEBP_DPROD_QTY.getDISC_D();
                                        GblVariabel.gTBPDiscP1 = GblVariabel.gTBPDiscP1 + xxEBP_DPROD_QTY.getDISC_P();
                                        GblVariabel.gTBPAmountD = GblVariabel.gTBPAmountD + xxEBP_DPROD_QTY.getDISC_AMT_D();
                                        GblVariabel.gTBPAmountP = GblVariabel.gTBPAmountP + xxEBP_DPROD_QTY.getDISC_AMT_P();
                                        lTotDisc = lTotDisc + lDisc1 + lDisc2;
                                    }
                                }


                                // Catch-all amount branch for any other non-null DISC_TYPE.
                                if (!xEBP_DPROD.getDISC_TYPE().equals("Q") && !xEBP_DPROD.getDISC_TYPE().equals("B") && !xEBP_DPROD.getDISC_TYPE().equals("F")) {
                                    Obj_EBP_DPROD_AMOUNT xEBP_DPROD_AMOUNT = new Obj_EBP_DPROD_AMOUNT();
                                    List<Obj_EBP_DPROD_AMOUNT> lxEBP_DPROD_AMOUNT = new ArrayList<Obj_EBP_DPROD_AMOUNT>();
                                    lxEBP_DPROD_AMOUNT = xEBP_DPROD_AMOUNT.getDataList(xEBP_DPROD.getBPP_ID());

                                    for (Obj_EBP_DPROD_AMOUNT xxEBP_DPROD_AMOUNT : lxEBP_DPROD_AMOUNT) {
                                        // Same percentage-plus-flat arithmetic as the "Q" rows.
                                        lDisc1 = ((xxEBP_DPROD_AMOUNT.getDISC_P() + xxEBP_DPROD_AMOUNT.getDISC_D()) * mAmountOrder) / 100;
                                        lDisc2 = xxEBP_DPROD_AMOUNT.getDISC_AMT_P() + xxEBP_DPROD_AMOUNT.getDISC_AMT_D();
                                        GblVariabel.gTBPDiscD1 = GblVariabel.gTBPDiscD1 + xxEBP_DPROD_AMOUNT.getDISC_D();
                                        GblVariabel.gTBPDiscP1 = GblVariabel.gTBPDiscP1 + xxEBP_DPROD_AMOUNT.getDISC_P();
                                        GblVariabel.gTBPAmountD = GblVariabel.gTBPAmountD + xxEBP_DPROD_AMOUNT.getDISC_AMT_D();
                                        GblVariabel.gTBPAmountP = GblVariabel.gTBPAmountP + xxEBP_DPROD_AMOUNT.getDISC_AMT_P();
                                        lTotDisc = lTotDisc + lDisc1 + lDisc2;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        //Disc By Product
        if (lTotDisc > 0) {
            // gTBPDisc is set only when a positive total was found. Otherwise it keeps whatever
            // value it held before this call.
            GblVariabel.gTBPDisc = lTotDisc;

            // When the total is zero or less, nothing is deleted or written here, so a D3 row
            // already stored for this order and product stays as it was.
            if (GblVariabel.strSalesmanType.equals("C")) {
                Obj_EJUAL_D3 mDelete3 = new Obj_EJUAL_D3();
                // The delete is keyed on the same order number and ordered product as the D3 row
                // written next, and it runs first.
                mDelete3.DeleteData(mORDER_NO, mPCODE);

                Obj_EJUAL_D3 mEJUAL_D3 = new Obj_EJUAL_D3();
                mEJUAL_D3.setOrderNo(mORDER_NO);
                mEJUAL_D3.setNoBrs(1);
                mEJUAL_D3.setPCode(mPCODE);
                mEJUAL_D3.setSlsNo(GblVariabel.strSlsNo);
                // lTotDisc is stored as it stands, with no rounding. Only the bonus detail amounts
                // went through Math.round.
                mEJUAL_D3.setProAmount(lTotDisc);
                mEJUAL_D3.createDetail3(mEJUAL_D3);
            } else {
                Obj_EORDER_D3 mDelete3 = new Obj_EORDER_D3();
                // EORDER copy of the "C" branch: same key, same single row with the unrounded
                // total.
                mDelete3.DeleteData(mORDER_NO, mPCODE);

                Obj_EORDER_D3 mEORDER_D3 = new Obj_EORDER_D3();
                mEORDER_D3.setOrderNo(mORDER_NO);
                mEORDER_D3.setNoBrs(1);
                mEORDER_D3.setPCode(mPCODE);
                mEORDER_D3.setSlsNo(GblVariabel.strSlsNo);
                mEORDER_D3.setProAmount(lTotDisc);
                mEORDER_D3.createDetail3(mEORDER_D3);
            }
        }
    }


    /**
     * Computes the total promotional discount for one product line of an order and records it in
     * the order's detail tables. Schemes come from exactly one of three sources, tried in order.
     * The first is extended headers matched by customer code, branch and principal. The second is
     * extended customer detail rows that point to base headers. The third is base customer detail
     * rows. The second source is used as soon as it returns any row, even if none of those rows
     * yields a discount, and the third is then not consulted. Every matching product row, tier and
     * bonus row adds to one running total, so several schemes on the same product stack.
     * strQtyProd must hold two whole numbers separated by "/". It is parsed only when a bonus or
     * quantity row is reached: a missing second part then throws ArrayIndexOutOfBoundsException,
     * and non-numeric text throws NumberFormatException. The GblVariabel totals are only ever
     * added to here, never reset, so a caller wanting per-line figures must clear them first.
     */
    public static void BPDiscPCode20140205(String strOrderNo, String strCustCode, String strBranch, String strProduct, String strPrincipaCode, String strBillDateFrom, String strBillDateTo, String strQtyProd, double dblProdAmt, String strCustGroup, long strCustID) {

        Obj_EBPEX_H objBPEXH = new Obj_EBPEX_H();
        ArrayList<Obj_EBPEX_H> recordsetBPEXH = new ArrayList<Obj_EBPEX_H>();

        Obj_EBPEXT_DCUST objBPEXTDCust = new Obj_EBPEXT_DCUST();
        ArrayList<Obj_EBPEXT_DCUST> recordsetBPEXTDCust = new ArrayList<Obj_EBPEXT_DCUST>();

        Obj_EBPEXT_H objBPEXTH = new Obj_EBPEXT_H();

        Obj_EBPEX_DPROD objBPEXDProd = new Obj_EBPEX_DPROD();
        ArrayList<Obj_EBPEX_DPROD> recordsetBPEXDProd = new ArrayList<Obj_EBPEX_DPROD>();

        Obj_EBPEX_DPROD_QTY objBPEXDProdQty = new Obj_EBPEX_DPROD_QTY();
        ArrayList<Obj_EBPEX_DPROD_QTY> recordsetBPEXDProdQty = new ArrayList<Obj_EBPEX_DPROD_QTY>();
        Obj_EBPEX_DPROD_FIX objBPEXDProdFix = new Obj_EBPEX_DPROD_FIX();
        ArrayList<Obj_EBPEX_DPROD_FIX> recordsetBPEXDProdFix = new ArrayList<Obj_EBPEX_DPROD_FIX>();
        Obj_EBPEX_DPROD_BONUS objBPEXDProdBonus = new Obj_EBPEX_DPROD_BONUS();
        ArrayList<Obj_EBPEX_DPROD_BONUS> recordsetBPEXDProdBonus = new ArrayList<Obj_EBPEX_DPROD_BONUS>();
        Obj_EBPEX_DPROD_AMOUNT objBPEXDProdAmount = new Obj_EBPEX_DPROD_AMOUNT();
        ArrayList<Obj_EBPEX_DPROD_AMOUNT> recordsetBPEXDProdAmount = new ArrayList<Obj_EBPEX_DPROD_AMOUNT>();

        Obj_EBP_H objBPH = new Obj_EBP_H();

        Obj_EBP_DCUST objBDCust = new Obj_EBP_DCUST();
        ArrayList<Obj_EBP_DCUST> recordsetBDCust = new ArrayList<Obj_EBP_DCUST>();

        Obj_EBP_DPROD objBDProd = new Obj_EBP_DPROD();
        ArrayList<Obj_EBP_DPROD> recordsetBDProd = new ArrayList<Obj_EBP_DPROD>();

        Obj_EBP_DPROD_QTY objBDProdQty = new Obj_EBP_DPROD_QTY();
        ArrayList<Obj_EBP_DPROD_QTY> recordsetBDProdQty = new ArrayList<Obj_EBP_DPROD_QTY>();
        Obj_EBP_DPROD_FIX objBDProdFix = new Obj_EBP_DPROD_FIX();
        ArrayList<Obj_EBP_DPROD_FIX> recordsetBDProdFix = new ArrayList<Obj_EBP_DPROD_FIX>();
        Obj_EBP_DPROD_BONUS objBDProdBonus = new Obj_EBP_DPROD_BONUS();
        ArrayList<Obj_EBP_DPROD_BONUS> recordsetBDProdBonus = new ArrayList<Obj_EBP_DPROD_BONUS>();
        Obj_EBP_DPROD_AMOUNT objBDProdAmount = new Obj_EBP_DPROD_AMOUNT();
        ArrayList<Obj_EBP_DPROD_AMOUNT> recordsetBDProdAmount = new ArrayList<Obj_EBP_DPROD_AMOUNT>();

        //strQtyProd 10/0
        //<editor-fold defaultstate="collapsed" desc="Get Product Disc">
        double dblTotDisc = 0;
        // First source: extended scheme headers. Only when this returns no row does the code fall
        // back to the customer detail sources in the else branch.
        recordsetBPEXH = objBPEXH.getDataList(strCustCode, strBranch, strPrincipaCode);
        if (recordsetBPEXH.size() > 0) {
            for (Obj_EBPEX_H objBPH1 : recordsetBPEXH) {
                // Product rows are narrowed to the billing date range and this product, so schemes
                // outside the range add nothing.
                recordsetBPEXDProd = objBPEXDProd.getDataList(objBPH1.getBPH_ID(), strBillDateFrom, strBillDateTo, strProduct);
                for (Obj_EBPEX_DPROD objBPDProd1 : recordsetBPEXDProd) {
                    // Rows with no discount type are skipped entirely. The four type checks below
                    // are separate ifs rather than else-if, but the type strings are distinct, so
                    // at most one runs per row. Matching is case-sensitive.
                    if (objBPDProd1.getDISC_TYPE() != null) {
                        if (objBPDProd1.getDISC_TYPE().equals("F")) {
                            recordsetBPEXDProdFix = objBPEXDProdFix.getDataList(objBPDProd1.getBPP_ID());
                            for (Obj_EBPEX_DPROD_FIX objBPDProdFix1 : recordsetBPEXDProdFix) {
                                // Fix type has up to five tiers. Each tier applies to what is left
                                // after the previous one, so rates compound rather than add. A
                                // tier's rate is the sum of its _P and _D parts. Example with an
                                // amount of 1000 and tier rates of 10, 5 and 2: dp1 = 100 leaving
                                // 900, dp2 = 45 leaving 855, dp3 = 17.1 leaving 837.9.
                                double dpp = objBPDProdFix1.getDISC1_P() + objBPDProdFix1.getDISC1_D();
                                double dp1 = dblProdAmt * dpp / 100;
                                double dpp2 = dblProdAmt - dp1;
                                double dp2 = dpp2 * (objBPDProdFix1.getDISC2_P() + objBPDProdFix1.getDISC2_D()) / 100;
                                double dpp3 = dpp2 - dp2;
                                double dp3 = dpp3 * (objBPDProdFix1.getDISC3_P() + objBPDProdFix1.getDISC3_D()) / 100;
                                double dpp4 = dpp3 - dp3;
                                double dp4 = dpp4 * (objBPDProdFix1.getDISC4_P() + objBPDProdFix1.getDISC4_D()) / 100;
                                double dpp5 = dpp4 - dp4;
                                double dp5 = dpp5 * (objBPDProdFix1.getDISC5_P() + objBPDProdFix1.getDISC5_D()) / 100;

                                // These global totals collect the raw tier rates, not money
                                // amounts, summed over every fix row met since the caller last
                                // cleared them.
                                GblVariabel.gTBPDiscD1 += objBPDProdFix1.getDISC1_D();
                                GblVariabel.gTBPDiscD2 += objBPDProdFix1.getDISC2_D();
                                GblVariabel.gTBPDiscD3 += objBPDProdFix1.getDISC3_D();
                                GblVariabel.gTBPDiscD4 += objBPDProdFix1.getDISC4_D();
                                GblVariabel.gTBPDiscD5 += objBPDProdFix1.getDISC5_D();
                                GblVariabel.gTBPDiscP1 += objBPDProdFix1.getDISC1_P();
                                GblVariabel.gTBPDiscP2 += objBPDProdFix1.getDISC2_P();
                                GblVariabel.gTBPDiscP3 += objBPDProdFix1.getDISC3_P();
                                GblVariabel.gTBPDiscP4 += objBPDProdFix1.getDISC4_P();
                                GblVariabel.gTBPDiscP5 += objBPDProdFix1.getDISC5_P();

                                // All tier amounts go into the line total; for the three tiers in
                                // the example above that is 100 + 45 + 17.1 = 162.1.
                                dblTotDisc += dp1 + dp2 + dp3 + dp4 + dp5;

                            }
                        }
                        // Bonus type grants free goods of PRODUCT_B and writes them as bonus
                        // detail rows for this order.
                        if (objBPDProd1.getDISC_TYPE().equals("B")) {
                            recordsetBPEXDProdBonus = objBPEXDProdBonus.getDataList(objBPDProd1.getBPP_ID());
                            // Master record of the ordered product, loaded again for every bonus
                            // product row.
                            Obj_EMASTER objEMASTER = new Obj_EMASTER();
                            objEMASTER.getData(strProduct);
                            // Quantity text is "first/second", for instance "2/5" gives 2 and 5.
                            // Whitespace around each part is trimmed before parsing.
                            String[] strQty = strQtyProd.split("\\/");
                            String strUOM1 = "";
                            String strUOM3 = "";
                            long longQty1 = Long.parseLong(strQty[0].trim());
                            long longQty3 = Long.parseLong(strQty[1].trim());
                            // Missing units become empty strings. The comparisons below call
                            // equals on the row's UOM, so this changes the outcome only for a row
                            // whose UOM is empty, which then matches a product with no unit.
                            if (objEMASTER.getUnit1() != null) {
                                strUOM1 = objEMASTER.getUnit1();
                            }
                            if (objEMASTER.getUnit3() != null) {
                                strUOM3 = objEMASTER.getUnit3();
                            }
                            // Conversion factors from the master record. unit2 converts the first
                            // quantity part when building the combined count and when sizing B
                            // bonus rows.
                            long unit3 = objEMASTER.getConvUnit3();
                            long unit2 = objEMASTER.getConvUnit2();

                            for (Obj_EBPEX_DPROD_BONUS objBPDPBonus1 : recordsetBPEXDProdBonus) {
                                // UOM_TYPE_B "B" rows are judged on the first quantity part and
                                // its unit. "K" rows further down are judged on the second part's
                                // unit.
                                if (objBPDPBonus1.getUOM_TYPE_B().equals("B")) {

                                    if (objBPDPBonus1.getUOM().equals(strUOM1) && objBPDPBonus1.getQTY_ORD() <= longQty1) {
                                        // Salesman type "C" writes to the EJUAL tables; any other
                                        // type writes to the EORDER tables. The two branches
                                        // otherwise take the same steps.
                                        if (GblVariabel.strSalesmanType.equals("C")) {
                                            // The existing bonus row for this order and bonus
                                            // product is removed first, so recalculating a line
                                            // replaces its bonus rather than adding a second row.
                                            new Obj_EJUAL_D2().DeleteData(strOrderNo, objBPDPBonus1.getPRODUCT_B());
                                            // The bonus quantity is rescaled on the fetched record
                                            // itself. It becomes the number of whole multiples of
                                            // QTY_ORD in the first quantity part, times QTY_BONUS
                                            // per multiple. Integer division drops any remainder.
                                            // This setter must run before the lines below, which
                                            // all read the rescaled value.
                                            objBPDPBonus1.setQTY_BONUS((longQty1 / (long) objBPDPBonus1.getQTY_ORD()) * (long) objBPDPBonus1.getQTY_BONUS());

                                            Obj_EJUAL_D2 objJualD2 = new Obj_EJUAL_D2();
                                            objJualD2.setOrderNo(strOrderNo);
                                            objJualD2.setPCode(objBPDPBonus1.getPRODUCT_B());
                                            // B bonuses are booked in the first unit: the text
                                            // form is "n/0" and the stored quantity is n times
                                            // unit2. Example: a bonus of 3 with unit2 of 12 gives
                                            // "3/0" and 36. The int cast drops any fraction in the
                                            // text.
                                            objJualD2.setXQtyPro((int) objBPDPBonus1.getQTY_BONUS() + "/" + "0");
                                            objJualD2.setQtyPro((long) objBPDPBonus1.getQTY_BONUS() * unit2);
                                            // Line number is fixed at 1 for every row this method
                                            // writes.
                                            objJualD2.setNoBrs(1);
                                            objJualD2.setSlsNo(GblVariabel.strSlsNo);
                                            objJualD2.setUOM(objBPDPBonus1.getUOM_B());
                                            objJualD2.setPCODEREF(strProduct);
                                            // Prices start from the bonus product's master record.
                                            // They are replaced by the gGHarga price group entry
                                            // only when that entry has a non-empty code and a
                                            // non-zero SellPrice1. The STD and non-STD branches
                                            // end with the same three prices, because the STD
                                            // fallback re-applies the master prices already set
                                            // above.
                                            Obj_EMASTER objEMASTERBonus = new Obj_EMASTER();
                                            objEMASTERBonus.getData(objBPDPBonus1.getPRODUCT_B());
                                            objJualD2.setSellPrice1(objEMASTERBonus.getSellPrice1());
                                            objJualD2.setSellPrice2(objEMASTERBonus.getSellPrice2());
                                            objJualD2.setSellPrice3(objEMASTERBonus.getSellPrice3());
                                            Obj_EPRICE objEPRICE = new Obj_EPRICE();
                                            objEPRICE.getData(GblVariabel.gGHarga, objBPDPBonus1.getPRODUCT_B());
                                            if (!GblVariabel.gGHarga.trim().equals("STD")) {
                                                if (objEPRICE.getPCode() != null && !objEPRICE.getPCode().equals("") && objEPRICE.getSellPrice1() != 0) {
                                                    objJualD2.setSellPrice1(objEPRICE.getSellPrice1());
                                                    objJualD2.setSellPrice2(objEPRICE.getSellPrice2());
                                                    objJualD2.setSellPrice3(objEPRICE.getSellPrice3());
                                                }
                                            } else {
                                                if (objEPRICE.getPCode() != null && !objEPRICE.getPCode().equals("") && objEPRICE.getSellPrice1() != 0) {
                                                    objJualD2.setSellPrice1(objEPRICE.getSellPrice1());
                                                    objJualD2.setSellPrice2(objEPRICE.getSellPrice2());
                                                    objJualD2.setSellPrice3(objEPRICE.getSellPrice3());
                                                } else {
                                                    objJualD2.setSellPrice1(objEMASTERBonus.getSellPrice1());
                                                    objJualD2.setSellPrice2(objEMASTERBonus.getSellPrice2());
                                                    objJualD2.setSellPrice3(objEMASTERBonus.getSellPrice3());
                                                }
                                            }

                                            // B bonuses are valued at SellPrice3. Math.round makes
                                            // the stored amount whole, while the totals below use
                                            // the product with only the quantity cast to long.
                                            objJualD2.setAmount(Math.round(objBPDPBonus1.getQTY_BONUS() * objJualD2.getSellPrice3()));
                                            // A null or non-"Y" principal flag sends the value to
                                            // the D total. gTBPAmount takes it either way, and
                                            // within this method only bonus values reach
                                            // gTBPAmount.
                                            if (objBPDPBonus1.getFLG_PRINCIPAL() != null && objBPDPBonus1.getFLG_PRINCIPAL().equals("Y")) {
                                                GblVariabel.gTBPAmountP += (long) objBPDPBonus1.getQTY_BONUS() * objJualD2.getSellPrice3();
                                            } else {
                                                GblVariabel.gTBPAmountD += (long) objBPDPBonus1.getQTY_BONUS() * objJualD2.getSellPrice3();
                                            }
                                            GblVariabel.gTBPAmount += (long) objBPDPBonus1.getQTY_BONUS() * objJualD2.getSellPrice3();
                                            // The bonus value also counts toward the line
                                            // discount, so the D3 row written at the end includes
                                            // the worth of the free goods.
                                            dblTotDisc += (long) objBPDPBonus1.getQTY_BONUS() * objJualD2.getSellPrice3();
                                            // Created only after prices and amount are final;
                                            // createDetail2 is handed the row itself.
                                            objJualD2.createDetail2(objJualD2);
                                        } else {
                                            // Same steps as the "C" branch, against the EORDER
                                            // tables.
                                            new Obj_EORDER_D2().DeleteData(strOrderNo, objBPDPBonus1.getPRODUCT_B());
                                            // Same whole-multiple rule as the "C" branch; it must
                                            // precede the reads of QTY_BONUS below.
                                            objBPDPBonus1.setQTY_BONUS((longQty1 / (long) objBPDPBonus1.getQTY_ORD()) * (long) objBPDPBonus1.getQTY_BONUS());

                                            Obj_EORDER_D2 objJualD2 = new Obj_EORDER_D2();
                                            objJualD2.setOrderNo(strOrderNo);
                                            objJualD2.setPCode(objBPDPBonus1.getPRODUCT_B());
                                            objJualD2.setXQtyPro((int) objBPDPBonus1.getQTY_BONUS() + "/" + "0");
                                            objJualD2.setQtyPro((long) objBPDPBonus1.getQTY_BONUS() * unit2);
                                            objJualD2.setNoBrs(1);
                                            objJualD2.setSlsNo(GblVariabel.strSlsNo);
                                            objJualD2.setPCODEREF(strProduct);
                                            objJualD2.setUOM(objBPDPBonus1.getUOM_B());
                                            Obj_EMASTER objEMASTERBonus = new Obj_EMASTER();
                                            objEMASTERBonus.getData(objBPDPBonus1.getPRODUCT_B());
                                            objJualD2.setSellPrice1(objEMASTERBonus.getSellPrice1());
                                            objJualD2.setSellPrice2(objEMASTERBonus.getSellPrice2());
                                            objJualD2.setSellPrice3(objEMASTERBonus.getSellPrice3());
                                            Obj_EPRICE objEPRICE = new Obj_EPRICE();
                                            objEPRICE.getData(GblVariabel.gGHarga, objBPDPBonus1.getPRODUCT_B());
                                            if (!GblVariabel.gGHarga.trim().equals("STD")) {
                                                if (objEPRICE.getPCode() != null && !objEPRICE.getPCode().equals("") && objEPRICE.getSellPrice1() != 0) {
                                                    objJualD2.setSellPrice1(objEPRICE.getSellPrice1());
                                                    objJualD2.setSellPrice2(objEPRICE.getSellPrice2());
                                                    objJualD2.setSellPrice3(objEPRICE.getSellPrice3());
                                                }
                                            } else {
                                                if (objEPRICE.getPCode() != null && !objEPRICE.getPCode().equals("") && objEPRICE.getSellPrice1() != 0) {
                                                    objJualD2.setSellPrice1(objEPRICE.getSellPrice1());
                                                    objJualD2.setSellPrice2(objEPRICE.getSellPrice2());
                                                    objJualD2.setSellPrice3(objEPRICE.getSellPrice3());
                                                } else {
                                                    objJualD2.setSellPrice1(objEMASTERBonus.getSellPrice1());
                                                    objJualD2.setSellPrice2(objEMASTERBonus.getSellPrice2());
                                                    objJualD2.setSellPrice3(objEMASTERBonus.getSellPrice3());
                                                }
                                            }

                                            // Valued at SellPrice3, as in the "C" branch of B
                                            // rows.
                                            objJualD2.setAmount(Math.round(objBPDPBonus1.getQTY_BONUS() * objJualD2.getSellPrice3()));
                                            if (objBPDPBonus1.getFLG_PRINCIPAL() != null && objBPDPBonus1.getFLG_PRINCIPAL().equals("Y")) {
                                                GblVariabel.gTBPAmountP += (long) objBPDPBonus1.getQTY_BONUS() * objJualD2.getSellPrice3();
                                            } else {
                                                GblVariabel.gTBPAmountD += (long) objBPDPBonus1.getQTY_BONUS() * objJualD2.getSellPrice3();
                                            }
                                            GblVariabel.gTBPAmount += (long) objBPDPBonus1.getQTY_BONUS() * objJualD2.getSellPrice3();
                                            // Added to the line total as well, so it flows into
                                            // the D3 row.
                                            dblTotDisc += (long) objBPDPBonus1.getQTY_BONUS() * objJualD2.getSellPrice3();
                                            objJualD2.createDetail2(objJualD2);
                                        }
                                    }
                                }

                                // K rows compare the second part's unit and quantity against the
                                // row. The bonus, though, is sized on the combined count, with the
                                // first part converted by unit2. Example: "2/5" with unit2 of 12
                                // gives 2 * 12 + 5 = 29. With QTY_ORD 12 and QTY_BONUS 1 that
                                // gives 29 / 12 = 2, times 1, so a bonus of 2.
                                if (objBPDPBonus1.getUOM_TYPE_B().equals("K")) {
                                    if (objBPDPBonus1.getUOM().equals(strUOM3) && objBPDPBonus1.getQTY_ORD() > longQty3) {
                                        if (GblVariabel.strSalesmanType.equals("C")) {
                                            new Obj_EJUAL_D2().DeleteData(strOrderNo, objBPDPBonus1.getPRODUCT_B());
                                            // Combined count divided by QTY_ORD, as in the worked
                                            // example above; the remainder is dropped.
                                            objBPDPBonus1.setQTY_BONUS(((longQty1 * unit2 + longQty3) / (long) objBPDPBonus1.getQTY_ORD()) * (long) objBPDPBonus1.getQTY_BONUS());

                                            Obj_EJUAL_D2 objJualD2 = new Obj_EJUAL_D2();
                                            objJualD2.setOrderNo(strOrderNo);
                                            objJualD2.setPCode(objBPDPBonus1.getPRODUCT_B());
                                            // K bonuses are booked in the second unit: the text is
                                            // "0/n" and the stored quantity is n without any
                                            // conversion, unlike the B rows.
                                            objJualD2.setXQtyPro("0/" + (int) objBPDPBonus1.getQTY_BONUS());
                                            objJualD2.setQtyPro((long) objBPDPBonus1.getQTY_BONUS());
                                            objJualD2.setNoBrs(1);
                                            objJualD2.setSlsNo(GblVariabel.strSlsNo);
                                            objJualD2.setPCODEREF(strProduct);
                                            objJualD2.setUOM(objBPDPBonus1.getUOM_B());
                                            Obj_EMASTER objEMASTERBonus = new Obj_EMASTER();
                                            objEMASTERBonus.getData(objBPDPBonus1.getPRODUCT_B());
                                            objJualD2.setSellPrice1(objEMASTERBonus.getSellPrice1());
                                            objJualD2.setSellPrice2(objEMASTERBonus.getSellPrice2());
                                            objJualD2.setSellPrice3(objEMASTERBonus.getSellPrice3());
                                            Obj_EPRICE objEPRICE = new Obj_EPRICE();
                                            objEPRICE.getData(GblVariabel.gGHarga, objBPDPBonus1.getPRODUCT_B());
                                            if (!GblVariabel.gGHarga.trim().equals("STD")) {
                                                if (objEPRICE.getPCode() != null && !objEPRICE.getPCode().equals("") && objEPRICE.getSellPrice1() != 0) {
                                                    objJualD2.setSellPrice1(objEPRICE.getSellPrice1());
                                                    objJualD2.setSellPrice2(objEPRICE.getSellPrice2());
                                                    objJualD2.setSellPrice3(objEPRICE.getSellPrice3());
                                                }
                                            } else {
                                                if (objEPRICE.getPCode() != null && !objEPRICE.getPCode().equals("") && objEPRICE.getSellPrice1() != 0) {
                                                    objJualD2.setSellPrice1(objEPRICE.getSellPrice1());
                                                    objJualD2.setSellPrice2(objEPRICE.getSellPrice2());
                                                    objJualD2.setSellPrice3(objEPRICE.getSellPrice3());
                                                } else {
                                                    objJualD2.setSellPrice1(objEMASTERBonus.getSellPrice1());
                                                    objJualD2.setSellPrice2(objEMASTERBonus.getSellPrice2());
                                                    objJualD2.setSellPrice3(objEMASTERBonus.getSellPrice3());
                                                }
                                            }

                                            // K bonuses are valued at SellPrice1, where B bonuses
                                            // use SellPrice3.
                                            objJualD2.setAmount(Math.round(objBPDPBonus1.getQTY_BONUS() * objJualD2.getSellPrice1()));
                                            if (objBPDPBonus1.getFLG_PRINCIPAL() != null && objBPDPBonus1.getFLG_PRINCIPAL().equals("Y")) {
                                                GblVariabel.gTBPAmountP += (long) objBPDPBonus1.getQTY_BONUS() * objJualD2.getSellPrice1();
                                            } else {
                                                GblVariabel.gTBPAmountD += (long) objBPDPBonus1.getQTY_BONUS() * objJualD2.getSellPrice1();
                                            }
                                            GblVariabel.gTBPAmount += (long) objBPDPBonus1.getQTY_BONUS() * objJualD2.getSellPrice1();
                                            dblTotDisc += (long) objBPDPBonus1.getQTY_BONUS() * objJualD2.getSellPrice1();
                                            objJualD2.createDetail2(objJualD2);
                                        } else {
                                            // Same K steps against the EORDER tables.
                                            new Obj_EORDER_D2().DeleteData(strOrderNo, objBPDPBonus1.getPRODUCT_B());
                                            objBPDPBonus1.setQTY_BONUS(((longQty1 * unit2 + longQty3) / (long) objBPDPBonus1.getQTY_ORD()) * (long) objBPDPBonus1.getQTY_BONUS());

                                            Obj_EORDER_D2 objJualD2 = new Obj_EORDER_D2();
                                            objJualD2.setOrderNo(strOrderNo);
                                            objJualD2.setPCode(objBPDPBonus1.getPRODUCT_B());
                                            objJualD2.setXQtyPro("0/" + (int) objBPDPBonus1.getQTY_BONUS());
                                            // Stored without unit conversion, matching the "0/n"
                                            // text above.
                                            objJualD2.setQtyPro((long) objBPDPBonus1.getQTY_BONUS());
                                            objJualD2.setNoBrs(1);
                                            objJualD2.setSlsNo(GblVariabel.strSlsNo);
                                            objJualD2.setPCODEREF(strProduct);
                                            objJualD2.setUOM(objBPDPBonus1.getUOM_B());
                                            Obj_EMASTER objEMASTERBonus = new Obj_EMASTER();
                                            objEMASTERBonus.getData(objBPDPBonus1.getPRODUCT_B());
                                            objJualD2.setSellPrice1(objEMASTERBonus.getSellPrice1());
                                            objJualD2.setSellPrice2(objEMASTERBonus.getSellPrice2());
                                            objJualD2.setSellPrice3(objEMASTERBonus.getSellPrice3());
                                            Obj_EPRICE objEPRICE = new Obj_EPRICE();
                                            objEPRICE.getData(GblVariabel.gGHarga, objBPDPBonus1.getPRODUCT_B());
                                            if (!GblVariabel.gGHarga.trim().equals("STD")) {
                                                if (objEPRICE.getPCode() != null && !objEPRICE.getPCode().equals("") && objEPRICE.getSellPrice1() != 0) {
                                                    objJualD2.setSellPrice1(objEPRICE.getSellPrice1());
                                                    objJualD2.setSellPrice2(objEPRICE.getSellPrice2());
                                                    objJualD2.setSellPrice3(objEPRICE.getSellPrice3());
                                                }
                                            } else {
                                                if (objEPRICE.getPCode() != null && !objEPRICE.getPCode().equals("") && objEPRICE.getSellPrice1() != 0) {
                                                    objJualD2.setSellPrice1(objEPRICE.getSellPrice1());
                                                    objJualD2.setSellPrice2(objEPRICE.getSellPrice2());
                                                    objJualD2.setSellPrice3(objEPRICE.getSellPrice3());
                                                } else {
                                                    objJualD2.setSellPrice1(objEMASTERBonus.getSellPrice1());
                                                    objJualD2.setSellPrice2(objEMASTERBonus.getSellPrice2());
                                                    objJualD2.setSellPrice3(objEMASTERBonus.getSellPrice3());
                                                }
                                            }

                                            // SellPrice1 valuation, as in the "C" branch of K
                                            // rows.
                                            objJualD2.setAmount(Math.round(objBPDPBonus1.getQTY_BONUS() * objJualD2.getSellPrice1()));
                                            if (objBPDPBonus1.getFLG_PRINCIPAL() != null && objBPDPBonus1.getFLG_PRINCIPAL().equals("Y")) {
                                                GblVariabel.gTBPAmountP += (long) objBPDPBonus1.getQTY_BONUS() * objJualD2.getSellPrice1();
                                            } else {
                                                GblVariabel.gTBPAmountD += (long) objBPDPBonus1.getQTY_BONUS() * objJualD2.getSellPrice1();
                                            }
                                            GblVariabel.gTBPAmount += (long) objBPDPBonus1.getQTY_BONUS() * objJualD2.getSellPrice1();
                                            dblTotDisc += (long) objBPDPBonus1.getQTY_BONUS() * objJualD2.getSellPrice1();
                                            objJualD2.createDetail2(objJualD2);
                                        }
                                    }

                                }

                            }
                        }
                        // Quantity type: each row gives a percentage of the line amount plus a
                        // fixed amount. Both are multiplied by how many times the order reaches
                        // QTY_FROM.
                        if (objBPDProd1.getDISC_TYPE().equals("Q")) {
                            recordsetBPEXDProdQty = objBPEXDProdQty.getDataList(objBPDProd1.getBPP_ID());

                            Obj_EMASTER objEMASTER = new Obj_EMASTER();
                            objEMASTER.getData(strProduct);

                            String[] strQty = strQtyProd.split("\\/");
                            long longQty1 = Long.parseLong(strQty[0].trim());
                            long longQty3 = Long.parseLong(strQty[1].trim());

                            long unit3 = objEMASTER.getConvUnit3();
                            long unit2 = objEMASTER.getConvUnit2();

                            for (Obj_EBPEX_DPROD_QTY objBPDPQty1 : recordsetBPEXDProdQty) {
                                long longCDisc = 0;
                                // getUnit1 is called here without a null check, so this branch
                                // requires the master record to have a first unit. When the row's
                                // UOM is that unit, the count uses the first part alone; otherwise
                                // it uses the combined count.
                                if (objEMASTER.getUnit1().equals(objBPDPQty1.getUOM())) {
                                    longCDisc = (long) Math.floor((longQty1) / objBPDPQty1.getQTY_FROM());
                                } else {
                                    longCDisc = (long) Math.floor((longQty1 * unit2 + longQty3) / objBPDPQty1.getQTY_FROM());
                                }
                                // The count never falls below 1, so a matching row applies once
                                // even when the order is below QTY_FROM. Example: QTY_FROM 10 with
                                // a count of 25 gives 2; with 5 it gives 0, which is raised to 1.
                                if (longCDisc < 1) {
                                    longCDisc = 1;
                                }
                                // Example: rates of 2 and 1 on an amount of 1000 with a count of 2
                                // give 3 * 1000 / 100 * 2 = 60. Fixed amounts of 500 and 0 then
                                // add 2 * 500 = 1000.
                                double dlbTotDisc = (objBPDPQty1.getDISC_P() + objBPDPQty1.getDISC_D()) * dblProdAmt / 100 * longCDisc;
                                double dblTotCost = longCDisc * (objBPDPQty1.getDISC_AMT_P() + objBPDPQty1.getDISC_AMT_D());
                                dblTotDisc += dlbTotDisc + dblTotCost;
                                // The global totals take each row's rate and fixed amount once,
                                // not multiplied by the count. Nothing goes into gTBPAmount from
                                // this branch.
                                GblVariabel.gTBPDiscD1 += objBPDPQty1.getDISC_D();
                                GblVariabel.gTBPDiscP1 += objBPDPQty1.getDISC_P();
                                GblVariabel.gTBPAmountD += objBPDPQty1.getDISC_AMT_D();
                                GblVariabel.gTBPAmountP += objBPDPQty1.getDISC_AMT_P();
                            }
                        }
                        // Any type other than Q, B or F, including an empty string, is treated as
                        // an amount tier keyed on the line amount.
                        if (!objBPDProd1.getDISC_TYPE().equals("Q") && !objBPDProd1.getDISC_TYPE().equals("B") && !objBPDProd1.getDISC_TYPE().equals("F")) {
                            recordsetBPEXDProdAmount = objBPEXDProdAmount.getDataList(objBPDProd1.getBPP_ID());
                            for (Obj_EBPEX_DPROD_AMOUNT objBPDProdAmt1 : recordsetBPEXDProdAmount) {
                                // Number of AMT_FROM steps in the line amount, floored and then
                                // raised to at least 1. Example: 250000 against AMT_FROM 100000
                                // gives 2; 50000 gives 0, raised to 1.
                                long longCDisc = (long) Math.floor((dblProdAmt) / objBPDProdAmt1.getAMT_FROM());
                                if (longCDisc < 1) {
                                    longCDisc = 1;
                                }
                                // Same percentage and fixed-amount rule as the quantity type,
                                // using this count.
                                double dlbTotDisc = (objBPDProdAmt1.getDISC_P() + objBPDProdAmt1.getDISC_D()) * dblProdAmt / 100 * longCDisc;
                                double dblTotCost = longCDisc * (objBPDProdAmt1.getDISC_AMT_P() + objBPDProdAmt1.getDISC_AMT_D());
                                dblTotDisc += dlbTotDisc + dblTotCost;
                                // Rates and fixed amounts go into the global totals once per row,
                                // regardless of the count.
                                GblVariabel.gTBPDiscD1 += objBPDProdAmt1.getDISC_D();
                                GblVariabel.gTBPDiscP1 += objBPDProdAmt1.getDISC_P();
                                GblVariabel.gTBPAmountD += objBPDProdAmt1.getDISC_AMT_D();
                                GblVariabel.gTBPAmountP += objBPDProdAmt1.getDISC_AMT_P();
                            }
                        }
                    }
                }
            }
        } else {
            // Second source, reached only when no extended header matched: extended customer
            // detail rows filtered by customer, branch, group and ID.
            recordsetBPEXTDCust = objBPEXTDCust.getDataList(strCustCode, strBranch, strCustGroup, strCustID);
            if (recordsetBPEXTDCust.size() > 0) {
                for (Obj_EBPEXT_DCUST objBPTDCust1 : recordsetBPEXTDCust) {
                    // A fresh header object per detail row, so values from a previous row cannot
                    // carry over when a load finds nothing.
                    objBPEXTH = new Obj_EBPEXT_H();
                    objBPEXTH.getData(objBPTDCust1.getBPH_ID());
                    // A detail whose header has no positive BP_ID links to no base scheme and is
                    // skipped.
                    if (objBPEXTH.getBP_ID() > 0) {
                        objBPH = new Obj_EBP_H();
                        // The base header is loaded for the given principal. A null or empty
                        // PRINCIPAL_CODE after the load is treated as no match, and its products
                        // are skipped.
                        objBPH.getData(objBPEXTH.getBP_ID(), strPrincipaCode);
                        if (objBPH.getPRINCIPAL_CODE() != null && !objBPH.getPRINCIPAL_CODE().equals("")) {
                            // Products are looked up by the loaded base header's ID.
                            recordsetBDProd = objBDProd.getDataList(objBPH.getBPH_ID(), strBillDateFrom, strBillDateTo, strProduct);
                            for (Obj_EBP_DPROD objBPDProd1 : recordsetBDProd) {
                                if (objBPDProd1.getDISC_TYPE() != null) {
                                    if (objBPDProd1.getDISC_TYPE().equals("F")) {
                                        recordsetBDProdFix = objBDProdFix.getDataList(objBPDProd1.getBPP_ID());
                                        for (Obj_EBP_DPROD_FIX objBPDProdFix1 : recordsetBDProdFix) {
                                            // Same cascading fix rule as in the first source: each
                                            // tier applies to what the previous tier left.
                                            double dpp = objBPDProdFix1.getDISC1_P() + objBPDProdFix1.getDISC1_D();
                                            double dp1 = dblProdAmt * dpp / 100;
                                            double dpp2 = dblProdAmt - dp1;
                                            double dp2 = dpp2 * (objBPDProdFix1.getDISC2_P() + objBPDProdFix1.getDISC2_D()) / 100;
                                            double dpp3 = dpp2 - dp2;
                                            double dp3 = dpp3 * (objBPDProdFix1.getDISC3_P() + objBPDProdFix1.getDISC3_D()) / 100;
                                            double dpp4 = dpp3 - dp3;
                                            double dp4 = dpp4 * (objBPDProdFix1.getDISC4_P() + objBPDProdFix1.getDISC4_D()) / 100;
                                            double dpp5 = dpp4 - dp4;
                                            double dp5 = dpp5 * (objBPDProdFix1.getDISC5_P() + objBPDProdFix1.getDISC5_D()) / 100;

                                            // Raw rates, not amounts, summed across rows.
                                            GblVariabel.gTBPDiscD1 += objBPDProdFix1.getDISC1_D();
                                            GblVariabel.gTBPDiscD2 += objBPDProdFix1.getDISC2_D();
                                            GblVariabel.gTBPDiscD3 += objBPDProdFix1.getDISC3_D();
                                            GblVariabel.gTBPDiscD4 += objBPDProdFix1.getDISC4_D();
                                            GblVariabel.gTBPDiscD5 += objBPDProdFix1.getDISC5_D();
                                            GblVariabel.gTBPDiscP1 += objBPDProdFix1.getDISC1_P();
                                            GblVariabel.gTBPDiscP2 += objBPDProdFix1.getDISC2_P();
                                            GblVariabel.gTBPDiscP3 += objBPDProdFix1.getDISC3_P();
                                            GblVariabel.gTBPDiscP4 += objBPDProdFix1.getDISC4_P();
                                            GblVariabel.gTBPDiscP5 += objBPDProdFix1.getDISC5_P();

                                            dblTotDisc += dp1 + dp2 + dp3 + dp4 + dp5;
                                        }
                                    }
                                    // Same bonus rule as in the first source, reading base bonus
                                    // rows.
                                    if (objBPDProd1.getDISC_TYPE().equals("B")) {
                                        recordsetBDProdBonus = objBDProdBonus.getDataList(objBPDProd1.getBPP_ID());
                                        Obj_EMASTER objEMASTER = new Obj_EMASTER();
                                        objEMASTER.getData(strProduct);
                                        // Parsed here as well, so a malformed quantity fails on
                                        // this path too.
                                        String[] strQty = strQtyProd.split("\\/");
                                        String strUOM1 = "";
                                        String strUOM3 = "";
                                        long longQty1 = Long.parseLong(strQty[0].trim());
                                        long longQty3 = Long.parseLong(strQty[1].trim());
                                        if (objEMASTER.getUnit1() != null) {
                                            strUOM1 = objEMASTER.getUnit1();
                                        }
                                        if (objEMASTER.getUnit3() != null) {
                                            strUOM3 = objEMASTER.getUnit3();
                                        }
                                        long unit3 = objEMASTER.getConvUnit3();
                                        long unit2 = objEMASTER.getConvUnit2();

                                        for (Obj_EBP_DPROD_BONUS objBPDPBonus1 : recordsetBDProdBonus) {
                                            // B rows are judged on the first part and its unit; K
                                            // rows below are judged on the second.
                                            if (objBPDPBonus1.getUOM_TYPE_B().equals("B")) {
                                                if (objBPDPBonus1.getUOM().equals(strUOM1) && objBPDPBonus1.getQTY_ORD() <= longQty1) {
                                                    if (GblVariabel.strSalesmanType.equals("C")) {
                                                        // Removed before the new row is created, so a
                                                        // recalculation keeps one bonus row per bonus
                                                        // product.
                                                        new Obj_EJUAL_D2().DeleteData(strOrderNo, objBPDPBonus1.getPRODUCT_B());
                                                        // Whole multiples of QTY_ORD in the first part times
                                                        // QTY_BONUS; this must precede the reads below.
                                                        objBPDPBonus1.setQTY_BONUS((longQty1 / (long) objBPDPBonus1.getQTY_ORD()) * (long) objBPDPBonus1.getQTY_BONUS());

                                                        Obj_EJUAL_D2 objJualD2 = new Obj_EJUAL_D2();
                                                        objJualD2.setOrderNo(strOrderNo);
                                                        objJualD2.setPCode(objBPDPBonus1.getPRODUCT_B());
                                                        // "n/0" text and n times unit2 stored, the same as
                                                        // the first source.
                                                        objJualD2.setXQtyPro((int) objBPDPBonus1.getQTY_BONUS() + "/" + "0");
                                                        objJualD2.setQtyPro((long) objBPDPBonus1.getQTY_BONUS() * unit2);
                                                        objJualD2.setNoBrs(1);
                                                        objJualD2.setSlsNo(GblVariabel.strSlsNo);
                                                        objJualD2.setPCODEREF(strProduct);
                                                        objJualD2.setUOM(objBPDPBonus1.getUOM_B());
                                                        Obj_EMASTER objEMASTERBonus = new Obj_EMASTER();
                                                        objEMASTERBonus.getData(objBPDPBonus1.getPRODUCT_B());
                                                        objJualD2.setSellPrice1(objEMASTERBonus.getSellPrice1());
                                                        objJualD2.setSellPrice2(objEMASTERBonus.getSellPrice2());
                                                        objJualD2.setSellPrice3(objEMASTERBonus.getSellPrice3());
                                                        Obj_EPRICE objEPRICE = new Obj_EPRICE();
                                                        objEPRICE.getData(GblVariabel.gGHarga, objBPDPBonus1.getPRODUCT_B());
                                                        if (!GblVariabel.gGHarga.trim().equals("STD")) {
                                                            if (objEPRICE.getPCode() != null && !objEPRICE.getPCode().equals("") && objEPRICE.getSellPrice1() != 0) {
                                                                objJualD2.setSellPrice1(objEPRICE.getSellPrice1());
                                                                objJualD2.setSellPrice2(objEPRICE.getSellPrice2());
                                                                objJualD2.setSellPrice3(objEPRICE.getSellPrice3());
                                                            }
                                                        } else {
                                                            if (objEPRICE.getPCode() != null && !objEPRICE.getPCode().equals("") && objEPRICE.getSellPrice1() != 0) {
                                                                objJualD2.setSellPrice1(objEPRICE.getSellPrice1());
                                                                objJualD2.setSellPrice2(objEPRICE.getSellPrice2());
                                                                objJualD2.setSellPrice3(objEPRICE.getSellPrice3());
                                                            } else {
                                                                objJualD2.setSellPrice1(objEMASTERBonus.getSellPrice1());
                                                                objJualD2.setSellPrice2(objEMASTERBonus.getSellPrice2());
                                                                objJualD2.setSellPrice3(objEMASTERBonus.getSellPrice3());
                                                            }
                                                        }

                                                        // SellPrice3 valuation for B rows.
                                                        objJualD2.setAmount(Math.round(objBPDPBonus1.getQTY_BONUS() * objJualD2.getSellPrice3()));
                                                        if (objBPDPBonus1.getFLG_PRINCIPAL() != null && objBPDPBonus1.getFLG_PRINCIPAL().equals("Y")) {
                                                            GblVariabel.gTBPAmountP += (long) objBPDPBonus1.getQTY_BONUS() * objJualD2.getSellPrice3();
                                                        } else {
                                                            GblVariabel.gTBPAmountD += (long) objBPDPBonus1.getQTY_BONUS() * objJualD2.getSellPrice3();
                                                        }
                                                        GblVariabel.gTBPAmount += (long) objBPDPBonus1.getQTY_BONUS() * objJualD2.getSellPrice3();
                                                        // Bonus value also feeds the line total and the D3
                                                        // row.
                                                        dblTotDisc += (long) objBPDPBonus1.getQTY_BONUS() * objJualD2.getSellPrice3();
                                                        objJualD2.createDetail2(objJualD2);
                                                    } else {
                                                        new Obj_EORDER_D2().DeleteData(strOrderNo, objBPDPBonus1.getPRODUCT_B());
                                                        // Same rescale against the EORDER path.
                                                        objBPDPBonus1.setQTY_BONUS((longQty1 / (long) objBPDPBonus1.getQTY_ORD()) * (long) objBPDPBonus1.getQTY_BONUS());

                                                        Obj_EORDER_D2 objJualD2 = new Obj_EORDER_D2();
                                                        objJualD2.setOrderNo(strOrderNo);
                                                        objJualD2.setPCode(objBPDPBonus1.getPRODUCT_B());
                                                        objJualD2.setXQtyPro((int) objBPDPBonus1.getQTY_BONUS() + "/" + "0");
                                                        objJualD2.setQtyPro((long) objBPDPBonus1.getQTY_BONUS() * unit2);
                                                        objJualD2.setNoBrs(1);
                                                        objJualD2.setSlsNo(GblVariabel.strSlsNo);
                                                        objJualD2.setPCODEREF(strProduct);
                                                        objJualD2.setUOM(objBPDPBonus1.getUOM_B());

                                                        Obj_EMASTER objEMASTERBonus = new Obj_EMASTER();
                                                        objEMASTERBonus.getData(objBPDPBonus1.getPRODUCT_B());
                                                        objJualD2.setSellPrice1(objEMASTERBonus.getSellPrice1());
                                                        objJualD2.setSellPrice2(objEMASTERBonus.getSellPrice2());
                                                        objJualD2.setSellPrice3(objEMASTERBonus.getSellPrice3());
                                                        Obj_EPRICE objEPRICE = new Obj_EPRICE();
                                                        objEPRICE.getData(GblVariabel.gGHarga, objBPDPBonus1.getPRODUCT_B());
                                                        if (!GblVariabel.gGHarga.trim().equals("STD")) {
                                                            if (objEPRICE.getPCode() != null && !objEPRICE.getPCode().equals("") && objEPRICE.getSellPrice1() != 0) {
                                                                objJualD2.setSellPrice1(objEPRICE.getSellPrice1());
                                                                objJualD2.setSellPrice2(objEPRICE.getSellPrice2());
                                                                objJualD2.setSellPrice3(objEPRICE.getSellPrice3());
                                                            }
                                                        } else {
                                                            if (objEPRICE.getPCode() != null && !objEPRICE.getPCode().equals("") && objEPRICE.getSellPrice1() != 0) {
                                                                objJualD2.setSellPrice1(objEPRICE.getSellPrice1());
                                                                objJualD2.setSellPrice2(objEPRICE.getSellPrice2());
                                                                objJualD2.setSellPrice3(objEPRICE.getSellPrice3());
                                                            } else {
                                                                objJualD2.setSellPrice1(objEMASTERBonus.getSellPrice1());
                                                                objJualD2.setSellPrice2(objEMASTERBonus.getSellPrice2());
                                                                objJualD2.setSellPrice3(objEMASTERBonus.getSellPrice3());
                                                            }
                                                        }

                                                        objJualD2.setAmount(Math.round(objBPDPBonus1.getQTY_BONUS() * objJualD2.getSellPrice3()));
                                                        if (objBPDPBonus1.getFLG_PRINCIPAL() != null && objBPDPBonus1.getFLG_PRINCIPAL().equals("Y")) {
                                                            GblVariabel.gTBPAmountP += (long) objBPDPBonus1.getQTY_BONUS() * objJualD2.getSellPrice3();
                                                        } else {
                                                            GblVariabel.gTBPAmountD += (long) objBPDPBonus1.getQTY_BONUS() * objJualD2.getSellPrice3();
                                                        }
                                                        GblVariabel.gTBPAmount += (long) objBPDPBonus1.getQTY_BONUS() * objJualD2.getSellPrice3();
                                                        dblTotDisc += (long) objBPDPBonus1.getQTY_BONUS() * objJualD2.getSellPrice3();
                                                        objJualD2.createDetail2(objJualD2);
                                                    }
                                                }
                                            }

                                            // K rows compare the second part but size the bonus on
                                            // the combined count.
                                            if (objBPDPBonus1.getUOM_TYPE_B().equals("K")) {
                                                if (objBPDPBonus1.getUOM().equals(strUOM3) && objBPDPBonus1.getQTY_ORD() > longQty3) {
                                                    if (GblVariabel.strSalesmanType.equals("C")) {
                                                        new Obj_EJUAL_D2().DeleteData(strOrderNo, objBPDPBonus1.getPRODUCT_B());
                                                        // Combined count over QTY_ORD, remainder dropped,
                                                        // times QTY_BONUS.
                                                        objBPDPBonus1.setQTY_BONUS(((longQty1 * unit2 + longQty3) / (long) objBPDPBonus1.getQTY_ORD()) * (long) objBPDPBonus1.getQTY_BONUS());

                                                        Obj_EJUAL_D2 objJualD2 = new Obj_EJUAL_D2();
                                                        objJualD2.setOrderNo(strOrderNo);
                                                        objJualD2.setPCode(objBPDPBonus1.getPRODUCT_B());
                                                        // "0/n" text with no unit conversion.
                                                        objJualD2.setXQtyPro("0/" + (int) objBPDPBonus1.getQTY_BONUS());
                                                        objJualD2.setQtyPro((long) objBPDPBonus1.getQTY_BONUS());
                                                        objJualD2.setNoBrs(1);
                                                        objJualD2.setSlsNo(GblVariabel.strSlsNo);
                                                        objJualD2.setPCODEREF(strProduct);
                                                        objJualD2.setUOM(objBPDPBonus1.getUOM_B());
                                                        Obj_EMASTER objEMASTERBonus = new Obj_EMASTER();
                                                        objEMASTERBonus.getData(objBPDPBonus1.getPRODUCT_B());
                                                        objJualD2.setSellPrice1(objEMASTERBonus.getSellPrice1());
                                                        objJualD2.setSellPrice2(objEMASTERBonus.getSellPrice2());
                                                        objJualD2.setSellPrice3(objEMASTERBonus.getSellPrice3());
                                                        Obj_EPRICE objEPRICE = new Obj_EPRICE();
                                                        objEPRICE.getData(GblVariabel.gGHarga, objBPDPBonus1.getPRODUCT_B());
                                                        if (!GblVariabel.gGHarga.trim().equals("STD")) {
                                                            if (objEPRICE.getPCode() != null && !objEPRICE.getPCode().equals("") && objEPRICE.getSellPrice1() != 0) {
                                                                objJualD2.setSellPrice1(objEPRICE.getSellPrice1());
                                                                objJualD2.setSellPrice2(objEPRICE.getSellPrice2());
                                                                objJualD2.setSellPrice3(objEPRICE.getSellPrice3());
                                                            }
                                                        } else {
                                                            if (objEPRICE.getPCode() != null && !objEPRICE.getPCode().equals("") && objEPRICE.getSellPrice1() != 0) {
                                                                objJualD2.setSellPrice1(objEPRICE.getSellPrice1());
                                                                objJualD2.setSellPrice2(objEPRICE.getSellPrice2());
                                                                objJualD2.setSellPrice3(objEPRICE.getSellPrice3());
                                                            } else {
                                                                objJualD2.setSellPrice1(objEMASTERBonus.getSellPrice1());
                                                                objJualD2.setSellPrice2(objEMASTERBonus.getSellPrice2());
                                                                objJualD2.setSellPrice3(objEMASTERBonus.getSellPrice3());
                                                            }
                                                        }

                                                        // SellPrice1 valuation for K rows.
                                                        objJualD2.setAmount(Math.round(objBPDPBonus1.getQTY_BONUS() * objJualD2.getSellPrice1()));
                                                        if (objBPDPBonus1.getFLG_PRINCIPAL() != null && objBPDPBonus1.getFLG_PRINCIPAL().equals("Y")) {
                                                            GblVariabel.gTBPAmountP += (long) objBPDPBonus1.getQTY_BONUS() * objJualD2.getSellPrice1();
                                                        } else {
                                                            GblVariabel.gTBPAmountD += (long) objBPDPBonus1.getQTY_BONUS() * objJualD2.getSellPrice1();
                                                        }
                                                        GblVariabel.gTBPAmount += (long) objBPDPBonus1.getQTY_BONUS() * objJualD2.getSellPrice1();
                                                        dblTotDisc += (long) objBPDPBonus1.getQTY_BONUS() * objJualD2.getSellPrice1();
                                                        objJualD2.createDetail2(objJualD2);
                                                    } else {
                                                        new Obj_EORDER_D2().DeleteData(strOrderNo, objBPDPBonus1.getPRODUCT_B());
                                                        // Same rescale against the EORDER path.
                                                        objBPDPBonus1.setQTY_BONUS(((longQty1 * unit2 + longQty3) / (long) objBPDPBonus1.getQTY_ORD()) * (long) objBPDPBonus1.getQTY_BONUS());

                                                        Obj_EORDER_D2 objJualD2 = new Obj_EORDER_D2();
                                                        objJualD2.setOrderNo(strOrderNo);
                                                        objJualD2.setPCode(objBPDPBonus1.getPRODUCT_B());
                                                        objJualD2.setXQtyPro("0/" + (int) objBPDPBonus1.getQTY_BONUS());
                                                        objJualD2.setQtyPro((long) objBPDPBonus1.getQTY_BONUS());
                                                        objJualD2.setNoBrs(1);
                                                        objJualD2.setSlsNo(GblVariabel.strSlsNo);
                                                        objJualD2.setPCODEREF(strProduct);
                                                        objJualD2.setUOM(objBPDPBonus1.getUOM_B());

                                                        Obj_EMASTER objEMASTERBonus = new Obj_EMASTER();
                                                        objEMASTERBonus.getData(objBPDPBonus1.getPRODUCT_B());
                                                        objJualD2.setSellPrice1(objEMASTERBonus.getSellPrice1());
                                                        objJualD2.setSellPrice2(objEMASTERBonus.getSellPrice2());
                                                        objJualD2.setSellPrice3(objEMASTERBonus.getSellPrice3());
                                                        Obj_EPRICE objEPRICE = new Obj_EPRICE();
                                                        objEPRICE.getData(GblVariabel.gGHarga, objBPDPBonus1.getPRODUCT_B());
                                                        if (!GblVariabel.gGHarga.trim().equals("STD")) {
                                                            if (objEPRICE.getPCode() != null && !objEPRICE.getPCode().equals("") && objEPRICE.getSellPrice1() != 0) {
                                                                objJualD2.setSellPrice1(objEPRICE.getSellPrice1());
                                                                objJualD2.setSellPrice2(objEPRICE.getSellPrice2());
                                                                objJualD2.setSellPrice3(objEPRICE.getSellPrice3());
                                                            }
                                                        } else {
                                                            if (objEPRICE.getPCode() != null && !objEPRICE.getPCode().equals("") && objEPRICE.getSellPrice1() != 0) {
                                                                objJualD2.setSellPrice1(objEPRICE.getSellPrice1());
                                                                objJualD2.setSellPrice2(objEPRICE.getSellPrice2());
                                                                objJualD2.setSellPrice3(objEPRICE.getSellPrice3());
                                                            } else {
                                                                objJualD2.setSellPrice1(objEMASTERBonus.getSellPrice1());
                                                                objJualD2.setSellPrice2(objEMASTERBonus.getSellPrice2());
                                                                objJualD2.setSellPrice3(objEMASTERBonus.getSellPrice3());
                                                            }
                                                        }

                                                        objJualD2.setAmount(Math.round(objBPDPBonus1.getQTY_BONUS() * objJualD2.getSellPrice1()));
                                                        if (objBPDPBonus1.getFLG_PRINCIPAL() != null && objBPDPBonus1.getFLG_PRINCIPAL().equals("Y")) {
                                                            GblVariabel.gTBPAmountP += (long) objBPDPBonus1.getQTY_BONUS() * objJualD2.getSellPrice1();
                                                        } else {
                                                            GblVariabel.gTBPAmountD += (long) objBPDPBonus1.getQTY_BONUS() * objJualD2.getSellPrice1();
                                                        }
                                                        GblVariabel.gTBPAmount += (long) objBPDPBonus1.getQTY_BONUS() * objJualD2.getSellPrice1();
                                                        dblTotDisc += (long) objBPDPBonus1.getQTY_BONUS() * objJualD2.getSellPrice1();
                                                        objJualD2.createDetail2(objJualD2);
                                                    }
                                                }
                                            }

                                        }
                                    }
                                    // Quantity type, same rule as in the first source.
                                    if (objBPDProd1.getDISC_TYPE().equals("Q")) {
                                        recordsetBDProdQty = objBDProdQty.getDataList(objBPDProd1.getBPP_ID());

                                        Obj_EMASTER objEMASTER = new Obj_EMASTER();
                                        objEMASTER.getData(strProduct);

                                        String[] strQty = strQtyProd.split("\\/");
                                        long longQty1 = Long.parseLong(strQty[0].trim());
                                        long longQty3 = Long.parseLong(strQty[1].trim());

                                        long unit3 = objEMASTER.getConvUnit3();
                                        long unit2 = objEMASTER.getConvUnit2();

                                        for (Obj_EBP_DPROD_QTY objBPDPQty1 : recordsetBDProdQty) {
                                            long longCDisc = 0;
                                            // Requires a non-null first unit on the master record;
                                            // otherwise the combined count is used.
                                            if (objEMASTER.getUnit1().equals(objBPDPQty1.getUOM())) {
                                                longCDisc = (long) Math.floor((longQty1) / objBPDPQty1.getQTY_FROM());
                                            } else {
                                                longCDisc = (long) Math.floor((longQty1 * unit2 + longQty3) / objBPDPQty1.getQTY_FROM());
                                            }
                                            // Never below 1, so a matching row applies at least
                                            // once.
                                            if (longCDisc < 1) {
                                                longCDisc = 1;
                                            }
                                            double dlbTotDisc = (objBPDPQty1.getDISC_P() + objBPDPQty1.getDISC_D()) * dblProdAmt / 100 * longCDisc;
                                            double dblTotCost = longCDisc * (objBPDPQty1.getDISC_AMT_P() + objBPDPQty1.getDISC_AMT_D());
                                            dblTotDisc += dlbTotDisc + dblTotCost;
                                            GblVariabel.gTBPDiscD1 += objBPDPQty1.getDISC_D();
                                            GblVariabel.gTBPDiscP1 += objBPDPQty1.getDISC_P();
                                            GblVariabel.gTBPAmountD += objBPDPQty1.getDISC_AMT_D();
                                            GblVariabel.gTBPAmountP += objBPDPQty1.getDISC_AMT_P();
                                        }
                                    }
                                    // Everything other than Q, B or F falls to the amount tier.
                                    if (!objBPDProd1.getDISC_TYPE().equals("Q") && !objBPDProd1.getDISC_TYPE().equals("B") && !objBPDProd1.getDISC_TYPE().equals("F")) {
                                        recordsetBDProdAmount = objBDProdAmount.getDataList(objBPDProd1.getBPP_ID());
                                        for (Obj_EBP_DPROD_AMOUNT objBPDProdAmt1 : recordsetBDProdAmount) {
                                            // Steps of AMT_FROM in the line amount, at least 1.
                                            long longCDisc = (long) Math.floor((dblProdAmt) / objBPDProdAmt1.getAMT_FROM());
                                            if (longCDisc < 1) {
                                                longCDisc = 1;
                                            }
                                            double dlbTotDisc = (objBPDProdAmt1.getDISC_P() + objBPDProdAmt1.getDISC_D()) * dblProdAmt / 100 * longCDisc;
                                            double dblTotCost = longCDisc * (objBPDProdAmt1.getDISC_AMT_P() + objBPDProdAmt1.getDISC_AMT_D());
                                            dblTotDisc += dlbTotDisc + dblTotCost;
                                            GblVariabel.gTBPDiscD1 += objBPDProdAmt1.getDISC_D();
                                            GblVariabel.gTBPDiscP1 += objBPDProdAmt1.getDISC_P();
                                            GblVariabel.gTBPAmountD += objBPDProdAmt1.getDISC_AMT_D();
                                            GblVariabel.gTBPAmountP += objBPDProdAmt1.getDISC_AMT_P();
                                        }
                                    }
                                }

                            }
                        }
                    }
                }
            } else {
                // Third source, used when extended customer detail returned no rows: base customer
                // detail rows. Unlike the second source there is no BP_ID step. The detail's
                // BPH_ID is used directly for both the header check and the product lookup.
                recordsetBDCust = objBDCust.getDataList(strCustCode, strBranch, strCustGroup, strCustID);
                for (Obj_EBP_DCUST objBDCust1 : recordsetBDCust) {
                    objBPH = new Obj_EBP_H();
                    objBPH.getData(objBDCust1.getBPH_ID(), strPrincipaCode);
                    // Headers whose load leaves no principal code are treated as not for this
                    // principal and are skipped.
                    if (objBPH.getPRINCIPAL_CODE() != null && !objBPH.getPRINCIPAL_CODE().equals("")) {
                        recordsetBDProd = objBDProd.getDataList(objBDCust1.getBPH_ID(), strBillDateFrom, strBillDateTo, strProduct);
                        for (Obj_EBP_DPROD objBPDProd1 : recordsetBDProd) {
                            if (objBPDProd1.getDISC_TYPE() != null) {
                                if (objBPDProd1.getDISC_TYPE().equals("F")) {
                                    recordsetBDProdFix = objBDProdFix.getDataList(objBPDProd1.getBPP_ID());
                                    for (Obj_EBP_DPROD_FIX objBPDProdFix1 : recordsetBDProdFix) {
                                        // Cascading fix rule, as in the other sources.
                                        double dpp = objBPDProdFix1.getDISC1_P() + objBPDProdFix1.getDISC1_D();
                                        double dp1 = dblProdAmt * dpp / 100;
                                        double dpp2 = dblProdAmt - dp1;
                                        double dp2 = dpp2 * (objBPDProdFix1.getDISC2_P() + objBPDProdFix1.getDISC2_D()) / 100;
                                        double dpp3 = dpp2 - dp2;
                                        double dp3 = dpp3 * (objBPDProdFix1.getDISC3_P() + objBPDProdFix1.getDISC3_D()) / 100;
                                        double dpp4 = dpp3 - dp3;
                                        double dp4 = dpp4 * (objBPDProdFix1.getDISC4_P() + objBPDProdFix1.getDISC4_D()) / 100;
                                        double dpp5 = dpp4 - dp4;
                                        double dp5 = dpp5 * (objBPDProdFix1.getDISC5_P() + objBPDProdFix1.getDISC5_D()) / 100;

                                        GblVariabel.gTBPDiscD1 += objBPDProdFix1.getDISC1_D();
                                        GblVariabel.gTBPDiscD2 += objBPDProdFix1.getDISC2_D();
                                        GblVariabel.gTBPDiscD3 += objBPDProdFix1.getDISC3_D();
                                        GblVariabel.gTBPDiscD4 += objBPDProdFix1.getDISC4_D();
                                        GblVariabel.gTBPDiscD5 += objBPDProdFix1.getDISC5_D();
                                        GblVariabel.gTBPDiscP1 += objBPDProdFix1.getDISC1_P();
                                        GblVariabel.gTBPDiscP2 += objBPDProdFix1.getDISC2_P();
                                        GblVariabel.gTBPDiscP3 += objBPDProdFix1.getDISC3_P();
                                        GblVariabel.gTBPDiscP4 += objBPDProdFix1.getDISC4_P();
                                        GblVariabel.gTBPDiscP5 += objBPDProdFix1.getDISC5_P();

                                        dblTotDisc += dp1 + dp2 + dp3 + dp4 + dp5;
                                    }
                                }
                                // Bonus rule, as in the other sources, writing EJUAL or EORDER
                                // rows by salesman type.
                                if (objBPDProd1.getDISC_TYPE().equals("B")) {
                                    recordsetBDProdBonus = objBDProdBonus.getDataList(objBPDProd1.getBPP_ID());
                                    Obj_EMASTER objEMASTER = new Obj_EMASTER();
                                    objEMASTER.getData(strProduct);
                                    String[] strQty = strQtyProd.split("\\/");
                                    String strUOM1 = "";
                                    String strUOM3 = "";
                                    long longQty1 = Long.parseLong(strQty[0].trim());
                                    long longQty3 = Long.parseLong(strQty[1].trim());
                                    if (objEMASTER.getUnit1() != null) {
                                        strUOM1 = objEMASTER.getUnit1();
                                    }
                                    if (objEMASTER.getUnit3() != null) {
                                        strUOM3 = objEMASTER.getUnit3();
                                    }
                                    long unit3 = objEMASTER.getConvUnit3();
                                    long unit2 = objEMASTER.getConvUnit2();

                                    for (Obj_EBP_DPROD_BONUS objBPDPBonus1 : recordsetBDProdBonus) {
                                        if (objBPDPBonus1.getUOM_TYPE_B().equals("B")) {
                                            if (objBPDPBonus1.getUOM().equals(strUOM1) && objBPDPBonus1.getQTY_ORD() <= longQty1) {
                                                if (GblVariabel.strSalesmanType.equals("C")) {
                                                    new Obj_EJUAL_D2().DeleteData(strOrderNo, objBPDPBonus1.getPRODUCT_B());
                                                    // Whole multiples of QTY_ORD in the first part times
                                                    // QTY_BONUS.
                                                    objBPDPBonus1.setQTY_BONUS((longQty1 / (long) objBPDPBonus1.getQTY_ORD()) * (long) objBPDPBonus1.getQTY_BONUS());

                                                    Obj_EJUAL_D2 objJualD2 = new Obj_EJUAL_D2();
                                                    objJualD2.setOrderNo(strOrderNo);
                                                    objJualD2.setPCode(objBPDPBonus1.getPRODUCT_B());
                                                    objJualD2.setXQtyPro((int) objBPDPBonus1.getQTY_BONUS() + "/" + "0");
                                                    objJualD2.setQtyPro((long) objBPDPBonus1.getQTY_BONUS() * unit2);
                                                    objJualD2.setNoBrs(1);
                                                    objJualD2.setSlsNo(GblVariabel.strSlsNo);
                                                    objJualD2.setPCODEREF(strProduct);
                                                    objJualD2.setUOM(objBPDPBonus1.getUOM_B());
                                                    Obj_EMASTER objEMASTERBonus = new Obj_EMASTER();
                                                    objEMASTERBonus.getData(objBPDPBonus1.getPRODUCT_B());
                                                    objJualD2.setSellPrice1(objEMASTERBonus.getSellPrice1());
                                                    objJualD2.setSellPrice2(objEMASTERBonus.getSellPrice2());
                                                    objJualD2.setSellPrice3(objEMASTERBonus.getSellPrice3());
                                                    Obj_EPRICE objEPRICE = new Obj_EPRICE();
                                                    objEPRICE.getData(GblVariabel.gGHarga, objBPDPBonus1.getPRODUCT_B());
                                                    if (!GblVariabel.gGHarga.trim().equals("STD")) {
                                                        if (objEPRICE.getPCode() != null && !objEPRICE.getPCode().equals("") && objEPRICE.getSellPrice1() != 0) {
                                                            objJualD2.setSellPrice1(objEPRICE.getSellPrice1());
                                                            objJualD2.setSellPrice2(objEPRICE.getSellPrice2());
                                                            objJualD2.setSellPrice3(objEPRICE.getSellPrice3());
                                                        }
                                                    } else {
                                                        if (objEPRICE.getPCode() != null && !objEPRICE.getPCode().equals("") && objEPRICE.getSellPrice1() != 0) {
                                                            objJualD2.setSellPrice1(objEPRICE.getSellPrice1());
                                                            objJualD2.setSellPrice2(objEPRICE.getSellPrice2());
                                                            objJualD2.setSellPrice3(objEPRICE.getSellPrice3());
                                                        } else {
                                                            objJualD2.setSellPrice1(objEMASTERBonus.getSellPrice1());
                                                            objJualD2.setSellPrice2(objEMASTERBonus.getSellPrice2());
                                                            objJualD2.setSellPrice3(objEMASTERBonus.getSellPrice3());
                                                        }
                                                    }

                                                    // SellPrice3 valuation for B rows.
                                                    objJualD2.setAmount(Math.round(objBPDPBonus1.getQTY_BONUS() * objJualD2.getSellPrice3()));
                                                    if (objBPDPBonus1.getFLG_PRINCIPAL() != null && objBPDPBonus1.getFLG_PRINCIPAL().equals("Y")) {
                                                        GblVariabel.gTBPAmountP += (long) objBPDPBonus1.getQTY_BONUS() * objJualD2.getSellPrice3();
                                                    } else {
                                                        GblVariabel.gTBPAmountD += (long) objBPDPBonus1.getQTY_BONUS() * objJualD2.getSellPrice3();
                                                    }
                                                    GblVariabel.gTBPAmount += (long) objBPDPBonus1.getQTY_BONUS() * objJualD2.getSellPrice3();
                                                    dblTotDisc += (long) objBPDPBonus1.getQTY_BONUS() * objJualD2.getSellPrice3();
                                                    objJualD2.createDetail2(objJualD2);
                                                } else {
                                                    new Obj_EORDER_D2().DeleteData(strOrderNo, objBPDPBonus1.getPRODUCT_B());
                                                    // Same rescale against the EORDER path.
                                                    objBPDPBonus1.setQTY_BONUS((longQty1 / (long) objBPDPBonus1.getQTY_ORD()) * (long) objBPDPBonus1.getQTY_BONUS());

                                                    Obj_EORDER_D2 objJualD2 = new Obj_EORDER_D2();
                                                    objJualD2.setOrderNo(strOrderNo);
                                                    objJualD2.setPCode(objBPDPBonus1.getPRODUCT_B());
                                                    objJualD2.setXQtyPro((int) objBPDPBonus1.getQTY_BONUS() + "/" + "0");
                                                    objJualD2.setQtyPro((long) objBPDPBonus1.getQTY_BONUS() * unit2);
                                                    objJualD2.setNoBrs(1);
                                                    objJualD2.setSlsNo(GblVariabel.strSlsNo);
                                                    objJualD2.setPCODEREF(strProduct);
                                                    objJualD2.setUOM(objBPDPBonus1.getUOM_B());

                                                    Obj_EMASTER objEMASTERBonus = new Obj_EMASTER();
                                                    objEMASTERBonus.getData(objBPDPBonus1.getPRODUCT_B());
                                                    objJualD2.setSellPrice1(objEMASTERBonus.getSellPrice1());
                                                    objJualD2.setSellPrice2(objEMASTERBonus.getSellPrice2());
                                                    objJualD2.setSellPrice3(objEMASTERBonus.getSellPrice3());
                                                    Obj_EPRICE objEPRICE = new Obj_EPRICE();
                                                    objEPRICE.getData(GblVariabel.gGHarga, objBPDPBonus1.getPRODUCT_B());
                                                    if (!GblVariabel.gGHarga.trim().equals("STD")) {
                                                        if (objEPRICE.getPCode() != null && !objEPRICE.getPCode().equals("") && objEPRICE.getSellPrice1() != 0) {
                                                            objJualD2.setSellPrice1(objEPRICE.getSellPrice1());
                                                            objJualD2.setSellPrice2(objEPRICE.getSellPrice2());
                                                            objJualD2.setSellPrice3(objEPRICE.getSellPrice3());
                                                        }
                                                    } else {
                                                        if (objEPRICE.getPCode() != null && !objEPRICE.getPCode().equals("") && objEPRICE.getSellPrice1() != 0) {
                                                            objJualD2.setSellPrice1(objEPRICE.getSellPrice1());
                                                            objJualD2.setSellPrice2(objEPRICE.getSellPrice2());
                                                            objJualD2.setSellPrice3(objEPRICE.getSellPrice3());
                                                        } else {
                                                            objJualD2.setSellPrice1(objEMASTERBonus.getSellPrice1());
                                                            objJualD2.setSellPrice2(objEMASTERBonus.getSellPrice2());
                                                            objJualD2.setSellPrice3(objEMASTERBonus.getSellPrice3());
                                                        }
                                                    }

                                                    objJualD2.setAmount(Math.round(objBPDPBonus1.getQTY_BONUS() * objJualD2.getSellPrice3()));
                                                    if (objBPDPBonus1.getFLG_PRINCIPAL() != null && objBPDPBonus1.getFLG_PRINCIPAL().equals("Y")) {
                                                        GblVariabel.gTBPAmountP += (long) objBPDPBonus1.getQTY_BONUS() * objJualD2.getSellPrice3();
                                                    } else {
                                                        GblVariabel.gTBPAmountD += (long) objBPDPBonus1.getQTY_BONUS() * objJualD2.getSellPrice3();
                                                    }
                                                    GblVariabel.gTBPAmount += (long) objBPDPBonus1.getQTY_BONUS() * objJualD2.getSellPrice3();
                                                    dblTotDisc += (long) objBPDPBonus1.getQTY_BONUS() * objJualD2.getSellPrice3();
                                                    objJualD2.createDetail2(objJualD2);
                                                }
                                            }
                                        }

                                        // K rows size the bonus on the combined count.
                                        if (objBPDPBonus1.getUOM_TYPE_B().equals("K")) {
                                            if (objBPDPBonus1.getUOM().equals(strUOM3) && objBPDPBonus1.getQTY_ORD() > longQty3) {
                                                if (GblVariabel.strSalesmanType.equals("C")) {
                                                    new Obj_EJUAL_D2().DeleteData(strOrderNo, objBPDPBonus1.getPRODUCT_B());
                                                    // Combined count over QTY_ORD, remainder dropped.
                                                    objBPDPBonus1.setQTY_BONUS(((longQty1 * unit2 + longQty3) / (long) objBPDPBonus1.getQTY_ORD()) * (long) objBPDPBonus1.getQTY_BONUS());

                                                    Obj_EJUAL_D2 objJualD2 = new Obj_EJUAL_D2();
                                                    objJualD2.setOrderNo(strOrderNo);
                                                    objJualD2.setPCode(objBPDPBonus1.getPRODUCT_B());
                                                    objJualD2.setXQtyPro("0/" + (int) objBPDPBonus1.getQTY_BONUS());
                                                    objJualD2.setQtyPro((long) objBPDPBonus1.getQTY_BONUS());
                                                    objJualD2.setNoBrs(1);
                                                    objJualD2.setSlsNo(GblVariabel.strSlsNo);
                                                    objJualD2.setPCODEREF(strProduct);
                                                    objJualD2.setUOM(objBPDPBonus1.getUOM_B());
                                                    Obj_EMASTER objEMASTERBonus = new Obj_EMASTER();
                                                    objEMASTERBonus.getData(objBPDPBonus1.getPRODUCT_B());
                                                    objJualD2.setSellPrice1(objEMASTERBonus.getSellPrice1());
                                                    objJualD2.setSellPrice2(objEMASTERBonus.getSellPrice2());
                                                    objJualD2.setSellPrice3(objEMASTERBonus.getSellPrice3());
                                                    Obj_EPRICE objEPRICE = new Obj_EPRICE();
                                                    objEPRICE.getData(GblVariabel.gGHarga, objBPDPBonus1.getPRODUCT_B());
                                                    if (!GblVariabel.gGHarga.trim().equals("STD")) {
                                                        if (objEPRICE.getPCode() != null && !objEPRICE.getPCode().equals("") && objEPRICE.getSellPrice1() != 0) {
                                                            objJualD2.setSellPrice1(objEPRICE.getSellPrice1());
                                                            objJualD2.setSellPrice2(objEPRICE.getSellPrice2());
                                                            objJualD2.setSellPrice3(objEPRICE.getSellPrice3());
                                                        }
                                                    } else {
                                                        if (objEPRICE.getPCode() != null && !objEPRICE.getPCode().equals("") && objEPRICE.getSellPrice1() != 0) {
                                                            objJualD2.setSellPrice1(objEPRICE.getSellPrice1());
                                                            objJualD2.setSellPrice2(objEPRICE.getSellPrice2());
                                                            objJualD2.setSellPrice3(objEPRICE.getSellPrice3());
                                                        } else {
                                                            objJualD2.setSellPrice1(objEMASTERBonus.getSellPrice1());
                                                            objJualD2.setSellPrice2(objEMASTERBonus.getSellPrice2());
                                                            objJualD2.setSellPrice3(objEMASTERBonus.getSellPrice3());
                                                        }
                                                    }

                                                    // SellPrice1 valuation for K rows.
                                                    objJualD2.setAmount(Math.round(objBPDPBonus1.getQTY_BONUS() * objJualD2.getSellPrice1()));
                                                    if (objBPDPBonus1.getFLG_PRINCIPAL() != null && objBPDPBonus1.getFLG_PRINCIPAL().equals("Y")) {
                                                        GblVariabel.gTBPAmountP += (long) objBPDPBonus1.getQTY_BONUS() * objJualD2.getSellPrice1();
                                                    } else {
                                                        GblVariabel.gTBPAmountD += (long) objBPDPBonus1.getQTY_BONUS() * objJualD2.getSellPrice1();
                                                    }
                                                    GblVariabel.gTBPAmount += (long) objBPDPBonus1.getQTY_BONUS() * objJualD2.getSellPrice1();
                                                    dblTotDisc += (long) objBPDPBonus1.getQTY_BONUS() * objJualD2.getSellPrice1();
                                                    objJualD2.createDetail2(objJualD2);
                                                } else {
                                                    new Obj_EORDER_D2().DeleteData(strOrderNo, objBPDPBonus1.getPRODUCT_B());
                                                    // Same rescale against the EORDER path.
                                                    objBPDPBonus1.setQTY_BONUS(((longQty1 * unit2 + longQty3) / (long) objBPDPBonus1.getQTY_ORD()) * (long) objBPDPBonus1.getQTY_BONUS());

                                                    Obj_EORDER_D2 objJualD2 = new Obj_EORDER_D2();
                                                    objJualD2.setOrderNo(strOrderNo);
                                                    objJualD2.setPCode(objBPDPBonus1.getPRODUCT_B());
                                                    objJualD2.setXQtyPro("0/" + (int) objBPDPBonus1.getQTY_BONUS());
                                                    objJualD2.setQtyPro((long) objBPDPBonus1.getQTY_BONUS());
                                                    objJualD2.setNoBrs(1);
                                                    objJualD2.setSlsNo(GblVariabel.strSlsNo);
                                                    objJualD2.setPCODEREF(strProduct);
                                                    objJualD2.setUOM(objBPDPBonus1.getUOM_B());

                                                    Obj_EMASTER objEMASTERBonus = new Obj_EMASTER();
                                                    objEMASTERBonus.getData(objBPDPBonus1.getPRODUCT_B());
                                                    objJualD2.setSellPrice1(objEMASTERBonus.getSellPrice1());
                                                    objJualD2.setSellPrice2(objEMASTERBonus.getSellPrice2());
                                                    objJualD2.setSellPrice3(objEMASTERBonus.getSellPrice3());
                                                    Obj_EPRICE objEPRICE = new Obj_EPRICE();
                                                    objEPRICE.getData(GblVariabel.gGHarga, objBPDPBonus1.getPRODUCT_B());
                                                    if (!GblVariabel.gGHarga.trim().equals("STD")) {
                                                        if (objEPRICE.getPCode() != null && !objEPRICE.getPCode().equals("") && objEPRICE.getSellPrice1() != 0) {
                                                            objJualD2.setSellPrice1(objEPRICE.getSellPrice1());
                                                            objJualD2.setSellPrice2(objEPRICE.getSellPrice2());
                                                            objJualD2.setSellPrice3(objEPRICE.getSellPrice3());
                                                        }
                                                    } else {
                                                        if (objEPRICE.getPCode() != null && !objEPRICE.getPCode().equals("") && objEPRICE.getSellPrice1() != 0) {
                                                            objJualD2.setSellPrice1(objEPRICE.getSellPrice1());
                                                            objJualD2.setSellPrice2(objEPRICE.getSellPrice2());
                                                            objJualD2.setSellPrice3(objEPRICE.getSellPrice3());
                                                        } else {
                                                            objJualD2.setSellPrice1(objEMASTERBonus.getSellPrice1());
                                                            objJualD2.setSellPrice2(objEMASTERBonus.getSellPrice2());
                                                            objJualD2.setSellPrice3(objEMASTERBonus.getSellPrice3());
                                                        }
                                                    }

                                                    objJualD2.setAmount(Math.round(objBPDPBonus1.getQTY_BONUS() * objJualD2.getSellPrice1()));
                                                    if (objBPDPBonus1.getFLG_PRINCIPAL() != null && objBPDPBonus1.getFLG_PRINCIPAL().equals("Y")) {
                                                        GblVariabel.gTBPAmountP += (long) objBPDPBonus1.getQTY_BONUS() * objJualD2.getSellPrice1();
                                                    } else {
                                                        GblVariabel.gTBPAmountD += (long) objBPDPBonus1.getQTY_BONUS() * objJualD2.getSellPrice1();
                                                    }
                                                    GblVariabel.gTBPAmount += (long) objBPDPBonus1.getQTY_BONUS() * objJualD2.getSellPrice1();
                                                    dblTotDisc += (long) objBPDPBonus1.getQTY_BONUS() * objJualD2.getSellPrice1();
                                                    objJualD2.createDetail2(objJualD2);
                                                }
                                            }
                                        }

                                    }
                                }
                                // Quantity type, same rule as in the other sources.
                                if (objBPDProd1.getDISC_TYPE().equals("Q")) {
                                    recordsetBDProdQty = objBDProdQty.getDataList(objBPDProd1.getBPP_ID());

                                    Obj_EMASTER objEMASTER = new Obj_EMASTER();
                                    objEMASTER.getData(strProduct);

                                    String[] strQty = strQtyProd.split("\\/");
                                    long longQty1 = Long.parseLong(strQty[0].trim());
                                    long longQty3 = Long.parseLong(strQty[1].trim());

                                    long unit3 = objEMASTER.getConvUnit3();
                                    long unit2 = objEMASTER.getConvUnit2();

                                    for (Obj_EBP_DPROD_QTY objBPDPQty1 : recordsetBDProdQty) {
                                        long longCDisc = 0;
                                        // Requires a non-null first unit on the master record.
                                        if (objEMASTER.getUnit1().equals(objBPDPQty1.getUOM())) {
                                            longCDisc = (long) Math.floor((longQty1) / objBPDPQty1.getQTY_FROM());
                                        } else {
                                            longCDisc = (long) Math.floor((longQty1 * unit2 + longQty3) / objBPDPQty1.getQTY_FROM());
                                        }
                                        // Never below 1, so a matching row applies at least once.
                                        if (longCDisc < 1) {
                                            longCDisc = 1;
                                        }
                                        double dlbTotDisc = (objBPDPQty1.getDISC_P() + objBPDPQty1.getDISC_D()) * dblProdAmt / 100 * longCDisc;
                                        double dblTotCost = longCDisc * (objBPDPQty1.getDISC_AMT_P() + objBPDPQty1.getDISC_AMT_D());
                                        dblTotDisc += dlbTotDisc + dblTotCost;
                                        GblVariabel.gTBPDiscD1 += objBPDPQty1.getDISC_D();
                                        GblVariabel.gTBPDiscP1 += objBPDPQty1.getDISC_P();
                                        GblVariabel.gTBPAmountD += objBPDPQty1.getDISC_AMT_D();
                                        GblVariabel.gTBPAmountP += objBPDPQty1.getDISC_AMT_P();
                                    }
                                }
                                // Amount tier for any other type string.
                                if (!objBPDProd1.getDISC_TYPE().equals("Q") && !objBPDProd1.getDISC_TYPE().equals("B") && !objBPDProd1.getDISC_TYPE().equals("F")) {
                                    recordsetBDProdAmount = objBDProdAmount.getDataList(objBPDProd1.getBPP_ID());
                                    for (Obj_EBP_DPROD_AMOUNT objBPDProdAmt1 : recordsetBDProdAmount) {
                                        // Steps of AMT_FROM in the line amount, at least 1.
                                        long longCDisc = (long) Math.floor((dblProdAmt) / objBPDProdAmt1.getAMT_FROM());
                                        if (longCDisc < 1) {
                                            longCDisc = 1;
                                        }
                                        double dlbTotDisc = (objBPDProdAmt1.getDISC_P() + objBPDProdAmt1.getDISC_D()) * dblProdAmt / 100 * longCDisc;
                                        double dblTotCost = longCDisc * (objBPDProdAmt1.getDISC_AMT_P() + objBPDProdAmt1.getDISC_AMT_D());
                                        dblTotDisc += dlbTotDisc + dblTotCost;
                                        GblVariabel.gTBPDiscD1 += objBPDProdAmt1.getDISC_D();
                                        GblVariabel.gTBPDiscP1 += objBPDProdAmt1.getDISC_P();
                                        GblVariabel.gTBPAmountD += objBPDProdAmt1.getDISC_AMT_D();
                                        GblVariabel.gTBPAmountP += objBPDProdAmt1.getDISC_AMT_P();
                                    }
                                }
                            }
                        }
                    }
                }

            }
        }
        // A D3 row is written only for a positive total. With zero, gTBPDisc keeps its previous
        // value, and any D3 row from an earlier calculation of this line stays in place.
        if (dblTotDisc > 0) {
            // Assigned, not added, so it holds the total of the most recent line that had a
            // discount.
            GblVariabel.gTBPDisc = dblTotDisc;
            if (GblVariabel.strSalesmanType.equals("C")) {
                // Delete before create keeps one D3 row per order and product.
                new Obj_EJUAL_D3().DeleteData(strOrderNo, strProduct);

                Obj_EJUAL_D3 objJualD3 = new Obj_EJUAL_D3();
                objJualD3.setOrderNo(strOrderNo);
                objJualD3.setNoBrs(1);
                objJualD3.setPCode(strProduct);
                objJualD3.setSlsNo((GblVariabel.strSlsNo));
                // Rounded to the nearest whole number, halves upward: 1234.5 gives 1235.
                objJualD3.setProAmount(Math.round(dblTotDisc));

                objJualD3.createDetail3(objJualD3);
            } else {
                // Same row written to the EORDER tables for a non-"C" salesman.
                new Obj_EORDER_D3().DeleteData(strOrderNo, strProduct);

                Obj_EORDER_D3 objJualD3 = new Obj_EORDER_D3();
                objJualD3.setOrderNo(strOrderNo);
                objJualD3.setNoBrs(1);
                objJualD3.setPCode(strProduct);
                objJualD3.setSlsNo((GblVariabel.strSlsNo));
                objJualD3.setProAmount(Math.round(dblTotDisc));

                objJualD3.createDetail3(objJualD3);
            }
        }
        //</editor-fold>
    }

    
      /**
       * Applies every matching promotion to one ordered product pcode of order trxno. Discount
       * rows come from one of three sources, tried in turn: customer headers found by custcode,
       * areacode and prinscode; if there are none, extension customer links found by custcode,
       * areacode, channelcode and custgrp; if there are none of those either, plain customer links
       * found by the same four keys. Only the first source that returns rows is used. Bonus goods
       * are written as separate detail lines. The summed discount is written as one detail line
       * for pcode, and running totals are added into GblVariabel. Nothing is returned.
       */
      public static void BPDiscPCode(String trxno,String custcode,String areacode, String pcode,String prinscode,String xfdate,String xtdate,String xordqty,double xordamt,String channelcode,long custgrp,double xprice) {
                // Sums everything applied to this product across all sources, rows and tiers. It
                // decides at the end whether a discount line is written at all, and it becomes
                // gTBPDisc. Bonus goods are added here at their selling value, so the final
                // discount line includes them.
                double vTotApplyDisc=0;
                
                // These five are reassigned on every fixed row before they are read, so no level
                // carries over from one row to the next.
                double vDiscRowAmt1 = 0;
                double vDiscRowAmt2 = 0;
                double vDiscRowAmt3 = 0;
                double vDiscRowAmt4 = 0;
                double vDiscRowAmt5 = 0;
                
                Obj_EBPEX_H oEXH = new Obj_EBPEX_H();
                Obj_EBP_DCUST oDCust = new Obj_EBP_DCUST();
                
                Obj_EBPEX_H oBPExH = new Obj_EBPEX_H();
                ArrayList<Obj_EBPEX_H> arrEXH = new ArrayList();
                arrEXH = oBPExH.getDataList(custcode,areacode,prinscode);
                // Source 1. A non-empty result here rules out both customer-link sources below,
                // even when none of its product rows match pcode or the dates.
                if (arrEXH.size() > 0) {
                    // A pcode that matches under two headers gets both headers' discounts added;
                    // nothing here removes duplicates.
                    for (Obj_EBPEX_H iBPExH : arrEXH) {

                        Obj_EBPEX_DPROD oBPExDPr = new Obj_EBPEX_DPROD();
                        ArrayList<Obj_EBPEX_DPROD> arrEXDPr = new ArrayList();
                        // Product rows for this header, looked up with the date range xfdate to
                        // xtdate and the ordered pcode.
                        arrEXDPr = oBPExDPr.getDataList(iBPExH.getBPH_ID(), xfdate, xtdate, pcode);
                        for (Obj_EBPEX_DPROD iBPExDPr : arrEXDPr) {

                            // A null DISC_TYPE skips the row entirely. Any other value reaches
                            // exactly one of the four branches below, because F, B and Q exclude
                            // each other and the last branch takes everything else.
                            if (iBPExDPr.getDISC_TYPE() != null ) {
                                if (iBPExDPr.getDISC_TYPE().equals("F")) {
                                    Obj_EBPEX_DPROD_FIX oBPExDPrFix = new Obj_EBPEX_DPROD_FIX();
                                    ArrayList<Obj_EBPEX_DPROD_FIX> arrEXDPrFx = new ArrayList();
                                    arrEXDPrFx = oBPExDPrFix.getDataList(iBPExDPr.getBPP_ID());
                                    // Each fixed row is applied in full and on its own, against
                                    // the same xordamt and xprice. Two rows therefore add two
                                    // cascades rather than chaining one after the other.
                                    for (Obj_EBPEX_DPROD_FIX iBPExDPrFx : arrEXDPrFx) {
                                        // Fixed discount cascade. Level 1 is a percent of the
                                        // order amount xordamt. Levels 2 to 5 each apply to xprice
                                        // less what the earlier levels took. Each level's rate is
                                        // its P part plus its D part. vDiscRowAmt2 already holds
                                        // level 1, so the row total starts from level 2. Example
                                        // with xordamt = xprice = 100000 and combined rates 10, 5,
                                        // 2, 0 and 0: level 1 = 10000; level 2 = 10000 + 90000 ×
                                        // 5% = 14500; level 3 = 85500 × 2% = 1710; levels 4 and 5
                                        // = 0; row total = 16210.
                                        vDiscRowAmt1 = (xordamt * (iBPExDPrFx.getDISC1_P()+ iBPExDPrFx.getDISC1_D())/100);
                                        vDiscRowAmt2 = vDiscRowAmt1 + ((xprice - vDiscRowAmt1) * (iBPExDPrFx.getDISC2_P()+ iBPExDPrFx.getDISC2_D())/100);
                                        vDiscRowAmt3 = ((xprice - vDiscRowAmt2) * (iBPExDPrFx.getDISC3_P()+ iBPExDPrFx.getDISC3_D())/100);
                                        vDiscRowAmt4 = ((xprice - (vDiscRowAmt2 + vDiscRowAmt3)) * (iBPExDPrFx.getDISC4_P() + iBPExDPrFx.getDISC4_D())/100);
                                        vDiscRowAmt5 = ((xprice - (vDiscRowAmt2 + vDiscRowAmt3 + vDiscRowAmt4)) * (iBPExDPrFx.getDISC5_P() + iBPExDPrFx.getDISC5_D())/100);
                                        // Rates are summed here, not money. Two fixed rows at 10
                                        // and 5 percent on level 1 raise gTBPDiscP1 by 15. Nothing
                                        // in this method resets these totals, so they keep growing
                                        // across calls until something else clears them.
                                        GblVariabel.gTBPDiscD1 +=iBPExDPrFx.getDISC1_D();
                                        GblVariabel.gTBPDiscD2 +=iBPExDPrFx.getDISC2_D();
                                        GblVariabel.gTBPDiscD3 +=iBPExDPrFx.getDISC3_D();
                                        GblVariabel.gTBPDiscD4 +=iBPExDPrFx.getDISC4_D();
                                        GblVariabel.gTBPDiscD5 +=iBPExDPrFx.getDISC5_D();
                                        GblVariabel.gTBPDiscP1 +=iBPExDPrFx.getDISC1_P();
                                        GblVariabel.gTBPDiscP2 +=iBPExDPrFx.getDISC2_P();
                                        GblVariabel.gTBPDiscP3 +=iBPExDPrFx.getDISC3_P();
                                        GblVariabel.gTBPDiscP4 +=iBPExDPrFx.getDISC4_P();
                                        GblVariabel.gTBPDiscP5 +=iBPExDPrFx.getDISC5_P();
                                        double vRowDisc = vDiscRowAmt2 + vDiscRowAmt3 + vDiscRowAmt4 + vDiscRowAmt5;
                                        vTotApplyDisc += vRowDisc;
                                        // gTBPDiscFix collects only fixed-cascade money. Bonus,
                                        // quantity and amount discounts go into vTotApplyDisc but
                                        // never into this total.
                                        GblVariabel.gTBPDiscFix+=vRowDisc;
                                        
                                    }
                                }

                                if (iBPExDPr.getDISC_TYPE().equals("B")) {
                                    Obj_EBPEX_DPROD_BONUS oBPExDPrBonus = new Obj_EBPEX_DPROD_BONUS();
                                    ArrayList<Obj_EBPEX_DPROD_BONUS> arrEXDPrBns = new ArrayList();
                                    // Bonus tiers for this product row. The ordered product's
                                    // master record and the split quantities below are read once
                                    // per product row, before the tier loop.
                                    arrEXDPrBns = oBPExDPrBonus.getDataList(iBPExDPr.getBPP_ID());

                                    Obj_EMASTER oMaster = new Obj_EMASTER();
                                    oMaster.getData(pcode);

                                    // xordqty has the form "big/small"; "3/5" gives vQtyD = 3 and
                                    // vQtyK = 5. Spaces around each part are trimmed. A missing
                                    // second part throws ArrayIndexOutOfBoundsException, and a
                                    // part that is not a number throws NumberFormatException.
                                    // Lines and totals already written for earlier rows stay in
                                    // place when that happens. Fixed and amount rows never read
                                    // xordqty, so a bad value only fails once a bonus or quantity
                                    // row applies.
                                    String[] arrOrdT = xordqty.split("\\/");
                                    long vQtyD = Long.parseLong(arrOrdT[0].trim());
                                    long vQtyK = Long.parseLong(arrOrdT[1].trim());

                                    // A null unit on the master becomes "", so the equals tests
                                    // below cannot throw on the master side. With a blank unit,
                                    // only a tier whose UOM is also blank can match.
                                    String vUnit1 ="";
                                    if (oMaster.getUnit1() != null) {
                                        vUnit1=oMaster.getUnit1();
                                    }

                                    String vUnit3 = "";
                                    if (oMaster.getUnit3() != null) {
                                        vUnit3=oMaster.getUnit3();
                                    }

                                    oMaster.getConvUnit3();
                                    // The code treats vConv2 as small units per big unit, because
                                    // vQtyD * vConv2 + vQtyK below is the whole order in small
                                    // units. For example, "3/5" with vConv2 = 12 gives 41.
                                    long vConv2 = oMaster.getConvUnit2();

                                    for (Obj_EBPEX_DPROD_BONUS iBPExDPrB : arrEXDPrBns) {

                                        // UOM_TYPE_B "B" pairs the tier UOM with Unit1 and the big
                                        // quantity; "K" further down pairs it with Unit3 and the
                                        // small quantity. Both tests run on every tier, so a tier
                                        // of any other type adds nothing.
                                        if(iBPExDPrB.getUOM_TYPE_B().equals("B")) {
                                            if(iBPExDPrB.getUOM().equals(vUnit1)) {
                                                if (iBPExDPrB.getQTY_ORD() <= vQtyD) {

                                                    // Salesman type "C" writes to the EJUAL tables; any
                                                    // other value writes to the EORDER tables. Both
                                                    // paths compute the same figures.
                                                    if (GblVariabel.strSalesmanType.equals("C")) {

                                                        Obj_EJUAL_D2 oSJOrderD2 = new Obj_EJUAL_D2();
                                                        // The old line for this order and bonus product is
                                                        // removed before the new one is built. In the
                                                        // opposite order, the delete would take out the line
                                                        // just written, because it uses the same trxno and
                                                        // PRODUCT_B keys as the new line.
                                                        oSJOrderD2.DeleteData(trxno, iBPExDPrB.getPRODUCT_B());

                                                        // Scales the tier's bonus by the whole multiples of
                                                        // QTY_ORD in vQtyD; long division truncates any
                                                        // remainder. The result overwrites QTY_BONUS on the
                                                        // tier object itself, so every later read of
                                                        // getQTY_BONUS in this block sees the scaled figure.
                                                        iBPExDPrB.setQTY_BONUS((vQtyD / (long) iBPExDPrB.getQTY_ORD()) * (long) iBPExDPrB.getQTY_BONUS());
                                                        Obj_EJUAL_D2 oSJOrderD2B = new Obj_EJUAL_D2();
                                                        oSJOrderD2B.setOrderNo(trxno);
                                                        oSJOrderD2B.setPCode(iBPExDPrB.getPRODUCT_B());
                                                        // A big-unit bonus is written as "N/0", in the same
                                                        // big/small form as xordqty, while QtyPro holds it
                                                        // in small units. Two big units with vConv2 = 12
                                                        // give "2/0" and 24.
                                                        oSJOrderD2B.setXQtyPro((int) iBPExDPrB.getQTY_BONUS() + "/" + 0); // BONUS
                                                        oSJOrderD2B.setQtyPro((long) iBPExDPrB.getQTY_BONUS() * vConv2);
                                                        oSJOrderD2B.setNoBrs(1);
                                                        oSJOrderD2B.setSlsNo(GblVariabel.strSlsNo);
                                                        oSJOrderD2B.setUOM(iBPExDPrB.getUOM_B());
                                                        // PCODEREF ties the bonus line back to the ordered
                                                        // product pcode.
                                                        oSJOrderD2B.setPCODEREF(pcode);

                                                        
                                                        // Prices for the bonus line start from the bonus
                                                        // product's master record. The price group gGHarga
                                                        // may replace them below.
                                                        Obj_EMASTER oMaster2 = new Obj_EMASTER();
                                                        oMaster2.getData(iBPExDPrB.getPRODUCT_B());
                                                        oSJOrderD2B.setSellPrice1(oMaster2.getSellPrice1());
                                                        oSJOrderD2B.setSellPrice2(oMaster2.getSellPrice2());
                                                        oSJOrderD2B.setSellPrice3(oMaster2.getSellPrice3());
                                                        
                                                        
                                                        Obj_EPRICE oEPrice = new Obj_EPRICE() ;                                                    
                                                        oEPrice.getData(GblVariabel.gGHarga, iBPExDPrB.getPRODUCT_B());
                                                        // Both arms reach the same outcome. The price-group
                                                        // row replaces all three prices when it exists with
                                                        // a non-empty PCode and a nonzero SellPrice1;
                                                        // otherwise the master prices set above stay. A zero
                                                        // SellPrice1 discards that row's SellPrice2 and
                                                        // SellPrice3 as well. gGHarga must be non-null for
                                                        // trim(), and the "STD" test is case-sensitive.
                                                        if (!GblVariabel.gGHarga.trim().equals("STD")) {
                                                            if (oEPrice.getPCode() != null && !oEPrice.getPCode().equals("")) {
                                                                if (oEPrice.getSellPrice1() != 0) {
                                                                    oSJOrderD2B.setSellPrice1(oEPrice.getSellPrice1());
                                                                    oSJOrderD2B.setSellPrice2(oEPrice.getSellPrice2());
                                                                    oSJOrderD2B.setSellPrice3(oEPrice.getSellPrice3());
                                                                }
                                                            }
                                                        }else{
                                                            if (oEPrice.getPCode() != null && !oEPrice.getPCode().equals("")) {
                                                                if (oEPrice.getSellPrice1() != 0) {
                                                                    oSJOrderD2B.setSellPrice1(oEPrice.getSellPrice1());
                                                                    oSJOrderD2B.setSellPrice2(oEPrice.getSellPrice2());
                                                                    oSJOrderD2B.setSellPrice3(oEPrice.getSellPrice3());
                                                                }else{
                                                                    oSJOrderD2B.setSellPrice1(oMaster2.getSellPrice1());
                                                                    oSJOrderD2B.setSellPrice2(oMaster2.getSellPrice2());
                                                                    oSJOrderD2B.setSellPrice3(oMaster2.getSellPrice3());
                                                                }
                                                            }else{
                                                                oSJOrderD2B.setSellPrice1(oMaster2.getSellPrice1());
                                                                oSJOrderD2B.setSellPrice2(oMaster2.getSellPrice2());
                                                                oSJOrderD2B.setSellPrice3(oMaster2.getSellPrice3());
                                                            }
                                                        }
                                                        
                                                        // Big-unit bonuses are valued at SellPrice3;
                                                        // small-unit bonuses further down use SellPrice1.
                                                        // setAmount rounds the full product, while the
                                                        // totals below cast only QTY_BONUS to long before
                                                        // multiplying.
                                                        oSJOrderD2B.setAmount(Math.round(iBPExDPrB.getQTY_BONUS() * oSJOrderD2B.getSellPrice3()));

                                                        // FLG_PRINCIPAL "Y" books the value to gTBPAmountP.
                                                        // Any other value, null included, books it to
                                                        // gTBPAmountD. For bonus lines, gTBPAmount grows by
                                                        // the same value either way. Quantity and amount
                                                        // rows add to P and D without touching gTBPAmount.
                                                        if (iBPExDPrB.getFLG_PRINCIPAL() != null) {

                                                            if (iBPExDPrB.getFLG_PRINCIPAL().equals("Y")) {
                                                                GblVariabel.gTBPAmountP += (long) iBPExDPrB.getQTY_BONUS() * oSJOrderD2B.getSellPrice3();
                                                            } else {
                                                                GblVariabel.gTBPAmountD += (long) iBPExDPrB.getQTY_BONUS() * oSJOrderD2B.getSellPrice3();
                                                            }

                                                        } else {
                                                            GblVariabel.gTBPAmountD += (long) iBPExDPrB.getQTY_BONUS() * oSJOrderD2B.getSellPrice3();
                                                        }

                                                        GblVariabel.gTBPAmount += (long) iBPExDPrB.getQTY_BONUS() * oSJOrderD2B.getSellPrice3();
                                                        // The value of the bonus goods also counts as
                                                        // discount, so it ends up in the D3 line written at
                                                        // the end.
                                                        vTotApplyDisc += (long) iBPExDPrB.getQTY_BONUS() * oSJOrderD2B.getSellPrice3();

                                                        // Writes one D2 line per qualifying tier. If two
                                                        // tiers name the same PRODUCT_B, the second tier's
                                                        // delete removes the first tier's line before
                                                        // writing its own.
                                                        oSJOrderD2B.createDetail2(oSJOrderD2B);

                                                    } else {
                                                        // Same steps as the "C" path, against the EORDER
                                                        // tables: delete first, then scale QTY_BONUS, price
                                                        // the line, book the totals and write it.
                                                        Obj_EORDER_D2 oOrderD2 = new Obj_EORDER_D2();
                                                        oOrderD2.DeleteData(trxno, iBPExDPrB.getPRODUCT_B());

                                                        iBPExDPrB.setQTY_BONUS((vQtyD / (long) iBPExDPrB.getQTY_ORD()) * (long) iBPExDPrB.getQTY_BONUS());
                                                        Obj_EORDER_D2 oOrderD2B = new Obj_EORDER_D2();
                                                        oOrderD2B.setOrderNo(trxno);
                                                        oOrderD2B.setPCode(iBPExDPrB.getPRODUCT_B());
                                                        oOrderD2B.setXQtyPro((int) iBPExDPrB.getQTY_BONUS() + "/" + 0); // BONUS
                                                        oOrderD2B.setQtyPro((long) iBPExDPrB.getQTY_BONUS() * vConv2);
                                                        oOrderD2B.setNoBrs(1);
                                                        oOrderD2B.setSlsNo(GblVariabel.strSlsNo);
                                                        oOrderD2B.setPCODEREF(pcode);
                                                        oOrderD2B.setUOM(iBPExDPrB.getUOM_B());                                                 

                                                        Obj_EMASTER oMaster2 = new Obj_EMASTER();
                                                        oMaster2.getData(iBPExDPrB.getPRODUCT_B());
                                                        oOrderD2B.setSellPrice1(oMaster2.getSellPrice1());
                                                        oOrderD2B.setSellPrice2(oMaster2.getSellPrice2());
                                                        oOrderD2B.setSellPrice3(oMaster2.getSellPrice3());
                                                        
                                                        Obj_EPRICE oEPrice = new Obj_EPRICE() ;                                                    
                                                        // Price-group lookup for the bonus product, with the
                                                        // same rule as on the "C" path.
                                                        oEPrice.getData(GblVariabel.gGHarga, iBPExDPrB.getPRODUCT_B());
                                                        if (!GblVariabel.gGHarga.trim().equals("STD")) {
                                                            if (oEPrice.getPCode() != null && !oEPrice.getPCode().equals("")) {
                                                                if (oEPrice.getSellPrice1() != 0) {
                                                                    oOrderD2B.setSellPrice1(oEPrice.getSellPrice1());
                                                                    oOrderD2B.setSellPrice2(oEPrice.getSellPrice2());
                                                                    oOrderD2B.setSellPrice3(oEPrice.getSellPrice3());
                                                                }
                                                            }
                                                        }else{
                                                            if (oEPrice.getPCode() != null && !oEPrice.getPCode().equals("")) {
                                                                if (oEPrice.getSellPrice1() != 0) {
                                                                    oOrderD2B.setSellPrice1(oEPrice.getSellPrice1());
                                                                    oOrderD2B.setSellPrice2(oEPrice.getSellPrice2());
                                                                    oOrderD2B.setSellPrice3(oEPrice.getSellPrice3());
                                                                }else{
                                                                    oOrderD2B.setSellPrice1(oMaster2.getSellPrice1());
                                                                    oOrderD2B.setSellPrice2(oMaster2.getSellPrice2());
                                                                    oOrderD2B.setSellPrice3(oMaster2.getSellPrice3());
                                                                }
                                                            }else{
                                                                oOrderD2B.setSellPrice1(oMaster2.getSellPrice1());
                                                                oOrderD2B.setSellPrice2(oMaster2.getSellPrice2());
                                                                oOrderD2B.setSellPrice3(oMaster2.getSellPrice3());
                                                            }
                                                        }
                                                        
                                                        // The amount uses SellPrice3, as on the "C" path for
                                                        // a big-unit bonus.
                                                        oOrderD2B.setAmount(Math.round(iBPExDPrB.getQTY_BONUS() * oOrderD2B.getSellPrice3()));

                                                        if (iBPExDPrB.getFLG_PRINCIPAL() != null) {

                                                            if (iBPExDPrB.getFLG_PRINCIPAL().equals("Y")) {
                                                                GblVariabel.gTBPAmountP += (long) iBPExDPrB.getQTY_BONUS() * oOrderD2B.getSellPrice3();
                                                            } else {
                                                                GblVariabel.gTBPAmountD += (long) iBPExDPrB.getQTY_BONUS() * oOrderD2B.getSellPrice3();
                                                            }

                                                        } else {
                                                            GblVariabel.gTBPAmountD += (long) iBPExDPrB.getQTY_BONUS() * oOrderD2B.getSellPrice3();
                                                        }

                                                        GblVariabel.gTBPAmount += (long) iBPExDPrB.getQTY_BONUS() * oOrderD2B.getSellPrice3();
                                                        vTotApplyDisc += (long) iBPExDPrB.getQTY_BONUS() * oOrderD2B.getSellPrice3();

                                                        oOrderD2B.createDetail2(oOrderD2B);
                                                    }
                                                }
                                            }
                                        }

                                        // Small-unit tier, matched against Unit3 and the small
                                        // quantity vQtyK.
                                        if(iBPExDPrB.getUOM_TYPE_B().equals("K")) {
                                            if(iBPExDPrB.getUOM().equals(vUnit3)) {
                                                if (iBPExDPrB.getQTY_ORD() > vQtyK) {

                                                    if (GblVariabel.strSalesmanType.equals("C")) {

                                                        Obj_EJUAL_D2 oSJOrderD2 = new Obj_EJUAL_D2();
                                                        oSJOrderD2.DeleteData(trxno, iBPExDPrB.getPRODUCT_B());

                                                        // The whole order is converted to small units before
                                                        // dividing by QTY_ORD. "3/5" with vConv2 = 12 is 41
                                                        // small units; with QTY_ORD 10 and QTY_BONUS 1 this
                                                        // gives 41 / 10 = 4 after truncation, times 1 = 4.
                                                        iBPExDPrB.setQTY_BONUS(((vQtyD * vConv2) + vQtyK) / (long) iBPExDPrB.getQTY_ORD() * (long) iBPExDPrB.getQTY_BONUS());

                                                        Obj_EJUAL_D2 oSJOrderD2B = new Obj_EJUAL_D2();
                                                        oSJOrderD2B.setOrderNo(trxno);
                                                        oSJOrderD2B.setPCode(iBPExDPrB.getPRODUCT_B());
                                                        // A small-unit bonus is written as "0/N", and QtyPro
                                                        // is N itself with no conversion.
                                                        oSJOrderD2B.setXQtyPro(0 + "/" + (int) iBPExDPrB.getQTY_BONUS());
                                                        oSJOrderD2B.setQtyPro((long) iBPExDPrB.getQTY_BONUS());
                                                        oSJOrderD2B.setNoBrs(1);
                                                        oSJOrderD2B.setSlsNo(GblVariabel.strSlsNo);
                                                        oSJOrderD2B.setPCODEREF(pcode);
                                                        oSJOrderD2B.setUOM(iBPExDPrB.getUOM_B());                                                 

                                                        Obj_EMASTER oMaster2 = new Obj_EMASTER();
                                                        oMaster2.getData(iBPExDPrB.getPRODUCT_B());
                                                        oSJOrderD2B.setSellPrice1(oMaster2.getSellPrice1());
                                                        oSJOrderD2B.setSellPrice2(oMaster2.getSellPrice2());
                                                        oSJOrderD2B.setSellPrice3(oMaster2.getSellPrice3());
                                                        
                                                        Obj_EPRICE oEPrice = new Obj_EPRICE() ;                                                    
                                                        oEPrice.getData(GblVariabel.gGHarga, iBPExDPrB.getPRODUCT_B());
                                                        if (!GblVariabel.gGHarga.trim().equals("STD")) {
                                                            if (oEPrice.getPCode() != null && !oEPrice.getPCode().equals("")) {
                                                                if (oEPrice.getSellPrice1() != 0) {
                                                                    oSJOrderD2B.setSellPrice1(oEPrice.getSellPrice1());
                                                                    oSJOrderD2B.setSellPrice2(oEPrice.getSellPrice2());
                                                                    oSJOrderD2B.setSellPrice3(oEPrice.getSellPrice3());
                                                                }
                                                            }
                                                        }else{
                                                            if (oEPrice.getPCode() != null && !oEPrice.getPCode().equals("")) {
                                                                if (oEPrice.getSellPrice1() != 0) {
                                                                    oSJOrderD2B.setSellPrice1(oEPrice.getSellPrice1());
                                                                    oSJOrderD2B.setSellPrice2(oEPrice.getSellPrice2());
                                                                    oSJOrderD2B.setSellPrice3(oEPrice.getSellPrice3());
                                                                }else{
                                                                    oSJOrderD2B.setSellPrice1(oMaster2.getSellPrice1());
                                                                    oSJOrderD2B.setSellPrice2(oMaster2.getSellPrice2());
                                                                    oSJOrderD2B.setSellPrice3(oMaster2.getSellPrice3());
                                                                }
                                                            }else{
                                                                oSJOrderD2B.setSellPrice1(oMaster2.getSellPrice1());
                                                                oSJOrderD2B.setSellPrice2(oMaster2.getSellPrice2());
                                                                oSJOrderD2B.setSellPrice3(oMaster2.getSellPrice3());
                                                            }
                                                        }
                                            
                                                        // A small-unit bonus is valued at SellPrice1,
                                                        // whereas a big-unit bonus is valued at SellPrice3.
                                                        oSJOrderD2B.setAmount(Math.round(iBPExDPrB.getQTY_BONUS() * oSJOrderD2B.getSellPrice1()));

                                                        if (iBPExDPrB.getFLG_PRINCIPAL() != null) {

                                                            if (iBPExDPrB.getFLG_PRINCIPAL().equals("Y")) {
                                                                GblVariabel.gTBPAmountP += (long) iBPExDPrB.getQTY_BONUS() * oSJOrderD2B.getSellPrice1();
                                                            } else {
                                                                GblVariabel.gTBPAmountD += (long) iBPExDPrB.getQTY_BONUS() * oSJOrderD2B.getSellPrice1();
                                                            }

                                                        } else {
                                                            GblVariabel.gTBPAmountD += (long) iBPExDPrB.getQTY_BONUS() * oSJOrderD2B.getSellPrice1();
                                                        }

                                                        GblVariabel.gTBPAmount += (long) iBPExDPrB.getQTY_BONUS() * oSJOrderD2B.getSellPrice1();
                                                        vTotApplyDisc += (long) iBPExDPrB.getQTY_BONUS() * oSJOrderD2B.getSellPrice1();

                                                        // As for big units, only a tier that passes every
                                                        // check above writes a line.
                                                        oSJOrderD2B.createDetail2(oSJOrderD2B);


                                                    } else {
                                                        Obj_EORDER_D2 oOrderD2 = new Obj_EORDER_D2();
                                                        oOrderD2.DeleteData(trxno, iBPExDPrB.getPRODUCT_B());

                                                        // Same small-unit conversion as on the "C" path.
                                                        iBPExDPrB.setQTY_BONUS(((vQtyD * vConv2) + vQtyK) / (long) iBPExDPrB.getQTY_ORD() * (long) iBPExDPrB.getQTY_BONUS());
                                                        Obj_EORDER_D2 oOrderD2B = new Obj_EORDER_D2();
                                                        oOrderD2B.setOrderNo(trxno);
                                                        oOrderD2B.setPCode(iBPExDPrB.getPRODUCT_B());
                                                        // Same "0/N" form and unconverted QtyPro as on the
                                                        // "C" path.
                                                        oOrderD2B.setXQtyPro(0 + "/" + (int) iBPExDPrB.getQTY_BONUS()); // BONUS
                                                        oOrderD2B.setQtyPro((long) iBPExDPrB.getQTY_BONUS());
                                                        oOrderD2B.setNoBrs(1);
                                                        oOrderD2B.setSlsNo(GblVariabel.strSlsNo);
                                                        oOrderD2B.setPCODEREF(pcode);
                                                        oOrderD2B.setUOM(iBPExDPrB.getUOM_B());                                                 
                                                
                                                        Obj_EMASTER oMaster2 = new Obj_EMASTER();
                                                        oMaster2.getData(iBPExDPrB.getPRODUCT_B());
                                                        oOrderD2B.setSellPrice1(oMaster2.getSellPrice1());
                                                        oOrderD2B.setSellPrice2(oMaster2.getSellPrice2());
                                                        oOrderD2B.setSellPrice3(oMaster2.getSellPrice3());
                                                        
                                                        Obj_EPRICE oEPrice = new Obj_EPRICE() ;                                                    
                                                        oEPrice.getData(GblVariabel.gGHarga, iBPExDPrB.getPRODUCT_B());
                                                        if (!GblVariabel.gGHarga.trim().equals("STD")) {
                                                            if (oEPrice.getPCode() != null && !oEPrice.getPCode().equals("")) {
                                                                if (oEPrice.getSellPrice1() != 0) {
                                                                    oOrderD2B.setSellPrice1(oEPrice.getSellPrice1());
                                                                    oOrderD2B.setSellPrice2(oEPrice.getSellPrice2());
                                                                    oOrderD2B.setSellPrice3(oEPrice.getSellPrice3());
                                                                }
                                                            }
                                                        }else{
                                                            if (oEPrice.getPCode() != null && !oEPrice.getPCode().equals("")) {
                                                                if (oEPrice.getSellPrice1() != 0) {
                                                                    oOrderD2B.setSellPrice1(oEPrice.getSellPrice1());
                                                                    oOrderD2B.setSellPrice2(oEPrice.getSellPrice2());
                                                                    oOrderD2B.setSellPrice3(oEPrice.getSellPrice3());
                                                                }else{
                                                                    oOrderD2B.setSellPrice1(oMaster2.getSellPrice1());
                                                                    oOrderD2B.setSellPrice2(oMaster2.getSellPrice2());
                                                                    oOrderD2B.setSellPrice3(oMaster2.getSellPrice3());
                                                                }
                                                            }else{
                                                                oOrderD2B.setSellPrice1(oMaster2.getSellPrice1());
                                                                oOrderD2B.setSellPrice2(oMaster2.getSellPrice2());
                                                                oOrderD2B.setSellPrice3(oMaster2.getSellPrice3());
                                                            }
                                                        }
                                                        // Valued at SellPrice1, matching the small-unit "C"
                                                        // path.
                                                        oOrderD2B.setAmount(Math.round(iBPExDPrB.getQTY_BONUS() * oOrderD2B.getSellPrice1()));

                                                        if (iBPExDPrB.getFLG_PRINCIPAL() != null) {

                                                            if (iBPExDPrB.getFLG_PRINCIPAL().equals("Y")) {
                                                                GblVariabel.gTBPAmountP += (long) iBPExDPrB.getQTY_BONUS() * oOrderD2B.getSellPrice1();
                                                            } else {
                                                                GblVariabel.gTBPAmountD += (long) iBPExDPrB.getQTY_BONUS() * oOrderD2B.getSellPrice1();
                                                            }

                                                        } else {
                                                            GblVariabel.gTBPAmountD += (long) iBPExDPrB.getQTY_BONUS() * oOrderD2B.getSellPrice1();
                                                        }

                                                        GblVariabel.gTBPAmount += (long) iBPExDPrB.getQTY_BONUS() * oOrderD2B.getSellPrice1();
                                                        vTotApplyDisc += (long) iBPExDPrB.getQTY_BONUS() * oOrderD2B.getSellPrice1();

                                                        oOrderD2B.createDetail2(oOrderD2B);    
                                                    }
                                                }
                                            }
                                        }

                                    }
                                }//BONUS

                                // Quantity tiers. The master record and the split quantities are
                                // read once per product row, as in the bonus branch.
                                if (iBPExDPr.getDISC_TYPE().equals("Q")) {
                                    Obj_EBPEX_DPROD_QTY oBPExDPrQty = new Obj_EBPEX_DPROD_QTY();
                                    ArrayList<Obj_EBPEX_DPROD_QTY> arrEXDPrQty = new ArrayList();
                                    arrEXDPrQty = oBPExDPrQty.getDataList(iBPExDPr.getBPP_ID());

                                    Obj_EMASTER oMaster = new Obj_EMASTER();
                                    oMaster.getData(pcode);

                                    // Same "big/small" parsing and exceptions as in the bonus
                                    // branch.
                                    String[] arrOrdT = xordqty.split("\\/");
                                    long vQtyD = Long.parseLong(arrOrdT[0].trim());
                                    long vQtyK = Long.parseLong(arrOrdT[1].trim());

                                    oMaster.getConvUnit3();
                                    long vConv2 = oMaster.getConvUnit2();

                                    for (Obj_EBPEX_DPROD_QTY q2 : arrEXDPrQty) {

                                        long vQtyMultiplier;
                                        // The ordered product's Unit1 must be non-null here,
                                        // because no "" default is applied in this branch. A tier
                                        // in Unit1 counts whole big units; a tier in any other UOM
                                        // counts the whole order in small units. For example,
                                        // "3/5" with vConv2 = 12 against QTY_FROM 10 in small
                                        // units gives 41 / 10 = 4.
                                        if(oMaster.getUnit1().equals(q2.getUOM())) {
                                            vQtyMultiplier = (long) Math.floor(vQtyD / q2.getQTY_FROM());
                                        }else{
                                            vQtyMultiplier = (long) ((vQtyD * vConv2 + vQtyK) / q2.getQTY_FROM());
                                        }

                                        // The multiplier is at least 1, so a tier adds its
                                        // discount once even when the order is below QTY_FROM.
                                        // "0/3" against QTY_FROM 10 still counts 1.
                                        if (vQtyMultiplier < 1) {
                                            vQtyMultiplier = 1;
                                        }

                                        // Percent part times the multiplier, plus the fixed amount
                                        // part times the multiplier. Example: xordamt 200000 with
                                        // DISC_P + DISC_D = 2 and multiplier 4 gives 4000 × 4 =
                                        // 16000. DISC_AMT_P + DISC_AMT_D = 500 gives 2000.
                                        // Together 18000 is added.
                                        double vDiscAmt1 = (xordamt * (q2.getDISC_P()+ q2.getDISC_D())/100) * vQtyMultiplier;
                                        double vDiscAmt2 = vQtyMultiplier * (q2.getDISC_AMT_P()+ q2.getDISC_AMT_D());

                                        // The totals take the tier's rates and amounts once, not
                                        // scaled by the multiplier, and only into level 1.
                                        GblVariabel.gTBPDiscD1 +=q2.getDISC_D();
                                        GblVariabel.gTBPDiscP1 +=q2.getDISC_P();
                                        GblVariabel.gTBPAmountD+=q2.getDISC_AMT_D();
                                        GblVariabel.gTBPAmountP+=q2.getDISC_AMT_P();

                                        vTotApplyDisc += vDiscAmt1+vDiscAmt2;

                                    }
                                }//QUANTITY

                                // Any type other than Q, B or F is treated as an amount tier,
                                // including an empty string.
                                if (!iBPExDPr.getDISC_TYPE().equals("Q") && !iBPExDPr.getDISC_TYPE().equals("B") && !iBPExDPr.getDISC_TYPE().equals("F")) {
                                    Obj_EBPEX_DPROD_AMOUNT oBPExDProdAmt = new Obj_EBPEX_DPROD_AMOUNT();
                                    ArrayList<Obj_EBPEX_DPROD_AMOUNT> arrEXDPrAmt = new ArrayList();
                                    arrEXDPrAmt = oBPExDProdAmt.getDataList(iBPExDPr.getBPP_ID());
                                    for (Obj_EBPEX_DPROD_AMOUNT iBPExDPrAmt : arrEXDPrAmt) {
                                        // xordamt is a double, so this division is done in
                                        // floating point and then floored. 250000 against AMT_FROM
                                        // 100000 gives 2. Below AMT_FROM, the clamp below gives 1.
                                        long vAmtMultiplier = (long) Math.floor(xordamt / iBPExDPrAmt.getAMT_FROM());
                                        if (vAmtMultiplier < 1) {
                                            vAmtMultiplier = 1;
                                        }
                                        // Same percent-plus-fixed form as the quantity tiers,
                                        // scaled by the amount multiplier. With xordamt 250000, a
                                        // multiplier of 2 and a combined rate of 1, the percent
                                        // part is 2500 × 2 = 5000.
                                        double vDiscAmt1 = (xordamt * (iBPExDPrAmt.getDISC_P()+ iBPExDPrAmt.getDISC_D())/100) * vAmtMultiplier;
                                        double vDiscAmt2 = vAmtMultiplier * (iBPExDPrAmt.getDISC_AMT_P()+ iBPExDPrAmt.getDISC_AMT_D());

                                        // As with quantity tiers, the totals record the tier's
                                        // unscaled rates and amounts.
                                        GblVariabel.gTBPDiscD1 +=iBPExDPrAmt.getDISC_D();
                                        GblVariabel.gTBPDiscP1 +=iBPExDPrAmt.getDISC_P();
                                        GblVariabel.gTBPAmountD+=iBPExDPrAmt.getDISC_AMT_D();
                                        GblVariabel.gTBPAmountP+=iBPExDPrAmt.getDISC_AMT_P();

                                        vTotApplyDisc += vDiscAmt1+vDiscAmt2;
                                    }
                                } //NILAI

                            }

                        }
                    }
                }else{

                    // Source 2, used only when source 1 returned no headers.
                    Obj_EBPEXT_DCUST oEBPExCust = new Obj_EBPEXT_DCUST();
                    ArrayList<Obj_EBPEXT_DCUST> arrEBPExCust = new ArrayList();
                    arrEBPExCust.clear();
                    arrEBPExCust = oEBPExCust.getDataList(custcode,areacode,channelcode,custgrp);
                    if (arrEBPExCust.size() > 0) {

                        for (Obj_EBPEXT_DCUST iEBPExCust : arrEBPExCust) {

                            Obj_EBPEXT_H oBPExT = new Obj_EBPEXT_H();
                            oBPExT.getData(iEBPExCust.getBPH_ID());
                            // Links whose extension header has no positive BP_ID are skipped.
                            if(oBPExT.getBP_ID() > 0) {

                                Obj_EBP_H oBPH = new Obj_EBP_H();
                                oBPH.getData(oBPExT.getBP_ID(), prinscode);
                                // Headers whose PRINCIPAL_CODE is null or empty after the lookup
                                // by BP_ID and prinscode are skipped.
                                if(oBPH.getPRINCIPAL_CODE() != null && !oBPH.getPRINCIPAL_CODE().equals("")) { 

                                    Obj_EBP_DPROD oBPDProd = new Obj_EBP_DPROD();
                                    ArrayList<Obj_EBP_DPROD> arrBPDProd = new ArrayList();
                                    // Products here use the header id from oBPH, whereas source 3
                                    // uses the id from the customer link directly.
                                    arrBPDProd = oBPDProd.getDataList(oBPH.getBPH_ID(), xfdate, xtdate, pcode);
                                    for (Obj_EBP_DPROD iBPDProd : arrBPDProd) {

                                        if (iBPDProd.getDISC_TYPE() != null) {
                                            if (iBPDProd.getDISC_TYPE().equals("F")) {
                                                Obj_EBP_DPROD_FIX oBPDProdFix = new Obj_EBP_DPROD_FIX();
                                                ArrayList<Obj_EBP_DPROD_FIX> arrBPDProdFix = new ArrayList();
                                                arrBPDProdFix = oBPDProdFix.getDataList(iBPDProd.getBPP_ID());
                                                // Fixed rows follow the same cascade and the same
                                                // rate totals as in source 1.
                                                for (Obj_EBP_DPROD_FIX iBPDProdFix : arrBPDProdFix) {
                                                    vDiscRowAmt1 = (xordamt * (iBPDProdFix.getDISC1_P()+ iBPDProdFix.getDISC1_D())/100);
                                                    vDiscRowAmt2 = vDiscRowAmt1 + ((xprice - vDiscRowAmt1) * (iBPDProdFix.getDISC2_P()+ iBPDProdFix.getDISC2_D())/100);
                                                    vDiscRowAmt3 = ((xprice - vDiscRowAmt2) * (iBPDProdFix.getDISC3_P()+ iBPDProdFix.getDISC3_D())/100);
                                                    vDiscRowAmt4 = ((xprice - (vDiscRowAmt2 + vDiscRowAmt3)) * (iBPDProdFix.getDISC4_P() + iBPDProdFix.getDISC4_D())/100);
                                                    vDiscRowAmt5 = ((xprice - (vDiscRowAmt2 + vDiscRowAmt3 + vDiscRowAmt4)) * (iBPDProdFix.getDISC5_P() + iBPDProdFix.getDISC5_D())/100);
                                                    GblVariabel.gTBPDiscD1 +=iBPDProdFix.getDISC1_D();
                                                    GblVariabel.gTBPDiscD2 +=iBPDProdFix.getDISC2_D();
                                                    GblVariabel.gTBPDiscD3 +=iBPDProdFix.getDISC3_D();
                                                    GblVariabel.gTBPDiscD4 +=iBPDProdFix.getDISC4_D();
                                                    GblVariabel.gTBPDiscD5 +=iBPDProdFix.getDISC5_D();
                                                    GblVariabel.gTBPDiscP1 +=iBPDProdFix.getDISC1_P();
                                                    GblVariabel.gTBPDiscP2 +=iBPDProdFix.getDISC2_P();
                                                    GblVariabel.gTBPDiscP3 +=iBPDProdFix.getDISC3_P();
                                                    GblVariabel.gTBPDiscP4 +=iBPDProdFix.getDISC4_P();
                                                    GblVariabel.gTBPDiscP5 +=iBPDProdFix.getDISC5_P();
                                                    double vRowDisc = vDiscRowAmt2 + vDiscRowAmt3 + vDiscRowAmt4 + vDiscRowAmt5;
                                                    vTotApplyDisc += vRowDisc;
                                                    GblVariabel.gTBPDiscFix+=vRowDisc;

                                                }
                                            }

                                            if (iBPDProd.getDISC_TYPE().equals("B")) {
                                                Obj_EBP_DPROD_BONUS oBPDProdBonus = new Obj_EBP_DPROD_BONUS();
                                                ArrayList<Obj_EBP_DPROD_BONUS> arrBPDProdBonus = new ArrayList();
                                                arrBPDProdBonus = oBPDProdBonus.getDataList(iBPDProd.getBPP_ID());

                                                Obj_EMASTER oMaster = new Obj_EMASTER();
                                                oMaster.getData(pcode);

                                                // xordqty must again be "big/small" once a bonus row
                                                // applies here.
                                                String[] arrOrdT = xordqty.split("\\/");
                                                long vQtyD = Long.parseLong(arrOrdT[0].trim());
                                                long vQtyK = Long.parseLong(arrOrdT[1].trim());

                                                String vUnit1 ="";
                                                if (oMaster.getUnit1() != null) {
                                                    vUnit1=oMaster.getUnit1();
                                                }

                                                String vUnit3 = "";
                                                if (oMaster.getUnit3() != null) {
                                                    vUnit3=oMaster.getUnit3();
                                                }

                                                oMaster.getConvUnit3();
                                                long vConv2 = oMaster.getConvUnit2();

                                                for (Obj_EBP_DPROD_BONUS iBPDProdBns : arrBPDProdBonus) {

                                                    if(iBPDProdBns.getUOM_TYPE_B().equals("B")) {
                                                        if(iBPDProdBns.getUOM().equals(vUnit1)) {
                                                            // Same big-unit bonus rules as in source 1: the old
                                                            // line is deleted first, QTY_BONUS is overwritten
                                                            // with the scaled value, and the line is valued at
                                                            // SellPrice3.
                                                            if (iBPDProdBns.getQTY_ORD() <= vQtyD) {

                                                                if (GblVariabel.strSalesmanType.equals("C")) {

                                                                    Obj_EJUAL_D2 oSJOrderD2 = new Obj_EJUAL_D2();
                                                                    oSJOrderD2.DeleteData(trxno, iBPDProdBns.getPRODUCT_B());

                                                                    // Whole multiples of QTY_ORD in vQtyD, with the
                                                                    // remainder truncated, written back onto the tier
                                                                    // object.
                                                                    iBPDProdBns.setQTY_BONUS((vQtyD / (long) iBPDProdBns.getQTY_ORD()) * (long) iBPDProdBns.getQTY_BONUS());
                                                                    Obj_EJUAL_D2 oSJOrderD2B = new Obj_EJUAL_D2();
                                                                    oSJOrderD2B.setOrderNo(trxno);
                                                                    oSJOrderD2B.setPCode(iBPDProdBns.getPRODUCT_B());
                                                                    oSJOrderD2B.setXQtyPro((int) iBPDProdBns.getQTY_BONUS() + "/" + 0); // BONUS
                                                                    oSJOrderD2B.setQtyPro((long) iBPDProdBns.getQTY_BONUS() * vConv2);
                                                                    oSJOrderD2B.setNoBrs(1);
                                                                    oSJOrderD2B.setSlsNo(GblVariabel.strSlsNo);
                                                                    oSJOrderD2B.setPCODEREF(pcode);
                                                                    oSJOrderD2B.setUOM(iBPDProdBns.getUOM_B());                                                 

                                                                    Obj_EMASTER oMaster2 = new Obj_EMASTER();
                                                                    oMaster2.getData(iBPDProdBns.getPRODUCT_B());
                                                                    oSJOrderD2B.setSellPrice1(oMaster2.getSellPrice1());
                                                                    oSJOrderD2B.setSellPrice2(oMaster2.getSellPrice2());
                                                                    oSJOrderD2B.setSellPrice3(oMaster2.getSellPrice3());
                                                                    
                                                                    Obj_EPRICE oEPrice = new Obj_EPRICE() ;                                                    
                                                                    oEPrice.getData(GblVariabel.gGHarga, iBPDProdBns.getPRODUCT_B());
                                                                    // Same price-group rule: a row with a non-empty
                                                                    // PCode and a nonzero SellPrice1 wins; otherwise the
                                                                    // master prices stay.
                                                                    if (!GblVariabel.gGHarga.trim().equals("STD")) {
                                                                        if (oEPrice.getPCode() != null && !oEPrice.getPCode().equals("")) {
                                                                            if (oEPrice.getSellPrice1() != 0) {
                                                                                oSJOrderD2B.setSellPrice1(oEPrice.getSellPrice1());
                                                                                oSJOrderD2B.setSellPrice2(oEPrice.getSellPrice2());
                                                                                oSJOrderD2B.setSellPrice3(oEPrice.getSellPrice3());
                                                                            }
                                                                        }
                                                                    }else{
                                                                        if (oEPrice.getPCode() != null && !oEPrice.getPCode().equals("")) {
                                                                            if (oEPrice.getSellPrice1() != 0) {
                                                                                oSJOrderD2B.setSellPrice1(oEPrice.getSellPrice1());
                                                                                oSJOrderD2B.setSellPrice2(oEPrice.getSellPrice2());
                                                                                oSJOrderD2B.setSellPrice3(oEPrice.getSellPrice3());
                                                                            }else{
                                                                                oSJOrderD2B.setSellPrice1(oMaster2.getSellPrice1());
                                                                                oSJOrderD2B.setSellPrice2(oMaster2.getSellPrice2());
                                                                                oSJOrderD2B.setSellPrice3(oMaster2.getSellPrice3());
                                                                            }
                                                                        }else{
                                                                            oSJOrderD2B.setSellPrice1(oMaster2.getSellPrice1());
                                                                            oSJOrderD2B.setSellPrice2(oMaster2.getSellPrice2());
                                                                            oSJOrderD2B.setSellPrice3(oMaster2.getSellPrice3());
                                                                        }
                                                                    }
                                                                    oSJOrderD2B.setAmount(Math.round(iBPDProdBns.getQTY_BONUS() * oSJOrderD2B.getSellPrice3()));

                                                                    // The principal flag splits the value between P and
                                                                    // D as in source 1; null counts as D.
                                                                    if (iBPDProdBns.getFLG_PRINCIPAL() != null) {

                                                                        if (iBPDProdBns.getFLG_PRINCIPAL().equals("Y")) {
                                                                            GblVariabel.gTBPAmountP += (long) iBPDProdBns.getQTY_BONUS() * oSJOrderD2B.getSellPrice3();
                                                                        } else {
                                                                            GblVariabel.gTBPAmountD += (long) iBPDProdBns.getQTY_BONUS() * oSJOrderD2B.getSellPrice3();
                                                                        }

                                                                    } else {
                                                                        GblVariabel.gTBPAmountD += (long) iBPDProdBns.getQTY_BONUS() * oSJOrderD2B.getSellPrice3();
                                                                    }

                                                                    GblVariabel.gTBPAmount += (long) iBPDProdBns.getQTY_BONUS() * oSJOrderD2B.getSellPrice3();
                                                                    vTotApplyDisc += (long) iBPDProdBns.getQTY_BONUS() * oSJOrderD2B.getSellPrice3();

                                                                    oSJOrderD2B.createDetail2(oSJOrderD2B);

                                                                } else {
                                                                    Obj_EORDER_D2 oOrderD2 = new Obj_EORDER_D2();
                                                                    oOrderD2.DeleteData(trxno, iBPDProdBns.getPRODUCT_B());

                                                                    iBPDProdBns.setQTY_BONUS((vQtyD / (long) iBPDProdBns.getQTY_ORD()) * (long) iBPDProdBns.getQTY_BONUS());
                                                                    Obj_EORDER_D2 oOrderD2B = new Obj_EORDER_D2();
                                                                    oOrderD2B.setOrderNo(trxno);
                                                                    oOrderD2B.setPCode(iBPDProdBns.getPRODUCT_B());
                                                                    oOrderD2B.setXQtyPro((int) iBPDProdBns.getQTY_BONUS() + "/" + 0); // BONUS
                                                                    oOrderD2B.setQtyPro((long) iBPDProdBns.getQTY_BONUS() * vConv2);
                                                                    oOrderD2B.setNoBrs(1);
                                                                    oOrderD2B.setSlsNo(GblVariabel.strSlsNo);
                                                                    oOrderD2B.setPCODEREF(pcode);
                                                                    oOrderD2B.setUOM(iBPDProdBns.getUOM_B());                                                 

                                                                    Obj_EMASTER oMaster2 = new Obj_EMASTER();
                                                                    oMaster2.getData(iBPDProdBns.getPRODUCT_B());
                                                                    oOrderD2B.setSellPrice1(oMaster2.getSellPrice1());
                                                                    oOrderD2B.setSellPrice2(oMaster2.getSellPrice2());
                                                                    oOrderD2B.setSellPrice3(oMaster2.getSellPrice3());
                                                                    
                                                                    Obj_EPRICE oEPrice = new Obj_EPRICE() ;                                                    
                                                                    oEPrice.getData(GblVariabel.gGHarga, iBPDProdBns.getPRODUCT_B());
                                                                    if (!GblVariabel.gGHarga.trim().equals("STD")) {
                                                                        if (oEPrice.getPCode() != null && !oEPrice.getPCode().equals("")) {
                                                                            if (oEPrice.getSellPrice1() != 0) {
                                                                                oOrderD2B.setSellPrice1(oEPrice.getSellPrice1());
                                                                                oOrderD2B.setSellPrice2(oEPrice.getSellPrice2());
                                                                                oOrderD2B.setSellPrice3(oEPrice.getSellPrice3());
                                                                            }
                                                                        }
                                                                    }else{
                                                                        if (oEPrice.getPCode() != null && !oEPrice.getPCode().equals("")) {
                                                                            if (oEPrice.getSellPrice1() != 0) {
                                                                                oOrderD2B.setSellPrice1(oEPrice.getSellPrice1());
                                                                                oOrderD2B.setSellPrice2(oEPrice.getSellPrice2());
                                                                                oOrderD2B.setSellPrice3(oEPrice.getSellPrice3());
                                                                            }else{
                                                                                oOrderD2B.setSellPrice1(oMaster2.getSellPrice1());
                                                                                oOrderD2B.setSellPrice2(oMaster2.getSellPrice2());
                                                                                oOrderD2B.setSellPrice3(oMaster2.getSellPrice3());
                                                                            }
                                                                        }else{
                                                                            oOrderD2B.setSellPrice1(oMaster2.getSellPrice1());
                                                                            oOrderD2B.setSellPrice2(oMaster2.getSellPrice2());
                                                                            oOrderD2B.setSellPrice3(oMaster2.getSellPrice3());
                                                                        }
                                                                    }
                                                                    oOrderD2B.setAmount(Math.round(iBPDProdBns.getQTY_BONUS() * oOrderD2B.getSellPrice3()));

                                                                    if (iBPDProdBns.getFLG_PRINCIPAL() != null) {

                                                                        if (iBPDProdBns.getFLG_PRINCIPAL().equals("Y")) {
                                                                            GblVariabel.gTBPAmountP += (long) iBPDProdBns.getQTY_BONUS() * oOrderD2B.getSellPrice3();
                                                                        } else {
                                                                            GblVariabel.gTBPAmountD += (long) iBPDProdBns.getQTY_BONUS() * oOrderD2B.getSellPrice3();
                                                                        }

                                                                    } else {
                                                                        GblVariabel.gTBPAmountD += (long) iBPDProdBns.getQTY_BONUS() * oOrderD2B.getSellPrice3();
                                                                    }

                                                                    GblVariabel.gTBPAmount += (long) iBPDProdBns.getQTY_BONUS() * oOrderD2B.getSellPrice3();
                                                                    vTotApplyDisc += (long) iBPDProdBns.getQTY_BONUS() * oOrderD2B.getSellPrice3();

                                                                    oOrderD2B.createDetail2(oOrderD2B);
                                                                }
                                                            }
                                                        }
                                                    }

                                                    if(iBPDProdBns.getUOM_TYPE_B().equals("K")) {
                                                        if(iBPDProdBns.getUOM().equals(vUnit3)) {
                                                            // Small-unit bonus: the order is counted in small
                                                            // units, the quantity is written as "0/N", and the
                                                            // line is valued at SellPrice1.
                                                            if (iBPDProdBns.getQTY_ORD() > vQtyK) {

                                                                if (GblVariabel.strSalesmanType.equals("C")) {

                                                                    Obj_EJUAL_D2 oSJOrderD2 = new Obj_EJUAL_D2();
                                                                    oSJOrderD2.DeleteData(trxno, iBPDProdBns.getPRODUCT_B());

                                                                    // "3/5" with vConv2 = 12 and QTY_ORD 10 gives 41 /
                                                                    // 10 = 4 multiples of QTY_BONUS.
                                                                    iBPDProdBns.setQTY_BONUS(((vQtyD * vConv2) + vQtyK) / (long) iBPDProdBns.getQTY_ORD() * (long) iBPDProdBns.getQTY_BONUS());

                                                                    Obj_EJUAL_D2 oSJOrderD2B = new Obj_EJUAL_D2();
                                                                    oSJOrderD2B.setOrderNo(trxno);
                                                                    oSJOrderD2B.setPCode(iBPDProdBns.getPRODUCT_B());
                                                                    oSJOrderD2B.setXQtyPro(0 + "/" + (int) iBPDProdBns.getQTY_BONUS());
                                                                    oSJOrderD2B.setQtyPro((long) iBPDProdBns.getQTY_BONUS());
                                                                    oSJOrderD2B.setNoBrs(1);
                                                                    oSJOrderD2B.setSlsNo(GblVariabel.strSlsNo);
                                                                    oSJOrderD2B.setPCODEREF(pcode);
                                                                    oSJOrderD2B.setUOM(iBPDProdBns.getUOM_B());                                                 
                                                                    
                                                                    Obj_EMASTER oMaster2 = new Obj_EMASTER();
                                                                    oMaster2.getData(iBPDProdBns.getPRODUCT_B());
                                                                    oSJOrderD2B.setSellPrice1(oMaster2.getSellPrice1());
                                                                    oSJOrderD2B.setSellPrice2(oMaster2.getSellPrice2());
                                                                    oSJOrderD2B.setSellPrice3(oMaster2.getSellPrice3());

                                                                    Obj_EPRICE oEPrice = new Obj_EPRICE() ;                                                    
                                                                    oEPrice.getData(GblVariabel.gGHarga, iBPDProdBns.getPRODUCT_B());
                                                                    if (!GblVariabel.gGHarga.trim().equals("STD")) {
                                                                        if (oEPrice.getPCode() != null && !oEPrice.getPCode().equals("")) {
                                                                            if (oEPrice.getSellPrice1() != 0) {
                                                                                oSJOrderD2B.setSellPrice1(oEPrice.getSellPrice1());
                                                                                oSJOrderD2B.setSellPrice2(oEPrice.getSellPrice2());
                                                                                oSJOrderD2B.setSellPrice3(oEPrice.getSellPrice3());
                                                                            }
                                                                        }
                                                                    }else{
                                                                        if (oEPrice.getPCode() != null && !oEPrice.getPCode().equals("")) {
                                                                            if (oEPrice.getSellPrice1() != 0) {
                                                                                oSJOrderD2B.setSellPrice1(oEPrice.getSellPrice1());
                                                                                oSJOrderD2B.setSellPrice2(oEPrice.getSellPrice2());
                                                                                oSJOrderD2B.setSellPrice3(oEPrice.getSellPrice3());
                                                                            }else{
                                                                                oSJOrderD2B.setSellPrice1(oMaster2.getSellPrice1());
                                                                                oSJOrderD2B.setSellPrice2(oMaster2.getSellPrice2());
                                                                                oSJOrderD2B.setSellPrice3(oMaster2.getSellPrice3());
                                                                            }
                                                                        }else{
                                                                            oSJOrderD2B.setSellPrice1(oMaster2.getSellPrice1());
                                                                            oSJOrderD2B.setSellPrice2(oMaster2.getSellPrice2());
                                                                            oSJOrderD2B.setSellPrice3(oMaster2.getSellPrice3());
                                                                        }
                                                                    }
                                                                    // SellPrice1, as for every small-unit bonus.
                                                                    oSJOrderD2B.setAmount(Math.round(iBPDProdBns.getQTY_BONUS() * oSJOrderD2B.getSellPrice1()));

                                                                    if (iBPDProdBns.getFLG_PRINCIPAL() != null) {

                                                                        if (iBPDProdBns.getFLG_PRINCIPAL().equals("Y")) {
                                                                            GblVariabel.gTBPAmountP += (long) iBPDProdBns.getQTY_BONUS() * oSJOrderD2B.getSellPrice1();
                                                                        } else {
                                                                            GblVariabel.gTBPAmountD += (long) iBPDProdBns.getQTY_BONUS() * oSJOrderD2B.getSellPrice1();
                                                                        }

                                                                    } else {
                                                                        GblVariabel.gTBPAmountD += (long) iBPDProdBns.getQTY_BONUS() * oSJOrderD2B.getSellPrice1();
                                                                    }

                                                                    GblVariabel.gTBPAmount += (long) iBPDProdBns.getQTY_BONUS() * oSJOrderD2B.getSellPrice1();
                                                                    vTotApplyDisc += (long) iBPDProdBns.getQTY_BONUS() * oSJOrderD2B.getSellPrice1();

                                                                    oSJOrderD2B.createDetail2(oSJOrderD2B);


                                                                } else {
                                                                    Obj_EORDER_D2 oOrderD2 = new Obj_EORDER_D2();
                                                                    oOrderD2.DeleteData(trxno, iBPDProdBns.getPRODUCT_B());

                                                                    iBPDProdBns.setQTY_BONUS(((vQtyD * vConv2) + vQtyK) / (long) iBPDProdBns.getQTY_ORD() * (long) iBPDProdBns.getQTY_BONUS());
                                                                    Obj_EORDER_D2 oOrderD2B = new Obj_EORDER_D2();
                                                                    oOrderD2B.setOrderNo(trxno);
                                                                    oOrderD2B.setPCode(iBPDProdBns.getPRODUCT_B());
                                                                    oOrderD2B.setXQtyPro(0 + "/" + (int) iBPDProdBns.getQTY_BONUS()); // BONUS
                                                                    oOrderD2B.setQtyPro((long) iBPDProdBns.getQTY_BONUS());
                                                                    oOrderD2B.setNoBrs(1);
                                                                    oOrderD2B.setSlsNo(GblVariabel.strSlsNo);
                                                                    oOrderD2B.setPCODEREF(pcode);
                                                                    oOrderD2B.setUOM(iBPDProdBns.getUOM_B());                                                 
                                                                    
                                                                    Obj_EMASTER oMaster2 = new Obj_EMASTER();
                                                                    oMaster2.getData(iBPDProdBns.getPRODUCT_B());
                                                                    oOrderD2B.setSellPrice1(oMaster2.getSellPrice1());
                                                                    oOrderD2B.setSellPrice2(oMaster2.getSellPrice2());
                                                                    oOrderD2B.setSellPrice3(oMaster2.getSellPrice3());

                                                                    Obj_EPRICE oEPrice = new Obj_EPRICE() ;                                                    
                                                                    oEPrice.getData(GblVariabel.gGHarga, iBPDProdBns.getPRODUCT_B());
                                                                    if (!GblVariabel.gGHarga.trim().equals("STD")) {
                                                                        if (oEPrice.getPCode() != null && !oEPrice.getPCode().equals("")) {
                                                                            if (oEPrice.getSellPrice1() != 0) {
                                                                                oOrderD2B.setSellPrice1(oEPrice.getSellPrice1());
                                                                                oOrderD2B.setSellPrice2(oEPrice.getSellPrice2());
                                                                                oOrderD2B.setSellPrice3(oEPrice.getSellPrice3());
                                                                            }
                                                                        }
                                                                    }else{
                                                                        if (oEPrice.getPCode() != null && !oEPrice.getPCode().equals("")) {
                                                                            if (oEPrice.getSellPrice1() != 0) {
                                                                                oOrderD2B.setSellPrice1(oEPrice.getSellPrice1());
                                                                                oOrderD2B.setSellPrice2(oEPrice.getSellPrice2());
                                                                                oOrderD2B.setSellPrice3(oEPrice.getSellPrice3());
                                                                            }else{
                                                                                oOrderD2B.setSellPrice1(oMaster2.getSellPrice1());
                                                                                oOrderD2B.setSellPrice2(oMaster2.getSellPrice2());
                                                                                oOrderD2B.setSellPrice3(oMaster2.getSellPrice3());
                                                                            }
                                                                        }else{
                                                                            oOrderD2B.setSellPrice1(oMaster2.getSellPrice1());
                                                                            oOrderD2B.setSellPrice2(oMaster2.getSellPrice2());
                                                                            oOrderD2B.setSellPrice3(oMaster2.getSellPrice3());
                                                                        }
                                                                    }
                                                                    oOrderD2B.setAmount(Math.round(iBPDProdBns.getQTY_BONUS() * oOrderD2B.getSellPrice1()));

                                                                    if (iBPDProdBns.getFLG_PRINCIPAL() != null) {

                                                                        if (iBPDProdBns.getFLG_PRINCIPAL().equals("Y")) {
                                                                            GblVariabel.gTBPAmountP += (long) iBPDProdBns.getQTY_BONUS() * oOrderD2B.getSellPrice1();
                                                                        } else {
                                                                            GblVariabel.gTBPAmountD += (long) iBPDProdBns.getQTY_BONUS() * oOrderD2B.getSellPrice1();
                                                                        }

                                                                    } else {
                                                                        GblVariabel.gTBPAmountD += (long) iBPDProdBns.getQTY_BONUS() * oOrderD2B.getSellPrice1();
                                                                    }

                                                                    GblVariabel.gTBPAmount += (long) iBPDProdBns.getQTY_BONUS() * oOrderD2B.getSellPrice1();
                                                                    vTotApplyDisc += (long) iBPDProdBns.getQTY_BONUS() * oOrderD2B.getSellPrice1();

                                                                    oOrderD2B.createDetail2(oOrderD2B);    
                                                                }
                                                            }
                                                        }
                                                    }

                                                }
                                            }//BONUS

                                            // Quantity tiers in this source. Unlike the other two
                                            // sources, the tier list is fetched after the master
                                            // record and the quantities are read.
                                            if (iBPDProd.getDISC_TYPE().equals("Q")) {

                                                Obj_EBP_DPROD_QTY oBPDProdQty = new Obj_EBP_DPROD_QTY();
                                                ArrayList<Obj_EBP_DPROD_QTY> arrBPDProdQty = new ArrayList();

                                                Obj_EMASTER oMaster = new Obj_EMASTER();
                                                oMaster.getData(pcode);

                                                String[] arrOrdT = xordqty.split("\\/");
                                                long vQtyD = Long.parseLong(arrOrdT[0].trim());
                                                long vQtyK = Long.parseLong(arrOrdT[1].trim());

                                                oMaster.getConvUnit3();
                                                long vConv2 = oMaster.getConvUnit2();

                                                arrBPDProdQty = oBPDProdQty.getDataList(iBPDProd.getBPP_ID());
                                                for (Obj_EBP_DPROD_QTY q2 : arrBPDProdQty) {

                                                    long vQtyMultiplier;
                                                    // The ordered product's Unit1 must be non-null, as
                                                    // in source 1.
                                                    if(oMaster.getUnit1().equals(q2.getUOM())) {
                                                        vQtyMultiplier = (long) Math.floor(vQtyD / q2.getQTY_FROM());
                                                    }else{
                                                        vQtyMultiplier = (long) ((vQtyD * vConv2 + vQtyK) / q2.getQTY_FROM());
                                                    }

                                                    // The multiplier never falls below 1, so every tier
                                                    // counts at least once.
                                                    if (vQtyMultiplier < 1) {
                                                        vQtyMultiplier = 1;
                                                    }


                                                    double vDiscAmt1 = (xordamt * (q2.getDISC_P()+ q2.getDISC_D())/100) * vQtyMultiplier;
                                                    double vDiscAmt2 = vQtyMultiplier * (q2.getDISC_AMT_P()+ q2.getDISC_AMT_D());

                                                    GblVariabel.gTBPDiscD1 +=q2.getDISC_D();
                                                    GblVariabel.gTBPDiscP1 +=q2.getDISC_P();
                                                    GblVariabel.gTBPAmountD+=q2.getDISC_AMT_D();
                                                    GblVariabel.gTBPAmountP+=q2.getDISC_AMT_P();

                                                    vTotApplyDisc += vDiscAmt1+vDiscAmt2;

                                                }
                                            }//QUANTITY

                                            if (!iBPDProd.getDISC_TYPE().equals("Q") && !iBPDProd.getDISC_TYPE().equals("B") && !iBPDProd.getDISC_TYPE().equals("F")) {
                                                Obj_EBP_DPROD_AMOUNT oBPDProdAmount = new Obj_EBP_DPROD_AMOUNT();
                                                ArrayList<Obj_EBP_DPROD_AMOUNT> arrBPDProdAmount = new ArrayList();
                                                arrBPDProdAmount = oBPDProdAmount.getDataList(iBPDProd.getBPP_ID());

                                                for (Obj_EBP_DPROD_AMOUNT iBPDProdAmt : arrBPDProdAmount) {
                                                    // Floating-point division of xordamt, floored, then
                                                    // clamped to at least 1.
                                                    long vAmtMultiplier = (long) Math.floor(xordamt / iBPDProdAmt.getAMT_FROM());
                                                    if (vAmtMultiplier < 1) {
                                                        vAmtMultiplier = 1;
                                                    }
                                                    double vDiscAmt1 = (xordamt * (iBPDProdAmt.getDISC_P()+ iBPDProdAmt.getDISC_D())/100) * vAmtMultiplier;
                                                    double vDiscAmt2 = vAmtMultiplier * (iBPDProdAmt.getDISC_AMT_P()+ iBPDProdAmt.getDISC_AMT_D());

                                                    GblVariabel.gTBPDiscD1 +=iBPDProdAmt.getDISC_D();
                                                    GblVariabel.gTBPDiscP1 +=iBPDProdAmt.getDISC_P();
                                                    GblVariabel.gTBPAmountD+=iBPDProdAmt.getDISC_AMT_D();
                                                    GblVariabel.gTBPAmountP+=iBPDProdAmt.getDISC_AMT_P();

                                                    vTotApplyDisc += vDiscAmt1+vDiscAmt2;
                                                }
                                            } //NILAI

                                        }
                                    }
                                }
                            }
                        }
                    }else{
                        // Source 3, used when neither source 1 nor source 2 returned rows. oDCust
                        // was created at the top of the method. There is no size check, so an
                        // empty list simply leaves vTotApplyDisc at 0.
                        ArrayList<Obj_EBP_DCUST> arrBPCust = new ArrayList();
                        arrBPCust = oDCust.getDataList(custcode,areacode,channelcode,custgrp);

                        for (Obj_EBP_DCUST iBPCust : arrBPCust) {

                            Obj_EBP_H oBPH = new Obj_EBP_H();
                            oBPH.getData(iBPCust.getBPH_ID(),prinscode);
                            // Headers with a null or empty PRINCIPAL_CODE are skipped, as in
                            // source 2.
                            if(oBPH.getPRINCIPAL_CODE() != null && !oBPH.getPRINCIPAL_CODE().equals("")) { 

                                Obj_EBP_DPROD oBPDProd = new Obj_EBP_DPROD();
                                ArrayList<Obj_EBP_DPROD> arrBPDProd = new ArrayList();
                                // Products are looked up with the customer link's BPH_ID, not with
                                // oBPH's.
                                arrBPDProd = oBPDProd.getDataList(iBPCust.getBPH_ID(), xfdate, xtdate, pcode);
                                for (Obj_EBP_DPROD iBPDProd : arrBPDProd) {

                                    if (iBPDProd.getDISC_TYPE() != null) {
                                        if (iBPDProd.getDISC_TYPE().equals("F")) {
                                            Obj_EBP_DPROD_FIX oBPDProdFix = new Obj_EBP_DPROD_FIX();
                                            ArrayList<Obj_EBP_DPROD_FIX> arrBPDProdFix = new ArrayList();
                                            arrBPDProdFix = oBPDProdFix.getDataList(iBPDProd.getBPP_ID());
                                            // Same cascade as the other sources; levels 2 to 4
                                            // each work on xprice less what the earlier levels
                                            // took.
                                            for (Obj_EBP_DPROD_FIX iBPDProdFix : arrBPDProdFix) {
                                                vDiscRowAmt1 = (xordamt * (iBPDProdFix.getDISC1_P()+ iBPDProdFix.getDISC1_D())/100);
                                                vDiscRowAmt2 = vDiscRowAmt1 + ((xprice - vDiscRowAmt1) * (iBPDProdFix.getDISC2_P()+ iBPDProdFix.getDISC2_D())/100);
                                                vDiscRowAmt3 = ((xprice - vDiscRowAmt2) * (iBPDProdFix.getDISC3_P()+ iBPDProdFix.getDISC3_D())/100);
                                                vDiscRowAmt4 = ((xprice - (vDiscRowAmt2 + vDiscRowAmt3)) * (iBPDProdFix.getDISC4_P() + iBPDProdFix.getDISC4_D())/100);
                                                vDiscRowAmt5 = ((xprice - (vDiscRowAmt2 + vDiscRowAmt3 + vDiscRowAmt4)) * (iBPDProdFix.getDISC5_P() + iBPDProdFix.getDISC5_D())/100);
                                                GblVariabel.gTBPDiscD1 +=iBPDProdFix.getDISC1_D();
                                                GblVariabel.gTBPDiscD2 +=iBPDProdFix.getDISC2_D();
                                                GblVariabel.gTBPDiscD3 +=iBPDProdFix.getDISC3_D();
                                                GblVariabel.gTBPDiscD4 +=iBPDProdFix.getDISC4_D();
                                                GblVariabel.gTBPDiscD5 +=iBPDProdFix.getDISC5_D();
                                                GblVariabel.gTBPDiscP1 +=iBPDProdFix.getDISC1_P();
                                                GblVariabel.gTBPDiscP2 +=iBPDProdFix.getDISC2_P();
                                                GblVariabel.gTBPDiscP3 +=iBPDProdFix.getDISC3_P();
                                                GblVariabel.gTBPDiscP4 +=iBPDProdFix.getDISC4_P();
                                                GblVariabel.gTBPDiscP5 +=iBPDProdFix.getDISC5_P();
                                                double vRowDisc = vDiscRowAmt2 + vDiscRowAmt3 + vDiscRowAmt4 + vDiscRowAmt5;
                                                vTotApplyDisc += vRowDisc;
                                                GblVariabel.gTBPDiscFix+=vRowDisc;

                                            }
                                        }

                                        if (iBPDProd.getDISC_TYPE().equals("B")) {
                                            Obj_EBP_DPROD_BONUS oBPDProdBonus = new Obj_EBP_DPROD_BONUS();
                                            ArrayList<Obj_EBP_DPROD_BONUS> arrBPDProdBonus = new ArrayList();
                                            arrBPDProdBonus = oBPDProdBonus.getDataList(iBPDProd.getBPP_ID());

                                            Obj_EMASTER oMaster = new Obj_EMASTER();
                                            oMaster.getData(pcode);

                                            // "big/small" is parsed again for each bonus product
                                            // row.
                                            String[] arrOrdT = xordqty.split("\\/");
                                            long vQtyD = Long.parseLong(arrOrdT[0].trim());
                                            long vQtyK = Long.parseLong(arrOrdT[1].trim());

                                            String vUnit1 ="";
                                            if (oMaster.getUnit1() != null) {
                                                vUnit1=oMaster.getUnit1();
                                            }

                                            String vUnit3 = "";
                                            if (oMaster.getUnit3() != null) {
                                                vUnit3=oMaster.getUnit3();
                                            }

                                            oMaster.getConvUnit3();
                                            long vConv2 = oMaster.getConvUnit2();

                                            for (Obj_EBP_DPROD_BONUS iBPDProdBns : arrBPDProdBonus) {

                                                if(iBPDProdBns.getUOM_TYPE_B().equals("B")) {
                                                    if(iBPDProdBns.getUOM().equals(vUnit1)) {
                                                        if (iBPDProdBns.getQTY_ORD() <= vQtyD) {

                                                            if (GblVariabel.strSalesmanType.equals("C")) {

                                                                Obj_EJUAL_D2 oSJOrderD2 = new Obj_EJUAL_D2();
                                                                oSJOrderD2.DeleteData(trxno, iBPDProdBns.getPRODUCT_B());

                                                                // Scaled and written back onto the tier object, as
                                                                // in the other sources.
                                                                iBPDProdBns.setQTY_BONUS((vQtyD / (long) iBPDProdBns.getQTY_ORD()) * (long) iBPDProdBns.getQTY_BONUS());
                                                                Obj_EJUAL_D2 oSJOrderD2B = new Obj_EJUAL_D2();
                                                                oSJOrderD2B.setOrderNo(trxno);
                                                                oSJOrderD2B.setPCode(iBPDProdBns.getPRODUCT_B());
                                                                oSJOrderD2B.setXQtyPro((int) iBPDProdBns.getQTY_BONUS() + "/" + 0); // BONUS
                                                                oSJOrderD2B.setQtyPro((long) iBPDProdBns.getQTY_BONUS() * vConv2);
                                                                oSJOrderD2B.setNoBrs(1);
                                                                oSJOrderD2B.setSlsNo(GblVariabel.strSlsNo);
                                                                oSJOrderD2B.setPCODEREF(pcode);
                                                                oSJOrderD2B.setUOM(iBPDProdBns.getUOM_B());                                                 
                                                                
                                                                Obj_EMASTER oMaster2 = new Obj_EMASTER();
                                                                oMaster2.getData(iBPDProdBns.getPRODUCT_B());
                                                                oSJOrderD2B.setSellPrice1(oMaster2.getSellPrice1());
                                                                oSJOrderD2B.setSellPrice2(oMaster2.getSellPrice2());
                                                                oSJOrderD2B.setSellPrice3(oMaster2.getSellPrice3());
                                                                
                                                                Obj_EPRICE oEPrice = new Obj_EPRICE() ;                                                    
                                                                oEPrice.getData(GblVariabel.gGHarga, iBPDProdBns.getPRODUCT_B());
                                                                // Same outcome on both arms: the price-group row is
                                                                // used only when it has a non-empty PCode and a
                                                                // nonzero SellPrice1.
                                                                if (!GblVariabel.gGHarga.trim().equals("STD")) {
                                                                    if (oEPrice.getPCode() != null && !oEPrice.getPCode().equals("")) {
                                                                        if (oEPrice.getSellPrice1() != 0) {
                                                                            oSJOrderD2B.setSellPrice1(oEPrice.getSellPrice1());
                                                                            oSJOrderD2B.setSellPrice2(oEPrice.getSellPrice2());
                                                                            oSJOrderD2B.setSellPrice3(oEPrice.getSellPrice3());
                                                                        }
                                                                    }
                                                                }else{
                                                                    if (oEPrice.getPCode() != null && !oEPrice.getPCode().equals("")) {
                                                                        if (oEPrice.getSellPrice1() != 0) {
                                                                            oSJOrderD2B.setSellPrice1(oEPrice.getSellPrice1());
                                                                            oSJOrderD2B.setSellPrice2(oEPrice.getSellPrice2());
                                                                            oSJOrderD2B.setSellPrice3(oEPrice.getSellPrice3());
                                                                        }else{
                                                                            oSJOrderD2B.setSellPrice1(oMaster2.getSellPrice1());
                                                                            oSJOrderD2B.setSellPrice2(oMaster2.getSellPrice2());
                                                                            oSJOrderD2B.setSellPrice3(oMaster2.getSellPrice3());
                                                                        }
                                                                    }else{
                                                                        oSJOrderD2B.setSellPrice1(oMaster2.getSellPrice1());
                                                                        oSJOrderD2B.setSellPrice2(oMaster2.getSellPrice2());
                                                                        oSJOrderD2B.setSellPrice3(oMaster2.getSellPrice3());
                                                                    }
                                                                }                                                                
                                                                
                                                                // Big-unit bonus valued at SellPrice3.
                                                                oSJOrderD2B.setAmount(Math.round(iBPDProdBns.getQTY_BONUS() * oSJOrderD2B.getSellPrice3()));

                                                                if (iBPDProdBns.getFLG_PRINCIPAL() != null) {

                                                                    if (iBPDProdBns.getFLG_PRINCIPAL().equals("Y")) {
                                                                        GblVariabel.gTBPAmountP += (long) iBPDProdBns.getQTY_BONUS() * oSJOrderD2B.getSellPrice3();
                                                                    } else {
                                                                        GblVariabel.gTBPAmountD += (long) iBPDProdBns.getQTY_BONUS() * oSJOrderD2B.getSellPrice3();
                                                                    }

                                                                } else {
                                                                    GblVariabel.gTBPAmountD += (long) iBPDProdBns.getQTY_BONUS() * oSJOrderD2B.getSellPrice3();
                                                                }

                                                                GblVariabel.gTBPAmount += (long) iBPDProdBns.getQTY_BONUS() * oSJOrderD2B.getSellPrice3();
                                                                vTotApplyDisc += (long) iBPDProdBns.getQTY_BONUS() * oSJOrderD2B.getSellPrice3();

                                                                oSJOrderD2B.createDetail2(oSJOrderD2B);

                                                            } else {
                                                                Obj_EORDER_D2 oOrderD2 = new Obj_EORDER_D2();
                                                                oOrderD2.DeleteData(trxno, iBPDProdBns.getPRODUCT_B());

                                                                iBPDProdBns.setQTY_BONUS((vQtyD / (long) iBPDProdBns.getQTY_ORD()) * (long) iBPDProdBns.getQTY_BONUS());
                                                                Obj_EORDER_D2 oOrderD2B = new Obj_EORDER_D2();
                                                                oOrderD2B.setOrderNo(trxno);
                                                                oOrderD2B.setPCode(iBPDProdBns.getPRODUCT_B());
                                                                oOrderD2B.setXQtyPro((int) iBPDProdBns.getQTY_BONUS() + "/" + 0); // BONUS
                                                                oOrderD2B.setQtyPro((long) iBPDProdBns.getQTY_BONUS() * vConv2);
                                                                oOrderD2B.setNoBrs(1);
                                                                oOrderD2B.setSlsNo(GblVariabel.strSlsNo);
                                                                oOrderD2B.setPCODEREF(pcode);
                                                                oOrderD2B.setUOM(iBPDProdBns.getUOM_B());                                                 
                                                                
                                                                Obj_EMASTER oMaster2 = new Obj_EMASTER();
                                                                oMaster2.getData(iBPDProdBns.getPRODUCT_B());
                                                                oOrderD2B.setSellPrice1(oMaster2.getSellPrice1());
                                                                oOrderD2B.setSellPrice2(oMaster2.getSellPrice2());
                                                                oOrderD2B.setSellPrice3(oMaster2.getSellPrice3());
                                                                
                                                                Obj_EPRICE oEPrice = new Obj_EPRICE() ;                                                    
                                                                oEPrice.getData(GblVariabel.gGHarga, iBPDProdBns.getPRODUCT_B());
                                                                if (!GblVariabel.gGHarga.trim().equals("STD")) {
                                                                    if (oEPrice.getPCode() != null && !oEPrice.getPCode().equals("")) {
                                                                        if (oEPrice.getSellPrice1() != 0) {
                                                                            oOrderD2B.setSellPrice1(oEPrice.getSellPrice1());
                                                                            oOrderD2B.setSellPrice2(oEPrice.getSellPrice2());
                                                                            oOrderD2B.setSellPrice3(oEPrice.getSellPrice3());
                                                                        }
                                                                    }
                                                                }else{
                                                                    if (oEPrice.getPCode() != null && !oEPrice.getPCode().equals("")) {
                                                                        if (oEPrice.getSellPrice1() != 0) {
                                                                            oOrderD2B.setSellPrice1(oEPrice.getSellPrice1());
                                                                            oOrderD2B.setSellPrice2(oEPrice.getSellPrice2());
                                                                            oOrderD2B.setSellPrice3(oEPrice.getSellPrice3());
                                                                        }else{
                                                                            oOrderD2B.setSellPrice1(oMaster2.getSellPrice1());
                                                                            oOrderD2B.setSellPrice2(oMaster2.getSellPrice2());
                                                                            oOrderD2B.setSellPrice3(oMaster2.getSellPrice3());
                                                                        }
                                                                    }else{
                                                                        oOrderD2B.setSellPrice1(oMaster2.getSellPrice1());
                                                                        oOrderD2B.setSellPrice2(oMaster2.getSellPrice2());
                                                                        oOrderD2B.setSellPrice3(oMaster2.getSellPrice3());
                                                                    }
                                                                }
                                                                oOrderD2B.setAmount(Math.round(iBPDProdBns.getQTY_BONUS() * oOrderD2B.getSellPrice3()));

                                                                if (iBPDProdBns.getFLG_PRINCIPAL() != null) {

                                                                    if (iBPDProdBns.getFLG_PRINCIPAL().equals("Y")) {
                                                                        GblVariabel.gTBPAmountP += (long) iBPDProdBns.getQTY_BONUS() * oOrderD2B.getSellPrice3();
                                                                    } else {
                                                                        GblVariabel.gTBPAmountD += (long) iBPDProdBns.getQTY_BONUS() * oOrderD2B.getSellPrice3();
                                                                    }

                                                                } else {
                                                                    GblVariabel.gTBPAmountD += (long) iBPDProdBns.getQTY_BONUS() * oOrderD2B.getSellPrice3();
                                                                }

                                                                GblVariabel.gTBPAmount += (long) iBPDProdBns.getQTY_BONUS() * oOrderD2B.getSellPrice3();
                                                                vTotApplyDisc += (long) iBPDProdBns.getQTY_BONUS() * oOrderD2B.getSellPrice3();

                                                                oOrderD2B.createDetail2(oOrderD2B);
                                                            }
                                                        }
                                                    }
                                                }

                                                if(iBPDProdBns.getUOM_TYPE_B().equals("K")) {
                                                    if(iBPDProdBns.getUOM().equals(vUnit3)) {
                                                        if (iBPDProdBns.getQTY_ORD() > vQtyK) {

                                                            if (GblVariabel.strSalesmanType.equals("C")) {

                                                                Obj_EJUAL_D2 oSJOrderD2 = new Obj_EJUAL_D2();
                                                                oSJOrderD2.DeleteData(trxno, iBPDProdBns.getPRODUCT_B());

                                                                // Small-unit bonus: the whole order is converted to
                                                                // small units before dividing by QTY_ORD.
                                                                iBPDProdBns.setQTY_BONUS(((vQtyD * vConv2) + vQtyK) / (long) iBPDProdBns.getQTY_ORD() * (long) iBPDProdBns.getQTY_BONUS());

                                                                Obj_EJUAL_D2 oSJOrderD2B = new Obj_EJUAL_D2();
                                                                oSJOrderD2B.setOrderNo(trxno);
                                                                oSJOrderD2B.setPCode(iBPDProdBns.getPRODUCT_B());
                                                                oSJOrderD2B.setXQtyPro(0 + "/" + (int) iBPDProdBns.getQTY_BONUS());
                                                                oSJOrderD2B.setQtyPro((long) iBPDProdBns.getQTY_BONUS());
                                                                oSJOrderD2B.setNoBrs(1);
                                                                oSJOrderD2B.setSlsNo(GblVariabel.strSlsNo);
                                                                oSJOrderD2B.setPCODEREF(pcode);
                                                                oSJOrderD2B.setUOM(iBPDProdBns.getUOM_B());                                                 

                                                                Obj_EMASTER oMaster2 = new Obj_EMASTER();
                                                                oMaster2.getData(iBPDProdBns.getPRODUCT_B());
                                                                oSJOrderD2B.setSellPrice1(oMaster2.getSellPrice1());
                                                                oSJOrderD2B.setSellPrice2(oMaster2.getSellPrice2());
                                                                oSJOrderD2B.setSellPrice3(oMaster2.getSellPrice3());
                                                                
                                                                Obj_EPRICE oEPrice = new Obj_EPRICE() ;                                                    
                                                                oEPrice.getData(GblVariabel.gGHarga, iBPDProdBns.getPRODUCT_B());
                                                                if (!GblVariabel.gGHarga.trim().equals("STD")) {
                                                                    if (oEPrice.getPCode() != null && !oEPrice.getPCode().equals("")) {
                                                                        if (oEPrice.getSellPrice1() != 0) {
                                                                            oSJOrderD2B.setSellPrice1(oEPrice.getSellPrice1());
                                                                            oSJOrderD2B.setSellPrice2(oEPrice.getSellPrice2());
                                                                            oSJOrderD2B.setSellPrice3(oEPrice.getSellPrice3());
                                                                        }
                                                                    }
                                                                }else{
                                                                    if (oEPrice.getPCode() != null && !oEPrice.getPCode().equals("")) {
                                                                        if (oEPrice.getSellPrice1() != 0) {
                                                                            oSJOrderD2B.setSellPrice1(oEPrice.getSellPrice1());
                                                                            oSJOrderD2B.setSellPrice2(oEPrice.getSellPrice2());
                                                                            oSJOrderD2B.setSellPrice3(oEPrice.getSellPrice3());
                                                                        }else{
                                                                            oSJOrderD2B.setSellPrice1(oMaster2.getSellPrice1());
                                                                            oSJOrderD2B.setSellPrice2(oMaster2.getSellPrice2());
                                                                            oSJOrderD2B.setSellPrice3(oMaster2.getSellPrice3());
                                                                        }
                                                                    }else{
                                                                        oSJOrderD2B.setSellPrice1(oMaster2.getSellPrice1());
                                                                        oSJOrderD2B.setSellPrice2(oMaster2.getSellPrice2());
                                                                        oSJOrderD2B.setSellPrice3(oMaster2.getSellPrice3());
                                                                    }
                                                                }
                                                                // Small-unit bonus valued at SellPrice1.
                                                                oSJOrderD2B.setAmount(Math.round(iBPDProdBns.getQTY_BONUS() * oSJOrderD2B.getSellPrice1()));

                                                                if (iBPDProdBns.getFLG_PRINCIPAL() != null) {

                                                                    if (iBPDProdBns.getFLG_PRINCIPAL().equals("Y")) {
                                                                        GblVariabel.gTBPAmountP += (long) iBPDProdBns.getQTY_BONUS() * oSJOrderD2B.getSellPrice1();
                                                                    } else {
                                                                        GblVariabel.gTBPAmountD += (long) iBPDProdBns.getQTY_BONUS() * oSJOrderD2B.getSellPrice1();
                                                                    }

                                                                } else {
                                                                    GblVariabel.gTBPAmountD += (long) iBPDProdBns.getQTY_BONUS() * oSJOrderD2B.getSellPrice1();
                                                                }

                                                                GblVariabel.gTBPAmount += (long) iBPDProdBns.getQTY_BONUS() * oSJOrderD2B.getSellPrice1();
                                                                vTotApplyDisc += (long) iBPDProdBns.getQTY_BONUS() * oSJOrderD2B.getSellPrice1();

                                                                oSJOrderD2B.createDetail2(oSJOrderD2B);


                                                            } else {
                                                                Obj_EORDER_D2 oOrderD2 = new Obj_EORDER_D2();
                                                                oOrderD2.DeleteData(trxno, iBPDProdBns.getPRODUCT_B());

                                                                iBPDProdBns.setQTY_BONUS(((vQtyD * vConv2) + vQtyK) / (long) iBPDProdBns.getQTY_ORD() * (long) iBPDProdBns.getQTY_BONUS());
                                                                Obj_EORDER_D2 oOrderD2B = new Obj_EORDER_D2();
                                                                oOrderD2B.setOrderNo(trxno);
                                                                oOrderD2B.setPCode(iBPDProdBns.getPRODUCT_B());
                                                                oOrderD2B.setXQtyPro(0 + "/" + (int) iBPDProdBns.getQTY_BONUS()); // BONUS
                                                                oOrderD2B.setQtyPro((long) iBPDProdBns.getQTY_BONUS());
                                                                oOrderD2B.setNoBrs(1);
                                                                oOrderD2B.setSlsNo(GblVariabel.strSlsNo);
                                                                oOrderD2B.setPCODEREF(pcode);
                                                                oOrderD2B.setUOM(iBPDProdBns.getUOM_B());                                                 
                                                
                                                                Obj_EMASTER oMaster2 = new Obj_EMASTER();
                                                                oMaster2.getData(iBPDProdBns.getPRODUCT_B());
                                                                oOrderD2B.setSellPrice1(oMaster2.getSellPrice1());
                                                                oOrderD2B.setSellPrice2(oMaster2.getSellPrice2());
                                                                oOrderD2B.setSellPrice3(oMaster2.getSellPrice3());
                                                                
                                                                
                                                                Obj_EPRICE oEPrice = new Obj_EPRICE() ;                                                    
                                                                oEPrice.getData(GblVariabel.gGHarga, iBPDProdBns.getPRODUCT_B());
                                                                if (!GblVariabel.gGHarga.trim().equals("STD")) {
                                                                    if (oEPrice.getPCode() != null && !oEPrice.getPCode().equals("")) {
                                                                        if (oEPrice.getSellPrice1() != 0) {
                                                                            oOrderD2B.setSellPrice1(oEPrice.getSellPrice1());
                                                                            oOrderD2B.setSellPrice2(oEPrice.getSellPrice2());
                                                                            oOrderD2B.setSellPrice3(oEPrice.getSellPrice3());
                                                                        }
                                                                    }
                                                                }else{
                                                                    if (oEPrice.getPCode() != null && !oEPrice.getPCode().equals("")) {
                                                                        if (oEPrice.getSellPrice1() != 0) {
                                                                            oOrderD2B.setSellPrice1(oEPrice.getSellPrice1());
                                                                            oOrderD2B.setSellPrice2(oEPrice.getSellPrice2());
                                                                            oOrderD2B.setSellPrice3(oEPrice.getSellPrice3());
                                                                        }else{
                                                                            oOrderD2B.setSellPrice1(oMaster2.getSellPrice1());
                                                                            oOrderD2B.setSellPrice2(oMaster2.getSellPrice2());
                                                                            oOrderD2B.setSellPrice3(oMaster2.getSellPrice3());
                                                                        }
                                                                    }else{
                                                                        oOrderD2B.setSellPrice1(oMaster2.getSellPrice1());
                                                                        oOrderD2B.setSellPrice2(oMaster2.getSellPrice2());
                                                                        oOrderD2B.setSellPrice3(oMaster2.getSellPrice3());
                                                                    }
                                                                }                                                                
                                                                
                                                                oOrderD2B.setAmount(Math.round(iBPDProdBns.getQTY_BONUS() * oOrderD2B.getSellPrice1()));

                                                                if (iBPDProdBns.getFLG_PRINCIPAL() != null) {

                                                                    if (iBPDProdBns.getFLG_PRINCIPAL().equals("Y")) {
                                                                        GblVariabel.gTBPAmountP += (long) iBPDProdBns.getQTY_BONUS() * oOrderD2B.getSellPrice1();
                                                                    } else {
                                                                        GblVariabel.gTBPAmountD += (long) iBPDProdBns.getQTY_BONUS() * oOrderD2B.getSellPrice1();
                                                                    }

                                                                } else {
                                                                    GblVariabel.gTBPAmountD += (long) iBPDProdBns.getQTY_BONUS() * oOrderD2B.getSellPrice1();
                                                                }

                                                                GblVariabel.gTBPAmount += (long) iBPDProdBns.getQTY_BONUS() * oOrderD2B.getSellPrice1();
                                                                vTotApplyDisc += (long) iBPDProdBns.getQTY_BONUS() * oOrderD2B.getSellPrice1();

                                                                oOrderD2B.createDetail2(oOrderD2B);    
                                                            }
                                                        }
                                                    }
                                                }

                                            }
                                        }//BONUS

                                        if (iBPDProd.getDISC_TYPE().equals("Q")) {

                                            Obj_EBP_DPROD_QTY oBPDProdQty = new Obj_EBP_DPROD_QTY();
                                            ArrayList<Obj_EBP_DPROD_QTY> arrBPDProdQty = new ArrayList();
                                            arrBPDProdQty = oBPDProdQty.getDataList(iBPDProd.getBPP_ID());

                                            Obj_EMASTER oMaster = new Obj_EMASTER();
                                            oMaster.getData(pcode);

                                            String[] arrOrdT = xordqty.split("\\/");
                                            long vQtyD = Long.parseLong(arrOrdT[0].trim());
                                            long vQtyK = Long.parseLong(arrOrdT[1].trim());

                                            oMaster.getConvUnit3();
                                            long vConv2 = oMaster.getConvUnit2();

                                            for (Obj_EBP_DPROD_QTY q2 : arrBPDProdQty) {

                                                long vQtyMultiplier;
                                                // Big-unit or small-unit count, depending on whether
                                                // the tier UOM equals Unit1; Unit1 must be non-null.
                                                if(oMaster.getUnit1().equals(q2.getUOM())) {
                                                    vQtyMultiplier = (long) Math.floor(vQtyD / q2.getQTY_FROM());
                                                }else{
                                                    vQtyMultiplier = (long) ((vQtyD * vConv2 + vQtyK) / q2.getQTY_FROM());
                                                }

                                                // A floor of 1 applies, so a tier below QTY_FROM
                                                // still counts once.
                                                if (vQtyMultiplier < 1) {
                                                    vQtyMultiplier = 1;
                                                }

                                                double vDiscAmt1 = (xordamt * (q2.getDISC_P()+ q2.getDISC_D())/100) * vQtyMultiplier;
                                                double vDiscAmt2 = vQtyMultiplier * (q2.getDISC_AMT_P()+ q2.getDISC_AMT_D());
                                                GblVariabel.gTBPDiscD1 +=q2.getDISC_D();
                                                GblVariabel.gTBPDiscP1 +=q2.getDISC_P();
                                                GblVariabel.gTBPAmountD+=q2.getDISC_AMT_D();
                                                GblVariabel.gTBPAmountP+=q2.getDISC_AMT_P();

                                                vTotApplyDisc += vDiscAmt1+vDiscAmt2;

                                            }
                                        }//QUANTITY

                                        if (!iBPDProd.getDISC_TYPE().equals("Q") && !iBPDProd.getDISC_TYPE().equals("B") && !iBPDProd.getDISC_TYPE().equals("F")) {
                                            Obj_EBP_DPROD_AMOUNT oBPDProdAmount = new Obj_EBP_DPROD_AMOUNT();
                                            ArrayList<Obj_EBP_DPROD_AMOUNT> arrBPDProdAmount = new ArrayList();
                                            arrBPDProdAmount = oBPDProdAmount.getDataList(iBPDProd.getBPP_ID());

                                            for (Obj_EBP_DPROD_AMOUNT iBPDProdAmt : arrBPDProdAmount) {
                                                // Floating-point division of the order amount,
                                                // floored, with a minimum of 1.
                                                long vAmtMultiplier = (long) Math.floor(xordamt / iBPDProdAmt.getAMT_FROM());
                                                if (vAmtMultiplier < 1) {
                                                    vAmtMultiplier = 1;
                                                }
                                                double vDiscAmt1 = (xordamt * (iBPDProdAmt.getDISC_P()+ iBPDProdAmt.getDISC_D())/100) * vAmtMultiplier;
                                                double vDiscAmt2 = vAmtMultiplier * (iBPDProdAmt.getDISC_AMT_P()+ iBPDProdAmt.getDISC_AMT_D());
                                                GblVariabel.gTBPDiscD1 +=iBPDProdAmt.getDISC_D();
                                                GblVariabel.gTBPDiscP1 +=iBPDProdAmt.getDISC_P();
                                                GblVariabel.gTBPAmountD+=iBPDProdAmt.getDISC_AMT_D();
                                                GblVariabel.gTBPAmountP+=iBPDProdAmt.getDISC_AMT_P();

                                                vTotApplyDisc += vDiscAmt1+vDiscAmt2;
                                            }
                                        } //NILAI

                                    }
                                }
                            }
                        }
                    }
                }

                // A total of zero or less writes nothing: gTBPDisc keeps its previous value, and
                // any D3 line already stored for trxno and pcode stays. Otherwise gTBPDisc is
                // overwritten, not added to, so it reflects only this call.
                if (vTotApplyDisc > 0) {
                    GblVariabel.gTBPDisc=vTotApplyDisc;
                    // Uses the same salesman-type choice of tables as the bonus lines.
                    if (GblVariabel.strSalesmanType.equals("C")) {
                        Obj_EJUAL_D3 oSJDisc = new Obj_EJUAL_D3();
                        // Delete before create keeps a single discount line per order and product.
                        // In the opposite order, the new line would be removed.
                        oSJDisc.DeleteData(trxno,pcode);

                        Obj_EJUAL_D3 oSJD3 = new Obj_EJUAL_D3();
                        oSJD3.setOrderNo(trxno);
                        oSJD3.setNoBrs(1);
                        oSJD3.setPCode(pcode);
                        oSJD3.setSlsNo(GblVariabel.strSlsNo);
                        // Rounded to the nearest whole unit, with halves rounded up; 16210.5
                        // becomes 16211.
                        oSJD3.setProAmount(Math.round(vTotApplyDisc));
                        oSJD3.createDetail3(oSJD3);
                    }else{
                        Obj_EORDER_D3 oOrderDisc = new Obj_EORDER_D3();
                        // Same replace-then-write order for the EORDER discount line.
                        oOrderDisc.DeleteData(trxno,pcode);

                        Obj_EORDER_D3 oOrderD3 = new Obj_EORDER_D3();
                        oOrderD3.setOrderNo(trxno);
                        oOrderD3.setNoBrs(1);
                        oOrderD3.setPCode(pcode);
                        oOrderD3.setSlsNo(GblVariabel.strSlsNo);
                        oOrderD3.setProAmount(Math.round(vTotApplyDisc));
                        oOrderD3.createDetail3(oOrderD3);
                    }
                }
            }

    /**
     * An aggregate with no GROUP BY always returns exactly one row, so moveToFirst succeeds even
     * on an empty table and the value read depends on how the cursor reports a NULL sum. Any
     * exception, including an unknown column or table, returns 0, which cannot be told apart from
     * a real zero total. The other totals below follow the same pattern.
     */
    public static double getTotQtySales() {
        double res = 0;
        try {
            Obj_EPARAM db = new Obj_EPARAM();
            String sql = "Select sum(QTY) as TotAmount FROM FJUAL_D1";
            Cursor cursor = db.runSQLtoCursor(sql, null);

            if (cursor.moveToFirst()) {
                res = cursor.getDouble(cursor.getColumnIndex("TotAmount"));
            }
            cursor.close();
            return res;
        } catch (Exception e) {
            return res;
        }
    }

    public static double getTotAmountSales() {
        double res = 0;
        try {
            Obj_EPARAM db = new Obj_EPARAM();
            String sql = "Select sum(SUBTOTALR) as TotAmount FROM FJUAL_H";
            Cursor cursor = db.runSQLtoCursor(sql, null);

            if (cursor.moveToFirst()) {
                res = cursor.getDouble(cursor.getColumnIndex("TotAmount"));
            }
            cursor.close();
            return res;
        } catch (Exception e) {
            return res;
        }
    }

    public static double getTotAmountSales(String custno) {
        double res = 0;
        try {
            Obj_EPARAM db = new Obj_EPARAM();
            String sql = "Select sum(SUBTOTALR) as TotAmount " +
                    " FROM FJUAL_H " +
                    " WHERE CUSTNO = ?";

            Cursor cursor = db.runSQLtoCursor(sql, new String[]{custno});
            if (cursor.moveToFirst()) {
                res = cursor.getDouble(cursor.getColumnIndex("TotAmount"));
            }

            cursor.close();
        } catch (Exception e) {
        }
        return res;
    }

    public static double getTotAmountInv(String custno) {
        double res = 0;
        try {
            Obj_EPARAM db = new Obj_EPARAM();
            // A row where REALINV or AMOUNTPAID is NULL yields NULL and adds nothing to the sum,
            // so such invoices drop out of the outstanding total.
            String sql = "Select sum(REALINV - AMOUNTPAID) as TotAmount " +
                    " FROM FPIUTANG " +
                    " WHERE CUSTNO = ?";

            Cursor cursor = db.runSQLtoCursor(sql, new String[]{custno});
            if (cursor.moveToFirst()) {
                res = cursor.getDouble(cursor.getColumnIndex("TotAmount"));
            }

            cursor.close();
        } catch (Exception e) {
        }
        return res;
    }

    public static double getTotAmountInv1(String custno) {
        double res = 0;
        try {
            Obj_EPARAM db = new Obj_EPARAM();
            // INV_TYPE must equal 'TGH' exactly; SQLite's = on text is case-sensitive, so other
            // spellings are excluded.
            String sql = "Select sum(AMOUNTPAID) as TotAmount " +
                    " FROM FPIUTANG " +
                    " WHERE CUSTNO = ? AND INV_TYPE = 'TGH'";

            Cursor cursor = db.runSQLtoCursor(sql, new String[]{custno});
            if (cursor.moveToFirst()) {
                res = cursor.getDouble(cursor.getColumnIndex("TotAmount"));
            }

            cursor.close();
        } catch (Exception e) {
        }
        return res;
    }

    public static double getTotAmountInv2(String custno) {
        double res = 0;
        try {
            Obj_EPARAM db = new Obj_EPARAM();
            String sql = "Select sum(INVAMOUNT) as TotAmount " +
                    " FROM FPIUTANG " +
                    " WHERE CUSTNO = ? AND INV_TYPE = 'TGH'";

            Cursor cursor = db.runSQLtoCursor(sql, new String[]{custno});
            if (cursor.moveToFirst()) {
                res = cursor.getDouble(cursor.getColumnIndex("TotAmount"));
            }

            cursor.close();
        } catch (Exception e) {
        }
        return res;
    }

    public static double getTotAmountTagih() {
        double res = 0;
        try {
            Obj_EPARAM db = new Obj_EPARAM();
            String sql = "Select sum(AMOUNTPAID) as TotAmount " +
                    " FROM FPIUTANG ";

            Cursor cursor = db.runSQLtoCursor(sql, null);
            if (cursor.moveToFirst()) {
                res = cursor.getDouble(cursor.getColumnIndex("TotAmount"));
            }

            cursor.close();
        } catch (Exception e) {
        }
        return res;
    }

    public static double getTotAmountTagihPenjualan() {
        double res = 0;
        try {
            Obj_EPARAM db = new Obj_EPARAM();
            String sql = "Select sum(AMOUNTPAID) as TotAmount " +
                    " FROM FPIUTANG A INNER JOIN FJUAL_H B ON A.INVNO = B.ORDERNO";

            Cursor cursor = db.runSQLtoCursor(sql, null);
            if (cursor.moveToFirst()) {
                res = cursor.getDouble(cursor.getColumnIndex("TotAmount"));
            }

            cursor.close();
        } catch (Exception e) {
        }
        return res;
    }

    /**
     * Only FPIUTANG rows with no FJUAL_H match (or whose match has a NULL INVNO) keep B.INVNO
     * NULL, so this is the part of the getTotAmountTagih total that getTotAmountTagihPenjualan
     * leaves out.
     */
    public static double getTotAmountTagihPure() {
        double res = 0;
        try {
            Obj_EPARAM db = new Obj_EPARAM();
            String sql = "Select sum(AMOUNTPAID) as TotAmount " +
                    " FROM FPIUTANG A LEFT JOIN FJUAL_H B ON A.INVNO = B.ORDERNO" +
                    " WHERE B.INVNO IS NULL";

            Cursor cursor = db.runSQLtoCursor(sql, null);
            if (cursor.moveToFirst()) {
                res = cursor.getDouble(cursor.getColumnIndex("TotAmount"));
            }

            cursor.close();
        } catch (Exception e) {
        }
        return res;
    }

    public static double getTotAmountTransfer() {
        double res = 0;
        try {
            Obj_EPARAM db = new Obj_EPARAM();
            String sql = "Select sum(USEDAMOUNT) as TotAmount " +
                    " FROM FARTRANS";

            Cursor cursor = db.runSQLtoCursor(sql, null);
            if (cursor.moveToFirst()) {
                res = cursor.getDouble(cursor.getColumnIndex("TotAmount"));
            }

            cursor.close();
        } catch (Exception e) {
        }
        return res;
    }

    public static double getTotAmountTransferSalesman() {
        double res = 0;
        try {
            Obj_EPARAM db = new Obj_EPARAM();
            String sql = "Select sum(USEDAMOUNT) as TotAmount " +
                    " FROM FTRANS_BANK";

            Cursor cursor = db.runSQLtoCursor(sql, null);
            if (cursor.moveToFirst()) {
                res = cursor.getDouble(cursor.getColumnIndex("TotAmount"));
            }

            cursor.close();
        } catch (Exception e) {
        }
        return res;
    }

    public static double getTotAmountTransfer(String invno) {
        double res = 0;
        try {
            Obj_EPARAM db = new Obj_EPARAM();
            String sql = "Select sum(USEDAMOUNT) as TotAmount" +
                    " FROM FARTRANS WHERE INVNO = ?";

            Cursor cursor = db.runSQLtoCursor(sql, new String[]{invno});
            if (cursor.moveToFirst()) {
                res = cursor.getDouble(cursor.getColumnIndex("TotAmount"));
            }

            cursor.close();
        } catch (Exception e) {
        }
        return res;
    }

    public static double getTotAmountGiro() {
        double res = 0;
        try {
            Obj_EPARAM db = new Obj_EPARAM();
            String sql = "Select sum(USEDAMOUNT) as TotAmount " +
                    " FROM FARGIRO";

            Cursor cursor = db.runSQLtoCursor(sql, null);
            if (cursor.moveToFirst()) {
                res = cursor.getDouble(cursor.getColumnIndex("TotAmount"));
            }

            cursor.close();
        } catch (Exception e) {
        }
        return res;
    }

    public static double getTotAmountGiro(String invno) {
        double res = 0;
        try {
            Obj_EPARAM db = new Obj_EPARAM();
            String sql = "Select sum(USEDAMOUNT) as TotAmount" +
                    " FROM FARGIRO WHERE INVNO = ?";

            Cursor cursor = db.runSQLtoCursor(sql, new String[]{invno});
            if (cursor.moveToFirst()) {
                res = cursor.getDouble(cursor.getColumnIndex("TotAmount"));
            }

            cursor.close();
        } catch (Exception e) {
        }
        return res;
    }

    public static double getTotAmountCheq() {
        double res = 0;
        try {
            Obj_EPARAM db = new Obj_EPARAM();
            String sql = "Select sum(USEDAMOUNT) as TotAmount " +
                    " FROM FARCHEQ";

            Cursor cursor = db.runSQLtoCursor(sql, null);
            if (cursor.moveToFirst()) {
                res = cursor.getDouble(cursor.getColumnIndex("TotAmount"));
            }

            cursor.close();
        } catch (Exception e) {
        }
        return res;
    }

    public static double getTotAmountReturTunai() {
        double res = 0;
        try {
            Obj_EPARAM db = new Obj_EPARAM();
            // PAYTYPE is matched case-sensitively, so only rows stored exactly as 'Tunai' count.
            String sql = "Select sum(SUBTOTALR) as TotAmount " +
                    " FROM FRETUR_H WHERE PAYTYPE = 'Tunai'";

            Cursor cursor = db.runSQLtoCursor(sql, null);
            if (cursor.moveToFirst()) {
                res = cursor.getDouble(cursor.getColumnIndex("TotAmount"));
            }

            cursor.close();
        } catch (Exception e) {
        }
        return res;
    }

    public static double getTotQtyOrder() {
        double res = 0;
        try {
            Obj_EPARAM db = new Obj_EPARAM();
            String sql = "Select sum(QTY) as TotAmount FROM FORDER_D1";
            Cursor cursor = db.runSQLtoCursor(sql, null);

            if (cursor.moveToFirst()) {
                res = cursor.getDouble(cursor.getColumnIndex("TotAmount"));
            }
            cursor.close();
            return res;
        } catch (Exception e) {
            return res;
        }
    }

    public static double getTotAmountOrder() {
        double res = 0;
        try {
            Obj_EPARAM db = new Obj_EPARAM();
            String sql = "Select sum(SUBTOTALR) as TotAmount FROM FORDER_H";
            Cursor cursor = db.runSQLtoCursor(sql, null);

            if (cursor.moveToFirst()) {
                res = cursor.getDouble(cursor.getColumnIndex("TotAmount"));
            }
            cursor.close();
            return res;
        } catch (Exception e) {
            return res;
        }
    }

    public static double getTotAmountTransBank(String transno) {
        double res = 0;
        try {
            Obj_EPARAM db = new Obj_EPARAM();
            String sql = "Select sum(NOMINAL) as TotAmount " +
                    "FROM FTRANS_BANK\t" +
                    "WHERE TRANSNO = ?";
            Cursor cursor = db.runSQLtoCursor(sql, new String[]{transno});

            if (cursor.moveToFirst()) {
                res = cursor.getDouble(cursor.getColumnIndex("TotAmount"));
            }
            cursor.close();
            return res;
        } catch (Exception e) {
            return res;
        }
    }

    public static double getTotBPPB(String PCODE) {
        double res = 0;
        try {
            Obj_EPARAM db = new Obj_EPARAM();
            String sql = "Select sum(QTY_A) as TotAmount " +
                    " FROM FSTOCKVAN_D WHERE PCODE = ?";
            Cursor cursor = db.runSQLtoCursor(sql, new String[]{PCODE});

            if (cursor.moveToFirst()) {
                res = cursor.getDouble(cursor.getColumnIndex("TotAmount"));
            }
            cursor.close();
            return res;
        } catch (Exception e) {
            return res;
        }
    }

    /**
     * TGL_STOCK is compared as an exact string, so the caller's date text must match the stored
     * format character for character.
     */
    public static double getTotBPPB(String PCODE, String TGL_STOCK) {
        double res = 0;
        try {
            Obj_EPARAM db = new Obj_EPARAM();
            String sql = "Select sum(QTY_A) as TotAmount " +
                    " FROM FSTOCKVAN_D WHERE PCODE = ? AND TGL_STOCK = ?";
            Cursor cursor = db.runSQLtoCursor(sql, new String[]{PCODE, TGL_STOCK});

            if (cursor.moveToFirst()) {
                res = cursor.getDouble(cursor.getColumnIndex("TotAmount"));
            }
            cursor.close();
            return res;
        } catch (Exception e) {
            return res;
        }
    }

    public static double getTotJual(String PCODE) {
        double res = 0;
        try {
            Obj_EPARAM db = new Obj_EPARAM();
            String sql = "Select sum(QTY) as TotAmount " +
                    " FROM FJUAL_D1 WHERE PCODE = ?";
            Cursor cursor = db.runSQLtoCursor(sql, new String[]{PCODE});

            if (cursor.moveToFirst()) {
                res = cursor.getDouble(cursor.getColumnIndex("TotAmount"));
            }
            cursor.close();
            return res;
        } catch (Exception e) {
            return res;
        }
    }

    public static double getTotRetur(String PCODE) {
        double res = 0;
        try {
            Obj_EPARAM db = new Obj_EPARAM();
            String sql = "Select sum(QTY) as TotAmount " +
                    " FROM FRETUR_D WHERE PCODE = ?";
            Cursor cursor = db.runSQLtoCursor(sql, new String[]{PCODE});

            if (cursor.moveToFirst()) {
                res = cursor.getDouble(cursor.getColumnIndex("TotAmount"));
            }
            cursor.close();
            return res;
        } catch (Exception e) {
            return res;
        }
    }

    public static double getTotRetur_Stock(String PCODE) {
        double res = 0;
        try {
            Obj_EPARAM db = new Obj_EPARAM();
            String sql = "Select sum(QTY) as TotAmount " +
                    " FROM FRETUR_D A LEFT JOIN FTRETUR B on A.KDRTR = b.KODE " +
                    "where B.FLAG = 'Y' AND A.PCODE = ?";
            Cursor cursor = db.runSQLtoCursor(sql, new String[]{PCODE});

            if (cursor.moveToFirst()) {
                res = cursor.getDouble(cursor.getColumnIndex("TotAmount"));
            }
            cursor.close();
            return res;
        } catch (Exception e) {
            return res;
        }
    }

    public static double getTotTGM(String PCODE) {
        double res = 0;
        try {
            Obj_EPARAM db = new Obj_EPARAM();
            String sql = "Select sum(QTYB) as TotAmount " +
                    " FROM FTUKAR_PRODUK WHERE PCODEB = ?";
            Cursor cursor = db.runSQLtoCursor(sql, new String[]{PCODE});

            if (cursor.moveToFirst()) {
                res = cursor.getDouble(cursor.getColumnIndex("TotAmount"));
            }
            cursor.close();
            return res;
        } catch (Exception e) {
            return res;
        }
    }

    public static double getTotTGM_Stock(String PCODE) {
        double res = 0;
        try {
            Obj_EPARAM db = new Obj_EPARAM();
            String sql = "Select sum(A.QTYB) as TotAmount " +
                    " FROM FTUKAR_PRODUK A LEFT JOIN FREASON_T B on A.REASON = b.KODE " +
                    "where B.FLAG = 'Y' AND A.PCODEB = ?";
            Cursor cursor = db.runSQLtoCursor(sql, new String[]{PCODE});

            if (cursor.moveToFirst()) {
                res = cursor.getDouble(cursor.getColumnIndex("TotAmount"));
            }
            cursor.close();
            return res;
        } catch (Exception e) {
            return res;
        }
    }

    public static double getTotTGK(String PCODE) {
        double res = 0;
        try {
            Obj_EPARAM db = new Obj_EPARAM();
            String sql = "Select sum(QTYA) as TotAmount " +
                    " FROM FTUKAR_PRODUK WHERE PCODEA = ?";
            Cursor cursor = db.runSQLtoCursor(sql, new String[]{PCODE});

            if (cursor.moveToFirst()) {
                res = cursor.getDouble(cursor.getColumnIndex("TotAmount"));
            }
            cursor.close();
            return res;
        } catch (Exception e) {
            return res;
        }
    }

    /**
     * tglTxr is matched as exact text against TGL_TXR, as with the date in getTotBPPB.
     */
    public static double getTotSample(String tglTxr, String PCODE) {
        double res = 0;
        try {
            Obj_EPARAM db = new Obj_EPARAM();
            String sql = "Select sum(QTY) as TotAmount " +
                    " FROM FPRODUK_SAMPLE WHERE TGL_TXR = ? AND PCODE = ?";
            Cursor cursor = db.runSQLtoCursor(sql, new String[]{tglTxr, PCODE});

            if (cursor.moveToFirst()) {
                res = cursor.getDouble(cursor.getColumnIndex("TotAmount"));
            }
            cursor.close();
            return res;
        } catch (Exception e) {
            return res;
        }
    }

    public static double getTotFill(String PCODE) {
        double res = 0;
        try {
            Obj_EPARAM db = new Obj_EPARAM();
            String sql = "Select sum(A.QTY) as TotAmount from " +
                    "FFILLUP_D A  INNER JOIN FFILLUP_H B " +
                    "ON A.CUSTNO = B.CUSTNO " +
                    "AND A.ORDERNO = B.ORDERNO " +
                    "WHERE B.FLAG = 'D' AND PCODE = ?";
            Cursor cursor = db.runSQLtoCursor(sql, new String[]{PCODE});

            if (cursor.moveToFirst()) {
                res = cursor.getDouble(cursor.getColumnIndex("TotAmount"));
            }
            cursor.close();
            return res;
        } catch (Exception e) {
            return res;
        }
    }

    public static double getTotFill1(String PCODE) {
        double res = 0;
        try {
            Obj_EPARAM db = new Obj_EPARAM();
            String sql = "Select sum(A.QTY) as TotAmount from " +
                    "FFILLUP_D A  INNER JOIN FFILLUP_H B " +
                    "ON A.CUSTNO = B.CUSTNO " +
                    "AND A.ORDERNO = B.ORDERNO " +
                    "WHERE B.FLAG = 'D' AND PCODE = ?" +
                    " AND (B.SAP_NO IS NULL OR B.SAP_NO = '')";
            Cursor cursor = db.runSQLtoCursor(sql, new String[]{PCODE});

            if (cursor.moveToFirst()) {
                res = cursor.getDouble(cursor.getColumnIndex("TotAmount"));
            }
            cursor.close();
            return res;
        } catch (Exception e) {
            return res;
        }
    }

    public static double getTotPick(String PCODE) {
        double res = 0;
        try {
            Obj_EPARAM db = new Obj_EPARAM();
            String sql = "Select sum(QTY_A) as TotAmount " +
                    " FROM FFILLUP_D WHERE PCODE = ?";
            Cursor cursor = db.runSQLtoCursor(sql, new String[]{PCODE});

            if (cursor.moveToFirst()) {
                res = cursor.getDouble(cursor.getColumnIndex("TotAmount"));
            }
            cursor.close();
            return res;
        } catch (Exception e) {
            return res;
        }
    }

    /**
     * Returns emptySize - x spaces, used to pad a printed field of length x out to emptySize.
     * Example: x = 3, emptySize = 10 gives 7 spaces; x >= emptySize gives an empty string.
     */
    public static String whiteSpacePrint(int x, int emptySize) {
        String res = "";
        for (int a = x + 1; a <= emptySize; a++) {
            res = res + " ";
        }

        return res;
    }

    /**
     * Unlike the two-argument overload, this sums samples across all dates.
     */
    public static double getTotSample(String PCODE) {
        double res = 0;
        try {
            Obj_EPARAM db = new Obj_EPARAM();
            String sql = "Select sum(QTY) as TotAmount " +
                    " FROM FPRODUK_SAMPLE WHERE PCODE = ?";
            Cursor cursor = db.runSQLtoCursor(sql, new String[]{PCODE});

            if (cursor.moveToFirst()) {
                res = cursor.getDouble(cursor.getColumnIndex("TotAmount"));
            }
            cursor.close();
            return res;
        } catch (Exception e) {
            return res;
        }
    }

    /**
     * Passing a null receiver only returns the sticky battery broadcast without registering
     * anything. The raw EXTRA_LEVEL is returned without dividing by EXTRA_SCALE, so it is a
     * percentage only when the scale is 100; -1 means the extra was absent.
     */
    public static int getBatteryPercantage(Context context) {
        Intent batteryIntent = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        return batteryIntent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
    }

    /**
     * Uses the device's local time zone in 24-hour form, zero-padded to two digits each; for
     * example 9:05:07 a.m. gives "09:05:07".
     */
    public static String getCurrentTimeTitik2() {
        String jam="";
        String menit = "";
        String detik = "";
        String Time = "";
        Date date=new Date();
        jam = Integer.toString(date.getHours());
        menit = Integer.toString(date.getMinutes());
        detik = Integer.toString(date.getSeconds());

        if (jam.length() < 2){
            jam  = "0"+jam;
        }
        if (menit.length() < 2){
            menit  = "0"+menit;
        }
        if (detik.length() < 2 ){
            detik  = "0"+detik;
        }

        Time = jam + ":" + menit + ":"+ detik;
        return Time;

    }

    /**
     * Sums stock quantity times one price per row. A missing key throws on toString and an
     * unparsable value throws on parseDouble; both count as 0. An empty list returns 0.
     */
    public static double getPriceAllStock(ArrayList<HashMap<String, Object>> data) {
        double res = 0;
        double StockQty = 0;
        double SellPrice1 = 0;
        double SellPrice2 = 0;
        double SellPrice3 = 0;
        double SellPrice4 = 0;
        double SellPrice5 = 0;
        double SellPriceTotal = 0;
        for(HashMap<String, Object> obj:data ) {
            try {
                StockQty = Double.parseDouble(obj.get("STOCK").toString());
            }catch (Exception e) {
                StockQty = 0;
            }
            try {
                SellPrice1 = Double.parseDouble(obj.get("SELLPRICE1").toString());
            }catch (Exception e) {
                SellPrice1 = 0;
            }
            try {
                SellPrice2 = Double.parseDouble(obj.get("SELLPRICE2").toString());
            }catch (Exception e) {
                SellPrice2 = 0;
            }
            try {
                SellPrice3 = Double.parseDouble(obj.get("SELLPRICE3").toString());
            }catch (Exception e) {
                SellPrice3 = 0;
            }
            try {
                SellPrice4 = Double.parseDouble(obj.get("SELLPRICE4").toString());
            }catch (Exception e) {
                SellPrice4 = 0;
            }
            try {
                SellPrice5 = Double.parseDouble(obj.get("SELLPRICE5").toString());
            }catch (Exception e) {
                SellPrice5 = 0;
            }

            // The first positive price level is used for the stock value.
            if(SellPrice1 > 0) {
                SellPriceTotal = StockQty * SellPrice1;
            }else if(SellPrice2 > 0) {
                SellPriceTotal = StockQty * SellPrice2;
            }else if(SellPrice3 > 0) {
                SellPriceTotal = StockQty * SellPrice3;
            }else if(SellPrice4 > 0) {
                SellPriceTotal = StockQty * SellPrice4;
            }else if(SellPrice5 > 0) {
                SellPriceTotal = StockQty * SellPrice5;
            }else {
                SellPriceTotal = 0;
            }

            res = res + SellPriceTotal;

        }
        return res;
    }

    /**
     * Arguments bind by position: noDoc to CUSTNO, TipeTruk to TYPETRUCK and IsCashFRee to
     * MATERIAL_SN, so callers must pass them in this order. COMPONENT '0' separates these rows
     * from the '1' rows summed by getTotAmountSchedule.
     */
    public static double getTotAmountService(String noDoc, String TipeTruk, String IsCashFRee) {
        double res = 0;
        try {
            String sql = "Select sum(AMOUNT) as TotSevice FROM FSERVICE_TRX " +
                    "WHERE CUSTNO = ? AND TYPETRUCK = ? AND MATERIAL_SN = ? and COMPONENT = '0'";
            Obj_EPARAM dbAkses = new Obj_EPARAM();
            Cursor cursor = dbAkses.runSQLtoCursor(sql, new String[]{noDoc, TipeTruk, IsCashFRee});
            if (cursor.moveToFirst()) {
                // The name read here must match the TotSevice alias in the query exactly; a
                // mismatch gives index -1, throws, and the method returns 0.
                res = cursor.getDouble(cursor.getColumnIndex("TotSevice"));
            }

            cursor.close();
        } catch (Exception e) {
        }
        return res;
    }


    /**
     * Same binding order as getTotAmountService, but sums the COMPONENT '1' rows.
     */
    public static double getTotAmountSchedule(String noDoc, String TipeTruk, String IsCashFRee) {
        double res = 0;
        try {
            String sql = "Select sum(AMOUNT) as TotSevice FROM FSERVICE_TRX " +
                    "WHERE CUSTNO = ? AND TYPETRUCK = ? AND MATERIAL_SN = ? and COMPONENT = '1'";
            Obj_EPARAM dbAkses = new Obj_EPARAM();
            Cursor cursor = dbAkses.runSQLtoCursor(sql, new String[]{noDoc, TipeTruk, IsCashFRee});
            if (cursor.moveToFirst()) {
                res = cursor.getDouble(cursor.getColumnIndex("TotSevice"));
            }

            cursor.close();
        } catch (Exception e) {
        }
        return res;
    }

    /**
     * Checks run in order and stop at the first failure. Only the GPS and developer option
     * failures set GblVariabel.messageNotif; any other exception returns false and leaves the
     * previous message in place.
     */
    public static boolean checkValidation(Context context) {

        try {
            // NO GPS
            LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);

            try {
                if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                    GblVariabel.messageNotif = "Please turn on Your GPS.";
                    return false;
                }
            } catch (Exception ex) {
                // An exception from the provider query is treated as GPS being off, but without
                // setting a message.
                return false;
            }

            // Auto time settings are read but not checked
            Settings.System.getString(context.getContentResolver(), Settings.System.AUTO_TIME);
            Settings.System.getString(context.getContentResolver(), Settings.System.AUTO_TIME_ZONE);

            // GET SIM VALUE (a failure here fails the validation)
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // The result is discarded; the call matters only because it can throw, for example
            // SecurityException when the phone state permission is not granted, which makes the
            // whole check return false.
            telephonyManager.getSimSerialNumber();

            // Network info is read but not checked
            ConnectivityManager connec = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

            connec.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            connec.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

            // NO DEVELOPER OPTION
            if (Settings.Secure.getInt(context.getContentResolver(), Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, 0) == 1) {
                GblVariabel.messageNotif = "Please turn off Your Developer Option.";
                return false;
            }


        } catch (Exception ex)
        {
            return false;
        }

        return true;
    }

	/**
	 * Overwrites the file at pathImage with the bytes from CompressImageUtil.getimage. Returns
	 * silently when external storage is not mounted or the file does not exist.
	 */
	public static void compressImage(String pathImage) {
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            return;
        }

        File file = new File(pathImage);
        if (!file.exists()) {
            return;
        }

        BitmapFactory.decodeFile(pathImage);
        // The compressed bytes must be fully in memory before line 34, because opening a
        // FileOutputStream on the same path truncates the file.
        byte[] bitmapdata = CompressImageUtil.getimage(pathImage);

        ByteArrayInputStream byteArrayInputStream =
                new ByteArrayInputStream(bitmapdata);

        try {
            OutputStream fo;
            fo = new FileOutputStream(pathImage);
            byte buffer[] = new byte[1024];
            int numberOfBytesRead;
            // Copies in 1024-byte chunks until read returns -1. For example, 2500 bytes are
            // written as 1024, 1024 and 452.
            while ((numberOfBytesRead = byteArrayInputStream.read(buffer)) > 0) {
                fo.write(buffer, 0, numberOfBytesRead);
            }
            fo.flush();
            fo.close();
            byteArrayInputStream.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs the same steps as compressImage.
     */
    public static void compressImage1(String pathImage) {
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            return;
        }

        File file = new File(pathImage);
        if (!file.exists()) {
            return;
        }

        BitmapFactory.decodeFile(pathImage);
        byte[] bitmapdata = CompressImageUtil.getimage(pathImage);
        ByteArrayInputStream byteArrayInputStream =
                new ByteArrayInputStream(bitmapdata);

        try {
            OutputStream fo;
            fo = new FileOutputStream(pathImage);
            byte buffer[] = new byte[1024];
            int numberOfBytesRead;
            while ((numberOfBytesRead = byteArrayInputStream.read(buffer)) > 0) {
                fo.write(buffer, 0, numberOfBytesRead);
            }
            fo.flush();
            fo.close();
            byteArrayInputStream.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

}
