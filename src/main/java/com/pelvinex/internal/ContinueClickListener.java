/*
 * Handles the review screen's continue button. A tap reads the carousel's selected card and asks
 * the owner to show a spinner; the spinner's callback blanks the button when sign-in starts and
 * updates the intent once it finishes. The tap then derives continueAction from the button label
 * and reports it, with the card type, to analytics and the activity tracker.
 */
package com.pelvinex.internal;

import android.view.View;

import com.pelvinex.checkout.vco.model.walletservices.external.common.AcceptanceStatus;
import com.pelvinex.checkout.vco.model.walletservices.external.common.PaymentInstrument;

/*************************************************************
 *	Review Screen
 *
 * 	onClick Handler for the continue button
 *
 *************************************************************/
final class ContinueClickListener implements View.OnClickListener {

    final ReviewAndContinueFragment owner;
    ContinueClickListener(ReviewAndContinueFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        String TAG = ReviewAndContinueFragment.TAG;
        // Read once at tap time and captured, so the intent update uses this card even if the
        // selection changes before sign-in finishes.
        final PaymentInstrument selectedCard = owner.cardCarousel.getSelectedCard();
        final ContinueClickListener listener = this;

        owner.showSpinner(new ActionCallback() {

            @Override
            public void onSignInStarted() {
                listener.owner.continueButton.setText("");
            }

            @Override
            public void onSignInFinished() {

                // The shipping address is sent only when the address carousel is in use; in the
                // billing flow it stays null.
                AcceptanceStatus selectedAddress = null;
                if (listener.owner.useAddressCarousel) {
                    selectedAddress = listener.owner.addressCarousel.getSelectedAddress();
                }
                IntentManager.getInstance().updateIntent(listener.owner.activity,
                        listener.owner.walletId, selectedCard, selectedAddress, null);
            }
        });

        // Case-insensitive match on the visible label; any other text is recorded as Continue.
        if (owner.continueButton.getText().toString()
                .equalsIgnoreCase("Add Card to Merchant")) {
            owner.continueAction = "Add Card to Merchant";
        } else if (owner.continueButton.getText().toString()
                .equalsIgnoreCase("Pay")) {
            owner.continueAction = "Pay";
        } else {
            owner.continueAction = "Continue";
        }
        AnalyticsTracker.getInstance();
        AnalyticsTracker.setDimension(36, selectedCard.getPaymentType().getCardType().toString());
        AnalyticsTracker.getInstance().trackButtonClick(owner.continueAction);
        AnalyticsTracker.getInstance().trackCustomAppEvent("VCO Android - Continue Button Clicked");
        ActivityTracker.getInstance().reportActivity(owner.activity, "vco-m005");
    }

}
