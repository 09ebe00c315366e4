/*
 * Actions a view can ask of its address presenter: load the address list, apply one address by its
 * id, and delete a given address item.
 */
package au.com.pelriro.ui.controller.address.viewaddress;

import au.com.pelriro.data.network.model.address.AddressesItem;
import au.com.pelriro.ui.base.MvpPresenter;
import au.com.pelriro.ui.base.MvpView;

public interface ViewAddressMvpPresenter<V extends MvpView> extends MvpPresenter<V> {
    void deleteAddress(AddressesItem deliveryAddress);
    void applyAddress(String deliveryAddressID);
    void loadAddresses();
}
