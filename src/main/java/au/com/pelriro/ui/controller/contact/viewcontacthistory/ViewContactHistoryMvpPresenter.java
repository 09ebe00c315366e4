package au.com.pelriro.ui.controller.contact.viewcontacthistory;

import au.com.pelriro.data.network.model.contacthistory.GetContactHistoryRequest;
import au.com.pelriro.data.network.model.contactreply.ReplyContactRequest;
import au.com.pelriro.ui.base.MvpPresenter;

/**
 * Presenter of a contact's message thread: loads the thread and sends a reply to it.
 */
public interface ViewContactHistoryMvpPresenter<V extends ViewContactHistoryMvpView> extends MvpPresenter<V> {

    void fetchContactHistory(GetContactHistoryRequest request);

    void replyToContact(ReplyContactRequest replyContactRequest);
}
