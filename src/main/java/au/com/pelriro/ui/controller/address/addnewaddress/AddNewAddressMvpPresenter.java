package au.com.pelriro.ui.controller.address.addnewaddress;

import android.view.View;

import au.com.pelriro.data.network.model.address.DecorationInfoList;
import au.com.pelriro.ui.base.MvpPresenter;
import au.com.pelriro.ui.base.MvpView;

import java.util.HashMap;

/**
 * Presenter for the add-address screen. It receives views keyed by their DecorationInfoList.
 */
public interface AddNewAddressMvpPresenter<V extends MvpView>
    extends MvpPresenter<V> {
  void setDecorationViews(HashMap<DecorationInfoList, View> viewInfo);

  /**
   * Makes the saved address with this id the basket's delivery address.
   */
  void applyAddress(String addressId);
}
