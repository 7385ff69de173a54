/*
 * Shows one forecast day, picked by the index d, from the shared MainActivity.MainObject. It shows
 * a daily summary with unit-converted readings, six hourly line charts, a combined score chart
 * with two best and two worst time windows, and an hourly list, together with a banner ad and a
 * native ad. onCreateView splits the hourly forecast into the hours of the next two calendar days
 * with arrangeHours, sets the weather icon and starts both ads. onResume then runs setData, which
 * picks mhourly.data for d, scores each hour in ArrangeData and draws the charts, and then
 * SetUpRecyclerHourly, which rebuilds mhourly and the two hour lists for the RecyclerView. Units
 * follow the "temp" and "pressure" booleans in app.getPrefs. The per-hour getters and scoring
 * methods share mhourly and lists indexed by hour position, so the order in which they run
 * matters.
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
import com.free.fishingmap.DarkSkyModel.Datum2;
import com.free.fishingmap.DarkSkyModel.Hourly;
import com.free.fishingmap.DarkSkyModel.RootObject;
import com.free.fishingmap.Hourly_Data.HourlyAdapter;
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

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class BlankFragment extends Fragment implements HourlyAdapter.OnHourClick {


    /**
     * Set by the two-argument constructor and again in onCreate. The ad code reads it, so it must
     * be non-null before onCreateView runs.
     */
    Context context;

    ColorDrawable backgroud;
    TextView date;

    ImageView mainBg;
    TextView sumery;
    TextView range;
    TextView temp;
    TextView sunny;
    TextView miner1;
    TextView miner2;
    TextView location;
    TextView major1;
    TextView major2;
    TextView d_temp;
    TextView d_humidity;
    TextView d_precipation;
    TextView d_pressure;
    TextView d_cloud;
    TextView d_wind;

    /**
     * scoreChart shows the combined hourly score, and each other chart shows one hourly weather
     * value; all are found in onCreateView.
     */
    public LineChart scoreChart;
    public LineChart tempChart;
    public LineChart humidityChart;
    public LineChart windChart;
    public LineChart cloudChart;
    public LineChart precipationChart;
    public LineChart pressureChart;
    ImageView icon;
    RecyclerView HourlyrecyclerView;
    HourlyAdapter Hourlyadapter;

    Typeface tfLight;
    private static final String TAG = "BlankFragment";


    /**
     * Day-of-month numbers (1 to 31) of daily entries 1 and 2, set by arrangeHours; hourly entries
     * are sorted into lists by comparing against them.
     */
    int kal;
    int purso;

    private AdView FadView;

    double dblFahrenheit = 0;
    /**
     * Computed once when the fragment is built, from the starting value 0, giving (0 - 32) × 5/9 ≈
     * -17.78; it does not follow later changes to dblFahrenheit.
     */
    double dblCelcius = (dblFahrenheit - 32) * (5.0 / 9.0);
    /**
     * Index into MainObject.daily.data for the day this fragment shows; setData and
     * SetUpRecyclerHourly handle the values 1 to 5.
     */
    int d;
    /**
     * Holds the hour list that the chart getters and scoring methods read; onCreateView and
     * SetUpRecyclerHourly each replace it with a new Hourly.
     */
    Hourly mhourly;

    Hourly hourly;

    /**
     * Hourly entries whose day of month equals kal or purso, filled by arrangeHours.
     */
    ArrayList<Datum2> hoursDataKal = new ArrayList<>();
    ArrayList<Datum2> hoursDataPurso = new ArrayList<>();
    /**
     * Per-hour score lists, indexed by hour position in mhourly.data. ArrangeData recreates most
     * of them; the temperature, UV and wind getters recreate their own.
     */
    ArrayList<Integer> WatertempValue;
    ArrayList<Integer> UvValue;
    ArrayList<Integer> PressureValue;
    ArrayList<Integer> WindScore;
    ArrayList<Integer> TideScore;
    ArrayList<Integer> WeatherValue;
    ArrayList<Integer> tempValue;
    ArrayList<Float> FinalScore;
    LinearLayout adContainer;

    /**
     * The native ad most recently requested; onAdLoaded compares the loaded ad against it.
     */
    private NativeAd nativeAd;
    private NativeAdLayout nativeAdLayout;
    private LinearLayout adView;
    public BlankFragment() {
        // Required empty public constructor
    }
    /**
     * d is also kept in the arguments, and onCreate reads it back and sets context from
     * getContext(), so a fragment that the system recreates through the empty constructor keeps
     * its day and its ads. initFbAdView and loadNativeAd use the context field directly.
     */
    @SuppressLint("ValidFragment")
    public BlankFragment(Context context, int d) {
        this.context = context;
        this.d = d;
        Bundle arguments = new Bundle();
        arguments.putInt("d", d);
        setArguments(arguments);
    }

    /**
     * Creates a 50-dp-high banner, adds it to the given container and requests an ad. Every
     * listener callback is empty, so a load error leaves the container showing nothing.
     */
    void initFbAdView(LinearLayout adView) {
        FadView = new AdView(context, "YOUR_FACEBOOK_BANNER_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);
        // Add the ad view to the container
        adView.addView(FadView);
        FadView.setAdListener(new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                // Ad error callback
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Ad loaded callback
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
            }
        });

        // Request an ad
        FadView.loadAd();

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Once the fragment is attached, getContext() returns the host, and it replaces whatever
        // context the constructor stored.
        context = getContext();
        // Arguments are null only when the fragment was built without setArguments; then d keeps
        // its default of 0.
        if (getArguments() != null) {
            d = getArguments().getInt("d");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                    Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.fragment_blank, container, false);


        adContainer = v.findViewById(R.id.banner_container);
        // Runs before the rest of the layout lookups; it needs only the banner container and the
        // context field.
        initFbAdView(adContainer);



        // Runs before any view lookup. It needs MainActivity.MainObject.hourly and at least three
        // daily entries.
        arrangeHours(MainActivity.MainObject.hourly);

        // The native ad container is looked up just below; inflateAd reads nativeAdLayout only
        // from the onAdLoaded callback.
        loadNativeAd();
        HourlyrecyclerView = v.findViewById(R.id.hourly_forecast);
        nativeAdLayout = v.findViewById(R.id.native_ad_container);

        // An empty Hourly whose data list setData fills in according to d.
        mhourly = new Hourly();

        scoreChart = v.findViewById(R.id.fishwise_chart);
        humidityChart = v.findViewById(R.id.fishwise_chart3);
        tempChart = v.findViewById(R.id.fishwise_chart2);
        windChart = v.findViewById(R.id.fishwise_chart4);
        cloudChart = v.findViewById(R.id.fishwise_chart5);
        precipationChart = v.findViewById(R.id.fishwise_chart6);
        pressureChart = v.findViewById(R.id.fishwise_chart7);
        sunny = v.findViewById(R.id.sunny);
        date = v.findViewById(R.id.date);
        major1 = v.findViewById(R.id.major1);
        major2 = v.findViewById(R.id.major2);
        miner1 = v.findViewById(R.id.miner1);
        miner2 = v.findViewById(R.id.miner2);
        range = v.findViewById(R.id.range);
        mainBg = v.findViewById(R.id.mainBg);
        backgroud = new ColorDrawable();

        location = v.findViewById(R.id.location);

        d_temp = v.findViewById(R.id.d_temp);
        d_cloud = v.findViewById(R.id.d_cloud);
        d_wind = v.findViewById(R.id.d_wind);
        temp = v.findViewById(R.id.ftxt_temp);
        d_humidity = v.findViewById(R.id.d_humidity);
        d_precipation = v.findViewById(R.id.d_precipation);
        d_pressure = v.findViewById(R.id.d_pressure);
        sumery = v.findViewById(R.id.sumery);
        icon = v.findViewById(R.id.icon);

        // Must come after the icon and mainBg lookups, because setIconWeather writes to both
        // views.
        setIconWeather(MainActivity.MainObject.daily.data.get(d).icon);



        return v;
    }

    /**
     * Fills the text views for day d with unit-converted values, then picks the hour list and
     * draws every chart. onResume calls it, so it runs again on each resume.
     */
    void setData() {
        // A true "temp" preference means Celsius. For example, a low of 50°F gives (50 - 32) × 5/9
        // = 10, shown as "10 ~ …°C".
        if (app.getPrefs.getBoolean("temp", false)) {
            // This text is replaced by the Celsius range a few lines below in the same pass.
            range.setText(MainActivity.MainObject.daily.data.get(d).temperatureLow + " ~ " + MainActivity.MainObject.daily.data.get(d).temperatureHigh);
            double dblCelcius = (MainActivity.MainObject.daily.data.get(d).temperatureLow - 32) * (5.0 / 9.0);

            double dblCelciusmax = (MainActivity.MainObject.daily.data.get(d).temperatureHigh - 32) * (5.0 / 9.0);
            range.setText(Math.round(dblCelcius) + " ~ " + Math.round(dblCelciusmax) + "°C");
        } else {

            range.setText(MainActivity.MainObject.daily.data.get(d).temperatureLow + " ~ " + MainActivity.MainObject.daily.data.get(d).temperatureHigh);
            // The Fahrenheit path only rounds; for example, 71.6 becomes 72.
            long dblfahrenheit = Math.round(MainActivity.MainObject.daily.data.get(d).temperatureLow);
            long dblfahrenheitmax = Math.round(MainActivity.MainObject.daily.data.get(d).temperatureHigh);
            range.setText(dblfahrenheit + "~" + dblfahrenheitmax + "°F");
        }

        location.setText(app.locationName);
        sumery.setText(MainActivity.MainObject.daily.summary);
        sunny.setText("" + MainActivity.MainObject.daily.data.get(d).summary);
        // time is in seconds since the epoch; convertUnixTimetodate turns it into a day label in
        // the default time zone.
        String val = convertUnixTimetodate(MainActivity.MainObject.daily.data.get(d).time);
        date.setText(val);

        if (app.getPrefs.getBoolean("temp", false)) {
            double dblCelcius = (MainActivity.MainObject.daily.data.get(d).temperatureHigh - 32) * (5.0 / 9.0);
d_temp.setText(Math.round(dblCelcius)+"°C");
        } else {
            long dblfahrenheit = Math.round(MainActivity.MainObject.daily.data.get(d).temperatureHigh);
            d_temp.setText(dblfahrenheit +"°F");
        }



        // humidity is a fraction from 0 to 1, so 0.73 becomes "73%"; cloudCover below is scaled
        // the same way.
        d_humidity.setText(Math.round(MainActivity.MainObject.daily.data.get(d).humidity * 100) + "%");
        d_wind.setText(MainActivity.MainObject.daily.data.get(d).windSpeed + " miles/h");
        d_cloud.setText(Math.round(MainActivity.MainObject.daily.data.get(d).cloudCover * 100) + "%");

        d_precipation.setText(MainActivity.MainObject.daily.data.get(d).precipIntensity + " in/h");

        if (app.getPrefs.getBoolean("pressure", false)) {
            // Multiplies hPa by 0.0295301 to get inHg and rounds to a whole number; for example,
            // 1013.25 hPa gives 29.92, shown as "30 inHg".
            d_pressure.setText(Math.round(MainActivity.MainObject.daily.data.get(d).pressure * 0.0295301) + " inHg");
        } else {
            d_pressure.setText(Math.round(MainActivity.MainObject.daily.data.get(d).pressure) + " hPa");
        }

        if (app.getPrefs.getBoolean("temp", false)) {
            double dblCelcius = (MainActivity.MainObject.daily.data.get(d).temperatureHigh - 32) * (5.0 / 9.0);
temp.setText(Math.round(dblCelcius)+"°C");
        } else {
            long dblfahrenheit = Math.round(MainActivity.MainObject.daily.data.get(d).temperatureHigh);
            temp.setText(dblfahrenheit +"°F");
        }


        // mhourly.data must be chosen before ArrangeData and the array getters below, because they
        // all read it. Days 1, 3 and 5 use the kal hours and days 2 and 4 use the purso hours. For
        // any other d, mhourly.data is left unchanged.
        if (d == 1) {
            mhourly.data = hoursDataKal;
        } else if (d == 2) {
            mhourly.data = hoursDataPurso;

        } else if (d == 3) {
            mhourly.data = hoursDataKal;
        } else if (d == 4) {
            mhourly.data = hoursDataPurso;
        } else if (d == 5) {
            mhourly.data = hoursDataKal;
        }
        // ArrangeData reads the mhourly.data chosen above and draws the score chart itself.
        ArrangeData();
        // The third argument fixes the top of the y axis: 1120 for pressure, 120 for percentages,
        // 110 for temperature and 30 for wind.
        setupChart(pressureChart,getPressureArray(), 1120,R.drawable.fade_pressure);
        setupChart(humidityChart,getHumdityArray(), 120,R.drawable.fade_humidity);
        setupChart(cloudChart,getCloudCoverArray(), 120,R.drawable.fade_cloud);
        setupChart(tempChart,getTempArray(), 110,R.drawable.fade_temp);
        setupChart(precipationChart,getPercipationArray(), 120,R.drawable.fade_red);
        setupChart(windChart,getWindArray(), 30,R.drawable.fade_wind);

    }

    @Override
    public void onResume() {
        super.onResume();



        // setData runs first and uses the mhourly built in onCreateView. SetUpRecyclerHourly then
        // replaces mhourly and runs arrangeHours again for the list.
        setData();
        SetUpRecyclerHourly(MainActivity.MainObject);
    }

    /**
     * Reads the first 23 entries of mhourly.data, so the chosen hour list needs at least 23
     * entries. The Celsius path rounds the Fahrenheit value first: 71.6 becomes 72, then 22.2.
     */
    ArrayList<Float> getTempArray()
    {
        ArrayList<Float> temp = new ArrayList<>();
        // i is a position in the list, not a clock hour; the loop yields 23 values, for positions
        // 0 to 22.
        for (int i = 0; i < 23; i++) {

            if (app.getPrefs.getBoolean("temp", false)) {
                double fahrenheit = Math.round(mhourly.data.get(i).temperature);


                temp.add((float) ((fahrenheit - 32) * (5.0 / 9.0)));

            } else {
                temp.add((float) Math.round(mhourly.data.get(i).temperature));
            }

        }
        return temp;
    }

    /**
     * Wind speeds go in unchanged, in the same units as the d_wind label.
     */
    ArrayList<Float> getWindArray()
    {
        ArrayList<Float> wind = new ArrayList<>();
        for (int i = 0; i < 23; i++) {
            wind.add((float) mhourly.data.get(i).windSpeed);

        }
        return wind ;
    }
    /**
     * Fraction times 100; for example, 0.64 becomes 64.
     */
    ArrayList<Float> getHumdityArray()
    {
        ArrayList<Float> humdity = new ArrayList<>();
        for (int i = 0; i < 23; i++) {
            humdity.add((float) (mhourly.data.get(i).humidity*100));

        }
        return humdity;
    }
    ArrayList<Float> getCloudCoverArray()
    {
        ArrayList<Float> cloudover = new ArrayList<>();
        for (int i = 0; i < 23; i++) {
            cloudover.add((float)(mhourly.data.get(i).cloudCover*100 ));

        }
        return cloudover;
    }

    /**
     * Plots precipProbability, not the precipIntensity shown in the text: 0.35 becomes 35.
     */
    ArrayList<Float> getPercipationArray()
    {
        ArrayList<Float> percipation = new ArrayList<>();
        for (int i = 0; i < 23; i++) {
            percipation.add((float)(Math.round(mhourly.data.get(i).precipProbability*100)));

        }
        return percipation;
    }

    /**
     * Same conversion as the d_pressure label, applied to each of the first 23 hours.
     */
    ArrayList<Float> getPressureArray()
    {
        ArrayList<Float> pressure = new ArrayList<>();
        for (int i = 0; i < 23; i++) {


            if (app.getPrefs.getBoolean("pressure", false)) {
                pressure.add((float)Math.round(mhourly.data.get(i).pressure*0.0295301 ));
            } else {
                pressure.add((float)Math.round(mhourly.data.get(i).pressure ));
            }

        }
        return pressure;
    }

    /**
     * Multiplies by 1000L so the product is computed as a long; a present-day count of seconds
     * times 1000 exceeds the int range. The pattern gives the full weekday name, a two-digit day,
     * a short month and a four-digit year, in the default locale and time zone.
     */
    String convertUnixTimetodate(int t) {
        long unixSeconds = t;
        Date date = new Date(unixSeconds * 1000L);
        SimpleDateFormat sdf = new SimpleDateFormat("EEEE, dd MMM, yyyy");
        return sdf.format(date);

    }

    private void ArrangeData() {
        // getPressurePrediction and getWeatherPrediction append to these lists without creating
        // them, so they must be created here first.
        WatertempValue = new ArrayList<>();
        UvValue = new ArrayList<>();
        PressureValue = new ArrayList<>();
        WeatherValue = new ArrayList<>();
        FinalScore = new ArrayList<>();

        // Each prediction method walks every entry of mhourly.data and appends that hour's score
        // by position.
        getTempPrediction();
        getuvPrediction();
        getPressurePrediction();
        getWeatherPrediction();
        getWindPrediction();


        // Average of the UV, pressure, weather and wind scores per hour
        for (int i = 0; i < 23; i++) {
            // The sum is cast to float before dividing, so the fraction is kept. For example, wind
            // 88, UV 95, pressure 40 and weather 100 give 323 / 4 = 80.75.
            float sum = (float) (WindScore.get(i) + UvValue.get(i) + PressureValue.get(i) + WeatherValue.get(i)) /4;
            FinalScore.add(i, sum);

        }
        Log.e("ABC", "Final Prediction Hourly ");

        // A y maximum of 100 matches the range of the averaged scores, which sit near 0 to 100.
        setupChart(scoreChart, FinalScore,100,R.drawable.fade_wind);
        // findhighestPoint reads positions 0 to 12 and then 13 onward, so FinalScore needs at
        // least 13 entries; here it has 23.
        findhighestPoint(FinalScore);


    }

    /**
     * Maps each hour's icon string to a score: rain, snow, sleet, wind and fog get 100; cloudy,
     * clear, partly cloudy and thunderstorm get 10; any other string gets 40. A null icon would
     * throw NullPointerException, since switching on a null String does.
     */
    void getWeatherPrediction() {

        for (int i = 0; i < mhourly.data.size(); i++) {
            switch (mhourly.data.get(i).icon) {
                case "rain":
                    WeatherValue.add(i, 100);
                    break;
                case "snow":
                    WeatherValue.add(i, 100);
                    break;
                case "sleet":
                    WeatherValue.add(i, 100);
                    break;
                case "wind":
                    WeatherValue.add(i, 100);
                    break;
                case "fog":
                    WeatherValue.add(i, 100);
                    break;
                case "cloudy":
                    WeatherValue.add(i, 10);
                    break;
                case "partly-cloudy-day":
                    WeatherValue.add(i, 10);
                    break;
                case "clear-day":
                    WeatherValue.add(i, 10);
                    break;
                case "partly-cloudy-night":
                    WeatherValue.add(i, 10);
                    break;
                case "clear-night":
                    WeatherValue.add(i, 10);
                    break;
                case "thunderstorm":
                    WeatherValue.add(i, 10);
                    break;
                default:
                    WeatherValue.add(i, 40);
            }
        }

    }

    /**
     * Sets the icon drawable and loads a matching background into mainBg through Picasso, with
     * fit() scaling it to the view. Icons such as "sleet" or "partly-cloudy-night" fall to
     * default, which sets only the background and leaves the icon's layout image.
     */
    void setIconWeather(String preicon) {
        switch (preicon) {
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
                Picasso.get().load(R.drawable.bbg11).fit().into(mainBg);
                break;
        }
    }

    /**
     * Finds the highest and lowest score among positions 0 to 12 and among positions 13 to the
     * end. Because the comparisons use <= and >=, the later position wins a tie. Each position p
     * becomes a window from p - 1 to p + 1, or from 0 to 2 when p is 0. For example, a peak at
     * position 7 gives "From 6:00 to 8:00".
     */
    void findhighestPoint(ArrayList<Float> score) {
        float maxval = 0.0f;
        float MaxIndex = 0.0f;
        float minval = 100.0f;
        float minindex = 0.0f;
        for (int i = 0; i <= 12; i++) {
            if (maxval <= score.get(i)) {
                maxval = score.get(i);
                MaxIndex = i;
            }
            if (minval >= score.get(i)) {
                minval = score.get(i);
                minindex = i;
            }
        }

        Log.e(TAG, "findhighestPoint: " + minindex);
        Log.e(TAG, "findhighestPoint: " + 0.0f);
        Log.e(TAG, "findhighestPoint: " + MaxIndex);
        Log.e(TAG, "findhighestPoint: " + 0.0f);

        // The second half starts over from the same initial values, so its results do not depend
        // on the first half.
        float maxval2 = 0.0f;
        float MaxIndex2 = 0.0f;
        float minval2 = 100.0f;
        float minindex2 = 0.0f;
        for (int i = 13; i < score.size(); i++) {
            if (maxval2 <= score.get(i)) {
                maxval2 = score.get(i);
                MaxIndex2 = i;
            }
            if (minval2 >= score.get(i)) {
                minval2 = score.get(i);
                minindex2 = i;
            }
        }
        String major11 = null;
        String major12 = null;
        String miner11 = null;
        String miner12 = null;
        // At position 0 the window starts at 0 instead of -1, so it still covers two hours.
        if (MaxIndex == 0) {
            major11 = "From " + (int) (MaxIndex) + ":00 to " + (int) (MaxIndex + 2) + ":00";
        } else {
            major11 = "From " + (int) (MaxIndex - 1) + ":00 to " + (int) (MaxIndex + 1) + ":00";
        }

        if (MaxIndex2 == 0) {
            major12 = "From " + (int) (MaxIndex2) + ":00 to " + (int) (MaxIndex2 + 2) + ":00";
        } else {
            major12 = "From " + (int) (MaxIndex2 - 1) + ":00 to " + (int) (MaxIndex2 + 1) + ":00";
        }
        if (minindex == 0) {
            miner11 = "From " + (int) (minindex) + ":00 to " + (int) (minindex + 2) + ":00";
        } else {

            miner11 = "From " + (int) (minindex - 1) + ":00 to " + (int) (minindex + 1) + ":00";
        }
        if (minindex2 == 0) {
            miner12 = "From " + (int) (minindex2) + ":00 to " + (int) (2 + minindex2) + ":00";
        } else {
            miner12 = "From " + (int) (minindex2 - 1) + ":00 to " + (int) (minindex2 + 1) + ":00";
        }
        // Major windows come from the highest scores and minor windows from the lowest, one of
        // each per half.
        major1.setText(major11);
        major2.setText(major12);
        miner1.setText(miner11);
        miner2.setText(miner12);


    }

    /**
     * Converts each hour from Fahrenheit to Celsius and bands it: 15 to 29 gives 100, 8 to 14 or
     * 30 to 33 gives 70, and anything else gives 10. Values between bands, such as 14.5, reach the
     * third branch and get 10. For example, 77°F gives k = 25, so 100 - 25 = 75.
     */
    void getTempPrediction() {

        tempValue = new ArrayList<>();
        for (int i = 0; i < mhourly.data.size(); i++) {
            double k = ((mhourly.data.get(i).temperature - 32) * (5.0 / 9.0));
            if (k >= 15 && k <= 29) {
                tempValue.add(i, 100);    // Good
            } else if ((k >= 8 && k <= 14) || (k >= 30 && k <= 33)) {
                tempValue.add(i, 70);      // Average
            } else if (k <= 7 || k <= 34) {
                tempValue.add(i, 10);
            } else {
                tempValue.add(i, 10);  // Bad
            }
            // Inserting a second time at i puts the adjusted value at position i and pushes the
            // band score later. Reading get(i) for positions below the hour count therefore
            // returns the adjusted score; the wind, UV and pressure methods insert the same way.
            tempValue.add(i, (int) (tempValue.get(i) - k));
            Log.e(TAG, "getWeatheTemperature ABC: " + i + " and " + tempValue.get(i));
        }


    }

    /**
     * A UV index from 1 to 7 scores 100, and 0 or 8 and above scores 10; the index is then
     * subtracted. For example, UV 5 gives 95 and UV 9 gives 1.
     */
    void getuvPrediction() {

        UvValue = new ArrayList<>();
        for (int i = 0; i < mhourly.data.size(); i++) {
            int k = mhourly.data.get(i).uvIndex;
            if (k >= 1 && k <= 3) {
                UvValue.add(i, 100);
            } else if (k >= 4 && k <= 7) {
                UvValue.add(i, 100);
            } else if (k >= 8) {
                UvValue.add(i, 10);
            } else {
                UvValue.add(i, 10);
            }
            UvValue.add(i, UvValue.get(i) - k);

            Log.e(TAG, "uvPrediction: " + i + " and " + UvValue.get(i));


        }


    }

    /**
     * Always converts hPa to inHg, whatever the pressure preference, before banding: 30 to 30.7
     * gives 100, 27.31 to 29.99 gives 70, and anything else gives 10. For example, 1013.25 hPa
     * gives k = 29.92, so (int)(70 - 29.92) = 40.
     */
    void getPressurePrediction() {

        for (int i = 0; i < mhourly.data.size(); i++) {

            double k = (mhourly.data.get(i).pressure * 0.0295301);

            if (k >= 30 && k <= 30.7) {
                PressureValue.add(i, 100);


            } else if (k >= 27.31 && k <= 29.99) {
                PressureValue.add(i, 70);
            } else if (k <= 27.31 || k <= 30.7) {  //bad
                PressureValue.add(i, 10);
            } else {
                PressureValue.add(i, 10);
            }
            // The cast to int truncates, so 40.08 becomes 40.
            PressureValue.add(i, (int) (PressureValue.get(i) - k));


        }

        for (int i = 0; i < PressureValue.size(); i++) {
            Log.e(TAG, "getPressurePrediction : ABC " + i + " and " + PressureValue.get(i));

        }
    }

    /**
     * Speeds are truncated to int before banding, so 35.9 counts as 35 and still scores 100. 0 to
     * 35 scores 100, 36 to 55 scores 50, and 56 or more scores 10; the speed is then subtracted.
     * For example, 12 gives 88.
     */
    void getWindPrediction() {
        ArrayList<Integer> speeds = new ArrayList<>();
        WindScore = new ArrayList<>();

        for (int i = 0; i < mhourly.data.size(); i++) {

            int speed = (int) mhourly.data.get(i).windSpeed;
            speeds.add(speed);

        }
        for (int i = 0; i < speeds.size(); i++) {

            int k = speeds.get(i);

            if (k >= 0 && k <= 35) {
                //Good
                WindScore.add(i, 100);

            } else if (k >= 36 && k <= 55) {
                //Avg
                WindScore.add(i, 50);
            } else if (k >= 56) { //BAD
                WindScore.add(i, 10);
            } else {
                WindScore.add(i, 10);
            }
            WindScore.add(i, WindScore.get(i) - k);
        }
        for (int i = 0; i < WindScore.size(); i++) {
            Log.e(TAG, "getWindPrediction:  ABC " + i + " and" + WindScore.get(i));
        }
    }

    void getPercipationScore(List<Hourly> list) {
        ArrayList<Integer> scoreper = new ArrayList<>();

        for (int i = 0; i <= mhourly.data.size(); i++) {
            scoreper.add(i, 100);
        }

    }


    /**
     * Parses 12-hour text such as "03:45 PM" and returns the 24-hour hour without padding, here
     * "15". On a parse error it prints the stack trace and returns null.
     */
    public static String timeConversion(String inTime) {
        String outTime = null;
        SimpleDateFormat originalFormat = new SimpleDateFormat("hh:mm aa");
        SimpleDateFormat targetFormat = new SimpleDateFormat("H");
        try {
            outTime = targetFormat.format(originalFormat.parse(inTime));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return outTime;
    }


    /**
     * Sets up a chart with no visible y axis, a white dashed x grid and a y range fixed from 0 to
     * scale. drawable is the resource id of the fill under the line. getContext() must not
     * be null, so this may only run while the fragment is attached.
     */
    private void setupChart(LineChart chart, final ArrayList<Float> bestData, final int scale,int drawable) {





       chart.getDescription().setEnabled(false);
        chart.setDrawGridBackground(false);
        chart.setTouchEnabled(true);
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
        xAxis.enableGridDashedLine(10f, 10f, 1f);// dashed grid lines
        // Shows the x value with at most one decimal, so 6.0 prints as "6". The formatter also
        // sets the axis colors each time it formats a label.
        xAxis.setValueFormatter(new IAxisValueFormatter() {


            @Override
            public String getFormattedValue(float value, AxisBase axis) {



               axis.setAxisLineColor(Color.WHITE);
               axis.setTextColor(Color.WHITE);

                return new DecimalFormat("##.#").format(value);
            }
        });
        YAxis leftAxis = chart.getAxisLeft();
        // Both y axes are hidden, but the left axis minimum and maximum still fix the vertical
        // range of the plot.
        chart.getAxisRight().setEnabled(false);
        chart.getAxisLeft().setEnabled(false);
        chart.getXAxis().setEnabled(true);

        chart.setNoDataTextColor(Color.WHITE);


        leftAxis.setDrawAxisLine(false);
        leftAxis.setDrawZeroLine(false);
        leftAxis.setDrawTopYLabelEntry(false);
        leftAxis.setDrawLimitLinesBehindData(false);
        leftAxis.setDrawGridLines(false);
        leftAxis.setDrawLabels(false);
        leftAxis.setGridColor(Color.WHITE);
        leftAxis.setTextColor(Color.WHITE);
        leftAxis.setDrawGridLinesBehindData(false);
        leftAxis.setAxisMinimum(0);

        leftAxis.setAxisMaximum(scale);

        // The resource id becomes a Drawable here, and setChartData uses it as the fill under the
        // line.
        setChartData(bestData, ContextCompat.getDrawable(getContext(), drawable), "hourly Data", chart);


    }

    /**
     * Takes every third value, at positions 0, 3, …, 21, so 23 values give 8 points. Each point's
     * x is its list position and its y is the value rounded to a whole number. The current hour is
     * only logged.
     */
    private void setChartData(ArrayList<Float> score, Drawable drawable, String kind, LineChart chart) {
        int hours = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        Log.e("EEE", "hours: " + hours);
        List<Entry> lineEntries = new ArrayList<>();
        // plot every third hour
        for (int i = 0; i < score.size(); i += 3) {

            lineEntries.add(new Entry(i, Math.round(score.get(i))));
        }


        final LineDataSet lineDataSet = new LineDataSet(lineEntries, kind);

        lineDataSet.setFillDrawable(drawable);
        lineDataSet.setLineWidth(1.1f);
        lineDataSet.setValueTextSize(10f);
        lineDataSet.setDrawFilled(true);
        lineDataSet.setColor(Color.WHITE);
        lineDataSet.setValueTextColor(Color.WHITE);
        LineData data = new LineData(lineDataSet);


        chart.setData(data);
        chart.invalidate();
        // Replaces the data, redraws, then animates the y values in over 2000 ms with cubic
        // easing.
        chart.animateY(2000, Easing.EaseInCubic);
    }

    /**
     * Uses the day of month of daily entries 1 and 2, in the default time zone, and sorts each
     * hourly entry into the matching list; entries on any other day are skipped. Only the second
     * list is padded, with the first forecast hours. For example, 20 matches give t = 3, which
     * appends hourly.data entries 0 to 2.
     */
    private void arrangeHours(Hourly hourly) {

        // onCreateView and SetUpRecyclerHourly both call this method, so the lists are cleared to
        // keep a second call from appending the same hours twice.
        hoursDataKal.clear();
        hoursDataPurso.clear();

        kal = Integer.valueOf(convertUnixTimetoday(MainActivity.MainObject.daily.data.get(1).time));
        purso = Integer.valueOf(convertUnixTimetoday(MainActivity.MainObject.daily.data.get(2).time));


        for (int i = 0; i < hourly.data.size(); i++) {

            // Integer.valueOf returns an Integer, and comparing it with == to the int kal unboxes
            // it, so the comparison is numeric.
            if (Integer.valueOf(convertUnixTimetoday(hourly.data.get(i).time)) == kal) {
                hoursDataKal.add(hourly.data.get(i));
            } else if (Integer.valueOf(convertUnixTimetoday(hourly.data.get(i).time)) == purso) {
                hoursDataPurso.add(hourly.data.get(i));

            }

        }
        // A list of exactly 23 is left as it is, and so is one with more than 23; only a shorter
        // list is padded.
        if (hoursDataPurso.size() == 23) {

        } else {
            if (hoursDataPurso.size() < 23) {
                // pad with the first hours of the forecast
                int t = 23 - hoursDataPurso.size();
                for (int i = 0; i < t; i++) {
                    hoursDataPurso.add(hourly.data.get(i));
                }
            }
        }


    }

    /**
     * "dd" yields a two-digit day such as "07", which Integer.valueOf turns into 7.
     */
    String convertUnixTimetoday(int t) {
        long unixSeconds = t;
        Date date = new Date(unixSeconds * 1000L);
        SimpleDateFormat sdf = new SimpleDateFormat("dd");
        return sdf.format(date);

    }

    /**
     * Rebuilds mhourly and the two day lists from object.hourly, picks the list for d as setData
     * does, and shows it in a vertical list. For d outside 1 to 5 no adapter is built here, so
     * Hourlyadapter keeps its earlier value.
     */
    private void SetUpRecyclerHourly(RootObject object) {
        hourly = object.hourly;
        mhourly = new Hourly();

        arrangeHours(hourly);
        if (d == 1) {
            mhourly.data = hoursDataKal;
            // Passing this as the click callback routes row clicks to onClick, which does nothing.
            Hourlyadapter = new HourlyAdapter(mhourly, getContext(), this);

        } else if (d == 2) {
            mhourly.data = hoursDataPurso;
            Hourlyadapter = new HourlyAdapter(mhourly, getContext(), this);
        } else if (d == 3) {
            mhourly.data = hoursDataKal;
            Hourlyadapter = new HourlyAdapter(mhourly, getContext(), this);
        } else if (d == 4) {
            mhourly.data = hoursDataPurso;
            Hourlyadapter = new HourlyAdapter(mhourly, getContext(), this);
        } else if (d == 5) {
            mhourly.data = hoursDataKal;
            Hourlyadapter = new HourlyAdapter(mhourly, getContext(), this);
        }

        // A new layout manager is set on each call, since onResume calls this method on every
        // resume.
        HourlyrecyclerView.setLayoutManager(new LinearLayoutManager(this.getContext(), LinearLayoutManager.VERTICAL, false));
        HourlyrecyclerView.setAdapter(Hourlyadapter);

    }

    @Override
    public void onStart() {
        super.onStart();
        // Sets the location name again each time the fragment starts, after setData has already
        // set it.
        location.setText(app.locationName);


    }

    @Override
    public void onClick(int position) {

    }

    /**
     * Reads the placement id from a string resource and requests a native ad with the current
     * context; the ad is shown later, from onAdLoaded.
     */
    private void loadNativeAd() {
        nativeAd = new NativeAd(context, context.getString(R.string.facebook_native_ads));
        nativeAd.setAdListener(new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {
                // Native ad finished downloading all assets
                Log.e(TAG, "Native ad finished downloading all assets.");
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Native ad failed to load
                Log.e(TAG, "Native ad failed to load: " + adError.getErrorMessage());
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Only show the ad this fragment requested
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
     * Inflates the native ad layout into nativeAdLayout, adds the ad choices view and fills the
     * text fields from the ad. It then registers the view so the title and call-to-action button
     * respond to clicks.
     */
    private void inflateAd(NativeAd nativeAd) {

        // Clears any earlier view registration before the ad is bound to a newly inflated view.
        nativeAd.unregisterView();

        // Add the Ad view into the ad container.
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflate the Ad view.
        adView = (LinearLayout) inflater.inflate(R.layout.fb_native_ad_layout, nativeAdLayout, false);
        // The layout is added to nativeAdLayout each time this runs, without removing what was
        // there before.
        nativeAdLayout.addView(adView);


        // Add the AdOptionsView
        LinearLayout adChoicesContainer =  adView.findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(context, nativeAd, nativeAdLayout);
        // Clears the container first so it holds a single options view.
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        // Create native UI using the ad metadata.
        AdIconView nativeAdIcon =  adView.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle =  adView.findViewById(R.id.native_ad_title);
        MediaView nativeAdMedia =  adView.findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext =  adView.findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody =  adView.findViewById(R.id.native_ad_body);
        TextView sponsoredLabel =  adView.findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction =  adView.findViewById(R.id.native_ad_call_to_action);

        // Set the Text.
        nativeAdTitle.setText(nativeAd.getAdvertiserName());
        nativeAdBody.setText(nativeAd.getAdBodyText());
        nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
        // INVISIBLE, unlike GONE, keeps the button's space in the layout when the ad has no call
        // to action.
        nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        sponsoredLabel.setText(nativeAd.getSponsoredTranslation());

        // Create a list of clickable views
        List<View> clickableViews = new ArrayList<>();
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
