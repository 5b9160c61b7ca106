package com.teltario.instantpage.save;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import com.teltario.instantpage.status.InstantPageUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public final class ImageSaver {

	/**
	 * Writes the bitmap as a PNG under InstantPageUtils.KEY_PATH, registers it with MediaStore and
	 * returns its path, or null when the file could not be written. The bitmap is recycled here.
	 */
	public static String saveBitmap(Context context, Bitmap bitmap) {
		String path = "";

		File savePageDir = new File(InstantPageUtils.KEY_PATH);
		if (!savePageDir.exists()) {
			savePageDir.mkdirs();
			// ask for a media rescan so the new folder shows up
			context.sendBroadcast(new Intent(
					Intent.ACTION_MEDIA_MOUNTED,
					Uri.parse("file://" + Environment.getExternalStorageDirectory())));
		}

		// Names resolve to the second, so two saves within one second get the same file name.
		SimpleDateFormat sf = new SimpleDateFormat("yyyyMMdd_HHmmss");
		String date = sf.format(new Date());
		String fileName = "InstantNote_" + date + ".png";

		// KEY_PATH is joined directly to the name, so it has to end with a separator.
		path = InstantPageUtils.KEY_PATH + fileName;
		FileOutputStream fOut = null;
		try {
			File file = new File(path);
			fOut = new FileOutputStream(file);
			// PNG is lossless, so the quality value of 100 has no effect.
			boolean written = bitmap.compress(Bitmap.CompressFormat.PNG, 100, fOut);
			bitmap.recycle();
			fOut.flush();
			fOut.close();
			if (!written) {
				throw new IOException("failed to write " + path);
			}

			ContentValues values = new ContentValues();
			ContentResolver resolver = context.getContentResolver();
			values.put(MediaStore.Images.Media.DATA, path);
			values.put(MediaStore.Images.Media.TITLE, fileName);
			values.put(MediaStore.Images.Media.DISPLAY_NAME, fileName);
			values.put(MediaStore.Images.Media.DATE_TAKEN,
					System.currentTimeMillis());
			values.put(MediaStore.Images.Media.DATE_ADDED,
					System.currentTimeMillis());
			values.put(MediaStore.Images.Media.DATE_MODIFIED,
					System.currentTimeMillis());
			values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
			// Read after close, so the size counts the bytes actually written.
			values.put(MediaStore.Images.Media.SIZE, file.length());

			resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			path = null;
		} catch (IOException e) {
			e.printStackTrace();
			path = null;
		} finally {
			try {
				if (fOut != null) {
					fOut.close();
				}
			} catch (IOException e) {
			}
		}

		// On an I/O error no file was saved, so null is returned.
		return path;
	}
}
