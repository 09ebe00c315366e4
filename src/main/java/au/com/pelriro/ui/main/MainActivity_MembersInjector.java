/*
 * Sets a MainActivity's profiler and presenter fields from two providers that are stored at
 * construction. Each injectMembers call asks both providers again, so whether the activity shares
 * those instances with other objects depends on how the providers are scoped.
 */
package au.com.pelriro.ui.main;

import com.torrezo.genie.profiler.ProfilerInterface;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<ProfilerInterface> mProfilerProvider;

  private final Provider<MainMvpPresenter<MainMvpView>> mPresenterProvider;

  public MainActivity_MembersInjector(
      Provider<ProfilerInterface> mProfilerProvider,
      Provider<MainMvpPresenter<MainMvpView>> mPresenterProvider) {
    // Assert statements run only when JVM assertions are enabled; otherwise a null provider is
    // stored here and fails with a NullPointerException once injection calls get on it.
    assert mProfilerProvider != null;
    this.mProfilerProvider = mProfilerProvider;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MainActivity> create(
      Provider<ProfilerInterface> mProfilerProvider,
      Provider<MainMvpPresenter<MainMvpView>> mPresenterProvider) {
    return new MainActivity_MembersInjector(mProfilerProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mProfiler = mProfilerProvider.get();
    instance.mPresenter = mPresenterProvider.get();
  }
}
