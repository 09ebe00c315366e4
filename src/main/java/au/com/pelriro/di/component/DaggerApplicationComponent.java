/*
 * Implements ApplicationComponent by chaining providers from ApplicationModule. Context and the
 * preference name feed AppPreferencesHelper, which together with the API key feeds ApiHeader and
 * then AppApiHelper. Those, plus an AuthHelper, feed AppDataManager, exposed as DataManager. Every
 * provider except Context, preference name, API key and Application is held in DoubleCheck, so
 * each object is built once per component on first use. Builder needs an ApplicationModule, and
 * inject(DDApplication) sets the application's DataManager member.
 */
package au.com.pelriro.di.component;

import android.app.Application;
import android.content.Context;

import au.com.pelriro.DDApplication;
import au.com.pelriro.DDApplication_MembersInjector;
import au.com.pelriro.data.AppDataManager;
import au.com.pelriro.data.AppDataManager_Factory;
import au.com.pelriro.data.DataManager;
import au.com.pelriro.data.auth.AuthHelper;
import au.com.pelriro.data.auth.Auth_Factory;
import au.com.pelriro.data.network.ApiHeader;
import au.com.pelriro.data.network.ApiHelper;
import au.com.pelriro.data.network.AppApiHelper;
import au.com.pelriro.data.network.AppApiHelper_Factory;
import au.com.pelriro.data.pref.AppPreferencesHelper;
import au.com.pelriro.data.pref.AppPreferencesHelper_Factory;
import au.com.pelriro.data.pref.PreferencesHelper;
import au.com.pelriro.di.module.ApplicationModule;
import au.com.pelriro.di.module.ApplicationModule_ProvideApiHeaderFactory;
import au.com.pelriro.di.module.ApplicationModule_ProvideApiHelperFactory;
import au.com.pelriro.di.module.ApplicationModule_ProvideApiKeyFactory;
import au.com.pelriro.di.module.ApplicationModule_ProvideApplicationFactory;
import au.com.pelriro.di.module.ApplicationModule_ProvideAuthHelperFactory;
import au.com.pelriro.di.module.ApplicationModule_ProvideContextFactory;
import au.com.pelriro.di.module.ApplicationModule_ProvideDataManagerFactory;
import au.com.pelriro.di.module.ApplicationModule_ProvidePreferenceNameFactory;
import au.com.pelriro.di.module.ApplicationModule_ProvidePreferencesHelperFactory;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerApplicationComponent implements ApplicationComponent {
  private Provider<Context> provideContextProvider;

  private Provider<String> providePreferenceNameProvider;

  private Provider<AppPreferencesHelper> appPreferencesHelperProvider;

  private Provider<PreferencesHelper> providePreferencesHelperProvider;

  private Provider<String> provideApiKeyProvider;

  private Provider<ApiHeader> provideApiHeaderProvider;

  private Provider<AppApiHelper> appApiHelperProvider;

  private Provider<ApiHelper> provideApiHelperProvider;

  private Provider<AuthHelper> provideAuthHelperProvider;

  private Provider<AppDataManager> appDataManagerProvider;

  private Provider<DataManager> provideDataManagerProvider;

  private MembersInjector<DDApplication> dDApplicationMembersInjector;

  private Provider<Application> provideApplicationProvider;

  private DaggerApplicationComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Only providers are created here. DoubleCheck and the factories build nothing until asked, so
   * no preferences helper, API helper or DataManager exists before the first get().
   */
  private void initialize(final Builder builder) {
    this.provideContextProvider =
        ApplicationModule_ProvideContextFactory.create(builder.applicationModule);
    this.providePreferenceNameProvider =
        ApplicationModule_ProvidePreferenceNameFactory.create(builder.applicationModule);
    // The helper is cached here and again by the module binding below, so ApiHeader and
    // AppDataManager receive the same PreferencesHelper instance.
    this.appPreferencesHelperProvider =
        DoubleCheck.provider(
            AppPreferencesHelper_Factory.create(
                provideContextProvider, providePreferenceNameProvider));
    this.providePreferencesHelperProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvidePreferencesHelperFactory.create(
                builder.applicationModule, appPreferencesHelperProvider));
    // The API key is not cached, but ApiHeader is, so the module's API key method runs once, when
    // the ApiHeader is first built.
    this.provideApiKeyProvider =
        ApplicationModule_ProvideApiKeyFactory.create(builder.applicationModule);
    this.provideApiHeaderProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideApiHeaderFactory.create(
                builder.applicationModule,
                provideApiKeyProvider,
                providePreferencesHelperProvider));
    this.appApiHelperProvider =
        DoubleCheck.provider(AppApiHelper_Factory.create(provideApiHeaderProvider));
    this.provideApiHelperProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideApiHelperFactory.create(
                builder.applicationModule, appApiHelperProvider));
    // Auth_Factory.create() takes no providers, so the AuthHelper depends on nothing else in this
    // graph.
    this.provideAuthHelperProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideAuthHelperFactory.create(
                builder.applicationModule, Auth_Factory.create()));
    // On the first getDataManager(), AppDataManager asks for Context, PreferencesHelper, ApiHelper
    // and AuthHelper. ApiHelper needs ApiHeader, which needs the API key and the same
    // PreferencesHelper, so each cached object is built once and then reused.
    this.appDataManagerProvider =
        DoubleCheck.provider(
            AppDataManager_Factory.create(
                provideContextProvider,
                providePreferencesHelperProvider,
                provideApiHelperProvider,
                provideAuthHelperProvider));
    this.provideDataManagerProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideDataManagerFactory.create(
                builder.applicationModule, appDataManagerProvider));
    this.dDApplicationMembersInjector =
        DDApplication_MembersInjector.create(provideDataManagerProvider);
    this.provideApplicationProvider =
        ApplicationModule_ProvideApplicationFactory.create(builder.applicationModule);
  }

  @Override
  public void inject(DDApplication app) {
    // The members injector takes its DataManager from provideDataManagerProvider, so the first
    // injection triggers the whole chain above.
    dDApplicationMembersInjector.injectMembers(app);
  }

  @Override
  public DataManager getDataManager() {
    // Returns the same instance on every call. DaggerActivityComponent reaches it through this
    // method on each of its own get() calls.
    return provideDataManagerProvider.get();
  }

  public static final class Builder {
    private ApplicationModule applicationModule;

    private Builder() {}

    public ApplicationComponent build() {
      // The module is the only required input. setApplicationModule rejects null, so this check
      // fails only if the setter was never called.
      if (applicationModule == null) {
        throw new IllegalStateException(
            ApplicationModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerApplicationComponent(this);
    }

    public Builder setApplicationModule(ApplicationModule applicationModule) {
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }
  }
}
