/*
 * Binds NotificationController's three view fields to views found under a root view and routes
 * clicks on the toolbar's left view to onBackPressed; unbind undoes both. The left view is also
 * kept in toolbarLeftView so that unbind can remove its click listener after the target's fields
 * are cleared.
 */
package au.com.pelriro.ui.controller.notification;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import au.com.pelriro.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class NotificationController_ViewBinding implements Unbinder {
  private NotificationController target;

  private View toolbarLeftView;

  @UiThread
  public NotificationController_ViewBinding(final NotificationController target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.partial_toolbar_left_view, "field 'mToolbarTextViewLeft' and method 'onBackPressed'");
    // One lookup serves both the typed field and the click wiring below.
    target.mToolbarTextViewLeft = Utils.castView(view, R.id.partial_toolbar_left_view, "field 'mToolbarTextViewLeft'", TextView.class);
    toolbarLeftView = view;
    // The anonymous listener captures target, which is why unbind detaches it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackPressed();
      }
    });
    target.mNotificationSwitch = Utils.findRequiredViewAsType(source, R.id.notification_switch, "field 'mNotificationSwitch'", Switch.class);
    target.mTitleTextView = Utils.findRequiredViewAsType(source, R.id.partial_toolbar_title, "field 'mTitleTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NotificationController target = this.target;
    // target acts as the bound flag, so a second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbarTextViewLeft = null;
    target.mNotificationSwitch = null;
    target.mTitleTextView = null;

    toolbarLeftView.setOnClickListener(null);
    toolbarLeftView = null;
  }
}
