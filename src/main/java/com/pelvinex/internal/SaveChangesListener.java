/*
 * Save choice of the unsaved-changes dialog: in a dirty edit flow the edited card is passed to
 * setScrollToNewlyAddedPI with true, then the form goes through submitForm.
 */
package com.pelvinex.internal;

import android.content.DialogInterface;

final class SaveChangesListener implements DialogInterface.OnClickListener {
    private AddPaymentInstrumentFragment fragment;

    SaveChangesListener(AddPaymentInstrumentFragment ui) {
        fragment = ui;
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        if ("EditPaymentInstrument".equals(fragment.currentFlow)
                && fragment.dataChanged) {
            fragment.walletSession.setScrollToNewlyAddedPI(true, fragment.editingInstrument);
        }
        fragment.submitForm();
    }
}
