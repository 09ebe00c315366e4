/*
 * Shows how one order was paid. newInstance stores the order number, shown as the toolbar title,
 * and the order id in the arguments. setupViews asks the presenter for payment details by id, and
 * the presenter answers through showOrderPaymentDetails. That method fills the amount fields, the
 * address and the approval date, and installs an adapter with the order's lines. The presenter is
 * attached when the view is inflated and detached when the view is destroyed.
 */
package au.com.pelriro.ui.controller.orders.orderdetails;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import au.com.pelriro.R;
import au.com.pelriro.data.network.model.orders.GetOrderPaymentDetails;
import au.com.pelriro.ui.base.BaseController;
import au.com.pelriro.ui.controller.orders.orderdetails.adapter.OrderDetailsAdapter;
import au.com.pelriro.utils.CurrencyUtil;
import au.com.pelriro.utils.DateUtils;

import butterknife.BindView;

import javax.inject.Inject;

/**
 * How one order was paid: its lines, delivery, the voucher and card amounts, the total, where it
 * goes and when the payment was approved.
 */
public class OrderDetailsController extends BaseController implements OrderDetailsMvpView {

    /**
     * The class-name prefix keeps these keys apart from any other keys in the same argument
     * bundle.
     */
    private static final String KEY_ORDER_NUMBER = "OrderDetailsController.orderNumber";
    private static final String KEY_ORDER_ID = "OrderDetailsController.orderId";

    @Inject
    OrderDetailsMvpPresenter<OrderDetailsMvpView> mPresenter;

    @BindView(R.id.partial_toolbar_title)
    TextView mOrderDetailsToolbarTitle;
    @BindView(R.id.partial_toolbar_right_view)
    ImageView mOrderDetailsRightOption;
    @BindView(R.id.order_details_recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.delivery_price_text_view)
    TextView mDeliveryPriceTextValue;
    @BindView(R.id.voucher_payment_text_view)
    TextView mVoucherPaymentTextView;
    @BindView(R.id.credit_card_payment_text_view)
    TextView mCreditCardPaymentTextView;
    @BindView(R.id.total_text_view)
    TextView mTotalTextView;
    @BindView(R.id.delivery_address_text_view)
    TextView mDeilveryAddressTextView;
    @BindView(R.id.approved_date_text_view)
    TextView mApprovedDateTextView;

    /**
     * Conductor recreates controllers through this Bundle constructor, so the order number and id
     * survive a restore.
     */
    public OrderDetailsController(Bundle args) {
        super(args);
    }

    public static OrderDetailsController newInstance(String orderNumber, String orderId) {
        Bundle args = new Bundle();
        args.putString(KEY_ORDER_NUMBER, orderNumber);
        args.putString(KEY_ORDER_ID, orderId);
        return new OrderDetailsController(args);
    }

    @NonNull
    @Override
    protected View onCreateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        View view = inflater.inflate(R.layout.controller_order_details, container, false);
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
        // The number only titles the screen; the id in the next step is what selects the order.
        mOrderDetailsToolbarTitle.setText(getArgs().getString(KEY_ORDER_NUMBER));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(view.getContext()));
        mRecyclerView.addItemDecoration(new OrderDetailItemDecorator());
        // Details are fetched on every view creation, so a recreated view loads them again.
        mPresenter.fetchOrderPaymentDetails(new GetOrderPaymentDetails.RequestValues(getArgs().getString(KEY_ORDER_ID)));
    }

    @Override
    protected void onDestroyView(@NonNull View view) {
        mPresenter.onDetach();
        super.onDestroyView(view);
    }

    @Override
    public void showOrderPaymentDetails(GetOrderPaymentDetails.ResponseValue responseValue) {
        GetOrderPaymentDetails.PaymentDetails details = responseValue.getPaymentDetails();
        // Each amount is a double turned into text before formatting: 12.5 becomes "12.5", and 10
        // becomes "10.0".
        mDeliveryPriceTextValue.setText(price(details.getDeliveryPrice()));
        mVoucherPaymentTextView.setText(price(details.getVoucherAmount()));
        mCreditCardPaymentTextView.setText(price(details.getCardAmount()));
        mTotalTextView.setText(price(details.getTotal()));
        mDeilveryAddressTextView.setText(details.getDeliveryAddress());
        mApprovedDateTextView.setText(DateUtils.formatDate(details.getApprovedDate()));
        // A new adapter per response replaces any rows from an earlier answer.
        mRecyclerView.setAdapter(new OrderDetailsAdapter(details.getItems()));
    }

    void onBackClick() {
        getRouter().popController(this);
    }

    /**
     * String.valueOf on a double switches to exponent form at ten million and above, so 10000000
     * reaches CurrencyUtil as "1.0E7".
     */
    private static String price(double amount) {
        return CurrencyUtil.format(String.valueOf(amount));
    }
}
