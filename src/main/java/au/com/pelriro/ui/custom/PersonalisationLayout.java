package au.com.pelriro.ui.custom;

import android.content.Context;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The text an item made to order carries: what it is called, and a field for it that takes no
 * more than its length.
 */
public class PersonalisationLayout extends LinearLayout {

    private final TextView mLabel;
    private final EditText mText;

    public PersonalisationLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mLabel = new TextView(context);
        mText = new EditText(context);
        mText.setSingleLine();
        addView(mLabel);
        addView(mText);
    }

    public void setPersonalisation(String label, int maxLength) {
        mLabel.setText(label);
        mText.setHint(label);
        mText.setFilters(new InputFilter[] {new InputFilter.LengthFilter(maxLength)});
    }

    public String getText() {
        return mText.getText().toString().trim();
    }
}
