package com.pelvinex.internal;

import android.view.View;

final class WelcomeContinueClickListener implements View.OnClickListener
{
    private WelcomeFragment fragment;

    WelcomeContinueClickListener(WelcomeFragment fragment)
    {
        this.fragment = fragment;
    }

    /**
     * Copies the raw field text first, so an empty field reaches validation as an empty string.
     */
    @Override
    public final void onClick(View view)
    {
        this.fragment.email = fragment.emailField.getText().toString();
        this.fragment.submitEmail(this.fragment.email);
    }
}
