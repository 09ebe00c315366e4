/*
 * Supplies the sample presenter, typed as SampleMvpPresenter over SampleMvpView, to the dependency
 * graph. On each get it passes a SamplePresenter from the injected provider through
 * ControllerModule's provideSamplePresenter.
 */
package au.com.pelriro.di.module;

import au.com.pelriro.ui.sample.SampleMvpPresenter;
import au.com.pelriro.ui.sample.SampleMvpView;
import au.com.pelriro.ui.sample.SamplePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ControllerModule_ProvideSamplePresenterFactory
    implements Factory<SampleMvpPresenter<SampleMvpView>> {
  private final ControllerModule module;

  /**
   * Source of the concrete presenter handed to the module.
   */
  private final Provider<SamplePresenter<SampleMvpView>> presenterProvider;

  public ControllerModule_ProvideSamplePresenterFactory(
      ControllerModule module, Provider<SamplePresenter<SampleMvpView>> presenterProvider) {
    // These are asserts only: with JVM assertions disabled a null argument is accepted here and
    // fails at the first get.
    assert module != null;
    this.module = module;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public SampleMvpPresenter<SampleMvpView> get() {
    return providePresenter();
  }

  public SampleMvpPresenter<SampleMvpView> providePresenter() {
    // A null from the module method throws NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideSamplePresenter(presenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SampleMvpPresenter<SampleMvpView>> create(
      ControllerModule module, Provider<SamplePresenter<SampleMvpView>> presenterProvider) {
    return new ControllerModule_ProvideSamplePresenterFactory(module, presenterProvider);
  }
}
