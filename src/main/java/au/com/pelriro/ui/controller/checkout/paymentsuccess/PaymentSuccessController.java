/*
 * Shows the confirmation after an order is placed: the order number from the arguments, a
 * thank-you line, and an Ourpay panel when a plan was passed in. Both values travel in the
 * controller's argument bundle, with the plan serialised to JSON by Gson, and setupViews reads
 * them back instead of keeping them in fields. setupViews ends by telling the presenter the
 * payment is complete. showShoppingPrompt and showRatePopup are the presenter's ways back into
 * this view for the rating dialog.
 */
package au.com.pelriro.ui.controller.checkout.paymentsuccess;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import au.com.pelriro.BuildConfig;
import au.com.pelriro.R;
import au.com.pelriro.data.network.model.checkout.getcurrentorder.GetCurrentOrderOurpay;
import au.com.pelriro.service.ourpay.Ourpay;
import au.com.pelriro.service.ourpay.OurpayGraph;
import au.com.pelriro.service.ourpay.OurpayState;
import au.com.pelriro.service.ourpay.OurpayStateManager;
import au.com.pelriro.ui.base.BaseController;
import au.com.pelriro.utils.BundleBuilder;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;

import javax.inject.Inject;

/**
 * The order was placed: its number and thanks, and for an order paid with Ourpay its payment
 * schedule; every second order may ask for a rating.
 */
public class PaymentSuccessController extends BaseController implements PaymentSuccessMvpView {

    /**
     * Keys of the argument bundle; newInstance writes both values and setupViews reads them back.
     */
    private static final String KEY_ORDER_NUMBER = "PaymentSuccessController.orderNumber";
    private static final String KEY_OURPAY_PLAN = "PaymentSuccessController.ourpayPlan";

    @Inject
    PaymentSuccessMvpPresenter<PaymentSuccessMvpView> mPresenter;

    @BindView(R.id.payment_success_order_number)
    TextView mOrderNumberTextView;
    @BindView(R.id.ourpay_panel_holder)
    ViewGroup mOurpayDetailsContainer;
    @BindView(R.id.thank_you_for_shopping_textview)
    TextView mThankyouTextview;

    /**
     * @param ourpayPlan the instalments of an order paid with Ourpay; null for any other payment
     */
    public static PaymentSuccessController newInstance(String orderNumber, GetCurrentOrderOurpay ourpayPlan) {
        Bundle args = new Bundle();
        args.putString(KEY_ORDER_NUMBER, orderNumber);
        // Gson writes a null plan as the JSON text null, and reading that text back gives null
        // again, which setupViews uses to hide the panel.
        args.putString(KEY_OURPAY_PLAN, new Gson().toJson(ourpayPlan));
        return new PaymentSuccessController(new BundleBuilder(args).build());
    }

    public PaymentSuccessController(Bundle args) {
        super(args);
    }

    @NonNull
    @Override
    protected View onCreateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        View view = inflater.inflate(R.layout.controller_payment_success, container, false);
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
        mOrderNumberTextView.setText(getResources().getString(R.string.payment_success_order_number, getArgs().getString(KEY_ORDER_NUMBER)));
        mThankyouTextview.setText(getString(R.string.payment_success));
        // Parsed again from the bundle each time the view is set up, so a recreated view rebuilds
        // the panel from the same arguments.
        GetCurrentOrderOurpay plan = new Gson().fromJson(getArgs().getString(KEY_OURPAY_PLAN), GetCurrentOrderOurpay.class);
        mOurpayDetailsContainer.setVisibility(plan == null ? View.GONE : View.VISIBLE);
        if (plan != null) {
            showOurpaySchedule(plan);
        }
        mPresenter.onPaymentCompleted();
    }

    /**
     * Ourpay's panel after the order: the schedule's words and the order's instalments.
     */
    private void showOurpaySchedule(GetCurrentOrderOurpay plan) {
        Ourpay ourpay = new Ourpay();
        // A fresh Ourpay object is set to the post-cart state and marked available before
        // applyPaymentState runs on it; its message key is read only after that call.
        ourpay.setState(OurpayState.POSTCART);
        ourpay.setAvailable(true);
        OurpayStateManager.applyPaymentState(ourpay, true);
        TextView message = new TextView(getActivity());
        message.setText(mActivity.getTemplateText(ourpay.getMessageKey()));
        // The message view is added before the instalments view, and every call appends more
        // children to the container.
        mOurpayDetailsContainer.addView(message);
        mOurpayDetailsContainer.addView(new OurpayGraph().createPlannedTransactionsView(getActivity(),
                plan.getPlannedTransactions(), false));
    }

    @Override
    protected void onDestroyView(@NonNull View view) {
        mPresenter.onDetach();
        super.onDestroyView(view);
    }

    /**
     * Back to the shop's tab, the basket's tab back at its start.
     */
    @OnClick(R.id.partial_continue_shopping_button)
    void onContinueShoppingClick() {
        mActivity.selectTab(0);
        // popToRoot clears this router's backstack down to its root, so returning to the basket
        // tab later shows its start, not this screen.
        getRouter().popToRoot();
    }

    @Override
    public void showShoppingPrompt() {
        // The presenter's flag gates the prompt, and maybeShowRatePopup makes the final decision.
        if (mPresenter.isRatePopupEnabled()) {
            mPresenter.maybeShowRatePopup();
        }
    }

    /**
     * Rating opens the store; "No thanks" and rating stop asking, "Later" asks again.
     */
    @Override
    public void showRatePopup() {
        new AlertDialog.Builder(getActivity()).setMessage(R.string.rate_message)
                .setPositiveButton(R.string.rate_now, (dialog, which) -> {
                    mPresenter.setRatePopupDisabled(true);
                    // The popup is disabled before the store opens; the store link is built from
                    // BuildConfig.APPLICATION_ID, so it follows the build's own application id.
                    mActivity.openUrl("market://details?id=" + BuildConfig.APPLICATION_ID);
                })
                .setNegativeButton(R.string.rate_never, (dialog, which) -> mPresenter.setRatePopupDisabled(true))
                .setNeutralButton(R.string.rate_later, null)
                .show();
    }
}
