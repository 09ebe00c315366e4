/*
 * Operations an invite screen's presenter offers: loading the customer's invite, reading its
 * referral code and link, and sending an invite request.
 */
package au.com.pelriro.ui.controller.invite;

import au.com.pelriro.data.network.model.invite.SetInviteRequest;
import au.com.pelriro.ui.base.MvpPresenter;
import au.com.pelriro.ui.base.MvpView;

/**
 * An interface for Presenter
 *
 */

public interface InviteMvpPresenter<V extends MvpView> extends MvpPresenter<V> {

    void loadInviteData();

    String getReferralUrl();

    String getReferralCode();

    void sendInvite(SetInviteRequest setInviteRequest);

}
