/*
 * Presenter contract for the main controller, adding nothing to MvpPresenter.
 */
package au.com.pelriro.ui.controller.main;

import au.com.pelriro.ui.base.MvpPresenter;
import au.com.pelriro.ui.base.MvpView;

public interface MainMvpPresenter <V extends MvpView> extends MvpPresenter<V> {
}
