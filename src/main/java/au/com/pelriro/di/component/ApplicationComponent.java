/*
 * Declares the singleton-scoped root Dagger component, which injects DDApplication and exposes the
 * DataManager that ActivityComponent builds on.
 */
package au.com.pelriro.di.component;

import au.com.pelriro.DDApplication;
import au.com.pelriro.data.DataManager;
import au.com.pelriro.di.module.ApplicationModule;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = ApplicationModule.class)
public interface ApplicationComponent {

    void inject(DDApplication app);

    DataManager getDataManager();


}
