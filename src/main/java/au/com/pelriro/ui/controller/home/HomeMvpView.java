/*
 * Callback a home view offers for redrawing its cart badge.
 */
package au.com.pelriro.ui.controller.home;

import au.com.pelriro.ui.base.MvpView;

public interface HomeMvpView extends MvpView {

    void updateCartBadge();

}
