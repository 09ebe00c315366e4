/*
 * Shows the customer's saved payment methods through PaymentMethodsAdapter, with a placeholder
 * when there are none, and opens AddPaymentController to add one. Loading starts in setupViews,
 * and the presenter answers with showPaymentMethods. Removal starts from an adapter row. Once the
 * presenter reports a removal, this screen asks for the list again instead of editing its own
 * copy, so what is shown comes from a fresh load.
 */
package au.com.pelriro.ui.controller.checkout.paymentselect;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import au.com.pelriro.R;
import au.com.pelriro.data.network.model.checkout.getuserpaymentmethods.PaymentMethod;
import au.com.pelriro.ui.base.BaseController;
import au.com.pelriro.ui.controller.checkout.addpayment.AddPaymentController;
import au.com.pelriro.ui.controller.checkout.paymentselect.adapter.PaymentMethodsAdapter;
import au.com.pelriro.utils.BundleBuilder;

import butterknife.BindView;
import butterknife.OnClick;

import com.bluelinelabs.conductor.RouterTransaction;

import java.util.List;

import javax.inject.Inject;

/**
 * The customer's saved payment methods: the default one pays at checkout; a method can be removed
 * (the next one becomes the default) or a new one added.
 */
public class PaymentSelectController extends BaseController implements PaymentSelectMvpView {

    @Inject
    PaymentSelectMvpPresenter<PaymentSelectMvpView> mPresenter;

    @BindView(R.id.payment_select_recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.partial_toolbar_left_view)
    View mToolbarLeftView;
    @BindView(R.id.partial_toolbar_title)
    TextView mPaymentSelectToolbarTitle;
    @BindView(R.id.no_payment_method_placeholder)
    RelativeLayout mNoPaymentPlaceholder;
    @BindView(R.id.controller_payment_description_text)
    TextView mPaymentSubtitleText;

    private PaymentMethodsAdapter mAdapter;

    public static PaymentSelectController newInstance() {
        return new PaymentSelectController(new BundleBuilder(new Bundle()).build());
    }

    public PaymentSelectController(Bundle args) {
        super(args);
    }

    @NonNull
    @Override
    protected View onCreateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        View view = inflater.inflate(R.layout.controller_payment_select, container, false);
        // Injection and attach must come before setupViews, which hands mPresenter to the adapter
        // and starts loading.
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
        mPaymentSelectToolbarTitle.setText(getString(R.string.payment_select_title));
        mAdapter = new PaymentMethodsAdapter(mPresenter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(view.getContext()));
        mRecyclerView.setAdapter(mAdapter);
        mPresenter.loadPaymentMethods();
    }

    @Override
    protected void onDestroyView(@NonNull View view) {
        mPresenter.onDetach();
        super.onDestroyView(view);
    }

    @OnClick(R.id.partial_toolbar_left_view)
    void onBackClick() {
        getRouter().popController(this);
    }

    /**
     * Opens the form of a new card.
     */
    @OnClick(R.id.controller_payment_button)
    void onAddPaymentMethod() {
        // Pushed on this screen's own router, so leaving the add form returns to this list.
        getRouter().pushController(RouterTransaction.with(AddPaymentController.newInstance()));
    }

    @Override
    public void showPaymentMethods(List<PaymentMethod> paymentMethods) {
        mAdapter.setPaymentMethods(paymentMethods);
        // The placeholder and the list swap on emptiness: with zero methods the placeholder shows
        // and the list hides, and with one or more it is the other way round.
        mNoPaymentPlaceholder.setVisibility(paymentMethods.isEmpty() ? View.VISIBLE : View.GONE);
        mRecyclerView.setVisibility(paymentMethods.isEmpty() ? View.GONE : View.VISIBLE);
    }

    /**
     * The list as the shop now has it; its default may have moved to another method.
     */
    @Override
    public void showPaymentMethodRemoved(PaymentMethod removingPaymentMethod, boolean isDefaultPayment, String message) {
        // The removed method, its default flag and the message are not used here; reloading shows
        // whichever method the presenter's data now marks as default.
        mPresenter.loadPaymentMethods();
    }

    @Override
    public void showRemoveError() {
        // Only a generic error is shown; the list stays as it was, since nothing reloads on
        // failure.
        showErrorMessage(getString(R.string.payment_remove_error));
    }
}
