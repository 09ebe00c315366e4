/*
 * Fills four sections of the customer's Ourpay dashboard, each a LinearLayout holding one plain
 * text row per entry. setupViews looks up the sections by id and asks the presenter to load the
 * dashboard. Each of the four show methods turns its response into lines of text and passes them
 * to showRows, which redraws only that section. Past payments and scheduled plans share the same
 * instalment formatting.
 */
package au.com.pelriro.ui.controller.dashboard;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import au.com.pelriro.R;
import au.com.pelriro.data.network.model.checkout.getcurrentorder.DeliveryOption;
import au.com.pelriro.data.network.model.checkout.getcurrentorder.GetCurrentOrderOurpay;
import au.com.pelriro.data.network.model.ourpaydashboard.deliveryservice.GetDeliveryServiceResponse;
import au.com.pelriro.data.network.model.ourpaydashboard.pastpayments.GetPastPaymentsResponse;
import au.com.pelriro.data.network.model.ourpaydashboard.paymentplans.GetPaymentPlansResponse;
import au.com.pelriro.data.network.model.ourpaydashboard.scheduledplans.GetScheduledPlansResponse;
import au.com.pelriro.ui.base.BaseController;
import au.com.pelriro.utils.BundleBuilder;
import au.com.pelriro.utils.CurrencyUtil;
import au.com.pelriro.utils.DateUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * The customer's Ourpay dashboard: the plans Ourpay offers, the instalments to come and those
 * paid, and the delivery services an Ourpay order can go by.
 */
public class DashboardController extends BaseController implements DashboardMvpView {

    @Inject
    DashboardMvpPresenter<DashboardMvpView> mPresenter;

    /**
     * These stay null until setupViews runs, so the show methods rely on the view having been
     * created first.
     */
    private LinearLayout mPaymentPlansLayout;
    private LinearLayout mScheduledPlansLayout;
    private LinearLayout mPastPaymentsLayout;
    private LinearLayout mDeliveryServiceLayout;

    public static DashboardController newInstance() {
        return new DashboardController(new BundleBuilder(new Bundle()).build());
    }

    public DashboardController(Bundle args) {
        super(args);
    }

    @NonNull
    @Override
    protected View onCreateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        View view = inflater.inflate(R.layout.controller_dashboard, container, false);
        getActivityComponent().inject(this);
        mPresenter.onAttach(this);
        return view;
    }

    @Override
    protected void onViewCreated(@NonNull View view) {
        super.onViewCreated(view);
        setupViews(view);
    }

    /**
     * This screen has no generated binding: its views are looked up here.
     */
    @Override
    protected void setupViews(View view) {
        ((TextView) view.findViewById(R.id.partial_toolbar_title)).setText(getString(R.string.dashboard_title));
        // The left toolbar view acts as the back button and pops this screen.
        view.findViewById(R.id.partial_toolbar_left_view).setOnClickListener(v -> getRouter().popController(this));
        mPaymentPlansLayout = view.findViewById(R.id.dashboard_payment_plans);
        mScheduledPlansLayout = view.findViewById(R.id.dashboard_scheduled_plans);
        mPastPaymentsLayout = view.findViewById(R.id.dashboard_past_payments);
        mDeliveryServiceLayout = view.findViewById(R.id.dashboard_delivery_service);
        mPresenter.loadDashboard();
    }

    @Override
    protected void onDestroyView(@NonNull View view) {
        mPresenter.onDetach();
        super.onDestroyView(view);
    }

    /**
     * One line a row under the section; a section without rows says so.
     */
    private void showRows(LinearLayout section, List<String> rows) {
        // Clearing first means a repeated load replaces the section instead of adding to it.
        section.removeAllViews();
        if (rows.isEmpty()) {
            // The placeholder line is added to the caller's own list. For example, an empty
            // delivery list becomes the single line dashboard_none.
            rows.add(getString(R.string.dashboard_none));
        }
        for (String row : rows) {
            // Each row is a plain TextView built in code with default styling.
            TextView text = new TextView(section.getContext());
            text.setText(row);
            section.addView(text);
        }
    }

    private List<String> instalments(List<GetCurrentOrderOurpay.PlannedTransaction> transactions) {
        List<String> rows = new ArrayList<>();
        for (GetCurrentOrderOurpay.PlannedTransaction transaction : transactions) {
            // The date and amount are joined by two spaces. The amount is passed to
            // CurrencyUtil.format as text, so 12.5 is passed as "12.5".
            rows.add(DateUtils.formatDate(transaction.getDate()) + "  " + CurrencyUtil.format(String.valueOf(transaction.getAmount())));
        }
        return rows;
    }

    @Override
    public void showDeliveryService(GetDeliveryServiceResponse response) {
        List<String> rows = new ArrayList<>();
        for (DeliveryOption service : response.getDeliveryServices()) {
            // Uses the same layout as instalments: the name, two spaces, then the formatted price.
            rows.add(service.getName() + "  " + CurrencyUtil.format(String.valueOf(service.getPrice())));
        }
        showRows(mDeliveryServiceLayout, rows);
    }

    @Override
    public void showPaymentPlans(GetPaymentPlansResponse response) {
        List<String> rows = new ArrayList<>();
        for (GetPaymentPlansResponse.Plan plan : response.getPlans()) {
            // The format arguments go in order: the number of instalments, the frequency, then the
            // minimum and maximum amounts, each formatted as currency.
            rows.add(getResources().getString(R.string.dashboard_plan, plan.getInstalments(), plan.getFrequency(),
                    CurrencyUtil.format(String.valueOf(plan.getMinAmount())), CurrencyUtil.format(String.valueOf(plan.getMaxAmount()))));
        }
        showRows(mPaymentPlansLayout, rows);
    }

    @Override
    public void showPastPayments(GetPastPaymentsResponse response) {
        // Past payments and scheduled plans both go through instalments, so both show a date
        // followed by an amount.
        showRows(mPastPaymentsLayout, instalments(response.getTransactions()));
    }

    @Override
    public void showScheduledPlans(GetScheduledPlansResponse response) {
        showRows(mScheduledPlansLayout, instalments(response.getTransactions()));
    }
}
