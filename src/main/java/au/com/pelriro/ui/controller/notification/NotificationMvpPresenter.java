/*
 * Presenter contract for the notification screen: reads and writes one boolean notification
 * setting.
 */
package au.com.pelriro.ui.controller.notification;

import au.com.pelriro.ui.base.MvpPresenter;
import au.com.pelriro.ui.base.MvpView;

public interface NotificationMvpPresenter<V extends MvpView> extends MvpPresenter<V> {
    void setNotificationEnabled(boolean enableGuestMode);
    boolean isNotificationEnabled();
}
