package au.com.pelriro.ui.base;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import au.com.pelriro.di.component.ControllerComponent;
import au.com.pelriro.di.component.DaggerControllerComponent;
import au.com.pelriro.di.module.ControllerModule;
import au.com.pelriro.service.datacollection.registerservices.ActionTracker;
import au.com.pelriro.service.datacollection.registerservices.FirebaseAnalyticsService;
import au.com.pelriro.service.datacollection.registerservices.GenieEventService;
import au.com.pelriro.ui.main.MainActivity;

import butterknife.ButterKnife;

import com.bluelinelabs.conductor.Controller;

import javax.inject.Inject;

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
     * The controller component of the hosting activity: it injects this screen's fields.
     */
    public ControllerComponent getActivityComponent() {
        MainActivity activity = (MainActivity) getActivity();
        return DaggerControllerComponent.builder()
                .controllerModule(new ControllerModule(activity))
                .activityComponent(activity.getActivityComponent())
                .build();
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
