/*
 * Wraps one ResolveInfo from an image-share query, giving a display label and icon plus the
 * package and class names that address the share intent.
 */
package com.teltario.instantpage.share;

import android.content.Context;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;

public final class ShareTarget {

	private Context mContext = null;
	private ResolveInfo resolveInfo = null;

	public ShareTarget(ResolveInfo info, Context context) {
		this.resolveInfo = info;
		this.mContext = context;
	}

	public final Drawable getIcon() {
		// Icon and label are loaded from the package manager on each call, not cached.
		return resolveInfo.loadIcon(mContext.getPackageManager());
	}

	public final String getAppName() {
		return resolveInfo.loadLabel(mContext.getPackageManager()).toString();
	}

	public final String getClassName() {
		return resolveInfo.activityInfo.name;
	}

	public final String getPackageName() {
		return resolveInfo.activityInfo.packageName;
	}

}
