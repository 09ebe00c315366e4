/*
 * Drives a return of one order. The invoice number and order name travel in the arguments bundle
 * set by newInstance; setupViews titles the toolbar with the name and asks the presenter for the
 * order's lines, which showOrderDetail wraps in a new adapter. OnRequestReturn checks that lines
 * are ticked and a reason is given, then sends one create request per ticked line and records how
 * many are outstanding. showCurrentReturnResponse counts the answers down, and after the last one
 * it either pops the screen or reloads the lines, depending on whether any answer failed.
 */
package au.com.pelriro.ui.controller.returns.newreturn;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import au.com.pelriro.R;
import au.com.pelriro.data.network.model.returns.createreturn.CreateReturnRequest;
import au.com.pelriro.data.network.model.returns.createreturn.CreateReturnRequestResponse;
import au.com.pelriro.data.network.model.returns.newreturn.NewReturnOrderDetailResponse;
import au.com.pelriro.ui.base.BaseController;
import au.com.pelriro.ui.controller.returns.newreturn.adapter.NewReturnOrderAdapter;

import butterknife.BindView;

import java.util.List;

import javax.inject.Inject;

/**
 * A new return of one paid order: the customer ticks the lines to send back, sets how many pieces
 * of each and gives a reason; one return is asked for per line. When all are made, the screen
 * closes.
 */
public class NewReturnController extends BaseController implements NewReturnMvpView {

    /**
     * These keys are read back in setupViews, OnRequestReturn and the reload path, so they must
     * match what newInstance writes.
     */
    private static final String KEY_INVOICE_NO = "NewReturnController.invoiceNo";
    private static final String KEY_ORDER_NAME = "NewReturnController.orderName";

    @Inject
    NewReturnMvpPresenter<NewReturnMvpView> mPresenter;

    @BindView(R.id.partial_toolbar_title)
    TextView mNewReturnToolbarTitle;
    @BindView(R.id.partial_toolbar_right_view)
    ImageButton mNewReturnToolbarRightOption;
    @BindView(R.id.controller_new_return_field)
    EditText mNewReturnCreateReasonField;
    @BindView(R.id.new_returns_set_detail_recyclerview)
    RecyclerView mNewReturnOrderRecyclerView;
    @BindView(R.id.new_return_create_button)
    ImageButton mNewReturnOrderRequestButton;

    private NewReturnOrderAdapter mAdapter;
    /** Returns asked for and not answered yet. */
    private int mPendingReturns;
    /**
     * Set when any answer in the current batch fails; reset at each new submit so an earlier
     * failure does not carry over.
     */
    private boolean mReturnFailed;

    /**
     * Conductor rebuilds controllers through this Bundle constructor, so the invoice and name
     * survive recreation through the args.
     */
    public NewReturnController(Bundle args) {
        super(args);
    }

    public static NewReturnController newInstance(int invoiceNo, String orderName) {
        Bundle args = new Bundle();
        args.putInt(KEY_INVOICE_NO, invoiceNo);
        args.putString(KEY_ORDER_NAME, orderName);
        return new NewReturnController(args);
    }

    @NonNull
    @Override
    protected View onCreateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        View view = inflater.inflate(R.layout.controller_new_return, container, false);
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
        mNewReturnToolbarTitle.setText(getArgs().getString(KEY_ORDER_NAME));
        mNewReturnOrderRecyclerView.setLayoutManager(new LinearLayoutManager(view.getContext()));
        mPresenter.loadOrderDetail(getArgs().getInt(KEY_INVOICE_NO));
    }

    @Override
    protected void onDestroyView(@NonNull View view) {
        mPresenter.onDetach();
        super.onDestroyView(view);
    }

    @Override
    public void showOrderDetail(NewReturnOrderDetailResponse response) {
        // Each response builds a fresh adapter, so ticks, chosen quantities and editable flags
        // from before a reload are dropped.
        mAdapter = new NewReturnOrderAdapter(response.getItems(), mPresenter);
        mNewReturnOrderRecyclerView.setAdapter(mAdapter);
    }

    /**
     * A line was ticked or unticked: its quantity can be changed while it is ticked. The adapter
     * sends the line's position as its product id, which arrives here second.
     */
    @Override
    public void displayReturnItem(String productName, int qty, int price, boolean isQuantityEdible) {
        mAdapter.setQuantityEditable(qty, isQuantityEdible);
    }

    @Override
    public void showCreateReturnResponse(CreateReturnRequestResponse response) {
        // A null response counts as a failure, and because of |= a later success in the same batch
        // cannot clear a failure already seen.
        mReturnFailed |= response == null || !response.isSuccess();
        // Worked case: three lines sent set the count to 3; the answers success, failure, success
        // bring it to 2, 1 and 0, and since mReturnFailed is then true the lines are reloaded
        // instead of the screen closing.
        if (--mPendingReturns == 0 && !mReturnFailed) {
            getRouter().popController(this);
        } else if (mPendingReturns == 0) {
            // Some lines were refused: the lines are read again, so those returned leave the list.
            mPresenter.loadOrderDetail(getArgs().getInt(KEY_INVOICE_NO));
        }
    }

    void onMessageFieldFocusChange(View view, boolean hasFocus) {
        // The keyboard is hidden only when the reason field loses focus; gaining focus leaves it
        // alone.
        if (!hasFocus) {
            ((InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE))
                    .hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    void OnRequestReturn() {
        // Before the order detail arrives mAdapter is null, so a tap at that point is treated as
        // nothing chosen.
        List<NewReturnOrderDetailResponse.Item> items = mAdapter == null ? null : mAdapter.getSelectedItems();
        // trim() means a reason made only of spaces counts as empty.
        String reason = mNewReturnCreateReasonField.getText().toString().trim();
        if (items == null || items.isEmpty()) {
            showErrorMessage(getString(R.string.new_return_choose_item));
        } else if (reason.isEmpty()) {
            showErrorMessage(getString(R.string.new_return_give_reason));
        } else {
            // The counter and flag are set before any request goes out, so every answer counts
            // against the full batch.
            mPendingReturns = items.size();
            mReturnFailed = false;
            for (NewReturnOrderDetailResponse.Item item : items) {
                // All requests share the invoice number and reason; each carries its own line id
                // and the number of pieces chosen for that line.
                mPresenter.createReturn(new CreateReturnRequest(getArgs().getInt(KEY_INVOICE_NO), item.getId(),
                        mAdapter.getQuantity(item), reason));
            }
        }
    }

    void onBackClick() {
        getRouter().popController(this);
    }
}
