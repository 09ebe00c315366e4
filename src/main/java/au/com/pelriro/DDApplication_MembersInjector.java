/*
 * Fills the DataManager field of an already built DDApplication from a Provider, so the
 * application object can exist first and be wired afterwards. create wraps a Provider in an
 * injector, and injectMembers does the wiring.
 */
package au.com.pelriro;

import au.com.pelriro.data.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DDApplication_MembersInjector
    implements MembersInjector<DDApplication> {
  private final Provider<DataManager> mDataManagerProvider;

  public DDApplication_MembersInjector(Provider<DataManager> mDataManagerProvider) {
    assert mDataManagerProvider != null;
    this.mDataManagerProvider = mDataManagerProvider;
  }

  public static MembersInjector<DDApplication> create(
      Provider<DataManager> mDataManagerProvider) {
    return new DDApplication_MembersInjector(mDataManagerProvider);
  }

  @Override
  public void injectMembers(DDApplication instance) {
    // A null instance fails here with a clear message rather than with a bare NullPointerException
    // at the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mDataManager = mDataManagerProvider.get();
  }
}
