/*
 * Binds PasswordVerificationController to its layout: the toolbar title and right view, the
 * password field, the submit button and the email guide text. All lookups are required, so a
 * missing or mistyped view fails at bind time. Only the toolbar left view gets a click handler, a
 * debounced call to backPressed. unbind clears the fields and that listener, and can run only
 * once.
 */
package au.com.pelriro.ui.controller.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import au.com.pelriro.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PasswordVerificationController_ViewBinding implements Unbinder {
    private PasswordVerificationController target;

    private View backButtonView;

    @UiThread
    public PasswordVerificationController_ViewBinding(final PasswordVerificationController target, View source) {
        this.target = target;

        View view;
        // The toolbar right view must be an ImageButton in this layout; another type fails the
        // cast at bind time.
        target.mFilterButton = Utils.findRequiredViewAsType(source, R.id.partial_toolbar_right_view, "field 'mFilterButton'", ImageButton.class);
        target.mTitleTextView = Utils.findRequiredViewAsType(source, R.id.partial_toolbar_title, "field 'mTitleTextView'", TextView.class);
        target.mPassword = Utils.findRequiredViewAsType(source, R.id.controller_password_verification_edittext, "field 'mPassword'", EditText.class);
        target.mSubmitButton = Utils.findRequiredViewAsType(source, R.id.controller_password_verification_submit_button, "field 'mSubmitButton'", Button.class);
        target.mAccountEmailGuide = Utils.findRequiredViewAsType(source, R.id.controller_account_email_guide, "field 'mAccountEmailGuide'", TextView.class);
        // The left toolbar view gets no controller field; it is held only so unbind can remove its
        // listener.
        view = Utils.findRequiredView(source, R.id.partial_toolbar_left_view, "method 'backPressed'");
        backButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.backPressed();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is copied and cleared first, so a repeated unbind throws
        // IllegalStateException.
        PasswordVerificationController target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mFilterButton = null;
        target.mTitleTextView = null;
        target.mPassword = null;
        target.mSubmitButton = null;
        target.mAccountEmailGuide = null;

        // Non-null here because the required lookup would have thrown in the constructor;
        // detaching stops back clicks from reaching an unbound controller.
        backButtonView.setOnClickListener(null);
        backButtonView = null;
    }
}
