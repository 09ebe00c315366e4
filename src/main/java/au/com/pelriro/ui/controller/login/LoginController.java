/*
 * Signs the customer in with e-mail and password or through Facebook, and pushes screens for
 * registration, password reset and the legal texts. onLoginClick checks the fields, shows progress
 * and hands them to the presenter. The presenter reports back through showSocialLogin on success
 * or showSocialSignup on refusal; each hides progress and logs a Login event with the method and
 * the result. For Facebook, the controller registers for the activity result and forwards every
 * result to the CallbackManager it handed to the presenter. Whether the screen pops or dismisses
 * its pop-up depends on the parent controller.
 */
package au.com.pelriro.ui.controller.login;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import au.com.pelriro.R;
import au.com.pelriro.service.datacollection.core.DataCollector;
import au.com.pelriro.service.datacollection.enums.Events;
import au.com.pelriro.ui.base.BaseController;
import au.com.pelriro.ui.controller.forgotpassword.ForgotPasswordController;
import au.com.pelriro.ui.controller.legalities.LegalitiesController;
import au.com.pelriro.ui.controller.register.RegisterController;
import au.com.pelriro.utils.BundleBuilder;

import butterknife.BindView;

import com.bluelinelabs.conductor.RouterTransaction;
import com.facebook.CallbackManager;

import java.util.HashMap;

import javax.inject.Inject;

/**
 * Sign-in with e-mail and password or with Facebook, with the ways to sign up, to reset the
 * password and to read the legal texts. Shown in the login pop-up or inside a tab.
 */
public class LoginController extends BaseController implements LoginMvpView {

    /** The request code of Facebook's sign-in activity. */
    public static final int FACEBOOK_LOGIN = 64206;

    @Inject
    LoginMvpPresenter<LoginMvpView> mPresenter;

    @BindView(R.id.toolbar_title_login)
    Toolbar mToolbar;
    @BindView(R.id.partial_toolbar_title)
    TextView mToolbarTitle;
    @BindView(R.id.controller_login_email_edittext)
    EditText mEmailEditText;
    @BindView(R.id.controller_login_password_edittext)
    EditText mPasswordEditText;
    @BindView(R.id.controller_login_button)
    Button mLoginButton;
    @BindView(R.id.controller_login_signup_text)
    TextView mSignUpTextView;
    @BindView(R.id.controller_login_forgot_password_text)
    TextView mForgotPasswordTextView;
    @BindView(R.id.partial_toolbar_left_view)
    View mLeftButton;
    @BindView(R.id.controller_login_legalities_container)
    ViewGroup mLegalitiesContainer;
    @BindView(R.id.controller_login_about_us_textview)
    TextView mAboutUsTextView;
    @BindView(R.id.controller_login_tnc_textview)
    TextView mTncTextView;
    @BindView(R.id.controller_login_privacy_textview)
    TextView mPrivacyTextView;

    /**
     * One instance per controller, handed to the presenter for Facebook sign-in. onActivityResult
     * feeds results back into it, so both must use this same object.
     */
    private final CallbackManager mCallbackManager = CallbackManager.Factory.create();

    public static LoginController newInstance() {
        return new LoginController(new BundleBuilder(new Bundle()).build());
    }

    public LoginController(Bundle args) {
        super(args);
    }

    @NonNull
    @Override
    protected View onCreateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        View view = inflater.inflate(R.layout.controller_login, container, false);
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
        mToolbarTitle.setText(getString(R.string.login_title));
        // In the pop-up the close icons take the customer out; inside a tab the back arrow does.
        mLeftButton.setVisibility(getParentController() instanceof PopUpHostController ? View.GONE : View.VISIBLE);
        mLoginButton.setOnClickListener(v -> onLoginClick());
        // The legal links are wired only when their container is present in the inflated layout.
        if (mLegalitiesContainer != null) {
            mAboutUsTextView.setOnClickListener(v -> showLegalText("about", R.string.legal_about_us));
            mTncTextView.setOnClickListener(v -> showLegalText("terms", R.string.legal_terms));
            mPrivacyTextView.setOnClickListener(v -> showLegalText("privacy", R.string.legal_privacy));
        }
    }

    @Override
    protected void onDestroyView(@NonNull View view) {
        mPresenter.onDetach();
        super.onDestroyView(view);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result is forwarded here, whatever its request code.
        mCallbackManager.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Signed in (by e-mail, or by Facebook when isFb): the tabs follow and the screen closes.
     */
    @Override
    public void showSocialLogin(String customer, boolean isFb) {
        hideProgress();
        // The customer argument is not read; the log records the method and a success.
        logLogin(isFb, true);
        mActivity.refreshNavigation();
        onCloseIconClick();
    }

    /**
     * The shop refused the sign-in (or it failed): its reason shows.
     */
    @Override
    public void showSocialSignup(String customer, boolean isFb) {
        hideProgress();
        logLogin(isFb, false);
        // Here the customer argument carries the error text that is shown.
        showErrorMessage(customer);
    }

    private void logLogin(boolean isFb, boolean success) {
        // Example: a refused e-mail sign-in logs METHOD=Email and RESULT=false, with RESULT stored
        // as a Boolean.
        HashMap<String, Object> params = new HashMap<>();
        params.put("METHOD", isFb ? "Facebook" : "Email");
        params.put("RESULT", success);
        DataCollector.logEvent(Events.Login, params);
    }

    void onLoginClick() {
        // Only the e-mail is trimmed. The password is checked and sent as typed, so a password
        // made only of spaces passes the emptiness check.
        String email = mEmailEditText.getText().toString().trim();
        String password = mPasswordEditText.getText().toString();
        if (email.isEmpty() || password.isEmpty()) {
            showErrorMessage(getString(R.string.login_missing));
            return;
        }
        // Progress starts only after both fields pass; showSocialLogin or showSocialSignup hide it
        // again.
        showProgress();
        mPresenter.login(email, password);
    }

    void onSignUpClick() {
        getRouter().pushController(RouterTransaction.with(RegisterController.newInstance()));
    }

    void onForgotPasswordClick() {
        getRouter().pushController(RouterTransaction.with(ForgotPasswordController.newInstance()));
    }

    void onBackPress() {
        getRouter().popController(this);
    }

    /**
     * The pop-up closes; inside a tab the screen goes.
     */
    void onCloseIconClick() {
        // The parent is checked on each call, so the same controller behaves correctly in either
        // host.
        if (getParentController() instanceof PopUpHostController) {
            ((PopUpHostController) getParentController()).dismissDialog();
        } else {
            getRouter().popController(this);
        }
    }

    void onFacebookButtonClick() {
        showProgress();
        // The request code is registered before the presenter starts the sign-in, so the result is
        // routed back to onActivityResult.
        registerForActivityResult(FACEBOOK_LOGIN);
        mPresenter.loginWithFacebook(getActivity(), mCallbackManager, FACEBOOK_LOGIN, false, false);
    }

    private void showLegalText(String templateKey, int title) {
        // The template key decides which legal text the presenter loads; the title resource is
        // resolved to a string here for the new screen's toolbar.
        getRouter().pushController(RouterTransaction.with(LegalitiesController.newInstance(templateKey, getString(title))));
    }
}
