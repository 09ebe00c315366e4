/*
 * Focus handler for the expiration field: blur validates, stores the result in validFields and
 * shows any error; focus restores the error background when the last blur failed. The hint label
 * follows the focus state.
 */
package com.pelvinex.internal;

import com.pelvinex.checkout.R;

final class ExpirationFocusListener extends CheckoutFragment.FocusChangeListener {
    private AddPaymentInstrumentFragment fragment;

    ExpirationFocusListener(AddPaymentInstrumentFragment ui) {
        // ui.super() binds the inner FocusChangeListener to this fragment.
        ui.super();
        fragment = ui;
    }

    @Override
    public final void onFieldFocusChanged(boolean isFocused) {
        if (!isFocused) {
            final boolean isValid = fragment.validateExpiration();
            fragment.validFields.put(fragment.expirationField.getId(), isValid);
            if (!isValid) {
                CheckoutUtils.showFieldError(fragment.expirationField, fragment.expirationError);
            }
        } else {
            if (!fragment.validFields.get(fragment.expirationField.getId()))
                CheckoutUtils.setErrorBackground(fragment.expirationField, fragment.expirationField.hasFocus());
        }
        fragment.updateHintLabel(fragment.expirationField, fragment.expirationHintText,
                R.string.vco_pi_textfieldHint_cardExpiration, R.string.vco_pi_hint_secondaryCardExpiration, isFocused);
    }
}
