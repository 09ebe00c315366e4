/*
 * Hands out the event service for "Genie" by calling ControllerModule.provideGenieEventService on
 * every get. It null-checks the result and stores nothing but the module reference.
 */
package au.com.pelriro.di.module;

import au.com.pelriro.service.event.GenieEventServiceInterface;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ControllerModule_ProvideGenieEventServiceFactory implements Factory<GenieEventServiceInterface>{

    @Override
    public GenieEventServiceInterface get() {
        return provideGenieEventService();
    }

    private final ControllerModule module;

  public ControllerModule_ProvideGenieEventServiceFactory(
      ControllerModule module) {
    // This assert is active only under enabled assertions. With assertions off, a null module
    // surfaces as a NullPointerException when provideGenieEventService is first called.
    assert module != null;
    this.module = module;
  }

    public GenieEventServiceInterface provideGenieEventService() {
        return Preconditions.checkNotNull(
                module.provideGenieEventService(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
  public static Factory<GenieEventServiceInterface> create(
      ControllerModule module) {
    return new ControllerModule_ProvideGenieEventServiceFactory(module);
  }
}
