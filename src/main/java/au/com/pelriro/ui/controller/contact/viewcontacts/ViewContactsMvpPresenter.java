/*
 * Contract for the contacts screen's presenter: loadContacts starts a fetch, and
 * onContactListReceived passes a received list on to the view.
 */
package au.com.pelriro.ui.controller.contact.viewcontacts;

import au.com.pelriro.data.network.model.contactitem.GetContactsResponse;
import au.com.pelriro.ui.base.MvpPresenter;
import au.com.pelriro.ui.base.MvpView;

public interface ViewContactsMvpPresenter<V extends MvpView> extends MvpPresenter<V> {
    void loadContacts();

    void onContactListReceived(GetContactsResponse.ContactList contacts);
}
