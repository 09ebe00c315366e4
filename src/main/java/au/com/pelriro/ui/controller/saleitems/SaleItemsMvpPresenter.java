package au.com.pelriro.ui.controller.saleitems;

import android.support.v7.widget.RecyclerView;

import au.com.pelriro.data.network.model.saleitems.GetSaleItemsRequest;
import au.com.pelriro.ui.base.MvpPresenter;

public interface SaleItemsMvpPresenter<V extends SaleItemsMvpView> extends MvpPresenter<V> {

    /**
     * Same parameters, in the same order, as SaleItemsMvpView.openItem.
     */
    void openItem(RecyclerView.ViewHolder viewHolder, int position, String id, String orignalUrl, String title, String saleType, boolean isFeatured);

    void fetchSaleItems(GetSaleItemsRequest request);

    boolean canLoadMore();

}
