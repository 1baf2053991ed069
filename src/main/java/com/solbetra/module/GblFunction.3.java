package com.solbetra.module;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;
import com.solbetra.entity.Obj_EBPEX_DPROD;
import com.solbetra.entity.Obj_EBPEX_DPROD_AMOUNT;
import com.solbetra.entity.Obj_EBPEX_DPROD_BONUS;
import com.solbetra.entity.Obj_EBPEX_DPROD_FIX;
import com.solbetra.entity.Obj_EBPEX_DPROD_QTY;
import com.solbetra.entity.Obj_EBPEX_H;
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
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Static helpers that share state through GblVariabel fields rather than through return values, so
 * a caller has to read those fields after a call.
 */
public final class GblFunction {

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
            String version = pInfo.versionName;
            return version;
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

                                double DiscVal5 = (pAmt - (DiscVal4A + DiscVal3)) * (cnDfix.getDISC4_P() + cnDfix.getDISC5_D()) / 100;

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
                                // master's Unit1 is also exactly "B". The quantity ordered must be
                                // strictly greater than the big-unit count, so equal counts earn
                                // nothing. Bonus rows create free-goods lines and never add to the
                                // discount total.
                                if (cnDBns.getUOM().equals("B")) {
                                    if (cnDBns.getUOM().equals(strUnit1)) {
                                        if (cnDBns.getQTY_ORD() > lUOM1) {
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

                                    double DiscVal5 = (pAmt - (DiscVal4A + DiscVal3)) * (cnDfix.getDISC4_P() + cnDfix.getDISC5_D()) / 100;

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
                                            if (cnDBns.getQTY_ORD() > lUOM1) {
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

}
