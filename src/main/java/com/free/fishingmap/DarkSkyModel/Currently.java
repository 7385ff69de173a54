/*
 * Current conditions as Gson fills them from the answer's currently object; each field name must
 * equal its JSON key.
 */
package com.free.fishingmap.DarkSkyModel;

public class Currently {
    public String summary;
    public int time;
    public double temperature;
    public double humidity;
    public double windSpeed;
    public double cloudCover;
    public double precipIntensity;
    public double pressure;
}
