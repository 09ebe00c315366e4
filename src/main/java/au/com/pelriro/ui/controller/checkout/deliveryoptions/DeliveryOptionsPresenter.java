/*
 * Fetches delivery service packages and sends a chosen delivery option through the DataManager,
 * then passes the results to the view. Each request carries the session key and locale from the
 * DataManager and runs through the base presenter's subscribe with an AppApiCallback. A result
 * reaches the view only when it reports both success and validity, and otherwise nothing here
 * calls the view.
 */
package au.com.pelriro.ui.controller.checkout.deliveryoptions;

import au.com.pelriro.data.DataManager;
import au.com.pelriro.data.network.AppApiCallback;
import au.com.pelriro.data.network.model.checkout.GetCurrentOrder;
import au.com.pelriro.data.network.model.checkout.GetDeliveryServicePackageDetails;
import au.com.pelriro.data.network.model.checkout.SetDeliveryOption;
import au.com.pelriro.ui.base.BasePresenter;
import au.com.pelriro.utils.rx.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

public class DeliveryOptionsPresenter<V extends DeliveryOptionsMvpView> extends BasePresenter<V>
    implements DeliveryOptionsMvpPresenter<V> {

  @Inject
  public DeliveryOptionsPresenter(DataManager mDataManager,
      SchedulerProvider mSchedulerProvider,
      CompositeDisposable mCompositeDisposable) {
    super(mDataManager, mSchedulerProvider, mCompositeDisposable);
  }

  @Override
  public void loadDeliveryServicePackages() {
    subscribe(getDataManager().getDeliveryServicePackageDetails(new GetDeliveryServicePackageDetails.RequestValue(getDataManager().getSessionKey(), getDataManager().getLocale())),
        new AppApiCallback() {
          @Override
          public void onSuccess(Object response) {
            super.onSuccess(response);

            // The cast expects this request to yield a
            // GetDeliveryServicePackageDetails.ResponseValue, and any other type throws
            // ClassCastException.
            GetDeliveryServicePackageDetails.ResponseValue responseValue = (GetDeliveryServicePackageDetails.ResponseValue) response;

            // Both checks must pass, so a successful but invalid result shows no options.
            if (responseValue.getResult().isSuccess() && responseValue.getResult().isValid()) {
              getMvpView().showDeliveryOptions(responseValue.getResult().getDeliveryServicePackages());
            }
          }
        });
  }

  @Override
  public void setDeliveryOption(SetDeliveryOption.OptionParameters optionParameters) {
    SetDeliveryOption setDeliveryOption = new SetDeliveryOption();
    setDeliveryOption.setSessionKey(getDataManager().getSessionKey());
    setDeliveryOption.setLocale(getDataManager().getLocale());
    setDeliveryOption.setOptionParameters(optionParameters);
    setDeliveryOption.setOptionType(0);

    // The view shows its progress while the request runs. Only a successful, valid response is
    // followed by onOrderUpdated.
    getMvpView().showProgress();

    subscribe(getDataManager().setDeliveryOption(setDeliveryOption),
        new AppApiCallback() {
          @Override
          public void onSuccess(Object response) {
            super.onSuccess(response);

            // The response to setting an option is read as the current order, which then goes to
            // the view whole.
            GetCurrentOrder.ResponseValue responseValue = (GetCurrentOrder.ResponseValue) response;
            if (responseValue.getResult().isSuccess() && responseValue.getResult().isValid()) {
              getMvpView().onOrderUpdated(responseValue);
            }
          }
        });
  }

  @Override
  public void goBack() {
    // Navigation is left to the view, and the presenter does no work of its own before it.
    getMvpView().navigateBack();
  }

}
