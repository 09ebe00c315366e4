/*
 * Sends the three SMS verification requests for this checkout step and routes each result back to
 * the view. Every method builds a request stamped with the session key and locale from the
 * DataManager. The call runs on the io scheduler, and its result is delivered on the ui scheduler.
 * Each subscription is added to the shared CompositeDisposable so it can be disposed with the
 * rest. Success goes to one view callback per request, and failure takes the same error path in
 * all three methods.
 */
package au.com.pelriro.ui.controller.checkout.ourpay;

import au.com.pelriro.data.DataManager;
import au.com.pelriro.data.network.model.ourpayverificationcodeconfirm.VerificationCodeConfirmRequest;
import au.com.pelriro.data.network.model.ourpayverificationnormalizephone.VerificationNormalizePhoneRequest;
import au.com.pelriro.ui.base.BasePresenter;
import au.com.pelriro.utils.rx.SchedulerProvider;

import com.androidnetworking.error.ANError;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import javax.inject.Inject;

public class OurpaySMSVerificationPresenter<V extends OurpaySMSVerificationMvpView>
    extends BasePresenter<V> implements OurpaySMSVerificationMvpPresenter<V> {

  @Inject
  public OurpaySMSVerificationPresenter(
      DataManager dataManager,
      SchedulerProvider schedulerProvider,
      CompositeDisposable compositeDisposable) {
    super(dataManager, schedulerProvider, compositeDisposable);
  }

  @Override
  public void normalizePhone(String phoneNumber) {
    VerificationNormalizePhoneRequest requestBody = new VerificationNormalizePhoneRequest();
    requestBody.setSessionKey(getDataManager().getSessionKey());
    requestBody.setLocale(getDataManager().getLocale());
    requestBody.setPhoneNumber(phoneNumber);

    // The view shows loading before the request starts; the error handler below hides progress
    // again.
    getMvpView().showLoading();

    getCompositeDisposable().add(this.getDataManager().normalizeVerificationPhone(requestBody)
        .subscribeOn(getSchedulerProvider().io())
        .observeOn(getSchedulerProvider().ui())
        .subscribe(verificationNormalizePhoneResponseBody -> getMvpView().onPhoneNormalized(verificationNormalizePhoneResponseBody),
            new Consumer<Throwable>() {
              @Override
              public void accept(@NonNull Throwable throwable) throws Exception {
                // Errors are reported only while a view is attached: progress is hidden, the
                // throwable's message is shown, and for an ANError from the network layer
                // handleApiError is also called.
                if (isViewAttached()) {
                  getMvpView().hideProgress();
                  getMvpView().showErrorMessage(throwable.getMessage());
                  if (throwable instanceof ANError) {
                    ANError anError = (ANError) throwable;
                    handleApiError(anError);
                  }
                }
              }
            }));
  }

  @Override
  public void resendVerificationCode(String phoneExtension, String phone, String countryCode) {
    String completePhone = "+" + countryCode + phone;
    VerificationNormalizePhoneRequest requestBody = new VerificationNormalizePhoneRequest();
    requestBody.setSessionKey(getDataManager().getSessionKey());
    requestBody.setLocale(getDataManager().getLocale());
    requestBody.setPhoneNumber(completePhone);
    requestBody.setCountryCode(phoneExtension);

    // Uses requestNormalizedVerificationPhone, not normalizeVerificationPhone, with the same
    // request type, and reports success through onResendCodeSuccess.
    getCompositeDisposable().add(getDataManager().requestNormalizedVerificationPhone(requestBody)
        .subscribeOn(getSchedulerProvider().io())
        .observeOn(getSchedulerProvider().ui())
        .subscribe(responseBody -> getMvpView().onResendCodeSuccess(responseBody),
            new Consumer<Throwable>() {
              @Override
              public void accept(@NonNull Throwable throwable) throws Exception {
                if (isViewAttached()) {
                  getMvpView().hideProgress();
                  getMvpView().showErrorMessage(throwable.getMessage());
                  if (throwable instanceof ANError) {
                    ANError anError = (ANError) throwable;
                    handleApiError(anError);
                  }
                }
              }
            }));

  }

  @Override
  public void confirmVerificationCode(String phone, String countryCode, String verificationCode) {
    VerificationCodeConfirmRequest requestBody = new VerificationCodeConfirmRequest();
    requestBody.setSessionKey(getDataManager().getSessionKey());
    requestBody.setLocale(getDataManager().getLocale());
    // Same composition as the resend path: countryCode "61" and phone "412345678" give
    // "+61412345678"; a null part is formatted as the text "null".
    requestBody.setPhoneNumber(String.format("+%s%s", countryCode, phone));
    requestBody.setVerificationCode(verificationCode);

    getCompositeDisposable().add(getDataManager().confirmVerificationCode(requestBody)
        .subscribeOn(getSchedulerProvider().io())
        .observeOn(getSchedulerProvider().ui())
        .subscribe(responseBody -> getMvpView().onCodeConfirmed(responseBody),
            new Consumer<Throwable>() {
              @Override
              public void accept(@NonNull Throwable throwable) throws Exception {
                if (isViewAttached()) {
                  getMvpView().hideProgress();
                  getMvpView().showErrorMessage(throwable.getMessage());
                  if (throwable instanceof ANError) {
                    ANError anError = (ANError) throwable;
                    handleApiError(anError);
                  }
                }
              }
            }));
  }

  /**
   * Returns the DataManager's country id unchanged as the country code.
   */
  @Override public String getCountryCode() {
    return getDataManager().getCountryId();
  }
}
