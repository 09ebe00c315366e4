package au.com.pelriro.di.component;

import au.com.pelriro.DDApplication;
import au.com.pelriro.data.DataManager;

import dagger.Component;

import javax.inject.Singleton;

/**
 * Root component. ActivityComponent gets its DataManager through getDataManager(), which must not
 * return null.
 */
@Singleton
@Component
public interface ApplicationComponent {

    void inject(DDApplication app);

    DataManager getDataManager();


}
