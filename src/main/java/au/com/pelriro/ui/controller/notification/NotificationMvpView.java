package au.com.pelriro.ui.controller.notification;

import au.com.pelriro.ui.base.MvpView;

/**
 * View side of the notifications screen: its switch is read and written through the presenter.
 */
public interface NotificationMvpView extends MvpView {
}
