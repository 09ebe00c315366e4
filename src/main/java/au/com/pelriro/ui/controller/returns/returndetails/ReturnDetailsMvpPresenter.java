/*
 * Presenter contract for return details, adding a load call keyed by return request order id.
 */
package au.com.pelriro.ui.controller.returns.returndetails;

import au.com.pelriro.ui.base.MvpPresenter;

public interface ReturnDetailsMvpPresenter<V extends ReturnDetailsMvpView> extends MvpPresenter<V> {

  void loadReturnDetails(String returnRequestOrderId);

}
