/*
 * Robolectric tests of today's page. They cover the current-weather header and its unit switch,
 * one hourly row per served hour, and the score chart with its best and worst two-hour windows.
 * They also cover the banner and native ads and the single score rules called directly on the
 * fragment. Each test launches through a local server and keeps the ActivityController, so a test
 * can pause and resume the page.
 */
package com.free.fishingmap.Fragments;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.facebook.ads.AdView;
import com.free.fishingmap.Activities.MainActivity;
import com.free.fishingmap.Activities.app;
import com.free.fishingmap.DarkSkyModel.Datum2;
import com.free.fishingmap.DarkSkyModel.RootObject;
import com.free.fishingmap.Launch;
import com.free.fishingmap.R;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import okhttp3.mockwebserver.MockWebServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FirstFragmentTest {
    MockWebServer server;
    ActivityController<MainActivity> controller;

    First_fragment today(RootObject forecast) throws Exception {
        server = Launch.serve(Launch.json(forecast));
        Launch.locate(47.61, -122.33);
        controller = Launch.launch();
        return (First_fragment) Launch.page(controller.get(), 0);
    }

    @After
    public void stopServer() throws Exception {
        server.shutdown();
    }

    @Test
    public void todaysPageShowsTheCurrentWeatherAndOneRowAnHourInTheChosenUnits() throws Exception {
        View page = today(Launch.sample()).getView();
        assertEquals("61°F", Launch.text(page, R.id.d_temp));
        assertEquals("44~67°F", Launch.text(page, R.id.range));
        assertEquals("1013 hPa", Launch.text(page, R.id.d_pressure));
        // The icon view holds the drawable chosen for the sample's current icon.
        assertEquals(R.drawable.heavily_rain, shadowOf(((ImageView) page.findViewById(R.id.icon)).getDrawable()).getCreatedFromResId());
        // All 49 served hours get a row here, unlike the 24 of a later day.
        assertEquals(49, ((android.support.v7.widget.RecyclerView) page.findViewById(R.id.hourly_forecast)).getAdapter().getItemCount());
        assertEquals("00:00", Launch.row(page, 0, R.id.hour));
        assertEquals("Clear", Launch.row(page, 0, R.id.summary));
        assertEquals("47°F", Launch.row(page, 0, R.id.temperature));

        // commit writes the setting synchronously, and the pause and resume make the page show its
        // values again with it.
        app.getPrefs.edit().putBoolean("temp", true).commit();
        controller.pause().resume();
        // (61 − 32) × 5/9 = 16.1, shown as 16.
        assertEquals("16°C", Launch.text(page, R.id.d_temp));
        // 44 and 67 °F become 6.7 and 19.4, shown as 7 and 19; the °C range puts spaces around the
        // tilde, while the °F one doesn't.
        assertEquals("7 ~ 19°C", Launch.text(page, R.id.range));
    }

    @Test
    public void scoreChartAndBestAndWorstHoursFollowTheServedHours() throws Exception {
        // Every hour is made plain and 68 °F (20 °C), and single hours are changed below, so each
        // changed score stands out from the plain one.
        RootObject forecast = Launch.plainHours();
        for (Datum2 hour : forecast.hourly.data) {
            hour.temperature = 68;
        }
        // 41 °F is 5 °C; at ×0.0295301, 1020 hPa is 30.12 inHg, as 1013 hPa gives 29.91.
        forecast.hourly.data.get(9).temperature = 41;
        forecast.hourly.data.get(12).pressure = 1020;
        forecast.hourly.data.get(7).icon = "rain";
        forecast.hourly.data.get(15).icon = "fog";
        forecast.hourly.data.get(3).windSpeed = 60;
        forecast.hourly.data.get(17).windSpeed = 40;
        View page = today(forecast).getView();

        // (temperature 80 (20 °C) + wind 90 + uv 10 + pressure 40 (29.91 inHg) + weather 10) / 5 = 46 for
        // a plain hour; 5 °C scores 5 at 9:00 and 30.12 inHg scores 69 at 12:00
        ArrayList<Float> plotted = new ArrayList<>();
        for (Entry entry : ((LineChart) page.findViewById(R.id.fishwise_chart)).getData().getDataSet().getEntries()) {
            plotted.add(entry.getY());
        }
        // Seven points in all; any change to a score rule, or to how hours map to points, changes
        // this list.
        assertEquals(Arrays.asList(46f, 18f, 46f, 31f, 52f, 64f, 46f), plotted);
        // Each window runs from the hour before a changed hour to the hour after it, e.g. the rain
        // at 7:00 gives 6:00 to 8:00 and the wind of 60 at 3:00 gives 2:00 to 4:00.
        assertEquals("From 6:00 to 8:00", Launch.text(page, R.id.major1));
        assertEquals("From 14:00 to 16:00", Launch.text(page, R.id.major2));
        assertEquals("From 2:00 to 4:00", Launch.text(page, R.id.miner1));
        assertEquals("From 16:00 to 18:00", Launch.text(page, R.id.miner2));
    }

    @Test
    public void bannerAndLoadedNativeAdAreShownInTheirContainers() throws Exception {
        View page = today(Launch.sample()).getView();
        // The banner's AdView is its container's first child, and the native ad's view is the
        // first child of its own container.
        assertTrue(((ViewGroup) page.findViewById(R.id.banner_container)).getChildAt(0) instanceof AdView);
        View ad = ((ViewGroup) page.findViewById(R.id.native_ad_container)).getChildAt(0);
        assertEquals("Placeholder ad", Launch.text(ad, R.id.native_ad_title));
    }

    @Test
    public void scoreRules() throws Exception {
        First_fragment page = today(Launch.sample());
        double[] winds = {35, 36, 55, 56};
        String[] icons = {"rain", "clear-day", "hail", "thunderstorm"};
        for (int h = 0; h < 4; h++) {
            // Hours 0 to 3 get wind values on each side of the rule's limits, with a different
            // icon each.
            MainActivity.MainObject.hourly.data.get(h).windSpeed = winds[h];
            MainActivity.MainObject.hourly.data.get(h).icon = icons[h];
        }
        page.getWindPrediction();
        // Wind 35 scores 65 and 36 scores 14; 55 scores −5 and 56 scores −46, so the score drops
        // sharply just above 35 and above 55.
        assertEquals(Arrays.asList(65, 14, -5, -46), page.WindScore.subList(0, 4));
        // Emptied first so that indices 0 to 3 hold this call's values rather than values added
        // when the page was built.
        page.WeatherValue = new ArrayList<>();
        page.getWeatherPrediction();
        // Rain scores 100, hail 40, and clear-day and thunderstorm 10 each.
        assertEquals(Arrays.asList(100, 10, 40, 10), page.WeatherValue.subList(0, 4));

        // ties go to the later hour; a best or worst hour 0 gives 0:00 to 2:00
        page.findhighestPoint(new ArrayList<>(Collections.nCopies(20, 50f)));
        // With all 20 scores equal, the windows land at 11:00 to 13:00 for major1 and 18:00 to
        // 20:00 for miner2.
        assertEquals("From 11:00 to 13:00", page.major1.getText().toString());
        assertEquals("From 18:00 to 20:00", page.miner2.getText().toString());
        ArrayList<Float> scores = new ArrayList<>(Collections.nCopies(20, 50f));
        scores.set(0, 90f);
        page.findhighestPoint(scores);
        assertEquals("From 0:00 to 2:00", page.major1.getText().toString());

        // an icon with no case keeps the icon that was shown
        page.setIconWeather("sleet");
        // Still the drawable from the sample, set when the page was built.
        assertEquals(R.drawable.heavily_rain, shadowOf(page.icon.getDrawable()).getCreatedFromResId());
    }
}
