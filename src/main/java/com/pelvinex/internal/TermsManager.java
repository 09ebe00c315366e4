/*
 * Manages the terms-and-conditions step. It builds an acceptance request from the new terms
 * reported by SignInManager and shows it in TermsUpdateFragment, then posts the accepted terms
 * with the current access token. A successful reply stores the returned tokens through
 * ConfigManager and starts intent creation, which carries the checkout on. Failures are reported
 * as event 30 with a string resource. It also shows the cookie policy screen.
 */
package com.pelvinex.internal;

import com.pelvinex.checkout.R;
import com.pelvinex.checkout.VisaActivity;
import com.pelvinex.checkout.vco.model.walletservices.external.common.ResponseStatus;
import com.pelvinex.checkout.vco.request.arm.UpdateTermsAndConditionRequest;
import com.pelvinex.checkout.vco.response.arm.UpdateTermsAndConditionResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * TermsManager class : To provide the terms and conditions
 */
public class TermsManager extends BaseManager {

    /**
     * Tag constant
     */
    private static final String TAG = TermsManager.class.getSimpleName();

    /**
     * Instance of the class
     */
    private static TermsManager instance;

    /**
     * Gets the singleton instance of terms manager class
     *
     * @return singleton instance
     */
    public static TermsManager getInstance() {
        if (instance == null) {
            instance = new TermsManager();
        }
        return instance;
    }

    /**
     * This method shows the terms fragment
     *
     */
    public static void showTermsAndConditions() {
        // Marks the configuration initialized before anything else, and creates the instance if
        // needed, although this method uses no instance state.
        ConfigManager.getInstance().setInitialized(true);
        if (instance == null) {
            instance = new TermsManager();
        }
        List<TermsEntry> termsArray = SignInManager.getInstance()
                .getNewTerms();
        UpdateTermsAndConditionRequest requestBody = new UpdateTermsAndConditionRequest();
        requestBody.setServiceName("vme");
        List<SerializableGuid> obj = new ArrayList<>();
        SerializableGuid termGUID = null;
        // Each new term adds one GUID in list order under service name vme; with no new terms, an
        // empty GUID list goes to the fragment.
        for (TermsEntry term : termsArray) {
            termGUID = new SerializableGuid();
            termGUID.setGuid(term.getGuid());
            obj.add(termGUID);
        }
        requestBody.setTermsGUIDs(obj);

        final TermsUpdateFragment termsFragment = TermsUpdateFragment
                .newInstance(requestBody);
        if (VisaActivity.getInstance() != null) {
            VisaActivity.getInstance().showFragment(termsFragment, true, false);
        }
    }

    /**
     * This method submits update for the terms and conditions
     *
     * @param body Object of type {@link UpdateTermsAndConditionRequest}
     */
    public final void submitTermsAndConditions(final UpdateTermsAndConditionRequest body) {
        // A null body dispatches event 30 with the generic error string.
        if (body == null) {

            EventBus.getInstance().dispatch(
                    new BusEvent(30,
                            R.string.vco_common_error_somethingWentWrong));
        }

        ApiRequest.Builder req = new ApiRequest.Builder<>();

        // The bearer token and device id are read when the request is built; a missing stored
        // device id is sent as an empty string.
        req.setUrl("/apps/vxo-mobile/oauth2/token/tnc")
                .setMethod(HttpMethod.POST)
                .addHeader("X-CORRELATION-ID",
                        ConfigManager.getInstance().getCorrelationId())
                .addHeader("content-type", "application/json; charset=UTF-8")
                .addHeader("Accept", "application/json")
                .addHeader("dfpSessionId", ConfigManager.getInstance().getThmId())
                .addHeader("Authorization", "Bearer " + ConfigManager.getInstance().getAccessToken())
                .addHeader("deviceID", PreferenceStore.getInstance().getString("vco_deviceId", ""))
                .setJsonBody(body).setResponseType(UpdateTermsAndConditionResponse.class)
                .addPathParam(1, "Terms And Conditions".toString())
                .addPathParam(3, "true");

        req.build().execute(
                new ResponseCallback<UpdateTermsAndConditionResponse>() {

                    @Override
                    public final void onSuccess(
                            ApiResponse<UpdateTermsAndConditionResponse> response) {
                        super.onSuccess(response);
                        UpdateTermsAndConditionResponse body = response.getBody();
                        // Success requires the status to equal SUCCESS exactly, including case.
                        if (body.getStatus() != null && body.getStatus().equals("SUCCESS")) {
                            String tag = TAG;
                            // The access token is stored with its expiry. If a non-empty refresh
                            // token came with it, the refresh token is stored and the auth type is
                            // set to OAUTH_LOGIN_WITH_PASSWORD.
                            if (body.getAccessToken() != null) {
                                ConfigManager.getInstance().setAccessToken(body.getAccessToken(), body.getExpiresIn());
                                if (body.getRefreshToken() != null && !body.getRefreshToken().isEmpty()) {
                                    ConfigManager.getInstance().storeEncryptedCredentials(body.getRefreshToken());
                                    FlowData.getInstance().setAuthType("OAUTH_LOGIN_WITH_PASSWORD");
                                }
                            }
                            // A non-empty refresh token is stored even when no access token came,
                            // so with both present it is stored twice.
                            if (body.getRefreshToken() != null && body.getRefreshToken().length() > 0) {
                                String tag1 = TAG;
                                body.getRefreshToken();
                                ConfigManager.getInstance().storeEncryptedCredentials(body.getRefreshToken());
                            }
                            // The LOGIN event is queued, then createIntent hands the flow to
                            // IntentCreateCallback.
                            CampaignManager.getInstance().queueCampaignEvent(
                                    "LOGIN", "", "");
                            IntentManager.getInstance().createIntent();

                        } else {
                            String tag = TAG;
                            EventBus.getInstance().dispatch(
                                    new BusEvent(30,
                                            R.string.vco_common_error_somethingWentWrong));
                        }
                    }

                    @Override
                    public final void onFailure(
                            ApiResponse<UpdateTermsAndConditionResponse> errorResponse) {
                        super.onFailure(errorResponse);
                        ResponseStatus errorResponseStatus = errorResponse
                                .getErrorDetails();
                        // Status 408, 404 or anything above 500 shows the discardChangesTitle
                        // string. A status of exactly 500, any other status, or no details at all
                        // gives the generic error. For example, 503 takes the first branch and 500
                        // the second.
                        if (errorResponseStatus != null
                                && (errorResponseStatus.getStatus() == 408
										|| errorResponseStatus.getStatus() == 404 || errorResponseStatus
                                        .getStatus() > 500)) {
                            EventBus.getInstance().dispatch(
                                    new BusEvent(30,
                                            R.string.vco_common_alert_discardChangesTitle));

                        } else {
                            EventBus.getInstance().dispatch(
                                    new BusEvent(30,
                                            R.string.vco_common_error_somethingWentWrong));
                        }
                    }
                });
    }

    /**
     * Displays the cookie policy fragment
     *
     */
    public static void showAgreementScreen() {
        // Nothing is shown when no activity exists.
        CookiePolicyFragment fragment = CookiePolicyFragment.newInstance();
        if (VisaActivity.getInstance() != null) {
            VisaActivity.getInstance().showFragment(fragment, true, false);
        }

    }
}
