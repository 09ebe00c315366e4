/*
 * Signs a user in against an OAuth-style token service and steers the checkout flow by the result.
 * The public entry points (password, stored credentials, refresh token, renewal) all go through
 * the private login, which builds the grant parameters, picks a request from RequestFactory and
 * handles the reply in one callback. That callback stores tokens through ConfigManager, records
 * the auth type in FlowData, and then either drives CheckoutFlow or dispatches an error BusEvent.
 * A login that returns a challenge continues through requestOtpChallenge and then
 * validateTwoFactorOtp. State shared across calls is the lazily created singleton, the newTerms
 * list filled by responses that ask for terms acceptance, and signinMode.
 */
package com.pelvinex.internal;

import android.content.Context;
import android.support.v4.util.ArrayMap;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.pelvinex.checkout.R;
import com.pelvinex.checkout.VisaActivity;
import com.pelvinex.checkout.vco.model.walletservices.external.common.IntentChannel;
import com.pelvinex.checkout.vco.model.walletservices.external.common.WalletOwnerType;
import com.pelvinex.checkout.vco.request.arm.RenewAccessTokenRequest;
import com.pelvinex.checkout.vco.response.ErrorResponse;
import com.pelvinex.checkout.vco.response.arm.LoginResponse;

import java.util.List;

@Instrumented
public class SignInManager extends BaseManager {

    private static final String TAG = SignInManager.class.getSimpleName();

    /**
     * Created on the first getInstance call. release nulls it, so the next getInstance builds a
     * fresh object with newTerms and signinMode back to null.
     */
    private static SignInManager instance;

    /**
     * Copied from a login or OTP response whose status is ACCEPT_NEW_TERMS and replaced on each
     * such response. It stays null until one arrives and is exposed through getNewTerms.
     */
    private List<TermsEntry> newTerms;
    /**
     * Set to "NORMAL_SIGNIN" only by signInWithExistingSession. It is public and this class never
     * reads it.
     */
    public String signinMode;

    public static SignInManager getInstance() {
        if (instance == null) {
            instance = new SignInManager();
        }
        return instance;

    }

    @Override
    public void release() {
        // Clears only the static reference. Any caller still holding the old instance keeps using
        // it.
        instance = null;
    }

    public List<TermsEntry> getNewTerms() {
        return newTerms;
    }

    /**
     * The fragment is built first but shown only when the activity singleton exists. With no
     * activity, the message is dropped without any event.
     */
    public static void showMessage(boolean reverseTransition, String message) {
        ManualSignInFragment manualSignInFragment =  ManualSignInFragment.newInstance(reverseTransition, message);
        VisaActivity activity = VisaActivity.getInstance();
        if(activity != null) {
            activity.showFragment(manualSignInFragment,false, true);
        }

    }

    /**
     * Resets only FlowData's started-flow and auth-type strings. Tokens held by ConfigManager are
     * not touched here.
     */
    public static void signOut() {
        FlowData.getInstance().setStartedFlow("NONE");
        FlowData.getInstance().setAuthType("UN_AUTHORIZED");
    }

    /**
     * Reached from login's LOGIN_SUCCESS branch when the auth type is not OAUTH_LOGIN_WITH_FP.
     * With no flow started it recreates the intent and sets mode 3. Otherwise it sends key input 4
     * to the flow already running.
     */
    public void signInWithExistingSession () {
        signinMode = "NORMAL_SIGNIN";
        if (FlowData.getInstance().getStartedFlow() == "NONE") {
            IntentManager.getInstance().recreateIntent();
            CheckoutFlow.getInstance().setMode(3);
        } else {
            CheckoutFlow.getInstance().onKeyInput(4);
        }
         AnalyticsTracker.setDimension(2, "EXISTING");
    }

    /**
     * Shows the welcome fragment in both branches with the second showFragment argument true. The
     * third argument is true only while ConfigManager is not yet initialized.
     */
    public static void showLoginPrompt() {
        WelcomeFragment welcomeFragment = WelcomeFragment.newInstance(false);
        if(ConfigManager.getInstance().isInitialized()) {
            VisaActivity activity = VisaActivity.getInstance();
            if(activity != null) {
                activity.showFragment(welcomeFragment, true, false);
            }
        } else {
            VisaActivity activity = VisaActivity.getInstance();
            if(activity != null) {
                activity.showFragment(welcomeFragment, true, true);
            }
        }
    }

    /**
     * Sign In user with existing stored credentials.
     *
     * */
    public static void signInWithStoredCredentials() {
        // FlowData must already hold user data. The stored username and password then take the
        // same PASSWORD grant path as signInWithPassword.
        Credentials credentials = FlowData.getInstance().getUserData();
        SignInManager signInManager = getInstance();
        String userName = credentials.getUserName();
        String password = credentials.getPassword();
        signInManager.login(GrantType.PASSWORD, userName, password);
    }

    public static void updateLoginState() {
        // The empty default means a missing preference counts as no remembered user. That case
        // picks mode 1, a stored name picks mode 2, and both send key input 4.
        String username = PreferenceStore.getInstance().getString("vco_rememberedUsername", "");
        if (TextUtils.isEmpty(username)) {
            CheckoutFlow.getInstance().setMode(1);
            CheckoutFlow.getInstance().onKeyInput(4);
        } else {
            CheckoutFlow.getInstance().setMode(2);
            CheckoutFlow.getInstance().onKeyInput(4);
        }

    }

    /**
     * Start login flow.
     */
    public void signInWithPassword(String userName, String password) {
        login(GrantType.PASSWORD, userName, password);
    }

    public void refreshToken(String refreshToken) {
        // The given refresh token travels in login's password slot under the remembered username.
        // A non-empty value is used as the credential; an empty one makes login fall back to
        // ConfigManager.loadRefreshToken.
        login(GrantType.REFRESH_TOKEN, PreferenceStore.getInstance().getString("vco_rememberedUsername", ""), refreshToken);
    }

    /**
     * Works in three stages: build params by grant type, build a callback that closes over
     * grantType and userName, then choose the request by grant type. The final else branch covers
     * both REFRESH_TOKEN and RENEWAL_ACCESS_TOKEN_WITH_REFRESH_TOKEN.
     */
    private void login (final GrantType grantType, final String userName, final String password) {
        ArrayMap<String, String> params = null;
        String refreshToken = PreferenceStore.getInstance().getString("vco_encrypted_refresh_token", "");
        if (grantType == GrantType.PASSWORD) {
            params = buildLoginParams(getContext(), userName, password, grantType, null);
            AnalyticsTracker.setDimension(20, "Username/Password");
        } else if (grantType == GrantType.RENEWAL_ACCESS_TOKEN) {
            params = buildLoginParams(getContext(), "", "", grantType, null);
            // For this grant the auth type is set to password before the request is sent, not only
            // in onSuccess.
            FlowData.getInstance().setAuthType("OAUTH_LOGIN_WITH_PASSWORD");
        } else {
            AnalyticsTracker.setDimension(20, "Touch ID");
            // Example: refreshToken("abc") uses "abc", while renewAccessToken passes null, so the
            // token loaded from ConfigManager is used. When both are empty, login dispatches
            // sign-in failure event 4 and returns before any request is made.
            String credential = TextUtils.isEmpty(password) ? ConfigManager.getInstance().loadRefreshToken() : password;
            if (TextUtils.isEmpty(credential)) {
                EventBus.getInstance().dispatch(new BusEvent(4, new ErrorResult(0, R.string.vco_common_error_generic, R.string.vco_common_alert_signinFailureTitle, "SIGNIN_FAILURE")));
                return;
            }
            refreshToken = credential;
            // Username and password are null here, so buildLoginParams sends only grant_type,
            // context, refresh_token and deviceInfo.
            params = buildLoginParams(getContext(), null, null, grantType, refreshToken);
        }

        ResponseCallback<LoginResponse> responseCallback = new ResponseCallback<LoginResponse>() {
            @Override
            public void onSuccess(ApiResponse<LoginResponse> apiResponse) {
                super.onSuccess(apiResponse);
                // The auth token is cleared before the new access token and expiry are stored from
                // the response.
                ConfigManager.getInstance().setAuthToken(null);
                LoginResponse resp = apiResponse.getBody();
                // PASSWORD and RENEWAL_ACCESS_TOKEN record OAUTH_LOGIN_WITH_PASSWORD, and the two
                // refresh-token grants record OAUTH_LOGIN_WITH_FP. That value later chooses the
                // LOGIN_SUCCESS branch below and the grant that renewAccessToken uses.
                if (grantType == GrantType.PASSWORD || grantType == GrantType.RENEWAL_ACCESS_TOKEN) {
                    FlowData.getInstance().setAuthType("OAUTH_LOGIN_WITH_PASSWORD");
                } else {
                    FlowData.getInstance().setAuthType("OAUTH_LOGIN_WITH_FP");
                }
                ConfigManager.getInstance().setAccessToken(resp.access_token, resp.expires_in);
                PreferenceStore.getInstance().putString("vco_deviceId", resp.deviceID);

                // The stored encrypted refresh token is replaced only by a non-empty one. A null
                // or empty value keeps the previously stored token.
                if (resp.refresh_token != null && resp.refresh_token.length() > 0) {
                    ConfigManager.getInstance().storeEncryptedCredentials(resp.refresh_token);
                }

                // Renewals stop once tokens are stored, with no session start, analytics or flow
                // change. A renewal therefore never moves the visible flow.
                if(grantType == GrantType.RENEWAL_ACCESS_TOKEN || grantType == GrantType.RENEWAL_ACCESS_TOKEN_WITH_REFRESH_TOKEN) {
                    return;
                }
                // startSession gets the userName passed into login. For the REFRESH_TOKEN grant
                // that is the remembered username read in refreshToken.
                ConfigManager.getInstance().startSession(userName);

                AnalyticsTracker.getInstance().trackSuccess("Sign In");
                FlowData.getInstance();
                if (resp.getStatus() != null) {
                    // Dimension 44 receives the MD5 hex of the userName, and only when the
                    // response carries a status.
                    AnalyticsTracker.setDimension(44, CheckoutUtils.md5Hex(userName));

                    // LOGIN_SUCCESS continues the sign-in and CHALLENGE enables the challenge flow
                    // with key input 38. ACCEPT_NEW_TERMS stores the terms before key input 26.
                    // Any other status dispatches the generic sign-in failure event 4.
                    switch(resp.getStatus()) {
                    case LOGIN_SUCCESS:
                        // OAUTH_LOGIN_WITH_FP was set just above for refresh-token grants. Those
                        // dispatch event 43 instead of re-entering the flow through
                        // signInWithExistingSession.
                        if (FlowData.getInstance().getAuthType().equals("OAUTH_LOGIN_WITH_FP")) {
                            EventBus.getInstance().dispatch(new BusEvent(43));
                        } else {
                            signInWithExistingSession();
                        }
                        CampaignManager.getInstance().queueCampaignEvent("LOGIN", "", "");
                        break;
                    case CHALLENGE:
                        FlowData.getInstance().enableChallengeFlow();
                        CheckoutFlow.getInstance().setMode(3);
                        CheckoutFlow.getInstance().onKeyInput(38);
                        AnalyticsTracker.getInstance().trackButtonClick("Receive verification code");
                        break;

                    case ACCEPT_NEW_TERMS:
                        // Assigned before key input 26 so that whatever handles that input can
                        // already read getNewTerms.
                        newTerms = resp.getTncEntryInfo();
                        CheckoutFlow.getInstance().setMode(3);
                        CheckoutFlow.getInstance().onKeyInput(26);
                        break;
                        default:
                            EventBus.getInstance().dispatch(new BusEvent(4,  new ErrorResult(0, R.string.vco_common_error_generic, R.string.vco_common_alert_signinFailureTitle, "SIGNIN_FAILURE")));
                            break;
                    }

                } else {
                    EventBus.getInstance().dispatch(new BusEvent(4,  new ErrorResult(0, R.string.vco_common_error_generic, R.string.vco_common_alert_signinFailureTitle, "SIGNIN_FAILURE")));
                }
            }

            @Override
            public void onFailure(ApiResponse<LoginResponse> errorResponse) {
                super.onFailure(errorResponse);
                // Renewal failures end here, with no error event.
                if(grantType == GrantType.RENEWAL_ACCESS_TOKEN || grantType == GrantType.RENEWAL_ACCESS_TOKEN_WITH_REFRESH_TOKEN) {
                    return;
                }

                ErrorResult errorResult = null;
                ErrorResponse errorResp = errorResponse.getError();
                if (errorResp != null) {

                    String response = null;
                    // Only the location field of the first detail is used as the error code.
                    if (errorResp.getDetails() != null && errorResp.getDetails().size() > 0) {
                        response = errorResp.getDetails().get(0).location;
                    }

                    // A known code maps to a message resource, a title resource and a category
                    // string. An unknown non-blank code gives "UNKNOWN", and a blank code or a
                    // missing error body gives "SIGNIN_FAILURE". The comparison ignores case, so
                    // "vmg-00215" matches the first branch.
                    if (!CheckoutUtils.isBlank(response)) {
                        if ("VMG-00215".equalsIgnoreCase(response)) {
                            errorResult = new ErrorResult(0, R.string.vco_common_error_signinLoginFailed, R.string.vco_login_label_forgot_pwd_ques, "SIGNIN_FAILURE");
                        } else if ("VMG-00216".equalsIgnoreCase(response)) {
                            errorResult = new ErrorResult(0, R.string.vco_login_label_forgot_pwd_info, R.string.vco_login_label_forgot_pwd_ques, "SIGNIN_FAILURE");
                        } else if ("VMG-00201".equalsIgnoreCase(response)) {
                            errorResult = new ErrorResult(0, R.string.vco_login_label_reset_pwd_info, R.string.vco_login_label_reset_your_pwd, "ACCOUNT_LOCKED_TEMP");
                        } else if ("VMG-00202".equalsIgnoreCase(response)) {
                            errorResult = new ErrorResult(0, R.string.vco_login_label_cust_support_help, R.string.vco_login_label_reset_your_pwd, "ACCOUNT_LOCKED_PERM");
                        } else if ("VMG-00203".equalsIgnoreCase(response)) {
                            errorResult = new ErrorResult(0, R.string.vco_login_label_cust_support_help, R.string.vco_login_label_contact_cust_support, "ACCOUNT_LOCKED_PERM");
                        } else if ("VMG-00204".equalsIgnoreCase(response)) {
                            errorResult = new ErrorResult(0, R.string.vco_login_label_cust_support_help, R.string.vco_login_label_contact_cust_support, "ACCOUNT_LOCKED_PERM");
                        } else if ("VMG-00205".equalsIgnoreCase(response)) {
                            errorResult = new ErrorResult(0, R.string.vco_login_label_cust_support_help, R.string.vco_login_label_contact_cust_support, "ACCOUNT_LOCKED_PERM");
                        } else if ("VMG-00209".equalsIgnoreCase(response)) {
                            errorResult = new ErrorResult(0, R.string.vco_login_label_device_lock, R.string.vco_login_label_device_lock,  "ACCOUNT_LOCKED_PERM");
                        } else if ("VMG-00299".equalsIgnoreCase(response)) {
                            errorResult = new ErrorResult(0, R.string.vco_common_error_generic, R.string.vco_login_label_contact_cust_support, "ACCOUNT_LOCKED_PERM");
                        }  else {
                            errorResult = new ErrorResult(0, R.string.vco_common_error_generic, R.string.vco_common_alert_signinFailureTitle, "UNKNOWN");
                        }
                    } else {
                        errorResult = new ErrorResult(0, R.string.vco_common_error_generic, R.string.vco_common_alert_signinFailureTitle, "SIGNIN_FAILURE");
                    }

                } else {
                            errorResult = new ErrorResult(0, R.string.vco_common_error_generic, R.string.vco_common_alert_signinFailureTitle, "SIGNIN_FAILURE");
                }
                // Each non-renewal failure dispatches exactly one event 4 carrying the chosen
                // ErrorResult.
                EventBus.getInstance().dispatch(new BusEvent(4, errorResult));
            }
        };

        // Both refresh-token grants go to the OAuth login request and RENEWAL_ACCESS_TOKEN goes to
        // the renew-token request. PASSWORD takes the final else and goes to the OAuth token
        // request.
        if ((grantType == GrantType.REFRESH_TOKEN || grantType == GrantType.RENEWAL_ACCESS_TOKEN_WITH_REFRESH_TOKEN)) {
            RequestFactory.createOAuthLoginRequest(params).execute(responseCallback);
        } else if(grantType == GrantType.RENEWAL_ACCESS_TOKEN) {
            RenewAccessTokenRequest request = buildRenewAccessTokenRequest();
            RequestFactory.createRenewTokenRequest(request).execute(responseCallback);
        } else {
            RequestFactory.createOAuthTokenRequest(params).execute(responseCallback);
        }
    }

    /**
     * Example: a refresh-token call passes null username and password, so the map ends with
     * grant_type, context, refresh_token and deviceInfo. A password call instead has grant_type,
     * username, password, context and deviceInfo.
     */
    private static ArrayMap<String, String> buildLoginParams(Context context, String userName, String password, GrantType grantType, String  refreshToken) {
        ArrayMap<String, String> postParams = new ArrayMap<String, String>();

        // The sent value is whatever GrantType.toString returns, so renaming an enum constant
        // changes what the server receives unless toString is overridden.
        postParams.put("grant_type", grantType.toString());

        if (!CheckoutUtils.isBlank(userName)) {
            postParams.put("username", userName);
        }
        // Blank values are left out entirely rather than sent as empty fields.
        if (!CheckoutUtils.isBlank(password)) {
            postParams.put("password", password);
        }

        TrackingEvent trackingEvent = new TrackingEvent();
        trackingEvent.setContext(EventContext.LOGIN);
        trackingEvent.setSubContext(EventSubContext.MOBILE_SDK);
        trackingEvent.setChannel(IntentChannel.MobileSdk);
        trackingEvent.setEventSource(WalletOwnerType.LightboxTW);
        trackingEvent.setEventSubType(ContextAction.Touch);
        // The context JSON carries the fixed LOGIN, MOBILE_SDK and Touch values plus the id from
        // ConfigManager.getThmId.
        trackingEvent.setDfpSessionId(ConfigManager.getInstance().getThmId());
        Gson dataGson = new Gson();
        postParams.put("context", dataGson.toJson(trackingEvent));

        if(!TextUtils.isEmpty(refreshToken)) {
            postParams.put("refresh_token", refreshToken);
        }

        DeviceInfo deviceInfo = new DeviceInfo(context);
        String deviceInfoString = dataGson.toJson(deviceInfo);
        postParams.put("deviceInfo", deviceInfoString);
        return postParams;
    }




    /**
     * The renewal body carries only the grant type and the device info JSON, with no username,
     * password or refresh token.
     */
    private static RenewAccessTokenRequest buildRenewAccessTokenRequest() {
        RenewAccessTokenRequest renewAccessTokenRequest = new RenewAccessTokenRequest();
        renewAccessTokenRequest.setGrantType(GrantType.RENEWAL_ACCESS_TOKEN);
        Gson gson = new Gson();
        DeviceInfo deviceInfo = new DeviceInfo(getContext());
        String deviceInfoString = gson.toJson(deviceInfo).toString();
        renewAccessTokenRequest.setDeviceInfo(deviceInfoString);
        return  renewAccessTokenRequest;
    }


    /**
     * FlowData's auth type must not be null here, since equals is called on it. After signOut it
     * is "UN_AUTHORIZED", which leads to the plain RENEWAL_ACCESS_TOKEN grant.
     */
    public void renewAccessToken() {
        if (FlowData.getInstance().getAuthType().equals("OAUTH_LOGIN_WITH_FP")) {
            login(GrantType.RENEWAL_ACCESS_TOKEN_WITH_REFRESH_TOKEN, null, null);
        } else {
            login(GrantType.RENEWAL_ACCESS_TOKEN, null, null);
        }
    }

    /**
     * Asks the server to deliver a one-time code by email, using the access token stored when
     * login returned CHALLENGE as the bearer. otpAction becomes the form's 2faContextKey.
     */
    public void requestOtpChallenge(final boolean reInitLoginFlow, String otpAction) {
        FlowData.getInstance().getLocaleSettings();
        ArrayMap<String, String> params = new ArrayMap<String, String>();

        Gson dataGson = new Gson();
        params.put("grant_type", "two_factor_auth_challenge");
        params.put("2faType", "OTP_SHORT");
        params.put("2faContextKey", otpAction);
        params.put("deliveryType", "EMAIL");
        TrackingEvent trackingEvent =  createBaseConfig(EventContext.LOGIN, null);
        trackingEvent.setEventSubType(ContextAction.OTPAttempt);
        String trackingString  = dataGson.toJson(trackingEvent);
        params.put("context", trackingString);


        ApiRequest<TokenResponse> login = new ApiRequest.Builder<TokenResponse>()
                .setUrl("/apps/vxo-mobile/oauth2/token/2fa/challenge")
                .setMethod(HttpMethod.POST)
                .addHeader("content-type", "application/x-www-form-urlencoded;charset=UTF-8")
                .addHeader("X-CORRELATION-ID", ConfigManager.getInstance().getCorrelationId())
                .addHeader("X-THMID", ConfigManager.getInstance().getThmId())
                .addHeader("Authorization", "Bearer " + ConfigManager.getInstance().getAccessToken())
                .setFormBody(params)
                .setResponseType(TokenResponse.class)
                .addPathParam(3, "false")
                .addPathParam(2, "Generate Login Challenge OTP Action".toString())
                .addPathParam(4, ErrorMessages.GENERATE_OTP)
                .build();
        login.execute(new ResponseCallback<TokenResponse>() {

            @Override
            public void onSuccess(ApiResponse<TokenResponse> resp) {
                super.onSuccess(resp);
                TokenResponse response = resp.getBody();
                if (response != null) {
                    // Only status 201 counts as success, so a 200 with a body still dispatches
                    // generic error event 31. On success the returned access token replaces the
                    // stored one, and validateTwoFactorOtp later sends it as its bearer.
                    if(resp.getStatusCode() == 201) {
                        ConfigManager.getInstance().setAccessToken(response.getAccessToken(), response.getExpiresIn());
                        EventBus.getInstance().dispatch(new BusEvent(50, ErrorMessages.getMessageResId(resp)));
                        // reInitLoginFlow chooses key input 4 over 14 after event 50 has carried
                        // the message resource.
                        if (reInitLoginFlow) {
                            CheckoutFlow.getInstance().onKeyInput(4);
                        } else {
                            CheckoutFlow.getInstance().onKeyInput(14);
                        }
                    } else {
                        EventBus.getInstance().dispatch(new BusEvent(31, R.string.vco_common_error_generic));
                    }
                } else {
                    EventBus.getInstance().dispatch(new BusEvent(31, R.string.vco_common_error_generic));
                }
            }

            @Override
            public void onFailure(ApiResponse<TokenResponse> error) {
                super.onFailure(error);
                // A failure without error details dispatches nothing. With details, event 31
                // always goes out.
                if (error.getError() != null && error.getError().getDetails() != null && error.getError().getDetails().size() > 0) {
                        String code = error.getError().getDetails().get(0).location;
                        EventBus.getInstance().dispatch(new BusEvent(31, ErrorMessages.getMessageResId(error)));
                        // For these three codes the message id is put in ErrorStore before key
                        // input 23, so the handler of that input can read it.
                        if ("VMG-00208".equalsIgnoreCase(code)|| "VMG-00209".equalsIgnoreCase(code) || "VMG-00289".equalsIgnoreCase(code) ) {
                            ErrorStore.getInstance().setErrorMessageId(ErrorMessages.getMessageResId(error));
                            CheckoutFlow.getInstance().onKeyInput(23);
                        }
                }
            }
        });

    }

    /**
     * Sends the code as a JSON body, with otpAction placed in the email ID field. The bearer is
     * the access token stored by requestOtpChallenge's success.
     */
    public void validateTwoFactorOtp(String otpCode, String otpAction) {

        OtpRequest params = new OtpRequest();
        params.setGrantType("two_factor_auth");
        params.setOtp(otpCode);
        params.setOTPType("OTP_SHORT");
        params.setEmailID(otpAction);
        TrackingEvent trackingEvent = createBaseConfig(EventContext.LOGIN, null);
        trackingEvent.setEventSubType(ContextAction.OTPValidate);
        params.setContext(trackingEvent);

        ApiRequest<TokenResponse> login = new ApiRequest.Builder<TokenResponse>()
                .setUrl("/apps/vxo-mobile/oauth2/token/2fa")
                .setMethod(HttpMethod.POST)
                .addHeader("X-CORRELATION-ID", ConfigManager.getInstance().getCorrelationId())
                .addHeader("Accept", "application/json")
                .addHeader("content-type", "application/json; charset=UTF-8")
                .addHeader("X-THMID", ConfigManager.getInstance().getThmId())
                .addHeader("Authorization","Bearer " + ConfigManager.getInstance().getAccessToken())
                .setJsonBody(params)
                .setResponseType(TokenResponse.class)
                .addPathParam(2, "Generate Login Challenge OTP Action".toString())
                .addPathParam(3, "true")
                .addPathParam(4, ErrorMessages.VERIFY_OTP)
                .build();
        login.execute(new ResponseCallback<TokenResponse>() {
            @Override
            public void onSuccess(ApiResponse<TokenResponse> responseApiResponse) {
                super.onSuccess(responseApiResponse);
                TokenResponse response = responseApiResponse.getBody();
                if (response != null) {
                    ConfigManager.getInstance().setAccessToken(response.getAccessToken(), response.getExpiresIn());

                    // A non-empty refresh token is stored and the auth type set to password, so a
                    // later renewAccessToken takes the plain RENEWAL_ACCESS_TOKEN path.
                    if (response.getRefreshToken() != null && response.getRefreshToken().length() > 0) {
                        ConfigManager.getInstance().storeEncryptedCredentials(response.getRefreshToken());
                        FlowData.getInstance().setAuthType("OAUTH_LOGIN_WITH_PASSWORD");
                    }

                    // The challenge status arrives as a string and is compared with enum names. A
                    // null status, or any status other than ACCEPT_NEW_TERMS or FAILURE, is
                    // treated as a passed challenge, which sets mode 3 and then creates the intent
                    // or sends key input 4.
                    if (response.getChallengeStatus() != null && response.getChallengeStatus().equals(TokenResponse.ChallengeStatus.ACCEPT_NEW_TERMS.toString())) {
                        newTerms = response.getTncEntryInfo();
                        CheckoutFlow.getInstance().onKeyInput(26);
                    } else  if (response.getChallengeStatus() != null && response.getChallengeStatus().equals(TokenResponse.ChallengeStatus.FAILURE.toString())) {
                        String errorCode = response.getChallengeFailureReason();
                        // These codes mirror the onFailure mapping below, so a FAILURE status in a
                        // success body and an error response act alike. A FAILURE with any other
                        // code does nothing.
                        if ("VMG-00208".equalsIgnoreCase(errorCode) || "VMG-00209".equalsIgnoreCase(errorCode)) {
                            ErrorStore.getInstance().setErrorMessageId(ErrorMessages.getMessageResId(responseApiResponse));
                            CheckoutFlow.getInstance().onKeyInput(23);
                            EventBus.getInstance().dispatch(new BusEvent(31, ErrorMessages.getMessageResId(responseApiResponse)));
                        } else if ("VMG-00214".equalsIgnoreCase(errorCode)) {
                            EventBus.getInstance().dispatch(new BusEvent(31, ErrorMessages.getMessageResId(responseApiResponse)));
                        } else if ("VMG-00218".equalsIgnoreCase(errorCode)) {
                            CheckoutFlow.getInstance().onKeyInput(15);
                            EventBus.getInstance().dispatch(new BusEvent(31, ErrorMessages.getMessageResId(responseApiResponse)));
                        }
                    } else {
                        CheckoutFlow.getInstance().setMode(3);
                        if (FlowData.getInstance().getStartedFlow() == "NONE") {
                            IntentManager.getInstance().createIntent();
                        } else {
                            CheckoutFlow.getInstance().onKeyInput(4);
                        }
                    }
                } else {
                    EventBus.getInstance().dispatch(new BusEvent(31, R.string.vco_common_error_generic));
                }
            }

            @Override
            public void onFailure(ApiResponse<TokenResponse> error) {
                super.onFailure(error);
                // Failures without error details carry no code to act on
                if (error.getError() == null || error.getError().getDetails() == null || error.getError().getDetails().isEmpty()) {
                    return;
                }

                // Codes other than the three listed here are ignored. This differs from
                // requestOtpChallenge, which always dispatches event 31 when details exist.
                String code = error.getError().getDetails().get(0).location;
                if ("VMG-00208".equalsIgnoreCase(code) || "VMG-00209".equalsIgnoreCase(code)) {
                    ErrorStore.getInstance().setErrorMessageId(ErrorMessages.getMessageResId(error));
                    CheckoutFlow.getInstance().onKeyInput(23);
                    EventBus.getInstance().dispatch(new BusEvent(31, ErrorMessages.getMessageResId(error)));
                } else if ("VMG-00214".equalsIgnoreCase(code)) {
                    EventBus.getInstance().dispatch(new BusEvent(31, ErrorMessages.getMessageResId(error)));
                } else if ("VMG-00218".equalsIgnoreCase(code)) {
                    CheckoutFlow.getInstance().onKeyInput(15);
                    EventBus.getInstance().dispatch(new BusEvent(31, ErrorMessages.getMessageResId(error)));
                }
            }
        });
    }

}
