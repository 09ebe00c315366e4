/*
 * On the Done action the nickname field is set to its trimmed text and the keyboard hidden; in a
 * non-express sign-up the form is also submitted. Returning false lets the default Done handling
 * run as well.
 */
package com.pelvinex.internal;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

final class NicknameEditorActionListener implements TextView.OnEditorActionListener {
    private AddPaymentInstrumentFragment fragment;

    NicknameEditorActionListener(AddPaymentInstrumentFragment ui) {
        fragment = ui;
    }

    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            fragment.nicknameField.setText(CheckoutUtils.getTrimmedText(fragment.nicknameField));
            AddPaymentInstrumentFragment.getVisaActivity().setKeyboardVisible(fragment.nicknameField, false);
            if (fragment.isFromWallet && !ConfigManager.getInstance().getPurchaseInfo().isExpressCheckout()) {
                fragment.submitForm();
            }
        }
        return false;
    }
}
