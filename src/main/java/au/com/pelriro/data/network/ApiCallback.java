package au.com.pelriro.data.network;

/**
 * Typed by the result a caller expects; raw uses take Object and cast the result themselves.
 */
public interface ApiCallback<T> extends ApiListCallback {

    void onComplete();

    void onSuccess(T value);

    void onError(Throwable error);
}
