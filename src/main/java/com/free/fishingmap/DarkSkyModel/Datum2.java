/*
 * time is in Unix seconds, since HourlyAdapter multiplies it by 1000 to build a Date.
 */
package com.free.fishingmap.DarkSkyModel;

/**
 * One hour of the forecast.
 */
public class Datum2 {
    public int time;
    public String summary;
    public String icon;
    public double temperature;
    public double humidity;
    public double windSpeed;
    public double cloudCover;
    public double precipProbability;
    public double pressure;
    public int uvIndex;
}
