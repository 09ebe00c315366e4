/*
 * WebViewClient for ThreeDsWebFragment. It opens mailto links and URLs ending in .pdf in other
 * apps instead of loading them. It watches page starts for the bank's redirect to the profile base
 * URL plus the 3DS redirect path, and hands that URL to ThreeDsWebFragment.handleRedirectUrl
 * instead of loading it. Other page starts clear the error banner and arm a 30-second
 * ErrorTimeoutTask, which shows an error only if onPageFinished has not yet cleared loading. When
 * 3DS is off, a finished page's title becomes the activity title.
 */
package com.pelvinex.internal;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.MailTo;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Handler;
import android.view.accessibility.AccessibilityEvent;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.pelvinex.checkout.R;
import com.pelvinex.checkout.VisaActivity;

/**
 * WebViewClient implementation that overrides our url loading behavior.
 */
final class ThreeDsWebClient extends WebViewClient {
    final ThreeDsWebFragment fragment;
    /**
     * Context from the inflater; error strings here and in ErrorTimeoutTask are resolved through
     * it.
     */
    final Context context;

    boolean loading = true;

    ThreeDsWebClient(final ThreeDsWebFragment fragment, final Context context) {
        this.fragment = fragment;
        this.context = context;
    }

    /*
     * (non-Javadoc)
     *
     * @see
     * android.webkit.WebViewClient#shouldOverrideUrlLoading(android.webkit.
     * WebView, java.lang.String)
     */
    @Override
    public final boolean shouldOverrideUrlLoading(WebView paramWebView,
                                                  String paramString) {
        boolean startedNewActivity = false;

        // Check to see if we need to handle a "mailto" link, or an external
        // pdf link.
        if (paramString.startsWith("mailto:")) {
            final MailTo mt = MailTo.parse(paramString);

            final Intent intent = ThreeDsWebFragment.buildEmailIntent(mt.getTo(),
                    mt.getSubject(),
                    mt.getBody(),
                    mt.getCc());

            fragment.startActivity(Intent.createChooser(intent,
                    fragment.getResources().getString(R.string.vco_common_label_sendEmailusing)));

            // Remove the "mailto:" link from the applications history
            paramWebView.reload();
            startedNewActivity = true;

        } else if (paramString.endsWith(".pdf")) {
            // Opened with ACTION_VIEW for another app to show. The test looks only at the end of
            // the URL, so a PDF URL followed by a query string loads in the WebView.
            final Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(paramString));
            fragment.startActivity(intent);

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
        // Handle 3DS bank redirect.
        if (ThreeDsWebFragment.getThreeDsEnabled()
                && url.startsWith(ConfigManager.getInstance().getProfile().getBaseUrl()
                        + PageUrlPaths.threeDsRedirectPath)) {

            // The redirect test is a plain prefix match, so a query string after the path still
            // matches. Once the URL is handed off, stopLoading halts the WebView's own load of it.
            ThreeDsWebFragment.handleRedirectUrl(url);
            view.stopLoading();
        } else {
            // Hide the previous error banner
            ThreeDsWebFragment.hideServerErrorIf(fragment, true);

            // Show the error message if loading takes longer than 30 seconds.
            new Handler().postDelayed(new ErrorTimeoutTask(this), 30000);

            super.onPageStarted(view, url, favicon);
        }
    }

    @Override
    public final void onReceivedSslError(final WebView view,
                                         final SslErrorHandler handler,
                                         final SslError error) {
        ThreeDsWebFragment.hideServerErrorIf(fragment, false);

        fragment.showServerError(VisaActivity.getInstance()
                .getString(R.string.vco_common_error_somethingWentWrong));

        // Let the default implementation cancel the load.
        super.onReceivedSslError(view, handler, error);
    }

    @SuppressWarnings("deprecation")
    @Override
    public final void onReceivedError(final WebView view,
                                      final int errorCode,
                                      final String description,
                                      final String failingUrl) {
        view.stopLoading();

        fragment.showServerError(context.getString(R.string.vco_common_error_somethingWentWrong));

        ThreeDsWebFragment.hideServerErrorIf(fragment, false);

        super.onReceivedError(view, errorCode, description, failingUrl);
    }

    /*
     * (non-Javadoc)
     *
     * @see android.webkit.WebViewClient#onPageFinished(android.webkit.WebView,
     * java.lang.String)
     */
    @Override
    public final void onPageFinished(WebView paramWebView, String paramString) {
        // Clearing the flag here is what makes a pending ErrorTimeoutTask skip its message.
        loading = false;

        super.onPageFinished(paramWebView, paramString);

        // Update the title to the page title.
        if (!ThreeDsWebFragment.threeDsEnabled) {
            // Outside 3DS mode, the page title becomes the activity title and an accessibility
            // event announces the change.
            fragment.getActivity().setTitle(fragment.webView.getTitle());
            fragment.getActivity().getWindow().getDecorView()
                    .sendAccessibilityEvent(AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED);
        }

        if (fragment.isVisible()) {
            if (!paramString.contains(PageUrlPaths.threeDsRedirectPath)
                    && !paramString.contains(PageUrlPaths.resultsPath)) {
                ThreeDsWebFragment.hideServerErrorIf(fragment, false);
            }
        }
    }
}
