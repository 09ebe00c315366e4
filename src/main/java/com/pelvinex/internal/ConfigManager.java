/*
 * Holds process-wide session and configuration state in a lazily created singleton: merchant
 * profile, purchase info, correlation and THM ids, access, auth and user tokens with their expiry
 * times, region and view type. The network code reads headers and the API key from it.
 * startSession, signOut and resetTimers control TokenRenewalService through its static running
 * flag. The refresh token and device key are saved to PreferenceStore in encrypted form.
 * Encryption and decryption are done by static methods of a class loaded by reflection, whose name
 * is rebuilt at run time by decodeCipherString from the cipherData table. signOut also resets
 * FlowData and restarts CheckoutFlow, so it must run after any checkout state that is still needed
 * has been read.
 */
package com.pelvinex.internal;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;

import com.pelvinex.checkout.Profile;
import com.pelvinex.checkout.PurchaseInfo;
import com.pelvinex.checkout.VisaActivity;

import java.security.NoSuchAlgorithmException;

public final class ConfigManager extends BaseManager {
    private static ConfigManager instance;

    /**
     * Byte table read only by decodeCipherString. Entry 13 is also used to build the seeds that
     * every reflective call passes to it.
     */
    private static final byte[] cipherData = {/*0*/84, /*1*/-99, /*2*/-9, /*3*/-50, /*4*/8, /*5*/-6, /*6*/-67, /*7*/68,
            /*8*/-17, /*9*/6, /*10*/-22, /*11*/-55, /*12*/55, /*13*/1, /*14*/2, /*15*/-19, /*16*/9, /*17*/-8, /*18*/-17,
            /*19*/7, /*20*/-66, /*21*/51, /*22*/4};
    private static int cipherSeed = 9;
    private String viewType = "CUSTOM_VIEW";
    private boolean initialized;
    private String correlationId;
    private String authToken;
    /**
     * Static, so the auth expiry is shared by the whole process and readable without the instance.
     * It is set to now plus 480000 ms (8 minutes) whenever a non-null auth token is stored.
     */
    private static long authExpiry;
    private String thmId;
    private String accessToken;
    private String userToken;
    private String deviceId;
    /**
     * Absolute expiry time in epoch milliseconds. Zero means no token is held.
     */
    private long tokenExpiry;
    private long lastActivity;
    private boolean tokenRefreshEnabled = true;
    private boolean nonChinaRegion = false;

    private Profile profile;
    private PurchaseInfo purchaseInfo;

    /**
     * The default region is whatever CountryRegistry has under "GB" when the class is first used.
     */
    private RegionInfo region = CountryRegistry.countriesByCode.get("GB");

    public static ConfigManager getInstance() {
        if (instance == null) instance = new ConfigManager();
        return instance;
    }

    public final String getThmId() {
        return thmId;
    }

    public final void setThmId(String thmId) {
        this.thmId = thmId;
    }

    /**
     * tokenExpiry arrives in seconds and is stored as an absolute time in milliseconds: 3600
     * becomes now + 3,600,000. Synchronized together with clearAccessToken, so the token and its
     * expiry change as a pair.
     */
    public final synchronized void setAccessToken(String accessToken, long tokenExpiry) {
        authToken = null;
        if (authToken != null) {
            authExpiry = 480000L + System.currentTimeMillis();
        }
        this.accessToken = accessToken;
        this.tokenExpiry = System.currentTimeMillis() + tokenExpiry * 1000L;
    }

    public final synchronized void clearAccessToken() {
        this.accessToken = null;
        this.tokenExpiry = 0L;
    }

    public final void touchLastActivity() {
        lastActivity = System.currentTimeMillis();
    }

    public final String getAccessToken() {
        return accessToken;
    }

    public final long getTokenExpiry() {
        return tokenExpiry;
    }

    public final long getLastActivity() {
        return lastActivity;
    }

    /**
     * Zeroes both timers and stops the renewal loop, but keeps the tokens themselves.
     */
    public final void resetTimers() {
        this.tokenExpiry = 0L;
        this.lastActivity = 0L;
        TokenRenewalService.running = false;
    }

    /**
     * The renewal service starts only when a context exists. The running flag is set before
     * startService so that the service sees it as enabled. The preference records that the user
     * has signed in at least once, even when no context exists.
     */
    public final void startSession(String accessToken) {
        this.userToken = accessToken;
        if (getContext() != null) {
            TokenRenewalService.running = true;
            Intent serviceIntent = new Intent(getContext(), TokenRenewalService.class);
            getContext().startService(serviceIntent);
        }
        PreferenceStore.getInstance().putBoolean("vco_hasUserEverAuthenticated", true);
    }

    public final void setUserToken(String accessToken) {
        this.userToken = accessToken;
    }

    public final String getUserToken() {
        return userToken;
    }

    /**
     * Order matters: timers and the renewal flag are cleared first, then any open dialog is
     * dismissed (a failing dismiss is ignored), then sign-in state and FlowData are reset.
     * Checkout restarts only after that, so the new flow starts with no user, pending card or
     * address data, or scroll targets.
     */
    public final void signOut() {
        tokenExpiry = 0L;
        lastActivity = 0L;

        TokenRenewalService.running = false;
        AlertDialog dialog = DialogHolder.getDialog();
        if (dialog != null) {
            try {
                dialog.dismiss();
            } catch (Exception ignored) {/* ignore */}
        }
        SignInManager.signOut();
        this.authToken = null;
        if (authToken != null) {
            authExpiry = 480000L + System.currentTimeMillis();
        }

        FlowData.getInstance().reset();
        FlowData flowData = FlowData.getInstance();
        flowData.setSignUpFlow(false);
        flowData.setNewBillingAddressId(null);
        flowData.setNewPaymentInstrument(null);
        flowData.setNewAddressBackup(null);
        flowData.setBABackup(null);
        flowData.setScrollToNewlyAddedPI(false, null);
        flowData.setScrollToNewlyAddedAddress(false, null);
        flowData.setScrollToNewlyAddedAddressForPIFlow(false, null);

        // Clears the user info in the intent response but keeps the intent itself.
        if (FlowData.getInstance().getIntentData() != null) {
            FlowData.getInstance().getIntentData().getIntentCreateResponse().setUserInfo(null);
        }

        // Resets the activity singleton if one exists before the flow is restarted.
        if (VisaActivity.getInstance() != null) VisaActivity.getInstance().reset();
        CheckoutFlow.getInstance().start(true);
    }

    public final String getCorrelationId() {
        return correlationId;
    }

    public final void setCorrelationId(String correlationId) {
        this.correlationId = correlationId;
    }

    public final String getAuthToken() {
        return authToken;
    }

    /**
     * Setting null clears the token but leaves authExpiry at its old value.
     */
    public final void setAuthToken(String authToken) {
        this.authToken = authToken;
        if (this.authToken != null) {
            authExpiry = 480000L + System.currentTimeMillis();
        }
    }

    public static long getAuthExpiry() {
        return authExpiry;
    }

    /**
     * Returns null when either stored preference is missing or empty. Otherwise it recovers a key
     * object from the stored key and the context, then decrypts the stored token with it. A
     * failure while recovering the key rethrows its cause. A failure while decrypting gives null
     * when the cause is an Exception and propagates it otherwise. The outer catch rethrows checked
     * throwables without wrapping them.
     */
    public static String loadRefreshToken() {
        try {
            String refreshToken = null;
            String encryptedRefreshToken = PreferenceStore.getInstance().getString("vco_encrypted_refresh_token", "");
            if (encryptedRefreshToken != null && encryptedRefreshToken.length() != 0) {
                String encryptedKey = PreferenceStore.getInstance().getString("vco_encrypted_key", "");
                if (encryptedKey != null && encryptedKey.length() != 0) {
                    Context context = getContext();
                    Object privateKey;
                    try {
                        byte lengthSeed = (byte) (cipherData[13] - 1);
                        byte indexSeed = (byte) -cipherData[13];
                        // Reflective call: the class name is decoded from cipherData, and the
                        // static method takes the encrypted key and a Context.
                        // InvocationTargetException is unwrapped to its cause.
                        privateKey = ReflectionLoader.loadClass(decodeCipherString(lengthSeed, indexSeed, (byte) (indexSeed + 1)))
                                .getMethod("\u02ce", String.class, Context.class).invoke(null, encryptedKey, context);
                    } catch (Throwable th2) {
                        throw th2.getCause();
                    }
                    try {
                        byte lengthSeed = (byte) (cipherData[13] - 1);
                        byte indexSeed = (byte) -cipherData[13];
                        refreshToken = (String) ReflectionLoader.loadClass(decodeCipherString(lengthSeed, indexSeed, (byte) (indexSeed + 1)))
                                .getMethod("\u0971", String.class, String.class).invoke(null, encryptedRefreshToken, privateKey);
                    } catch (Throwable th3) {
                        try {
                            throw th3.getCause();
                        } catch (Exception e) {
                            refreshToken = null;
                        }
                    }
                }
            }
            return refreshToken;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Always records the checksum as deviceId. The encrypted values are written only when
     * fingerprint is enabled and the consent preference, which defaults to true, is set. With
     * fingerprint off, both stored values are cleared. With fingerprint on but consent off,
     * nothing is written.
     */
    public final void storeEncryptedCredentials(String checksum) {
        try {
            String encryptedDeviceToken;
            String encryptedRefreshToken = null;
            deviceId = checksum;
            if (PreferenceStore.getInstance().getBoolean("vco_is_finger_print_enabled", false)) {
                if (PreferenceStore.getInstance().getBoolean("vco_cookie_policy_consent", true)) {
                    Object privateKey;
                    try {
                        byte lengthSeed = (byte) (cipherData[13] - 1);
                        byte indexSeed = (byte) -cipherData[13];
                        // Creates the key object with a no-argument static method.
                        // NoSuchAlgorithmException leaves the key null. Any other cause is
                        // rethrown.
                        privateKey = ReflectionLoader.loadClass(decodeCipherString(lengthSeed, indexSeed, (byte) (indexSeed + 1)))
                                .getMethod("\u02ca").invoke(null);
                    } catch (Throwable th) {
                        try {
                            throw th.getCause();
                        } catch (NoSuchAlgorithmException e) {
                            privateKey = null;
                        }
                    }
                    try {
                        // getBytes uses the platform default charset. Any Exception while
                        // encrypting the checksum is swallowed, leaving encryptedRefreshToken
                        // null, which is then stored as null.
                        byte[] bytes = checksum.getBytes();
                        try {
                            byte lengthSeed = (byte) (cipherData[13] - 1);
                            byte indexSeed = (byte) -cipherData[13];
                            encryptedRefreshToken = (String) ReflectionLoader.loadClass(decodeCipherString(lengthSeed, indexSeed, (byte) (indexSeed + 1)))
                                    .getMethod("\u02cf", byte[].class, String.class).invoke(null, bytes, privateKey);
                        } catch (Throwable th3) {
                            throw th3.getCause();
                        }
                    } catch (Exception e) { /* ignore */ }
                    // Encrypts the key object using the activity singleton as the Context. Both
                    // results are written only after this call succeeds.
                    Context context = VisaActivity.getInstance();
                    try {
                        byte lengthSeed = (byte) (cipherData[13] - 1);
                        byte indexSeed = (byte) -cipherData[13];
                        encryptedDeviceToken = (String) ReflectionLoader.loadClass(decodeCipherString(lengthSeed, indexSeed, (byte) (indexSeed + 1)))
                                .getMethod("\u02cf", String.class, Context.class).invoke(null, privateKey, context);
                    } catch (Throwable th5) {
                        throw th5.getCause();
                    }

                    PreferenceStore.getInstance().putString("vco_encrypted_refresh_token", encryptedRefreshToken);
                    PreferenceStore.getInstance().putString("vco_encrypted_key", encryptedDeviceToken);
                }
            } else {
                PreferenceStore.getInstance().putString("vco_encrypted_refresh_token", null);
                PreferenceStore.getInstance().putString("vco_encrypted_key", null);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Clears the identifiers and tokens, but keeps the profile, region, view type, timers,
     * authExpiry and initialized flag.
     */
    @Override
    public final void release() {
        this.thmId = null;
        this.authToken = null;
        this.accessToken = null;
        this.userToken = null;
        this.correlationId = null;
        this.deviceId = null;
        this.purchaseInfo = null;
    }

    public final boolean isInitialized() {
        return initialized;
    }

    public final void setInitialized(boolean initialized) {
        this.initialized = initialized;
    }

    public final Profile getProfile() {
        return this.profile;
    }

    public final void setProfile(Profile profile) {
        this.profile = profile;
    }

    public final PurchaseInfo getPurchaseInfo() {
        return purchaseInfo;
    }

    public final void setPurchaseInfo(PurchaseInfo purchaseInfo) {
        this.purchaseInfo = purchaseInfo;
    }

    public final String getViewType() {
        return this.viewType;
    }

    public final void setViewType(String viewType) {
        this.viewType = viewType;
    }

    public final RegionInfo getRegion() {
        return region;
    }

    public final void setRegion(RegionInfo region) {
        this.region = region;
    }

    public final boolean isTokenRefreshEnabled() {
        return tokenRefreshEnabled;
    }

    public final void setTokenRefreshEnabled(boolean tokenRefreshEnabled) {
        this.tokenRefreshEnabled = tokenRefreshEnabled;
    }

    public final boolean isNonChinaRegion() {
        return nonChinaRegion;
    }

    /**
     * Any code other than exactly "CN" (case-sensitive) counts as non-China. A null code throws
     * NullPointerException.
     */
    public final void setCountry(String val) {
        if (!val.equals("CN".toString())) {
            nonChinaRegion = true;
        } else {
            nonChinaRegion = false;
        }
    }


    /**
     * Builds a byte array of lengthSeed*3+20 bytes. The first byte is valueSeed*3+99. Each later
     * byte is the previous value plus the next cipherData entry plus 4, reading from index
     * indexSeed+5 onward. The bytes become a String through the constructor whose hibyte argument
     * is 0, so each byte becomes one character.
     */
    private static String decodeCipherString(int lengthSeed, byte indexSeed, byte valueSeed) {
        int length = lengthSeed * 3 + 20;
        int index = indexSeed + 4;
        byte[] data = cipherData;
        int value = valueSeed * 3 + 99;
        byte[] ba = new byte[length];
        int last = length - 1;
        int position;
        if (data == null) {
            position = 0;
            value = index + value + 4;
        } else {
            position = 0;
        }
        while (true) {
            ba[position] = (byte) value;
            if (position == last) {
                return new String(ba, 0);
            }
            position++;
            index++;
            value = data[index] + value + 4;
        }
    }

    /**
     * Erasure makes the cast unchecked, so a checked throwable leaves the method without being
     * declared or wrapped. The RuntimeException return type lets callers write "throw
     * sneakyThrow(t)", and nothing is ever actually returned.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
