/*
 * Saves a bitmap to storage off the main thread: saveAsync hands it to a SaveBackgroundTask, which
 * calls back into save, which skips null bitmaps.
 */
package com.teltario.instantpage.save;

import android.content.Context;
import android.graphics.Bitmap;

public final class AsyncSaver {
	Context mContext = null;

	public AsyncSaver(Context context) {
		this.mContext = context;
	}

	// saves the bitmap unless it is null
	void save(Bitmap bitmap) {
		if (bitmap != null) {
			ImageSaver.saveBitmap(this.mContext, bitmap);
		}
	}

	public final void saveAsync(Bitmap bitmap) {
		SaveBackgroundTask task = new SaveBackgroundTask(this);
		task.execute(new Bitmap[] { bitmap });
	}
}
