package au.com.pelriro.ui.controller.searchfilter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.TextView;

import au.com.pelriro.R;
import au.com.pelriro.data.network.model.saleitems.GetSaleItemsRequest;
import au.com.pelriro.data.network.model.saleitems.GetSaleItemsResponse;
import au.com.pelriro.ui.ScreenTest;
import au.com.pelriro.ui.controller.saleitems.SaleItemsMvpView;
import au.com.pelriro.ui.controller.saleitems.SaleItemsPresenter;
import au.com.pelriro.ui.controller.searchfilter.adapter.SearchChipModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The search filter of a category's sale items: its sub-categories and the facets of the items
 * to choose from, each choice a chip and applied at once (a tapped chip lifts it), clearing, and
 * opening the panel before any items have loaded asks for them.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchFilterControllerTest extends ScreenTest {

    private final List<String> applied = new ArrayList<>();
    private int refreshes;

    @Test
    public void choicesBecomeChipsAndFiltersAtOnce() {
        SaleItemsPresenter<SaleItemsMvpView> saleItems = new SaleItemsPresenter<>(dataManager, schedulers(), disposables());
        saleItems.onAttach(recordingView(SaleItemsMvpView.class, new ArrayList<>()));
        SearchFilterController filter = SearchFilterController.newInstance("women");
        show(filter);
        dataManager.setLoadedPageCount(0);
        filter.attachRepository(new SearchFilterMvpRepository() {
            @Override
            public void requestCategoryMap(RequestCategoryMapCompletion completion) {
                saleItems.fetchCategoryMap(completion);
            }

            @Override
            public void applyFilters(Set<String> expandedIdList, List<SearchChipModel> searchChipModels,
                                     ArrayList<String> expandedIdListForAPI, int selectedMinPrice, int selectedMaxPrice,
                                     ArrayList<String> idList) {
                applied.add(expandedIdListForAPI + " " + idList + " " + selectedMinPrice + "-" + selectedMaxPrice);
            }

            @Override
            public void clearFilters() {
                applied.add("clear");
            }

            @Override
            public void refreshSaleItems() {
                refreshes++;
            }
        });
        filter.mPresenter.requestCategoryMap();
        await(() -> filter.mFilterCategoriesRecyclerView.getAdapter().getItemCount() == 2);
        assertEquals(Arrays.asList("Dresses", "Shoes"), rowTexts(filter.mFilterCategoriesRecyclerView));

        click(filter.getView().findViewById(R.id.facet_filter_toggle));
        assertTrue(filter.isFacetsVisible());
        assertEquals(1, refreshes);

        GetSaleItemsRequest request = new GetSaleItemsRequest();
        request.categoryID = "women";
        GetSaleItemsResponse page = dataManager.getSaleItems(request).blockingFirst();
        filter.showFacets(page.getData().getFacets());
        filter.showMinPrice((int) page.getData().getMinPrice());
        filter.showMaxPrice((int) Math.ceil(page.getData().getMaxPrice()));
        assertEquals("$39", filter.mMinPrice.getText().toString());
        assertEquals("$79", filter.mMaxPrice.getText().toString());

        clickRowAt(filter.mFilterCategoriesRecyclerView, 1);
        clickRowAt(filter.mFacetItemsRecyclerView, 0);
        assertEquals(Arrays.asList("Shoes", "Aster"), chips(filter));
        assertEquals(Arrays.asList("[women-shoes] [] 0-0", "[women-shoes] [Aster] 0-0"), applied);

        click(((ViewGroup) filter.getView().findViewById(R.id.facet_filter_chips)).getChildAt(0));
        assertEquals(Collections.singletonList("Aster"), chips(filter));
        assertEquals("[] [Aster] 0-0", applied.get(2));

        click(filter.mClearText);
        assertEquals(Collections.emptyList(), chips(filter));
        assertEquals("clear", applied.get(3));
    }

    private static List<String> chips(SearchFilterController filter) {
        ViewGroup chips = filter.getView().findViewById(R.id.facet_filter_chips);
        List<String> labels = new ArrayList<>();
        for (int i = 0; i < chips.getChildCount(); i++) {
            labels.add(((TextView) chips.getChildAt(i)).getText().toString());
        }
        return labels;
    }
}
