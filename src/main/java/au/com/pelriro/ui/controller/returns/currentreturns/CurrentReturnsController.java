/*
 * Shows the customer's return requests in a list and swaps in a placeholder when there are none.
 * onCreateView injects and attaches the presenter, setupViews builds the adapter around that same
 * presenter and then starts the fetch, and onDestroyView detaches it. showCurrentReturns and
 * showReturnDetails feed the adapter, while showFilter pushes a details screen for a tapped row.
 * The toolbar handler and the request button both push the order picker for a new return.
 */
package au.com.pelriro.ui.controller.returns.currentreturns;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import au.com.pelriro.R;
import au.com.pelriro.data.network.model.returns.currentreturn.CurrentReturnResponseBody;
import au.com.pelriro.data.network.model.returns.currentreturn.CurrentReturns;
import au.com.pelriro.data.network.model.returns.returndetails.GetReturnDetailsResponseBody;
import au.com.pelriro.ui.base.BaseController;
import au.com.pelriro.ui.controller.returns.currentreturns.adapter.CurrentReturnAdapter;
import au.com.pelriro.ui.controller.returns.returndetails.ReturnDetailsController;
import au.com.pelriro.ui.controller.returns.returnorders.ReturnOrdersController;

import butterknife.BindView;

import com.bluelinelabs.conductor.RouterTransaction;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import javax.inject.Inject;

/**
 * The customer's return requests; a tapped one opens its details, and a new return starts from
 * the request button or the toolbar.
 */
public class CurrentReturnsController extends BaseController implements CurrentReturnsMvpView {

    @Inject
    CurrentReturnsMvpPresenter<CurrentReturnsMvpView> mPresenter;

    @BindView(R.id.partial_toolbar_left_view)
    View mToolbarLeftView;
    @BindView(R.id.partial_toolbar_title)
    TextView mCurrentReturnsToolbarTitle;
    @BindView(R.id.partial_toolbar_right_view)
    ImageView mCurrentReturnsRightOption;
    @BindView(R.id.controller_current_returns_recycler_view)
    RecyclerView mCurrentReturnsRecyclerView;
    @BindView(R.id.no_returns_placeholder)
    RelativeLayout mPlaceholderLayout;
    @BindView(R.id.controller_current_returns_request_button)
    Button mCurrentReturnsRequestButton;

    private CurrentReturnAdapter mAdapter;

    @NonNull
    @Override
    protected View onCreateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        View view = inflater.inflate(R.layout.controller_current_returns, container, false);
        // Injection must come before onAttach, since mPresenter is null until the activity
        // component fills it.
        getActivityComponent().inject(this);
        mPresenter.onAttach(this);
        return view;
    }

    @Override
    protected void onViewCreated(@NonNull View view) {
        super.onViewCreated(view);
        // setupViews writes to the bound view fields, so it runs from here once the view exists
        // rather than from onCreateView.
        setupViews(view);
    }

    @Override
    protected void setupViews(View view) {
        mCurrentReturnsToolbarTitle.setText(R.string.current_returns_title);
        mCurrentReturnsRightOption.setVisibility(View.VISIBLE);
        // The adapter starts with empty lists; its data arrives later through setCurrentReturns
        // and setReturnDetails.
        mAdapter = new CurrentReturnAdapter(new ArrayList<>(), new LinkedList<>(), mPresenter);
        mCurrentReturnsRecyclerView.setLayoutManager(new LinearLayoutManager(view.getContext()));
        mCurrentReturnsRecyclerView.setAdapter(mAdapter);
        // The fetch is the last step, so the adapter is already on the list before any result can
        // reach it.
        mPresenter.fetchCurrentReturns();
    }

    @Override
    protected void onDestroyView(@NonNull View view) {
        // The presenter is released before the view itself is torn down.
        mPresenter.onDetach();
        super.onDestroyView(view);
    }

    @Override
    public void showCurrentReturns(CurrentReturnResponseBody currentReturnResponseBody) {
        List<CurrentReturns> returns = currentReturnResponseBody.getData().getList();
        // A null list and an empty list are treated alike: for example, a response with no list
        // shows the placeholder, hides the list and hands the adapter a fresh empty ArrayList
        // rather than null.
        boolean empty = returns == null || returns.isEmpty();
        mPlaceholderLayout.setVisibility(empty ? View.VISIBLE : View.GONE);
        mCurrentReturnsRecyclerView.setVisibility(empty ? View.GONE : View.VISIBLE);
        mAdapter.setCurrentReturns(empty ? new ArrayList<>() : returns);
    }

    @Override
    public void showReturnDetails(GetReturnDetailsResponseBody response) {
        // The single response is wrapped in a one-element list, the form setReturnDetails takes.
        mAdapter.setReturnDetails(Collections.singletonList(response));
    }

    /**
     * A tapped row: the adapter hands over the return's id first, then its other values.
     */
    @Override
    public void showFilter(int page, int pageSize, String query, String status, String startDate, String endDate, String sortBy, String sortDir) {
        // Only the first argument is used and is turned into a string id, so 42 becomes "42"; the
        // other seven values are ignored.
        getRouter().pushController(RouterTransaction.with(ReturnDetailsController.newInstance(String.valueOf(page))));
    }

    void onBackClick() {
        getRouter().popController(this);
    }

    void onToolbarRequestReturnClick() {
        // Delegates to the button handler so both entry points open the same screen.
        onRequestReturnClick();
    }

    void onRequestReturnClick() {
        // Pushes rather than replaces, so going back returns to this list.
        getRouter().pushController(RouterTransaction.with(new ReturnOrdersController()));
    }
}
