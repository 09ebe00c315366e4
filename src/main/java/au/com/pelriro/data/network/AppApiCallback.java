/*
 * Implements ApiCallback with empty bodies for all three hooks, so a subclass overrides only the
 * ones it needs.
 */
package au.com.pelriro.data.network;

public class AppApiCallback<T> implements ApiCallback<T> {

    @Override
    public void onComplete() {
    }

    @Override
    public void onSuccess(T data) {
    }

    @Override
    public void onError(Throwable error) {
    }
}
