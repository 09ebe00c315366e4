package au.com.pelriro.ui.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The quantity chooser of a basket or return line.
 */
public class ProductQuantityLayout extends LinearLayout {

    public ProductQuantityLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
