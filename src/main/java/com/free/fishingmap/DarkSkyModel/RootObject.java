package com.free.fishingmap.DarkSkyModel;

/**
 * A Dark Sky forecast answer, filled by Gson from its JSON.
 */
public class RootObject {
    public Currently currently;
    public Hourly hourly;
    public Daily daily;
}
