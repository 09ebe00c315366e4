/*
 * Lists the customer's saved addresses and leads to the add-address form. setupViews asks the
 * presenter to load; onAddressesLoaded keeps the form fields from the response, builds an
 * AddressAdapter around the addresses and the presenter, and switches between list and
 * placeholder. Delete results come back through onAddressDeleted, and onDeleteFailed reloads
 * everything. Adding pushes AddNewAddressController with the stored form fields, and
 * onAddressApplied pops this screen.
 */
package au.com.pelriro.ui.controller.address.viewaddress;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import au.com.pelriro.R;
import au.com.pelriro.data.network.model.address.AddressesItem;
import au.com.pelriro.data.network.model.address.DecorationInfoList;
import au.com.pelriro.data.network.model.address.DeleteUserAddress;
import au.com.pelriro.data.network.model.address.GetAddresses;
import au.com.pelriro.ui.base.BaseController;
import au.com.pelriro.ui.controller.address.addnewaddress.AddNewAddressController;
import au.com.pelriro.ui.controller.address.viewaddress.adapter.AddressAdapter;

import butterknife.BindView;

import com.bluelinelabs.conductor.RouterTransaction;

import java.util.List;

import javax.inject.Inject;

/**
 * The customer's address book: a tapped address becomes the basket's delivery address and the
 * screen closes; an address can be deleted, and a new one is entered in the shop's address form.
 */
public class ViewAddressController extends BaseController implements ViewAddressMvpView {

    @Inject
    ViewAddressMvpPresenter<ViewAddressMvpView> mPresenter;

    @BindView(R.id.no_addresses_layout)
    RelativeLayout mAddressPlaceHolder;
    @BindView(R.id.view_addresses_layout)
    ViewGroup mViewAddessesLayout;
    @BindView(R.id.controller_addresses_recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.address_office_delivery_subtitle)
    TextView mAddressSubtitle;
    @BindView(R.id.partial_toolbar_left_view)
    View mToolbarLeftView;
    @BindView(R.id.partial_toolbar_title)
    TextView mViewAddressToolarTitle;

    /**
     * Created only when addresses arrive, so it is null until the first load completes;
     * showPlaceholder and onAddressDeleted use it.
     */
    private AddressAdapter mAdapter;
    /** The fields of the shop's address form, as the address book came with them. */
    private List<DecorationInfoList> mAddressForm;

    @NonNull
    @Override
    protected View onCreateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        View view = inflater.inflate(R.layout.controller_view_address, container, false);
        getActivityComponent().inject(this);
        // Attached after injection, since mPresenter is unset until then.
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
        mViewAddressToolarTitle.setText(R.string.view_address_title);
        mAddressSubtitle.setText(R.string.view_address_subtitle);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(view.getContext()));
        // Every view setup starts a load, so a rebuilt view fetches the list again.
        mPresenter.loadAddresses();
    }

    @Override
    protected void onDestroyView(@NonNull View view) {
        mPresenter.onDetach();
        super.onDestroyView(view);
    }

    @Override
    public void onAddressesLoaded(GetAddresses.ResponseValue addresses) {
        // The form fields arrive with the address list; until then clickAddNewAddress does
        // nothing.
        mAddressForm = addresses.getStatus().getDecorationInfoList();
        // The adapter is given the presenter directly, not this controller.
        mAdapter = new AddressAdapter(addresses.getStatus().getAddresses(), mPresenter);
        mRecyclerView.setAdapter(mAdapter);
        showPlaceholder();
    }

    @Override
    public void onAddressApplied() {
        getRouter().popController(this);
    }

    @Override
    public void onAddressDeleted(DeleteUserAddress.ResponseValue result, AddressesItem deliveryAddress) {
        // Only a success status removes the row locally; otherwise the list stays as it is and the
        // status message is shown.
        if (result.status.isSuccess()) {
            mAdapter.removeAddress(deliveryAddress);
            showPlaceholder();
        } else {
            showErrorMessage(result.status.getMessage());
        }
    }

    @Override
    public void onDeleteFailed() {
        // Reloading from the server brings the list back in line with the addresses the server
        // holds.
        mPresenter.loadAddresses();
    }

    void onBackClick() {
        getRouter().popController(this);
    }

    void clickAddNewAddress() {
        // Null until the first load completes, so a tap before that is ignored.
        if (mAddressForm != null) {
            getRouter().pushController(RouterTransaction.with(AddNewAddressController.newInstance(mAddressForm)));
        }
    }

    private void showPlaceholder() {
        // With no rows, for example after the last address is deleted, the placeholder shows and
        // the list layout hides; with any row, the reverse.
        boolean empty = mAdapter.getItemCount() == 0;
        mAddressPlaceHolder.setVisibility(empty ? View.VISIBLE : View.GONE);
        mViewAddessesLayout.setVisibility(empty ? View.GONE : View.VISIBLE);
    }
}
