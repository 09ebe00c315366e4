package au.com.pelriro.ui.controller.splash;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import au.com.pelriro.R;
import au.com.pelriro.ui.base.BaseController;
import au.com.pelriro.ui.main.MainActivity;
import au.com.pelriro.utils.AppLogger;
import au.com.pelriro.utils.BundleBuilder;
import au.com.pelriro.utils.ScreenUtils;

import butterknife.BindView;

/**
 * A Spash Screen Controller
 */

public class SplashScreenController extends BaseController {


    @BindView(R.id.controller_splash_app_logo)
    ImageView mSplashLogoImageView;

    public SplashScreenController(Bundle args) {
        super(args);
    }

    public static SplashScreenController newInstance() {
        // The splash screen takes no arguments, so it is given an empty bundle.
        SplashScreenController controller = new SplashScreenController(new BundleBuilder(new Bundle()).build());
        return controller;
    }

    /**
     * Create the view for the respective controller
     *
     * @param inflater  Layout inflater
     * @param container View container
     * @return The view
     */
    @Override
    protected View onCreateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        // attachToRoot is false because the container attaches the view itself; passing true would
        // make inflate return the container instead of the new view.
        return inflater.inflate(R.layout.controller_splash_screen, container, false);
    }


    @Override
    protected void onViewCreated(@NonNull View view) {
        // The base hook runs first; the status bar colour and the timer start only once the view
        // exists.
        super.onViewCreated(view);
        ScreenUtils.setStatusBarColor(mActivity,R.color.status_bar_splash);
        setupViews(view);
    }

    /**
     * Initialize all the views for a controller
     *
     * @param view Controller view
     */
    @Override
    protected void setupViews(View view) {

        AppLogger.log("splashsetup");
        // Leave the splash screen after 3 seconds
        new Handler().postDelayed(() -> {
            AppLogger.log("splashpopcontroller");
          // Nothing cancels the posted callback, so it can fire after the controller has left its
          // activity. The null check below guards against that. The Handler is bound to the
          // calling thread's looper, so the callback runs on that thread.
          if(getActivity()!=null){
                ((MainActivity)getActivity()).onSplashFinished();

            }

        },3000);


    }
}
