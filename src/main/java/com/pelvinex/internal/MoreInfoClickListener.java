package com.pelvinex.internal;

import android.view.View;

final class MoreInfoClickListener implements View.OnClickListener
{
    private WelcomeFragment fragment;

    MoreInfoClickListener(WelcomeFragment fragment)
    {
        this.fragment = fragment;
    }

    /**
     * Toggles the shared info state using the fragment's current views.
     */
    @Override
    public final void onClick(View view)
    {
        WelcomeFragment.toggleEmailInfo(this.fragment.merchantLayout, this.fragment.merchantInfo);
    }
}
