/*
 * Reacts to the expandable header on the code screen: it fades the body back in when the header
 * collapses, hides the body when a close prompt is dismissed, records each close-prompt button in
 * analytics, and finishes the activity with a null response once closing is confirmed.
 */
package com.pelvinex.internal;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.pelvinex.checkout.R;
import com.pelvinex.checkout.VisaActivity;
import com.pelvinex.checkout.vco.response.walletservice.IntentUpdateResponse;
import com.pelvinex.checkout.widget.ExpandableHeader;

final class HeaderListener implements ExpandableHeader.ExpandableHeaderListener
{
    private VerifyOtpFragment outer;

    HeaderListener(VerifyOtpFragment outer) {
        this.outer = outer;
    }

    @Override
    public void onCollapsed() {
        Animation animBody = AnimationUtils.loadAnimation(this.outer.getContext(), R.anim.vco_fade_in);
        // A zero start offset and a 233 ms duration replace whatever the fade resource defines, so
        // the body starts fading immediately.
        animBody.setStartOffset(0);
        animBody.setDuration(233);
        View body = this.outer.body;
        body.startAnimation(animBody);
        this.outer.body.setVisibility(View.VISIBLE);
    }

    @Override
    public void onCloseRequested() {
        AnalyticsTracker.getInstance().trackButtonClick("Close");
    }

    @Override
    public void onExpanding() {
    }

    @Override
    public void onCloseDismissed() {
        AnalyticsTracker.getInstance().trackButtonClick("No");
        this.outer.body.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onCloseConfirmed() {
        // Abandonment is recorded before the activity finishes.
        AnalyticsTracker.getInstance().trackButtonClick("Yes").trackAbandonment();
        VisaActivity.getInstance().finishWithResponse(null);
    }
}
