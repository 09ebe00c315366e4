package au.com.pelriro;

import android.app.Application;

import au.com.pelriro.data.DataManager;
import au.com.pelriro.di.component.ApplicationComponent;
import au.com.pelriro.di.component.DaggerApplicationComponent;
import au.com.pelriro.di.module.ApplicationModule;
import au.com.pelriro.service.datacollection.registerservices.FacebookEventService;

import com.facebook.FacebookSdk;
import com.squareup.leakcanary.LeakCanary;
import com.squareup.leakcanary.RefWatcher;

import javax.inject.Inject;

/**
 * The application: builds the application component (the data layer) and injects itself; the
 * activity gets the component from getComponent(). refWatcher watches controllers that left.
 */
public class DDApplication extends Application {

    public static RefWatcher refWatcher;

    @Inject
    DataManager mDataManager;

    private ApplicationComponent mApplicationComponent;

    @Override
    public void onCreate() {
        super.onCreate();
        refWatcher = LeakCanary.install(this);
        mApplicationComponent = DaggerApplicationComponent.builder()
                .setApplicationModule(new ApplicationModule(this)).build();
        mApplicationComponent.inject(this);
        // the Facebook handlers log through the SDK (its app id is in the manifest)
        FacebookSdk.sdkInitialize(this);
        FacebookEventService.registerEventHandlers();
    }

    public ApplicationComponent getComponent() {
        return mApplicationComponent;
    }
}
