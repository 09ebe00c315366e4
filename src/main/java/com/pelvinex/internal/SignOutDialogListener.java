package com.pelvinex.internal;

import android.content.DialogInterface;

/**
 * Any dialog button signs the user out: the session and user data are cleared and the flow starts
 * again.
 */
final class SignOutDialogListener implements DialogInterface.OnClickListener {
    private AddPaymentInstrumentFragment fragment;

    SignOutDialogListener(AddPaymentInstrumentFragment ui) {
        fragment = ui;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        ConfigManager.getInstance().signOut();
    }
}
