/*
 * Lists what the main screen's view must be able to do when its presenter calls back. That
 * includes refreshing, progress indicators, showing a payment method or transaction result,
 * template texts and app settings, toasts, dialogs, alerts and confirmations, opening URLs or deep
 * links, going back and showing login. Because it extends BrainTreeListeners, every implementing
 * view must also handle the Braintree cancel, error and nonce-created callbacks. getTokenHandler
 * hands out the FetchTokenHandler success and failure pair used for token fetches.
 */
package au.com.pelriro.ui.main;

import au.com.pelriro.data.network.model.checkout.CreatePaymentTransaction;
import au.com.pelriro.data.network.model.checkout.getuserpaymentmethods.PaymentMethod;
import au.com.pelriro.data.network.model.legalities.GetTemplateTextsResponse;
import au.com.pelriro.ui.base.MvpView;

import com.torrezo.genie.utility.config.model.getappsettingssection.Android;

import java.util.ArrayList;

public interface MainMvpView extends MvpView, BrainTreeListeners {


    void refreshView();

    void showProgress2();

    void showPaymentMethod(PaymentMethod paymentMethod);

    void showTemplateText(GetTemplateTextsResponse.GetTemplateTextsValue getTemplateTextsValue);

    void showTransactionResult(String referenceNumber, CreatePaymentTransaction.ResponseValue responseValue);

    void showMessage(String key, String type, String msg, String paramsSeparator);

    void showAppSettings(ArrayList<Android> androids);

    void showToast(String msg);

    void showDialog(String title, String message);

    void showAlert(String message, String title, String okText);

    void openUrl(String externalUrl);

    void openDeepLink(String deeplinkUrl, String externalUrl);

    void showConfirm(String title, String message);

    void showInfo(String installer, String currentSource);

    void hideProgress3();

    FetchTokenHandler getTokenHandler();

    void navigateBack();

    void showLoginScreen();
}
