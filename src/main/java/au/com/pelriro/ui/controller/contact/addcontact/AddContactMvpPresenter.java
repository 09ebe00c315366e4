/*
 * Presenter contract for adding a contact: besides the base MvpPresenter methods, it takes a
 * CreateContactRequest to send.
 */
package au.com.pelriro.ui.controller.contact.addcontact;

import au.com.pelriro.data.network.model.createcontact.CreateContactRequest;
import au.com.pelriro.ui.base.MvpPresenter;
import au.com.pelriro.ui.base.MvpView;

public interface AddContactMvpPresenter<V extends MvpView> extends MvpPresenter<V> {

	void createContact(CreateContactRequest createContactRequest);
}
