/*
 * Presenter for the search filter screen that forwards work either to an attached
 * SearchFilterMvpRepository or to the attached view. Filter, clear, refresh and category-map
 * requests go to the repository and are silently dropped while none is attached. Category tree and
 * chip updates go straight to the view and are dropped while no view is attached. The category map
 * returns asynchronously through a completion that checks the view again before showing it.
 */
package au.com.pelriro.ui.controller.searchfilter;

import au.com.pelriro.data.DataManager;
import au.com.pelriro.data.network.model.category.GetCategoryTreeResponse;
import au.com.pelriro.ui.base.BasePresenter;
import au.com.pelriro.ui.controller.searchfilter.adapter.SearchChipModel;
import au.com.pelriro.utils.rx.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

public class SearchFilterPresenter<V extends SearchFilterMvpView> extends BasePresenter<V>
        implements SearchFilterMvpPresenter<V> {

    /**
     * Set only through attachRepository; it is null until then, and every repository call checks
     * for that.
     */
    private SearchFilterMvpRepository mRepository;

    @Override
    public void attachRepository(SearchFilterMvpRepository mRepository) {
        this.mRepository = mRepository;
    }

    @Inject
    public SearchFilterPresenter(DataManager dataManager,
                                 SchedulerProvider schedulerProvider,
                                 CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    // MvpPresenter

    @Override
    public void requestCategoryMap() {
        if (mRepository == null) {
            return;
        }

        mRepository.requestCategoryMap(new SearchFilterMvpRepository.RequestCategoryMapCompletion() {
            @Override
            public void onCategoryMapLoaded(Map<String, GetCategoryTreeResponse> categoryMap) {
                // The view may have detached while the map loaded, so the result is discarded
                // rather than sent to a missing view.
                if (!isViewAttached()) {
                    return;
                }
                getMvpView().showCategoryMap(categoryMap);
            }

        });
    }

    @Override
    public void onSearchChipsChanged(List<SearchChipModel> searchChipModels) {
        if (!isViewAttached()) {
            return;
        }

        getMvpView().showChips(searchChipModels);
    }

    @Override
    public int getLoadedPageCount() {
        // The page count comes from the DataManager, not the repository, so it works even before a
        // repository is attached.
        return getDataManager().getLoadedPageCount();
    }

    @Override
    public void applyFilters(Set<String> expandedIdList,
                             List<SearchChipModel> searchChipModels,
                             ArrayList<String> expandedIdListForAPI,
                             int selectedMinPrice,
                             int selectedMaxPrice,
                             ArrayList<String> idList) {
        if (mRepository == null) {
            return;
        }

        // All six arguments pass through unchanged; the presenter adds no validation of the price
        // range or the id lists.
        mRepository.applyFilters(expandedIdList,
                searchChipModels,
                expandedIdListForAPI,
                selectedMinPrice,
                selectedMaxPrice,
                idList);
    }

    @Override
    public void onCategoryTreeReceived(GetCategoryTreeResponse data) {
        if (!isViewAttached()) {
            return;
        }

        getMvpView().showCategoryTree(data);
    }

    @Override
    public void clearFilters() {
        if (mRepository == null) {
            return;
        }

        mRepository.clearFilters();
    }

    @Override
    public void refreshSaleItems() {
        if (mRepository == null) {
            return;
        }

        mRepository.refreshSaleItems();
    }

}
