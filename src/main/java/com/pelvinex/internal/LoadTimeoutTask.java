package com.pelvinex.internal;

import com.pelvinex.checkout.R;
import com.pelvinex.checkout.VisaActivity;

/**
 * Shows the error message when run while the web view is still loading. The client's
 * onPageFinished sets loading to false once the page finishes loading.
 */
final class LoadTimeoutTask implements Runnable {
    /**
     * Posted with a delay by TermsWebClient.onPageStarted.
     */
    final TermsWebClient client;
    LoadTimeoutTask(final TermsWebClient client) {
        this.client = client;
    }

    @Override
    public final void run() {
        // Checked when the 30 s delay expires; nothing is shown once a page has finished.
        if (client.loading) {
            // The banner is shown on the activity's UI thread because showServerError changes
            // views.
            VisaActivity.getInstance().runOnUiThread(new Runnable() {
                private LoadTimeoutTask timeoutTask;

                 {
                     this.timeoutTask = LoadTimeoutTask.this;
                 }

                @Override
                public final void run() {
                    this.timeoutTask.client.fragment.showServerError(VisaActivity.getInstance()
                            .getString(R.string.vco_common_error_somethingWentWrong));
                }
            });
        }
    }
}
