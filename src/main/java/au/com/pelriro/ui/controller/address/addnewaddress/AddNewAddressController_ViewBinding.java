/*
 * Binds AddNewAddressController's views from a layout root and wires two toolbar click handlers,
 * implementing Butter Knife's Unbinder. The constructor looks up each view by id and keeps the
 * clickable ones so that unbind() can detach their listeners. unbind() clears the target's view
 * fields and listeners, and it may succeed only once.
 */
package au.com.pelriro.ui.controller.address.addnewaddress;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import au.com.pelriro.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AddNewAddressController_ViewBinding implements Unbinder {
  private AddNewAddressController target;

  private View rightOptionView;

  private View backView;

  @UiThread
  public AddNewAddressController_ViewBinding(final AddNewAddressController target, View source) {
    this.target = target;

    View view;
    // The quoted description is used in the exception thrown when the id is missing or the view
    // has another type.
    target.mAddNewAddressToolarTitle =
        Utils.findRequiredViewAsType(source, R.id.partial_toolbar_title, "field 'mAddNewAddressToolarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.partial_toolbar_right_view, "field 'mAddNewAddressRightOption' and method 'callAddNewAddress'");
    target.mAddNewAddressRightOption = Utils.castView(view, R.id.partial_toolbar_right_view, "field 'mAddNewAddressRightOption'", ImageView.class);
    rightOptionView = view;
    // A debouncing listener ignores repeated clicks in quick succession, so a double tap runs
    // callAddNewAddress once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.callAddNewAddress();
      }
    });
    target.mSaveAddressButton = Utils.findRequiredViewAsType(source, R.id.controller_address_save_button, "field 'mSaveAddressButton'", Button.class);
    // No target field is set for the back view; backView keeps it only so unbind can remove its
    // listener.
    view = Utils.findRequiredView(source, R.id.partial_toolbar_left_view, "method 'onBackClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddNewAddressController target = this.target;
    // Clearing target first makes a second unbind() throw instead of touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAddNewAddressToolarTitle = null;
    target.mAddNewAddressRightOption = null;
    target.mSaveAddressButton = null;

    // Each anonymous listener captures the target, so removing them stops the views from keeping
    // the controller reachable.
    rightOptionView.setOnClickListener(null);
    rightOptionView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
