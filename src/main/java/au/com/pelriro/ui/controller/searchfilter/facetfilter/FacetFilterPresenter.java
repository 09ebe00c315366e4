/*
 * Presenter typed to FacetFilterMvpView that adds no behaviour of its own; all of it comes from
 * BasePresenter.
 */
package au.com.pelriro.ui.controller.searchfilter.facetfilter;

import au.com.pelriro.data.DataManager;
import au.com.pelriro.ui.base.BasePresenter;
import au.com.pelriro.utils.rx.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

public class FacetFilterPresenter<V extends FacetFilterMvpView> extends BasePresenter<V> {

    /**
     * Built by injection, passing the data manager, schedulers and disposable container straight
     * to the base.
     */
    @Inject
    public FacetFilterPresenter(DataManager dataManager, SchedulerProvider schedulerProvider,
                                CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }
}
