/*
 * Keeps at most one AlertDialog through a weak reference, so holding it does not stop the dialog
 * being collected. All three methods are synchronized on the class.
 */
package com.pelvinex.internal;

import android.app.AlertDialog;

import java.lang.ref.WeakReference;

public final class DialogHolder {

    private static WeakReference<AlertDialog> dialogRef;

    /**
     * to hold the dialog with memory not leak
     */
    public static synchronized AlertDialog setDialog(AlertDialog dialog) {
        dialogRef = new WeakReference<>(dialog);
        // Returns its argument so a call can wrap dialog creation inline.
        return dialog;
    }

    /**
     * to get the dialog from weak reference
     */
    public static synchronized AlertDialog getDialog() {

        AlertDialog dlg =  null;

        if ( dialogRef != null )
        {
            dlg = dialogRef.get();
        }

        if ( dlg == null )
        {
            // Once the dialog has been collected, the empty reference is dropped so later calls
            // skip the dereference.
            clearDialog();
        }

        return dlg;
    }

    private static synchronized void clearDialog() {
        dialogRef = null;
    }
}
