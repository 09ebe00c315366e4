package au.com.pelriro.ui.controller.splash;

import au.com.pelriro.ui.base.MvpView;

/**
 * View side of the splash screen.
 */
public interface SplashScreenMvpView extends MvpView {
}
