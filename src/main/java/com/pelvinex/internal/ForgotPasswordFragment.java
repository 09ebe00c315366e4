/*
 * Shows a password-reset screen that takes an email address, sends a reset request and shows the
 * result it receives from the event bus. onCreate reads the prefilled user id and the sign-in flag
 * from the arguments and registers with EventBus, and onDestroy unregisters. A click reaches
 * handleSendClick through SendInstructionsClickListener. handleSendClick shows a spinner whose
 * callbacks blank the button label and then call ErrorStore.requestPasswordReset. handleEvent
 * restores the label and hides the spinner for any event, and for event id 28 it also shows the
 * string resource carried in the event.
 */
package com.pelvinex.internal;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.TextView;

import com.pelvinex.checkout.R;

public class ForgotPasswordFragment extends CheckoutFragment implements EventListener {
    /**
     * getHeaderTitle returns this canonical class name.
     */
    private static String TAG = ForgotPasswordFragment.class.getCanonicalName();

    private TextView emailText;

    private String userId;

    private Button sendButton;

    private boolean isSignInModel;

    @Override
    public void onCreate( Bundle savedInstanceState ) {
        super.onCreate( savedInstanceState );
        setHasOptionsMenu(true);
        userId = getArguments().getString( "userId" );
        // An argument that is not a valid email is discarded, so the field starts empty and
        // onStart formats an empty string into the description.
        if( !FieldValidator.isValidEmail( userId ) ) {
            userId = null;
        }
        // This defaults to false when the argument is absent.
        isSignInModel = getArguments().getBoolean( "isSignInModel", false );
        EventBus.getInstance().addListener( this );
        screenName = "Forgot Password";
    }

    @Override
    public View onCreateView( LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState ) {
        rootView = inflater.inflate( R.layout.vco_fragment_fp_reset, null );
        emailText = (TextView) rootView.findViewById( R.id.vco_exo_forgotpwd_tv_email );
        sendButton = (Button) rootView.findViewById( R.id.com_pelvinex_checkout_bt_forgotPassword_sendInstructions );
        bindErrorViews( rootView );
        bindAlertViews(rootView);
        bindTermsLinks(rootView);
        if( !TextUtils.isEmpty( userId ) ) {
            emailText.setText( userId );
        }

        // The address can only be edited when it was not prefilled or when this is not the sign-in
        // model.
        if(isSignInModel && emailText.getText().length() > 0) {
            emailText.setEnabled( false );
        }

        hideServerError();

        hideServerAlert();

        // This records the email field as valid in fieldValidity, keyed by its view id.
        fieldValidity.put( emailText.getId(), true );
        sendButton.setOnClickListener( new SendInstructionsClickListener(this) );
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();

        toggleKeyboard(rootView, false);

        android.view.animation.Animation bottomUp;

        bottomUp = AnimationUtils.loadAnimation(getContext(),
                R.anim.vco_slide_in_bottom_up_with_alpha_change);

        // The four views start 100 ms apart: at 267, 367, 467 and 567 ms. Each animation runs for
        // 233 ms, so the last one ends at 800 ms.
        bottomUp.setStartOffset(267);
        bottomUp.setDuration(233);
        View view = rootView.findViewById(R.id.vco_exo_forgotpwd_tv_reset_pwd);
        view.startAnimation(bottomUp);

        bottomUp = AnimationUtils.loadAnimation(getContext(),
                R.anim.vco_slide_in_bottom_up_with_alpha_change);

        bottomUp.setStartOffset(367);
        bottomUp.setDuration(233);
        view = rootView.findViewById(R.id.vco_exo_forgotpwd_tv_sendInfo);
        view.startAnimation(bottomUp);

        bottomUp = AnimationUtils.loadAnimation(getContext(),
                R.anim.vco_slide_in_bottom_up_with_alpha_change);

        bottomUp.setStartOffset(467);
        bottomUp.setDuration(233);
        view = rootView.findViewById(R.id.vco_exo_forgotpwd_tv_email);
        view.startAnimation(bottomUp);

        bottomUp = AnimationUtils.loadAnimation(getContext(),
                R.anim.vco_slide_in_bottom_up_with_alpha_change);

        bottomUp.setStartOffset(567);
        bottomUp.setDuration(233);
        view = rootView.findViewById(R.id.vco_circularLayout);
        view.startAnimation(bottomUp);

        // This local variable shadows the rootView field. The window-state event makes
        // accessibility services read the changed screen.
        View rootView = getActivity().getWindow().getDecorView();
        rootView.sendAccessibilityEvent(AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStart() {
        super.onStart();
        getActivity().setTitle( getString( R.string.vco_login_label_reset_your_pwd ) );
        rootView.findViewById(R.id.vco_exo_forgotpwd_tv_sendInfo).setContentDescription(String.format(getResources()
            .getString(R.string.vco_accessibility_label_sendVerificationCodeInfo), userId == null ? "" : userId));
    }

    @Override
    public void onDestroy()
    {
        EventBus.getInstance().removeListener( this );
        super.onDestroy();
    }

    public final void handleSendClick(final View v) {
        hideServerError();
        hideServerAlert();
        // userId is replaced by the typed text before validation. The reset request therefore uses
        // what is in the field, not the original argument.
        userId = CheckoutUtils.trimOrEmpty(emailText.getText().toString());
        if (areAllFieldsValid()) {
            // Nothing is sent here. The request is made only when the spinner's onSignInFinished
            // callback runs.
            showSpinner( new ActionCallback() {

                @Override
                public void onSignInStarted() {
                    // handleEvent puts the label back when a bus event arrives.
                    sendButton.setText( "" );
                }

                @Override
                public void onSignInFinished() {
                    ErrorStore.getInstance().requestPasswordReset(userId, false);
                }
            } );
            v.announceForAccessibility(getContext().getResources().getString(R.string.vco_common_accesibility_loadingAnimation));
        }
    }

    @Override
    public String getHeaderTitle() {
        return TAG;
    }

    @Override
    public void onBackNavigation() {
        // The special key sent to CheckoutFlow depends only on whether ConfigManager is
        // initialized: 27 if it is, 41 if it is not.
        if( ConfigManager.getInstance().isInitialized() ) {
            CheckoutFlow.getInstance().onSpecialKey( 27 );
        } else {
            CheckoutFlow.getInstance().onSpecialKey( 41 );
        }
    }

    @Override
    public void handleEvent(BusEvent n) {
        int evtId = n.getEventId();
        // These two steps run for every event id, so any event ends the loading state, not just
        // event 28.
        sendButton.setText( R.string.vco_common_btn_forgotPasswordSendinstructions );
        hideSpinner();
        switch( evtId ) {
        case 28:
            int strId = n.getIntParam();
            // The not-found message appears as an alert. Any other string resource appears as a
            // server error.
            if( strId == R.string.vco_forgotPassword_error_notFound )
            {
                showServerAlert( getActivity().getResources().getString( strId ) );
            }
            else
            {
                showServerError( getActivity().getResources().getString( strId ) );
            }
            break;
        }
    }

}
