/*
 * Contract for the shops screen presenter: it loads banners and the category tree for a view of
 * type V, cancels its pending work and requests the shop search screen.
 */
package au.com.pelriro.ui.controller.shops;

import au.com.pelriro.data.network.model.banner.GetBannerRequest;
import au.com.pelriro.ui.base.MvpPresenter;

public interface ShopsMvpPresenter<V extends ShopsMvpView> extends MvpPresenter<V> {

    void loadBanner(GetBannerRequest request);

    void loadBannerOption(GetBannerRequest request, boolean forceNewData);

    void loadCategoryTree();

    void clearSubscriptions();

    void openShopSearch(String query, String categoryId, String categoryName, int selectedCategory,
                        String filter, String value, boolean isBarcodeRequest);
}
