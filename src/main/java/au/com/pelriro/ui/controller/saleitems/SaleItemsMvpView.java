/*
 * Callbacks the sale items presenter uses to drive its screen: opening one item, showing a
 * response of sale items flagged as first load or not, and showing sorting tabs.
 */
package au.com.pelriro.ui.controller.saleitems;

import android.support.v7.widget.RecyclerView;

import au.com.pelriro.data.network.model.saleitems.GetSaleItemsResponse;
import au.com.pelriro.data.network.model.sorting.SortingResponse;
import au.com.pelriro.ui.base.MvpView;

import java.util.List;

public interface SaleItemsMvpView extends MvpView {

    void openItem(RecyclerView.ViewHolder viewHolder, int position, String id, String orignalUrl, String title, String saleType, boolean isFeatured);

    void showSaleItems(GetSaleItemsResponse response, boolean isFirstLoad);

    void showSortingOptions(List<SortingResponse> tabs);

}
