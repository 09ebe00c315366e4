/*
 * Binds a MasterpassController's toolbar title, right toolbar image and web view fields to views
 * found under a source view. It also routes clicks on the left toolbar view to onClickBack. The
 * constructor does all the binding, and unbind undoes it exactly once.
 */
package au.com.pelriro.ui.controller.masterpass;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import au.com.pelriro.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MasterpassController_ViewBinding implements Unbinder {
  private MasterpassController target;

  /**
   * Kept so unbind can detach the listener from the same view.
   */
  private View backView;

  @UiThread
  public MasterpassController_ViewBinding(final MasterpassController target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view has another type. The quoted text names the field in
    // that error.
    target.mTitleTextView = Utils.findRequiredViewAsType(source, R.id.partial_toolbar_title, "field 'mTitleTextView'", TextView.class);
    target.mFilterButton = Utils.findRequiredViewAsType(source, R.id.partial_toolbar_right_view, "field 'mFilterButton'", ImageView.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.controller_masterpass_web, "field 'mWebView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.partial_toolbar_left_view, "method 'onClickBack'");
    backView = view;
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // so rapid taps do not run onClickBack twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MasterpassController target = this.target;
    // A second unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTextView = null;
    target.mFilterButton = null;
    target.mWebView = null;

    // Removing the listener drops the anonymous class's hold on the controller.
    backView.setOnClickListener(null);
    backView = null;
  }
}
