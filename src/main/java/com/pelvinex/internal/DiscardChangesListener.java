/*
 * Discard choice of the unsaved-changes dialog: the edit flow calls setScrollToNewlyAddedPI(false,
 * null), the flow finishes, and both pending cards in FlowData are cleared afterwards, which also
 * drops the request finishFlow stores for sign-up and shell sessions.
 */
package com.pelvinex.internal;

import android.content.DialogInterface;

final class DiscardChangesListener implements DialogInterface.OnClickListener {

    private AddPaymentInstrumentFragment fragment;

    DiscardChangesListener(AddPaymentInstrumentFragment ui) {
        fragment = ui;
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        if ("EditPaymentInstrument".equals(fragment.currentFlow)) {
            fragment.walletSession.setScrollToNewlyAddedPI(false, null);

        }
        fragment.finishFlow();
        final FlowData flow = FlowData.getInstance();
        flow.setEditPaymentInstrument(null);
        flow.setNewPaymentInstrument(null);
    }

}
