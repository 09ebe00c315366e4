/*
 * Handles taps on the review screen's billing address block: the card selected in the owner's card
 * carousel becomes the flow's currently selected instrument and the checkout flow receives key
 * input 11, or key input 9 when no card is selected.
 */
package com.pelvinex.internal;

import android.view.View;

import com.pelvinex.checkout.vco.model.walletservices.external.common.PaymentInstrument;

/*
 Click listener for the billing address view
 */
final class CardSelectClickListener implements View.OnClickListener {

    private ReviewAndContinueFragment owner;
    CardSelectClickListener(ReviewAndContinueFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
            PaymentInstrument paymentInstrument = owner.cardCarousel.getSelectedCard();
            if (paymentInstrument != null) {
                FlowData.getInstance().setCurrentlySelectedPi(
                    paymentInstrument);
                CheckoutFlow.getInstance().onKeyInput(11);
            } else {
                CheckoutFlow.getInstance().onKeyInput(9);
            }
    }
}
