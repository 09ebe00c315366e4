/*
 * View contract a presenter drives: error and network messages, progress and empty states,
 * activity and retry.
 */
package au.com.pelriro.ui.base;

public interface MvpView {

    void showErrorMessage(String errorMsg);

    void showNetworkError();

    boolean isActive();

    void showProgress();

    void showEmptyView();

    void hideProgress();

    void hideEmptyView();

    boolean isNetworkAvailable();

    void onRetry();
}
