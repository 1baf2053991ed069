package com.solbetra.module;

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
import com.solbetra.entity.Obj_EJUAL_D2;
import com.solbetra.entity.Obj_EJUAL_D3;
import com.solbetra.entity.Obj_EMASTER;
import com.solbetra.entity.Obj_EORDER_D2;
import com.solbetra.entity.Obj_EORDER_D3;
import com.solbetra.entity.Obj_EPRICE;
import java.util.ArrayList;

/**
 * Static holder for the promotion routine below. The class keeps no fields; results go into
 * GblVariabel and the order detail tables.
 */
public final class GblFunction {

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
                                double dpp5 = dpp4 - dp3;
                                double dp5 = dpp5 * (objBPDProdFix1.getDISC4_P() + objBPDProdFix1.getDISC5_D()) / 100;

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

                                    if (objBPDPBonus1.getUOM().equals(strUOM1) && objBPDPBonus1.getQTY_ORD() > longQty1) {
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
                                            double dpp5 = dpp4 - dp3;
                                            double dp5 = dpp5 * (objBPDProdFix1.getDISC4_P() + objBPDProdFix1.getDISC5_D()) / 100;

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
                                                if (objBPDPBonus1.getUOM().equals(strUOM1) && objBPDPBonus1.getQTY_ORD() > longQty1) {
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
                                        double dpp5 = dpp4 - dp3;
                                        double dp5 = dpp5 * (objBPDProdFix1.getDISC4_P() + objBPDProdFix1.getDISC5_D()) / 100;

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
                                            if (objBPDPBonus1.getUOM().equals(strUOM1) && objBPDPBonus1.getQTY_ORD() > longQty1) {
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

}
