/*
 * Captures the nickname after each edit and validates it while the field is marked invalid or once
 * it is longer than one character, that is from the second character on.
 */
package com.pelvinex.internal;

import android.text.Editable;
import android.text.TextUtils;

final class NicknameTextWatcher extends SimpleTextWatcher {
    private AddPaymentInstrumentFragment fragment;

    NicknameTextWatcher(AddPaymentInstrumentFragment ui) {
        this.fragment = ui;
    }

    @Override
    public final void afterTextChanged(Editable s) {

        fragment.nicknameValue = fragment.captureEditTextValue(fragment.nicknameField, fragment.nicknameValue);
        if (!fragment.validFields.get(fragment.nicknameField.getId()) || fragment.nicknameValue.length() > 1) {
            if (fragment.validateNickname()) {
                // The field error is cleared only when nickname, CVV and expiration all have no
                // stored error.
                if (TextUtils.isEmpty(fragment.nicknameError)
                        && TextUtils.isEmpty(fragment.cvvError)
                        && TextUtils.isEmpty(fragment.expirationError)) {
                    fragment.nicknameField.setError(null);
                }
            } else {
                CheckoutUtils.showFieldError(fragment.nicknameField, fragment.nicknameError);
            }
        }
        // Any non-empty text sets the prepopulated flag and empty text clears it.
        if (fragment.nicknameField.getText().toString().length() > 0) {
            fragment.nicknameField.setPrePopulatedFlag(true);
        } else {
            fragment.nicknameField.setPrePopulatedFlag(false);
        }
    }
}
