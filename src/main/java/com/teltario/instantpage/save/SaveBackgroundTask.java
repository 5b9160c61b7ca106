/*
 * Background task for AsyncSaver: doInBackground casts its parameters to a bitmap array and saves
 * the first through the owning saver.
 */
package com.teltario.instantpage.save;

import android.graphics.Bitmap;
import android.os.AsyncTask;

final class SaveBackgroundTask extends AsyncTask {
	Bitmap bitmap;
	final AsyncSaver owner;

	SaveBackgroundTask(AsyncSaver saver) {
		this.owner = saver;
	}

	private Void saveInBackground(Bitmap... params) {
		this.bitmap = params[0];

		// Exceptions from the save are caught, so the result is null.
		try {
			this.owner.save(bitmap);
			this.bitmap = null;
		} catch (Exception e) {
		}
		return null;
	}

	@Override
	protected final Object doInBackground(Object... params) {
		return saveInBackground((Bitmap[]) params);
	}
}
