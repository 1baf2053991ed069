/*
 * Runs each background job that login sets up, either as an alarm or as WorkManager work, by
 * calling its receiver or worker directly. It then checks the effects in the local database, the
 * stub server's upload log, notifications, started activities and the GPS log file. Each test logs
 * in against its own StubServer and seeds rows through db(). alarm() finds an armed PendingIntent
 * by its request code, and fire() runs that PendingIntent's receiver synchronously on the test
 * thread. Uploads may finish later, so their results are polled with AppFlow.waitUntil before the
 * server is queried.
 */
package com.solbetra.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.content.DialogInterface;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.Vibrator;

import androidx.work.Data;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.WorkerParameters;

import com.solbetra.AppFlow;
import com.solbetra.EskaTestRunner;
import com.solbetra.StubServer;
import com.solbetra.eskacrm.TimeVisit;
import com.solbetra.module.Dialog;
import com.solbetra.module.GblVariabel;
import com.solbetra.worker.autosend.Autosend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowAlertDialog;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

/** The background parts login starts (alarms, the worker), each run as its alarm/WorkManager would run it. */
@RunWith(EskaTestRunner.class)
public class BackgroundJobsTest {
    /**
     * The Robolectric application context. It is passed to every static helper, so alarms, system
     * services and shadows all refer to the same app.
     */
    private final Context ctx = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        AppFlow.reset();
    }


    /**
     * Builds a GPS fix stamped with the current time and feeds it to the shadow LocationManager.
     * The provider is enabled first, so code reading the last GPS location sees this fix.
     */
    public static void setLocation(Context ctx, double lat, double lng) {
        Location l = new Location(LocationManager.GPS_PROVIDER);
        l.setLatitude(lat);
        l.setLongitude(lng);
        l.setTime(System.currentTimeMillis());
        shadowOf(ctx.getSystemService(LocationManager.class)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(ctx.getSystemService(LocationManager.class)).simulateLocation(l);
    }

    /** The intent of the alarm login armed with this request code. */
    public static Intent alarm(Context ctx, int requestCode) {
        // Scans the alarms recorded by the shadow AlarmManager and returns the intent saved in the
        // first PendingIntent whose request code matches. Alarms without a PendingIntent
        // (operation null) are skipped. With no match the result is null.
        for (ScheduledAlarm a : shadowOf(ctx.getSystemService(AlarmManager.class)).getScheduledAlarms())
            if (a.operation != null && shadowOf(a.operation).getRequestCode() == requestCode)
                return shadowOf(a.operation).getSavedIntent();
        return null;
    }

    /** Runs the receiver that the alarm with this request code targets, as the alarm firing would. */
    public static void fire(Context ctx, int requestCode) throws Exception {
        // The alarm must already be armed: with no match i is null and getComponent throws. The
        // receiver class is created through its no-argument constructor and onReceive runs right
        // away on the calling thread.
        Intent i = alarm(ctx, requestCode);
        ((BroadcastReceiver) Class.forName(i.getComponent().getClassName()).newInstance()).onReceive(ctx, i);
    }

    /**
     * Opens the database file under the storage card path on every call and closes it in finally.
     * It returns the first column of the first row as a string, or null when there is no row or no
     * column. INSERT and UPDATE also go through rawQuery: moveToFirst is always evaluated, which
     * steps the statement, and because they return no columns the result is null.
     */
    static String db(String sql, String... args) {
        SQLiteDatabase d = SQLiteDatabase.openDatabase(GblVariabel.getStorageCard + "/EskaMobile/db/ESKA.db", null,
                SQLiteDatabase.OPEN_READWRITE);
        try (Cursor c = d.rawQuery(sql, args)) {
            return c.moveToFirst() && c.getColumnCount() > 0 ? c.getString(0) : null;
        } finally {
            d.close();
        }
    }

    /** A reason-not-visited card left by a finished visit to C0001, waiting to be sent. */
    static void pendingReason() {
        // KIRIM starts empty, and the sending tests wait for it to become K1. CDATE takes the
        // current transaction date.
        db("INSERT INTO FCUSTCARD (KIRIM, DOCNO, CUSTNO, NOTEC, CDATE, STATUS) VALUES ('', 'NE001', 'C0001', 'R01', ?, 'B')",
                GblVariabel.strTgltrans);
        db("UPDATE FRUTE SET ST_VISIT = 'S' WHERE CUSTNO = 'C0001'");
    }

    /**
     * Checks that login arms request code 200000 for ServiceAutoSend, and that firing it uploads
     * the pending reason card to sendReason.php.
     */
    @Test
    public void autoSendAlarmUploadsPendingReason() throws Exception {
        try (StubServer server = StubServer.start(false)) {
            AppFlow.login(server.url());
            assertEquals(ServiceAutoSend.class.getName(), alarm(ctx, 200000).getComponent().getClassName());
            pendingReason();
            fire(ctx, 200000);
            // The poll ends once the card's KIRIM reads exactly K1.
            AppFlow.waitUntil(() -> "K1".equals(db("SELECT KIRIM FROM FCUSTCARD WHERE DOCNO = 'NE001'")));
            // the worker login enqueued may send it too: at least one upload
            assertEquals("1", server.scalar("SELECT COUNT(*) > 0 FROM SRV_UPLOAD WHERE PATH LIKE '%sendReason.php'"
                    + " AND FIELDS LIKE '%C0001%'"));
        }
    }

    /**
     * Two finished visits, each with an order header and a customer card already at KIRIM 'A'. One
     * alarm run must upload both orders.
     */
    @Test
    public void autoSendAlarmUploadsEachPendingOrder() throws Exception {
        try (StubServer server = StubServer.start(false)) {
            AppFlow.login(server.url());
            for (String c : new String[] {"C0001", "C0002"}) {
                // The DOCNO of the card equals the ORDERNO of the header, e.g. SOC0001 for C0001,
                // which ties each card to its order.
                db("INSERT INTO FCUSTCARD (KIRIM, DOCNO, CUSTNO, NOTEC, CDATE, STATUS) VALUES ('A', ?, ?, '', ?, 'S')",
                        "SO" + c, c, GblVariabel.strTgltrans);
                db("INSERT INTO FORDER_H (ORDERNO, CUSTNO, SLSNO) VALUES (?, ?, 'S001')", "SO" + c, c);
                db("UPDATE FRUTE SET ST_VISIT = 'S' WHERE CUSTNO = ?", c);
            }
            fire(ctx, 200000); // one task per order, each with its own document
            // GROUP_CONCAT with an empty separator joins the KIRIM of both SOC cards, so KK
            // appears only when both rows have reached K.
            AppFlow.waitUntil(() -> "KK".equals(db("SELECT GROUP_CONCAT(KIRIM, '') FROM FCUSTCARD WHERE DOCNO LIKE 'SOC%'")));
            // For each customer, the upload FIELDS must contain the FORDERH record carrying that
            // customer's own order number.
            for (String c : new String[] {"C0001", "C0002"})
                assertEquals(c, "1", server.scalar("SELECT COUNT(*) > 0 FROM SRV_UPLOAD WHERE PATH LIKE '%sendOrder.php'"
                        + " AND FIELDS LIKE ?", "%08FORDERH|SO" + c + "|%"));
        }
    }

    @Test
    public void autosendWorkerEnqueuedAtLoginSends() throws Exception {
        try (StubServer server = StubServer.start(false)) {
            AppFlow.login(server.url());
            // Login must have enqueued exactly one unique work chain named BACKGROUND_WORKER,
            // tagged with the Autosend class name.
            List<WorkInfo> work = WorkManager.getInstance(ctx).getWorkInfosForUniqueWork("BACKGROUND_WORKER")
                    .get(10, TimeUnit.SECONDS);
            assertEquals(1, work.size());
            assertTrue(work.get(0).getTags().contains(Autosend.class.getName()));
            pendingReason();
            // Parameters are built by hand with a direct executor (Runnable::run) so the worker
            // can be constructed outside WorkManager. doWork then runs synchronously here.
            WorkerParameters p = new WorkerParameters(UUID.randomUUID(), Data.EMPTY, Collections.emptyList(),
                    new WorkerParameters.RuntimeExtras(), 0, Runnable::run, null, null, null, null);
            new Autosend(ctx, p).doWork();
            AppFlow.waitUntil(() -> "K1".equals(db("SELECT KIRIM FROM FCUSTCARD WHERE DOCNO = 'NE001'")));
        }
    }

    /**
     * The first firing happens while location is on and must post no notification. After location
     * is turned off, the second firing must post one and vibrate for 3000 ms.
     */
    @Test
    public void gpsAlarmWarnsOnlyWhileLocationIsOff() throws Exception {
        try (StubServer server = StubServer.start(false)) {
            AppFlow.login(server.url());
            NotificationManager nm = ctx.getSystemService(NotificationManager.class);
            fire(ctx, 222221);
            assertEquals(0, shadowOf(nm).size());
            shadowOf(ctx.getSystemService(LocationManager.class)).setLocationEnabled(false);
            fire(ctx, 222221);
            assertEquals(1, shadowOf(nm).size());
            assertEquals(3000, shadowOf(ctx.getSystemService(Vibrator.class)).getMilliseconds());
        }
    }

    /**
     * Request code 222224 must target ServiceTransBank. The test sets FLAG_INOUT 'O' and
     * CASH_ONHAND 1000000 in FPARAM. With FAR at 900000 no screen starts; after a further 200000
     * (1100000 in total), Dialog is started.
     */
    @Test
    public void transBankAlarmOpensCashLimitNoticeAboveLimit() throws Exception {
        try (StubServer server = StubServer.start(false)) {
            AppFlow.login(server.url());
            assertEquals(ServiceTransBank.class.getName(), alarm(ctx, 222224).getComponent().getClassName());
            db("UPDATE FPARAM SET FLAG_INOUT = 'O', CASH_ONHAND = 1000000");
            db("INSERT INTO FAR (INVNO, CUSTNO, CASTAMOUNT) VALUES ('INV0001', 'C0001', 900000)");
            // getNextStartedActivity removes entries from the app-wide queue, so draining it here
            // leaves only the starts caused by the next fire.
            while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) { }
            fire(ctx, 222224);
            assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
            db("INSERT INTO FAR (INVNO, CUSTNO, CASTAMOUNT) VALUES ('INV0002', 'C0002', 200000)");
            fire(ctx, 222224);
            Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertNotNull(started);
            assertEquals(Dialog.class.getName(), started.getComponent().getClassName());
        }
    }

    /**
     * Confirming the start-visit dialog and then firing request code 55555 must set FLAG_SETVISIT
     * to Y. It must also upload once to setVisit.php and write the simulated fix into the day's
     * GPS log.
     */
    @Test
    public void startVisitLogsPositionAndReportsVisitTime() throws Exception {
        try (StubServer server = StubServer.start(false)) {
            AppFlow.login(server.url());
            setLocation(ctx, -6.91, 107.61);
            AppFlow.open(TimeVisit.class).showDialogStartVisit();
            ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // Runs the main-looper tasks posted by the button click before the alarm fires.
            shadowOf(Looper.getMainLooper()).idle();
            fire(ctx, 55555);
            AppFlow.waitUntil(() -> "Y".equals(db("SELECT FLAG_SETVISIT FROM FPARAM")));
            assertEquals("1", server.scalar("SELECT COUNT(*) FROM SRV_UPLOAD WHERE PATH LIKE '%setVisit.php'"));
            // The log file name ends with the transaction date without dashes, e.g. 2024-01-10
            // becomes 20240110.
            String log = new String(Files.readAllBytes(Paths.get(GblVariabel.getStorageCard, "EskaMobile", "logGPS",
                    "GPS_D01_S001_" + GblVariabel.strTgltrans.replace("-", "") + ".txt")));
            assertTrue(log, log.contains("|-6.91|107.61||80"));
        }
    }

    /**
     * Same flow without setLocation, so no fix exists.
     */
    @Test
    public void gpsCaptureWithoutAFixLogsNoPosition() throws Exception {
        try (StubServer server = StubServer.start(false)) {
            AppFlow.login(server.url());
            AppFlow.open(TimeVisit.class).showDialogStartVisit();
            ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            fire(ctx, 55555);                                    // no fix yet: the position is "0.0"
            java.io.File log = Paths.get(GblVariabel.getStorageCard, "EskaMobile", "logGPS",
                    "GPS_D01_S001_" + GblVariabel.strTgltrans.replace("-", "") + ".txt").toFile();
            // The test passes when the log is missing, or when it exists but holds no zero
            // coordinates.
            assertFalse(log.exists() && new String(Files.readAllBytes(log.toPath())).contains("|0.0|0.0|"));
        }
    }
}
