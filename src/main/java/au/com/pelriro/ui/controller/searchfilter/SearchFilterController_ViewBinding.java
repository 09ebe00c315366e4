/*
 * Binds twelve views of the search filter layout to fields of a SearchFilterController using
 * ButterKnife, and clears them again on unbind. The constructor looks up each view by resource id
 * under source and assigns it to the controller. Unbind reverses that once and refuses to run a
 * second time. The binding holds the controller only between those two calls.
 */
package au.com.pelriro.ui.controller.searchfilter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import au.com.pelriro.R;
import au.com.pelriro.ui.custom.CustomRangeSeekbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SearchFilterController_ViewBinding implements Unbinder {
  /**
   * Non-null only while the bindings are live; unbind sets it to null, which is how a repeated
   * unbind is detected.
   */
  private SearchFilterController target;

  @UiThread
  public SearchFilterController_ViewBinding(SearchFilterController target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing under source or the view is of another
    // class, and the quoted field description goes into that error message.
    target.mFacetsFrame = Utils.findRequiredViewAsType(source, R.id.controller_search_filter_facets_frame, "field 'mFacetsFrame'", FrameLayout.class);
    target.mFacetsPage = Utils.findRequiredViewAsType(source, R.id.controller_search_filter_facets_page, "field 'mFacetsPage'", FrameLayout.class);
    // The opaque view is bound as a plain View, so no type check is made for it.
    target.mOpaqueView = Utils.findRequiredView(source, R.id.controller_sale_items_opaque_view, "field 'mOpaqueView'");
    target.mFacetItemsRecyclerView = Utils.findRequiredViewAsType(source, R.id.filters_facet_items_recyclerview, "field 'mFacetItemsRecyclerView'", RecyclerView.class);
    target.mFilterCategoriesRecyclerView = Utils.findRequiredViewAsType(source, R.id.filters_categories_recyclerview, "field 'mFilterCategoriesRecyclerView'", RecyclerView.class);
    target.mSeekbar = Utils.findRequiredViewAsType(source, R.id.price_facet_range_seekbar, "field 'mSeekbar'", CustomRangeSeekbar.class);
    target.mSeekbarLayout = Utils.findRequiredViewAsType(source, R.id.seekbar_main_layout, "field 'mSeekbarLayout'", RelativeLayout.class);
    target.mClearText = Utils.findRequiredViewAsType(source, R.id.clearText, "field 'mClearText'", TextView.class);
    target.mMaxPriceMovingLayout = Utils.findRequiredViewAsType(source, R.id.movingMaxPriceLayout, "field 'mMaxPriceMovingLayout'", LinearLayout.class);
    target.mMinPriceMovingLayout = Utils.findRequiredViewAsType(source, R.id.movingMinPriceLayout, "field 'mMinPriceMovingLayout'", LinearLayout.class);
    target.mMaxPrice = Utils.findRequiredViewAsType(source, R.id.movingMaxPrice, "field 'mMaxPrice'", TextView.class);
    target.mMinPrice = Utils.findRequiredViewAsType(source, R.id.movingMinPrice, "field 'mMinPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchFilterController target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields are nulled, so the binding no longer holds the
    // controller after this call.
    this.target = null;

    target.mFacetsFrame = null;
    target.mFacetsPage = null;
    target.mOpaqueView = null;
    target.mFacetItemsRecyclerView = null;
    target.mFilterCategoriesRecyclerView = null;
    target.mSeekbar = null;
    target.mSeekbarLayout = null;
    target.mClearText = null;
    target.mMaxPriceMovingLayout = null;
    target.mMinPriceMovingLayout = null;
    target.mMaxPrice = null;
    target.mMinPrice = null;
  }
}
