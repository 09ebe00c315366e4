/*
 * Screen listing categories as filter rows under a title taken from its arguments. The presenter
 * is injected and attached in onCreateView, then setupViews wires the toolbar and the list and
 * asks for the first load. The presenter answers through showCategoryTree or showNoNetworkView,
 * which swap the list and the no-network notice. A row's tap pushes SaleItemsController for that
 * category onto this controller's router, and the presenter is detached when the view is
 * destroyed.
 */
package au.com.pelriro.ui.controller.bannerfilter;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import au.com.pelriro.R;
import au.com.pelriro.data.network.model.category.GetCategoryTreeResponse;
import au.com.pelriro.ui.base.BaseController;
import au.com.pelriro.ui.controller.bannerfilter.adapter.BannerFiltersAdapter;
import au.com.pelriro.ui.controller.saleitems.SaleItemsController;

import butterknife.BindView;
import butterknife.OnClick;

import com.bluelinelabs.conductor.RouterTransaction;

import java.util.List;

import javax.inject.Inject;

/**
 * The shop's top categories as filters under a title; one opens the sale items of its category.
 * Without network a tap on the notice loads again.
 */
public class BannerFiltersController extends BaseController implements BannerFiltersMvpView, BannerFilterClickListener {

    /**
     * Bundle key that newInstance writes the title under and setupViews reads it back from.
     */
    private static final String KEY_TITLE = "BannerFiltersController.title";

    @Inject
    BannerFiltersMvpPresenter<BannerFiltersMvpView> mPresenter;

    @BindView(R.id.partial_toolbar_field_title_left_option)
    View mLeftImageButton;
    @BindView(R.id.recylerview_banner_filters)
    RecyclerView mBannerFiltersRecyclerView;
    @BindView(R.id.partial_toolbar_field_title_textview)
    TextView mTitleText;
    @BindView(R.id.no_network_layout)
    LinearLayout mNoNetworkLayout;

    private final BannerFiltersAdapter mAdapter = new BannerFiltersAdapter(this);

    /**
     * The title travels in the argument Bundle, so it is still there when Conductor recreates the
     * controller through the Bundle constructor.
     */
    public static BannerFiltersController newInstance(String title) {
        Bundle args = new Bundle();
        args.putString(KEY_TITLE, title);
        return new BannerFiltersController(args);
    }

    public BannerFiltersController(Bundle args) {
        super(args);
    }

    @NonNull
    @Override
    protected View onCreateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        View view = inflater.inflate(R.layout.controller_banner_filters, container, false);
        // Injection has to come first, since mPresenter is null until the component fills it.
        getActivityComponent().inject(this);
        mPresenter.onAttach(this);
        return view;
    }

    @Override
    protected void onViewCreated(@NonNull View view) {
        super.onViewCreated(view);
        // setupViews uses the bound views, so it runs only after the view has been created, not in
        // onCreateView.
        setupViews(view);
    }

    @Override
    protected void setupViews(View view) {
        mTitleText.setText(getArgs().getString(KEY_TITLE));
        // The back arrow pops only this controller off its router.
        mLeftImageButton.setOnClickListener(v -> getRouter().popController(this));
        mBannerFiltersRecyclerView.setLayoutManager(new LinearLayoutManager(view.getContext()));
        mBannerFiltersRecyclerView.setAdapter(mAdapter);
        // The load starts after the adapter is attached, so the answer can be shown as soon as it
        // arrives.
        mPresenter.loadBannerFilters();
    }

    @Override
    protected void onDestroyView(@NonNull View view) {
        // Matches the onAttach in onCreateView, so each view lifetime attaches the presenter once
        // and detaches it once.
        mPresenter.onDetach();
        super.onDestroyView(view);
    }

    @OnClick(R.id.no_network_layout)
    void refreshBannerFilters() {
        // Each tap on the notice starts a new load, the same one setupViews starts.
        mPresenter.loadBannerFilters();
    }

    @Override
    public void onRetry() {
        // The base class's retry goes through the same path as a tap on the notice.
        refreshBannerFilters();
    }

    @Override
    public void showCategoryTree(List<GetCategoryTreeResponse> bannerFilterList) {
        // The notice is hidden whenever a list arrives, so a successful retry replaces it with the
        // list.
        mNoNetworkLayout.setVisibility(View.GONE);
        mBannerFiltersRecyclerView.setVisibility(View.VISIBLE);
        mAdapter.setBannerFilters(bannerFilterList);
    }

    @Override
    public void showNoNetworkView() {
        mNoNetworkLayout.setVisibility(View.VISIBLE);
        mBannerFiltersRecyclerView.setVisibility(View.GONE);
    }

    @Override
    public void onCategoryClick(int position, GetCategoryTreeResponse bannerFilter) {
        // The category's own name fills both the title and the classification and its id is the
        // third argument, unlike the sub-category route in CategoriesController, where the
        // parent's name is the classification.
        getRouter().pushController(RouterTransaction.with(
                SaleItemsController.newInstance(bannerFilter.getName(), bannerFilter.getName(), bannerFilter.getId(), null, null)));
    }
}
