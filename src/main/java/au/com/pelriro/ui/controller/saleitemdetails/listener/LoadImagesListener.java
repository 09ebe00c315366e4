/*
 * Single no-argument callback, onImagesLoaded, for implementers to receive notifications.
 */
package au.com.pelriro.ui.controller.saleitemdetails.listener;

public interface LoadImagesListener {
    void onImagesLoaded();
}
