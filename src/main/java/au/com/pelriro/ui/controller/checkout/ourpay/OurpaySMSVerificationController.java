/*
 * Runs a two-step phone check for Ourpay. Until a code has been sent, the confirm button asks the
 * presenter to normalise the number built from the dialling-code and phone fields. An accepted
 * number then requests a code, and onResendCodeSuccess reveals the code field and resend link.
 * From then on the confirm button sends phone, dialling code and the typed code for confirmation,
 * and onCodeConfirmed either pops the screen or shows the server's message. mCodeSent is the one
 * state shared between the click handlers and these callbacks.
 */
package au.com.pelriro.ui.controller.checkout.ourpay;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import au.com.pelriro.R;
import au.com.pelriro.data.network.model.ourpayverificationcodeconfirm.VerificationCodeConfirmResponseBody;
import au.com.pelriro.data.network.model.ourpayverificationnormalizephone.VerificationNormalizePhoneResponseBody;
import au.com.pelriro.ui.base.BaseController;
import au.com.pelriro.utils.BundleBuilder;

import butterknife.BindView;
import butterknife.OnClick;

import javax.inject.Inject;

/**
 * Ourpay's check of the customer's phone: the number (dialling code and phone) is normalised and
 * a code is sent to it; the code typed in is confirmed, which closes the screen.
 */
public class OurpaySMSVerificationController extends BaseController implements OurpaySMSVerificationMvpView {

    @Inject
    OurpaySMSVerificationMvpPresenter<OurpaySMSVerificationMvpView> mPresenter;

    @BindView(R.id.partial_toolbar_title)
    TextView mOurpaySMSVerificationTitle;
    @BindView(R.id.partial_toolbar_left_view)
    TextView mOurpaySMSVerificationLeftOption;
    @BindView(R.id.partial_toolbar_right_view)
    ImageButton mOurpaySMSVerificationRightOption;
    @BindView(R.id.controller_ourpay_edittext_extension)
    EditText mSMSVerificationPhoneExtension;
    @BindView(R.id.controller_ourpay_edittext_phone)
    EditText mSMSVerificationPhone;
    @BindView(R.id.controller_ourpay_edittext_code)
    EditText mSMSVerificationCode;
    @BindView(R.id.ourpay_text_resend_code)
    TextView mSMSVerificationResendCode;
    @BindView(R.id.ourpay_text_phone_error)
    TextView mSMSVerificationPhoneError;
    @BindView(R.id.ourpay_text_code_error)
    TextView mSMSVerificationCodeError;
    @BindView(R.id.ourpay_button_confirm)
    Button mSMSVerificationConfirmButton;
    @Nullable
    @BindView(R.id.controller_ourpay_progress_extension)
    ProgressBar mSMSVerificationProgressBar;

    /** Set once a code was sent to the number shown. */
    private boolean mCodeSent;

    public static OurpaySMSVerificationController newInstance() {
        return new OurpaySMSVerificationController(new BundleBuilder(new Bundle()).build());
    }

    public OurpaySMSVerificationController(Bundle args) {
        super(args);
    }

    @NonNull
    @Override
    protected View onCreateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        View view = inflater.inflate(R.layout.controller_ourpay_sms_verification, container, false);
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
        mOurpaySMSVerificationTitle.setText(getString(R.string.ourpay_verification_title));
        // Opens in the phone step: code field, resend link and code error are hidden, and
        // mCodeSent is false.
        showCodeStep(false);
    }

    @Override
    protected void onDestroyView(@NonNull View view) {
        mPresenter.onDetach();
        super.onDestroyView(view);
    }

    /**
     * The only place that changes mCodeSent, so the visible fields and the confirm button's branch
     * stay in step; the code error is hidden on every switch, including after a resend.
     */
    private void showCodeStep(boolean codeSent) {
        mCodeSent = codeSent;
        int visibility = codeSent ? View.VISIBLE : View.GONE;
        mSMSVerificationCode.setVisibility(visibility);
        mSMSVerificationResendCode.setVisibility(visibility);
        mSMSVerificationCodeError.setVisibility(View.GONE);
    }

    @OnClick(R.id.partial_toolbar_left_view)
    void onBackClick() {
        getRouter().popController(this);
    }

    @OnClick(R.id.ourpay_text_resend_code)
    void onResendCode() {
        // Sends the presenter's country code plus the phone and dialling-code fields as typed.
        // onPhoneNormalized also calls this, so an accepted number requests a code without a tap
        // on the resend link.
        mPresenter.resendVerificationCode(mPresenter.getCountryCode(), mSMSVerificationPhone.getText().toString(),
                mSMSVerificationPhoneExtension.getText().toString());
    }

    /**
     * Before a code was sent, the number is checked; after, the code is.
     */
    @OnClick(R.id.ourpay_button_confirm)
    void onConfirmButtonClick() {
        if (mCodeSent) {
            mPresenter.confirmVerificationCode(mSMSVerificationPhone.getText().toString(),
                    mSMSVerificationPhoneExtension.getText().toString(), mSMSVerificationCode.getText().toString());
        } else {
            // Joins '+', the dialling code and the phone with no separator, so dialling code 61
            // and phone 400000000 give +61400000000.
            mPresenter.normalizePhone("+" + mSMSVerificationPhoneExtension.getText() + mSMSVerificationPhone.getText());
        }
    }

    @Override
    public void showLoading() {
        // Only the local bar is shown here; hiding goes through hideProgress, which also hides the
        // base class's progress.
        if (mSMSVerificationProgressBar != null) {
            mSMSVerificationProgressBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideProgress() {
        // The base class's progress is hidden first, then the local bar if the layout has one.
        super.hideProgress();
        if (mSMSVerificationProgressBar != null) {
            mSMSVerificationProgressBar.setVisibility(View.GONE);
        }
    }

    /**
     * A number the shop understands gets its code.
     */
    @Override
    public void onPhoneNormalized(VerificationNormalizePhoneResponseBody responseBody) {
        hideProgress();
        // The error line is hidden for an accepted number and shown for a rejected one, but its
        // text is set to the server's message in both cases.
        boolean valid = responseBody.getData().isSuccess();
        mSMSVerificationPhoneError.setVisibility(valid ? View.GONE : View.VISIBLE);
        mSMSVerificationPhoneError.setText(responseBody.getData().getMessage());
        if (valid) {
            // Only an accepted number leads on to a code request; the step itself changes later,
            // in onResendCodeSuccess.
            onResendCode();
        }
    }

    @Override
    public void onResendCodeSuccess(VerificationNormalizePhoneResponseBody responseBody) {
        hideProgress();
        // The response body is not read: any success callback moves the screen to the code step.
        showCodeStep(true);
    }

    @Override
    public void onCodeConfirmed(VerificationCodeConfirmResponseBody responseBody) {
        hideProgress();
        // Success closes the screen; a rejection keeps the code step open and shows the server's
        // message, so the customer can retype the code or ask for a new one.
        if (responseBody.getData().isSuccess()) {
            getRouter().popController(this);
        } else {
            mSMSVerificationCodeError.setVisibility(View.VISIBLE);
            mSMSVerificationCodeError.setText(responseBody.getData().getMessage());
        }
    }
}
