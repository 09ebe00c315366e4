/*
 * Builds a new customer-service message from a subject, an optional order and typed text, then
 * hands it to the presenter as a CreateContactRequest. The subject and order lists are child
 * controllers shown in a frame over the form through a child router. Each list calls back
 * onSubjectSelected or onOrderSelected, which store the pick, show it and pop the list. The picks
 * are kept in fields of the controller, not in the views, so setupViews writes them back whenever
 * the view is rebuilt. When the presenter reports the contact created, the form pops itself.
 */
package au.com.pelriro.ui.controller.contact.addcontact;

import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import au.com.pelriro.R;
import au.com.pelriro.data.network.model.contactorder.ContactOrderList;
import au.com.pelriro.data.network.model.createcontact.CreateContactRequest;
import au.com.pelriro.data.network.model.createcontact.CreateContactResponse;
import au.com.pelriro.ui.base.BaseController;
import au.com.pelriro.ui.controller.contact.selectorder.ContactSelectOrderController;
import au.com.pelriro.ui.controller.contact.selectsubject.ContactSelectSubjectController;

import butterknife.BindView;

import com.bluelinelabs.conductor.Router;
import com.bluelinelabs.conductor.RouterTransaction;

import javax.inject.Inject;

/**
 * A new message to customer service: a subject (required) and the order it is about (optional)
 * are picked in lists shown over the form, then the message is sent.
 */
public class AddContactController extends BaseController implements AddContactMvpView {

    @Inject
    AddContactMvpPresenter<AddContactMvpView> mPresenter;

    @BindView(R.id.partial_toolbar_right_view)
    ImageView mAddContactToolbarRightOption;
    @BindView(R.id.partial_toolbar_title)
    TextView mAddContactToolbarTitle;
    @BindView(R.id.controller_add_contact_subject_title)
    TextView mAddContactSubjectTitle;
    @BindView(R.id.controller_add_contact_order_title)
    TextView mAddContactOrderTitle;
    @BindView(R.id.controller_add_contact_subject_text)
    TextView mAddContactSubjectText;
    @BindView(R.id.controller_add_contact_order_text)
    TextView mAddContactOrderText;
    @BindView(R.id.controller_add_contact_message_field)
    EditText mAddContactMessageField;
    @BindView(R.id.controller_add_contact_message_send)
    ImageButton mAddContactMessageSend;
    @BindView(R.id.controller_add_contact_selector_container)
    FrameLayout mAddContactSelectorContainer;

    /**
     * Both stay null until picked. addContact refuses to send while the subject is null, but a
     * null order code is sent as it is.
     */
    private String mSubject;
    private String mOrderCode;

    @NonNull
    @Override
    protected View onCreateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        View view = inflater.inflate(R.layout.controller_add_contact, container, false);
        // Injection must come before onAttach, since mPresenter is null until the component fills
        // it.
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
        mAddContactToolbarTitle.setText(R.string.add_contact_title);
        // Restores the picks after the view is destroyed and rebuilt, because the controller
        // instance and its fields outlive its view.
        mAddContactSubjectText.setText(mSubject);
        mAddContactOrderText.setText(mOrderCode);
    }

    @Override
    protected void onDestroyView(@NonNull View view) {
        // Detaching before the base class tears down the view keeps the presenter from calling
        // into views that are about to be unbound.
        mPresenter.onDetach();
        super.onDestroyView(view);
    }

    @Override
    public void onContactCreated(CreateContactResponse createContactResponse) {
        // Only pops the form; no confirmation is shown here.
        getRouter().popController(this);
    }

    /**
     * The subject picked in the subject list.
     */
    public void onSubjectSelected(String subject) {
        mSubject = subject;
        mAddContactSubjectText.setText(subject);
        // Pops the list that made this call, uncovering the form.
        closeSelector();
    }

    /**
     * The order picked in the order list.
     */
    public void onOrderSelected(ContactOrderList order) {
        // Only the order's title value is kept, and it is what gets sent as the order code.
        mOrderCode = order.getTitleValue();
        mAddContactOrderText.setText(mOrderCode);
        closeSelector();
    }

    void onBack() {
        getRouter().popController(this);
    }

    void onClickOrderContainer() {
        showSelector(new ContactSelectOrderController());
    }

    void onClickSubjectContainer() {
        showSelector(new ContactSelectSubjectController());
    }

    void addContact() {
        // Trimmed so that a message of only spaces, such as "   ", counts as empty.
        String message = mAddContactMessageField.getText().toString().trim();
        // The subject is checked first, so with neither subject nor text only the choose-subject
        // error shows.
        if (mSubject == null) {
            showErrorMessage(getString(R.string.add_contact_choose_subject));
        } else if (message.isEmpty()) {
            showErrorMessage(getString(R.string.add_contact_write_message));
        } else {
            mPresenter.createContact(new CreateContactRequest(mSubject, message, mOrderCode));
        }
    }

    private void showSelector(BaseController selector) {
        // setPopsLastView(true) lets the selector pop its own root and leave the frame empty.
        // setRoot replaces any selector already shown, so a second tap never stacks two lists.
        getChildRouter(mAddContactSelectorContainer).setPopsLastView(true).setRoot(RouterTransaction.with(selector));
    }

    private void closeSelector() {
        Router selector = getChildRouter(mAddContactSelectorContainer);
        // Avoids popping an empty router; with no selector shown there is nothing to close.
        if (selector.hasRootController()) {
            selector.popCurrentController();
        }
    }
}
