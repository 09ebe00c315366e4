/*
 * Handles the reply to the enrollment post made by AccountManager.createAccount. On success it
 * signs the new user in with the credentials that were submitted; on failure it dispatches an
 * error event whose message is resolved from the response.
 */
package com.pelvinex.internal;

import com.pelvinex.checkout.vco.model.walletservices.external.common.AcceptanceStatus;
import com.pelvinex.checkout.vco.model.walletservices.external.common.AddressProfile;
import com.pelvinex.checkout.vco.model.walletservices.external.common.PaymentInstrument;
import com.pelvinex.checkout.vco.model.walletservices.external.common.PaymentInstrumentCreateData;
import com.pelvinex.checkout.vco.request.arm.EnrollUserRequest;
import com.pelvinex.checkout.vco.response.arm.EnrollUserResponse;

final class EnrollUserCallback extends ResponseCallback<EnrollUserResponse> {
   private AccountManager accountManager;
   /**
    * The request that was posted; its user supplies the email address and password used for
    * sign-in and for the analytics dimension.
    */
   private EnrollUserRequest enrollRequest;

   EnrollUserCallback(AccountManager accountManager, EnrollUserRequest enrollRequest) {
      this.accountManager = accountManager;
      this.enrollRequest = enrollRequest;
   }

   @Override
   public final void onSuccess(ApiResponse<EnrollUserResponse> response) {
      super.onSuccess(response);
      String tag = AccountManager.TAG;
      this.enrollRequest.getVuser();
      AnalyticsTracker.getInstance().trackCustomAppEvent("VCO Android - Enrollment Complete");
      ActivityTracker.getInstance().reportActivity(AccountManager.getContext(), "vco-m004");
      ConfigManager.getInstance().setInitialized(true);
      // Resets the same FlowData fields, in the same order, as the NOTPRESENT branch of the user
      // name lookup.
      FlowData flowData = FlowData.getInstance();
      flowData.setSignUpFlow(false);
      flowData.setNewBillingAddressId(null);
      flowData.setNewPaymentInstrument(null);
      flowData.setNewAddressBackup(null);
      flowData.setBABackup(null);
      flowData.setScrollToNewlyAddedPI(false, null);
      flowData.setScrollToNewlyAddedAddress(false, null);
      flowData.setScrollToNewlyAddedAddressForPIFlow(false, null);
      // Credentials come from the request, not the response. For a phone sign-up, the email
      // address is the FlowData username that createAccount copied in.
      Credentials creds = new Credentials(this.enrollRequest.getVuser().getEmailAddress(), this.enrollRequest.getVuser().getPassword());
      creds.markNewUser();
      FlowData.getInstance().setUserData(creds);
      FlowData.getInstance().setStartedFlow("REVIEW_CONTINUE");
      FlowData.getInstance().setSignUpFlow(false);
      // Signs in with the values just stored in FlowData, which match the request's email and
      // password.
      SignInManager.getInstance().signInWithPassword(FlowData.getInstance().getUserData().getUserName(), FlowData.getInstance().getUserData().getPassword());
      CampaignManager.getInstance().queueCampaignEvent("ENROLLMENT", "", "");
      AnalyticsTracker.getInstance();
      // The email address is passed through md5Hex before it is set as dimension 44.
      AnalyticsTracker.setDimension(44, CheckoutUtils.md5Hex(this.enrollRequest.getVuser().getEmailAddress()));
   }

   @Override
   public final void onFailure(ApiResponse<EnrollUserResponse> response) {
      super.onFailure(response);
      EventBus.getInstance().dispatch(new BusEvent(12, ErrorMessages.getMessageResId(response)));
   }
}
