/*
 * Retrofit call for the forecast: the key and the coordinates fill the path, e.g. key k at 47.61,
 * -122.33 requests forecast/k/47.61,-122.33, and Gson reads the answer as a RootObject.
 */
package com.free.fishingmap.OpenWeather;

import com.free.fishingmap.DarkSkyModel.RootObject;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

public interface OpenWeatherApi {
    @GET("forecast/{key}/{latitude},{longitude}")
    Call<RootObject> getForecast(@Path("key") String key, @Path("latitude") double latitude,
                                 @Path("longitude") double longitude);
}
