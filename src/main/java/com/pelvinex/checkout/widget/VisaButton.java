/*
 * Button that, outside the layout editor, reads a font name from the VisaFontText attributes,
 * loads that typeface through the shared FontLoader, and centres its text.
 */
package com.pelvinex.checkout.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.Button;

import com.pelvinex.checkout.R;
import com.pelvinex.internal.FontLoader;

public class VisaButton extends Button {

    public VisaButton(Context context) {
        this(context, null);
    }

    public VisaButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VisaButton(Context context, AttributeSet attrs, int styleattrs) {
        super(context, attrs, styleattrs);
        // In the layout editor, the custom font and the centring are both skipped.
        if (!isInEditMode()) {
            TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.VisaFontText, 0, 0);
            if (a != null) {
                String fontName = a.getString(R.styleable.VisaFontText_visa_font);
                if (!TextUtils.isEmpty(fontName)) {
                    Typeface typeface =
                            FontLoader.getInstance(context.getAssets()).getTypeface(fontName);
                    float size = getTextSize();

                    // The style of the current typeface, such as bold, is carried over to the
                    // loaded font; with no current typeface, style 0 (normal) is used.
                    int typefaceStyle = 0; //Normal
                    if (getTypeface() != null) {
                        typefaceStyle = getTypeface().getStyle();
                    }

                    // If the loader returns no typeface, the default one stays.
                    if (typeface != null) {
                        setTypeface(typeface, typefaceStyle);
                    }
                }
                a.recycle();
            }
            setGravity(Gravity.CENTER); // center the text horizontally and vertically
        }
    }
}
