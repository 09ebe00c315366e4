/*
 * Handles the disagree button: clears the stored user token, sets the checkout flow to mode 1,
 * sends it key input 4 and logs the click.
 */
package com.pelvinex.internal;

import android.view.View;

final class DisagreeClickListener implements View.OnClickListener {
    private TermsUpdateFragment fragment;

    DisagreeClickListener(final TermsUpdateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View paramView) {
        ConfigManager.getInstance().setUserToken("");
        CheckoutFlow.getInstance().setMode(1);
        CheckoutFlow.getInstance().onKeyInput(4);

        AnalyticsTracker.getInstance().trackButtonClick("Disagree and sign out");
    }
}
