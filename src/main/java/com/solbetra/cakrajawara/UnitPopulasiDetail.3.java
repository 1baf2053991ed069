package com.solbetra.cakrajawara;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solbetra.entity.OBJ_ELABOUR_COST;
import com.solbetra.entity.OBJ_ESERVICE;
import com.solbetra.entity.OBJ_ESERVICE_TRX;
import com.solbetra.entity.Obj_EPRICE;
import com.solbetra.module.GblFunction;
import com.solbetra.module.GblVariabel;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Screen for one unit that turns an entered PM reading and a daily hours figure into a next
 * service and a next schedule. It writes one transaction row per part for each, and fills the two
 * result panels.
 */
public class UnitPopulasiDetail extends Activity {
    TextView txtJamService;
    TextView txtPriceService;
    TextView txtJamScedule;
    TextView txtPriceScedule;
    TextView txtPMSC;
    TextView txtPMSvc;
    LinearLayout linear1;
    LinearLayout linear2;
    TextView txtPriceService1;
    TextView txtPriceScedule1;
    TextView txtService;
    TextView txtScedule;
    /**
     * Reused by every branch as the query object for the part lists. Inside the insert loops a
     * local of the same name shadows it, so there `service` is the list item, not this field.
     */
    private OBJ_ESERVICE service;
    private OBJ_ELABOUR_COST labour;
    EditText EdtHours;
    EditText EdtPM;
    /**
     * Band index of the last service result, set before FillGrid: 1 PM1, 2 PM2, 3 PM3, 4 PM4, 5
     * EP1.
     */
    int usedFil1;
    /**
     * Band index of the last schedule result, set before FillGridSchedule: 1 LH2000 up to 7
     * LH24000.
     */
    int usedFil2;
    private ArrayList<OBJ_ESERVICE> lstservice;
    private ArrayList<OBJ_ESERVICE> lstshcedule;
    EditText EdtNote;

    /**
     * Reads EdtPM and EdtHours as whole numbers and works out a service band from a 2000 cycle and
     * a schedule band from a 24000 cycle. For each band it replaces the stored rows and updates
     * the labels. Any exception ends the whole run in the outer catch, and rows already written by
     * then stay written.
     */
    private void onProsesCalc() {
        try {
            int pmservice;
            int pmr;
            int pmsch;
            int pmrsc;
            String DtSchedule;
            String DtService;
            String TmActual;
            double CtActual;
            Iterator<OBJ_ESERVICE> iterator;
            // An empty or non-numeric field makes parseInt throw NumberFormatException here. That
            // happens before anything is deleted or written, so the screen is left as it was.
            Integer pm = Integer.parseInt(EdtPM.getText().toString().trim());
            // the PM value as entered, before it is reduced below
            final Integer pmInput = pm;
            // Keeps only the last three digits once the reading reaches 1000, e.g. "2350" gives
            // "350" and "2050" gives "050". Below 1000 the whole text is kept.
            String _pm = Integer.parseInt(EdtPM.getText().toString().trim()) >= 1000 ? EdtPM.getText().toString().trim().substring(EdtPM.getText().toString().trim().length() - 3, EdtPM.getText().toString().trim().length()) : EdtPM.getText().toString().trim();
            // The reading rounded down to whole thousands: 2350 - 350 = 2000, 2050 - 50 = 2000,
            // and 0 for anything under 1000. The service block and the schedule comparisons both
            // read it.
            Integer rumainpm = Integer.parseInt(EdtPM.getText().toString().trim()) - Integer.parseInt(_pm);
            // Divisor of every date offset below. A value of 0 throws ArithmeticException in the
            // integer division and ends the run.
            Integer hours = Integer.parseInt(EdtHours.getText().toString().trim());
            // A separate copy of the reading, because pm is reduced by the service block while the
            // schedule works from the full value.
            Integer pmsc = Integer.parseInt(EdtPM.getText().toString().trim());
            // The cut here starts at 10000, not 1000. So 12500 gives "500", but 8500 is kept
            // whole.
            String _pmsc = Integer.parseInt(EdtPM.getText().toString().trim()) >= 10000 ? EdtPM.getText().toString().trim().substring(EdtPM.getText().toString().trim().length() - 3, EdtPM.getText().toString().trim().length()) : EdtPM.getText().toString().trim();
            // Thousands part used for the schedule sums: 12500 gives 12000, while any reading
            // under 10000 gives 0. This differs from rumainpm, which is already 8000 for 8500.
            Integer rumainpmsc = Integer.parseInt(EdtPM.getText().toString().trim()) - Integer.parseInt(_pmsc);

            //service
            if (pm >= 2000 && pm % 2000 == 0) {
                // Exact multiples of 2000 become 0, so 2000, 4000 and 6000 all fall into the 250
                // band.
                pm = pm % 2000;
            } else if (pm > 2000) {
                // Off-cycle readings above 2000 first lose whole 2000 cycles: 2350 becomes 350,
                // 3500 becomes 1500, 3800 becomes 1800.
                pm = pm % 2000;
                if (pm <= 1749) {
                    // A remainder of 1749 or less also drops its thousand: 3500 becomes 1500 and
                    // then 500, while 3800 stays 1800 and 3750 stays 1750.
                    pm = pm % 1000;
                }
            } else if (pm <= 1750) {
                // 1751 - 1999 is used as it is
                if (pm <= 999 && pm > 999) {
                    pm = pm % 999;
                } else if (pm > 999) {
                    // Readings from 1000 to 1750 drop their thousand: 1500 becomes 500 and 1750
                    // becomes 750. Readings from 1751 to 1999 are left as they are.
                    pm = pm % 1000;
                }
            }
            // pmservice is the top of the band the reduced value falls in. pmr adds that band to
            // the thousands part once the reading was 1000 or more.
            if (pm > 249) {
                if (pm <= 499) {
                    pmservice = 500;
                    // For 2350, pm is 350 and rumainpm is 2000, so pmr is 2500. For a reading of
                    // 350, rumainpm is 0 and pmr is just 500.
                    if (rumainpm >= 1000) {
                        pmr = rumainpm + 500;
                    } else {
                        pmr = 500;
                    }
                } else if (pm <= 749) {
                    pmservice = 750;
                    if (rumainpm >= 1000) {
                        pmr = rumainpm + 750;
                    } else {
                        pmr = 750;
                    }
                } else if (pm <= 999) {
                    pmservice = 1000;
                    if (rumainpm >= 1000) {
                        pmr = rumainpm + 1000;
                    } else {
                        pmr = 1000;
                    }
                } else if (pm <= 1999) {
                    // Reached for reduced values from 1000 to 1999, e.g. 1800 from a reading of
                    // 3800 or of 1800.
                    pmservice = 2000;
                    if (rumainpm >= 2000) {
                        // This changes rumainpm for the rest of the method, and the schedule
                        // comparisons below read the changed value. For 3800, rumainpm goes from
                        // 3000 to 2000 and pmr = 2000 + 2000 = 4000. For 1800, rumainpm is 1000
                        // and pmr stays 2000.
                        rumainpm -= 1000;
                        pmr = rumainpm + 2000;
                    } else {
                        pmr = 2000;
                    }
                } else {
                    pmservice = 0;
                    pmr = 0;
                }
            } else {
                // Covers 0..249, including the 0 left by exact multiples of 2000. A reading of
                // 4000 gives pm 0, rumainpm 4000 and pmr 4250.
                pmservice = 250;
                if (rumainpm < 1000) {
                    pmr = 250;
                } else {
                    pmr = rumainpm + 250;
                }
            }

            //schedule
            if (pmsc < 24000 || pmsc % 24000 != 0) {
                // Readings up to 23999 are banded directly at 2000, 4000, 6000, 8000, 12000, 16000
                // and 24000.
                if (pmsc <= 24000) {
                    // The comparisons read rumainpm (thousands, already possibly lowered by the
                    // service block), while the sums add rumainpmsc (0 below 10000).
                    if (pmsc > 1999) {
                        if (pmsc <= 3999) {
                            // For 3500, rumainpm is 3000, which is under 4000, so pmrsc is 4000.
                            pmsch = 4000;
                            if (rumainpm >= 4000) {
                                pmrsc = rumainpmsc + 4000;
                            } else {
                                pmrsc = 4000;
                            }
                        } else if (pmsc <= 5999) {
                            pmsch = 6000;
                            if (rumainpm >= 6000) {
                                pmrsc = rumainpmsc + 6000;
                            } else {
                                pmrsc = 6000;
                            }
                        } else if (pmsc <= 7999) {
                            pmsch = 8000;
                            if (rumainpm >= 8000) {
                                pmrsc = rumainpmsc + 8000;
                            } else {
                                pmrsc = 8000;
                            }
                        } else if (pmsc <= 11999) {
                            // For 13500, rumainpm is 13000, which is under 16000, so the 12000
                            // band gives pmrsc 16000.
                            pmsch = 12000;
                            if (rumainpm >= 12000) {
                                pmrsc = rumainpmsc + 12000;
                            } else {
                                pmrsc = 12000;
                            }
                        } else if (pmsc <= 15999) {
                            pmsch = 16000;
                            if (rumainpm >= 16000) {
                                pmrsc = rumainpmsc + 16000;
                            } else {
                                pmrsc = 16000;
                            }
                        } else if (pmsc <= 24000) {
                            pmsch = 24000;
                            if (rumainpm >= 24000) {
                                pmrsc = rumainpmsc + 24000;
                            } else {
                                pmrsc = 24000;
                            }
                        } else {
                            pmsch = 0;
                            pmrsc = 0;
                        }
                    } else {
                        // Readings of 1999 and below, negative ones included, take the 2000 band.
                        // For 1500, rumainpm is 1000 and pmrsc is 2000.
                        pmsch = 2000;
                        if (rumainpm < 2000) {
                            pmrsc = 2000;
                        } else {
                            pmrsc = rumainpmsc + 2000;
                        }
                    }
                } else {
                    // pmsc is overwritten with the position inside the current 24000 cycle. The
                    // schedule branch chosen below and its date offset both use this reduced
                    // value, not the reading.
                    pmsc = pmsc % 24000;
                    if (pmsc <= 1999) {
                        pmsch = 2000;
                        if (rumainpm >= 2000) {
                            // Subtracts the reduced position. 25500 gives pmsc 1500 and rumainpmsc
                            // 25000, so pmrsc = 25000 + 2000 - 1500 = 25500.
                            pmrsc = rumainpmsc + 2000 - pmsc;
                        } else {
                            pmrsc = 2000;
                        }
                    } else if (pmsc <= 3999) {
                        pmsch = 4000;
                        if (rumainpm >= 4000) {
                            // For 26500, pmsc becomes 2500 and rumainpmsc is 26000, so pmrsc =
                            // 26000 + 4000 - 2500 = 27500.
                            pmrsc = rumainpmsc + 4000 - pmsc;
                        } else {
                            pmrsc = 4000;
                        }
                    } else if (pmsc <= 5999) {
                        pmsch = 6000;
                        if (rumainpm >= 6000) {
                            pmrsc = rumainpmsc + 6000 - pmsc;
                        } else {
                            pmrsc = 6000;
                        }
                    } else if (pmsc <= 7999) {
                        pmsch = 8000;
                        if (rumainpm >= 8000) {
                            pmrsc = rumainpmsc + 8000 - pmsc;
                        } else {
                            pmrsc = 8000;
                        }
                    } else if (pmsc <= 11999) {
                        pmsch = 12000;
                        if (rumainpm >= 12000) {
                            pmrsc = rumainpmsc + 12000 - pmsc;
                        } else {
                            pmrsc = 12000;
                        }
                    } else if (pmsc <= 15999) {
                        pmsch = 16000;
                        if (rumainpm >= 16000) {
                            pmrsc = rumainpmsc + 16000 - pmsc;
                        } else {
                            pmrsc = 16000;
                        }
                    } else if (pmsc <= 24000) {
                        pmsch = 24000;
                        if (rumainpm >= 24000) {
                            pmrsc = rumainpmsc + 24000 - pmsc;
                        } else {
                            pmrsc = 24000;
                        }
                    } else {
                        pmsch = 0;
                        pmrsc = 0;
                    }
                }
            } else {
                // Positive multiples of 24000 reduce to 0, so they always end in the 2000 schedule
                // band below.
                pmsc = pmsc % 24000;
                if (pmsc > 1999) {
                    if (pmsc <= 3999) {
                        pmsch = 4000;
                        if (rumainpm >= 4000) {
                            pmrsc = rumainpmsc + 4000 - pmsc;
                        } else {
                            pmrsc = 4000;
                        }
                    } else if (pmsc <= 5999) {
                        pmsch = 6000;
                        if (rumainpm >= 6000) {
                            pmrsc = rumainpmsc + 6000 - pmsc;
                        } else {
                            pmrsc = 6000;
                        }
                    } else if (pmsc <= 7999) {
                        pmsch = 8000;
                        if (rumainpm >= 8000) {
                            pmrsc = rumainpmsc + 8000 - pmsc;
                        } else {
                            pmrsc = 8000;
                        }
                    } else if (pmsc <= 11999) {
                        pmsch = 12000;
                        if (rumainpm >= 12000) {
                            pmrsc = rumainpmsc + 12000 - pmsc;
                        } else {
                            pmrsc = 12000;
                        }
                    } else if (pmsc <= 15999) {
                        pmsch = 16000;
                        if (rumainpm >= 16000) {
                            pmrsc = rumainpmsc + 16000 - pmsc;
                        } else {
                            pmrsc = 16000;
                        }
                    } else if (pmsc <= 24000) {
                        pmsch = 24000;
                        if (rumainpm >= 24000) {
                            pmrsc = rumainpmsc + 24000 - pmsc;
                        } else {
                            pmrsc = 24000;
                        }
                    } else {
                        pmsch = 24000;
                        pmrsc = 0;
                    }
                } else if (rumainpm < 2000) {
                    pmsch = 2000;
                    pmrsc = 2000;
                } else {
                    // For 48000, rumainpmsc is 48000, so pmrsc = 48000 % 24000 + 2000 - 0 = 2000.
                    pmrsc = rumainpmsc % 24000 + 2000 - pmsc;
                    pmsch = 2000;
                }
            }

            //service
            if (pm <= 249) {
                // Integer quotient of the units left in the band over hours, truncated: pm 100,
                // band 250, hours 8 gives 150 / 8 = 18. This runs before any delete, so zero hours
                // leaves the stored rows untouched.
                DtService = GblFunction.addDate(GblVariabel.strTgltrans, (pmservice - pm) / hours);
                labour = new OBJ_ELABOUR_COST();
                // The filter string is the same as the one given to getDatalist below. That keeps
                // the labour time and the part list on the same column.
                labour.getData("s.COMPONEN_STS = '0' and PM1 <> 0 AND s.PM1 <> ''");
                TmActual = GblFunction.getTime(labour.getPM1());
                // Evaluated left to right, so the division comes before the price. With integer
                // operands it truncates, e.g. 90 / 60 gives 1.
                CtActual = labour.getPM1() / labour.getMINUTES() * labour.getPRICE();
                service = new OBJ_ESERVICE();
                lstservice = new ArrayList<OBJ_ESERVICE>();
                lstservice = service.getDatalist(GblVariabel.strTypeTruck, "AND s.COMPONEN_STS = '0' and PM1 <> 0 AND s.PM1 <> ''");
                // With an empty part list the stored service rows are still removed, but the panel
                // and labels are not touched. They keep whatever an earlier run showed.
                if (lstservice.size() > 0) {
                    // Runs once before the loop, so the rows inserted below are not removed again
                    // by this call.
                    DeleteDataService();
                    new OBJ_ESERVICE_TRX();
                    for (int i = 0; i < lstservice.size(); i++) {
                        final OBJ_ESERVICE service = lstservice.get(i);
                        // Each part has its own try. A failing price lookup or insert is logged,
                        // that part is skipped and the rest are still written.
                        try {
                            final OBJ_ESERVICE_TRX trx = new OBJ_ESERVICE_TRX();
                            final Obj_EPRICE price = new Obj_EPRICE();
                            price.getData1(service.getPCODE());

                            trx.setTGLVISIT(GblVariabel.strTgltrans);
                            trx.setCUSTNO(GblVariabel.strCustNo);
                            trx.setTYPETRUCK(GblVariabel.strTypeTruck);
                            // Stores the reading as entered; pm has been reduced by now.
                            trx.setPM(Integer.toString(pmInput));
                            trx.setHOURS(Integer.toString(hours));
                            trx.setCOMPONENT("0");
                            trx.setTGLSERVICE(DtService);
                            trx.setPCODE(service.getPCODE());
                            // Quantity comes from this part's PM1 column, and the line amount
                            // below is that quantity times the first sell price.
                            trx.setQTY(service.getPM1());
                            trx.setMATERIAL_SN(GblVariabel.strMaterialSN);
                            if (EdtNote.getText().toString().equals("")) {
                                trx.setNOTE("");
                            } else {
                                trx.setNOTE(EdtNote.getText().toString().trim());
                            }
                            final Integer selPrice = Double.valueOf(price.getSellPrice1()).intValue();
                            double PType2 = service.getPM1() * price.getSellPrice1();
                            trx.setHOURSPM(TmActual);
                            trx.setPRICEPM(CtActual);
                            trx.setLABOURPM(Integer.toString(labour.getPM1()));
                            trx.setPMSERVICE(Integer.toString(250));
                            // pmr is the full next-due reading, e.g. 2500 for an input of 2350,
                            // while PMSERVICE carries the band figure.
                            trx.setPMRSERVICE(Integer.toString(pmr));
                            trx.setAMOUNT(PType2);
                            trx.createService();
                        } catch (Exception est) {
                            Log.i("ClsProjectDL-createDataService", est.getMessage());
                        }
                    }
                    this.linear1.setVisibility(View.VISIBLE);
                    this.txtService.setVisibility(View.VISIBLE);
                    this.txtPMSvc.setVisibility(View.VISIBLE);
                    this.txtPMSvc.setText("PM Service - " + Integer.toString(250) + "/" + pmr);
                    this.txtService.setText("Service Date - " + DtService);
                    // Assigned before FillGrid runs.
                    this.usedFil1 = 1;
                    this.FillGrid();
                    this.txtPriceService.setVisibility(View.VISIBLE);
                    this.txtJamService.setVisibility(View.VISIBLE);
                    this.txtPriceService1.setVisibility(View.VISIBLE);
                    // Read only after the loop, so the total covers the rows just inserted for
                    // this customer, truck type and material serial.
                    this.txtPriceService.setText("Total Price Part : $ " + GblFunction.toCurrency1(GblFunction.getTotAmountService(GblVariabel.strCustNo, GblVariabel.strTypeTruck, GblVariabel.strMaterialSN)));
                    this.txtJamService.setVisibility(View.VISIBLE);
                    this.txtPriceService1.setVisibility(View.VISIBLE);
                    this.txtJamService.setText("Total Hours Service :" + TmActual);
                    // Labour cost from the labour table, shown apart from the part total above.
                    this.txtPriceService1.setText("Total Price Service : $ " + GblFunction.toCurrency1(CtActual));
                } else {
                    DeleteDataService();
                }
            } else if (pm >= 250 && pm <= 499) {
                // Band 250..499: PM2 column, band figure 500, usedFil1 2.
                DtService = GblFunction.addDate(GblVariabel.strTgltrans, (pmservice - pm) / hours);
                labour = new OBJ_ELABOUR_COST();
                labour.getData("s.COMPONEN_STS = '0' and PM2 <> 0 AND s.PM2 <> ''");
                TmActual = GblFunction.getTime(labour.getPM2());
                CtActual = labour.getPM2() / labour.getMINUTES() * labour.getPRICE();
                service = new OBJ_ESERVICE();
                lstservice = new ArrayList<OBJ_ESERVICE>();
                lstservice = service.getDatalist(GblVariabel.strTypeTruck, "AND s.COMPONEN_STS = '0' and PM2 <> 0 AND s.PM2 <> ''");
                if (lstservice.size() > 0) {
                    DeleteDataService();
                    new OBJ_ESERVICE_TRX();
                    iterator = lstservice.iterator();
                    while (iterator.hasNext()) {
                        final OBJ_ESERVICE service = iterator.next();
                        try {
                            final Obj_EPRICE price = new Obj_EPRICE();
                            price.getData1(service.getPCODE());
                            final OBJ_ESERVICE_TRX trx = new OBJ_ESERVICE_TRX();

                            trx.setTGLVISIT(GblVariabel.strTgltrans);
                            trx.setCUSTNO(GblVariabel.strCustNo);
                            trx.setTYPETRUCK(GblVariabel.strTypeTruck);
                            trx.setPM(Integer.toString(pmInput));
                            trx.setHOURS(Integer.toString(hours));
                            trx.setCOMPONENT("0");
                            trx.setTGLSERVICE(DtService);
                            trx.setPCODE(service.getPCODE());
                            trx.setQTY(service.getPM2());
                            trx.setMATERIAL_SN(GblVariabel.strMaterialSN);
                            if (EdtNote.getText().toString().equals("")) {
                                trx.setNOTE("");
                            } else {
                                trx.setNOTE(EdtNote.getText().toString().trim());
                            }
                            final Integer selPrice = Double.valueOf(price.getSellPrice1()).intValue();
                            double PType2 = service.getPM2() * price.getSellPrice1();
                            trx.setHOURSPM(TmActual);
                            trx.setPRICEPM(CtActual);
                            trx.setLABOURPM(Integer.toString(labour.getPM2()));
                            trx.setPMSERVICE(Integer.toString(500));
                            trx.setPMRSERVICE(Integer.toString(pmr));
                            trx.setAMOUNT(PType2);
                            trx.createService();
                        } catch (Exception est) {
                            Log.i("ClsProjectDL-createDataService", est.getMessage());
                        }
                    }
                    this.linear1.setVisibility(View.VISIBLE);
                    this.txtPMSvc.setVisibility(View.VISIBLE);
                    this.txtPMSvc.setText("PM Service - " + Integer.toString(500) + "/" + pmr);
                    this.txtService.setVisibility(View.VISIBLE);
                    this.txtService.setText("Service Date - " + DtService);
                    this.usedFil1 = 2;
                    this.FillGrid();
                    this.txtPriceService.setVisibility(View.VISIBLE);
                    this.txtPriceService.setText("Total Price Part : $ " + GblFunction.toCurrency1(GblFunction.getTotAmountService(GblVariabel.strCustNo, GblVariabel.strTypeTruck, GblVariabel.strMaterialSN)));
                    this.txtJamService.setVisibility(View.VISIBLE);
                    this.txtPriceService1.setVisibility(View.VISIBLE);
                    this.txtJamService.setText("Total Hours Service :" + TmActual);
                    this.txtPriceService1.setText("Total Price Service : $ " + GblFunction.toCurrency1(CtActual));
                } else {
                    DeleteDataService();
                }
            } else if (pm >= 500 && pm <= 749) {
                // Band 500..749: PM3 column, pmservice 750, usedFil1 3.
                DtService = GblFunction.addDate(GblVariabel.strTgltrans, (pmservice - pm) / hours);
                labour = new OBJ_ELABOUR_COST();
                labour.getData("s.COMPONEN_STS = '0' and PM3 <> 0 AND s.PM3 <> ''");
                TmActual = GblFunction.getTime(labour.getPM3());
                CtActual = labour.getPM3() / labour.getMINUTES() * labour.getPRICE();
                service = new OBJ_ESERVICE();
                lstservice = new ArrayList<OBJ_ESERVICE>();
                lstservice = service.getDatalist(GblVariabel.strTypeTruck, "AND s.COMPONEN_STS = '0' and PM3 <> 0 AND s.PM3 <> ''");
                if (lstservice.size() > 0) {
                    DeleteDataService();
                    new OBJ_ESERVICE_TRX();
                    iterator = lstservice.iterator();
                    while (iterator.hasNext()) {
                        final OBJ_ESERVICE service = iterator.next();
                        try {
                            final Obj_EPRICE price = new Obj_EPRICE();
                            price.getData1(service.getPCODE());
                            final OBJ_ESERVICE_TRX trx = new OBJ_ESERVICE_TRX();

                            trx.setTGLVISIT(GblVariabel.strTgltrans);
                            trx.setCUSTNO(GblVariabel.strCustNo);
                            trx.setTYPETRUCK(GblVariabel.strTypeTruck);
                            trx.setPM(Integer.toString(pmInput));
                            trx.setHOURS(Integer.toString(hours));
                            trx.setCOMPONENT("0");
                            trx.setTGLSERVICE(DtService);
                            trx.setPCODE(service.getPCODE());
                            trx.setQTY(service.getPM3());
                            trx.setMATERIAL_SN(GblVariabel.strMaterialSN);
                            if (EdtNote.getText().toString().equals("")) {
                                trx.setNOTE("");
                            } else {
                                trx.setNOTE(EdtNote.getText().toString().trim());
                            }
                            final Integer selPrice = Double.valueOf(price.getSellPrice1()).intValue();
                            double PType2 = service.getPM3() * price.getSellPrice1();
                            trx.setHOURSPM(TmActual);
                            trx.setPRICEPM(CtActual);
                            trx.setLABOURPM(Integer.toString(labour.getPM3()));
                            trx.setPMSERVICE(Integer.toString(250));
                            trx.setPMRSERVICE(Integer.toString(pmr));
                            trx.setAMOUNT(PType2);
                            trx.createService();
                        } catch (Exception est) {
                            Log.i("ClsProjectDL-createDataService", est.getMessage());
                        }
                    }
                    this.linear1.setVisibility(View.VISIBLE);
                    this.txtPMSvc.setVisibility(View.VISIBLE);
                    this.txtPMSvc.setText("PM Service - " + Integer.toString(250) + "/" + pmr);
                    this.txtService.setVisibility(View.VISIBLE);
                    this.txtService.setText("Service Date - " + DtService);
                    this.usedFil1 = 3;
                    this.FillGrid();
                    this.txtPriceService.setVisibility(View.VISIBLE);
                    this.txtPriceService.setText("Total Price Part : $ " + GblFunction.toCurrency1(GblFunction.getTotAmountService(GblVariabel.strCustNo, GblVariabel.strTypeTruck, GblVariabel.strMaterialSN)));
                    this.txtJamService.setVisibility(View.VISIBLE);
                    this.txtPriceService1.setVisibility(View.VISIBLE);
                    this.txtJamService.setText("Total Hours Service :" + TmActual);
                    this.txtPriceService1.setText("Total Price Service : $ " + GblFunction.toCurrency1(CtActual));
                } else {
                    DeleteDataService();
                }
            } else if (pm >= 750 && pm <= 999) {
                // Band 750..999: PM4 column, band figure 1000, usedFil1 4.
                DtService = GblFunction.addDate(GblVariabel.strTgltrans, (pmservice - pm) / hours);
                labour = new OBJ_ELABOUR_COST();
                labour.getData("s.COMPONEN_STS = '0' and PM4 <> 0 AND s.PM4 <> ''");
                TmActual = GblFunction.getTime(labour.getPM4());
                CtActual = labour.getPM4() / labour.getMINUTES() * labour.getPRICE();
                service = new OBJ_ESERVICE();
                lstservice = new ArrayList<OBJ_ESERVICE>();
                lstservice = service.getDatalist(GblVariabel.strTypeTruck, "AND s.COMPONEN_STS = '0' and PM4 <> 0 AND s.PM4 <> ''");
                if (lstservice.size() > 0) {
                    DeleteDataService();
                    new OBJ_ESERVICE_TRX();
                    iterator = lstservice.iterator();
                    while (iterator.hasNext()) {
                        final OBJ_ESERVICE service = iterator.next();
                        try {
                            final Obj_EPRICE price = new Obj_EPRICE();
                            price.getData1(service.getPCODE());
                            final OBJ_ESERVICE_TRX trx = new OBJ_ESERVICE_TRX();

                            trx.setTGLVISIT(GblVariabel.strTgltrans);
                            trx.setCUSTNO(GblVariabel.strCustNo);
                            trx.setTYPETRUCK(GblVariabel.strTypeTruck);
                            trx.setPM(Integer.toString(pmInput));
                            trx.setHOURS(Integer.toString(hours));
                            trx.setCOMPONENT("0");
                            trx.setTGLSERVICE(DtService);
                            trx.setPCODE(service.getPCODE());
                            trx.setQTY(service.getPM4());
                            trx.setMATERIAL_SN(GblVariabel.strMaterialSN);
                            if (EdtNote.getText().toString().equals("")) {
                                trx.setNOTE("");
                            } else {
                                trx.setNOTE(EdtNote.getText().toString().trim());
                            }
                            final Integer selPrice = Double.valueOf(price.getSellPrice1()).intValue();
                            double PType2 = service.getPM4() * price.getSellPrice1();
                            trx.setHOURSPM(TmActual);
                            trx.setPRICEPM(CtActual);
                            trx.setLABOURPM(Integer.toString(labour.getPM4()));
                            trx.setPMSERVICE(Integer.toString(1000));
                            trx.setPMRSERVICE(Integer.toString(pmr));
                            trx.setAMOUNT(PType2);
                            trx.createService();
                        } catch (Exception est) {
                            Log.i("ClsProjectDL-createDataService", est.getMessage());
                        }
                    }
                    this.linear1.setVisibility(View.VISIBLE);
                    this.txtPMSvc.setVisibility(View.VISIBLE);
                    this.txtPMSvc.setText("PM Service - " + Integer.toString(1000) + "/" + pmr);
                    this.txtService.setVisibility(View.VISIBLE);
                    this.txtService.setText("Service Date - " + DtService);
                    this.usedFil1 = 4;
                    this.FillGrid();
                    this.txtPriceService.setVisibility(View.VISIBLE);
                    this.txtPriceService.setText("Total Price Part : $ " + GblFunction.toCurrency1(GblFunction.getTotAmountService(GblVariabel.strCustNo, GblVariabel.strTypeTruck, GblVariabel.strMaterialSN)));
                    this.txtJamService.setVisibility(View.VISIBLE);
                    this.txtPriceService1.setVisibility(View.VISIBLE);
                    this.txtJamService.setText("Total Hours Service :" + TmActual);
                    this.txtPriceService1.setText("Total Price Service : $ " + GblFunction.toCurrency1(CtActual));
                } else {
                    DeleteDataService();
                }
            } else if (pm >= 1000 && pm <= 2000) {
                // Band 1000..1999: EP1 column, band figure 2000, usedFil1 5. For pm 1800 and hours
                // 8 the offset is 200 / 8 = 25.
                DtService = GblFunction.addDate(GblVariabel.strTgltrans, (pmservice - pm) / hours);
                labour = new OBJ_ELABOUR_COST();
                labour.getData("s.COMPONEN_STS = '0' and EP1 <> 0 AND s.EP1 <> ''");
                TmActual = GblFunction.getTime(labour.getEP1());
                CtActual = labour.getEP1() / labour.getMINUTES() * labour.getPRICE();
                service = new OBJ_ESERVICE();
                lstservice = new ArrayList<OBJ_ESERVICE>();
                lstservice = service.getDatalist(GblVariabel.strTypeTruck, "AND s.COMPONEN_STS = '0' and EP1 <> 0 AND s.EP1 <> ''");
                if (lstservice.size() > 0) {
                    DeleteDataService();
                    new OBJ_ESERVICE_TRX();
                    iterator = lstservice.iterator();
                    while (iterator.hasNext()) {
                        final OBJ_ESERVICE service = iterator.next();
                        try {
                            final Obj_EPRICE price = new Obj_EPRICE();
                            price.getData1(service.getPCODE());
                            final OBJ_ESERVICE_TRX trx = new OBJ_ESERVICE_TRX();

                            trx.setTGLVISIT(GblVariabel.strTgltrans);
                            trx.setCUSTNO(GblVariabel.strCustNo);
                            trx.setTYPETRUCK(GblVariabel.strTypeTruck);
                            trx.setPM(Integer.toString(pmInput));
                            trx.setHOURS(Integer.toString(hours));
                            trx.setCOMPONENT("0");
                            trx.setTGLSERVICE(DtService);
                            trx.setPCODE(service.getPCODE());
                            trx.setQTY(service.getEP1());
                            trx.setMATERIAL_SN(GblVariabel.strMaterialSN);
                            if (EdtNote.getText().toString().equals("")) {
                                trx.setNOTE("");
                            } else {
                                trx.setNOTE(EdtNote.getText().toString().trim());
                            }
                            final Integer selPrice = Double.valueOf(price.getSellPrice1()).intValue();
                            double PType2 = service.getEP1() * price.getSellPrice1();
                            trx.setHOURSPM(TmActual);
                            trx.setPRICEPM(CtActual);
                            trx.setLABOURPM(Integer.toString(labour.getEP1()));
                            trx.setPMSERVICE(Integer.toString(2000));
                            trx.setPMRSERVICE(Integer.toString(pmr));
                            trx.setAMOUNT(PType2);
                            trx.createService();
                        } catch (Exception est) {
                            Log.i("ClsProjectDL-createDataService", est.getMessage());
                        }
                    }
                    this.linear1.setVisibility(View.VISIBLE);
                    this.txtPMSvc.setVisibility(View.VISIBLE);
                    this.txtPMSvc.setText("PM Service - " + Integer.toString(2000) + "/" + pmr);
                    this.txtService.setVisibility(View.VISIBLE);
                    this.txtService.setText("Service Date - " + DtService);
                    this.usedFil1 = 5;
                    this.FillGrid();
                    this.txtPriceService.setVisibility(View.VISIBLE);
                    this.txtPriceService.setText("Total Price Part : $ " + GblFunction.toCurrency1(GblFunction.getTotAmountService(GblVariabel.strCustNo, GblVariabel.strTypeTruck, GblVariabel.strMaterialSN)));
                    this.txtJamService.setVisibility(View.VISIBLE);
                    this.txtPriceService1.setVisibility(View.VISIBLE);
                    this.txtJamService.setText("Total Hours Service :" + TmActual);
                    this.txtPriceService1.setText("Total Price Service : $ " + GblFunction.toCurrency1(CtActual));
                } else {
                    DeleteDataService();
                }
            }

            //schedule
            if (pmsc <= 1999) {
                // For a multiple of 24000, pmsc is 0 and pmsch 2000, so the offset is 2000 /
                // hours. A zero hours value throws here, after the service rows have already been
                // written.
                DtSchedule = GblFunction.addDate(GblVariabel.strTgltrans, (pmsch - pmsc) / hours);
                labour = new OBJ_ELABOUR_COST();
                labour.getData("s.COMPONEN_STS = '1' and LH2000 <> 0 AND s.LH2000 <> ''");
                TmActual = GblFunction.getTime(labour.getLH2000());
                CtActual = labour.getLH2000() / labour.getMINUTES() * labour.getPRICE();
                service = new OBJ_ESERVICE();
                lstshcedule = new ArrayList<OBJ_ESERVICE>();
                lstshcedule = service.getDatalist(GblVariabel.strTypeTruck, "AND s.COMPONEN_STS = '1' and LH2000 <> 0 AND s.LH2000 <> ''");
                if (lstshcedule.size() > 0) {
                    // Clears the stored schedule rows, the counterpart of DeleteDataService. The
                    // empty-list path below calls it too, and leaves the labels as they were.
                    DeleteDataSC();
                    new OBJ_ESERVICE_TRX();
                    final Iterator<OBJ_ESERVICE> iterator2 = lstshcedule.iterator();
                    while (iterator2.hasNext()) {
                        final OBJ_ESERVICE schedule = iterator2.next();
                        try {
                            final Obj_EPRICE price2 = new Obj_EPRICE();
                            price2.getData1(schedule.getPCODE());
                            final OBJ_ESERVICE_TRX service2 = new OBJ_ESERVICE_TRX();
                            service2.setTGLVISIT(GblVariabel.strTgltrans);
                            service2.setCUSTNO(GblVariabel.strCustNo);
                            service2.setTYPETRUCK(GblVariabel.strTypeTruck);
                            // Like the service rows, the schedule rows store the reading as
                            // entered, not the reduced pmsc.
                            service2.setPM(Integer.toString(pmInput));
                            service2.setHOURS(Integer.toString(hours));
                            service2.setCOMPONENT("1");
                            service2.setTGLSERVICE(DtSchedule);
                            service2.setPCODE(schedule.getPCODE());
                            service2.setQTY(schedule.getLH2000());
                            service2.setMATERIAL_SN(GblVariabel.strMaterialSN);
                            if (EdtNote.getText().toString().equals("")) {
                                service2.setNOTE("");
                            }
                            else {
                                service2.setNOTE(EdtNote.getText().toString().trim());
                            }
                            final Integer selPrice2 = Double.valueOf(price2.getSellPrice1()).intValue();
                            final double PType2 = schedule.getLH2000() * price2.getSellPrice1();
                            service2.setHOURSSC(TmActual);
                            service2.setPRICESC(CtActual);
                            service2.setLABOURSC(Integer.toString(labour.getLH2000()));
                            service2.setPMSC(Integer.toString(2000));
                            // pmrsc is the full next-due reading from the schedule block, e.g.
                            // 27500 for an input of 26500.
                            service2.setPMRSC(Integer.toString(pmrsc));
                            service2.setAMOUNT(PType2);
                            service2.createService();
                        }
                        catch (Exception est2) {
                            Log.i("ClsProjectDL-createDataService", est2.getMessage());
                        }
                    }
                    // Assigned before FillGridSchedule runs, as usedFil1 is for FillGrid.
                    this.usedFil2 = 1;
                    this.linear2.setVisibility(View.VISIBLE);
                    this.FillGridSchedule();
                    this.txtPMSC.setVisibility(View.VISIBLE);
                    this.txtPMSC.setText("PM Schedule - " + Integer.toString(2000) + "/" + pmrsc);
                    this.txtScedule.setVisibility(View.VISIBLE);
                    this.txtScedule.setText("Service Schedule - " + DtSchedule);
                    this.txtPriceScedule.setVisibility(View.VISIBLE);
                    // Read after the loop, so it includes the schedule rows just inserted.
                    this.txtPriceScedule.setText("Total Price Part : $ " + GblFunction.toCurrency1(GblFunction.getTotAmountSchedule(GblVariabel.strCustNo, GblVariabel.strTypeTruck, GblVariabel.strMaterialSN)));
                    this.txtJamScedule.setVisibility(View.VISIBLE);
                    this.txtPriceScedule1.setVisibility(View.VISIBLE);
                    this.txtJamScedule.setText("Total Hours Scedule :" + TmActual);
                    this.txtPriceScedule1.setText("Total Price Scedule : $ " + GblFunction.toCurrency1(CtActual));
                }
                else {
                    DeleteDataSC();
                }
            }
            else if (pmsc >= 2000 && pmsc <= 3999) {
                // Band 2000..3999: LH4000 column, band figure 4000, usedFil2 2.
                DtSchedule = GblFunction.addDate(GblVariabel.strTgltrans, (pmsch - pmsc) / hours);
                labour = new OBJ_ELABOUR_COST();
                labour.getData("s.COMPONEN_STS = '1' and LH4000 <> 0 AND s.LH4000 <> ''");
                TmActual = GblFunction.getTime(labour.getLH4000());
                CtActual = labour.getLH4000() / labour.getMINUTES() * labour.getPRICE();
                service = new OBJ_ESERVICE();
                lstshcedule = new ArrayList<OBJ_ESERVICE>();
                lstshcedule = service.getDatalist(GblVariabel.strTypeTruck, "AND s.COMPONEN_STS = '1' and LH4000 <> 0 AND s.LH4000 <> ''");
                if (lstshcedule.size() > 0) {
                    DeleteDataSC();
                    new OBJ_ESERVICE_TRX();
                    final Iterator<OBJ_ESERVICE> iterator2 = lstshcedule.iterator();
                    while (iterator2.hasNext()) {
                        final OBJ_ESERVICE schedule = iterator2.next();
                        try {
                            final Obj_EPRICE price2 = new Obj_EPRICE();
                            price2.getData1(schedule.getPCODE());
                            final OBJ_ESERVICE_TRX service2 = new OBJ_ESERVICE_TRX();
                            service2.setTGLVISIT(GblVariabel.strTgltrans);
                            service2.setCUSTNO(GblVariabel.strCustNo);
                            service2.setTYPETRUCK(GblVariabel.strTypeTruck);
                            service2.setPM(Integer.toString(pmInput));
                            service2.setHOURS(Integer.toString(hours));
                            service2.setCOMPONENT("1");
                            service2.setTGLSERVICE(DtSchedule);
                            service2.setPCODE(schedule.getPCODE());
                            service2.setQTY(schedule.getLH4000());
                            service2.setMATERIAL_SN(GblVariabel.strMaterialSN);
                            if (EdtNote.getText().toString().equals("")) {
                                service2.setNOTE("");
                            }
                            else {
                                service2.setNOTE(EdtNote.getText().toString().trim());
                            }
                            final Integer selPrice2 = Double.valueOf(price2.getSellPrice1()).intValue();
                            final double PType2 = schedule.getLH4000() * price2.getSellPrice1();
                            service2.setHOURSSC(TmActual);
                            service2.setPRICESC(CtActual);
                            service2.setLABOURSC(Integer.toString(labour.getLH4000()));
                            service2.setPMSC(Integer.toString(4000));
                            service2.setPMRSC(Integer.toString(pmrsc));
                            service2.setAMOUNT(PType2);
                            service2.createService();
                        }
                        catch (Exception est2) {
                            Log.i("ClsProjectDL-createDataService", est2.getMessage());
                        }
                    }
                    this.usedFil2 = 2;
                    this.linear2.setVisibility(View.VISIBLE);
                    this.FillGridSchedule();
                    this.txtPMSC.setVisibility(View.VISIBLE);
                    this.txtPMSC.setText("PM Schedule - " + Integer.toString(4000) + "/" + pmrsc);
                    this.txtScedule.setVisibility(View.VISIBLE);
                    this.txtScedule.setText("Service Schedule - " + DtSchedule);
                    this.txtPriceScedule.setVisibility(View.VISIBLE);
                    this.txtPriceScedule.setText("Total Price Part : $ " + GblFunction.toCurrency1(GblFunction.getTotAmountSchedule(GblVariabel.strCustNo, GblVariabel.strTypeTruck, GblVariabel.strMaterialSN)));
                    this.txtJamScedule.setVisibility(View.VISIBLE);
                    this.txtPriceScedule1.setVisibility(View.VISIBLE);
                    this.txtJamScedule.setText("Total Hours Schedule :" + TmActual);
                    this.txtPriceScedule1.setText("Total Price Schedule : $ " + GblFunction.toCurrency1(CtActual));
                }
                else {
                    DeleteDataSC();
                }
            }
            else if (pmsc >= 4000 && pmsc <= 5999) {
                // Band 4000..5999: LH6000 column, band figure 6000, usedFil2 3.
                DtSchedule = GblFunction.addDate(GblVariabel.strTgltrans, (pmsch - pmsc) / hours);
                labour = new OBJ_ELABOUR_COST();
                labour.getData("s.COMPONEN_STS = '1' and LH6000 <> 0 AND s.LH6000 <> ''");
                TmActual = GblFunction.getTime(labour.getLH6000());
                CtActual = labour.getLH6000() / labour.getMINUTES() * labour.getPRICE();
                service = new OBJ_ESERVICE();
                lstshcedule = new ArrayList<OBJ_ESERVICE>();
                lstshcedule = service.getDatalist(GblVariabel.strTypeTruck, "AND s.COMPONEN_STS = '1' and LH6000 <> 0 AND s.LH6000 <> ''");
                if (lstshcedule.size() > 0) {
                    DeleteDataSC();
                    new OBJ_ESERVICE_TRX();
                    final Iterator<OBJ_ESERVICE> iterator2 = lstshcedule.iterator();
                    while (iterator2.hasNext()) {
                        final OBJ_ESERVICE schedule = iterator2.next();
                        try {
                            final Obj_EPRICE price2 = new Obj_EPRICE();
                            price2.getData1(schedule.getPCODE());
                            final OBJ_ESERVICE_TRX service2 = new OBJ_ESERVICE_TRX();
                            service2.setTGLVISIT(GblVariabel.strTgltrans);
                            service2.setCUSTNO(GblVariabel.strCustNo);
                            service2.setTYPETRUCK(GblVariabel.strTypeTruck);
                            service2.setPM(Integer.toString(pmInput));
                            service2.setHOURS(Integer.toString(hours));
                            service2.setCOMPONENT("1");
                            service2.setTGLSERVICE(DtSchedule);
                            service2.setPCODE(schedule.getPCODE());
                            service2.setQTY(schedule.getLH6000());
                            service2.setMATERIAL_SN(GblVariabel.strMaterialSN);
                            if (EdtNote.getText().toString().equals("")) {
                                service2.setNOTE("");
                            }
                            else {
                                service2.setNOTE(EdtNote.getText().toString().trim());
                            }
                            final Integer selPrice2 = Double.valueOf(price2.getSellPrice1()).intValue();
                            final double PType2 = schedule.getLH6000() * price2.getSellPrice1();
                            service2.setHOURSSC(TmActual);
                            service2.setPRICESC(CtActual);
                            service2.setLABOURSC(Integer.toString(labour.getLH6000()));
                            service2.setPMSC(Integer.toString(6000));
                            service2.setPMRSC(Integer.toString(pmrsc));
                            service2.setAMOUNT(PType2);
                            service2.createService();
                        }
                        catch (Exception est2) {
                            Log.i("ClsProjectDL-createDataService", est2.getMessage());
                        }
                    }
                    this.usedFil2 = 3;
                    this.FillGridSchedule();
                    this.txtPMSC.setVisibility(View.VISIBLE);
                    this.txtPMSC.setText("PM Schedule - " + Integer.toString(6000) + "/" + pmrsc);
                    this.txtPriceScedule.setVisibility(View.VISIBLE);
                    this.txtPriceScedule.setText("Total Price Part : $ " + GblFunction.toCurrency1(GblFunction.getTotAmountSchedule(GblVariabel.strCustNo, GblVariabel.strTypeTruck, GblVariabel.strMaterialSN)));
                    this.txtJamScedule.setVisibility(View.VISIBLE);
                    this.txtPriceScedule1.setVisibility(View.VISIBLE);
                    this.txtJamScedule.setText("Total Hours Schedule :" + TmActual);
                    this.txtPriceScedule1.setText("Total Price Schedule : $ " + GblFunction.toCurrency1(CtActual));
                }
                else {
                    DeleteDataSC();
                }
            }
            else if (pmsc >= 6000 && pmsc <= 7999) {
                // Band 6000..7999: LH8000 column, band figure 8000, usedFil2 4.
                DtSchedule = GblFunction.addDate(GblVariabel.strTgltrans, (pmsch - pmsc) / hours);
                // Here the date label is set before the part query. It therefore shows even when
                // the list comes back empty and the rows are only deleted.
                this.txtScedule.setVisibility(View.VISIBLE);
                labour = new OBJ_ELABOUR_COST();
                labour.getData("s.COMPONEN_STS = '1' and LH8000 <> 0 AND s.LH8000 <> ''");
                TmActual = GblFunction.getTime(labour.getLH8000());
                CtActual = labour.getLH8000() / labour.getMINUTES() * labour.getPRICE();
                this.txtScedule.setText("Service Schedule - " + DtSchedule);
                service = new OBJ_ESERVICE();
                lstshcedule = new ArrayList<OBJ_ESERVICE>();
                lstshcedule = service.getDatalist(GblVariabel.strTypeTruck, "AND s.COMPONEN_STS = '1' and LH8000 <> 0 AND s.LH8000 <> ''");
                if (lstshcedule.size() > 0) {
                    DeleteDataSC();
                    new OBJ_ESERVICE_TRX();
                    final Iterator<OBJ_ESERVICE> iterator2 = lstshcedule.iterator();
                    while (iterator2.hasNext()) {
                        final OBJ_ESERVICE schedule = iterator2.next();
                        try {
                            final Obj_EPRICE price2 = new Obj_EPRICE();
                            price2.getData1(schedule.getPCODE());
                            final OBJ_ESERVICE_TRX service2 = new OBJ_ESERVICE_TRX();
                            service2.setTGLVISIT(GblVariabel.strTgltrans);
                            service2.setCUSTNO(GblVariabel.strCustNo);
                            service2.setTYPETRUCK(GblVariabel.strTypeTruck);
                            service2.setPM(Integer.toString(pmInput));
                            service2.setHOURS(Integer.toString(hours));
                            service2.setCOMPONENT("1");
                            service2.setTGLSERVICE(DtSchedule);
                            service2.setPCODE(schedule.getPCODE());
                            service2.setQTY(schedule.getLH8000());
                            service2.setMATERIAL_SN(GblVariabel.strMaterialSN);
                            if (EdtNote.getText().toString().equals("")) {
                                service2.setNOTE("");
                            }
                            else {
                                service2.setNOTE(EdtNote.getText().toString().trim());
                            }
                            final Integer selPrice2 = Double.valueOf(price2.getSellPrice1()).intValue();
                            final double PType2 = schedule.getLH8000() * price2.getSellPrice1();
                            service2.setHOURSSC(TmActual);
                            service2.setPRICESC(CtActual);
                            service2.setLABOURSC(Integer.toString(labour.getLH8000()));
                            service2.setPMSC(Integer.toString(8000));
                            service2.setPMRSC(Integer.toString(pmrsc));
                            service2.setAMOUNT(PType2);
                            service2.createService();
                        }
                        catch (Exception est2) {
                            Log.i("ClsProjectDL-createDataService", est2.getMessage());
                        }
                    }
                    this.linear2.setVisibility(View.VISIBLE);
                    this.usedFil2 = 4;
                    this.FillGridSchedule();
                    this.txtPMSC.setVisibility(View.VISIBLE);
                    this.txtPMSC.setText("PM Schedule - " + Integer.toString(8000) + "/" + pmrsc);
                    this.txtPriceScedule.setVisibility(View.VISIBLE);
                    this.txtPriceScedule.setText("Total Price Part : $ " + GblFunction.toCurrency1(GblFunction.getTotAmountSchedule(GblVariabel.strCustNo, GblVariabel.strTypeTruck, GblVariabel.strMaterialSN)));
                    this.txtJamScedule.setVisibility(View.VISIBLE);
                    this.txtPriceScedule1.setVisibility(View.VISIBLE);
                    this.txtJamScedule.setText("Total Hours Schedule :" + TmActual);
                    this.txtPriceScedule1.setText("Total Price Schedule : $ " + GblFunction.toCurrency1(CtActual));
                }
                else {
                    DeleteDataSC();
                }
            }
            else if (pmsc >= 8000 && pmsc <= 11999) {
                // Band 8000..11999: LH12000 column, band figure 12000, usedFil2 5. The date label
                // is set before the query, as in the band above.
                DtSchedule = GblFunction.addDate(GblVariabel.strTgltrans, (pmsch - pmsc) / hours);
                this.txtScedule.setVisibility(View.VISIBLE);
                this.txtScedule.setText("Service Schedule - " + DtSchedule);
                labour = new OBJ_ELABOUR_COST();
                labour.getData("s.COMPONEN_STS = '1' and LH12000 <> 0 AND s.LH12000 <> ''");
                TmActual = GblFunction.getTime(labour.getLH12000());
                CtActual = labour.getLH12000() / labour.getMINUTES() * labour.getPRICE();
                service = new OBJ_ESERVICE();
                lstshcedule = new ArrayList<OBJ_ESERVICE>();
                lstshcedule = service.getDatalist(GblVariabel.strTypeTruck, "AND s.COMPONEN_STS = '1' and LH12000 <> 0 AND s.LH12000 <> ''");
                if (lstshcedule.size() > 0) {
                    DeleteDataSC();
                    new OBJ_ESERVICE_TRX();
                    final Iterator<OBJ_ESERVICE> iterator2 = lstshcedule.iterator();
                    while (iterator2.hasNext()) {
                        final OBJ_ESERVICE schedule = iterator2.next();
                        try {
                            final Obj_EPRICE price2 = new Obj_EPRICE();
                            price2.getData1(schedule.getPCODE());
                            final OBJ_ESERVICE_TRX service2 = new OBJ_ESERVICE_TRX();
                            service2.setTGLVISIT(GblVariabel.strTgltrans);
                            service2.setCUSTNO(GblVariabel.strCustNo);
                            service2.setTYPETRUCK(GblVariabel.strTypeTruck);
                            service2.setPM(Integer.toString(pmInput));
                            service2.setHOURS(Integer.toString(hours));
                            service2.setCOMPONENT("1");
                            service2.setTGLSERVICE(DtSchedule);
                            service2.setPCODE(schedule.getPCODE());
                            service2.setQTY(schedule.getLH12000());
                            service2.setMATERIAL_SN(GblVariabel.strMaterialSN);
                            if (EdtNote.getText().toString().equals("")) {
                                service2.setNOTE("");
                            }
                            else {
                                service2.setNOTE(EdtNote.getText().toString().trim());
                            }
                            final Integer selPrice2 = Double.valueOf(price2.getSellPrice1()).intValue();
                            final double PType2 = schedule.getLH12000() * price2.getSellPrice1();
                            service2.setHOURSSC(TmActual);
                            service2.setPRICESC(CtActual);
                            service2.setLABOURSC(Integer.toString(labour.getLH12000()));
                            service2.setPMSC(Integer.toString(12000));
                            service2.setPMRSC(Integer.toString(pmrsc));
                            service2.setAMOUNT(PType2);
                            service2.createService();
                        }
                        catch (Exception est2) {
                            Log.i("ClsProjectDL-createDataService", est2.getMessage());
                        }
                    }
                    this.linear2.setVisibility(View.VISIBLE);
                    this.usedFil2 = 5;
                    this.FillGridSchedule();
                    this.txtPMSC.setVisibility(View.VISIBLE);
                    this.txtPMSC.setText("PM Schedule - " + Integer.toString(12000) + "/" + pmrsc);
                    this.txtPriceScedule.setVisibility(View.VISIBLE);
                    this.txtPriceScedule.setText("Total Price Part : $ " + GblFunction.toCurrency1(GblFunction.getTotAmountSchedule(GblVariabel.strCustNo, GblVariabel.strTypeTruck, GblVariabel.strMaterialSN)));
                    this.txtJamScedule.setVisibility(View.VISIBLE);
                    this.txtPriceScedule1.setVisibility(View.VISIBLE);
                    this.txtJamScedule.setText("Total Hours Schedule :" + TmActual);
                    this.txtPriceScedule1.setText("Total Price Schedule : $ " + GblFunction.toCurrency1(CtActual));
                }
                else {
                    DeleteDataSC();
                }
            }
            else if (pmsc >= 12000 && pmsc <= 15999) {
                // Band 12000..15999: LH16000 column, band figure 16000, usedFil2 6.
                DtSchedule = GblFunction.addDate(GblVariabel.strTgltrans, (pmsch - pmsc) / hours);
                this.txtScedule.setVisibility(View.VISIBLE);
                this.txtScedule.setText("Service Schedule - " + DtSchedule);
                labour = new OBJ_ELABOUR_COST();
                labour.getData("s.COMPONEN_STS = '1' and LH16000 <> 0 AND s.LH16000 <> ''");
                TmActual = GblFunction.getTime(labour.getLH16000());
                CtActual = labour.getLH16000() / labour.getMINUTES() * labour.getPRICE();
                service = new OBJ_ESERVICE();
                lstshcedule = new ArrayList<OBJ_ESERVICE>();
                lstshcedule = service.getDatalist(GblVariabel.strTypeTruck, "AND s.COMPONEN_STS = '1' and LH16000 <> 0 AND s.LH16000 <> ''");
                if (lstshcedule.size() > 0) {
                    DeleteDataSC();
                    new OBJ_ESERVICE_TRX();
                    final Iterator<OBJ_ESERVICE> iterator2 = lstshcedule.iterator();
                    while (iterator2.hasNext()) {
                        final OBJ_ESERVICE schedule = iterator2.next();
                        try {
                            final Obj_EPRICE price2 = new Obj_EPRICE();
                            price2.getData1(schedule.getPCODE());
                            final OBJ_ESERVICE_TRX service2 = new OBJ_ESERVICE_TRX();
                            service2.setTGLVISIT(GblVariabel.strTgltrans);
                            service2.setCUSTNO(GblVariabel.strCustNo);
                            service2.setTYPETRUCK(GblVariabel.strTypeTruck);
                            service2.setPM(Integer.toString(pmInput));
                            service2.setHOURS(Integer.toString(hours));
                            service2.setCOMPONENT("1");
                            service2.setTGLSERVICE(DtSchedule);
                            service2.setPCODE(schedule.getPCODE());
                            service2.setQTY(schedule.getLH16000());
                            service2.setMATERIAL_SN(GblVariabel.strMaterialSN);
                            if (EdtNote.getText().toString().equals("")) {
                                service2.setNOTE("");
                            }
                            else {
                                service2.setNOTE(EdtNote.getText().toString().trim());
                            }
                            final Integer selPrice2 = Double.valueOf(price2.getSellPrice1()).intValue();
                            final double PType2 = schedule.getLH16000() * price2.getSellPrice1();
                            service2.setHOURSSC(TmActual);
                            service2.setPRICESC(CtActual);
                            service2.setLABOURSC(Integer.toString(labour.getLH16000()));
                            service2.setPMSC(Integer.toString(16000));
                            service2.setPMRSC(Integer.toString(pmrsc));
                            service2.setAMOUNT(PType2);
                            service2.createService();
                        }
                        catch (Exception est2) {
                            Log.i("ClsProjectDL-createDataService", est2.getMessage());
                        }
                    }
                    this.linear2.setVisibility(View.VISIBLE);
                    this.usedFil2 = 6;
                    this.FillGridSchedule();
                    this.txtPMSC.setVisibility(View.VISIBLE);
                    this.txtPMSC.setText("PM Schedule - " + Integer.toString(16000) + "/" + pmrsc);
                    this.txtPriceScedule.setVisibility(View.VISIBLE);
                    this.txtPriceScedule.setText("Total Price Part : $ " + GblFunction.toCurrency1(GblFunction.getTotAmountSchedule(GblVariabel.strCustNo, GblVariabel.strTypeTruck, GblVariabel.strMaterialSN)));
                    this.txtJamScedule.setVisibility(View.VISIBLE);
                    this.txtPriceScedule1.setVisibility(View.VISIBLE);
                    this.txtJamScedule.setText("Total Hours Schedule :" + TmActual);
                    this.txtPriceScedule1.setText("Total Price Schedule : $ " + GblFunction.toCurrency1(CtActual));
                }
                else {
                    DeleteDataSC();
                }
            }
            else if (pmsc >= 16000 && pmsc <= 24000) {
                // Band 16000..23999: LH24000 column, band figure 24000, usedFil2 7.
                DtSchedule = GblFunction.addDate(GblVariabel.strTgltrans, (pmsch - pmsc) / hours);
                this.txtScedule.setVisibility(View.VISIBLE);
                this.txtScedule.setText("Service Schedule - " + DtSchedule);
                labour = new OBJ_ELABOUR_COST();
                labour.getData("s.COMPONEN_STS = '1' and LH24000 <> 0 AND s.LH24000 <> ''");
                TmActual = GblFunction.getTime(labour.getLH24000());
                CtActual = labour.getLH24000() / labour.getMINUTES() * labour.getPRICE();
                service = new OBJ_ESERVICE();
                lstshcedule = new ArrayList<OBJ_ESERVICE>();
                lstshcedule = service.getDatalist(GblVariabel.strTypeTruck, "AND s.COMPONEN_STS = '1' and LH24000 <> 0 AND s.LH24000 <> ''");
                if (lstshcedule.size() > 0) {
                    DeleteDataSC();
                    new OBJ_ESERVICE_TRX();
                    final Iterator<OBJ_ESERVICE> iterator2 = lstshcedule.iterator();
                    while (iterator2.hasNext()) {
                        final OBJ_ESERVICE schedule = iterator2.next();
                        try {
                            final Obj_EPRICE price2 = new Obj_EPRICE();
                            price2.getData1(schedule.getPCODE());
                            final OBJ_ESERVICE_TRX service2 = new OBJ_ESERVICE_TRX();
                            service2.setTGLVISIT(GblVariabel.strTgltrans);
                            service2.setCUSTNO(GblVariabel.strCustNo);
                            service2.setTYPETRUCK(GblVariabel.strTypeTruck);
                            service2.setPM(Integer.toString(pmInput));
                            service2.setHOURS(Integer.toString(hours));
                            service2.setCOMPONENT("1");
                            service2.setTGLSERVICE(DtSchedule);
                            service2.setPCODE(schedule.getPCODE());
                            service2.setQTY(schedule.getLH24000());
                            service2.setMATERIAL_SN(GblVariabel.strMaterialSN);
                            if (EdtNote.getText().toString().equals("")) {
                                service2.setNOTE("");
                            }
                            else {
                                service2.setNOTE(EdtNote.getText().toString().trim());
                            }
                            final Integer selPrice2 = Double.valueOf(price2.getSellPrice1()).intValue();
                            final double PType2 = schedule.getLH24000() * price2.getSellPrice1();
                            service2.setHOURSSC(TmActual);
                            service2.setPRICESC(CtActual);
                            service2.setLABOURSC(Integer.toString(labour.getLH24000()));
                            service2.setPMSC(Integer.toString(24000));
                            service2.setPMRSC(Integer.toString(pmrsc));
                            service2.setAMOUNT(PType2);
                            service2.createService();
                        }
                        catch (Exception est2) {
                            Log.i("ClsProjectDL-createDataService", est2.getMessage());
                        }
                    }
                    this.linear2.setVisibility(View.VISIBLE);
                    this.usedFil2 = 7;
                    this.FillGridSchedule();
                    this.txtPMSC.setVisibility(View.VISIBLE);
                    this.txtPMSC.setText("PM Schedule - " + Integer.toString(24000) + "/" + pmrsc);
                    this.txtPriceScedule.setVisibility(View.VISIBLE);
                    this.txtPriceScedule.setText("Total Price Part : $ " + GblFunction.toCurrency1(GblFunction.getTotAmountSchedule(GblVariabel.strCustNo, GblVariabel.strTypeTruck, GblVariabel.strMaterialSN)));
                    this.txtJamScedule.setVisibility(View.VISIBLE);
                    this.txtPriceScedule1.setVisibility(View.VISIBLE);
                    this.txtJamScedule.setText("Total Hours Schedule :" + TmActual);
                    this.txtPriceScedule1.setText("Total Price Schedule : $ " + GblFunction.toCurrency1(CtActual));
                }
                else {
                    DeleteDataSC();
                }
            }
        }
        catch (Exception est3) {
            // Catches everything not caught per part: bad number input, zero hours, or a failing
            // labour or list query. The run stops at that point, and rows written before it
            // remain.
            Log.w("est", est3);
        }
    }
}
