/*
 * Binds a CategoriesController's view fields to the views in its layout and wires the no-network
 * layout's click to refreshCategories. The constructor looks up each id in the source view and
 * casts the result to the field's type. unbind reverses this by nulling the fields and removing
 * the click listener, and it may run only once.
 */
package au.com.pelriro.ui.controller.categories;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import au.com.pelriro.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CategoriesController_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and a null value marks the binding as already released.
   */
  private CategoriesController target;

  /**
   * Keeps the clickable view so unbind can still detach its listener after the target's field has
   * been nulled.
   */
  private View view2131297081;

  @UiThread
  public CategoriesController_ViewBinding(final CategoriesController target, View source) {
    this.target = target;

    View view;
    // Each lookup fails at bind time if the id is absent or the view has another type, and the
    // quoted text names the field in that error.
    target.mContentLayout = Utils.findRequiredViewAsType(source, R.id.controller_categories_content_layout, "field 'mContentLayout'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.categories_recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.mSubCategoryRecyclerView = Utils.findRequiredViewAsType(source, R.id.sub_categories_recyclerview, "field 'mSubCategoryRecyclerView'", RecyclerView.class);
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.partial_toolbar_title, "field 'mToolbarTitle'", TextView.class);
    target.mToolbarLeftButton = Utils.findRequiredViewAsType(source, R.id.partial_toolbar_left_view, "field 'mToolbarLeftButton'", TextView.class);
    target.mToolbarRightButton = Utils.findRequiredViewAsType(source, R.id.partial_toolbar_right_view, "field 'mToolbarRightButton'", ImageButton.class);
    view = Utils.findRequiredView(source, R.id.no_network_layout, "field 'mNoNetworkLayout' and method 'refreshCategories'");
    target.mNoNetworkLayout = Utils.castView(view, R.id.no_network_layout, "field 'mNoNetworkLayout'", LinearLayout.class);
    view2131297081 = view;
    // The debouncing listener drops clicks that arrive in quick succession, so a rapid double tap
    // triggers a single refresh.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.refreshCategories();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CategoriesController target = this.target;
    // A second call fails here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContentLayout = null;
    target.mRecyclerView = null;
    target.mSubCategoryRecyclerView = null;
    target.mToolbarTitle = null;
    target.mToolbarLeftButton = null;
    target.mToolbarRightButton = null;
    target.mNoNetworkLayout = null;

    view2131297081.setOnClickListener(null);
    view2131297081 = null;
  }
}
