/*
 * Two-list category browser: one list holds the top categories, the other the children of
 * whichever top category is selected. fetchCategories answers through showCategories, which fills
 * the first list and selects its first entry. Selecting a category, either by that default or by a
 * tap, highlights it, loads its children together with its name, and logs a ViewProductCategory
 * event. A tap on a child opens its sale items. Network errors swap the content layout for the
 * notice.
 */
package au.com.pelriro.ui.controller.categories;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import au.com.pelriro.R;
import au.com.pelriro.data.network.model.category.GetCategoryTreeResponse;
import au.com.pelriro.service.datacollection.core.DataCollector;
import au.com.pelriro.service.datacollection.enums.Events;
import au.com.pelriro.ui.base.BaseController;
import au.com.pelriro.ui.controller.categories.adapter.CategoryAdapter;
import au.com.pelriro.ui.controller.categories.listener.CategoryClickListener;
import au.com.pelriro.ui.controller.categories.listener.SubCategoryItemClickListener;
import au.com.pelriro.ui.controller.saleitems.SaleItemsController;

import butterknife.BindView;
import butterknife.OnClick;

import com.bluelinelabs.conductor.RouterTransaction;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

/**
 * The shop's categories: the top ones in one list, the chosen one's sub-categories in the other;
 * a sub-category opens its sale items. Without network a tap on the notice loads again.
 */
public class CategoriesController extends BaseController implements CategoriesMvpView,
        CategoryClickListener, SubCategoryItemClickListener {

    @Inject
    CategoriesMvpPresenter<CategoriesMvpView> mPresenter;

    @BindView(R.id.controller_categories_content_layout)
    LinearLayout mContentLayout;
    @BindView(R.id.categories_recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.sub_categories_recyclerview)
    RecyclerView mSubCategoryRecyclerView;
    @BindView(R.id.partial_toolbar_title)
    TextView mToolbarTitle;
    @BindView(R.id.partial_toolbar_left_view)
    TextView mToolbarLeftButton;
    @BindView(R.id.partial_toolbar_right_view)
    ImageButton mToolbarRightButton;
    @BindView(R.id.no_network_layout)
    LinearLayout mNoNetworkLayout;

    /**
     * Both lists use the same adapter class; setupViews gives the first only a
     * CategoryClickListener and the second only a SubCategoryItemClickListener, and that choice
     * decides what a tap on a row does.
     */
    private final CategoryAdapter mCategoryAdapter = new CategoryAdapter();
    private final CategoryAdapter mSubCategoryAdapter = new CategoryAdapter();

    public CategoriesController() {
        this(new Bundle());
    }

    /**
     * Conductor recreates controllers through this Bundle constructor, and the no-argument one
     * delegates to it with an empty Bundle.
     */
    public CategoriesController(Bundle args) {
        super(args);
    }

    @NonNull
    @Override
    protected View onCreateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        View view = inflater.inflate(R.layout.controller_categories, container, false);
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
        mToolbarTitle.setText(R.string.tab_categories);
        mToolbarLeftButton.setVisibility(View.GONE);
        mToolbarRightButton.setVisibility(View.GONE);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(view.getContext()));
        mRecyclerView.setAdapter(mCategoryAdapter);
        mSubCategoryRecyclerView.setLayoutManager(new LinearLayoutManager(view.getContext()));
        mSubCategoryRecyclerView.setAdapter(mSubCategoryAdapter);
        // Each adapter gets exactly one listener; if the first also had the sub-category listener,
        // CategoryAdapter would still prefer the category one.
        mCategoryAdapter.setCategoryClickListener(this);
        mSubCategoryAdapter.setSubCategoryItemClickListener(this);
        mPresenter.fetchCategories();
    }

    @Override
    protected void onDestroyView(@NonNull View view) {
        mPresenter.onDetach();
        super.onDestroyView(view);
    }

    @OnClick(R.id.no_network_layout)
    void refreshCategories() {
        mPresenter.fetchCategories();
    }

    @Override
    public void onRetry() {
        refreshCategories();
    }

    /**
     * The network is there: the categories show instead of the notice.
     */
    @Override
    public void hideNetworkError() {
        mNoNetworkLayout.setVisibility(View.GONE);
        mContentLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void showNetworkError() {
        mNoNetworkLayout.setVisibility(View.VISIBLE);
        mContentLayout.setVisibility(View.GONE);
    }

    @Override
    public void showCategories(List<GetCategoryTreeResponse> categoryTreeResponses) {
        // The top level has no parent, so null is stored as its parent name; only sub-category
        // taps ever read it.
        mCategoryAdapter.setCategories(categoryTreeResponses, null);
        // With at least one category, the first is selected as if tapped, so the second list shows
        // its children straight away; an empty answer leaves both lists as they were.
        if (!categoryTreeResponses.isEmpty()) {
            onCategoryClick(0, categoryTreeResponses.get(0));
        }
    }

    @Override
    public void onCategoryClick(int subCategoryLevel, GetCategoryTreeResponse childTree) {
        // CategoryAdapter compares the selection with ==, so the highlight works because childTree
        // is the very object from the list just set.
        mCategoryAdapter.setSelected(childTree);
        // The category's name goes with its children, so a later tap on a child can pass it on as
        // the parent's name.
        mSubCategoryAdapter.setCategories(childTree.getChildren(), childTree.getName());
        HashMap<String, Object> params = new HashMap<>();
        // Only the id is sent, under CATEGORY_ID, and it is logged for the automatic first
        // selection as well as for taps.
        params.put("CATEGORY_ID", childTree.getId());
        DataCollector.logEvent(Events.ViewProductCategory, params);
    }

    /**
     * A sub-category's sale items, titled by the sub-category and, above, its category.
     */
    @Override
    public void onSubCategoryItemClick(String title, String url, String classification) {
        // The arguments are reordered: the adapter calls (name, id, parent name), which arrive as
        // title, url and classification, and newInstance takes title, classification, then url.
        getRouter().pushController(RouterTransaction.with(
                SaleItemsController.newInstance(title, classification, url, null, null)));
    }
}
