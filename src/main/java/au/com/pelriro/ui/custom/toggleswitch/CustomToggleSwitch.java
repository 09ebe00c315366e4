package au.com.pelriro.ui.custom.toggleswitch;

import android.content.Context;
import android.support.v7.widget.SwitchCompat;
import android.util.AttributeSet;

/**
 * The on/off switch of the sign-up and details forms.
 */
public class CustomToggleSwitch extends SwitchCompat {

    public CustomToggleSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
