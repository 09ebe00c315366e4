package au.com.pelriro.ui.controller.address.addnewaddress;

import android.view.View;

import au.com.pelriro.ui.base.MvpView;

/**
 * Screen contract the presenter drives: loading, messages and showing views.
 */
public interface AddNewAddressMvpView extends MvpView {
  void showLoading();

  void showMessage(String msg);

  void showView(View view);

  /**
   * The shop saved the new address under this id.
   */
  void onAddressAdded(String addressId);

  /**
   * The new address is the basket's delivery address.
   */
  void onAddressApplied();
}
