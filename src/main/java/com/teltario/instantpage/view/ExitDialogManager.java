/*
 * Shows a confirm/cancel alert and passes the user's choice to a CloseConfirmListener. One
 * process-wide instance builds a fresh dialog on each show. It stores the listener and dialog in
 * package-visible fields that DialogButtonClickListener reads and DialogDismissListener clears.
 */
package com.teltario.instantpage.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.WindowManager;

import com.teltario.instantpage.R;

public class ExitDialogManager {

    AlertDialog dialog = null;
    CloseConfirmListener listener = null;
    private Context mContext;
    /**
     * Created once with the first caller's Context; contexts passed to later getInstance calls are
     * ignored.
     */
    private volatile static ExitDialogManager instance;
    private DialogInterface.OnClickListener buttonClickListener = new DialogButtonClickListener(this);
    private DialogInterface.OnDismissListener dismissListener = new DialogDismissListener(this);
    
    private ExitDialogManager(Context context) {
        mContext = context;
    }

    public static ExitDialogManager getInstance(Context context) {
        if (instance == null) {
            synchronized (ExitDialogManager.class) {
                // Checked again inside the lock so two threads racing past the first check build
                // only one instance; volatile makes the published reference visible to other
                // threads.
                if (instance == null) {
                    instance = new ExitDialogManager(context);
                }
            }
        }
        return instance;
    }

    public final void show(CloseConfirmListener listener, String msg) {
        // Replaces any listener from an earlier show, so only the latest caller is notified.
        this.listener = listener;

        AlertDialog.Builder builder = new AlertDialog.Builder(mContext, AlertDialog.THEME_DEVICE_DEFAULT_LIGHT);
        builder.setPositiveButton(mContext.getResources().
                getString(R.string.sync_cancel_confirmText), buttonClickListener);
        builder.setNegativeButton(mContext.getResources().
                getString(R.string.editor_func_button_cancle), buttonClickListener);
        builder.setTitle(mContext.getString(android.R.string.dialog_alert_title));
        builder.setMessage(msg);

        dialog = builder.create();
        // TYPE_SYSTEM_ERROR puts the dialog in a system-level window layer rather than an
        // activity's window.
        dialog.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ERROR);
        dialog.setOnDismissListener(dismissListener);
        dialog.setCanceledOnTouchOutside(false);

        if (!dialog.isShowing()) {
            dialog.show();
        }
    }
}
