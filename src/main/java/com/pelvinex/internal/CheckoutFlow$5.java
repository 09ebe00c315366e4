/*
 * Deferred task that has CardManager delete the payment instrument FlowData holds as selected;
 * CheckoutFlow posts it with a delay from its key 31 branch, after it has already shown the
 * payment screen.
 */
package com.pelvinex.internal;

import com.pelvinex.checkout.vco.model.walletservices.external.common.PaymentInstrument;

final class CheckoutFlow$5 implements Runnable {
    private CheckoutFlow flow;

    CheckoutFlow$5(CheckoutFlow flow) {
        this.flow = flow;
    }

    @Override
    public final void run() {
        CardManager cardManager = CardManager.getInstance();
        // The instrument is read when this runs, not when posted.
        PaymentInstrument instrument = FlowData.getInstance().getCurrentlySelectedPi();
        cardManager.deleteCard(instrument);
    }
}
