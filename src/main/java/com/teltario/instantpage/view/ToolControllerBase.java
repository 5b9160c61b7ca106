package com.teltario.instantpage.view;

import android.view.View;

import com.teltario.draw.doodleview.DoodleView;

/**
 * abstract base class for all the controller
 */
public abstract class ToolControllerBase {

    /**
     * {@link com.teltario.draw.doodleview.DoodleView}
     * which handles all the touch events on the screen
     */
    protected DoodleView doodleView;

    /**
     * View to which the controller are attached
     */
    protected View mView;
}
