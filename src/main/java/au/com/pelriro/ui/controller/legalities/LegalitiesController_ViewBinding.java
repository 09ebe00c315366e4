/*
 * Binds the views of the legalities layout to a controller's fields and wires the toolbar's left
 * view to backPress, using Butter Knife helpers. The constructor looks up each required view in
 * the given source, and unbind reverses all of it; unbind can run only once per binding.
 */
package au.com.pelriro.ui.controller.legalities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.TextView;

import au.com.pelriro.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class LegalitiesController_ViewBinding implements Unbinder {
  private LegalitiesController target;

  private View view2131297203;

  @UiThread
  public LegalitiesController_ViewBinding(final LegalitiesController target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has a different type, and the
    // quoted text names the field in that error.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.controller_legalities_base_webview, "field 'mWebView'", WebView.class);
    target.mFilterButton = Utils.findRequiredViewAsType(source, R.id.partial_toolbar_right_view, "field 'mFilterButton'", ImageButton.class);
    target.mTitleText = Utils.findRequiredViewAsType(source, R.id.partial_toolbar_title, "field 'mTitleText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.partial_toolbar_left_view, "method 'backPress'");
    // The left view is kept so that unbind can remove its click listener.
    view2131297203 = view;
    // The debouncing listener drops rapid repeat taps before they reach backPress.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backPress();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LegalitiesController target = this.target;
    // The target is cleared on the first call, so a second unbind throws instead of touching
    // fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
    target.mFilterButton = null;
    target.mTitleText = null;

    view2131297203.setOnClickListener(null);
    view2131297203 = null;
  }
}
