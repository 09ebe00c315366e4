package au.com.pelriro.ui.controller.account;

import au.com.pelriro.ui.base.MvpView;
import au.com.pelriro.ui.controller.account.model.AccountItem;

import java.util.List;

/**
 * View side of the account screen: the menu entries the customer may open.
 */
public interface AccountMvpView extends MvpView {

    void showAccountItems(List<AccountItem> items);
}
