/*
 * Renders a checkout button that is either tapped or, with animation on, unlocked by sliding a
 * card thumb across its width. Touch events pass through onInterceptTouchEvent and onTouchEvent
 * into a ViewDragHelper whose DragCallback clamps the thumb, records its position and requests
 * layout, so onLayout moves the thumb and fades the logo. When a drag or settle ends with the
 * thumb at the far right, the state becomes UNLOCKED and onUnlocked runs performCheckout, which
 * notifies the listener if one is set, then starts a LockTimer that slides the thumb back.
 * EventBus events received while attached show, hide or disable the button.
 */
package com.pelvinex.checkout.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.CountDownTimer;
import android.support.v4.view.MotionEventCompat;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.ViewDragHelper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.pelvinex.checkout.R;
import com.pelvinex.internal.AnalyticsTracker;
import com.pelvinex.internal.BusEvent;
import com.pelvinex.internal.CardArtHelper;
import com.pelvinex.internal.CheckoutUtils;
import com.pelvinex.internal.ConfigManager;
import com.pelvinex.internal.EventBus;
import com.pelvinex.internal.EventListener;
import com.pelvinex.internal.FingerprintManager;
import com.pelvinex.internal.VisaCheckoutCore;

/**
 * Defines a "Checkout with Visa Button" (CWV Button)
 */
public class VisaCheckoutButton extends RelativeLayout implements
        View.OnClickListener, EventListener {
    private static final String TAG = VisaCheckoutButton.class.getSimpleName();
    /**
     * Fraction of the drag range a thumb released with zero or leftward velocity must pass to
     * settle at the unlocked end; with a range of 200 px, a release at 160 px (offset 0.8)
     * unlocks, while one at 140 px (offset 0.7) returns to the start.
     */
    private static final float ANCHOR_POSITION = 0.75f;
    private ButtonType mButtonType = ButtonType.DEFAULT;
    /**
     * Changed only in DragCallback.onViewDragStateChanged, when a drag or settle ends exactly at
     * one end of the range.
     */
    private ButtonState mButtonState = ButtonState.LOCKED;
    private View mExoCardThumb;
    private ImageView mExoCardArt;
    private ImageView mExoLogo;
    private ImageView mImgCoBranding;
    private View mImgSeparator;
    private View mExoBackground;
    /**
     * Keeps the impression analytics to at most one send per button instance, even if event 40
     * arrives repeatedly.
     */
    private boolean isImpressionSent = false;

    private CheckoutWithVisaListener mCheckoutListener;
    private VisaButtonParams mParams;
    private LockTimer mLockButtonTimer;
    private final ViewDragHelper mDragHelper;
    /**
     * Pixel distance the thumb can travel, recomputed in every onLayout as the measured button
     * width minus the thumb width.
     */
    private int mCardThumbDragRange;
    /**
     * Thumb left edge as a fraction of the drag range, written by DragCallback and compared with
     * ANCHOR_POSITION on release.
     */
    private float mCardThumbDragOffset;
    /**
     * Coordinates of the down event, compared on the up event to tell a tap from a drag.
     */
    private float mCardThumbInitialMotionX;
    private float mCardThumbInitialMotionY;
    /**
     * Thumb left edge in pixels, written by DragCallback; onLayout places the thumb and its
     * trailing background from it, with 0 meaning locked and the drag range meaning unlocked.
     */
    private int mCardThumbPosition;
    private View viewCardArtMock;
    /**
     * Set from CardArtHelper after each card art load; selects the impression labels and the
     * card-art analytics dimension at checkout.
     */
    private boolean isCardArtExists;

    public VisaCheckoutButton(Context context) {
        this(context, null);
    }

    public VisaCheckoutButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The layout is inflated before the drag helper is built because the helper attaches to a
     * child of that layout; the other child views are looked up in onFinishInflate.
     */
    public VisaCheckoutButton(Context context, AttributeSet attrs,
            int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.vco_express_checkout_button, this, true);
        this.mParams = new VisaButtonParams(getContext(), attrs);
        ViewGroup dl = (ViewGroup) findViewById(R.id.com_pelvinex_checkout_exo_button_layout);
        // Sensitivity 1.0 keeps the helper's default touch slop; DragCallback.tryCaptureView
        // limits capture to the card thumb.
        mDragHelper = ViewDragHelper.create(dl, 1.0f, new DragCallback());
        setContentDescription(getContext().getResources().getString(
                R.string.vco_common_btn_visaCheckout));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Bus events reach handleEvent only between attach and detach.
        EventBus.getInstance().addListener(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.getInstance().removeListener(this);
        // Stops a pending timer so it does not call relock after the view is gone.
        cancelLockTimer();
        VisaCheckoutCore.getInstance().onButtonDetached();
    }

    /**
     * Sets the width of the button in density-independent pixels (dp).
     * @param width is the width of the button in dp
     */
    public void setButtonWidth(int width) {
        // Only the stored width changes; it is applied the next time onMeasure runs.
        this.mParams.setButtonWidthDp(getContext(), width);
    }

    /**
     * Sets the height of the button in density-independent pixels (dp).
     * @param height is the height of the button in dp
     */
    public void setButtonHeight(int height) {
        this.mParams.setButtonHeightDp(getContext(), height);
    }

    /**
     * Sets whether the card art should be animated on the CWV Button.
     *
     *@param animation If set to true the card art present on the animated button will slide towards
     * which the user swipes his finger to initiate the checkout. If set to false, the button
     * will have a fixed position.
     */
    public void setAnimation(boolean animation) {
        this.mParams.setAnimation(animation);
    }

    /**
     * Called when the thumb reaches the unlocked position
     */
    private void onUnlocked() {
        new StringBuilder().append(TAG).append(": onButtonUnlocked").append(mButtonType).append("   ")
                .append(VisaCheckoutCore.getInstance().isInitialized());
        performCheckout();
        // Started after performCheckout, so the cancel inside performCheckout affects only an
        // earlier timer; the thumb slides back 2000 ms after unlocking.
        startLockTimer(2000);
    }

    /**
     * Any running timer is cancelled, then reused if its duration matches or replaced otherwise,
     * so at most one timer is pending; when it finishes it calls relock.
     */
    private void startLockTimer(long l) {
        if (mLockButtonTimer != null) {
            mLockButtonTimer.cancel();
        }
        if (mLockButtonTimer == null || mLockButtonTimer.duration != l) {
            mLockButtonTimer = new LockTimer(l);
        }
        mLockButtonTimer.start();
    }

    /**
     * Records the checkout analytics and notifies the checkout listener
     */
    private void performCheckout() {
        if (this.mCheckoutListener != null) {
            if (VisaCheckoutCore.getInstance().isInitialized()) {
                cancelLockTimer();
                ConfigManager.getInstance().setViewType("EXO");
                if (isCardArtExists) {
                    AnalyticsTracker.setDimension(59, "Yes");
                }
            }

            AnalyticsTracker.setDimension(
                    74,
                    String.valueOf(FingerprintManager.getInstance()
                            .isSupported()));
            AnalyticsTracker.getInstance().trackButtonClick("VXO");
            this.mCheckoutListener.onCheckout();
        }
    }

    private void cancelLockTimer() {
        if (mLockButtonTimer != null) {
            mLockButtonTimer.cancel();
        }
    }

    /**
     * slideThumb(0) only starts the animation; mButtonState becomes LOCKED later, in
     * onViewDragStateChanged, once the settle finishes at position 0.
     */
    private void relock() {
        if (mButtonState != ButtonState.LOCKED) {
            slideThumb(0);
        }
    }

    /**
     * Hides the button when the merchant is pending (VisaCheckoutCore.setPending: an inactive or
     * unknown merchant), otherwise shows it disabled and without a listener
     */
    private void applyVisibility(boolean pending) {
        if (!pending) {
            setVisibility(VISIBLE);
            // With the listener cleared, performCheckout returns without acting for this view.
            setCheckoutListener(null);
            setEnabled(false);
        } else {
            setVisibility(INVISIBLE);
        }
    }

    /**
     * Sets the listener notified when the checkout starts
     * @param listener is  CheckoutWithVisaListener callback for listening check out events. 
     * The SDK supports one CheckoutWithVisaListener per view.
     */
    public void setCheckoutListener(CheckoutWithVisaListener listener) {
        this.mCheckoutListener = listener;
    }

    /**
     * Disables the button; enabling has no effect
     * @param enabled is set to false to disable the button
     */
    @Override
    public void setEnabled(boolean enabled) {
        // Only the disabling branch acts: it resets the type, slides the thumb back, swaps in the
        // disabled drawables and drops the background click listener.
        if (!enabled) {
            super.setEnabled(enabled);
            mButtonType = ButtonType.DEFAULT;
            relock();
            updateStyle();
            setListeners(mButtonType);
            mExoLogo.setEnabled(false);
        }
    }

    /**
     * The enabled path picks its images from the configured color; the disabled path uses fixed
     * drawables whatever the color.
     */
    private void updateStyle() {
        if (isEnabled()) {
            setColorStyle(mParams.getButtonColor());
        } else {
            this.mExoCardArt
                    .setImageResource(R.drawable.com_pelvinex_checkout_button_backround_left_disabled);
            this.mExoBackground
                    .setBackgroundResource(R.drawable.com_pelvinex_checkout_button_backround_right_disabled);
        }
    }

    /**
     * The background gets clicks only for ANIMATED; the logo and thumb always route clicks to
     * onClick.
     */
    private void setListeners(ButtonType mButtonType) {
        if (mButtonType.equals(ButtonType.ANIMATED)) {
            this.mExoBackground.setOnClickListener(this);
        } else {
            this.mExoBackground.setOnClickListener(null);
        }
        this.mExoLogo.setOnClickListener(this);
        this.mExoCardThumb.setOnClickListener(this);
    }

    /**
     * Sets the color of the button <br>
     * Accepts one of two values <br>
     * "STANDARD" or "NEUTRAL" <br>
     *
     * @param type is the color of the button
     */
    public void setColorStyle(String type) {
        // The logo is chosen first; any string other than the two named ones gets the neutral logo
        // and leaves the background unchanged.
        setVisaLogoImage(type);
        setCoBrandingImage(type);
        if (type.equals("STANDARD")) {
            this.mExoBackground.setBackgroundResource(R.drawable.com_pelvinex_checkout_exo_bluebar);
        } else if (type.equals("NEUTRAL")) {
            this.mExoBackground.setBackgroundResource(R.drawable.com_pelvinex_checkout_exo_graybar);
        }
    }

    /**
     * Without co-branding, STANDARD picks the regular logo and any other value the neutral one;
     * with co-branding, only a 34 dp height with width up to 154 dp, or a 47 dp height with width
     * up to 213 dp, narrows the logo to 50 dp and picks an icon.
     */
    private void setVisaLogoImage(String type) {
        int image = 0;
        if (isCoBranded()) {
            if ((mParams.getButtonHeightDp() == 34 && (mParams
                    .getButtonWidthDp() <= 154))
                    || (mParams.getButtonHeightDp() == 47 && (mParams
                            .getButtonWidthDp() <= 213))) {
                int px = CheckoutUtils.dpToPxRounded(getContext(), 50f);
                RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                        px, LayoutParams.MATCH_PARENT);
                this.mExoLogo.setLayoutParams(lp);
                image = (type.equals("STANDARD")) ? R.drawable.vco_white_icon
                        : R.drawable.vco_blue_icon;
            }
        } else {
            image = (type.equals("STANDARD")) ? R.drawable.com_pelvinex_checkout_button_logo
                    : R.drawable.com_pelvinex_checkout_button_logo_neutral;
        }

        this.mExoLogo.setImageResource(image);
    }

    private void setCoBrandingImage(String type) {
        // GONE removes the co-branding image and separator from layout, not just from sight.
        if (!isCoBranded()) {
            this.mImgCoBranding.setVisibility(View.GONE);
            this.mImgSeparator.setVisibility(View.GONE);
        } else {
            this.mImgCoBranding.setVisibility(View.VISIBLE);
            this.mImgSeparator.setVisibility(View.VISIBLE);
            String walletName = getWalletName();
            int iResourceId = 0;
            if (type.equals("STANDARD") && walletName.equals("Android_Pay")) {
                iResourceId = R.drawable.vco_android_pay_vertical_icon;
            }
            if (type.equals("NEUTRAL") && walletName.equals("Samsung_pay")) {
                iResourceId = R.drawable.vco_android_pay_vertical_icon;
            }
            this.mImgCoBranding.setImageResource(iResourceId);
        }
    }

    private String getWalletName() {
        return "Android_Pay";
    }

    private boolean isCoBranded() {
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        boolean handled = true;
        // Without animation, performCheckout runs on the up event of an enabled button, and the
        // event is consumed.
        if (!mParams.isAnimation()) {
            if (isEnabled()
                    && MotionEventCompat.getActionMasked(ev) == MotionEvent.ACTION_UP) {
                performCheckout();
            }
        } else if (!isEnabled()) {
            handled = false;
        } else {
            // Every event goes to the drag helper first, so it can capture, drag and release the
            // thumb.
            this.mDragHelper.processTouchEvent(ev);
            int action = ev.getAction();
            float x = ev.getX();
            float y = ev.getY();
            boolean thumbUnder = this.mDragHelper.isViewUnder(this.mExoCardThumb, (int) x,
                    (int) y);
            // The masked codes 0, 1 and 2 are ACTION_DOWN, ACTION_UP and ACTION_MOVE.
            switch (action & 0xFF) {
            case 0:
                this.mCardThumbInitialMotionX = x;
                this.mCardThumbInitialMotionY = y;
                break;
            case 1:
                // With a touch slop of 8 px, a move of 5 px right and 4 px down gives 25 + 16 =
                // 41, under 64, so it counts as a tap.
                float dx = x - this.mCardThumbInitialMotionX;
                float dy = y - this.mCardThumbInitialMotionY;
                int touchSlop = this.mDragHelper.getTouchSlop();
                // A tap on the thumb (movement within the touch slop) unlocks the button
                if ((dx * dx + dy * dy < touchSlop * touchSlop) && (thumbUnder)) {
                    slideToUnlock();
                }
                break;
            case 2:
                // Keeps a scrolling parent from taking over the horizontal drag; move events are
                // always consumed.
                getParent().requestDisallowInterceptTouchEvent(true);
                return handled;
            }
            // Down, up and other actions are consumed only when they land on the thumb.
            handled = thumbUnder;
        }
        return handled;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Interception happens only for an enabled, animated button.
        boolean handled = false;
        if (!isEnabled())
            handled = false;
        else if (!mParams.isAnimation())
            handled = false;
        else {
            int action = MotionEventCompat.getActionMasked(ev);
            if ((action == MotionEvent.ACTION_CANCEL)
                    || (action == MotionEvent.ACTION_UP)) {
                // Up and cancel end any drag in progress and are never intercepted.
                this.mDragHelper.cancel();
                handled = false;
            } else {
                boolean thumbUnder = false;
                float x = ev.getX();
                float y = ev.getY();
                switch (action) {
                case MotionEvent.ACTION_DOWN:
                    this.mCardThumbInitialMotionX = x;
                    this.mCardThumbInitialMotionY = y;
                    thumbUnder = this.mDragHelper.isViewUnder(this.mExoCardThumb, (int) x,
                            (int) y);
                    break;
                case MotionEvent.ACTION_POINTER_UP:
                case MotionEvent.ACTION_MOVE:
                default:
                    handled = false;
                }
                // A down on the thumb is intercepted at once so the gesture reaches onTouchEvent;
                // other actions are intercepted when the drag helper decides a drag has begun.
                if ((this.mDragHelper.shouldInterceptTouchEvent(ev)) || (thumbUnder))
                    handled = true;
            }
        }

        return handled;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        try {
            int w = 0;
            // With an unspecified width there is nothing to fit, so the default measurement is
            // used.
            if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) {
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            } else {
                w = MeasureSpec.getSize(widthMeasureSpec);
                int pxWidth = (int) CheckoutUtils.dpToPx(getContext(),
                        this.mParams.getButtonWidthDp());
                // A width of -1 means none was set; when unset or wider than the space, the stored
                // width is replaced, so the change lasts. At density 2, a 300 dp button (600 px)
                // given 500 px becomes 250 dp and is measured exactly 500 px wide.
                if ((this.mParams.getButtonWidthDp() == -1) || (pxWidth > w)) {
                    this.mParams.setButtonWidthDp(getContext(),
                            (int) CheckoutUtils.pxToDp(getContext(), w));
                    int wPx = (int) CheckoutUtils.dpToPx(getContext(),
                            this.mParams.getButtonWidthDp());
                    int hPx = (int) CheckoutUtils.dpToPx(getContext(),
                            this.mParams.getButtonHeightDp());
                    super.onMeasure(
                            MeasureSpec.makeMeasureSpec(wPx,
                                    MeasureSpec.EXACTLY), MeasureSpec
                                    .makeMeasureSpec(hPx, MeasureSpec.EXACTLY));
                } else {
                    int hPx = (int) CheckoutUtils.dpToPx(getContext(),
                            this.mParams.getButtonHeightDp());
                    super.onMeasure(
                            MeasureSpec.makeMeasureSpec(pxWidth,
                                    MeasureSpec.EXACTLY), MeasureSpec
                                    .makeMeasureSpec(hPx, MeasureSpec.EXACTLY));
                }
            }
        } catch (Exception e) {
            // If anything above throws, the default measurement is used with the original specs.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // The thumb can only be placed after measuring, so the range is refreshed on every layout.
        this.mCardThumbDragRange = (getMeasuredWidth() - this.mExoCardThumb
                .getMeasuredWidth());
        this.mExoCardThumb.layout(this.mCardThumbPosition, 0,
                this.mCardThumbPosition + this.mExoCardThumb.getMeasuredWidth(),
                this.mExoCardThumb.getMeasuredHeight());

        // The background is laid out just left of the thumb and as wide as the drag range, so it
        // trails the thumb as it moves.
        findViewById(R.id.com_pelvinex_checkout_exo_rl).layout(
                this.mCardThumbPosition - this.mCardThumbDragRange, 0,
                this.mCardThumbPosition,
                this.mExoCardThumb.getMeasuredHeight());
        // Logo alpha falls linearly from 1 when locked to 0 when unlocked; a range of 200 px at
        // position 50 gives 0.75.
        float alpha = (float) (1.0D - (double) this.mCardThumbPosition / this.mCardThumbDragRange);
        this.mExoLogo.setAlpha(alpha);
        if (isCoBranded()) {
            this.mImgSeparator.setAlpha(alpha);
            this.mImgCoBranding.setAlpha(alpha);
        }
    }

    @Override
    public void computeScroll() {
        // Advances the settle animation started by smoothSlideViewTo or settleCapturedViewAt one
        // frame at a time; each step reaches onViewPositionChanged.
        if (this.mDragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    /**
     * Hides the button when the SDK check fails, otherwise draws it
     */
    @Override
    protected void onDraw(Canvas canvas) {
        // In edit mode the SDK check is skipped so layout previews still draw.
        if (!isInEditMode()
                && !VisaCheckoutCore.getInstance().checkMinSdk(getContext())) {
            setVisibility(GONE);
        } else
            super.onDraw(canvas);
    }

    /**
     * Binds the button's interaction state and layout after it is inflated
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        this.mExoCardThumb = findViewById(R.id.com_pelvinex_checkout_exo_card_thumb);
        this.mExoCardArt = ((ImageView) findViewById(R.id.com_pelvinex_checkout_exo_card_art));
        this.mExoLogo = ((ImageView) findViewById(R.id.com_pelvinex_checkout_exo_logo));
        this.mImgCoBranding = ((ImageView) findViewById(R.id.vco_img_co_branding));
        this.mImgSeparator = findViewById(R.id.vco_logo_separator);
        this.mExoBackground = findViewById(R.id.com_pelvinex_checkout_exo_bg);
        this.viewCardArtMock = findViewById(R.id.vco_card_art_mock);
        // The lookups above must come first, since setListeners, sizeCardArt, updateStyle and
        // loadCardArt use those views; loadCardArt also sets isCardArtExists.
        setListeners(this.mButtonType);
        sizeCardArt();
        updateStyle();
        loadCardArt();
    }

    private void slideToUnlock() {
        if (mButtonState != ButtonState.UNLOCKED) {
            slideThumb(1);
        }
    }

    /**
     * f is a fraction of the drag range, 0 for the locked end and 1 for the unlocked end; the
     * result is true only when an animation was started.
     */
    private boolean slideThumb(float f) {
        boolean moved;
        int left = (int) (getPaddingLeft() + f * this.mCardThumbDragRange);
        if (this.mDragHelper.smoothSlideViewTo(this.mExoCardThumb, left,
                this.mExoCardThumb.getTop())) {
            ViewCompat.postInvalidateOnAnimation(this);
            moved = true;
        } else
            moved = false;

        return moved;
    }

    private void showButton() {
        setVisibility(VISIBLE);
        setClickable(true);
    }

    private void sizeCardArt() {
        int px = (int) CheckoutUtils.dpToPx(getContext(),
                this.mParams.getCardThumbWidth());
        ViewGroup.LayoutParams paramsParent = this.mExoCardArt
                .getLayoutParams();
        paramsParent.width = px;
        this.mExoCardArt.setLayoutParams(paramsParent);
        RelativeLayout.LayoutParams paramsMock = new RelativeLayout.LayoutParams(
                (px + 10), LayoutParams.MATCH_PARENT);
        this.viewCardArtMock.setLayoutParams(paramsMock);
        this.viewCardArtMock.setVisibility(View.INVISIBLE);
    }

    private void loadCardArt() {
        Drawable drawable = CardArtHelper.loadCardArt(getContext(),
                this.mParams.getButtonColor());
        // Read right after the load, so it describes the drawable just set.
        isCardArtExists = CardArtHelper.isLoadedFromCache();
        this.mExoCardArt.setImageDrawable(drawable);
    }

    public static interface CheckoutWithVisaListener {
        /**
         * A callback method invoked when the user clicks the Checkout button.
         */
        void onCheckout();
    }

    /**
     * Interval and duration are equal, so onTick does nothing and only onFinish matters, where the
     * thumb slides back.
     */
    final class LockTimer extends CountDownTimer {
        private long duration = 2000L;
        private VisaCheckoutButton owner;

        public LockTimer(long l) {
            super(l, l);
            this.owner = VisaCheckoutButton.this;
            this.duration = l;
        }

        @Override
        public final void onFinish() {
            this.owner.relock();
        }

        @Override
        public final void onTick(long l) {
        }
    }

    private enum ButtonState {
        LOCKED, UNLOCKED;
    }

    private enum ButtonType {
        DEFAULT, ANIMATED;
    }

    private final class DragCallback extends ViewDragHelper.Callback {
        /**
         * Last drag state seen: 0 idle, 1 dragging, 2 settling.
         */
        private int dragState = 0;
        private VisaCheckoutButton owner;

        private DragCallback() {
            this.owner = VisaCheckoutButton.this;
        }

        @Override
        public final void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
            if (changedView == this.owner.mExoCardThumb) {
                this.owner.mCardThumbPosition = left;
                // A left edge of 150 in a 200 px range gives an offset of 0.75; the layout request
                // makes onLayout move the thumb and background.
                this.owner.mCardThumbDragOffset = ((float) left / this.owner.mCardThumbDragRange);
                this.owner.requestLayout();
            }
        }

        @Override
        public final void onViewReleased(View releasedChild, float xvel, float yVel) {
            // A leftward release within touch slop of the unlocked end is ignored; otherwise
            // rightward velocity always settles at the end, and zero or leftward velocity does so
            // only past ANCHOR_POSITION.
            if ((releasedChild == this.owner.mExoCardThumb)
                    && (!(xvel < 0.0f) || (this.owner.mCardThumbPosition < this.owner.mCardThumbDragRange
                            - this.owner.mDragHelper.getTouchSlop()))) {
                int paddingLeft = this.owner.getPaddingLeft();
                int finalLeft;
                if ((xvel > 0.0F)
                        || ((xvel == 0.0F) && (this.owner.mCardThumbDragOffset > VisaCheckoutButton.ANCHOR_POSITION))
                        || ((xvel < 0.0F) && (this.owner.mCardThumbDragOffset > VisaCheckoutButton.ANCHOR_POSITION))) {
                    finalLeft = paddingLeft + this.owner.mCardThumbDragRange;
                } else {
                    finalLeft = paddingLeft;
                }
                this.owner.mDragHelper.settleCapturedViewAt(finalLeft, releasedChild.getTop());
                this.owner.invalidate();
            }
        }

        @Override
        public final boolean tryCaptureView(View view, int pointerId) {
            return view == this.owner.mExoCardThumb;
        }

        @Override
        public final void onViewDragStateChanged(int state) {
            super.onViewDragStateChanged(state);
            int previousState = this.dragState;
            this.dragState = state;
            // Evaluated only when the helper goes idle after dragging or settling; a thumb resting
            // between the two ends leaves the state unchanged.
            if (((previousState == 2) && (state == 0))
                    || ((previousState == 1) && (state == 0))) {
                if ((this.owner.mCardThumbPosition == 0)
                        && (this.owner.mButtonState != ButtonState.LOCKED)) {
                    this.owner.mButtonState = ButtonState.LOCKED;
                } else if ((this.owner.mCardThumbPosition == this.owner.mCardThumbDragRange)
                        && (this.owner.mButtonState != ButtonState.UNLOCKED)) {
                    this.owner.mButtonState = ButtonState.UNLOCKED;
                    this.owner.onUnlocked();
                }
            }
        }

        @Override
        public final int clampViewPositionHorizontal(View view, int left, int dx) {
            int result;
            if (view == this.owner.mExoCardThumb) {
                int leftPaddingOffset = this.owner.getPaddingLeft();
                int viewWidth = this.owner.getWidth();
                int viewWidthWithoutPadding = viewWidth
                        - this.owner.mExoCardThumb.getWidth();
                // While not unlocked the thumb stays between the left padding and the width minus
                // the thumb width; once unlocked a drag pins it at the right end, whereas relock's
                // smoothSlideViewTo is not passed through this clamp.
                if (!this.owner.mButtonState.equals(ButtonState.UNLOCKED)) {
                    result = Math.min(
                            Math.max(left, leftPaddingOffset),
                            viewWidthWithoutPadding);
                } else {
                    result = viewWidthWithoutPadding;
                }
            } else {
                result = super.clampViewPositionHorizontal(view, left, dx);
            }
            return result;
        }

        @Override
        public final int getViewHorizontalDragRange(View view) {
            int result = 0;
            if (view == this.owner.mExoCardThumb) {
                // A nonzero range lets the helper treat the thumb as horizontally draggable when
                // checking touch slop.
                result = this.owner.mCardThumbDragRange;
            } else {
                result = super.getViewHorizontalDragRange(view);
            }
            return result;
        }
    }

    /**
     * Handles the button events received from the EventBus
     */
    @Override
    public void handleEvent(BusEvent event) {
        int event_id = event.getEventId();
        switch (event_id) {
        case 40:
            // Event 40 sends one impression, labelled by card art and animation, yet shows the
            // button every time it arrives.
            if (!isImpressionSent) {
                isImpressionSent = true;
                AnalyticsTracker.setDimension(
                        74,
                        String.valueOf(FingerprintManager.getInstance()
                                .isSupported()));
                if (isCardArtExists) {
                    if (this.mParams.isAnimation()) {
                        AnalyticsTracker.getInstance().trackButtonImpression("ANIMATED_CARD_ART");
                    } else {
                        AnalyticsTracker.getInstance().trackButtonImpression("STATIC_CARD_ART");
                    }
                } else {
                    if (this.mParams.isAnimation()) {
                        AnalyticsTracker.getInstance().trackButtonImpression("ANIMATED_NO_CARD_ART");
                    } else {
                        AnalyticsTracker.getInstance().trackButtonImpression("STATIC_NO_CARD_ART");
                    }
                }
            }
            showButton();
            break;
        case 41:
        case 45:
            // Both events pass their flag on: true hides the button, false shows it disabled.
            applyVisibility(event.getBooleanParam());
            break;
        default:
            break;
        }

    }

    @Override
    public void onClick(View v) {
        v.setOnClickListener(this);
        if (isEnabled()) {
            // On an animated, locked button, clicks on the logo or background start the unlock
            // slide; on a non-animated button any wired click checks out, and thumb clicks on an
            // animated button do nothing here.
            if (mButtonState.equals(ButtonState.LOCKED)
                    && (v.equals(this.mExoLogo) || v.equals(this.mExoBackground))
                    && (this.mParams.isAnimation())) {
                slideToUnlock();
            } else if (!this.mParams.isAnimation()) {
                performCheckout();
            }
        }
    }
}
