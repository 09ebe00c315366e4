/*
 * Drives the email entry step of a checkout flow. onCreateView inflates and wires the views,
 * submitEmail validates the typed address and starts a username lookup, and handleEvent reacts to
 * the bus events that come back. The listener classes in this package call back into its
 * package-visible fields and its methods. A boolean argument, stored under a key rebuilt from a
 * byte table, marks an expired session: onCreate shows a dialog for it and onResume reports an
 * abandonment. onResume also lays out the footer links by comparing measured text widths with the
 * display width.
 */
package com.pelvinex.internal;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Vibrator;
import android.support.design.widget.TextInputLayout;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.pelvinex.checkout.R;
import com.pelvinex.checkout.VisaActivity;
import com.pelvinex.checkout.vco.response.walletservice.IntentUpdateResponse;
import com.pelvinex.checkout.widget.ExpandableHeader;

/**
 * Hosts the email entry step. It registers on the event bus in onCreate and again in onResume, and
 * unregisters in onPause; handleEvent turns lookup results into dialogs or flow changes.
 */
public class WelcomeFragment extends CheckoutFragment implements EventListener
{
    /**
     * Byte table read by decodeString; newInstance, onCreate and onResume also read one entry to
     * derive the argument key.
     */
    private static byte[] encodedBytes;

    /**
     * Runs at class initialization, so the table is filled before newInstance or any instance
     * derives the argument key.
     */
    static
    {
        initEncodedBytes();
    }

    public static final String CLASS_NAME = WelcomeFragment.class.getCanonicalName();
    /**
     * Last address entered: written by the continue listener, trimmed in submitEmail, and read
     * again when the lookup starts.
     */
    String email;
    /**
     * Package-visible so the listener classes in this package can reach them.
     */
    TextView merchantInfo;
    RelativeLayout merchantLayout;
    EditText emailField;
    private Button continueButton;
    private ScrollView rootScrollView;
    private ExpandableHeader header;
    private ImageButton moreInfoButton;
    private View dividerLine;
    private TextView termsLink;
    private TextView privacyLink;
    private TextView cookiesLink;
    private TextView versionNumber;
    /**
     * Static, so the info panel's open state is shared by all instances and survives view
     * recreation; onCreateView restores the panel from it.
     */
    private static boolean emailInfoShown = false;
    private RelativeLayout emailLayout;
    private RelativeLayout welcomeHeader;
    private RelativeLayout cookiesBannerLayout;
    private TextView cookieBannerText;

    /**
     * Hiding also clears the text and showing sets the info string, with the flag updated to
     * match, so a later onCreateView rebuilds the same state.
     */
    protected static void toggleEmailInfo(final RelativeLayout merchantLayout, final TextView merchantInfo)
    {
        if (emailInfoShown)
        {
            merchantLayout.setVisibility(View.GONE);
            merchantInfo.setText("");
            emailInfoShown = false;
        }
        else
        {
            merchantLayout.setVisibility(View.VISIBLE);
            merchantInfo.setText(R.string.vco_wc_label_email_info);
            emailInfoShown = true;
        }
    }

    /**
     * Packs the session-expired flag into the arguments under the decoded key; onCreate and
     * onResume must decode with the same three values to read it back.
     */
    public static WelcomeFragment newInstance(final boolean sessionExpired)
    {
        final WelcomeFragment fragment = new WelcomeFragment();
        final Bundle args = new Bundle();

        // Length and both offsets come from one table entry, so every call site builds the same
        // key string.
        final byte keyIndex = (byte) (encodedBytes[10] - 1);
        args.putBoolean(decodeString(keyIndex, keyIndex, keyIndex).intern(), sessionExpired);

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public final void onBackNavigation()
    {
        // Back navigation is handled entirely by the header view.
        header.onBackPressed();
    }

    @Override
    public final String getHeaderTitle()
    {
        // Returns the simple class name, the same string handleEvent passes to showFragment to
        // bring this screen back.
        return this.getClass().getSimpleName();
    }

    @Override
    public void onCreate(final Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        EventBus.getInstance().addListener(this);

        // Arguments are absent when the fragment was not built through newInstance; then no expiry
        // dialog is shown.
        if (getArguments() != null)
        {
            final byte keyIndex = (byte) (encodedBytes[10] - 1);
            // True only when newInstance was called with sessionExpired set.
            if (getArguments().getBoolean(decodeString(keyIndex, keyIndex, keyIndex).intern()))
            {
                final View.OnClickListener okListener = new View.OnClickListener()
                {
                    @Override
                    public final void onClick(View v)
                    {
                        // OK closes the current dialog, clears the stored auto-login and records
                        // the click.
                        DialogHelper.getCurrentDialog().dismiss();
                        CheckoutFlow.getInstance().clearAutoLogin();
                        AnalyticsTracker.getInstance().trackButtonClick("Ok");
                    }
                };

                // The first button slot gets a null listener and 0 text, so okListener with the
                // okay label is the dialog's only action.
                DialogHelper.showCustomDialog(getContext(),
                        R.layout.vco_exo_error_dialog,
                        R.string.vco_fp_error_session_expired,
                        R.string.vco_fp_error_session_expired_inactivity,
                        null,
                        0,
                        okListener,
                        R.string.vco_common_btn_okay,
                        "Session Expired").show();
            }
        }

        screenName = "Welcome Screen";
    }

    private static int counter = 1;

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
            final Bundle savedInstanceState)
    {

        // Inflated without attaching to the container; every findViewById below depends on this
        // layout's ids.
        rootView = inflater.inflate(R.layout.vco_fragment_welcome, container, false);
        continueButton = (Button)rootView.findViewById(R.id.vco_welcome_btn_continue);
        emailField = (EditText)rootView.findViewById(R.id.vco_welcome_et_email);
        moreInfoButton = (ImageButton)rootView.findViewById(R.id.vco_welcome_more_info);
        merchantLayout = (RelativeLayout)rootView.findViewById(R.id.vco_merchant);
        cookiesBannerLayout = (RelativeLayout)rootView.findViewById(R.id.vco_cookies_banner);
        header = (ExpandableHeader)rootView.findViewById(R.id.vco_header);
        termsLink = (TextView)rootView.findViewById(R.id.com_pelvinex_checkout_tv_terms_link);
        privacyLink = (TextView)rootView.findViewById(R.id.com_pelvinex_checkout_tv_privacy_link);
        cookiesLink = (TextView)rootView.findViewById(R.id.com_pelvinex_checkout_tv_cookies_link);
        rootScrollView = (ScrollView)rootView.findViewById(R.id.rootLayout);
        emailLayout = (RelativeLayout) rootView.findViewById(R.id.vco_wc_email);
        cookieBannerText = (TextView) rootView.findViewById(R.id.vco_tv_cookie_banner);
        dividerLine = rootView.findViewById(R.id.vco_rnc_view_line);
        merchantInfo = (TextView)rootView.findViewById(R.id.vco_welcome_merchant_info);
        versionNumber = (TextView)rootView.findViewById(R.id.com_pelvinex_checkout_version_number);
        welcomeHeader = (RelativeLayout) rootView.findViewById(R.id.vco_welcome_header);
        continueButton.setTypeface(null, Typeface.BOLD);

        // The footer shows the same version text that onResume measures when sizing the footer.
        versionNumber.setText(getVersionText());
        // The error icon starts hidden; submitEmail shows it when the address is invalid.
        rootView.findViewById(R.id.erroricon).setVisibility(View.GONE);

        // Restores the info panel from the static flag, so a recreated view matches the last
        // toggle.
        if(emailInfoShown){
            merchantLayout.setVisibility(View.VISIBLE);
            merchantInfo.setText(R.string.vco_wc_label_email_info);
        }
        else {
            merchantLayout.setVisibility(View.GONE);
            merchantInfo.setText("");
        }

        moreInfoButton.setOnClickListener(new MoreInfoClickListener(this));

        continueButton.setOnClickListener(new WelcomeContinueClickListener(this));
        emailField.setOnFocusChangeListener(new EmailFocusListener(this));
        // Posted so the height is read after layout; read directly here, the scroll view would not
        // be measured yet and would report 0.
        rootScrollView.post(new Runnable()
        {
            @Override
            public void run()
            {
                header.setMaxHeight(rootScrollView.getHeight());
            }
        });
        linkifyText(R.string.vco_signup_label_useCookies, cookieBannerText, true, -1);

        // The null check covers a layout without the banner text; the click listener is added only
        // if the view is enabled after linkifyText.
        if (cookieBannerText != null && cookieBannerText.isEnabled()) {
            cookieBannerText.setOnClickListener(new CookieBannerClickListener(this));
        }

        // Analytics dimension 47 records the region check; the same check shows or hides the
        // cookie banner below.
        if (ConfigManager.getInstance().isNonChinaRegion()) {
            AnalyticsTracker.setDimension(47, "True");
        }
        else
        {
            AnalyticsTracker.setDimension(47, "False");
        }

        bindTermsLinks(rootView);
        if (ConfigManager.getInstance().isNonChinaRegion()) {
            cookiesBannerLayout.setVisibility(View.VISIBLE);
        }
        else
        {
            cookiesBannerLayout.setVisibility(View.GONE);
        }
        header.setExpandableHeaderListener(new ExpandableHeader.ExpandableHeaderListener()
        {
            @Override
            public void onCloseRequested()
            {
                AnalyticsTracker.getInstance().trackButtonClick("Close");
            }

            @Override
            public void onCloseDismissed()
            {
                AnalyticsTracker.getInstance().trackButtonClick("No");
                // Dismissing the close prompt leaves the body invisible; onCollapsed makes it
                // visible again.
                rootView.findViewById(R.id.vco_welcome_body).setVisibility(View.INVISIBLE);
            }

            @Override
            public void onCloseConfirmed()
            {
                AnalyticsTracker.getInstance().trackButtonClick("Yes").trackAbandonment();
                // Confirming close ends checkout: the abandonment is tracked, then the activity
                // finishes with a null response.
                VisaActivity.getInstance().finishWithResponse(null);
            }

            @Override
            public void onCollapsed()
            {
                // Fades the body in over 233 ms with no delay, and sets it visible so it stays
                // shown after the animation.
                final Animation animation =
                        AnimationUtils.loadAnimation(getContext(), R.anim.vco_fade_in);
                animation.setStartOffset(0L);
                animation.setDuration(233L);
                rootView.findViewById(R.id.vco_welcome_body).startAnimation(animation);
                rootView.findViewById(R.id.vco_welcome_body).setVisibility(View.VISIBLE);
            }

            @Override
            public void onExpanding()
            {
                // The body is hidden while the header expands over it.
                rootView.findViewById(R.id.vco_welcome_body).setVisibility(View.INVISIBLE);
            }
        });
        // Prefills the field with the username saved by the last valid submitEmail, if any.
        final String savedEmail = FlowData.getInstance().getVmeUser().getUsername();
        emailField.setText(savedEmail);
        ConfigManager.getInstance().setInitialized(false);
        return rootView;
    }


    /**
     * Validates the address and, if it is valid, saves it and starts the lookup whose result
     * reaches handleEvent. The button is disabled for the attempt and enabled again on the invalid
     * path here, or later by handleEvent.
     */
    public final void submitEmail(String email) {
        AnalyticsTracker.getInstance().trackButtonClick("Continue");
        continueButton.setEnabled(false);

        // Only non-empty input is trimmed and stored; empty input leaves this.email as the caller
        // set it, e.g. the empty string from the continue listener, which then goes to validation.
        if (!TextUtils.isEmpty(email)) {
            this.email = email.trim();
        }

        // Invalid path: focus returns to the field, the error icon and red hint appear, the error
        // is tracked, the device vibrates for 300 ms while the email row shakes, and the field is
        // cleared for retyping.
        if (!FieldValidator.isValidEmail(this.email)) {
            rootView.announceForAccessibility(getResources().getString(R.string.vco_wc_accesibility_enter_email_address));
            emailField.requestFocus();
            rootView.findViewById(R.id.erroricon).setVisibility(View.VISIBLE);
            ((TextInputLayout) rootView.findViewById(R.id.input_layout_email)).setHintTextAppearance(R.style.AppTheme_TextFloatLabelAppearance_red);
            ((TextInputLayout) rootView.findViewById(R.id.input_layout_email)).setHint(getString(R.string.vco_signup_error_emailInvalid));
            // Reads the hint back after setting it, so the tracked message is the invalid-email
            // text just shown.
            AnalyticsTracker.getInstance().trackError("User validation error", 0, ((TextInputLayout) rootView.findViewById(R.id.input_layout_email)).getHint().toString(), null);
            dividerLine.setBackgroundColor(getResources().getColor(R.color.vco_color_true_red));
            final Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.com_pelvinex_checkout_shake_text);
            ((Vibrator) getContext().getSystemService(Context.VIBRATOR_SERVICE)).vibrate(300);
            emailLayout.startAnimation(animation);
            emailField.setText("");
            // Enabled again here because no lookup is started on this path.
            continueButton.setEnabled(true);
        } else {
            // Valid path: the username is saved before the lookup, so a recreated view prefills
            // it.
            FlowData.getInstance().getVmeUser().setUsername(this.email);
            VisaActivity.getInstance().setKeyboardVisible(rootView.findViewById(R.id.vco_welcome_et_email), false);
            // The lookup starts from the spinner's onSignInFinished callback, not directly, and
            // uses the trimmed this.email read at that moment.
            showSpinner(new ActionCallback() {
                @Override
                public void onSignInStarted() {
                    continueButton.setText("");                }

                @Override
                public void onSignInFinished() {
                    AccountManager.getInstance().lookUpUserName(WelcomeFragment.this.email);
                }});
            rootView.announceForAccessibility(getResources().getString(R.string.vco_common_accesibility_loadingAnimation));
        }
    }

    @Override
    public void onResume()
    {
        super.onResume();
        EventBus.getInstance().addListener(this);

        header.setMinHeight(48);
        // Entrance sequence: the scroll view slides up at once over 167 ms, then the header starts
        // at 400 ms, the email row at 500 ms and the button at 700 ms.
        final Animation slideUp = AnimationUtils.loadAnimation(getContext(), R.anim.vco_slide_up);
        slideUp.setStartOffset(0L);
        slideUp.setDuration(167L);
        rootScrollView.startAnimation(slideUp);
        final Animation headerAnimation = AnimationUtils
                .loadAnimation(getContext(), R.anim.vco_slide_in_bottom_up_with_alpha_change);
        headerAnimation.setStartOffset(400L);
        headerAnimation.setDuration(233L);
        welcomeHeader.startAnimation(headerAnimation);
        final Animation emailAnimation = AnimationUtils
                .loadAnimation(getContext(), R.anim.vco_slide_in_bottom_up_with_alpha_change);
        emailAnimation.setStartOffset(500L);
        emailAnimation.setDuration(233L);
        emailLayout.startAnimation(emailAnimation);
        final Animation buttonAnimation = AnimationUtils
                .loadAnimation(getContext(), R.anim.vco_slide_in_bottom_up_with_alpha_change);
        buttonAnimation.setStartOffset(700L);
        buttonAnimation.setDuration(333L);
        continueButton.startAnimation(buttonAnimation);

        // to ensure links {terms, privacy, cookies} and version number are seen,
        // adjust the footer layout and version text view based on text length
        int drawableWidth = getResources().getDrawable(R.drawable.com_pelvinex_checkout_ic_lock).getIntrinsicWidth();
        // Sums the three link texts, measured in upper case at size 11; 60 is then added and the
        // total is treated as dp when converted to pixels.
        int footerWidth = measureTextWidth(termsLink.getText().toString().toUpperCase(),
                11) +
                measureTextWidth(privacyLink.getText().toString().toUpperCase(),
                        11) +
                measureTextWidth(cookiesLink.getText().toString().toUpperCase(),
                        11);
        int footerLinkWidth = CheckoutUtils.dpToPxRounded(getContext(), footerWidth + 60);
        // Version text width in pixels: its measured width plus 16, converted from dp.
        int versionTextWidth = CheckoutUtils.dpToPxRounded(getContext(),
            measureTextWidth(getVersionText().toUpperCase(),
                    11) +
                    16);
        // get display width and adjust text if needed
        DisplayMetrics displayMetrics = new DisplayMetrics();
        Activity activity = (Activity)getContext();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams)cookiesLink.getLayoutParams();
        int footerHeight = 30;
        // Example: with widthPixels 1080, versionTextWidth 200 and drawableWidth 48, the links get
        // 832 px; a footerLinkWidth of 900 exceeds that, so the cookies link wraps below the
        // privacy link and the footer grows from 30 to 60 dp.
        if (footerLinkWidth > displayMetrics.widthPixels - versionTextWidth - drawableWidth) {
            // text too long for the available space, adjust the height and margins
            footerHeight = 60;
            // Left margin is 16 dp; the top 15 and bottom 10 are raw pixels.
            lp.setMargins(CheckoutUtils.dpToPxRounded(getContext(), 16.0F),
                    15, 0, 10);
            lp.addRule(RelativeLayout.BELOW, R.id.com_pelvinex_checkout_tv_privacy_link);
        }
        else {
            // place the link to the right of the privacy link on the same line
            lp.addRule(RelativeLayout.RIGHT_OF, R.id.com_pelvinex_checkout_tv_privacy_link);
        }
        //add the layout change
        RelativeLayout.LayoutParams lp1 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                CheckoutUtils.dpToPxRounded(getContext(),footerHeight));
        // Applied after the rule is chosen; the footer gets new params with MATCH_PARENT width and
        // the chosen height in pixels.
        cookiesLink.setLayoutParams(lp);
        rootView.findViewById(R.id.vco_rl_footer_links).setLayoutParams(lp1);

        // On a session-expired start, abandonment is reported on every resume, because the
        // argument stays set.
        if (getArguments() != null) {
            final byte keyIndex = (byte) (encodedBytes[10] - 1);
            if (getArguments().getBoolean(decodeString(keyIndex, keyIndex, keyIndex).intern())) {
                AnalyticsTracker.getInstance().abandon();
            }
        }
        // Reports this screen's activity with the tag vco-m0 on each resume.
        ActivityTracker.getInstance().reportActivity(this.getContext(), "vco-m0");
    }

    @Override
    public void onDestroy()
    {
       super.onDestroy();
    }

    @Override
    public void onPause()
    {
        EventBus.getInstance().removeListener(this);
        super.onPause();
    }

    /**
     * Focused: blue divider 5 px tall; unfocused: lavender-gray 1 px. Heights are raw pixels, not
     * dp.
     */
    public final void setDividerHighlighted(boolean hasFocus)
    {
        ViewGroup.LayoutParams params = dividerLine.getLayoutParams();

        if (hasFocus)
        {
            dividerLine.setBackgroundColor(getResources().getColor(R.color.vco_color_true_blue));
            params.height = 5;
        }
        else
        {
            dividerLine.setBackgroundColor(getResources().getColor(R.color.vco_color_lavender_gray));
            params.height = 1;
        }

        // Setting the params again makes the view apply the new height; changing the object alone
        // requests no layout.
        dividerLine.setLayoutParams(params);
    }

    @Override
    public void handleEvent(final BusEvent e)
    {
        // Every event, including ids with no case, enables the button again and restores the label
        // that was blanked when the spinner started.
        continueButton.setEnabled(true);
        continueButton.setText(getResources().getString(R.string.vco_addAddress_btn_continue));
        switch (e.getEventId())
        {
            // Ids 7 and 11 only stop the spinner.
            case 7:
            case 11:
                hideSpinner();
                break;
            case 13:

                hideSpinner();

                // If another screen was shown meanwhile, this one is brought back by its simple
                // class name before the dialog opens.
                if (!isVisible())
                {
                    VisaActivity.getInstance().showFragment(getClass().getSimpleName());
                }

                // Reset closes the dialog, records the choice and calls the two flow steps in
                // order: setMode(4), then onKeyInput(24).
                final View.OnClickListener resetYourPassowrdListener = new View.OnClickListener()
                {
                    @Override
                    public final void onClick(View v)
                    {
                        DialogHelper.getCurrentDialog().dismiss();

                        AnalyticsTracker.getInstance().trackButtonClick("Reset Password");

                        CheckoutFlow.getInstance().setMode(4);

                        CheckoutFlow.getInstance().onKeyInput(24);
                    }
                };
                final String debugInfo = "Welcome Screen";

                // Two buttons: the reset action with its label, and an okay button with no
                // listener.
                DialogHelper.showCustomDialog(getContext(),
                        R.layout.vco_exo_error_dialog,
                        R.string.vco_login_label_reset_your_pwd,
                        R.string.vco_login_label_reset_pwd_info,
                        resetYourPassowrdListener,
                        R.string.vco_login_btn_reset_pwd,
                        null,
                        R.string.vco_common_btn_okay,
                        debugInfo).show();
                break;
                case 14:

                    hideSpinner();
                    // Id 14 moves the flow directly: mode 2 is set before key input 4, the same
                    // mode-then-input order that the reset button uses.
                    CheckoutFlow.getInstance().setMode(2);
                    CheckoutFlow.getInstance().onKeyInput(4);
                    break;
            // Id 44 stops the spinner and brings the screen back, without a dialog.
            case 44:
                hideSpinner();
                continueButton.setEnabled(true);
                if (!isVisible())
                {
                    VisaActivity.getInstance().showFragment(getClass().getSimpleName());
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Announces the screen title for accessibility each time the fragment starts.
        setAccessibilityAnnouncement(R.string.vco_wc_accesibility_screenTitle);
    }

    private String version;

    /**
     * Rebuilds the string and overwrites the version field on each call; onCreateView and onResume
     * both call it.
     */
    private String getVersionText()
    {
        version = "V " + new String("5.5.2");
        return version;
    }

    /**
     * Called only from the static initializer.
     */
    private static void initEncodedBytes() {
        encodedBytes = new byte[] {46, 33,
                -30, 69, 5, -37, 13, 9, -5, -15,
                1, -6, -46, 46, -13, -12, 4, -18,
                -6};
    }

    // Rebuilds a string from the encoded byte table.
    private static String decodeString(int stringLenght, short offset1, short offset2) {
        // Builds 2*stringLenght+16 bytes. The first is 105 minus 4*offset2, and each later one is
        // the previous value plus the next table entry plus 5. The table is read from index
        // 4-4*offset1 upward, one entry per output byte after the first, so that range must stay
        // inside the table.
        int index = 0;
        final short mulOffset1 = offset1;
        final byte[] encodedBytes = WelcomeFragment.encodedBytes;
        final int stringLenghtTimes2 = stringLenght * 2;
        final int decodedLength = stringLenghtTimes2 + 16 ;
        int byteToWorkOn = 105 - 4 * offset2;
        // decode
        byte[] keys = new byte[decodedLength];
        final int maxVariable = decodedLength - 1;
        int index2 = 3 - mulOffset1 * 4;
        while(true) {
            // Sums are kept as ints and wrap only when cast to byte on storing.
            keys[index] = (byte) byteToWorkOn;
            // Exits after the last slot is written, so the table is never read past what the
            // output needs.
            if (index == maxVariable)
            {
                break;
            }
            index++;
            index2++;
            byte tempByte = encodedBytes[index2];
            byteToWorkOn = (int) byteToWorkOn + (int) tempByte + 5;
        };
        // The hibyte constructor builds each char as (hibyte << 8) | (b & 0xff); with hibyte 0
        // every byte maps to a char from 0 to 255 without any charset.
        return new String(keys, 0);
}

}
