/*
 * Connects a SaleItemDetailsController to the views of an inflated layout and later releases them.
 * The constructor looks up every view by resource id under the given root and stores it in the
 * controller's fields. It also attaches click listeners that call the controller's
 * dismissArrowDown, addToBasket and backPress methods. The four clicked views are also kept here,
 * because unbind must later remove their listeners. unbind may succeed only once per binding.
 * After it, the controller holds no view references and clicks no longer reach it.
 */
package au.com.pelriro.ui.controller.saleitemdetails;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import au.com.pelriro.R;
import au.com.pelriro.ui.custom.PersonalisationLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zhy.view.flowlayout.TagFlowLayout;

public class SaleItemDetailsController_ViewBinding implements Unbinder {
  /**
   * Set to the controller in the constructor and to null by unbind. A null value marks the binding
   * as already cleared.
   */
  private SaleItemDetailsController target;

  /**
   * These four fields each keep one view that received a click listener, so that unbind can detach
   * it. toolbarLeftView has no matching controller field and exists only for this purpose.
   */
  private View arrowLeftView;

  private View addToBasketView;

  private View addToBasketTimerView;

  private View toolbarLeftView;

  @UiThread
  public SaleItemDetailsController_ViewBinding(final SaleItemDetailsController target, View source) {
    this.target = target;

    View view;
    // The arrow view is stored both in the controller and in arrowLeftView. The cast to View
    // changes nothing, since findRequiredView already returns a View.
    view = Utils.findRequiredView(source, R.id.arrow_left, "field 'mLeftView' and method 'dismissArrowDown'");
    target.mLeftView = (View) view;
    arrowLeftView = view;
    // Debouncing drops a second click that arrives before the main thread resets the listener's
    // shared enabled flag, so a quick double tap calls dismissArrowDown only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.dismissArrowDown();
      }
    });
    // Each findRequiredViewAsType call both requires the id and casts to the given class. It
    // throws if the view found has another type, for example if product_description_text were a
    // TextView rather than a WebView.
    target.mProductImagesRv = Utils.findRequiredViewAsType(source, R.id.productImageRecyclerView, "field 'mProductImagesRv'", RecyclerView.class);
    target.mOtherImagesRv = Utils.findRequiredViewAsType(source, R.id.otherImagesRecyclerView, "field 'mOtherImagesRv'", RecyclerView.class);
    target.mProductName = Utils.findRequiredViewAsType(source, R.id.productName, "field 'mProductName'", TextView.class);
    target.mProductBrand = Utils.findRequiredViewAsType(source, R.id.productBrand, "field 'mProductBrand'", TextView.class);
    target.mProductPrice = Utils.findRequiredViewAsType(source, R.id.productPrice, "field 'mProductPrice'", TextView.class);
    target.mProductPreviousPrice = Utils.findRequiredViewAsType(source, R.id.productPreviousPrice, "field 'mProductPreviousPrice'", TextView.class);
    target.mSizesContainer = Utils.findRequiredViewAsType(source, R.id.product_details_sizes_container, "field 'mSizesContainer'", ViewGroup.class);
    target.mSizesFlowLayout = Utils.findRequiredViewAsType(source, R.id.product_details_size_list, "field 'mSizesFlowLayout'", TagFlowLayout.class);
    target.mPersonalisationLayout = Utils.findRequiredViewAsType(source, R.id.product_details_personalisation_layout, "field 'mPersonalisationLayout'", PersonalisationLayout.class);
    target.mShippingContainer = Utils.findRequiredViewAsType(source, R.id.product_details_shipping_desc_container, "field 'mShippingContainer'", LinearLayout.class);
    target.mShippingDescText = Utils.findRequiredViewAsType(source, R.id.product_details_shipping_desc_webview, "field 'mShippingDescText'", WebView.class);
    target.mProductDescriptionText = Utils.findRequiredViewAsType(source, R.id.product_description_text, "field 'mProductDescriptionText'", WebView.class);
    target.mProductAboutPricing = Utils.findRequiredViewAsType(source, R.id.product_about_pricing_text, "field 'mProductAboutPricing'", WebView.class);
    target.mProductAboutText = Utils.findRequiredViewAsType(source, R.id.product_about, "field 'mProductAboutText'", WebView.class);
    target.mReturnPolicyText = Utils.findRequiredViewAsType(source, R.id.product_details_return_policy_text, "field 'mReturnPolicyText'", WebView.class);
    target.mProductSharedImage = Utils.findRequiredViewAsType(source, R.id.product_details_shared_image, "field 'mProductSharedImage'", ImageView.class);
    target.mProductCoordinatorLayout = Utils.findRequiredViewAsType(source, R.id.product_details_coordinator, "field 'mProductCoordinatorLayout'", CoordinatorLayout.class);
    target.mProductDetailBottomCard = Utils.findRequiredViewAsType(source, R.id.bottom_card, "field 'mProductDetailBottomCard'", LinearLayout.class);
    target.mProductPriceCategory = Utils.findRequiredViewAsType(source, R.id.product_details_name_price_container, "field 'mProductPriceCategory'", LinearLayout.class);
    target.mProductPricingContainer = Utils.findRequiredViewAsType(source, R.id.about_pricing_container, "field 'mProductPricingContainer'", LinearLayout.class);
    target.mProductAboutContainer = Utils.findRequiredViewAsType(source, R.id.product_about_container, "field 'mProductAboutContainer'", LinearLayout.class);
    target.mReturnPolicyContainer = Utils.findRequiredViewAsType(source, R.id.product_details_return_policy_container, "field 'mReturnPolicyContainer'", LinearLayout.class);
    target.mOurpayHolder = Utils.findRequiredViewAsType(source, R.id.partial_item_details_ourpay_panel_holder, "field 'mOurpayHolder'", LinearLayout.class);
    target.mProductDetailScrollView = Utils.findRequiredViewAsType(source, R.id.controller_sale_item_detail_scrollview, "field 'mProductDetailScrollView'", NestedScrollView.class);
    // The view is first found as a plain View so that the same reference can receive the listener,
    // and is then cast to Button for the field. Both steps throw on a missing id or a wrong type.
    view = Utils.findRequiredView(source, R.id.product_details_add_to_basket, "field 'mAddToCartButton' and method 'addToBasket'");
    target.mAddToCartButton = Utils.castView(view, R.id.product_details_add_to_basket, "field 'mAddToCartButton'", Button.class);
    addToBasketView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.addToBasket();
      }
    });
    target.mAddToCartOverlay = Utils.findRequiredViewAsType(source, R.id.product_details_button_overlay, "field 'mAddToCartOverlay'", ImageView.class);
    target.mProductPreviousPriceLabel = Utils.findRequiredViewAsType(source, R.id.productPreviousPriceLabel, "field 'mProductPreviousPriceLabel'", TextView.class);
    target.mProductDetailsImageLayout = Utils.findRequiredViewAsType(source, R.id.controller_image_frame_layout, "field 'mProductDetailsImageLayout'", RelativeLayout.class);
    target.mProductDetailsToolbar = Utils.findRequiredViewAsType(source, R.id.controller_sale_details_toolbar, "field 'mProductDetailsToolbar'", RelativeLayout.class);
    target.mProductDetailsTitleLayout = Utils.findRequiredViewAsType(source, R.id.controller_product_details_title_description, "field 'mProductDetailsTitleLayout'", LinearLayout.class);
    target.mToolbarItemBrandTextView = Utils.findRequiredViewAsType(source, R.id.toolbar_item_brand, "field 'mToolbarItemBrandTextView'", TextView.class);
    target.mToolbarItemNameTextView = Utils.findRequiredViewAsType(source, R.id.toolbar_item_name, "field 'mToolbarItemNameTextView'", TextView.class);
    target.mPriceInfoButton = Utils.findRequiredViewAsType(source, R.id.controller_details_price_info, "field 'mPriceInfoButton'", ImageButton.class);
    target.mOldPriceInfoButton = Utils.findRequiredViewAsType(source, R.id.controller_details_old_price_info, "field 'mOldPriceInfoButton'", ImageButton.class);
    target.mOldProductPricing = Utils.findRequiredViewAsType(source, R.id.product_about_old_pricing_text, "field 'mOldProductPricing'", WebView.class);
    target.mMainContentLayout = Utils.findRequiredViewAsType(source, R.id.main_layout, "field 'mMainContentLayout'", LinearLayout.class);
    target.mImageViewToAnimate = Utils.findRequiredViewAsType(source, R.id.product_details_image_animate, "field 'mImageViewToAnimate'", ImageView.class);
    // The timer layout and the add-to-basket button both route their clicks to addToBasket, so a
    // tap on either runs the same handler.
    view = Utils.findRequiredView(source, R.id.product_details_add_to_basket_timer, "field 'mAddToCartTimer' and method 'addToBasket'");
    target.mAddToCartTimer = Utils.castView(view, R.id.product_details_add_to_basket_timer, "field 'mAddToCartTimer'", LinearLayout.class);
    addToBasketTimerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.addToBasket();
      }
    });
    target.mTimerTextView = Utils.findRequiredViewAsType(source, R.id.product_details_timer, "field 'mTimerTextView'", TextView.class);
    target.mFreeDeliveryImageView = Utils.findRequiredViewAsType(source, R.id.product_details_free_delivery, "field 'mFreeDeliveryImageView'", ImageView.class);
    target.mProductDiscountTextView = Utils.findRequiredViewAsType(source, R.id.product_details_percent_off, "field 'mProductDiscountTextView'", TextView.class);
    target.mProductDetailsButtonContainer = Utils.findRequiredViewAsType(source, R.id.controller_product_details_button_container, "field 'mProductDetailsButtonContainer'", RelativeLayout.class);
    // Only a click handler is bound for the toolbar's left view. No controller field receives it,
    // and its description names only the backPress method.
    view = Utils.findRequiredView(source, R.id.toolbar_left_view, "method 'backPress'");
    toolbarLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.backPress();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SaleItemDetailsController target = this.target;
    // A second call throws IllegalStateException because the first call nulled target. The local
    // copy lets the method keep using the controller after the field is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every controller field lets the view tree be released while the controller lives on.
    // Controller code that reads these fields after unbind gets null.
    target.mLeftView = null;
    target.mProductImagesRv = null;
    target.mOtherImagesRv = null;
    target.mProductName = null;
    target.mProductBrand = null;
    target.mProductPrice = null;
    target.mProductPreviousPrice = null;
    target.mSizesContainer = null;
    target.mSizesFlowLayout = null;
    target.mPersonalisationLayout = null;
    target.mShippingContainer = null;
    target.mShippingDescText = null;
    target.mProductDescriptionText = null;
    target.mProductAboutPricing = null;
    target.mProductAboutText = null;
    target.mReturnPolicyText = null;
    target.mProductSharedImage = null;
    target.mProductCoordinatorLayout = null;
    target.mProductDetailBottomCard = null;
    target.mProductPriceCategory = null;
    target.mProductPricingContainer = null;
    target.mProductAboutContainer = null;
    target.mReturnPolicyContainer = null;
    target.mOurpayHolder = null;
    target.mProductDetailScrollView = null;
    target.mAddToCartButton = null;
    target.mAddToCartOverlay = null;
    target.mProductPreviousPriceLabel = null;
    target.mProductDetailsImageLayout = null;
    target.mProductDetailsToolbar = null;
    target.mProductDetailsTitleLayout = null;
    target.mToolbarItemBrandTextView = null;
    target.mToolbarItemNameTextView = null;
    target.mPriceInfoButton = null;
    target.mOldPriceInfoButton = null;
    target.mOldProductPricing = null;
    target.mMainContentLayout = null;
    target.mImageViewToAnimate = null;
    target.mAddToCartTimer = null;
    target.mTimerTextView = null;
    target.mFreeDeliveryImageView = null;
    target.mProductDiscountTextView = null;
    target.mProductDetailsButtonContainer = null;

    // The anonymous listeners capture the controller, so removing them stops the views from
    // holding it and from calling its methods after unbind.
    arrowLeftView.setOnClickListener(null);
    arrowLeftView = null;
    addToBasketView.setOnClickListener(null);
    addToBasketView = null;
    addToBasketTimerView.setOnClickListener(null);
    addToBasketTimerView = null;
    toolbarLeftView.setOnClickListener(null);
    toolbarLeftView = null;
  }
}
