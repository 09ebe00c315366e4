/*
 * Produces the ActionTrackerInterface binding: each get() asks the ActionTracker provider for an
 * instance and hands it to ActivityModule.provideActionTracker, which returns it unchanged.
 */
package au.com.pelriro.di.module;

import au.com.pelriro.service.datacollection.registerservices.ActionTracker;
import au.com.pelriro.service.event.ActionTrackerInterface;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideActionTrackerFactory implements Factory<ActionTrackerInterface> {
  private final ActivityModule module;
  private final Provider<ActionTracker> actionTrackerProvider;

  public ActivityModule_ProvideActionTrackerFactory(ActivityModule module, Provider<ActionTracker> actionTrackerProvider) {
    assert module != null;
    this.module = module;
    assert actionTrackerProvider != null;
    this.actionTrackerProvider = actionTrackerProvider;
  }

  @Override
  public ActionTrackerInterface get() {
    // checkNotNull turns a null result from the module into a NullPointerException carrying this
    // message, instead of letting null reach the injection site.
    return Preconditions.checkNotNull(
        module.provideActionTracker(actionTrackerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * create() only calls the constructor; this factory keeps no instance, so every get() repeats
   * the provider call.
   */
  public static Factory<ActionTrackerInterface> create(ActivityModule module, Provider<ActionTracker> actionTrackerProvider) {
    return new ActivityModule_ProvideActionTrackerFactory(module, actionTrackerProvider);
  }
}
