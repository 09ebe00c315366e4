/*
 * IntentService whose worker thread checks the session every 30 s until the static running flag is
 * cleared. When a v-token is stored, it signs out on the main thread once the idle session has
 * expired, no last activity is recorded or the auth expiry has passed. Without a v-token, it signs
 * out on idle expiry and asks SignInManager to renew the access token within 111 s of that token's
 * expiry. isSessionExpired also makes one accessibility announcement when less than 2 minutes
 * remain.
 */
package com.pelvinex.internal;

import android.app.IntentService;
import android.content.Intent;
import android.os.Handler;
import android.view.View;

import com.google.gson.annotations.SerializedName;
import com.pelvinex.checkout.R;
import com.pelvinex.checkout.VisaActivity;

import java.util.concurrent.TimeUnit;

public class TokenRenewalService extends IntentService {

    private static String RENEWAL_TYPE_EXTRA = "token_renewal_type";
    /**
     * Static and volatile so that other code can clear it and end the loop within one 30 s sleep.
     */
    public static volatile boolean running = true;
    private final int warningWindowMs = 111 * 1000;
    private boolean warningShown = false;
    private RenewalType renewalType;
    /**
     * An idle session lasts 8 minutes, or 480,000 ms, after the last recorded activity.
     */
    private long sessionDurationMs = TimeUnit.MINUTES.toMillis(8);

    public TokenRenewalService() {
        super("TokenService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // The extra is an ordinal into RenewalType. A missing extra gives 0, which is
        // ACCESS_TOKEN_RENEWAL, and a value above 1 throws ArrayIndexOutOfBoundsException.
        renewalType = RenewalType.values()[intent.getIntExtra(RENEWAL_TYPE_EXTRA, 0)];
        // Set to true at the start, so a flag cleared by an earlier run does not end this run at
        // once.
        running = true;
        while (running) {
            if (ConfigManager.getInstance().getAuthToken() != null) {
                long millis = System.currentTimeMillis();
                boolean isExpired = isSessionExpired(millis);
                // A lastActivity of 0 forces sign-out even when the idle window has not run out.
                if (isExpired || ConfigManager.getInstance().getLastActivity() == 0
                        || ConfigManager.getInstance().getAuthToken() == null
                        || millis >= ConfigManager.getInstance().getAuthExpiry()) {

                    // Posting to the main looper makes signOut run on the UI thread rather than on
                    // this worker thread.
                    new Handler(getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            ConfigManager.getInstance().signOut();

                        }
                    });
                }
            } else {
                long timeInMillis = System.currentTimeMillis();
                if (isSessionExpired(timeInMillis)) {
                    new Handler(getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            ConfigManager.getInstance().signOut();
                        }
                    });
                }
                // For example, with tokenExpiry at T, renewal is requested on every pass from T −
                // 111,000 ms on. Clearing warningShown lets isSessionExpired announce the expiry
                // warning again.
                if (ConfigManager.getInstance().getLastActivity() != 0
                        && ConfigManager.getInstance().getAccessToken() != null
                        && timeInMillis >= ConfigManager.getInstance().getTokenExpiry() - warningWindowMs) {
                    warningShown = false;
                    SignInManager.getInstance().renewAccessToken();
                }
            }
            // An interrupt skips to the loop test, so the loop still exits when running has been
            // cleared.
            try {
                Thread.sleep(30000);
            } catch (InterruptedException e) {
                continue;
            }
        }
        // stopSelf ends the service once the loop has exited.
        if (!running) {
            stopSelf();
        }


    }

    /**
     * Example: lastActivity 1,000,000 and now 1,400,000 give 1,480,000 − 1,400,000 = 80,000 ms.
     * That is at most 120,000, so the warning is announced once, but the session has not expired.
     * At now 1,500,000 the result is −20,000, so the session has expired.
     */
    private boolean isSessionExpired(long millis) {
        boolean isExpired = false;
        final long timeUntilExpired = (ConfigManager.getInstance().getLastActivity() + sessionDurationMs) - millis;
        if (timeUntilExpired < 0) {
            isExpired = true;
        }
        if (timeUntilExpired <= 120000L && !warningShown) {
            // It stays set until the renewal branch clears it, so at most one announcement is made
            // between renewals.
            warningShown = true;//show warning only once
            if(VisaActivity.getInstance()!=null && VisaActivity.getInstance().getCurrentFragment()!=null) {
                View view = VisaActivity.getInstance().getCurrentFragment().getView();
                if (view != null) {
                    view.announceForAccessibility(getResources().getString(R.string.vco_address_session_about_to_expire));
                }
            }
        }

        return isExpired;
    }

    /**
     * With Gson, these serialise as "0" and "1", in the same order as the ordinals that
     * onHandleIntent reads from the extra.
     */
    public enum RenewalType {

        @SerializedName("0")
        ACCESS_TOKEN_RENEWAL,
        @SerializedName("1")
        V_TOKEN_RENEWAL
    }

}
