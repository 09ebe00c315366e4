package com.pelvinex.checkout.vco.response.walletservice;

import com.pelvinex.checkout.vco.model.walletservices.external.common.AcceptanceStatus;
import com.pelvinex.checkout.vco.model.walletservices.external.common.BaseResponse;
import com.pelvinex.internal.ChangedFields;

import java.util.ArrayList;
import java.util.List;

public class AddressCreateResponse extends BaseResponse {

    public static class Suggestions {

        /**
         * Never returns null. The empty list is created once and kept, so additions made through
         * it stay in the response.
         */
        public List<ChangedFields> getAddress() {
            if(address == null) {
                address = new ArrayList<>();
            }
            return address;
        }

        private List<ChangedFields> address;

        private static final long serialVersionUID = 66436L;

    }

    private static final long serialVersionUID = 66436L;

    /**
     * Unlike the list inside it, this may stay null, so callers of getSuggestions must check for
     * null.
     */
    private Suggestions suggestions;
    /***
     * The Address Acceptance Status
     */
    private AcceptanceStatus address;

    /***
     * Default Constructor
     */
    public AddressCreateResponse() {
        super();
    }

    /**
     * Returns the Suggestions Returned by the Transaction Operation
     *
     * @return suggestions  - null if no suggestions returned
     */
    public Suggestions getSuggestions() {
        return suggestions;
    }

    /**
     * Returns the Address Acceptance Status
     *
     * @return address.
     */
    public AcceptanceStatus getAddress(){
        return address;
    }

}
