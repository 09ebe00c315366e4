/*
 * Declares what the delivery options screen asks of its presenter: loading delivery service
 * packages, choosing a delivery option from prepared parameters, and going back.
 */
package au.com.pelriro.ui.controller.checkout.deliveryoptions;

import au.com.pelriro.data.network.model.checkout.SetDeliveryOption;
import au.com.pelriro.ui.base.MvpPresenter;
import au.com.pelriro.ui.base.MvpView;

/**
 * Presenter interface to communicate between View and DataManager.
 */
public interface DeliveryOptionsMvpPresenter<V extends MvpView> extends MvpPresenter<V> {

  void setDeliveryOption(SetDeliveryOption.OptionParameters optionParameters);

  void loadDeliveryServicePackages();

  void goBack();

}
