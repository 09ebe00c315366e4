/*
 * Shows the email address a verification code will go to and, when the send button is tapped,
 * starts the OTP request for the current user while a spinner runs. The fragment listens on the
 * shared EventBus from onCreate until onDestroy, and stops the spinner and restores the button
 * label when event 31 or 50 arrives. An expandable header hides the main content while it expands
 * and fades it back in after it collapses; confirming its close ends the activity with a null
 * response. On resume, the texts and the circular layout slide in one after another.
 */
package com.pelvinex.internal;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelvinex.checkout.R;
import com.pelvinex.checkout.VisaActivity;
import com.pelvinex.checkout.vco.response.walletservice.IntentUpdateResponse;
import com.pelvinex.checkout.widget.ExpandableHeader;

/**
 * Fragment that asks the user to send a verification code to their email address.
 */
public class GenerateVerificationCodeFragment extends CheckoutFragment implements EventListener {
    private static final String canonicalName = GenerateVerificationCodeFragment.class.getCanonicalName();

    /**
     * onCreate reads the email from the arguments set here, so a fragment created any other way
     * has no arguments to read.
     */
    public static GenerateVerificationCodeFragment newInstance(String email) {
        GenerateVerificationCodeFragment fragment = new GenerateVerificationCodeFragment();
        Bundle args = new Bundle();
        args.putString(EMAIL_KEY, email);
        fragment.setArguments(args);
        return fragment;
    }

    Button sendCodeButton;

    private ExpandableHeader header;
    private LinearLayout rootLayout;
    private static String EMAIL_KEY = "emailID";
    private TextView emailText;

    private String email;
    private LinearLayout container;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        Bundle arguments = getArguments();
        email = arguments.getString(EMAIL_KEY);
        // The registration lasts until onDestroy, covering the whole time the view exists.
        EventBus.getInstance().addListener(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.vco_exo_fragment_challenge_generate_verification_code, null);
        sendCodeButton = (Button) rootView.findViewById(R.id.com_exo_visa_checkout_bt_send_code);
        emailText = (TextView) rootView.findViewById(R.id.com_pelvinex_checkout_tv_email_text);
        emailText.setText(email);

        sendCodeButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // showSpinner drives two callbacks: onSignInStarted blanks the button label, and
                // onSignInFinished sends the OTP request using the username from FlowData, not the
                // email shown on screen. handleEvent restores the label afterwards.
                GenerateVerificationCodeFragment.this.showSpinner(new ActionCallback() {

                    @Override
                    public void onSignInFinished() {
                        SignInManager.getInstance().requestOtpChallenge(
                                true,
                                FlowData.getInstance().getVmeUser().getUsername());
                    }

                    @Override
                    public void onSignInStarted() {
                        sendCodeButton.setText("");
                    }
                });
                AnalyticsTracker.getInstance().trackButtonClick("Continue");
            }
        });
        hideServerError();
        hideServerAlert();
        bindErrorViews(rootView);
        header = (ExpandableHeader) rootView.findViewById(R.id.vco_header);
        this.container = (LinearLayout) rootView.findViewById(R.id.vco_fp_ll_container);
        rootLayout = (LinearLayout) rootView.findViewById(R.id.rootLayout);
        // Posted so that it runs after layout, when rootLayout has a real height to use as the
        // header's maximum.
        rootLayout.post(new Runnable() {

            @Override
            public void run() {
                header.setMaxHeight(rootLayout.getHeight());
            }
        });
        header.setExpandableHeaderListener(new ExpandableHeader.ExpandableHeaderListener() {

            @Override
            public void onExpanding() {
                container.setVisibility(View.INVISIBLE);
            }

            // After the header collapses, the container is made visible and fades in over 233 ms.
            @Override
            public void onCollapsed() {
                container.setVisibility(View.VISIBLE);
                
                final Context context = getContext();
                Animation animLoadAnimation = AnimationUtils.loadAnimation(context, R.anim.vco_fade_in);
                animLoadAnimation.setStartOffset(0);
                animLoadAnimation.setDuration(233);
                container.startAnimation(animLoadAnimation);
                container.setVisibility(View.VISIBLE);
            }

            @Override
            public void onCloseDismissed() {
                AnalyticsTracker.getInstance().trackButtonClick("No");
                container.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onCloseConfirmed() {
                AnalyticsTracker.getInstance().trackAbandonment();
                AnalyticsTracker.getInstance().trackButtonClick("Yes");
                // Ends the whole activity with a null response rather than returning to an earlier
                // screen.
                VisaActivity.getInstance().finishWithResponse(null);
            }

            @Override
            public void onCloseRequested() {
                AnalyticsTracker.getInstance().trackButtonClick("Close");
            }
        });
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Hides the keyboard, then starts four slide-in animations of 233 ms each, with start
        // offsets 100 ms apart from 267 ms to 567 ms, so the last one ends at 800 ms.
        toggleKeyboard(rootView, false);
        final Context context = getContext();
        View getVerificationCode = rootView.findViewById(R.id.com_pelvinex_checkout_tv_get_verification_code);
        Animation getVCAnimation = AnimationUtils.loadAnimation(context, R.anim.vco_slide_in_bottom_up_with_alpha_change);
        getVCAnimation.setStartOffset(267);
        getVCAnimation.setDuration(233);
        getVerificationCode.startAnimation(getVCAnimation);

        View getVerificationCodeInfo = rootView.findViewById(R.id.com_pelvinex_checkout_tv_get_verification_code_info);
        Animation getVCodeAnimation = AnimationUtils.loadAnimation(context, R.anim.vco_slide_in_bottom_up_with_alpha_change);
        getVCodeAnimation.setStartOffset(367);
        getVCodeAnimation.setDuration(233);
        getVerificationCodeInfo.startAnimation(getVCodeAnimation);

        View emailTextView = rootView.findViewById(R.id.com_pelvinex_checkout_tv_email_text);
        Animation emailTxtAnimation = AnimationUtils.loadAnimation(context, R.anim.vco_slide_in_bottom_up_with_alpha_change);
        emailTxtAnimation.setStartOffset(467);
        emailTxtAnimation.setDuration(233);
        emailTextView.startAnimation(emailTxtAnimation);

        View circularLayout = rootView.findViewById(R.id.vco_circularLayout);
        Animation circularLayoutAnimation = AnimationUtils.loadAnimation(context, R.anim.vco_slide_in_bottom_up_with_alpha_change);
        circularLayoutAnimation.setStartOffset(567);
        circularLayoutAnimation.setDuration(233);
        circularLayout.startAnimation(circularLayoutAnimation);

    }

    @Override
    public void onDestroy() {
        // make sure to remove the listener when done
        EventBus.getInstance().removeListener(this);
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStart() {
        super.onStart();
        rootView.announceForAccessibility(getResources().getString(R.string.vco_accessibility_label_confirmidentity));
        // The email is inserted into the format string, so screen readers read the address as part
        // of the description.
        rootView.findViewById(R.id.com_pelvinex_checkout_tv_get_verification_code_info).setContentDescription(String.format(getResources()
                .getString(R.string.vco_accessibility_sendVerificationCodeInformation), email));
    }

    @Override
    public void handleEvent(BusEvent busEvent) {
        switch (busEvent.getEventId()) {
        // Either event ends the spinner and restores the send label that onSignInStarted cleared.
        case 31:
        case 50:
            hideSpinner();
            sendCodeButton.setText(R.string.vco_common_btn_forgotPasswordSendinstructions);
            break;
        default:
            break;
        }
    }

    @Override
    public final void onBackNavigation() {
        // Back only calls the static updateLoginState; the getInstance call before it discards its
        // result.
        SignInManager.getInstance();
        SignInManager.updateLoginState();
    }

    @Override
    public final String getHeaderTitle() {
        return canonicalName;
    }
}
