/*
 * Loads return orders and routes either the whole list or one selected order to the view.
 * loadReturnOrders shows progress and fetches the orders on the io scheduler. Back on the ui
 * scheduler, it hides progress and shows the list or an error, provided a view is still attached.
 * The subscription joins the CompositeDisposable from BasePresenter. displayReturnOrder makes no
 * request and passes the chosen item straight to the view.
 */
package au.com.pelriro.ui.controller.returns.returnorders;

import au.com.pelriro.data.DataManager;
import au.com.pelriro.data.network.model.returns.returnorders.List;
import au.com.pelriro.ui.base.BasePresenter;
import au.com.pelriro.utils.rx.SchedulerProvider;

import com.androidnetworking.error.ANError;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

public class ReturnOrdersPresenter<V extends ReturnOrdersMvpView> extends BasePresenter<V>
        implements ReturnOrdersMvpPresenter<V> {

    @Inject
    public ReturnOrdersPresenter(DataManager dataManager,
                                 SchedulerProvider schedulerProvider,
                                 CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public void loadReturnOrders() {
        // Progress shows while the request runs; both paths below hide it.
        getMvpView().showProgress();
        // Adding the subscription to the shared container lets it be cancelled together with the
        // presenter's other subscriptions.
        getCompositeDisposable().add(
                getDataManager().getReturnOrders()
                        .subscribeOn(getSchedulerProvider().io())
                        .observeOn(getSchedulerProvider().ui())
                        .subscribe(
                                getReturnOrdersResponse -> {
                                    // Callbacks can arrive after the view detaches; in that case
                                    // the result or error is dropped and no view method runs,
                                    // including hideProgress.
                                    if (isViewAttached()) {
                                        getMvpView().hideProgress();
                                        // The list is read from the data section of the response
                                        // and passed through as it is, so an empty list reaches
                                        // the view unchanged.
                                        getMvpView().showReturnOrders(getReturnOrdersResponse.getData().getList());
                                    }
                                }, throwable -> {
                                    if (isViewAttached()) {
                                        getMvpView().hideProgress();
                                        getMvpView().showErrorMessage(throwable.getMessage());
                                        // Network-library errors also go to the base error handler
                                        // after the message is shown; other throwables only show
                                        // their message.
                                        if (throwable instanceof ANError) {
                                            handleApiError((ANError) throwable);
                                        }
                                    }
                                }
                        )
        );
    }

    @Override
    public void displayReturnOrder(List returnOrder) {
        // Runs on the calling thread and hands the given order to the view without an
        // isViewAttached check.
        getMvpView().showReturnOrder(returnOrder);
    }
}
