/*
 * Declares the callbacks a presenter uses to drive the delivery options screen: showing fetched
 * packages, moving back, and passing on the order after a change.
 */
package au.com.pelriro.ui.controller.checkout.deliveryoptions;

import au.com.pelriro.data.network.model.checkout.GetCurrentOrder;
import au.com.pelriro.data.network.model.checkout.GetDeliveryServicePackageDetails;
import au.com.pelriro.ui.base.MvpView;

import java.util.List;

public interface DeliveryOptionsMvpView extends MvpView {

  void showDeliveryOptions(List<GetDeliveryServicePackageDetails.ResponseValue.Value> deliveryOptions);

  void navigateBack();

  void onOrderUpdated(GetCurrentOrder.ResponseValue responseValue);
}
