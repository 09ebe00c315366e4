/*
 * Presenter for the sample screen that requests a sample through the shared DataManager and passes
 * the result to the attached view. It relies on the subscribe helper inherited from BasePresenter,
 * which is built from the injected scheduler provider and disposable container.
 */
package au.com.pelriro.ui.sample;

import au.com.pelriro.data.DataManager;
import au.com.pelriro.data.network.AppApiCallback;
import au.com.pelriro.data.network.model.SampleRequest;
import au.com.pelriro.data.network.model.SampleResponse;
import au.com.pelriro.ui.base.BasePresenter;
import au.com.pelriro.utils.rx.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

public class SamplePresenter<V extends SampleMvpView> extends BasePresenter<V> implements SampleMvpPresenter<V> {

    @Inject
    public SamplePresenter(DataManager dataManager, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public void sendSampleRequest(SampleRequest sampleRequest) {

        // The response arrives as an Object, so onSuccess casts it to SampleResponse; a response
        // of any other type throws ClassCastException before the view sees it.
        subscribe(getDataManager().fetchSample("DA"), new AppApiCallback() {
            @Override
            public void onSuccess(Object response) {
                super.onComplete();
                getMvpView().showSampleResponse((SampleResponse) response);
            }

            @Override
            public void onError(Throwable anError) {
                // Errors go only to AppApiCallback's own onError, and no view method is called
                // from this callback.
                super.onError(anError);
            }
        });
    }
}
