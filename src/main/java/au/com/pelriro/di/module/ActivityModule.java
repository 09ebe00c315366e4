/*
 * Supplies the activity-level objects. The Profiler, the scheduler provider and the disposable
 * container are constructed here. The presenter, action tracker and the two event services are
 * concrete instances Dagger builds and passes in, which these methods return under their interface
 * types. Methods marked @PerActivity yield one shared instance per activity component; the
 * unmarked ones yield a new object for every injection.
 */
package au.com.pelriro.di.module;

import au.com.pelriro.di.PerActivity;
import au.com.pelriro.service.datacollection.registerservices.ActionTracker;
import au.com.pelriro.service.datacollection.registerservices.FirebaseAnalyticsService;
import au.com.pelriro.service.datacollection.registerservices.GenieEventService;
import au.com.pelriro.service.event.ActionTrackerInterface;
import au.com.pelriro.service.event.FirebaseEventServiceInterface;
import au.com.pelriro.service.event.GenieEventServiceInterface;
import au.com.pelriro.ui.main.MainMvpPresenter;
import au.com.pelriro.ui.main.MainMvpView;
import au.com.pelriro.ui.main.MainPresenter;
import au.com.pelriro.utils.rx.SchedulerProvider;

import com.torrezo.genie.profiler.Profiler;
import com.torrezo.genie.profiler.ProfilerInterface;

import dagger.Module;
import dagger.Provides;

import io.reactivex.disposables.CompositeDisposable;

/**
 * The bindings of one activity: its profiler and presenter, the schedulers and a new
 * CompositeDisposable for each presenter, and the event services.
 */
@Module
public class ActivityModule {

    @Provides
    @PerActivity
    ProfilerInterface provideProfiler() {
        return new Profiler();
    }

    @Provides
    SchedulerProvider provideSchedulerProvider() {
        return new SchedulerProvider();
    }

    @Provides
    CompositeDisposable provideCompositeDisposable() {
        return new CompositeDisposable();
    }

    /**
     * Returns its argument unchanged, so a request for MainMvpPresenter<MainMvpView> gets the
     * MainPresenter instance; Dagger matches on the full generic type, so changing the type
     * argument on either side stops this binding from being found.
     */
    @Provides
    @PerActivity
    MainMvpPresenter<MainMvpView> provideMainPresenter(MainPresenter<MainMvpView> presenter) {
        return presenter;
    }

    @Provides
    @PerActivity
    ActionTrackerInterface provideActionTracker(ActionTracker actionTracker) {
        return actionTracker;
    }

    @Provides
    @PerActivity
    GenieEventServiceInterface provideGenieEventService(GenieEventService genieEventService) {
        return genieEventService;
    }

    /**
     * Code in the activity that asks for FirebaseEventServiceInterface receives this
     * FirebaseAnalyticsService instance.
     */
    @Provides
    @PerActivity
    FirebaseEventServiceInterface provideFirebaseEventService(FirebaseAnalyticsService firebaseAnalyticsService) {
        return firebaseAnalyticsService;
    }
}
