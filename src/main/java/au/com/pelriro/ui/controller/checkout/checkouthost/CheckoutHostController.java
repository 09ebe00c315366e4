/*
 * Hosts the basket tab: it lists the basket lines through CheckoutItemAdapter, switches between
 * the lines and an empty-basket layout, and puts CheckoutController into a child router below the
 * lines. The presenter is injected and attached in onCreateView, loading starts from setupViews,
 * and detaching happens in onDestroyView. The presenter answers with showItems, updateItems or
 * showEmpty. showValue forwards a changed basket to the child controller's presenter, while the
 * remaining view callbacks do nothing here.
 */
package au.com.pelriro.ui.controller.checkout.checkouthost;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import au.com.pelriro.R;
import au.com.pelriro.data.network.model.address.DecorationInfoList;
import au.com.pelriro.data.network.model.checkout.getcurrentorder.DeliveryAddress;
import au.com.pelriro.data.network.model.checkout.getcurrentorder.DeliveryOption;
import au.com.pelriro.data.network.model.checkout.getcurrentorder.DeliveryServicePackageDetail;
import au.com.pelriro.data.network.model.checkout.getcurrentorder.Item;
import au.com.pelriro.data.network.model.checkout.getcurrentorder.Summary;
import au.com.pelriro.data.network.model.checkout.getcurrentorder.Value;
import au.com.pelriro.data.network.model.checkout.getcurrentorder.Voucher;
import au.com.pelriro.data.network.model.checkout.getuserpaymentmethods.PaymentMethod;
import au.com.pelriro.service.datacollection.core.DataCollector;
import au.com.pelriro.service.datacollection.enums.Events;
import au.com.pelriro.service.ourpay.Ourpay;
import au.com.pelriro.ui.base.BaseController;
import au.com.pelriro.ui.controller.checkout.checkout.CheckoutController;
import au.com.pelriro.ui.controller.checkout.checkout.CheckoutMvpPresenter;
import au.com.pelriro.ui.controller.checkout.checkout.CheckoutMvpView;
import au.com.pelriro.ui.controller.checkout.checkout.adapter.CheckoutItemAdapter;

import butterknife.BindView;

import com.bluelinelabs.conductor.Router;
import com.bluelinelabs.conductor.RouterTransaction;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

/**
 * The basket tab: the basket's lines with their quantity choosers, the empty-basket view, and
 * below the lines the rest of the checkout (CheckoutController).
 */
public class CheckoutHostController extends BaseController implements CheckoutMvpView {

    /**
     * Filled by the activity component in onCreateView; setupViews hands it to the adapter and
     * calls loadCheckout on it, so injection must come before setupViews.
     */
    @Inject
    CheckoutMvpPresenter<CheckoutMvpView> mPresenter;

    @BindView(R.id.checkout_detail_container)
    ViewGroup mCheckoutDetailContainer;
    @BindView(R.id.no_cart_items_layout)
    RelativeLayout mNoCartItemsLayout;
    @BindView(R.id.controller_checkout_container)
    ViewGroup mCheckoutContainer;
    @BindView(R.id.partial_toolbar_left_view)
    TextView mToolbarLeftButton;
    @BindView(R.id.partial_toolbar_title)
    TextView mTitleTextView;
    @BindView(R.id.partial_toolbar_right_view)
    ImageButton mToolbarRightButton;
    @BindView(R.id.controller_checkout_orders_label)
    TextView mOrdersLabel;
    @BindView(R.id.controller_checkout_recyclerview_items)
    RecyclerView mRecyclerView;

    private CheckoutItemAdapter mAdapter;

    @NonNull
    @Override
    protected View onCreateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        View view = inflater.inflate(R.layout.controller_checkout_host, container, false);
        // Injection precedes onAttach, because mPresenter is null until the component fills it.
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
        mTitleTextView.setText(getString(R.string.checkout_title));
        mToolbarLeftButton.setVisibility(View.GONE);
        mAdapter = new CheckoutItemAdapter(mPresenter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(view.getContext()));
        mRecyclerView.setAdapter(mAdapter);
        // Creating the child router here gives showItems and showValue a router over
        // mCheckoutDetailContainer to look up; its root is only set once the basket has lines.
        getChildRouter(mCheckoutDetailContainer);
        mPresenter.loadCheckout();
    }

    @Override
    protected void onDestroyView(@NonNull View view) {
        mPresenter.onDetach();
        super.onDestroyView(view);
    }

    /**
     * Back to the shop's tab.
     */
    void shopNow() {
        mActivity.selectTab(0);
    }

    /**
     * The lines show, with the rest of the checkout below them.
     */
    @Override
    public void showItems(List<Item> items) {
        // updateItems runs first, so the count label is already set when the container becomes
        // visible.
        updateItems(items);
        mNoCartItemsLayout.setVisibility(View.GONE);
        mCheckoutContainer.setVisibility(View.VISIBLE);
        Router detail = getChildRouter(mCheckoutDetailContainer);
        // The root is set only on the first non-empty load; later loads keep the existing
        // CheckoutController and its state instead of stacking a new one.
        if (!detail.hasRootController()) {
            detail.setRoot(RouterTransaction.with(CheckoutController.newInstance()));
        }
        // Logged on every showItems call with an empty property map, so each reload of a non-empty
        // basket counts as another cart view.
        DataCollector.logEvent(Events.ViewCart, new HashMap<>());
    }

    @Override
    public void updateItems(List<Item> items) {
        mAdapter.setItems(items);
        // The label counts lines, not quantities: three lines with two units each give the
        // checkout_items_count string formatted with 3.
        mOrdersLabel.setText(getResources().getString(R.string.checkout_items_count, items.size()));
    }

    @Override
    public void showEmpty() {
        // Emptying the adapter as well makes isCartEmpty report true while the empty-basket layout
        // shows.
        mAdapter.setItems(Collections.<Item>emptyList());
        mCheckoutContainer.setVisibility(View.GONE);
        mNoCartItemsLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void refreshCart() {
        mActivity.refreshNavigation();
    }

    @Override
    public void setLoading(boolean isLoading) {
        if (isLoading) {
            showProgress();
        } else {
            hideProgress();
        }
    }

    @Override
    public void showRetry() {
        showNetworkError();
    }

    @Override
    public boolean isCartEmpty() {
        // Answers from the last list handed to the adapter, so before the first load or after
        // showEmpty it reports an empty basket.
        return mAdapter.getItemCount() == 0;
    }

    @Override
    public CheckoutMvpPresenter getPresenter() {
        return mPresenter;
    }

    /**
     * The basket changed here: the rest of the checkout shows it too.
     */
    @Override
    public void showValue(Value value) {
        Router detail = getChildRouter(mCheckoutDetailContainer);
        // Only the backstack's first entry is addressed, which is the CheckoutController root set
        // in showItems. With no root yet (empty basket) or an inactive root, the value is not
        // passed on.
        if (detail.hasRootController() && ((CheckoutMvpView) detail.getBackstack().get(0).controller()).isActive()) {
            ((CheckoutMvpView) detail.getBackstack().get(0).controller()).getPresenter().selectValue(value);
        }
    }

    /**
     * The rest of the checkout shows the basket's other parts.
     */
    @Override
    public void showVouchers(List<Voucher> vouchers) {
    }

    @Override
    public void showAddress(DeliveryAddress address, List<DecorationInfoList> decorationInfoList) {
    }

    @Override
    public void showPayment(Value creditCard, Ourpay ourpay) {
    }

    @Override
    public void showPaymentMethod(PaymentMethod paymentMethod) {
    }

    @Override
    public void showStatus(String status, boolean isValid) {
    }

    @Override
    public void showSummary(Summary summary) {
    }

    @Override
    public void showPaymentMethods(List<PaymentMethod> paymentMethods) {
    }

    @Override
    public void showDeliveryOptions(List<DeliveryOption> deliveryOptions, DeliveryServicePackageDetail packageDetail) {
    }

    @Override
    public boolean validateState(boolean isDelivery) {
        return false;
    }
}
