/*
 * Fetches the category tree for the categories screen. It first sets the view's network error from
 * the current connectivity, then subscribes to the data manager's category tree request and passes
 * a successful list to showCategories.
 */
package au.com.pelriro.ui.controller.categories;

import au.com.pelriro.data.DataManager;
import au.com.pelriro.data.network.AppApiCallback;
import au.com.pelriro.ui.base.BasePresenter;
import au.com.pelriro.utils.rx.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

import javax.inject.Inject;

public class CategoriesPresenter<V extends CategoriesMvpView> extends BasePresenter<V> implements CategoriesMvpPresenter<V> {


    @Inject
    public CategoriesPresenter(DataManager dataManager, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);

    }

    @Override
    public void fetchCategories() {
        if (!getMvpView().isNetworkAvailable()) {
            getMvpView().showNetworkError();
        } else {
            // Hiding the error when the network is back clears an earlier warning on retry, and
            // the request below is made in both cases.
            getMvpView().hideNetworkError();
        }
        subscribe(getDataManager().getCategoryTree(), new AppApiCallback() {
            @Override
            public void onListSuccess(List<?> list) {
                super.onListSuccess(list);
                getMvpView().showCategories((List) list);

            }


        });

    }
}
