/*
 * Hands out the MainActivity that ControllerModule.provideMainActivity returns, and checks that it
 * is not null on each get() call.
 */
package au.com.pelriro.di.module;

import au.com.pelriro.ui.main.MainActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ControllerModule_ProvideActivityFactory implements Factory<MainActivity> {
  private final ControllerModule module;

  public ControllerModule_ProvideActivityFactory(ControllerModule module) {
    assert module != null;
    this.module = module;
  }

  public MainActivity provideActivity() {
    // If the module yields null, checkNotNull throws a NullPointerException carrying this message,
    // so callers never receive null.
    return Preconditions.checkNotNull(module.provideMainActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public MainActivity get() {
    return provideActivity();
  }

  public static Factory<MainActivity> create(ControllerModule module) {
    return new ControllerModule_ProvideActivityFactory(module);
  }
}
