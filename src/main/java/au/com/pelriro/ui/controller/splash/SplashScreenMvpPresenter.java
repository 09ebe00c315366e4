/*
 * Presenter contract for the splash screen, adding nothing beyond MvpPresenter.
 */
package au.com.pelriro.ui.controller.splash;

import au.com.pelriro.ui.base.MvpPresenter;

public interface SplashScreenMvpPresenter<V extends SplashScreenMvpView> extends MvpPresenter<V> {
}
