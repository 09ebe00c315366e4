/*
 * Lists the customer's contacts with customer service and is the way into both a thread and a new
 * message. setupViews prepares the toolbar and list, and it loads contacts only while the
 * presenter reports an active session. showResponse then chooses between the list and the
 * no-contacts placeholder. Rows come from ContactsAdapter, which reaches the presenter through
 * getPresenter, and showContacts opens the tapped contact's thread. Both addContact and
 * addNewMessage push the same new-message form.
 */
package au.com.pelriro.ui.controller.contact.viewcontacts;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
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
import au.com.pelriro.data.network.model.contactitem.GetContactsResponse;
import au.com.pelriro.ui.base.BaseController;
import au.com.pelriro.ui.controller.contact.addcontact.AddContactController;
import au.com.pelriro.ui.controller.contact.viewcontacthistory.ViewContactHistoryController;
import au.com.pelriro.ui.controller.contact.viewcontacts.adapter.ContactsAdapter;

import butterknife.BindView;

import com.bluelinelabs.conductor.RouterTransaction;

import java.util.List;

import javax.inject.Inject;

/**
 * The customer's messages to customer service, one row per contact; a tapped contact opens its
 * thread, and a new message starts from the toolbar or the button under an empty list.
 */
public class ViewContactsController extends BaseController implements ViewContactsMvpView {

    @Inject
    ViewContactsMvpPresenter<ViewContactsMvpView> mPresenter;

    @BindView(R.id.partial_toolbar_title)
    TextView mViewContactsToolarTitle;
    @BindView(R.id.partial_toolbar_right_view)
    ImageView mViewContactsToolbarRightOption;
    @BindView(R.id.partial_toolbar_left_view)
    View mViewContactsToolbarLeftOption;
    @BindView(R.id.contacts_recycler_view_container)
    ViewGroup mViewContactsRecyclerViewContainer;
    @BindView(R.id.contacts_recycler_view)
    RecyclerView mViewContactsRecyclerView;
    @BindView(R.id.no_contacts_placeholder)
    RelativeLayout mPlaceholderLayout;
    @BindView(R.id.controller_contacts_new_message_button)
    Button mViewContactsAddNewMessage;
    /**
     * Marked nullable so binding still succeeds with a layout that has no detail container.
     */
    @Nullable
    @BindView(R.id.contact_detail_container)
    ViewGroup mContactDetailContainer;

    @NonNull
    @Override
    protected View onCreateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        View view = inflater.inflate(R.layout.controller_view_contacts, container, false);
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
        mViewContactsToolarTitle.setText(R.string.view_contacts_title);
        mViewContactsToolbarLeftOption.setVisibility(View.GONE);
        mViewContactsToolbarRightOption.setVisibility(View.VISIBLE);
        mViewContactsRecyclerView.setLayoutManager(new LinearLayoutManager(view.getContext()));
        // With no active session no load is asked for, so the list stays as laid out.
        if (mPresenter.isSessionActive()) {
            mPresenter.loadContacts();
        }
    }

    @Override
    protected void onDestroyView(@NonNull View view) {
        mPresenter.onDetach();
        super.onDestroyView(view);
    }

    /**
     * The customer's messages; a list asked for before the session ended shows none.
     */
    @Override
    public void showResponse(GetContactsResponse.Response response) {
        // A response with three contacts while the session is active shows three rows. The same
        // response after the session ended is treated as null and shows the placeholder.
        List<GetContactsResponse.ContactList> contacts = mPresenter.isSessionActive() ? response.getList() : null;
        boolean empty = contacts == null || contacts.isEmpty();
        mPlaceholderLayout.setVisibility(empty ? View.VISIBLE : View.GONE);
        // The list container and the placeholder are always set opposite each other.
        mViewContactsRecyclerViewContainer.setVisibility(empty ? View.GONE : View.VISIBLE);
        // With no contacts the adapter is left as it was; only its container is hidden.
        if (!empty) {
            mViewContactsRecyclerView.setAdapter(new ContactsAdapter(contacts, this));
        }
    }

    /**
     * The contact tapped in the list: its thread opens.
     */
    @Override
    public void showContacts(GetContactsResponse.ContactList content) {
        // The thread gets the contact's id, subject and order code as its arguments. This list
        // stays beneath it on the router's back stack.
        getRouter().pushController(RouterTransaction.with(ViewContactHistoryController.newInstance(
                content.getId(), content.getSubject(), content.getOrderCode())));
    }

    /**
     * Exposed for ContactsAdapter, which sends row taps to the presenter through this view.
     */
    @Override
    public ViewContactsMvpPresenter getPresenter() {
        return mPresenter;
    }

    void addContact() {
        getRouter().pushController(RouterTransaction.with(new AddContactController()));
    }

    void addNewMessage() {
        // The button under an empty list opens the same form as the toolbar option.
        addContact();
    }
}
