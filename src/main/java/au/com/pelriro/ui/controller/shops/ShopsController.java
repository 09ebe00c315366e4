/*
 * Builds the shop page from a chain of answers. loadShop stamps a start time and asks the
 * presenter for the category tree. showCategoryTree hands the categories to the banner adapter and
 * asks for each category's banners, and each showBanners call fills one section and logs the time
 * since the stamp. Both pull-to-refresh and setupViews start that chain. The toolbar search and
 * the keyboard's search action lead to search, which logs the term and asks the presenter to open
 * a search; showShopSearch then pushes the sale items screen. The presenter is attached after
 * injection in onCreateView and detached in onDestroyView.
 */
package au.com.pelriro.ui.controller.shops;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import au.com.pelriro.R;
import au.com.pelriro.data.network.model.banner.GetBannerRequest;
import au.com.pelriro.data.network.model.banner.GetBannerResponse;
import au.com.pelriro.data.network.model.category.GetCategoryTreeResponse;
import au.com.pelriro.service.datacollection.core.DataCollector;
import au.com.pelriro.service.datacollection.enums.Events;
import au.com.pelriro.service.datacollection.registerservices.ActionTracker;
import au.com.pelriro.ui.base.BasePullToRefreshController;
import au.com.pelriro.ui.controller.bannerfilter.BannerFiltersController;
import au.com.pelriro.ui.controller.saleitems.SaleItemsController;
import au.com.pelriro.ui.controller.shops.adapter.BannerAdapter;
import au.com.pelriro.ui.custom.SearchEditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.bluelinelabs.conductor.RouterTransaction;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

/**
 * The shop's front: the banners of the sales, one section per top category, refreshed by
 * pulling the list down; a search field in the toolbar opens the search's sale items.
 */
public class ShopsController extends BasePullToRefreshController implements ShopsMvpView, BannerAdapter.BannerClickListener {

    @Inject
    ShopsMvpPresenter<ShopsMvpView> mPresenter;

    @BindView(R.id.controller_shop_banner_recycler)
    RecyclerView shopsControllerBannerRecyclerView;
    @BindView(R.id.partial_toolbar_search_icon)
    ImageButton shopsControllerSearchView;
    @BindView(R.id.partial_toolbar_hamburger)
    ImageButton mShopsControllerHamburgerView;
    @BindView(R.id.partial_toolbar_logo)
    ImageView mShopsControllerToolbarLogo;
    @BindView(R.id.partial_toolbar_logo_title_view)
    TextView mShopsControllerToolbarTextView;
    @BindView(R.id.partial_toolbar_field_title_edittext)
    SearchEditText mSearchBarEditText;
    @BindView(R.id.controller_sale_items_ptr)
    PtrClassicFrameLayout mShopPtrLayout;
    @BindView(R.id.controller_sale_items_appbar)
    AppBarLayout mShopAppBarLayout;

    /**
     * Lives as long as the controller, not the view, so a recreated view is given the same adapter
     * and rows until the next load replaces them.
     */
    private final BannerAdapter mBannerAdapter = new BannerAdapter(this);
    /**
     * Set at each loadShop; every banner answer measures from it, so all sections of one load
     * count from the same start.
     */
    private long mLoadStart;

    public ShopsController() {
        this(new Bundle());
    }

    public ShopsController(Bundle args) {
        super(args);
    }

    @NonNull
    @Override
    protected View onCreateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        View view = inflater.inflate(R.layout.controller_shops, container, false);
        // Injection must come first, since mPresenter is null until then.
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
        shopsControllerBannerRecyclerView.setLayoutManager(new LinearLayoutManager(view.getContext()));
        shopsControllerBannerRecyclerView.setAdapter(mBannerAdapter);
        // A pull restarts the whole chain, so the adapter's sections are reset by setCategories
        // before new banners arrive.
        mShopPtrLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                loadShop();
            }
        });
        // Returning true consumes the keyboard's search action; any other action falls through to
        // the default handling.
        mSearchBarEditText.setOnEditorActionListener((textView, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                search();
                return true;
            }
            return false;
        });
        // The first load runs each time a view is created, not only the first time.
        loadShop();
    }

    @Override
    protected void onDestroyView(@NonNull View view) {
        mPresenter.onDetach();
        super.onDestroyView(view);
    }

    private void loadShop() {
        mLoadStart = System.currentTimeMillis();
        mPresenter.loadCategoryTree();
    }

    @Override
    public void hideProgress() {
        super.hideProgress();
        // Also ends the pull-to-refresh indicator, so one call closes both the base progress and a
        // pull.
        mShopPtrLayout.refreshComplete();
    }

    /**
     * Each top category gets its section, whose banners are asked for next.
     */
    @Override
    public void showCategoryTree(List<GetCategoryTreeResponse> categoryTreeResponses) {
        // Resets the adapter's sections first; banners then fill in as each request answers, in
        // whatever order they arrive, while the rows keep the category order.
        mBannerAdapter.setCategories(categoryTreeResponses);
        for (GetCategoryTreeResponse category : categoryTreeResponses) {
            GetBannerRequest request = new GetBannerRequest();
            request.category = category.getId();
            // One request per category; an empty tree sends none and the page stays empty.
            mPresenter.loadBanner(request);
        }
    }

    @Override
    public void showBanners(GetBannerResponse out, String category) {
        mBannerAdapter.setBanners(category, out.getData().getBanners());
        HashMap<String, Object> params = new HashMap<>();
        // Logged once per answered category, so a tree of three categories gives three timings,
        // all from the same loadShop start, as a double in milliseconds.
        params.put("MILLISECONDS", (double) (System.currentTimeMillis() - mLoadStart));
        DataCollector.logEvent(Events.CVSaleBanners, params);
    }

    @Override
    public void showBannerError() {
        // A failed banner request only stops the pull indicator; sections already shown stay.
        mShopPtrLayout.refreshComplete();
    }

    @Override
    public void onBannerClick(int position, GetBannerResponse.Banner banner) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("TYPE", ActionTracker.ClickType.BANNER_CLICK);
        params.put("ITEM_ARRAY_POSITION", position);
        DataCollector.logEvent(Events.Click, params);
        // The category name is found from the banner's place in the adapter's rows, so the banner
        // must still be listed when it is tapped.
        getRouter().pushController(RouterTransaction.with(
                SaleItemsController.newInstance(banner.getTitle(), mBannerAdapter.getCategoryName(banner), null, banner.getSaleId(), null)));
    }

    /**
     * A search is open while a screen stands above this one.
     */
    @Override
    public boolean isSearchActive() {
        // With only this screen on the router the size is 1, giving false; any pushed screen,
        // search or not, makes it true.
        return getRouter().getBackstackSize() > 1;
    }

    @Override
    public void showShopSearch(String query, String categoryId, String categoryName, int selectedCategory,
                               String filter, String value, boolean isBarcodeRequest) {
        // Only the category name, category id and query reach the sale items screen; the selected
        // index, filter, value and barcode flag are not passed on.
        getRouter().pushController(RouterTransaction.with(
                SaleItemsController.newInstance(categoryName, null, categoryId, null, query)));
    }

    /**
     * The first tap shows the search field in place of the logo; a tap with words in it searches.
     */
    @OnClick(R.id.partial_toolbar_search_icon)
    void onSearchClick() {
        // The field's visibility is the only record of which tap this is; nothing here hides the
        // field again.
        if (mSearchBarEditText.getVisibility() != View.VISIBLE) {
            mSearchBarEditText.setVisibility(View.VISIBLE);
            mShopsControllerToolbarLogo.setVisibility(View.GONE);
            mShopsControllerToolbarTextView.setVisibility(View.GONE);
            mSearchBarEditText.requestFocus();
        } else {
            search();
        }
    }

    private void search() {
        // Trimmed so that a query of only spaces counts as empty and sends nothing, not even the
        // log event.
        String query = mSearchBarEditText.getText().toString().trim();
        if (query.isEmpty()) {
            return;
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("SEARCH_TERM", query);
        DataCollector.logEvent(Events.Search, params);
        // Only the query is given; the other arguments are neutral: no category, index 0, no
        // filter and not a barcode.
        mPresenter.openShopSearch(query, null, null, 0, null, null, false);
    }

    /**
     * The menu of the shop's categories.
     */
    @OnClick(R.id.partial_toolbar_hamburger)
    void onClickHamburger() {
        getRouter().pushController(RouterTransaction.with(
                BannerFiltersController.newInstance(getString(R.string.shop_categories_title))));
    }

    /**
     * Back to the top of the shop.
     */
    @OnClick(R.id.partial_toolbar_logo)
    void onClickLogo() {
        // Both steps are needed because the app bar's collapse and the list's scroll are separate
        // states.
        mShopAppBarLayout.setExpanded(true);
        shopsControllerBannerRecyclerView.scrollToPosition(0);
    }
}
