package com.teltario.instantpage.view;

/**
 * OnActionListener to handle event after clear confirmed.
 */
final class EraserActionListener implements CloseConfirmListener {
    /**
     * the EraserController.
     */
    private final EraserController eraserController;

    /**
     * the constructor.
     * @param controller the EraserController.
     */
    EraserActionListener(final EraserController controller) {
        eraserController = controller;
    }

    @Override
    public void onConfirmed() {
        // A confirmed clear empties the doodle, closes the popup, resets it to the current type
        // and shows the icon as selected.
        eraserController.doodleView.clearDoodle();

        // hide the popup
        if (eraserController.erasePopup.isShowing()) {
            eraserController.erasePopup.dismiss();
        }
        eraserController.erasePopup.setEraseType(eraserController.currentEraseType);

        eraserController.updateIcon(true);
    }

    @Override
    public void onCancelled() {
        // hide the popup
        if (eraserController.erasePopup.isShowing()) {
            // Cancelling only closes the popup; the drawing and the type stay as they were.
            eraserController.erasePopup.dismiss();
        }
    }
}
