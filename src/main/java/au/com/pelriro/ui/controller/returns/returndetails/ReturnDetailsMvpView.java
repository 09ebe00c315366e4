/*
 * Declares the callback a presenter uses to hand a loaded return's details to the screen.
 */
package au.com.pelriro.ui.controller.returns.returndetails;

import au.com.pelriro.data.network.model.returns.returndetails.GetReturnDetailsResponseBody;
import au.com.pelriro.ui.base.MvpView;

public interface ReturnDetailsMvpView extends MvpView {
    void showReturnDetails(GetReturnDetailsResponseBody returnDetails);
}
