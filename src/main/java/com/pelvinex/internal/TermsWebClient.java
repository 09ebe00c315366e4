/*
 * WebViewClient for the terms-update page. It sends mailto links to an email chooser instead of
 * loading them. Each page start arms a 30-second LoadTimeoutTask, and onPageFinished clears the
 * loading flag that the task checks. Load errors and SSL errors show the generic error message in
 * the fragment.
 */
package com.pelvinex.internal;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.MailTo;
import android.net.http.SslError;
import android.os.Handler;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.pelvinex.checkout.R;
import com.pelvinex.checkout.VisaActivity;

final class TermsWebClient extends WebViewClient {
    final TermsUpdateFragment fragment;

    /**
     * Read by LoadTimeoutTask when it fires. Only onPageFinished writes it, setting it false, and
     * nothing sets it back to true for later page starts.
     */
    boolean loading = true;

    TermsWebClient(final TermsUpdateFragment fragment) {
        this.fragment = fragment;
    }

    /*
     * (non-Javadoc)
     *
     * @see
     * android.webkit.WebViewClient#shouldOverrideUrlLoading(android.webkit.
     * WebView, java.lang.String)
     */
    @Override
    public final boolean shouldOverrideUrlLoading(final WebView paramWebView,
                                                  final String paramString) {
        boolean startedNewActivity = false;

        // Check to see if we need to handle a "mailto" link.
        if (paramString.startsWith("mailto:")) {
            // Splits the link into recipient, subject, body and cc, then reuses
            // ThreeDsWebFragment.buildEmailIntent to build an ACTION_SENDTO intent.
            final MailTo mt = MailTo.parse(paramString);

            final Intent intent = ThreeDsWebFragment.buildEmailIntent(mt.getTo(),
                    mt.getSubject(),
                    mt.getBody(),
                    mt.getCc());

            this.fragment.startActivity(Intent.createChooser(intent,
                    this.fragment.getResources().getString(R.string.vco_common_label_sendEmailusing)));

            // Remove the "mailto:" link from the applications history
            paramWebView.reload();
            // Returning true stops the WebView from loading the mailto URL itself; every other URL
            // returns false and loads normally.
            startedNewActivity = true;
        }

        return startedNewActivity;
    }

    /*
     * (non-Javadoc)
     *
     * @see android.webkit.WebViewClient#onPageStarted(android.webkit.WebView,
     * java.lang.String, android.graphics.Bitmap)
     */
    @Override
    public final void onPageStarted(WebView view, String url, Bitmap favicon) {
        // Show the error message if loading takes longer than 30 seconds.
        new Handler().postDelayed(new LoadTimeoutTask(this), 30000);

        super.onPageStarted(view, url, favicon);
    }

    /*
     * (non-Javadoc)
     *
     * @see android.webkit.WebViewClient#onPageFinished(android.webkit.WebView,
     * java.lang.String)
     */
    @Override
    public final void onPageFinished(WebView paramWebView, String paramString) {
        loading = false;

        super.onPageFinished(paramWebView, paramString);
    }

    @Override
    public final void onReceivedError(final WebView view,
                                      final int errorCode,
                                      final String description,
                                      final String failingUrl) {
        // Only shows the message; handling of the failed load is left to the superclass.
        this.fragment.showServerError(VisaActivity.getInstance()
                .getString(R.string.vco_common_error_somethingWentWrong));

        super.onReceivedError(view, errorCode, description, failingUrl);
    }

    @Override
    public final void onReceivedSslError(final WebView view,
                                         final SslErrorHandler handler,
                                         final SslError error) {
        this.fragment.showServerError(VisaActivity.getInstance()
                .getString(R.string.vco_common_error_somethingWentWrong));

        // Let the default implementation cancel the load.
        super.onReceivedSslError(view, handler, error);
    }
}
