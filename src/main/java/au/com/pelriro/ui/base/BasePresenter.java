/*
 * Base presenter for the MVP screens: holds the attached view, the DataManager, the scheduler
 * source and one CompositeDisposable, and runs API observables so their results reach an
 * ApiCallback on the UI scheduler. A view is tied to it with onAttach() and released with
 * onDetach(), which also clears every subscription added through subscribe(). The cancelled flag
 * set by cancel() suppresses the ApiCallback calls but not the request itself, and the next
 * onAttach() clears it. Most of the remaining overrides forward a single setting or query to
 * DataManager.
 */
package au.com.pelriro.ui.base;

import au.com.pelriro.data.DataManager;
import au.com.pelriro.data.network.ApiCallback;
import au.com.pelriro.utils.rx.SchedulerProvider;

import com.androidnetworking.error.ANError;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.List;

import javax.inject.Inject;

public class BasePresenter<V extends MvpView> implements MvpPresenter<V> {

    private static final String TAG = "BasePresenter";
    private final DataManager mDataManager;
    private final SchedulerProvider mSchedulerProvider;
    private final CompositeDisposable mCompositeDisposable;
    private V mMvpView;
    /**
     * Set by cancel(); while true, subscribe() still updates the view but skips every ApiCallback
     * method.
     */
    private boolean cancelled;
    @Inject
    public BasePresenter(DataManager dataManager,
                         SchedulerProvider schedulerProvider,
                         CompositeDisposable compositeDisposable){
        mDataManager=dataManager;
        mSchedulerProvider=schedulerProvider;
        mCompositeDisposable=compositeDisposable;
        cancelled=false;
    }

    @Override
    public void onAttach(V mvpView) {
        mMvpView=mvpView;
        this.cancelled=false;
    }

    @Override
    public void onDetach() {
        // clear() disposes the tracked subscriptions but keeps the container usable, so the
        // presenter can be attached again and subscribe anew.
        mCompositeDisposable.clear();
        mMvpView = null;
    }

    public boolean isViewAttached() {
        // A view that is set but reports isActive() false counts as detached, so subscribe() drops
        // results and errors for it.
        return mMvpView != null && mMvpView.isActive();
    }

    public V getMvpView() {
        return mMvpView;
    }

    public DataManager getDataManager() {
        return mDataManager;
    }

    public SchedulerProvider getSchedulerProvider() {
        return mSchedulerProvider;
    }

    public CompositeDisposable getCompositeDisposable() {
        return mCompositeDisposable;
    }

    public void cancel(){
        this.cancelled=true;
    }

    public static class MvpViewNotAttachedException extends RuntimeException {

        public MvpViewNotAttachedException() {
            super("Please call Presenter.onAttach(MvpView) before" +
                    " requesting data to the Presenter");
        }
    }

    public void handleApiError(ANError error){
    }

    @Override
    public void saveString(String string) {
        getDataManager().setRefreshToken(string);
    }

    @Override
    public boolean isSessionActive() {
        return getDataManager().isSessionActive();
    }


    @Override
    public void resetFlag() {
        getDataManager().setBiometricEnabled(false);
    }

    @Override
    public boolean isTablet() {
        return getDataManager().isTablet();
    }

    @Override
    public boolean isNetworkRequired() {
        return false;
    }

    @Override
    public void setFlag(boolean isGenieRegistered) {
        getDataManager().setRatingPrompted(isGenieRegistered);
    }

    @Override
    public boolean isEnabled() {
        return getDataManager().isGuestMode();
    }

    public Disposable subscribe(final Observable object, final ApiCallback apiCallback){

        // Results reach the callback only while a view is attached and the request has not been cancelled.
        Disposable disposable = object
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object result) throws Exception {

                        if (!isViewAttached()) {
                            return;
                        }
                        getMvpView().showProgress();
                        getMvpView().hideProgress();

                        // Routing order: a List goes to onListSuccess, any other non-null item to
                        // onSuccess, and null to onComplete, so for example an ArrayList result
                        // never reaches onSuccess. RxJava 2 does not emit null items, and the
                        // Observable's own completion is not passed to the callback, since no
                        // completion action is given to subscribe().
                        if (result instanceof List && !cancelled){
                            apiCallback.onListSuccess((List) result);

                        }else  if (result != null && !cancelled){
                            apiCallback.onSuccess(result);

                        }else {
                            if (!cancelled){
                                apiCallback.onComplete();
                            }

                        }
                        // Pull-to-refresh views get one more hideProgress() call after the
                        // callback has run.
                        if(getMvpView() instanceof BasePullToRefreshController)
                            getMvpView().hideProgress();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                        if (!isViewAttached()) {
                            return;
                        }
                        getMvpView().hideProgress();
                        // Only the cause is checked, so a timeout or unknown host thrown directly
                        // rather than wrapped does not trigger showNetworkError();
                        // showErrorMessage() runs in both cases.
                        if(throwable.getCause() instanceof SocketTimeoutException || throwable.getCause() instanceof UnknownHostException)
                            getMvpView().showNetworkError();
                        getMvpView().showErrorMessage(throwable.getMessage());
                        if (!cancelled) {
                            apiCallback.onError(throwable);
                        }
                        // handleApiError() runs even after cancel(); subclasses can override it,
                        // as the base version has an empty body.
                        if(throwable instanceof ANError){
                            ANError anError = (ANError) throwable;
                            handleApiError(anError);
                        }

                    }
                });

        // Added once subscribe() returns so onDetach() disposes it; the same Disposable is
        // returned so a caller can dispose just this request.
        getCompositeDisposable().add(disposable);

        return disposable;



    }




}
