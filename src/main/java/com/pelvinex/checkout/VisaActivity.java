package com.pelvinex.checkout;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.pelvinex.checkout.vco.model.walletservices.external.common.PartialAddress;
import com.pelvinex.checkout.vco.model.walletservices.external.common.PartialPaymentInstrument;
import com.pelvinex.checkout.vco.response.walletservice.IntentUpdateResponse;
import com.pelvinex.internal.AnalyticsTracker;
import com.pelvinex.internal.CheckoutFlow;
import com.pelvinex.internal.CheckoutFragment;
import com.pelvinex.internal.ConfigManager;
import com.pelvinex.internal.DialogHelper;
import com.pelvinex.internal.FlowData;
import com.pelvinex.internal.ReviewAndContinueFragment;

/**
 * The checkout screen: hosts the SDK's fragments one over another, its dialogs and the keyboard,
 * and hands the result back to the activity that started it. A payment ends with RESULT_OK and a
 * {@link VisaPaymentSummary} under {@link #EXTRA_PAYMENT_SUMMARY}; leaving without one cancels.
 */
public class VisaActivity extends FragmentActivity {

    public static final String EXTRA_PAYMENT_SUMMARY = "com.pelvinex.checkout.PAYMENT_SUMMARY";

    private static VisaActivity instance;

    /** True while a request runs; navigation waits for it. */
    private boolean busy;

    /** The open checkout screen, or null. */
    public static VisaActivity getInstance() {
        return instance;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        if (savedInstanceState == null) {
            // No flow is under way at an opening, whatever the last opening left (a sign-up's review).
            FlowData.getInstance().setStartedFlow("NONE");
            CheckoutFlow.getInstance().start(false);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (instance == this) {
            instance = null;
        }
    }

    @Override
    public void onBackPressed() {
        if (getCurrentFragment() != null) {
            getCurrentFragment().onBackNavigation();
        }
    }

    /**
     * Shows a screen on top of the others, tagged with its header title. replace swaps it for the
     * current one, otherwise it is laid over it; clearStack drops every screen shown before. So
     * does the review, whichever way it is reached (sign-in, sign-up, a code, an add, edit or
     * delete), so that one Back from it leaves.
     */
    public void showFragment(Fragment fragment, boolean replace, boolean clearStack) {
        FragmentManager manager = getSupportFragmentManager();
        String tag = ((CheckoutFragment) fragment).getHeaderTitle();
        if (clearStack || fragment instanceof ReviewAndContinueFragment) {
            manager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
        if (replace) {
            manager.beginTransaction().replace(android.R.id.content, fragment, tag).addToBackStack(tag).commitAllowingStateLoss();
        } else {
            manager.beginTransaction().add(android.R.id.content, fragment, tag).addToBackStack(tag).commitAllowingStateLoss();
        }
        manager.executePendingTransactions();
    }

    /** Goes back to the screen with this tag, dropping the screens above it. */
    public void showFragment(String tag) {
        getSupportFragmentManager().popBackStackImmediate(tag, 0);
    }

    /** Goes back one screen; leaving the first one ends the checkout. */
    public void navigateBack() {
        if (getFragmentCount() > 1) {
            getSupportFragmentManager().popBackStackImmediate();
        } else {
            finishWithResponse(null);
        }
    }

    public void popToRoot() {
        if (getFragmentCount() > 1) {
            getSupportFragmentManager().popBackStackImmediate(getSupportFragmentManager().getBackStackEntryAt(0).getId(), 0);
        }
    }

    /** Drops every screen, so the flow starts again from an empty stack. */
    public void reset() {
        getSupportFragmentManager().popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }

    /**
     * "Not you?": drops every screen and the stored auth token (sent as v-token), so that nothing
     * that follows is sent as the previous user.
     */
    public void resetFlow() {
        ConfigManager.getInstance().setAuthToken(null);
        reset();
    }

    public CheckoutFragment getCurrentFragment() {
        return (CheckoutFragment) getSupportFragmentManager().findFragmentById(android.R.id.content);
    }

    public int getFragmentCount() {
        return getSupportFragmentManager().getBackStackEntryCount();
    }

    public boolean isBusy() {
        return busy;
    }

    public void setBusy(boolean busy) {
        this.busy = busy;
    }

    /** Hides the loading bar of the current screen. */
    public void hideProgress() {
        if (getCurrentFragment() != null) {
            getCurrentFragment().setHeaderLoading(false);
        }
    }

    /** Shows the alert of this type (see DialogHelper); the listeners get its buttons. */
    public void showDialog(String type, DialogInterface.OnClickListener confirm, DialogInterface.OnClickListener cancel, String message) {
        DialogHelper.createAlertDialog(this, type, confirm, cancel, message).show();
    }

    /** The header's close button: asks first, then ends the checkout with result 4. */
    public void closeCheckout(String screenName) {
        AnalyticsTracker.getInstance().setPageName(screenName);
        showDialog(FlowData.getInstance().isSignUpFlow() ? "EXIT_ENROLLMENT" : "EXIT_PAYMENT", new ResultClickListener(this), null, null);
    }

    public void setKeyboardVisible(View view, boolean visible) {
        InputMethodManager manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (visible) {
            manager.showSoftInput(view, 0);
        } else {
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Ends the checkout. The response of the updated intent is the payment: it goes back to the
     * caller as a VisaPaymentSummary of the card and address it names. Without one the checkout is
     * cancelled.
     */
    public void finishWithResponse(IntentUpdateResponse response) {
        if (response == null) {
            handleResult(RESULT_CANCELED);
            return;
        }
        VisaPaymentSummary summary = new VisaPaymentSummary();
        summary.setEncPaymentData(response.getEncPaymentData());
        summary.setEncKey(response.getEncKey());
        summary.setPaymentMethodType(response.getPaymentMethodType());
        summary.setCallId(FlowData.getInstance().getIntentData().getIntentCreateResponse().getIntentId());
        PartialPaymentInstrument card = response.getPartialPaymentInstrument();
        if (card != null) {
            summary.setLastFourDigits(card.getLastFourDigits());
            if (card.getPaymentType() != null) {
                summary.setCardBrand(card.getPaymentType().getCardBrand());
                summary.setCardType(String.valueOf(card.getPaymentType().getCardType()));
            }
        }
        PartialAddress address = response.getPartialShippingAddress();
        if (address != null) {
            summary.setCountryCode(address.getCountryCode());
            summary.setPostalCode(address.getPostalCode());
        }
        setResult(RESULT_OK, new Intent().putExtra(EXTRA_PAYMENT_SUMMARY, summary));
        finish();
    }

    void handleResult(int resultCode) {
        setResult(resultCode);
        finish();
    }
}
