/*
 * Fragment that shows either a plain web page or a 3DS page. newInstance sets a static
 * threeDsEnabled flag when a payload is given. onCreateView reads that flag to choose the layout
 * and to enable JavaScript, POST the form-encoded TermUrl, PaReq and MD fields, and set the screen
 * name; a plain page is simply loaded. ThreeDsWebClient drives page events and calls the static
 * helpers here. handleRedirectUrl turns the bank's redirect into either a failure or an intent
 * update through IntentManager. Because the flag is static, all instances share it and it reflects
 * the latest newInstance call.
 */
package com.pelvinex.internal;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelvinex.checkout.R;
import com.pelvinex.checkout.VisaActivity;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * Fragment that shows a web page, or the 3DS page when a 3DS payload is given.
 */
public class ThreeDsWebFragment extends CheckoutFragment {
    static final String TAG = ThreeDsWebFragment.class.getSimpleName();

    /** Bundle keys for the fragment arguments. */
    private static String KEY_URL = "webview-url";
    private static String KEY_PAYLOAD_TO = "3ds-payload-to";
    private static String KEY_CARD_TYPE = "3ds-card-type";
    private static String KEY_IS_FROM_EXO = "3ds-is-from-exo";

    /** Web view showing the page. */
    WebView webView;

    /**
     * Written only by newInstance, so creating another fragment changes the flag that any existing
     * one reads. onCreateView, onBackNavigation and ThreeDsWebClient all read it.
     */
    static boolean threeDsEnabled = false;

    /**
     * Read from the arguments only in 3DS mode; newInstance stores false under that key.
     */
    private boolean fromExo = false;

    /**
     * Hides the server error of the given fragment when asked to.
     */
    static void hideServerErrorIf(ThreeDsWebFragment threeDsWebFragment, boolean bool) {
        if (bool) {
            threeDsWebFragment.hideServerError();
        }
    }

    /**
     * New instance.
     *
     * @param url      URL to load.
     * @param payload  3DS PaReq payload.
     * @param cardType card type shown on the 3DS page.
     * @return new ThreeDsWebFragment instance.
     */
    public static ThreeDsWebFragment newInstance(final String url,
                                                 final String payload,
                                                 final String cardType) {
        final ThreeDsWebFragment fragment = new ThreeDsWebFragment();
        final Bundle args = new Bundle();

        args.putString(KEY_URL, url);

        // A null or empty payload means a plain page: the payload and card type are not stored and
        // the static flag is cleared.
        if (!TextUtils.isEmpty(payload)) {
            threeDsEnabled = true;
            args.putBoolean(KEY_IS_FROM_EXO, false);
            args.putString(KEY_PAYLOAD_TO, payload);

            // The card type is optional; without it, the key is simply absent from the arguments.
            if (!TextUtils.isEmpty(cardType)) {
                args.putString(KEY_CARD_TYPE, cardType);
            }
        } else {
            threeDsEnabled = false;
        }

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onResume() {
        super.onResume();

        getActivity().setTitle(webView.getTitle());
        getActivity().getWindow().getDecorView()
                .sendAccessibilityEvent(AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater,
                             final ViewGroup container,
                             final Bundle savedInstanceState) {
        // Inflate View
        rootView = inflater.inflate(threeDsEnabled ? R.layout.vco_3ds_webview_fragment
                : R.layout.vco_webview_fragment, container, false);

        // Init Web View
        webView = (WebView) rootView.findViewById(R.id.com_pelvinex_checkout_wv_webview_content);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        webView.setScrollbarFadingEnabled(false);

        // Setup UI.
        if (threeDsEnabled) {
            webView.getSettings().setJavaScriptEnabled(threeDsEnabled);

            // Setup header UI.
            final CardBrand cardBrand = CardBrand.fromString(getArguments().getString(KEY_CARD_TYPE));

            // Only this one brand swaps the header logo and message; other brands keep the
            // layout's defaults.
            if (CardBrand.MASTERCARD.equals(cardBrand)) {
                ((ImageView) rootView.findViewById(R.id.com_pelvinex_checkout_iv_3ds_card_logo))
                        .setImageResource(R.drawable.com_pelvinex_checkout_threeds_mc_securecode);

                ((TextView) rootView.findViewById(R.id.com_pelvinex_checkout_tv_3ds_text))
                        .setText(R.string.vco_rnc_label_threeDSSecureMessageMc);
            }
        }

        bindErrorViews(rootView);

        // Set client.
        Context context = inflater.getContext();
        webView.setWebViewClient(new ThreeDsWebClient(this, context));

        // Load the url.
        String url = getArguments().getString(KEY_URL);

        // A blank URL shows the generic error and loads nothing; the screen-name logic below still
        // runs.
        if (CheckoutUtils.isBlank(url)) {
            showServerError(inflater.getContext()
                    .getString(R.string.vco_common_error_somethingWentWrong));
        } else {
            if (threeDsEnabled) {

                fromExo = getArguments().getBoolean(KEY_IS_FROM_EXO);
                final String payload = getArguments().getString(KEY_PAYLOAD_TO);
                // 3DS pages are fetched with an HTTP POST of the form body built from the payload,
                // rather than loaded by URL.
                webView.postUrl(url, buildPostData(payload));
            } else {
                webView.loadUrl(url);
            }
        }

        // Set the screen name.
        if (threeDsEnabled) {
            // Screen-name priority is 3DS first, then a URL containing "terms", then one
            // containing "privacy"; any other URL leaves screenName unchanged.
            screenName = "3DS";
        } else if (url != null) {
            if (url.contains("terms")) {
                screenName = "Terms Of Service";
            } else if (url.contains("privacy")) {
                screenName = "Privacy Policy";
            }
        }

        return rootView;
    }

    /**
     * Build 3DS webview post data.
     *
     * @param payload 3DS PaReq payload.
     * @return post data string.
     */
    private static byte[] buildPostData(final String payload) {
        // Joins three URL-encoded name=value pairs with &, giving a form body of the shape
        // TermUrl=...&PaReq=...&MD=...
        String postData = "";

        try {
            final ConfigManager configManager = ConfigManager.getInstance();

            // Encode post data values.
            final String TermURL = URLEncoder.encode(configManager.getProfile().getBaseUrl() + PageUrlPaths.resultsPath,
                    "UTF-8");
            // UTF-8 form encoding turns a payload "a b/c" into "a+b%2Fc"; the return URL's colons
            // and slashes are escaped the same way.
            final String PaReq = URLEncoder.encode(payload, "UTF-8");
            final String MD = URLEncoder.encode("", "UTF-8");

            // Create post data string.
            postData = String.format("%s=%s&%s=%s&%s=%s",
                    "TermUrl", TermURL,
                    "PaReq", PaReq,
                    "MD", MD);
        } catch (UnsupportedEncodingException e) {
        }
        return postData.getBytes();
    }

    @Override
    public final String getHeaderTitle() {
        return TAG;
    }

    @Override
    public final void onBackNavigation() {
        // In 3DS mode, back sends key input 4 to the checkout flow. Otherwise it navigates back if
        // ConfigManager is initialized, or sends special key 42 if not.
        if (threeDsEnabled) {
            CheckoutFlow.getInstance().onKeyInput(4);
        } else {
            if (ConfigManager.getInstance().isInitialized()) {
                VisaActivity.getInstance().navigateBack();
            } else {
                CheckoutFlow.getInstance().onSpecialKey(42);
            }
        }
    }

    public static boolean getThreeDsEnabled() {
        return threeDsEnabled;
    }

    public final boolean isFromExo() {
        return fromExo;
    }

    /**
     * Create a generic email intent.
     *
     * @param to      email to
     * @param subject email subject
     * @param body    email body
     * @param cc      email CC
     * @return intent
     */
    public static Intent buildEmailIntent(final String to,
                                          final String subject,
                                          final String body,
                                          final String cc) {
        final Intent intent = new Intent(Intent.ACTION_SENDTO);
        // Puts the recipient in a mailto URI, so the ACTION_SENDTO intent resolves to apps that
        // handle mailto.
        final Uri data = Uri.fromParts("mailto", to, null);
        intent.setData(data);
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, body);
        intent.putExtra(Intent.EXTRA_CC, cc);
        return intent;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        webView.stopLoading();
        // Detaching the client before destroy keeps page callbacks from reaching this fragment
        // during teardown; both view references are then dropped.
        webView.setWebViewClient(null);
        webView.destroy();
        webView = null;
        rootView = null;
    }

    /**
     * Handle bank 3DS redirect.
     *
     * @param url - 3DS redirect url.
     */
    static void handleRedirectUrl(final String url) {
        // Extract the PaRes data from the redirect url.
        Uri data = Uri.parse(url);
        String parsedPaResValue = data.getQueryParameter("PaRes");

        // Handle 3DS success or error.
        if (TextUtils.isEmpty(parsedPaResValue)) {
            IntentManager.getInstance();
            IntentManager.handleThreeDsFailure();
        } else {
            // Every space in the decoded value becomes +; for example, "ab cd" is sent on as
            // "ab+cd".
            final String reformedPaResValue = parsedPaResValue.replaceAll(" ", "+");

            // On success, updates the current intent with the intent id, the currently selected Pi
            // and the shipping address held in FlowData, plus the PaRes value.
            IntentManager.getInstance().updateIntent(VisaActivity.getInstance(),
                    FlowData.getInstance().getIntentData().getIntentCreateResponse().getIntentId(),
                    FlowData.getInstance().getCurrentlySelectedPi(),
                    FlowData.getInstance().getCurrentlySelectedShippingAddress(),
                    reformedPaResValue);
        }
    }
}
