/*
 * Describes the data-side work behind the search filter screen: loading the category map
 * asynchronously, applying a filter selection, clearing filters and refreshing sale items.
 * SearchFilterPresenter forwards its own calls here.
 */
package au.com.pelriro.ui.controller.searchfilter;

import au.com.pelriro.data.network.model.category.GetCategoryTreeResponse;
import au.com.pelriro.ui.controller.searchfilter.adapter.SearchChipModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public interface SearchFilterMvpRepository {

    /**
     * Results come back through the completion, not through a return value.
     */
    void requestCategoryMap(RequestCategoryMapCompletion completion);

    void applyFilters(Set<String> expandedIdList,
                          List<SearchChipModel> searchChipModels,
                          ArrayList<String> expandedIdListForAPI,
                          int selectedMinPrice,
                          int selectedMaxPrice,
                          ArrayList<String> idList);

    void clearFilters();

    void refreshSaleItems();
    
    /**
     * Receives the category map, keyed by string, once loading finishes.
     */
    interface RequestCategoryMapCompletion {
        void onCategoryMapLoaded(Map<String, GetCategoryTreeResponse> categoryMap);
    }
}
