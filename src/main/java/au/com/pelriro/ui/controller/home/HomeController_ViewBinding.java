/*
 * Connects a HomeController to the views inside a given source view and later disconnects it. The
 * constructor looks up seven required views by resource id and assigns them to the controller's
 * fields, and unbind sets those same fields to null. The binding keeps its reference to the
 * controller only until unbind, so unbind can succeed only once per binding.
 */
package au.com.pelriro.ui.controller.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import au.com.pelriro.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class HomeController_ViewBinding implements Unbinder {
  private HomeController target;

  @UiThread
  public HomeController_ViewBinding(HomeController target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has the wrong type, naming
    // the field in its message, so a layout that lacks any of these seven ids fails at bind time.
    target.mImageAddToCartAnimation = Utils.findRequiredViewAsType(source, R.id.product_details_add_to_cart, "field 'mImageAddToCartAnimation'", ImageView.class);
    target.mShopContainer = Utils.findRequiredViewAsType(source, R.id.controller_first_frame, "field 'mShopContainer'", ViewGroup.class);
    target.mCategoriesContainer = Utils.findRequiredViewAsType(source, R.id.controller_second_frame, "field 'mCategoriesContainer'", ViewGroup.class);
    target.mContactContainer = Utils.findRequiredViewAsType(source, R.id.controller_third_frame, "field 'mContactContainer'", ViewGroup.class);
    target.mAccountsContainer = Utils.findRequiredViewAsType(source, R.id.controller_fourth_frame, "field 'mAccountsContainer'", ViewGroup.class);
    target.mCheckoutContainer = Utils.findRequiredViewAsType(source, R.id.controller_fifth_frame, "field 'mCheckoutContainer'", ViewGroup.class);
    target.mLoginHostContainer = Utils.findRequiredViewAsType(source, R.id.login_host_frame, "field 'mLoginHostContainer'", ViewGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeController target = this.target;
    // Clearing target first makes a second unbind call fail with this exception instead of nulling
    // the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the controller's references to the bound views once the binding is
    // released.
    target.mImageAddToCartAnimation = null;
    target.mShopContainer = null;
    target.mCategoriesContainer = null;
    target.mContactContainer = null;
    target.mAccountsContainer = null;
    target.mCheckoutContainer = null;
    target.mLoginHostContainer = null;
  }
}
