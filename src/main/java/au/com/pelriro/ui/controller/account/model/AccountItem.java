package au.com.pelriro.ui.controller.account.model;

import java.util.Arrays;
import java.util.List;

/**
 * One entry of the account menu: its title (a string resource, which also tells the screen it
 * opens), whether it needs a signed-in customer, and the entries under it.
 */
public class AccountItem {

    private final int mTitle;
    private final boolean mLoginRequired;
    private final List<AccountItem> mSubItems;

    public AccountItem(int title, boolean loginRequired, AccountItem... subItems) {
        mTitle = title;
        mLoginRequired = loginRequired;
        mSubItems = Arrays.asList(subItems);
    }

    public int getTitle() {
        return mTitle;
    }

    public boolean isLoginRequired() {
        return mLoginRequired;
    }

    public List<AccountItem> getSubItems() {
        return mSubItems;
    }
}
