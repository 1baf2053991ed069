/*
 * Drives the Informasi tab against a local stub server. Each test resets app state and logs in,
 * then opens a row of the tab by clicking it and following the intent the click starts. The inbox
 * test sends a server message through the GetInfoSR receiver, waits for the notification it
 * raises, and opens InfoSr from that notification before reading the inbox list. The performance
 * test puts sales figures in the server's store and an order in the app's database, then checks
 * the target row and the chart's saved series.
 */
package com.solbetra.eskacrm;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.widget.ListView;

import com.solbetra.AppFlow;
import com.solbetra.EskaTestRunner;
import com.solbetra.StubServer;
import com.solbetra.helper.App;
import com.solbetra.info.Performance;

import org.achartengine.model.CategorySeries;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;


/** J28 inbox and J29 performance, from the Informasi tab. */
@RunWith(EskaTestRunner.class)
public class InfoJobsTest {
    @Before
    public void setUp() throws Exception {
        // Every test starts from the state AppFlow.reset leaves and then logs in for itself.
        AppFlow.reset();
    }

    /** The Informasi row at {@code row}, opened as its click starts it. */
    static <T extends Activity> T openRow(int row, Class<T> screen) {
        // The screen is built from the started intent itself, so any extras the tab put on it
        // reach the screen, and a wrong row fails at the class-name check rather than later.
        Informasi tab = AppFlow.open(Informasi.class);
        shadowOf(tab.getListView()).performItemClick(row);
        Intent next = shadowOf(tab).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return AppFlow.open(screen, next);
    }

    @Test
    public void serverMessageReachesTheInbox() throws Exception {
        try (StubServer server = StubServer.start(false)) {
            AppFlow.login(server.url());
            Context app = RuntimeEnvironment.getApplication();
            NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
            // The receiver is called directly with an explicit intent, and its work may finish
            // later, so the next line waits until a notification exists.
            new GetInfoSR().onReceive(app, new Intent(app, GetInfoSR.class));
            AppFlow.waitUntil(() -> !shadowOf(nm).getAllNotifications().isEmpty());
            Notification n = shadowOf(nm).getAllNotifications().get(0);
            // The notification's content intent is the way into InfoSr, just as tapping the
            // notification would open it.
            AppFlow.open(InfoSr.class, shadowOf(n.contentIntent).getSavedIntent());

            InboxActivity inbox = openRow(0, InboxActivity.class);
            ListView list = inbox.findViewById(R.id.listView1);
            assertEquals(1, list.getAdapter().getCount());
            // The stub server holds one message, so the inbox has exactly one row.
            assertEquals("TARGET BULAN INI: 25 JUTA. SEMANGAT!", AppFlow.cell(list, 0, "message"));
        }
    }

    @Test
    public void performanceShowsTargetsAndChart() throws Exception {
        try (StubServer server = StubServer.start(false)) {
            // The month's sales figure is set in the server's store before login, because the app
            // gets the value through login.
            SQLiteDatabase store = SQLiteDatabase.openDatabase(new File(server.data, "store.db").getPath(), null,
                    SQLiteDatabase.OPEN_READWRITE);
            store.execSQL("UPDATE FPARAM SET TSALES = 5000000 WHERE SLSNO = ?", new Object[] {AppFlow.SLS}); // the month's sales
            store.close();
            AppFlow.login(server.url());
            // The order is written into the app's database after login, so it counts as today's
            // sales.
            App.getDatabase().execSQL("INSERT INTO FORDER_H (ORDERNO, SUBTOTALR) VALUES ('SO1', 2000000)"); // today's order
            Performance perf = openRow(1, Performance.class);
            ListView list = perf.findViewById(R.id.listView1);
            // The 25,000,000 target is shown with grouping commas.
            assertEquals("25,000,000", AppFlow.cell(list, 0, "Info"));
            perf.BtnPie_Click(null);
            Bundle state = new Bundle();
            // The chart is built from the intent BtnPie_Click started, and its series is read back
            // from the saved instance state under current_series.
            Robolectric.buildActivity(PerformanceChart.class, shadowOf(perf).getNextStartedActivity()).setup()
                    .saveInstanceState(state);
            CategorySeries slices = (CategorySeries) state.getSerializable("current_series");
            List<String> chart = new ArrayList<>();
            for (int i = 0; i < slices.getItemCount(); i++)
                chart.add(slices.getCategory(i) + "=" + (long) slices.getValue(i));
            // Each slice's share is its value over the 25,000,000 target: 5,000,000 is 20.00%,
            // 2,000,000 is 8.00%, and 20,000,000 (the target less the month's sales) is 80.00%.
            assertEquals("[Sales MTD (20.00%)=5000000, Penjualan (Rp) (8.00%)=2000000, Target MTD (80.00%)=20000000]",
                    chart.toString());
        }
    }
}
