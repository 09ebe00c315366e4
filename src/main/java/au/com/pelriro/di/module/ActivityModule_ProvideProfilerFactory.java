/*
 * Creates the activity's ProfilerInterface by calling ActivityModule.provideProfiler, which
 * constructs a new Profiler on every call, and rejects a null result with a NullPointerException.
 */
package au.com.pelriro.di.module;

import com.torrezo.genie.profiler.ProfilerInterface;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityModule_ProvideProfilerFactory implements Factory<ProfilerInterface> {
  private final ActivityModule module;

  /**
   * Needs only the module instance, as provideProfiler takes no arguments.
   */
  public ActivityModule_ProvideProfilerFactory(ActivityModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public ProfilerInterface get() {
    return Preconditions.checkNotNull(
        module.provideProfiler(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ProfilerInterface> create(ActivityModule module) {
    return new ActivityModule_ProvideProfilerFactory(module);
  }
}
