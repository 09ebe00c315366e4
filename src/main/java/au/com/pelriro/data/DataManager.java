package au.com.pelriro.data;

import au.com.pelriro.data.auth.AuthHelper;
import au.com.pelriro.data.network.ApiHelper;
import au.com.pelriro.data.pref.PreferencesHelper;

/**
 * Single entry point that combines the auth, network and preference contracts.
 */
public interface DataManager extends AuthHelper, ApiHelper, PreferencesHelper {
    boolean isTablet();

    /**
     * Keeps the customer's access key that a login answered, so later calls go as that customer.
     */
    void setCustomer(String customer);

    /**
     * How many pages of the sale items on show have loaded (0: none yet); the sale items screen
     * keeps it, its search filter reads it.
     */
    int getLoadedPageCount();

    void setLoadedPageCount(int loadedPageCount);
}
