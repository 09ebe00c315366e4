/*
 * Password-reset screen: onForgotPasswordClick shows progress, locks the e-mail box and passes the
 * trimmed address to the presenter, which replies through showForgotPasswordResponse. A success
 * shows a toast and pops the screen. A refusal hides progress, unlocks the box through
 * onRequestFinished and shows the shop's message. onRequestFinished is public on the view
 * interface, so the box can also be unlocked outside this reply.
 */
package au.com.pelriro.ui.controller.forgotpassword;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import au.com.pelriro.R;
import au.com.pelriro.data.network.model.forgotpassword.ForgotPasswordResponseBody;
import au.com.pelriro.ui.base.BaseController;
import au.com.pelriro.utils.BundleBuilder;

import butterknife.BindView;

import javax.inject.Inject;

/**
 * Asks the shop to mail a password reset to the e-mail address entered; goes back once it is sent.
 */
public class ForgotPasswordController extends BaseController implements ForgotPasswordMvpView {

    @Inject
    ForgotPasswordMvpPresenter<ForgotPasswordMvpView> mPresenter;

    @BindView(R.id.partial_toolbar_title)
    TextView mForgotPasswordTitle;
    @BindView(R.id.partial_toolbar_right_view)
    ImageButton mForgotPasswordRightOptionView;
    @BindView(R.id.controller_forgot_password_email_edittext)
    EditText mForgotPasswordEmailForm;

    public static ForgotPasswordController newInstance() {
        return new ForgotPasswordController(new BundleBuilder(new Bundle()).build());
    }

    public ForgotPasswordController(Bundle args) {
        super(args);
    }

    @NonNull
    @Override
    protected View onCreateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        View view = inflater.inflate(R.layout.controller_forgot_password, container, false);
        // Injection must come before onAttach, because mPresenter is null until the component
        // fills it.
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
        mForgotPasswordTitle.setText(getString(R.string.forgot_password_title));
        // The toolbar's right-hand button has no use on this screen and is hidden.
        mForgotPasswordRightOptionView.setVisibility(View.GONE);
    }

    @Override
    protected void onDestroyView(@NonNull View view) {
        mPresenter.onDetach();
        super.onDestroyView(view);
    }

    /**
     * A sent mail is confirmed and the screen closes; a refusal shows the shop's reason.
     */
    @Override
    public void showForgotPasswordResponse(ForgotPasswordResponseBody response) {
        // Progress is hidden first, on both outcomes.
        hideProgress();
        if (response.getData().isSuccess()) {
            mActivity.showToast(getString(R.string.forgot_password_sent));
            getRouter().popController(this);
        } else {
            // Only a refusal unlocks the box. On success the screen is popped, so there is nothing
            // left to unlock.
            onRequestFinished();
            showErrorMessage(response.getData().getMessage());
        }
    }

    /**
     * The address can be changed and sent again.
     */
    @Override
    public void onRequestFinished() {
        mForgotPasswordEmailForm.setEnabled(true);
    }

    void onBackClick() {
        getRouter().popController(this);
    }

    void onForgotPasswordClick() {
        showProgress();
        // The box stays disabled while the request runs, so the address cannot be edited. Only
        // onRequestFinished enables it again.
        mForgotPasswordEmailForm.setEnabled(false);
        mPresenter.requestPasswordReset(mForgotPasswordEmailForm.getText().toString().trim());
    }
}
