/*
 * Settings screen where four toggle switches choose the time format, temperature unit, pressure
 * unit and notifications. onCreate builds the screen, styles each toggle and checks those whose
 * saved preference is true. The Done button then reads every toggle and calls the matching app
 * method for each setting. It also either schedules a daily 15:20 alarm broadcast to AlertReceiver
 * or cancels it. Scheduling and cancelling share one PendingIntent from alarmIntent, so a cancel
 * matches what was scheduled.
 */
package com.free.fishingmap;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import com.free.fishingmap.Activities.app;
import com.nightonke.jellytogglebutton.JellyToggleButton;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Calendar;

public class Unit_Settings extends AppCompatActivity {
    JellyToggleButton timebtn,pressurebtn,notificationbtn,tempbtn,percipationbtn;
    Button btnDone;

    ColorDrawable backgroud;

    /**
     * Picks a random entry from a list of backgrounds and loads it with Picasso, scaled to fit the
     * mainBackground view. Every entry is the same drawable, so the same image appears whatever
     * index is drawn.
     */
    public void ChangeBackground(){
        ArrayList<Integer> backgroundarray =new ArrayList<>();
        backgroundarray.add(R.drawable.bg4);
        backgroundarray.add(R.drawable.bg4);
        backgroundarray.add(R.drawable.bg4);
        backgroundarray.add(R.drawable.bg4);
        backgroundarray.add(R.drawable.bg4);
        backgroundarray.add(R.drawable.bg4);
        backgroundarray.add(R.drawable.bg4);
        int r = generate(0,backgroundarray.size()-1);
        ImageView imageView=findViewById(R.id.mainBackground);
        Picasso.get()
                .load(backgroundarray.get(r))
                .fit()
                .into(imageView);
    }

    /**
     * Returns a random integer from min to max inclusive. With min 0 and max 6, Math.random() in
     * [0,1) times 7 gives [0,7), which the int cast truncates to 0..6.
     */
    public int generate(int min ,int max) {
        return min + (int)(Math.random() * ((max - min) + 1));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_unit__settings);
        // Must run after setContentView, because it looks up mainBackground in the inflated
        // layout.
        ChangeBackground();
        timebtn = findViewById(R.id.jellytime);
        notificationbtn = findViewById(R.id.jellywind);
        tempbtn = findViewById(R.id.jelly);
        pressurebtn = findViewById(R.id.jellypressure);
        btnDone = findViewById(R.id.btnDone);
        backgroud = new ColorDrawable();

        // In each pair the right label names the unit the Done handler applies when that toggle is
        // checked, e.g. "C" for tempbtn leads to ChangeToC.
        setUpToogle(tempbtn,"F","C");
        setUpToogle(notificationbtn,"OFF","ON");
        setUpToogle(timebtn,"24","12");
        setUpToogle(pressurebtn,"hPa","hg");
        // Every key defaults to false except "notification", so on first launch only the
        // notification toggle starts checked.
        boolean temp = app.getPrefs.getBoolean("temp", false);
        boolean time = app.getPrefs.getBoolean("time", false);
        boolean pressure = app.getPrefs.getBoolean("pressure", false);
        boolean notification = app.getPrefs.getBoolean("notification",true);
        if(temp){
            tempbtn.setChecked(true);
        }
        if(time){
            timebtn.setChecked(true);
        }
        if(notification){
            notificationbtn.setChecked(true);
        }
        if(pressure){
            pressurebtn.setChecked(true);
        }

        btnDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each checked state maps to one app call, so all four settings are applied on
                // every press, whether changed or not.
                if(timebtn.isChecked()){
                    app.ChangeTo12();
                }else{
                    app.ChangeTo24();
                }
                if(tempbtn.isChecked()){
                    app.ChangeToC();
                }else{
                    app.ChangeToF();
                }

               if(notificationbtn.isChecked()){
                   app.TurnOnNotification();
               }else {
                   app.TurnOFFNotification();
               }

                if(pressurebtn.isChecked()){
                    app.ChangeToInHg();
                }else{
                    app.ChangeTohpa();
                }
                if (notificationbtn.isChecked()){
                    // Set the alarm here.
                    Calendar c = Calendar.getInstance();
                    // Only hour, minute and second are replaced, so the first trigger is today at
                    // 15:20:00 local time, with the current milliseconds kept.
                    c.set(Calendar.HOUR_OF_DAY, 15);
                    c.set(Calendar.MINUTE, 20);
                    c.set(Calendar.SECOND, 0);

                    startAlarm(c);
                } else {
                    // Disable alarm
                    cancelAlarm();
                }
                Toast.makeText(getApplicationContext(), "Settings Updated", Toast.LENGTH_SHORT).show();
                // Closes the screen once the settings have been applied.
                onBackPressed();
            }
        });
    }

    void setUpToogle(JellyToggleButton button,String left,String right){

        button.setRightText(right);
        button.setThumbColor(getResources().getColor(R.color.red));
        button.setRightBackgroundColor(Color.BLUE);
        button.setLeftBackgroundColor(Color.BLACK);
        button.setLeftText(left);
        button.setTextColor(Color.WHITE);
        button.setBackgroundColor(getResources().getColor(R.color.grey));
        button.setTextSize(30);
    }

    private void startAlarm(Calendar c) {
        AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
        // RTC_WAKEUP uses wall-clock time and wakes the device, and INTERVAL_DAY repeats every 24
        // hours. Setting an alarm with an equal PendingIntent replaces the earlier one rather than
        // adding a second.
        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, c.getTimeInMillis(), AlarmManager.INTERVAL_DAY, alarmIntent());
    }

    private void cancelAlarm() {
        AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
        alarmManager.cancel(alarmIntent());
    }

    /**
     * Request code 1 and the same explicit Intent to AlertReceiver give an equal PendingIntent on
     * each call, which lets cancelAlarm find the alarm that startAlarm set. FLAG_IMMUTABLE stops
     * the receiving side from altering the intent.
     */
    PendingIntent alarmIntent() {
        return PendingIntent.getBroadcast(this, 1, new Intent(this, AlertReceiver.class), PendingIntent.FLAG_IMMUTABLE);
    }
}
