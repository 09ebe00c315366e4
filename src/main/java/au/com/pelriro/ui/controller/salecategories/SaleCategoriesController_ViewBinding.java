/*
 * Butter Knife binding for SaleCategoriesController: the constructor finds the image view in the
 * given source view and stores it on the controller, and unbind() clears it again.
 */
package au.com.pelriro.ui.controller.salecategories;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import au.com.pelriro.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SaleCategoriesController_ViewBinding implements Unbinder {
  private SaleCategoriesController target;

  @UiThread
  public SaleCategoriesController_ViewBinding(SaleCategoriesController target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is not an ImageView; the quoted field name appears
    // in that error.
    target.mSaleCategoriesImage = Utils.findRequiredViewAsType(source, R.id.controller_sale_categories_image, "field 'mSaleCategoriesImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SaleCategoriesController target = this.target;
    // target is cleared before the field, so a second unbind() hits this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSaleCategoriesImage = null;
  }
}
