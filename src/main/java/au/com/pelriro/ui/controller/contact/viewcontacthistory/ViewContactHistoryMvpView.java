/*
 * Lists the callbacks the contact history presenter makes on its view: one with the fetched
 * history entries and one with the data returned after a reply.
 */
package au.com.pelriro.ui.controller.contact.viewcontacthistory;

import au.com.pelriro.data.network.model.contactreply.ReplyContact;
import au.com.pelriro.ui.base.MvpView;

import java.util.List;

public interface ViewContactHistoryMvpView extends MvpView {
    void showContactHistory(List<au.com.pelriro.data.network.model.contacthistory.List> contactHistoryList);

    void showContactReply(ReplyContact contactReply);
}
