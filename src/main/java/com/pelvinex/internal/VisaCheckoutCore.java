package com.pelvinex.internal;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.provider.Settings;
import android.util.SparseArray;

import com.pelvinex.checkout.Profile;
import com.pelvinex.checkout.PurchaseInfo;
import com.pelvinex.checkout.R;
import com.pelvinex.checkout.VisaCheckoutSdk;
import com.pelvinex.checkout.VisaCheckoutSdkInitListener;
import com.pelvinex.checkout.vco.model.walletservices.external.common.ShippingConstraints;
import com.pelvinex.checkout.vco.model.walletservices.external.common.ThreeDSSetup;
import com.pelvinex.checkout.vco.response.MerchantConfigResponse;
import com.pelvinex.checkout.vco.response.SdkVersionResponse;

import java.util.UUID;

/**
 * Process-wide singleton that runs SDK start-up as numbered steps and owns the managers released
 * with it. After release() the instance is dropped, so the next getInstance() builds a fresh core
 * with empty state.
 */
public class VisaCheckoutCore extends BaseManager {
    static final String TAG = VisaCheckoutCore.class.getSimpleName();

    private static VisaCheckoutCore instance;
    /** keeps track of the setup and initialization state of the SDK */
    private SparseArray<Boolean> readyStates;
    private boolean initialized;

    private VisaCheckoutSdkInitListener initListener;

    private static int componentCount = 0;
    /**
     * Keys run 0..componentCount-1 because each manager is appended with componentCount++, which
     * lets release() fetch them by index.
     */
    private static SparseArray<BaseManager> components = new SparseArray<BaseManager>();

    private VisaCheckoutCore() {
        super();
        initialized = false;
        readyStates = new SparseArray<Boolean>();
    }

    @Override
    public final void release() {
        if (componentCount > 0) {
            for (int i = 0; i < components.size(); i++) {
                BaseManager mgr = components.get(i);
                mgr.release();
            }
            componentCount = 0;
            components.clear();
        }
        // Both collections are nulled, so initializeSdk must rebuild components before appending.
        components = null;
        listeners = null;
        initialized = false;
        // With readyStates null, setStep ignores every later call, so callbacks that arrive after
        // release do nothing.
        readyStates = null;

        CheckoutFlow.getInstance().resetState();
        FlowData.getInstance().reset();
        FlowData.getInstance().setSignUpFlow(false);

        FlowData.getInstance().setNewBillingAddressId(null);
        FlowData.getInstance().setNewPaymentInstrument(null);
        FlowData.getInstance().setNewAddressBackup(null);
        FlowData.getInstance().setBABackup(null);
        FlowData.getInstance().setScrollToNewlyAddedPI(false, null);
        FlowData.getInstance().setScrollToNewlyAddedAddress(false, null);
        FlowData.getInstance().setScrollToNewlyAddedAddressForPIFlow(false, null);
        if(FlowData.getInstance().getIntentData() != null)
        FlowData.getInstance().getIntentData().getIntentCreateResponse().setUserInfo(null);

        ClientProvider client = ClientProvider.getInstance();
        if(client != null)
        client.reset();

        FlowData.getInstance().setSignUpFlow(false);

        FlowData.getInstance().setNewBillingAddressId(null);
        FlowData.getInstance().setNewPaymentInstrument(null);
        FlowData.getInstance().setNewAddressBackup(null);
        FlowData.getInstance().setBABackup(null);
        FlowData.getInstance().setScrollToNewlyAddedPI(false, null);
        FlowData.getInstance().setScrollToNewlyAddedAddress(false, null);
        FlowData.getInstance().setScrollToNewlyAddedAddressForPIFlow(false, null);
        if(FlowData.getInstance().getIntentData() != null)
            FlowData.getInstance().getIntentData().getIntentCreateResponse().setUserInfo(null);

        resetContext();
        super.release();
        // Callbacks still holding this object keep working on the released core, never on the next
        // instance.
        instance = null;
    }

    public static VisaCheckoutCore getInstance() {
        if (instance == null) {
            instance = new VisaCheckoutCore();
        }

        return instance;
    }

    /**
     * Initializes the SDK: registers the managers and starts the merchant config and SDK version requests.
     *
     * @param initListener {@link VisaCheckoutSdkInitListener } call back
     * @param isSignInFlow when false, the profile is updated from the merchant config
     */
    public final synchronized void initializeSdk(Context context, Profile profile, VisaCheckoutSdkInitListener initListener, boolean isSignInFlow) {
        new StringBuilder("initializeSdk:Start+  context:").append(context).append("  Profile:").append(profile)
                .append("  listener:").append(initListener);
        // A missing profile is reported as code 5 only when there is a listener to tell.
        if (profile == null && initListener != null) {
            initListener.onInitFailed(5,
                    "Mandatory Parameter missing");
            return;
        }
        /* lets not initialize again on further call of SDK*/
        if (isInitialized()) {
            if (initListener != null) {
                // Code 0 with "success" is the success signal here; onInitFailed carries both
                // outcomes.
                initListener.onInitFailed(0, "success");
            }
            return;
        }
        // Step 0 records that initialization has started and counts toward completion.
        setStep(0, true);
        if (!checkMinSdk(context)) {
            // checkMinSdk has already reported the failure and released the core through
            // setStep(4, false).
            return;
        }

        setContext(context);

        // register the managers that are released together with the core
        if (components == null) {
            components = new SparseArray<BaseManager>();
            componentCount = 0;
        }

        components.append(componentCount++, IntentManager.getInstance());
        components.append(componentCount++, SignInManager.getInstance());
        components.append(componentCount++, AccountManager.getInstance());
        components.append(componentCount++, TermsManager.getInstance());
        components.append(componentCount++, AddressManager.getInstance());
        components.append(componentCount++, CardManager.getInstance());
        components.append(componentCount++, ErrorStore.getInstance());
        components.append(componentCount++, ConfigManager.getInstance());
        components.append(componentCount++, SdkConfig.getInstance());
        components.append(componentCount++, CheckoutFlow.getInstance());
        components.append(componentCount++, FingerprintManager.getInstance());

        ConfigManager.getInstance().setProfile(profile);
        this.initListener = initListener;
        // initialize clients
        ClientProvider.initialize();
        //set CORRELATION_ID
        //UUID + Android ID + device type
        String androidId = Settings.Secure.getString(context.getContentResolver(),
                Settings.Secure.ANDROID_ID);
        // Example: "<random UUID>_<ANDROID_ID>_ANDROID_MBL" on a phone, or ending "_ANDROID_TAB"
        // on a tablet.
        String correlationId = UUID.randomUUID().toString() + "_" + androidId;

        // get device type
        int screenLayout = context.getResources().getConfiguration().screenLayout;
        // Large and xlarge size classes count as tablets.
        boolean isTablet = (screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
                >= Configuration.SCREENLAYOUT_SIZE_LARGE;
        // device type is tablet
        if (isTablet) {
            correlationId += "_ANDROID_TAB";
        } else {
            correlationId += "_ANDROID_MBL";
        }
        ConfigManager.getInstance().setCorrelationId(correlationId);


        // send config request
        final String apiKey = profile.getApiKey();
        // A null profile name becomes "" so the query string never carries "null".
        String profileName = profile.getProfileName() != null ? profile.getProfileName()
                : "";

        ApiRequest.Builder<MerchantConfigResponse> merchantReqBuilder =
                new ApiRequest.Builder<MerchantConfigResponse>();
        merchantReqBuilder.setUrl(String.format("/wallet-services-web/merchant?apiKey=%s&profileName=%s", apiKey, profileName))
            .setMethod(HttpMethod.GET)
            .addHeader("X-CORRELATION-ID", ConfigManager.getInstance().getCorrelationId())
            .addHeader("Accept", "application/json")
            .setResponseType(MerchantConfigResponse.class)
            .addPathParam(1, "Merchant Site")
            .setRetryCount(2).addPathParam(3, String.valueOf(false));

        ApiRequest<MerchantConfigResponse> merchantRequest = merchantReqBuilder.build();
        // isSignInFlow is passed on; the callback copies the merchant config into the profile only
        // when it is false.
        merchantRequest.execute(new MerchantConfigCallback(this, isSignInFlow));

        ApiRequest.Builder<SdkVersionResponse> sdkReqBuilder = new ApiRequest.Builder<SdkVersionResponse>();

        ApiRequest<SdkVersionResponse> sdkRequest = sdkReqBuilder
                .setUrl("/mobile-sdk-version/").setMethod(HttpMethod.GET)
                .addHeader("X-CORRELATION-ID", ConfigManager.getInstance().getCorrelationId())
                .addHeader("Accept", "application/json")
                .addPathParam(3, String.valueOf(false))
                .setRetryCount(2).setResponseType(SdkVersionResponse.class).build();

        sdkRequest.execute(new SdkVersionCallback(this));
        // start device profiling
        new DalsaLioProfiler()
                .startProfiling(context.getApplicationContext());

        // reset the config status
        ConfigManager.getInstance().setInitialized(false);

        AnalyticsTracker.getInstance().setupDimensions(getContext());
    }


    /**
     * checks the device API level against the minimum supported one and records the result as step 4
     *
     * @return true if the API level is supported
     */
    public final boolean checkMinSdk(Context context) {
        if (Build.VERSION.SDK_INT < context.getResources().getInteger(R.integer.com_pelvinex_checkout_min_android_sdk_version_supported)) {
            setStep(4, false);
            return false;
        } else {
            setStep(4, true);
        }
        return true;
    }

    /**
     * Posts message 41 on the event bus with the given pending flag.
     */
    public static void setPending(boolean pending) {
        // MerchantConfigCallback sends true for inactive merchants and for 400 or 404 failures,
        // and false for the other failures.
        EventBus.getInstance().dispatch(new BusEvent(41, pending));
    }

    /**
     * If the given PurchaseInfo asks for it, returns a copy with the shipping and
     * 3-D Secure values taken from the merchant config; otherwise returns it unchanged.
     */
    public static PurchaseInfo applyMerchantConfig(PurchaseInfo p) {
        // A null argument is returned unchanged; otherwise the merchant config is applied only
        // when usesMerchantConfig() is true.
        if(p != null
        &&
          ((p == null)
          ||
         p.usesMerchantConfig()))
        {
            MerchantConfigResponse merchantConfig = FlowData.getInstance().getMerchantConfigResponse();
            if (merchantConfig != null) {

                // The copy starts from every value of p.
                PurchaseInfo.PurchaseInfoBuilder updatedPurchaseInfoBuilder = new PurchaseInfo.PurchaseInfoBuilder(p);

                ShippingConstraints shipping = merchantConfig.getMerchantConfig().getShippingConstraints();
                if (shipping != null) {
                    updatedPurchaseInfoBuilder.setShippingRequired(shipping.getCollectShipping());
                }

                //Step Up Data set into the purchase info object

                ThreeDSSetup stepUpSetup = merchantConfig.getMerchantConfig().getThreeDSSetup();
                if (stepUpSetup != null) {
                    // 3-D Secure is set on the copy only when the config has it disabled; an
                    // enabled setup leaves the builder default.
                    if (!stepUpSetup.isEnabled()) {
                        updatedPurchaseInfoBuilder.setThreeDSSetup(true, !stepUpSetup.isEnabled());
                    }

                }

                // When no merchant config has been stored yet, p is returned unchanged.
                p = updatedPurchaseInfoBuilder.build();
            }
        }
        return p;
    }

    /**
     * sets specific initialization flow criteria to pass or fail
     * (steps: 0 initialization started, 1 merchant config, 2 SDK version, 4 Android version)
     *
     * @param key the initialization flow step identifier
     * @param value the criteria value to set
     */
    public final void setStep(int key, boolean value) {
        if(readyStates != null) {
            if (value == true) {
                // SparseArray.append replaces an existing key, so reporting the same step twice
                // does not raise the count.
                readyStates.append(key, value);
                // Completion fires at most once: the initialized flag blocks a repeat of the
                // callback and event 40.
                if (readyStates.size() == 5 && !initialized) {
                    initialized = true;
                    if (initListener != null) {
                        initListener.onInitFailed(0, "success");
                    }
                    EventBus.getInstance().dispatch(
                            new BusEvent(40));
                }
            } else {
                // Every failure notifies, then clears the profile and releases the whole core, so
                // results from the remaining steps are ignored.
                readyStates.remove(key);
                //failed; therefore: notify and cleanup
                if (initListener != null) {
                    // Mapping of step to error code: 4 gives 3, 2 gives 2, 1 gives 1, and anything
                    // else gives 6.
                    if (key == 4) {
                        initListener.onInitFailed(3, "API version need to be 14 or greater");
                    } else if (key == 2) {
                        initListener.onInitFailed(2, "Sdk Version 5.5.2 not supported ");
                    } else if (key == 1) {
                        initListener.onInitFailed(1, "Invalid Api key or merchant info");

                    } else {
                        initListener.onInitFailed(6, "Internal Error");
                    }
                } else {
                    // Without a listener, an already started checkout is told through event 45
                    // instead.
                    if (VisaCheckoutSdk.isCheckoutStarted()) {
                        EventBus.getInstance().dispatch(new BusEvent(45, false));
                    }
                }
                ConfigManager.getInstance().setProfile(null);
                release();
            }

        }
    }

    /**
     * check all the criteria in the readyState flow
     *
     * @return true if all criteria pass
     */
    public final boolean isInitialized() {
        return initialized;
    }

    /*
     * checks to see if the user has set the profile
     * return true /false if the app profile is set
     */
    public static boolean hasProfile() {

        return ConfigManager.getInstance().getProfile() != null;

    }

    /**
     * The checkout button left the screen, so the listener it initialised with is not told any more.
     */
    public final void onButtonDetached() {
        initListener = null;
    }

    /**
     * getter for initListener
     */
    public final VisaCheckoutSdkInitListener getInitListener() {
        return initListener;
    }


}
