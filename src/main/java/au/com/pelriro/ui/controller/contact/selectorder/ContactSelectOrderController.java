/*
 * Lists the customer's orders inside the frame that AddContactController fills through its child
 * router. The adapter starts empty and gets the presenter, so row taps reach the presenter.
 * setupViews then asks the presenter to load the orders, and showContactOrders swaps them in and
 * toggles a placeholder. A pick comes back through showContactOrder, which hands the order to the
 * parent form, and the form pops this list.
 */
package au.com.pelriro.ui.controller.contact.selectorder;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import au.com.pelriro.R;
import au.com.pelriro.data.network.model.contactorder.ContactOrderList;
import au.com.pelriro.ui.base.BaseController;
import au.com.pelriro.ui.controller.contact.addcontact.AddContactController;
import au.com.pelriro.ui.controller.contact.selectorder.adapter.ContactOrderAdapter;

import butterknife.BindView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * The customer's orders, shown over the new message's form; the picked order goes back to it.
 */
public class ContactSelectOrderController extends BaseController implements ContactSelectOrderMvpView {

    @Inject
    ContactSelectOrderMvpPresenter<ContactSelectOrderMvpView> mPresenter;

    @BindView(R.id.partial_toolbar_title)
    TextView mContactOrdersToolarTitle;
    @BindView(R.id.partial_toolbar_right_view)
    ImageView mContactOrdersToolbarRightOption;
    @BindView(R.id.my_contact_select_order_recycler_view)
    RecyclerView mContactOrdersRecyclerView;
    @BindView(R.id.controller_contact_select_order_placeholder)
    TextView mContactSelectOrderPlaceholder;
    @BindView(R.id.controller_select_sale_subtitle)
    TextView mSelectSaleSubtitle;

    private ContactOrderAdapter mAdapter;

    @NonNull
    @Override
    protected View onCreateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        View view = inflater.inflate(R.layout.controller_contact_select_order, container, false);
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
        mContactOrdersToolarTitle.setText(R.string.contact_select_order_title);
        // Row taps from the adapter go to the presenter, not to this controller.
        mAdapter = new ContactOrderAdapter(new ArrayList<>(), mPresenter);
        mContactOrdersRecyclerView.setLayoutManager(new LinearLayoutManager(view.getContext()));
        mContactOrdersRecyclerView.setAdapter(mAdapter);
        mPresenter.loadContactOrders();
    }

    @Override
    protected void onDestroyView(@NonNull View view) {
        mPresenter.onDetach();
        super.onDestroyView(view);
    }

    @Override
    public void showContactOrders(List<ContactOrderList> contactOrderList) {
        // Null and an empty list both count as no orders and show the placeholder. The list itself
        // is still given to the adapter as received.
        boolean empty = contactOrderList == null || contactOrderList.isEmpty();
        mContactSelectOrderPlaceholder.setVisibility(empty ? View.VISIBLE : View.GONE);
        mAdapter.setContactOrders(contactOrderList);
    }

    /**
     * The cast holds only while this controller sits in AddContactController's child router, which
     * is where showSelector places it.
     */
    @Override
    public void showContactOrder(ContactOrderList contactOrderList) {
        ((AddContactController) getParentController()).onOrderSelected(contactOrderList);
    }

    void onBackClick() {
        // getRouter is the parent's child router here, so this closes the list and leaves the form
        // showing with no order picked.
        getRouter().popController(this);
    }
}
