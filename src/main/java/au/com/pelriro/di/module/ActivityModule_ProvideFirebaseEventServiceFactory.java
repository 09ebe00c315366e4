/*
 * Supplies FirebaseEventServiceInterface by fetching a FirebaseAnalyticsService from its provider
 * and passing it through ActivityModule.provideFirebaseEventService, which returns the same object
 * under the interface type.
 */
package au.com.pelriro.di.module;

import au.com.pelriro.service.datacollection.registerservices.FirebaseAnalyticsService;
import au.com.pelriro.service.event.FirebaseEventServiceInterface;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideFirebaseEventServiceFactory implements Factory<FirebaseEventServiceInterface> {
  private final ActivityModule module;
  private final Provider<FirebaseAnalyticsService> firebaseAnalyticsServiceProvider;

  /**
   * Both arguments must be non-null; the assert lines check this only when assertions are enabled,
   * otherwise a null surfaces as a NullPointerException in get().
   */
  public ActivityModule_ProvideFirebaseEventServiceFactory(ActivityModule module, Provider<FirebaseAnalyticsService> firebaseAnalyticsServiceProvider) {
    assert module != null;
    this.module = module;
    assert firebaseAnalyticsServiceProvider != null;
    this.firebaseAnalyticsServiceProvider = firebaseAnalyticsServiceProvider;
  }

  @Override
  public FirebaseEventServiceInterface get() {
    // The provider is consulted on every call, so whether instances are shared depends on that
    // provider, not on this class.
    return Preconditions.checkNotNull(
        module.provideFirebaseEventService(firebaseAnalyticsServiceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FirebaseEventServiceInterface> create(ActivityModule module, Provider<FirebaseAnalyticsService> firebaseAnalyticsServiceProvider) {
    return new ActivityModule_ProvideFirebaseEventServiceFactory(module, firebaseAnalyticsServiceProvider);
  }
}
