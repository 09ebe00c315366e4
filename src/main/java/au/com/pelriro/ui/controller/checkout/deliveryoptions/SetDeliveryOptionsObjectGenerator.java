/*
 * Declares a builder of delivery option parameters from a supplier SKU and a market flag.
 */
package au.com.pelriro.ui.controller.checkout.deliveryoptions;

import au.com.pelriro.data.network.model.checkout.SetDeliveryOption;

public interface SetDeliveryOptionsObjectGenerator {

  SetDeliveryOption.OptionParameters createOptionParameters(String supplierSku, boolean isAbsoluteMarket);
}
