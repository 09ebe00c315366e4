/*
 * Presenter for the select-order screen. loadContactOrders() requests the contact orders through
 * the DataManager and hands the response's order list to the view. showContactOrder() forwards a
 * chosen order to the view unchanged. The DataManager, scheduler provider and CompositeDisposable
 * are only passed up to BasePresenter.
 */
package au.com.pelriro.ui.controller.contact.selectorder;

import au.com.pelriro.data.DataManager;
import au.com.pelriro.data.network.AppApiCallback;
import au.com.pelriro.data.network.model.contactorder.ContactOrderList;
import au.com.pelriro.data.network.model.contactorder.ContactOrders;
import au.com.pelriro.ui.base.BasePresenter;
import au.com.pelriro.utils.rx.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

public class ContactSelectOrderPresenter<V extends ContactSelectOrderMvpView> extends BasePresenter<V>        
        implements ContactSelectOrderMvpPresenter<V> {

    @Inject
    public ContactSelectOrderPresenter(DataManager dataManager,
                                              SchedulerProvider schedulerProvider,
                                              CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public void loadContactOrders() {
        // Progress shows while the request runs; subscribe() hides it when the answer comes.
        getMvpView().showProgress();
        subscribe(getDataManager().getContactOrders(), new AppApiCallback() {
            @Override
            public void onSuccess(Object response) {
                // The base callback's onSuccess runs before the list reaches the view.
                super.onSuccess(response);
                // The cast assumes getContactOrders() answers with a ContactOrders. Any other
                // response type throws ClassCastException here.
                ContactOrders model = (ContactOrders) response;
                getMvpView().showContactOrders(model.getData().getOrderList());
            }
        });
    }

    @Override
    public void showContactOrder(ContactOrderList item) {
        // No lookup or filtering happens. The given item goes to the view as it is.
        getMvpView().showContactOrder(item);
    }
}
