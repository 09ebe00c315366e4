/*
 * Stores the app's settings and session values in one private SharedPreferences file, keyed by the
 * constants below, and serves them through the PreferencesHelper methods. Each setter opens its
 * own editor and calls apply, so the next read sees the new value at once while the disk write
 * happens in the background. Getters fall back to fixed defaults (null, false, true, 0, "" or
 * "[]") when a key was never written. The clear methods remove session keys in one edit, or the
 * whole file. setAppSettingsConsent and the template-text setters turn Gson output into stored
 * strings.
 */
package au.com.pelriro.data.pref;

import android.content.Context;
import android.content.SharedPreferences;

import au.com.pelriro.BuildConfig;
import au.com.pelriro.data.network.model.legalities.GetTemplateTextsResponse;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.torrezo.genie.utility.Prefs;
import com.torrezo.genie.utility.config.api.GetAppSettingsConsent;

import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * PreferencesHelper over the app's SharedPreferences file of the given name. Where the callers
 * use two names for one value, both read and write one key: the session key is the selected
 * country id (getCountryId, getCountry), the locale is the selected language id (getLanguageId,
 * getLastSelectedLanguageID); setAppVersion stores what getAppVersionName reads, setCartCount what
 * getCartItemCount reads, setAppLaunchCount what getLaunchCount reads, setRememberMe what
 * isRemembered reads.
 */
@Singleton
public class AppPreferencesHelper implements PreferencesHelper {

  /**
   * Each key string equals its constant's name; changing a string strands the value stored under
   * the old key on devices that already have one.
   */
  private static final String PREF_KEY_LOGGED_IN = "PREF_KEY_LOGGED_IN";
  private static final String PREF_KEY_ACCESS_TOKEN = "PREF_KEY_ACCESS_TOKEN";
  private static final String PREF_KEY_REFRESH_TOKEN = "PREF_KEY_REFRESH_TOKEN";
  private static final String PREF_KEY_API_KEY = "PREF_KEY_API_KEY";
  private static final String PREF_KEY_REGION = "PREF_KEY_REGION";
  private static final String PREF_KEY_USER_NAME = "PREF_KEY_USER_NAME";
  private static final String PREF_KEY_APP_VERSION = "PREF_KEY_APP_VERSION";
  private static final String PREF_KEY_LAUNCH_COUNT = "PREF_KEY_LAUNCH_COUNT";
  private static final String PREF_KEY_FIRST_RUN = "PREF_KEY_FIRST_RUN";
  private static final String PREF_KEY_CART_COUNT = "PREF_KEY_CART_COUNT";
  private static final String PREF_KEY_COUNTRY_ID = "PREF_KEY_COUNTRY_ID";
  private static final String PREF_KEY_DEVICE_ID = "PREF_KEY_DEVICE_ID";
  private static final String PREF_KEY_CURRENCY = "PREF_KEY_CURRENCY";
  private static final String PREF_KEY_LANGUAGE = "PREF_KEY_LANGUAGE";
  private static final String PREF_KEY_LANGUAGE_ID = "PREF_KEY_LANGUAGE_ID";
  private static final String PREF_KEY_SYNC_ENABLED = "PREF_KEY_SYNC_ENABLED";
  private static final String PREF_KEY_ANALYTICS_ENABLED = "PREF_KEY_ANALYTICS_ENABLED";
  private static final String PREF_KEY_LOCATION_ENABLED = "PREF_KEY_LOCATION_ENABLED";
  private static final String PREF_KEY_MARKETING_OPT_IN = "PREF_KEY_MARKETING_OPT_IN";
  private static final String PREF_KEY_CONSENT_GIVEN = "PREF_KEY_CONSENT_GIVEN";
  private static final String PREF_KEY_PUSH_ENABLED = "PREF_KEY_PUSH_ENABLED";
  private static final String PREF_KEY_BIOMETRIC_ENABLED = "PREF_KEY_BIOMETRIC_ENABLED";
  private static final String PREF_KEY_DARK_MODE = "PREF_KEY_DARK_MODE";
  private static final String PREF_KEY_THEME_MODE = "PREF_KEY_THEME_MODE";
  private static final String PREF_KEY_DEBUG_MODE = "PREF_KEY_DEBUG_MODE";
  private static final String PREF_KEY_VERIFIED = "PREF_KEY_VERIFIED";
  private static final String PREF_KEY_TERMS_ACCEPTED = "PREF_KEY_TERMS_ACCEPTED";
  private static final String PREF_KEY_EMAIL = "PREF_KEY_EMAIL";
  private static final String PREF_KEY_PASSWORD = "PREF_KEY_PASSWORD";
  private static final String PREF_KEY_REMEMBER_ME = "PREF_KEY_REMEMBER_ME";
  private static final String PREF_KEY_AUTO_LOGIN = "PREF_KEY_AUTO_LOGIN";
  private static final String PREF_KEY_REMINDER_ENABLED = "PREF_KEY_REMINDER_ENABLED";
  private static final String PREF_KEY_TUTORIAL_SHOWN = "PREF_KEY_TUTORIAL_SHOWN";
  private static final String PREF_KEY_RATING_PROMPTED = "PREF_KEY_RATING_PROMPTED";
  private static final String PREF_KEY_PHONE_NUMBER = "PREF_KEY_PHONE_NUMBER";
  private static final String PREF_KEY_FIRST_NAME = "PREF_KEY_FIRST_NAME";
  private static final String PREF_KEY_LAST_NAME = "PREF_KEY_LAST_NAME";
  private static final String PREF_KEY_AVATAR_URL = "PREF_KEY_AVATAR_URL";
  private static final String PREF_KEY_GUEST_MODE = "PREF_KEY_GUEST_MODE";
  private static final String PREF_KEY_SUBSCRIBED = "PREF_KEY_SUBSCRIBED";
  private static final String PREF_KEY_ONBOARDED = "PREF_KEY_ONBOARDED";
  private static final String PREF_KEY_NOTIFICATIONS_ENABLED = "PREF_KEY_NOTIFICATIONS_ENABLED";
  private static final String PREF_KEY_CHECKOUT_STARTED = "PREF_KEY_CHECKOUT_STARTED";
  private static final String PREF_KEY_ADD_TO_CART_JOURNEY = "PREF_KEY_ADD_TO_CART_JOURNEY";
  private static final String PREF_KEY_VIEW_SALE_JOURNEY = "PREF_KEY_VIEW_SALE_JOURNEY";
  private static final String PREF_KEY_VIEW_PRODUCT_JOURNEY = "PREF_KEY_VIEW_PRODUCT_JOURNEY";
  private static final String PREF_KEY_VIEW_CART_JOURNEY = "PREF_KEY_VIEW_CART_JOURNEY";
  private static final String PREF_KEY_VIEW_PRODUCT_CATEGORY_JOURNEY = "PREF_KEY_VIEW_PRODUCT_CATEGORY_JOURNEY";
  private static final String PREF_KEY_LAST_REDIRECTION = "PREF_KEY_LAST_REDIRECTION";
  private static final String PREF_KEY_LANGUAGES = "PREF_KEY_LANGUAGES";
  private static final String PREF_KEY_LOGIN_COUNT = "PREF_KEY_LOGIN_COUNT";
  private static final String PREF_KEY_DEVICE_TOKEN = "PREF_KEY_DEVICE_TOKEN";
  private static final String PREF_KEY_USER_ID = "PREF_KEY_USER_ID";
  /**
   * There are four separate keys, one per template-text setter, so each stored value is replaced
   * on its own.
   */
  private static final String PREF_KEY_TEMPLATE_TEXT = "PREF_KEY_TEMPLATE_TEXT";
  private static final String PREF_KEY_TEMPLATE_TEXT_SECONDARY = "PREF_KEY_TEMPLATE_TEXT_SECONDARY";
  private static final String PREF_KEY_TEMPLATE_TEXT_TERTIARY = "PREF_KEY_TEMPLATE_TEXT_TERTIARY";
  private static final String PREF_KEY_TEMPLATE_TEXT_ALT = "PREF_KEY_TEMPLATE_TEXT_ALT";

  /**
   * Every method shares this object, so all reads and writes go to this one file.
   */
  private final SharedPreferences mPrefs;
  /**
   * One Gson instance with default settings, used only to serialise the consent values and
   * template texts.
   */
  private final Gson mGson = new Gson();

  /**
   * Both arguments come from the injection graph; prefFileName chooses the file, so a different
   * name would give a separate store.
   */
  @Inject
  public AppPreferencesHelper(Context context, String prefFileName) {
    // MODE_PRIVATE keeps the file readable only by this app, and within a process the same name
    // always returns the same SharedPreferences object.
    mPrefs = context.getSharedPreferences(prefFileName, Context.MODE_PRIVATE);
    // Passes the opened preferences to Prefs.init; because the class is a singleton, this runs
    // once per injection scope.
    Prefs.init(mPrefs);
  }

  @Override
  public boolean isLoggedIn() {
    // False until setLoggedIn(true); clearSession and clearPreferences return it to false by
    // removing the key.
    return mPrefs.getBoolean(PREF_KEY_LOGGED_IN, false);
  }

  @Override
  public void setLoggedIn(boolean value) {
    mPrefs.edit().putBoolean(PREF_KEY_LOGGED_IN, value).apply();
  }

  @Override
  public String getAccessToken() {
    // Null until a token is stored; isSessionActive depends on this read.
    return mPrefs.getString(PREF_KEY_ACCESS_TOKEN, null);
  }

  @Override
  public void setAccessToken(String value) {
    // Passing null removes the key, as SharedPreferences does for a null string, and that makes
    // isSessionActive false.
    mPrefs.edit().putString(PREF_KEY_ACCESS_TOKEN, value).apply();
  }

  @Override
  public String getRefreshToken() {
    // Null when never set, and null again after clearTokens or clearSession.
    return mPrefs.getString(PREF_KEY_REFRESH_TOKEN, null);
  }

  @Override
  public void setRefreshToken(String value) {
    mPrefs.edit().putString(PREF_KEY_REFRESH_TOKEN, value).apply();
  }

  @Override
  public String getApiKey() {
    // Null until setApiKey runs; clearSession leaves this key in place, and only clearPreferences
    // removes it.
    return mPrefs.getString(PREF_KEY_API_KEY, null);
  }

  @Override
  public void setApiKey(String value) {
    mPrefs.edit().putString(PREF_KEY_API_KEY, value).apply();
  }

  @Override
  public String getRegion() {
    // Null by default; the session-clearing methods leave the region alone.
    return mPrefs.getString(PREF_KEY_REGION, null);
  }

  @Override
  public void setRegion(String value) {
    mPrefs.edit().putString(PREF_KEY_REGION, value).apply();
  }

  @Override
  public String getUserName() {
    // clearSession does not remove the user name; clearPreferences does.
    return mPrefs.getString(PREF_KEY_USER_NAME, null);
  }

  @Override
  public void setUserName(String value) {
    mPrefs.edit().putString(PREF_KEY_USER_NAME, value).apply();
  }

  @Override
  public String getAppVersionName() {
    // The stored version string, null until setAppVersion runs; it is not the build's own version,
    // which getAppVersion returns.
    return mPrefs.getString(PREF_KEY_APP_VERSION, null);
  }

  @Override
  public void setAppVersion(String value) {
    // Stores whatever string it is given; getAppVersion ignores it.
    mPrefs.edit().putString(PREF_KEY_APP_VERSION, value).apply();
  }

  @Override
  public int getLaunchCount() {
    // Zero before the first setAppLaunchCount, and zero again after clearPreferences.
    return mPrefs.getInt(PREF_KEY_LAUNCH_COUNT, 0);
  }

  @Override
  public void setAppLaunchCount(int value) {
    mPrefs.edit().putInt(PREF_KEY_LAUNCH_COUNT, value).apply();
  }

  @Override
  public boolean isFirstRun() {
    // Defaults to true, unlike the other flags, so a fresh install or a cleared file reads as a
    // first run until setFirstRun(false).
    return mPrefs.getBoolean(PREF_KEY_FIRST_RUN, true);
  }

  @Override
  public void setFirstRun(boolean value) {
    // Writing false makes later reads stop counting as a first run; writing true restores the
    // first-run state.
    mPrefs.edit().putBoolean(PREF_KEY_FIRST_RUN, value).apply();
  }

  @Override
  public int getCartItemCount() {
    // Zero when no count was stored; only setCartCount writes this key.
    return mPrefs.getInt(PREF_KEY_CART_COUNT, 0);
  }

  @Override
  public void setCartCount(int value) {
    mPrefs.edit().putInt(PREF_KEY_CART_COUNT, value).apply();
  }

  @Override
  public String getSessionKey() {
    // Reads the country id key, so after setCountryId("12") this returns "12".
    return mPrefs.getString(PREF_KEY_COUNTRY_ID, null);
  }

  @Override
  public void setSessionKey(String value) {
    // A null value removes the shared key, which clears the country id for all three getters.
    mPrefs.edit().putString(PREF_KEY_COUNTRY_ID, value).apply();
  }

  @Override
  public String getCountryId() {
    return mPrefs.getString(PREF_KEY_COUNTRY_ID, null);
  }

  @Override
  public void setCountryId(String value) {
    mPrefs.edit().putString(PREF_KEY_COUNTRY_ID, value).apply();
  }

  @Override
  public String getDeviceId() {
    // Null until setDeviceId stores one; clearSession keeps it.
    return mPrefs.getString(PREF_KEY_DEVICE_ID, null);
  }

  @Override
  public void setDeviceId(String value) {
    mPrefs.edit().putString(PREF_KEY_DEVICE_ID, value).apply();
  }

  @Override
  public String getCurrency() {
    return mPrefs.getString(PREF_KEY_CURRENCY, null);
  }

  @Override
  public void setCurrency(String value) {
    mPrefs.edit().putString(PREF_KEY_CURRENCY, value).apply();
  }

  @Override
  public String getLanguage() {
    // PREF_KEY_LANGUAGE is a different key from the language id, so setLanguage does not change
    // getLanguageId, getLocale or getLastSelectedLanguageID.
    return mPrefs.getString(PREF_KEY_LANGUAGE, null);
  }

  @Override
  public void setLanguage(String value) {
    mPrefs.edit().putString(PREF_KEY_LANGUAGE, value).apply();
  }

  @Override
  public String getLocale() {
    // Returns whatever setLocale, setLanguageId or setLastSelectedLanguageID wrote last.
    return mPrefs.getString(PREF_KEY_LANGUAGE_ID, null);
  }

  @Override
  public void setLocale(String value) {
    mPrefs.edit().putString(PREF_KEY_LANGUAGE_ID, value).apply();
  }

  @Override
  public String getLanguageId() {
    return mPrefs.getString(PREF_KEY_LANGUAGE_ID, null);
  }

  @Override
  public void setLanguageId(String value) {
    mPrefs.edit().putString(PREF_KEY_LANGUAGE_ID, value).apply();
  }

  @Override
  public String getLastSelectedLanguageID() {
    // A third name for the same read, so after setLocale("5") this also returns "5".
    return mPrefs.getString(PREF_KEY_LANGUAGE_ID, null);
  }

  @Override
  public void setLastSelectedLanguageID(String value) {
    mPrefs.edit().putString(PREF_KEY_LANGUAGE_ID, value).apply();
  }

  @Override
  public boolean isSyncEnabled() {
    // The boolean flags from here through the journey flags all default to false, so a new install
    // starts with each one off until its setter runs.
    return mPrefs.getBoolean(PREF_KEY_SYNC_ENABLED, false);
  }

  @Override
  public void setSyncEnabled(boolean value) {
    mPrefs.edit().putBoolean(PREF_KEY_SYNC_ENABLED, value).apply();
  }

  @Override
  public boolean isAnalyticsEnabled() {
    return mPrefs.getBoolean(PREF_KEY_ANALYTICS_ENABLED, false);
  }

  @Override
  public void setAnalyticsEnabled(boolean value) {
    mPrefs.edit().putBoolean(PREF_KEY_ANALYTICS_ENABLED, value).apply();
  }

  @Override
  public boolean isLocationEnabled() {
    return mPrefs.getBoolean(PREF_KEY_LOCATION_ENABLED, false);
  }

  @Override
  public void setLocationEnabled(boolean value) {
    mPrefs.edit().putBoolean(PREF_KEY_LOCATION_ENABLED, value).apply();
  }

  @Override
  public boolean isMarketingOptIn() {
    return mPrefs.getBoolean(PREF_KEY_MARKETING_OPT_IN, false);
  }

  @Override
  public void setMarketingOptIn(boolean value) {
    mPrefs.edit().putBoolean(PREF_KEY_MARKETING_OPT_IN, value).apply();
  }

  @Override
  public boolean isConsentGiven() {
    // Uses a different key from the consent values that setAppSettingsConsent writes under their
    // own JSON names; writing one does not change the other.
    return mPrefs.getBoolean(PREF_KEY_CONSENT_GIVEN, false);
  }

  @Override
  public void setConsentGiven(boolean value) {
    mPrefs.edit().putBoolean(PREF_KEY_CONSENT_GIVEN, value).apply();
  }

  @Override
  public boolean isPushEnabled() {
    return mPrefs.getBoolean(PREF_KEY_PUSH_ENABLED, false);
  }

  @Override
  public void setPushEnabled(boolean value) {
    mPrefs.edit().putBoolean(PREF_KEY_PUSH_ENABLED, value).apply();
  }

  @Override
  public boolean isBiometricEnabled() {
    return mPrefs.getBoolean(PREF_KEY_BIOMETRIC_ENABLED, false);
  }

  @Override
  public void setBiometricEnabled(boolean value) {
    mPrefs.edit().putBoolean(PREF_KEY_BIOMETRIC_ENABLED, value).apply();
  }

  @Override
  public boolean isDarkMode() {
    // Independent of getThemeMode; both are stored, and nothing here keeps them in step.
    return mPrefs.getBoolean(PREF_KEY_DARK_MODE, false);
  }

  @Override
  public void setDarkMode(boolean value) {
    mPrefs.edit().putBoolean(PREF_KEY_DARK_MODE, value).apply();
  }

  @Override
  public int getThemeMode() {
    // Zero when never set; callers decide what the int means.
    return mPrefs.getInt(PREF_KEY_THEME_MODE, 0);
  }

  @Override
  public void setThemeMode(int value) {
    mPrefs.edit().putInt(PREF_KEY_THEME_MODE, value).apply();
  }

  @Override
  public boolean isDebugMode() {
    return mPrefs.getBoolean(PREF_KEY_DEBUG_MODE, false);
  }

  @Override
  public void setDebugMode(boolean value) {
    mPrefs.edit().putBoolean(PREF_KEY_DEBUG_MODE, value).apply();
  }

  @Override
  public boolean isVerified() {
    // False until setVerified(true); the session-clearing methods leave it.
    return mPrefs.getBoolean(PREF_KEY_VERIFIED, false);
  }

  @Override
  public void setVerified(boolean value) {
    mPrefs.edit().putBoolean(PREF_KEY_VERIFIED, value).apply();
  }

  @Override
  public boolean isTermsAccepted() {
    // False until accepted; clearSession keeps the accepted state, and clearPreferences drops it.
    return mPrefs.getBoolean(PREF_KEY_TERMS_ACCEPTED, false);
  }

  @Override
  public void setTermsAccepted(boolean value) {
    mPrefs.edit().putBoolean(PREF_KEY_TERMS_ACCEPTED, value).apply();
  }

  @Override
  public String getEmail() {
    // Null by default; clearSession does not remove the stored email.
    return mPrefs.getString(PREF_KEY_EMAIL, null);
  }

  @Override
  public void setEmail(String value) {
    mPrefs.edit().putString(PREF_KEY_EMAIL, value).apply();
  }

  @Override
  public String getPassword() {
    // Null until setPassword stores one; clearSession keeps it, and clearPreferences removes it.
    return mPrefs.getString(PREF_KEY_PASSWORD, null);
  }

  @Override
  public void setPassword(String value) {
    mPrefs.edit().putString(PREF_KEY_PASSWORD, value).apply();
  }

  @Override
  public boolean isRemembered() {
    return mPrefs.getBoolean(PREF_KEY_REMEMBER_ME, false);
  }

  @Override
  public void setRememberMe(boolean value) {
    mPrefs.edit().putBoolean(PREF_KEY_REMEMBER_ME, value).apply();
  }

  @Override
  public boolean isAutoLogin() {
    // A separate key from setRememberMe's, so each flag is read and written on its own.
    return mPrefs.getBoolean(PREF_KEY_AUTO_LOGIN, false);
  }

  @Override
  public void setAutoLogin(boolean value) {
    mPrefs.edit().putBoolean(PREF_KEY_AUTO_LOGIN, value).apply();
  }

  @Override
  public boolean isReminderEnabled() {
    return mPrefs.getBoolean(PREF_KEY_REMINDER_ENABLED, false);
  }

  @Override
  public void setReminderEnabled(boolean value) {
    mPrefs.edit().putBoolean(PREF_KEY_REMINDER_ENABLED, value).apply();
  }

  @Override
  public boolean isTutorialShown() {
    return mPrefs.getBoolean(PREF_KEY_TUTORIAL_SHOWN, false);
  }

  @Override
  public void setTutorialShown(boolean value) {
    mPrefs.edit().putBoolean(PREF_KEY_TUTORIAL_SHOWN, value).apply();
  }

  @Override
  public boolean isRatingPrompted() {
    return mPrefs.getBoolean(PREF_KEY_RATING_PROMPTED, false);
  }

  @Override
  public void setRatingPrompted(boolean value) {
    mPrefs.edit().putBoolean(PREF_KEY_RATING_PROMPTED, value).apply();
  }

  @Override
  public String getPhoneNumber() {
    return mPrefs.getString(PREF_KEY_PHONE_NUMBER, null);
  }

  @Override
  public void setPhoneNumber(String value) {
    mPrefs.edit().putString(PREF_KEY_PHONE_NUMBER, value).apply();
  }

  @Override
  public String getFirstName() {
    // First and last names are stored under separate keys and are not built from getUserName.
    return mPrefs.getString(PREF_KEY_FIRST_NAME, null);
  }

  @Override
  public void setFirstName(String value) {
    mPrefs.edit().putString(PREF_KEY_FIRST_NAME, value).apply();
  }

  @Override
  public String getLastName() {
    return mPrefs.getString(PREF_KEY_LAST_NAME, null);
  }

  @Override
  public void setLastName(String value) {
    mPrefs.edit().putString(PREF_KEY_LAST_NAME, value).apply();
  }

  @Override
  public String getAvatarUrl() {
    return mPrefs.getString(PREF_KEY_AVATAR_URL, null);
  }

  @Override
  public void setAvatarUrl(String value) {
    mPrefs.edit().putString(PREF_KEY_AVATAR_URL, value).apply();
  }

  @Override
  public boolean isGuestMode() {
    // False by default; guest mode and the signed-in flag are separate keys, and nothing here
    // keeps them exclusive.
    return mPrefs.getBoolean(PREF_KEY_GUEST_MODE, false);
  }

  @Override
  public void setGuestMode(boolean value) {
    mPrefs.edit().putBoolean(PREF_KEY_GUEST_MODE, value).apply();
  }

  @Override
  public boolean isSubscribed() {
    return mPrefs.getBoolean(PREF_KEY_SUBSCRIBED, false);
  }

  @Override
  public void setSubscribed(boolean value) {
    mPrefs.edit().putBoolean(PREF_KEY_SUBSCRIBED, value).apply();
  }

  @Override
  public boolean isOnboarded() {
    // False until setOnboarded(true); it uses a different key from isTutorialShown.
    return mPrefs.getBoolean(PREF_KEY_ONBOARDED, false);
  }

  @Override
  public void setOnboarded(boolean value) {
    mPrefs.edit().putBoolean(PREF_KEY_ONBOARDED, value).apply();
  }

  @Override
  public boolean isNotificationsEnabled() {
    // Independent of isPushEnabled; both keys exist, and each keeps its own value.
    return mPrefs.getBoolean(PREF_KEY_NOTIFICATIONS_ENABLED, false);
  }

  @Override
  public void setNotificationsEnabled(boolean value) {
    mPrefs.edit().putBoolean(PREF_KEY_NOTIFICATIONS_ENABLED, value).apply();
  }

  @Override
  public boolean isCheckoutStarted() {
    // False until setCheckoutStarted(true); it survives clearSession.
    return mPrefs.getBoolean(PREF_KEY_CHECKOUT_STARTED, false);
  }

  @Override
  public void setCheckoutStarted(boolean value) {
    mPrefs.edit().putBoolean(PREF_KEY_CHECKOUT_STARTED, value).apply();
  }

  @Override
  public boolean isAddToCartJourneyTracked() {
    // Each journey flag defaults to false and is kept by clearSession, so a tracked journey stays
    // marked after it; only clearPreferences resets them.
    return mPrefs.getBoolean(PREF_KEY_ADD_TO_CART_JOURNEY, false);
  }

  @Override
  public void setAddToCartJourneyTracked(boolean value) {
    mPrefs.edit().putBoolean(PREF_KEY_ADD_TO_CART_JOURNEY, value).apply();
  }

  @Override
  public boolean isViewSaleJourneyTracked() {
    return mPrefs.getBoolean(PREF_KEY_VIEW_SALE_JOURNEY, false);
  }

  @Override
  public void setViewSaleJourneyTracked(boolean value) {
    mPrefs.edit().putBoolean(PREF_KEY_VIEW_SALE_JOURNEY, value).apply();
  }

  @Override
  public boolean isViewProductJourneyTracked() {
    return mPrefs.getBoolean(PREF_KEY_VIEW_PRODUCT_JOURNEY, false);
  }

  @Override
  public void setViewProductJourneyTracked(boolean value) {
    mPrefs.edit().putBoolean(PREF_KEY_VIEW_PRODUCT_JOURNEY, value).apply();
  }

  @Override
  public boolean isViewCartJourneyTracked() {
    return mPrefs.getBoolean(PREF_KEY_VIEW_CART_JOURNEY, false);
  }

  @Override
  public void setViewCartJourneyTracked(boolean value) {
    mPrefs.edit().putBoolean(PREF_KEY_VIEW_CART_JOURNEY, value).apply();
  }

  @Override
  public boolean isViewProductCategoryJourneyTracked() {
    return mPrefs.getBoolean(PREF_KEY_VIEW_PRODUCT_CATEGORY_JOURNEY, false);
  }

  @Override
  public void setViewProductCategoryJourneyTracked(boolean value) {
    mPrefs.edit().putBoolean(PREF_KEY_VIEW_PRODUCT_CATEGORY_JOURNEY, value).apply();
  }

  @Override
  public String getLastRedirection() {
    // Defaults to the empty string rather than null, so callers can compare the result or check
    // its length without a null check.
    return mPrefs.getString(PREF_KEY_LAST_REDIRECTION, "");
  }

  @Override
  public void setLastRedirection(String value) {
    // A null value removes the key, so the next read returns the empty default again.
    mPrefs.edit().putString(PREF_KEY_LAST_REDIRECTION, value).apply();
  }

  @Override
  public String getLanguages() {
    // Defaults to "[]", an empty JSON array, so parsing the result as a list gives no languages
    // instead of failing on null.
    return mPrefs.getString(PREF_KEY_LANGUAGES, "[]");
  }

  @Override
  public void setLanguages(String value) {
    mPrefs.edit().putString(PREF_KEY_LANGUAGES, value).apply();
  }

  @Override
  public int getLoginCount() {
    // Zero when the key was never written.
    return mPrefs.getInt(PREF_KEY_LOGIN_COUNT, 0);
  }

  @Override
  public String getDeviceToken() {
    // Null when no device token is stored.
    return mPrefs.getString(PREF_KEY_DEVICE_TOKEN, null);
  }

  @Override
  public String getCountry() {
    return mPrefs.getString(PREF_KEY_COUNTRY_ID, null);
  }

  @Override
  public int getAppVersion() {
    // Comes from the build, not from the preferences file, so it is never null and
    // clearPreferences does not change it.
    return BuildConfig.VERSION_CODE;
  }

  @Override
  public void setUserId(int userId) {
    // Stored as an int, so getStringValue on this key throws ClassCastException; getCurrentUserId
    // converts the value instead.
    mPrefs.edit().putInt(PREF_KEY_USER_ID, userId).apply();
  }

  @Override
  public String getCurrentUserId() {
    // contains tells an unset id apart from a stored 0: after setUserId(42) this returns "42",
    // after setUserId(0) it returns "0", and after clearSession it returns null.
    return mPrefs.contains(PREF_KEY_USER_ID) ? String.valueOf(mPrefs.getInt(PREF_KEY_USER_ID, 0)) : null;
  }

  @Override
  public boolean isSessionActive() {
    // True whenever an access token is stored, whatever the signed-in flag says; clearTokens or a
    // null token makes it false.
    return getAccessToken() != null;
  }

  @Override
  public void clearTokens() {
    // Removes both tokens in one edit but keeps the signed-in flag and the user id, so isLoggedIn
    // can stay true while isSessionActive is false.
    mPrefs.edit().remove(PREF_KEY_ACCESS_TOKEN).remove(PREF_KEY_REFRESH_TOKEN).apply();
  }

  /**
   * Ends the signed-in session: its keys, the signed-in flag and the user id.
   */
  @Override
  public void clearSession() {
    // All four removals share one editor and one apply, so readers never see some of them done and
    // others not.
    mPrefs.edit().remove(PREF_KEY_ACCESS_TOKEN).remove(PREF_KEY_REFRESH_TOKEN)
        .remove(PREF_KEY_LOGGED_IN).remove(PREF_KEY_USER_ID).apply();
  }

  @Override
  public void clearPreferences() {
    // Wipes every key in the file, including first run, the consent values and the template texts;
    // afterwards isFirstRun reads true again.
    mPrefs.edit().clear().apply();
  }

  @Override
  public boolean hasKey(String key) {
    // Works for any key, including the consent names that setAppSettingsConsent stores.
    return mPrefs.contains(key);
  }

  @Override
  public String getStringValue(String key) {
    // Reads any string key; a key holding an int or a boolean makes getString throw
    // ClassCastException.
    return mPrefs.getString(key, null);
  }

  @Override
  public String getStringForKey(String key) {
    // The same read as getStringValue: any key, and null when it is absent.
    return mPrefs.getString(key, null);
  }

  @Override
  public String getSecretForKey(String key) {
    // The same read again, with no decoding; the stored string comes back as it is.
    return mPrefs.getString(key, null);
  }

  /**
   * Keeps each value of the consent settings under its own JSON name, where hasKey and
   * getStringValue find it.
   */
  @Override
  public void setAppSettingsConsent(GetAppSettingsConsent.ResponseValue responseValue) {
    // Gson turns the consent object into a JSON tree, and with default settings it leaves null
    // fields out, so they store nothing. A null consent gives JsonNull, and getAsJsonObject then
    // throws IllegalStateException.
    JsonObject consent = mGson.toJsonTree(responseValue.d.getValue().getConsent()).getAsJsonObject();
    // One editor holds all the entries, so a single apply publishes them together.
    SharedPreferences.Editor editor = mPrefs.edit();
    // The keys are the consent's JSON field names, written into the same file as the PREF_KEY_
    // constants, so a name equal to one of them would overwrite that value.
    for (Map.Entry<String, JsonElement> entry : consent.entrySet()) {
      // getAsString turns primitives into text: true becomes "true" and 3 becomes "3". A nested
      // object or a multi-element array makes it throw before apply, so nothing from this call is
      // saved.
      editor.putString(entry.getKey(), entry.getValue().getAsString());
    }
    editor.apply();
  }

  @Override
  public void setTemplateText(GetTemplateTextsResponse.GetTemplateTextsValue getTemplateTextsValue) {
    // Serialises the whole value with Gson under its own key, replacing the previous text; a null
    // value is stored as the string "null".
    mPrefs.edit().putString(PREF_KEY_TEMPLATE_TEXT, mGson.toJson(getTemplateTextsValue)).apply();
  }

  @Override
  public void setTemplateTextSecondary(GetTemplateTextsResponse.GetTemplateTextsValue getTemplateTextsValue) {
    // The same serialisation under the secondary key; the other three template keys stay
    // untouched.
    mPrefs.edit().putString(PREF_KEY_TEMPLATE_TEXT_SECONDARY, mGson.toJson(getTemplateTextsValue)).apply();
  }

  @Override
  public void setTemplateTextTertiary(GetTemplateTextsResponse.GetTemplateTextsValue getTemplateTextsValue) {
    // The same again, for the tertiary key.
    mPrefs.edit().putString(PREF_KEY_TEMPLATE_TEXT_TERTIARY, mGson.toJson(getTemplateTextsValue)).apply();
  }

  @Override
  public void setTemplateTextAlt(GetTemplateTextsResponse.GetTemplateTextsValue getTemplateTextsValue) {
    // The same again, for the alt key; clearPreferences is the only method here that removes any
    // of the four.
    mPrefs.edit().putString(PREF_KEY_TEMPLATE_TEXT_ALT, mGson.toJson(getTemplateTextsValue)).apply();
  }
}
