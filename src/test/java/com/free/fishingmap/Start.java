/*
 * Sets up the served forecast and the location before launching MainActivity, then walks each
 * created page's view tree; it asserts nothing, so its output is only read by a person.
 */
package com.free.fishingmap;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.free.fishingmap.Activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

/**
 * The app's start under Robolectric, its host here: mvn -B test -Dtest=Start [-Dforecast=FILE]
 * [-Dlat=..] [-Dlon=..]. Serves the forecast file on localhost, launches MainActivity and prints
 * what the created pages show. Left out of the plain test run.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void start() throws Exception {
        // Without the system properties, the defaults are stubs/forecast.json as the body and
        // 47.61, -122.33 as the location.
        MockWebServer server = Launch.serve(new MockResponse()
                .setBody(Launch.read(System.getProperty("forecast", "stubs/forecast.json"))));
        // A lat or lon that is not a number makes parseDouble throw NumberFormatException, ending
        // the run.
        Launch.locate(Double.parseDouble(System.getProperty("lat", "47.61")),
                Double.parseDouble(System.getProperty("lon", "-122.33")));
        MainActivity activity = Launch.launch().get();
        // getLatestToast is null when no toast was shown, so a toast line appears only if launch
        // showed one.
        if (ShadowToast.getLatestToast() != null) {
            System.out.println("Toast: " + ShadowToast.getTextOfLatestToast());
        }
        for (Fragment page : activity.getSupportFragmentManager().getFragments()) {
            System.out.println("== " + page.getTag() + " " + page.getClass().getSimpleName());
            print(page.getView());
        }
        server.shutdown();
    }

    /**
     * Walks the tree depth first and prints nothing for null or views that match no branch.
     * RecyclerView is checked before ViewGroup because it is one; its rows are summed up by the
     * adapter's item count and not descended into. Only TextViews with an id print, as "entry
     * name: text", e.g. "d_temp: 16°C".
     */
    static void print(View view) {
        if (view instanceof RecyclerView) {
            System.out.println("hourly rows: " + ((RecyclerView) view).getAdapter().getItemCount());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        } else if (view instanceof TextView && view.getId() != View.NO_ID) {
            System.out.println(view.getResources().getResourceEntryName(view.getId()) + ": " + ((TextView) view).getText());
        }
    }
}
