package com.solbetra.module;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.database.Cursor;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.view.View;
import com.solbetra.entity.Obj_EMASTER;
import com.solbetra.helper.Translate;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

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
        String sDate = strHours + ":" + strMinutes + ":"
                + strSeconds;
        return sDate;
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
        String strCurrentDate = new SimpleDateFormat("yyyy-MM-dd").format(Calendar.getInstance().getTime());

        return strCurrentDate;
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
            mins = (int) (time / 60);
            s = mins * 60;
        } else {
            mins = (int) (time / 60);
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
                Strqa = "0000" + "/" + qty4 + "/" + recQty2;

                if(Strqa.equals("0/0/0")){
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
        int receive[] = new int[]{0, 0};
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
            rec_qty[4] = Integer.parseInt(prec_qty[4]);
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
}
