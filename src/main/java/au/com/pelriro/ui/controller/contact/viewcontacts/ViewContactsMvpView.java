/*
 * Contract that the contacts screen's view fulfils for its presenter: it shows a contact list or a
 * response, and exposes its presenter, its Conductor router and a log tag.
 */
package au.com.pelriro.ui.controller.contact.viewcontacts;

import au.com.pelriro.data.network.model.contactitem.GetContactsResponse;
import au.com.pelriro.ui.base.MvpView;

import com.bluelinelabs.conductor.Router;

public interface ViewContactsMvpView extends MvpView {

    String TAG = "ContactController";

    void showContacts(GetContactsResponse.ContactList content);
    void showResponse(GetContactsResponse.Response response);
    ViewContactsMvpPresenter getPresenter();

    Router getRouter();

}
