/*
 * Drives the checkout screens as a state machine over an integer mode and state. onKeyInput and
 * onSpecialKey take an event number, pick the branch for the current mode and state, show a
 * fragment or call a manager, and store the next state. enterMode holds the mode 1 table and is
 * also reached when modes 2 and 4 switch back to mode 1. Most events end by pushing the new state
 * onto stateStack, popState walks that history back, and setMode clears it. start picks the first
 * mode from stored preferences, and the entry points share one lazily created singleton that
 * release discards.
 */
package com.pelvinex.internal;

import android.os.Bundle;
import android.text.TextUtils;

import com.pelvinex.checkout.VisaActivity;
import com.pelvinex.checkout.vco.model.walletservices.external.common.AcceptanceStatus;
import com.pelvinex.checkout.widget.ExpandableHeader;
import com.pelvinex.checkout.widget.progressbar.CircularLayout;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.reflect.Field;
import java.util.Stack;

public final class CheckoutFlow extends BaseManager {
    /**
     * Created on first use by getInstance and cleared by release; onSpecialKey also recreates it
     * before forwarding a key, so a call after release lands on a new object in mode 1, state 0.
     */
    private static CheckoutFlow instance;

    @Retention(RetentionPolicy.SOURCE)
    public @interface EventKind {}

    @Retention(RetentionPolicy.SOURCE)
    public @interface ModeKind {}

    @Retention(RetentionPolicy.SOURCE)
    public @interface StateKind {}

    /**
     * Event saved in mode 3 when a sign-in fragment is shown or when state 0 jumps to state 8; the
     * state 5/8 branch replays it while the state is 8 and the incoming key is not 24.
     */
    private int lastKey;
    /**
     * Set by start and cleared by clearAutoLogin; passed to fingerprint authentication, to the
     * sign-in message in mode 2 state 0, and to the welcome fragment.
     */
    private boolean autoLogin;
    /**
     * History of states reached through onKeyInput, with the latest on top; states 0 and 8 are
     * never pushed. setMode clears it and popState reads it to go back.
     */
    private Stack<Integer> stateStack = new Stack<>();
    /**
     * Each setMode call appends the mode being left, even when the mode does not change.
     */
    private Stack<Integer> modeStack = new Stack<>();
    /**
     * Starts in mode 1, whose table is enterMode; modes 2, 3 and 4 have their own branches, and
     * any other value leaves the state unchanged on events.
     */
    private int mode = 1;
    private int state = 0;

    private CheckoutFlow() {
    }

    /**
     * After release the next call builds a fresh instance, which starts in mode 1, state 0 with an
     * empty history.
     */
    public static CheckoutFlow getInstance() {
        if (instance == null) {
            instance = new CheckoutFlow();
        }
        return instance;
    }

    public final void clearAutoLogin() {
        autoLogin = false;
    }

    /**
     * Handles one event for the current mode: modes 2, 3 and 4 each switch on the current state,
     * react, and yield the next state, while mode 1 delegates to enterMode. The result becomes
     * this.state and is then pushed onto stateStack unless it is 0 or 8. Branches that re-enter
     * onKeyInput return at once, so only the inner call stores and pushes.
     */
    public final void onKeyInput(@EventKind int key) {
        // nextState starts at 5, which mode 4 state 13 keeps because that branch never assigns it;
        // result starts at 0, so a mode 2 or 3 branch that only breaks leaves the machine in state
        // 0.
        int nextState = 5;
        int result = 0;
        constantName(1, key);
        constantName(3, this.mode);
        constantName(2, this.state);
        // Modes 2 and 3 store result themselves and leave through break dispatch, skipping the
        // shared assignment of nextState; modes 1 and 4 break out of the switch and reach it.
        dispatch:
        {
            switch (this.mode) {
                case 1:
                    nextState = this.enterMode(key);
                    break;
                case 2:
                    switch (this.state) {
                        case 0: {
                            // In mode 2 state 0, key 34 starts fingerprint authentication with the
                            // autoLogin flag and moves to 21; any other key shows the sign-in
                            // message for the stored user and moves to 15.
                            if (key == 34) {
                                FingerprintManager.getInstance().authenticate(autoLogin);
                                result = 21;
                                break;
                            }
                            SignInManager.getInstance();
                            SignInManager.showMessage(autoLogin, FlowData.getInstance().getVmeUser().getUsername());
                            result = 15;
                            break;
                        }
                        case 14: {
                            SignInManager.getInstance();
                            SignInManager.showMessage(false, FlowData.getInstance().getVmeUser().getUsername());
                            result = 15;
                            break;
                        }
                        case 15:
                            // Key 25 switches to mode 1, which resets the state to 0 because the
                            // mode changes, so enterMode(4) shows the welcome fragment and returns
                            // 17.
                            if (key == 25) {
                                this.setMode(1);
                                result = this.enterMode(4);
                                break;
                            }
                            // Key 24 shows sign-in for the remembered username and moves to mode 4
                            // with state 11, the state where mode 4 expects its next event.
                            if (key == 24) {
                                ErrorStore.getInstance().showSignIn(PreferenceStore.getInstance().getString("vco_rememberedUsername", null), false);
                                this.setMode(4);
                                result = 11;
                                break;
                            }
                            // falls through
                        case 21:
                            // Reached from state 21 and, by fall-through, from state 15 for keys
                            // other than 24 and 25. Key 36 finishes the activity with result still
                            // 0, and any key not listed also ends in state 0.
                            if (key == 35) {
                                SignInManager.getInstance();
                                SignInManager.showMessage(false, PreferenceStore.getInstance().getString("vco_rememberedUsername", ""));
                                result = 15;
                            } else if (key == 36) {
                                VisaActivity.getInstance().finishWithResponse(null);
                            } else if (key == 34) {
                                // Key 34 restarts at state 0 and reprocesses, so fingerprint
                                // authentication begins again; returning keeps this frame from
                                // overwriting the state the inner call stored.
                                this.state = 0;
                                this.onKeyInput(key);
                                return;
                            }
                            break;
                        default:
                            break;
                    }
                    this.state = result;
                    break dispatch;
                case 3:
                    // The loop serves only state 0's jump to state 8: every other path ends in
                    // break dispatch or return, so control never falls from here into case 4.
                    while (true) {
                        constantName(1, key);
                        switch (this.state) {
                            case 0: {
                                // Keys 26 and 36 act without choosing a state, so the initial
                                // result 0 keeps or returns the machine to state 0.
                                if (key == 26) {
                                    TermsManager.getInstance();
                                    TermsManager.showTermsAndConditions();
                                    break;
                                }
                                if (key == 38) {
                                    // Key 38 opens the verification code screen for the current
                                    // user and moves to 9; the fragment is shown only if the
                                    // activity exists, but the state changes either way.
                                    GenerateVerificationCodeFragment launch = GenerateVerificationCodeFragment.newInstance(FlowData.getInstance().getVmeUser().getUsername());
                                    if (VisaActivity.getInstance() != null) {
                                        VisaActivity.getInstance().showFragment(launch, true, false);
                                    }
                                    result = 9;
                                    break;
                                }
                                if (key == 36) {
                                    VisaActivity.getInstance().finishWithResponse(null);
                                    break;
                                }
                                // With OAuth login the key is saved in lastKey. For the FP auth
                                // type a sign-in fragment is shown and the state becomes 8;
                                // otherwise the state is set to 8 and the loop reruns this key
                                // under case 8. Example: key 9 here reruns as key 9 in case 8 and
                                // opens AddPaymentInstrumentFragment with the mode text "3".
                                if (FlowData.getInstance().isOauthLogin()) {
                                    this.lastKey = key;
                                    if (FlowData.getInstance().getAuthType().equals("OAUTH_LOGIN_WITH_FP")) {
                                        SignInFragment signIn = SignInFragment.newInstance();
                                        if (VisaActivity.getInstance() != null) {
                                            VisaActivity.getInstance().showFragment(signIn, true, false);
                                        }
                                        result = 8;
                                        break;
                                    }
                                    this.state = 8;
                                    continue;
                                }
                                IntentManager.getInstance();
                                IntentManager.showNextScreen();
                                result = 5;
                                break;
                            }
                            case 2:
                            case 20: {
                                // States 2 and 20 share this branch: keys 10 and 12 show address
                                // verification or suggestions and stay in 2, key 13 opens adding a
                                // payment instrument in state 3, and any other key advances to the
                                // next screen in state 5.
                                if (key == 10) {
                                    AddressVerificationNoSuggestionFragment verification = AddressVerificationNoSuggestionFragment.newInstance("SHIPPING_ADDRESS_ADD_MODE", FlowData.getInstance().getNewAddressBackup());
                                    if (VisaActivity.getInstance() != null) {
                                        VisaActivity.getInstance().showFragment(verification, false, false);
                                    }
                                    result = 2;
                                    break;
                                }
                                if (key == 12) {
                                    AddressSuggestionsFragment suggestions = AddressSuggestionsFragment.newInstance(FlowData.getInstance().getSuggestedAddress(), FlowData.getInstance().getAddress());
                                    if (VisaActivity.getInstance() != null) {
                                        VisaActivity.getInstance().showFragment(suggestions, false, false);
                                    }
                                    result = 2;
                                    break;
                                }
                                if (key == 13) {
                                    AddPaymentInstrumentFragment addPayment = AddPaymentInstrumentFragment.newInstance("AddPaymentInstrument", null);
                                    if (VisaActivity.getInstance() != null) {
                                        VisaActivity.getInstance().showFragment(addPayment, true, false);
                                    }
                                    result = 3;
                                    break;
                                }
                                IntentManager.getInstance();
                                IntentManager.showNextScreen();
                                result = 5;
                                break;
                            }
                            case 3:
                            case 19: {
                                // States 3 and 19 share this branch: key 6 opens billing address
                                // entry in state 7; anything else moves on to the next screen and
                                // state 5.
                                if (key == 6) {
                                    BillingAddressFragment billing = BillingAddressFragment.newInstance("BILLING_ADDRESS_ADD_PI_MODE");
                                    if (VisaActivity.getInstance() != null) {
                                        VisaActivity.getInstance().showFragment(billing, true, false);
                                    }
                                    result = 7;
                                    break;
                                }
                                IntentManager.getInstance();
                                IntentManager.showNextScreen();
                                result = 5;
                                break;
                            }
                            case 5:
                            case 8: {
                                // After a fingerprint sign-in, replay the key that triggered it
                                if (this.state == 8 && key != 24) {
                                    key = this.lastKey;
                                }
                                // Key 8 opens ThreeDsWebFragment with the URL and payload from
                                // FlowData's ThreeDS data and the selected instrument id; state 18
                                // then handles the event that follows.
                                if (key == 8) {
                                    ThreeDsWebFragment threeDs = ThreeDsWebFragment.newInstance(FlowData.getInstance().getThreeDS().getAcsUrl(), FlowData.getInstance().getThreeDS().getPayload(), FlowData.getInstance().getCurrentlySelectedPi().getId());
                                    if (VisaActivity.getInstance() != null) {
                                        VisaActivity.getInstance().showFragment(threeDs, true, false);
                                    }
                                    result = 18;
                                    break;
                                }
                                // Key 24 moves to mode 4 sign-in with the remembered username, and
                                // key 25 signs out and sets mode 1 with state 17, so enterMode's
                                // state 17 handles the next event with shipping or payment entry.
                                if (key == 24) {
                                    ErrorStore.getInstance().showSignIn(PreferenceStore.getInstance().getString("vco_rememberedUsername", ""), true);
                                    this.setMode(4);
                                    result = 11;
                                    break;
                                }
                                if (key == 25) {
                                    SignInManager.getInstance();
                                    SignInManager.signOut();
                                    this.setMode(1);
                                    result = 17;
                                    break;
                                }
                                if (key == 29) {
                                    ConfigManager.getInstance().setInitialized(true);
                                    IntentManager.getInstance();
                                    IntentManager.showPaymentScreen(true);
                                    result = 5;
                                    break;
                                }
                                // For the FP auth type every remaining key first opens a sign-in
                                // fragment and is saved in lastKey; in state 8 the next event then
                                // runs as that saved key unless it is 24.
                                if (FlowData.getInstance().getAuthType().equals("OAUTH_LOGIN_WITH_FP")) {
                                    SignInFragment signIn = SignInFragment.newInstance();
                                    if (VisaActivity.getInstance() != null) {
                                        VisaActivity.getInstance().showFragment(signIn, true, false);
                                    }
                                    this.lastKey = key;
                                    result = 8;
                                    break;
                                }
                                // Pops a sign-in fragment still on top before the key opens its
                                // own screen.
                                if (VisaActivity.getInstance().getSupportFragmentManager().findFragmentByTag(SignInFragment.TAG) != null) {
                                    VisaActivity.getInstance().navigateBack();
                                    this.state = 5;
                                }
                                if (key == 9) {
                                    // The fragment receives the mode number as text, "3" here,
                                    // where the other add paths pass "AddPaymentInstrument" or
                                    // "1".
                                    AddPaymentInstrumentFragment addPayment = AddPaymentInstrumentFragment.newInstance(String.valueOf(this.mode), null);
                                    if (VisaActivity.getInstance() != null) {
                                        VisaActivity.getInstance().showFragment(addPayment, true, false);
                                    }
                                    result = 3;
                                    break;
                                }
                                if (key == 11) {
                                    AddPaymentInstrumentFragment editPayment = AddPaymentInstrumentFragment.newInstance("EditPaymentInstrument", FlowData.getInstance().getCurrentlySelectedPi().getId());
                                    if (VisaActivity.getInstance() != null) {
                                        VisaActivity.getInstance().showFragment(editPayment, true, false);
                                    }
                                    result = 19;
                                    break;
                                }
                                if (key == 31) {
                                    // Key 31 shows the payment screen at once and posts the
                                    // deletion of the selected card on the current fragment's
                                    // view, to run after the circular layout's start delay; key 33
                                    // does the same for the selected shipping address.
                                    VisaActivity.getInstance().getCurrentFragment().getView().postDelayed(new CheckoutFlow$5(this), CircularLayout.DURATION_CIRCULAR_START_DELAY);
                                    IntentManager.getInstance();
                                    IntentManager.showPaymentScreen(false);
                                    result = 5;
                                    break;
                                }
                                if (key == 40) {
                                    // Key 40 marks the backup instrument's processing method as
                                    // changed, copies FlowData's payment type into it and makes it
                                    // the selected instrument before posting the edit, which reads
                                    // the selection when it runs.
                                    FlowData.getInstance().getPaymentInstrumentBackup().setComboProcessMethodChanged();
                                    FlowData.getInstance().getPaymentInstrumentBackup().setPaymentType(FlowData.getInstance().getPaymentType());
                                    FlowData.getInstance().setCurrentlySelectedPi(FlowData.getInstance().getPaymentInstrumentBackup());
                                    VisaActivity.getInstance().getCurrentFragment().getView().postDelayed(new CheckoutFlow$2(this), CircularLayout.DURATION_CIRCULAR_START_DELAY);
                                    IntentManager.getInstance();
                                    IntentManager.showPaymentScreen(false);
                                    result = 5;
                                    break;
                                }
                                if (key == 30) {
                                    ShippingAddressFragment shipping = ShippingAddressFragment.newInstance(null, "SHIPPING_ADDRESS_ADD_MODE");
                                    if (VisaActivity.getInstance() != null) {
                                        VisaActivity.getInstance().showFragment(shipping, true, false);
                                    }
                                    result = 2;
                                    break;
                                }
                                if (key == 16) {
                                    // Key 16 opens the selected shipping address in update mode
                                    // and moves to state 20, which is handled together with state
                                    // 2.
                                    ShippingAddressFragment shipping = ShippingAddressFragment.newInstance(FlowData.getInstance().getCurrentlySelectedShippingAddress(), "SHIPPING_ADDRESS_UPDATE_MODE");
                                    if (VisaActivity.getInstance() != null) {
                                        VisaActivity.getInstance().showFragment(shipping, false, false);
                                    }
                                    result = 20;
                                    break;
                                }
                                if (key == 33) {
                                    VisaActivity.getInstance().getCurrentFragment().getView().postDelayed(new CheckoutFlow$4(this), CircularLayout.DURATION_CIRCULAR_START_DELAY);
                                    IntentManager.getInstance();
                                    IntentManager.showPaymentScreen(false);
                                    result = 5;
                                    break;
                                }
                                if (key == 6) {
                                    BillingAddressFragment billing = BillingAddressFragment.newInstance("BILLING_ADDRESS_ADD_PI_MODE");
                                    if (VisaActivity.getInstance() != null) {
                                        VisaActivity.getInstance().showFragment(billing, true, false);
                                    }
                                    result = 7;
                                    break;
                                }
                                IntentManager.getInstance();
                                IntentManager.showNextScreen();
                                result = 5;
                                break;
                            }
                            case 7: {
                                // In billing entry, key 10 picks update or add mode from
                                // AddressManager.isAddressAvailable, unlike enterMode, which
                                // decides from the intent data's address list; keys 10 and 12 stay
                                // in 7 and anything else proceeds to state 5.
                                if (key == 10) {
                                    AddressManager.getInstance();
                                    AddressVerificationNoSuggestionFragment verification = AddressVerificationNoSuggestionFragment.newInstance(AddressManager.isAddressAvailable() ? "BILLING_ADDRESS_UPDATE_PI_MODE"
                                            : "BILLING_ADDRESS_ADD_PI_MODE", FlowData.getInstance().getBABackup());
                                    if (VisaActivity.getInstance() != null) {
                                        VisaActivity.getInstance().showFragment(verification, false, false);
                                    }
                                    result = 7;
                                    break;
                                }
                                if (key == 12) {
                                    AddressSuggestionsFragment suggestions = AddressSuggestionsFragment.newInstance(FlowData.getInstance().getSuggestedAddress(), FlowData.getInstance().getAddress());
                                    if (VisaActivity.getInstance() != null) {
                                        VisaActivity.getInstance().showFragment(suggestions, false, false);
                                    }
                                    result = 7;
                                    break;
                                }
                                IntentManager.getInstance();
                                IntentManager.showNextScreen();
                                result = 5;
                                break;
                            }
                            case 9: {
                                // State 9 ignores the key: any event opens OTP verification for
                                // the current user and moves to 10.
                                VerifyOtpFragment login = VerifyOtpFragment.newInstance(FlowData.getInstance().getVmeUser().getUsername());
                                if (VisaActivity.getInstance() != null) {
                                    VisaActivity.getInstance().showFragment(login, true, true);
                                }
                                result = 10;
                                break;
                            }
                            case 10:
                                // In state 10, key 23 moves to 16, key 15 stays in 10, and keys 26
                                // and 14 leave result 0. Any other key resets to state 0 and
                                // replays key 4 there, which takes state 0's remaining path.
                                if (key == 23) {
                                    ErrorStore.getInstance().showForgotPasswordError();
                                    result = 16;
                                    break;
                                }
                                if (key == 15) {
                                    ErrorStore.getInstance().showForgotPassword(false);
                                    result = 10;
                                    break;
                                }
                                if (key == 26) {
                                    TermsManager.getInstance();
                                    TermsManager.showTermsAndConditions();
                                    break;
                                }
                                if (key == 14) {
                                    ErrorStore.getInstance().showResendConfirmation(true);
                                    break;
                                }
                                this.state = 0;
                                this.onKeyInput(4);
                                return;
                            case 18: {
                                // Coming back from the ThreeDs page, the context is reset and the
                                // page popped before the next screen is shown, ending in state 5.
                                NavigationHelper.resetContext();
                                VisaActivity.getInstance().navigateBack();
                                IntentManager.getInstance();
                                IntentManager.showNextScreen();
                                result = 5;
                                break;
                            }
                            default:
                                break;
                        }
                        this.state = result;
                        break dispatch;
                    }
                case 4: {
                    // Only state 0 uses the remembered username; when none is stored, null is
                    // passed on to showSignIn.
                    String username = PreferenceStore.getInstance().getString("vco_rememberedUsername", null);
                    switch (this.state) {
                        case 0:
                            ErrorStore.getInstance().showSignIn(username, false);
                            nextState = 11;
                            break;
                        case 11:
                            // In state 11, key 23 goes to 16; key 14, or any key not listed, shows
                            // the resend confirmation (flag true for 14, false otherwise) and goes
                            // to 12; key 25 returns to mode 1, where enterMode(4) from the reset
                            // state 0 shows the welcome fragment and returns 17.
                            if (key == 23) {
                                ErrorStore.getInstance().showForgotPasswordError();
                                nextState = 16;
                                break;
                            }
                            if (key == 14) {
                                ErrorStore.getInstance().showResendConfirmation(true);
                                nextState = 12;
                                break;
                            }
                            if (key == 25) {
                                this.setMode(1);
                                nextState = this.enterMode(4);
                                break;
                            }
                            ErrorStore.getInstance().showResendConfirmation(false);
                            nextState = 12;
                            break;
                        case 12: {
                            if (key == 14) {
                                ErrorStore.getInstance().showResendConfirmation(false);
                                nextState = 12;
                                break;
                            }
                            if (key == 15) {
                                ErrorStore.getInstance().showForgotPassword(true);
                                nextState = 12;
                                break;
                            }
                            if (key == 23) {
                                ErrorStore.getInstance().showForgotPasswordError();
                                nextState = 16;
                                break;
                            }
                            // Key 27 switches to mode 3 and lands in state 8, so the next mode 3
                            // event replays lastKey unless that event is 24.
                            if (key == 27) {
                                this.setMode(3);
                                nextState = 8;
                                break;
                            }
                            // Any other key opens password creation for FlowData's OTP user id,
                            // passed under the "userId" argument, then waits in state 13.
                            ErrorStore.getInstance();
                            String userId = FlowData.getInstance().getCurrentOTPUserId();
                            CreatePasswordFragment createPassword = new CreatePasswordFragment();
                            Bundle bundle = new Bundle();
                            bundle.putString("userId", userId);
                            createPassword.setArguments(bundle);
                            if (VisaActivity.getInstance() != null) {
                                VisaActivity.getInstance().showFragment(createPassword, true, true);
                            }
                            nextState = 13;
                            break;
                        }
                        case 13: {
                            // Signs in with stored credentials and leaves nextState at its initial
                            // 5.
                            SignInManager.getInstance();
                            SignInManager.signInWithStoredCredentials();
                            break;
                        }
                        default:
                            // Unknown states in mode 4 fall back to 0, so the next event shows
                            // sign-in again.
                            nextState = 0;
                            break;
                    }
                    break;
                }
                default:
                    break dispatch;
            }
            this.state = nextState;
        }
        if (!stateStack.isEmpty()) {
            new StringBuilder("Starting state  === ").append(stateStack.peek());
        }
        // Keeping 0 and 8 off the history means popState never lands on them from the stack;
        // branches that returned early skip this step and leave the push to the inner call.
        if (this.state != 8 && this.state != 0) {
            stateStack.push(this.state);
        }
        constantName(2, this.state);
    }

    /**
     * Handles keys outside the normal state tables: 42 navigates back in modes 2 and 3 and
     * restarts at the welcome screen in mode 1; 41 in modes 3 and 4 returns to mode 2 sign-in; in
     * mode 4, key 27 enters mode 3 at state 8 and every other key navigates back. Other
     * combinations do nothing.
     */
    public final void onSpecialKey(@EventKind int key) {
        switch (this.mode) {
            case 1:
                if (key == 42) {
                    this.state = 0;
                    // Forcing state 0 first makes enterMode show the welcome fragment, so the
                    // state becomes 17 whatever it was; nothing is pushed onto stateStack here.
                    this.state = this.enterMode(42);
                }
                return;
            case 2:
                if (key == 42) {
                    break;
                }
                return;
            case 3:
                if (key == 41) {
                    // Clears the initialized flag and re-enters mode 2; setMode resets the state
                    // to 0 because the mode changes, so key 4 shows the sign-in message and leads
                    // to state 15.
                    ConfigManager.getInstance().setInitialized(false);
                    this.setMode(2);
                    // Forwards to the singleton field rather than to this; if release has cleared
                    // it, a new instance in mode 1 receives the key instead. The same holds in
                    // mode 4 below.
                    if (instance == null) {
                        instance = new CheckoutFlow();
                    }
                    instance.onKeyInput(4);
                    return;
                }
                if (key == 42) {
                    break;
                }
                return;
            case 4:
                if (key == 41) {
                    ConfigManager.getInstance().setInitialized(false);
                    this.setMode(2);
                    if (instance == null) {
                        instance = new CheckoutFlow();
                    }
                    instance.onKeyInput(4);
                    return;
                }
                if (key == 27) {
                    // setMode(3) resets the state to 0, so state 8 must be set after it; key 4
                    // then reaches case 8, which replays lastKey because 4 is not 24.
                    this.setMode(3);
                    this.state = 8;
                    if (instance == null) {
                        instance = new CheckoutFlow();
                    }
                    instance.onKeyInput(4);
                    return;
                }
                break;
            default:
                return;
        }

        VisaActivity.getInstance().navigateBack();
    }

    /**
     * The mode 1 table reads this.state, shows the matching fragment and returns the next state
     * without storing it, leaving the assignment to callers. nextState defaults to 2, which the
     * state 2 suggestion and verification branches and the shipping branch of state 17 keep.
     */
    private int enterMode(@EventKind int key) {
        int nextState = 2;
        switch (this.state) {
            case 0: {
                // State 0 shows the welcome fragment with the autoLogin flag and moves to 17;
                // onSpecialKey and the mode switches back to mode 1 rely on this to restart the
                // flow.
                WelcomeFragment welcome = WelcomeFragment.newInstance(this.autoLogin);
                if (VisaActivity.getInstance() != null) {
                    VisaActivity.getInstance().showFragment(welcome, true, true);
                }
                nextState = 17;
                break;
            }
            case 2: {
                if (key == 12) {
                    AddressSuggestionsFragment suggestions = AddressSuggestionsFragment.newInstance(FlowData.getInstance().getSuggestedAddress(), FlowData.getInstance().getAddress());
                    if (VisaActivity.getInstance() != null) {
                        VisaActivity.getInstance().showFragment(suggestions, false, false);
                    }
                    break;
                }
                if (key == 10) {
                    AddressVerificationNoSuggestionFragment verification = AddressVerificationNoSuggestionFragment.newInstance("SHIPPING_ADDRESS_ADD_MODE", FlowData.getInstance().getNewAddressBackup());
                    if (VisaActivity.getInstance() != null) {
                        VisaActivity.getInstance().showFragment(verification, false, false);
                    }
                    break;
                }
                // In state 2, any key other than 12 and 10 moves on to adding a payment
                // instrument, state 3.
                AddPaymentInstrumentFragment addPayment = AddPaymentInstrumentFragment.newInstance("AddPaymentInstrument", null);
                if (VisaActivity.getInstance() != null) {
                    VisaActivity.getInstance().showFragment(addPayment, true, false);
                }
                nextState = 3;
                break;
            }
            case 3: {
                if (key == 6) {
                    BillingAddressFragment billing = BillingAddressFragment.newInstance("BILLING_ADDRESS_ADD_PI_MODE");
                    if (VisaActivity.getInstance() != null) {
                        VisaActivity.getInstance().showFragment(billing, true, false);
                    }
                    nextState = 7;
                    break;
                }
                // Any key other than 6 in state 3 opens account creation and moves to 4, as state
                // 7 does for keys other than 10 and 12.
                CreateAccountFragment createAccount = CreateAccountFragment.newInstance();
                if (VisaActivity.getInstance() != null) {
                    VisaActivity.getInstance().showFragment(createAccount, true, false);
                }
                nextState = 4;
                break;
            }
            case 4: {
                // Needs a non-empty stateStack, because Stack.pop throws EmptyStackException
                // otherwise; onKeyInput pushes 4 when that state is reached. setMode(3) switches
                // to mode 3, but onKeyInput then stores the returned 5, and the history is cleared
                // after showNextScreen so it is empty on return.
                stateStack.pop();
                this.setMode(3);
                IntentManager.getInstance();
                IntentManager.showNextScreen();
                stateStack.clear();
                nextState = 5;
                break;
            }
            case 7: {
                if (key == 10) {
                    // Chooses update mode when FlowData's intent data has at least one address,
                    // and add mode otherwise, including when the intent data is null.
                    AddressVerificationNoSuggestionFragment verification = AddressVerificationNoSuggestionFragment.newInstance(FlowData.getInstance().getIntentData() != null && FlowData.getInstance().getIntentData().getAddresses().size() > 0 ? "BILLING_ADDRESS_UPDATE_PI_MODE"
                            : "BILLING_ADDRESS_ADD_PI_MODE", FlowData.getInstance().getBABackup());
                    if (VisaActivity.getInstance() != null) {
                        VisaActivity.getInstance().showFragment(verification, false, false);
                    }
                    nextState = 7;
                    break;
                }
                if (key == 12) {
                    AddressSuggestionsFragment suggestions = AddressSuggestionsFragment.newInstance(FlowData.getInstance().getSuggestedAddress(), FlowData.getInstance().getAddress());
                    if (VisaActivity.getInstance() != null) {
                        VisaActivity.getInstance().showFragment(suggestions, false, false);
                    }
                    nextState = 7;
                    break;
                }
                CreateAccountFragment createAccount = CreateAccountFragment.newInstance();
                if (VisaActivity.getInstance() != null) {
                    VisaActivity.getInstance().showFragment(createAccount, true, false);
                }
                nextState = 4;
                break;
            }
            case 17: {
                // A shipping address is asked for first when the purchase requires shipping,
                // keeping nextState 2; otherwise payment entry opens with the mode text "1" and
                // the state becomes 3.
                if (ConfigManager.getInstance().getPurchaseInfo().isShippingRequired()) {
                    ShippingAddressFragment shipping = ShippingAddressFragment.newInstance(null, "SHIPPING_ADDRESS_ADD_MODE");
                    if (VisaActivity.getInstance() != null) {
                        VisaActivity.getInstance().showFragment(shipping, true, false);
                    }
                    break;
                }
                AddPaymentInstrumentFragment addPayment = AddPaymentInstrumentFragment.newInstance(String.valueOf(this.mode), null);
                if (VisaActivity.getInstance() != null) {
                    VisaActivity.getInstance().showFragment(addPayment, true, false);
                }
                nextState = 3;
                break;
            }
            default:
                // States without an entry in the mode 1 table return 0, so the next event shows
                // the welcome fragment.
                nextState = 0;
                break;
        }

        return nextState;
    }

    public final void resetState() {
        // Only the state is cleared; the mode and the history stay as they are.
        this.state = 0;
    }

    /**
     * Steps back through stateStack. The top is normally the current state, pushed by onKeyInput,
     * so it is popped first unless the current state is 8, which is never pushed. Example: stack
     * [17, 2, 3] in state 3 becomes [17, 2] with state 2, and stack [5] in state 8 gives state 5
     * and keeps the stack. An empty stack after popping sets state 1; an empty stack on entry
     * changes nothing.
     */
    public final void popState() {
        if (!stateStack.isEmpty()) {
            if (this.state != 8) {
                stateStack.pop();
            }

            if (!stateStack.isEmpty()) {
                this.state = stateStack.peek().intValue();
            } else {
                this.state = 1;
            }
        }

    }

    // Looks up the name of a constant declared on the event, state or mode annotation
    private static String constantName(int kind, int value) {
        Field[] fields;
        int index;
        // Interface fields are implicitly static, so getInt ignores the name passed as its target
        // object. Fields that throw IllegalAccessException are skipped, and a kind outside 1 to 3,
        // or a value no field holds, gives "NO MATCH".
        if (kind == 1) {
            fields = EventKind.class.getFields();
            index = 0;

            while (index < fields.length) {
                try {
                    if (value == fields[index].getInt(fields[index].getName())) {
                        return fields[index].getName();
                    }
                } catch (IllegalAccessException ignored) {
                }

                ++index;
            }
        } else if (kind == 2) {
            fields = StateKind.class.getFields();
            index = 0;

            while (index < fields.length) {
                try {
                    if (value == fields[index].getInt(fields[index].getName())) {
                        return fields[index].getName();
                    }
                } catch (IllegalAccessException ignored) {
                }

                ++index;
            }
        } else if (kind == 3) {
            fields = ModeKind.class.getFields();
            index = 0;

            while (index < fields.length) {
                try {
                    if (value == fields[index].getInt(fields[index].getName())) {
                        return fields[index].getName();
                    }
                } catch (IllegalAccessException ignored) {
                }

                ++index;
            }
        }

        return "NO MATCH";
    }

    /**
     * Clears the history and records the old mode. The state resets to 0 only when the mode
     * actually changes or the new mode is 4, so setMode(2) while already in mode 2 keeps the
     * current state, while setMode(4) always restarts mode 4 at its sign-in step.
     */
    public final void setMode(@ModeKind int newMode) {
        stateStack.clear();
        modeStack.add(Integer.valueOf(this.mode));
        if (this.mode != newMode || newMode == 4) {
            this.mode = newMode;
            this.state = 0;
        }
    }

    /**
     * With no remembered username, start clears the user token and opens mode 1 at the welcome
     * screen. An enabled, supported fingerprint with a non-empty stored refresh token starts mode
     * 2 with key 34; otherwise mode 2 gets key 4 and shows the sign-in message. Analytics
     * dimension 60 is set only when not auto-logging in.
     */
    public final void start(boolean isAutoLogin) {
        ConfigManager.getInstance().setInitialized(false);
        autoLogin = isAutoLogin;
        if (TextUtils.isEmpty(PreferenceStore.getInstance().getString("vco_rememberedUsername", null))) {
            ConfigManager.getInstance().setUserToken("");
            // The state is forced to 0 before setMode because setMode leaves it unchanged when the
            // flow is already in mode 1; enterMode then shows the welcome fragment.
            this.state = 0;
            this.setMode(1);
            this.onKeyInput(4);
        } else if (PreferenceStore.getInstance().getBoolean("vco_is_finger_print_enabled", false) && FingerprintManager.getInstance().isSupported() && ConfigManager.loadRefreshToken() != null && ConfigManager.loadRefreshToken().length() > 0) {
            if (!isAutoLogin) {
                AnalyticsTracker.getInstance();
                AnalyticsTracker.setDimension(60, "Touch ID");
            }

            // setMode(2) keeps the state when already in mode 2, so key 34 reaches fingerprint
            // authentication directly only from state 0; from state 15 or 21, key 34 resets to 0
            // and retries.
            this.setMode(2);
            this.onKeyInput(34);
        } else {
            if (!isAutoLogin) {
                AnalyticsTracker.getInstance();
                AnalyticsTracker.setDimension(60, "Sign In");
            }

            this.setMode(2);
            this.onKeyInput(4);
        }

    }

    /**
     * Sets the header's up arrow and close button from the activity's fragment count: more than
     * one fragment shows up without close, and a single fragment shows close, except in
     * non-express checkout when it is the review fragment or a ThreeDs page with ThreeDs enabled.
     * A welcome fragment then forces close only, and an error fragment hides both, overriding the
     * earlier choices. Nothing changes when there is no activity.
     */
    public static void updateHeader(ExpandableHeader header) {
        if (VisaActivity.getInstance() != null) {
            if (VisaActivity.getInstance().getFragmentCount() > 1) {
                header.setDisplayHomeAsUpEnabled(true);
                header.setCloseButtonVisible(false);
            } else {
                header.setDisplayHomeAsUpEnabled(false);
                header.setCloseButtonVisible(true);
                if (!ConfigManager.getInstance().getPurchaseInfo().isExpressCheckout()) {
                    if (VisaActivity.getInstance().getCurrentFragment() instanceof ReviewAndContinueFragment) {
                        header.setDisplayHomeAsUpEnabled(true);
                        header.setCloseButtonVisible(false);
                    } else {
                        if (VisaActivity.getInstance().getCurrentFragment() instanceof ThreeDsWebFragment) {
                            VisaActivity.getInstance().getCurrentFragment();
                            if (ThreeDsWebFragment.getThreeDsEnabled()) {
                                header.setDisplayHomeAsUpEnabled(true);
                                header.setCloseButtonVisible(false);
                            }
                        }

                    }
                }
            }

            if (VisaActivity.getInstance().getCurrentFragment() instanceof WelcomeFragment) {
                header.setDisplayHomeAsUpEnabled(false);
                header.setCloseButtonVisible(true);
            }

            if (VisaActivity.getInstance().getCurrentFragment() instanceof ErrorFragment) {
                header.setDisplayHomeAsUpEnabled(false);
                header.setCloseButtonVisible(false);
            }

        }
    }

    @Override
    public final void release() {
        super.release();
        instance = null;
    }
}
