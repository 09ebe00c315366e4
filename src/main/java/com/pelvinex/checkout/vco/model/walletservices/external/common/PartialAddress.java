package com.pelvinex.checkout.vco.model.walletservices.external.common;

/**
 * The part of the shipping address that an intent update returns: what the payment summary tells
 * the host about where the order goes.
 */
public final class PartialAddress
{
    private String countryCode;
    private String postalCode;

    public String getCountryCode()
    {
        return countryCode;
    }

    public String getPostalCode()
    {
        return postalCode;
    }
}
