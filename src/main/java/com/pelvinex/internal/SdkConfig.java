/*
 * Holds card art settings (width, height, image URL) in a lazily created singleton whose setters
 * only store values. The static init deletes saved card art and its cache through CardArtHelper
 * and needs no instance.
 */
package com.pelvinex.internal;

import android.content.Context;

public final class SdkConfig extends BaseManager {

    private static SdkConfig instance;
    private int width;
    private int height;
    private String imageUrl;

    public static SdkConfig getInstance() {
        if (instance == null) {
            instance = new SdkConfig();
        }
        return instance;
    }

    public static void init(Context context) {
        CardArtHelper.clearCardArt(context);
        CardArtHelper.clearCardArtCache(context);
    }

    public final void setSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public final void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
