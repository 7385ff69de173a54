/*
 * Gson sets each field from the JSON key of the same name; a key missing from the answer leaves 0
 * or null.
 */
package com.free.fishingmap.DarkSkyModel;

/**
 * One day of the forecast.
 */
public class Datum {
    public int time;
    public String summary;
    public String icon;
    public double temperatureLow;
    public double temperatureHigh;
    public double humidity;
    public double windSpeed;
    public double cloudCover;
    public double precipIntensity;
    public double pressure;
}
