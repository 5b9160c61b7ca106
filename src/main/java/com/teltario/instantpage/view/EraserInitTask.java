package com.teltario.instantpage.view;

/**
 * Applies the current erase type to the erase popup.
 */
final class EraserInitTask implements Runnable {

    /**
     * the EraserController.
     */
    private final EraserController eraserController;

    /**
     * the constructor.
     * @param controller the EraserController.
     */
     EraserInitTask(final EraserController controller) {
         eraserController = controller;
     }

     /*
      * (non-Javadoc)
      * @see java.lang.Runnable#run()
      */
    @Override
    public void run() {
        // Runs once on the handler after EraserController is built; currentEraseType is read at
        // run time, not when the task was posted.
        eraserController.erasePopup.setEraseType(eraserController.currentEraseType);
    }
}
