/*
 * Lists the delivery packages for the basket. setupViews wires DeliveryOptionsAdapter to the
 * injected presenter and asks it to load packages, which come back through showDeliveryOptions. A
 * row tap goes from the adapter to the presenter, and the presenter's onOrderUpdated answer hands
 * the updated order to the target controller. Back presses and onOrderUpdated both leave through
 * the presenter's goBack, while navigateBack pops this controller from its router.
 */
package au.com.pelriro.ui.controller.checkout.deliveryoptions;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import au.com.pelriro.R;
import au.com.pelriro.data.network.model.checkout.GetCurrentOrder;
import au.com.pelriro.data.network.model.checkout.GetDeliveryServicePackageDetails;
import au.com.pelriro.ui.base.BaseController;
import au.com.pelriro.ui.controller.checkout.checkout.CheckoutMvpView;
import au.com.pelriro.ui.controller.checkout.deliveryoptions.adapter.DeliveryOptionsAdapter;
import au.com.pelriro.utils.BundleBuilder;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.List;

import javax.inject.Inject;

/**
 * The delivery packages offered for the basket. The chosen one is set on the basket, which goes
 * back to the checkout that opened this screen (its target).
 */
public class DeliveryOptionsController extends BaseController implements DeliveryOptionsMvpView {

    @Inject
    DeliveryOptionsMvpPresenter<DeliveryOptionsMvpView> mPresenter;

    @BindView(R.id.delivery_options_recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.partial_toolbar_title)
    TextView mToolbarTitleTextView;
    @BindView(R.id.partial_toolbar_right_view)
    ImageButton mToolbarRightButton;

    private DeliveryOptionsAdapter mAdapter;

    public static DeliveryOptionsController newInstance() {
        // No arguments are needed; the empty bundle only feeds the Bundle constructor that
        // Conductor uses to recreate controllers.
        return new DeliveryOptionsController(new BundleBuilder(new Bundle()).build());
    }

    public DeliveryOptionsController(Bundle args) {
        super(args);
    }

    @NonNull
    @Override
    protected View onCreateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        View view = inflater.inflate(R.layout.controller_delivery_options, container, false);
        // Injection and attach must both happen before setupViews builds the adapter and starts
        // loading through mPresenter.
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
        mToolbarTitleTextView.setText(getString(R.string.delivery_options_title));
        mAdapter = new DeliveryOptionsAdapter(mPresenter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(view.getContext()));
        mRecyclerView.setAdapter(mAdapter);
        mPresenter.loadDeliveryServicePackages();
    }

    @Override
    protected void onDestroyView(@NonNull View view) {
        mPresenter.onDetach();
        super.onDestroyView(view);
    }

    @OnClick(R.id.partial_toolbar_left_view)
    void onBackPressed() {
        mPresenter.goBack();
    }

    @Override
    public void showDeliveryOptions(List<GetDeliveryServicePackageDetails.ResponseValue.Value> deliveryOptions) {
        // Replaces the adapter's list whole; an empty list leaves the screen without rows.
        mAdapter.setOptions(deliveryOptions);
    }

    @Override
    public void navigateBack() {
        // popController(this) removes this particular controller from its router, even if another
        // one was pushed above it.
        getRouter().popController(this);
    }

    /**
     * The checkout shows the basket with its new delivery (or loads it when its view comes
     * back); this screen closes.
     */
    @Override
    public void onOrderUpdated(GetCurrentOrder.ResponseValue responseValue) {
        // The target is whatever controller the opener registered; if it is missing, is not a
        // CheckoutMvpView, or is not active, the new value is simply not handed on.
        if (getTargetController() instanceof CheckoutMvpView && ((CheckoutMvpView) getTargetController()).isActive()) {
            ((CheckoutMvpView) getTargetController()).getPresenter().selectValue(responseValue.getResult().getValue());
        }
        // goBack runs whether or not the target took the value, so this screen never stays open
        // after the order changed.
        mPresenter.goBack();
    }
}
