/*
 * Reports a tapped brush row to every BrushListener and then refreshes the list so the rows are
 * redrawn.
 */
package com.teltario.draw.drawtoolspicker;

import android.view.View;
import android.view.View.OnClickListener;

import java.util.Iterator;

final class SelectClickListener implements OnClickListener {

    final BrushAdapter adapter;

    SelectClickListener(BrushAdapter adapter) {
        this.adapter = adapter;
    }

    public final void onClick(View view) {
        ItemViewHolder holder = (ItemViewHolder) view.getTag();

        BrushListener listener;
        // The brush is looked up by the row's current index at click time, and each listener gets
        // that same brush.
        for (Iterator iterator = this.adapter.listeners.iterator(); iterator
                .hasNext(); listener.onBrushSelected(this.adapter.source
                .get(holder.index)))
            listener = (BrushListener) iterator.next();

        this.adapter.notifyDataSetChanged();
    }
}
