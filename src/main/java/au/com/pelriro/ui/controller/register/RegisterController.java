/*
 * Sign-up screen built on the Visa Checkout controller. setupViews shows the consent switches only
 * when the presenter has a "Mode" setting, presets both toggles from the consent values, and wires
 * the legal links and the sign-up button. Sign-up checks the terms first, then hands the trimmed
 * fields to the presenter. Registration success and Facebook or wallet sign-in all end in
 * showSocialLogin, which refreshes navigation and closes the screen or its pop-up. The wallet's
 * purchase callbacks do nothing here.
 */
package au.com.pelriro.ui.controller.register;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import au.com.pelriro.R;
import au.com.pelriro.data.network.model.login.LoginVisa;
import au.com.pelriro.ui.controller.legalities.LegalitiesController;
import au.com.pelriro.ui.controller.login.LoginController;
import au.com.pelriro.ui.controller.login.PopUpHostController;
import au.com.pelriro.ui.controller.visacheckout.VisaCheckoutController;
import au.com.pelriro.ui.custom.toggleswitch.CustomToggleSwitch;
import au.com.pelriro.utils.BundleBuilder;

import butterknife.BindView;

import com.bluelinelabs.conductor.RouterTransaction;
import com.facebook.CallbackManager;
import com.pelvinex.checkout.Profile;
import com.pelvinex.checkout.PurchaseInfo;

import javax.inject.Inject;

/**
 * Sign-up: names, e-mail and password, the terms to accept and the sales e-mails, as the
 * country's consent settings preset them; or sign-in with Facebook.
 */
public class RegisterController extends VisaCheckoutController implements RegisterMvpView {

    /** The consent settings that preset the two switches, and the one there when consents are asked. */
    static final String TERMS_TICKED = "RegAgreementTermsAndConditionCheckboxTicked";
    static final String EMAILS_TICKED = "RegAgreementReceiveEmailsCheckboxTicked";
    /**
     * The setting whose presence decides whether the consent switches are visible.
     */
    static final String CONSENT_MODE = "Mode";

    @Inject
    RegisterMvpPresenter<RegisterMvpView> mPresenter;

    @BindView(R.id.controller_register_consent_switch_layout)
    ViewGroup mConsentSwitchesRootLayout;
    @BindView(R.id.partial_toolbar_title)
    TextView mToolBarTitle;
    @BindView(R.id.controller_register_forename_field)
    TextView mRegisterForenameField;
    @BindView(R.id.controller_register_surname_field)
    TextView mRegisterSurnameField;
    @BindView(R.id.controller_register_email_field)
    TextView mRegisterEmailField;
    @BindView(R.id.controller_register_password_field)
    TextView mRegisterPasswordField;
    @BindView(R.id.controller_register_terms_conditions_check)
    CheckBox mTermsCheck;
    @BindView(R.id.controller_register_terms_link)
    TextView mTermsLink;
    @BindView(R.id.controller_register_sign_up_button)
    Button mSignUpButton;
    @BindView(R.id.controller_register_tnc_toggle)
    CustomToggleSwitch mTermsToggle;
    @BindView(R.id.controller_register_tnc_text)
    TextView mTermsText;
    @BindView(R.id.controller_register_emails_toggle)
    CustomToggleSwitch mEmailsToggle;
    @BindView(R.id.controller_register_emails_text)
    TextView mEmailsText;
    @BindView(R.id.controller_login_legalities_container)
    ViewGroup mLegalitiesContainer;
    @BindView(R.id.controller_login_about_us_textview)
    TextView mAboutUsTextView;
    @BindView(R.id.controller_login_tnc_textview)
    TextView mTncTextView;
    @BindView(R.id.controller_login_privacy_textview)
    TextView mPrivacyTextView;
    @BindView(R.id.partial_toolbar_left_view)
    TextView mLeftButton;

    /**
     * Facebook's results are routed through this manager. It is created with the controller, so it
     * outlives any single view.
     */
    private final CallbackManager mCallbackManager = CallbackManager.Factory.create();

    public static RegisterController newInstance() {
        return new RegisterController(new BundleBuilder(new Bundle()).build());
    }

    public RegisterController(Bundle args) {
        super(args);
    }

    @NonNull
    @Override
    protected View onCreateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        View view = inflater.inflate(R.layout.controller_register, container, false);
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
        mToolBarTitle.setText(getString(R.string.register_title));
        // The whole switch group is shown or hidden on whether the "Mode" consent exists.
        mConsentSwitchesRootLayout.setVisibility(mPresenter.hasConsent(CONSENT_MODE) ? View.VISIBLE : View.GONE);
        if (mTermsToggle != null) {
            // Boolean.parseBoolean gives true only for "true" in any case; null or any other text
            // leaves the toggle off.
            mTermsToggle.setChecked(Boolean.parseBoolean(mPresenter.getConsent(TERMS_TICKED)));
        }
        if (mEmailsToggle != null) {
            mEmailsToggle.setChecked(Boolean.parseBoolean(mPresenter.getConsent(EMAILS_TICKED)));
        }
        mTermsLink.setOnClickListener(v -> showLegalText("terms", R.string.legal_terms));
        // The legal links get listeners only when their container was bound.
        if (mLegalitiesContainer != null) {
            mAboutUsTextView.setOnClickListener(v -> showLegalText("about", R.string.legal_about_us));
            mTncTextView.setOnClickListener(v -> showLegalText("terms", R.string.legal_terms));
            mPrivacyTextView.setOnClickListener(v -> showLegalText("privacy", R.string.legal_privacy));
        }
        mSignUpButton.setOnClickListener(v -> onSignUpClick());
    }

    @Override
    protected void onDestroyView(@NonNull View view) {
        mPresenter.onDetach();
        super.onDestroyView(view);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results must be forwarded here for the Facebook login started in onFacebookLoginClick to
        // complete.
        mCallbackManager.onActivityResult(requestCode, resultCode, data);
    }

    private boolean isTermsAccepted() {
        // Either control accepts the terms: an unticked box with the toggle on still counts as
        // accepted.
        return mTermsCheck.isChecked() || (mTermsToggle != null && mTermsToggle.isChecked());
    }

    void onSignUpClick() {
        // Without accepted terms the request is never sent and no progress is shown.
        if (!isTermsAccepted()) {
            showErrorMessage(getString(R.string.register_accept_terms));
            return;
        }
        showProgress();
        // Names and e-mail are trimmed, but the password is sent as typed. The e-mails flag is
        // false when there is no toggle.
        mPresenter.signUp(mRegisterForenameField.getText().toString().trim(), mRegisterSurnameField.getText().toString().trim(),
                mRegisterEmailField.getText().toString().trim(), mRegisterPasswordField.getText().toString(), true,
                mEmailsToggle != null && mEmailsToggle.isChecked());
    }

    /**
     * The account exists and the customer is signed in with it: as after a sign-in.
     */
    @Override
    public void showRegistrationSuccess(String accessToken, boolean isFb) {
        mActivity.showToast(getString(R.string.register_done));
        // After the toast, success follows the same path as a social sign-in, which hides progress
        // and closes the screen.
        showSocialLogin(accessToken, isFb);
    }

    @Override
    public void showRegistrationError(String message, boolean isFb) {
        // Progress is hidden before the message, since onSignUpClick showed it.
        hideProgress();
        showErrorMessage(message);
    }

    /**
     * Signed in with Facebook (or the wallet): the tabs follow and the screen closes.
     */
    @Override
    public void showSocialLogin(String customer, boolean isFb) {
        hideProgress();
        mActivity.refreshNavigation();
        onCloseIconClick();
    }

    @Override
    public void showSocialSignup(String message, boolean isFb) {
        hideProgress();
        showErrorMessage(message);
    }

    @Override
    public void showLoginSuccess(LoginVisa.RequestValue.Data data, boolean b, String password) {
        // A wallet sign-in ends like the others, with the account's e-mail passed as the customer.
        showSocialLogin(data.email, false);
    }

    /**
     * Sign-up takes no payment: the wallet's purchase steps have nothing to show here.
     */
    @Override
    public void showProfile(Profile profile) {
    }

    @Override
    public void onPurchaseInfoBuilt(PurchaseInfo.PurchaseInfoBuilder purchaseInfoBuilder) {
    }

    @Override
    public void showPurchaseInfo(PurchaseInfo purchaseInfo) {
    }

    @Override
    public void showCardInfo(String lastFour, String cardBrand) {
    }

    @Override
    public void onCheckoutStep(int step) {
    }

    @Override
    public void showVisaError(String code, String description) {
        // Only the description is shown; the code is not displayed.
        showErrorMessage(description);
    }

    @Override
    public void showMessage(String s) {
        mActivity.showToast(s);
    }

    void onBackArrowClick() {
        getRouter().popController(this);
    }

    void onBackIconClick() {
        getRouter().popController(this);
    }

    /**
     * Back to the login screen this one was opened from.
     */
    void onLoginClick() {
        getRouter().popController(this);
    }

    /**
     * The pop-up closes; inside a tab the screen goes.
     */
    void onCloseIconClick() {
        // Inside the pop-up, the pop-up itself is popped from its parent's router, closing every
        // login screen it hosts at once. Elsewhere only this screen goes.
        if (getParentController() instanceof PopUpHostController) {
            getParentController().getRouter().popController(getParentController());
        } else {
            getRouter().popController(this);
        }
    }

    void onFacebookLoginClick() {
        showProgress();
        // The request code is registered before the login starts, so the result is delivered to
        // onActivityResult.
        registerForActivityResult(LoginController.FACEBOOK_LOGIN);
        // The current terms state travels with the Facebook login.
        mPresenter.loginWithFacebook(getActivity(), mCallbackManager, LoginController.FACEBOOK_LOGIN, true, isTermsAccepted());
    }

    private void showLegalText(String templateKey, int title) {
        // The legal page is pushed above this screen with its template key and translated title,
        // so back returns to the form.
        getRouter().pushController(RouterTransaction.with(LegalitiesController.newInstance(templateKey, getString(title))));
    }
}
