/*
 * Operations the SMS verification screen asks of its presenter: normalising a phone number,
 * resending or confirming a verification code, and reading the stored country code.
 */
package au.com.pelriro.ui.controller.checkout.ourpay;

import au.com.pelriro.ui.base.MvpPresenter;

public interface OurpaySMSVerificationMvpPresenter<V extends OurpaySMSVerificationMvpView>
    extends MvpPresenter<V> {

  void normalizePhone(String phone);

  void resendVerificationCode(String countryCode, String phone, String extension);

  void confirmVerificationCode(String phone, String extension, String verificationCode);

  String getCountryCode();
}
