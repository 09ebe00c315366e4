/*
 * Declares the per-activity Dagger component, built on ApplicationComponent, that injects
 * MainActivity. It re-exposes DataManager, CompositeDisposable and SchedulerProvider so
 * ControllerComponent, which depends on it, can draw them.
 */
package au.com.pelriro.di.component;

import au.com.pelriro.data.DataManager;
import au.com.pelriro.di.PerActivity;
import au.com.pelriro.di.module.ActivityModule;
import au.com.pelriro.ui.main.MainActivity;
import au.com.pelriro.utils.rx.SchedulerProvider;

import dagger.Component;

import io.reactivex.disposables.CompositeDisposable;

@PerActivity
@Component(modules = ActivityModule.class, dependencies = ApplicationComponent.class)
public interface ActivityComponent {

    void inject(MainActivity mainActivity);

    DataManager getDataManager();

    CompositeDisposable getCompositeDisposable();

    SchedulerProvider getSchedulerProvider();

}
