/*
 * Fragment for the updated terms-of-service screen. It builds the terms URL at construction, adds
 * a WebView created in code to its container, loads the URL through TermsWebClient, and wires the
 * agree and disagree buttons to their listeners. It registers on the EventBus in onCreate and
 * unregisters in onDestroy. Bus events reset the agree label and then either show an error or open
 * the terms or privacy document. Its arguments carry the update request under
 * KEY_UPDATE_TC_REQUEST, which newInstance sets and AgreeClickListener reads.
 */
package com.pelvinex.internal;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelvinex.checkout.R;
import com.pelvinex.checkout.VisaActivity;
import com.pelvinex.checkout.vco.request.arm.UpdateTermsAndConditionRequest;

import java.lang.ref.WeakReference;

/**
 * This fragment shows the updated terms of service and lets the user agree or sign out.
 */
public class TermsUpdateFragment extends CheckoutFragment implements EventListener {
    static final String TAG = TermsUpdateFragment.class.getSimpleName();

    public static String KEY_UPDATE_TC_REQUEST = "updateTCRequest";

    /**
     * Package-visible so AgreeClickListener's callback can blank its text while the spinner runs.
     */
    Button agreeButton;
    private Button disagreeButton;

    private LinearLayout webViewContainer;

    private TextView noticeSuffix;

    private WebView termsWebView;

    /**
     * Set in onCreate from the activity singleton; handleEvent uses it to resolve error strings.
     */
    VisaActivity hostActivity;

    private String termsUrl;

    /**
     * Dispatches messages 1001 and 1002 to the terms and privacy actions while holding this
     * fragment only weakly.
     */
    private final ActivityHandler handler;

    public TermsUpdateFragment() {
        FlowData.getInstance();
        // The URL is fixed from the locale settings in effect at construction, so later locale
        // changes do not reach an existing fragment.
        this.termsUrl = LegalDocument.UPDATED_TERMS_OF_SERVICE.buildUrl(FlowData.getLocaleSettings());
        this.handler = new ActivityHandler(this);
    }

    /**
     * Use this factory method to create a new instance of this fragment using the provided
     * parameters.
     *
     * @return A new instance of this fragment.
     */
    public static TermsUpdateFragment newInstance(UpdateTermsAndConditionRequest request) {
        TermsUpdateFragment fragment = new TermsUpdateFragment();

        Bundle args = new Bundle();
        args.putSerializable(KEY_UPDATE_TC_REQUEST, request);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        this.hostActivity = VisaActivity.getInstance();
        super.onCreate(savedInstanceState);

        // Matched by removeListener in onDestroy, so the bus stops delivering events to the
        // fragment once it is destroyed.
        EventBus.getInstance().addListener(this);
        this.screenName = "Terms And Conditions";

    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {
        this.rootView = inflater.inflate(R.layout.vco_fragment_update_tc, container, false);

        View fragmentView = this.rootView;

        this.agreeButton = (Button) fragmentView
                .findViewById(R.id.com_pelvinex_checkout_bt_update_tc_agree_continue);

        this.disagreeButton = (Button) fragmentView
                .findViewById(R.id.com_pelvinex_checkout_bt_update_tc_disagree_signout);

        this.webViewContainer = (LinearLayout) fragmentView
                .findViewById(R.id.com_pelvinex_checkout_rl_update_tc_webViewContainer);

        // Created in code rather than inflated so that an explicit width can be given when it is
        // added to the container.
        this.termsWebView = new WebView(VisaActivity.getInstance());

        final Display d = VisaActivity.getInstance().getWindowManager().getDefaultDisplay();

        // Initial web view width: the screen width, or the tablet width, minus the side margins.
        float webviewPadding =
                getResources().getDimension(R.dimen.com_pelvinex_checkout_webview_layout_margin_left_right);

        // For example, a 1080 px display with a 32 px margin dimension gives 1048 px; on tablets
        // the tablet-width dimension replaces the display width.
        int webviewInitialWidth =
                (int) (d.getWidth() - webviewPadding);

        if (getResources().getBoolean(R.bool.com_pelvinex_checkout_isTablet)) {
            webviewInitialWidth = (int) (getResources().getDimension(R.dimen.com_pelvinex_checkout_screen_width_tab)
                    - webviewPadding);
        }

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(webviewInitialWidth,
                LinearLayout.LayoutParams.MATCH_PARENT);

        webViewContainer.addView(this.termsWebView, params);

        this.termsWebView.getSettings().setBuiltInZoomControls(true);
        this.termsWebView.setVerticalScrollBarEnabled(true);
        this.termsWebView.setHorizontalScrollBarEnabled(true);
        this.termsWebView.getSettings().setJavaScriptEnabled(true);

        this.noticeSuffix = (TextView) fragmentView.findViewById(R.id.com_pelvinex_checkout_tv_tc_notice_suffix);
        linkifyText(R.string.vco_signin_label_updateTcAgreeSuffix,
                this.noticeSuffix, false, getResources().getColor(R.color.com_pelvinex_checkout_global_font_hyperlink));

        bindTermsLinks(fragmentView);

        hideServerError();
        bindErrorViews(rootView);

        this.agreeButton.setOnClickListener(new AgreeClickListener(this));

        this.disagreeButton.setOnClickListener(new DisagreeClickListener(this));

        this.termsWebView.setWebViewClient(new TermsWebClient(this));
        // Loading starts only after TermsWebClient is attached, so the client's timeout and error
        // callbacks cover this first load.
        this.termsWebView.loadUrl(this.termsUrl);

        return this.rootView;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        EventBus.getInstance().removeListener(this);
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Setting the title and sending a window-state-changed event lets accessibility services
        // announce the screen each time it resumes.
        getActivity().setTitle(getString(R.string.vco_common_accessibility_tcTitle));
        getActivity().getWindow().getDecorView()
                .sendAccessibilityEvent(AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED);
    }

    @Override
    public final String getHeaderTitle() {
        return TAG;
    }

    @Override
    public final void onBackNavigation() {
        VisaActivity.getInstance().navigateBack();
    }

    @Override
    public void handleEvent(BusEvent event) {
        int eventId = event.getEventId();

        // Reset agree button
        this.agreeButton.setText(R.string.vco_common_btn_updateTcAgree);

        switch (eventId) {
            case 30:
                // Event 30 carries a string resource id in its int parameter, and that string is
                // shown as the server error.
                final String contextMessage = this.hostActivity.getResources().getString(event.getIntParam());
                showServerError(contextMessage);
                break;
            case 38: {
                // Event 38 carries "terms" or "privacy"; any other value is ignored.
                final String action = event.getStringParam();

                if (TextUtils.equals("terms", action)) {
                    onTermsClick();
                } else if (TextUtils.equals("privacy", action)) {
                    onPrivacyClick();
                }

                break;
            }
        }
    }

    /**
     * Keeps only a weak reference, so pending messages do not keep a destroyed fragment alive;
     * messages that arrive after it is collected are dropped.
     */
    private static final class ActivityHandler extends Handler {
        private final WeakReference<TermsUpdateFragment> activityRef;

        public ActivityHandler(final TermsUpdateFragment termsUpdateFragment) {
            this.activityRef = new WeakReference<>(termsUpdateFragment);
        }

        @Override
        public final void handleMessage(final Message message) {
            final TermsUpdateFragment termsUpdateFragment = this.activityRef.get();

            if (termsUpdateFragment != null) {
                switch (message.what) {
                    case 1001:
                        termsUpdateFragment.onTermsClick();
                        break;
                    case 1002:
                        termsUpdateFragment.onPrivacyClick();
                        break;
                }
            }
        }
    }
}
