/*
 * Callback pair for the exit dialog: one method for confirm, one for cancel.
 */
package com.teltario.instantpage.view;

public interface CloseConfirmListener {
    public void onConfirmed();

    public void onCancelled();
}
