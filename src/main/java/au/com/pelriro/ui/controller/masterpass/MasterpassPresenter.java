/*
 * Calls the Masterpass endpoints through DataManager and reports to the view. Both calls unwrap
 * the response the same way: the object under "d" holds a Result flag, with a Value object on
 * success and a Message on failure. loadMasterpass comes first to show the card. processPayment
 * posts the credentials from the page and, on success, sets the cart quantity to zero before
 * handing the order code to the view.
 */
package au.com.pelriro.ui.controller.masterpass;

import au.com.pelriro.data.DataManager;
import au.com.pelriro.data.network.AppApiCallback;
import au.com.pelriro.data.network.model.masterpass.MasterPassPaymentRequest;
import au.com.pelriro.data.network.model.masterpass.MasterPassPostTransactionRequest;
import au.com.pelriro.ui.base.BasePresenter;
import au.com.pelriro.utils.CartUtil;
import au.com.pelriro.utils.rx.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

import org.json.JSONObject;

/**
 * Pays the basket with Masterpass: the wallet's card is shown, then the payment is authorised
 * with the wallet's sign-in and code; a paid basket is empty.
 */
public class MasterpassPresenter<V extends MasterpassMvpView> extends BasePresenter<V> implements MasterpassMvpPresenter<V> {

    @Inject
    public MasterpassPresenter(DataManager dataManager, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public void loadMasterpass() {
        // The card request is sent with an empty request object, and subscribe delivers the parsed
        // JSON to onSuccess.
        subscribe(getDataManager().masterPassPayment(new MasterPassPaymentRequest()), new AppApiCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject response) {
                JSONObject answer = response.optJSONObject("d");
                // optBoolean returns false when Result is missing or not a boolean, so such a
                // response takes the error branch and shows Message.
                if (answer.optBoolean("Result")) {
                    JSONObject card = answer.optJSONObject("Value");
                    // null is passed for the security code, and showCardDetails does not render
                    // it.
                    getMvpView().showCardDetails(card.optString("CardType"), card.optString("CardNumber"),
                            card.optString("CardHolder"), null);
                } else {
                    getMvpView().showError(answer.optString("Message"));
                }
            }
        });
    }

    @Override
    public void processPayment(final String mobileNo, String password, String authCode) {
        subscribe(getDataManager().masterPassPostTransaction(new MasterPassPostTransactionRequest(mobileNo, password, authCode)),
                new AppApiCallback<JSONObject>() {
                    @Override
                    public void onSuccess(JSONObject response) {
                        JSONObject answer = response.optJSONObject("d");
                        if (answer.optBoolean("Result")) {
                            // The basket count is reset before the view navigates away, and only
                            // on a true Result.
                            CartUtil.setQuantity(0);
                            // The order code from Value becomes the payment reference passed to
                            // the view as its authCode argument.
                            getMvpView().showPaymentResult(answer.optJSONObject("Value").optString("OrderCode"), mobileNo);
                        } else {
                            getMvpView().showError(answer.optString("Message"));
                        }
                    }
                });
    }
}
