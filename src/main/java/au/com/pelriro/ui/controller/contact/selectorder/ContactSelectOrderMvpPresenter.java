/*
 * Declares the presenter actions for the select-order screen: fetching the contact orders and
 * showing one chosen order.
 */
package au.com.pelriro.ui.controller.contact.selectorder;

import au.com.pelriro.data.network.model.contactorder.ContactOrderList;
import au.com.pelriro.ui.base.MvpPresenter;

public interface ContactSelectOrderMvpPresenter<V extends ContactSelectOrderMvpView> extends MvpPresenter<V> {
    void loadContactOrders();
    void showContactOrder(ContactOrderList model);
}
