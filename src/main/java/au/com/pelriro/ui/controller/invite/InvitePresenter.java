/*
 * Presenter for the invite screen that loads the customer's invite through the data manager, keeps
 * the returned data for later lookup and sends invite requests. loadInviteData builds a request
 * and hands it to fetchInvite. fetchInvite's success callback caches the response data and passes
 * the response to the view. getReferralCode and getReferralUrl read that cache, so they return
 * null until a successful fetch has completed.
 */
package au.com.pelriro.ui.controller.invite;

import au.com.pelriro.data.DataManager;
import au.com.pelriro.data.network.AppApiCallback;
import au.com.pelriro.data.network.model.invite.GetInviteRequest;
import au.com.pelriro.data.network.model.invite.GetInviteResponse;
import au.com.pelriro.data.network.model.invite.SetInviteRequest;
import au.com.pelriro.data.network.model.invite.SetInviteResponse;
import au.com.pelriro.ui.base.BasePresenter;
import au.com.pelriro.utils.rx.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

public class InvitePresenter<V extends InviteMvpView> extends BasePresenter<V>
    implements InviteMvpPresenter<V> {

  /** The invite last fetched: the customer's referral code and link. */
  private GetInviteResponse.Response mInvite;

  @Inject
  public InvitePresenter(DataManager dataManager, SchedulerProvider schedulerProvider,
      CompositeDisposable compositeDisposable) {
    super(dataManager, schedulerProvider, compositeDisposable);
  }

  /**
   * Overwrites the request's country and language with the session key and locale before
   * subscribing, so any values the caller set on those fields are replaced.
   */
  public void fetchInvite(GetInviteRequest request) {
    request.countryId = getDataManager().getSessionKey();
    request.languageId = getDataManager().getLocale();
    subscribe(getDataManager().getInvite(request), new AppApiCallback() {
  @Override
  public void onSuccess(Object response) {
    super.onSuccess(response);
    // Only responses whose data reports success replace mInvite and reach the view; an
    // unsuccessful response leaves any earlier invite in place.
    if (((GetInviteResponse) response).getData().isSuccess()) {
      mInvite = ((GetInviteResponse) response).getData();
      getMvpView().showInvite((GetInviteResponse) response);
    }
    }
  });
  }

  @Override
  public void sendInvite(SetInviteRequest sendInviteRequest) {
    // Only the language is filled in here; the rest of the request is sent as the caller built it.
    sendInviteRequest.languageId = getDataManager().getLocale();
    subscribe(getDataManager().setInvite(sendInviteRequest), new AppApiCallback() {
      @Override
      public void onSuccess(Object response) {
        super.onSuccess(response);
        getMvpView().showInviteSent((SetInviteResponse) response);
      }
    });
  }

  @Override
  public String getReferralCode() {
    // Returns null while no invite has been cached.
    return mInvite == null ? null : mInvite.getReferralCode();
  }

  @Override
  public String getReferralUrl() {
    return mInvite == null ? null : mInvite.getReferralUrl();
  }

  @Override
  public void loadInviteData() {
    // Starts from an empty request; fetchInvite sets the same two fields again before sending it.
    GetInviteRequest inviteRequest = new GetInviteRequest();
    inviteRequest.countryId = getDataManager().getSessionKey();
    inviteRequest.languageId = getDataManager().getLocale();
    fetchInvite(inviteRequest);
  }


}
