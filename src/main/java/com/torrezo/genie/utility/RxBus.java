package com.torrezo.genie.utility;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.subjects.PublishSubject;

/**
 * One shared bus; every subscriber gets each published object.
 */
public class RxBus implements EventBusInterface {
    private static RxBus instance;
    private final PublishSubject<Object> subject = PublishSubject.create();
    private CompositeDisposable compositeDisposable = new CompositeDisposable();


    public static RxBus getInstance() {
        if (instance == null) {
            instance = new RxBus();
        }

        return instance;
    }

    @Override
    public void publish(Object message) {
        subject.a_(message);
    }

    /**
     * Returns the same Disposable it adds to the container, so callers can later pass it to
     * removeDisposable.
     */
    @Override
    public Disposable subscribe(Consumer<Object> consumer) {
        Disposable disposable = subject.a(consumer);
        compositeDisposable.a(disposable);

        return disposable;
    }

    @Override
    public void removeDisposable(Disposable disposable) {

        compositeDisposable.b(disposable);

    }

    @Override
    public void clearDisposables() {

        compositeDisposable.ac_();
        // A fresh container replaces the old one, so later subscriptions are tracked apart from
        // those passed to ac_.
        compositeDisposable = new CompositeDisposable();
    }
}
