/*
 * Supplies the BaseActivity binding by returning whatever ControllerModule.provideActivity gives,
 * on each get() call.
 */
package au.com.pelriro.di.module;

import au.com.pelriro.ui.base.BaseActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ControllerModule_ProvideBaseActivityFactory implements Factory<BaseActivity> {
  private final ControllerModule module;

  public ControllerModule_ProvideBaseActivityFactory(
      ControllerModule module) {
    assert module != null;
    this.module = module;
  }

  public BaseActivity provideBaseActivity() {
    // If the module returns a null activity, checkNotNull throws rather than inject null.
    return Preconditions.checkNotNull(module.provideActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public BaseActivity get() {
    return provideBaseActivity();
  }
  /**
   * Equivalent to calling the constructor.
   */
  public static Factory<BaseActivity> create(
      ControllerModule module) {
    return new ControllerModule_ProvideBaseActivityFactory(module);
  }
}
