/*
 * Shows the messages of one contact and lets the customer reply. The contact id, subject and order
 * code travel in the controller's argument bundle, are set by newInstance, and are read back from
 * getArgs whenever needed. setupViews puts the subject and order code in the toolbar and asks the
 * presenter for the thread. showContactHistory puts a fresh adapter on the list each time. After a
 * reply is reported, showContactReply clears the field and asks for the whole thread again.
 */
package au.com.pelriro.ui.controller.contact.viewcontacthistory;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import au.com.pelriro.R;
import au.com.pelriro.data.network.model.contacthistory.GetContactHistoryRequest;
import au.com.pelriro.data.network.model.contactreply.ReplyContact;
import au.com.pelriro.data.network.model.contactreply.ReplyContactRequest;
import au.com.pelriro.ui.base.BaseController;
import au.com.pelriro.ui.controller.contact.viewcontacthistory.contacthistory.ContactHistoryAdapter;

import butterknife.BindView;

import java.util.List;

import javax.inject.Inject;

/**
 * One contact's messages, newest first, and a field to reply; each reply is added to the thread,
 * which is then shown again.
 */
public class ViewContactHistoryController extends BaseController implements ViewContactHistoryMvpView {

    /**
     * The keys carry the class name so they stay apart from any other entries in the same bundle.
     */
    private static final String KEY_CONTACT_ID = "ViewContactHistoryController.contactId";
    private static final String KEY_SUBJECT = "ViewContactHistoryController.subject";
    private static final String KEY_ORDER_CODE = "ViewContactHistoryController.orderCode";

    @Inject
    ViewContactHistoryMvpPresenter<ViewContactHistoryMvpView> mPresenter;

    @BindView(R.id.contact_history_recycler_view)
    RecyclerView mContactHistoryRecyclerView;
    @BindView(R.id.partial_toolbar_details_subtitle_textview)
    TextView mContactHistorySaleSubTitle;
    @BindView(R.id.partial_toolbar_field_title_right_option)
    ImageView mContactHistoryRightOption;
    @BindView(R.id.partial_toolbar_details_upper_title_textview)
    TextView mContactHistoryTitle;
    @BindView(R.id.controller_view_contacts_history_message_field)
    EditText mContactHistoryMessageField;

    /**
     * Conductor recreates controllers through a Bundle constructor, so all of this screen's inputs
     * live in the args rather than in fields.
     */
    public ViewContactHistoryController(Bundle args) {
        super(args);
    }

    /**
     * This is the way to open a thread. Any value may be null, and a null subject or order code
     * leaves that toolbar text empty.
     */
    public static ViewContactHistoryController newInstance(String contactId, String subject, String orderCode) {
        Bundle args = new Bundle();
        args.putString(KEY_CONTACT_ID, contactId);
        args.putString(KEY_SUBJECT, subject);
        args.putString(KEY_ORDER_CODE, orderCode);
        return new ViewContactHistoryController(args);
    }

    @NonNull
    @Override
    protected View onCreateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        View view = inflater.inflate(R.layout.controller_view_contact_history, container, false);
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
        mContactHistoryTitle.setText(getArgs().getString(KEY_SUBJECT));
        mContactHistorySaleSubTitle.setText(getArgs().getString(KEY_ORDER_CODE));
        mContactHistoryRecyclerView.setLayoutManager(new LinearLayoutManager(view.getContext()));
        // The request is built from the contact id stored in the args, so a rebuilt view loads the
        // same thread.
        mPresenter.fetchContactHistory(new GetContactHistoryRequest(getArgs().getString(KEY_CONTACT_ID)));
    }

    @Override
    protected void onDestroyView(@NonNull View view) {
        mPresenter.onDetach();
        super.onDestroyView(view);
    }

    @Override
    public void showContactHistory(List<au.com.pelriro.data.network.model.contacthistory.List> contactHistoryList) {
        // A new adapter on each load replaces the old list as a whole rather than updating it.
        mContactHistoryRecyclerView.setAdapter(new ContactHistoryAdapter(contactHistoryList, getActivity()));
    }

    @Override
    public void showContactReply(ReplyContact contactReply) {
        // The field is cleared only once the reply is reported. Then the whole thread is requested
        // again rather than the reply being added locally.
        mContactHistoryMessageField.setText(null);
        mPresenter.fetchContactHistory(new GetContactHistoryRequest(getArgs().getString(KEY_CONTACT_ID)));
    }

    void onBackClick() {
        getRouter().popController(this);
    }

    void onReplyClick() {
        String message = mContactHistoryMessageField.getText().toString().trim();
        // A blank or spaces-only message sends nothing and shows no error.
        if (!message.isEmpty()) {
            mPresenter.replyToContact(new ReplyContactRequest(getArgs().getString(KEY_CONTACT_ID), message));
        }
    }
}
