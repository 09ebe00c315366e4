package com.pelvinex.internal;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.pelvinex.checkout.R;

/**
 * Runs the SDK's view animations: fading a message in or out, and a notice that slides in and
 * away again.
 */
final class AnimationHelper {
    private AnimationHelper() {
    }

    /** Fading out hides the view, any other animation shows it. */
    static void animateView(Context context, View view, int animationId) {
        view.setVisibility(animationId == R.anim.vco_fade_out ? View.GONE : View.VISIBLE);
        view.startAnimation(AnimationUtils.loadAnimation(context, animationId));
    }

    /** Shows the message in its layout for the length of the animation. */
    static void showMessage(Context context, int animationId, final View layout, TextView textView, String message) {
        textView.setText(message);
        layout.setVisibility(View.VISIBLE);
        Animation animation = AnimationUtils.loadAnimation(context, animationId);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                layout.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        layout.startAnimation(animation);
    }
}
