/*
 * Shows a screen that requests a new verification code for the user id passed in the arguments.
 * The code is for either a password reset or a one-time-password sign-in, chosen by the
 * isForgotPassword argument. ResendCodeClickListener handles the send button and reads the
 * package-private userId, isForgotPassword and sendCodeButton fields. An ExpandableHeader hides
 * the content while it expands and fades it back in when it collapses. Confirming a close finishes
 * VisaActivity with a null response. handleEvent ends the loading state for events 28, 31, 49 and
 * 50.
 */
package com.pelvinex.internal;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelvinex.checkout.R;
import com.pelvinex.checkout.VisaActivity;
import com.pelvinex.checkout.vco.response.walletservice.IntentUpdateResponse;
import com.pelvinex.checkout.widget.ExpandableHeader;

public class OtpResendFragment extends CheckoutFragment implements EventListener {
    private static final String TAG = OtpResendFragment.class.getCanonicalName();

    private LinearLayout rootLayout;
    private LinearLayout container;

    private ExpandableHeader header;

    /**
     * This field is package-private so that ResendCodeClickListener can read it.
     */
    String userId;

    Button sendCodeButton;
    private TextView emailText;

    boolean isForgotPassword;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate( savedInstanceState );
        userId =  getArguments().getString( "userId" );
        setHasOptionsMenu(true);
        EventBus.getInstance().addListener( this );
        // The branch below always overwrites this value.
        screenName = "OTP: Code Expired";
        // A missing argument reads as false, which gives the "OTP: OTP Expired" screen name.
        isForgotPassword = getArguments().getBoolean("isForgotPassword");
        if(isForgotPassword) {
            screenName = "OTP: Code Expired";
        } else {
            screenName = "OTP: OTP Expired";
        }
    }

    @Override
    public View onCreateView( LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState ) {
        rootView = inflater.inflate(R.layout.vco_exo_get_new_verification_code_fragment, null );

        sendCodeButton = (Button) rootView.findViewById( R.id.com_exo_visa_checkout_bt_send_new_code );
        emailText = (TextView) rootView.findViewById( R.id.com_pelvinex_checkout_tv_email_text );
        emailText.setText(userId);

        hideServerError();
        hideServerAlert();

        bindErrorViews( rootView );
        this.header = (ExpandableHeader) rootView.findViewById(R.id.vco_header);
        this.container = (LinearLayout) rootView.findViewById(R.id.vco_fp_ll_container);
        this.rootLayout = (LinearLayout) rootView.findViewById(R.id.rootLayout);
        // Captured so the header callbacks can reach the fragment's context.
        final OtpResendFragment fragment = this;
        // Posting waits for layout, so getHeight returns the measured height rather than 0.
        rootLayout.post(new Runnable() {
            @Override
            public void run() {
                header.setMaxHeight(rootLayout.getHeight());
            }
        });
        this.header.setExpandableHeaderListener(new ExpandableHeader.ExpandableHeaderListener() {

            @Override
            public void onExpanding() {
                // The content is hidden while the header grows over it.
                container.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onCollapsed() {

                container.setVisibility(View.VISIBLE);

                android.view.animation.Animation bottomUp;
                bottomUp = AnimationUtils.loadAnimation(fragment.getContext(),
                        R.anim.vco_fade_in);

                bottomUp.setStartOffset(0);
                bottomUp.setDuration(233);
                container.startAnimation(bottomUp);
                container.setVisibility(View.VISIBLE);

            }

            @Override
            public void onCloseRequested() {
                AnalyticsTracker.getInstance().trackButtonClick("Close");
            }

            @Override
            public void onCloseDismissed() {
                AnalyticsTracker.getInstance().trackButtonClick("No");
                // The content stays hidden after dismissal. Only onCollapsed shows it again.
                container.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onCloseConfirmed() {
                AnalyticsTracker.getInstance().trackAbandonment();
                AnalyticsTracker.getInstance().trackButtonClick("Yes");
                // A null response is passed when the user confirms closing.
                VisaActivity.getInstance().finishWithResponse(null);
            }
        });
        sendCodeButton.setOnClickListener(new ResendCodeClickListener(this));
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        // accessibility
        rootView.announceForAccessibility(getResources().getString( R.string.vco_otp_label_loginOtpGetNewCodeTitle ));
        rootView.findViewById( R.id.com_pelvinex_checkout_tv_get_new_verification_code_info ).setContentDescription(String.format(getResources().getString(R.string.vco_accessibility_label_newVerificationCodeInfo), userId));
    }

    @Override
    public void onDestroy()
    {
        EventBus.getInstance().removeListener( this );
        super.onDestroy();
    }

    @Override
    public String getHeaderTitle() {
        return TAG;
    }

    @Override
    public void onBackNavigation() {
        // Back navigation does not pop this screen. It only asks SignInManager to update the login
        // state.
        SignInManager.getInstance().updateLoginState();
    }

    @Override
    public void handleEvent(BusEvent n) {
        int evtId = n.getEventId();
        switch (evtId) {
        // Any other event id leaves the spinner showing and the button label blank.
        case 28:
        case 31:
        case 49:
        case 50:
            hideSpinner();
            sendCodeButton.setText(R.string.vco_exo_otp_label_send_newcode);
            break;
        }
    }
}
