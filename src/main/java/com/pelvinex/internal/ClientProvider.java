/*
 * Singleton that creates each ApiClient on first request and keeps it until reset. The main wallet
 * API client takes its base URL from ConfigManager's profile and gets both an error listener and a
 * response listener. The DoubleClick and Maps clients share one NetworkErrorHandler as their
 * response listener. The analytics, GeoIP and Facebook clients get no listeners. RequestFactory
 * points particular requests at these clients through setDispatcher.
 */
package com.pelvinex.internal;

/**
 * API clients built lazily, one per host. initialize must run first, or getInstance returns null.
 * Each third-party host can be replaced through the system property checkout.&lt;name&gt;.url.
 */
public final class ClientProvider {

    private ApiClient apiClient;
    private ApiClient doubleClickClient;
    private ApiClient mapsClient;
    private ApiClient analyticsClient;
    private ApiClient facebookClient;
    private ApiClient geoIpClient;
    /**
     * Holds a NetworkErrorHandler, created by whichever of the three listening clients is built
     * first and then shared by all of them.
     */
    private NetworkErrorHandler authInterceptor;

    /**
     * Stays null until initialize runs. Calling initialize again replaces it and drops every
     * cached client.
     */
    private static ClientProvider instance;

    private ClientProvider() {

    }

    public static ClientProvider getInstance() {
        return instance;
    }

    public static void initialize() {
        instance = new ClientProvider();
    }

    public final ApiClient getApiClient() {
        if (apiClient == null) {
            apiClient = new ApiClient();
            apiClient.setErrorListener(new AuthHeaderInterceptor());
            // The conditional reuses the stored handler, or creates one and stores it in the same
            // expression.
            apiClient.setResponseListener(authInterceptor != null ? authInterceptor : (authInterceptor = new NetworkErrorHandler()));


            // The base URL is read only once, at creation. A later profile change takes effect
            // only after reset.
            apiClient.setBaseUrl(ConfigManager.getInstance().getProfile().getBaseUrl());
        }
        return apiClient;
    }

    public final ApiClient getDoubleClickClient() {
        if (doubleClickClient == null) {
            doubleClickClient = new ApiClient();
            doubleClickClient.setResponseListener(authInterceptor != null ? authInterceptor : (authInterceptor = new NetworkErrorHandler()));
            // getProperty returns the default host when checkout.doubleclick.url is not set.
            doubleClickClient.setBaseUrl(System.getProperty("checkout.doubleclick.url", "https://ad.doubleclick.net"));
        }
        return doubleClickClient;
    }

    public final ApiClient getMapsClient() {
        if (mapsClient == null) {
            mapsClient = new ApiClient();
            mapsClient.setResponseListener(authInterceptor != null ? authInterceptor : (authInterceptor = new NetworkErrorHandler()));
            mapsClient.setBaseUrl(System.getProperty("checkout.maps.url", "https://maps.googleapis.com/maps/api"));
        }
        return mapsClient;
    }

    public final ApiClient getAnalyticsClient() {
        if (analyticsClient == null) {
            analyticsClient = new ApiClient();
            analyticsClient.setBaseUrl(System.getProperty("checkout.analytics.url", "https://www.google-analytics.com"));
        }
        return analyticsClient;
    }

    public final ApiClient getGeoIpClient() {
        if (geoIpClient == null) {
            geoIpClient = new ApiClient();
            geoIpClient.setBaseUrl(System.getProperty("checkout.geoip.url", "https://freegeoip.net"));
        }
        return geoIpClient;
    }

    public final ApiClient getFacebookClient() {
        if (facebookClient == null) {
            facebookClient = new ApiClient();
            facebookClient.setBaseUrl(System.getProperty("checkout.facebook.url", "https://graph.facebook.com"));
        }
        return facebookClient;
    }

    /**
     * Dropping every client and the shared handler makes the next getter call rebuild each one
     * with the current configuration.
     */
    public final void reset() {
        apiClient = null;
        doubleClickClient = null;
        mapsClient = null;
        authInterceptor = null;
        facebookClient = null;
        analyticsClient = null;
        geoIpClient = null;
    }
}
