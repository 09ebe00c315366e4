/*
 * Any change of the preferred checkbox marks the form dirty, which makes onBackNavigation offer
 * the save-or-discard dialog.
 */
package com.pelvinex.internal;

import android.widget.CompoundButton;

final class PreferredCheckedListener implements CompoundButton.OnCheckedChangeListener {
    private AddPaymentInstrumentFragment fragment;

    PreferredCheckedListener(AddPaymentInstrumentFragment ui) {
        fragment = ui;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        fragment.dataChanged = true;
    }
}
