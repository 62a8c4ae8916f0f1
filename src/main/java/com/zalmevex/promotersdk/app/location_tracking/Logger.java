/*
 * Logging facade with level-named static methods that take a tag and a message. logLargeString
 * splits long text into pieces of at most 3000 characters and hands each piece to debug.
 */
package com.zalmevex.promotersdk.app.location_tracking;

public class Logger {


    public static void logLargeString(String tag, String log) {
        // Recursive split: a 7000-character string goes out as 3000, 3000 and 1000 characters; a
        // null log throws NullPointerException.
        if (log.length() > 3000) {
            debug(tag, log.substring(0, 3000));
            logLargeString(tag, log.substring(3000));
        } else {
            debug(tag, log);
        }
    }


    public static void debug(String tag, String message) {
    }

    public static void info(String tag, String message) {
    }

    public static void println(String tag, String message) {
    }

    public static void verbose(String tag, String message) {
    }

    public static void error(String tag, String message) {
    }

    public static void wtf(String tag, String message) {
    }

    public static void warning(String tag, String message) {
    }
}
