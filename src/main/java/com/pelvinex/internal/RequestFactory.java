/*
 * Static builders, one per API call, each returning a finished ApiRequest. Each one sets a
 * relative URL, the HTTP method, headers read from ConfigManager at call time, the body and the
 * response type. Most also set numbered path parameters, and BaseResponseHandler reads parameter 2
 * as the analytics category. Builders for third-party hosts set a dispatcher from ClientProvider,
 * so ClientProvider.initialize must have run before they are called.
 */
package com.pelvinex.internal;

import android.support.v4.util.ArrayMap;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation;
import com.pelvinex.checkout.vco.model.walletservices.external.common.BaseResponse;
import com.pelvinex.checkout.vco.model.walletservices.external.common.ResponseStatus;
import com.pelvinex.checkout.vco.request.arm.RenewAccessTokenRequest;
import com.pelvinex.checkout.vco.request.walletservice.AddressCreateRequest;
import com.pelvinex.checkout.vco.request.walletservice.IntentCreateRequest;
import com.pelvinex.checkout.vco.response.GooglePlacesAutocompleteResponse;
import com.pelvinex.checkout.vco.response.arm.LoginResponse;
import com.pelvinex.checkout.vco.response.walletservice.AddressCreateResponse;
import com.pelvinex.checkout.vco.response.walletservice.IntentCreateResponse;

import org.json.JSONObject;

/**
 * The New Relic annotation matches the JSONObjectInstrumentation call in createActivityRequest.
 */
@Instrumented
public final class RequestFactory {

    /**
     * Form-encoded sign-in POST that sends the current v-token and the session id. It is tracked
     * under "User Sign-In", and path parameter 4 carries ErrorMessages.LOGIN.
     */
    public static ApiRequest createOAuthTokenRequest(ArrayMap<String, String> params) {
        ApiRequest.Builder builder = new ApiRequest.Builder();

        String actionName = "User Sign-In";
        builder.setUrl("/apps/vxo-mobile/oauth2/token")
                .setMethod(HttpMethod.POST)
                .addHeader("content-type", "application/x-www-form-urlencoded;charset=UTF-8")
                .addHeader("X-CORRELATION-ID", ConfigManager.getInstance().getCorrelationId())
                .addHeader("v-token",ConfigManager.getInstance().getAuthToken())
                .addHeader("dfpSessionId", ConfigManager.getInstance().getThmId())
                .setFormBody(params)
                .setResponseType(LoginResponse.class)
                .addPathParam(2,actionName.toString())
                .addPathParam(3,"true")
                .addPathParam(4, ErrorMessages.LOGIN);
        return builder.build();
    }
    /**
     * Same endpoint as createOAuthTokenRequest, but it sends a deviceID header instead of the
     * v-token. The device id is read from PreferenceStore, with "" when nothing is stored. This
     * builder sets no path parameter 4.
     */
    public static ApiRequest createOAuthLoginRequest(ArrayMap<String, String> params) {
        ApiRequest.Builder builder = new ApiRequest.Builder();

        String actionName = "User Sign-In";
        builder.setUrl("/apps/vxo-mobile/oauth2/token")
                .setMethod(HttpMethod.POST)
                .addHeader("content-type", "application/x-www-form-urlencoded;charset=UTF-8")
                .addHeader("X-CORRELATION-ID", ConfigManager.getInstance().getCorrelationId())
                .addHeader("dfpSessionId", ConfigManager.getInstance().getThmId())
                .addHeader("deviceID", PreferenceStore.getInstance().getString("vco_deviceId", ""))
                .setFormBody(params)
                .setResponseType(LoginResponse.class)
                .addPathParam(2,actionName.toString())
                .addPathParam(3,"false");
        return builder.build();
    }

    /**
     * JSON POST to the renewal endpoint with the stored access token as a Bearer header. It has no
     * analytics category, so BaseResponseHandler tracks nothing for it.
     */
    public static ApiRequest createRenewTokenRequest(RenewAccessTokenRequest renewAccessTokenRequest) {
        ApiRequest.Builder builder = new ApiRequest.Builder();
        builder.setUrl("/apps/vxo-mobile/oauth2/token/renewal")
                .setMethod(HttpMethod.POST)
                .addHeader("content-type", "application/json; charset=UTF-8")
                .addHeader("X-CORRELATION-ID", ConfigManager.getInstance().getCorrelationId())
                .addHeader("dfpSessionId", ConfigManager.getInstance().getThmId())
                .addHeader("Authorization", "Bearer " + ConfigManager.getInstance().getAccessToken())
                .setJsonBody(renewAccessTokenRequest)
                .setResponseType(LoginResponse.class)
                .addPathParam(3,"false");
        return builder.build();
    }

    public static ApiRequest createAddressRequest(AddressCreateRequest addressRequest, String rateLimitedFlag, String wsApikey) {
        ApiRequest.Builder builder = new ApiRequest.Builder();
        // The profile's API key goes into the query string as is. For example, key "abc" gives
        // "/wallet-services-web/account/ARMGUID/address?apikey=abc".
        builder.setUrl(String.format("/wallet-services-web/account/ARMGUID/address?apikey=%s", ConfigManager.getInstance().getProfile().getApiKey()))
                .setMethod(HttpMethod.POST)
                .addHeader("X-CORRELATION-ID", ConfigManager.getInstance().getCorrelationId())
                .addHeader("content-type", "application/json; charset=UTF-8")
                .addHeader("Accept", "application/json")
                .addHeader("X-THMID", ConfigManager.getInstance().getThmId())
                .addHeader("RATE_LIMITED_HDR", rateLimitedFlag)
                .setJsonBody(addressRequest)
                .setResponseType(AddressCreateResponse.class)
                .addPathParam(2,wsApikey)
                .addPathParam(3,"true")
                .addPathParam(4, ErrorMessages.ADD_ADDRESS);
        return builder.build();
    }

    /**
     * Same as createAddressRequest, but a PUT with addressId in the path. For example, id "7" and
     * key "abc" give ".../address/7?apikey=abc".
     */
    public static ApiRequest updateAddressRequest(AddressCreateRequest addressRequest, String rateLimitedFlag, String addressId, String wsApikey) {
        ApiRequest.Builder builder = new ApiRequest.Builder();
        builder.setUrl(String.format("/wallet-services-web/account/ARMGUID/address/%s?apikey=%s", addressId, ConfigManager.getInstance().getProfile().getApiKey()))
                .setMethod(HttpMethod.PUT)
                .addHeader("X-CORRELATION-ID", ConfigManager.getInstance().getCorrelationId())
                .addHeader("content-type", "application/json; charset=UTF-8")
                .addHeader("Accept", "application/json")
                .addHeader("X-THMID", ConfigManager.getInstance().getThmId())
                .addHeader("RATE_LIMITED_HDR", rateLimitedFlag)
                .setJsonBody(addressRequest)
                .setResponseType(AddressCreateResponse.class)
                .addPathParam(2,wsApikey)
                .addPathParam(3,"true")
                .addPathParam(4, ErrorMessages.ADD_ADDRESS);
        return builder.build();
    }

    /**
     * Intent creation sends no rate-limit header and sets no category, so BaseResponseHandler
     * records no success or failure for it.
     */
    public static ApiRequest createIntentRequest(IntentCreateRequest intentRequest) {
        ApiRequest.Builder builder = new ApiRequest.Builder();
        builder.setUrl(String.format("/wallet-services-web/xo/account/ARMGUID/intent?apikey=%s", ConfigManager.getInstance().getProfile().getApiKey()))
                .setMethod(HttpMethod.POST)
                .addHeader("X-CORRELATION-ID", ConfigManager.getInstance().getCorrelationId())
                .addHeader("content-type", "application/json; charset=UTF-8")
                .addHeader("Accept", "application/json")
                .addHeader("X-THMID", ConfigManager.getInstance().getThmId())
                .setJsonBody(intentRequest)
                .setResponseType(IntentCreateResponse.class)
                .addPathParam(3,"false");
        return builder.build();
    }

    /**
     * DELETE of the payment instrument named in the path. It is tracked as "Delete Card Action",
     * and it is the only builder here that sets path parameter 5 to "true".
     */
    public static ApiRequest deletePaymentInstrumentRequest(String paymentId) {
        ApiRequest.Builder builder = new ApiRequest.Builder();
        String actionName = "Delete Card Action";
        builder.setUrl(String.format("/wallet-services-web/pi/account/ARMGUID/paymentinstrument/%s?apikey=%s", paymentId, ConfigManager.getInstance().getProfile().getApiKey()))
                .setMethod(HttpMethod.DELETE)
                .addHeader("X-CORRELATION-ID", ConfigManager.getInstance().getCorrelationId())
                .addHeader("content-type", "application/json; charset=UTF-8")
                .addHeader("Accept", "application/json")
                .addHeader("X-THMID", ConfigManager.getInstance().getThmId())
                .setResponseType(BaseResponse.class)
                .addPathParam(2,actionName.toString())
                .addPathParam(5,"true");
        return builder.build();
    }

    /**
     * The JSON string is sent as the raw body with caching off. Its URL is on
     * NetworkErrorHandler's excluded list, so a failure shows no dialog.
     */
    public static ApiRequest createLogEventRequest(String jsonRequest) {
        ApiRequest.Builder builder = new ApiRequest.Builder();
        builder.setUrl("/logging/logEvent")
                .setMethod(HttpMethod.POST)
                .addHeader("X-CORRELATION-ID", ConfigManager.getInstance().getCorrelationId())
                .addHeader("content-type", "application/json; charset=UTF-8")
                .setBody(jsonRequest)
                .disableCache()
                .setResponseType(ResponseStatus.class);
        return builder.build();
    }

    /**
     * Runs on the Maps client, so the path is appended to that host's base URL. With the default
     * host, the request goes to ".../maps/api/place/autocomplete/json?...".
     */
    public static ApiRequest createPlacesAutocompleteRequest(String apiKey, String input,
                                                             String types, String componentRestrictions, String language) {
        ApiRequest.Builder builder = new ApiRequest.Builder();
        // apiKey, input, types and language are URL-encoded. componentRestrictions is inserted
        // unchanged, so the caller must pass it already encoded.
        String path = String.format("/place/autocomplete/json?key=%s&input=%s&types=%s&components=%s&language=%s",
                CheckoutUtils.urlEncode(apiKey),
                CheckoutUtils.urlEncode(input),
                CheckoutUtils.urlEncode(types),
                componentRestrictions,
                CheckoutUtils.urlEncode(language));
        builder.setUrl(path)
                .setMethod(HttpMethod.GET)
                .addHeader("Accept", "application/json")
                .setResponseType(GooglePlacesAutocompleteResponse.class)
                .setDispatcher(ClientProvider.getInstance().getMapsClient());

        return builder.build();
    }

    /**
     * Form-encoded POST to the analytics host with caching off and up to 3 retries. "/collect" is
     * an excluded path, so failures show no dialog.
     */
    public static ApiRequest createCollectRequest(String body) {
        return new ApiRequest.Builder().setUrl("/collect")
                .setMethod(HttpMethod.POST)
                .setBody(body)
                .disableCache()
                .setRetryCount(3)
                .addHeader("content-type", "application/x-www-form-urlencoded;charset=UTF-8")
                .setDispatcher(ClientProvider.getInstance().getAnalyticsClient())
                .build();
    }

    /**
     * pixelID is put straight into the Graph path. For example, "123" gives "/v2.8/123/activities"
     * on the Facebook client.
     */
    public static ApiRequest createActivityRequest(JSONObject body, String pixelID) {
        return new ApiRequest.Builder().setUrl("/v2.8/" + pixelID + "/activities")
                .setMethod(HttpMethod.POST)
                .addHeader("Accept", "application/json")
                .addHeader("content-type", "application/json; charset=UTF-8")
                .setBody((body instanceof JSONObject) ? JSONObjectInstrumentation.toString(body) : body.toString())
                .setDispatcher(ClientProvider.getInstance().getFacebookClient())
                .disableCache()
                .build();
    }

}
