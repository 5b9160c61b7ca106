/*
 * Caches a brush row's three child views and the position that row is currently bound to.
 */
package com.teltario.draw.drawtoolspicker;

import android.widget.ImageButton;
import android.widget.ImageView;

final class ItemViewHolder {

    ImageView brushImage;
    ImageView previewImage;
    ImageButton removeButton;
    int index;
}
