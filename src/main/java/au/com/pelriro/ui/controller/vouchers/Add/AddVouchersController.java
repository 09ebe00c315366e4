/*
 * Manages a basket's vouchers, starting from a list handed in at creation. newInstance stores that
 * list as JSON in the arguments, and setupViews reads it back into the adapter, which starts with
 * every voucher selected. The add, apply and clear buttons call the presenter with the account id.
 * Each answer comes back through a show...Response method into showAnswer, which either replaces
 * the list with the basket's vouchers or shows the message. The adapter draws its rows by calling
 * back showVoucherItem on this controller.
 */
package au.com.pelriro.ui.controller.vouchers.Add;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import au.com.pelriro.R;
import au.com.pelriro.data.network.model.vouchers.AddAndApplyVoucherByKeyResponse;
import au.com.pelriro.data.network.model.vouchers.ApplyVouchersResponse;
import au.com.pelriro.data.network.model.vouchers.ClearVouchersResponse;
import au.com.pelriro.data.network.model.vouchers.Value;
import au.com.pelriro.data.network.model.vouchers.Voucher;
import au.com.pelriro.ui.base.BaseController;
import au.com.pelriro.ui.controller.vouchers.Add.adapter.AppliedVouchersAdapter;
import au.com.pelriro.utils.BundleBuilder;

import butterknife.BindView;

import com.google.gson.Gson;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

/**
 * The basket's vouchers: a promo code is added and applied; the vouchers on the basket are
 * listed, the selected ones applied again or all of them cleared.
 */
public class AddVouchersController extends BaseController implements AddVouchersMvpView {

    private static final String KEY_VOUCHERS = "AddVouchersController.vouchers";

    @Inject
    AddVouchersMvpPresenter<AddVouchersMvpView> mPresenter;

    @BindView(R.id.partial_toolbar_title)
    TextView mTitleText;
    @BindView(R.id.partial_toolbar_right_view)
    ImageView mFilterView;
    @BindView(R.id.partial_toolbar_left_view)
    View mArrowImage;
    @BindView(R.id.controller_button_add_voucher)
    Button mAddVoucherButton;
    @BindView(R.id.container_voucher_list)
    LinearLayout mVoucherListContainerLayout;
    @BindView(R.id.controller_recycler_view_promo_vouchers)
    RecyclerView mRecyclerView;
    @BindView(R.id.controller_edit_text_voucher)
    TextView mPromoCodeText;
    @BindView(R.id.partial_checkout_vouchers_button_clear)
    Button mButtonClear;
    @BindView(R.id.partial_checkout_vouchers_button_apply)
    Button mButtonApply;
    @BindView(R.id.no_vouchers_placeholder)
    LinearLayout mPlaceholderLayout;
    @BindView(R.id.controller_add_voucher_select_text)
    TextView mSelectTextView;

    private AppliedVouchersAdapter mAdapter;

    /**
     * The screen opens on the vouchers that are on the basket.
     */
    public static AddVouchersController newInstance(List<? extends Voucher> basketVouchers) {
        Bundle args = new Bundle();
        // Stored as JSON text and parsed back as Voucher[] in setupViews, so the screen works on
        // new Voucher objects built from the fields, not the caller's objects.
        args.putString(KEY_VOUCHERS, new Gson().toJson(basketVouchers));
        return new AddVouchersController(new BundleBuilder(args).build());
    }

    public AddVouchersController(Bundle args) {
        super(args);
    }

    @NonNull
    @Override
    protected View onCreateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        View view = inflater.inflate(R.layout.controller_add_vouchers, container, false);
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
        mTitleText.setText(getString(R.string.vouchers_add_title));
        // The two colours are resolved once here; the adapter uses them to tell selected rows from
        // the rest.
        mAdapter = new AppliedVouchersAdapter(this, ContextCompat.getColor(view.getContext(), R.color.voucher_selected),
                ContextCompat.getColor(view.getContext(), R.color.voucher_unselected));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(view.getContext()));
        mRecyclerView.setAdapter(mAdapter);
        // A missing argument parses to null, which is treated as no vouchers.
        Voucher[] basketVouchers = new Gson().fromJson(getArgs().getString(KEY_VOUCHERS), Voucher[].class);
        showVouchers(basketVouchers == null ? Collections.<Voucher>emptyList() : Arrays.asList(basketVouchers));
        mArrowImage.setOnClickListener(v -> getRouter().popController(this));
        // The code is sent exactly as typed, untrimmed, even when empty.
        mAddVoucherButton.setOnClickListener(v -> mPresenter.addAndApplyVoucherByKey(getAccountId(), mPromoCodeText.getText().toString()));
        // Sends the codes still selected, in the list's order; with none selected an empty list is
        // sent.
        mButtonApply.setOnClickListener(v -> mPresenter.applyVouchers(getAccountId(), mAdapter.getSelectedCodes()));
        mButtonClear.setOnClickListener(v -> mPresenter.clearVouchers(getAccountId()));
    }

    @Override
    protected void onDestroyView(@NonNull View view) {
        mPresenter.onDetach();
        super.onDestroyView(view);
    }

    /**
     * The customer's account, 0 while the app has not stored it.
     */
    private int getAccountId() {
        String id = mActivity.getActivityComponent().getDataManager().getCurrentUserId();
        // Read again on each tap, so a sign-in made while the screen is open is used by the next
        // request.
        return id == null ? 0 : Integer.parseInt(id);
    }

    private void showVouchers(List<Voucher> vouchers) {
        mAdapter.setVouchers(vouchers);
        // Exactly one of the list and the placeholder is visible at a time.
        mVoucherListContainerLayout.setVisibility(vouchers.isEmpty() ? View.GONE : View.VISIBLE);
        mPlaceholderLayout.setVisibility(vouchers.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /**
     * The basket's vouchers as the shop answered (none without a basket), or the shop's refusal.
     */
    private void showAnswer(Boolean result, String message, Value value) {
        // Boolean.TRUE.equals treats a null result as a refusal instead of failing on unboxing.
        if (Boolean.TRUE.equals(result)) {
            // On success the list is replaced and setVouchers selects every voucher again; a null
            // value, which clear always passes, empties the list.
            showVouchers(value == null ? Collections.<Voucher>emptyList() : value.getVouchers());
        } else {
            showErrorMessage(message);
        }
    }

    @Override
    public void showClearVouchersResponse(ClearVouchersResponse response) {
        // Clear passes no value, so a successful clear always shows the empty placeholder.
        showAnswer(response.getData().getResult(), response.getData().getMessage(), null);
    }

    @Override
    public void showAddAndApplyVoucherResponse(AddAndApplyVoucherByKeyResponse response) {
        showAnswer(response.getData().getResult(), response.getData().getMessage(), response.getData().getValue());
        // The field is cleared only on success, so a refused code stays in place for correcting.
        if (Boolean.TRUE.equals(response.getData().getResult())) {
            mPromoCodeText.setText(null);
        }
    }

    @Override
    public void showApplyVouchersResponse(ApplyVouchersResponse response) {
        showAnswer(response.getData().getResult(), response.getData().getMessage(), response.getData().value);
    }

    @Override
    public void showApplyError() {
        // Shows a fixed message and leaves the list as it was.
        showErrorMessage(getString(R.string.vouchers_apply_error));
    }

    /**
     * Draws one voucher's row: its code and what it takes off, in the colour of its state.
     */
    @Override
    public void showVoucherItem(String code, String amountToReduce, LinearLayout applyTextView, int testColor) {
        // applyTextView is the row's root layout, passed in by the adapter, and testColor is the
        // selected or unselected colour it chose.
        TextView codeView = applyTextView.findViewById(R.id.checkout_option_title);
        TextView amountView = applyTextView.findViewById(R.id.checkout_option_detail);
        codeView.setText(code);
        amountView.setText(amountToReduce);
        codeView.setTextColor(testColor);
        amountView.setTextColor(testColor);
    }
}
