/*
 * Declares the contract for the app's stored preferences: login and session tokens, account and
 * profile fields, region and language choices, feature and consent flags, server template texts
 * and one-time journey flags. DaggerApplicationComponent binds it to AppPreferencesHelper, built
 * once from a Context and a preference name. That single instance goes to ApiHeader and
 * AppDataManager, so they read and write the same store. Most values have a getter and a setter,
 * but several can only be read through this interface.
 */
package au.com.pelriro.data.pref;

import au.com.pelriro.data.network.model.legalities.GetTemplateTextsResponse;

import com.torrezo.genie.utility.config.api.GetAppSettingsConsent;

public interface PreferencesHelper {

  void setLoggedIn(boolean loggedIn);

  boolean isLoggedIn();

  String getAccessToken();

  void setAccessToken(String key);

  void clearTokens();

  void clearPreferences();

  String getRefreshToken();

  void setRefreshToken(String refreshToken);

  String getApiKey();

  void setApiKey(String key);

  void setRegion(String region);

  String getRegion();

  String getUserName();

  void setUserName(String userName);

  int getAppVersion();

  /**
   * Takes the version as a String while getAppVersion returns an int, so converting between the
   * two is left to the implementation.
   */
  void setAppVersion(String appVersion);

  String getAppVersionName();

  /**
   * The count is read back with getLaunchCount.
   */
  void setAppLaunchCount(int launchCount);

  int getLaunchCount();

  boolean isFirstRun();

  void setFirstRun(boolean isFirst);

  int getCartItemCount();

  void setCartCount(int count);

  /**
   * Takes an int id, whereas getCurrentUserId returns a String.
   */
  void setUserId(int userId);

  boolean isSessionActive();

  void setSessionKey(String sessionKey);

  void setDeviceId(String deviceId);

  String getDeviceId();

  String getSessionKey();

  void setCurrency(String currency);

  String getCurrency();

  void setLanguage(String language);

  String getLanguage();

  void setLocale(String locale);

  String getLocale();

  void setSyncEnabled(boolean syncEnabled);

  boolean isSyncEnabled();

  boolean isAnalyticsEnabled();

  void setAnalyticsEnabled(boolean analyticsEnabled);

  boolean isLocationEnabled();

  void setLocationEnabled(boolean locationEnabled);

  boolean isMarketingOptIn();

  void setMarketingOptIn(boolean marketingOptIn);

  boolean isConsentGiven();

  void setConsentGiven(boolean consentGiven);

  boolean isPushEnabled();

  void setPushEnabled(boolean notificationsEnabled);

  boolean isBiometricEnabled();

  void setBiometricEnabled(boolean biometricEnabled);

  boolean isDarkMode();

  void setDarkMode(boolean darkMode);

  int getThemeMode();

  void setThemeMode(int themeMode);

  /**
   * These four methods look up a value by a key the caller supplies rather than by a fixed
   * property. They are the only methods here that take a key.
   */
  boolean hasKey(String key);

  String getStringValue(String key);

  String getStringForKey(String key);

  String getSecretForKey(String key);

  boolean isDebugMode();

  void setDebugMode(boolean debugMode);

  boolean isVerified();

  void setVerified(boolean verified);

  boolean isTermsAccepted();

  void setTermsAccepted(boolean termsAccepted);

  String getEmail();

  void setEmail(String email);

  String getPassword();

  void setPassword(String password);

  boolean isRemembered();

  void setRememberMe(boolean rememberMe);

  boolean isAutoLogin();

  void setAutoLogin(boolean autoLogin);

  boolean isReminderEnabled();

  void setReminderEnabled(boolean reminderEnabled);

  /**
   * No setter for the login count is declared in this interface.
   */
  int getLoginCount();

  boolean isTutorialShown();

  void setTutorialShown(boolean tutorialShown);

  boolean isRatingPrompted();

  void setRatingPrompted(boolean ratingPrompted);

  String getPhoneNumber();

  void setPhoneNumber(String phoneNumber);

  String getFirstName();

  void setFirstName(String firstName);

  String getLastName();

  void setLastName(String lastName);

  String getAvatarUrl();

  void setAvatarUrl(String avatarUrl);

  boolean isGuestMode();

  void setGuestMode(boolean guestMode);

  boolean isSubscribed();

  void setSubscribed(boolean isSubscribed);

  void setOnboarded(boolean onboarded);

  /**
   * Stores a consent response from the GetAppSettingsConsent API. It is kept apart from the
   * boolean setConsentGiven flag.
   */
  void setAppSettingsConsent(GetAppSettingsConsent.ResponseValue responseValue);

  /**
   * Four setters take the same GetTemplateTextsValue type and differ only by name, so the method a
   * caller picks decides which text is stored. No getters for these texts are declared here.
   */
  void setTemplateText(GetTemplateTextsResponse.GetTemplateTextsValue getTemplateTextsValue);

  void setTemplateTextSecondary(GetTemplateTextsResponse.GetTemplateTextsValue getTemplateTextsValue);

  void setTemplateTextTertiary(GetTemplateTextsResponse.GetTemplateTextsValue getTemplateTextsValue);

  void setTemplateTextAlt(GetTemplateTextsResponse.GetTemplateTextsValue getTemplateTextsValue);

  /**
   * This is a separate flag from setPushEnabled, even though that setter's parameter is also named
   * notificationsEnabled.
   */
  void setNotificationsEnabled(boolean notificationsEnabled);

  boolean isNotificationsEnabled();

  /**
   * Read-only here, unlike getCountryId, which has a setter.
   */
  String getCountry();

  boolean isOnboarded();

  void clearSession();

  /**
   * Once-only journey flags of the action tracker.
   */
  boolean isCheckoutStarted();

  void setCheckoutStarted(boolean checkoutStarted);

  boolean isAddToCartJourneyTracked();

  void setAddToCartJourneyTracked(boolean tracked);

  boolean isViewSaleJourneyTracked();

  void setViewSaleJourneyTracked(boolean tracked);

  boolean isViewProductJourneyTracked();

  void setViewProductJourneyTracked(boolean tracked);

  boolean isViewCartJourneyTracked();

  void setViewCartJourneyTracked(boolean tracked);

  boolean isViewProductCategoryJourneyTracked();

  void setViewProductCategoryJourneyTracked(boolean tracked);

  /**
   * "" until a redirection was stored.
   */
  String getLastRedirection();

  void setLastRedirection(String lastRedirection);

  String getCountryId();

  void setCountryId(String countryId);

  String getLanguageId();

  void setLanguageId(String languageId);

  /**
   * The server's languages as a JSON list; "[]" until stored.
   */
  String getLanguages();

  /**
   * Callers pass text that is already serialised as JSON; nothing in this interface parses it.
   */
  void setLanguages(String languagesJson);

  String getLastSelectedLanguageID();

  void setLastSelectedLanguageID(String languageId);

  /**
   * The device token and the current user id can only be read through this interface.
   */
  String getDeviceToken();

  String getCurrentUserId();
}
