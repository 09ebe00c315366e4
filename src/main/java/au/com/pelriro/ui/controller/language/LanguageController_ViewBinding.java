/*
 * Binds the language screen's toolbar title, its left and right views, and its recycler list onto
 * LanguageController fields. unbind nulls them again. No click listeners are set here, so unbind
 * has only fields to clear.
 */
package au.com.pelriro.ui.controller.language;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import au.com.pelriro.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class LanguageController_ViewBinding implements Unbinder {
  private LanguageController target;

  @UiThread
  public LanguageController_ViewBinding(LanguageController target, View source) {
    this.target = target;

    target.mTitleText = Utils.findRequiredViewAsType(source, R.id.partial_toolbar_title, "field 'mTitleText'", TextView.class);
    // The toolbar's right view is exposed to the controller as mFilterView, cast to ImageView.
    target.mFilterView = Utils.findRequiredViewAsType(source, R.id.partial_toolbar_right_view, "field 'mFilterView'", ImageView.class);
    // The left view is bound as a plain View with no type check.
    target.mArrowImage = Utils.findRequiredView(source, R.id.partial_toolbar_left_view, "field 'mArrowImage'");
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.controller_recycler_details, "field 'mRecyclerView'", RecyclerView.class);
  }

  /**
   * Clearing target first makes a second unbind throw IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    LanguageController target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleText = null;
    target.mFilterView = null;
    target.mArrowImage = null;
    target.mRecyclerView = null;
  }
}
