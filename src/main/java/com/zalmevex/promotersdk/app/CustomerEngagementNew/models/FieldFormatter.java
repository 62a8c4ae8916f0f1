package com.zalmevex.promotersdk.app.CustomerEngagementNew.models;

/**
 * Ends a toString built in a StringBuilder: appends the last field value and the closing text and
 * returns the whole string.
 */
public final class FieldFormatter {

    private FieldFormatter() {
    }

    public static String format(StringBuilder sb, String value, String suffix) {
        return sb.append(value).append(suffix).toString();
    }

    public static String appendAndBuild(StringBuilder sb, String value, String suffix) {
        return format(sb, value, suffix);
    }
}
