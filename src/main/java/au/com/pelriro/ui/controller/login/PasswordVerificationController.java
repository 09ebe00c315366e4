/*
 * Asks for the password of an existing account whose e-mail came from the wallet, then signs in
 * through the wallet presenter inherited from the superclass. newInstance copies the e-mail and
 * names into the arguments. setupViews shows the e-mail in a guide line and, on submit, rebuilds
 * the request data from those arguments together with the typed password. Results come back
 * through the success, error and message callbacks. The purchase callbacks required by the view
 * interface do nothing.
 */
package au.com.pelriro.ui.controller.login;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import au.com.pelriro.R;
import au.com.pelriro.data.network.model.login.LoginVisa;
import au.com.pelriro.ui.controller.visacheckout.VisaCheckoutController;

import butterknife.BindView;

import com.pelvinex.checkout.Profile;
import com.pelvinex.checkout.PurchaseInfo;

/**
 * The wallet's e-mail belongs to an account already: its password is asked before the wallet's
 * customer signs in with it.
 */
public class PasswordVerificationController extends VisaCheckoutController implements PasswordVerificationMvpView {

    /**
     * The three values are stored under separate keys, so each submit can rebuild the request data
     * from the arguments alone.
     */
    private static final String KEY_EMAIL = "email";
    private static final String KEY_FIRST_NAME = "firstName";
    private static final String KEY_LAST_NAME = "lastName";

    @BindView(R.id.partial_toolbar_right_view)
    ImageButton mFilterButton;
    @BindView(R.id.partial_toolbar_title)
    TextView mTitleTextView;
    @BindView(R.id.controller_password_verification_edittext)
    EditText mPassword;
    @BindView(R.id.controller_password_verification_submit_button)
    Button mSubmitButton;
    @BindView(R.id.controller_account_email_guide)
    TextView mAccountEmailGuide;

    /**
     * Only email, firstName and lastName are carried over from data.
     */
    public static PasswordVerificationController newInstance(LoginVisa.RequestValue.Data data) {
        Bundle args = new Bundle();
        args.putString(KEY_EMAIL, data.email);
        args.putString(KEY_FIRST_NAME, data.firstName);
        args.putString(KEY_LAST_NAME, data.lastName);
        return new PasswordVerificationController(args);
    }

    public PasswordVerificationController(Bundle args) {
        super(args);
    }

    @NonNull
    @Override
    protected View onCreateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        View view = inflater.inflate(R.layout.controller_password_verification, container, false);
        getActivityComponent().inject(this);
        return view;
    }

    @Override
    protected void onViewCreated(@NonNull View view) {
        super.onViewCreated(view);
        setupViews(view);
    }

    @Override
    protected void setupViews(View view) {
        mTitleTextView.setText(getString(R.string.password_verification_title));
        mFilterButton.setVisibility(View.GONE);
        // The guide text is formatted with the e-mail stored in the arguments.
        mAccountEmailGuide.setText(getResources().getString(R.string.password_verification_guide, getArgs().getString(KEY_EMAIL)));
        // The password is sent as typed; this class does no trimming and no emptiness check.
        mSubmitButton.setOnClickListener(v -> mVcoPresenter.loginWithVisa(new LoginVisa.RequestValue.Data(
                getArgs().getString(KEY_EMAIL), getArgs().getString(KEY_FIRST_NAME), getArgs().getString(KEY_LAST_NAME)),
                mPassword.getText().toString()));
    }

    /**
     * Signed in: the tabs follow and the screen goes.
     */
    @Override
    public void showLoginSuccess(LoginVisa.RequestValue.Data data, boolean b, String password) {
        // None of the arguments is read here.
        mActivity.refreshNavigation();
        getRouter().popController(this);
    }

    @Override
    public void showVisaError(String code, String description) {
        // Only the description is shown; the code is not displayed.
        showErrorMessage(description);
    }

    @Override
    public void showMessage(String s) {
        // Messages appear as a toast, not in the error display used for failures.
        mActivity.showToast(s);
    }

    /**
     * No payment is taken here: the wallet's purchase steps have nothing to show.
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

    void backPressed() {
        // Pops only this screen from its router.
        getRouter().popController(this);
    }
}
