/*
 * Lists return orders and, when one is chosen, replaces itself on the router with the new-return
 * screen for that order's invoice number and name. The presenter is injected and attached when the
 * view is created, asked for the orders during setup, and detached when the view is destroyed. In
 * between it reports back through showReturnOrders and showReturnOrder.
 */
package au.com.pelriro.ui.controller.returns.returnorders;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import au.com.pelriro.R;
import au.com.pelriro.data.network.model.returns.returnorders.List;
import au.com.pelriro.ui.base.BaseController;
import au.com.pelriro.ui.controller.returns.newreturn.NewReturnController;
import au.com.pelriro.ui.controller.returns.returnorders.adapter.ReturnOrdersAdapter;

import butterknife.BindView;

import com.bluelinelabs.conductor.RouterTransaction;

import javax.inject.Inject;

/**
 * The paid orders that still have pieces to return; the chosen one takes this screen's place with
 * the new return's form.
 */
public class ReturnOrdersController extends BaseController implements ReturnOrdersMvpView {

    @Inject
    ReturnOrdersMvpPresenter<ReturnOrdersMvpView> mPresenter;

    @BindView(R.id.partial_toolbar_right_view)
    ImageView mReturnOrdersControllerToolbarRightOption;
    @BindView(R.id.partial_toolbar_title)
    TextView mReturnOrdersControllerToolbarTitle;
    @BindView(R.id.controller_returns_select_orders_recyclerview)
    RecyclerView mReturnOrdersRecyclerView;
    @BindView(R.id.no_returns_placeholder)
    LinearLayout mPlaceholderLayout;
    @BindView(R.id.controller_return_orders_list_container)
    RelativeLayout mReturnOrdersListContainer;

    @NonNull
    @Override
    protected View onCreateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        View view = inflater.inflate(R.layout.controller_return_orders, container, false);
        // Injection has to come before onAttach, because the presenter field is empty until the
        // component fills it.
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
        mReturnOrdersControllerToolbarTitle.setText(R.string.return_orders_title);
        // A vertical linear layout manager, so the orders show one per row.
        mReturnOrdersRecyclerView.setLayoutManager(new LinearLayoutManager(view.getContext()));
        // The request is sent only after the layout manager is set, so a quick answer finds the
        // list ready for an adapter.
        mPresenter.loadReturnOrders();
    }

    @Override
    protected void onDestroyView(@NonNull View view) {
        mPresenter.onDetach();
        super.onDestroyView(view);
    }

    @Override
    public void showReturnOrders(java.util.List<List> returnOrdersList) {
        // A null or empty list shows the placeholder and hides the list container; any other list
        // does the reverse.
        boolean empty = returnOrdersList == null || returnOrdersList.isEmpty();
        mPlaceholderLayout.setVisibility(empty ? View.VISIBLE : View.GONE);
        mReturnOrdersListContainer.setVisibility(empty ? View.GONE : View.VISIBLE);
        // The adapter gets the presenter as well as the orders, so taps on a row reach the
        // presenter rather than this controller.
        mReturnOrdersRecyclerView.setAdapter(new ReturnOrdersAdapter(returnOrdersList, mPresenter));
    }

    @Override
    public void showReturnOrder(List returnOrder) {
        // replaceTopController swaps this screen for the new-return screen instead of pushing on
        // top of it, so going back from there does not return to this list.
        getRouter().replaceTopController(RouterTransaction.with(
                NewReturnController.newInstance(returnOrder.getInvoiceNo(), returnOrder.getName())));
    }

    void onBackClick() {
        // Removes only this controller from its router.
        getRouter().popController(this);
    }
}
