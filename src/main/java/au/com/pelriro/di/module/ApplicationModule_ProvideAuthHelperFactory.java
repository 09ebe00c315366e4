/*
 * Supplies AuthHelper by asking the Auth provider for an instance and returning it through
 * ApplicationModule.provideAuthHelper, which returns its argument as the interface type.
 */
package au.com.pelriro.di.module;

import au.com.pelriro.data.auth.Auth;
import au.com.pelriro.data.auth.AuthHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideAuthHelperFactory implements Factory<AuthHelper> {
  private final ApplicationModule module;
  private final Provider<Auth> authProvider;

  /**
   * Both the module and the Auth provider are required; the asserts check them only when
   * assertions are enabled.
   */
  public ApplicationModule_ProvideAuthHelperFactory(ApplicationModule module, Provider<Auth> authProvider) {
    assert module != null;
    this.module = module;
    assert authProvider != null;
    this.authProvider = authProvider;
  }

  @Override
  public AuthHelper get() {
    return Preconditions.checkNotNull(
        module.provideAuthHelper(authProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AuthHelper> create(ApplicationModule module, Provider<Auth> authProvider) {
    return new ApplicationModule_ProvideAuthHelperFactory(module, authProvider);
  }
}
