/*
 * Dialog button handler that, for any button, signs the user out and then finishes the host
 * activity with a null response.
 */
package com.pelvinex.internal;

import android.content.DialogInterface;

final class RetryDialogListener implements DialogInterface.OnClickListener {

    private ReviewAndContinueFragment owner;
    RetryDialogListener(ReviewAndContinueFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        SignInManager.getInstance();
        SignInManager.signOut();
        ReviewAndContinueFragment.getVisaActivity().finishWithResponse(null);
    }
}
