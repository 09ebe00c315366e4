/*
 * Account-details screen: onCreateView injects the presenter and attaches this view, and
 * setupViews sets the title and gender spinner, shows or hides the consent switches, and asks the
 * presenter for the details. The presenter answers through showUserDetails, showSaveSuccess,
 * showReceiveSalesSaved and showErrorMessage2. saveChanges builds a SetUserDetailsRequest from the
 * fields. When the toggle differs from mReceiveSales, it also sends a separate sales e-mail
 * request. mReceiveSales holds the last known choice and is flipped only when the shop confirms
 * that change.
 */
package au.com.pelriro.ui.controller.details;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import au.com.pelriro.R;
import au.com.pelriro.data.network.model.gdpr.savereceivesales.SaveReceiveSalesResponse;
import au.com.pelriro.data.network.model.userdetails.GetUserDetailsResponse;
import au.com.pelriro.data.network.model.userdetails.SetUserDetailsRequest;
import au.com.pelriro.ui.base.BaseController;
import au.com.pelriro.ui.custom.toggleswitch.CustomToggleSwitch;
import au.com.pelriro.utils.BundleBuilder;

import butterknife.BindView;

import javax.inject.Inject;

/**
 * The signed-in customer's details: names, date of birth, gender, e-mail, a new password and the
 * sales e-mails, saved to the shop.
 */
public class DetailsController extends BaseController implements DetailsMvpView {

    /** The consent setting that is there when the shop asks for consents. */
    static final String CONSENT_MODE = "Mode";

    /**
     * Filled by getActivityComponent().inject in onCreateView. setupViews and the save methods use
     * it, so they must run after that call.
     */
    @Inject
    DetailsMvpPresenter<DetailsMvpView> mPresenter;

    @BindView(R.id.partial_toolbar_left_view)
    View mToolbarLeftView;
    /**
     * setupViews hides this whole group (GONE) unless the presenter finds the consent mode key.
     */
    @BindView(R.id.controller_details_consent_switch_layout)
    ViewGroup mConsentSwitchesRootLayout;
    @BindView(R.id.partial_toolbar_title)
    TextView mTitleTextView;
    @BindView(R.id.partial_toolbar_right_view)
    ImageView mSaveUserDetailsButton;
    @BindView(R.id.controller_details_text_firstname)
    EditText mFirstNameText;
    @BindView(R.id.controller_details_text_lastname)
    EditText mLastNameText;
    @BindView(R.id.controller_details_text_birthday)
    EditText mDateOfBirthText;
    @BindView(R.id.controller_details_spinner_gender)
    Spinner mGenderSpinner;
    @BindView(R.id.controller_details_text_emailaddress)
    EditText mEmailAddressText;
    @BindView(R.id.controller_details_text_password)
    EditText mPasswordText;
    @BindView(R.id.controller_details_text_new_password)
    EditText mNewPasswordText;
    @BindView(R.id.controller_details_text_confirm_password)
    EditText mConfirmPasswordText;
    /**
     * Set and read only behind null checks in showUserDetails and saveChanges, so the screen still
     * works when the toggle is absent.
     */
    @BindView(R.id.register_emails_toggle)
    CustomToggleSwitch mEmailsToggle;
    @BindView(R.id.register_emails_text)
    TextView mPromotionEmailsText;

    /** Whether the customer gets the sales e-mails, as the shop last said. */
    private boolean mReceiveSales;

    /**
     * Starts with an empty argument bundle. All shown data comes from the presenter once the view
     * exists.
     */
    public static DetailsController newInstance() {
        return new DetailsController(new BundleBuilder(new Bundle()).build());
    }

    public DetailsController(Bundle args) {
        super(args);
    }

    @NonNull
    @Override
    protected View onCreateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        View view = inflater.inflate(R.layout.controller_details, container, false);
        // Injection comes before onAttach because mPresenter is null until the component fills it.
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
        mTitleTextView.setText(getString(R.string.account_details));
        mGenderSpinner.setAdapter(ArrayAdapter.createFromResource(view.getContext(), R.array.details_genders,
                android.R.layout.simple_spinner_item));
        // CONSENT_MODE is passed as a key name. The switches show only when the presenter finds a
        // value under it.
        mConsentSwitchesRootLayout.setVisibility(mPresenter.hasConsent(CONSENT_MODE) ? View.VISIBLE : View.GONE);
        showProgress();
        // An empty request asks for the details. The reply arrives through showUserDetails.
        mPresenter.getUserDetails(new SetUserDetailsRequest());
    }

    @Override
    protected void onDestroyView(@NonNull View view) {
        // The presenter is detached before the base class's own teardown runs.
        mPresenter.onDetach();
        super.onDestroyView(view);
    }

    @Override
    public void showUserDetails(GetUserDetailsResponse userDetailsResponse) {
        GetUserDetailsResponse.Response details = userDetailsResponse.getData();
        mFirstNameText.setText(details.getFirstName());
        mLastNameText.setText(details.getLastName());
        mDateOfBirthText.setText(details.getDateOfBirth());
        // Gender arrives as a position in the details_genders array, and saveChanges sends the
        // spinner position back the same way, so both directions depend on that array's order.
        mGenderSpinner.setSelection(details.getGender());
        mEmailAddressText.setText(details.getEmail());
        // This is the shop's value and the baseline that saveChanges compares the toggle against.
        mReceiveSales = details.isReceiveSales();
        if (mEmailsToggle != null) {
            mEmailsToggle.setChecked(mReceiveSales);
        }
    }

    @Override
    public void showErrorMessage2(String msg) {
        showErrorMessage(msg);
    }

    @Override
    public void showSaveSuccess() {
        // All three password boxes are emptied, so a later save does not send the same password
        // change again.
        mPasswordText.setText("");
        mNewPasswordText.setText("");
        mConfirmPasswordText.setText("");
        mActivity.showToast(getString(R.string.details_saved));
    }

    @Override
    public void showReceiveSalesSaved(SaveReceiveSalesResponse response) {
        if (response.getData().isSuccess()) {
            // On success the stored choice is flipped rather than read from the reply. This works
            // because saveChanges sends the request only when the toggle differs: false with the
            // toggle on becomes true.
            mReceiveSales = !mReceiveSales;
        } else {
            // On failure mReceiveSales keeps its old value, so the toggle still differs and the
            // next save sends the choice again.
            showErrorMessage(response.getData().getMessage());
        }
    }

    void onBackClick() {
        getRouter().popController(this);
    }

    void saveUserDetails() {
        saveChanges();
    }

    /**
     * Sends the names, date of birth, gender and e-mail, and the new password when one is typed
     * twice alike; a changed sales e-mail choice is saved on its own.
     */
    void saveChanges() {
        SetUserDetailsRequest request = new SetUserDetailsRequest();
        request.firstName = mFirstNameText.getText().toString().trim();
        request.lastName = mLastNameText.getText().toString().trim();
        request.email = mEmailAddressText.getText().toString().trim();
        request.dateOfBirth = mDateOfBirthText.getText().toString().trim();
        request.gender = mGenderSpinner.getSelectedItemPosition();
        // Unlike the other fields, the new password is not trimmed. An empty one means no password
        // change, and password and newPassword stay unset in the request.
        String newPassword = mNewPasswordText.getText().toString();
        if (!newPassword.isEmpty()) {
            // A mismatch with the confirmation shows an error and stops the whole save, including
            // any sales e-mail change.
            if (!newPassword.equals(mConfirmPasswordText.getText().toString())) {
                showErrorMessage(getString(R.string.details_passwords_differ));
                return;
            }
            request.password = mPasswordText.getText().toString();
            request.newPassword = newPassword;
        }
        // The details and the sales choice go as two separate requests. The second is sent only
        // when the toggle differs from the last known value, for example toggle on and
        // mReceiveSales false.
        mPresenter.saveUserDetails(request);
        if (mEmailsToggle != null && mEmailsToggle.isChecked() != mReceiveSales) {
            mPresenter.saveReceiveSales(mEmailsToggle.isChecked());
        }
    }
}
