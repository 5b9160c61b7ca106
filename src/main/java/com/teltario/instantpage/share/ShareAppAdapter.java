/*
 * List adapter showing each ShareTarget as a text row with the app's label and its icon on the
 * left.
 */
package com.teltario.instantpage.share;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.teltario.instantpage.R;

import java.util.List;

public final class ShareAppAdapter extends BaseAdapter {

	private List apps;
	private LayoutInflater inflater = null;

	public ShareAppAdapter(List apps, Context context) {
		this.apps = apps;

		this.inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public final int getCount() {
		return apps.size();
	}

	@Override
	public final Object getItem(int pos) {
		return apps.get(pos);
	}

	@Override
	public final long getItemId(int pos) {
		// The position serves as the id, so ids shift whenever the list changes.
		return pos;
	}

	@Override
	public final View getView(int pos, View view, ViewGroup viewGroup) {
		ShareTarget target = (ShareTarget) getItem(pos);
		TextView textView;

		// A recycled row is reused only when it is a TextView; otherwise a new row is inflated
		// from the item layout without attaching it to the parent.
		if (view == null || !(view instanceof TextView)) {
			textView = (TextView) inflater.inflate(
					R.layout.quick_note_share_list_item, viewGroup, false);
		} else {
			textView = (TextView) view;
		}

		// A null entry skips setting text and icon, so a reused row keeps its old content.
		if (target != null) {
			textView.setText(target.getAppName());
			textView.setCompoundDrawablesWithIntrinsicBounds(target.getIcon(),
					null, null, null);
		}

		return textView;
	}

}
