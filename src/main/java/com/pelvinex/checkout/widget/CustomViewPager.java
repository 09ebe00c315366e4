/*
 * A ViewPager that consumes every touch itself and turns each press and release into a single page
 * step. A release to the right of the start point goes to the previous page, and any other release
 * goes to the next.
 */
package com.pelvinex.checkout.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class CustomViewPager extends ViewPager {

    private Context context;
    private float startX = -1.0f;
    private float endX;
    private float MIN_DISTANCE = 0.0f;

    public CustomViewPager(Context context) {
        super(context);
        this.context = context;
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }



    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startX = event.getRawX();
                break;
            case MotionEvent.ACTION_UP:
                endX = event.getRawX();
                // With MIN_DISTANCE at 0 any release passes, a plain tap included, and equal start
                // and end x values lead to goToNextPage.
                if(Math.abs(endX - startX) >= MIN_DISTANCE) {
                    if (endX > startX) {
                        goToPreviousPage();
                    } else {
                        goToNextPage();
                    }
                    startX = -1;
                    endX = 0;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // -1 marks an unset start; if no down event set it, the first move event does.
                // Both points are reset after each step.
                if (startX == -1) {
                    startX = event.getRawX();
                }
                break;
            default:
                break;
        }
        return true;
    }


    public void goToNextPage() {
        this.setCurrentItem(getCurrentItem()+1);
    }

    public void goToPreviousPage() {
        this.setCurrentItem(getCurrentItem() - 1);

    }
}
