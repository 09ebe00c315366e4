/*
 * Binds a StrictConsentController's web view, button and toolbar back control to views found in a
 * source view, and sends debounced clicks on the back control to the controller's onClick. unbind
 * reverses this and may run only once.
 */
package au.com.pelriro.ui.controller.gdpr;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import au.com.pelriro.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class StrictConsentController_ViewBinding implements Unbinder {
  private StrictConsentController target;

  private View backButtonView;

  @UiThread
  public StrictConsentController_ViewBinding(final StrictConsentController target, View source) {
    this.target = target;

    View view;
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.controller_strict_consent_web_view, "field 'mWebView'", WebView.class);
    target.mButton = Utils.findRequiredViewAsType(source, R.id.controller_strict_consent_button, "field 'mButton'", Button.class);
    // One lookup serves both the mBackButton field and the click listener, so the same view is
    // cast below rather than found again.
    view = Utils.findRequiredView(source, R.id.partial_toolbar_field_title_left_option, "field 'mBackButton' and method 'onClick'");
    target.mBackButton = Utils.castView(view, R.id.partial_toolbar_field_title_left_option, "field 'mBackButton'", TextView.class);
    // Kept so unbind can still remove the listener after the controller's mBackButton field has
    // been set to null.
    backButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StrictConsentController target = this.target;
    // A second unbind call fails here, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
    target.mButton = null;
    target.mBackButton = null;

    // Removing the listener drops the anonymous listener's hold on the controller.
    backButtonView.setOnClickListener(null);
    backButtonView = null;
  }
}
