/*
 * Implements ActivityComponent by wiring providers in initialize. The DataManager comes from the
 * ApplicationComponent passed to Builder. The scheduler provider and composite disposable are not
 * cached, so each get() calls the ActivityModule method again. The profiler, main presenter,
 * action tracker and two event services are held in DoubleCheck, so each is built once per
 * component on first use. Builder requires both inputs before build(), and inject(MainActivity)
 * then sets the activity's profiler and presenter.
 */
package au.com.pelriro.di.component;

import au.com.pelriro.data.DataManager;
import au.com.pelriro.di.module.ActivityModule;
import au.com.pelriro.di.module.ActivityModule_ProvideActionTrackerFactory;
import au.com.pelriro.di.module.ActivityModule_ProvideCompositeDisposableFactory;
import au.com.pelriro.di.module.ActivityModule_ProvideFirebaseEventServiceFactory;
import au.com.pelriro.di.module.ActivityModule_ProvideGenieEventServiceFactory;
import au.com.pelriro.di.module.ActivityModule_ProvideMainPresenterFactory;
import au.com.pelriro.di.module.ActivityModule_ProvideProfilerFactory;
import au.com.pelriro.di.module.ActivityModule_ProvideSchedulerProviderFactory;
import au.com.pelriro.service.datacollection.registerservices.ActionTracker;
import au.com.pelriro.service.datacollection.registerservices.ActionTracker_Factory;
import au.com.pelriro.service.datacollection.registerservices.FirebaseAnalyticsService;
import au.com.pelriro.service.datacollection.registerservices.FirebaseAnalyticsService_Factory;
import au.com.pelriro.service.datacollection.registerservices.GenieEventService;
import au.com.pelriro.service.datacollection.registerservices.GenieEventService_Factory;
import au.com.pelriro.service.event.ActionTrackerInterface;
import au.com.pelriro.service.event.FirebaseEventServiceInterface;
import au.com.pelriro.service.event.GenieEventServiceInterface;
import au.com.pelriro.ui.main.MainActivity;
import au.com.pelriro.ui.main.MainActivity_MembersInjector;
import au.com.pelriro.ui.main.MainMvpPresenter;
import au.com.pelriro.ui.main.MainMvpView;
import au.com.pelriro.ui.main.MainPresenter;
import au.com.pelriro.ui.main.MainPresenter_Factory;
import au.com.pelriro.utils.rx.SchedulerProvider;

import com.torrezo.genie.profiler.ProfilerInterface;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class DaggerActivityComponent implements ActivityComponent {
  private Provider<ProfilerInterface> provideProfilerProvider;

  /**
   * Not cached here: each get() asks the ApplicationComponent again. DaggerApplicationComponent
   * returns its one DoubleCheck-held DataManager, so every activity component shares it.
   */
  private Provider<DataManager> getDataManagerProvider;

  private Provider<SchedulerProvider> provideSchedulerProvider;

  private Provider<CompositeDisposable> provideCompositeDisposableProvider;

  private Provider<MainPresenter<MainMvpView>> mainPresenterProvider;

  private Provider<MainMvpPresenter<MainMvpView>> provideMainPresenterProvider;

  private MembersInjector<MainActivity> mainActivityMembersInjector;

  private Provider<ActionTracker> actionTrackerProvider;

  private Provider<ActionTrackerInterface> provideActionTrackerProvider;

  private Provider<GenieEventService> genieEventServiceProvider;

  private Provider<GenieEventServiceInterface> provideGenieEventServiceProvider;

  private Provider<FirebaseAnalyticsService> firebaseAnalyticsServiceProvider;

  private Provider<FirebaseEventServiceInterface> provideFirebaseEventServiceProvider;

  private DaggerActivityComponent(Builder builder) {
    // This assert runs only when JVM assertions are enabled. build() always passes itself, so it
    // cannot fail from there.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters, because each create() captures the provider fields as they stand at that
   * moment. A provider must be assigned before any line that passes it on; moving
   * mainPresenterProvider above getDataManagerProvider would hand its factory a null.
   */
  private void initialize(final Builder builder) {
    // DoubleCheck builds the profiler on the first get() and returns that same instance
    // afterwards.
    this.provideProfilerProvider =
        DoubleCheck.provider(ActivityModule_ProvideProfilerFactory.create(builder.activityModule));
    this.getDataManagerProvider =
        new au_com_pelriro_di_component_ApplicationComponent_getDataManager(builder.applicationComponent);
    this.provideSchedulerProvider =
        ActivityModule_ProvideSchedulerProviderFactory.create(builder.activityModule);
    this.provideCompositeDisposableProvider =
        ActivityModule_ProvideCompositeDisposableFactory.create(builder.activityModule);
    this.mainPresenterProvider =
        MainPresenter_Factory.create(
            MembersInjectors.noOp(),
            getDataManagerProvider,
            provideSchedulerProvider,
            provideCompositeDisposableProvider);
    // mainPresenterProvider on its own would construct a new MainPresenter on every call. Wrapping
    // the module method in DoubleCheck keeps the first result, so a single presenter serves this
    // component.
    this.provideMainPresenterProvider =
        DoubleCheck.provider(
            ActivityModule_ProvideMainPresenterFactory.create(
                builder.activityModule, mainPresenterProvider));
    this.mainActivityMembersInjector =
        MainActivity_MembersInjector.create(
            provideProfilerProvider, provideMainPresenterProvider);
    // ActionTracker needs only the DataManager. The module method exposes it as
    // ActionTrackerInterface, and DoubleCheck caches it once per component.
    this.actionTrackerProvider =
        ActionTracker_Factory.create(getDataManagerProvider);
    this.provideActionTrackerProvider =
        DoubleCheck.provider(
            ActivityModule_ProvideActionTrackerFactory.create(
                builder.activityModule, actionTrackerProvider));
    // Both event services take the same three providers as MainPresenter. The scheduler and
    // disposable providers are uncached, so each construction makes its own ActivityModule calls.
    this.genieEventServiceProvider =
        GenieEventService_Factory.create(
            getDataManagerProvider,
            provideSchedulerProvider,
            provideCompositeDisposableProvider);
    this.provideGenieEventServiceProvider =
        DoubleCheck.provider(
            ActivityModule_ProvideGenieEventServiceFactory.create(
                builder.activityModule, genieEventServiceProvider));
    this.firebaseAnalyticsServiceProvider =
        FirebaseAnalyticsService_Factory.create(
            getDataManagerProvider,
            provideSchedulerProvider,
            provideCompositeDisposableProvider);
    this.provideFirebaseEventServiceProvider =
        DoubleCheck.provider(
            ActivityModule_ProvideFirebaseEventServiceFactory.create(
                builder.activityModule, firebaseAnalyticsServiceProvider));
  }

  @Override
  public void inject(MainActivity mainActivity) {
    // Sets MainActivity's profiler and presenter. Injecting two activities with the same component
    // gives both the same two objects, since both providers are DoubleCheck.
    mainActivityMembersInjector.injectMembers(mainActivity);
  }

  @Override
  public DataManager getDataManager() {
    return getDataManagerProvider.get();
  }

  @Override
  public CompositeDisposable getCompositeDisposable() {
    // Not cached: each call runs the ActivityModule method again, so two callers share one
    // instance only if that method returns one.
    return provideCompositeDisposableProvider.get();
  }

  @Override
  public SchedulerProvider getSchedulerProvider() {
    return provideSchedulerProvider.get();
  }

  public static final class Builder {
    private ActivityModule activityModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    public ActivityComponent build() {
      // The setters reject null through checkNotNull, so these checks fail only when a setter was
      // never called.
      if (activityModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerActivityComponent(this);
    }

    public Builder setActivityModule(ActivityModule activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    public Builder setApplicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }

  /**
   * Adapts ApplicationComponent.getDataManager() into a Provider so it can feed the factories
   * above. A null result throws NullPointerException with the given message at get() time, not at
   * build().
   */
  private static class au_com_pelriro_di_component_ApplicationComponent_getDataManager implements Provider<DataManager> {
    private final ApplicationComponent applicationComponent;

    au_com_pelriro_di_component_ApplicationComponent_getDataManager(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public DataManager get() {
      return Preconditions.checkNotNull(
          applicationComponent.getDataManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
