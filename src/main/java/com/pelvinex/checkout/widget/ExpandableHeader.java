/*
 * A header bar that grows from a minimum height to a caller-set maximum to show a close
 * confirmation (prompt, yes, no and divider) and shrinks back when it is dismissed. Each height
 * change animates the root layout's height over 400 ms; the controls fade in after expanding and
 * fade out before collapsing. The flow starts from the right nav button when expandable, or from
 * onBackPressed, which toggles the backPressed flag, and the listeners hear each step. mMaxHeight
 * is 0 until setMaxHeight is called, so it should be set before the header expands.
 */
package com.pelvinex.checkout.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.support.annotation.ColorInt;
import android.support.annotation.DrawableRes;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelvinex.checkout.R;
import com.pelvinex.internal.BaseAnimationListener;

public class ExpandableHeader extends RelativeLayout {

	private ImageView mLogo;
	private ImageButton mLeftNavBtn;
	private ImageButton mRightNavBtn;
	/**
	 * Collapsed height in pixels, converted from dp by setMinHeight.
	 */
	private int mHeaderHeight;
	private int mMaxHeight;
	private Button mNoButton;
	private TextView mCloseConfirm;
	private TextView mYesButton;
	private View mDivider;
	private ExpandableHeaderListener mListener;
	private NavigationListener mNavListener;
	RelativeLayout mRootLayout;
	private View mView;
	/**
	 * When true, the progress setters leave the streamer and progress container alone.
	 */
	private boolean disableProgress;
	private boolean isExpandable = false;

	public interface ExpandableHeaderListener {
		void onCollapsed();

		void onCloseDismissed();

		void onCloseConfirmed();

		void onCloseRequested();

		void onExpanding();
	}

	public interface NavigationListener {
		void onRightNavClicked();
		
		void onLeftNavClicked();
	}

	public ExpandableHeader(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews(context, attrs);
	}

	private void initViews(Context context, AttributeSet attrs) {
		// Inflates the layout into this view, so the findViewById calls below search the inflated
		// children.
		mView = inflate(context, R.layout.vco_checkout_header, this);

		// Index 1 of this array is background, so getDrawable(1) reads android:background from the
		// XML and moves it onto the inner root layout.
		int[] att = new int[] { android.R.attr.id, android.R.attr.background, android.R.attr.layout_width,
				android.R.attr.layout_height };
		TypedArray typedArray = context.obtainStyledAttributes(attrs, att);
		Drawable background = typedArray.getDrawable(1);
		typedArray.recycle();
		mRootLayout = (RelativeLayout) findViewById(R.id.vco_header_rootLayout);
		mRootLayout.setBackground(background);

		mNoButton = (Button) findViewById(R.id.vco_close_btn_no);
		mLogo = (ImageView) findViewById(R.id.vco_close_iv_logo);
		mRightNavBtn = (ImageButton) findViewById(R.id.vco_header_right_btn);
		mLeftNavBtn = (ImageButton) findViewById(R.id.vco_header_left_btn);
		mCloseConfirm = (TextView) findViewById(R.id.vco_close_tv_confirm);
		mDivider = (View) findViewById(R.id.vco_close_view_line);
		mYesButton = (TextView) findViewById(R.id.vco_close_btn_yes);

		mRightNavBtn.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View view) {
				if(mNavListener != null){
					mNavListener.onRightNavClicked();
				}
				// The nav listener is told first; the close confirmation opens only after
				// setExpandable(true).
				if(isExpandable) {
                    showCloseConfirm();
                }
			}
		});
		
		mLeftNavBtn.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View view) {
				if(mNavListener != null){
					mNavListener.onLeftNavClicked();
				}
			}
		});

		mNoButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				hideConfirmButtons();
				backPressed = false;
				if (mListener != null) {
					mListener.onCloseDismissed();
				}
			}
		});
		mYesButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Yes only notifies the listener; the header stays expanded with the confirmation
				// showing.
				if (mListener != null) {
					mListener.onCloseConfirmed();
				}
			}
		});
		mCloseConfirm.setVisibility(View.INVISIBLE);

		// 55 is taken as dp; this call must come after mRootLayout is found, since setMinHeight
		// changes its params.
		setMinHeight(55);

	}
	
	/**
	 * Set by onBackPressed. Cleared by onBackPressed and the No button, so the next back press
	 * opens the confirmation again.
	 */
	private boolean backPressed = false;

	private void hideConfirmButtons() {
		Animation animation = new AlphaAnimation(1.0f, 0.0f);
		animation.setInterpolator(new AccelerateInterpolator());
		animation.setStartOffset(0);
		// One AlphaAnimation is shared by all four views, so its single end callback hides them
		// together and then starts the collapse.
		animation.setDuration(233);

		mCloseConfirm.startAnimation(animation);
		mYesButton.startAnimation(animation);
		mNoButton.startAnimation(animation);
		mDivider.startAnimation(animation);

		animation.setAnimationListener(new BaseAnimationListener() {

			@Override
			public void onAnimationEnd(Animation animation) {
				mCloseConfirm.setVisibility(View.INVISIBLE);
				mYesButton.setVisibility(View.INVISIBLE);
				mNoButton.setVisibility(View.INVISIBLE);
				mDivider.setVisibility(View.INVISIBLE);
				collapseHeader();
			}
		});
	}

	public void setMinHeight(int minheightInPixel) {
		// The value is treated as dp: 55 at a density of 2.0 becomes 110 pixels.
		mHeaderHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, minheightInPixel, getResources()
				.getDisplayMetrics());
		android.view.ViewGroup.LayoutParams layoutParams = mRootLayout.getLayoutParams();
		// The height is changed without requestLayout; in initViews this happens before the first
		// layout.
		layoutParams.height = mHeaderHeight;
	}

	public void collapseHeader() {
		mRootLayout.setPivotX(0);
		mRootLayout.setPivotY(0);

		// Each animated value is written to the root layout's params and a layout is requested.
		// Going from 300 to 110 pixels, the default easing gives 205 at the 200 ms midpoint.
		ValueAnimator anim = ValueAnimator.ofInt(mMaxHeight, mHeaderHeight);
		anim.setDuration(400);
		anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			public void onAnimationUpdate(ValueAnimator valueAnimator) {
				Integer value = (Integer) valueAnimator.getAnimatedValue();
				android.view.ViewGroup.LayoutParams layoutParams = mRootLayout.getLayoutParams();
				layoutParams.height = value;
				mRootLayout.requestLayout();
			}
		});

		anim.start();
		// When the collapse ends, the close button shows again and the listener hears onCollapsed.
		anim.addListener(new AnimatorListenerAdapter() {
			@Override
			public void onAnimationEnd(Animator animation) {
				mRightNavBtn.setVisibility(View.VISIBLE);

				if (mListener != null) {
					mListener.onCollapsed();
				}
			}
		});
	}

	public void onBackPressed() {
		// A second back press while the confirmation is open acts like No: fade out, collapse,
		// notify and reset the flag.
		if(backPressed){
			hideConfirmButtons();
			if (mListener != null) {
				mListener.onCloseDismissed();
			}
			backPressed = false;
		} else {
			// The first press opens the confirmation whether or not isExpandable is set, and the
			// nav listener is not called.
			backPressed = true;
			showCloseConfirm();
		}
	}

	private void showCloseConfirm() {
		mView.announceForAccessibility(getResources()
				.getString(R.string.vco_common_accesibility_close_vco_overlay));
		
		// The close button stays hidden while the prompt is open; collapseHeader shows it again.
		mRightNavBtn.setVisibility(View.INVISIBLE);
		expandHeader();
		if (mListener != null) {
			mListener.onCloseRequested();
		}
	}

	public void expandHeader() {
		mRootLayout.setPivotX(0);
		mRootLayout.setPivotY(0);

		final Handler handler = new Handler();
		// onExpanding fires before the animation starts, and onCloseRequested follows from
		// showCloseConfirm once this method returns.
		if (mListener != null) {
			mListener.onExpanding();
		}
		ValueAnimator anim = ValueAnimator.ofInt(mHeaderHeight, mMaxHeight);
		anim.setDuration(400);
		anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			public void onAnimationUpdate(ValueAnimator valueAnimator) {
				Integer value = (Integer) valueAnimator.getAnimatedValue();
				android.view.ViewGroup.LayoutParams layoutParams = mRootLayout.getLayoutParams();
				layoutParams.height = value;
				mRootLayout.requestLayout();
			}
		});
		anim.start();
		anim.addListener(new AnimatorListenerAdapter() {
			@Override
			public void onAnimationEnd(Animator animation) {
				// The buttons fade in only after the height reaches mMaxHeight.
				showConfirmButtons();
			}
		});
	}

	private void showConfirmButtons() {
		Animation animation2 = new AlphaAnimation(0.0f, 1.0f);
		animation2.setInterpolator(new DecelerateInterpolator());
		animation2.setDuration(400);
		// setFillAfter keeps full opacity after the fade, and visibility is set right away so the
		// views draw during it.
		animation2.setFillAfter(true);

		mCloseConfirm.startAnimation(animation2);
		mNoButton.startAnimation(animation2);
		mYesButton.startAnimation(animation2);
		mDivider.startAnimation(animation2);

		mCloseConfirm.setVisibility(View.VISIBLE);
		mYesButton.setVisibility(View.VISIBLE);
		mNoButton.setVisibility(View.VISIBLE);
		mDivider.setVisibility(View.VISIBLE);
	}

	public void setMaxHeight(int heightInPixel) {
		mMaxHeight = heightInPixel;
	}

	public void setExpandableHeaderListener(ExpandableHeaderListener listener) {
		mListener = listener;
	}
	public void setNavigationListener(NavigationListener listener) {
		this.mNavListener = listener;
	}

	/**
	 * This color overload and the overrides below style the inner root layout instead of this
	 * view.
	 */
	public void setBackground(@ColorInt int color){
		if(mRootLayout != null){
			mRootLayout.setBackgroundColor(color);
		}
	}
	@Override
	public void setBackgroundResource(@DrawableRes int res){
		if(mRootLayout != null){
			mRootLayout.setBackgroundResource(res);
		}
	}
	@Override
	public void setBackground(Drawable background){
		// mRootLayout is still null while the superclass constructor runs, and View applies
		// android:background there; initViews later reads that attribute again and applies it to
		// the root layout.
		if(mRootLayout != null){
			mRootLayout.setBackground(background);
		}
	}
	
	public void setHeaderImage(Bitmap bmp){
		mLogo.setImageBitmap(bmp);
	}
	
	public void setHeaderImage(@DrawableRes int res){
		mLogo.setImageResource(res);
	}
	
	public void setDisplayHomeAsUpEnabled(boolean v){
		if(v){
			mLeftNavBtn.setVisibility(View.VISIBLE);
			mLeftNavBtn.setImageResource(R.drawable.com_pelvinex_checkout_img_back_arrow);
		}
		else{
			mLeftNavBtn.setVisibility(View.GONE);
		}
	}
	
	public void setCloseButtonVisible(boolean v){
		if(v){
			mRightNavBtn.setVisibility(View.VISIBLE);
			mRightNavBtn.setImageResource(R.drawable.vco_rc_close);
		}
		else{
			mRightNavBtn.setVisibility(View.GONE);
		}
	}

	/**
	 * Disabling hides both the streamer and the progress container; enabling shows only the
	 * streamer again and leaves the container as it is.
	 */
	public void setProgressDisable(boolean disable) {
		disableProgress = disable;
		if(disableProgress) {
			mView.findViewById(R.id.com_pelvinex_checkout_v_gold_streamer).setVisibility(View.GONE);
			mView.findViewById(R.id.com_pelvinex_checkout_ll_progress_bar_container).setVisibility(View.GONE);
		} else {
			mView.findViewById(R.id.com_pelvinex_checkout_v_gold_streamer).setVisibility(View.VISIBLE);
		}
	}

    public void setHeader(String text) {
        // Replaces the logo with text from a resource format string that takes the given text as
        // its argument.
        mView.findViewById(R.id.vco_close_iv_logo).setVisibility(View.GONE);
		mView.findViewById(R.id.vco_dynamic_header_text).setVisibility(View.VISIBLE);
        ((TextView) mView.findViewById(R.id.vco_dynamic_header_text)).setText(getResources()
				.getString(R.string.vco_we_header_wallet_unavailable, text));
    }

	public void setProgressVisible(boolean show) {
		// Ignored while progress is disabled, so setProgressDisable(true) wins over later show
		// calls.
		if (!disableProgress) {
			mView.findViewById(R.id.com_pelvinex_checkout_v_gold_streamer).setVisibility(show ? View.VISIBLE : View.GONE);
		}
	}

	public void setSandboxWatermarkVisible(boolean visible) {
		mView.findViewById(R.id.com_pelvinex_checkout_sandbox_watermark_layout).setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	public void setProgressBarContainerVisible(boolean show) {
		if (!disableProgress) {
			mView.findViewById(R.id.com_pelvinex_checkout_ll_progress_bar_container).setVisibility(show ? View.VISIBLE : View.GONE);
		}
	}

	public void setExpandable(boolean expandable) {
		this.isExpandable = expandable;
	}
}
