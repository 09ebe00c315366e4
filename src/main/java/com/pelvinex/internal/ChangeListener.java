/*
 * Called by the card number formatter on each change: it recomputes both brands, then updates
 * logos, CVV icon and CVV hint, and may move focus to the expiration field.
 */
package com.pelvinex.internal;

import android.graphics.drawable.Drawable;

import com.pelvinex.checkout.R;

final class ChangeListener implements DigitFormattingWatcher.ChangeCallback {
    private AddPaymentInstrumentFragment fragment;

    ChangeListener(AddPaymentInstrumentFragment ui) {
        fragment = ui;
    }

    @Override
    public final void onChanged() {

        fragment.updateCardBrand();

        // With six or more digits and a known six-digit brand, the logo is highlighted and the CVV
        // icon and hint adapt to AMEX or not.
        if (fragment.cardNumberValue.length() >= 6
                && !CardBrand.INVALID.equals(fragment.detectedBrand)) {
            fragment.highlightDetectedBrand();
            fragment.updateCvvIcon();
            fragment.updateHintLabel(fragment.cvvField, fragment.cvvHintText, R.string.vco_pi_hint_cardCvv, (fragment.detectedBrand.equals(CardBrand.AMEX)) ? R.string.vco_pi_hint_secondaryCardCvvAmex : R.string.vco_pi_hint_secondaryCardCvv, true);
        } else {
            // Otherwise detection is undone: brandDetected is cleared so the next detection
            // re-announces, all logos return to full alpha, and the CVV icon and text are removed.
            fragment.brandDetected = false;
            fragment.visaLogo.setAlpha(1.0f);
            fragment.mastercardLogo.setAlpha(1.0f);
            fragment.discoverLogo.setAlpha(1.0f);
            fragment.amexLogo.setAlpha(1.0f);
            fragment.eloLogo.setAlpha(1.0f);
            Drawable[] currentDrawables = fragment.cvvField.getCompoundDrawables();
            fragment.cvvField.setCompoundDrawables(currentDrawables[0], currentDrawables[1], null, currentDrawables[3]);
            fragment.cvvField.setText("");
            fragment.updateHintLabel(fragment.cvvField, fragment.cvvHintText,
                    R.string.vco_pi_hint_cardCvv, (fragment.detectedBrand.equals(CardBrand.AMEX)) ? R.string.vco_pi_hint_secondaryCardCvvAmex : R.string.vco_pi_hint_secondaryCardCvv, false);
        }

        // Focus jumps to expiration only when the number has its brand's full length, 15 for AMEX
        // or 16 otherwise, and passes validateCardNumber.
        if (fragment.cardNumberValue.length() > 14
                && !CardBrand.INVALID
                .equals(fragment.cardBrand)) {
            if ((CardBrand.AMEX.equals(fragment.cardBrand) && fragment.cardNumberValue.length() == 15)
                    || (!CardBrand.AMEX.equals(fragment.cardBrand) && fragment.cardNumberValue.length() == 16)) {
                final boolean isValid = fragment.validateCardNumber();
                if (isValid) {
                    fragment.expirationField.requestFocus();
                }
            }
        }

    }
}
