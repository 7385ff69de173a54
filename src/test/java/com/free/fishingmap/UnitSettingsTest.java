/*
 * Checks the unit settings screen under Robolectric. Its toggles load from app.getPrefs and Done
 * writes them back, shows a toast, finishes the screen and schedules or cancels a daily reminder.
 * The main pages redraw in the new units once they resume. Each test opens fresh activities that
 * read whatever the previous Done saved.
 */
package com.free.fishingmap;

import android.app.AlarmManager;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.free.fishingmap.Activities.MainActivity;
import com.free.fishingmap.Activities.app;
import com.nightonke.jellytogglebutton.JellyToggleButton;
import com.squareup.picasso.PicassoProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

import okhttp3.mockwebserver.MockWebServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class UnitSettingsTest {

    /**
     * Registers PicassoProvider first, whose onCreate gives Picasso its context, then takes a new
     * Unit_Settings through create, start and resume with setup().
     */
    static Unit_Settings open() {
        Robolectric.setupContentProvider(PicassoProvider.class);
        return Robolectric.buildActivity(Unit_Settings.class).setup().get();
    }

    /**
     * The view must be a JellyToggleButton; any other view under that id throws
     * ClassCastException.
     */
    static boolean checked(Unit_Settings settings, int id) {
        return ((JellyToggleButton) settings.findViewById(id)).isChecked();
    }

    @Test
    public void togglesRestoreTheSavedSettings() {
        Unit_Settings first = open();
        // With empty prefs, the time, temp and pressure toggles start off and jellywind, which
        // shows the notification key, starts on.
        assertFalse(checked(first, R.id.jellytime) || checked(first, R.id.jelly) || checked(first, R.id.jellypressure));
        assertTrue(checked(first, R.id.jellywind));

        // The keys map to toggles as time to jellytime, temp to jelly, pressure to jellypressure
        // and notification to jellywind, as the asserts below check.
        app.getPrefs.edit().putBoolean("time", true).putBoolean("temp", true).putBoolean("pressure", true)
                .putBoolean("notification", false).commit();
        Unit_Settings saved = open();
        assertTrue(checked(saved, R.id.jellytime) && checked(saved, R.id.jelly) && checked(saved, R.id.jellypressure));
        assertFalse(checked(saved, R.id.jellywind));
    }

    @Test
    public void doneSavesEachSettingAndThePagesRedrawInTheNewUnits() throws Exception {
        MockWebServer server = Launch.serve(Launch.json(Launch.sample()));
        Launch.locate(47.61, -122.33);
        ActivityController<MainActivity> main = Launch.launch();
        // The settings screen is opened through the main screen's button so that it gets the
        // intent MainActivity really sends.
        main.get().findViewById(R.id.btnSettings).performClick();
        // Robolectric only records this intent and does not start it, so the activity is built
        // from it by hand below.
        Intent opened = shadowOf(main.get()).getNextStartedActivity();
        // Main is paused and stopped while settings is in front; the start and resume below bring
        // it back so that its pages redraw.
        main.pause().stop();
        Unit_Settings settings = Robolectric.buildActivity(Unit_Settings.class, opened).setup().get();
        for (int id : new int[]{R.id.jellytime, R.id.jelly, R.id.jellypressure}) {
            ((JellyToggleButton) settings.findViewById(id)).setChecked(true);
        }
        settings.findViewById(R.id.btnDone).performClick();

        // notification is true only because jellywind was left at its default, on.
        assertTrue(app.getPrefs.getBoolean("time", false) && app.getPrefs.getBoolean("temp", false)
                && app.getPrefs.getBoolean("pressure", false) && app.getPrefs.getBoolean("notification", false));
        assertEquals("Settings Updated", ShadowToast.getTextOfLatestToast());
        assertTrue(settings.isFinishing());

        main.start().resume();
        Launch.idle();
        View today = Launch.page(main.get(), 0).getView();
        // With all three unit toggles on, page 0 shows Celsius, inHg and a 12-hour clock.
        assertEquals("16°C", Launch.text(today, R.id.d_temp));
        assertEquals("30 inHg", Launch.text(today, R.id.d_pressure));
        assertEquals("12:00 AM", Launch.row(today, 0, R.id.hour));
        server.shutdown();
    }

    @Test
    public void reminderIsSetDailyAt1520WhenOnAndCancelledWhenOff() {
        // Default prefs leave jellywind on, so the Done click schedules the reminder.
        Unit_Settings settings = open();
        settings.findViewById(R.id.btnDone).performClick();
        ShadowAlarmManager alarms = shadowOf((AlarmManager) settings.getSystemService(Context.ALARM_SERVICE));
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(alarm.triggerAtTime);
        // Compares minutes since midnight in the default time zone: 15 * 60 + 20 = 920 for 15:20.
        assertEquals(15 * 60 + 20, at.get(Calendar.HOUR_OF_DAY) * 60 + at.get(Calendar.MINUTE));
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.interval);

        // This screen reads the notification value the previous Done saved, so jellywind starts on
        // and is turned off here.
        Unit_Settings off = open();
        ((JellyToggleButton) off.findViewById(R.id.jellywind)).setChecked(false);
        off.findViewById(R.id.btnDone).performClick();
        assertTrue(alarms.getScheduledAlarms().isEmpty());

        // The alarm never fires in the test, so AlertReceiver is called directly; it must post a
        // notification whose title extra reads Fishing Forecast.
        Context context = RuntimeEnvironment.getApplication();
        new AlertReceiver().onReceive(context, new Intent(context, AlertReceiver.class));
        NotificationManager notifications = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals("Fishing Forecast", shadowOf(notifications).getAllNotifications().get(0)
                .extras.getString("android.title"));
    }
}
