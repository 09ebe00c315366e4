/*
 * Handles the agree button on the terms-update screen. It clears any shown server error and starts
 * the fragment's spinner. The spinner's callback blanks the button text when sign-in starts and,
 * once sign-in finishes, submits the update request stored in the fragment's arguments. The click
 * is logged last.
 */
package com.pelvinex.internal;

import android.view.View;

import com.pelvinex.checkout.vco.request.arm.UpdateTermsAndConditionRequest;

final class AgreeClickListener implements View.OnClickListener {
    final TermsUpdateFragment fragment;

    AgreeClickListener(final TermsUpdateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final View paramView) {
        fragment.hideServerError();

        fragment.showSpinner(new ActionCallback() {

            private final AgreeClickListener listener = AgreeClickListener.this;

            @Override
            public final void onSignInStarted() {
                this.listener.fragment.agreeButton.setText("");
            }

            @Override
            public final void onSignInFinished() {
                // Reads the request under the same key that TermsUpdateFragment.newInstance uses
                // to store it, and casts it back to its request type.
                TermsManager.getInstance()
                        .submitTermsAndConditions((UpdateTermsAndConditionRequest)
                                this.listener.fragment.getArguments()
                                        .getSerializable(TermsUpdateFragment.KEY_UPDATE_TC_REQUEST));
            }
        });

        AnalyticsTracker.getInstance().trackButtonClick("Agree And Continue");
    }
}
