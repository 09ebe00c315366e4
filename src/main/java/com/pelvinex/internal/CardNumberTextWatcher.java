/*
 * After each edit the card number text is copied into the fragment's cardNumberValue through
 * captureEditTextValue, which also receives the previous value.
 */
package com.pelvinex.internal;

import android.text.Editable;

final class CardNumberTextWatcher extends SimpleTextWatcher {
    private AddPaymentInstrumentFragment fragment;

    CardNumberTextWatcher(AddPaymentInstrumentFragment ui) {
        fragment = ui;
    }

    @Override
    public final void afterTextChanged(Editable s) {
        fragment.cardNumberValue = fragment.captureEditTextValue(fragment.cardNumberField, fragment.cardNumberValue);
    }
}
