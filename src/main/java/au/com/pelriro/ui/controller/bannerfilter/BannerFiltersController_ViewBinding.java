/*
 * Looks up the controller's toolbar button, title text, recycler view and no-network layout inside
 * the given root view. It also wires taps on the no-network layout to refreshBannerFilters through
 * a debouncing listener. unbind clears those fields and the listener, and can succeed only once
 * per binding: a second call throws IllegalStateException.
 */
package au.com.pelriro.ui.controller.bannerfilter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import au.com.pelriro.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class BannerFiltersController_ViewBinding implements Unbinder {
  private BannerFiltersController target;

  private View noNetworkLayoutView;

  @UiThread
  public BannerFiltersController_ViewBinding(final BannerFiltersController target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source, and the string names the field in that
    // error.
    target.mLeftImageButton = Utils.findRequiredView(source, R.id.partial_toolbar_field_title_left_option, "field 'mLeftImageButton'");
    target.mBannerFiltersRecyclerView = Utils.findRequiredViewAsType(source, R.id.recylerview_banner_filters, "field 'mBannerFiltersRecyclerView'", RecyclerView.class);
    target.mTitleText = Utils.findRequiredViewAsType(source, R.id.partial_toolbar_field_title_textview, "field 'mTitleText'", TextView.class);
    View view;
    target.mNoNetworkLayout = Utils.castView(view = Utils.findRequiredView(source, R.id.no_network_layout, "field 'mNoNetworkLayout' and method 'refreshBannerFilters'"), R.id.no_network_layout, "field 'mNoNetworkLayout'", LinearLayout.class);
    // The raw view is kept so that unbind can detach the click listener.
    noNetworkLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.refreshBannerFilters();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BannerFiltersController target = this.target;
    // Nulling target first marks this binding as cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLeftImageButton = null;
    target.mBannerFiltersRecyclerView = null;
    target.mTitleText = null;
    target.mNoNetworkLayout = null;

    noNetworkLayoutView.setOnClickListener(null);
    noNetworkLayoutView = null;
  }
}
