/*
 * Creates consumer accounts and looks up user names against the remote consumer API, and drives
 * the checkout flow from the results. createAccount builds an enrollment request from its
 * arguments and the user held in FlowData. It then fetches the terms and conditions for the
 * locale, adds the returned terms GUIDs to the request, and only then posts it, leaving the
 * outcome to EnrollUserCallback. lookUpUserName advances the flow at once when the name equals the
 * stored user token; otherwise it signs out, posts a lookup and acts on the returned status.
 * Network results arrive asynchronously in callbacks and are reported through EventBus events or
 * CheckoutFlow key inputs, never as return values.
 */
package com.pelvinex.internal;

import android.os.Build;
import android.text.TextUtils;

import com.pelvinex.checkout.R;
import com.pelvinex.checkout.vco.request.arm.EnrollUserRequest;
import com.pelvinex.checkout.vco.request.arm.UserNameLookUpRequest;
import com.pelvinex.checkout.vco.response.GetTermsAndConditionsResponse;
import com.pelvinex.checkout.vco.response.arm.EnrollUserResponse;
import com.pelvinex.checkout.vco.response.arm.UserNameLookUpResponse;
import com.pelvinex.checkout.vco.model.walletservices.external.common.AddressProfile;
import com.pelvinex.checkout.vco.model.walletservices.external.common.AcceptanceStatus;
import com.pelvinex.checkout.vco.model.walletservices.external.common.PaymentInstrument;
import com.pelvinex.checkout.vco.model.walletservices.external.common.PaymentInstrumentCreateData;

import java.util.ArrayList;
import java.util.List;

public class AccountManager extends BaseManager {
   private static AccountManager instance;
   /**
    * Package-visible so that EnrollUserCallback and the anonymous callbacks here can read it.
    */
   static final String TAG = AccountManager.class.getSimpleName();

   /**
    * Creates the shared instance lazily on the first call and returns that same object afterwards.
    */
   public static AccountManager getInstance() {
      if(instance == null) {
         instance = new AccountManager();
      }

      return instance;
   }

   /**
    * emailOrPhone is tried first as a phone number valid for regionInfo, then as an email address.
    * A phone number is stored together with the FlowData username as the email address. The
    * request is built only when the contact value, password, first name and last name are all
    * non-blank. taxId is optional and is skipped when empty. localeInfo is first dereferenced once
    * those checks pass.
    */
   public final void createAccount(String emailOrPhone, String password, String taxId, LocaleInfo localeInfo, RegionInfo regionInfo) {
      String firstName = FlowData.getInstance().getVmeUser().getFirstName();
      String lastName = FlowData.getInstance().getVmeUser().getLastName();
      String email = FlowData.getInstance().getVmeUser().getUsername();
      // Stays null unless every nested check below passes. That null is the one signal tested
      // afterwards, so a failure at any level ends in the same error event.
      EnrollUserRequest enrollRequest = null;
      EnrollUserRequest request = new EnrollUserRequest();
      AccountDetails account = new AccountDetails();
      if(!CheckoutUtils.isBlank(emailOrPhone)) {
         if(FieldValidator.validatePhoneNumber(emailOrPhone, regionInfo) == "NOERROR") {
            account.setPhoneNumber(emailOrPhone);
            account.setEmailAddress(email);
         } else if(FieldValidator.isValidEmail(emailOrPhone)) {
            account.setEmailAddress(emailOrPhone);
         } else {
            // Nulling the value makes the password check below fail, so input that is neither a
            // phone number nor an email address yields the error event.
            emailOrPhone = null;
         }

         if(emailOrPhone != null && !CheckoutUtils.isBlank(password)) {
            account.setPassword(password);
            if(!CheckoutUtils.isBlank(firstName)) {
               account.setFirstName(firstName);
               if(!CheckoutUtils.isBlank(lastName)) {
                  account.setLastName(lastName);
                  account.setCountryCode(localeInfo.getCountry().getCode());
                  // Joins the language and country codes; for example, "en" and "US" give "en-US".
                  // The country code alone goes into the country field.
                  account.setLanguageCode(localeInfo.getLanguage().getCode() + "-" + localeInfo.getCountry().getCode());
                  account.setRole(UserRole.CONSUMER);
                  if(!TextUtils.isEmpty(taxId)) {
                     account.setTaxId(taxId);
                  }

                  request.setVuser(account);
                  request.setSessionId(ConfigManager.getInstance().getThmId());
                  request.setRdsContext(this.createBaseConfig(EventContext.ENROLLMENT, ConfigManager.getInstance().getProfile().getApiKey()));
                  UserAgentInfo user = new UserAgentInfo();
                  user.setManufacturerName(Build.MANUFACTURER);
                  // The SDK level is appended with no separator, so API level 30 gives
                  // "ANDROID30".
                  user.setOsName("ANDROID" + Build.VERSION.SDK_INT);
                  user.setWebBrowserName("ANDROID");
                  request.setDevice(user);
                  enrollRequest = request;
               }
            }
         }
      }

      if(enrollRequest == null) {
         EventBus.getInstance().dispatch(new BusEvent(12, R.string.vco_common_error_somethingWentWrong));
         return;
      }

      // The numeric country code and the language code fill the two %s slots, so 840 and "en" give
      // a path ending in /country/840/language/en.
      int countryId = localeInfo.getCountry().getNumericCode();
      String language = localeInfo.getLanguage().getCode();
      ApiRequest.Builder apiRequestBuilder = new ApiRequest.Builder();
      apiRequestBuilder.setUrl(String.format("/consumer-api/v1/termsAndConditions/service/vme/country/%s/language/%s", Integer.valueOf(countryId), language)).setMethod(HttpMethod.GET).addHeader("X-CORRELATION-ID", ConfigManager.getInstance().getCorrelationId()).addHeader("content-type", "application/json; charset=UTF-8").addHeader("Accept", "application/json").setResponseType(GetTermsAndConditionsResponse.class).addPathParam(2, "Create Account Action".toString()).addPathParam(3, "true");
      AccountManager accountManager = this;
      // enrollRequest is assigned twice, so it is not effectively final and cannot be captured by
      // the anonymous callback. This final copy is captured instead, alongside the manager
      // reference that is handed to EnrollUserCallback.
      EnrollUserRequest finalEnrollRequest = enrollRequest;
      apiRequestBuilder.build().execute(new ResponseCallback<GetTermsAndConditionsResponse>() {
         @Override
         public final void onSuccess(ApiResponse<GetTermsAndConditionsResponse> response) {
            super.onSuccess(response);
            GetTermsAndConditionsResponse getResponse = response.getBody();
            // If the response lists no terms, nothing is added, and the enrollment is still posted
            // with no GUIDs appended.
            List guids = new ArrayList<>();
            // One SerializableGuid is created per returned terms entry, in response order.
            for(TermsEntry termsEntry : getResponse.getTC()) {
               SerializableGuid termsGuid = new SerializableGuid();
               termsGuid.setGuid(termsEntry.getGuid());
               guids.add(termsGuid);
            }

            if(finalEnrollRequest != null) {
               // Appends to the request's own list, so the body posted next carries the GUID of
               // every returned terms entry.
               finalEnrollRequest.getTermsGUIDs().addAll(guids);
            }

            ApiRequest.Builder apiRequestBuilder = new ApiRequest.Builder();
            // The enrollment is posted only from inside the terms success path, so it never starts
            // before the GUIDs are attached. The X-THMID header carries the same value already
            // placed in the request's session id.
            apiRequestBuilder.setUrl("/consumer-api/v1/account/ARMGUID").setMethod(HttpMethod.POST).addHeader("X-CORRELATION-ID", ConfigManager.getInstance().getCorrelationId()).addHeader("content-type", "application/json; charset=UTF-8").addHeader("Accept", "application/json").addHeader("X-THMID", ConfigManager.getInstance().getThmId()).setJsonBody(finalEnrollRequest).setResponseType(EnrollUserResponse.class).addPathParam(2, "Create Account Action".toString()).addPathParam(3, "true").addPathParam(4, ErrorMessages.CREATE_ACCOUNT);
            // The callback keeps the request so that, on success, it can sign in with the email
            // and password that were submitted.
            apiRequestBuilder.build().execute(new EnrollUserCallback(accountManager, finalEnrollRequest));
         }

         @Override
         public final void onFailure(ApiResponse<GetTermsAndConditionsResponse> response) {
            super.onFailure(response);
            // A terms failure reports the same generic error as a failed validation, and no
            // enrollment is posted.
            EventBus.getInstance().dispatch(new BusEvent(12, R.string.vco_common_error_somethingWentWrong));
         }
      });
   }

   /**
    * userName must not be null, since equals is called on it before any emptiness check. When it
    * matches the stored user token, no request is made. The config is marked initialized, and the
    * flow advances with one of two key inputs, chosen by whether the purchase requires enrollment.
    */
   public final void lookUpUserName(final String userName) {
      UserNameLookUpRequest userLookUpRequest = null;
      if(userName.equals(ConfigManager.getInstance().getUserToken())) {
         ConfigManager.getInstance().setInitialized(true);
         if(ConfigManager.getInstance().getPurchaseInfo().requiresEnrollment()) {
            CheckoutFlow.getInstance().onKeyInput(30);
         } else {
            CheckoutFlow.getInstance().onKeyInput(4);
         }
      } else {
         SignInManager.getInstance();
         // Any name that differs from the token signs the current user out before the lookup,
         // including an empty name.
         SignInManager.signOut();
         // For an empty name, the FlowData username is left as it is and setJsonBody receives
         // null, yet the lookup is still posted.
         if(!TextUtils.isEmpty(userName)) {
            FlowData.getInstance().getVmeUser().setUsername(userName);
            userLookUpRequest = new UserNameLookUpRequest();
            userLookUpRequest.setUserName(userName);
            userLookUpRequest.setContext(this.createBaseConfig(EventContext.PAY_ENROLL, null));
         }

         ApiRequest.Builder apiRequestBuilder = new ApiRequest.Builder();
         // The raw user name is also sent as the RATE_LIMITED_HDR header value. The profile's
         // merchant API key goes in a header, while the request context was built with a null key.
         apiRequestBuilder.setUrl("/consumer-api/v1/lookupUserName").setMethod(HttpMethod.POST).addHeader("X-CORRELATION-ID", ConfigManager.getInstance().getCorrelationId()).addHeader("content-type", "application/json; charset=UTF-8").addHeader("Accept", "application/json").addHeader("X-THMID", ConfigManager.getInstance().getThmId()).addHeader("RATE_LIMITED_HDR", userName).addHeader("X-MERCHANT-API-KEY", ConfigManager.getInstance().getProfile().getApiKey()).setJsonBody(userLookUpRequest).setResponseType(UserNameLookUpResponse.class).addPathParam(3, "true");
         AccountManager manager = this;
         apiRequestBuilder.build().execute(new ResponseCallback<UserNameLookUpResponse>() {
            @Override
            public final void onFailure(ApiResponse<UserNameLookUpResponse> response) {
               super.onFailure(response);
               EventBus.getInstance().dispatch(new BusEvent(44, R.string.vco_common_error_somethingWentWrong));
            }

            @Override
            public final void onSuccess(ApiResponse<UserNameLookUpResponse> response) {
               super.onSuccess(response);
               UserNameLookUpResponse nlr = response.getBody();
               // A missing or empty status dispatches the generic error with event 13. A status
               // matching none of the three cases below does nothing.
               if(!TextUtils.isEmpty(nlr.getLookupStatus())) {
                  String status;
                  try {
                     status = nlr.getLookupStatus();
                  } catch (IllegalArgumentException e) {
                     String tag = AccountManager.TAG;
                     nlr.getLookupStatus();
                     status = "USERNOTALLOWED";
                  }

                  switch(status) {
                     // The name is not registered. A session is started for it, analytics are
                     // flushed and reset, and pending add and scroll state in FlowData is cleared.
                     // Any user info on the existing intent is dropped, and the intent is
                     // recreated.
                     case "NOTPRESENT": {
                        String tag = AccountManager.TAG;
                        ConfigManager.getInstance().startSession(userName);
                        AnalyticsTracker.getInstance();
                        AnalyticsTracker.getInstance().flushAndReset();
                        ConfigManager.getInstance().setInitialized(true);
                        FlowData flowData = FlowData.getInstance();
                        // The sign-up flag is cleared here with the rest of the reset and set to
                        // true again just before recreateIntent, so that call always runs with it
                        // true.
                        flowData.setSignUpFlow(false);
                        flowData.setNewBillingAddressId(null);
                        flowData.setNewPaymentInstrument(null);
                        flowData.setNewAddressBackup(null);
                        flowData.setBABackup(null);
                        flowData.setScrollToNewlyAddedPI(false, null);
                        flowData.setScrollToNewlyAddedAddress(false, null);
                        flowData.setScrollToNewlyAddedAddressForPIFlow(false, null);
                        // Intent data may be absent, in which case there is no user info to clear.
                        if(FlowData.getInstance().getIntentData() != null) {
                           FlowData.getInstance().getIntentData().getIntentCreateResponse().setUserInfo(null);
                        }

                        FlowData.getInstance().setSignUpFlow(true);
                        IntentManager.getInstance().recreateIntent();
                        break;
                     }
                     // The name is already registered: the auth token is set to null and event 14
                     // is dispatched.
                     case "PRESENT": {
                        String tag = AccountManager.TAG;
                        ConfigManager.getInstance().setAuthToken(null);
                        EventBus.getInstance().dispatch(new BusEvent(14));
                        break;
                     }
                     case "USERNOTALLOWED": {
                        String tag = AccountManager.TAG;
                        // Stores the FlowData username under the remembered-username key before
                        // the enrollment error is reported; that username was set to userName
                        // before the lookup.
                        PreferenceStore.getInstance().putString("vco_rememberedUsername", FlowData.getInstance().getVmeUser().getUsername());
                        EventBus.getInstance().dispatch(new BusEvent(13, R.string.vco_common_error_enroll_generic));
                        break;
                     }
                     default:
                        break;
                  }
               } else {
                  String tag = AccountManager.TAG;
                  EventBus.getInstance().dispatch(new BusEvent(13, R.string.vco_common_error_somethingWentWrong));
               }
            }
         });
      }
   }
}
