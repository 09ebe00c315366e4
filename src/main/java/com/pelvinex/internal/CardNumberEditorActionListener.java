/*
 * Keyboard action handler for the card number field: the Next action moves focus to the expiration
 * field and is reported as handled, while any other action returns false so default handling
 * applies.
 */
package com.pelvinex.internal;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

final class CardNumberEditorActionListener implements TextView.OnEditorActionListener {
    private AddPaymentInstrumentFragment fragment;

    CardNumberEditorActionListener(AddPaymentInstrumentFragment ui) {
        fragment = ui;
    }

    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        boolean handled = false;
        if (actionId == EditorInfo.IME_ACTION_NEXT) {
            fragment.expirationField.requestFocus();
            handled = true;
        }
        return handled;
    }
}
