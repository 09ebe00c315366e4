package au.com.pelriro.ui.base;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import au.com.pelriro.di.component.ActivityComponent;
import au.com.pelriro.service.datacollection.registerservices.ActionTracker;
import au.com.pelriro.service.datacollection.registerservices.ActionTracker_Factory;
import au.com.pelriro.service.datacollection.registerservices.FirebaseAnalyticsService;
import au.com.pelriro.service.datacollection.registerservices.FirebaseAnalyticsService_Factory;
import au.com.pelriro.service.datacollection.registerservices.GenieEventService;
import au.com.pelriro.service.datacollection.registerservices.GenieEventService_Factory;
import au.com.pelriro.ui.controller.home.HomeController;
import au.com.pelriro.ui.controller.home.HomeController_MembersInjector;
import au.com.pelriro.ui.controller.home.HomePresenter;
import au.com.pelriro.ui.controller.main.MainController;
import au.com.pelriro.ui.controller.main.MainController_MembersInjector;
import au.com.pelriro.ui.controller.main.MainPresenter;
import au.com.pelriro.ui.main.MainActivity;

import butterknife.ButterKnife;

import com.bluelinelabs.conductor.Controller;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Base of every screen: a Conductor controller hosted by MainActivity. It gets the four base
 * fields before its view is created, binds the view's fields when it exists and then calls
 * onViewCreated; as an MvpView it reports progress, errors and the network through the activity.
 */
public abstract class BaseController extends RefWatchingController implements MvpView {

    @Inject
    public MainActivity mActivity;

    @Inject
    protected ActionTracker mActionTracker;

    @Inject
    protected GenieEventService mGenieEventService;

    @Inject
    protected FirebaseAnalyticsService mFirebaseEventService;

    {
        addLifecycleListener(new LifecycleListener() {
            @Override
            public void preCreateView(@NonNull Controller controller) {
                getActivityComponent().inject(BaseController.this);
            }

            @Override
            public void postCreateView(@NonNull Controller controller, @NonNull View view) {
                onViewCreated(view);
            }
        });
    }

    protected BaseController() {
    }

    protected BaseController(Bundle args) {
        super(args);
    }

    /**
     * Screens create their view in onCreateView (or createView, through ButterKnifeController).
     */
    @Override
    protected View createView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        return null;
    }

    /**
     * Called once the view exists: binds its fields (unless createView's binding did).
     */
    protected void onViewCreated(@NonNull View view) {
        if (unbinder == null) {
            unbinder = ButterKnife.bind(this, view);
        }
    }

    /**
     * Initialize all the views for a controller
     */
    protected void setupViews(View view) {
    }

    /**
     * The controller component of the hosting activity.
     */
    public ControllerComponent getActivityComponent() {
        final MainActivity activity = (MainActivity) getActivity();
        final ActivityComponent component = activity.getActivityComponent();
        final Provider<MainActivity> activityProvider = () -> activity;
        final Provider<ActionTracker> actionTrackerProvider = ActionTracker_Factory.create(component::getDataManager);
        final Provider<GenieEventService> genieEventServiceProvider = GenieEventService_Factory.create(
                component::getDataManager, component::getSchedulerProvider, component::getCompositeDisposable);
        final Provider<FirebaseAnalyticsService> firebaseEventServiceProvider = FirebaseAnalyticsService_Factory.create(
                component::getDataManager, component::getSchedulerProvider, component::getCompositeDisposable);
        return new ControllerComponent() {
            @Override
            public void inject(BaseController controller) {
                BaseController_MembersInjector.create(activityProvider, actionTrackerProvider, genieEventServiceProvider,
                        firebaseEventServiceProvider).injectMembers(controller);
            }

            @Override
            public void inject(MainController controller) {
                MainController_MembersInjector.create(activityProvider, actionTrackerProvider, genieEventServiceProvider,
                        firebaseEventServiceProvider, () -> new MainPresenter<>(component.getDataManager(),
                                component.getSchedulerProvider(), component.getCompositeDisposable())).injectMembers(controller);
            }

            @Override
            public void inject(HomeController controller) {
                HomeController_MembersInjector.create(activityProvider, actionTrackerProvider, genieEventServiceProvider,
                        firebaseEventServiceProvider, () -> new HomePresenter<>(component.getDataManager(),
                                component.getSchedulerProvider(), component.getCompositeDisposable())).injectMembers(controller);
            }
        };
    }

    /**
     * Stands for di.component.ControllerComponent until DaggerControllerComponent, which names
     * every controller, joins the build: it injects the base fields of any controller and the
     * start chain's controllers whole, as that component does.
     */
    public interface ControllerComponent {
        void inject(BaseController controller);

        void inject(MainController controller);

        void inject(HomeController controller);
    }

    public String getString(int resId) {
        return getResources().getString(resId);
    }

    /**
     * What a retry click asks for; the screen's onRetry does it.
     */
    protected void retry() {
        onRetry();
    }

    @Override
    public void onRetry() {
    }

    @Override
    public void showErrorMessage(String errorMsg) {
        mActivity.showErrorMessage(errorMsg);
    }

    @Override
    public void showNetworkError() {
        mActivity.showNetworkError();
    }

    @Override
    public boolean isActive() {
        return getView() != null;
    }

    @Override
    public void showProgress() {
        mActivity.showProgress();
    }

    @Override
    public void hideProgress() {
        mActivity.hideProgress();
    }

    @Override
    public void showEmptyView() {
    }

    @Override
    public void hideEmptyView() {
    }

    @Override
    public boolean isNetworkAvailable() {
        return mActivity.isNetworkAvailable();
    }
}
