/*
 * Callbacks the details presenter uses to push results to the screen: fetched details, save
 * success or a failure message, and the saved sales-email response.
 */
package au.com.pelriro.ui.controller.details;

import au.com.pelriro.data.network.model.gdpr.savereceivesales.SaveReceiveSalesResponse;
import au.com.pelriro.data.network.model.userdetails.GetUserDetailsResponse;
import au.com.pelriro.ui.base.MvpView;

public interface DetailsMvpView extends MvpView {

    void showUserDetails(GetUserDetailsResponse userDetailsResponse);

    void showErrorMessage2(String msg);

    void showSaveSuccess();

    void showReceiveSalesSaved(SaveReceiveSalesResponse response);

}
