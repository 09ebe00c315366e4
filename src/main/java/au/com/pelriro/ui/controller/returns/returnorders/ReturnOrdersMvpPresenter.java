/*
 * Declares what a return-orders view can ask of its presenter: load all return orders, or display
 * one chosen order. List here is the returns model class, not java.util.List.
 */
package au.com.pelriro.ui.controller.returns.returnorders;

import au.com.pelriro.data.network.model.returns.returnorders.List;
import au.com.pelriro.ui.base.MvpPresenter;

public interface ReturnOrdersMvpPresenter<V extends ReturnOrdersMvpView> extends MvpPresenter<V> {
    void loadReturnOrders();
    void displayReturnOrder(List returnOrder);
}
