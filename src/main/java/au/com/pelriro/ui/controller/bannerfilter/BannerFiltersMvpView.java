/*
 * View contract for banner filters: it shows a category tree list, or reports a network error or a
 * no-network state.
 */
package au.com.pelriro.ui.controller.bannerfilter;

import au.com.pelriro.data.network.model.category.GetCategoryTreeResponse;
import au.com.pelriro.ui.base.MvpView;

import java.util.List;

public interface BannerFiltersMvpView extends MvpView {
    void showCategoryTree(final List<GetCategoryTreeResponse> bannerFilterList);

    @Override
    void showNetworkError();

    void showNoNetworkView();
}
