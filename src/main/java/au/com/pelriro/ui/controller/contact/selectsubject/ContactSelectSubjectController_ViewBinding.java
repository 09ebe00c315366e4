/*
 * Connects a ContactSelectSubjectController to its inflated views and undoes it later. The
 * constructor finds the toolbar title, the right toolbar image and the subject RecyclerView by id,
 * and routes clicks on the left toolbar view to the controller's onBackClick. unbind nulls those
 * fields and removes the click listener. It may run only once per binding.
 */
package au.com.pelriro.ui.controller.contact.selectsubject;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import au.com.pelriro.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ContactSelectSubjectController_ViewBinding implements Unbinder {
  private ContactSelectSubjectController target;

  /**
   * Kept so unbind can remove the click listener it set.
   */
  private View toolbarLeftView;

  @UiThread
  public ContactSelectSubjectController_ViewBinding(final ContactSelectSubjectController target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing or the view has another type; the quoted
    // string names the field in that error.
    target.mViewContactsToolarTitle = Utils.findRequiredViewAsType(source, R.id.partial_toolbar_title, "field 'mViewContactsToolarTitle'", TextView.class);
    target.mViewContactsToolbarRightOption = Utils.findRequiredViewAsType(source, R.id.partial_toolbar_right_view, "field 'mViewContactsToolbarRightOption'", ImageView.class);
    target.mContactSelectSubjectControllerRecyclerView = Utils.findRequiredViewAsType(source, R.id.my_contact_select_subject_recycler_view, "field 'mContactSelectSubjectControllerRecyclerView'", RecyclerView.class);
    toolbarLeftView = Utils.findRequiredView(source, R.id.partial_toolbar_left_view, "method 'onBackClick'");
    // The debouncing listener from the view-binding library forwards the accepted click to
    // onBackClick.
    toolbarLeftView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ContactSelectSubjectController target = this.target;
    // A second unbind throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the view references so the controller holds no views once unbound.
    target.mViewContactsToolarTitle = null;
    target.mViewContactsToolbarRightOption = null;
    target.mContactSelectSubjectControllerRecyclerView = null;

    // Removes the listener, which captures target, before dropping the view reference.
    toolbarLeftView.setOnClickListener(null);
    toolbarLeftView = null;
  }
}
