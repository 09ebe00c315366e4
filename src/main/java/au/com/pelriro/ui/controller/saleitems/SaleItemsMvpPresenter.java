package au.com.pelriro.ui.controller.saleitems;

import android.support.v7.widget.RecyclerView;

import au.com.pelriro.data.network.model.saleitems.GetSaleItemsRequest;
import au.com.pelriro.ui.base.MvpPresenter;
import au.com.pelriro.ui.controller.searchfilter.SearchFilterMvpRepository;

public interface SaleItemsMvpPresenter<V extends SaleItemsMvpView> extends MvpPresenter<V> {

    /**
     * Same parameters, in the same order, as SaleItemsMvpView.openItem.
     */
    void openItem(RecyclerView.ViewHolder viewHolder, int position, String id, String orignalUrl, String title, String saleType, boolean isFeatured);

    void fetchSaleItems(GetSaleItemsRequest request);

    boolean canLoadMore();

    /**
     * The shop's categories by id, for the screen's search filter (its repository is this screen).
     */
    void fetchCategoryMap(SearchFilterMvpRepository.RequestCategoryMapCompletion completion);

}
