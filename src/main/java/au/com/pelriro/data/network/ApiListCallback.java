package au.com.pelriro.data.network;

import java.util.List;

/**
 * The list part of ApiCallback, apart from its type parameter: raw AppApiCallback subclasses
 * override onListSuccess(List<?>), which a generic declaration would erase to onListSuccess(List).
 * A no-op unless overridden.
 */
public interface ApiListCallback {

    default void onListSuccess(List<?> value) {
    }
}
