/*
 * Hands out the Firebase event service. Each get call invokes
 * ControllerModule.provideFirebaseEventService, which takes no inputs, and returns its result
 * after a null check; nothing is cached between calls.
 */
package au.com.pelriro.di.module;

import au.com.pelriro.service.event.FirebaseEventServiceInterface;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ControllerModule_ProvideFirebaseEventServiceFactory  implements Factory<FirebaseEventServiceInterface>{

    @Override
    public FirebaseEventServiceInterface get() {
        return provideFirebaseEventService();
    }

    /**
     * The field is declared after get, which Java allows, because the constructor assigns it
     * before any method can run.
     */
    private final ControllerModule module;

  public ControllerModule_ProvideFirebaseEventServiceFactory(
      ControllerModule module) {
    assert module != null;
    this.module = module;
  }

    public FirebaseEventServiceInterface provideFirebaseEventService() {
        // A null from the module becomes a NullPointerException with this message, so get either
        // returns a non-null service or throws.
        return Preconditions.checkNotNull(
                module.provideFirebaseEventService(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
  public static Factory<FirebaseEventServiceInterface> create(
      ControllerModule module) {
    return new ControllerModule_ProvideFirebaseEventServiceFactory(module);
  }
}
