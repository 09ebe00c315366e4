/*
 * Keeps one lazily made loader that caches a Typeface per asset path, so each font file is read
 * from the assets at most once; a font whose load throws is cached as Typeface.DEFAULT and never
 * tried again.
 */
package com.pelvinex.internal;

import android.content.res.AssetManager;
import android.graphics.Typeface;

import java.util.HashMap;
import java.util.Map;

/**
 * Loads the SDK's fonts from the app's assets once each. A font the assets lack is the default
 * typeface.
 */
public final class FontLoader {
    private static FontLoader instance;
    private final AssetManager assets;
    private final Map<String, Typeface> typefaces = new HashMap<>();

    private FontLoader(AssetManager assets) {
        this.assets = assets;
    }

    /**
     * The AssetManager of the first call is kept; the argument of later calls is ignored.
     */
    public static FontLoader getInstance(AssetManager assets) {
        if (instance == null) {
            instance = new FontLoader(assets);
        }
        return instance;
    }

    public Typeface getTypeface(String fontName) {
        if (!typefaces.containsKey(fontName)) {
            Typeface typeface;
            try {
                typeface = Typeface.createFromAsset(assets, fontName);
            } catch (RuntimeException notFound) {
                typeface = Typeface.DEFAULT;
            }
            typefaces.put(fontName, typeface);
        }
        return typefaces.get(fontName);
    }
}
