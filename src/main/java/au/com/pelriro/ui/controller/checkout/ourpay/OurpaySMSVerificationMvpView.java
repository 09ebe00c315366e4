/*
 * Callbacks the presenter invokes on the SMS verification screen: a loading call before a request
 * and one result method each for normalize, resend and confirm, each receiving that call's
 * response body.
 */
package au.com.pelriro.ui.controller.checkout.ourpay;

import au.com.pelriro.data.network.model.ourpayverificationcodeconfirm.VerificationCodeConfirmResponseBody;
import au.com.pelriro.data.network.model.ourpayverificationnormalizephone.VerificationNormalizePhoneResponseBody;
import au.com.pelriro.ui.base.MvpView;

public interface OurpaySMSVerificationMvpView extends MvpView  {

  void showLoading();

  void onPhoneNormalized(VerificationNormalizePhoneResponseBody responseBody);

  void onCodeConfirmed(VerificationCodeConfirmResponseBody responseBody);

  void onResendCodeSuccess(VerificationNormalizePhoneResponseBody responseBody);
}
