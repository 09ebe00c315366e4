/*
 * Handles the send-new-code button of an OtpResendFragment. It shows the fragment's spinner and
 * blanks the button label when the spinner starts. When the spinner finishes, it requests either a
 * password reset or a new OTP challenge for the fragment's user id.
 */
package com.pelvinex.internal;

import android.view.View;

final class ResendCodeClickListener implements View.OnClickListener {
    final OtpResendFragment fragment;

    ResendCodeClickListener(OtpResendFragment fragment) {
        this.fragment = fragment;
    }

    public final void onClick(View v) {
        fragment.showSpinner(new ActionCallback() {
            public final void onSignInStarted() {
                fragment.sendCodeButton.setText("");
            }

            public final void onSignInFinished() {
                // The flag and userId are read when the spinner finishes, not at click time.
                if (fragment.isForgotPassword) {
                    ErrorStore.getInstance().requestPasswordReset(fragment.userId, false);
                } else {
                    SignInManager.getInstance().requestOtpChallenge(false, fragment.userId);
                }
            }
        });

        AnalyticsTracker.getInstance().trackButtonClick("Get New Reset Code");
    }
}
