package au.com.pelriro.ui.controller.saleitems;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;

import au.com.pelriro.data.network.model.category.GetCategoryTreeResponse;
import au.com.pelriro.data.network.model.saleitems.GetSaleItemsRequest;
import au.com.pelriro.data.network.model.saleitems.GetSaleItemsResponse;
import au.com.pelriro.data.network.model.sorting.SortingResponse;
import au.com.pelriro.ui.ScreenTest;
import au.com.pelriro.ui.controller.searchfilter.SearchFilterMvpView;
import au.com.pelriro.ui.controller.searchfilter.SearchFilterPresenter;
import au.com.pelriro.utils.DateUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The sale items' presenter against the stand-in: pages until all have come (counted for the
 * search filter too) with the sorting options, the filters, a sale's end and the category map.
 */
@RunWith(RobolectricTestRunner.class)
public class SaleItemsPresenterTest extends ScreenTest {

    private SaleItemsPresenter<SaleItemsMvpView> presenter;
    private final List<GetSaleItemsResponse.Response> pages = new ArrayList<>();
    private final List<List<SortingResponse>> sortings = new ArrayList<>();

    @Before
    public void attach() {
        dataManager.setLoadedPageCount(0);
        presenter = new SaleItemsPresenter<>(dataManager, schedulers(), disposables());
        presenter.onAttach(new View());
    }

    private GetSaleItemsResponse.Response fetch(GetSaleItemsRequest request) {
        int count = pages.size();
        presenter.fetchSaleItems(request);
        assertFalse(presenter.canLoadMore());
        await(() -> pages.size() > count);
        return pages.get(count);
    }

    private static List<String> names(GetSaleItemsResponse.Response page) {
        List<String> names = new ArrayList<>();
        for (GetSaleItemsResponse.SaleItem item : page.getItems()) {
            names.add(item.getName());
        }
        return names;
    }

    @Test
    public void pagesLoadUntilAllHaveComeAndTheSearchFilterCountsThem() {
        GetSaleItemsRequest request = new GetSaleItemsRequest();
        request.categoryID = "women";
        request.sortBy = "price-asc";
        request.pageSize = 2;
        assertEquals(Arrays.asList("Cotton shift dress", "Linen wrap dress"), names(fetch(request)));
        assertTrue(presenter.canLoadMore());

        request.page = 1;
        assertEquals(Collections.singletonList("Leather ballet flat"), names(fetch(request)));
        assertFalse(presenter.canLoadMore());
        await(() -> sortings.size() == 1);
        assertEquals(3, sortings.get(0).size());
        SearchFilterPresenter<SearchFilterMvpView> filter =
                new SearchFilterPresenter<>(dataManager, schedulers(), disposables());
        assertEquals(2, filter.getLoadedPageCount());
    }

    @Test
    public void filtersNarrowTheItemsWithinThePriceRangeOfTheMatches() {
        GetSaleItemsRequest request = new GetSaleItemsRequest();
        request.categoryID = "women";
        request.facets = Collections.singletonList("Aster");
        request.minPrice = 60;
        GetSaleItemsResponse.Response page = fetch(request);

        assertEquals(Collections.singletonList("Leather ballet flat"), names(page));
        assertEquals(59.9, page.getMinPrice(), 0.001);
        assertEquals(79.0, page.getMaxPrice(), 0.001);

        request.facets = null;
        request.minPrice = 0;
        request.categoryIDs = Collections.singletonList("women-shoes");
        assertEquals(Collections.singletonList("Leather ballet flat"), names(fetch(request)));
    }

    @Test
    public void aSaleEndsItsHoursAfterTheShopOpenedAndTheCategoriesComeByIdAtEveryLevel() {
        GetSaleItemsRequest request = new GetSaleItemsRequest();
        request.saleID = "s3";
        long left = DateUtils.parseDate(fetch(request).getSaleEndDate()).getTime() - System.currentTimeMillis();
        assertTrue(left > 4.9 * 3600000 && left <= 5 * 3600000);

        AtomicReference<Map<String, GetCategoryTreeResponse>> categories = new AtomicReference<>();
        presenter.fetchCategoryMap(categories::set);
        await(() -> categories.get() != null);
        assertEquals(Arrays.asList("women", "women-dresses", "women-shoes", "men", "men-shirts", "home"),
                new ArrayList<>(categories.get().keySet()));
    }

    private class View implements SaleItemsMvpView {
        @Override
        public void openItem(RecyclerView.ViewHolder viewHolder, int position, String id, String orignalUrl, String title,
                             String saleType, boolean isFeatured) {
        }

        @Override
        public void showSaleItems(GetSaleItemsResponse response, boolean isFirstLoad) {
            pages.add(response.getData());
        }

        @Override
        public void showSortingOptions(List<SortingResponse> tabs) {
            sortings.add(tabs);
        }

        @Override
        public void showErrorMessage(String errorMsg) {
        }

        @Override
        public void showNetworkError() {
        }

        @Override
        public boolean isActive() {
            return true;
        }

        @Override
        public void showProgress() {
        }

        @Override
        public void showEmptyView() {
        }

        @Override
        public void hideProgress() {
        }

        @Override
        public void hideEmptyView() {
        }

        @Override
        public boolean isNetworkAvailable() {
            return true;
        }

        @Override
        public void onRetry() {
        }
    }
}
