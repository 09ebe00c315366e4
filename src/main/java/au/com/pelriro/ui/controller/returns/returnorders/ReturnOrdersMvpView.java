/*
 * Callbacks a presenter uses to show return orders. java.util.List is written out in full because
 * the imported List names the returns model class.
 */
package au.com.pelriro.ui.controller.returns.returnorders;

import au.com.pelriro.data.network.model.returns.returnorders.List;
import au.com.pelriro.ui.base.MvpView;

public interface ReturnOrdersMvpView extends MvpView {
    void showReturnOrders(java.util.List<List> returnOrdersList);
    void showReturnOrder(List returnOrder);
}
