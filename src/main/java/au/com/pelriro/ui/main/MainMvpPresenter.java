/*
 * Declares what a presenter bound to a MainMvpView, or to a subtype of it, must offer the main
 * screen. That covers session and login state, the user name, email and token, starting a payment
 * and choosing a payment method, loading and saving settings, and refreshing data. It also covers
 * lifecycle hooks named after pause, start and destroy. No call order is fixed here, so the
 * several methods that take a Context each leave it to the implementer to decide which context is
 * kept and when.
 */
package au.com.pelriro.ui.main;

import android.content.Context;

import au.com.pelriro.data.auth.AuthHandler;
import au.com.pelriro.di.PerActivity;
import au.com.pelriro.ui.base.MvpPresenter;
import au.com.pelriro.ui.controller.main.Settings;

import com.pelvinex.checkout.VisaPaymentSummary;

@PerActivity
public interface MainMvpPresenter<V extends MainMvpView> extends MvpPresenter<V> {

    void logout();

    void attachContext(Context context);

    void attachServices(Context context, Context activityContext);

    void startPayment(String nonce, String amount, String paypalEmail, String paypalEmailUUID);

    void loadSettings();

    void registerListeners(Context context);

    void unregisterListeners(Context context);

    void checkSession();

    void initialize(Context context, boolean havePlayServices);

    void bindContext(Context context);

    void selectPaymentMethod(String paymentMethodId);

    void saveSettings(String requestId, String resource, String initiateSpecs);

    boolean isLoggedIn();

    String getUserName();

    String getEmail();

    String lookupValue(String s);

    String getToken();

    void refreshData();

    void processVisaSummary(VisaPaymentSummary visaPaymentSummary);

    void setAuthHandler(AuthHandler authHandler);

    boolean isDataLoaded();

    void setCountry(Settings.Country country);

    boolean hasPendingPayment();

    void removeItem(String itemId);

    void onPause();

    void onDestroy();

    void onStart();

    void requestUpdate();
}
