package au.com.pelriro.data.network;

import java.util.List;

/**
 * onSuccess takes Object, so callers must cast the result themselves.
 */
public interface ApiCallback {

    void onComplete();

    void onSuccess(Object value);

    void onError(Throwable error);

    void onListSuccess(List<?> value);
}
