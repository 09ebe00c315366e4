/*
 * Spinner callback for the edit flow: it blanks the done button when started and, when finished,
 * sends the edit request with the billing address id to CardManager.
 */
package com.pelvinex.internal;

final class EditCardCallback implements ActionCallback {
    private AddPaymentInstrumentFragment fragment;

    EditCardCallback(AddPaymentInstrumentFragment ui) {
        fragment = ui;
    }

    @Override
    public final void onSignInStarted() {
        fragment.doneButton.setText("");
    }

    @Override
    public final void onSignInFinished() {
        CardManager.getInstance().editCard(fragment.buildEditInstrumentRequest(), fragment.billingAddress.getId());
    }
}
