/*
 * Displays the cookie policy page in a WebView added to the layout at runtime, with a switch that
 * records the user's cookie consent. The switch starts from the stored consent flag, defaulting to
 * on. Each change writes the flag and sets two analytics dimensions, and turning it off also wipes
 * the preference store, campaign data and stored card art. A custom WebViewClient hands mailto
 * links to an email chooser and shows the shared server error view on load errors, SSL errors, or
 * a page still loading 30 seconds after it started. Going back marks the policy as viewed before
 * leaving the screen.
 */
package com.pelvinex.internal;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.MailTo;
import android.net.http.SslError;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Switch;

import com.pelvinex.checkout.R;
import com.pelvinex.checkout.VisaActivity;

public class CookiePolicyFragment extends CheckoutFragment {
    final static String TAG = CookiePolicyFragment.class.getSimpleName();
    private LinearLayout containerLayout;
    private WebView webView;
    private Switch cookieSwitch;
    private String policyUrl;


    public CookiePolicyFragment() {
        FlowData flowData = FlowData.getInstance();
        // The URL is fixed at construction, from the locale settings held at that moment.
        policyUrl = LegalDocument.COOKIE_POLICY.buildUrl(flowData.getLocaleSettings());
    }

    public static CookiePolicyFragment newInstance() {

        CookiePolicyFragment fragment = null;
        fragment = new CookiePolicyFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        screenName = "Cookie Policy";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.vco_fragment_cookie_policy, container, false);
        cookieSwitch = (Switch) rootView.findViewById(R.id.com_pelvinex_checkout_cookie_policy_switch);
        // A missing key counts as consent, so a user who has never changed the switch sees it on.
        if (PreferenceStore.getInstance().contains("vco_cookie_policy_consent")) {
            boolean checked = PreferenceStore.getInstance().getBoolean("vco_cookie_policy_consent", true);
            cookieSwitch.setChecked(checked);
        } else {
            cookieSwitch.setChecked(true);
        }

        cookieSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                TermsManager.getInstance();
                if (!isChecked) {
                    // clear runs before the consent flag is written, otherwise it would erase the
                    // false just stored. Turning consent back on only writes true, and the cleared
                    // data is not restored.
                    PreferenceStore.getInstance().clear();
                    PreferenceStore.getInstance().putBoolean("vco_cookie_policy_consent", false);
                    CampaignManager.getInstance().clearCampaignData();
                    CardArtHelper.clearCardArtCache(TermsManager.getContext());
                    CardArtHelper.clearCardArt(TermsManager.getContext());
                } else {
                    PreferenceStore.getInstance().putBoolean("vco_cookie_policy_consent", true);
                }
                // Both dimensions receive the same string form of the new switch value on every
                // change, whether on or off.
                AnalyticsTracker.getInstance();
                AnalyticsTracker.setDimension(46, CheckoutUtils
                        .booleanToString(isChecked));

                AnalyticsTracker.getInstance();
                AnalyticsTracker.setDimension(48, CheckoutUtils.booleanToString(isChecked));
            }
        });
        containerLayout = (LinearLayout) rootView.findViewById(R.id.com_pelvinex_checkout_rl_cookie_policy_webViewContainer);
        // Built in code with the host activity as its context, and inserted into the container
        // with a fixed pixel width and the parent's full height.
        webView = new WebView(VisaActivity.getInstance());
        int newWidth = VisaActivity.getInstance().getWindowManager().getDefaultDisplay().getWidth();
        // On a phone the width is the display width minus the margin dimension: 1080 px minus 64
        // px gives 1016 px. On a tablet, the tablet screen-width dimension minus the same margin
        // is used instead.
        int removedWhiteSpace = (int) (newWidth - getResources().getDimension(
                R.dimen.com_pelvinex_checkout_webview_layout_margin_left_right));
        if (getResources().getBoolean(R.bool.com_pelvinex_checkout_isTablet)) {
            newWidth = (int) (getResources().getDimension(R.dimen.com_pelvinex_checkout_screen_width_tab) - getResources().getDimension(
                    R.dimen.com_pelvinex_checkout_webview_layout_margin_left_right));
            removedWhiteSpace = newWidth;
        }

        LinearLayout.LayoutParams webViewParam = new LinearLayout.LayoutParams(removedWhiteSpace, LinearLayout.LayoutParams.MATCH_PARENT);
        containerLayout.addView(webView, webViewParam);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.setVerticalScrollBarEnabled(true);
        webView.setHorizontalScrollBarEnabled(true);
        webView.getSettings().setJavaScriptEnabled(true);
        bindTermsLinks(rootView);

        hideServerError();
        bindErrorViews(rootView);

        webView.setWebViewClient(new WebViewClient() {
            // Starts true and becomes false only in onPageFinished. Nothing sets it back, so once
            // any page has finished, no later 30-second check shows an error.
            private boolean loading = true;

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String emailUrl) {
                // mailto links are parsed and sent to an email chooser instead of being loaded,
                // and the page is then reloaded; returning true stops the WebView from navigating.
                // Every other URL returns false and loads in the WebView itself.
                if (emailUrl.startsWith("mailto:")) {
                    boolean handled = false;

                    MailTo mailTo = MailTo.parse(emailUrl);
                    Intent i = ThreeDsWebFragment.buildEmailIntent(mailTo.getTo(), mailTo.getSubject(), mailTo
                            .getBody(), mailTo.getCc());
                    startActivity(Intent.createChooser(i, getResources().getString(R.string.vco_common_label_sendEmailusing)));
                    view.reload();
                    handled = true;
                    return handled;
                }
                return false;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // The Handler is bound to the thread that calls onPageStarted, and each page start
                // posts its own 30-second check. The error view is then shown through
                // runOnUiThread.
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() // Execute this after 30 seconds from start
                        {
                    @Override
                            public void run() {
                        if (loading) {
                                    // process is still running after 30 sec
                            VisaActivity.getInstance().runOnUiThread(new Runnable() {

                                @Override
                                public void run() {
                                    showServerError(VisaActivity.getInstance().getString(R.string.vco_common_error_somethingWentWrong));
                                }
                            });

                        }
                    }
                }, 30000);
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                loading = false;
                super.onPageFinished(view, url);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, final String failingUrl) {
                showServerError(VisaActivity.getInstance().getString(R.string.vco_common_error_somethingWentWrong));
                super.onReceivedError(view, errorCode, description, failingUrl);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, final SslError error) {
                new StringBuilder("onReceivedSslError: ").append(error);
                showServerError(VisaActivity.getInstance().getString(R.string.vco_common_error_somethingWentWrong));
                // The base implementation cancels the request, so the page stops loading after the
                // error is shown.
                super.onReceivedSslError(view, handler, error);
            }
        });
        webView.loadUrl(policyUrl);
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Setting the title and then sending a window-state event lets accessibility services
        // announce the new screen.
        getActivity().setTitle(getString(R.string.vco_common_accessibility_tcTitle));
        getActivity().getWindow().getDecorView().sendAccessibilityEvent(AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED);
    }

    @Override
    public final String getHeaderTitle() {
        return TAG;
    }

    @Override
    public final void onBackNavigation() {
        // The viewed flag is written before navigating, on both paths. If the config manager is
        // not initialized, the checkout flow receives special key 42 instead of a normal back
        // step.
        PreferenceStore.getInstance().putBoolean("vco_cookie_policy_viewed", true);
        if (ConfigManager.getInstance().isInitialized()) {
            VisaActivity.getInstance().navigateBack();
        } else {
            CheckoutFlow.getInstance().onSpecialKey(42);
        }
    }
}
