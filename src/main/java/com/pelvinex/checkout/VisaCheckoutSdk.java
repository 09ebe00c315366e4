package com.pelvinex.checkout;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;

import com.pelvinex.internal.ConfigManager;
import com.pelvinex.internal.VisaCheckoutCore;

/**
 * The host's entry to the SDK: init once with the merchant's {@link Profile}, then start a checkout
 * for a {@link PurchaseInfo}. The checkout screen returns its result to the activity that started
 * it.
 */
public final class VisaCheckoutSdk
{
    private VisaCheckoutSdk()
    {
    }

    /**
     * Checks the merchant and the SDK version with the backend and starts device profiling. The
     * listener gets code 0 once all steps pass, or the failed step's code.
     */
    public static void init(@NonNull Context context, @NonNull Profile profile, VisaCheckoutSdkInitListener listener)
    {
        VisaCheckoutCore.getInstance().initializeSdk(context, profile, listener, false);
    }

    /**
     * Opens the checkout screen for this order, with the merchant config applied to it.
     */
    public static void checkout(@NonNull Activity activity, @NonNull PurchaseInfo purchaseInfo, int requestCode)
    {
        ConfigManager.getInstance().setPurchaseInfo(VisaCheckoutCore.applyMerchantConfig(purchaseInfo));
        activity.startActivityForResult(new Intent(activity, VisaActivity.class), requestCode);
    }

    /**
     * True while the checkout screen is open.
     */
    public static boolean isCheckoutStarted()
    {
        return VisaActivity.getInstance() != null;
    }
}
