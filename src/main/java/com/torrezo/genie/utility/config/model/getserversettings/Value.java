/*
 * Models the value block of the server settings response: site names, currency, app and analytics
 * identifiers, social links, display toggles, a nested Country and a nested Payment. Gson fills
 * each field from the key string in its SerializedName. A Java field can be renamed without
 * effect, but changing a key string breaks the mapping. The getters expose a subset of the fields
 * and return the parsed values as they are, including null for absent keys.
 */
package com.torrezo.genie.utility.config.model.getserversettings;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Value {

    /**
     * Nested object parsed with Country's own mappings; null when the Country key is missing.
     */
    @Expose
    @SerializedName(value = "Country")
    private Country country;
    @Expose
    @SerializedName(value = "FollowUsFacebookLink")
    private String followUsFacebookLink;
    /**
     * The key strings must match the server's spelling exactly, Analitics included; any change
     * here leaves the field null.
     */
    @Expose
    @SerializedName(value = "MarinAnaliticsID")
    private String marinAnaliticsID;
    @Expose
    @SerializedName(value = "NanigansAnaliticsID")
    private String nanigansAnaliticsID;
    /**
     * Boolean flags are boxed throughout this class, so an absent key gives null, and unboxing
     * such a value into a primitive boolean throws NullPointerException.
     */
    @Expose
    @SerializedName(value = "IsSEOEnabled")
    private Boolean isSEOEnabled;
    @Expose
    @SerializedName(value = "SiteFullName")
    private String siteFullName;
    @Expose
    @SerializedName(value = "SiteShortName")
    private String siteShortName;
    /**
     * Currency and CurrencySign are kept as independent strings, so any code showing a price has
     * to combine them itself.
     */
    @Expose
    @SerializedName(value = "Currency")
    private String currency;
    @Expose
    @SerializedName(value = "CurrencySign")
    private String currencySign;
    @Expose
    @SerializedName(value = "FacebookAppID")
    private String facebookAppID;
    @Expose
    @SerializedName(value = "IosAppID")
    private String iosAppID;
    @Expose
    @SerializedName(value = "AndroidAppID")
    private String androidAppID;
    @Expose
    @SerializedName(value = "ServerVersion")
    private String serverVersion;
    /**
     * Stored exactly as received, with no scheme or trailing slash added, so code joining image
     * paths onto it must handle separators.
     */
    @Expose
    @SerializedName(value = "ImageServerURL")
    private String imageServerURL;
    @Expose
    @SerializedName(value = "IsDebugMode")
    private Boolean isDebugMode;
    @Expose
    @SerializedName(value = "UsePopupFormsForAuthentication")
    private Boolean usePopupFormsForAuthentication;
    @Expose
    @SerializedName(value = "GoogleAdwordsID")
    private String googleAdwordsID;
    @Expose
    @SerializedName(value = "GoogleAdwordsFormat")
    private String googleAdwordsFormat;
    @Expose
    @SerializedName(value = "GoogleAdwordsLabel")
    private String googleAdwordsLabel;
    @Expose
    @SerializedName(value = "PickupPointsServiceID")
    private String pickupPointsServiceID;
    @Expose
    @SerializedName(value = "UseCustomNumber")
    private Boolean useCustomNumber;
    @Expose
    @SerializedName(value = "ShowLanguageSwitcher")
    private Boolean showLanguageSwitcher;
    @Expose
    @SerializedName(value = "ShowLanguageSwitcherMobile")
    private Boolean showLanguageSwitcherMobile;
    @Expose
    @SerializedName(value = "DoubleClickID")
    private String doubleClickID;
    @Expose
    @SerializedName(value = "DoubleClickEnable")
    private Boolean doubleClickEnable;
    /**
     * Integer, so a missing TopBannersCount is null rather than zero.
     */
    @Expose
    @SerializedName(value = "TopBannersCount")
    private Integer topBannersCount;
    @Expose
    @SerializedName(value = "ShowTopBanner")
    private Boolean showTopBanner;
    /**
     * Held as a single String, not a list, so any splitting of the cohorts is left to the code
     * that reads this value.
     */
    @Expose
    @SerializedName(value = "ShowTopBannerCohorts")
    private String showTopBannerCohorts;
    @Expose
    @SerializedName(value = "ShowAuthToLeave")
    private Boolean showAuthToLeave;
    @Expose
    @SerializedName(value = "FollowUsInstagramLink")
    private String followUsInstagramLink;
    @Expose
    @SerializedName(value = "FollowUsPinterestLink")
    private String followUsPinterestLink;
    @Expose
    @SerializedName(value = "FollowUsTwitterLink")
    private String followUsTwitterLink;
    @Expose
    @SerializedName(value = "FollowUsVisible")
    private Boolean followUsVisible;
    @Expose
    @SerializedName(value = "ShowCookieInfoBanner")
    private Boolean showCookieInfoBanner;
    @Expose
    @SerializedName(value = "SignUpUrl")
    private String signUpUrl;
    @Expose
    @SerializedName(value = "CommercialAnalyticsEnabled")
    private Boolean commercialAnalyticsEnabled;
    @Expose
    @SerializedName(value = "CommercialAnalyticsAccount")
    private String commercialAnalyticsAccount;
    @Expose
    @SerializedName(value = "CommercialAnalyticsDomainName")
    private String commercialAnalyticsDomainName;
    @Expose
    @SerializedName(value = "AuthenticationCookieName")
    private String authenticationCookieName;
    @Expose
    @SerializedName(value = "ShowCheckoutBanner")
    private Boolean showCheckoutBanner;
    @Expose
    @SerializedName(value = "TrackingPixelCheckoutFacebookID")
    private String trackingPixelCheckoutFacebookID;
    @Expose
    @SerializedName(value = "ShowiPhoneBanner")
    private Boolean showiPhoneBanner;
    @Expose
    @SerializedName(value = "DataBaseName")
    private String dataBaseName;
    /**
     * ShowEndingTimer and ShowStartingTimer are typed Integer, so the JSON must carry numbers
     * here; a true or false value makes Gson's parse fail with a syntax exception.
     */
    @Expose
    @SerializedName(value = "ShowEndingTimer")
    private Integer showEndingTimer;
    @Expose
    @SerializedName(value = "ShowStartingTimer")
    private Integer showStartingTimer;
    @Expose
    @SerializedName(value = "ShowFiftySaleBanners")
    private Boolean showFiftySaleBanners;
    @Expose
    @SerializedName(value = "ShowSaleBanners")
    private Boolean showSaleBanners;
    @Expose
    @SerializedName(value = "ApplyCheckoutTaxation")
    private Boolean applyCheckoutTaxation;
    @Expose
    @SerializedName(value = "ShowMobilePromotion")
    private Boolean showMobilePromotion;
    @Expose
    @SerializedName(value = "AlternativeCheckoutWorkflow")
    private Boolean alternativeCheckoutWorkflow;
    /**
     * Nested Payment object holding the enabled-method flags; null when the Payment key is absent.
     */
    @Expose
    @SerializedName(value = "Payment")
    private Payment payment;

    /**
     * Each getter returns the field directly, with no copy or default, so callers see null for any
     * key the server omitted.
     */
    public Country getCountry() {
        return country;
    }
    public String getSiteFullName() {
        return siteFullName;
    }
    public String getCurrency() {
        return currency;
    }
    public String getCurrencySign() {
        return currencySign;
    }
    public String getImageServerURL() {
        return imageServerURL;
    }
    /**
     * Social link getters cover only Facebook and Twitter; the Instagram and Pinterest fields are
     * parsed but have no accessor here.
     */
    public String getFollowUsFacebookLink() {
        return followUsFacebookLink;
    }
    public String getFollowUsTwitterLink() {
        return followUsTwitterLink;
    }

}
