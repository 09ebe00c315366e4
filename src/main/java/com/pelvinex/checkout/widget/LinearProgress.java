package com.pelvinex.checkout.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.RelativeLayout;

import com.pelvinex.checkout.R;

/**
 * View that adds a left to right animating linear progress bar intended to be used on top of an activity/fragment view
 */

public class LinearProgress extends RelativeLayout {

    private View mView;
    private View mGreyView;
    private View mGoldebView;

    public LinearProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context, attrs);
    }

    private void initViews(Context context, AttributeSet attrs) {

        mView = inflate(context, R.layout.vco_linear_progress, this);
        mGreyView = findViewById(R.id.vco_view2);
        mGoldebView = findViewById(R.id.vco_view1);
    }

    /**
     * method to hide linear progress view with animation
     */
    public void slideOut() {
        //start grey view animation…
        DisplayMetrics displaymetrics = new DisplayMetrics();
        ((Activity) getContext()).getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        // getContext() must be an Activity, or the cast fails before any animation starts. Both
        // bars slide right by the full display width in pixels, so they end past the right edge
        // whatever their own width.
        int width = displaymetrics.widthPixels;

        TranslateAnimation animation = new TranslateAnimation(
                0, width, 0, 0);
        animation.setDuration(267);
        // Fill-after keeps each bar drawn at its end position. Nothing here hides or removes the
        // views afterwards.
        animation.setFillAfter(true);
        mGreyView.startAnimation(animation);

        //Gold animation starts 67ms after the grey animation
        animation = new TranslateAnimation(
                0, width, 0, 0);
        // Grey runs from 0 to 267 ms and gold from 67 to 367 ms, so gold finishes 100 ms after
        // grey.
        animation.setStartOffset(67);
        animation.setDuration(300);
        animation.setFillAfter(true);
        mGoldebView.startAnimation(animation);
    }
}
