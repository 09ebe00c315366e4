/*
 * Supplies GenieEventServiceInterface: get() fetches a GenieEventService from its provider and
 * returns it, after a null check, through ActivityModule.provideGenieEventService unchanged.
 */
package au.com.pelriro.di.module;

import au.com.pelriro.service.datacollection.registerservices.GenieEventService;
import au.com.pelriro.service.event.GenieEventServiceInterface;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideGenieEventServiceFactory implements Factory<GenieEventServiceInterface> {
  private final ActivityModule module;
  private final Provider<GenieEventService> genieEventServiceProvider;

  public ActivityModule_ProvideGenieEventServiceFactory(ActivityModule module, Provider<GenieEventService> genieEventServiceProvider) {
    assert module != null;
    this.module = module;
    assert genieEventServiceProvider != null;
    this.genieEventServiceProvider = genieEventServiceProvider;
  }

  @Override
  public GenieEventServiceInterface get() {
    // The order is fixed by nesting: the provider call runs first, then the module method, then
    // checkNotNull, which throws a NullPointerException with this message if the result is null.
    return Preconditions.checkNotNull(
        module.provideGenieEventService(genieEventServiceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * create() takes the same arguments as the constructor and only forwards them.
   */
  public static Factory<GenieEventServiceInterface> create(ActivityModule module, Provider<GenieEventService> genieEventServiceProvider) {
    return new ActivityModule_ProvideGenieEventServiceFactory(module, genieEventServiceProvider);
  }
}
