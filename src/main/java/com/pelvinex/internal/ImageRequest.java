package com.pelvinex.internal;

import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.widget.ImageView;

import java.util.HashMap;

/**
 * This class is used to hold values for the ImageLoader class. The inner class Builder can be used to make the full request object.
 */
public final class ImageRequest {
    private HashMap<String, String> headers;
    private String url;
    private ImageView target;
    private int placeholderRes;
    private int errorRes;

    /**
     * Fields other than headers are copied by value, so later Builder calls do not change an
     * already built request.
     */
    public ImageRequest(Builder builder) {
        // Keeps the Builder's map instance itself, so header changes made later through the
        // Builder are seen by this request.
        this.headers = builder.headers;
        this.url = builder.url;
        this.placeholderRes = builder.placeholderRes;
        this.errorRes = builder.errorRes;
        this.target = builder.target;
    }

    public final HashMap<String, String> getHeaders() {
        return this.headers;
    }

    public final String getUrl() {
        return this.url;
    }

    public final ImageView getTarget() {
        return this.target;
    }

    public final int getErrorRes() {
        return this.errorRes;
    }

    /**
     * The inner class used to build the request object. Values can be set with the corresponding methods.
     */
    public static final class Builder<T> {
        private String url;
        private ImageView target;
        private int placeholderRes;
        private int errorRes;
        private HashMap<String, String> headers;

        public Builder() {
            // Zero means no resource; ImageLoader sets an error image only when errorRes is
            // non-zero.
            this.placeholderRes = 0;
            this.errorRes = 0;
            this.headers = new HashMap<>();
        }

        public final Builder url(@NonNull String url) {
            this.url = url;
            return this;
        }

        public final Builder placeholder(@DrawableRes int placeholderResID) {
            this.placeholderRes = placeholderResID;
            return this;
        }

        public final Builder error(@DrawableRes int errorResID) {
            this.errorRes = errorResID;
            return this;
        }

        /**
         * This method is used to send the built request to an image view.
         * @param imageView imageview target
         */
        public final void into(@NonNull ImageView imageView) {
            // The target is recorded even when no load follows, so a later into(LoadCallback) on
            // this Builder also updates this view.
            this.target = imageView;
            // Without a URL the request is dropped: no load, no error image, and no callback.
            if (this.url != null)
                ImageLoader.getInstance().load(new ImageRequest(this), null);
        }

        /**
         * This method is used to send the built request to a LoadCallback listener instead of to an image view.
         * @param loadCallback callback target
         */
        public final void into(LoadCallback loadCallback) {
            // The target stays null unless into(ImageView) was called earlier on this Builder, and
            // then that view is updated as well.
            if (this.url != null)
                ImageLoader.getInstance().load(new ImageRequest(this), loadCallback);
        }
    }
}
