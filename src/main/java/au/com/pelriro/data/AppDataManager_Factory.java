/*
 * Builds an AppDataManager from four Providers: context, preferences, API and auth helpers. Each
 * Provider is asked again on every get call, so each call returns a new AppDataManager. create
 * wraps the four Providers in such a factory.
 */
package au.com.pelriro.data;

import android.content.Context;

import au.com.pelriro.data.auth.AuthHelper;
import au.com.pelriro.data.network.ApiHelper;
import au.com.pelriro.data.pref.PreferencesHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppDataManager_Factory implements Factory<AppDataManager> {
  private final Provider<Context> contextProvider;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  private final Provider<ApiHelper> apiHelperProvider;

  private final Provider<AuthHelper> authHelperProvider;

  public AppDataManager_Factory(
      Provider<Context> contextProvider,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<ApiHelper> apiHelperProvider,
      Provider<AuthHelper> authHelperProvider) {
    // These asserts only run when the JVM has assertions enabled. Otherwise a null Provider is
    // stored anyway and only fails with a NullPointerException once get calls it.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert preferencesHelperProvider != null;
    this.preferencesHelperProvider = preferencesHelperProvider;
    assert apiHelperProvider != null;
    this.apiHelperProvider = apiHelperProvider;
    assert authHelperProvider != null;
    this.authHelperProvider = authHelperProvider;
  }

  @Override
  public AppDataManager get() {
    // The Providers are asked in constructor-argument order. Whether the helpers are shared
    // between managers or fresh each time depends on the Providers passed in.
    return new AppDataManager(
        contextProvider.get(),
        preferencesHelperProvider.get(),
        apiHelperProvider.get(),
        authHelperProvider.get());
  }

  public static Factory<AppDataManager> create(
      Provider<Context> contextProvider,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<ApiHelper> apiHelperProvider,
      Provider<AuthHelper> authHelperProvider) {
    return new AppDataManager_Factory(
        contextProvider, preferencesHelperProvider, apiHelperProvider, authHelperProvider);
  }
}
