/*
 * Callbacks through which an invite presenter hands the view the fetched invite details and the
 * reply to a sent invite.
 */
package au.com.pelriro.ui.controller.invite;

import au.com.pelriro.data.network.model.invite.GetInviteResponse;
import au.com.pelriro.data.network.model.invite.SetInviteResponse;
import au.com.pelriro.ui.base.MvpView;

/**
 * An interface for View
 *
 */

public interface InviteMvpView extends MvpView {

    void showInvite(GetInviteResponse getInviteResponses);

    void showInviteSent(SetInviteResponse setInviteResponses);

}
