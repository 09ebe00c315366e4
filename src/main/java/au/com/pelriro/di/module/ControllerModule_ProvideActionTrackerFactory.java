/*
 * Supplies an ActionTrackerInterface to the injection graph by asking the held ControllerModule
 * for one on each get() call and rejecting a null result.
 */
package au.com.pelriro.di.module;

import au.com.pelriro.service.event.ActionTrackerInterface;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ControllerModule_ProvideActionTrackerFactory implements Factory<ActionTrackerInterface> {
  private final ControllerModule module;

  public ControllerModule_ProvideActionTrackerFactory(
      ControllerModule module) {
    // The assert only runs when the JVM has assertions enabled. Otherwise a null module is stored
    // and fails later inside provideActionTracker.
    assert module != null;
    this.module = module;
  }

  public ActionTrackerInterface provideActionTracker() {
    return Preconditions.checkNotNull(module.provideActionTracker(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ActionTrackerInterface get() {
    return provideActionTracker();
  }
  public static Factory<ActionTrackerInterface> create(
      ControllerModule module) {
    return new ControllerModule_ProvideActionTrackerFactory(module);
  }
}
