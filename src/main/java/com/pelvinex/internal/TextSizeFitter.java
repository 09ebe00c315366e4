package com.pelvinex.internal;

import android.text.TextUtils;
import android.widget.TextView;

import com.pelvinex.checkout.VisaActivity;

/**
 * This class is responsible for resizing the text size if it extends beyond
 * TextView's width
 */
public final class TextSizeFitter {

    /**
     * Adapt the size of text if width of text is greater than the TextView
     * bounds
     *
     * @param _activity             The application activity
     * @param _textView             TextView instance to update the text size
     */
    public static void fitTextSize(final VisaActivity _activity, final TextView _textView) {
        final CharSequence text = _textView.getText();
        final float measuredWidth = _textView.getMeasuredWidth();
        final float textSize = _textView.getTextSize();
        final float scaledDensity = _activity.getResources().getDisplayMetrics().scaledDensity;
        // getTextSize is in pixels and setTextSize(float) takes sp, so a size is converted first.
        // For example, 42px at a scaledDensity of 3.0 is 14sp.
        float newTextSize = (textSize / scaledDensity);
        _textView.setTextSize(newTextSize);
        // Shrink the text while it gets ellipsized, down to a minimum size of 11
        for (CharSequence adapted = text; adapted != TextUtils.ellipsize(text, _textView.getPaint(), measuredWidth, TextUtils.TruncateAt.END); ) {
            // Sizes are applied and then lowered by 1. Starting from 14.5, the sizes 14.5, 13.5,
            // 12.5 and 11.5 are set, and the loop stops at 10.5.
            if (newTextSize < 11.0F) {
                break;
            }
            _textView.setTextSize(newTextSize);
            newTextSize = newTextSize - 1.0F;
        }
    }
}
