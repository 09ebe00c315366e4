/*
 * Screen callbacks for a reset request: one delivers the response body, the other signals that the
 * request has ended.
 */
package au.com.pelriro.ui.controller.forgotpassword;

import au.com.pelriro.data.network.model.forgotpassword.ForgotPasswordResponseBody;
import au.com.pelriro.ui.base.MvpView;

public interface ForgotPasswordMvpView extends MvpView {
    void showForgotPasswordResponse(ForgotPasswordResponseBody response);

    void onRequestFinished();
}
