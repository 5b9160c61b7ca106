package com.teltario.instantpage.view;

import android.content.Intent;

/**
 * Hides the instant page once closing is confirmed.
 */
final class QuickNoteHideListener implements CloseConfirmListener {
    /**
     * the QuickNoteFrameLayout.
     */
    private final QuickNoteFrameLayout quickNoteLayout;

    /**
     * the constructor.
     * @param layout the QuickNoteFrameLayout
     */
    QuickNoteHideListener(final QuickNoteFrameLayout layout) {
        quickNoteLayout = layout;
    }

    @Override
    public void onConfirmed() {
        // SaveController sends this same hideinstantpage broadcast after saving; cancelling sends
        // nothing.
        quickNoteLayout.getContext()
                .sendBroadcast(new Intent("hideinstantpage"));
    }

    @Override
    public void onCancelled() {
    }
}
