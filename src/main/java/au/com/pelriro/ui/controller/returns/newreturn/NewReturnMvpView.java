/*
 * Declares the callbacks a presenter uses to deliver results to the new-return screen: order
 * detail, the create-return response, and one return item with its flags.
 */
package au.com.pelriro.ui.controller.returns.newreturn;

import au.com.pelriro.data.network.model.returns.createreturn.CreateReturnRequestResponse;
import au.com.pelriro.data.network.model.returns.newreturn.NewReturnOrderDetailResponse;
import au.com.pelriro.ui.base.MvpView;

public interface NewReturnMvpView extends MvpView {
    void showOrderDetail(NewReturnOrderDetailResponse response);

    void showCreateReturnResponse(CreateReturnRequestResponse response);

    void displayReturnItem(String productName, int qty, int price, boolean isQuantityEdible);
}
