/*
 * The answer's daily block: a text summary and one Datum per day.
 */
package com.free.fishingmap.DarkSkyModel;

import java.util.List;

public class Daily {
    public String summary;
    public List<Datum> data;
}
