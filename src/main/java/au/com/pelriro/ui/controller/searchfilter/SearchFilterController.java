/*
 * Keeps the filter choices (category ids, facet ids and a chosen price range) in fields that
 * outlive the view. Every change rebuilds the chips and sends the filters to the presenter through
 * apply. The presenter fills the panel back through the view callbacks: the category map, facets
 * and price bounds. The chips are shown by a FacetFilterController held in a child router, whose
 * root is set once and reused when the view is created again.
 */
package au.com.pelriro.ui.controller.searchfilter;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.util.Pair;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import au.com.pelriro.R;
import au.com.pelriro.data.network.model.category.GetCategoryTreeResponse;
import au.com.pelriro.data.network.model.saleitems.GetSaleItemsResponse;
import au.com.pelriro.ui.base.BaseController;
import au.com.pelriro.ui.controller.searchfilter.adapter.FilterAdapter;
import au.com.pelriro.ui.controller.searchfilter.adapter.SearchChipModel;
import au.com.pelriro.ui.controller.searchfilter.facetfilter.FacetFilterController;
import au.com.pelriro.ui.custom.CustomRangeSeekbar;

import butterknife.BindView;

import com.bluelinelabs.conductor.Router;
import com.bluelinelabs.conductor.RouterTransaction;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

/**
 * The search filter above the sale items (its parent, and its repository): a bar with the filters
 * in force as chips (FacetFilterController) that opens a panel of categories, a price range and
 * facet values. Each change applies the filters at once; the choices stay with this controller
 * while its view comes and goes.
 */
public class SearchFilterController extends BaseController implements SearchFilterMvpView {

    /**
     * Argument key for the screen's category id, which showCategoryMap reads back.
     */
    private static final String KEY_CATEGORY_ID = "SearchFilterController.categoryId";

    @Inject
    SearchFilterMvpPresenter<SearchFilterMvpView> mPresenter;

    @BindView(R.id.controller_search_filter_facets_frame)
    FrameLayout mFacetsFrame;
    @BindView(R.id.controller_search_filter_facets_page)
    FrameLayout mFacetsPage;
    @BindView(R.id.controller_sale_items_opaque_view)
    View mOpaqueView;
    @BindView(R.id.filters_facet_items_recyclerview)
    RecyclerView mFacetItemsRecyclerView;
    @BindView(R.id.filters_categories_recyclerview)
    RecyclerView mFilterCategoriesRecyclerView;
    @BindView(R.id.price_facet_range_seekbar)
    CustomRangeSeekbar mSeekbar;
    @BindView(R.id.seekbar_main_layout)
    RelativeLayout mSeekbarLayout;
    @BindView(R.id.clearText)
    TextView mClearText;
    @BindView(R.id.movingMaxPriceLayout)
    LinearLayout mMaxPriceMovingLayout;
    @BindView(R.id.movingMinPriceLayout)
    LinearLayout mMinPriceMovingLayout;
    @BindView(R.id.movingMaxPrice)
    TextView mMaxPrice;
    @BindView(R.id.movingMinPrice)
    TextView mMinPrice;

    /**
     * Both sets keep insertion order, so chips follow the order of selection. They are passed by
     * reference to their adapters, and each change is followed by notifyDataSetChanged.
     */
    private final Set<String> mCategoryIds = new LinkedHashSet<>();
    private final Set<String> mFacetIds = new LinkedHashSet<>();
    private final FilterAdapter mCategoriesAdapter = new FilterAdapter(mCategoryIds, this::onCategoryClick);
    private final FilterAdapter mFacetsAdapter = new FilterAdapter(mFacetIds, this::onFacetClick);
    private Map<String, GetCategoryTreeResponse> mCategoryMap;
    /**
     * The chips last built by apply or last received through showActiveChips. setupViews shows
     * them again when the view is recreated.
     */
    private List<SearchChipModel> mChips = new ArrayList<>();
    /**
     * The bounds are the full range from the presenter, and the selected values are the user's
     * choice. A choice equal to the bounds means no price filter.
     */
    private int mMinPriceValue;
    private int mMaxPriceValue;
    private int mSelectedMinPrice;
    private int mSelectedMaxPrice;

    /**
     * The filter of the sale items of this category (null: of the whole shop).
     */
    public static SearchFilterController newInstance(String categoryId) {
        Bundle args = new Bundle();
        args.putString(KEY_CATEGORY_ID, categoryId);
        return new SearchFilterController(args);
    }

    public SearchFilterController(Bundle args) {
        super(args);
    }

    @NonNull
    @Override
    protected View onCreateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        View view = inflater.inflate(R.layout.controller_search_filter, container, false);
        // Injection must come before onAttach, because mPresenter is null until then. The parent
        // controller must implement SearchFilterMvpRepository, or the cast throws
        // ClassCastException.
        getActivityComponent().inject(this);
        mPresenter.onAttach(this);
        attachRepository((SearchFilterMvpRepository) getParentController());
        return view;
    }

    @Override
    protected void onViewCreated(@NonNull View view) {
        super.onViewCreated(view);
        setupViews(view);
    }

    @Override
    protected void setupViews(View view) {
        mFilterCategoriesRecyclerView.setLayoutManager(new LinearLayoutManager(view.getContext()));
        mFilterCategoriesRecyclerView.setAdapter(mCategoriesAdapter);
        mFacetItemsRecyclerView.setLayoutManager(new LinearLayoutManager(view.getContext()));
        mFacetItemsRecyclerView.setAdapter(mFacetsAdapter);
        mOpaqueView.setOnClickListener(v -> toggleFacets());
        mClearText.setOnClickListener(v -> clear());
        // The labels follow the thumbs while they are dragged, but the choice is stored and
        // applied only when the drag finishes.
        mSeekbar.setOnRangeChangedListener((min, max, finished) -> {
            showSelectedPrices(min, max);
            if (finished) {
                mSelectedMinPrice = min;
                mSelectedMaxPrice = max;
                apply();
            }
        });
        Router facetRouter = getChildRouter(mFacetsPage);
        // The child router keeps its backstack when the view is recreated, so the
        // FacetFilterController is created only the first time.
        if (!facetRouter.hasRootController()) {
            facetRouter.setRoot(RouterTransaction.with(FacetFilterController.newInstance()));
        }
        // Restores the seek bar only after a max price has arrived, since the fields survive the
        // view but the widget does not.
        if (mMaxPriceValue > 0) {
            mSeekbar.setRange(mMinPriceValue, mMaxPriceValue);
            mSeekbar.setSelected(mSelectedMinPrice, mSelectedMaxPrice);
            showSelectedPrices(mSelectedMinPrice, mSelectedMaxPrice);
        }
        showActiveChips(mChips);
        // Asks for the category map each time a view is created.
        mPresenter.requestCategoryMap();
    }

    @Override
    protected void onDestroyView(@NonNull View view) {
        mPresenter.onDetach();
        super.onDestroyView(view);
    }

    private FacetFilterController getFacetFilter() {
        // Relies on the router's first backstack entry being the FacetFilterController that
        // setupViews installs.
        return (FacetFilterController) getChildRouter(mFacetsPage).getBackstack().get(0).controller();
    }

    /**
     * Opens or closes the panel, placing the price labels once it is laid out; opened before any sale
     * items have loaded, it asks for them again.
     */
    public void toggleFacets() {
        boolean open = !isFacetsVisible();
        mFacetsFrame.setVisibility(open ? View.VISIBLE : View.GONE);
        mOpaqueView.setVisibility(open ? View.VISIBLE : View.GONE);
        if (open) {
            // Posted so that the thumb positions are read after the newly shown panel has been
            // laid out.
            mSeekbar.post(() -> showSelectedPrices(mSeekbar.getSelectedMin(), mSeekbar.getSelectedMax()));
        }
        if (open && mPresenter.getLoadedPageCount() == 0) {
            mPresenter.refreshSaleItems();
        }
    }

    private void onCategoryClick(String id) {
        // A toggle: remove returns false when the id was absent, and only then is the id added.
        if (!mCategoryIds.remove(id)) {
            mCategoryIds.add(id);
        }
        apply();
    }

    private void onFacetClick(String id) {
        if (!mFacetIds.remove(id)) {
            mFacetIds.add(id);
        }
        apply();
    }

    /**
     * A chip's filter no longer applies.
     */
    public void removeChip(SearchChipModel chip) {
        // A price chip resets the choice to the full bounds. The seek bar is touched only while a
        // view exists, because chips can be removed while the view is gone.
        if (chip.getType() == SearchChipModel.Type.PRICE) {
            mSelectedMinPrice = mMinPriceValue;
            mSelectedMaxPrice = mMaxPriceValue;
            if (getView() != null) {
                mSeekbar.setSelected(mSelectedMinPrice, mSelectedMaxPrice);
                showSelectedPrices(mSelectedMinPrice, mSelectedMaxPrice);
            }
        } else {
            (chip.getType() == SearchChipModel.Type.CATEGORY ? mCategoryIds : mFacetIds).remove(chip.getId());
        }
        apply();
    }

    /**
     * Empties the chips directly and calls clearFilters instead of apply, so no price or id
     * filters are sent.
     */
    private void clear() {
        mCategoryIds.clear();
        clearFacets();
        mSelectedMinPrice = mMinPriceValue;
        mSelectedMaxPrice = mMaxPriceValue;
        mSeekbar.setSelected(mSelectedMinPrice, mSelectedMaxPrice);
        showSelectedPrices(mSelectedMinPrice, mSelectedMaxPrice);
        mCategoriesAdapter.notifyDataSetChanged();
        mPresenter.onSearchChipsChanged(mChips = new ArrayList<>());
        mPresenter.clearFilters();
    }

    /**
     * The chips of the choices, then the filters for the sale items; a price range that is the
     * whole range is no filter (0).
     */
    private void apply() {
        // Chips are rebuilt from scratch in this order: categories, then facets, then price.
        mChips = new ArrayList<>();
        for (String id : mCategoryIds) {
            // Uses the id as the label while the category map has not arrived or does not contain
            // the id.
            GetCategoryTreeResponse category = mCategoryMap == null ? null : mCategoryMap.get(id);
            mChips.add(new SearchChipModel(SearchChipModel.Type.CATEGORY, id, category == null ? id : category.getName()));
        }
        for (String id : getSelectedFacetIds()) {
            mChips.add(new SearchChipModel(SearchChipModel.Type.FACET, id, id));
        }
        // For example, with bounds 10 to 200, a choice of 10 to 150 sends 10 and 150, while a
        // choice of 10 to 200 sends 0 and 0.
        boolean priced = mSelectedMinPrice > mMinPriceValue || mSelectedMaxPrice < mMaxPriceValue;
        if (priced) {
            mChips.add(new SearchChipModel(SearchChipModel.Type.PRICE, null,
                    getResources().getString(R.string.price_range, mSelectedMinPrice, mSelectedMaxPrice)));
        }
        mCategoriesAdapter.notifyDataSetChanged();
        mFacetsAdapter.notifyDataSetChanged();
        mPresenter.onSearchChipsChanged(mChips);
        setLoadingVisible(true);
        // The live category set is passed along with copies, so later toggles do not change the
        // lists already handed over.
        mPresenter.applyFilters(mCategoryIds, mChips, new ArrayList<>(mCategoryIds),
                priced ? mSelectedMinPrice : 0, priced ? mSelectedMaxPrice : 0, new ArrayList<>(mFacetIds));
    }

    private void showSelectedPrices(int min, int max) {
        mMinPrice.setText(getResources().getString(R.string.price_whole, min));
        mMaxPrice.setText(getResources().getString(R.string.price_whole, max));
        placeOverThumb(mMinPriceMovingLayout, mSeekbar.getThumbX(false));
        placeOverThumb(mMaxPriceMovingLayout, mSeekbar.getThumbX(true));
    }

    /**
     * Centres a price label over its thumb, as far as the label stays whole inside the seek bar.
     */
    private void placeOverThumb(View label, float thumbX) {
        // Measured without constraints so that the label's width is known even before layout.
        label.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        // With the thumb at 30 and a label 80 wide, left is -10 and is clamped to 0. With a seek
        // bar 300 wide and the thumb at 290, left is 250 and is clamped to 220.
        float left = thumbX - label.getMeasuredWidth() / 2f;
        label.setTranslationX(Math.max(0, Math.min(left, mSeekbar.getWidth() - label.getMeasuredWidth())));
    }

    // SearchFilterMvpView

    @Override
    public void showCategoryTree(GetCategoryTreeResponse categoryTree) {
        // Lists only the direct children of the given node.
        showCategories(categoryTree.getChildren());
    }

    @Override
    public void attachRepository(SearchFilterMvpRepository mRepository) {
        mPresenter.attachRepository(mRepository);
    }

    /**
     * The categories to filter by: those under the screen's category, else the top ones.
     */
    @Override
    public void showCategoryMap(Map<String, GetCategoryTreeResponse> categoryMap) {
        mCategoryMap = categoryMap;
        // A null category id or an unknown one finds nothing, so the code falls through to the
        // top-level categories.
        GetCategoryTreeResponse category = categoryMap.get(getArgs().getString(KEY_CATEGORY_ID));
        if (category != null) {
            mPresenter.onCategoryTreeReceived(category);
            return;
        }
        // The roots are the entries that appear as no entry's child. For example, with A (children
        // A1 and A2) and B in the map, the roots are A and B.
        Set<GetCategoryTreeResponse> children = new HashSet<>();
        for (GetCategoryTreeResponse node : categoryMap.values()) {
            children.addAll(node.getChildren());
        }
        List<GetCategoryTreeResponse> roots = new ArrayList<>(categoryMap.values());
        roots.removeAll(children);
        showCategories(roots);
    }

    @Override
    public void setLoadingVisible(boolean visible) {
        if (visible) {
            showProgress();
        } else {
            hideProgress();
        }
    }

    @Override
    public void showFacets(List<GetSaleItemsResponse.Facets> facets) {
        showFacetLabels(createFacetPairs(facets));
    }

    @Override
    public List<Pair<String, String>> createFacetPairs(List<GetSaleItemsResponse.Facets> facets) {
        List<Pair<String, String>> pairs = new ArrayList<>();
        for (GetSaleItemsResponse.Facets facet : facets) {
            for (String value : facet.getValues()) {
                // The first value of the pair is the raw facet value, used as its id, and the
                // second is the row label. For example, facet Colour with value Red gives (Red,
                // "Colour: Red").
                pairs.add(Pair.create(value, facet.getName() + ": " + value));
            }
        }
        return pairs;
    }

    @Override
    public void showChips(List<SearchChipModel> searchChipModels) {
        // The chips are drawn by the child FacetFilterController, not by this view.
        getFacetFilter().showChips(searchChipModels);
    }

    @Override
    public void showCategories(List<GetCategoryTreeResponse> filterCategories) {
        List<Pair<String, String>> rows = new ArrayList<>();
        for (GetCategoryTreeResponse category : filterCategories) {
            rows.add(Pair.create(category.getId(), category.getName()));
        }
        mCategoriesAdapter.setRows(rows);
    }

    @Override
    public void showActiveChips(List<SearchChipModel> searchChipModels) {
        mChips = searchChipModels;
        showChips(searchChipModels);
    }

    @Override
    public void showFacetLabels(List<Pair<String, String>> facetLabelPairs) {
        mFacetsAdapter.setRows(facetLabelPairs);
    }

    @Override
    public Set<String> getSelectedFacetIds() {
        // Returns the live set, which apply iterates.
        return mFacetIds;
    }

    @Override
    public void clearFacets() {
        mFacetIds.clear();
        mFacetsAdapter.notifyDataSetChanged();
    }

    /**
     * The range of prices of the sale items; the choice goes back to the whole range.
     */
    @Override
    public void showMinPrice(int minPrice) {
        mMinPriceValue = minPrice;
        showPriceRange();
    }

    @Override
    public void showMaxPrice(int maxPrice) {
        mMaxPriceValue = maxPrice;
        showPriceRange();
    }

    private void showPriceRange() {
        mSelectedMinPrice = mMinPriceValue;
        // Clamped so that the range is never inverted. For example, a min of 50 arriving while the
        // max is still 0 gives 50 to 50. Both price setters reset any earlier price choice.
        mSelectedMaxPrice = Math.max(mMinPriceValue, mMaxPriceValue);
        mSeekbar.setRange(mSelectedMinPrice, mSelectedMaxPrice);
        showSelectedPrices(mSelectedMinPrice, mSelectedMaxPrice);
    }

    @Override
    public boolean isFacetsVisible() {
        // The panel frame's visibility is the only record of whether the panel is open, and
        // toggleFacets reads it.
        return mFacetsFrame.getVisibility() == View.VISIBLE;
    }
}
