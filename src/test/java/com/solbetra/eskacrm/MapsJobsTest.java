/*
 * Runs the Transaksi tab's map screens against the stub server with the device fixed at -6.9100,
 * 107.6100. Each test opens a tab row by clicking it and following the started intent. Row 1 is
 * the coverage map with its markers. Row 2 is the destination list, which is sorted by distance
 * and whose pick sets the active customer. Row 3 is directions, which run through the steps screen
 * to a route map of pins. The last test checks that directions still open with location turned
 * off.
 */
package com.solbetra.eskacrm;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.widget.ListView;
import android.widget.Spinner;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapFragment;
import com.google.android.gms.maps.model.Marker;
import com.solbetra.AppFlow;
import com.solbetra.EskaTestRunner;
import com.solbetra.StubServer;
import com.solbetra.transaction.GetDirection;
import com.solbetra.transaction.GetDirectionService;
import com.google.android.maps.MapView;
import com.google.android.maps.Overlay;
import com.google.android.maps.OverlayItem;
import com.solbetra.entity.Obj_EPARAM;
import com.solbetra.entity.Obj_EVISIT;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.List;

/** J27 maps: coverage, destination and directions, from the Transaksi tab. */
@RunWith(EskaTestRunner.class)
public class MapsJobsTest {
    @Before
    public void setUp() throws Exception {
        // After the reset, both the GPS and the network provider are enabled and report the same
        // point, so whichever provider a screen asks gives -6.9100, 107.6100.
        AppFlow.reset();
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.LOCATION_SERVICE);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(-6.9100);
        here.setLongitude(107.6100);
        for (String p : new String[] {LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            shadowOf(lm).setProviderEnabled(p, true);
            here.setProvider(p);
            // Each provider gets its own copy of the location, because the shared object's
            // provider name is changed again on the next pass.
            shadowOf(lm).simulateLocation(new Location(here));
        }
    }

    /**
     * The tab is passed in, so one test can open several of its rows in turn.
     */
    static <T extends Activity> T openRow(Transaksi tab, int row, Class<T> screen) {
        shadowOf(tab.getListView()).performItemClick(row);
        Intent next = shadowOf(tab).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return AppFlow.open(screen, next);
    }

    @Test
    public void coverageMarksCustomersAndDestinationListsNearestFirst() throws Exception {
        try (StubServer server = StubServer.start(false)) {
            AppFlow.login(server.url());
            Transaksi tab = AppFlow.open(Transaksi.class);
            OverviewMaps maps = openRow(tab, 1, OverviewMaps.class);
            // Idling the main looper lets the map fragment attach before its map is requested. The
            // callback stores the map in a one-slot array because a lambda cannot assign a local
            // variable.
            shadowOf(Looper.getMainLooper()).idle();
            GoogleMap[] map = new GoogleMap[1];
            ((MapFragment) maps.getFragmentManager().findFragmentById(R.id.map)).getMapAsync(m -> map[0] = m);
            // This second idle delivers the getMapAsync callback, and only after it is map[0] set.
            shadowOf(Looper.getMainLooper()).idle();
            List<String> titles = new ArrayList<>();
            for (Marker m : map[0].getMarkers()) titles.add(m.getTitle());
            // There are five markers, one more than the four destinations the list below shows.
            assertEquals("[TOKO SUMBER REJEKI, WARUNG BAROKAH, MINIMARKET CERIA, TOKO MAKMUR JAYA, TOKO SEHAT SELALU]",
                    titles.toString());
            // These buttons are only called to show they run; nothing is asserted about the map
            // type.
            maps.BtnSatelit_Click(null);                                // the map-type buttons
            maps.BtnStreet_Click(null);

            // A start visit at the fixed position is recorded before the destination list opens.
            new Obj_EVISIT().createTimeVisit("", "0", "-6.9100", "107.6100", ""); // the day's start (TimeVisit GO)
            ListDestination dest = openRow(tab, 2, ListDestination.class);
            ListView list = dest.findViewById(R.id.listView1);
            List<String> order = new ArrayList<>();
            for (int i = 0; i < list.getAdapter().getCount(); i++)
                order.add(AppFlow.cell(list, i, "Info") + " " + AppFlow.cell(list, i, "Ket"));
            // The list is nearest first from -6.9100, 107.6100: C0003 at 0.97 km, then C0004,
            // C0001 and C0002 at 1.33, 1.35 and 2.06 km.
            assertEquals("[C0003 0.97 KM, C0004 1.33 KM, C0001 1.35 KM, C0002 2.06 KM]", order.toString());
            // Clicking the first row asks for confirmation. The positive button then makes C0003
            // the active customer, which the stored parameters and its route flag 'A' show.
            shadowOf(list).performItemClick(0);
            ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            Obj_EPARAM param = new Obj_EPARAM();
            param.getData();
            assertEquals("C0003", param.getActCust());
            try (Cursor c = param.runSQLtoCursor("SELECT TP FROM FRUTE WHERE CUSTNO = 'C0003'", null)) {
                c.moveToFirst();
                assertEquals("A", c.getString(0));
            }
        }
    }

    @Test
    public void destinationListsACustomerWithoutCoordinates() throws Exception {
        try (StubServer server = StubServer.start(false)) {
            AppFlow.login(server.url());
            // C0002 has no longitude, yet it is still listed, so the count stays at four rows.
            new Obj_EPARAM().runSQL("UPDATE FCUSTMST SET LG = '' WHERE CUSTNO = 'C0002'"); // longitude missing
            new Obj_EVISIT().createTimeVisit("", "0", "-6.9100", "107.6100", "");
            ListDestination dest = openRow(AppFlow.open(Transaksi.class), 2, ListDestination.class);
            assertEquals(4, ((ListView) dest.findViewById(R.id.listView1)).getAdapter().getCount());
        }
    }

    @Test
    public void directionsListTheStepsAndPinTheRoute() throws Exception {
        try (StubServer server = StubServer.start(true)) { // the directions call has no port: 80
            AppFlow.login(server.url());
            GetDirection dir = openRow(AppFlow.open(Transaksi.class), 3, GetDirection.class);
            ((Spinner) dir.findViewById(R.id.spinner1)).setSelection(1); // C0001
            ((Spinner) dir.findViewById(R.id.spinner2)).setSelection(3); // C0003
            // BtnProses asks for confirmation. After the positive click and an idle, the next
            // started activity is the steps screen.
            dir.BtnProses(null);
            ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            GetDirectionService steps = AppFlow.open(GetDirectionService.class, shadowOf(dir).getNextStartedActivity());
            ListView list = steps.findViewById(R.id.listView1);
            // The steps arrive after the screen opens, so the test waits for the list's adapter to
            // be set.
            AppFlow.waitUntil(() -> list.getAdapter() != null);
            assertEquals(4, list.getAdapter().getCount());
            // The stub's directions answer has four steps, and the first row's text is checked as
            // it is shown.
            assertEquals("Lurus 1 dari 4", AppFlow.cell(list, 0, "Info"));

            steps.BtnMaps(null);
            OverviewMapsGetDirection map = AppFlow.open(OverviewMapsGetDirection.class,
                    shadowOf(steps).getNextStartedActivity());
            List<String> pins = new ArrayList<>();
            // Only Markers overlays carry pins. createItem(i) builds each item so its title and
            // point can be read.
            for (Overlay o : ((MapView) map.findViewById(R.id.myMapView)).getOverlays())
                if (o instanceof Markers)
                    for (int i = 0; i < ((Markers) o).size(); i++) {
                        OverlayItem item = ((Markers) o).createItem(i);
                        // Latitudes are read in microdegrees, so C0001's -6.9218 appears as
                        // -6921800.
                        pins.add(item.getTitle() + "@" + item.getPoint().getLatitudeE6());
                    }
            // Start at C0001 (-6.9218), a pin at each step's start, the last step's end and Finish at C0003 (-6.9094)
            assertEquals("[Start@-6921800, 1@-6918700, 2@-6915599, 3@-6912500, 4@-6909400, Finish@-6909400]", pins.toString());
        }
    }

    /** With every location provider off, Direction still opens and asks to route between two customers. */
    @Test
    public void directionsOpenWithLocationOff() throws Exception {
        try (StubServer server = StubServer.start(false)) {
            AppFlow.login(server.url());
            LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication()
                    .getSystemService(Context.LOCATION_SERVICE);
            shadowOf(lm).setLocationEnabled(false); // location off: no provider is usable
            GetDirection dir = openRow(AppFlow.open(Transaksi.class), 3, GetDirection.class); // used to crash
            ((Spinner) dir.findViewById(R.id.spinner1)).setSelection(1); // C0001
            ((Spinner) dir.findViewById(R.id.spinner2)).setSelection(3); // C0003
            dir.BtnProses(null);
            // The test passes once the confirmation dialog shows, so asking for the route needs no
            // location provider.
            assertEquals(true, ShadowAlertDialog.getLatestDialog().isShowing());
        }
    }
}
