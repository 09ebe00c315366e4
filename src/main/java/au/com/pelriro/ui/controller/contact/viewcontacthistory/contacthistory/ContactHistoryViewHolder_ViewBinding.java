/*
 * Connects a ContactHistoryViewHolder's two fields to views found by id in its row, and unbind
 * clears them again. The constructor fails if either id is missing or the view has the wrong type.
 */
package au.com.pelriro.ui.controller.contact.viewcontacthistory.contacthistory;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import au.com.pelriro.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ContactHistoryViewHolder_ViewBinding implements Unbinder {
  private ContactHistoryViewHolder target;

  @UiThread
  public ContactHistoryViewHolder_ViewBinding(ContactHistoryViewHolder target, View source) {
    this.target = target;

    target.contactHistoryItemContainer = Utils.findRequiredViewAsType(source, R.id.contact_history_item_container, "field 'contactHistoryItemContainer'", ViewGroup.class);
    target.contactHistoryMessageTextView = Utils.findRequiredViewAsType(source, R.id.contact_history_message_text_view, "field 'contactHistoryMessageTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContactHistoryViewHolder target = this.target;
    // unbind works once only: it nulls target, so a second call throws instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contactHistoryItemContainer = null;
    target.contactHistoryMessageTextView = null;
  }
}
