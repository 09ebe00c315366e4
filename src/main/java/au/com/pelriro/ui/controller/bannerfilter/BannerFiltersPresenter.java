/*
 * Loads the category tree for the banner filter screen. It first warns an attached view when the
 * network is down, then subscribes to the data manager's category tree request and hands a
 * successful list to the view's showCategoryTree.
 */
package au.com.pelriro.ui.controller.bannerfilter;

import au.com.pelriro.data.DataManager;
import au.com.pelriro.data.network.AppApiCallback;
import au.com.pelriro.ui.base.BasePresenter;
import au.com.pelriro.utils.rx.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

import javax.inject.Inject;

public class BannerFiltersPresenter<V extends BannerFiltersMvpView> extends BasePresenter<V> implements BannerFiltersMvpPresenter<V> {
    @Inject
    public BannerFiltersPresenter(DataManager dataManager, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public void loadBannerFilters() {

        // The network check runs only while a view is attached, but the request below is
        // subscribed in either case.
        if (isViewAttached()) {
            if (!getMvpView().isNetworkAvailable()) {
                getMvpView().showNetworkError();
                getMvpView().showNoNetworkView();
            }
        }

        // The raw cast lets the wildcard list reach the typed view method, and its elements are
        // not checked here.
        subscribe(getDataManager().getCategoryTree(), new AppApiCallback() {
            @Override
            public void onListSuccess(List<?> list) {
                super.onListSuccess(list);
                getMvpView().showCategoryTree((List) list);
            }
        });

    }
}
