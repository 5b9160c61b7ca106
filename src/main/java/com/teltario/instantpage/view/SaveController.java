package com.teltario.instantpage.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

import com.teltario.draw.doodleview.DoodleView;
import com.teltario.instantpage.save.AsyncSaver;

/**
 * controller for handle save button click.
 */
public final class SaveController extends ToolControllerBase implements
        View.OnClickListener {

    /**
     * AsyncSaver object to start Asynctask.
     */
    private AsyncSaver imageSaver;

    /**
     * Context of the calling note.
     */
    private Context mContext;

    /**
     * constructor for SaveController
     * @param context Context object of the given application context.
     * @param doodleView DoodleView object for extract Bitmap data for save.
     * @param saveView View which calling onClick method.
     */
    public SaveController(final Context context, final DoodleView doodleView, View saveView) {
        // initializing all the variables and services.
        mContext = context;
        mView = saveView;
        this.doodleView = doodleView;
        imageSaver = new AsyncSaver(mContext);
    }

    public void attachClickListener() {
        mView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        save();
    }

    /**
     * save bitmap and clear bitmap data.
     */
    public void save() {
        // Export comes first: the bitmap is taken before clearDoodle runs, so the saved image
        // holds the drawing as it stood.
        final Bitmap bitmap = doodleView.exportBitmap();
        // The save is handed to AsyncSaver, and the page is cleared and the hide broadcast sent
        // without waiting for it to finish.
        imageSaver.saveAsync(bitmap);
        doodleView.clearDoodle();
        mContext.sendBroadcast(new Intent(
                "hideinstantpage"));
    }

}
