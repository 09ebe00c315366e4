/*
 * Wraps a fixed intent-create response and exposes its payment instruments and shipping addresses.
 * FlowData reads these lists to find the default card and to count scroll positions. A null
 * response makes both list getters throw NullPointerException.
 */
package com.pelvinex.internal;

import com.pelvinex.checkout.vco.model.walletservices.external.common.AcceptanceStatus;
import com.pelvinex.checkout.vco.model.walletservices.external.common.PaymentInstrument;
import com.pelvinex.checkout.vco.response.walletservice.IntentCreateResponse;

import java.util.List;

public final class IntentData
{
    private final IntentCreateResponse intentCreateResponse;

    public IntentData(IntentCreateResponse intentCreateResponse)
    {
        this.intentCreateResponse = intentCreateResponse;
    }

    public List<PaymentInstrument> getPaymentInstruments()
    {
        return intentCreateResponse.getPaymentInstrument();
    }

    public List<AcceptanceStatus> getAddresses()
    {
        return intentCreateResponse.getShippingAddress();
    }

    public IntentCreateResponse getIntentCreateResponse()
    {
        return intentCreateResponse;
    }
}
