/*
 * Captures non-empty CVV text; empty text, as when the form clears the field, is ignored so
 * cvvValue keeps its last value. It validates while the field is marked invalid or once the length
 * fits the brand, 4 for AMEX and 3 otherwise; a valid code moves focus to the nickname.
 */
package com.pelvinex.internal;

import android.text.Editable;

final class CvvTextWatcher extends SimpleTextWatcher {
    private AddPaymentInstrumentFragment fragment;

    CvvTextWatcher(AddPaymentInstrumentFragment ui) {
        fragment = ui;
    }

    @Override
    public final void afterTextChanged(Editable s) {
        if (!s.toString().isEmpty()) {
            fragment.cvvValue = fragment.captureEditTextValue(fragment.cvvField, fragment.cvvValue);
            if (!fragment.validFields.get(fragment.cvvField.getId()) ||
                    ((CardBrand.AMEX.equals(fragment.detectedBrand) && (s.length() == 4)) ||
                            (!CardBrand.AMEX.equals(fragment.detectedBrand) && s.length() == 3))) {
                boolean isValid = fragment.validateCvv();
                if (isValid) {
                    fragment.nicknameField.requestFocus();
                    fragment.cvvField.setError(null);
                }
            }
        }
    }
}
