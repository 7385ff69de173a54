/*
 * Robolectric tests of MainActivity's start. One test goes through a local server and a fake GPS
 * fix to a filled first page. The other walks the refused-permission, no-location and
 * failed-request paths, each of which ends in its own Toast.
 */
package com.free.fishingmap.Activities;

import android.Manifest;
import android.view.View;

import com.free.fishingmap.Launch;
import com.free.fishingmap.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startFetchesTheForecastForThePhonesPlaceAndShowsTodaysPage() throws Exception {
        // The server and the fix must be in place before launch, because onCreate reads the URL
        // setting and the last fix straight away.
        MockWebServer server = Launch.serve(Launch.json(Launch.sample()));
        Launch.locate(47.61, -122.33);

        MainActivity activity = Launch.launch().get();

        // Latitude comes before longitude in the request path.
        assertEquals("/forecast/YOUR_DARK_SKY_KEY/47.61,-122.33", server.takeRequest().getPath());
        View today = Launch.page(activity, 0).getView();
        // Geocoder finds no locality in this test, so the name falls back to the coordinates.
        assertEquals("47.61, -122.33", Launch.text(today, R.id.location));
        assertEquals("61°F", Launch.text(today, R.id.d_temp));
        server.shutdown();
    }

    @Test
    public void noPermissionNoLocationOrAFailedRequestShowAToastAndNoPages() throws Exception {
        MainActivity refused = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertArrayEquals(new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION},
                shadowOf(refused).getLastRequestedPermission().requestedPermissions);
        // -1 is PERMISSION_DENIED; the activity ignores the array and finds the permission still
        // missing.
        refused.onRequestPermissionsResult(1, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, new int[]{-1});
        assertEquals("The forecast needs the location permission", ShadowToast.getTextOfLatestToast());

        // Fine permission is now held, but no fix is set on either provider, so getLocation stops
        // at its Toast.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals("No location found", ShadowToast.getTextOfLatestToast());

        // A 500 answer reaches onResponse rather than onFailure, and the pager keeps no adapter.
        MockWebServer server = Launch.serve(new MockResponse().setResponseCode(500));
        Launch.locate(1.5, 2.25);
        MainActivity failed = Launch.launch().get();
        assertEquals("Forecast failed: 500", ShadowToast.getTextOfLatestToast());
        assertNull(failed.viewPager.getAdapter());
        server.shutdown();
    }
}
