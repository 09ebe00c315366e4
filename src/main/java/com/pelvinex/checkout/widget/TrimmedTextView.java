/*
 * On every size change, shortens one marked span of its text so that whatever follows the span
 * still fits in the view's width. It does nothing unless the text is Spanned and carries an
 * EllipsizeRange span.
 */
package com.pelvinex.checkout.widget;

import android.content.Context;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A one-line TextView that, when its text is too wide, shortens only the part marked with
 * {@link EllipsizeRange#ELLIPSIS_AT_END}, so the text after that part stays whole.
 */
public class TrimmedTextView extends TextView {

    public enum EllipsizeRange {
        ELLIPSIS_AT_END
    }

    public TrimmedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        if (!(getText() instanceof Spanned)) {
            return;
        }
        Spanned text = (Spanned) getText();
        // Only the first mark is used; any others are ignored.
        EllipsizeRange[] marks = text.getSpans(0, text.length(), EllipsizeRange.class);
        if (marks.length == 0) {
            return;
        }
        int start = text.getSpanStart(marks[0]);
        int end = text.getSpanEnd(marks[0]);
        CharSequence rest = text.subSequence(end, text.length());
        // Room for the marked part is the width minus the horizontal padding and the width of the
        // text after the mark. For example, a width of 300 with 16 padding on each side and a
        // 100-pixel tail leaves 168.
        float room = width - getPaddingLeft() - getPaddingRight() - getPaint().measureText(rest, 0, rest.length());
        // A negative room, when the tail alone is too wide, is clamped to 0 before the marked part
        // is ellipsized at its end.
        CharSequence trimmed = TextUtils.ellipsize(text.subSequence(start, end), getPaint(), Math.max(room, 0), TextUtils.TruncateAt.END);
        // The text is rebuilt from the part before the mark, the shortened part and the unchanged
        // tail.
        setText(TextUtils.concat(text.subSequence(0, start), trimmed, rest));
    }
}
