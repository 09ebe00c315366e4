/*
 * Connects and disconnects the two view fields of an AccountItemViewHolder. The constructor finds
 * each required view in the source by id, checks its type and stores it on the target; unbind()
 * clears both fields and drops the target reference.
 */
package au.com.pelriro.ui.controller.account.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import au.com.pelriro.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class AccountItemViewHolder_ViewBinding implements Unbinder {
  private AccountItemViewHolder target;

  @UiThread
  public AccountItemViewHolder_ViewBinding(AccountItemViewHolder target, View source) {
    this.target = target;

    // The quoted field name only labels the error raised when the id is absent or the view has
    // another type.
    target.mAccountItemName = Utils.findRequiredViewAsType(source, R.id.row_viewholder_text, "field 'mAccountItemName'", TextView.class);
    target.mAccountArrowRight = Utils.findRequiredViewAsType(source, R.id.row_viewholder_image_right, "field 'mAccountArrowRight'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountItemViewHolder target = this.target;
    // unbind() works once per binding; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAccountItemName = null;
    target.mAccountArrowRight = null;
  }
}
