/*
 * Merchant data added on top of MerchantIntentConfig: welcome texts, a client id, a support URL, a
 * logo, a default flag, a widget style, a banner and a country code. Of these, only the country
 * code and the logo have getters here.
 */
package com.pelvinex.internal;

import com.pelvinex.checkout.vco.model.walletservices.external.common.MerchantIntentConfig;

public final class MerchantProfile extends MerchantIntentConfig {
    private static final long serialVersionUID = 66436L;
    private String newUserWelcomeMessage;
    private String newUserWelcomeMessageDescription;
    private String clientId;
    private String customerSupportUrl;
    private MerchantLogo logo;
    private boolean defaultProfile;
    private String widgetStyle;
    private String bannerURL;
    private String merchantCountryCode;

    public final String getMerchantCountryCode() {
        return merchantCountryCode;
    }

    /**
     * Logo details with a display name and a URL, of which only the display name can be read.
     */
    public static final class MerchantLogo {
        private static final long serialVersionUID = 66436L;
        private String displayName;
        private String url;

        public final String getDisplayName() {
            return displayName;
        }
    }

    public final MerchantLogo getLogo() {
        return logo;
    }
}
