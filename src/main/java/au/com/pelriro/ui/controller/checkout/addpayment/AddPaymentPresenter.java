package au.com.pelriro.ui.controller.checkout.addpayment;

import android.text.TextUtils;

import au.com.pelriro.data.DataManager;
import au.com.pelriro.data.network.AppApiCallback;
import au.com.pelriro.data.network.model.checkout.GetCurrentOrder;
import au.com.pelriro.data.network.model.checkout.getcurrentorder.Value;
import au.com.pelriro.ui.base.BasePresenter;
import au.com.pelriro.utils.rx.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

import java.util.Calendar;

import javax.inject.Inject;

/**
 * A new card for the basket: the basket shows with its amount, and the card form's holder and
 * expiry are checked.
 */
public class AddPaymentPresenter<V extends AddPaymentMvpView> extends BasePresenter<V> implements AddPaymentMvpPresenter<V> {

    private boolean mFormValid;

    @Inject
    public AddPaymentPresenter(DataManager dataManager, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    /**
     * The basket the new card is to pay is asked for as the screen opens.
     */
    @Override
    public void onAttach(V mvpView) {
        super.onAttach(mvpView);
        subscribe(getDataManager().getCurrentOrder(new GetCurrentOrder.RequestValue(getDataManager().getCountryId(),
                getDataManager().getLanguageId())), new AppApiCallback<GetCurrentOrder.ResponseValue>() {
            @Override
            public void onSuccess(GetCurrentOrder.ResponseValue response) {
                if (response.getResult().isSuccess()) {
                    onPaymentSelected(response.getResult().getValue());
                } else {
                    getMvpView().showErrorMessage(response.getResult().getMessage());
                }
            }
        });
    }

    /**
     * The card holder's name and the expiry month and year, as the form has them: the form is
     * valid for a named card that has not expired.
     */
    @Override
    public void addPayment(String cardName, int month, double year) {
        Calendar now = Calendar.getInstance();
        int thisYear = now.get(Calendar.YEAR);
        mFormValid = !TextUtils.isEmpty(cardName) && month >= 1 && month <= 12
                && (year > thisYear || year == thisYear && month > now.get(Calendar.MONTH));
    }

    @Override
    public boolean isFormValid() {
        return mFormValid;
    }

    /**
     * The card pays this order only; it is not kept among the saved methods.
     */
    @Override
    public boolean isPaymentSaved() {
        return false;
    }

    /**
     * This screen always pays with a card not yet known to the shop.
     */
    @Override
    public boolean isNewPayment() {
        return true;
    }

    @Override
    public void onPaymentSelected(Value value) {
        getMvpView().showPayment(value, null);
    }
}
