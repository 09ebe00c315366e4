/*
 * Declares what the search filter view can ask of its presenter: receiving the category tree,
 * forwarding chip changes, applying or clearing filters, refreshing sale items and loading the
 * category map. In SearchFilterPresenter, calls that reach the repository do nothing until
 * attachRepository has supplied one.
 */
package au.com.pelriro.ui.controller.searchfilter;

import au.com.pelriro.data.network.model.category.GetCategoryTreeResponse;
import au.com.pelriro.ui.base.MvpPresenter;
import au.com.pelriro.ui.controller.searchfilter.adapter.SearchChipModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public interface SearchFilterMvpPresenter<V extends SearchFilterMvpView> extends MvpPresenter<V> {

    void onCategoryTreeReceived(GetCategoryTreeResponse data);

    void attachRepository(SearchFilterMvpRepository mRepository);

    void onSearchChipsChanged(List<SearchChipModel> searchChipModels);

    /**
     * Takes the whole filter selection at once: the selected ids, the chips, the price range as
     * two ints, and the id lists.
     */
    void applyFilters(Set<String> expandedIdList,
                          List<SearchChipModel> searchChipModels,
                          ArrayList<String> expandedIdListForAPI,
                          int selectedMinPrice,
                          int selectedMaxPrice,
                          ArrayList<String> idList);

    void requestCategoryMap();

    int getLoadedPageCount();

    void clearFilters();

    void refreshSaleItems();
}
