package au.com.pelriro.ui.main;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import au.com.pelriro.DDApplication;
import au.com.pelriro.R;
import au.com.pelriro.data.network.model.checkout.CreatePaymentTransaction;
import au.com.pelriro.data.network.model.checkout.getuserpaymentmethods.PaymentMethod;
import au.com.pelriro.data.auth.AuthHandler;
import au.com.pelriro.data.network.model.legalities.GetTemplateTextsResponse;
import au.com.pelriro.di.component.ActivityComponent;
import au.com.pelriro.di.component.DaggerActivityComponent;
import au.com.pelriro.di.module.ActivityModule;
import au.com.pelriro.service.datacollection.core.DataCollector;
import au.com.pelriro.service.datacollection.enums.Events;
import au.com.pelriro.ui.base.BaseActivity;
import au.com.pelriro.ui.controller.checkout.checkout.CheckoutController;
import au.com.pelriro.ui.controller.checkout.paymentsuccess.PaymentSuccessController;
import au.com.pelriro.ui.controller.home.HomeController;
import au.com.pelriro.ui.controller.main.MainController;
import au.com.pelriro.ui.controller.main.Settings;
import au.com.pelriro.ui.controller.splash.SplashScreenController;
import au.com.pelriro.ui.custom.transitions.SimpleChangeHandler;

import com.bluelinelabs.conductor.Conductor;
import com.bluelinelabs.conductor.Router;
import com.bluelinelabs.conductor.RouterTransaction;
import com.braintreepayments.api.BraintreeFragment;
import com.braintreepayments.api.Card;
import com.braintreepayments.api.PayPal;
import com.braintreepayments.api.exceptions.InvalidArgumentException;
import com.braintreepayments.api.interfaces.BraintreeResponseListener;
import com.braintreepayments.api.models.CardBuilder;
import com.braintreepayments.api.models.PayPalRequest;
import com.braintreepayments.api.models.PaymentMethodNonce;
import com.pelvinex.checkout.VisaActivity;
import com.pelvinex.checkout.VisaPaymentSummary;
import com.torrezo.genie.profiler.Profiler;
import com.torrezo.genie.profiler.ProfilerInterface;
import com.torrezo.genie.utility.config.model.getappsettingssection.Android;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

/**
 * The app's one activity: its Router shows the splash screen, then the main screen with the
 * shop's tabs. Its presenter keeps the settings and the session; Braintree reports payments here.
 */
public class MainActivity extends BaseActivity implements MainMvpView {

    /** The profiler's process from the activity's start to the end of the splash screen. */
    static final String LAUNCH = "launch";

    @Inject
    ProfilerInterface mProfiler;

    @Inject
    MainMvpPresenter<MainMvpView> mPresenter;

    private ActivityComponent mActivityComponent;
    private Router mRouter;
    private View mProgress;
    /** Set while the login pop-up waits for the home screen. */
    private boolean mLoginRequested;
    /** A payment with Braintree waiting for the client token (a new card, PayPal). */
    private BraintreeResponseListener<BraintreeFragment> mPayment;
    /** The template texts by key that the presenter loaded (Ourpay's at the checkout). */
    private final Map<String, String> mTemplateTexts = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        mProgress = findViewById(R.id.main_progress);

        mActivityComponent = DaggerActivityComponent.builder()
                .setActivityModule(new ActivityModule())
                .setApplicationComponent(((DDApplication) getApplication()).getComponent())
                .build();
        mActivityComponent.inject(this);
        mProfiler.startProcess(LAUNCH);

        mPresenter.onAttach(this);
        mPresenter.initialize(this, false);
        mPresenter.attachServices(getApplicationContext(), this);
        mPresenter.loadSettings();

        mRouter = Conductor.attachRouter(this, (ViewGroup) findViewById(R.id.main_controller_container), savedInstanceState);
        if (!mRouter.hasRootController()) {
            mRouter.setRoot(RouterTransaction.with(SplashScreenController.newInstance()));
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        mPresenter.onStart();
    }

    @Override
    protected void onPause() {
        mPresenter.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        mPresenter.onDestroy();
        super.onDestroy();
    }

    /**
     * A result a screen registered for goes on to it (Facebook's sign-in); Visa Checkout's screen
     * paid: the shop is told its summary.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        mRouter.onActivityResult(requestCode, resultCode, data);
        if (requestCode == CheckoutController.REQUEST_VISA_CHECKOUT && resultCode == RESULT_OK) {
            mPresenter.processVisaSummary((VisaPaymentSummary) data.getParcelableExtra(VisaActivity.EXTRA_PAYMENT_SUMMARY));
        }
    }

    @Override
    public void onBackPressed() {
        if (!mRouter.handleBack()) {
            super.onBackPressed();
        }
    }

    public ActivityComponent getActivityComponent() {
        return mActivityComponent;
    }

    /**
     * The splash screen is over: the launch is timed and the main screen fades in in its place.
     */
    public void onSplashFinished() {
        mProfiler.endProcess(LAUNCH);
        HashMap<String, Object> params = new HashMap<>();
        params.put("MILLISECONDS", Profiler.getTotalTime(LAUNCH) * 1000);
        DataCollector.logEvent(Events.CVAppLaunch, params);
        mRouter.setRoot(RouterTransaction.with(new MainController()).tag(MainController.TAG)
                .pushChangeHandler(new SimpleChangeHandler()));
    }

    /**
     * The tabs follow the session and the basket.
     */
    public void refreshNavigation() {
        HomeController home = getHomeController();
        if (home != null) {
            home.refresh();
        }
    }

    private HomeController getHomeController() {
        MainController main = (MainController) mRouter.getControllerWithTag(MainController.TAG);
        return main == null ? null : main.getHomeController();
    }

    @Override
    public void refreshView() {
        refreshNavigation();
    }

    /**
     * The login pop-up on the home screen; asked for before the home screen exists, it shows
     * when the home screen is ready.
     */
    @Override
    public void showLoginScreen() {
        HomeController home = getHomeController();
        mLoginRequested = home == null;
        if (home != null) {
            home.showLogin();
        }
    }

    /**
     * The home screen is set up.
     */
    public void onHomeReady(HomeController home) {
        if (mLoginRequested) {
            mLoginRequested = false;
            home.showLogin();
        }
    }

    /**
     * Shows the home screen's tab at this position (0 to 4), its bottom navigation item with it.
     */
    public void selectTab(int position) {
        MainController main = (MainController) mRouter.getControllerWithTag(MainController.TAG);
        if (main != null) {
            main.selectTab(position);
        }
    }

    /**
     * Signs the customer out at the shop; the handler hears when the session has ended here.
     */
    public void logout(AuthHandler authHandler) {
        mPresenter.setAuthHandler(authHandler);
        mPresenter.logout();
    }

    /**
     * The customer chose another country: its settings are loaded.
     */
    public void setCountry(Settings.Country country) {
        mPresenter.setCountry(country);
    }

    @Override
    public void navigateBack() {
        onBackPressed();
    }

    @Override
    public void showErrorMessage(String errorMsg) {
        showToast(errorMsg);
    }

    @Override
    public void showNetworkError() {
        showToast(getString(R.string.error_network));
    }

    @Override
    public boolean isActive() {
        return !isFinishing();
    }

    @Override
    public void showProgress() {
        mProgress.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        mProgress.setVisibility(View.GONE);
    }

    @Override
    public void showProgress2() {
        showProgress();
    }

    @Override
    public void hideProgress3() {
        hideProgress();
    }

    @Override
    public void showEmptyView() {
    }

    @Override
    public void hideEmptyView() {
    }

    @Override
    public boolean isNetworkAvailable() {
        NetworkInfo network = ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return network != null && network.isConnected();
    }

    @Override
    public void onRetry() {
        mPresenter.loadSettings();
    }

    @Override
    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
    }

    @Override
    public void showDialog(String title, String message) {
        new AlertDialog.Builder(this).setTitle(title).setMessage(message).show();
    }

    @Override
    public void showAlert(String message, String title, String okText) {
        new AlertDialog.Builder(this).setTitle(title).setMessage(message)
                .setPositiveButton(okText == null ? getString(android.R.string.ok) : okText, null).show();
    }

    @Override
    public void showConfirm(String title, String message) {
        showAlert(message, title, null);
    }

    @Override
    public void showMessage(String key, String type, String msg, String paramsSeparator) {
        showToast(msg);
    }

    @Override
    public void showInfo(String installer, String currentSource) {
        showDialog(installer, currentSource);
    }

    @Override
    public void openUrl(String externalUrl) {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(externalUrl)));
    }

    @Override
    public void openDeepLink(String deeplinkUrl, String externalUrl) {
        openUrl(externalUrl == null ? deeplinkUrl : externalUrl);
    }

    /**
     * The version rules arrived: those for this version apply now.
     */
    @Override
    public void showAppSettings(ArrayList<Android> androids) {
        mPresenter.requestUpdate();
    }

    @Override
    public void showTemplateText(GetTemplateTextsResponse.GetTemplateTextsValue getTemplateTextsValue) {
        mTemplateTexts.putAll(getTemplateTextsValue.getTexts());
    }

    /**
     * A template text's words; null until loaded.
     */
    public String getTemplateText(String key) {
        return mTemplateTexts.get(key);
    }

    @Override
    public void showPaymentMethod(PaymentMethod paymentMethod) {
        showToast(paymentMethod.getMaskedNumber());
    }

    @Override
    public void showTransactionResult(String referenceNumber, CreatePaymentTransaction.ResponseValue responseValue) {
        refreshNavigation();
        HomeController home = getHomeController();
        if (home != null) {
            home.getTabRouter(MainController.CART_TAB)
                    .pushController(RouterTransaction.with(PaymentSuccessController.newInstance(referenceNumber, null)));
        }
    }

    @Override
    public FetchTokenHandler getTokenHandler() {
        return new FetchTokenHandler() {
            @Override
            public void onTokenFetched() {
                hideProgress();
                if (mPayment != null) {
                    try {
                        mPayment.onResponse(BraintreeFragment.newInstance(MainActivity.this, mPresenter.getToken()));
                    } catch (InvalidArgumentException e) {
                        onError(e);
                    }
                    mPayment = null;
                }
            }

            @Override
            public void onTokenFetchFailed() {
                hideProgress();
                showNetworkError();
            }
        };
    }

    /**
     * Pays the basket with a new card: Braintree turns it into a nonce under a fresh client token
     * (onPaymentMethodNonceCreated pays with it, onError tells a refusal).
     */
    public void payWithCard(CardBuilder card) {
        payWithBraintree(fragment -> Card.tokenize(fragment, card));
    }

    /**
     * Pays the basket's amount with PayPal (or PayPal Credit): its approval comes back through
     * Braintree as a nonce, as a card's does.
     */
    public void payWithPayPal(String amount, boolean credit) {
        payWithBraintree(fragment -> PayPal.requestOneTimePayment(fragment, new PayPalRequest(amount).offerCredit(credit)));
    }

    private void payWithBraintree(BraintreeResponseListener<BraintreeFragment> payment) {
        mPayment = payment;
        showProgress();
        mPresenter.refreshData();
    }

    @Override
    public void onPaymentMethodNonceCreated(PaymentMethodNonce paymentMethodNonce) {
        mPresenter.startPayment(paymentMethodNonce.getNonce(), null, null, null);
    }

    @Override
    public void onCancel(int requestCode) {
        hideProgress();
    }

    @Override
    public void onError(Exception error) {
        hideProgress();
        showErrorMessage(error.getMessage());
    }
}
