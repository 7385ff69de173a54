/*
 * The answer's hourly block, one Datum2 per hour in the order served.
 */
package com.free.fishingmap.DarkSkyModel;

import java.util.List;

public class Hourly {
    public List<Datum2> data;
}
