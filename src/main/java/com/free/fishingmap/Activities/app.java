package com.free.fishingmap.Activities;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

/**
 * Holds the settings that every screen reads, and the name of the forecast's place.
 * Unit_Settings calls the Change and Turn methods; the pages read "time" (true = 12-hour),
 * "temp" (true = °C), "pressure" (true = ×0.0295301) and "notification".
 */
public class app extends Application {
    public static SharedPreferences getPrefs;
    public static String locationName;

    @Override
    public void onCreate() {
        super.onCreate();
        getPrefs = getSharedPreferences("settings", Context.MODE_PRIVATE);
    }

    static void save(String key, boolean value) {
        getPrefs.edit().putBoolean(key, value).apply();
    }

    public static void ChangeTo12() {
        save("time", true);
    }

    public static void ChangeTo24() {
        save("time", false);
    }

    public static void ChangeToC() {
        save("temp", true);
    }

    public static void ChangeToF() {
        save("temp", false);
    }

    public static void TurnOnNotification() {
        save("notification", true);
    }

    public static void TurnOFFNotification() {
        save("notification", false);
    }

    public static void ChangeToInHg() {
        save("pressure", true);
    }

    public static void ChangeTohpa() {
        save("pressure", false);
    }
}
