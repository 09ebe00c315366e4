/*
 * Puts the scheduled plans presenter into the dependency graph as ScheduledPlansMvpPresenter over
 * ScheduledPlansMvpView. A request to get goes through providePresenter: the stored provider
 * yields a ScheduledPlansPresenter, and ControllerModule's provideScheduledPlansPresenter receives
 * it. The returned value is checked for null before it leaves the factory.
 */
package au.com.pelriro.di.module;

import au.com.pelriro.ui.controller.dashboard.scheduledplans.ScheduledPlansMvpPresenter;
import au.com.pelriro.ui.controller.dashboard.scheduledplans.ScheduledPlansMvpView;
import au.com.pelriro.ui.controller.dashboard.scheduledplans.ScheduledPlansPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ControllerModule_ProvideScheduledPlansPresenterFactory
    implements Factory<ScheduledPlansMvpPresenter<ScheduledPlansMvpView>> {
  private final ControllerModule module;

  /**
   * Queried once per get; whether instances are shared is up to this provider's binding.
   */
  private final Provider<ScheduledPlansPresenter<ScheduledPlansMvpView>> presenterProvider;

  public ControllerModule_ProvideScheduledPlansPresenterFactory(
      ControllerModule module,
      Provider<ScheduledPlansPresenter<ScheduledPlansMvpView>> presenterProvider) {
    assert module != null;
    this.module = module;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public ScheduledPlansMvpPresenter<ScheduledPlansMvpView> get() {
    return providePresenter();
  }

  public ScheduledPlansMvpPresenter<ScheduledPlansMvpView> providePresenter() {
    // Throws NullPointerException with the message below if the module returns null.
    return Preconditions.checkNotNull(module.provideScheduledPlansPresenter(presenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
  /**
   * Static wrapper around the constructor.
   */
  public static Factory<ScheduledPlansMvpPresenter<ScheduledPlansMvpView>> create(
      ControllerModule module,
      Provider<ScheduledPlansPresenter<ScheduledPlansMvpView>> presenterProvider) {
    return new ControllerModule_ProvideScheduledPlansPresenterFactory(module, presenterProvider);
  }
}
