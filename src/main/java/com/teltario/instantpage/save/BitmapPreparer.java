/*
 * Async step that hands a bitmap to a SaveCallback on the main thread: the constructor stores the
 * bitmap, doInBackground returns it unchanged, and onPostExecute passes it to onBitmap.
 */
package com.teltario.instantpage.save;

import android.graphics.Bitmap;
import android.os.AsyncTask;

public final class BitmapPreparer extends AsyncTask {

	private SaveCallback callback = null;
	private Bitmap bitmap = null;
	private Bitmap fallbackBitmap = null;
	final SaveManager manager;

	public BitmapPreparer(SaveManager saveManager, Bitmap bitmap) {
		this.manager = saveManager;
		this.bitmap = bitmap;
	}

	public final void setCallback(SaveCallback callback) {
		this.callback = callback;
	}

	public final void setFallbackBitmap(Bitmap fallbackBitmap) {
		this.fallbackBitmap = fallbackBitmap;
	}

	@Override
	protected final void onPreExecute() {
	}

	@Override
	protected final Object doInBackground(Object... params) {
		return bitmap;
	}

	@Override
	protected final void onPostExecute(Object result) {
		Bitmap bitmap = (Bitmap) result;
		// Nothing is delivered when no callback was set or the stored bitmap is null.
		if (callback != null && bitmap != null) {
			callback.onBitmap(bitmap);
		}
	}
}
