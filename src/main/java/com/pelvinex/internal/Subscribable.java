package com.pelvinex.internal;

/**
 * Interface for object subscription.
 *
 * @param <T>
 *        used to define the type of object that is being subscribed.
 */
public interface Subscribable<T> {

    /**
     * Attaches an observer to this Subscribable.
     *
     * @param observer
     *        An Observer on this Subscribable
     */
    void subscribe(ApiResponse<T> observer);

    /**
     * Removes an observer from this subscribable.
     *
     * @param observer
     *        An ApiResponse to be removed as an observer
     */
    void unsubscribe(ApiResponse<T> observer);
}
