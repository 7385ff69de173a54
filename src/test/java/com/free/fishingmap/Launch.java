/*
 * Tests call these in the order serve, locate, launch, then page, text and row. onCreate reads the
 * server URL setting and the last GPS fix at once, so serve and locate must come first. launch
 * waits for the asynchronous forecast by idling the main looper. sample and plainHours build a
 * fresh RootObject on each call, so a test may edit it before serving.
 */
package com.free.fishingmap;

import android.Manifest;
import android.app.Application;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.free.fishingmap.Activities.MainActivity;
import com.free.fishingmap.Activities.app;
import com.free.fishingmap.DarkSkyModel.Datum2;
import com.free.fishingmap.DarkSkyModel.RootObject;
import com.google.gson.Gson;
import com.squareup.picasso.PicassoProvider;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Does the host's part of a start: serves a forecast on this machine, grants the location
 * permission, gives the phone a location and launches MainActivity as its launcher would.
 */
public class Launch {
    public static String read(String file) throws IOException {
        // The path is relative to the test process's working directory.
        return new String(Files.readAllBytes(Paths.get(file)), "UTF-8");
    }

    public static RootObject sample() throws IOException {
        return new Gson().fromJson(read("stubs/forecast.json"), RootObject.class);
    }

    /** The sample with every hour plain: UV 0, 1013 hPa, wind 10 and cloudy. */
    public static RootObject plainHours() throws IOException {
        // Only the hourly data changes; the current and daily blocks stay as in the sample.
        RootObject forecast = sample();
        for (Datum2 hour : forecast.hourly.data) {
            hour.uvIndex = 0;
            hour.pressure = 1013;
            hour.windSpeed = 10;
            hour.icon = "cloudy";
        }
        return forecast;
    }

    public static MockResponse json(RootObject forecast) {
        // Gson writes the possibly edited object back to JSON, so the served body carries a test's
        // changes.
        return new MockResponse().setBody(new Gson().toJson(forecast));
    }

    /** Serves the response and points the dark_sky_url setting at it. */
    public static MockWebServer serve(MockResponse response) throws IOException {
        MockWebServer server = new MockWebServer();
        // Exactly one response is queued, for the single forecast request of one launch.
        server.enqueue(response);
        server.start();
        // commit writes synchronously, so the setting is in place before the activity builds
        // Retrofit; url("/") ends in the slash that a Retrofit base URL needs.
        app.getPrefs.edit().putString("dark_sky_url", server.url("/").toString()).commit();
        return server;
    }

    public static void locate(double latitude, double longitude) {
        Application application = RuntimeEnvironment.getApplication();
        // Fine location is the permission MainActivity checks.
        shadowOf(application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        // A GPS fix means the activity never falls back to the network provider.
        shadowOf((LocationManager) application.getSystemService(Application.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, location);
    }

    /** Launches MainActivity and waits until it shows its pages or a Toast. */
    public static ActivityController<MainActivity> launch() throws InterruptedException {
        // Robolectric doesn't start content providers by itself, and Picasso takes its context
        // from this one.
        Robolectric.setupContentProvider(PicassoProvider.class);
        // Clears earlier Toasts, so the wait below stops only on a Toast from this launch.
        ShadowToast.reset();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        ViewPager pager = controller.get().findViewById(R.id.pager);
        // Polls up to 500 times about 10 ms apart, about 5 s in all: Retrofit posts its callback
        // to the main looper, and idling runs it.
        for (int i = 0; i < 500 && pager.getAdapter() == null && ShadowToast.getLatestToast() == null; i++) {
            Thread.sleep(10);
            idle();
        }
        // One more idle lets the adapter create its first pages.
        idle();
        return controller;
    }

    public static void idle() {
        // Advances the main looper's clock by 100 ms, running every task due in that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** The page that the pager holds at this position, once created. */
    public static Fragment page(MainActivity activity, int position) {
        ((ViewPager) activity.findViewById(R.id.pager)).setCurrentItem(position);
        // Setting the current item and idling makes the adapter create the page if it doesn't
        // exist yet.
        idle();
        // FragmentPagerAdapter tags its pages "android:switcher:" plus the pager id and position;
        // the result is null if the page wasn't created.
        return activity.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.pager + ":" + position);
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** A text of the hourly list's row at this position. */
    public static String row(View page, int position, int id) {
        RecyclerView list = page.findViewById(R.id.hourly_forecast);
        // Null for a row that isn't laid out, so only rows within the list's visible height can be
        // read.
        return text(list.findViewHolderForAdapterPosition(position).itemView, id);
    }
}
