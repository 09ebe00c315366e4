/*
 * Adds one request, loadBannerFilters, to the base MVP presenter, typed to any MvpView.
 */
package au.com.pelriro.ui.controller.bannerfilter;

import au.com.pelriro.ui.base.MvpPresenter;
import au.com.pelriro.ui.base.MvpView;

public interface BannerFiltersMvpPresenter<V extends MvpView> extends MvpPresenter<V> {
    void loadBannerFilters();
}
