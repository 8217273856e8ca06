/*
 * Builds a single Retrofit instance against Constants.BASE_URL with the Gson converter, and
 * returns that same instance to every caller.
 */
package com.synetra.talscoutlite.util;

import com.synetra.talscoutlite.http.Constants;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The Retrofit client of the interview API, made on first use.
 */
public class ApiClient {

    private static Retrofit retrofit;

    public static Retrofit getRetrofit() {
        // Constants.BASE_URL is read only on this first call; every later call returns the
        // instance built here.
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(Constants.BASE_URL)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return retrofit;
    }
}
