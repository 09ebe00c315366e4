package com.pelvinex.internal;

import android.content.DialogInterface;
import android.widget.Spinner;

/**
 * OK on the "credit only" or "debit only" alert: the spinner moves to the funding type the
 * merchant takes, which reports that choice as a new selection.
 */
final class FundingOptionCallback implements DialogInterface.OnClickListener {
    private final Spinner spinner;
    private final int position;

    FundingOptionCallback(CardCarouselAdapter owner, boolean fundingTypeSelected, Spinner spinner, int position) {
        this.spinner = spinner;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        spinner.setSelection(position);
    }
}
