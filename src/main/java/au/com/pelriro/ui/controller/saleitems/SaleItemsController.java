/*
 * Lists the items of a sale, category or search in a two-column grid and loads them page by page
 * through the presenter. One request object, filled from the args in the constructor, holds the
 * page, sort, query and filter values. The scroll listener, pull-to-refresh, sort tabs, search
 * field and the filter child screen all change it and call loadPage. showSaleItems then replaces
 * or extends the grid and updates the count, the sale countdown and the filter's facets and
 * prices.
 */
package au.com.pelriro.ui.controller.saleitems;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.TextView;

import au.com.pelriro.R;
import au.com.pelriro.data.network.model.saleitems.GetSaleItemsRequest;
import au.com.pelriro.data.network.model.saleitems.GetSaleItemsResponse;
import au.com.pelriro.data.network.model.sorting.SortingResponse;
import au.com.pelriro.service.datacollection.core.DataCollector;
import au.com.pelriro.service.datacollection.enums.Events;
import au.com.pelriro.service.datacollection.registerservices.ActionTracker;
import au.com.pelriro.ui.base.BasePullToRefreshController;
import au.com.pelriro.ui.controller.salecategories.SaleCategoriesController;
import au.com.pelriro.ui.controller.saleitemdetails.SaleItemDetailsController;
import au.com.pelriro.ui.controller.saleitems.adapter.SaleItemsAdapter;
import au.com.pelriro.ui.controller.searchfilter.SearchFilterController;
import au.com.pelriro.ui.controller.searchfilter.SearchFilterMvpRepository;
import au.com.pelriro.ui.controller.searchfilter.adapter.SearchChipModel;
import au.com.pelriro.ui.custom.AdaptiveTabLayout;
import au.com.pelriro.ui.custom.SearchEditText;
import au.com.pelriro.utils.DateUtils;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTouch;

import com.bluelinelabs.conductor.Router;
import com.bluelinelabs.conductor.RouterTransaction;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import javax.inject.Inject;

/**
 * The items of a sale, a category or a search, in a grid that loads more pages as it is scrolled
 * and again when pulled down; sort tabs, a search field, the time left of a sale and, above the
 * grid, the search filter, whose repository this screen is.
 */
public class SaleItemsController extends BasePullToRefreshController implements SaleItemsMvpView, SearchFilterMvpRepository {

    private static final String KEY_TITLE = "SaleItemsController.title";
    private static final String KEY_UPPER_TITLE = "SaleItemsController.upperTitle";
    private static final String KEY_CATEGORY_ID = "SaleItemsController.categoryId";
    private static final String KEY_SALE_ID = "SaleItemsController.saleId";
    private static final String KEY_QUERY = "SaleItemsController.query";
    /**
     * Number of items asked for per page.
     */
    static final int PAGE_SIZE = 20;

    @Inject
    SaleItemsMvpPresenter<SaleItemsMvpView> mPresenter;

    @BindView(R.id.controller_sale_items_grid_view)
    RecyclerView mSaleItemsRecyclerView;
    @BindView(R.id.partial_toolbar_field_title_edittext)
    SearchEditText mSaleItemsToolbarField;
    @BindView(R.id.partial_toolbar_details_upper_title_textview)
    TextView mSaleItemsCategoryToolbarTitle;
    @BindView(R.id.partial_toolbar_details_center_title_textview)
    TextView mSaleItemsToolbarTitle;
    @BindView(R.id.partial_toolbar_details_subtitle_textview)
    TextView mSaleItemsToolbarSubTitleText;
    @BindView(R.id.controller_sale_items_text_placeholder)
    LinearLayout mPlaceholder;
    @BindView(R.id.partial_toolbar_field_title_left_option)
    View mSaleItemsBackIcon;
    @BindView(R.id.controller_search_filter_frame)
    ViewGroup mSearchFilterContainer;
    @BindView(R.id.controller_search_filter_tabs)
    AdaptiveTabLayout mTabLayout;
    @BindView(R.id.controller_sale_items_ptr)
    PtrClassicFrameLayout mPtrFrameLayout;
    @BindView(R.id.controller_sale_items_appbar)
    AppBarLayout mAppBar;
    @BindView(R.id.controller_sale_collapsing_toolbar)
    CollapsingToolbarLayout mCollapsingToolbar;
    @BindView(R.id.partial_toolbar_details_remaining_time_layout)
    LinearLayout mSaleItemsRemainingTimeLayout;
    @BindView(R.id.partial_toolbar_details_remaining_time_value)
    TextView mSaleItemsRemainingTimeText;
    @BindView(R.id.partial_toolbar_details_end_time_text)
    TextView mSaleEndsInText;

    /**
     * The one request sent on every load, with only the page changed, so sort, query and filters
     * carry across pages.
     */
    private final GetSaleItemsRequest mRequest = new GetSaleItemsRequest();
    /**
     * Runs the remaining-time ticks on the main thread; the ticks are cancelled in onDestroyView.
     */
    private final Handler mTimerHandler = new Handler(Looper.getMainLooper());
    private final Runnable mTimerTick = this::showRemainingTime;
    private SaleItemsAdapter mAdapter;
    /**
     * Null when the response gives no parseable end date, in which case the remaining-time row is
     * hidden.
     */
    private Date mSaleEnd;
    /**
     * Set only when page 0 is requested, so the logged load time always covers a first-page load.
     */
    private long mLoadStart;

    /**
     * The items of a sale (saleId), a category (categoryId) or a search (query), under a title
     * and, above it, an upper title (both may be null).
     */
    public static SaleItemsController newInstance(String title, String upperTitle, String categoryId, String saleId, String query) {
        Bundle args = new Bundle();
        args.putString(KEY_TITLE, title);
        args.putString(KEY_UPPER_TITLE, upperTitle);
        args.putString(KEY_CATEGORY_ID, categoryId);
        args.putString(KEY_SALE_ID, saleId);
        args.putString(KEY_QUERY, query);
        return new SaleItemsController(args);
    }

    public SaleItemsController(Bundle args) {
        super(args);
        // The request is filled here, before any view exists, so it is ready for the first
        // loadPage.
        mRequest.categoryID = args.getString(KEY_CATEGORY_ID);
        mRequest.saleID = args.getString(KEY_SALE_ID);
        mRequest.query = args.getString(KEY_QUERY);
        mRequest.pageSize = PAGE_SIZE;
    }

    @NonNull
    @Override
    protected View onCreateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        View view = inflater.inflate(R.layout.controller_sale_items, container, false);
        getActivityComponent().inject(this);
        mPresenter.onAttach(this);
        return view;
    }

    @Override
    protected void onViewCreated(@NonNull View view) {
        super.onViewCreated(view);
        setupViews(view);
    }

    @Override
    protected void setupViews(View view) {
        String title = getArgs().getString(KEY_TITLE);
        // Falls back to the query as the title when no title was given.
        mSaleItemsToolbarTitle.setText(title != null ? title : mRequest.query);
        mSaleItemsCategoryToolbarTitle.setText(getArgs().getString(KEY_UPPER_TITLE));
        // Tapping the upper title opens the category screen under that same upper title.
        mSaleItemsCategoryToolbarTitle.setOnClickListener(v -> getRouter().pushController(RouterTransaction.with(
                SaleCategoriesController.newInstance(getArgs().getString(KEY_UPPER_TITLE)))));
        mSaleItemsToolbarField.setText(mRequest.query);
        // Only the keyboard's search action runs a search; it returns true so the action is
        // consumed.
        mSaleItemsToolbarField.setOnEditorActionListener((textView, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                search(textView.getText().toString().trim());
                return true;
            }
            return false;
        });
        mSaleItemsBackIcon.setOnClickListener(v -> getRouter().popController(this));

        // The query takes precedence, then the sale id, otherwise category. For example, a search
        // started inside a sale is logged as a SEARCH view.
        final String source = mRequest.query != null ? ActionTracker.ViewSource.SEARCH
                : mRequest.saleID != null ? ActionTracker.ViewSource.SALE : ActionTracker.ViewSource.CATEGORY;
        mAdapter = new SaleItemsAdapter((holder, item) -> mPresenter.openItem(holder, holder.getAdapterPosition(),
                item.getId(), item.getImageUrl(), item.getName(), source, item.isFeatured()));
        // Two columns; the span lookup gives a featured item both columns.
        final GridLayoutManager layoutManager = new GridLayoutManager(view.getContext(), 2);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return mAdapter.isFeatured(position) ? 2 : 1;
            }
        });
        mSaleItemsRecyclerView.setLayoutManager(layoutManager);
        mSaleItemsRecyclerView.setAdapter(mAdapter);
        mSaleItemsRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Loads the next page once the last visible item is within four of the end, if the
                // presenter allows more. For example, with 20 items loaded this happens when
                // position 16 becomes visible.
                if (layoutManager.findLastVisibleItemPosition() >= mAdapter.getItemCount() - 4 && mPresenter.canLoadMore()) {
                    loadPage(mRequest.page + 1);
                }
            }
        });
        mPtrFrameLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Pulling down reloads from the first page.
                loadPage(0);
            }
        });

        Router filterRouter = getChildRouter(mSearchFilterContainer);
        // The root is set only when the child router has none, so an existing filter screen and
        // its state survive this view being rebuilt.
        if (!filterRouter.hasRootController()) {
            filterRouter.setRoot(RouterTransaction.with(SearchFilterController.newInstance(mRequest.categoryID)));
        }
        // First load, sent after the grid, listeners and filter screen are all in place.
        loadPage(0);
    }

    @Override
    protected void onDestroyView(@NonNull View view) {
        mTimerHandler.removeCallbacks(mTimerTick);
        mPresenter.onDetach();
        super.onDestroyView(view);
    }

    private void loadPage(int page) {
        // Only a first-page load restarts the load timer; later pages leave it alone.
        if (page == 0) {
            mLoadStart = System.currentTimeMillis();
        }
        mRequest.page = page;
        mPresenter.fetchSaleItems(mRequest);
    }

    private void search(String query) {
        if (query.isEmpty()) {
            return;
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("SEARCH_TERM", query);
        DataCollector.logEvent(Events.Search, params);
        mRequest.query = query;
        mSaleItemsToolbarTitle.setText(query);
        loadPage(0);
    }

    private SearchFilterController getSearchFilter() {
        // The filter is the child router's root, set in setupViews; this cast relies on that.
        return (SearchFilterController) getChildRouter(mSearchFilterContainer).getBackstack().get(0).controller();
    }

    @Override
    public void hideProgress() {
        super.hideProgress();
        // Also ends the pull-to-refresh animation, whichever way the load was started.
        mPtrFrameLayout.refreshComplete();
    }

    @Override
    public void showSaleItems(GetSaleItemsResponse response, boolean isFirstLoad) {
        GetSaleItemsResponse.Response data = response.getData();
        // A first load replaces the items and logs the time since mLoadStart; later pages are
        // appended.
        if (isFirstLoad) {
            mAdapter.setItems(data.getItems());
            HashMap<String, Object> params = new HashMap<>();
            params.put("SALE_ID", mRequest.saleID);
            params.put("MILLISECONDS", (double) (System.currentTimeMillis() - mLoadStart));
            DataCollector.logEvent(Events.CVItemList, params);
        } else {
            mAdapter.addItems(data.getItems());
        }
        // The placeholder shows only when the total count is 0.
        mPlaceholder.setVisibility(data.getTotalCount() == 0 ? View.VISIBLE : View.GONE);
        // The quantity string picks its plural form from the total count.
        mSaleItemsToolbarSubTitleText.setText(getResources().getQuantityString(R.plurals.sale_items_count,
                data.getTotalCount(), data.getTotalCount()));
        // Parsed again on every response, so the countdown follows the latest end date.
        mSaleEnd = DateUtils.parseDate(data.getSaleEndDate());
        mSaleItemsRemainingTimeLayout.setVisibility(mSaleEnd == null ? View.GONE : View.VISIBLE);
        showRemainingTime();

        SearchFilterController searchFilter = getSearchFilter();
        searchFilter.showFacets(data.getFacets());
        // The price range is taken from the response only when no price filter is set (both 0), so
        // a range the user chose is never overwritten. The minimum is rounded down and the maximum
        // up; for example, 9.5 and 120.2 give 9 and 121.
        if (mRequest.minPrice == 0 && mRequest.maxPrice == 0) {
            searchFilter.showMinPrice((int) Math.floor(data.getMinPrice()));
            searchFilter.showMaxPrice((int) Math.ceil(data.getMaxPrice()));
        }
        // Tells the filter screen the load has finished so it stops showing its loading state.
        searchFilter.setLoadingVisible(false);
    }

    /**
     * The time left of the sale, each second until it ends.
     */
    private void showRemainingTime() {
        // Any pending tick is removed first, so each call from showSaleItems keeps a single chain
        // of ticks.
        mTimerHandler.removeCallbacks(mTimerTick);
        if (mSaleEnd == null) {
            return;
        }
        // Clamped at 0, so a past end date shows zeros rather than negative values.
        long seconds = Math.max(0, (mSaleEnd.getTime() - System.currentTimeMillis()) / 1000);
        mSaleEndsInText.setText(seconds > 0 ? R.string.sale_ends_in : R.string.sale_ended);
        // Days, then hours, minutes and seconds. For example, 93784 seconds shows as "1d
        // 02:03:04".
        mSaleItemsRemainingTimeText.setText(String.format(Locale.ENGLISH, "%dd %02d:%02d:%02d",
                seconds / 86400, seconds / 3600 % 24, seconds / 60 % 60, seconds % 60));
        // Ticks stop once the sale has ended.
        if (seconds > 0) {
            mTimerHandler.postDelayed(mTimerTick, 1000);
        }
    }

    /**
     * One tab a way of sorting; choosing one sorts the items again from the first page.
     */
    @Override
    public void showSortingOptions(List<SortingResponse> tabs) {
        mTabLayout.removeAllTabs();
        for (SortingResponse sorting : tabs) {
            // The tab whose id matches the current sort is selected as it is added.
            mTabLayout.addTab(mTabLayout.newTab().setText(sorting.getName()).setTag(sorting.getId()),
                    sorting.getId().equals(mRequest.sortBy));
        }
        // The listener is attached after the tabs are added, so the initial selection does not
        // trigger a load. Each later choice sets the sort and reloads from page 0.
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                mRequest.sortBy = (String) tab.getTag();
                loadPage(0);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    @Override
    public void openItem(RecyclerView.ViewHolder viewHolder, int position, String id, String orignalUrl, String title,
                         String saleType, boolean isFeatured) {
        HashMap<String, Object> params = new HashMap<>();
        // Logs the click and the item's grid position, then opens the item's details with its id,
        // title and view source.
        params.put("TYPE", ActionTracker.ClickType.PRODUCT_CLICK);
        params.put("ITEM_ARRAY_POSITION", position);
        DataCollector.logEvent(Events.Click, params);
        getRouter().pushController(RouterTransaction.with(SaleItemDetailsController.newInstance(id, title, saleType)));
    }

    @OnClick(R.id.partial_toolbar_field_title_edittext)
    void activateSearch() {
        // The field becomes focusable in touch mode only here, when it is tapped.
        mSaleItemsToolbarField.setFocusableInTouchMode(true);
        mSaleItemsToolbarField.requestFocus();
    }

    /**
     * A touch on the search field makes it editable; the field then handles the touch itself.
     */
    @OnTouch(R.id.partial_toolbar_field_title_edittext)
    boolean touchSearch() {
        activateSearch();
        // Returning false lets the field go on to handle the touch itself, placing the cursor.
        return false;
    }

    // SearchFilterMvpRepository

    @Override
    public void requestCategoryMap(RequestCategoryMapCompletion completion) {
        // Passed straight to the presenter along with the filter's completion.
        mPresenter.fetchCategoryMap(completion);
    }

    @Override
    public void applyFilters(Set<String> expandedIdList, List<SearchChipModel> searchChipModels,
                             ArrayList<String> expandedIdListForAPI, int selectedMinPrice, int selectedMaxPrice,
                             ArrayList<String> idList) {
        // Stores the filter choices on the request and reloads from page 0.
        mRequest.categoryIDs = expandedIdListForAPI;
        mRequest.facets = idList;
        mRequest.minPrice = selectedMinPrice;
        mRequest.maxPrice = selectedMaxPrice;
        loadPage(0);
    }

    @Override
    public void clearFilters() {
        // Zero prices let the next response fill in the price range again.
        mRequest.categoryIDs = null;
        mRequest.facets = null;
        mRequest.minPrice = 0;
        mRequest.maxPrice = 0;
        loadPage(0);
    }

    @Override
    public void refreshSaleItems() {
        // Reloads from the first page with the current request.
        loadPage(0);
    }
}
