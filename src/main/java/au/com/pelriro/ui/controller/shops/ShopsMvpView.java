/*
 * Callbacks that the shops presenter drives on its view: banner results or a banner failure, the
 * category tree, and opening shop search, plus a check for whether a search is already active.
 */
package au.com.pelriro.ui.controller.shops;

import au.com.pelriro.data.network.model.banner.GetBannerResponse;
import au.com.pelriro.data.network.model.category.GetCategoryTreeResponse;
import au.com.pelriro.ui.base.MvpView;

import java.util.List;

public interface ShopsMvpView extends MvpView {

    void showBanners(GetBannerResponse out, String category);

    void showBannerError();

    void showCategoryTree(List<GetCategoryTreeResponse> categoryTreeResponses);

    void showShopSearch(String query, String categoryId, String categoryName,
                        int selectedCategory, String filter,
                        String value, boolean isBarcodeRequest);

    boolean isSearchActive();
}
