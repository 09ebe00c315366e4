/*
 * Callback carrying a payment instrument and a card category in a single onResult call.
 */
package com.pelvinex.internal;

import com.pelvinex.checkout.vco.model.walletservices.external.common.CardCategory;
import com.pelvinex.checkout.vco.model.walletservices.external.common.PaymentInstrument;

public interface CardSelectionCallback {
    void onResult(PaymentInstrument paymentInstrument, CardCategory cardCategory);
}
