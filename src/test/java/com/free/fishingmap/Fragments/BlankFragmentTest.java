/*
 * Robolectric tests of the later-day pages. They cover tomorrow's header texts and charts, how
 * many hourly rows each day gets and where they start in the served list, and how a short day is
 * topped up with hours from the forecast's start. They also check that pages survive a recreated
 * activity. Each test serves its forecast from a local server, which is shut down afterwards.
 */
package com.free.fishingmap.Fragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.ads.AdView;
import com.free.fishingmap.Activities.MainActivity;
import com.free.fishingmap.DarkSkyModel.Datum2;
import com.free.fishingmap.DarkSkyModel.RootObject;
import com.free.fishingmap.Launch;
import com.free.fishingmap.R;
import com.github.mikephil.charting.charts.LineChart;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import okhttp3.mockwebserver.MockWebServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class BlankFragmentTest {
    MockWebServer server;

    /**
     * Serves the given forecast, places the phone and launches, returning once the pager has its
     * adapter or a Toast shows.
     */
    MainActivity launch(RootObject forecast) throws Exception {
        server = Launch.serve(Launch.json(forecast));
        Launch.locate(47.61, -122.33);
        return Launch.launch().get();
    }

    @After
    public void stopServer() throws Exception {
        server.shutdown();
    }

    static int rows(View page) {
        return ((RecyclerView) page.findViewById(R.id.hourly_forecast)).getAdapter().getItemCount();
    }

    /**
     * Mirrors HourlyAdapter's default text, so a row can be matched to the served hour it came
     * from.
     */
    static String fahrenheit(Datum2 hour) {
        return Math.round(hour.temperature) + "°F";
    }

    @Test
    public void laterDaysShowTheirDayAndItsHours() throws Exception {
        // Plain hours fix the wind, UV, pressure and icon of every hour, so the score below
        // depends only on those values.
        MainActivity activity = launch(Launch.plainHours());
        List<Datum2> hours = MainActivity.MainObject.hourly.data;

        View tomorrow = Launch.page(activity, 1).getView();
        assertEquals("46~66°F", Launch.text(tomorrow, R.id.range));
        assertEquals("Overcast throughout the day.", Launch.text(tomorrow, R.id.sunny));
        assertEquals("Friday, 18 Dec, 2026", Launch.text(tomorrow, R.id.date));
        assertEquals("1012 hPa", Launch.text(tomorrow, R.id.d_pressure));
        assertEquals("0.01 in/h", Launch.text(tomorrow, R.id.d_precipation));
        // Tomorrow's list has 24 rows, starting at served hour 24.
        assertEquals(24, rows(tomorrow));
        assertEquals(fahrenheit(hours.get(24)), Launch.row(tomorrow, 0, R.id.temperature));
        LineChart temperatures = tomorrow.findViewById(R.id.fishwise_chart2);
        // The temperature chart's second point equals served hour 27, rounded.
        assertEquals(Math.round(hours.get(27).temperature), temperatures.getData().getDataSet().getEntries().get(1).getY(), 0);
        // (wind 90 + uv 10 + pressure 40 (29.91 inHg) + weather 10) / 4
        LineChart score = tomorrow.findViewById(R.id.fishwise_chart);
        // 150 / 4 = 37.5, plotted as 38.
        assertEquals(38, score.getData().getDataSet().getEntries().get(0).getY(), 0);

        // the day after has one served hour, topped up to 23 from the start of the forecast
        View dayAfter = Launch.page(activity, 2).getView();
        // The sample serves 49 hours, so only hour 48 falls on this day; the rows after it restart
        // at served hour 0.
        assertEquals(23, rows(dayAfter));
        assertEquals(fahrenheit(hours.get(48)), Launch.row(dayAfter, 0, R.id.temperature));
        assertEquals(fahrenheit(hours.get(0)), Launch.row(dayAfter, 1, R.id.temperature));

        // a fifth later day takes tomorrow's hours, as its hourly list does
        BlankFragment fifth = new BlankFragment(activity, 5);
        // commitNow attaches the page synchronously, so its view exists on the next line even
        // though the pager never shows position 5.
        activity.getSupportFragmentManager().beginTransaction().add(fifth, "5").commitNow();
        assertEquals(24, rows(fifth.getView()));
    }

    @Test
    public void pagesRecreatedAfterARotationKeepTheirDayAndTheirAds() throws Exception {
        server = Launch.serve(Launch.json(Launch.sample()));
        Launch.locate(47.61, -122.33);
        ActivityController<MainActivity> controller = Launch.launch();
        Launch.page(controller.get(), 1);
        // recreate destroys and rebuilds the activity; MainObject, being static, keeps the
        // forecast for the restored pages.
        controller.recreate();
        // Runs the main thread's pending work before the pages are looked up again.
        Launch.idle();

        View tomorrow = Launch.page(controller.get(), 1).getView();
        assertEquals("Friday, 18 Dec, 2026", Launch.text(tomorrow, R.id.date));
        assertEquals("Placeholder ad", Launch.text(tomorrow, R.id.native_ad_title));
        View today = Launch.page(controller.get(), 0).getView();
        assertTrue(((ViewGroup) today.findViewById(R.id.banner_container)).getChildAt(0) instanceof AdView);
        assertEquals("Placeholder ad", Launch.text(today, R.id.native_ad_title));
    }

    @Test
    public void aDayAfterWithAllItsHoursIsNotToppedUp() throws Exception {
        RootObject forecast = Launch.sample();
        // Adds served hours 49 to 71, each an hour after the one before, with a temperature equal
        // to its index so a row's text names its hour.
        for (int h = 49; h < 72; h++) {
            Datum2 hour = new Datum2();
            hour.time = forecast.hourly.data.get(h - 1).time + 3600;
            hour.icon = "fog";
            hour.temperature = h;
            forecast.hourly.data.add(hour);
        }
        View dayAfter = Launch.page(launch(forecast), 2).getView();
        // With hours 48 to 71 all served, the day has its own 24 rows and takes nothing from the
        // forecast's start.
        assertEquals(24, rows(dayAfter));
        assertEquals("49°F", Launch.row(dayAfter, 1, R.id.temperature));
        assertEquals("71°F", Launch.row(dayAfter, 23, R.id.temperature));
    }
}
