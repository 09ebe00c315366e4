/*
 * Fetches pages of sale items and the category tree through the data manager and passes the
 * results to the attached view. fetchSaleItems records how many items have loaded and the server's
 * total, and canLoadMore reads those counts. It also stores the number of loaded pages with the
 * data manager. The category tree's list is flattened depth-first into a map keyed by id and
 * handed to the caller's completion callback.
 */
package au.com.pelriro.ui.controller.saleitems;

import android.support.v7.widget.RecyclerView;

import au.com.pelriro.data.DataManager;
import au.com.pelriro.data.network.AppApiCallback;
import au.com.pelriro.data.network.model.category.GetCategoryTreeResponse;
import au.com.pelriro.data.network.model.saleitems.GetSaleItemsRequest;
import au.com.pelriro.data.network.model.saleitems.GetSaleItemsResponse;
import au.com.pelriro.ui.base.BasePresenter;
import au.com.pelriro.ui.controller.searchfilter.SearchFilterMvpRepository;
import au.com.pelriro.utils.rx.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * Loads the sale items page by page (the first page also brings the sorting options once) and
 * keeps how many have loaded, so the view loads more only while there are more and none is on
 * its way.
 */
public class SaleItemsPresenter<V extends SaleItemsMvpView> extends BasePresenter<V>
        implements SaleItemsMvpPresenter<V> {

    private int mLoadedCount;
    private int mTotalCount;
    private boolean mLoading;
    private boolean mSortingLoaded;

    @Inject
    public SaleItemsPresenter(DataManager dataManager, SchedulerProvider schedulerProvider,
                              CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public void openItem(RecyclerView.ViewHolder viewHolder, int position, String id, String orignalUrl,
                         String title, String saleType, boolean isFeatured) {
        if (isViewAttached()) {
            getMvpView().openItem(viewHolder, position, id, orignalUrl, title, saleType, isFeatured);
        }
    }

    @Override
    public void fetchSaleItems(final GetSaleItemsRequest request) {
        // Sorting options are requested only with page 0, and only until one request has
        // succeeded. The flag is set only on success, so a failed request is tried again on the
        // next page-0 fetch.
        if (request.page == 0 && !mSortingLoaded) {
            subscribe(getDataManager().getSortingOptions(), new AppApiCallback() {
                @Override
                public void onListSuccess(List<?> list) {
                    mSortingLoaded = true;
                    getMvpView().showSortingOptions((List) list);
                }
            });
        }
        // Set before the request so that canLoadMore returns false until either the success
        // callback or the error callback clears it.
        mLoading = true;
        subscribe(getDataManager().getSaleItems(request), new AppApiCallback<GetSaleItemsResponse>() {
            @Override
            public void onSuccess(GetSaleItemsResponse response) {
                mLoading = false;
                List<GetSaleItemsResponse.SaleItem> items = response.getData().getItems();
                // Assumes every earlier page was full. For example, page 2 with pageSize 20 that
                // returns 7 items gives 2*20+7 = 47.
                mLoadedCount = request.page * request.pageSize + items.size();
                mTotalCount = response.getData().getTotalCount();
                // Stores the count of pages loaded, not the index, so finishing page 0 stores 1.
                getDataManager().setLoadedPageCount(request.page + 1);
                // The second argument is true only for page 0, which tells the view whether this
                // is the first page.
                getMvpView().showSaleItems(response, request.page == 0);
            }

            @Override
            public void onError(Throwable error) {
                mLoading = false;
            }
        });
    }

    @Override
    public boolean canLoadMore() {
        // Returns false before the first success, because both counts start at 0.
        return !mLoading && mLoadedCount < mTotalCount;
    }

    @Override
    public void fetchCategoryMap(final SearchFilterMvpRepository.RequestCategoryMapCompletion completion) {
        subscribe(getDataManager().getCategoryTree(), new AppApiCallback() {
            @Override
            public void onListSuccess(List<?> list) {
                Map<String, GetCategoryTreeResponse> categoryMap = new LinkedHashMap<>();
                addAll(categoryMap, (List<GetCategoryTreeResponse>) list);
                completion.onCategoryMapLoaded(categoryMap);
            }
        });
    }

    /**
     * Depth-first: each category is put before its descendants, and the recursion ends at an empty
     * children list, so every children list must be non-null. A repeated id replaces the stored
     * value but keeps the key's first position in a LinkedHashMap.
     */
    private static void addAll(Map<String, GetCategoryTreeResponse> categoryMap, List<GetCategoryTreeResponse> categories) {
        for (GetCategoryTreeResponse category : categories) {
            categoryMap.put(category.getId(), category);
            addAll(categoryMap, category.getChildren());
        }
    }
}
