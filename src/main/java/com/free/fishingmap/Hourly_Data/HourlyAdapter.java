/*
 * RecyclerView adapter over hourly.data. Each bind reads the time and temp settings from
 * app.getPrefs again, so a changed unit shows on the next bind. A row's click forwards its current
 * adapter position to the OnHourClick given to the constructor. The row count is the list's size,
 * so hourly and its data must not be null.
 */
package com.free.fishingmap.Hourly_Data;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.free.fishingmap.Activities.app;
import com.free.fishingmap.DarkSkyModel.Datum2;
import com.free.fishingmap.DarkSkyModel.Hourly;
import com.free.fishingmap.R;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * One row an hour: the hour (12-hour with the "time" setting, else 24-hour), its summary and its
 * temperature (°C with the "temp" setting, else °F). A tap reports the row's position.
 */
public class HourlyAdapter extends RecyclerView.Adapter<HourlyAdapter.HourHolder> {

    public interface OnHourClick {
        void onClick(int position);
    }

    Hourly hourly;
    Context context;
    OnHourClick onHourClick;

    public HourlyAdapter(Hourly hourly, Context context, OnHourClick onHourClick) {
        this.hourly = hourly;
        this.context = context;
        this.onHourClick = onHourClick;
    }

    @Override
    public HourHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new HourHolder(LayoutInflater.from(context).inflate(R.layout.hourly_item, parent, false));
    }

    @Override
    public void onBindViewHolder(final HourHolder holder, int position) {
        Datum2 hour = hourly.data.get(position);
        // The time setting defaults to false, giving 24-hour "HH:mm"; with it on, 13:05 shows as
        // "01:05 PM". Both patterns use the default time zone and locale.
        String pattern = app.getPrefs.getBoolean("time", false) ? "hh:mm aa" : "HH:mm";
        // 1000L makes the product a long, so the milliseconds don't overflow an int.
        holder.hour.setText(new SimpleDateFormat(pattern).format(new Date(hour.time * 1000L)));
        holder.summary.setText(hour.summary);
        if (app.getPrefs.getBoolean("temp", false)) {
            // Served temperatures are in °F, e.g. 61 gives (61 − 32) × 5/9 = 16.1, shown as
            // "16°C"; 5.0 keeps the division from being integer division, which would give 0.
            holder.temperature.setText(Math.round((hour.temperature - 32) * (5.0 / 9)) + "°C");
        } else {
            holder.temperature.setText(Math.round(hour.temperature) + "°F");
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time, not captured at bind time, so a moved row
                // reports where it is now; it can be RecyclerView.NO_POSITION while a layout is
                // pending.
                onHourClick.onClick(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return hourly.data.size();
    }

    /**
     * Holds the three row views found once, so rebinding a recycled row doesn't search its layout
     * again.
     */
    static class HourHolder extends RecyclerView.ViewHolder {
        TextView hour, summary, temperature;

        HourHolder(View itemView) {
            super(itemView);
            hour = itemView.findViewById(R.id.hour);
            summary = itemView.findViewById(R.id.summary);
            temperature = itemView.findViewById(R.id.temperature);
        }
    }
}
