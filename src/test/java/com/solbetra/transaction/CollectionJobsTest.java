/*
 * Runs the collection screens end to end on top of a logged-in StubServer session. The path is
 * visit card, menu row, receivables list, invoice, and then the Payment screen reached by
 * openPayment. From there it drives cash, giro and credit-note payments and checks FPIUTANG, FAR,
 * FARGIRO and FARCNDN through db(). Rows are clicked through clickRow, which answers any newly
 * shown confirm dialog before moving to the started activity. Printing is redirected to a
 * temporary file named by the printer.out system property. The day's upload through SyncFinishAPI
 * is checked by polling the server's FPIUTANG.
 */
package com.solbetra.transaction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import com.solbetra.AppFlow;
import com.solbetra.EskaTestRunner;
import com.solbetra.StubServer;
import com.solbetra.eskacrm.R;
import com.solbetra.eskacrm.SyncFinishAPI;
import com.solbetra.helper.App;
import com.solbetra.info.PiutangDetail;
import com.solbetra.menucustcard.MenuCustCardActivity;
import com.solbetra.module.GblVariabel;
import com.solbetra.print.datamax.ListPrinterDatamax;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(EskaTestRunner.class)
public class CollectionJobsTest {
    @Before
    public void setUp() throws Exception {
        AppFlow.reset();
    }

    /** Clicks row {@code pos} of the screen's list, answers a dialog it opens with its positive button, and opens the screen it starts. */
    private static Activity clickRow(Activity a, int pos) throws Exception {
        // The dialog shown before the click is remembered, so that only a dialog opened by this
        // click gets answered.
        android.app.Dialog before = ShadowAlertDialog.getLatestDialog();
        ListView lv = a.findViewById(R.id.listView1);
        // Builds the row's view from the adapter and clicks it with its position as the id too, as
        // a tap on that row would.
        lv.performItemClick(lv.getAdapter().getView(pos, null, lv), pos, pos);
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog d = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        if (d != before && d.isShowing()) {
            d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Opens the activity the click started. The caller casts it to the screen it expects, so a
        // wrong row fails with a ClassCastException.
        return AppFlow.next(a);
    }

    /**
     * Reads the first column of the first row as a double, or -1 when there is no row. The
     * assertions compare with delta 0.
     */
    private static double db(String sql) {
        try (android.database.Cursor c = App.getDatabase().rawQuery(sql, null)) {
            return c.moveToFirst() ? c.getDouble(0) : -1;
        }
    }

    /** Login, then the visit's Collection → Payment → the first invoice of C0001, confirmed: its payment screen. */
    private static Payment openPayment(StubServer server) throws Exception {
        AppFlow.login(server.url());
        // Marks every invoice verified before the screens are opened.
        App.getDatabase().execSQL("UPDATE FPIUTANG SET FLAG_VERIFIKASI = 'Y'"); // taken at invoice verification
        GblVariabel.strCustNo = "C0001";
        Custcard_tabmenu card = AppFlow.open(Custcard_tabmenu.class, new Intent().putExtra("strCustId", "C0001"));
        MenuCustCardActivity menu = (MenuCustCardActivity) clickRow(card, 2);
        PiutangDetail ar = (PiutangDetail) clickRow(menu, 0);
        // Cleared first so the assertion below proves that the invoice click itself stored
        // INV0001.
        GblVariabel.strInvNo = null;
        Payment pay = (Payment) clickRow(ar, 0);
        assertEquals("INV0001", GblVariabel.strInvNo);
        return pay;
    }

    /** The receivables list keeps the chosen filter when the screen comes back (e.g. from a payment). */
    @Test
    public void receivablesKeepTheirFilterOnReturn() throws Exception {
        try (StubServer server = StubServer.start(false)) {
            AppFlow.login(server.url());
            GblVariabel.strCustNo = "C0001";
            Custcard_tabmenu card = AppFlow.open(Custcard_tabmenu.class, new Intent().putExtra("strCustId", "C0001"));
            MenuCustCardActivity menu = (MenuCustCardActivity) clickRow(card, 2);
            ListView lv = menu.findViewById(R.id.listView1);                // Collection → Payment
            lv.performItemClick(lv.getAdapter().getView(0, null, lv), 0, 0);
            shadowOf(Looper.getMainLooper()).idle();
            org.robolectric.android.controller.ActivityController<PiutangDetail> screen = org.robolectric.Robolectric
                    .buildActivity(PiutangDetail.class, shadowOf(menu).getNextStartedActivity()).setup();
            ListView rows = screen.get().findViewById(R.id.listView1);
            assertEquals(2, rows.getAdapter().getCount());              // All: INV0001, INV0002
            ((android.widget.Spinner) screen.get().findViewById(R.id.spinner1)).setSelection(1); // Already paid
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(0, rows.getAdapter().getCount());
            screen.pause().resume();
            assertEquals(0, rows.getAdapter().getCount());
        }
    }

    /** J13: cash collected is saved in FPIUTANG/FAR, printed on the receipt, and the day's upload lowers the server's receivable. */
    @Test
    public void cashCollectionIsSavedPrintedAndUploaded() throws Exception {
        try (StubServer server = StubServer.start(false)) {
            Payment pay = openPayment(server);
            AppFlow.type(pay, R.id.editText4, "100000");
            pay.BtnSave(null);
            assertEquals(100000, db("SELECT AMOUNTPAID FROM FPIUTANG WHERE INVNO = 'INV0001'"), 0);
            assertEquals(100000, db("SELECT CASTAMOUNT FROM FAR WHERE INVNO = 'INV0001' AND CUSTNO = 'C0001' AND SLSNO = 'S001'"), 0);
            assertEquals(168000, db("SELECT AR_OUT FROM FAR WHERE INVNO = 'INV0001'"), 0);

            // The shadow Bluetooth adapter is enabled with one bonded device, so the printer list
            // has something to print to.
            BluetoothAdapter bt = BluetoothAdapter.getDefaultAdapter();      // a paired printer
            shadowOf(bt).setEnabled(true);
            shadowOf(bt).setBondedDevices(java.util.Collections.singleton(bt.getRemoteDevice("00:11:22:AA:BB:CC")));
            File out = new File(System.getProperty("java.io.tmpdir"), "printer-collect.txt");
            // Deleted beforehand so that out.length() > 0 can only come from this print.
            out.delete();
            System.setProperty("printer.out", out.getPath());
            pay = AppFlow.open(Payment.class);
            pay.BtnPrint(null);
            ((ListPrinterDatamax) AppFlow.next(pay)).BtnPrint(null);
            AppFlow.waitUntil(() -> out.length() > 0);                       // written by the printing thread
            String printed = new String(java.nio.file.Files.readAllBytes(out.toPath()));
            // Cleared after reading so the redirect does not reach other tests.
            System.clearProperty("printer.out");
            assertTrue(printed, printed.contains("**ASLI**") && printed.contains("Inv No     : INV0001") && printed.contains("Tunai            : Rp 100,000")
                    && printed.contains("Sisa Tagihan  : Rp 168,000"));

            AppFlow.open(SyncFinishAPI.class).BtnSync_ClickNew(null);          // the day's upload
            AppFlow.waitUntil(() -> "168000".equals(server.scalar("SELECT CAST(INVAMOUNT AS INT) FROM FPIUTANG WHERE INVNO = 'INV0001'")));
        }
    }

    /** A cash-term customer with no cash saved: the forced Cash box fills the cash field with what is owed and leaves it open for entry. */
    @Test
    public void cashTermCustomerCanEnterCash() throws Exception {
        try (StubServer server = StubServer.start(false)) {
            openPayment(server);
            App.getDatabase().execSQL("UPDATE FCUSTMST SET CTERM = 'C' WHERE CUSTNO = 'C0001'");
            App.getDatabase().execSQL("UPDATE FTOP SET KET = 'Cash' WHERE TOP1 = 'C'");
            for (Activity a : new Activity[] {AppFlow.open(Payment.class), AppFlow.open(PaymentView.class)}) {
                android.widget.EditText cash = a.findViewById(R.id.editText4);
                assertTrue(cash.isFocusable() && cash.isClickable());
                assertEquals("268,000", cash.getText().toString());
            }
        }
    }

    /** A giro entered through Pay → Giro (destination bank picked from FBANK) counts toward the invoice, and on the server after the day's upload. */
    @Test
    public void giroLinkedToTheInvoiceIsPaidWithIt() throws Exception {
        try (StubServer server = StubServer.start(false)) {
            Payment pay = openPayment(server);
            pay.BtnPay(null);
            // Row 1 of the payment-type list opens the giro list.
            ListCheq list = (ListCheq) clickRow(AppFlow.next(pay), 1);
            list.BtnAdd_Click(null);
            InputCheq in = (InputCheq) AppFlow.next(list);
            pickBank(in, true);
            pickBank(in, false);
            AppFlow.type(in, R.id.editText2, "GR-77");                      // stored, and linked, as GR77
            AppFlow.type(in, R.id.editText4, "2024-01-10");
            AppFlow.type(in, R.id.editText5, "2024-02-10");
            AppFlow.type(in, R.id.editText6, "50000");
            // The amount field is passed as the clicked view.
            in.BtnSave_Click(in.findViewById(R.id.editText6));
            assertEquals(50000, db("SELECT USEDAMOUNT FROM FARGIRO WHERE INVNO = 'INV0001' AND CEKNO = 'GR77'"), 0);
            pay = AppFlow.open(Payment.class);
            AppFlow.type(pay, R.id.editText4, "0");
            pay.BtnSave(null);
            assertEquals(50000, db("SELECT AMOUNTPAID FROM FPIUTANG WHERE INVNO = 'INV0001'"), 0);
            assertEquals(218000, db("SELECT AR_OUT FROM FAR WHERE INVNO = 'INV0001'"), 0);
            AppFlow.open(SyncFinishAPI.class).BtnSync_ClickNew(null);
            AppFlow.waitUntil(() -> "218000".equals(server.scalar("SELECT CAST(INVAMOUNT AS INT) FROM FPIUTANG WHERE INVNO = 'INV0001'")));
        }
    }

    /**
     * Pressing BtnBankFrom or BtnBank goes through the same round trip. The bank chooser opens
     * with the intent InputCheq started, row 0 is picked, and the chooser's result intent is
     * returned to InputCheq as RESULT_OK, as startActivityForResult would.
     */
    private static void pickBank(InputCheq in, boolean from) throws Exception {
        if (from) in.BtnBankFrom(null); else in.BtnBank(null);
        Intent ask = shadowOf(in).getNextStartedActivity();
        BrowseBank banks = AppFlow.open(BrowseBank.class, ask);
        ((ListView) banks.findViewById(R.id.ListView01)).performItemClick(null, 0, 0);
        shadowOf(in).receiveResult(ask, Activity.RESULT_OK, shadowOf(banks).getResultIntent());
    }

    /** Alokasi Retur: more than the credit note's residual is refused; the residual itself is allocated and paid. */
    @Test
    public void returnAllocationAboveTheCreditNoteIsRefused() throws Exception {
        try (StubServer server = StubServer.start(false)) {
            Payment pay = openPayment(server);
            App.getDatabase().execSQL("INSERT INTO FPIUTANG (INVNO, CUSTNO, INVDATE, DUEDATE, INVAMOUNT, AMOUNTPAID, REALINV, "
                    + "INV_TYPE, FLAG_VERIFIKASI) VALUES ('CN0001', 'C0001', '2024-01-01', '2024-01-01', 50000, 0, 50000, 'RET', 'Y')");
            pay.BtnPay(null);
            // Row 3 of the payment-type list opens the credit-note list, and its row 0 opens the
            // allocation screen.
            PaymentCndn notes = (PaymentCndn) clickRow(AppFlow.next(pay), 3);
            PaymentWithCndn with = (PaymentWithCndn) clickRow(notes, 0);
            AppFlow.type(with, R.id.editText5, "60000");
            with.btnSave(null);
            assertEquals("Pembayaran melebihi residual", ShadowToast.getTextOfLatestToast());
            assertEquals(0, db("SELECT COUNT(*) FROM FARCNDN"), 0);
            AppFlow.type(with, R.id.editText5, "50000");
            with.btnSave(null);
            assertEquals(50000, db("SELECT USEDAMOUNT FROM FARCNDN WHERE CEKNO = 'CN0001' AND INVNO = 'INV0001'"), 0);
            pay = AppFlow.open(Payment.class);
            AppFlow.type(pay, R.id.editText4, "0");
            pay.BtnSave(null);
            assertEquals(50000, db("SELECT AMOUNTPAID FROM FPIUTANG WHERE INVNO = 'INV0001'"), 0);

            App.getDatabase().execSQL("INSERT INTO FPIUTANG (INVNO, CUSTNO, INVDATE, DUEDATE, INVAMOUNT, AMOUNTPAID, REALINV, "
                    + "INV_TYPE, FLAG_VERIFIKASI) VALUES ('CN0002', 'C0001', '2024-01-02', '2024-01-02', 10000, 0, 10000, 'RET', 'Y')");
            App.getDatabase().execSQL("INSERT INTO FARCNDN (CEKNO, CUSTNO, INVNO, USEDAMOUNT) VALUES ('CN0002', 'C0001', 'INV0001', 10000)");
            notes = AppFlow.open(PaymentCndn.class);                    // Delete on CN0001's row removes only its allocation
            ListView lv = notes.findViewById(R.id.listView1);
            // Checked first so the click below is known to target CN0001.
            assertEquals("CN0001", AppFlow.cell(lv, 0, "invoNo"));
            lv.performItemClick(lv.getAdapter().getView(0, null, lv), 0, 0);
            ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(0, db("SELECT COUNT(*) FROM FARCNDN WHERE CEKNO = 'CN0001'"), 0);
            assertEquals(10000, db("SELECT USEDAMOUNT FROM FARCNDN WHERE CEKNO = 'CN0002' AND INVNO = 'INV0001'"), 0);
        }
    }
}
