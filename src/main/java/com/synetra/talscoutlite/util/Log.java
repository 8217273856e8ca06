/*
 * Holds a single logging entry point whose body is empty.
 */
package com.synetra.talscoutlite.util;

public class Log {
    /**
     * Both the tag and the message are discarded.
     */
    public static void error(String tag, String error){
    }
}
