/*
 * Drives the six-box one-time-code screen: one EditText receives the typed characters, and a
 * TextWatcher copies each into the matching digit TextView while moving the highlighted underline.
 * onCreateView binds the views and wires the listener classes, and onResume focuses the input,
 * staggers the entry animations and may fill the code from the clipboard. Submit and resend go
 * through SubmitClickListener and ResendClickListener, which read and write this fragment's
 * package-private fields. Results arrive through handleEvent from the EventBus, registered in
 * onCreate and removed in onDestroy; it resets the button, shows the invalid-code state or stops
 * the header loading.
 */
package com.pelvinex.internal;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.os.Vibrator;
import android.support.annotation.RequiresApi;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelvinex.checkout.R;
import com.pelvinex.checkout.VisaActivity;
import com.pelvinex.checkout.widget.ExpandableHeader;

public final class VerifyOtpFragment extends CheckoutFragment implements EventListener
{
	/**
	 * Read from the arguments in onCreate; used by resendCode and by the non-challenge submit
	 * callback.
	 */
	String userId;
	/**
	 * Filled by SubmitClickListener from the six digit boxes, then read by whichever submit
	 * callback runs.
	 */
	String otpCode;
	public View line1;
	TextView digit1;
	TextView digit2;
	TextView digit3;
	TextView digit4;
	TextView digit5;
	TextView digit6;
	private TextView resendText;
	/**
	 * Package-private so the submit callbacks can blank its label while the spinner shows;
	 * handleEvent and showInvalidCode put the label back.
	 */
	Button continueButton;
	private ExpandableHeader header;
	LinearLayout body;
	/**
	 * Receives the keystrokes; the digit TextViews only display its characters.
	 */
	private EditText codeInput;
	private View line2;
	private View line3;
	private View line4;
	private View line5;
	private View line6;
	/**
	 * Index i holds the underline under digits[i], and the watcher indexes both arrays by the
	 * input length.
	 */
	private View[] digitLines;
	private TextView[] digits;

    /**
     * Tapping any digit box reopens the keyboard on codeInput and highlights the first underline,
     * whatever the current position.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public final void onClick(View v) {
            toggleKeyboard(codeInput, true);
            line1.setBackgroundColor(getResources().getColor(R.color.vco_color_denim));
        }
    };

    public VerifyOtpFragment()
    {
        this.digitLines = new View[6];
        this.digits = new TextView[6];
        // Mirrors the hidden input field into the six digit boxes and highlights the next underline
        this.codeWatcher = new TextWatcher() {
            // Length before the current edit, captured in beforeTextChanged so that
            // afterTextChanged can tell growth from shrinkage.
            private int previousLength = 0;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                this.previousLength = s.length();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // On growth the newest character goes into box length-1 and the next box's
                // underline is highlighted; typing a third digit takes the length from 2 to 3,
                // digits[2] shows it and digitLines[3] turns denim, while at length 6 there is no
                // next underline to highlight.
                if (this.previousLength < s.length()) {
                    String lastDigit;

                    if (s.length() == 1) {
                        lastDigit = s.toString();
                    } else {
                        lastDigit = s.toString().substring(s.toString().length()-1);
                    }

                    if (s.length() > 0) {
                        VerifyOtpFragment.this.digits[s.length() - 1].setText(String.valueOf(lastDigit));
                        if (s.length() < 6) {
                            VerifyOtpFragment.this.digitLines[s.length()].setBackgroundColor(VerifyOtpFragment.this.getResources().getColor(R.color.vco_color_denim));
                        }
                    }
                } else if (this.previousLength != 0) {
                    if (this.previousLength < 6) {
                        VerifyOtpFragment.this.digitLines[this.previousLength].setBackgroundColor(VerifyOtpFragment.this.getResources().getColor(R.color.vco_color_lavender_gray));
                    }

                    VerifyOtpFragment.this.digits[this.previousLength - 1].setText("");
                }
            }
        };
    }

	/**
	 * Stores userId in the argument Bundle under the key that onCreate reads back, so onCreate
	 * expects these arguments to be present.
	 */
	public static VerifyOtpFragment newInstance(String userId)
	{
		VerifyOtpFragment fragment = new VerifyOtpFragment();
		Bundle args = new Bundle();
		args.putString("userId", userId);
		fragment.setArguments(args);
        return fragment;
    	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
        super.onCreate(savedInstanceState);
        this.userId = this.getArguments().getString("userId");
        this.screenName = "Reset Password";
        // Paired with removeListener in onDestroy; handleEvent receives bus events between the
        // two.
        EventBus.getInstance().addListener(this);
    }

	@Override
	@RequiresApi
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
        super.onCreateView(inflater, container, savedInstanceState);
        rootView = inflater.inflate(R.layout.vco_exo_verify_otp_fragment, null);
        this.codeInput = (EditText)rootView.findViewById(R.id.met1);
        this.digit1 = (TextView)rootView.findViewById(R.id.ed1);
        this.digit2 = (TextView)rootView.findViewById(R.id.ed2);
        this.digit3 = (TextView)rootView.findViewById(R.id.ed3);
        this.digit4 = (TextView)rootView.findViewById(R.id.ed4);
        this.digit5 = (TextView)rootView.findViewById(R.id.ed5);
        this.digit6 = (TextView)rootView.findViewById(R.id.ed6);
        this.resendText = (TextView)rootView.findViewById(R.id.vco_otp_tv_Resend);
        this.continueButton = (Button)rootView.findViewById(R.id.vco_otp_btn_continue);
        this.header = (ExpandableHeader)rootView.findViewById(R.id.vco_header);
        this.body = (LinearLayout)rootView.findViewById(R.id.vco_otp_body);
        this.line1 = rootView.findViewById(R.id.vco_otp_line1);
        this.line2 = rootView.findViewById(R.id.vco_otp_line2);
        this.line3 = rootView.findViewById(R.id.vco_otp_line3);
        this.line4 = rootView.findViewById(R.id.vco_otp_line4);
        this.line5 = rootView.findViewById(R.id.vco_otp_line5);
        this.line6 = rootView.findViewById(R.id.vco_otp_line6);
        this.registerForContextMenu(this.digit1);
        this.digits[0] = this.digit1;
        this.digits[1] = this.digit2;
        this.digits[2] = this.digit3;
        this.digits[3] = this.digit4;
        this.digits[4] = this.digit5;
        this.digits[5] = this.digit6;
        this.digitLines[0] = this.line1;
        this.digitLines[1] = this.line2;
        this.digitLines[2] = this.line3;
        this.digitLines[3] = this.line4;
        this.digitLines[4] = this.line5;
        this.digitLines[5] = this.line6;
        // Attached only after both arrays are filled, since the watcher indexes into them.
        this.codeInput.addTextChangedListener(this.codeWatcher);
        this.resendText.setOnClickListener(new ResendClickListener(this));
        this.continueButton.setOnClickListener(new SubmitClickListener(this));
        this.header.setExpandableHeaderListener(new HeaderListener(this));
        this.digit1.setOnClickListener(this.clickListener);
        this.digit2.setOnClickListener(this.clickListener);
        this.digit3.setOnClickListener(this.clickListener);
        this.digit4.setOnClickListener(this.clickListener);
        this.digit5.setOnClickListener(this.clickListener);
        this.digit6.setOnClickListener(this.clickListener);
        // The screen starts with the first underline highlighted, matching an empty input.
        this.line1.setBackgroundColor(this.getResources().getColor(R.color.vco_color_denim));
        this.toggleKeyboard(rootView, true);
        return rootView;
    }

	@Override
	public void onStart()
	{
        super.onStart();
        this.getActivity().setTitle(this.getResources().getString(R.string.vco_accessibility_label_entercode));
    }

	@Override
	public void onDestroy()
	{
        EventBus.getInstance().removeListener(this);
        super.onDestroy();
    }

	@Override
	public void onResume() {
        // Shared offset for the middle group of views: the title starts at 267 ms, this group at
        // 367, the code layout at 467 and the circular layout at 567, each running 233 ms, which
        // gives a staggered slide-in.
        int startOffset = 367;
        super.onResume();
        // Focus and keyboard are requested on every resume, not only after the view is first
        // created.
        this.codeInput.requestFocus();
        this.toggleKeyboard(this.codeInput, true);
        Animation animTitle = AnimationUtils.loadAnimation(this.getContext(), R.anim.vco_slide_in_bottom_up_with_alpha_change);
        animTitle.setStartOffset(267);
        animTitle.setDuration(233);
        View tvTitle = this.rootView.findViewById(R.id.vco_otp_tv_title);
        tvTitle.startAnimation(animTitle);
        Animation animEmail = AnimationUtils.loadAnimation(this.getContext(), R.anim.vco_slide_in_bottom_up_with_alpha_change);
        animEmail.setStartOffset(startOffset);
        animEmail.setDuration(233);
        View tvEmail = this.rootView.findViewById(R.id.vco_otp_tv_email);
        tvEmail.startAnimation(animEmail);
        Animation animDontHaveEmail = AnimationUtils.loadAnimation(this.getContext(), R.anim.vco_slide_in_bottom_up_with_alpha_change);
        animDontHaveEmail.setStartOffset(startOffset);
        animDontHaveEmail.setDuration(233);
        View dontReceiveEmail = this.rootView.findViewById(R.id.vco_otp_did_not_receive_email);
        dontReceiveEmail.startAnimation(animDontHaveEmail);
        Animation animResend = AnimationUtils.loadAnimation(this.getContext(), R.anim.vco_slide_in_bottom_up_with_alpha_change);
        animResend.setStartOffset(startOffset);
        animResend.setDuration(233);
        View resendCode = this.rootView.findViewById(R.id.vco_otp_tv_Resend);
        resendCode.startAnimation(animResend);
        Animation animCode = AnimationUtils.loadAnimation(this.getContext(), R.anim.vco_slide_in_bottom_up_with_alpha_change);
        animCode.setStartOffset(startOffset);
        animCode.setDuration(233);
        View tvOtpCode = this.rootView.findViewById(R.id.vco_tv_otp);
        tvOtpCode.startAnimation(animCode);
        Animation animOtp = AnimationUtils.loadAnimation(this.getContext(), R.anim.vco_slide_in_bottom_up_with_alpha_change);
        animOtp.setStartOffset(467);
        animOtp.setDuration(233);
        View otpLayout = this.rootView.findViewById(R.id.vco_otp);
        otpLayout.startAnimation(animOtp);
        Animation animCircular = AnimationUtils.loadAnimation(this.getContext(), R.anim.vco_slide_in_bottom_up_with_alpha_change);
        animCircular.setStartOffset(567);
        animCircular.setDuration(233);
        View circularLayout = this.rootView.findViewById(R.id.vco_circularLayout);
        circularLayout.startAnimation(animCircular);
        // Auto-fill a six character code found on the clipboard
        ClipboardManager clipboard = (ClipboardManager)this.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        // Only the first clip item is read, and only when it is exactly six characters and the
        // input is still empty; each character is appended on its own, so the watcher runs six
        // times and fills one box per append, ending with digits[5] set and no further underline
        // highlighted.
        if (clipboard.hasPrimaryClip()) {
            ClipData clip = clipboard.getPrimaryClip();
            ClipData.Item item = clip.getItemAt(0);
            if (item.getText() != null && item.getText().length() == 6 && this.codeInput.length() == 0) {
                char[] arr$ = item.getText().toString().toCharArray();

                for(char c : arr$) {
                    this.codeInput.append(String.valueOf(c));
                }
            }
        }
    }

	void setLineColor(int color)
	{
        // SubmitClickListener sets all six underlines to gray on submit and showInvalidCode sets
        // them to red.
        this.line1.setBackgroundColor(this.getResources().getColor(color));
        this.line2.setBackgroundColor(this.getResources().getColor(color));
        this.line3.setBackgroundColor(this.getResources().getColor(color));
        this.line4.setBackgroundColor(this.getResources().getColor(color));
        this.line5.setBackgroundColor(this.getResources().getColor(color));
        this.line6.setBackgroundColor(this.getResources().getColor(color));
    }

	@Override
	public void onBackNavigation() {
        // The keyboard is hidden first in both branches; when a SignInFragment is present in the
        // activity's fragment manager, back goes to CheckoutFlow.onSpecialKey with 27, otherwise
        // SignInManager updates the login state.
        this.toggleKeyboard(this.rootView, false);
        if(VisaActivity.getInstance().getSupportFragmentManager().findFragmentByTag(SignInFragment.TAG) != null) {
            CheckoutFlow.getInstance().onSpecialKey(27);
        } else {
            SignInManager.getInstance();
            SignInManager.updateLoginState();
        }
    }

	@Override
	public String getHeaderTitle()
	{
        return null;
    }

	public final void resendCode() {
        // Outside the challenge flow it asks ErrorStore for a new password reset for userId with
        // true; inside it asks SignInManager for a new OTP challenge with false.
        if(!FlowData.getInstance().isChallengeFlow()) {
            ErrorStore.getInstance().requestPasswordReset(this.userId, true);
        } else {
            SignInManager.getInstance().requestOtpChallenge(false, this.userId);
        }
    }

    public final void showInvalidCode() {
        // The error icon is shown even with no attached activity; every later step reads resources
        // or strings and so runs only while an activity is attached.
        this.rootView.findViewById(R.id.erroricon).setVisibility(View.VISIBLE);
        if(this.getActivity() != null) {
            ((TextView)this.rootView.findViewById(R.id.vco_tv_otp)).setTextColor(this.getResources().getColor(R.color.vco_color_true_red));
            ((TextView)this.rootView.findViewById(R.id.vco_tv_otp)).setText(this.getString(R.string.vco_otp_error_passcodeInvalid));
            AnalyticsTracker.getInstance().trackError("User validation error", 0, this.getString(R.string.vco_otp_error_passcodeInvalid), null);
            this.rootView.announceForAccessibility(this.getString(R.string.vco_accessibility_error_passcodeInvalid));
            this.continueButton.setText(this.getResources().getString(R.string.vco_otp_btn_confirmCode));
            Animation shake = AnimationUtils.loadAnimation(this.getActivity(), R.anim.com_pelvinex_checkout_shake_text);
            Vibrator v = (Vibrator)this.getContext().getSystemService(Context.VIBRATOR_SERVICE);
            v.vibrate(300);
            this.rootView.findViewById(R.id.vco_otp_passcode_info).startAnimation(shake);
            // Red underlines, blank boxes, an emptied input and regained focus make the next
            // attempt start at box one; clearing codeInput last still runs the watcher, so with
            // three digits typed digitLines[3] goes back to gray while the other underlines stay
            // red.
            this.setLineColor(R.color.vco_color_true_red);
            this.digit1.setText("");
            this.digit2.setText("");
            this.digit3.setText("");
            this.digit4.setText("");
            this.digit5.setText("");
            this.digit6.setText("");
            this.codeInput.setText("");
            this.codeInput.requestFocus();
        }
    }

	@Override
	public void handleEvent(BusEvent event)
	{
        int eventId = event.getEventId();
        // The label is restored for every event before the id is examined, so even unhandled ids
        // undo the blank label set by the submit callbacks.
        this.continueButton.setText(R.string.vco_otp_btn_confirmCode);
        // Ids 27 and 31 show the invalid-code state and then hide the spinner, 50 only hides the
        // spinner, 28 and 49 stop the header loading started by a resend and return without hiding
        // the spinner, and any other id returns after the label reset.
        switch(eventId) {
            case 27:
                this.showInvalidCode();
                break;
            case 28:
            case 49:
                this.setHeaderLoading(false);
                return;
            case 31:
                this.showInvalidCode();
                break;
            case 50:
                break;
            default:
                return;
        }
        this.hideSpinner();
    }

    /**
     * Created in the constructor and attached to codeInput in onCreateView.
     */
    private TextWatcher codeWatcher;
}
