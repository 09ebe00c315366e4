package com.pelvinex.internal;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * Saves each delivered bitmap to the card art file named by CardArtHelper.getDirectoryName().
 */
final class LoadCallback implements BitmapCallback {

    private SdkConfig sdkConfig;
    private Context context;

    LoadCallback(SdkConfig sdkConfig, Context context) {
        this.sdkConfig = sdkConfig;
        this.context = context;
    }

    @Override
    public final void onBitmapReady(Bitmap bitmap) {
        CardArtHelper.saveCardArt(context, bitmap, CardArtHelper.getDirectoryName());
    }
}
