package au.com.pelriro.data.network;

import java.util.List;

/**
 * Every callback is a no-op, so subclasses override only the events they need.
 */
public class AppApiCallback implements ApiCallback {

    @Override
    public void onComplete() {
    }

    @Override
    public void onSuccess(Object data) {
    }

    @Override
    public void onListSuccess(List<?> listData) {
    }

    @Override
    public void onError(Throwable error) {
    }
}
