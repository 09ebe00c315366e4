/*
 * Text view that, outside edit mode, replaces its typeface with one named by the visa_font XML
 * attribute, loaded from the app's assets through the shared FontLoader, while keeping the current
 * style. When the attribute is empty or the loader returns null, the default typeface remains.
 */
package com.pelvinex.checkout.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import com.pelvinex.checkout.R;
import com.pelvinex.internal.FontLoader;

/**
 * Custom version of {@link TextView} that uses a Visa-specific font.
 */
public class VisaTextView extends TextView {
    public VisaTextView(Context context) {
        this(context, null);
    }

    public VisaTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VisaTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // Edit mode skips the lookup so layout previews render without loading fonts from assets.
        if (!isInEditMode()) {
            // Get style attributes from the invoking layout XML
            TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs,
                                                                     R.styleable.VisaFontText,
                                                                     0,
                                                                     0);
            if (typedArray != null) {
                // See if visa_font attribute was set
                String fontName = typedArray.getString(R.styleable.VisaFontText_visa_font);
                if (!TextUtils.isEmpty(fontName)) {
                    // Font specified
                    FontLoader loader = FontLoader.getInstance(context.getAssets());
                    Typeface font = loader.getTypeface(fontName);
    
                    // Keep the original typeface style (normal, bold, italic, etc.)
                    float textSize = getTextSize();
                    // A null current typeface counts as NORMAL; with android:textStyle set to
                    // bold, the loaded font is applied as bold.
                    int textStyle = getTypeface() != null ? getTypeface().getStyle() : Typeface.NORMAL;
    
                    if (font != null) {
                        setTypeface(font, textStyle);
                    } else {
                        Object[] params = { fontName };
                    }
                }
                // Recycled after its value is read, whether or not a font was found.
                typedArray.recycle();
            }
        }
    }
}
