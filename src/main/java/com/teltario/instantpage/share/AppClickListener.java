/*
 * Handles a tap on an app in the share list: it marks the dialog as waiting, records the tapped
 * ShareTarget, starts preparation through prepareShare, closes the list and shows a spinner that
 * DismissHandler removes once the save reports back.
 */
package com.teltario.instantpage.share;

import android.app.ProgressDialog;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;

import com.teltario.instantpage.R;

final class AppClickListener implements AdapterView.OnItemClickListener {
	final ShareDialog dialog;

	AppClickListener(ShareDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onItemClick(AdapterView adapterView, View view, int pos, long id) {
		this.dialog.waitingForApp = true;
		this.dialog.selectedTarget = (ShareTarget) adapterView.getAdapter().getItem(pos);
		// A null item only hides and closes the list, leaving waitingForApp set.
		if (this.dialog.selectedTarget == null) {
			this.dialog.popupView.setVisibility(View.INVISIBLE);
			this.dialog.hideDialog();
		} else {
			this.dialog.prepareShare();
			this.dialog.hideDialog();
			this.dialog.mProgressDialog = new ProgressDialog(this.dialog.mContext, R.style.progress_dialog);
			this.dialog.mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			this.dialog.mProgressDialog.setCanceledOnTouchOutside(false);
			// The system-error window type lets the spinner show above other windows, like the
			// list dialog.
			this.dialog.mProgressDialog.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ERROR);
			this.dialog.mProgressDialog.setMessage(this.dialog.mContext.getResources().getString(R.string.sharing));
			this.dialog.mProgressDialog.show();
		}
	}
}
