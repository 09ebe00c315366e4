package com.pelvinex.internal;

/**
 * Enum for the different legal documents.
 */
public enum LegalDocument {

    TERMS_OF_SERVICE(PageUrlPaths.termsPath),
    /** Privacy policy page. */
    PRIVACY_POLICY(PageUrlPaths.privacyPath),
    /** Electronic disclosure page */
    ELECTRONIC_DISCLOSURE(PageUrlPaths.electronicCommunicationPath),
    /** Updated Terms of Service page for the policy update screen. */
    UPDATED_TERMS_OF_SERVICE(PageUrlPaths.policyUpdatesPath),
    /** Cookie policy page. */
    COOKIE_POLICY(PageUrlPaths.cookiePolicyPath);

    /**
     * The URL.
     */
    private String url = null;

    /**
     * Constructor.
     *
     * @param url
     *            the URL.
     */
    private LegalDocument(final String url) {
        this.url = url;
    }

    /**
     * Builds the URL from the base URL and the path with the country and locale placeholders filled in.
     */
    public String buildUrl(final LocaleInfo localeInfo) {
        final String _country = "<COUNTRY>";
        final String _locale = "<LOCALE>";
        // replaceAll reads the placeholder as a regex and the country code as a replacement
        // string, so a '$' or '\' in the code would be interpreted. The locale uses a plain
        // replace.
        final String _url = url.replaceAll(_country, localeInfo.getCountry().getCode()).replace(_locale, localeInfo.getCode());
        // The path is appended to the current profile's base URL exactly as is.
        return ConfigManager.getInstance().getProfile().getBaseUrl() + _url;
    }
}
