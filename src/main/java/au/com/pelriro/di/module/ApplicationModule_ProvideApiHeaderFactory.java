/*
 * Builds ApiHeader values by pulling the API key and the PreferencesHelper from their providers
 * and passing both to ApplicationModule.provideApiHeader, which constructs a new ApiHeader from
 * them.
 */
package au.com.pelriro.di.module;

import au.com.pelriro.data.network.ApiHeader;
import au.com.pelriro.data.pref.PreferencesHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideApiHeaderFactory implements Factory<ApiHeader> {
  private final ApplicationModule module;
  private final Provider<String> apiKeyProvider;
  private final Provider<PreferencesHelper> preferencesHelperProvider;

  public ApplicationModule_ProvideApiHeaderFactory(ApplicationModule module, Provider<String> apiKeyProvider, Provider<PreferencesHelper> preferencesHelperProvider) {
    assert module != null;
    this.module = module;
    assert apiKeyProvider != null;
    this.apiKeyProvider = apiKeyProvider;
    assert preferencesHelperProvider != null;
    this.preferencesHelperProvider = preferencesHelperProvider;
  }

  @Override
  public ApiHeader get() {
    // The key is fetched before the preferences helper, following the argument order.
    return Preconditions.checkNotNull(
        module.provideApiHeader(apiKeyProvider.get(), preferencesHelperProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ApiHeader> create(ApplicationModule module, Provider<String> apiKeyProvider, Provider<PreferencesHelper> preferencesHelperProvider) {
    return new ApplicationModule_ProvideApiHeaderFactory(module, apiKeyProvider, preferencesHelperProvider);
  }
}
