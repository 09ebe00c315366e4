/*
 * Provides a lazily created, unsynchronized singleton, plus a static openPage that shows a URL in
 * a ThreeDsWebFragment.
 */
package com.pelvinex.internal;

import com.pelvinex.checkout.VisaActivity;

public final class NavigationHelper extends BaseManager
{
    private static NavigationHelper instance = null;

    public static NavigationHelper getInstance()
    {
        if (instance == null)
        {
            instance = new NavigationHelper();
        }

        return instance;
    }
    
    public static void openPage(String url) {
        ThreeDsWebFragment fragment =  ThreeDsWebFragment.newInstance(url, null, null);
        // With no current activity the fragment is built and then dropped without being shown.
        if (VisaActivity.getInstance() != null) {
            VisaActivity.getInstance().showFragment(fragment, true, false);
        }
    }
}
