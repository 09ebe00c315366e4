/*
 * Focus handler for the nickname field: blur validates, stores the result in validFields and shows
 * any error; focus restores the error background after a failed blur. The hint label follows
 * focus.
 */
package com.pelvinex.internal;

import com.pelvinex.checkout.R;

final class NicknameFocusListener extends CheckoutFragment.FocusChangeListener {
    private AddPaymentInstrumentFragment fragment;

    NicknameFocusListener(AddPaymentInstrumentFragment ui) {
        ui.super();
        fragment = ui;
    }

    @Override
    public final void onFieldFocusChanged(boolean isFocused) {
        if (!isFocused) {
            boolean isValid = fragment.validateNickname();
            fragment.validFields.put(fragment.nicknameField.getId(), isValid);
            if (!isValid) {
                CheckoutUtils.showFieldError(fragment.nicknameField, fragment.nicknameError);
            }
            // Writing nicknameValue back replaces the field text with the value validation saw.
            fragment.nicknameField.setText(fragment.nicknameValue);
        } else {
            if (!fragment.validFields.get(fragment.nicknameField.getId())) {
                CheckoutUtils.setErrorBackground(fragment.nicknameField, fragment.nicknameField.hasFocus());
            }

        }
        fragment.updateHintLabel(fragment.nicknameField, fragment.nicknameHintText,
                R.string.vco_pi_hint_cardNickname, R.string.vco_pi_hint_secondaryCardNickname, isFocused);
    }
}
