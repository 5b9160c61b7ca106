/*
 * Answers the note keyboard's exit dialog: confirming sends a broadcast with the action
 * "hideinstantpage" through the controller's context, and cancelling does nothing.
 */
package com.teltario.instantpage.view;

import android.content.Intent;

final class HideInstantPageListener implements CloseConfirmListener {
    final NoteKeyboardController controller;

    HideInstantPageListener(NoteKeyboardController controller) {
        this.controller = controller;
    }

    @Override
    public final void onConfirmed() {
        Intent intent = new Intent("hideinstantpage");
        controller.mContext.sendBroadcast(intent);
    }

    @Override
    public final void onCancelled() {
    }
}
