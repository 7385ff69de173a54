/*
 * Startup chain for the forecast screen. onCreate either calls getLocation at once or asks for
 * location permission, and onRequestPermissionsResult resumes the same chain. getLocation takes
 * the last known GPS fix, else the network one, sets app.locationName and calls loadForecast. The
 * Retrofit callback of loadForecast stores the answer in the static MainObject, and showPages then
 * installs the five-page adapter. Missing permission, no known location and a failed or empty
 * response each end in a Toast and leave the pager with no adapter.
 */
package com.free.fishingmap.Activities;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.free.fishingmap.DarkSkyModel.RootObject;
import com.free.fishingmap.Fragments.BlankFragment;
import com.free.fishingmap.Fragments.First_fragment;
import com.free.fishingmap.OpenWeather.OpenWeatherApi;
import com.free.fishingmap.R;
import com.free.fishingmap.Unit_Settings;

import java.io.IOException;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Finds the phone's last known location, fetches its Dark Sky forecast into MainObject and only
 * then shows today's page and the next four days' pages.
 */
public class MainActivity extends AppCompatActivity {
    private static final String TAG = "MainActivity";
    /**
     * Request code sent with the permission request; the result handler doesn't compare it and
     * checks the permission again instead.
     */
    private static final int LOCATION_REQUEST = 1;
    /**
     * Forecast shared with the pages. It is null until the first successful response and replaced
     * on each later one, and being static it outlives a recreated activity in the same process.
     */
    public static RootObject MainObject;
    ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        viewPager = (ViewPager) findViewById(R.id.pager);
        findViewById(R.id.btnSettings).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, Unit_Settings.class));
            }
        });
        // With the permission already held the location is read at once; otherwise the chain waits
        // for onRequestPermissionsResult.
        if (hasLocationPermission()) {
            getLocation();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION}, LOCATION_REQUEST);
        }
    }

    /**
     * A grant of coarse location alone counts as refused here, because only the fine permission is
     * checked.
     */
    boolean hasLocationPermission() {
        return ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Rechecks the permission rather than reading grantResults, so any answer that leaves fine
        // location granted carries on to getLocation.
        if (hasLocationPermission()) {
            getLocation();
        } else {
            Toast.makeText(this, "The forecast needs the location permission", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Lint's permission check is silenced; both callers reach this only after
     * hasLocationPermission returned true.
     */
    @SuppressLint("MissingPermission")
    void getLocation() {
        LocationManager locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
        // Either provider can return null when it holds no last fix.
        Location location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        if (location == null) {
            location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        }
        if (location == null) {
            Toast.makeText(this, "No location found", Toast.LENGTH_LONG).show();
            return;
        }
        // The name is set before the request starts, so it is ready when the pages are built in
        // the callback.
        app.locationName = findLocationName(location.getLatitude(), location.getLongitude());
        loadForecast(location.getLatitude(), location.getLongitude());
    }

    /**
     * The locality that Geocoder gives, else the coordinates.
     */
    String findLocationName(double latitude, double longitude) {
        try {
            List<Address> addresses = new Geocoder(this).getFromLocation(latitude, longitude, 1);
            if (addresses != null && !addresses.isEmpty() && addresses.get(0).getLocality() != null) {
                return addresses.get(0).getLocality();
            }
        } catch (IOException e) {
            Log.e(TAG, "findLocationName: " + e.getMessage());
        }
        // Joins the two doubles, e.g. 47.61 and -122.33 give "47.61, -122.33"; also reached when
        // Geocoder throws or finds no locality.
        return latitude + ", " + longitude;
    }

    void loadForecast(double latitude, double longitude) {
        // The base URL comes from the dark_sky_url setting when present, else from the string
        // resource, which lets tests point it at a local server; Retrofit needs it to end in a
        // slash.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(app.getPrefs.getString("dark_sky_url", getString(R.string.dark_sky_url)))
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        OpenWeatherApi mService = retrofit.create(OpenWeatherApi.class);
        // enqueue runs the call off the main thread, and Retrofit delivers both callbacks on the
        // main thread, so the Toasts and the pager change below happen there.
        mService.getForecast(getString(R.string.dark_sky_key), latitude, longitude).enqueue(new Callback<RootObject>() {
            @Override
            public void onResponse(Call<RootObject> call, Response<RootObject> response) {
                // An HTTP error status such as 500 gives "Forecast failed: 500"; a success with no
                // body is handled the same way.
                if (!response.isSuccessful() || response.body() == null) {
                    Toast.makeText(MainActivity.this, "Forecast failed: " + response.code(), Toast.LENGTH_LONG).show();
                    return;
                }
                // Stored before showPages because the pages read the forecast as they are created.
                MainObject = response.body();
                showPages();
            }

            @Override
            public void onFailure(Call<RootObject> call, Throwable t) {
                Toast.makeText(MainActivity.this, "Forecast failed: " + t.getMessage(), Toast.LENGTH_LONG).show();
            }
        });
    }

    void showPages() {
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Position 0 is today's page; positions 1 to 4 go to BlankFragment with the
                // position as its day, 1 being tomorrow.
                if (position == 0) {
                    return new First_fragment(MainActivity.this);
                }
                return new BlankFragment(MainActivity.this, position);
            }

            @Override
            public int getCount() {
                return 5;
            }
        });
    }
}
