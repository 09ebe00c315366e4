package au.com.pelriro.ui.custom.transitions;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;

import com.bluelinelabs.conductor.ControllerChangeHandler;
import com.bluelinelabs.conductor.changehandler.AnimatorChangeHandler;

/**
 * Cross-fade transition for Conductor controller changes: only alpha is animated, and copy()
 * carries over duration and removal flag.
 */
public class SimpleChangeHandler extends AnimatorChangeHandler {

    public SimpleChangeHandler() {
        super();
    }

    public SimpleChangeHandler(long duration, boolean removesFromViewOnPush) {
        super(duration, removesFromViewOnPush);
    }

    @Override
    @NonNull
    protected Animator getAnimator(@NonNull ViewGroup container, @Nullable View fromView, @Nullable View toView, boolean isPush, boolean toAddedToContainer) {

        AnimatorSet animatorSet = new AnimatorSet();

        if (toView != null) {
            float alpha;
            // A view just added to the container fades in from 0; one already present resumes
            // from its current alpha. Both end at 1.0.
            if (toAddedToContainer) {
                alpha = 0f;
            } else {
                alpha = toView.getAlpha();
            }
            animatorSet.play(ObjectAnimator.ofFloat(toView, View.ALPHA, alpha, 1.0f));
        }

        if (fromView != null) {

            // fromView fades out, from its current alpha to 0, when it leaves: on a pop, or on a
            // push that removes it.
            if (!isPush || removesFromViewOnPush()) {
                animatorSet.play(ObjectAnimator.ofFloat(fromView, View.ALPHA, 0f));
            }

        }


        return animatorSet;
    }

    @Override
    protected void resetFromView(@NonNull View view) {
        // Puts back full opacity so a reused fromView is not left partly faded.
        view.setAlpha(1.0f);
    }

    @NonNull
    @Override
    public ControllerChangeHandler copy() {
        return new SimpleChangeHandler(getAnimationDuration(), removesFromViewOnPush());
    }
}
