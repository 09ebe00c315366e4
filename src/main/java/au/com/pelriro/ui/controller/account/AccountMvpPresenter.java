/*
 * Defines what the account screen's presenter offers its view: loading and refresh state, login,
 * connectivity and empty-account checks, opening a URL with a given Context, and delivering
 * AccountItem lists for display.
 */
package au.com.pelriro.ui.controller.account;

import android.content.Context;

import au.com.pelriro.ui.base.MvpPresenter;
import au.com.pelriro.ui.base.MvpView;
import au.com.pelriro.ui.controller.account.model.AccountItem;

import java.util.List;

public interface AccountMvpPresenter<V extends MvpView> extends MvpPresenter<V> {
  void setLoading(boolean isLoading);

  void openUrl(Context context, String url);

  boolean isLoggedIn();

  boolean isConnected();

  boolean isAccountEmpty();

  boolean isRefreshing();

  void showAccountItems(List<AccountItem> items);
}
