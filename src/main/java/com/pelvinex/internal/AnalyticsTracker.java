package com.pelvinex.internal;

import android.content.Context;
import android.os.Build;
import android.support.v4.util.ArrayMap;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pelvinex.checkout.Profile;
import com.pelvinex.checkout.PurchaseInfo;
import com.pelvinex.checkout.R;
import com.pelvinex.checkout.VisaActivity;
import com.pelvinex.checkout.vco.model.walletservices.external.common.ResponseStatus;

import java.util.HashMap;
import java.util.Stack;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Analytics Tracker Class
 */
public class AnalyticsTracker extends BaseManager {


    /** Unique instance of analytics tracker */
    private static volatile AnalyticsTracker instance;

    /** Tag used for logging */
    public static final String TAG = AnalyticsTracker.class.getSimpleName();

    /** Name of the page that an event originated in */
    private String pageName = "Merchant Site";

    /** Stores hits to be sent in next event queue flush */
    private Stack hitQueue;

    private AtomicBoolean enabled = new AtomicBoolean();

    /** Handles uncaught exceptions */
    private ExceptionHandlerWrapper crashHandler;

    /** Bytes of the last queued hit */
    private byte[] lastPayload;

    /** Kilobytes queued since the last flush */
    private double sentKilobytes;

    /** Visitor ID attached to each hit */
    private String clientId;

    /**
     * Custom Dimensions Map
     */
    private static HashMap<String, String> customDimensions = new HashMap<String, String>();

    /**
     * Private Default Constructor
     * <p>
     * Sets up a custom crash handler for this instance of Analytics Tracker.
     */
    private AnalyticsTracker() {

        // Holds hits only until the next sendQueued; each queueHit drains it straight away, so the
        // batch normally holds just the new hit.
        hitQueue = new Stack<String>();
        // Wraps whatever default handler is installed at construction, so each new instance built
        // without release wraps the previous wrapper.
        crashHandler = new ExceptionHandlerWrapper(Thread.getDefaultUncaughtExceptionHandler());
        Thread.setDefaultUncaughtExceptionHandler(crashHandler);
    }

    /**
     * Returns the single instance of the tracker, creating it on first use.
     */
    public static AnalyticsTracker getInstance() {

        // cd1 is seeded only when a new instance is created; later calls leave the shared
        // dimension map as it is.
        if (instance == null) {
            instance = new AnalyticsTracker();
            customDimensions.put("cd1", "Merchant Site");
        }
        return instance;
    }

    /* Start Tracking Events */

    /**
     * Sends a Page View event such as page transition from one Visa Checkout screen to another
     *
     * @param screenName Name of the page to send as analytics hit
     * @return Instance of AnalyticsTracker for command pattern
     */
    public final AnalyticsTracker trackScreen(String screenName) {

        /* Track Page View */
        if (screenName != null && !screenName.equals("Undefined")) {
            // pageName and cd1 change before the hit is built, so this hit and every later one
            // carry the new screen.
            this.pageName = screenName;
            customDimensions.put("cd1", screenName);
            // Content comparison: any string equal to "Undefined" is already excluded above, so
            // a hit is queued here.
            if (!screenName.equals("Undefined")) {
                queueHit(new AnalyticsEvent()
                        .setCategory(screenName)
                        .setAction(screenName + " Load")
                        .setLabel(screenName + " Screen Load")
                        .addParams(customDimensions)
                        .setClientId(clientId)
                        .build());
            }

            /* Report App Event at Every Identified Screen Transition. */
            {
                // Only these five screens also send an app event, and it goes after the page-view
                // hit.
                if (screenName.equals("Review") || screenName.equals("Create Account") || screenName.equals("Add Your Billing Address") || screenName.equals("Add Shipping Address") || screenName.equals("Sign In")) {
                    String eventName = "VCO Android" + " - " + screenName;
                    trackCustomAppEvent(eventName);
                }
            }
            /* Return Instance of Analytics Tracker */
            return instance;
        } else {
            return instance;
        }
    }

    /**
     * Tracks an event that fires when a button is made available for interaction.
     *
     * @param buttonName name of the button that became available.
     * @return instance of anayltics tracker to allow building more events.
     */
    public final AnalyticsTracker trackButtonImpression(String buttonName) {

        // cd25 and cd43 stay in the shared map, so later hits of any kind also carry the last
        // impressed button.
        customDimensions.put("cd25", buttonName);

        // cd32 is read as stored; if setupDimensions has not run, it yields "null_" plus the name,
        // otherwise e.g. "Pay and Enroll_Pay".
        String pageAndButton = customDimensions.get("cd32") + "_" + buttonName;
        customDimensions.put("cd43", pageAndButton);

        queueHit(new AnalyticsEvent()
                .setCustomDimension(22, "Enabled")
                .setCategory("Merchant Site")
                .setAction("Merchant Site Button Impression")
                .setLabel("Merchant Site Button")
                .addParams(customDimensions)
                .setClientId(clientId)
                .build());
        return instance;
    }

    /**
     * Sends a Button Click event such as when a user presses a button
     *
     * @param buttonName Name of the button to send as analytics hit
     * @return Instance of AnalyticsTracker for command pattern
     */
    public final AnalyticsTracker trackButtonClick(String buttonName) {
        /* Track Button Click */
        queueHit(new AnalyticsEvent()
                .setCustomDimension(22, "Enabled")
                .setCategory(pageName)
                .setAction(buttonName + " Button Click")
                .setLabel(buttonName + " Button ")
                .addParams(customDimensions)
                .setClientId(clientId)
                .build());
        return instance;
    }

    /**
     * Sends a Link Click event such as when a user presses a link such as "What Is Visa Checkout?"
     *
     * @param linkName Name of link to send as analytics hit
     * @return Instance of AnalyticsTracker for command pattern
     */
    public final AnalyticsTracker trackLinkClick(String linkName) {
        /* Track Link Click */
        queueHit(new AnalyticsEvent()
                .setCategory(pageName)
                .setAction(linkName + " Link Click")
                .setLabel(linkName + " Link")
                .addParams(customDimensions)
                .setClientId(clientId)
                .build());

        return instance;
    }

    /**
     * Sends a Checkbox Selection event such as when a user presses a checkbox to select or deselect it
     *
     * @param checkboxName Name of checkbox to send as analytics hit
     * @param selected     <code>true</code> if the checkbox is reported as checked
     * @param value        <code>true</code> if the checkbox was selected, <code>false</code> if it was deselected
     * @return Instance of AnalyticsTracker for command pattern
     */
    public final AnalyticsTracker trackCheckbox(String checkboxName, boolean selected, boolean value) {
        /* Track Checkbox Selection */
        queueHit(new AnalyticsEvent()
                .setCategory(pageName)
                .setAction(checkboxName + " Checkbox " + (value ? "Selected" : "Not Selected"))
                .setLabel(checkboxName + " Checkbox")
                .setCustomDimension(26, selected ? "CHECKED" : "UNCHECKED")
                .setCustomDimension(27, selected == value ? "True" : "False")
                .addParams(customDimensions)
                .setClientId(clientId)
                .build());

        // cd17 changes after the hit is queued, so this hit carries the previous value and later
        // hits carry the new one.
        if (checkboxName.equals("Remember Username")) {

            String rememberPasswordChecked = "";

            if (value) {
                rememberPasswordChecked = "Yes";
            } else {
                rememberPasswordChecked = "No";
            }

            customDimensions.put("cd17", rememberPasswordChecked);
        }

        return instance;
    }

    /**
     * Sends a Selector Selection event such as when a user presses a selector (dropdown menu) to make a selection.
     *
     * @param selectorName  Name of selector to send as analytics hit
     * @param selectedValue Value of selection to send as analytics hit
     * @return Instance of AnalyticsTracker for command pattern
     */
    public final AnalyticsTracker trackSelector(String selectorName, String selectedValue) {
        /* Track Selector Selection */
        queueHit(new AnalyticsEvent()
                .setCategory(pageName)
                .setAction(selectorName + " Selector Selected")
                .setLabel(selectorName + " Selector")
                .setCustomDimension(15, selectedValue)
                .addParams(customDimensions)
                .setClientId(clientId)
                .build());

        return instance;
    }

    /**
     * Sends an Abandonment event such as when a user successfully closes VCO.
     *
     * @return Instance of AnalyticsTracker for command pattern
     */
    public final AnalyticsTracker trackAbandonment() {
        /* Track Abandonment */
        queueHit(new AnalyticsEvent()
                .setAction("Abandonment")
                .setLabel("Abandonment")
                .setCategory(TextUtils.equals(null, this.pageName) ? "TIMEOUT" : this.pageName)
                .setCustomDimension(16, pageName != null ? "Intentional" : "TIMEOUT")
                .setCustomDimension(19, pageName != null ? pageName : "undefined")
                .addParams(customDimensions)
                .setClientId(clientId)
                .build());

        // Reset Page Name
        this.pageName = "Merchant Site";

        /* Return Instance of Analytics Tracker */
        return instance;
    }

    /**
     * Sends an Abandonment event for a time out.
     */
    public final void abandon() {
        // A null pageName is what marks the abandonment as a timeout, so it must be cleared before
        // trackAbandonment runs.
        this.pageName = null;
        trackAbandonment();
    }

    /**
     * Track Known and Unknown Errors
     * <p>
     * Returns an analytics tracker immediately with the following event data:
     * <p>
     * action: Page Name + " Error" <br>
     * label: status message <br>
     * customDimension(11): status message <br>
     * customDimension(12): status code, "undefined" when 0 <br>
     * customDimension(13): error code, "undefined" when empty <br>
     * customDimension(10): error description <br>
     *
     * @param errorDescription Name of error to send as analytics hit
     * @param statusCode       HTTP status code
     * @param statusMessage    HTTP status message
     * @param errorCode        Any error codes contained in HTTP response
     * @return Instance of AnalyticsTracker for command pattern
     */
    public final AnalyticsTracker trackError(String errorDescription, int statusCode, String statusMessage, String errorCode) {

        /* Track Error Event */
        queueHit(new AnalyticsEvent()
                .setCategory(pageName)
                .setAction(pageName + " Error")
                .setLabel(statusMessage)
                .setCustomDimension(11, statusMessage)
                .setCustomDimension(14, "undefined")
                .setCustomDimension(12, statusCode == 0 ? "undefined" : String.valueOf(statusCode))
                .setCustomDimension(13, TextUtils.isEmpty(errorCode) ? "undefined" : errorCode)
                .setCustomDimension(10, errorDescription)
                .addParams(customDimensions)
                .setClientId(clientId)
                .build());

        // cd14 is always "undefined"; a statusCode of 0 and a null or empty errorCode are also
        // sent as "undefined".
        return instance;
    }

    /**
     * Completes a success event e.g., "Create Account Successfully"
     *
     * @param category Describes event e.g., "Create Account"
     * @return Instance of AnalyticsTracker for command pattern
     */
    public final AnalyticsTracker trackSuccess(String category) {

        /* Report successful event */
        queueHit(new AnalyticsEvent()
                .setCategory(pageName)
                .setAction(category + " Successfully")
                .setLabel(category + " Successful")
                .addParams(customDimensions)
                .setClientId(clientId)
                .build());
        return instance;
    }

    /**
     * Completes a failed event e.g., "Create Account Unsuccessfully"
     *
     * @param category Describes event e.g., "Create Account"
     * @return Instance of AnalyticsTracker for command pattern
     */
    public final AnalyticsTracker trackFailure(String category) {
        queueHit(new AnalyticsEvent()
                .setCategory(pageName)
                .setAction(category + " Unsuccessfully")
                .setLabel(category + " Unsuccessful")
                .addParams(customDimensions)
                .setClientId(clientId)
                .build());
        return instance;
    }

    /**
     * Tracks a page event
     *
     * @param action event whose name is sent as action and whose label is sent as label
     * @return Instance of AnalyticsTracker for command pattern
     */
    public final AnalyticsTracker trackPageEvent(CardBrand action) {

        // cd36 is stored in the shared map for later hits and also set on this hit directly.
        // action must be non-null.
        customDimensions.put("cd36", action.name());

        queueHit(new AnalyticsEvent()
                .setCategory(pageName)
                .setAction(action.name())
                .setLabel(action.getCardTitle())
                .addParams(customDimensions)
                .setClientId(clientId)
                .setCustomDimension(36, action.name())
                .build());
        return instance;
    }

    /**
     * Dimension Setup
     * Populates the custom dimensions that are sent with every hit.
     */
    public final void setupDimensions(final Context context) {

        customDimensions.put("cd6", "Merchant");
        customDimensions.put("cd7", "5.5.2");

        /* set the mobile model */
        setDimension(24, Build.BRAND + " " + Build.MODEL);

        // Reads the preference with a default of false, so a missing key reports "No".
        String check = PreferenceStore.getInstance().getBoolean("vco_dynamic_card_art", false) ? "Yes" : "No";
        setDimension(59, check);

        /* Set remembered username */
        if (PreferenceStore.getInstance().getString("vco_rememberedUsername", null) == null) {
            // cd9 is written only when a username is remembered; otherwise any earlier cd9 in the
            // shared map stays.
            customDimensions.put("cd17", "No");
        } else {
            /* Determine if it looks like an email */
            String rememberedUsernameEmail = PreferenceStore.getInstance().getString("vco_rememberedUsername", null);
            customDimensions.put("cd17", "Yes");
            String identifierType = FieldValidator.isValidEmail(rememberedUsernameEmail) ? "Email" : "Mobile";
            customDimensions.put("cd9", identifierType);
        }

        customDimensions.put("cd32", "Pay and Enroll");

        // A remembered username marks the user EXISTING, otherwise NEW.
        boolean valueForCheck = PreferenceStore.getInstance().getString("vco_rememberedUsername", null) != null;
        String UserType = valueForCheck ? "EXISTING" : "NEW";

        customDimensions.put("cd2", UserType);

        customDimensions.put("cd21", "Android");
        customDimensions.put("cd28", ConfigManager.getInstance().getCorrelationId());

        getInstance();
        String localeLanguage = FlowData.getInstance().getLocaleSettings().getLanguage().getCode();
        customDimensions.put("cd29", localeLanguage);

        String deviceCategory = "Mobile";
        if (context != null) {
            check = context.getResources().getBoolean(R.bool.com_pelvinex_checkout_isTablet) ? "Tablet" : "Mobile";
            deviceCategory = check;
        }
        customDimensions.put("cd40", deviceCategory);

        // When no consent has been stored, both cd46 and cd48 report "True".
        if (!PreferenceStore.getInstance().contains("vco_cookie_policy_consent")) {
            customDimensions.put("cd46", "True");
            customDimensions.put("cd48", "True");
        } else {
            String cookiePolicyConsent = CheckoutUtils.booleanToString(PreferenceStore.getInstance().getBoolean("vco_cookie_policy_consent", true));
            customDimensions.put("cd46", cookiePolicyConsent);
            customDimensions.put("cd48", CheckoutUtils.booleanToString(PreferenceStore.getInstance().getBoolean("vco_cookie_policy_consent", true)));
        }

        String countryCode = FlowData.getInstance().getLocaleSettings().getLocale().getCountry();
        customDimensions.put("cd53", countryCode);

        /* Without cookie consent a fresh visitor ID is built each time; otherwise it is stored and reused */
        String visitorId;
        // The default of true means a missing consent value counts as consent and takes the
        // stored-ID path. Without consent a new ID is built from the correlation ID on every call
        // and never stored.
        if (!PreferenceStore.getInstance().getBoolean("vco_cookie_policy_consent", true)) {
            visitorId = String.format(decodeVisitorIdFormat().intern(), ConfigManager.getInstance().getCorrelationId());
        } else if (!TextUtils.isEmpty(PreferenceStore.getInstance().getString("vco_visitor_id", ""))) {
            visitorId = PreferenceStore.getInstance().getString("vco_visitor_id", "");
        } else {
            visitorId = String.format(decodeVisitorIdFormat().intern(), ConfigManager.getInstance().getCorrelationId());
            PreferenceStore.getInstance().putString("vco_visitor_id", visitorId);
        }

        // Only the presence of the key is checked; any stored value, even false, counts as
        // Recognized.
        String cusotmDimensionVal = PreferenceStore.getInstance().contains("vco_hasUserEverAuthenticated") ? "Recognized" : "Unrecognized";
        if (cusotmDimensionVal.equals("Recognized")) {
            String cusotmDimension8 = "True";
            customDimensions.put("cd8", cusotmDimension8);
            String cusotmDimension4 = PreferenceStore.getInstance().getString("vco_rememberedUsername", null) == null ? "Recognized - No Username" : "Recognized";
            customDimensions.put("cd4", cusotmDimension4);
        } else {
            String cusotmDimension8 = "False";
            customDimensions.put("cd8", cusotmDimension8);
            customDimensions.put("cd4", "Unrecognized");
        }
        // Hits queued before this call carry the earlier clientId, which is null on a fresh
        // instance.
        this.clientId = visitorId;
        setDimension(45, visitorId);

        PurchaseInfo piObj = ConfigManager.getInstance().getPurchaseInfo();
        // Without purchase info, cd41, cd42, cd52, cd54 and cd55 keep whatever the shared map
        // already holds.
        if (piObj != null) {
            String cusotmDimension41 = piObj.getCurrencyCode();
            customDimensions.put("cd41", cusotmDimension41);
            String cusotmDimension42 = piObj.getTotal().toString();
            customDimensions.put("cd42", cusotmDimension42);
            String customDimension52 = new Gson().toJson(piObj);
            // Gson serializes by field name, so these removals drop the two named fields before
            // the JSON is stored as cd52.
            JsonObject customData = (JsonObject) new JsonParser().parse(customDimension52);
            customData.remove("mVisaUserInfo");
            customData.remove("mCustomData");
            customDimension52 = customData.toString();

            customDimensions.put("cd52", customDimension52);
            customDimensions.put("cd54", piObj.getReferenceId());
            customDimensions.put("cd55", CheckoutUtils.booleanToString(piObj.isOptionEnabled()));
        }

        // The profile is dereferenced without a null check, so it must be set before this method
        // runs.
        Profile customClient = ConfigManager.getInstance().getProfile();

        String cd33 = customClient.getApiKey();

        // cd33 and cd5 both carry the API key.
        customDimensions.put("cd33", cd33);
        customDimensions.put("cd5", customClient.getApiKey());
        // A null display name leaves any earlier cd23 in place.
        if (customClient.getDisplayName() != null) {
            customDimensions.put("cd23", customClient.getDisplayName());
        }
        String cd62 = customClient.getExternalClientId() != null ? customClient.getExternalClientId() : "undefined";
        customDimensions.put("cd62", cd62);
        String cd56 = "False";
        customDimensions.put("cd56", cd56);
        customDimensions.put("cd58", customClient.getProfileName());
        customDimensions.put("cd47", "False");
    }

    /**
     * Set Dimension
     *
     * @param index the index of the custom dimension
     * @param value the value of the custom dimension
     */
    public static void setDimension(int index, String value) {

        /* Append CD to index */
        String customDimensionString = "cd" + index;

        /* Append value to map */
        customDimensions.put(customDimensionString, value);
    }

    /**
     * Push a hit onto the queue and send the queue
     *
     * @param hit String representation of hit
     */
    private void queueHit(String hit) {
        // Size accounting works in kilobytes of the platform default encoding, e.g. a 2048-byte
        // hit adds 2.0.
        hitQueue.add(hit);
        lastPayload = hit.getBytes();
        sentKilobytes += lastPayload.length / 1024.0;
        sendQueued();
    }

    /**
     * Iterates through current queue and sends stored hits
     */
    private void sendQueued() {
        StringBuilder stringBuilder = new StringBuilder();

        // Stack pops newest first, so a batch lists hits in reverse order, one per line.
        while (!hitQueue.isEmpty()) {
            stringBuilder.append(hitQueue.pop());
            stringBuilder.append("\n");
        }

        String data = stringBuilder.toString();
        // The request is made even when the queue was empty, with an empty body.
        RequestFactory.createCollectRequest(data).execute(new ResponseCallback() {

            @Override
            public final void onSuccess(ApiResponse apiResponse) {
                super.onSuccess(apiResponse);
                String str = TAG;
            }

            @Override
            public final void onFailure(ApiResponse apiResponse) {
                super.onFailure(apiResponse);
            }
        });
        // Reset as soon as the request is handed off, whatever the response turns out to be.
        sentKilobytes = 0;
    }

    /**
     * Flush the analytics queue and reset custom dimensions
     */
    public final void flushAndReset() {
        // Pending hits go out before the map is cleared. After that every dimension, cd1 included,
        // is gone until setupDimensions or trackScreen put values back.
        sendQueued();

        /* Clear Custom Dimensions */
        customDimensions.clear();
    }

    /**
     * Reports a custom app event
     *
     * @param eventName String containing name of event to be logged
     */
    public final void trackCustomAppEvent(String eventName) {
        // App events go out only when the profile has the required IDs and the region check
        // passes; otherwise the call does nothing.
        if (ConfigManager.getInstance().getProfile().hasFacebookIds() && ConfigManager.getInstance().isNonChinaRegion()) {
            try {
                JSONObject body = new JSONObject();
                body.put("advertiser_id", ConfigManager.getInstance().getProfile().getFbAdvertiserId());
                body.put("advertiser_tracking_enabled", "1");
                body.put("application_tracking_enabled", "1");
                body.put("event", "CUSTOM_APP_EVENTS");

                JsonArray array = new JsonArray();
                JSONObject custom_event = new JSONObject();
                custom_event.put("_appVersion", "5.5.2");
                custom_event.put("_eventName", eventName);
                // The event object is added to the array as its JSON string, not as a nested
                // object.
                array.add(String.valueOf(custom_event));

                body.put("custom_events", array);

                RequestFactory.createActivityRequest(body, ConfigManager.getInstance().getProfile().getFbApplicationId()).execute(new ResponseCallback() {

                    @Override
                    public final void onSuccess(ApiResponse apiResponse) {
                        super.onSuccess(apiResponse);
                    }

                    @Override
                    public final void onFailure(ApiResponse apiResponse) {
                        super.onFailure(apiResponse);
                    }
                });
            } catch (JSONException e) {

            }
        }
    }

    /**
     * Send device report
     */
    public static void sendDeviceReport() {
        // The body is the JSON form of the request-type map, sent as an INFO log event.
        ArrayMap requestTypeMap = RequestTypeMap.createRequestTypeMap();
        getInstance();
        String eventType = "INFO";
        String body = new JSONObject(requestTypeMap).toString();
        RequestFactory.createLogEventRequest(body).execute(new ResponseCallback<ResponseStatus>() {

            @Override
            public final void onSuccess(ApiResponse<ResponseStatus> xApiResponse) {
                super.onSuccess(xApiResponse);
                if (eventType.equals("CRASH") && VisaActivity.getInstance() != null) {
                    VisaActivity.getInstance().finishWithResponse(null);
                }
            }

            @Override
            public final void onFailure(ApiResponse<ResponseStatus> xApiResponse) {
                super.onFailure(xApiResponse);
                if (eventType.equals("CRASH") && VisaActivity.getInstance() != null) {
                    VisaActivity.getInstance().finishWithResponse(null);
                }
            }
        });
    }

    /**
     * Report crashes
     *
     * @param throwable the instance used to report crashes
     */
    public final void reportCrash(Throwable throwable) {
        String stackTraceString;
        String eventType = "CRASH";
        ArrayMap crashReportMap;
        String exStackTrace = CheckoutUtils.getStackTraceString(throwable);
        // A blank trace is reported as "Unknown".
        if (CheckoutUtils.isBlank(exStackTrace)) {
            stackTraceString = "Unknown";
        } else {
            stackTraceString = exStackTrace;
        }

        /* Skip throwables whose description mentions CrashReport */
        if (!throwable.toString().contains("CrashReport")) {
            /* Prevent strings that are too long from being submitted */
            String exceptionSubmission = stackTraceString.length() > 50 ? stackTraceString.substring(0, 50) : stackTraceString;
            // Only the first 50 characters of the trace are sent, e.g. a 120-character trace is
            // cut to characters 0 to 49.
            crashReportMap = CrashReportMap.createCrashReportMap(throwable, exceptionSubmission);
            String body = new JSONObject(crashReportMap).toString();
            RequestFactory.createLogEventRequest(body).execute(new ResponseCallback<ResponseStatus>() {

                @Override
                public final void onSuccess(ApiResponse<ResponseStatus> xApiResponse) {
                    super.onSuccess(xApiResponse);
                    // eventType is always "CRASH" here, so whether the log request succeeds or
                    // fails, the current checkout screen is finished if one exists.
                    if (eventType.equals("CRASH") && VisaActivity.getInstance() != null) {
                        VisaActivity.getInstance().finishWithResponse(null);
                    }
                }

                @Override
                public final void onFailure(ApiResponse<ResponseStatus> xApiResponse) {
                    super.onFailure(xApiResponse);
                    if (eventType.equals("CRASH") && VisaActivity.getInstance() != null) {
                        VisaActivity.getInstance().finishWithResponse(null);
                    }
                }
            });
        }
    }

    /**
     * Releases the resources held by an instance
     */
    @Override
    public final synchronized void release() {
        // Clearing the instance makes the next getInstance build a new tracker and install a new
        // crash handler. The static dimension map is not cleared here.
        instance = null;
        if (crashHandler != null) {
            crashHandler.installDefault();
            // Nulled so a second release does not reinstall the default again.
            crashHandler = null;
        }
    }

    /**
     * Sets the name of the current page.
     */
    public void setPageName(String pageName) {
        this.pageName = pageName;
    }

    static {
        // Static initializers run in textual order; the later field declaration has no
        // initializer, so the bytes assigned here are kept.
        initKeyBytes();
    }

    private static void initKeyBytes() {
        encodedKeyBytes = new byte[]{40, 75, 40, 50, 29, -2, -6, 40, -3, 20, -4, 13, 16, 15, -17, 68, -68};
    }

    /** Encoded bytes of the format string used for new visitor IDs */
    private static byte[] encodedKeyBytes;

    /**
     * Decodes the format string used to build a new visitor ID.
     */
    private static String decodeVisitorIdFormat() {
        byte[] key = encodedKeyBytes;

        // Reads encodedKeyBytes from index 4 through 16, 13 bytes in all, to derive the 13 bytes
        // that follow the fixed first byte.
        int keyIndex = 4;
        int value = 86;
        byte[] decrypted = new byte[14];
        for (int index = 0; ; index++) {
            decrypted[index] = (byte) value;
            // Stops after filling index 13, before any read past the last key byte.
            if (index == 13) {
                break;
            }
            value = value - key[keyIndex] + 10;
            keyIndex++;
        }
        // The deprecated hibyte constructor maps each byte to a char with a zero high byte.
        return new String(decrypted, 0);
    }

}
