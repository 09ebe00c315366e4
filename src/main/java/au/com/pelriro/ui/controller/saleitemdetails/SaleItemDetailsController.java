/*
 * Shows one sale item and adds it to the basket. The item id from the args goes to the presenter
 * when the view is created; setup starts the load, and the presenter answers through
 * showSaleItemDetails. That method fills the page, then hands the details back and asks the
 * presenter to load by the item's sale id. The loaded details, the chosen size and the count of
 * add attempts are shared by the size buttons, addToBasket and showCurrentOrder. When the
 * presenter reports the item added, the button gives way to a countdown driven by a main-thread
 * Handler, which is cancelled when the view is destroyed.
 */
package au.com.pelriro.ui.controller.saleitemdetails;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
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
import au.com.pelriro.data.network.model.checkout.getcurrentorder.Value;
import au.com.pelriro.data.network.model.saleitemdetails.AddToCartRequest;
import au.com.pelriro.data.network.model.saleitemdetails.GetSaleItemDetailsResponse;
import au.com.pelriro.service.datacollection.core.DataCollector;
import au.com.pelriro.service.datacollection.enums.Events;
import au.com.pelriro.service.ourpay.Ourpay;
import au.com.pelriro.service.ourpay.OurpayState;
import au.com.pelriro.ui.base.BaseController;
import au.com.pelriro.ui.controller.main.Settings;
import au.com.pelriro.ui.controller.saleitemdetails.adapter.ProductImagesAdapter;
import au.com.pelriro.ui.custom.PersonalisationLayout;
import au.com.pelriro.utils.CurrencyUtil;

import butterknife.BindView;
import butterknife.OnClick;

import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.HashMap;

import javax.inject.Inject;

/**
 * One sale item: its images, name, brand and prices, its sizes to choose from, the text of an
 * item made to order, its descriptions, what Ourpay offers for it and the button that puts it in
 * the basket, which then counts down a few seconds.
 */
public class SaleItemDetailsController extends BaseController implements SaleItemDetailsMvpView {

    private static final String KEY_ITEM_ID = "SaleItemDetailsController.itemId";
    private static final String KEY_TITLE = "SaleItemDetailsController.title";
    private static final String KEY_SOURCE = "SaleItemDetailsController.source";
    /**
     * Seconds that the add-to-basket countdown shows, from 5 down to 1.
     */
    static final int TIMER_SECONDS = 5;

    @Inject
    SaleItemDetailsMvpPresenter<SaleItemDetailsMvpView> mPresenter;

    @BindView(R.id.arrow_left)
    View mLeftView;
    @BindView(R.id.productImageRecyclerView)
    RecyclerView mProductImagesRv;
    @BindView(R.id.otherImagesRecyclerView)
    RecyclerView mOtherImagesRv;
    @BindView(R.id.productName)
    TextView mProductName;
    @BindView(R.id.productBrand)
    TextView mProductBrand;
    @BindView(R.id.productPrice)
    TextView mProductPrice;
    @BindView(R.id.productPreviousPrice)
    TextView mProductPreviousPrice;
    @BindView(R.id.product_details_sizes_container)
    ViewGroup mSizesContainer;
    @BindView(R.id.product_details_size_list)
    TagFlowLayout mSizesFlowLayout;
    @BindView(R.id.product_details_personalisation_layout)
    PersonalisationLayout mPersonalisationLayout;
    @BindView(R.id.product_details_shipping_desc_container)
    LinearLayout mShippingContainer;
    @BindView(R.id.product_details_shipping_desc_webview)
    WebView mShippingDescText;
    @BindView(R.id.product_description_text)
    WebView mProductDescriptionText;
    @BindView(R.id.product_about_pricing_text)
    WebView mProductAboutPricing;
    @BindView(R.id.product_about)
    WebView mProductAboutText;
    @BindView(R.id.product_details_return_policy_text)
    WebView mReturnPolicyText;
    @BindView(R.id.product_details_shared_image)
    ImageView mProductSharedImage;
    @BindView(R.id.product_details_coordinator)
    CoordinatorLayout mProductCoordinatorLayout;
    @BindView(R.id.bottom_card)
    LinearLayout mProductDetailBottomCard;
    @BindView(R.id.product_details_name_price_container)
    LinearLayout mProductPriceCategory;
    @BindView(R.id.about_pricing_container)
    LinearLayout mProductPricingContainer;
    @BindView(R.id.product_about_container)
    LinearLayout mProductAboutContainer;
    @BindView(R.id.product_details_return_policy_container)
    LinearLayout mReturnPolicyContainer;
    @BindView(R.id.partial_item_details_ourpay_panel_holder)
    LinearLayout mOurpayHolder;
    @BindView(R.id.controller_sale_item_detail_scrollview)
    NestedScrollView mProductDetailScrollView;
    @BindView(R.id.product_details_add_to_basket)
    Button mAddToCartButton;
    @BindView(R.id.product_details_button_overlay)
    ImageView mAddToCartOverlay;
    @BindView(R.id.productPreviousPriceLabel)
    TextView mProductPreviousPriceLabel;
    @BindView(R.id.controller_image_frame_layout)
    RelativeLayout mProductDetailsImageLayout;
    @BindView(R.id.controller_sale_details_toolbar)
    RelativeLayout mProductDetailsToolbar;
    @BindView(R.id.controller_product_details_title_description)
    LinearLayout mProductDetailsTitleLayout;
    @BindView(R.id.toolbar_item_brand)
    TextView mToolbarItemBrandTextView;
    @BindView(R.id.toolbar_item_name)
    TextView mToolbarItemNameTextView;
    @BindView(R.id.controller_details_price_info)
    ImageButton mPriceInfoButton;
    @BindView(R.id.controller_details_old_price_info)
    ImageButton mOldPriceInfoButton;
    @BindView(R.id.product_about_old_pricing_text)
    WebView mOldProductPricing;
    @BindView(R.id.main_layout)
    LinearLayout mMainContentLayout;
    @BindView(R.id.product_details_image_animate)
    ImageView mImageViewToAnimate;
    @BindView(R.id.product_details_add_to_basket_timer)
    LinearLayout mAddToCartTimer;
    @BindView(R.id.product_details_timer)
    TextView mTimerTextView;
    @BindView(R.id.product_details_free_delivery)
    ImageView mFreeDeliveryImageView;
    @BindView(R.id.product_details_percent_off)
    TextView mProductDiscountTextView;
    @BindView(R.id.controller_product_details_button_container)
    RelativeLayout mProductDetailsButtonContainer;

    /**
     * Runs countdown ticks on the main thread so they can update views. Its callbacks are removed
     * in hideTimer and onDestroyView, so no tick runs once the timer is hidden or the view is
     * gone.
     */
    private final Handler mTimerHandler = new Handler(Looper.getMainLooper());
    /**
     * A single Runnable instance, so removeCallbacks can find and cancel whatever tick is pending.
     */
    private final Runnable mTimerTick = this::countDown;
    private ProductImagesAdapter mProductImagesAdapter;
    private ProductImagesAdapter mOtherImagesAdapter;
    /**
     * Null until the first showSaleItemDetails; addToBasket does nothing while it is null.
     */
    private GetSaleItemDetailsResponse mDetails;
    /**
     * Reset to null each time sizes are shown, and addToBasket refuses to add until it is set
     * again.
     */
    private GetSaleItemDetailsResponse.Size mSelectedSize;
    /**
     * Seconds left on the countdown; hideTimer sets it to 0 whenever the countdown is not running.
     */
    private int mTimerValue;
    /**
     * Add requests sent since the last reported order. It is logged with AddedToCartEvent and then
     * reset to 0.
     */
    private int mAttempts;
    /**
     * Time the item load was started, used to log how long the details took to show.
     */
    private long mLoadStart;

    /**
     * The item with this id, titled by its name until it loads; source is where it was chosen
     * (ActionTracker.ViewSource).
     */
    public static SaleItemDetailsController newInstance(String itemId, String title, String source) {
        Bundle args = new Bundle();
        args.putString(KEY_ITEM_ID, itemId);
        args.putString(KEY_TITLE, title);
        args.putString(KEY_SOURCE, source);
        return new SaleItemDetailsController(args);
    }

    public SaleItemDetailsController(Bundle args) {
        super(args);
    }

    @NonNull
    @Override
    protected View onCreateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        View view = inflater.inflate(R.layout.controller_sale_item_details, container, false);
        getActivityComponent().inject(this);
        mPresenter.onAttach(this);
        // The item id is stored in the presenter here, before any view setup, and setupViews reads
        // it back through getSaleItemId.
        mPresenter.saveString(getArgs().getString(KEY_ITEM_ID));
        return view;
    }

    @Override
    protected void onViewCreated(@NonNull View view) {
        super.onViewCreated(view);
        setupViews(view);
    }

    @Override
    protected void setupViews(View view) {
        mToolbarItemNameTextView.setText(getArgs().getString(KEY_TITLE));
        // Taps on the large images do nothing. Taps on a thumbnail scroll the large list to the
        // same position, which works because both adapters get the same image list.
        mProductImagesAdapter = new ProductImagesAdapter(R.layout.viewholder_product_image, position -> {
        });
        mOtherImagesAdapter = new ProductImagesAdapter(R.layout.viewholder_product_thumbnail,
                position -> mProductImagesRv.scrollToPosition(position));
        mProductImagesRv.setLayoutManager(new LinearLayoutManager(view.getContext(), LinearLayoutManager.HORIZONTAL, false));
        mProductImagesRv.setAdapter(mProductImagesAdapter);
        mOtherImagesRv.setLayoutManager(new LinearLayoutManager(view.getContext(), LinearLayoutManager.HORIZONTAL, false));
        mOtherImagesRv.setAdapter(mOtherImagesAdapter);
        // These four HTML texts come from string resources, so they are loaded once here and not
        // with each item.
        mShippingDescText.loadData(getString(R.string.product_shipping_html), "text/html", "UTF-8");
        mReturnPolicyText.loadData(getString(R.string.product_return_policy_html), "text/html", "UTF-8");
        mProductAboutPricing.loadData(getString(R.string.product_about_pricing_html), "text/html", "UTF-8");
        mOldProductPricing.loadData(getString(R.string.product_about_old_pricing_html), "text/html", "UTF-8");
        // Each info button shows or hides its explanation on every tap.
        mPriceInfoButton.setOnClickListener(v -> toggle(mProductPricingContainer));
        mOldPriceInfoButton.setOnClickListener(v -> toggle(mOldProductPricing));
        // The page starts with the button shown and no countdown pending.
        hideTimer();
        // The load start is recorded just before the request, so the MILLISECONDS logged in
        // showSaleItemDetails covers the whole wait.
        mLoadStart = System.currentTimeMillis();
        // Called with a null size and the id saved in onCreateView.
        mPresenter.selectSizeAndAddToBasket(null, mPresenter.getSaleItemId());
    }

    @Override
    protected void onDestroyView(@NonNull View view) {
        // Pending ticks are cancelled before the presenter is detached, so none runs against a
        // destroyed view.
        mTimerHandler.removeCallbacks(mTimerTick);
        mPresenter.onDetach();
        super.onDestroyView(view);
    }

    private static void toggle(View view) {
        // A visible view becomes gone; a gone or invisible one becomes visible.
        view.setVisibility(view.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    @Override
    public void showSaleItemDetails(GetSaleItemDetailsResponse details) {
        // Kept for addToBasket, which reads the personalisation label, and for showCurrentOrder,
        // which logs the item.
        mDetails = details;
        GetSaleItemDetailsResponse.Details item = details.getDetails();
        // The amount arrives as a string. It is parsed here for the comparison with rrp and for
        // logging, while the unparsed string is what the price label shows.
        double price = Double.parseDouble(details.getPrice().getAmount());
        mProductName.setText(item.getName());
        mToolbarItemNameTextView.setText(item.getName());
        mProductBrand.setText(item.getBrand());
        mToolbarItemBrandTextView.setText(item.getBrand());
        mProductPrice.setText(getResources().getString(R.string.price, details.getPrice().getAmount()));
        // The item counts as reduced only when rrp is strictly above the price. Only then are the
        // previous price, its label, the percentage and its info button shown.
        boolean reduced = item.getRrp() > price;
        mProductPreviousPrice.setText(getResources().getString(R.string.price, CurrencyUtil.format(String.valueOf(item.getRrp()))));
        // Percent off is round(100 × (1 − price / rrp)). For example, a price of 30 and an rrp of
        // 40 give 1 − 0.75 = 0.25, shown as 25.
        mProductDiscountTextView.setText(getResources().getString(R.string.percent_off, Math.round(100 * (1 - price / item.getRrp()))));
        for (View view : new View[] {mProductPreviousPrice, mProductPreviousPriceLabel, mProductDiscountTextView, mOldPriceInfoButton}) {
            view.setVisibility(reduced ? View.VISIBLE : View.GONE);
        }
        mFreeDeliveryImageView.setVisibility(item.isFreeDelivery() ? View.VISIBLE : View.GONE);
        mProductDescriptionText.loadDataWithBaseURL(null, item.getDescription(), "text/html", "UTF-8", null);
        mProductImagesAdapter.setImages(item.getImages());
        mOtherImagesAdapter.setImages(item.getImages());
        // The thumbnail strip appears only when there is more than one image to switch between.
        mOtherImagesRv.setVisibility(item.getImages().size() > 1 ? View.VISIBLE : View.GONE);
        showSizes(item);
        GetSaleItemDetailsResponse.Personalisation personalisation = item.getPersonalisation();
        // The personalisation field is shown only when the item has personalisation. addToBasket
        // checks this visibility to decide whether text is required and sent.
        mPersonalisationLayout.setVisibility(personalisation == null ? View.GONE : View.VISIBLE);
        if (personalisation != null) {
            mPersonalisationLayout.setPersonalisation(personalisation.getLabel(), personalisation.getMaxLength());
        }

        // Logs the item view with the milliseconds since mLoadStart, as a double.
        HashMap<String, Object> params = new HashMap<>();
        params.put("ITEM_ID", item.getId());
        params.put("ITEM_NAME", item.getName());
        params.put("PRICE", price);
        params.put("COUNTRY_ID", Settings.getSettings().countryId);
        params.put("MILLISECONDS", (double) (System.currentTimeMillis() - mLoadStart));
        DataCollector.logEvent(Events.CVItemDetails, params);

        // Runs only after the page is filled, so whatever the presenter triggers finds the views
        // set up.
        mPresenter.handleSaleItemDetails(details);
        mPresenter.loadSaleItemDetails(item.getSaleId());
    }

    /**
     * A button a size; sizes out of stock can't be chosen, a single size is chosen already.
     */
    private void showSizes(GetSaleItemDetailsResponse.Details item) {
        // Old buttons and the old selection are cleared first, so reloaded details never keep a
        // size from the previous ones.
        mSizesFlowLayout.removeAllViews();
        mSelectedSize = null;
        LayoutInflater inflater = LayoutInflater.from(mSizesFlowLayout.getContext());
        for (GetSaleItemDetailsResponse.Size size : item.getSizes()) {
            TextView sizeView = (TextView) inflater.inflate(R.layout.viewholder_size, mSizesFlowLayout, false);
            sizeView.setText(size.getName());
            // A size with no stock is disabled, so a tap on it does not reach selectSize.
            sizeView.setEnabled(size.getStock() > 0);
            sizeView.setOnClickListener(v -> selectSize(size, v));
            mSizesFlowLayout.addView(sizeView);
            // When the item has exactly one size and it is in stock, that size is selected at
            // once, so the user can add without tapping it. A single size out of stock stays
            // unselected.
            if (item.getSizes().size() == 1 && size.getStock() > 0) {
                selectSize(size, sizeView);
            }
        }
        // The whole size section is hidden when the item has no sizes.
        mSizesContainer.setVisibility(item.getSizes().isEmpty() ? View.GONE : View.VISIBLE);
    }

    private void selectSize(GetSaleItemDetailsResponse.Size size, View sizeView) {
        // Records the size, then marks only the tapped button as selected, so exactly one size
        // shows as chosen.
        mSelectedSize = size;
        for (int i = 0; i < mSizesFlowLayout.getChildCount(); i++) {
            mSizesFlowLayout.getChildAt(i).setSelected(mSizesFlowLayout.getChildAt(i) == sizeView);
        }
    }

    /**
     * What Ourpay offers: the price in instalments, or the amounts it is for when the price is
     * outside them.
     */
    @Override
    public void showSaleItemDetailsWithOurpay(GetSaleItemDetailsResponse details, Ourpay ourpay) {
        // The panel is rebuilt from scratch on every call, so earlier text never stays behind.
        mOurpayHolder.removeAllViews();
        String text = null;
        // With instalments available, each instalment is the amount divided by the maximum number
        // of instalments. For example, 100 over 4 gives 25.
        if (ourpay.isAvailable() && ourpay.getMaxInstalments() > 0) {
            text = getResources().getString(R.string.ourpay_instalments, ourpay.getTitle(), ourpay.getMaxInstalments(),
                    ourpay.getLabel(), CurrencyUtil.format(String.valueOf(ourpay.getAmount() / ourpay.getMaxInstalments())));
        } else if ((ourpay.getState() & OurpayState.ERROR) != 0) {
            text = getResources().getString(R.string.ourpay_out_of_range, ourpay.getTitle(),
                    CurrencyUtil.format(String.valueOf(ourpay.getMinAmount())), CurrencyUtil.format(String.valueOf(ourpay.getMaxAmount())));
        }
        if (text != null) {
            TextView textView = new TextView(mOurpayHolder.getContext());
            textView.setText(text);
            mOurpayHolder.addView(textView);
        }
        mOurpayHolder.setVisibility(text == null ? View.GONE : View.VISIBLE);
    }

    @Override
    public void setLoading(boolean bool) {
        // True shows the progress indicator, false hides it.
        if (bool) {
            showProgress();
        } else {
            hideProgress();
        }
    }

    /**
     * The sale's page could not load: its part goes.
     */
    @Override
    public void showError(String errorMessage) {
        // The sale text container is hidden. A null message hides it without showing anything
        // else.
        mProductAboutContainer.setVisibility(View.GONE);
        if (errorMessage != null) {
            showErrorMessage(errorMessage);
        }
    }

    @Override
    public void showSaleDescription(String html) {
        // The container is shown again, since an earlier showError may have hidden it.
        mProductAboutContainer.setVisibility(View.VISIBLE);
        mProductAboutText.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
    }

    /**
     * The item is in the basket: the button counts down a few seconds, the tabs show the basket.
     */
    @Override
    public void showAddToCartTimer() {
        mAddToCartButton.setVisibility(View.GONE);
        mAddToCartTimer.setVisibility(View.VISIBLE);
        // Starts at 6 because countDown decrements first. The first call shows 5, each tick a
        // second later shows one less (4, 3, 2, 1), and the tick that reaches 0 hides the timer,
        // so the countdown lasts five seconds.
        mTimerValue = TIMER_SECONDS + 1;
        countDown();
        // Asks the activity to refresh its navigation once the item is in the basket.
        mActivity.refreshNavigation();
    }

    private void countDown() {
        mTimerValue--;
        // At 0 or below the countdown ends: the button comes back and no further tick is posted.
        if (mTimerValue <= 0) {
            hideTimer();
            return;
        }
        mTimerTextView.setText(getResources().getString(R.string.added_to_basket_timer, mTimerValue));
        // Posts the same Runnable again one second later, so there is only ever one pending tick
        // to cancel.
        mTimerHandler.postDelayed(mTimerTick, 1000);
    }

    @Override
    public void hideTimer() {
        // Removing the pending tick stops the countdown wherever it is. The 0 it leaves is what
        // getTimerValue reports when nothing is running.
        mTimerHandler.removeCallbacks(mTimerTick);
        mTimerValue = 0;
        mAddToCartTimer.setVisibility(View.GONE);
        mAddToCartButton.setVisibility(View.VISIBLE);
    }

    /**
     * The seconds the add-to-basket timer has left (0: it is not running).
     */
    @Override
    public int getTimerValue() {
        return mTimerValue;
    }

    @Override
    public void showCurrentOrder(Value order) {
        // Reads mDetails, which is set in showSaleItemDetails. Logs the add with the view source
        // and the number of attempts, then resets the attempt count for the next add.
        GetSaleItemDetailsResponse.Details item = mDetails.getDetails();
        HashMap<String, Object> params = new HashMap<>();
        params.put("SOURCE", getArgs().getString(KEY_SOURCE));
        params.put("ATTEMPTS", mAttempts);
        params.put("ITEM_ID", item.getId());
        params.put("ITEM_NAME", item.getName());
        params.put("PRICE", Double.parseDouble(mDetails.getPrice().getAmount()));
        params.put("COUNTRY_ID", Settings.getSettings().countryId);
        DataCollector.logEvent(Events.AddedToCartEvent, params);
        mAttempts = 0;
    }

    /**
     * Puts one piece of the chosen size in the basket, asking first for the sign-in, a size and
     * the text of an item made to order where they are missing.
     */
    @OnClick({R.id.product_details_add_to_basket, R.id.product_details_add_to_basket_timer})
    void addToBasket() {
        // Bound to both the button and the countdown view, so a tap during the countdown sends
        // another add. The checks run in order: details loaded, add allowed (otherwise the login
        // screen opens), size chosen, personalisation written when shown. The first failing check
        // ends the call without a request.
        if (mDetails == null) {
            return;
        }
        if (!mPresenter.isAddToCartEnabled()) {
            mActivity.showLoginScreen();
            return;
        }
        if (mSelectedSize == null) {
            showErrorMessage(getString(R.string.choose_size));
            return;
        }
        // Personalisation is required only when its field is visible, that is, when the loaded
        // item has one.
        boolean personalised = mPersonalisationLayout.getVisibility() == View.VISIBLE;
        if (personalised && mPersonalisationLayout.getText().isEmpty()) {
            showErrorMessage(getResources().getString(R.string.write_personalisation, mDetails.getDetails().getPersonalisation().getLabel()));
            return;
        }
        // Counted only once every check has passed, so refused taps are not attempts.
        mAttempts++;
        // Always one piece, identified by the chosen size's inventory id.
        AddToCartRequest request = new AddToCartRequest(mSelectedSize.getInventoryId(), 1);
        // Text is sent only for a personalised item and is null otherwise.
        request.personalisation = personalised ? mPersonalisationLayout.getText() : null;
        mPresenter.addToCart(request);
    }

    @OnClick(R.id.arrow_left)
    void dismissArrowDown() {
        // Both the arrow and the toolbar back view pop only this controller.
        getRouter().popController(this);
    }

    @OnClick(R.id.toolbar_left_view)
    void backPress() {
        getRouter().popController(this);
    }
}
