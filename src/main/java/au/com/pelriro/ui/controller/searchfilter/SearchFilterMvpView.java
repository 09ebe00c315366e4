/*
 * Lists what the search filter presenter may call on its screen. It covers showing the category
 * tree or map, chips, categories, facets and price bounds, and toggling loading. It also covers
 * reading back the selected facet ids and whether facets are visible. SearchFilterPresenter calls
 * it only after checking that a view is attached.
 */
package au.com.pelriro.ui.controller.searchfilter;

import android.support.v4.util.Pair;

import au.com.pelriro.data.network.model.category.GetCategoryTreeResponse;
import au.com.pelriro.data.network.model.saleitems.GetSaleItemsResponse;
import au.com.pelriro.ui.base.MvpView;
import au.com.pelriro.ui.controller.searchfilter.adapter.SearchChipModel;

import java.util.List;
import java.util.Map;
import java.util.Set;

public interface SearchFilterMvpView extends MvpView {

    void showCategoryTree(GetCategoryTreeResponse categoryTree);

    void attachRepository(SearchFilterMvpRepository mRepository);

    void showCategoryMap(Map<String, GetCategoryTreeResponse> categoryMap);

    void setLoadingVisible(boolean visible);

    void showFacets(List<GetSaleItemsResponse.Facets> facets);

    /**
     * Unlike the show methods, this returns a value: label pairs built from the facet list, in the
     * same form that showFacetLabels accepts.
     */
    List<Pair<String, String>> createFacetPairs(List<GetSaleItemsResponse.Facets> facets);

    void showChips(List<SearchChipModel> searchChipModels);

    void showCategories(List<GetCategoryTreeResponse> filterCategories);

    void showActiveChips(List<SearchChipModel> searchChipModels);

    void showFacetLabels(List<Pair<String, String>> facetLabelPairs);

    Set<String> getSelectedFacetIds();

    void clearFacets();

    void showMinPrice(int minPrice);

    void showMaxPrice(int maxPrice);

    boolean isFacetsVisible();
}
