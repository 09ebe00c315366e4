/*
 * Dialog button handler that, whatever button was pressed, runs the review fragment's static
 * no-cards-on-file error routine.
 */
package com.pelvinex.internal;

import android.content.DialogInterface;

final class ErrorDialogListener implements DialogInterface.OnClickListener {

    private ReviewAndContinueFragment owner;
    ErrorDialogListener(ReviewAndContinueFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ReviewAndContinueFragment.showNoCardsOnFileError();
    }

}
