package au.com.pelriro.ui.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The quantity chooser of a basket or return line: a minus button, the quantity and a plus
 * button. The quantity stays at 0 or above; each step tells the listener.
 */
public class ProductQuantityLayout extends LinearLayout {

    /**
     * Told each time a button changes the quantity.
     */
    public interface OnQuantityChangeListener {
        void onQuantityChanged(ProductQuantityLayout layout, int quantity);
    }

    private final Button mMinusButton;
    private final TextView mQuantityText;
    private final Button mPlusButton;
    private int mQuantity;
    private OnQuantityChangeListener mListener;

    public ProductQuantityLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        mMinusButton = new Button(context);
        mMinusButton.setText("-");
        mQuantityText = new TextView(context);
        mQuantityText.setGravity(Gravity.CENTER);
        mPlusButton = new Button(context);
        mPlusButton.setText("+");
        addView(mMinusButton);
        addView(mQuantityText);
        addView(mPlusButton);
        mMinusButton.setOnClickListener(v -> step(-1));
        mPlusButton.setOnClickListener(v -> step(1));
        setQuantity(0);
    }

    /**
     * A layout that gives its own less, count and more views keeps those in place of the built ones.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (getChildCount() > 3) {
            removeViews(0, 3);
        }
    }

    private void step(int by) {
        setQuantity(mQuantity + by);
        if (mListener != null) {
            mListener.onQuantityChanged(this, mQuantity);
        }
    }

    public int getQuantity() {
        return mQuantity;
    }

    public void setQuantity(int quantity) {
        mQuantity = Math.max(0, quantity);
        mQuantityText.setText(String.valueOf(mQuantity));
        mMinusButton.setEnabled(mQuantity > 0);
    }

    public void setOnQuantityChangeListener(OnQuantityChangeListener listener) {
        mListener = listener;
    }
}
