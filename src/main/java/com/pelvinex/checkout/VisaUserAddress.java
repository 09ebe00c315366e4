/*
 * Holds an address the host already knows and passes into checkout. The constructor takes all
 * eight parts at once and only getters read them back, so an instance never changes after it is
 * built.
 */
package com.pelvinex.checkout;

/**
 * An address of the shopper that the host already knows. Checkout offers it as the new shipping
 * address.
 */
public final class VisaUserAddress
{
    private String mName;
    private String mAddressLine1;
    private String mAddressLine2;
    private String mCity;
    private String mState;
    private String mPostalCode;
    private String mCountryCode;
    private String mPhone;

    /**
     * Each argument is stored as given, null included. The order is name, two address lines, city,
     * state, postal code, country code, then phone; all are Strings, so swapped arguments still
     * compile but land in the wrong fields.
     */
    public VisaUserAddress(String name, String addressLine1, String addressLine2, String city,
                           String state, String postalCode, String countryCode, String phone)
    {
        mName = name;
        mAddressLine1 = addressLine1;
        mAddressLine2 = addressLine2;
        mCity = city;
        mState = state;
        mPostalCode = postalCode;
        mCountryCode = countryCode;
        mPhone = phone;
    }

    public String getName()
    {
        return mName;
    }

    public String getAddressLine1()
    {
        return mAddressLine1;
    }

    public String getAddressLine2()
    {
        return mAddressLine2;
    }

    public String getCity()
    {
        return mCity;
    }

    public String getState()
    {
        return mState;
    }

    public String getPostalCode()
    {
        return mPostalCode;
    }

    public String getCountryCode()
    {
        return mCountryCode;
    }

    public String getPhone()
    {
        return mPhone;
    }
}
