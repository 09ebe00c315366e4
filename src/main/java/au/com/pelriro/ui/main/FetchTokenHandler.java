/*
 * Callback pair that reports whether a token fetch succeeded or failed.
 */
package au.com.pelriro.ui.main;

public interface FetchTokenHandler {

    void onTokenFetched();

    void onTokenFetchFailed();

}
