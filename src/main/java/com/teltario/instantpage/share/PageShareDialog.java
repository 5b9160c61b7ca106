/*
 * Share dialog for a drawing view: prepareShare sends the stored bitmap through BitmapPreparer and
 * SaveListener, which save it and call performShare with the path, and performShare starts the
 * chosen app with that file and then clears the drawing.
 */
package com.teltario.instantpage.share;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import com.teltario.draw.doodleview.DoodleView;
import com.teltario.instantpage.save.BitmapPreparer;
import com.teltario.instantpage.save.SaveListener;
import com.teltario.instantpage.save.SaveManager;

import java.io.File;

public final class PageShareDialog extends ShareDialog {
	
	private Context mContext = null;
	private DoodleView doodleView;

	public PageShareDialog(Context context, DoodleView doodleview) {
		super(context);
		this.mContext = context;
		this.doodleView = doodleview;
	}


	@Override
	public final void prepareShare() {
		shareReady = true;
		BitmapPreparer preparer = new BitmapPreparer(SaveManager.getInstance(), bitmap);
		SaveListener shareSaver = new SaveListener(SaveManager.getInstance(), mContext, this);
		shareSaver.setHandler(mHandler);
		preparer.setCallback(shareSaver);
		preparer.setFallbackBitmap(fallbackBitmap);
		preparer.execute(new Void[0]);
	}

	@Override
	public final boolean performShare(String path) {
		if (shareReady) {
			Intent intent = null;
			ShareTarget shareTarget = selectedTarget;
			// With a null path from a failed save, or no selected target, no activity is started
			// but the drawing is still cleared.
			if (path != null && shareTarget != null) {
				intent = new Intent(Intent.ACTION_SEND);
				intent.setComponent(new ComponentName(shareTarget.getPackageName(), shareTarget.getClassName()));
				intent.setType("image/*");
				intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(path)));
				// NEW_TASK allows starting an activity from a non-activity context; CLEAR_TASK,
				// which needs it, clears the target's existing task first.
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
				mContext.startActivity(intent);
			}
		}
		if (doodleView != null) {
			doodleView.clearDoodle();
		}

		return shareReady;
	}

}
