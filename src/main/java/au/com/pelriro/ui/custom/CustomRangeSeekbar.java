/*
 * Draws a track with two thumbs and converts between whole-number values and x positions. xOf
 * places a value, valueAt turns a touch x back into a value, and both keep one thumb radius of
 * inset at each end. setRange sets the bounds and selects all of them, while setSelected orders
 * and clamps a pair before redrawing. A touch-down picks the nearer thumb, and each move or
 * release then shifts that thumb and reports the new pair to the listener.
 */
package au.com.pelriro.ui.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A bar with two thumbs that choose a range of whole numbers within the bar's range. The listener
 * hears of each move, and with finished set when the thumb is let go.
 */
public class CustomRangeSeekbar extends View {

    public interface OnRangeChangedListener {
        void onRangeChanged(int min, int max, boolean finished);
    }

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * The radius is 10 dp in pixels, for example 30 px at density 3. It also sets the track
     * thickness and the height the view asks for.
     */
    private final float mThumbRadius;
    private int mRangeMin;
    private int mRangeMax;
    private int mSelectedMin;
    private int mSelectedMax;
    /**
     * Set on touch-down, and changed again during a drag only while both thumbs sit on one value.
     */
    private boolean mDraggingMax;
    private OnRangeChangedListener mListener;

    public CustomRangeSeekbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mThumbRadius = 10 * getResources().getDisplayMetrics().density;
    }

    public void setOnRangeChangedListener(OnRangeChangedListener listener) {
        mListener = listener;
    }

    /**
     * The bar's range; the whole of it is chosen.
     */
    public void setRange(int min, int max) {
        mRangeMin = min;
        mRangeMax = max;
        setSelected(min, max);
    }

    public void setSelected(int min, int max) {
        // A reversed pair is swapped and then clamped into the range. With range 0..100,
        // setSelected(80, 120) gives 80..100 and setSelected(50, 20) gives 20..50.
        mSelectedMin = Math.max(mRangeMin, Math.min(min, max));
        mSelectedMax = Math.min(mRangeMax, Math.max(min, max));
        invalidate();
    }

    public int getSelectedMin() {
        return mSelectedMin;
    }

    public int getSelectedMax() {
        return mSelectedMax;
    }

    /**
     * Where a thumb's centre is, from the view's left edge.
     */
    public float getThumbX(boolean max) {
        return xOf(max ? mSelectedMax : mSelectedMin);
    }

    private float xOf(int value) {
        float width = getWidth() - 2 * mThumbRadius;
        // When min equals max, every value maps to the left inset and the division is skipped. For
        // example, width 200, radius 10, range 0..100 and value 50 give 10 + 180 * 50 / 100 = 100.
        return mThumbRadius + (mRangeMax == mRangeMin ? 0 : width * (value - mRangeMin) / (mRangeMax - mRangeMin));
    }

    private int valueAt(float x) {
        // The usable width is at least 1, so a view narrower than two radii does not divide by
        // zero. The fraction is clamped to 0..1, so a touch past either end gives that bound.
        float width = Math.max(1, getWidth() - 2 * mThumbRadius);
        float fraction = Math.max(0, Math.min(1, (x - mThumbRadius) / width));
        // Rounds to the nearest value: range 0..10 with fraction 0.46 gives 4.6, which becomes 5.
        return Math.round(mRangeMin + fraction * (mRangeMax - mRangeMin));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float y = getHeight() / 2f;
        mPaint.setColor(0xFFBDBDBD);
        mPaint.setStrokeWidth(mThumbRadius / 3);
        canvas.drawLine(mThumbRadius, y, getWidth() - mThumbRadius, y, mPaint);
        mPaint.setColor(0xFFB0275A);
        canvas.drawLine(getThumbX(false), y, getThumbX(true), y, mPaint);
        canvas.drawCircle(getThumbX(false), y, mThumbRadius, mPaint);
        canvas.drawCircle(getThumbX(true), y, mThumbRadius, mPaint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Asks for a height of three thumb radii and takes the width the parent offers.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize((int) (3 * mThumbRadius), heightMeasureSpec));
    }

    /**
     * The thumb nearer the touch follows it; neither passes the other.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int value = valueAt(event.getX());
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A touch equally far from both thumbs picks the min thumb.
                mDraggingMax = Math.abs(event.getX() - getThumbX(true)) < Math.abs(event.getX() - getThumbX(false));
                break;
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                // When the thumbs coincide, the drag direction decides which thumb moves, so they
                // can be pulled apart either way.
                if (mSelectedMin == mSelectedMax && value != mSelectedMax) {
                    mDraggingMax = value > mSelectedMax;
                }
                if (mDraggingMax) {
                    // The max thumb stops at the min value and the min thumb stops at the max
                    // value, so the two never cross.
                    setSelected(mSelectedMin, Math.max(mSelectedMin, value));
                } else {
                    setSelected(Math.min(mSelectedMax, value), mSelectedMax);
                }
                if (mListener != null) {
                    mListener.onRangeChanged(mSelectedMin, mSelectedMax, event.getActionMasked() == MotionEvent.ACTION_UP);
                }
                break;
            default:
                // Any other action, cancel included, is not consumed and does not notify the
                // listener.
                return false;
        }
        return true;
    }
}
