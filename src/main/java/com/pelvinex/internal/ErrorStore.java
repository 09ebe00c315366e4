/*
 * Drives the forgot-password and one-time-code screens and the password requests behind them. The
 * show methods record a user id and push a fragment, configured through a Bundle, onto the
 * activity singleton when it exists; otherwise nothing is shown. verifyPasswordToken,
 * requestPasswordReset and resetPassword post to the consumer API and turn the results into
 * CheckoutFlow key inputs or EventBus events. errorMessageId is the state shared between calls.
 * Failure callbacks or setErrorMessageId store it before the flow moves on, and
 * showForgotPasswordError later reads whatever was stored last.
 */
package com.pelvinex.internal;

import android.os.Bundle;
import android.support.annotation.IdRes;
import android.text.TextUtils;

import com.pelvinex.checkout.R;
import com.pelvinex.checkout.VisaActivity;
import com.pelvinex.checkout.vco.model.walletservices.external.common.ResponseStatus;
import com.pelvinex.checkout.vco.request.arm.CreateNewPasswordRequest;
import com.pelvinex.checkout.vco.request.arm.UserLostPasswordRequest;
import com.pelvinex.checkout.vco.response.arm.LoginResponse;
import com.pelvinex.checkout.vco.response.arm.UserLostPasswordResponse;

public final class ErrorStore extends BaseManager {
   private static ErrorStore instance;
   /**
    * Holds the last error message resource stored by a failure callback or by the setter. It stays
    * 0 until one of them runs.
    */
   @IdRes
   private int errorMessageId;
   /**
    * Written by every show method; volatile makes each write visible to other threads that read
    * it.
    */
   private volatile String userId;

   /**
    * Creates the shared instance lazily on first use and returns the same object afterwards.
    */
   public static ErrorStore getInstance() {
      if(instance == null) {
         instance = new ErrorStore();
      }

      return instance;
   }

   /**
    * userId is stored and passed to the fragment along with the sign-in flag. The field is updated
    * even when no activity is present to show the fragment.
    */
   public final void showSignIn(String userId, boolean isSignInModel) {
      this.userId = userId;
      ForgotPasswordFragment forgotPassword1Fragment = new ForgotPasswordFragment();
      Bundle args = new Bundle();
      args.putString("userId", userId);
      args.putBoolean("isSignInModel", isSignInModel);
      forgotPassword1Fragment.setArguments(args);
      if(VisaActivity.getInstance() != null) {
         VisaActivity.getInstance().showFragment(forgotPassword1Fragment, true, true);
      }

   }

   public final void showResendConfirmation(boolean showResendConfirmation) {
      // Reads the id that a successful requestPasswordReset stored in FlowData, so it is set only
      // after that call has succeeded.
      this.userId = FlowData.getInstance().getCurrentOTPUserId();
      Bundle args = new Bundle();
      VerifyOtpFragment newOTPFragment = new VerifyOtpFragment();
      args.putString("userId", this.userId);
      args.putBoolean("showResendConfirmation", showResendConfirmation);
      newOTPFragment.setArguments(args);
      if(VisaActivity.getInstance() != null) {
         VisaActivity.getInstance().showFragment(newOTPFragment, true, true);
      }

   }

   /**
    * The isResend argument is passed under the isForgotPassword key. The fragment is shown with
    * false as the third argument, unlike the other two screens.
    */
   public final void showForgotPassword(boolean isResend) {
      this.userId = FlowData.getInstance().getCurrentOTPUserId();
      OtpResendFragment fragment = new OtpResendFragment();
      Bundle args = new Bundle();
      args.putBoolean("isForgotPassword", isResend);
      args.putString("userId", this.userId);
      fragment.setArguments(args);
      if(VisaActivity.getInstance() != null) {
         VisaActivity.getInstance().showFragment(fragment, true, false);
      }

   }

   /**
    * Sends the user name and activation token with a forgot-password context marked as a verify
    * step. On success, the same user name is used to start the session.
    */
   public final void verifyPasswordToken(final String userName, String activationToken) {
      final SessionData sessionData = new SessionData();
      sessionData.setUserName(userName);
      sessionData.setActivationToken(activationToken);
      TrackingEvent event = this.createBaseConfig(EventContext.FORGOT_PASSWORD, ConfigManager.getInstance().getProfile().getApiKey());
      event.setEventSubType(ContextAction.Verify);
      sessionData.setContext(event);
      ApiRequest.Builder apiRequestBuilder = new ApiRequest.Builder();
      apiRequestBuilder.setUrl("/consumer-api/v1/account/forgotPassword/verifyToken").setMethod(HttpMethod.POST).addHeader("X-CORRELATION-ID", ConfigManager.getInstance().getCorrelationId()).addHeader("content-type", "application/json; charset=UTF-8").addHeader("Accept", "application/json").addHeader("X-THMID", ConfigManager.getInstance().getThmId()).addHeader("x-sdk-version", "5.5.2").setJsonBody(sessionData).setResponseType(LoginResponse.class).addPathParam(1, "Forgot Password".toString()).addPathParam(3, "true").addPathParam(4, ErrorMessages.FORGOT_PASSWORD);
      ErrorStore errorStore = this;
      apiRequestBuilder.build().execute(new ResponseCallback<LoginResponse>() {
         @Override
         public final void onFailure(ApiResponse<LoginResponse> response) {
            super.onFailure(response);
            ResponseStatus errorDetails = response.getErrorDetails();
            // Failures are split by error code. VMG-00218 advances the flow with key 15. VMG-00299
            // first stores the resolved message for showForgotPasswordError, then advances with
            // key 23. Any other failure, including one with no details, dispatches event 27.
            if(errorDetails != null && !TextUtils.isEmpty(errorDetails.getCode()) && errorDetails.getCode().equals("VMG-00218")) {
               CheckoutFlow.getInstance().onKeyInput(15);
            } else if(errorDetails != null && !TextUtils.isEmpty(errorDetails.getCode()) && errorDetails.getCode().equals("VMG-00299")) {
               errorStore.errorMessageId = ErrorMessages.getMessageResId(response);
               CheckoutFlow.getInstance().onKeyInput(23);
            } else {
               EventBus.getInstance().dispatch(new BusEvent(27, ErrorMessages.getMessageResId(response)));
            }

         }

         @Override
         public final void onSuccess(ApiResponse<LoginResponse> response) {
            super.onSuccess(response);
            LoginResponse lr = response.getBody();
            // Only an explicit SUCCESS status counts; a null body or null status falls to the
            // generic error result.
            if(lr != null && lr.getStatus() != null && lr.getStatus() == UserStatus.SUCCESS) {
               // The access token is cleared before the flow advances and before the session is
               // started for the verified user name.
               ConfigManager.getInstance().clearAccessToken();
               CheckoutFlow.getInstance().onKeyInput(4);
               ConfigManager.getInstance().startSession(userName);
            } else {
               EventBus.getInstance().dispatch(new BusEvent(4, new ErrorResult(R.string.vco_common_error_generic, 0, 0, "UNKNOWN")));
            }

         }
      });
   }

   /**
    * userId is sent as the user name in the request. isResend changes only the success path.
    */
   public final void requestPasswordReset(final String userId, final boolean isResend) {
      UserLostPasswordRequest resetRequest = new UserLostPasswordRequest();
      resetRequest.setUserName(userId);
      resetRequest.setSessionId(ConfigManager.getInstance().getThmId());
      TrackingEvent event = this.createBaseConfig(EventContext.FORGOT_PASSWORD, ConfigManager.getInstance().getProfile().getApiKey());
      event.setEventSubType(ContextAction.Password);
      resetRequest.setContext(event);
      ApiRequest.Builder apiRequestBuilder = new ApiRequest.Builder();
      apiRequestBuilder.setUrl("/consumer-api/v1/lostPassword").setMethod(HttpMethod.POST).addHeader("X-CORRELATION-ID", ConfigManager.getInstance().getCorrelationId()).addHeader("content-type", "application/json; charset=UTF-8").addHeader("Accept", "application/json").addHeader("X-THMID", ConfigManager.getInstance().getThmId()).addHeader("x-sdk-version", "5.5.2").setJsonBody(resetRequest).setResponseType(UserLostPasswordResponse.class).addPathParam(3, "false").addPathParam(4, ErrorMessages.LOST_PASSWORD);
      ErrorStore errorStore = this;
      apiRequestBuilder.build().execute(new ResponseCallback<UserLostPasswordResponse>() {
         @Override
         public final void onFailure(ApiResponse<UserLostPasswordResponse> response) {
            super.onFailure(response);
            ResponseStatus errorDetails = response.getErrorDetails();
            // Event 28 is dispatched for every failure. Codes VMG-00299 and VMG-00201 also store
            // the message and then advance the flow with key 23, after the event.
            EventBus.getInstance().dispatch(new BusEvent(28, ErrorMessages.getMessageResId(response)));
            if(errorDetails != null && ("VMG-00299".equals(errorDetails.getCode()) || "VMG-00201".equals(errorDetails.getCode()))) {
               errorStore.errorMessageId = ErrorMessages.getMessageResId(response);
               CheckoutFlow.getInstance().onKeyInput(23);
            }

         }

         @Override
         public final void onSuccess(ApiResponse<UserLostPasswordResponse> response) {
            super.onSuccess(response);
            // Stored here so that later showResendConfirmation and showForgotPassword calls read
            // this id.
            FlowData.getInstance().setCurrentOTPUserId(userId);
            EventBus.getInstance().dispatch(new BusEvent(49, ErrorMessages.getMessageResId(response)));
            // A resend only dispatches event 49; a first request also advances the flow with key
            // 14.
            if(!isResend) {
               CheckoutFlow.getInstance().onKeyInput(14);
            }

         }
      });
   }

   /**
    * Shows whichever message id was stored last, or 0 if none was ever stored.
    */
   public final void showForgotPasswordError() {
      Bundle args = new Bundle();
      ErrorFragment fragment = new ErrorFragment();
      args.putBoolean("isForgotPassword", true);
      args.putInt("errorMessage", this.errorMessageId);
      fragment.setArguments(args);
      if(VisaActivity.getInstance() != null) {
         VisaActivity.getInstance().showFragment(fragment, true, false);
      }

   }

   /**
    * The request carries only the new password. userName and password are used again only on a
    * SUCCESS reply, to update the FlowData user and credentials.
    */
   public final void resetPassword(final String userName, final String password) {
      CreateNewPasswordRequest resetRequest = new CreateNewPasswordRequest();
      resetRequest.setNewPassword(password);
      ApiRequest.Builder apiRequestBuilder = new ApiRequest.Builder();
      apiRequestBuilder.setUrl("/consumer-api/v1/account/ARMGUID/resetPassword").setMethod(HttpMethod.POST).addHeader("X-CORRELATION-ID", ConfigManager.getInstance().getCorrelationId()).addHeader("content-type", "application/json; charset=UTF-8").addHeader("Accept", "application/json").addHeader("X-THMID", ConfigManager.getInstance().getThmId()).setJsonBody(resetRequest).setResponseType(LoginResponse.class).addPathParam(2, "Password Reset Action".toString()).addPathParam(3, "true").addPathParam(4, ErrorMessages.RESET_PASSWORD);
      ErrorStore errorStore = this;
      apiRequestBuilder.build().execute(new ResponseCallback<LoginResponse>() {
         @Override
         public final void onFailure(ApiResponse<LoginResponse> response) {
            super.onFailure(response);
            EventBus.getInstance().dispatch(new BusEvent(29, ErrorMessages.getMessageResId(response)));
         }

         @Override
         public final void onSuccess(ApiResponse<LoginResponse> response) {
            super.onSuccess(response);
            // Set before the status is checked, so it holds even when the status is null or not
            // SUCCESS.
            FlowData.getInstance().setPasswordChanged(true);
            LoginResponse lr = response.getBody();
            // A null status ends here; any status other than SUCCESS falls to the empty default
            // branch.
            if(lr.getStatus() == null) {
               return;
            }
            switch(lr.getStatus()) {
            case SUCCESS:
               FlowData.getInstance().getVmeUser().setUsername(userName);
               Credentials credentials = new Credentials(userName, password);
               FlowData.getInstance().setUserData(credentials);
               CheckoutFlow.getInstance().onKeyInput(4);
               AnalyticsTracker.getInstance();
               // As after enrollment, the user name is passed through md5Hex before it is set as
               // dimension 44.
               AnalyticsTracker.setDimension(44, CheckoutUtils.md5Hex(userName));
               break;
            default:
               break;
            }
         }
      });
   }

   /**
    * Lets other code store the message that showForgotPasswordError will show next.
    */
   public final void setErrorMessageId(@IdRes int errorMessageId) {
      this.errorMessageId = errorMessageId;
   }
}
