/*
 * Click handler for the continue button: it hides the keyboard, joins the six digit boxes into the
 * fragment's otpCode, then either shows the invalid-code state or starts a spinner with the
 * callback that matches the current flow.
 */
package com.pelvinex.internal;

import android.text.TextUtils;
import android.view.View;

import com.pelvinex.checkout.R;

final class SubmitClickListener implements View.OnClickListener {

    private VerifyOtpFragment outer;

    SubmitClickListener(VerifyOtpFragment outer) {
        this.outer = outer;
    }

    @Override
    public final void onClick(View v) {
        this.outer.toggleKeyboard(this.outer.rootView, false);
        this.outer.otpCode = this.outer.digit1.getText().toString() + this.outer.digit2.getText().toString() + this.outer.digit3.getText().toString() + this.outer.digit4.getText().toString() + this.outer.digit5.getText().toString() + this.outer.digit6.getText().toString();
        // The joined code is empty only when all six boxes are blank, so a partial code such as
        // 123 still goes on to submission.
        if(TextUtils.isEmpty(this.outer.otpCode)) {
            this.outer.showInvalidCode();
        } else {
            if(!FlowData.getInstance().isChallengeFlow()) {
                this.outer.showSpinner(new UnauthenticatedSubmitCallback(outer));
            } else {
                this.outer.showSpinner(new AuthenticatedSubmitCallback(outer));
            }

            this.outer.setLineColor(R.color.vco_color_lavender_gray);
            AnalyticsTracker.getInstance().trackButtonClick("Submit");
        }

    }
}
