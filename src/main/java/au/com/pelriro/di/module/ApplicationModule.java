/*
 * Supplies the objects shared across the application. The Application given to the constructor is
 * returned both as itself and as the @ApplicationContext Context, and is used to read the API key
 * resource. The @Singleton methods bind the data-layer interfaces to concrete instances Dagger
 * passes in, and build one ApiHeader from the key and the preferences helper.
 */
package au.com.pelriro.di.module;

import android.app.Application;
import android.content.Context;

import au.com.pelriro.BuildConfig;
import au.com.pelriro.R;
import au.com.pelriro.data.AppDataManager;
import au.com.pelriro.data.DataManager;
import au.com.pelriro.data.auth.Auth;
import au.com.pelriro.data.auth.AuthHelper;
import au.com.pelriro.data.network.ApiHeader;
import au.com.pelriro.data.network.ApiHelper;
import au.com.pelriro.data.network.AppApiHelper;
import au.com.pelriro.data.pref.AppPreferencesHelper;
import au.com.pelriro.data.pref.PreferencesHelper;
import au.com.pelriro.di.ApplicationContext;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;

/**
 * The application-wide bindings: the application and its Context, the preference file, the API
 * key and the data layer.
 */
@Module
public class ApplicationModule {

    /**
     * Source for the Context, Application and API key bindings.
     */
    private final Application mApplication;

    public ApplicationModule(Application application) {
        mApplication = application;
    }

    @Provides
    @ApplicationContext
    Context provideContext() {
        return mApplication;
    }

    @Provides
    Application provideApplication() {
        return mApplication;
    }

    /**
     * This is an unqualified String binding, so it is what an unqualified String dependency
     * receives; with an APP_NAME of "Demo" the name is "Demo_pref".
     */
    @Provides
    String providePreferenceName() {
        return BuildConfig.APP_NAME + "_pref";
    }

    @Provides
    @Named("api_key")
    String provideApiKey() {
        return mApplication.getString(R.string.api_key);
    }

    @Provides
    @Singleton
    PreferencesHelper providePreferencesHelper(AppPreferencesHelper appPreferencesHelper) {
        return appPreferencesHelper;
    }

    @Provides
    @Singleton
    ApiHeader provideApiHeader(@Named("api_key") String apiKey, PreferencesHelper preferencesHelper) {
        return new ApiHeader(apiKey, preferencesHelper);
    }

    @Provides
    @Singleton
    ApiHelper provideApiHelper(AppApiHelper appApiHelper) {
        return appApiHelper;
    }

    @Provides
    @Singleton
    AuthHelper provideAuthHelper(Auth auth) {
        return auth;
    }

    @Provides
    @Singleton
    DataManager provideDataManager(AppDataManager appDataManager) {
        return appDataManager;
    }
}
