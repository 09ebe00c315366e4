/*
 * Binds views from the screen's layout to SaleItemsController's fields and connects the search
 * field's click and touch events to the controller's activateSearch and touchSearch methods. The
 * constructor looks up each view in source by id; the required lookups fail with an exception when
 * a view is absent or of the wrong type, while the app bar and collapsing toolbar may stay null.
 * unbind undoes the work: it nulls every bound field and detaches both listeners, and must follow
 * the constructor exactly once.
 */
package au.com.pelriro.ui.controller.saleitems;

import android.annotation.SuppressLint;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import au.com.pelriro.R;
import au.com.pelriro.ui.custom.AdaptiveTabLayout;
import au.com.pelriro.ui.custom.SearchEditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class SaleItemsController_ViewBinding implements Unbinder {
  private SaleItemsController target;

  /**
   * Keeps the search field view so unbind can still detach its listeners after the controller's
   * field has been nulled.
   */
  private View view2131297198;

  @SuppressLint("ClickableViewAccessibility")
  @UiThread
  public SaleItemsController_ViewBinding(final SaleItemsController target, View source) {
    this.target = target;

    View view;
    target.mSaleItemsRecyclerView = Utils.findRequiredViewAsType(source, R.id.controller_sale_items_grid_view, "field 'mSaleItemsRecyclerView'", RecyclerView.class);
    // A single lookup serves the field and both listeners, so the error text names all three users
    // if the view is missing.
    view = Utils.findRequiredView(source, R.id.partial_toolbar_field_title_edittext, "field 'mSaleItemsToolbarField', method 'activateSearch', and method 'touchSearch'");
    target.mSaleItemsToolbarField = Utils.castView(view, R.id.partial_toolbar_field_title_edittext, "field 'mSaleItemsToolbarField'", SearchEditText.class);
    view2131297198 = view;
    // The debouncing listener filters rapid repeat clicks before activateSearch is called.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.activateSearch();
      }
    });
    // touchSearch's result is returned unchanged; when it is true the touch is consumed and the
    // view's own touch handling, which fires the click listener above, is skipped.
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        return target.touchSearch();
      }
    });
    target.mSaleItemsCategoryToolbarTitle = Utils.findRequiredViewAsType(source, R.id.partial_toolbar_details_upper_title_textview, "field 'mSaleItemsCategoryToolbarTitle'", TextView.class);
    target.mSaleItemsToolbarTitle = Utils.findRequiredViewAsType(source, R.id.partial_toolbar_details_center_title_textview, "field 'mSaleItemsToolbarTitle'", TextView.class);
    target.mSaleItemsToolbarSubTitleText = Utils.findRequiredViewAsType(source, R.id.partial_toolbar_details_subtitle_textview, "field 'mSaleItemsToolbarSubTitleText'", TextView.class);
    target.mPlaceholder = Utils.findRequiredViewAsType(source, R.id.controller_sale_items_text_placeholder, "field 'mPlaceholder'", LinearLayout.class);
    target.mSaleItemsBackIcon = Utils.findRequiredView(source, R.id.partial_toolbar_field_title_left_option, "field 'mSaleItemsBackIcon'");
    target.mSearchFilterContainer = Utils.findRequiredViewAsType(source, R.id.controller_search_filter_frame, "field 'mSearchFilterContainer'", ViewGroup.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.controller_search_filter_tabs, "field 'mTabLayout'", AdaptiveTabLayout.class);
    target.mPtrFrameLayout = Utils.findRequiredViewAsType(source, R.id.controller_sale_items_ptr, "field 'mPtrFrameLayout'", PtrClassicFrameLayout.class);
    // Optional lookups leave these two fields null when the layout has no such views, so
    // controller code using them must check for null.
    target.mAppBar = Utils.findOptionalViewAsType(source, R.id.controller_sale_items_appbar, "field 'mAppBar'", AppBarLayout.class);
    target.mCollapsingToolbar = Utils.findOptionalViewAsType(source, R.id.controller_sale_collapsing_toolbar, "field 'mCollapsingToolbar'", CollapsingToolbarLayout.class);
    target.mSaleItemsRemainingTimeLayout = Utils.findRequiredViewAsType(source, R.id.partial_toolbar_details_remaining_time_layout, "field 'mSaleItemsRemainingTimeLayout'", LinearLayout.class);
    target.mSaleItemsRemainingTimeText = Utils.findRequiredViewAsType(source, R.id.partial_toolbar_details_remaining_time_value, "field 'mSaleItemsRemainingTimeText'", TextView.class);
    target.mSaleEndsInText = Utils.findRequiredViewAsType(source, R.id.partial_toolbar_details_end_time_text, "field 'mSaleEndsInText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SaleItemsController target = this.target;
    // A second unbind, or one after the target was cleared, fails here instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so the guard above rejects any later call.
    this.target = null;

    target.mSaleItemsRecyclerView = null;
    target.mSaleItemsToolbarField = null;
    target.mSaleItemsCategoryToolbarTitle = null;
    target.mSaleItemsToolbarTitle = null;
    target.mSaleItemsToolbarSubTitleText = null;
    target.mPlaceholder = null;
    target.mSaleItemsBackIcon = null;
    target.mSearchFilterContainer = null;
    target.mTabLayout = null;
    target.mPtrFrameLayout = null;
    target.mAppBar = null;
    target.mCollapsingToolbar = null;
    target.mSaleItemsRemainingTimeLayout = null;
    target.mSaleItemsRemainingTimeText = null;
    target.mSaleEndsInText = null;

    // Removing both listeners stops the view holding references to the controller through the
    // anonymous listeners.
    view2131297198.setOnClickListener(null);
    view2131297198.setOnTouchListener(null);
    view2131297198 = null;
  }
}
