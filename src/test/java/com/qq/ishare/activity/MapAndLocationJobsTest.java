/*
 * Exercises the app's location features through its screens: choosing a nearby place while posting
 * a share, opening a share's place on the map, and the weather line on the home screen. Each test
 * sets a position through two system properties, logs in through the inherited helpers, drives the
 * views with taps and swipes, and then checks the screens. Where the result lands on the server
 * side, it also reads that state through reflection. Results that come asynchronously are awaited
 * rather than read at once. The @After hook clears the position so that no test inherits
 * another's.
 */
package com.qq.ishare.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.qq.ishare.IShareApplication;
import com.qq.ishare.R;
import com.qq.ishare.component.TitleButton;
import com.qq.ishare.manager.LBSManager;
import com.qq.ishare.model.IShareFeedDetailInfo;
import com.tencent.mapapi.route.MapState;
import com.tencent.mapapi.service.PoiOverlay;
import com.tencent.mapapi.tiles.GeoPoint;
import com.tencent.mapapi.tiles.MapView;
import com.tencent.mapapi.tiles.OverlayItem;

import GardaNix.ShareInfo;
import GardaNix.Weather;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.TreeMap;

import org.junit.After;
import org.junit.Test;

/** The map and location jobs: a nearby place when posting, a share's place on the map, the weather on home. */
public class MapAndLocationJobsTest extends AppHost {
    @After
    public void noPosition() {
        System.clearProperty("lbs.latitude");
        System.clearProperty("lbs.longitude");
    }

    /**
     * Takes decimal degrees as strings, such as "22.279" and "114.172".
     */
    private static void moveTo(String lat, String lon) {
        System.setProperty("lbs.latitude", lat);
        System.setProperty("lbs.longitude", lon);
    }

    /** Logs in and returns the home pane once it shows the feed. */
    private static HomeActivity home(String account, String password) throws Exception {
        return home(loginToMain(account, password).get());
    }

    /**
     * getDeclaredMethod looks only at the runtime class's own methods, not inherited ones, and
     * setAccessible lets private ones be called.
     */
    private static Object call(Object o, String name, Class<?>[] types, Object... args) throws Exception {
        Method m = o.getClass().getDeclaredMethod(name, types);
        m.setAccessible(true);
        return m.invoke(o, args);
    }

    @Test
    public void picksANearbyPlaceNearestFirstAndPostsIt() throws Exception {
        moveTo("22.279", "114.172");
        home("200001", "alice123");
        ShareActivity share = open(ShareActivity.class, new Intent());
        dismissGuide(share.findViewById(R.id.share_guide));
        ((EditText) share.findViewById(R.id.share_edit_summary)).setText("Picked a place");
        // The first child of the menu bar's info group opens the place picker, whose starting
        // intent is captured for passing the result back.
        tap(((ViewGroup) share.findViewById(R.id.share_menubar_menuinfo)).getChildAt(0));
        Intent toPlaces = awaitStarted(ShareLBSActivity.class);
        ShareLBSActivity places = open(ShareLBSActivity.class, toPlaces);
        ListView list = (ListView) places.findViewById(R.id.poi_list);
        // Waits both for data and for at least three laid-out rows, since shownRow reads rows as
        // they are rendered.
        await(() -> list.getAdapter().getCount() > 0 && list.getChildCount() >= 3);
        // within the 1000 m asked for, 151 m, 454 m and 753 m away; the farther ones are left out
        assertEquals(3, list.getAdapter().getCount());
        String[] names = new String[3];
        View[] rows = new View[3];
        for (int i = 0; i < 3; i++) {
            rows[i] = shownRow(list, i);
            names[i] = ((TextView) rows[i].findViewById(R.id.name_text_id)).getText().toString();
        }
        assertArrayEquals(new String[] { "Lockhart Road Noodles", "Wan Chai Tram Stop", "Southorn Garden" }, names);

        // Index 1 is the second-nearest place, so the assertion below expects that name rather
        // than the first one.
        tap(shownRow(list, 1));
        assertTrue(places.isFinishing());
        // The picker's result is handed back to the share screen by hand, using the picker's own
        // result code and intent.
        shadowOf(share).receiveResult(toPlaces, shadowOf(places).getResultCode(), shadowOf(places).getResultIntent());
        assertEquals("Wan Chai Tram Stop", share.menuBar.getVenueName());
        tap(((TitleButton) share.findViewById(R.id.share_button_ok)).getRightButton());
        // The lambda yields null until the newest stored share carries the typed text, which keeps
        // the await going.
        ShareInfo posted = await(() -> {
            Object s = ((TreeMap<?, ?>) field(field(server, "state"), "shares")).lastEntry().getValue();
            ShareInfo info = (ShareInfo) field(s, "info");
            return "Picked a place".equals(info.strTextContent) ? info : null;
        });
        assertEquals("Wan Chai Tram Stop", posted.strAddr);
        // Stored coordinates are degrees times one million, so 22.276° is stored as 22276000.
        assertEquals(22276000, posted.stGps.iLat);
        assertEquals(114175000, posted.stGps.iLon);
    }

    @Test
    public void showsASharesPlaceCentredWithItsMarkerAndZooms() throws Exception {
        HomeActivity home = home("200001", "alice123");
        ListView feed = (ListView) home.findViewById(R.id.home_list);
        // Yields the row index of the feed item titled "Morning walk", or null while it has not
        // loaded yet.
        int row = await(() -> {
            for (int i = 0; i < home.feedAdapter.getCount(); i++) {
                if ("Morning walk".equals(((IShareFeedDetailInfo) home.feedAdapter.getItem(i)).feed.content)) {
                    return i;
                }
            }
            return null;
        });
        View place = shownRow(feed, row).findViewById(R.id.lbs_tag_container);
        assertEquals(View.VISIBLE, place.getVisibility());
        assertEquals("Victoria Park", ((TextView) place.findViewById(R.id.personal_item_pop_content)).getText().toString());
        dismissGuide(home.guideView);
        tap(place);
        ShowLBSActivity map = open(ShowLBSActivity.class, awaitStarted(ShowLBSActivity.class));

        assertEquals("Victoria Park", ((TextView) map.findViewById(R.id.title_show_lbs).findViewById(R.id.title)).getText().toString());
        MapView mapView = (MapView) map.findViewById(R.id.show_lbs_mapview);
        // The place's marker overlay is taken as the last overlay on the map.
        PoiOverlay marker = (PoiOverlay) mapView.getOverlays().get(mapView.getOverlays().size() - 1);
        assertEquals(1, marker.size());
        assertEquals("Victoria Park", marker.getItem(0).getTitle());
        assertEquals(new GeoPoint(22282000, 114190000), marker.getItem(0).getPoint());
        // A tolerance of 50 in E6 units is 0.00005 degrees around the share's point.
        await(() -> Math.abs(mapView.getMapCenter().getLatitudeE6() - 22282000) < 50
                && Math.abs(mapView.getMapCenter().getLongitudeE6() - 114190000) < 50);

        MapState engine = (MapState) field(mapView, "engine");
        // Zooming starts only after panning has stopped, so the zoom checks are not mixed up with
        // the centring move.
        await(() -> !engine.panning);

        // One zoom in followed by two zoom outs nets one level below the start, for example 15
        // then 16 then 14, and the centre must stay within 100 E6 units.
        int zoom = mapView.getZoomLevel();
        int[] at = new int[2];
        mapView.getLocationInWindow(at);
        swipe(mapView.getRootView(), at[0] + 100, at[1] + 100, 0); // a touch on the map shows its zoom buttons
        tap(zoomButton(mapView, "zoomIn"));
        await(() -> mapView.getZoomLevel() == zoom + 1);
        tap(zoomButton(mapView, "zoomOut"));
        tap(zoomButton(mapView, "zoomOut"));
        await(() -> mapView.getZoomLevel() == zoom - 1);
        assertEquals(22282000, mapView.getMapCenter().getLatitudeE6(), 100);
        assertEquals(114190000, mapView.getMapCenter().getLongitudeE6(), 100);
    }

    private static View zoomButton(MapView mapView, String name) {
        // The buttons are found by the framework's own "zoomIn" and "zoomOut" id names, not by app
        // resource ids.
        return mapView.findViewById(Resources.getSystem().getIdentifier(name, "id", "android"));
    }

    @Test
    public void anItemWithoutAMarkerHasNoneInAnyState() {
        // With no marker given, asking for the focused state's marker still yields null.
        assertNull(new OverlayItem(new GeoPoint(22279000, 114172000), "Place", "").getMarker(OverlayItem.ITEM_STATE_FOCUSED_MASK));
    }

    @Test
    public void homeShowsTheWeatherOfTheSetPositionAndFollowsAMove() throws Exception {
        moveTo("22.282", "114.19");
        HomeActivity home = home("200001", "alice123");
        TextView weather = (TextView) field(home, "weatherText");
        // Computed from the server's own state instead of being hard-coded, so the expected line
        // matches whatever day the test runs on.
        String hongKong = serverWeather(22282000, 114190000);
        await(() -> hongKong.equals(weather.getText().toString()));
        // the new-message banner that a login brings covers no part of it
        await(() -> home.messageLayout.isShown());
        Rect shown = new Rect();
        Rect banner = new Rect();
        // getGlobalVisibleRect returns false for a view that is not on screen, so all three
        // conditions must hold before the rectangles are compared.
        assertTrue(weather.isShown() && weather.getGlobalVisibleRect(shown) && home.messageLayout.getGlobalVisibleRect(banner));
        assertFalse(Rect.intersects(shown, banner));

        // half an hour later, in Beijing: the app's timer refreshes the weather from a new fix
        moveTo("39.9", "116.4");
        LBSManager lbs = IShareApplication.getInstance().getLbsManager();
        Field fixTime = LBSManager.class.getDeclaredField("lastPositionTime");
        fixTime.setAccessible(true);
        // Moves the last fix back by 1,800,000 ms, which is 30 minutes, so the weather task treats
        // it as old; running the task directly stands in for waiting on its timer.
        fixTime.setLong(lbs, fixTime.getLong(lbs) - 30 * 60 * 1000);
        ((Runnable) field(lbs, "weatherTask")).run();
        String beijing = serverWeather(39900000, 116400000);
        // The two positions must give different lines, or the later await would pass without any
        // refresh.
        assertNotEquals(hongKong, beijing);
        await(() -> beijing.equals(weather.getText().toString()));
    }

    /** The weather line that the stand-in's answer for this position gives. */
    private static String serverWeather(int lat, int lon) throws Exception {
        Object state = field(server, "state");
        Object city = call(state, "nearest", new Class<?>[] { int.class, int.class }, lat, lon);
        Weather w = (Weather) call(state, "weather", new Class<?>[] { city.getClass(), long.class }, city,
                System.currentTimeMillis() / 86400000L);
        // Produces a line such as "City Sunny 20~28℃", in the form the home screen is expected to
        // show.
        return w.sCity + " " + w.sStatus + " " + w.iMinTemperature + "~" + w.iMaxTemperature + "℃";
    }
}
