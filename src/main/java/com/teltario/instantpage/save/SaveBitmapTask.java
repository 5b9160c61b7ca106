/*
 * Writes a bitmap to a PNG file in the background and reports the path to a SaveCallback on the
 * main thread; doInBackground saves the first bitmap given to execute through ImageSaver, then
 * recycles every bitmap given.
 */
package com.teltario.instantpage.save;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Handler;

public final class SaveBitmapTask extends AsyncTask {
	private SaveCallback callback = null;
	private Context mContext = null;
	private Handler mHandler = null;
	private String pendingPath = null;
	final SaveManager manager;

	public SaveBitmapTask(SaveManager saveManager, Context paramContext) {
		this.manager = saveManager;
		this.mContext = paramContext;
	}

	public final void setHandler(Handler handler) {
		this.mHandler = handler;
	}

	public final void setCallback(SaveCallback saveCallback) {
		this.callback = saveCallback;
	}

	@Override
	protected final Object doInBackground(Object... objects) {
		Bitmap[] bitmaps = (Bitmap[]) objects;
		// The path is null when ImageSaver could not write the file, and onSaved still receives
		// it.
		String path = ImageSaver.saveBitmap(this.mContext, bitmaps[0]);
		for (Bitmap bitmap : bitmaps) {
			bitmap.recycle();
		}
		return path;
	}

	@Override
	protected final void onPostExecute(Object result) {
		String path = (String) result;
		if (callback != null) {
			// A non-null pendingPath is delivered instead of the new path and then cleared.
			if (pendingPath != null) {
				callback.onSaved(pendingPath);
				pendingPath = null;
			} else {
				callback.onSaved(path);
			}
		}
	}

	@Override
	protected final void onPreExecute() {
	}
}
