/*
 * An EditText that shows a clear icon in its right compound-drawable slot only while the field is
 * marked pre-populated. Releasing a tap over that icon empties the text, drops the flag, hides the
 * icon, takes focus and calls the Listener. The view registers itself as its own touch and focus
 * listener and keeps any outside listeners in fields, forwarding touches that miss the icon and
 * every focus change to them.
 */
package com.pelvinex.checkout.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.pelvinex.checkout.R;
import com.pelvinex.internal.CheckoutUtils;

/**
 * This class represents an EditText View with a clear icon.
 * This has interface Listener, used to detect when the user
 * clicks the clear icon of ClearableEditText.
 *
 */
public class ClearableEditText extends EditText implements View.OnFocusChangeListener, View.OnTouchListener {

    private static final String TAG = ClearableEditText.class.getSimpleName();
    private Context mContext;
    private Listener listener;
    /**
     * Clear icon, taken from the layout's right drawable or the default icon; kept while hidden so
     * refreshDrawable can show it again.
     */
    private Drawable mDrawable;
    private boolean mIsPrePopulated = false;
    /**
     * Outside listeners are stored here because the setter overrides below keep this view
     * registered with the superclass.
     */
    private OnTouchListener touchListener;
    private OnFocusChangeListener focusChangeListener;

    public ClearableEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView();
    }

    public ClearableEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
        initView();
    }

    /**
     * Builds a styled field in code: 14 sp text, italic hint, black text, hint color and
     * background from resources, and long-click turned off.
     */
    public ClearableEditText(Context context, String hint) {
        super(context);
        mContext = context;
        setTextSize(14);
        setHint(CheckoutUtils.makeItalicString(hint));
        setTextColor(Color.BLACK);
        setHintTextColor(mContext.getResources().getColor(R.color.com_pelvinex_checkout_et_hint_color));
        setBackgroundResource(R.drawable.com_pelvinex_checkout_edittext_drawable);
        setLongClickable(false);
        initView();
    }

    /**
     * In order to detect a press on the ClearableEditText clear icon
     * user can register this listener.
     */
    public void setListener(Listener l) {
        listener = l;
    }

    /**
     * This method populates pre entered text and sets the pre-populated flag
     *
     * @param isPrePopulated
     * @param prePopulatedText
     */
    public void setPrePopulatedText(boolean isPrePopulated, String prePopulatedText) {
        setText(prePopulatedText);
        setPrePopulatedFlag(isPrePopulated);
        setSelection(getText().toString().length());
    }

    public boolean isPrePopulated() {
        return mIsPrePopulated;
    }

    public void setPrePopulatedFlag(boolean isPrePopulated) {
        this.mIsPrePopulated = isPrePopulated;
        refreshDrawable();
    }

    @Override
    public void setOnTouchListener(OnTouchListener t) {
        touchListener = t;
    }

    @Override
    public void setOnFocusChangeListener(OnFocusChangeListener f) {
        focusChangeListener = f;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        boolean res = true;
        // Icon hit test: the right drawable must be showing, x must lie within the icon width from
        // the right padding edge, and the flag must be set. Example: width 400, right padding 16
        // and icon width 48 give a hit for x above 336.
        if ((getCompoundDrawables()[2] != null) && (event.getX() > (getWidth() - getPaddingRight() - mDrawable
                .getIntrinsicWidth())) && mIsPrePopulated) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                mIsPrePopulated = false;
                setText("");
                refreshDrawable();
                requestFocus();
                if (listener != null) {
                    listener.onClear();
                }
            }
        }
        else if (touchListener != null) {
            res = touchListener.onTouch(v, event);
        }
        else {
            // With no outside listener this returns false, so the EditText's own touch handling
            // still runs.
            res = false;
        }
        return res;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (focusChangeListener != null) {
            focusChangeListener.onFocusChange(view, hasFocus);
        }
    }

    private void initView() {
        // Index 2 is the right drawable; one set in the layout takes priority over the default
        // icon.
        mDrawable = getCompoundDrawables()[2];

        if (mDrawable == null) {
            mDrawable = getResources().getDrawable(getDefaultClearIconId());
        }
        // setCompoundDrawables draws with the drawable's own bounds, so they are set here from its
        // intrinsic size.
        mDrawable.setBounds(0, 0, mDrawable.getIntrinsicWidth(), mDrawable.getIntrinsicHeight());
        refreshDrawable();
        super.setOnTouchListener(this);
        super.setOnFocusChangeListener(this);
    }

    private int getDefaultClearIconId() {
        // Resolves the icon by name at runtime; getIdentifier returns 0 when it is not found, and
        // a platform icon is used instead.
        int result = mContext.getResources()
                .getIdentifier("com_pelvinex_checkout_clear_icon_selector", "drawable", mContext.getPackageName());
        if (result == 0) {
            result = android.R.drawable.presence_offline;
        }
        return result;
    }

    private void refreshDrawable() {
        Drawable drawable = null;
        if (isPrePopulated()) {
            drawable = mDrawable;
        }
        // Keeps the left, top and bottom drawables and only swaps the right slot between the icon
        // and null.
        setCompoundDrawables(getCompoundDrawables()[0], getCompoundDrawables()[1], drawable,
                getCompoundDrawables()[3]);
    }

    /**
     * When clear button is pressed, the onClear() callback function will be triggered
     */
    public static interface Listener {
        public void onClear();
    }
}
