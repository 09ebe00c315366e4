/*
 * Lazily created singleton event bus. publish pushes any object into a PublishSubject. subscribe
 * attaches a consumer and records its Disposable in a shared CompositeDisposable, so
 * clearDisposables can end every tracked subscription at once. A PublishSubject delivers only
 * events published after the consumer subscribed.
 */
package com.torrezo.genie.utility;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.subjects.PublishSubject;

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
        subject.onNext(message);
    }

    @Override
    public Disposable subscribe(Consumer<Object> consumer) {
        Disposable disposable = subject.subscribe(consumer);
        compositeDisposable.add(disposable);

        return disposable;
    }

    @Override
    public void removeDisposable(Disposable disposable) {

        // In RxJava, CompositeDisposable.remove also disposes the subscription as it takes it out.
        compositeDisposable.remove(disposable);

    }

    @Override
    public void clearDisposables() {

        compositeDisposable.dispose();
        // A fresh container replaces the old one, so later subscriptions are tracked apart from
        // those disposed above.
        compositeDisposable = new CompositeDisposable();
    }
}
