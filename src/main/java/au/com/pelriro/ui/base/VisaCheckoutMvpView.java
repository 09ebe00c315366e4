/*
 * View contract for Visa Checkout screens, adding login result, profile, purchase info, card and
 * error display plus a checkout-step callback to MvpView.
 */
package au.com.pelriro.ui.base;

import au.com.pelriro.data.network.model.login.LoginVisa;

import com.pelvinex.checkout.Profile;
import com.pelvinex.checkout.PurchaseInfo;

public interface VisaCheckoutMvpView extends MvpView {

    /**
     * Two distinct int constants, 0 and 1; as interface fields they are implicitly public static
     * final.
     */
    public final static int VISA_CHECKOUT_LOGIN = 0X000000;
    public final static int VISA_CHECKOUT_PAY = 0X000001;

    void showLoginSuccess(LoginVisa.RequestValue.Data data, boolean b, String password);

    void showProfile(Profile profile);

    void onPurchaseInfoBuilt(PurchaseInfo.PurchaseInfoBuilder purchaseInfoBuilder);

    void showPurchaseInfo(PurchaseInfo purchaseInfo);

    void showVisaError(String code, String description);

    void showMessage(String s);

    void showCardInfo(String lastFour, String cardBrand);

    void onCheckoutStep(int step);
}
