/*
 * Shows the customer's vouchers from one combined answer. On view setup the presenter is asked to
 * load, and showVouchers receives a pair: the user's vouchers and the basket's vouchers. It splits
 * the first into used and unused lists, each with its own adapter, and names the basket's voucher
 * ids in the description. Whether the used label, the divider and the whole content are visible
 * depends on which lists are empty.
 */
package au.com.pelriro.ui.controller.vouchers.View;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.util.Pair;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import au.com.pelriro.R;
import au.com.pelriro.data.network.model.vouchers.GetUserVoucherResponse;
import au.com.pelriro.data.network.model.vouchers.GetVouchersResponse;
import au.com.pelriro.ui.base.BaseController;
import au.com.pelriro.ui.controller.vouchers.View.adapter.UserVouchersAdapter;
import au.com.pelriro.utils.BundleBuilder;

import butterknife.BindView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * The customer's vouchers, unused ones first, then the used ones; the description names those on
 * the basket.
 */
public class ViewVouchersController extends BaseController implements ViewVouchersMvpView {

    @Inject
    ViewVouchersMvpPresenter<ViewVouchersMvpView> mPresenter;

    @BindView(R.id.partial_toolbar_title)
    TextView mTitleText;
    @BindView(R.id.partial_toolbar_right_view)
    ImageView mFilterView;
    @BindView(R.id.partial_toolbar_left_view)
    View mArrowImage;
    @BindView(R.id.controller_view_voucher_desc_text)
    TextView mVouchersDescText;
    @BindView(R.id.controller_view_voucher_used_label)
    TextView mUsedVoucherIndicatorText;
    @BindView(R.id.controller_view_voucher_used_recyclerviewpager)
    RecyclerView mUsedVouchersRecyclerViewPager;
    @BindView(R.id.controller_view_voucher_unused_recyclerviewpager)
    RecyclerView mUnusedVouchersRecyclerViewPager;
    @BindView(R.id.controller_view_voucher_divider)
    View mDivider;
    @BindView(R.id.controller_view_voucher_layout)
    NestedScrollView mRootLayout;
    @BindView(R.id.no_vouchers_placeholder)
    LinearLayout mNoVouchersLayout;

    public static ViewVouchersController newInstance() {
        return new ViewVouchersController(new BundleBuilder(new Bundle()).build());
    }

    public ViewVouchersController(Bundle args) {
        super(args);
    }

    @NonNull
    @Override
    protected View onCreateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        View view = inflater.inflate(R.layout.controller_view_vouchers, container, false);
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
        mTitleText.setText(getString(R.string.vouchers_view_title));
        mArrowImage.setOnClickListener(v -> getRouter().popController(this));
        // Layout managers are set here, but adapters only once the answer arrives; until then both
        // lists show nothing.
        mUsedVouchersRecyclerViewPager.setLayoutManager(new LinearLayoutManager(view.getContext()));
        mUnusedVouchersRecyclerViewPager.setLayoutManager(new LinearLayoutManager(view.getContext()));
        // Loads on every view creation, so a recreated view asks again.
        mPresenter.loadVouchers();
    }

    @Override
    protected void onDestroyView(@NonNull View view) {
        mPresenter.onDetach();
        super.onDestroyView(view);
    }

    @Override
    public void showVouchers(Pair<List<GetUserVoucherResponse.Voucher>, GetVouchersResponse> vouchersPair) {
        List<GetUserVoucherResponse.Voucher> used = new ArrayList<>();
        List<GetUserVoucherResponse.Voucher> unused = new ArrayList<>();
        // Each voucher goes to exactly one list according to isUsed, keeping the answer's order
        // within each list.
        for (GetUserVoucherResponse.Voucher voucher : vouchersPair.first) {
            (voucher.isUsed() ? used : unused).add(voucher);
        }
        List<String> onBasket = new ArrayList<>();
        for (GetVouchersResponse.VoucherList voucher : vouchersPair.second.getVouchers()) {
            onBasket.add(voucher.getId());
        }
        // New adapters for every answer, so nothing carries over from an earlier load.
        mUnusedVouchersRecyclerViewPager.setAdapter(new UserVouchersAdapter(unused));
        mUsedVouchersRecyclerViewPager.setAdapter(new UserVouchersAdapter(used));
        // With no basket vouchers the general description shows; otherwise the ids are joined with
        // commas, so ids A1 and B2 give "A1, B2" in the basket text.
        mVouchersDescText.setText(onBasket.isEmpty() ? getString(R.string.vouchers_view_description)
                : getResources().getString(R.string.vouchers_on_basket, TextUtils.join(", ", onBasket)));
        mUsedVoucherIndicatorText.setVisibility(used.isEmpty() ? View.GONE : View.VISIBLE);
        // The divider shows only when both lists have entries.
        mDivider.setVisibility(used.isEmpty() || unused.isEmpty() ? View.GONE : View.VISIBLE);
        // An empty voucher list hides the whole scroll content, description included, and shows
        // the placeholder instead, even if basket vouchers were named.
        mRootLayout.setVisibility(vouchersPair.first.isEmpty() ? View.GONE : View.VISIBLE);
        mNoVouchersLayout.setVisibility(vouchersPair.first.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
