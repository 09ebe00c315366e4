package com.pelvinex.checkout;

/**
 * What the host knows about the shopper, handed in with {@link PurchaseInfo}.
 */
public final class VisaUserInfo
{
    private VisaUserAddress mAddress;

    public VisaUserInfo(VisaUserAddress address)
    {
        mAddress = address;
    }

    public VisaUserAddress getAddress()
    {
        return mAddress;
    }
}
