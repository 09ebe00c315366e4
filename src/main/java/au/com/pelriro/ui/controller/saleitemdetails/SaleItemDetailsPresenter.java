/*
 * Drives the sale-item details screen by asking the DataManager for item details, raw description
 * data, Ourpay plan data and add-to-cart, then subscribing to each Observable through the base
 * presenter's subscribe with an AppApiCallback. Results go to the view. handleSaleItemDetails
 * feeds showOurpay, which turns the plan response into an Ourpay object for the view. addToCart
 * chains a basket-quantity request handled by BasketQuantityCallback. Most error callbacks pass
 * ANError failures to handleApiError. Shared state lives in BasePresenter: the data manager,
 * schedulers and disposables.
 */
package au.com.pelriro.ui.controller.saleitemdetails;

import au.com.pelriro.data.DataManager;
import au.com.pelriro.data.network.AppApiCallback;
import au.com.pelriro.data.network.model.ourpaydata.OurpayDataRequest;
import au.com.pelriro.data.network.model.ourpaydata.OurpayDataResponse;
import au.com.pelriro.data.network.model.saleitemdetails.AddToCartRequest;
import au.com.pelriro.data.network.model.saleitemdetails.AddToCartResponse;
import au.com.pelriro.data.network.model.saleitemdetails.GetSaleItemDetailsResponse;
import au.com.pelriro.service.ourpay.Ourpay;
import au.com.pelriro.service.ourpay.OurpayState;
import au.com.pelriro.service.ourpay.OurpayStateManager;
import au.com.pelriro.ui.base.BasePresenter;
import au.com.pelriro.utils.AppLogger;
import au.com.pelriro.utils.CurrencyUtil;
import au.com.pelriro.utils.rx.SchedulerProvider;

import com.androidnetworking.error.ANError;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

/**
 * V is bound to SaleItemDetailsMvpView, so getMvpView() returns a view with the screen-specific
 * show and hide methods.
 */
public class SaleItemDetailsPresenter<V extends SaleItemDetailsMvpView>  extends BasePresenter<V> implements SaleItemDetailsMvpPresenter<V> {
    /**
     * Dagger calls this through SaleItemDetailsPresenter_Factory, and all three dependencies go
     * straight to BasePresenter.
     */
    @Inject
    public SaleItemDetailsPresenter(DataManager dataManager, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }
    /**
     * Only fetches item details for the view; no basket request is made here.
     */
    @Override
    public void selectSizeAndAddToBasket(String result_sizeId, String inventoryId) {
        Observable<GetSaleItemDetailsResponse> getSaleItemsDetailObservable;

        // A null or empty size id picks the inventory-only request. For example, sizeId "" calls
        // getSaleItemDetails(inventoryId), and sizeId "12" calls getSaleItemDetailsFor("12",
        // inventoryId).
        if (result_sizeId == null || result_sizeId.isEmpty()) {
            getSaleItemsDetailObservable = getDataManager().getSaleItemDetails(inventoryId);
        } else {
            getSaleItemsDetailObservable = getDataManager().getSaleItemDetailsFor(result_sizeId,inventoryId);
        }

        subscribe(getSaleItemsDetailObservable, new AppApiCallback<GetSaleItemDetailsResponse>() {
            @Override
            public void onSuccess(GetSaleItemDetailsResponse quantityResponse) {
                super.onSuccess(quantityResponse);
                // A null response skips showing details, but progress is still hidden on the next
                // line.
                if (quantityResponse != null)
                    getMvpView().showSaleItemDetails(quantityResponse);
                getMvpView().hideProgress();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                getMvpView().hideProgress();
                // Errors that are not ANError only hide progress; no message reaches the view.
                if (e instanceof ANError) {
                    ANError error = (ANError)e;
                    handleApiError(error);
                }
            }
        });
    }

    /**
     * Requests Ourpay data for the signed-in customer's e-mail and the item's price amount. Only
     * success is handled here, and it passes the original item on to showOurpay.
     */
    @Override
    public void handleSaleItemDetails(final GetSaleItemDetailsResponse value) {
        // The e-mail and the formatted price form the request. A null price makes value.getPrice()
        // throw before any request is sent.
        String loginUserName = getDataManager().getEmail();
        // The string named host holds the formatted price amount and is passed as the request's
        // second argument.
        String host = CurrencyUtil.format(value.getPrice().getAmount());
        Observable<OurpayDataResponse> getOurpayDataRequest = getDataManager().getOurpayData(OurpayDataRequest.create(loginUserName, host));

        subscribe(getOurpayDataRequest, new AppApiCallback<OurpayDataResponse>() {
            @Override
            public void onSuccess(OurpayDataResponse response) {
                super.onSuccess(response);
                showOurpay(value,response);
            }
        });
    }

    /**
     * Enabled exactly when the DataManager reports a logged-in user in memory.
     */
    @Override
    public boolean isAddToCartEnabled() {
        return getDataManager().isLoggedInInMemory();
    }

    @Override
    public void addToCart(AddToCartRequest addToCartRequest) {
        // Progress shows while the request runs. Success shows the current order, then asks the
        // basket's quantity, which starts the add-to-cart timer.
        getMvpView().showProgress();
            subscribe(getDataManager().addToCart(addToCartRequest), new AppApiCallback<AddToCartResponse.Response>() {
                @Override
                public void onSuccess(AddToCartResponse.Response addToCartResponse) {
                    super.onSuccess(addToCartResponse);
                    getMvpView().showCurrentOrder(addToCartResponse.getOrder());
                    // SaleItemDetailsPresenter.this is needed because plain this here refers to
                    // the anonymous callback, and the basket callback needs the presenter for its
                    // view and handleApiError.
                    subscribe(getDataManager().getBasketQuantity(), new BasketQuantityCallback(SaleItemDetailsPresenter.this));
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    // Failure undoes the screen state: it hides progress, shows the message and
                    // hides the timer, then handles ANError failures.
                    getMvpView().hideProgress();
                    getMvpView().showErrorMessage(e.getMessage());
                    getMvpView().hideTimer();

                    if (e instanceof ANError) {
                        ANError error = (ANError)e;
                        handleApiError(error);
                    }
                }
            });
    }

    /**
     * Builds the Ourpay state and always ends by calling the view, even if building fails. The
     * link is the settings URL, the title the settings title and the label the plan's frequency.
     */
    public void showOurpay(GetSaleItemDetailsResponse inventories, OurpayDataResponse response) {
        // Created before the try so the catch block can still set its state and the view still
        // receives it.
        Ourpay ourpay = new Ourpay();
        try{
            ourpay.setState(OurpayState.PRECART);
            ourpay.setAmount(inventories.getPrice().getAmount());
            ourpay.setAvailable(true);
            ourpay.setMinInstalments(response.getPlan().getMinInstalments());
            ourpay.setMaxInstalments(response.getPlan().getMaxInstalments());
            // The range bounds are converted with doubleValue() to match the double setters.
            ourpay.setMinAmount(response.getPlan().getAmountRange().getMin().doubleValue());
            ourpay.setMaxAmount(response.getPlan().getAmountRange().getMax().doubleValue());
            ourpay.setLabel(response.getPlan().getFrequency().getLabel());
            ourpay.setTitle(response.getSettings().getTitle());
            ourpay.setLink(response.getSettings().getUrl());
            ourpay.setCurrency(response.getSettings().getCurrency());

            // The range check runs before the terms check, so an out-of-range amount keeps its
            // flag even when terms are null. For example, PRECART becomes PRECART | ERROR.
            if(OurpayStateManager.isAmountOutOfRange(ourpay)) {
                // mark the amount as out of range on top of the current state
                ourpay.setState(ourpay.getState() | OurpayState.ERROR);
                ourpay.setAvailable(false);
                // The message is a string key, not display text.
                ourpay.setMessage("mypay_payment_amount_out_of_range");
            } else if(ourpay.getTerms()==null) {
                ourpay.setState(OurpayState.DISABLED);
            }
        }catch (Exception e) {
            // Any exception while reading the response sets DISABLED. Fields set before the throw
            // keep their values.
            ourpay.setState(OurpayState.DISABLED);
        }
        // Placed after the try/catch so the view is called on success, on an out-of-range amount
        // and on an exception.
        getMvpView().showSaleItemDetailsWithOurpay(inventories, ourpay);
    }

    /**
     * Returns the DataManager's refresh token; nothing is read from an item.
     */
    @Override
    public String getSaleItemId() {
        return getDataManager().getRefreshToken();
    }


    @Override
    public void loadSaleItemDetails(String mSaleId) {
        // The result is a single string, treated below as HTML for the description.
        Observable<String> uiSaleItemsObservable = getDataManager().fetchRawData(mSaleId);

        subscribe(uiSaleItemsObservable, new AppApiCallback<String>() {
            @Override
            public void onSuccess(String html) {
                // Unlike the other success callbacks, this one does not call super.onSuccess; a
                // null string leaves the description unchanged.
                if (html != null)
                    getMvpView().showSaleDescription(html);
            }

            @Override
            public void onError(Throwable e) {
                AppLogger.log(e.getMessage());
                // Logs the message first, then shows the view's error with a null argument, then
                // handles ANError failures.
                getMvpView().showError(null);
                if (e instanceof ANError) {
                    ANError error = (ANError)e;
                    handleApiError(error);
                }
            }
        });
    }
}
