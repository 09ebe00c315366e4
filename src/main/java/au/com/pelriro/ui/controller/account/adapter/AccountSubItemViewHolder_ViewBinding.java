/*
 * Attaches and detaches the two view fields of an AccountSubItemViewHolder. Construction resolves
 * each id in the source view, checks its type and assigns it to the target; unbind() clears the
 * target reference and then nulls both fields.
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

public class AccountSubItemViewHolder_ViewBinding implements Unbinder {
  private AccountSubItemViewHolder target;

  @UiThread
  public AccountSubItemViewHolder_ViewBinding(AccountSubItemViewHolder target, View source) {
    this.target = target;

    // The field name string appears only in the error thrown when the view is missing or not a
    // TextView.
    target.mAccountSubItemName = Utils.findRequiredViewAsType(source, R.id.row_viewholder_text, "field 'mAccountSubItemName'", TextView.class);
    target.mAccountArrowRight = Utils.findRequiredViewAsType(source, R.id.row_viewholder_image_right, "field 'mAccountArrowRight'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountSubItemViewHolder target = this.target;
    // Clearing target before nulling the fields makes any repeat call throw instead of silently
    // succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAccountSubItemName = null;
    target.mAccountArrowRight = null;
  }
}
