package com.teltario.instantpage.view;

import com.teltario.draw.doodleview.DoodleView;
import com.teltario.draw.erasepopupwindow.ErasePopupWindow;
import com.teltario.draw.erasepopupwindow.SizeListener;
import com.teltario.instantpage.R;

/**
 * SizeListener to handle event when pen size is changed.
 */
final class EraseSizeListener implements SizeListener {

    /**
     * the EraserController.
     */
    private final EraserController eraserController;

    /**
     * the constructor.
     * @param controller the EraserController.
     */
     EraseSizeListener(final EraserController controller) {
         eraserController = controller;
     }

     /*
      * (non-Javadoc)
      * @see com.teltario.draw.erasepopupwindow.SizeListener#onSizeChanged(float)
      */
    @Override
    public void onSizeChanged(final float penSize) {

        // Nothing happens unless both the doodle view and the tool view exist.
        if (null != eraserController.doodleView && null != eraserController.mView) {

            // -1 means clear all: ask for confirmation when there is
            // something to clear
            if (penSize == -1) {
                // Clear all is confirmed only when shapes exist; EraserActionListener does the
                // clearing once the dialog is confirmed.
                if (!eraserController.drawingState.getShapes().isEmpty()) {
                    ExitDialogManager.getInstance(eraserController.mContext).show(
                            eraserController.clearListener,
                            eraserController.mContext.getResources()
                                    .getString(R.string.clear_all_alert));

                    return;
                }
                else {
                    // With nothing to clear, the popup is set back to the current type.
                    eraserController.erasePopup.setEraseType(eraserController.currentEraseType);
                }
            }
            else if (penSize >= 0) {

                // apply the pen width and take the eraser type
                // matching the selected size
                DoodleView.setPenWidth(penSize);
                // The type follows the chosen size, and the last type tracks it so a later CLEAR
                // can fall back to it. Negative sizes other than -1 change nothing.
                eraserController.currentEraseType = ErasePopupWindow.findTypeByValue(penSize);

                // storing and changing the value of lastErase type
                // to the selected index type
                eraserController.lastEraseType = eraserController.currentEraseType;

                // if tool is selected then
                // also change the icon..
                if (eraserController.doodleView.getInputMode() == DoodleView.InputMode.ERASE) {
                    eraserController.updateIcon(true);
                }
            }
        }
    }
}
