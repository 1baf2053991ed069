package com.solbetra.module;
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
 * Static helpers that price the discount and bonus promotions for one ordered product. They write
 * bonus lines and a promotion-amount line to the order detail tables, and they accumulate running
 * totals in GblVariabel.
 */
public final class GblFunction {
    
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
                                double total5 = gAmount - (TotalDisc2 + TotalDisc3 + TotalDisc3);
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
                                // ordered product's Unit1 is also exactly "B", and the ordered
                                // quantity is strictly greater than the first part of ConvUnit2. A
                                // rule with a null UOM throws here.
                                if (items4.getUOM().equals("B") && items4.getUOM().equals(strQtyConv) && items4.getQTY_ORD() > qtybsr) {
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
                                    double total5 = gAmount - (TotalDisc2 + TotalDisc3 + TotalDisc3);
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
                                    // and Unit1 must both be "B", and the ordered quantity must
                                    // exceed the first part.
                                    if (items4.getUOM().equals("B") && items4.getUOM().equals(strQtyConv) && items4.getQTY_ORD() > qtybsr) {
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

}
