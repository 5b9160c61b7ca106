/*
 * Base of the drawing tools. A tool draws itself onto a canvas through onDraw and can supply a
 * command describing its edit, which getCommand withholds while the tool is disabled.
 */
package com.teltario.draw.doodleview.tool;

import android.graphics.Canvas;
import android.graphics.Rect;

import com.teltario.draw.doodleview.BitmapLayer;
import com.teltario.draw.doodleview.command.Command;
import com.teltario.draw.input.ShapeManager;
import com.teltario.draw.visualmanager.VisualProvider;

public abstract class Tool {

    // Internal variables
    protected boolean enabled = true;
    protected BitmapLayer layer;
    protected ShapeManager controller;
    protected VisualProvider visualManager;

    // Initialize object
    public Tool(BitmapLayer layer_, ShapeManager controller_, VisualProvider visualManager_) {
        this.layer = layer_;
        this.controller = controller_;
        this.visualManager = visualManager_;
    }

    public final Command getCommand() {
        // A disabled tool returns null without calling createCommand; an enabled one returns
        // whatever the subclass builds, which may itself be null.
        return this.enabled == false ? null : this.createCommand();
    }

    public final void draw(Canvas canvas_) {
        this.onDraw(canvas_);
    }

    // ** Helpers
    public abstract Rect getBounds();
    public abstract Command createCommand();
    protected abstract void onDraw(Canvas canvas_);

    public final void setEnabled(boolean enabled_) {
        this.enabled = enabled_;
    }
}
