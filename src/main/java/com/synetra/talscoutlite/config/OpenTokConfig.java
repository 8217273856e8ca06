/*
 * Holds the OpenTok API key used by both session screens and the mutable static token that the
 * live interview reads.
 */
package com.synetra.talscoutlite.config;

/**
 * OpenTok settings. TOKEN is the token of the live interview that LoginScreen last joined.
 */
public class OpenTokConfig {

    public static final String API_KEY = "YOUR_OPENTOK_API_KEY";

    public static String TOKEN;
}
