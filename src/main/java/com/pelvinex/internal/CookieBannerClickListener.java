/*
 * Forwards a tap on the cookie banner text to onCookiesClick on the welcome fragment passed in at
 * construction.
 */
package com.pelvinex.internal;

import android.view.View;

final class CookieBannerClickListener implements View.OnClickListener
{
    private WelcomeFragment fragment;

    CookieBannerClickListener(WelcomeFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view)
    {
        fragment.onCookiesClick();
    }
}
