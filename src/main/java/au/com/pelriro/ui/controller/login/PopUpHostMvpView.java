package au.com.pelriro.ui.controller.login;

import au.com.pelriro.ui.base.MvpView;

/**
 * View side of the pop-up that hosts the login screens.
 */
public interface PopUpHostMvpView extends MvpView {
}
