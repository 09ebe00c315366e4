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
        // The instrument is read when this runs, not when posted; the same object is handed to the
        // request and to CardManager$4.
        PaymentInstrument instrument = FlowData.getInstance().getSelectedPaymentInstrument();
        RequestFactory.deletePaymentInstrumentRequest(instrument.getId()).execute(new CardManager$4(cardManager, instrument));
    }
}
