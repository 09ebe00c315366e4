/*
 * Callbacks the current-returns screen implements so that its presenter can hand over the returns
 * list, one return's details, and the filter values to display.
 */
package au.com.pelriro.ui.controller.returns.currentreturns;

import au.com.pelriro.data.network.model.returns.currentreturn.CurrentReturnResponseBody;
import au.com.pelriro.data.network.model.returns.returndetails.GetReturnDetailsResponseBody;
import au.com.pelriro.ui.base.MvpView;

public interface CurrentReturnsMvpView extends MvpView {
    void showCurrentReturns(CurrentReturnResponseBody currentReturnResponseBody);
    void showReturnDetails(GetReturnDetailsResponseBody response);
    void showFilter(int page, int pageSize, String query, String status, String startDate, String endDate, String sortBy, String sortDir);
}
