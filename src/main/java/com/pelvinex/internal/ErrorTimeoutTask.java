package com.pelvinex.internal;

import com.pelvinex.checkout.R;
import com.pelvinex.checkout.VisaActivity;

/**
 * Shows the error message when run while the web view is still loading. The client's
 * onPageFinished sets loading to false once the page finishes loading.
 */
final class ErrorTimeoutTask implements Runnable {
    /**
     * Posted with a delay by ThreeDsWebClient.onPageStarted.
     */
    final ThreeDsWebClient client;

    ErrorTimeoutTask(final ThreeDsWebClient client) {
        this.client = client;
    }

    @Override
    public final void run() {
        // Checked when the 30 s delay expires. Once any page has finished, nothing is shown.
        if (client.loading) {
            // The banner is shown on the activity's UI thread because showServerError changes
            // views.
            VisaActivity.getInstance().runOnUiThread(new Runnable() {
                private ErrorTimeoutTask timeoutTask;

                {
                    this.timeoutTask = ErrorTimeoutTask.this;
                }

                @Override
                public final void run() {
                    final String string = this.timeoutTask.client.context.getString(R.string.vco_common_error_somethingWentWrong);
                    this.timeoutTask.client.fragment.showServerError(string);
                }
            });
        }
    }
}
