/*
 * Runnable that BrushController's constructor posts to a Handler, so the brush tools picker is set
 * up after construction has finished. It does nothing when the picker is null. In landscape it
 * sets a picker mode before initializing, and on screens that are not large it also applies scale.
 * Portrait skips setMode and only initializes.
 */
package com.teltario.instantpage.view;

import android.content.res.Configuration;

import com.teltario.instantpage.status.InstantPageUtils;

/**
 * Initializes the brush tools picker.
 */
final class BrushInitTask implements Runnable {

    /**
     * the BrushController.
     */
    private final BrushController brushController;

    /**
     * the constructor.
     * @param controller the BrushController.
     */
    BrushInitTask(final BrushController controller) {
        brushController = controller;
    }

    /*
     * (non-Javadoc)
     * @see java.lang.Runnable#run()
     */
    @Override
    public void run() {
        if (null != brushController.toolsPicker) {
            if (brushController.mContext
                    .getResources()
                    .getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                if (!InstantPageUtils.isLargeScreen) {
                    brushController.toolsPicker
                            .setMode(-410);

                    brushController.toolsPicker.initialize();
                    brushController.toolsPicker.applyScale();
                    // Returning here keeps the picker from being initialized a second time below.
                    return;
                }

                brushController.toolsPicker
                        .setMode(-493);

            }
            // Reached in portrait, and in landscape on large screens after setMode.
            brushController.toolsPicker.initialize();

        }
    }
}
