/*
 * Captures the expiration text after each edit and validates it while the field is marked invalid
 * or once it has five characters, a two-digit month, slash and two-digit year; a valid date moves
 * focus to the CVV.
 */
package com.pelvinex.internal;

import android.text.Editable;

final class ExpirationTextWatcher extends SimpleTextWatcher {
    private AddPaymentInstrumentFragment fragment;

    ExpirationTextWatcher(AddPaymentInstrumentFragment ui) {
        fragment = ui;
    }

    @Override
    public final void afterTextChanged(Editable s) {
        fragment.expirationValue = fragment.captureEditTextValue(fragment.expirationField, fragment.expirationValue);
        if (!fragment.validFields.get(fragment.expirationField.getId()) || s.length() == 5) {
            if (fragment.validateExpiration()) {
                fragment.cvvField.requestFocus();
            }
        }
        // Once the form is dirty, the text no longer counts as prepopulated.
        if (fragment.dataChanged && fragment.expirationField.isPrePopulated()) {
            fragment.expirationField.setPrePopulatedFlag(false);
        }
    }
}
