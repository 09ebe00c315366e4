package com.torrezo.genie.utility;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * A publish/subscribe bus for objects passed between parts of the app.
 */
public interface EventBusInterface {

    void publish(Object message);

    Disposable subscribe(Consumer<Object> consumer);

    void removeDisposable(Disposable disposable);

    void clearDisposables();
}
