/*
 * Fetches and removes the signed-in user's payment methods and passes the results to a
 * PaymentSelectMvpView. Each operation builds a request value and hands the DataManager call,
 * together with an AppApiCallback, to the inherited subscribe. The callback then reacts by calling
 * the attached view. Loading rewrites matching card types in place before display, and removal
 * reports both its success and its error path to the view.
 */
package au.com.pelriro.ui.controller.checkout.paymentselect;

import au.com.pelriro.data.DataManager;
import au.com.pelriro.data.network.AppApiCallback;
import au.com.pelriro.data.network.model.checkout.GetUserPaymentMethods;
import au.com.pelriro.data.network.model.checkout.RemoveUserPaymentMethod;
import au.com.pelriro.data.network.model.checkout.getuserpaymentmethods.PaymentMethod;
import au.com.pelriro.ui.base.BasePresenter;
import au.com.pelriro.utils.rx.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

public class PaymentSelectPresenter<V extends PaymentSelectMvpView> extends BasePresenter<V> implements PaymentSelectMvpPresenter<V> {

    @Inject
    public PaymentSelectPresenter(DataManager dataManager,
                                  SchedulerProvider schedulerProvider,
                                  CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public void loadPaymentMethods() {
        DataManager dataManager = getDataManager();
        // When no user is logged in in memory, nothing is requested and the view gets no callback
        // at all.
        if (dataManager.isLoggedInInMemory()) {
            subscribe(dataManager.getUserPaymentMethods(new GetUserPaymentMethods.RequestValue()), new AppApiCallback(){
                @Override
                public void onSuccess(Object response) {
                    super.onSuccess(response);
                    // A response whose status is not successful reaches the view as an error
                    // message instead of a list; onError is not overridden here, so failures go
                    // only to AppApiCallback's own handling.
                    if(((GetUserPaymentMethods.ResponseValue) response).getStatus().isSuccess()) {
                        //<editor-fold desc="Change hardcode logo for VisaCheckout">
                        for(int i = 0; i < ((GetUserPaymentMethods.ResponseValue) response).getPaymentMethods().size(); i++) {
                            PaymentMethod paymentMethod = ((GetUserPaymentMethods.ResponseValue) response).getPaymentMethods().get(i);
                            // Any card type containing this marker is replaced by a fixed image
                            // address, and the same object is written back at index i, so the list
                            // passed to the view carries the changed value.
                            if(paymentMethod.getCardType().contains("VisaCheckout"))
                                paymentMethod.setCardType("https://assets.secure.checkout.pelvinex.com/VCO/images/acc_40x30_wht01.png");
                            ((GetUserPaymentMethods.ResponseValue) response).getPaymentMethods().set(i, paymentMethod);
                        }
                        //</editor-fold>
                        getMvpView().showPaymentMethods(((GetUserPaymentMethods.ResponseValue)response).getPaymentMethods());
                    } else {
                        getMvpView().showErrorMessage(((GetUserPaymentMethods.ResponseValue) response).getStatus().getMessage());
                    }
                }
            });
        }
    }

    @Override
    public void removePaymentMethod(PaymentMethod paymentMethod) {
        subscribe(getDataManager().removeUserPaymentMethod(new RemoveUserPaymentMethod.RequestValue(paymentMethod.getId(), paymentMethod.getCardType())), new AppApiCallback(){
            @Override
            public void onSuccess(Object response) {
                super.onSuccess(response);
                // The default flag passed to the view is true only when the response says the
                // method was both removed and default; for example, removed true and default false
                // gives false.
                getMvpView().showPaymentMethodRemoved(paymentMethod,((RemoveUserPaymentMethod.ResponseValue) response).isRemoved() && ((RemoveUserPaymentMethod.ResponseValue) response).isDefault(), ((RemoveUserPaymentMethod.ResponseValue) response).getMessage());
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                getMvpView().showRemoveError();
            }
        });
    }
}
