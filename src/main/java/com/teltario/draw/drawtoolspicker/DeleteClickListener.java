/*
 * Removes a brush when its row's remove button is clicked. It notifies every BrushListener and
 * then refreshes the list.
 */
package com.teltario.draw.drawtoolspicker;

import android.view.View;
import android.view.View.OnClickListener;

import java.util.Iterator;

final class DeleteClickListener implements OnClickListener {

    final BrushAdapter adapter;

    DeleteClickListener(BrushAdapter adapter) {
        this.adapter = adapter;
    }

    public final void onClick(View view) {
        // The button's tag is the row holder set by BrushAdapter.getView, so its index is the
        // row's current position.
        ItemViewHolder holder = (ItemViewHolder) view.getTag();
        this.adapter.source.remove(holder.index);

        BrushListener listener;
        // Each listener is assigned in the loop body and called in the update clause, after the
        // brush has already been removed.
        for (Iterator iterator = this.adapter.listeners.iterator(); iterator
                .hasNext(); listener.onBrushRemoved())
            listener = (BrushListener) iterator.next();

        this.adapter.notifyDataSetChanged();
    }
}
