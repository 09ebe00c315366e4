/*
 * Handles the geo-IP location response and writes the user's country, region and token-refresh
 * flag into the shared ConfigManager. The merchant country passed in at construction is compared
 * with the located country to choose the region and decide whether token refresh is on. A failed
 * or non-success response leaves token refresh on and does not change the region.
 */
package com.pelvinex.internal;

import com.pelvinex.checkout.vco.response.LocationResponse;

final class LocationCallback extends ResponseCallback<LocationResponse> {
    private VisaCheckoutCore core;
    private String merchantCountry;

    LocationCallback(VisaCheckoutCore core, String merchantCountry) {
        this.core = core;
        this.merchantCountry = merchantCountry;
    }

    @Override
    public final void onSuccess(ApiResponse<LocationResponse> response) {
        super.onSuccess(response);
        if (response.getStatus() == ApiResponse.Status.SUCCESS) {
            LocationResponse location = response.getBody();
            ConfigManager.getInstance().setCountry(location.countryCode);
            // token refresh is enabled when the user or the merchant is in Europe
            if (!CountryRegistry.isInEurope(location.countryCode) && !CountryRegistry.isInEurope(this.merchantCountry)) {
                ConfigManager.getInstance().setRegion(CountryRegistry.getCountry(location.countryCode));
                ConfigManager.getInstance().setTokenRefreshEnabled(false);
            } else {
                ConfigManager.getInstance().setTokenRefreshEnabled(true);
                RegionInfo region = CountryRegistry.getCountry(location.countryCode);
                // Example: a user located in the US with a European merchant reaches this branch,
                // and the US region is replaced with GB's.
                if (region == CountryRegistry.countriesByCode.get("US")) {
                    region = CountryRegistry.countriesByCode.get("GB");
                }

                ConfigManager.getInstance().setRegion(region);
            }
        } else {
            ConfigManager.getInstance().setTokenRefreshEnabled(true);
        }

    }

    @Override
    public final void onFailure(ApiResponse<LocationResponse> response) {
        super.onFailure(response);
        ConfigManager.getInstance().setTokenRefreshEnabled(true);
    }
}
