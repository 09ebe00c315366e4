/*
 * Reports whether fingerprint sign-in can be used and runs the fingerprint prompt. isSupported
 * creates the FingerprintAuthenticator helper on first use and keeps it only when available.
 * setEnabled and getStatus depend on that helper having been created. authenticate pairs a
 * non-cancelable dialog with a platform fingerprint scan that shares one CancellationSignal.
 */
package com.pelvinex.internal;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Build;
import android.os.CancellationSignal;

import com.pelvinex.checkout.R;
import com.pelvinex.checkout.VisaActivity;

/**
 * FingerprintManager tells the SDK whether fingerprint authentication is available
 */
public final class FingerprintManager extends BaseManager {

    private static FingerprintManager instance = null;

    /**
     * Null until isSupported finds fingerprint support on API 23 or later; release and failures
     * set it back to null.
     */
    private FingerprintAuthenticator fingerprintHelper;

    /**
     * Cached answer returned by isSupported when no helper exists; it starts false.
     */
    private boolean available = false;

    /**
     * Create instance of this class. If instance already exists, returns the existing instance
     *
     * @return instance of FingerprintManager
     */
    public static FingerprintManager getInstance() {
        if (instance == null) {
            instance = new FingerprintManager();
        }
        return instance;
    }

    /**
     * Check if fingerprint is supported on the device
     *
     * @return supported or not
     */
    public final boolean isSupported() {
        try {
            // The availability check runs only while no helper exists. A failed check resets and
            // drops the helper, so the next call checks again. Any exception leaves both fields
            // cleared.
            if (fingerprintHelper == null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                fingerprintHelper = new FingerprintAuthenticator();
                available = fingerprintHelper.checkAvailability(getContext());
                if (!available) {
                    fingerprintHelper.reset();
                    fingerprintHelper = null;
                }
            }
        } catch (Exception e) {
            fingerprintHelper = null;
            available = false;
        }

        // While a helper exists, the answer follows its authentication state instead of the cached
        // value.
        if (fingerprintHelper != null && !fingerprintHelper.isAuthenticated()) {
            available = false;
        } else if (fingerprintHelper != null && fingerprintHelper.isAuthenticated()) {
            available = true;
        }

        return available;
    }

    /**
     * Asks for the user's fingerprint. A match signs in with the refresh token stored for it;
     * choosing the password goes to the password sign-in (key 35) and cancelling ends the checkout
     * (key 36).
     */
    public final void authenticate(boolean autoLogin) {
        // The same signal is cancelled by either dialog button, which stops the system scan before
        // the flow moves on.
        final CancellationSignal cancel = new CancellationSignal();
        final AlertDialog prompt = new AlertDialog.Builder(VisaActivity.getInstance())
                .setTitle(R.string.vco_touchid_alertTitle_fingerprint)
                .setPositiveButton(R.string.vco_signin_btn_signIn, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        cancel.cancel();
                        CheckoutFlow.getInstance().onKeyInput(35);
                    }
                })
                .setNegativeButton(R.string.vco_common_btn_cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        cancel.cancel();
                        CheckoutFlow.getInstance().onKeyInput(36);
                    }
                })
                .setCancelable(false)
                .show();
        // The platform scan runs without a crypto object. Only success is handled: it closes the
        // dialog and refreshes the session with the stored refresh token.
        getContext().getSystemService(android.hardware.fingerprint.FingerprintManager.class).authenticate(null, cancel, 0,
                new android.hardware.fingerprint.FingerprintManager.AuthenticationCallback() {
                    @Override
                    public void onAuthenticationSucceeded(android.hardware.fingerprint.FingerprintManager.AuthenticationResult result) {
                        prompt.dismiss();
                        SignInManager.getInstance().refreshToken(ConfigManager.loadRefreshToken());
                    }
                }, null);
    }

    public final void setEnabled(boolean enabled) {
        // isSupported may create the helper here, so the state is written only when that call
        // returns true.
        if (isSupported()) {
            fingerprintHelper.updateState(enabled);
        }
    }

    public final int getStatus() {
        // The code depends only on whether a helper currently exists, not on whether the user is
        // authenticated.
        if (fingerprintHelper != null) {
            return 2;
        }
        return -1;
    }

    @Override
    public final void release() {
        // The helper is reset before it is dropped, and clearing the instance makes the next
        // getInstance start fresh.
        if (fingerprintHelper != null) {
            fingerprintHelper.reset();
        }
        fingerprintHelper = null;
        instance = null;
    }
}
