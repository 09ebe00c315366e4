/*
 * Binds ContactSelectSubjectMvpPresenter for injection. Each time get() is called, it pulls a
 * ContactSelectSubjectPresenter from the injected Provider and passes it to
 * ControllerModule.provideContactSubjectPresenter. The module method's result is returned typed as
 * the interface and must not be null, or checkNotNull throws. Both collaborators are fixed at
 * construction and shared by every call, and no presenter is remembered between calls.
 */
package au.com.pelriro.di.module;

import au.com.pelriro.ui.controller.contact.selectsubject.ContactSelectSubjectMvpPresenter;
import au.com.pelriro.ui.controller.contact.selectsubject.ContactSelectSubjectMvpView;
import au.com.pelriro.ui.controller.contact.selectsubject.ContactSelectSubjectPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ControllerModule_ProvideContactSubjectPresenterFactory implements Factory<ContactSelectSubjectMvpPresenter<ContactSelectSubjectMvpView>> {
  private final ControllerModule module;
  private final Provider<ContactSelectSubjectPresenter<ContactSelectSubjectMvpView>> presenterProvider;

  public ControllerModule_ProvideContactSubjectPresenterFactory(ControllerModule module, Provider<ContactSelectSubjectPresenter<ContactSelectSubjectMvpView>> presenterProvider) {
    assert module != null;
    this.module = module;
    // Runs only when assertions are enabled; otherwise a null provider fails on the first
    // presenter request.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public ContactSelectSubjectMvpPresenter<ContactSelectSubjectMvpView> provideContactSubjectPresenter() {
    return Preconditions.checkNotNull(module.provideContactSubjectPresenter(presenterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Routes through provideContactSubjectPresenter so the null check applies.
   */
  @Override
  public ContactSelectSubjectMvpPresenter<ContactSelectSubjectMvpView> get() {
    return provideContactSubjectPresenter();
  }

  public static Factory<ContactSelectSubjectMvpPresenter<ContactSelectSubjectMvpView>> create(ControllerModule module, Provider<ContactSelectSubjectPresenter<ContactSelectSubjectMvpView>> presenterProvider) {
    return new ControllerModule_ProvideContactSubjectPresenterFactory(module, presenterProvider);
  }
}
