package au.com.pelriro.ui.controller.account;

import au.com.pelriro.ui.base.MvpView;

/**
 * View side of the accounts tab's host.
 */
public interface AccountsHostMvpView extends MvpView {
}
