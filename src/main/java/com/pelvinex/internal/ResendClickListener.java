/*
 * Click handler for the resend link: it puts the header into its loading state, asks the fragment
 * to resend the code, then records the link click.
 */
package com.pelvinex.internal;

import android.view.View;

final class ResendClickListener implements View.OnClickListener
{
    private VerifyOtpFragment outer;

    ResendClickListener(VerifyOtpFragment outer) {
        this.outer = outer;
    }

    @Override
    public void onClick(View v) {
        this.outer.setHeaderLoading(true);
        this.outer.resendCode();
        AnalyticsTracker.getInstance().trackLinkClick("Re-Send Code");
    }
}
