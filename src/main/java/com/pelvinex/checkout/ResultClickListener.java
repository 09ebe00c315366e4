package com.pelvinex.checkout;

import android.content.DialogInterface;

final class ResultClickListener implements DialogInterface.OnClickListener {
    private VisaActivity$6 owner;

    ResultClickListener(VisaActivity$6 owner) {
        this.owner = owner;
    }

    public void onClick(DialogInterface dialog, int which) {
        // Every button, whatever which holds, reports result 4 to the activity.
        this.owner.activity.handleResult(4);
    }
}
