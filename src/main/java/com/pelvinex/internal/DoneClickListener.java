/*
 * Done button handler: tracks the click as "Update and continue" in the edit flow or "Continue"
 * otherwise, then submits the form.
 */
package com.pelvinex.internal;

import android.view.View;

final class DoneClickListener implements View.OnClickListener {
    private AddPaymentInstrumentFragment fragment;

    DoneClickListener(AddPaymentInstrumentFragment ui) {
        fragment = ui;
    }

    @Override
    public final void onClick(View v) {
        AnalyticsTracker.getInstance().trackButtonClick(fragment.currentFlow.equals("EditPaymentInstrument") ? "Update and continue" : "Continue");
        fragment.submitForm();
    }
}
