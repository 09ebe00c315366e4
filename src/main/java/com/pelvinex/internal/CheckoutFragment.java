package com.pelvinex.internal;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.util.SparseBooleanArray;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.accessibility.AccessibilityEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.newrelic.agent.android.api.v2.TraceFieldInterface;
import com.newrelic.agent.android.gestures.GestureObserver;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.tracing.Trace;
import com.pelvinex.checkout.R;
import com.pelvinex.checkout.VisaActivity;
import com.pelvinex.checkout.widget.ExpandableHeader;
import com.pelvinex.checkout.widget.progressbar.CircularLayout;
import com.pelvinex.checkout.widget.progressbar.VCOProgressSpinner;

/**
 * Base class for checkout fragment.
 */
@Instrumented
public abstract class CheckoutFragment extends Fragment implements TraceFieldInterface {

    /**
     * Holds the trace handed over through _nr_setTrace, which TraceFieldInterface requires.
     */
    public Trace _nr_trace;

    /**
     * Text view for displaying server side error messages
     */
    private TextView serverErrorText;

    /**
     * Image view for displaying server side error alert
     */
    private ImageView serverErrorIcon;


    /**
     * Text view for displaying alert messages
     */
    private TextView serverAlertText;

    /**
     * Image view for displaying alert
     */
    private ImageView serverAlertIcon;

    /**
     * Container for all subviews of this fragment. If not null this object can be used to obtain subviews using findViewId.
     */
    protected View rootView;



    /**
     * Boolean indicating whether focus changes on this screen are currently ignored.
     * While this is true, the focus change listeners do nothing.
     */
    private boolean inputLocked;

    /**
     * Reference to the input field that last gained focus, if any.
     */
    protected View focusedView;

    /**
     * A string to announce to the user, when the view has been shown.
     */
    private String accessibilityAnnouncement;

    /**
     * Set when a captured field value differs from its previous value.
     */
    protected boolean dataChanged;

    /**
     * Value of dataChanged saved when a legal link is opened.
     */
    protected Boolean previousDataChanged;

    /**
     * Validity flag per field, keyed by an int id. areAllFieldsValid treats an empty map as valid,
     * so a form with no recorded entries passes.
     */
    protected final SparseBooleanArray fieldValidity = new SparseBooleanArray();

    /**
     * Clears focus from the focused view once it is no longer visible within the fragment's view.
     */
    protected ViewTreeObserver.OnScrollChangedListener scrollListener = new ViewTreeObserver.OnScrollChangedListener() {
        @Override
        public final void onScrollChanged() {
            // This is false when the fragment has no view or nothing has focus. The null check
            // below covers the case where focusedView was never set.
            if (!isViewOnScreen(getView(), focusedView)) {
                //The focused view is scrolled out of view, so it gives up its focus.
                if (focusedView != null) {
                    focusedView.clearFocus();
                }
            }
        }
    };

    protected String screenName = "Undefined";

    /**
     * Checks whether a view is within a parent view's hit rectangle, meaning that it might be visible.
     *
     * @param parent View in whose hit rectangle the target view must be to qualify as visible, if any.
     * @param target View being tested to see if it is within the boundaries of the parent view, if it exists.
     * @return True only if the parent and target are both non-null and the target is within the parent's hit rectangle.
     */
    protected static boolean isViewOnScreen(View parent, View target) {
        // If either view is missing the answer is false rather than an exception.
        if (parent != null && target != null) {
            Rect parentRect = new Rect();
            parent.getHitRect(parentRect);
            // The result comes from getLocalVisibleRect, which is true when some part of the
            // target is not clipped away. It also writes the visible part into parentRect.
            return target.getLocalVisibleRect(parentRect);
        }
        return false;
    }

    /**
     * Does nothing once the fragment is detached or the field is not VISIBLE. While focused, the
     * field shows the hint and the label uses the focused style. While unfocused, the label text
     * becomes the hint, and the label is hidden only when the trimmed input is empty.
     */
    protected final void updateHintLabel(EditText editText, TextView label, int labelId, int hintId, boolean hasFocus) {
        if (isAdded()) {
            if (editText != null && editText.getVisibility() == View.VISIBLE) {
                boolean hasInput = !TextUtils.isEmpty(CheckoutUtils.getTrimmedText(editText));
                // The style is applied against the activity instance rather than this fragment's
                // context.
                label.setTextAppearance(VisaActivity.getInstance(), hasFocus ? R.style.com_pelvinex_checkout_VisaCheckoutHintLabelFocused : R.style.com_pelvinex_checkout_VisaCheckoutHintLabel);
                label.setVisibility(!hasFocus && !hasInput ? View.INVISIBLE : View.VISIBLE); // Hide the label on an empty field until focused.

                // Ids of zero or below mean no text and yield "" instead of a resource lookup.
                String label_text = labelId > 0 ? getString(labelId) : "";
                String hint_text = hintId > 0 ? getString(hintId) : "";

                editText.setHint(hasFocus ? hint_text : label_text);
                label.setText(label_text);
                String content_description = editText.getContentDescription() != null ? editText.getContentDescription().toString() :
                        "";
                // An existing content description is kept. A blank one is rebuilt as label plus
                // hint, so label "Name" with hint "As on card" gives "Name As on card".
                if (TextUtils.isEmpty(editText.getContentDescription())) {
                    content_description = label_text;
                    if (!TextUtils.isEmpty(hint_text)) {
                        content_description += " " + hint_text;
                    }
                }
                editText.setContentDescription(content_description);
                // The same description is also stored as the view's tag.
                editText.setTag(content_description);
            }
        }
    }

    /**
     * Shorthand for getting the activity as a VisaActivity without casting it.
     *
     * @return Context of the current visa checkout session cast as a VisaActivity
     */
    public static VisaActivity getVisaActivity() {
        // Static, so it works without an attached fragment; it returns whatever instance
        // VisaActivity currently holds.
        return VisaActivity.getInstance();
    }

    public String getScreenName() {
        return screenName;
    }

    /**
     * Make portions of text within TextView clickable.
     *
     * @param id
     * @param textView
     * @param underlineText flag for underline text
     */
    public final void linkifyText(int id, TextView textView,
                                  boolean underlineText, final int color) {
        // Every URL span in the HTML resource is replaced by a ClickableSpan over the same range
        // with the same flags. A tap then dispatches an event carrying the link's URL instead of
        // opening it directly.
        CharSequence text = Html.fromHtml(getResources().getString(id));
        SpannableStringBuilder strBuilder = new SpannableStringBuilder(text);
        URLSpan[] spans = strBuilder.getSpans(0, text.length(), URLSpan.class);
        for (final URLSpan span : spans) {
            int start = strBuilder.getSpanStart(span);
            int end = strBuilder.getSpanEnd(span);
            int flags = strBuilder.getSpanFlags(span);
            ClickableSpan myActivityLauncher = new ClickableSpan() {
                public void onClick(View view) {
                    EventBus.getInstance().dispatch(new BusEvent(38,
                            span.getURL()));
                }

                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    // Both branches are needed because ClickableSpan's own updateDrawState turns
                    // underlining on. The color set below also replaces the default link color
                    // applied by super.
                    if (underlineText) {
                        ds.setUnderlineText(true);
                    } else {
                        ds.setUnderlineText(false);
                    }
                    ds.setColor(color);
                }
            };
            strBuilder.setSpan(myActivityLauncher, start, end, flags);
            strBuilder.removeSpan(span);
        }
        textView.setText(strBuilder);
        textView.setLinksClickable(true);
        // LinkMovementMethod routes touches to ClickableSpan.onClick; without it the spans render
        // but ignore taps.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public void onResume() {
        super.onResume();
        // The announcement is repeated on every resume, not only the first time the screen is
        // shown.
        if (!TextUtils.isEmpty(accessibilityAnnouncement)) {
            getView().announceForAccessibility(accessibilityAnnouncement);
        }

        configureHeader();

        // Subclasses that never set screenName are tracked as "Undefined".
        AnalyticsTracker.getInstance().trackScreen(screenName);

        if ((screenName.equals("Create Account") || screenName.equals(
                "Sign In")) &&
                !TextUtils.isEmpty(
                        FlowData.getInstance().getVmeUser().getUsername())) {

            FlowData.getInstance();

        }
        if(VisaActivity.getInstance() != null ) {
            VisaActivity.getInstance().runOnUiThread(new Runnable() {
                public void run() {
                    // The instance is checked again inside the Runnable because it can change
                    // between posting and running.
                    if(VisaActivity.getInstance()!=null){
                        VisaActivity.getInstance().hideProgress();
                    }
                }
            });
        }
    }

    /**
     * Configures the expandable header's watermark, progress, expandability and navigation.
     */
    public final void configureHeader() {
        // Without rootView or a vco_header view the whole method does nothing. The navigation
        // listener is replaced on every call, so each resume rebinds it to this fragment.
        ExpandableHeader expandableHeader = (rootView != null ? (ExpandableHeader) rootView.findViewById(R.id.vco_header) : null);
        if (expandableHeader != null) {
            String webServiceUrl = ConfigManager.getInstance().getProfile().getBaseUrl();
            if (webServiceUrl != null) {
                expandableHeader.setSandboxWatermarkVisible(webServiceUrl.contains("sandbox"));
            }
            expandableHeader.setSandboxWatermarkVisible(false);
            expandableHeader.setProgressDisable(true);
            //by default, every screen is just the header
            expandableHeader.setExpandable(false);
            //except for those...
            if(this instanceof ManualSignInFragment
                    || this instanceof CheckoutReviewFragment
                    || this instanceof WelcomeFragment
                    || this instanceof CreatePasswordFragment
                    || this instanceof VerifyOtpFragment
                    || this instanceof ForgotPasswordFragment
                    || this instanceof GenerateVerificationCodeFragment
                    || this instanceof OtpResendFragment
                    || this instanceof ErrorFragment
                                            ) {
                expandableHeader.setSandboxWatermarkVisible(false);
                expandableHeader.setExpandable(true);
            }
            if(this instanceof ThreeDsWebFragment){
                expandableHeader.setProgressDisable(false);
                expandableHeader.setProgressVisible(true);
            }
            expandableHeader.setNavigationListener(new ExpandableHeader.NavigationListener(){
                @Override
                public void onLeftNavClicked() {
                    AnalyticsTracker.getInstance().trackButtonClick("Back");
                    onBackNavigation();
                }

                @Override
                public void onRightNavClicked() {
                    // The close button is passed to the activity, except on these screens.
                    if(!(VisaActivity.getInstance().getCurrentFragment() instanceof ManualSignInFragment)
                       && !(VisaActivity.getInstance().getCurrentFragment() instanceof CheckoutReviewFragment)
                       && !(VisaActivity.getInstance().getCurrentFragment() instanceof WelcomeFragment)
                       &&!(VisaActivity.getInstance().getCurrentFragment() instanceof CreatePasswordFragment)){
                        VisaActivity.getInstance().closeCheckout(screenName);
                    }
                }});

            CheckoutFlow.getInstance();

            // Runs last, so any header state it sets takes precedence over the defaults above.
            CheckoutFlow.updateHeader(expandableHeader);
        }
    }

    public abstract String getHeaderTitle();

    public abstract void onBackNavigation();

    /**
     * Return true if all the form fields are marked as valid.
     *
     * @return True if every field rule is marked as valid.
     */
    protected final boolean isFormValid() {
        return areAllFieldsValid();
    }

    /**
     * @return true if all field rules are marked as valid
     */
    protected final boolean areAllFieldsValid() {
        new StringBuilder("isEveryFieldValid error mappings: ").append(fieldValidity);
        // A single false entry is enough to fail the form.
        for (int i = 0; i < fieldValidity.size(); i++) {
            if (!fieldValidity.valueAt(i)) {
                return false;
            }
        }
        return true;
    }


    /**
     * Update references to the server side error message views.
     *
     * @param v The view in which to search for the error views.
     */
    protected final void bindErrorViews(View v) {
        // A layout without these ids leaves the fields null; showServerError and hideServerError
        // then do nothing.
        serverErrorText = (TextView) v.findViewById(R.id.com_pelvinex_checkout_tvServerSideError_Message);
        serverErrorIcon = (ImageView) v.findViewById(R.id.com_pelvinex_checkout_ivErrorIcon);
    }

    /**
     * Update references to server side alert views.
     *
     * @param v
     */
    protected final void bindAlertViews(View v) {
        // Must be called before showServerAlert or hideServerAlert take effect.
        serverAlertText = (TextView) v.findViewById(R.id.com_pelvinex_checkout_tvServerSideAlert_Message);
        serverAlertIcon = (ImageView) v.findViewById(R.id.com_pelvinex_checkout_ivAlertIcon);
    }

    public final void showServerAlert(String errorMessage) {
        if (serverAlertText != null && serverAlertIcon != null) {
            serverAlertIcon.setVisibility(View.VISIBLE);
            serverAlertText.setVisibility(View.VISIBLE);
            serverAlertText.setText(errorMessage);
            // This event prompts accessibility services to read out the new message.
            serverAlertText.sendAccessibilityEvent(AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED);
        }
    }

    public final void hideServerAlert() {
        if (serverAlertText != null && serverAlertIcon != null) {
            serverAlertText.setVisibility(View.GONE);
            serverAlertIcon.setVisibility(View.GONE);
        }
    }

    /**
     * Configures the terms, privacy, cookies links.
     *
     * @param v View in which to search for the elements.
     */
    protected final void bindTermsLinks(View v) {
        // The terms and privacy links fall back to their _rc ids. The cookies link has no fallback
        // and may simply stay unbound.
        TextView termsLink = (TextView) v.findViewById(R.id.com_pelvinex_checkout_tv_terms_link);
        if (termsLink == null) {
            termsLink = (TextView) v.findViewById(R.id.com_pelvinex_checkout_tv_terms_link_rc);
        }

        TextView privacyLink = (TextView) v.findViewById(R.id.com_pelvinex_checkout_tv_privacy_link);
        if (privacyLink == null) {
            privacyLink = (TextView) v.findViewById(R.id.com_pelvinex_checkout_tv_privacy_link_rc);
        }

        TextView cookiesLink = (TextView) v.findViewById(R.id.com_pelvinex_checkout_tv_cookies_link);

        if (termsLink != null) {
            termsLink.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View v) {
                    onTermsClick();
                }
            });
        }
        if (privacyLink != null) {
            privacyLink.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View v) {
                    onPrivacyClick();
                }
            });
        }


        if (cookiesLink != null) {
            cookiesLink.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View v) {
                    onCookiesClick();
                }
            });
        }
    }

    /**
     * Terms link onclick.
     */
    protected final void onTermsClick() {
        hideServerError();
        // Snapshots dataChanged before leaving for the legal page.
        previousDataChanged = dataChanged;
        LegalDocument document = LegalDocument.TERMS_OF_SERVICE;
        FlowData.getInstance();
        String url = document.buildUrl(FlowData.getLocaleSettings());
        NavigationHelper.getInstance();
        NavigationHelper.openPage(url);
        AnalyticsTracker.getInstance().trackLinkClick("Terms");
    }

    /**
     * Privacy link onclick.
     */
    protected final void onPrivacyClick() {
        hideServerError();
        previousDataChanged = dataChanged;
        LegalDocument document = LegalDocument.PRIVACY_POLICY;
        FlowData.getInstance();
        String url = document.buildUrl(FlowData.getLocaleSettings());
        NavigationHelper.getInstance();
        NavigationHelper.openPage(url);
        AnalyticsTracker.getInstance().trackLinkClick("Privacy Policy");
    }

    /**
     * Cookies link onclick.
     */
    protected final void onCookiesClick() {
        hideServerError();
        previousDataChanged = dataChanged;
        TermsManager.getInstance();
        TermsManager.showAgreementScreen();
        AnalyticsTracker.getInstance();
        AnalyticsTracker.getInstance().trackLinkClick("Cookies");
    }


    public final void hideServerError() {
        if (serverErrorText != null && serverErrorIcon != null) {
            serverErrorText.setVisibility(View.GONE);
            serverErrorIcon.setVisibility(View.GONE);
        }
    }

    /**
     * Remembers the view that has just gained focus.
     *
     * @param view     The embedded field view that lost or gained focus.
     * @param hasFocus True for a gain event, false for a loss event.
     */
    protected final void updateFocusedView(View view, boolean hasFocus) {
        // Only gains are recorded. A loss leaves the last view in place, so focusedView can refer
        // to a view that no longer has focus.
        if (hasFocus) {
            focusedView = view;
        }
    }

    /**
     * Allows (true) or blocks (false) handling of focus changes by the field listeners.
     *
     * @param enabled
     */
    public final void setInputLocked(boolean enabled) {
        inputLocked = !enabled;
    }

    /**
     * Tells whether focus change handling on this screen is blocked at the moment.
     *
     * @return True if handling is currently blocked via setInputLocked(false).
     */
    protected final boolean isInputLocked() {
        return inputLocked;
    }

    /**
     * A null currentValue counts as "", so an empty field compared with null is no change. In this
     * class dataChanged is only ever set to true, never cleared.
     */
    protected final String captureEditTextValue(EditText editText, String currentValue) {
        if (currentValue == null) {
            currentValue = "";
        }

        String value = CheckoutUtils.getTextOptionallyTrimmed(editText, true);
        if (!currentValue.equals(value)) {
            dataChanged = true;
        }

        return value;
    }

    protected final String captureEditTextRawValue(EditText editText, String currentValue) {
        if (currentValue == null) {
            currentValue = "";
        }

        // Untrimmed comparison, so edits that only add or remove surrounding spaces count as
        // changes.
        String value = CheckoutUtils.getTextOptionallyTrimmed(editText, false);
        if (!currentValue.equals(value)) {
            dataChanged = true;
        }

        return value;
    }

    /**
     * Shows the error message in display.
     *
     * @param message the error message
     */
    protected final void showErrorMessage(String message) {
        // When the message equals the vco_common_error_ofacDeny text, the user is signed out
        // instead of being shown the message. VisaActivity.getInstance() must be non-null here.
        if(VisaActivity.getInstance().getApplicationContext() != null && !TextUtils.isEmpty(message) && message.equals(
                VisaActivity.getInstance().getApplicationContext().getResources().getString(
                        R.string.vco_common_error_ofacDeny))) {
            ConfigManager.getInstance().signOut();
        }
        else {
            showServerError(message);
        }
    }

    /**
     * Shows the error message in display.
     *
     * @param errorMessage the error message
     */
    public void showServerError(final String errorMessage) {
        if (serverErrorText != null && serverErrorIcon != null) {
            serverErrorIcon.setVisibility(View.VISIBLE);
            serverErrorText.setVisibility(View.VISIBLE);
            serverErrorText.setText(errorMessage);
            serverErrorText.sendAccessibilityEvent(AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED);
        }
    }


    /**
     * Shows or hides the progress bar on the header.
     *
     * @param loading if you want to display the progressbar visible or invisible state in the header.
     */
    public final void setHeaderLoading(boolean loading) {

        ExpandableHeader expandableHeader = (rootView != null ? (ExpandableHeader) rootView.findViewById(R.id.vco_header) : null);
        if (expandableHeader != null) {
            // Passing false both disables progress and hides its container.
            expandableHeader.setProgressDisable(!loading);
            expandableHeader.setProgressBarContainerVisible(loading);
        }
    }

    /**
     * Becomes true only when the delayed runnable in showSpinner runs, not when showSpinner is
     * called. A hideSpinner call before then therefore does nothing.
     */
    private boolean progressShown = false;

    final public void showSpinner(final ActionCallback callback) {
        if (rootView != null && !progressShown) {
            CircularLayout circularBg = (CircularLayout) rootView.findViewById(R.id.vco_circularLayout);
            circularBg.getViewAnimationUtils().startAnimation(CircularLayout.DURATION_CIRCULAR);
            // The spinner starts only after the circular animation's duration plus its start
            // delay. Inside, onSignInStarted, the spinner start, the flag and onSignInFinished run
            // in that order.
            rootView.postDelayed(new Runnable() {
                public void run() {
                    callback.onSignInStarted();
                    ((VCOProgressSpinner) rootView.findViewById(R.id.spinner)).start();
                    CheckoutFragment.this.progressShown = true;
                    callback.onSignInFinished();
                }
            }, CircularLayout.DURATION_CIRCULAR + CircularLayout.DURATION_CIRCULAR_START_DELAY);
        }
    }

    final public void hideSpinner() {
        if (rootView != null && progressShown) {
            ((VCOProgressSpinner) rootView.findViewById(R.id.spinner)).stop();
            progressShown = false;
        }
    }

    /**
     * Will either show or hide the soft keyboard based on the setting.
     *
     * @param view         Will display the keyboard associated with the entire screen.
     * @param showKeyboard determine whether keyboard displays on screen.
     */
    public final void toggleKeyboard(View view, boolean showKeyboard) {
        // A detached fragment has no context, so the call is ignored.
        if (this.getContext() == null) {

            return;
        }

        InputMethodManager inputMethodManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null && view != null) {
            if (showKeyboard) {
                inputMethodManager.showSoftInput(view, 0);
            } else {
                // Hiding uses the view's window token, so any view attached to the same window
                // works.
                inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
    }

    public final void setAccessibilityAnnouncement(int resId) {
        // The string is resolved now, so it needs an attached fragment and will not follow a later
        // locale change.
        accessibilityAnnouncement = getResources().getString(resId);
    }

    public final void setAccessibilityAnnouncement(String text) {
        accessibilityAnnouncement = text;
    }

    protected abstract class FocusChangeListener implements View.OnFocusChangeListener {
        private CheckoutFragment owner = CheckoutFragment.this;

        @Override
        public final void onFocusChange(View v, boolean hasFocus) {
            // While input is locked, events are dropped entirely. Otherwise focusedView is updated
            // even when the fragment is hidden, but the subclass callback runs only while it is
            // visible.
            if (!owner.isInputLocked()) {
                owner.updateFocusedView(v, hasFocus);
                if (owner.isVisible()) {
                    onFieldFocusChanged(hasFocus);
                }
            }
        }

        public abstract void onFieldFocusChanged(boolean hasFocus);
    }

    /**
     * textSize is in pixels and uses a fresh Paint's default typeface. The result is the tight
     * glyph bounds width, which can differ from a styled TextView's measured width.
     */
    public static int measureTextWidth(String text, int textSize) {
        Paint paint = new Paint();
        Rect bounds = new Rect();
        paint.setTextSize(textSize);
        paint.getTextBounds(text, 0, text.length(), bounds);
        return bounds.width();
    }

    @Override
    public void _nr_setTrace(Trace trace) {
        try {
            this._nr_trace = trace;
        } catch (Exception e) {
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Start and stop are forwarded to the gesture observer after the superclass calls.
        GestureObserver.getInstance().onActivityOrFragmentStarted(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        GestureObserver.getInstance().onActivityOrFragmentStopped(this);
    }
}
