/*
 * Declares what the new-return screen asks of its presenter: load an order's detail by id, submit
 * a create-return request, and relay a return item for display.
 */
package au.com.pelriro.ui.controller.returns.newreturn;

import au.com.pelriro.data.network.model.returns.createreturn.CreateReturnRequest;
import au.com.pelriro.ui.base.MvpPresenter;

public interface NewReturnMvpPresenter<V extends NewReturnMvpView> extends MvpPresenter<V> {
    void loadOrderDetail(int requestID);

    void createReturn(CreateReturnRequest request);

    void displayReturnItem(String orderItemName,
                           int productID,
                           int refundAmount,
                           boolean isSelected);
}
