/*
 * Routes the exit dialog's button presses to the listener stored in ExitDialogManager, then
 * dismisses the dialog.
 */
package com.teltario.instantpage.view;

import android.content.DialogInterface;

final class DialogButtonClickListener implements DialogInterface.OnClickListener {
    final ExitDialogManager owner;
    DialogButtonClickListener(ExitDialogManager owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Positive calls onConfirmed and negative calls onCancelled; any other button only reaches
        // the dismiss below.
        if (which == DialogInterface.BUTTON_POSITIVE) {
            if (owner.listener != null) {
                owner.listener.onConfirmed();
            }
        } else if (which == DialogInterface.BUTTON_NEGATIVE) {
            owner.listener.onCancelled();
        }
        // Dismissing fires DialogDismissListener, which clears the manager's listener and dialog
        // fields.
        if (owner.dialog != null) {
            owner.dialog.dismiss();
        }
    }
}
