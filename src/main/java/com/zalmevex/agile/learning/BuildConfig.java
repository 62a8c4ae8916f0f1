package com.zalmevex.agile.learning;

/**
 * Build settings of the learning SDK (what the Android build generates as BuildConfig). FLAVOR is
 * "APP" for the stand-alone app and "SDK" when the learning screens run inside the host app, as in
 * this build.
 */
public final class BuildConfig {
    public static final String FLAVOR = "SDK";
}
