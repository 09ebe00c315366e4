/*
 * View contract for adding a contact; it receives the CreateContactResponse once creation
 * succeeds.
 */
package au.com.pelriro.ui.controller.contact.addcontact;

import au.com.pelriro.data.network.model.createcontact.CreateContactResponse;
import au.com.pelriro.ui.base.MvpView;

public interface AddContactMvpView extends MvpView {

	void onContactCreated(CreateContactResponse createContactResponse);
}
