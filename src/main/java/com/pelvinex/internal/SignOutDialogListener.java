package com.pelvinex.internal;

import android.content.DialogInterface;

/**
 * Any dialog button clears the session and user data and restarts the host activity.
 */
final class SignOutDialogListener implements DialogInterface.OnClickListener {
    private AddPaymentInstrumentFragment fragment;

    SignOutDialogListener(AddPaymentInstrumentFragment ui) {
        fragment = ui;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        SignInManager.clearSession();
        SignInManager.clearUserData();
        AddPaymentInstrumentFragment.getHostActivity().restart();
    }
}
