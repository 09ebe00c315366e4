/*
 * A FrameLayout that plays a scale animation growing from its centre, with durations supplied by
 * the caller.
 */
package com.pelvinex.checkout.widget.progressbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;

/**
 * The round backdrop of the progress spinner: it grows from its centre before the spinner starts.
 */
public class CircularLayout extends FrameLayout {
    /**
     * Both values are in milliseconds. This class only uses them when a caller passes one in.
     */
    public static final int DURATION_CIRCULAR = 300;
    public static final int DURATION_CIRCULAR_START_DELAY = 100;

    public CircularLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Returns this view itself.
     */
    public CircularLayout getViewAnimationUtils() {
        return this;
    }

    public void startAnimation(int duration) {
        // Scales both axes from 0 to 1 around a pivot at half the view's width and height, so the
        // view grows outward from its centre.
        Animation grow = new ScaleAnimation(0f, 1f, 0f, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        grow.setDuration(duration);
        startAnimation(grow);
    }
}
