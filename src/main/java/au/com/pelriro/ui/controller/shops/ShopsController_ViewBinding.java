/*
 * Connects a ShopsController to the views of an inflated layout and wires three toolbar click
 * handlers. The constructor looks up each view by id in the source view, casts it to the field's
 * type and stores it on the target. The search icon, hamburger and logo views are also kept in
 * this binding so that unbind can detach their listeners later. unbind clears every target field
 * and listener, and it can succeed only once per binding.
 */
package au.com.pelriro.ui.controller.shops;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import au.com.pelriro.R;
import au.com.pelriro.ui.custom.SearchEditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class ShopsController_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also serves as the marker that the bindings were already cleared.
   */
  private ShopsController target;

  /**
   * Kept only so unbind can remove the click listener; the target's field holds the same view cast
   * to ImageButton.
   */
  private View searchIconView;

  private View logoView;

  private View hamburgerView;

  @UiThread
  public ShopsController_ViewBinding(final ShopsController target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from source or the view is not of the
    // requested class; the quoted text names the field in that error.
    target.shopsControllerBannerRecyclerView = Utils.findRequiredViewAsType(source, R.id.controller_shop_banner_recycler, "field 'shopsControllerBannerRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.partial_toolbar_search_icon, "field 'shopsControllerSearchView' and method 'onSearchClick'");
    target.shopsControllerSearchView = Utils.castView(view, R.id.partial_toolbar_search_icon, "field 'shopsControllerSearchView'", ImageButton.class);
    searchIconView = view;
    // Clicks go through DebouncingOnClickListener, which drops rapid repeat clicks before doClick
    // forwards to the controller method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSearchClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.partial_toolbar_hamburger, "field 'mShopsControllerHamburgerView' and method 'onClickHamburger'");
    target.mShopsControllerHamburgerView = Utils.castView(view, R.id.partial_toolbar_hamburger, "field 'mShopsControllerHamburgerView'", ImageButton.class);
    hamburgerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickHamburger();
      }
    });
    view = Utils.findRequiredView(source, R.id.partial_toolbar_logo, "field 'mShopsControllerToolbarLogo' and method 'onClickLogo'");
    target.mShopsControllerToolbarLogo = Utils.castView(view, R.id.partial_toolbar_logo, "field 'mShopsControllerToolbarLogo'", ImageView.class);
    logoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickLogo();
      }
    });
    target.mShopsControllerToolbarTextView = Utils.findRequiredViewAsType(source, R.id.partial_toolbar_logo_title_view, "field 'mShopsControllerToolbarTextView'", TextView.class);
    target.mSearchBarEditText = Utils.findRequiredViewAsType(source, R.id.partial_toolbar_field_title_edittext, "field 'mSearchBarEditText'", SearchEditText.class);
    // These lookups use ids prefixed controller_sale_items, so the bound layout must contain them
    // alongside the shop banner and toolbar ids.
    target.mShopPtrLayout = Utils.findRequiredViewAsType(source, R.id.controller_sale_items_ptr, "field 'mShopPtrLayout'", PtrClassicFrameLayout.class);
    target.mShopAppBarLayout = Utils.findRequiredViewAsType(source, R.id.controller_sale_items_appbar, "field 'mShopAppBarLayout'", AppBarLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopsController target = this.target;
    // A second unbind call throws IllegalStateException rather than touching views that were
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shopsControllerBannerRecyclerView = null;
    target.shopsControllerSearchView = null;
    target.mShopsControllerHamburgerView = null;
    target.mShopsControllerToolbarLogo = null;
    target.mShopsControllerToolbarTextView = null;
    target.mSearchBarEditText = null;
    target.mShopPtrLayout = null;
    target.mShopAppBarLayout = null;

    // The listeners are removed before the views are dropped, so the anonymous listeners stop
    // referencing the controller.
    searchIconView.setOnClickListener(null);
    searchIconView = null;
    hamburgerView.setOnClickListener(null);
    hamburgerView = null;
    logoView.setOnClickListener(null);
    logoView = null;
  }
}
