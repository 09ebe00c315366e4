/*
 * Forwards clicks to ForgotPasswordFragment.handleSendClick, then records a "Send Code" click with
 * AnalyticsTracker.
 */
package com.pelvinex.internal;

import android.view.View;

final class SendInstructionsClickListener implements View.OnClickListener {

    private ForgotPasswordFragment fragment;

    SendInstructionsClickListener(ForgotPasswordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        this.fragment.handleSendClick(v);
        // The click is recorded even when handleSendClick finds invalid fields and sends nothing.
        AnalyticsTracker.getInstance().trackButtonClick("Send Code");
    }
}
