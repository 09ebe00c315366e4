package au.com.pelriro.ui.controller.main;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * The main screen's pager; its page changes with the bottom navigation.
 */
public class MainCustomViewPager extends ViewPager {

    public MainCustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
