/*
 * Focus handler for the CVV field: blur validates, records the result in validFields and shows any
 * error; focus limits input length by brand, refreshes the icon and restores the error background
 * after a failed blur.
 */
package com.pelvinex.internal;

import android.text.InputFilter;

import com.pelvinex.checkout.R;

final class CvvFocusListener extends CheckoutFragment.FocusChangeListener {
    private AddPaymentInstrumentFragment fragment;

    CvvFocusListener(AddPaymentInstrumentFragment ui) {
        // ui.super() binds the inner listener to the fragment.
        ui.super();
        fragment = ui;
    }

    @Override
    public final void onFieldFocusChanged(boolean isFocused) {

        if (!isFocused) {
            final boolean isValid = fragment.validateCvv();
            // Mark the field as validated
            fragment.validFields.put(fragment.cvvField.getId(), isValid);
            if (!isValid) {
                CheckoutUtils.showFieldError(fragment.cvvField, fragment.cvvError);
            }
        } else {
            // Length filter of 4 characters when detectedBrand is AMEX and 3 otherwise, so a
            // detected VISA allows 3; it is set anew on every focus, so a changed brand applies
            // next time.
            final int maxLength = CardBrand.AMEX.equals(fragment.detectedBrand) ? 4 : 3;
            fragment.cvvField.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
            // Update the cvv field icon
            fragment.updateCvvIcon();

            if (!fragment.validFields.get(fragment.cvvField.getId())) {
                CheckoutUtils.setErrorBackground(fragment.cvvField, fragment.cvvField.hasFocus());
            }

        }
        fragment.updateHintLabel(fragment.cvvField, fragment.cvvHintText,
                R.string.vco_pi_hint_cardCvv, (fragment.detectedBrand.equals(CardBrand.AMEX)) ? R.string.vco_pi_hint_secondaryCardCvvAmex : R.string.vco_pi_hint_secondaryCardCvv, isFocused);
    }

}
