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
import java.util.List;

/**
 * Static helpers that work out order-line discounts; nothing here holds state of its own, and
 * every running total it touches lives in GblVariabel.
 */
public final class GblFunction {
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
                                lDisc5 = lDisc2 + lDisc3 + lDisc3;
                                lDisc5 = ((mAmountOrder - lDisc5) * (xEBPEX_DPROD_FIX.getDISC4_P() + xEBPEX_DPROD_FIX.getDISC5_D())) / 100;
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
                                // exactly once apart from the lDisc5 term.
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
                                    if (xxEBPEX_DPROD_BONUS.getQTY_ORD() > lQtyB) {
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
                                            lDisc5 = lDisc2 + lDisc3 + lDisc3;
                                            lDisc5 = ((mAmountOrder - lDisc5) * (xEBP_DPROD_FIX.getDISC4_P() + xEBP_DPROD_FIX.getDISC5_D())) / 100;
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
                                                if (xxEBP_DPROD_BONUS.getQTY_ORD() > lQtyB) {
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
                                        lDisc5 = lDisc2 + lDisc3 + lDisc3;
                                        lDisc5 = ((mAmountOrder - lDisc5) * (xEBP_DPROD_FIX.getDISC4_P() + xEBP_DPROD_FIX.getDISC5_D())) / 100;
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
                                            if (xxEBP_DPROD_BONUS.getQTY_ORD() > lQtyB) {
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

}
