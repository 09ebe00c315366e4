/*
 * Filters the menu entries it is given by sign-in state, keeps the survivors in mItems and hands
 * that same list to the view. Sign-in state comes from the DataManager's in-memory flag, read once
 * per entry, while connectivity is asked of the view. The loading flag is only changed by
 * setLoading and only read by isRefreshing; isAccountEmpty reflects the last filtered list.
 */
package au.com.pelriro.ui.controller.account;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import au.com.pelriro.data.DataManager;
import au.com.pelriro.ui.base.BasePresenter;
import au.com.pelriro.ui.controller.account.model.AccountItem;
import au.com.pelriro.utils.rx.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * The account menu: which entries the customer may open, signed in or not.
 */
public class AccountPresenter<V extends AccountMvpView> extends BasePresenter<V> implements AccountMvpPresenter<V> {

    /**
     * Cleared and refilled on every showAccountItems call; the view receives this same list object
     * each time.
     */
    private final List<AccountItem> mItems = new ArrayList<>();
    private boolean mLoading;

    @Inject
    public AccountPresenter(DataManager dataManager, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public void setLoading(boolean isLoading) {
        mLoading = isLoading;
    }

    @Override
    public void openUrl(Context context, String url) {
        // ACTION_VIEW lets the system choose an app for the parsed URL, started from the given
        // context.
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    @Override
    public boolean isLoggedIn() {
        return getDataManager().isLoggedInInMemory();
    }

    @Override
    public boolean isConnected() {
        return getMvpView().isNetworkAvailable();
    }

    @Override
    public boolean isAccountEmpty() {
        return mItems.isEmpty();
    }

    @Override
    public boolean isRefreshing() {
        return mLoading;
    }

    /**
     * Shows the entries, less those that need a signed-in customer while nobody is signed in.
     */
    @Override
    public void showAccountItems(List<AccountItem> items) {
        mItems.clear();
        for (AccountItem item : items) {
            // Only top-level entries are checked; their sub-entries are kept as given. For
            // example, with nobody signed in, [A (login required), B (not required)] becomes [B];
            // once signed in both are kept.
            if (isLoggedIn() || !item.isLoginRequired()) {
                mItems.add(item);
            }
        }
        getMvpView().showAccountItems(mItems);
    }
}
