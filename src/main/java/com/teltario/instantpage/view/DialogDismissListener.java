/*
 * Resets ExitDialogManager's shared listener and dialog fields once the dialog goes away, so one
 * show's callback is not kept for the next.
 */
package com.teltario.instantpage.view;

import android.content.DialogInterface;

final class DialogDismissListener implements DialogInterface.OnDismissListener {
    final ExitDialogManager owner;

    DialogDismissListener(ExitDialogManager owner) {
        this.owner = owner;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        if (owner.listener != null) {
            owner.listener = null;
        }
        owner.dialog = null;
    }
}
