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
 * Static helpers only; the running totals they build live in GblVariabel, and their output goes
 * through the entity classes.
 */
public final class GblFunction {
    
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
                                        // order amount xordamt. Levels 2 to 4 each apply to xprice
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
                                        vDiscRowAmt5 = ((xprice - (vDiscRowAmt2 + vDiscRowAmt3 + vDiscRowAmt3)) * (iBPExDPrFx.getDISC5_P() + iBPExDPrFx.getDISC5_D())/100);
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
                                                if (iBPExDPrB.getQTY_ORD() > vQtyD) {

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
                                                    vDiscRowAmt5 = ((xprice - (vDiscRowAmt2 + vDiscRowAmt3 + vDiscRowAmt3)) * (iBPDProdFix.getDISC5_P() + iBPDProdFix.getDISC5_D())/100);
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
                                                            if (iBPDProdBns.getQTY_ORD() > vQtyD) {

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
                                                vDiscRowAmt5 = ((xprice - (vDiscRowAmt2 + vDiscRowAmt3 + vDiscRowAmt3)) * (iBPDProdFix.getDISC5_P() + iBPDProdFix.getDISC5_D())/100);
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
                                                        if (iBPDProdBns.getQTY_ORD() > vQtyD) {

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
                        oSJD3.setProAmount(Math.round((double) vTotApplyDisc));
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
                        oOrderD3.setProAmount(Math.round((double) vTotApplyDisc));
                        oOrderD3.createDetail3(oOrderD3);
                    }
                }
            }
}
