/*
 * Declares the view callbacks for the select-order screen. One receives the whole fetched order
 * list, the other a single order to display.
 */
package au.com.pelriro.ui.controller.contact.selectorder;

import au.com.pelriro.data.network.model.contactorder.ContactOrderList;
import au.com.pelriro.ui.base.MvpView;

import java.util.List;

public interface ContactSelectOrderMvpView extends MvpView {
    void showContactOrders(List<ContactOrderList> contactOrderList);
    void showContactOrder(ContactOrderList contactOrderList);
}
