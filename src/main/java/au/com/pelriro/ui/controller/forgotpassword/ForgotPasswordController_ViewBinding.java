/*
 * Binds a ForgotPasswordController to its views. The toolbar title, the right toolbar view and the
 * email field go into controller fields. The back view and the send button only get debounced
 * click listeners, routed to onBackClick and onForgotPasswordClick. Those two views are held here
 * so unbind can detach their listeners. unbind clears the fields and the listeners, and throws if
 * called a second time.
 */
package au.com.pelriro.ui.controller.forgotpassword;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import au.com.pelriro.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ForgotPasswordController_ViewBinding implements Unbinder {
    private ForgotPasswordController target;

    private View viewToolbarLeft;
    private View viewSendButton;

    @UiThread
    public ForgotPasswordController_ViewBinding(final ForgotPasswordController target, View source) {
        this.target = target;

        View view;
        target.mForgotPasswordTitle = Utils.findRequiredViewAsType(source, R.id.partial_toolbar_title, "field 'mForgotPasswordTitle'", TextView.class);
        // This lookup fails unless the right toolbar view in this layout is an ImageButton.
        target.mForgotPasswordRightOptionView = Utils.findRequiredViewAsType(source, R.id.partial_toolbar_right_view, "field 'mForgotPasswordRightOptionView'", ImageButton.class);
        target.mForgotPasswordEmailForm = Utils.findRequiredViewAsType(source, R.id.controller_forgot_password_email_edittext, "field 'mForgotPasswordEmailForm'", EditText.class);
        // No controller field holds the back view. It is bound only for clicks and kept in
        // viewToolbarLeft for unbind.
        view = Utils.findRequiredView(source, R.id.partial_toolbar_left_view, "method 'onBackClick'");
        viewToolbarLeft = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBackClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.controller_forgot_password_send_button, "method 'onForgotPasswordClick'");
        viewSendButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onForgotPasswordClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ForgotPasswordController target = this.target;
        // target doubles as the bound flag: null means unbind has already run.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mForgotPasswordTitle = null;
        target.mForgotPasswordRightOptionView = null;
        target.mForgotPasswordEmailForm = null;

        // Clearing the listeners releases the anonymous listeners that hold target.
        viewToolbarLeft.setOnClickListener(null);
        viewToolbarLeft = null;
        viewSendButton.setOnClickListener(null);
        viewSendButton = null;
    }
}
