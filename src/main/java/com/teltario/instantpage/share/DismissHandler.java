/*
 * Main-thread handler that dismisses the dialog's progress spinner when it receives message 5;
 * other messages are ignored.
 */
package com.teltario.instantpage.share;

import android.os.Handler;
import android.os.Message;

final class DismissHandler extends Handler {
	final ShareDialog dialog;

	DismissHandler(ShareDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void handleMessage(Message message) {
		switch (message.what) {
			case 5:
				if (this.dialog.mProgressDialog != null) {
					this.dialog.mProgressDialog.dismiss();
				}
				break;
		}
	}
}
