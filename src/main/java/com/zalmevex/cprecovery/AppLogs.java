package com.zalmevex.cprecovery;

/**
 * Logs an exception caught by a screen; see {@link VisibilityClickListener#logException}.
 */
public class AppLogs {

    public static void printErrorLogs(String message, Throwable e, String tag) {
        VisibilityClickListener.logException(message, e, tag);
    }
}
