/*
 * Base class with a helper that fills a map with device details, the SDK version, merchant
 * identifiers from ConfigManager's profile and a few fixed markers. It also adds a timestamp taken
 * at call time.
 */
package com.pelvinex.internal;

import android.os.Build;
import android.support.v4.util.ArrayMap;

public abstract class CommonParams {

    protected CommonParams() {
    }

    /**
     * Needs ConfigManager's profile to be set. put replaces existing keys, so calling the helper
     * on the same map refreshes every entry, including TS.
     */
    protected static void addDeviceParams(ArrayMap params) {
        params.put("MOBILE_OS_VERSION", Build.VERSION.RELEASE);
        // Concatenating "" turns the int API level into a String, so 28 becomes "28".
        params.put("MOBILE_OS_API_LEVEL", Build.VERSION.SDK_INT + "");
        params.put("MOBILE_SDK_VERSION", "5.5.2");
        params.put("MOBILE_DEVICE", Build.BRAND + " " + Build.MODEL);
        params.put("MOBILE_OS", "ANDROID");
        // ENV holds the profile's base URL itself rather than a name.
        params.put("ENV", ConfigManager.getInstance().getProfile().getBaseUrl());
        params.put("x-merchant-api-key", ConfigManager.getInstance().getProfile().getApiKey());
        params.put("XCL", ConfigManager.getInstance().getProfile().getExternalClientId());
        params.put("ME", ConfigManager.getInstance().getProfile().getMerchantId());
        params.put("O", "MOBILESDK");
        params.put("T", "E");
        params.put("RTY", "OUT");
        params.put("TS", System.currentTimeMillis() + "");
    }
}
