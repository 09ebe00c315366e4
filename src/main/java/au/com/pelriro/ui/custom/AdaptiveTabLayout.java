/*
 * Measures the tabs as scrollable first, to learn how wide the tab strip naturally is. If that
 * width fits, it measures again with fixed tabs that fill the width.
 */
package au.com.pelriro.ui.custom;

import android.content.Context;
import android.support.design.widget.TabLayout;
import android.util.AttributeSet;
import android.view.ViewGroup;

/**
 * Tabs that share the width when they fit in it and scroll when they don't.
 */
public class AdaptiveTabLayout extends TabLayout {

    public AdaptiveTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Scrollable mode is set before every measure, so the strip's width is its content width
        // and not the stretched width of fixed mode.
        setTabMode(MODE_SCROLLABLE);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        ViewGroup tabStrip = (ViewGroup) getChildAt(0);
        // The first child is taken as the tab strip; if there is none, the scrollable result
        // stands.
        if (tabStrip != null && tabStrip.getMeasuredWidth() <= getMeasuredWidth()) {
            setTabMode(MODE_FIXED);
            setTabGravity(GRAVITY_FILL);
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
