package com.pelvinex.checkout.vco.response.walletservice;

import com.pelvinex.checkout.vco.model.walletservices.external.common.BaseResponse;
import com.pelvinex.internal.AddressDetails;

import java.util.List;

public class AddressLookupByPostCodeResponse extends BaseResponse {

    private List<AddressDetails> addresses;

    /***
     * Returns a List of Addresses matching Postal Code
     *
     * @return addresses.
     */
    public List<AddressDetails> getAddresses() {
        // Unlike the lazily filled list getters in other responses, this returns null when no
        // addresses were set.
        return addresses;
    }


}
