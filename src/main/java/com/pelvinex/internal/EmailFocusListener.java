package com.pelvinex.internal;

import android.view.View;

final class EmailFocusListener implements View.OnFocusChangeListener
{
    private WelcomeFragment fragment;

    EmailFocusListener(WelcomeFragment fragment)
    {
        this.fragment = fragment;
    }

    /**
     * Keeps the divider's thickness and color in step with the email field's focus.
     */
    @Override
    public final void onFocusChange(View view, boolean hasFocus)
    {
        if(hasFocus) {
            this.fragment.setDividerHighlighted(true);
        } else {
            this.fragment.setDividerHighlighted(false);
        }

    }
}
