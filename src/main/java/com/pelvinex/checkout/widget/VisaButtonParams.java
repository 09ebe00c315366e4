package com.pelvinex.checkout.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.ViewGroup;

import com.pelvinex.checkout.R;
import com.pelvinex.internal.CheckoutUtils;
import com.pelvinex.internal.SdkConfig;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * This class intercepts requests from UI layer for checkout button dimensions and set the minimum and maximum values allowed
 */
public class VisaButtonParams {

    private static final int DEFAULT_HEIGHT = 47;
    private static final int DEFAULT_WIDTH = 213;
    private static final int MINIMUM_WIDTH = 154;

    private String mButtonColor = ButtonColor.STANDARD; //default color is STANDARD
    private int mButtonHeightDp = ButtonWidthHeightParams.HEIGHT_MEDIUM; // default height is Medium
    private int mButtonWidthDp = ButtonWidthHeightParams.WIDTH_MEDIUM; // default width is Medium
    private int mButtonCardThumbWidth; // button thumb
    private boolean mAnimation = true;

    private static final String TAG = VisaButtonParams.class.getCanonicalName();

    /**
     * With null attrs the defaults stay: STANDARD color, 47 dp high, 213 dp wide, animation on.
     * They are still normalized by applyDimensions.
     */
    public VisaButtonParams(Context context, AttributeSet attrs) {

        //get color, width and height
        if (attrs != null) {
            TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.VisaCheckoutButton, 0, 0);
            if (a != null) {
                // Any exception keeps the values read so far, and recycle runs either way.
                try {
                    String color = a.getString(R.styleable.VisaCheckoutButton_buttonColor);
                    mAnimation = a.getBoolean(R.styleable.VisaCheckoutButton_animation, true);
                    if (!TextUtils.isEmpty(color)) {
                        setColorFromString(color);
                    }
                    mButtonHeightDp = a.getInteger(R.styleable.
                                    VisaCheckoutButton_buttonHeight,
                            ButtonWidthHeightParams.HEIGHT_MEDIUM);
                    // Width accepts MATCH_PARENT, WRAP_CONTENT (treated as 213 dp) or a plain
                    // integer in dp. Empty or unparseable input falls back to 213.
                    String valueOfWidth = a.getString(R.styleable.VisaCheckoutButton_buttonWidth);
                    if (!TextUtils.isEmpty(valueOfWidth)) {
                        if (valueOfWidth.equalsIgnoreCase(SupportedWidthParams.MATCH_PARENT)) {
                            mButtonWidthDp = ViewGroup.LayoutParams.MATCH_PARENT;
                        } else if (valueOfWidth.equalsIgnoreCase(SupportedWidthParams.WRAP_CONTENT)) {
                            mButtonWidthDp = ButtonWidthHeightParams.WIDTH_MEDIUM;
                        } else {
                            try {
                                mButtonWidthDp = Integer.parseInt(valueOfWidth);
                            } catch (NumberFormatException e) {
                                mButtonWidthDp = ButtonWidthHeightParams.WIDTH_MEDIUM;
                            }
                        }
                    } else {
                        mButtonWidthDp = ButtonWidthHeightParams.WIDTH_MEDIUM;
                    }
                } catch (Exception e) {
                    // keep the values obtained so far
                } finally {
                    a.recycle();
                }
            }
        }

        applyDimensions(context);
    }

    /**
     * This method applies dimensions for the button
     */
    public void applyDimensions(Context context) {

        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // Screen width in dp, truncated to int, caps every fixed width below.
        final int screenWidthDp = (int) CheckoutUtils.pxToDp(context, metrics.widthPixels);

        // Check for the height
        if (mButtonHeightDp < ButtonWidthHeightParams.HEIGHT_MEDIUM) { // if it less than MEDIUM, then auto fit the button to height to SMALL.
            mButtonHeightDp = ButtonWidthHeightParams.HEIGHT_SMALL;
        } else {
            mButtonHeightDp = ButtonWidthHeightParams.HEIGHT_MEDIUM;
        }

        // MATCH_PARENT (-1) skips clamping. Other widths are first raised to the minimum for the
        // height, then capped at the screen width, and the cap wins. For example, height 34 with
        // width 100 gives 154, and width 500 on a 360 dp screen gives 360.
        if (mButtonWidthDp != ViewGroup.LayoutParams.MATCH_PARENT) {
            // Check for width SMALL or width greater than or equals to SMALL
            if (mButtonHeightDp == ButtonWidthHeightParams.HEIGHT_SMALL) {
                // if width is less than SMALL, then auto fit to minimum width.
                mButtonWidthDp = (mButtonWidthDp < ButtonWidthHeightParams.WIDTH_SMALL) ? ButtonWidthHeightParams.WIDTH_SMALL : mButtonWidthDp;
                // if width is greater than maximum screen width, then auto fit to screen width.
                mButtonWidthDp = (mButtonWidthDp < screenWidthDp) ? mButtonWidthDp : screenWidthDp;
            } else { //Check for width MEDIUM
                // if width is less than MEDIUM, then auto fit to minimum width.
                mButtonWidthDp = (mButtonWidthDp < ButtonWidthHeightParams.WIDTH_MEDIUM) ? ButtonWidthHeightParams.WIDTH_MEDIUM : mButtonWidthDp;
                // if width is greater than maximum screen width, then auto fit to screen width.
                mButtonWidthDp = (mButtonWidthDp < screenWidthDp) ? mButtonWidthDp : screenWidthDp;
            }
        }
        //Card thumb width
        mButtonCardThumbWidth = (int) (mButtonHeightDp * 1.5);

        // Sent after clamping, height first. The thumb above is height times 1.5 truncated: 47
        // gives 70 and 34 gives 51.
        SdkConfig.getInstance().setSize(mButtonHeightDp, mButtonWidthDp);
        SdkConfig.getInstance().setImageUrl(mButtonColor);

    }

    public int getCardThumbWidth() {
        return mButtonCardThumbWidth;
    }

    public String getButtonColor() {
        return mButtonColor;
    }

    public int getButtonHeightDp() {
        return mButtonHeightDp;
    }

    public int getButtonWidthDp() {
        return mButtonWidthDp;
    }

    /**
     * Values below 213 become 213. A MATCH_PARENT width (-1) therefore cannot be set through here,
     * and small-height buttons get at least 213 rather than 154.
     */
    public void setButtonWidthDp(Context context, int width) {
        if (width < ButtonWidthHeightParams.WIDTH_MEDIUM) //Width can not be less than medium. Will default to Medium
            width = ButtonWidthHeightParams.WIDTH_MEDIUM;
        this.mButtonWidthDp = width;
        applyDimensions(context);
    }

    /**
     * Any height is accepted here, because applyDimensions snaps it to 34 or 47.
     */
    public void setButtonHeightDp(Context context, int height) {
        this.mButtonHeightDp = height;
        applyDimensions(context);
    }

    public boolean isAnimation() {
        return mAnimation;
    }

    public void setAnimation(boolean mAnimation) {
        this.mAnimation = mAnimation;
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface SupportedWidthParams {
        String MATCH_PARENT = "MATCH_PARENT";
        String WRAP_CONTENT = "WRAP_CONTENT";
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface ButtonWidthHeightParams {
        int WIDTH_SMALL = 154;
        int HEIGHT_SMALL = 34;
        int WIDTH_MEDIUM = 213;
        int HEIGHT_MEDIUM = 47;
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface ButtonColor {
        String STANDARD = "STANDARD";
        String NEUTRAL = "NEUTRAL";
    }

    private void setColorFromString(String color) {
        try {
            if (!ButtonColor.STANDARD.equals(color) && !ButtonColor.NEUTRAL.equals(color)) {
                throw new IllegalArgumentException(color);
            }
            this.mButtonColor = color;
        } catch (IllegalArgumentException e) {
            this.mButtonColor = ButtonColor.STANDARD;
        }
    }

}
