/*
 * Runs the address-screen requests through DataManager and reports their results to the attached
 * view. Each method builds a request and passes the call to BasePresenter's subscribe together
 * with an AppApiCallback. Each callback override calls super first, then checks the response and
 * forwards it to ViewAddressMvpView. Loading runs only when the in-memory login check passes,
 * while applying and deleting are always sent. Only the delete callback overrides onError, turning
 * a failure into onDeleteFailed.
 */
package au.com.pelriro.ui.controller.address.viewaddress;

import au.com.pelriro.data.DataManager;
import au.com.pelriro.data.network.AppApiCallback;
import au.com.pelriro.data.network.model.address.AddressesItem;
import au.com.pelriro.data.network.model.address.ApplyAddressRequest;
import au.com.pelriro.data.network.model.address.ApplyAddressResponse;
import au.com.pelriro.data.network.model.address.DeleteUserAddress;
import au.com.pelriro.data.network.model.address.GetAddresses;
import au.com.pelriro.ui.base.BasePresenter;
import au.com.pelriro.utils.rx.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

import timber.log.Timber;

public class ViewAddressPresenter<V extends ViewAddressMvpView> extends BasePresenter<V> implements ViewAddressMvpPresenter<V> {
    @Inject
    public ViewAddressPresenter(DataManager dataManager, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public void loadAddresses() {
        // When isLoggedInInMemory() is false nothing is requested and the view gets no callback at all.
        if (getDataManager().isLoggedInInMemory()) {
            // The list request carries only the current locale; the response is cast to
            // GetAddresses.ResponseValue without a type check.
            subscribe(getDataManager().getAddresses(new GetAddresses.RequestValues(getDataManager().getLocale())), new AppApiCallback() {
                @Override
                public void onSuccess(Object object) {
                    super.onSuccess(object);
                    // A response that arrives but reports failure shows its status message instead
                    // of reaching onAddressesLoaded.
                    if (((GetAddresses.ResponseValue)object).getStatus().isSuccess()) {
                        getMvpView().onAddressesLoaded((GetAddresses.ResponseValue) object);
                    } else {
                        getMvpView().showErrorMessage(((GetAddresses.ResponseValue) object).getStatus().getMessage());
                    }
                }
            });
        }
    }

    @Override
    public void applyAddress(String deliveryAddressID) {
        // The apply request combines the stored country id and locale with the given address id,
        // and imageSize is always the fixed string "100".
        ApplyAddressRequest applyAddressRequest = new ApplyAddressRequest();
        applyAddressRequest.countryID = getDataManager().getCountryId();
        applyAddressRequest.languageID = getDataManager().getLocale();
        applyAddressRequest.imageSize = "100";
        applyAddressRequest.deliveryAddressID = deliveryAddressID;
        subscribe(getDataManager().applyAddress(applyAddressRequest), new AppApiCallback() {
            @Override
            public void onSuccess(Object object) {
                super.onSuccess(object);
                // When the returned status is not a success, the view gets no callback, neither
                // success nor error.
                if (((ApplyAddressResponse) object).status.isSuccess()) {
                    getMvpView().onAddressApplied();
                }
            }
        });
    }


    @Override
    public void deleteAddress(final AddressesItem deliveryAddress) {
        subscribe(getDataManager().deleteUserAddress(new DeleteUserAddress.RequestValues(deliveryAddress.getAddressId())), new AppApiCallback() {
            @Override
            public void onSuccess(Object object) {
                super.onSuccess(object);
                // A null response produces no callback. A non-null one reaches onAddressDeleted
                // even when its status reports failure, so the view must check result.status
                // itself.
                if (object != null) {
                    Timber.d("remove address result = %s , %s", ((DeleteUserAddress.ResponseValue)object).status.isSuccess(), ((DeleteUserAddress.ResponseValue)object).status.getMessage());
                    getMvpView().onAddressDeleted((DeleteUserAddress.ResponseValue) object, deliveryAddress);
                }
            }

            @Override
            public void onError(Throwable e) {
                // super.onError runs before the view is told, keeping the base callback's error
                // handling ahead of onDeleteFailed.
                super.onError(e);
                getMvpView().onDeleteFailed();
            }
        });
    }
}
