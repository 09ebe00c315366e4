/*
 * Callbacks through which the presenter reports address results: the loaded list, a successful
 * apply, a delete result paired with the deleted item, and a failed delete.
 */
package au.com.pelriro.ui.controller.address.viewaddress;

import au.com.pelriro.data.network.model.address.AddressesItem;
import au.com.pelriro.data.network.model.address.DeleteUserAddress;
import au.com.pelriro.data.network.model.address.GetAddresses;
import au.com.pelriro.ui.base.MvpView;

public interface ViewAddressMvpView extends MvpView {
    void onAddressesLoaded(GetAddresses.ResponseValue addresses);
    void onAddressApplied();

    void onAddressDeleted(DeleteUserAddress.ResponseValue result, AddressesItem deliveryAddress);


    void onDeleteFailed();
}
