/*
 * Contract for the current-returns presenter: load the returns list, load one return's details,
 * and pass filter settings through to the view.
 */
package au.com.pelriro.ui.controller.returns.currentreturns;

import au.com.pelriro.data.network.model.returns.returndetails.GetReturnDetailRequest;
import au.com.pelriro.ui.base.MvpPresenter;

public interface CurrentReturnsMvpPresenter<V extends CurrentReturnsMvpView> extends MvpPresenter<V> {
    void fetchCurrentReturns();
    void fetchReturnDetails(GetReturnDetailRequest request);
    void setFilter(int page, int pageSize, String query,  String status, String startDate, String endDate, String sortBy, String sortDir);
}
