/*
 * Builds an ApiHeader from an API key string and a PreferencesHelper, each taken from its Provider
 * on every get, so each call yields a new ApiHeader.
 */
package au.com.pelriro.data.network;

import au.com.pelriro.data.pref.PreferencesHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApiHeader_Factory implements Factory<ApiHeader> {
  private final Provider<String> apiKeyProvider;
  private final Provider<PreferencesHelper> preferencesHelperProvider;

  public ApiHeader_Factory(
      Provider<String> apiKeyProvider, Provider<PreferencesHelper> preferencesHelperProvider) {
    assert apiKeyProvider != null;
    this.apiKeyProvider = apiKeyProvider;
    assert preferencesHelperProvider != null;
    this.preferencesHelperProvider = preferencesHelperProvider;
  }

  @Override
  public ApiHeader get() {
    // The key is read when the header is built. A later change in what the Provider returns
    // reaches only headers built after that change.
    return new ApiHeader(apiKeyProvider.get(), preferencesHelperProvider.get());
  }

  public static Factory<ApiHeader> create(
      Provider<String> apiKeyProvider, Provider<PreferencesHelper> preferencesHelperProvider) {
    return new ApiHeader_Factory(apiKeyProvider, preferencesHelperProvider);
  }
}
