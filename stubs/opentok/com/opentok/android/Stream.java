/*
 * Stand-in for the OpenTok Android SDK class of this name (stubs/, see README.md): the served SDK
 * needs Android's native libraries and the video service, and neither runs here.
 * A remote participant's stream; this stand-in never makes one.
 */
package com.opentok.android;

public class Stream {
}
