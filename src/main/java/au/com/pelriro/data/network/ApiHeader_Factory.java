package au.com.pelriro.data.network;

import au.com.pelriro.data.pref.PreferencesHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApiHeader_Factory implements Factory<ApiHeader> {
  private Provider<String> apiKeyProvider;
  private Provider<PreferencesHelper> preferencesHelperProvider;

  @Override
  public ApiHeader get() {
    // Every call builds a new ApiHeader from the API key and preferences providers.
    return new ApiHeader(apiKeyProvider.get(), preferencesHelperProvider.get());
  }
}
