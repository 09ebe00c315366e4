/*
 * Presenter of the sale category screen. It hands the data manager, scheduler provider and
 * disposable container to BasePresenter and adds no behaviour of its own.
 */
package au.com.pelriro.ui.controller.salecategories;

import au.com.pelriro.data.DataManager;
import au.com.pelriro.ui.base.BasePresenter;
import au.com.pelriro.utils.rx.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

public class SaleCategoriesPresenter<V extends SaleCategoriesMvpView> extends BasePresenter<V>
        implements SaleCategoriesMvpPresenter<V> {

    /**
     * Built by injection with the three dependencies that the base presenter takes.
     */
    @Inject
    public SaleCategoriesPresenter(DataManager dataManager, SchedulerProvider schedulerProvider,
                                   CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }
}
