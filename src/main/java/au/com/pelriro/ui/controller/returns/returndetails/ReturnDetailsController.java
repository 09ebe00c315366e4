/*
 * Displays one return request loaded by its id. newInstance stores the id in the arguments.
 * setupViews hides the total, sets the list's layout manager and asks the presenter for the
 * details. showReturnDetails fills the header fields, gives the list a single-row adapter and then
 * reveals the total. The presenter is attached when the view is created and detached when it is
 * destroyed.
 */
package au.com.pelriro.ui.controller.returns.returndetails;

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
import au.com.pelriro.data.network.model.returns.returndetails.GetReturnDetailsResponseBody;
import au.com.pelriro.ui.base.BaseController;
import au.com.pelriro.ui.controller.returns.returndetails.adapter.ReturnDetailsAdapter;
import au.com.pelriro.utils.CurrencyUtil;
import au.com.pelriro.utils.DateUtils;

import butterknife.BindView;

import java.util.Collections;

import javax.inject.Inject;

/**
 * One return request: its order, date, approval, status and RAN, the pieces sent back and their
 * value.
 */
public class ReturnDetailsController extends BaseController implements ReturnDetailsMvpView {

    /**
     * The id is stored as a string, so callers convert it before calling newInstance.
     */
    private static final String KEY_RETURN_ID = "ReturnDetailsController.returnId";

    @Inject
    ReturnDetailsMvpPresenter<ReturnDetailsMvpView> mPresenter;

    @BindView(R.id.controller_return_details_order_number)
    TextView mOrderNumberTextView;
    @BindView(R.id.controller_return_details_order_product_delivery_from_date_value)
    TextView mReturnDetailsControllerRequestDateValue;
    @BindView(R.id.controller_return_details_product_is_approved_value)
    TextView mReturnDetailsControllerisApprovedValue;
    @BindView(R.id.controller_return_details_item_status_value)
    TextView mReturnDetailsControllerItemStatus;
    @BindView(R.id.my_current_return_item_RAN_value)
    TextView mReturnDetailsControllerRanValue;
    @BindView(R.id.controller_return_details_recyclerview)
    RecyclerView mReturnDetailsControllerRecyclerView;
    @BindView(R.id.partial_toolbar_title)
    TextView mReturnDetailsControllerToolbarTitle;
    @BindView(R.id.partial_toolbar_right_view)
    ImageView mReturnDetailsControllerToolbarRightOption;
    @BindView(R.id.controller_return_details_total_container)
    ViewGroup mReturnDetailsTotalContainer;
    @BindView(R.id.controller_return_details_total_value)
    TextView mReturnDetailsControllerTotalValue;

    /**
     * Conductor rebuilds the controller through this constructor, so the id survives recreation in
     * the args.
     */
    public ReturnDetailsController(Bundle args) {
        super(args);
    }

    public static ReturnDetailsController newInstance(String returnId) {
        Bundle args = new Bundle();
        args.putString(KEY_RETURN_ID, returnId);
        return new ReturnDetailsController(args);
    }

    @NonNull
    @Override
    protected View onCreateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        View view = inflater.inflate(R.layout.controller_return_details, container, false);
        // Injection must precede onAttach, since mPresenter is only set by it.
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
        mReturnDetailsControllerToolbarTitle.setText(R.string.return_details_title);
        // The total stays hidden until the details arrive, so no empty total shows while loading.
        mReturnDetailsTotalContainer.setVisibility(View.GONE);
        mReturnDetailsControllerRecyclerView.setLayoutManager(new LinearLayoutManager(view.getContext()));
        // Read with the same key newInstance wrote; a missing key gives null.
        mPresenter.loadReturnDetails(getArgs().getString(KEY_RETURN_ID));
    }

    @Override
    protected void onDestroyView(@NonNull View view) {
        mPresenter.onDetach();
        super.onDestroyView(view);
    }

    @Override
    public void showReturnDetails(GetReturnDetailsResponseBody returnDetails) {
        // The invoice number is shown as plain digits, without currency formatting.
        mOrderNumberTextView.setText(String.valueOf(returnDetails.getInvoiceNo()));
        mReturnDetailsControllerRequestDateValue.setText(DateUtils.formatDate(returnDetails.getRequestedDate()));
        // A null approval shows empty text instead of being passed to the formatter.
        mReturnDetailsControllerisApprovedValue.setText(returnDetails.getIsApproved() == null ? ""
                : DateUtils.formatDate(returnDetails.getIsApproved()));
        mReturnDetailsControllerItemStatus.setText(returnDetails.getStatus());
        mReturnDetailsControllerRanValue.setText(returnDetails.getRan());
        // The list shows this one return as its only row.
        mReturnDetailsControllerRecyclerView.setAdapter(new ReturnDetailsAdapter(Collections.singletonList(returnDetails)));
        // The total is price times quantity before formatting: a price of 12 and a quantity of 3
        // give 36, passed on as "36".
        mReturnDetailsControllerTotalValue.setText(CurrencyUtil.format(
                String.valueOf(returnDetails.getPrice() * returnDetails.getQuantity())));
        // Revealed last, once the total text is in place.
        mReturnDetailsTotalContainer.setVisibility(View.VISIBLE);
    }

    void onBackClick() {
        getRouter().popController(this);
    }
}
