/*
 * Sends one activity-report GET request per reportActivity call, and only when the stored
 * cookie-policy consent preference is true. The request path is a chain of key=value segments
 * separated by semicolons. Most keys are built at run time by decodeString from the static byte
 * table and the seedA masks. The values come from the configured region, the activity type, the
 * child-directed flag, the remember-user setting, the app name, the correlation id and a random
 * number. getDeviceId and getAppName supply two of these values, and an optional hashed device id
 * closes the path.
 */
package com.pelvinex.internal;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.text.TextUtils;

import com.pelvinex.checkout.Profile;
import com.pelvinex.checkout.vco.model.walletservices.external.common.BaseResponse;

import java.util.Random;

/**
 * Class to handle activity tracking
 */
public final class ActivityTracker extends BaseManager {

    // Lookup table for the encoded strings
    private static final byte[] encodedTable = {
        13, -113, -10, 6, 9, -8, 16, -14, 60, 73, 4, -6, 24, -7, -11, 35, -8,
        15, -9, 8, 11, 10, -22, 63, -73, 2, 19, 44, 7, -14, 60, 24, -1, 13,
        -2, -4, 2, 24, 1, 0, 4, 2, 13, 10, 0, 0, -4, 18, 7, -12, 20, 6, 10,
        -16, 7, 18, 9, -14, 12, 13, -4, -1, 60, 6, 20, 43, 69, -3
    };

    /**
     * Only masked forms of seedA reach decodeString: with 95, seedA & 0x3f is 31, & 0x3d is 29, &
     * 0x31 is 17 and & 0x3a is 26, so changing this value changes every key built from it.
     */
    private static int seedA = 95;

    private static int seedB = 1;

    private static ActivityTracker instance = null;

    /**
     * Lazily creates the single instance on the first call; every later call returns that same
     * object.
     */
    public static ActivityTracker getInstance() {
        if (instance == null) {
            instance = new ActivityTracker();
        }
        return instance;
    }

    private ActivityTracker() {
    }

    /**
     * Prefers the advertising id kept in FlowData and falls back to the platform ANDROID_ID.
     * Whichever is used is upper-cased and passed through Md5Hash.hash. Null comes back when both
     * are empty or when anything throws, and reportActivity then leaves out the dc_muid segment.
     */
    private static String getDeviceId(Context context) {
        String deviceIdString = null;
        try {
            if (!TextUtils.isEmpty(FlowData.getInstance().getAdId())) {
                deviceIdString = Md5Hash.hash(FlowData.getInstance().getAdId().toUpperCase());
            } else if (!TextUtils.isEmpty(Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID))) {
                deviceIdString = Md5Hash.hash(Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID).toUpperCase());
            }
        } catch (Exception exception) {
            deviceIdString = null;
        }

        return deviceIdString;
    }

    /**
     * The order is the application label, then the package name (used when the lookup throws
     * NameNotFoundException or yields no ApplicationInfo), then "unknown" only for a null context.
     */
    private static String getAppName(Context context) {
        String appName = "unknown";

        if (context != null) {
            //trying to get app name using application's label
            try {
                ApplicationInfo applicationInfo = context.getPackageManager()
                        .getPackageInfo(context.getPackageName(), 0).applicationInfo;
                if (applicationInfo != null) {
                    return applicationInfo.loadLabel(context.getPackageManager()).toString();
                }

            } catch (PackageManager.NameNotFoundException e) {
                // if some exception was thrown, we will use package name as an app name
                return context.getPackageName();
            }
            appName = context.getPackageName();
        }
        return appName;
    }

    public final void reportActivity(Context context, final String activityType) {
        String postScript = null;

        // Check for the region and set appropriate post-script
        String countryCode = ConfigManager.getInstance().getRegion().getName();
        // Maps the configured region name to the segment placed after the first key. Several
        // markets share one value. For a region not listed, postScript stays null, and string
        // concatenation then writes the text null into the path.
        switch (countryCode) {
            case "US":
                postScript = "<SEGMENT_ID_US>";
                break;
            case "CA":
                postScript = "<SEGMENT_ID_CA>";
                break;
            case "AU":
            case "NZ":
            case "SG":
            case "HK":
            case "CN":
            case "IN":
            case "MY":
                postScript = "<SEGMENT_ID_APAC>";
                break;
            case "AE":
            case "ZA":
                postScript = "<SEGMENT_ID_EMEA>";
                break;
            case "MX":
            case "BR":
            case "CO":
            case "CL":
            case "PE":
            case "AR":
                postScript = "<SEGMENT_ID_LATAM>";
                break;
            default:
                break;
        }

        // A missing preference counts as consent, so reports go out until the flag is explicitly
        // stored as false.
        boolean dcConsentSetting = PreferenceStore.getInstance().getBoolean(
                "vco_cookie_policy_consent", true);
        if (dcConsentSetting) {
            // The child-directed flag is read from the static Profile method only when a profile
            // with a non-null name is configured; otherwise the segment is sent as 0.
            boolean hasTagForChildDirectedTreatment = false;
            if (ConfigManager.getInstance().getProfile() != null) {
                if (ConfigManager.getInstance().getProfile().getProfileName() != null) {
                    hasTagForChildDirectedTreatment = Profile.isTagForChildDirectedTreatment();
                }
            }

            StringBuilder activityPath = new StringBuilder();

            // The correlation id from ConfigManager is formatted through a format pattern built by
            // decodeString, and the result becomes the value of a later segment.
            String correlationId = String.format(
                    decodeString((byte) (seedA & 0x3f), encodedTable[26], encodedTable[4]),
                    ConfigManager.getInstance().getCorrelationId());

            // Segments keep a fixed order, and each one except the last ends with ';'. Booleans
            // are written as 1 or 0. The final value is nextInt(1147483647) + 1000000000, which
            // lies between 1000000000 and 2147483646, so it always has ten digits and stays within
            // int range.
            activityPath
                    .append(decodeString(encodedTable[25], (byte) (seedA & 0x3d), encodedTable[8]) + postScript + ";")
                    .append("type=vme-m0;")
                    .append(decodeString(encodedTable[47], (byte) (seedA & 0x3d),
                            (byte) ((seedA & 0x3d) - 4)) + activityType + ";")
                    .append(decodeString(encodedTable[38], encodedTable[39],
                            (byte) (encodedTable[39] | 0x1c)) + (hasTagForChildDirectedTreatment ? 1 : 0) + ";")
                    .append(decodeString((byte) (seedA & 0x31), (byte) (seedA & 0x3a),
                            encodedTable[39]) + (FlowData.getInstance().getVmeUser().isRememberThisUser() ? 1 : 0) + ";")
                    .append(decodeString(encodedTable[39], (byte) (encodedTable[39] | 0x1e),
                            encodedTable[23]) + getAppName(context) + ";")
                    .append(decodeString(encodedTable[39], (byte) (encodedTable[39] | 0x1d),
                            encodedTable[3]) + correlationId + ";")
                    .append(decodeString(encodedTable[3], (byte) (seedA & 0x3d), (byte) -encodedTable[22])
                            + String.valueOf(new Random().nextInt(1147483647) + 1000000000));

            // add encoded user ID to the tracking url
            String userID = getDeviceId(context);
            // The random-number segment has no trailing ';', so the device id segment brings its
            // own leading separator.
            if (!TextUtils.isEmpty(userID)) {
                activityPath.append(";dc_muid=" + userID);
            }

            // Create request for Google DoubleClick Analytics reporting
            ApiRequest request
                    = new ApiRequest.Builder()
                    .setUrl(String.format("/ddm/activity/%s", activityPath.toString()))
                    .setMethod(HttpMethod.GET)
                    .addHeader("Accept", "application/json")
                    .addHeader("User-Agent", System.getProperty("http.agent"))
                    .setResponseType(String.class)
                    .disableCache()
                    .setDispatcher(ClientProvider.getInstance().getDoubleClickClient())
                    .build();

            // Send request
            request.execute(new ResponseCallback<BaseResponse>() {
                // Both callbacks only pass the response to the ResponseCallback base class; the
                // report's outcome never reaches the caller.
                @Override
                public final void onSuccess(ApiResponse<BaseResponse> response) {
                    super.onSuccess(response);
                }

                @Override
                public final void onFailure(ApiResponse<BaseResponse> response) {
                    super.onFailure(response);
                }
            });
        }
    }

    // Custom decoding
    private static String decodeString(int start, int lengthKey, short offset) {

        // The output length is 33 - lengthKey bytes; for example, a lengthKey of 29 gives four
        // bytes.
        byte[] result = new byte[33 - lengthKey];
        int last = result.length - 1;
        byte[] table = encodedTable;
        // The first output byte is 117 - start; each following byte is derived from the one before
        // it.
        int byteResult = 117 - start;

        // Reading of the table starts offset + 3 entries in, and advances one entry per output
        // byte after the first.
        int index = offset + 3;
        for (int i = 0; ; ) {

            result[i] = (byte) byteResult;
            if (i == last) {
                // The hibyte constructor uses 0 as the high byte, so each byte becomes one char in
                // the range 0 to 255. intern() returns the pooled copy of the text.
                String decoded = new String(result, 0);
                return decoded.intern();
            }
            // Next byte = previous byte - table[index] + 5, truncated to a byte when stored.
            byteResult = byteResult - table[index] + 5;
            i++;
            index++;

            if ((seedB + 91) % 2 != 0) {
                // Do nothing.
            }
        }
    }
}
