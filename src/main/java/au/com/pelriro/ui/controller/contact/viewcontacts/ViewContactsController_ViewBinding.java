/*
 * Looks up the contacts screen's views by id in the source view, stores them on a
 * ViewContactsController, and wires two click handlers. The toolbar's right view calls addContact,
 * and the new-message button calls addNewMessage. Both handlers are ButterKnife
 * DebouncingOnClickListener instances, which drop repeated clicks in quick succession. unbind
 * undoes the constructor: it nulls every field, removes both listeners and throws if it is called
 * a second time.
 */
package au.com.pelriro.ui.controller.contact.viewcontacts;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import au.com.pelriro.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ViewContactsController_ViewBinding implements Unbinder {
  private ViewContactsController target;

  /**
   * Kept only so unbind can remove the listener later; the listener is attached to this raw view,
   * not to the ImageView-typed field.
   */
  private View toolbarRightView;

  private View newMessageButton;

  @UiThread
  public ViewContactsController_ViewBinding(final ViewContactsController target, View source) {
    this.target = target;

    target.mViewContactsToolarTitle = Utils.findRequiredViewAsType(source, R.id.partial_toolbar_title, "field 'mViewContactsToolarTitle'", TextView.class);
    View view;
    // One lookup serves both the field and the click handler, and the description names both so an
    // error for a missing id mentions each.
    view = Utils.findRequiredView(source, R.id.partial_toolbar_right_view, "field 'mViewContactsToolbarRightOption' and method 'addContact'");
    target.mViewContactsToolbarRightOption = Utils.castView(view, R.id.partial_toolbar_right_view, "field 'mViewContactsToolbarRightOption'", ImageView.class);
    toolbarRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.addContact();
      }
    });
    // Stored as a plain View, so no type check is made for this one.
    target.mViewContactsToolbarLeftOption = Utils.findRequiredView(source, R.id.partial_toolbar_left_view, "field 'mViewContactsToolbarLeftOption'");
    target.mViewContactsRecyclerViewContainer = Utils.findRequiredViewAsType(source, R.id.contacts_recycler_view_container, "field 'mViewContactsRecyclerViewContainer'", ViewGroup.class);
    target.mViewContactsRecyclerView = Utils.findRequiredViewAsType(source, R.id.contacts_recycler_view, "field 'mViewContactsRecyclerView'", RecyclerView.class);
    target.mPlaceholderLayout = Utils.findRequiredViewAsType(source, R.id.no_contacts_placeholder, "field 'mPlaceholderLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.controller_contacts_new_message_button, "field 'mViewContactsAddNewMessage' and method 'addNewMessage'");
    target.mViewContactsAddNewMessage = Utils.castView(view, R.id.controller_contacts_new_message_button, "field 'mViewContactsAddNewMessage'", Button.class);
    newMessageButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.addNewMessage();
      }
    });
    // This is the only optional lookup: it yields null when the layout has no
    // contact_detail_container, so the controller must handle a null mContactDetailContainer.
    target.mContactDetailContainer = Utils.findOptionalViewAsType(source, R.id.contact_detail_container, "field 'mContactDetailContainer'", ViewGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ViewContactsController target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewContactsToolarTitle = null;
    target.mViewContactsToolbarRightOption = null;
    target.mViewContactsToolbarLeftOption = null;
    target.mViewContactsRecyclerViewContainer = null;
    target.mViewContactsRecyclerView = null;
    target.mPlaceholderLayout = null;
    target.mViewContactsAddNewMessage = null;
    target.mContactDetailContainer = null;

    // The listeners are cleared before the references are dropped, so the views no longer hold
    // anonymous listeners that capture the target.
    toolbarRightView.setOnClickListener(null);
    toolbarRightView = null;
    newMessageButton.setOnClickListener(null);
    newMessageButton = null;
  }
}
