/*
 * Base for a dialog that lists apps able to receive an image and drives the share flow.
 * showShareDialog stores the bitmap, queries the apps and shows the list; a tap in
 * AppClickListener sets waitingForApp and calls the subclass's prepareShare; when the save
 * finishes, SaveListener checks isWaitingForApp, calls resetWaiting and then performShare. The
 * flags and the progress dialog are package-visible state shared with those helpers.
 */
package com.teltario.instantpage.share;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.ListView;

import com.teltario.instantpage.R;

import java.util.List;

public abstract class ShareDialog {
	private List apps = null;
	Context mContext = null;
	private Dialog dialog = null;
	View popupView = null;
	ProgressDialog mProgressDialog = null;
	private ShareTarget lastTarget = null;
	protected Bitmap bitmap = null;
	protected ShareTarget selectedTarget = null;
	protected Handler mHandler = null;
	protected boolean shareReady = false;
	protected Bitmap fallbackBitmap = null;
	protected boolean waitingForApp = false;

	public ShareDialog(Context context) {
		dialog = null;
		bitmap = null;
		fallbackBitmap = null;
		mProgressDialog = null;
		selectedTarget = null;
		shareReady = true;
		waitingForApp = false;
		// The DismissHandler binds to the looper of the thread that constructs this dialog, which
		// is where its messages are handled.
		mHandler = new DismissHandler(this);
		this.mContext = context;
	}

	private void dismissDialog() {
		if (dialog != null) {
			dialog.dismiss();
			dialog = null;
			popupView = null;
		}
	}

	protected final void hideDialog() {
		dismissDialog();
	}

	public final boolean isWaitingForApp() {
		return waitingForApp;
	}

	public final void resetWaiting() {
		waitingForApp = false;
	}

	public abstract void prepareShare();

	public final void showShareDialog(Bitmap bitmap) {
		// Each showing clears the waiting flag and closes any open list before building a fresh
		// one.
		waitingForApp = false;
		dismissDialog();
		
		LayoutInflater inflater = (LayoutInflater) mContext
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		popupView = inflater.inflate(
				R.layout.quick_note_sharelist_popu, null, false);
		popupView.setFocusableInTouchMode(true);
		dialog  = new Dialog(mContext);
		dialog.setTitle(mContext.getResources().getString(
				R.string.quick_note_share_to));
		dialog.setContentView(popupView, new LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		dialog.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ERROR);
		this.bitmap = bitmap;
		this.fallbackBitmap = null;

		ShareAppQuery appQuery = new ShareAppQuery(mContext);
		apps = appQuery.queryShareApps();

		ListView appListView = (ListView) ((ViewGroup) popupView)
				.findViewById(R.id.quick_note_shareableapps);
		// With no matching apps the list gets no adapter or click listener, so the dialog shows
		// empty.
		if (apps != null) {
			ShareAppAdapter appAdapter = new ShareAppAdapter(apps, mContext);
			appListView.setAdapter(appAdapter);
			appListView.setOnItemClickListener(new AppClickListener(this));
		}

		dialog.show();
	}

	public abstract boolean performShare(String path);

}
