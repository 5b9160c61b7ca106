package com.teltario.instantpage.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

import com.teltario.draw.doodleview.DoodleView;
import com.teltario.instantpage.share.PageShareDialog;

/**
 * Class to handle the export button of instantpage.
 */
public final class ExportController extends ToolControllerBase implements View.OnClickListener {

	/**
     * Dialog used to share the exported bitmap.
     */
	private PageShareDialog exporter = null;

	/**
     * Context of the calling note.
     */
    private Context mContext;

	/**
	 * The share dialog is built once, bound to the doodle view passed here.
	 */
	public ExportController(final View shareView, final Context context, final DoodleView doodleView) {
		mView = shareView;
		mContext = context;
		this.doodleView = doodleView;

		if (null == exporter) {
			exporter = new PageShareDialog(mContext, this.doodleView);
		}
	}

	/**
     * Sets this controller as the click listener of the view which is passed
     * to the controller.
     */
	public final void attachClickListener() {
		mView.setOnClickListener(this);
	}

    @Override
    public void onClick(View v) {
    	// Each click exports a fresh bitmap from the current drawing; unlike save, the doodle is
    	// left intact and the page stays open.
    	final Bitmap bitmap = doodleView.exportBitmap();
		exporter.showShareDialog(bitmap);
    }
}
