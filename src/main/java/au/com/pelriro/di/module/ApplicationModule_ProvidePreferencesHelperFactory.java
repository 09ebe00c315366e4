/*
 * Supplies PreferencesHelper: each get() resolves an AppPreferencesHelper and hands it to
 * ApplicationModule.providePreferencesHelper, so requests for the interface receive what the
 * module returns for that implementation; nothing is cached here, so any reuse depends on the
 * provider.
 */
package au.com.pelriro.di.module;

import au.com.pelriro.data.pref.AppPreferencesHelper;
import au.com.pelriro.data.pref.PreferencesHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvidePreferencesHelperFactory implements Factory<PreferencesHelper> {
  private final ApplicationModule module;
  private final Provider<AppPreferencesHelper> appPreferencesHelperProvider;

  public ApplicationModule_ProvidePreferencesHelperFactory(ApplicationModule module, Provider<AppPreferencesHelper> appPreferencesHelperProvider) {
    // These checks are skipped unless assertions are enabled, so a null argument may instead
    // surface at get().
    assert module != null;
    this.module = module;
    assert appPreferencesHelperProvider != null;
    this.appPreferencesHelperProvider = appPreferencesHelperProvider;
  }

  @Override
  public PreferencesHelper get() {
    // If the module returns null, checkNotNull throws NullPointerException with this message
    // rather than handing null to an injection site.
    return Preconditions.checkNotNull(
        module.providePreferencesHelper(appPreferencesHelperProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PreferencesHelper> create(ApplicationModule module, Provider<AppPreferencesHelper> appPreferencesHelperProvider) {
    return new ApplicationModule_ProvidePreferencesHelperFactory(module, appPreferencesHelperProvider);
  }
}
