package com.zalmevex.cprecovery;

/**
 * Logs an exception caught by a screen; see {@link VisibilityClickListener#logException}.
 */
public class ExceptionLogger {

    public static void logException(String message, Throwable e, String tag) {
        VisibilityClickListener.logException(message, e, tag);
    }

    public static void logError(String message, Throwable e, String tag) {
        VisibilityClickListener.logException(message, e, tag);
    }
}
