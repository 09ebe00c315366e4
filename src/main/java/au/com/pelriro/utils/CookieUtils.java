package au.com.pelriro.utils;

import android.webkit.CookieManager;

/**
 * The cookies the app's web pages keep, the shop's session among them.
 */
public final class CookieUtils {
    private static final CookieUtils INSTANCE = new CookieUtils();

    private CookieUtils() {
    }

    public static CookieUtils getInstance() {
        return INSTANCE;
    }

    public void clear() {
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.removeAllCookies(null);
        cookieManager.flush();
    }
}
