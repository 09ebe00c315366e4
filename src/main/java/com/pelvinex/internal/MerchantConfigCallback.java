/*
 * Handles the merchant config response during SDK initialization and turns it into the result of
 * step 1 on the core. The response body is stored in FlowData, where applyMerchantConfig later
 * reads it. Outside the sign-in flow, the current profile is also rebuilt from the config. The
 * merchant status then decides the outcome: step 1 either fails, with a pending flag posted on the
 * event bus, or passes after a geo-IP request is sent whose LocationCallback later sets the region
 * and token refresh. A failed request fails step 1, which in the core notifies the listener and
 * releases the core.
 */
package com.pelvinex.internal;

import com.pelvinex.checkout.Profile;
import com.pelvinex.checkout.vco.model.walletservices.external.common.BillingConstraints;
import com.pelvinex.checkout.vco.model.walletservices.external.common.PaymentConstraints;
import com.pelvinex.checkout.vco.model.walletservices.external.common.PaymentType;
import com.pelvinex.checkout.vco.model.walletservices.external.common.ResponseStatus;
import com.pelvinex.checkout.vco.model.walletservices.external.common.ShippingConstraints;
import com.pelvinex.checkout.vco.response.LocationResponse;
import com.pelvinex.checkout.vco.response.MerchantConfigResponse;

import java.lang.reflect.Field;

final class MerchantConfigCallback extends ResponseCallback<MerchantConfigResponse> {
    private VisaCheckoutCore core;
    /**
     * True in the sign-in flow, where the current profile is left untouched.
     */
    private boolean merchantFlag;

    MerchantConfigCallback(VisaCheckoutCore core, boolean merchantFlag) {
        this.core = core;
        this.merchantFlag = merchantFlag;
    }

    @Override
    public final void onSuccess(ApiResponse<MerchantConfigResponse> response) {
        super.onSuccess(response);
        MerchantConfigResponse merchResponse = response.getBody();
        FlowData.getInstance().setMerchantConfigResponse(merchResponse);

        // outside the sign-in flow the merchant config is copied into the current profile
        if (!this.merchantFlag) {
            Profile profile = ConfigManager.getInstance().getProfile();
            // The builder starts from only the api key and environment of the old profile; the
            // values set below come from the merchant config where they are present.
            Profile.ProfileBuilder updatedProfileBuilder = new Profile.ProfileBuilder(profile.getApiKey(), profile.getEnvironment());
            updatedProfileBuilder.setProfileName(merchResponse.getMerchantConfig().getProfileName());
            if (merchResponse.getMerchantConfig().getDisplayName() != null) {
                updatedProfileBuilder.setDisplayName(merchResponse.getMerchantConfig().getDisplayName());
            } else {
                updatedProfileBuilder.setDisplayName("");
            }

            if (merchResponse.getMerchantConfig().getDatalevel() != null) {
                updatedProfileBuilder.setDataLevel(merchResponse.getMerchantConfig().getDatalevel());
            }

            updatedProfileBuilder.setLocale(merchResponse.getMerchantConfig().getLocale());
            if (merchResponse.getMerchantConfig().getCheckoutSettings() != null) {
                updatedProfileBuilder.setReviewAction(merchResponse.getMerchantConfig().getCheckoutSettings().getReviewAction());
            }

            PaymentConstraints paymentConstraints = merchResponse.getMerchantConfig().getPaymentConstraints();
            if (paymentConstraints != null) {
                // A missing debit-card flag is stored as false rather than left unset.
                if (merchResponse.getMerchantConfig().getPaymentConstraints().getAcceptDebitCards() != null) {
                    updatedProfileBuilder.setAcceptDebitCards(merchResponse.getMerchantConfig().getPaymentConstraints().getAcceptDebitCards());
                } else {
                    updatedProfileBuilder.setAcceptDebitCards(false);
                }

                if (paymentConstraints.getPaymentTypes() != null) {
                    // Brands keep the order of the payment types list; for example, three types
                    // give a three-element array with one brand each.
                    String[] cardBrands = new String[paymentConstraints.getPaymentTypes().getPaymentTypes().size()];

                    for (int i = 0; i < paymentConstraints.getPaymentTypes().getPaymentTypes().size(); ++i) {
                        cardBrands[i] = ((PaymentType) paymentConstraints.getPaymentTypes().getPaymentTypes().get(i)).getCardBrand();
                    }

                    updatedProfileBuilder.setAcceptedCardBrands(cardBrands);
                }
            }

            // The candidate countries are the field names declared on Profile.Country, read by
            // reflection.
            Field[] countries = Profile.Country.class.getDeclaredFields();
            ShippingConstraints shipping = merchResponse.getMerchantConfig().getShippingConstraints();
            if (shipping != null && shipping.getAcceptedRegions() != null) {
                // The array has the same length and indexing as the field list, so a country that
                // is not accepted leaves null in its slot; for example, with four fields where
                // only the second is accepted, the result is null, name, null, null.
                String[] shippingCountries = new String[countries.length];

                for (int i = 0; i < countries.length; ++i) {
                    if (shipping.isCountryAccepted(countries[i].getName())) {
                        shippingCountries[i] = countries[i].getName();
                    }
                }

                updatedProfileBuilder.setAcceptedShippingCountries(shippingCountries);
            }

            BillingConstraints billing = merchResponse.getMerchantConfig().getBillingConstraints();
            if (billing != null) {
                // Built like the shipping array, but it only needs the billing constraints to be
                // present, not a list of accepted regions.
                String[] billingCountries = new String[countries.length];

                for (int i = 0; i < countries.length; ++i) {
                    if (billing.isRegionAccepted(countries[i].getName())) {
                        billingCountries[i] = countries[i].getName();
                    }
                }

                updatedProfileBuilder.setAcceptedBillingCountries(billingCountries);
            }

            ConfigManager.getInstance().setProfile(updatedProfileBuilder.build());
        }

        // An inactive merchant fails step 1 with pending posted as true; a pending merchant fails
        // it with pending posted as false.
        if (MerchantStatus.INACTIVE.equals(merchResponse.getMerchantStatus())) {
            VisaCheckoutCore.setPending(true);
            this.core.setStep(1, false);
        } else if (MerchantStatus.PENDING.equals(merchResponse.getMerchantStatus())) {
            VisaCheckoutCore.setPending(false);
            this.core.setStep(1, false);
        } else {
            // Any other status passes step 1 right after the location request is sent, without
            // waiting for its answer.
            VisaCheckoutCore currentCore = this.core;
            String merchCountry = merchResponse.getMerchantConfig().getCountryCode();
            ApiRequest.Builder<LocationResponse> locRequestBuilder = new ApiRequest.Builder<LocationResponse>();
            ApiRequest<LocationResponse> locationRequest = locRequestBuilder.setUrl("/json/").setMethod(HttpMethod.GET).setDispatcher(ClientProvider.getInstance().getGeoIpClient()).setResponseType(LocationResponse.class).addPathParam(3, String.valueOf(false)).build();
            // The merchant's country code goes to LocationCallback, which compares it with the
            // user's located country.
            LocationCallback locCallback = new LocationCallback(currentCore, merchCountry);
            locationRequest.execute(locCallback);
            this.core.setStep(1, true);
        }

    }

    @Override
    public final void onFailure(ApiResponse<MerchantConfigResponse> response) {
        super.onFailure(response);
        StringBuilder message = new StringBuilder("doMerchantConfigCall Failed : ");
        message.append(response.getStatus());
        ResponseStatus errorResponse = response.getErrorDetails();
        if (errorResponse != null) {
            // Error status 400 or 404 posts pending as true; any other status, or a failure with
            // no error details, posts it as false; every branch fails step 1.
            if (errorResponse.getStatus() != 400 && errorResponse.getStatus() != 404) {
                if (errorResponse.getStatus() == 401) {
                    VisaCheckoutCore.setPending(false);
                    this.core.setStep(1, false);
                } else {
                    VisaCheckoutCore.setPending(false);
                    this.core.setStep(1, false);
                }
            } else {
                VisaCheckoutCore.setPending(true);
                this.core.setStep(1, false);
            }
        } else {
            VisaCheckoutCore.setPending(false);
            this.core.setStep(1, false);
        }

    }
}
