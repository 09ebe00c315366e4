package com.pelvinex.internal;

import android.graphics.Bitmap;

/**
 * Gets the bitmap that ImageLoader fetched.
 */
interface BitmapCallback {
    void onBitmapReady(Bitmap bitmap);
}
