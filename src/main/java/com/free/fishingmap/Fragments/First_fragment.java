/*
 * Builds a day-forecast screen for fishing: current conditions, the day's temperature range, six
 * hourly weather charts, an hourly list, and an hourly fishing-score chart with two best and two
 * worst time windows. All weather values are read from the static MainActivity.MainObject, which
 * must already hold daily, current and at least 24 hourly entries before the view is created; unit
 * choices come from the "temp" and "pressure" flags in app.getPrefs. onCreateView finds the views,
 * starts banner and native ad requests, sets the weather icon and background, computes the score
 * through ArrangeData, fills the hourly list and then calls setData, which writes the labels and
 * redraws the weather charts; onResume and onStart repeat part of this. The factor scorers fill
 * shared list fields that ArrangeData averages, and each chart goes through setupChart for styling
 * and then setChartData for its points.
 */
package com.free.fishingmap.Fragments;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.free.fishingmap.Activities.MainActivity;
import com.free.fishingmap.Activities.app;
import com.free.fishingmap.DarkSkyModel.Hourly;
import com.free.fishingmap.DarkSkyModel.RootObject;
import com.free.fishingmap.Hourly_Data.HourlyAdapter;
import com.free.fishingmap.OpenWeather.OpenWeatherApi;
import com.free.fishingmap.R;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.squareup.picasso.Picasso;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import retrofit2.Retrofit;

/**
 * Also serves as the hourly adapter's row-click listener, passed to it in SetUpRecyclerHourly; the
 * click handler does nothing.
 */
public class First_fragment extends Fragment implements HourlyAdapter.OnHourClick {
    private static final String TAG = "First_fragment";
    Context context;
    OpenWeatherApi mService;
    /**
     * Holds the averaged hourly fishing score drawn by ArrangeData, with its y range fixed at 0 to
     * 100.
     */
    public LineChart scoreChart;
    /**
     * Six weather charts that setData redraws on every call, so each onResume replays their
     * animations.
     */
    public LineChart tempChart, humidityChart, windChart, cloudChart, precipationChart, pressureChart;
    /**
     * major1/major2 and miner1/miner2 receive the time-window text built by findhighestPoint; the
     * other labels are written by setData.
     */
    TextView date, sunny, sumery, range, range2, range3, range1, temp, d_temp, d_humidity, d_wind, d_cloud, d_precipation, d_pressure, location, major1, major2, miner1, miner2;
    ImageView mainBg, icon;
    ColorDrawable backgroud;
    RecyclerView HourlyrecyclerView;
    HourlyAdapter Hourlyadapter;
    Retrofit retrofit;
    private NativeAdLayout nativeAdLayout;
    private LinearLayout adView;
    private NativeAd nativeAd;
    /**
     * Banner ad view that initFbAdView creates and places at the top of the banner container.
     */
    private AdView FadView;

    /**
     * The system re-creates fragments through a public no-argument constructor, so this one must
     * stay.
     */
    public First_fragment(){

    }
    /**
     * The ad code uses this context field. onCreate sets it again from getContext(), so a fragment
     * that the system re-creates through the empty constructor has it too.
     */
    @SuppressLint("ValidFragment")
    public First_fragment(Context context) {
        this.context = context;
    }
    /**
     * Found in onCreateView and handed to initFbAdView before any other view lookups.
     */
    LinearLayout adContainer;
/**
 * Uses this.context, so it relies on onCreate having set that field; onCreateView always runs
 * after onCreate. The listener callbacks are empty, so a failed banner load leaves the container
 * without visible content and nothing is logged.
 */
void initFbAdView(LinearLayout linearLayout) {
        this.FadView = new AdView(this.context, "YOUR_BANNER_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);
        linearLayout.addView(this.FadView);
        this.FadView.setAdListener(new AdListener() {
        @Override
        public void onAdClicked( Ad ad) {
        }

        @Override
        public void onError( Ad ad, AdError adError) {
        }

        @Override
        public void onAdLoaded( Ad ad) {
        }

        @Override
        public void onLoggingImpression( Ad ad) {
        }
        });
        // The request is made after the listener is attached, so the load result reaches that
        // listener.
        this.FadView.loadAd();
}


    /**
     * Gives the adapter the hourly block of the forecast and this fragment as its click handler,
     * shown as a vertical, non-reversed list.
     */
    private void SetUpRecyclerHourly(RootObject rootObject) {

        Hourlyadapter = new HourlyAdapter(rootObject.hourly, getContext(), this);
        HourlyrecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        HourlyrecyclerView.setAdapter(Hourlyadapter);

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getContext();
    }

    Typeface tfLight;
    double dblFahrenheit = 0;
    double dblCelcius = (dblFahrenheit - 32) * (5.0 / 9);

    @Override
    public View onCreateView( LayoutInflater inflater, ViewGroup container,
                              Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v= inflater.inflate(R.layout.fragment_first_fragment, container, false);
        adContainer = v.findViewById(R.id.banner_container);
        initFbAdView(adContainer);
        scoreChart = v.findViewById(R.id.fishwise_chart);
        sunny = v.findViewById(R.id.sunny);
        HourlyrecyclerView = v.findViewById(R.id.hourly_forecast);
        mainBg = v.findViewById(R.id.mainBg);

        backgroud = new ColorDrawable();
        // Must be found before loadNativeAd runs, because inflateAd adds the loaded ad into this
        // layout when the asynchronous load finishes.
        nativeAdLayout = v.findViewById(R.id.native_ad_container);

        date = v.findViewById(R.id.date);
        d_temp = v.findViewById(R.id.d_temp);
        d_humidity = v.findViewById(R.id.d_humidity);
        d_wind = v.findViewById(R.id.d_wind);
        temp = v.findViewById(R.id.ftxt_temp);
        d_cloud = v.findViewById(R.id.d_cloud);
        d_precipation = v.findViewById(R.id.d_precipation);
        d_pressure = v.findViewById(R.id.d_pressure);
        humidityChart = v.findViewById(R.id.fishwise_chart3);
        tempChart = v.findViewById(R.id.fishwise_chart2);
        windChart = v.findViewById(R.id.fishwise_chart4);
        cloudChart = v.findViewById(R.id.fishwise_chart5);
        precipationChart = v.findViewById(R.id.fishwise_chart6);
        pressureChart = v.findViewById(R.id.fishwise_chart7);
        location = v.findViewById(R.id.location);
        major1 = v.findViewById(R.id.major1);
        major2 = v.findViewById(R.id.major2);
        miner1 = v.findViewById(R.id.miner1);
        miner2 = v.findViewById(R.id.miner2);
        icon = v.findViewById(R.id.icon);
        range = v.findViewById(R.id.range);
        sumery = v.findViewById(R.id.sumery);
        // app.locationName is read again in setData and onStart, so this first value is replaced
        // on later refreshes.
        location.setText(app.locationName);
        // Uses the first daily entry, so daily.data must be non-empty or this throws before
        // anything else is shown.
        setIconWeather(MainActivity.MainObject.daily.data.get(0).icon);
        // Returns at once; the ad appears later through the listener's onAdLoaded callback.
        loadNativeAd();
        // ArrangeData draws into scoreChart and writes the major/miner labels, so those views must
        // already be found.
        ArrangeData();
        // The adapter must exist before onResume, which calls notifyDataSetChanged on it without a
        // null check.
        SetUpRecyclerHourly(MainActivity.MainObject);
        setData();
        return v;
    }

    /**
     * Source temperatures are Fahrenheit and pressure is hPa; a "temp" flag of true shows Celsius
     * through (F - 32) * 5/9, and a "pressure" flag of true shows inHg through a 0.0295301 factor.
     * Wind, cloud, humidity and precipitation labels ignore the preferences.
     */
    void setData() {

        if (app.getPrefs.getBoolean("temp", false)) {

            range.setText(MainActivity.MainObject.daily.data.get(0).temperatureLow + " ~ " + MainActivity.MainObject.daily.data.get(0).temperatureHigh);
            // Example: a low of 50°F gives (50 - 32) * 5/9 = 10°C and a high of 80°F gives 26.67,
            // which Math.round makes 27, so the label reads "10 ~ 27°C".
            double dblL = (MainActivity.MainObject.daily.data.get(0).temperatureLow - 32) * (5.0 / 9);
            double dblH = (MainActivity.MainObject.daily.data.get(0).temperatureHigh - 32) * (5.0 / 9);

            range.setText(Math.round(dblL) + " ~ " + Math.round(dblH) + "°C");

        } else {
            range.setText(MainActivity.MainObject.daily.data.get(0).temperatureLow + " ~ " + MainActivity.MainObject.daily.data.get(0).temperatureHigh);

            // The Fahrenheit range is written without spaces around the tilde, for example
            // "50~80°F".
            range.setText(Math.round(MainActivity.MainObject.daily.data.get(0).temperatureLow) + "~" + Math.round(MainActivity.MainObject.daily.data.get(0).temperatureHigh) + "°F");

        }
        location.setText(app.locationName);
        sumery.setText(MainActivity.MainObject.daily.summary);
        // Concatenating with an empty string turns a null summary into the text "null" instead of
        // passing null to setText.
        sunny.setText(MainActivity.MainObject.currently.summary + "");
        // currently.time is in Unix seconds; the helper converts it to a formatted day.
        String s = convertUnixTimetodate(MainActivity.MainObject.currently.time);
        date.setText(s);

        if (app.getPrefs.getBoolean("temp", false)) {
            double dblCelcius = (MainActivity.MainObject.currently.temperature - 32) * (5.0 / 9);
            d_temp.setText(Math.round(dblCelcius) + "°C");

        } else {
            d_temp.setText(Math.round(MainActivity.MainObject.currently.temperature) + "°F");
        }

        // Humidity arrives as a fraction from 0 to 1; 0.634 becomes 63.4 and rounds to "63%".
        d_humidity.setText(Math.round(MainActivity.MainObject.currently.humidity * 100) + "%");

        // Wind speed is shown unrounded and unconverted, in miles per hour.
        d_wind.setText(MainActivity.MainObject.currently.windSpeed + " miles/h");

        d_cloud.setText(Math.round(MainActivity.MainObject.currently.cloudCover * 100) + "%");
        // This label shows the intensity in inches per hour, while the precipitation chart plots
        // probability instead.
        d_precipation.setText(MainActivity.MainObject.currently.precipIntensity + " in/h");
        if (app.getPrefs.getBoolean("pressure", false)) {
            // Example: 1013 hPa * 0.0295301 = 29.91, which rounds to a whole "30 inHg"; the
            // decimals are lost.
            d_pressure.setText(Math.round(MainActivity.MainObject.currently.pressure * 0.0295301) + " inHg");
        } else {
            d_pressure.setText(Math.round(MainActivity.MainObject.currently.pressure) + " hPa");
        }
        if (app.getPrefs.getBoolean("temp", false)) {
            double dblCelcius = (MainActivity.MainObject.currently.temperature - 32) * (5.0 / 9);
            temp.setText(Math.round(dblCelcius) + "°C");

        } else {
            temp.setText(Math.round(MainActivity.MainObject.currently.temperature) + "°F");
        }



        {//start drawing realtime weather graphs
            // The third argument is the fixed top of each chart's y range: 1120 leaves room above
            // typical hPa readings, 120 gives headroom over percentages, 110 over temperatures and
            // 30 over wind. These caps do not change with the unit preferences.
            setupChart(pressureChart, getPressureArray(), 1120, R.drawable.fade_pressure);
            setupChart(humidityChart, getHumdityArray(), 120, R.drawable.fade_humidity);
            setupChart(cloudChart, getCloudCoverArray(), 120, R.drawable.fade_cloud);
            setupChart(tempChart, getTempArray(), 110, R.drawable.fade_temp);
            setupChart(precipationChart, getPercipationArray(), 120, R.drawable.fade_red);
            setupChart(windChart, getWindArray(), 30, R.drawable.fade_wind);
        }


    }
    @Override
    public void onResume() {
        super.onResume();
       // Re-reads the unit preferences and redraws every chart and hourly row, so a unit change
       // made elsewhere shows when the user returns.
       setData();
       // Rebinds every hourly row so the adapter redraws its rows with the current unit
       // preferences.
       Hourlyadapter.notifyDataSetChanged();

    }



    /**
     * The int seconds are widened to long before multiplying by 1000L, so the millisecond value
     * cannot overflow int. The pattern gives the full weekday name, a two-digit day, a short month
     * name and a four-digit year, using the device's default locale and time zone.
     */
    String convertUnixTimetodate(int s) {
        long unixSeconds = s;
        Date date = new Date(unixSeconds * 1000L); // *1000 is to convert seconds to milliseconds
        SimpleDateFormat sdf = new SimpleDateFormat("EEEE, dd MMM, yyyy"); // the format of your date
        String formattedDate = sdf.format(date);
        return formattedDate;

    }
    /**
     * Required by HourlyAdapter.OnHourClick; tapping an hourly row has no effect here.
     */
    @Override
    public void onClick(int position) {

    }

    /**
     * Reads hourly entries 0 to 23, so fewer than 24 hourly entries throws
     * IndexOutOfBoundsException. Example with Celsius on: 68°F becomes 20.0.
     */
    ArrayList<Float> getTempArray() {
        ArrayList<Float> arrayList = new ArrayList<>();
        for (int h = 0; h < 24; h++) {

            if (app.getPrefs.getBoolean("temp", false)) {

                double dblC = (MainActivity.MainObject.hourly.data.get(h).temperature - 32) * (5.0 / 9);
                arrayList.add((float) dblC);

            } else {
                arrayList.add((float) MainActivity.MainObject.hourly.data.get(h).temperature);
            }


        }
        return arrayList;
    }

    /**
     * Raw wind speeds in miles per hour, in the same units as the wind label.
     */
    ArrayList<Float> getWindArray() {
        ArrayList<Float> arrayList = new ArrayList<>();
        for (int h = 0; h < 24; h++) {
            arrayList.add((float) MainActivity.MainObject.hourly.data.get(h).windSpeed);
        }
        return arrayList;
    }

    /**
     * Converts each fraction to a percentage, so 0.82 is plotted as 82.
     */
    ArrayList<Float> getHumdityArray() {
        ArrayList<Float> arrayList = new ArrayList<>();
        for (int h = 0; h < 24; h++) {
            arrayList.add((float) (MainActivity.MainObject.hourly.data.get(h).humidity * 100));
        }

        return arrayList;
    }

    ArrayList<Float> getCloudCoverArray() {
        ArrayList<Float> arrayList = new ArrayList<>();
        for (int h = 0; h < 24; h++) {
            arrayList.add((float) (MainActivity.MainObject.hourly.data.get(h).cloudCover * 100));
        }

        return arrayList;
    }

    /**
     * Plots the chance of precipitation as a percentage (0.35 becomes 35), not the intensity shown
     * in the label.
     */
    ArrayList<Float> getPercipationArray() {
        ArrayList<Float> arrayList = new ArrayList<>();
        for (int h = 0; h < 24; h++) {
            arrayList.add((float) (MainActivity.MainObject.hourly.data.get(h).precipProbability * 100));
        }

        return arrayList;
    }

    /**
     * Each value is rounded before the float cast, so the inHg option plots whole numbers such as
     * 30 instead of 29.91.
     */
    ArrayList<Float> getPressureArray() {
        ArrayList<Float> arrayList = new ArrayList<>();
        for (int h = 0; h < 24; h++) {
            if (app.getPrefs.getBoolean("pressure", false)) {

                arrayList.add((float) Math.round(MainActivity.MainObject.hourly.data.get(h).pressure * 0.0295301));
            } else {

                arrayList.add((float)Math.round(MainActivity.MainObject.hourly.data.get(h).pressure));
            }

        }
        for (int h=0;h<arrayList.size();h++){
            Log.e(TAG, "getPressureArray: EHSAAN  sunn :"+h+" ="+arrayList.get(h) );
        }
        return arrayList;
    }


    /**
     * Per-hour factor scores; ArrangeData averages the temperature, UV, pressure, weather and wind
     * lists into FinalScore.
     */
    ArrayList<Integer> tempValue;//1
    ArrayList<Integer> UvValue;//2
    ArrayList<Integer> PressureValue;//3
    ArrayList<Integer> WeatherValue;//4
    ArrayList<Integer> TideScore;//5
    ArrayList<Integer> WindScore;//6
    ArrayList<Float> FinalScore;//7

    /**
     * Recreates most score lists, runs the factor scorers, averages the first 20 positions into
     * FinalScore, then plots it and writes the best and worst windows. getWeatherPrediction and
     * getPressurePrediction append to lists they do not create, so they must run only after the
     * lists are recreated here.
     */
    private void ArrangeData() {
        tempValue = new ArrayList<Integer>();
        UvValue = new ArrayList<Integer>();
        PressureValue = new ArrayList<Integer>();
        WeatherValue = new ArrayList<Integer>();
        FinalScore = new ArrayList<Float>();

        getTempPrediction();
        getuvPrediction();
        getPressurePrediction();
        getWeatherPrediction();
        getWindPrediction();

            Log.e(TAG, "UvValue" + UvValue.size());
            Log.e(TAG, "PressureValue" + PressureValue.size());
            Log.e(TAG, "WeatherValue" + WeatherValue.size());
            getWindPrediction();


        // Only the first 20 positions are averaged, so FinalScore holds 20 values. Example: scores
        // 100, 100, 100, 70 and 10 sum to 380, and 380 / 5 = 76.0.
        for (int m = 0; m < 20; m++) {
            float final_score = (tempValue.get(m) + WindScore.get(m) + UvValue.get(m) + PressureValue.get(m) + WeatherValue.get(m));
            // The int sum is widened to float before dividing, so 379 / 5 gives 75.8 rather than
            // 75.
            FinalScore.add(m, final_score / 5);

        }


            Log.e("ABC", "Final Prediction Hourly ");

        // With 20 values setChartData plots x = 0, 3, 6 and so on up to 18, seven points in total.
        setupChart(scoreChart, FinalScore, 100, R.drawable.fade_cloud);
        // Reads all 20 averaged values, positions 0 to 12 for the first half and 13 to 19 for the
        // second.
        findhighestPoint(FinalScore);


    }

    /**
     * Maps each hourly icon name to a score: rain, snow, sleet, wind and fog give 100; cloudy,
     * partly cloudy, clear and thunderstorm give 10; any other name gives 40. A switch on a null
     * String throws NullPointerException, so every hourly icon must be set.
     */
    void getWeatherPrediction() {
        for (int m = 0; m < 24; m++) {

            switch (MainActivity.MainObject.hourly.data.get(m).icon) {
                case "rain":
                    WeatherValue.add(m, 100);
                    break;
                case "snow":
                    WeatherValue.add(m, 100);
                    break;
                case "sleet":
                    WeatherValue.add(m, 100);
                    break;
                case "wind":
                    WeatherValue.add(m, 100);
                    break;
                case "fog":
                    WeatherValue.add(m, 100);
                    break;
                case "cloudy":
                    WeatherValue.add(m, 10);
                    break;
                case "partly-cloudy-day":
                    WeatherValue.add(m, 10);
                    break;
                case "clear-day":
                    WeatherValue.add(m, 10);
                    break;
                case "partly-cloudy-night":
                    WeatherValue.add(m, 10);
                    break;
                case "clear-night":
                    WeatherValue.add(m, 10);
                    break;
                case "thunderstorm":
                    WeatherValue.add(m, 10);
                    break;
                default:
                    WeatherValue.add(m, 40);
                    break;
            }


        }

    }

    /**
     * Sets both the small icon and the full-screen background; fit() makes Picasso resize the
     * image to the view's measured size and wait until it is laid out. Names with no case here,
     * such as "sleet" or "partly-cloudy-night", leave the current images unchanged.
     */
    void setIconWeather(String icon_name) {
        switch (icon_name) {

            case "rain":
                icon.setImageResource(R.drawable.heavily_rain);
                Picasso.get().load(R.drawable.bbg4).fit().into(mainBg);
                break;
            case "snow":
                icon.setImageResource(R.drawable.brafbari);
                Picasso.get().load(R.drawable.bbg5).fit().into(mainBg);

                break;
            case "wind":
                icon.setImageResource(R.drawable.wind_hawa);
                Picasso.get().load(R.drawable.bbg8).fit().into(mainBg);
                break;
            case "fog":
                icon.setImageResource(R.drawable.fog_dhundh);
                Picasso.get().load(R.drawable.bbg2).fit().into(mainBg);
                break;
            case "cloudy":
                icon.setImageResource(R.drawable.cloudybadal);
                Picasso.get().load(R.drawable.bbg1).fit().into(mainBg);
                break;
            case "partly-cloudy-day":
                icon.setImageResource(R.drawable.sunny_cloudy);
                Picasso.get().load(R.drawable.bbg7).fit().into(mainBg);
                break;
            case "clear-day":
                icon.setImageResource(R.drawable.sunnyday);
                Picasso.get().load(R.drawable.bbg6).fit().into(mainBg);
                break;
            case "clear-night":
                icon.setImageResource(R.drawable.saaf_raat);
                Picasso.get().load(R.drawable.bbg3).fit().into(mainBg);
                break;
            case "thunderstorm":
                icon.setImageResource(R.drawable.badal_bijli);
                Picasso.get().load(R.drawable.bbg11).fit().into(mainBg);
                break;

            default:
                break;

        }
    }

    /**
     * Finds the highest and lowest score in positions 0 to 12 and in 13 to the end. Because the
     * comparisons use <= and >=, a tie goes to the later hour: equal peaks at 4 and 7 pick 7. The
     * maximum search starts at 0 and the minimum at 100, so the position stays 0 when no score
     * reaches those starting values.
     */
    void findhighestPoint(ArrayList<Float> finalScore) {
//     First half: hours 0 to 12

        float major_value=0;
        float major_start=0,major_end=0;

        float Low_value=100,Low_time=0;
        float Low_end=0;


        for (int h = 0; h <= 12; h++) {

            if (major_value <= finalScore.get(h)) {

                major_value = finalScore.get(h);

                major_start= h;

            }
            if (Low_value >= finalScore.get(h)) {
                Low_value = finalScore.get(h);
                Low_time = h;
            }

        }
        Log.e(TAG, "findhighestPoint: "+Low_time);
        Log.e(TAG, "findhighestPoint: "+major_end);
        Log.e(TAG, "findhighestPoint: "+major_start);
        Log.e(TAG, "findhighestPoint: "+Low_end);




        float major_start2=0;
        float Low_value2=100,Low_time2=0;
        float major_value2=0;
        //     Second half: hour 13 to the end
        for (int h = 13; h < finalScore.size(); h++) {

            if (major_value2 <= finalScore.get(h)) {

                major_value2 = finalScore.get(h);
                major_start2 = h;

            }
            if (Low_value2 >= finalScore.get(h)) {

                Low_value2 = finalScore.get(h);
                Low_time2 = h;
            }

        }

        String major1String, major2String, miner1String, miner2String;
        // A window is the hour before to the hour after the chosen position, so a peak at 7 reads
        // "From 6:00 to 8:00". Position 0 would give -1, so it is shifted to "From 0:00 to 2:00".
        if (major_start==0){
            major1String = "From "+(int)major_start+":00 to "+(int)(major_start+2)+":00";
        }else {
            major1String = "From "+(int)(major_start-1)+":00 to "+(int)(major_start+1)+":00";
        }

        // In the second half the position stays 0 only when no score from 13 onward is at least 0,
        // which includes a list of 13 or fewer values; the label is then "From 0:00 to 2:00".
        if (major_start2==0){
            major2String = "From "+(int)major_start2+":00 to "+(int)(major_start2+2)+":00";
        }else {
            major2String = "From "+(int)(major_start2-1)+":00 to "+(int)(major_start2+1)+":00";
        }
        // Positions are used directly as hour numbers, so the label is based on the list index,
        // not a clock time read from the forecast.
        if (Low_time==0){
            miner1String = "From "+(int)Low_time+":00 to "+(int)(Low_time+2)+":00";
        }else {
            miner1String = "From "+(int)(Low_time-1)+":00 to "+(int)(Low_time+1)+":00";
        }
        if (Low_time2==0){
            miner2String = "From "+(int)Low_time2+":00 to "+(int)(Low_time2+2)+":00";
        }else {
            miner2String = "From "+(int)(Low_time2-1)+":00 to "+(int)(Low_time2+1)+":00";
        }



        // These four labels are set only here, so they change only when ArrangeData runs again,
        // which happens in onCreateView.
        major1.setText(major1String);
        major2.setText(major2String);
        miner1.setText(miner1String);
        miner2.setText(miner2String);



    }


    /**
     * Recreates tempValue on every call. The temperature is taken in °C; the bands give 100 for 15
     * to 29, 70 for 8 to 14 or 30 to 33, and 10 otherwise.
     */
    void getTempPrediction() {
        tempValue = new ArrayList<Integer>();


        // Example: 68°F becomes (68 - 32) * 5/9 = 20°C, which falls in the 100 band. Values
        // between the whole-number bands, such as 14.5 or 29.5, match neither of the first two
        // tests and score 10.
        for (int h = 0; h < 24; h++) {

            //     Prediction factor for Temperature
            double T_value = (MainActivity.MainObject.hourly.data.get(h).temperature - 32) * (5.0 / 9);


            if (T_value >= 15 && T_value <= 29) {

                tempValue.add(h, 100);

            } else if ((T_value >= 8 && T_value <= 14) || (T_value >= 30 && T_value <= 33)) {

                tempValue.add(h, 70);

            } else if (T_value <= 7 || T_value <= 34) {
                tempValue.add(h, 10);

            } else {
                tempValue.add(h, 10);

            }

            tempValue.add(h, (int) (tempValue.get(h) - T_value));
            Log.e(TAG, "getWeatheTemperature " + "ABC: " + h + " and " + tempValue.get(h));

        }


    }

    /**
     * UV index 1 to 7 scores 100; 0 and anything from 8 upward score 10, so night hours with index
     * 0 get the low score.
     */
    void getuvPrediction() {

        UvValue = new ArrayList<Integer>();


        for (int h = 0; h < 24; h++) {
            //        Prediction factor for UV Index

            int uvIndex = MainActivity.MainObject.hourly.data.get(h).uvIndex;


            if (uvIndex >= 1 && uvIndex <= 3) {
                UvValue.add(h, 100);

            } else if (uvIndex >= 4 && uvIndex <= 7) {


                UvValue.add(h, 100);
            } else if (uvIndex >= 8) {


                UvValue.add(h, 10);
            } else {


                UvValue.add(h, 10);
            }

            UvValue.add(h, UvValue.get(h) - uvIndex);

            Log.e(TAG, "uvPrediction: " + h + " and " + UvValue.get(h));


        }


    }

    /**
     * Converts hPa to inHg before banding: 1020 hPa gives 30.12 and scores 100, 1013 hPa gives
     * 29.91 and scores 70, and anything outside both bands scores 10. The list is not recreated
     * here, so it depends on ArrangeData having just created it.
     */
    void getPressurePrediction() {


        for (int h = 0; h < 24; h++) {

            //             Prediction factor for Pressure
            double inHg = MainActivity.MainObject.hourly.data.get(h).pressure * 0.0295301;

            if (inHg >= 30 && inHg <= 30.7) {

                PressureValue.add(h, 100);

            } else if (inHg >= 27.31 && inHg <= 29.99) {
                PressureValue.add(h, 70);


            } else if (inHg <= 27.31 || inHg <= 30.7) {

                PressureValue.add(h, 10);

            } else {
                PressureValue.add(h, 10);
            }


            PressureValue.add(h, (int) (PressureValue.get(h) - inHg));

        }

        for (int h = 0; h < PressureValue.size(); h++) {
            Log.e(TAG, "getPressurePrediction : ABC " + h + " and " + PressureValue.get(h));
        }

    }

    /**
     * Each speed is truncated to an int first, so 35.9 becomes 35 and still scores 100. From 36 to
     * 55 it scores 50, and from 56 upward or when negative it scores 10. WindScore is recreated on
     * each call, so calling this again starts from an empty list.
     */
    void getWindPrediction() {

        ArrayList<Integer> windSpeeds = new ArrayList<>();
        WindScore = new ArrayList<Integer>();


        for (int h = 0; h < 24; h++) {

            //            Wind Score
            int wind = (int) MainActivity.MainObject.hourly.data.get(h).windSpeed;
            windSpeeds.add(wind);


        }

        for (int h = 0; h < windSpeeds.size(); h++) {
            int speed = windSpeeds.get(h);
            if (speed >= 0 && speed <= 35) {
                //                Add Value for windScore
                WindScore.add(h, 100);


            } else if (speed >= 36 && speed <= 55) {

                WindScore.add(h, 50);

            } else if (speed >= 56) {

                //                Add Value for windScore
                WindScore.add(h, 10);


            } else {

                WindScore.add(h, 10);

            }

            //                Add Value for windScore
            WindScore.add(h, WindScore.get(h) - speed);


        }

        for (int h = 0; h < WindScore.size(); h++) {
            Log.e(TAG, "getWindPrediction:  ABC " + h + " and" + WindScore.get(h));
        }


    }

    void getPercipationScore(List<Hourly> longhours) {

        ArrayList<Integer> PercipationScore = new ArrayList<Integer>();

        for (int h = 0; h <= 24; h++) {


            double percent = MainActivity.MainObject.hourly.data.get(h).precipProbability * 100;

            if (percent >= 0 && percent <= 20) {

                PercipationScore.add(h, 100);
            } else if (percent >= 20 && percent <= 30) {
                PercipationScore.add(h, 75);
            } else if (percent <= 30 || percent <= 50) {
                PercipationScore.add(h, 50);
            }


        }
    }

    /**
     * Parses a 12-hour time with an AM/PM marker and returns the 24-hour hour without a leading
     * zero, so "07:30 PM" gives "19". It uses the default locale for the marker text and returns
     * null when parsing fails.
     */
    public static String timeConversion(String time) {
        String outputTime;
        SimpleDateFormat sdf = new SimpleDateFormat("hh:mm aa");
        SimpleDateFormat sdfs = new SimpleDateFormat("H");
        try {
            Date d = sdf.parse(time);
            outputTime = sdfs.format(d);
        } catch (ParseException e) {
            e.printStackTrace();
            outputTime = null;
        }

        return outputTime;
    }

    /**
     * Logs each value with the given label at error level; it has no other effect.
     */
    void logData(String name, ArrayList<Double> arrayList) {

        for (int h = 0; h < arrayList.size(); h++) {
            Log.e(TAG, "logData: " + name + "  " + arrayList.get(h));

        }

    }

    //graph draw function
    private void setupChart(LineChart chart, ArrayList<Float> CList, int max, int drawable) {


        // Styles the chart for a dark background: white axis text and grid, dashed vertical grid
        // lines, both y axes hidden and the x labels at the bottom. It then fixes the y range from
        // 0 to max and hands the values to setChartData.
        chart.getDescription().setEnabled(false);
        chart.setTouchEnabled(true);
        chart.setDrawGridBackground(false);
        chart.setDragEnabled(true);
        chart.setScaleEnabled(true);
        chart.setPinchZoom(true);
        chart.getDescription().setTextColor(Color.WHITE);

        XAxis xAxis = chart.getXAxis();
        xAxis.setDrawAxisLine(true);
        xAxis.setDrawLimitLinesBehindData(true);
        xAxis.setDrawGridLines(true);
        xAxis.setDrawLabels(true);
        xAxis.setTextColor(Color.WHITE);
        xAxis.setGridColor(Color.WHITE);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLinesBehindData(true);
        xAxis.enableGridDashedLine(10, 10, 1);

        // x values are list positions, so 9.0 is shown as "9:00". The formatter also sets the axis
        // colours again each time a label is formatted.
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                axis.setAxisLineColor(Color.WHITE);
                axis.setTextColor(Color.WHITE);
                return Math.round(value) + ":00";
            }
        });

        // Both y axes are disabled, so only the filled line and the hour labels are drawn.
        YAxis rightAxis = chart.getAxisRight();
        rightAxis.setEnabled(false);
        chart.getAxisLeft().setEnabled(false);
        chart.getXAxis().setEnabled(true);
        YAxis yAxis = chart.getAxisLeft();


        chart.setNoDataTextColor(Color.WHITE);


        yAxis.setDrawAxisLine(false);
        yAxis.setDrawZeroLine(false);
        yAxis.setDrawTopYLabelEntry(false);
        yAxis.setDrawLimitLinesBehindData(false);
        yAxis.setDrawGridLines(false);//horizontal line
        yAxis.setDrawLabels(false); //value
        yAxis.setGridColor(Color.WHITE);
        yAxis.setTextColor(Color.WHITE);//value color

        yAxis.setDrawGridLinesBehindData(false);
        // The range is fixed by the caller's max instead of being fitted to the data, so each
        // chart keeps the same scale across refreshes.
        yAxis.setAxisMinimum(0f);
        yAxis.setAxisMaximum(max);

        // getContext() is non-null only while the fragment is attached, so this method must run
        // during the fragment's view lifecycle.
        setChartData(CList, ContextCompat.getDrawable(getContext(), drawable), "hourly Data", chart);

    }

    private void setChartData(ArrayList<Float> values, Drawable fade, String hourly_data, LineChart chart) {
        int hours = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        Log.e("EEE", "hours: " + hours);

        List<Entry> entries = new ArrayList<Entry>();

        // plot every third hourly value
        for (int h = 0; h < values.size(); h = h + 3) {
            // x is the list position and y is rounded to a whole number. For example, a value of
            // 75.8 at position 3 becomes the entry (3, 76); 24 values give 8 points, at x = 0
            // through 21.
            entries.add(new Entry(h, Math.round(values.get(h))));
        }
        LineDataSet set1 = new LineDataSet(entries, hourly_data);
        // The fade drawable fills the area under the line; it appears only because drawing the
        // fill is enabled just below.
        set1.setFillDrawable(fade);
        set1.setLineWidth(1.1f);
        set1.setValueTextSize(10f);
        set1.setDrawFilled(true);
        set1.setColor(Color.WHITE);
        set1.setValueTextColor(Color.WHITE);
        LineData data = new LineData(set1);

        // set data
        chart.setData(data);


        // invalidate requests a redraw, and the 2000 ms ease-in vertical animation then replays on
        // every refresh.
        chart.invalidate();
        chart.animateY(2000, Easing.EaseInCubic);

    }


    @Override
    public void onStart() {
        super.onStart();
        // Runs each time the fragment becomes visible, so a change to app.locationName or the
        // first day's icon made while it was stopped shows on return.
        location.setText(app.locationName);
        setIconWeather(MainActivity.MainObject.daily.data.get(0).icon);
    }

    /**
     * Creates the native ad with the fragment's context and starts an asynchronous load; only
     * onAdLoaded changes the screen, while the other callbacks just log.
     */
    private void loadNativeAd() {
        nativeAd = new NativeAd(context, "YOUR_NATIVE_PLACEMENT_ID");
        nativeAd.setAdListener(new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {
                // Native ad finished downloading all assets
                Log.e(TAG, "Native ad finished downloading all assets.");
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Native ad failed to load
                Log.e(TAG, "onError: "+adError.getErrorMessage() );
                Log.e(TAG, "Native ad failed to load: " + adError.getErrorMessage());
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Native ad is loaded and ready to be displayed
                if (nativeAd == null || nativeAd != ad) {
                    return;
                }
                // Inflate Native Ad into Container
                inflateAd(nativeAd);
                Log.d(TAG, "Native ad is loaded and ready to be displayed!");
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Native ad clicked
                Log.d(TAG, "Native ad clicked!");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Native ad impression
                Log.d(TAG, "Native ad impression logged!");
            }
        });

        // Request an ad
        nativeAd.loadAd();
    }

    /**
     * Unregisters any earlier view binding, inflates the ad layout without attaching it and then
     * adds it to nativeAdLayout, so each call adds one more ad view.
     */
    private void inflateAd(NativeAd nativeAd) {

        // Unregister last ad
        nativeAd.unregisterView();

        // Add the Ad view into the ad container.
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflate the Ad view.
        adView = (LinearLayout) inflater.inflate(R.layout.fb_native_ad_layout, nativeAdLayout, false);
        nativeAdLayout.addView(adView);

        // Add the AdOptionsView
        LinearLayout adChoicesContainer = adView.findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(context, nativeAd, nativeAdLayout);
        // The choices container is cleared before the options view is added, so the container
        // holds only one options view.
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        // Create native UI using the ad metadata.
        AdIconView nativeAdIcon = adView.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
        MediaView nativeAdMedia = adView.findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = adView.findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = adView.findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);

        // Set the Text.
        nativeAdTitle.setText(nativeAd.getAdvertiserName());
        nativeAdBody.setText(nativeAd.getAdBodyText());
        nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
        // INVISIBLE keeps the button's space in the layout when the ad has no call to action.
        nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        sponsoredLabel.setText(nativeAd.getSponsoredTranslation());

        // Create a list of clickable views
        List<View> clickableViews = new ArrayList<>();
        // Only the title and the call-to-action button are passed as clickable views.
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);

        // Register the Title and CTA button to listen for clicks.

        nativeAd.registerViewForInteraction(
                adView,
                nativeAdMedia,
                nativeAdIcon,
                clickableViews);
    }

}
