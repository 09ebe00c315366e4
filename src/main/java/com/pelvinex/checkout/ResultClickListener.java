/*
 * Dialog click listener that forwards every button press to its owning VisaActivity as result code
 * 4.
 */
package com.pelvinex.checkout;

import android.content.DialogInterface;

final class ResultClickListener implements DialogInterface.OnClickListener {
    private VisaActivity owner;

    ResultClickListener(VisaActivity owner) {
        this.owner = owner;
    }

    public void onClick(DialogInterface dialog, int which) {
        // Both dialog and which are ignored, so every button gives the same result.
        this.owner.handleResult(4);
    }
}
