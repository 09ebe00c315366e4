/*
 * Lists the customer's payments. setupViews asks the presenter for the list. showPayments switches
 * between the placeholder and the content frame depending on whether any payments arrived, and
 * installs an adapter with this controller as its click listener. A tap pushes the details screen
 * for that order, and the shop-now button asks the activity for tab 0.
 */
package au.com.pelriro.ui.controller.orders.orders;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import au.com.pelriro.R;
import au.com.pelriro.data.network.model.orders.GetPaymentsList;
import au.com.pelriro.ui.base.BaseController;
import au.com.pelriro.ui.controller.orders.orderdetails.OrderDetailsController;
import au.com.pelriro.ui.controller.orders.orders.adapter.OrdersAdapter;

import butterknife.BindView;

import com.bluelinelabs.conductor.RouterTransaction;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * The customer's orders (their payments), newest first; a tapped order opens its details. With no
 * orders, a placeholder invites the customer to shop.
 */
public class OrdersController extends BaseController implements OrdersMvpView, OrderItemClickListener {

    @Inject
    OrdersMvpPresenter<OrdersMvpView> mPresenter;

    @BindView(R.id.partial_toolbar_left_view)
    View mToolbarLeftView;
    @BindView(R.id.partial_toolbar_title)
    TextView mOrdersToolbarTitle;
    @BindView(R.id.partial_toolbar_right_view)
    ImageView mOrdersRightOption;
    @BindView(R.id.orders_recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.no_orders_layout)
    RelativeLayout mPlaceholderLayout;
    @BindView(R.id.contentFrame)
    FrameLayout mContentLayout;
    @BindView(R.id.controller_orders_shop_now_button)
    Button mShopNowButton;

    @NonNull
    @Override
    protected View onCreateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        View view = inflater.inflate(R.layout.controller_orders, container, false);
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
        mOrdersToolbarTitle.setText(R.string.orders_title);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(view.getContext()));
        // Tab 0 is the first tab of the main screen's bottom navigation.
        mShopNowButton.setOnClickListener(v -> mActivity.selectTab(0));
        mPresenter.fetchPayments();
    }

    @Override
    protected void onDestroyView(@NonNull View view) {
        mPresenter.onDetach();
        super.onDestroyView(view);
    }

    @Override
    public void showPayments(ArrayList<GetPaymentsList.ResponseValue.PaymentItem> paymentsList) {
        // Null and empty are treated alike, both showing the placeholder.
        boolean empty = paymentsList == null || paymentsList.isEmpty();
        mPlaceholderLayout.setVisibility(empty ? View.VISIBLE : View.GONE);
        mContentLayout.setVisibility(empty ? View.GONE : View.VISIBLE);
        // Even when there are no orders, a fresh adapter over an empty list is installed. This
        // drops rows from an earlier response and gives OrdersAdapter a non-null list, since its
        // getItemCount reads the size.
        mRecyclerView.setAdapter(new OrdersAdapter(empty ? new ArrayList<>() : paymentsList, this));
    }

    @Override
    public void onOrderItemClick(String orderNumber, String orderId) {
        // pushController keeps this list below the details screen, so back returns here.
        getRouter().pushController(RouterTransaction.with(OrderDetailsController.newInstance(orderNumber, orderId)));
    }

    @Override
    public void onOrderItemTap(String orderId) {
        // With only an id to hand, it fills both the title and the lookup id of the details
        // screen.
        onOrderItemClick(orderId, orderId);
    }

    void onBackClick() {
        getRouter().popController(this);
    }
}
