/*
 * Lists the installed activities that can receive a shared image, as ShareTarget objects, leaving
 * out this app's own activities.
 */
package com.teltario.instantpage.share;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import java.util.ArrayList;
import java.util.List;

public final class ShareAppQuery {
	private Context mContext = null;
	private String mPackageName = null;

	public ShareAppQuery(Context context) {
		this.mContext = context;
		this.mPackageName = mContext.getPackageName();
	}

	public final List queryShareApps() {
		List shareapps = null;
		PackageManager packageManager = this.mContext.getPackageManager();
		Intent intent = new Intent(Intent.ACTION_SEND, null);
		intent.addCategory(Intent.CATEGORY_DEFAULT);
		intent.setType("image/*");

		List<ResolveInfo> apps = packageManager.queryIntentActivities(intent, 0);
		// When nothing matches, null is returned rather than an empty list, so callers such as
		// showShareDialog must check for it.
		if (apps != null && apps.size() > 0) {
			
			shareapps = new ArrayList(apps.size());
			for (ResolveInfo app : apps) {
				// Matching is by package name, so every activity of this package is skipped.
				if (!app.activityInfo.packageName.equals(this.mPackageName)) {
					ShareTarget shareTarget = new ShareTarget(app, this.mContext);
					shareapps.add(shareTarget);
					
				}
				
			}
		}

		return shareapps;
	}
}
