/*
 * Robolectric tests that drive the app's visit screens after a login against a StubServer, then
 * check the rows left in the ESKA.db SQLite database and the image files written under the storage
 * card. Most tests first call checkIn, which goes from Transaksi through Daily PC to a started
 * Custcard_tabmenu controller for one customer, and then work one screen from that card: note,
 * pause, reason not visited with check-out, info, delivery or geotag. The static helpers are
 * shared by all tests: q and exec go through db(), click and shown find list rows by their Map
 * keys, and idle runs queued main-looper work before the next assertion.
 */
package com.solbetra.transaction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Spinner;

import com.solbetra.AppFlow;
import com.solbetra.EskaTestRunner;
import com.solbetra.StubServer;
import com.solbetra.entity.Obj_EVISIT;
import com.solbetra.eskacrm.R;
import com.solbetra.eskacrm.Transaksi;
import com.solbetra.helper.App;
import com.solbetra.module.GblFunction;
import com.solbetra.module.GblVariabel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.util.Map;

@RunWith(EskaTestRunner.class)
public class VisitJobsTest {
    @Before
    public void setUp() throws Exception {
        AppFlow.reset();
    }

    /** The ESKA.db value of {@code sql}. */
    static SQLiteDatabase db() {
        // Reuses the connection App already holds when there is one; otherwise it opens ESKA.db
        // read-write under the storage card path, so q and exec also work when App has not opened
        // it.
        return App.getDatabase() != null ? App.getDatabase() : SQLiteDatabase.openDatabase(
                GblVariabel.getStorageCard + "/EskaMobile/db/ESKA.db", null, SQLiteDatabase.OPEN_READWRITE);
    }

    static String q(String sql, String... args) {
        // stringForQuery returns the first column of the first row, so each query here must select
        // one value; a query that matches no row throws rather than returning null.
        return DatabaseUtils.stringForQuery(db(), sql, args);
    }

    static void exec(String sql) {
        db().execSQL(sql);
    }

    static void idle() {
        // Runs the tasks posted to the main looper, so dialogs, item clicks and activity starts
        // have taken effect before the test reads them.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Row of list {@code lv} whose {@code key} is {@code value}, clicked. */
    static void click(ListView lv, String key, Object value) {
        // Adapter items must be Maps, or the cast fails; the first row whose key equals value is
        // clicked, and value must not be null.
        for (int i = 0; i < lv.getAdapter().getCount(); i++) {
            if (value.equals(((Map<?, ?>) lv.getAdapter().getItem(i)).get(key))) {
                // The row is clicked with no view, so the listener must not depend on the clicked
                // view.
                lv.performItemClick(null, i, i);
                idle();
                return;
            }
        }
        throw new AssertionError("no row " + value);
    }

    /** Login, start of the working day, Transaksi → Daily PC → tap the customer → check in (no photo:
     *  the camera result can't be written on this JVM without --add-opens java.base/java.io). */
    static ActivityController<Custcard_tabmenu> checkIn(StubServer server, String cust) {
        AppFlow.login(server.url());
        // The XFOTO_CEKIN row set to 'Y' is what makes this check-in skip the photo; the photo
        // test leaves it out.
        exec("INSERT INTO MOBILE_CONFIG VALUES ('XFOTO_CEKIN', 'Y')");
        // The visit-time record must exist before the File screen opens, because that screen reads
        // it (see the next line).
        new Obj_EVISIT().createTimeVisit(GblFunction.getDateTime1(), "0", "0.0", "0.0", "");
        AppFlow.open(com.solbetra.eskacrm.File.class); // sets iTimeVisit from FVISIT
        Transaksi t = AppFlow.open(Transaksi.class);
        // Position 0 of the Transaksi list is the entry that starts DailySalesman.
        t.onListItemClick(t.getListView(), null, 0, 0);
        DailySalesman ds = AppFlow.next(t, DailySalesman.class);
        click((ListView) ds.findViewById(R.id.listView1), "custId", cust);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        // getNextStartedActivity removes the intent from the queue; Robolectric does not start the
        // card itself, so the intent is replayed into a new controller whose setup() runs create,
        // start and resume.
        Intent card = shadowOf(ds).getNextStartedActivity();
        assertEquals(Custcard_tabmenu.class.getName(), card.getComponent().getClassName());
        return Robolectric.buildActivity(Custcard_tabmenu.class, card).setup();
    }

    /** The check-in photo's result reaches a Daily PC screen recreated while the camera was open. */
    @Test
    public void checkInPhotoSurvivesRecreationWhileCameraIsOpen() throws Exception {
        try (StubServer server = StubServer.start(false)) {
            AppFlow.login(server.url()); // no XFOTO_CEKIN row: the check-in takes a photo
            new Obj_EVISIT().createTimeVisit(GblFunction.getDateTime1(), "0", "0.0", "0.0", "");
            AppFlow.open(com.solbetra.eskacrm.File.class);
            Transaksi t = AppFlow.open(Transaksi.class);
            t.onListItemClick(t.getListView(), null, 0, 0);
            idle();
            // The screen is built from the started intent rather than opened through AppFlow, so
            // the test holds the controller it needs for recreate().
            ActivityController<DailySalesman> dc = Robolectric.buildActivity(DailySalesman.class,
                    shadowOf(t).getNextStartedActivity()).setup();
            click((ListView) dc.get().findViewById(R.id.listView1), "custId", "C0001");
            ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            idle();
            // This removes the camera intent from the queue, so the read at 118 gets the card's
            // intent and not the camera's.
            shadowOf(dc.get()).getNextStartedActivity(); // the camera
            // recreate() destroys the activity and builds a new instance; the result below reaches
            // only that new instance, so the check-in must still be pending after recreation.
            dc.recreate();
            // An 8x8 bitmap under the "data" extra is the form of the camera's thumbnail result;
            // request code 0 is what this screen is given.
            dc.get().onActivityResult(0, Activity.RESULT_OK, new Intent().putExtra("data",
                    android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888)));
            Intent card = shadowOf(dc.get()).getNextStartedActivity();
            assertEquals(Custcard_tabmenu.class.getName(), card.getComponent().getClassName());
            assertEquals("C0001", q("SELECT ACTCUST FROM FPARAM"));
            assertTrue(new File(GblVariabel.getStorageCard + "/EskaMobile/FotoSurvey/D01-S001-C0001-VISIT.jpg").exists());
        }
    }

    @Test
    public void visitChecksInWritesNoteAndPauses() throws Exception {
        try (StubServer server = StubServer.start(false)) {
            ActivityController<Custcard_tabmenu> c = checkIn(server, "C0001");
            assertEquals("C0001", q("SELECT ACTCUST FROM FPARAM"));
            assertEquals("M", q("SELECT ST_VISIT FROM FRUTE WHERE CUSTNO='C0001'"));
            assertTrue(q("SELECT TIMEIN FROM FCUSTCARD1 WHERE CUSTNO='C0001'").length() > 0);

            c.get().BtnNote_Click(null);
            Note note = AppFlow.next(c.get(), Note.class);
            // The note field starts empty for a customer with no note yet.
            assertEquals("", ((android.widget.EditText) note.findViewById(R.id.editText2)).getText().toString());
            AppFlow.type(note, R.id.editText2, "Toko renovasi");
            note.BtnSave_Click(note.findViewById(R.id.editText2));
            assertEquals("Toko renovasi", q("SELECT XNOTE FROM FNOTE WHERE CUSTNO='C0001'"));

            c.get().BtnPause_Click(null);
            ReasonPauseActivity pause = AppFlow.next(c.get(), ReasonPauseActivity.class);
            ((Spinner) pause.findViewById(R.id.spinner1)).setSelection(1);
            pause.btnSave(pause.findViewById(R.id.spinner1));
            // Pausing and resuming the card lets it react to the return from the pause screen;
            // only after that is it finishing and the visit marked T.
            c.pause().resume();
            assertTrue(c.get().isFinishing());
            assertEquals("T", q("SELECT ST_VISIT FROM FRUTE WHERE CUSTNO='C0001'"));
            assertEquals("P02", q("SELECT KODEREASON FROM FCUSTTV WHERE CUSTNO='C0001'"));
            assertEquals("Y", q("SELECT FLAG_PAUSE FROM FCUSTCARD1 WHERE CUSTNO='C0001'"));
            // An empty ACTCUST means no customer is left active after the pause.
            assertEquals("", q("SELECT ACTCUST FROM FPARAM"));
        }
    }

    @Test
    public void reasonNotVisitedWithSignatureThenCheckOut() throws Exception {
        try (StubServer server = StubServer.start(false)) {
            ActivityController<Custcard_tabmenu> c = checkIn(server, "C0002");
            // Reason 02 is made to need both a signature and a photo, so the save goes through
            // both steps.
            exec("UPDATE FNOTEC SET FLAG_SIG = 'Y', FLAG_CAP = 'Y' WHERE KODE = '02'");
            CustCard_Menu menu = AppFlow.open(CustCard_Menu.class);
            // The menu row is found by its translated label, so the test follows the app's current
            // language.
            click((ListView) menu.findViewById(R.id.listView1), "Info",
                    com.solbetra.helper.Translate.translateObject.getReason_not_visit());
            NotEC notEc = AppFlow.next(menu, NotEC.class);
            ((Spinner) notEc.findViewById(R.id.spinner1)).setSelection(1); // 02 - TIDAK ADA UANG
            notEc.BtnSave_Click(notEc.findViewById(R.id.spinner1)); // the photo first
            // receiveResult hands the camera result straight to notEc, as if the camera had
            // returned.
            shadowOf(notEc).receiveResult(shadowOf(notEc).getNextStartedActivity(), Activity.RESULT_OK,
                    new Intent().putExtra("data", android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888)));
            notEc.BtnSave_Click(notEc.findViewById(R.id.spinner1)); // then the signature, kept apart from the photo

            CustSignature sig = AppFlow.next(notEc, CustSignature.class);
            View pad = ((ViewGroup) sig.findViewById(R.id.frameSignature)).getChildAt(0);
            // One stroke (down, move, up) is drawn on the pad so there is a signature to save.
            long t = SystemClock.uptimeMillis();
            pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
            pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 40, 30, 0));
            pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 60, 40, 0));
            sig.onSave(null);
            // Both file names carry the transaction date with its dashes removed and the reason
            // code; the signature adds the -SIG suffix.
            assertTrue(new File(GblVariabel.getStorageCard + "/EskaMobile/FotoSurvey/D01-S001-C0002-"
                    + GblVariabel.strTgltrans.replace("-", "") + "-02-SIG.jpg").exists());
            assertTrue(new File(GblVariabel.getStorageCard + "/EskaMobile/FotoSurvey/D01-S001-C0002-"
                    + GblVariabel.strTgltrans.replace("-", "") + "-02.jpg").exists());

            // With photo and signature both in place, this third save stores the reason and closes
            // the screen.
            notEc.BtnSave_Click(notEc.findViewById(R.id.spinner1));
            assertTrue(notEc.isFinishing());
            assertEquals("02", q("SELECT NOTEC FROM FCUSTCARD WHERE CUSTNO='C0002'"));
            assertEquals("N", q("SELECT FLAG_VISIT FROM FCUSTCARD1 WHERE CUSTNO='C0002'"));

            // check-out: no photo → customer active → finish confirmed
            c.get().BtnFinish_Click(c.get().findViewById(R.id.listView1));
            ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
            idle();
            com.solbetra.cakrajawara.NotActiveActivity na = AppFlow.next(c.get(), com.solbetra.cakrajawara.NotActiveActivity.class);
            ((Spinner) na.findViewById(R.id.spinner1)).setSelection(1);
            na.BtnAdd(null);
            assertEquals("C", q("SELECT FLGAOUT FROM FCUSTMST WHERE CUSTNO='C0002'")); // the state chosen: active
            // Resuming the card after the not-active screen raises the finish confirmation that
            // the next line accepts.
            c.pause().resume();
            ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            idle();
            // Status S in FRUTE and FCUSTCARD1 and a TIMEOUT set are the results of the confirmed
            // check-out.
            assertEquals("S", q("SELECT ST_VISIT FROM FRUTE WHERE CUSTNO='C0002'"));
            assertEquals("S", q("SELECT STATUS FROM FCUSTCARD1 WHERE CUSTNO='C0002'"));
            assertTrue(q("SELECT TIMEOUT FROM FCUSTCARD1 WHERE CUSTNO='C0002'").length() > 0);
            assertEquals("", q("SELECT ACTCUST FROM FPARAM"));
        }
    }

    /** Text shown beside label {@code ket} in a two-column card list. */
    static String shown(Activity a, String ket) {
        // Only the first row with a matching Ket is read; String.valueOf turns a missing Info into
        // the text "null" rather than failing.
        ListView lv = a.findViewById(R.id.listView1);
        for (int i = 0; i < lv.getAdapter().getCount(); i++) {
            Map<?, ?> row = (Map<?, ?>) lv.getAdapter().getItem(i);
            if (ket.equals(row.get("Ket"))) return String.valueOf(row.get("Info"));
        }
        throw new AssertionError("no row " + ket);
    }

    @Test
    public void customerInfoShowsReceivablesOfSeededInvoices() throws Exception {
        try (StubServer server = StubServer.start(false)) {
            ActivityController<Custcard_tabmenu> c = checkIn(server, "C0001");
            click((ListView) c.get().findViewById(R.id.listView1), "Info", "Info");
            AppFlow.next(c.get(), CustCardInfo.class); // its first tab:
            HistoryCust h = AppFlow.open(HistoryCust.class);
            assertEquals("618,000", shown(h, "Sisa Piutang")); // INV0001 268,000 + INV0002 350,000
            assertEquals("5,000,000", shown(h, "Credit Limit"));
            // 5,000,000 credit limit − 618,000 receivables = 4,382,000 remaining.
            assertEquals("4,382,000", shown(h, "Sisa Credit Limit"));
            HistoryCust1 profile = AppFlow.open(HistoryCust1.class);
            // TIMEIN holds a date and a time separated by one space; the profile shows only the
            // part after the space.
            assertEquals(q("SELECT TIMEIN FROM FCUSTCARD1 WHERE CUSTNO='C0001'").split(" ")[1],
                    shown(profile, com.solbetra.helper.Translate.translateObject.getTime_in()));
        }
    }

    @Test
    public void deliveryReasonIsSavedPerDocument() throws Exception {
        try (StubServer server = StubServer.start(false)) {
            ActivityController<Custcard_tabmenu> c = checkIn(server, "C0002");
            click((ListView) c.get().findViewById(R.id.listView1), "Info", "Delivery");
            Delivery d = AppFlow.next(c.get(), Delivery.class);
            // Document DN0003 is selected before the reason spinner is set, so the reason goes to
            // that document.
            click((ListView) d.findViewById(R.id.listView1), "Docno", "DN0003");
            ((Spinner) d.findViewById(R.id.spinner1)).setSelection(2); // 02 - DITOLAK PEMBELI
            // BtnSave1_Click and then BtnSave_Click are both pressed, in this order, before the
            // rows are read.
            d.BtnSave1_Click(null);
            d.BtnSave_Click(null);
            assertEquals("02", q("SELECT REASON FROM FDELIVER_D WHERE DOCNO='DN0003' AND PCODE='P003'"));
            assertEquals("02 - DITOLAK PEMBELI", AppFlow.cell(d.findViewById(R.id.listView1), 0, "Ket")); // the text chosen
            // Saving the delivery also sets the delivery card's TIMEOUT for this customer.
            assertTrue(q("SELECT TIMEOUT FROM FDELIVERCARD WHERE CUSTNO='C0002'").length() > 0);
        }
    }

    @Test
    public void deliveryCardNumberKeepsTheDaysRouteCounter() throws Exception {
        try (StubServer server = StubServer.start(false)) {
            ActivityController<Custcard_tabmenu> c = checkIn(server, "C0002");
            exec("UPDATE FPARAM SET RUTENO = '240105000'"); // the counter a download of the 5th sets
            click((ListView) c.get().findViewById(R.id.listView1), "Info", "Delivery");
            assertEquals("05001", q("SELECT DOCNO FROM FDELIVERCARD WHERE CUSTNO='C0002'"));
            // Opening Delivery raises the counter by one, 240105000 → 240105001, and the card's
            // DOCNO 05001 is the last five digits of the new value.
            assertEquals("240105001", q("SELECT RUTENO FROM FPARAM")); // the next number follows on
        }
    }

    @Test
    public void geotagSavesTheCustomerPosition() throws Exception {
        try (StubServer server = StubServer.start(false)) {
            ActivityController<Custcard_tabmenu> c = checkIn(server, "C0003");
            // Permission, location service, GPS provider and a simulated fix are all set before
            // Geolocation opens, so it can read this position.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                    android.Manifest.permission.ACCESS_FINE_LOCATION);
            LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication()
                    .getSystemService(android.content.Context.LOCATION_SERVICE);
            shadowOf(lm).setLocationEnabled(true);
            shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
            Location fix = new Location(LocationManager.GPS_PROVIDER);
            fix.setLatitude(-6.9094);
            fix.setLongitude(107.6188);
            shadowOf(lm).simulateLocation(fix);
            click((ListView) c.get().findViewById(R.id.listView1), "Info", "Geolocation");
            Geolocation g = AppFlow.next(c.get(), Geolocation.class);
            ((android.widget.CheckBox) g.findViewById(R.id.checkBox1)).setChecked(true);
            g.BtnPlace_Click(null);
            g.BtnExit_Click(null);
            // The coordinates are expected back exactly as simulated, as text in LA and LG.
            assertEquals("-6.9094", q("SELECT LA FROM FCUSTCARD1 WHERE CUSTNO='C0003'"));
            assertEquals("107.6188", q("SELECT LG FROM FCUSTCARD1 WHERE CUSTNO='C0003'"));
        }
    }
}
