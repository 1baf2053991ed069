package com.solbetra.module;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.os.BatteryManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import com.solbetra.entity.Obj_EPARAM;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

// Static helpers that run SQL totals against the local database,
// plus a few device, time and stock utilities.
public final class GblFunction {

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
                    " FROM FRETUR_D A LEFT JOIN FTRETUR B on A.STATUS = b.KODE " +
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
        int level = batteryIntent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
        return level;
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
}
