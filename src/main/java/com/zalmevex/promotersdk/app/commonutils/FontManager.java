package com.zalmevex.promotersdk.app.commonutils;

import android.content.Context;
import android.graphics.Typeface;

import java.util.HashMap;
import java.util.Map;

/**
 * Loads typefaces from the assets once per path and keeps them; a font that cannot be loaded
 * gives the default typeface.
 */
public class FontManager {

    private static final Map<String, Typeface> CACHE = new HashMap<>();

    public static synchronized Typeface getTypeface(Context context, String font) {
        Typeface typeface = CACHE.get(font);
        if (typeface == null) {
            try {
                typeface = Typeface.createFromAsset(context.getAssets(), font);
            } catch (RuntimeException e) {
                LogUtils.logE("FontManager", e.getMessage());
                return Typeface.DEFAULT;
            }
            CACHE.put(font, typeface);
        }
        return typeface;
    }
}
