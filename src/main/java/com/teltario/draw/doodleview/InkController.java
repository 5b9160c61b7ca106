package com.teltario.draw.doodleview;

import com.teltario.draw.undo.ShapeSession;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns handwriting recognition on and off according to the DoodleView's
 * input and selection mode, when the recognition engine is present.
 */
public final class InkController {

    private DoodleView doodleView;
    private ShapeSession inkView;
    private boolean penActive = false;
    private boolean started = false;
    /**
     * Becomes true only after inkView reports ready and has been flushed; setSuspended and stopInk
     * do nothing until then.
     */
    private boolean inkStarted = false;
    /**
     * Fixed at construction. When false, updateActive, initInk, stopInk and setSuspended have no
     * effect.
     */
    private boolean recognizerAvailable = false;
    private boolean inkReady = false;
    private List pendingListeners;

    public InkController(final DoodleView doodleView,
                         final ShapeSession inkView) {
        this.doodleView = doodleView;
        this.inkView = inkView;
        this.pendingListeners = new ArrayList();
        this.recognizerAvailable = detectRecognizer();
        initInk();
    }

    /**
     * Deactivating passes true to commitOrDiscard. Activating retries initInk first.
     */
    private void updateActive(final Boolean active) {
        if (recognizerAvailable) {
            penActive = active;

            if (!active) {
                inkView.commitOrDiscard(true);
            } else {
                initInk();
                inkView.clearRecognizer();
            }

            active.booleanValue();
            for (Object listener : pendingListeners) {
            }
        }
    }

    // Recognition is only available when the MyScript engine is on the classpath.
    private static boolean detectRecognizer() {
        try {
            Class.forName("com.zensatro.myscript.engine.b");
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    private boolean canUseInk() {
        return inkView.isReady() && recognizerAvailable && inkReady;
    }

    private void initInk() {
        if (!recognizerAvailable) {
            return;
        }

        try {
            if (!inkStarted) {
                // Not ready yet: stays unstarted so a later initInk can try again.
                if (!inkView.isReady()) {
                    inkStarted = false;
                    return;
                }

                inkView.flush();
                inkStarted = true;
                inkReady = true;
            }
        } catch (Exception e) {
            // Failure leaves inkReady false, so canUseInk fails and refreshInputMode deactivates.
            e.printStackTrace();
            inkReady = false;
        }
    }

    public final boolean isActive() {
        return this.penActive;
    }

    /**
     * Ink is active only in draw mode, with no selection and usable ink. initInk is retried first,
     * so a view that has become ready since construction can start.
     */
    public final void refreshInputMode() {
        initInk();
        if (!canUseInk()) {
            updateActive(false);
            return;
        }

        if (doodleView.getInputMode() == DoodleView.InputMode.ERASE) {
            updateActive(false);
        } else if (doodleView.getSelectionMode() == DoodleView.SelectionMode.SELECTION) {
            updateActive(false);
        } else {
            updateActive(true);
        }
    }

    final void stopInk() {
        if (!recognizerAvailable || !inkStarted) {
            return;
        }

        // inkStarted is cleared either way; reset is called only when ink is usable.
        if (!canUseInk()) {
            inkStarted = false;
        } else {
            inkView.reset();
            inkStarted = false;
        }
    }

    final void setSuspended(final boolean suspended) {
        if (!recognizerAvailable || !inkStarted) {
            return;
        }

        inkView.commitOrDiscard(suspended);
    }

}
