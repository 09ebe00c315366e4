/*
 * Declares the presenter operations the sale-item details screen relies on. These are loading an
 * item by id, handling the loaded response, choosing a size and adding it to the basket, checking
 * whether adding is enabled, and sending an add-to-cart request.
 */
package au.com.pelriro.ui.controller.saleitemdetails;

import au.com.pelriro.data.network.model.saleitemdetails.AddToCartRequest;
import au.com.pelriro.data.network.model.saleitemdetails.GetSaleItemDetailsResponse;
import au.com.pelriro.ui.base.MvpPresenter;
import au.com.pelriro.ui.base.MvpView;

public interface SaleItemDetailsMvpPresenter<V extends MvpView> extends MvpPresenter<V> {

    void loadSaleItemDetails(String saleItemId);

    void handleSaleItemDetails(GetSaleItemDetailsResponse saleItemDetailsResponse);

    void selectSizeAndAddToBasket(String providerId, String sizeLabel);

    boolean isAddToCartEnabled();

    String getSaleItemId();

    void addToCart(AddToCartRequest body);
}
