/*
 * Callbacks for a prepared bitmap and for a saved file's path.
 */
package com.teltario.instantpage.save;

import android.graphics.Bitmap;

public interface SaveCallback {

	public void onBitmap(Bitmap bitmap);

	public void onSaved(String path);
	
}
