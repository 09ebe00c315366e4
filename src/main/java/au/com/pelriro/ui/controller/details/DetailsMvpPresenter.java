/*
 * Declares the details screen's presenter operations: fetching and saving user details through a
 * SetUserDetailsRequest and saving the sales-email flag, on top of the GDPR consent lookups.
 */
package au.com.pelriro.ui.controller.details;

import au.com.pelriro.data.network.model.userdetails.SetUserDetailsRequest;
import au.com.pelriro.ui.base.MvpView;
import au.com.pelriro.ui.controller.gdpr.GdprMvpPresenter;

public interface DetailsMvpPresenter<V extends MvpView> extends GdprMvpPresenter<V> {

    void getUserDetails(SetUserDetailsRequest userDetailsRequest);

    void saveUserDetails(SetUserDetailsRequest detailsRequest);

    void saveReceiveSales(boolean receiveSales);
}
