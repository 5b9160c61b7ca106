/*
 * Connects bitmap preparation to saving and sharing: onBitmap starts a SaveBitmapTask that reports
 * back to this listener, and onSaved sends message 5 to the handler, broadcasts a hide request and
 * lets the ShareDialog share the path if it is still waiting.
 */
package com.teltario.instantpage.save;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;

import com.teltario.instantpage.share.ShareDialog;

public final class SaveListener implements SaveCallback {
	private ShareDialog callback = null;
	private Context mContext = null;
	private Handler mHandler = null;
	final SaveManager manager;

	public SaveListener(SaveManager saveManager, Context context, ShareDialog shareDialog) {
		this.manager = saveManager;
		this.mContext = context;
		this.callback = shareDialog;
	}

	public final void setHandler(Handler handler) {
		this.mHandler = handler;
	}

	@Override
	public final void onBitmap(Bitmap bitmap) {
		SaveBitmapTask task = new SaveBitmapTask(manager, mContext);
		task.setCallback(this);
		task.setHandler(mHandler);
		task.execute(new Bitmap[] { bitmap });
	}

	@Override
	public final void onSaved(String path) {
		if (mHandler != null) {
			mHandler.sendEmptyMessage(5);

			Intent intent = new Intent("hideinstantpage");
			mContext.sendBroadcast(intent);
		}

		// Clearing the waiting flag before sharing means a second onSaved call does not share
		// again.
		if (callback != null && callback.isWaitingForApp()) {
			callback.resetWaiting();
			callback.performShare(path);
		}
	}

}
