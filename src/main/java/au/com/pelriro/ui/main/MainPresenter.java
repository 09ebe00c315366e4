/*
 * Drives the activity's view. loadSettings fetches the country list, and when a country is stored,
 * loadCountrySettings sends four requests whose replies go into the DataManager, the shared
 * Settings object and the view. A connectivity receiver retries the load until the server-settings
 * reply sets mDataLoaded. Session checks on start, logout and payments also run through subscribe
 * with AppApiCallback. A payment uses the token from refreshData and any method picked by
 * selectPaymentMethod, and ends in TransactionCallback, which clears the pending flag.
 */
package au.com.pelriro.ui.main;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import au.com.pelriro.BuildConfig;
import au.com.pelriro.data.DataManager;
import au.com.pelriro.data.auth.AuthHandler;
import au.com.pelriro.data.network.AppApiCallback;
import au.com.pelriro.data.network.model.accountdata.AccountData;
import au.com.pelriro.data.network.model.checkout.AdjustOrderItem;
import au.com.pelriro.data.network.model.checkout.BasketQuantityResponse;
import au.com.pelriro.data.network.model.checkout.CreatePaymentTransaction;
import au.com.pelriro.data.network.model.checkout.CreatePaymentTransactionVco;
import au.com.pelriro.data.network.model.checkout.GetPaymentToken;
import au.com.pelriro.data.network.model.checkout.GetUserPaymentMethods;
import au.com.pelriro.data.network.model.checkout.getuserpaymentmethods.PaymentMethod;
import au.com.pelriro.data.network.model.legalities.GetTemplateTextsRequest;
import au.com.pelriro.data.network.model.legalities.GetTemplateTextsResponse;
import au.com.pelriro.data.network.model.login.Logout;
import au.com.pelriro.ui.base.BasePresenter;
import au.com.pelriro.ui.controller.main.Settings;
import au.com.pelriro.utils.CartUtil;
import au.com.pelriro.utils.rx.SchedulerProvider;

import com.androidnetworking.error.ANError;
import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.pelvinex.checkout.VisaPaymentSummary;
import com.torrezo.genie.utility.config.api.GetAppSettingsConsent;
import com.torrezo.genie.utility.config.api.GetAppSettingsSection;
import com.torrezo.genie.utility.config.api.GetServerSettings;
import com.torrezo.genie.utility.config.model.getappsettingssection.Android;
import com.torrezo.genie.utility.config.model.getappsettingssection.VersionRules;
import com.torrezo.genie.utility.config.model.getserversettings.Language;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.inject.Inject;

/**
 * The activity's presenter: the shop's settings for the chosen country, the signed-in session,
 * the payments the activity completes (a Braintree nonce, the wallet's summary) and logout.
 */
public class MainPresenter<V extends MainMvpView> extends BasePresenter<V> implements MainMvpPresenter<V> {

    /**
     * One shared Gson instance parses the configuration JSON and serialises the language list.
     */
    private static final Gson GSON = new Gson();

    /** The template texts of Ourpay at the checkout: its messages (OurpayStateManager's keys) and terms. */
    private static final List<String> OURPAY_TEXTS = Arrays.asList("_checkoutMyPayPayExceedLimit",
            "_checkoutMyPayPayInvalidPaymentMethod", "_checkoutMyPayPayUntrusted", "_checkoutMyPayPayOutUpToMobileApp",
            "_checkoutMyPayPayOutOfRangeMobileApp", "_PaymentSchedule", "myPayDetailsMobileApp", "_OurPayTC_text");

    /** The context the listeners are registered with, while they are. */
    private Context mContext;
    /**
     * Told of a sign-in by checkSession and of a sign-out by endSession; both calls are skipped
     * while it is null.
     */
    private AuthHandler mAuthHandler;
    /**
     * Set only when the server-settings reply arrives, and reset by setCountry. The connectivity
     * receiver reads it to decide whether to retry.
     */
    private boolean mDataLoaded;
    /**
     * True from the moment a transaction request is sent until its callback runs, whether it
     * succeeds or fails.
     */
    private boolean mPendingPayment;
    /**
     * Null until selectPaymentMethod finds the id among the customer's methods; every later
     * transaction request carries it.
     */
    private String mPaymentMethodId;
    /**
     * The latest client token from refreshData; the view's token handler reads it through
     * getToken.
     */
    private String mToken;
    /**
     * Replaced with a new list on each version-rules reply; requestUpdate walks it.
     */
    private ArrayList<Android> mVersionRules = new ArrayList<>();
    /**
     * Values saved this run by saveSettings. In lookupValue they take precedence over the stored
     * value for the same key.
     */
    private final Map<String, String> mSavedSettings = new HashMap<>();
    /** The requests for the chosen country's settings; another country's end unanswered. */
    private final CompositeDisposable mCountryRequests = new CompositeDisposable();

    /**
     * Loads the settings again when the network comes back before they could be loaded.
     */
    private final BroadcastReceiver mConnectivityReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Reloads only while nothing is loaded, a view is attached and a connection is up, so
            // broadcasts that come after a successful load do nothing.
            if (!mDataLoaded && isViewAttached() && getMvpView().isNetworkAvailable()) {
                loadSettings();
            }
        }
    };

    @Inject
    public MainPresenter(DataManager dataManager, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public void attachContext(Context context) {
        // Each attach path ends in registerListeners, so one registration covers all of them.
        registerListeners(context);
    }

    @Override
    public void bindContext(Context context) {
        attachContext(context);
    }

    @Override
    public void attachServices(Context context, Context activityContext) {
        attachContext(context);
    }

    @Override
    public void registerListeners(Context context) {
        // Registers only once. While mContext is set, further calls with any context are ignored,
        // so the receiver is never registered twice.
        if (mContext == null) {
            context.registerReceiver(mConnectivityReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
            mContext = context;
        }
    }

    @Override
    public void unregisterListeners(Context context) {
        // Only the context that registered can unregister; a call with another context leaves the
        // registration in place.
        if (mContext == context) {
            context.unregisterReceiver(mConnectivityReceiver);
            mContext = null;
        }
    }

    /**
     * A new install gets its device id; every start counts as a launch of this version. Without
     * Play services there are no push notifications.
     */
    @Override
    public void initialize(Context context, boolean havePlayServices) {
        // The device id is generated only when none is stored, so it stays the same across
        // launches.
        if (getDataManager().getDeviceId() == null) {
            getDataManager().setDeviceId(UUID.randomUUID().toString());
        }
        // First run is worked out before the count moves: a stored count of 0 marks a first run,
        // and the count then becomes 1.
        getDataManager().setFirstRun(getDataManager().getLaunchCount() == 0);
        getDataManager().setAppLaunchCount(getDataManager().getLaunchCount() + 1);
        getDataManager().setAppVersion(BuildConfig.VERSION_NAME);
        if (!havePlayServices) {
            getDataManager().setPushEnabled(false);
        }
    }

    /**
     * The countries the shop serves, then the settings of the chosen country (if one is chosen).
     */
    @Override
    public void loadSettings() {
        subscribe(getDataManager().getConfigString(), new AppApiCallback<String>() {
            @Override
            public void onSuccess(String config) {
                // The list is cleared before it is filled, so a reload replaces the countries
                // instead of adding them twice.
                Settings.getCountries().clear();
                Settings.getCountries().addAll(Arrays.asList(GSON.fromJson(new JsonParser().parse(config)
                        .getAsJsonObject().getAsJsonObject("d").get("Value"), Settings.Country[].class)));
                String countryId = getDataManager().getCountryId();
                // With no stored country only the list is loaded; a country's settings wait until
                // setCountry is called.
                if (countryId != null) {
                    Settings.getSettings().countryId = countryId;
                    Settings.getSettings().languageId = getDataManager().getLanguageId();
                    loadCountrySettings(countryId);
                }
            }
        });
    }

    @Override
    public void setCountry(Settings.Country country) {
        Settings.getSettings().countryId = country.countryId;
        // The language is cleared, so the new country's first language is chosen when its server
        // settings arrive.
        Settings.getSettings().languageId = null;
        mDataLoaded = false;
        loadCountrySettings(country.countryId);
    }

    /**
     * The server settings (currency, languages), the consent settings, the version rules and
     * Ourpay's template texts of a country; the language is the country's first unless one is
     * chosen.
     */
    private void loadCountrySettings(final String countryId) {
        // Clearing disposes any requests still running for an earlier country, so their replies
        // cannot overwrite this country's settings.
        mCountryRequests.clear();
        mCountryRequests.add(subscribe(getDataManager().getServerSettings(countryId), new AppApiCallback<GetServerSettings.ResponseValue>() {
            @Override
            public void onSuccess(GetServerSettings.ResponseValue settings) {
                List<Language> languages = settings.getLanguages();
                getDataManager().setCurrency(settings.getCurrency());
                Settings.getSettings().currencySign = settings.getCurrencySign();
                getDataManager().setLanguages(GSON.toJson(languages));
                // A chosen language is kept. Otherwise the first one listed is taken and stored,
                // and an empty list leaves the language unset.
                if (Settings.getSettings().languageId == null && !languages.isEmpty()) {
                    Settings.getSettings().languageId = languages.get(0).getId();
                    getDataManager().setLanguageId(Settings.getSettings().languageId);
                }
                // This request is nested because it needs the language id just stored. It joins
                // the same composite, so changing country cancels it too.
                mCountryRequests.add(subscribe(getDataManager().getTemplateTexts(new GetTemplateTextsRequest(countryId, getDataManager().getLanguageId(), OURPAY_TEXTS)),
                        new AppApiCallback<GetTemplateTextsResponse>() {
                            @Override
                            public void onSuccess(GetTemplateTextsResponse response) {
                                getDataManager().setTemplateTextSecondary(response.getData().getValue());
                                getMvpView().showTemplateText(response.getData().getValue());
                            }
                        }));
                // Loading counts as done once the server settings are in; it does not wait for the
                // texts, the consent or the version rules.
                mDataLoaded = true;
                getMvpView().refreshView();
            }
        }));
        mCountryRequests.add(subscribe(getDataManager().getAppSettingsConsent(countryId), new AppApiCallback<GetAppSettingsConsent.ResponseValue>() {
            @Override
            public void onSuccess(GetAppSettingsConsent.ResponseValue consent) {
                getDataManager().setAppSettingsConsent(consent);
            }
        }));
        mCountryRequests.add(subscribe(getDataManager().getAppSettingsSection(countryId), new AppApiCallback<GetAppSettingsSection.ResponseValue>() {
            @Override
            public void onSuccess(GetAppSettingsSection.ResponseValue section) {
                // The version rules arrive as a JSON string inside the section and are parsed into
                // VersionRules. A missing Android list becomes an empty one.
                List<Android> rules = GSON.fromJson(section.d.getValue().getMobileApp().getVersionRules(),
                        VersionRules.class).getAndroid();
                mVersionRules = rules == null ? new ArrayList<>() : new ArrayList<>(rules);
                getMvpView().showAppSettings(mVersionRules);
            }
        }));
    }

    @Override
    public boolean isDataLoaded() {
        return mDataLoaded;
    }

    /**
     * Applies the version rules that name this version: an "update" opens its link, any other
     * action shows its message.
     */
    @Override
    public void requestUpdate() {
        // Every matching rule acts, so two rules for one version both open or show something.
        for (Android rule : mVersionRules) {
            // Needs an exact match with this build's version name; rules without a payload are
            // skipped.
            if (BuildConfig.VERSION_NAME.equals(rule.getVersionNo()) && rule.getPayload() != null) {
                // The action is compared ignoring case, so "Update" also opens the link.
                if ("update".equalsIgnoreCase(rule.getAction())) {
                    getMvpView().openUrl(rule.getPayload().getUrl());
                } else {
                    getMvpView().showAlert(rule.getPayload().getMessage(), rule.getPayload().getTitle(), null);
                }
            }
        }
    }

    /**
     * A kept session is checked with the server: still valid, the customer is signed in for this
     * run; refused, it ends and the customer is asked to sign in again.
     */
    @Override
    public void checkSession() {
        // Without a stored session there is nothing to check, and no request is made.
        if (!getDataManager().isSessionActive()) {
            return;
        }
        subscribe(getDataManager().getAccountData(), new AppApiCallback<AccountData>() {
            @Override
            public void onSuccess(AccountData account) {
                // The stored token is copied into memory, which isLoggedIn reads. The customer
                // therefore counts as signed in only after the server accepts the session.
                getDataManager().setAccessTokenInMemory(getDataManager().getAccessToken());
                getDataManager().setEmail(account.getData().getEmail());
                getDataManager().setFirstName(account.getData().getFirstName());
                getDataManager().setLastName(account.getData().getLastName());
                if (mAuthHandler != null) {
                    mAuthHandler.onLoggedIn();
                }
                getMvpView().refreshView();
            }

            @Override
            public void onError(Throwable error) {
                // Only a 401 reply ends the session; any other error keeps the stored session for
                // the next check.
                if (error instanceof ANError && ((ANError) error).getErrorCode() == 401) {
                    endSession();
                    getMvpView().showLoginScreen();
                }
            }
        });
    }

    @Override
    public void logout() {
        // The local session ends only after the server confirms the logout; if the call fails, the
        // session stays.
        subscribe(getDataManager().logout(new Logout.RequestValue()), new AppApiCallback<Logout.ResponseValue>() {
            @Override
            public void onSuccess(Logout.ResponseValue response) {
                endSession();
            }
        });
    }

    private void endSession() {
        // Clears credentials and the session, sets the cart count to zero, tells the handler and
        // refreshes the view. Both logout and a refused session check lead here.
        getDataManager().clearCredentials();
        getDataManager().clearSession();
        CartUtil.setQuantity(0);
        if (mAuthHandler != null) {
            mAuthHandler.onLoggedOut();
        }
        getMvpView().refreshView();
    }

    @Override
    public void setAuthHandler(AuthHandler authHandler) {
        mAuthHandler = authHandler;
    }

    @Override
    public boolean isLoggedIn() {
        return getDataManager().isLoggedInInMemory();
    }

    @Override
    public String getUserName() {
        return getDataManager().getUserName();
    }

    @Override
    public String getEmail() {
        return getDataManager().getEmail();
    }

    /**
     * Fetches the payment client token; the view's token handler hears how it went.
     */
    @Override
    public void refreshData() {
        // Both success and failure reach the view through getTokenHandler, which is called again
        // for each reply.
        subscribe(getDataManager().getPaymentToken(new GetPaymentToken.RequestValue("Braintree")),
                new AppApiCallback<GetPaymentToken.ResponseValue>() {
                    @Override
                    public void onSuccess(GetPaymentToken.ResponseValue response) {
                        mToken = response.getData().getToken();
                        getMvpView().getTokenHandler().onTokenFetched();
                    }

                    @Override
                    public void onError(Throwable error) {
                        getMvpView().getTokenHandler().onTokenFetchFailed();
                    }
                });
    }

    @Override
    public String getToken() {
        return mToken;
    }

    /**
     * The saved payment method that the next payment uses.
     */
    @Override
    public void selectPaymentMethod(final String paymentMethodId) {
        subscribe(getDataManager().getUserPaymentMethods(new GetUserPaymentMethods.RequestValue()),
                new AppApiCallback<GetUserPaymentMethods.ResponseValue>() {
                    @Override
                    public void onSuccess(GetUserPaymentMethods.ResponseValue response) {
                        // Only an id found among the customer's methods is kept; an unknown id
                        // leaves the previous selection as it was.
                        for (PaymentMethod method : response.getPaymentMethods()) {
                            if (method.getId().equals(paymentMethodId)) {
                                mPaymentMethodId = paymentMethodId;
                                getMvpView().showPaymentMethod(method);
                            }
                        }
                    }
                });
    }

    /**
     * Pays the basket with the selected payment method, or else with the nonce Braintree gave.
     */
    @Override
    public void startPayment(String nonce, String amount, String paypalEmail, String paypalEmailUUID) {
        // The flag is raised before the request, so hasPendingPayment reads true until
        // TransactionCallback runs.
        mPendingPayment = true;
        subscribe(getDataManager().createPaymentTransaction(new CreatePaymentTransaction.RequestValue(mPaymentMethodId, nonce)),
                new TransactionCallback());
    }

    @Override
    public void processVisaSummary(VisaPaymentSummary visaPaymentSummary) {
        mPendingPayment = true;
        // Sends the summary's call id; the reply goes through the same TransactionCallback as a
        // nonce payment.
        subscribe(getDataManager().createPaymentTransactionVco(new CreatePaymentTransactionVco.RequestValue(visaPaymentSummary.getCallId())),
                new TransactionCallback());
    }

    /**
     * A paid basket is empty; the view shows the order's number.
     */
    private class TransactionCallback extends AppApiCallback<CreatePaymentTransaction.ResponseValue> {
        @Override
        public void onSuccess(CreatePaymentTransaction.ResponseValue response) {
            // The flag clears on any reply. A refused payment shows the server's message, and the
            // basket count is left unchanged.
            mPendingPayment = false;
            if (response.getStatus().isSuccess()) {
                CartUtil.setQuantity(0);
                getMvpView().showTransactionResult(response.getStatus().getTransaction().getOrderCode(), response);
            } else {
                getMvpView().showErrorMessage(response.getStatus().getMessage());
            }
        }

        @Override
        public void onError(Throwable error) {
            // An error clears the flag without sending any message to the view.
            mPendingPayment = false;
        }
    }

    @Override
    public boolean hasPendingPayment() {
        return mPendingPayment;
    }

    /**
     * Takes a line out of the basket; the cart badge follows.
     */
    @Override
    public void removeItem(String itemId) {
        // The line's quantity is set to 0, then the basket quantity is fetched in the same chain,
        // so the badge follows the server's count.
        subscribe(getDataManager().adjustOrderItem(itemId, new AdjustOrderItem.RequestValue(0))
                        .flatMap(order -> getDataManager().getBasketQuantity()),
                new AppApiCallback<BasketQuantityResponse>() {
                    @Override
                    public void onSuccess(BasketQuantityResponse quantity) {
                        CartUtil.updateCart(quantity.getData());
                        getMvpView().refreshView();
                    }
                });
    }

    /**
     * Keeps a setting for this run under its request id.
     */
    @Override
    public void saveSettings(String requestId, String resource, String initiateSpecs) {
        mSavedSettings.put(requestId, resource);
        // For example, saveSettings("r1", "a", "b") stores r1 as a and r1.specs as b.
        mSavedSettings.put(requestId + ".specs", initiateSpecs);
    }

    /**
     * A setting kept this run, else the stored value of that key.
     */
    @Override
    public String lookupValue(String key) {
        // The check is containsKey rather than a null test, so a value saved as null still takes
        // precedence over the stored one.
        return mSavedSettings.containsKey(key) ? mSavedSettings.get(key) : getDataManager().getStringValue(key);
    }

    @Override
    public void onStart() {
        // The session is checked again on every start of the activity.
        checkSession();
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onDestroy() {
        // The receiver is unregistered while its context is still known, and only then is the view
        // detached.
        if (mContext != null) {
            unregisterListeners(mContext);
        }
        onDetach();
    }
}
