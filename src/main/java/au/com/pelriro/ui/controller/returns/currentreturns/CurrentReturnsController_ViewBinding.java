/*
 * Connects a CurrentReturnsController to its layout. The constructor looks up each view in source
 * by id, stores it in the controller's fields, and wires three views to controller click handlers
 * through Butter Knife's DebouncingOnClickListener. Those three views are also kept in this
 * object's view fields so that unbind can detach their listeners. unbind clears the controller's
 * fields and listeners, and a second call throws IllegalStateException.
 */
package au.com.pelriro.ui.controller.returns.currentreturns;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import au.com.pelriro.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CurrentReturnsController_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null is how a repeated unbind is detected.
   */
  private CurrentReturnsController target;

  /**
   * Holds the left toolbar view only so that its click listener can be removed on unbind.
   */
  private View view2131297203;

  private View view2131297206;

  private View view2131296694;

  @UiThread
  public CurrentReturnsController_ViewBinding(final CurrentReturnsController target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source. The description string names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.partial_toolbar_left_view, "field 'mToolbarLeftView' and method 'onBackClick'");
    target.mToolbarLeftView = view;
    view2131297203 = view;
    // The debouncing listener stops quick repeat taps from each calling onBackClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackClick();
      }
    });
    target.mCurrentReturnsToolbarTitle = Utils.findRequiredViewAsType(source, R.id.partial_toolbar_title, "field 'mCurrentReturnsToolbarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.partial_toolbar_right_view, "field 'mCurrentReturnsRightOption' and method 'onToolbarRequestReturnClick'");
    // castView checks that the found view is an ImageView and throws if it is not. The uncast view
    // is kept for listener removal.
    target.mCurrentReturnsRightOption = Utils.castView(view, R.id.partial_toolbar_right_view, "field 'mCurrentReturnsRightOption'", ImageView.class);
    view2131297206 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onToolbarRequestReturnClick();
      }
    });
    // The recycler view has no click handler, so it needs only the controller field and is just
    // nulled on unbind.
    target.mCurrentReturnsRecyclerView = Utils.findRequiredViewAsType(source, R.id.controller_current_returns_recycler_view, "field 'mCurrentReturnsRecyclerView'", RecyclerView.class);
    target.mPlaceholderLayout = Utils.findRequiredViewAsType(source, R.id.no_returns_placeholder, "field 'mPlaceholderLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.controller_current_returns_request_button, "field 'mCurrentReturnsRequestButton' and method 'onRequestReturnClick'");
    target.mCurrentReturnsRequestButton = Utils.castView(view, R.id.controller_current_returns_request_button, "field 'mCurrentReturnsRequestButton'", Button.class);
    view2131296694 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRequestReturnClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CurrentReturnsController target = this.target;
    // target doubles as the bound flag, and null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so even a failure partway through leaves this binding
    // marked as unbound.
    this.target = null;

    // The fields are nulled so the controller stops referencing views after unbinding.
    target.mToolbarLeftView = null;
    target.mCurrentReturnsToolbarTitle = null;
    target.mCurrentReturnsRightOption = null;
    target.mCurrentReturnsRecyclerView = null;
    target.mPlaceholderLayout = null;
    target.mCurrentReturnsRequestButton = null;

    // Listeners come off the kept views because each anonymous listener holds the controller.
    view2131297203.setOnClickListener(null);
    view2131297203 = null;
    view2131297206.setOnClickListener(null);
    view2131297206 = null;
    view2131296694.setOnClickListener(null);
    view2131296694 = null;
  }
}
