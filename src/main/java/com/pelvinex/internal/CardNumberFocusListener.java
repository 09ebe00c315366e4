/*
 * On blur, recomputes the brands, validates the number, stores the result in validFields and shows
 * any error; on focus, a field whose last blur failed gets the error background back. The hint
 * label follows the focus state either way.
 */
package com.pelvinex.internal;

import com.pelvinex.checkout.R;

final class CardNumberFocusListener extends CheckoutFragment.FocusChangeListener {
    private AddPaymentInstrumentFragment fragment;

    CardNumberFocusListener(AddPaymentInstrumentFragment ui) {
        // ui.super() binds the inner FocusChangeListener to this fragment.
        ui.super();
        fragment = ui;
    }

    @Override
    public final void onFieldFocusChanged(boolean isFocused) {
        if (!isFocused) {
            fragment.updateCardBrand();
            boolean isValid = fragment.validateCardNumber();
            fragment.validFields.put(fragment.cardNumberField.getId(), isValid);
            if (!isValid) {
                CheckoutUtils.showFieldError(fragment.cardNumberField, fragment.cardNumberError);
            }
        } else {
            if (!fragment.validFields.get(fragment.cardNumberField.getId())) {
                CheckoutUtils.setErrorBackground(fragment.cardNumberField, fragment.cardNumberField.hasFocus());
            }
        }

        fragment.updateHintLabel(fragment.cardNumberField, fragment.cardNumberHintText,
                R.string.vco_pi_hint_cardNumber, 0, isFocused);
    }
}
