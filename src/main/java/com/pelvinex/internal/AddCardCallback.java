/*
 * Spinner callback for the add flow: it blanks the done button when started and, when finished,
 * sends the fragment's create request with the billing address id to CardManager.
 */
package com.pelvinex.internal;

final class AddCardCallback implements ActionCallback {
    private AddPaymentInstrumentFragment fragment;

    AddCardCallback(AddPaymentInstrumentFragment ui) {
        fragment = ui;
    }

    @Override
    public final void onSignInStarted() {
        fragment.doneButton.setText("");
    }

    @Override
    public final void onSignInFinished() {
        CardManager.getInstance().addCard(fragment.buildPaymentInstrumentRequest(), fragment.billingAddress.getId());
    }
}
